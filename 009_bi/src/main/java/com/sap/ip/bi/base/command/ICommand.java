package com.sap.ip.bi.base.command;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.command.resolver.ICommandResolverProvider;

/**
 * To decouple the UI from the coding, the functionality of UI elements
 * can be triggered indirectly using abstract commands.
 * 
 * This interface defines the structure of the command parameter.
 * 
 */
public interface ICommand extends ICommandParameterList
{

	/**
	 * setMixedWithDefaults takes no argument, and the interface offers no way to clear the flag
	 * again.
	 */
	boolean isMixedWithDefaults();
	
	void setMixedWithDefaults();
    
    /**
     * Get if this command needs more processing for
     * interpretation.
     * @return True if processing should be done.
     */
    public boolean requiresInterpreter();
    
    /**
     * Get the name of the interpreting service.
     * @return The name of the interpreting service.
     */
    public String getInterpreterName();

    /**
     * Initialize the interpreter of this command. Note, only on interpreter object
     * is created for all commands. Therefore initialization of commands and destroy
     * of commands should be done in the same order.
     * @param application The application object owning this interpreter.
     * @param commandResolverProvider Provider for the command resolver. 
     */
    public void initializeInterpreter(IApplication application, ICommandResolverProvider commandResolverProvider);

    /**
     * Destroy the interpreter used for this command.
     * @see initializeInterpreter
     */
    public void destroyInterpreter();
    
    /**
     * Interprete the command.
     * @param parentCommandResult The parent command result. Null if this is the first command interpretated.
     * @return The command set the interpreter found.
     */
    public ICommandResult interprete(ICommandResult parentCommandResult);
    

	/**
	 * This is separate from requiresInterpreter, which tells whether interpretation is needed at
	 * all.
	 */
	public boolean hasInterpreter();
}
