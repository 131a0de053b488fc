/*
 * Fills a Web Dynpro context node with 23 sample person rows and sets up an ALV table over them as
 * a characteristic hierarchy. wdDoInit runs the steps in a fixed order. It creates the ALV
 * component. setData then adds the rows and sets the visible row count. setColumns adds five text
 * columns bound to node attributes. setHierarchy then turns the row arrangement into a hierarchy
 * over those columns and adds two grouping sort rules. The three helpers share the ALV
 * configuration reached through wdThis and the Data node reached through wdContext, and the other
 * lifecycle hooks are empty.
 */
package com.sap.bi.alv.examples.alvcharhierarchy;

import com.sap.bi.alv.examples.alvcharhierarchy.wdp.IPrivateALVCharHierarchy;
import com.sap.bi.alv.examples.alvcharhierarchy.wdp.IPublicALVCharHierarchy;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.AlvRowArrangementType;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.services.api.AlvSortOrder;
import com.sap.ip.bi.alv.configuration.services.api.IAlvCharHierarchy;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSort;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSortRule;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.Calendar;
import java.util.List;

/**
 * Class ALVCharHierarchy
 *
 * Component controller that fills sample data into the ALV and
 * displays it as a characteristic hierarchy.
 */
public class ALVCharHierarchy implements java.io.Serializable
{
  private static final long serialVersionUID = 6237378944442167658L;
  static {
    // Runs once when the class is loaded and writes this id string as an info trace to the named
    // location.
    final String id="$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }  
  private static final Location logger = Location.getLocation(ALVCharHierarchy.class);  
  
  /**
   * Handles are cached once by the constructor; wdThis is the route to the ALV component usage and
   * the ALV interface that every setup method reads.
   */
  private final IPrivateALVCharHierarchy                wdThis;
  /**
   * Root context node; its Data child holds the rows made in setData and supplies the attribute
   * infos that columns and sort rules bind to.
   */
  private final IPublicALVCharHierarchy.IContextNode    wdContext;
  private final IWDComponent                            wdControllerAPI;
  private final IWDComponent                            wdComponentAPI;
  
  /**
   * Only stores handles taken from wdThis; all ALV work waits for wdDoInit, after
   * AlvCreator.create.
   */
  public ALVCharHierarchy(IPrivateALVCharHierarchy wdThis)
  {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  
  /**
   * Initialization site for the ALVCharHierarchy.
   */
  public void wdDoInit()
  {
    // Must run first: the last step of setData and both later helpers read the configuration
    // through wdGetALVInterface, which belongs to this component usage.
    AlvCreator.create( wdThis.wdGetALVComponentUsage() );
    setData();
    
    // setColumns must come before setHierarchy, because setHierarchy enables hierarchy only on the
    // columns already in the table; a column added later would not be part of the hierarchy.
    setColumns();
    setHierarchy();
  }

  /**
   * Called when the controller is exited.
   */
  public void wdDoExit()
  {
  }
  
  /**
   * @param isCurrentRoot true if the current component is the root component
   *                      in the WebDynpro application
   */
  public void wdDoPostProcessing(boolean isCurrentRoot)
  { 
  }
  
  /**
   * @param isCurrentRoot true if the current component is the root component
   *                      in the WebDynpro application
   */
  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
  }  
  
  /**
   * Called when the application state changes.
   */
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
                                         IWDApplicationStateChangeReturn stateChangeReturn)
  {
  }

/**
 * Appends 23 elements to the Data node in a fixed order, one block per person, and ends by setting
 * the visible row count. Nothing clears the node first, so a second call would add every row
 * again.
 */
private void setData()
{
  // One Calendar is reused for every birthday. Each set replaces year, month and day, and
  // getTimeInMillis is copied into a new java.sql.Date before the next set, so earlier rows keep
  // their own value.
  Calendar c = Calendar.getInstance();
  IPublicALVCharHierarchy.IDataElement el;
  el = wdContext.createAndAddDataElement();
  el.setFirstName( "Marc" );
  el.setName( "Homster" );

  c.set( 1956, 12, 11 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  // Salaries are built from strings so the decimal digits stay exact; "489.67" gives a value with
  // scale 2.
  el.setSalary(new java.math.BigDecimal("489.67"));
  el.setCurrency("EUR");
  el.setResidence("Den Haag");
  el.setGender("MALE");
  el.setMarried(true);

  el = wdContext.createAndAddDataElement();
  el.setName( "DeYork" );
  el.setFirstName( "Martha" );

  // Calendar months are zero-based, so (1973, 5, 6) gives 6 June 1973.
  c.set( 1973, 5, 6 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("4766.8"));
  el.setCurrency("EUR");
  el.setResidence("Brussels");
  el.setGender("FEMALE");
  el.setMarried(false);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Lester" );
  el.setName( "Huygenes" );

  c.set( 1975, 2, 14 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("4010.29"));
  el.setCurrency("EUR");
  el.setResidence("Brussels");
  el.setGender("MALE");
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Marcel" );
  el.setName( "Portier" );

  c.set( 1972, 2, 14 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("4321.01"));
  el.setCurrency("EUR");
  el.setResidence("Paris");
  el.setGender("MALE");
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Nadine" );
  el.setName( "Marot" );

  c.set( 1964, 3, 20 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("5341.53"));
  el.setCurrency("EUR");
  el.setResidence("Paris");
  el.setGender("FEMALE");
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Claude" );
  el.setName( "Guerenot" );

  c.set( 1973, 12, 7 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("15441.67"));
  el.setCurrency("EUR");
  el.setResidence("Paris");
  el.setGender("MALE");
  el.setMarried(false);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Solange-Julie" );
  el.setName( "Mercone" );

  c.set( 1973, 2, 20 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("1541.23"));
  el.setCurrency("EUR");
  el.setResidence("Paris");
  el.setGender("FEMALE");
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Perry" );
  el.setName( "Momster" );

  c.set( 1978, 2, 14 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("5609.80"));
  el.setCurrency("EUR");
  el.setResidence("Den Haag");
  el.setGender("MALE");
  el.setMarried(false);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setName( "Momster-Tomster" );
  el.setFirstName( "Lisa" );

  c.set( 1979, 3, 29 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("429.40"));
  el.setCurrency("USD");
  el.setResidence("New York");
  el.setGender("FEMALE");
  el.setMarried(false);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Alf" );
  el.setName( "Tomster-Momster" );

  c.set( 1966, 7, 19 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("10987.45"));
  el.setCurrency("USD");
  el.setResidence("San Francisco");
  el.setGender("MALE");
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Pamela" );
  el.setName( "Beroti" );

  c.set( 1966, 7, 19 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("955.67"));
  el.setCurrency("USD");
  el.setResidence("San Francisco");
  el.setGender("FEMALE");
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Timothy" );
  el.setName( "Clark" );

  c.set( 1954, 4, 26 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("3955.67"));
  el.setCurrency("USD");
  el.setResidence("San Francisco");
  el.setGender("MALE");
  el.setMarried(false);

  el = wdContext.nodeData().createAndAddDataElement();
  // The Name Beroti was already used by an earlier row; each createAndAddDataElement call adds a
  // separate element, so duplicate values simply sit side by side.
  el.setName( "Beroti" );
  el.setFirstName( "Tomas" );

  c.set( 1950, 3, 31 );
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el.setSalary(new java.math.BigDecimal("5556.7"));
  el.setCurrency("USD");
  el.setResidence("New York");
  el.setGender("MALE");
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Homer" );
  el.setName( "Simpson" );

  // c keeps this date until the next set, so reading it after the other setters still gives 11
  // June 1973.
  c.set( 1973, 5, 11 );

  el.setSalary(new java.math.BigDecimal("1257.8"));
  el.setCurrency("USD");
  el.setResidence("San Francisco");
  el.setGender("MALE");
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Fred" );
  el.setName( "Larrington" );

  c.set( 1970, 3, 12 );

  el.setSalary(new java.math.BigDecimal("11245.3"));
  el.setCurrency("USD");
  el.setResidence("San Francisco");
  el.setGender("MALE");
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setName( "Mollins" );
  el.setFirstName( "Thekla" );

  c.set( 1982, 6, 21 );

  // Built from a double; 6234.0 is exactly representable, so the value is exactly 6234.
  el.setSalary(new java.math.BigDecimal(6234.0));
  el.setCurrency("USD");
  el.setResidence("New York");
  el.setGender("FEMALE");
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );
  el.setMarried(false);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setName( "Smith" );
  el.setFirstName( "Sarah" );

  c.set( 1964, 5, 7 );

  el.setSalary(new java.math.BigDecimal("1454.78"));
  el.setCurrency("USD");
  el.setResidence("New York");
  el.setGender("FEMALE");
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );
  el.setMarried(false);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setName( "Forester" );
  el.setFirstName( "Mike" );

