/*
 * Reacts to a window close request by hiding the window and then releasing its native resources
 * with dispose.
 */
package com.sap.ip.mi.systemnews;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes a window when the user closes it.
 */
public class WindowClosingAdapter extends WindowAdapter {

    public void windowClosing(WindowEvent e) {
        Window window = e.getWindow();
        window.setVisible(false);
        window.dispose();
    }
}
