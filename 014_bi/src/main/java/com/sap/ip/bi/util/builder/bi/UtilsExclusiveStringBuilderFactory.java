package com.sap.ip.bi.util.builder.bi;

import com.sap.ip.bi.util.builder.BaseInternalStringBuilderFactory;

/**
 * Factory providing BiStringBuilder objects, backed by its own BaseInternalStringBuilderFactory.
 * <br>The underlying factory is set to onlyMedium, so that only buffers of type Medium are used.
 * The buffers can be configured through:
 * <code> UtilsExclusiveStringBuilderFactory.init(
																0,
																0,
																mediumBufferSize,
																0,
																0,
																bufferCapacity);
	</code>
	
	<br>To understand this class and how it works in order to modify it, read first javadoc for class BiStringBuilderFactory and BaseInternalStringBuilderFactory.
	<br>
	<pre>
	
	BiStringBuilder strb1 = UtilsExclusiveStringBuilderFactory.getNotReusable(this.getClass());
	strb1.append("blabla").append(otherStrb);
	.
	.
	.
	return strb1.resolveAndRelease();
	
	 </pre>  
	
 */
public class UtilsExclusiveStringBuilderFactory
{
	/**
	 * Default capacity for non-reusable builders, and for those created from a starting string
	 * only.
	 */
	private static final int DEFAULT_INITIAL_SIZE_NO_REUSE = 5000;
	private static BaseInternalStringBuilderFactory factory = new BaseInternalStringBuilderFactory();
	/**
	 * This runs when the class loads, before any builder is handed out. Every pooled builder from
	 * this class therefore comes from medium buffers. The pool is separate from
	 * BiStringBuilderFactory's pool, and builders made here are always released back to this
	 * factory.
	 */
	static
	{
		factory.setOnlyMedium(true);
	}

	/**
	 * Returns a BiStringBuilder of capacity DEFAULT_INITIAL_SIZE_NO_REUSE.
	 * The object is not backed by a buffer provided by the factory
	 * @param classThatNeedsTheObject
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNotReusable(Class<?> classThatNeedsTheObject)
	{
		return getNotReusable(classThatNeedsTheObject, DEFAULT_INITIAL_SIZE_NO_REUSE);
	}

	/**
	 * 
	 * @param classThatNeedsTheObject
	 *            param
	 * @param initialString
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNotReusable(Class<?> classThatNeedsTheObject, String initialString)
	{
		// The capacity stays 5000 whatever the length of initialString.
		BiStringBuilder toReturn = getNotReusable(classThatNeedsTheObject, DEFAULT_INITIAL_SIZE_NO_REUSE);
		return toReturn.append(initialString);
	}

	/**
	 * 
	 * @param classThatNeedsTheObject
	 *            param
	 * @param initialSize
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNotReusable(Class<?> classThatNeedsTheObject, int initialSize)
	{
		// The caller's class is counted as not reusing at creation. resolve() on the result counts
		// it again.
		factory.updateWhoDoesNotReuse(classThatNeedsTheObject.getName(), 1);
		return new BiStringBuilder(initialSize, false, classThatNeedsTheObject.getName(), factory);

	}

	/**
	 * Returns a BiStringBuilder that will need later to be released by the client class.
	 * @param classThatNeedsTheObject
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNextAvailable(Class<?> classThatNeedsTheObject)
	{
		return (BiStringBuilder) factory.getNextAvailable(classThatNeedsTheObject);
	}

	/**
	 * Returns a BiStringBuilder that will need later to be released by the client class.
	 * @param classThatNeedsTheObject
	 *            param
	 * @param defaultCapacity
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNextAvailable(Class<?> classThatNeedsTheObject, int defaultCapacity)
	{
		return (BiStringBuilder) factory.getNextAvailable(classThatNeedsTheObject, defaultCapacity);
	}

	/**
	 * 
	 * @param classThatNeedsTheObject
	 *            param
	 * @param defaultContent
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNextAvailable(Class<?> classThatNeedsTheObject, String defaultContent)
	{
		BiStringBuilder result = null;
		// The builder has the default capacity, not one sized to defaultContent. The cast relies
		// on the backing factory producing BiStringBuilder objects.
		result = (BiStringBuilder) factory.getNextAvailable(classThatNeedsTheObject);
		return result.append(defaultContent);
	}

	/**
	 * @return the sizes reported by the factory
	 */
	public static String getSizes()
	{
		return factory.getSizes();
	}

	/**
	 * 
	 * @param stringReuseActive
	 *            param
	 * @param stringReusSmallBufferSize
	 *            param
	 * @param stringReuseMediumBufferSize
	 *            param
	 * @param stringReuseBigBufferSize
	 *            param
	 * @param stringReuseHugeBufferSize
	 *            param
	 * @param stringReuseBufferCapacity
	 *            param
	 */
	public static void init(int stringReuseActive, int stringReusSmallBufferSize, int stringReuseMediumBufferSize,
			int stringReuseBigBufferSize, int stringReuseHugeBufferSize, int stringReuseBufferCapacity)
	{
		factory.init(stringReuseActive, stringReusSmallBufferSize, stringReuseMediumBufferSize, stringReuseBigBufferSize,
				stringReuseHugeBufferSize, stringReuseBufferCapacity);
	}

	/**
	 * The memory check is switched off on the pooled builder before it is returned.
	 */
	public static BiStringBuilder getNextAvailableNoMemoryCheck(Class clazz)
	{
		BiStringBuilder sb = (BiStringBuilder) factory.getNextAvailable(clazz);
		sb.deactivateMemoryCheck();
		return sb;
	}

	public static void init(int stringReuseActive)
	{
		factory.init(stringReuseActive);
	}
}
