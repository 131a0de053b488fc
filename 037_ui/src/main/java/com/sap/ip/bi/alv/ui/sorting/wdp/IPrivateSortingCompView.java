/*
 * Declares the private contract of the sorting view's controller. It gives the view API and a
 * typed context root, one handler method per user action with a matching handler id, getters for
 * the view's actions, and typed wrappers over the view context. Each action is tied to its handler
 * by a WDActionEventHandler constant, whose declared parameter names and types follow the handler
 * method's signature in the same order. The context root IContextNode builds child nodes and
 * elements in createNode and doCreateElement, which pick the typed class by comparing node info
 * objects held by the shared InternalSortingCompView delegate. The three child nodes are mapped
 * nodes whose elements wrap IPublicSortingComp elements, and every attribute is read and written
 * through a fixed slot index.
 */
package com.sap.ip.bi.alv.ui.sorting.wdp;

import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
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

// ------------------------------------------------------------------
// generator interface for IPrivateSortingCompView
// ------------------------------------------------------------------
public interface IPrivateSortingCompView
{
	// ----------------------------------------------------
	// methods related to view
	// ----------------------------------------------------
	public IWDViewController wdGetAPI();
	
	// ----------------------------------------------------
	// methods related to context
	// ----------------------------------------------------
	public IContextNode wdGetContext();
	
	// ----------------------------------------------------
	// methods for event handlers
	// ----------------------------------------------------
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SORT_LIST =
		new GCIEventHandlerId(
			"onActionSortList",
			"SortingCompView",
			"com.sap.ip.bi.alv.ui.sorting.SortingComp");
	/**
	 * Linked through WD_EVENTHANDLER_ON_ACTION_SORT_LIST and the SORT_LIST constant. It takes only
	 * the event because SORT_LIST declares NO_PARAMETERS, and SORT_LIST is one of the three
	 * validating actions.
	 */
	public void onActionSortList(
		IWDCustomEvent wdEvent);
	/**
	 * Each handler id holds three strings: the handler method name, the view name and the
	 * component name. The first string repeats the method declared under it, so renaming one
	 * without the other leaves them out of step.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SORT_GROUPING =
		new GCIEventHandlerId(
			"onActionSortGrouping",
			"SortingCompView",
			"com.sap.ip.bi.alv.ui.sorting.SortingComp");
	/**
	 * Paired with SORT_GROUPING, which is validating and declares no parameters.
	 */
	public void onActionSortGrouping(
		IWDCustomEvent wdEvent);
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SORT_COLUMN =
		new GCIEventHandlerId(
			"onActionSortColumn",
			"SortingCompView",
			"com.sap.ip.bi.alv.ui.sorting.SortingComp");
	/**
	 * Paired with SORT_COLUMN, the third validating action; it also takes only the event.
	 */
	public void onActionSortColumn(
		IWDCustomEvent wdEvent);
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REMOVE =
		new GCIEventHandlerId(
			"onActionRemove",
			"SortingCompView",
			"com.sap.ip.bi.alv.ui.sorting.SortingComp");
	/**
	 * all is filled from the single boolean pair that REMOVE declares under the same name.
	 */
	public void onActionRemove(
		IWDCustomEvent wdEvent,
		boolean all);
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DROP =
		new GCIEventHandlerId(
			"onActionDrop",
			"SortingCompView",
			"com.sap.ip.bi.alv.ui.sorting.SortingComp");
	/**
	 * The four parameters after the event match the pairs declared for DROP by name, by type and
	 * in order: data as String, offset as int, tags as String and nodeElement as IWDNodeElement.
	 */
	public void onActionDrop(
		IWDCustomEvent wdEvent,
		java.lang.String data,
		int offset,
		java.lang.String tags,
		com.sap.tc.webdynpro.progmodel.api.IWDNodeElement nodeElement);
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD =
		new GCIEventHandlerId(
			"onActionAdd",
			"SortingCompView",
			"com.sap.ip.bi.alv.ui.sorting.SortingComp");
	/**
	 * all and index are the two parameters ADD declares, boolean first and int second, in this
	 * order.
	 */
	public void onActionAdd(
		IWDCustomEvent wdEvent,
		boolean all,
		int index);
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_MOVE =
		new GCIEventHandlerId(
			"onActionMove",
			"SortingCompView",
			"com.sap.ip.bi.alv.ui.sorting.SortingComp");
	/**
	 * down and toEnd are two independent booleans declared by MOVE, so any of four combinations
	 * can arrive here.
	 */
	public void onActionMove(
		IWDCustomEvent wdEvent,
		boolean down,
		boolean toEnd);
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BROWSE_TABLE_SELECT =
		new GCIEventHandlerId(
			"onActionBrowseTableSelect",
			"SortingCompView",
			"com.sap.ip.bi.alv.ui.sorting.SortingComp");
	/**
	 * Takes only the event; BROWSE_TABLE_SELECT declares no parameters and is not validating.
	 */
	public void onActionBrowseTableSelect(
		IWDCustomEvent wdEvent);
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_COLLECT_TABLE_SELECT =
		new GCIEventHandlerId(
			"onActionCollectTableSelect",
			"SortingCompView",
			"com.sap.ip.bi.alv.ui.sorting.SortingComp");
	/**
	 * Same shape as the browse-table handler, through COLLECT_TABLE_SELECT.
	 */
	public void onActionCollectTableSelect(
		IWDCustomEvent wdEvent);
	
