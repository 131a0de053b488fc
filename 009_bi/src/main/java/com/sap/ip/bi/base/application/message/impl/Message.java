package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.ILongText;
import com.sap.ip.bi.base.application.message.IShortText;
import com.sap.ip.bi.base.application.message.Level;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The Class Message defines a default message class consisting of a short
 * text, a long text and a level.
 */
public final class Message extends MessageBase {

	private final IShortText shortText;

	private final ILongText longText;

	private final Level level;

	private Collection contextObjects = null;

	boolean suppressible;

	/**
	 * Constructor for a message object.
	 * 
	 * @param application
	 *            Application
	 * @param shortText
	 *            the short text of the message.
	 * @param longText
	 *            the long text of the message.
	 * @param level
	 *            the level (Info, Error, ...)
	 */
	public Message(IApplication application, IShortText shortText,
			ILongText longText, Level level) {
		super(application);
		this.shortText = shortText;
		this.longText = longText;
		this.level = level;
		// ERROR and ABEND start as not suppressible and all other levels as suppressible.
		// setSuppressible can override either.
		if (level == Level.ERROR || level == Level.ABEND) {
			this.suppressible = false;
		} else {
			this.suppressible = true;
		}
		// Runs last so the fields it reads through getLevel and toString are already set. If it
		// logs, toString dereferences level, shortText and longText, so none of them may be null
		// then.
		super.logMessage();
	}

	/**
	 * Returns the short text of the message.
	 * 
	 * @return the short text.
	 */
	@Override
	public IShortText getShortText() {
		return shortText;
	}

	/**
	 * Returns the long text of the message.
	 * 
	 * @return the long text.
	 */
	@Override
	public ILongText getLongText() {
		return longText;
	}

	/**
	 * Returns the level of the message (e.g. info, error, ...)
	 * 
	 * @return the message level.
	 */
	@Override
	public Level getLevel() {
		return level;
	}

	/**
	 * Returns true if message has context objects, else false.
	 * 
	 * @return true if context objects exist
	 */
	@Override
	public boolean hasContextObjects() {
		if (this.contextObjects == null) {
			return false;
		} else {
			return (this.contextObjects.size() != 0);
		}
	}

	/**
	 * Returns the collection of context objects of the message, creating an
	 * empty one if none exists yet.
	 * 
	 * @return the context objects of the message.
	 */
	@Override
	public Collection getContextObjects() {
		if (this.contextObjects == null) {
			// Created on first request so hasContextObjects can answer without allocating. Callers
			// add to the returned collection directly.
			this.contextObjects = new ArrayList(2);
		}
		return this.contextObjects;
	}

	@Override
	public String toString() {
		// Requires non-null level, shortText and longText.
		String result = this.level.toString() + "\n"
				+ this.shortText.toString() + "\n" + this.longText.toString();
		return result;
	}

	@Override
	public String toShortString() {
		String result = this.level.toString() + "\n"
				+ this.shortText.toString();
		return result;
	}

	/**
	 * Returns whether the message can be suppressed; error and abend messages
	 * are not suppressible unless set otherwise.
	 */
	@Override
	public boolean isSuppressible() {
		return this.suppressible;
	}

	@Override
	public void setSuppressible(boolean sup) {
		this.suppressible = sup;
	}

	/**
	 * Get the id of the message taken from the short text.
	 */
	@Override
	public String getId() {
		// Requires a non-null shortText.
		return this.shortText.getId();
	}

}