  c.set( 1967, 8, 9 );

  el.setSalary(new java.math.BigDecimal("12456.56"));
  el.setCurrency("USD");
  el.setResidence("New York");
  el.setGender("MALE");
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setFirstName( "Li" );
  el.setName( "Wong" );

  c.set( 1971, 6, 12 );

  el.setSalary(new java.math.BigDecimal("12678"));
  // Currency varies per row (EUR, USD, JPY), yet setColumns gives Salary, Currency and Married no
  // column.
  el.setCurrency("JPY");
  el.setResidence("Tokio");
  el.setGender("FEMALE");
  el.setMarried(false);
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );

  el = wdContext.nodeData().createAndAddDataElement();
  el.setName( "Lang" );
  el.setFirstName( "Sin" );

  c.set( 1956, 4, 21 );

  el.setSalary(new java.math.BigDecimal("62347"));
  el.setCurrency("JPY");
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );
  el.setResidence("Tokio");
  el.setGender("MALE");
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setName( "Hong" );
  el.setFirstName( "Wu" );

  c.set( 1952, 6, 22 );

  el.setSalary(new java.math.BigDecimal("62544"));
  el.setCurrency("JPY");
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );
  el.setResidence("Tokio");
  el.setGender("MALE");
  el.setMarried(false);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setName( "Sing" );
  el.setFirstName( "Lan" );

  c.set( 1973, 8, 2 );

  el.setSalary(new java.math.BigDecimal("4563"));
  el.setCurrency("JPY");
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );
  el.setResidence("Tokio");
  el.setGender("FEMALE");
  el.setMarried(true);

  el = wdContext.nodeData().createAndAddDataElement();
  el.setName( "Wang" );
  el.setFirstName( "Lu" );

  c.set( 1970, 18, 3 );

  el.setSalary(new java.math.BigDecimal("14563"));
  el.setCurrency("JPY");
  el.setBirthday( new java.sql.Date(c.getTimeInMillis()) );
  el.setResidence("Tokio");
  el.setGender("MALE");
  el.setMarried(false);

  /*
   * set initial number of visible rows of the list
   */
  IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
  // With a visible row count of 10, only 10 of the 23 rows are on screen at a time.
  IAlvTable table = conf.getTable();
  table.setVisibleNoRows( 10 );
}

