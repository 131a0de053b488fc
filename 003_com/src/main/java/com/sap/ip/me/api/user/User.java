/*
 * Declares what the client needs of a user: two names, a unique ID and a check of a permission.
 */
package com.sap.ip.me.api.user;

import com.sap.ip.me.api.security.Permission;

/**
 * A user of the client.
 */
public interface User {

    public String getUniqueName();

    public void checkPermission(Permission permission) throws Exception;

    public String getUniqueID();

    public String getName();
}
