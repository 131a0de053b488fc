package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;

/**
 * State kept per header line: the characteristic member, column span tracking, the total type and
 * whether the unit goes into the cell.
 */
public interface IHeaderState {

	/**
	 * Closed set of total types. Only these four instances exist because the constructor is
	 * private, so they can be compared with == as the implementations do.
	 */
	public final class Total {
		/**
		 * NONE is the only value that does not count as a total.
		 */
		public final static Total NONE = new Total("NONE");
		public final static Total ANCHOR = new Total("ANCHOR");
		public final static Total PRIMARY = new Total("PRIMARY");
		/**
		 * SECONDARY is the value reported as inherited totals.
		 */
		public final static Total SECONDARY = new Total("SECONDARY");
		
		private final String m_constant;
		private Total(String name) {
			this.m_constant = name;
		}
		@Override
		public String toString() {
			return m_constant;
		}
	}

	/**
	 * Set cell that is start of a possible column span
	 * @param characteristicMember
	 * @param cell
	 */
	void setSpanStartCell(IQvCharacteristicMember characteristicMember, IPivotCell cell);
	
	IQvCharacteristicMember getCharacteristicMember();
	
	IRsAxisTuple getTuple();

	/**
	 * Get the scaling factor text for the current unit.
	 * @return the scaling factor description
	 */
	String getScalingFactor();
	
	/**
	 * Tells if the currency unit associated with this configuration
	 * should be displayed in the cell. If false it should be printed
	 * in the column header or measurement title on the right side.
	 * @return true if the unit should be displayed in the cell
	 */
	boolean displayUnitInCell();
	
	/**
	 * Increase the span for the current cell
	 * @return pivot cell that is anchor of the column span
	 */
	IPivotCell incSpan();

	/**
	 * Totals information.
	 * There might be several information in one tuple.
	 * @return the total type of this header state
	 */
	IHeaderState.Total getTotals();
	
	/**
	 * Set the total type of this cell.
	 * @param total: Total none, anchor, primary, secondary
	 */
	void setTotals(IHeaderState.Total total);

	/**
	 * Just tells whether the header state is a total and secondary.
	 * @return true when total is secondary
	 */
	boolean isInheritedTotals();
	
	/**
	 * Tells if header state is a total.
	 * @return true if total is anything other than none
	 */
	boolean isTotals();

	/**
	 * Number of visible totals included in this header.
	 * @return number of visible total cells
	 */
	int getVisibleTotalCellCount();
	
	/**
	 * pendant to getVisibleTotalCellCount
	 */
	void incVisibleTotalCellCount();
}
