package com.sap.ip.bi.util.builder.bi;

import com.sap.ip.bi.util.builder.BaseInternalStringBuilderFactory;

/**
 * Factory providing BiStringBuilder objects, backed by a BaseInternalStringBuilderFactory.
 * <br>The pool of buffers can be configured by calling one of the 'init' methods.
	<br>For more details look at classes BaseStringBuilder and BaseInternalStringBuilderFactory.
	<br>When you do not need to reuse the object and most likely it will not be appended to other StringBuilders, please use method getNotReusable in Factory. Example:
	<br>
	<pre>
	
	BiStringBuilder strb1 = BiStringBuilderFactory.getNotReusable(this.getClass());
	strb1.append("blabla").append(otherStrb);
	.
	.
	.
	return strb1.resolveAndRelease();
	
	 </pre>  
	
 */
public class BiStringBuilderFactory
{
	/**
	 * Capacity for non-reusable builders when the caller gives no size. It is also used when the
	 * caller gives only a starting string.
	 */
	private static final int DEFAULT_INITIAL_SIZE_NO_REUSE = 5000;
	/**
	 * One static backing factory is shared by every caller of this class. Any init call
	 * reconfigures it for all of them.
	 */
	private static BaseInternalStringBuilderFactory factory = new BaseInternalStringBuilderFactory();

	/**
	 * Returns a not reusable BiStringBuilder of capacity DEFAULT_INITIAL_SIZE_NO_REUSE
	 * @param classThatNeedsTheObject
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNotReusable(Class<?> classThatNeedsTheObject)
	{
		return getNotReusable(classThatNeedsTheObject, DEFAULT_INITIAL_SIZE_NO_REUSE);
	}

	/**
	 * Returns a not reusable BiStringBuilder containing the given String
	 * @param classThatNeedsTheObject
	 *            param
	 * @param initialString
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNotReusable(Class<?> classThatNeedsTheObject, String initialString)
	{
		// The capacity stays 5000 whatever the length of initialString. The internal StringBuilder
		// grows if the string is longer.
		BiStringBuilder toReturn = getNotReusable(classThatNeedsTheObject, DEFAULT_INITIAL_SIZE_NO_REUSE);
		return toReturn.append(initialString);
	}

	/**
	 * Returns a not reusable BiStringBuilder of the given capacity
	 * 
	 * @param classThatNeedsTheObject
	 *            param
	 * @param initialSize
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNotReusable(Class<?> classThatNeedsTheObject, int initialSize)
	{
		// The caller's class is counted as not reusing before the builder exists. The builder is
		// built directly with reuse false and is not taken from the pool.
		factory.updateWhoDoesNotReuse(classThatNeedsTheObject.getName(), 1);
		return new BiStringBuilder(initialSize, false, classThatNeedsTheObject.getName(), factory);

	}

	/**
	 * Returns the next available BiStringBuilder of the factory
	 * @param classThatNeedsTheObject
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNextAvailable(Class<?> classThatNeedsTheObject)
	{
		return (BiStringBuilder) factory.getNextAvailable(classThatNeedsTheObject);
	}

	/**
	 * Returns the next available BiStringBuilder of the factory for the given capacity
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
	 * Returns the next available BiStringBuilder of the factory containing the given String
	 * @param classThatNeedsTheObject
	 *            param
	 * @param defaultContent
	 *            param
	 * @return BiStringBuilder
	 */
	public static BiStringBuilder getNextAvailable(Class<?> classThatNeedsTheObject, String defaultContent)
	{
		BiStringBuilder result = null;
		// The string is appended to a builder of the factory's default capacity, not to one sized
		// to defaultContent. The cast relies on the backing factory handing out BiStringBuilder
		// objects.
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
	 * Initialises the factory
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
	 * The pooled builder has its memory check switched off before it is returned to the caller.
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
