package com.sap.ip.bi.base.command.resolver;

import com.sap.ip.bi.base.command.ICommandSequence;

/**
 * Base Interface for the communication between the command sequence and the
 * commands. Each command resolver are used to assign the right command to a
 * certain request. Implementation of this class should only extend the class
 * com.sap.ip.bi.base.command.resolver.BaseCommandResolver
 * 
 */
public interface ICommandResolver {
	/**
	 * Get the implementation class for this command resolver.
	 * 
	 * @return Class implementation class for this command resolver
	 */
	public Class getImplementationClass();

	/**
	 * Get the name of this command resolver.
	 * 
	 * @return String the name of this command resolver
	 */
	public String getName();

	/**
	 * Set the command sequence for this command resolver.
	 */
	public void setCommandSequence(ICommandSequence commandSequence);
}
