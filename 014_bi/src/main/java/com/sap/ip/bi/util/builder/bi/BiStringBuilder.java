package com.sap.ip.bi.util.builder.bi;

import com.sap.ip.bi.util.builder.BaseInternalStringBuilderFactory;
import com.sap.ip.bi.util.builder.BaseStringBuilder;

/**
 * This class implements an enhanced version of StringBuilder. It uses internal a StringBuilder to which is delegated all the method calls.
 * <br>It gives the possibility of reuse/release a buffer through the factory it was obtained from.
 * <br>For more details look at classes BaseStringBuilder and BaseInternalStringBuilderFactory.
 * <br><b>Usage examples:</b>
 * <pre>
 * 
 * BiStringBuilder strb1 = BiStringBuilderFactory.getNotReusable(this.getClass());
 * BiStringBuilder strb2 = BiStringBuilderFactory.getNextAvailable(this.getClass(), 100);
 * BiStringBuilder strb3 = BiStringBuilderFactory.getNextAvailable(this.getClass(), "some text");
 * .
 * .
 * .
 * strb3.append(strb1.append(strb2));
 * .
 * .
 * .
 * String combinedStrings = strb3.resolveAndRelease();
 * 
 *  </pre>
 *  <b>Always call method release() or resolveAndRelease().</b>
 *  <br>Objects are reused, so they have to be given back to the factory when they are not needed any more.
 *  <br>Use resolveAndRelease(), if you need the content as a String. Use release() when you only need to give the buffer back.
 * <br>When you do not need to reuse the object, please use method getNotReusable in Factory. Example:
 * <br>
 * <pre>
 * 
 * BiStringBuilder strb1 = BiStringBuilderFactory.getNotReusable(this.getClass());
 * strb1.append("blabla").append(otherStrb);
 * .
 * .
 * .
 * return strb1.resolveAndRelease();
 * 
 *  </pre>  
 * @see BiStringBuilderFactory 
 */
public class BiStringBuilder extends BaseStringBuilder
{
	private static final int DEFAULT_INITIAL_SIZE_NO_REUSE = 100;
	/**
	 * Starts true for every builder. Only deactivateMemoryCheck changes it, and nothing in this
	 * class sets it back to true.
	 */
	private boolean memoryCheckAllowed = true;

