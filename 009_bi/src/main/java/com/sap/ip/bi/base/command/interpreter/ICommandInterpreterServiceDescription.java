package com.sap.ip.bi.base.command.interpreter;

import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.command.ICommand;
import com.sap.ip.bi.base.command.resolver.ICommandResolverProvider;

/**
 * This is the description for a CommandInterpreterService.
 */
public interface ICommandInterpreterServiceDescription extends IServiceDescription<ICommandInterpreterService> {
	/**
	 * @return the command.
	 */
	public ICommand getCommand();

	/**
	 * @param command
	 *            The command to set.
	 */
	public void setCommand(ICommand command);

	/**
	 * @return the command resolver provider.
	 */
	public ICommandResolverProvider getCommandResolverProvider();

	/**
	 * @param commandResolverProvider
	 *            The command resolver provider to set.
	 */
	public void setCommandResolverProvider(ICommandResolverProvider commandResolverProvider);
}
