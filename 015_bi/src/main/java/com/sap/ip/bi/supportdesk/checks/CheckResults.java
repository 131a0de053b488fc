/*
 * Builds the table of configuration check results. All the work happens in the constructor, which
 * instantiates each check class in a fixed order and runs it. It then adds one row per check
 * (traffic light and description) with a details table listing that check's errors. Each check
 * receives this object and can read the checks already run through getChecksMap, so the call order
 * decides which earlier results a check can see. worstStatus is folded in after each check.
 */
package com.sap.ip.bi.supportdesk.checks;

import com.sap.ip.bi.supportdesk.checks.impl.BIMastersystemCheck;
import com.sap.ip.bi.supportdesk.checks.impl.CertificateAndLoginModuleConfigurationCheck;
import com.sap.ip.bi.supportdesk.checks.impl.CheckExceptionDisplay;
import com.sap.ip.bi.supportdesk.checks.impl.ClockSynchronizationCheck;
import com.sap.ip.bi.supportdesk.checks.impl.ClusterCacheInvalidationCheck;
import com.sap.ip.bi.supportdesk.checks.impl.DanglingAliasCheck;
import com.sap.ip.bi.supportdesk.checks.impl.DdicUserMappingCheck;
import com.sap.ip.bi.supportdesk.checks.impl.DeployedComponentsCheck;
import com.sap.ip.bi.supportdesk.checks.impl.DestinationCheck;
import com.sap.ip.bi.supportdesk.checks.impl.ExportCheck;
import com.sap.ip.bi.supportdesk.checks.impl.IViewPermissionsCheck;
import com.sap.ip.bi.supportdesk.checks.impl.J2eeRfcListenersCheck;
import com.sap.ip.bi.supportdesk.checks.impl.MultipleUserMappingCheck;
import com.sap.ip.bi.supportdesk.checks.impl.PortalSystemPermissionsCheck;
import com.sap.ip.bi.supportdesk.checks.impl.PortalSystemRequiredValuesCheck;
import com.sap.ip.bi.supportdesk.checks.impl.SecurityZonePermissionsCheck;
import com.sap.ip.bi.supportdesk.checks.impl.UmeMastersystemCheck;
import com.sap.ip.bi.supportdesk.checks.impl.UrlPrefixCheck;
import com.sap.ip.bi.supportdesk.checks.impl.WdDestinationsCheck;
import com.sap.ip.bi.supportdesk.checks.impl.WebAsAbapSettingsCheck;
import com.sap.ip.bi.supportdesk.j2ee.J2eeEngineSettings;
import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeSystemInfo;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.LinkedHashMapWrapper;
import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableModelWithDetails;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITrafficLight;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.StatusIcon;
import com.sap.ip.bi.supportdesk.model.impl.TrafficLight;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks the configuration of the Java system. It contains a list of the check that were done. For a detailed results it provides
 * all errors found in a check. For a brief result there is a summary on the overall check status.
 * 
 */
public class CheckResults extends AbstractTableModelWithDetails {

  public static final String STATUS_COLUMN = "status";
  public static final String CHECK_COLUMN = "check";
  private final J2eeEngineSettings j2eeEngineSettings;
  /**
   * Keyed by check class name. It holds only the checks run so far while the constructor is still
   * running.
   */
  private final LinkedHashMapWrapper checks;
  /**
   * Starts UNDEFINED and is updated after each check in runCheck.
   */
  private Status worstStatus;
  private final J2eeProperties j2eeProperties;

  public CheckResults(int displayOrder, J2eeEngineSettings j2eeEngineSettings, J2eeProperties j2eeProperties) {
    super(displayOrder);
    addColumnMetadata(STATUS_COLUMN, "Status", true);
    addColumnMetadata(CHECK_COLUMN, "Check", false);
    this.j2eeEngineSettings = j2eeEngineSettings;
    this.checks = new LinkedHashMapWrapper(20);
    worstStatus = Status.UNDEFINED;
    this.j2eeProperties = j2eeProperties;

    // In vc_bi_kit mode only two checks run. Every other mode runs the full list below.
    if ("vc_bi_kit".equals(this.j2eeProperties.mode)) {
      runCheck(BIMastersystemCheck.class);
      runCheck(PortalSystemPermissionsCheck.class);

    } else {

      // general checks
      runCheck(PortalSystemRequiredValuesCheck.class);
      runCheck(SecurityZonePermissionsCheck.class);
      runCheck(PortalSystemPermissionsCheck.class);
      runCheck(UmeMastersystemCheck.class);
      runCheck(CertificateAndLoginModuleConfigurationCheck.class);
      runCheck(ClockSynchronizationCheck.class);

      J2eeSystemInfo j2eeSystemInfo = (J2eeSystemInfo) this.j2eeEngineSettings.getSettingsMap().get(J2eeSystemInfo.class.getName());
      j2eeSystemInfo.getJ2eeVersion();
      
      runCheck(IViewPermissionsCheck.class);

      // bi specific checks
      runCheck(BIMastersystemCheck.class);
      runCheck(WebAsAbapSettingsCheck.class);
      runCheck(UrlPrefixCheck.class);
      runCheck(DdicUserMappingCheck.class);
      runCheck(DeployedComponentsCheck.class);
      runCheck(J2eeRfcListenersCheck.class);
      runCheck(ExportCheck.class);
      runCheck(DestinationCheck.class);
      runCheck(ClusterCacheInvalidationCheck.class);
      
      // web dynpro related checks
      runCheck(WdDestinationsCheck.class);
      runCheck(DanglingAliasCheck.class);
      runCheck(MultipleUserMappingCheck.class);
    
    }
  }

