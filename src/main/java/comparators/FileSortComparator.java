package comparators;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;

import java.io.File;
import java.util.Comparator;

/**
 * The FileHolderModel sort orders, picked by kind: 10 by name (A to Z, ignoring case), 11 by size
 * (smallest first), 12 by type (extension, then name), 13 folders first, then by type.
 */
public final class FileSortComparator implements Comparator<FileHolderModel> {
    public final int kind;

    public FileSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(FileHolderModel a, FileHolderModel b) {
        switch (kind) {
            case 10:
                return new File(a.path).getName().compareToIgnoreCase(new File(b.path).getName());
            case 11:
                return Long.compare(a.fileSize, b.fileSize);
            case 12: {
                int byType = extension(a).compareToIgnoreCase(extension(b));
                return byType != 0 ? byType : new File(a.path).getName().compareToIgnoreCase(new File(b.path).getName());
            }
            default:
                if (a.isFolder != b.isFolder) return a.isFolder ? -1 : 1;
                return new FileSortComparator(12).compare(a, b);
        }
    }

    private static String extension(FileHolderModel model) {
        int dot = model.path.lastIndexOf('.');
        return dot < 0 ? "" : model.path.substring(dot + 1);
    }
}
