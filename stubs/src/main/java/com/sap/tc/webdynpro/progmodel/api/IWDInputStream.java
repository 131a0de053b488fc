// Stand-in for IWDInputStream of the web UI framework runtime: binary data (e.g. a document) a context attribute holds.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDInputStream {
    /** A new stream over the data. */
    java.io.InputStream getInputStream() throws java.io.IOException;
}
