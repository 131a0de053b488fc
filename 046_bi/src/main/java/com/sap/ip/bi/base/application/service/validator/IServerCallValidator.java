/*
 * Extends the validator base with hooks that each receive the IServerCallProxy, plus a session id
 * property. hasSerialization takes a boolean for the before or after side of a call, matching the
 * two POINT constants 0 and 1.
 */
package com.sap.ip.bi.base.application.service.validator;

public interface IServerCallValidator extends IServerCallValidatorBase
{
  public static final int POINT_BEFORE = 0;
  public static final int POINT_AFTER = 1;

  void increaseServerCallNumber(IServerCallProxy destination);

  void serializeServerCall(IServerCallProxy destination);

  int validateServerCall(IServerCallProxy destination);

  void deserializeServerCall(IServerCallProxy destination);

  void setSessionId(String sessionId);

  String getSessionId();

  void confirmServerCall();

  boolean hasSerialization(final IServerCallProxy function, final int mode, final boolean beforeServerCall);

  boolean isRfcAbstraction();

}
