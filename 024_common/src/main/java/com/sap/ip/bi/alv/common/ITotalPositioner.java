package com.sap.ip.bi.alv.common;

import com.sap.dictionary.runtime.container.CctCode;

import java.util.Iterator;

/**
 * The ITotalPositioner interface, used to display totals
 */
public interface ITotalPositioner {

	/**
	 * Always null, so a reference object "equal" to it is simply an absent one; compare with ==
	 * rather than equals().
	 */
	public final static CctCode EMPTY_REFOBJECT = null;

	/**
	 * Return the column ids that have subtotals
	 */
	public Iterator<String> iterateColumns();

	/**
	 * Return the subTotal object for a given column
	 */
	public ISubTotal getSubTotal(String column);

	/**
	 * Return the refObject for a [0..N] refObject index and for a column ID
	 */
	public Object getRefObject(int index, String column);

	/**
	 * Return the number of refObjects for a column ID. If refObjects were not
	 * counted, return <code>getNoTotals()</code>.
	 */
	public int getNoRefObjects(String column);

	/**
	 * Return the number of "registered" subTotals
	 */
	public int getNoTotals();
}