	// ----------------------------------------------------
	// methods related to component usages
	// ----------------------------------------------------
	public IPublicSortingComp wdGetSortingCompController();
	
	// ----------------------------------------------------
	// methods related to actions
	// ----------------------------------------------------
	public IWDAction wdGetAddAction();
	public IWDAction wdGetBrowseTableSelectAction();
	public IWDAction wdGetCollectTableSelectAction();
	public IWDAction wdGetDropAction();
	public IWDAction wdGetMoveAction();
	public IWDAction wdGetRemoveAction();
	public IWDAction wdGetSortColumnAction();
	public IWDAction wdGetSortGroupingAction();
	public IWDAction wdGetSortListAction();
	/**
	 * The handler argument must be one of the WDActionEventHandler constants below; the named
	 * variant also takes a uniqueName for the new action.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler handler, String caption);
	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String uniqueName, String caption);
	
	// ----------------------------------------------------
	// enumerations for action event handlers
	// ----------------------------------------------------
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		/**
		 * Fixed serial version, so the serialized form of these handler constants keeps the same
		 * identifier across builds.
		 */
		private static final long serialVersionUID = 3611973952436569164L;
		

		/**
		 * Each constant holds the handler method name, whether the action is validating, and its
		 * parameters as name/type string pairs. ADD declares all as boolean and index as int, in
		 * the same order as onActionAdd.
		 */
		public static final WDActionEventHandler ADD = 
			new WDActionEventHandler(
				"onActionAdd", 
				false, 
				new Object[] {
					new String [] {"all", "boolean"},
					new String [] {"index", "int"}
				});
		/**
		 * NO_PARAMETERS together with false: the action carries nothing beyond the event and is
		 * not validating.
		 */
		public static final WDActionEventHandler BROWSE_TABLE_SELECT = 
			new WDActionEventHandler(
				"onActionBrowseTableSelect", 
				false, 
				NO_PARAMETERS);
		public static final WDActionEventHandler COLLECT_TABLE_SELECT = 
			new WDActionEventHandler(
				"onActionCollectTableSelect", 
				false, 
				NO_PARAMETERS);
		/**
		 * Parameter types are written as fully qualified class names, for example
		 * "java.lang.String" and the IWDNodeElement path, not as short names.
		 */
		public static final WDActionEventHandler DROP = 
			new WDActionEventHandler(
				"onActionDrop", 
				false, 
				new Object[] {
					new String [] {"data", "java.lang.String"},
					new String [] {"offset", "int"},
					new String [] {"tags", "java.lang.String"},
					new String [] {"nodeElement", "com.sap.tc.webdynpro.progmodel.api.IWDNodeElement"}
				});
		/**
		 * Declares two boolean pairs, down then toEnd, matching onActionMove.
		 */
		public static final WDActionEventHandler MOVE = 
			new WDActionEventHandler(
				"onActionMove", 
				false, 
				new Object[] {
					new String [] {"down", "boolean"},
					new String [] {"toEnd", "boolean"}
				});
		/**
		 * Declares one pair only, so onActionRemove receives a single flag after the event.
		 */
		public static final WDActionEventHandler REMOVE = 
			new WDActionEventHandler(
				"onActionRemove", 
				false, 
				new Object[] {
					new String [] {"all", "boolean"}
				});
		/**
		 * Only the three sort constants pass true for isValidating; all six others pass false.
		 */
		public static final WDActionEventHandler SORT_COLUMN = 
			new WDActionEventHandler(
				"onActionSortColumn", 
				true, 
				NO_PARAMETERS);
		public static final WDActionEventHandler SORT_GROUPING = 
			new WDActionEventHandler(
				"onActionSortGrouping", 
				true, 
				NO_PARAMETERS);
		public static final WDActionEventHandler SORT_LIST = 
			new WDActionEventHandler(
				"onActionSortList", 
				true, 
				NO_PARAMETERS);
		
