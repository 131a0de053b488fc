/*
 * Turns one RFC message structure into an application message. The constructor copies the type,
 * class, number, four variables and text fields, and records a nonzero context id. It then derives
 * a level and suppressibility from the type and logs the message. The short text and the long text
 * both wrap the same text. The context collection is created lazily and shared by
 * hasContextObjects, getContextObjects and toString.
 */
package com.sap.ip.bi.base.application.service.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.IAbapMessage;
import com.sap.ip.bi.base.application.message.ILongText;
import com.sap.ip.bi.base.application.message.IShortText;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;

import java.util.ArrayList;
import java.util.Collection;

public final class RfcMessage extends MessageBase implements IAbapMessage {

	private final String msgty;
	private final String msgid;
	private final String msgno;
	private final String msgv1;
	private final String msgv2;
	private final String msgv3;
	private final String msgv4;
	private final String text;

	private final IShortText shortText;
	private final ILongText longText;

	private Level level;

	/**
	 * Created on the first getContextObjects call. It stays null when no context id was given and
	 * no caller asked for it.
	 */
	private Collection contextObjects = null;

	boolean suppressible;
	
	public RfcMessage(IApplication application, IRfcStructure message) {
		super(application);
		msgty = message.getString("MSGTY");
		msgid = message.getString("MSGID");
		msgno = message.getString("MSGNO");
		msgv1 = message.getString("MSGV1");
		msgv2 = message.getString("MSGV2");
		msgv3 = message.getString("MSGV3");
		msgv4 = message.getString("MSGV4");
		text = message.getString("TEXT");
		
		// Zero means no context. Any other id is boxed and added, which creates the collection.
		int contextId = message.getInt("CONTEXT_ID");
		if(contextId != 0) {
			getContextObjects().add(new Integer(contextId));
		}
		
		shortText = new PlainShortText(text);
		longText = new PlainLongText(text);
		
		// Unknown or null message types fall back to ABEND, the same level as A.
		if ("A".equals(msgty)) {
			level = Level.ABEND;
		} else if ("E".equals(msgty)) {
			level = Level.ERROR;
		} else if ("S".equals(msgty)) {
			level = Level.SUCCESS;
		} else if ("I".equals(msgty)) {
			level = Level.INFO;
		} else if ("W".equals(msgty)) {
			level = Level.WARNING;
		} else {
			level = Level.ABEND;
		}

		// Only ERROR and ABEND messages start as non-suppressible; setSuppressible can change this
		// later.
		if (level == Level.ERROR || level == Level.ABEND) {
			suppressible = false;
		} else {
			suppressible = true;
		}
		
		// Called after all fields, including level and texts, are assigned.
		logMessage();
	}

	public IShortText getShortText() {
		return shortText;
	}

	public ILongText getLongText() {
		return longText;
	}

	public Level getLevel() {
		return level;
	}

	public String getMessageClass() {
		return msgid;
	}

	public String getMessageKey() {
		return msgno;
	}

	/**
	 * Numbers 1 to 4 select MSGV1 to MSGV4; any other number returns null.
	 */
	public String getMessageVariable(int number) {
		switch (number) {
			case 1:
				return msgv1;
			case 2:
				return msgv2;
			case 3:
				return msgv3;
			case 4:
				return msgv4;
			default:
				return null;

		}
	}

	/**
	 * Returns false both when the collection was never created and when it is empty, and does not
	 * create it.
	 */
	public boolean hasContextObjects() {
		if (contextObjects == null) {
			return false;
		}
		return contextObjects.size() != 0;
	}

	public Collection getContextObjects() {
		if (contextObjects == null) {
			contextObjects = new ArrayList(2);
		}
		return contextObjects;
	}

	/**
	 * Builds "<level> <class> (<number>): <text>" and prefixes "Context [..] " whenever the
	 * collection exists, even if it is empty. It then adds one indented line for each nonempty
	 * variable. Example: class ZX, number 001, context 7 and text Failed give "Context [7] <level>
	 * ZX (001): Failed".
	 */
	public String toString() {
		String result = level.toString() + " " + msgid + " (" + msgno + "): ";
		if (contextObjects != null) {
			result = "Context " + contextObjects.toString() + " " + result;
		}

		result = result + text;
		if (msgv1 != null && msgv1.length() > 0) {
			result = result + "\n  MSGV1: " + msgv1;
		}
		if (msgv2 != null && msgv2.length() > 0) {
			result = result + "\n  MSGV2: " + msgv2;
		}
		if (msgv3 != null && msgv3.length() > 0) {
			result = result + "\n  MSGV3: " + msgv3;
		}
		if (msgv4 != null && msgv4.length() > 0) {
			result = result + "\n  MSGV4: " + msgv4;
		}
		return result;
	}

	public boolean isSuppressible() {
		return suppressible;
	}

	public void setSuppressible(boolean suppressible) {
		this.suppressible = suppressible;
	}

	/**
	 * Joins class and number with a hyphen; for example, class ZX and number 001 give ZX-001.
	 */
	public String getId() {
		return msgid + "-" + msgno;
	}
}
