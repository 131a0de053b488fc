/*
 * Connector-neutral description that a caller inspects before creating calls with getFunction.
 */
package com.sap.mdi.jco;

/**
 * The interface of one function module: its parameters in the lists IMPORT, EXPORT, CHANGING
 * and TABLES, each scalar, structure or table, and the keys of its exceptions.
 */
public interface JcoFunctionTemplate
{
  /**
   * List codes taken by getParameterNames and getParameterKind; the shown implementations read the
   * table list for any code other than 0, 1 or 2.
   */
  int IMPORT = 0;
  int EXPORT = 1;
  int CHANGING = 2;
  int TABLES = 3;

  /**
   * Kind codes returned by getParameterKind.
   */
  int SCALAR = 0;
  int STRUCTURE = 1;
  int TABLE = 2;

  String getName();

  /**
   * A new call of the function module.
   */
  JcoFunction getFunction();

  /**
   * Names of the parameters of the list (IMPORT, EXPORT, CHANGING or TABLES); empty if the
   * function module has none.
   */
  String[] getParameterNames(int list);

  /**
   * SCALAR, STRUCTURE or TABLE.
   */
  int getParameterKind(int list, String name);

  String[] getExceptionKeys();

  Object getContent();
}
