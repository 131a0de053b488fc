/*
 * Shows caller-supplied text in a read-only text area above a single OK button. Pressing OK hides
 * the dialog. No size is set here, and the caller can use the 240 by 160 preferred size.
 */
package com.sap.ip.me.awtapps.home;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;

/** 
 * Dialog displayed after deletion of trace file.
 */
public class DeleteTraceFileDialog extends AWTDialog {

     public static final String TRACE_DELETED_KEY = "TRACE_DELETED";
	public static final String PIOS_TRACE_DELETED = "xmsg_PIOS_TRACE_DELETION";
	public static final int PREFERRED_WIDTH = 240;
    public static final int PREFERRED_HEIGHT = 160;

    public static final int CENTER_PANEL_COUNT_ROWS = 1;
    public static final int CENTER_PANEL_COUNT_COLS = 1;

    private Button ok;

    private Panel centerPanel;
    private Panel southPanel;

    public DeleteTraceFileDialog(
        Frame p_parent, String name, String infMsg, String displayText) 
    {
        super(p_parent, name, true);
        
        // BorderLayout is set on the dialog itself, so the text panel takes the center and the
        // button row sits at the bottom.
        setLayout(new BorderLayout());         

		
        centerPanel = new Panel();
        centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));
        
        southPanel = new Panel();

        add("Center", centerPanel);
        add("South", southPanel);

		// The text area is three rows by eighty columns with only a horizontal scrollbar. The
		// one-cell grid stretches it over the whole center.
		TextArea textArea = new TextArea(displayText, 3, 80,
								  TextArea.SCROLLBARS_HORIZONTAL_ONLY); 
		textArea.setEditable(false);
		centerPanel.add(textArea);
        
        ok = new Button(getOkButtonText());
        southPanel.add(ok);

	}

    /**
     * The OK button is found by comparing its label with getOkButtonText(), the text it got at
     * construction. A match hides the dialog and returns false, and every other event returns
     * true.
     */
    public boolean action(Event evt, Object arg) {

        if (evt.target instanceof Button) {

            Button localButton = (Button) evt.target;
            String sButton = localButton.getLabel();

            if (sButton.equals(getOkButtonText())) {
                setVisible(false);
                return false;
            }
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
