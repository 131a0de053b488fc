/*
 * Represents one element of a result-set axis tuple: the member of one characteristic at a fixed
 * position, covering consecutive axis tuples from m_tuple (the first) to lastTuple. Elements at
 * the same position form a hierarchy through parent, firstChild and lastChild, where children are
 * bounded by tuple ranges and setNodeChildTupleRange walks the axis to assign parents. Drill state
 * and display level are seeded from the provider element in setup and later derived on demand.
 * Drill changes are handed to the query view's drill operations, while the removal methods splice
 * children into the parent and delete the covered tuples from the axis. Focus drill up and down
 * and default drill down rewrite the characteristic's selection state or the axis characteristics
 * instead of the tuples.
 */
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
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.RsValidationDataGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.SampleGridModel;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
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

/**
 * This helper class that represent the tuple element
 */
public class RsAxisTupleElement extends RsAxisTupleElementBase
{
  /**
   * Fixed drill-state sets; getSupportedDrillStates returns DRILL_STATE_LEAF or
   * DRILL_STATE_EXPAND_COLLAPSE, and the other two are not returned from this class.
   */
  public static Collection<DrillState> DRILL_STATE_LEAF;
  public static Collection<DrillState> DRILL_STATE_DRILL_DOWN_COLLAPSE;
  public static Collection<DrillState> DRILL_STATE_EXPAND_COLLAPSE;
  public static Collection<DrillState> DRILL_STATE_EXPAND_COLLAPSE_DRILL_DOWN;
  
  /**
   * Each set is built in a fresh list and wrapped with Collections.unmodifiableCollection, so
   * callers can read the states in insertion order but cannot add or remove any.
   */
  static
  {
    List<DrillState> states = new ArrayList<DrillState>(1);

    states.add(DrillState.LEAF);
    DRILL_STATE_LEAF = Collections.unmodifiableCollection(states);

    states = new ArrayList<DrillState>(2);
    states.add(DrillState.COLLAPSED);
    states.add(DrillState.DRILL_DOWN);
    DRILL_STATE_DRILL_DOWN_COLLAPSE = Collections.unmodifiableCollection(states);
    
    states = new ArrayList<DrillState>(2);
    states.add(DrillState.EXPANDED);
    states.add(DrillState.COLLAPSED);
    DRILL_STATE_EXPAND_COLLAPSE = Collections.unmodifiableCollection(states);
    
    states = new ArrayList<DrillState>(3);
    states.add(DrillState.EXPANDED);
    states.add(DrillState.COLLAPSED);
    states.add(DrillState.DRILL_DOWN);
    DRILL_STATE_EXPAND_COLLAPSE_DRILL_DOWN = Collections.unmodifiableCollection(states);
  }

  /**
   * we initialize the lastTuple to be the same as the first one
   */
  private RsAxisTupleBase          lastTuple;
  /**
   * Element this one is nested under at the same tuple position; null for a root. setParentElement
   * rejects a direct self-reference.
   */
  private RsAxisTupleElementBase         parent;
  /**
   * Bounds of this element's direct children; the children are the elements at the same position
   * in the axis tuples between these two. hasChildren tests only firstChild, so lastChild is
   * expected to be set whenever firstChild is.
   */
  private RsAxisTupleElementBase         firstChild;
  private RsAxisTupleElementBase         lastChild;

  public RsAxisTupleElement()
  {
    super();
  }

  /**
   * Delegates to setup, so this constructor and the no-argument constructor followed by setup
   * leave the element in the same state.
   */
  public RsAxisTupleElement(final RsAxisTupleBase tuple,
                            final IProviderRsAxisTupleElement providerElement,
                            final byte position,
                            final long fingerprint)
  {
    setup(tuple, providerElement, position, fingerprint);
  }

  /**
   * The element starts out spanning a single tuple, because the base setup sets the first tuple
   * and lastTuple is set to the same one. Drill state and display level come from the provider
   * only when it supports hierarchies; otherwise the element is a LEAF at level 0.
   */
  public void setup(RsAxisTupleBase tuple,
                    final IProviderRsAxisTupleElement providerRsAxisTupleElement,
                    final byte position,
                    final long fingerprint)
  {
    super.setup(tuple, providerRsAxisTupleElement, position, fingerprint);
    lastTuple = tuple;
    m_position = position;
    
    if(providerRsAxisTupleElement instanceof IProviderRsAxisTupleElementHierarchySupport)
    {
      // check for characteristic
      getCharacteristic();
      final IProviderRsAxisTupleElementHierarchySupport hrySupport = (IProviderRsAxisTupleElementHierarchySupport)providerRsAxisTupleElement;
      final DrillState state = hrySupport.getDrillState();
      m_drillState = state.getCode();
      // The provider's display level is cast to a byte, the type in which the level is cached.
      displayLevel = (byte)hrySupport.getDisplayLevel();
    }
    else
    {
      m_drillState = DrillState.LEAF.getCode();
      displayLevel = 0;
    }
  }

