package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

/**
*
* Defines possible values for text decoration.<br/>
* The creation of new instances of this class is not allowed.
 */
public class GenericTextDecoration  extends Constant{

	

	/**
	 * The private constructor prevents the creation of new instances.
	 * @param constant
	 */
	private GenericTextDecoration(String constant)
	{
		// Only the five fields below can be instances. This class keeps no map from a name back to
		// a decoration.
		super(constant);
	}
	
	/**
	 * Predefined text decoration.
	 */
	public static GenericTextDecoration PREDEFINED	= new GenericTextDecoration("PREDEFINED");
	
	/**
	 * No special text decoration.
	 */
	public static GenericTextDecoration NORMAL	= new GenericTextDecoration("NORMAL");
	
	/**
	 * Underlined text.
	 */
	public static GenericTextDecoration UNDERLINE	= new GenericTextDecoration("UNDERLINE");
	
	/**
	 * Overlined text.
	 */
	public static GenericTextDecoration OVERLINE	= new GenericTextDecoration("OVERLINE");
	
	/**
	 * Text with line-through.
	 */
	public static GenericTextDecoration LINETHROUGH	= new GenericTextDecoration("LINETHROUGH");
	
}
