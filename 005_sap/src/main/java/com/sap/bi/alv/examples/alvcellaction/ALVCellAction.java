/*
 * Builds the employee rows of an ALV table in a Web Dynpro context and lets the user restyle one
 * row by clicking a cell in its column named "Change". Each row holds its own metadata element for
 * visibility, read-only state, cell design and semantic colour, and setData fills these with a
 * fixed value for every row. On init the controller creates the ALV component usage, appends the
 * rows, then gives the FunctionsElements node its value help and start values. A cell action
 * reaches change through onCellAction, and change copies the four current FunctionsElements values
 * onto the clicked row's MetaData element. The FunctionsElements node is the state shared between
 * init and clicks: the start values set at init are what a click applies until the user picks
 * others.
 */
package com.sap.bi.alv.examples.alvcellaction;

import com.sap.bi.alv.examples.alvcellaction.wdp.IPrivateALVCellAction;
import com.sap.bi.alv.examples.alvcellaction.wdp.IPublicALVCellAction;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Controller class for the view logic; it implements Serializable, and its four final fields are
 * not transient, so the framework handles they hold travel with any serialized instance.
 */
public class ALVCellAction implements Serializable{
	    
	    /**
	     * Fixed serial version so serialized instances stay readable while the class shape still
	     * matches; changing it makes earlier serialized forms fail to load.
	     */
	    private static final long serialVersionUID = -728049303182989393L;

	    //@@begin javadoc:ALVCellAction
	    /** 
		  * ALV Cell Action 
		  */
	    //@@end
	    //@@begin variables
	    //@@end
	    private static final Location logger = Location.getLocation(ALVCellAction.class);
	    
	    static{
	    	 // Runs once per class load and writes this id string at info level to the location
	    	 // named "ID.com.sap.tc.webdynpro", which is separate from the class's own logger
	    	 // above.
	    	 String id = "$Id$";
	    	 Location.getLocation("ID." + 
			      "com.sap.tc.webdynpro").infoT(id);
	    }
	    
	    /**
	     * Private controller interface handed in at construction; every other field is derived
	     * from it, and it also supplies the ALV component usage used in wdDoInit and the ALV
	     * interface used in change.
	     */
	    private final IPrivateALVCellAction wdThis;
	    /**
	     * Root context node; setData, setToolbarValueHelp and change reach the Data and
	     * FunctionsElements nodes through it, so all three depend on the context shape it exposes.
	     */
	    private final IPublicALVCellAction.IContextNode wdContext;
	    /**
	     * Holds wdThis.wdGetAPI() itself, while wdComponentAPI holds the component that this API
	     * belongs to; both are typed IWDComponent.
	     */
	    private final IWDComponent wdControllerAPI;
	    private final IWDComponent wdComponentAPI;

	    /**
	     * Caches the context and API handles once, so hooks and helpers can use the fields
	     * directly; all four are final and are assigned only here.
	     */
	    public ALVCellAction(IPrivateALVCellAction wdThis)
	    {
	        this.wdThis = wdThis;
	        this.wdContext = wdThis.wdGetContext();
	        this.wdControllerAPI = wdThis.wdGetAPI();
	        // Calls wdGetAPI a second time and takes its component, so this depends on that API
	        // object already having a component when the constructor runs.
	        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	    }

	    //@@begin wdDoInit
	    /**
	     * Hook method called to initialize controller. 
	     */
	    //@@end
	    public void wdDoInit()
	    {
	        //@@begin wdDoInit
	        AlvCreator.create(wdThis.wdGetALVComponentUsage());
	        //Set Table with some data
	        setData();
	        // Must run after the rows exist and before any cell action, because change reads the
	        // Visibility, ReadOnly, CellDesign and SemanticColor values that this call sets as
	        // start values.
	        setToolbarValueHelp();
	        //@@end  
	    }

	    //@@begin wdDoExit
	    /**
	     * Hook method called to clean up controller. 
	     */
	    //@@end
	    public void wdDoExit()
	    {
	        //@@begin wdDoExit
	        //@@end
	    }

	    //@@begin wdDoPostProcessing
	    /**
	     * Hook method called to de-initialize controller. 
	     */
	    //@@end
	    public void wdDoPostProcessing(boolean isCurrentRoot)
	    {
	        //@@begin wdDoPostProcessing
	        //@@end
	    }

	    //@@begin wdDoBeforeNavigation
	    /**
	     * Hook method called before this controller initiates a navigation. 
	     */
	    //@@end
	    public void wdDoBeforeNavigation(boolean isCurrentRoot)
	    {
	        //@@begin wdDoBeforeNavigation
	        //@@end
	    }