  /**
   * Clears the hierarchy links, the focus-drill offset and the collapsed-children flag, and sets
   * the drill-state code to -1 before the base class releases its own state.
   */
  @Override
  public void destroy()
  {
    lastTuple = null;
    parent = null;
    firstChild = null;
    lastChild = null;
    focusDrillNodeCondensationOffset = 0;
    hasCollapsedChildren = false;

    m_drillState = -1;
    displayLevel = 0;
    super.destroy();
  }

  /**
   * Flattens the element into a leaf at level 0 with no parent. With this.firstChild set and
   * lastChild null, setNodeChildTupleRange(null, null) sets both child bounds to null and skips
   * its ordering check and its axis walk.
   */
  public void applyBreakHierarchy()
  {
    m_drillState = DrillState.LEAF.getCode();
    displayLevel = 0;
    parent = null;
    if(this.hasChildren())
    {
      setNodeChildTupleRange(null, null);
    }
  }

  /**
   * Keeps the rule that the first tuple's axis index is not greater than the last tuple's. For
   * example, with the last tuple at index 5, a new first tuple at 7 throws, but only after m_tuple
   * has already been replaced. With no last tuple, the range becomes that single tuple.
   */
  public void setFirstTuple(final RsAxisTupleBase firstTuple)
  {
    m_tuple = firstTuple;
    if(lastTuple != null && lastTuple.getAxisIndex() < m_tuple.getAxisIndex())
    {
      throw new BicsProgrammErrorException("Last tuple before first tuple!");
    }
    if(lastTuple == null)
    {
      lastTuple = firstTuple;
    }
  }

  /**
   * Mirror of setFirstTuple. A missing first tuple is filled with the new last tuple, and
   * otherwise the new last tuple must not lie before the first one.
   */
  public void setLastTuple(final RsAxisTupleBase lastTuple)
  {
    this.lastTuple = lastTuple;
    if(m_tuple == null)
    {
      m_tuple = lastTuple;
    }
    else if(this.lastTuple.getAxisIndex() < m_tuple.getAxisIndex())
    {
      throw new BicsProgrammErrorException("Last tuple before first tuple!");
    }
  }

  /**
   * Widens the span so it includes the tuple; both ends must already be set. For example, a span
   * 4..6 becomes 2..6 after adding tuple 2 and stays 4..6 after adding tuple 5.
   */
  public void addTuple(final RsAxisTupleBase tuple)
  {
    if(m_tuple.getAxisIndex() > tuple.getAxisIndex())
    {
      m_tuple = tuple;
    }
    if(lastTuple.getAxisIndex() < tuple.getAxisIndex())
    {
      lastTuple = tuple;
    }
  }

  /**
   * The fields are assigned before the call, so the conditional first-child assignment in
   * setNodeChildTupleRange has no effect and the new first child replaces the old one even when
   * the old one is non-null.
   */
  public void setNodeChildTupleRangeForced(final RsAxisTupleElementBase firstChild,
                                           final RsAxisTupleElementBase lastChild)
  {
    this.firstChild = firstChild;
    this.lastChild = lastChild;
    setNodeChildTupleRange(firstChild, lastChild);
  }

  /**
   * Takes the ends of the reordered child list as the new bounds. The list must not be empty,
   * because get(0) fails otherwise. Tuple spans and parent links are left as they are.
   */
  public void notifyNewChildOrder(List<IRsAxisTupleElement> childElements)
  {
    firstChild = (RsAxisTupleElementBase)childElements.get(0);
    lastChild = (RsAxisTupleElementBase)childElements.get(childElements.size() - 1);
  }
  
  /**
   * Recomputes this element's span after the roots at the next position are reordered. The first
   * tuple is the earlier of the first root's first tuple and that root's first descendant's first
   * tuple, and the last tuple is the later of the last root's and its last descendant's. The list
   * must not be empty.
   */
  public void notifyNewNextObjectRootsOrder(List<IRsAxisTupleElement> nextObjectRoots)
  {
    IRsAxisTupleElement element = (IRsAxisTupleElement)nextObjectRoots.get(0);
    IRsAxisTupleElement descendantElement = element.getFirstDescendant();
    if(descendantElement != null && element.getFirstTuple().getAxisIndex() > descendantElement.getFirstTuple().getAxisIndex())
    {
      m_tuple = (RsAxisTuple)descendantElement.getFirstTuple();
    }
    else
    {
      m_tuple = (RsAxisTuple)element.getFirstTuple();         
    }
    
    element = nextObjectRoots.get(nextObjectRoots.size() - 1);
    descendantElement = element.getLastDescendant();
    
    // The axis index of the old last tuple is saved before lastTuple is replaced, and is then
    // written onto the new last tuple with setIndexOnAxis.
    int previousLastIndex = lastTuple.getAxisIndex();
    if(descendantElement != null && element.getLastTuple().getAxisIndex() < descendantElement.getLastTuple().getAxisIndex())
    {
      lastTuple = (RsAxisTuple)descendantElement.getLastTuple();
    }
    else
    {
      lastTuple = (RsAxisTuple)element.getLastTuple();
    }
    
    lastTuple.setIndexOnAxis(previousLastIndex);

  }

