/*
 * Dialog base class whose owner frame is read from a static field at construction, so
 * setParentFrame must run before any dialog is created.
 */
package com.sap.ip.me.api.runtime.awt;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * Base class of the dialogs of AWT applications; they open on the frame of
 * the client, which is set here when it is created.
 */
public abstract class AbstractDialog extends Dialog {

    protected static Frame parentFrame;

    protected AbstractDialog(String title, boolean modal) {
        super(parentFrame, title, modal);
    }

    public static void setParentFrame(Frame frame) {
        parentFrame = frame;
    }
}
