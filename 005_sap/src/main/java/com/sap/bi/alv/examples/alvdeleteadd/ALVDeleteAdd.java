/*
 * Builds an editable ALV table demo over the component's Data context node. wdDoInit creates the
 * ALV instance, then setData fills the node with 23 sample people and sets fixed key lists for
 * Residence, Gender and Currency. Next, setColumns binds one cell editor per column to a node
 * attribute, and setToolbar adds the Add and Delete buttons. Toolbar clicks come back through
 * onToolbarEvent with the button's id: Add appends a numbered row and selects it, and Delete
 * removes the lead-selected row. The cnt field is the only state kept between events.
 */
package com.sap.bi.alv.examples.alvdeleteadd;

import com.sap.bi.alv.examples.alvdeleteadd.wdp.IPrivateALVDeleteAdd;
import com.sap.bi.alv.examples.alvdeleteadd.wdp.IPublicALVDeleteAdd;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbar;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarButton;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

/**
 * ALV example component with Dropdown lists, Input fields and buttons for 
 * adding and removing rows.
 * 
 * The columns, including their headers, input fields and dropdown lists,
 * are added programmatically at runtime.
 */
public class ALVDeleteAdd implements Serializable
{
  /**
   * Fixed serialization id, because the controller implements Serializable.
   */
  private final static long serialVersionUID = -6536700555159465307L;

  private final static Location logger             = Location.getLocation(ALVDeleteAdd.class);

  // hold a private reference to the component controller and API object 
  private final IPrivateALVDeleteAdd                    wdThis;
  /**
   * Context root, taken from wdThis once in the constructor so that later methods can reach the
   * Data node without asking the controller again.
   */
  private final IPublicALVDeleteAdd.IContextNode        wdContext;
  private final IWDComponent              wdControllerAPI;
  private final IWDComponent               wdComponentAPI;

  /**
   * Constructor method.
   */
  public ALVDeleteAdd(final IPrivateALVDeleteAdd wdThis)
  {
    //@@begin WDJAVAConstructor(ALVDeleteAdd)
    this.wdThis = wdThis;
    // All three handles come from the same wdThis, so they refer to one controller and its
    // component for the controller's lifetime.
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    //@@end
  }

  /**
   * Hook method called to initialize controller.
   */
  public void wdDoInit()
  {
    //@@begin wdDoInit()
    //create the ALV instance
    AlvCreator.create( wdThis.wdGetALVComponentUsage() );
    // Order matters here: the ALV instance must exist before setData, setColumns and setToolbar,
    // because each of them calls wdGetALVInterface().getConfiguration() on it.
    setData();
    
    setColumns();
    setToolbar();
    //@@end
  }

  /**
   * Hook method called to clean up a controller.
   */
  public void wdDoExit()
  {
    //@@begin wdDoExit()
    
    //@@end
  }

  /**
   * Hook method called at the end to any other event handling method
   * (action event or plug) to perform actions which shall be performed in any case.
   *
   * @param isCurrentRoot boolean set to true if the current component is the root
   *        of the application, otherwise false
   *
   */
  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    //@@begin wdDoPostProcessing()
    
