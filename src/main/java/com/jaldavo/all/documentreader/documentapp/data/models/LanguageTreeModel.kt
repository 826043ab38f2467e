package com.jaldavo.all.documentreader.documentapp.data.models

/** A language group of the language list: its main language and the group's sub-languages. */
data class LanguageTreeModel(
    val language: LanguageModel,
    val arrLanguage: MutableList<LanguageModel>?,
    var isExpanded: Boolean = false,
    var isDefaultExpanded: Boolean = false,
    var isCheck: Boolean = false,
) {
    var isCreatedTreeView: Boolean = false
        private set

    fun markTreeCreated() {
        isCreatedTreeView = true
    }
}
