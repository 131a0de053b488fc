package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.List;

/**
 * Extends this list of objects by a list of corresponding provider objects.
 * The objects must implement IObjectProviderAccess, in order to retrieve every relevant underlying
 * provider object. Every operation on the objects implementing the functionality of the list must be
 * applied to the list of provider objects as well.
 * This is a very simple implementation of this concept.
 *
 * @param <T>
 *            Type of the object-list for the consumer
 */
public class ObjectListWithProviderObjects<T> extends ModifiableList<T> {

    /**
     * Parallel list: the provider object at index i belongs to the element at index i of this
     * list. Every mutation keeps both lists the same length and order.
     */
    private final List providerList;
    private final Class objectClass;

    /**
     * Define the object list and their relations with the specified provider list.
     *
     * @param sessionAnchor
     *            the application needed for unmodifyable wrappers
     * @param providerList
     *            Provider list for object list
     * @param objectsClass
     *            Class name of the object list
     */
    public ObjectListWithProviderObjects(ISessionAnchor sessionAnchor, List providerList,
            Class objectsClass) {
        super(sessionAnchor);
        // Guarantees that every element passing objectClass.isInstance can be cast to
        // IObjectProviderAccess in add and set.
        if (!IObjectProviderAccess.class.isAssignableFrom(objectsClass)) {
            throw new BicsBaseRuntimeException("InvalidObjectType",
                    new Object[] {objectsClass.getName(), IObjectProviderAccess.class.getName()});
        }
        this.providerList = providerList;
        this.objectClass = objectsClass;
    }

    @Override
    public void add(int index, T element) {
        // A null element or one of another class fails isInstance and is rejected before either
        // list changes.
        if (objectClass.isInstance(element)) {
            IObjectProviderAccess providerObject = (IObjectProviderAccess) element;
            // The provider list is updated first; if that throws, this list is left unchanged.
            this.providerList.add(index, providerObject.getProviderObject());
            super.add(index, element);
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(T o) {
        if (objectClass.isInstance(o)) {
            IObjectProviderAccess providerObject = (IObjectProviderAccess) o;
            this.providerList.add(providerObject.getProviderObject());
            return super.add(o);
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void clear() {
        this.providerList.clear();
        super.clear();
    }

    @Override
    public T remove(int index) {
        // Removes at the same index in both lists to keep them aligned.
        this.providerList.remove(index);
        return (T) super.remove(index);
    }

    @Override
    public boolean remove(Object o) {
        // Goes through remove(int) so the provider list follows. Only the first equal element is
        // removed.
        int index = indexOf(o);
        if (index >= 0) {
            remove(index);
            return true;
        }
        return false;
    }

    @Override
    public T set(int index, T element) {
        if (objectClass.isInstance(element)) {
            IObjectProviderAccess providerObject = (IObjectProviderAccess) element;
            this.providerList.set(index, providerObject.getProviderObject());
            return (T) super.set(index, element);
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void setSize(int size) {
        // Resizing would change this list's length without matching provider objects, so it is
        // refused.
        throw new UnsupportedOperationException();
    }

}
