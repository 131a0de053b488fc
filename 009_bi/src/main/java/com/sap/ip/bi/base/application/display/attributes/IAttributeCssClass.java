package com.sap.ip.bi.base.application.display.attributes;

/**
 * Gets and sets the css class to be used with this element. These have the form
 * of a single class name without spaces. (ex. myClassName)
 */
public interface IAttributeCssClass {

	/**
	 * Gets the css class list to be applied to this element.
	 * 
	 * @return the css class name.
	 */
	public String getCssClass();

	/**
	 * Sets the css class to be applied to this element
	 */
	public void setCssClass( String aClassName );
}
