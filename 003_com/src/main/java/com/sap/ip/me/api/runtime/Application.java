package com.sap.ip.me.api.runtime;

public interface Application {

    public void initApplication();

    public void deactivateApplication();

    public String getApplicationName();

    public void destroyApplication();

    public void activateApplication();
}
