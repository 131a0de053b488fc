package com.sap.ip.bi.sdk.dac.converter.oqqv.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * A List view over one entry of a shared map. map[key] is an ArrayList of associated objects, and
 * for each element e, map[e] holds key again. Every mutation updates both directions, removes
 * entries whose list becomes empty, and marks info as changed.
 */
public class BIHashMapBasedList implements List {
	/**
	 * Map which controls a M to N association with other HashMapBasedList
	 * instances.
	 */
	private final Map<Object, Object> map;

	/**
	 * Key Object which dedicates the HashMapBasedList to an entry in the map.
	 */
	private final Object key;

	/** Reference to the info packet of the provider */
	private final BIOqqvInfo info;

	/**
	 * Class instance for the members of the List. The class is used for the
	 * verification of the list members insertion.
	 */
	private final Class listClass;

	/**
	 * Creation of the HashMapBasedList. The map and its key for which the list
	 * manages the members must be passed over.
	 * 
	 * @param key
	 *            of the list
	 * @param map
	 *            the HashMap managing the M-N association
	 * @param listClass
	 *            the class of the elements of the M to N list
	 * @param info
	 *            The info object
	 */
	public BIHashMapBasedList(Object key, Map<Object, Object> map,
			BIOqqvInfo info, Class listClass) {

		// The map is shared with the container and every other view. All access locks on the map
		// itself.
		this.map = map;
		this.key = key;
		this.info = info;
		this.listClass = listClass;
	}

	/**
	 * Gives the number of entries of the list.
	 * 
	 * @return As an int value the number of entries of the list.
	 */
	public int size() {
		int size = 0;
		synchronized (map) {
			// Read methods check containsKey first, because getList would insert an empty entry.
			if (map.containsKey(key)) {
				size = getList(key).size();
			}
		}
		return size;
	}

	/**
	 * Removes all elements from the list and the related elements of the other
	 * list.
	 * <p>
	 * In case the key we would like to clear does not exist, the method does
	 * nothing.
	 */
	public void clear() {
		synchronized (map) {
			if (map.containsKey(key)) {
				List<Object> list = getList(key);
				// Each element's reverse list loses one occurrence of key, and that entry is
				// dropped if it becomes empty. Only then is this entry removed.
				for (Object returnKey : list) {
					List<Object> returnList = getList(returnKey);
					returnList.remove(key);
					this.removeIfEmpty(returnKey, returnList);
				}
				map.remove(key);
			}
		}
		// Called even when the key had no entry.
		fireChanged();
	}

	/**
	 * Checks whether the list is empty.
	 * 
	 * @return true when the list is empty, else false.
	 */
	public boolean isEmpty() {
		boolean empty = false;

		synchronized (map) {
			if (!map.containsKey(key)) {
				empty = true;
			} else {
				empty = getList(key).isEmpty();
			}
		}
		return empty;
	}

	/**
	 * Creates a array of objects comprising the members of the list
	 * 
	 * @return the Object array
	 */
	public Object[] toArray() {
		Object[] array = null;
		synchronized (map) {
			if (!map.containsKey(key))
				array = Collections.EMPTY_LIST.toArray();
			else
				array = getList(key).toArray();
		}
		return array;
	}

	/**
	 * Returns the Object at the entry index
	 * 
	 * @param index
	 *            The Index of the entry.
	 * @return Object, or null when the list has no entries
	 */
	public Object get(int index) {
		Object object = null;

		synchronized (map) {
			if (!map.containsKey(key))
				object = null;
			else
				object = getList(key).get(index);
		}
		return object;
	}

	/**
	 * Removes the entry at the specified position from the list as well as the
	 * related entry in the other list.
	 * <p>
	 * 
	 * @param index
	 *            The index of the entry to be removed
	 * @return the removed element from the list.
	 */
	public Object remove(int index) {
		Object toBeRemoved = null;

		synchronized (map) {
			if (map.containsKey(key)) {
				List<Object> list = getList(key);
				toBeRemoved = list.get(index);

				if (toBeRemoved != null) {
					// The reverse side is unlinked first and the own side second. removeIfEmpty
					// after each step keeps empty lists out of the map.
					List<Object> returnList = getList(toBeRemoved);
					returnList.remove(key);
					this.removeIfEmpty(toBeRemoved, returnList);

					// This is the int overload, so it removes by position, not by value.
					list.remove(index);
					this.removeIfEmpty(key, list);
				}
			}
		}
		fireChanged();
		return toBeRemoved;
	}

