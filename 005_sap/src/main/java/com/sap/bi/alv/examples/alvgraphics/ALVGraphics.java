package com.sap.bi.alv.examples.alvgraphics;

import com.sap.bi.alv.examples.alvgraphics.wdp.IPrivateALVGraphics;
import com.sap.bi.alv.examples.alvgraphics.wdp.IPublicALVGraphics;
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
import java.util.Calendar;

/**
 * This class shows you how to set up the graphical view of the ALV Table Component
 */
public class ALVGraphics implements Serializable {
    /**
	 * Serial version uid
	 */
    private static final long serialVersionUID = 6786977459298110586L;
    /**
	 * Reference to logger of this class
	 */
    private final static Location logger = Location.getLocation(ALVGraphics.class);

    static {
        // Runs once, when the class is loaded. It writes the "$Id$" text at info level to the
        // "ID.com.sap.tc.webdynpro" location, not through this class's own logger.
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT("$Id$");
    }

    /**
	 * The reference to the controller implementation.
	 */
    private final IPrivateALVGraphics wdThis;

    /**
	 * The reference to the context of this controller.
	 */
    private final IPublicALVGraphics.IContextNode wdContext;

    /**
     * Holds the value of wdGetAPI(), typed as IWDComponent. wdComponentAPI below is taken from
     * getComponent() on that same value.
     */
    private final IWDComponent wdControllerAPI;

    private final IWDComponent wdComponentAPI;

    /**
	 * constructor - creates the controller
	 * 
	 * @param wdThis
	 *            the custom controller
	 */
    public ALVGraphics(final IPrivateALVGraphics wdThis) {
        // wdThis must be non-null. Every other field is read from it during construction, so a
        // null argument fails here, before any hook runs.
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**
	 * hook method called by Web Dynpro runtime immediately after this component has been created. <br>
	 * Note that most other hook methods are called in the context of a request.
	 */
    public void wdDoInit() {
        // Must stay ahead of setData and setColumns. Both reach the ALV configuration through
        // wdGetALVInterface() on the component usage passed here.
        AlvCreator.create(wdThis.wdGetALVComponentUsage());
        // setData runs before setColumns. By the time columns are defined, the data node holds its
        // elements and the graphics view type is already selected.
        setData();
        setColumns();
    }

    /**
	 * hook method called by Web Dynpro runtime immediately before this component gets destroyed.
	 */
    public void wdDoExit() {

    }

    /**
	 * hook method called by Web Dynpro runtime to enable post-processing after processing the current request.
	 */
    public void wdDoPostProcessing(boolean isCurrentRoot) {

    }

    /**
	 * hook method called by Web Dynpro runtime to enable pre-processing immediately before the navigation from a source component.
	 */
    public void wdDoBeforeNavigation(boolean isCurrentRoot) {

    }

    /**
	 * hook method called by Web Dynpro runtime when the current application state changes at runtime.
	 * 
	 * @param stateChangeInfo
	 *            information for property/feature changes within this web dynpro component
	 * @param stateChangeReturn
	 *            the return object of the state change
	 */
    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
    }

