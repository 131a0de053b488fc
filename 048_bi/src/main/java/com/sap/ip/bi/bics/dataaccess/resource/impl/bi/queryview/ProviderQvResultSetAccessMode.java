/*
 * Wraps a result set access mode, turning four known codes into readable names and keeping the
 * code itself as the alternative name.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessMode;

/**
 * Implementation of {@link IProviderQvResultSetAccessMode}
 */
public class ProviderQvResultSetAccessMode implements IProviderQvResultSetAccessMode {
	private String name;
	private String alternativeName;
	private final String text;
	
	/**
	 * Any other name is kept unchanged with no alternative name, so hasAlternativeName is false;
	 * e.g. "2" gives name MASTER_DATA and alternative name "2". A null name throws
	 * NullPointerException.
	 */
	public ProviderQvResultSetAccessMode(String name, String text) {
		if(name.equals("0")) {
			this.name = "BOOKED_VALUES";
			this.alternativeName = name;
		}
		else if (name.equals("2")) {
			this.name = "MASTER_DATA";
			this.alternativeName = name;
		}
		else if(name.equals("1")) {
			this.name = "CHARACTERISTIC_RELATIONSHIPS";
			this.alternativeName = name;
		}
		else if(name.equals("")) {
			this.name = "DEFAULT";
			this.alternativeName = name;
		}
		else {
			this.name = name;
		}
		
		this.text = text;
	}

	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public String getText() {
		return text;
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
