package com.sap.ip.bi.base.command;

/**
 * ICommandProcessor processes commands; this interface creates commands and command sequences.
 * Both take their name from ICommandProcessorIdentifier.
 */
public interface ICommunicationProcessor
    extends ICommandProcessorIdentifier
{

	/**
	 * Create a command object of the given type.
	 * @param commandType The type of the command to create.
	 * @return The created command.
	 */ 
	public ICommand getCommand( String commandType );

	/**
	 * Creates a command object for the given dialog.
     * @param dialogName The name of the dialog.
	 * @return The created command.
	 */
	public ICommand getCommandForDialog( String dialogName );

	/**
	 * Create an empty command sequence for the current communication protocol.
     * @return The created command sequence object.
	 */
	public ICommandSequence createCommandSequence();
	
}
