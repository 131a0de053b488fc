package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;

import java.util.List;

public interface ICrosstabGroupingSet {

	public enum GroupingSetFunction {
		/**
		 * SUB_TOTAL prints a label that differs from its name. The others print their own name.
		 */
		SUB_TOTAL("SUB_TOTAL_GROUPING_SET_FUNCTION"), DETAILS("DETAILS"), OVERALL_RESULT("OVERALL_RESULT"), AXIS("AXIS"), MEMBERS("MEMBERS"), INITIAL_VIEW(
				"INITIAL_VIEW");

		private final String text;
		/**
		 * Enum constants exist once per class loader, so a flag set on one constant is seen by
		 * every user of that constant.
		 */
		private boolean involveNodes;

		GroupingSetFunction(String label) {
			this.text = label;
		}

		@Override
		public String toString() {
			return text;
		}

		/**
		 * Only SUB_TOTAL and OVERALL_RESULT count as totals.
		 */
		public boolean isTotal() {
			return this == SUB_TOTAL || this == OVERALL_RESULT;
		}

		public void setInvolvedNodes(boolean involvesNodes) {
			this.involveNodes = involvesNodes;
		}

		public boolean involveNodes() {
			return this.involveNodes;
		}
	}

	/**
	 * Add to negative Statustext a a additional #
	 * 
	 * @param b
	 */
	void considerCurrencyInfo(boolean b);

	/**
	 * Are Keyfigure units in the resultTable? (this is a field in Negative Status Text)
	 * 
	 * @return
	 */
	boolean hasCurrencyInfo();

	/**
	 * Get all characteristicsames whish are contained in this gr.set. It also includes dimensionnames, unit and currency.
	 * 
	 * @return
	 */
	List<String> getCharacteristicNames();

	List<BAECharacteristic> getCharacteristics();

	void setGroupingSetFunction(GroupingSetFunction groupingSetFunction);

	GroupingSetFunction getGroupingSetFunction();

}
