package com.sap.ip.bi.base.application.message;

import java.util.Collection;

/**
 * Provides an interface to access a message.
 */
public interface IMessage {

	/**
	 * Returns a message's short text.
	 *
	 * @return Short text as string, or <code>null</code>, if message was created without short text
	 *         or resource bundle doesn't provide message item for the short text.
	 * @see com.sap.ip.bi.base.application.message.IShortText#getText(java.util.Locale)
	 */
	public IShortText getShortText();

	/**
	 * Returns a message's long text.
	 *
	 * @return Long text as string, or <code>null</code>, if message was created without long text
	 *         or resource bundle doesn't provide message item for the long text.
	 * @see com.sap.ip.bi.base.application.message.ILongText#getText(java.util.Locale)
	 */
	public ILongText getLongText();

	/**
	 * Returns a message level.
	 *
	 * @return Message level.
	 */
	public Level getLevel();

	/**
	 * Returns if a message is suppressible. A suppressible message is not passed to <code>IMessageLogger</code> objects.
	 *
	 * @return whether a message is suppressible. Default value is <code>false</code>.
	 */
	public boolean isSuppressible();


	/**
	 * Sets a message as suppressible or not suppressible.
	 *
	 * @param deactivate Deactivate flag.
	 */
	public void setSuppressible(boolean deactivate);

    /**
     * Returns whether context objects are attached to the message
     * 
     * @return whether context objects are attached
     */
    public boolean hasContextObjects();

    /**
     * Returns the context objects of a message
     * 
     * @return context objects
     */
    public Collection<?> getContextObjects();

	/**
	 * Returns a string representation of this message.
	 *
	 * @return Message.
	 */
	public String toShortString();

	/**
	 * Returns a message id
	 *
	 * @return message id
	 */
	public String getId();

}
