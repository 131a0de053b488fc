package com.sap.ip.bi.supportdesk.checks;

import com.sap.ip.bi.supportdesk.checks.impl.AutomaticPortalSystemValueFix;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalSystemlandscapeSystems;
import com.sap.ip.bi.supportdesk.model.IAutomaticFix;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;

import java.util.Iterator;

/**
 * Abstract Check that iterates over all BI systems in the portal system landscape and then calls the runCheck method
 * 
 */
public abstract class AbstractBISystemExistenceCheck extends AbstractExistenceCheck {

  /**
   * Final so that the order stays fixed: beforeChecks once, runCheck once per BI system, then
   * afterChecks once.
   */
  public final void runCheck() {
    beforeChecks();
    // The settings map must hold a PortalSystemlandscapeSystems entry keyed by its class name;
    // without it the iteration below throws a NullPointerException.
    PortalSystemlandscapeSystems biSystemsSettings = (PortalSystemlandscapeSystems) getJ2eeEngineSettingsMap().get(PortalSystemlandscapeSystems.class.getName());

    // for all systems
    Iterator it = biSystemsSettings.getData().iterator();
    while (it.hasNext()) {
      ITableRow row = (ITableRow) it.next();
      String name = row.getCellString("defaultAlias");
      String pcdPath = row.getCellString("pcdPath");
      String[] aliases = (String[]) row.getCell("aliases");
      ITableModel singleBISystemSettings = biSystemsSettings.getDetails(row);
      // for a single system

      // get properties to decide if this is a BI system
      Iterator itSingleSystem = singleBISystemSettings.getData().iterator();
      while (itSingleSystem.hasNext()) {
        ITableRow rowProperty = (ITableRow) itSingleSystem.next();
        String propertyName = rowProperty.getCellString("name");
        String propertyValue = rowProperty.getCellString("value");

        // this is a BI system 
        if (("com.sap.ip.bi.directory".equals(propertyName) && "true".equals(propertyValue))
            || ("com.sap.ip.bi.mastersystem".equals(propertyName) && "true".equals(propertyValue))) {

          //run check for this system
          runCheck(name, pcdPath, aliases, singleBISystemSettings);
          // Stops after the first matching property, so a system with both properties set is still
          // checked only once.
          break;
        }
      }
    }
    afterChecks();
  }

  /**
   * add an error with an automatic fix of a portal system property value
   */
  protected void addCheckErrorWithAutomaticFix(String errorDescription, String remedyDescription, String definitionPath, String propertyName, String propertyValue) {
    // Every fix created here carries the label "Fix value".
    IAutomaticFix action = new AutomaticPortalSystemValueFix("Fix value", definitionPath, propertyName, propertyValue);
    addCheckError(errorDescription, remedyDescription, action);
  }

  /**
   * do something before all BI systems are checked
   */
  protected void beforeChecks() {
    // do nothing by default, can be overwritten 
  }

  /**
   * run the check for a single BI system
   */
  protected abstract void runCheck(String name, String definitionPath, String[] aliases, ITableModel settingsTableModel);

  /**
   * do something after all BI systems have been checked
   */
  protected void afterChecks() {
    // do nothing by default, can be overwritten 
  }
}
