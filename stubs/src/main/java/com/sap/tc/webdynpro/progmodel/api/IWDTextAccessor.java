// Stand-in for IWDTextAccessor of the web UI framework runtime: texts of a component's text pool.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDTextAccessor {
    String getText(Object key);
    String getText(String key, Object[] args);
}
