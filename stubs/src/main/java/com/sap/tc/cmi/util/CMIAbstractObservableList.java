// Stand-in for CMIAbstractObservableList of the common model interface of the web UI framework: base of an observable list.
// A subclass gives get/size and the *Silently writes; add, set and remove run them and then tell the listeners.
package com.sap.tc.cmi.util;

public abstract class CMIAbstractObservableList extends java.util.AbstractList implements ICMIObservableList {
    private final java.util.List listeners = new java.util.ArrayList();

    public CMIAbstractObservableList() {
    }

    public void addChangeListener(ICMIObservableListChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(ICMIObservableListChangeListener listener) {
        listeners.remove(listener);
    }

    protected void fireComplexChange() {
        CMIObservableListEvent event = new CMIObservableListEvent(this);
        for (java.util.Iterator it = new java.util.ArrayList(listeners).iterator(); it.hasNext();) {
            ((ICMIObservableListChangeListener) it.next()).complexChange(event);
        }
    }

    /** A change of the elements from index from to index to; the type says what changed. */
    protected void fireComplexChange(int from, int to, int type) {
        fireComplexChange();
    }

    protected void fireElementAdded(Object element, int index) {
        fireComplexChange();
    }

    protected void fireElementRemoved(Object element, int index) {
        fireComplexChange();
    }

    protected void fireElementChanged(Object element, int index) {
        fireComplexChange();
    }

    public void addSilently(int index, Object o) {
        throw new UnsupportedOperationException();
    }

    public Object removeSilently(int index) {
        throw new UnsupportedOperationException();
    }

    public Object setSilently(int index, Object o) {
        throw new UnsupportedOperationException();
    }

    public void add(int index, Object o) {
        addSilently(index, o);
        fireComplexChange();
    }

    public Object remove(int index) {
        Object old = removeSilently(index);
        fireComplexChange();
        return old;
    }

    public Object set(int index, Object o) {
        Object old = setSilently(index, o);
        fireComplexChange();
        return old;
    }
}
