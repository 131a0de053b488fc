package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ObjectSortingType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationDataGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.ValidationGridFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementHierarchySupport;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.km.base.BIKmBaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RsAxisTupleElement extends RsAxisTupleElementBase
{
	/**
	 * Supported drill states of leaf node.
	 */
	public static Collection<DrillState> DRILL_STATE_LEAF;

	/**
	 * Drill states collapsed and drill down.
	 */
	public static Collection<DrillState> DRILL_STATE_DRILL_DOWN_COLLAPSE;

	/**
	 * Standard supported drill states.
	 */
	public static Collection<DrillState> DRILL_STATE_EXPAND_COLLAPSE;
	/**
	 * Drill states expanded, collapsed and drill down.
	 */
	public static Collection<DrillState> DRILL_STATE_EXPAND_COLLAPSE_DRILL_DOWN;


	/*
	 *  Static initialization of the shared, unmodifiable drill state collections.
	 */
	static
	{
		// Each collection wraps its own list, so its contents cannot change through these views.
		ArrayList<DrillState> drillStates;
		
		drillStates = new ArrayList<DrillState>(1);
		drillStates.add(DrillState.LEAF);
		DRILL_STATE_LEAF = Collections.unmodifiableCollection(drillStates);
		
		drillStates = new ArrayList<DrillState>(2);
		drillStates.add(DrillState.COLLAPSED);
		drillStates.add(DrillState.DRILL_DOWN);
		DRILL_STATE_DRILL_DOWN_COLLAPSE = Collections.unmodifiableCollection(drillStates);

		drillStates = new ArrayList<DrillState>(2);
		drillStates.add(DrillState.EXPANDED);
		drillStates.add(DrillState.COLLAPSED);
		DRILL_STATE_EXPAND_COLLAPSE = Collections.unmodifiableCollection(drillStates);

		drillStates = new ArrayList<DrillState>(3);
		drillStates.add(DrillState.EXPANDED);
		drillStates.add(DrillState.COLLAPSED);
		drillStates.add(DrillState.DRILL_DOWN);
		DRILL_STATE_EXPAND_COLLAPSE_DRILL_DOWN = Collections.unmodifiableCollection(drillStates);
	}

	/**
	 * Last tuple of this axis element.
	 */
	private RsAxisTupleBase lastTuple;
	/**
	 * Parent element of this element. Is null for first level hierarchy nodes.
	 */
	private RsAxisTupleElementBase parent;

	/**
	 * First child in hierarchy.
	 */
    private RsAxisTupleElementBase firstChild;
	/**
	 * Last child in hierarchy. See description of {@link #firstChild}.
	 */
    private RsAxisTupleElementBase lastChild;
	
    public RsAxisTupleElement ()
    {
    	super();
    }

    /**
     * Constructor for a tuple element.
     * 
     * @param axisTuple
     *            parent tuple of this element
     * @param providerElement
     *            the provider element
	 * @param position
	 *            position of element in tuple (e.g. first characteristic => 0)
	 * @param fingerprint
	 *            fingerprint of the element
     */
	public RsAxisTupleElement(
				RsAxisTupleBase axisTuple,
				IProviderRsAxisTupleElement providerElement,
				byte position,
				long fingerprint)
    {
		super();
		setup(axisTuple, providerElement, position, fingerprint);
    }
	
	@Override
	public void setup(
			RsAxisTupleBase axisTuple,
			IProviderRsAxisTupleElement providerElement,
			byte position,
			long fingerprint)
	{
		super.setup(axisTuple, providerElement, position, fingerprint);
		// A new element starts with the given tuple as both first and last tuple; addTuple and
		// setLastTuple widen the range.
		lastTuple = axisTuple;
		m_position = position;
		// Providers without hierarchy support yield a leaf at display level 0.
		if (providerElement instanceof IProviderRsAxisTupleElementHierarchySupport)
		{
			IProviderRsAxisTupleElementHierarchySupport hrySupport =
							(IProviderRsAxisTupleElementHierarchySupport) providerElement;
			m_drillState = hrySupport.getDrillState().getCode();
			displayLevel = (byte) hrySupport.getDisplayLevel();
		}
		else
		{
			m_drillState = DrillState.LEAF.getCode();
			displayLevel = 0;
		}
	}
	
	/**
	 * Destroy current state of the object, so object can be used again.
	 */
	@Override
	public void destroy()
	{
		lastTuple = null;
		parent = null;
		firstChild = null;
		lastChild = null;
		focusDrillNodeCondensationOffset = 0;
		// -1 marks a reset element until setup assigns a drill state again.
		m_drillState = -1;
		displayLevel = 0;
		super.destroy();
	}
	
	/**
	 * Applies drilling behavior according to modified binding state. 
	 */
	public void applyBreakHierarchy()
	{
		m_drillState = DrillState.LEAF.getCode();
		displayLevel = 0;
		// Remove parent information as this is first level.
		parent = null;
		// Deactivate child search.
		if (hasChildren())
		{
			// With a null last child, the range call clears both child references and skips the
			// tuple walk.
			setNodeChildTupleRange(null, null);
		}
	}
	
	/**
	 * Tuple which is represented in current element instance.
	 * 
	 * @param tuple
	 *            Tuple
	 */
	@Override
	public void setFirstTuple(RsAxisTupleBase tuple)
	{
    	m_tuple = tuple;
    	// The first tuple must not lie after the last tuple on the axis. When no last tuple is
    	// known, the first one serves as both.
    	if (lastTuple != null &&
    		lastTuple.getAxisIndex() < m_tuple.getAxisIndex()
    	)
    	{
    		throw new BicsProgrammErrorException("Last tuple before first tuple!");
    	}
    	if (lastTuple == null)
    	{
    		lastTuple = tuple;
    	}
    }
    
	/**
	 * Last tuple which is represented in this element.
	 * 
	 * @param tuple
	 *            Tuple
	 */
    @Override
    public void setLastTuple(RsAxisTupleBase tuple)
    {
    	lastTuple = tuple;
    	// Without a first tuple, the last one serves as both; otherwise the same order check
    	// applies.
    	if (m_tuple == null)
    	{
    		m_tuple = tuple;
    	}
    	else
    	{
	    	if (lastTuple.getAxisIndex() < m_tuple.getAxisIndex())
	    	{
	    		throw new BicsProgrammErrorException("Last tuple before first tuple!");
	    	}
    	}
    }

	public void addTuple(RsAxisTupleBase tuple)
	{
		// Widens the range to include the tuple. Both first and last tuple must already be set.
		if (m_tuple.getAxisIndex() > tuple.getAxisIndex())
		{
			m_tuple = tuple;
		}
		if (lastTuple.getAxisIndex() < tuple.getAxisIndex())
		{
			lastTuple = tuple;
		}
	}
	
	/**
	 * Sets first and last child directly and then updates the child range.
	 * 
	 * @param firstChild
	 *            First child element.
	 * @param lastChild
	 *            Last child element.
	 */
	@Override
	public void setNodeChildTupleRangeForced(RsAxisTupleElementBase firstChild, RsAxisTupleElementBase lastChild)
	{
		this.firstChild = firstChild;
		this.lastChild = lastChild;
    	setNodeChildTupleRange(firstChild, lastChild);
	}

	public void notifyNewChildOrder(List<IRsAxisTupleElement> childElements)
	{
		// The list must not be empty. Only the child references change here; no parent or tuple
		// range is updated.
		firstChild = (RsAxisTupleElementBase) childElements.get(0);
		lastChild = (RsAxisTupleElementBase) childElements.get(childElements.size() - 1);
	}

	public void notifyNewNextObjectRootsOrder(List<IRsAxisTupleElement> nextObjectRoots) {
		// The list must not be empty: get(0) throws IndexOutOfBoundsException otherwise. The first
		// tuple is taken from whichever lies earlier, the first root or its first descendant,
		// since descendants can be placed above their root.
		IRsAxisTupleElement element = nextObjectRoots.get(0);
		IRsAxisTupleElement descendantElement = element.getFirstDescendant();
		if(descendantElement != null && (element.getFirstTuple().getAxisIndex() > descendantElement.getFirstTuple().getAxisIndex())) {
			m_tuple = (RsAxisTuple) descendantElement.getFirstTuple();
		} else {
			m_tuple = (RsAxisTuple) element.getFirstTuple();
		}
		element =  nextObjectRoots.get(nextObjectRoots.size() - 1);
		descendantElement = element.getLastDescendant();
		int previousLastIndex = lastTuple.getAxisIndex();
		// Mirrors the start: the later of the last root's last tuple and its last descendant's
		// last tuple ends the range.
		if(descendantElement != null && (element.getLastTuple().getAxisIndex() < descendantElement.getLastTuple().getAxisIndex())) {
			lastTuple = (RsAxisTuple) descendantElement.getLastTuple();
		} else {
			lastTuple = (RsAxisTuple) element.getLastTuple();
		}
		
		// The new last tuple takes over the axis index the previous last tuple had, so the range
		// end keeps its axis position after reordering.
		lastTuple.setIndexOnAxis(previousLastIndex);
	}

    /**
     * Sets the range of the child elements on the axis and updates the
     * parent references of the elements in that range.
     * 
     * @param firstChild
     *            First child element in range.
     * @param lastChild
     *            Last child element in range.
     */
    @Override
    public void setNodeChildTupleRange(RsAxisTupleElementBase firstChild, RsAxisTupleElementBase lastChild)
    {
    	// The stored first child is kept when one is already set and a last child is given, so
    	// later calls only move the end of the range. A null last child resets the first child to
    	// the argument. A non-null first child with a null last child is rejected.
    	if (this.firstChild == null || lastChild == null)
    	{
    		this.firstChild = firstChild;
    	}
		if (firstChild != null && lastChild == null)
		{
			throw new ApplicationProgramErrorException("Last child is null");
		}
    	this.lastChild = lastChild;

    	if (this.firstChild == this.lastChild)
    	{
    		// No check required for a single child.
    	}
    	else
    	{
    		if (this.firstChild.getLastTuple().getAxisIndex() > this.lastChild.getFirstTuple().getAxisIndex())
    		{
    			throw new BicsProgrammErrorException("Last child element before first child element!");
    		}
    	}


    	// Process child elements only if they are available.
    	if (this.lastChild != null && firstChild.m_tuple.isValid() && this.lastChild.getLastTuple().isValid())
    	{
    		// The walk starts at the first tuple of the passed first child, not of the stored one,
    		// and runs up to the last child's last tuple.
    		int fromIndex = firstChild.m_tuple.getAxisIndex();
    		int toIndex = this.lastChild.getLastTuple().getAxisIndex();

    		// Step through the range child by child, skipping the tuples of
    		// their descendants.
    		for (int index = fromIndex; ; )
    		{
    			RsAxisTupleBase tuple = this.m_tuple.getAxis().getTuple(index);
    			RsAxisTupleElementBase ele = tuple.getElement(m_position);
    			/*
				 * Some rows might contains child elements of different parents.
				 * E.g. first level is C1, second level is C2. However, the
				 * second level can contain child C2 of difference C1 values.
				 * So we have to correct wrong references as well.
				 */
				/*
				 * We have to be carefull here. Some parent candidates might not have been updated
				 * at the time of the call, so we do not modify their parent.
				 */
    			if (
    				ele.getParent() == null
    			||
    				ele.getParent() == this.parent && ele != this
				)
    			{
    				// Only elements without a parent, or elements sharing this node's parent, are
    				// re-parented. Elements already attached elsewhere keep their parent, and this
    				// element never becomes its own parent.
    				ele.setParentElement(this);
    			}
    			// Each pass jumps past the current element's tuples, or past its last descendant's
    			// if that reaches further. This way only elements directly under this node are
    			// visited, and the tuples of their subtrees are skipped.
    			IRsAxisTupleElement descendant = ele.getLastDescendant();
				/*
				 * Set index of next tuple to process. Based on returned set we
				 * should process, tuples of hierarchy might contain more child
				 * than returned ranges indicates.
				 */
				if (descendant != null &&
					(descendant.getLastTuple().getAxisIndex() > ele.getLastTuple().getAxisIndex())
				)
				{
					index = descendant.getLastTuple().getAxisIndex() + 1;
				}
				else
				{
					index = ele.getLastTuple().getAxisIndex() + 1;
				}
				if (index > toIndex)
				{
					break;
				}
    		}
    		/*
    		 * Ensured hierarchy uptree, so even first and 
    		 * last child are removed in case of a derived parent
    		 * and ignore condensed levels.
    		 */
    		while (this.firstChild.getParent() != null && this.firstChild.getParent() != this)
    		{
    			// Climbs from the stored first child until it reaches a direct child of this node
    			// or a root. This lifts a range given at a deeper, condensed level to this node's
    			// own children.
    			this.firstChild = this.firstChild.getParent();
    		}
    		while (this.lastChild.getParent() != null && this.lastChild.getParent() != this)
    		{
    			this.lastChild = this.lastChild.getParent();
    		}


    	}

    }

	/**
	 * Sets the parent element to the provided tuple.
	 * 
	 * @param parent
	 *            Parent to set.
	 */
	@Override
	public void setParentElement(RsAxisTupleElementBase parent)
	{
		if (parent == this)
		{
			throw new ApplicationProgramErrorException("Self reference");
		}
		this.parent = parent;
	}
	
	@Override
	public void resetDisplayLevel()
	{
		// Invalidates this element and all its children recursively, so the next getDisplayLevel
		// recomputes from the current parent chain.
		displayLevel = -1;
		if (hasChildren())
		{
			Iterator<IRsAxisTupleElement> children = getChildren();
			for (; children.hasNext(); /* nothing */)
			{
				RsAxisTupleElement ele = (RsAxisTupleElement)children.next();
				ele.resetDisplayLevel();
			}
		}
	}
	
	/**
	 * Determines the hierarchy level of the node in the hierarchy, for display
	 * purposes.
	 * 
	 * @return Level of current element in hierarchy
	 */
	public int getDisplayLevel()
	{
		// -1 marks a level not yet computed, as set by resetDisplayLevel. A parent that is a
		// result member counts as no parent, so this element gets level 0.
		if (displayLevel == -1)
		{
			if (parent == null || parent.getCharacteristicMember().getType().isResult())
			{
				// Root element is level 0.
				displayLevel = 0;
			}
			else
			{
				// Traverse uptree of hierarchy to get level of element.
				displayLevel = (byte) (parent.getDisplayLevel() + 1);
			}
		}

		return displayLevel;
	}
	
	/**
	 * Returns the drill state of the result set element. Description of drill states
	 * is available in {@link DrillState} type.
	 * 
	 * @return Drill state
	 */
	public DrillState getDrillState()
	{
		DrillState drillState = DrillState.LEAF;
		
		// Only the reported state changes; the stored code stays EXPANDED, so EXPANDED is reported
		// again once children exist.
		if ((m_drillState == DrillState.EXPANDED.getCode())
		&&   !hasChildren())
		{
			// An expanded element without children is reported as leaf.
			return drillState;
		}
		
		drillState = DrillState.get(m_drillState);
		return drillState;
	}
	
	@Override
	public IQueryViewInternal getQueryView() 
	{
		return m_tuple.getQueryView();
	}
	
	@Override
	public IResultSet getResultSet() 
	{
		return m_tuple.getResultSet();
	}
	
	/**
	 * Sets a new drill state. This method will ignore the allowed drill
	 * states of the element. 
	 *
	 * @param newDrillState Provided new state
	 */
	@Override
	public void setNewDrillState(DrillState newDrillState)
	{
		// Only stores the code; unlike setDrillState, no drill operation is queued and no
		// validation data is written.
		m_drillState = newDrillState.getCode();
	}
	
	@Override
	public boolean hasDocuments()
	{
		IBIResourceList list = getDocuments();
		// No service, a document service error, or an empty list all count as having no documents.
		boolean hasDocs = ((list != null) && (list.size() > 0));
		
		return hasDocs;
	}
	
	@Override
	public IBIResourceList getDocuments()
	{
		try
		{
			IDocumentsSelectionService documentService = getQueryView().getDocumentsSelectionService();
			if (documentService == null)
			{
				return null;
			}
			
			IBIResourceList documents = null;
			
	        documents = documentService.getDocuments(this, null);
	        
			return documents;
		}
		catch (BIKmBaseException e)
		{
			// Document service errors are reported as messages, and the method returns null
			// instead of throwing.
			getQueryView().getMessageManagerBase().addExceptionMessage(
					Level.ERROR, IObjectProviderAccess.class, "DocumentServiceError", e);
		}
		
		return null;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
    	return getCharacteristicMember().getName() + "(" + getCharacteristicMember().getText() + ")";
    }

	public Collection<DrillState> getSupportedDrillStates()
	{
		IQvCharacteristicMember member = getCharacteristicMember();
		MemberType memberType = member.getType();
		if (memberType.isNode())
		{
			// Nodes of a hierarchy with break hierarchy for result set access are treated as
			// leaves; only other nodes can expand and collapse.
			if (member.getNode().getHierarchy().hasBreakHierarchyForResultSetAccess())
			{
				// No hierarchy support.
				return DRILL_STATE_LEAF;
			}
			else
			{
				return DRILL_STATE_EXPAND_COLLAPSE;
			}
		}
		return DRILL_STATE_LEAF;
	}

	public RsAxisTupleBase getFirstTuple()
	{
		return m_tuple;
	}

	/**
	 * {@inheritDoc}
	 */
	public IRsAxisTuple getLastTuple()
	{
		return lastTuple;
	}

	@Override
	public RsAxisTupleElementBase getFirstChild() {
		return firstChild;
	}
	
	@Override
	public RsAxisTupleElementBase getLastChild() {
		return lastChild;
	}
	
	public IRsAxisTupleElement getFirstDescendant() {
		if(firstChild == null) {
			return null;
		}
		RsAxisTupleElementBase next = this.getFirstChild();
		RsAxisTupleElementBase current;
		// Descends only while each first child lies above its parent on the axis. The first child
		// whose own child is not above it is returned, so with children below their parents this
		// is just the first child.
		do {
			current = next;
			next = current.getFirstChild();
			if(next == null) {
				break;
			}
		} while (next.m_tuple.getAxisIndex() < current.m_tuple.getAxisIndex());
		return current;
	}
	
	public IRsAxisTupleElement getLastDescendant() {
		if(lastChild == null) {
			return null;
		}
		RsAxisTupleElementBase next = this.getLastChild();
		RsAxisTupleElementBase current;
		// Mirror of getFirstDescendant: descends while each last child's range ends after its
		// parent's range.
		do {
			current = next;
			next = current.getLastChild();
			if(next == null) {
				break;
			}
		} while (next.getLastTuple().getAxisIndex() > current.getLastTuple().getAxisIndex());
		return current;
	}

	/**
	 * Getter for parent element of this element. First level hierarchy nodes
	 * have no parents, so null value can be returned.
	 * 
	 * @return Parent value.
	 */
	@Override
	public RsAxisTupleElementBase getParent()
	{
		return parent;
	}

	/**
	 * Returns an iterator over the range from first child to last child.
	 * (Several elements can have the same physical tuple reference. So last
	 * tuple can be used for virtual representation of several elements.)
	 * 
	 * @return Children of current element.
	 */
	public Iterator<IRsAxisTupleElement> getChildren()
	{
		/*
		 * {@link ElementChildrenIterator} handles potential hierarchy for
		 * referenced members. Use range between first and last tuple of the
		 * elements.
		 */
		if (firstChild != null)
		{
			// Children are defined by the related tuple range..
			return new ElementChildrenIterator(
					this,
					firstChild.m_tuple,
					lastChild.m_tuple);
		}
		else
		{
			// Create empty iterator.
			List<IRsAxisTupleElement> empty = Collections.emptyList();
			return empty.iterator();
		}
	}

	public Iterator<? extends IRsAxisTupleElement> getChildrenExt()
	{
		return getChildren();
	}

	/**
	 * Helper method to create a standard list collection for
	 * {@link #getChildren()} result.
	 * 
	 * @return List for children iterator.
	 */
	public List<IRsAxisTupleElement> getChildrenList()
	{
		if (firstChild == null)
		{
			return Collections.<IRsAxisTupleElement>emptyList();
		}
		// A single child is returned directly. Otherwise the axis collects the children between
		// the first child's last tuple and the last child's first tuple.
		if (firstChild == lastChild)
		{
			ArrayList<IRsAxisTupleElement> result = new ArrayList<IRsAxisTupleElement>(1);
			result.add(firstChild);
			return result;
		}
		
		// Relay determination of list to axis.
		return m_tuple.getAxis().getChildElementList(
				this,
				getIndex(),
				firstChild.getLastTuple().getAxisIndex(),
				lastChild.m_tuple.getAxisIndex());
	}

    /**
     * {@inheritDoc}
     */
	public List<IRsAxisTupleElement> getNextObjectRootsList()
    {
	    // Next object roots sit at the next position within this element's own tuple range and are
	    // collected without a parent.
	    if (!hasNextObject())
	    {
	    	return Collections.<IRsAxisTupleElement>emptyList();
	    }
		
		// Relay determination of list to axis.
		return m_tuple.getAxis().getChildElementList(
				null,
				getIndex() + 1,
				m_tuple.getAxisIndex(),
				lastTuple.getAxisIndex());
    }

	/**
	 * Returns roots of hierarchy sticked to the right of current result element.
	 * Roots are initially elements with same axis index and position as current
	 * element, but with no parent element reference. Elements with NULL parent
	 * are roots of hierarchy. Wrong member hierarchy associations can leave to
	 * invalid hierarchy element roots here.
	 * 
	 * @return Iterator from next element object in hierarchy to last element in
	 *         hierarchy.
	 */
	public Iterator<IRsAxisTupleElement> getNextObjectRoots()
	{
		// Iterates the elements at the next position over this element's tuples.
		return new ElementChildrenIterator(m_position + 1, getFirstTuple(), getLastTuple());
	}

	public Iterator<? extends IRsAxisTupleElement> getNextObjectRootsExt()
	{
		return getNextObjectRoots();
	}

	/**
	 * Direct reference to previous element on axis. If elements are on same
	 * axis and no filling element is used, the previous element is the
	 * siblings. Can be null if element is in first column.
	 * 
	 * @return Previous element.
	 */
	public IRsAxisTupleElement getPreviousObjectElement()
	{
		// NOTE: If we would allow navigation of all elements we will need to iterate uptree to parent elements as well.
		if (m_position > 0)
		{
			// The previous element is the one at the position to the left in the same first tuple;
			// position 0 has none.
			return m_tuple.getElement(m_position - 1);
		}
		else
		{
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeFromAxis(boolean includeDescendants)
	{
		// Descendants are removed first. That clears this node's child references, so the steps
		// below then treat it as childless.
		if(includeDescendants) {
			removeDescendantsFromAxis();
		}
		IRsAxisTupleElement firstChild = null;
		// Children are moved up to this node's parent before any references change, so they stay
		// in the hierarchy one level higher.
		List<IRsAxisTupleElement> childElements = this.getChildrenList();
		
		for (IRsAxisTupleElement element : childElements) {
			((RsAxisTupleElement)element).setParentElement(parent);
			((RsAxisTupleElement)element).resetDisplayLevel();
			if(firstChild == null) {
				firstChild = element;
			}
		}
		
		if (parent != null)
		{
			// Update references of parent element.
			if (parent.getFirstChild() == this)
			{
				// First child is not valid any longer.
				if (parent.getLastChild() == this)
				{
					// Was single child, so own children take its place if available.
					if(this.firstChild != null) {
						parent.setNodeChildTupleRangeForced(this.firstChild, lastChild);
					}
				}
				else
				{
					// Being first but not last, this node has at least one sibling after it, so
					// index 1 of the parent's list is the next sibling.
					if (this.firstChild == null)
					{
						// Set new first child based on the next sibling.
						parent.setNodeChildTupleRangeForced((RsAxisTupleElement) parent.getChildrenList().get(1), parent.getLastChild());
					}
					else
					{
						// Set new first child based on own first child.
						parent.setNodeChildTupleRangeForced(this.firstChild, parent.getLastChild());
					}
				}
			}
			else if (parent.getLastChild() == this)
			{
				// Last element is not valid any longer.
				if (this.firstChild == null)
				{
					List<IRsAxisTupleElement> children = parent.getChildrenList();
					// Being last but not first, index size - 2 of the parent's list is the
					// previous sibling.
					parent.setNodeChildTupleRangeForced(parent.getFirstChild(), (RsAxisTupleElement)children.get(children.size() - 2));
				}
				else
				{
					// Set new last child based on own last child.
					parent.setNodeChildTupleRangeForced(parent.getFirstChild(), lastChild);
				}
			}
			/*
			 * Update children of partially removed children, so uptree references
			 * keeps in valid state.
			 */
			if (hasChildren())
			{
				Iterator<IRsAxisTupleElement> children = getChildren();
				for (; children.hasNext(); /* nothing */)
				{
					RsAxisTupleElement ele = (RsAxisTupleElement) children.next();
					ele.setParentElement(parent);
					ele.resetDisplayLevel();
				}
			}

		}
		else 
		{
			//update information for elements that are now on first level (condensed hierarchy)
			if(this.hasChildren()) {
				Iterator<IRsAxisTupleElement> children = getChildren();
				for (; children.hasNext(); /* nothing */)
				{
					RsAxisTupleElement ele = (RsAxisTupleElement) children.next();
					ele.setParentElement(null);
					ele.resetDisplayLevel();
				}
			}
		}
		
		//update first and last tuple of previous elements if their descendants have been removed
		//loop backwards, as new values are already relevant for next element
		for(int i = getIndex() - 1; i >= 0; i--) {
			// Walks the positions to the left, from nearest to outermost. An earlier element whose
			// range began or ended at this node's own tuples, which are removed below, moves to the
			// remaining first or last child.
			RsAxisTupleElement previousElement = (RsAxisTupleElement) getFirstTuple().getElement(i);
			//update first tuple of previous element, if it began at the tuples of this element
			if(this.firstChild != null && previousElement.getFirstTuple() == this.getFirstTuple()) {
				//previous element first tuple moves to the first child of this element that wasn't deleted
				previousElement.setFirstTuple((RsAxisTuple) this.firstChild.getFirstTuple());
			} 
			//update last tuple of previous element, if it ended at the tuples of this element
			if(lastChild != null && previousElement.getLastTuple() == this.getLastTuple()) {
				//last tuple moves to the last child of this element that wasn't deleted
				previousElement.setLastTuple((RsAxisTuple) lastChild.getLastTuple());
			}
		}
		
		// Child references are cleared only here, after the parent and the left-hand elements have
		// used them. After that, this element's own tuple range is removed from the axis.
		this.firstChild = null;		
		this.lastChild = null;
		
		int removeFrom = this.m_tuple.getAxisIndex();
		int removeTo = lastTuple.getAxisIndex();
		this.m_tuple.getAxis().removeTuples(removeFrom, removeTo);
	}

	@Override
	public void removeDescendantsFromAxis() {
		RsAxisTupleElement firstDescendant  = (RsAxisTupleElement) getFirstDescendant();
		if(firstDescendant != null){
			RsAxisTupleElement lastDescendant = (RsAxisTupleElement) getLastDescendant();
			
			// The removed range runs from the first descendant's first tuple to the last
			// descendant's last tuple. This element's own tuples outside that range stay on the
			// axis.
			int removeFrom = firstDescendant.m_tuple.getAxisIndex();
			int removeTo = lastDescendant.lastTuple.getAxisIndex();
			
			this.m_tuple.getAxis().removeTuples(removeFrom, removeTo);
			
			this.firstChild = null;
			this.lastChild = null;
			// An expanded node left without descendants becomes collapsed. Other drill states are
			// kept.
			if(m_drillState == DrillState.EXPANDED.getCode()) {
				m_drillState = DrillState.COLLAPSED.getCode();
			}
		}
	}

	public void setDrillState(DrillState drillState)
	{
		setDrillState(drillState, 0);
	}
	
	public void setDrillState(DrillState drillState, boolean notifyCondensationElement)
	{
		setDrillState(drillState, 0, notifyCondensationElement);
	}
	
	private void setDrillState(DrillState drillState, int level)
	{
		setDrillState(drillState, level, false);
	}
	
	private void setDrillState(DrillState drillState, int level, boolean notifyCondensationElement)
	{
		// Null is ignored. Otherwise the request goes through only on an actual change, except
		// that EXPANDED with a level above 0 is always passed on. This lets drillToLevel act on
		// nodes already expanded.
		if (drillState != null &&
			(drillState != getDrillState() ||
			 (drillState == DrillState.EXPANDED && level > 0))
		)
		{

			IQueryViewInternal qv = m_tuple.getQueryView();
			IStatisticManagerBase statisticManager = qv.getApplication().getStatisticManagerBase();
			IStatisticEvent statEvent = statisticManager.startProfilingEvent("Set tuple element drill state");
			
			if (drillState == DrillState.DRILL_DOWN)
			{
				// Drill down is not supported on a tuple element.
				throw new BicsProgrammErrorException();
			}
			else
			{
				qv.getDrillOperations().add(this, drillState, level, notifyCondensationElement);
			}
			
			statisticManager.endEvent(statEvent);
			
			// With data validation active, the whole result set grid is written to the validation
			// writer after each drill request.
			if (qv.isDataValidationActive())
			{
				IRsValidationDataGrid validationDataGrid = ValidationGridFactory.createDataGrid(qv.getResultSet(), true);
				
				IValidationDataWriter writer = qv.getValidationDataWriter();
				writer.startWriter(qv.getName());
				validationDataGrid.fillGrid(writer);
				writer.submitData();
			}
		}
	}

	/**
	 * Expand all hierarchy elements until provided level, is reached. If the hierarchy level
	 * is already expanded, no action is done.
	 * 
	 * @param level Level to expand. 
	 */
	public void drillToLevel(int level)
	{
		setDrillState(DrillState.EXPANDED, level);
	}
	
	// Not supported, as this is no direct data cell. 

    public void setCharacteristicMember(IQvCharacteristicMember member)
    {
    	// Value and input operations do not apply to axis elements and always throw.
    	throw new UnsupportedOperationException();
    }

    public boolean hasNewValue()
    {
    	throw new UnsupportedOperationException();
    }

    public boolean hasInvalidValue()
    {
    	throw new UnsupportedOperationException();
    }

    public List<IMessage> getInvalidValueMessages()
    {
    	throw new UnsupportedOperationException();
    }

	public boolean isDataEntryEnabled()
	{
		// Dimension member is not directly editable. If it is relevant for an
		// operation it MUST be handled by the characteristic operations.
		return false;
	}

	public boolean supportsStringInput()
	{
		return false;

	}

	public boolean hasInputString()
	{
		return false;
	}

	public String getInputString()
	{
		throw new UnsupportedOperationException();
	}

	public boolean validateInputString(String string)
	{
		throw new UnsupportedOperationException();
	}

	public boolean setInputString(String string, boolean autoCorrect)
	{
		throw new UnsupportedOperationException();
	}
	
	public boolean setInputString(String string)
	{
		throw new UnsupportedOperationException();
	}

	public boolean supportsSortByValue()
	{
		if (m_tuple != lastTuple)
		{
			/*
			 * Sorting of normal dimensions can lead displaying a member
			 * several times. This is not necessarily an issue in sorting
			 * functionality, but the guese of API user wrong by value
			 * sorting can occur. By default the first tuple value of the
			 * member element is a great candidate.
			 */
			return false;
		}
		
		/*
		 * In case sorting is free of sub element issues,
		 * sorting by value depends on tuple capability.
		 */
    	return m_tuple.supportsSortByValue();
	}

	public IQvDataCell getSortingDataCell()
	{
		if (supportsSortByValue())
		{
			return m_tuple.getSortingDataCell();
		}
		// Throws when sorting by value is unsupported, so supportsSortByValue must be checked
		// first.
		throw new UnsupportedOperationException();
	}

	public boolean hasChildren() {
		return firstChild != null;
	}

	public IRsAxisTuple getDetailCandidateTuple() {
        // Follows the next positions recursively. When the first next root is a visible non-result
        // member, a result member among the roots is preferred; otherwise the first root decides.
        // Without next objects, the element's own first tuple is the candidate.
        if(hasNextObject()) {
        	List<IRsAxisTupleElement> nextObjectRootsList;
        	nextObjectRootsList = getNextObjectRootsList();
        	IRsAxisTupleElement nextElement = nextObjectRootsList.get(0);
	        if(nextElement.getCharacteristic().getResultVisibility() != Visibility.HIDDEN &&
	           !nextElement.getCharacteristicMember().getType().isResult()
	        ) {
	        	for(IRsAxisTupleElement e:  nextObjectRootsList) {
	        		if(e.getCharacteristicMember().getType().isResult()) {
	        			return e.getDetailCandidateTuple();
	        		}
	        	}
	        }
        	return nextElement.getDetailCandidateTuple();
        } else {
        	return this.getFirstTuple();
        }
    }

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void applyDefaultDrillDown()
	{
		final IQvCharacteristic characteristic = getDefaultDrillDownCharacteristic();
		if (characteristic == null)
		{
			// Without a later drill-down characteristic, the operation is rejected.
			throw new UnsupportedOperationException();
		}

		// The selection is narrowed to this member first. Then the characteristic at this
		// characteristic's axis index is replaced by the drill-down one.
		getCharacteristic().getSelectionState().getComponents().clear();
		getCharacteristic().getSelectionState().addMember(
				(IInfoObjectMember) getCharacteristicMember());
		this.m_tuple.getAxis().getAxis().getCharacteristics().set(
				getCharacteristic().getIndex(),
				characteristic);
	}

	@SuppressWarnings("unchecked")
	private IQvCharacteristic getDefaultDrillDownCharacteristic()
	{
		IObjectSorting sorting =
			m_tuple.getQueryView().getQvCharacteristicsForDrillDownSorting();
		// Only an explicit object list defines a drill-down order; any other sorting type yields
		// no default characteristic.
		if (sorting.getSortingType() == ObjectSortingType.OBJECT_LIST)
		{
			IUnmodifiableList<IObject> characteristics =
				sorting.getSortList();
			final int size = characteristics.size();
			
			// The search starts after this characteristic in the sorting list. If it is absent,
			// indexOf gives -1, the start index becomes 0, and the index > 0 condition ends the
			// loop at once. E.g. at position 2 of 5, only positions 3 and 4 are checked.
			for (int index = characteristics.indexOf(getCharacteristic()) + 1; index > 0 && index < size; index++)
			{
				IQvCharacteristic characteristic =
					(IQvCharacteristic) characteristics.get(index);
				// The first later characteristic that is not limited to single members is chosen.
				if (!characteristic.getSelectionState().isOnlySingleMembersSelection(false))
				{
					return characteristic;
				}
			}
		}
		return null;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public boolean supportsDefaultDrillDown()
	{
		return (getDefaultDrillDownCharacteristic() != null);
	}

	/**
	 * {@inheritDoc}
	 */
	public void focusDrillDown()
	{
		// Only nodes support focus drill-down; other members are ignored without error.
		if (!supportsFocusDrillDown())
			return;

		ICharacteristic characteristic = getCharacteristic();
		characteristic.getSelectionState().getComponents().clear();

		ISingleMember singleMemberSelection =
			getCharacteristicMember().createSelection();
		// Shows this node's direct children: the selection becomes this member with descendant
		// level 1, and the initial drill level is set to 0.
		singleMemberSelection.setDescendantLevel(1);

		//Put the selection back to the model
		characteristic.getSelectionState().getComponents().add(singleMemberSelection);

		// Set drill level to zero
		characteristic.getHierarchy().setInitialDrillLevel(0);
	}

	/**
	 * {@inheritDoc}
	 */
	public void focusDrillUp()
	{
		IInfoObjectMember drillUpMember = getFocusDrillUpMember();
		if (drillUpMember != null)
		{
			ICharacteristic characteristic = getCharacteristic();
			characteristic.getSelectionState().getComponents().clear();
			ISingleMember singleMemberSelection =
				drillUpMember.createSelection();
			
			// Set level with correction for node condensation, zero given level is replaced with level 1
			singleMemberSelection.setDescendantLevel(
				this.focusDrillNodeCondensationOffset == 0 ? 1 : this.focusDrillNodeCondensationOffset);
	
			//Put the selection back to the model
			characteristic.getSelectionState().getComponents().add(singleMemberSelection);
	
			// Set drill level to zero
			characteristic.getHierarchy().setInitialDrillLevel(0);
		}
	}

	private ICharacteristicMember getFocusDrillUpMember()
	{
		// Every call resets the condensation offset to 1, including calls through
		// supportsFocusDrillUp. focusDrillUp reads the offset afterwards, so this method must run
		// first.
		this.focusDrillNodeCondensationOffset = 1;
		IQvCharacteristicMember characteristicMember = getCharacteristicMember();
		
		// Check if current member is regular
		if (characteristicMember.getType() != MemberType.MEMBER	&& 
			characteristicMember.getType() != MemberType.SERVER_BASED_FORMULA && 
			characteristicMember.getType() != MemberType.FORMULA && 
			!characteristicMember.getType().isNode())
		{
			return null;	
		}
		
		IQvCharacteristic characteristic = getCharacteristic();

		if (!characteristic.isHierarchyAssigned()) {
			return null;    	
		}
		if (characteristic.getHierarchy().isActive() && characteristic.getSelectionStateCapabilities().supportsNodeSelection()){
			IRsAxisTupleElement parentElement = this.getParent();

			if (parentElement != null) 
			{
				// Hierarchy is supported and member has parent
				if (parentElement.getCharacteristicMember().getType().isNode())
				{
					// When the parent and grandparent elements are both nodes, the grandparent
					// member is the target. With node condensation, the offset counts the
					// hierarchy levels between the parent element and the grandparent.
					IRsAxisTupleElement tempParentElement = parentElement; 
					parentElement = parentElement.getParent();
					if (parentElement != null)
					{	
						if(parentElement.getCharacteristicMember().getType().isNode()) 
						{
							// Grand parent is valid node
							if (characteristic.getHierarchy().getNodeCondensation()) {
								this.focusDrillNodeCondensationOffset =
									checkNodeCondensationForMember((ICharacteristicMember)tempParentElement.getCharacteristicMember(), parentElement, this.focusDrillNodeCondensationOffset);
							}
							return (ICharacteristicMember)parentElement.getCharacteristicMember();
						}
					}
				} 
			}

			int drillUpDepth = 0;
			INode node = null;
			// A node counts upward from itself and needs two counted ancestors. A leaf starts from
			// its hierarchy parent with one level already counted. For a member below P below G,
			// both paths return G unless levels are skipped.
			if(characteristicMember.getType().isNode())
			{
				//showing drill up result finding a node of given depth in hierarchy
				node = ((ICharacteristicMember)characteristicMember).getNode();
			} else {
				//showing drill up by only one level
				node = characteristic.getHierarchy().getParent((ICharacteristicMember)characteristicMember);
				
				//drill up will only move one level
				drillUpDepth = 1;
			}
			if(node != null)
			{
				//validate process down in hierarchy and jump over not visible and condensing nodes
				while(drillUpDepth < 2)
				{
					node = node.getParent();
					if(node == null) //have reached the top of hierarchy, fail
					{
					    return null;
					}
					if(!node.getLevel().isVisible() || !node.getNodeType().isVisible()) {  
						//not visible nodes are not part of situation and can be ignored
						continue;
					}
					if(node.getHierarchy().getNodeCondensation() && node.countChildren()<=1)
					{
						// Nodes with 1 or less children do not contribute to the depth
					    continue;
					}
					drillUpDepth++;
				}
				return node;
			} else {
				IQvNode parentReprensentative = characteristic.getHierarchy().getParent((ICharacteristicMember)characteristicMember);
				// Check if Server information points to invalid 
				// parent. This could happen e.g. in case the characteristic
				// uses a node selection that points to a visible drill
				// state, even if the hierarchy is collapsed.
				if (characteristic.getSelectionState().isSingleMemberSelection(true)) {
					// A single node selection with descendant level 1 that equals the parent
					// representative means the view already shows that parent's children. Drill up
					// then goes to that parent's parent.
					ISingleMember component = (ISingleMember) characteristic.getSelectionState().getComponents().get(0);
					IInfoObjectMember singleMember = component.getSingleMember();
					if(singleMember.getType().isNode() && component.getDescendantsLevel() == 1) {
						INode parent = (INode)singleMember;
						if(parent.equals(parentReprensentative)) {
							return parent.getParent();
						}
					}
				}

				// Otherwise the parent's parent is the target, but only when the hierarchy parent
				// is a node.
				if(parentReprensentative != null && parentReprensentative.getType().isNode()) {
					return parentReprensentative.getParent();
				}
				return null;
			}

		}
		return null;
	}

	/* 
	 * Returns correction value for drill display level, when there is node condensation of more than one value 
	 * for given node relatively to expected parent. If no condensation is found returns current offset   
	 */
	private byte checkNodeCondensationForMember(ICharacteristicMember member, IRsAxisTupleElement parentElement, byte currentLevel) {
		byte descendentsLevel = currentLevel;
		// Compares by reference. Each call climbs one hierarchy level and adds 1 until the
		// member's hierarchy parent is the parent element's member. E.g. with one condensed node
		// between them, an offset of 1 becomes 2. The parent element's member must be an ancestor,
		// as the recursion has no other stop.
		if(member.getCharacteristic().getHierarchy().getParent(member) == parentElement.getCharacteristicMember()) {
			return currentLevel;
		} else {
			descendentsLevel++;
			return checkNodeCondensationForMember(member.getCharacteristic().getHierarchy().getParent(member), parentElement, descendentsLevel );
		}
	}
	
	/**
	 * 
	 * {@inheritDoc}
	 */
	public boolean supportsFocusDrillUp()
	{
		return (getFocusDrillUpMember() != null);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean supportsFocusDrillDown()
	{
		final ICharacteristicMember characteristicMember =
			(ICharacteristicMember) getCharacteristicMember();
		return characteristicMember.getType().isNode();
	}
}
