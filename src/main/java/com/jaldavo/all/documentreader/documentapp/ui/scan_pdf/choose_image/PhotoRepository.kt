/*
 * Declares an empty repository class with no parameters or members.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image

class PhotoRepository()
