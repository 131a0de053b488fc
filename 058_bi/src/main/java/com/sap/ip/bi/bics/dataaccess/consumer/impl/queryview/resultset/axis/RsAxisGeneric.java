/*
 * Base of the result set axes. After setupRsAxis binds the axis to a result set and a query view
 * axis, refreshData clears the old state and lets the subclass build tuples from the provider
 * axis. addToParentChildDetectors links each element it is given to its hierarchy parent. Drill
 * and removal change the tuple storage between setLocked(false) and setLocked(true), then fill or
 * renumber the affected slots. Search, roots, members and group levels are computed by scanning
 * the tuples on each call, and a separate list, created on first use, holds the data entry tuples.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvSortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationBand;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.legacy.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleDataEntry;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Common part of the result set axes: binds the axis to its result set and query view axis,
 * builds the tuples from the provider axis through the template methods of the subclasses
 * (createAxisBlock, insertSlots, setTuple, removeTuplesInternal, performShift, ...), links the
 * hierarchy elements to their parents while the tuples are built, and keeps the group levels of
 * the tuples.
 */
public abstract class RsAxisGeneric implements IRsAxisBase {

    /**
     * The tuples of one group level in axis order, e.g. all result tuples of the first
     * characteristic.
     */
    public static class GroupLevel {

        private final int level;

        /**
         * Filled by getGroupLevels in axis order; the list is handed out directly, so callers can
         * change it.
         */
        private final List<RsAxisTuple> groupLevelTuples = new ArrayList<RsAxisTuple>();

        /**
         * Package-private, so only code of this package, such as getGroupLevels, creates levels.
         */
        GroupLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public List<RsAxisTuple> getGroupLevelTuples() {
            return groupLevelTuples;
        }
    }

    protected IResultSetBaseInt m_resultSet;

    protected IQvAxisInternal m_qvAxis;

    /**
     * Copied from the query view axis in setup. It picks the provider axis in refreshData, the
     * other axis in getOtherRsAxis and the data cell direction in removeTuples.
     */
    protected Axis m_axisType;

    /** The provider axis of the last refresh; null before the first refresh and after destroy. */
    protected IProviderRsAxis m_providerRsAxis;

    protected int rsMinGroupLevel;

    /**
     * Returned by getMaxGroupLevel; this class never assigns it, so it stays 0 unless a subclass
     * sets it.
     */
    protected int rsMaxGroupLevel;

    /** Counter for the fingerprints of the elements created on this axis. */
    private long m_fingerprint;

    /**
     * Reset to false by destroyData; otherwise only setHasBrokenTuples changes it.
     */
    private boolean m_hasBrokenTuples;

    /**
     * For each element position, the open hierarchy elements by display level; an element at
     * display level n gets the element at level n - 1 as parent.
     */
    private final List<List<RsAxisTupleElement>> m_parentChildDetectors = new ArrayList<List<RsAxisTupleElement>>();

    /**
     * Must run before any other method, since nearly all of them reach m_resultSet or m_qvAxis.
     * The axis type is read once here and is not refreshed later.
     */
    public void setupRsAxisGeneric(IResultSetBaseInt resultSet, IQvAxisInternal qvAxis) {
        m_resultSet = resultSet;
        m_qvAxis = qvAxis;
        m_axisType = qvAxis.getAxisName();
    }

    /**
     * Delegates to setupRsAxisGeneric, so a subclass can override this entry point and still reach
     * the common setup.
     */
    public void setupRsAxis(IResultSetBaseInt resultSet, IQvAxisInternal qvAxis) {
        setupRsAxisGeneric(resultSet, qvAxis);
    }

    // ---------------------------------------------------------------------------------------
    // template methods of the tuple storage
    // ---------------------------------------------------------------------------------------

    protected abstract void createAxisBlock();

    protected abstract void createAxisBlockEmpty();

    protected abstract void createAxisBlockArtificialTuple();

    /**
     * Receives the array that sortTuples fills, one entry per tuple index. It is called only when
     * at least one sibling group reported a reorder.
     */
    protected abstract void performShift(int[] shift);

