/*
 * Builds a modal settings form that shows the device id and name read-only and lets the user edit
 * the gateway, proxy flag and client values held in a shared Settings object. The constructor lays
 * out north, center and south panels. It builds each label/field row in the center panel with one
 * reused GridBagConstraints, adds OK and Cancel buttons, and then calls fillControls to load the
 * current values. Button clicks reach action, which tells OK from Cancel by their label text.
 * writeSettings copies the field values back into Settings and then checks whether the config file
 * in the settings folder can be written, showing a message if it cannot.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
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
 * Dialog showing the deployment id and device name and letting the user
 * edit the gateway, proxy and client settings.
 **/
public class SettingsDialog extends AWTScrollDialog{
	public static final int PREFERRED_WIDTH=240;
	public static final int PREFERRED_HEIGHT=230;
	public static final int gatewayTextFieldLength=11;
	public static final int clientTextFieldLength=11;
	public static final int languageTextFieldLength=11;
	public static final int CENTER_PANEL_COUNT_ROWS=7;
	public static final int CENTER_PANEL_COUNT_COLS=2;
    public static final String DEVICE_ID_LABEL_TEXT = "DEPLOYMENTID";
    public static final String DEVICENAME_ID_LABEL_TEXT = "DEVICENAME";
	public static final String ERRORMESSAGE_IO = "xmsg.settings.readonly";
	public static final String GATEWAY_LABEL_TEXT="GATEWAY";
	public static final String PROXY_BIT_LABEL_TEXT="PROXY";
	public static final String xfld_PROXY = "xfld_PROXY";
	public static final String CLIENT_LABEL_TEXT="CLIENT";
	public static final String LANGUAGE_LABEL_TEXT="LANGUAGE";
	
	/**
	 * Static, so every SettingsDialog shares one Settings instance; the first constructor call
	 * creates it and later dialogs reuse it.
	 */
	private static Settings settings=null;

	private Button ok;
	private Button cancel;
	private TextField deviceIDChoice;
    private TextField deviceName;
	private TextField gatewayTextField;
	private Label proxyBitLabel;
	private Checkbox proxyBitCheckbox;
	private TextField clientTextField;
	private Panel centerPanel;
	private Panel southPanel;
	private Panel northPanel;
	private static MEResourceBundle resLang=MEResourceBundleHelper.getResourceBundle();
	
/**
 * 
 * Class Constructor.
 * 
 * @param parent  The Frame the dialog is launched from
 * @param name    The title of the Dialog
 */
	public SettingsDialog(Frame parent, String name, String infMsg) {	
		super(parent, name, true);
		if (settings == null){
			settings = new Settings();
		}
        containerPanel.setLayout(new BorderLayout());
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		// One constraints object is reused for every row, and each row resets fill, weightx and
		// gridwidth before placing its components; GridBagLayout keeps its own copy per component,
		// so later changes do not move earlier rows.
		c.insets = new Insets(5,5,5,5);

        // North Panel
        northPanel=new Panel();
        
        // Center Panel
		centerPanel=new Panel();
		centerPanel.setLayout(gridbag);  
		
		// South (or Button) Panel
		southPanel=new Panel();
		
		containerPanel.add("North", northPanel);
		containerPanel.add("Center", centerPanel);
		containerPanel.add("South", southPanel);
		deviceIDChoice = initLabelTextFieldGridBag(centerPanel, 
			                                       resLang.getString(DEVICE_ID_LABEL_TEXT), gatewayTextFieldLength,
			                                       false, gridbag, c);
		// The device id and name are for display only: they are disabled and grayed, and
		// writeSettings never reads them back.
		deviceIDChoice.setEnabled(false);
		deviceIDChoice.setBackground(Color.lightGray);
        
        deviceName = initLabelTextFieldGridBag(centerPanel, 
                                               resLang.getString(DEVICENAME_ID_LABEL_TEXT), gatewayTextFieldLength,
                                               false, gridbag, c);
        deviceName.setEnabled(false);
        deviceName.setBackground(Color.lightGray);

		gatewayTextField = initLabelTextFieldGridBag(centerPanel, resLang.getString(GATEWAY_LABEL_TEXT), gatewayTextFieldLength,false, gridbag, c);
		
		// The proxy row repeats the label/field pattern of initLabelTextFieldGridBag inline
		// because its input is a Checkbox, not a TextField.
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.RELATIVE;
        Label label = new Label(resLang.getString(xfld_PROXY), Label.RIGHT);
		gridbag.setConstraints(label, c);
		centerPanel.add(label);
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		proxyBitCheckbox = new Checkbox("");
		gridbag.setConstraints(proxyBitCheckbox, c);
		centerPanel.add(proxyBitCheckbox);
		clientTextField = initLabelTextFieldGridBag(centerPanel, resLang.getString(CLIENT_LABEL_TEXT), clientTextFieldLength, false, gridbag, c);
		
		ok = new Button(getOkButtonText());
		cancel= new Button(getCancelButtonText());			
		
		southPanel.add(ok);
		southPanel.add(cancel);

		// This must run after every field exists, since it sets the text or state of each one.
		fillControls();
	}
	
