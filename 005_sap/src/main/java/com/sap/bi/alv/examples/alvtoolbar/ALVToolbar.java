package com.sap.bi.alv.examples.alvtoolbar;

import com.sap.bi.alv.examples.alvtoolbar.wdp.IPrivateALVToolbar;
import com.sap.bi.alv.examples.alvtoolbar.wdp.IPublicALVToolbar;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbar;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarButton;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarDropDownByKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDMultiSelection;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

/**
 * Component controller of the example. It creates an ALV through the component usage and fills the
 * context node Data with 23 people and their display metadata. It then adds five text columns and
 * a toolbar with a drop down and a button that changes the visibility of the Gender cells on the
 * selected rows.
 */
public class ALVToolbar implements Serializable{

	/**
	 * Changing this value stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 4551172447633708284L;
	private static final Location logger = Location.getLocation(ALVToolbar.class);

	//@@begin private
	private final IPrivateALVToolbar wdThis; // own typed controller
	private final IPublicALVToolbar.IContextNode wdContext; // own typed context
	private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	//@@end

	static
	{
		//@@begin initComponent
		// initialize tracing
		final String wdId = "$Id$";
		// Runs once when the class is loaded and writes the Id string to the Web Dynpro trace
		// location at info level.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(wdId);
		//@@end
	}

	public ALVToolbar(IPrivateALVToolbar wdThis)
	{
		this.wdThis=wdThis;
		//@@begin Constructor
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
		//@@end
	}

	/**
	 * AlvCreator.create runs before the three setup steps, each of which fetches the configuration
	 * through the ALV interface of the component usage. Besides the data, setData also sets the
	 * visible rows and selection mode of the table. setToolbar writes the initial drop-down value.
	 */
	public void wdDoInit()
	{
		//@@begin wdDoInit
		/*
		 * Create the ALV for the component usage. Afterwards the demo data is filled in,
		 * and the columns and the toolbar of the ALV are configured.
		 */
		AlvCreator.create(wdThis.
				wdGetALVComponentUsage());

		// fill data container
		this.setData();

		// set columns of ALV
		this.setColumns();

		// set toolbar of ALV
		this.setToolbar();
		//@@end
	}

	public void wdDoExit()
	{
		//@@begin wdDoExit
		//@@end
	}

	public void wdDoPostProcessing(boolean isCurrentRoot)
	{
		//@@begin wdDoPostProcessing
		//@@end
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot)
	{
		//@@begin wdDoBeforeNavigation
		//@@end
	}

	public void wdDoApplicationStateChange(
			IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn)
	{
		//@@begin wdDoApplicationStateChange
		//@@end
	}

	/*
	 * Triggered by any item of the toolbar; functionId is the id the item was added with.
	 */
	public void onToolbarEvent(IWDCustomEvent wdEvent, String functionId)
	{
		//@@begin onToolbarEvent
		if (functionId.equals("Change"))
		{
			// The id compared here must equal the id passed to addToolbarItem in setToolbar.
			// Events from other items, such as the Visibility drop down, fall through and do
			// nothing. functionId must not be null.
			this.changeVisibility();
		}
		//@@end
	}

	
	//@@begin others
	
	/*
	 * Fills the context node Data with test data. Besides the plain attributes each element
	 * gets its metadata set: row selectability, read-only state, visibility, cell design and
	 * semantic color. Finally the table of the ALV is configured.
	 */
	private void setData()
	{
		// One calendar is reused for every birthday and starts at the current date and time.
		// set(year, month, day) changes only those three fields, so each Birthday also carries the
		// time of day at which setData ran. Months count from zero and the calendar is lenient, so
		// out-of-range values roll over instead of failing.
		final Calendar c = Calendar.getInstance();

		// first element
		IPublicALVToolbar.IDataElement el =  wdContext.createAndAddDataElement();
		// attribute FirstName
		el.setFirstName("Marc");

		// attribute Name
		el.setName("Homster");

		// attribute Birthday
		c.set(1956, 12, 11);
		// Month 12 lies past December and rolls into the next year, so (1956, 12, 11) gives 11
		// January 1957.
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("489.67"));

		// attribute Currency
		el.setCurrency("EUR");

		// attribute Residence
		el.setResidence("Den Haag");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("75.6"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.STANDARD);

		// and here a second element
		el = wdContext.createAndAddDataElement();

		// attribute Name
		el.setName("DeYork");

		// attribute FirstName
		el.setFirstName("Martha");