  /**
   * An existing firstChild is kept unless it is null or lastChild is null. A first child without a
   * last child throws. After the ordering check, the method walks the axis across the child range
   * and assigns parents. It then climbs both bounds upward until their parent is this element, so
   * elements deeper in the hierarchy can be passed in.
   */
  public void setNodeChildTupleRange(final RsAxisTupleElementBase firstChild,
                                     final RsAxisTupleElementBase lastChild)
  {

    if(this.firstChild == null || lastChild == null)
    {
      this.firstChild = firstChild;
    }
    if(firstChild != null && lastChild == null)
    {
      throw new ApplicationProgramErrorException("Last child is null");
    }
    this.lastChild = lastChild;

    // The first child must end no later than the last child begins. For example, a first child
    // spanning tuples 3..5 and a last child starting at tuple 4 throws.
    if(this.firstChild != this.lastChild)
    {
      if(this.firstChild.getLastTuple().getAxisIndex() > this.lastChild.getFirstTuple().getAxisIndex())
      {
        throw new BicsProgrammErrorException("Last child element before first child element!");
      }
    }

    // The walk runs only when both ends refer to valid tuples; otherwise only the fields set above
    // change.
    if(this.lastChild != null && firstChild.m_tuple.isValid() && this.lastChild.getLastTuple().isValid())
    {
      /*
       * iterate the children and set the parent element
       */
      int fromIndex = firstChild.m_tuple.getAxisIndex();
      int toIndex = this.lastChild.getLastTuple().getAxisIndex();
      int index = fromIndex;
      // Each step reads the element at this element's position in tuple index, then jumps past
      // whichever ends later, the child's span or its last descendant's span. For example, a child
      // at tuple 10 whose last descendant ends at 14 moves the walk to 15, so nested elements are
      // skipped and only direct children are visited.
      do
      {
        RsAxisTupleBase tuple = m_tuple.getAxis().getTuple(index);
        RsAxisTupleElementBase child = tuple.getElement(m_position);
        // A child is claimed if it has no parent, or if it still shares this element's parent (a
        // former sibling). This element itself is never claimed, so no self-reference is created.
        if(child.getParent() == null || (child.getParent() == parent && child != this))
        {
          child.setParentElement(this);
        }
        IRsAxisTupleElement descendant = child.getLastDescendant();
        if(descendant != null && descendant.getLastTuple().getAxisIndex() > child.getLastTuple().getAxisIndex())
        {
          index = descendant.getLastTuple().getAxisIndex() + 1;
        }
        else
        {
          index = child.getLastTuple().getAxisIndex() + 1;
        }
      }
      while(index <= toIndex);

      // The given bounds may be deeper elements; climbing while the parent is neither null nor
      // this element ends on the ancestor that is a direct child.
      while(this.firstChild.getParent() != null && this.firstChild.getParent() != this)
      {
        this.firstChild = this.firstChild.getParent();
      }
      while(this.lastChild.getParent() != null && this.lastChild.getParent() != this)
      {
        this.lastChild = this.lastChild.getParent();
      }

    }
  }

  public void setParentElement(final RsAxisTupleElementBase element)
  {
    if(element == this)
    {
      throw new ApplicationProgramErrorException("Self reference");
    }
    parent = element;
  }

  /**
   * The value -1 marks the level as not computed, so the next getDisplayLevel derives it from the
   * parent. The reset recurses into all children because their levels depend on this one.
   */
  public void resetDisplayLevel()
  {
    displayLevel = -1;
    if(hasChildren())
    {
      Iterator<IRsAxisTupleElement> it = getChildren();
      while(it.hasNext())
      {
        RsAxisTupleElement element = (RsAxisTupleElement)it.next();
        element.resetDisplayLevel();
      }
    }
  }

  /**
   * Computed on demand and cached until resetDisplayLevel: 0 when there is no parent or the
   * parent's member is a result, otherwise the parent's level plus one, which recurses upward. For
   * example, under a parent at level 2 the element gets level 3.
   */
  public int getDisplayLevel()
  {
    if(displayLevel == -1)
    {
      if(parent == null || parent.getCharacteristicMember().getType().isResult())
      {
        displayLevel = 0;
      }
      else
      {
        displayLevel = (byte)(parent.getDisplayLevel() + 1);
      }
    }
    return displayLevel;
  }

