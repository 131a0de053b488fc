package com.sap.ip.me.spi.sync;

import com.sap.ip.me.core.ConversationId;

import java.io.Reader;

/**
 * Interface to a Smart Sync Inbound Container that wraps a SyncContainer.
 * 
 */
public interface SmartSyncInboundContainer {

	/**
	 * These accessors expose header values of the wrapped container: conversation id, parent
	 * container id and message index.
	 */
	public ConversationId getConversationId();
	
	public String getAncestorContainerId();
	
	public int getMsgIndex();
	
	/**
	 * This is the old method: It returns always null if container contains a content.
	 * It reads the string into memory and delivers a string that represent the content of the container.
	 */
	public String getGenericBody();
	
	/**
	 * Only use this method if a big container element is coming in - the old method getGenericBody
	 * returns a clob object that is not readable for big objects. 
	 * @return is reader to container value of container with element =0;
	 */
	public Reader getContentReader();
}
