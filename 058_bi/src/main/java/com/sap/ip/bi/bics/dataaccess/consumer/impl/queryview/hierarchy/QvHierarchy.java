/*
 * Represents a hierarchy on a characteristic inside a query view, building on the selector-level
 * Hierarchy and adding result-set settings such as sorting, break-hierarchy and selection mode.
 * Instances come from createQvHierarchy, which instantiates through the object factory and then
 * calls setupQvHierarchy; the selector getters depend on the characteristic stored there. Each
 * drill-related setter stores its value, then raises STATE_CHANGED or RESULT_SET_CHANGED (chosen
 * by QvEventingSwitch) when the characteristic sits on a drill axis. Node types and result-set
 * sorting are built lazily on first access. Many info-object members inherited through the
 * interface throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.ResultSetSelectionMode;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillPathElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDefaultMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvBreakHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvResultSetSelectionModeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Query-view hierarchy bound to one characteristic; most state lives in the base class, and this
 * subclass adds eventing, lazy caches and optional provider capabilities found by instanceof
 * checks.
 */
public class QvHierarchy extends Hierarchy implements IQvHierarchyInternal {
  @Override
  public IQvHierarchySorting getResultSetSorting() {
    return getResultSetSortingInternal();
  }

  /**
   * Lazily filled by getNodeTypesExt and locked once built; null until the first call.
   */
  private IModifiableListBase<IQvNodeTypeInternal> nodeTypesQueryView;
  /**
   * Created on first use by getResultSetSortingInternal, so it stays null until something asks for
   * the result-set sorting.
   */
  private IQvHierarchySortingInternal hierarchySorting = null;
  /**
   * Kept false while node condensation is on, because setBreakHierarchyForResultSetAccess and
   * setNodeCondensation each reject turning on one setting while the other is set.
   */
  private boolean breakHierarchyForResultSetAccess = false;
  /**
   * Non-null only when the provider hierarchy implements the optional selection-mode interface.
   * getResultSetSelectionModes sets it back to null once the provider reports no modes, and every
   * later call then uses the fallback list.
   */
  private IProviderQvResultSetSelectionModeSupport providerResultSetSelectionModeSupport;
  /**
   * Set in setupQvHierarchy and used by every query-view getter below, so those getters need setup
   * to have run first.
   */
  private IQvCharacteristicInternal qvCharacteristic;

  /**
   * Shared by all instances and created without a session anchor with capacity 1. The static block
   * adds SELECTED_NODES and then locks it, so it always holds exactly that one mode.
   */
  private static IUnmodifiableList<ResultSetSelectionMode> RESULT_SET_SELECTION_MODE_ONLY_NODES =
      ModifiableList.createModifiableList((ISessionAnchor) null, 1);

  static {
    ((IModifiableList) RESULT_SET_SELECTION_MODE_ONLY_NODES).add(ResultSetSelectionMode.SELECTED_NODES);
    ((ModifiableList) RESULT_SET_SELECTION_MODE_ONLY_NODES).setLocked(true);
  }

