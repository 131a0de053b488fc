/*
 * Access-denied application creation error carrying the rejected user name, thrown when a cached
 * context belongs to another user.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.cc;

import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;

public class ConnectionContextSecurityException extends ApplicationCreationException {
    public ConnectionContextSecurityException(IConnectionContext cc, String userName) {
        super(cc, Localization._ACCESS_DENIED, new String[]{userName}, false);
    }
}
