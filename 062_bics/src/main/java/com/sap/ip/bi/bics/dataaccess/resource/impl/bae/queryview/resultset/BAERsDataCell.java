/*
 * Turns one raw cell value from the query into a double plus an optional currency unit, and serves
 * typed views of it. The constructor stores null as NaN, a date as epoch milliseconds, and a
 * string by parsing its third colon-separated part. getValue, getValueException, getInt and
 * getDate all read that single double. The query-view cell supplies the value type, scaling and
 * precision.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvDataCell;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEStructureMember;

import java.util.Date;
import java.util.TimeZone;

public class BAERsDataCell implements IProviderRsDataCell, IProviderRsDataCellDetailsSupport, IProviderRsDataCellCurrencyUnitSupport {

	private ValueType valueType = null;
	private double value = 0;
	private BAEQvDataCell qvDataCell = null;
	private final String currencyString = "";
	private BAERsCurrencyUnit currencyUnit;

	public BAERsDataCell(final Object value, final BAEQvDataCell qvDataCell, BAECurrencyUnitContainer currencyUnitContainer) {

		this.qvDataCell = qvDataCell;
		this.valueType = qvDataCell.getBaseValueType();

		// A null value becomes NaN and matches no later branch, so the cell gets no currency unit
		// and reports ValueException.NULL.
		if (value == null) {
			this.value = Double.NaN;
		}

		// Double.MAX_VALUE marks an error cell. It and dates return early, so neither gets a
		// currency unit.
		if (value instanceof Double && ((Double) value).doubleValue() == Double.MAX_VALUE) {
			this.value = Double.MAX_VALUE;
			return;
		} else if (value instanceof Date) {
			this.value = ((Date) value).getTime();
			return;
		}

		BAECurrencyUnitInfo qvDataCellCurrencyUnitInfo = (BAECurrencyUnitInfo) this.qvDataCell.getCurrencyUnitInformation();

		if (value instanceof Double) {
			this.value = (Double) value;

			// Handle fix measure
			if (qvDataCellCurrencyUnitInfo != null && qvDataCellCurrencyUnitInfo.isFixMeasure()) {
				currencyUnit = currencyUnitContainer.getRsCurrencyUnit(qvDataCellCurrencyUnitInfo);
			}

		} else if (value instanceof String) {
			// encoded as <flag>:<currency unit>:<number>
			String valueString = (String) value;
			String[] split = valueString.split(":");
			// The string needs at least three parts, or split[2] throws
			// ArrayIndexOutOfBoundsException. For example, "1:EUR:12.5" gives 12.5 and asks the
			// container for the unit named EUR. Any first part other than "1" asks with a null
			// name, so "0:EUR:3" gives 3 with no member name.
			this.value = Double.valueOf(split[2]);
			qvDataCellCurrencyUnitInfo.getCurrencyUnitCharacteristic();
			if (split[0].equals("1")) {
				currencyUnit = currencyUnitContainer.getRsCurrencyUnit(split[1], qvDataCellCurrencyUnitInfo);
			} else {
				currencyUnit = currencyUnitContainer.getRsCurrencyUnit(null, qvDataCellCurrencyUnitInfo);
			}
		}

	}

	@Override
	public ValueType getValueType() {
		return this.valueType;
	}

	@Override
	public boolean getBoolean() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getCurrencyUnitString() {
		BAEStructureMember baeStructrueMember = (BAEStructureMember) this.qvDataCell.getStructureMember();
		if (baeStructrueMember.hasFixCurrency()) {
			return baeStructrueMember.getCommonUnitString();
		}
		return currencyString;
	}

	@Override
	public Date getDate() {
		Date date = new Date((long) this.value);
		// Calendar days get the default time zone's offset added. For example, a stored 0 in a
		// zone at UTC+1 becomes 3600000 ms.
		if (valueType == ValueType.CALENDAR_DAY) {
			int defaultTimeZoneOffset = TimeZone.getDefault().getOffset(date.getTime());
			long adjustedValue = (long) (this.value + defaultTimeZoneOffset);
			date = new Date(adjustedValue);
		}

		return date;
	}

	@Override
	public long getInt() {
		// NaN converts to 0 here, and getString gives "NaN" for a null cell.
		return Double.valueOf(this.value).longValue();
	}

	@Override
	public String getString() {
		return String.valueOf(this.value);
	}

	@Override
	public long getTimeSpan() {
		throw new UnsupportedOperationException();
	}

	@Override
	public double getValue() {
		// Null cells read as 0.0; callers tell them apart from real zeros through
		// getValueException.
		if (Double.isNaN(this.value)) {
			return 0.0;
		} else {
			return this.value;
		}
	}

	@Override
	public ResultSet.ValueException getValueException() {
		// The checks run in order: NaN gives NULL, Double.MAX_VALUE gives ERROR, exactly 0 gives
		// ZERO, and anything else gives NORMAL.
		if (Double.isNaN(this.value)) {
			return ResultSet.ValueException.NULL;
		} else if (Double.MAX_VALUE == this.value) {
			return ResultSet.ValueException.ERROR;
		} else if (this.value == 0) {
			return ResultSet.ValueException.ZERO;
		}

		return ResultSet.ValueException.NORMAL;
	}

	@Override
	public int getDefaultDecimalPlaces() {
		return getValueType().getDefaultDecimalPlaces();
	}

	@Override
	public int getDefaultScalingFactor() {
		return this.qvDataCell.getDefaultScalingFactor();
	}

	@Override
	public int getNumericalPrecision() {
		return this.qvDataCell.getDefaultDecimalPlaces();
	}

	@Override
	public boolean hasDataCellDetails() {
		return true;
	}

	@Override
	public IProviderRsCurrencyUnit getCurrencyUnit() {
		// A cell without its own unit returns the container's shared empty unit instead of null.
		if (this.currencyUnit == null) {
			return BAECurrencyUnitContainer.emptyCurrencyUnit;
		}

		return currencyUnit;
	}
}
