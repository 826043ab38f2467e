// Stand-in for the notification kit's NotificationConfig (the kit is not served).
// Two settings the app writes: a = whether full ads are on, b = the class name of the
// activity to open. The names are the ones the app uses.
package com.nmhglobal.notificationkit;

public class NotificationConfig {
    public static Boolean a;
    public static String b;
}