		/**
		 * Private constructor, so the nine constants above are the only values of this type; all
		 * three arguments go unchanged to GCIActionEventHandlerEnum.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}
	}
	
	// ----------------------------------------------------
	// context
	// ----------------------------------------------------
	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = 4001910717059273196L;
		/**
		 * Owner of the node info objects that createNode and doCreateElement compare against; it
		 * is set in the constructor, before either method can run on this node.
		 */
		private InternalSortingCompView gen_delegate;



		IContextNode(InternalSortingCompView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Chooses the node class by identity (==) of the node info against the delegate's four
		 * info fields. For example, infoGrouping yields an IGroupingNode that carries the same
		 * delegate. Any other info goes to the DataNode default, which returns no typed wrapper.
		 */
		protected Node createNode(IGCINodeInfo node, Node parent, NodeElement referenceElement)
		{
			if (node == gen_delegate.infoContext)
				return new IContextNode(gen_delegate, node, parent);
			if (node == gen_delegate.infoSortColumnRepository)
				return new ISortColumnRepositoryNode(gen_delegate, node, parent);
			if (node == gen_delegate.infoSortColumnSelection)
				return new ISortColumnSelectionNode(gen_delegate, node, parent);
			if (node == gen_delegate.infoGrouping)
				return new IGroupingNode(gen_delegate, node, parent);
			return super.createNode(node, parent, referenceElement);
		}

		/**
		 * Same identity dispatch for elements. voidElement becomes the mapped element of the three
		 * mapped element classes, while the root IContextElement takes only the node info.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo node, Object voidElement)
		{
			if (node == gen_delegate.infoContext)
				return new IContextElement(gen_delegate, node);
			if (node == gen_delegate.infoSortColumnRepository)
				return new ISortColumnRepositoryElement(gen_delegate, node, voidElement);
			if (node == gen_delegate.infoSortColumnSelection)
				return new ISortColumnSelectionElement(gen_delegate, node, voidElement);
			if (node == gen_delegate.infoGrouping)
				return new IGroupingElement(gen_delegate, node, voidElement);
			return super.doCreateElement(node, voidElement);
		}
		
		// ----------------------------------------------------
		// generated interface
		// ----------------------------------------------------
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
		{  
			// Exposes the context this node belongs to, cast to the public IWDContext type.
			return (com.sap.tc.webdynpro.progmodel.api.IWDContext) getContext();
		}
		
		// ----------------------------------------------------
		// generated interface for : Node
		// ----------------------------------------------------
		public IContextElement createContextElement()
		{
			// Creates an element without adding it to this node; createAndAddContextElement below
			// also appends it.
			return (IContextElement) createElement();
		}
						
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}	
						
		/**
		 * A null element binds an empty list, so the node is left with no elements. A non-null
		 * element becomes the node's only element through an immutable single-element list.
		 */
		public void bind(IContextElement element)
		{
			java.util.List elementList = (element == null)	? java.util.Collections.EMPTY_LIST
															: java.util.Collections.singletonList(element);
			bind(elementList);
		}
						
		public IContextElement currentContextElement()
		{
			return (IContextElement) this.getCurrentElement();
		}
		// ----------------------------------------------------
		// generated interface for : MappedNode
		// ----------------------------------------------------
		public ISortColumnRepositoryNode nodeSortColumnRepository()
		{
			// Looks the child up by the delegate's info object, so the cast matches the
			// ISortColumnRepositoryNode that createNode builds for infoSortColumnRepository.
			return (ISortColumnRepositoryNode) this.getChildNode(gen_delegate.infoSortColumnRepository);	
		}
		
		public ISortColumnRepositoryElement currentSortColumnRepositoryElement()
		{
			// Reads the child node's current element, so the result follows the child's selection,
			// not this root's.
			return (ISortColumnRepositoryElement) nodeSortColumnRepository().getCurrentElement();
		}
		
		public ISortColumnRepositoryElement createSortColumnRepositoryElement()
		{
			// Calls doCreateElement directly with a null mapped element. Unlike the create methods
			// on the child node, this builds a wrapper that is not placed in any node list and has
			// no mapped element behind it.
			return (ISortColumnRepositoryElement)doCreateElement(gen_delegate.infoSortColumnRepository,null);
		}
		
		public ISortColumnRepositoryElement createAndAddSortColumnRepositoryElement()
		{
			// Goes through the child node, so the new element is appended to
			// nodeSortColumnRepository's list.
			return (ISortColumnRepositoryElement) nodeSortColumnRepository().createAndAddElement();
		}
		
		// ----------------------------------------------------
		// generated interface for : MappedNode
		// ----------------------------------------------------
		public ISortColumnSelectionNode nodeSortColumnSelection()
		{
			// Same lookup as nodeSortColumnRepository, keyed by infoSortColumnSelection.
			return (ISortColumnSelectionNode) this.getChildNode(gen_delegate.infoSortColumnSelection);	
		}
		
		public ISortColumnSelectionElement currentSortColumnSelectionElement()
		{
			return (ISortColumnSelectionElement) nodeSortColumnSelection().getCurrentElement();
		}
		
		public ISortColumnSelectionElement createSortColumnSelectionElement()
		{
			// As with the repository variant, the element gets a null mapped element and is not
			// added to the selection node.
			return (ISortColumnSelectionElement)doCreateElement(gen_delegate.infoSortColumnSelection,null);
		}
		
		public ISortColumnSelectionElement createAndAddSortColumnSelectionElement()
		{
			return (ISortColumnSelectionElement) nodeSortColumnSelection().createAndAddElement();
		}
		
		// ----------------------------------------------------
		// generated interface for : MappedNode
		// ----------------------------------------------------
		public IGroupingNode nodeGrouping()
		{
			// Same lookup pattern, keyed by infoGrouping.
			return (IGroupingNode) this.getChildNode(gen_delegate.infoGrouping);	
		}
		
		public IGroupingElement currentGroupingElement()
		{
			return (IGroupingElement) nodeGrouping().getCurrentElement();
		}
		
		public IGroupingElement createGroupingElement()
		{
			// Builds a detached grouping wrapper with a null mapped element;
			// createAndAddGroupingElement below adds through the child node.
			return (IGroupingElement)doCreateElement(gen_delegate.infoGrouping,null);
		}
		
		public IGroupingElement createAndAddGroupingElement()
		{
			return (IGroupingElement) nodeGrouping().createAndAddElement();
		}
		
	}
	
