package com.sap.ip.bi.base.command.interpreter;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.resolver.ICommandResolverProvider;

/**
 * This interface describes a service that is able to interpret a command.
 * Concrete implementations may take different strategies to interpret a
 * command. They may also accept and reject commands.
 */
public interface ICommandInterpreterService extends IService {
	/**
	 * Registered under the key "COMMAND_INTERPRETER", pairing the service interface with its
	 * description interface and CommandInterpreterServiceDescription as the concrete description
	 * class. That class's constructor refers back to this constant.
	 */
	public static final ServiceType<ICommandInterpreterServiceDescription, ICommandInterpreterService> SERVICE_TYPE = ServiceType
			.create("COMMAND_INTERPRETER", ICommandInterpreterService.class,
					ICommandInterpreterServiceDescription.class, CommandInterpreterServiceDescription.class);

	/**
	 * To get the command resolver provider for this command interpreter.
	 * 
	 * @return returns the command resolver provider for this command interpreter
	 *         type.
	 */
	public ICommandResolverProvider getCommandResolverProvider();

	/**
	 * To interprete a command.
	 * 
	 * @param parameter
	 *            input parameter for the command
	 * @return returns the corresponding command result
	 */
	public ICommandResult interprete(ICommandResult parameter);

	/**
	 * To get the name of the command interpreter.
	 * 
	 * @return returns the name of the command interpreter.
	 */
	String getCommandInterpreterName();
}
