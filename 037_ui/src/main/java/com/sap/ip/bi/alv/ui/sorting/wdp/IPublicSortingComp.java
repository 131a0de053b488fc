/*
 * Gives the sorting component a public interface and typed wrappers over its context tree. The
 * interface lists the component's operations and exposes the root node through wdGetContext.
 * IContextNode is the root and also the factory. When the context asks it for a child node or an
 * element, it compares the node info by identity against the info fields held by the
 * InternalSortingComp delegate and builds the matching typed class, handing the same delegate
 * down. Data-node elements keep their own attribute values, read and written by fixed index.
 * Mapped-node elements are created with a reference object, which model() returns as the backing
 * model.
 */
package com.sap.ip.bi.alv.ui.sorting.wdp;

import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.metadata.IMetaDataProvider;
import com.sap.ip.bi.alv.common.model.ALVConfiguration;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collection;
import java.util.Collections;

/**
 * Public view interface of Web Dynpro component SortingComp.
 */
public interface IPublicSortingComp {

	// returns the component API
	public IWDComponent wdGetAPI();

	// use this method to get access to the context
	public IContextNode wdGetContext();

	/**
	 * Every operation from here to the button checks takes no arguments and returns nothing, so
	 * any effect it has can only be seen through state such as the context reached by
	 * wdGetContext.
	 */
	public void getSettings();

	public void sortList();

	public void updateSettings();

	public void apply();

	public void reset();

	/**
	 * The raw Collection parameter fixes no element type, so the compiler does not check what
	 * callers put in it.
	 */
	public void setColumns(Collection columns);

	public void groupingSortDirection();

	public void columnSortDirection();

	/**
	 * Returns an IChangeValidation instance; whether it is shared or new on each call is not fixed
	 * by this signature.
	 */
	public IChangeValidation getChangeValidation();

	public void drop(String sourceString, int iD2, String sourceWindow, IWDNodeElement typeSource);

	/**
	 * remove, move and add all take the same fromTableElements flag, so one caller-chosen boolean
	 * selects the behaviour within each of these operations.
	 */
	public void remove(boolean fromTableElements);

	public void move(boolean upMove, boolean fromTableElements);

	/**
	 * The direction is passed as a plain int, matching the int direction attributes on the
	 * SortColumnRepository, SortColumnSelection and Grouping elements rather than the
	 * WDTableColumnSortDirection stored in the root element.
	 */
	public void add(boolean fromTableElements, int dir);

	/**
	 * Both button checks return plain booleans; the root element also has addButtonEnabled and
	 * removeButtonEnabled attributes, which a caller can set from these results.
	 */
	public boolean isAddButtonEnabled();
	
	public boolean isRemoveButtonEnabled();

	/**
	 * A class representing the context node "Context".<br/>

	 */
	static public class IContextNode extends DataNode {

    	/**
    	 * A fixed serialVersionUID keeps the serialized form stable; changing it makes Java
    	 * serialization reject instances written with the old value by throwing
    	 * InvalidClassException.
    	 */
    	private static final long serialVersionUID = -5797145655220227595L;
    	/**
    	 * Holds the component-internal object whose info fields identify each node; createNode and
    	 * doCreateElement compare against it and pass it to every node and element they build.
    	 */
    	private InternalSortingComp gen_delegate;


