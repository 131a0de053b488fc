/*
 * Represents one element of a result-set axis tuple as a cursor whose content is reloaded each
 * time the axis cursor moves. The parent tuple supplies the characteristic, axis and result set. A
 * provider and a private QvCharacteristicMemberMx, built from the provider's member provider,
 * carry the data, and destroy, refreshData, prepareCursorChange, notifyAxisCursorChange and
 * postprocessCursorChange forward to both. refreshData must run before notifyAxisCursorChange,
 * because the latter reads the characteristic that refreshData sets. Drill state requests are
 * queued on the query view's drill operations, while many navigation, document, input and RRI
 * queries give fixed null, false or unsupported answers.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperations;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationDataGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.ValidationGridFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RsAxisTupleElementMx implements IRsAxisTupleElementMx, IRsAxisCursorMx {

  /**
   * Shared unmodifiable one-element collection holding LEAF, built once in the static block;
   * getSupportedDrillStates returns it for non-node members and for nodes whose hierarchy reports
   * break-hierarchy result-set access.
   */
  private static Collection<Hierarchy.DrillState> DRILL_STATE_LEAF;
  /**
   * Holds EXPANDED then COLLAPSED in that order, returned for node members of hierarchies without
   * break-hierarchy access.
   */
  private static Collection<Hierarchy.DrillState> DRILL_STATE_EXPAND_COLLAPSE;

  static {
    {
      ArrayList<Hierarchy.DrillState> list = new ArrayList<Hierarchy.DrillState>(1);

      list.add(Hierarchy.DrillState.LEAF);
      DRILL_STATE_LEAF = Collections.unmodifiableCollection(list);
    }

    {
      ArrayList<Hierarchy.DrillState> list = new ArrayList<Hierarchy.DrillState>(2);

      list.add(Hierarchy.DrillState.EXPANDED);
      list.add(Hierarchy.DrillState.COLLAPSED);
      DRILL_STATE_EXPAND_COLLAPSE = Collections.unmodifiableCollection(list);
    }
  }

  /**
   * Source of the characteristic, axis, query view and result set; destroy sets it to null, so
   * every delegating method fails after destroy.
   */
  private IRsAxisTupleMx m_parentTuple;

  /**
   * Starts from setInitialDrillState and is reset to null by prepareCursorChange; setDrillState
   * compares a request against it to skip requests that change nothing.
   */
  private Hierarchy.DrillState m_drillState;
  /**
   * Position of this element inside the parent tuple; it selects the characteristic in refreshData
   * and bounds getOuterCharacteristicMembers.
   */
  private int m_index;

  /**
   * Member object owned by this element, created once in the constructor and moved with the cursor
   * rather than replaced.
   */
  private QvCharacteristicMemberMx m_privateCharacteristicMember;
  /**
   * Member handed to callers; it equals the private member except for non-result members of
   * structures, where notifyAxisCursorChange swaps in the structure's own member.
   */
  private IQvCharacteristicMember m_publicCharacteristicMember;
  private IQvCharacteristicInternal m_characteristic;
  /**
   * Reset to 0 on prepareCursorChange and on notifyAxisCursorChange, so a level set through
   * setDisplayLevel lasts only until the next cursor move.
   */
  private int m_displayLevel;
  private final IProviderRsAxisTupleElementMx m_provider;
  private boolean m_isSameAsPrevious;
  private boolean m_supportsSortByValue;

  /**
   * Registers this element with the provider before asking it for a member provider, then builds
   * the private member from that; the characteristic and public member stay null until refreshData
   * and the first cursor notification.
   */
  protected RsAxisTupleElementMx(IRsAxisTupleMx tuple, int index, IProviderRsAxisTupleElementMx provider) {
    m_parentTuple = tuple;
    m_index = index;

    m_provider = provider;
    m_provider.setTupleElement(this);

    final IProviderQvCharacteristicMemberMx memberCallback;
    memberCallback = m_provider.createCharacteristicMemberProvider();
    m_privateCharacteristicMember = new QvCharacteristicMemberMx(this, memberCallback);
  }

  @Override
  public final void destroy() {
    // The provider and the private member are destroyed before the references are cleared; the
    // drill state and the sort-by-value flag are left as they are.
    m_provider.destroy();

    m_privateCharacteristicMember.destroy();
    m_privateCharacteristicMember = null;
    m_publicCharacteristicMember = null;
    m_characteristic = null;
    m_parentTuple = null;
    m_index = 0;
    m_displayLevel = 0;
    m_isSameAsPrevious = false;
  }

  @Override
  public final void refreshData() {
    // The characteristic is read again from the parent at this element's index before the provider
    // and the member refresh.
    m_characteristic = m_parentTuple.getCharacteristic(getIndex());

    m_provider.refreshData();
    m_privateCharacteristicMember.refreshData();
  }

  @Override
  public final void prepareCursorChange() {
    // Clears position-specific state before the move; the member is prepared before the provider
    // here, while postprocessCursorChange runs them in the opposite order.
    m_isSameAsPrevious = false;
    m_displayLevel = 0;
    m_drillState = null;

    m_privateCharacteristicMember.prepareCursorChange();
    m_provider.prepareCursorChange();
  }

  @Override
  public final void notifyAxisCursorChange(int newIndex, int delta) {
    // The provider moves before the private member, and the private member then becomes the public
    // member by default; m_characteristic must already be set by refreshData.
    m_displayLevel = 0;

    m_provider.notifyAxisCursorChange(newIndex, delta);
    m_privateCharacteristicMember.notifyAxisCursorChange(newIndex, delta);
    m_publicCharacteristicMember = m_privateCharacteristicMember;

    // For a structure, a member that is not a result is replaced by the characteristic's member
    // with the same name, so a row member named "X" becomes getMember("X"); result members keep
    // the private member, and an unknown name throws IllegalStateException.
    if (m_characteristic.isStructure()) {
      final String name;

      name = m_privateCharacteristicMember.getName();

      if (!m_privateCharacteristicMember.getType().isResult()) {
        m_publicCharacteristicMember = (IQvCharacteristicMember) m_characteristic.getMember(name);
        if (m_publicCharacteristicMember == null) {
          throw new IllegalStateException("Unknown structure member with name '" + name + "'");
        }
      }
    }
  }

  @Override
  public final void postprocessCursorChange() {
    m_provider.postprocessCursorChange();
    m_privateCharacteristicMember.postprocessCursorChange();
  }

  @Override
  public final IQvCharacteristicInternal getCharacteristic() {
    return m_characteristic;
  }

  @Override
  public final IQvCharacteristicMember getCharacteristicMember() {
    return m_publicCharacteristicMember;
  }

  @Override
  public final IQueryViewInternal getQueryView() {
    // Resolved through the parent tuple's result set on each call rather than cached.
    return m_parentTuple.getResultSet().getQueryView();
  }

  @Override
  public final IQueryView getSelector() {
    return m_parentTuple.getResultSet().getSelector();
  }

  @Override
  public final IResultSet getResultSet() {
    return m_parentTuple.getResultSet();
  }

  public IRsAxisTupleMx getParentTuple() {
    return m_parentTuple;
  }

  @Override
  public final int getDisplayLevel() {
    return m_displayLevel;
  }

  @Override
  public void setDisplayLevel(int displayLevel) {
    m_displayLevel = displayLevel;
  }

  @Override
  public final Hierarchy.DrillState getDrillState() {
    return m_drillState;
  }

  /**
   * Sets the drill state without queuing any drill operation.
   */
  public final void setInitialDrillState(Hierarchy.DrillState drillState) {
    m_drillState = drillState;
  }

  @Override
  public final void drillToLevel(int level) {
    setDrillState(Hierarchy.DrillState.EXPANDED, level);
  }

  @Override
  public final void setDrillState(Hierarchy.DrillState drillState) {
    setDrillState(drillState, 0);
  }

  /**
   * Requests with a null state or with the current state are ignored, except EXPANDED with a
   * positive level, which drillToLevel sends. With the state already EXPANDED, drillToLevel(2)
   * proceeds, while setDrillState(EXPANDED) uses level 0 and is skipped.
   */
  private void setDrillState(Hierarchy.DrillState drillState, int level) {
    IQueryViewInternal qv;
    IQvDrillOperations drillOps;
    IRsValidationDataGrid validationDataGrid;
    if (drillState != null && (drillState != getDrillState() || (drillState == Hierarchy.DrillState.EXPANDED && level > 0))) {

      qv = m_parentTuple.getQueryView();
      IStatisticManagerBase statisticManager = qv.getApplication().getStatisticManagerBase();
      IStatisticEvent statEvent = statisticManager.startProfilingEvent("Set tuple element drill state");
      // DRILL_DOWN is rejected with BicsProgrammErrorException.
      if (drillState == Hierarchy.DrillState.DRILL_DOWN) {
        throw new BicsProgrammErrorException();
      }
      drillOps = qv.getDrillOperations();
      // The change is only queued on the query view's drill operations together with this element
      // and the level; m_drillState itself is not changed here.
      drillOps.add(this, drillState, level);
      statisticManager.endEvent(statEvent);

      // While data validation is active, each accepted drill request writes the whole current
      // result set as a validation grid, starting the writer under the query view's name and
      // submitting once the grid is filled.
      if (qv.isDataValidationActive()) {
        final IValidationDataWriter writer = qv.getValidationDataWriter();
        writer.startWriter(qv.getName());
        validationDataGrid = ValidationGridFactory.createDataGrid(qv.getResultSet(), true);
        validationDataGrid.fillGrid(writer);
        writer.submitData();
      }

    }

  }

  @Override
  public final void applyDefaultDrillDown() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void focusDrillDown() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void focusDrillUp() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean supportsFocusDrillDown() {
    return false;
  }

  @Override
  public final boolean supportsFocusDrillUp() {
    return false;
  }

  @Override
  public final boolean supportsDefaultDrillDown() {
    return false;
  }

  @Override
  public final Collection<Hierarchy.DrillState> getSupportedDrillStates() {
    IQvCharacteristicMember member;
    // Decided by the public member, so a structure member swapped in by notifyAxisCursorChange is
    // the one whose type is checked.
    member = getCharacteristicMember();
    MemberType memberType = member.getType();
    if (memberType.isNode()) {
      if (member.getNode().getHierarchy().hasBreakHierarchyForResultSetAccess())
        return DRILL_STATE_LEAF;
      else
        return DRILL_STATE_EXPAND_COLLAPSE;
    } else {
      return DRILL_STATE_LEAF;
    }
  }

  /**
   * Set through setIsSameAsPrevious and cleared on each prepareCursorChange.
   */
  protected boolean isElementSameAsPrevious() {
    return m_isSameAsPrevious;
  }

  @Override
  public void setIsSameAsPrevious(boolean isSameAsPrevious) {
    m_isSameAsPrevious = isSameAsPrevious;
  }

  @Override
  public final int getIndex() {
    return m_index;
  }

  /**
   * This element has no characteristic iteration of its own.
   */
  @Override
  public final boolean hasNextObject() {
    return false;
  }

  @Override
  public final IQvCharacteristic nextObject() {
    return null;
  }

  @Override
  public final Selection.IntersectionType containedInSelection(ISelection selection) {
    return null;
  }

  @Override
  public final IQvDataCell getSortingDataCell() {
    return null;
  }

  @Override
  public final boolean supportsSortByValue() {
    return m_supportsSortByValue;
  }

  @Override
  public void setSupportsSortByValue(boolean supportsSortByValue) {
    m_supportsSortByValue = supportsSortByValue;
  }

  /**
   * The parent tuple counts as the first tuple, while the last tuple and the detail-candidate
   * tuple are null.
   */
  @Override
  public final IRsAxisTupleMx getFirstTuple() {
    return m_parentTuple;
  }

  @Override
  public final IRsAxisTupleMx getDetailCandidateTuple() {
    return null;
  }

  @Override
  public final IRsAxisTupleMx getLastTuple() {
    return null;
  }

  /**
   * The plain iterator and list forms of children and next-object roots throw, while the Ext forms
   * and the single-child getters return null.
   */
  @Override
  public final Iterator<IRsAxisTupleElement> getChildren() {
    throw new UnsupportedOperationException();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Iterator<? extends IRsAxisTupleElementMx> getChildrenExt() {
    return null;
  }

  @Override
  public final List<IRsAxisTupleElement> getChildrenList() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final IRsAxisTupleElementMx getFirstChild() {
    return null;
  }

  @Override
  public final IRsAxisTupleElementMx getFirstDescendant() {
    return null;
  }

  @Override
  public final IRsAxisTupleElementMx getLastChild() {
    return null;
  }

  @Override
  public final IRsAxisTupleElementMx getLastDescendant() {
    return null;
  }

  @Override
  public final Iterator<IRsAxisTupleElement> getNextObjectRoots() {
    throw new UnsupportedOperationException();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Iterator<? extends IRsAxisTupleElementMx> getNextObjectRootsExt() {
    return null;
  }

  @Override
  public final List<IRsAxisTupleElement> getNextObjectRootsList() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final IRsAxisTupleElementMx getParent() {
    return null;
  }

  @Override
  public final IRsAxisTupleElementMx getPreviousObjectElement() {
    return null;
  }

  @Override
  public final boolean hasChildren() {
    return false;
  }

  @Override
  public final IBIResourceList getDocuments() {
    return null;
  }

  @Override
  public final boolean hasDocuments() {
    return false;
  }

  @Override
  public final List<IMessage> getInvalidValueMessages() {
    return null;
  }

  @Override
  public final boolean hasInvalidValue() {
    return false;
  }

  @Override
  public final boolean hasNewValue() {
    return false;
  }

  @Override
  public final boolean isDataEntryEnabled() {
    return false;
  }

  @Override
  public final String getInputString() {
    return null;
  }

  @Override
  public final boolean hasInputString() {
    return false;
  }

  @Override
  public final boolean setInputString(String string) {
    return false;
  }

  @Override
  public final boolean setInputString(String string, boolean isStrictEarlyCorrection) {
    return false;
  }

  @Override
  public final boolean supportsStringInput() {
    return false;
  }

  @Override
  public final boolean validateInputString(String string) {
    return false;
  }

  /**
   * The argument is ignored; the member changes only through cursor notifications.
   */
  @Override
  public final void setCharacteristicMember(IQvCharacteristicMember member) {
  }

  @Override
  public void resetValueCheck() {
  }

  @Override
  public final List<IReceiver> getRRIReceivers() {
    return null;
  }

  @Override
  public final boolean isGenericRRISender() {
    return false;
  }

  @Override
  public final boolean isRRISender() {
    return false;
  }

  @Override
  public final IResult processGenericRRI() {
    return null;
  }

  @Override
  public final boolean subComponentsHaveDifferentRRIReceivers() {
    return false;
  }

  @Override
  public boolean isPermaObject() {
    return false;
  }

  @Override
  public IRsAxisTupleElement getPermaObject() {
    return null;
  }

  @Override
  public IRsAxis getAxis() {
    // Taken from the parent tuple.
    return m_parentTuple.getAxis();
  }

  /**
   * Collects the public members of elements 0 up to and including this element's index, in tuple
   * order, into a new list on each call, so index 2 yields three members.
   */
  @Override
  public Iterator<IQvCharacteristicMember> getOuterCharacteristicMembers() {
    final List<IQvCharacteristicMember> allMembers = new ArrayList<IQvCharacteristicMember>();
    for (int i = 0; i <= getIndex(); i++) {
      final IQvCharacteristicMember member = m_parentTuple.getElement(i).getCharacteristicMember();
      allMembers.add(member);
    }
    return allMembers.iterator();
  }

  @Override
  public String toString() {
    // Built from the public member's name and text, as "name(text)", so the element must have had
    // a cursor notification first.
    return getCharacteristicMember().getName() + "(" + getCharacteristicMember().getText() + ")";
  }

}
