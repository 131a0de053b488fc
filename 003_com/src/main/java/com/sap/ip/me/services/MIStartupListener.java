/*
 * A single callback, onStartup, with no arguments and no result.
 */
package com.sap.ip.me.services;

/**
 * A listener called when the client has started; its class is named in
 * the setting MI.Startup.ListenerClassname.
 */
public interface MIStartupListener {

    public void onStartup();
}
