package com.sap.ip.bi.base.application.service.rfcproxy;

import com.sap.ip.bi.base.application.service.rfcproxy.base.impl.RfcProxyObjectDescription;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectTypeSupport;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

import java.util.List;

/**
 * Session-bound factory for RFC functions, structures and tables of one backend. Function names
 * may carry a "system:" prefix; without it, the proxy's default service alias is used. The two
 * create variants differ only in graceful failure; StatisticService uses the variant without it,
 * so the caller sees failures. Listeners registered here run around every execute of the functions
 * this proxy creates.
 */
public interface IRfcProxy extends IObjectTypeSupport, ISessionBoundObject {

  /**
   * Object factory type "RFC_PROXY", which maps this interface to RfcProxyObjectDescription as its
   * description class.
   */
  public static final ObjectType OBJECT_FACTORY_OBJECT_TYPE = ObjectType.create("RFC_PROXY", IRfcProxy.class, RfcProxyObjectDescription.class);

  /* Statistic Event for RFC calls from Java to ABAP */
  public static final StatisticEventType STATISTIC_EVENT_RFC_CALL =
    StatisticEventType.create(10000, "RFC: Java to Abap",
                              StatisticHandleType.RFC, true);

  /**
   * Returns true, if this RFC-Proxy supports a function with the given name.
   *
   * @param functionName the name of the function. May be of format system:rfcfunctionName or just
   *          rfcfunctionName. If only the rfcfunctionName is given, then the default service alias of
   *          this proxy class ist used.
   * @return true, if an RFC-Interface with the functionName exists in the backend system
   */
  public boolean hasFunction(String functionName);

  /**
   *
   * Creates the function with given functionName. This function will have graceful failure enabled
   *
   * @param functionName The name of the function. May be of format system:rfcfunctionName or just
   *          rfcfunctionName. If only the rfcfunctionName is given, then the default service alias of
   *          this proxy class ist used.
   * @return created function
   * @deprecated use {@link #createFunctionWithoutGracefulFailure(String)} or {@link #createFunctionWithGracefulFailure(String)}
   */
  @Deprecated
  public IRfcFunction createFunction(String functionName);

  /**
   *
   * Creates the function with given functionName. This function will have graceful failure enabled
   *
   * @param functionName The name of the function. May be of format system:rfcfunctionName or just
   *          rfcfunctionName. If only the rfcfunctionName is given, then the default service alias of
   *          this proxy class ist used.
   * @return created function with graceful failure enabled
   */
  public IRfcFunction createFunctionWithGracefulFailure(String functionName);

  /**
   *
   * Creates the function with given functionName. This function will have graceful failure disabled
   *
   * @param functionName The name of the function. May be of format system:rfcfunctionName or just
   *          rfcfunctionName. If only the rfcfunctionName is given, then the default service alias of
   *          this proxy class ist used.
   * @return created function with graceful failure disabled
   */
  public IRfcFunction createFunctionWithoutGracefulFailure(String functionName);

  /**
   * Creates a new Structure of the specified name.
   *
   * @param structureName
   * @return The created structure
   */
  public IRfcStructure createStructure(String structureName);

  /**
   * Creates the table of the given structure name.
   *
   * @param tableStructureName
   * @return The created table
   */
  public IRfcTable createTable(String tableStructureName);

  /**
   * Adds a function listener, which is called before {@link IRfcFunction#execute()} is really called
   * Guaranteed execution before an RFC call. If the call is invoked twice, the listener is called twice
   * @param aRfcFunctionListener
   */
  void addFunctionListener(IRfcFunctionListener aRfcFunctionListener);

  /**
   * Removes a function listener from this rfc proxy
   * @param aRfcFunctionListener
   */
  void removeFunctionListener(IRfcFunctionListener aRfcFunctionListener);

  /**
   *
   * @return a list of function listeners
   */
  public List getFunctionListener();

  /**
   * Session is set for the new created Function Objects
   * @param aSessionAnchor
   */
  public void setSessionAnchor(ISessionAnchor aSessionAnchor);

}
