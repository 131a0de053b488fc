/*
 * Sets up a grouped table view and sends the user's grouping choice to the component controller.
 * wdDoInit sets GroupBy to "From" and limits the attribute's value set to the keys From and To. On
 * the first wdDoModifyView call, the component controller's TableGrouping node and its TableData
 * child are mapped into this view's context, and a table is built in code: group headers come from
 * TableGrouping, three columns come from TableData, and a toolbar drop-down is bound to GroupBy.
 * Picking an entry in the drop-down fires the GroupBy action, and onActionGroupBy forwards the
 * chosen key to changeGrouping. Because the nodes are mapped, the rows the table shows live in the
 * component controller's context, not in this view.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable;

import com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPrivateWDGroupingTableView;
import com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPublicWDGroupingTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableRowGrouping;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;

/**
 * Custom controller code of the view <code>WDGroupingTableView</code>.
 */
public class WDGroupingTableView implements Serializable {
	private static final long serialVersionUID = 4398749810488692924L;
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
			.getLocation(WDGroupingTable.class);
	static {
		// Runs once when the class loads and writes this id string as an info trace to the Web
		// Dynpro location.
		final String id = "$Id$";
		com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro")
				.infoT(id);
	}
	/**
	 * Taken from wdThis in the constructor, so handlers reach the context and controller APIs
	 * without looking them up again.
	 */
	private final IPrivateWDGroupingTableView wdThis;
	private final IPrivateWDGroupingTableView.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	public WDGroupingTableView(IPrivateWDGroupingTableView wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Sets the initial grouping to "From" and fills the value set of the
	 * GroupBy attribute.
	 */
	public void wdDoInit() {
		// GroupBy sits on the root node's current element, the same element onActionGroupBy reads
		// later.
		IWDNodeElement nodeEl = wdContext.getCurrentElement();
		// Seeds the drop-down so that on first display "From" is already selected.
		nodeEl.setAttributeValue("GroupBy", "From");
		// The value set belongs to the attribute's modifiable simple type, and the drop-down by
		// key takes its entries from there.
		IWDAttributeInfo attr = wdContext.getNodeInfo().getAttribute("GroupBy");
		IModifiableSimpleValueSet valueSet = attr.getModifiableSimpleType()
				.getSVServices().getModifiableSimpleValueSet();
		// Clearing first leaves exactly the two keys put below; key and text are equal, so the
		// selected key is literally "From" or "To".
		valueSet.clear();
		valueSet.put("From", "From");
		valueSet.put("To", "To");
	}

	public void wdDoExit() {
	}

	public void wdDoModifyView(final IPrivateWDGroupingTableView wdThis,
			final IPrivateWDGroupingTableView.IContextNode wdContext,
			final IWDView view, final boolean firstTime) {
		// The element IDs and mapped node names below are fixed, so this block has to run only
		// once per view instance.
		if (firstTime) {
			// map the component's grouping nodes into this view's context
			IPublicWDGroupingTable.IContextNode context = wdThis
					.wdGetWDGroupingTableController().wdGetContext();
			// The origin nodes are in the component controller's context, where TableData is a
			// child of TableGrouping; the same nesting is rebuilt below.
			IWDNodeInfo nodeTableGrouping = context.getNodeInfo().getChild(
					"TableGrouping");
			IWDNodeInfo nodeTableData = nodeTableGrouping
					.getChild("TableData");
			// Each mapped child copies its origin's collection cardinality, so it accepts the same
			// number of elements as the origin.
			IWDNodeInfo nodeInfoTableGrouping = wdContext.getNodeInfo()
					.addMappedChild("TableGrouping", null,
							nodeTableGrouping.getCollectionCardinality(), null,
							true, true);
			IWDNodeInfo nodeInfoTableData = nodeInfoTableGrouping
					.addMappedChild("TableData", null,
							nodeTableData.getCollectionCardinality(),
							null, true, true);
			// Points each mapped node at its origin, so element data is read from and written to
			// the component controller's nodes.
			nodeInfoTableGrouping.setMapping(nodeTableGrouping, true);
			nodeInfoTableData.setMapping(nodeTableData, true);
			// Copies the origin attributes (such as Expanded, HeaderText, From, To, Selectable)
			// into the mapped infos; the bindings below look them up by name. A ContextException
			// is caught and dropped, and view building goes on.
			try {
				nodeInfoTableGrouping.addAttributesFromDataNode();
			} catch (ContextException ex) { // ignored
			}
			try {
				nodeInfoTableData.addAttributesFromDataNode();
			} catch (ContextException ex) { // ignored
			}
			// build the grouped table
			IWDTable t = (IWDTable) view.createElement(IWDTable.class, "Table");
			t.setWidth("50%");
			t.setVisibleRowCount(20);
			// Row grouping turns the flat table into two levels: group rows come from
			// TableGrouping elements and detail rows from their TableData children.
			IWDTableRowGrouping rowArrangement = (IWDTableRowGrouping) view
					.createElement(IWDTableRowGrouping.class,
							"TableRowGrouping");
			t.setRowArrangement(rowArrangement);
			// Looked up in this view's own context after mapping, so every binding points at the
			// mapped nodes, not at the origins.
			IWDNodeInfo tableDataNodeInfo = wdContext.getNodeInfo().getChild(
					"TableGrouping").getChild(
					"TableData");
			IWDNodeInfo tableNodeInfo = wdContext.getNodeInfo().getChild(
					"TableGrouping");
			// Each group's rows come from TableData, and whether the group is expanded comes from
			// the Expanded attribute of its TableGrouping element.
			rowArrangement.bindGroupData(tableDataNodeInfo);
			rowArrangement
					.bindExpanded(tableNodeInfo
							.getAttribute("Expanded"));
			// Whether a detail row can be selected follows the same Selectable attribute that the
			// checkbox column shows.
			t.bindRowSelectable(tableDataNodeInfo
					.getAttribute("Selectable"));
			// The data source is the outer TableGrouping node; each of its elements becomes one
			// group.
			t.bindDataSource(tableNodeInfo);
			// The group header caption shows the HeaderText of each TableGrouping element.
			IWDCaption caption = (IWDCaption) view.createElement(
					IWDCaption.class, "GroupHeader");
			caption.bindText(tableNodeInfo
					.getAttribute("HeaderText"));
			rowArrangement.setHeader(caption);
			IWDTextView text = (IWDTextView) view.createElement(
					IWDTextView.class, "TextView1");
			// Every column is built the same way: a cell editor bound to a TableData attribute, a
			// fixed header text, then addGroupedColumn. The columns are added in the order From,
			// To, Selectable.
			text.bindText(nodeInfoTableData.getAttribute("From"));
			IWDCaption header = (IWDCaption) view.createElement(
					IWDCaption.class, "Header1");
			header.setText("From");
			IWDTableColumn column = (IWDTableColumn) view.createElement(
					IWDTableColumn.class, "Column1");
			column.setTableCellEditor(text);
			column.setHeader(header);
			t.addGroupedColumn(column);

			text = (IWDTextView) view.createElement(IWDTextView.class,
					"TextView2");
			text.bindText(nodeInfoTableData.getAttribute("To"));
			header = (IWDCaption) view.createElement(IWDCaption.class, "Header2");
			header.setText("To");
			column = (IWDTableColumn) view.createElement(IWDTableColumn.class,
					"Column2");
			column.setTableCellEditor(text);
			column.setHeader(header);
			t.addGroupedColumn(column);

			// The checkbox and row selectability are bound to one attribute, so the checkbox value
			// and whether the row can be selected always agree.
			IWDCheckBox checkbox = (IWDCheckBox) view.createElement(
					IWDCheckBox.class, "CheckBox");
			checkbox.bindChecked(tableDataNodeInfo
					.getAttribute("Selectable"));
			header = (IWDCaption) view.createElement(IWDCaption.class, "Header3");
			header.setText("Selectable");
			column = (IWDTableColumn) view.createElement(IWDTableColumn.class,
					"Column3");
			column.setTableCellEditor(checkbox);
			column.setHeader(header);
			t.addGroupedColumn(column);
			// The table is placed into the view's root container, RootUIElementContainer.
			IWDTransparentContainer container = (IWDTransparentContainer) view
					.getElement("RootUIElementContainer");
			container.addChild(t);

			// toolbar with the "Group by" selection
			IWDToolBar toolbar = (IWDToolBar) view.createElement(
					IWDToolBar.class, "Toolbar");
			t.setToolBar(toolbar);
			IWDToolBarDropDownByKey dd = (IWDToolBarDropDownByKey) view
					.createElement(IWDToolBarDropDownByKey.class, "DD");
			toolbar.addToolBarItem(dd);
			// Binding to GroupBy makes the entries the From/To value set filled in wdDoInit, and
			// the selected key the value set there.
			dd.bindSelectedKey(wdContext.getNodeInfo().getAttribute("GroupBy"));
			dd.setLabelText("Group by");
			// Selecting an entry triggers the GroupBy action, which is registered for
			// onActionGroupBy.
			dd.setOnSelect(wdThis.wdGetGroupByAction());
		}
	}

	public final void wdOnContextMenu(
			IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}

	public void onActionGroupBy(IWDCustomEvent wdEvent) {
		// By now the drop-down binding has written the chosen key into GroupBy, so it is "From" or
		// "To".
		IWDNodeElement nodeEl = wdContext.getCurrentElement();
		String groupBy = (String) nodeEl.getAttributeValue("GroupBy");
		// The regrouping itself happens in the component controller; this view only forwards the
		// key.
		wdThis.wdGetWDGroupingTableController().changeGrouping(groupBy);
	}
}
