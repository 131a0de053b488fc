package com.sap.ip.bi.alv.configuration.services.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvHierarchyColumn;
import com.sap.ip.bi.alv.configuration.impl.AlvColumn;
import com.sap.ip.bi.alv.configuration.services.api.IAlvCharHierarchy;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * This class represents the <b>Hierarchy service</b>.
 * 
 * For provided methods please refer to {@link com.sap.ip.bi.alv.configuration.services.api.IAlvCharHierarchy}
 */
public class AlvCharHierarchy implements IAlvCharHierarchy {

	protected ALVSettings alvSettings = null;
	protected IWDNode dataNode  = null;

	protected ALVController controller = null;
	protected IAlvHierarchyColumn alvHierColumn = null;
	
	/**
	 * C'tor.
	 * @param alvSettings ALV-Toolset settings object
	 * @param dataNode data node bound to table UI element
	 * @param controller ALV Controller
	 */
	public AlvCharHierarchy(ALVSettings alvSettings, ALVController controller,
			IWDNode dataNode) {
		this.alvSettings = alvSettings;
		this.dataNode = dataNode;
		this.controller = controller;
	}

	
	/**
	 * Choose a column which should be used for hierarchy  
	 * @param alvColumn hierarchy column
	 * @param allowed enable hierarchy
	 */
	public void setHierarchyEnabled(IAlvColumn alvColumn,
			boolean allowed) {
		// The column must be an AlvColumn; any other IAlvColumn implementation fails with
		// ClassCastException. The flag is stored on the underlying model column.
		Column column = ((AlvColumn)alvColumn).getColumn();
		
		// Other columns are not touched, so this method does not stop several columns from
		// carrying the flag.
		column.setHierarchyColumn(allowed);
		controller.refreshServices();
	}

	/**
	 * Indicates whether the hierarchy column is enabled 
	 * @param alvColumn column
	 * @return boolean hierarchy enabled
	 */
	public boolean getHierarchyEnabled(IAlvColumn alvColumn) {
		// Same cast rule as the setter; reading causes no refresh.
		Column column = ((AlvColumn)alvColumn).getColumn();
		return column.getHierarchyColumn();
	}
}
