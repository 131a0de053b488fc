/*
 * Declares the private, typed surface of a Web Dynpro view controller: context access, firing an
 * outbound plug, two event handlers, access to an embedded ALV component usage and to the
 * component controller, and action creation. The nested classes wrap the generic context API in
 * typed form. The root node IContextNode decides which wrapper to build for a child node or
 * element by comparing node info identity against infoContext and infoSelection on a shared
 * InternalALVSelectionScreen delegate, so every wrapper it creates carries that same delegate.
 * ISelectionElement stores its attributes by fixed index through gciGet and gciSet calls and can
 * hand back the component controller element it maps to. WDActionEventHandler lists the action
 * handlers that wdCreateAction and wdCreateNamedAction accept.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * This is generated code. <b>Do not modify</b>.<br/>
 * Interface IPrivateALVSelectionScreen contains all private declarations of view ALVSelectionScreen. <br/>
 */
public interface IPrivateALVSelectionScreen  {
	
	

	/**
	 * This is generated code. <b>Do not modify</b>.<br/>
	 * Id of event handler onActionStartALV. <br/>
	 */
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_START_ALV = new GCIEventHandlerId("onActionStartALV", "ALVSelectionScreen", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
	/**
	 * This is generated code. <b>Do not modify</b>.<br/>
	 * Id of event handler onPlugStartSelection. <br/>
	 */
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_SELECTION = new GCIEventHandlerId("onPlugStartSelection", "ALVSelectionScreen", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");


	/**
	 * Generic view controller API behind these typed accessors, for calls this interface does not
	 * wrap.
	 */
	public IWDViewController wdGetAPI();
	
	/**
	 * Typed root of the view context; nodeSelection and the element helpers are reached from here.
	 */
	public IContextNode wdGetContext();
	
	/**
	 * Fires the outbound plug StartALV; which view or window receives it depends on the navigation
	 * links, not on this code.
	 */
	public void wdFirePlugStartALV();
	
	/**
	 * Action handler named "onActionStartALV", the same name used by
	 * WD_EVENTHANDLER_ON_ACTION_START_ALV and by WDActionEventHandler.START_ALV, so the three must
	 * stay in step.
	 */
	public void onActionStartALV(IWDCustomEvent wdEvent);
	
	/**
	 * Inbound plug handler registered under the id WD_EVENTHANDLER_ON_PLUG_START_SELECTION.
	 */
	public void onPlugStartSelection(IWDCustomEvent wdEvent);
	
	/**
	 * Typed external interface of the embedded ALV component, reached through the usage returned
	 * by wdGetALVComponentUsage.
	 */
	public IExternalALVInterface wdGetALVInterface();
	
	/**
	 * Usage of the embedded ALV component; the component it points to must exist before its
	 * interface is used.
	 */
	public IWDComponentUsage wdGetALVComponentUsage();
	
	/**
	 * Component controller whose ISelectionScreenElement is the target of the Selection node
	 * mapping.
	 */
	public IPublicCharHierALVTest wdGetCharHierALVTestController();
	
	/**
	 * Action bound to the START_ALV handler entry, so triggering it ends in onActionStartALV.
	 */
	public IWDAction wdGetStartALVAction();
	
	/**
	 * Creates an action bound to one of the WDActionEventHandler entries; only values declared in
	 * that class can be passed because its constructor is private.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler enumValue, String actionName);
	
	/**
	 * Same as wdCreateAction but with an explicit action id besides the display name.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler enumValue, String actionId, String actionName);
	

	/**
	 * This is generated code. <b>Do not modify</b>.<br/>
	 * TypeSafe Context accessor class for model element root  Context.
	 * 
	 * 
	 */
	public class IContextNode extends DataNode {
		private static final long serialVersionUID = 4911914608824243234L;
		/**
		 * Delegate holding infoContext and infoSelection; createNode and doCreateElement compare
		 * against these by identity to pick the typed class.
		 */
		private InternalALVSelectionScreen gen_delegate;

		/**
		 * Package-private constructor; nodes are built through createNode rather than by callers
		 * outside this package.
		 */
		IContextNode(InternalALVSelectionScreen delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Called by the generic context when a child node is needed; overriding it is what makes
		 * getChildNode return ISelectionNode instead of a plain node.
		 */
		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// Uses reference equality on node info, not equals, so only the exact info objects
			// held by the delegate are matched; for example passing infoSelection yields an
			// ISelectionNode, and any other info falls through to the generic node.
			if( nodeInfo == gen_delegate.infoContext ) {
				return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
			}
			else if( nodeInfo == gen_delegate.infoSelection ) {
				return new ISelectionNode(this.gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Element factory for this node and, through createSelectionElement, for the Selection
		 * child.
		 */
		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// The root element ignores the reference argument, while the Selection element passes
			// it on because a mapped element needs the element it maps to.
			if( nodeInfo == gen_delegate.infoContext ) {
				return new IContextElement(this.gen_delegate, nodeInfo);
			}
			else if( nodeInfo == gen_delegate.infoSelection ) {
				return new ISelectionElement(this.gen_delegate, nodeInfo, reference);
			}
			return super.doCreateElement(nodeInfo, reference);
		}
		
		/**
		 * Exposes the generic context that owns this node.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}
		
		/**
		 * The cast relies on this node's info being infoContext, so that doCreateElement builds an
		 * IContextElement.
		 */
		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}
		/**
		 * Unlike createContextElement, this also adds the new element to the node.
		 */
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}
		
		
		/**
		 * A null element binds an empty list, leaving the node with no elements; a non-null
		 * element becomes the node's only element.
		 */
		public void bind(IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		/**
		 * Current element of the root node, cast to its typed class.
		 */
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}
			

		/**
		 * Looks up the child node for infoSelection; the cast holds because createNode builds an
		 * ISelectionNode for that info.
		 */
		public ISelectionNode nodeSelection( ) {
			return (ISelectionNode)getChildNode(gen_delegate.infoSelection);
		}
		/**
		 * Reads the current element of the Selection child rather than of this node.
		 */
		public ISelectionElement currentSelectionElement( ) {
			return (ISelectionElement)nodeSelection().getCurrentElement();
		}
		/**
		 * Builds a detached Selection element with a null mapping reference and does not add it to
		 * any node; compare createAndAddSelectionElement below.
		 */
		public ISelectionElement createSelectionElement( ) {
			return (ISelectionElement)doCreateElement(gen_delegate.infoSelection, null);
		}
		/**
		 * Creates the element through the Selection child itself, so it is added to that node.
		 */
		public ISelectionElement createAndAddSelectionElement( ) {
			return (ISelectionElement)nodeSelection().createAndAddElement();
		}

	}



	/**
	 * This is generated code. <b>Do not modify</b>.<br/>
	 * TypeSafe Context Element accessor class for model element root Context.
	 * 
	 * 
	 */
	public class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = -4948913313012020515L;
		/**
		 * Kept for symmetry with the other wrappers; no method in this class reads it.
		 */
		private InternalALVSelectionScreen gen_delegate;

		/**
		 * The root element has no mapping reference, so only the node info is passed to the base
		 * class.
		 */
		IContextElement(InternalALVSelectionScreen delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

	}



	/**
	 * This is generated code. <b>Do not modify</b>.<br/>
	 * TypeSafe Context accessor class for model node Context.Selection.
	 * 
	 * 
	 */
	public class ISelectionNode extends MappedNode {
		/**
		 * Mapped node for Context.Selection; its data lives in the component controller's
		 * selection screen node.
		 */
		private static final long serialVersionUID = 3418968979823742708L;
		private InternalALVSelectionScreen gen_delegate;

		/**
		 * Built only from IContextNode.createNode when the info is infoSelection.
		 */
		ISelectionNode(InternalALVSelectionScreen delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

	
		/**
		 * Cast holds because doCreateElement on the parent builds an ISelectionElement for
		 * infoSelection.
		 */
		public ISelectionElement createSelectionElement() {
			return (ISelectionElement) createElement();
		}
		/**
		 * Creates the element and adds it to this node in one step.
		 */
		public ISelectionElement createAndAddSelectionElement() {
			return (ISelectionElement) createAndAddElement();
		}
		
		
		/**
		 * Null clears the node through an empty list; otherwise binds exactly one element.
		 */
		public void bind(ISelectionElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		/**
		 * Current element of this mapped node, cast to the typed element class.
		 */
		public ISelectionElement currentSelectionElement() {
			return (ISelectionElement) getCurrentElement();
		}
	} 


	/**
	 * This is generated code. <b>Do not modify</b>.<br/>
	 * TypeSafe Context Element accessor class for model node Context.Selection.
	 * 
	 * 
	 */
	public class ISelectionElement extends MappedNodeElement {
		private static final long serialVersionUID = -6192090418547357611L;
		private InternalALVSelectionScreen gen_delegate;

		/**
		 * The reference is the element this one maps to; createSelectionElement on the root passes
		 * null here.
		 */
		ISelectionElement(InternalALVSelectionScreen delegate, IGCINodeInfo info, Object reference) {
			super(info,reference);
			gen_delegate = delegate;
		}
		
	
		
		// Mapped Element accessor
		public IPublicCharHierALVTest.ISelectionScreenElement mappedSelectionScreenElement() {
			// Returns the element this one is mapped to in the component controller, typed as its
			// ISelectionScreenElement.
			return (IPublicCharHierALVTest.ISelectionScreenElement) wdGetMappedElement();
		}
		
		
				
			/**
			 * Each attribute has a name constant plus getter and setter that read or write one
			 * fixed slot; the slots run from 0 for ReadOnly to 54 for leftFixedColumns in
			 * declaration order, so reordering or inserting attributes shifts every later index.
			 */
			public static final String READ_ONLY = "ReadOnly";
			
			
			
			
	
		/**
		 * Slot 0; the boolean accessors in this class all follow this pattern with their own
		 * index.
		 */
		public boolean getReadOnly() {
			return gciGetBoolean(0);
		}
		public void setReadOnly(boolean value) {
			gciSetBoolean(0, value);
		}
		
			
			public static final String COLUMN_SELECTION_ALLOWED = "columnSelectionAllowed";
			
			
			
			
	
		public boolean getColumnSelectionAllowed() {
			return gciGetBoolean(1);
		}
		public void setColumnSelectionAllowed(boolean value) {
			gciSetBoolean(1, value);
		}
		
			
			public static final String GLOBAL_SETTINGS_ALLOWED = "globalSettingsAllowed";
			
			
			
			
	
		public boolean getGlobalSettingsAllowed() {
			return gciGetBoolean(2);
		}
		public void setGlobalSettingsAllowed(boolean value) {
			gciSetBoolean(2, value);
		}
		
			
			public static final String SORT_ALLOWED = "sortAllowed";
			
			
			
			
	
		public boolean getSortAllowed() {
			return gciGetBoolean(3);
		}
		public void setSortAllowed(boolean value) {
			gciSetBoolean(3, value);
		}
		
			
			public static final String AGGREGATION_ALLOWED = "aggregationAllowed";
			
			
			
			
	
		public boolean getAggregationAllowed() {
			return gciGetBoolean(4);
		}
		public void setAggregationAllowed(boolean value) {
			gciSetBoolean(4, value);
		}
		
			
			public static final String SUBTOTALS_ALLOWED = "subtotalsAllowed";
			
			
			
			
	
		public boolean getSubtotalsAllowed() {
			return gciGetBoolean(5);
		}
		public void setSubtotalsAllowed(boolean value) {
			gciSetBoolean(5, value);
		}
		
			
			public static final String POPUP_DIALOG_SETTINGS = "popupDialogSettings";
			
			
			
			
	
		public boolean getPopupDialogSettings() {
			return gciGetBoolean(6);
		}
		public void setPopupDialogSettings(boolean value) {
			gciSetBoolean(6, value);
		}
		
			
			public static final String FIXED_TABLE_LAYOUT = "fixedTableLayout";
			
			
			
			
	
		public boolean getFixedTableLayout() {
			return gciGetBoolean(7);
		}
		public void setFixedTableLayout(boolean value) {
			gciSetBoolean(7, value);
		}
		
			
			public static final String SCROLLABLE_COL_COUNT = "scrollableColCount";
			
			
			
			
	
		/**
		 * Slot 8 is stored as an int, one of the few non-boolean attributes.
		 */
		public int getScrollableColCount() {
			return gciGetInt(8);
		}
		public void setScrollableColCount(int value) {
			gciSetInt(8, value);
		}
		
			
			public static final String CELL_WISE_READONLY = "cellWiseReadonly";
			
			
			
			
	
		/**
		 * Slot 9; the name constant spells "Readonly" with a lower-case o, unlike ReadOnly in slot
		 * 0.
		 */
		public boolean getCellWiseReadonly() {
			return gciGetBoolean(9);
		}
		public void setCellWiseReadonly(boolean value) {
			gciSetBoolean(9, value);
		}
		
			
			public static final String DATA_CHECK = "dataCheck";
			
			
			
			
	
		/**
		 * Slot 10 is an int, although the related eventDataCheck in slot 23 is a boolean.
		 */
		public int getDataCheck() {
			return gciGetInt(10);
		}
		public void setDataCheck(int value) {
			gciSetInt(10, value);
		}
		
			
			public static final String APPL_FUNC_BUTTON = "applFuncButton";
			
			
			
			
	
		public boolean getApplFuncButton() {
			return gciGetBoolean(11);
		}
		public void setApplFuncButton(boolean value) {
			gciSetBoolean(11, value);
		}
		
			
			public static final String TOOLBAR_INSERT = "toolbarInsert";
			
			
			
			
	
		public boolean getToolbarInsert() {
			return gciGetBoolean(12);
		}
		public void setToolbarInsert(boolean value) {
			gciSetBoolean(12, value);
		}
		
			
			public static final String GROUPING_ALLOWED = "groupingAllowed";
			
			
			
			
	
		public boolean getGroupingAllowed() {
			return gciGetBoolean(13);
		}
		public void setGroupingAllowed(boolean value) {
			gciSetBoolean(13, value);
		}
		
			
			public static final String APPL_FUNC_INPUT = "applFuncInput";
			
			
			
			
	
		public boolean getApplFuncInput() {
			return gciGetBoolean(14);
		}
		public void setApplFuncInput(boolean value) {
			gciSetBoolean(14, value);
		}
		
			
			public static final String APPL_FUNC_DD = "applFuncDD";
			
			
			
			
	
		public boolean getApplFuncDD() {
			return gciGetBoolean(15);
		}
		public void setApplFuncDD(boolean value) {
			gciSetBoolean(15, value);
		}
		
			
			public static final String APPL_FUNC_LINK = "applFuncLink";
			
			
			
			
	
		public boolean getApplFuncLink() {
			return gciGetBoolean(16);
		}
		public void setApplFuncLink(boolean value) {
			gciSetBoolean(16, value);
		}
		
			
			public static final String END_OF_LIST = "endOfList";
			
			
			
			
	
		public boolean getEndOfList() {
			return gciGetBoolean(17);
		}
		public void setEndOfList(boolean value) {
			gciSetBoolean(17, value);
		}
		
			
			public static final String TOP_OF_LIST = "topOfList";
			
			
			
			
	
		public boolean getTopOfList() {
			return gciGetBoolean(18);
		}
		public void setTopOfList(boolean value) {
			gciSetBoolean(18, value);
		}
		
			
			public static final String EVENT_ENTER = "eventEnter";
			
			
			
			
	
		public boolean getEventEnter() {
			return gciGetBoolean(19);
		}
		public void setEventEnter(boolean value) {
			gciSetBoolean(19, value);
		}
		
			
			public static final String EVENT_AFTER_STD = "eventAfterStd";
			
			
			
			
	
		public boolean getEventAfterStd() {
			return gciGetBoolean(20);
		}
		public void setEventAfterStd(boolean value) {
			gciSetBoolean(20, value);
		}
		
			
			public static final String EVENT_BEFORE_STD = "eventBeforeStd";
			
			
			
			
	
		public boolean getEventBeforeStd() {
			return gciGetBoolean(21);
		}
		public void setEventBeforeStd(boolean value) {
			gciSetBoolean(21, value);
		}
		
			
			public static final String EVENT_LEAD_SELECTION = "eventLeadSelection";
			
			
			
			
	
		public boolean getEventLeadSelection() {
			return gciGetBoolean(22);
		}
		public void setEventLeadSelection(boolean value) {
			gciSetBoolean(22, value);
		}
		
			
			public static final String EVENT_DATA_CHECK = "eventDataCheck";
			
			
			
			
	
		public boolean getEventDataCheck() {
			return gciGetBoolean(23);
		}
		public void setEventDataCheck(boolean value) {
			gciSetBoolean(23, value);
		}
		
			
			public static final String EVENT_CLICK = "eventClick";
			
			
			
			
	
		public boolean getEventClick() {
			return gciGetBoolean(24);
		}
		public void setEventClick(boolean value) {
			gciSetBoolean(24, value);
		}
		
			
			public static final String EVENT_APPL_FUNCTION = "eventApplFunction";
			
			
			
			
	
		public boolean getEventApplFunction() {
			return gciGetBoolean(25);
		}
		public void setEventApplFunction(boolean value) {
			gciSetBoolean(25, value);
		}
		
			
			public static final String COLUMN_PROGRESS_BAR = "columnProgressBar";
			
			
			
			
	
		public boolean getColumnProgressBar() {
			return gciGetBoolean(26);
		}
		public void setColumnProgressBar(boolean value) {
			gciSetBoolean(26, value);
		}
		
			
			public static final String COLUMN_IMAGE = "columnImage";
			
			
			
			
	
		public boolean getColumnImage() {
			return gciGetBoolean(27);
		}
		public void setColumnImage(boolean value) {
			gciSetBoolean(27, value);
		}
		
			
			public static final String COLUMN_LINK_ACTION = "columnLinkAction";
			
			
			
			
	
		public boolean getColumnLinkAction() {
			return gciGetBoolean(28);
		}
		public void setColumnLinkAction(boolean value) {
			gciSetBoolean(28, value);
		}
		
			
			public static final String COLUMN_LINK_URL = "columnLinkURL";
			
			
			
			
	
		public boolean getColumnLinkURL() {
			return gciGetBoolean(29);
		}
		public void setColumnLinkURL(boolean value) {
			gciSetBoolean(29, value);
		}
		
			
			public static final String COLUMN_BUTTON = "columnButton";
			
			
			
			
	
		public boolean getColumnButton() {
			return gciGetBoolean(30);
		}
		public void setColumnButton(boolean value) {
			gciSetBoolean(30, value);
		}
		
			
			public static final String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";
			
			
			
			
	
		/**
		 * Slot 31 holds an object and is cast to WDVisibility on read; a value of another type in
		 * that slot would make the cast fail.
		 */
		public WDVisibility getVisibleOriginalData() {
			return (WDVisibility) gciGetObject(31);
		}
		public void setVisibleOriginalData(WDVisibility value) {
			gciSetObject(31, value);
		}
		
			
			public static final String CELL_DESIGN = "cellDesign";
			
			
			
			
	
		public boolean getCellDesign() {
			return gciGetBoolean(32);
		}
		public void setCellDesign(boolean value) {
			gciSetBoolean(32, value);
		}
		
			
			public static final String CELL_WISE_VISIBLE = "cellWiseVisible";
			
			
			
			
	
		public boolean getCellWiseVisible() {
			return gciGetBoolean(33);
		}
		public void setCellWiseVisible(boolean value) {
			gciSetBoolean(33, value);
		}
		
			
			public static final String COLUMN_TRI_STATE_CHECKBOX = "columnTriStateCheckbox";
			
			
			
			
	
		public boolean getColumnTriStateCheckbox() {
			return gciGetBoolean(34);
		}
		public void setColumnTriStateCheckbox(boolean value) {
			gciSetBoolean(34, value);
		}
		
			
			public static final String COLUMN_VALUE_COMPARISON = "columnValueComparison";
			
			
			
			
	
		public boolean getColumnValueComparison() {
			return gciGetBoolean(35);
		}
		public void setColumnValueComparison(boolean value) {
			gciSetBoolean(35, value);
		}
		
			
			public static final String SELECTION_MODE = "selectionMode";
			
			
			
			
	
		/**
		 * Slot 36 holds the table selection mode as an object, cast on read like slot 31.
		 */
		public WDTableSelectionMode getSelectionMode() {
			return (WDTableSelectionMode) gciGetObject(36);
		}
		public void setSelectionMode(WDTableSelectionMode value) {
			gciSetObject(36, value);
		}
		
			
			public static final String RANDOM_TOOLBAR = "randomToolbar";
			
			
			
			
	
		public boolean getRandomToolbar() {
			return gciGetBoolean(37);
		}
		public void setRandomToolbar(boolean value) {
			gciSetBoolean(37, value);
		}
		
			
			public static final String NEXT_PREV_BUTTONS = "nextPrevButtons";
			
			
			
			
	
		/**
		 * Slot 38 is another WDVisibility object attribute.
		 */
		public WDVisibility getNextPrevButtons() {
			return (WDVisibility) gciGetObject(38);
		}
		public void setNextPrevButtons(WDVisibility value) {
			gciSetObject(38, value);
		}
		
			
			public static final String ENABLE_WRAPPING = "enableWrapping";
			
			
			
			
	
		public boolean getEnableWrapping() {
			return gciGetBoolean(39);
		}
		public void setEnableWrapping(boolean value) {
			gciSetBoolean(39, value);
		}
		
			
			public static final String COLUMN_CAPTION = "columnCaption";
			
			
			
			
	
		public boolean getColumnCaption() {
			return gciGetBoolean(40);
		}
		public void setColumnCaption(boolean value) {
			gciSetBoolean(40, value);
		}
		
			
			public static final String ENABLED = "enabled";
			
			
			
			
	
		public boolean getEnabled() {
			return gciGetBoolean(41);
		}
		public void setEnabled(boolean value) {
			gciSetBoolean(41, value);
		}
		
			
			public static final String COLUMN_ORDER = "columnOrder";
			
			
			
			
	
		public boolean getColumnOrder() {
			return gciGetBoolean(42);
		}
		public void setColumnOrder(boolean value) {
			gciSetBoolean(42, value);
		}
		
			
			public static final String COLUMN_SELECTION = "columnSelection";
			
			
			
			
	
		public boolean getColumnSelection() {
			return gciGetBoolean(43);
		}
		public void setColumnSelection(boolean value) {
			gciSetBoolean(43, value);
		}
		
			
			public static final String EVENT_HEADER_CLICK = "eventHeaderClick";
			
			
			
			
	
		public boolean getEventHeaderClick() {
			return gciGetBoolean(44);
		}
		public void setEventHeaderClick(boolean value) {
			gciSetBoolean(44, value);
		}
		
			
			public static final String SAPICONS = "sapicons";
			
			
			
			
	
		public boolean getSapicons() {
			return gciGetBoolean(45);
		}
		public void setSapicons(boolean value) {
			gciSetBoolean(45, value);
		}
		
			
			public static final String GRAPHICS_ALLOWED = "graphicsAllowed";
			
			
			
			
	
		public boolean getGraphicsAllowed() {
			return gciGetBoolean(46);
		}
		public void setGraphicsAllowed(boolean value) {
			gciSetBoolean(46, value);
		}
		
			
			public static final String INPLACE_ALLOWED = "inplaceAllowed";
			
			
			
			
	
		public boolean getInplaceAllowed() {
			return gciGetBoolean(47);
		}
		public void setInplaceAllowed(boolean value) {
			gciSetBoolean(47, value);
		}
		
			
			public static final String PERSONALIZATION_ALLOWED = "personalizationAllowed";
			
			
			
			
	
		public boolean getPersonalizationAllowed() {
			return gciGetBoolean(48);
		}
		public void setPersonalizationAllowed(boolean value) {
			gciSetBoolean(48, value);
		}
		
			
			public static final String INITIAL_DISPLAY_TYPE = "initialDisplayType";
			
			
			
			
	
		/**
		 * Slot 49 is a String attribute read through gciGetString.
		 */
		public String getInitialDisplayType() {
			return gciGetString(49);
		}
		public void setInitialDisplayType(String value) {
			gciSetString(49, value);
		}
		
			
			public static final String EXPORT_ALLOWED = "exportAllowed";
			
			
			
			
	
		public boolean getExportAllowed() {
			return gciGetBoolean(50);
		}
		public void setExportAllowed(boolean value) {
			gciSetBoolean(50, value);
		}
		
			
			public static final String FILTER_ALLOWED = "filterAllowed";
			
			
			
			
	
		public boolean getFilterAllowed() {
			return gciGetBoolean(51);
		}
		public void setFilterAllowed(boolean value) {
			gciSetBoolean(51, value);
		}
		
			
			public static final String FIRST_SCROLLABLE_COL = "firstScrollableCol";
			
			
			
			
	
		/**
		 * Slot 52 is a String, unlike the int column counts in slots 53 and 54.
		 */
		public String getFirstScrollableCol() {
			return gciGetString(52);
		}
		public void setFirstScrollableCol(String value) {
			gciSetString(52, value);
		}
		
			
			public static final String RIGHT_FIXED_COLUMNS = "rightFixedColumns";
			
			
			
			
	
		/**
		 * Slot 53, an int count of columns fixed on the right.
		 */
		public int getRightFixedColumns() {
			return gciGetInt(53);
		}
		public void setRightFixedColumns(int value) {
			gciSetInt(53, value);
		}
		
			
			public static final String LEFT_FIXED_COLUMNS = "leftFixedColumns";
			
			
			
			
	
		/**
		 * Slot 54, the last attribute slot in this element.
		 */
		public int getLeftFixedColumns() {
			return gciGetInt(54);
		}
		public void setLeftFixedColumns(int value) {
			gciSetInt(54, value);
		}
		
	} 


	
	/**
	 * Typed set of action event handlers for this view; the only entry is START_ALV.
	 */
	final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
	
		private static final long serialVersionUID = -3547190802623257741L;

		/**
		 * Maps to the handler named "onActionStartALV", is marked validating, and declares no
		 * parameters.
		 */
		public  static final WDActionEventHandler START_ALV = new WDActionEventHandler("onActionStartALV", true, NO_PARAMETERS);
		
		/**
		 * Private so that no entries beyond those declared in this class can exist.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	
	}
	

}
