/*
 * Typed wrappers over a Web Dynpro context tree: a root IContextNode with child nodes
 * SelectionScreen, FunctionElements, Data, ALVForm and ExternalDialog, where each Data element
 * carries its own Calculated and MetaData child nodes. Every node and element class extends
 * DataNode or DataNodeElement and holds an InternalCharHierALVTest delegate. The root compares
 * node-info objects against the delegate's info fields to decide which typed class to build.
 * Element accessors read and write attributes by fixed slot index through the gci getters and
 * setters. Calculated values are fetched from the delegate on request. The interface adds access
 * to the root node, the component API and three refresh calls.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

/**
 * Component-facing view of the typed context: the nested classes model the node tree, and the
 * three abstract methods at the end are what an implementer must provide besides the context and
 * API getters.
 */
public interface IPublicCharHierALVTest {
	/**
	 * Root node of the tree and the one place where typed nodes and elements get instantiated; its
	 * accessors reach direct children by node info, and grandchildren by walking through the lead
	 * Data element.
	 */
	public static class IContextNode extends DataNode {
		private static final long serialVersionUID = -3945162241804862317L;
	
		/**
		 * Shared source of node-info identities and of calculated values; the same reference is
		 * handed to each typed node and element created in createNode and doCreateElement.
		 */
		private InternalCharHierALVTest gen_delegate;
	
