/*
 * Holds the two settings of a command interpreter service, its command and its command resolver
 * provider, as mutable fields with paired getters and setters. The constructor hands the base
 * class the COMMAND_INTERPRETER service type, whose declaration in turn names this class as its
 * description implementation.
 */
package com.sap.ip.bi.base.command.interpreter;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.command.ICommand;
import com.sap.ip.bi.base.command.resolver.ICommandResolverProvider;

/**
 * This class describes a CommandInterpreterService
 */
public class CommandInterpreterServiceDescription extends BaseServiceDescription<ICommandInterpreterService>
		implements ICommandInterpreterServiceDescription {

	/**
	 * Null until setCommand is called; neither setter checks for null.
	 */
	private ICommand m_command;

	private ICommandResolverProvider m_commandResolverProvider;

	/**
	 * Creates a new CommandInterpreterServiceDescription.
	 */
	public CommandInterpreterServiceDescription() {
		super(ICommandInterpreterService.SERVICE_TYPE);
	}

	@Override
	public ICommand getCommand() {
		return m_command;
	}

	@Override
	public void setCommand(ICommand command) {
		m_command = command;
	}

	@Override
	public ICommandResolverProvider getCommandResolverProvider() {
		return m_commandResolverProvider;
	}

	@Override
	public void setCommandResolverProvider(ICommandResolverProvider commandResolverProvider) {
		m_commandResolverProvider = commandResolverProvider;
	}

}
