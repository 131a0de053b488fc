package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * This is generated code. <b>Do not modify</b>.<br/>
 * Interface IMessageCharHierALVTest contains static definitions of all contained messages. <br/>
 */
public interface IMessageCharHierALVTest
{
/**
 * This is generated code. <b>Do not modify</b>.<br/>
 * Error message NEGATIVE_SALARY.
 */
	public final static IWDMessage NEGATIVE_SALARY = new GCIMessage(CharHierALVTest.class, "NegativeSalary", WDMessageType.ERROR);
/**
 * This is generated code. <b>Do not modify</b>.<br/>
 * Warning message MARRIED_CHANGED.
 */
	public final static IWDMessage MARRIED_CHANGED = new GCIMessage(CharHierALVTest.class, "MarriedChanged", WDMessageType.WARNING);

}
