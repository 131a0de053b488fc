package com.sap.ip.bi.base.command;

import com.sap.ip.bi.base.command.impl.CommandEnumeration;
import com.sap.ip.bi.base.parameter.IParameterList;

/**
 * A command sequence can be used to hold a set of
 * commands that should be executed together.
 * 
 */
public interface ICommandSequence extends IParameterList
{


	/**
	 * set places a command at an explicit index, so the used indices run from
	 * getMinimumCommandIndex to getMaximumCommandIndex and may have gaps. Iterate with
	 * getCommandIndices or the enumeration.
	 */
	public static final String COMMAND = "BI_COMMAND";

  /**
   * Set the command object to the given index.
   * @param command The command object to set.
   * @param index The index for the command object.
   */
  public void set(
    ICommand command, 
    int index);

  /**
   * Add the given command at the end of all commands.
   * @param command The command to add to the sequence.
   */
  public void add(
    ICommand command);

  /**
   * Add the given command sequence at the end of all commands.
   * @param commandSequence The command sequence to add to the sequence.
   */
  public void add(
    ICommandSequence commandSequence);
    
  /**
   * Get the indices of all contained command objects.
   */
  public int[] getCommandIndices();

  /**
   * Get the command object for the given index.
   * @param index The index of the command object.
   */
  public ICommand getCommand(
    int index);

  /**
   * Get the minimum of the used command indices.
   * @return The minimum of the used command indices.
   */  
  public int getMinimumCommandIndex();
  
  /**
   * Get the maximum of the used command indices.
   * @return The maximum of the used command indices.
   */
  public int getMaximumCommandIndex();

  /**
   * Get an enumaeration over all commands.
   * @return The enumeration over the commands in a command sequence.
   */
  public CommandEnumeration getCommandEnumeration();
}
