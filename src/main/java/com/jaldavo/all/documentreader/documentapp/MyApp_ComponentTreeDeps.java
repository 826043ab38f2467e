/*
 * Empty marker class carrying Hilt's ComponentTreeDeps annotation; it declares no members.
 */
package com.jaldavo.all.documentreader.documentapp;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class MyApp_ComponentTreeDeps {
}
