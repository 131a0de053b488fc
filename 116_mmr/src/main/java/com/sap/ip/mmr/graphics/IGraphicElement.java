package com.sap.ip.mmr.graphics;

/**
 * Foundation interface definition for all file elements of
 * <code>IGraphic</code> such as as:<br>
 * <ul>
 * <li>Application =  Element needed in the graphic connector.</li>
 * <li>Header      =  The main document description.</li>
 * </ul>      
 */

public interface IGraphicElement {
			
	/**
	 * Produces the string output for each JNET graph element.
	 *
	 * @param graphString A string buffer to append.
	 * @param useTab Whether tabs are used for indentation.
	 * @param useLevel The indentation level.
	 */	
	void toString(StringBuffer graphString, 
				  boolean useTab,
				  int useLevel);	

	/**
	 * Returns type of the graphic element.
	 * 
	 * @return TheType
	 */
	String getType();

	/**
	 * The type of the graphic element.
	 * 
	 * @param theType The type.
	 */
	void setType(String theType);

}
