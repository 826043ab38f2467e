// Stand-in for the ad library's NotificationAttribute (the library's core is not served).
// One entry of the Gson model NotificationConfig; the JSON names are the field names below.
package com.nlbn.ads.notification;

public class NotificationAttribute {
    private boolean enableNotification;
    private String title;
    private String content;
    private String buttonText;

    public boolean getEnableNotification() {
        return enableNotification;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }
}
