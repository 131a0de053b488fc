package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.ip.bi.alv.common.model.Column;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateAggregColumnsSelCompView {

	/**
	 * This returns the root context node, whose typed accessors reach the child nodes
	 * columnRepository, columnsSelection, personalization and extensionColumn.
	 */
	public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateAggregColumnsSelCompView.IContextNode wdGetContext();
	
	/** Declared non-validating event handler. */
	public void onActionSort(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.String column ,com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection direction );

	/** Declared non-validating event handler. */
	public void onActionExtensibilityEditorChanged(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );

	/** Declared non-validating event handler. */
	public void onActionExtensibilityEditorReadOnlyChanged(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );

	/** Declared non-validating event handler. */
	public void onActionColumnSelectionFinalChanged(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );

	/** Declared non-validating event handler. */
	public void onActionColumnRepositoryFinalChanged(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );

	/** Declared non-validating event handler. */
	public void onActionRemove(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,boolean all );

	/** Declared non-validating event handler. */
	public void onActionDrop(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.String data ,int offset ,java.lang.String tags ,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement nodeElement );

	/** Declared non-validating event handler. */
	public void onActionAdd(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,boolean all ,int index );

	/** Declared non-validating event handler. */
	public void onActionMove(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,boolean down ,boolean toEnd );

	/** Declared non-validating event handler. */
	public void onActionShowExtensionDetails(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement nodeElement );

	/** Declared non-validating event handler. */
	public void onActionBrowseTableSelect(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );

	/** Declared non-validating event handler. */
	public void onActionCollectTableSelect(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );

	/**
	 * Each id carries the handler method name as a string, together with the view name and the
	 * component class name. Renaming an onAction method means changing its string here and in
	 * WDActionEventHandler below as well.
	 */
	/** Calculated attribute cellVariant of the ColumnRepository elements. */
	public String getColumnRepositoryCellVariant(IColumnRepositoryElement element);

	/** Calculated attribute cellVariant of the ColumnsSelection elements. */
	public String getColumnsSelectionCellVariant(IColumnsSelectionElement element);

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SORT = new GCIEventHandlerId("onActionSort", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXTENSIBILITY_EDITOR_CHANGED = new GCIEventHandlerId("onActionExtensibilityEditorChanged", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXTENSIBILITY_EDITOR_READ_ONLY_CHANGED = new GCIEventHandlerId("onActionExtensibilityEditorReadOnlyChanged", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_COLUMN_SELECTION_FINAL_CHANGED = new GCIEventHandlerId("onActionColumnSelectionFinalChanged", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_COLUMN_REPOSITORY_FINAL_CHANGED = new GCIEventHandlerId("onActionColumnRepositoryFinalChanged", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REMOVE = new GCIEventHandlerId("onActionRemove", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DROP = new GCIEventHandlerId("onActionDrop", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD = new GCIEventHandlerId("onActionAdd", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_MOVE = new GCIEventHandlerId("onActionMove", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SHOW_EXTENSION_DETAILS = new GCIEventHandlerId("onActionShowExtensionDetails", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BROWSE_TABLE_SELECT = new GCIEventHandlerId("onActionBrowseTableSelect", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_COLLECT_TABLE_SELECT = new GCIEventHandlerId("onActionCollectTableSelect", "AggregColumnsSelCompView", "com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");


	/**
	* Returns the view controller of this view.
	*
	* @return the view controller of this view
	*/
	IWDViewController wdGetAPI();

	/**
	* Returns the component controller used by this view.
	*
	* @return the component controller
	*/
	public IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController();

	/**
	 * Each action getter corresponds to the onAction handler and WDActionEventHandler entry of the
	 * same name.
	 */
	public IWDAction wdGetAddAction();

	public IWDAction wdGetBrowseTableSelectAction();

	public IWDAction wdGetCollectTableSelectAction();

	public IWDAction wdGetColumnRepositoryFinalChangedAction();

	public IWDAction wdGetColumnSelectionFinalChangedAction();

	public IWDAction wdGetDropAction();

	public IWDAction wdGetExtensibilityEditorChangedAction();

	public IWDAction wdGetExtensibilityEditorReadOnlyChangedAction();

	public IWDAction wdGetMoveAction();

	public IWDAction wdGetRemoveAction();

	public IWDAction wdGetShowExtensionDetailsAction();

	public IWDAction wdGetSortAction();

	/**
	* Creates an action bound to the given event handler.
	*/
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

	/**
	* Creates a named action bound to the given event handler.
	*/
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);
	////////////////////////////////////////////////////////////////////////
	// Start of context node declaration
	////////////////////////////////////////////////////////////////////////

	public class IContextNode extends DataNode {
		/**
		 * This is a fixed serialization id. Changing it makes previously serialized instances of
		 * this class incompatible.
		 */
		private static final long serialVersionUID = -7766577300672746455L;

		/**
		 * The delegate holds the node infos that createNode and doCreateElement compare against.
		 */
		private InternalAggregColumnsSelCompView gen_delegate;

		/**
		 * The constructor is package-private, so nodes of this type come from createNode here
		 * rather than from outside callers.
		 */
		IContextNode(InternalAggregColumnsSelCompView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// Node infos are matched by identity, not by name. Each typed node class is built only
			// for the exact info objects held by the delegate. A child info not listed here gets
			// whatever the super implementation builds, not one of these typed nodes. A new child
			// node therefore needs a branch here and a matching branch in doCreateElement.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoColumnRepository) {
				return new IColumnRepositoryNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoColumnsSelection) {
				return new IColumnsSelectionNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoPersonalization) {
				return new IPersonalizationNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoExtensionColumn) {
				return new IExtensionColumnNode(gen_delegate, nodeInfo, parentNode);
			} else {
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// This uses the same identity dispatch as createNode. The casts in every typed create,
			// current and getElementAt accessor depend on this method returning the matching
			// element class for each info. IContextElement is built without a reference, while the
			// four mapped element classes receive the reference passed in.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			} else if (nodeInfo == gen_delegate.infoColumnRepository) {
				return new IColumnRepositoryElement(gen_delegate, nodeInfo, reference);
			} else if (nodeInfo == gen_delegate.infoColumnsSelection) {
				return new IColumnsSelectionElement(gen_delegate, nodeInfo, reference);
			} else if (nodeInfo == gen_delegate.infoPersonalization) {
				return new IPersonalizationElement(gen_delegate, nodeInfo, reference);
			} else if (nodeInfo == gen_delegate.infoExtensionColumn) {
				return new IExtensionColumnElement(gen_delegate, nodeInfo, reference);
			} else {
				return super.doCreateElement(nodeInfo, reference);
			}
		}

		public IWDContext wdGetAPI() {
			return getContext();
		}

		public IContextElement createContextElement() {
			// The cast holds because doCreateElement returns IContextElement when the node's info
			// is infoContext, which is the info createNode pairs with IContextNode.
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement() {
			// This works like createContextElement, but also adds the new element to this node.
			return (IContextElement) createAndAddElement();
		}

		public void bind(IContextElement element) {
			// A null element binds an empty list and leaves the node empty; otherwise the node
			// holds exactly this one element.
			bind(element == null ? Collections.EMPTY_LIST: Collections.singletonList(element));
		}

		/**
		*
		* @return a proxy to the element currently lead selected
		*/
		public IContextElement currentContextElement() {
			// This returns the lead-selected element, typed by the same doCreateElement branch as
			// createContextElement.
			return (IContextElement) getCurrentElement();
		}

		/**
		* Provides access to the IColumnRepositoryNode stored in gen_delegate.infoColumnRepository   
		*
		* @return the IColumnRepositoryNode stored in gen_delegate.infoColumnRepository
		*/
		public IColumnRepositoryNode nodeColumnRepository() {
			// The cast holds because createNode builds an IColumnRepositoryNode for
			// infoColumnRepository.
			return (IColumnRepositoryNode) getChildNode(gen_delegate.infoColumnRepository);
		}

		/**
		* Returns the currently active element in the node stored in gen_delegate.infoColumnRepository
		*
		* @return the currently active element in the node stored in gen_delegate.infoColumnRepository
		*/
		public IColumnRepositoryElement currentColumnRepositoryElement() {
			// This reads the lead selection of the child node, not of this node.
			return (IColumnRepositoryElement) nodeColumnRepository().getCurrentElement();
		}

		/**
		* Creates a new element for the node stored in gen_delegate.infoColumnRepository
		*
		* @return the new element
		*/
		public IColumnRepositoryElement createColumnRepositoryElement() {
			// This builds an element directly through doCreateElement with a null reference.
			// Unlike createAndAddColumnRepositoryElement, it is not added to any node here.
			return (IColumnRepositoryElement) doCreateElement(gen_delegate.infoColumnRepository, null);
		}

		/**
		* Creates a new element for the node stored in gen_delegate.infoColumnRepository.
		* Also adds it to the node.
		*
		* @return the new element
		*/
		public IColumnRepositoryElement createAndAddColumnRepositoryElement() {
			// This goes through the child node, so the element is created and added there in one
			// step.
			return (IColumnRepositoryElement) nodeColumnRepository().createAndAddElement();
		}

		/**
		* Provides access to the IColumnsSelectionNode stored in gen_delegate.infoColumnsSelection   
		*
		* @return the IColumnsSelectionNode stored in gen_delegate.infoColumnsSelection
		*/
		public IColumnsSelectionNode nodeColumnsSelection() {
			// The cast relies on createNode pairing infoColumnsSelection with
			// IColumnsSelectionNode.
			return (IColumnsSelectionNode) getChildNode(gen_delegate.infoColumnsSelection);
		}

		/**
		* Returns the currently active element in the node stored in gen_delegate.infoColumnsSelection
		*
		* @return the currently active element in the node stored in gen_delegate.infoColumnsSelection
		*/
		public IColumnsSelectionElement currentColumnsSelectionElement() {
			return (IColumnsSelectionElement) nodeColumnsSelection().getCurrentElement();
		}

		/**
		* Creates a new element for the node stored in gen_delegate.infoColumnsSelection
		*
		* @return the new element
		*/
		public IColumnsSelectionElement createColumnsSelectionElement() {
			// This creates a detached element with a null reference; nothing adds it to the
			// columnsSelection node here.
			return (IColumnsSelectionElement) doCreateElement(gen_delegate.infoColumnsSelection, null);
		}

		/**
		* Creates a new element for the node stored in gen_delegate.infoColumnsSelection.
		* Also adds it to the node.
		*
		* @return the new element
		*/
		public IColumnsSelectionElement createAndAddColumnsSelectionElement() {
			return (IColumnsSelectionElement) nodeColumnsSelection().createAndAddElement();
		}

		/**
		* Provides access to the IPersonalizationNode stored in gen_delegate.infoPersonalization   
		*
		* @return the IPersonalizationNode stored in gen_delegate.infoPersonalization
		*/
		public IPersonalizationNode nodePersonalization() {
			// The cast relies on createNode pairing infoPersonalization with IPersonalizationNode.
			return (IPersonalizationNode) getChildNode(gen_delegate.infoPersonalization);
		}

		/**
		* Returns the currently active element in the node stored in gen_delegate.infoPersonalization
		*
		* @return the currently active element in the node stored in gen_delegate.infoPersonalization
		*/
		public IPersonalizationElement currentPersonalizationElement() {
			return (IPersonalizationElement) nodePersonalization().getCurrentElement();
		}

		/**
		* Creates a new element for the node stored in gen_delegate.infoPersonalization
		*
		* @return the new element
		*/
		public IPersonalizationElement createPersonalizationElement() {
			// This creates a detached element with a null reference; use
			// createAndAddPersonalizationElement to place it in the node.
			return (IPersonalizationElement) doCreateElement(gen_delegate.infoPersonalization, null);
		}

		/**
		* Creates a new element for the node stored in gen_delegate.infoPersonalization.
		* Also adds it to the node.
		*
		* @return the new element
		*/
		public IPersonalizationElement createAndAddPersonalizationElement() {
			return (IPersonalizationElement) nodePersonalization().createAndAddElement();
		}

		/**
		* Provides access to the IExtensionColumnNode stored in gen_delegate.infoExtensionColumn   
		*
		* @return the IExtensionColumnNode stored in gen_delegate.infoExtensionColumn
		*/
		public IExtensionColumnNode nodeExtensionColumn() {
			// The cast relies on createNode pairing infoExtensionColumn with IExtensionColumnNode.
			return (IExtensionColumnNode) getChildNode(gen_delegate.infoExtensionColumn);
		}

		/**
		* Returns the currently active element in the node stored in gen_delegate.infoExtensionColumn
		*
		* @return the currently active element in the node stored in gen_delegate.infoExtensionColumn
		*/
		public IExtensionColumnElement currentExtensionColumnElement() {
			return (IExtensionColumnElement) nodeExtensionColumn().getCurrentElement();
		}

		/**
		* Creates a new element for the node stored in gen_delegate.infoExtensionColumn
		*
		* @return the new element
		*/
		public IExtensionColumnElement createExtensionColumnElement() {
			// This creates a detached element with a null reference; nothing adds it to the
			// extensionColumn node here.
			return (IExtensionColumnElement) doCreateElement(gen_delegate.infoExtensionColumn, null);
		}

		/**
		* Creates a new element for the node stored in gen_delegate.infoExtensionColumn.
		* Also adds it to the node.
		*
		* @return the new element
		*/
		public IExtensionColumnElement createAndAddExtensionColumnElement() {
			return (IExtensionColumnElement) nodeExtensionColumn().createAndAddElement();
		}

	}

	////////////////////////////////////////////////////////////////////////
	// Start of context node element declaration
	////////////////////////////////////////////////////////////////////////

	public class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = 5630372711337870450L;

		/////////////////////////////////////////////////////////////
		// static element declaration
		/////////////////////////////////////////////////////////////

		/**
		* Name for the addButtonEnabled element
		*/
		public final static String ADD_BUTTON_ENABLED = "addButtonEnabled";

		/**
		* Name for the removeButtonEnabled element
		*/
		public final static String REMOVE_BUTTON_ENABLED = "removeButtonEnabled";

		/**
		* Name for the moveButtonEnabled element
		*/
		public final static String MOVE_BUTTON_ENABLED = "moveButtonEnabled";

		private InternalAggregColumnsSelCompView gen_delegate;

		IContextElement(InternalAggregColumnsSelCompView delegate, IGCINodeInfo info) {
			// This is an unmapped DataNodeElement and takes no reference object, unlike the
			// element classes further down.
			super(info);
			this.gen_delegate = delegate;
		}


		/**
		* Return value of element addButtonEnabled in structure context   
		*
		* @return value of element addButtonEnabled
		*/
		public boolean getAddButtonEnabled() {
			// The index is positional. 0, 1 and 2 line up with addButtonEnabled,
			// removeButtonEnabled and moveButtonEnabled in the order declared above. If the
			// attribute order of the structure changes, these numbers must change with it, or a
			// getter reads another flag.
			return gciGetBoolean(0);
		}


		/**
		* Set value of element addButtonEnabled in structure context   
		*
		* @param value value for element addButtonEnabled
		*/
		public void setAddButtonEnabled(boolean value) {
			gciSetBoolean(0,value);
		}

		/**
		* Return value of element removeButtonEnabled in structure context   
		*
		* @return value of element removeButtonEnabled
		*/
		public boolean getRemoveButtonEnabled() {
			return gciGetBoolean(1);
		}


		/**
		* Set value of element removeButtonEnabled in structure context   
		*
		* @param value value for element removeButtonEnabled
		*/
		public void setRemoveButtonEnabled(boolean value) {
			gciSetBoolean(1,value);
		}

		/**
		* Return value of element moveButtonEnabled in structure context   
		*
		* @return value of element moveButtonEnabled
		*/
		public boolean getMoveButtonEnabled() {
			return gciGetBoolean(2);
		}


		/**
		* Set value of element moveButtonEnabled in structure context   
		*
		* @param value value for element moveButtonEnabled
		*/
		public void setMoveButtonEnabled(boolean value) {
			gciSetBoolean(2,value);
		}

	}



	public class IColumnRepositoryNode extends MappedNode {
		private static final long serialVersionUID = 8152041424112288910L;

		private InternalAggregColumnsSelCompView gen_delegate;

		IColumnRepositoryNode(InternalAggregColumnsSelCompView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		public IColumnRepositoryElement createColumnRepositoryElement() {
			// The cast expects this node's elements to be IColumnRepositoryElement, which
			// IContextNode.doCreateElement supplies for infoColumnRepository.
			return (IColumnRepositoryElement) createElement();
		}

		public IColumnRepositoryElement createAndAddColumnRepositoryElement() {
			return (IColumnRepositoryElement) createAndAddElement();
		}

		public void bind(IColumnRepositoryElement element) {
			// A null element binds an empty list; otherwise the node is left with this single
			// element.
			bind(element == null ? Collections.EMPTY_LIST: Collections.singletonList(element));
		}

		/**
		*
		* @return a proxy to the element currently lead selected
		*/
		public IColumnRepositoryElement currentColumnRepositoryElement() {
			return (IColumnRepositoryElement) getCurrentElement();
		}

		/**
		* Gets the element at a position
		* @return a proxy to the element
		*/
		public IColumnRepositoryElement getColumnRepositoryElementAt(int index) {
			// The index is the zero-based position of the element in this node.
			return (IColumnRepositoryElement) getElementAt(index);
		}

	}

	////////////////////////////////////////////////////////////////////////
	// Start of context node element declaration
	////////////////////////////////////////////////////////////////////////

	public class IColumnRepositoryElement extends MappedNodeElement {
		private static final long serialVersionUID = 8304057049532579022L;

		/////////////////////////////////////////////////////////////
		// static element declaration
		/////////////////////////////////////////////////////////////

		/**
		* Name for the cellVariant element
		*/
		public final static String CELL_VARIANT = "cellVariant";

		/**
		* Name for the text element
		*/
		public final static String TEXT = "text";

		/**
		* Name for the tooltip element
		*/
		public final static String TOOLTIP = "tooltip";

		/**
		* Name for the final element
		*/
		public final static String FINAL = "final";

		/**
		* Name for the enabled element
		*/
		public final static String ENABLED = "enabled";

		/**
		* Name for the customerExtension element
		*/
		public final static String CUSTOMER_EXTENSION = "customerExtension";

		/**
		* Name for the customerExtensionVisible element
		*/
		public final static String CUSTOMER_EXTENSION_VISIBLE = "customerExtensionVisible";

		/**
		* Name for the imageFirst element
		*/
		public final static String IMAGE_FIRST = "imageFirst";

		/**
		* Name for the imageSource element
		*/
		public final static String IMAGE_SOURCE = "imageSource";

		/**
		* Name for the colRef element
		*/
		public final static String COL_REF = "colRef";

		private InternalAggregColumnsSelCompView gen_delegate;

		IColumnRepositoryElement(InternalAggregColumnsSelCompView delegate, IGCINodeInfo info, Object reference) {
			// The reference is handed to the mapped element base class; the typed create methods
			// of IContextNode pass null here.
			super(info, reference);
			this.gen_delegate = delegate;
		}
		/**
		 * @return the element of the component context this element is mapped to
		 */
		public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnRepositoryElement mappedColumnRepositoryElement() {
			// This returns the component-context element behind this view element, typed by the
			// public component interface.
			return (IPublicAggregColumnsSelComp.IColumnRepositoryElement) wdGetMappedElement();
		}

		/** {@inheritDoc} */
		protected int wdGetStaticAttributeCount() {
			// This returns 1, and wdGetCalculated below resolves only index 0, cellVariant, so the
			// two must agree on which attribute is computed.
			return 1;
		}


		/**
		* Return value of element cellVariant in structure columnRepository   
		*
		* @return value of element cellVariant
		*/
		public String getCellVariant() {
			// Indices 0 to 9 follow the order of the name constants above, from cellVariant to
			// colRef. Both getter and setter of an attribute use the same index, so editing one
			// without the other splits them onto different attributes.
			return (String) gciGetString(0);
		}


		/**
		* Set value of element cellVariant in structure columnRepository   
		*
		* @param value value for element cellVariant
		*/
		public void setCellVariant(String value) {
			gciSetString(0,(String) value);
		}

		/**
		* Return value of element text in structure columnRepository   
		*
		* @return value of element text
		*/
		public String getText() {
			return (String) gciGetString(1);
		}


		/**
		* Set value of element text in structure columnRepository   
		*
		* @param value value for element text
		*/
		public void setText(String value) {
			gciSetString(1,(String) value);
		}

		/**
		* Return value of element tooltip in structure columnRepository   
		*
		* @return value of element tooltip
		*/
		public String getTooltip() {
			return (String) gciGetString(2);
		}


		/**
		* Set value of element tooltip in structure columnRepository   
		*
		* @param value value for element tooltip
		*/
		public void setTooltip(String value) {
			gciSetString(2,(String) value);
		}

		/**
		* Return value of element final in structure columnRepository   
		*
		* @return value of element final
		*/
		public boolean getFinal() {
			return gciGetBoolean(3);
		}


		/**
		* Set value of element final in structure columnRepository   
		*
		* @param value value for element final
		*/
		public void setFinal(boolean value) {
			gciSetBoolean(3,value);
		}

		/**
		* Return value of element enabled in structure columnRepository   
		*
		* @return value of element enabled
		*/
		public boolean getEnabled() {
			return gciGetBoolean(4);
		}


		/**
		* Set value of element enabled in structure columnRepository   
		*
		* @param value value for element enabled
		*/
		public void setEnabled(boolean value) {
			gciSetBoolean(4,value);
		}

		/**
		* Return value of element customerExtension in structure columnRepository   
		*
		* @return value of element customerExtension
		*/
		public boolean getCustomerExtension() {
			return gciGetBoolean(5);
		}


		/**
		* Set value of element customerExtension in structure columnRepository   
		*
		* @param value value for element customerExtension
		*/
		public void setCustomerExtension(boolean value) {
			gciSetBoolean(5,value);
		}

		/**
		* Return value of element customerExtensionVisible in structure columnRepository   
		*
		* @return value of element customerExtensionVisible
		*/
		public WDVisibility getCustomerExtensionVisible() {
			return (WDVisibility) gciGetObject(6);
		}


		/**
		* Set value of element customerExtensionVisible in structure columnRepository   
		*
		* @param value value for element customerExtensionVisible
		*/
		public void setCustomerExtensionVisible(WDVisibility value) {
			gciSetObject(6,(WDVisibility) value);
		}

		/**
		* Return value of element imageFirst in structure columnRepository   
		*
		* @return value of element imageFirst
		*/
		public boolean getImageFirst() {
			return gciGetBoolean(7);
		}


		/**
		* Set value of element imageFirst in structure columnRepository   
		*
		* @param value value for element imageFirst
		*/
		public void setImageFirst(boolean value) {
			gciSetBoolean(7,value);
		}

		/**
		* Return value of element imageSource in structure columnRepository   
		*
		* @return value of element imageSource
		*/
		public String getImageSource() {
			return (String) gciGetString(8);
		}


		/**
		* Set value of element imageSource in structure columnRepository   
		*
		* @param value value for element imageSource
		*/
		public void setImageSource(String value) {
			gciSetString(8,(String) value);
		}

		/**
		* Return value of element colRef in structure columnRepository   
		*
		* @return value of element colRef
		*/
		public Column getColRef() {
			// colRef at index 9 ties the row to its Column model object. It is read back with a
			// cast, so only Column values belong at this index; the typed setter enforces that.
			return (Column) gciGetObject(9);
		}


		/**
		* Set value of element colRef in structure columnRepository   
		*
		* @param value value for element colRef
		*/
		public void setColRef(Column value) {
			gciSetObject(9,(Column) value);
		}

		/** {@inheritDoc} */
		protected Object wdGetCalculated(IGCIAttributeInfo info) {
			// Only index 0, cellVariant, is calculated. It is answered by
			// getColumnRepositoryCellVariant on the delegate for this element, and every other
			// index returns null here. The index is positional, so moving cellVariant away from
			// position 0 would make the delegate answer for a different attribute.
			switch(info.getIndex())   {
				case 0 : {
					return gen_delegate.getColumnRepositoryCellVariant(this);
				}
				default : return null;
			}
		}
	}



	public class IColumnsSelectionNode extends MappedNode {
		private static final long serialVersionUID = -7100916665057136967L;

		private InternalAggregColumnsSelCompView gen_delegate;

		IColumnsSelectionNode(InternalAggregColumnsSelCompView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		public IColumnsSelectionElement createColumnsSelectionElement() {
			return (IColumnsSelectionElement) createElement();
		}

		public IColumnsSelectionElement createAndAddColumnsSelectionElement() {
			return (IColumnsSelectionElement) createAndAddElement();
		}

		public void bind(IColumnsSelectionElement element) {
			// A null element binds an empty list; otherwise the node is left with this single
			// element.
			bind(element == null ? Collections.EMPTY_LIST: Collections.singletonList(element));
		}

		/**
		*
		* @return a proxy to the element currently lead selected
		*/
		public IColumnsSelectionElement currentColumnsSelectionElement() {
			return (IColumnsSelectionElement) getCurrentElement();
		}

		/**
		* Gets the element at a position
		* @return a proxy to the element
		*/
		public IColumnsSelectionElement getColumnsSelectionElementAt(int index) {
			// The index is the zero-based position of the element in this node.
			return (IColumnsSelectionElement) getElementAt(index);
		}

	}

	////////////////////////////////////////////////////////////////////////
	// Start of context node element declaration
	////////////////////////////////////////////////////////////////////////

	public class IColumnsSelectionElement extends MappedNodeElement {
		private static final long serialVersionUID = 6076457694550018602L;

		/////////////////////////////////////////////////////////////
		// static element declaration
		/////////////////////////////////////////////////////////////

		/**
		* Name for the cellVariant element
		*/
		public final static String CELL_VARIANT = "cellVariant";

		/**
		* Name for the text element
		*/
		public final static String TEXT = "text";

		/**
		* Name for the tooltip element
		*/
		public final static String TOOLTIP = "tooltip";

		/**
		* Name for the final element
		*/
		public final static String FINAL = "final";

		/**
		* Name for the enabled element
		*/
		public final static String ENABLED = "enabled";

		/**
		* Name for the customerExtension element
		*/
		public final static String CUSTOMER_EXTENSION = "customerExtension";

		/**
		* Name for the customerExtensionVisible element
		*/
		public final static String CUSTOMER_EXTENSION_VISIBLE = "customerExtensionVisible";

		/**
		* Name for the imageFirst element
		*/
		public final static String IMAGE_FIRST = "imageFirst";

		/**
		* Name for the imageSource element
		*/
		public final static String IMAGE_SOURCE = "imageSource";

		/**
		* Name for the colRef element
		*/
		public final static String COL_REF = "colRef";

		private InternalAggregColumnsSelCompView gen_delegate;

		IColumnsSelectionElement(InternalAggregColumnsSelCompView delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			this.gen_delegate = delegate;
		}
		/**
		 * @return the element of the component context this element is mapped to
		 */
		public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IColumnSelectionElement mappedColumnSelectionElement() {
			// The public component element is named IColumnSelectionElement, with singular
			// "Column", while this view's node and element use ColumnsSelection. Both spellings
			// belong to the same mapping, so a rename has to cover both.
			return (IPublicAggregColumnsSelComp.IColumnSelectionElement) wdGetMappedElement();
		}

		/** {@inheritDoc} */
		protected int wdGetStaticAttributeCount() {
			// This returns 1 like the repository element, in step with wdGetCalculated below,
			// which resolves only index 0, cellVariant.
			return 1;
		}


		/**
		* Return value of element cellVariant in structure columnSelection   
		*
		* @return value of element cellVariant
		*/
		public String getCellVariant() {
			return (String) gciGetString(0);
		}


		/**
		* Set value of element cellVariant in structure columnSelection   
		*
		* @param value value for element cellVariant
		*/
		public void setCellVariant(String value) {
			gciSetString(0,(String) value);
		}

		/**
		* Return value of element text in structure columnSelection   
		*
		* @return value of element text
		*/
		public String getText() {
			return (String) gciGetString(1);
		}


		/**
		* Set value of element text in structure columnSelection   
		*
		* @param value value for element text
		*/
		public void setText(String value) {
			gciSetString(1,(String) value);
		}

		/**
		* Return value of element tooltip in structure columnSelection   
		*
		* @return value of element tooltip
		*/
		public String getTooltip() {
			return (String) gciGetString(2);
		}


		/**
		* Set value of element tooltip in structure columnSelection   
		*
		* @param value value for element tooltip
		*/
		public void setTooltip(String value) {
			gciSetString(2,(String) value);
		}

		/**
		* Return value of element final in structure columnSelection   
		*
		* @return value of element final
		*/
		public boolean getFinal() {
			return gciGetBoolean(3);
		}


		/**
		* Set value of element final in structure columnSelection   
		*
		* @param value value for element final
		*/
		public void setFinal(boolean value) {
			gciSetBoolean(3,value);
		}

		/**
		* Return value of element enabled in structure columnSelection   
		*
		* @return value of element enabled
		*/
		public boolean getEnabled() {
			return gciGetBoolean(4);
		}


		/**
		* Set value of element enabled in structure columnSelection   
		*
		* @param value value for element enabled
		*/
		public void setEnabled(boolean value) {
			gciSetBoolean(4,value);
		}

		/**
		* Return value of element customerExtension in structure columnSelection   
		*
		* @return value of element customerExtension
		*/
		public boolean getCustomerExtension() {
			return gciGetBoolean(5);
		}


		/**
		* Set value of element customerExtension in structure columnSelection   
		*
		* @param value value for element customerExtension
		*/
		public void setCustomerExtension(boolean value) {
			gciSetBoolean(5,value);
		}

		/**
		* Return value of element customerExtensionVisible in structure columnSelection   
		*
		* @return value of element customerExtensionVisible
		*/
		public WDVisibility getCustomerExtensionVisible() {
			return (WDVisibility) gciGetObject(6);
		}


		/**
		* Set value of element customerExtensionVisible in structure columnSelection   
		*
		* @param value value for element customerExtensionVisible
		*/
		public void setCustomerExtensionVisible(WDVisibility value) {
			gciSetObject(6,(WDVisibility) value);
		}

		/**
		* Return value of element imageFirst in structure columnSelection   
		*
		* @return value of element imageFirst
		*/
		public boolean getImageFirst() {
			return gciGetBoolean(7);
		}


		/**
		* Set value of element imageFirst in structure columnSelection   
		*
		* @param value value for element imageFirst
		*/
		public void setImageFirst(boolean value) {
			gciSetBoolean(7,value);
		}

		/**
		* Return value of element imageSource in structure columnSelection   
		*
		* @return value of element imageSource
		*/
		public String getImageSource() {
			return (String) gciGetString(8);
		}


		/**
		* Set value of element imageSource in structure columnSelection   
		*
		* @param value value for element imageSource
		*/
		public void setImageSource(String value) {
			gciSetString(8,(String) value);
		}

		/**
		* Return value of element colRef in structure columnSelection   
		*
		* @return value of element colRef
		*/
		public Column getColRef() {
			return (Column) gciGetObject(9);
		}


		/**
		* Set value of element colRef in structure columnSelection   
		*
		* @param value value for element colRef
		*/
		public void setColRef(Column value) {
			gciSetObject(9,(Column) value);
		}

		/** {@inheritDoc} */
		protected Object wdGetCalculated(IGCIAttributeInfo info) {
			switch(info.getIndex())   {
				case 0 : {
					// This node asks getColumnsSelectionCellVariant, not the repository variant,
					// for index 0. The two structures share attribute names but compute
					// cellVariant through separate delegate methods.
					return gen_delegate.getColumnsSelectionCellVariant(this);
				}
				default : return null;
			}
		}
	}



	public class IPersonalizationNode extends MappedNode {
		private static final long serialVersionUID = 6872064280626100986L;

		private InternalAggregColumnsSelCompView gen_delegate;

		IPersonalizationNode(InternalAggregColumnsSelCompView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		public IPersonalizationElement createPersonalizationElement() {
			return (IPersonalizationElement) createElement();
		}

		public IPersonalizationElement createAndAddPersonalizationElement() {
			return (IPersonalizationElement) createAndAddElement();
		}

		public void bind(IPersonalizationElement element) {
			// A null element binds an empty list; otherwise the node is left with this single
			// element.
			bind(element == null ? Collections.EMPTY_LIST: Collections.singletonList(element));
		}

		/**
		*
		* @return a proxy to the element currently lead selected
		*/
		public IPersonalizationElement currentPersonalizationElement() {
			return (IPersonalizationElement) getCurrentElement();
		}

	}

	////////////////////////////////////////////////////////////////////////
	// Start of context node element declaration
	////////////////////////////////////////////////////////////////////////

	public class IPersonalizationElement extends MappedNodeElement {
		private static final long serialVersionUID = 5924998857045548106L;

		/////////////////////////////////////////////////////////////
		// static element declaration
		/////////////////////////////////////////////////////////////

		/**
		* Name for the finalColumnVisible element
		*/
		public final static String FINAL_COLUMN_VISIBLE = "finalColumnVisible";

		/**
		* Name for the extensibilityColumnVisible element
		*/
		public final static String EXTENSIBILITY_COLUMN_VISIBLE = "extensibilityColumnVisible";

		private InternalAggregColumnsSelCompView gen_delegate;

		IPersonalizationElement(InternalAggregColumnsSelCompView delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			this.gen_delegate = delegate;
		}
		/**
		 * @return the element of the component context this element is mapped to
		 */
		public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IPersonalizationElement mappedPersonalizationElement() {
			// The public component type is IPersonalizationElement, with the same name as this
			// view's element class.
			return (IPublicAggregColumnsSelComp.IPersonalizationElement) wdGetMappedElement();
		}


		/**
		* Return value of element finalColumnVisible in structure personalization   
		*
		* @return value of element finalColumnVisible
		*/
		public WDVisibility getFinalColumnVisible() {
			// finalColumnVisible is at index 0 and extensibilityColumnVisible at index 1, and both
			// hold WDVisibility objects rather than booleans. The cast on read expects only
			// WDVisibility values to be stored at these indices.
			return (WDVisibility) gciGetObject(0);
		}


		/**
		* Set value of element finalColumnVisible in structure personalization   
		*
		* @param value value for element finalColumnVisible
		*/
		public void setFinalColumnVisible(WDVisibility value) {
			gciSetObject(0,(WDVisibility) value);
		}

		/**
		* Return value of element extensibilityColumnVisible in structure personalization   
		*
		* @return value of element extensibilityColumnVisible
		*/
		public WDVisibility getExtensibilityColumnVisible() {
			return (WDVisibility) gciGetObject(1);
		}


		/**
		* Set value of element extensibilityColumnVisible in structure personalization   
		*
		* @param value value for element extensibilityColumnVisible
		*/
		public void setExtensibilityColumnVisible(WDVisibility value) {
			gciSetObject(1,(WDVisibility) value);
		}

	}



	public class IExtensionColumnNode extends MappedNode {
		private static final long serialVersionUID = -4132540985227713181L;

		private InternalAggregColumnsSelCompView gen_delegate;

		IExtensionColumnNode(InternalAggregColumnsSelCompView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		public IExtensionColumnElement createExtensionColumnElement() {
			return (IExtensionColumnElement) createElement();
		}

		public IExtensionColumnElement createAndAddExtensionColumnElement() {
			return (IExtensionColumnElement) createAndAddElement();
		}

		public void bind(IExtensionColumnElement element) {
			// A null element binds an empty list; otherwise the node is left with this single
			// element.
			bind(element == null ? Collections.EMPTY_LIST: Collections.singletonList(element));
		}

		/**
		*
		* @return a proxy to the element currently lead selected
		*/
		public IExtensionColumnElement currentExtensionColumnElement() {
			return (IExtensionColumnElement) getCurrentElement();
		}

		/**
		* Gets the element at a position
		* @return a proxy to the element
		*/
		public IExtensionColumnElement getExtensionColumnElementAt(int index) {
			// The index is the zero-based position of the element in this node.
			return (IExtensionColumnElement) getElementAt(index);
		}

	}

	////////////////////////////////////////////////////////////////////////
	// Start of context node element declaration
	////////////////////////////////////////////////////////////////////////

	public class IExtensionColumnElement extends MappedNodeElement {
		private static final long serialVersionUID = 3265228064880462516L;

		/////////////////////////////////////////////////////////////
		// static element declaration
		/////////////////////////////////////////////////////////////

		/**
		* Name for the BackendFieldName element
		*/
		public final static String BACKEND_FIELD_NAME = "BackendFieldName";

		/**
		* Name for the Editor element
		*/
		public final static String EDITOR = "Editor";

		/**
		* Name for the ReadOnly element
		*/
		public final static String READ_ONLY = "ReadOnly";

		/**
		* Name for the ReadOnlyEnabled element
		*/
		public final static String READ_ONLY_ENABLED = "ReadOnlyEnabled";

		/**
		* Name for the Text element
		*/
		public final static String TEXT = "Text";

		/**
		* Name for the ColumnRef element
		*/
		public final static String COLUMN_REF = "ColumnRef";

		private InternalAggregColumnsSelCompView gen_delegate;

		IExtensionColumnElement(InternalAggregColumnsSelCompView delegate, IGCINodeInfo info, Object reference) {
			super(info, reference);
			this.gen_delegate = delegate;
		}
		/**
		 * @return the element of the component context this element is mapped to
		 */
		public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp.IExtensionColumnElement mappedExtensionColumnElement() {
			// This returns the component-context element behind this row, typed by the public
			// component interface.
			return (IPublicAggregColumnsSelComp.IExtensionColumnElement) wdGetMappedElement();
		}


		/**
		* Return value of element BackendFieldName in structure extensionColumns   
		*
		* @return value of element BackendFieldName
		*/
		public String getBackendFieldName() {
			// The extension column attributes use capitalised names such as "BackendFieldName" and
			// "Editor", unlike the other structures, and must be addressed exactly as spelled in
			// the constants. Indices 0 to 5 follow BackendFieldName, Editor, ReadOnly,
			// ReadOnlyEnabled, Text and ColumnRef. This class does not override wdGetCalculated.
			return (String) gciGetString(0);
		}


		/**
		* Set value of element BackendFieldName in structure extensionColumns   
		*
		* @param value value for element BackendFieldName
		*/
		public void setBackendFieldName(String value) {
			gciSetString(0,(String) value);
		}

		/**
		* Return value of element Editor in structure extensionColumns   
		*
		* @return value of element Editor
		*/
		public String getEditor() {
			return (String) gciGetString(1);
		}


		/**
		* Set value of element Editor in structure extensionColumns   
		*
		* @param value value for element Editor
		*/
		public void setEditor(String value) {
			gciSetString(1,(String) value);
		}

		/**
		* Return value of element ReadOnly in structure extensionColumns   
		*
		* @return value of element ReadOnly
		*/
		public boolean getReadOnly() {
			return gciGetBoolean(2);
		}


		/**
		* Set value of element ReadOnly in structure extensionColumns   
		*
		* @param value value for element ReadOnly
		*/
		public void setReadOnly(boolean value) {
			gciSetBoolean(2,value);
		}

		/**
		* Return value of element ReadOnlyEnabled in structure extensionColumns   
		*
		* @return value of element ReadOnlyEnabled
		*/
		public boolean getReadOnlyEnabled() {
			return gciGetBoolean(3);
		}


		/**
		* Set value of element ReadOnlyEnabled in structure extensionColumns   
		*
		* @param value value for element ReadOnlyEnabled
		*/
		public void setReadOnlyEnabled(boolean value) {
			gciSetBoolean(3,value);
		}

		/**
		* Return value of element Text in structure extensionColumns   
		*
		* @return value of element Text
		*/
		public String getText() {
			return (String) gciGetString(4);
		}


		/**
		* Set value of element Text in structure extensionColumns   
		*
		* @param value value for element Text
		*/
		public void setText(String value) {
			gciSetString(4,(String) value);
		}

		/**
		* Return value of element ColumnRef in structure extensionColumns   
		*
		* @return value of element ColumnRef
		*/
		public Column getColumnRef() {
			// ColumnRef at index 5 holds the Column model object for the extension row, and the
			// cast expects only Column values here.
			return (Column) gciGetObject(5);
		}


		/**
		* Set value of element ColumnRef in structure extensionColumns   
		*
		* @param value value for element ColumnRef
		*/
		public void setColumnRef(Column value) {
			gciSetObject(5,(Column) value);
		}

	}

	/**
	 * The actions of this view with their event handlers and declared parameters.
	 */
	final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -2745249540874999909L;

		/**
		 * Declared parameters are pairs of a name and a Java type name, in the same order as the
		 * handler signature after wdEvent. For onActionAdd that is all as boolean, then index as
		 * int. The false flag marks the action non-validating, matching the handler declarations
		 * above.
		 */
		public static final WDActionEventHandler ADD =
			new WDActionEventHandler("onActionAdd",false,new Object[] {new String[]{"all","boolean"},new String[]{"index","int"}});

		/**
		 * Actions without parameters pass NO_PARAMETERS from the base class instead of building
		 * their own empty array.
		 */
		public static final WDActionEventHandler BROWSE_TABLE_SELECT =
			new WDActionEventHandler("onActionBrowseTableSelect",false,NO_PARAMETERS);

		public static final WDActionEventHandler COLLECT_TABLE_SELECT =
			new WDActionEventHandler("onActionCollectTableSelect",false,NO_PARAMETERS);

		public static final WDActionEventHandler COLUMN_REPOSITORY_FINAL_CHANGED =
			new WDActionEventHandler("onActionColumnRepositoryFinalChanged",false,NO_PARAMETERS);

		public static final WDActionEventHandler COLUMN_SELECTION_FINAL_CHANGED =
			new WDActionEventHandler("onActionColumnSelectionFinalChanged",false,NO_PARAMETERS);

		/**
		 * Drop declares four parameters in the order of onActionDrop: data, offset, tags and
		 * nodeElement. Type names are plain strings, so renaming a parameter type or reordering
		 * the signature has to be repeated here as text.
		 */
		public static final WDActionEventHandler DROP =
			new WDActionEventHandler("onActionDrop",false,new Object[] {new String[]{"data","java.lang.String"},new String[]{"offset","int"},new String[]{"tags","java.lang.String"},new String[]{"nodeElement","com.sap.tc.webdynpro.progmodel.api.IWDNodeElement"}});

		public static final WDActionEventHandler EXTENSIBILITY_EDITOR_CHANGED =
			new WDActionEventHandler("onActionExtensibilityEditorChanged",false,NO_PARAMETERS);

		public static final WDActionEventHandler EXTENSIBILITY_EDITOR_READ_ONLY_CHANGED =
			new WDActionEventHandler("onActionExtensibilityEditorReadOnlyChanged",false,NO_PARAMETERS);

		public static final WDActionEventHandler MOVE =
			new WDActionEventHandler("onActionMove",false,new Object[] {new String[]{"down","boolean"},new String[]{"toEnd","boolean"}});

		public static final WDActionEventHandler REMOVE =
			new WDActionEventHandler("onActionRemove",false,new Object[] {new String[]{"all","boolean"}});

		public static final WDActionEventHandler SHOW_EXTENSION_DETAILS =
			new WDActionEventHandler("onActionShowExtensionDetails",false,new Object[] {new String[]{"nodeElement","com.sap.tc.webdynpro.progmodel.api.IWDNodeElement"}});

		/**
		 * The direction type is given by its fully qualified name as text and must stay in step
		 * with the onActionSort signature.
		 */
		public static final WDActionEventHandler SORT =
			new WDActionEventHandler("onActionSort",false,new Object[] {new String[]{"column","java.lang.String"},new String[]{"direction","com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection"}});
	
	
		/**
		 * Constructor.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			// The constructor is private, so the constants above are the complete set of handler
			// entries for this view. wdCreateAction and wdCreateNamedAction take this type, so
			// they can only bind to one of them.
			super(value, isValidating, declaredParameters);
		}
	
	}

}