		IContextNode(InternalCharHierALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
		/**
		 * Picks the node class by reference equality with the delegate's info objects, testing
		 * them in the order written. Only the first match counts, so two info fields pointing to
		 * one object would always yield the earlier class. Info that matches none is passed to the
		 * superclass, which builds no typed wrapper, so the casts in the node accessors below rely
		 * on every child info being listed here.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode); 
			} if (nodeInfo == gen_delegate.infoSelectionScreen) {
				return new ISelectionScreenNode(gen_delegate, nodeInfo, parentNode); 
			} if (nodeInfo == gen_delegate.infoFunctionElements) {
				return new IFunctionElementsNode(gen_delegate, nodeInfo, parentNode); 
			} if (nodeInfo == gen_delegate.infoData) {
				return new IDataNode(gen_delegate, nodeInfo, parentNode); 
			} if (nodeInfo == gen_delegate.infoCalculated) {
				// Calculated and MetaData sit under an element of Data rather than under a node,
				// so they receive parentElement instead of parentNode.
				return new ICalculatedNode(gen_delegate, nodeInfo, parentElement); 
			} if (nodeInfo == gen_delegate.infoMetaData) {
				return new IMetaDataNode(gen_delegate, nodeInfo, parentElement); 
			} if (nodeInfo == gen_delegate.infoALVForm) {
				return new IALVFormNode(gen_delegate, nodeInfo, parentNode); 
			} if (nodeInfo == gen_delegate.infoExternalDialog) {
				return new IExternalDialogNode(gen_delegate, nodeInfo, parentNode); 
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
	
		/**
		 * Same identity dispatch as createNode, but for elements; the reference argument is used
		 * only on the superclass fallback, and the typed elements are built without it.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo); 
			} if (nodeInfo == gen_delegate.infoSelectionScreen) {
				return new ISelectionScreenElement(gen_delegate, nodeInfo); 
			} if (nodeInfo == gen_delegate.infoFunctionElements) {
				return new IFunctionElementsElement(gen_delegate, nodeInfo); 
			} if (nodeInfo == gen_delegate.infoData) {
				return new IDataElement(gen_delegate, nodeInfo); 
			} if (nodeInfo == gen_delegate.infoCalculated) {
				return new ICalculatedElement(gen_delegate, nodeInfo); 
			} if (nodeInfo == gen_delegate.infoMetaData) {
				return new IMetaDataElement(gen_delegate, nodeInfo); 
			} if (nodeInfo == gen_delegate.infoALVForm) {
				return new IALVFormElement(gen_delegate, nodeInfo); 
			} if (nodeInfo == gen_delegate.infoExternalDialog) {
				return new IExternalDialogElement(gen_delegate, nodeInfo); 
			}
			return super.doCreateElement(nodeInfo, reference);
		}
				
		/**
		 * Returns the context this node belongs to, through the base class's getContext.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}
			
		/**
		 * The cast holds because element creation for infoContext is mapped to IContextElement in
		 * doCreateElement.
		 */
		public IContextElement createContextElement() {
			return (IContextElement)createElement();
		}
	
		public IContextElement createAndAddContextElement() {
			return (IContextElement)createAndAddElement();
		}
	
		/**
		 * A null element is turned into an empty list rather than handed on as null, so bind
		 * always gets a list of zero or one elements.
		 */
		public void bind(IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IContextElement currentContextElement() {
			return (IContextElement)getCurrentElement();
		}	
			
		/**
		 * Looks the child up by its info object; the cast depends on createNode having built an
		 * ISelectionScreenNode for that info.
		 */
		public ISelectionScreenNode nodeSelectionScreen() {
			return (ISelectionScreenNode)getChildNode(gen_delegate.infoSelectionScreen);
		}
	
		/**
		 * No null check here, unlike the Calculated and MetaData accessors, so a missing child
		 * node surfaces as a NullPointerException.
		 */
		public ISelectionScreenElement currentSelectionScreenElement() {
			return (ISelectionScreenElement)nodeSelectionScreen().getCurrentElement();
		}
	
		/**
		 * Calls this root's own doCreateElement with the child's info, so the result has the
		 * child's element type but is not added to the child node; use
		 * createAndAddSelectionScreenElement to insert it.
		 */
		public ISelectionScreenElement createSelectionScreenElement() {
			return (ISelectionScreenElement)doCreateElement(gen_delegate.infoSelectionScreen, null);
		}
	
		/**
		 * Creates and inserts through the child node itself, in contrast to the detached element
		 * from the method above.
		 */
		public ISelectionScreenElement createAndAddSelectionScreenElement() {
			return (ISelectionScreenElement)nodeSelectionScreen().createAndAddElement();
		}	
			
		public IFunctionElementsNode nodeFunctionElements() {
			return (IFunctionElementsNode)getChildNode(gen_delegate.infoFunctionElements);
		}
	
		public IFunctionElementsElement currentFunctionElementsElement() {
			return (IFunctionElementsElement)nodeFunctionElements().getCurrentElement();
		}
	
		/**
		 * Detached element: built by the root's factory with the FunctionElements info and not
		 * placed in any node.
		 */
		public IFunctionElementsElement createFunctionElementsElement() {
			return (IFunctionElementsElement)doCreateElement(gen_delegate.infoFunctionElements, null);
		}
	
		public IFunctionElementsElement createAndAddFunctionElementsElement() {
			return (IFunctionElementsElement)nodeFunctionElements().createAndAddElement();
		}	
			
		/**
		 * Data is a direct child, so the lookup is a single getChildNode call with the delegate's
		 * infoData.
		 */
		public IDataNode nodeData() {
			return (IDataNode)getChildNode(gen_delegate.infoData);
		}
	
		public IDataElement currentDataElement() {
			return (IDataElement)nodeData().getCurrentElement();
		}
	
		public IDataElement createDataElement() {
			return (IDataElement)doCreateElement(gen_delegate.infoData, null);
		}
	
		public IDataElement createAndAddDataElement() {
			return (IDataElement)nodeData().createAndAddElement();
		}	
			
		/**
		 * Two-step walk: Data node, then its current element, then that element's Calculated
		 * child. Null comes back when Data is absent or has no current element, so the result
		 * always belongs to the current Data row.
		 */
		public ICalculatedNode nodeCalculated() {
			IDataNode node = nodeData();
			return node != null ? node.nodeCalculated() : null;
		}
	
		/**
		 * Returns null instead of throwing when the path to the Calculated node is broken, passing
		 * on the null from nodeCalculated.
		 */
		public ICalculatedElement currentCalculatedElement() {
			ICalculatedNode node = nodeCalculated();
			return node != null ? node.currentCalculatedElement() : null;
		}
	
		/**
		 * Unlike the direct children, there is no detached creation via doCreateElement here; the
		 * node must exist, and if Data has no current element a ContextException is thrown with
		 * this node and the name Calculated as message arguments.
		 */
		public ICalculatedElement createCalculatedElement() {
			ICalculatedNode node = nodeCalculated();
			if (node == null) {
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Calculated");
			}
			return (ICalculatedElement)node.createElement();
		}
	
		/**
		 * The new element goes only into the Calculated node of the current Data row; to fill
		 * another row, use IDataNode.nodeCalculated(int) instead.
		 */
		public ICalculatedElement createAndAddCalculatedElement() {
			ICalculatedNode node = nodeCalculated();
			if (node == null) {
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Calculated");
			}
			return (ICalculatedElement)node.createAndAddElement();
		}	
			
		/**
		 * Same two-step walk as nodeCalculated, ending in the MetaData child of the current Data
		 * element.
		 */
		public IMetaDataNode nodeMetaData() {
			IDataNode node = nodeData();
			return node != null ? node.nodeMetaData() : null;
		}
	
		public IMetaDataElement currentMetaDataElement() {
			IMetaDataNode node = nodeMetaData();
			return node != null ? node.currentMetaDataElement() : null;
		}
	
		/**
		 * Throws ContextException under the same condition as the Calculated variant, namely when
		 * Data has no current element or is absent.
		 */
		public IMetaDataElement createMetaDataElement() {
			IMetaDataNode node = nodeMetaData();
			if (node == null) {
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
			}
			return (IMetaDataElement)node.createElement();
		}
	
		public IMetaDataElement createAndAddMetaDataElement() {
			IMetaDataNode node = nodeMetaData();
			if (node == null) {
				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "MetaData");
			}
			return (IMetaDataElement)node.createAndAddElement();
		}	
			
		/**
		 * Direct child lookup; the cast relies on infoALVForm being mapped to IALVFormNode in
		 * createNode.
		 */
		public IALVFormNode nodeALVForm() {
			return (IALVFormNode)getChildNode(gen_delegate.infoALVForm);
		}
	
		public IALVFormElement currentALVFormElement() {
			return (IALVFormElement)nodeALVForm().getCurrentElement();
		}
	
		/**
		 * Detached ALVForm element, not inserted anywhere until it is added or bound.
		 */
		public IALVFormElement createALVFormElement() {
			return (IALVFormElement)doCreateElement(gen_delegate.infoALVForm, null);
		}
	
		public IALVFormElement createAndAddALVFormElement() {
			return (IALVFormElement)nodeALVForm().createAndAddElement();
		}	
			
		/**
		 * Direct child lookup for the ExternalDialog node, with the same cast precondition as the
		 * other direct children.
		 */
		public IExternalDialogNode nodeExternalDialog() {
			return (IExternalDialogNode)getChildNode(gen_delegate.infoExternalDialog);
		}
	
		public IExternalDialogElement currentExternalDialogElement() {
			// No null guard: fails if the ExternalDialog child node cannot be found.
			return (IExternalDialogElement)nodeExternalDialog().getCurrentElement();
		}
	
		public IExternalDialogElement createExternalDialogElement() {
			return (IExternalDialogElement)doCreateElement(gen_delegate.infoExternalDialog, null);
		}
	
		public IExternalDialogElement createAndAddExternalDialogElement() {
			return (IExternalDialogElement)nodeExternalDialog().createAndAddElement();
		}	
			
	} 
	