    /**
     * Must open newTuplesSize slots starting at insertPosition, which addDrillTuples then fills
     * one by one with setTuple.
     */
    protected abstract void insertSlots(int insertPosition, int newTuplesSize);

    protected abstract void setTuple(int position, RsAxisTuple tuple);

    /**
     * The range is inclusive on both ends, as removeTuples passes it.
     */
    protected abstract void removeTuplesInternal(int first, int last);

    protected abstract void clean();

    /**
     * addDrillTuples and removeTuples unlock before changing the storage and lock it again once
     * all changes are made.
     */
    protected abstract void setLocked(boolean isLocked);

    public abstract Iterator<RsAxisTupleBase> getTuplesIterator(int startPosition);

    public abstract int getTuplesCount();

    public abstract int getDataCount();

    public abstract RsAxisTupleBase getTuple(int index);

    /**
     * Drops the tuples of the last refresh.
     */
    protected void destroyData() {
        m_providerRsAxis = null;
        m_hasBrokenTuples = false;
        // Clearing the detectors keeps a new build from linking elements to open parents left over
        // from the previous one.
        m_parentChildDetectors.clear();
    }

    public void destroy() {
        destroyData();
    }

    // ---------------------------------------------------------------------------------------
    // access
    // ---------------------------------------------------------------------------------------

    public ISessionAnchor getSessionAnchor() {
        return m_resultSet.getSessionAnchor();
    }

    public IResultSetBaseInt getResultSet() {
        return m_resultSet;
    }

    public IQueryViewInternal getQueryView() {
        return m_resultSet.getQueryView();
    }

    public IQvAxisInternal getAxis() {
        return m_qvAxis;
    }

    public int size() {
        return getTuplesCount();
    }

    public Iterator<RsAxisTupleBase> getTuplesIterator() {
        return getTuplesIterator(0);
    }

    /**
     * @return a new fingerprint for an element of this axis, unique on the axis
     */
    public long createFingerprint() {
        // Pre-increment makes the first fingerprint 1, so 0 never names an element. destroyData
        // does not reset the counter, so fingerprints stay unique across refreshes.
        return ++m_fingerprint;
    }

    public boolean HasBrokenTuples() {
        return m_hasBrokenTuples;
    }

    public void setHasBrokenTuples(boolean hasBrokenTuples) {
        m_hasBrokenTuples = hasBrokenTuples;
    }

    /**
     * @return the tuples grouped by their group level, lowest level first
     */
    public List<GroupLevel> getGroupLevels() {
        // Builds the levels in one pass. Each tuple joins the level with its group level number,
        // and a new level is inserted before the first level that is not lower, which keeps the
        // list sorted. For example, tuple levels 2, 0, 2, 1 give levels 0, 1 and 2, and level 2
        // holds two tuples.
        List<GroupLevel> groupLevels = new ArrayList<GroupLevel>();
        int count = getTuplesCount();
        for (int i = 0; i < count; i++) {
            RsAxisTupleBase tuple = getTuple(i);
            // Tuples that are not RsAxisTuple have no group level here and are left out.
            if (!(tuple instanceof RsAxisTuple)) {
                continue;
            }
            int level = ((RsAxisTuple) tuple).getGroupLevel();
            GroupLevel groupLevel = null;
            for (GroupLevel candidate : groupLevels) {
                if (candidate.getLevel() == level) {
                    groupLevel = candidate;
                    break;
                }
            }
            if (groupLevel == null) {
                groupLevel = new GroupLevel(level);
                int pos = 0;
                while (pos < groupLevels.size() && groupLevels.get(pos).getLevel() < level) {
                    pos++;
                }
                groupLevels.add(pos, groupLevel);
            }
            groupLevel.getGroupLevelTuples().add((RsAxisTuple) tuple);
        }
        return groupLevels;
    }

    public IQueryView getSelector() {
        return getQueryView();
    }

    public int getMaxGroupLevel() {
        return rsMaxGroupLevel;
    }

    /**
     * The tuples stay as the provider delivered them, none is removed by zero suppression here.
     */
    public boolean hasRemovedTuplesByZeroSuppression() {
        return false;
    }

