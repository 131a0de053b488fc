/*
 * Holds the number formatting settings (decimals, scaling factor and sign reversal) as plain
 * mutable values. Visitors are sent to the overload for this class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSettings;

public class SzNumberFormat extends QueryModelObject implements ISzSettings {

	@NoContent
	public final static SzNumberFormat DEFAULT = new SzNumberFormat();

	/**
	 * Decimals and ScalingFactor both start at -1, and their getters return that value until a
	 * setter runs. Values passed to the setters are stored without a range check.
	 */
	private int Decimals = -1;

	private int ScalingFactor = -1;

	private boolean SignReversal;

	public void setDecimals(int decimals){
		this.Decimals = decimals;
	}

	public void setScalingFactor(int factor){
		this.ScalingFactor = factor;
	}

	public void setSignReversal(boolean rev){
		this.SignReversal = rev;
	}

	public boolean isSignReversal() {
		return SignReversal;
	}

	public int getDecimals() {
		return Decimals;
	}

	public int getScalingFactor() {
		return ScalingFactor;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor)
	{
		visitor.visit(this);
	}
}
