/*
 * Builds one string from an array's items joined by a delimiter. The static method does the
 * joining, and an instance keeps an array and a delimiter and repeats the join each time its
 * toString is called.
 */
package com.sap.ip.bi.bics.remote.elements;

public class ArrayToStringProvider
{
	private final Object[] array;
	private final String delim;

	public ArrayToStringProvider (Object[] array, String delim)
	{
		this.array = array;
		this.delim = delim;
	}

    /**
     * Create a string containing all toString's of &lt;array&gt;-items separated by &lt;delim&gt;
     */
    public static String arrayToString (Object[] array, String delim)
    {
        if (array == null) return "null";
        String result = "";
        for (int i = 0; i < array.length; i++)
        {
            if (array[i] != null)
                result = result + array[i].toString();
            else
                result = result + "null";
            // The delimiter goes only between items, so {a, null, b} with "," gives "a,null,b",
            // and an empty array gives an empty string.
            if (i != array.length - 1)
                result = result + delim;
        }
        return result;
    }

	public String toString ()
	{
		return arrayToString ( array, delim );
	}
}
