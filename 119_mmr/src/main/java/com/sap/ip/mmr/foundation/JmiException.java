package com.sap.ip.mmr.foundation;

import com.sap.exception.BaseExceptionInfo;
import com.sap.exception.IBaseException;
import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.TimeZone;

import javax.jmi.reflect.RefObject;

/**
 * JmiException.java
 * 
 * This class provides more functionality than its super class, in particular it
 * supports localized messages.
 * 
 * 
 */
public class JmiException extends javax.jmi.reflect.JmiException implements IBaseException
{
	private static final long serialVersionUID = 238191345572018052L;

	protected static final Location location = Utilities.getUtilities().getLocation(JmiException.class);

	private BaseExceptionInfo		info;
    private RefObject               elementInError = null;
    private Object                  objectInError = null;
    private Object[]                objectsInError = null;

    /**
     * Fills objectsInError only for a non-empty array, and elementInError only when its first
     * entry is a RefObject. Null or empty input leaves both unset.
     */
    private void setElementInError(Object[] obj)
    {
    	if (obj != null)
    	{
    		if (obj.length > 0)
    		{
    			if (obj[0] instanceof RefObject)
    			{
    				elementInError = (RefObject) obj[0]; 
    			}
    			objectsInError = obj;
    		}
    	}
    }
	
	/**
	 * Constructs a new JmiException from the provide message ID (instantiates the BaseExceptionInfo).
	 * 
	 * @param messageID The messageID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiException(String messageID)
	{
		// The plain message is resolved before the constructor body runs, from the accessor that
		// UtilitiesInternal picks for messageID. info then carries the same ID for later
		// localization.
		super(UtilitiesInternal.getUtilitiesInternal().getResourceAccessor(messageID).getMessageText(messageID));
		ResourceAccessor ra = UtilitiesInternal.getUtilitiesInternal().getResourceAccessor(messageID);
		this.info = new BaseExceptionInfo(location,ra, messageID,this );	
	}
	
	/**
	 * Constructs a new JmiException from the provide message ID (instantiates the BaseExceptionInfo).
	 * 
	 * @param messageID The message ID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiException(String messageID, Object[] obj)
	{
		super(UtilitiesInternal.getUtilitiesInternal().getResourceAccessor(messageID).getMessageText(messageID,obj));
		// Unlike the ResourceAccessor constructors, this stores the array as given (even when
		// empty) and never derives elementInError from it.
		objectsInError = obj;
		ResourceAccessor ra = UtilitiesInternal.getUtilitiesInternal().getResourceAccessor(messageID);
		this.info = new BaseExceptionInfo(location, ra, messageID, obj,this );
	}
	
	/**
	 * Constructs a new JmiException from the provide message ID (instantiates the BaseExceptionInfo).
	 * 
	 * @param messageID The messageID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiException(String messageID, Object[] obj, Throwable nested)
	{
		super(UtilitiesInternal.getUtilitiesInternal().getResourceAccessor(messageID).getMessageText(messageID,obj));
        objectsInError = obj;
        // The nested throwable is handed to info, so getCause returns it.
        this.info = new BaseExceptionInfo(location,new LocalizableTextFormatter(UtilitiesInternal.getUtilitiesInternal().getResourceAccessor(messageID),messageID, obj),this,nested);
	}
	
	/**
	 * Constructs a new JmiException from the provide ResourceAccessor (instantiates the BaseExceptionInfo).
	 * 
	 * @param ra The resource accessor to use for the ID.
	 * @param messageID The messageID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiException(ResourceAccessor ra, String messageID)
	{
        // The plain message text comes from the accessor chosen by messageID. ra is used only for
        // the localizable text in info.
        super(UtilitiesInternal.getUtilitiesInternal().getResourceAccessor(messageID).getMessageText(messageID));
        this.info = new BaseExceptionInfo(location,new LocalizableTextFormatter(ra, messageID),null);
	}

	/**
     * Constructs a new JmiException from the provide ResourceAccessor (instantiates the BaseExceptionInfo).
	 * 
	 * @param ra The resource accessor to use for the ID.
	 * @param messageID The messageID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiException(ResourceAccessor ra, String messageID, Object[] obj)
	{
        super(UtilitiesInternal.getUtilitiesInternal().getResourceAccessor(messageID).getMessageText(messageID,obj));
		setElementInError(obj);
        this.info = new BaseExceptionInfo(location,new LocalizableTextFormatter(ra, messageID, obj),null);
	}

	/**
	 * Constructs a new JmiException from the provide ResourceAccessor (instantiates the BaseExceptionInfo).
	 * 
	 * @param ra The resource accessor to use for the ID.
	 * @param messageID The messageID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiException(ResourceAccessor ra, String messageID, Object[] obj, Throwable nested)
	{
		super(UtilitiesInternal.getUtilitiesInternal().getResourceAccessor(messageID).getMessageText(messageID,obj));
		setElementInError(obj);
		this.info = new BaseExceptionInfo(location,new LocalizableTextFormatter(ra, messageID, obj),nested);
	}
	
	/**
	 * This and the following constructors leave info null. The methods that delegate to info,
	 * except getCause, therefore require one of the message-ID constructors.
	 */
	public JmiException()
	{
		super(null,(RefObject)null);
	}

