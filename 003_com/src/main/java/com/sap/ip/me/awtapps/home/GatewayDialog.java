package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.core.SyncSettings;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.io.File;

/**
 * GatewayDialog comprises the settings for the Sync Gateway: protocol, host,
 * port, system and client.
 * 
 */
public class GatewayDialog extends AWTScrollDialog {
	/** The preferred width of the dialog. */
	public static final int PREFERRED_WIDTH = 240;

	/** The preferred height of the dialog. */
	public static final int PREFERRED_HEIGHT = 230;

	/** Column count of the port text field. */
	public static final int portTextFieldLength = 11;

	/** Column count of the system text field. */
	public static final int systemTextFieldLength = 11;

	/** Column count of the language text field. */
	public static final int languageTextFieldLength = 11;

	/** Column count of the client text field. */
	public static final int clientTextFieldLength = 11;

	/** Number of rows of the center panel. */
	public static final int CENTER_PANEL_COUNT_ROWS = 6;

	/** foreach row the has two columns, label and input panel. */
	public static final int CENTER_PANEL_COUNT_COLS = 2;

	// static text ids
	/**
	 * The ID of the proxy host name.
	 */
	public static final String PROXYHOST_ID_LABEL_TEXT = "PROXYHOST";

	/**
	 * The ID of the port label text.
	 */
	public static final String PORT_LABEL_TEXT = "PORT";

	/** The ID of the protocol label text. */
	public static final String PROTOCOL_BIT_TEXT = "xfld_PROTOCOL";

	/**
	 * The ID of the client label text.
	 */
	public static final String CLIENT_LABEL_TEXT = "CLIENT";

	/**
	 * The ID of the system label text.
	 */
	public static final String SYSTEM_LABEL_TEXT = "xfld_SYSTEM";

	/**
	 * The ID of the language label text.
	 */
	public static final String LANGUAGE_LABEL_TEXT = "LANGUAGE";

	/** an error message shown if MobileEngine.config is read only */
	public static final String ERRORMESSAGE_IO = "xmsg.settings.readonly";

	/** The HTTP text. */
	public static final String HTTP_TEXT = "http";

	/** The HTTPS text. */
	public static final String HTTPS_TEXT = "https";

	// Class members
	/** the settings object presented in this dialog */
	private static Settings settings = null;

	private Button ok;

	private Button cancel;

	// Main input fields of base dialog
	/** The ProxyHost text entry widget. */
	private TextField proyhostTextField;

	/** The Port host text entry widget. */
	private TextField portTextField;

	/** The Client text entry widget. */
	private TextField clientTextField;

	/** The Use Proxy text label widget. */
	private Label proxyBitLabel;

	/** This checkbox allow to enable the proxy support. */
	private Checkbox proxyBitCheckbox;

	/** The Protocol choice entry widget. */
	private Choice protocolChoice;

	/** The System text entry widget. */
	private TextField systemTextField;

	/** Main center panel with the labels and input fields. */
	private Panel centerPanel;

	/** South panel with two buttons */
	private Panel southPanel;

	/** Northpanel for top/horizontal alignment of center panel content. */
	private Panel northPanel;

	/** Resource bundle for language-specific texts */
	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

