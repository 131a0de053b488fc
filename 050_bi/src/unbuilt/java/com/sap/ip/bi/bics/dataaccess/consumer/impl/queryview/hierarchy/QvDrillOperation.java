package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDrillOperationBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillPathElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;

/**
 * Implementation of {@link IQvDrillOperationBase}. A drill operation replays a
 * drill action into the result set of a query view.
 *
 * It contains
 * <ul>
 * <li>The drill state - the drill state describes the action which should be
 * replayed</li>
 * <li>The drill path - used to determine the place in the result set where the
 * action should be executed</li>
 * </ul>
 */
public class QvDrillOperation extends EventSource implements IQvDrillOperationBase, IStateDomWriter, IStateDomReader {
    private final QueryView m_queryView;

    private Hierarchy.DrillState m_drillState;

    /**
     * Ordered drill path, from the outer characteristic to the member the action applies to. The
     * last entry selects the tuple element.
     */
    private final ModifiableList<IQvCharacteristicMember> m_path;

    /**
     * Drill level which is used with state <code>Expanded</code>.
     */
    private int m_drillLevel = 0;

    /**
     * Member of the condensed element in the path, it is not know from dom
     * reading this value nor from the query view, but from the result set.
     */
    private IQvCharacteristicMember m_condensationElementMember;

    /**
     * Position in the drill path where the condensation member replaces the stored one. It is only
     * set together with m_condensationElementMember.
     */
    private int m_condensationElementIndex;

    /**
     * Constructor.
     *
     * @param queryView
     *            The query view.
     */
    public QvDrillOperation(QueryView queryView) {
        m_queryView = queryView;
        m_path = new ModifiableList<IQvCharacteristicMember>(((IQueryViewBase) m_queryView).getApplication(), 5);
    }

    @Override
    public final ISessionAnchor getApplication() {
        return ((IQueryViewBase) m_queryView).getApplication();
    }


    @Override
    public IModifiableList<IQvCharacteristicMember> getDrillPathMembers() {
        return m_path;
    }

    @Override
    public IQvDrillPathElement getDrillPathElement(int index) {
        IQvCharacteristicMember curMember = m_path.get(index);
        if (curMember == null) {
            return null;
        }
        // A new wrapper is created on every call, so identity comparisons between returned
        // elements never match.
        return new QvDrillPathElement(curMember);
    }

    @Override
    public void addDrillPathMember(IQvCharacteristicMember member) {
        m_path.add(member);
    }

    @Override
    public int getDrillPathCount() {
        return m_path.size();
    }

    @Override
    public void clearDrillPath() {
        m_path.clear();
    }

    @Override
    public Hierarchy.DrillState getDrillState() {
        return m_drillState;
    }

