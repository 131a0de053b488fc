package com.sap.ip.bi.base.command;

/**
 * The result type indicates the result of an
 * execution of a command object.
 * 
 */
public class CommandResultType
{
  /**
   * String describing the result type.
   */
  private final String result;

  /**
   * Initialize the result type.
   * @param resultString String describing the result type.
   */
  public CommandResultType(
    String resultString)
  {
    // equals is not overridden, so types compare by identity: a new instance with the same string
    // never equals the ICommandResult constants.
    result = resultString;
  }

  /**
   * Convert the command result into a string.
   * @return String representation of the command result.
   */
  public String toString()
  {
    // Returns the constructor string unchanged, null if null was passed.
    return result;
  }

}
