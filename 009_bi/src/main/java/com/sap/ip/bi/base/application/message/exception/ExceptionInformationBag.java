package com.sap.ip.bi.base.application.message.exception;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

import java.io.Serializable;
import java.util.Locale;
import java.util.Properties;

/**
 * Carries everything needed to render an exception: either a causing exception or a describing
 * message. Each constructor sets one of them and leaves the other null. All fields except
 * renderSnippets are final.
 */
public class ExceptionInformationBag implements Serializable {
	private static final long serialVersionUID = -6185571407976292258L;

	private boolean renderSnippets;

	private final boolean displayStackTrace;

	private final BIBaseRuntimeException exceptionCause;

	private final IMessage[] messages;

	private final Properties exceptionContext;

	private final String userId;

	private final boolean isAdministratorUser;

	private final Locale locale;

	private final String initialBrowserString;

	private final String contextRoot;

	private final IMessage exceptionMessage;

	static private String abapVersion = null;

	/**
	 * Initial MessageExeption when there is a exception.
	 *
	 * @param baseRuntimeException Exception that occurred
	 * @param renderSnippets       Snippet request
	 * @param displayStackTrace    Display StackTrace
	 * @param messages             Message that are to be flush
	 * @param exceptionContext     Exception context
	 * @param user                 User
	 * @param locale               Current locale
	 * @param initialBrowserString Initial Browser String
	 * @param contextRoot          Context Root of the Portal page; a trailing "/" is appended if missing
	 */
	public ExceptionInformationBag(BIBaseRuntimeException baseRuntimeException, boolean renderSnippets,
			boolean displayStackTrace,
			IMessage[] messages,
			Properties exceptionContext, IApplicationUser user, Locale locale, String initialBrowserString,
			String contextRoot) {
		// renderSnippets is the only mutable field; setRenderSnippets can change it after
		// construction.
		this.renderSnippets = renderSnippets;
		this.displayStackTrace = displayStackTrace;

		this.exceptionCause = baseRuntimeException;
		this.exceptionMessage = null;
		this.messages = messages;
		this.exceptionContext = exceptionContext;

		// Without a user the id is the empty string and the user is not an administrator.
		if (user != null) {
			this.userId = user.getUserName();
			this.isAdministratorUser = user.isAdministrator();
		} else {
			this.userId = "";
			this.isAdministratorUser = false;
		}

		this.locale = locale;

		this.initialBrowserString = initialBrowserString;

		// Appends a trailing slash so paths can be joined directly: "/bi" becomes "/bi/", "/bi/"
		// is kept, and null stays null.
		if (contextRoot != null && !contextRoot.endsWith("/")) {
			contextRoot += "/";
		}
		this.contextRoot = contextRoot;
	}

	/**
	 * Exception described by a message instead of a causing exception.
	 *
	 * @param exceptionMessage     Message describing the exception
	 * @param renderSnippets       Snippet request
	 * @param displayStackTrace    Display StackTrace
	 * @param messages             Message that are flush
	 * @param exceptionContext     Exception context
	 * @param user                 User
	 * @param locale               Current locale
	 * @param initialBrowserString Initial Browser String
	 * @param contextRoot          Context Root of the Portal page
	 */
	public ExceptionInformationBag(IMessage exceptionMessage, boolean renderSnippets, boolean displayStackTrace,
			IMessage[] messages,
			Properties exceptionContext, IApplicationUser user, Locale locale, String initialBrowserString,
			String contextRoot) {
		this.renderSnippets = renderSnippets;
		this.displayStackTrace = displayStackTrace;

		this.exceptionCause = null;
		this.exceptionMessage = exceptionMessage;
		this.messages = messages;
		this.exceptionContext = exceptionContext;

		// Without a user this constructor uses "UNKNOWN" as the id, not the empty string.
		if (user != null) {
			this.isAdministratorUser = user.isAdministrator();
			this.userId = user.getUserName();
		} else {
			this.isAdministratorUser = false;
			this.userId = "UNKNOWN";
		}

		this.locale = locale;
		this.initialBrowserString = initialBrowserString;
		// The context root is stored as given; no trailing slash is added here.
		this.contextRoot = contextRoot;
	}

	/**
	 * Method to get the context root.
	 *
	 * @return Context Root of the portal
	 */
	public String getContextRoot() {
		return contextRoot;
	}

	/**
	 *Method to get the Initial Browser String of the client.
	 *
	 * @return Initial Browser String of the client
	 */
	public String getInitialBrowserString() {
		return this.initialBrowserString;
	}

	/**
	 * Method to check if current request is for a snip.
	 *
	 * @return true if the request is for snip else false.
	 */
	public boolean renderSnippets() {
		return this.renderSnippets;
	}

	/**
	 * Method to check if stack trace needs to be rendered.
	 *
	 * @return true is stackTrace needs to be rendered.
	 */
	public boolean displayStackTrace() {
		return this.displayStackTrace;
	}

	/**
	 * Method to get the causing exception.
	 *
	 * @return Exception
	 */
	public Throwable getCause() {
		return this.exceptionCause;
	}

	/**
	 * Method to get message objects.
	 *
	 * @return Message objects
	 */
	public IMessage[] getMessages() {
		return this.messages;
	}

	/**
	 * Method to get the exception context that has details for state of exception.
	 *
	 * @return Exception context
	 */
	public Properties getExceptionContext() {
		return this.exceptionContext;
	}

	/**
	 * Method to get the user id of the current logged in user.
	 *
	 * @return User id
	 */
	public String getUserId() {
		return this.userId;
	}

	/**
	 * Method to check if current user is administrator.
	 *
	 * @return true if user is adminsitrator
	 */
	public boolean isAdministratorUser() {
		return this.isAdministratorUser;
	}

	/**
	 * Method to get current locale.
	 *
	 * @return locale object.
	 */
	public Locale getLocale() {
		return this.locale;
	}

	/**
	 * Method to get the message to be displayed.
	 *
	 * @return message of the causing exception, or short text of the exception message.
	 */
	public String getMessage() {
		// The causing exception takes precedence over exceptionMessage. If it wraps a
		// BIBaseRuntimeException, the inner message is used, one level deep only: A wrapping B
		// yields B's message.
		if (getCause() != null) {
			if (getCause().getCause() instanceof BIBaseRuntimeException) {
				return getCause().getCause().getMessage();
			} else {
				return getCause().getMessage();
			}
		} else if (exceptionMessage != null) {
			// The short text is localized with the bag's locale, which may be null.
			return exceptionMessage.getShortText().getText(getLocale());
		} else {
			// Used only when the bag was built with neither a cause nor a message.
			return "no title";
		}
	}

	/**
	 * Set the flag if the snippet should be rendered or not.
	 *
	 * @param renderSnippets true if renderSnippets
	 */
	public void setRenderSnippets(boolean renderSnippets) {
		this.renderSnippets = renderSnippets;
	}
}
