/*
 * Models one query-view condition: a list of data cell condition terms, a drill context that picks
 * which characteristics it is evaluated over, optional hierarchy level restrictions per
 * characteristic, custom parameters, an active flag and a separate evaluation state. Most changes
 * raise STATE_CHANGED or RESULT_SET_CHANGED, chosen by the global eventing switch, and term-list
 * events are forwarded only while the condition is active. State is written to and read from a
 * DOM; reading with defaultState marks the condition as coming from query design, after which
 * several setters throw and the lists are locked on access. Provider conditions are bound from
 * outside and checked after result set access to promote the state to ACTIVE.
 * setDefaultResultSetSorting derives a sort direction from a shared top or bottom operator and
 * applies it to characteristics chosen by the drill context.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.impl.CustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.PresentationSynchronizer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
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

public class QvCondition extends EventSource implements IQvCondition, IEventListener, IStateDomWriter,
    IStateDomReader {

  private final QueryView m_queryView;
  private final String m_name;
  private String m_text;
  private Condition.DrillContext m_drillContext;

  /**
   * Package-visible flag; once true, isChangeable returns false. It is set by setFromQueryDesign
   * or at the end of a readStateFromDom call with defaultState, and is never cleared here.
   */
  boolean m_fromQueryDesign = false;

  /**
   * The user-facing on/off switch, kept apart from conditionState, which records whether the
   * condition was actually applied.
   */
  private boolean m_active;
  /**
   * Created lazily by getDataCellConditions; null and empty both mean the condition has no terms.
   */
  private QvDataCellConditionList m_dataCellConditions;
  /**
   * Created lazily; only counted by getCardinality when the drill context is CHARACTERISTICS.
   */
  private UniqueModifiableList<IQvCharacteristic> m_drillContextCharacteristics;
  /**
   * Starts INACTIVE, becomes ACTIVE only through checkConditionStateAfterResultSetAccess or
   * readStateFromDom, and is reset by setActive(false).
   */
  private Condition.ConditionState conditionState = Condition.ConditionState.INACTIVE;
  /**
   * Filled by bindProviderCondition and emptied by resetProviderConditionBindings; null until the
   * first binding.
   */
  private List<IProviderQvCondition> m_providerConditions;
  /**
   * Null until custom parameters are first set, or a non-empty CUSTOM_PARAMETERS node is read.
   */
  private CustomParameterContainer m_customParamterContainer;

  /* Mapping of characteristic to level number. */
  private Map<IQvCharacteristic, Integer> m_characteristicLevelRestriction;

  /**
   * Only the query view and name are fixed; the condition starts inactive, with no text, no drill
   * context, no terms and no level restrictions.
   */
  public QvCondition(QueryView queryView, String name) {
    super();
    this.m_queryView = queryView;
    this.m_name = name;
  }

  /**
   * @see com.sap.ip.bi.base.service.session.ISessionAnchor#getApplication()
   */
  public final ISessionAnchor getApplication() {
    // The query view is reached through its base interface to obtain the application used for list
    // creation.
    return ((IQueryViewBase) m_queryView).getApplication();
  }

  /**
   * see interface definition for details.
   *
   */
  public boolean isChangeable() {
    return !m_fromQueryDesign;
  }

  /**
   * see interface definition for details.
   *
   */
  public boolean isActive() {
    return m_active;
  }

  /**
   * see interface definition for details.
   *
   */
  public boolean hasValidTerms() {
    // Counts terms only; whether their data cells exist is checked by removeInvalidTerms, which
    // readStateFromDom runs before it calls this.
    return m_dataCellConditions != null && m_dataCellConditions.size() > 0;
  }

  /**
   * Remove all invalid data cell conditions from the condition.
   *
   */
  private boolean removeInvalidTerms() {
    // A term is invalid when its data cell is null. Candidates are collected first and removed
    // afterwards because removing during the iteration would disturb the iterator. Returns true if
    // at least one term was removed, so the caller can issue a warning.
    boolean removedAny = false;
    if (m_dataCellConditions != null) {
      // build stack of terms to delete to avoid list change during iteration
      Stack toDelete = new Stack();
      for (final Iterator dataCellConditions = m_dataCellConditions.iterator(); dataCellConditions.hasNext();) {
        IQvDataCellCondition dataCellCondition = (IQvDataCellCondition) dataCellConditions.next();
        IQvDataCell dataCell = dataCellCondition.getDataCell();
        if (dataCell == null) {
          toDelete.push(dataCellCondition);
        }
      }
      while (!toDelete.empty()) {
        m_dataCellConditions.remove(toDelete.pop());
        removedAny = true;
      }
    }
    return removedAny;
  }

  /**
   * see interface definition for details.
   *
   */
  public void setActive(boolean active) {
    // Setting the current value again does nothing and raises no event.
    if (m_active != active) {
      this.m_active = active;
      if (!m_active) {
        /* Deactivating the condition also resets its state to inactive */
        setState(Condition.ConditionState.INACTIVE);
      }
      // The global eventing switch decides between a state-changed event and a full
      // result-set-changed event; the same choice recurs in every raising setter here.
      if (QvEventingSwitch.isNewEventingEnabled) {
        raiseEvent(EventTypes.STATE_CHANGED);
      }
      else {
        raiseEvent(EventTypes.RESULT_SET_CHANGED);
      }
    }
  }

  /**
   * see interface definition for details.
   *
   */
  public Condition.ConditionState getState() {
    return conditionState;
  }

  /**
   * see interface definition for details.
   *
   */
  public void setState(final Condition.ConditionState state) {
    // No event is raised and the query-design flag is not checked, so the state can always be
    // overwritten.
    this.conditionState = state;
  }

  /**
   * see interface definition for details.
   *
   */
  public Condition.DrillContext getDrillContext() {
    return m_drillContext;
  }

  /**
   * see interface definition for details.
   *
   */
  public void setDrillContext(final Condition.DrillContext drillContext) {
    // Throws for query-design conditions even when the value would not change.
    if (m_fromQueryDesign) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }

    // Compared by identity; assigning the current context raises no event.
    if (this.m_drillContext != drillContext) {
      this.m_drillContext = drillContext;
      if (QvEventingSwitch.isNewEventingEnabled) {
        raiseEvent(EventTypes.STATE_CHANGED);
      }
      else {
        raiseEvent(EventTypes.RESULT_SET_CHANGED);
      }
    }
  }

  /**
   * see interface definition for details.
   *
   */
  public IModifiableList<IQvCharacteristic> getDrillContextCharacteristics() {
    // Created on first access, even when the drill context is not CHARACTERISTICS.
    if (m_drillContextCharacteristics == null) {
      m_drillContextCharacteristics = new UniqueModifiableList<IQvCharacteristic>(getApplication());
    }
    // The lock is applied on every access, so a list created before the condition was marked as
    // query design gets locked the next time it is fetched.
    if (m_fromQueryDesign) {
      m_drillContextCharacteristics.setLocked(true);
    }
    return m_drillContextCharacteristics;
  }

  /**
   * see interface definition for details.
   *
   */
  public IModifiableList<IQvDataCellCondition> getDataCellConditions() {
    if (m_dataCellConditions == null) {
      m_dataCellConditions = new QvDataCellConditionList(this);
      // Registering this condition as listener routes term changes into onEvent, which passes them
      // on only while active.
      m_dataCellConditions.registerListObjectStateChangedListener(this);
    }
    if (m_fromQueryDesign) {
      m_dataCellConditions.setLocked(true);
    }
    return m_dataCellConditions;
  }

  /**
   * see interface definition for details.
   *
   */
  public IQvDataCellCondition createDataCellCondition() {
    // Query-design conditions cannot receive new terms.
    if (m_fromQueryDesign) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    return new QvDataCellCondition(this);
  }

  /**
   * The number of drill context characteristics, but only under the CHARACTERISTICS context; every
   * other context yields 0. Example: CHARACTERISTICS with two listed characteristics gives 2,
   * EACH_INDEPENDENT gives 0.
   */
  int getCardinality() {
    if (this.m_drillContext == Condition.DrillContext.CHARACTERISTICS) {
      return m_drillContextCharacteristics == null ? 0 : m_drillContextCharacteristics.size();
    }
    return 0;
  }

  /**
   * see interface definition for details.
   *
   */
  public String getName() {
    return m_name;
  }

  public String getText() {
    return this.m_text;
  }

  public IQueryView getQueryView() {
    return m_queryView;
  }

  /**
   * see interface definition for details.
   *
   */
  public void setText(final String text) {
    // Text of query-design conditions is fixed; readStateFromDom sets it before the flag is
    // raised.
    if (m_fromQueryDesign) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    this.m_text = text;
  }

  /**
   * Clears the bindings but keeps the list for reuse.
   */
  void resetProviderConditionBindings() {
    if (m_providerConditions != null) {
      m_providerConditions.clear();
    }
  }

  /**
   * Appends without checking for duplicates; the list starts with capacity 5.
   */
  void bindProviderCondition(final IProviderQvCondition providerCondition) {
    if (m_providerConditions == null) {
      m_providerConditions = new ArrayList<IProviderQvCondition>(5);
    }
    m_providerConditions.add(providerCondition);
  }

  /**
   * The first bound provider condition reporting isApplied sets the state to ACTIVE and stops the
   * scan. When none is applied, or none is bound, the state is left as it was, not reset to
   * INACTIVE.
   */
  void checkConditionStateAfterResultSetAccess() {
    int size;
    if (m_providerConditions != null && (size = m_providerConditions.size()) > 0) {
      for (int i = 0; i < size; i++) {
        IProviderQvCondition providerCondition = m_providerConditions.get(i);
        if (providerCondition.isApplied()) {
          setState(Condition.ConditionState.ACTIVE);
          return;
        }
      }
    }
  }

  // ***************************************************
  // event management
  // ***************************************************

  /**
   * @see com.sap.ip.bi.base.event.IEventListener#onEvent(com.sap.ip.bi.base.event.IEvent)
   */
  public void onEvent(final IEvent event) {
    // Changes to the terms of an inactive condition cannot affect the result, so they are
    // swallowed.
    if (isActive()) {
      if (QvEventingSwitch.isNewEventingEnabled) {
        raiseEvent(EventTypes.STATE_CHANGED);
      }
      else {
        raiseEvent(EventTypes.RESULT_SET_CHANGED);
      }
    }
  }

  // ***************************************************
  // object state management
  // ***************************************************

  /**
   * @see IStateDomWriter#writeStateIntoDom(IDomWriter, long)
   */
  public void writeStateIntoDom(IDomWriter domWriter, final long mode) {

    // Writes text, active flag, state, query-design flag, characteristic context, terms and custom
    // parameters in that order; readStateFromDom dispatches by tag name, so it does not rely on
    // this order.
    domWriter.addNodeAttribute("text", getText());
    domWriter.addElement("ACTIVE", isActive());
    domWriter.addElement(QvDomConstants.DOM_STATE, getState().getName());

    domWriter.addElement(SeDomConstants.DOM_FROM_QUERY_DEFINITION, !isChangeable());

    domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);
    Condition.DrillContext drillContext = getDrillContext();
    // Calls getName on the drill context, so it must be set before state is written.
    domWriter.addNodeAttribute("type", drillContext.getName());
    // Under CHARACTERISTICS the drill context list is written, with levels; otherwise the keys of
    // the level restriction map are written, so level restrictions still persist under the other
    // contexts.
    if (drillContext == Condition.DrillContext.CHARACTERISTICS) {
      writeCharacteristicContextIntoDom(domWriter, SeDomConstants.DOM_CHARACTERISTIC,
          getDrillContextCharacteristics().iterator());
    }
    else {
      // Write hierarchy level restriction
      if (m_characteristicLevelRestriction != null) {
        writeCharacteristicContextIntoDom(domWriter, SeDomConstants.DOM_CHARACTERISTIC,
            m_characteristicLevelRestriction.keySet().iterator());
      }
    }
    domWriter.nodeCompleted();

    domWriter.addNode(QvDomConstants.DOM_DATA_CELL_CONDITIONS);
    StateDomConverterServices.writeListObjectDetails(domWriter, mode, QvDomConstants.DOM_DATA_CELL_CONDITION,
        getDataCellConditions());
    domWriter.nodeCompleted();

    domWriter.addNode("CUSTOM_PARAMETERS");
    // The CUSTOM_PARAMETERS node is written even when empty; the reader skips empty nodes when no
    // container exists.
    if (m_customParamterContainer!=null) {
      m_customParamterContainer.writeStateIntoDom(domWriter, mode);      
    }
    domWriter.nodeCompleted();
  }

  /**
   * Each non-null characteristic is written by name; when a level restriction resolves for it, a
   * node with a level attribute is written instead of a plain element.
   */
  private void writeCharacteristicContextIntoDom(IDomWriter domWriter, String tagName, Iterator characteristics) {
    while (characteristics.hasNext()) {
      IQvCharacteristic characteristic = (IQvCharacteristic) characteristics.next();
      if (characteristic != null) {
        ILevel l = getHierarchyLevelRestriction(characteristic);
        if (l != null) {
          domWriter.addNode(tagName);
          domWriter.setNodeValue(characteristic.getName());
          domWriter.addNodeAttribute("level", l.getLevelNumber());
          domWriter.nodeCompleted();
        }
        else {
          domWriter.addElement(tagName, characteristic.getName());
        }
      }
    }
  }

  /**
   * @see IStateDomReader#readStateFromDom(IDomReader, boolean)
   */
  public boolean readStateFromDom(IDomReader domReader, final boolean defaultState) {

    // Since && binds tighter than ||, the text is taken when reading default state, or when the
    // condition is changeable and the attribute exists.
    if (defaultState || !m_fromQueryDesign && domReader.hasAttribute("text")) {
      setText(domReader.getAttributeString("text"));
    }

    boolean children = false;
    // When positioned on the condition node itself, the reader steps into its children and must
    // close them after the loop; otherwise it is expected to be on the first child element
    // already.
    if (QvDomConstants.DOM_CONDITION.equals(domReader.getName())) {
      domReader.firstChild();
      children = true;
    }

    // read all elements from the dom node.
    do {
      final String tagName = domReader.getName();
      if ("ACTIVE".equals(tagName)) {
        // The active flag is applied even for query-design conditions, and setActive may raise an
        // event.
        setActive(domReader.getBoolean());
      }
      else if (QvDomConstants.DOM_STATE.equals(tagName)) {
        // State, drill context and terms are only read for changeable conditions or when loading
        // default state.
        if (defaultState || !m_fromQueryDesign) {
          setState(Condition.ConditionState.get(domReader.getString()));
        }
      }
      else if (SeDomConstants.DOM_CHARACTERISTICS.equals(tagName)) {
        if (defaultState || !m_fromQueryDesign) {
          String contextTypeString = domReader.getAttributeString("type");
          Condition.DrillContext drillContext = Condition.DrillContext.get(contextTypeString);
          // setDrillContext would throw for query-design conditions, which the enclosing check
          // rules out.
          setDrillContext(drillContext);
          // Replaces the drill context characteristics and level restrictions with those listed
          // under this node.
          readCharacteristicContextIntoDom(domReader);
        }
      }
      else if (QvDomConstants.DOM_DATA_CELL_CONDITIONS.equals(tagName)) {
        if (defaultState || !m_fromQueryDesign) {
          // Reads each term into the lazily created list, which registers this condition as its
          // listener.
          StateDomConverterServices.readListObjectDetails(domReader, defaultState,
              QvDomConstants.DOM_DATA_CELL_CONDITION, getDataCellConditions());
        }
      }
      else if (tagName.equals("CUSTOM_PARAMETERS") && (m_customParamterContainer!=null || domReader.hasChildren())) {
        if (m_customParamterContainer==null) {
          m_customParamterContainer = new CustomParameterContainer();
        }
        // The event is raised only when the container reports that something was read.
        if (m_customParamterContainer.readStateFromDom(domReader, defaultState)) {
          raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED);
        }
      }
    }
    while (domReader.next());
    if (children) {
      domReader.childrenCompleted();
    }

    // The flag is raised only after the loop, so the setters above do not throw while loading
    // default state.
    if (defaultState) {
      this.m_fromQueryDesign = true;
    }

    // Remove invalid data cell conditions
    if (removeInvalidTerms()) {
      IQueryViewBase qv = (IQueryViewBase) m_queryView;
      qv.getMessageManagerBase().addMessage(Level.WARNING, PresentationSynchronizer.class,
          "condition_terms_removed", new Object[] {
              getText()});
    }

    // Deactivate if only invalid data cell conditions are contained
    if (hasValidTerms() == false && isActive()) {
      setActive(false);
      IQueryViewBase qv = (IQueryViewBase) m_queryView;
      qv.getMessageManagerBase().addMessage(Level.WARNING, PresentationSynchronizer.class,
          "condition_invalid_disabled", new Object[] {
              getText()});
    }

    return true;
  }

  /**
   * Names are resolved against the query view's extended characteristic list, and unknown names
   * are skipped silently. Both the drill context list and the level restrictions are cleared
   * first, so the DOM content replaces rather than merges with the previous state.
   */
  private boolean readCharacteristicContextIntoDom(IDomReader domReader) {
    IUnmodifiableList<? extends ICharacteristic> qvCharacteristics = getQueryView().getCharacteristicsExt();

    if (m_drillContextCharacteristics != null) {
      m_drillContextCharacteristics.clear();
    }
    // Ensures the list exists before characteristics are added to it below.
    if (getDrillContext() == Condition.DrillContext.CHARACTERISTICS && m_drillContextCharacteristics == null) {
      getDrillContextCharacteristics();
    }
    if (m_characteristicLevelRestriction != null) {
      m_characteristicLevelRestriction.clear();
    }
    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {
        IQvCharacteristic qvCharacteristic = null;
        if (SeDomConstants.DOM_CHARACTERISTIC.equals(domReader.getName())) {
          qvCharacteristic = (IQvCharacteristic) qvCharacteristics.get(domReader.getString());
          if (qvCharacteristic != null) {
            if (getDrillContext() == Condition.DrillContext.CHARACTERISTICS) {
              m_drillContextCharacteristics.add(qvCharacteristic);
            }
            // A level attribute is applied only when the characteristic supports level
            // restriction; otherwise it is ignored. The long value is narrowed to int.
            if (domReader.hasAttribute("level")) {
              long i = domReader.getAttributeInt("level");
              if (supportsHierarchyLevelRestriction(qvCharacteristic)) {
                setHierarchyLevelRestriction(qvCharacteristic, qvCharacteristic.getHierarchy().getLevel((int) i));
              }
            }
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
    }
    return true;
  }

  public String toString() {
    // Renders the DOM state of this condition through the shared converter.
    return StateDomConverterServices.getString(this, 5L);
  }

  /**
   * This condition has no alternative name.
   */
  public boolean hasAlternativeName() {
    return false;
  }

  public String getAlternativeName() {
    return null;
  }

  /**
   * Condition result and others-result rows are not supported here; the getters return null and
   * the setters ignore their argument.
   */
  public boolean supportsConditionResultCalculation() {
    return false;
  }

  public Visibility getConditionResultVisibility() {
    return null;
  }

  public void setConditionResultVisibility(Visibility conditionResultVisibility) {
  }

  public boolean supportsConditionOthersResultCalculation() {
    return false;
  }

  public Visibility getConditionOthersResultVisibility() {
    return null;
  }

  public void setConditionOthersResultVisibility(Visibility conditionOthersResultVisibility) {
  }

  /**
   * A direction is set only when every term shares one operator and one data cell; the first
   * mismatch resets the shared value to null and ends the scan. An empty term list also returns
   * without sorting.
   */
  public void setDefaultResultSetSorting() {
    List dataCellConditionList = getDataCellConditions();
    NumberOperator commonOperator = null; // no common operator yet
    IQvDataCell commonDataCell = null;
    int size = dataCellConditionList.size();
    for (int i = 0; i < size; i++) {
      IQvDataCellCondition dataCellCondition = (IQvDataCellCondition) dataCellConditionList.get(i);
      if (commonOperator == null) {
        commonOperator = dataCellCondition.getOperator();
      }
      else if (commonOperator != dataCellCondition.getOperator()) {
        commonOperator = null; // reset common operator
        break; // different operators in data cell conditions -> leave loop
      }

      if (commonDataCell == null) {
        commonDataCell = dataCellCondition.getDataCell();
      }
      else if (commonDataCell != dataCellCondition.getDataCell()) {
        commonDataCell = null; // reset common data cell.
        break; // different data cell in data cell condition -> leave loop
      }
    }
    // Example: two terms, both TOP_COUNT on the same data cell, keep both values; a TOP_COUNT and
    // a BOTTOM_SUM term reset the operator to null and return here.
    NumberOperator op = commonOperator;
    if (op == null || commonDataCell == null) {
      return; // no common operator or data cell -> no sorting to set
    }

    Sorting.Direction direction = null;
    // Top operators sort descending so the largest values come first; a data cell with sign
    // reversal flips the direction. Bottom operators do the opposite.
    if (op == Condition.ConditionOperator.TOP_COUNT || op == Condition.ConditionOperator.TOP_PERCENTAGE
        || op == Condition.ConditionOperator.TOP_SUM) {
      if (commonDataCell.hasSignReversal()) {
        direction = Sorting.Direction.ASCENDING;
      }
      else {
        direction = Sorting.Direction.DESCENDING;
      }
    }
    else if (op == Condition.ConditionOperator.BOTTOM_COUNT || op == Condition.ConditionOperator.BOTTOM_PERCENTAGE
        || op == Condition.ConditionOperator.BOTTOM_SUM) {
      if (commonDataCell.hasSignReversal()) {
        direction = Sorting.Direction.DESCENDING;
      }
      else {
        direction = Sorting.Direction.ASCENDING;
      }
    }
    // Operators other than the six top and bottom kinds leave sorting untouched.
    if (direction == null) {
      return; // no sorting supported for condition operator
    }
    Condition.DrillContext drillContext = getDrillContext();
    // The drill context decides which characteristics receive the sorting.
    if (drillContext == Condition.DrillContext.CHARACTERISTICS) {
      // set the sorting on the characteristics defined as "drill context"
      for (Iterator drillContextCharacteristics = getDrillContextCharacteristics().iterator(); drillContextCharacteristics
          .hasNext();) {
        IQvCharacteristic characteristic = (IQvCharacteristic) drillContextCharacteristics.next();
        setDefaultSorting(characteristic, commonDataCell, direction);
      }
    }
    else if (drillContext == Condition.DrillContext.EACH_INDEPENDENT) {
      // EACH_INDEPENDENT sorts every characteristic of the query view.
      IUnmodifiableList drillCharacteristics = m_queryView.getCharacteristics();
      int drillCharacteristicSize = drillCharacteristics.size();
      for (int i = 0; i < drillCharacteristicSize; i++) {
        IQvCharacteristic characteristic = (IQvCharacteristic) drillCharacteristics.get(i);
        setDefaultSorting(characteristic, commonDataCell, direction);
      }
    }
    else if (drillContext == Condition.DrillContext.DETAILS_ON_COLUMNS) {
      // iterate through columns from last to first and sort the lowest level characteristic
      IModifiableList characteristics = m_queryView.getColumnsAxis().getCharacteristics();
      // Only the last non-structure characteristic on the columns axis is sorted, the innermost
      // drill level.
      for (int i = characteristics.size() - 1; i >= 0; i--) {
        IQvCharacteristic characteristic = (IQvCharacteristic) characteristics.get(i);
        if (!(characteristic instanceof IQvStructure)) {
          setDefaultSorting(characteristic, commonDataCell, direction);
          break;
        }
      }
    }
    else if (drillContext == Condition.DrillContext.DETAILS_ON_ROWS) {
      // iterate through rows from last to first and sort the lowest level characteristic
      IModifiableList characteristics = m_queryView.getRowsAxis().getCharacteristics();
      // Same rule as for columns, applied to the rows axis.
      for (int i = characteristics.size() - 1; i >= 0; i--) {
        IQvCharacteristic characteristic = (IQvCharacteristic) characteristics.get(i);
        if (!(characteristic instanceof IQvStructure)) {
          setDefaultSorting(characteristic, commonDataCell, direction);
          break;
        }
      }
    }
  }

  /**
   * Sorting is applied only to a characteristic that supports drill-down, sits on a drill axis, is
   * not a structure and has no active hierarchy.
   */
  private void setDefaultSorting(IQvCharacteristic characteristic, IQvDataCell commonDataCell, Sorting.Direction direction) {
    if (characteristic.supportsDrillDown() && characteristic.getAxis().getAxisName().isDrillAxis()) {
      if (!(characteristic instanceof IQvStructure)) {
        if (!characteristic.isHierarchyAssigned() || !characteristic.getHierarchy().isActive()) {
          characteristic.getResultSetSorting().setSortByDataCell(commonDataCell);
          characteristic.getResultSetSorting().setDirection(direction);
        }
      }
    }
  }

  /**
   * Returns an empty array when no custom parameters were ever stored.
   */
  public String[] getCustomParameterNamespaces() {
    if (m_customParamterContainer==null) {
      return new String[0];
    }
    return m_customParamterContainer.getCustomParameterNamespaces();
  }

  public IParameterList getCustomParameters(String namespace) {
    if (m_customParamterContainer==null) {
      // A new empty list is returned and not stored, so changes to it are not kept.
      return ParameterFactory.createParameterList();
    }
    return m_customParamterContainer.getCustomParameters(namespace);
  }

  public void setCustomParameters(String namespace, IParameterList parameterList) {
    if (m_customParamterContainer==null) {
      m_customParamterContainer = new CustomParameterContainer();
    }
    // A copy is stored, so later changes to the caller's list do not leak in; the event carries
    // this condition as an extra argument.
    m_customParamterContainer.setCustomParameters(namespace, parameterList.copy());
    raiseEvent(EventTypes.CUSTOM_PARAMETERS_CHANGED, this);
  }

  public IQueryView getSelector() {
    return m_queryView;
  }

  /**
   * see interface definition for details.
   * 
   */
  public ILevel getHierarchyLevelRestriction(IQvCharacteristic characteristic) {
    // No restriction without a map or without an assigned hierarchy. The stored level number is
    // resolved through the characteristic's current hierarchy, so null results if that number no
    // longer maps to a level.
    if (m_characteristicLevelRestriction == null || !characteristic.isHierarchyAssigned()) {
      return null;
    }
    Integer n = (Integer) m_characteristicLevelRestriction.get(characteristic);
    return n != null ? characteristic.getHierarchy().getLevel(n.intValue()) : null;
  }

  /**
   * see interface definition for details.
   * 
   */
  public void setHierarchyLevelRestriction(IQvCharacteristic characteristic, ILevel level) {
    // A null level removes the restriction; no event is raised in that case.
    if (level == null) {
      if (m_characteristicLevelRestriction != null) {
        m_characteristicLevelRestriction.remove(characteristic);
      }
    }
    else {
      // Non-null levels are accepted only for characteristics with an active hierarchy supported
      // by the provider.
      if (!supportsHierarchyLevelRestriction(characteristic)) {
        throw new UnsupportedOperationException();
      }
      // Compared by identity with the resolved current level; an equal level raises no event. The
      // level must belong to this characteristic's own hierarchy.
      if (getHierarchyLevelRestriction(characteristic) != level) {
        if (level.getHierarchy().getCharacteristic() != characteristic) {
          throw new UnsupportedOperationException();
        }
        if (m_characteristicLevelRestriction == null) {
          m_characteristicLevelRestriction = new HashMap<IQvCharacteristic, Integer>();
        }
        // Only the level number is stored, so the restriction survives hierarchy object
        // replacement as long as numbering stays the same.
        m_characteristicLevelRestriction.put(characteristic, new Integer(level.getLevelNumber()));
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
   * see interface definition for details.
   * 
   */
  public boolean supportsHierarchyLevelRestriction(IQvCharacteristic characteristic) {
    // Requires an assigned, active hierarchy. Each call then asks the provider query view to
    // create a condition and checks whether it supports level restriction for the characteristic's
    // provider object.
    if (!characteristic.isHierarchyAssigned() || !characteristic.getHierarchy().isActive()) {
      return false;
    }
    IProviderQvCondition pc = ((IProviderQvConditionSupport) ((IQueryViewBase) m_queryView).getProviderObject())
        .createCondition();
    if (pc == null || !(pc instanceof IProviderQvConditionLevelRestrictionSupport)) {
      return false;
    }
    IProviderQvCharacteristic providerCharacteristic = (IProviderQvCharacteristic) ((IObjectProviderAccess) characteristic)
        .getProviderObject();

    return ((IProviderQvConditionLevelRestrictionSupport) pc)
        .supportsHierarchyLevelRestriction(providerCharacteristic);
  }

  /**
   * Marks the condition as query design without reading state; setters guarded by the flag throw
   * from now on.
   */
  public void setFromQueryDesign() {
    m_fromQueryDesign = true;
  }
}
