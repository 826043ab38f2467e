/*
 * Marker interface with no members, used only as a type.
 */
package com.jaldavo.all.documentreader.documentapp.util

interface IOnRequest