	/**
	 * @param capacity
	 *            required
	 * @param reuse
	 *            required
	 * @param className
	 *            required
	 * @param theFactory
	 *            required
	 */
	public BiStringBuilder(int capacity, boolean reuse, String className, BaseInternalStringBuilderFactory theFactory)
	{
		// A new builder counts as in use from the start. startingCapacity keeps the requested
		// size, not the size the internal builder grows to later.
		requestingClassName = className;
		internalBuilder = new StringBuilder(capacity);
		this.reuse = reuse;
		this.inUse = true;
		startingCapacity = capacity;
		factory = theFactory;
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#append
	 * 
	 * @param value
	 *            required
	 * @return the current BaseStringBuilder
	 */
	public BiStringBuilder append(boolean value)
	{
		internalBuilder.append(value);
		return this;
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#append
	 * 
	 * @param ch
	 *            required
	 * @return the current BaseStringBuilder
	 */
	public BiStringBuilder append(char ch)
	{
		internalBuilder.append(ch);
		return this;
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#append
	 * 
	 * @param str
	 *            required
	 * @param offset
	 *            required
	 * @param len
	 *            required
	 * @return the current BaseStringBuilder
	 */
	public BiStringBuilder append(char[] str, int offset, int len)
	{
		internalBuilder.append(str, offset, len);
		return this;
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#append
	 * 
	 * @param i
	 *            required
	 * @return the current BaseStringBuilder
	 */
	public BiStringBuilder append(int i)
	{
		internalBuilder.append(i);
		return this;
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#append
	 * 
	 * @param lng
	 *            required
	 * @return the current BaseStringBuilder
	 */
	public BiStringBuilder append(long lng)
	{
		internalBuilder.append(lng);
		return this;
	}

	/**
	 * Appends the content of another builder. When this builder is reusable, the other one is released.
	 * 
	 * @see java.lang.StringBuilder#append
	 * 
	 * @param strb1
	 *            required
	 * @return the current BaseStringBuilder
	 */
	public BiStringBuilder append(BiStringBuilder strb1)
	{
		// This builder's own reuse flag decides what happens to the argument, not the argument's
		// flag. A reusable builder gives strb1 back to its factory, so strb1 must not be used
		// after this call. A non-reusable builder only resolves strb1, which registers strb1's
		// class as not reusing once more.
		if (reuse)
		{
			internalBuilder.append(strb1.resolveAndRelease());
		}
		else
		{
			internalBuilder.append(strb1.resolve());
		}
		return this;
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#append
	 * 
	 * @param anObject
	 *            required
	 * @return the current BaseStringBuilder
	 */
	public BiStringBuilder append(Object anObject)
	{
		// The call goes through append(String). A null object is appended as the four characters
		// "null", as String.valueOf gives.
		this.append(String.valueOf(anObject));
		return this;
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#append(java.lang.String)
	 * 
	 * @param s
	 *            required
	 * @return the current BaseStringBuilder
	 */
	public BiStringBuilder append(String s)
	{
		internalBuilder.append(s);
		return this;
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#charAt
	 * 
	 * @param index
	 *            required
	 * @return the character at the given index
	 */
	public char charAt(int index)
	{
		return internalBuilder.charAt(index);
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#delete
	 * 
	 * @param start
	 *            required
	 * @param end
	 *            required
	 */
	@Override
	public void delete(int start, int end)
	{
		internalBuilder.delete(start, end);
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#deleteCharAt
	 * 
	 * @param index
	 *            required
	 */
	public void deleteCharAt(int index)
	{
		internalBuilder.deleteCharAt(index);
	}

	/**
	 * @see java.lang.StringBuilder#indexOf(String)
	 * 
	 * @param str
	 * @return the index of the first occurrence of the specified substring,
	 *         or -1 if there is no such occurrence.
	 */
	public int indexOf(String str)
	{
		return internalBuilder.indexOf(str);
	}

	/**
	 * @see java.lang.StringBuilder#indexOf(String, int)
	 * 
	 * @param str
	 * @param fromIndex
	 * @return the index of the first occurrence of the specified substring,
	 *         or -1 if there is no such occurrence.
	 */
	public int indexOf(String str, int fromIndex)
	{
		return internalBuilder.indexOf(str, fromIndex);
	}

	/**
	 * @see java.lang.StringBuilder#insert(int, char)
	 * 
	 * @param index
	 * @param ch
	 */
	public void insert(int index, char ch)
	{
		internalBuilder.insert(index, ch);
	}

	/**
	 * @see java.lang.StringBuilder#insert(int, char[])
	 * 
	 * @param offset
	 * @param charArray
	 */
	public void insert(int offset, char[] charArray)
	{
		internalBuilder.insert(offset, charArray);
	}

	/**
	 * @see java.lang.StringBuilder#insert(int, String)
	 * 
	 * @param dstOffset
	 * @param ch
	 */
	public void insert(int dstOffset, String ch)
	{
		internalBuilder.insert(dstOffset, ch);
	}

	/**
	 * 
	 * lastIndexOf.
	 * 
	 * @param str
	 *            param
	 * @return int
	 */
	public int lastIndexOf(String str)
	{
		return internalBuilder.lastIndexOf(str);
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#length
	 * 
	 * @return int
	 */
	@Override
	public int length()
	{
		return internalBuilder.length();
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#replace
	 * 
	 * @param start
	 *            required
	 * @param end
	 *            required
	 * @param str
	 *            required
	 */
	public void replace(int start, int end, String str)
	{
		internalBuilder.replace(start, end, str);
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#setCharAt
	 * 
	 * @param index
	 *            required
	 * @param ch
	 *            required
	 */
	public void setCharAt(int index, char ch)
	{
		internalBuilder.setCharAt(index, ch);
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#setLength
	 * 
	 * @param newLength
	 *            required
	 */
	public void setLength(int newLength)
	{
		internalBuilder.setLength(newLength);
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#subSequence
	 * 
	 * @param start
	 *            required
	 * @param end
	 *            required
	 * @return the requested subsequence
	 */
	public CharSequence subSequence(int start, int end)
	{
		return internalBuilder.subSequence(start, end);
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#substring
	 * 
	 * @param start
	 *            required
	 * @param end
	 *            required
	 * @return the requested substring
	 */
	public String substring(int start, int end)
	{
		return internalBuilder.substring(start, end);
	}

	/**
	 * 
	 * @see java.lang.StringBuilder#toString
	 * 
	 *      This is an important method giving the possibility to instruct the factory that the buffer is not used any more and should go back to the pool.
	 * @return the content of the buffer
	 */
	public String resolveAndRelease()
	{
		// The content is copied into a String before release. The returned value therefore does
		// not depend on what the factory does with the buffer afterwards. The buffer always goes
		// back to the factory passed to the constructor.
		String toReturn = internalBuilder.toString();
		this.factory.release(this);
		return toReturn;
	}

	/**
	 * WARNING. By calling this method, the current buffer is not released and will not go back to the pool.
	 * <strong>If you want to release the buffer, you must call method 'resolveAndRelease'.</strong>
	 * 
	 * @see com.sap.ip.bi.util.builder.BaseStringBuilder#toString()
	 * @return a debug text followed by the content of the buffer
	 */
	@Override
	public String toString()
	{
		// The result starts with a debug text, so it is never the bare content. This call does not
		// release the buffer.
		return "<only debug> - Use 'resolveAndRelease()' for getting content and releasing. Object cannot be used any more.\n"
				+ internalBuilder.toString();
	}

	/**
	 * Returns the String representing the data hold in the buffer.
	 * The buffer does not go back to the pool; the requesting class is registered at the factory as not reusing it.
	 * @return the content of the buffer
	 */
	public String resolve()
	{
		// Each call adds one more non-reusing count for the requesting class. Calling resolve
		// twice counts twice. A builder from getNotReusable is already counted at creation, so
		// resolving it adds a second count.
		this.factory.updateWhoDoesNotReuse(requestingClassName, 1);
		return internalBuilder.toString();

	}

	/**
	 * @see java.lang.StringBuilder#capacity
	 * @return the capacity of the buffer
	 */
	@Override
	public int capacity()
	{
		return internalBuilder.capacity();
	}

	/**
	 * Gives the buffer back without building a String. The object must not be used after this.
	 */
	@Override
	public void release()
	{
		factory.release(this);
	}
	
	/**
	 * A builder obtained through a NoMemoryCheck factory method has this called right after it is
	 * taken from the pool.
	 */
	public void deactivateMemoryCheck()
	{
		memoryCheckAllowed = false;
	}
}