    	/**
    	 * Package-private, so only code in this package can create the root node with its
    	 * delegate; the delegate must be set before any child node or element is requested,
    	 * because both factory methods read it.
    	 */
    	IContextNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				// A node whose info is the root's own info gets another IContextNode, so typed
				// creation also works for nested copies of the root structure.
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoALVSettings){
				return new IALVSettingsNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoSortColumnRepository){
				return new ISortColumnRepositoryNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoVis){
				return new IVisNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoSortColumnSelection){
				return new ISortColumnSelectionNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoSubtotals){
				return new ISubtotalsNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoGrouping){
				return new IGroupingNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoHierarchy){
				return new IHierarchyNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoTableElements){
				return new ITableElementsNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoPersonalization){
				return new IPersonalizationNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoALVConfiguration){
				return new IALVConfigurationNode(gen_delegate, nodeInfo, parentNode);
			} else {
				// Unmatched info falls back to the base class, which builds an untyped node; the
				// nodeX accessors would then fail their casts with ClassCastException if asked for
				// it.
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}
		
		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				// The reference argument is dropped here because IContextElement's constructor
				// takes no backing object.
				return new IContextElement(gen_delegate, nodeInfo);
			} else if (nodeInfo == gen_delegate.infoALVSettings){
				// The ALVSettings element gets the reference, and IALVSettingsElement.modelObject
				// later casts it back to ALVSettings; a reference of another type fails there, not
				// here.
				return new IALVSettingsElement(gen_delegate, nodeInfo, reference);
			} else if (nodeInfo == gen_delegate.infoSortColumnRepository){
				return new ISortColumnRepositoryElement(gen_delegate, nodeInfo);
			} else if (nodeInfo == gen_delegate.infoVis){
				return new IVisElement(gen_delegate, nodeInfo, reference);
			} else if (nodeInfo == gen_delegate.infoSortColumnSelection){
				return new ISortColumnSelectionElement(gen_delegate, nodeInfo);
			} else if (nodeInfo == gen_delegate.infoSubtotals){
				return new ISubtotalsElement(gen_delegate, nodeInfo, reference);
			} else if (nodeInfo == gen_delegate.infoGrouping){
				return new IGroupingElement(gen_delegate, nodeInfo);
			} else if (nodeInfo == gen_delegate.infoHierarchy){
				return new IHierarchyElement(gen_delegate, nodeInfo, reference);
			} else if (nodeInfo == gen_delegate.infoTableElements){
				return new ITableElementsElement(gen_delegate, nodeInfo, reference);
			} else if (nodeInfo == gen_delegate.infoPersonalization){
				return new IPersonalizationElement(gen_delegate, nodeInfo, reference);
			} else if (nodeInfo == gen_delegate.infoALVConfiguration){
				return new IALVConfigurationElement(gen_delegate, nodeInfo, reference);
			} else {
				// As in createNode, an unmatched info yields a base element, and the typed create
				// methods would throw ClassCastException when casting it.
				return super.doCreateElement(nodeInfo, reference);
			}
		}
		
		/**
		 * Returns the wrapper instance of <code>Context</code>.
		 */
		public IWDContext wdGetAPI() {
			// Returns the context this node belongs to as the IWDContext interface.
			return getContext();
		}
		
		public IContextElement createContextElement(){
			// Creates an element that is not yet in the node; the cast holds because
			// doCreateElement builds IContextElement for infoContext.
			return (IContextElement) this.createElement();
		}
		
		public IContextElement createAndAddContextElement(){
			// Unlike createContextElement, this also appends the new element to the node.
			return (IContextElement) this.createAndAddElement();
		}		
		
		public void bind(IContextElement element){
			// Binding null replaces the node's contents with an empty list, which clears it. Any
			// other element becomes the only element, so earlier elements are dropped.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}	
		
		public IContextElement currentContextElement(){
			// If the node has no current element, the null passes through the cast unchanged and
			// callers must check for it.
			return (IContextElement) this.getCurrentElement();
		}

		
		public IALVSettingsNode nodeALVSettings(){
			// Looks the child up by the delegate's info object; the cast is valid only because
			// createNode built an IALVSettingsNode for that same info.
			return (IALVSettingsNode) this.getChildNode(gen_delegate.infoALVSettings);
		}
		
		public IALVSettingsElement currentALVSettingsElement(){
			// Chains the child lookup with its current element, so it returns null when
			// ALVSettings has no current element.
			return (IALVSettingsElement) this.nodeALVSettings().getCurrentElement();
		}
		
		public IALVSettingsElement createALVSettingsElement(ALVSettings model){
			// Calls this root's own doCreateElement with the ALVSettings info, so the model
			// becomes the new element's reference; the element is not added to any node.
			return (IALVSettingsElement) this.doCreateElement(gen_delegate.infoALVSettings, model);
		}
		
		public IALVSettingsElement createAndAddALVSettingsElement(){
			// Delegates to the child node, so the element is created for and appended to
			// ALVSettings, not to the root.
			return (IALVSettingsElement) this.nodeALVSettings().createAndAddElement();
		}
		
		public ISortColumnRepositoryNode nodeSortColumnRepository(){
			return (ISortColumnRepositoryNode) this.getChildNode(gen_delegate.infoSortColumnRepository);
		}
		
		public ISortColumnRepositoryElement currentSortColumnRepositoryElement(){
			return (ISortColumnRepositoryElement) this.nodeSortColumnRepository().getCurrentElement();
		}
		
		public ISortColumnRepositoryElement createSortColumnRepositoryElement(){
			// The null reference has no effect, because doCreateElement ignores reference for data
			// elements such as this one.
			return (ISortColumnRepositoryElement) this.doCreateElement(gen_delegate.infoSortColumnRepository, null);
		}
		
		public ISortColumnRepositoryElement createAndAddSortColumnRepositoryElement(){
			return (ISortColumnRepositoryElement) this.nodeSortColumnRepository().createAndAddElement();
		}
		
		public IVisNode nodeVis(){
			return (IVisNode) this.getChildNode(gen_delegate.infoVis);
		}
		
		public IVisElement currentVisElement(){
			return (IVisElement) this.nodeVis().getCurrentElement();
		}
		
		public IVisElement createVisElement(){
			// The null reference leaves this mapped IVisElement without a backing object, so
			// anything that reads its model gets null.
			return (IVisElement) this.doCreateElement(gen_delegate.infoVis, null);
		}
		
		public IVisElement createAndAddVisElement(){
			return (IVisElement) this.nodeVis().createAndAddElement();
		}
		
		public ISortColumnSelectionNode nodeSortColumnSelection(){
			// The SortColumnSelection child is a data node, so its elements keep their own values
			// instead of reading through a reference.
			return (ISortColumnSelectionNode) this.getChildNode(gen_delegate.infoSortColumnSelection);
		}
		
		public ISortColumnSelectionElement currentSortColumnSelectionElement(){
			return (ISortColumnSelectionElement) this.nodeSortColumnSelection().getCurrentElement();
		}
		
		public ISortColumnSelectionElement createSortColumnSelectionElement(){
			return (ISortColumnSelectionElement) this.doCreateElement(gen_delegate.infoSortColumnSelection, null);
		}
		
		public ISortColumnSelectionElement createAndAddSortColumnSelectionElement(){
			return (ISortColumnSelectionElement) this.nodeSortColumnSelection().createAndAddElement();
		}
		
		public ISubtotalsNode nodeSubtotals(){
			return (ISubtotalsNode) this.getChildNode(gen_delegate.infoSubtotals);
		}
		
		public ISubtotalsElement currentSubtotalsElement(){
			return (ISubtotalsElement) this.nodeSubtotals().getCurrentElement();
		}
		
		public ISubtotalsElement createSubtotalsElement(){
			// Subtotals is mapped, so an element created here with a null reference has no model
			// to back its display flag.
			return (ISubtotalsElement) this.doCreateElement(gen_delegate.infoSubtotals, null);
		}
		
		public ISubtotalsElement createAndAddSubtotalsElement(){
			return (ISubtotalsElement) this.nodeSubtotals().createAndAddElement();
		}
		
		public IGroupingNode nodeGrouping(){
			return (IGroupingNode) this.getChildNode(gen_delegate.infoGrouping);
		}
		
		public IGroupingElement currentGroupingElement(){
			return (IGroupingElement) this.nodeGrouping().getCurrentElement();
		}
		
		public IGroupingElement createGroupingElement(){
			// Grouping is a data node; a detached element made here must be added or bound to the
			// Grouping node before it becomes part of that node.
			return (IGroupingElement) this.doCreateElement(gen_delegate.infoGrouping, null);
		}
		
		public IGroupingElement createAndAddGroupingElement(){
			return (IGroupingElement) this.nodeGrouping().createAndAddElement();
		}
		
		public IHierarchyNode nodeHierarchy(){
			return (IHierarchyNode) this.getChildNode(gen_delegate.infoHierarchy);
		}
		
		public IHierarchyElement currentHierarchyElement(){
			return (IHierarchyElement) this.nodeHierarchy().getCurrentElement();
		}
		
		public IHierarchyElement createHierarchyElement(){
			// Like the other mapped children, a Hierarchy element created through the root has a
			// null reference; use createAndAddHierarchyElement to let the child node create it
			// instead.
			return (IHierarchyElement) this.doCreateElement(gen_delegate.infoHierarchy, null);
		}
		
		public IHierarchyElement createAndAddHierarchyElement(){
			return (IHierarchyElement) this.nodeHierarchy().createAndAddElement();
		}
		
		public ITableElementsNode nodeTableElements(){
			return (ITableElementsNode) this.getChildNode(gen_delegate.infoTableElements);
		}
		
		public ITableElementsElement currentTableElementsElement(){
			return (ITableElementsElement) this.nodeTableElements().getCurrentElement();
		}
		
		public ITableElementsElement createTableElementsElement(){
			// The TableElements element holds no attributes of its own, so an element created with
			// a null reference carries no data.
			return (ITableElementsElement) this.doCreateElement(gen_delegate.infoTableElements, null);
		}
		
		public ITableElementsElement createAndAddTableElementsElement(){
			return (ITableElementsElement) this.nodeTableElements().createAndAddElement();
		}
		
		public IPersonalizationNode nodePersonalization(){
			return (IPersonalizationNode) this.getChildNode(gen_delegate.infoPersonalization);
		}
		
		public IPersonalizationElement currentPersonalizationElement(){
			return (IPersonalizationElement) this.nodePersonalization().getCurrentElement();
		}
		
		public IPersonalizationElement createPersonalizationElement(){
			// The personalization repositories are stored as attribute values, not as the
			// reference, so the null reference here does not remove them.
			return (IPersonalizationElement) this.doCreateElement(gen_delegate.infoPersonalization, null);
		}
		
		public IPersonalizationElement createAndAddPersonalizationElement(){
			return (IPersonalizationElement) this.nodePersonalization().createAndAddElement();
		}
		
		public IALVConfigurationNode nodeALVConfiguration(){
			return (IALVConfigurationNode) this.getChildNode(gen_delegate.infoALVConfiguration);
		}
		
		public IALVConfigurationElement currentALVConfigurationElement(){
			return (IALVConfigurationElement) this.nodeALVConfiguration().getCurrentElement();
		}
		
		public IALVConfigurationElement createALVConfigurationElement(){
			// The ALVConfiguration element is created detached; its three object attributes start
			// unset until their setters are called.
			return (IALVConfigurationElement) this.doCreateElement(gen_delegate.infoALVConfiguration, null);
		}
		
		public IALVConfigurationElement createAndAddALVConfigurationElement(){
			return (IALVConfigurationElement) this.nodeALVConfiguration().createAndAddElement();
		}
		
	}


	/**
	 * A class representing an element of the context node "Context".
	 */
	static public class IContextElement extends DataNodeElement {

    	private static final long serialVersionUID = -2124458356141317817L;
    	private InternalSortingComp gen_delegate;


    	IContextElement(InternalSortingComp delegate, IGCINodeInfo info) {
    		super(info);
    		gen_delegate = delegate;
    	}

    	/**
    	 * Each attribute name constant pairs with the index used by its accessors: ok 0, sort 1,
    	 * sortState 2, sortVis 3, addButtonEnabled 4, removeButtonEnabled 5. The indices must
    	 * follow the attribute order in the node info, and a shift makes accessors read the wrong
    	 * slot.
    	 */
    	public static final String OK = "ok";

    	public boolean getOk() {
    		return this.gciGetBoolean(0);
    	}

    	public void setOk(boolean value) {
    		this.gciSetBoolean(0, value);
    	}


    	public static final String SORT = "sort";

    	public boolean getSort() {
    		return this.gciGetBoolean(1);
    	}

    	public void setSort(boolean value) {
    		this.gciSetBoolean(1, value);
    	}


    	public static final String SORT_STATE = "sortState";

    	public WDTableColumnSortDirection getSortState() {
    		// Reads slot 2 as a generic object and casts it, so a value of another type stored in
    		// that slot throws ClassCastException here.
    		return (WDTableColumnSortDirection)this.gciGetObject(2);
    	}

    	public void setSortState(WDTableColumnSortDirection value) {
    		this.gciSetObject(2, value);
    	}


    	public static final String SORT_VIS = "sortVis";

    	public WDVisibility getSortVis() {
    		// The same cast rule applies to slot 3, which must hold a WDVisibility or nothing.
    		return (WDVisibility)this.gciGetObject(3);
    	}

    	public void setSortVis(WDVisibility value) {
    		this.gciSetObject(3, value);
    	}

		public static final String ADD_BUTTON_ENABLED = "addButtonEnabled";
		
		public boolean getAddButtonEnabled(){
			// Slot 4 is read as a boolean, independent of the isAddButtonEnabled operation on the
			// interface unless some caller copies one into the other.
			return this.gciGetBoolean(4);
		}
		
		public void setAddButtonEnabled(boolean value){
			this.gciSetBoolean(4, value);
		}
		
		public static final String REMOVE_BUTTON_ENABLED = "removeButtonEnabled";
		
		public boolean getRemoveButtonEnabled(){
			// Slot 5 is the last index on this element, so a new attribute would take index 6.
			return this.gciGetBoolean(5);
		}
		
		public void setRemoveButtonEnabled(boolean value){
			this.gciSetBoolean(5, value);
		}
	}


	/**
	 * A class representing the node "ALVSettings".<br/>

	 */
	static public class IALVSettingsNode extends MappedNode {

    	private static final long serialVersionUID = -5272274269794423955L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * A mapped node, so the elements it creates are tied to a reference object instead of
    	 * holding independent values.
    	 */
    	IALVSettingsNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		public IALVSettingsElement createALVSettingsElement(ALVSettings model){
			// Passes the model on as the reference of an element that is not yet added;
			// addElement(ALVSettings) does both steps in one call.
			return (IALVSettingsElement) this.createElement(model);
		}
		
		public IALVSettingsElement createAndAddALVSettingsElement(){
			return (IALVSettingsElement) this.createAndAddElement();
		}		
		
		public void bind(IALVSettingsElement element){
			// Null clears the node through an empty list, and a non-null element becomes its only
			// element.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}	
		
		public void bind(ALVSettings model){
			// Binds the model itself instead of an element. A bare null literal fits more than one
			// bind overload, so cast it to choose which one runs.
			this.bind(model == null ? Collections.EMPTY_LIST : Collections.singletonList(model));
		}

		public void addElement(ALVSettings model){
			// Creates an element for the model and appends it, keeping any elements already
			// present, unlike bind, which replaces them.
			this.addElement(this.createElement(model));
		}
		
		public IALVSettingsElement currentALVSettingsElement(){
			// Returns null when the node has no current element.
			return (IALVSettingsElement) this.getCurrentElement();
		}
	}


	/**
	 * A class representing an element of the node "ALVSettings".
	 */
	static public class IALVSettingsElement extends MappedNodeElement {

    	private static final long serialVersionUID = -8519926203058699375L;
    	private InternalSortingComp gen_delegate;


    	IALVSettingsElement(InternalSortingComp delegate, IGCINodeInfo info, Object reference) {
    		super(info, reference);
    		gen_delegate = delegate;
    	}

    	/**
    	 * Returns the reference given at creation, cast to ALVSettings; an element created with a
    	 * null reference returns null.
    	 */
    	public ALVSettings modelObject() {
    	    return (ALVSettings) this.model();
    	}

	}


	/**
	 * A class representing the node "SortColumnRepository".<br/>

	 */
	static public class ISortColumnRepositoryNode extends DataNode {

    	private static final long serialVersionUID = 7987935707204901750L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * Elements of this data node keep their own attribute values, so setting one changes no
    	 * outside object.
    	 */
    	ISortColumnRepositoryNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		
		public ISortColumnRepositoryElement createSortColumnRepositoryElement(){
			return (ISortColumnRepositoryElement) this.createElement();
		}
		
		public ISortColumnRepositoryElement createAndAddSortColumnRepositoryElement(){
			return (ISortColumnRepositoryElement) this.createAndAddElement();
		}		
		
		public void bind(ISortColumnRepositoryElement element){
			// As with the other typed bind methods, null empties the node and an element replaces
			// all current ones.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		public ISortColumnRepositoryElement currentSortColumnRepositoryElement(){
			return (ISortColumnRepositoryElement) this.getCurrentElement();
		}
		
		public ISortColumnRepositoryElement getSortColumnRepositoryElementAt(int index){
			// The index is a zero-based position among this node's elements; the cast assumes
			// every element was created through the typed factory.
			return (ISortColumnRepositoryElement) this.getElementAt(index);
		}
		
	}


	/**
	 * A class representing an element of the node "SortColumnRepository".
	 */
	static public class ISortColumnRepositoryElement extends DataNodeElement {

    	private static final long serialVersionUID = 7817913096629091894L;
    	private InternalSortingComp gen_delegate;


    	ISortColumnRepositoryElement(InternalSortingComp delegate, IGCINodeInfo info) {
    		super(info);
    		gen_delegate = delegate;
    	}

    	/**
    	 * Slot order for this element: name 0, colRef 1, text 2, fieldRef 3, pos 4, tooltip 5,
    	 * direction 6, position 7, subtotal 8, visibility 9, imageFirst 10, imageSource 11.
    	 */
    	public static final String NAME = "name";

    	public String getName() {
    		return this.gciGetString(0);
    	}

    	public void setName(String value) {
    		this.gciSetString(0, value);
    	}


    	public static final String COL_REF = "colRef";

    	public Column getColRef() {
    		// colRef holds a Column object, and the cast fails on anything else stored in slot 1.
    		return (Column)this.gciGetObject(1);
    	}

    	public void setColRef(Column value) {
    		this.gciSetObject(1, value);
    	}


    	public static final String TEXT = "text";

    	public String getText() {
    		return this.gciGetString(2);
    	}

    	public void setText(String value) {
    		this.gciSetString(2, value);
    	}


    	public static final String FIELD_REF = "fieldRef";

    	public Field getFieldRef() {
    		// fieldRef sits at index 3 here but at index 4 in ISortColumnSelectionElement, so copy
    		// values between the two classes by accessor, never by index.
    		return (Field)this.gciGetObject(3);
    	}

    	public void setFieldRef(Field value) {
    		this.gciSetObject(3, value);
    	}


    	public static final String POS = "pos";

    	/**
    	 * pos is index 4 here and position is index 7. In ISortColumnSelectionElement position is
    	 * 3 and pos is 6, so same-named attributes do not share slots.
    	 */
    	public int getPos() {
    		return this.gciGetInt(4);
    	}

    	public void setPos(int value) {
    		this.gciSetInt(4, value);
    	}


    	public static final String TOOLTIP = "tooltip";

    	public String getTooltip() {
    		return this.gciGetString(5);
    	}

    	public void setTooltip(String value) {
    		this.gciSetString(5, value);
    	}


    	public static final String DIRECTION = "direction";

    	public int getDirection() {
    		// The direction is stored as a plain int, not a WDTableColumnSortDirection; the values
    		// it may take are not checked by these accessors.
    		return this.gciGetInt(6);
    	}

    	public void setDirection(int value) {
    		this.gciSetInt(6, value);
    	}


    	public static final String POSITION = "position";

    	public int getPosition() {
    		// position and pos are two separate int attributes, and updating one leaves the other
    		// untouched.
    		return this.gciGetInt(7);
    	}

    	public void setPosition(int value) {
    		this.gciSetInt(7, value);
    	}


    	public static final String SUBTOTAL = "subtotal";

    	public boolean getSubtotal() {
    		// A boolean read from slot 8; the same name maps to slot 8 on the selection element
    		// too, one of the few matching slots.
    		return this.gciGetBoolean(8);
    	}

    	public void setSubtotal(boolean value) {
    		this.gciSetBoolean(8, value);
    	}


    	public static final String VISIBILITY = "visibility";

    	public WDVisibility getVisibility() {
    		// Cast from slot 9 to WDVisibility, so only that type or null may be stored there.
    		return (WDVisibility)this.gciGetObject(9);
    	}

    	public void setVisibility(WDVisibility value) {
    		this.gciSetObject(9, value);
    	}


    	public static final String IMAGE_FIRST = "imageFirst";

    	public boolean getImageFirst() {
    		// imageFirst and imageSource occupy slots 10 and 11 on both the repository and the
    		// selection element.
    		return this.gciGetBoolean(10);
    	}

    	public void setImageFirst(boolean value) {
    		this.gciSetBoolean(10, value);
    	}


    	public static final String IMAGE_SOURCE = "imageSource";

    	public String getImageSource() {
    		return this.gciGetString(11);
    	}

    	public void setImageSource(String value) {
    		this.gciSetString(11, value);
    	}

	}


	/**
	 * A class representing the node "Vis".<br/>

	 */
	static public class IVisNode extends MappedNode {

    	private static final long serialVersionUID = -437290418234296417L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * A mapped node; its elements are built with the reference passed to doCreateElement.
    	 */
    	IVisNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		
		public IVisElement createVisElement(){
			// Creates a detached element; with no model given, the element's reference is whatever
			// the base createElement provides.
			return (IVisElement) this.createElement();
		}
		
		public IVisElement createAndAddVisElement(){
			return (IVisElement) this.createAndAddElement();
		}		
		
		public void bind(IVisElement element){
			// Null clears the node, and any other element becomes its single element.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		public IVisElement currentVisElement(){
			// Returns null when the Vis node has no current element.
			return (IVisElement) this.getCurrentElement();
		}
		
	}


	/**
	 * A class representing an element of the node "Vis".
	 */
	static public class IVisElement extends MappedNodeElement {

    	private static final long serialVersionUID = -1693759385648398825L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * Although mapped, this element reads its four attributes by index through the same gci
    	 * accessors as data elements.
    	 */
    	IVisElement(InternalSortingComp delegate, IGCINodeInfo info, Object reference) {
    		super(info, reference);
    		gen_delegate = delegate;
    	}

    	/**
    	 * Slot order: vis 0, subtotVis 1, aggrVis 2, groupingVis 3. subtotVis alone is a
    	 * WDVisibility, and the other three are booleans.
    	 */
    	public static final String VIS = "vis";

    	public boolean getVis() {
    		return this.gciGetBoolean(0);
    	}

    	public void setVis(boolean value) {
    		this.gciSetBoolean(0, value);
    	}


    	public static final String SUBTOT_VIS = "subtotVis";

    	public WDVisibility getSubtotVis() {
    		// The cast requires slot 1 to hold a WDVisibility or null.
    		return (WDVisibility)this.gciGetObject(1);
    	}

    	public void setSubtotVis(WDVisibility value) {
    		this.gciSetObject(1, value);
    	}


    	public static final String AGGR_VIS = "aggrVis";

    	public boolean getAggrVis() {
    		return this.gciGetBoolean(2);
    	}

    	public void setAggrVis(boolean value) {
    		this.gciSetBoolean(2, value);
    	}


    	public static final String GROUPING_VIS = "groupingVis";

    	public boolean getGroupingVis() {
    		return this.gciGetBoolean(3);
    	}

    	public void setGroupingVis(boolean value) {
    		this.gciSetBoolean(3, value);
    	}

	}


	/**
	 * A class representing the node "SortColumnSelection".<br/>

	 */
	static public class ISortColumnSelectionNode extends DataNode {

    	private static final long serialVersionUID = -1200451303180539145L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * Data node whose elements have the same attributes as SortColumnRepository, but in a
    	 * different slot order.
    	 */
    	ISortColumnSelectionNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		
		public ISortColumnSelectionElement createSortColumnSelectionElement(){
			// Creates a detached element; add it or bind it before it belongs to this node.
			return (ISortColumnSelectionElement) this.createElement();
		}
		
		public ISortColumnSelectionElement createAndAddSortColumnSelectionElement(){
			return (ISortColumnSelectionElement) this.createAndAddElement();
		}		
		
		public void bind(ISortColumnSelectionElement element){
			// Binding replaces all existing selection elements; binding null leaves none.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		public ISortColumnSelectionElement currentSortColumnSelectionElement(){
			return (ISortColumnSelectionElement) this.getCurrentElement();
		}
		
		public ISortColumnSelectionElement getSortColumnSelectionElementAt(int index){
			// Zero-based positional access, paired with the same method on the repository node.
			return (ISortColumnSelectionElement) this.getElementAt(index);
		}
		
	}


	/**
	 * A class representing an element of the node "SortColumnSelection".
	 */
	static public class ISortColumnSelectionElement extends DataNodeElement {

    	private static final long serialVersionUID = 7815766909121785398L;
    	private InternalSortingComp gen_delegate;


    	ISortColumnSelectionElement(InternalSortingComp delegate, IGCINodeInfo info) {
    		super(info);
    		gen_delegate = delegate;
    	}

    	/**
    	 * Slot order here: name 0, colRef 1, text 2, position 3, fieldRef 4, direction 5, pos 6,
    	 * tooltip 7, then subtotal 8 to imageSource 11 as on the repository element.
    	 */
    	public static final String NAME = "name";

    	public String getName() {
    		return this.gciGetString(0);
    	}

    	public void setName(String value) {
    		this.gciSetString(0, value);
    	}


    	public static final String COL_REF = "colRef";

    	public Column getColRef() {
    		return (Column)this.gciGetObject(1);
    	}

    	public void setColRef(Column value) {
    		this.gciSetObject(1, value);
    	}


    	public static final String TEXT = "text";

    	public String getText() {
    		return this.gciGetString(2);
    	}

    	public void setText(String value) {
    		this.gciSetString(2, value);
    	}


    	public static final String POSITION = "position";

    	public int getPosition() {
    		// position is index 3 here and index 7 on the repository element.
    		return this.gciGetInt(3);
    	}

    	public void setPosition(int value) {
    		this.gciSetInt(3, value);
    	}


    	public static final String FIELD_REF = "fieldRef";

    	public Field getFieldRef() {
    		// fieldRef is index 4 here and index 3 on the repository element; the cast to Field
    		// fails on any other type.
    		return (Field)this.gciGetObject(4);
    	}

    	public void setFieldRef(Field value) {
    		this.gciSetObject(4, value);
    	}


    	public static final String DIRECTION = "direction";

    	public int getDirection() {
    		// direction is index 5 here and index 6 on the repository element.
    		return this.gciGetInt(5);
    	}

    	public void setDirection(int value) {
    		this.gciSetInt(5, value);
    	}


    	public static final String POS = "pos";

    	public int getPos() {
    		// pos is index 6 here and index 4 on the repository element.
    		return this.gciGetInt(6);
    	}

    	public void setPos(int value) {
    		this.gciSetInt(6, value);
    	}


    	public static final String TOOLTIP = "tooltip";

    	public String getTooltip() {
    		// tooltip is index 7 here and index 5 on the repository element.
    		return this.gciGetString(7);
    	}

    	public void setTooltip(String value) {
    		this.gciSetString(7, value);
    	}


    	public static final String SUBTOTAL = "subtotal";

    	public boolean getSubtotal() {
    		return this.gciGetBoolean(8);
    	}

    	public void setSubtotal(boolean value) {
    		this.gciSetBoolean(8, value);
    	}


    	public static final String VISIBILITY = "visibility";

    	public WDVisibility getVisibility() {
    		return (WDVisibility)this.gciGetObject(9);
    	}

    	public void setVisibility(WDVisibility value) {
    		this.gciSetObject(9, value);
    	}


    	public static final String IMAGE_FIRST = "imageFirst";

    	public boolean getImageFirst() {
    		return this.gciGetBoolean(10);
    	}

    	public void setImageFirst(boolean value) {
    		this.gciSetBoolean(10, value);
    	}


    	public static final String IMAGE_SOURCE = "imageSource";

    	public String getImageSource() {
    		return this.gciGetString(11);
    	}

    	public void setImageSource(String value) {
    		this.gciSetString(11, value);
    	}

	}


	/**
	 * A class representing the node "Subtotals".<br/>

	 */
	static public class ISubtotalsNode extends MappedNode {

    	private static final long serialVersionUID = -8421518007598906159L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * Mapped node holding the single display flag for subtotals.
    	 */
    	ISubtotalsNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		
		public ISubtotalsElement createSubtotalsElement(){
			return (ISubtotalsElement) this.createElement();
		}
		
		public ISubtotalsElement createAndAddSubtotalsElement(){
			return (ISubtotalsElement) this.createAndAddElement();
		}		
		
		public void bind(ISubtotalsElement element){
			// Null clears the node, and an element becomes its only entry.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		public ISubtotalsElement currentSubtotalsElement(){
			return (ISubtotalsElement) this.getCurrentElement();
		}
		
	}


	/**
	 * A class representing an element of the node "Subtotals".
	 */
	static public class ISubtotalsElement extends MappedNodeElement {

    	private static final long serialVersionUID = -7499824744193927191L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * The reference passed in becomes the element's model, but display is still read and
    	 * written by index 0.
    	 */
    	ISubtotalsElement(InternalSortingComp delegate, IGCINodeInfo info, Object reference) {
    		super(info, reference);
    		gen_delegate = delegate;
    	}

    	public static final String DISPLAY = "display";

    	public boolean getDisplay() {
    		return this.gciGetBoolean(0);
    	}

    	public void setDisplay(boolean value) {
    		this.gciSetBoolean(0, value);
    	}

	}


	/**
	 * A class representing the node "Grouping".<br/>

	 */
	static public class IGroupingNode extends DataNode {

    	private static final long serialVersionUID = -268293234111061441L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * Data node; its elements hold direction, column name and visibility values of their own.
    	 */
    	IGroupingNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		
		public IGroupingElement createGroupingElement(){
			return (IGroupingElement) this.createElement();
		}
		
		public IGroupingElement createAndAddGroupingElement(){
			return (IGroupingElement) this.createAndAddElement();
		}		
		
		public void bind(IGroupingElement element){
			// Binding one grouping element drops all others already in the node.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		public IGroupingElement currentGroupingElement(){
			return (IGroupingElement) this.getCurrentElement();
		}
		
	}


	/**
	 * A class representing an element of the node "Grouping".
	 */
	static public class IGroupingElement extends DataNodeElement {

    	private static final long serialVersionUID = -3059799136261467733L;
    	private InternalSortingComp gen_delegate;


    	IGroupingElement(InternalSortingComp delegate, IGCINodeInfo info) {
    		super(info);
    		gen_delegate = delegate;
    	}

    	/**
    	 * Slot order: direction 0, columnName 1, visibility 2; direction is an int, as on the sort
    	 * column elements.
    	 */
    	public static final String DIRECTION = "direction";

    	public int getDirection() {
    		return this.gciGetInt(0);
    	}

    	public void setDirection(int value) {
    		this.gciSetInt(0, value);
    	}


    	public static final String COLUMN_NAME = "columnName";

    	public String getColumnName() {
    		return this.gciGetString(1);
    	}

    	public void setColumnName(String value) {
    		this.gciSetString(1, value);
    	}


    	public static final String VISIBILITY = "visibility";

    	public WDVisibility getVisibility() {
    		// Cast from slot 2, so a non-WDVisibility value there throws ClassCastException.
    		return (WDVisibility)this.gciGetObject(2);
    	}

    	public void setVisibility(WDVisibility value) {
    		this.gciSetObject(2, value);
    	}

	}


	/**
	 * A class representing the node "Hierarchy".<br/>

	 */
	static public class IHierarchyNode extends MappedNode {

    	private static final long serialVersionUID = 4401183708806391996L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * Mapped node carrying one boolean attribute.
    	 */
    	IHierarchyNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		
		public IHierarchyElement createHierarchyElement(){
			return (IHierarchyElement) this.createElement();
		}
		
		public IHierarchyElement createAndAddHierarchyElement(){
			return (IHierarchyElement) this.createAndAddElement();
		}		
		
		public void bind(IHierarchyElement element){
			// Null empties the node, and an element becomes its only entry.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		public IHierarchyElement currentHierarchyElement(){
			return (IHierarchyElement) this.getCurrentElement();
		}
		
	}


	/**
	 * A class representing an element of the node "Hierarchy".
	 */
	static public class IHierarchyElement extends MappedNodeElement {

    	private static final long serialVersionUID = -1569271254082708393L;
    	private InternalSortingComp gen_delegate;


    	IHierarchyElement(InternalSortingComp delegate, IGCINodeInfo info, Object reference) {
    		super(info, reference);
    		gen_delegate = delegate;
    	}

    	public static final String IS_HIERARCHY = "isHierarchy";

    	/**
    	 * isHierarchy is the only attribute, at index 0.
    	 */
    	public boolean getIsHierarchy() {
    		return this.gciGetBoolean(0);
    	}

    	public void setIsHierarchy(boolean value) {
    		this.gciSetBoolean(0, value);
    	}

	}


	/**
	 * A class representing the node "TableElements".<br/>

	 */
	static public class ITableElementsNode extends MappedNode {

    	private static final long serialVersionUID = 802722600767440080L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * Mapped node whose elements declare no attributes, so the reference object is all they
    	 * carry.
    	 */
    	ITableElementsNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		
		public ITableElementsElement createTableElementsElement(){
			return (ITableElementsElement) this.createElement();
		}
		
		public ITableElementsElement createAndAddTableElementsElement(){
			return (ITableElementsElement) this.createAndAddElement();
		}		
		
		public void bind(ITableElementsElement element){
			// Null empties the node, and an element replaces all current ones.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		public ITableElementsElement currentTableElementsElement(){
			return (ITableElementsElement) this.getCurrentElement();
		}
		
	}


	/**
	 * A class representing an element of the node "TableElements".
	 */
	static public class ITableElementsElement extends MappedNodeElement {

    	private static final long serialVersionUID = 9152408920051400958L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * The reference is the only data this element holds, because it adds no accessors of its
    	 * own.
    	 */
    	ITableElementsElement(InternalSortingComp delegate, IGCINodeInfo info, Object reference) {
    		super(info, reference);
    		gen_delegate = delegate;
    	}

	}


	/**
	 * A class representing the node "Personalization".<br/>

	 */
	static public class IPersonalizationNode extends MappedNode {

    	private static final long serialVersionUID = -2428609313726803333L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * Mapped node holding the two personalization repository objects.
    	 */
    	IPersonalizationNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		
		public IPersonalizationElement createPersonalizationElement(){
			return (IPersonalizationElement) this.createElement();
		}
		
		public IPersonalizationElement createAndAddPersonalizationElement(){
			return (IPersonalizationElement) this.createAndAddElement();
		}		
		
		public void bind(IPersonalizationElement element){
			// Binding null removes the element and with it both repository values.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		public IPersonalizationElement currentPersonalizationElement(){
			return (IPersonalizationElement) this.getCurrentElement();
		}
		
	}


	/**
	 * A class representing an element of the node "Personalization".
	 */
	static public class IPersonalizationElement extends MappedNodeElement {

    	private static final long serialVersionUID = -346013782974313249L;
    	private InternalSortingComp gen_delegate;


    	IPersonalizationElement(InternalSortingComp delegate, IGCINodeInfo info, Object reference) {
    		super(info, reference);
    		gen_delegate = delegate;
    	}

    	/**
    	 * Slot order: personalizationRepository 0, personalizationMergeRuleRep 1; both are read as
    	 * objects and cast, so a wrong stored type throws ClassCastException.
    	 */
    	public static final String PERSONALIZATION_REPOSITORY = "personalizationRepository";

    	public PersonalizationColumnRepository getPersonalizationRepository() {
    		return (PersonalizationColumnRepository)this.gciGetObject(0);
    	}

    	public void setPersonalizationRepository(PersonalizationColumnRepository value) {
    		this.gciSetObject(0, value);
    	}


    	public static final String PERSONALIZATION_MERGE_RULE_REP = "personalizationMergeRuleRep";

    	public IPersonalizationMergeRuleRepository getPersonalizationMergeRuleRep() {
    		// Returns the merge rule repository as its interface type, so any implementation may
    		// be stored.
    		return (IPersonalizationMergeRuleRepository)this.gciGetObject(1);
    	}

    	public void setPersonalizationMergeRuleRep(IPersonalizationMergeRuleRepository value) {
    		this.gciSetObject(1, value);
    	}

	}


	/**
	 * A class representing the node "ALVConfiguration".<br/>

	 */
	static public class IALVConfigurationNode extends MappedNode {

    	private static final long serialVersionUID = -4778428324672571971L;
    	private InternalSortingComp gen_delegate;


    	/**
    	 * Mapped node holding configuration and metadata objects.
    	 */
    	IALVConfigurationNode(InternalSortingComp delegate, IGCINodeInfo nodeInfo, Node parent) {
    		super(nodeInfo, parent);
    		gen_delegate = delegate;
    	}

		
		public IALVConfigurationElement createALVConfigurationElement(){
			return (IALVConfigurationElement) this.createElement();
		}
		
		public IALVConfigurationElement createAndAddALVConfigurationElement(){
			return (IALVConfigurationElement) this.createAndAddElement();
		}		
		
		public void bind(IALVConfigurationElement element){
			// Null empties the node, and an element becomes its only entry.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		public IALVConfigurationElement currentALVConfigurationElement(){
			return (IALVConfigurationElement) this.getCurrentElement();
		}
		
	}


	/**
	 * A class representing an element of the node "ALVConfiguration".
	 */
	static public class IALVConfigurationElement extends MappedNodeElement {

    	private static final long serialVersionUID = 1589563813102022760L;
    	private InternalSortingComp gen_delegate;


    	IALVConfigurationElement(InternalSortingComp delegate, IGCINodeInfo info, Object reference) {
    		super(info, reference);
    		gen_delegate = delegate;
    	}

    	/**
    	 * These attribute names begin with a capital letter, unlike the rest of the context, so
    	 * code that addresses attributes by name must use the exact spelling in these constants.
    	 */
    	public static final String ALV_CONFIGURATION = "ALVConfiguration";

    	public ALVConfiguration getALVConfiguration() {
    		// Slot order: ALVConfiguration 0, ColumnMetaData 1, MetaData 2, each cast from a
    		// generic object slot.
    		return (ALVConfiguration)this.gciGetObject(0);
    	}

    	public void setALVConfiguration(ALVConfiguration value) {
    		this.gciSetObject(0, value);
    	}


    	public static final String COLUMN_META_DATA = "ColumnMetaData";

    	public IColumnMetaData getColumnMetaData() {
    		// Returns the column metadata by its interface type, so any IColumnMetaData
    		// implementation can be stored.
    		return (IColumnMetaData)this.gciGetObject(1);
    	}

    	public void setColumnMetaData(IColumnMetaData value) {
    		this.gciSetObject(1, value);
    	}


    	public static final String META_DATA = "MetaData";

    	public IMetaDataProvider getMetaData() {
    		// The MetaData attribute holds an IMetaDataProvider, separate from the column metadata
    		// in slot 1.
    		return (IMetaDataProvider)this.gciGetObject(2);
    	}

    	public void setMetaData(IMetaDataProvider value) {
    		this.gciSetObject(2, value);
    	}

	}


}
