package com.sap.ip.bi.base.command.resolver;

import com.sap.ip.bi.base.command.interpreter.ICommandInterpreterService;

/**
 * The command resolver owner defines the interface for the access to command
 * resolvers.
 */
public interface ICommandResolverOwner {
	/**
	 * Returns boolean which indicates whether resolver owner supports command
	 * interpreter
	 * 
	 * @param commandInterpreterService
	 *            The command interpreter service
	 * @return true if supported, else false.
	 */
	public boolean supportsCommandInterpreter(ICommandInterpreterService commandInterpreterService);

	/**
	 * Returns the command resolver for a particular command interpreter on
	 * which the owner is associated.
	 * 
	 * @param commandInterpreterService
	 *            The command interpreter service.
	 * @return the command resolver.
	 */
	public ICommandResolver getCommandResolver(ICommandInterpreterService commandInterpreterService);
}
