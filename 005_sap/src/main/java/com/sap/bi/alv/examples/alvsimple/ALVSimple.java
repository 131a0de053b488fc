/*
 * Fills a sample table for an ALV component and configures how the table shows it. On init, the
 * ALV component is created through the usage the controller supplies. setData then adds 23 person
 * rows, each carrying a RowSelectable flag in its metadata element, and finally binds the table
 * configuration to that flag and sets ten visible rows. The controller passed to the constructor
 * supplies the context, the component API, the ALV usage and the ALV interface; the other
 * lifecycle hooks do nothing.
 */
package com.sap.bi.alv.examples.alvsimple;

import com.sap.bi.alv.examples.alvsimple.wdp.IPrivateALVSimple;
import com.sap.bi.alv.examples.alvsimple.wdp.IPublicALVSimple;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

public class ALVSimple implements Serializable {

	private static final long serialVersionUID = 9025353394725716670L;

	private static final Location logger = Location.getLocation(ALVSimple.class);

	static {
		// Runs once when the class is loaded and logs this id string at info level to the location
		// ID.com.sap.tc.webdynpro.
		final String id = "$Id$";
		Location.getLocation("ID."+ "com.sap.tc.webdynpro").infoT(id);
	}
	
	private final IPrivateALVSimple wdThis;

	/**
	 * Cached from wdThis in the constructor; setData reads both the Data elements and the root
	 * node info through it.
	 */
	private final IPublicALVSimple.IContextNode wdContext;							
	private final IWDComponent wdControllerAPI;
	/**
	 * wdControllerAPI holds what wdGetAPI() returns, and this field holds that object's
	 * getComponent().
	 */
	private final IWDComponent wdComponentAPI;

