package com.sap.ip.me.api.pios.connection;

/**
 * Base class of the connections to peripherals (printer, scanner, RFID).
 */
public abstract class Connection {

    protected Connection() {
    }
}
