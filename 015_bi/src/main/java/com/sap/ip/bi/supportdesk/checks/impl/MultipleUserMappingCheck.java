/*
 * Flags the ABAP user of the WebAS ABAP connection when it maps back to more than one J2EE user.
 * The user name is read from the stored engine settings and resolved to every J2EE user mapped
 * onto it. The status becomes RED with an error listing those users, or GREEN otherwise.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractExistenceCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.utils.UserUtils;

/**
 * Check if the ABAP user is mapped to different J2EE users.
 *         
 */
public class MultipleUserMappingCheck
    extends AbstractExistenceCheck {
  
  /**
   * {@inheritDoc}
   */
  public String getDescription() {
    return "Multiple user mapping check";
  }
  
  /**
   * {@inheritDoc}
   */
  public void runCheck() {
    WebAsAbapSettings webAsAbapSettings;
    // The settings map is keyed by class name, and the cast assumes that this entry holds a
    // WebAsAbapSettings.
    webAsAbapSettings = (WebAsAbapSettings) getJ2eeEngineSettingsMap().get(WebAsAbapSettings.class.getName());
    
    String abapUserName;
    abapUserName = webAsAbapSettings.getValue("sys.username");
    
    String[] j2eeUserNames;
    j2eeUserNames = UserUtils.getInverseMappings(abapUserName);
    
    // No mapping and one mapping both count as unambiguous and give GREEN.
    if (j2eeUserNames.length > 1) {
      String j2eeUserNamesString;
      j2eeUserNamesString = "";
      
      for (String j2eeUserName : j2eeUserNames) {
        // Each name is followed by a space, so the users a and b produce "a b " in the message.
        j2eeUserNamesString = j2eeUserNamesString + j2eeUserName + ' ';
      }
      
      setStatus(Status.RED);
      addCheckError("ABAP user '" + abapUserName + "' is mapped to multiple J2EE users: " + j2eeUserNamesString,
                    "Delete the user mapping for all but one user in order to have an unambiguous inverse user mapping", null);
    } else {
      setStatus(Status.GREEN);
    }
  }
}
