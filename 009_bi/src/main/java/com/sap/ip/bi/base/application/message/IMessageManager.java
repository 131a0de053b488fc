package com.sap.ip.bi.base.application.message;

import java.util.Collection;
import java.util.Locale;

/**
 * Interface of an message manager.
 * 
 * A message manager manages a set of regular messages (as opposed to system messages). It allows
 * to release information about messages since the last call to release.
 * 
 */
public interface IMessageManager {

	/**
	 * Releases messages, i.e. resets internal working storage for new messages.
	 */
	public void allMessagesProcessed();

	/**
	 * Releases the given messages, i.e. resets internal working storage for new messages.
	 * 
	 * @param messagesToRelease messages to release
	 */
	public void processedMessages(Collection<? extends IMessage> messagesToRelease);

	/**
	 * Returns the number of messages held by the message manager.
	 *
	 * @return Number of messages.
	 */
	public int size();

	/**
	 * Returns an enumeration of all messages.
	 *
	 * @return Messages as enumeration.
	 */
	public MessageEnumeration getMessages();

	/**
	 * Returns the maximum message level.
	 *
	 * @return Maximum message level.
	 */
	public Level getMaxLevel();

	/**
	 * Returns the number of messages processed since last call of {@link #allMessagesProcessed()} or
	 * contructor call
	 * 
	 * @return number of processed messages
	 */
	public int getChangeCounter();

	/**
	 * Removes all messages of the message manager for a master data object.
	 *
	 * @param locale
	 * @return Number of removed messages.
	 */
	public int cleanupMasterDataMessages(Locale locale);

	/**
	 * Removes the specified number of messages of the message manager for a master data object.
	 *
	 * @param locale
	 * @param number
	 * @return Number of removed messages.
	 */
	public int cleanupMasterDataMessages(Locale locale, int number);
}
