package com.sap.ip.buildTools.misc.doc;

public interface Message {

	/**
	 * Type and text are separate, so callers can filter by type.
	 */
	public String getType();
	
	public String getText();
	
	/** Prints the object's content. */
	public String toString();
	
}
