package com.sap.ip.bi.alv.common;

import com.sap.ip.bi.alv.common.model.Column;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares two columns from an attribute list according to their Grouping Table
 * Position.
 * 
 * 
 */
public class GroupingTablePositionComparator implements Comparator<Column>,
		Serializable {

	private static final long serialVersionUID = -9023908335675767215L;

	/**
	 * Orders columns by ascending grouping table position; a negative result puts column1 first.
	 */
	public int compare(Column column1, Column column2) {

		return column1.getGroupingTablePosition()
				- column2.getGroupingTablePosition();

	}

}
