/*
 * Fills a Web Dynpro component controller's Data context node with a fixed set of sample people
 * and configures an ALV table over that node. When the framework calls wdDoInit, the ALV component
 * usage is created first. setData then appends 23 elements and sets the table to show 10 rows.
 * setColumns adds one text column per displayed attribute and binds each column to the matching
 * attribute of the Data node's info. Both helpers reach the ALV configuration through
 * wdThis.wdGetALVInterface(), which is why they run after the usage is created; the other
 * lifecycle hooks are empty.
 */
package com.sap.bi.alv.examples.alvsimpleext;

import com.sap.bi.alv.examples.alvsimpleext.wdp.IPrivateALVSimpleExt;
import com.sap.bi.alv.examples.alvsimpleext.wdp.IPublicALVSimpleExt;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

/**
 * This example demonstrates a simple configuration of ALV in a Web Dynpro view.
 */
public class ALVSimpleExt implements Serializable {

  private static final long serialVersionUID = -7858172107168657591L;

  private static final Location logger = Location.getLocation(ALVSimpleExt.class);
  static {
      // Runs once when the class is loaded and writes the id string as an info trace to the Web
      // Dynpro location, independent of any controller instance.
      final String id = "$Id$";
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
 

  // our controller's private interface
  private final IPrivateALVSimpleExt wdThis;
  
  // controller's context node
  private final IPublicALVSimpleExt.IContextNode wdContext;
  
  // the public API of the controller
  private final IWDComponent wdControllerAPI;
  
  // the API of the component
  private final IWDComponent wdComponentAPI;
  
  
  
  /**
   * Receives the generated private interface and caches the context, the controller API and,
   * through that API, the owning component, so later methods need not fetch them again; wdThis is
   * dereferenced at once, so it must not be null.
   */
  public ALVSimpleExt(final IPrivateALVSimpleExt wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * The ALV usage is created before setData and setColumns because both read the ALV configuration
   * through wdGetALVInterface.
   */
  public void wdDoInit(){
      AlvCreator.create(wdThis.wdGetALVComponentUsage());
      setData();
	  // setColumns binds each column to the Data node's attribute info rather than to particular
	  // elements, so the bindings cover every row setData added.
	  setColumns();
  }

  /**
   * Empty, as are the three hooks below, so exit, post-processing, navigation and application
   * state changes trigger no work in this controller.
   */
  public void wdDoExit(){
	 
  } 

  public void wdDoPostProcessing(boolean isCurrentRoot){
  } 

  public void wdDoBeforeNavigation(boolean isCurrentRoot){
  } 

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
																		IWDApplicationStateChangeReturn stateChangeReturn) {
	}



   /**
	 * Inserts some demo data.
	 */
	private void setData() {
		// One Calendar is reused for every birthday: each set call replaces year, month and day,
		// while the time of day stays as captured by getInstance, so every Date also carries that
		// clock time.
		final Calendar c = Calendar.getInstance();
		// Each block appends one element and fills the same nine attributes; the first two rows
		// use the context's shortcut method, the rest go through nodeData().
		IPublicALVSimpleExt.IDataElement el = wdContext.createAndAddDataElement();
		el.setFirstName("Marc");
		el.setName("Homster");
		c.set(1956, 12, 11);
		el.setBirthday(new Date(c.getTimeInMillis()));
		// Salaries are built from decimal strings so the digits are kept exactly, for example
		// "489.67" has scale 2 and "4766.8" scale 1; the currency is held in a separate attribute
		// with its own column.
		el.setSalary(new BigDecimal("489.67"));
		el.setCurrency("EUR");
		el.setResidence("Den Haag");
		el.setGender("MALE");
		el.setMarried(true);
		el.setWeight(new BigDecimal("75.6"));

		el = wdContext.createAndAddDataElement();
		el.setName("DeYork");
		el.setFirstName("Martha");
		// Calendar months count from 0, so c.set(1973, 5, 6) gives 6 June 1973.
		c.set(1973, 5, 6);
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("4766.8"));
		el.setCurrency("EUR");
		el.setResidence("Brussels");
		el.setGender("FEMALE");
		el.setMarried(false);
		el.setWeight(new BigDecimal("57.8"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFirstName("Lester");
		el.setName("Huygenes");
		c.set(1975, 2, 14);
		el.setBirthday(new Date(c.getTimeInMillis()));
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
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("4321.01"));
		el.setCurrency("EUR");
		el.setResidence("Paris");
		el.setGender("MALE");
		el.setMarried(true);
		el.setWeight(new BigDecimal("95.7"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFirstName("Nadine");
		el.setName("Marot");
		c.set(1964, 3, 20);
		el.setBirthday(new Date(c.getTimeInMillis()));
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
		el.setBirthday(new Date(c.getTimeInMillis()));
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
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("1541.23"));
		el.setCurrency("EUR");
		el.setResidence("Paris");
		el.setGender("FEMALE");
		el.setMarried(true);
		el.setWeight(new BigDecimal("61.3"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFirstName("Perry");
		el.setName("Momster");
		c.set(1978, 2, 14);
		el.setBirthday(new Date(c.getTimeInMillis()));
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
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("429.40"));
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("FEMALE");
		el.setMarried(false);
		el.setWeight(new BigDecimal("67.4"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFirstName("Alf");
		el.setName("Tomster-Momster");
		c.set(1966, 7, 19);
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("10987.45"));
		el.setCurrency("USD");
		el.setResidence("San Francisco");
		el.setGender("MALE");
		el.setMarried(true);
		el.setWeight(new BigDecimal("87.2"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFirstName("Pamela");
		el.setName("Beroti");
		c.set(1966, 7, 19);
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("955.67"));
		el.setCurrency("USD");
		el.setResidence("San Francisco");
		el.setGender("FEMALE");
		el.setMarried(true);
		el.setWeight(new BigDecimal("65.3"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFirstName("Timothy");
		el.setName("Clark");
		c.set(1954, 4, 26);
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("3955.67"));
		el.setCurrency("USD");
		el.setResidence("San Francisco");
		el.setGender("MALE");
		el.setMarried(false);
		el.setWeight(new BigDecimal("85.3"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setName("Beroti");
		el.setFirstName("Tomas");
		c.set(1950, 3, 31);
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("5556.7"));
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("MALE");
		el.setMarried(true);
		el.setWeight(new BigDecimal("74.6"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFirstName("Homer");
		el.setName("Simpson");
		c.set(1973, 5, 11);
		el.setSalary(new BigDecimal("1257.8"));
		el.setCurrency("USD");
		el.setResidence("San Francisco");
		el.setGender("MALE");
		// The birthday is read here, after c.set(1973, 5, 11) above, so it takes that date;
		// setters on an element may come in any order as long as the Calendar is set before
		// getTimeInMillis is called.
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setMarried(true);
		el.setWeight(new BigDecimal("78.6"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFirstName("Fred");
		el.setName("Larrington");
		c.set(1970, 3, 12);
		el.setSalary(new BigDecimal("11245.3"));
		el.setCurrency("USD");
		el.setResidence("San Francisco");
		el.setGender("MALE");
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setMarried(true);
		el.setWeight(new BigDecimal("82.6"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setName("Mollins");
		el.setFirstName("Thekla");
		c.set(1982, 6, 21);
		// Unlike the other rows this salary comes from a double; 6234.0 is exactly representable,
		// so the value is 6234 with scale 0.
		el.setSalary(new BigDecimal(6234.0));
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("FEMALE");
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setMarried(false);
		el.setWeight(new BigDecimal("73.9"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setName("Smith");
		el.setFirstName("Sarah");
		c.set(1964, 5, 7);
		el.setSalary(new BigDecimal("1454.78"));
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("FEMALE");
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setMarried(false);
		el.setWeight(new BigDecimal("70.2"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setName("Forester");
		el.setFirstName("Mike");
		c.set(1967, 8, 9);
		el.setSalary(new BigDecimal("12456.56"));
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("MALE");
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setMarried(true);
		el.setWeight(new BigDecimal("85.9"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFirstName("Li");
		el.setName("Wong");
		c.set(1971, 6, 12);
		// The JPY amounts are whole-number strings, so these salaries have scale 0.
		el.setSalary(new BigDecimal("12678"));
		el.setCurrency("JPY");
		el.setResidence("Tokio");
		el.setGender("FEMALE");
		el.setMarried(false);
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setWeight(new BigDecimal("66.4"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setName("Lang");
		el.setFirstName("Sin");
		c.set(1956, 4, 21);
		el.setSalary(new BigDecimal("62347"));
		el.setCurrency("JPY");
		el.setBirthday(new Date(c.getTimeInMillis()));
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
		el.setBirthday(new Date(c.getTimeInMillis()));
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
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setResidence("Tokio");
		el.setGender("FEMALE");
		el.setMarried(true);
		el.setWeight(new BigDecimal("57.3"));

		el = wdContext.nodeData().createAndAddDataElement();
		el.setName("Wang");
		el.setFirstName("Lu");
		c.set(1970, 18, 3);
		el.setSalary(new BigDecimal("14563"));
		el.setCurrency("JPY");
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setResidence("Tokio");
		el.setGender("MALE");
		el.setMarried(false);
		el.setWeight(new BigDecimal("68.3"));
		
		// The visible row count is set after the elements exist; with 10 visible rows and 23
		// elements, the table shows ten rows at a time.
		final IAlvConfiguration conf = wdThis.wdGetALVInterface()
				.getConfiguration();
		// Set the visible number of rows
		conf.getTable().setVisibleNoRows(10);
	}

	/**
	 * Sets the table columns and binds them to the data node attributes.
	 */
	private void setColumns() {
		// Gets the same configuration object setData used, plus the Data node's info, whose
		// attributes each column's text view is bound to.
		final IAlvConfiguration conf = wdThis.wdGetALVInterface()
				.getConfiguration();
		final IWDNodeInfo dataNodeInfo = this.wdContext.nodeData()
				.getNodeInfo();
		final IAlvTable table = conf.getTable();

		// Each column follows the same four steps: add it with an ID and the IAlvTextView editor
		// class, set the header text, cast the column's cell editor back to IAlvTextView (valid
		// because that class was passed to addColumn), and bind its text to the attribute of the
		// same name; ID, header text and attribute name are identical in every column.
		IAlvColumn column = table.addColumn("Name", IAlvTextView.class);
		IAlvColumnHeader columnHeader = column.getHeader();
		columnHeader.setText("Name");
		IAlvTextView textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Name"));
		
		column = table.addColumn("FirstName", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("FirstName");
		textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("FirstName"));
		
		column = table.addColumn("Birthday", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Birthday");
		textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Birthday"));
		
		column = table.addColumn("Residence", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Residence");
		textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Residence"));
		
		column = table.addColumn("Gender", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Gender");
		textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Gender"));
		
		column = table.addColumn("Salary", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Salary");
		textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Salary"));

		column = table.addColumn("Currency", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Currency");
		textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Currency"));

		// This column is not visible by default.
		column = table.addColumn("Weight", IAlvTextView.class);
		// Hidden with WDVisibility.NONE but still given a header and a binding, so the column
		// shows Weight values as soon as its visibility is changed.
		column.setVisible(WDVisibility.NONE);
		columnHeader = column.getHeader();
		columnHeader.setText("Weight");
		textView = (IAlvTextView) column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Weight"));
	}  

}
