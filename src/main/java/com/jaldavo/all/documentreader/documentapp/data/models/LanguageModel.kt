package com.jaldavo.all.documentreader.documentapp.data.models

import java.util.Locale

/** One language of the language list; its flag is assets/flag_language/<name>.webp. */
data class LanguageModel(
    val title: String,
    val name: String,
    val name_deffault: String,
    val locale: Locale,
    var isCheck: Boolean = false,
) {
    val uri: String get() = "flag_language"
    val rootName: String get() = name
    val nativeName: String get() = name_deffault
}
