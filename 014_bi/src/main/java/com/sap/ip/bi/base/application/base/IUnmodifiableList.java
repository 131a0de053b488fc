package com.sap.ip.bi.base.application.base;

import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * The unmodifiable list interface
 * 
 */
public interface IUnmodifiableList<E> extends IEventSource, Iterable<E> {

    /** Indicates, that the collection has been changed. */
    public static final EventType LIST_CHANGED = EventTypes.LIST_CHANGED;

	/**
	 * @return Returns an unmodifable view of this list
	 */
	public List<E> unmodifiableList();

	/**
	 * @return Number of elements in this list
	 */
	public int size();

	/**
	 * @return Checks if this list does not contain any elements.
	 */
	public boolean isEmpty();
	
	/**
	 * Checks if this list contains specified element. Note that for lists with objects
	 * which do not implement name interfaces must compare by hashcode
	 * 
	 * @param element
	 * @return
	 */
	public boolean contains(Object element);

	/**
	 * @return A read-only iterator for this list
	 */
	public Iterator<E> unmodifiableIterator();

	/**
	 * Checks if this list contains all elements of the expected collection
	 * 
	 * @param collection
	 * @return
	 */
	public boolean containsAll(Collection<?> collection);

	/**
	 * @param index
	 * @return Returns the element with the specified index
	 */
	public E get(int index);

	/**
	 * No, indexOf(name) is not prefered - ambigious names are possible!
	 * @param name
	 * @return Returns the element with the specified name, throws an assertion
	 * if ambigious names are found
	 */
	public E get(String name);

	/**
	 * Returns the index in this list of the first occurrence of the specified
	 * element, or -1 if this list does not contain this element. More formally,
	 * returns the lowest index i such that (o==null ? get(i)==null : o.equals(get(i))),
	 * or -1 if there is no such index.
	 * 
	 * @param o
	 * @return
	 */
	public int indexOf(Object o);

	/**
	 * This function cannot be recommended - ambigious names are possible. For objects
	 * with implement IName, the function indexOf(Object o) may be prefered
	 * 
	 * @param name
	 * @return
	 */
	public int indexOf(String name);

    /**
	 * Returns the index in this list of the last occurrence of the specified
	 * element, or -1 if this list does not contain this element. More formally,
	 * returns the highest index i such that (o==null ? get(i)==null : o.equals(get(i))),
	 * or -1 if there is no such index.
	 * 
	 * @param o
	 * @return
	 */
	public int lastIndexOf(Object o);
	
	/**
	 * This function cannot be recommended - ambigious names are possible. For objects
	 * with implement IName, the function indexOf(Object o) should be prefered
	 * 
	 * @param name
	 * @return
	 */
	public int lastIndexOf(String name);

	/**
	 * Readonly list iterator
	 * 
	 * @return
	 */
	public ListIterator<E> unmodifiableListIterator();

	/**
	 * Readonly list iterator
	 * 
	 * @param index
	 * @return
	 */
	public ListIterator<E> unmodifiableListIterator(int index);

	/**
	 * @param listener
	 */
    public void registerListObjectStateChangedListener(IEventListener listener);

	/**
	 * @param listener
	 */
    public void unregisterListObjectStateChangedListener(IEventListener listener);

    /**
	 * Returns an array containing all elements in this list in correct order.
	 * The runtime type of the returned array is that of the specified array. 
	 * If list fits in the specified array, it is returned therein. Otherwise,
	 * new array allocated with the runtime type of the specified array
	 * and the size of this list is returned.
	 * 
	 * If this list fits in the specified array with room to spare (i.e. the
	 * array has more elements than the list), the element in the array immediately
	 * following the end of the list is set to null.
	 * 
	 * Note that this method allows direct transfer to an array in performance
	 * critical code.
	 * 
	 * The identity of the returned objects is identical to the objects in the 
	 * list.
	 * 
	 * This method acts as a bridge between array-based and collection-based APIs.
	 * 
	 * @param array
	 * @return
	 */
	public <T> T[] toArray(T[] array);

	/**
	 * Returns an array containing all of the elements in this list in proper
	 * sequence. The returned array will be "safe", in that no references to it
	 * are maintained in this list. (In other words, this method must allocate
	 * new array). The array will be of the Object[] class. The caller is thus
	 * free to modify the returned array in performance critical code.
	 * 
	 * 
	 * @return
	 */
	public Object[] toArray();
	
}
