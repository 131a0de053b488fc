package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.SelectorServiceDescription;

/**
 * @deprecated {@link SelectorServiceDescription}
 */
@Deprecated
public class ServiceDescription extends SelectorServiceDescription
{

	
}
