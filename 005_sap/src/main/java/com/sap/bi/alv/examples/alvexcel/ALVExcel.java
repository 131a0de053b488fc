/*
 * Builds a demo ALV table that shows a fixed list of people in Excel view. The constructor caches
 * the context and API handles from wdThis. wdDoInit then runs three steps in order: it creates the
 * ALV component through the component usage, fills the Data node and sets the table options in
 * setData, and adds the bound columns in setColumns. The ALV component is created before the two
 * helpers, which both read its configuration through wdGetALVInterface. The other lifecycle hooks
 * are left empty.
 */
package com.sap.bi.alv.examples.alvexcel;

import com.sap.bi.alv.examples.alvexcel.wdp.IPrivateALVExcel;
import com.sap.bi.alv.examples.alvexcel.wdp.IPublicALVExcel;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.AlvViewType;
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

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

public class ALVExcel implements Serializable {
  private final IPrivateALVExcel wdThis;
  private final IPublicALVExcel.IContextNode wdContext;
  /**
   * Holds the controller API returned by wdThis, typed as a component; the next field holds the
   * result of calling getComponent() on that same handle.
   */
  private final IWDComponent wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  private static final long serialVersionUID = 684314297550306960L;
  static{
     String id="$Id$";
     Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  private final static Location logger = Location.getLocation(ALVExcel.class);
  

  /**
   * Reads the context and the API from wdThis at construction time, so the controller handed in
   * must already provide both.
   */
  public ALVExcel(IPrivateALVExcel wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * The order matters: setData and setColumns both ask wdGetALVInterface for the configuration, so
   * the ALV component is created first. setData also adds the rows before setColumns binds columns
   * to the Data node's attributes.
   */
  public void wdDoInit()
  {
	  AlvCreator.create(wdThis.wdGetALVComponentUsage());
	  setData();
	  setColumns();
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

  public void wdDoApplicationStateChange(final IWDApplicationStateChangeInfo stateChangeInfo,
      final IWDApplicationStateChangeReturn stateChangeReturn)
  {
  }
  
  /**
   * Adds 23 elements to the Data node, one block of setters per person, then sets the table size
   * and switches the ALV to Excel view.
   */
  private void setData()
  {
	  // One lenient Calendar is reused for every birthday. Each set(year, month, day) call changes
	  // only those fields, so every date keeps the time of day read by getInstance.
	  Calendar c = Calendar.getInstance();
	  
	  IPublicALVExcel.IDataElement el = wdContext.createAndAddDataElement();

	  el.setFirstName("Marc");
	  el.setName("Homster");
	  // Calendar months count from zero and out-of-range values roll over. Month 12 is therefore
	  // January of the next year, so this birthday becomes 11 January 1957.
	  c.set(1956, 12, 11);
	  // Converts the calendar's current milliseconds into a java.sql.Date, so it must come after
	  // the c.set call for this row.
	  el.setBirthday(new Date(c.getTimeInMillis()));
	  // The string constructor keeps the written scale exactly: "489.67" gives scale 2, and
	  // "4766.8" in the next row gives scale 1.
	  el.setSalary(new BigDecimal("489.67"));
	  el.setCurrency("EUR");
	  el.setResidence("Den Haag");
	  el.setGender("MALE");
	  el.setMarried(true);

	  el = wdContext.createAndAddDataElement();
	  el.setName("DeYork");
	  el.setFirstName("Martha");
	  // Because months count from zero, month 5 is June, so this birthday is 6 June 1973.
	  c.set(1973, 5, 6);
	  el.setBirthday(new Date(c.getTimeInMillis()));
	  el.setSalary(new BigDecimal("4766.8"));
	  el.setCurrency("EUR");
	  el.setResidence("Brussels");
	  el.setGender("FEMALE");
	  el.setMarried(false);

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

	  el = wdContext.nodeData().createAndAddDataElement();
	  el.setName("Momster-Tomster");
	  el.setFirstName("Lisa");
	  c.set(1979, 3, 29);
	  el.setBirthday(new Date(c.getTimeInMillis()));
	  el.setSalary(new BigDecimal("429.40"));
	  // The rows from here on use USD, and later ones JPY, so the Currency column mixes currencies
	  // while Salary stays a plain number.
	  el.setCurrency("USD");
	  el.setResidence("New York");
	  el.setGender("FEMALE");
	  el.setMarried(false);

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

	  el = wdContext.nodeData().createAndAddDataElement();
	  el.setFirstName("Homer");
	  el.setName("Simpson");
	  // The setter order changes in this and later rows, with salary set before birthday. This is
	  // harmless because the Date is only built from c after c.set has run.
	  c.set(1973, 5, 11);
	  el.setSalary(new BigDecimal("1257.8"));
	  el.setCurrency("USD");
	  el.setResidence("San Francisco");
	  el.setGender("MALE");
	  el.setBirthday(new Date(c.getTimeInMillis()));
	  el.setMarried(true);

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

	  el = wdContext.nodeData().createAndAddDataElement();
	  el.setName("Mollins");
	  el.setFirstName("Thekla");
	  c.set(1982, 6, 21);
	  // This salary is built from a double instead of a string. 6234.0 is exactly representable,
	  // so the result is 6234 with scale 0.
	  el.setSalary(new BigDecimal(6234.0));
	  el.setCurrency("USD");
	  el.setResidence("New York");
	  el.setGender("FEMALE");
	  el.setBirthday(new Date(c.getTimeInMillis()));
	  el.setMarried(false);
	  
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
	  
	  // In this and the next rows the salary strings have no decimal point, so their BigDecimal
	  // scale is 0, for example "12678".
	  el = wdContext.nodeData().createAndAddDataElement();
	  el.setFirstName("Li");
	  el.setName("Wong");
	  c.set(1971, 6, 12);
	  el.setSalary(new BigDecimal("12678"));
	  el.setCurrency("JPY");
	  el.setResidence("Tokio");
	  el.setGender("FEMALE");
	  el.setMarried(false);
	  el.setBirthday(new Date(c.getTimeInMillis()));
	  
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
	  
	  el = wdContext.nodeData().createAndAddDataElement();
	  el.setName("Wang");
	  el.setFirstName("Lu");
	  // Month 18 rolls past December: 18 minus 12 leaves month index 6 of the next year, so this
	  // birthday becomes 3 July 1971.
	  c.set(1970, 18, 3);
	  el.setSalary(new BigDecimal("14563"));
	  el.setCurrency("JPY");
	  el.setBirthday(new Date(c.getTimeInMillis()));
	  el.setResidence("Tokio");
	  el.setGender("MALE");
	  el.setMarried(false);
	 
	  // Sets the table to show 10 rows at once, although the node holds 23 elements. It then
	  // enables the Excel feature and selects the Excel view type.
	  IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
	  IAlvTable table = conf.getTable();
	  table.setVisibleNoRows(10);
	  conf.getExcel().setEnabled(true);
	  conf.setViewType(AlvViewType.Excel);
  }
  
  /**
   * Adds seven text columns in a fixed order. Each one follows the same four steps: add the column
   * with a text-view editor, set the header text, fetch the editor, and bind it to the Data
   * attribute of the same name. The Married attribute is filled in setData but gets no column
   * here.
   */
  private void setColumns(){
	  IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
	  // Column bindings use this node info. Each attribute name passed to getAttribute must match
	  // an attribute of the Data node.
	  IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();

	  //table is of type IAlvTable
	  IAlvTable table = conf.getTable();

	  //Name-column
	  IAlvColumn column = table.addColumn("Name", IAlvTextView.class);
	  // The header text is set separately from the column id; here both are the attribute name.
	  IAlvColumnHeader columnHeader = column.getHeader();
	  columnHeader.setText("Name");
	  // The cast to IAlvTextView matches the editor class passed to addColumn. Changing that class
	  // without changing this cast would break the cast.
	  IAlvTextView textView = (IAlvTextView)column.getColumnCellEditor();
	  // Binds each cell's text to the Name attribute of the row's element, so the column shows the
	  // values that setData stored.
	  textView.bindText(dataNodeInfo.getAttribute("Name"));

	  //FirstName-column
	  column = table.addColumn("FirstName", IAlvTextView.class);
	  columnHeader = column.getHeader();
	  columnHeader.setText("FirstName");
	  textView = (IAlvTextView)column.getColumnCellEditor();
	  textView.bindText(dataNodeInfo.getAttribute("FirstName"));

	  //Birthday-column
	  column = table.addColumn("Birthday", IAlvTextView.class);
	  columnHeader = column.getHeader();
	  columnHeader.setText("Birthday");
	  textView = (IAlvTextView)column.getColumnCellEditor();
	  // Birthday is shown through a text view, so the cell shows the bound date attribute instead
	  // of using a dedicated date editor.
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
	  
	  column = table.addColumn("Salary", IAlvTextView.class);
	  columnHeader = column.getHeader();
	  columnHeader.setText("Salary");
	  textView = (IAlvTextView)column.getColumnCellEditor();
	  // Salary is bound as text too. The amount and its currency are shown in two separate
	  // columns, with Currency added next.
	  textView.bindText(dataNodeInfo.getAttribute("Salary"));
	  
	  column = table.addColumn("Currency", IAlvTextView.class);
	  columnHeader = column.getHeader();
	  columnHeader.setText("Currency");
	  textView = (IAlvTextView)column.getColumnCellEditor();
	  textView.bindText(dataNodeInfo.getAttribute("Currency"));
  }

}
