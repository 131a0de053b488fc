package com.sap.ip.bi.util;

import java.util.Comparator;

/**
 * A comparator implementation to compare <code>Integer</code> object with a certain ordering.
 */
public class IntComparator implements Comparator<Integer>
{

	boolean m_isAscending;
		
	
	public IntComparator(boolean isAscending)
	{
		m_isAscending = isAscending;
	}
	
	/**
	 * Descending order swaps the operands. Null elements throw NullPointerException.
	 */
	public int compare(Integer o1, Integer o2)
	{     
	       if (m_isAscending) {
	            return o1.compareTo(o2);
	        } else {
	            return o2.compareTo(o1);
	        }       
	}
	  
}
