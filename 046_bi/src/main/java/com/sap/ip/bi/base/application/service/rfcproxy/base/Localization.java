/*
 * Holds message keys as public static strings; they are passed along with this class to
 * BIBaseRuntimeException, as RfcFunction does with _FUNCTION_MODULE_EXECUTION_ERROR.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.base;

/**
 * Localization file for exceptions and messages.
 */
public class Localization {

  public static String _CONNECTION_ERROR = "Connection_Error";

  public static String _FUNCTION_MODULE_EXECUTION_ERROR
                          = "Function_Module_Execution_Error";

  public static String _FUNCTION_UNKNOWN = "Function_Unknown";

  public static String _INVALIDSTATISTICCONTAINER
							= "InvalidStatisticContainer";
  public static String _NO_JCO_CLIENT = "No_Jco_Client";

  /**
   * Same key that RfcFunctionModuleService.handleRequest passes as a literal.
   */
  public static String _RFCFUNCTIONMODULESERVICE_0001
  						= "RfcFunctionModuleService_0001";

  /**
   * Same key that RfcProxyFactory passes as a literal when no server function proxy can be
   * created.
   */
  public static String _UNKNOWN_FUNCTION_TYPE
							= "Unknown_Function_Type";
  public static String _CALL_EXCEPTION 
              = "call_exception";
  public static String _FUNCTION_EXCEPTION 
              = "function_exception";
}
