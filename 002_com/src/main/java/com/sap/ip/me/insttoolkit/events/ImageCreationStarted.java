/*
 * Event that marks the start of image creation; constructing it registers it with the given
 * session.
 */
package com.sap.ip.me.insttoolkit.events;

import com.sap.ip.me.insttoolkit.session.ImageCreationSession;

public class ImageCreationStarted extends ImageCreationEvent {

    public ImageCreationStarted(ImageCreationSession aSession, String nameOfEvent) {

        super(aSession, nameOfEvent);
    }

}
