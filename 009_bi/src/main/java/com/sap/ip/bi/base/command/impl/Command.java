/*
 * Wraps a parameter list naming its type in COMMAND_TYPE and, optionally, an interpreter in
 * COMMAND_INTERPRETER. initializeInterpreter creates that interpreter service through the
 * application's service manager, interprete delegates to it, and destroyInterpreter releases it
 * through the same application, which is kept only for that release.
 */
package com.sap.ip.bi.base.command.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.command.ICommand;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.interpreter.CommandInterpreterServiceDescription;
import com.sap.ip.bi.base.command.interpreter.ICommandInterpreterService;
import com.sap.ip.bi.base.command.resolver.ICommandResolverProvider;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.impl.ParameterList;

/**
 * A command is a parameter list whose COMMAND_TYPE parameter names the
 * command. If it holds a COMMAND_INTERPRETER parameter, the command is
 * interpreted by the command interpreter service of that name.
 */
public class Command extends ParameterList implements ICommand
{
  /**
   * Starts false and is only ever set to true; nothing here clears it.
   */
  private boolean m_mixedWithDefaults;

  private IApplication m_application;

  private ICommandInterpreterService m_interpreter;

  /**
   * Create an empty command of the given type.
   * @param commandType The type of the command.
   */
  public Command(
    String commandType)
  {
    super();
    set(COMMAND_TYPE, commandType);
  }

  /**
   * Create a command holding the parameters of the given list.
   * @param parameterList The parameters of the command.
   */
  public Command(
    IParameterList parameterList)
  {
    super(parameterList);
  }

  public String getCommandType()
  {
    return getValueWithDefault(COMMAND_TYPE, null);
  }

  public boolean isMixedWithDefaults()
  {
    return m_mixedWithDefaults;
  }

  public void setMixedWithDefaults()
  {
    m_mixedWithDefaults = true;
  }

  public boolean requiresInterpreter()
  {
    return exists(COMMAND_INTERPRETER);
  }

  public String getInterpreterName()
  {
    return getValueWithDefault(COMMAND_INTERPRETER, null);
  }

  public void initializeInterpreter(
    IApplication application,
    ICommandResolverProvider commandResolverProvider)
  {
    // Without COMMAND_INTERPRETER nothing is created, so hasInterpreter stays false.
    if (!requiresInterpreter())
      return;
    CommandInterpreterServiceDescription description = new CommandInterpreterServiceDescription();
    description.setup(application.getSessionAnchor());
    description.setSubType(getInterpreterName());
    description.setCommand(this);
    description.setCommandResolverProvider(commandResolverProvider);
    m_application = application;
    // The command is passed as second argument here and again to releaseService; a second call
    // without destroyInterpreter in between overwrites the reference to the first service.
    m_interpreter = description.createService(application.getServiceManager(), this);
  }

  public void destroyInterpreter()
  {
    // With no interpreter held this does nothing, so it may be called more than once.
    if (m_interpreter != null)
    {
      m_application.getServiceManager().releaseService(m_interpreter, this);
      m_interpreter = null;
      m_application = null;
    }
  }

  public ICommandResult interprete(
    ICommandResult parentCommandResult)
  {
    // Needs an interpreter from initializeInterpreter; otherwise m_interpreter is null and this
    // throws NullPointerException.
    return m_interpreter.interprete(parentCommandResult);
  }

  public boolean hasInterpreter()
  {
    return m_interpreter != null;
  }
}
