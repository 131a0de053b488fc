/*
 * Represents one data-entry row on a result-set axis, built from a provider tuple that must also
 * offer data-entry support. setup wraps each provider element in an element taken from the result
 * set's allocator, numbers the elements by position and locks the list. Validity questions go
 * first to the elements and then to the provider's support object, while new-value and message
 * questions go straight to that object. Navigation, hierarchy and sorting queries throw
 * UnsupportedOperationException. getDataCellDetails pairs this tuple with the other axis's tuples
 * to collect data cells.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementDataEntry;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataEntrySupport;

import java.util.Iterator;
import java.util.List;

public class RsAxisTupleDataEntry extends RsAxisTupleBase implements IObjectProviderAccess {
    /**
     * Holds the elements in provider order, sized to the axis characteristic count; it is rebuilt
     * on every setup call and released by destroy.
     */
    private ModifiableList<RsAxisTupleElementDataEntry> m_elements;
    /**
     * Holds the provider tuple itself, seen through its data-entry interface; the delegating
     * methods below need a successful setup first, or this is still null.
     */
    private IProviderRsDataEntrySupport providerDataEntrySupport;

    /**
     * Leaves both fields null, so setup must run before any other method is used.
     */
    public RsAxisTupleDataEntry() {

    }

    public RsAxisTupleDataEntry(IRsAxisCommon axis, IProviderRsAxisTuple providerTuple) {
        setup(axis, providerTuple);
    }

    @Override
    public void setup(IRsAxisCommon axis, IProviderRsAxisTuple providerTuple) {
        // Base setup runs before the provider check, so it has already taken place when the
        // exception below is thrown.
        super.setup(axis, providerTuple);

        if (providerTuple instanceof IProviderRsDataEntrySupport) {
            providerDataEntrySupport = (IProviderRsDataEntrySupport)providerTuple;
        } else {
            throw new ApplicationProgramErrorException("No Provider Data Entry Support!");
        }

        // The axis characteristic count is passed as the list's expected size; the actual count
        // comes from the provider elements.
        m_elements = new ModifiableList(getApplication(), axis.getAxis().countCharacteristics());

        List elements = providerTuple.getElements();

        // Gives each element its position, starting at 0 for the first provider element.
        byte i = 0;
        ResultSet resultSet = axis.getResultSet();
        for(int j = 0; j < elements.size(); ++j) {
            IProviderRsAxisTupleElement providerElement = (IProviderRsAxisTupleElement)elements.get(j);
            // Elements come from the result set's allocator, and each one gets a fresh fingerprint
            // from the axis.
            RsAxisTupleElementDataEntry element = resultSet.allocateRsAxisTupleElementDataEntry();
            element.setup(this, providerElement, i++, axis.createFingerprint());
            m_elements.add(element);
        }
        // The list is locked once every element is added, and this same list is what getElements
        // returns.
        m_elements.setLocked(true);
    }

    @Override
    public void destroy() {
        // Elements are destroyed before the base class, while the base state is still intact.
        m_elements.destroy();

        super.destroy();
    }

    @Override
    public RsAxisTupleElementBase getElement(int i) {
        return m_elements.get(i);
    }

    public boolean isValid() {
        return !hasInvalidValue();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public IUnmodifiableList getElements() {
        return m_elements;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Iterator<? extends IRsAxisTupleElement> getElementsIterator() {
        return m_elements.iterator();
    }

    /**
     * A data-entry tuple has no position in the axis tuple sequence, so index and neighbour
     * queries throw.
     */
    @Override
    public int getAxisIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IRsAxisTuple previousTuple() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IRsAxisTuple nextTuple() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getGroupLevel() {
        // Counts the elements whose member is non-null and not a result member; for members [A,
        // result, B] the level is 2.
        int groupLevel = 0;
        int iend = m_elements.size();

        for(int i = 0; i < iend; ++i) {
            IQvCharacteristicMember characteristicMember = m_elements.get(i).getCharacteristicMember();

            if (characteristicMember != null && !characteristicMember.getType().isResult()) {
                ++groupLevel;
            }
        }
        return groupLevel;
    }

    @Override
    public int getDrillLevel() {
        // Gives the 1-based position of the last element with a non-null, non-result member, since
        // count equals i + 1; [A, result, B] gives 3, [A, B, result] gives 2, and no such member
        // gives 0.
        int drillLevel = 0;
        int count = 0;
        int iend = m_elements.size();

        for(int i = 0; i < iend; ++i) {
            ++count;

            IQvCharacteristicMember characteristicMember = m_elements.get(i).getCharacteristicMember();

            if (characteristicMember != null && !characteristicMember.getType().isResult()) {
                drillLevel = count;
            }
        }
        return drillLevel;
    }

    @Override
    public boolean isOverallResult() {
        return false;
    }

    @Override
    public boolean isDetail() {
        return true;
    }

    @Override
    public IRsAxisTupleDataCellDetails getDataCellDetails() {
        // Fills the details in two passes over the other axis: first its normal tuples if the
        // result set holds data cells, then its data-entry tuples if that axis allows data entry.
        // A break in the first pass does not skip the second.
        RsAxisTupleDataCellDetails details = new RsAxisTupleDataCellDetails(getResultSet());
        ResultSet resultSet = getResultSet();

        if (resultSet.containsDataCells()) {
            Iterator<? extends IRsAxisTuple> iterator = getAxis().getOtherRsAxis().getTuplesIterator();
            processTuplesToDataCells(details, iterator);
        }
        if (getAxis().getOtherRsAxis().isDataEntryEnabled()) {
            Iterator<? extends IRsAxisTuple> deIterator = getAxis().getOtherRsAxis().getDataEntryTuplesIterator();
            processTuplesToDataCells(details, deIterator);
        }
        return details;
    }

    private void processTuplesToDataCells(RsAxisTupleDataCellDetails details, Iterator<? extends IRsAxisTuple> iterator) {
        ResultSet resultSet = getResultSet();

        while ( iterator.hasNext() ) {
            IRsAxisTuple otherRsAxisTuple = iterator.next();

            boolean otherTupleSuppressesResult = false;

            // This tuple is passed first when it lies on the columns axis, otherwise second, so
            // getDataCell always receives the column tuple before the row tuple.
            if (getAxis().getAxis().getAxisName() == Axis.COLUMNS ) {
                otherTupleSuppressesResult = details.addInfo(resultSet.getDataCell(this, otherRsAxisTuple));
            } else {
                otherTupleSuppressesResult = details.addInfo(resultSet.getDataCell(otherRsAxisTuple, this));
            }
            // Once addInfo reports that a cell suppresses the result, the rest of this iterator is
            // skipped.
            if ( otherTupleSuppressesResult ) {
                break;
            }
        }
    }

    @Override
    public IRsAxisHierarchyTupleInfo getAxisHierarchyInfo() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int compareTo(IRsAxisTuple other) {
        // TODO - implement if needed
        return 0;
    }

    @Override
    public boolean hasNewValue() {

        return providerDataEntrySupport.hasNewValue();
    }

    @Override
    public boolean hasInvalidValue() {
        // Only elements that are data-entry enabled are checked, and the first invalid one returns
        // true; if none is invalid, the provider support decides.
        int iend = m_elements.size();

        for(int i = 0; i < iend; ++i) {
            @SuppressWarnings("rawtypes")
            IRsAxisTupleElement tupleElement = m_elements.get(i);

            if ( tupleElement.isDataEntryEnabled() && tupleElement.hasInvalidValue()) {
                return true;
            }
        }
        return providerDataEntrySupport.hasInvalidValue();
    }

    @Override
    public List getInvalidValueMessages() {
        return providerDataEntrySupport.getInvalidValueMessages();
    }

    @Override
    public boolean isDataEntryEnabled() {

        return providerDataEntrySupport.isDataEntryEnabled();
    }

    @Override
    public boolean supportsSortByValue() {
        return false;
    }

    @Override
    public IQvDataCell getSortingDataCell() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasOnlyBaseMembers() {
        // TODO - check really if we need _this_ implementation here.
        for ( int i = 0 ; i < m_elements.size() ; ++i ) {
            IRsAxisTupleElement elem = m_elements.get(i);
            ICharacteristicMember charMember = elem.getCharacteristicMember();

            // Returns true only if every element has a non-null member of single-member type; an
            // empty element list gives true.
            if ( charMember == null || !charMember.getType().isSingleMember() ) {
                return false;
            }
        }
        return true;
    }

    /**
     * The tuple is its own perma object, so getPermaObject returns this instance.
     */
    public boolean isPermaObject() {
        return true;
    }

    public IRsAxisTupleBase getPermaObject() {
        return this;
    }

}
