/*
 * Base event that keeps its session and name and adds itself to that session while it is
 * constructed, so the session must not be null.
 */
package com.sap.ip.me.insttoolkit.events;

import com.sap.ip.me.insttoolkit.session.ImageCreationSession;

public class ImageCreationEvent {

    protected ImageCreationSession session;

    protected String eventName;

    public ImageCreationEvent(ImageCreationSession aSession, String nameOfEvent) {

        this.session = aSession;
        this.eventName = nameOfEvent;
        session.addEvent(this);

    }
}
