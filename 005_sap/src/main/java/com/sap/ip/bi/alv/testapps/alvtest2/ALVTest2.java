/*
 * Drives a Web Dynpro test view built around an embedded ALV table. wdDoInit creates the ALV
 * component and fills the SelectionScreen context element with flags, several of them copied from
 * the ALV configuration. It also fills the drop-down value sets and registers a value help on
 * RESIDENCE. Sample rows go into the Data node either flat (setData) or as a recursive HierData
 * tree (setHierData), and clearData removes both the rows and the recursive node info so that the
 * two shapes can be swapped. changeRowArrangement rebuilds the ALV row arrangement and reloads
 * data when entering or leaving the tree shape, while the getCalculated methods derive per-row
 * values from the Data element that owns a Calculated element. Event handlers report what happened
 * through confirmation dialogs opened by functionButton.
 */
package com.sap.ip.bi.alv.testapps.alvtest2;

import com.sap.dictionary.runtime.ISimpleType;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.AlvRowArrangementType;
import com.sap.ip.bi.alv.configuration.api.AlvViewType;
import com.sap.ip.bi.alv.configuration.api.IAlvCaption;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnCellEditor;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvHierarchyColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvImage;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.services.api.AlvAggregationType;
import com.sap.ip.bi.alv.configuration.services.api.AlvFilterOperator;
import com.sap.ip.bi.alv.configuration.services.api.AlvSortOrder;
import com.sap.ip.bi.alv.configuration.services.api.IAlvAggregation;
import com.sap.ip.bi.alv.configuration.services.api.IAlvAggregationRule;
import com.sap.ip.bi.alv.configuration.services.api.IAlvCharHierarchy;
import com.sap.ip.bi.alv.configuration.services.api.IAlvFilter;
import com.sap.ip.bi.alv.configuration.services.api.IAlvFilterItem;
import com.sap.ip.bi.alv.configuration.services.api.IAlvFilterRule;
import com.sap.ip.bi.alv.configuration.services.api.IAlvGrouping;
import com.sap.ip.bi.alv.configuration.services.api.IAlvHierarchy;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSort;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSortRule;
import com.sap.ip.bi.alv.testapps.alvtest.OVSContextListener;
import com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPrivateALVTest2;
import com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2;
import com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicOVSHelp;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowManager;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps no table data in its own fields: rows and settings live in the context reached through
 * wdContext and in the ALV configuration reached through wdThis, and the four instance fields are
 * final references captured once in the constructor.
 */
public class ALVTest2 implements Serializable{

	// the controller
	private final IPrivateALVTest2 wdThis;
	// the context
	private final IPublicALVTest2.IContextNode wdContext;
	// controller and component APIs
	private final IWDComponent wdControllerAPI;
	/**
	 * Both API fields are filled in the constructor from wdThis.wdGetAPI(); functionButton reaches
	 * the window manager through wdThis directly, not through these fields.
	 */
	private final IWDComponent wdComponentAPI;

