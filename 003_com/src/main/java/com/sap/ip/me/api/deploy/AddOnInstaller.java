package com.sap.ip.me.api.deploy;

public interface AddOnInstaller {

    public void install(String[] args) throws Exception;

    public void uninstall(String[] args) throws Exception;
}
