// Stand-in for the notification kit's NotiContentProvider (the kit is not served).
// MyApp calls b() once at start; the stand-in has nothing to set up.
package com.nmhglobal.notificationkit;

public class NotiContentProvider {
    public static void b() {
    }
}