    public IRsAxis getOtherRsAxis() {
        // Any axis type other than ROWS counts as columns here, so for it the rows axis is
        // returned.
        return m_axisType == Axis.ROWS ? m_resultSet.getColumnsAxis() : m_resultSet.getRowsAxis();
    }

    public IUnmodifiableList<IRsAxisTuple> getTuples() {
        int count = getTuplesCount();
        // A new session list is built on every call, sized to the current tuple count.
        IModifiableListBase<IRsAxisTuple> tuples = ModifiableList.<IRsAxisTuple> createModifiableList(getSessionAnchor(), count);
        for (int i = 0; i < count; i++) {
            tuples.add(getTuple(i));
        }
        return tuples;
    }

    public IRsAxisTuple[] getTuplesCopy() {
        int count = getTuplesCount();
        IRsAxisTuple[] tuples = new IRsAxisTuple[count];
        for (int i = 0; i < count; i++) {
            tuples[i] = getTuple(i);
        }
        return tuples;
    }

    /**
     * The element whose members from the first position on are the given members, in order; a
     * null member stands for any member, trailing nulls are left out.
     */
    public IRsAxisTupleElement searchTupleElement(List<IQvCharacteristicMember> characteristicMembers) {
        // depth becomes the index of the last non-null member. For example, [A, null, B, null]
        // gives depth 2, so a tuple needs at least three elements, position 1 matches anything,
        // and the element at position 2 of the first matching tuple is returned.
        int depth = characteristicMembers.size() - 1;
        while (depth >= 0 && characteristicMembers.get(depth) == null) {
            depth--;
        }
        // An empty list, or one holding only nulls, matches nothing.
        if (depth < 0) {
            return null;
        }
        int count = getTuplesCount();
        for (int i = 0; i < count; i++) {
            RsAxisTupleBase tuple = getTuple(i);
            // Null slots and tuples too short for the depth are skipped.
            if (tuple == null || tuple.size() <= depth) {
                continue;
            }
            boolean match = true;
            for (int position = 0; position <= depth && match; position++) {
                // equals is called on the searched member, so an element without a member never
                // matches a non-null search member.
                match = characteristicMembers.get(position) == null
                        || characteristicMembers.get(position).equals(tuple.getElement(position).getCharacteristicMember());
            }
            if (match) {
                return tuple.getElement(depth);
            }
        }
        return null;
    }

    public IRsAxisTupleElement searchTupleElement(Iterator<IQvCharacteristicMember> characteristicMembers) {
        // Drains the iterator into a list so that the trailing-null rule of the list form applies.
        List<IQvCharacteristicMember> members = new ArrayList<IQvCharacteristicMember>();
        while (characteristicMembers.hasNext()) {
            members.add(characteristicMembers.next());
        }
        return searchTupleElement(members);
    }

    public IRsAxisTupleElement searchTupleElement(IQvCharacteristicMember characteristicMember) {
        // Matches only at the first position; a null member makes the list all nulls, so the
        // result is null.
        List<IQvCharacteristicMember> members = new ArrayList<IQvCharacteristicMember>(1);
        members.add(characteristicMember);
        return searchTupleElement(members);
    }

    /**
     * The elements at the first position that have no parent, in axis order.
     */
    public List<IRsAxisTupleElement> getRootsList() {
        // An element is taken once for each run of consecutive tuples that share it, compared by
        // identity, and only if it has no parent.
        List<IRsAxisTupleElement> roots = new ArrayList<IRsAxisTupleElement>();
        IRsAxisTupleElement last = null;
        int count = getTuplesCount();
        for (int i = 0; i < count; i++) {
            RsAxisTupleBase tuple = getTuple(i);
            if (tuple == null || tuple.size() == 0) {
                continue;
            }
            IRsAxisTupleElement element = tuple.getElement(0);
            if (element != last && element.getParent() == null) {
                roots.add(element);
            }
            last = element;
        }
        return roots;
    }

    public Iterator<IRsAxisTupleElement> getRoots() {
        return getRootsList().iterator();
    }

