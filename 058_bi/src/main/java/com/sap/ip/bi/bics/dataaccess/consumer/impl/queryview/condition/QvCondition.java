/*
 * Implements a query-view condition that holds a desired active flag, a drill context with its
 * characteristics, a list of data-cell terms, and per-characteristic hierarchy level or leaf
 * restrictions. create builds the object through the session's object factory, and setup must run
 * before anything that reaches the query view. Setters that change what the result set would show
 * raise STATE_CHANGED or RESULT_SET_CHANGED, depending on the global eventing switch. The real
 * state is kept apart: provider conditions are bound during result-set access, and
 * checkConditionStateAfterResultSetAccess marks the condition ACTIVE when any of them applied.
 * Once marked as from the query design, the condition rejects edits and locks its lists.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvConditionLevelRestrictionSupport;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class QvCondition extends EventSource implements IQvConditionInternal {

  /**
   * Set only by setup; getSessionAnchor, axis lookups and provider access all dereference it, so
   * those calls throw NullPointerException before setup has run.
   */
  private IQueryViewInternal queryView;

  private String name;

  private String text;

  private Condition.DrillContext drillContext;

  /**
   * Visible to the whole package and never reset in this class once setFromQueryDesign sets it.
   * While true, setDrillContext, setText and createDataCellCondition throw, the term and drill
   * lists are locked when fetched, and isChangeable returns false.
   */
  boolean fromQueryDesign = false;

  // The active state is the desired state of the condition, it is NOT 
  // reflecting if the last provider condition try to apply this set value.
  // The real state is determined on result set access and is stored in 
  // the conditionState member.
  private boolean active;
  /**
   * Created lazily by getDataCellConditions; while null, hasValidTerms and removeInvalidTerms
   * treat the condition as having no terms.
   */
  private QvDataCellConditionList dataCellConditions;

  private IModifiableListBase<IQvCharacteristic> drillContextCharacteristics;

  /**
   * Written only through setState, which here is called by setActive(false) with INACTIVE and by
   * the result-set check with ACTIVE.
   */
  private Condition.ConditionState conditionState = Condition.ConditionState.INACTIVE;

  /**
   * Filled by bindProviderCondition, emptied but kept by resetProviderConditionBindings, and read
   * by checkConditionStateAfterResultSetAccess; null until the first binding.
   */
  private List<IProviderQvCondition> providerConditions;

  /**
   * Null until the first setCustomParameters call; the getters then return an empty array, a new
   * empty list or null instead of delegating.
   */
  private CustomParameterContainer customParamterContainer;

  /**
   * Stores the restricted level as its level number, not the level object;
   * getHierarchyLevelRestriction resolves it through the characteristic's current hierarchy on
   * each call.
   */
  private Map<IQvCharacteristic, Integer> characteristicLevelRestriction;

  /**
   * A characteristic appears here at most once, and the setters remove it from the level map
   * whenever it is added here.
   */
  private List<IQvCharacteristic> characteristicLeafRestriction;

  /**
   * The factory instantiates the class for the session, and setup is called at once so the
   * returned object already knows its query view and name.
   */
  public static IQvConditionInternal create(final IQueryViewInternal queryView, final String name) {
    final IQvConditionInternal cond = (IQvConditionInternal) ObjectFactoryService.getInstance().instantiateObject(
      queryView.getSessionAnchor(),
      QvCondition.class);
    cond.setup(queryView, name);
    return cond;
  }

  public void setup(final IQueryViewInternal queryView, final String name) {
    this.queryView = queryView;
    this.name = name;
  }

  @Override
  public final ISessionAnchor getSessionAnchor() {
    return queryView.getSessionAnchor();
  }

  /**
   * Conditions taken from the query design are read-only; every other condition is changeable.
   */
  @Override
  public boolean isChangeable() {
    return !fromQueryDesign;
  }

  @Override
  public boolean isActive() {
    return this.active;
  }

  /**
   * True for any non-empty term list, even when some terms have no data cell; removeInvalidTerms
   * is what drops those.
   */
  @Override
  public boolean hasValidTerms() {
    if (this.dataCellConditions != null && this.dataCellConditions.size() > 0) {
      return true;
    }
    return false;
  }

  /**
   * Removes each term whose data cell is null, for example one whose measure is no longer
   * available, and returns true if at least one was removed.
   */
  @Override
  public boolean removeInvalidTerms() {
    boolean removedAny = false;
    if (this.dataCellConditions != null) {
      // Removals are collected first and done after the walk, so the list is not changed while its
      // iterator is still in use.
      final Stack<IQvDataCellCondition> toDelete = new Stack<IQvDataCellCondition>();
      Iterator<IQvDataCellCondition> dataCellConditions = this.dataCellConditions.iterator();

      while (dataCellConditions.hasNext()) {
        final IQvDataCellCondition dataCellCondition = dataCellConditions.next();
        if (dataCellCondition.getDataCell() == null) {
          toDelete.push(dataCellCondition);
        }
      }

      while (!toDelete.empty()) {
        this.dataCellConditions.remove(toDelete.pop());
        removedAny = true;
      }
    }
    return removedAny;
  }

  /**
   * A read-only condition without terms is always forced inactive. Deactivating also resets the
   * real state to INACTIVE, while activating leaves the real state to the next result-set access.
   */
  @Override
  public void setActive(boolean active) {

    if (!this.isChangeable() && !this.hasValidTerms()) {
      active = false;
    }

    // Events fire only on an actual change, so setting the same value twice raises nothing.
    if (this.active != active) {
      this.active = active;
      if (!this.active) {
        this.setState(Condition.ConditionState.INACTIVE);
      }

      // The global switch picks the event type: STATE_CHANGED under the new eventing,
      // RESULT_SET_CHANGED otherwise. The same choice recurs in each setter below.
      if (QvEventingSwitch.isNewEventingEnabled) {
        raiseEvent(EventTypes.STATE_CHANGED);
      }
      else {
        raiseEvent(EventTypes.RESULT_SET_CHANGED);
      }
    }

  }

  @Override
  public Condition.ConditionState getState() {
    return this.conditionState;
  }

  // Only for use when receiving the response of query result set access
  @Override
  public void setState(final Condition.ConditionState state) {
    // Do not trigger event here, the active state that triggers the event
    // describes the desired state.
    this.conditionState = state;
  }

  @Override
  public Condition.DrillContext getDrillContext() {
    return this.drillContext;
  }

  /**
   * Throws for query-design conditions; otherwise it raises an event only when the context differs
   * by identity from the current one.
   */
  @Override
  public void setDrillContext(final Condition.DrillContext drillContext) {

    if (this.fromQueryDesign) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }

    if (this.drillContext != drillContext) {
      this.drillContext = drillContext;

      if (QvEventingSwitch.isNewEventingEnabled) {
        raiseEvent(EventTypes.STATE_CHANGED);
      }
      else {
        raiseEvent(EventTypes.RESULT_SET_CHANGED);
      }
    }
  }

  @Override
  public IModifiableList<IQvCharacteristic> getDrillContextCharacteristics() {
    // Created on first access, so the list is never null for callers, although getCardinality
    // still checks for null because it reads the field directly.
    if (this.drillContextCharacteristics == null) {
      this.drillContextCharacteristics = UniqueModifiableList.createUniqueModifiableList(this.getSessionAnchor(), 0);
    }

    // Locking happens on each fetch rather than once, so a list created before setFromQueryDesign
    // is still locked on the next access.
    if (this.fromQueryDesign) {
      this.drillContextCharacteristics.setLocked(true);
    }

    return this.drillContextCharacteristics;
  }

  @Override
  public IModifiableList<IQvDataCellCondition> getDataCellConditions() {
    // The condition registers itself as listener on its own term list; onEvent then re-raises only
    // while the condition is active, so term edits on an inactive condition do not signal a
    // result-set change.
    if (this.dataCellConditions == null) {
      this.dataCellConditions = new QvDataCellConditionList(this);
      this.dataCellConditions.registerListObjectStateChangedListener(this);
    }

    if (this.fromQueryDesign) {
      this.dataCellConditions.setLocked(true);
    }

    return this.dataCellConditions;
  }

  @Override
  public IQvDataCellCondition createDataCellCondition() {
    // Only creates the term; it is not added to getDataCellConditions here.
    if (this.fromQueryDesign) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    return QvDataCellCondition.create(this);
  }

  /**
   * Number of drill context characteristics when the context is CHARACTERISTICS, and 0 for every
   * other context or when the list was never created.
   */
  int getCardinality() {
    if (this.drillContext == Condition.DrillContext.CHARACTERISTICS) {
      return this.drillContextCharacteristics == null ? 0 : this.drillContextCharacteristics.size();
    }

    return 0;
  }

  @Override
  public String getName() {
    return this.name;
  }

  public String getText() {
    return this.text;
  }

  @Override
  public IQueryViewInternal getQueryView() {
    return queryView;
  }

  public void setText(final String text) {
    if (this.fromQueryDesign) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }

    this.text = text;
  }

  /**
   * Keeps the list object and only empties it, so a later bind reuses it.
   */
  @Override
  public void resetProviderConditionBindings() {
    if (this.providerConditions != null) {
      this.providerConditions.clear();
    }
  }

  @Override
  public void bindProviderCondition(final IProviderQvCondition providerCondition) {
    if (this.providerConditions == null) {
      this.providerConditions = new ArrayList<IProviderQvCondition>(5);
    }
    this.providerConditions.add(providerCondition);
  }

  /**
   * Only ever promotes the state to ACTIVE: if one bound provider condition reports applied, the
   * whole condition counts as applied. If none does, or none is bound, the state stays as it was,
   * for example INACTIVE after setActive(false).
   */
  @Override
  public void checkConditionStateAfterResultSetAccess() {
    if (this.providerConditions != null) {
      int size = this.providerConditions.size();
      if (size > 0) {
        // Check if one part is applied -> the main is then also applied
        for (int i = 0; i < size; i++) {
          IProviderQvCondition providerCondition = this.providerConditions.get(i);
          if (providerCondition.isApplied()) {
            setState(Condition.ConditionState.ACTIVE);
            break;
          }
        }
      }
    }
  }

  /**
   * Relays events from the term list as a change of this condition, but only while the desired
   * state is active.
   */
  @Override
  public void onEvent(final IEvent event) {
    if (this.isActive()) {
      if (QvEventingSwitch.isNewEventingEnabled) {
        raiseEvent(EventTypes.STATE_CHANGED);
      }
      else {
        raiseEvent(EventTypes.RESULT_SET_CHANGED);
      }
    }
  }

  @Override
  public void writeStateIntoDom(IDomWriter domWriter, long mode) {
    // Serialization is delegated to a serializer instance created for this session on each call.
    final IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(this.getSessionAnchor());
    serializer.serializeQvCondition(this, domWriter, mode);
  }

  @Override
  public String toString() {
    return StateDomConverterServices.getString(this, 5L);
  }

  @Override
  public boolean hasAlternativeName() {
    return false;
  }

  @Override
  public String getAlternativeName() {
    return null;
  }

  /**
   * Result and others-result calculation is not supported here: the visibility getters return null
   * and the matching setters ignore their argument.
   */
  @Override
  public boolean supportsConditionResultCalculation() {
    return false;
  }

  @Override
  public Visibility getConditionResultVisibility() {
    return null;
  }

  @Override
  public void setConditionResultVisibility(final Visibility conditionResultVisibility) {
  }

  @Override
  public boolean supportsConditionOthersResultCalculation() {
    return false;
  }

  @Override
  public Visibility getConditionOthersResultVisibility() {
    return null;
  }

  @Override
  public void setConditionOthersResultVisibility(final Visibility conditionOthersResultVisibility) {
  }

  /**
   * Derives a default result-set sorting from the terms; it applies only when every term uses the
   * same operator and the same data cell. For example, two TOP_COUNT terms on one measure qualify,
   * while TOP_COUNT plus BOTTOM_COUNT stop at the second term and leave sorting unchanged.
   */
  @Override
  public void setDefaultResultSetSorting() {

    // Identify the common configuration of the data cell conditions
    List<IQvDataCellCondition> list = this.getDataCellConditions();
    // Both operator and data cell start as null, so an empty term list ends the loop with nothing
    // set and the method returns before any sorting is touched.
    NumberOperator operator = null;
    IQvDataCell dataCell = null;
    for (int num = 0, max = list.size(); num < max; num++) {
      IQvDataCellCondition dataCellCondition = list.get(num);
      if (operator == null) {
        operator = dataCellCondition.getOperator();
      }
      else if (operator != dataCellCondition.getOperator()) {
        // not identical condition operator -> no sorting can be set
        operator = null;
        break;
      }
      if (dataCell == null) {
        dataCell = dataCellCondition.getDataCell();
      }
      else if (dataCell != dataCellCondition.getDataCell()) {
        // not identical measure -> no sorting can be set
        dataCell = null;
        break;
      }
    }
    // Reached with a null value after any mismatch, since each break also resets the compared
    // value to null.
    if (operator == null || dataCell == null) {
      // not identical operation and/or different data cells specified ->
      // provide no sorting
      return;
    }

    // calculate sorting direction
    Sorting.Direction sortDirection = null;

    // Top operators sort descending so the largest values come first, and bottom operators sort
    // ascending. A data cell with sign reversal flips each direction. Any other operator leaves
    // the direction null, and nothing is sorted.
    if (operator == Condition.ConditionOperator.TOP_COUNT || operator == Condition.ConditionOperator.TOP_PERCENTAGE
      || operator == Condition.ConditionOperator.TOP_SUM) {
      if (dataCell.hasSignReversal()) {
        sortDirection = Sorting.Direction.ASCENDING;
      }
      else {
        sortDirection = Sorting.Direction.DESCENDING;
      }
    }
    else if (operator == Condition.ConditionOperator.BOTTOM_COUNT || operator == Condition.ConditionOperator.BOTTOM_PERCENTAGE
      || operator == Condition.ConditionOperator.BOTTOM_SUM) {
      if (dataCell.hasSignReversal()) {
        sortDirection = Sorting.Direction.DESCENDING;
      }
      else {
        sortDirection = Sorting.Direction.ASCENDING;
      }
    }
    if (sortDirection != null) {
      // set sorting

      // eval axis
      Condition.DrillContext drillContext = this.getDrillContext();
      // The drill context decides which characteristics receive the sorting; a null or other
      // context sorts nothing.
      if (drillContext == Condition.DrillContext.CHARACTERISTICS) {
        // do sorting for characteristic's drill context
        final Iterator<IQvCharacteristic> drillCharacteristics = getDrillContextCharacteristics().iterator();
        // Each characteristic chosen by the user for the drill context gets the sorting, subject
        // to the checks in setDefaultSorting.
        while (drillCharacteristics.hasNext()) {
          final IQvCharacteristic cha = drillCharacteristics.next();
          setDefaultSorting(cha, dataCell, sortDirection);
        }
      }
      else if (drillContext == Condition.DrillContext.EACH_INDEPENDENT) {
        // do sorting for each drill context - all drillable axes
        final IUnmodifiableList<? extends IQvCharacteristic> drillCharacteristics = this.queryView.getCharacteristicsExt();
        // Every characteristic of the query view is a candidate here, not only those on an axis;
        // setDefaultSorting filters out the ones that cannot be sorted.
        for (int i = 0, max = drillCharacteristics.size(); i < max; i++) {
          final IQvCharacteristic cha = drillCharacteristics.get(i);
          setDefaultSorting(cha, dataCell, sortDirection);
        }
      }
      else if (drillContext == Condition.DrillContext.DETAILS_ON_COLUMNS) {
        // do sorting on last argument of the details axis
        final IRestrictedModifiableListBase<IQvCharacteristic> characteristics = this.queryView.getColumnsAxis().getCharacteristics();

        // Apply sorting on the last characteristic of the axis that is not a structure
        for (int i = characteristics.size() - 1; i >= 0; i--) {
          // Scans from the end of the columns axis and sorts only the last characteristic that is
          // not a structure. For columns [A, B, structure], B is sorted and A is left alone.
          final IQvCharacteristic cha = characteristics.get(i);
          if (!(cha instanceof IQvStructure)) {
            setDefaultSorting(cha, dataCell, sortDirection);
            break;
          }
        }
      }
      else if (drillContext == Condition.DrillContext.DETAILS_ON_ROWS) {
        // do sorting on last argument of the details axis
        final IRestrictedModifiableListBase<IQvCharacteristic> characteristics = this.queryView.getRowsAxis().getCharacteristics();

        // Apply sorting on the last characteristic of the axis that is not a structure
        for (int i = characteristics.size() - 1; i >= 0; i--) {
          // Same backward scan as for columns, applied to the rows axis.
          final IQvCharacteristic cha = characteristics.get(i);
          if (!(cha instanceof IQvStructure)) {
            setDefaultSorting(cha, dataCell, sortDirection);
            break;
          }
        }
      }
    }
  }

  /**
   * Sets direction and data cell on the characteristic's result-set sorting only if it supports
   * drill-down, sits on a drill axis, is not a structure, and has no hierarchy or an inactive one;
   * otherwise it does nothing and raises no event.
   */
  private void setDefaultSorting(final IQvCharacteristic characteristic, final IQvDataCell dataCell,
    final Sorting.Direction direction) {

    // set sorting if
    // -> drill-down supported
    // -> character is on an drill axis (from context: always true)
    // -> no structure
    // and if necessary hierarchy is inactive
    if (characteristic.supportsDrillDown()
      && characteristic.getAxis().getAxisName().isDrillAxis()
      && !(characteristic instanceof IQvStructure)
      && (!characteristic.isHierarchyAssigned() || !characteristic.getHierarchy().isActive())) {
      characteristic.getResultSetSorting().setDirection(direction);
      characteristic.getResultSetSorting().setSortByDataCell(dataCell);
    }
  }

  @Override
  public String[] getCustomParameterNamespaces() {
    if (this.customParamterContainer == null) {
      return new String[0];
    }
    return this.customParamterContainer.getCustomParameterNamespaces();
  }

  @Override
  public IParameterList getCustomParameters(final String namespace) {
    // Returns a fresh empty list rather than null when no parameters were ever set.
    if (this.customParamterContainer == null) {
      return ParameterFactory.createParameterList();
    }
    return this.customParamterContainer.getCustomParameters(namespace);
  }

  @Override
  public Map<String, IParameterList> getCustomParameters() {
    // Unlike the other getters, this returns null when no container exists yet.
    if (this.customParamterContainer == null) {
      return null;
    }
    return this.customParamterContainer.getCustomParameters();
  }

  @Override
  public ICustomParameterContainerBase getCustomParameterContainer() {
    return this.customParamterContainer;
  }

  @Override
  public void setCustomParameters(final String namespace, final IParameterList parameterList) {
    if (this.customParamterContainer == null) {
      this.customParamterContainer = new CustomParameterContainer();
    }
    // Stores a copy, so later edits to the caller's list do not reach this condition; a null list
    // throws NullPointerException here.
    this.customParamterContainer.setCustomParameters(namespace, parameterList.copy());

    // Raised on every call, even when the stored parameters end up unchanged.
    raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
  }

  @Override
  public IQueryView getSelector() {
    return this.queryView;
  }

  /**
   * Returns null when no level restriction was ever set, the characteristic has no hierarchy
   * assigned, or no level number is stored for it.
   */
  @Override
  public ILevel getHierarchyLevelRestriction(final IQvCharacteristic characteristic) {
    if (this.characteristicLevelRestriction == null || !characteristic.isHierarchyAssigned()) {
      return null;
    }

    Integer levelNumber = this.characteristicLevelRestriction.get(characteristic);
    if (levelNumber != null) {
      return characteristic.getHierarchy().getLevel(levelNumber);
    }
    else {
      return null;
    }
  }

  /**
   * False when no leaf restriction was ever set or the characteristic has no hierarchy assigned,
   * even if it is still listed.
   */
  @Override
  public boolean isHierarchyRestrictedToLeafs(final IQvCharacteristic characteristic) {
    if (this.characteristicLeafRestriction == null || !characteristic.isHierarchyAssigned()) {
      return false;
    }
    return this.characteristicLeafRestriction.contains(characteristic);
  }

  public List<IQvCharacteristic> getCharacteristicLeafRestriction() {
    return this.characteristicLeafRestriction;
  }

  public Map<IQvCharacteristic, Integer> getCharacteristicLevelRestriction() {
    return this.characteristicLevelRestriction;
  }

  /**
   * Sets or clears the level restriction for one characteristic. A null level removes the entry
   * silently, without an event. A non-null level must be supported for the characteristic and
   * belong to its hierarchy, or UnsupportedOperationException is thrown. A new level replaces any
   * leaf restriction, so a characteristic never holds both.
   */
  @Override
  public void setHierarchyLevelRestriction(final IQvCharacteristic characteristic, final ILevel level) {

    if (level == null) {
      if (this.characteristicLevelRestriction != null) {
        this.characteristicLevelRestriction.remove(characteristic);
      }
    }
    else {

      if (!supportsHierarchyLevelRestriction(characteristic)) {
        // Should not occur, because check should be done before call
        throw new UnsupportedOperationException();
      }

      // only continue for new values
      if (getHierarchyLevelRestriction(characteristic) != level) {

        // Guards against a level taken from a different characteristic's hierarchy, whose level
        // number would otherwise be stored under the wrong key.
        if (level.getHierarchy().getCharacteristic() != characteristic) {
          // Should not occur, because every case should be checked
          throw new UnsupportedOperationException();
        }

        // Apply the new level restriction
        if (this.characteristicLevelRestriction == null) {
          this.characteristicLevelRestriction = new HashMap<IQvCharacteristic, Integer>();
        }
        // Only the number is kept; getHierarchyLevelRestriction later turns it back into a level.
        this.characteristicLevelRestriction.put(characteristic, new Integer(level.getLevelNumber()));

        // Remove other active restriction setting if any
        if (this.characteristicLeafRestriction != null && this.characteristicLeafRestriction.contains(characteristic)) {
          // Keeps level and leaf restriction mutually exclusive for the characteristic.
          this.characteristicLeafRestriction.remove(characteristic);
        }

        if (QvEventingSwitch.isNewEventingEnabled) {
          raiseEvent(EventTypes.STATE_CHANGED);
        }
        else {
          raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
      }
    }
  }

  /**
   * Mirrors setHierarchyLevelRestriction for the leaf restriction. Passing false removes the entry
   * without an event. Passing true requires support, does nothing when the characteristic is
   * already restricted, and otherwise adds it and drops any level restriction before raising an
   * event.
   */
  @Override
  public void setHierarchyLeafRestriction(final IQvCharacteristic characteristic, final boolean restrictToLeaves) {

    if (!restrictToLeaves) {
      if (this.characteristicLeafRestriction != null) {
        this.characteristicLeafRestriction.remove(characteristic);
      }
    }
    else {

      if (!supportsHierarchyLevelRestriction(characteristic)) {
        // Should not occur, because check should be done before call
        throw new UnsupportedOperationException();
      }

      // only continue for new leaf state
      if (!isHierarchyRestrictedToLeafs(characteristic)) {

        // Apply the new leaf restriction
        if (this.characteristicLeafRestriction == null) {
          // Created on first use; the already-restricted check above keeps duplicates out of this
          // list.
          this.characteristicLeafRestriction = new ArrayList<IQvCharacteristic>();
        }
        this.characteristicLeafRestriction.add(characteristic);

        // Remove other active restriction setting if any
        if (this.characteristicLevelRestriction != null && this.characteristicLevelRestriction.containsKey(characteristic)) {
          // A leaf restriction replaces a level restriction on the same characteristic.
          this.characteristicLevelRestriction.remove(characteristic);
        }

        if (QvEventingSwitch.isNewEventingEnabled) {
          raiseEvent(EventTypes.STATE_CHANGED);
        }
        else {
          raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
      }
    }
  }

  /**
   * Requires an assigned and active hierarchy, then asks a newly created provider condition
   * whether it can restrict levels for the characteristic's provider object. The query view's
   * provider object must implement IProviderQvConditionSupport and the characteristic must
   * implement IObjectProviderAccess; otherwise the casts throw ClassCastException.
   */
  @Override
  public boolean supportsHierarchyLevelRestriction(final IQvCharacteristic characteristic) {

    if (!characteristic.isHierarchyAssigned() || !characteristic.getHierarchy().isActive()) {
      return false;
    }

    IProviderQvCondition providerCondition = ((IProviderQvConditionSupport) queryView.getProviderObject()).createCondition();
    // A provider that returns no condition, or one without level restriction support, means no
    // support.
    if (providerCondition != null && providerCondition instanceof IProviderQvConditionLevelRestrictionSupport) {
      IProviderQvCharacteristic providerCharacteristic = (IProviderQvCharacteristic) ((IObjectProviderAccess) characteristic).getProviderObject();
      return ((IProviderQvConditionLevelRestrictionSupport) providerCondition).supportsHierarchyLevelRestriction(providerCharacteristic);
    }

    return false;
  }

  /**
   * One-way switch: no method here sets the flag back to false.
   */
  public void setFromQueryDesign() {
    fromQueryDesign = true;
  }
}
