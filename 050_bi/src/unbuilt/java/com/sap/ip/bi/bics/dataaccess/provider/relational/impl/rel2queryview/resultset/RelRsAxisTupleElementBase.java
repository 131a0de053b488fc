package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Node in an axis's tuple element tree. The parent and id are fixed at construction, while child
 * lists and the tuple are attached later. The id is taken as given and never checked for
 * uniqueness here.
 */
abstract class RelRsAxisTupleElementBase implements IProviderRsAxisTupleElement {
    /**
     * The previous element (parent) of this tuple element or null for the top level.
     */
    private final RelRsAxisTupleElementBase previousObjectElement;

    /**
     * The tuple assigned to us or null.
     */
    private RelRsAxisTuple tuple;

    /**
     * The list of next (sub / detail) object elements. The members of the list are
     * RelRsAxisTupleElementBase. The list is created on demand and might be null.
     */
    private List nextObjectElements;

    /**
     * The result detail element for this element, or null.
     */
    private RelRsAxisTupleElementBase nextObjectResultElement;

    /**
     * The detail result elements for this element. The list is created on demand and might be null.
     */
    private List nextObjectResultElements;

    /**
     * The id of this element which is unique within one axis.
     */
    private final int id;

    /**
     * Creates a new RelRsAxisTupleElementBase instance and sets the parent and id.
     * 
     * @param previousObjectElement
     *            the parent element (or null for the top level). The top-level can have multiple
     *            elements!
     * @param id
     *            the id of this element
     */
    RelRsAxisTupleElementBase(RelRsAxisTupleElementBase previousObjectElement, int id) {
        this.previousObjectElement = previousObjectElement;
        this.id = id;
    }

    /**
     * Returns the id of this element which is unique within one axis.
     * 
     * @return the id
     */
    int getId() {
        return id;
    }

    /**
     * Gets the tuple assigned to this element.
     * 
     * @return the assigned tuple or null
     */
    RelRsAxisTuple getTuple() {
        return tuple;
    }

    /**
     * Gets the parent element of this element.
     * 
     * @return the previous (parent) element or null for first level elements
     */
    RelRsAxisTupleElementBase getPreviousObjectElement() {
        return previousObjectElement;
    }

    /**
     * Sets the result detail element of this element (it can be null).
     * 
     * @param nextObjectResultElement
     *            the next (detail) result element or null if no such element exists
     */
    void setNextObjectResultElement(RelRsAxisTupleElementBase nextObjectResultElement) {
        this.nextObjectResultElement = nextObjectResultElement;
    }

    /**
     * Returns the list of next level detail elements. The creation of the list is done on demand.
     * 
     * @return the list of next level detail elements.
     */
    List getNextObjectElements() {
        // Calling this allocates the list, so even reads leave an empty list behind. Use it only
        // where a list is needed.
        if (nextObjectElements == null) {
            nextObjectElements = new ArrayList();
        }

        return nextObjectElements;
    }

    /**
     * Gets the result detail element of this element (it can be null).
     * 
     * @return the next (detail) result element or null if no such element exists
     */
    RelRsAxisTupleElementBase getNextObjectResultElement() {
        return nextObjectResultElement;
    }

    /**
     * Returns true if we have next result (summary) elements.
     * 
     * @return true if we have next result (summary) elements
     */
    boolean hasNextObjectResultElements() {
        // Does not allocate, unlike getNextObjectResultElements. An existing but empty list counts
        // as having none.
        return ((nextObjectResultElements != null) && (nextObjectResultElements.size() > 0));
    }

    /**
     * Returns the list of next level result (detail) elements. The creation of the list is done on
     * demand.
     * 
     * @return the list of next level result (detail) elements.
     */
    List getNextObjectResultElements() {
        // Like getNextObjectElements, this creates the list as a side effect.
        if (nextObjectResultElements == null) {
            nextObjectResultElements = new ArrayList();
        }

        return nextObjectResultElements;
    }

    /**
     * Sets the tuple assigned to this element.
     * 
     * @param tuple
     *            the tuple
     */
    void setTuple(RelRsAxisTuple tuple) {
        this.tuple = tuple;
    }

    /**
     * Return the string representation of this object.
     * 
     * @return the string
     */
    @Override
    public String toString() {
        // The text comes from the characteristic member supplied by the subclass.
        return getCharacteristicMember().toString();
    }
}
