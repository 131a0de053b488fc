/*
 * Holds one static, non-final String field with a fixed initial text.
 */
package com.sap.ip.bi.bics.persistence.views.impl;

public class Localization
{
  public static String _FUNCTION_MODULE_EXECUTION_ERROR = "Function_Module_Execution_Error";
}