    public Iterator<? extends IRsAxisTupleElement> getRootsIterator() {
        return getRootsList().iterator();
    }

    /**
     * The distinct members of a characteristic of this axis, in axis order.
     */
    public Collection<IQvCharacteristicMember> getMembers(IQvCharacteristic characteristic) {
        // LinkedHashSet keeps the order in which members are first seen and drops repeated members
        // by equals.
        Collection<IQvCharacteristicMember> members = new LinkedHashSet<IQvCharacteristicMember>();
        int count = getTuplesCount();
        for (int i = 0; i < count; i++) {
            RsAxisTupleBase tuple = getTuple(i);
            if (tuple == null) {
                continue;
            }
            for (int position = 0; position < tuple.size(); position++) {
                IRsAxisTupleElement element = tuple.getElement(position);
                // The characteristic is matched by identity, so it must be the same instance the
                // elements hold. Elements without a member are skipped.
                if (element.getCharacteristic() == characteristic && element.getCharacteristicMember() != null) {
                    members.add(element.getCharacteristicMember());
                }
            }
        }
        return members;
    }

    public Iterator<? extends IQvCharacteristicMember> getMembersIterator(IQvCharacteristic characteristic) {
        return getMembers(characteristic).iterator();
    }

    // ---------------------------------------------------------------------------------------
    // data entry tuples: new lines entered by the user on this axis
    // ---------------------------------------------------------------------------------------

    private IModifiableListBase<IRsAxisTuple> m_dataEntryTuples;

    /**
     * Created on first access, so an axis that never uses data entry never allocates the list.
     */
    public IModifiableList<? extends IRsAxisTuple> getDataEntryTuples() {
        if (m_dataEntryTuples == null) {
            m_dataEntryTuples = ModifiableList.<IRsAxisTuple> createModifiableList(getSessionAnchor());
        }
        return m_dataEntryTuples;
    }

    public int getDataEntryTuplesCount() {
        // The null check lets counting go ahead without creating the list.
        return m_dataEntryTuples == null ? 0 : m_dataEntryTuples.size();
    }

    public IRsAxisTuple getDataEntryTuple(int index) {
        return m_dataEntryTuples.get(index);
    }

    public void addDataEntryTuple(IRsAxisTuple axisTuple) {
        // Called only for its side effect of creating the list before the add.
        getDataEntryTuples();
        m_dataEntryTuples.add(axisTuple);
    }

    public Iterator<? extends IRsAxisTuple> getDataEntryTuplesIterator() {
        return getDataEntryTuples().iterator();
    }

    public IRsAxisTuple createDataEntryTuple() {
        // The new tuple is only created, not added; addDataEntryTuple must be called to keep it on
        // the axis.
        return new RsAxisTupleDataEntry(this, null);
    }

