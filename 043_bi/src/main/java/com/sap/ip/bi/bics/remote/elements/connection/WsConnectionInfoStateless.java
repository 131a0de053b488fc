/*
 * Identifies a data provider by name and type, and carries its own locale and error-handling
 * setting in separate fields because it does not extend WsConnectionInfoBase. createFrom copies
 * the locale and error handling from a base info, after which the caller sets the name and type.
 * Equality and hashing use only the name and type, so two instances with different locales compare
 * equal.
 */
package com.sap.ip.bi.bics.remote.elements.connection;

/**
 * Header data that needs to be send for each message exchange between BICS client and server.
 *
 */

@SuppressWarnings("serial")
public class WsConnectionInfoStateless extends WsConnectionInfo {

    /**
     * Creates a stateless connection info carrying the locale and error handling of the given base info.
     */
    public static WsConnectionInfoStateless createFrom(WsConnectionInfoBase connectionInfoBase) {
        WsConnectionInfoStateless newInstance = new WsConnectionInfoStateless();

        // The locale reference is shared, not copied. Because the base's getErrorHandling supplies
        // a default, a base with no setting leaves this instance with a stored setting whose
        // throwsException is true.
        newInstance.setLocale(connectionInfoBase.getLocale());
        newInstance.setErrorHandling(connectionInfoBase.getErrorHandling());

        // The name stays null and the type 0, which equals DATAPROVIDER_TYPE_QUERY. The name must
        // therefore be set before equals or hashCode is used.
        return newInstance;
    }

    private int dataProviderType;
    private String dataProviderName;

    private WsLocale locale;
    private WsErrorHandling errorHandling;

    @Override
    public boolean equals(Object o) {

        if (o instanceof WsConnectionInfoStateless) {
            WsConnectionInfoStateless other = (WsConnectionInfoStateless) o;
            boolean allTheSame = true;
            // Compares the other instance's name against this one. A null name on the other
            // instance throws NullPointerException, while a null name only on this instance yields
            // false.
            if (!other.dataProviderName.equals(dataProviderName)) {
                allTheSame = false;
            }
            if (other.dataProviderType != dataProviderType) {
                allTheSame = false;
            }
            return allTheSame;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Example: name "A" (hash 65) with type 1 gives 31 * 7 + 65 + 1 = 283. A null name throws
        // NullPointerException here.
        hash = 31 * hash + dataProviderName.hashCode() + dataProviderType;
        return hash;
    }

    public String getDataProviderName() {
        return dataProviderName;
    }

    public int getDataProviderType() {
        return dataProviderType;
    }

    public void setDataProviderName(String dataProviderName) {
        this.dataProviderName = dataProviderName;
    }

    public void setDataProviderType(int dataProviderType) {
        this.dataProviderType = dataProviderType;
    }

    public WsLocale getLocale() {
        return locale;
    }

    public void setLocale(WsLocale locale) {
        this.locale = locale;
    }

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
        return "WsConnectionInfoStateless: dataProviderName=" + dataProviderName + ", dataProviderType=" + dataProviderType + ", locale=" + locale;
    }

}
