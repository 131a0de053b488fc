/*
 * Collects every string passed to Out in arrival order and returns them joined by newlines without
 * a trailing one; clear empties the list for reuse.
 */
package com.sap.ip.buildTools.comp.impl;

import com.sap.ip.buildTools.comp.MessageHandler;

import java.util.Vector;

/**
   Message handler keeping the messages it gets, to be reported later
   (e.g. as the text of a build exception).
*/

public class MessageContainer implements MessageHandler {

    private Vector messages = new Vector();

    public void Out(String message) {
        messages.addElement(message);
    }

    /**
     * Forget all messages.
     */
    public void clear() {
        messages.removeAllElements();
    }

    /**
     * The messages, one a line.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < messages.size(); i++) {
            // The separator is written before every message except the first, so an empty
            // container gives an empty string.
            if (i > 0) sb.append('\n');
            sb.append(messages.elementAt(i));
        }
        return sb.toString();
    }
}
