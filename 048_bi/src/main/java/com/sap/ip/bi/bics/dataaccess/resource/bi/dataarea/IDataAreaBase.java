/*
 * Combines the consumer data area contract with the RFC function listener contract and adds
 * nothing else.
 */
package com.sap.ip.bi.bics.dataaccess.resource.bi.dataarea;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionListener;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataArea;

public interface IDataAreaBase 
			extends IDataArea, IRfcFunctionListener
{
}
