package com.sap.ip.bi.base.application.base;

/**
 * An ObjectSorting is used for Sorting Objects
 * The ObjectSortingType defines how the elements of the sortList are interpreted, during the sorting process.
 */
public interface IObjectSorting {

	
	/**
	 * Get the ObjectSortingType, how the elements of the sortList are interpreted 
	 * 
	 * @return the SortingType
	 */
	public ObjectSortingType getSortingType();

	/**
	 * Set the ObjectSortingType, how the elements of the sortList are interpreted
	 * 
	 * @param sortingType
	 */
	public void setSortingType(ObjectSortingType sortingType);
	
	
	/**
	 * Get the available sortObjects.
	 * This List will be read only, and cannot be changed during the runtime, of 
	 * a single ObjectSorting instance
	 * depends on the ObjectSortingType returns this the characteristics
	 * variables/cksf or whatever is available for sorting
	 * 
	 * @return a List of available objects for the sorting
	 */
	public IUnmodifiableList<? extends IObject> getAvailableSortObjects();
	
	
	/**
	 * A list containing the properties for the actual ObjectSorting
	 * 
	 * @return the sortList.
	 */
	public IModifiableList<IObject> getSortList();
	
}
