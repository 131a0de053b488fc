// Stand-in for IWDValidationCheck of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDValidationCheck {
    default boolean isValidNode(com.sap.tc.webdynpro.progmodel.api.IWDNode a0) {
        throw new UnsupportedOperationException("isValidNode");
    }
}
