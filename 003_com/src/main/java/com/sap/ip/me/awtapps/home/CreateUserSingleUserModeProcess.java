/*
 * Builds the new-user dialog with a localized title, sizes it to its own preferred width and
 * height, places it at the origin HomeFrame computes for centering, and shows it. Once show
 * returns, the dialog is disposed.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.Frame;
import java.awt.Point;

/**
 * Handles the control flow and overall logic for the create new user dialog.
 */
public class CreateUserSingleUserModeProcess {

    private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

    CreateUserSingleUserModeProcess () { }
    
    public void doProcess(Frame frame) {

        CreateUserSingleUserModeDialog createUserSingleUserMode = new CreateUserSingleUserModeDialog(
            frame, resLang.getString("xtit_NEW_USER"), "userActionInfo"); 
           
        // The same preferred size (240 by 200) goes to both setSize and the centering call, so the
        // computed origin matches the real window size.
        createUserSingleUserMode.setSize(createUserSingleUserMode.getPrefWidth(), createUserSingleUserMode.getPrefHeight());
        Point p = HomeFrame.getCenteredWindowOrigin(createUserSingleUserMode.getPrefWidth(), createUserSingleUserMode.getPrefHeight());
        createUserSingleUserMode.setLocation(p.x, p.y);
        createUserSingleUserMode.setResizable(false);
        createUserSingleUserMode.show();

        	// Runs only after show returns and releases the dialog's window resources.
        	createUserSingleUserMode.dispose();
    }
}
