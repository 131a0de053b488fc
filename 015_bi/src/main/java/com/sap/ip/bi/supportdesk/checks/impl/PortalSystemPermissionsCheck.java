/*
 * For one BI Portal system, looks in the stored portal permission table for a row that grants
 * 'Pcd.Use' to the Everyone group on the system's PCD path, and reports RED when the row is
 * absent. The inherited checkExistence does the row lookup and the error reporting. This class
 * supplies the key columns, the expected values, the messages, and either an automatic permission
 * fix or a note link.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractBISystemExistenceCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalPermissions;
import com.sap.ip.bi.supportdesk.model.IAutomaticFix;
import com.sap.ip.bi.supportdesk.model.ILink;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.NoteLink;

/**
 * Check that the user group 'GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE' has the permission 'Pcd.Use'
 * on all BI Portal systems.
 *         
 */
public class PortalSystemPermissionsCheck
    extends AbstractBISystemExistenceCheck {
 
  /**
   * Column names paired by position with the values arrays below: path with pcdPath, uniqueId with
   * the group, and permission with 'Pcd.Use'.
   */
  private static final String[] KEYS = new String[] {
    "path",
    "uniqueId",
    "permission"
  };
  
  /**
   * {@inheritDoc}
   */
  public String getDescription() {
    return "BI Portal System Permissions";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void runCheck(String defaultAlias, String pcdPath, String[] aliases, ITableModel tableModel) {
    PortalPermissions portalPermissions;
    // Taken by class name from the shared engine settings map.
    portalPermissions = (PortalPermissions) getJ2eeEngineSettingsMap().get(PortalPermissions.class.getName());
    String errorDescription = "The BI Portal System '" + defaultAlias + "' at '" + pcdPath + "' does not have the permissions to be accessed by end users.";
    String remedyDescription = "Add 'End User' permission for user group 'Everyone' to BI Portal System '" + defaultAlias + "' at '" + pcdPath + "'";
    // Holds what is needed to grant 'Pcd.Use' to the Everyone group on this system's PCD path.
    IAutomaticFix automaticFix = new AutomaticPermissionsFix("Fix permission",
                                                             pcdPath,
                                                             "GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE",
                                                             "Pcd.Use");
    checkExistence(portalPermissions, KEYS, new Object[] { pcdPath, "GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Pcd.Use" },
                   Status.RED, errorDescription, remedyDescription, automaticFix);
    
    // Uses the same lookup values and messages as the call above, but attaches the note link
    // instead of the automatic fix.
    ILink link = new NoteLink(986641);
    checkExistence(portalPermissions, KEYS, new Object[] { pcdPath, "GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Pcd.Use" },
                   Status.RED, errorDescription, remedyDescription, link);
  }
}
