/*
 * Event that marks the MI installation; constructing it registers it with the given session.
 */
package com.sap.ip.me.insttoolkit.events;

import com.sap.ip.me.insttoolkit.session.ImageCreationSession;

public class MiInstallationEvent extends ImageCreationEvent {

    public MiInstallationEvent(ImageCreationSession aSession, String nameOfEvent) {

        super(aSession, nameOfEvent);
    }
}
