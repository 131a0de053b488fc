/*
 * Builds and configures an ALV table for a Web Dynpro component when it starts. wdDoInit first
 * creates the ALV through the component usage. It then fills the Data context node with 23 sample
 * people and adds six text columns bound to that node's attributes. Last, it sets up a Weight sum,
 * sorted and grouped by Gender and then Residence. Each private setup method fetches the ALV
 * configuration anew through wdGetALVInterface(), and all of them run once, during initialization.
 * The other lifecycle callbacks are empty hooks that the framework calls.
 */
package com.sap.bi.alv.examples.alvaggregation;

import com.sap.bi.alv.examples.alvaggregation.wdp.IPrivateALVAggregation;
import com.sap.bi.alv.examples.alvaggregation.wdp.IPublicALVAggregation;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.AlvRowArrangementType;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.services.api.AlvAggregationType;
import com.sap.ip.bi.alv.configuration.services.api.AlvSortOrder;
import com.sap.ip.bi.alv.configuration.services.api.IAlvAggregation;
import com.sap.ip.bi.alv.configuration.services.api.IAlvAggregationRule;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSort;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSortRule;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.io.Serializable;
import java.util.Calendar;

/*********************************************************
* Shows how to use several ALV features programmatically:
* columns, aggregation and sorting.
*
**/

