/*
 * Turns a backend access-mode code into a readable name while keeping the original code as the
 * alternative name.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;

public class ProviderMemberAccessMode implements IProviderMemberAccessMode {
	private final String text;
	private String name;
	private String alternativeName;
	
	public ProviderMemberAccessMode(String name, String text)
	{
		// Recognised codes are replaced by a fixed name and kept as the alternative name; for
		// example "M" becomes MASTER_DATA with alternative name "M". Any other code is kept as the
		// name and leaves the alternative name null, so hasAlternativeName returns false. A null
		// name throws here.
		if ( name.equals("Q")) {
			this.name = "BOOKED_VALUES";
			this.alternativeName = name;
		} else if ( name.equals("M"))
		{
			this.name = "MASTER_DATA";
			this.alternativeName = name;
		} else if ( name.equals("A"))
		{
			this.name = "ATTRIBUTE_VALUES";
			this.alternativeName = name;
		} else if ( name.equals("D"))
		{
			this.name = "DIMENSION_TABLE";
			this.alternativeName = name;
		} else if ( name.equals("")) 
		{
			this.name = "DEFAULT";
			this.alternativeName = name;
		} else this.name = name;
			
		this.text = text;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public boolean hasAlternativeName() {
		return this.alternativeName != null;
	}

	@Override
	public String getAlternativeName() {
		return this.alternativeName;
	}

}
