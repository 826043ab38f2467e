/*
 * Exposes the process-wide default EventBus under two names for one instance.
 */
package com.jaldavo.all.documentreader.documentapp.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static final EventBus eventBus = EventBus.getDefault();
    public static final EventBus INSTANCE = eventBus;
}
