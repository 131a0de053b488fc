/*
 * Dialog for editing three settings: whether packaging is on, which packaging size option is used,
 * and whether downloads are suppressed. The constructor first records the current option index and
 * activation flag. It then builds a one-column grid of a checkbox, a size label, a size choice and
 * a suppress-download checkbox, and preselects the configured size. OK hides the dialog, writes
 * the values into DCPackagingConfiguration and SyncManager, then warns if MobileEngine.config is
 * not writable. Cancel writes back the recorded option and activation before leaving.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.sync.DCPackagingConfiguration;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.io.File;

public class PackagingSettingsDialog extends AWTDialog {

	public static final int PREFERRED_WIDTH = 240;
	public static final int PREFERRED_HEIGHT = 180;
	public static final int CENTER_PANEL_COUNT_ROWS = 4;
	public static final int CENTER_PANEL_COUNT_COLS = 1;
	public static final String ERRORMESSAGE_IO = "xmsg.settings.readonly";

	
	public static final String xfld_Size = "xfld_Size";
	public static final String xckl_Packaging = "xckl_Packaging";
	public static final String extset_suppressdownload = "extset.suppressdownload";

	private static Advanced advanced = null;


	// controls
	private Button ok;
	private Button cancel;

	private Choice levelChoice;

	//Main panels
	private Panel centerPanel;
	private Panel southPanel;

		
	private Checkbox packagingOnOff;
	private Checkbox suppressDownloadOnOff;

	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

	/**
	 * Option index and activation flag as read at construction; doCancel writes them back.
	 */
	private int packagingLevelCancel = 0;
	private boolean logOnCancel = false;
	
	/**
	 * Each dialog instance builds its own configuration object; all packaging reads and writes in
	 * this class go through it, while the suppress-download flag lives in SyncManager.
	 */
	private DCPackagingConfiguration dcPackagingConfiguration = new DCPackagingConfiguration();

	// -------------------------------------------------------------------------
	public PackagingSettingsDialog(Frame p_parent, String name, String infMsg) {
		super(p_parent, name, true);

		// Must run before any control is built, so the recorded values are the ones in effect when
		// the dialog opened.
		saveForCancel();
		
		// create panels:
		setLayout(new BorderLayout());

		centerPanel = new Panel();
		centerPanel.setLayout(new GridLayout(CENTER_PANEL_COUNT_ROWS, CENTER_PANEL_COUNT_COLS));	// 4 rows: packaging on/off, size label, size choice, suppress download 
		southPanel = new Panel();

		add("Center", centerPanel);
		add("South", southPanel);				// button rows

	
		
		packagingOnOff = new Checkbox(resLang.getString(xckl_Packaging), dcPackagingConfiguration.isActivated());
		
		centerPanel.add(packagingOnOff);
		centerPanel.add(new Label(resLang.getString(xfld_Size), Label.LEFT));
		levelChoice = new Choice();

		String[] choiceLabel = dcPackagingConfiguration.getLocalizedOptions();

		// Items are added in the order getLocalizedOptions returns them, so item index i is option
		// index i as used by fillControls and writeSettings.
		for(int i=0; i< choiceLabel.length; i++){
			levelChoice.addItem(choiceLabel[i]);
		}

		centerPanel.add(levelChoice);

		suppressDownloadOnOff = new Checkbox(resLang.getString(extset_suppressdownload),  
			SyncManager.getInstance().isSuppressDownload());			 
		centerPanel.add(suppressDownloadOnOff);
		
		ok= new Button(getOkButtonText());
		southPanel.add(ok);

		cancel = new Button(getCancelButtonText());
		southPanel.add(cancel);

		// preselect the currently configured packaging size
		fillControls();
	}

	// -------------------------------------------------------------------------
	public boolean action(Event evt, Object arg) {
		// find out which control the event came from:
		if (evt.target instanceof Button) {
			Button localButton = (Button) evt.target;
			String sButton = localButton.getLabel();

			if (sButton.equals(getCancelButtonText())) {
				// Restores the recorded packaging values; the suppress-download flag needs no
				// restore because only writeSettings changes it.
				doCancel();
				exitDialogEscape();
				// do not call super.action()
				return false;
			}
			else if (sButton.equals(getOkButtonText())) {
				// The dialog is hidden before writeSettings, so any read-only warning appears
				// after this dialog is gone.
				setVisible(false);
				writeSettings();
				// do not call super.action()
				return false;
			}
		}
		return true;
	}
	
	// -------------------------------------------------------------------------
	// apply the dialog's values to the configuration and warn if the
	// configuration file is read-only:
	protected void writeSettings() {
			
		dcPackagingConfiguration.setActivated(packagingOnOff.getState());
		SyncManager.getInstance().setSuppressDownload(suppressDownloadOnOff.getState());
		
		// The values are applied before the writability check, so they are set even when the
		// warning follows.
		dcPackagingConfiguration.setSelectedOption(levelChoice.getSelectedIndex());
		
		if(!isWritable()){
			showMessage(resLang.getString(ERRORMESSAGE_IO));
		}

	}

	public int getPrefWidth() {
		return PREFERRED_WIDTH;
	}

	public int getPrefHeight() {
		return PREFERRED_HEIGHT;
	}

	// -------------------------------------------------------------------------
	// write settings to controls
	private void fillControls() {
		// Choice.select(int) throws IllegalArgumentException for an index outside the list, so the
		// configured option must be a valid index into getLocalizedOptions.
		levelChoice.select(dcPackagingConfiguration.getSelectedOption());
	}

	// -------------------------------------------------------------------------
	// make it so that if user presses cancel, 
	// no change of settings happens
	private void saveForCancel() {
		// read resting values from config
		packagingLevelCancel = dcPackagingConfiguration.getSelectedOption();
		logOnCancel = dcPackagingConfiguration.isActivated();
		
	}

	// -------------------------------------------------------------------------
	// if user presses cancel, restore the values 
	// that where there when the dialog was opened:
	private void doCancel(){
		dcPackagingConfiguration.setSelectedOption(packagingLevelCancel);
		dcPackagingConfiguration.setActivated(logOnCancel);
	}

	// -------------------------------------------------------------------------
	// check if Files (especially, 'MobileEngine.config') are writable
	private boolean isWritable(){

		// The folder string is joined directly to the file name, so getSettingsFolder must end
		// with a path separator for this path to be correct.
		File configFile = new File(Configuration.getSettingsFolder() + 
		"MobileEngine.config");
	
		// File.canWrite is false both when the file is missing and when it is read-only, so either
		// case produces the warning.
		if(configFile.canWrite()){
			return true;
		}
		else{
			return false;
		}
		
	}

}
