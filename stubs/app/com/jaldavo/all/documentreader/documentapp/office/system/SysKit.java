// Stand-in for the office engine's system kit (the embedded engine is absent): holds the error
// log of one MainControl.
package com.jaldavo.all.documentreader.documentapp.office.system;

public final class SysKit {
    private final ErrorKit errorKit;

    SysKit(IMainFrame frame) {
        errorKit = new ErrorKit(frame);
    }

    public ErrorKit getErrorKit() {
        return errorKit;
    }
}
