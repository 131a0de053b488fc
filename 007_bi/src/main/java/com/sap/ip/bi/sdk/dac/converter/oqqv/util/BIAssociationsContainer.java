package com.sap.ip.bi.sdk.dac.converter.oqqv.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Container manages a M to N association of objects of the left class and
 * objects of the right class. The M to N associations is managed as 2 HashMaps
 * that references to each others.
 * <p>
 * The 2 HashMaps are stored in the member map.
 * <p>
 * The protocol of the Container follows the javadoc described in the
 * IBIAssociationsContainer Interface.
 * <p>
 * One should use the static create method to create an instance of this class.
 */
public class BIAssociationsContainer implements IBIAssociationsContainer {
	/**
	 * Map comprising the HashMaps controlling a M to N association of objects.
	 * <p>
	 * The map is not directly accessed but passed to the BIHashMapBasedList
	 * instances.
	 * <p>
	 * Access to the map is synchronized by the mutex map.
	 * <p>
	 * see BIHashMapBasedList
	 */
	private final Map<Object, Object> map = new HashMap<Object, Object>();

	/**
	 * Map comprising BIHashMapBasedList instances for faster access of
	 * BIHashBasedList instances.
	 */
	private final Map<Object, BIHashMapBasedList> hashMapBasedLists = new HashMap<Object, BIHashMapBasedList>();

	/**
	 * The class instance of the left objects. All left objects must be
	 * instances of this class.
	 */
	private final Class leftClass;

	/**
	 * The class instance of the right objects. All right objects must be
	 * instances of this class.<br>
	 */
	private final Class rightClass;

	/** Reference to the info packet of the provider */
	private final BIOqqvInfo info;

	/**
	 * Creation of a M to N association.
	 * 
	 * @param leftClass
	 *            class instance of the left objects
	 * @param rightClass
	 *            class instance of the right objects
	 * @param info
	 *            reference to the info packet
	 * @return a container for the creation of M to N association calls
	 */
	public static IBIAssociationsContainer createAssociationsContainer(
			Class leftClass, Class rightClass, BIOqqvInfo info) {
		// Only the factory can call the private constructor.
		IBIAssociationsContainer associationsContainer = new BIAssociationsContainer(
				leftClass, rightClass, info);

		return associationsContainer;
	}

	/**
	 * Associations container constructor. <br>
	 * Creates an associations container. The left and right classes are set.
	 */
	private BIAssociationsContainer(Class leftClass, Class rightClass, BIOqqvInfo info) {
		this.leftClass = leftClass;
		this.rightClass = rightClass;
		this.info = info;
	}

	/**
	 * Inserts the right object to the list referenced by the left object.
	 * <p>
	 * It is checked if the left and right class id are matching the left and
	 * right class settings
	 * <p>
	 * A list is created for the left object when its not existent yet.
	 * 
	 * @return true
	 * @exception RuntimeException
	 *                when any check fails
	 */
	public boolean add(Object left, Object right) {
		// test if the classes match the association settings
		verifyClasses(left, right);
		// if the container has no list for left than create one
		if (!hashMapBasedLists.containsKey(left)) {
			// Lists are cached per key. They are views over the shared map, so creating one does
			// not add an entry to the map. Left and right objects key the same two maps, so a left
			// object equal to a right object maps to the same entry.
			hashMapBasedLists.put(left, new BIHashMapBasedList(left, map, info,
					rightClass));
		}
		// Adding through the view also records left in right's reverse list, so the association
		// can be seen from both sides.
		List<Object> list = hashMapBasedLists.get(left);
		// adds the right Object
		list.add(right);
		return true;
	}

	/**
	 * Checks if the left object contains the right one.
	 * <p>
	 * It is checked if the left and right class id are matching the left and
	 * right class settings. <br>
	 * 
	 * @return true when success, else false
	 * @exception RuntimeException
	 *                when any check fails
	 */
	public boolean exists(Object left, Object right) {
		// test if the classes match the association settings
		verifyClasses(left, right);
		boolean result = false;

		// A lookup on a left object without a cached list reads the map through an uncached view.
		if (!hashMapBasedLists.containsKey(left)) {
			result = new BIHashMapBasedList(left, map, info, rightClass)
					.contains(right);
		} else {
			List list = hashMapBasedLists.get(left);
			result = list.contains(right);
		}
		return result;
	}

