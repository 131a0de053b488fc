// Stand-in for IWDClientUser of the web UI framework runtime: a client's user.
package com.sap.tc.webdynpro.services.sal.um.api;

public interface IWDClientUser {
    com.sap.security.api.IUser getSAPUser();
}
