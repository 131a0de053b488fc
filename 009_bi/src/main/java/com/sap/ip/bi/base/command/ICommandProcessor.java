package com.sap.ip.bi.base.command;

/**
 * A command processor is the provider for the interpreter service. 
 * A application using this service can
 * process commands and access a reference to the actual
 * interpreter of the command.
 * 
 */
public interface ICommandProcessor
    extends ICommandProcessorIdentifier
{

	/**
	 * Process the given input command.
	 * @param command The input command.
	 * @return The command the interpreter responded with.
	 */ 
	public ICommandResult processCommand( ICommandParameterList command );
}