	public static class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = 1839043863278887320L;
		private InternalSortingCompView gen_delegate;
		/**
		 * The root element is not mapped, so it takes only node info and no mapped element.
		 */
		IContextElement(InternalSortingCompView delegate,IGCINodeInfo nodeInfo)
		{
			super(nodeInfo);
			gen_delegate = delegate;
		}
		
		// ----------------------------------------------------
		// attributes 
		// ----------------------------------------------------
				
		/** 
		 *  Field for attribute sortState
		*/
		private static final int gci_attr_sortState = 0;
		
				
		/** 
		 *  Field for attribute sortVis
		*/
		private static final int gci_attr_sortVis = 1;
		
				
		/** 
		 *  Field for attribute addButtonEnabled
		*/
		private static final int gci_attr_addButtonEnabled = 2;
		
				
		/** 
		 *  Field for attribute removeButtonEnabled
		*/
		private static final int gci_attr_removeButtonEnabled = 3;
		
		
		// ----------------------------------------------------
		// generated interface for : Element
		// ----------------------------------------------------
		public static final String SORT_STATE = "sortState";
		/**
		 * Reads slot 0 as an object and casts it to WDTableColumnSortDirection; setSortState
		 * accepts only that type, so values written through it cast back without error.
		 */
		public WDTableColumnSortDirection getSortState()
		{
			return (WDTableColumnSortDirection) gciGetObject(gci_attr_sortState);
		}
                
		
		public void setSortState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection value)
		{
			gciSetObject(gci_attr_sortState,value);
		}
		public static final String SORT_VIS = "sortVis";
		/**
		 * Slot 1, cast to WDVisibility; in this element it is the only visibility attribute,
		 * separate from the per-column visibility slots.
		 */
		public WDVisibility getSortVis()
		{
			return (WDVisibility) gciGetObject(gci_attr_sortVis);
		}
                
		
		public void setSortVis(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(gci_attr_sortVis,value);
		}
		public static final String ADD_BUTTON_ENABLED = "addButtonEnabled";
		/**
		 * Slot 2 is read through gciGetBoolean as a primitive, so this flag has no null state.
		 */
		public boolean getAddButtonEnabled()
		{
			return gciGetBoolean(gci_attr_addButtonEnabled);
		}
		
		
		public void setAddButtonEnabled(boolean value)
		{
			gciSetBoolean(gci_attr_addButtonEnabled,value);
		}

		public static final String REMOVE_BUTTON_ENABLED = "removeButtonEnabled";
		/**
		 * Slot 3, the counterpart flag to slot 2, also primitive boolean.
		 */
		public boolean getRemoveButtonEnabled()
		{
			return gciGetBoolean(gci_attr_removeButtonEnabled);
		}
		
		
		public void setRemoveButtonEnabled(boolean value)
		{
			gciSetBoolean(gci_attr_removeButtonEnabled,value);
		}

		
	}
				
	/**
	 * Mapped child node for sort column repository entries; its elements are
	 * ISortColumnRepositoryElement instances when doCreateElement handles
	 * infoSortColumnRepository.
	 */
	public static class ISortColumnRepositoryNode extends MappedNode
	{
		private static final long serialVersionUID = -7222587181810048039L;
		private InternalSortingCompView gen_delegate;
		ISortColumnRepositoryNode(InternalSortingCompView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		
		public ISortColumnRepositoryElement createSortColumnRepositoryElement()
		{
			return (ISortColumnRepositoryElement) createElement();
		}
		
		public ISortColumnRepositoryElement createAndAddSortColumnRepositoryElement()
		{
			return (ISortColumnRepositoryElement) createAndAddElement();
		}
		
		/**
		 * Same null rule as the root bind: null leaves the node with no elements, and one element
		 * leaves exactly one.
		 */
		public void bind(ISortColumnRepositoryElement element)
		{
			java.util.List elementList = (element == null)	? java.util.Collections.EMPTY_LIST
														: java.util.Collections.singletonList(element);
			bind(elementList);
		}
		
		public ISortColumnRepositoryElement currentSortColumnRepositoryElement()
		{
			return (ISortColumnRepositoryElement) this.getCurrentElement();
		}
		/**
		 * The index goes unchanged to getElementAt; the cast relies on elements of this node being
		 * repository wrappers.
		 */
		public ISortColumnRepositoryElement getSortColumnRepositoryElementAt(int index)
		{
			return (ISortColumnRepositoryElement) getElementAt(index);
		}
	}
	
	public static class ISortColumnRepositoryElement extends MappedNodeElement
	{
		private static final long serialVersionUID = -3048103081331962453L;
		private InternalSortingCompView gen_delegate;
		/**
		 * mappedElement is the element of the component controller context that this wrapper
		 * reflects; the root-level create method passes null here.
		 */
		ISortColumnRepositoryElement(InternalSortingCompView delegate, IGCINodeInfo info, Object mappedElement)
		{
			super(info, mappedElement);
			gen_delegate = delegate;
		}
		
	
		/**
		 * Returns the mapped element typed as IPublicSortingComp's repository element, which is
		 * null for wrappers made through the root's createSortColumnRepositoryElement.
		 */
		public IPublicSortingComp.ISortColumnRepositoryElement mappedSortColumnRepositoryElement()
		{
			return (IPublicSortingComp.ISortColumnRepositoryElement)wdGetMappedElement();
		}
		// ----------------------------------------------------
		// attributes 
		// ----------------------------------------------------
				
		/** 
		 *  Field for attribute text
		*/
		private static final int gci_attr_text = 0;
		
				
		/** 
		 *  Field for attribute name
		*/
		private static final int gci_attr_name = 1;
		
				
		/** 
		 *  Field for attribute colRef
		*/
		private static final int gci_attr_colRef = 2;
		
				
		/** 
		 *  Field for attribute fieldRef
		*/
		private static final int gci_attr_fieldRef = 3;
		
				
		/** 
		 *  Field for attribute pos
		*/
		private static final int gci_attr_pos = 4;
		
				
		/** 
		 *  Field for attribute tooltip
		*/
		private static final int gci_attr_tooltip = 5;
		
				
		/** 
		 *  Field for attribute direction
		*/
		private static final int gci_attr_direction = 6;
		
				
		/** 
		 *  Field for attribute position
		*/
		private static final int gci_attr_position = 7;
		
				
		/** 
		 *  Field for attribute subtotal
		*/
		private static final int gci_attr_subtotal = 8;
		
				
		/** 
		 *  Field for attribute visibility
		*/
		private static final int gci_attr_visibility = 9;
		
				
		/** 
		 *  Field for attribute imageFirst
		*/
		private static final int gci_attr_imageFirst = 10;
		
				
		/** 
		 *  Field for attribute imageSource
		*/
		private static final int gci_attr_imageSource = 11;
		
		
		// ----------------------------------------------------
		// generated interface for : Element
		// ----------------------------------------------------
		public static final String TEXT = "text";
		/**
		 * Slots here run 0 to 11 in the order text, name, colRef, fieldRef, pos, tooltip,
		 * direction, position, subtotal, visibility, imageFirst, imageSource.
		 * ISortColumnSelectionElement uses the same twelve names in another order, so a slot
		 * number does not carry over between the two classes.
		 */
		public String getText()
		{
			return gciGetString(gci_attr_text);
		}
		
		
		public void setText(String value)
		{
			gciSetString(gci_attr_text,value);
		}
		public static final String NAME = "name";
		public String getName()
		{
			return gciGetString(gci_attr_name);
		}
		
		
		public void setName(String value)
		{
			gciSetString(gci_attr_name,value);
		}
		public static final String COL_REF = "colRef";
		/**
		 * Slot 2 holds a Column object reference, read back with a cast.
		 */
		public Column getColRef()
		{
			return (Column) gciGetObject(gci_attr_colRef);
		}
                
		
		public void setColRef(com.sap.ip.bi.alv.common.model.Column value)
		{
			gciSetObject(gci_attr_colRef,value);
		}
		public static final String FIELD_REF = "fieldRef";
		/**
		 * Slot 3 holds a Field reference alongside the Column in slot 2; each has its own setter.
		 */
		public Field getFieldRef()
		{
			return (Field) gciGetObject(gci_attr_fieldRef);
		}
                
		
		public void setFieldRef(com.sap.ip.bi.alv.common.model.Field value)
		{
			gciSetObject(gci_attr_fieldRef,value);
		}
		public static final String POS = "pos";
		/**
		 * pos (slot 4) and position (slot 7) are separate int attributes, so writing one leaves
		 * the other unchanged.
		 */
		public int getPos()
		{
			return gciGetInt(gci_attr_pos);
		}
		
		
		public void setPos(int value)
		{
			gciSetInt(gci_attr_pos,value);
		}
		public static final String TOOLTIP = "tooltip";
		public String getTooltip()
		{
			return gciGetString(gci_attr_tooltip);
		}
		
		
		public void setTooltip(String value)
		{
			gciSetString(gci_attr_tooltip,value);
		}
		public static final String DIRECTION = "direction";
		/**
		 * direction is a plain int in slot 6, unlike the root's sortState, which holds a
		 * WDTableColumnSortDirection.
		 */
		public int getDirection()
		{
			return gciGetInt(gci_attr_direction);
		}
		
		
		public void setDirection(int value)
		{
			gciSetInt(gci_attr_direction,value);
		}
		public static final String POSITION = "position";
		public int getPosition()
		{
			return gciGetInt(gci_attr_position);
		}
		
		
		public void setPosition(int value)
		{
			gciSetInt(gci_attr_position,value);
		}
		public static final String SUBTOTAL = "subtotal";
		/**
		 * Slot 8 is read as a primitive boolean, so it has no null state.
		 */
		public boolean getSubtotal()
		{
			return gciGetBoolean(gci_attr_subtotal);
		}
		
		
		public void setSubtotal(boolean value)
		{
			gciSetBoolean(gci_attr_subtotal,value);
		}

		public static final String VISIBILITY = "visibility";
		/**
		 * Slot 9, cast to WDVisibility.
		 */
		public WDVisibility getVisibility()
		{
			return (WDVisibility) gciGetObject(gci_attr_visibility);
		}
                
		
		public void setVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(gci_attr_visibility,value);
		}
		public static final String IMAGE_FIRST = "imageFirst";
		/**
		 * Slot 10, primitive boolean.
		 */
		public boolean getImageFirst()
		{
			return gciGetBoolean(gci_attr_imageFirst);
		}
		
		
		public void setImageFirst(boolean value)
		{
			gciSetBoolean(gci_attr_imageFirst,value);
		}

		public static final String IMAGE_SOURCE = "imageSource";
		/**
		 * Slot 11, the last slot of this element.
		 */
		public String getImageSource()
		{
			return gciGetString(gci_attr_imageSource);
		}
		
		
		public void setImageSource(String value)
		{
			gciSetString(gci_attr_imageSource,value);
		}

		
	}
				
	/**
	 * Mapped child node for selected sort columns, with the same create, bind and indexed access
	 * as the repository node.
	 */
	public static class ISortColumnSelectionNode extends MappedNode
	{
		private static final long serialVersionUID = -6451563415007728027L;
		private InternalSortingCompView gen_delegate;
		ISortColumnSelectionNode(InternalSortingCompView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		
		public ISortColumnSelectionElement createSortColumnSelectionElement()
		{
			return (ISortColumnSelectionElement) createElement();
		}
		
		public ISortColumnSelectionElement createAndAddSortColumnSelectionElement()
		{
			return (ISortColumnSelectionElement) createAndAddElement();
		}
		
		public void bind(ISortColumnSelectionElement element)
		{
			java.util.List elementList = (element == null)	? java.util.Collections.EMPTY_LIST
														: java.util.Collections.singletonList(element);
			bind(elementList);
		}
		
		public ISortColumnSelectionElement currentSortColumnSelectionElement()
		{
			return (ISortColumnSelectionElement) this.getCurrentElement();
		}
		/**
		 * The index goes unchanged to getElementAt; the cast holds for elements built by the
		 * infoSortColumnSelection branch.
		 */
		public ISortColumnSelectionElement getSortColumnSelectionElementAt(int index)
		{
			return (ISortColumnSelectionElement) getElementAt(index);
		}
	}
	
	public static class ISortColumnSelectionElement extends MappedNodeElement
	{
		private static final long serialVersionUID = 324575135576654112L;
		private InternalSortingCompView gen_delegate;
		ISortColumnSelectionElement(InternalSortingCompView delegate, IGCINodeInfo info, Object mappedElement)
		{
			super(info, mappedElement);
			gen_delegate = delegate;
		}
		
	
		/**
		 * Returns the mapped IPublicSortingComp selection element, which is null when the wrapper
		 * came from the root's createSortColumnSelectionElement.
		 */
		public IPublicSortingComp.ISortColumnSelectionElement mappedSortColumnSelectionElement()
		{
			return (IPublicSortingComp.ISortColumnSelectionElement)wdGetMappedElement();
		}
		// ----------------------------------------------------
		// attributes 
		// ----------------------------------------------------
				
		/** 
		 *  Field for attribute text
		*/
		private static final int gci_attr_text = 0;
		
				
		/** 
		 *  Field for attribute position
		*/
		private static final int gci_attr_position = 1;
		
				
		/** 
		 *  Field for attribute direction
		*/
		private static final int gci_attr_direction = 2;
		
				
		/** 
		 *  Field for attribute name
		*/
		private static final int gci_attr_name = 3;
		
				
		/** 
		 *  Field for attribute colRef
		*/
		private static final int gci_attr_colRef = 4;
		
				
		/** 
		 *  Field for attribute fieldRef
		*/
		private static final int gci_attr_fieldRef = 5;
		
				
		/** 
		 *  Field for attribute pos
		*/
		private static final int gci_attr_pos = 6;
		
				
		/** 
		 *  Field for attribute tooltip
		*/
		private static final int gci_attr_tooltip = 7;
		
				
		/** 
		 *  Field for attribute subtotal
		*/
		private static final int gci_attr_subtotal = 8;
		
				
		/** 
		 *  Field for attribute visibility
		*/
		private static final int gci_attr_visibility = 9;
		
				
		/** 
		 *  Field for attribute imageFirst
		*/
		private static final int gci_attr_imageFirst = 10;
		
				
		/** 
		 *  Field for attribute imageSource
		*/
		private static final int gci_attr_imageSource = 11;
		
		
		// ----------------------------------------------------
		// generated interface for : Element
		// ----------------------------------------------------
		public static final String TEXT = "text";
		/**
		 * Slots run text 0, position 1, direction 2, name 3, colRef 4, fieldRef 5, pos 6, tooltip
		 * 7, then subtotal, visibility, imageFirst and imageSource at 8 to 11 as in the repository
		 * element. For example, getPosition reads slot 1 here but slot 7 there.
		 */
		public String getText()
		{
			return gciGetString(gci_attr_text);
		}
		
		
		public void setText(String value)
		{
			gciSetString(gci_attr_text,value);
		}
		public static final String POSITION = "position";
		/**
		 * Slot 1 here, separate from pos in slot 6.
		 */
		public int getPosition()
		{
			return gciGetInt(gci_attr_position);
		}
		
		
		public void setPosition(int value)
		{
			gciSetInt(gci_attr_position,value);
		}
		public static final String DIRECTION = "direction";
		public int getDirection()
		{
			return gciGetInt(gci_attr_direction);
		}
		
		
		public void setDirection(int value)
		{
			gciSetInt(gci_attr_direction,value);
		}
		public static final String NAME = "name";
		public String getName()
		{
			return gciGetString(gci_attr_name);
		}
		
		
		public void setName(String value)
		{
			gciSetString(gci_attr_name,value);
		}
		public static final String COL_REF = "colRef";
		/**
		 * Slot 4 holds the Column reference, read back with a cast.
		 */
		public Column getColRef()
		{
			return (Column) gciGetObject(gci_attr_colRef);
		}
                
		
		public void setColRef(com.sap.ip.bi.alv.common.model.Column value)
		{
			gciSetObject(gci_attr_colRef,value);
		}
		public static final String FIELD_REF = "fieldRef";
		public Field getFieldRef()
		{
			return (Field) gciGetObject(gci_attr_fieldRef);
		}
                
		
		public void setFieldRef(com.sap.ip.bi.alv.common.model.Field value)
		{
			gciSetObject(gci_attr_fieldRef,value);
		}
		public static final String POS = "pos";
		/**
		 * Slot 6, an int distinct from position in slot 1.
		 */
		public int getPos()
		{
			return gciGetInt(gci_attr_pos);
		}
		
		
		public void setPos(int value)
		{
			gciSetInt(gci_attr_pos,value);
		}
		public static final String TOOLTIP = "tooltip";
		public String getTooltip()
		{
			return gciGetString(gci_attr_tooltip);
		}
		
		
		public void setTooltip(String value)
		{
			gciSetString(gci_attr_tooltip,value);
		}
		public static final String SUBTOTAL = "subtotal";
		/**
		 * From subtotal onward the slot numbers match the repository element: 8, 9, 10 and 11.
		 */
		public boolean getSubtotal()
		{
			return gciGetBoolean(gci_attr_subtotal);
		}
		
		
		public void setSubtotal(boolean value)
		{
			gciSetBoolean(gci_attr_subtotal,value);
		}

		public static final String VISIBILITY = "visibility";
		public WDVisibility getVisibility()
		{
			return (WDVisibility) gciGetObject(gci_attr_visibility);
		}
                
		
		public void setVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(gci_attr_visibility,value);
		}
		public static final String IMAGE_FIRST = "imageFirst";
		public boolean getImageFirst()
		{
			return gciGetBoolean(gci_attr_imageFirst);
		}
		
		
		public void setImageFirst(boolean value)
		{
			gciSetBoolean(gci_attr_imageFirst,value);
		}

		public static final String IMAGE_SOURCE = "imageSource";
		public String getImageSource()
		{
			return gciGetString(gci_attr_imageSource);
		}
		
		
		public void setImageSource(String value)
		{
			gciSetString(gci_attr_imageSource,value);
		}

		
	}
				
	/**
	 * Unlike the two sort column nodes, this node declares no indexed getter, so elements are
	 * reached through the current element or the methods MappedNode provides.
	 */
	public static class IGroupingNode extends MappedNode
	{
		private static final long serialVersionUID = 8354549212075691982L;
		private InternalSortingCompView gen_delegate;
		IGroupingNode(InternalSortingCompView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		
		public IGroupingElement createGroupingElement()
		{
			return (IGroupingElement) createElement();
		}
		
		public IGroupingElement createAndAddGroupingElement()
		{
			return (IGroupingElement) createAndAddElement();
		}
		
		public void bind(IGroupingElement element)
		{
			java.util.List elementList = (element == null)	? java.util.Collections.EMPTY_LIST
														: java.util.Collections.singletonList(element);
			bind(elementList);
		}
		
		public IGroupingElement currentGroupingElement()
		{
			return (IGroupingElement) this.getCurrentElement();
		}
		
	}
	
	public static class IGroupingElement extends MappedNodeElement
	{
		private static final long serialVersionUID = 9128305237902390654L;
		private InternalSortingCompView gen_delegate;
		IGroupingElement(InternalSortingCompView delegate, IGCINodeInfo info, Object mappedElement)
		{
			super(info, mappedElement);
			gen_delegate = delegate;
		}
		
	
		/**
		 * Returns the mapped IPublicSortingComp grouping element; it is null for detached wrappers
		 * created at the root.
		 */
		public IPublicSortingComp.IGroupingElement mappedGroupingElement()
		{
			return (IPublicSortingComp.IGroupingElement)wdGetMappedElement();
		}
		// ----------------------------------------------------
		// attributes 
		// ----------------------------------------------------
				
		/** 
		 *  Field for attribute direction
		*/
		private static final int gci_attr_direction = 0;
		
				
		/** 
		 *  Field for attribute columnName
		*/
		private static final int gci_attr_columnName = 1;
		
				
		/** 
		 *  Field for attribute visibility
		*/
		private static final int gci_attr_visibility = 2;
		
		
		// ----------------------------------------------------
		// generated interface for : Element
		// ----------------------------------------------------
		public static final String DIRECTION = "direction";
		/**
		 * Grouping elements have three slots: direction 0, columnName 1 and visibility 2.
		 */
		public int getDirection()
		{
			return gciGetInt(gci_attr_direction);
		}
		
		
		public void setDirection(int value)
		{
			gciSetInt(gci_attr_direction,value);
		}
		public static final String COLUMN_NAME = "columnName";
		/**
		 * The column is held as a name string in slot 1, not as a Column reference as in the sort
		 * column elements.
		 */
		public String getColumnName()
		{
			return gciGetString(gci_attr_columnName);
		}
		
		
		public void setColumnName(String value)
		{
			gciSetString(gci_attr_columnName,value);
		}
		public static final String VISIBILITY = "visibility";
		/**
		 * Slot 2, cast to WDVisibility.
		 */
		public WDVisibility getVisibility()
		{
			return (WDVisibility) gciGetObject(gci_attr_visibility);
		}
                
		
		public void setVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(gci_attr_visibility,value);
		}

		
	}
				
	
}
