/*
 * Stands for the tuple at one index on an axis, fetches the real tuple from the axis on every call
 * and forwards almost every query to it. Elements it returns are converted to their perma forms.
 * Next and previous tuples, alerts, data cells and report-to-report information pass through
 * unchanged. Comparison and whole-list element access throw UnsupportedOperationException, so
 * elements are reached one at a time by index or by characteristic. The tuple reports itself as
 * its own perma object, and getAxis and getAxisIndex answer from the stored fields without any
 * lookup.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.proxy.impl;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

import java.util.Iterator;
import java.util.List;

public class RsAxisTuplePx implements IRsAxisTupleBase {
    /**
     * The axis the tuple is looked up in; getAxis casts it to IRsAxis, so that call works only
     * when it is one.
     */
    private final IRsAxisBase m_axis;
    /**
     * Tuple position on the axis, used for each lookup and returned as is by getAxisIndex.
     */
    private final int m_index;

    public RsAxisTuplePx(final IRsAxisBase axis, final int index) {
        m_axis = axis;
        m_index = index;
    }

    /**
     * The tuple is looked up again each time, so the proxy follows whatever tuple the axis holds
     * at m_index and keeps no reference to it; RsAxisTupleElementPx looks its tuple up the same
     * way before picking an element.
     */
    private IRsAxisTupleBase getSource() {
        return m_axis.getTuple(m_index);
    }

    public IRsAxis getAxis() {
        return (IRsAxis) m_axis;
    }

    public int getAxisIndex() {
        return m_index;
    }

    @Override
    public Iterator<IQvCharacteristicMember> characteristicMemberIterator() {
        return getSource().characteristicMemberIterator();
    }

    @Override
    public int compareTo(final IRsAxisTuple dataCell) {
        // Ordering and prefix comparison are not offered, so any sort or match that relies on
        // compareTo or equalsUpToIndex throws for these proxies.
        throw new UnsupportedOperationException();
    }

    @Override
    public int equalsUpToIndex(final IRsAxisTuple axisTuple) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IRsAxisHierarchyTupleInfo getAxisHierarchyInfo() {
        return getSource().getAxisHierarchyInfo();
    }

    @Override
    public IQvCharacteristic getCharacteristic(final int index) {
        return getSource().getCharacteristic(index);
    }

    @Override
    public IRsAxisTupleDataCellDetails getDataCellDetails() {
        return getSource().getDataCellDetails();
    }

    @Override
    public int getDrillLevel() {
        return getSource().getDrillLevel();
    }

    @Override
    public IRsAxisTupleElement getElement(final IQvCharacteristic characteristic) {
        // Both getElement overloads convert the source element to its perma form, so the source
        // must return a non-null element; for example, getElement(0) yields the perma form of the
        // first element of the tuple now at m_index.
        final IRsAxisTupleElement sourceElement = getSource().getElement(characteristic);
        return sourceElement.getPermaObject();
    }

    @Override
    public IRsAxisTupleElement getElement(final int index) {
        final IRsAxisTupleElement sourceElement = getSource().getElement(index);
        return sourceElement.getPermaObject();
    }

    @Override
    public boolean isElementSameAsPrevious(final int index) {
        return getSource().isElementSameAsPrevious(index);
    }

    @Override
    public IUnmodifiableList<IRsAxisTupleElement> getElements() {
        // The element list and the element iterator are not offered; elements must be fetched one
        // by one through getElement.
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<? extends IRsAxisTupleElement> getElementsIterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getGroupLevel() {
        return getSource().getGroupLevel();
    }

    @Override
    public IQvDataCell getSortingDataCell() {
        return getSource().getSortingDataCell();
    }

    @Override
    public boolean hasOnlyBaseMembers() {
        return getSource().hasOnlyBaseMembers();
    }

    @Override
    public boolean isDetail() {
        return getSource().isDetail();
    }

    @Override
    public boolean isEmpty() {
        return getSource().isEmpty();
    }

    @Override
    public boolean isOverallResult() {
        return getSource().isOverallResult();
    }

    @Override
    public boolean isValid() {
        return getSource().isValid();
    }

    @Override
    public IRsAxisTuple nextTuple() {
        // Neighbouring tuples are returned as the source gives them, without conversion to their
        // perma forms.
        return getSource().nextTuple();
    }

    @Override
    public IRsAxisTuple previousTuple() {
        return getSource().previousTuple();
    }

    @Override
    public int size() {
        return getSource().size();
    }

    @Override
    public boolean supportsSortByValue() {
        return getSource().supportsSortByValue();
    }

    @Override
    public IQueryViewBase getQueryView() {
        return getSource().getQueryView();
    }

    @Override
    public IResultSet getResultSet() {
        return getSource().getResultSet();
    }

    @Override
    public IQueryView getSelector() {
        return getSource().getSelector();
    }

    @Override
    public int countAlerts() {
        return getSource().countAlerts();
    }

    @Override
    public List<IQvThreshold> getAlertThresholds() {
        return getSource().getAlertThresholds();
    }

    @Override
    public QvException.AlertLevel getMaxAlertLevel() {
        return getSource().getMaxAlertLevel();
    }

    @Override
    public IQvThreshold getMaxAlertThreshold() {
        return getSource().getMaxAlertThreshold();
    }

    @Override
    public List<IMessage> getInvalidValueMessages() {
        return getSource().getInvalidValueMessages();
    }

    @Override
    public boolean hasInvalidValue() {
        return getSource().hasInvalidValue();
    }

    @Override
    public boolean hasNewValue() {
        return getSource().hasNewValue();
    }

    @Override
    public boolean isDataEntryEnabled() {
        return getSource().isDataEntryEnabled();
    }

    @Override
    public void resetValueCheck() {
        // Clears the value check on the source tuple; RsAxisPx, by contrast, throws for the same
        // call.
        getSource().resetValueCheck();
    }


    @Override
    public List<IReceiver> getRRIReceivers() {
        return getSource().getRRIReceivers();
    }

    @Override
    public boolean isGenericRRISender() {
        return getSource().isGenericRRISender();
    }

    @Override
    public boolean isRRISender() {
        return getSource().isRRISender();
    }

    @Override
    public IResult processGenericRRI() {
        return getSource().processGenericRRI();
    }

    @Override
    public boolean subComponentsHaveDifferentRRIReceivers() {
        return getSource().subComponentsHaveDifferentRRIReceivers();
    }

    /**
     * The proxy is its own perma object, so when RsAxisPx.getTuple calls getPermaObject on such a
     * tuple it gets back this same instance.
     */
    @Override
    public boolean isPermaObject() {
        return true;
    }

    @Override
    public IRsAxisTupleBase getPermaObject() {
        return this;
    }
}
