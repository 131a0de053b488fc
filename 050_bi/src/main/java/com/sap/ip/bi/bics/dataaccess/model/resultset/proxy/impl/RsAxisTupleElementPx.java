/*
 * Stands for one element of one tuple on an axis by keeping only the axis and two positions, and
 * looks up the real element again on every call through the axis's getTuple and the tuple's
 * getElement. Nearly every method forwards to that element, so drilling, input strings, documents
 * and report-to-report calls all act on whatever element sits at those positions at call time. The
 * proxy reports itself as its own perma object and returns characteristic members in their perma
 * forms. Tuples and other elements that it returns come back from the source unchanged.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.proxy.impl;

import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RsAxisTupleElementPx implements IRsAxisTupleElement {
    /**
     * The axis that the element is looked up in; getAxis casts it to IRsAxis, so that call works
     * only when it is one.
     */
    private final IRsAxisBase m_axis;
    /**
     * Tuple position passed to m_axis.getTuple on each lookup.
     */
    private final int m_axisIndex;
    /**
     * Element position inside that tuple, passed to getElement on each lookup.
     */
    private final int m_elementIndex;

    public RsAxisTupleElementPx(final IRsAxisBase axis, final int axisIndex, final int elementIndex) {
        m_axis = axis;
        m_axisIndex = axisIndex;
        m_elementIndex = elementIndex;
    }

    /**
     * The element is looked up each time instead of being kept, so the proxy holds no reference to
     * a source element and follows whatever sits at the two positions when a call is made. Each
     * forwarded call costs one tuple lookup and one element lookup.
     */
    private IRsAxisTupleElement getSource() {
        return m_axis.getTuple(m_axisIndex).getElement(m_elementIndex);
    }

    @Override
    public void applyDefaultDrillDown() {
        // Drill operations run on the source element, and the proxy keeps no drill state of its
        // own, so a later getDrillState reads the outcome back from the source.
        getSource().applyDefaultDrillDown();
    }

    @Override public Selection.IntersectionType containedInSelection(final ISelection selection)
    {
        return getSource().containedInSelection(selection);
    }

    @Override
    public void drillToLevel(final int level) {
        getSource().drillToLevel(level);
    }

    @Override
    public void focusDrillDown() {
        getSource().focusDrillDown();
    }

    @Override
    public void focusDrillUp() {
        getSource().focusDrillUp();
    }

    @Override
    public IQvCharacteristic getCharacteristic() {
        return getSource().getCharacteristic();
    }

    @Override
    public IQvCharacteristicMember getCharacteristicMember() {
        // The member is converted to its perma form, so the source must return a non-null member,
        // because getPermaObject is called on it directly.
        final IQvCharacteristicMember member = getSource().getCharacteristicMember();
        return member.getPermaObject();
    }

    @Override
    public Iterator<IRsAxisTupleElement> getChildren() {
        // Child, parent, descendant, tuple and next-object results are passed through from the
        // source without perma conversion, unlike getCharacteristicMember and
        // getOuterCharacteristicMembers.
        return getSource().getChildren();
    }

    @Override
    public Iterator<? extends IRsAxisTupleElement> getChildrenExt() {
        return getSource().getChildrenExt();
    }

    @Override
    public List<IRsAxisTupleElement> getChildrenList() {
        return getSource().getChildrenList();
    }

    @Override
    public IRsAxisTuple getDetailCandidateTuple() {
        return getSource().getDetailCandidateTuple();
    }

    @Override
    public int getDisplayLevel() {
        return getSource().getDisplayLevel();
    }

    @Override
    public Hierarchy.DrillState getDrillState() {
        return getSource().getDrillState();
    }

    @Override
    public IRsAxisTupleElement getFirstChild() {
        return getSource().getFirstChild();
    }

    @Override
    public IRsAxisTupleElement getFirstDescendant() {
        return getSource().getFirstDescendant();
    }

    @Override
    public IRsAxisTuple getFirstTuple() {
        return getSource().getFirstTuple();
    }

    @Override
    public int getIndex() {
        return getSource().getIndex();
    }

    @Override
    public IRsAxisTupleElement getLastChild() {
        return getSource().getLastChild();
    }

    @Override
    public IRsAxisTupleElement getLastDescendant() {
        return getSource().getLastDescendant();
    }

    @Override
    public IRsAxisTuple getLastTuple() {
        return getSource().getLastTuple();
    }

    @Override
    public Iterator<IRsAxisTupleElement> getNextObjectRoots() {
        return getSource().getNextObjectRoots();
    }

    @Override
    public Iterator<? extends IRsAxisTupleElement> getNextObjectRootsExt() {
        return getSource().getNextObjectRootsExt();
    }

    @Override
    public List<IRsAxisTupleElement> getNextObjectRootsList() {
        return getSource().getNextObjectRootsList();
    }

    @Override
    public IRsAxisTupleElement getParent() {
        return getSource().getParent();
    }

    @Override
    public IRsAxisTupleElement getPreviousObjectElement() {
        return getSource().getPreviousObjectElement();
    }

    @Override
    public IQvDataCell getSortingDataCell() {
        return getSource().getSortingDataCell();
    }

    @Override
    public Collection<Hierarchy.DrillState> getSupportedDrillStates() {
        return getSource().getSupportedDrillStates();
    }

    @Override
    public boolean hasChildren() {
        return getSource().hasChildren();
    }

    @Override
    public boolean hasNextObject() {
        return getSource().hasNextObject();
    }

    @Override
    public IQvCharacteristic nextObject() {
        return getSource().nextObject();
    }

    @Override
    public void setCharacteristicMember(final IQvCharacteristicMember member) {
        // Writes go straight to the source element and nothing is stored in the proxy; the
        // input-string setters and setDrillState below behave the same way.
        getSource().setCharacteristicMember(member);
    }

    @Override
    public void setDrillState(final Hierarchy.DrillState drillState) {
        getSource().setDrillState(drillState);
    }

    @Override
    public boolean supportsDefaultDrillDown() {
        return getSource().supportsDefaultDrillDown();
    }

    @Override
    public boolean supportsFocusDrillDown() {
        return getSource().supportsFocusDrillDown();
    }

    @Override
    public boolean supportsFocusDrillUp() {
        return getSource().supportsFocusDrillUp();
    }

    @Override
    public boolean supportsSortByValue() {
        return getSource().supportsSortByValue();
    }

    @Override
    public IQueryView getQueryView() {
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
    public IBIResourceList getDocuments() {
        return getSource().getDocuments();
    }

    @Override
    public boolean hasDocuments() {
        return getSource().hasDocuments();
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
        getSource().resetValueCheck();
    }

    @Override
    public String getInputString() {
        return getSource().getInputString();
    }

    @Override
    public boolean hasInputString() {
        return getSource().hasInputString();
    }

    @Override
    public boolean setInputString(final String string) {
        return getSource().setInputString(string);
    }

    @Override
    public boolean setInputString(final String string, final boolean isStrictEarlyCorrection) {
        return getSource().setInputString(string, isStrictEarlyCorrection);
    }

    @Override
    public boolean supportsStringInput() {
        return getSource().supportsStringInput();
    }

    @Override
    public boolean validateInputString(final String string) {
        return getSource().validateInputString(string);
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
     * The proxy counts as a perma object itself, so getPermaObject returns this same instance and
     * RsAxisPx.searchTupleElement passes such an element through without converting it.
     */
    @Override
    public boolean isPermaObject() {
        return true;
    }

    @Override
    public IRsAxisTupleElement getPermaObject() {
        return this;
    }

    @Override
    public IRsAxis getAxis() {
        // The cast needs the axis given to the constructor to be an IRsAxis; any other IRsAxisBase
        // makes this call throw ClassCastException.
        return (IRsAxis) m_axis;
    }

    @Override
    public Iterator<IQvCharacteristicMember> getOuterCharacteristicMembers() {
        // The source is looked up twice here, once for the iterator and once for the perma check.
        // A perma source hands its iterator back directly. Otherwise the iterator is drained at
        // once into a new list of perma members; for three outer members that makes three
        // getPermaObject calls before anything is returned. The result is then a snapshot, and
        // removing through it changes only that list.
        final Iterator<IQvCharacteristicMember> it = getSource().getOuterCharacteristicMembers();
        if (getSource().isPermaObject()) {
            return it;
        } else {
            final List<IQvCharacteristicMember> permaList = new ArrayList<>();
            while (it.hasNext()) {
                final IQvCharacteristicMember member = it.next();
                permaList.add(member.getPermaObject());
            }
            return permaList.iterator();
        }
    }
}
