package com.sap.ip.me.api.user;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEException;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A <code>LogonException</code> is thrown when an incorrect 
 * password is given during the logon of the <em>current 
 * user</em> to the Connector application or 
 * if the <em>current user</em> is not authenticated (not logged on)
 * anymore. 
 *
 */
public class LogonException extends MEException {

	/**
    * This constant declares the indicator 
    * for an unknown message type (i.e. not a known type described below)
    * and resulting unknown message in this exception class.
    */
	public static final int UNKNOWNMESSAGE = -1;
   
	/**
	 * This constant declares the indicator for an invalid logon user name (the logon user name is 
	 * not a valid combination of characters and digits).
	 */
	   public static final int INVALID_LOGONNAME = 0;

	/**
	 * This constant declares the indicator 
	 * for an invalid logon password (the logon password does not fulfill the
	 * password policy rules).
	 */
	public static final int INVALID_PASSWORD = 1;

	/**
     * This constant declares the indicator 
    *  for <code>wrong old logon password
    *  </code> (i.e. <code>changeLogonPassword</code> was called 
    *  with a wrong <code>oldLogonPassword</code>).
    */
	public static final int WRONG_PASSWORD = 2;
	
	/**
	 * Indicates that the user is unknown.
	 */
	public static final int USER_UNKNOWN = 3;
	
	/**
	 * Indicates that the user already exists.
	 */
	public static final int USER_ALREADY_EXISTS = 4;
   
	/**
	 * Indicates that a logon user name is empty <code>null</code> 
	 * or consists only of <code>blanks</code>.
    */
	public static final int EMPTY_USER_NAME = 0;
	
	/**
	 * Indicates that a logon user name is reserved.
	*/

	public static final int RESERVED_USER_NAME = 5;
	
	/**
	 * Indicates that a logon user name contains invalid characters.
	 */
	public static final int INVALID_USER_NAME = 6;
	
	/**
	 * Indicates that a local password must not be <code>null</code> or empty.
	 */
	public static final int EMPTY_LOCAL_PASSWORD = 7;
	
	/**
	 * Indicates that a local password has an invalid length.
	 */
	public static final int INVALID_LOCAL_PASSWORD_LENGTH = 8;
	
	/**
	 * Indicates that the provided logon password does not match the password of the user with the given name.
	 */
	public static final int LOGON_FAILED = 9;
	
	/**
	 * Indicates that a local password differs from its confirmation.
	 */
	public static final int LOCAL_PASSWORD_CONFIRMATION_DIFFERS = 10;
	
	/**
	 * Indicates that a new local password differs from its confirmation.
	 */
	public static final int NEW_LOCAL_PASSWORD_CONFIRMATION_DIFFERS = 11;
	
	/**
	 * Indicates that a user is locked.
	 */
	public static final int USER_IS_LOCKED = 12;
	
	/**
	 * Indicates that SSO logon failed.
	 */
	public static final int SSO_LOGON_FAILURE = 13;
	/**
	 * These share the values 14, 15 and 16 with SERVER_NOT_REACHABLE, MALFORMED_URL and
	 * IO_EXCEPTION, so both names select the same message pair.
	 */
	public static final int SSO_SERVER_NOT_REACHABLE = 14;
	public static final int SSO_MALFORMED_URL = 15;
	public static final int SSO_IO_EXCEPTION = 16;
	
	/**
	 * Indicates that creation of multiple users is not allowed in single user mode.
	 */
	public static final int USER_CREATION_NOT_ALLOWED = 17;
	
	/**
	 * Indicates that the SSO user is unknown.
	 */
	public static final int SSO_USER_UNKNOWN = 18;
	
	/**
	 * Indicates that a logon user name consists of invalid number of characters.
	 */
	public static final int INVALID_USER_NAME_LENGTH = 19;
	
	/**
	 * Indicates that the provided synchronization password is null or empty.
	 */
	public static final int EMPTY_SYNC_PASSWORD = 20;
	
	/**
	 * Indicates that a server is not reachable. 
	 */
	public static final int SERVER_NOT_REACHABLE = 14;
	/**
	 * Same values as the SSO_ constants above, so getMessageId() cannot tell the two apart.
	 */
	public static final int MALFORMED_URL = 15;
	public static final int IO_EXCEPTION = 16;
	