    /**
	 * <hr>
	 * Creates example Data and add it to the context.
	 * <hr>
	 */
    private void setData() {
        // One Calendar serves every row. set(year, month, day) changes only those three fields, so
        // each birthday keeps the time of day captured by getInstance(). Months are zero-based:
        // set(1973, 5, 6) below gives 6 June 1973.
        Calendar c = Calendar.getInstance();
        // Each createAndAddDataElement call appends one more element. 23 elements are added in
        // all, in the order written here.
        IPublicALVGraphics.IDataElement el = wdContext.createAndAddDataElement();
        el.setFirstName("Marc");
        el.setName("Homster");
        c.set(1956, 12, 11);
        // The Calendar's current value is copied into a new java.sql.Date as a millisecond count.
        // Later set calls on c do not change dates already stored.
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        // Salaries built from strings keep exactly the written digits and scale. For example,
        // "489.67" has scale 2 and "4766.8" has scale 1.
        el.setSalary(new BigDecimal("489.67"));
        el.setCurrency("EUR");
        el.setResidence("Den Haag");
        el.setGender("MALE");
        el.setMarried(true);

        el = wdContext.createAndAddDataElement();
        el.setName("DeYork");
        el.setFirstName("Martha");
        c.set(1973, 5, 6);
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setSalary(new BigDecimal("4766.8"));
        el.setCurrency("EUR");
        el.setResidence("Brussels");
        el.setGender("FEMALE");
        el.setMarried(false);

        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName("Lester");
        el.setName("Huygenes");
        c.set(1975, 2, 14);
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setSalary(new BigDecimal("4010.29"));
        el.setCurrency("EUR");
        el.setResidence("Brussels");
        el.setGender("MALE");
        el.setMarried(true);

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

        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName("Nadine");
        el.setName("Marot");
        c.set(1964, 3, 20);
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setSalary(new BigDecimal("5341.53"));
        el.setCurrency("EUR");
        el.setResidence("Paris");
        el.setGender("FEMALE");
        el.setMarried(true);

        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName("Claude");
        el.setName("Guerenot");
        c.set(1973, 12, 7);
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setSalary(new BigDecimal("15441.67"));
        el.setCurrency("EUR");
        el.setResidence("Paris");
        el.setGender("MALE");
        el.setMarried(false);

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

        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName("Pamela");
        el.setName("Beroti");
        c.set(1966, 7, 19);
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setSalary(new BigDecimal("955.67"));
        el.setCurrency("USD");
        el.setResidence("San Francisco");
        el.setGender("FEMALE");
        el.setMarried(true);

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

        el = wdContext.nodeData().createAndAddDataElement();
        el.setName("Beroti");
        el.setFirstName("Tomas");
        c.set(1950, 3, 31);
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setSalary(new BigDecimal("5556.7"));
        el.setCurrency("USD");
        el.setResidence("New York");
        el.setGender("MALE");
        el.setMarried(true);

        // From this row on, the birthday is set after the other fields. The Date is still right
        // only because c is not set again between its set call and the Date creation.
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName("Homer");
        el.setName("Simpson");
        c.set(1973, 5, 11);
        el.setSalary(new BigDecimal("1257.8"));
        el.setCurrency("USD");
        el.setResidence("San Francisco");
        el.setGender("MALE");
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setMarried(true);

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

        el = wdContext.nodeData().createAndAddDataElement();
        el.setName("Mollins");
        el.setFirstName("Thekla");
        c.set(1982, 6, 21);
        el.setSalary(new BigDecimal(6234.0));
        el.setCurrency("USD");
        el.setResidence("New York");
        el.setGender("FEMALE");
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setMarried(false);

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

        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName("Li");
        el.setName("Wong");
        c.set(1971, 6, 12);
        el.setSalary(new BigDecimal("12678"));
        el.setCurrency("JPY");
        el.setResidence("Tokio");
        el.setGender("FEMALE");
        el.setMarried(false);
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));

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

        el = wdContext.nodeData().createAndAddDataElement();
        el.setName("Wang");
        el.setFirstName("Lu");
        c.set(1970, 18, 3);
        el.setSalary(new BigDecimal("14563"));
        el.setCurrency("JPY");
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setResidence("Tokio");
        el.setGender("MALE");
        el.setMarried(false);

        // Change the ALV Configuration to show, which Rows we want to display and
        // that we want to display the Graphics
        IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
        // With 10 visible rows, only 10 of the 23 elements added above are on screen at once.
        IAlvTable table = conf.getTable();
        // Change the visible number of Rows to 10
        table.setVisibleNoRows(10);
        // display the Graphics view
        conf.getGraphics().setEnabled(true);
        // Graphics is switched on in the line above before it is chosen as the view type. Keep the
        // two together so the selected view is one that is enabled.
        conf.setViewType(AlvViewType.Graphics);
    }

    /**
	 * Sets the needed column definitions at the ALVTableComponent
	 */
    private void setColumns() {
        IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
        // Get the NodeInfo from the Context Node associated with the ALV Table Data
        IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();

        // The columns go into the same table whose visible row count setData set to 10.
        IAlvTable table = conf.getTable();

        // Add the "Name" column and bind it to the node attribute
        IAlvColumn column = table.addColumn("Name", IAlvTextView.class);
        IAlvColumnHeader columnHeader = column.getHeader();
        columnHeader.setText("Name");
        // The cast relies on the cell editor being of the class passed to addColumn just above.
        // Change the two together.
        IAlvTextView textView = (IAlvTextView) column.getColumnCellEditor();
        // Column id, header text and bound attribute share one string. getAttribute looks the
        // attribute up by name at runtime, so a renamed context attribute has to be changed in all
        // three places here, and the compiler will not catch a mismatch.
        textView.bindText(dataNodeInfo.getAttribute("Name"));

        // Add the "FirstName" column and bind it to the node attribute
        column = table.addColumn("FirstName", IAlvTextView.class);
        columnHeader = column.getHeader();
        columnHeader.setText("FirstName");
        textView = (IAlvTextView) column.getColumnCellEditor();
        textView.bindText(dataNodeInfo.getAttribute("FirstName"));

        // Add the "Birthday" column and bind it to the node attribute
        column = table.addColumn("Birthday", IAlvTextView.class);
        columnHeader = column.getHeader();
        columnHeader.setText("Birthday");
        textView = (IAlvTextView) column.getColumnCellEditor();
        textView.bindText(dataNodeInfo.getAttribute("Birthday"));

        // Add the "Residence" column and bind it to the node attribute
        column = table.addColumn("Residence", IAlvTextView.class);
        columnHeader = column.getHeader();
        columnHeader.setText("Residence");
        textView = (IAlvTextView) column.getColumnCellEditor();
        textView.bindText(dataNodeInfo.getAttribute("Residence"));

        // Add the "Gender" column and bind it to the node attribute
        column = table.addColumn("Gender", IAlvTextView.class);
        columnHeader = column.getHeader();
        columnHeader.setText("Gender");
        textView = (IAlvTextView) column.getColumnCellEditor();
        textView.bindText(dataNodeInfo.getAttribute("Gender"));

        // Add the "Salary" column and bind it to the node attribute
        column = table.addColumn("Salary", IAlvTextView.class);
        columnHeader = column.getHeader();
        columnHeader.setText("Salary");
        textView = (IAlvTextView) column.getColumnCellEditor();
        // Salary holds a BigDecimal, but like the string columns it is shown through a text view.
        // The currency code lives only in its own column.
        textView.bindText(dataNodeInfo.getAttribute("Salary"));

        // Add the "Currency" column and bind it to the node attribute
        column = table.addColumn("Currency", IAlvTextView.class);
        columnHeader = column.getHeader();
        columnHeader.setText("Currency");
        textView = (IAlvTextView) column.getColumnCellEditor();
        textView.bindText(dataNodeInfo.getAttribute("Currency"));
    }
}
