/*
 * Empty class with no members; an instance carries only its type.
 */
package com.jaldavo.all.documentreader.documentapp.util

class UpdateEvent
