package com.sap.ip.me.spi.sync;

import com.sap.ip.me.api.sync.SyncException;

/**
 * interface to container factory that is used by external components like ME integration framework MI 
 * to add to a sync container various containers which needs 
 * to be sent to backend in the same synchronization process but 
 * might be not directly related to containers provided by 
 * SyncManagerSPI. 
 */
public interface OutboundContainerFactorySPI {

	/**
	 * Returns a writer for an attachment container tied to the given business object and method;
	 * callers must handle both declared exceptions.
	 */
	public OutboundContainerWriter createAttachmentOutboundContainerWriter(
			String boId, String boType, String method, 
			String inAttachmentContainerId, String outAttachmentContainerId) throws SyncException,
			IllegalArgumentException;

}
