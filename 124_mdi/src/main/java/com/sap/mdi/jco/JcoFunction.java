/*
 * Connector-neutral call object: the name plus import, export and table parameter lists as
 * JcoRecord views over the connector's own function.
 */
package com.sap.mdi.jco;

/**
 * One call of a function module with the values of its parameters. A list the function module
 * does not have is null.
 */
public interface JcoFunction
{
  String getName();

  JcoRecord getImportParameterList();

  JcoRecord getExportParameterList();

  JcoRecord getTableParameterList();

  /**
   * The connector's own function object.
   */
  Object getContent();
}
