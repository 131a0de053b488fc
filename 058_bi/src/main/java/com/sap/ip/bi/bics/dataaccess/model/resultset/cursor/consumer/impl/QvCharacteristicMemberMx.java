/*
 * Represents the characteristic member at the current position of a result set axis cursor, with
 * the same object reused as the cursor moves. refreshData binds it to the characteristic of its
 * tuple element, rebuilds one attribute member per result set attribute and keeps the hierarchy
 * only when that hierarchy is active. Each cursor move runs prepareCursorChange,
 * notifyAxisCursorChange and postprocessCursorChange in that order, and each step is passed to the
 * provider, the presentation storage and every attribute member. Name, text, presentations and
 * typed values live in a QvPresentationStorageMx. Type, node type id and level number are cleared
 * in the prepare step and read in the notify step, so they must be set through their setters in
 * between. Hierarchy navigation methods return empty defaults, and the display, selection,
 * document and RRI methods throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvAttributeMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvAttributeMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QvCharacteristicMemberMx implements IQvCharacteristicMemberMx, IQvNode, IRsAxisCursorMx
{
  /**
   * Tuple element this member belongs to; refreshData reads the characteristic from it on every
   * refresh.
   */
  private final IRsAxisTupleElementMx m_tupleElement;
  private IQueryView m_queryView;
  private IQvCharacteristicInternal m_characteristic;
  /**
   * Null unless the characteristic has an assigned hierarchy that is active; node type and level
   * are only resolved while this is set.
   */
  private IQvHierarchy m_hierarchy;
  private MemberType m_type;
  private boolean m_isHighlighted;

  private QvPresentationStorageMx m_presentationStorage;

  /**
   * Node type id for the current position, -1 when unset; notifyAxisCursorChange turns it into
   * m_nodeType by matching ids.
   */
  private int m_nodeTypeId;
  private IQvNodeType m_nodeType;

  /**
   * Attribute members keyed by attribute name, rebuilt on each refreshData; getAttributeMember
   * looks members up here.
   */
  private final Map<String, QvAttributeMemberMx> m_attributeMembersMap;
  /**
   * Values view of m_attributeMembersMap taken at the end of refreshData and null before the first
   * refresh; the three cursor methods iterate it, so refreshData must have run before them.
   */
  private Collection<QvAttributeMemberMx> m_attributeMembersCollection;

  private ILevel m_level;
  /**
   * Hierarchy level number for the current position; -1 means no level is resolved.
   */
  private int m_levelNumber;

  private final IProviderQvCharacteristicMemberMx m_provider;

  public QvCharacteristicMemberMx(IRsAxisTupleElementMx tupleElement, IProviderQvCharacteristicMemberMx provider)
  {
    m_attributeMembersMap = new HashMap<String, QvAttributeMemberMx>();
    m_levelNumber = -1;

    m_tupleElement = tupleElement;
    m_provider = provider;
    // The provider gets its back reference to this member before the storage is created.
    m_provider.setCharacteristicMember(this);

    // The storage keeps this member as owner, so its refreshData can read the characteristic's
    // structure flag.
    m_presentationStorage = new QvPresentationStorageMx(this);
  }

  public final void destroy()
  {
    // Tears down the provider, attribute members and storage; with m_presentationStorage null
    // afterwards, the delegating getters cannot be used again.
    m_provider.destroy();

    deleteAttributeMembers();

    m_queryView = null;
    m_characteristic = null;
    m_hierarchy = null;
    m_type = null;
    m_isHighlighted = false;
    m_nodeTypeId = -1;
    m_nodeType = null;
    m_presentationStorage.destroy();
    m_presentationStorage = null;
    m_level = null;
    m_levelNumber = 0;
  }

  public final void refreshData()
  {
    // Characteristic and query view are re-read on every refresh, so they follow whatever
    // characteristic the tuple element currently reports.
    m_characteristic = m_tupleElement.getCharacteristic();
    m_queryView = m_characteristic.getQueryView();

    // Storage refresh must come after m_characteristic is set, because it reads the structure flag
    // through getCharacteristic.
    m_presentationStorage.refreshData();

    // Old attribute members are destroyed and the map cleared before the provider refresh and the
    // rebuild, so members from an earlier refresh do not remain.
    deleteAttributeMembers();
    m_provider.refreshData();

    // assume that resultset attributes and query view attributes are identical
    IModifiableList<IQvAttribute> attributes = m_characteristic.getResultSetAttributes();
    int size = attributes.size();
    for (int i = 0; i < size; ++i)
    {
      IQvAttribute current = attributes.get(i);
      IProviderQvAttributeMemberMx callback = m_provider.createAttributeMemberProvider();
      QvAttributeMemberMx attributeMember = new QvAttributeMemberMx(current, callback);
      // Keyed by name; a second attribute with the same name replaces the first entry.
      m_attributeMembersMap.put(current.getName(), attributeMember);
      attributeMember.refreshData();
    }
    // values() is a live view, so later changes to the map show through this collection.
    m_attributeMembersCollection = m_attributeMembersMap.values();

    // Reset first so the hierarchy stays null when none is assigned or the assigned one is
    // inactive.
    m_hierarchy = null;
    if (m_characteristic.isHierarchyAssigned())
    {
      IQvHierarchy hierarchy = m_characteristic.getHierarchy();
      if (hierarchy.isActive())
      {
        m_hierarchy = hierarchy;
      }
    }
  }

  /**
   * Destroys each attribute member, then empties the map; when the collection is still null, as
   * before the first refresh, only the map is cleared.
   */
  private void deleteAttributeMembers()
  {
    if (m_attributeMembersCollection != null)
    {
      for (QvAttributeMemberMx attribute : m_attributeMembersCollection)
      {
        attribute.destroy();
      }
      m_attributeMembersCollection = null;
    }
    m_attributeMembersMap.clear();
  }

  @Override
  public final void prepareCursorChange()
  {
    // Clears all per-position state so nothing from the previous tuple carries over; -1 marks node
    // type id and level number as not set.
    m_type = null;
    m_isHighlighted = false;

    m_nodeTypeId = -1;
    m_nodeType = null;

    m_presentationStorage.prepareCursorChange();

    m_level = null;
    m_levelNumber = -1;

    for (QvAttributeMemberMx attribute : m_attributeMembersCollection)
    {
      attribute.prepareCursorChange();
    }

    m_provider.prepareCursorChange();
  }

  @Override
  public final void notifyAxisCursorChange(int newIndex, int delta)
  {
    // Provider and storage are notified first; the storage derives name, display key and text at
    // this point.
    m_provider.notifyAxisCursorChange(newIndex, delta);
    m_presentationStorage.notifyAxisCursorChange(newIndex, delta);

    // getType must already return non-null here; the node branch runs only for node members while
    // refreshData has kept an active hierarchy.
    if (getType().isNode() && m_hierarchy != null)
    {
      // Structures skip node type resolution, so m_nodeType stays null for them and getPermaObject
      // then asks the characteristic.
      if (!m_characteristic.isStructure())
      {
        // Linear search for the node type whose id equals m_nodeTypeId; when nothing matches,
        // m_nodeType stays null.
        IUnmodifiableList<? extends IQvNodeType> nodeTypes = m_hierarchy.getNodeTypesExt(); // PERF_TODO: improve performance
        for (IQvNodeType nodeType : nodeTypes)
        {
          if (nodeType.getId() == m_nodeTypeId)
          {
            m_nodeType = nodeType;
            break;
          }
        }
      }

      // A level is fetched only when a level number was set; the -1 from prepareCursorChange
      // leaves m_level null.
      if (m_levelNumber >= 0)
      {
        m_level = m_hierarchy.getLevel(m_levelNumber); // PERF_TODO: improve performance
      }
    }

    for (QvAttributeMemberMx attribute : m_attributeMembersCollection)
    {
      attribute.notifyAxisCursorChange(newIndex, delta);
    }

  }

  @Override
  public final void postprocessCursorChange()
  {
    m_provider.postprocessCursorChange();

    for (QvAttributeMemberMx attribute : m_attributeMembersCollection)
    {
      attribute.postprocessCursorChange();
    }
  }

  //
  // implementation of IInfoObjectMember and/or IQvInfoObjectMember
  //********************************************************************************************************************************

  @Override
  public String getValue(Presentation presentation)
  {
    return m_presentationStorage.getValue(presentation);
  }

  @Override
  public final String getValue(Presentation presentation, PresentationType presentationType)
  {
    return m_presentationStorage.getValue(presentation, presentationType);
  }

  @Override
  public final void setPresentationValue(Presentation presentation, PresentationType presentationType, String value)
  {
    m_presentationStorage.setPresentationValue(presentation, presentationType, value);
  }

  @Override
  public final PresentationType getDefaultPresentationType()
  {
    return m_presentationStorage.getDefaultPresentationType();
  }

  @Override
  public final void setDefaultPresentationType(PresentationType defaultPresentationType)
  {
    m_presentationStorage.setDefaultPresentationType(defaultPresentationType);
  }

  @Override
  public final String getBaseValue(Presentation presentation)
  {
    // Base value equals the ordinary value, which getValue reads with the storage's default
    // presentation type.
    return getValue(presentation);
  }

  @Override
  public final String getBaseValue(Presentation presentation, PresentationType presentationType)
  {
    return getValue(presentation, presentationType);
  }

  @Override
  public final String getName()
  {
    return m_presentationStorage.getName();
  }

  @Override
  public final String getAlternativeName()
  {
    return null;
  }

  @Override
  public final boolean hasAlternativeName()
  {
    return false;
  }

  @Override
  public final String getText()
  {
    return m_presentationStorage.getText();
  }

  @Override
  public final String getDisplayString()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String getDisplayString(PresentationType presentationType)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String getDisplayString(boolean omitAttributes)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String getDisplayString(PresentationType presentationType, boolean omitAttributes)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Date getDate()
  {
    return m_presentationStorage.getDate();
  }

  @Override
  public final void setDate(long timeInMilliseconds)
  {
    m_presentationStorage.setDate(timeInMilliseconds);
  }

  @Override
  public final double getDouble()
  {
    return m_presentationStorage.getDouble();
  }

  @Override
  public final void setDouble(double value)
  {
    m_presentationStorage.setDouble(value);
  }

  @Override
  public final int getInt()
  {
    return m_presentationStorage.getInt();
  }

  @Override
  public void setInt(int value)
  {
    m_presentationStorage.setInt(value);
  }

  @Override
  public final long getTimeSpan()
  {
    return m_presentationStorage.getTimeSpan();
  }

  @Override
  public final void setTimeSpan(long timeSpan)
  {
    m_presentationStorage.setTimeSpan(timeSpan);
  }

  @Override
  public final MemberType getType()
  {
    return m_type;
  }

  @Override
  public final void setType(MemberType type)
  {
    m_type = type;
  }

  @Override
  public final SemanticValueType getSubType()
  {
    return null;
  }

  @Override
  public final boolean hasSubType()
  {
    return false;
  }

  @Override
  public final IQvAttributeMemberMx getAttributeMember(IAttribute attribute)
  {
    // Lookup by attribute name only; returns null for attributes that were not among the result
    // set attributes at the last refresh.
    return m_attributeMembersMap.get(attribute.getName());
  }

  @Override
  public final Selection.IntersectionType containedInSelection(IComponent component)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Selection.IntersectionType containedInSelection(IComponent component, String memberPath)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final ISingleMember createSelection()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String getMemberIdentifier()
  {
    // Node members serialize the hierarchy node type name, the node type name and the member name;
    // result members use the bare type name; all others serialize the type name and the member
    // name.
    MemberType type = getType();
    if (type.isNode())
    {
      return ComponentSerializer.serialize(new String[] {MemberType.HIERARCHY_NODE.getName(), getNodeType().getName(), getName()});
    }
    else
    {
      String identifier;
      if (type.isResult())
      {
        identifier = getType().getName();
      }
      else
      {
        identifier = ComponentSerializer.serialize(getType().getName(), getName());
      }
      return identifier;
    }
  }

  @Override
  public final String getGlobalMemberIdentifier()
  {
    // Same cases as getMemberIdentifier, but the info object name follows the leading type name in
    // the node and ordinary cases.
    MemberType type = getType();
    String identifier;
    if (type.isNode())
    {
      identifier = ComponentSerializer.serialize(new String[] {MemberType.HIERARCHY_NODE.getName(), getInfoObject().getName(), getNodeType().getName(), getName()});
    }
    else if (type.isResult())
    {
      identifier = getType().getName();
    }
    else
    {
      identifier = ComponentSerializer.serialize(getType().getName(), getInfoObject().getName(), getName());
    }
    return identifier;
  }

  @Override
  public final boolean isHighlighted()
  {
    return m_isHighlighted;
  }

  @Override
  public final void setIsHighlighted(boolean isHighlighted)
  {
    m_isHighlighted = isHighlighted;
  }

  @Override
  public final IBIResourceList getDocuments()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasDocuments()
  {
    throw new UnsupportedOperationException();
  }

  //
  // implementation of IRRISender
  //********************************************************************************************************************************

  @Override
  public final boolean subComponentsHaveDifferentRRIReceivers()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final List<IReceiver> getRRIReceivers()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean isGenericRRISender()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean isRRISender()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final IResult processGenericRRI()
  {
    throw new UnsupportedOperationException();
  }

  //
  // hierarchy node support
  //********************************************************************************************************************************

  @Override
  public final IQvNode getNode()
  {
    IQvNode result;
    // This object acts as its own node only while the current type is a node.
    if (getType().isNode())
    {
      result = this;
    }
    else
    {
      result = null;
    }
    return result;
  }

  protected int getNodeTypeId()
  {
    return m_nodeTypeId;
  }

  public void setNodeTypeId(int nodeTypeId)
  {
    m_nodeTypeId = nodeTypeId;
  }

  @Override
  public final IQvNodeType getNodeType()
  {
    return m_nodeType;
  }

  @Override
  public final IQvHierarchy getHierarchy()
  {
    // Goes straight to the characteristic, so unlike m_hierarchy it does not depend on the active
    // check in refreshData.
    return getCharacteristic().getHierarchy();
  }

  //
  // unsupported operations inherited from IQvHierarchyEntity
  //********************************************************************************************************************************

  @Override
  public final int countChildren()
  {
    // Hierarchy navigation has no data behind it here: counts are 0, lists and intersection types
    // are null and the boolean checks return false.
    return 0;
  }

  @Override
  public final int countChildrenEstimate()
  {
    return 0;
  }

  @Override
  public final Selection.IntersectionType descendantsContainedInSelection(IComponent component)
  {
    return null;
  }

  @Override
  public final IUnmodifiableList<INode> getAncestorsPathNodes()
  {
    return null;
  }

  @Override
  public final IUnmodifiableList<ICharacteristicMember> getChildren()
  {
    return null;
  }

  @Override
  public final List<ICharacteristicMember> getChildren(int fromIndex, int toIndex)
  {
    return null;
  }

  @Override
  public final IUnmodifiableList<ICharacteristicMember> getChildren(int drillLevel)
  {
    return null;
  }

  public void setLevelNumber(int levelNumber)
  {
    m_levelNumber = levelNumber;
  }

  protected int getLevelNumber()
  {
    return m_levelNumber;
  }

  @Override
  public final ILevel getLevel()
  {
    return m_level;
  }

  @Override
  public final String getNodeName()
  {
    return null;
  }

  @Override
  public final IQvNode getParent()
  {
    return null;
  }

  @Override
  public final boolean hasParent()
  {
    return false;
  }

  @Override
  public final boolean isDescendantNode(INode descendant)
  {
    return false;
  }

  @Override
  public final boolean isLeaf()
  {
    return false;
  }

  @Override
  public final Selection.IntersectionType leavesContainedInSelection(IComponent component)
  {
    return null;
  }

  //
  // implementation of IQueryViewEntity
  //********************************************************************************************************************************

  @Override
  public final IQueryView getQueryView()
  {
    return m_queryView;
  }

  @Override
  public final IQueryView getSelector()
  {
    return m_queryView;
  }

  @Override
  public final IQvCharacteristic getCharacteristic()
  {
    return m_characteristic;
  }

  @Override
  public final IQvCharacteristic getQvCharacteristic()
  {
    return m_characteristic;
  }

  @Override
  public final IQvInfoObject getInfoObject()
  {
    return m_characteristic;
  }

  @Override
  public boolean isPermaObject()
  {
    // Never a perma object itself; getPermaObject looks one up instead.
    return false;
  }

  @Override
  public IQvCharacteristicMember retrievePermaObject()
  {
    return getPermaObject();
  }

  @Override
  public IQvCharacteristicMember getPermaObject()
  {
    String name = getName();
    IInfoObjectMember member;
    // The characteristic is asked when it is a structure, when the member is not a node or when no
    // node type was resolved; otherwise the resolved node type is asked by name.
    if (getCharacteristic().isStructure() || !m_type.isNode() || m_nodeType == null)
    {
      member = m_characteristic.getMember(name); // PERF_TODO: improve performance, consider local perma object cache
      if (member == null)
      {
        // When the name lookup finds nothing, the provider's info object member is used as a
        // second key; if that is null as well, the result is null.
        IProviderInfoObjectMember providerMember = m_provider.getProviderInfoObjectMember();
        if (providerMember != null)
        {
          member = m_characteristic.getMember(providerMember); // PERF_TODO: improve performance
        }
      }
    }
    else
    {
      member = m_nodeType.getMember(name); // PERF_TODO: improve performance
    }
    // The cast assumes the lookup returns an IQvCharacteristicMember or null.
    return (IQvCharacteristicMember) member;
  }

  @Override
  public String getInputStringForSelection()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean hasInputStringForSelection()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getInternalId()
  {
    throw new UnsupportedOperationException();
  }

}