	/**
	 * Insertion of a new element to the list
	 * 
	 * @param index
	 *            The index of the entry to be inserted, the passed in element
	 *            will be put at the index
	 * @param element
	 *            to be inserted
	 */
	public void add(int index, Object element) {

		// The element is checked before locking, so a bad element throws with nothing changed.
		verifyClass(element);
		synchronized (map) {
			// Creates the entry if it is absent. An index out of range throws here, before the
			// reverse side is touched.
			List<Object> list = getList(key);
			list.add(index, element);

			// Each add appends key again. An element added twice appears twice on both sides, and
			// each removal drops one occurrence per side.
			getList(element).add(key);
		}
		fireChanged();
	}

	/**
	 * Gives the index of an element if it is in the list, else and result is -1
	 * 
	 * @param o
	 *            object to search for
	 * @return the index
	 */
	public int indexOf(Object o) {
		// Searching for null or an object of another class throws rather than returning -1.
		verifyClass(o);
		int index = -1;

		synchronized (map) {
			if (map.containsKey(key)) {
				index = getList(key).indexOf(o);
			}
		}
		return index;
	}

	/**
	 * Gives the index of the last occurrence of an object in the list, else
	 * the result is -1
	 * 
	 * @param o
	 *            object to search for
	 * @return the index
	 */
	public int lastIndexOf(Object o) {
		verifyClass(o);
		int lastIndex = -1;

		synchronized (map) {
			if (map.containsKey(key)) {
				lastIndex = getList(key).lastIndexOf(o);
			}
		}
		return lastIndex;
	}

	/**
	 * Add of a new element to the list
	 * 
	 * @param o
	 *            element to be inserted
	 * @return true when the list changed
	 */
	public boolean add(Object o) {
		verifyClass(o);
		boolean result = false;

		synchronized (map) {
			List<Object> list = getList(key);
			result = list.add(o);
			getList(o).add(key);
		}
		fireChanged();
		return result;
	}

	/**
	 * Verify if an element is in the list
	 * 
	 * @param o
	 *            object to be verified
	 * @return true when the Object is in the list
	 */
	public boolean contains(Object o) {
		verifyClass(o);

		boolean result = false;
		synchronized (map) {
			if (map.containsKey(key)) {
				result = getList(key).contains(o);
			}
		}
		return result;
	}

	/**
	 * Removes the element if it is existent in the list, as well as its
	 * connected element in the list of the opposite direction.
	 * <p>
	 * 
	 * @param o
	 *            element to be removed
	 * @return true when the element was removed from the list
	 */
	public boolean remove(Object o) {
		verifyClass(o);

		boolean result = false;

		synchronized (map) {
			if (map.containsKey(key)) {
				List<Object> list = getList(key);

				// If o is not associated, getList creates an empty reverse entry, and
				// removeIfEmpty drops it again at once.
				List<Object> returnList = getList(o);
				returnList.remove(key);
				this.removeIfEmpty(o, returnList);

				// False when o was absent. fireChanged is still called.
				result = list.remove(o);
				this.removeIfEmpty(key, list);

			}
		}
		fireChanged();
		return result;
	}

	/**
	 * Adds all elements of the the passed in Collection at the given index of
	 * the list.
	 * 
	 * @param index
	 *            at which the elements should be inserted
	 * @param c
	 *            containing all elements to be inserted.
	 * @return true when anything had been changed.
	 */
	public boolean addAll(int index, Collection c) {
		// Every element is checked before locking, so one bad element fails the whole call with
		// nothing changed.
		Iterator i = c.iterator();
		while (i.hasNext()) {
			verifyClass(i.next());
		}

		// An empty collection returns true without changing anything.
		boolean result = true;
		synchronized (map) {
			if (!c.isEmpty()) {
				result = getList(key).addAll(index, c);
				Iterator i1 = c.iterator();
				while (i1.hasNext()) {
					Object element = i1.next();
					getList(element).add(key);
				}
			}
		}
		fireChanged();
		return result;
	}

