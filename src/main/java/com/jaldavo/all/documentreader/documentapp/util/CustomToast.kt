/*
 * Toast subtype with a protected, parameterless constructor that passes a null context to Toast.
 */
package com.jaldavo.all.documentreader.documentapp.util

import android.widget.Toast

class CustomToast protected constructor() : Toast(null)
