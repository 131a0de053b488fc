package com.sap.ip.me.awtapps.home;

/**
 * Marker of the advanced settings dialogs.
 */
public class Advanced {
}
