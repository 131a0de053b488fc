/*
 * An unchecked exception whose only constructor always sets one fixed message about a method not
 * implemented in the dummy.
 */
package com.sap.ip.bi.base.testing;

public class DummyNotImplementedException  extends RuntimeException {

	private static final long serialVersionUID = -2931987355349487409L;

	
	public DummyNotImplementedException() 
	{
		super("This method is not implemented in the dummy");
	}
	
}
