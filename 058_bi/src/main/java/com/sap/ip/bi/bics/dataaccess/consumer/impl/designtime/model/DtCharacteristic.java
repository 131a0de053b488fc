/*
 * Wraps a provider-side characteristic for design time, passing capability and flag queries
 * straight to the provider object and building consumer-side hierarchies, the assigned hierarchy,
 * selection state and selection space lazily on first access. getHierarchies fills a locked list
 * once and reuses an already created assigned fixed hierarchy, so one provider hierarchy maps to
 * one DtHierarchy object; getAssignedHierarchy in turn looks in that list when it is already
 * loaded. createMember picks the member class from the provider member type and resolves node
 * members through the hierarchy list and its node types. destroy must be the last call, because it
 * nulls the provider object that almost every method reads.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy.DtHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy.DtHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy.DtNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy.DtVariableHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection.DtComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.variable.DtVariableMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariableMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.List;

/**
 * This class contains the metadata of a characteristic.
 */
public class DtCharacteristic extends DtAttributeContainer<IProviderDtCharacteristic> implements
    IDtCharacteristic, IDestructible {
  /**
   * Set only by the query constructor; the cube constructor leaves it null, so getDimension, which
   * goes through getQuery, needs an instance built from a query.
   */
  private DtQuery query;

  /**
   * Null until getHierarchies first runs; afterwards a locked list with one entry per provider
   * hierarchy, in provider order.
   */
  private IModifiableListBase<DtHierarchy> hierarchies;
  /**
   * Cache for the assigned hierarchy, either variable or fixed; getAssignedHierarchy fills it only
   * while the hierarchy list is still unloaded.
   */
  private DtHierarchyBase<? extends IProviderDtHierarchyBase> hierarchy;

  /**
   * Built lazily from the provider; it stays null while the provider returns null, so each call
   * asks the provider again in that case.
   */
  private DtComponentList selectionState;
  private DtComponentList selectionSpace;

  protected DtCharacteristic(DtCube cube, IProviderDtCharacteristic providerCharacteristic) {
    super(cube, providerCharacteristic);
  }

  protected DtCharacteristic(DtQuery query, IProviderDtCharacteristic providerCharacteristic) {
    super(query.getCube(), providerCharacteristic);
    this.query = query;
  }

  public DtQuery getQuery() {
    return query;
  }

  @Override
  public DtDimension getDimension() {
    return getQuery().getDimension(providerObject.getDimension());
  }

  @Override
  public boolean isStructure() {
    return false;
  }

  @Override
  public boolean isHierarchyAssigned() {
    return providerObject.isHierarchyAssigned();
  }

  @Override
  public boolean supportsDrillDown() {
    return providerObject.supports(ProviderQvCharacteristicCapability.DRILL_DOWN);
  }

  @Override
  public boolean supportsAggregation() {
    return providerObject.supports(ProviderQvCharacteristicCapability.AGGREGATION);
  }

  @Override
  public boolean supportsSelectionState() {
    return providerObject.supportsSelectionState();
  }
  
  @Override
  public boolean supportsFlatMode() {
    // Flat mode is available exactly when the provider does not make an active hierarchy
    // mandatory.
    return !providerObject.isActiveHierarchyMandatory();
  }

  @Override
  public IDtSelectionCapabilities getSelectionStateCapabilities() {
    // Callers must check supportsSelectionState first; otherwise this throws instead of returning
    // null.
    if (!supportsSelectionState()) {
      throw new UnsupportedOperationException("No Selection State Support! " + this.getName());
    }

    IProviderDtSelectionCapabilities providerCapabilities =
        providerObject.getSelectionStateCapabilities();

    // A new wrapper is built on every call; nothing is cached here.
    return new DtSelectionCapabilities(providerCapabilities);
  }

  @Override
  public DtHierarchy getHierarchy(String name) {
    // Called only to make sure the hierarchies field is loaded, since the loop reads the field
    // directly; the first name match wins, and null means no hierarchy has that name.
    getHierarchies();
    for (DtHierarchy hierarchy : hierarchies) {
      if (hierarchy.getName().equals(name)) {
        return hierarchy;
      }
    }

    return null;
  }

  @Override
  public DtHierarchyBase<?> getAssignedHierarchy() {
    // Only the first successful lookup is cached; while the provider reports no hierarchy, each
    // call asks it again.
    if (hierarchy == null) {
      IProviderDtHierarchyBase providerHierarchy = providerObject.getHierarchy();
      if (providerHierarchy != null) {
        if (providerHierarchy.isVariableHierarchy()) {
          // Variable hierarchies are always wrapped on their own and never taken from the
          // hierarchy list.
          hierarchy = new DtVariableHierarchy(this, providerHierarchy.getVariableHierarchy());
        } else {
          if (hierarchies == null) {
            // When the list is not loaded yet, a standalone wrapper is cached; a later
            // getHierarchies finds it by provider identity and puts this same object into the
            // list.
            hierarchy = new DtHierarchy(providerHierarchy.getFixHierarchy(), this);
          } else {
            // Hierarchies are already loaded: return the matching one without caching it
            for (DtHierarchy h : hierarchies) {
              if (h.getName().equals(providerHierarchy.getName())) {
                return h;
              }
            }
          }
        }
      }
    }
    // Null when the provider has no hierarchy, or when the list is loaded and no entry has the
    // provider hierarchy's name.
    return hierarchy;
  }

  @Override
  public IUnmodifiableList<DtHierarchy> getHierarchies() {
    if (hierarchies == null) {
      List<? extends IProviderDtHierarchy> providerHierarchies =
          providerObject.getHierarchies();
      // Capacity is the provider hierarchy count, so an empty provider list gives an empty, but
      // non-null, locked list.
      hierarchies =
          ModifiableList.createModifiableList(getApplication().getSessionAnchor(), 
                                                providerHierarchies.size());
      for (IProviderDtHierarchy providerHierarchy : providerHierarchies) {
        // Compares by object identity, so the assigned fixed hierarchy already handed out is
        // reused rather than duplicated; a variable assigned hierarchy has a different provider
        // object and never matches here.
        if ((hierarchy != null) && (providerHierarchy == hierarchy.getProviderObject())) {
          hierarchies.add(hierarchy.getFixHierarchy());
        } else {
          hierarchies.add(new DtHierarchy(providerHierarchy, this));
        }
      }
      // Locked once filled; callers see it only as an IUnmodifiableList.
      hierarchies.setLocked(true);
    }

    return hierarchies;
  }

  @Override
  protected IDtInfoObjectMember createMember(IProviderDtInfoObjectMember providerMember) {
    // Node members belong to a hierarchy node type, so they are built by that node type rather
    // than by this characteristic.
    if (providerMember.getType().isNode()) {
      IProviderDtNode providerNode = (IProviderDtNode) providerMember;
      IProviderDtNodeType providerNodeType = providerNode.getNodeType();
      // Resolves the hierarchy by provider object identity through the private overload, not by
      // name.
      DtHierarchy hierarchy = getHierarchy(providerNodeType.getHierarchy());
      if (hierarchy == null) {
        throw new BicsProgrammErrorException("Hierarchy needs to be assigned.");
      }
      DtNodeType nodeType = hierarchy.getNodeTypes().get(providerNodeType.getName());
      if (nodeType == null) {
        throw new BicsProgrammErrorException("Node type missing.");
      }
      return nodeType.createMember(providerMember);
    } else if (providerMember.getType() == MemberType.LITERAL_MEMBER) {
      return new DtLiteralMember(this, (IProviderDtLiteralMember) providerMember);
    } else if (providerMember.getType() == MemberType.VARIABLE_MEMBER) {
      return new DtVariableMember(this, (IProviderDtVariableMember) providerMember);
    } else {
      // Any other member type is treated as a plain characteristic member; the cast throws
      // ClassCastException if the provider object is not one.
      return new DtCharacteristicMember(this, (IProviderDtCharacteristicMember) providerMember);
    }
  }

  /**
   * Find a hierarchy for a given provider hierarchy.
   */
  private DtHierarchy getHierarchy(IProviderDtHierarchy providerHierarchy) {
    if (providerHierarchy == null) {
      return null;
    }
    // Loads the list first, because the loop reads the hierarchies field directly.
    getHierarchies();
    for (DtHierarchy hierarchy : hierarchies) {
      // Identity, not name, decides the match, so only wrappers built for this exact provider
      // object are found.
      if (hierarchy.getProviderObject() == providerHierarchy) {
        return hierarchy;
      }
    }
    return null;
  }

  @Override
  public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers() {
    // Narrows the base class result with an unchecked cast; no members are converted or copied.
    return (IUnmodifiableList<? extends IDtCharacteristicMember>) super.getMembers();
  }

  @Override
  public IDtCharacteristicMember getMember(String name) {
    return (IDtCharacteristicMember) super.getMember(name);
  }

  @Override
  public IDtCharacteristicMember getMember(String name, Presentation presentation) {
    return (IDtCharacteristicMember) super.getMember(name, presentation);
  }

  @Override
  public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers(List<String> names) {
    return (IUnmodifiableList<? extends IDtCharacteristicMember>) super.getMembers(names);
  }

  @Override
  public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers(IDtComponent component) {
    return (IUnmodifiableList<? extends IDtCharacteristicMember>) super.getMembers(component);
  }

  @Override
  public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers(IDtComponent component,
      int maxMembers) {
    return (IUnmodifiableList<? extends IDtCharacteristicMember>) super.getMembers(component,
        maxMembers);
  }

  @Override
  public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers(int maxMembers) {
    return (IUnmodifiableList<? extends IDtCharacteristicMember>) super.getMembers(maxMembers);
  }

  @Override
  public IDtInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components) {
    IDtInfoObjectMember member = super.getMemberByIdentifier(memberType, components);
    // Falls back to the assigned hierarchy only for node types, only when the base lookup found
    // nothing and a hierarchy is assigned.
    if ((member == null) && memberType.isNode() && isHierarchyAssigned()) {
      // Variable hierarchies are skipped, so node lookups under a variable hierarchy return null.
      if (!getAssignedHierarchy().isVariableHierarchy()) {
        member = getAssignedHierarchy().getFixHierarchy().getMemberByIdentifier(memberType, components);
      }
    }
    return member;
  }

  /**
   * @return For a given provider member the corresponding DtMember object if it has already been
   *         created, otherwise null.
   */
  public DtCharacteristicMember lookupMember(IProviderDtInfoObjectMember providerMember) {
    if (providerMember == null) {
      return null;
    }
    // Looks only in the base class member map keyed by provider member; unlike getMember it never
    // creates a member.
    return (DtCharacteristicMember) members.get(providerMember);
  }


  public DtComponentList getSelectionState() {
    if (selectionState == null) {
      IProviderDtComponentList providerSelectionState = providerObject.getSelectionState();
      if (providerSelectionState != null) {
        selectionState = new DtComponentList(this, providerSelectionState);
        // Locked right after creation; the same applies to the selection space below.
        selectionState.setLocked(true);
      }
    }
    return selectionState;
  }

  public DtComponentList getSelectionSpace() {
    if (selectionSpace == null) {
      IProviderDtComponentList providerSelectionSpace = providerObject.getSelectionSpace();
      if (providerSelectionSpace != null) {
        selectionSpace = new DtComponentList(this, providerSelectionSpace);
        selectionSpace.setLocked(true);
      }
    }
    return selectionSpace;
  }

  @Override
  public void destroy() {
    // The base class is torn down first, then the cached lists this class owns are destroyed.
    super.destroy();
    if (hierarchies != null) {
      hierarchies.destroy();
      hierarchies = null;
    }
    if (selectionState != null) {
      selectionState.destroy();
      selectionState = null;
    }
    if (selectionSpace != null) {
      selectionSpace.destroy();
      selectionSpace = null;
    }
    // The assigned hierarchy is only dropped, not destroyed here.
    hierarchy = null;
    query = null;
    providerObject = null;
  }

}
