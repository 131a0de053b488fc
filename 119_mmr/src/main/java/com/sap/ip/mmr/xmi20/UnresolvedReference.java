/*
 * Stands in for an object the XMI reader creates later, and counts how many such references are
 * still open. The counter form raises its counter on construction. referenceResolved stores the
 * object and then sends decreaseUnresolvedRefs once to that counter and once to every listener
 * registered so far.
 */
package com.sap.ip.mmr.xmi20;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Placeholder for an object whose xmi.id has not been read yet. XmiContext calls
 * referenceResolved once the object exists; then the counter (an instance waiting for this
 * value) is decreased and the listeners are told.
 */
public class UnresolvedReference
{
    private Object value = null;
    private IReferencesCounter counter = null;
    private List listeners = null;

    public UnresolvedReference()
    {
    }

    /**
     * A placeholder that blocks the creation of the counting instance until it is resolved.
     */
    public UnresolvedReference(IReferencesCounter counter)
    {
        this.counter = counter;
        counter.increaseUnresolvedRefs();
    }

    public Object getValue()
    {
        return value;
    }

    public boolean isResolved()
    {
        // A null value counts as unresolved, so resolving with null leaves isResolved false even
        // though the counters were still decreased.
        return value != null;
    }

    /**
     * The listener's decreaseUnresolvedRefs is called when this reference is resolved.
     */
    public void addListener(IReferencesCounter listener)
    {
        // The list is created on first use; a reference without listeners keeps null here, and
        // referenceResolved checks for that.
        if (listeners == null)
            listeners = new ArrayList(1);
        listeners.add(listener);
    }

    public void referenceResolved(Object obj)
    {
        this.value = obj;
        if (counter != null)
            counter.decreaseUnresolvedRefs();
        if (listeners != null)
        {
            for (Iterator iter = listeners.iterator(); iter.hasNext();)
                ((IReferencesCounter) iter.next()).decreaseUnresolvedRefs();
            // The list is dropped, so a second referenceResolved call does not notify these
            // listeners again, though a counter, if present, is decreased again.
            listeners = null;
        }
    }
}
