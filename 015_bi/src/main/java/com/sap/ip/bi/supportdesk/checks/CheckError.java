/*
 * Holds one finding of a check: an error text, a remedy text, an action object and the status it
 * carries. Both constructors turn null descriptions into empty strings, so the description getters
 * never return null.
 */
package com.sap.ip.bi.supportdesk.checks;

import com.sap.ip.bi.supportdesk.model.Status;

public class CheckError implements ICheckError {
  private String errorDescription;
  private String remedyDescription;
  /**
   * Stored exactly as passed; unlike the descriptions, no default replaces null here.
   */
  private final Object action;
  private final Status status;

  public CheckError(String errorDescription, String remedyDescription, Object action) {
    this.errorDescription = errorDescription;
    this.remedyDescription = remedyDescription;
    this.action = action;
    // The three-argument form always records RED.
    this.status = Status.RED;
    fillDefaults();
  }

  public CheckError(String errorDescription, String remedyDescription, Object action, Status statusOnError) {
    this.errorDescription = errorDescription;
    this.remedyDescription = remedyDescription;
    this.action = action;
    this.status = statusOnError;
    fillDefaults();
  }
  
  /**
   * Must run after the descriptions are assigned, or the defaults would be overwritten.
   */
  private void fillDefaults() {
    if (this.errorDescription == null)
      this.errorDescription = "";
    if (this.remedyDescription == null)
      this.remedyDescription = "";
  }
  
  /* (non-Javadoc)
   * @see com.sap.ip.bi.supportdesk.checks.ICheckError#getErrorDescription()
   */
  public String getErrorDescription() {
    return this.errorDescription;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.supportdesk.checks.ICheckError#getRemedyDescription()
   */
  public String getRemedyDescription() {
    return this.remedyDescription;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.supportdesk.checks.ICheckError#getAction()
   */
  public Object getAction() {
    return this.action;
  }
  
  public Status getStatus() {
    return this.status;
  }

}
