// Stand-in for IWDResource of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.datatransport.api;

public interface IWDResource {
    default void download() {
        throw new UnsupportedOperationException("download");
    }
    default java.io.InputStream read(boolean a0) {
        throw new UnsupportedOperationException("read");
    }
}
