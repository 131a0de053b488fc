/*
 * Looks in the stored portal permission table for a row that grants 'Pcd.Use' to the Everyone
 * group on the fixed NetWeaver.BI low safety security zone. The inherited checkExistence does the
 * lookup and reports RED with an automatic fix when the row is absent. When that call returns
 * false, a second error is added that points to a note.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractExistenceCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalPermissions;
import com.sap.ip.bi.supportdesk.model.IAutomaticFix;
import com.sap.ip.bi.supportdesk.model.ILink;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.NoteLink;

/**
 * Check that the user group 'GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE' has the permission 'Pcd.Use'
 * on the NetWeaver.BI low safety Portal Security Zone.
 *         
 */
public class SecurityZonePermissionsCheck 
    extends AbstractExistenceCheck {
  
  /**
   * Column names paired by position with the values passed to checkExistence.
   */
  private static final String[] KEYS = new String[] {
    "path",
    "uniqueId",
    "permission"
  };

  /**
   * PCD path of the zone being checked, used both as the looked-up path value and as the target of
   * the automatic fix.
   */
  private static final String LOW_SAFETY_SECURITY_ZONE = "com.sap.portal.system/security/sap.com/NetWeaver.BI/low_safety";
  
  /**
   * {@inheritDoc}
   */
  public String getDescription() {
    return "NetWeaver.BI Portal Security Zone Permissions";
  }
  
  /**
   * {@inheritDoc}
   */
  public void runCheck() {
    PortalPermissions portalPermissions;
    portalPermissions = (PortalPermissions) getJ2eeEngineSettingsMap().get(PortalPermissions.class.getName());
    String errorDescription = "The Portal Security Zone at '" + LOW_SAFETY_SECURITY_ZONE + "' does not have the permissions to be accessed by end users.";
    String remedyDescription = "Add 'End User' permission for user group 'Everyone' to BI iView '" + LOW_SAFETY_SECURITY_ZONE + "'";
    IAutomaticFix automaticFix = new AutomaticPermissionsFix("Fix permission",
                                                             LOW_SAFETY_SECURITY_ZONE,
                                                             "GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE",
                                                             "Pcd.Use");

    boolean ok;
    // A false result is taken as the permission being missing and decides whether the note
    // reference below is added.
    ok = checkExistence(portalPermissions, KEYS, new Object[] { LOW_SAFETY_SECURITY_ZONE, "GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Pcd.Use" },
                   Status.RED, errorDescription, remedyDescription, automaticFix);
    
    // The extra error repeats errorDescription and attaches the note link as its remedy.
    if (!ok) {
      ILink link;
      link = new NoteLink(872043);
      addCheckError(errorDescription,
                    "See note 872043 for details",
                    link);
    }
    
  }

}
