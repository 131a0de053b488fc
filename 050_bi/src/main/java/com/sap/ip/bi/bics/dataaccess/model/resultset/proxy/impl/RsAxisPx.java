/*
 * Wraps another result-set axis and forwards most queries to it, but tuples and found elements are
 * handed out in their perma form, not as the source returns them. Counts, the query view, the
 * result set and the invalid-value state pass straight through. Bulk tuple access, root and member
 * iteration and the data-entry operations throw UnsupportedOperationException. Data entry is
 * reported as disabled, with zero entry tuples, whatever the source says. Tuples can therefore be
 * reached only one at a time, through getTuple by index or through searchTupleElement.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.proxy.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Proxy
 *
 */
public class RsAxisPx implements IRsAxisBase {
    /**
     * The wrapped axis, read on every call, so the proxy always shows the source's current state
     * rather than a snapshot; a null source is not rejected here, and each delegating method would
     * then throw NullPointerException.
     */
    private final IRsAxisBase m_sourceAxis;

    public RsAxisPx(final IRsAxisBase sourceAxis) {
        m_sourceAxis = sourceAxis;
    }

    @Override
    public IQueryViewBase getQueryView() {
        return m_sourceAxis.getQueryView();
    }

    @Override
    public IResultSet getResultSet() {
        return m_sourceAxis.getResultSet();
    }

    @Override
    public IQueryView getSelector() {
        return m_sourceAxis.getSelector();
    }

    @Override
    public IQvAxis getAxis() {
        return m_sourceAxis.getAxis();
    }

    @Override
    public IRsAxis getOtherRsAxis() {
        return m_sourceAxis.getOtherRsAxis();
    }

    @Override
    public IRsAxisTupleBase getTuple(final int index) {
        // The source tuple is converted with getPermaObject before it is returned, so the source
        // must return a non-null tuple for the index, or this line throws NullPointerException.
        final IRsAxisTupleBase sourceTuple = m_sourceAxis.getTuple(index);
        return sourceTuple.getPermaObject();
    }

    @Override
    public int getTuplesCount() {
        return m_sourceAxis.getTuplesCount();
    }

    @Override
    public int size() {
        return m_sourceAxis.size();
    }

    @Override
    public IUnmodifiableList<IRsAxisTuple> getTuples() {
        // Whole-list, copy and iterator access to tuples are not offered by this proxy; callers
        // walk indexes 0 to getTuplesCount minus one through getTuple instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public IRsAxisTuple[] getTuplesCopy() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<? extends IRsAxisTuple> getTuplesIterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<? extends IRsAxisTuple> getTuplesIterator(final int startPosition) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<IRsAxisTupleElement> getRoots() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<? extends IRsAxisTupleElement> getRootsIterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<IRsAxisTupleElement> getRootsList() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IRsAxisTupleElement searchTupleElement(final Iterator<IQvCharacteristicMember> memberIterator) {
        // A null result (no match) is returned unchanged, and an element that already reports
        // itself as perma is returned as is; any other element is replaced by its perma form. The
        // two overloads below follow the same rule.
        IRsAxisTupleElement element = m_sourceAxis.searchTupleElement(memberIterator);
        if (element != null && !element.isPermaObject()) {
            element = element.getPermaObject();
        }
        return element;
    }

    @Override
    public IRsAxisTupleElement searchTupleElement(final IQvCharacteristicMember member) {
        IRsAxisTupleElement element = m_sourceAxis.searchTupleElement(member);
        if (element != null && !element.isPermaObject()) {
            element = element.getPermaObject();
        }
        return element;
    }

    @Override
    public IRsAxisTupleElement searchTupleElement(final List<IQvCharacteristicMember> members) {
        IRsAxisTupleElement element = m_sourceAxis.searchTupleElement(members);
        if (element != null && !element.isPermaObject()) {
            element = element.getPermaObject();
        }
        return element;
    }

    @Override
    public int getDataCount() {
        return m_sourceAxis.getDataCount();
    }

    @Override
    public IRsAxisTuple getDataEntryTuple(final int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addDataEntryTuple(final IRsAxisTuple tuple) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getDataEntryTuplesCount() {
        // Always 0, without asking the source, which matches isDataEntryEnabled returning false
        // and the entry-tuple methods throwing.
        return 0;
    }

    @Override
    public IRsAxisTuple createDataEntryTuple() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IModifiableList<? extends IRsAxisTuple> getDataEntryTuples() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<? extends IRsAxisTuple> getDataEntryTuplesIterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isDataEntryEnabled() {
        return false;
    }

    @Override
    public void resetValueCheck() {
        // Clearing the value check throws, while the value-check queries below still read the
        // source, so through this proxy the state can be reported but not reset.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<IMessage> getInvalidValueMessages() {
        return m_sourceAxis.getInvalidValueMessages();
    }

    @Override
    public boolean hasInvalidValue() {
        return m_sourceAxis.hasInvalidValue();
    }

    @Override
    public boolean hasNewValue() {
        return m_sourceAxis.hasNewValue();
    }

    @Override
    public Collection<IQvCharacteristicMember> getMembers(final IQvCharacteristic characteristic) {
        // Member lookup by characteristic, as a collection or an iterator, is unavailable through
        // this proxy.
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<? extends IQvCharacteristicMember> getMembersIterator(final IQvCharacteristic characteristic) {
        throw new UnsupportedOperationException();
    }
}