  /**
   * The stored state is returned unless it is EXPANDED with no children loaded. In that case the
   * element reports LEAF, or COLLAPSED when its member is a node whose hierarchy hides the next
   * level. For example, an expanded node on level 2 whose level 3 is invisible reports COLLAPSED.
   */
  public DrillState getDrillState()
  {
    DrillState drillState = DrillState.LEAF;
    if(m_drillState != DrillState.EXPANDED.getCode() || hasChildren())
    {
      drillState = DrillState.get(m_drillState);
    }
    else
    {
      IQvCharacteristicMember member = getCharacteristicMember();
      if(member instanceof INode)
      {
        INode node = (INode)member;
        if(node.getHierarchy().hasHiddenLevels())
        {
          // May be null when the node sits on the deepest level; the null case keeps LEAF.
          ILevel nextLevel = node.getHierarchy().getLevel(node.getLevel().getLevelNumber() + 1);
          if(nextLevel != null && !nextLevel.isVisible())
          {
            drillState = DrillState.COLLAPSED;
          }

        }
      }
    }
    return drillState;
  }

  public IQueryViewBase getQueryView()
  {
    return m_tuple.getQueryView();
  }

  public IResultSet getResultSet()
  {
    return m_tuple.getResultSet();
  }

  public void setNewDrillState(final DrillState drillState)
  {
    m_drillState = drillState.getCode();
  }

  /**
   * Each call queries the document service through getDocuments; a null list and an empty list
   * both give false.
   */
  public boolean hasDocuments()
  {
    final IBIResourceList docList = getDocuments();
    return docList != null && docList.size() > 0;
  }

  /**
   * Returns null when the query view has no document service. A BIKmBaseException is not rethrown:
   * it is logged as an ERROR message with the query view's message manager and null is returned.
   * The query view must be a QueryView for the casts.
   */
  public IBIResourceList getDocuments()
  {
    try
    {
      final IDocumentsSelectionService documentService = ((QueryView)getQueryView()).getDocumentsSelectionService();
      if(documentService == null)
      {
        return null;
      }
      return documentService.getDocuments(this, null);
    }
    catch(BIKmBaseException e)
    {
      ((QueryView)getQueryView()).getMessageManagerBase().addExceptionMessage(Level.ERROR, IObjectProviderAccess.class,
                                                                              "DocumentServiceError", e);
    }
    return null;
  }

  @Override
  public String toString()
  {
    // Produces name(text) of the characteristic member.
    return this.getCharacteristicMember().getName() + "(" + this.getCharacteristicMember().getText() + ")";
  }

  /**
   * Writes the computed display level and drill state, not the stored codes, and then the member's
   * own state. The member must implement IStateDomWriter.
   */
  public void writeStateIntoDom(final IDomWriter domWriter,
                                final long conversationContext)
  {
    domWriter.addElement("DISPLAY_LEVEL", getDisplayLevel());
    domWriter.addElement(QvDomConstants.DOM_DRILL_STATE, getDrillState().toString());
    ((IStateDomWriter)getCharacteristicMember()).writeStateIntoDom(domWriter, conversationContext);
  }

  /**
   * Only node members can expand or collapse, and not when their hierarchy has break-hierarchy for
   * result set access set; every other member type supports LEAF only.
   */
  public Collection<DrillState> getSupportedDrillStates()
  {
    IQvCharacteristicMember member = getCharacteristicMember();
    MemberType type = member.getType();
    if(type.isNode())
    {
      if(member.getNode().getHierarchy().hasBreakHierarchyForResultSetAccess())
      {
        return DRILL_STATE_LEAF;
      }
      return DRILL_STATE_EXPAND_COLLAPSE;
    }
    return DRILL_STATE_LEAF;
  }

  public RsAxisTupleBase getFirstTuple()
  {
    return m_tuple;
  }

  public IRsAxisTuple getLastTuple()
  {
    return lastTuple;
  }

  public RsAxisTupleElementBase getFirstChild()
  {
    return firstChild;
  }

  public RsAxisTupleElementBase getLastChild()
  {
    return lastChild;
  }

  /**
   * Follows firstChild links downward for as long as each next child starts at an earlier axis
   * index than the current element. It stops at an element without children or at a child that
   * does not start earlier. For example, a first child at tuple 7 whose own first child is at 5
   * and has no children returns the element at 5.
   */
  public IRsAxisTupleElement getFirstDescendant()
  {
    if(firstChild == null)
    {
      return null;
    }
    RsAxisTupleElementBase current = this.getFirstChild();
    RsAxisTupleElementBase next = current;
    while(true)
    {
      current = next;
      next = current.getFirstChild();
      if(next == null)
      {
        return current;
      }
      if(next.m_tuple.getAxisIndex() >= current.m_tuple.getAxisIndex())
      {
        return current;
      }

    }
  }

  /**
   * Mirror of getFirstDescendant: follows lastChild links for as long as each next child ends at a
   * later axis index. It returns null when there is no last child.
   */
  public IRsAxisTupleElement getLastDescendant()
  {
    if(lastChild == null)
    {
      return null;
    }
    RsAxisTupleElementBase current = this.getLastChild();
    RsAxisTupleElementBase next = current;
    while(true)
    {
      current = next;
      next = current.getLastChild();
      if(next == null)
      {
        return current;
      }
      if(next.getLastTuple().getAxisIndex() <= current.getLastTuple().getAxisIndex())
      {
        return current;
      }

    }
  }

