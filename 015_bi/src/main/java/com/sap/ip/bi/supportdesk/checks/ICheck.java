package com.sap.ip.bi.supportdesk.checks;

import com.sap.ip.bi.supportdesk.j2ee.J2eeEngineSettings;
import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.model.Status;

/**
 * Interface to implement a check of the Java system. It has an configuration object as input, a status for the result of the
 * check and a list of {@link CheckError}s.
 * 
 */
public interface ICheck {

  /**
   * Provide the J2EE engines configuration
   */
  public void setJ2eeEngineSettings(J2eeEngineSettings j2eeEngineSettings);

  /**
   * Provide the J2EE properties
   */
  public void setJ2eeProperties(J2eeProperties j2eeProperties);
  
  /**
   * Provide the reference to the other checks
   */
  public void setCheckResults(CheckResults checkResults);

  /**
   * Run the check. Analyze the configuration and store error messages.
   * Should only throw an exception in case the configuration cannot be read.
   * 
   * @throws CannotCheckException if the configuration cannot be read
   */
  public void runCheck() throws CannotCheckException;

  /**
   * @return status of the check
   */
  public Status getStatus();

  /**
   * @return human readble description
   */
  public String getDescription();

  /**
   * @return the check errors
   */
  public ICheckError[] getCheckErrors();

  /**
   * Add a check error to the list
   */
  public void addCheckError(String configurationError, String remedyDescription, Object action);
  
  /**
   * Sets the status of the check
   * @param status
   */
  public void setStatus(Status status);

}
