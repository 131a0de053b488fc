/*
 * Checks that each BI iView path, and then each Report-Report Interface iView path, gives the
 * Everyone group the Pcd.Use permission. For each path, checkExistence receives the per-path error
 * text, the remedy and an automatic fix that grants exactly that permission. If any path in a
 * group fails, one summary error linked to that group's note is added after the loop. The failure
 * flag is reset between the two loops, so each summary covers only its own group.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractExistenceCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalPermissions;
import com.sap.ip.bi.supportdesk.model.IAutomaticFix;
import com.sap.ip.bi.supportdesk.model.ILink;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.NoteLink;

public class IViewPermissionsCheck extends AbstractExistenceCheck {

    /**
     * These columns match the lookup values by position: the iView path, the group's unique id and
     * the permission name.
     */
    private static final String[] KEYS = { "path", "uniqueId", "permission" };

    @Override
    public String getDescription() {
        return "BI iView Permissions";
    }

    @Override
    public void runCheck() {

        PortalPermissions portalPermissions = (PortalPermissions) getJ2eeEngineSettingsMap().get(
                PortalPermissions.class.getName());

        boolean failed = false;

        for (String iViewPath : PortalPermissions.IVIEW_PATHS) {
            String errorDescription = "The iView at '" + iViewPath
                    + "' does not have necessary permissions for being called directly";
            String remedyDescription = "Add 'End User' permission for user group 'Everyone' to iView at '"
                + iViewPath + "'";
            // The fix grants the same group and permission the lookup searches for, so applying it
            // should satisfy the same test on a later run.
            IAutomaticFix automaticFix = new AutomaticPermissionsFix("Fix permission", iViewPath,
                    "GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Pcd.Use");

            // checkExistence is given the RED severity, the texts and the fix. Here its boolean
            // result only sets the group's failure flag.
            boolean result = checkExistence(portalPermissions, KEYS, new Object[] { iViewPath,
                "GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Pcd.Use" }, Status.RED, errorDescription,
                    remedyDescription, automaticFix);

            if (result == false) {
                failed = true;
            }
        }

        // At most one summary error is added per group, however many paths in it failed.
        if (failed == true) {
            ILink link = new NoteLink(872043);
            addCheckError("One or more BI iViews do not have the necessary permissions for being called directly.",
                    "See note 872043 for details", link);
        }

        // The flag is reset so that BI iView failures do not trigger the Report-Report Interface
        // summary.
        failed = false;

        for (String iViewPath : PortalPermissions.RRI_IVIEW_PATH) {
            String errorDescription = "The iView at '" + iViewPath
                    + "' does not have necessary permissions for being called directly";
            String remedyDescription = "Add 'End User' permission for user group 'Everyone' to iView at '"
                + iViewPath + "'";
            IAutomaticFix automaticFix = new AutomaticPermissionsFix("Fix permission", iViewPath,
                    "GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Pcd.Use");

            boolean result = checkExistence(portalPermissions, KEYS, new Object[] { iViewPath,
                "GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Pcd.Use" }, Status.RED, errorDescription,
                    remedyDescription, automaticFix);

            if (result == false) {
                failed = true;
            }
        }

        if (failed == true) {
            ILink link = new NoteLink(983683);
            addCheckError("The BI Report-Report Interface iView does not have the necessary permissions for being called directly.",
                    "See note 983683 for details", link);
        }
    }
}