	/**
	 * Buttons are identified by comparing their label with the current OK or Cancel text. Returns
	 * false after a recognized button and true for any other event.
	 */
	public boolean  action(Event evt,Object arg) 
	{						
		if (evt.target instanceof Button)
		{
			Button localButton = (Button)evt.target;					
			String sButton = localButton.getLabel();
			
			if ( sButton.equals(getOkButtonText()))
			{				
				exitDialogOk();
				return false;
			}				
			else if ( sButton.equals(getCancelButtonText()))
			{				
				exitDialogEscape();
				return false;
			}				
		}				
		return true;
	}	

	public Dimension getPreferredSize() {
		return new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT);
	}

	public int getPrefWidth()
	{
		return PREFERRED_WIDTH;
	}
	
	public int getPrefHeight()
	{
		return PREFERRED_HEIGHT;
	}


	/**
	 * The Settings setters run before the writability check, so the values are stored in Settings
	 * even when the config file is read-only; the message only informs the user.
	 */
	protected void writeSettings(){
		settings.setClient(clientTextField.getText());
		settings.setGateway(gatewayTextField.getText());
		settings.setProxyUsed(proxyBitCheckbox.getState());
//Check whether the required settings are writable. Else tell the user.
		if (!isWritable()){
			showMessage (resLang.getString("xmsg.settings.readonly"));
		}	
	}
	
	/** 
	 * (re) reads the settings and puts their values
	 * into the GUI.
	 */
	private void fillControls() {
		// The device id and name come from ConversationIdHandler; all other values come from the
		// shared Settings.
		deviceIDChoice.setText(ConversationIdHandler.getDeviceId());
        deviceName.setText(ConversationIdHandler.getDeviceName());
		gatewayTextField.setText(settings.getGateway());
		proxyBitCheckbox.setState(settings.getProxyUsed());
		clientTextField.setText(settings.getClient());				
	}
	
	/**
	 * Adds a right-aligned label and then the wrapped text field to intoPanel, leaving their
	 * placement to that panel's layout.
	 */
	private TextField initLabelTextField(Panel intoPanel, 
											String labelText, 
											int textFieldLength, 
											boolean flowOut){
		intoPanel.add(new Label(labelText, Label.RIGHT));
		Panel p= null;
		// FlowLayout keeps the field at its preferred width, while the one-cell GridLayout
		// stretches it to fill the wrapper panel.
		if (flowOut) {
			p = new Panel(new FlowLayout());
		}else{
			p = new Panel(new GridLayout(1, 1, 5, 5));
		}
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		intoPanel.add(p);
		return textField;
	}
	
	
	
	/**
	 * Adds one row: the label gets RELATIVE width and zero weight, and the field's wrapper gets
	 * REMAINDER width and weight 1, which ends the row and gives the field all spare horizontal
	 * space. On return, the shared constraints are left in the field's state.
	 */
	private TextField initLabelTextFieldGridBag(Panel intoPanel, 
										String labelText, 
										int textFieldLength, 
										boolean flowOut,
										GridBagLayout gridbag,
										GridBagConstraints c)
	{		
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.RELATIVE;
		Label label = new Label(labelText, Label.RIGHT);
		gridbag.setConstraints(label, c);
		intoPanel.add(label);
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		Panel p= null;
		if (flowOut)
			p = new Panel(new FlowLayout());
		else
			p = new Panel(new GridLayout(1, 1, 5, 5));
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		gridbag.setConstraints(p, c);
		intoPanel.add(p);
		return textField;
	}

	/**
	 * Helper method to tell whether configuration files are writable
	 * @return true if is writable, false otherwise
	 */
	private boolean isWritable(){
		// The folder string is joined to the file name with no separator, so it must already end
		// with one; canWrite also returns false when the file does not exist.
		File configFile= new File(Configuration.getSettingsFolder()+"MobileEngine.config");
		return configFile.canWrite();
	}
}