    @Override
    public void setDrillState(Hierarchy.DrillState drillState) {
        // STATE_CHANGED is raised only on a real change.
        if (!(getDrillState() == drillState)) {
            m_drillState = drillState;
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    /**
     * Verifies that the current instance is applicable in a given result set.
     *
     * @param resultSet
     *            Current result set.
     *
     * @return <code>true</code> if drill operation can be applied.
     */
    boolean verifyAgainstResultSet(IResultSet resultSet) {
        // Once a condensation element is known from the result set, the operation is accepted
        // without a search.
        if (m_condensationElementMember != null) {
            return true;
        }
        RsAxisTupleElement tupleElement = searchAxisTupleElement(resultSet);
        if (tupleElement != null) {// $JL-NULL_CHECK$
            if (tupleElement.getCharacteristic().isHierarchyAssigned()
                    && tupleElement.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess()) {
                return true; /*
                              * to be on the safe side, always return a as truth
                              * in case of a resul set on a broken hierarchy.
                              */
            }
            if (tupleElement.getFirstTuple().getAxis().getAxis().isHierarchyActive()) {
                return tupleElement.getFirstTuple().getAxisHierarchyInfo().getDrillState() == getDrillState();
            } else {
                if ((this.getDrillState() == Hierarchy.DrillState.COLLAPSED)
                        && (tupleElement.getCharacteristicMember() instanceof IQvNode)) {
                    IQvNode node = (IQvNode) tupleElement.getCharacteristicMember();
                    /*
                     * ignore collapse before initial drill level
                     */
                    if (node.getLevel().getLevelNumber() < node.getHierarchy().getInitialDrillLevel()) {
                        return true;
                    }
                }
                return tupleElement.getDrillState() == getDrillState();
            }
        }
        return false;
    }

    /**
     * Verifies that the current instance is applicable in a given result set
     * regarding the characteristics / characteristic members.
     *
     */
    boolean verifyAgainstCharacteristicsSettings() {
        int drillPathSize = getDrillPathCount();
        for (int i = 0; i < drillPathSize; i++) {
            IQvDrillPathElement curDrillElement = getDrillPathElement(i);
            if (curDrillElement.getCharacteristicMemberType().isNode()) {
                IQvCharacteristic characteristic = curDrillElement.getCharacteristic();
                if (!characteristic.isHierarchyAssigned()) {
                    return false;
                }
                IQvHierarchy characteristicHierarchy = characteristic.getHierarchy();
                if (!characteristicHierarchy.isActive()) {
                    return false;
                }

                String drillHierarchyName = curDrillElement.getAssociatedHierarchyName();
                String characteristicHierarchyName = characteristicHierarchy.getName();
                if (!characteristicHierarchyName.equals(drillHierarchyName)) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public RsAxisTupleElement getAxisTupleElement(IResultSet resultSet) {
        return searchAxisTupleElement(resultSet);
    }


    /**
     * Searches for the axis tuple element which corresponds to the last
     * drill path member. In odd cases it might not found anything (e.g. if a
     * charartersitic has changed, which is in the drill path).
     *
     * @param resultSet
     *            The result set, probably in context of a navigation.
     * @return An axis tuple element, or <code>null</code>.
     */
    RsAxisTupleElement searchAxisTupleElement(IResultSet resultSet) {
        int drillPathSize = getDrillPathCount();
        // An empty path yields no element, and execute then does nothing.
        if (drillPathSize == 0) {
            // This is the case, if the drill occurs on an unfilterd free
            // characteristic of the filterAxis
            return null;
        }
        IQvDrillPathElement drillPathElement = getDrillPathElement(drillPathSize - 1);
        if (drillPathElement == null) {
            return null;
        }
        IQvAxis searchAxis = drillPathElement.getCharacteristic().getAxis();
        // Path members on a non drill axis have no tuple element in the result set.
        if (!searchAxis.getAxisName().isDrillAxis()) {
            // this is the case if drillPathElement is located on filterAxis
            return null;
        }
        if (searchAxis.hasSymmetricDrillMode()) {
            return (RsAxisTupleElement) resultSet.getAxis(searchAxis.getAxisName())
                    .searchTupleElement(drillPathElement.getCharacteristicMember());
        } else {
            IUnmodifiableList<IQvCharacteristic> axisCharacteristics = searchAxis.getCharacteristics();
            // A path longer than the axis has characteristics cannot match any tuple.
            if (axisCharacteristics.size() < drillPathSize) {
                return null;
            }
            // There may be multiple hits, with the same characteristic member
            // so start with the characteristic path
            IUnmodifiableList<IQvCharacteristicMember> drillChar = getDrillPathMembers();
            // Searching with the whole path avoids false hits where the same member appears under
            // different parents.
            RsAxisTupleElement normalSearch = (RsAxisTupleElement) resultSet.getAxis(searchAxis.getAxisName())
                    .searchTupleElement(drillChar.unmodifiableIterator());
            if (normalSearch != null) {
                return normalSearch;
            }
            /*
             * If condensation was enabled, search again with the condensed
             * element in the path.
             */
            if (m_condensationElementMember == null) {
                return null;
            }
            // The path is copied so the stored members stay unchanged while the condensed member
            // replaces the one at its index.
            ArrayList<IQvCharacteristicMember> condensedPath = new ArrayList<IQvCharacteristicMember>(
                    drillChar.unmodifiableList());
            condensedPath.set(m_condensationElementIndex, m_condensationElementMember);
            return (RsAxisTupleElement) resultSet.getAxis(searchAxis.getAxisName())
                    .searchTupleElement(condensedPath.iterator());
        }
    }

    @Override
    public boolean execute(IResultSetBase resultSetBase) {
        IResultSet resultSet = (IResultSet) resultSetBase;
        RsAxisTupleElement searchTupleElement = searchAxisTupleElement(resultSet);
        if (searchTupleElement == null) {
            return false;
        }
        DrillState newDrillState = getDrillState();
        final IQvAxis hierarchyAxis = searchTupleElement.getCharacteristic().getAxis();
        boolean axisHierarchy = hierarchyAxis.isHierarchyActive();
        final DrillState oldDrillState;
        if (axisHierarchy) {
            oldDrillState = searchTupleElement.getFirstTuple().getAxisHierarchyInfo().getDrillState();
        } else {
            oldDrillState = searchTupleElement.getDrillState();
        }
        // Nothing to do when the state is already set, except EXPANDED with a drill level above 0.
        // That case is replayed so the requested depth is reached.
        if (oldDrillState == newDrillState && (newDrillState != DrillState.EXPANDED || getDrillLevel() == 0)) {
            // State already set, nothing to do. The only exception is
            // expanding with a drill level.
            return false;
        }

        /* propagate removal of tuple elements to other result set */
        if (axisHierarchy) {
            RsAxisTuple containingTuple;
            // On a hierarchy axis the element must be the focus of its first or last tuple. Any
            // other case is treated as a program error.
            if (searchTupleElement.getFirstTuple().getAxisHierarchyInfo().getFocusElement() == searchTupleElement) {
                containingTuple = (RsAxisTuple) searchTupleElement.getFirstTuple();
            } else if (searchTupleElement.getLastTuple().getAxisHierarchyInfo().getFocusElement() == searchTupleElement) {
                containingTuple = (RsAxisTuple) searchTupleElement.getLastTuple();
            } else {
                throw new BicsProgrammErrorException();
            }
            if (newDrillState == containingTuple.getDrillState() && getDrillLevel() == 0) {
                return false;
            }
            // The last element of the tuple has nothing below it, so drilling down there changes
            // nothing.
            if (newDrillState == DrillState.DRILL_DOWN
                    && searchTupleElement.getIndex() == containingTuple.size() - 1) {
                // drill down on bottom node
                return false;
            }
            if (newDrillState != DrillState.DRILL_DOWN && containingTuple.getDrillState() == DrillState.LEAF) {
                // not a drill down and tuple is a leaf => no remove descendants
                return false;
            }
            // Descendant tuples are removed before the drill below, so the new children are not
            // added next to stale ones.
            containingTuple.removeAxisHierarchyDescendantsFromAxis();
        } else {
            if (newDrillState == DrillState.DRILL_DOWN) {
                return false;
            }
            if (((searchTupleElement.getDrillState() == newDrillState)
                    && ((this.getDrillState() != DrillState.EXPANDED) || (this.getDrillLevel() == 0)))) {
                return false; // new state equals old state and is not level
                              // drilling -> already in new state.
            }
            /*
             * nothing to do if tuple element is leaf; in this case there do
             * not exist any descendant tuple elements, so we don't have to
             * iterate over these non existing elements
             */
            if ((searchTupleElement.getDrillState() == DrillState.LEAF)
                    && (searchTupleElement.getCharacteristic().isHierarchyAssigned())
                    && (searchTupleElement.getCharacteristic().getHierarchy().isActive())
                    && (!searchTupleElement.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess())) {
                return false;
            }
            if (searchTupleElement.getFirstTuple().getAxis().getAxis().hasSymmetricDrillMode()) {
                // select all tuple elements with the same characteristic and
                // remove descendant
                // Symmetry also requires that all previous siblings should be
                // collapsed if possible, so search backwards.
                IRsAxisCommon axis = searchTupleElement.getFirstTuple().getAxis();
                IQvCharacteristicMember characteristicMember = searchTupleElement.getCharacteristicMember();
                int elIndex = searchTupleElement.getIndex();
                RsAxisTupleElementBase nextTupleElement;
                // Walks the axis backwards. After each visit the index jumps to the tuple before
                // the current element's first tuple, so an element spanning several tuples is
                // handled once.
                for (int tIndex = axis.size() - 1; tIndex >= 0; tIndex = nextTupleElement.getFirstTuple()
                        .getAxisIndex() - 1) {
                    RsAxisTupleBase curTuple = axis.getTuple(tIndex);
                    // Compares the element at the same position in every tuple, so only members of
                    // the same characteristic are matched.
                    nextTupleElement = curTuple.getElement(elIndex);
                    IQvCharacteristicMember curCharacteristicMember = nextTupleElement.getCharacteristicMember();
                    if (curCharacteristicMember.equals(characteristicMember)) {
                        // Descendants are removed before the collapsed state is set, and only
                        // elements that support COLLAPSED are switched.
                        nextTupleElement.removeDescendantsFromAxis();
                        if (nextTupleElement.getSupportedDrillStates().contains(DrillState.COLLAPSED)) {
                            nextTupleElement.setNewDrillState(DrillState.COLLAPSED);
                        }
                    }
                }
            } else {
                searchTupleElement.removeDescendantsFromAxis();
            }
        }
        if (newDrillState == DrillState.EXPANDED || newDrillState == DrillState.DRILL_DOWN) {
            // The condensation member is cleared before an expand or drill down. Later searches
            // then use only the stored path.
            m_condensationElementMember = null;
            resultSet.drillDown(this, searchTupleElement, newDrillState);
        } else {
            // A collapse is replayed only on elements that support COLLAPSED.
            if (searchTupleElement.getSupportedDrillStates().contains(DrillState.COLLAPSED)) {
                searchTupleElement.setNewDrillState(DrillState.COLLAPSED);
                resultSet.drillDown(this, searchTupleElement, newDrillState);
            }
        }
        return true;
    }

    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        domWriter.addElement(QvDomConstants.DOM_DRILL_STATE, getDrillState().getName());
        // The drill level is written only for EXPANDED with a level above 0, matching the only
        // case where execute uses it.
        if (getDrillState() == DrillState.EXPANDED && getDrillLevel() > 0) {
            domWriter.addElement(SeDomConstants.DOM_DRILL_LEVEL, getDrillLevel());
        }
        domWriter.addNode(QvDomConstants.DOM_PATH);
        int size = getDrillPathCount();
        for (int i = 0; i < size; i++) {
            IQvDrillPathElement drillPathElement = getDrillPathElement(i);
            // Null path entries are skipped, so the written path can be shorter than the drill
            // path count.
            if (drillPathElement != null) {// $JL-NULL_CHECK$
                domWriter.addNode(SeDomConstants.DOM_MEMBER, drillPathElement.getCharacteristicMemberName());
                domWriter.addNodeAttribute("type", drillPathElement.getCharacteristicMemberType().getName());
                domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_CHARACTERISTIC,
                        drillPathElement.getCharacteristic().getName());
                // The node type is written only for node members, which are the only ones whose
                // hierarchy is checked on reading.
                if (drillPathElement.getCharacteristicMemberType().isNode()) {
                    domWriter.addElement(SeDomConstants.DOM_NODE_TYPE, drillPathElement.getNodeTypeName());
                }
                domWriter.nodeCompleted();
            }
        }
        domWriter.nodeCompleted();
    }

    @Override
    public boolean readStateFromDom(IDomReader domReader, boolean selectorHasUnassigned) {
        boolean retVal = false;
        if (domReader.hasChildren()) {
            // Returns true whenever the element has children, even if the path ended up empty.
            retVal = true;
            domReader.firstChild();
            do {
                String elementName = domReader.getName();
                if (QvDomConstants.DOM_DRILL_STATE.equals(elementName)) {
                    // The setters raise STATE_CHANGED only when a value actually changes, so
                    // reading the same state again is silent.
                    setDrillState(DrillState.get(domReader.getString()));
                } else if (SeDomConstants.DOM_DRILL_LEVEL.equals(elementName)) {
                    // A missing drill level element leaves the current drill level unchanged.
                    setDrillLevel((int) domReader.getInt());
                } else if (QvDomConstants.DOM_PATH.equals(elementName)) {
                    clearDrillPath();
                    if (domReader.hasChildren()) {
                        // One member whose characteristic is unknown to the query view stops
                        // reading and empties the whole path, so a partial path is never kept.
                        boolean unknownMemberFound = false;
                        domReader.firstChild();
                        do {
                            String subElementName = domReader.getName();
                            if (SeDomConstants.DOM_MEMBER.equals(subElementName)) {
                                String charName = domReader
                                        .getAttributeString(SeDomConstants.DOM_ATTRIBUTE_CHARACTERISTIC);
                                InfoObject characteristic = m_queryView.getCharacteristic(charName);
                                if (characteristic == null) {
                                    unknownMemberFound = true;
                                } else {
                                    addDrillPathMember((IQvCharacteristicMember) characteristic.getMember(domReader));
                                }
                            }
                        } while ((domReader.next()) && (!unknownMemberFound));
                        domReader.childrenCompleted();
                        if (unknownMemberFound) {
                            clearDrillPath();
                        }
                    }
                }
            } while (domReader.next());
            domReader.childrenCompleted();
        }
        return retVal;
    }

    @Override
    public int getDrillLevel() {
        return m_drillLevel;
    }

    @Override
    public void setDrillLevel(int drillLevel) {
        // STATE_CHANGED is raised only on a real change.
        if (!(getDrillLevel() == drillLevel)) {
            this.m_drillLevel = drillLevel;
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    @Override
    public String toString() {
        // The level is appended unless it is 1, so a level of 0 shows as "(0)".
        return getDrillState().getName() + (getDrillLevel() != 1 ? "(" + getDrillLevel() + ")" : ""); //$NON-NLS-1$
    }

    @Override
    public void setCondensationElement(IRsAxisTupleElement condensationElement) {
        // The member and its index are taken together from the same result set element, so the
        // condensed search replaces the matching path position.
        m_condensationElementMember = condensationElement.getCharacteristicMember();
        m_condensationElementIndex = condensationElement.getIndex();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IQvCharacteristic getCharacteristicForDrillOperation() {
        if (m_path != null) {
            IQvCharacteristicMember drillPathMember = m_path.get(m_path.size() - 1);
            if (drillPathMember != null) {
                return drillPathMember.getCharacteristic();
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IQvAxis getAxisForDrillOperation() {
        IQvCharacteristic characteristic = getCharacteristicForDrillOperation();
        if (characteristic != null) {
            return characteristic.getAxis();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(IQvDrillOperation other) {
        // Orders only operations on a symmetric axis without an active hierarchy. Everything else
        // compares as equal.
        IQvAxis compDrillAxis = getAxisForDrillOperation();
        // comparison only applies to symmetric un-hierarchized drill axes
        if (compDrillAxis == null || !(compDrillAxis.hasSymmetricDrillMode() && !compDrillAxis.isHierarchyActive())) {
            return 0;
        }
        IQvAxis otherDrillAxis = other.getAxisForDrillOperation();
        // axis must be equal for symmetric un-hierarchized drill axes
        if (compDrillAxis != otherDrillAxis) {
            return 0;
        }
        IQvCharacteristic compChar = getCharacteristicForDrillOperation();
        IQvCharacteristic otherChar = other.getCharacteristicForDrillOperation();
        if (compChar == null || otherChar == null) {
            return 0;
        }
        // Different members of the same characteristic compare as 0.
        if (compChar == otherChar) {
            // characteristics are equal, return 0 deliberately even if the
            // underlying drill path members are different
            return 0;
        } else {
            // return the reverse order of characteristic index
            return otherChar.getIndex() - compChar.getIndex();
        }
    }
    
    /**
     * Computes the drill level to request so that a level drill still shows the intended number of
     * visible levels when the hierarchy hides some. Returns -1 when the result set is not in sync,
     * the state is not EXPANDED, or the hierarchy has no hidden levels. Example: element at
     * display level 2, drill level 2, levels 3 hidden and 4, 5 visible gives hiddenLevels 1 and a
     * result of 3.
     */
    public int calculateDrillLevelForLevelVisibility(IResultSet resultSet, IRsAxisTupleElement axisTupleElement) {
        if (!resultSet.isInSync()) {
            return -1;
        }
        IRsAxisTupleElement axisElement = axisTupleElement;
        if (axisElement == null) {
            axisElement = searchAxisTupleElement(resultSet);
        }
        if (axisElement == null) {
            return -1;
        }
        IQvHierarchy hierarchy = axisElement.getCharacteristic().getHierarchy();    
        // shift the drill level by the hidden levels below the element
        if (
            getDrillState() == DrillState.EXPANDED && hierarchy.hasHiddenLevels()) {
            int hiddenLevels = 0;
            int visibleLevels = 0;
            int level = axisElement.getDisplayLevel() + 1;
            // A drill level of 0 counts as one level here, so the loop still looks for one visible
            // level below the element.
            int drillLevel =  getDrillLevel() == 0 ? 1 : getDrillLevel();
            ILevel levelFromPosition = hierarchy.getLevel(level);
            // Stops at the first missing level as well, so a drill level deeper than the hierarchy
            // ends the count instead of looping.
            while (visibleLevels < drillLevel && levelFromPosition != null) {
                if (levelFromPosition.isVisible()) {
                    visibleLevels++;
                } else {
                    hiddenLevels++;
                }
                level++;
                levelFromPosition = hierarchy.getLevel(level);
            }
            int newLevel = 0;
            // With drill level 0 the result is 1 plus the hidden levels. Example: two hidden
            // levels right below the element give 3.
            if (getDrillLevel() == 0) {
                newLevel = getDrillLevel() + 1 + hiddenLevels;
            } else {
                newLevel = getDrillLevel() + hiddenLevels;
            }
            return newLevel;
        }
        return -1;
    }

}
