/*
 * Callback run with the user who has just logged on.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.user.User;

/**
 * Is notified when a user has logged on.
 */
public interface LogonListener {

    public void userLoggedOn(User user);
}
