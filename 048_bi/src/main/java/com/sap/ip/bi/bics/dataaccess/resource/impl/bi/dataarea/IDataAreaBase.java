/*
 * Joins the data area interface with RFC function listener callbacks and adds no members.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.dataarea;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionListener;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataArea;

public interface IDataAreaBase
  extends IDataArea, IRfcFunctionListener
{
	
}
