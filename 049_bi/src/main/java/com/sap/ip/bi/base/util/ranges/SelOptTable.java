package com.sap.ip.bi.base.util.ranges;

import java.util.Vector;

/**
 * Ordered list of selection option lines. Both string forms join the lines with "; " and return an
 * empty string for an empty table.
 */
public class SelOptTable {

	private final Vector<SelOptLine> pList = new Vector<SelOptLine>();

	/**
	 * Add a line to a selection option table.
	 * 
	 * @return the new line.
	 */
	public SelOptLine add() {
		// The returned line is the stored instance, so callers can fill it in after adding it.
		final SelOptLine lLine = new SelOptLine();
		pList.add(lLine);
		return lLine;
	}

	/**
	 * Add a line to a selection option table.
	 * 
	 * @param iSelOptLine
	 *            the line to add.
	 */
	public void add(final SelOptLine iSelOptLine) {
		pList.add(iSelOptLine);
	}

	/**
	 * Return an iterator over all selection option lines.
	 * 
	 * @return the iterator.
	 */
	public SelOptTableIterator iterator() {
		// Backed by the live Vector iterator, so adding lines while iterating makes next() throw
		// ConcurrentModificationException.
		return new SelOptTableIterator(pList.iterator());
	}

	/**
	 * Creates a selectionoption table out of String.
	 * 
	 * @param string
	 *            repesenting the selection option.
	 * @return a SelOptTable depending on the parse string.
	 * @throws ParseException
	 *             if the selection option contains syntax errors.
	 */
	public static SelOptTable BuildSelOptTable(final String string)
			throws ParseException {
		return SelOptParser.BuildSelOptTable(string);
	}

	/**
	 * Returns the content of this object.
	 * 
	 * @return the content
	 */
	@Override
	public String toString() {
		final StringBuffer lStringBuffer = new StringBuffer();
		SelOptTableIterator lIterator = iterator();
		if (lIterator.hasNext()) {
			lStringBuffer.append(lIterator.next().toString());
			while (lIterator.hasNext()) {
				lStringBuffer.append("; ");
				lStringBuffer.append(lIterator.next().toString());
			}
		}
		return lStringBuffer.toString();
	}

	/**
	 * Returns the string value for rendering as input field 
	 * e.g. "value1a - value1b; value2a - value2b"
	 * 
	 * @return a string representing the values for all lines in the 
	 * 		   SelOptTable
	 */
	public String getInputString() {
		final StringBuffer lStringBuffer = new StringBuffer();
		SelOptTableIterator lIterator = iterator();
		if (lIterator.hasNext()) {
			lStringBuffer.append(lIterator.next().getInputString());
			while (lIterator.hasNext()) {
				lStringBuffer.append("; ");
				lStringBuffer.append(lIterator.next().getInputString());
			}
		}		
		return lStringBuffer.toString();
	}
}
