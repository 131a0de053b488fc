package com.sap.ip.me.utils;

import com.sap.ip.me.api.services.MeIterator;

/**
 * A list which provides efficient trimming capabilities since both the
 * data of a list and its capacity can be trimmed (unlike other containers). The
 * main reason for constructing this List is to provide a container to build up
 * large regions with little reallocation and ability to trim the region efficiently
 *
 */
public interface MeList {

    /**
     * Add this object to this list
     * @param object The object to add to this List
     */
    public abstract void add(Object object);

    /**
     * Return an iterator for this list
     * @return An iterator over the objects of this list
     */
    public abstract MeIterator iterator();

    /**
     * Trim this list to a region of the specified length
     * @param first The index of the first object to keep in this list
     * @param len The number of elements to keep in this list, start counted at index
     * <code>first</code>
     */
    public abstract void trim(int first, int len);

    /**
     * Number of elements in this list
     * @return The number of elements currently stored in this list
     */
    public abstract int size();

}