	/**
	 * Add all elements of the collection to the list
	 * 
	 * @param c
	 *            containing all elements to be inserted
	 * @return true when anything had been changed.
	 */
	public boolean addAll(Collection c) {
		Iterator i = c.iterator();
		while (i.hasNext()) {
			verifyClass(i.next());
		}

		boolean result = true;
		synchronized (map) {
			if (!c.isEmpty()) {
				result = getList(key).addAll(c);
				Iterator i1 = c.iterator();
				while (i1.hasNext()) {
					Object element = i1.next();
					getList(element).add(key);
				}
			}
		}
		fireChanged();
		return result;
	}

	/**
	 * Verifies whether all members of a collection are contained in the list.
	 * 
	 * @param c
	 *            containing all elements to be verified
	 * @return true when all elements are in the list, else false
	 */
	public boolean containsAll(Collection c) {
		Iterator i = c.iterator();
		while (i.hasNext()) {
			verifyClass(i.next());
		}

		boolean result = false;
		synchronized (map) {
			if (map.containsKey(key)) {
				result = getList(key).containsAll(c);
			}
		}
		return result;
	}

	/**
	 * Removes all elements contained in the collection passed in, as well as
	 * elements connected to these elements in the list of the opposite
	 * direction.
	 * 
	 * @param c
	 *            containing all elements which should be removed
	 * @return true when anything had been changed.
	 */
	public boolean removeAll(Collection c) {
		Iterator i = c.iterator();
		while (i.hasNext()) {
			verifyClass(i.next());
		}

		boolean result = false;

		synchronized (map) {
			if (map.containsKey(key) && c.isEmpty() == false) {

				// Every element of c is unlinked from the reverse side, even one not in this list.
				// Its temporary empty entry is removed at once.
				Iterator i1 = c.iterator();
				while (i1.hasNext()) {
					Object element = i1.next();
					List<Object> returnList = getList(element);
					returnList.removeAll(Collections.singleton(key));
					this.removeIfEmpty(element, returnList);
				}

				List<Object> list = getList(key);
				result = list.removeAll(c);
				this.removeIfEmpty(key, list);

			}
		}
		fireChanged();
		return result;
	}

	/**
	 * Retains only the elements contained in the collection and removes the
	 * related elements of the other list for all others.
	 * 
	 * @param c
	 *            The collection of objects
	 * @return <tt>true</tt> if this list changed as a result of the call
	 */
	public boolean retainAll(Collection c) {
		Iterator i = c.iterator();
		while (i.hasNext()) {
			verifyClass(i.next());
		}

		boolean result = true;
		synchronized (map) {
			if (map.containsKey(key)) {
				List<Object> list = getList(key);
				// The copy minus the retained elements gives the ones to unlink. Duplicates remain
				// in the copy, so each occurrence removes one reverse link.
				List<Object> toBeDeletedOnes = new ArrayList<Object>(list);
				toBeDeletedOnes.removeAll(c);
				for (Object element : toBeDeletedOnes) {
					List<Object> returnList = getList(element);
					returnList.remove(key);
					this.removeIfEmpty(element, returnList);
				}

				result = list.retainAll(c);
				this.removeIfEmpty(key, list);
			}

		}
		fireChanged();
		return result;
	}

	/**
	 * Iterator to get access to all elements of the list
	 * 
	 * @return Iterator
	 */
	public Iterator<Object> iterator() {
		Iterator<Object> iterator = null;
		synchronized (map) {
			// Creates the entry if it is absent. Changes made through the returned iterator,
			// sublist or list iterator touch only this side and do not call fireChanged.
			iterator = getList(key).iterator();
		}
		return iterator;
	}

