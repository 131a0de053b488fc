package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.constants.Constant;

/**
 * Constant describing the context an application runs in.
 */
public class ApplicationContext extends Constant
{
	/**
	 * The OFFICE - Web contract.
	 */
	public static ApplicationContext OFFICE_WEB_2010 = new ApplicationContext("OFFICE_WEB");

	/**
	 * Constant base class.
	 * @param constant The name of this constant. The name should specify together with Constant the type.
	 */
	protected ApplicationContext(String constant)
	{
		// The name passed here is the constant's value, so OFFICE_WEB_2010 is identified by
		// "OFFICE_WEB", not by its field name.
		super(constant);
	}

}
