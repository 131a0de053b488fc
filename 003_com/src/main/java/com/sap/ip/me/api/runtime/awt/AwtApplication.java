package com.sap.ip.me.api.runtime.awt;

import com.sap.ip.me.api.runtime.Application;

import java.awt.MenuItem;
import java.awt.Panel;

/**
 * An application with an AWT user interface, shown in the home frame of the
 * client.
 */
public interface AwtApplication extends Application {

    /**
     * Returns the panel that the home frame shows for the application.
     */
    public Panel getRootPanel();

    /**
     * Called when the user chooses a menu item of the application.
     */
    public void actionMenuItem(MenuItem item);
}
