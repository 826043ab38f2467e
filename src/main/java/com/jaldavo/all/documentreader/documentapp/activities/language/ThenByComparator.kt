/*
 * Applies the given comparator first and, only when it returns 0, orders by language.nativeName;
 * compareValues puts a null name before any non-null one.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import com.jaldavo.all.documentreader.documentapp.data.models.LanguageTreeModel
import java.util.Comparator

class ThenByComparator(val comparator: java.util.Comparator<LanguageTreeModel>) :
    Comparator<LanguageTreeModel> {
    override fun compare(a: LanguageTreeModel, b: LanguageTreeModel): Int {
        return comparator.compare(a, b).takeIf { it != 0 }
            ?: compareValues(
                a.language.nativeName, b.language.nativeName
            )
    }
}
