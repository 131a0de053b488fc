package com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatementPart;

/**
 * Rendered as name(args). Once the function list holds any entry, parameters added by addParameter
 * are not written. Adding a second entry at the same position replaces the earlier one.
 */
public interface ISqlHierarchyNavigationFunction extends ISqlStatementPart {

  /**
   * Set a single sub expression of this function; it is registered at position 1 of the
   * function list.
   * 
   * @param navigationFunction
   */
  public void addSingleFunction(ISqlHierarchyNavigationFunction navigationFunction);

  /**
   * Add a function to the functionList.<br>
   * e.g.: For complex SQL language constructs like HIERARCHIZE( ... , MEMBERS( ...) ) multiple
   * functions have to be added in the right order.
   * 
   * @param functionPosition Every entry is registered with a position in the parameter list. This
   *        position number will be used to order the arguments in the SQL statement string.
   * @param functionObj Object which is a function itself
   */
  public void addFunctionToList(int functionPosition, ISqlHierarchyNavigationFunction functionObj);

  /**
   * Add a simple expression to the functionList.
   * 
   * @param functionPosition Every entry is registered with a position in the parameter list. This
   *        position number will be used to order the arguments in the SQL statement string.
   * @param exprString A simple expression which is written as it is
   */
  public void addFunctionToList(int functionPosition, String exprString);

  /**
   * Add a parameter to a (not complex) function. E.g.: function(arg1, arg2). Strings will be
   * quoted; functions are generated and all other values are written unquoted.
   * 
   * @param argument
   */
  public void addParameter(Object argument);

}