  public RsAxisTupleElementBase getParent()
  {
    return parent;
  }

  /**
   * Iterates the children between the first child's first tuple and the last child's first tuple.
   * Without children it returns an iterator over an empty list.
   */
  public Iterator<IRsAxisTupleElement> getChildren()
  {
    if(firstChild != null)
    {
      return new ElementChildrenIterator(this, firstChild.m_tuple, lastChild.m_tuple);
    }
    final List<IRsAxisTupleElement> emptyList = Collections.emptyList();
    return emptyList.iterator();
  }

  public Iterator< ? extends IRsAxisTupleElement> getChildrenExt()
  {
    return getChildren();
  }

  /**
   * Return the list of children
   * 
   * @return children as list
   */
  public List<IRsAxisTupleElement> getChildrenList()
  {
    // Three cases: no children gives the shared empty list, one child gives a new one-element
    // list, and otherwise the axis collects the children between the first child's last tuple and
    // the last child's first tuple.
    if(firstChild == null)
    {
      return Collections.emptyList();
    }
    else if(firstChild == lastChild)
    {
      ArrayList<IRsAxisTupleElement> result = new ArrayList<IRsAxisTupleElement>(1);
      result.add(this.firstChild);
      return result;
    }
    else
    {
      return m_tuple.getAxis().getChildElementList(this, this.getIndex(), firstChild.getLastTuple().getAxisIndex(),
                                                   lastChild.m_tuple.getAxisIndex());
    }
  }

  /**
   * Return the list of roots of the next objects
   * 
   * @return roots of the next objects
   */
  public List<IRsAxisTupleElement> getNextObjectRootsList()
  {
    // Collects the root elements at the next position (getIndex() + 1) within this element's own
    // span; the list is empty when there is no next object.
    if(!hasNextObject())
    {
      return Collections.emptyList();
    }
    return m_tuple.getAxis().getChildElementList(null, this.getIndex() + 1, m_tuple.getAxisIndex(),
                                                 this.lastTuple.getAxisIndex());
  }

  /**
   * Return the iterator of roots of the next objects
   * 
   * @return iterator
   */
  public Iterator<IRsAxisTupleElement> getNextObjectRoots()
  {
    // Unlike getNextObjectRootsList, this does not check hasNextObject and always iterates
    // position m_position + 1 over this element's span.
    return new ElementChildrenIterator(m_position + 1, this.getFirstTuple(), getLastTuple());
  }

  public Iterator< ? extends IRsAxisTupleElement> getNextObjectRootsExt()
  {
    return getNextObjectRoots();
  }

  /**
   * The element of the preceding characteristic in the first tuple; there is none at position 0.
   */
  public IRsAxisTupleElement getPreviousObjectElement()
  {
    if(m_position > 0)
    {
      return m_tuple.getElement(m_position - 1);
    }
    return null;
  }

  /**
   * Call this method only if you now what you are doing
   */
  public void removeFromAxis(boolean removeChildren)
  {
    // Order of steps: descendants are optionally removed first, which also clears the child
    // bounds; then children are reparented to this element's parent, the parent's child range is
    // adjusted, the spans of elements at lower positions are moved, and finally this element's own
    // tuples are removed.
    if(removeChildren)
    {
      this.removeDescendantsFromAxis();
    }

    IRsAxisTupleElement topLevel = null;
    // the children get this element's parent as their new parent
    List<IRsAxisTupleElement> ll = getChildrenList();
    for(IRsAxisTupleElement _element : ll)
    {
      RsAxisTupleElement element = (RsAxisTupleElement)_element;
      element.setParentElement(parent);
      element.resetDisplayLevel();
      if(topLevel == null)
      {
        topLevel = element;
      }
    }

    // If this was the parent's only child, its children take its place when there are any. If it
    // was the first child, the new first is its own first child or else the parent's second child.
    // If it was the last, the new last is its own last child or else the parent's second-to-last
    // child. A child between the two bounds leaves the range unchanged.
    if(parent != null)
    {
      if(parent.getFirstChild() == this)
      {
        if(parent.getLastChild() == this)
        {
          if(firstChild != null)
          {
            parent.setNodeChildTupleRangeForced(firstChild, lastChild);
          }
        }
        else
        {
          if(firstChild == null)
          {
            parent.setNodeChildTupleRangeForced((RsAxisTupleElement)parent.getChildrenList().get(1),
                                                parent.getLastChild());
          }
          else
          {
            parent.setNodeChildTupleRangeForced(firstChild, parent.getLastChild());
          }
        }
      }
      else
      {
        if(parent.getLastChild() == this)
        {
          if(firstChild == null)
          {
            List<IRsAxisTupleElement> l = parent.getChildrenList();
            parent.setNodeChildTupleRangeForced(parent.getFirstChild(), (RsAxisTupleElement)l.get(l.size() - 2));
          }
          else
          {
            parent.setNodeChildTupleRangeForced(parent.getFirstChild(), lastChild);
          }
        }
      }

      // The parent link and a display-level reset are applied again through the iterator, which
      // walks this element's child tuple range rather than the list taken before the parent's
      // range was reset.
      if(hasChildren())
      {
        Iterator<IRsAxisTupleElement> it = getChildren();
        while(it.hasNext())
        {
          RsAxisTupleElement element = (RsAxisTupleElement)it.next();
          element.setParentElement(parent);
          element.resetDisplayLevel();
        }
      }
    }
    else
    {
      if(hasChildren())
      {
        Iterator<IRsAxisTupleElement> it = getChildren();
        while(it.hasNext())
        {
          RsAxisTupleElement element = (RsAxisTupleElement)it.next();
          element.setParentElement(null);
          element.resetDisplayLevel();
        }
      }
    }

    // Elements at lower positions that start or end on exactly this element's tuples are moved
    // onto the first child's first tuple or the last child's last tuple, so they do not point at
    // tuples about to be removed. For example, a position-0 element starting at tuple 3 with this
    // element and a first child at tuple 4 gets tuple 4 as its first tuple.
    for(int i = this.getIndex() - 1; i >= 0; i--)
    {
      RsAxisTupleElement sibling = (RsAxisTupleElement)getFirstTuple().getElement(i);
      if(sibling.getFirstTuple() == this.getFirstTuple())
      {
        if(firstChild != null)
        {
          sibling.setFirstTuple((RsAxisTuple)this.firstChild.getFirstTuple());
        }
      }
      if(sibling.getLastTuple() == this.getLastTuple())
      {
        if(lastChild != null)
        {
          sibling.setLastTuple((RsAxisTuple)lastChild.getLastTuple());
        }
      }
    }

    // The child bounds are cleared before removal, so the element no longer points at the
    // children's tuple ranges.
    firstChild = null;
    lastChild = null;

    // Removes from this element's first tuple to its last tuple.
    int removeFrom = m_tuple.getAxisIndex();
    int removeTo = lastTuple.getAxisIndex();
    m_tuple.getAxis().removeTuples(removeFrom, removeTo);
  }

