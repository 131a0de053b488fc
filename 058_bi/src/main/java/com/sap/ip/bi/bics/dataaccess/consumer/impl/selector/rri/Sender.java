/*
 * Wraps a provider-side sender for consumer code by forwarding each query, and wraps the receivers
 * it returns in Receiver objects through ReceiverList. If the object is not a sender, the wrapper
 * reports no receivers, false, null, or differing sub-component receivers.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri;

import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;

import java.util.Collections;
import java.util.List;

public class Sender implements ISender {

	private ISender providerSender;

	public Sender(Object providerSender) {

		if (providerSender instanceof ISender) {
			this.providerSender = (ISender) providerSender;
		}
	}

	@Override
	public boolean isRRISender() {
		return providerSender != null && providerSender.isRRISender();
	}

	@Override
	public List<IReceiver> getRRIReceivers() {

		if (providerSender == null) {
			return Collections.emptyList();
		}

		List<IReceiver> providerReceivers = providerSender.getRRIReceivers();

		// A null list and an empty provider list both become the immutable empty list; otherwise
		// each provider receiver is wrapped in a Receiver.
		if (providerReceivers == null || providerReceivers.size() == 0) {
			return Collections.emptyList();
		} else {
			return new ReceiverList(providerReceivers);
		}

	}

	@Override
	public boolean isGenericRRISender() {
		if (providerSender == null) {
			return false;
		}
		return providerSender.isGenericRRISender();
	}

	@Override
	public IResult processGenericRRI() {
		if (providerSender == null) {
			return null;
		}
		return providerSender.processGenericRRI();
	}

	@Override
	public boolean subComponentsHaveDifferentRRIReceivers() {

		// With no provider sender the answer is true, the same default RRIWrapperHelper uses.
		if (providerSender == null) {
			return true;
		}

		return providerSender.subComponentsHaveDifferentRRIReceivers();
	}
}
