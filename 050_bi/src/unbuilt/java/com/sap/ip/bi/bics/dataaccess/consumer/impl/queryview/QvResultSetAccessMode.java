/*
 * Consumer-side wrapper of a provider result set access mode: each accessor forwards to the
 * wrapped provider object, and getProviderObject returns that object itself.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvResultSetAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessMode;

public class QvResultSetAccessMode implements IQvResultSetAccessMode, IObjectProviderAccess {

	private final IProviderQvResultSetAccessMode providerObject;
	
	/**
	 * Package-private, so only code in this package creates these wrappers.
	 */
	QvResultSetAccessMode(IProviderQvResultSetAccessMode providerAccessMode){
		providerObject = providerAccessMode;
	}

	@Override
	public String getName() {
		return providerObject.getName();
	}

	@Override
	public String getText() {
		return providerObject.getText();
	}

	/**
	 * Shows the name, as returned by the provider.
	 */
	@Override
	public String toString() {
		return getName();
	}

	@Override
	public Object getProviderObject() {
		return providerObject;
	}

	@Override
	public boolean hasAlternativeName() {
		return providerObject.hasAlternativeName();
	}

	@Override
	public String getAlternativeName() {
		return providerObject.getAlternativeName();
	}

}
