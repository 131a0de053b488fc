package com.sap.ip.bi.base.command;

/**
 * The command processor identifies a service
 * using this interface. It is used as identifier
 * for each interpreter service and as identifier
 * for the interpreter needed by a command.
 * 
 */
public interface ICommandProcessorIdentifier
{
  /**
   * Get the name of the interpreter.
   * @return The name of the interpreter.
   */
  public String getName();
}
