/*
 * Wraps a provider unit element and passes name, power and text straight through to it; equality
 * and hash code also come from the wrapped element, so two wrappers around equal provider elements
 * compare equal in array comparisons.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsUnitElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;

public class RsUnitElement implements IRsUnitElement {

	public IProviderRsUnitElement providerElement;

	public RsUnitElement(IProviderRsUnitElement unitExt) {
		providerElement = unitExt;
	}

	@Override
	public String getName() {
		return providerElement.getName();
	}

	@Override
	public int getPower() {
		return providerElement.getPower();
	}

	@Override
	public String getText() {
		return providerElement.getText();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof RsUnitElement)) {
			return false;
		}
		// Both sides need a non-null provider element here, or this throws NullPointerException.
		return ((RsUnitElement) obj).providerElement.equals(providerElement);
	}

	@Override
	public int hashCode() {
		return providerElement.hashCode();
	}
}
