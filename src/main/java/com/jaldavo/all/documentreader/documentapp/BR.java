/*
 * Empty public class with no fields or methods.
 */
package com.jaldavo.all.documentreader.documentapp;

public class BR {
}
