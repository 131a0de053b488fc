/*
 * Represents one characteristic position inside a cursor tuple on a result-set axis, and holds the
 * member shown at that position for whichever row the axis cursor is on. The parent tuple creates
 * it with a fixed index and a provider, then relays lifecycle calls to it. refreshData binds the
 * characteristic. prepareCursorChange clears per-row state. notifyAxisCursorChange moves the
 * provider and private member to the new row and chooses the public member.
 * postprocessCursorChange completes the move. Drill-state requests are queued on the query view's
 * drill operations, and getPermaObject yields a proxy that keeps pointing at this position after
 * the cursor moves on.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.IntersectionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.RsValidationDataGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.SampleGridModel;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperations;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.proxy.impl.RsAxisTupleElementPx;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RsAxisTupleElementMx implements IRsAxisTupleElementMx, IRsAxisCursorMx {
  /**
   * Unmodifiable drill-state sets shared by all instances, so a collection returned from
   * getSupportedDrillStates cannot be altered by a caller.
   */
  private static Collection<DrillState> DRILL_STATE_LEAF;
  private static Collection<DrillState> DRILL_STATE_DRILL_DOWN_COLLAPSE;
  private static Collection<DrillState> DRILL_STATE_EXPAND_COLLAPSE;
  public static Collection<DrillState> DRILL_STATE_EXPAND_COLLAPSE_DRILL_DOWN;
  static {
    ArrayList<DrillState> list = new ArrayList<>(1);
    list.add(DrillState.LEAF);
    DRILL_STATE_LEAF = Collections.unmodifiableCollection(list);

    list = new ArrayList<>(2);
    list.add(DrillState.COLLAPSED);
    list.add(DrillState.DRILL_DOWN);
    DRILL_STATE_DRILL_DOWN_COLLAPSE = Collections.unmodifiableCollection(list);

    list = new ArrayList<>(2);
    list.add(DrillState.EXPANDED);
    list.add(DrillState.COLLAPSED);
    DRILL_STATE_EXPAND_COLLAPSE = Collections.unmodifiableCollection(list);
    
    list = new ArrayList<>(3);
    list.add(DrillState.EXPANDED);
    list.add(DrillState.COLLAPSED);
    list.add(DrillState.DRILL_DOWN);
    DRILL_STATE_EXPAND_COLLAPSE_DRILL_DOWN = Collections.unmodifiableCollection(list);
  }

  /**
   * Owning tuple, through which the characteristic, query view, result set and axis are reached;
   * it is nulled by destroy, so later calls that go through it fail with NullPointerException.
   */
  private IRsAxisTupleMx m_parentTuple;
  /**
   * Null after prepareCursorChange until setInitialDrillState supplies the state of the new row.
   */
  private DrillState m_drillState;
  /**
   * Position of this element within the parent tuple; it selects the characteristic in refreshData
   * and is stored in the proxy built by getPermaObject.
   */
  private int m_index;
  /**
   * The private member follows the cursor through its provider. The public member is what callers
   * receive, and it is the same object except for non-result structure members.
   */
  private QvCharacteristicMemberMx m_privateCharacteristicMember;
  private IQvCharacteristicMember m_publicCharacteristicMember;
  
  /**
   * Set from the parent tuple on each refreshData and null before the first one, so
   * notifyAxisCursorChange needs a prior refreshData.
   */
  private IQvCharacteristicBase m_characteristic;

  /**
   * The 0-based drill level.
   */
  private int m_displayLevel;
  /**
   * Receives each lifecycle call before the private member, except prepareCursorChange, where the
   * member goes first.
   */
  private final IProviderRsAxisTupleElementMx m_provider;
  /**
   * Set from outside for the current row, reset to false on every prepareCursorChange, and read by
   * the parent tuple's isElementSameAsPrevious.
   */
  private boolean m_isSameAsPrevious;
  /**
   * Unlike the per-row fields, this flag is not reset on cursor changes, so it keeps its value
   * across rows until set again.
   */
  private boolean m_supportsSortByValue;

  /**
   * The element is handed to the provider before createCharacteristicMemberProvider is called, so
   * the provider already knows its element when it builds the member provider.
   */
  protected RsAxisTupleElementMx(IRsAxisTupleMx tuple, int index, IProviderRsAxisTupleElementMx provider) {
    m_parentTuple = tuple;
    m_index = index;
    m_provider = provider;
    m_provider.setTupleElement(this);
    IProviderQvCharacteristicMemberMx memberCallback = m_provider.createCharacteristicMemberProvider();
    m_privateCharacteristicMember = new QvCharacteristicMemberMx(this, memberCallback);
  }

  public final void destroy() {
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

  /**
   * Reads the characteristic by index from the parent tuple, whose characteristic array must
   * already be filled. RsAxisTupleMx.refreshData fills it before it refreshes its elements.
   */
  public final void refreshData() {
    m_characteristic = m_parentTuple.getCharacteristic(getIndex());
    m_provider.refreshData();
    m_privateCharacteristicMember.refreshData();
  }

  public final void prepareCursorChange() {
    m_isSameAsPrevious = false;
    m_displayLevel = 0;
    m_drillState = null;
    m_privateCharacteristicMember.prepareCursorChange();
    m_provider.prepareCursorChange();
  }

  /**
   * The display level is reset here as well, so setDisplayLevel for the new row has to come after
   * this call.
   */
  public final void notifyAxisCursorChange(final int newIndex, final int delta) {
    m_displayLevel = 0;
    m_provider.notifyAxisCursorChange(newIndex, delta);
    m_privateCharacteristicMember.notifyAxisCursorChange(newIndex, delta);
    m_publicCharacteristicMember = m_privateCharacteristicMember;
    // non-result structure members are exposed as the structure's own member objects
    if (m_characteristic.isStructure()) {
      final String name = m_privateCharacteristicMember.getName();
      if (!m_privateCharacteristicMember.getType().isResult()) {
        m_publicCharacteristicMember = (IQvCharacteristicMember) m_characteristic.getMember(name);
        // A null lookup means the structure has no member with the cursor member's name. The
        // element fails here instead of exposing a null public member.
        if (m_publicCharacteristicMember == null) {
          throw new IllegalStateException("Unknown structure member with name '" + name + "'");
        }
      }
    }
  }

  public final void postprocessCursorChange() {
    m_provider.postprocessCursorChange();
    m_privateCharacteristicMember.postprocessCursorChange();
  }

  public final IQvCharacteristicBase getCharacteristic() {
    return m_characteristic;
  }

  /**
   * Returns the member chosen by the last notifyAxisCursorChange, and null before the first one or
   * after destroy.
   */
  public final IQvCharacteristicMember getCharacteristicMember() {
    return m_publicCharacteristicMember;
  }

  public final IQueryViewBase getQueryView() {
    return m_parentTuple.getResultSet().getQueryView();
  }

  public final IQueryView getSelector() {
    return m_parentTuple.getResultSet().getSelector();
  }

  public final IResultSet getResultSet() {
    return m_parentTuple.getResultSet();
  }

  public IRsAxisTupleMx getParentTuple() {
    return m_parentTuple;
  }

  public final int getDisplayLevel() {
    return m_displayLevel;
  }

  public void setDisplayLevel(int displayLevel) {
    m_displayLevel = displayLevel;
  }

  public final DrillState getDrillState() {
    return m_drillState;
  }

  /**
   * Only records the current state and queues no drill operation, which lets setDrillState treat a
   * request for the same state as a no-op.
   */
  public final void setInitialDrillState( final DrillState drillState ) {
    m_drillState = drillState;

  }

  /**
   * A positive level bypasses the same-state check. If the element is already EXPANDED,
   * drillToLevel(2) still queues an operation, while drillToLevel(0) queues nothing.
   */
  public final void drillToLevel(final int level) {
    setDrillState( DrillState.EXPANDED, level );
  }

  /**
   * With level 0, requesting the state the element already has does nothing.
   */
  public final void setDrillState( final DrillState drillState ) {
    setDrillState( drillState, 0 );
  }

  /**
   * Acts only for a non-null state that differs from the current one, or for EXPANDED with a level
   * above 0. The request is timed as a profiling event and then queued on the query view's drill
   * operations.
   */
  private void setDrillState( final DrillState drillState, final int level ) {
    if( drillState != null && ( drillState != getDrillState() || ( drillState == DrillState.EXPANDED && level > 0 ) ) ) {
      final IQueryViewBase qv = m_parentTuple.getQueryView();
      IStatisticManagerBase statisticManager = qv.getApplication().getStatisticManagerBase();
      IStatisticEvent statEvent = statisticManager.startProfilingEvent("Set tuple element drill state");
      // DRILL_DOWN cannot be requested on a tuple element and raises a programming-error
      // exception.
      if (drillState == DrillState.DRILL_DOWN) {
        throw new BicsProgrammErrorException();
      } else {
        final IQvDrillOperations drillOps = qv.getDrillOperations();
        // m_drillState is not changed here, so getDrillState returns the old state until a new
        // initial state is set.
        drillOps.add( this, drillState, level );
      }
      statisticManager.endEvent(statEvent);
      // When data validation is active, a grid of the query view's current result set is written
      // after the drill request, using start, fill and submit in that order.
      if ( qv.isDataValidationActive() ) {
        final IValidationDataWriter writer = qv.getValidationDataWriter();
        writer.startWriter( qv.getName() );
        final RsValidationDataGrid validationDataGrid = new RsValidationDataGrid( new SampleGridModel( qv.getResultSet() ) );
        validationDataGrid.fillGrid( writer );
        writer.submitData();
      }
    }
  }

  /**
   * Default and focus drill-down are not offered: these operations throw
   * UnsupportedOperationException, and the matching supports queries return false.
   */
  public final void applyDefaultDrillDown() {
    throw new UnsupportedOperationException();
  }

  public final void focusDrillDown() {
    throw new UnsupportedOperationException();
  }

  public final void focusDrillUp() {
    throw new UnsupportedOperationException();
  }

  public final boolean supportsFocusDrillDown() {
    return false;
  }

  public final boolean supportsFocusDrillUp() {
    return false;
  }

  public final boolean supportsDefaultDrillDown() {
    return false;
  }

  /**
   * Node members offer expand and collapse, unless their hierarchy has a break for result-set
   * access, in which case they report LEAF like every non-node member. A member must be set first,
   * because the member is dereferenced without a null check.
   */
  @Override
  public final Collection<DrillState> getSupportedDrillStates() {
    final IQvCharacteristicMember member = getCharacteristicMember();
    final MemberType memberType = member.getType();
    if (memberType.isNode()) {
      if (member.getNode().getHierarchy().hasBreakHierarchyForResultSetAccess()) {
        return DRILL_STATE_LEAF;
      } else {
        return DRILL_STATE_EXPAND_COLLAPSE;
      }
    }
    return DRILL_STATE_LEAF;
  }

  /**
   * Read by the parent tuple's isElementSameAsPrevious(index).
   */
  protected boolean isElementSameAsPrevious() {
    return m_isSameAsPrevious;
  }

  @Override
  public void setIsSameAsPrevious(boolean isSameAsPrevious) {
    m_isSameAsPrevious = isSameAsPrevious;
  }

  public final int getIndex() {
    return m_index;
  }

  @Override
  public final boolean hasNextObject() {
    return false;
  }

  @Override
  public final IQvCharacteristic nextObject() {
    return null;
  }

  @Override
  public final IntersectionType containedInSelection(ISelection selection) {
    return null;
  }

  @Override
  public final IQvDataCell getSortingDataCell() {
    return null;
  }

  public final boolean supportsSortByValue() {
    return m_supportsSortByValue;
  }

  @Override
  public void setSupportsSortByValue( final boolean supportsSortByValue ) {
    m_supportsSortByValue = supportsSortByValue;
  }

  @Override
  public final IRsAxisTupleMx getFirstTuple() {
    return null;
  }

  @Override
  public final IRsAxisTupleMx getDetailCandidateTuple() {
    return null;
  }

  @Override
  public final IRsAxisTupleMx getLastTuple() {
    return null;
  }

  @Override
  public final Iterator<IRsAxisTupleElement> getChildren() {
    throw new UnsupportedOperationException();
  }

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
  public final boolean setInputString(final String string) {
    return false;
  }

  @Override
  public final boolean setInputString(final String string, final boolean isStrictEarlyCorrection) {
    return false;
  }

  @Override
  public final boolean supportsStringInput() {
    return false;
  }

  @Override
  public final boolean validateInputString(final String string) {
    return false;
  }

  @Override
  public final void setCharacteristicMember(final IQvCharacteristicMember member) {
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

  /**
   * The proxy stores the axis, the tuple's current row index and this element's index, so it names
   * a fixed position. For element 1 on row 5, it keeps referring to row 5, element 1 after the
   * cursor moves.
   */
  @Override
  public IRsAxisTupleElement getPermaObject() {
    return new RsAxisTupleElementPx(m_parentTuple.getAxis(), m_parentTuple.getAxisIndex(), m_index);
  }

  @Override
  public IRsAxis getAxis() {
    return m_parentTuple.getAxis();
  }

  /**
   * Collects the current row's members from element 0 up to and including this element, outermost
   * first. The element at index 2 yields three members, and a new list is built on each call.
   */
  @Override
  public Iterator<IQvCharacteristicMember> getOuterCharacteristicMembers() {
    List<IQvCharacteristicMember> allMembers = new ArrayList<IQvCharacteristicMember>();
    for (int i = 0; i <= getIndex(); ++i) {
      IQvCharacteristicMember member = m_parentTuple.getElement(i).getCharacteristicMember();
      allMembers.add(member);
    }
    return allMembers.iterator();
  }
}