/**
 * Adds five text columns in this order: Name, FirstName, Birthday, Residence, Gender. Each column
 * gets a header text and a binding to the Data node attribute of the same name.
 */
private void setColumns()
{
  IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
  // Attribute infos come from the Data node's metadata; the names passed to getAttribute must
  // match the node's attribute names exactly.
  IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();
  IAlvTable table = conf.getTable();
  //---------- add any columns
  IAlvColumn column = table.addColumn( "Name", IAlvTextView.class );

  IAlvColumnHeader columnHeader = column.getHeader();
  columnHeader.setText( "Name" );

  // The cast relies on the column having been created with IAlvTextView.class just above; the same
  // pattern repeats for each column.
  IAlvTextView textView = (IAlvTextView) column.getColumnCellEditor();
  textView.bindText( dataNodeInfo.getAttribute("Name") );

  column = table.addColumn( "FirstName", IAlvTextView.class );

  columnHeader = column.getHeader();
  columnHeader.setText( "FirstName" );

  textView = (IAlvTextView) column.getColumnCellEditor();
  textView.bindText( dataNodeInfo.getAttribute("FirstName") );

  column = table.addColumn( "Birthday", IAlvTextView.class );

  columnHeader = column.getHeader();
  columnHeader.setText( "Birthday" );

  textView = (IAlvTextView) column.getColumnCellEditor();
  textView.bindText( dataNodeInfo.getAttribute("Birthday") );

  column = table.addColumn( "Residence", IAlvTextView.class );

  columnHeader = column.getHeader();
  columnHeader.setText( "Residence" );

  textView = (IAlvTextView) column.getColumnCellEditor();
  textView.bindText( dataNodeInfo.getAttribute("Residence") );

  column = table.addColumn( "Gender", IAlvTextView.class );

  columnHeader = column.getHeader();
  columnHeader.setText( "Gender" );

  textView = (IAlvTextView) column.getColumnCellEditor();
  textView.bindText( dataNodeInfo.getAttribute("Gender") );
}

private void setHierarchy()
{
   IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
   // Requests a characteristic-hierarchy row arrangement; the cast matches the CharHierarchy type
   // passed in.
   IAlvCharHierarchy hierarchy =
      (IAlvCharHierarchy) conf.createRowArrangement( AlvRowArrangementType.CharHierarchy );
   IAlvTable table = conf.getTable();

   // Holds the five columns from setColumns at this point, so the loop enables hierarchy on all
   // five.
   List<IAlvColumn> columnList = table.getColumns();

   for ( IAlvColumn column : columnList )
   {
      hierarchy.setHierarchyEnabled(column, true);
   }

   // group rows by gender first, then by residence
   IAlvSort sort = conf.getSort();
   IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();
   IWDAttributeInfo attr = dataNodeInfo.getAttribute("Gender");
   // Sort position 0 makes Gender the outer grouping level; ascending string order puts FEMALE
   // before MALE.
   IAlvSortRule sortRule = sort.add(attr);
   sortRule.setSortPosition(0);
   sortRule.setGroupAggregation(true);
   sortRule.setSortOrder(AlvSortOrder.ASCENDING);

   attr = dataNodeInfo.getAttribute("Residence");
   // Sort position 1 nests Residence inside each Gender group in descending order, so the FEMALE
   // rows run Tokio, San Francisco, Paris, New York, Brussels.
   sortRule = sort.add(attr);
   sortRule.setSortPosition(1);
   sortRule.setGroupAggregation(true);
   sortRule.setSortOrder(AlvSortOrder.DESCENDING);
}

}
