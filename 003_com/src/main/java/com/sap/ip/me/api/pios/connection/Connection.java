/*
 * Tracks the open state of a peripheral connection and the settings it was opened with. open only
 * stores the parameters and the configuration file; the subclass opens the device and sets opened.
 * close clears only the flag.
 */
package com.sap.ip.me.api.pios.connection;

import com.sap.ip.me.api.pios.PIOSException;

/**
 * Base class of the connections to peripherals (printer, scanner, RFID).
 */
public abstract class Connection {

    /**
     * Set by the implementation once its device is open.
     */
    protected boolean opened = false;

    /**
     * The configuration file (path without suffix) the connection was opened with.
     */
    protected String cfgFile = null;

    private ConnectionParameters parameters = null;

    protected Connection() {
    }

    /**
     * Keeps the parameters and the configuration file; the implementation
     * opens its device and then sets {@link #opened}.
     */
    protected void open(ConnectionParameters parameters, String cfgFile) throws PIOSException {
        // getParameters returns null until this has run, so an override of open must call it to
        // fill the parameters; the values stay in place after close.
        this.parameters = parameters;
        this.cfgFile = cfgFile;
    }

    public boolean isOpen() {
        return opened;
    }

    public void close() throws PIOSException {
        // Leaves parameters and cfgFile as they were.
        opened = false;
    }

    public ConnectionParameters getParameters() {
        return parameters;
    }
}
