package com.sap.ip.bi.base.command.resolver;

import com.sap.ip.bi.base.command.ICommandSequence;

/**
 * The command resolver defines a way to retrieve variables from different data
 * sources. The command resolver interface has to be implemented.
 */
public interface ICommandResolver {
	/**
	 * Returns the variable name of the resolver.
	 * 
	 * @return the name
	 */
	public String get_VariableName();

	/**
	 * Sets the command sequence, the resolver belongs to.
	 * 
	 * @param commandSequence
	 *            The command sequence the resolver belongs to.
	 */
	public void set_CommandSequence(ICommandSequence commandSequence);

}
