/*
 * Holds one range selection on a characteristic: a low and a high member, plus a sign and an
 * operator, all settable after construction. Every method runs its body inside try/finally, so the
 * trace location logs entry (with arguments where there are any) and logs exit even when the body
 * returns or throws. The characteristic is fixed at construction, and getInfoObject reports it.
 * Shifts of either bound are not stored, so both shift getters report 0 and both shift setters
 * throw.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;

public class BIProviderRange implements IProviderRange {
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService
			.getLocation(BIProviderRange.class);

	/**
	 * Final and set only in the constructor; getInfoObject hands it out widened to
	 * IProviderInfoObject.
	 */
	private final IProviderCharacteristic characteristic;

	private IProviderInfoObjectMember lowMember;

	private IProviderInfoObjectMember highMember;

	private Selection.RangeOperator operator;

	private Selection.RangeSign sign;

	
	/**
	 * A fresh range has both bounds null, sign INCLUDING and operator EQUAL, so it is an including
	 * equality test until callers set members and change the operator.
	 */
	public BIProviderRange(IProviderCharacteristic characteristic) {
		try {
			traceLocation.entering(
					"BIProviderRange(IProviderCharacteristic characteristic)",
					new Object[] { characteristic });
			this.characteristic = characteristic;
			this.lowMember = null;
			this.highMember = null;
			this.sign = Selection.RangeSign.INCLUDING;
			this.operator = Selection.RangeOperator.EQUAL;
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
			traceLocation.entering(
					"setLow(IProviderInfoObjectMember member)",
					new Object[] { member });
			// Stored as given; passing null leaves the bound unset, as in a fresh range.
			this.lowMember = member;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public void setHigh(IProviderInfoObjectMember member) {
		try {
			traceLocation.entering(
					"setHigh(IProviderInfoObjectMember member)",
					new Object[] { member });
			this.highMember = member;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public Selection.RangeSign getSign() {
		try {
			traceLocation.entering("getSign()");
			return this.sign;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public void setSign(Selection.RangeSign sign) {
		try {
			traceLocation.entering("setSign(RangeSign sign)",
					new Object[] { sign });
			this.sign = sign;
		} finally {
			traceLocation.exiting();
		}

	}

	
	public Selection.RangeOperator getOperator() {
		try {
			traceLocation.entering("getOperator()");
			return this.operator;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public void setOperator(Selection.RangeOperator operator) {
		try {
			traceLocation.entering("setOperator(RangeOperator operator)",
					new Object[] { operator });
			this.operator = operator;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public IProviderInfoObject getInfoObject() {
		try {
			traceLocation.entering("getInfoObject()");
			return this.characteristic;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public Selection.ComponentType getType() {
		try {
			traceLocation.entering("getType()");
			// Constant RANGE, whatever operator or bounds are set.
			return Selection.ComponentType.RANGE;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public int getLowShift() {
		try {
			traceLocation.entering("getLowShift()");
			// No shift is kept, so the low bound is always reported unshifted.
			return 0;
		} finally {
			traceLocation.exiting();
		}
	}

	
	public void setLowShift(int shift) {
		try {
			traceLocation.entering("setLowShift(int shift)",
					new Object[] { new Integer(shift) });
			// Every shift value is rejected, 0 included; the finally block still logs the exit
			// before the exception propagates.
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
			traceLocation.entering("setHighShift(int shift)",
					new Object[] { new Integer(shift) });
			// Rejects every value, like setLowShift, and logs the exit on the way out.
			throw new UnsupportedOperationException();
		} finally {
			traceLocation.exiting();
		}

	}

}
