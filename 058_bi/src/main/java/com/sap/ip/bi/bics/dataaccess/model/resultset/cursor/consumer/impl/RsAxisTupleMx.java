/*
 * Acts as a movable cursor over the tuples of one result-set axis: it keeps one element object per
 * characteristic of the axis and forwards each lifecycle call first to its provider and then to
 * every element. refreshData brings the element list in line with the axis's current
 * characteristic count. A cursor move runs prepareCursorChange, notifyAxisCursorChange and
 * postprocessCursorChange in that order, and the last step ends with the result set's exception
 * check. Data cell details are cached per cursor position. Many query-view accessors return fixed
 * values instead of deriving anything.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleDataCellDetailsMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RsAxisTupleMx implements IRsAxisTupleMx, IRsAxisCursorMx {
    private RsAxisMx m_axis;
    private final IProviderRsAxisTupleMx m_provider;
    /**
     * Stays -1 until the first cursor notification or setAxisIndex call gives the tuple a
     * position.
     */
    private int m_index = -1;
    private IQvAxis m_qvAxis;
    /**
     * Snapshot of the axis characteristics taken by refreshData, so it is null until the first
     * refresh.
     */
    private IQvCharacteristicInternal[] m_qvCharacteristics;
    private List<RsAxisTupleElementMx> m_tupleElements = new ArrayList();

    /**
     * Cache for the current position only; notifyAxisCursorChange clears it.
     */
    private IRsAxisTupleDataCellDetailsMx m_currentDataCellDetails;

    private boolean m_isDetail;

    RsAxisTupleMx(RsAxisMx axis, IProviderRsAxisTupleMx provider) {
        this.m_axis = axis;
        this.m_provider = provider;
        this.m_qvAxis = axis.getAxis();
        // Registers this tuple with its provider, so the provider can reach the tuple it serves.
        this.m_provider.setTuple(this);
    }

    public final void destroy() {
        // The provider is destroyed before the elements, and afterwards all references are nulled,
        // so any later call that reads the element list or axis throws NullPointerException.
        this.m_provider.destroy();

        for(int i = 0; i < this.m_tupleElements.size(); ++i) {
            this.m_tupleElements.get(i).destroy();
        }

        this.m_tupleElements = null;
        this.m_axis = null;
        this.m_qvAxis = null;
        this.m_qvCharacteristics = null;
    }

    public final void refreshData() {
        // Taken before the element loop so that getCharacteristic(i) lines up with element i after
        // the refresh.
        this.m_qvCharacteristics = this.m_qvAxis.getCharacteristicsExt().toArray(new IQvCharacteristicInternal[0]);
        this.m_provider.refreshData();
        // The axis size here is read from the owning RsAxisMx, which is also where m_qvAxis came
        // from at construction.
        int size = this.m_axis.getAxis().countCharacteristics();

        RsAxisTupleElementMx tupleElement;
        IProviderRsAxisTupleElementMx elementCallback;
        int i;
        for(i = 0; i < size; ++i) {
            // Elements already in the list are reused; only indices past the current list length
            // get a new element with a provider-made element provider.
            if (i >= this.m_tupleElements.size()) {
                elementCallback = this.m_provider.createTupleElementProvider();
                tupleElement = new RsAxisTupleElementMx(this, i, elementCallback);
                this.m_tupleElements.add(tupleElement);
            } else {
                tupleElement = this.m_tupleElements.get(i);
            }

            tupleElement.refreshData();
        }

        // number of surplus elements left over from a previous, larger axis
        i = this.m_tupleElements.size() - size;

        // Each removal at position size shifts the next surplus element into that slot; e.g. with
        // 5 elements and size 3, index 3 is removed twice, dropping the old elements 3 and 4.
        for(int j = 0; j < i; ++j) {
            RsAxisTupleElementMx old = this.m_tupleElements.remove(size);
            old.destroy();
        }

    }

    /**
     * The provider is prepared first, then each element, in list order.
     */
    public final void prepareCursorChange() {
        this.m_provider.prepareCursorChange();
        Iterator elementIterator = this.m_tupleElements.iterator();

        while(elementIterator.hasNext()) {
            RsAxisTupleElementMx element = (RsAxisTupleElementMx)elementIterator.next();
            element.prepareCursorChange();
        }

    }

    public final void notifyAxisCursorChange(int newIndex, int delta) {
        // Cleared first so the next getDataCellDetails call asks the provider again for the new
        // position.
        this.m_currentDataCellDetails = null;
        // The index is set before the provider and elements are told, so getAxisIndex already
        // reports newIndex during their notification.
        this.setAxisIndex(newIndex);
        this.m_provider.notifyAxisCursorChange(newIndex, delta);
        Iterator elementIterator = this.m_tupleElements.iterator();

        while(elementIterator.hasNext()) {
            RsAxisTupleElementMx element = (RsAxisTupleElementMx)elementIterator.next();
            element.notifyAxisCursorChange(newIndex, delta);
        }

    }

    public final void postprocessCursorChange() {
        this.m_provider.postprocessCursorChange();
        Iterator elementIterator = this.m_tupleElements.iterator();

        while(elementIterator.hasNext()) {
            RsAxisTupleElementMx element = (RsAxisTupleElementMx)elementIterator.next();
            element.postprocessCursorChange();
        }

        // Runs only after the provider and every element have finished post-processing.
        this.getResultSet().checkExceptions(this);
    }

    public final IQueryViewInternal getQueryView() {
        return this.getResultSet().getQueryView();
    }

    public final IQueryView getSelector() {
        return this.getResultSet().getSelector();
    }

    public final IResultSetMx getResultSet() {
        return this.m_axis.getResultSet();
    }

    public IRsAxisMx getAxis() {
        return this.m_axis;
    }

    public final int getAxisIndex() {
        return this.m_index;
    }

    final void setAxisIndex(int index) {
        this.m_index = index;
    }

    public final int size() {
        return this.m_tupleElements.size();
    }

    public final IRsAxisTupleMx nextTuple() {
        // Delegates to the axis by position, so the result depends on the current m_index, e.g.
        // index 4 asks the axis for tuple 5.
        return this.m_axis.getTuple(this.m_index + 1);
    }

    public final IRsAxisTupleMx previousTuple() {
        return this.m_axis.getTuple(this.m_index - 1);
    }

    /**
     * Returns a fixed value, like the accessors below it up to getGroupLevel; none of them
     * consults the provider or the elements.
     */
    public final boolean hasOnlyBaseMembers() {
        return false;
    }

    public final int equalsUpToIndex(IRsAxisTuple axisTuple) {
        return 0;
    }

    public final Iterator<IQvCharacteristicMember> characteristicMemberIterator() {
        return null;
    }

    public final IRsAxisHierarchyTupleInfo getAxisHierarchyInfo() {
        return null;
    }

    public final int compareTo(IRsAxisTuple dataCell) {
        return 0;
    }

    public final IQvDataCell getSortingDataCell() {
        return null;
    }

    public final int getDrillLevel() {
        return 0;
    }

    public final int getGroupLevel() {
        return 0;
    }

    public final IRsAxisTupleDataCellDetailsMx getDataCellDetails() {
        // Lazy fetch per position; if the provider returns null, every call asks the provider
        // again.
        if(this.m_currentDataCellDetails == null) {
            this.m_currentDataCellDetails = this.m_provider.getDataCellDetailsInternal();
        }

        return this.m_currentDataCellDetails;
    }

    /**
     * Fixed results again: this and the following status, alert and RRI accessors return constants
     * (false, null, 0 or NORMAL).
     */
    public final boolean isEmpty() {
        return false;
    }

    public final boolean isValid() {
        return false;
    }

    public final boolean isDataEntryEnabled() {
        return false;
    }

    public final boolean isOverallResult() {
        return false;
    }

    public final boolean supportsSortByValue() {
        return false;
    }

    public final boolean hasNewValue() {
        return false;
    }

    public void resetValueCheck() {
    }

    public final boolean hasInvalidValue() {
        return false;
    }

    public final List<IMessage> getInvalidValueMessages() {
        return null;
    }

    public final boolean subComponentsHaveDifferentRRIReceivers() {
        return false;
    }

    public final boolean isDetail() {
        return this.m_isDetail;
    }

    public void setIsDetail(boolean isDetail) {
        this.m_isDetail = isDetail;
    }

    public final IRsAxisTupleElementMx getElement(IQvCharacteristic characteristic) {
        // Returns null for a null characteristic, one on another axis (compared by identity) or a
        // negative index; otherwise the characteristic's index doubles as the element position.
        if(characteristic != null && characteristic.getAxis() == this.getAxis().getAxis()) {
            int index;
            if((index = characteristic.getIndex()) < 0) {
                return null;
            } else {
                return this.getElement(index);
            }
        } else {
            return null;
        }
    }

    public final IRsAxisTupleElementMx getElement(int index) {
        // An index outside 0..size()-1 makes List.get throw IndexOutOfBoundsException.
        return this.m_tupleElements.get(index);
    }

    public final IUnmodifiableList<IRsAxisTupleElement> getElements() {
        // Element access goes through getElement or getElementsIterator; this list view is not
        // supported.
        throw new UnsupportedOperationException();
    }

    public final Iterator<? extends IRsAxisTupleElement> getElementsIterator() {
        // Always starts at the first element, position 0.
        return new RsAxisTupleElementsIteratorMx(this, 0);
    }

    public final IQvCharacteristicInternal getCharacteristic(int index) {
        // Reads the snapshot from the last refreshData, so it may differ from the axis if
        // characteristics changed since.
        return this.m_qvCharacteristics[index];
    }

    public boolean isElementSameAsPrevious(int index) {
        // Delegates to the element at that position, with the same bounds rule as getElement.
        return this.m_tupleElements.get(index).isElementSameAsPrevious();
    }

    public final int countAlerts() {
        return 0;
    }

    public final List<IQvThreshold> getAlertThresholds() {
        return null;
    }

    public final QvException.AlertLevel getMaxAlertLevel() {
        return QvException.AlertLevel.NORMAL;
    }

    public final IQvThreshold getMaxAlertThreshold() {
        return null;
    }

    public final boolean isRRISender() {
        return false;
    }

    public final IResult processGenericRRI() {
        return null;
    }

    public final List<IReceiver> getRRIReceivers() {
        return null;
    }

    public final boolean isGenericRRISender() {
        return false;
    }

    public boolean isPermaObject() {
        return false;
    }

    public IRsAxisTupleBase getPermaObject() {
        return null;
    }
}