    //@@end
  }

  /**
   * Hook method called at the begin of each navigation to perform actions
   * which shall be done before the event processing is started.
   *
   * @param isCurrentRoot boolean set to true if the current component is the root
   *        of the application, otherwise false
   *
   */
  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
    //@@begin wdDoBeforeNavigation()
    
    //@@end
  }


  /**
   * Left empty, so application state changes cause no action in this controller.
   */
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
  {
    //@@begin wdDoApplicationStateChange()
    
    //@@end
  }

  /**
   * Event handler for toolbar events.
   * 
   * @param functionId is the application's functionId delivered by the toolbar 
   */
  public void onToolbarEvent(IWDCustomEvent wdEvent, final String functionId )
  {
    //@@begin onToolbarEvent(ONE)
	  if ( functionId.equals( "Add") )
	  {
		  // The ids compared here are the ones passed to addToolbarItem in setToolbar. Any other
		  // id falls through both branches and changes nothing.
		  addRow();
	  }
	  else if ( functionId.equals( "Delete") )
	  {
		  deleteRow();
	  }
    //@@end
  }
  
  //@@begin others
  private void setData()
  {
	    
    // create some data (well, a little bit more...)

    Calendar c = Calendar.getInstance();
    // One element reference is reused for every sample row. Each block below creates a new element
    // on the Data node and then fills its attributes.
    IPublicALVDeleteAdd.IDataElement el;
      
    // Calendar.getInstance starts at the current moment, and set(year, month, day) changes only
    // the date fields. Each birthday Date therefore keeps the time of day at which setData ran.
    el = wdContext.createAndAddDataElement();
    el.setFirstName("Marc");
    el.setName("Homster");
    // Calendar months count from zero and the default Calendar is lenient. Month 12 rolls over, so
    // this date becomes January 11, 1957.
    c.set(1956, 12, 11);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("489.67"));
    el.setCurrency("EUR");
    el.setResidence("Den Haag");
    el.setGender("MALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("75.6"));

    el = wdContext.createAndAddDataElement();
    el.setName("DeYork");
    el.setFirstName("Martha");
    // Month 5 is June, so this gives June 6, 1973.
    c.set(1973,5,6);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("4766.8"));
    el.setCurrency("EUR");
    el.setResidence("Brussels");
    el.setGender("FEMALE");
    el.setMarried(false);
    el.setWeight(new BigDecimal("57.8"));

    // From this row on, elements are created through nodeData() directly. Each row still receives
    // the same set of attributes.
    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Lester");
    el.setName("Huygenes");
    c.set(1975, 2, 14);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("4010.29"));
    el.setCurrency("EUR");
    el.setResidence("Brussels");
    el.setGender("MALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("82.3"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Marcel");
    el.setName("Portier");
    c.set(1972, 2, 14);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("4321.01"));
    el.setCurrency("EUR");
    el.setResidence("Paris");
    el.setGender("MALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("95.7"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Nadine");
    el.setName("Marot");
    c.set(1964,3, 20);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("5341.53"));
    el.setCurrency("EUR");
    el.setResidence("Paris");
    el.setGender("FEMALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("64.7"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Claude");
    el.setName("Guerenot");
    c.set(1973, 12, 7);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("15441.67"));
    el.setCurrency("EUR");
    el.setResidence("Paris");
    el.setGender("MALE");
    el.setMarried(false);
    el.setWeight(new BigDecimal("84.4"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Solange-Julie");
    el.setName("Mercone");
    c.set(1973, 2, 20);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("1541.23"));
    el.setCurrency("EUR");
    el.setResidence("Paris");
    el.setGender("FEMALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("61.3"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Perry");
    el.setName("Momster");
    c.set(1978,2,14);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("5609.80"));
    el.setCurrency("EUR");
    el.setResidence("Den Haag");
    el.setGender("MALE");
    el.setMarried(false);
    el.setWeight(new BigDecimal("80.8"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setName("Momster-Tomster");
    el.setFirstName("Lisa");
    c.set(1979, 3, 29);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("429.40"));
    el.setCurrency("USD");
    el.setResidence("New York");
    el.setGender("FEMALE");
    el.setMarried(false);
    el.setWeight(new BigDecimal("67.4"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Alf");
    el.setName("Tomster-Momster");
    c.set(1966,7,19);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("10987.45"));
    el.setCurrency("USD");
    el.setResidence("San Francisco");
    el.setGender("MALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("87.2"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Pamela");
    el.setName("Beroti");
    c.set(1966,7,19);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("955.67"));
    el.setCurrency("USD");
    el.setResidence("San Francisco");
    el.setGender("FEMALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("65.3"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Timothy");
    el.setName("Clark");
    c.set(1954, 4,26);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("3955.67"));
    el.setCurrency("USD");
    el.setResidence("San Francisco");
    el.setGender("MALE");
    el.setMarried(false);
    el.setWeight(new BigDecimal("85.3"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setName("Beroti");
    el.setFirstName("Tomas");
    c.set(1950, 3,31);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setSalary(new BigDecimal("5556.7"));
    el.setCurrency("USD");
    el.setResidence("New York");
    el.setGender("MALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("74.6"));

    // c.set must come before the Date is built, even though setBirthday is called later in this
    // block. The Date reads whatever c holds at that moment.
    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Homer");
    el.setName("Simpson");
    c.set(1973,5,11);
    el.setSalary(new BigDecimal("1257.8"));
    el.setCurrency("USD");
    el.setResidence("San Francisco");
    el.setGender("MALE");
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setMarried(true);
    el.setWeight(new BigDecimal("78.6"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Fred");
    el.setName("Larrington");
    c.set(1970,3,12);
    el.setSalary(new BigDecimal("11245.3"));
    el.setCurrency("USD");
    el.setResidence("San Francisco");
    el.setGender("MALE");
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setMarried(true);
    el.setWeight(new BigDecimal("82.6"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setName("Mollins");
    el.setFirstName("Thekla");
    c.set(1982, 6, 21);
    // Built from a double rather than a string. 6234 is exactly representable as a double, so the
    // stored value is exactly 6234.
    el.setSalary(new BigDecimal(6234d));
    el.setCurrency("USD");
    el.setResidence("New York");
    el.setGender("FEMALE");
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setMarried(false);
    el.setWeight(new BigDecimal("73.9"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setName("Smith");
    el.setFirstName("Sarah");
    c.set(1964,5,7);
    el.setSalary(new BigDecimal("1454.78"));
    el.setCurrency("USD");
    el.setResidence("New York");
    el.setGender("FEMALE");
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setMarried(false);
    el.setWeight(new BigDecimal("70.2"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setName("Forester");
    el.setFirstName("Mike");
    c.set(1967, 8,9);
    el.setSalary(new BigDecimal("12456.56"));
    el.setCurrency("USD");
    el.setResidence("New York");
    el.setGender("MALE");
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setMarried(true);
    el.setWeight(new BigDecimal("85.9"));

		el = wdContext.nodeData().createAndAddDataElement();
    el.setFirstName("Li");
    el.setName("Wong");
    c.set(1971, 6, 12);
    el.setSalary(new BigDecimal("12678"));
    el.setCurrency("JPY");
    el.setResidence("Tokio");
    el.setGender("FEMALE");
    el.setMarried(false);
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setWeight(new BigDecimal("66.4"));

		el = wdContext.nodeData().createAndAddDataElement();
    el.setName("Lang");
    el.setFirstName("Sin");
    c.set(1956, 4, 21);
    el.setSalary(new BigDecimal("62347"));
    el.setCurrency("JPY");
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setResidence("Tokio");
    el.setGender("MALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("78.6"));
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setName("Hong");
    el.setFirstName("Wu");
    c.set(1952, 6, 22);
    el.setSalary(new BigDecimal("62544"));
    el.setCurrency("JPY");
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setResidence("Tokio");
    el.setGender("MALE");
    el.setMarried(false);
    el.setWeight(new BigDecimal("75.3"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setName("Sing");
    el.setFirstName("Lan");
    c.set(1973, 8, 2);
    el.setSalary(new BigDecimal("4563"));
    el.setCurrency("JPY");
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setResidence("Tokio");
    el.setGender("FEMALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("57.3"));

    el = wdContext.nodeData().createAndAddDataElement();
    el.setName("Wang");
    el.setFirstName("Lu");
    // Month 18 rolls past December: 12 is January 1971, so 18 is July 3, 1971.
    c.set(1970, 18, 3);
    el.setSalary(new BigDecimal("14563"));
    el.setCurrency("JPY");
    el.setBirthday(new Date( c.getTimeInMillis() ));
    el.setResidence("Tokio");
    el.setGender("MALE");
    el.setMarried(false);
    el.setWeight(new BigDecimal("68.3"));
    
/*
 * Initialize the dropdownlist values
 */
    IWDNodeInfo nodeInfo = wdContext.nodeData().getNodeInfo();
    // These three locals are reused by each of the three blocks below. Each block adds one
    // attribute's fixed key list.
    IWDAttributeInfo  attr;
    ISimpleType myType;
    IModifiableSimpleValueSet values;

    // Keys and display texts are the same strings. The Gender column's dropdown binds its selected
    // key to this attribute, so its choices are these keys.
    try
    {
    	// If looking up or changing an attribute's type throws ContextException, the empty catch
    	// skips that attribute's list. Setup then continues with the next block.
    	attr =  nodeInfo.getAttribute("Residence");
    	myType = attr.getModifiableSimpleType();
    	values = myType.getSVServices().getModifiableSimpleValueSet();
    	values.put("New York", "New York");
    	values.put("Brussels", "Brussels");
    	values.put("San Fransisco", "San Fransisco");
    	values.put("Den Haag", "Den Haag");
    	values.put("Berlin", "Berlin");
    	values.put("Tokio", "Tokio");
    	values.put("Prague", "Prague");
    	values.put("Rome", "Rome");
    	values.put("Madrid", "Madrid");
    	values.put("Paris", "Paris");
    }
    catch( ContextException ce )
    {

    }
    // Only FEMALE and MALE are offered, which matches the values that setData writes for Gender.
    try
    {
    	attr = nodeInfo.getAttribute("Gender");
    	myType = attr.getModifiableSimpleType();
    	values = myType.getSVServices().getModifiableSimpleValueSet();
    	values.put("FEMALE", "FEMALE");
    	values.put("MALE", "MALE");
    }
    catch( ContextException ce )
    {

    }
    // USD, EUR and JPY cover every currency that the sample rows use.
    try
    {
    	attr = nodeInfo.getAttribute("Currency");
    	myType = attr.getModifiableSimpleType();
    	values = myType.getSVServices().getModifiableSimpleValueSet();
    	values.put("USD", "USD");
    	values.put("EUR", "EUR");
    	values.put("JPY", "JPY");

    }
    catch( ContextException ce )
    {

    }

   //Configure ALV table:
    IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();

    //	table properties are available via:
    conf.getTable().setVisibleNoRows(10);
  }

  /**
   * Adds eight columns, each bound to the Data attribute of the same name. A column's id, header
   * text and bound attribute are the same string throughout. Seven columns use input fields and
   * Gender uses a dropdown by key.
   */
  private void setColumns()
  {
     // The configuration and node info are fetched once and shared by every column below.
     IAlvConfiguration      conf;
     IWDNodeInfo            dataNodeInfo;
     IAlvTable              table;
     IAlvColumn             column;
     IAlvColumnHeader       columnHeader;

    //Configure ALV table
	//  access to configuration data via:
	conf = wdThis.wdGetALVInterface().getConfiguration();
	//	data information can be accessed via
    dataNodeInfo = wdContext.nodeData().getNodeInfo();
	//	table properties are available via:
	table = conf.getTable();

	//	setup columns with their properties
    column = table.addColumn("Name", IAlvInputField.class);
	// The header object is obtained from the column, and its text is set separately from the
	// column id.
	columnHeader  = column.getHeader();
	columnHeader.setText("Name");
	// The cast holds because the column was created with IAlvInputField.class as its editor type.
	IAlvInputField input = (IAlvInputField) column.getColumnCellEditor();
	input.bindValue(dataNodeInfo.getAttribute("Name"));
    
    column = table.addColumn("FirstName", IAlvInputField.class);
	columnHeader  = column.getHeader();
	columnHeader.setText("FirstName");
	input = (IAlvInputField) column.getColumnCellEditor();
	input.bindValue(dataNodeInfo.getAttribute("FirstName"));
    
    column = table.addColumn("Birthday", IAlvInputField.class);
	columnHeader  = column.getHeader();
	columnHeader.setText("Birthday");
	input = (IAlvInputField) column.getColumnCellEditor();
	input.bindValue(dataNodeInfo.getAttribute("Birthday"));

    column = table.addColumn("Residence", IAlvInputField.class);
	columnHeader  = column.getHeader();
	columnHeader.setText("Residence");
	input = (IAlvInputField) column.getColumnCellEditor();
	input.bindValue(dataNodeInfo.getAttribute("Residence"));

    column = table.addColumn("Gender", IAlvDropDownByKey.class);
	columnHeader  = column.getHeader();
	columnHeader.setText("Gender");
	// This column was created with IAlvDropDownByKey.class, so its editor is cast to that type.
	// The dropdown binds the selected key rather than a value.
	IAlvDropDownByKey dd = (IAlvDropDownByKey) column.getColumnCellEditor();
	dd.bindSelectedKey(dataNodeInfo.getAttribute("Gender"));

    column = table.addColumn("Salary", IAlvInputField.class);
	columnHeader  = column.getHeader();
	columnHeader.setText("Salary");
	input = (IAlvInputField) column.getColumnCellEditor();
	input.bindValue(dataNodeInfo.getAttribute("Salary"));

    column = table.addColumn("Currency", IAlvInputField.class);
	columnHeader  = column.getHeader();
	columnHeader.setText("Currency");
	input = (IAlvInputField) column.getColumnCellEditor();
	input.bindValue(dataNodeInfo.getAttribute("Currency"));

    column = table.addColumn("Weight", IAlvInputField.class);
    // Weight is hidden with WDVisibility.NONE but stays bound, so a later visibility change would
    // show the existing data.
    column.setVisible(WDVisibility.NONE);
	columnHeader  = column.getHeader();
	columnHeader.setText("Weight");
	input = (IAlvInputField) column.getColumnCellEditor();
	input.bindValue(dataNodeInfo.getAttribute("Weight"));

    // just to demonstrate this api
	table.setReadonly(false);
    // SINGLE selection allows at most one selected row. deleteRow relies on this, since it removes
    // only the lead selection.
    table.setSelectionMode(WDTableSelectionMode.SINGLE);

  }

  /**
   * Numbers the rows created by addRow. It starts at 0 and only ever grows, so deleting rows never
   * reuses a number.
   */
  private int cnt = 0;
  static {
       // log the version id
       String id 
          = "$Id$";
       // Writes the id string to the logging location at info level once, when the class is
       // loaded.
       Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

/**
 * With the 23 rows from setData and no deletes, the first Add creates index 23, names it "Row
 * added 0" and sets cnt to 1.
 */
private void addRow(  )
  {

    IWDNode dataNode = wdContext.nodeData();

    // create a new row at the bottom of the data node
    IWDNodeElement nodeEl = dataNode.createAndAddElement();
    // Only Name is filled in. Every other attribute of the new row keeps the value the new element
    // starts with.
    nodeEl.setAttributeValue( "Name", "Row added "+ cnt );
    cnt++;

   // select the new row
    dataNode.setLeadSelection( dataNode.size()-1);
    // size()-1 is the index of the element just appended at the end, so the new row becomes the
    // lead selection.
    return ;
  }

  /**
   * Removes only the lead-selected element. Any other rows the user has marked are left in place.
   */
  private void deleteRow(  )
  {
    IWDNode dataNode = wdContext.nodeData();
    // When nothing is lead-selected, the index is negative, so the check below skips the removal
    // and nothing happens.
    int lead = dataNode.getLeadSelection();
    if( lead >= 0 )
    {
      dataNode.removeElementAt( lead );
    }
  }

  /**
   * Adds two buttons. Their item ids, Add and Delete, are the functionId values that
   * onToolbarEvent compares against.
   */
  private void setToolbar(  )
  {
    // Uses the same configuration object as setColumns, so the buttons belong to the table that
    // was configured there.
    IAlvConfiguration 		conf = wdThis.wdGetALVInterface().getConfiguration();
    IAlvToolbar       		toolbar;
    IAlvToolbarButton 		button;

    toolbar = conf.getToolbar();

    // addToolbarItem returns a general toolbar item. The cast holds because
    // IAlvToolbarButton.class was requested.
    button = (IAlvToolbarButton)toolbar.addToolbarItem( "Add", IAlvToolbarButton.class);

    button.setTooltip( "Add new entry" );


    // The Delete id must match the string compared in onToolbarEvent exactly, or clicks on this
    // button do nothing.
    button = (IAlvToolbarButton)toolbar.addToolbarItem(   "Delete", IAlvToolbarButton.class );
    button.setTooltip( "Delete selected entry" );


  }
  
  //@@end
}
