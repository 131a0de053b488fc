/*
 * Component controller that builds a demo ALV table over the Data context node, where three
 * columns show values computed per row rather than stored ones. On init, wdDoInit creates the ALV
 * component and then runs setData, setColumns and setAggregation. setData adds 23 person rows and
 * sets table options, setColumns binds six columns to Data attributes, and setAggregation adds
 * sums and a two-level grouped sort. The getData methods compute FullName, Age and Icon for a
 * single element from its stored attributes, and the columns bind to those names. onCellAction
 * refreshes the ALV list after a cell action.
 */
package com.sap.bi.alv.examples.alvcalculatedattributes;

import com.sap.bi.alv.examples.alvcalculatedattributes.wdp.IPrivateALVCalculatedAttributes;
import com.sap.bi.alv.examples.alvcalculatedattributes.wdp.IPublicALVCalculatedAttributes;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.AlvRowArrangementType;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvImage;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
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
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

public class ALVCalculatedAttributes 
    implements
        Serializable
{
  private static final long serialVersionUID = -7219741624781605927L;
  private static final Location logger = Location.getLocation(ALVCalculatedAttributes.class);

  private final IPrivateALVCalculatedAttributes   wdThis;                 // Generated reference to corresponding component API
  private final IPublicALVCalculatedAttributes.IContextNode wdContext;             // Generated reference to component context
  private final IWDComponent                      wdControllerAPI;        // Generated reference to the Web Dynpro API of this controller
  private final IWDComponent                      wdComponentAPI;         // generated reference to the Web Dynpro API of this component
  
  /**
   * Runs once when the class loads and writes the id string as an info trace to the shared Web
   * Dynpro location.
   */
  static 
  {
    String id = "$Id$";      //$NON-NLS-1$
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);  
  }
  
  /**
   * Caches the context and the controller and component APIs from wdThis; every field is final and
   * is assigned only here.
   */
  public ALVCalculatedAttributes(IPrivateALVCalculatedAttributes wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();    
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * AlvCreator.create must come first: setData, setColumns and setAggregation each read the
   * configuration through wdGetALVInterface, which needs the ALV component of the usage to exist.
   */
  public void wdDoInit()
  {
    //@@begin wdDoInit()
    // Create ALV component based on component usage
    AlvCreator.create(wdThis.wdGetALVComponentUsage());
    // Create data for ALV
    setData();
    // Set ALV columns
    setColumns();
    // Set aggregation
    setAggregation();
    //@@end
  }
  
  public void wdDoExit()
  {
    //@@begin wdDoExit()
    
    //@@end
  }

  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    //@@begin wdDoPostProcessing()
    //@@end
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
    //@@begin wdDoBeforeNavigation()
    
    //@@end
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
  {
    //@@begin wdDoApplicationStateChange()
    
    //@@end
  }
  
  /**
   * Whole years between birthday and now, computed as the millisecond difference cut to seconds
   * and divided by the seconds in a 365-day year, truncated. Example: 400 days gives 34,560,000 /
   * 31,536,000 = 1. Leap days are not counted, so the result can step up a few days before the
   * calendar birthday. A birthday in the future gives a negative difference, which integer
   * division truncates toward zero.
   */
  public int getDataAge(IPublicALVCalculatedAttributes.IDataElement element) {
    // get birthday and current date in milliseconds
    Date d = element.getBirthday();
    // A missing birthday is replaced by the current time, so the difference is near zero and the
    // age comes out as 0.
    if (d == null) {
      d = new Date(System.currentTimeMillis());
    }
    java.util.Date today = new java.util.Date();
    
    // The Calendar only converts both dates to epoch milliseconds, and its time zone does not
    // change the difference.
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    long m1 = c.getTimeInMillis();
    c.setTime(today);
    long m2 = c.getTimeInMillis();
    // Despite its name this holds seconds, 365 * 24 * 3600 = 31,536,000, to match diff below; the
    // int product fits well below the int limit.
    long yearInMillis = 365 * 24 * 3600;
    // Dividing the millisecond difference by 1000 puts it in seconds, the same unit as
    // yearInMillis.
    long diff = (m2-m1)/1000;
    // calculate differenz between birthday and current date and divide it by time in seconds of one year 
    return (int) (diff / yearInMillis);
  }
  
  /**
   * Joins surname first, for example "Homster, Marc". A null part appears as the text "null"
   * through string concatenation.
   */
  public String getDataFullName(IPublicALVCalculatedAttributes.IDataElement element) {
    // returns a combined value of first name and name
    return element.getName() + ", " + element.getFirstName();
  }
  
  /**
   * Picks one of two image paths for the Gender column's image. Only a null gender or an exact,
   * case-sensitive "FEMALE" gets the first path. "MALE" and any other value, such as "female", get
   * the second.
   */
  public String getDataIcon(IPublicALVCalculatedAttributes.IDataElement element) {
    // return url of icon according to gender
    String gender = element.getGender();
    // Checked before equals so a null gender cannot throw; it falls to the same path as "FEMALE".
    if (gender == null) {
      return "~sapicons/s_symfem.gif";
    }
    
    if (gender.equals("FEMALE")) {
      return "~sapicons/s_symfem.gif";
    } else {
      return "~sapicons/s_symmal.gif";
    }
  }
  
  /**
   * Ignores every event argument and asks the ALV to refresh its list, so that an edited Birthday
   * can show up in the derived Age column.
   */
  public void onCellAction(IWDCustomEvent wdEvent, Object iValue, IWDNodeElement iData, String iColumnName, int iIndex) {
    wdThis.wdGetALVInterface().refreshList();
  }
  
  /**
   * Fills the Data node with fixed rows, then sets the table options. One Calendar is reused
   * throughout, and set(year, month, day) leaves the time of day untouched, so every birthday
   * carries the clock time at which the method ran.
   */
  private void setData() {
    // create some test data based on Java Calendar
    Calendar c = Calendar.getInstance(); 
        
    // Create context node elements
    IPublicALVCalculatedAttributes.IDataElement el = wdContext.createAndAddDataElement();
    el.setFirstName("Marc");
    el.setName("Homster");
    // Calendar months are zero-based and lenient, so month 12 rolls over: this stores 11 January
    // 1957.
    c.set(1956, 12, 11 );
    el.setBirthday(new Date(c.getTimeInMillis()));
    el.setSalary(new BigDecimal("489.67"));
    el.setCurrency("EUR");
    el.setResidence("Den Haag");
    el.setGender("MALE");
    el.setMarried(true);
    el.setWeight(new BigDecimal("75.6"));
        
    el = wdContext.createAndAddDataElement();
    el.setName("DeYork");
    el.setFirstName("Martha");
    // Month 5 is June in zero-based months, so this row's birthday is 6 June 1973.
    c.set(1973, 5, 6 );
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
    c.set(1975, 2, 14 );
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
    c.set(1972, 2, 14 );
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
    c.set(1964, 3, 20 );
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
    // Month 12 rolls into the next year, giving 7 January 1974.
    c.set(1973, 12, 7 );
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
    c.set(1973, 2, 20 );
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
    c.set(1978, 2, 14 );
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
    c.set(1979, 3, 29 );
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
    c.set(1966, 7, 19 );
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
    c.set(1966, 7, 19 );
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
    c.set(1954, 4, 26 );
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
    c.set(1950, 3, 31 );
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
    // The birthday is read from c after the other setters, which is harmless because c was last
    // set two lines earlier for this row.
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
    // The double constructor is exact for a whole number like 6234.0, giving 6234 with scale 0,
    // unlike the string-built salaries with decimals.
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
    // Month 18 overflows by a year and a half: 18 = 12 + 6, so the date becomes 3 July 1971.
    c.set(1970, 18, 3);
    el.setSalary(new BigDecimal("14563"));
    el.setCurrency("JPY");
    el.setBirthday(new Date(c.getTimeInMillis()));
    el.setResidence("Tokio");
    el.setGender("MALE");
    el.setMarried(false);
    el.setWeight(new BigDecimal("68.3"));
    
    // Set ALV properties
    IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
    // With 23 rows added above and 20 visible rows, the table shows 20 rows at a time.
    IAlvTable table = conf.getTable();
    table.setVisibleNoRows(20);
    // Leaving the table editable is what lets the Birthday column's input field accept changes.
    table.setReadonly(false);
    // Turns on cell actions; onCellAction reacts to them by refreshing the list.
    table.setCellAction(true);
  }
  
  /**
   * Adds six columns in display order and binds each cell editor to a Data attribute. Three of
   * them (Name, Age, Gender) show computed attributes.
   */
  private void setColumns() {
    IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
    IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();
    
    IAlvTable table = conf.getTable();
    // The column id and header say Name, but the cell text is bound to the computed FullName
    // attribute.
    IAlvColumn column = table.addColumn("Name", IAlvTextView.class);
    IAlvColumnHeader columnHeader = column.getHeader();
    columnHeader.setText("Name");
    
    // The cast matches the editor class passed to addColumn; asking for a different class there
    // would make this cast fail.
    IAlvTextView textView = (IAlvTextView) column.getColumnCellEditor();
    textView.bindText(dataNodeInfo.getAttribute("FullName"));
    
    column = table.addColumn("Birthday", IAlvInputField.class);
    columnHeader = column.getHeader();
    columnHeader.setText("Birthday");
    
    IAlvInputField input = (IAlvInputField) column.getColumnCellEditor();
    input.bindValue(dataNodeInfo.getAttribute("Birthday"));
    
    column = table.addColumn("Residence", IAlvTextView.class);
    columnHeader = column.getHeader();
    columnHeader.setText("Residence");
    
    textView = (IAlvTextView) column.getColumnCellEditor();
    textView.bindText(dataNodeInfo.getAttribute("Residence"));
    
    column = table.addColumn("Age", IAlvTextView.class);
    columnHeader = column.getHeader();
    columnHeader.setText("Age");
    
    textView = (IAlvTextView) column.getColumnCellEditor();
    textView.bindText(dataNodeInfo.getAttribute("Age"));
    
    // The image shows the Icon path computed by getDataIcon, while the two calls below sort and
    // filter on the stored Gender text instead of the path.
    column = table.addColumn("Gender", IAlvImage.class);
    columnHeader = column.getHeader();
    columnHeader.setText("Gender");
    
    IAlvImage image = (IAlvImage) column.getColumnCellEditor();
    image.bindSource(dataNodeInfo.getAttribute("Icon"));
    column.sortBy(wdContext.nodeData().getNodeInfo().getAttribute("Gender"));
    column.filterBy(wdContext.nodeData().getNodeInfo().getAttribute("Gender"));
    
    column = table.addColumn("Weight", IAlvTextView.class);
    columnHeader = column.getHeader();
    columnHeader.setText("Weight");
    
    textView = (IAlvTextView) column.getColumnCellEditor();
    textView.bindText(dataNodeInfo.getAttribute("Weight"));
  }
  
  /**
   * Sets up summed totals and a grouped sort. Weight and Age are summed, and the rows are grouped
   * first by Icon and then by Residence.
   */
  private void setAggregation() {
    IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
    // Set aggregation
    IAlvAggregation aggregation = (IAlvAggregation)conf.createRowArrangement(AlvRowArrangementType.Aggregation);
    
    IAlvTable table = conf.getTable();
    IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();
    
    // Weight is a BigDecimal attribute, so its SUM adds the stored weights.
    IWDAttributeInfo attr = dataNodeInfo.getAttribute("Weight");
    IAlvAggregationRule aggrRule = aggregation.add(attr);
    aggrRule.setAggregationType(AlvAggregationType.SUM);
    
    // Age is computed per element by getDataAge, so the sum covers the ages as of the moment they
    // are evaluated.
    attr = dataNodeInfo.getAttribute("Age");
    aggrRule = aggregation.add(attr);
    aggrRule.setAggregationType(AlvAggregationType.SUM);
    
    // Set sort
    IAlvSort sort = conf.getSort();
    
    // Grouping by Icon gives one group per gender. Compared as text, the path ending s_symfem.gif
    // sorts before s_symmal.gif, so in ascending order the female group comes first.
    attr = dataNodeInfo.getAttribute("Icon");
    IAlvSortRule sortRule = sort.add(attr);
    // Position 0 makes this the outer sort level; Residence at position 1 sorts within each Icon
    // group.
    sortRule.setSortPosition(0);
    // Group aggregation adds a subtotal of the summed attributes for each Icon group.
    sortRule.setGroupAggregation(true);
    sortRule.setSortOrder(AlvSortOrder.ASCENDING);
    
    attr = dataNodeInfo.getAttribute("Residence");
    sortRule = sort.add(attr);
    sortRule.setSortPosition(1);
    sortRule.setGroupAggregation(true);
    // Descending order puts residences in reverse alphabetical order within each gender, for
    // example Tokio before San Francisco.
    sortRule.setSortOrder(AlvSortOrder.DESCENDING);
  }
}
