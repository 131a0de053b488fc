package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Collection where objects will get rehcharged if they are requested (for example on get()). Object
 * rechargement is done by a given IRecharger.
 *
 * @param <E>
 *            Objecttype of the list
 */
public class RechargeList<E> extends ModifiableList<E> {

    private IRecharger<E> recharger;
    /**
     * Once true it is never reset, so later searches skip the reload pass.
     */
    private boolean allObjectsLoaded = false;

    /**
     * Constructor of the recharged list.
     *
     * @param application
     *            Application used for session handling
     * @param recharger
     *            recharger to load elements of the list
     */
    public RechargeList(ISessionAnchor application, IRecharger<E> recharger) {
        super(application);
        this.recharger = recharger;

    }

    /**
     * Constructor of the recharged list.
     *
     * @param application
     *            Application used for session handling
     * @param recharger
     *            recharger to load elements of the list
     * @param initialCapacity
     *            used inital list length
     */
    public RechargeList(ISessionAnchor application, IRecharger<E> recharger, int initialCapacity) {
        super(application, initialCapacity);
        this.recharger = recharger;
    }

    /**
     * Constructor of the recharged list.
     *
     * @param application
     *            Application used for session handling
     * @param recharger
     *            recharger to load elements of the list
     * @param list
     *            list of elements which will be added to this list
     */
    public RechargeList(ISessionAnchor application, IRecharger<E> recharger, List<E> list) {
        super(application, list);
        this.recharger = recharger;

    }

    /**
     * The destroyed instance is no longer usable.
     */
    @Override
    public void destroy() {
        super.destroy();
        // After destroy, a get on a slot that was never loaded throws NullPointerException.
        recharger = null;
    }

    /**
     * Search and bulk methods compare element values. Null slots would make them miss entries, so
     * every slot is recharged first.
     */
    private void loadAllEntries() {
        if (!allObjectsLoaded) {
            int size = this.size();
            //Force rechargeing all the entries
            for (int i = 0; i < size; i++) {
                get(i);
            }
            allObjectsLoaded = true;
        }
    }

    @Override
    public boolean contains(Object o) {
        loadAllEntries();
        return super.contains(o);
    }

    @Override
    public boolean containsAll(Collection c) {
        loadAllEntries();
        return super.containsAll(c);
    }

    /**
     * Final, so subclasses cannot bypass the recharge step.
     */
    @Override
    final public E get(int index) {

        E object = (E) super.get(index);
        // A null slot means "not loaded yet". If the recharger returns null, the next get at that
        // index calls it again.
        if (object != null) {
            return object;
        }
        object = recharger.recharge(index);
        // Caches the recharged element so the recharger runs at most once per non-null result.
        super.set(index, object);

        return object;
    }

    @Override
    final public E get(String name) {
        loadAllEntries();
        return (E) super.get(name);
    }

    @Override
    final public List<E> unmodifiableList() {
        loadAllEntries();
        return super.unmodifiableList();
    }

    @Override
    final public int indexOf(Object o) {
        loadAllEntries();
        return super.indexOf(o);
    }

    @Override
    final public Iterator<E> unmodifiableIterator() {
        loadAllEntries();
        return super.unmodifiableIterator();
    }

    @Override
    final public int lastIndexOf(Object o) {
        loadAllEntries();
        return super.lastIndexOf(o);
    }

    @Override
    final public ListIterator<E> unmodifiableListIterator() {
        loadAllEntries();
        return super.unmodifiableListIterator();
    }

    @Override
    final public ListIterator<E> unmodifiableListIterator(int index) {
        loadAllEntries();
        return super.unmodifiableListIterator(index);
    }

    @Override
    final public Object[] toArray() {
        loadAllEntries();
        return super.toArray();
    }

    @Override
    final public Object[] toArray(Object[] a) {
        loadAllEntries();
        return super.toArray(a);
    }

    @Override
    public boolean remove(Object o) {
        // All entries are loaded first so that removal by equality can find the element.
        loadAllEntries();
        return super.remove(o);
    }
}