	    //@@begin wdDoApplicationStateChange
	    /**
	     * Hook method called to signal the controller a change of the application state from online mode to  
	     * offline mode or vice versa. 
	     */
	    //@@end
	    public void wdDoApplicationStateChange(
	        IWDApplicationStateChangeInfo stateChangeInfo,
	        IWDApplicationStateChangeReturn stateChangeReturn)
	    {
	        //@@begin wdDoApplicationStateChange
	        //@@end
	    }

	    
	    /**
	     * Handler for the ALV cell action; of its arguments only the column name and the row
	     * element drive the result, and only a click in the "Change" column does anything. A null
	     * column name throws at the equals call below.
	     */
	    public void onCellAction(IWDCustomEvent wdEvent, Object iValue, IWDNodeElement iData, String iColumnName, int iIndex)
	    {
	    	// The match is exact and case-sensitive, so a column named "change" or "Change " falls
	    	// through and leaves the row as it was.
	    	if (iColumnName.equals("Change"))
	    	{
	    		// iData is the element of the clicked row; change uses its node and index to find
	    		// that row's own MetaData element.
	    		change(iData);
	    	}
	    }
	    
	    /**
	     * Appends 23 employee rows, one block per row, each created with createAndAddDataElement
	     * and then filled with plain attributes followed by four metadata settings. Nothing here
	     * removes elements first, so a second call would add 23 more rows. One Calendar instance
	     * is reused for every birthday.
	     */
	    private void setData()
	    {
	    	// Reassigned at the top of every block, so each block's setters touch only the element
	    	// that block just added.
	    	IPublicALVCellAction.IDataElement el;

	    	// Add a MALE employee lives in the Netherlands
	    	Calendar c = Calendar.getInstance();		
	    	
	    	el = wdContext.createAndAddDataElement();
	    	el.setFirstName("Marc");
	    	el.setName("Homster");
	    	// Calendar months are zero-based and the default calendar is lenient, so month index
	    	// 12 is one past the last index 11 and rolls to index 0 with the year raised by one.
	    	// set(year, month, day) also leaves the time of day from getInstance, so each stored
	    	// birthday carries the clock time at which setData ran.
	    	c.set(1956, 12, 11);
	    	// The Date is built from a long taken at this moment, so later set calls on the shared
	    	// calendar do not change birthdays already stored.
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	// Built from a string, so the scale is kept as written: "489.67" has scale 2, while
	    	// "4766.8" below has scale 1.
	    	el.setSalary(new BigDecimal("489.67"));
	    	el.setCurrency("EUR");
	    	el.setResidence("Den Haag");
	    	el.setGender("MALE");
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("75.6"));
	    	// The four metadata settings in each block use the same attributes that change later
	    	// overwrites for a clicked row: ReadOnly, Visible, CellDesign and SemanticColor.
	    	el.currentMetaDataElement().setReadOnly(false);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.STANDARD);

	    	// Add a FEMALE employee lives in Belgium
	    	el = wdContext.createAndAddDataElement();
	    	el.setName("DeYork");
	    	el.setFirstName("Martha");
	    	// Month index 5 is the sixth month, so this gives day 6 of the sixth month of that
	    	// year.
	    	c.set(1973, 5, 6);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("4766.8"));
	    	el.setCurrency("EUR");
	    	el.setResidence("Brussels");
	    	el.setGender("FEMALE");
	    	el.setMarried(false);
	    	el.setWeight(new BigDecimal("57.8"));
	    	// This row starts read-only, unlike the one before it; a click on Change with the
	    	// start values makes it editable.
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.CRITICAL);

	    	// Add a MALE employee lives in Belgium
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Lester");
	    	el.setName("Huygenes");
	    	// Month index 2 is the third month; only year, month and day are replaced, so the
	    	// time-of-day fields stay as they were.
	    	c.set(1975, 2, 14);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("4010.29"));
	    	el.setCurrency("EUR");
	    	el.setResidence("Brussels");
	    	el.setGender("MALE");
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("82.3"));
	    	el.currentMetaDataElement().setReadOnly(false);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.DIMINISHED);

	    	// Add a MALE employee lives in France
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Marcel");
	    	el.setName("Portier");
	    	c.set(1972, 2, 14);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("4321.01"));
	    	el.setCurrency("EUR");
	    	el.setResidence("Paris");
	    	el.setGender("MALE");
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("95.7"));
	    	el.currentMetaDataElement().setReadOnly(false);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED1);

	    	// Add a FEMALE employee lives in France
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Nadine");
	    	el.setName("Marot");
	    	// Month index 3 is the fourth month, so day 20 of the fourth month.
	    	c.set(1964, 3, 20);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("5341.53"));
	    	el.setCurrency("EUR");
	    	el.setResidence("Paris");
	    	el.setGender("FEMALE");
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("64.7"));
	    	el.currentMetaDataElement().setReadOnly(false);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED2);

	    	// Add a MALE employee lives in France
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Claude");
	    	el.setName("Guerenot");
	    	// Month index 12 again rolls forward into index 0 of the next year, as in the first
	    	// block.
	    	c.set(1973, 12, 7);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("15441.67"));
	    	el.setCurrency("EUR");
	    	el.setResidence("Paris");
	    	el.setGender("MALE");
	    	el.setMarried(false);
	    	el.setWeight(new BigDecimal("84.4"));
	    	el.currentMetaDataElement().setReadOnly(false);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.NEGATIVE);

	    	// Add a FEMALE employee lives in France
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Solange-Julie");
	    	el.setName("Mercone");
	    	c.set(1973, 2, 20);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("1541.23"));
	    	el.setCurrency("EUR");
	    	el.setResidence("Paris");
	    	el.setGender("FEMALE");
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("61.3"));
	    	el.currentMetaDataElement().setReadOnly(false);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.POSITIVE);

	    	// Add a MALE employee lives in the Netherlands
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Perry");
	    	el.setName("Momster");
	    	c.set(1978, 2, 14);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("5609.80"));
	    	el.setCurrency("EUR");
	    	el.setResidence("Den Haag");
	    	el.setGender("MALE");
	    	el.setMarried(false);
	    	el.setWeight(new BigDecimal("80.8"));
	    	el.currentMetaDataElement().setReadOnly(false);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.STANDARD);

	    	// Add a FEMALE employee lives in the US
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setName("Momster-Tomster");
	    	el.setFirstName("Lisa");
	    	c.set(1979, 3, 29);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("429.40"));
	    	el.setCurrency("USD");
	    	el.setResidence("New York");
	    	el.setGender("FEMALE");
	    	el.setMarried(false);
	    	el.setWeight(new BigDecimal("67.4"));
	    	el.currentMetaDataElement().setReadOnly(false);
	    	// First row whose start visibility is NONE; eight more rows further down start with
	    	// NONE as well.
	    	el.currentMetaDataElement().setVisible(WDVisibility.NONE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.CRITICAL);

	    	// Add a MALE employee lives in the US
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Alf");
	    	el.setName("Tomster-Momster");
	    	c.set(1966, 7, 19);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("10987.45"));
	    	el.setCurrency("USD");
	    	el.setResidence("San Francisco");
	    	el.setGender("MALE");
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("87.2"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.DIMINISHED);

	    	// Add a FEMALE employee lives in the US
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Pamela");
	    	el.setName("Beroti");
	    	// Sets the same year, month and day as the block above, so both rows store the same
	    	// date with the same time of day.
	    	c.set(1966, 7, 19);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("955.67"));
	    	el.setCurrency("USD");
	    	el.setResidence("San Francisco");
	    	el.setGender("FEMALE");
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("65.3"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.NONE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED1);

	    	// Add a MALE employee lives in the US
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Timothy");
	    	el.setName("Clark");
	    	c.set(1954, 4, 26);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("3955.67"));
	    	el.setCurrency("USD");
	    	el.setResidence("San Francisco");
	    	el.setGender("MALE");
	    	el.setMarried(false);
	    	el.setWeight(new BigDecimal("85.3"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.NONE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED2);

	    	// Add a MALE employee lives in the US
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setName("Beroti");
	    	el.setFirstName("Tomas");
	    	// Month index 3 has 30 days, so the lenient calendar turns day 31 into day 1 of the
	    	// following month.
	    	c.set(1950, 3, 31);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setSalary(new BigDecimal("5556.7"));
	    	el.setCurrency("USD");
	    	el.setResidence("New York");
	    	el.setGender("MALE");
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("74.6"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.NONE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.POSITIVE);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.NEGATIVE);

	    	// Add a MALE employee lives in the US
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Homer");
	    	el.setName("Simpson");
	    	c.set(1973, 5, 11);
	    	el.setSalary(new BigDecimal("1257.8"));
	    	el.setCurrency("USD");
	    	el.setResidence("San Francisco");
	    	el.setGender("MALE");
	    	// The birthday is set after unrelated setters; it still uses the date set above
	    	// because only c.set calls change the calendar.
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("78.6"));
	    	el.currentMetaDataElement().setReadOnly(false);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.POSITIVE);

	    	// Add a MALE employee lives in the US
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Fred");
	    	el.setName("Larrington");
	    	c.set(1970, 3, 12);
	    	el.setSalary(new BigDecimal("11245.3"));
	    	el.setCurrency("USD");
	    	el.setResidence("San Francisco");
	    	el.setGender("MALE");
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("82.6"));
	    	el.currentMetaDataElement().setReadOnly(false);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.STANDARD);

	    	// Add a FEMALE employee lives in the US
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setName("Mollins");
	    	el.setFirstName("Thekla");
	    	c.set(1982, 6, 21);
	    	// Uses the double constructor; 6234.0 is exact in binary, so the value is 6234 with
	    	// scale 0, whereas the string "6234.0" would keep scale 1.
	    	el.setSalary(new BigDecimal(6234.0));
	    	el.setCurrency("USD");
	    	el.setResidence("New York");
	    	el.setGender("FEMALE");
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setMarried(false);
	    	el.setWeight(new BigDecimal("73.9"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.CRITICAL);

	    	// Add a FEMALE employee lives in the US
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setName("Smith");
	    	el.setFirstName("Sarah");
	    	c.set(1964, 5, 7);
	    	el.setSalary(new BigDecimal("1454.78"));
	    	el.setCurrency("USD");
	    	el.setResidence("New York");
	    	el.setGender("FEMALE");
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setMarried(false);
	    	el.setWeight(new BigDecimal("70.2"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.DIMINISHED);

	    	// Add a MALE employee lives in the US
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setName("Forester");
	    	el.setFirstName("Mike");
	    	c.set(1967, 8, 9);
	    	el.setSalary(new BigDecimal("12456.56"));
	    	el.setCurrency("USD");
	    	el.setResidence("New York");
	    	el.setGender("MALE");
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("85.9"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED1);

	    	// Add a FEMALE employee lives in Japan
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setFirstName("Li");
	    	el.setName("Wong");
	    	c.set(1971, 6, 12);
	    	// Salaries from here on are whole numbers without a decimal point, so their scale is
	    	// 0.
	    	el.setSalary(new BigDecimal("12678"));
	    	el.setCurrency("JPY");
	    	el.setResidence("Tokio");
	    	el.setGender("FEMALE");
	    	el.setMarried(false);
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setWeight(new BigDecimal("66.4"));
	    	el.currentMetaDataElement().setReadOnly(false);
	    	el.currentMetaDataElement().setVisible(WDVisibility.NONE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.CRITICALVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.MARKED2);

	    	// Add a MALE employee lives in Japan
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setName("Lang");
	    	el.setFirstName("Sin");
	    	c.set(1956, 4, 21);
	    	el.setSalary(new BigDecimal("62347"));
	    	el.setCurrency("JPY");
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setResidence("Tokio");
	    	el.setGender("MALE");
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("78.6"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.NONE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.NEGATIVE);

	    	// Add a MALE employee lives in Japan
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setName("Hong");
	    	el.setFirstName("Wu");
	    	c.set(1952, 6, 22);
	    	el.setSalary(new BigDecimal("62544"));
	    	el.setCurrency("JPY");
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setResidence("Tokio");
	    	el.setGender("MALE");
	    	el.setMarried(false);
	    	el.setWeight(new BigDecimal("75.3"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.NONE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.POSITIVE);

	    	// Add a FEMALE employee lives in Japan
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setName("Sing");
	    	el.setFirstName("Lan");
	    	c.set(1973, 8, 2);
	    	el.setSalary(new BigDecimal("4563"));
	    	el.setCurrency("JPY");
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setResidence("Tokio");
	    	el.setGender("FEMALE");
	    	el.setMarried(true);
	    	el.setWeight(new BigDecimal("57.3"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.NONE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.STANDARD);

	    	// Add a MALE employee lives in Japan
	    	el = wdContext.nodeData().createAndAddDataElement();
	    	el.setName("Wang");
	    	el.setFirstName("Lu");
	    	// Month index 18 is 12 plus 6, so the lenient calendar moves one year forward and
	    	// lands on month index 6.
	    	c.set(1970, 18, 3);
	    	el.setSalary(new BigDecimal("14563"));
	    	el.setCurrency("JPY");
	    	el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
	    	el.setResidence("Tokio");
	    	el.setGender("MALE");
	    	el.setMarried(false);
	    	el.setWeight(new BigDecimal("68.3"));
	    	el.currentMetaDataElement().setReadOnly(true);
	    	el.currentMetaDataElement().setVisible(WDVisibility.NONE);
	    	el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	    	// Last of the 23 blocks; the rows stay in the order added here, which is the order of
	    	// their indexes in the node.
	    	el.currentMetaDataElement().setSemanticColor(WDTextViewSemanticColor.CRITICAL);
	    }

	    
	    /**
	     * Prepares the FunctionsElements node that change reads: Visibility and ReadOnly each get
	     * a two-entry value set for value help, and all four attributes get a start value on the
	     * node's current element. It relies on that node already having a current element when
	     * wdDoInit runs.
	     */
	    private void setToolbarValueHelp()
	    {
	        IWDAttributeInfo attr;
	        IModifiableSimpleValueSet  valueSet;
	        
	        // The value set is reached through the node info and its modifiable simple type, not
	        // through an element.
	        attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute("Visibility");
	        valueSet = attr.getModifiableSimpleType().getSVServices().getModifiableSimpleValueSet();
	        // Cleared first so the value help offers only the two entries put below; without it,
	        // entries already in the set would remain alongside them.
	        valueSet.clear();  
	        valueSet.put(WDVisibility.VISIBLE, "Visible");
	        valueSet.put(WDVisibility.NONE,"None");
	        IWDNodeElement nodeEl = wdContext.nodeFunctionsElements().getCurrentElement();
	        // With NONE as the start value, a click on Change hides the clicked row unless the
	        // user first picks Visible.
	        nodeEl.setAttributeValue("Visibility", WDVisibility.NONE);
	        
	        attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute("ReadOnly");
	        valueSet = attr.getModifiableSimpleType().getSVServices().getModifiableSimpleValueSet();
	        valueSet.clear();  
	        // Boolean keys map to display texts: FALSE shows as "Editable", TRUE as "ReadOnly".
	        valueSet.put(Boolean.FALSE, "Editable");
	        valueSet.put(Boolean.TRUE, "ReadOnly");
	        nodeEl = wdContext.nodeFunctionsElements().getCurrentElement();
	        // With FALSE as the start value, a click on Change makes the clicked row editable.
	        nodeEl.setAttributeValue("ReadOnly", Boolean.FALSE);
	        
	        // CellDesign and SemanticColor get no value set here, only the start value STANDARD on
	        // the current element.
	        attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute("CellDesign");
	        nodeEl = wdContext.nodeFunctionsElements().getCurrentElement();
	        nodeEl.setAttributeValue("CellDesign", WDTableCellDesign.STANDARD);
	        
	        attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute("SemanticColor");
	        nodeEl = wdContext.nodeFunctionsElements().getCurrentElement();
	        nodeEl.setAttributeValue("SemanticColor", WDTextViewSemanticColor.STANDARD);
	    }
	    
	    /**
	     * Applies the current FunctionsElements values to one row: all four are read first, then
	     * all four are written to the MetaData element that belongs to currentElement.
	     */
	    private void change(IWDNodeElement currentElement)
	    {
	    	// result is not used; only the call itself is made
		wdThis.wdGetALVInterface().getConfiguration();
	    	
		
	        // Each cast requires the attribute to hold exactly that type; any other type throws
	        // ClassCastException before any metadata is written. All four values come from the
	        // current element, so moving the lead selection in FunctionsElements changes what a
	        // click applies.
	        WDVisibility visibility = (WDVisibility) wdContext.nodeFunctionsElements().currentFunctionsElementsElement().getAttributeValue("Visibility");
	        Boolean readonly = (Boolean) wdContext.nodeFunctionsElements().currentFunctionsElementsElement().getAttributeValue("ReadOnly");
	        WDTableCellDesign cellDesign = (WDTableCellDesign) wdContext.nodeFunctionsElements().currentFunctionsElementsElement().getAttributeValue("CellDesign");
	        WDTextViewSemanticColor semanticColor =  (WDTextViewSemanticColor) wdContext.nodeFunctionsElements().currentFunctionsElementsElement().getAttributeValue("SemanticColor");

	        // getChildNode with the row's own index picks the MetaData node of that row, so the
	        // metadata of other rows stays untouched.
	        IWDNode childNode = currentElement.node().getChildNode("MetaData", currentElement.index());
	        IWDNodeElement metaDataEl = childNode.getCurrentElement();
	        // The source attribute is named "Visibility" but the target is "Visible"; the other
	        // three keep the same name on both sides.
	        metaDataEl.setAttributeValue("Visible", visibility);
	        metaDataEl.setAttributeValue("CellDesign", cellDesign);
	        metaDataEl.setAttributeValue("ReadOnly", readonly);
	        // Order among the four writes does not matter here, since each sets a different
	        // attribute of the same metadata element.
	        metaDataEl.setAttributeValue("SemanticColor", semanticColor);
	    }
}
