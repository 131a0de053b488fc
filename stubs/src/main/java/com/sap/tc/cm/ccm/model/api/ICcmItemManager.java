// Stand-in for ICcmItemManager of the customizing-model framework: manages the objects of one role.
package com.sap.tc.cm.ccm.model.api;

public interface ICcmItemManager {
    /** Removes the object from the role, so the default applies again. */
    void resetInstance(ICcmItem item);
}
