/*
 * Implements IGroupingTableCategorizer by sorting weights into three numbered categories and
 * mapping each category to a localized label from the text accessor passed to the constructor.
 */
package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IMessageALVTest;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;

import java.math.BigDecimal;

public class WeightCategorizer implements IGroupingTableCategorizer
{
	protected static Integer Low    = new Integer( 0 );
	protected static Integer High   = new Integer( 2 );
	protected static Integer Medium = new Integer( 1 );

	protected IWDTextAccessor mTextAccessor=null;

	public WeightCategorizer( IWDTextAccessor iTextAccessor )
	{
		mTextAccessor = iTextAccessor;
	}

	/**
	 * Assigns a weight value to a category: below 60 is low,
	 * above 70 is high, everything else is medium.
	 */
	public Integer getCategory ( Object iValue )
	{
		// A value that is not a BigDecimal throws ClassCastException. Both bounds are exclusive,
		// so 60 and 70 are Medium, 59.99 is Low and 70.01 is High.
		BigDecimal d = (BigDecimal)iValue;
		
		if (d.doubleValue() < (double)60)
		{
			return Low;
		}
		else if ( d.doubleValue() > (double)70 )
		{
			return High;
		}
		else
		{
			return Medium;
		}
	}

	public String getTextForCategory(Integer iCategory)
	{
		// Compares with equals, so any Integer equal to 0 or 2 matches; every other value falls
		// through to the Medium text.
		if (iCategory.equals(Low))
		{
			return mTextAccessor.getText( IMessageALVTest.LOW );
		}
		else if (iCategory.equals(High))
		{
			return mTextAccessor.getText( IMessageALVTest.HIGH );
		}

		return mTextAccessor.getText( IMessageALVTest.MEDIUM );
	}
		
}