	/**
	 * Constructs an GatewayDialog dialog.
	 * 
	 * 
	 * @param p_parent
	 *          The parent frame.
	 * @param name
	 *          the name of the dialog displayed in title bar of desktops.
	 * @param infMsg
	 *          a message, currently this argument is ignored.
	 */
	public GatewayDialog(Frame p_parent, String name, String infMsg) {
		super(p_parent, name, true);

		// Settings is static, created on the first construction and shared by every later
		// GatewayDialog.
		if (settings == null) {
			settings = new Settings();
			
		}

		containerPanel.setLayout(new BorderLayout());

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		// Every grid cell gets 5 pixels of padding on each side.
		c.insets = new Insets(5, 5, 5, 5);

		northPanel = new Panel();

		centerPanel = new Panel();
		centerPanel.setLayout(gridbag);

		southPanel = new Panel();

		// Add the panels to container panel
		containerPanel.add("North", northPanel);
		containerPanel.add("Center", centerPanel);
		containerPanel.add("South", southPanel);

		c.fill = GridBagConstraints.BOTH;
		// first row
		c.weightx = 0.0;
		// RELATIVE makes the label the next-to-last cell and REMAINDER ends the row, so each label
		// and input form one row. The constraints object is shared and reset for every cell.
		c.gridwidth = GridBagConstraints.RELATIVE;
		Label label = new Label(resLang.getString(PROTOCOL_BIT_TEXT), Label.RIGHT);
		gridbag.setConstraints(label, c);
		centerPanel.add(label);

		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		protocolChoice = new Choice();
		gridbag.setConstraints(protocolChoice, c);
		centerPanel.add(protocolChoice);

		// Rows appear in call order: protocol, proxy host, port, system, client.
		proyhostTextField = initLabelTextFieldGridBag(centerPanel, resLang.getString(PROXYHOST_ID_LABEL_TEXT),
				portTextFieldLength, false, gridbag, c);
		portTextField = initLabelTextFieldGridBag(centerPanel, resLang.getString(PORT_LABEL_TEXT),
				portTextFieldLength, false, gridbag, c);
		systemTextField = initLabelTextFieldGridBag(centerPanel, resLang.getString(SYSTEM_LABEL_TEXT),
				systemTextFieldLength, false, gridbag, c);
		clientTextField = initLabelTextFieldGridBag(centerPanel, resLang.getString(CLIENT_LABEL_TEXT),
				clientTextFieldLength, false, gridbag, c);

		ok = new Button(getOkButtonText());
		cancel = new Button(getCancelButtonText());

		southPanel.add(ok);
		southPanel.add(cancel);

		// load the controls
		fillControls();
	}

	/**
	 * Overrides event method.
	 * 
	 * @param evt
	 *          the event
	 * @param arg
	 *          the event argument.
	 */
	public boolean action(Event evt, Object arg) {
		// When a user hits a button on a dialog
		if (evt.target instanceof Button) {
			// button pressed
			Button button = (Button) evt.target;
			// Buttons are matched by their label text, so OK and Cancel need distinct texts.
			String sButton = button.getLabel();

			// if user got button
			if (sButton.equals(getOkButtonText())) {
				exitDialogOk();
				return false;
			}

			// if the user pressed cancel
			if (sButton.equals(getCancelButtonText())) {
				exitDialogEscape();
				return false;
			}
		}

		// use default dialog action to handle the event
		return true;
	}

