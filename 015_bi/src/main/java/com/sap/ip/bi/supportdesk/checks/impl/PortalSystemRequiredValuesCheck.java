package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractBISystemExistenceCheck;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;

/**
 * Checks whether the properties in the BI Portal Systems are correctly set.
 * 1. Property category "User Management": property "AuthenticationTicketType" must be set to "SAP Assertion Ticket"
 *    for all BI systems except the one with alias "CustomerConnection". 
 * 2. Property category "User Management": property "usermappingtype" must be set to "admin,user"
 *    for all BI systems
 *         
 */
public class PortalSystemRequiredValuesCheck
    extends AbstractBISystemExistenceCheck {
 
  /**
   * {@inheritDoc}
   */
  public String getDescription() {
    return "Required Values in BI Portal Systems";
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void runCheck(String defaultAlias, String pcdPath, String[] aliases, ITableModel tableModel) {
    // Each row holds one property as "name" and "value" cells. Rows for any other property are
    // ignored.
    for (ITableRow tableRow : tableModel.getData()) {
      String name;
      name = tableRow.getCellString("name");
      String value;
      value = tableRow.getCellString("value");
      
      // The alias exception applies only to AuthenticationTicketType. For CustomerConnection the
      // row falls through to the usermappingtype test, which cannot match it, so nothing is
      // reported.
      if ("AuthenticationTicketType".equals(name) && !"CustomerConnection".equals(defaultAlias)) {
        // The comparison is exact and case-sensitive, and a null value also counts as wrong.
        if (!"SAP Assertion Ticket".equals(value)) {
          // The automatic fix writes the expected value into the named property of the system
          // identified by its default alias.
          addCheckErrorWithAutomaticFix("BEx Web Application Designer value helps and " +
                                        "BEx Report Designer for this system will fail for system '" + defaultAlias + "'",
                                        "Set the property 'AuthenticationTicketType' in the property category 'User Management' " +
                                        "to the value 'SAP Assertion Ticket' for the system with alias '" + defaultAlias + "' at '" + pcdPath + "'",
                                        defaultAlias,
                                        name,
                                        "SAP Assertion Ticket");
                                   
        }
      } else if ("usermappingtype".equals(name)) {
        // The value must be exactly "admin,user", with no space after the comma. A missing value
        // is reported too.
        if (!"admin,user".equals(value)) {
          addCheckErrorWithAutomaticFix("User mapping is not possible for the system '" + defaultAlias +"'",
                                        "Set the property 'usermappingtype' in the property category 'User Management' " +
                                        "to the value 'admin,user' for the system with alias '" + defaultAlias + "' at '" + pcdPath + "'",
                                        defaultAlias,
                                        name,
                                        "admin,user");
        }
      }
    }
  }
}
