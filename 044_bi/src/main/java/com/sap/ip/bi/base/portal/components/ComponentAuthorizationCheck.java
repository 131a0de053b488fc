package com.sap.ip.bi.base.portal.components;

import com.sap.security.api.IUser;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.component.IPortalComponentResponse;

/**
 * Contains authorization checks for portal components.
 * 
 */
public final class ComponentAuthorizationCheck {

  /**
   * Checks whether the current user is member of one of the portal
   * administration groups.
   * 
   * @param request The portal component request.
   * @return True if he is a member, else false.
   */
  public static boolean isAdministrator(IPortalComponentRequest request) {
    boolean success = false;

    IUser user = request.getUser();

    // First check if user is superadmin
    success = user.isMemberOfGroup(
      "GRUP.PRIVATE_DATASOURCE.un:Administrators",
      true);

    // If not super admin, then check if the user belongs to the group
    // SAP_J2EE_ADMIN
    if (!success) {
      // Queried only when the first group check fails, so a member of the first group never
      // triggers a second lookup. Membership in either group returns true.
      success = user.isMemberOfGroup(
        "GRUP.R3_ROLE_DS.SAP_J2EE_ADMIN",
        true);
    }

    return success;
  }

  /**
   * Helper method to display an error message concerning missing authorization
   * data.
   * 
   * @param response The portal component response, for writing the message to
   *          the webpage.
   */
  public static void displayNoAdministratorMessage(IPortalComponentResponse response) {
    // Fixed English HTML, written to the response as is. It is not looked up through a
    // Localization key like the connection messages.
    response
        .write("<p>You do not have administration authorization. Close all browser windows and re-logon with a user from the administrators group.</p>");
  }

}
