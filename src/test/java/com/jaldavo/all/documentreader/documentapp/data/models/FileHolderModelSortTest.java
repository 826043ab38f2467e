/*
 * Pins the order that each FileHolderModel comparator gives to the same three files. file builds a
 * model whose path is the bare file name and whose name and displayName are that name under
 * /sdcard/. sorted sorts a fresh list of three and returns the bare names. The files differ in
 * every key: beta.pdf is 30 bytes modified at 2, Alpha.txt is 10 bytes at 3, and gamma.docx is 20
 * bytes at 1.
 */
package com.jaldavo.all.documentreader.documentapp.data.models;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FileHolderModelSortTest {
    static FileHolderModel file(String name, long size, long modified) {
        FileHolderModel m = new FileHolderModel();
        m.path = name;
        m.name = "/sdcard/" + name;
        m.displayName = m.name;
        m.fileSize = size;
        m.lastModified = modified;
        return m;
    }

    static List<String> sorted(Comparator<FileHolderModel> order) {
        List<FileHolderModel> files = new ArrayList<>(List.of(
                file("beta.pdf", 30, 2), file("Alpha.txt", 10, 3), file("gamma.docx", 20, 1)));
        files.sort(order);
        List<String> names = new ArrayList<>();
        for (FileHolderModel m : files) names.add(m.path);
        return names;
    }

    @Test
    public void sortOrders() {
        assertEquals(List.of("Alpha.txt", "beta.pdf", "gamma.docx"), sorted(FileHolderModel.sortNameAZComparator));
        assertEquals(List.of("gamma.docx", "beta.pdf", "Alpha.txt"), sorted(FileHolderModel.sortNameZAComparator));
        // By size, 10, 20 and 30 bytes give Alpha, gamma, beta, and the descending comparator
        // reverses that order.
        assertEquals(List.of("Alpha.txt", "gamma.docx", "beta.pdf"), sorted(FileHolderModel.sortFileSizeAscendingComparator));
        assertEquals(List.of("beta.pdf", "gamma.docx", "Alpha.txt"), sorted(FileHolderModel.sortFileSizeDescendingComparator));
        // nameComparator gives the same order as the Z to A comparator.
        assertEquals(List.of("gamma.docx", "beta.pdf", "Alpha.txt"), sorted(FileHolderModel.nameComparator));
        // The date order puts the latest modification, 3, first, and the earliest, 1, last.
        assertEquals(List.of("Alpha.txt", "beta.pdf", "gamma.docx"), sorted(FileHolderModel.sortDateComparator));
        // categoryDocument gives gamma, beta, Alpha, which is both Z to A by name and ascending by
        // modification time for these files.
        assertEquals(List.of("gamma.docx", "beta.pdf", "Alpha.txt"), sorted(FileHolderModel.categoryDocument));
    }
}
