package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.List;

/**
 * Base lists for all requested objects (axis variables, possible values, restrictions ...)
 */
public class RequestedObjects extends UniqueModifiableList implements IRestrictedModifiableList {

    /**
     * Additional list of consumer user interface objects. It contains the same interface objects as
     * the out list in the UniqueModifiableList but it's required to synchronize it.
     */
    protected IUnmodifiableList supportedObjects;

    /**
     * Synchronize the Lists from internal() to external(). The internal list could be for example a
     * list with string, which will be synchronized into an asv IModifiable List.
     */
    protected ISynchronizer synchronizer;
    /**
     * Only reported through isResultSetChanging(); no list operation here checks it.
     */
    private final boolean m_isResultSetChanging;

    /**
     * Creates a new object list
     *
     * @param application
     *            Session anchor
     * @param supportedObjects
     *            Possible objects
     * @param isResultSetChanging
     *            Indicates if the result set can be changed by adding or removing elements
     * @param list
     *            List of objects for tthe collection
     */
    public RequestedObjects(IApplication application, IUnmodifiableList supportedObjects,
            boolean isResultSetChanging, List list) {
        super(application, list);

        this.supportedObjects = supportedObjects;
        m_isResultSetChanging = isResultSetChanging;

        // && binds tighter than ||, so this means either some initial element is not supported, or
        // there is no supported list while the initial list is not empty. A null or empty list is
        // always accepted.
        if ((supportedObjects != null) && (list != null) && !supportedObjects.containsAll(list)
                || (supportedObjects == null) && (list != null) && (list.size() > 0)) {
            // Thrown after super has already received the list.
            throw new BicsBaseRuntimeException("0001");
        }
    }

    /**
     * Creates a new object list
     *
     * @param application
     *            Session anchor
     * @param supportedObjects
     *            Possible objects
     * @param isResultSetChanging
     *            Indicates if the result set can be changed by adding or removing elements
     * @param initialSize
     *            Initial size of the list. No elements will be added
     */
    public RequestedObjects(IApplication application, IUnmodifiableList supportedObjects,
            boolean isResultSetChanging, int initialSize) {
        // This constructor adds no elements, so there is nothing to check against
        // supportedObjects.
        super(application, initialSize);

        this.supportedObjects = supportedObjects;
        m_isResultSetChanging = isResultSetChanging;
    }

    /**
     * Creates a new object list
     *
     * @param application
     *            Session anchor
     * @param supportedObjects
     *            Possible objects
     * @param isResultSetChanging
     *            Indicates if the result set can be changed by adding or removing elements
     */
    public RequestedObjects(IApplication application, IUnmodifiableList supportedObjects,
            boolean isResultSetChanging) {
        super(application);

        this.supportedObjects = supportedObjects;
        m_isResultSetChanging = isResultSetChanging;
    }

    /**
     * Indicates if the result set can be changed by adding or removing elements
     *
     * @return true if changeable
     */
    public boolean isResultSetChanging() {
        return m_isResultSetChanging;
    }

    /**
     * Returns the lists of all possible objects
     *
     * @return unmodifyable list with all possible objects
     */
    @Override
    public IUnmodifiableList getSupportedObjects() {
        return supportedObjects;
    }

    /**
     * Set the synchronizer for the Lists and initialize it
     *
     * @param synchronizer
     *            used synchronizer
     */
    public void setSynchronizer(ISynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        // Pulls the internal state into this list right away. Passing null throws
        // NullPointerException here.
        synchronizer.internalToExternal();
    }

    /**
     * Replaces an element of the RequestObjects. Calls the ancestor function and afterwards updates
     * the anti-list for all not included elements. If the new element is not contained in the
     * "supportedObjects" list, an UnsupportedOperationException is thrown.
     *
     * @param element
     *            position of the element to replace
     * @param other
     *            new element
     * @return the element previously at the position
     */
    @Override
    public Object set(int element, Object other) {
        // Requires supportedObjects to be non-null; after destroy() it is null, so set and add
        // then throw NullPointerException.
        if (!supportedObjects.contains(other)) {
            throw new UnsupportedOperationException();
        }
        // The synchronizer runs after the change, so it sees the new content. Without a
        // synchronizer only this list changes.
        Object set = super.set(element, other);
        if (synchronizer != null) {
            synchronizer.externalToInternal();
        }
        return set;
    }

    @Override
    public void add(int index, Object element) {
        // The element is rejected before any change, so neither this list nor the synchronized
        // list is touched.
        if (!supportedObjects.contains(element)) {
            throw new UnsupportedOperationException();
        }
        super.add(index, element);
        if (synchronizer != null) {
            synchronizer.externalToInternal();
        }
    }

    /**
     * Add an element to the RequestObjects. Calls the ancestor function and afterwards updates the
     * anti-list for all not included elements. If the external element does not exist in the
     * "supportedObjects" list, an UnsupportedOperationException is thrown.
     *
     * @param element
     *            element to add
     * @return the result of the ancestor function
     */
    @Override
    public boolean add(Object element) {
        if (!supportedObjects.contains(element)) {
            throw new UnsupportedOperationException();
        }
        // The synchronizer runs even if the superclass reports that nothing was added.
        boolean added = super.add(element);
        if (synchronizer != null) {
            synchronizer.externalToInternal();
        }
        return added;
    }

    /**
     * After the destruction of the list, no further operation is allowed.
     */
    @Override
    public void destroy() {
        super.destroy();
        // Dropping the supported list makes later set and add calls fail.
        supportedObjects = null;
    }

    /**
     * Remove the element at the given position from the list. Updates the anti-list
     *
     * @param element
     *            index of the element to remove
     * @return the removed element
     */
    @Override
    public Object remove(int element) {
        // Removal needs no supportedObjects check, since only supported elements can have been
        // added.
        Object result = super.remove(element);
        if (synchronizer != null) {
            synchronizer.externalToInternal();
        }
        return result;
    }

    /**
     * Deletes an element from the List. Updates the anti-list
     *
     * @param element
     *            Variable to delete
     */
    @Override
    public boolean remove(Object element) {
        // The synchronizer runs even when the element was not found.
        boolean result = super.remove(element);
        if (synchronizer != null) {
            synchronizer.externalToInternal();
        }
        return result;
    }

    /**
     * Delete all elements in the list.
     */
    @Override
    public void clear() {
        // Afterwards the synchronizer empties the internal side as well, apart from entries a
        // synchronizer may keep.
        super.clear();
        if (synchronizer != null) {
            synchronizer.externalToInternal();
        }
    }
}
