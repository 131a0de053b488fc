/*
 * Acts as the component controller for the grouping example. On initialization it creates the ALV
 * through the component usage and fills the Data context node with 23 sample employee rows. It
 * then defines five text columns bound to that node and sets up grouping. These steps must run in
 * this order, because setGrouping walks the columns that setColumns added and looks up "Gender"
 * and "Residence" by the ids given there. Each step reads the ALV configuration afresh through
 * wdGetALVInterface, and the remaining hooks have empty bodies.
 */
package com.sap.bi.alv.examples.alvgrouping;

import com.sap.bi.alv.examples.alvgrouping.wdp.IPrivateALVGrouping;
import com.sap.bi.alv.examples.alvgrouping.wdp.IPublicALVGrouping;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.AlvRowArrangementType;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.services.api.IAlvGrouping;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("unused")

public class ALVGrouping implements Serializable
{
	private static final long					serialVersionUID	= 6673245007564257594L;

	private static final Location				logger				= Location.getLocation(ALVGrouping.class);

	static
	{
		// Logs this literal at info level once, when the class is loaded.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	private final IPrivateALVGrouping			wdThis;
	private final IPublicALVGrouping.IContextNode	wdContext;
	private final IWDComponent					wdControllerAPI;
	private final IWDComponent					wdComponentAPI;

	/**
	 * Caches the root context, the controller API and that API's component from wdThis at
	 * construction; the ALV interface is still fetched through wdThis on each use.
	 */
	public ALVGrouping(IPrivateALVGrouping wdThis)
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	  * Hook method called to initialize controller. <br>
	  * Initialize controller.
	  */
	public void wdDoInit()
	{
		// Creates the ALV from the component usage before setData, the first step that reads the
		// ALV configuration.
		AlvCreator.create(wdThis.wdGetALVComponentUsage());
		setData();
		setColumns();
		setGrouping();
	}

	/**
	  * Hook method called to clean up controller.
	  */
	public void wdDoExit()
	{
	}

	/**
	 * The post-processing, navigation and application state-change hooks have empty bodies, so
	 * nothing in this class reacts to them.
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot)
	{
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot)
	{
	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
	{
	}

	private void setData()
	{
		/*
		 * Create demo data for our ALV table
		 */
		Calendar c = Calendar.getInstance();
		// One Calendar serves every birthday. set(year, month, day) replaces only the date fields,
		// so each date keeps the time of day at which getInstance ran, and months count from zero.
		IPublicALVGrouping.IDataElement el = wdContext.createAndAddDataElement();
		el.setFirstName("Marc");
		el.setName("Homster");
		// Month 12 is past December, and the default lenient calendar rolls it over, so this
		// birthday becomes 11 January 1957.
		c.set(1956, 12, 11);
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("489.67"));
		el.setCurrency("EUR");
		el.setResidence("Den Haag");
		el.setGender("MALE");
		el.setMarried(true);

		el = wdContext.createAndAddDataElement();
		el.setName("DeYork");
		el.setFirstName("Martha");
		// Months count from zero, so month 5 is June and this date is 6 June 1973.
		c.set(1973, 5, 6);
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setSalary(new BigDecimal("4766.8"));
		el.setCurrency("EUR");
		el.setResidence("Brussels");
		el.setGender("FEMALE");
		el.setMarried(false);

		// From here on, rows are created through nodeData(); both forms return an IDataElement for
		// the next row.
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
		// Month 12 rolls over again, giving 7 January 1974.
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
		// Month 3 is April, which has 30 days, so day 31 rolls over to 1 May 1950.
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
		// Built from a double rather than a string: 6234.0 gives 6234 with scale 0, while string
		// forms such as "5609.80" keep their written scale of 2.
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

		el = wdContext.nodeData().createAndAddDataElement();
		el.setFirstName("Li");
		el.setName("Wong");
		c.set(1971, 6, 12);
		el.setSalary(new BigDecimal("12678"));
		// Salary, Currency and Married are filled for every row but are bound to no column in
		// setColumns.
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
		// Month 18 is a year and a half past January: 18 - 12 = 6 gives July of the next year, so
		// this date becomes 3 July 1971.
		c.set(1970, 18, 3);
		el.setSalary(new BigDecimal("14563"));
		el.setCurrency("JPY");
		el.setBirthday(new Date(c.getTimeInMillis()));
		el.setResidence("Tokio");
		el.setGender("MALE");
		el.setMarried(false);

		/*
		 * Set the number of visible rows.
		 */
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
		IAlvTable table = conf.getTable();
		// Sets the visible row count to 10, fewer than the 23 rows added above.
		table.setVisibleNoRows(10);

	}

	private void setColumns()
	{
		/*
		 * Always required to get access to configuration interface
		 */
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
		/*
		 * Get the data binding references, required to bind data to columns
		 */
		IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();

		/*
		 * Create the columns, for meaning of addColumn parameters see docu
		 */
		IAlvColumn column;
		IAlvTable table = conf.getTable();
		IAlvTextView textView;
		IAlvColumnHeader columnHeader;
		
		// Each column uses the attribute name as both its id and its header text, and binds its
		// text view to the Data attribute of the same name. setGrouping looks up "Gender" and
		// "Residence" again by id, so those ids must match there.
		column = table.addColumn("Name", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Name");
		// The cast holds because the column was added with IAlvTextView as its cell editor class.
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
		// Birthday is a date attribute, but here it is shown through a text view like the other
		// columns.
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

	}

	/*
	 * Create the grouping object
	 * Configure its properties to setup the initial state
	 */
	private void setGrouping()
	{
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();

		/*
		 * createRowArrangement creates an instance selected by an ALV
		 * defined enum; cast it to the matching interface
		 */
		IAlvGrouping grouping = (IAlvGrouping) conf.createRowArrangement(AlvRowArrangementType.Grouping);

		IAlvTable table = conf.getTable();
		/*
		 * Set all columns non-groupable, so we can specify which one to make groupable
		 */
		List<IAlvColumn> columnList = table.getColumns();
		// Every column that setColumns added starts out non-groupable; of the five, only Gender
		// and Residence are enabled again below.
		for (IAlvColumn column : columnList)
		{
			grouping.setGroupingAllowed(column, false);
		}

		/*
		 * First groupable column: Gender, at position 0
		 */
		IAlvColumn column = table.getColumn("Gender");
		grouping.setGroupingAllowed(column, true);
		grouping.setPosition(column, 0);

		/*
		 * Second groupable column: Residence, at position 1
		 */
		column = table.getColumn("Residence");
		// Reusing the variable leaves it holding Residence, and the setGroupingColumn call below
		// relies on that. Swapping the Gender and Residence blocks would make Gender the default
		// instead.
		grouping.setGroupingAllowed(column, true);
		grouping.setPosition(column, 1);

		/*
		 * Make Residence the default grouping column
		 */
		grouping.setGroupingColumn(column);

	}

}
