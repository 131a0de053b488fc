/*
 * Wraps a provider-side receiver so consumer code can use it through IReceiver, translating
 * senders on the way in. Senders passed to isApplicable and processRRI are replaced by their
 * underlying provider sender when they expose one. An object that is not a receiver leaves the
 * wrapper answering false or null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri;

import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;

public class Receiver implements IReceiver {

	private IReceiver providerReceiver;

	public Receiver(Object providerReceiver) {

		// Objects that are not receivers are ignored without error, leaving providerReceiver null.
		if (providerReceiver instanceof IReceiver) {
			this.providerReceiver = (IReceiver) providerReceiver;
		}
	}

	// unwraps the provider sender if the given sender gives access to one
	private ISender getSender(ISender sender) {
		if (sender instanceof IObjectProviderAccess) {
			Object providerSender = ((IObjectProviderAccess) sender).getProviderObject();
			if (providerSender instanceof ISender) {
				return (ISender) providerSender;
			}
		}
		return sender;
	}

	@Override
	public boolean isApplicable(ISender sender) {

		if (providerReceiver == null) {
			return false;
		}

		return providerReceiver.isApplicable(getSender(sender));

	}

	@Override
	public IResult processRRI(ISender sender) {

		// The provider receiver gets the unwrapped sender, the same translation that isApplicable
		// applies.
		return providerReceiver.processRRI(getSender(sender));
	}

	@Override
	public String getName() {

		if (providerReceiver == null) {
			return null;
		}
		return providerReceiver.getName();
	}

	@Override
	public boolean hasAlternativeName() {

		if (providerReceiver == null) {
			return false;
		}

		return providerReceiver.hasAlternativeName();
	}

	@Override
	public String getAlternativeName() {

		if (providerReceiver == null) {
			return null;
		}

		return providerReceiver.getAlternativeName();
	}

	@Override
	public String getText() {
		if (providerReceiver == null) {
			return null;
		}

		return providerReceiver.getText();
	}
}
