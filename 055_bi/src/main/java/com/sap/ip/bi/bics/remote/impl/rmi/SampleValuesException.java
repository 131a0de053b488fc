package com.sap.ip.bi.bics.remote.impl.rmi;

/**
 * The class <tt>SampleValuesException</tt> handles exceptions that occur when no sample values can be applied for a
 * mandatory single value variable.
 * 
 */
public class SampleValuesException extends BicsRemoteNoBugException {

  /**
   * Constructor SampleValuesException.
   * 
   * @param mId
   *          - id of message
   * 
   * @param args
   *          - parameters of message
   */
  public SampleValuesException(String mId, Object[] args) {
    super(mId, args, false);
  }
  
  /**
   * Reports CONTEXT_DISRUPTED; checkVariables raises this with the query name and the collected
   * message texts as arguments.
   */
  public String getErrorType() {
    return "CONTEXT_DISRUPTED";
  }
}
