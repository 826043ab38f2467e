/*
 * An empty AdCallback subclass; each event falls through to the base class.
 */
package com.jaldavo.all.documentreader.documentapp.util

import com.nlbn.ads.callback.AdCallback

class InterOpenOtherAppCallback: AdCallback()
