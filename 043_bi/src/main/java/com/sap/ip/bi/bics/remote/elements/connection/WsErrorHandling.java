package com.sap.ip.bi.bics.remote.elements.connection;

import java.io.Serializable;

/**
 * Header data that needs to be send for each message exchange between BICS client and server.
 *
 */

@SuppressWarnings("serial")
public class WsErrorHandling implements Serializable {

    /**
     * Defaults to false when built directly, while the connection-info getters substitute true
     * when nothing was set.
     */
    private boolean throwsException;

    public boolean getThrowsException() {
        return throwsException;
    }

    public void setThrowsException(boolean throwsException) {
        this.throwsException = throwsException;
    }
}
