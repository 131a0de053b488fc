/*
 * Shows a modal dialog with the lines of the "MI" trace in a read-only text area, plus an OK
 * button that hides it. The trace is read once, when the dialog is built.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.logging.Trace;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.Vector;

/**
 * Shows the content of the trace.
 */
public class TraceDialog extends AWTDialog {

    public static final int PREFERRED_WIDTH = 240;

    public static final int PREFERRED_HEIGHT = 290;

    /**
     * Kept as a field so action() can tell a click on OK apart from other events.
     */
    private final Button ok;

    public TraceDialog(Frame parent, String name, String infMsg) {
        super(parent, name, true);
        setLayout(new BorderLayout());
        // Read only here, so lines traced after construction do not appear until a new dialog is
        // created.
        Vector lines = Trace.getInstance("MI").read();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) {
            // Each element becomes one line ending in '\n'; for example, entries "a" and "b" give
            // "a\nb\n".
            sb.append(lines.elementAt(i)).append('\n');
        }
        TextArea textArea = new TextArea(sb.toString(), 10, 80, TextArea.SCROLLBARS_BOTH);
        textArea.setEditable(false);
        add("Center", textArea);
        Panel southPanel = new Panel();
        ok = new Button(getOkButtonText());
        southPanel.add(ok);
        add("South", southPanel);
    }

    public boolean action(Event evt, Object arg) {
        if (evt.target == ok) {
            // Hides the dialog without disposing it, so the same instance can be shown again.
            setVisible(false);
            return false;
        }
        return true;
    }

    public int getPrefWidth() {
        return PREFERRED_WIDTH;
    }

    public int getPrefHeight() {
        return PREFERRED_HEIGHT;
    }
}