	private static final long serialVersionUID = -1315906098813780553L;
	private static final Location logger = Location.getLocation(ALVTest2.class);
	static {
		// Runs once when the class is loaded and writes the literal id string at info level to its
		// own location, separate from the logger field above.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Copies the context and API handles out of the controller so every method can reach them
	 * without further lookups; wdThis must already answer wdGetContext and wdGetAPI when this
	 * constructor runs.
	 */
	public ALVTest2(final IPrivateALVTest2 wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Runs once at controller start-up. AlvCreator.create comes first because the very next
	 * statement reads the configuration of the ALV interface controller, and every later method
	 * works on that same configuration object.
	 */
	public void wdDoInit() {
		AlvCreator.create(wdThis.wdGetALVTableComponentUsage());

		// access to ALV configuration interface
		IAlvConfiguration config = wdThis.wdGetALVTableInterface()
				.getConfiguration();

		// From here up to the value-set section the code only writes flags into the current
		// SelectionScreen element; the ALV itself is not changed, and values such as MasterColumn
		// are read back later, for example by changeRowArrangement when it calls createHierarchy.
		wdContext.currentSelectionScreenElement().setReadOnly(true);

		// The local and the call above both resolve to the current element of the SelectionScreen
		// node, so the flags set through either land on the same element.
		IPublicALVTest2.ISelectionScreenElement selectionScreenElement = wdContext
				.currentSelectionScreenElement();

		selectionScreenElement.setAggregationAllowed(true);
		selectionScreenElement.setSubtotalsAllowed(true);
		selectionScreenElement.setColumnSelectionAllowed(true);
		selectionScreenElement.setGlobalSettingsAllowed(true);
		selectionScreenElement.setPopupDialogSettings(false);
		selectionScreenElement
				.setSortAllowed(true);

		selectionScreenElement
				.setFixedTableLayout(false);
		selectionScreenElement.setScrollableColCount(-1);
		selectionScreenElement.setToolbarPopin(false);
		selectionScreenElement
				.setCellWiseReadonly(false);
		selectionScreenElement
				.setGroupingAllowed(true);
		selectionScreenElement.setVisibleOriginalData(WDVisibility.NONE);
		selectionScreenElement.setEnabled(true);
		selectionScreenElement.setCellDesign(false);
		selectionScreenElement.setCellWiseVisible(false);
		selectionScreenElement.setSelectionMode(WDTableSelectionMode.MULTI);
		selectionScreenElement.setNextPrevButtons(WDVisibility.NONE);

		selectionScreenElement
				.setSapicons(true);

		// defaults taken from the ALV configuration
		selectionScreenElement.setGraphicsAllowed(config.getGraphics()
				.getEnabled());
		// Graphics, Excel inplace, export, print, settings and outplace flags start from whatever
		// the configuration reports, so the selection screen opens showing the ALV's own current
		// defaults rather than fixed values.
		selectionScreenElement.setInplaceAllowed(config.getExcel().getEnabled());
		selectionScreenElement.setExportAllowed(config.getExportAllowed());
		selectionScreenElement.setPersonalizationAllowed(false);
		selectionScreenElement
				.setGroupingTableAllowed(false);
		selectionScreenElement
				.setFilterAllowed(true);

		selectionScreenElement
				.setInitialDisplayType(AlvViewType.Table.name()); 
		selectionScreenElement.setEmptyData(false);
		selectionScreenElement.setColumnWiseReadOnly(false);
		selectionScreenElement.setShowTitle(false);

		selectionScreenElement.setGroupingTableEnableCounter(false);
		selectionScreenElement.setDisplayEmptyRows(true);
		selectionScreenElement.setWidthMode("None");
		selectionScreenElement.setRowSelectable(false);
		selectionScreenElement.setEnableTable(true);
		selectionScreenElement.setEnableToolbar(true);
		// The cell action flag is also copied from the configuration's table settings instead of
		// being fixed here.
		selectionScreenElement.setCellAction(config.getTable().getCellAction());
		// tree settings
		selectionScreenElement.setHierarchy(false);
		// Text is one of the four masterColumn keys set up below and one of the four strings
		// createHierarchy compares against, so a hierarchy built from the initial value gets a
		// text view column.
		selectionScreenElement.setMasterColumn("Text");
		selectionScreenElement.setSemanticColor(false);
		selectionScreenElement.setChildrenLoad(false);
		selectionScreenElement.setPrintAllowed(config.getPrintAllowed());
		selectionScreenElement.setSettingsAllowed(config.getSettingsAllowed());
		selectionScreenElement.setMenu(false);
		selectionScreenElement.setOutplace(config.getExcel()
				.getOutplaceEnabled());

		selectionScreenElement.setDisplayOnlyList(false);
		selectionScreenElement.setColumnGrouping(false);
		selectionScreenElement.setEmptyIcons(false);
		selectionScreenElement.setTitleBinding(false);
		selectionScreenElement.setPersonalizationMode("CCM");
		selectionScreenElement
				.setColumnHAlign(WDTableColumnHAlign.BEGIN_OF_LINE);
		selectionScreenElement.setValidatingAction(true);
		selectionScreenElement.setGraphicsType("IGS");
		// Only the context value is set; no row arrangement is created here, so the ALV keeps the
		// arrangement its configuration already holds until changeRowArrangement runs.
		selectionScreenElement.setRowArrangement("Aggregation");

		// The boolean flag mirrors the configured toolbar visibility: NONE gives false and any
		// other visibility value gives true.
		if (config.getToolbar().getVisible() == WDVisibility.NONE) {
			selectionScreenElement.setToolbarVisible(false);
		} else {
			selectionScreenElement.setToolbarVisible(true);
		}

		// initialize the value sets of the drop-down attributes
		IWDAttributeInfo attr;
		ISimpleType myType;
		IModifiableSimpleValueSet values;
		// Each value set below is filled inside its own try, so a ContextException for one missing
		// attribute skips only that drop-down; the exception is swallowed and the remaining value
		// sets are still filled.
		IWDNodeInfo nodeInfo = wdContext.nodeSelectionScreen().getNodeInfo();
		try {
			attr = nodeInfo.getAttribute("masterColumn");
			myType = attr.getModifiableSimpleType();

			values = myType.getSVServices()
					.getModifiableSimpleValueSet();

			// put takes the stored key first and the display text second; these keys are exactly
			// the strings createHierarchy compares, case-sensitively, to pick the tree column
			// type.
			values.put("Text", "Master column with text");
			values.put("Image", "Master column with image");
			values.put("Caption", "Master column with caption");
			values.put("Input", "Master column with input");
		} catch (ContextException ce) {
		}

		try {
			attr = nodeInfo.getAttribute("initialDisplayType");
			myType = attr.getModifiableSimpleType();

			values = myType.getSVServices()
					.getModifiableSimpleValueSet();

			// Keys use AlvViewType constant names while the texts are readable labels, so the
			// context stores enum names that can be matched against AlvViewType values.
			values.put(AlvViewType.Table.name(), "Table");
			values.put(AlvViewType.Table_Graphics.name(), "Table and graphics");
			values.put(AlvViewType.Graphics.name(), "Graphics");
			values.put(AlvViewType.Excel.name(), "Excel inplace");
		} catch (ContextException ce) {
		}

		try {
			attr = nodeInfo.getAttribute("firstScrollableCol");
			myType = attr.getModifiableSimpleType();

			values = myType.getSVServices()
					.getModifiableSimpleValueSet();

			values.put("Sales", "Sales");
			values.put("SALES", "SALES");
			values.put("Age", "Age");
		} catch (ContextException ce) {
		}

		// "RowArrangement"
		try {
			attr = nodeInfo.getAttribute("RowArrangement");
			myType = attr.getModifiableSimpleType();

			values = myType.getSVServices()
					.getModifiableSimpleValueSet();

			// These are the strings changeRowArrangement compares against; any value other than
			// Grouping, Hierarchy, CharHierarchy or Aggregation ends up in its Flat branch, so
			// Flat works as the catch-all.
			values.put("Flat", "Flat");
			values.put("Aggregation", "Aggregation");
			values.put("Hierarchy", "Hierarchy");
			values.put("Grouping", "Grouping");
			values.put("CharHierarchy", "CharHierarchy");

		} catch (ContextException ce) {
		}
		// Switches to the FunctionElements node info to reach its DropDown2 child; getChild is not
		// null-checked, so that child node info has to exist for the following try to run.
		nodeInfo = wdContext.nodeFunctionElements().getNodeInfo();
		IWDNodeInfo nodeInfoDropDown = nodeInfo.getChild("DropDown2");
		try {
			attr = nodeInfoDropDown.getAttribute("DropDownValue");
			myType = attr.getModifiableSimpleType();

			values = myType.getSVServices()
					.getModifiableSimpleValueSet();

			// Key and text are identical here, so applFunction's FUNCDD branch reports the same
			// string the user saw in the drop-down.
			values.put("Drop down2 entry 0", "Drop down2 entry 0");
			values.put("Drop down2 entry 1", "Drop down2 entry 1");
			values.put("Drop down2 entry 2", "Drop down2 entry 2");
		} catch (ContextException ce) {
		}

		// value help for the residence column
		IWDAttributeInfo[] infos = new IWDAttributeInfo[1];
		// Only the RESIDENCE attribute of Data gets this value help; its input and result nodes
		// come from the separate OVSHelp controller's context, and the listener class is taken
		// from the other test package.
		infos[0] = wdContext.nodeData().getNodeInfo().getAttribute("RESIDENCE");
		IPublicOVSHelp.IContextNode node = wdThis.wdGetOVSHelpController()
				.wdGetContext();

		wdThis.wdGetALVTableInterface().addOVS("Value Help", infos,
				node.nodeInput(), node.nodeResult(), new OVSContextListener());
	}

	/**
	 * The framework lifecycle hooks below are left empty, so exit, post-processing, navigation and
	 * application state changes do no work in this controller.
	 */
	public void wdDoExit() {
	}

	public void wdDoPostProcessing(boolean isCurrentRoot) {
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
	}

	public void wdDoApplicationStateChange(
			IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn) {
	}

	/**
	 * Dispatches to the tree or flat loader; in both, all false stops after the first block of
	 * rows. Neither loader clears existing rows, which is why changeRowArrangement calls clearData
	 * before calling this through wdThis.
	 */
	public void setData(final boolean all, final boolean hierarchy) {
		if (hierarchy) {
			setHierData(all);
		} else {
			setData(all);
		}
	}

	/**
	 * Each call flips between two states, so an even number of calls leaves the FIRSTNAME column
	 * as it started.
	 */
	public void visible() {
		// toggles the binding of the cell visibility of the first name column
		IAlvColumn column = wdThis.wdGetALVTableInterface().getConfiguration()
				.getTable().getColumn("FIRSTNAME");
		IAlvColumnCellEditor editor = column.getColumnCellEditor();
		// A null binding means not bound yet: the first call binds cell visibility to
		// MetaData.Visible, so rows whose Visible is NONE hide that cell, and the next call passes
		// null to remove the binding again.
		if (editor.bindingOfVisible() == null) {
			IWDNodeInfo nodeInfo = wdContext.nodeData().getNodeInfo();
			IWDAttributeInfo attr = nodeInfo.getChild("MetaData").getAttribute(
					"Visible");
			editor.bindVisible(attr);
		} else {
			editor.bindVisible(null);
		}
	}

	public void sort() {
		// toggles the sort order of the name column
		IAlvSort sort = wdThis.wdGetALVTableInterface().getConfiguration()
				.getSort();

		IWDNodeInfo nodeInfo = wdContext.nodeData().getNodeInfo();
		IWDAttributeInfo attr = nodeInfo.getAttribute("NAME");

		// get returns null when NAME has no rule yet; the new rule then falls through to the
		// toggle, so any order other than DESCENDING, including the initial one of a new rule,
		// becomes DESCENDING on the first call.
		IAlvSortRule sortRule = sort.get(attr);
		if (sortRule == null) {
			sortRule = sort.add(attr);
		}
		if (sortRule.getSortOrder() == AlvSortOrder.DESCENDING) {
			sortRule.setSortOrder(AlvSortOrder.ASCENDING);
		} else {
			sortRule.setSortOrder(AlvSortOrder.DESCENDING);
		}
	}

	public void clearData() {
		IWDNodeInfo nodeInfo = wdContext.getNodeInfo().getChild("Data");
		IWDNodeInfo hierDataNodeInfo = nodeInfo.getChild("HierData");
		// The recursive HierData node info exists only after setHierData has added it; removing it
		// here means a following flat load sees no HierData child, and setHierData adds it again
		// when the tree is loaded next time.
		if (hierDataNodeInfo != null) {
			hierDataNodeInfo.remove();
		}

		// Elements are removed from the last index down so that each removal leaves the indices of
		// the elements not yet visited unchanged; walking upward would skip every element that
		// slides into a removed position.
		for (int i = wdContext.nodeData().size() - 1; i >= 0; i--) {
			IWDNodeElement el = wdContext.nodeData().getElementAt(i);
			wdContext.nodeData().removeElement(el);
		}
		// Binding an empty list afterwards leaves Data with zero elements even when the loop had
		// nothing to remove.
		wdContext.nodeData().bind(Collections.EMPTY_LIST);
	}

	/**
	 * Expects one of the RowArrangement keys; a null argument throws NullPointerException at the
	 * first equals. Every branch builds a fresh arrangement with createRowArrangement, and the
	 * instanceof checks run before that call, so they see the arrangement active when the method
	 * began.
	 */
	public void changeRowArrangement(String rowArrangement) {
		IAlvConfiguration config = wdThis.wdGetALVTableInterface()
				.getConfiguration();

		// disable the characteristic hierarchy of all columns
		if (config.getRowArrangement() instanceof IAlvCharHierarchy) {
			// Leaving a characteristic hierarchy first switches it off for every table column, so
			// whichever branch follows starts without per-column characteristic hierarchy settings
			// left over.
			IAlvCharHierarchy charHierarchy = (IAlvCharHierarchy) config
					.getRowArrangement();
			List<IAlvColumn> columnList = config.getTable().getColumns();
			for (IAlvColumn alvColumn : columnList) {
				charHierarchy.setHierarchyEnabled(alvColumn, false);
			}

		}

		// Grouping, Aggregation and Flat all reload flat data when the previous arrangement was a
		// tree, because the rows then still carry the HierData structure; clearData followed by
		// setData(true, false) swaps in all 23 flat rows.
		if (rowArrangement.equals("Grouping")) {
			if (config.getRowArrangement() instanceof IAlvHierarchy) {
				wdThis.clearData();
				wdThis.setData(true, false);
			}
			// The grouping counts rows per group, excludes BIRTHDAY from grouping and starts
			// grouped by RESIDENCE; columns are looked up by the Data attribute names, which are
			// also the ALV column names used throughout this class.
			IAlvGrouping grouping = (IAlvGrouping) config
					.createRowArrangement(AlvRowArrangementType.Grouping);
			grouping.setCounterEnabled(true);
			IAlvColumn alvColumn = config.getTable().getColumn("BIRTHDAY");
			grouping.setGroupingAllowed(alvColumn, false);
			alvColumn = config.getTable().getColumn("RESIDENCE");
			grouping.setGroupingColumn(alvColumn);

		} else if (rowArrangement.equals("Hierarchy")) {
			// The reverse check: tree data is loaded only when the current arrangement is not
			// already a hierarchy, so switching between tree column types keeps the loaded tree,
			// including any children added by childrenLoad.
			if (!(config.getRowArrangement() instanceof IAlvHierarchy)) {
				wdThis.clearData();
				wdThis.setData(true, true); // adds hierarchy data
			}
			// The tree column type comes from the MasterColumn value on the selection screen
			// (initially Text), and childrenLoaded false means the ChildrenLoaded and IsLeaf
			// bindings are not made in this path.
			ALVTest2.this.createHierarchy(wdContext
					.currentSelectionScreenElement().getMasterColumn(), false);

		} else if (rowArrangement.equals("CharHierarchy")) {

			// This branch neither checks nor reloads the data, so it shows whichever rows the Data
			// node currently holds, flat or tree-shaped, and only enables the characteristic
			// hierarchy on every column.
			IAlvCharHierarchy charHierarchy = (IAlvCharHierarchy) config
					.createRowArrangement(AlvRowArrangementType.CharHierarchy);
			List<IAlvColumn> columnList = config.getTable().getColumns();
			for (IAlvColumn alvColumn : columnList) {
				charHierarchy.setHierarchyEnabled(alvColumn, true);
			}

			IAlvSort sort = config.getSort();
			IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();
			IWDAttributeInfo attr = dataNodeInfo.getAttribute("SEX");
			// Two sort rules with group aggregation define the levels: SEX at position 0
			// ascending, then RESIDENCE at position 1 descending. add is called without looking
			// for rules already present from an earlier call.
			IAlvSortRule sortRule = sort.add(attr);
			sortRule.setSortPosition(0);
			sortRule.setGroupAggregation(true);
			sortRule.setSortOrder(AlvSortOrder.ASCENDING);

			attr = dataNodeInfo.getAttribute("RESIDENCE");
			sortRule = sort.add(attr);
			sortRule.setSortPosition(1);
			sortRule.setGroupAggregation(true);
			sortRule.setSortOrder(AlvSortOrder.DESCENDING);

		} else if (rowArrangement.equals("Aggregation")) {
			if (config.getRowArrangement() instanceof IAlvHierarchy) {
				wdThis.clearData();
				wdThis.setData(true, false);
			}

			// Aggregation rule
			IWDAttributeInfo attr = wdContext.nodeData().getNodeInfo()
					.getAttribute("SALARY");
			// SALARY is summed and subtotals are allowed; the RESIDENCE sort rule with group
			// aggregation set supplies the grouping those subtotals are formed for, ordered
			// descending by residence.
			IAlvAggregation aggr = (IAlvAggregation) config
					.createRowArrangement(AlvRowArrangementType.Aggregation);
			IAlvAggregationRule rule = aggr.add(attr);
			rule.setAggregationType(AlvAggregationType.SUM);

			// Grouping rule
			attr = wdContext.nodeData().getNodeInfo().getAttribute("RESIDENCE");
			IAlvSortRule sortRule = config.getSort().add(attr);
			sortRule.setSortOrder(AlvSortOrder.DESCENDING);
			sortRule.setGroupAggregation(true);
			aggr.setSubtotalsAllowed(true);
		} else { // Flat
			// Reached by Flat and by any other string not matched above; the arrangement is
			// replaced with a flat one after the same tree-to-flat data reload as the other
			// branches.
			if (config.getRowArrangement() instanceof IAlvHierarchy) {
				wdThis.clearData();
				wdThis.setData(true, false);
			}

			config.createRowArrangement(AlvRowArrangementType.Flat);
		}
	}

	/**
	 * Builds a hierarchy arrangement whose tree column is chosen by hierarchyColumnType, one of
	 * the masterColumn keys from wdDoInit. Text, Input and Caption show NAME, Image shows the
	 * Image attribute of the Calculated child node, and Caption adds that image next to the name.
	 */
	public void createHierarchy(String hierarchyColumnType, boolean childrenLoaded) {
		IWDNode dataNode = wdContext.getChildNode("Data", -1);

		IAlvConfiguration config = wdThis.wdGetALVTableInterface()
				.getConfiguration();
		IAlvHierarchy alvHierarchy = (IAlvHierarchy) config
				.createRowArrangement(AlvRowArrangementType.Hierarchy);
		IAlvHierarchyColumn alvHierarchyColumn = null;

		// get attributes
		IWDAttributeInfo attrName = dataNode.getNodeInfo().getAttribute("NAME");
		IWDAttributeInfo attrImage = dataNode.getNodeInfo()
				.getChild("Calculated").getAttribute("Image");

		// Comparisons are exact and case-sensitive; a value matching none of the four branches
		// leaves alvHierarchyColumn null, so no tree column is set here and the Expanded binding
		// below is skipped.
		if (hierarchyColumnType.equals("Text")) {
			// create text view and bind it to the name attribute
			alvHierarchyColumn = alvHierarchy
					.setHierarchyColumn(attrName, IAlvTextView.class);
		} else if (hierarchyColumnType.equals("Image")) {
			// create image and bind it to the image attribute
			alvHierarchyColumn = alvHierarchy
					.setHierarchyColumn(attrImage, IAlvImage.class);
		} else if (hierarchyColumnType.equals("Input")) {
			// create input field and bind it to the name attribute
			alvHierarchyColumn = alvHierarchy
					.setHierarchyColumn(attrName, IAlvInputField.class);
		} else if (hierarchyColumnType.equals("Caption")) {
			// create caption and bind it to the name attribute
			alvHierarchyColumn = alvHierarchy
					.setHierarchyColumn(attrName, IAlvCaption.class);
			// The caption's cell editor is cast to IAlvCaption so its image source can be bound to
			// the same Image attribute used by the Image variant.
			IAlvCaption caption = (IAlvCaption) alvHierarchyColumn
					.getColumnCellEditor();
			// bind the caption image
			caption.bindImageSource(attrImage);
		}

		IWDAttributeInfo attr = null;
		// bind to the meta data attribute Expanded
		if (alvHierarchyColumn != null) {
			// Binding Expanded lets each row's MetaData decide whether its node is open;
			// setHierData sets it true only for the first root, so only that root starts expanded.
			attr = dataNode.getNodeInfo().getChild("MetaData").getAttribute(
					"Expanded");
			alvHierarchyColumn.bindExpanded(attr);
		}

		// bind ChildrenLoaded and IsLeaf for loading tree nodes on demand
		if (childrenLoaded) {
			// With childrenLoaded true the column reads ChildrenLoaded and IsLeaf from MetaData; a
			// row marked not a leaf and not loaded, like the first child written by setHierData,
			// is the kind of row childrenLoad fills in.
			attr = dataNode.getNodeInfo().getChild("MetaData")
					.getAttribute("ChildrenLoaded");
			alvHierarchyColumn.bindChildrenLoaded(attr);
			attr = dataNode.getNodeInfo().getChild("MetaData").getAttribute(
					"IsLeaf");
			alvHierarchyColumn.bindIsLeaf(attr);
		}
	}

	/**
	 * First call adds a RESIDENCE rule with one item equal to Tokio; each later call flips that
	 * item between EQUAL and NOT_EQUAL, so the table alternates between only that city and every
	 * other city.
	 */
	public void filter() {
		IAlvFilter filter = wdThis.wdGetALVTableInterface().getConfiguration()
				.getFilter();

		IWDNodeInfo nodeInfo = wdContext.nodeData().getNodeInfo();
		IWDAttributeInfo attr = nodeInfo.getAttribute("RESIDENCE");

		// toggle the operator of the first filter item or add a new one
		IAlvFilterRule filterRule = filter.get(attr);
		if (filterRule == null) {
			filterRule = filter.add(attr);
		}
		Collection<IAlvFilterItem> filterItems = filterRule.getFilterItems();
		// Only the first item in the collection's iteration order is changed, other items stay as
		// they are, and any operator other than EQUAL is turned into EQUAL.
		if (!filterItems.isEmpty()) {
			IAlvFilterItem filterItem = filterItems.iterator()
					.next();
			if (filterItem.getOperator().equals(AlvFilterOperator.EQUAL)) {
				filterItem.setOperator(AlvFilterOperator.NOT_EQUAL);
			} else {
				filterItem.setOperator(AlvFilterOperator.EQUAL);
			}
		} else {
			filterRule.add("Tokio", AlvFilterOperator.EQUAL);
		}
	}

	/**
	 * Reads BIRTHDAY from the Data element that owns this Calculated element; a missing birthday
	 * is replaced by the current moment, which yields age 0.
	 */
	public int getCalculatedAge(final IPublicALVTest2.ICalculatedElement element) {
		// calculate age in years between the current date and the birthday
		// attribute

		Date d = (Date) element.node().getParentElement().getAttributeValue(
				"BIRTHDAY");
		if (d == null) {
			d = new Date(System.currentTimeMillis());
		}

		java.util.Date today = new java.util.Date();
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// The Calendar round trip yields the same epoch milliseconds as the dates themselves, and
		// the time zone cannot change the difference between two instants.
		long m1 = c.getTimeInMillis();
		c.setTime(today);
		long m2 = c.getTimeInMillis();
		// Despite the name this constant counts seconds, 365 × 24 × 3600 = 31,536,000, which
		// matches diff because diff has been divided by 1000 into seconds.
		long yearInMillis = 31536000L;
		long diff = (m2 - m1) / 1000;

		// Integer division truncates. Twenty calendar years containing five leap days are 7305
		// days, 631,152,000 seconds, giving 20.01 and so 20; each leap day moves the result about
		// one day ahead, so the returned age rises a few days before the birthday.
		return (int) (diff / yearInMillis);
	}

	/**
	 * Maps RESIDENCE to a fixed link for the ten city names compared below; matching is exact and
	 * case-sensitive, and a null or any other residence returns null.
	 */
	public String getCalculatedLinkURL(final IPublicALVTest2.ICalculatedElement element) {

		String residence = (String) element.node().getParentElement()
				.getAttributeValue("RESIDENCE");
		if (residence == null) {
			return null;
		}

		if (residence.equals("New York")) {
			return "http://de.wikipedia.org/wiki/New_York_City";
		} else if (residence.equals("San Francisco")) {
			return "http://de.wikipedia.org/wiki/San_francisco";
		} else if (residence.equals("Den Haag")) {
			return "http://de.wikipedia.org/wiki/Den_Haag";
		} else if (residence.equals("Berlin")) {
			return "http://de.wikipedia.org/wiki/Berlin";
		} else if (residence.equals("Paris")) {
			return "http://de.wikipedia.org/wiki/Paris";
		} else if (residence.equals("Brussels")) {
			return "http://de.wikipedia.org/wiki/Br%C3%BCssel";
		} else if (residence.equals("Tokio")) {
			return "http://de.wikipedia.org/wiki/Tokio";
		} else if (residence.equals("Madrid")) {
			return "http://de.wikipedia.org/wiki/Madrid";
		} else if (residence.equals("Rome")) {
			return "http://de.wikipedia.org/wiki/Rom";
		} else if (residence.equals("Prague")) {
			return "http://de.wikipedia.org/wiki/Prag";
		}
		return null;
	}

	public String getCalculatedImage(final IPublicALVTest2.ICalculatedElement element) {
		// Two icon sets chosen by the Sapicons flag set true in wdDoInit. In the sapicons set a
		// null SEX shows the female icon, in the other set it shows the same icon as male;
		// EmptyIcons true replaces the non-female icon with an empty string in both sets.
		if (wdContext.currentSelectionScreenElement().getSapicons()) {
			// The element at index 3 of its own node, the fourth row, gets an empty source before
			// SEX is read; in a tree each HierData node has its own indices, so this hits the
			// fourth element of every level.
			if ((element.node().getParentElement().index() == 3)) {
				return "";
			}
			String sex = (String) element.node().getParentElement()
					.getAttributeValue("SEX");
			if (sex == null) {
				return "~sapicons/s_symfem.gif";
			} else if (sex.equals("FEMALE")) {
				return "~sapicons/s_symfem.gif";
			} else if (!wdContext.currentSelectionScreenElement()
					.getEmptyIcons()) {
				return "~sapicons/s_symmal.gif";
			} else {
				return "";
			}
		} else {
			String sex = (String) element.node().getParentElement()
					.getAttributeValue("SEX");
			if (sex == null) {
				return "ico12_v_pag_last_page.gif";
			} else if (sex.equals("FEMALE")) {
				return "ico12_v_pag_first_page.gif";
			} else if (!wdContext.currentSelectionScreenElement()
					.getEmptyIcons()) {
				return "ico12_v_pag_last_page.gif";
			} else {
				return "";
			}
		}
	}

	public int getCalculatedPercentage(
			final IPublicALVTest2.ICalculatedElement element) {
		// parentNode holds the owning Data element and its siblings, so the total covers all
		// top-level rows of flat data but only one parent's children in a tree. Each call walks
		// the whole node, so filling the column for n rows reads WEIGHT n × n times.
		IWDNode parentNode = element.node().getParentElement().node();
		BigDecimal totalWeight = new BigDecimal("0");
		BigDecimal weight = null;
		// sum up the weight of all rows
		for (int i = 0; i < parentNode.size(); i++) {
			IWDNodeElement el = parentNode.getElementAt(i);
			weight = (BigDecimal) el.getAttributeValue("WEIGHT");
			if (weight == null) {
				weight = new BigDecimal("0");
			}
			totalWeight = totalWeight.add(weight);
		}

		weight = (BigDecimal) element.node().getParentElement()
				.getAttributeValue("WEIGHT");
		if (weight == null) {
			weight = new BigDecimal("0");
		}
		// calculate the share in percentage taking the total weight (all rows)
		// and the current element
		int share = (int) ((100.0 * weight.doubleValue()) / totalWeight
				.doubleValue() + 0.5);
		return share;
	}

	public WDTriState getCalculatedTriState(
			final IPublicALVTest2.ICalculatedElement element) {
		// A null MARRIED gives UNDECIDED. Indices 2, 7, 12 and so on (index % 5 == 2) are
		// UNDECIDED whatever their value, so a flat load shows the third row as undecided; all
		// other rows mirror their Boolean value as TRUE or FALSE.
		Boolean married = (Boolean) element.node().getParentElement()
				.getAttributeValue("MARRIED");
		if (married == null) {
			return WDTriState.UNDECIDED;
		} else if (element.node().getParentElement().index() % 5 == 2) {
			return WDTriState.UNDECIDED;
		} else {
			if (married.equals(Boolean.TRUE)) {
				return WDTriState.TRUE;
			} else if (married.equals(Boolean.FALSE)) {
				return WDTriState.FALSE;
			} else {
				return WDTriState.UNDECIDED;
			}
		}
	}

	public String getCalculatedWrapping(
			final IPublicALVTest2.ICalculatedElement element) {
		// concatenates all attribute values of the parent element except the
		// wrapping attributes
		IWDNodeInfo nodeInfo = element.node().getNodeInfo().getParent();

		String s = "";
		IWDNodeElement parentEl = element.node().getParentElement();

		for (Iterator iterAttr = nodeInfo.iterateAttributes(); iterAttr
				.hasNext();) {
			IWDAttributeInfo attr = (IWDAttributeInfo) iterAttr.next();
			// indexOf is case-sensitive and matches anywhere in the name, so every attribute whose
			// name contains Wrapping is left out of the concatenated text.
			if (attr.getName().indexOf("Wrapping") < 0) {
				s = s + " " + parentEl.getAttributeValue(attr.getName());
			}
		}
		return s;
	}

	public double getCalculatedValueComparison(
			final IPublicALVTest2.ICalculatedElement element) {
		// Returns the raw WEIGHT as a double, so 75.6 stays 75.6 here while
		// getCalculatedPercentage turns it into a share of the total; an unset weight gives 0.
		IWDNodeElement parentEl = element.node().getParentElement();
		BigDecimal d = (BigDecimal) parentEl.getAttributeValue("WEIGHT");
		if (d != null) {
			return d.doubleValue();
		}
		return 0;
	}

	public String getCalculatedAgeCategory(
			final IPublicALVTest2.ICalculatedElement element) {
		// Thresholds are exclusive upper bounds: 17 maps to the first label, 18 to the second, 29
		// still to the second, 69 to the fourth, and 70 or more, or any value at all past the last
		// test, to the final label.
		int age = element.getAge();
		if (age < 18) {
			return "Age from 01 to 18";
		}
		if (age < 30) {
			return "Age from 19 to 30";
		}
		if (age < 50) {
			return "Age from 31 to 50";
		}
		if (age < 70) {
			return "Age from 51 to 70";
		}
		return "Age from 71 to 99";
	}

	/**
	 * Handles cell action of the table.
	 */
	public void cellAction(IWDCustomEvent wdEvent, Object iValue,
			IWDNodeElement iData, String iColumnName, int iIndex) {
		// The EventCellAction flag only adds a generic notice; the column-specific dialogs below
		// open regardless of it, so with the flag on a click in the Button column opens two
		// confirmation windows.
		if (wdContext.currentSelectionScreenElement().getEventCellAction()) {
			functionButton("Event fired: Cell action");
		}

		// Column names are compared exactly; clicks in any other column produce no column-specific
		// message. iData is the clicked row, read as text for the combined name or the residence.
		if (iColumnName.equals("Button")) {
			String name = iData.getAttributeAsText("FIRSTNAME") + " "
					+ iData.getAttributeAsText("NAME");
			String text = "Cell Action: The name is " + name;
			functionButton(text);
		} else if (iColumnName.equals("Action")) {
			String text = "Cell Action: Clicked on action link. The link is "
					+ iData.getAttributeAsText("RESIDENCE");

			functionButton(text);
		}
	}

	/**
	 * Every dialog opened by functionButton names this handler for its Ok button, and it performs
	 * no work when called.
	 */
	public void dialogOk(IWDCustomEvent wdEvent) {
	}

	public void menuSelected(IWDCustomEvent wdEvent,
			String iFunctionCode, Object iValue, IWDNodeElement iData,
			String iColumnName, int iIndex) {
		// Reports a context-menu click only while the EventMenu flag is set; the parts are joined
		// with string concatenation, so a null value or column name prints as null.
		if (wdContext.currentSelectionScreenElement().getEventMenu()) {
			String text = "Event fired: Menu click with functionCode="
					+ iFunctionCode + " in line " + iIndex + " with value " + iValue
					+ " in column " + iColumnName;
			functionButton(text);
		}
	}

	/**
	 * Handles the application functions of the toolbar.
	 */
	public void applFunction(IWDCustomEvent wdEvent, String functionId) {
		IPublicALVTest2.ISelectionScreenElement currentEl = wdContext
				.currentSelectionScreenElement();
		// Only this generic notice checks the selection element for null; the function-specific
		// branches below run independently of the flag, so with it set one toolbar click opens two
		// dialogs.
		if ((currentEl != null) && (currentEl.getEventApplFunction())) {
			functionButton("Event fired: ApplFunction");
		}

		// Reports the lead-selected Data row, or the word empty when Data has no current element,
		// for example right after clearData bound an empty list.
		if (functionId.equals("FUNCBUTTON")) {
			IPublicALVTest2.IDataElement dataEl = wdContext
					.currentDataElement();
			String name = "empty";
			if (dataEl != null) {
				name = wdContext.currentDataElement().getFIRSTNAME() + " "
						+ wdContext.currentDataElement().getNAME();
			}

			String text = "Current selection is " + name;
			functionButton(text);
		} else if (functionId.equals("FUNCINPUT")) {
			// FUNCINPUT and FUNCDD read the current values of the toolbar's input field and
			// drop-down from the context; the drop-down keys come from the DropDown2 value set
			// filled in wdDoInit.
			String name = wdContext.currentInput2Element().getValue();
			String text = "The text '" + name + "' was entered.";
			functionButton(text);
		} else if (functionId.equals("FUNCDD")) {
			String name = wdContext.currentFunctionElementsElement()
					.currentDropDown2Element().getDropDownValue();
			String text = "The entry '" + name + "' was selected.";
			functionButton(text);
		} else if (functionId.equals("FUNCLINK")) {
			String text = "The link on the toolbar was selected.";
			functionButton(text);
		} else if (functionId.equals("FUNCITEM1")) {
			String text = "Item1 on the toolbar was selected.";
			functionButton(text);
		} else if (functionId.equals("FUNCITEM2")) {
			String text = "Item2 on the toolbar was selected.";
			functionButton(text);
		} else if (functionId.equals("FUNCITEM3")) {
			String text = "Item3 on the toolbar was selected.";
			functionButton(text);
		} else if (functionId.equals("FUNCITEM4")) {
			String text = "Item4 on the toolbar was selected.";
			functionButton(text);
		}
	}

	/**
	 * Handles childrenLoad of the table.
	 */
	public void childrenLoad(IWDCustomEvent wdEvent, IWDNodeElement iData) {

		// Each invocation appends exactly one fixed child under iData and then marks iData's
		// children as loaded, so handling the same row again adds a further identical child.
		if (wdContext.currentSelectionScreenElement().getEventChildrenLoad()) {
			String name = iData.getAttributeAsText("FIRSTNAME") + " "
					+ iData.getAttributeAsText("NAME");

			String text = "Children Load: The name is " + name;
			functionButton(text);
		}

		// add one child element below the loaded node
		Calendar c = Calendar.getInstance();
		// iData.index() selects the HierData collection owned by that row; it exists only while
		// the recursive HierData node info added by setHierData is present, since clearData
		// removes it.
		IWDNode node = iData.node().getChildNode("HierData", iData.index());

		IWDNodeElement el = node.createAndAddElement();
		el.setAttributeValue("NAME", "Koehler");
		el.setAttributeValue("FIRSTNAME", "Horst");
		// Calendar months are zero-based, so month 7 makes the birthday 25 August 1938, carrying
		// the time of day of the moment the Calendar was created.
		c.set(1938, 7, 25);
		// Built from a double, so the stored value is the double's exact binary expansion, not the
		// decimal digits written; the other loaders pass strings instead.
		el.setAttributeValue("SALARY", new BigDecimal(15643.56));
		el.setAttributeValue("CURRENCY", "EUR");
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("RESIDENCE", "Berlin");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("85.9"));
		c.setTime(new java.util.Date());
		// roll changes only the day-of-year field: this is yesterday, except on 1 January, where
		// it wraps to 31 December of the same year instead of the previous year.
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		IWDNode metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement()
				.setAttributeValue("Visible", WDVisibility.NONE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.BADVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.POSITIVE);
		// The new child is declared neither a leaf nor loaded, so it can itself be opened and
		// filled by this handler, growing the tree one level per load.
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.FALSE);

		// mark the children of the parent node as loaded
		metaData = iData.node().getChildNode("MetaData", iData.index());
		metaData.getElementAt(0).setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);

