package com.sap.ip.bi.bics.dataaccess.consumer.km;

import java.util.Iterator;

/**
 * 
 *         A IBIResourceList is a list of {@link com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceListItem} objects.
 */
public interface IBIResourceList {
    /**
     * Returns the IBIResourceListItem at position {@code index} in this list.
     * 
     * @param index - index of resource to return
     * @return the {@code IBIResourceListItem} object at position {@code index}
     * @throws ArrayIndexOutOfBoundsException - if {@code index} is out of range {@code (index < 0 || index >= size())}
     */
    public IBIResourceListItem resourceAt(int index) throws ArrayIndexOutOfBoundsException;

    /**
     * Return the size of the list
     * 
     * @return size of the list
     */
    public int size();

    /**
     * Returns all {@link com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceListItem} objects of the list.
     * 
     * @return an iterator returning all {@link com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceListItem} objects
     * of the list
     */
    public Iterator iterator();

    /**
     * Adds a new BIResourceListItem with the given resource to the list. It reuses the resource and creates a new
     * IBIResourceListItem.
     * 
     * @param resource resource which should be added
     */
    public void addResource(IBIResource resource);

    /**
     * Adds a new list item to the list. The item will be reused, not copied.
     * 
     * @param item resource item which should be added
     */
    public void addListItem(IBIResourceListItem item);

    /**
     * Merges another BIResourceList into this list. If replaceExisting is true on existing entries will be replaced.
     * 
     * @param otherList BIResourceList that should be added
     * @param replaceExisting true if existing entries should be replaced
     */
    public void merge(IBIResourceList otherList, boolean replaceExisting);
}
