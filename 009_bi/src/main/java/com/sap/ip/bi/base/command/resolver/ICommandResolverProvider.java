package com.sap.ip.bi.base.command.resolver;

import com.sap.ip.bi.base.command.interpreter.ICommandInterpreterService;

/**
 * The command resolver provider defines the interface for the access to command
 * resolvers. Concrete implementations may take different strategies to give
 * access to the resolvers.
 */
public interface ICommandResolverProvider {

	/**
	 * A method for accessing the names of the command resolvers for a
	 * particular command interpreter.
	 * 
	 * @param commandInterpreter
	 *            command interpreter
	 * 
	 * @return the names of the command resolver.
	 */
	public String[] getCommandResolverNames(ICommandInterpreterService commandInterpreter);

	/**
	 * Access method for the command resolvers. Access to a command resolver is
	 * related to a particular command interpreter.
	 * 
	 * @param commandInterpreter
	 *            command interpreter
	 * 
	 * @return the command resolvers
	 */
	public CommandResolverEnumeration geCommandResolvers(ICommandInterpreterService commandInterpreter);

}
