// Stand-in for IWDCustomEvent of the web UI framework runtime: an event with named parameters.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDCustomEvent {
    boolean getBoolean(String name);
    int getInt(String name);
    String getName();
    Object getObject(String name, Class type);
    String getString(String name);
}
