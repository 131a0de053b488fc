package com.sap.ip.bi.supportdesk.checks;

/**
 * This exception indicates that an error occurred while accessing the J2EE engine configuration that prevents
 * from running the check.
 */
public class CannotCheckException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Defaults to empty strings, so the getters never return null even when null is passed in.
   */
  private String errorDescription = "";
  private String remedyDescription = "";
  

  public CannotCheckException(String errorDescription, String remedyDescription) {
    super();
    if (errorDescription != null)
      this.errorDescription = errorDescription;
    if (remedyDescription != null)
      this.remedyDescription = remedyDescription;
  }

  public String getErrorDescription() {
    return errorDescription;
  }

  public String getRemedyDescription() {
    return remedyDescription;
  }

}
