// Stand-in for RFCMetadataRepository of the web UI framework runtime: the metadata of the function modules of a
// system, known here by the name of its metadata destination.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

import java.util.HashMap;
import java.util.Map;

public class RFCMetadataRepository implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private static final Map<String, RFCMetadataRepository> REPOSITORIES = new HashMap<String, RFCMetadataRepository>();

    private final String destinationName;

    private RFCMetadataRepository(String destinationName) {
        this.destinationName = destinationName;
    }

    public static synchronized RFCMetadataRepository getSingleton(String destinationName) {
        RFCMetadataRepository r = REPOSITORIES.get(destinationName);
        if (r == null) {
            r = new RFCMetadataRepository(destinationName);
            REPOSITORIES.put(destinationName, r);
        }
        return r;
    }

    public String getDestinationName() {
        return destinationName;
    }
}