	public JmiException(RefObject elementInError)
	{
		super(null,elementInError);
		this.elementInError = elementInError;
	}

	public JmiException(RefObject elementInError, String msg)
	{
		super(null,elementInError,msg);
		this.elementInError = elementInError;
	}

	public JmiException(Object objectInError, RefObject elementInError)
	{
		super(objectInError, elementInError);
		this.objectInError = objectInError;
		this.elementInError = elementInError;
	}

	public JmiException(Object objectInError, RefObject elementInError, String msg)
	{
		super(objectInError, elementInError, msg);
		this.objectInError = objectInError;
		this.elementInError = elementInError;
	}
    
    /**
     * Copies the object, element and message from a plain JMI exception. info stays null here too.
     */
    public JmiException(javax.jmi.reflect.JmiException exception)
    {
        super(exception.getObjectInError(), exception.getElementInError(), exception.getMessage());
        objectInError=exception.getObjectInError();
        elementInError = exception.getElementInError();
    }

    
	/** 
	 * Localizes the message.
	 * 
	 */
	public void finallyLocalize()
	{
		this.info.finallyLocalize();
	}

	/**
     * Localized the message based on the provided Locale and TimeZone.
     * 
	 * @param locale
	 * @param timeZone
	 */
	public void finallyLocalize(Locale locale, TimeZone timeZone)
	{
		this.info.finallyLocalize(locale, timeZone);
	}

    /**
     * Localized the message based on the provided Locale.
     * 
     * @param locale
     */
	public void finallyLocalize(Locale locale)
	{
		this.info.finallyLocalize(locale);
	}

    /**
     * Localized the message based on the provided TimeZone.
     * 
     * @param timeZone
     */
	public void finallyLocalize(TimeZone timeZone)
	{
		this.info.finallyLocalize(timeZone);
	}

   	/**
   	 * Returns the localizable text containing all arguments and information
   	 * needed in order to create a localized text.
   	 * 
     */
	public LocalizableText getLocalizableMessage()
	{
		return this.info.getLocalizableMessage();
	}

    /**
     * Returns the localized message based on the provided Locale and TimeZone.
     * 
     * @param locale
     * @param timeZone
     */
	public String getLocalizedMessage(Locale locale, TimeZone timeZone)
	{
        // Every localized message gets the getMessageObjects suffix appended.
        return (this.info.getLocalizedMessage(locale, timeZone)+this.getMessageObjects());
	}

    /**
     * Returns the localized message based on the provided Locale.
     * 
     * @param locale
     */
	public String getLocalizedMessage(Locale locale)
	{
        return this.info.getLocalizedMessage(locale) + this.getMessageObjects();
	}

