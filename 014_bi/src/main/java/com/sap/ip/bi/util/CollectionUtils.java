package com.sap.ip.bi.util;

public final class CollectionUtils {

	/**
	 * The default initial capacity.
	 */
	private static final int DEFAULT_INITIAL_CAPACITY = 16;
	/**
	 * The default load factor.
	 */
	private static final float DEFAULT_LOAD_FACTOR = 0.75f;

	/**
	 * Calculate size of a HashMap such that the expected number of elements
	 * will not suffer from resizing. Load factor and initial capacity are
	 * calculated with respect to the HashMap implementation.
	 * 
	 * @param expectedNumberOfElements
	 *            expected number of elements to be inserted in the HashMap
	 * @return the size for the HashMap
	 */
	public static int calculateHashMapSize(final int expectedNumberOfElements) {
		return calculateHashMapSize(expectedNumberOfElements,DEFAULT_LOAD_FACTOR);
	}
	
	/**
	 * Calculate size of a HashMap such that the expected number of elements will not suffer from
	 * resizing. Load factor and initial capacity are calculated with respect to the HashMap
	 * implementation.
	 * 
	 * @param expectedNumberOfElements expected number of elements to be inserted in the HashMap
	 * @param loadFactor
	 * @return the size for the HashMap
	 */
	public static int calculateHashMapSize(final int expectedNumberOfElements, final float loadFactor) {
		// Example at load factor 0.75: 12 elements give 16 + 1 = 17, and 100 elements give 133 + 1
		// = 134. Results never go below 16.
		return Math.max((int) (expectedNumberOfElements / loadFactor) + 1, DEFAULT_INITIAL_CAPACITY);
	}

	/**
	 * Calculate size of a Hashtable such that the expected number of elements will not suffer from
	 * resizing. Load factor and initial capacity are calculated with respect to the Hashtable
	 * implementation.
	 * 
	 * @param expectedNumberOfElements
	 *            expected number of elements to be inserted in the Hashtable
	 * @return the size for the Hashtable
	 */
	public static int calculateHashtableSize(final int expectedNumberOfElements) {
		// Doubling keeps n elements under the default Hashtable threshold of 0.75 times capacity.
		// For example, 20 gives 40. Results never go below 11.
		return Math.max(2 * expectedNumberOfElements, 11);
	}

}
