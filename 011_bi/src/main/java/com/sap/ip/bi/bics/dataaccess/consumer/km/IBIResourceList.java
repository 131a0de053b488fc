package com.sap.ip.bi.bics.dataaccess.consumer.km;

import java.util.Iterator;

/**
 * IBIResourceList represents iterable list of resource instances. It is
 * possible to merge two lists of resources into one using
 * {@link #merge(IBIResourceList, boolean)}.
 **/
public interface IBIResourceList {

	/**
	 * Get Document at specified position.
	 * 
	 * @param pos
	 *            int index
	 * @return DocumentListItem
	 * @throws ArrayIndexOutOfBoundsException
	 */
	IBIResourceListItem resourceAt(int pos) throws ArrayIndexOutOfBoundsException;

	/**
	 * @return int number of resources in this list.
	 */
	int size();

	/**
	 * 
	 * @return Iterator for walking through the list items
	 */
	Iterator<IBIResourceListItem> iterator();

	/**
	 * Adds a resource to the list.
	 * 
	 * @param resource
	 *            A resource to add to the list.
	 */
	void addResource(IBIResource resource);

	/**
	 * Removes all occurrences of this resource from the list
	 * 
	 * @param resource A resource to remove from the list
	 */
	void removeResource(IBIResource resource);

	/**
	 * Add a list item to the list.
	 * 
	 * @param item
	 */
	void addListItem(IBIResourceListItem item);

	/**
	 * Merges items of other BIResourceList into this list.
	 * 
	 * @param other
	 *            BIResourceList whose BIResources this list will merge.
	 * @param takeHigher
	 *            boolean toggles between allowing identical documents with a lower
	 *            percentage value to be overwritten or not.
	 *            <ul>
	 *            <li>If true, the document is replaced if it has a higher
	 *            percentage.</li>
	 *            <li>If false, a new document is added into the list.</li>
	 *            </ul>
	 * 
	 * 
	 */
	void merge(
			IBIResourceList other,
			boolean takeHigher);

	/**
	 * @return IBIResourceList a copy of this BIResourceList.
	 */
	IBIResourceList copy();

}
