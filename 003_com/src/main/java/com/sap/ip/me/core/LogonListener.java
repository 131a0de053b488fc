package com.sap.ip.me.core;

import com.sap.ip.me.api.user.User;
public interface LogonListener {

    public void userLoggedOn(User user);
}
