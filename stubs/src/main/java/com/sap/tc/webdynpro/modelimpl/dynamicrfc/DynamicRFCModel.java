// Stand-in for DynamicRFCModel of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

public class DynamicRFCModel {
    public static enum MetadataCache { NONE }
    public DynamicRFCModel() {
    }
    public java.lang.Object createExceptionWrongExceptionType$(java.lang.Object a0) {
        throw new UnsupportedOperationException("createExceptionWrongExceptionType$");
    }
    public java.lang.Object createExceptionWrongType$(java.lang.Object a0) {
        throw new UnsupportedOperationException("createExceptionWrongType$");
    }
    public void prepareExecute() {
        throw new UnsupportedOperationException("prepareExecute");
    }
    public java.lang.Object send$(java.lang.Object a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4) {
        throw new UnsupportedOperationException("send$");
    }
}
