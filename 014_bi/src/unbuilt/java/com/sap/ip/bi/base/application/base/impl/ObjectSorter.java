/*
 * Orders lists of named objects for a sorted list according to a sorting type. The DEFAULT type
 * leaves the order untouched. OBJECT_LIST ranks objects by where their names appear in a lazily
 * created sort list, and every other type compares texts ignoring case. A STATE_CHANGED event is
 * raised whenever the sorting type or the sort list changes, so listeners can mark their order as
 * out of date.
 */
package com.sap.ip.bi.base.application.base.impl;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ObjectSortingType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ObjectSorter extends EventSource implements IEventListener, IObjectSorting, Comparator<IObject> {
    private ObjectSortingType sortingType;

    private final IUnmodifiableList<? extends IObject> availableObjects;
    
    private IModifiableListBase<IObject> sortList;
    
    private final ISessionAnchor m_application;
    

    public ObjectSorter(ISessionAnchor application, IUnmodifiableList<? extends IObject> availableObjects) {
		m_application = application;
        sortingType = ObjectSortingType.DEFAULT;
        this.availableObjects = availableObjects;
    }

	public ISessionAnchor getSessionAnchor()
	{
		return m_application;
	}

    public IUnmodifiableList<? extends IObject> getAvailableSortObjects() {
        return availableObjects;
    }

    /**
     * Only the OBJECT_LIST type permits this call; any other type throws. The list is created on
     * first use, sized to the available objects, and this sorter listens to its LIST_CHANGED
     * events, so editing the list reaches onEvent.
     */
    public IModifiableList<IObject> getSortList() {
        if (getSortingType() != ObjectSortingType.OBJECT_LIST) {
            throw new UnsupportedOperationException("Sorting type does not support sort list");
        }

        if (sortList == null) {
            sortList = ModifiableList.createModifiableList(getSessionAnchor(), availableObjects.size());
            sortList.registerEventListener(IUnmodifiableList.LIST_CHANGED, this);
        }

        return sortList;
    }

    public ObjectSortingType getSortingType() {
        return sortingType;
    }

    public void setSortingType(ObjectSortingType sortingType) {
        // A null or unchanged type is ignored. A real change empties the sort list and notifies
        // listeners.
        if (sortingType != null && sortingType != this.sortingType) {
            this.sortingType = sortingType;
            if (sortList != null) {
                sortList.clear();
            }

            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    public int compare(IObject left, IObject right) {
        ObjectSortingType type = sortingType;

        if (left == right) {
            return 0;
        }
        // Under OBJECT_LIST a null sorts after every object; under other types it sorts first.
        if (left == null) {
            if (type == ObjectSortingType.OBJECT_LIST) {
                return 1;
            } else {
                return -1;
            }
        }
        if (right == null) {
            if (type == ObjectSortingType.OBJECT_LIST) {
                return -1;
            }
            return 1;
        }

        IObject o1 = (IObject)left;
        IObject o2 = (IObject)right;

        if (type == ObjectSortingType.OBJECT_LIST) {
            // Lookup is by name, giving -1 when absent. With sort list [B, A], comparing A with C
            // gives i1=1 and i2=-1, so A comes first: listed objects precede unlisted ones.
            int i1 = getSortList().indexOf(o1.getName());
            int i2 = getSortList().indexOf(o2.getName());

            if (i1 >= 0 || i2 >= 0) {
                // At least one object is in the sort list
                if (i1 < 0) {
                    return 1;
                }
                if (i2 < 0) {
                    return -1;
                }

                // Both indices are non-negative here, so the subtraction cannot overflow.
                return i1 - i2;
            }
            else {
                // Neither object is in the sort list
                type = ObjectSortingType.OBJECT_TEXT;
            }
        }

        // Objects absent from the sort list, and all non-list types, are ordered by text ignoring
        // case.
        return o1.getText().compareToIgnoreCase(o2.getText());
    }

    public void onEvent(IEvent event) {
        if (getSortingType() == ObjectSortingType.OBJECT_LIST) {
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    /**
     * The list is sorted in place, and the DEFAULT type keeps its current order.
     */
    public void sort(List<IObject> listToBeSorted) {
        if (sortingType != ObjectSortingType.DEFAULT) {
            Collections.sort(listToBeSorted, this);
        }
    }
}
