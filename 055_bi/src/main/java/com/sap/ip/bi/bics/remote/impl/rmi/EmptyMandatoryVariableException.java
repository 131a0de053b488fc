package com.sap.ip.bi.bics.remote.impl.rmi;

/**
 * The class <tt>EmptyMandatoryVariableException</tt> handles exceptions that occur when a mandatory variable is not
 * filled in the variable screen.
 * 
 */
public class EmptyMandatoryVariableException extends BicsRemoteNoBugException {

  
  
  /**
   * In constructor <tt>EmptyMandatoryVariableException</tt>, the message is created.
   * 
   * @param mId
   *          - message key
   * @param args
   *          - parameters of the message
   *          
   */public EmptyMandatoryVariableException(String mId, Object[] args) {
    // The false flag is passed to BicsRemoteNoBugException as given, and no cause is attached
    // here, unlike in QueryInstantiationException.
    super(mId, args, false);
  }
  
  /**
   * This reports CONTEXT_DISRUPTED, the same error type as the missing-query, instantiation and
   * sample-value exceptions.
   */
  @Override
  public String getErrorType() {
    return "CONTEXT_DISRUPTED";
  }
}
