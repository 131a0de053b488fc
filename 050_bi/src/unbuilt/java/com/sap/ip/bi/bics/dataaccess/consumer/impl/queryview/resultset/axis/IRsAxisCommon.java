/*
 * Declares the common contract for a result-set axis. It covers indexed and iterated access to
 * tuples, links back to the owning result set, query view, QvAxis and matrix axis, and a group of
 * apply and sort steps that reshape the tuple list. Those steps are hierarchy on the start list,
 * sorting, zero suppression, node condensation, visual selection, result visibility and break
 * hierarchy. The interface also inherits IRsAxisBase, IDestructible and ISessionBoundObject, so
 * implementations carry those contracts as well. RsAxisEmpty implements the interface through
 * RsAxisGeneric and returns zero or null for its tuple queries.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationBand;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;

import java.util.Iterator;
import java.util.List;

public abstract interface IRsAxisCommon
  extends IRsAxisBase, IDestructible, ISessionBoundObject
{
  /**
   * RsAxisEmpty returns 0 here, so callers can use a zero count to detect an axis without data.
   */
  public abstract int getDataCount();

  /**
   * Callers must handle null, because RsAxisEmpty returns null for every index.
   */
  public abstract RsAxisTupleBase getTuple(int paramInt);

 

  public abstract ResultSet getResultSet();

  public abstract QueryView getQueryView();

  public abstract int getMaxGroupLevel();

 

  public abstract void removeTuples(int paramInt1, int paramInt2);

  public abstract List<IRsAxisTupleElement> getChildElementList(IRsAxisTupleElement paramIRsAxisTupleElement, int paramInt1, int paramInt2, int paramInt3);


  public abstract void addToParentChildDetectors(int paramInt, RsAxisTupleElement paramRsAxisTupleElement);



  public abstract ListCalculationBand debugToolCreateBand(QvDataCell paramQvDataCell);

  public abstract Iterator<RsAxisTupleBase> getTuplesIterator();


  public abstract int[] writeStateIntoDomIndices(IDomWriter paramIDomWriter, long paramLong, IRsAxisTupleElement paramIRsAxisTupleElement);

  /**
   * Maps the tuples of a provider axis to the tuples of this axis and returns them as a list.
   */
  public abstract List<RsAxisTupleBase> getTuplesFromProviderTuples(IProviderRsAxis paramIProviderRsAxis);

  /**
   * Returns the matrix view of this axis, which RsAxisEmpty gives as null.
   */
  public abstract IRsMatrixAxis getTupleLine();

  public abstract QvAxis getAxis();

  public abstract void refreshData(IProviderResultSet paramIProviderResultSet);



  public abstract void applyHierarchyOnStartList();

  public abstract void sortTuples(boolean paramBoolean);

  public abstract void applyZeroSuppression();

  public abstract void applyNodeCondensation();

  public abstract void applyVisualSelectionState();

  public abstract void applyResultVisibility();

  /**
   * Adds the tuples produced when the element is expanded or drilled down in the given drill
   * state, and returns the added tuples.
   */
  public abstract List<RsAxisTupleBase> addDrillTuples(Hierarchy.DrillState paramDrillState, RsAxisTupleElement paramRsAxisTupleElement, List paramList);

 

 

  public abstract void flushParentChildDetectorRoot();

  public abstract void applyBreakHierarchy();
  /**
   * Produces a single long value that summarises the axis state.
   */
  public abstract long createFingerprint();
}