	/**
	 * Overrides getPrefferedSize method.
	 * 
	 * @return the dimension of the dialog.
	 */
	public Dimension getPreferredSize() {
		// Fixed size, independent of the components' own preferred sizes.
		return new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT);
	}

	/**
	 * Returns the preferred dialog width.
	 * 
	 * @return the width of the panel.
	 */
	public int getPrefWidth() {
		return PREFERRED_WIDTH;
	}

	/**
	 * Returns the preferred dialog height.
	 * 
	 * @return the height of the panel.
	 */
	public int getPrefHeight() {
		return PREFERRED_HEIGHT;
	}

	/**
	 * Stores the data entered by the user.
	 * 
	 */
	protected void writeSettings() {
		// Protocol, host, port and system go to the configuration. The client goes to the shared
		// Settings object instead.
		String host = proyhostTextField.getText();
		String port = portTextField.getText();
		String protocol = protocolChoice.getSelectedItem();
		String system = systemTextField.getText();

		Configuration configuration = Configuration.getInstance();
		configuration.setDefaultProperty("MobileEngine.Sync.Gateway.Protocol",
				protocol);
		configuration.setDefaultProperty("MobileEngine.Sync.Gateway.Host", host);
		configuration.setDefaultProperty("MobileEngine.Sync.Gateway.Port", port);
		configuration.setDefaultProperty("MobileEngine.Sync.Gateway.System", system);
		// Update combined value "MobileEngine.Sync.Gateway"
		configuration.setDefaultProperty("MobileEngine.Sync.Gateway",
				SyncSettings.getSyncGateway());

		settings.setClient(clientTextField.getText());

		// The check runs after the values are set and only informs the user. It does not undo
		// them.
		if (!isWritable()) {
			showMessage(resLang.getString(ERRORMESSAGE_IO));
		}
	}

	/**
	 * Fills in the controls from the configuration and settings.
	 */
	private void fillControls() {
		// Missing properties read as empty strings, which leaves the fields blank.
		String protocol = Configuration.getInstance().getProperty(
				"MobileEngine.Sync.Gateway.Protocol", "");
		String host = Configuration.getInstance().getProperty(
				"MobileEngine.Sync.Gateway.Host", "");
		String port = Configuration.getInstance().getProperty(
				"MobileEngine.Sync.Gateway.Port", "");
		String system = Configuration.getInstance().getProperty(
				"MobileEngine.Sync.Gateway.System", "");

		proyhostTextField.setText(host);
		portTextField.setText(port);

		// fill the protocol control
		protocolChoice.addItem(HTTP_TEXT);
		protocolChoice.addItem(HTTPS_TEXT);

		// Any value other than "https", including an empty one, selects http.
		if (protocol != null) {
			if (protocol.equals(HTTPS_TEXT)) {
				protocolChoice.select(HTTPS_TEXT);
			} else {
				protocolChoice.select(HTTP_TEXT);
			}
		}

		// fill the client and system fields
		clientTextField.setText(settings.getClient());
		systemTextField.setText(system);
	}

	/**
	 * Inits a label plus text entry field.
	 * 
	 * @param intoPanel
	 *          the panel where the Label plus text entry is added(tail).
	 * @param labelText
	 *          the visible label before the text entry.
	 * @param textFieldLength
	 *          the length of the visible text entry.
	 * @param flowOut
	 *          true if the panel flows out to the right.
	 * @return the text entry field.
	 */
	private TextField initLabelTextField(Panel intoPanel, String labelText,
			int textFieldLength, boolean flowOut) {
		// Adds label and field as consecutive children, so the pairing relies on the layout of
		// intoPanel placing them side by side.
		intoPanel.add(new Label(labelText, Label.RIGHT));

		Panel p = null;

		if (flowOut) {
			p = new Panel(new FlowLayout());
		} else {
			// A 1x1 GridLayout stretches the field to the full cell. FlowLayout keeps its
			// preferred width.
			p = new Panel(new GridLayout(1, 1, 5, 5));
		}

		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		intoPanel.add(p);

		return textField;
	}

	/**
	 * Inits a label plus text entry field in a grid bag layout; the label
	 * and the field form one row.
	 * 
	 * @param intoPanel
	 *          the panel where the Label plus text entry is added(tail).
	 * @param labelText
	 *          the visible label before the text entry.
	 * @param textFieldLength
	 *          the length of the visible text entry.
	 * @param flowOut
	 *          true if the panel flows out to the right.
	 * @param gridbag
	 *          the layout of the panel.
	 * @param c
	 *          the constraints used for the label and the field.
	 * @return the text entry field.
	 */
	private TextField initLabelTextFieldGridBag(Panel intoPanel,
			String labelText, int textFieldLength, boolean flowOut,
			GridBagLayout gridbag, GridBagConstraints c) {
		// The fill, weight and width are set again here because the constraints object is shared
		// with earlier rows.
		c.fill = GridBagConstraints.BOTH;
		// first row
		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.RELATIVE;
		Label label = new Label(labelText, Label.RIGHT);
		gridbag.setConstraints(label, c);
		intoPanel.add(label);

		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER; // end row
		Panel p = null;

		if (flowOut) {
			p = new Panel(new FlowLayout());
		} else {
			p = new Panel(new GridLayout(1, 1, 5, 5));
		}
		
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		
		gridbag.setConstraints(p, c);
		intoPanel.add(p);
		
		return textField;
	}

	/**
	 * Configuration.getSettingsFolder() + "MobileEngine.config" must be writable
	 * to the current user.
	 * 
	 * @return true if MobileEngine.config is writable, false if it is readonly
	 */
	private boolean isWritable() {
		// The file name is appended directly, so getSettingsFolder must return a path ending with
		// a separator.
		File xmlFile = new File(Configuration.getSettingsFolder()+ "MobileEngine.config");
		return xmlFile.canWrite();
	}
}
