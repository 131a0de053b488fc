package com.sap.ip.bi.base.application.message;

import java.util.Collection;

/**
 * This interface is only used internally. 
 * 
 * Implementations need to be thread safe.
 */
public interface IMessageManager {
	
	void allMessagesProcessed();
		
	void processedMessages(Collection<? extends IMessage> processedMessages);
	
	int size();

	/**
	 * Returns an synchronized Iterator on the Messages in this MessageManager.
	 * Use this Iterator if you have to iterate messages in some way.
	 */
	MessageEnumeration getMessages();
	
    Level getMaxLevel();
        
    /**
     * 
     * Returns the number representing the message changes.
     * 
     * This is used for optimization purposes. Components can have an instand of the last changeCounter
     * and compare it to the current chnageCounter to find out if the messages have changed
     */
    int getChangeCounter();
}