  /** Factory method for {@link QvHierarchy} */
  public static IQvHierarchyInternal createQvHierarchy(
      final IServiceBase service,
      final IQvCharacteristicInternal characteristic,
      final IMdHierarchy mdHierarchy,
      final IProviderHierarchy providerHierarchy) {
    // The object factory builds the instance in the service's session, and setup has to follow
    // before the object is usable.
    ISessionAnchor sessionAnchor = service.getSessionAnchor();
    IQvHierarchyInternal qvHierarchy =
        (IQvHierarchyInternal)
            ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, QvHierarchy.class);
    // Setup runs right after instantiation so the characteristic and provider links exist before
    // the caller gets the object.
    qvHierarchy.setupQvHierarchy(service, characteristic, mdHierarchy, providerHierarchy);
    return qvHierarchy;
  }

  public void setupQvHierarchy(
      IServiceBase service,
      IQvCharacteristicInternal characteristic,
      IMdHierarchy mdHierarchy,
      IProviderHierarchy providerHierarchy) {
    // The base setup runs first because it assigns this.providerHierarchy, which the instanceof
    // check below reads.
    setupHierarchy(service, characteristic, mdHierarchy, providerHierarchy);
    this.qvCharacteristic = characteristic;
    // Only providers that implement the optional interface get real selection-mode support; any
    // other provider leaves the field null, and the selection-mode methods then fall back to
    // SELECTED_NODES.
    if (this.providerHierarchy instanceof IProviderQvResultSetSelectionModeSupport) {
      this.providerResultSetSelectionModeSupport =
          (IProviderQvResultSetSelectionModeSupport) this.providerHierarchy;
    }
  }

  @Override
  public IQueryViewInternal getSelector() {
    // getSelector, getQueryView, getSelectorBase and getQueryViewBase all resolve to the same
    // query view through the stored characteristic.
    return qvCharacteristic.getQueryViewBase();
  }

  @Override
  public IQueryViewInternal getQueryView() {
    return qvCharacteristic.getQueryViewBase();
  }

  @Override
  public IQueryViewInternal getSelectorBase() {
    return qvCharacteristic.getQueryViewBase();
  }

  public IQueryViewInternal getQueryViewBase() {
    return qvCharacteristic.getQueryViewBase();
  }

  @Override
  protected IQvNodeTypeInternal createNodeType(IProviderNodeType providerNodeType) {
    // Hook called by the base class to wrap each provider node type in a query-view node type tied
    // to this hierarchy.
    return QvNodeType.createQvNodeType(this, providerNodeType);
  }

  @Override
  public IModifiableList getAttributesForPresentationType(PresentationType presentationType) {
    // Only MEMBER_ACCESS and SELECTION have their own branches; any other value, including
    // RESULT_SET, takes the result-set path below.
    if (presentationType == PresentationType.MEMBER_ACCESS) {
      return getMemberAccessAttributes();
    }
    if (presentationType == PresentationType.SELECTION) {
      return getSelectionAttributes();
    }
    // case with PresentationType.RESULT_SET
    return getResultSetAttributes();
  }

  /**
   * Returns null, so asking for RESULT_SET attributes, or any type without its own branch above,
   * yields null rather than a list.
   */
  public IModifiableList getResultSetAttributes() {
    return null;
  }

  public void writeStateIntoDom(IDomWriter contextDom, long saveOptions) {
    // A serializer is taken from the factory on each call for this session; it then writes this
    // hierarchy's state under the given DOM writer using the save options.
    IStateDomSerializer stateDomSerializer =
        IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
    stateDomSerializer.serializeQvHierarchy(this, contextDom, saveOptions);
  }

  public IQvHierarchySortingInternal getResultSetSortingBase() {
    return getResultSetSortingInternal();
  }

  /**
   * Builds the sorting object once, from the provider's result-set sorting, and caches it. The
   * provider hierarchy must implement IProviderQvHierarchy, otherwise the cast fails on first
   * access.
   */
  public IQvHierarchySortingInternal getResultSetSortingInternal() {
    if (hierarchySorting == null) {
      hierarchySorting =
          QvHierarchySorting.createQvHierarchySorting(
              this,
              getCharacteristic(),
              PresentationType.RESULT_SET,
              ((IProviderQvHierarchy) getProviderHierarchy()).getResultSetSorting(),
              getSelector());
      // This hierarchy listens to its own sorting object, so a change to the sorting reaches the
      // hierarchy's listeners through the usual state-change path.
      hierarchySorting.registerEventListener(EventTypes.STATE_CHANGED, this);
    }
    return hierarchySorting;
  }

  @Override
  public void setInitialDrillLevel(int level) {
    // Events go out only when the level actually changes and the characteristic sits on a drill
    // axis; a characteristic with no axis changes the level silently.
    if (level != getInitialDrillLevel()) {
      super.setInitialDrillLevel(level);
      IQvAxis axis = getCharacteristic().getAxis();
      if (axis != null && axis.getAxisName().isDrillAxis()) {
        if (QvEventingSwitch.isNewEventingEnabled) {
          raiseEvent(EventTypes.STATE_CHANGED);
        } else {
          raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
      }
    }
    // Drill operations are cleared even when the level did not change. Setting the same level
    // again still drops every drill operation that involves this characteristic.
    resetDrillOperations();
  }

  /**
   * Walks all drill operations of the characteristic's query view, removing them through the
   * iterator so the walk stays valid. It removes each operation that has no path elements and each
   * one whose path includes this hierarchy's characteristic.
   */
  public void resetDrillOperations() {
    Iterator<IQvDrillOperation> drillPathIterator =
        getCharacteristic().getSelector().getDrillOperations().iterator();
    while (drillPathIterator.hasNext()) {
      IQvDrillOperation drillOperation = drillPathIterator.next();
      // An operation with zero path elements is removed, and continue skips the element scan for
      // it.
      if (drillOperation.getDrillPathCount() == 0) {
        // drill operation contains no drill path elements?? Get rid of it!
        drillPathIterator.remove();
        continue;
      }
      int nCount = drillOperation.getDrillPathCount();
      for (int i = 0; i < nCount; ++i) {
        IQvDrillPathElement element = drillOperation.getDrillPathElement(i);
        // Characteristics are compared by reference, so only this exact characteristic object
        // matches.
        if (element.getCharacteristic() == getCharacteristic()) {
          // Yes, this is the characteristic whose initial drill level was changed!
          // Get rid of this drill operation...
          drillPathIterator.remove();
          // break stops the scan after the removal, so the same operation is never removed twice
          // through the iterator.
          break;
        }
      }
    }
  }

  @Override
  public void setActive(boolean active) {
    // A call with the current value does nothing, which also means no events and no
    // drill-operation check.
    if (isActive() != active) {
      super.setActive(active);
      IQvAxisInternal axis = getCharacteristic().getAxis();
      if (axis != null && axis.getAxisName().isDrillAxis()) {
        if (QvEventingSwitch.isNewEventingEnabled) {
          raiseEvent(EventTypes.STATE_CHANGED);
        } else {
          raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
      }
      // Only deactivation on a drill axis triggers the check; the query view then checks existing
      // drill operations against the changed characteristic settings.
      if (!active && axis != null && axis.getAxisName().isDrillAxis()) {
        axis.getQueryViewBase().verifyDrillOperationsAgainstCharacteristicsSettings();
      }
    }
  }

  @Override
  public void setNodeAlignment(Alignment alignment) {
    // Changes the node alignment and raises the drill-axis event only when the value actually
    // differs.
    if (getNodeAlignment() != alignment) {
      super.setNodeAlignment(alignment);
      IQvAxis axis = getCharacteristic().getAxis();
      if (axis != null && axis.getAxisName().isDrillAxis()) {
        if (QvEventingSwitch.isNewEventingEnabled) {
          raiseEvent(EventTypes.STATE_CHANGED);
        } else {
          raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
      }
    }
  }

  @Override
  public void setNodeCondensation(boolean nodeCondensation) {
    // Turning condensation on is refused while the hierarchy is broken for result-set access.
    // Turning it off, or setting the current value again, always passes this guard.
    if (getNodeCondensation() != nodeCondensation
        && nodeCondensation
        && hasBreakHierarchyForResultSetAccess()) {
      throw new BicsProgrammErrorException(
          "Node condensation is not possible while hierarchy is broken.");
    }
    // The base class stores the value, and the event follows only for a characteristic on a drill
    // axis.
    if (getNodeCondensation() != nodeCondensation) {
      super.setNodeCondensation(nodeCondensation);
      IQvAxis axis = getCharacteristic().getAxis();
      if (axis != null && axis.getAxisName().isDrillAxis()) {
        if (QvEventingSwitch.isNewEventingEnabled) {
          raiseEvent(EventTypes.STATE_CHANGED);
        } else {
          raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
      }
    }
  }

  @Override
  public void setMemberOfPostedNodeVisibility(Visibility visibility) {
    // Same pattern as the other setters: compare with the current value, store through the base
    // class, then notify if on a drill axis.
    if (getMemberOfPostedNodeVisibility() != visibility) {
      super.setMemberOfPostedNodeVisibility(visibility);
      IQvAxis axis = getCharacteristic().getAxis();
      if (axis != null && axis.getAxisName().isDrillAxis()) {
        if (QvEventingSwitch.isNewEventingEnabled) {
          raiseEvent(EventTypes.STATE_CHANGED);
        } else {
          raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
      }
    }
  }

  /**
   * Mirror of the node-condensation guard: breaking the hierarchy is refused while condensation is
   * on. For example, with condensation true, setBreakHierarchyForResultSetAccess(true) throws,
   * while setBreakHierarchyForResultSetAccess(false) goes through.
   */
  public void setBreakHierarchyForResultSetAccess(boolean breakHierarchy) {
    if (breakHierarchy != breakHierarchyForResultSetAccess && breakHierarchy && getNodeCondensation()) {
      throw new BicsProgrammErrorException(
          "Break hierarchy is not possible while node condensation is set.");
    }
    if (breakHierarchy != breakHierarchyForResultSetAccess) {
      // The local flag is updated even when the provider lacks break-hierarchy support, so
      // hasBreakHierarchyForResultSetAccess reflects the request either way.
      breakHierarchyForResultSetAccess = breakHierarchy;
      // Try to send new break hierarchy setting to provider
      if (this.providerHierarchy instanceof IProviderQvBreakHierarchySupport) {
        ((IProviderQvBreakHierarchySupport) this.providerHierarchy)
            .setBreakHierarchyForResultSetAccess(breakHierarchy);
      }
      // STATE_CHANGED is raised whatever the axis; the drill-axis event below is then raised as
      // well when the axis is a drill axis.
      raiseEvent(EventTypes.STATE_CHANGED);

      IQvAxis axis = getCharacteristic().getAxis();
      if (axis != null && axis.getAxisName().isDrillAxis()) {
        if (QvEventingSwitch.isNewEventingEnabled) {
          raiseEvent(EventTypes.STATE_CHANGED);
        } else {
          raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
      }
    }
  }

  public boolean hasBreakHierarchyForResultSetAccess() {
    return breakHierarchyForResultSetAccess;
  }

  /**
   * Returns the provider's default result-set member, converted through getMember into a
   * query-view member. It returns null when the provider lacks default-member support or reports
   * no default.
   */
  public IQvCharacteristicMember getDefaultMemberForResultSetAccess() {
    if (this.providerHierarchy instanceof IProviderQvDefaultMemberSupport) {
      IProviderInfoObjectMember providerDefaultMember =
          ((IProviderQvDefaultMemberSupport) this.providerHierarchy)
              .getDefaultMemberForResultSetAccess();
      if (providerDefaultMember != null) {
        return (IQvCharacteristicMember) this.getMember(providerDefaultMember);
      }
    }
    return null;
  }

  /**
   * Resolution order: the provider's current mode, then the first mode the provider lists, then
   * SELECTED_NODES. For example, a provider that reports no current mode and lists [A, B] yields
   * A. A provider without support yields SELECTED_NODES.
   */
  public ResultSetSelectionMode getResultSetSelectionMode() {
    ResultSetSelectionMode resultSetSelectionMode = null;
    if (providerResultSetSelectionModeSupport != null) {
      resultSetSelectionMode = providerResultSetSelectionModeSupport.getResultSetSelectionMode();
      if (resultSetSelectionMode == null) {
        // getResultSetSelectionModes may itself clear providerResultSetSelectionModeSupport, and
        // it always returns at least one entry, so get(0) is safe here.
        resultSetSelectionMode = getResultSetSelectionModes().get(0);
      }
    }
    if (resultSetSelectionMode == null) {
      resultSetSelectionMode = ResultSetSelectionMode.SELECTED_NODES;
    }
    return resultSetSelectionMode;
  }

  /**
   * Returns the provider's modes when it reports a non-empty list; otherwise it returns the locked
   * one-entry fallback list.
   */
  public IUnmodifiableList<ResultSetSelectionMode> getResultSetSelectionModes() {
    IUnmodifiableList<ResultSetSelectionMode> resultSetSelectionModes = null;
    if (providerResultSetSelectionModeSupport != null) {
      resultSetSelectionModes =
          providerResultSetSelectionModeSupport.getResultSetSelectionModes();
    }
    if (resultSetSelectionModes == null || resultSetSelectionModes.size() == 0) {
      // Clearing the field makes the fallback sticky: later calls skip the provider entirely and
      // getResultSetSelectionMode reports SELECTED_NODES.
      providerResultSetSelectionModeSupport = null;
      resultSetSelectionModes = RESULT_SET_SELECTION_MODE_ONLY_NODES;
    }
    return resultSetSelectionModes;
  }

  public void setResultSetSelectionMode(ResultSetSelectionMode resultSetSelectionMode) {
    // Any mode not in the current list is rejected, and this check runs first, so it may already
    // have cleared provider support.
    if (!getResultSetSelectionModes().contains(resultSetSelectionMode)) {
      throw new UnsupportedOperationException();
    }
    // The provider is called only when the mode changes. Without provider support the only allowed
    // mode is SELECTED_NODES, which is also the current mode, so this branch is not reached with a
    // null provider.
    if (resultSetSelectionMode != getResultSetSelectionMode()) {
      providerResultSetSelectionModeSupport.setResultSetSelectionMode(resultSetSelectionMode);
      raiseEvent(EventTypes.STATE_CHANGED);

      IQvAxis axis = getCharacteristic().getAxis();
      if (axis != null && axis.getAxisName().isDrillAxis()) {
        if (QvEventingSwitch.isNewEventingEnabled) {
          raiseEvent(EventTypes.STATE_CHANGED);
        } else {
          raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
      }
    }
  }

  // the following methods are already defined in the base class;
  // we redefine them here to have a more convenient signature in the query view

  @Override
  public IQvNodeTypeInternal getNodeType(String id) {
    // Makes sure the node-type list is built before the lookup; afterwards the field is non-null.
    getNodeTypesExt();
    // Looks up the node type with this id in the lazily built list.
    return nodeTypesQueryView.get(id);
  }

  @Override
  public IQvCharacteristicMember getMember(String memberName, Presentation presentation) {
    // Cast-only overrides here narrow the base-class return types to query-view interfaces; each
    // assumes the base class holds query-view objects.
    return (IQvCharacteristicMember) super.getMember(memberName, presentation);
  }

  @Override
  public IQvCharacteristicInternal getCharacteristicBase() {
    return (IQvCharacteristicInternal) super.getCharacteristic();
  }

  @Override
  public IQvCharacteristicInternal getCharacteristic() {
    return (IQvCharacteristicInternal) super.getCharacteristic();
  }

  @Override
  public IQvNode getParent(ICharacteristicMember iCharacteristicMember) {
    return (IQvNode) super.getParent(iCharacteristicMember);
  }

  @Override
  public IUnmodifiableList<? extends IQvNodeTypeInternal> getNodeTypesExt() {
    if (nodeTypesQueryView == null) {
      // Provider node types are read once; each is wrapped through createNodeType, so every
      // element is a query-view node type tied to this hierarchy.
      List providerNodeTypes = providerHierarchy.getNodeTypes();
      if (providerNodeTypes == null) {
        // A null provider list gives an empty list, never null, so callers can iterate it without
        // a check.
        nodeTypesQueryView = ModifiableList.createModifiableList(getSessionAnchor(), 0);
      } else {
        nodeTypesQueryView =
            ModifiableList.createModifiableList(getSessionAnchor(), providerNodeTypes.size());
        Iterator nodeTypesIterator = providerNodeTypes.iterator();
        while (nodeTypesIterator.hasNext()) {
          IProviderNodeType providerNodeType = (IProviderNodeType) nodeTypesIterator.next();
          IQvNodeTypeInternal nodeType = createNodeType(providerNodeType);
          nodeTypesQueryView.add(nodeType);
        }
      }
      // The hierarchy registers for state changes of the listed node types before the list is
      // locked against further changes.
      nodeTypesQueryView.registerListObjectStateChangedListener(this);
      nodeTypesQueryView.setLocked(true);
      // Runs once per hierarchy, after the list is complete, so the query view prepares exits for
      // every node type in one pass.
      getSelector().prepareInfoObjectsForExits(nodeTypesQueryView);
    }
    return nodeTypesQueryView;
  }

  /**
   * From here on, nearly every info-object method inherited through the interface throws
   * UnsupportedOperationException; only getCachedMember returns a value.
   */
  public IFormatter getMemberFormatter() {
    throw new UnsupportedOperationException();
  }

  public int getNewMemberId() {
    throw new UnsupportedOperationException();
  }

  public String getInputStringForMember(IInfoObjectMember iInfoObjectMember) {
    throw new UnsupportedOperationException();
  }

  public IInfoObjectExtension[] getExtensions() {
    throw new UnsupportedOperationException();
  }

  public IInfoObjectMember lookupMember(IProviderInfoObjectMember iProviderInfoObjectMember) {
    throw new UnsupportedOperationException();
  }

  public IComponent createSelectionComponent(
      IComponent iComponent, boolean allowNotExistingValues) {
    throw new UnsupportedOperationException();
  }

  public ICharacteristic getRootCharacteristic() {
    throw new UnsupportedOperationException();
  }

  public IInfoObjectMember createMember(IProviderInfoObjectMember iProviderInfoObjectMember) {
    throw new UnsupportedOperationException();
  }

  public IInfoObjectMember createLiteralMember(
      IProviderLiteralMember iProviderLiteralMember) {
    throw new UnsupportedOperationException();
  }

  public IInfoObjectMember createMembersExit(IProviderMembersExit iProviderMembersExit) {
    throw new UnsupportedOperationException();
  }

  public IInfoObjectMember createSingleMemberExit(
      IProviderSingleMemberExit iProviderSingleMemberExit) {
    throw new UnsupportedOperationException();
  }

  public String applyMemberKeyCasing(String keyValue) {
    throw new UnsupportedOperationException();
  }

  public void retrieveExitPresentations(
      Collection iInfoObjectMembers, PresentationType presentationType) {
    throw new UnsupportedOperationException();
  }

  public List<? extends ISingleMemberExit> getSingleMemberExits() {
    throw new UnsupportedOperationException();
  }

  public ISingleMemberExit getSingleMemberExit(String name) {
    throw new UnsupportedOperationException();
  }

  public List<? extends ISingleMemberExit> getMembersExits() {
    throw new UnsupportedOperationException();
  }

  public IMembersExit getMembersExit(String name) {
    throw new UnsupportedOperationException();
  }

  public IRestrictedModifiableList<Presentation> getMemberAccessPresentations() {
    throw new UnsupportedOperationException();
  }

  public IRestrictedModifiableList<Presentation> getSelectionPresentations() {
    throw new UnsupportedOperationException();
  }

  public void retrievePresentations(
      Collection<Presentation> iPresentationCollection,
      Collection<IInfoObjectMember> iInfoObjectMembers) {
    throw new UnsupportedOperationException();
  }

  public void retrievePresentations(Collection<Presentation> iPresentationCollection) {
    throw new UnsupportedOperationException();
  }

  public PresentationType getPresentationTypeBinding(PresentationType presentationType) {
    throw new UnsupportedOperationException();
  }

  public void bindPresentationType(
      PresentationType presentationType1, PresentationType presentationType2) {
    throw new UnsupportedOperationException();
  }

  public boolean arePresentationTypesBound(
      PresentationType presentationType1, PresentationType presentationType2) {
    throw new UnsupportedOperationException();
  }

  public IRestrictedModifiableList<Presentation> getPresentationsForType(
      PresentationType presentationType) {
    throw new UnsupportedOperationException();
  }

  public IComponent createSelectionComponent(Selection.ComponentType componentType) {
    throw new UnsupportedOperationException();
  }

  public IComponentList createSelectionComponentList() {
    throw new UnsupportedOperationException();
  }

  public IComponent createSelectionComponent(IComponent iComponent) {
    throw new UnsupportedOperationException();
  }

  public ILiteralMember createPresentationLiteralMember() {
    throw new UnsupportedOperationException();
  }

  public boolean isCompatible(IInfoObject iInfoObject) {
    throw new UnsupportedOperationException();
  }

  public VisualizationLevel getVisualizationLevel() {
    throw new UnsupportedOperationException();
  }

  public void setVisualizationLevel(VisualizationLevel visualizationLevel) {
    throw new UnsupportedOperationException();
  }

  public boolean hasDefaultVisualizationLevel() {
    throw new UnsupportedOperationException();
  }

  public IUnmodifiableList<Presentation> getPresentations() {
    throw new UnsupportedOperationException();
  }

  public int getPresentationLength(Presentation presentation) {
    throw new UnsupportedOperationException();
  }

  public boolean isDocumentRelevant() {
    throw new UnsupportedOperationException();
  }

  public ValueType getMemberNameValueType() {
    throw new UnsupportedOperationException();
  }

  public String getBaseInfoObjectName() {
    throw new UnsupportedOperationException();
  }

  public boolean isCompound() {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns null for every input string and presentation instead of throwing, so a lookup through
   * this method always comes back empty.
   */
  public IInfoObjectMember getCachedMember(
      final String inputString, final Presentation presentation) {
    return null;
  }

  /**
   * Default selector presentation, business-object context, documents and catalog metadata such as
   * type, dates and authors all throw here.
   */
  public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
    throw new UnsupportedOperationException();
  }

  public boolean hasBusinessObjectContext() {
    throw new UnsupportedOperationException();
  }

  public IMdBusinessObjectContext getBusinessObjectContext() {
    throw new UnsupportedOperationException();
  }

  public VisualizationLevel getDefaultVisualizationLevel() {
    throw new UnsupportedOperationException();
  }

  public boolean hasDocuments() {
    throw new UnsupportedOperationException();
  }

  public IBIResourceList getDocuments() {
    throw new UnsupportedOperationException();
  }

  public MetaObjectType getType() {
    throw new UnsupportedOperationException();
  }

  public Date getCreatedOn() {
    throw new UnsupportedOperationException();
  }

  public Date getUpdatedOn() {
    throw new UnsupportedOperationException();
  }

  public String getUpdatedBy() {
    throw new UnsupportedOperationException();
  }

  public String getCreatedBy() {
    throw new UnsupportedOperationException();
  }
}