	/**
	 * Returns the subList of the List as defined in its parent list.
	 * 
	 * @param fromIndex
	 *            of the List
	 * @param toIndex
	 *            of the List
	 * @return List object as a sublist of the parentlist
	 */
	public List<Object> subList(int fromIndex, int toIndex) {
		List<Object> subList = null;
		synchronized (map) {
			subList = getList(key).subList(fromIndex, toIndex);
		}
		return subList;
	}

	/**
	 * Returns a listIterator of the list starting from the beginning of the
	 * list.
	 * 
	 * @return ListIterator of the list
	 */
	public ListIterator<Object> listIterator() {
		ListIterator<Object> listIterator = null;
		synchronized (map) {
			listIterator = getList(key).listIterator();
		}
		return listIterator;
	}

	/**
	 * Returns a ListIterator of the elements of the list from the specified
	 * index position of the list.
	 * 
	 * @param index
	 *            of the ListIterator to be created
	 * @return ListIterator starting from the index parameter
	 */
	public ListIterator<Object> listIterator(int index) {
		ListIterator<Object> listIterator = null;
		synchronized (map) {
			listIterator = getList(key).listIterator(index);
		}
		return listIterator;
	}

	/**
	 * Replaces the element at the specified position in this list with the
	 * specified element and updates the lists of the obsolete element and the
	 * new element.
	 * 
	 * @param index
	 *            of the element to be set
	 * @param element
	 *            which should be set at the index position.
	 * @return the old element of the index position.
	 */
	public Object set(int index, Object element) {
		verifyClass(element);
		Object object = null;
		synchronized (map) {
			// An index out of range throws here, before either reverse list changes. The old
			// element loses key, and the new element gains it.
			object = getList(key).set(index, element);
			if (object != null) {
				List<Object> returnList = getList(object);
				returnList.remove(key);
				this.removeIfEmpty(object, returnList);
			}
			getList(element).add(key);
		}
		fireChanged();
		return object;
	}

	/**
	 * Transforms a list into an array.
	 * 
	 * @param a
	 *            the array into which the elements are stored, if big enough
	 * @return array of the elements
	 */
	public Object[] toArray(Object[] a) {
		Object[] array = null;
		synchronized (map) {
			if (map.containsKey(key))
				array = getList(key).toArray(a);
			else
				array = Collections.EMPTY_LIST.toArray(a);
		}
		return array;
	}

	/**
	 * Convenience method to get a List from the map of the specified key.
	 * <p>
	 * If the obtained entry is not a List, or null, the entry is replaced with
	 * a new List.
	 * 
	 * @param key
	 *            which refers to an entry in the map
	 * @return List
	 */
	private List<Object> getList(Object key) {
		// Any missing or non-List value is replaced by a new ArrayList that is stored in the map.
		// Callers that only read must check containsKey first.
		Object list = map.get(key);
		if (!(list instanceof List)) {
			list = new ArrayList<Object>();
			map.put(key, list);
		}
		return (List<Object>) list;
	}

	/**
	 * Convenience method to remove the map entry of the key if its List is
	 * empty.
	 * 
	 * @param key
	 *            which refers to an entry in the map
	 * @param list
	 *            is the List to be verified if empty
	 * @return true when entry is emtpy and could be removed and false when the
	 *         entry is not empty
	 */
	private boolean removeIfEmpty(Object key, List<Object> list) {
		boolean result = false;
		if (list.isEmpty()) {
			// map.remove returns null when the key had no entry, so the result is false.
			if (map.remove(key) != null)
				result = true;
		}
		return result;
	}

	/**
	 * Verifies whether the member matches the list class member setting.
	 * <p>
	 * If the verify fails, a runtime exception will be thrown.
	 * 
	 * @exception RuntimeException
	 *                thrown when the class ids do not match
	 * 
	 */
	private void verifyClass(Object listObject) {
		if (!listClass.isInstance(listObject)) {
			throw new RuntimeException();
		}

	}

	/**
	 * Marks the info packet of the provider as changed.
	 */
	private void fireChanged() {
		// Set to true on every mutation. Nothing in this class resets it.
		info.write.changed = true;
	}

}
