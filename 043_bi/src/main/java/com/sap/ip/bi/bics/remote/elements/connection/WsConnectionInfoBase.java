/*
 * Carries a locale and an error-handling setting as plain serializable references read and written
 * through accessors. Only getErrorHandling adds behaviour, supplying a default when no setting was
 * set.
 */
package com.sap.ip.bi.bics.remote.elements.connection;

/**
 * Header data that needs to be send for each message exchange between BICS client and server.
 *
 */

@SuppressWarnings("serial")
public class WsConnectionInfoBase extends WsConnectionInfo {

    protected WsLocale locale;
    protected WsErrorHandling errorHandling;

    public WsLocale getLocale() {
        return locale;
    }

    public void setLocale(WsLocale locale) {
        this.locale = locale;
    }

    /**
     * When unset, returns a fresh object with throwsException true on every call without storing
     * it. Changes made to that returned object are lost, and the field stays null.
     */
    public WsErrorHandling getErrorHandling() {
        if (errorHandling == null) {
            WsErrorHandling errorHandling = new WsErrorHandling();
            errorHandling.setThrowsException(true);

            return errorHandling;
        }
        return errorHandling;
    }

    public void setErrorHandling(WsErrorHandling errorHandling) {
        this.errorHandling = errorHandling;
    }

    @Override
    public String toString() {
        return "WsConnectionInfoBase: locale=" + locale;
    }

}
