package com.sap.ip.bi.bics.objectservices.search;

/**
 * Bit flags for the string search options of an {@link IOsSearchExpression}, to be combined with
 * the OR bitwise operator.
 * 
 */
public final class OsSearchOptionStrings
{
	/**
	 * Constant for the case-insensitive search.
	 */
	public static final int CASE_INSENSITIVE = 1;

	/**
	 * Option to search for the exact word given in the search expression.
	 */
	public static final int EXACT_WORD_SEARCH = 2;

	/**
	 * Option to allow wild cards in the search expression.
	 */
	public static final int WILD_CARDS = 4;

	/*
	 * Prevent class instantiation.
	 */
	private OsSearchOptionStrings()
	{
		// no code here.
	}
}
