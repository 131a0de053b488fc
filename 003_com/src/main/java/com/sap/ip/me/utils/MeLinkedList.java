/*
 * Queues objects in a Vector, appending at the end and removing from index 0.
 */
package com.sap.ip.me.utils;

import java.util.Vector;

/**
 * A first-in first-out list: elements are added at the end and taken from
 * the front.
 */
public class MeLinkedList {

    private final Vector elements = new Vector();

    /**
     * Appends the object to the end of the list.
     */
    public void addLast(Object object) {
        elements.addElement(object);
    }

    /**
     * Removes and returns the first object of the list, or <code>null</code>
     * if the list is empty.
     */
    public Object removeFirst() {
        // Because null means empty, a stored null element cannot be told apart from an empty list.
        if (elements.isEmpty()) {
            return null;
        }
        Object first = elements.elementAt(0);
        // Removing at index 0 shifts every remaining element, so each call costs time proportional
        // to the list size.
        elements.removeElementAt(0);
        return first;
    }
}
