/*
 * Modal AWT dialog for editing the proxy host and port kept in a Proxy object shared by every
 * ProxyDialog instance. The constructor builds the fields, loads their current values from that
 * object through fillControls, and shows a read-only note with the RESTARTREQUIRED text.
 * writeSettings copies the field text back into the Proxy object and warns if the configuration
 * file cannot be written.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.File;

public class ProxyDialog extends AWTScrollDialog {

	public final static int PREFERRED_WIDTH = 240;
	public final static int PREFERRED_HEIGHT = 240;

	/**
	 * Six rows of one column: the host and port pairs take four cells, each label above its field,
	 * and two blank labels fill the remaining two.
	 */
	public final static int	CENTER_PANEL_COUNT_ROWS = 6;
	public final static int	CENTER_PANEL_COUNT_COLS = 1;
	
	public final static int proxyHostTextFieldLength = 12;
	public final static int proxyPortTextFieldLength = 12;

	public final static String 	PROXY_SERVER_LABEL_TEXT_KEY = "PROXYSERVER";
	public final static String 	PROXY_HOST_LABEL_TEXT_KEY = "PROXYHOST";
	public final static String 	PROXY_PORT_LABEL_TEXT_KEY = "PORT";
	public final static String 	RESTARTREQUIRED_KEY = "RESTARTREQUIRED";
	public final static String ERRORMESSAGE_IO = "xmsg.settings.readonly";
	
	
	/**
	 * Static and created by the first constructor, so later dialogs show and edit the same
	 * settings.
	 */
	private static Proxy proxy = null;
	
	private Button ok;
	private Button cancel;
  
	private TextField proxyHostTextField = null;
	private TextField proxyPortTextField = null;

	private Panel northPanel;
	private Panel centerPanel;
	private Panel southPanel;

	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

	public ProxyDialog(Frame p_parent, String name, String infMsg) {

		super(p_parent, name, true);

		if (proxy == null) {
			  proxy = new Proxy();
			}
		 
		// Add the components
		containerPanel.setLayout(new BorderLayout());
		centerPanel = new Panel();
		centerPanel.setLayout(new GridLayout(1, 1));
		southPanel = new Panel();
		northPanel = new Panel();
		northPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));
		
		containerPanel.add("North", northPanel);
		containerPanel.add("Center", centerPanel);
		containerPanel.add("South", southPanel);
		
		proxyHostTextField = initLabelTextField(northPanel, resLang.getString(PROXY_HOST_LABEL_TEXT_KEY),proxyHostTextFieldLength);
		proxyPortTextField = initLabelTextField(northPanel, resLang.getString(PROXY_PORT_LABEL_TEXT_KEY),proxyPortTextFieldLength);
	    

		northPanel.add(new Label("", Label.CENTER));
		northPanel.add(new Label("", Label.CENTER));
	    
		String displayText = resLang.getString(RESTARTREQUIRED_KEY);
		TextArea textArea = new TextArea(displayText, 3, 80, TextArea.SCROLLBARS_HORIZONTAL_ONLY);
		textArea.setEditable(false);
		centerPanel.add(textArea);
	    
		ok = new Button(getOkButtonText());
		southPanel.add(ok);
		cancel = new Button(getCancelButtonText());
	    
		southPanel.add(cancel);
	    
		fillControls();

	}
	/**
	 * Unlike the password dialogs, OK calls exitDialogOk with no check of its own. Handled clicks
	 * return false and other events return true.
	 */
	public boolean action(Event evt, Object arg) {

		if (evt.target instanceof Button) {
			Button localButton = (Button) evt.target;

			String sButton = localButton.getLabel();
      
			// determine which button was pushed
			if (sButton.equals(getOkButtonText())) {
				exitDialogOk();
				return false;
			}
      
			if (sButton.equals(getCancelButtonText())) {
				exitDialogEscape();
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

	/**
	 * The values are stored before the writability check, so the readonly warning follows
	 * setProxySettings rather than replacing it.
	 */
	protected void writeSettings() {
		proxy.setProxySettings(
			proxyHostTextField.getText(),
			proxyPortTextField.getText());
     	if (!isWritable()){
      		showMessage(resLang.getString(ERRORMESSAGE_IO));
      	}
	}
    
 
	private void fillControls() {
		proxyHostTextField.setText(proxy.getProxyHost());
		proxyPortTextField.setText(proxy.getProxyPort());
	}

	/**
	 * The label and the field each take a whole grid row here, so the field stretches to the row
	 * width.
	 */
	private TextField initLabelTextField(
		Panel intoPanel,
		String labelText,
		int textFieldLength) {

		intoPanel.add(new Label(labelText));
		TextField textField = new TextField(textFieldLength);

		intoPanel.add(textField);

		return textField;
	}
  
	/**
	 * Joins the settings folder and MobileEngine.config with no separator added, so the folder
	 * string must end with one. File.canWrite also returns false when the file does not exist.
	 */
	private boolean isWritable() {
	   File configFile =  new File(new StringBuffer().append(Configuration.
											getSettingsFolder()).append(
										    "MobileEngine.config").toString());
										    return configFile.canWrite();
	}
  
}