  /**
   * The children of this element are folded and all related tuples are
   * removed.
   */
  public void removeDescendantsFromAxis()
  {
    RsAxisTupleElement firstDescendant = (RsAxisTupleElement)this.getFirstDescendant();
    if(firstDescendant != null)
    {
      RsAxisTupleElement lastDescendant = (RsAxisTupleElement)this.getLastDescendant();
      int removeFrom = firstDescendant.m_tuple.getAxisIndex();
      int removeTo = lastDescendant.lastTuple.getAxisIndex();
      m_tuple.getAxis().removeTuples(removeFrom, removeTo);
      firstChild = null;
      lastChild = null;
      if(m_drillState == DrillState.EXPANDED.getCode())
      {
        m_drillState = DrillState.COLLAPSED.getCode();
      }
    }
  }

  /**
   * A plain drill-state change uses level 0, so an unchanged state is ignored.
   */
  public void setDrillState(final DrillState newDrillState)
  {
    setDrillState(newDrillState, 0);
  }

  /**
   * Null or the current computed state is ignored, except that EXPANDED with level > 0 (from
   * drillToLevel) is always forwarded, so an already expanded node can still be drilled deeper.
   * The change is not applied here but handed to the query view's drill operations.
   */
  private void setDrillState(final DrillState newDrillState,
                             int level)
  {
    if(newDrillState != null && (newDrillState != getDrillState() || (newDrillState == DrillState.EXPANDED && level > 0)))
    {
      QueryView qv = (QueryView)m_tuple.getQueryView();
      IStatisticManagerBase statisticManagerBase = qv.getApplication().getStatisticManagerBase();
      // The profiling event measures only the call that passes the change to the drill operations.
      IStatisticEvent statEvent = statisticManagerBase.startProfilingEvent("Set tuple element drill state");

      if (newDrillState == DrillState.DRILL_DOWN)
      	throw new BicsProgrammErrorException();
      
      qv.getDrillOperations().add(this, newDrillState, level);
      
      statisticManagerBase.endEvent(statEvent);

      // With data validation active, a validation grid is built from the current result set,
      // written and submitted after each drill change.
      if(qv.isDataValidationActive())
      {
        IValidationDataWriter writer = qv.getValidationDataWriter();
        writer.startWriter(qv.getName());
        RsValidationDataGrid validationResultSet = new RsValidationDataGrid(new SampleGridModel(qv.getResultSet()));
        validationResultSet.fillGrid(writer);
        writer.submitData();
      }
    }
  }
  
  
  /**
   * Always passes EXPANDED with the target level, so the call is not skipped when the element is
   * already expanded and level > 0.
   */
  public void drillToLevel(int level)
  {
    setDrillState(DrillState.EXPANDED, level);
  }
  

  // ------------- Not implemented -----------------------