    public boolean hasNewValue() {
        // One data entry tuple with a new value is enough; hasInvalidValue and isDataEntryEnabled
        // stop at the first hit in the same way. Iterating creates the list if it does not exist
        // yet.
        for (Iterator<? extends IRsAxisTuple> it = getDataEntryTuplesIterator(); it.hasNext();) {
            if (it.next().hasNewValue()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasInvalidValue() {
        for (Iterator<? extends IRsAxisTuple> it = getDataEntryTuplesIterator(); it.hasNext();) {
            if (it.next().hasInvalidValue()) {
                return true;
            }
        }
        return false;
    }

    public List<IMessage> getInvalidValueMessages() {
        // Messages are collected from every data entry tuple in list order; an axis without data
        // entry tuples yields an empty list.
        List<IMessage> messages = new ArrayList<IMessage>();
        for (Iterator<? extends IRsAxisTuple> it = getDataEntryTuplesIterator(); it.hasNext();) {
            messages.addAll(it.next().getInvalidValueMessages());
        }
        return messages;
    }

    public boolean isDataEntryEnabled() {
        for (Iterator<? extends IRsAxisTuple> it = getDataEntryTuplesIterator(); it.hasNext();) {
            if (it.next().isDataEntryEnabled()) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------
    // building the tuples
    // ---------------------------------------------------------------------------------------

    /**
     * Rebuilds the tuples from the axis of the provider result set. An axis without
     * characteristics gets one artificial tuple, so that the data cells have one line on it.
     */
    public void refreshData(IProviderResultSet providerResultSet) {
        // Clearing first means the parent-child detectors start empty for the new build.
        destroyData();
        // The provider axis is kept until the next refresh or until destroy.
        m_providerRsAxis = providerResultSet.getAxis(m_axisType);
        // The characteristic count is checked first, so an axis without characteristics gets the
        // artificial tuple even when the provider sends an axis.
        if (m_qvAxis.countCharacteristics() == 0) {
            createAxisBlockArtificialTuple();
        } else if (m_providerRsAxis == null) {
            // When the axis has characteristics but the provider sent no axis, the subclass builds
            // an empty block.
            createAxisBlockEmpty();
        } else {
            createAxisBlock();
        }
    }

    /**
     * Maps the tuples of a provider axis to the tuples of this axis built from them.
     */
    public List<RsAxisTupleBase> getTuplesFromProviderTuples(IProviderRsAxis providerAxis) {
        List<RsAxisTupleBase> result = new ArrayList<RsAxisTupleBase>();
        // A null axis or a null tuple list yields an empty result rather than an exception.
        if (providerAxis == null || providerAxis.getTuples() == null) {
            return result;
        }
        // An identity map matches a provider tuple only to the very object a tuple of this axis
        // was built from, not to an equal copy.
        Map<IProviderRsAxisTuple, RsAxisTupleBase> byProviderTuple = new IdentityHashMap<IProviderRsAxisTuple, RsAxisTupleBase>();
        int count = getTuplesCount();
        for (int i = 0; i < count; i++) {
            RsAxisTupleBase tuple = getTuple(i);
            if (tuple != null && tuple.getProviderObject() != null) {
                byProviderTuple.put(tuple.getProviderObject(), tuple);
            }
        }
        // The result follows the order of the provider axis; provider tuples that have no tuple
        // here are skipped.
        for (IProviderRsAxisTuple providerTuple : providerAxis.getTuples()) {
            RsAxisTupleBase tuple = byProviderTuple.get(providerTuple);
            if (tuple != null) {
                result.add(tuple);
            }
        }
        return result;
    }

    /**
     * Inserts the tuples of a drill operation behind the last tuple of the drilled element.
     *
     * @param tuples the provider tuples (IProviderRsAxisTuple) of the new tuples
     */
    public List<RsAxisTupleBase> addDrillTuples(Hierarchy.DrillState drillState, RsAxisTupleElement element, List tuples) {
        List<RsAxisTupleBase> newTuples = new ArrayList<RsAxisTupleBase>(tuples.size());
        // An empty drill changes nothing, so the storage is neither unlocked nor shifted.
        if (tuples.isEmpty()) {
            return newTuples;
        }
        // For example, an element whose last tuple sits at index 4, drilled with 3 new tuples,
        // opens slots 5 to 7.
        int insertPosition = ((RsAxisTuple) element.getLastTuple()).getAxisIndex() + 1;
        // Every new tuple gets one element per characteristic of the query view axis.
        int elementSize = m_qvAxis.countCharacteristics();
        // Unlocking must come before insertSlots and setTuple, and the storage is locked again
        // only after every slot is filled.
        setLocked(false);
        insertSlots(insertPosition, tuples.size());
        // Each tuple is set up with the tuple before it as reference: first the last tuple of the
        // drilled element, then each newly built tuple in turn.
        RsAxisTuple referenceTuple = (RsAxisTuple) element.getLastTuple();
        for (int i = 0; i < tuples.size(); i++) {
            RsAxisTuple tuple = m_resultSet.allocateRsAxisTuple();
            tuple.setupElements(this, (IProviderRsAxisTuple) tuples.get(i), insertPosition + i, elementSize, referenceTuple);
            setTuple(insertPosition + i, tuple);
            newTuples.add(tuple);
            referenceTuple = tuple;
        }
        setLocked(true);
        // Clears the detectors after the insert, so the next build or drill starts without open
        // elements from this one.
        flushParentChildDetectorRoot();
        return newTuples;
    }

    /**
     * Removes the tuples first..last (inclusive) with their data cells.
     */
    public void removeTuples(int first, int last) {
        // An empty range changes nothing, not even the lock.
        if (first > last) {
            return;
        }
        setLocked(false);
        removeTuplesInternal(first, last);
        int size = getTuplesCount();
        // Tuples from first on have moved down, so their axis index is rewritten to their new
        // slot, while tuples before first keep theirs. For example, removing 2 to 3 from 6 tuples
        // moves the old tuples 4 and 5 to 2 and 3.
        for (int i = first; i < size; i++) {
            RsAxisTupleBase tuple = getTuple(i);
            if (tuple != null) {
                tuple.setIndexOnAxis(i);
            }
        }
        setLocked(true);
        // The data cells go after the tuples, over the same inclusive range: rows for the rows
        // axis, columns otherwise.
        if (m_axisType == Axis.ROWS) {
            m_resultSet.getDataCellsStorage().removeRowsRange(first, last, true);
        } else {
            m_resultSet.getDataCellsStorage().removeColumnsRange(first, last, true);
        }
    }

    /**
     * Links a new element to the open element one display level above it at the same position.
     */
    public void addToParentChildDetectors(int position, RsAxisTupleElement element) {
        // Each position keeps its own stack of open elements, created on demand.
        while (m_parentChildDetectors.size() <= position) {
            m_parentChildDetectors.add(new ArrayList<RsAxisTupleElement>());
        }
        List<RsAxisTupleElement> openElements = m_parentChildDetectors.get(position);
        int level = element.getDisplayLevel();
        // Popping down to the element's display level closes every open element at its level or
        // deeper. For example, with open A at level 0, B at 1 and C at 2, an element D at level 1
        // pops C and B, gets A as its parent and becomes the open element at level 1.
        while (openElements.size() > level) {
            openElements.remove(openElements.size() - 1);
        }
        // A parent is set only when the stack is exactly deep enough. An element whose level skips
        // ahead, such as level 3 with one open element, gets no parent and is not pushed.
        if (level > 0 && openElements.size() == level) {
            RsAxisTupleElement parent = openElements.get(level - 1);
            element.setParentElement(parent);
            // The parent's child range keeps its first child and extends its last child to this
            // element.
            parent.setNodeChildTupleRange(parent.getFirstChild() != null ? parent.getFirstChild() : element, element);
        }
        if (openElements.size() == level) {
            openElements.add(element);
        }
        // the open elements of the positions to the right belong to the previous element
        for (int i = position + 1; i < m_parentChildDetectors.size(); i++) {
            m_parentChildDetectors.get(i).clear();
        }
    }

    public void flushParentChildDetectorRoot() {
        // Drops the open elements at every position, so the next element linked finds no parent
        // candidates.
        m_parentChildDetectors.clear();
    }

    /**
     * The distinct elements at a position over the tuples from..to that have the given parent.
     */
    public List<IRsAxisTupleElement> getChildElementList(IRsAxisTupleElement element, int depth, int from, int to) {
        // Scans tuples from to to inclusive, clipped to the tuple count. Adjacent repeats of an
        // element count once, and the parent is compared by identity, so a null element returns
        // the children that have no parent.
        List<IRsAxisTupleElement> result = new ArrayList<IRsAxisTupleElement>();
        IRsAxisTupleElement last = null;
        for (int i = from; i <= to && i < getTuplesCount(); i++) {
            RsAxisTupleBase tuple = getTuple(i);
            if (tuple == null || tuple.size() <= depth) {
                continue;
            }
            IRsAxisTupleElement child = tuple.getElement(depth);
            if (child != last && child.getParent() == element) {
                result.add(child);
            }
            last = child;
        }
        return result;
    }

    public int[] writeStateIntoDomIndices(IDomWriter writer, long flags, IRsAxisTupleElement element) {
        // The element's span runs from the axis index of its first tuple to that of its last
        // tuple. Both are written as attributes and also returned as first and last.
        int first = ((RsAxisTuple) element.getFirstTuple()).getAxisIndex();
        int last = ((RsAxisTuple) element.getLastTuple()).getAxisIndex();
        writer.addNodeAttribute("firstTupleIndex", first);
        writer.addNodeAttribute("lastTupleIndex", last);
        return new int[] { first, last };
    }

    public ListCalculationBand debugToolCreateBand(QvDataCell dataCell) {
        return new ListCalculationBand(this, new ListCalculator(m_resultSet));
    }

    // ---------------------------------------------------------------------------------------
    // post processing of the tuples: the characteristics' result set sortings that the provider
    // does not carry out reorder the tuples; zero suppression, node condensation, visual
    // selection state, result visibility and hierarchy breaks are not carried out on this axis,
    // the tuples keep the number the provider delivered
    // ---------------------------------------------------------------------------------------

    public void applyHierarchyOnStartList() {
        // Only clears the parent-child detectors; no hierarchy is rebuilt here.
        flushParentChildDetectorRoot();
    }

    /**
     * Sorts the axis position by position: at each position the elements with the same element
     * before them and the same hierarchy parent are sorted as siblings; result elements keep
     * their place.
     */
    public void sortTuples(boolean enabled) {
        IRestrictedModifiableListBase<IQvCharacteristic> characteristics = m_qvAxis.getCharacteristics();
        for (int depth = 0; depth < characteristics.size(); depth++) {
            IQvCharacteristicInternal characteristic = (IQvCharacteristicInternal) characteristics.get(depth);
            // An assigned and active hierarchy decides the sorting at this position; otherwise the
            // characteristic's own result set sorting does.
            IQvSortingInternal sorting = characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive()
                    ? (IQvSortingInternal) characteristic.getHierarchyBase().getResultSetSortingBase()
                    : characteristic.getResultSetSortingBase();
            // Positions that need no consumer sorting, as isConsumerSortingRequired reports, are
            // left as they are.
            if (!sorting.isConsumerSortingRequired(true)) {
                continue;
            }
            // Runs before any sortTupleElements call, giving the sorting the result set, the axis
            // type and the position it will sort.
            sorting.prepareForTupleElementSorting(m_resultSet, m_axisType, depth);
            Map<List<Object>, List<IRsAxisTupleElement>> siblings = new LinkedHashMap<List<Object>, List<IRsAxisTupleElement>>();
            int count = getTuplesCount();
            for (int i = 0; i < count; i++) {
                RsAxisTupleBase tuple = getTuple(i);
                // Result elements never enter a group, so they keep their slots.
                if (tuple == null || tuple.size() <= depth || tuple.getElement(depth).getCharacteristicMember().getType().isResult()) {
                    continue;
                }
                IRsAxisTupleElement element = tuple.getElement(depth);
                // The key pairs the element before this position with the hierarchy parent and is
                // compared by the list's equals. For example, at depth 1 the elements following A
                // and those following B form two separate groups, even when their members are the
                // same.
                List<Object> key = Arrays.<Object>asList(depth == 0 ? null : tuple.getElement(depth - 1), element.getParent());
                List<IRsAxisTupleElement> group = siblings.computeIfAbsent(key, k -> new ArrayList<IRsAxisTupleElement>());
                // The contains check keeps an element that spans several tuples from entering its
                // group twice.
                if (!group.contains(element)) {
                    group.add(element);
                }
            }
            // One shift slot per tuple index, filled by sortTupleElements.
            int[] shift = new int[count];
            boolean reordered = false;
            for (List<IRsAxisTupleElement> group : siblings.values()) {
                // The |= lets every group be sorted even after one has reported a change, and
                // performShift then runs at most once per position, only if any group did.
                reordered |= sorting.sortTupleElements(depth, group, shift);
            }
            if (reordered) {
                performShift(shift);
            }
        }
    }

    public void applyZeroSuppression() {
    }

    public void applyNodeCondensation() {
    }

    public void applyVisualSelectionState() {
    }

    public void applyResultVisibility() {
    }

    public void applyBreakHierarchy() {
    }
}
