// Stand-in for RFCMetadataRepository of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

public class RFCMetadataRepository {
    public RFCMetadataRepository() {
    }
}