	/**
	 * Takes everything it needs from the controller up front; because the fields are final, this
	 * object stays tied to that one controller.
	 */
	public ALVSimple(IPrivateALVSimple wdThis) {
		this.wdThis = wdThis;
		this.wdContext = this.wdThis.wdGetContext();
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit()
	{
		// setData later fetches the table configuration from the ALV interface, so the ALV
		// component is created on the usage first.
		AlvCreator.create(wdThis.wdGetALVComponentUsage());
		this.setData();
	}

	public void wdDoExit()
	{
	}

	public void wdDoPostProcessing(boolean isCurrentRoot)
	{
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot)
	{
	}

	public void wdDoApplicationStateChange(
		IWDApplicationStateChangeInfo stateChangeInfo,
		IWDApplicationStateChangeReturn stateChangeReturn)
	{
	}
	
	/**
	 * Works in a fixed order: all rows and their flags first, then the node metadata lookup and
	 * the table configuration, which refers to the RowSelectable attribute already filled on every
	 * row.
	 */
	private void setData() {
   
	    IPublicALVSimple.IDataElement el = null;
	    // One Calendar serves all rows. set(year, month, day) replaces only those date fields, so
	    // each birthday keeps the hour, minute, second and millisecond of this getInstance() call
	    // in its millis.
	    Calendar c = Calendar.getInstance();
	    
	    
	    // Each createAndAddDataElement call returns the new element, so el always points at the
	    // row being filled. The first two rows use the context's shortcut, and the rest go through
	    // nodeData().
	    el = wdContext.createAndAddDataElement();
	    el.setFirstName("Marc");
	    el.setName("Homster");
	    c.set(1956, 12, 11);
	    el.setBirthday(new Date(c.getTimeInMillis()));
	    // Salaries are built from strings so each BigDecimal keeps exactly the written digits and
	    // scale; for example, 489.67 has scale 2.
	    el.setSalary(new BigDecimal("489.67"));
	    el.setCurrency("EUR");
	    el.setResidence("Den Haag");
	    el.setGender("MALE");
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("75.6"));
	    // Per-row selectability lives in the element's metadata element, and this row is marked
	    // not selectable. Across all 23 rows, eight are set to true.
	    el.currentMetaDataElement().setRowSelectable(false);
	    
	    el = wdContext.createAndAddDataElement();
	    el.setName("DeYork");
	    el.setFirstName("Martha");
	    // Calendar month constants are zero-based: Calendar.JUNE is 5, so this call gives 6 June
	    // 1973.
	    c.set(1973, Calendar.JUNE, 6);
	    el.setBirthday(new Date(c.getTimeInMillis()));
	    el.setSalary(new BigDecimal("4766.8"));
	    el.setCurrency("EUR");
	    el.setResidence("Brussels");
	    el.setGender("FEMALE");
	    el.setMarried(false);
	    el.setWeight(new BigDecimal("57.8"));
	    el.currentMetaDataElement().setRowSelectable(false);
	    
	    
	    
	    // From here on, rows are created through nodeData().
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Lester");
	    el.setName("Huygenes");
	    c.set(1975, Calendar.MARCH, 14);
	    el.setBirthday(new Date(c.getTimeInMillis()));
	    el.setSalary(new BigDecimal("4010.29"));
	    el.setCurrency("EUR");
	    el.setResidence("Brussels");
	    el.setGender("MALE");
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("82.3"));
	    // The first row marked selectable; the binding at the end of setData lets the table read
	    // this flag.
	    el.currentMetaDataElement().setRowSelectable(true);
	    
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Marcel");
	    el.setName("Portier");
	    c.set(1972, Calendar.MARCH, 14);
	    el.setBirthday(new Date(c.getTimeInMillis()));
	    el.setSalary(new BigDecimal("4321.01"));
	    el.setCurrency("EUR");
	    el.setResidence("Paris");
	    el.setGender("MALE");
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("95.7"));
	    el.currentMetaDataElement().setRowSelectable(true);
	    
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Nadine");
	    el.setName("Marot");
	    c.set(1964, Calendar.APRIL, 20);
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setSalary(new BigDecimal("5341.53"));
	    el.setCurrency("EUR");
	    el.setResidence("Paris");
	    el.setGender("FEMALE");
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("64.7"));
	    el.currentMetaDataElement().setRowSelectable(false);
	
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Claude");
	    el.setName("Guerenot");
	    c.set(1973, 12, 7);
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setSalary(new BigDecimal("15441.67"));
	    el.setCurrency("EUR");
	    el.setResidence("Paris");
	    el.setGender("MALE");
	    el.setMarried(false);
	    el.setWeight(new BigDecimal("84.4"));
	    el.currentMetaDataElement().setRowSelectable(false);
	    
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Solange-Julie");
	    el.setName("Mercone");
	    c.set(1973, Calendar.MARCH, 20);
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setSalary(new BigDecimal("1541.23"));
	    el.setCurrency("EUR");
	    el.setResidence("Paris");
	    el.setGender("FEMALE");
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("61.3"));
	    el.currentMetaDataElement().setRowSelectable(false);
	    
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Perry");
	    el.setName("Momster");
	    c.set(1978, Calendar.MARCH, 14);
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setSalary(new BigDecimal("5609.80"));
	    el.setCurrency("EUR");
	    el.setResidence("Den Haag");
	    el.setGender("MALE");
	    el.setMarried(false);
	    el.setWeight(new BigDecimal("80.8"));
	    el.currentMetaDataElement().setRowSelectable(true);

	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setName("Momster-Tomster");
	    el.setFirstName("Lisa");
	    c.set(1979, Calendar.APRIL, 29);
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setSalary(new BigDecimal("429.40"));
	    // Rows 9 to 18 use USD, after rows 1 to 8 in EUR.
	    el.setCurrency("USD");
	    el.setResidence("New York");
	    el.setGender("FEMALE");
	    el.setMarried(false);
	    el.setWeight(new BigDecimal("67.4"));
	    el.currentMetaDataElement().setRowSelectable(false);
	    
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Alf");
	    el.setName("Tomster-Momster");
	    c.set(1966, Calendar.AUGUST, 19);
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setSalary(new BigDecimal("10987.45"));
	    el.setCurrency("USD");
	    el.setResidence("San Francisco");
	    el.setGender("MALE");
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("87.2"));
	    el.currentMetaDataElement().setRowSelectable(true);

	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Pamela");
	    el.setName("Beroti");
	    c.set(1966, Calendar.AUGUST, 19);
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setSalary(new BigDecimal("955.67"));
	    el.setCurrency("USD");
	    el.setResidence("San Francisco");
	    el.setGender("FEMALE");
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("65.3"));
	    el.currentMetaDataElement().setRowSelectable(false);
	
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Timothy");
	    el.setName("Clark");
	    c.set(1954, Calendar.MAY, 26);
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setSalary(new BigDecimal("3955.67"));
	    el.setCurrency("USD");
	    el.setResidence("San Francisco");
	    el.setGender("MALE");
	    el.setMarried(false);
	    el.setWeight(new BigDecimal("85.3"));
	    el.currentMetaDataElement().setRowSelectable(false);
	
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setName("Beroti");
	    el.setFirstName("Tomas");
	    c.set(1950, Calendar.APRIL, 31);
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setSalary(new BigDecimal("5556.7"));
	    el.setCurrency("USD");
	    el.setResidence("New York");
	    el.setGender("MALE");
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("74.6"));
	    el.currentMetaDataElement().setRowSelectable(true);
	
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Homer");
	    el.setName("Simpson");
	    c.set(1973, Calendar.JUNE, 11);
	    // In this row the birthday is set after the other fields; the Calendar was already set
	    // just above, so the order within a row does not change the stored value.
	    el.setSalary(new BigDecimal("1257.8"));
	    el.setCurrency("USD");
	    el.setResidence("San Francisco");
	    el.setGender("MALE");
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("78.6"));
	    el.currentMetaDataElement().setRowSelectable(false);
	    
	        
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Fred");
	    el.setName("Larrington");
	    c.set(1970, Calendar.APRIL, 12);
	    el.setSalary(new BigDecimal("11245.3"));
	    el.setCurrency("USD");
	    el.setResidence("San Francisco");
	    el.setGender("MALE");
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("82.6"));
	    el.currentMetaDataElement().setRowSelectable(false);
	    
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setName("Mollins");
	    el.setFirstName("Thekla");
	    c.set(1982, Calendar.JULY, 21);
	    // Built from a double rather than a string; 6234.0 is exact in binary, so the value is
	    // 6234 with scale 0.
	    el.setSalary(new BigDecimal(6234.0));
	    el.setCurrency("USD");
	    el.setResidence("New York");
	    el.setGender("FEMALE");
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setMarried(false);
	    el.setWeight(new BigDecimal("73.9"));
	    el.currentMetaDataElement().setRowSelectable(true);
	    
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setName("Smith");
	    el.setFirstName("Sarah");
	    c.set(1964, Calendar.JUNE, 7);
	    el.setSalary(new BigDecimal("1454.78"));
	    el.setCurrency("USD");
	    el.setResidence("New York");
	    el.setGender("FEMALE");
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setMarried(false);
	    el.setWeight(new BigDecimal("70.2"));
	    el.currentMetaDataElement().setRowSelectable(false);
	    
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setName("Forester");
	    el.setFirstName("Mike");
	    c.set(1967, Calendar.SEPTEMBER, 9);
	    el.setSalary(new BigDecimal("12456.56"));
	    el.setCurrency("USD");
	    el.setResidence("New York");
	    el.setGender("MALE");
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("85.9"));
	    el.currentMetaDataElement().setRowSelectable(false);
	    
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setFirstName("Li");
	    el.setName("Wong");
	    c.set(1971, Calendar.JULY, 12);
	    el.setSalary(new BigDecimal("12678"));
	    // The last five rows use JPY, with amounts written without decimals (scale 0).
	    el.setCurrency("JPY");
	    el.setResidence("Tokio");
	    el.setGender("FEMALE");
	    el.setMarried(false);
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setWeight(new BigDecimal("66.4"));
	    el.currentMetaDataElement().setRowSelectable(false);
	
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setName("Lang");
	    el.setFirstName("Sin");
	    c.set(1956, Calendar.MAY, 21);
	    el.setSalary(new BigDecimal("62347"));
	    el.setCurrency("JPY");
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setResidence("Tokio");
	    el.setGender("MALE");
	    el.setMarried(true);
	    el.setWeight(new BigDecimal("78.6"));
	    el.currentMetaDataElement().setRowSelectable(true);
	    
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setName("Hong");
	    el.setFirstName("Wu");
	    c.set(1952, Calendar.JULY, 22);
	    el.setSalary(new BigDecimal("62544"));
	    el.setCurrency("JPY");
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setResidence("Tokio");
	    el.setGender("MALE");
	    el.setMarried(false);
	    el.setWeight(new BigDecimal("75.3"));
	    el.currentMetaDataElement().setRowSelectable(true);

	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setName("Sing");
	    el.setFirstName("Lan");
	    c.set(1973, Calendar.SEPTEMBER, 2);
	    el.setSalary(new BigDecimal("4563"));
	    el.setCurrency("JPY");
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setResidence("Tokio");
	    el.setGender("FEMALE");
	    el.setMarried(true);
	    el.setWeight(new BigDecimal ("57.3"));
	    el.currentMetaDataElement().setRowSelectable(false);
	
	    el = wdContext.nodeData().createAndAddDataElement();
	    el.setName("Wang");
	    el.setFirstName("Lu");
	    c.set(1970, 18, 3);
	    el.setSalary(new BigDecimal ("14563"));
	    el.setCurrency("JPY");
	    el.setBirthday(new Date(c.getTimeInMillis ()));
	    el.setResidence("Tokio");
	    el.setGender("MALE");
	    el.setMarried(false);
	    el.setWeight(new BigDecimal("68.3"));
	    el.currentMetaDataElement().setRowSelectable(false);
	    
	    // rowselectable binden
	    IWDNodeInfo rootNodeInfo = this.wdContext.wdGetAPI().getRootNode().getNodeInfo();
	    // Walks from the root node info to its Data child and then to Data's MetaData child, the
	    // node whose elements hold the per-row flags set above.
	    IWDNodeInfo metaDataNodeInfo = rootNodeInfo.getChild("Data").getChild("MetaData");
	   
	    // Looked up by name; this is the attribute behind setRowSelectable on each metadata
	    // element.
	    IWDAttributeInfo rowSelectableAttr = metaDataNodeInfo.getAttribute("RowSelectable");
	    // Konfiguration holen	
	    IAlvConfiguration conf = this.wdThis.wdGetALVInterface().getConfiguration();
	    // Binding the attribute, rather than setting one value, lets each row's own flag decide
	    // whether that row can be selected.
	    conf.getTable().bindRowSelectable(rowSelectableAttr);
	    // Ten rows are visible at once, fewer than the 23 rows added above.
	    conf.getTable().setVisibleNoRows(10);

		
	}
	

	
}
