/*
 * Event that marks an application download; constructing it registers it with the given session.
 */
package com.sap.ip.me.insttoolkit.events;

import com.sap.ip.me.insttoolkit.session.ImageCreationSession;

public class ApplicationDownloadEvent extends ImageCreationEvent {

    public ApplicationDownloadEvent(ImageCreationSession aSession, String nameOfEvent) {

        super(aSession, nameOfEvent);
    }
}