  public void setCharacteristicMember(final IQvCharacteristicMember characteristicMember)
  {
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

  public boolean validateInputString(final String stringValue)
  {
    throw new UnsupportedOperationException();
  }

  public boolean setInputString(final String stringValue,
                                final boolean useMatchingDataCell)
  {
    throw new UnsupportedOperationException();
  }

  public boolean setInputString(final String stringValue)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Only an element that covers a single tuple can sort by value, and then the tuple decides;
   * elements that span several tuples always return false.
   */
  public boolean supportsSortByValue()
  {
    if(m_tuple != lastTuple)
    {
      return false;
    }
    return m_tuple.supportsSortByValue();
  }

  /**
   * The sorting cell belongs to the single tuple; it throws when supportsSortByValue is false.
   */
  public IQvDataCell getSortingDataCell()
  {
    if(!supportsSortByValue())
    {
      throw new UnsupportedOperationException();
    }
    return m_tuple.getSortingDataCell();
  }

  public boolean hasChildren()
  {
    return firstChild != null;
  }

  /**
   * Descends through the first next-object root until an element at the last position, or one
   * without a next object, returns its first tuple. For example, with three characteristics on the
   * axis the candidate comes from the element at position 2.
   */
  public IRsAxisTuple getDetailCandidateTuple()
  {
    if(this.hasNextObject())
    {
      return this.getNextObjectRootsList().get(0).getDetailCandidateTuple();
    }

    return getFirstTuple();
  }

  /**
   * Restricts the current characteristic's selection to this member, then replaces that
   * characteristic on the axis, at its index, with the next drill-down characteristic. It throws
   * when there is none.
   */
  public void applyDefaultDrillDown()
  {
    IQvCharacteristic defaultDrillDownCharacteristic = this.getDefaultDrillDownCharacteristic();
    if(defaultDrillDownCharacteristic == null)
    {
      throw new UnsupportedOperationException();
    }
    this.getCharacteristic().getSelectionState().getComponents().clear();
    this.getCharacteristic().getSelectionState().addMember(this.getCharacteristicMember());
    this.m_tuple.getAxis().getAxis().getCharacteristics().set(this.getCharacteristic().getIndex(), defaultDrillDownCharacteristic);

  }

  /**
   * Works only with OBJECT_LIST sorting. It scans the list after the current characteristic and
   * returns the first candidate whose selection is not limited to single members. For example, in
   * [A, B, C] with current A and B restricted to single members, C is returned. A characteristic
   * not in the list gives indexOf -1, index 0, and so null.
   */
  private IQvCharacteristic getDefaultDrillDownCharacteristic()
  {
    IQueryViewBase qv = m_tuple.getQueryView();
    IObjectSorting sorting = qv.getQvCharacteristicsForDrillDownSorting();
    if(sorting.getSortingType() == ObjectSortingType.OBJECT_LIST)
    {
      IUnmodifiableList<IObject> characteristics = sorting.getSortList();
      int size = characteristics.size();
      int index = characteristics.indexOf(getCharacteristic()) + 1;
      while(index > 0 && index < size)
      {
        IQvCharacteristic candidate = (IQvCharacteristic)characteristics.get(index);
        if(!candidate.getSelectionState().isOnlySingleMembersSelection(false))
        {
          return candidate;
        }
        index++;
      }
    }
    return null;
  }

  public boolean supportsDefaultDrillDown()
  {
    return getDefaultDrillDownCharacteristic() != null;
  }

  /**
   * Only nodes qualify. The selection is replaced by this node with descendant level 1 (the node
   * and its direct children), and the hierarchy's initial drill level is set to 0.
   */
  public void focusDrillDown()
  {
    if(!this.supportsFocusDrillDown())
    {
      return;
    }

    ICharacteristic cic = this.getCharacteristic();

    cic.getSelectionState().getComponents().clear();
    ISingleMember singleMember = this.getCharacteristicMember().createSelection();
    singleMember.setDescendantLevel(1);
    cic.getSelectionState().getComponents().add(singleMember);
    cic.getHierarchy().setInitialDrillLevel(0);
  }

  /**
   * getFocusDrillUpMember must run first because it recomputes focusDrillNodeCondensationOffset,
   * which is read below as the descendant level; an offset of 0 is treated as 1.
   */
  public void focusDrillUp()
  {
    IInfoObjectMember newDrillUpMember = this.getFocusDrillUpMember();
    if(newDrillUpMember == null)
    {
      return;
    }
    ICharacteristic cic = this.getCharacteristic();
    cic.getSelectionState().getComponents().clear();
    ISingleMember singleMember = newDrillUpMember.createSelection();
    singleMember.setDescendantLevel(focusDrillNodeCondensationOffset == 0 ? 1 : (int)focusDrillNodeCondensationOffset);
    cic.getSelectionState().getComponents().add(singleMember);
    cic.getHierarchy().setInitialDrillLevel(0);
  }

  /**
   * Sets the offset to 1, then returns null for member types other than plain members, formulas
   * and nodes, or when no active hierarchy supporting node selection is assigned. The target is
   * taken from the row-header parents when both parent and grandparent are nodes, and otherwise by
   * climbing the hierarchy.
   */
  private ICharacteristicMember getFocusDrillUpMember()
  {
    focusDrillNodeCondensationOffset = 1;
    ICharacteristicMember currentMember = this.getCharacteristicMember();
    if(!(currentMember.getType() == MemberType.MEMBER || currentMember.getType() == MemberType.SERVER_BASED_FORMULA || currentMember.getType() == MemberType.FORMULA || currentMember.getType().isNode()))
    {
      return null;
    }
    IQvCharacteristic characteristic = this.getCharacteristic();
    if(!(characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive() && characteristic.getSelectionStateCapabilities().supportsNodeSelection()))
    {
      return null;
    }
    // here we do not use the parent/child relationship of the rs tuples regarding the one order member but only the current row header structure
    IRsAxisTupleElement rsParent = this.getParent();
    if(rsParent != null)
    {
      if(rsParent.getCharacteristicMember().getType().isNode())
      {
        // we got our node representative
        IRsAxisTupleElement tempParentElement = rsParent;
        rsParent = rsParent.getParent();
        if(rsParent != null)
        {
          if(rsParent.getCharacteristicMember().getType().isNode())
          {
            if(characteristic.getHierarchy().getNodeCondensation())
            {
              focusDrillNodeCondensationOffset = checkNodeCondensationForMember(tempParentElement.getCharacteristicMember(), rsParent, focusDrillNodeCondensationOffset);
            }
            return rsParent.getCharacteristicMember();
          }
        }
      }
    }

    // A node starts counting at 0 and a plain member starts at its parent node with 1. The loop
    // climbs until two qualifying ancestors are counted, so from node C under N under P it returns
    // P. A root reached on the way gives null.
    INode representative = null;
    int iteration = 0;
    if(currentMember.getType().isNode())
    {
      representative = currentMember.getNode();
    }
    else
    {
      // We need a parent node to search for
      representative = (INode)characteristic.getHierarchy().getParent(currentMember);
      // We have already a parent node
      iteration = 1;
    }
    if(representative != null)
    {
      while(iteration < 2 && representative != null)
      {
        representative = representative.getParent();
        if(representative == null)
        {
          return null;
        }
        // only the nodes which has at least two visible children should be counted
        if(representative.getLevel().isVisible() && representative.getNodeType().isVisible() && (!representative.getHierarchy().getNodeCondensation() || representative.countChildren() > 1))
        {
          iteration++;
        }
      }
      return representative;
    }
    IQvNode immParentNode = characteristic.getHierarchy().getParent(currentMember);

    // for this case:
    // hierarchy selection
    // -Level 1
    // Member 1
    // --Member 2
    // GlobalNODE
    if(characteristic.getSelectionState().isSingleMemberSelection(true))
    {
      // With a single node selected at descendant level 1 that is the member's immediate parent,
      // drilling up targets that node's parent.
      ISingleMember singleMember = (ISingleMember)characteristic.getSelectionState().getComponents().get(0);
      IInfoObjectMember iom = singleMember.getSingleMember();
      if(iom.getType().isNode())
      {
        if(singleMember.getDescendantsLevel() == 1)
        {
          INode m = (INode)iom;
          if(m.equals(immParentNode))
          {
            return m.getParent();
          }
        }
      }
    }

    // Otherwise the target is the parent of the immediate parent node, provided that parent is a
    // node.
    if(immParentNode != null && immParentNode.getType().isNode())
    {
      return (ICharacteristicMember)immParentNode.getParent();
    }
    return null;
  }

  /**
   * Counts hierarchy steps up from the member until its parent is, by identity, rsParent's member.
   * For example, if the member's parent X has rsParent's member as parent and tempOffset is 1, the
   * result is 2.
   */
  private byte checkNodeCondensationForMember(ICharacteristicMember member,
                                              IRsAxisTupleElement rsParent,
                                              byte tempOffset)
  {
    byte offset = tempOffset;
    if(member.getCharacteristic().getHierarchy().getParent(member) == rsParent.getCharacteristicMember())
    {
      return offset;
    }
    offset++;
    return checkNodeCondensationForMember(member.getCharacteristic().getHierarchy().getParent(member), rsParent, offset);
  }

  /**
   * Runs the full lookup, so a support check also overwrites focusDrillNodeCondensationOffset.
   */
  public boolean supportsFocusDrillUp()
  {
    return getFocusDrillUpMember() != null;
  }

  /**
   * Matches the check in focusDrillDown: only node members can be focused downward.
   */
  public boolean supportsFocusDrillDown()
  {
    IQvCharacteristicMember member = getCharacteristicMember();
    return member.getType().isNode();
  }

  /**
   * The flag is only stored and read here; destroy resets it to false.
   */
  public void setHasCollapsedChildren(boolean hasCollapsedChildren)
  {
    this.hasCollapsedChildren = hasCollapsedChildren;
  }

  public boolean hasCollapsedChildren()
  {
    return hasCollapsedChildren;
  }

}
