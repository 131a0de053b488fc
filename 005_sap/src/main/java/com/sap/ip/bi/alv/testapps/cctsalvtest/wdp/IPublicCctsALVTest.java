/*
 * Typed access layer over a tree of UI context data: a root context node with child nodes for
 * selection-screen flags, function-element inputs, a data table with one metadata node per data
 * row, form content for the list's top and end, and an external dialog's visibility. Each node
 * class is paired with an element class. The node creates, binds and returns its current element,
 * and each element reads and writes its attributes by fixed slot number through the positional
 * getters and setters it inherits. The root node's createNode and doCreateElement compare a node
 * info by identity against the infos held by an InternalCctsALVTest instance, and so choose which
 * typed class to build. The interface itself exposes the component handle, the root context node
 * and three refresh calls.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.util.Collections;

/**
 * Public interface of component CctsALVTest.
 */
public interface IPublicCctsALVTest  {

	/**
	 * Component handle supplied by the implementing class. The nested classes below never call it;
	 * IContextNode has its own wdGetAPI for the context.
	 */
	public IWDComponent wdGetAPI();
	/**
	 * Entry point to the typed tree. The returned IContextNode is the root, whose createNode and
	 * doCreateElement map the seven node infos to the classes declared below.
	 */
	public IContextNode wdGetContext();
	/**
	 * The three refresh calls take no arguments and return nothing, so any state they change has
	 * to be read back through wdGetContext().
	 */
	public void refreshData();
	public void refreshList();
	public void refreshFull();

	/**
	 * Element of the form node with two object attributes: slot 0 is EndOfList and slot 1 is
	 * TopOfList, in the same order as the name constants. Member classes of an interface are
	 * implicitly public and static, so this class needs no outer instance.
	 */
	class IALVFormElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		/**
		 * Fixed so that serialized element state keeps the same stream identity while the class
		 * shape is unchanged.
		 */
		private static final long serialVersionUID = -8081664124073534479L;
		/**
		 * These names start with an upper-case letter, while ISelectionScreenElement spells its
		 * END_OF_LIST and TOP_OF_LIST in lower camel case. Each constant belongs to its own node,
		 * and the two sets are not interchangeable.
		 */
		public static final String END_OF_LIST = "EndOfList";
		public static final String TOP_OF_LIST = "TopOfList";

		/**
		 * Package-private, so elements are built only from this package, through
		 * IContextNode.doCreateElement. The controller reference is kept for the node-info lookups
		 * that some element classes perform.
		 */
		IALVFormElement(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = generatedController;
		}

	
		/**
		 * Slot 0 matches END_OF_LIST. The cast relies on the node info declaring this attribute
		 * with the ALVFormContent type.
		 */
		public com.sap.ip.bi.alv.common.alvforms.ALVFormContent getEndOfList() {
				return (com.sap.ip.bi.alv.common.alvforms.ALVFormContent)gciGetObject(0);
		}

		public void setEndOfList(com.sap.ip.bi.alv.common.alvforms.ALVFormContent value) {
			gciSetObject(0, value);
		}
		
		public com.sap.ip.bi.alv.common.alvforms.ALVFormContent getTopOfList() {
				return (com.sap.ip.bi.alv.common.alvforms.ALVFormContent)gciGetObject(1);
		}

