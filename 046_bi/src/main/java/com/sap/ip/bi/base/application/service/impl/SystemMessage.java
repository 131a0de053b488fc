/*
 * Info-level message for a system notice read from an RFC structure, whose variable fields carry
 * the author, the creation and expiry dates and the application server. A notice can span several
 * structures. addMessagePart appends continuation parts to this message's text and starts a new
 * message when a part is numbered 1. The texts are built lazily from the current text on first
 * access.
 */
package com.sap.ip.bi.base.application.service.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.ILongText;
import com.sap.ip.bi.base.application.message.IShortText;
import com.sap.ip.bi.base.application.message.ISystemMessage;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;

public final class SystemMessage extends MessageBase implements ISystemMessage {

	private final String systemAlias;
	private final String id;
	private final String author;
	private final String appServer;
	private final Date creationDate;
	private final Date expirationDate;
	/**
	 * Not final because addMessagePart appends continuation lines to it.
	 */
	private String text;

	private IShortText shortText;
	private ILongText longText;
	
	boolean suppressible;

	public SystemMessage(IApplication application, String systemAlias, IRfcStructure systemMessage) {
		super(application);
		this.systemAlias = systemAlias;
		id = systemMessage.getString("MSGID");
		author = systemMessage.getString("MSGV1");
		creationDate = systemMessage.getCalendarDay("MSGV2");
		expirationDate = systemMessage.getCalendarDay("MSGV3");
		appServer = systemMessage.getString("MSGV4");
		text = systemMessage.getString("TEXT");
		
		// Starts as suppressible; setSuppressible can change it.
		this.suppressible = true;
		
		logMessage();
	}

	public SystemMessage addMessagePart(IRfcStructure systemMessagePart) {
		String no = systemMessagePart.getString("MSGNO");
		// A part numbered anything other than 1 continues this message and returns null. A
		// non-numeric MSGNO makes Integer.parseInt throw NumberFormatException. Example: if parts
		// 2 and 3 are added to a message built from part 1, its text has three lines.
		if (Integer.parseInt(no) != 1) {
			text += "\n" + systemMessagePart.getString("TEXT");
			return null;
		}
		return new SystemMessage(application, systemAlias, systemMessagePart);
	}

	public IShortText getShortText() {
		// Both texts are created together from the current text on first access, so parts appended
		// afterwards are not reflected in them.
		if(shortText == null) {
			shortText = new PlainShortText(text);
			longText = new PlainLongText(text);
		}
		return shortText;
	}

	public ILongText getLongText() {
		// Checks shortText rather than longText because the two are always assigned together.
		if(shortText == null) {
			shortText = new PlainShortText(text);
			longText = new PlainLongText(text);
		}
		return longText;
	}

	public Level getLevel() {
		return Level.INFO;
	}

	public boolean hasContextObjects() {
		return false;
	}

	public Collection<?> getContextObjects() {
		return null;
	}
	
	public String toString() {
		// Uses the default locale's date and time style.
		DateFormat formatter = DateFormat.getDateTimeInstance();
		formatter.format(creationDate);
		return author + " " + formatter.format(creationDate) + "\n" + text;
	}

	public String getSystemAlias() {
		return systemAlias;
	}

	public String getId() {
		return id;
	}

	public String getAuthor() {
		return author;
	}

	public Date getCreatedOn() {
		return creationDate;
	}

	public Date getExpiresOn() {
		return expirationDate;
	}

	public String getApplicationServerName() {
		return appServer;
	}
	
	public boolean isSuppressible() {
		return suppressible;
	}

	public void setSuppressible(boolean suppressible) {
		this.suppressible = suppressible;
	}
}
