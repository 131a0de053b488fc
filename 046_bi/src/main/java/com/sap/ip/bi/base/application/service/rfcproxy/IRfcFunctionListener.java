package com.sap.ip.bi.base.application.service.rfcproxy;

/**
 * Callback pair around each execute of a function. Both methods run once per invocation.
 */
public interface IRfcFunctionListener {

  /**
   * Request/Response phase: Request
   * This is called before {@link IRfcFunction#execute()} is called
   * Guaranteed execution before an RFC call. If the call is invoked twice, the listener is called twice
   * @param function
   */
  public void doPreProcessing(IRfcFunction function);

  /**
   * Request/Response phase: Response
   * This is called after {@link IRfcFunction#execute()} is called
   * Guaranteed to be executed after  RFC call.
   * @param function
   */
  public void doPostProcessing(IRfcFunction function);

}
