// Stand-in for the PDF renderer's PdfPasswordException (the served renderer's native library
// loads on Android devices only). Raised when a document needs a password that was not given or
// is wrong.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
