/*
 * Declares what a result-set axis offers to the rest of the query-view code. It gives indexed and
 * iterated access to the axis tuples and links back to the owning result set, query view and
 * query-view axis. It also declares operations that rebuild the tuple list from a provider result
 * set and then post-process it: hierarchy, sorting, zero suppression, node condensation, visual
 * selection, result visibility and break hierarchy. As a plain interface it fixes no call order;
 * each implementation decides the order.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationBand;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;

import java.util.Iterator;
import java.util.List;

/**
 * Adds teardown through IDestructible and session binding through ISessionBoundObject to the base
 * axis view, so every implementation must support both.
 */
public abstract interface IRsAxisCommon extends IRsAxisBase, IDestructible, ISessionBoundObject
{
  public abstract int getDataCount();
  
  public abstract RsAxisTupleBase getTuple(int index);
  
  public abstract IResultSetBaseInt getResultSet();
  
  public abstract IQueryViewInternal getQueryView();
  
  public abstract void removeTuples(int first, int last);
  
  public abstract List<IRsAxisTupleElement> getChildElementList(IRsAxisTupleElement element, int depth, int from, int to);
  
  public abstract void addToParentChildDetectors(int position, RsAxisTupleElement element);
  
  public abstract ListCalculationBand debugToolCreateBand(QvDataCell dataCell);
  
  public abstract Iterator<RsAxisTupleBase> getTuplesIterator();
  
  public abstract int[] writeStateIntoDomIndices(IDomWriter writer, long flags, IRsAxisTupleElement element);
  
  public abstract List<RsAxisTupleBase> getTuplesFromProviderTuples(IProviderRsAxis providerAxis);
  
  public abstract IQvAxisInternal getAxis();
  
  public abstract void refreshData(IProviderResultSet providerResultSet);
  
  public abstract void applyHierarchyOnStartList();
  
  public abstract void sortTuples(boolean enabled);
  
  public abstract void applyZeroSuppression();
  
  public abstract void applyNodeCondensation();
  
  public abstract void applyVisualSelectionState();
  
  public abstract void applyResultVisibility();
  
  public abstract List<RsAxisTupleBase> addDrillTuples(Hierarchy.DrillState drillState, RsAxisTupleElement element, List tuples);
  
  public abstract void flushParentChildDetectorRoot();
  
  public abstract void applyBreakHierarchy();
  
  public abstract long createFingerprint();
}
