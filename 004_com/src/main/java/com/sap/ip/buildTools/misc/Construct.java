/*
 * A named constant whose sole instance, PRELIMINARY, prints as "Construct_preliminary".
 */
package com.sap.ip.buildTools.misc;

public final class Construct
{
	static final Construct PRELIMINARY = new Construct ("preliminary");

	private String name;

	private Construct (String name)
	{
		this.name = "Construct_" + name;
	}

	public String toString()
	{
		return this.name;
	}
}
