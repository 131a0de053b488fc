package com.sap.ip.bi.bics.remote.impl.rmi.msg;

import com.sap.ip.bi.base.application.message.AbstractMessage;
import com.sap.ip.bi.base.application.message.ILongText;
import com.sap.ip.bi.base.application.message.IShortText;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.remote.dbgmessage.DebugMessageType;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.dbgmessage.ThreadIdProvider;
import com.sap.ip.bi.bics.remote.impl.ConstantsConverter;

import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Message with a fixed, locale-independent text, created only through subclasses via the protected
 * constructor. It captures the creation time and the calling thread's id at construction. Its
 * level is derived from the integer type through ConstantsConverter, while getType maps the same
 * integer to a DebugMessageType. It reports no context objects.
 */
public class PublicDebugMessage extends AbstractMessage implements IDebugMessage {
	private boolean suppressible;
	private final Date creationDate;
	private final String category;
	private final String userName;
	private final int type;
	private final String threadId;

	private final PublicDebugText text;

	protected PublicDebugMessage(String userName, String category, String text, int type) {
		this.userName = userName;
		this.category = category;
		this.text = new PublicDebugText(text);
		creationDate = new Date(System.currentTimeMillis());
		this.type = type;
		// Taken from the constructing thread, which is not necessarily the thread that later reads
		// the message.
		threadId = ThreadIdProvider.getThreadId();
	}

	public Collection getContextObjects() {
		return null;
	}

	public Level getLevel() {
		return ConstantsConverter.convertDebugMessageType(type);
	}

	public ILongText getLongText() {
		return text;
	}

	public IShortText getShortText() {
		return text;
	}

	public boolean hasContextObjects() {
		return false;
	}

	public boolean isSuppressible() {
		return suppressible;
	}

	public void setSuppressible(boolean suppressible) {
		this.suppressible = suppressible;
	}
	
	public String getText(Locale loc) {
		return text.getText(loc);
	}

	public String getCategory() {
		return category;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public String getText() {
		// The text ignores locale, so the English lookup returns the same string as any other
		// locale.
		return text.getText(Locale.ENGLISH);
	}

	public DebugMessageType getType() {
		return DebugMessageType.get(type);
	}

	public String getUserName() {
		return userName;
	}

	public String getThreadId() {
		return threadId;
	}
}
