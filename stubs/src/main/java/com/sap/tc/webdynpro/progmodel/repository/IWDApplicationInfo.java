// Stand-in for IWDApplicationInfo of the web UI framework runtime: the metadata of an application.
package com.sap.tc.webdynpro.progmodel.repository;

public interface IWDApplicationInfo {
    String getName();
    String getPackage();
    java.util.Collection getApplicationProperties();
}
