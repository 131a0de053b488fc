package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IAttributeContainerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeContainer;

/**
 * Interface for consumer eyed view on attribute containers such as {@link IQvStructureMember} and {@link IQvCharacteristic}.
 * These methods are used internally only.
 */
public interface IQvAttributeContainerInternal  extends IQvAttributeContainer, IQvContextInternal, IAttributeContainerBase {
	
}
