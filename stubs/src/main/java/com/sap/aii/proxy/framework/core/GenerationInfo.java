// Stand-in for GenerationInfo of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/** The generator version and time stamp of a generated class. */
public class GenerationInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private final String version;
    private final long timeStamp;

    public GenerationInfo(String version, long timeStamp) {
        this.version = version;
        this.timeStamp = timeStamp;
    }

    public String toString() {
        return version + "/" + timeStamp;
    }
}
