/*
 * Base for configuration checks: a check receives the engine settings, the properties and the
 * shared CheckResults through setters, then runs and records findings. It starts GREEN, and every
 * addCheckError stores a CheckError and feeds its status into setStatus, so the status only moves
 * toward more severe values. Subclasses read settings through getJ2eeEngineSettingsMap, whose
 * entries are keyed by class name. The setters must be called before runCheck or any helper that
 * reads settings or mode.
 */
package com.sap.ip.bi.supportdesk.checks;

import com.sap.ip.bi.supportdesk.j2ee.J2eeEngineSettings;
import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeSystemInfo;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeVersion;
import com.sap.ip.bi.supportdesk.model.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Abstract check class with J2EE configuration as input, check result status as output and a list of {@link CheckError}s. 
 * 
 * 
 */
public abstract class AbstractCheck implements ICheck {
  private Status status;
  private J2eeEngineSettings j2eeEngineSettings;
  private CheckResults checkResults;
  protected J2eeProperties j2eeProperties;
  /**
   * Filled only by addCheckError and copied out by getCheckErrors.
   */
  private final List/*<ICheckError>*/checkErrors = new ArrayList/*<ICheckError>*/(5);

  /**
   * Constructor initializes status.
   */
  public AbstractCheck() {
    this.status = Status.GREEN;
  }

  public void setJ2eeProperties(J2eeProperties j2eeProperties) {
    this.j2eeProperties = j2eeProperties;
  }

  public void setJ2eeEngineSettings(J2eeEngineSettings j2eeEngineSettings) {
    this.j2eeEngineSettings = j2eeEngineSettings;
  }
  
  protected Map/*<String,ITableModel>*/getJ2eeEngineSettingsMap(){
    return j2eeEngineSettings.getSettingsMap();
  }
  
  protected Map/*<String,ICheck>*/getCheckResultsChecksMap(){
    return checkResults.getChecksMap();
  }

  public void setCheckResults(CheckResults checkResults) {
    this.checkResults = checkResults;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.supportdesk.checks.ICheck#setStatus(com.sap.ip.bi.supportdesk.model.Status)
   */
  public void setStatus(Status status) {
    // INFORMATION never changes the status, so informational findings leave a GREEN check GREEN.
    if (status == Status.INFORMATION)
      return;
    // The status only ever rises. For example, YELLOW (2) followed by UNDEFINED (1) stays YELLOW,
    // while a later RED (3) replaces it.
    if (getSeverity(status) > getSeverity(this.status))
      this.status = status;
  }

  /**
   * Ranks GREEN 0, UNDEFINED 1, YELLOW 2 and RED 3. Any other status ranks as RED.
   */
  private int getSeverity(Status status) {
    if (status.equals(Status.GREEN))
      return 0;
    if (status.equals(Status.UNDEFINED))
      return 1;
    if (status.equals(Status.YELLOW))
      return 2;
    if (status.equals(Status.RED))
      return 3;
    return 3;
  }

  /**
   * Can be overwritten in sub classes to do some initialization if needed
   */
  protected void initializeStatus() {
    // Forces GREEN whatever the current severity; the recorded errors are left as they are.
    this.status = Status.GREEN;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.supportdesk.checks.ICheck#getStatus()
   */
  public final Status getStatus() {
    return this.status;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.supportdesk.checks.ICheck#getCheckErrors()
   */
  public final ICheckError[] getCheckErrors() {
    ICheckError result[] = new ICheckError[this.checkErrors.size()];
    // The array is sized to the list, so toArray fills it and returns it.
    result = (ICheckError[]) this.checkErrors.toArray(result);
    return result;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.supportdesk.checks.ICheck#addCheckError
   */
  public void addCheckError(String errorDescription, String remedyDescription, Object action) {
    addCheckError(errorDescription, remedyDescription, action, Status.RED);
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.supportdesk.checks.ICheck#addCheckError
   */
  public void addCheckError(String errorDescription, String remedyDescription, Object action, Status statusOnError) {
    // A null action is stored as "-", so the action cell of an error row is never null.
    if (action == null)
      action = "-";
    final ICheckError checkError = new CheckError(errorDescription, remedyDescription, action, statusOnError);
    this.checkErrors.add(checkError);
    // A finding can raise the check's status but never lower it, because setStatus ignores less
    // severe values.
    setStatus(statusOnError);
  }
  
  /**
   * 
   * @return whether A1S mode is used
   */
  public boolean isA1SMode() {
    // Reads mode from the properties given by setJ2eeProperties, so it must not run before that
    // setter.
    if ("a1s".equals(this.j2eeProperties.mode)) {
      return true;
    }
    return false;
  }
  
  /**
   * 
   * @return whether in VC_BI_KIT mode
   */
  public boolean isVCBIKitMode() {
    if ("vc_bi_kit".equals(this.j2eeProperties.mode)) {
      return true;
    }
    return false;
  }
  
  public J2eeVersion getJ2eeVersion(){
    // Looks up the J2eeSystemInfo entry under its class name; this depends on
    // setJ2eeEngineSettings having been called.
    final J2eeSystemInfo j2eeSystemInfo = (J2eeSystemInfo)getJ2eeEngineSettingsMap().get(J2eeSystemInfo.class.getName());
    return j2eeSystemInfo.getJ2eeVersion();
    
  }
}