		// refresh the table explicitly
		wdThis.wdGetALVTableInterface().refreshList();
	}

	public void onRowCreate(final IWDCustomEvent wdEvent, final String columnName) {
		// Forces RowAppend to 1 before appendRows reads it, so this event always adds a single
		// row, and the RowAppend value stays 1 afterwards for anything else that reads it.
		wdContext.currentFunctionElementsElement().setRowAppend(1);
		appendRows();
	}

	/**
	 * Every message of this controller ends here: a confirmation window showing the text with an
	 * Ok button wired to the DIALOG_OK event handled by dialogOk. The window is shown at once and
	 * no reference to it is kept.
	 */
	private void functionButton(final String text) {
		final String okLabel = "Ok";

		IWDWindowManager windowManager = this.wdThis.wdGetAPI()
				.getWindowManager();
		IWDWindow dialog = windowManager.createConfirmationWindow(text,
				IPrivateALVTest2.WD_EVENTHANDLER_DIALOG_OK, okLabel);
		dialog.show();
	}

	/**
	 * Writes the flat sample rows into Data: five rows always, and with all true eighteen more, 23
	 * in total. Each row also fills its MetaData element, whose Visible value visible() can bind
	 * to the FIRSTNAME cells.
	 */
	private void setData(boolean all) {
		Calendar c = Calendar.getInstance();
		IPublicALVTest2.IDataElement el = wdContext.createAndAddDataElement();
		el.setFIRSTNAME("Marc");
		el.setNAME("Homster");
		// Months are zero-based and the default calendar is lenient, so month 12 rolls over and
		// this birthday becomes 11 January 1957. Only year, month and day are set, so the time of
		// day stays that of the Calendar's current setting.
		c.set(1956, 12, 11);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("489.67"));
		el.setCURRENCY("EUR");
		el.setRESIDENCE("Den Haag");
		el.setSEX("MALE");
		el.setMARRIED(true);
		// c is reused for each row: setTime(now) and then roll on day of year gives two days ago,
		// but on 1 or 2 January it wraps to late December of the current year rather than the
		// previous one.
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -2);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));
		el.setWEIGHT(new BigDecimal("75.6"));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(false);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.STANDARD);

		el = wdContext.createAndAddDataElement();
		el.setNAME("DeYork");
		el.setFIRSTNAME("Martha");
		c.set(1973, 5, 6);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("4766.8"));
		el.setCURRENCY("EUR");
		el.setRESIDENCE("Brussels");
		el.setSEX("FEMALE");
		el.setMARRIED(false);
		el.setWEIGHT(new BigDecimal("57.8"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.CRITICAL);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Lester");
		el.setNAME("Huygenes");
		// Zero-padded literals such as 02 are octal ints whose value equals their decimal reading
		// for digits below 8, so 02 is month index 2, which is March.
		c.set(1975, 02, 14);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("4010.29"));
		el.setCURRENCY("EUR");
		el.setRESIDENCE("Brussels");
		el.setSEX("MALE");
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("82.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -10);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(true);
		el.currentMetaDataElement().setReadOnly(false);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.GOODVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.DIMINISHED);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Marcel");
		el.setNAME("Portier");
		c.set(1972, 02, 14);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("4321.01"));
		el.setCURRENCY("EUR");
		el.setRESIDENCE("Paris");
		el.setSEX("MALE");
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("95.7"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -11);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(true);
		el.currentMetaDataElement().setReadOnly(false);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.MARKED1);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Nadine");
		el.setNAME("Marot");
		c.set(1964, 03, 20);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("5341.53"));
		el.setCURRENCY("EUR");
		el.setRESIDENCE("Paris");
		el.setSEX("FEMALE");
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("64.7"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -12);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(false);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.MARKED2);

		// With all false the method stops after the first five rows; changeRowArrangement always
		// passes true when it reloads flat data.
		if (!all) {
			return;
		}

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Claude");
		el.setNAME("Guerenot");
		// Month 12 rolls over again, making this birthday 7 January 1974.
		c.set(1973, 12, 07);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("15441.67"));
		el.setCURRENCY("EUR");
		el.setRESIDENCE("Paris");
		el.setSEX("MALE");
		el.setMARRIED(false);
		el.setWEIGHT(new BigDecimal("84.4"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(false);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.NEGATIVE);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Solange-Julie");
		el.setNAME("Mercone");
		c.set(1973, 02, 20);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("1541.23"));
		el.setCURRENCY("EUR");
		el.setRESIDENCE("Paris");
		el.setSEX("FEMALE");
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("61.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -2);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(false);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.POSITIVE);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Perry");
		el.setNAME("Momster");
		c.set(1978, 02, 14);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("5609.80"));
		el.setCURRENCY("EUR");
		el.setRESIDENCE("Den Haag");
		el.setSEX("MALE");
		el.setMARRIED(false);
		el.setWEIGHT(new BigDecimal("80.8"));
		c.setTime(new java.util.Date());
		// A positive roll gives an entry date in the future, tomorrow, except on 31 December,
		// where it wraps to 1 January of the same year.
		c.roll(Calendar.DAY_OF_YEAR, 1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(true);
		el.currentMetaDataElement().setReadOnly(false);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.GOODVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.STANDARD);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setNAME("Momster-Tomster");
		el.setFIRSTNAME("Lisa");
		c.set(1949, 03, 29);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("429.40"));
		el.setCURRENCY("USD");
		el.setRESIDENCE("New York");
		el.setSEX("FEMALE");
		el.setMARRIED(false);
		el.setWEIGHT(new BigDecimal("67.4"));
		c.setTime(new java.util.Date());
		// HOUR is the 12-hour field and roll never changes AM_PM or the date, so at 11 a.m.
		// rolling by 2 gives 1 a.m. of the same day, earlier rather than later.
		c.roll(Calendar.HOUR, 2);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(false);
		// Visible NONE on this row means its FIRSTNAME cell is hidden while visible() has the
		// column bound to MetaData.Visible.
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.CRITICAL);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Alf");
		el.setNAME("Tomster-Momster");
		c.set(1966, 07, 19);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("10987.45"));
		el.setCURRENCY("USD");
		el.setRESIDENCE("San Francisco");
		el.setSEX("MALE");
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("87.2"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, 3);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(true);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.DIMINISHED);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Pamela");
		el.setNAME("Beroti");
		c.set(1916, 07, 19);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("955.67"));
		el.setCURRENCY("USD");
		el.setRESIDENCE("San Francisco");
		el.setSEX("FEMALE");
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("65.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);
		el.currentMetaDataElement()
				.setCellDesign(WDTableCellDesign.NEGATIVE);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.MARKED1);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Timothy");
		el.setNAME("Clark");
		c.set(1954, 04, 26);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("3955.67"));
		el.setCURRENCY("USD");
		el.setRESIDENCE("San Francisco");
		el.setSEX("MALE");
		el.setMARRIED(false);
		el.setWEIGHT(new BigDecimal("85.3"));
		c.setTime(new java.util.Date());
		// Rolling YEAR keeps month and day, so this entry date is exactly one calendar year before
		// today.
		c.roll(Calendar.YEAR, -1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);
		el.currentMetaDataElement()
				.setCellDesign(WDTableCellDesign.NEGATIVE);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.MARKED2);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setNAME("Beroti");
		el.setFIRSTNAME("Tomas");
		c.set(1950, 03, 31);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setSALARY(new BigDecimal("5556.7"));
		el.setCURRENCY("USD");
		el.setRESIDENCE("New York");
		el.setSEX("MALE");
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("74.6"));
		c.setTime(new java.util.Date());
		// Rolling the week of the year stays inside the current year, so during the first week
		// this wraps to the last week of the same year.
		c.roll(Calendar.WEEK_OF_YEAR, -1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(true);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.POSITIVE);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.NEGATIVE);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Homer");
		el.setNAME("Simpson");
		c.set(1973, 05, 11);
		el.setSALARY(new BigDecimal("1257.8"));
		el.setCURRENCY("USD");
		el.setRESIDENCE("San Francisco");
		el.setSEX("MALE");
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("78.6"));
		c.setTime(new java.util.Date());
		// Rolling MONTH stays within the year and pins the day to the new month's length, so 31
		// March gives 28 or 29 February and January gives December of the same year.
		c.roll(Calendar.MONTH, -1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(false);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.POSITIVE);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Fred");
		el.setNAME("Larrington");
		c.set(1970, 03, 12);
		el.setSALARY(new BigDecimal("11245.3"));
		el.setCURRENCY("USD");
		el.setRESIDENCE("San Francisco");
		el.setSEX("MALE");
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("82.6"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.MONTH, -2);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(false);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.STANDARD);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setNAME("Mollins");
		el.setFIRSTNAME("Thekla");
		c.set(1982, 06, 21);
		// Built from a double like the salary in childrenLoad, so the stored value is the double's
		// exact binary expansion rather than the written decimal.
		el.setSALARY(new BigDecimal(6234.78));
		el.setCURRENCY("USD");
		el.setRESIDENCE("New York");
		el.setSEX("FEMALE");
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setMARRIED(false);
		el.setWEIGHT(new BigDecimal("73.9"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.WEEK_OF_YEAR, 1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(true);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.CRITICAL);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setNAME("Smith");
		el.setFIRSTNAME("Sarah");
		c.set(1964, 05, 07);
		el.setSALARY(new BigDecimal("1454.78"));
		el.setCURRENCY("USD");
		el.setRESIDENCE("New York");
		el.setSEX("FEMALE");
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setMARRIED(false);
		el.setWEIGHT(new BigDecimal("70.2"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.HOUR, -1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.DIMINISHED);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setNAME("Forester");
		el.setFIRSTNAME("Mike");
		c.set(1967, 8, 9);
		el.setSALARY(new BigDecimal("12456.56"));
		el.setCURRENCY("USD");
		el.setRESIDENCE("New York");
		el.setSEX("MALE");
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("85.9"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.WEEK_OF_YEAR, -2);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.MARKED1);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFIRSTNAME("Li");
		el.setNAME("Wong");
		c.set(1971, 6, 12);
		el.setSALARY(new BigDecimal("12678"));
		el.setCURRENCY("JPY");
		el.setRESIDENCE("Tokio");
		el.setSEX("FEMALE");
		el.setMARRIED(false);
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setWEIGHT(new BigDecimal("66.4"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.MONTH, -1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(false);
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.CRITICALVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.MARKED2);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setNAME("Lang");
		el.setFIRSTNAME("Sin");
		c.set(1956, 4, 21);
		el.setSALARY(new BigDecimal("62347"));
		el.setCURRENCY("JPY");
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setRESIDENCE("Tokio");
		el.setSEX("MALE");
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("78.6"));
		// No roll here, so this entry date is the current moment.
		c.setTime(new java.util.Date());
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(true);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.NEGATIVE);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setNAME("Hong");
		el.setFIRSTNAME("Wu");
		c.set(1952, 06, 22);
		el.setSALARY(new BigDecimal("62544"));
		el.setCURRENCY("JPY");
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setRESIDENCE("Tokio");
		el.setSEX("MALE");
		el.setMARRIED(false);
		el.setWEIGHT(new BigDecimal("75.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(true);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.POSITIVE);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setNAME("Sing");
		el.setFIRSTNAME("Lan");
		c.set(1973, 8, 2);
		el.setSALARY(new BigDecimal("4563"));
		el.setCURRENCY("JPY");
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setRESIDENCE("Tokio");
		el.setSEX("FEMALE");
		el.setMARRIED(true);
		el.setWEIGHT(new BigDecimal("57.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, 4);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.STANDARD);

		el = wdContext.nodeData().createAndAddDataElement();
		el.setNAME("Wang");
		el.setFIRSTNAME("Lu");
		// Month 18 overflows past December: index 12 is January 1971, so 18 is July and the
		// birthday becomes 3 July 1971.
		c.set(1970, 18, 3);
		el.setSALARY(new BigDecimal("14563"));
		el.setCURRENCY("JPY");
		el.setBIRTHDAY(new Date(c.getTimeInMillis()));
		el.setRESIDENCE("Tokio");
		el.setSEX("MALE");
		el.setMARRIED(false);
		el.setWEIGHT(new BigDecimal("68.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -5);
		el.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		el.currentMetaDataElement().setRowSelectable(false);
		el.currentMetaDataElement().setReadOnly(true);
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);
		el.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		el.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.CRITICAL);
	}

	/**
	 * Writes the same sample data as a tree: roots are Data elements and children live in each
	 * root's HierData node, set by attribute name through setAttributeValue. With all false only
	 * the first root and three children exist; with all true three more roots follow, the second
	 * holding two children, one with two children of its own, the third and fourth six children
	 * each.
	 */
	private void setHierData(boolean all) {

		Calendar c = Calendar.getInstance();
		IPublicALVTest2.IDataElement root = wdContext.createAndAddDataElement();
		root.setFIRSTNAME("Marc");
		root.setNAME("Homster");
		c.set(1956, 12, 11);
		root.setBIRTHDAY(new Date(c.getTimeInMillis()));
		root.setSALARY(new BigDecimal("489.67"));
		root.setCURRENCY("EUR");
		root.setRESIDENCE("Den Haag");
		root.setSEX("MALE");
		root.setMARRIED(true);
		root.setWEIGHT(new BigDecimal("75.6"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -2);
		root.setENTRYDATE(new Date(c.getTimeInMillis()));

		// meta data
		root.currentMetaDataElement().setReadOnly(false);
		root.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		root.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		// Only this root starts expanded; it is not a leaf and its children are marked loaded
		// because they are written right below.
		root.currentMetaDataElement().setExpanded(true);
		root.currentMetaDataElement().setIsLeaf(false);
		root.currentMetaDataElement().setChildrenLoaded(true);
		root.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.STANDARD);

		// add the recursive child node for the hierarchy if missing
		IWDNodeInfo nodeInfo = wdContext.getNodeInfo().getChild("Data");
		// The recursive child is added only when missing, since clearData removes it; it has to
		// exist before the first getChildNode call for HierData just below.
		if (nodeInfo.getChild("HierData") == null) {
			nodeInfo.addRecursiveChild("HierData", nodeInfo);
		}
		// root.index() selects the HierData collection owned by that root, so every element
		// created through this node becomes one of its children.
		IWDNode node = root.node().getChildNode("HierData", root.index());

		IWDNodeElement el = node.createAndAddElement();
		el.setAttributeValue("NAME", "DeYork");
		el.setAttributeValue("FIRSTNAME", "Martha");
		c.set(1973, 5, 6);
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("SALARY", new BigDecimal("4766.8"));
		el.setAttributeValue("CURRENCY", "EUR");
		el.setAttributeValue("RESIDENCE", "Brussels");
		el.setAttributeValue("SEX", "FEMALE");
		el.setAttributeValue("MARRIED", Boolean.FALSE);
		el.setAttributeValue("WEIGHT", new BigDecimal("57.8"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		IWDNode metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.VISIBLE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.BADVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.CRITICAL);
		// This first child is marked not a leaf and not loaded, so it is the row whose children
		// childrenLoad adds on demand when createHierarchy has bound those two attributes.
		metaData.getCurrentElement().setAttributeValue("IsLeaf",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.FALSE);

		// Asking again for the same root index returns that root's collection, so the next element
		// is appended as a sibling of the previous child.
		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("FIRSTNAME", "Lester");
		el.setAttributeValue("NAME", "Huygenes");
		c.set(1975, 02, 14);
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("SALARY", new BigDecimal("4010.29"));
		el.setAttributeValue("CURRENCY", "EUR");
		el.setAttributeValue("RESIDENCE", "Brussels");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("82.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.VISIBLE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.GOODVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.DIMINISHED);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("FIRSTNAME", "Marcel");
		el.setAttributeValue("NAME", "Portier");
		c.set(1972, 02, 14);
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("SALARY", new BigDecimal("4321.01"));
		el.setAttributeValue("CURRENCY", "EUR");
		el.setAttributeValue("RESIDENCE", "Paris");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("95.7"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.VISIBLE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.BADVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.MARKED1);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);

		// With all false the tree ends here with one expanded root and three children.
		if (!all) {
			return;
		}

		root = wdContext.nodeData().createAndAddDataElement();
		root.setFIRSTNAME("Nadine");
		root.setNAME("Marot");
		c.set(1964, 03, 20);
		root.setBIRTHDAY(new Date(c.getTimeInMillis()));
		root.setSALARY(new BigDecimal("5341.53"));
		root.setCURRENCY("EUR");
		root.setRESIDENCE("Paris");
		root.setSEX("FEMALE");
		root.setMARRIED(true);
		root.setWEIGHT(new BigDecimal("64.7"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		root.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		root.currentMetaDataElement().setReadOnly(false);
		root.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		root.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.BADVALUE_DARK);
		root.currentMetaDataElement().setExpanded(false);
		root.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.MARKED2);
		root.currentMetaDataElement().setIsLeaf(false);
		root.currentMetaDataElement().setChildrenLoaded(true);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("FIRSTNAME", "Claude");
		el.setAttributeValue("NAME", "Guerenot");
		c.set(1973, 12, 07);
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("SALARY", new BigDecimal("15441.67"));
		el.setAttributeValue("CURRENCY", "EUR");
		el.setAttributeValue("RESIDENCE", "Paris");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("MARRIED", Boolean.FALSE);
		el.setAttributeValue("WEIGHT", new BigDecimal("84.4"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.VISIBLE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.BADVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.NEGATIVE);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("FIRSTNAME", "Solange");
		el.setAttributeValue("NAME", "Mercone");
		c.set(1973, 02, 20);
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("SALARY", new BigDecimal("1541.23"));
		el.setAttributeValue("CURRENCY", "EUR");
		el.setAttributeValue("RESIDENCE", "Paris");
		el.setAttributeValue("SEX", "FEMALE");
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("61.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.VISIBLE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.BADVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.POSITIVE);
		// Not a leaf yet loaded, because its own two children are written right below instead of
		// being fetched by childrenLoad.
		metaData.getCurrentElement().setAttributeValue("IsLeaf",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);

		// Create child node
		node = el.node().getChildNode("HierData", el.index());

		IWDNodeElement el1 = node.createAndAddElement();
		el1.setAttributeValue("FIRSTNAME", "Perry");
		el1.setAttributeValue("NAME", "Momster");
		c.set(1978, 02, 14);
		el1.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el1.setAttributeValue("SALARY", new BigDecimal("5609.80"));
		el1.setAttributeValue("CURRENCY", "EUR");
		el1.setAttributeValue("RESIDENCE", "Den Haag");
		el1.setAttributeValue("SEX", "MALE");
		el1.setAttributeValue("MARRIED", Boolean.FALSE);
		el1.setAttributeValue("WEIGHT", new BigDecimal("80.8"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el1.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el1.node().getChildNode("MetaData", el1.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.VISIBLE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.GOODVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.STANDARD);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
		// Create child node
		node = el.node().getChildNode("HierData", el.index());

		el1 = node.createAndAddElement();
		el1.setAttributeValue("NAME", "Momster");
		el1.setAttributeValue("FIRSTNAME", "Lisa");
		c.set(1949, 03, 29);
		el1.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el1.setAttributeValue("SALARY", new BigDecimal("429.40"));
		el1.setAttributeValue("CURRENCY", "USD");
		el1.setAttributeValue("RESIDENCE", "New York");
		el1.setAttributeValue("SEX", "FEMALE");
		el1.setAttributeValue("MARRIED", Boolean.FALSE);
		el1.setAttributeValue("WEIGHT", new BigDecimal("67.4"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el1.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el1.node().getChildNode("MetaData", el1.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.NONE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.STANDARD);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.CRITICAL);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
		// Third root, collapsed, with six leaf children; all children here roll their entry date
		// back by one day.
		root = wdContext.nodeData().createAndAddDataElement();
		root.setFIRSTNAME("Alf");
		root.setNAME("Tomster");
		c.set(1966, 07, 19);
		root.setBIRTHDAY(new Date(c.getTimeInMillis()));
		root.setSALARY(new BigDecimal("10987.45"));
		root.setCURRENCY("USD");
		root.setRESIDENCE("San Francisco");
		root.setSEX("MALE");
		root.setMARRIED(true);
		root.setWEIGHT(new BigDecimal("87.2"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		root.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		root.currentMetaDataElement().setReadOnly(true);
		root.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		root.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.STANDARD);
		root.currentMetaDataElement().setExpanded(false);
		root.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.DIMINISHED);
		root.currentMetaDataElement().setIsLeaf(false);
		root.currentMetaDataElement().setChildrenLoaded(true);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("FIRSTNAME", "Pamela");
		el.setAttributeValue("NAME", "Beroti");
		c.set(1916, 07, 19);
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("SALARY", new BigDecimal("955.67"));
		el.setAttributeValue("CURRENCY", "USD");
		el.setAttributeValue("RESIDENCE", "San Francisco");
		el.setAttributeValue("SEX", "FEMALE");
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("65.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.NONE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.NEGATIVE);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.MARKED1);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("FIRSTNAME", "Timothy");
		el.setAttributeValue("NAME", "Clark");
		c.set(1954, 04, 26);
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("SALARY", new BigDecimal("3955.67"));
		el.setAttributeValue("CURRENCY", "USD");
		el.setAttributeValue("RESIDENCE", "San Francisco");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("MARRIED", Boolean.FALSE);
		el.setAttributeValue("WEIGHT", new BigDecimal("85.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.NONE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.NEGATIVE);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.MARKED2);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("NAME", "Beroti");
		el.setAttributeValue("FIRSTNAME", "Tomas");
		c.set(1950, 03, 31);
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("SALARY", new BigDecimal("5556.7"));
		el.setAttributeValue("CURRENCY", "USD");
		el.setAttributeValue("RESIDENCE", "New York");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("74.6"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.NONE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.POSITIVE);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.NEGATIVE);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("FIRSTNAME", "Homer");
		el.setAttributeValue("NAME", "Simpson");
		c.set(1973, 05, 11);
		el.setAttributeValue("SALARY", new BigDecimal("1257.8"));
		el.setAttributeValue("CURRENCY", "USD");
		el.setAttributeValue("RESIDENCE", "San Francisco");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("78.6"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.VISIBLE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.STANDARD);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.POSITIVE);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("FIRSTNAME", "Fred");
		el.setAttributeValue("NAME", "Larrington");
		c.set(1970, 03, 12);
		el.setAttributeValue("SALARY", new BigDecimal("11245.3"));
		el.setAttributeValue("CURRENCY", "USD");
		el.setAttributeValue("RESIDENCE", "San Francisco");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("82.6"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.VISIBLE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.STANDARD);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.STANDARD);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("NAME", "Mollins");
		el.setAttributeValue("FIRSTNAME", "Thekla");
		c.set(1982, 06, 21);
		el.setAttributeValue("SALARY", new BigDecimal("6234.78"));
		el.setAttributeValue("CURRENCY", "USD");
		el.setAttributeValue("RESIDENCE", "New York");
		el.setAttributeValue("SEX", "FEMALE");
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("73.9"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.VISIBLE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.STANDARD);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.CRITICAL);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);

		// Fourth and last root, also collapsed, with six leaf children.
		root = wdContext.nodeData().createAndAddDataElement();
		root.setNAME("Smith");
		root.setFIRSTNAME("Sarah");
		c.set(1964, 05, 07);
		root.setSALARY(new BigDecimal("1454.78"));
		root.setCURRENCY("USD");
		root.setRESIDENCE("New York");
		root.setSEX("FEMALE");
		root.setBIRTHDAY(new Date(c.getTimeInMillis()));
		root.setMARRIED(false);
		root.setWEIGHT(new BigDecimal("70.2"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		root.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		root.currentMetaDataElement().setReadOnly(true);
		root.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
		root.currentMetaDataElement().setCellDesign(
				WDTableCellDesign.STANDARD);
		root.currentMetaDataElement().setExpanded(false);
		root.currentMetaDataElement().setSemanticColor(
				WDTextViewSemanticColor.DIMINISHED);
		root.currentMetaDataElement().setIsLeaf(false);
		root.currentMetaDataElement().setChildrenLoaded(true);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("NAME", "Forester");
		el.setAttributeValue("FIRSTNAME", "Mike");
		c.set(1967, 8, 9);
		el.setAttributeValue("SALARY", new BigDecimal("12456.56"));
		el.setAttributeValue("CURRENCY", "USD");
		el.setAttributeValue("RESIDENCE", "New York");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("85.9"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.VISIBLE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.STANDARD);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.MARKED1);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("FIRSTNAME", "Li");
		el.setAttributeValue("NAME", "Wong");
		c.set(1971, 6, 12);
		el.setAttributeValue("SALARY", new BigDecimal("12678"));
		el.setAttributeValue("CURRENCY", "JPY");
		el.setAttributeValue("RESIDENCE", "Tokio");
		el.setAttributeValue("SEX", "FEMALE");
		el.setAttributeValue("MARRIED", Boolean.FALSE);
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("WEIGHT", new BigDecimal("66.4"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.NONE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.CRITICALVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.MARKED2);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("NAME", "Lang");
		el.setAttributeValue("FIRSTNAME", "Sin");
		c.set(1956, 4, 21);
		el.setAttributeValue("SALARY", new BigDecimal("62347"));
		el.setAttributeValue("CURRENCY", "JPY");
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("RESIDENCE", "Tokio");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("78.6"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.NONE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.BADVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.NEGATIVE);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("NAME", "Hong");
		el.setAttributeValue("FIRSTNAME", "Wu");
		c.set(1952, 6, 22);
		el.setAttributeValue("SALARY", new BigDecimal("62544"));
		el.setAttributeValue("CURRENCY", "JPY");
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("RESIDENCE", "Tokio");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("MARRIED", Boolean.FALSE);
		el.setAttributeValue("WEIGHT", new BigDecimal("75.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.NONE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.BADVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.POSITIVE);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("NAME", "Sing");
		el.setAttributeValue("FIRSTNAME", "Lan");
		c.set(1973, 8, 2);
		el.setAttributeValue("SALARY", new BigDecimal("4563"));
		el.setAttributeValue("CURRENCY", "JPY");
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("RESIDENCE", "Tokio");
		el.setAttributeValue("SEX", "FEMALE");
		el.setAttributeValue("MARRIED", Boolean.TRUE);
		el.setAttributeValue("WEIGHT", new BigDecimal("57.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.NONE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.BADVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.STANDARD);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
		// The returned node is discarded, but node still holds the fourth root's HierData
		// collection from the previous child, so this element also lands under the fourth root.
		root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();

		el.setAttributeValue("NAME", "Wang");
		el.setAttributeValue("FIRSTNAME", "Lu");
		c.set(1970, 18, 3);
		el.setAttributeValue("SALARY", new BigDecimal("14563"));
		el.setAttributeValue("CURRENCY", "JPY");
		el.setAttributeValue("BIRTHDAY", new Date(c.getTimeInMillis()));
		el.setAttributeValue("RESIDENCE", "Tokio");
		el.setAttributeValue("SEX", "MALE");
		el.setAttributeValue("MARRIED", Boolean.FALSE);
		el.setAttributeValue("WEIGHT", new BigDecimal("68.3"));
		c.setTime(new java.util.Date());
		c.roll(Calendar.DAY_OF_YEAR, -1);
		el.setAttributeValue("ENTRYDATE", new Date(c.getTimeInMillis()));

		// meta data
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("ReadOnly",
				Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("Visible",
				WDVisibility.NONE);
		metaData.getCurrentElement().setAttributeValue("CellDesign",
				WDTableCellDesign.BADVALUE_DARK);
		metaData.getCurrentElement().setAttributeValue("Expanded",
				Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("SemanticColor",
				WDTextViewSemanticColor.CRITICAL);
		metaData.getCurrentElement()
				.setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded",
				Boolean.TRUE);
	}

	/**
	 * Appends RowAppend new rows to the end of Data and lead-selects the last one. Each element is
	 * created detached, filled, and only then added; its MetaData is written after the add, the
	 * same order the other loaders use. ENTRYDATE is left unset on these rows.
	 */
	private void appendRows() {
		int rows = wdContext.currentFunctionElementsElement().getRowAppend();
		Calendar c = Calendar.getInstance();
		int lastIndex = -1;

		for (int i = 0; i < rows; i++) {
			IPublicALVTest2.IDataElement el = wdContext.createDataElement();
			el.setFIRSTNAME("Horst junior" + i);
			el.setNAME("Koehler");
			// Lenient zero-based dates: i = 0 gives day 0 of January 1968, which is 31 December
			// 1967; i = 1 gives 1 February 1969; i = 2 gives 2 March 1970.
			c.set(1968 + i, i, i);
			el.setBIRTHDAY(new Date(c.getTimeInMillis()));
			el.setCURRENCY("EUR");
			// Built from an int, so the value is exact: row 0 gets 0 and row 3 gets 3369.
			el.setSALARY(new BigDecimal(1123 * i));
			el.setRESIDENCE("Berlin");
			el.setSEX("MALE");
			el.setMARRIED(true);
			el.setWEIGHT(new BigDecimal("85.3"));

			wdContext.nodeData().addElement(el);

			// meta data
			el.currentMetaDataElement().setReadOnly(true);
			el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
			el.currentMetaDataElement().setCellDesign(
					WDTableCellDesign.NEGATIVE);
			lastIndex = el.index();
		}
		// With zero or a negative RowAppend the loop never runs, lastIndex stays -1 and the lead
		// selection is left untouched.
		if (lastIndex >= 0) {
			wdContext.nodeData().setLeadSelection(lastIndex);
		}
	}
}
