package com.sap.ip.bi.base.application.message.exception;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.Message;
import com.sap.ip.bi.base.application.message.impl.PlainText;
import com.sap.ip.bi.base.exception.INestableException;

import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * This class contains Information about an occurred exception.
 * The information can consist of exceptions being the cause its
 * context - which is defined as a properties object of the ex-
 * ception - and messages.
 */
public class MessageException extends RuntimeException implements INestableException {

	/**
	 * All state lives in informationBag and every method reads it, so a null bag fails on first
	 * use.
	 */
	private static final long serialVersionUID = -8276655197461805010L;

	/** Holds the information that is relevant for the exception. */
	ExceptionInformationBag informationBag;

	/**
	 * Construct a MessageException object.
	 *
	 * @param messages
	 *            an IMessage array with messages to be displayed or
	 *            <code>null</code>.
	 * @param exceptionTitle
	 *            a short message describing the exception that has occured. Can
	 *            be <code>null</code>.
	 * @param exceptionContext
	 *            a {@link java.util.Properties} object that defines the context
	 *            the exception has occured as Key-Value pairs of a hash table.
	 *            Can be <code>null</code>.
	 * @param user
	 *            the user in whos context the exception has occured.
	 * @param locale
	 *            a locale object specifying the language of the exception text.
	 *            Can be <code>null</code>.
	 */
	public MessageException(IMessage[] messages, String exceptionTitle, Properties exceptionContext, IApplicationUser user, Locale locale) {
		// Wraps the title in a plain-text ERROR message with no application, so MessageBase does
		// not log it. Snippets and stack trace are off, the browser string is empty and the
		// context root is null.
		this(new ExceptionInformationBag(new Message(null, new PlainText(exceptionTitle), null, Level.ERROR), false, false, messages, exceptionContext,
				user, locale, "", null));
	}

	/**
	 * Construct a MessageException object.
	 *
	 * @param informationBag
	 *            an ExceptionInformationBag object that contains all the
	 *            information for this exception.
	 */
	public MessageException(ExceptionInformationBag informationBag) {
		// The Throwable message and cause stay unset. getMessage and getCause are overridden to
		// read from the bag instead.
		this.informationBag = informationBag;
	}

	/**
	 * Determine whether to render snippets based on the requset parameter.
	 *
	 * @param requestParameterMap
	 *            a map containung all request parameters.
	 *
	 */
	public void determineRenderSnippets(Map<String, String> requestParameterMap) {

		// check whether to render snippets
		Set<String> keySet = requestParameterMap.keySet();
		// Only the key "BI_COMMAND-BI_COMMAND_TYPE" matters, and any of the three snippet commands
		// turns the flag on. This method never turns it off. The map must be non-null, and a null
		// value for that key throws.
		for (String key : keySet) {
			if (key.equals("BI_COMMAND-BI_COMMAND_TYPE")) {
				String value = requestParameterMap.get(key);
				if (value.equals("GET_SNIPPET") || value.equals("GET_CONTEXT_MENU_SNIPPET") || value.equals("GET_ITEM_SNIPPET")) {
					informationBag.setRenderSnippets(true);
					break;
				}
			}
		}
	}

	/**
	 * Gets the ContextRoot.
	 *
	 * @return a String representing the context root or <code>null</code>.
	 */
	public String getContextRoot() {
		return informationBag.getContextRoot();
	}

	/**
	 * Gets the InitialBrowserString.
	 *
	 * @return the InitialBrowserString or <code>null</code>.
	 */
	public String getInitialBrowserString() {
		return informationBag.getInitialBrowserString();
	}

	/**
	 * check whether to render snipets.
	 *
	 * @return <code>true</code> if true else <code>false</code>.
	 */
	public boolean renderSnipets() {
		return informationBag.renderSnippets();
	}

	/**
	 * check whether to display stacktrace.
	 *
	 * @return <code>true</code> if true else <code>false</code>.
	 */
	public boolean displayStackTrace() {
		return informationBag.displayStackTrace();
	}

	/**
	 * Return the cause of this throwable or <code>null</code> if the cause
	 * is nonexistent or unknown. (The cause is the throwable that
	 * caused this throwable to get thrown.)
	 */
	@Override
	public Throwable getCause() {
		// Returns the bag's cause, not one set through initCause. It is null for bags built from a
		// message, including those from the title constructor.
		return informationBag.getCause();
	}

	/**
	 * Gets the ExceptionTitle.
	 *
	 * @return a String representing the title of the exception or <code>null</code>.
	 */
	public String getExceptionTitle() {
		// The title is the same text getMessage returns.
		return this.getMessage();
	}

	/**
	 * Gets the messages.
	 *
	 * @return an array of IMessage objects or <code>null</code>.
	 */
	public IMessage[] getMessages() {
		return informationBag.getMessages();
	}

	/**
	 * Gets the ExceptionContext.
	 *
	 * @return a Properties object representing the ExceptionContext or
	 *         <code>null</code>.
	 */
	public Properties getExceptionContext() {
		return informationBag.getExceptionContext();
	}

	/**
	 * Gets the UserId.
	 *
	 * @return the UserID or <code>null</code>.
	 */
	public String getUserId() {
		return informationBag.getUserId();
	}

	/**
	 * Gets the Locale.
	 *
	 * @return the <code>Locale</code> object or <code>null</code>.
	 */
	public Locale getLocale() {
		return informationBag.getLocale();
	}

	/**
	 * Returns the exception message as determined by the information bag.
	 *
	 * @return The exception message.
	 */
	@Override
	public String getMessage() {
		// Resolved by the bag: the cause's message first, then the message's short text, otherwise
		// "no title".
		return informationBag.getMessage();
	}

	/**
	 * Sets the RenderSnippets flag.
	 *
	 * @param renderSnippets
	 *            the RenderSnippets flag to set.
	 */
	public void setRenderSnippets(boolean renderSnippets) {
		informationBag.setRenderSnippets(renderSnippets);
	}

	/**
	 * Check whether user defined in the informationBag is an administrator.
	 */
	public boolean isAdministratorUser() {
		return informationBag.isAdministratorUser();
	}

}
