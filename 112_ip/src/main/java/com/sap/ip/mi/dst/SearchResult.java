package com.sap.ip.mi.dst;

import java.util.ArrayList;

/**
 *  Represents the matched search results.
 */
public class SearchResult
{ 
	/** The result to be matched. */
	public ArrayList matched = new ArrayList();
	
	/** The result  which is not matched. */
	public ArrayList unmatched = new ArrayList(); 
	
	/**
	 * Dispose.
	 */
	public void dispose()
	{
		// Clears in place, so references to these lists held elsewhere become empty too.
		matched.clear();
		unmatched.clear();
	}
}
