package com.sap.ip.bi.supportdesk.checks;

import com.sap.ip.bi.supportdesk.model.Status;

/**
 * Errors created through AbstractCheck.addCheckError never have a null action, because null is
 * replaced by "-".
 */
public interface ICheckError {

  /**
   * @return Description of the found error
   */
  public String getErrorDescription();

  /**
   * @return Instructions how this error can be solved
   */
  public String getRemedyDescription();

  /**
   * @return The action for this error, for example an automatic fix
   */
  public Object getAction();
  
  
  /**
   * 
   * @return the status
   */
  public Status getStatus();

}
