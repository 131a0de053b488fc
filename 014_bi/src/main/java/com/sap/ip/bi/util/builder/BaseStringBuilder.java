package com.sap.ip.bi.util.builder;

/**
 * 
 * The abstract class for String Builder. The call to toString() creates a new String !
 * <p>
 * It provides a release() method for returning a String Builder to the factory (if reuse is used).
 * 
 * The factory method includes a reuse mechanism. For that case, the release() method MUST be called.
 *
 */
public abstract class BaseStringBuilder{

	/**
	 * The capacity at checkout. Release compares it with the current capacity to count builders
	 * that were extended.
	 */
	protected int startingCapacity;

	protected String requestingClassName;

	/**
	 * Set at checkout and cleared on release. The factory refuses to release a builder whose flag
	 * is false.
	 */
	protected boolean inUse;

	protected StringBuilder internalBuilder;

	protected boolean reuse; 

	protected BaseInternalStringBuilderFactory factory;

	/**
	 * The pool list this builder was taken from, compared by identity on release. It is null while
	 * the builder sits in a pool.
	 */
	public Object targetArray;

	/**
	 * the current capacity
	 * @return the current capacity
	 */
	public abstract int capacity();

	/**
	 * the current length
	 * @return the current length
	 */
	public abstract int length();

	/**
	 * Removes the characters between the given indices.
	 * @param start the start index, inclusive
	 * @param end the end index, exclusive
	 */
	public abstract void delete(int start, int end);

	/**
	 * release the instance to the factory for reuse 
	 */
	public abstract void release();

}
