/*
 * Builds an application user object from a user name string.
 */
package com.sap.ip.bi.bics.remote.bridges;

import com.sap.ip.bi.base.application.IApplicationUser;

public interface IBicsRemoteUmBridge {

    public IApplicationUser createUser(final String userName);
}
