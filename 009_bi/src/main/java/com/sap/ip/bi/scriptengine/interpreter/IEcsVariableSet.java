package com.sap.ip.bi.scriptengine.interpreter;

/**
 * A variable set is a collection of variables that can access them by name.
 *
 * @see IEcsVariable A variable can be taken from this set.
 */
public interface IEcsVariableSet
{
  /**
   * Sets the member variable.
   * The member is defined by its name and not by its value. To change the value of a member use runOperator(=, ...) for the member.
   *
   * @param newVariable A variable whose name and value will be placed in the variable set.
   */
  void setMemberVariable(IEcsVariable newVariable);

  /**
   * Returns the variable with the given name
   *
   * @param name Name of the variable whose value is requested.
   * @return A variable with the given name or null if the name could not be found.
   */
  IEcsVariable getMemberVariable(String name);
}
