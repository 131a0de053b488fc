/*
 * Concrete debug message that acts as its own text provider, fixing its final text once at
 * construction.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DebugMessageBase extends AbstractDebugMessage implements IDebugMessageTextProvider {


	protected String	replacedText;
	public DebugMessageBase(
			final String user,
			final int type,
			final Object cat,
			final String text,
			final Object[] args)
	{
		super(type,cat,user);
		this.replacedText = replace(text,args);
	}

	/**
	 * Exception messages get the EXCEPTION type and the full stack trace as their text.
	 */
	public DebugMessageBase(final String user, Throwable t) {
		this(EXCEPTION, user, t, true);
	}

	public DebugMessageBase(int type, final String user, Throwable t, boolean replaceStack) {
		super(type, t, user);
		// With replaceStack the text is the printed stack trace; otherwise it is the throwable's
		// message, which may be null.
		if(replaceStack){
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			t.printStackTrace(pw);
			this.replacedText = sw.toString();
		}
		else{
			this.replacedText = t.getMessage();
		}	
	}

	@Override
	protected IDebugMessageTextProvider getTextProvider() {
		return this;
	}

	public String getReplacedDebugMessageText() {
		return replacedText;
	}


}
