/*
 * Represents one row or column of a result set axis as an ordered list of tuple elements, one per
 * characteristic on the axis, built from the provider tuple by setupElements. During setup,
 * elements whose leading members match a reference tuple are shared with it, and new ones are
 * allocated from the result set. Setup also derives the group level, drill level, hierarchy focus
 * element, overall-result flag, base-member flag and an internal hash. Hierarchy navigation (drill
 * state, children, parent) is worked out from the focus element and its neighbours, and display
 * level and drill state are cached until reset or destroy. Tuples are ordered on their axis by
 * index, so neighbour lookup, similar-tuple search and data cell lookup all go through that index.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.QvStructureNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.RsValidationDataGrid;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.SampleGridModel;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementHierarchySupport;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RsAxisTuple extends RsAxisTupleBase implements IRsAxisHierarchyTupleInfo,IObjectProviderAccess {

    // Number of nested groups in which a tuple is contained
    private byte m_groupLevel;

    // The drill level is the position of the RsAxisTupleElement, which either contains the state (NS) or the focus (Hierarachy)
    private byte m_drillLevel = 0;

    /**
     * Position of this tuple on its axis; a negative value makes isValid false, and previousTuple,
     * nextTuple, compareTo and data cell lookup all depend on it.
     */
    private int m_indexOnAxis;

    /**
     * Built in setupElements by folding each member's internal id in through addHashCodeComponent;
     * getSimilarTuple compares it against other tuples before it compares their members.
     */
    private int m_hashCode = 0;

    /**
     * -1 means the value has not been computed yet; getDisplayLevel fills it in on first use.
     */
    private byte m_axisHierarchyDisplayLevel = -1;
    /**
     * Cached DrillState code, with -1 meaning not computed; getDrillState fills it,
     * resetDrillState clears it, and removeAxisHierarchyDescendantsFromAxis sets it to COLLAPSED.
     */
    private byte m_axisHierarchyDrillState = -1;
    /**
     * The element at m_drillLevel, meaning the last element whose member is not a result, or the
     * first element if every member is a result.
     */
    private RsAxisTupleElement m_axisHierarchyFocusElement;

    private boolean m_overallResult;
    private boolean m_hasOnlyBaseMembers;

    /**
     * Created fresh on each setupElements call with capacity elementSize; null after destroy.
     */
    protected ModifiableList<RsAxisTupleElement> m_elements;

    /**
     * Starts as not an overall result and as having only base members; setupElements then
     * recomputes both from the elements.
     */
    public RsAxisTuple() {
        setIsOverallResult(false);
        setHasOnlyBaseMembers(true);
    }

    /**
     * Sets up the elements of this tuple from its provider tuple.
     *
     * @param elementSize the number of elements in the tuple.
     */
    @Deprecated // replaced by next method
    public void setupElements(int elementSize, RsAxisTuple referenceTuple) {
        // Reuses the axis, provider tuple and index already held by this tuple, so it only works
        // on a tuple that has been set up before.
        setupElements(getAxis(), getProviderObject(), getAxisIndex(), elementSize, referenceTuple);
    }

    /**
     * Sets up the elements of this tuple from the given provider tuple.
     *
     * @param elementSize the number of elements in the tuple.
     */
    public void setupElements(IRsAxisCommon axis, IProviderRsAxisTuple providerAxisTuple, int indexOnAxis, int elementSize, RsAxisTuple referenceTuple) {
        // The base setup must run first because getProviderObject, getAxis and getResultSet below
        // read what it stores.
        super.setup(axis, providerAxisTuple);
        m_indexOnAxis = indexOnAxis;
        m_elements = new ModifiableList<RsAxisTupleElement>(getApplication(), elementSize);

        // A tuple with zero elements skips the loop and is given drill level 0, group level 0 and
        // no overall-result flag, with no focus element.
        if (elementSize > 0) {
            // -1 marks that no non-result element has been seen yet; it is replaced after the loop
            // if still -1.
            m_drillLevel = -1;
            m_groupLevel = 0;
            byte position = 0;
            // Events are switched off while the list is filled and switched back on after the
            // loop, so listeners are not notified for each single add.
            m_elements.setRaiseEvents(false);
            List provElements = getProviderObject().getElements();
            // Assumed true and cleared by the first element whose member is neither a result nor a
            // structure member.
            setIsOverallResult(true);
            // Elements are reused only for a leading run of equal members: as soon as one position
            // differs, this flag stays false and every later element is newly allocated. Example:
            // reference A,B,C and this tuple A,B,D share A and B and get a new element for D.
            boolean elementsEqualToLast = referenceTuple != null; // without a reference tuple no elements can be reused

            for (int i = 0, size = provElements.size(); i < size; i++) {
                IProviderRsAxisTupleElement providerElement = (IProviderRsAxisTupleElement) provElements.get(i);

                RsAxisTupleElement element = null;

                if (elementsEqualToLast) {
                    RsAxisTupleElement lastElement = referenceTuple.getElement(position);
                    IProviderRsAxisTupleElement providerLastElement = lastElement.getProviderObject();
                    // Members equal, so the shared element may be reused unless the hierarchy
                    // check below finds that this tuple branches down at this position.
                    if (providerLastElement.getCharacteristicMember().equals(providerElement.getCharacteristicMember())) {
                        if (!providerElement.getCharacteristicMember().getType().isNode() && providerElement instanceof IProviderRsAxisTupleElementHierarchySupport) {
                            IProviderRsAxisTupleElementHierarchySupport hierarchySupport = (IProviderRsAxisTupleElementHierarchySupport)providerElement;
                            IProviderRsAxisTupleElementHierarchySupport hierarchySupportLast = (IProviderRsAxisTupleElementHierarchySupport)providerLastElement;
                            // check if this element made the first branch downward
                            // single members are always drilled (if they are member of the hierarchy tuple at all)
                            if (hierarchySupportLast.getDisplayLevel() != hierarchySupport.getDisplayLevel()
                                    && (!providerElement.getCharacteristicMember().getType().isSingleMember()
                                        || hierarchySupport.getDisplayLevel() != 0)) {
                                elementsEqualToLast = false;
                            }
                        }
                        if (elementsEqualToLast) {
                            element = lastElement;
                            // The check on the last tuple's index keeps the element from recording
                            // the same tuple twice or recording it out of axis order.
                            if (element.getLastTuple() == null || element.getLastTuple().getAxisIndex() < getAxisIndex()) {
                                element.addTuple(this);
                            }
                        }
                    } else {
                        elementsEqualToLast = false;
                    }
                }
                if (element==null) {
                    // New elements are taken from the result set and registered with the axis's
                    // parent-child detector for this position.
                    element = getResultSet().allocateRsAxisTupleElement();
                    element.setup(this, providerElement, position, getAxis().createFingerprint());
                    getAxis().addToParentChildDetectors(position, element);
                }

                ICharacteristicMember member = element.getCharacteristicMember();
                // Each non-result member moves the drill level and focus element forward, so after
                // the loop they point at the last non-result position.
                if (!member.getType().isResult()) {
                    m_drillLevel = position;
                    m_axisHierarchyFocusElement = element;
                    if (! (member instanceof IQvStructureMember)) {
                        // Adds to the current value, which starts at zero for each setup.
                        m_groupLevel++;
                    }
                }
                // Structure members do not count against the overall result: a tuple made of
                // result members plus structure members is still an overall result.
                if (isOverallResult() && member.getType() != MemberType.RESULT && ! (member instanceof IQvStructureMember)) {
                    setIsOverallResult(false);
                }
                m_elements.add(element);
                MemberType type = element.getCharacteristicMember().getType();
                // Structure characteristics are ignored here; any other element whose member type
                // is neither MEMBER nor SERVER_BASED_FORMULA clears the base-member flag.
                if (type != MemberType.MEMBER && type != MemberType.SERVER_BASED_FORMULA && !element.getCharacteristic().isStructure()) {
                    setHasOnlyBaseMembers(false);
                }
                m_hashCode = addHashCodeComponent(member.getInternalId(), m_hashCode);
                position++;
            }
            m_elements.setRaiseEvents(true);

            // Every element was a result member, so the first element becomes the focus and drill
            // level is 0.
            if (m_drillLevel==-1) {
                m_drillLevel = 0;
                m_axisHierarchyFocusElement = getElement(0);
            }

            // The provider delivered a different number of elements than the caller announced,
            // which is reported as an exception naming the axis.
            if (position!=elementSize) {
                throw new BicsBaseRuntimeException("0002",new Object[]{getAxis().toString()});
            }
        } else {
            m_drillLevel = 0;
            m_groupLevel = 0;
            setIsOverallResult(false);
        }
    }

    @Override
    public void destroy() {
        // Returns every field to the value given by the field initializers and the constructor,
        // and releases the element list before the base class is destroyed.
        m_groupLevel = 0;
        m_drillLevel = 0;
        m_indexOnAxis = 0;
        m_hashCode = 0;
        m_axisHierarchyDisplayLevel = -1;
        m_axisHierarchyDrillState = -1;
        m_axisHierarchyFocusElement = null;
        setIsOverallResult(false);
        setHasOnlyBaseMembers(true);
        if (m_elements != null) {
            m_elements.destroy();
            m_elements = null;
        }
        super.destroy();
    }

    public IUnmodifiableList getElements() {
        // Both element accessors go through the deprecation check before handing out the live list
        // or its iterator.
        DeprecationManager.checkElementsIterator();
        return m_elements;
    }

    @Override
    public Iterator<? extends IRsAxisTupleElement> getElementsIterator() {
        DeprecationManager.checkElementsIterator();
        return m_elements.iterator();
    }


    @Override
    public RsAxisTupleElement getElement(int index) {
        RsAxisTupleElement element = m_elements.get(index);
        return element;
    }

    @Override
    public void setIndexOnAxis(int index) {
        m_indexOnAxis = index;
    }

    @Override
    public int getAxisIndex() {
        return m_indexOnAxis;
    }

    @Override
    public int getGroupLevel() {
        return m_groupLevel;
    }

    @Override
    public boolean isOverallResult() {
        return m_overallResult;
    }

    private void setIsOverallResult(boolean isOverallResult) {
        m_overallResult = isOverallResult;
    }

    public int getDrillLevel() {
        return m_drillLevel;
    }

    @Override
    public IRsAxisTupleDataCellDetails getDataCellDetails() {
        // Collects data cell information for this tuple, first from the cells across the opposite
        // axis and then from the opposite axis's data entry tuples, stopping as soon as addInfo
        // reports true.
        RsAxisTupleDataCellDetails details = new RsAxisTupleDataCellDetails(getResultSet());
        ResultSet resultSet = getResultSet();
        if (resultSet.containsDataCells()) {
            IRsAxisCommon rsAxis = getAxis();
            int ortSize;
            int ortFactorRows, ortFactorColumns, factorRows, factorColumns;
            // The factors select which coordinate comes from this tuple's index and which from the
            // loop counter. Example: for a column tuple at index 3 with 5 rows, column = 3*1 + i*0
            // = 3 and row = 3*0 + i*1 = i, visiting cells (3,0) to (3,4).
            if (rsAxis.getAxis().getAxisName() == Axis.COLUMNS) {
                ortSize = rsAxis.getResultSet().getRowsAxis().size();
                ortFactorRows = 1;
                ortFactorColumns = 0;
                factorRows = 0;
                factorColumns = 1;
            } else {
                ortSize = rsAxis.getResultSet().getColumnsAxis().size();
                ortFactorRows = 0;
                ortFactorColumns = 1;
                factorRows = 1;
                factorColumns = 0;
            }
            // The i == 0 condition makes the loop read one cell even when the opposite axis has
            // size 0.
            for (int i = 0; i == 0 || i < ortSize; i++) {
                int column = m_indexOnAxis * factorColumns + i * ortFactorColumns;
                int row = m_indexOnAxis * factorRows + i * ortFactorRows;
                IRsDataCellInternal rsDataCell = resultSet.getDataCell(column, row);
                if (details.addInfo(rsDataCell)) {
                    break;
                }
            }
        }
        // The argument order of getDataCell follows the axis: a column tuple is passed first and a
        // row tuple second.
        if (getAxis().getOtherRsAxis().isDataEntryEnabled()) {
            Iterator<? extends IRsAxisTuple> it = getAxis().getOtherRsAxis().getDataEntryTuplesIterator();
            while (it.hasNext()) {
                IRsAxisTuple tuple = it.next();
                IRsDataCell rsDataCell;
                if (getAxis().getAxis().getAxisName() == Axis.COLUMNS) {
                    rsDataCell = resultSet.getDataCell(this, tuple);
                    if (details.addInfo(rsDataCell)) {
                        return details;
                    }
                } else {
                    rsDataCell = resultSet.getDataCell(tuple, this);
                    if (details.addInfo(rsDataCell)) {
                        return details;
                    }
                }
            }
        }
        return details;
    }

    /**
     * Returns the tuple on this axis whose members equal this tuple's members with the given
     * differences swapped in. Returns this tuple when no difference changes anything, and returns
     * null when no matching tuple exists.
     */
    public RsAxisTupleBase getSimilarTuple(IQvCharacteristicMember[] differences) {
        int size = size();

        ICharacteristicMember[] masterMembers = null;

        int masterGroupLevel = m_groupLevel;

        boolean change = false;
        for (IQvCharacteristicMember difference : differences) {
            IQvCharacteristic characteristic = difference.getCharacteristic();
            // Only differences whose characteristic sits on this tuple's axis are used; each one
            // is placed at its characteristic's index.
            if (characteristic.getAxis() == getAxis().getAxis()) {
                if (masterMembers == null) {
                    masterMembers = new ICharacteristicMember[size];
                }
                masterMembers[characteristic.getIndex()] = difference;
                change = true;
            }
        }

        if (!change) {
            return this;
        }

        change = false;

        int masterHashCode = 0;
        // Positions without a difference keep this tuple's member. Where a member is replaced, the
        // expected group level drops by one for a non-result member taken out and rises by one for
        // a non-result member put in.
        for (int i = 0; i < size; i++) {
            ICharacteristicMember member = getElement(i).getCharacteristicMember();
            if (masterMembers[i] == null) {
                masterMembers[i] = member;
            } else if (! member.equals(masterMembers[i])) {
                if (member.getType() != MemberType.RESULT) {
                    masterGroupLevel--;
                }
                if (masterMembers[i].getType() != MemberType.RESULT) {
                    masterGroupLevel++;
                }
                change = true;
            }
            // The target hash is built the same way as m_hashCode in setupElements, so it can be
            // compared directly with getInternalHashCode of candidate tuples.
            masterHashCode = addHashCodeComponent(masterMembers[i].getInternalId(), masterHashCode);
        }

        if (! change) {
            return this;
        }

        int topDirectionIndex = m_indexOnAxis - 1;
        int bottomDirectionIndex = m_indexOnAxis + 1;
        IRsAxisCommon rsAxis = getAxis();
        int tuplesSize = rsAxis.getTuplesCount();
        // Searches outward from this tuple, one step up and one step down per round, so the
        // nearest match wins and an upper neighbour is preferred over a lower one at equal
        // distance.
        while (topDirectionIndex >= 0 || bottomDirectionIndex < tuplesSize) {
            if (topDirectionIndex >= 0) {
                RsAxisTupleBase tuple = rsAxis.getTuple(topDirectionIndex);
                // Hash and group level filter candidates cheaply; members are then compared by
                // reference, not with equals.
                if (tuple.getInternalHashCode()==masterHashCode && tuple.getGroupLevel() == masterGroupLevel) {
                    boolean equal = true;
                    for (int i = 0; i < size; i++) {
                        if (masterMembers[i] != tuple.getElement(i).getCharacteristicMember()) {
                            equal = false;
                            break;
                        }
                    }
                    if (equal) {
                        return tuple;
                    }
                }
                topDirectionIndex--;
            }
            if (bottomDirectionIndex < tuplesSize) {
                RsAxisTupleBase tuple = rsAxis.getTuple(bottomDirectionIndex);
                if (tuple.getInternalHashCode()==masterHashCode && tuple.getGroupLevel() == masterGroupLevel) {
                    boolean equal = true;
                    for (int i = 0; i < size; i++) {
                        if (masterMembers[i] != tuple.getElement(i).getCharacteristicMember()) {
                            equal = false;
                            break;
                        }
                    }
                    if (equal) {
                        return tuple;
                    }
                }
                bottomDirectionIndex++;
            }
        }
        return null;
    }

    // Folds a member id into the running hash code
    private int addHashCodeComponent(int newId, int oldHashCode) {
        // Folds a new member id into the running hash: shift left by 8, multiply by the id modulo
        // 2048, and reduce modulo 32768.
        return (oldHashCode << 8) * (newId % 2048) % 32768;
    }

    @Override
    public int getInternalHashCode() {
        return m_hashCode;
    }

    public boolean isValid() {
        // Negative indexes mark a tuple that is not placed on its axis.
        return m_indexOnAxis >= 0;
    }

    public int compareTo(IRsAxisTuple o) {
        if (o instanceof RsAxisTuple) {
            RsAxisTuple other = (RsAxisTuple)o;
            // Tuples from different axes cannot be ordered; tuples on the same axis are ordered by
            // axis index.
            if (getAxis() != other.getAxis()) {
                throw new UnsupportedOperationException();
            }
            return m_indexOnAxis - other.m_indexOnAxis;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public IRsAxisHierarchyTupleInfo getAxisHierarchyInfo() {
        // Hierarchy information is only offered when the axis has an active hierarchy; this tuple
        // itself then serves as that information object.
        if (getAxis().getAxis().isHierarchyActive()) {
            return this;
        } else {
            return null;
        }
    }

    @Override
    public IRsAxisTupleElement getFocusElement() {
        if (size()==0) {
            return null;
        }
        return m_axisHierarchyFocusElement;
    }

    /**
     * Computed once and cached: the first element's display level, plus one more than each later
     * element's display level up to the focus position. Example: levels 2, 1, 0 with focus at
     * position 2 give 2 + 2 + 1 = 5, stored as a byte.
     */
    public int getDisplayLevel () {
        if (size()==0) {
            return 0;
        }
        if (m_axisHierarchyDisplayLevel < 0) {
            m_axisHierarchyDisplayLevel = 0;
            if (m_axisHierarchyFocusElement!=null) {
                for (int i=0; i<=m_axisHierarchyFocusElement.m_position; i++) {
                    IRsAxisTupleElement element = getElement(i);
                    if (i==0) {
                        m_axisHierarchyDisplayLevel = (byte)element.getDisplayLevel();
                    } else {
                        m_axisHierarchyDisplayLevel += element.getDisplayLevel()+1;
                    }
                }
            }
        }
        return m_axisHierarchyDisplayLevel;
    }

    public  Hierarchy.DrillState getDrillState() {
        // Taken from the focus element and then refined: if that state is not EXPANDED, a focus
        // element shared by several tuples means DRILL_DOWN, a focus element followed by further
        // elements means COLLAPSED, and a null state means LEAF. The result is cached as its code.
        if (m_axisHierarchyDrillState == -1) {
            // The LEAF result for a missing focus element or an all-result overall tuple is
            // returned without being cached, so the check runs again on each call.
            if (m_axisHierarchyFocusElement==null || (isOverallResult() && m_axisHierarchyFocusElement.getCharacteristicMember().getType().isResult())) {
                return Hierarchy.DrillState.LEAF;
            }
            Hierarchy.DrillState axisHierarchyDrillState = m_axisHierarchyFocusElement.getDrillState();
            if (axisHierarchyDrillState != Hierarchy.DrillState.EXPANDED) {
                if (m_axisHierarchyFocusElement.getFirstTuple() != m_axisHierarchyFocusElement.getLastTuple()) {
                    axisHierarchyDrillState = Hierarchy.DrillState.DRILL_DOWN;
                } else if (m_axisHierarchyFocusElement.m_position < size()-1) {
                    axisHierarchyDrillState = Hierarchy.DrillState.COLLAPSED;
                } else if (axisHierarchyDrillState == null) {
                    axisHierarchyDrillState = Hierarchy.DrillState.LEAF;
                }
            }
            m_axisHierarchyDrillState = axisHierarchyDrillState.getCode();
            return axisHierarchyDrillState;
        } else {
            return Hierarchy.DrillState.get(m_axisHierarchyDrillState);
        }
    }

    /**
     * The focus element's own options apply when it is the last element; otherwise the options are
     * chosen from its member's kind, its drill state and the selection.
     */
    public Collection getSupportedDrillStates() {
        if (m_axisHierarchyFocusElement==null || (isOverallResult() && m_axisHierarchyFocusElement.getCharacteristicMember().getType().isResult())) {
            return RsAxisTupleElement.DRILL_STATE_LEAF;
        }
        if (m_axisHierarchyFocusElement.m_position == size()-1) {
            return m_axisHierarchyFocusElement.getSupportedDrillStates();
        } else {
            IQvCharacteristicMember member = m_axisHierarchyFocusElement.getCharacteristicMember();
            if (member instanceof QvNode && m_axisHierarchyFocusElement.getDrillState() == Hierarchy.DrillState.LEAF) {
                // if a node is descendant (or parent) of an expanded node and is selected itself as a single member the "expand" option is not available for this yet
                return RsAxisTupleElement.DRILL_STATE_DRILL_DOWN_COLLAPSE;
            } else if (m_axisHierarchyFocusElement.getSupportedDrillStates() == RsAxisTupleElement.DRILL_STATE_EXPAND_COLLAPSE) {
                if (member instanceof QvStructureNode && !member.getCharacteristic().getSelectionState().getComponents().isEmpty()) {
                    // check if there is any child of this structure node in the selection state
                    boolean hasChildInSelection = false;
                    // The cast to IComponent assumes the selection state's component collection
                    // implements that interface.
                    IUnmodifiableList<ICharacteristicMember> children = member.getNode().getChildren();
                    for (int i = 0; i < children.size(); i++) {
                        ICharacteristicMember child = (ICharacteristicMember) children.get(i);
                        hasChildInSelection = ((IComponent)member.getCharacteristic().getSelectionState().getComponents()).containsMember(child);
                        if (hasChildInSelection) {
                            break;
                        }
                    }
                    if (!hasChildInSelection) {
                        return RsAxisTupleElement.DRILL_STATE_DRILL_DOWN_COLLAPSE;
                    }
                    // if a child of the structure node is selected, the structure node may be expanded
                }
                return RsAxisTupleElement.DRILL_STATE_EXPAND_COLLAPSE_DRILL_DOWN;
            }
            return RsAxisTupleElement.DRILL_STATE_DRILL_DOWN_COLLAPSE;
        }
    }

    /**
     * A drill operation is queued only for a non-null state that differs from the current one.
     * When data validation is active, the grid of the whole result set is written out on every
     * call, whether or not an operation was queued.
     */
    public void setDrillState (Hierarchy.DrillState drillState) {
        QueryView queryView = getQueryView();
        if (drillState!= null && getDrillState() != drillState) {
            queryView.getDrillOperations().add(this, drillState);
        }

        if (queryView.isDataValidationActive()) {
            IValidationDataWriter writer = queryView.getValidationDataWriter();
            writer.startWriter(queryView.getName());
            RsValidationDataGrid validationDataGrid = new RsValidationDataGrid(new SampleGridModel(getResultSet()));
            validationDataGrid.fillGrid(writer);
            writer.submitData();
        }
    }

    public void resetDrillState () {
        // Only clears the cached drill state; the next getDrillState call computes it again.
        m_axisHierarchyDrillState = -1;
    }

    public IRsAxisTuple getFirstChild () {
        // Called for its side effect of filling m_axisHierarchyDrillState, which the branches
        // below read.
        getDrillState(); //init
        if (m_axisHierarchyDrillState == Hierarchy.DrillState.EXPANDED.getCode()) {
            IRsAxisTupleElement child = m_axisHierarchyFocusElement.getFirstChild();
            return child.getFirstTuple();
        } else if (m_axisHierarchyDrillState == Hierarchy.DrillState.DRILL_DOWN.getCode()) {
            // For DRILL_DOWN, the children come from the element after the focus position, not
            // from the focus element itself.
            return getElement(m_axisHierarchyFocusElement.m_position+1).getFirstChild().getFirstTuple();
        }
        return null;
    }

    public IRsAxisTuple getLastChild () {
        getDrillState(); //init
        if (m_axisHierarchyDrillState == Hierarchy.DrillState.EXPANDED.getCode()) {
            IRsAxisTupleElement child = m_axisHierarchyFocusElement.getLastChild();
            return child.getLastTuple();
        } else if (m_axisHierarchyDrillState == Hierarchy.DrillState.DRILL_DOWN.getCode()) {
            return getElement(m_axisHierarchyFocusElement.m_position+1).getLastChild().getLastTuple();
        }
        return null;
    }

    /**
     * Uses the focus element's parent if there is one; otherwise it falls back to the parent of
     * the element just before the focus position. Either way the parent's first tuple is returned.
     */
    public IRsAxisTuple getParent () {
        IRsAxisTupleElement parent = m_axisHierarchyFocusElement.getParent();
        if (parent!=null) {
            return parent.getFirstTuple();
        }
        if (m_axisHierarchyFocusElement.m_position==0) {
            return null;
        }
        IRsAxisTupleElement element = getElement(m_axisHierarchyFocusElement.m_position-1);
        parent = element.getParent();
        if (parent==null) {
            return null;
        }
        return parent.getFirstTuple();
    }

    public void removeAxisHierarchyDescendantsFromAxis () {
        // Reads the cached code without computing it; an uncomputed cache (-1) is neither LEAF nor
        // COLLAPSED, so removal goes ahead.
        if (m_axisHierarchyDrillState == Hierarchy.DrillState.LEAF.getCode() || m_axisHierarchyDrillState == Hierarchy.DrillState.COLLAPSED.getCode()) {
            return;
        }
        m_axisHierarchyFocusElement.removeDescendantsFromAxis();
        // Descendants are removed for the focus element and for every element after it, and then
        // the tuple is marked COLLAPSED.
        for (int i = m_axisHierarchyFocusElement.m_position+1; i < size(); i++) {
            getElement(i).removeDescendantsFromAxis();
        }
        m_axisHierarchyDrillState = Hierarchy.DrillState.COLLAPSED.getCode();
    }

    /**
     * An empty tuple counts as a detail. With an active hierarchy, a tuple is a detail when its
     * first member is not a result; without one, it is a detail when its group level equals the
     * axis maximum.
     */
    public boolean isDetail() {
        if (size()==0) {
            return true;
        }
        IRsAxisCommon rsAxis = getAxis();
        if (rsAxis.getAxis().isHierarchyActive()) {
            return !getElement(0).getCharacteristicMember().getType().isResult();
        } else {
            return m_groupLevel == rsAxis.getMaxGroupLevel();
        }
    }

    public IRsAxisTuple previousTuple() {
        // Returns null for a tuple that is not placed on its axis and for the first tuple;
        // otherwise the tuple one index up.
        if (!isValid() || m_indexOnAxis==0) {
            return null;
        }
        return getAxis().getTuple(m_indexOnAxis - 1);
    }

    public IRsAxisTuple nextTuple() {
        IRsAxisCommon rsAxis = getAxis();
        // Returns null for a tuple that is not placed on its axis and for the last tuple.
        if (!isValid() || m_indexOnAxis+1 >= rsAxis.size()) {
            return null;
        }
        return rsAxis.getTuple(m_indexOnAxis + 1);
    }

    public boolean hasNewValue() {
        throw new UnsupportedOperationException();
    }

    public boolean hasInvalidValue() {
        throw new UnsupportedOperationException();
    }

    public List getInvalidValueMessages() {
        throw new UnsupportedOperationException();
    }

    /**
     * Tuples of this class never report data entry as enabled.
     */
    @Override
    public boolean isDataEntryEnabled() {
        return false;
    }

    /**
     * Sorting by value is possible exactly when a single data cell can be found for this tuple.
     */
    public boolean supportsSortByValue() {
        return getSortingDataCellInternal() != null;
    }

    public IQvDataCell getSortingDataCell() {
        IQvDataCell result = getSortingDataCellInternal();
        if (result == null) {
            throw new UnsupportedOperationException();
        }
        return result;
    }

    /**
     * Each structure gives one member: from this tuple's element if the structure is on this axis,
     * otherwise from its selection, which must be a single member or no cell is returned. The two
     * members then address the data cell.
     */
    private IQvDataCell getSortingDataCellInternal() {
        IQvStructureMember[] members = new IQvStructureMember[2];
        QueryView queryView = getQueryView();
        int size = queryView.countStructures();
        for (int i = 0; i < size; i++) {
            IQvStructure structure = queryView.getStructure(i);
            if (structure.getAxis().getAxisName() == getAxis().getAxis().getAxisName()) {
                members[i] = (IQvStructureMember)getElement(structure.getIndex()).getCharacteristicMember();
            }
            else {
                if (!structure.getSelectionState().isSingleMemberSelection()) {
                    return null;
                }
                members[i] = (IQvStructureMember)structure.getSelectionState().getSingleMember();
            }
        }
        return queryView.getDataCell(members[0], members[1]);
    }

    public boolean hasOnlyBaseMembers() {
        return m_hasOnlyBaseMembers;
    }

    private  void setHasOnlyBaseMembers (boolean hasOnlyBaseMembers) {
        m_hasOnlyBaseMembers = hasOnlyBaseMembers;
    }

    @Override
    public String toString() {
        // Prefixes the base description with the axis name and this tuple's index on it.
        return getAxis().getAxis().getAxisName().toString() + " line " + m_indexOnAxis + ": " + super.toString();
    }

    @Override
    public boolean isPermaObject () {
        return true;
    }

    @Override
    public IRsAxisTupleBase getPermaObject() {
        return this;
    }
}
