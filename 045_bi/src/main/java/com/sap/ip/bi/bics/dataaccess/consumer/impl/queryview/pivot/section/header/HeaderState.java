/*
 * Records per-line header information for the pivot header sections: the tuple the line stands
 * for, whether units display in data cells, totals status, span tracking and a count of visible
 * total cells. set chooses the tuple source and decides unit display, fetching the tuple's data
 * cell details only when needed and caching them. reset returns every field to its default. The
 * cached details are cleared only by reset, not by set, so reset must run before the state is
 * reused for another tuple.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.header;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * The HeaderState holds certain information for a header line. It is like a mutable DataInformation object, which
 * has to be set manually. It therefore does not validate the given inputs.
 */
class HeaderState implements IHeaderState {

	private IQvCharacteristicMember m_characteristicMember;
	/**
	 * The span fields are protected, so classes in this package or subclasses can read them
	 * directly.
	 */
	protected IPivotCell m_spanStartCell;
	protected int m_span;
	private Total m_total;

	private IRsAxisTuple m_fixedTuple;
	private int m_tupleIndex;
	private IRsAxis m_rsAxis;
	/**
	 * Cached on first use by set or getScalingFactor, and cleared only by reset.
	 */
	private IRsAxisTupleDataCellDetails m_tupleDataCellDetails;
	private boolean m_displayUnitInCell;
	private int m_visibleTotalCellCount = 0;

	protected HeaderState() {
		// Starts from reset defaults: tuple index -1, total NONE, span 0 and no axis, tuple or
		// details.
		reset();
	}

	protected void reset() {
		m_characteristicMember = null;
		m_spanStartCell = null;
		m_span = 0;
		m_total = Total.NONE;

		m_fixedTuple = null;
		m_tupleIndex = -1;
		m_rsAxis = null;
		m_tupleDataCellDetails = null;
		m_displayUnitInCell = false;
		m_visibleTotalCellCount = 0;
	}

	/**
	 * Decision order: no scaling factor means no unit in cells. If the header does not show the
	 * unit, cells show it. Otherwise the uniform data cell details decide: PERCENT hides the unit,
	 * and a missing uniform unit shows it. A uniform unit shows in cells only when it has no unit
	 * and no uniform value type exists. Example: a uniform currency unit with hasUnit true hides
	 * the unit in cells.
	 */
	public void set(IRsAxis rsAxis, int tupleIndex, IRsAxisTuple fixedTuple, boolean displayScalingUnitInHeader, boolean noScalingFactor) {
		m_rsAxis = rsAxis;
		m_tupleIndex = tupleIndex;
		m_fixedTuple = fixedTuple;

		if (noScalingFactor) {
			m_displayUnitInCell = false;
		} else {
			if (!displayScalingUnitInHeader) {
				m_displayUnitInCell = true;
			} else {
				// decide by the uniform unit and value type of the tuple's data cells
				if (m_tupleDataCellDetails == null) {
					m_tupleDataCellDetails = getTuple().getDataCellDetails();
				}
				IRsCurrencyUnit uniqueCurrencyUnit = m_tupleDataCellDetails.getUniformCurrencyUnit();
				ValueType uniqueValueType = m_tupleDataCellDetails.getUniformValueType();

				if (uniqueValueType == ValueType.PERCENT) {
					m_displayUnitInCell = false;
				} else if (uniqueCurrencyUnit != null) {
					if (!uniqueCurrencyUnit.hasUnit() && uniqueValueType == null) {
						m_displayUnitInCell = true;
					} else {
						m_displayUnitInCell = false;
					}
				} else {
					// no uniform currency unit
					m_displayUnitInCell = true;
				}
			}
		}
	}

	public IQvCharacteristicMember getCharacteristicMember() {
		return m_characteristicMember;
	}

	public IRsAxisTuple getTuple() {
		if (m_fixedTuple != null) {
			return m_fixedTuple;
		}
		// A fixed tuple takes precedence. Without one, set must already have supplied an axis and
		// an index, because after reset the axis is null and the index is -1.
		return m_rsAxis.getTuple(m_tupleIndex);
	}

	public String getScalingFactor() {
		if (m_tupleDataCellDetails == null) {
			m_tupleDataCellDetails = getTuple().getDataCellDetails();
		}
		// Uses the same cached details as set, so both read the tuple that was current on the
		// first fetch after reset.
		return m_tupleDataCellDetails.getFormattedUniformCurrencyUnitScaling();
	}

	public boolean displayUnitInCell() {
		return m_displayUnitInCell;
	}

	/**
	 * Starts a new span at length 1 and remembers the member and cell it begins with.
	 */
	public void setSpanStartCell(IQvCharacteristicMember characteristicMember, IPivotCell cell) {
		m_characteristicMember = characteristicMember;
		m_spanStartCell = cell;
		m_span = 1;
	}

	/**
	 * Each call extends the span by one and pushes the new length to the start cell as an anchor.
	 * Example: setSpanStartCell followed by two incSpan calls gives a span of 3. If there is no
	 * start cell, only the counter grows, and null is returned.
	 */
	public IPivotCell incSpan() {
		m_span++;
		if (m_spanStartCell != null) {
			m_spanStartCell.setColSpanOrigin(m_span, true);
		}
		return m_spanStartCell;
	}

	public Total getTotals() {
		return m_total;
	}

	public void setTotals(Total totalAttribute) {
		m_total = totalAttribute;
	}

	public boolean isInheritedTotals() {
		// Only SECONDARY counts as inherited. isTotals is true for any value other than NONE.
		return m_total == Total.SECONDARY;
	}

	public boolean isTotals() {
		return m_total != Total.NONE;
	}

	public int getVisibleTotalCellCount() {
		return m_visibleTotalCellCount;
	}

	/**
	 * Counts up from 0; only reset sets it back.
	 */
	public void incVisibleTotalCellCount() {
		m_visibleTotalCellCount++;
	}

	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(HeaderState.class);
		// Nothing is appended unless a characteristic member has been set.
		if (m_characteristicMember != null) {
			buffer.append(" - Characteristic Member: "); //$NON-NLS-1$
			buffer.append(m_characteristicMember.toString());
		}
		return buffer.resolveAndRelease();
	}

}
