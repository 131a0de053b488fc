/*
 * Presents any object as both a report-to-report sender and receiver. The constructor wraps it in
 * a Sender, a Receiver or both, depending on which interfaces it implements, and each method
 * forwards to the matching wrapper. When the object lacks a role, that role's methods answer with
 * fixed defaults: false, null, an empty list, true for differing sub-component receivers, or the
 * shared NO_PROCESSING result. Callers therefore need no type check first.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri;

import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.application.rri.ResultType;

import java.util.Collections;
import java.util.List;

/**
 * Helper class to convert objects to the right kind (ISender etc ), which allows access to their top level
 * interface implementation even when they are in fact of a different kind.
 */
public class RRIWrapperHelper implements ISender, IReceiver {

	private ISender sender;
	private IReceiver receiver;

	/**
	 * Shared result returned when the wrapped object cannot process a request because it lacks the
	 * needed role.
	 */
	private static IResult NO_PROCESSING = new IResult() {

		@Override
		public ResultType getType() {
			return ResultType.NO_PROCESSING;
		}

	};

	/**
	 * Constructor. Checks if the instance can be treated as an ISender/IReceiver and wraps it.
	 *
	 * @param providerObject
	 */
	public RRIWrapperHelper(Object providerObject) {

		// Both checks run independently, so an object implementing both interfaces gets both
		// wrappers, and one implementing neither leaves both fields null.
		if (providerObject instanceof ISender) {
			sender = new Sender(providerObject);
		}
		if (providerObject instanceof IReceiver) {
			receiver = new Receiver(providerObject);
		}

	}

	@Override
	public boolean isRRISender() {
		return sender != null && sender.isRRISender();
	}

	@Override
	public List<IReceiver> getRRIReceivers() {

		if (sender == null) {
			return Collections.emptyList();
		}

		return sender.getRRIReceivers();
	}

	@Override
	public boolean subComponentsHaveDifferentRRIReceivers() {

		if (sender == null) {
			// Without a sender, sub-components are treated as possibly having different receivers.
			return true;
		}

		return sender.subComponentsHaveDifferentRRIReceivers();
	}

	@Override
	public boolean isApplicable(ISender sender) {

		// The parameter named sender shadows the field, so it is the caller's sender that is
		// handed to the receiver.
		if (receiver == null) {
			return false;
		}

		return receiver.isApplicable(sender);
	}

	@Override
	public IResult processRRI(ISender sender) {

		if (receiver == null) {
			return NO_PROCESSING;
		}

		return receiver.processRRI(sender);
	}

	@Override
	public String getName() {

		if (receiver == null) {
			return null;
		}

		return receiver.getName();
	}

	@Override
	public boolean hasAlternativeName() {

		if (receiver == null) {
			return false;
		}

		return receiver.hasAlternativeName();
	}

	@Override
	public String getAlternativeName() {

		if (receiver == null) {
			return null;
		}

		return receiver.getAlternativeName();
	}

	@Override
	public String getText() {
		if (receiver == null) {
			return null;
		}

		return receiver.getText();
	}

	@Override
	public boolean isGenericRRISender() {
		if (sender == null) {
			return false;
		}
		return sender.isGenericRRISender();
	}

	@Override
	public IResult processGenericRRI() {
		// Unlike Sender, which answers null when it has no provider sender, the helper returns
		// NO_PROCESSING when the object is not a sender.
		if (sender == null) {
			return NO_PROCESSING;
		}
		return sender.processGenericRRI();
	}

}
