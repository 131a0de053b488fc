package com.sap.ip.mmr.foundation;

import com.sap.localization.ResourceAccessor;

import javax.jmi.reflect.RefObject;

/**
 * JmiVerifyException.java
 * 
 * This Exception should be used to notify Repository - exceptions
 * 
 * 
 */
public class JmiVerifyException extends JmiException 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Set only by constructors taking a message ID, and null otherwise.
	 */
	private String messageID = null;
	
	/**
	 * Constructs a new JmiVerifyException from the provide message ID (instantiates the BaseExceptionInfo).
	 * 
	 * @param messageID The messageID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiVerifyException(String messageID)
	{
		super(messageID);
		this.messageID = messageID;
	}
	
	public JmiVerifyException(String messageID, Object objectInError, RefObject elementInError)
	{
		// Takes the plain-message path of the superclass, so info stays null although the message
		// ID is kept.
		super(	objectInError, elementInError, UtilitiesInternal.getUtilitiesInternal().getResourceAccessor(messageID).getMessageText(messageID));
		this.messageID = messageID;
	}
	
	/**
	 * Constructs a new JmiVerifyException from the provide message ID (instantiates the BaseExceptionInfo).
	 * 
	 * @param messageID The message ID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiVerifyException(String messageID, Object[] obj)
	{
		super(messageID, obj);
		this.messageID = messageID;
	}
	
	/**
	 * Constructs a new JmiVerifyException from the provide message ID (instantiates the BaseExceptionInfo).
	 * 
	 * @param messageID The messageID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiVerifyException(String messageID, Object[] obj, Throwable nested)
	{
		super(messageID, obj,nested);
		this.messageID = messageID;
	}
	
	/**
	 * Constructs a new JmiVerifyException from the provide ResourceAccessor (instantiates the BaseExceptionInfo).
	 * 
	 * @param ra The resource accessor to use for the ID.
	 * @param messageID The messageID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiVerifyException(ResourceAccessor ra, String messageID)
	{
		super(ra,messageID);
		this.messageID = messageID;
	}
	
	/**
	 * Constructs a new JmiVerifyException from the provide ResourceAccessor (instantiates the BaseExceptionInfo).
	 * 
	 * @param ra The resource accessor to use for the ID.
	 * @param messageID The messageID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiVerifyException(ResourceAccessor ra, String messageID, Object[] obj)
	{
		super(ra,messageID,obj);
		this.messageID = messageID;
	}

	/**
	 * Constructs a new JmiVerifyException from the provide ResourceAccessor (instantiates the BaseExceptionInfo).
	 * 
	 * @param ra The resource accessor to use for the ID.
	 * @param messageID The messageID for this exception (use MMRResourceAccessor to retrieve it by its ID (including DSA)).
	 */
	public JmiVerifyException(ResourceAccessor ra, String messageID, Object[] obj, Throwable nested)
	{
		super(ra,messageID,obj,nested);
		this.messageID = messageID;
	}
	

	/**
	 * This and the following constructors leave messageID null and pass no message ID to the
	 * superclass.
	 */
	public JmiVerifyException()
	{
		super();
	}

	public JmiVerifyException(RefObject elementInError)
	{
		super(elementInError);
	}

	public JmiVerifyException(RefObject elementInError, String msg)
	{
		super(elementInError, msg);
	}

	public JmiVerifyException(Object objectInError, RefObject elementInError)
	{
		super(objectInError, elementInError);
	}

	public JmiVerifyException(Object objectInError, RefObject elementInError, String msg)
	{
		super(objectInError, elementInError, msg);
	}

	public String getMessageID()
	{
		return this.messageID;
	}
	
	/**
	 * Adds the element and object texts after "; " on top of the inherited text. objectsInError is
	 * not listed here.
	 */
	public String toString()
	{
		String str = super.toString() + "; ";
		if (getElementInError() != null)
		{
			str = str + MMRResourceAccessor.getInstance().getMessageText("2605", new Object[] { getElementInError().toString()});
		}
		if (getObjectInError() != null)
		{
			str = str + MMRResourceAccessor.getInstance().getMessageText("2606", new Object[] { getObjectInError()});
		}
		return str;
	}
	
	

	
}
