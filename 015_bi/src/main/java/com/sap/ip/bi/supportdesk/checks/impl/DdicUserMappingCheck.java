/*
 * Decides whether importing Web Templates in active version will fail because of how the J2EE user
 * DDIC is set up. runCheck looks up DDIC through the user management factory; if the user is
 * missing, or exists without a non-empty mapped ABAP user name, it asks checkForUserMappingPatch,
 * which reads the release, support package and patch of one deployed component, and it picks the
 * error text and note link from the returned outcome code. A user management failure about the
 * master system is reported as a wrong ume.r3.mastersystem property; every other failure is
 * rethrown wrapped in a PortalRuntimeException.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.DeployedScas;
import com.sap.ip.bi.supportdesk.j2ee.impl.UmeProperties;
import com.sap.ip.bi.supportdesk.model.ILink;
import com.sap.ip.bi.supportdesk.model.impl.Link;
import com.sap.ip.bi.supportdesk.model.impl.NoteLink;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserFactory;
import com.sap.security.api.NoSuchPrincipalException;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.security.api.umap.IUserMapping;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.util.Arrays;

/**
 * Class DdicUserMappingCheck.
 * 
 * Check if J2EE DDIC user to ABAP user mapping is set up correctly.
 * See note #945055 for instructions.
 * 
 * On NW 7.00 the correction from note #1026733 is considered deployed
 * from SP 10 Patch 7, SP 11 Patch 1 and SP 12 on.
 * 
 */
public class DdicUserMappingCheck extends AbstractCheck {

  /**
   * Outcome codes of checkForUserMappingPatch; runCheck switches on them, and each code gets its
   * own message and link in both the unmapped-user branch and the missing-user branch.
   */
  private static final int UMP_NEEDS_TO_BE_DEPLOYED = 1;
  private static final int UMP_ALREADY_DEPLOYED = 2;
  private static final int UMP_USER_MAPPING_NEEDED = 3;
  private static final int UMP_INFORMATION_NOT_DETERMINABLE = 4;

  public String getDescription() {
    return "User Mapping of User DDIC";
  }

  @SuppressWarnings("unchecked")
  public void runCheck() {

    ILink beforeSps10NoteLink = new NoteLink(945055);
    ILink fromSps10NoteLink = new NoteLink(1026733);

    // Fetched outside the try, so a failure here is neither turned into a check error nor wrapped.
    IUserMapping mapping = UMFactory.getUserMapping();

    try {
      // Check if user DDIC already exists.

      IUserFactory userFactory = UMFactory.getUserFactory();

      try {
        // If no user has this logon id, the NoSuchPrincipalException handler below reports the
        // missing user instead of checking the mapping.
        IUser j2eeDdicUser = userFactory.getUserByLogonID("DDIC");

        String mappedR3User = mapping.getR3UserName(j2eeDdicUser, null, false);
        // Both null and an empty name count as unmapped; any other name means the mapping exists
        // and no error is added.
        if (mappedR3User == null || "".equals(mappedR3User)) {

          int checkForUserMappingPatchResult = checkForUserMappingPatch();

          switch (checkForUserMappingPatchResult) {

          case UMP_NEEDS_TO_BE_DEPLOYED:
            addCheckError("Import of Web Templates in active version will fail "
                    + "because the correction from note 1026733 was not deployed",
                    "Deploy the correction from note 1026733",
                    fromSps10NoteLink);
            break;

          case UMP_ALREADY_DEPLOYED:
            // The deployed correction makes the mapping unnecessary.
            break;

          case UMP_USER_MAPPING_NEEDED:
            addCheckError("Import of Web Templates in active version will fail "
                    + "because the J2EE user DDIC is not properly mapped to an ABAP user other than DDIC",
                    "Maintain a user mapping for J2EE user DDIC - see note 945055 for details",
                    beforeSps10NoteLink);
            break;

          case UMP_INFORMATION_NOT_DETERMINABLE:
            addCheckError("Import of Web Templates in active version will fail. "
                    + "Either user DDIC is not properly mapped to an ABAP user other than DDIC "
                    + "or the correction from note 1026733 was not deployed",
                    "Maintain a user mapping for J2EE user DDIC (see note 945055) "
                    + "or deploy the correction from note 1026733",
                    beforeSps10NoteLink);
            break;
          }
        }

      } catch (NoSuchPrincipalException nspe) {
        // The patch state still decides the correction text: for example, with the correction
        // already deployed the user only has to be created and no link is attached.
        int checkForUserMappingPatchResult = checkForUserMappingPatch();

        switch (checkForUserMappingPatchResult) {

        case UMP_NEEDS_TO_BE_DEPLOYED:
          addCheckError("Import of Web Templates in active version will fail "
                  + "because the J2EE user DDIC does not exist",
                  "Create the J2EE user DDIC and deploy the corrections from note 1026733",
                  fromSps10NoteLink);
          break;

        case UMP_ALREADY_DEPLOYED:
          addCheckError("Import of Web Templates in active version will fail "
                  + "because the J2EE user DDIC does not exist",
                  "Create the J2EE user DDIC",
                  null);
          break;

        case UMP_USER_MAPPING_NEEDED:
          addCheckError("Import of Web Templates in active version will fail "
                  + "because the J2EE user DDIC does not exist",
                  "Create the J2EE user DDIC and map it to an ABAP user other "
                  + "than DDIC - see note 945055 for details",
                  beforeSps10NoteLink);
          break;

        case UMP_INFORMATION_NOT_DETERMINABLE:
          addCheckError("Import of Web Templates in active version will fail "
                  + "because the J2EE user DDIC does not exist",
                  "Create the J2EE user DDIC. Map the J2EE user DDIC to an ABAP user "
                  + "other than DDIC (see note 945055) "
                  + "or deploy the corrections from note 1026733",
                  beforeSps10NoteLink);
          break;

        }
      }

    } catch (UMException ume) {
      // First of all we have to check if an exception indicates
      // an incorrect ume.r3.mastersystem property.
      String exceptionMessage = ume.getMessage();
      // Only this message text marks a bad master system setting; the null check sends an
      // exception without a message down the rethrow path.
      if (exceptionMessage != null
          && exceptionMessage.indexOf("Could not get master system") != -1) {

        // The UME property table from the engine settings map is searched for the row whose name
        // column equals ume.r3.mastersystem.
        UmeProperties umeProperties = (UmeProperties) getJ2eeEngineSettingsMap().get(UmeProperties.class.getName());
        Object[] line = umeProperties.getSingleLine(new String[] {"name"}, new Object[] {"ume.r3.mastersystem"});
        // The row is copied into a String array, and its entry at index 0 is the alias named in
        // the error message.
        String umeR3Mastersystem = Arrays.asList(line).toArray(new String[line.length])[0];

        ILink helpLink = new Link(
            "Display SAP help on 'User Mapping'",
            "http://help.sap.com/saphelp_nw2004s/helpdata/en/84/10594aecd3e1408845e66c432b955e/frameset.htm");

        addCheckError("The system alias '" + umeR3Mastersystem
            + "' doesn't exist as the alias of one of the systems in Portal Systemlandscape",
            "Maintain the property 'ume.r3.mastersystem' so that it contains a valid system alias from Portal Systemlandscape",
            helpLink);
      } else {
        // else throw exception
        throw new PortalRuntimeException(
                "Error while determining user mapping for DDIC user.", ume);
      }
    } catch (Exception e) {
      // Exceptions raised inside the UMException handler are not caught here, because sibling
      // catch clauses only cover the try block; this wraps everything else, including a
      // NumberFormatException from parsing the support package or patch.
      throw new PortalRuntimeException(
              "Error while determining user mapping for DDIC user.", e);
      
    }
  }