  /**
   * Runs one check class and adds its row. Any failure is turned into a displayable row, so one
   * broken check does not stop the following ones.
   */
  private void runCheck(Class clazz) {

    // run check
    ICheck check = null;
    // A CannotCheckException keeps the check and records its error as UNDEFINED with no action,
    // which addCheckError turns into "-". Any other Throwable, including a failure of newInstance,
    // replaces the check with a CheckExceptionDisplay for that class.
    try {
      // Needs an accessible no-argument constructor; otherwise the Throwable branch handles it.
      check = (ICheck) clazz.newInstance();
      check.setJ2eeEngineSettings(this.j2eeEngineSettings);
      check.setJ2eeProperties(this.j2eeProperties);
      // Passing this lets a check look up earlier checks through getChecksMap while the
      // constructor is still adding rows.
      check.setCheckResults(this);
      check.runCheck();
    } catch (CannotCheckException e) {
      ((AbstractCheck) check).addCheckError(e.getErrorDescription(), e.getRemedyDescription(), null, Status.UNDEFINED);
    } catch (Throwable t) {
      // ignore exception and display message
      check = new CheckExceptionDisplay(clazz, t);
    }
    // Registered after running, so a check never finds itself in the map during its own runCheck.
    this.checks.put(clazz.getName(), check);

    // CheckResults container
    List rowData = new ArrayList(2);
    Status status = check.getStatus();
    ITrafficLight trafficLight = new TrafficLight(status);
    // Cell order matches the column order declared in the constructor: status first, then check
    // description.
    rowData.add(trafficLight);
    String checkDescription = check.getDescription();
    rowData.add(checkDescription);

    // errors container
    ICheckError[] remedies = check.getCheckErrors();
    // A check with no errors gets an errors table with columns but no rows.
    CheckErrorsContainer checkErrorsContainer = new CheckErrorsContainer(-1, remedies);

    // add row
    CheckResultsContainer checkResultsContainer = new CheckResultsContainer(this, rowData.toArray());
    addRow(checkResultsContainer, checkErrorsContainer);

    // worstStatus is replaced only when its compareTo against this check's status returns exactly
    // 1, so which value counts as worse is fixed by Status's ordering.
    if (worstStatus.compareTo(status) == 1)
      worstStatus = status;
  }

  /**
   * Serves the checks' getCheckResultsChecksMap.
   */
  public Map/*<String,ICheck>*/getChecksMap() {
    return checks.getMap();
  }

  /**
   * Column keys of the per-check error tables, in the order CheckErrorsContainer declares them.
   */
  public static final String CHECK_ERRORS_STATUS_COLUMN = "status";
  public static final String CHECK_ERRORS_CONFIGURATION_ERROR_COLUMN = "configurationError";
  public static final String CHECK_ERRORS_REMEDY_COLUMN = "remedy";
  public static final String CHECK_ERRORS_ACTION_COLUMN = "autoFix";

  /* (non-Javadoc)
   * @see com.sap.ip.bi.supportdesk.model.ITableModel#getTitle()
   */
  public String getTitle() {
    return "Configuration Checks";
  }

  // return the worst status found in all checks, UNDEFINED if no checks were done
  public Status getWorstStatus() {
    // Stays UNDEFINED when no check has run.
    return worstStatus;
  }

  private class CheckResultsContainer extends AbstractTableRow {
    public CheckResultsContainer(CheckResults checkResults, Object rowData[]) {
      super(checkResults, rowData);
    }
  }

  private class CheckErrorsTableRow extends AbstractTableRow {
    public CheckErrorsTableRow(ITableModel tableModel, String errorDescription, String remedyDescription, Object fix, Status status) {
      // Cells follow the error table's column order: status icon, message, remedy, action.
      super(tableModel, new Object[]{new StatusIcon(status), errorDescription, remedyDescription, fix});
    }
  }

  private class CheckErrorsContainer extends AbstractTableModel {

    public CheckErrorsContainer(int displayOrder, ICheckError[] checkErrors) {
      super(displayOrder);

      // columns
      addColumnMetadata(CHECK_ERRORS_STATUS_COLUMN, "Status", false);
      addColumnMetadata(CHECK_ERRORS_CONFIGURATION_ERROR_COLUMN, "Check Message", false);
      addColumnMetadata(CHECK_ERRORS_REMEDY_COLUMN, "Solution", false);
      addColumnMetadata(CHECK_ERRORS_ACTION_COLUMN, "Action", false);

      // Adds one row per error in the order the check recorded them.
      for (ICheckError checkError : checkErrors) {
        
        final String errorDescription = checkError.getErrorDescription();
        final String remedyDescription = checkError.getRemedyDescription();
        final Object fix = checkError.getAction();
        final Status status = checkError.getStatus();
        
        CheckErrorsTableRow checkResultsErrorsTableRow = new CheckErrorsTableRow(this, errorDescription, remedyDescription, fix, status);

        this.addRow(checkResultsErrorsTableRow);
      }
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.supportdesk.model.ITableModel#getTitle()
     */
    public String getTitle() {
      return "Check Errors";
    }
  }
}
