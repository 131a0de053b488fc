/*
 * Flags and values read when building currency units: whether it is a currency or a unit, the
 * characteristic and key figure involved, the text for mixed values, and a fixed measure string
 * with its flag.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;

/**
 * Interface is used to provide information about currency Units
 */
public interface IProviderCurrencyUnitInfo {
	boolean isCurrency();

	boolean isUnit();

	IProviderCharacteristic getCurrencyUnitCharacteristic();

	IProviderStructureMember getKeyfigure();

	String getMixedText();

	String getFixMeasureString();

	boolean isFixMeasure();
}
