package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;

/**
 * Modal dialog that shows one read-only text with an OK button; the title depends on the level.
 */
public class Message extends AWTDialog {

	public static final int CENTER_PANEL_COUNT_ROWS = 1;

	public static final int CENTER_PANEL_COUNT_COLS = 1;

	public static final String xtit_ERROR_KEY = "xtit_Error";

	public static final String xtit_WARNING_KEY = "xtit_Warning";

	public static final String xtit_INFO_KEY = "xtit_MESSAGE";

	private Button ok;

	/**
	 * message levels
	 */

	public static final int MESSAGE_ERROR = 1;

	public static final int MESSAGE_WARNING = 2;

	public static final int MESSAGE_INFO = 3;

	/**
	 * GUI
	 */
	private Panel centerPanel;

	private Panel southPanel;

	/**
	 * Get the ResourceBundle
	 */
	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

	/**
	 * Constructor for a modal message dialog of the given level
	 */
	public Message(Frame p_parent, int level, String infMsg, String displayText) {

		super(p_parent, "", true);

		// Only 1 and 3 are checked; any other level, including 2, gets the warning title.
		if (level == MESSAGE_ERROR) {
			setTitle(resLang.getString(xtit_ERROR_KEY));
		} else if (level == MESSAGE_INFO) {
			setTitle(resLang.getString(xtit_INFO_KEY));
		} else {
			setTitle(resLang.getString(xtit_WARNING_KEY));
		}

		// create the text panel and the button panel
		setLayout(new BorderLayout());
		centerPanel = new Panel();
		// next line is important!!
		centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));

		southPanel = new Panel();

		add(BorderLayout.CENTER, centerPanel);
		add(BorderLayout.SOUTH, southPanel);
		// Three rows of 80 columns with only a horizontal scrollbar, so lines are not wrapped.
		TextArea textArea = new TextArea(displayText, 3, 80, TextArea.SCROLLBARS_HORIZONTAL_ONLY);
		textArea.setEditable(false);
		centerPanel.add(textArea);

		// OK is recognized in action() by its label, so the same getOkButtonText() must be used in
		// both places.
		ok = new Button(getOkButtonText());
		southPanel.add(ok);

	}

	/**
	 * 
	 * handle all events raises from this dialog
	 * 
	 * @param evt
	 * @param arg
	 * @return false if the OK button was pressed, true otherwise
	 */
	public boolean action(Event evt, Object arg) {
		if (evt.target instanceof Button) {
			Button localButton = (Button) evt.target;
			String sButton = localButton.getLabel();
			// Hides but does not dispose; disposing is left to whoever showed the dialog.
			if (sButton.equals(getOkButtonText())) {
				setVisible(false);
				return false;
			}

		}
		return true;
	}

	/**
	 * answer the prefered width
	 * 
	 * @return prefered width
	 */
	public int getPrefWidth() {
		return 240;
	}

	/**
	 * answer the prefered height
	 * 
	 * @return prefered height
	 */
	public int getPrefHeight() {
		return 120;
	}

}
