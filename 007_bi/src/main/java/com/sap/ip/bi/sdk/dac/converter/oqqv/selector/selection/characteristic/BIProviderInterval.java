package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionNotSupported;

/**
 * Internal implementation of the IProviderInterval
 */
public class BIProviderInterval implements IProviderInterval {

	private final static BIProviderLoggingService traceLocation = BIProviderLoggingService
			.getLocation(BIProviderInterval.class);

	/**
	 * Reference to the component whose interval this is.
	 */
	private final IProviderCharacteristic characteristic;

	/**
	 * Low member of the interval.
	 */
	private IProviderInfoObjectMember lowMember;

	/**
	 * High member of the interval.
	 */
	private IProviderInfoObjectMember highMember;

	/**
	 * Creates a new BIProviderInterval
	 *
	 * @param characteristic
	 *            the Characteristic that this interval used
	 */
	public BIProviderInterval(IProviderCharacteristic characteristic) {
		try {
			traceLocation.entering("BIProviderInterval(IProviderCharacteristic characteristic)",
					new Object[] { characteristic });
			this.characteristic = characteristic;
			// Both ends start unset. Null passes checkObjectType and skips the level comparison,
			// so either end may stay null.
			this.lowMember = null;
			this.highMember = null;
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderInfoObjectMember getLow() {
		try {
			traceLocation.entering("getLow()");
			return this.lowMember;
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderInfoObjectMember getHigh() {
		try {
			traceLocation.entering("getHigh()");
			return this.highMember;
		} finally {
			traceLocation.exiting();
		}
	}

	public void setLow(IProviderInfoObjectMember member) {
		try {
			traceLocation.entering("setLow(IProviderInfoObjectMember member)", new Object[] { member });
			// The new low is checked against the current high before it is stored. If the check
			// throws, the previous low stays in place.
			checkIntervalCompatibility(member, getHigh());
			this.lowMember = member;
		} finally {
			traceLocation.exiting();
		}
	}

	public void setHigh(IProviderInfoObjectMember member) {
		try {
			traceLocation.entering("setHigh(IProviderInfoObjectMember member)", new Object[] { member });
			// This mirrors setLow: the current low is checked against the incoming high before the
			// high is stored.
			checkIntervalCompatibility(getLow(), member);
			this.highMember = member;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Checks if the two given parameters constitute a valid interval.
	 *
	 * @param low
	 *            Low end of the interval that is to be created
	 * @param high
	 *            High end of the interval that is to be created
	 */
	private void checkIntervalCompatibility(IProviderInfoObjectMember low,
			IProviderInfoObjectMember high) throws BIRuntimeExceptionBadArguments {
		// The type checks run before the level check, so an unsupported member type fails with
		// NotSupported rather than BadArguments.
		checkObjectType(high);
		checkObjectType(low);

		// Levels are compared only when both ends are hierarchy nodes. A node paired with a plain
		// member, or with a missing end, gets no level check.
		if (high != null && low != null && low instanceof IProviderNode
				&& high instanceof IProviderNode) {
			IProviderLevel highLevel = ((IProviderNode) high).getLevel();
			IProviderLevel lowLevel = ((IProviderNode) low).getLevel();
			// Both nodes must lie on the same hierarchy level. For example, a node on level 2
			// paired with a node on level 3 is rejected.
			if (!highLevel.equals(lowLevel)) {
				throw new BIRuntimeExceptionBadArguments();
			}
		}
	}

	/**
	 * Checks if the argument is of a supported type.
	 *
	 * The only supported types for an interval are characteristic members and
	 * attribute members
	 *
	 * @param obj
	 *            Object to be checked
	 * @throws BIRuntimeExceptionNotSupported
	 *             if the object is not member or attribute member
	 */
	private void checkObjectType(IProviderInfoObjectMember obj) {
		// Null is accepted, so either end can be left unset or cleared.
		if (!(obj == null || obj instanceof IProviderCharacteristicMember || obj instanceof IProviderAttributeMember)) {
			throw new BIRuntimeExceptionNotSupported();
		}
	}

	public IProviderInfoObject getInfoObject() {
		try {
			traceLocation.entering("getInfoObject()");
			return characteristic;
		} finally {
			traceLocation.exiting();
		}
	}

	public Selection.ComponentType getType() {
		try {
			traceLocation.entering("getType()");
			return Selection.ComponentType.INTERVAL;
		} finally {
			traceLocation.exiting();
		}
	}

	public int getLowShift() {
		try {
			traceLocation.entering("getLowShift()");
			// Shifts are not supported here: both getters always report 0 and both setters always
			// throw.
			return 0;
		} finally {
			traceLocation.exiting();
		}
	}

	public void setLowShift(int shift) {
		try {
			traceLocation.entering("setLowShift(int shift)", new Object[] { new Integer(shift) });
			// The throw sits inside the try block, so exiting() still runs before the exception
			// leaves the method.
			throw new UnsupportedOperationException();
		} finally {
			traceLocation.exiting();
		}
	}

	public int getHighShift() {
		try {
			traceLocation.entering("getHighShift()");
			return 0;
		} finally {
			traceLocation.exiting();
		}
	}

	public void setHighShift(int shift) {
		try {
			traceLocation.entering("setHighShift(int shift)", new Object[] { new Integer(shift) });
			throw new UnsupportedOperationException();
		} finally {
			traceLocation.exiting();
		}
	}
}