	/**
	 * Indicates that a server logon failed.
	 */
	public static final int SERVER_LOGON_FAILURE = 21;
	
	/**
	 * Indicates that a password must not be <code>null</code> or empty.
	 */
	public static final int EMPTY_PASSWORD = 22;
	
	/**
	 * Indicates that a SSO ticket is not available. 
	 */
	public static final int SAP_LOGON_TICKET_IS_MISSED  = 23;
    
	private static final int UNDEFINED = -1;
    
	private final int messageId;  
	private final Object[] arguments;

	/**
	 * Creates a basic <code>LogonException</code> without localized parameters.
	 * @param messageId the id of the message to be displayed.
	 */
	public LogonException(int messageId) 
	{
    	this(messageId, null, null);
	}
	
	/**
	 * Creates a <code>LogonException</code> with localized parameters.
	 * @param messageId the id of the message to be displayed.
	 * @param localizedMessageParameters the localized parameters to be inserted into 
	 * the message text occurrences of <code>{0}</code>, <code>{1}</code>, ... (not localized).
	 */
	public LogonException(int messageId, Object[] localizedMessageParameters) 
	{
		this(messageId, localizedMessageParameters, null);
	}

	/**
	 * Creates a <code>LogonException</code> with localized parameters.
	 * @param messageId the id of the message to be displayed.
	 * @param localizedMessageParameters the localized parameters to be inserted into 
	 * the message text occurrences of <code>{0}</code>, <code>{1}</code>, ... (not localized).
	 * @param nestedException a nested exception.
	 */
	public LogonException(int messageId, 
						Object[] localizedMessageParameters, 
                     	Throwable nestedException) 
	{
		// getDefaultMessage is static because it runs inside the super(...) argument, before any
		// field of this object is set. Out-of-range ids give a null message.
		super(getDefaultMessage(messageId, localizedMessageParameters), 
				nestedException);
                                      
		// Each id owns two MESSAGES entries, so valid ids run from 0 to MESSAGES.length / 2 - 1;
		// with 24 pairs that is 0 to 23. Adding, removing or reordering pairs shifts every later
		// id.
		if (messageId >= 0 && messageId < MESSAGES.length / 2) {
			this.messageId = messageId;
		} else {
			this.messageId = UNKNOWNMESSAGE;
		}
    
		// The caller's array is kept by reference, not copied, and getMessageParameters() returns
		// that same array.
		this.arguments = localizedMessageParameters;
	}

	/**
	 * Creates a <code>LogonException</code> with an already localized exception message.
	 * @param localizedMessage a localized message.
	 */
	public LogonException(String localizedMessage) 
	{
		super (localizedMessage);
		// There is no id, so getLocalizedMessage() returns this text unchanged.
		this.messageId = UNKNOWNMESSAGE;
		this.arguments = null;
	}
	
	/**
	 * Returns the exception message.
	 */
	public String getMessage() 
	{
		return super.getMessage();
	}

	/**
	 * Returns the exception message like <code> getMessage()</code>
	 * but localized according to the current locale setting of the application.
	 * @see java.lang.Throwable#getLocalizedMessage()
	 */

	public String getLocalizedMessage() 
	{
		// Covers both the string constructor and out-of-range ids. For out-of-range ids
		// getMessage() is null.
		if (messageId == UNKNOWNMESSAGE) {
			return getMessage();
		}
		try {
			// The bundle key is the even entry of the pair; for example, id 5 reads MESSAGES[10].
			// If the bundle or the key is missing, or formatting fails, the catch falls back to
			// the English default built in the constructor.
			ResourceBundle resources = 
				ResourceBundle.getBundle(RESOURCEBUNDLE_NAME);
			String localizedMessage = 
				resources.getString(MESSAGES[2 * messageId]);
                                     
			// Formatting happens only with arguments, so a bundle text read without them keeps any
			// doubled single quotes.
			if (arguments != null) {
				localizedMessage = 
					MessageFormat.format(localizedMessage, arguments);
			}
			return localizedMessage;
		} 
		catch (Exception e) {
			Trace.getInstance("MI/API/User").log(60, 
				"Cannot create a localized error message.");
			Trace.getInstance("MI/API/User").logException(60, 
				e);
			return getMessage();
		}
	}

	/**
	 * Returns the identifier of the message of this exception, or
	 * <code>UNKNOWNMESSAGE</code> if it is not a known message.
	 * @return A constant identifying the MessageType.
	 */

