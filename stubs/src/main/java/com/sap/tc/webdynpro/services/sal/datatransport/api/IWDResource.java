// Stand-in for IWDResource of the web UI framework runtime: a resource (bytes with a name) a user can download.
package com.sap.tc.webdynpro.services.sal.datatransport.api;

public interface IWDResource {
    default void download() {
        throw new UnsupportedOperationException("download");
    }
    java.io.InputStream read(boolean keepOpen) throws java.io.IOException;
}
