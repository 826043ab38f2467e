/*
 * Declares an empty utility class with no fields or methods.
 */
package com.jaldavo.all.documentreader.documentapp.util;

public class FileUtils {
}
