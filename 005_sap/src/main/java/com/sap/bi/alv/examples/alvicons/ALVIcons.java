/*
 * Fills a Web Dynpro context node with 23 sample person rows and configures an ALV table over
 * them, in which a Gender column shows an icon image for each row but sorts and filters on the
 * row's Gender text. wdDoInit drives the flow. It first creates the ALV component through the
 * controller's component usage. Then setData adds the rows and sets table-wide options, and
 * setColumns adds five bound columns. Both later steps read the same IAlvConfiguration from
 * wdGetALVInterface(), so they depend on the component created first. The constructor caches the
 * context and API handles once, and these methods share them.
 */
package com.sap.bi.alv.examples.alvicons;

import com.sap.bi.alv.examples.alvicons.wdp.IPrivateALVIcons;
import com.sap.bi.alv.examples.alvicons.wdp.IPublicALVIcons;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvImage;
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

public class ALVIcons implements Serializable {

	private static final long serialVersionUID = 5099741201231749986L;
	private static final Location logger = Location.getLocation(ALVIcons.class);

	//@@begin javadoc:ALVIcons() 
	//@@end 

	//@@begin variables 
	//@@end

	private final IPrivateALVIcons wdThis;
	/**
	 * Context root of this controller: setData appends rows to its Data node, and setColumns reads
	 * that node's metadata to bind cells to attributes.
	 */
	private final IPublicALVIcons.IContextNode wdContext;
	private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	//@@begin others 
	//@@end

	public ALVIcons(IPrivateALVIcons wdThis) {
		// Stores handles taken from wdThis so later methods need not fetch them again; wdGetAPI()
		// is called twice, once to keep the controller API and once to reach its component.
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	static {
		// Runs once, when the class is loaded, and writes the literal "$Id$" string as an info
		// trace to the named Web Dynpro location.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Order matters here: setData and setColumns both fetch the ALV configuration through
	 * wdGetALVInterface(), so AlvCreator.create must run on the component usage before either of
	 * them.
	 */
	public void wdDoInit() {
		//@@begin wdDoInit()
		// create ALV with correct usage
		AlvCreator.create(wdThis.wdGetALVComponentUsage());

		setData();

		setColumns();

		//@@end
	}

	/**
	 * Left empty: the controller holds only handles supplied through wdThis, so nothing is
	 * released on exit.
	 */
	public void wdDoExit() {
		//@@begin wdDoExit()
		//@@end
	}

	public void wdDoPostProcessing(boolean isCurrentRoot) {
		//@@begin wdDoPostProcessing()
		//@@end
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		//@@begin wdDoBeforeNavigation()
		//@@end
	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn) {
		//@@begin wdDoApplicationStateChange()
		//@@end
	}

	//@@begin javadoc:setData()
	/** Set data */
	//@@end 
	private void setData() {
		//@@begin setData()
		Calendar c = Calendar.getInstance();

		// Each block creates one element, appends it to the Data node and fills its nine
		// attributes. The single Calendar c is reused for every row, so each block must call c.set
		// before getTimeInMillis, or it would take the previous row's date. set(year, month, day)
		// leaves the hour, minute and second taken from getInstance() unchanged, so every birthday
		// carries the current time of day.
		IPublicALVIcons.IDataElement el = wdContext.createAndAddDataElement();
		el.setFirstName("Marc");
		el.setName("Homster");
		// Calendar months are zero-based and lenient: month 12 is one past December, so this
		// resolves to 11 January 1957 before java.sql.Date wraps the milliseconds.
		c.set(1956, 12, 11);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("489.67"));
		el.setCurrency("EUR");
		el.setResidence("Den Haag");
		el.setGender("MALE");
		el.setMarried(true);
		// Icon holds the image path shown in the Gender column; every row pairs MALE with
		// s_symmal.gif and FEMALE with s_symfem.gif, so the displayed image stays consistent with
		// the Gender value used for sorting and filtering.
		el.setIcon("~sapicons/s_symmal.gif");

		el = wdContext.createAndAddDataElement();
		el.setName("DeYork");
		el.setFirstName("Martha");
		// Month 5 is June under zero-based months, giving 6 June 1973.
		c.set(1973, 5, 6);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("4766.8"));
		el.setCurrency("EUR");
		el.setResidence("Brussels");
		el.setGender("FEMALE");
		el.setMarried(false);
		el.setIcon("~sapicons/s_symfem.gif");

		// From here on, rows are added through nodeData(); the first two rows used the
		// createAndAddDataElement method on the context itself.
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
		el.setIcon("~sapicons/s_symmal.gif");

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
		el.setIcon("~sapicons/s_symmal.gif");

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
		el.setIcon("~sapicons/s_symfem.gif");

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
		el.setIcon("~sapicons/s_symmal.gif");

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
		el.setIcon("~sapicons/s_symfem.gif");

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
		el.setIcon("~sapicons/s_symmal.gif");

		el = wdContext.nodeData().createAndAddDataElement();
		el.setName("Momster-Tomster");
		el.setFirstName("Lisa");
		c.set(1979, 3, 29);
		el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("429.40"));
		// Salary and Currency are stored per row (EUR, USD or JPY), but setColumns gives neither
		// of them a column.
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("FEMALE");
		el.setMarried(false);
		el.setIcon("~sapicons/s_symfem.gif");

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
		el.setIcon("~sapicons/s_symmal.gif");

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
		el.setIcon("~sapicons/s_symfem.gif");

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
		el.setIcon("~sapicons/s_symmal.gif");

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
		el.setIcon("~sapicons/s_symmal.gif");