    /**
     * Returns the localized message based on the provided TimeZone.
     * 
     * @param timeZone
     */
	public String getLocalizedMessage(TimeZone timeZone)
	{
        return this.info.getLocalizedMessage(timeZone) + this.getMessageObjects();
	}

	/**
	 * Returns the localized message of this exception and all nested exceptions.
	 * 
     */
	public String getNestedLocalizedMessage()
	{
        return this.info.getNestedLocalizedMessage() + this.getMessageObjects();
	}

	/**
     * Returns the localized message of this exception and all nested exceptions based on the provided Locale and TimeZone.
     * 
	 * @param locale
	 * @param timeZone
	 */
	public String getNestedLocalizedMessage(Locale locale, TimeZone timeZone)
	{
        return this.info.getNestedLocalizedMessage(locale, timeZone) + this.getMessageObjects();
	}

    /**
     * Returns the localized message of this exception and all nested exceptions based on the provided Locale.
     * @param locale
     */
	public String getNestedLocalizedMessage(Locale locale)
	{
        return this.info.getNestedLocalizedMessage(locale) + this.getMessageObjects();
	}

    /**
     * Returns the localized message of this exception and all nested exceptions based on the provided TimeZone.
     * 
     * @param timeZone
     */
	public String getNestedLocalizedMessage(TimeZone timeZone)
	{
        return this.info.getNestedLocalizedMessage(timeZone) + this.getMessageObjects();
	}

	/**
	 * Returns the nested stack trace of this exception.
	 * 
     */
	public String getNestedStackTraceString()
	{
		return this.info.getNestedStackTraceString();
	}

	/**
	 * Returns the stack trace of this exception.
	 * 
     */
	public String getStackTraceString()
	{
		return this.info.getStackTraceString();
	}

	/**
	 * Returns the Stack Trace of the System Exception.
	 * 
     */
	public String getSystemStackTraceString()
	{
		StringWriter s = new StringWriter();
		// Uses the inherited stack trace printing, which does not go through info.
		super.printStackTrace(new PrintWriter(s));
		return s.toString();
	}

	/**
	 * Logs this exception.
	 * 
     */
	public void log()
	{
		this.info.log();
	}

	public void setLogSettings(Category category, int level, Location logLocation)
	{
		this.info.setLogSettings(category, level, logLocation);
	}

	/**
     * Sets another causing exception, overwriting the existing one.
     * 
	 * @param cause the other causing throwable (this exception becomes the wrapper exception)
	 */
	public Throwable initCause(Throwable cause)
	{
		// Cause handling is delegated to info instead of the cause that Throwable itself keeps.
		return this.info.initCause(cause);
	}

	/**
	 * Returns the causing nested exception of this exception.
	 * 
     */
	public Throwable getCause()
	{
		if (this.info == null)
		{
			return super.getCause();
		}
		return this.info.getCause();
	}

	public RefObject getElementInError()
	{
        return this.elementInError;
	}

	public Object getObjectInError()
	{
        return this.objectInError;
	}

    public Object[] getObjectsInError()
    {
        return this.objectsInError;    
    }

    public String toString()
    {
        return super.toString() + this.getMessageObjects();
    }

	/**
	 * The result always starts with ", ", so even an exception without error objects gets that
	 * suffix. With only an element set, it is ", " followed by text 2605.
	 */
	private String getMessageObjects()
	{
		String str = ", ";
		if (getElementInError() != null)
		{
			str = str + MMRResourceAccessor.getInstance().getMessageText("2605", new Object[] { getElementInError().toString()});
		}
		if (getObjectInError() != null)
		{
			str = str + " " + MMRResourceAccessor.getInstance().getMessageText("2606", new Object[] { getObjectInError()});
		}
        if (getObjectsInError() != null)
        {
            // The whole array serves as format arguments for text 2606, while objectInError above
            // fills only its first argument.
            str =  str + " " + MMRResourceAccessor.getInstance().getMessageText("2606", getObjectsInError());            
        }
		return str;
	}

}
