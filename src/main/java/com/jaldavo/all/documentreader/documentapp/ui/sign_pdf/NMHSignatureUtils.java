/*
 * Declares an empty public class with no fields or methods.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf;

public class NMHSignatureUtils {
}
