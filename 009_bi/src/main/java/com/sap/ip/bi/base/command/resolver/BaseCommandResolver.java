package com.sap.ip.bi.base.command.resolver;

import com.sap.ip.bi.base.command.ICommandSequence;

/**
 * This class provides a default implementation for the ICommandResolver
 * interface.
 */
public abstract class BaseCommandResolver implements ICommandResolver {
	/**
	 * Package-private and null until set_CommandSequence is called. Subclasses reading
	 * get_CommandSequence before then get null.
	 */
	ICommandSequence sequence = null;

	/**
	 * Sets the command sequence of the Resolver
	 * 
	 * @see com.sap.ip.bi.base.command.resolver.ICommandResolver#set_CommandSequence(com.sap.ip.bi.base.command.ICommandSequence)
	 */
	public void set_CommandSequence(ICommandSequence commandSequence) {
		sequence = commandSequence;
	}

	/**
	 * @return The command sequence
	 */
	protected ICommandSequence get_CommandSequence() {
		return sequence;
	}

}
