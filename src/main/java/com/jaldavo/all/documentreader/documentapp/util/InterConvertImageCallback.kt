/*
 * Adds nothing to AdCallback, so every event keeps the base behaviour.
 */
package com.jaldavo.all.documentreader.documentapp.util

import com.nlbn.ads.callback.AdCallback

class InterConvertImageCallback: AdCallback()