		// attribute Birthday
		c.set(1973, 5, 6);
		// With zero-based months, (1973, 5, 6) gives 6 June 1973.
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("4766.8"));

		// attribute Currency
		el.setCurrency("EUR");

		// attribute Residence
		el.setResidence("Brussels");

		// attribute Gender
		el.setGender("FEMALE");

		// attribute Married
		el.setMarried(false);

		// attribute Weight
		el.setWeight(new BigDecimal("57.8"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.CRITICAL);

		// here a third element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Lester");

		// attribute Name
		el.setName("Huygenes");

		// attribute Birthday
		c.set(1975, 2, 14);
		// (1975, 2, 14) gives 14 March 1975.
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("4010.29"));

		// attribute Currency
		el.setCurrency("EUR");

		// attribute Residence
		el.setResidence("Brussels");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("82.3"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(true);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.DIMINISHED);

		// here the fourth element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Marcel");

		// attribute Name
		el.setName("Portier");

		// attribute Birthday
		c.set(1972, 2, 14);
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("4321.01"));

		// attribute Currency
		el.setCurrency("EUR");

		// attribute Residence
		el.setResidence("Paris");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("95.7"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(true);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED1);

		// here the fifth element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Nadine");

		// attribute Name
		el.setName("Marot");

		// attribute Birthday
		c.set(1964, 3, 20);
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("5341.53"));

		// attribute Currency
		el.setCurrency("EUR");

		// attribute Residence
		el.setResidence("Paris");

		// attribute Gender
		el.setGender("FEMALE");

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("64.7"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED2);

		// here the sixth element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Claude");

		// attribute Name
		el.setName("Guerenot");

		// attribute Birthday
		c.set(1973, 12, 7);
		// As with the first element, (1973, 12, 7) rolls over to 7 January 1974.
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("15441.67"));

		// attribute Currency
		el.setCurrency("EUR");

		// attribute Residence
		el.setResidence("Paris");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(false);

		// attribute Weight
		el.setWeight(new BigDecimal("84.4"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.NEGATIVE);

		// here the seventh element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Solange-Julie");

		// attribute Name
		el.setName("Mercone");

		// attribute Birthday
		c.set(1973, 2, 20);
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("1541.23"));

		// attribute Currency
		el.setCurrency("EUR");

		// attribute Residence
		el.setResidence("Paris");

		// attribute Gender
		el.setGender("FEMALE");

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("61.3"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.POSITIVE);


		// here the eighth element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Perry");

		// attribute Name
		el.setName("Momster");

		// attribute Birthday
		c.set(1978, 2, 14);
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("5609.80"));

		// attribute Currency
		el.setCurrency("EUR");

		// attribute Residence
		el.setResidence("Den Haag");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(false);

		// attribute Weight
		el.setWeight(new BigDecimal("80.8"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(true);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.STANDARD);


		// here the ninth element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute Name
		el.setName("Momster-Tomster");

		// attribute FirstName
		el.setFirstName("Lisa");

		// attribute Birthday
		c.set(1979, 3, 29);
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("429.40"));

		// attribute Currency
		el.setCurrency("USD");

		// attribute Residence
		el.setResidence("New York");

		// attribute Gender
		el.setGender("FEMALE");

		// attribute Married
		el.setMarried(false);

		// attribute Weight
		el.setWeight(new BigDecimal("67.4"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.CRITICAL);

		// here the 10th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Alf");

		// attribute Name
		el.setName("Tomster-Momster");

		// attribute Birthday
		c.set(1966, 7, 19);
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("10987.45"));

		// attribute Currency
		el.setCurrency("USD");

		// attribute Residence
		el.setResidence("San Francisco");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("87.2"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(true);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.DIMINISHED);


		// here the 11th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Pamela");

		// attribute Name
		el.setName("Beroti");

		// attribute Birthday
		c.set(1966, 7, 19);
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("955.67"));

		// attribute Currency
		el.setCurrency("USD");

		// attribute Residence
		el.setResidence("San Francisco");

		// attribute Gender
		el.setGender("FEMALE");

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("65.3"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED1);


		// here the 12th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Timothy");

		// attribute Name
		el.setName("Clark");

		// attribute Birthday
		c.set(1954, 4, 26);
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("3955.67"));

		// attribute Currency
		el.setCurrency("USD");

		// attribute Residence
		el.setResidence("San Francisco");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(false);

		// attribute Weight
		el.setWeight(new BigDecimal("85.3"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED2);


		// here the 13th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute Name
		el.setName("Beroti");

		// attribute FirstName
		el.setFirstName("Tomas");

		// attribute Birthday
		c.set(1950, 3, 31);
		// April has only 30 days, so day 31 rolls over and (1950, 3, 31) gives 1 May 1950.
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Salary
		el.setSalary(new BigDecimal("5556.7"));

		// attribute Currency
		el.setCurrency("USD");

		// attribute Residence
		el.setResidence("New York");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("74.6"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(true);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.POSITIVE);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.NEGATIVE);

		// here the 14th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Homer");

		// attribute Name
		el.setName("Simpson");

		// attribute Birthday
		c.set(1973, 5, 11);
		el.setSalary(new BigDecimal("1257.8"));

		// attribute Currency
		el.setCurrency("USD");

		// attribute Residence
		el.setResidence("San Francisco");

		// attribute Gender
		el.setGender("MALE");
		// The Date is taken from c here, after the other attributes. This works only because c has
		// not changed since the set call above. From here on several elements read c late like
		// this, so any new call that changes c must come after the setBirthday of the same
		// element.
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("78.6"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.POSITIVE);

		// here the 15th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Fred");

		// attribute Name
		el.setName("Larrington");

		// attribute Birthday
		c.set(1970, 3, 12);
		el.setSalary(new BigDecimal("11245.3"));

		// attribute Currency
		el.setCurrency("USD");

		// attribute Residence
		el.setResidence("San Francisco");

		// attribute Gender
		el.setGender("MALE");
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("82.6"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.STANDARD);


		// here the 16th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute Name
		el.setName("Mollins");

		// attribute FirstName
		el.setFirstName("Thekla");

		// attribute Birthday
		c.set(1982, 6, 21);
		// This salary uses the double constructor, which takes the exact binary value of the
		// double. 6234.0 is exact, so the result is 6234 with scale 0. A fraction such as 0.1
		// would not come out as written.
		el.setSalary(new BigDecimal(6234.0));

		// attribute Currency
		el.setCurrency("USD");

		// attribute Residence
		el.setResidence("New York");

		// attribute Gender
		el.setGender("FEMALE");
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Married
		el.setMarried(false);

		// attribute Weight
		el.setWeight(new BigDecimal("73.9"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(true);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.CRITICAL);

		// here the 17th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute Name
		el.setName("Smith");

		// attribute FirstName
		el.setFirstName("Sarah");

		// attribute Birthday
		c.set(1964, 5, 7);
		el.setSalary(new BigDecimal("1454.78"));

		// attribute Currency
		el.setCurrency("USD");

		// attribute Residence
		el.setResidence("New York");

		// attribute Gender
		el.setGender("FEMALE");
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Married
		el.setMarried(false);

		// attribute Weight
		el.setWeight(new BigDecimal("70.2"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.DIMINISHED);

		// here the 18th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute Name
		el.setName("Forester");

		// attribute FirstName
		el.setFirstName("Mike");

		// attribute Birthday
		c.set(1967, 8, 9);
		el.setSalary(new BigDecimal("12456.56"));

		// attribute Currency
		el.setCurrency("USD");

		// attribute Residence
		el.setResidence("New York");

		// attribute Gender
		el.setGender("MALE");
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("85.9"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED1);

		// here the 19th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute FirstName
		el.setFirstName("Li");

		// attribute Name
		el.setName("Wong");

		// attribute Birthday
		c.set(1971, 6, 12);
		// Amounts are stored as written, in the element's Currency. The JPY amounts have no
		// decimal places and so scale 0, while "5609.80" keeps scale 2.
		el.setSalary(new BigDecimal("12678"));

		// attribute Currency
		el.setCurrency("JPY");

		// attribute Residence
		el.setResidence("Tokio");

		// attribute Gender
		el.setGender("FEMALE");

		// attribute Married
		el.setMarried(false);
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Weight
		el.setWeight(new BigDecimal("66.4"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(false);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.CRITICALVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED2);

		// here the 20th element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute Name
		el.setName("Lang");

		// attribute FirstName
		el.setFirstName("Sin");

		// attribute Birthday
		c.set(1956, 4, 21);
		el.setSalary(new BigDecimal("62347"));

		// attribute Currency
		el.setCurrency("JPY");
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Residence
		el.setResidence("Tokio");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("78.6"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(true);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.NEGATIVE);

		// here the 21st element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute Name
		el.setName("Hong");

		// attribute FirstName
		el.setFirstName("Wu");

		// attribute Birthday
		c.set(1952, 6, 22);
		el.setSalary(new BigDecimal("62544"));

		// attribute Currency
		el.setCurrency("JPY");
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Residence
		el.setResidence("Tokio");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(false);

		// attribute Weight
		el.setWeight(new BigDecimal("75.3"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(true);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.POSITIVE);

		// here the 22nd element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute Name
		el.setName("Sing");

		// attribute FirstName
		el.setFirstName("Lan");

		// attribute Birthday
		c.set(1973, 8, 2);
		el.setSalary(new BigDecimal("4563"));

		// attribute Currency
		el.setCurrency("JPY");
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Residence
		el.setResidence("Tokio");

		// attribute Gender
		el.setGender("FEMALE");

		// attribute Married
		el.setMarried(true);

		// attribute Weight
		el.setWeight(new BigDecimal("57.3"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.STANDARD);

		// here the 23rd element
		el = wdContext.nodeData().createAndAddDataElement();

		// attribute Name
		el.setName("Wang");

		// attribute FirstName
		el.setFirstName("Lu");

		// attribute Birthday
		c.set(1970, 18, 3);
		el.setSalary(new BigDecimal("14563"));

		// attribute Currency
		el.setCurrency("JPY");
		// Month 18 is one year and six months past January 1970, so (1970, 18, 3) gives 3 July
		// 1971.
		el.setBirthday(new Date(c.getTimeInMillis()));

		// attribute Residence
		el.setResidence("Tokio");

		// attribute Gender
		el.setGender("MALE");

		// attribute Married
		el.setMarried(false);

		// attribute Weight
		el.setWeight(new BigDecimal("68.3"));

		// meta data
		// attribute RowSelectable
		el.currentMetaDataElement().setRowSelectable(false);

		// attribute ReadOnly
		el.currentMetaDataElement().setReadOnly(true);

		// attribute Visible
		el.currentMetaDataElement().setVisible(WDVisibility.NONE);

		// attribute CellDesign
		el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

		// attribute SemanticColor
		el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.CRITICAL);

		
		// configure the table of the ALV: visible rows and selection mode
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
		IAlvTable table = conf.getTable();
		// setData adds 23 elements, so 10 of them are shown at a time. Nine start with Visible set
		// to NONE, which hides their Gender cell once setColumns binds it: elements 9, 11, 12, 13
		// and 19 to 23.
		table.setVisibleNoRows(10);
		
		// Multiple selection lets changeVisibility act on several rows at once through the node's
		// multi-selection.
		table.setSelectionMode(WDTableSelectionMode.MULTI);
		
	}

	
	/*
	 * Setup of the column model. Configuration of the ALV is always done with the 
	 * IAlvConfiguration interface. 
	 */
	private void setColumns()
	{
		//Configure the model of the table, e.g. headline texts and columns content.
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();

		// get the generated data info, necessary to bind the attributes to the 
		// table column content cells
		IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();

		// we need the alv table for setting up table container stuff. 
		IAlvTable table = conf.getTable();

		
		/*
		 * Setup of the first column: set the header text, then get the IAlvTextView
		 * cell editor and bind it to the node data element attribute.
		 */
		IAlvColumn column = table.addColumn("Name", IAlvTextView.class);
		IAlvColumnHeader columnHeader = column.getHeader();
		columnHeader.setText("Name");
		// The cast holds because the column was added with IAlvTextView.class. The class passed to
		// addColumn and the cast must change together.
		IAlvTextView textView = (IAlvTextView) column.getColumnCellEditor();
		// The name passed to getAttribute must match an attribute of the Data node. Here the
		// column id, the header text and the attribute name are the same string.
		textView.bindText(dataNodeInfo.getAttribute("Name"));

		// same stuff but for second column
		column = table.addColumn("FirstName", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("FirstName");
		textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("FirstName"));

		// same stuff but for third column
		column = table.addColumn("Birthday", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Birthday");
		textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Birthday"));

		// same stuff but for fourth column
		column = table.addColumn("Residence", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Residence");
		textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Residence"));

		// same stuff but for fifth column
		column = table.addColumn("Gender", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Gender");
		textView = (IAlvTextView) column.getColumnCellEditor();
		// Gender is the only column that also gets a visibility binding, in the next statement.
		textView.bindText(dataNodeInfo.getAttribute("Gender"));
		
		// the visibility of the Gender cells follows the metadata of each element
		textView.bindVisible(dataNodeInfo.getChild("MetaData").getAttribute("Visible"));

	}

	/*
	 * Create the toolbar of the ALV, containing a drop down and a button. The
	 * IAlvConfiguration interface is used for setup of the content.
	 */
	private void setToolbar() {
		
		/*
		 * Main entry for the toolbar in the configuration is the method getToolbar, the
		 * second required information for the IAlvToolbar is the type of control that
		 * is to be inserted as element instance. 
		 */
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();

		// get the toolbar of the configuration
		IAlvToolbar toolbar = conf.getToolbar();

		// add a drop down, that is by key according to type signature of the inserted
		// toolbar element
		IAlvToolbarDropDownByKey dd = (IAlvToolbarDropDownByKey) toolbar
		.addToolbarItem("Visibility", IAlvToolbarDropDownByKey.class);
	
		// fill the value set of the Visibility attribute, these are the keys offered
		// by the drop down
		IWDAttributeInfo attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute("Visibility");
		// The value set belongs to the type of the Visibility attribute and supplies the keys of
		// the drop down. Clearing it first leaves exactly the two entries added here. The keys are
		// WDVisibility objects, and changeVisibility relies on this when it casts the selected
		// value.
		IModifiableSimpleValueSet valueSet = attr.getModifiableSimpleType().getSVServices().getModifiableSimpleValueSet();
		valueSet.clear();
		valueSet.put(WDVisibility.VISIBLE, "Visible");
		valueSet.put(WDVisibility.NONE, "None");
		
		// initial content of the drop down
		IWDNodeElement nodeEl = wdContext.nodeFunctionsElements().getCurrentElement(); 
		// This assumes FunctionsElements already has a current element. The drop down is bound to
		// this same attribute and changeVisibility reads it back, so pressing Change before
		// choosing anything applies NONE.
		nodeEl.setAttributeValue("Visibility", WDVisibility.NONE);
		
		// bind the key according to visibility
		dd.bindSelectedKey(attr);
 
		// add a button, the id "Change" is passed to onToolbarEvent when it is pressed
		IAlvToolbarButton button = (IAlvToolbarButton) toolbar
		.addToolbarItem("Change", IAlvToolbarButton.class);
		// The id "Change" given above is the one onToolbarEvent matches. Renaming it in only one
		// place disconnects the button.
		button.setTooltip("Change visibility on column Gender. Visibility is changed on all selected entry");
	}
	
	/*
	 * Sets the visibility chosen in the drop down of the toolbar on the metadata of all
	 * selected rows, which controls the visibility of the Gender cells.
	 * Called from onToolbarEvent when the button "Change" created in setToolbar is pressed.
	 */
	private void changeVisibility() {
		
		// retrieve the ALV specific configuration object from the interface
		wdThis.wdGetALVInterface().getConfiguration();
		
		// this is the selected visibility key from the drop down in the toolbar
		WDVisibility visibility = (WDVisibility) wdContext.nodeFunctionsElements()
		.currentFunctionsElementsElement().getAttributeValue("Visibility");

		// retrieve the multi selection of the table and the index of the lead selection
		IWDMultiSelection multiSel=wdContext.nodeData().getMultiSelection();
		// The lead selection is read separately because the loop below also treats it as selected.
		int leadSel = wdContext.nodeData().getLeadSelection();
		
		// for every selected row change the metadata in the according MetaData child node
		for (int i = 0; i < wdContext.nodeData().size(); i++) {
			// A row is changed when it is in the multi-selection or is the lead selection, so the
			// lead row counts even if the multi-selection does not hold it. A lead selection index
			// outside 0 to size - 1 matches no row.
			if(multiSel.contains(i)||(i == leadSel)) {
				// el.index() equals i here, since the element is fetched by position.
				IWDNodeElement el = wdContext.nodeData().getDataElementAt(i);
				// Each Data element has its own MetaData child node, looked up by the element's
				// index. The visibility must be set on that child, not on the Data element.
				IWDNode childNode = el.node().getChildNode("MetaData", el.index());
				IWDNodeElement metaDataEl = childNode.getCurrentElement();
				// This is the attribute the Gender cells are bound to in setColumns, so only the
				// Gender column of these rows changes. The other columns have no visibility
				// binding.
				metaDataEl.setAttributeValue("Visible", visibility);
			} // end(if)
		} // end(for)
	}
	//@@end


}