  /**
   * Check if user mapping patch needs to be deployed.
   * 
   * @return {@link DdicUserMappingCheck#UMP_NEEDS_TO_BE_DEPLOYED} if corresponding patch needs to be
   * deployed {@link DdicUserMappingCheck#UMP_ALREADY_DEPLOYED} if patch is already deployed
   * {@link DdicUserMappingCheck#UMP_USER_MAPPING_NEEDED} if patch not needed and user mapping to be maintained manually
   * {@link DdicUserMappingCheck#UMP_INFORMATION_NOT_DETERMINABLE} if patch status cannot be determined.
   */
  @SuppressWarnings("unchecked")
  private int checkForUserMappingPatch() {
    // Reads the deployed component list from the engine settings map and takes the single row
    // whose name matches; if there is no such row, the not-determinable code is returned.
    DeployedScas deployedScas = (DeployedScas) getJ2eeEngineSettingsMap().get(DeployedScas.class.getName());
    Object[] line = deployedScas.getSingleLine(new String[] { "name" }, new String[] { "SAP-JEECOR" }); 
    if (line == null) {
      return DdicUserMappingCheck.UMP_INFORMATION_NOT_DETERMINABLE;
    }
    // Columns 0 to 2 are read as release, support package and patch level; the last two must parse
    // as integers.
    String j2eeCorVersionString = (String) line[0];
    int j2eeCorSupportPackage = Integer.parseInt((String) line[1]);
    int j2eeCorSupportPackagePatch = Integer.parseInt((String) line[2]);

    int result = 0;
    // Only release 7.00 is graded. Example: support package 10 with patch 5 is below patch 7, so
    // NEEDS_TO_BE_DEPLOYED; support package 11 with patch 1 gives ALREADY_DEPLOYED; support
    // package 8 gives USER_MAPPING_NEEDED.
    if ("7.00".equals(j2eeCorVersionString)) { // NW 7.0
      // The four conditions cover every support package number without overlap, so for 7.00 result
      // never stays 0.
      if (j2eeCorSupportPackage <= 9) {
        result = DdicUserMappingCheck.UMP_USER_MAPPING_NEEDED;
      }
      if (j2eeCorSupportPackage == 10) { // SP10
        if (j2eeCorSupportPackagePatch >= 7) {
          result = DdicUserMappingCheck.UMP_ALREADY_DEPLOYED;
        } else {
          result = DdicUserMappingCheck.UMP_NEEDS_TO_BE_DEPLOYED;
        }
      }
      if (j2eeCorSupportPackage == 11) { // SP11
        if (j2eeCorSupportPackagePatch >= 1) {
          result = DdicUserMappingCheck.UMP_ALREADY_DEPLOYED;
        } else {
          result = DdicUserMappingCheck.UMP_NEEDS_TO_BE_DEPLOYED;
        }
      }
      if (j2eeCorSupportPackage >= 12) { // starting from SP12, patch level does not matter
        result = DdicUserMappingCheck.UMP_ALREADY_DEPLOYED;
      }
    } else { // other releases: patch status cannot be determined, manual check is required
      result = DdicUserMappingCheck.UMP_INFORMATION_NOT_DETERMINABLE;
    }
    return result;
  }

}
