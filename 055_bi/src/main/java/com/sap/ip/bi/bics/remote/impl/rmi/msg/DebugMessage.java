/*
 * Debug message whose short and long text are one TextImpl instance returning replacedText for any
 * locale. Its level is always INFO, whatever type it was constructed with. It reports no context
 * objects, and its suppressible flag is only changed through the setter.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.msg;

import com.sap.ip.bi.base.application.message.AbstractShortLongText;
import com.sap.ip.bi.base.application.message.ILongText;
import com.sap.ip.bi.base.application.message.IShortText;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.remote.dbgmessage.DebugMessageBase;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;

public class DebugMessage extends DebugMessageBase {

	private TextImpl textImpl;
	private boolean supressible;

	public DebugMessage(String userName, int type, Object category, String text, Object[] args) {
		super(userName, type, category, text, args);
		textImpl=new TextImpl();
	}

	public DebugMessage(String user, Throwable t) {
		super(user, t);
		textImpl=new TextImpl();
	}

	public DebugMessage(int messageType, String userName, Throwable t, boolean isClientError) {
		super(messageType, userName, t, isClientError);
		textImpl=new TextImpl();
	}

	public IShortText getShortText() {
		return textImpl;
	}

	public ILongText getLongText() {
		return textImpl;
	}

	public Level getLevel() {
		return Level.INFO;
	}

	/**
	 * The locale argument is ignored, so every locale sees the same replaced text.
	 */
	private class TextImpl extends AbstractShortLongText implements IShortText, ILongText, Serializable {
		public TextImpl() {
			//empty
		}
		
		public String getText(Locale l) {
			return replacedText;
		}
		
		public String toString() {
			return replacedText;
		}
	}

	public boolean isSuppressible() {
		return supressible;
	}

	public void setSuppressible(boolean supressible) {
		this.supressible = supressible;
	}

	public boolean hasContextObjects() {
		return false;
	}

	public Collection getContextObjects() {
		return null;
	}
	
}
