/*
 * Callback run with the user whose local password has just been changed.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.user.User;

/**
 * Is notified when the local password of a user was changed.
 */
public interface PasswordChangedListener {

    public void localPasswordChanged(User user);
}