	/**
	 * Returns the right objects belonging to the left object as BIHashMapBased
	 * List.
	 * <p>
	 * It is checked if the left class id is matching the left class setting.
	 * <br>
	 * <p>
	 * The list is created when a not existent left object is asked for but
	 * no Exception is thrown. This is useful if one wants to add values via the
	 * BIHashMapBasedList.
	 * 
	 * @return BIHashMapBasedList instance pointing to the right objects
	 *         belonging to the left object
	 * @exception RuntimeException
	 *                when any check fails
	 * 
	 * @see BIHashMapBasedList
	 */
	public BIHashMapBasedList getRight(Object left) {
		// test if the classes match the association settings
		verifyLeftClass(left);

		// if the map has no BIHashMapBasedList for left than create one
		if (!hashMapBasedLists.containsKey(left)) {
			// The view is created even when nothing is associated yet, so callers can add through
			// it. The map gets an entry only once an element is added.
			hashMapBasedLists.put(left, new BIHashMapBasedList(left, map, info,
					rightClass));
		}
		BIHashMapBasedList list = hashMapBasedLists.get(left);

		return list;
	}

	/**
	 * Returns the left objects belonging to the right object as
	 * BIHashMapBasedList. <br>
	 * <p>
	 * One can perfectly use a getRight call to manipulate the container but
	 * this is a wrapper method to have a protocol which looks the same for both
	 * sides.
	 * 
	 * @param right
	 *            right class instance belonging to the list
	 * @return a BIHashMapBasedList instance pointing to the left objects
	 *         belonging to the right class instance
	 * @exception RuntimeException
	 *                when any check fails
	 * 
	 * @see BIHashMapBasedList
	 */
	public BIHashMapBasedList getLeft(Object right) {
		// test if the classes match the association settings
		verifyRightClass(right);

		// if the map has no BIHashMapBasedList for right than create one
		if (!hashMapBasedLists.containsKey(right)) {
			// The view for a right object checks its elements against leftClass.
			hashMapBasedLists.put(right, new BIHashMapBasedList(right, map,
					info, leftClass));
		}
		BIHashMapBasedList list = hashMapBasedLists.get(right);

		return list;
	}

	/**
	 * Removes the right object belonging to the left object.
	 * <p>
	 * It is checked whether the left and right classes id are matching the
	 * setting.
	 * <p>
	 * A new list is created if the list is not existent yet.
	 * 
	 * @return true when success, else false
	 * @exception RuntimeException
	 *                when any check fails
	 */
	public boolean remove(Object left, Object right) {
		// test if the classes match the association settings
		verifyClasses(left, right);

		boolean result = false;

		// if the container has no BIHashMapBasedList for left than create one
		if (!hashMapBasedLists.containsKey(left)) {
			// For an unknown left object, only an empty view is cached. The removal then returns
			// false, because the map has no entry.
			hashMapBasedLists
					.put(left, new BIHashMapBasedList(left, map, info,
							rightClass));
		}
		List list = hashMapBasedLists.get(left);
		// This also removes left from right's reverse list and drops any entry left empty.
		result = list.remove(right);
		return result;
	}

	/**
	 * Verifies whether the left class and right class member match the
	 * left-right class settings.
	 * <p>
	 * If any verify fails, a runtime exception will be thrown.
	 * 
	 * @exception RuntimeException
	 *                thrown when one class does not match
	 * 
	 */
	private void verifyClasses(Object leftObject, Object rightObject) {
		// Class.isInstance is false for null, so a null left or right object throws.
		if (!leftClass.isInstance(leftObject)
				|| !rightClass.isInstance(rightObject)) {
			throw new RuntimeException();
		}
	}

	/**
	 * Verifies whether the left class matches the left class member setting.
	 * <p>
	 * If the verify fails, a runtime exception will be thrown.
	 * 
	 * @exception RuntimeException
	 *                thrown when the class ids do not match
	 * 
	 */
	private void verifyLeftClass(Object leftObject) {
		if (!leftClass.isInstance(leftObject)) {
			throw new RuntimeException();
		}
	}

	/**
	 * Verifies whether the right class matches the right class member setting.
	 * <p>
	 * If the verify fails, a runtime exception will be thrown.
	 * 
	 * @exception RuntimeException
	 *                thrown when the class ids do not match
	 * 
	 */
	private void verifyRightClass(Object rightObject) {
		if (!rightClass.isInstance(rightObject)) {
			throw new RuntimeException();
		}
	}

}
