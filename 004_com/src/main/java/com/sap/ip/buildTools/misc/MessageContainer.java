/*
 * Collects build messages in insertion order, drops duplicates, and records whether any warning or
 * error was added. Messages intern their type and text so that equality can compare references.
 * Tagged messages always have the text type and carry a display tag.
 */
package com.sap.ip.buildTools.misc;

import java.util.ArrayList;
import java.util.Iterator;

public class MessageContainer {
    public static final String ERROR   = "Error".intern();
    public static final String WARNING = "Warning".intern();
    public static final String INFO    = "Info".intern();
    public static final String TEXT    = "Text".intern();

    public static class Message {
	String type;
	String message;

	Message (String type, String message) {
	    // Interning lets the == checks in equals and in the output handlers match equal strings. A
	    // null type or message throws NullPointerException here.
	    this.type    = type.intern();
	    this.message = message.intern();
	}

	public String toString () {
	    return "*** "+type+": "+message;
	}

	public String getType () {
	    return type;
	}

	public String getText () {
	    return message;
	}

	public String getTag () {
	    return "*** "+type;
	}

	public boolean equals (Object o) {
	    if (o instanceof Message) {
		Message m = (Message) o;
		return m.type == type && m.message == message;
	    }
	    else {
		return false;
	    }
	}

	public int hashCode () {
	    return type.hashCode()+message.hashCode();
	}
    }

    /**
     * equals and hashCode ignore the tag, so two tagged messages with the same text count as
     * duplicates, and add keeps only the first.
     */
    public static class TaggedMessage extends Message {
	private String tag;

	public TaggedMessage (String tag, String message) {
	    super(TEXT, message);
	    this.tag = tag;
	}

	public String getTag () {
	    return tag;
	}
    }

    private ArrayList messages = new ArrayList();
    private boolean warning = false;

    protected void add (Message message) {
	if (messages.contains(message)) {
	    return;
	}
	messages.add(message);
	// Both warnings and errors set the flag that hasWarning reports.
	if (message.getType().equals(WARNING)) {
	    warning = true;
	}
	else if (message.getType().equals(ERROR)) {
	    warning = true;
	}
    }

    public Iterator iterator () {
	return messages.iterator();
    }

    public boolean hasWarning () {
	return warning;
    }
}
