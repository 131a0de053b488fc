// Stand-in for ICcmItemManager of the customizing-model framework: only the members the project calls.
package com.sap.tc.cm.ccm.model.api;

public interface ICcmItemManager {
    default void resetInstance(java.lang.Object a0) {
        throw new UnsupportedOperationException("resetInstance");
    }
}