	/**
	 * The root element type carries no attributes of its own; it only keeps the delegate.
	 */
	public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = -3898137023028861037L;
	
		private InternalCharHierALVTest gen_delegate; 
	
		IContextElement(InternalCharHierALVTest delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
		
	} 
	
	/**
	 * Thin typed node over SelectionScreen: each method casts the base result to
	 * ISelectionScreenElement.
	 */
	public static class ISelectionScreenNode extends DataNode {
		private static final long serialVersionUID = 6581664234413976282L;
	
		private InternalCharHierALVTest gen_delegate;
	
		ISelectionScreenNode(InternalCharHierALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
				
		public ISelectionScreenElement createSelectionScreenElement() {
			return (ISelectionScreenElement)createElement();
		}
	
		public ISelectionScreenElement createAndAddSelectionScreenElement() {
			return (ISelectionScreenElement)createAndAddElement();
		}
	
		/**
		 * Null becomes an empty list, so bind never receives null.
		 */
		public void bind(ISelectionScreenElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public ISelectionScreenElement currentSelectionScreenElement() {
			return (ISelectionScreenElement)getCurrentElement();
		}	
			
	} 
	
	/**
	 * Settings record for the SelectionScreen node: mostly boolean switches, plus a few int,
	 * String and enum-like values, each stored in a numbered attribute slot.
	 */
	public static class ISelectionScreenElement extends DataNodeElement {
		private static final long serialVersionUID = 6140279303702932650L;
	
		private InternalCharHierALVTest gen_delegate;
		/**
		 * Attribute names for name-based access. Their order of declaration matches the slot
		 * indices used by the accessors below, 0 through 55. For example, SCROLLABLE_COL_COUNT is
		 * the ninth name and is read with gciGetInt(8). Keep the two in step when adding or
		 * reordering attributes.
		 */
		public static final String 
			READ_ONLY = "ReadOnly",
			COLUMN_SELECTION_ALLOWED = "columnSelectionAllowed",
			GLOBAL_SETTINGS_ALLOWED = "globalSettingsAllowed",
			SORT_ALLOWED = "sortAllowed",
			AGGREGATION_ALLOWED = "aggregationAllowed",
			SUBTOTALS_ALLOWED = "subtotalsAllowed",
			POPUP_DIALOG_SETTINGS = "popupDialogSettings",
			FIXED_TABLE_LAYOUT = "fixedTableLayout",
			SCROLLABLE_COL_COUNT = "scrollableColCount",
			CELL_WISE_READONLY = "cellWiseReadonly",
			DATA_CHECK = "dataCheck",
			APPL_FUNC_BUTTON = "applFuncButton",
			COLUMN_BUTTON = "columnButton",
			TOOLBAR_INSERT = "toolbarInsert",
			GROUPING_ALLOWED = "groupingAllowed",
			APPL_FUNC_INPUT = "applFuncInput",
			APPL_FUNC_DD = "applFuncDD",
			APPL_FUNC_LINK = "applFuncLink",
			END_OF_LIST = "endOfList",
			TOP_OF_LIST = "topOfList",
			EVENT_ENTER = "eventEnter",
			EVENT_AFTER_STD = "eventAfterStd",
			EVENT_BEFORE_STD = "eventBeforeStd",
			EVENT_LEAD_SELECTION = "eventLeadSelection",
			EVENT_DATA_CHECK = "eventDataCheck",
			EVENT_CLICK = "eventClick",
			EVENT_APPL_FUNCTION = "eventApplFunction",
			COLUMN_PROGRESS_BAR = "columnProgressBar",
			COLUMN_IMAGE = "columnImage",
			COLUMN_LINK_ACTION = "columnLinkAction",
			COLUMN_LINK_URL = "columnLinkURL",
			VISIBLE_ORIGINAL_DATA = "visibleOriginalData",
			CELL_DESIGN = "cellDesign",
			CELL_WISE_VISIBLE = "cellWiseVisible",
			EXPLANATION = "explanation",
			COLUMN_TRI_STATE_CHECKBOX = "columnTriStateCheckbox",
			COLUMN_VALUE_COMPARISON = "columnValueComparison",
			SELECTION_MODE = "selectionMode",
			RANDOM_TOOLBAR = "randomToolbar",
			NEXT_PREV_BUTTONS = "nextPrevButtons",
			ENABLE_WRAPPING = "enableWrapping",
			COLUMN_CAPTION = "columnCaption",
			ENABLED = "enabled",
			COLUMN_ORDER = "columnOrder",
			COLUMN_SELECTION = "columnSelection",
			EVENT_HEADER_CLICK = "eventHeaderClick",
			SAPICONS = "sapicons",
			GRAPHICS_ALLOWED = "graphicsAllowed",
			INPLACE_ALLOWED = "inplaceAllowed",
			PERSONALIZATION_ALLOWED = "personalizationAllowed",
			INITIAL_DISPLAY_TYPE = "initialDisplayType",
			EXPORT_ALLOWED = "exportAllowed",
			FILTER_ALLOWED = "filterAllowed",
			FIRST_SCROLLABLE_COL = "firstScrollableCol",
			RIGHT_FIXED_COLUMNS = "rightFixedColumns",
			LEFT_FIXED_COLUMNS = "leftFixedColumns";
			
	
		ISelectionScreenElement(InternalCharHierALVTest delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
		
		/**
		 * Slot 0, the first declared name, READ_ONLY.
		 */
		public boolean getReadOnly() {
			return gciGetBoolean(0);
		}
	
		public void setReadOnly(boolean value) {
			gciSetBoolean(0, value);
		}
	
		public boolean getColumnSelectionAllowed() {
			return gciGetBoolean(1);
		}
	
		public void setColumnSelectionAllowed(boolean value) {
			gciSetBoolean(1, value);
		}
	
		public boolean getGlobalSettingsAllowed() {
			return gciGetBoolean(2);
		}
	
		public void setGlobalSettingsAllowed(boolean value) {
			gciSetBoolean(2, value);
		}
	
		public boolean getSortAllowed() {
			return gciGetBoolean(3);
		}
	
		public void setSortAllowed(boolean value) {
			gciSetBoolean(3, value);
		}
	
		public boolean getAggregationAllowed() {
			return gciGetBoolean(4);
		}
	
		public void setAggregationAllowed(boolean value) {
			gciSetBoolean(4, value);
		}
	
		public boolean getSubtotalsAllowed() {
			return gciGetBoolean(5);
		}
	
		public void setSubtotalsAllowed(boolean value) {
			gciSetBoolean(5, value);
		}
	
		public boolean getPopupDialogSettings() {
			return gciGetBoolean(6);
		}
	
		public void setPopupDialogSettings(boolean value) {
			gciSetBoolean(6, value);
		}
	
		public boolean getFixedTableLayout() {
			return gciGetBoolean(7);
		}
	
		public void setFixedTableLayout(boolean value) {
			gciSetBoolean(7, value);
		}
	
		/**
		 * One of the few int slots in this record; the typed gciGetInt call avoids boxing.
		 */
		public int getScrollableColCount() {
			return gciGetInt(8);
		}
	
		public void setScrollableColCount(int value) {
			gciSetInt(8, value);
		}
	
		public boolean getCellWiseReadonly() {
			return gciGetBoolean(9);
		}
	
		public void setCellWiseReadonly(boolean value) {
			gciSetBoolean(9, value);
		}
	
		/**
		 * dataCheck lives in an int slot, not a boolean one like most neighbouring flags, so
		 * callers pass a number.
		 */
		public int getDataCheck() {
			return gciGetInt(10);
		}
	
		public void setDataCheck(int value) {
			gciSetInt(10, value);
		}
	
		public boolean getApplFuncButton() {
			return gciGetBoolean(11);
		}
	
		public void setApplFuncButton(boolean value) {
			gciSetBoolean(11, value);
		}
	
		public boolean getColumnButton() {
			return gciGetBoolean(12);
		}
	
		public void setColumnButton(boolean value) {
			gciSetBoolean(12, value);
		}
	
		public boolean getToolbarInsert() {
			return gciGetBoolean(13);
		}
	
		public void setToolbarInsert(boolean value) {
			gciSetBoolean(13, value);
		}
	
		public boolean getGroupingAllowed() {
			return gciGetBoolean(14);
		}
	
		public void setGroupingAllowed(boolean value) {
			gciSetBoolean(14, value);
		}
	
		public boolean getApplFuncInput() {
			return gciGetBoolean(15);
		}
	
		public void setApplFuncInput(boolean value) {
			gciSetBoolean(15, value);
		}
	
		public boolean getApplFuncDD() {
			return gciGetBoolean(16);
		}
	
		public void setApplFuncDD(boolean value) {
			gciSetBoolean(16, value);
		}
	
		public boolean getApplFuncLink() {
			return gciGetBoolean(17);
		}
	
		public void setApplFuncLink(boolean value) {
			gciSetBoolean(17, value);
		}
	
		public boolean getEndOfList() {
			return gciGetBoolean(18);
		}
	
		public void setEndOfList(boolean value) {
			gciSetBoolean(18, value);
		}
	
		public boolean getTopOfList() {
			return gciGetBoolean(19);
		}
	
		public void setTopOfList(boolean value) {
			gciSetBoolean(19, value);
		}
	
		public boolean getEventEnter() {
			return gciGetBoolean(20);
		}
	
		public void setEventEnter(boolean value) {
			gciSetBoolean(20, value);
		}
	
		public boolean getEventAfterStd() {
			return gciGetBoolean(21);
		}
	
		public void setEventAfterStd(boolean value) {
			gciSetBoolean(21, value);
		}
	
		public boolean getEventBeforeStd() {
			return gciGetBoolean(22);
		}
	
		public void setEventBeforeStd(boolean value) {
			gciSetBoolean(22, value);
		}
	
		public boolean getEventLeadSelection() {
			return gciGetBoolean(23);
		}
	
		public void setEventLeadSelection(boolean value) {
			gciSetBoolean(23, value);
		}
	
		public boolean getEventDataCheck() {
			return gciGetBoolean(24);
		}
	
		public void setEventDataCheck(boolean value) {
			gciSetBoolean(24, value);
		}
	
		public boolean getEventClick() {
			return gciGetBoolean(25);
		}
	
		public void setEventClick(boolean value) {
			gciSetBoolean(25, value);
		}
	
		public boolean getEventApplFunction() {
			return gciGetBoolean(26);
		}
	
		public void setEventApplFunction(boolean value) {
			gciSetBoolean(26, value);
		}
	
		public boolean getColumnProgressBar() {
			return gciGetBoolean(27);
		}
	
		public void setColumnProgressBar(boolean value) {
			gciSetBoolean(27, value);
		}
	
		public boolean getColumnImage() {
			return gciGetBoolean(28);
		}
	
		public void setColumnImage(boolean value) {
			gciSetBoolean(28, value);
		}
	
		public boolean getColumnLinkAction() {
			return gciGetBoolean(29);
		}
	
		public void setColumnLinkAction(boolean value) {
			gciSetBoolean(29, value);
		}
	
		public boolean getColumnLinkURL() {
			return gciGetBoolean(30);
		}
	
		public void setColumnLinkURL(boolean value) {
			gciSetBoolean(30, value);
		}
	
		/**
		 * Object slots are read with gciGetObject and cast to the declared type; the setter stores
		 * the value it is given.
		 */
		public WDVisibility getVisibleOriginalData() {
			return (WDVisibility)gciGetObject(31);
		}
	
		public void setVisibleOriginalData(WDVisibility value) {
			gciSetObject(31, value);
		}
	
		/**
		 * Slot 32 is a plain boolean here, whereas the MetaData element keeps a cell design of
		 * type WDTableCellDesign under a similar name.
		 */
		public boolean getCellDesign() {
			return gciGetBoolean(32);
		}
	
		public void setCellDesign(boolean value) {
			gciSetBoolean(32, value);
		}
	
		public boolean getCellWiseVisible() {
			return gciGetBoolean(33);
		}
	
		public void setCellWiseVisible(boolean value) {
			gciSetBoolean(33, value);
		}
	
		public boolean getExplanation() {
			return gciGetBoolean(34);
		}
	
		public void setExplanation(boolean value) {
			gciSetBoolean(34, value);
		}
	
		public boolean getColumnTriStateCheckbox() {
			return gciGetBoolean(35);
		}
	
		public void setColumnTriStateCheckbox(boolean value) {
			gciSetBoolean(35, value);
		}
	
		public boolean getColumnValueComparison() {
			return gciGetBoolean(36);
		}
	
		public void setColumnValueComparison(boolean value) {
			gciSetBoolean(36, value);
		}
	
		/**
		 * Slot 37 holds a WDTableSelectionMode object and is read back with a cast.
		 */
		public WDTableSelectionMode getSelectionMode() {
			return (WDTableSelectionMode)gciGetObject(37);
		}
	
		public void setSelectionMode(WDTableSelectionMode value) {
			gciSetObject(37, value);
		}
	
		public boolean getRandomToolbar() {
			return gciGetBoolean(38);
		}
	
		public void setRandomToolbar(boolean value) {
			gciSetBoolean(38, value);
		}
	
		/**
		 * Slot 39 reuses WDVisibility, the same type as slot 31.
		 */
		public WDVisibility getNextPrevButtons() {
			return (WDVisibility)gciGetObject(39);
		}
	
		public void setNextPrevButtons(WDVisibility value) {
			gciSetObject(39, value);
		}
	
		public boolean getEnableWrapping() {
			return gciGetBoolean(40);
		}
	
		public void setEnableWrapping(boolean value) {
			gciSetBoolean(40, value);
		}
	
		public boolean getColumnCaption() {
			return gciGetBoolean(41);
		}
	
		public void setColumnCaption(boolean value) {
			gciSetBoolean(41, value);
		}
	
		public boolean getEnabled() {
			return gciGetBoolean(42);
		}
	
		public void setEnabled(boolean value) {
			gciSetBoolean(42, value);
		}
	
		public boolean getColumnOrder() {
			return gciGetBoolean(43);
		}
	
		public void setColumnOrder(boolean value) {
			gciSetBoolean(43, value);
		}
	
		public boolean getColumnSelection() {
			return gciGetBoolean(44);
		}
	
		public void setColumnSelection(boolean value) {
			gciSetBoolean(44, value);
		}
	
		public boolean getEventHeaderClick() {
			return gciGetBoolean(45);
		}
	
		public void setEventHeaderClick(boolean value) {
			gciSetBoolean(45, value);
		}
	
		public boolean getSapicons() {
			return gciGetBoolean(46);
		}
	
		public void setSapicons(boolean value) {
			gciSetBoolean(46, value);
		}
	
		public boolean getGraphicsAllowed() {
			return gciGetBoolean(47);
		}
	
		public void setGraphicsAllowed(boolean value) {
			gciSetBoolean(47, value);
		}
	
		public boolean getInplaceAllowed() {
			return gciGetBoolean(48);
		}
	
		public void setInplaceAllowed(boolean value) {
			gciSetBoolean(48, value);
		}
	
		public boolean getPersonalizationAllowed() {
			return gciGetBoolean(49);
		}
	
		public void setPersonalizationAllowed(boolean value) {
			gciSetBoolean(49, value);
		}
	
		/**
		 * String slot 50; the accessor does not check the value against any fixed set.
		 */
		public String getInitialDisplayType() {
			return gciGetString(50);
		}
	
		public void setInitialDisplayType(String value) {
			gciSetString(50, value);
		}
	
		public boolean getExportAllowed() {
			return gciGetBoolean(51);
		}
	
		public void setExportAllowed(boolean value) {
			gciSetBoolean(51, value);
		}
	
		public boolean getFilterAllowed() {
			return gciGetBoolean(52);
		}
	
		public void setFilterAllowed(boolean value) {
			gciSetBoolean(52, value);
		}
	
		/**
		 * firstScrollableCol is a String slot, while the fixed-column counts that follow are ints.
		 */
		public String getFirstScrollableCol() {
			return gciGetString(53);
		}
	
		public void setFirstScrollableCol(String value) {
			gciSetString(53, value);
		}
	
		/**
		 * Slots 54 and 55 are the last two; together with the constants they end the index range
		 * at 55.
		 */
		public int getRightFixedColumns() {
			return gciGetInt(54);
		}
	
		public void setRightFixedColumns(int value) {
			gciSetInt(54, value);
		}
	
		public int getLeftFixedColumns() {
			return gciGetInt(55);
		}
	
		public void setLeftFixedColumns(int value) {
			gciSetInt(55, value);
		}
	
	} 
	
	/**
	 * Typed node over FunctionElements, holding elements of three attributes each.
	 */
	public static class IFunctionElementsNode extends DataNode {
		private static final long serialVersionUID = -4314348611550182365L;
	
		private InternalCharHierALVTest gen_delegate;
	
		IFunctionElementsNode(InternalCharHierALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
				
		public IFunctionElementsElement createFunctionElementsElement() {
			return (IFunctionElementsElement)createElement();
		}
	
		public IFunctionElementsElement createAndAddFunctionElementsElement() {
			return (IFunctionElementsElement)createAndAddElement();
		}
	
		public void bind(IFunctionElementsElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IFunctionElementsElement currentFunctionElementsElement() {
			return (IFunctionElementsElement)getCurrentElement();
		}	
			
	} 
	
	/**
	 * Small record with one int and two String slots, indexed 0 to 2 in the order of the
	 * constants.
	 */
	public static class IFunctionElementsElement extends DataNodeElement {
		private static final long serialVersionUID = -8069797887111184375L;
	
		private InternalCharHierALVTest gen_delegate;
		public static final String 
			ROW_APPEND = "RowAppend",
			INPUT = "Input",
			DROP_DOWN = "DropDown";
			
	
		IFunctionElementsElement(InternalCharHierALVTest delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
		
		/**
		 * Slot 0 is an int, so the stored value is a count or code rather than a flag.
		 */
		public int getRowAppend() {
			return gciGetInt(0);
		}
	
		public void setRowAppend(int value) {
			gciSetInt(0, value);
		}
	
		public String getInput() {
			return gciGetString(1);
		}
	
		public void setInput(String value) {
			gciSetString(1, value);
		}
	
		public String getDropDown() {
			return gciGetString(2);
		}
	
		public void setDropDown(String value) {
			gciSetString(2, value);
		}
	
	} 
	
	/**
	 * Node of table rows; unlike the other nodes it also offers access by index and reaches the
	 * per-row child nodes.
	 */
	public static class IDataNode extends DataNode {
		private static final long serialVersionUID = -7132651748755390279L;
	
		private InternalCharHierALVTest gen_delegate;
	
		IDataNode(InternalCharHierALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
				
		public IDataElement createDataElement() {
			return (IDataElement)createElement();
		}
	
		public IDataElement createAndAddDataElement() {
			return (IDataElement)createAndAddElement();
		}
	
		public void bind(IDataElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IDataElement currentDataElement() {
			return (IDataElement)getCurrentElement();
		}	
				
		/**
		 * Reads a row by position through getElementAt and casts it to IDataElement.
		 */
		public IDataElement getDataElementAt(int index) {
			return (IDataElement)getElementAt(index);
		}
			
		/**
		 * Resolves the Calculated node of the current row only, or null when there is no current
		 * row.
		 */
		public ICalculatedNode nodeCalculated() {
			IDataElement element = currentDataElement();
			return element != null ? element.nodeCalculated() : null;
		}
	
		/**
		 * Same as above for row i; the null check covers a null element, while an index out of
		 * range behaves as getElementAt does.
		 */
		public ICalculatedNode nodeCalculated(int i) {
			IDataElement element = (IDataElement)getElementAt(i);
			return element != null ? element.nodeCalculated() : null;
		}	
		
	
			
		/**
		 * MetaData counterpart of nodeCalculated(): bound to the current row, null without one.
		 */
		public IMetaDataNode nodeMetaData() {
			IDataElement element = currentDataElement();
			return element != null ? element.nodeMetaData() : null;
		}
	
		/**
		 * MetaData node of row i, with the same null handling as nodeCalculated(int).
		 */
		public IMetaDataNode nodeMetaData(int i) {
			IDataElement element = (IDataElement)getElementAt(i);
			return element != null ? element.nodeMetaData() : null;
		}	
		
	
	} 
	
	/**
	 * One row of the Data node: nine attributes in slots 0 to 8, plus the per-row Calculated and
	 * MetaData child nodes.
	 */
	public static class IDataElement extends DataNodeElement {
		private static final long serialVersionUID = 1440522376508063688L;
	
		private InternalCharHierALVTest gen_delegate;
		/**
		 * Names in slot order: BIRTHDAY is slot 0 and WEIGHT is slot 8.
		 */
		public static final String 
			BIRTHDAY = "BIRTHDAY",
			FIRSTNAME = "FIRSTNAME",
			NAME = "NAME",
			CURRENCY = "CURRENCY",
			SALARY = "SALARY",
			RESIDENCE = "RESIDENCE",
			SEX = "SEX",
			MARRIED = "MARRIED",
			WEIGHT = "WEIGHT";
			
	
		IDataElement(InternalCharHierALVTest delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
		
	
				
		/**
		 * The child is looked up on this element with wdGetChildNode, so each row has its own
		 * Calculated node rather than one shared node.
		 */
		public ICalculatedNode nodeCalculated() {
			return (ICalculatedNode)wdGetChildNode(gen_delegate.infoCalculated);
		}
	
		/**
		 * No null guard: throws if this row has no Calculated node.
		 */
		public ICalculatedElement currentCalculatedElement() {
			return (ICalculatedElement)nodeCalculated().getCurrentElement();
		}
	
	
				
		public IMetaDataNode nodeMetaData() {
			return (IMetaDataNode)wdGetChildNode(gen_delegate.infoMetaData);
		}
	
		public IMetaDataElement currentMetaDataElement() {
			return (IMetaDataElement)nodeMetaData().getCurrentElement();
		}
	
	
	
		/**
		 * Slot 0 holds a java.sql.Date, not a java.util.Date; the cast requires that exact type.
		 */
		public Date getBIRTHDAY() {
			return (Date)gciGetObject(0);
		}
	
		public void setBIRTHDAY(Date value) {
			gciSetObject(0, value);
		}
	
		public String getFIRSTNAME() {
			return gciGetString(1);
		}
	
		public void setFIRSTNAME(String value) {
			gciSetString(1, value);
		}
	
		public String getNAME() {
			return gciGetString(2);
		}
	
		public void setNAME(String value) {
			gciSetString(2, value);
		}
	
		public String getCURRENCY() {
			return gciGetString(3);
		}
	
		public void setCURRENCY(String value) {
			gciSetString(3, value);
		}
	
		/**
		 * Salary is a BigDecimal in slot 4; no scale or currency handling is done here, and the
		 * currency text sits separately in slot 3.
		 */
		public BigDecimal getSALARY() {
			return (BigDecimal)gciGetObject(4);
		}
	
		public void setSALARY(BigDecimal value) {
			gciSetObject(4, value);
		}
	
		public String getRESIDENCE() {
			return gciGetString(5);
		}
	
		public void setRESIDENCE(String value) {
			gciSetString(5, value);
		}
	
		public String getSEX() {
			return gciGetString(6);
		}
	
		public void setSEX(String value) {
			gciSetString(6, value);
		}
	
		/**
		 * The only boolean among the row attributes, slot 7.
		 */
		public boolean getMARRIED() {
			return gciGetBoolean(7);
		}
	
		public void setMARRIED(boolean value) {
			gciSetBoolean(7, value);
		}
	
		/**
		 * Weight is kept as BigDecimal in slot 8, like the salary.
		 */
		public BigDecimal getWEIGHT() {
			return (BigDecimal)gciGetObject(8);
		}
	
		public void setWEIGHT(BigDecimal value) {
			gciSetObject(8, value);
		}
	
	} 
	
	/**
	 * Built with a parent element, not a parent node, matching how createNode creates it under a
	 * Data row.
	 */
	public static class ICalculatedNode extends DataNode {
		private static final long serialVersionUID = 1300405159732432968L;
	
		private InternalCharHierALVTest gen_delegate;
	
		ICalculatedNode(InternalCharHierALVTest delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
			super(nodeInfo, parentElement);
			gen_delegate = delegate;
		}
	
				
		public ICalculatedElement createCalculatedElement() {
			return (ICalculatedElement)createElement();
		}
	
		public ICalculatedElement createAndAddCalculatedElement() {
			return (ICalculatedElement)createAndAddElement();
		}
	
		public void bind(ICalculatedElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public ICalculatedElement currentCalculatedElement() {
			return (ICalculatedElement)getCurrentElement();
		}	
			
	} 
	
	/**
	 * Row values that the delegate computes from the element; the slot indices 0 to 6 are shared
	 * by the accessors and the switch in wdGetCalculated.
	 */
	public static class ICalculatedElement extends DataNodeElement {
		private static final long serialVersionUID = 4431346750404624060L;
	
		private InternalCharHierALVTest gen_delegate;
		public static final String 
			AGE = "Age",
			LINK_URL = "LinkURL",
			IMAGE = "Image",
			PERCENTAGE = "Percentage",
			TRI_STATE = "TriState",
			WRAPPING = "Wrapping",
			VALUE_COMPARISON = "ValueComparison";
			
	
		ICalculatedElement(InternalCharHierALVTest delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
		
		/**
		 * Reports 7 static attributes, one per constant and per case 0 to 6 in wdGetCalculated;
		 * this number must change together with them.
		 */
		protected int wdGetStaticAttributeCount() {
			return 7;
		}
	
				
		/**
		 * Reads slot 0, the same index that wdGetCalculated maps to the delegate's
		 * getCalculatedAge.
		 */
		public int getAge() {
			return gciGetInt(0);
		}
	
		public void setAge(int value) {
			gciSetInt(0, value);
		}
	
		public String getLinkURL() {
			return gciGetString(1);
		}
	
		public void setLinkURL(String value) {
			gciSetString(1, value);
		}
	
		public String getImage() {
			return gciGetString(2);
		}
	
		public void setImage(String value) {
			gciSetString(2, value);
		}
	
		public int getPercentage() {
			return gciGetInt(3);
		}
	
		public void setPercentage(int value) {
			gciSetInt(3, value);
		}
	
		public WDTriState getTriState() {
			return (WDTriState)gciGetObject(4);
		}
	
		public void setTriState(WDTriState value) {
			gciSetObject(4, value);
		}
	
		public String getWrapping() {
			return gciGetString(5);
		}
	
		public void setWrapping(String value) {
			gciSetString(5, value);
		}
	
		/**
		 * A double slot, read with gciGetDouble; wdGetCalculated boxes its value as a Double.
		 */
		public double getValueComparison() {
			return gciGetDouble(6);
		}
	
		public void setValueComparison(double value) {
			gciSetDouble(6, value);
		}
	
	
		/**
		 * Dispatches on the attribute's index and passes this element to the matching delegate
		 * method, so each value is computed for this row. Primitive results are boxed because the
		 * method returns Object: index 3, for example, wraps the int from getCalculatedPercentage
		 * in an Integer. Any index outside 0 to 6 leaves the switch through the empty default and
		 * returns null.
		 */
		protected Object wdGetCalculated(IGCIAttributeInfo info) {
			switch( info.getIndex() ) {
				case 0:
					return new Integer(gen_delegate.getCalculatedAge(this));
				case 1:
					return gen_delegate.getCalculatedLinkURL(this);
				case 2:
					return gen_delegate.getCalculatedImage(this);
				case 3:
					return new Integer(gen_delegate.getCalculatedPercentage(this));
				case 4:
					return gen_delegate.getCalculatedTriState(this);
				case 5:
					return gen_delegate.getCalculatedWrapping(this);
				case 6:
					return new Double(gen_delegate.getCalculatedValueComparison(this));
				default:
			}
			return null;
		}
	
	} 
	
	/**
	 * Typed node over per-row metadata, created under a Data element with a parent element, like
	 * ICalculatedNode.
	 */
	public static class IMetaDataNode extends DataNode {
		private static final long serialVersionUID = 8046722160062748150L;
	
		private InternalCharHierALVTest gen_delegate;
	
		IMetaDataNode(InternalCharHierALVTest delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
			super(nodeInfo, parentElement);
			gen_delegate = delegate;
		}
	
				
		public IMetaDataElement createMetaDataElement() {
			return (IMetaDataElement)createElement();
		}
	
		public IMetaDataElement createAndAddMetaDataElement() {
			return (IMetaDataElement)createAndAddElement();
		}
	
		/**
		 * Null becomes an empty list, as in every other bind overload here.
		 */
		public void bind(IMetaDataElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IMetaDataElement currentMetaDataElement() {
			return (IMetaDataElement)getCurrentElement();
		}	
			
	} 
	
	/**
	 * Per-row display settings: a read-only flag in slot 0, a visibility in slot 1 and a cell
	 * design in slot 2.
	 */
	public static class IMetaDataElement extends DataNodeElement {
		private static final long serialVersionUID = 6684359117751567162L;
	
		private InternalCharHierALVTest gen_delegate;
		public static final String 
			READ_ONLY = "ReadOnly",
			VISIBLE = "Visible",
			CELL_DESIGN = "CellDesign";
			
	
		IMetaDataElement(InternalCharHierALVTest delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
		
	
		public boolean getReadOnly() {
			return gciGetBoolean(0);
		}
	
		public void setReadOnly(boolean value) {
			gciSetBoolean(0, value);
		}
	
		/**
		 * Cast to WDVisibility; the setter stores whatever value it receives.
		 */
		public WDVisibility getVisible() {
			return (WDVisibility)gciGetObject(1);
		}
	
		public void setVisible(WDVisibility value) {
			gciSetObject(1, value);
		}
	
		/**
		 * Unlike the boolean cellDesign in ISelectionScreenElement, this slot holds a
		 * WDTableCellDesign object.
		 */
		public WDTableCellDesign getCellDesign() {
			return (WDTableCellDesign)gciGetObject(2);
		}
	
		public void setCellDesign(WDTableCellDesign value) {
			gciSetObject(2, value);
		}
	
	} 
	
	/**
	 * Typed node over the ALVForm contents.
	 */
	public static class IALVFormNode extends DataNode {
		private static final long serialVersionUID = -5842792455176693899L;
	
		private InternalCharHierALVTest gen_delegate;
	
		IALVFormNode(InternalCharHierALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
				
		public IALVFormElement createALVFormElement() {
			return (IALVFormElement)createElement();
		}
	
		public IALVFormElement createAndAddALVFormElement() {
			return (IALVFormElement)createAndAddElement();
		}
	
		public void bind(IALVFormElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IALVFormElement currentALVFormElement() {
			return (IALVFormElement)getCurrentElement();
		}	
			
	} 
	
	/**
	 * Holds two ALVFormContent objects, in slot 0 and slot 1, whose names match the endOfList and
	 * topOfList switches of ISelectionScreenElement.
	 */
	public static class IALVFormElement extends DataNodeElement {
		private static final long serialVersionUID = 3070761875140622676L;
	
		private InternalCharHierALVTest gen_delegate;
		public static final String 
			END_OF_LIST = "EndOfList",
			TOP_OF_LIST = "TopOfList";
			
	
		IALVFormElement(InternalCharHierALVTest delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
		
	
		/**
		 * Returns the stored object cast to ALVFormContent.
		 */
		public ALVFormContent getEndOfList() {
			return (ALVFormContent)gciGetObject(0);
		}
	
		public void setEndOfList(ALVFormContent value) {
			gciSetObject(0, value);
		}
	
		public ALVFormContent getTopOfList() {
			return (ALVFormContent)gciGetObject(1);
		}
	
		public void setTopOfList(ALVFormContent value) {
			gciSetObject(1, value);
		}
	
	} 
	
	/**
	 * Typed node over the ExternalDialog state.
	 */
	public static class IExternalDialogNode extends DataNode {
		private static final long serialVersionUID = 6957787989269344518L;
	
		private InternalCharHierALVTest gen_delegate;
	
		IExternalDialogNode(InternalCharHierALVTest delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
				
		public IExternalDialogElement createExternalDialogElement() {
			return (IExternalDialogElement)createElement();
		}
	
		public IExternalDialogElement createAndAddExternalDialogElement() {
			return (IExternalDialogElement)createAndAddElement();
		}
	
		public void bind(IExternalDialogElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IExternalDialogElement currentExternalDialogElement() {
			return (IExternalDialogElement)getCurrentElement();
		}	
			
	} 
	
	/**
	 * A single WDVisibility slot, index 0.
	 */
	public static class IExternalDialogElement extends DataNodeElement {
		private static final long serialVersionUID = -4377456438132079933L;
	
		private InternalCharHierALVTest gen_delegate;
		public static final String 
			DIALOG_VISIBLE = "DialogVisible";
			
	
		IExternalDialogElement(InternalCharHierALVTest delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
		
	
		/**
		 * Cast to WDVisibility; the setter stores the value as given.
		 */
		public WDVisibility getDialogVisible() {
			return (WDVisibility)gciGetObject(0);
		}
	
		public void setDialogVisible(WDVisibility value) {
			gciSetObject(0, value);
		}
	
	} 
	
	/**
	 * Entry point to the typed tree; every typed node and element is reached from this root.
	 */
	IContextNode wdGetContext();

	/**
	 * Returns the component API object, distinct from the context API returned by
	 * IContextNode.wdGetAPI.
	 */
	IWDComponent wdGetAPI();

	/**
	 * Three refresh operations declared without arguments or results, so callers get nothing back
	 * to check.
	 */
	void refreshData();
	void refreshList();
	void refreshFull();
}