	public int getMessageId() 
	{
		// Returns UNKNOWNMESSAGE (-1) for ids outside 0 to 23 and for exceptions built from a
		// ready message.
		return messageId;
	}
	
	/**
	 * Returns the message parameters used to build the message text.
	 * @return the message parameters, or an empty array if there are none.
	 */
	public Object[] getMessageParameters() 
	{
		// Never returns null. When there were no parameters, a fresh empty array is made on each
		// call.
		if (arguments == null) {
			return new Object[0];
		} else {
			return arguments;
		}
	}

	/* Pairs of a resource bundle key and the default English message,
	 * indexed by 2 * messageId.
	 */
	private static final String[] MESSAGES = {
                                  
		"xmsg_EMPTY_USER_NAME", 
		"User name must not be ''null'' or empty.",
		"xmsg_INVALID_PASSWORD", 
		"Logon password does not comply with the SAP password " +
		"rules in the Security Guide.",
		"xmsg_WRONG_OLD_PASS",
		"Wrong old logon password. Password has not been changed.",
		"xmsg_USER_UNKNOWN",
		"User ''{0}'' is unknown.",
		"xmsg_USER_ALREADY_EXISTS", 
		"The user ''{0}'' already exists.",
		"xmsg_RESERVED_USER_NAME", 
		"User name ''{0}'' is reserved by SAP.",
		"xmsg_INVALID_USER_NAME", 
		"User name ''{0}'' contains invalid character ''{1}''.",
		"xmsg_EMPTY_LOCAL_PASSWORD", 
		"Logon password must not be ''null'' or empty.",
		"xmsg_INVALID_LOC_PASS_LENG", 
		"Logon password has invalid length. There must be at least " +
		"{0} and at most {1} characters.",
		"xmsg_WRONG_USER_OR_PASS", 
		"Logon failed. User name or password are wrong.",
		"xmsg_LOC_PASS_CONF_DIFFERS", 
		"Logon password differs from its confirmation.",
		"xmsg_NEW_LOC_PASS_CONF_DIF", 
		"New password differs from its confirmation.",
		"xmsg_USER_IS_LOCKED", 
		"User is locked.",
		"xmsg_SSO_LOGON_FAILURE",
		"SSO logon failure",
		"xmsg_SERVER_NOT_REACHABLE",
		"The MI server is currently not reachable.", 
		"xmsg_MALFORMED_URL", 
		"Malformed URL detected. Check your synchronization settings.", 
		"xmsg_IO_EXCEPTION", 
		"IO Exception detected. Check your synchronization settings.", 
		"xmsg_USER_CREATION_FAILED", 
		"Creation of multiple users is not allowed in single user mode.",
		"xmsg_USER_UNKNOWN",
		"User ''{0}'' is unknown.",
        "xmsg_INVALID_USER_NAME_LEN", 
		"User name has invalid length. There must be at most " +
		"''{0}'' characters.",
		"xmsg_EMPTY_SYNC_PASS", 
		"The synchronization password must not be ''null'' or empty.",
		"xmsg_SERVER_LOGON_FAILED",
		"Server logon failed.",
		"xmsg_EMPTY_PASSWORD", 
		"Password must not be ''null'' or empty.",
		"xmsg_TICKET_IS_MISSING",
		"SAP logon ticket is missing."
	};

	private static final String RESOURCEBUNDLE_NAME = 
		"com/sap/ip/me/awtapps/home/mobile_engine";

	private static String getDefaultMessage(int messageId, 
	                                    Object[] localizedMessageParameters) 
	{
		// Same range check as the constructor. The default text is the odd entry of the pair; for
		// example, id 9 reads MESSAGES[19].
		if (messageId >= 0 && messageId < MESSAGES.length / 2) {
			String defaultMessage = MESSAGES[2 * messageId + 1];
			// MessageFormat turns two single quotes into one: with {"x"}, "User ''{0}'' is
			// unknown." becomes "User 'x' is unknown.". Without parameters no formatting happens
			// and the doubled quotes stay in the text.
			if (localizedMessageParameters != null) {
            defaultMessage = MessageFormat.format(defaultMessage, 
				localizedMessageParameters);
			}
			return defaultMessage;
		} else {
			return null;
		} 
	}
}
