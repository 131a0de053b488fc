/*
 * Declares the table-level configuration: columns are created, looked up, listed and removed by a
 * String id, or added in bulk from a context node, and getHeader exposes the IAlvTableHeader.
 * Table properties such as selection mode, grid mode, design, width, visible row count and
 * scrolling are set and read with plain set and get. Only rowSelectable, accessibilityDescription
 * and rowCreatorEnabled also offer bind and bindingOf for a context attribute.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.List;

public interface IAlvTable {

	/**
	 * wdUIElementClass is a raw Class, so no compile-time check limits which type is passed. The
	 * same id is the key for getColumn and removeColumn.
	 */
	IAlvColumn addColumn(final String id, final Class wdUIElementClass);

	IAlvColumn getColumn(final String id);

	List<IAlvColumn> getColumns();

	/**
	 * Takes an IWDNode rather than ids, so the columns come from that context node instead of from
	 * separate addColumn calls.
	 */
	void addColumns(final IWDNode iWDNode);

	void removeColumn(final String id);

	void setRowSelectable(final boolean rowSelectable);

	boolean getRowSelectable();

	void bindRowSelectable(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfRowSelectable();

	void setAccessibilityDescription(final String accessibilityDescription);

	String getAccessibilityDescription();

	void bindAccessibilityDescription(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfAccessibilityDescription();

	IAlvTableHeader getHeader();

	void setReadonly(final boolean readonly);

	boolean getReadonly();

	void setSelectionMode(final WDTableSelectionMode selectionMode);

	WDTableSelectionMode getSelectionMode();

	void setEmptyTableText(final String emptyTableText);

	String getEmptyTableText();

	void setGridMode(final WDTableGridMode gridMode);

	WDTableGridMode getGridMode();

	void setEnabled(final boolean enabled);

	boolean getEnabled();

	void setWidth(final String width);

	String getWidth();

	void setActivateAccessKey(final boolean activateAccessKey);

	boolean getActivateAccessKey();

	void setDesign(final WDTableDesign design);

	WDTableDesign getDesign();

	void setEmptyFooterVisible(final boolean emptyFooterVisible);

	boolean getEmptyFooterVisible();

	void setVisibleNoRows(final int visibleNoRows);

	int getVisibleNoRows();

	void setFixedTableLayout(final boolean fixedTableLayout);

	boolean getFixedTableLayout();

	void setScrollableColCount(final int scrollableColCount);

	int getScrollableColCount();

	void setFirstVisibleScrollCol(final String firstVisibleScrollCol);

	String getFirstVisibleScrollCol();

	void setDisplayEmptyRows(final boolean displayEmptyRows);

	boolean getDisplayEmptyRows();

	void setRowCreatorEnabled(final boolean enabled);

	boolean getRowCreatorEnabled();

	void bindRowCreatorEnabled(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfRowCreatorEnabled();

	void setCellAction(final boolean cellAction);

	boolean getCellAction();
}