		/**
		 * Writes slot 1, TOP_OF_LIST. Keep the slot number in step with the getter above if
		 * attributes are added or reordered.
		 */
		public void setTopOfList(com.sap.ip.bi.alv.common.alvforms.ALVFormContent value) {
			gciSetObject(1, value);
		}
		
				
		/**
		 * Controller that owns the node infos. Every typed node and element class in this
		 * interface stores one.
		 */
		private InternalCctsALVTest gen_delegate;		
	}	

 	/**
 	 * Typed wrapper over the form node. Each method delegates to the untyped DataNode operation
 	 * and casts the result to IALVFormElement; the cast holds because doCreateElement builds that
 	 * class for the form's node info.
 	 */
 	class IALVFormNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
 	{
 		private static final long serialVersionUID = -444935306070537313L;

 		/**
 		 * Attached to a parent node rather than a parent element, like every node class here
 		 * except IMetaDataNode.
 		 */
 		IALVFormNode(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
 		{
 			super(nodeInfo, parent);
 			gen_delegate = generatedController;
 		}

 		/**
 		 * Creates an element without adding it to this node, so it stays out of the node's
 		 * collection until it is bound or added. createAndAddALVFormElement does both steps at
 		 * once.
 		 */
 		public IALVFormElement createALVFormElement()
 		{
 			return (IALVFormElement)createElement();
 		}

 		public IALVFormElement createAndAddALVFormElement()
 		{
 			return (IALVFormElement)createAndAddElement();
 		}
 	
 		/**
 		 * A null element binds an empty list and leaves the node with no elements. Any other
 		 * element becomes the node's only element, replacing the collection bound before.
 		 */
 		public void bind(IALVFormElement element)
 		{
 			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
 		}
 		
 		/**
 		 * Returns the element at the node's lead selection, cast to the typed class. With no lead
 		 * selection, for example on an empty node, this is null.
 		 */
 		public IALVFormElement currentALVFormElement()
 		{
 			return (IALVFormElement)getCurrentElement();
 		}

 		private InternalCctsALVTest gen_delegate;
 		
 	}

	/**
	 * Settings element with 36 attributes in slots 0 to 35. It holds 32 booleans, two ints
	 * (scrollableColCount in slot 8 and dataCheck in slot 10) and two objects (a WDVisibility in
	 * slot 26 and a WDTableSelectionMode in slot 30).
	 */
	class ISelectionScreenElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = -1045448487421100401L;
		/**
		 * Name constants follow slot order: READ_ONLY is slot 0 and GROUPING_TABLE_ALLOWED is slot
		 * 35, so the n-th constant names the attribute that the n-th getter reads.
		 */
		public static final String READ_ONLY = "ReadOnly";
		public static final String COLUMN_SELECTION_ALLOWED = "columnSelectionAllowed";
		public static final String GLOBAL_SETTINGS_ALLOWED = "globalSettingsAllowed";
		public static final String SORT_ALLOWED = "sortAllowed";
		public static final String AGGREGATION_ALLOWED = "aggregationAllowed";
		public static final String SUBTOTALS_ALLOWED = "subtotalsAllowed";
		public static final String POPUP_DIALOG_SETTINGS = "popupDialogSettings";
		public static final String FIXED_TABLE_LAYOUT = "fixedTableLayout";
		/**
		 * Names slot 8, which holds an int rather than a boolean like its neighbours.
		 */
		public static final String SCROLLABLE_COL_COUNT = "scrollableColCount";
		public static final String CELL_WISE_READONLY = "cellWiseReadonly";
		public static final String DATA_CHECK = "dataCheck";
		public static final String APPL_FUNC_BUTTON = "applFuncButton";
		public static final String TOOLBAR_INSERT = "toolbarInsert";
		public static final String GROUPING_ALLOWED = "groupingAllowed";
		public static final String APPL_FUNC_INPUT = "applFuncInput";
		public static final String APPL_FUNC_DD = "applFuncDD";
		public static final String APPL_FUNC_LINK = "applFuncLink";
		/**
		 * Here endOfList and topOfList are booleans in slots 17 and 18. IALVFormElement keeps the
		 * matching content objects under the capitalised names.
		 */
		public static final String END_OF_LIST = "endOfList";
		public static final String TOP_OF_LIST = "topOfList";
		/**
		 * The seven event* names occupy consecutive slots 19 through 25, and the getters below
		 * read them in the same order.
		 */
		public static final String EVENT_ENTER = "eventEnter";
		public static final String EVENT_AFTER_STD = "eventAfterStd";
		public static final String EVENT_BEFORE_STD = "eventBeforeStd";
		public static final String EVENT_LEAD_SELECTION = "eventLeadSelection";
		public static final String EVENT_DATA_CHECK = "eventDataCheck";
		public static final String EVENT_CLICK = "eventClick";
		public static final String EVENT_APPL_FUNCTION = "eventApplFunction";
		public static final String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";
		public static final String CELL_DESIGN = "cellDesign";
		public static final String CELL_WISE_VISIBLE = "cellWiseVisible";
		public static final String EXPLANATION = "explanation";
		public static final String SELECTION_MODE = "selectionMode";
		public static final String ENABLED = "enabled";
		public static final String GRAPHICS_ALLOWED = "graphicsAllowed";
		public static final String EXPORT_ALLOWED = "exportAllowed";
		public static final String INPLACE_ALLOWED = "inplaceAllowed";
		public static final String GROUPING_TABLE_ALLOWED = "groupingTableAllowed";

		/**
		 * Built only by IContextNode.doCreateElement when the node info is the controller's
		 * infoSelectionScreen.
		 */
		ISelectionScreenElement(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = generatedController;
		}

	
		/**
		 * Boolean slot 0. The getter and setter pairs below continue at one slot per attribute,
		 * each using the typed accessor that matches the attribute's type.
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
		
		/**
		 * Slot 3. Boolean slots default to whatever the node info declares until a setter writes
		 * them.
		 */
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
		
		/**
		 * Slot 7, the last boolean before the first int slot.
		 */
		public boolean getFixedTableLayout() {
				return gciGetBoolean(7);
		}

		public void setFixedTableLayout(boolean value) {
			gciSetBoolean(7, value);
		}
		
		/**
		 * Uses the int accessor because slot 8 is declared as an int.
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
		 * Second int slot, 10. The separate boolean EVENT_DATA_CHECK lives at slot 23.
		 */
		public int getDataCheck() {
				return gciGetInt(10);
		}

		public void setDataCheck(int value) {
			gciSetInt(10, value);
		}
		
		/**
		 * Slots 11 and 14 to 16 are the applFunc* booleans. TOOLBAR_INSERT at slot 12 and
		 * GROUPING_ALLOWED at slot 13 sit between them.
		 */
		public boolean getApplFuncButton() {
				return gciGetBoolean(11);
		}

		public void setApplFuncButton(boolean value) {
			gciSetBoolean(11, value);
		}
		
		public boolean getToolbarInsert() {
				return gciGetBoolean(12);
		}

		public void setToolbarInsert(boolean value) {
			gciSetBoolean(12, value);
		}
		
		public boolean getGroupingAllowed() {
				return gciGetBoolean(13);
		}

		public void setGroupingAllowed(boolean value) {
			gciSetBoolean(13, value);
		}
		
		public boolean getApplFuncInput() {
				return gciGetBoolean(14);
		}

		public void setApplFuncInput(boolean value) {
			gciSetBoolean(14, value);
		}
		
		public boolean getApplFuncDD() {
				return gciGetBoolean(15);
		}

		public void setApplFuncDD(boolean value) {
			gciSetBoolean(15, value);
		}
		
		public boolean getApplFuncLink() {
				return gciGetBoolean(16);
		}

		public void setApplFuncLink(boolean value) {
			gciSetBoolean(16, value);
		}
		
		/**
		 * Boolean slot 17. The form content itself is read through IALVFormElement.getEndOfList.
		 */
		public boolean getEndOfList() {
				return gciGetBoolean(17);
		}

		public void setEndOfList(boolean value) {
			gciSetBoolean(17, value);
		}
		
		public boolean getTopOfList() {
				return gciGetBoolean(18);
		}

		public void setTopOfList(boolean value) {
			gciSetBoolean(18, value);
		}
		
		/**
		 * First of the seven event flags, slot 19; getEventApplFunction at slot 25 is the last.
		 */
		public boolean getEventEnter() {
				return gciGetBoolean(19);
		}

		public void setEventEnter(boolean value) {
			gciSetBoolean(19, value);
		}
		
		public boolean getEventAfterStd() {
				return gciGetBoolean(20);
		}

		public void setEventAfterStd(boolean value) {
			gciSetBoolean(20, value);
		}
		
		public boolean getEventBeforeStd() {
				return gciGetBoolean(21);
		}

		public void setEventBeforeStd(boolean value) {
			gciSetBoolean(21, value);
		}
		
		public boolean getEventLeadSelection() {
				return gciGetBoolean(22);
		}

		public void setEventLeadSelection(boolean value) {
			gciSetBoolean(22, value);
		}
		
		public boolean getEventDataCheck() {
				return gciGetBoolean(23);
		}

		public void setEventDataCheck(boolean value) {
			gciSetBoolean(23, value);
		}
		
		public boolean getEventClick() {
				return gciGetBoolean(24);
		}

		public void setEventClick(boolean value) {
			gciSetBoolean(24, value);
		}
		
		public boolean getEventApplFunction() {
				return gciGetBoolean(25);
		}

		public void setEventApplFunction(boolean value) {
			gciSetBoolean(25, value);
		}
		
		/**
		 * Object slot 26 cast to WDVisibility, so callers pass a visibility value rather than true
		 * or false.
		 */
		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibleOriginalData() {
				return (com.sap.tc.webdynpro.progmodel.api.WDVisibility)gciGetObject(26);
		}

		public void setVisibleOriginalData(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
			gciSetObject(26, value);
		}
		
		/**
		 * Boolean slot 27. IMetaDataElement.getCellDesign uses a similar name for an object of
		 * another type.
		 */
		public boolean getCellDesign() {
				return gciGetBoolean(27);
		}

		public void setCellDesign(boolean value) {
			gciSetBoolean(27, value);
		}
		
		public boolean getCellWiseVisible() {
				return gciGetBoolean(28);
		}

		public void setCellWiseVisible(boolean value) {
			gciSetBoolean(28, value);
		}
		
		public boolean getExplanation() {
				return gciGetBoolean(29);
		}

		public void setExplanation(boolean value) {
			gciSetBoolean(29, value);
		}
		
		/**
		 * Slot 30 cast to WDTableSelectionMode. This class passes the value given to the setter to
		 * gciSetObject without any check.
		 */
		public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode getSelectionMode() {
				return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode)gciGetObject(30);
		}

		public void setSelectionMode(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode value) {
			gciSetObject(30, value);
		}
		
		/**
		 * Slot 31. The remaining slots 32 to 35 are all booleans.
		 */
		public boolean getEnabled() {
				return gciGetBoolean(31);
		}

		public void setEnabled(boolean value) {
			gciSetBoolean(31, value);
		}
		
		public boolean getGraphicsAllowed() {
				return gciGetBoolean(32);
		}

		public void setGraphicsAllowed(boolean value) {
			gciSetBoolean(32, value);
		}
		
		public boolean getExportAllowed() {
				return gciGetBoolean(33);
		}

		public void setExportAllowed(boolean value) {
			gciSetBoolean(33, value);
		}
		
		public boolean getInplaceAllowed() {
				return gciGetBoolean(34);
		}

		public void setInplaceAllowed(boolean value) {
			gciSetBoolean(34, value);
		}
		
		/**
		 * Last slot, 35. A new attribute would take slot 36 and need its own name constant.
		 */
		public boolean getGroupingTableAllowed() {
				return gciGetBoolean(35);
		}

		public void setGroupingTableAllowed(boolean value) {
			gciSetBoolean(35, value);
		}
		
				
		private InternalCctsALVTest gen_delegate;		
	}	

 	/**
 	 * Typed wrapper over the selection-screen node. It has the same four operations as the other
 	 * node classes, each casting the untyped result to ISelectionScreenElement.
 	 */
 	class ISelectionScreenNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
 	{
 		private static final long serialVersionUID = -7604569606276714903L;

 		ISelectionScreenNode(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
 		{
 			super(nodeInfo, parent);
 			gen_delegate = generatedController;
 		}

 		/**
 		 * Detached element: it is created but not added, so it becomes visible through this node
 		 * only after bind or an add.
 		 */
 		public ISelectionScreenElement createSelectionScreenElement()
 		{
 			return (ISelectionScreenElement)createElement();
 		}

 		public ISelectionScreenElement createAndAddSelectionScreenElement()
 		{
 			return (ISelectionScreenElement)createAndAddElement();
 		}
 	
 		/**
 		 * Binding a single element makes it the node's whole collection; null empties the node.
 		 */
 		public void bind(ISelectionScreenElement element)
 		{
 			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
 		}
 		
 		/**
 		 * Lead-selected element of this node, or null when there is none.
 		 */
 		public ISelectionScreenElement currentSelectionScreenElement()
 		{
 			return (ISelectionScreenElement)getCurrentElement();
 		}

 		private InternalCctsALVTest gen_delegate;
 		
 	}

	/**
	 * One int and two string attributes: RowAppend in slot 0 uses gciGetInt, and Input and
	 * DropDown in slots 1 and 2 use gciGetString.
	 */
	class IFunctionElementsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = 8980313508702717246L;
		public static final String ROW_APPEND = "RowAppend";
		public static final String INPUT = "Input";
		public static final String DROP_DOWN = "DropDown";

		/**
		 * Built only through IContextNode.doCreateElement for the controller's
		 * infoFunctionElements.
		 */
		IFunctionElementsElement(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = generatedController;
		}

	
		/**
		 * Int slot 0, RowAppend.
		 */
		public int getRowAppend() {
				return gciGetInt(0);
		}

		public void setRowAppend(int value) {
			gciSetInt(0, value);
		}
		
		/**
		 * String slot 1. It is read with gciGetString, unlike the object slots of other elements,
		 * which are read with gciGetObject and a cast.
		 */
		public java.lang.String getInput() {
				return gciGetString(1);
		}

		public void setInput(java.lang.String value) {
			gciSetString(1, value);
		}
		
		public java.lang.String getDropDown() {
				return gciGetString(2);
		}

		/**
		 * String slot 2, DropDown.
		 */
		public void setDropDown(java.lang.String value) {
			gciSetString(2, value);
		}
		
				
		private InternalCctsALVTest gen_delegate;		
	}	

 	/**
 	 * Typed wrapper over the function-elements node, delegating to DataNode and casting to
 	 * IFunctionElementsElement.
 	 */
 	class IFunctionElementsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
 	{
 		private static final long serialVersionUID = -1365740020117811017L;

 		IFunctionElementsNode(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
 		{
 			super(nodeInfo, parent);
 			gen_delegate = generatedController;
 		}

 		public IFunctionElementsElement createFunctionElementsElement()
 		{
 			return (IFunctionElementsElement)createElement();
 		}

 		public IFunctionElementsElement createAndAddFunctionElementsElement()
 		{
 			return (IFunctionElementsElement)createAndAddElement();
 		}
 	
 		/**
 		 * A null element binds an empty list; any other element binds a one-element list.
 		 */
 		public void bind(IFunctionElementsElement element)
 		{
 			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
 		}
 		
 		public IFunctionElementsElement currentFunctionElementsElement()
 		{
 			return (IFunctionElementsElement)getCurrentElement();
 		}

 		private InternalCctsALVTest gen_delegate;
 		
 	}

	/**
	 * Single-attribute element: slot 0 holds the dialog's WDVisibility.
	 */
	class IExternalDialogElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = -5204310371954236435L;
		public static final String DIALOG_VISIBLE = "DialogVisible";

		IExternalDialogElement(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = generatedController;
		}

	
		/**
		 * Slot 0 cast to WDVisibility, matching the DIALOG_VISIBLE name.
		 */
		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getDialogVisible() {
				return (com.sap.tc.webdynpro.progmodel.api.WDVisibility)gciGetObject(0);
		}

		/**
		 * Writes slot 0. The value is passed on unchanged.
		 */
		public void setDialogVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
			gciSetObject(0, value);
		}
		
				
		private InternalCctsALVTest gen_delegate;		
	}	

 	/**
 	 * Typed wrapper over the external-dialog node, following the same pattern as the other node
 	 * classes.
 	 */
 	class IExternalDialogNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
 	{
 		private static final long serialVersionUID = 7095223799820512838L;

 		IExternalDialogNode(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
 		{
 			super(nodeInfo, parent);
 			gen_delegate = generatedController;
 		}

 		public IExternalDialogElement createExternalDialogElement()
 		{
 			return (IExternalDialogElement)createElement();
 		}

 		public IExternalDialogElement createAndAddExternalDialogElement()
 		{
 			return (IExternalDialogElement)createAndAddElement();
 		}
 	
 		/**
 		 * A null element clears the node; otherwise the element becomes the node's only element.
 		 */
 		public void bind(IExternalDialogElement element)
 		{
 			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
 		}
 		
 		public IExternalDialogElement currentExternalDialogElement()
 		{
 			return (IExternalDialogElement)getCurrentElement();
 		}

 		private InternalCctsALVTest gen_delegate;
 		
 	}

	/**
	 * Root element with no attributes of its own. The root's data lives in its child nodes,
	 * reached through IContextNode.
	 */
	class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = 3396181051592508660L;

		IContextElement(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = generatedController;
		}

				
		private InternalCctsALVTest gen_delegate;		
	}	

 	/**
 	 * Root node of the tree. Besides its own element operations, it offers a shortcut for each
 	 * child node (nodeX, currentXElement, createXElement, createAndAddXElement) and holds the two
 	 * factory overrides that map node infos to the typed classes.
 	 */
 	class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
 	{
 		private static final long serialVersionUID = 1452694907260015656L;

 		IContextNode(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
 		{
 			super(nodeInfo, parent);
 			gen_delegate = generatedController;
 		}

 		/**
 		 * Untyped context handle taken from the underlying node, for callers that need the
 		 * framework interface rather than these typed wrappers.
 		 */
 		public IWDContext wdGetAPI()
 		{
 			return getContext();
 		}
 		
 		public IContextElement createContextElement()
 		{
 			return (IContextElement)createElement();
 		}

 		public IContextElement createAndAddContextElement()
 		{
 			return (IContextElement)createAndAddElement();
 		}
 	
 		public void bind(IContextElement element)
 		{
 			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
 		}
 		
 		public IContextElement currentContextElement()
 		{
 			return (IContextElement)getCurrentElement();
 		}
 		
 		/**
 		 * Looks up the child by the controller's infoSelectionScreen, the same info that
 		 * createNode tests against, so the cast to ISelectionScreenNode holds for nodes built by
 		 * that factory.
 		 */
 		public ISelectionScreenNode nodeSelectionScreen()
 		{
 			return ((ISelectionScreenNode)getChildNode(gen_delegate.infoSelectionScreen));
 		}
 		
 		/**
 		 * Goes through the child node's lead selection, so the result follows whatever element
 		 * that child currently points at.
 		 */
 		public ISelectionScreenElement currentSelectionScreenElement()
 		{
 			return (ISelectionScreenElement)nodeSelectionScreen().getCurrentElement();
 		}
 		
 		/**
 		 * Builds the element directly through doCreateElement with a null reference, so it belongs
 		 * to no node's collection. createAndAddSelectionScreenElement adds through the child node
 		 * instead.
 		 */
 		public ISelectionScreenElement createSelectionScreenElement()
 		{
 			return (ISelectionScreenElement)doCreateElement(gen_delegate.infoSelectionScreen, null);
 		}

 		public ISelectionScreenElement createAndAddSelectionScreenElement()
 		{
 			return (ISelectionScreenElement)nodeSelectionScreen().createAndAddElement();
 		}
 		
 		/**
 		 * Child lookup by infoFunctionElements; the cast relies on createNode having built an
 		 * IFunctionElementsNode for that info.
 		 */
 		public IFunctionElementsNode nodeFunctionElements()
 		{
 			return ((IFunctionElementsNode)getChildNode(gen_delegate.infoFunctionElements));
 		}
 		
 		public IFunctionElementsElement currentFunctionElementsElement()
 		{
 			return (IFunctionElementsElement)nodeFunctionElements().getCurrentElement();
 		}
 		
 		/**
 		 * Detached element built by this node's own factory rather than by the child node.
 		 */
 		public IFunctionElementsElement createFunctionElementsElement()
 		{
 			return (IFunctionElementsElement)doCreateElement(gen_delegate.infoFunctionElements, null);
 		}

 		public IFunctionElementsElement createAndAddFunctionElementsElement()
 		{
 			return (IFunctionElementsElement)nodeFunctionElements().createAndAddElement();
 		}
 		
 		/**
 		 * Table node lookup by infoData. The metadata shortcuts below all start here.
 		 */
 		public IDataNode nodeData()
 		{
 			return ((IDataNode)getChildNode(gen_delegate.infoData));
 		}
 		
 		public IDataElement currentDataElement()
 		{
 			return (IDataElement)nodeData().getCurrentElement();
 		}
 		
 		/**
 		 * Creates a row element that is not yet part of the table. createAndAddDataElement appends
 		 * it to the data node.
 		 */
 		public IDataElement createDataElement()
 		{
 			return (IDataElement)doCreateElement(gen_delegate.infoData, null);
 		}

 		public IDataElement createAndAddDataElement()
 		{
 			return (IDataElement)nodeData().createAndAddElement();
 		}
 		
 		/**
 		 * Metadata hangs below each data element, so the root resolves it in two steps: the data
 		 * node, then that node's lead-selected row. With no lead selection in the data node, for
 		 * example an empty table, the result is null.
 		 */
 		public IMetaDataNode nodeMetaData()
 		{
 			IDataNode parentNode = nodeData();
 			return (parentNode != null ? parentNode.nodeMetaData() : null);
 		}
 		
 		/**
 		 * Returns null when no metadata node resolves; otherwise returns that node's lead-selected
 		 * element, which may itself be null.
 		 */
 		public IMetaDataElement currentMetaDataElement()
 		{
 			IMetaDataNode metaData = nodeMetaData();
 			return (metaData != null ? metaData.currentMetaDataElement() : null );
 		}
 		
 		/**
 		 * Creation has no null result to signal a missing node, so it throws ContextException when
 		 * no metadata node resolves. The message pattern receives this node as {0} and "MetaData"
 		 * as {1}.
 		 */
 		public IMetaDataElement createMetaDataElement()
 		{
 			IMetaDataNode metaData = nodeMetaData();
 			if (metaData == null)
 			{
 				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
 						this, "MetaData");
 			}
 			// Created but not added. It is built by the metadata node of the currently
 			// lead-selected data row.
 			return (IMetaDataElement)metaData.createElement();
 		}
 		
 		/**
 		 * Same guard as above. The new element is added under the lead-selected row's metadata
 		 * node; for example, with rows 0 to 2 and the lead on row 1, it lands under row 1.
 		 */
 		public IMetaDataElement createAndAddMetaDataElement()
 		{
 			IMetaDataNode metaData = nodeMetaData();
 			if (metaData == null)
 			{
 				throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
 						this, "MetaData");
 			}
 			return (IMetaDataElement)metaData.createAndAddElement();
 		}
 		
 		/**
 		 * Child lookup by infoALVForm, cast to IALVFormNode.
 		 */
 		public IALVFormNode nodeALVForm()
 		{
 			return ((IALVFormNode)getChildNode(gen_delegate.infoALVForm));
 		}
 		
 		public IALVFormElement currentALVFormElement()
 		{
 			return (IALVFormElement)nodeALVForm().getCurrentElement();
 		}
 		
 		/**
 		 * Detached form element made by this node's factory. The add variant goes through
 		 * nodeALVForm().
 		 */
 		public IALVFormElement createALVFormElement()
 		{
 			return (IALVFormElement)doCreateElement(gen_delegate.infoALVForm, null);
 		}

 		public IALVFormElement createAndAddALVFormElement()
 		{
 			return (IALVFormElement)nodeALVForm().createAndAddElement();
 		}
 		
 		/**
 		 * Child lookup by infoExternalDialog, cast to IExternalDialogNode.
 		 */
 		public IExternalDialogNode nodeExternalDialog()
 		{
 			return ((IExternalDialogNode)getChildNode(gen_delegate.infoExternalDialog));
 		}
 		
 		public IExternalDialogElement currentExternalDialogElement()
 		{
 			return (IExternalDialogElement)nodeExternalDialog().getCurrentElement();
 		}
 		
 		/**
 		 * Detached dialog element. createAndAddExternalDialogElement adds it to the child node.
 		 */
 		public IExternalDialogElement createExternalDialogElement()
 		{
 			return (IExternalDialogElement)doCreateElement(gen_delegate.infoExternalDialog, null);
 		}

 		public IExternalDialogElement createAndAddExternalDialogElement()
 		{
 			return (IExternalDialogElement)nodeExternalDialog().createAndAddElement();
 		}
 		
		/**
		 * Chooses the typed node class by comparing the info with the controller's infos by
		 * reference (==), not by name or content. An info other than these seven falls through to
		 * the superclass, which produces an untyped node that the typed lookups above cannot cast.
		 */
		@Override
	    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
 			// The root info is matched too, so a root created through this factory is itself an
 			// IContextNode.
 			if (nodeInfo == gen_delegate.infoContext) return new IContextNode(gen_delegate, nodeInfo, parentNode );
 			if (nodeInfo == gen_delegate.infoSelectionScreen) return new ISelectionScreenNode(gen_delegate, nodeInfo, parentNode );
 			if (nodeInfo == gen_delegate.infoFunctionElements) return new IFunctionElementsNode(gen_delegate, nodeInfo, parentNode );
 			if (nodeInfo == gen_delegate.infoData) return new IDataNode(gen_delegate, nodeInfo, parentNode );
 			// Receives parentElement, not parentNode: each metadata node's parent is a single data
 			// row, which gives every row its own metadata node.
 			if (nodeInfo == gen_delegate.infoMetaData) return new IMetaDataNode(gen_delegate, nodeInfo, parentElement );
 			if (nodeInfo == gen_delegate.infoALVForm) return new IALVFormNode(gen_delegate, nodeInfo, parentNode );
 			if (nodeInfo == gen_delegate.infoExternalDialog) return new IExternalDialogNode(gen_delegate, nodeInfo, parentNode );
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
 		
		/**
		 * Element factory using the same identity tests as createNode. The create*Element
		 * shortcuts call it with a null reference, which reaches the superclass only for infos not
		 * matched here.
		 */
		@Override
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
 			// Each branch passes the controller along, so every element holds the same
 			// InternalCctsALVTest as its node.
 			if (nodeInfo == gen_delegate.infoContext) return new IContextElement(gen_delegate, nodeInfo);
 			if (nodeInfo == gen_delegate.infoSelectionScreen) return new ISelectionScreenElement(gen_delegate, nodeInfo);
 			if (nodeInfo == gen_delegate.infoFunctionElements) return new IFunctionElementsElement(gen_delegate, nodeInfo);
 			if (nodeInfo == gen_delegate.infoData) return new IDataElement(gen_delegate, nodeInfo);
 			if (nodeInfo == gen_delegate.infoMetaData) return new IMetaDataElement(gen_delegate, nodeInfo);
 			if (nodeInfo == gen_delegate.infoALVForm) return new IALVFormElement(gen_delegate, nodeInfo);
 			if (nodeInfo == gen_delegate.infoExternalDialog) return new IExternalDialogElement(gen_delegate, nodeInfo);
 			// Fallback for unrecognised infos. The reference argument is used only on this path.
 			return super.doCreateElement(nodeInfo, reference);
		}
 		private InternalCctsALVTest gen_delegate;
 		
 	}

	/**
	 * One table row: 31 object attributes in slots 0 to 30, each cast to a core component type
	 * from the dictionary runtime, plus access to this row's own metadata node.
	 */
	class IDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = 6838379531254065018L;
		/**
		 * Each name equals its constant name, and slot order follows this list, so AMOUNT is slot
		 * 4 and AMOUNT1 is the last slot, 30.
		 */
		public static final String NAME = "NAME";
		public static final String DESCRIPTION = "DESCRIPTION";
		public static final String TEXT = "TEXT";
		public static final String MEASURE = "MEASURE";
		public static final String AMOUNT = "AMOUNT";
		public static final String DATE = "DATE";
		public static final String TIME = "TIME";
		public static final String DATETIME = "DATETIME";
		public static final String DURATION = "DURATION";
		public static final String PERCENT = "PERCENT";
		public static final String NUMERIC = "NUMERIC";
		public static final String VALUE = "VALUE";
		public static final String INDICATOR = "INDICATOR";
		public static final String IDENTIFIER = "IDENTIFIER";
		public static final String CODE = "CODE";
		public static final String NOTE = "NOTE";
		public static final String QUANTITY = "QUANTITY";
		public static final String RATIO = "RATIO";
		public static final String VIDEO = "VIDEO";
		public static final String URI = "URI";
		public static final String ATTACHMENT = "ATTACHMENT";
		public static final String GRAPHIC = "GRAPHIC";
		/**
		 * The eight DURATION* variants share the CctDuration type with DURATION (slot 8) and
		 * differ only by attribute, occupying slots 22 to 29.
		 */
		public static final String DURATIONDAYS = "DURATIONDAYS";
		public static final String DURATIONHOURS = "DURATIONHOURS";
		public static final String DURATIONHOURSMINUTES = "DURATIONHOURSMINUTES";
		public static final String DURATIONHOURSMINUTESSECONDS = "DURATIONHOURSMINUTESSECONDS";
		public static final String DURATIONSECONDS = "DURATIONSECONDS";
		public static final String DURATIONYEARS = "DURATIONYEARS";
		public static final String DURATIONMONTHS = "DURATIONMONTHS";
		public static final String DURATIONMINUTES = "DURATIONMINUTES";
		public static final String AMOUNT1 = "AMOUNT1";

		/**
		 * Built only by IContextNode.doCreateElement for infoData. The stored controller supplies
		 * infoMetaData to nodeMetaData below.
		 */
		IDataElement(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = generatedController;
		}

		/**
		 * Uses wdGetChildNode on the element because the metadata node is attached per element;
		 * each row therefore returns its own node, not a shared one.
		 */
		public IMetaDataNode nodeMetaData()
		{
			return ((IMetaDataNode)wdGetChildNode(gen_delegate.infoMetaData));
		}
		
		/**
		 * Lead-selected element of this row's metadata node. It depends on nodeMetaData() finding
		 * that node.
		 */
		public IMetaDataElement currentMetaDataElement()
		{
			return (IMetaDataElement)nodeMetaData().getCurrentElement();
		}
		
	
		/**
		 * Object slot 0 cast to CctName. A value of another class in this slot would fail the
		 * cast.
		 */
		public com.sap.dictionary.runtime.container.CctName getNAME() {
				return (com.sap.dictionary.runtime.container.CctName)gciGetObject(0);
		}

		public void setNAME(com.sap.dictionary.runtime.container.CctName value) {
			gciSetObject(0, value);
		}
		
		public com.sap.dictionary.runtime.container.CctDescription getDESCRIPTION() {
				return (com.sap.dictionary.runtime.container.CctDescription)gciGetObject(1);
		}

		public void setDESCRIPTION(com.sap.dictionary.runtime.container.CctDescription value) {
			gciSetObject(1, value);
		}
		
		public com.sap.dictionary.runtime.container.CctText getTEXT() {
				return (com.sap.dictionary.runtime.container.CctText)gciGetObject(2);
		}

		public void setTEXT(com.sap.dictionary.runtime.container.CctText value) {
			gciSetObject(2, value);
		}
		
		public com.sap.dictionary.runtime.container.CctMeasure getMEASURE() {
				return (com.sap.dictionary.runtime.container.CctMeasure)gciGetObject(3);
		}

		public void setMEASURE(com.sap.dictionary.runtime.container.CctMeasure value) {
			gciSetObject(3, value);
		}
		
		/**
		 * Slot 4. AMOUNT1 at slot 30 has the same CctAmount type, so the two differ only by slot
		 * and name.
		 */
		public com.sap.dictionary.runtime.container.CctAmount getAMOUNT() {
				return (com.sap.dictionary.runtime.container.CctAmount)gciGetObject(4);
		}

		public void setAMOUNT(com.sap.dictionary.runtime.container.CctAmount value) {
			gciSetObject(4, value);
		}
		
		public com.sap.dictionary.runtime.container.CctDate getDATE() {
				return (com.sap.dictionary.runtime.container.CctDate)gciGetObject(5);
		}

		public void setDATE(com.sap.dictionary.runtime.container.CctDate value) {
			gciSetObject(5, value);
		}
		
		public com.sap.dictionary.runtime.container.CctTime getTIME() {
				return (com.sap.dictionary.runtime.container.CctTime)gciGetObject(6);
		}

		public void setTIME(com.sap.dictionary.runtime.container.CctTime value) {
			gciSetObject(6, value);
		}
		
		public com.sap.dictionary.runtime.container.CctDateTime getDATETIME() {
				return (com.sap.dictionary.runtime.container.CctDateTime)gciGetObject(7);
		}

		public void setDATETIME(com.sap.dictionary.runtime.container.CctDateTime value) {
			gciSetObject(7, value);
		}
		
		/**
		 * Slot 8, the base CctDuration attribute. The typed unit variants start at slot 22.
		 */
		public com.sap.dictionary.runtime.container.CctDuration getDURATION() {
				return (com.sap.dictionary.runtime.container.CctDuration)gciGetObject(8);
		}

		public void setDURATION(com.sap.dictionary.runtime.container.CctDuration value) {
			gciSetObject(8, value);
		}
		
		public com.sap.dictionary.runtime.container.CctPercent getPERCENT() {
				return (com.sap.dictionary.runtime.container.CctPercent)gciGetObject(9);
		}

		public void setPERCENT(com.sap.dictionary.runtime.container.CctPercent value) {
			gciSetObject(9, value);
		}
		
		public com.sap.dictionary.runtime.container.CctNumeric getNUMERIC() {
				return (com.sap.dictionary.runtime.container.CctNumeric)gciGetObject(10);
		}

		public void setNUMERIC(com.sap.dictionary.runtime.container.CctNumeric value) {
			gciSetObject(10, value);
		}
		
		public com.sap.dictionary.runtime.container.CctValue getVALUE() {
				return (com.sap.dictionary.runtime.container.CctValue)gciGetObject(11);
		}

		public void setVALUE(com.sap.dictionary.runtime.container.CctValue value) {
			gciSetObject(11, value);
		}
		
		public com.sap.dictionary.runtime.container.CctIndicator getINDICATOR() {
				return (com.sap.dictionary.runtime.container.CctIndicator)gciGetObject(12);
		}

		public void setINDICATOR(com.sap.dictionary.runtime.container.CctIndicator value) {
			gciSetObject(12, value);
		}
		
		public com.sap.dictionary.runtime.container.CctIdentifier getIDENTIFIER() {
				return (com.sap.dictionary.runtime.container.CctIdentifier)gciGetObject(13);
		}

		public void setIDENTIFIER(com.sap.dictionary.runtime.container.CctIdentifier value) {
			gciSetObject(13, value);
		}
		
		public com.sap.dictionary.runtime.container.CctCode getCODE() {
				return (com.sap.dictionary.runtime.container.CctCode)gciGetObject(14);
		}

		public void setCODE(com.sap.dictionary.runtime.container.CctCode value) {
			gciSetObject(14, value);
		}
		
		public com.sap.dictionary.runtime.container.CctNote getNOTE() {
				return (com.sap.dictionary.runtime.container.CctNote)gciGetObject(15);
		}

		public void setNOTE(com.sap.dictionary.runtime.container.CctNote value) {
			gciSetObject(15, value);
		}
		
		public com.sap.dictionary.runtime.container.CctQuantity getQUANTITY() {
				return (com.sap.dictionary.runtime.container.CctQuantity)gciGetObject(16);
		}

		public void setQUANTITY(com.sap.dictionary.runtime.container.CctQuantity value) {
			gciSetObject(16, value);
		}
		
		public com.sap.dictionary.runtime.container.CctRatio getRATIO() {
				return (com.sap.dictionary.runtime.container.CctRatio)gciGetObject(17);
		}

		public void setRATIO(com.sap.dictionary.runtime.container.CctRatio value) {
			gciSetObject(17, value);
		}
		
		public com.sap.dictionary.runtime.container.CctVideo getVIDEO() {
				return (com.sap.dictionary.runtime.container.CctVideo)gciGetObject(18);
		}

		public void setVIDEO(com.sap.dictionary.runtime.container.CctVideo value) {
			gciSetObject(18, value);
		}
		
		public com.sap.dictionary.runtime.container.CctURI getURI() {
				return (com.sap.dictionary.runtime.container.CctURI)gciGetObject(19);
		}

		public void setURI(com.sap.dictionary.runtime.container.CctURI value) {
			gciSetObject(19, value);
		}
		
		public com.sap.dictionary.runtime.container.CctAttachment getATTACHMENT() {
				return (com.sap.dictionary.runtime.container.CctAttachment)gciGetObject(20);
		}

		public void setATTACHMENT(com.sap.dictionary.runtime.container.CctAttachment value) {
			gciSetObject(20, value);
		}
		
		public com.sap.dictionary.runtime.container.CctGraphic getGRAPHIC() {
				return (com.sap.dictionary.runtime.container.CctGraphic)gciGetObject(21);
		}

		public void setGRAPHIC(com.sap.dictionary.runtime.container.CctGraphic value) {
			gciSetObject(21, value);
		}
		
		/**
		 * First duration variant, slot 22. It uses the same CctDuration type and cast as DURATION
		 * at slot 8.
		 */
		public com.sap.dictionary.runtime.container.CctDuration getDURATIONDAYS() {
				return (com.sap.dictionary.runtime.container.CctDuration)gciGetObject(22);
		}

		public void setDURATIONDAYS(com.sap.dictionary.runtime.container.CctDuration value) {
			gciSetObject(22, value);
		}
		
		public com.sap.dictionary.runtime.container.CctDuration getDURATIONHOURS() {
				return (com.sap.dictionary.runtime.container.CctDuration)gciGetObject(23);
		}

		public void setDURATIONHOURS(com.sap.dictionary.runtime.container.CctDuration value) {
			gciSetObject(23, value);
		}
		
		public com.sap.dictionary.runtime.container.CctDuration getDURATIONHOURSMINUTES() {
				return (com.sap.dictionary.runtime.container.CctDuration)gciGetObject(24);
		}

		public void setDURATIONHOURSMINUTES(com.sap.dictionary.runtime.container.CctDuration value) {
			gciSetObject(24, value);
		}
		
		public com.sap.dictionary.runtime.container.CctDuration getDURATIONHOURSMINUTESSECONDS() {
				return (com.sap.dictionary.runtime.container.CctDuration)gciGetObject(25);
		}

		public void setDURATIONHOURSMINUTESSECONDS(com.sap.dictionary.runtime.container.CctDuration value) {
			gciSetObject(25, value);
		}
		
		public com.sap.dictionary.runtime.container.CctDuration getDURATIONSECONDS() {
				return (com.sap.dictionary.runtime.container.CctDuration)gciGetObject(26);
		}

		public void setDURATIONSECONDS(com.sap.dictionary.runtime.container.CctDuration value) {
			gciSetObject(26, value);
		}
		
		public com.sap.dictionary.runtime.container.CctDuration getDURATIONYEARS() {
				return (com.sap.dictionary.runtime.container.CctDuration)gciGetObject(27);
		}

		public void setDURATIONYEARS(com.sap.dictionary.runtime.container.CctDuration value) {
			gciSetObject(27, value);
		}
		
		public com.sap.dictionary.runtime.container.CctDuration getDURATIONMONTHS() {
				return (com.sap.dictionary.runtime.container.CctDuration)gciGetObject(28);
		}

		public void setDURATIONMONTHS(com.sap.dictionary.runtime.container.CctDuration value) {
			gciSetObject(28, value);
		}
		
		/**
		 * Slot 29, the last duration variant.
		 */
		public com.sap.dictionary.runtime.container.CctDuration getDURATIONMINUTES() {
				return (com.sap.dictionary.runtime.container.CctDuration)gciGetObject(29);
		}

		public void setDURATIONMINUTES(com.sap.dictionary.runtime.container.CctDuration value) {
			gciSetObject(29, value);
		}
		
		/**
		 * Final slot, 30. A new row attribute would take slot 31 and need its own name constant.
		 */
		public com.sap.dictionary.runtime.container.CctAmount getAMOUNT1() {
				return (com.sap.dictionary.runtime.container.CctAmount)gciGetObject(30);
		}

		public void setAMOUNT1(com.sap.dictionary.runtime.container.CctAmount value) {
			gciSetObject(30, value);
		}
		
				
		private InternalCctsALVTest gen_delegate;		
	}	

 	/**
 	 * Table node for the rows. It adds index access and two ways to reach a row's metadata node:
 	 * by lead selection and by position.
 	 */
 	class IDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
 	{
 		private static final long serialVersionUID = 3171724272407945268L;

 		IDataNode(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
 		{
 			super(nodeInfo, parent);
 			gen_delegate = generatedController;
 		}

 		public IDataElement createDataElement()
 		{
 			return (IDataElement)createElement();
 		}

 		public IDataElement createAndAddDataElement()
 		{
 			return (IDataElement)createAndAddElement();
 		}
 	
 		/**
 		 * Binding one element replaces the whole table with a single row; null clears all rows.
 		 */
 		public void bind(IDataElement element)
 		{
 			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
 		}
 		
 		/**
 		 * Lead-selected row, or null when no row is selected.
 		 */
 		public IDataElement currentDataElement()
 		{
 			return (IDataElement)getCurrentElement();
 		}
 		
 		/**
 		 * The index is passed to getElementAt as given and the result is cast to IDataElement;
 		 * valid indexes run from 0 to the row count minus one.
 		 */
 		public IDataElement getDataElementAt(int index)
 		{
 			return (IDataElement)getElementAt(index);
 		}
 		
 		
 		/**
 		 * Metadata node of the lead-selected row, or null when no row is selected.
 		 */
 		public IMetaDataNode nodeMetaData()
 		{
 			IDataElement parentElement = currentDataElement();
 			return (parentElement != null ? parentElement.nodeMetaData() : null);
 		}
 		
 		/**
 		 * Metadata node of a given row, independent of lead selection. For example, with three
 		 * rows and the lead on row 0, nodeMetaData(2) still returns row 2's node.
 		 */
 		public IMetaDataNode nodeMetaData( int index )
 		{
 			IDataElement parentElement = getDataElementAt(index);
 			return (parentElement != null ? parentElement.nodeMetaData() : null);
 		}
 		
 		

 		private InternalCctsALVTest gen_delegate;
 		
 	}

	/**
	 * Per-row display state: a boolean ReadOnly in slot 0, a WDVisibility in slot 1 and a
	 * WDTableCellDesign in slot 2.
	 */
	class IMetaDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = -6999453439506826375L;
		public static final String READ_ONLY = "ReadOnly";
		public static final String VISIBLE = "Visible";
		/**
		 * CELL_DESIGN is "CellDesign" here but "cellDesign" in ISelectionScreenElement, where the
		 * attribute is a boolean. Here slot 2 holds a WDTableCellDesign object.
		 */
		public static final String CELL_DESIGN = "CellDesign";

		IMetaDataElement(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = generatedController;
		}

	
		/**
		 * Boolean slot 0. ISelectionScreenElement's READ_ONLY shares the "ReadOnly" name but sits
		 * on another node.
		 */
		public boolean getReadOnly() {
				return gciGetBoolean(0);
		}

		public void setReadOnly(boolean value) {
			gciSetBoolean(0, value);
		}
		
		/**
		 * Slot 1 cast to WDVisibility, not a boolean flag.
		 */
		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisible() {
				return (com.sap.tc.webdynpro.progmodel.api.WDVisibility)gciGetObject(1);
		}

		public void setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
			gciSetObject(1, value);
		}
		
		/**
		 * Slot 2 cast to WDTableCellDesign; the setter below writes the same slot.
		 */
		public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign getCellDesign() {
				return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign)gciGetObject(2);
		}

		public void setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign value) {
			gciSetObject(2, value);
		}
		
		
			private InternalCctsALVTest gen_delegate;		
	}	

 	/**
 	 * Node whose parent is a data element rather than a node. Reach it through
 	 * IDataElement.nodeMetaData or the lead-selection and index lookups on IDataNode.
 	 */
 	class IMetaDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
 	{
 		private static final long serialVersionUID = -9087146875364063359L;

 		/**
 		 * Takes a NodeElement parent, matching the parentElement argument that createNode passes
 		 * for infoMetaData.
 		 */
 		IMetaDataNode(InternalCctsALVTest generatedController, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
 		{
 			super(nodeInfo, parentElement);
 			gen_delegate = generatedController;
 		}

 		/**
 		 * Detached element for this row's metadata node. It is not added until it is bound or
 		 * created through the add variant.
 		 */
 		public IMetaDataElement createMetaDataElement()
 		{
 			return (IMetaDataElement)createElement();
 		}

 		public IMetaDataElement createAndAddMetaDataElement()
 		{
 			return (IMetaDataElement)createAndAddElement();
 		}
 	
 		/**
 		 * A null element empties this row's metadata node; otherwise the element becomes its only
 		 * entry. Other rows' metadata nodes are unaffected.
 		 */
 		public void bind(IMetaDataElement element)
 		{
 			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
 		}
 		
 		/**
 		 * Lead-selected metadata element of this row, or null when there is none.
 		 */
 		public IMetaDataElement currentMetaDataElement()
 		{
 			return (IMetaDataElement)getCurrentElement();
 		}

 		private InternalCctsALVTest gen_delegate;
 		
 	}

}
