package com.sap.ip.me.services;

public interface MIStartupListener {

    public void onStartup();
}