public class ALVAggregation
	implements Serializable
{
	/**
	 * Runs once when the class is initialized and writes the version keyword string at info level
	 * to the shared Web Dynpro logging location.
	 */
	static
	{
		String cvsId =
			"$Id$";
			Location.getLocation("ID.com.sap.tc.webdynpro").infoT(cvsId);
	}
	
	private static final long serialVersionUID = 8016158135649107190L;
   
	private static final Location logger = Location.getLocation( ALVAggregation.class );
	
	/**
	 * Handle to the private controller interface; every ALV and context lookup in this class
	 * starts from it or from the fields derived from it.
	 */
	private final IPrivateALVAggregation wdThis;
	/**
	 * Root context; setData adds rows through it, and setColumns and setAggregation read the Data
	 * node's attribute metadata from it.
	 */
	private final IPublicALVAggregation.IContextNode  wdContext;
	private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	
	/**
	 * Caches the context and API handles from wdThis once; a null wdThis fails here with a
	 * NullPointerException because its methods are called immediately.
	 */
	public ALVAggregation(IPrivateALVAggregation wdThis){
		this.wdThis = wdThis;
		this.wdContext= wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent() ;
	}
	
	/**
	 * Called to initialize the component.
	 * Creates the ALV and sets its data, columns and aggregation.
	 */
	public void wdDoInit() {
	    
		// Runs before the three setup calls, all of which read the ALV configuration through
		// wdGetALVInterface().
		AlvCreator.create(wdThis.wdGetALVComponentUsage());
	   
		// Rows go in first, then the columns bound to their attributes, then aggregation and
		// sorting on Weight, Gender and Residence, which setColumns has by then added as columns.
		setData() ;
		setColumns() ;
		setAggregation() ;
	}
	/**
	 * Callback method that is called from application framework when the
	 * component is destroyed.
	 */
	public void wdDoExit(){    
	}
	
	/**
	 * Called after all incoming events from the client have been dispatched.
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
	}
	/**
	 * Callback method that is called before a possible navigation occurs.
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
	}
	/**
	 * Callback method that is called to notify that the application's state has been changed.
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
	}
        
	/**
	 * Fills the Data node with 23 people, each with name, birthday, salary, currency, residence,
	 * gender, marital status and weight, then sets how many table rows are visible.
	 */
	private void setData() {
		// One Calendar is reused for every row. set(year, month, day) replaces only the date
		// fields, so hours, minutes, seconds and milliseconds keep their values from
		// getInstance(), and every birthday carries the time of day at which setData ran. Months
		// count from zero, so set(1973, 5, 6) below means 6 June 1973.
		Calendar c = Calendar.getInstance();

		// Each row follows the same pattern: create and add an element, fill its attributes, and
		// turn the Calendar's current instant into a java.sql.Date for Birthday. The order of the
		// setters within a row does not matter as long as c.set comes before getTimeInMillis.
		IPublicALVAggregation.IDataElement el = wdContext.createAndAddDataElement();       
		el.setFirstName("Marc");
		el.setName("Homster");
		c.set(1956, 12, 11);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		// Amounts are built from strings, so each BigDecimal keeps exactly the written digits and
		// scale; 489.67, for example, has scale 2.
		el.setSalary(new java.math.BigDecimal("489.67"));
		el.setCurrency("EUR");
		el.setResidence("Den Haag");
		el.setGender("MALE");
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("75.6"));
        
		el = wdContext.createAndAddDataElement();       
		el.setName("DeYork");
		el.setFirstName("Martha");
		c.set(1973, 5, 6);     
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("4766.8"));
		el.setCurrency("EUR");
		el.setResidence("Brussels");
		el.setGender("FEMALE");
		el.setMarried(false);
		el.setWeight(new java.math.BigDecimal("57.8"));

		// From here on, rows are added through nodeData(), the same node whose attribute info
		// setColumns and setAggregation bind to.
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Lester");
		el.setName("Huygenes");
		c.set(1975, 2, 14);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("4010.29"));
		el.setCurrency("EUR");
		el.setResidence("Brussels");
		el.setGender("MALE");
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("82.3"));
        
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Marcel");
		el.setName("Portier");
		c.set(1972, 2, 14);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("4321.01"));
		el.setCurrency("EUR");
		el.setResidence("Paris");
		el.setGender("MALE");
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("95.7"));
        
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Nadine");
		el.setName("Marot");
		c.set(1964, 3, 20);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("5341.53"));
		el.setCurrency("EUR");
		el.setResidence("Paris");
		el.setGender("FEMALE");
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("64.7"));
        
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Claude");
		el.setName("Guerenot");
		c.set(1973, 12, 7);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("15441.67"));
		el.setCurrency("EUR");
		el.setResidence("Paris");
		el.setGender("MALE");
		el.setMarried(false);
		el.setWeight(new java.math.BigDecimal("84.4"));
        
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Solange-Julie");
		el.setName("Mercone");
		c.set(1973, 2, 20);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("1541.23"));
		el.setCurrency("EUR");
		el.setResidence("Paris");
		el.setGender("FEMALE");
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("61.3"));
        
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Perry");
		el.setName("Momster");
		c.set(1978, 2, 14);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("5609.80"));
		el.setCurrency("EUR");
		el.setResidence("Den Haag");
		el.setGender("MALE");
		el.setMarried(false);
		el.setWeight(new java.math.BigDecimal("80.8"));
        
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setName("Momster-Tomster");
		el.setFirstName("Lisa");
		c.set(1979, 3, 29);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("429.40"));
		// Currencies vary by row (EUR, USD, JPY), but Salary, Currency and Married get no column
		// in setColumns.
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("FEMALE");
		el.setMarried(false);
		el.setWeight(new java.math.BigDecimal("67.4"));

		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Alf");
		el.setName("Tomster-Momster");
		c.set(1966, 7, 19);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("10987.45"));
		el.setCurrency("USD");
		el.setResidence("San Francisco");
		el.setGender("MALE");
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("87.2"));
                
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Pamela");
		el.setName("Beroti");
		c.set(1966, 7, 19);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("955.67"));
		el.setCurrency("USD");
		el.setResidence("San Francisco");
		el.setGender("FEMALE");
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("65.3"));
        
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Timothy");
		el.setName("Clark");
		c.set(1954, 4, 26);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("3955.67"));
		el.setCurrency("USD");
		el.setResidence("San Francisco");
		el.setGender("MALE");
		el.setMarried(false);
		el.setWeight(new java.math.BigDecimal("85.3"));
        
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setName("Beroti");
		el.setFirstName("Tomas");
		c.set(1950, 3, 31);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setSalary(new java.math.BigDecimal("5556.7"));
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("MALE");
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("74.6"));

		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Homer");
		el.setName("Simpson");
		c.set(1973, 5, 11);
		el.setSalary(new java.math.BigDecimal("1257.8"));
		el.setCurrency("USD");
		el.setResidence("San Francisco");
		el.setGender("MALE");
		// In this and several later rows, Birthday is set after the other fields; that still picks
		// up the right date because c was moved with set a few lines earlier.
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("78.6"));

		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Fred");
		el.setName("Larrington");
		c.set(1970, 3, 12);
		el.setSalary(new java.math.BigDecimal("11245.3"));
		el.setCurrency("USD");
		el.setResidence("San Francisco");
		el.setGender("MALE");
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("82.6"));

		el = wdContext.nodeData().createAndAddDataElement();       
		el.setName("Mollins");
		el.setFirstName("Thekla");
		c.set(1982, 6, 21);
		// Unlike the other rows, this salary is built from a double; 6234.0 is exactly
		// representable, so the value is 6234 with scale 0.
		el.setSalary(new java.math.BigDecimal(6234.0));
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("FEMALE");
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setMarried(false);
		el.setWeight(new java.math.BigDecimal("73.9"));

		el = wdContext.nodeData().createAndAddDataElement();       
		el.setName("Smith");
		el.setFirstName("Sarah");
		c.set(1964, 5, 7);
		el.setSalary(new java.math.BigDecimal("1454.78"));
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("FEMALE");
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setMarried(false);
		el.setWeight(new java.math.BigDecimal("70.2"));

		el = wdContext.nodeData().createAndAddDataElement();       
		el.setName("Forester");
		el.setFirstName("Mike");
		c.set(1967, 8, 9);
		el.setSalary(new java.math.BigDecimal("12456.56"));
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("MALE");
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("85.9"));

		el = wdContext.nodeData().createAndAddDataElement();       
		el.setFirstName("Li");
		el.setName("Wong");
		c.set(1971, 6, 12);
		el.setSalary(new java.math.BigDecimal("12678"));
		el.setCurrency("JPY");
		el.setResidence("Tokio");
		el.setGender("FEMALE");
		el.setMarried(false);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setWeight(new java.math.BigDecimal("66.4"));
                
		el = wdContext.nodeData().createAndAddDataElement();       
		el.setName("Lang");
		el.setFirstName("Sin");
		c.set(1956, 4, 21);
		el.setSalary(new java.math.BigDecimal("62347"));
		el.setCurrency("JPY");
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setResidence("Tokio");
		el.setGender("MALE");
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("78.6"));

		el = wdContext.nodeData().createAndAddDataElement();       
		el.setName("Hong");
		el.setFirstName("Wu");
		c.set(1952, 6, 22);
		el.setSalary(new java.math.BigDecimal("62544"));
		el.setCurrency("JPY");
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setResidence("Tokio");
		el.setGender("MALE");
		el.setMarried(false);
		el.setWeight(new java.math.BigDecimal("75.3"));

		el = wdContext.nodeData().createAndAddDataElement();       
		el.setName("Sing");
		el.setFirstName("Lan");
		c.set(1973, 8, 2);
		el.setSalary(new java.math.BigDecimal("4563"));
		el.setCurrency("JPY");
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setResidence("Tokio");
		el.setGender("FEMALE");
		el.setMarried(true);
		el.setWeight(new java.math.BigDecimal("57.3"));

		el = wdContext.nodeData().createAndAddDataElement();       
		el.setName("Wang");
		el.setFirstName("Lu");
		c.set(1970, 18, 3);
		el.setSalary(new java.math.BigDecimal("14563"));
		el.setCurrency("JPY");
		el.setBirthday(new java.sql.Date(c.getTimeInMillis())); 
		el.setResidence("Tokio");
		el.setGender("MALE");
		el.setMarried(false);
		el.setWeight(new java.math.BigDecimal("68.3"));
                
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
		IAlvTable table = conf.getTable();
		// 23 elements are created above, so with 20 visible rows not all of them fit on screen at
		// once.
		table.setVisibleNoRows(20) ;
	} 

	/**
	 * Adds columns for Name, FirstName, Birthday, Residence, Gender and Weight, in that order.
	 * Each column uses the attribute name as its id and header text and binds a text view cell to
	 * that attribute of the Data node.
	 */
	private void setColumns() {
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
                
		IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();
         
		IAlvTable table = conf.getTable();
       
		// addColumn is given IAlvTextView.class, and the cast of getColumnCellEditor below expects
		// that type; a cell editor of any other type would make the cast throw ClassCastException.
		IAlvColumn column = table.addColumn("Name", IAlvTextView.class);
		IAlvColumnHeader columnHeader = column.getHeader();
		columnHeader.setText("Name");  
             
		IAlvTextView textView = (IAlvTextView)column.getColumnCellEditor();
		// getAttribute looks the attribute up by name on the Data node info, so each string must
		// match the context attribute name as it is written in setData's setters.
		textView.bindText(dataNodeInfo.getAttribute("Name"));
                
		column = table.addColumn("FirstName", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("FirstName");
             
		textView = (IAlvTextView)column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("FirstName"));
                
		column = table.addColumn("Birthday", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Birthday");
             
		textView = (IAlvTextView)column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Birthday"));
        
		column = table.addColumn("Residence", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Residence");
             
		textView = (IAlvTextView)column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Residence"));
                
		column = table.addColumn("Gender", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Gender");
             
		textView = (IAlvTextView)column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Gender"));

		// Weight is the only numeric attribute given a column, and it is the one that
		// setAggregation sums.
		column = table.addColumn("Weight", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Weight");             
		textView = (IAlvTextView)column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Weight"));
	}

	/**
	 * Sets up one aggregation rule and two sort rules, all on attributes of the Data node.
	 */
	private void setAggregation() {
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
		// The cast to IAlvAggregation rests on asking createRowArrangement for the Aggregation
		// type.
		IAlvAggregation aggregation = (IAlvAggregation)conf.createRowArrangement(AlvRowArrangementType.Aggregation);
       
		conf.getTable();
		IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();
		IWDAttributeInfo attr = dataNodeInfo.getAttribute("Weight");
		IAlvAggregationRule aggrRule = aggregation.add(attr);
		// SUM adds up the Weight values of the rows in each group. For example, the FEMALE/Tokio
		// group holds 66.4 and 57.3, which gives 123.7.
		aggrRule.setAggregationType(AlvAggregationType.SUM);

		IAlvSort sort = conf.getSort();
       
		attr = dataNodeInfo.getAttribute("Gender");
		IAlvSortRule sortRule = sort.add(attr);
		// Position 0 makes Gender the outer sort key and Residence, at position 1, the inner one;
		// ascending order puts FEMALE before MALE.
		sortRule.setSortPosition(0);
		// Group aggregation is switched on for both sort rules, so the Weight sum is grouped by
		// Gender and also by Residence within each gender.
		sortRule.setGroupAggregation(true);
		sortRule.setSortOrder(AlvSortOrder.ASCENDING);

		attr = dataNodeInfo.getAttribute("Residence");
		sortRule = sort.add(attr);
		sortRule.setSortPosition(1);
		sortRule.setGroupAggregation(true);
		// Descending order lists residences within each gender as Tokio, San Francisco, Paris, New
		// York, Den Haag, Brussels, where present. For FEMALE that gives Tokio, San Francisco,
		// Paris, New York and Brussels, since no woman lives in Den Haag.
		sortRule.setSortOrder(AlvSortOrder.DESCENDING);
	}
       
}
