package com.sap.ip.bi.bics.dataaccess.base.impl;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.List;

/**
 * This class extends ModifiableList by allowing only unique objects to be added to the list.
 * If set/add is called with
 *    - an object not in the list before, this object will be added at the specified index
 *    - an object which was in the list before, it will be moved to the specified index
 *
 * For example:
 *   uniqueList = [a,b,c]
 *   uniqueList.add(2, a) -> move a to the index position 1 (after removing it from index 0)
 *   uniqueList.set(2, a) -> put a at the index 2 and remove "the old a"
 */
public class UniqueModifiableList<E> extends ModifiableList<E> {

    /**
     * Returns a new instance of created UniqueModifiableList.
     * 
     * @param <E> Generic list element type.
     * @param sessionAnchor: instance of the sessionAnchor to be used.
     * @return new instance of UniqueModifiableList.
     */
    @SuppressWarnings("unchecked")
    public static <E> IModifiableListBase<E> createUniqueModifiableList(ISessionAnchor sessionAnchor, int initialCapacity) {

        // Instantiated through the object factory and only then set up with the anchor and
        // capacity.
        IModifiableListBase<E> uniqueList = (IModifiableListBase<E>) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, UniqueModifiableList.class);
        uniqueList.setup(sessionAnchor, initialCapacity);

        return uniqueList;
    }
	
	
    /**
     * Returns a new instance of created UniqueModifiableList. 
     * 
     * @param <E> Generic list element type.
     * @param sessionAnchor: instance of the sessionAnchor to be used.
     * @param list: initial list elements.
     * @return new instance of UniqueModifiableList.
     */
    @SuppressWarnings("unchecked")
    public static <E> IModifiableListBase<E> createUniqueModifiableList(ISessionAnchor sessionAnchor, List<E> list) {

        IModifiableListBase<E> uniqueList = (IModifiableListBase<E>) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, UniqueModifiableList.class);
        uniqueList.setup(sessionAnchor, list);

        return uniqueList;
    }

    
    public void setup(ISessionAnchor sessionAnchor, List<E> list) {
	    super.setup(sessionAnchor, list);
	
	    // delete all duplicates
	    for (int i = size()-1; i >=0; i--) {
	        int index = indexOf(get(i));
	        if(index != i) {
	            remove(i);
	        }
	    }
    }
	
    /**
     * If the element already exists in the list at a different index, it will 
     * be moved to the index position, replacing the element there.
     * If the element already exists in the list with the given index,
     * it stays there and the element at index position (-1) is returned.
     */
    @Override
    public E set(int index, E e){
        // At the same index, remove and re-add leaves the list unchanged; the element before index
        // is returned, or null at index 0.
        int currentIndex = indexOf(e) ;
        if(currentIndex == index) {
            remove (currentIndex);
            super.add(index, e);
            if(index > 0) {
                return this.get(index -1);
            }
            else {
               return null;
            }
        }
        else if (currentIndex != -1) {
           // Removing an earlier copy shifts the target left by one. Example: [a,b,c].set(2,a)
           // gives [b,a] and returns c.
           remove (currentIndex);
           if(currentIndex < index){
                index --;
            }
        }
        return super.set(index, e);        
    }

    @Override
    public void add(int index, E e) {
        int currentIndex = indexOf(e);
        
        if(currentIndex == -1){
            // the element is not in the list before
            super.add(index, e);
        }
        else if (index > currentIndex){
            // the element is in the list before and the new index is higher
            remove(currentIndex);
              // After removal e is absent, so this recursion takes the first branch;
              // [a,b,c].add(2,a) gives [b,a,c].
              add(index-1, e); 
        }
        else {
            // the element is in the list before and the new index is not higher
            remove(currentIndex);
            // Removal at or after index does not shift it, so e goes back at index.
            if(index <= currentIndex)
                add(index, e);
            else
                add(index-1, e);  
        }
    }

	@Override
	public boolean add (E e) {
		int currentIndex = indexOf (e) ;
		// the element is not in the list before
		if (currentIndex == -1) {
			return super.add (e);
		}
		// the element was in the list before
		else {
			// An existing element is moved to the end rather than duplicated.
			remove (currentIndex) ;
			return super.add (e);
		}
	}
}
