/*
 * Event that marks the Mwb installation; constructing it registers it with the given session.
 */
package com.sap.ip.me.insttoolkit.events;

import com.sap.ip.me.insttoolkit.session.ImageCreationSession;

public class MwbInstallationEvent extends ImageCreationEvent {

    public MwbInstallationEvent(ImageCreationSession aSession, String nameOfEvent) {

        super(aSession, nameOfEvent);
    }
}
