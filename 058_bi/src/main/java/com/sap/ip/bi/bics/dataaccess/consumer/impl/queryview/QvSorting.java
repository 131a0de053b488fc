package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.RsAxisTupleElementComparator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectMemberBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSortingTupleSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvSortingCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * @brief Defines how a query view result set is sorted according to specific QV features.
 * 
 */
public class QvSorting extends Sorting implements IQvSortingInternal{

    private IQueryViewInternal queryView; 
    // current data cell for sorting by data cell
    private IQvDataCell currentDataCell;
    private RsAxisTupleElementComparator tupleElementComparator;
    private IModifiableListBase<IQvCharacteristicMember>dataCellMemberContext;

    /**
     * Goes through the object factory for the session of the base object, so the created instance
     * may be a registered subclass of QvSorting.
     */
    public static IQvSortingInternal createQvSorting(IQvCharacteristicInternal baseObject, PresentationType sortByAttributePType,
        IProviderQvSorting providerSorting, IQueryViewInternal queryView) {
        ISessionAnchor sessionAnchor = baseObject.getSessionAnchor();

        IQvSortingInternal sorting = (IQvSortingInternal) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, QvSorting.class);
        
        sorting.setupQvSorting(baseObject, sortByAttributePType, providerSorting, queryView);

        return sorting;
    }
    
    /**
     * Initializes the qv sorting object
     * 
     * @param providerSorting
     *            Provider sorting object.
     * @param baseObject
     *            The info object containing the sorting object 
     * @param sortByAttributePType
     *            The Ptype of the sort by attribute
     * @param queryView
     *            The query view object
     */
    public void setupQvSorting(IQvCharacteristicInternal baseObject, PresentationType sortByAttributePType,
        IProviderQvSorting providerSorting, IQueryViewInternal queryView) {
        
        // Must run first, because it sets currentSortingType, which the data cell check below
        // reads.
        setupSorting(baseObject, sortByAttributePType, baseObject, providerSorting, false);

        this.queryView = queryView;

        if (currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE) {
            IProviderQvDataCell providerCell = providerSorting.getDataCell();
            
            // Matches cells by identity with the provider cell. There is no break, so if several
            // cells wrap the same provider cell the last one wins. If none matches,
            // currentDataCell stays null.
            Iterator<? extends IQvDataCellInternal> it = this.queryView.getDataCells().unmodifiableIterator();
            while (it.hasNext()) {
                IQvDataCellInternal dataCell = it.next();
                if(dataCell.getProviderObject() == providerCell)
                {
                    currentDataCell = dataCell;
                }
            }
        }
        
    }
    
    @Override
    public IQueryView getQueryView() {
        return queryView;
    }

    @Override
    public com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction getDirection() {
        com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction direction = super.getDirection();

        // With sign reversal the stored direction is the reverse of the one shown to callers.
        // setDirection reverses before storing, so a set followed by a get returns the same value.
        if(this.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE && getDataCell() != null
            && getDataCell().hasSignReversal()) {
            direction = direction.getReverseDirection();
        }
        
        return direction;
    }
    
    @Override
    public void setDirection(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction direction) {
        if(this.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE && getDataCell() != null
            && getDataCell().hasSignReversal()) {
            direction = direction.getReverseDirection();
        }
        
        super.setDirection(direction);
    }
    
    public void setSortByDataCell(IQvDataCell dataCell) {
        // Does nothing if the sort is already by this same cell, so no redundant STATE_CHANGED is
        // raised.
        if (getType() != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE || currentDataCell != dataCell) {
            // Assigned before the provider is synchronized, because the data cell branch of
            // synchronizeProviderSorting reads currentDataCell.
            currentDataCell = dataCell;
            setSortingTypeInternal(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE);
            synchronizeProviderSorting();
            // A data cell sort no longer refers to a sort-by-members characteristic.
            currentSortByMembersInfoObject = null;

            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }
    
    @Override
    protected void setSortingTypeInternal(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type sortingType) {
        super.setSortingTypeInternal(sortingType);

        // The member context only applies to data cell sorting, so it is emptied when switching to
        // any other type. It is untouched if it was never created.
        if (sortingType != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE && dataCellMemberContext != null)
            dataCellMemberContext.clear();
    }
    
    public IModifiableList<IQvCharacteristicMember> getSortByDataCellMemberContext() {
        
        // Created lazily. The listener is registered only here, once, so that every change to the
        // context reaches onEvent.
        if (dataCellMemberContext == null) {
            dataCellMemberContext = ModifiableList.createModifiableList(getSessionAnchor());
            dataCellMemberContext.registerEventListener(EventTypes.STATE_CHANGED, this);
        }
        
        return dataCellMemberContext;
    }
    
    @Override
    public void onEvent(IEvent event) {
        if (event.getSourceObject() == dataCellMemberContext) {
            if (getInfoObject() != null) {
                // the sorting is propagated from either drilldown or axis. 
                // If sorting on axis, the dataCellMemberContext should be a member of the drilldown.
                // If sorting on drilldown, the dataCellMemberContext should be empty.
                
                IQvAxis axis = ((IQvCharacteristic)getInfoObject()).getAxis();
                // Only on a drill axis does a member context need coordinating between
                // characteristics. Elsewhere a change is just reported as a state change.
                if (axis != null && axis.getAxisName().isDrillAxis()) {
                    // start from drilldown
                    if (dataCellMemberContext.size() > 0) { 
                        
                        // disable result set sorting on the other characteristics of the axis.
                        IRestrictedModifiableList<IQvCharacteristic> axisMembers = axis.getCharacteristics();
                        // A non-empty context on this characteristic empties the contexts of all
                        // other characteristics on the axis. That leaves at most one active member
                        // context per axis.
                        Iterator<IQvCharacteristic> it = axisMembers.iterator();
                        while (it.hasNext()) {
                            IQvCharacteristic characteristic = it.next();
                            if (!characteristic.getName().equals(getInfoObject().getName())) {
                                // only if the characteristic supports result set sorting
                                if (characteristic.supportsResultSetSorting()) {
                                    characteristic.getResultSetSorting().getSortByDataCellMemberContext().clear();
                                }
                            }
                        }
                    }
                    else { 
                        // clear the provider sorting object
                        if (providerSorting instanceof IProviderQvSortingTupleSupport)
                            ((IProviderQvSortingTupleSupport)providerSorting).setSortByDataCellMemberContext(null);
                    }
                    
                    // The event type raised depends on which eventing mode is switched on.
                    if(QvEventingSwitch.isNewEventingEnabled)
                        raiseEvent(EventTypes.STATE_CHANGED);
                    else
                        raiseEvent(EventTypes.RESULT_SET_CHANGED);
                }
                else {
                    raiseEvent(EventTypes.STATE_CHANGED);
                }
            }
        }
        else {
            super.onEvent(event);
        }
    }
    
    @Override
    protected boolean synchronizeProviderSorting(IProviderSorting providerSorting) {
        // Returns false when the provider does not offer DATA_CELL_VALUE, so the caller can tell
        // the sorting was not passed on. This branch expects currentDataCell to be non-null and to
        // expose its provider object.
        if (currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE) {
            // Sorting by data cells requires a special handling since the provider object
            // has an additional division into sort-by-attribute-ptype and sort-by-data-cell-value
            // while the consumer object has only a data cell value sorting type.
            if (providerSorting.getTypes().contains(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE)) {
                ((IProviderQvSorting)providerSorting).set((IProviderQvDataCell)((IObjectProviderAccess)currentDataCell).getProviderObject());
                providerSorting.setDirection(getDirection());
                return true;
            }
            else
                return false;
        }

        return super.synchronizeProviderSorting(providerSorting);
    }
    
    @Override
    public IUnmodifiableList<com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type> getTypes() {
        IUnmodifiableList<com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type> types = super.getTypes();

        // Adds or removes DATA_CELL_VALUE according to the provider's VALUE capability before the
        // list is handed out.
        syncSupportedType(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE, ProviderQvSortingCapability.VALUE);
        
        return types;
    }
    
    @Override
    public boolean isSortingSupportedByProvider() {
    
        boolean supported = super.isSortingSupportedByProvider();
        // A non-empty member context needs a provider with tuple support. Otherwise the sorting
        // counts as unsupported even if the base check passed.
        if (supported && this.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE) {
            
            if (this.dataCellMemberContext != null && this.dataCellMemberContext.size() > 0) {
                // tuple element sort by data cell
                if (providerSorting instanceof IProviderQvSortingTupleSupport) {
                    // Side effect: the consumer members are converted to provider members and
                    // pushed to the provider on every call.
                    IModifiableListBase<IProviderInfoObjectMember> providerMembers = ModifiableList.createModifiableList(getSessionAnchor());

                    Iterator<IQvCharacteristicMember> it = dataCellMemberContext.iterator();
                    while (it.hasNext()) {
                        providerMembers.add(((IInfoObjectMemberBase)it.next()).getProviderMember());
                    }

                    ((IProviderQvSortingTupleSupport)providerSorting).setSortByDataCellMemberContext(providerMembers);
                    supported = true;
                } else
                    supported = false;
            }
        }

        return supported;
    }

    /**
     * Sorts a list of tuple elements along its hierarchy.
     * 
     * @param focusElementIndex
     *            Index of element at top of hierarchy to be sorted.
     * @param tupleElements
     *            List of tuple elements to be sorted.
     * @param shift
     *            An array with the same size as the number of tuples along the axis that elements are sorted
     *            on. The shift of each moved tuple index is added to its entry.
     * @return
     *            True if something has been reordered, false if the order is still the same
     */
    public boolean sortTupleElements(int focusElementIndex, List<IRsAxisTupleElement> tupleElements, int shift[]) {
        boolean reordered = false;

        // A DEFAULT sorting is only applied when performSortByDefault allows it. A null or
        // single-element list is never reordered.
        if (currentSortingType != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT || performSortByDefault()) {
            // Sorts the tuple elements according to the rules defined in the sorting object.
            if (tupleElements != null && tupleElements.size() > 1) {
                // This always reports true, so the shift calculation decides whether the order
                // really changed.
                reordered = applyTupleElementSorting(tupleElements);
                if (reordered) {
                    // get shifts
                    reordered = setTupleElementSortingShifts(shift, tupleElements);

                    // notify parent
                    if (reordered) {
                        // The elements are treated as siblings, so only the first element's parent
                        // is told about the new child order.
                        RsAxisTupleElement tupleElement = (RsAxisTupleElement) tupleElements.get(0);
                        if (tupleElement.getParent() != null)
                            ((RsAxisTupleElement) tupleElement.getParent()).notifyNewChildOrder(tupleElements);
                    }
                }
            }
        } 
        

        return reordered;

    }
    
    /**
     * Helper method for sortTupleElements calculating the index shifts caused by the new order of the specified
     * tuple elements. If there are no tuple elements, the method does nothing.
     * 
     * @param shift
     *            An array with the same size as the number of tuples along the axis that elements are sorted on.
     *            The shift of each moved tuple index is added to its entry.
     * @param initialTupleElements
     *            The tuple elements in their new order.
     * @return
     *            True if any tuple index has been shifted.
     * 
     * @see sortTupleElements()
     */
    private boolean setTupleElementSortingShifts(int shift[], List<IRsAxisTupleElement> initialTupleElements) {
        boolean isReorderedShift = false;

        // Each element covers a contiguous range of axis indices, including its descendants. The
        // ranges are laid out again back to back from the lowest old start index, in the new list
        // order. Example: A covered 0..1, B covered 2..4, and the new order is [B, A]. B moves by
        // 0-2 = -2, so shift[2..4] += -2. A then starts at 3 and moves by 3-0 = +3, so shift[0..1]
        // += 3.
        int arraySize = initialTupleElements.size();

        int[] oldStartIndex = new int[arraySize];
        int[] oldEndIndex = new int[arraySize];
        int beginNewShiftArray = -1;
        for (int index = 0; index < arraySize; ++index) {
            IRsAxisTupleElement tupleElement = initialTupleElements.get(index);

            oldStartIndex[index] = tupleElement.getFirstTuple().getAxisIndex();
            oldEndIndex[index] = tupleElement.getLastTuple().getAxisIndex();

            if (tupleElement.hasChildren()) {
                // extend the range to the minimum and maximum tuple index of all descendants
                int help;
                help = tupleElement.getFirstDescendant().getFirstTuple().getAxisIndex();
                if (help < oldStartIndex[index])
                    oldStartIndex[index] = help;
                help = tupleElement.getLastDescendant().getLastTuple().getAxisIndex();
                if (help > oldEndIndex[index])
                    oldEndIndex[index] = help;
            }
            // -1 marks "no start index seen yet". After the loop it holds the smallest start index
            // of all elements.
            if (beginNewShiftArray == -1 || beginNewShiftArray > oldStartIndex[index]) {
                beginNewShiftArray = oldStartIndex[index];
            }

        }

        int nextBeginNewShiftArray = beginNewShiftArray;

        for (int index = 0; index < arraySize; ++index) {
            int theShift = nextBeginNewShiftArray - oldStartIndex[index];
            if (theShift != 0) {
                isReorderedShift = true;
                for (int i = oldStartIndex[index]; i <= oldEndIndex[index]; ++i) {
                    // Adds rather than assigns, so shifts from several sorted hierarchy levels
                    // accumulate in the same array. shift must be indexable by every axis index in
                    // the ranges.
                    shift[i] += theShift;
                }
            }
            // The next element starts right after this element's old range length. Example: a
            // range 2..4 advances the start by 3.
            nextBeginNewShiftArray += oldEndIndex[index] - oldStartIndex[index] + 1;
        }
        return isReorderedShift;
    }
    
    /**
     * Prepares tuple element sorting for the given result set.
     * 
     * @param resultSetAccess
     *            The result set.
     * @param axisName
     *            The axis that the elements are sorted along.
     * @param index
     *            The index of the tuple element in the hierarchy to be sorted.
     */
    public void prepareForTupleElementSorting(IResultSetBaseInt resultSetAccess, Axis axisName , int index) {
        // Must be called before sortTupleElements. With a null comparator Collections.sort would
        // fall back to natural ordering. The comparator is created once and prepared again on each
        // call.
        if (tupleElementComparator == null)
            tupleElementComparator = new RsAxisTupleElementComparator(this);
               
        tupleElementComparator.prepare(resultSetAccess, axisName, index);
    }
    
    /**
     * Actual sorting implementation.
     * 
     * @param tupleElements
     *            The tuple elements to be sorted.
     * 
     * @return
     *              True if order of elements has (possibly) changed.
     */
     private final boolean applyTupleElementSorting(List<IRsAxisTupleElement> tupleElements) {
        // Collections.sort is stable, so elements the comparator considers equal keep their
        // relative order.
        Collections.sort(tupleElements, tupleElementComparator); 
                
        return true;
    }
     
     public IQvDataCell getDataCell() {
         // Returns null for any other type, even when an earlier data cell is still remembered.
         if (getType() != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DATA_CELL_VALUE)
             return null;
         return currentDataCell;
     }
     
     @Override
     public Presentation getPresentation() {
         
         com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type type = getType();
         
         if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) {
             return super.getPresentation();
         }
         else if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT) {
             
             // Date/time and numeric member names sort by key. This check comes before the
             // structure check, so a structure with such a value type also gets KEY.
             if (this.baseInfoObject.getMemberNameValueType().isDateTime() ||  this.baseInfoObject.getMemberNameValueType().isNumber()) {
                 return Presentation.KEY;
             }
             // Structures have no default sorting presentation.
             else if (baseInfoObject instanceof IStructure) {
                 return null;
             }
             else if (((IQvInfoObject)baseInfoObject).getResultSetPresentations().size() > 0) {
                 // Falls back to the first result-set presentation. If there is none, null is
                 // returned below.
                 return ((IQvInfoObject)baseInfoObject).getResultSetPresentations().get(0);
             }
         }
          
         // Types other than MEMBERS and DEFAULT have no sorting presentation.
         return null;
     }
}
