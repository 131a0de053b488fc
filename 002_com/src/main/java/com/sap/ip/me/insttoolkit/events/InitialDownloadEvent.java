/*
 * Event that marks the initial download; constructing it registers it with the given session.
 */
package com.sap.ip.me.insttoolkit.events;

import com.sap.ip.me.insttoolkit.session.ImageCreationSession;

public class InitialDownloadEvent extends ImageCreationEvent {

    public InitialDownloadEvent(ImageCreationSession aSession, String nameOfEvent) {

        super(aSession, nameOfEvent);
    }
}
