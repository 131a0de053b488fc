/*
 * Holds a single-member selection on a characteristic. The characteristic is fixed at
 * construction, and the member is stored and read later through set and get. Methods log entry and
 * exit through the trace location inside try/finally, except the two descendants-level accessors,
 * which do not trace. Shifts are not supported: getShift reports 0 and setShift throws.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;

public class BIProviderSingleMember implements IProviderSingleMember {
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService
			.getLocation(BIProviderSingleMember.class);

	IProviderCharacteristic providerCharacteristic = null;

	/**
	 * Null until set is called, so get on a fresh instance returns null.
	 */
	IProviderInfoObjectMember providerPresentationMember = null;

	/**
	 * Defaults to 0 until setDescendantLevel is called, and is stored and returned without any
	 * range check.
	 */
	int descendantsLevel;

	
	public BIProviderSingleMember(IProviderCharacteristic providerCharacteristic_) {
		try {
			traceLocation
					.entering(
							"BIProviderSingleMember(IProviderCharacteristic providerCharacteristic_)",
							new Object[] { providerCharacteristic_ });
			providerCharacteristic = providerCharacteristic_;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public IProviderInfoObjectMember get() {
		try {
			traceLocation.entering("get()");
			return providerPresentationMember;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public void set(IProviderInfoObjectMember member) {
		try {
			traceLocation.entering("set(IProviderInfoObjectMember member)",
					new Object[] { member });
			providerPresentationMember = member;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public IProviderInfoObject getInfoObject() {
		try {
			traceLocation.entering("getInfoObject()");
			return providerCharacteristic;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public Selection.ComponentType getType() {
		try {
			traceLocation.entering("getType()");
			// Constant SINGLE_MEMBER, whatever member has been set.
			return Selection.ComponentType.SINGLE_MEMBER;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public int getShift() {
		try {
			traceLocation.entering("getShift()");
			return 0;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public void setShift(int shift) {
		try {
			traceLocation.entering("setShift(int shift)",
					new Object[] { new Integer(shift) });
			// Every shift value is rejected, 0 included; the finally block still logs the exit
			// before the exception propagates.
			throw new UnsupportedOperationException();
		} finally {
			traceLocation.exiting();
		}
	}

	
	public int getDescendantsLevel() {
		return descendantsLevel;
	}

	
	public void setDescendantLevel(int level) {
		descendantsLevel = level;
	}

}
