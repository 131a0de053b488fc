/*
 * Lets the user choose the language, country and time zone that Localization offers, and shows
 * whether the chosen zone uses daylight saving time. The constructor first saves the current
 * language, country and zone so that Cancel can restore them. It then lays out one
 * label-and-choice row per setting in a GridBagLayout and fills the choices from Localization. OK
 * applies the language at once, hides the dialog, then applies all three choices through
 * readControls and shows a message if the settings file cannot be written.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.Localization;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.Vector;

public class LocaleSettingsDialog extends AWTScrollDialog implements ItemListener {

	public static final int PREFERRED_WIDTH = 240;
	public static final int PREFERRED_HEIGHT = 230;
    
	public static final int gatewayTextFieldLength = 11;
	public static final int clientTextFieldLength = 11;
	public static final int languageTextFieldLength = 11;

	public final static int CENTER_PANEL_COUNT_ROWS = 5;
	public final static int CENTER_PANEL_COUNT_COLS = 2;
	
	// labels
	public static final String CLIENT_LABEL_TEXT = "CLIENT";
    
	public static final String COUNTRY_LABEL_TEXT = "xfld_COUNTRY";
	public static final String TIMEZONE_LABEL_TEXT = "xfld_TIMEZONE";
	public static final String DAYLIGHTSAVINGFLAG_LABEL_TEXT = "xfld_DAYLIGHTSAVINGFLAG";

    // messages
	public static final String ERRORMESSAGE_IO = "xmsg.settings.readonly";
	public static final String xmsg_YES = "xmsg_YES";
	public static final String xmsg_NO = "xmsg_NO";

	// implementation
	private static Settings settings = null;

	private Button ok;
	private Button cancel;

	private Choice languageChoice;
	private Choice countryChoice;
	private Choice timeZoneChoice;
	private Label  dsfLabel;
	
	private TextField clientTextField;
	private TextField languageTextField;

	private Panel centerPanel;
	private Panel southPanel;
	private Panel northPanel;
	
	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

	//store the settings for cancelling
	private String countryCancel = "";
	/**
	 * Together with countryCancel and timeZoneCancel, this holds the values saveForCancel reads at
	 * construction, and doCancel writes them back.
	 */
	private String languageCancel = "";
	private TimeZone timeZoneCancel = null;
	
	/**
	 * Each entry is a String array with the ISO code at index 0 and the shown name at index 1.
	 * fillControls adds the Choice items in this order, so a Choice index is also an index into
	 * this vector.
	 */
	private Vector vCountries = null;

	public LocaleSettingsDialog(Frame p_parent, String name, String infMsg) {
		super( p_parent, name, true );
		// The snapshot is taken before anything can change Localization, because Cancel restores
		// exactly these values.
		saveForCancel();
		// The first dialog creates the static Settings object, and every later instance shares it.
		if (settings == null) settings = new Settings();
		containerPanel.setLayout(new BorderLayout());
        
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		// One constraints object is reused for every row, so each row sets fill, weightx and
		// gridwidth again before it is used.
		c.insets = new Insets(5,5,5,5);
        
		// north
		northPanel = new Panel();
        
		centerPanel = new Panel();
		centerPanel.setLayout(gridbag);
		
        southPanel = new Panel();
        containerPanel.add("North", northPanel);
        containerPanel.add("Center", centerPanel);
        containerPanel.add("South", southPanel);

		// language
		languageChoice = new Choice();
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0.0;
		// The label gets RELATIVE with no weight and the choice panel gets REMAINDER with weight
		// 1.0, so each pair fills one grid row and any extra width goes to the choice.
		c.gridwidth = GridBagConstraints.RELATIVE;
		Label labelLang = new Label(resLang.getString("LANGUAGE"), Label.RIGHT);
		gridbag.setConstraints(labelLang, c);
		centerPanel.add(labelLang);
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
		Panel languagePanel = null;
		boolean flowOut = false;
		// flowOut was set to false just above, so the choice sits in a one-cell GridLayout that
		// stretches it across the cell.
		if (flowOut) languagePanel = new Panel(new FlowLayout());
		else languagePanel = new Panel(new GridLayout(1,1,5,5));
		languagePanel.add(languageChoice);
		gridbag.setConstraints(languagePanel, c);
		centerPanel.add(languagePanel);

		//country
		countryChoice = new Choice();
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.RELATIVE;
		Label labelCountry = new Label(resLang.getString(COUNTRY_LABEL_TEXT), Label.RIGHT);
		gridbag.setConstraints(labelCountry, c);
		centerPanel.add(labelCountry);
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
		Panel countryPanel = null;
		flowOut = false;
		if (flowOut) countryPanel = new Panel(new FlowLayout());
		else countryPanel = new Panel(new GridLayout(1,1,5,5));
		countryPanel.add(countryChoice);
		gridbag.setConstraints(countryPanel, c);
		centerPanel.add(countryPanel);

		//timezone
		timeZoneChoice = new Choice();
		// Only the time-zone choice has a listener; the language and country selections are read
		// when OK is pressed.
		timeZoneChoice.addItemListener(this);
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.RELATIVE;
		Label labelTimeZone = new Label(resLang.getString(TIMEZONE_LABEL_TEXT), Label.RIGHT);
		gridbag.setConstraints(labelTimeZone, c);
		centerPanel.add(labelTimeZone);
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
		Panel timeZonePanel = null;
		flowOut = false;
		if (flowOut) timeZonePanel = new Panel(new FlowLayout());
		else timeZonePanel = new Panel(new GridLayout(1,1,5,5));
		timeZonePanel.add(timeZoneChoice);
		gridbag.setConstraints(timeZonePanel, c);
		centerPanel.add(timeZonePanel);

		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
		// This label has a row of its own. fillControls and itemStateChanged replace its text with
		// the caption plus a yes or no.
		dsfLabel = new Label(resLang.getString(DAYLIGHTSAVINGFLAG_LABEL_TEXT), Label.CENTER);
		gridbag.setConstraints(dsfLabel,c);
		centerPanel.add(dsfLabel);
       
		// Ok & Cancel Button
		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
        
		ok = new Button(getOkButtonText());
		southPanel.add(ok);
        
		cancel = new Button(getCancelButtonText());
		southPanel.add(cancel);
        
		// This runs last because it fills the choices and sets dsfLabel, which are all created
		// above.
		fillControls();
	}

	public void itemStateChanged(ItemEvent e) {
		Object source = e.getSource();
		if(!(source instanceof Choice)) return;
		Choice choice = (Choice)source;
		if(choice != timeZoneChoice) return;
		String tzID = e.getSource().toString();
		int en = e.getStateChange();
		// Only the selection of a zone is handled; deselection events are ignored.
		// TimeZone.getTimeZone returns GMT for an ID it does not know, so the flag would then
		// reflect GMT.
		if(en == ItemEvent.SELECTED) {
			TimeZone timeZone = TimeZone.getTimeZone(timeZoneChoice.getSelectedItem());
			String saveTime = resLang.getString(xmsg_NO);
			if (timeZone.useDaylightTime()) saveTime = resLang.getString(xmsg_YES);
			else saveTime = resLang.getString(xmsg_NO);
			dsfLabel.setText(resLang.getString(DAYLIGHTSAVINGFLAG_LABEL_TEXT)+": "+saveTime);
		}
	}

	/**
	 * Buttons are matched by their label text. Cancel restores the snapshot before calling
	 * exitDialogEscape. Both buttons return false, and any other event returns true.
	 */
	public boolean action(Event evt, Object arg) {
		if (evt.target instanceof Button) {
			Button localButton = (Button)evt.target;
			String sButton = localButton.getLabel();
			if (sButton.equals(getOkButtonText())) {
				actionOk();
				return false;
			} else if (sButton.equals(getCancelButtonText())) {
				doCancel();
				exitDialogEscape();
				return false;
			}
		}
		return true;
	}

	public Dimension getPreferredSize() {
		return new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT);
	}

	public int getPrefWidth() {
		return PREFERRED_WIDTH;
	}

	public int getPrefHeight() {
		return PREFERRED_HEIGHT;
	}

	protected void writeSettings() {
		// readControls applies the choices before writability is checked, so with a read-only
		// settings file the new values are still set in Localization and the only difference is
		// the message.
		readControls();
		if(!isWritable()) showMessage(resLang.getString(ERRORMESSAGE_IO));
	}

	protected void exitAndSaveDialogOk() {
		setVisible(false);
		writeSettings();
	}

	private void fillControls() {
		//language
		languageChoice.removeAll();
		Vector vL = Localization.getAllLanguages();
		Enumeration e = vL.elements();
		while(e.hasMoreElements()) {
			languageChoice.addItem((String)e.nextElement());
		}
		String langStr = Localization.getLanguage();
		languageChoice.select(langStr);
		//country
		countryChoice.removeAll();
		vCountries = Localization.getAllCountriesSorted();
		String countryStr = Localization.getCountry();
		// If no ISO code matches the current country, the first entry at index 0 stays selected.
		int selIndex = 0;
		for(int l=0; l<vCountries.size(); l++) {
			String[] sa = (String[])(vCountries.elementAt(l));
			countryChoice.addItem(sa[1]);
			String isoCountry = sa[0];
			// The match is made on the ISO code in sa[0], while sa[1] is the text the user sees.
			if(countryStr.equals(isoCountry)) selIndex = l;
		}
		countryChoice.select(selIndex);
		//time zone
		timeZoneChoice.removeAll();
		Vector vT = Localization.getAllTimezones();
		Enumeration e1 = vT.elements();
		while(e1.hasMoreElements()) {
			timeZoneChoice.addItem((String)e1.nextElement());
		}
		TimeZone timeZone = Localization.getTimeZone();
		String timeZoneStr = timeZone.getID();
		// The items are zone IDs, so the current zone is selected by its ID, and the yes or no
		// text below follows the same useDaylightTime rule as itemStateChanged.
		timeZoneChoice.select(timeZoneStr);
		String saveTime = resLang.getString(xmsg_NO);
		if (timeZone.useDaylightTime()) saveTime = resLang.getString(xmsg_YES);
		else saveTime = resLang.getString(xmsg_NO);
		dsfLabel.setText(resLang.getString(DAYLIGHTSAVINGFLAG_LABEL_TEXT)+": "+saveTime);
	}

	/**
	 * Adds a right-aligned label and a panel holding a new text field of the given column count,
	 * and returns the field. The panel uses FlowLayout when flowOut is true; otherwise it is a
	 * one-cell GridLayout that stretches the field.
	 */
	private TextField initLabelTextField(Panel intoPanel, String labelText, int textFieldLength, boolean flowOut) {
		Panel p = null;
		intoPanel.add(new Label(labelText,Label.RIGHT));
		if(flowOut) p = new Panel(new FlowLayout());
		else p = new Panel(new GridLayout(1,1,5,5));
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		intoPanel.add(p);
		return textField;
	}

	/**
	 * The GridBag form of the helper above. It sets the same row constraints the constructor uses
	 * and leaves them changed in the caller's c.
	 */
	private TextField initLabelTextFieldGridBag(Panel intoPanel, String labelText, int textFieldLength, boolean flowOut, GridBagLayout gridbag, GridBagConstraints c) {
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.RELATIVE;
		Label label = new Label(labelText, Label.RIGHT);
		gridbag.setConstraints(label,c);
		intoPanel.add(label);
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
		Panel p = null;
		if(flowOut) p = new Panel(new FlowLayout());
		else p = new Panel(new GridLayout(1,1,5,5));
		TextField textField = new TextField(textFieldLength);
		p.add(textField);
		gridbag.setConstraints(p,c);
		intoPanel.add(p);
		return textField;
	}

	private void readControls() {
		// language
		String selLang = languageChoice.getSelectedItem().toLowerCase();
		// The selected language is lowercased before it is stored, and HomeFrame is notified right
		// after.
		Localization.setLanguage(selLang);
		HomeFrame.getInstance().languageHasChanged();
		// country
		String[] sa = (String[])(vCountries.elementAt(countryChoice.getSelectedIndex()));
		// The selected index maps back into vCountries because fillControls kept the same order,
		// so the stored value is the ISO code and not the shown name.
		String countryIsoStr = sa[0];
		Localization.setCountry(countryIsoStr);
		// time zone
		String timeZone = timeZoneChoice.getSelectedItem();
		Localization.setTimeZone(TimeZone.getTimeZone(timeZone));
	}

	private void actionOk(){	
		// Applies and announces the language before the dialog closes; readControls then sets it
		// again, together with the country and time zone.
		String selLang = languageChoice.getSelectedItem().toLowerCase();
		Localization.setLanguage(selLang);
		HomeFrame.getInstance().languageHasChanged();
		exitAndSaveDialogOk();
	}

	private void doCancel(){
		// restore old time/locale
		Localization.setCountry(countryCancel);
		Localization.setLanguage(languageCancel);
		Localization.setTimeZone(timeZoneCancel);
		// After the restore, the formatted date and time from Localization are written to the
		// trace, and then HomeFrame is notified.
		Trace.getInstance("MI/FrameworkApplications").
			log(90,"Formatted date: {0}, formatted time: {1}",
				Localization.getFormatedDate(), Localization.getFormatedTime());
		HomeFrame.getInstance().languageHasChanged();
	}

	private void saveForCancel() {
		countryCancel = Localization.getCountry();
		languageCancel = Localization.getLanguage();
		timeZoneCancel = Localization.getTimeZone();
	}

	private boolean isWritable() {
		// The file name is appended to the settings folder with no separator, so the folder string
		// must already end in one. File.canWrite is also false when the file does not exist.
		File configFile = new File(Configuration.getSettingsFolder() + "MobileEngine.config");
		return configFile.canWrite();
	}
}
