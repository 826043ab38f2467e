/*
 * Orders rows with a non-null arrLanguage before rows without one, since compareValues ranks false
 * below true and b's flag is passed first.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import com.jaldavo.all.documentreader.documentapp.data.models.LanguageTreeModel

class CompareByDescendingComparator : java.util.Comparator<LanguageTreeModel> {
    override fun compare(a: LanguageTreeModel, b: LanguageTreeModel): Int = compareValues(

        b.arrLanguage != null,

        a.arrLanguage != null
    )
}