		// Here c.set comes before the other setters and Birthday is read a few lines later; only
		// the rule that c.set precede getTimeInMillis matters, not where the setter sits.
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
		el.setIcon("~sapicons/s_symmal.gif");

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
		el.setIcon("~sapicons/s_symmal.gif");

		el = wdContext.nodeData().createAndAddDataElement();
		el.setName("Mollins");
		el.setFirstName("Thekla");
		c.set(1982, 6, 21);
		// Uses the double constructor; 6234 is exactly representable, so the value is 6234 with
		// scale 0, the same as new BigDecimal("6234").
		el.setSalary(new BigDecimal(6234d));
		el.setCurrency("USD");
		el.setResidence("New York");
		el.setGender("FEMALE");
		el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
		el.setMarried(false);
		el.setIcon("~sapicons/s_symfem.gif");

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
		el.setIcon("~sapicons/s_symfem.gif");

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
		el.setIcon("~sapicons/s_symmal.gif");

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
		el.setIcon("~sapicons/s_symfem.gif");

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
		el.setIcon("~sapicons/s_symmal.gif");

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
		el.setIcon("~sapicons/s_symmal.gif");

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
		el.setIcon("~sapicons/s_symfem.gif");

		el = wdContext.nodeData().createAndAddDataElement();
		el.setName("Wang");
		el.setFirstName("Lu");
		// Lenient rollover again: month 18 is 12 + 6, so the date becomes 3 July 1971.
		c.set(1970, 18, 3);
		el.setSalary(new BigDecimal("14563"));
		el.setCurrency("JPY");
		el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
		el.setResidence("Tokio");
		el.setGender("MALE");
		el.setMarried(false);
		el.setIcon("~sapicons/s_symmal.gif");

		// Table-wide settings on the same configuration that setColumns uses; only 10 of the 23
		// rows added above are visible at once, and the header text names the sort and filter
		// behavior set up on the Gender column.
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
		IAlvTable table = conf.getTable();
		table.setVisibleNoRows(10);
		table.getHeader().setText("Filter and Sort icons by MALE and FEMALE");

		//@@end
	}

	//@@begin javadoc:setColumns()
	/** Set columns */
	//@@end
	private void setColumns() {
		//@@begin setColumns()
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
		// Attributes are resolved by name from this metadata, so each name passed to getAttribute
		// must match an attribute of the Data node that setData fills.
		IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();

		// Five columns are added in display order: Name, FirstName, Birthday, Residence and
		// Gender. Salary, Currency and Married stay in the node without a column.
		IAlvTable table = conf.getTable();
		IAlvColumn column;
		IAlvColumnHeader columnHeader;
		IAlvTextView textView;
		IAlvImage image;

		// add first column with TextView cell editor
		column = table.addColumn("Name", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Name");
		textView = (IAlvTextView) column.getColumnCellEditor();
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

		// The Gender column renders an image whose source is bound to the row's Icon path, not its
		// Gender text.
		column = table.addColumn("Gender", IAlvImage.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Gender");
		image = (IAlvImage) column.getColumnCellEditor();
		image.bindSource(dataNodeInfo.getAttribute("Icon"));

		// MOST IMPORTANT STATEMENT TO SORT/FILTER ON ANOTHER ATTRIBUTE THAN IMAGE'S SRC
		column.sortBy(dataNodeInfo.getAttribute("Gender"));
		// Both sorting and filtering therefore compare the Gender strings FEMALE and MALE, while
		// the cells keep showing the icon.
		column.filterBy(dataNodeInfo.getAttribute("Gender"));

		//@@end
	}
}
