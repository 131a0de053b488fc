/*
 * Keeps commands under integer indices in two places, a sorted TreeMap for lookup and
 * ICommandSequence.COMMAND parameters of the inherited list; set writes both, and the accessors
 * and enumeration follow ascending index order.
 */
package com.sap.ip.bi.base.command.impl;

import com.sap.ip.bi.base.command.ICommand;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.base.parameter.impl.Parameter;
import com.sap.ip.bi.base.parameter.impl.ParameterList;

import java.util.TreeMap;

/**
 * A sequence of commands. Each command stands as parameter BI_COMMAND at its index, with the
 * command as the child list of that parameter.
 */
public class CommandSequence extends ParameterList implements ICommandSequence
{
  private final TreeMap<Integer, ICommand> commands = new TreeMap<Integer, ICommand>();

  /**
   * Creates a sequence holding the given command at index 1.
   */
  public static ICommandSequence create(
    ICommand command)
  {
    CommandSequence sequence = new CommandSequence();
    sequence.add(command);
    return sequence;
  }

  public void set(
    ICommand command,
    int index)
  {
    commands.put(Integer.valueOf(index), command);
    // The cast selects the constructor taking a String value; the parameter carries no value, only
    // the command as its child list.
    Parameter parameter = new Parameter(ICommandSequence.COMMAND, (String) null);
    parameter.setChildList(command);
    set(parameter, index);
  }

  /**
   * Appends after the highest index, not at count plus one: with commands at 1 and 4 the new one
   * goes to 5, and an empty sequence starts at 1.
   */
  public void add(
    ICommand command)
  {
    set(command, commands.isEmpty() ? 1 : getMaximumCommandIndex() + 1);
  }

  public void add(
    ICommandSequence commandSequence)
  {
    // Indices are copied first, so adding a sequence to itself ends; added commands are
    // renumbered, e.g. 2 and 7 land at 6 and 7 after a maximum of 5.
    int[] indices = commandSequence.getCommandIndices();
    for (int i = 0; i < indices.length; i++)
    {
      add(commandSequence.getCommand(indices[i]));
    }
  }

  public int[] getCommandIndices()
  {
    int[] indices = new int[commands.size()];
    int i = 0;
    for (Integer index : commands.keySet())
    {
      indices[i++] = index.intValue();
    }
    return indices;
  }

  public ICommand getCommand(
    int index)
  {
    return commands.get(Integer.valueOf(index));
  }

  public int getMinimumCommandIndex()
  {
    return commands.isEmpty() ? 0 : commands.firstKey().intValue();
  }

  public int getMaximumCommandIndex()
  {
    return commands.isEmpty() ? 0 : commands.lastKey().intValue();
  }

  public CommandEnumeration getCommandEnumeration()
  {
    return new CommandEnumeration(commands.values());
  }
}
