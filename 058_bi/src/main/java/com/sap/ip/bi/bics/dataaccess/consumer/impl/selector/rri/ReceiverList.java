package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri;

import com.sap.ip.bi.base.application.rri.IReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of IReceivers, each provider receiver wrapped in a Receiver.
 */
public class ReceiverList extends ArrayList<IReceiver> {

	private static final long serialVersionUID = -3481504329022674023L;

	public ReceiverList(List<IReceiver> providerReceivers) {

		// Capacity is preset to the input size. Order is kept, one wrapper per entry, and a null
		// entry becomes a Receiver without a provider.
		super(providerReceivers.size());
		for (IReceiver r : providerReceivers) {
			this.add(new Receiver(r));
		}
	}
}
