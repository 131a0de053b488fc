package com.sap.ip.bi.base.command.resolver;

import com.sap.ip.bi.base.command.ICommandSequence;

/**
*  Abstract base comman resolver class. 
*/ 
public abstract class BaseCommandResolver implements ICommandResolver {
	/**
	 * Package-private and null until setCommandSequence is called; getCommandSequence returns null
	 * before that.
	 */
	ICommandSequence sequence = null;

	/**
	 * Set the command sequence.
	 */
	public void setCommandSequence(ICommandSequence commandSequence) {
		sequence = commandSequence;
	}

	/**
	 * Get the command sequence.
	 */
	protected ICommandSequence getCommandSequence() {
		return this.sequence;
	} 
}
