package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;

/**
 * Running state for header cells. setSpanStartCell opens a span, and incSpan grows it and returns
 * that start cell. So a span needs a start cell before incSpan is called.
 */
public interface IHeaderState {

	public void setSpanStartCell(IQvCharacteristicMember characteristicMember, IPivotCell startCell);

	public IQvCharacteristicMember getCharacteristicMember();

	public IRsAxisTuple getTuple();

	/**
	 * Returns the scaling factor, formatted for display.
	 * 
	 * @return String
	 */
	public String getScalingFactor();

	/**
	 * Indicates whether the scaling factor should be displayed in the cell.
	 * 
	 * @return boolean
	 */
	public boolean displayUnitInCell();

	/**
	 * Increment span, and get the cell from the start of the span.
	 */
	public IPivotCell incSpan();

	public Total getTotals();

	public void setTotals(Total totals);

	public boolean isInheritedTotals();

	public boolean isTotals();

	/**
	 * Get visible total cell count. Tells how many totals are added.
	 * 
	 * @return int
	 */
	public int getVisibleTotalCellCount();

	/**
	 * Increment visible total cell count, call when total is added.
	 */
	public void incVisibleTotalCellCount();

	/**
	 * Kinds of {@link Total}.
	 */
	public final static class Total {

		/**
		 * The constructor is private, so these four are the only instances and can be compared
		 * with ==. toString returns the name, for example "PRIMARY".
		 */
		public final static Total NONE = new Total("NONE");
		public final static Total ANCHOR = new Total("ANCHOR");
		public final static Total PRIMARY = new Total("PRIMARY");
		public final static Total SECONDARY = new Total("SECONDARY");

		private final String totalConstant;

		private Total(String totalConstant) {

			this.totalConstant = totalConstant;
		}

		@Override
		public String toString() {

			return this.totalConstant;
		}
	}

}
