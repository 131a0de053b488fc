/*
 * Builds a Web Dynpro component controller that fills a recursive context tree of person records
 * and shows it in an ALV table laid out as a hierarchy. wdDoInit creates the ALV component usage
 * and then calls three private methods. setData adds top-level rows to the Data node and nests
 * further rows under each element's HierData child node. setColumns defines the flat columns and
 * the value lists. setHierarchy makes the Name attribute the tree column and binds it to each
 * row's MetaData flags. Every row built here carries a MetaData element whose Expanded, IsLeaf and
 * ChildrenLoaded flags decide how the ALV draws it. onChildrenLoad appends a row under a given
 * row, marks that row's children as loaded and refreshes the ALV.
 */
package com.sap.bi.alv.examples.alvhierarchy;

import com.sap.bi.alv.examples.alvhierarchy.wdp.IPrivateALVHierarchy;
import com.sap.bi.alv.examples.alvhierarchy.wdp.IPublicALVHierarchy;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.AlvRowArrangementType;
import com.sap.ip.bi.alv.configuration.api.IAlvCaption;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvHierarchyColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.services.api.IAlvHierarchy;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableHierarchySymbolDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

/**
 * Component controller that uses the ALV to display hierarchical data.
 */
public class ALVHierarchy implements Serializable {

	/** Unique Serial Version UID. */
	private static final long serialVersionUID = -3097988384629620565L;

	/** Trace support */

	private static final Location logger = Location.getLocation(ALVHierarchy.class);

	static {
		// The literal string is written at info level to a shared trace location once, when the
		// class is loaded, not per controller instance.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Generated private interface of this controller; the context, the ALV component usage and the
	 * ALV interface are all reached through it.
	 */
	private final IPrivateALVHierarchy wdThis;

	/**
	 * Root node of this controller's context; its Data node holds the top-level rows that setData
	 * creates and the columns bind to.
	 */
	private final IPublicALVHierarchy.IContextNode wdContext;

	/**
	 * API of this controller as returned by wdGetAPI on the private interface.
	 */
	private final IWDComponent wdControllerAPI;

	private final IWDComponent wdComponentAPI;

	/**
	 * Instantiate the Controller object for a View.
	 */
	public ALVHierarchy(IPrivateALVHierarchy wdThis) {

		// All references are taken once from the private interface and kept for the controller's
		// lifetime; the component reference is derived from the controller API rather than passed
		// in.
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * This method is called when the view gets initialized.
	 */
	public void wdDoInit() {
		//@@begin wdDoInit()
		AlvCreator.create(wdThis.wdGetALVComponentUsage());
		// All three steps call wdGetALVInterface on the usage set up by AlvCreator.create just
		// above, so they run after it.
		setData();
		setColumns();
		// setHierarchy runs last and adds the tree column on top of the flat columns. The MetaData
		// flags it binds to have already been filled for every row by setData.
		setHierarchy();
		//@@end
	}

	/**
	 * This method is called when the view is exited.
	 */
	public void wdDoExit() {
		//@@begin wdDoExit()
		//@@end
	}

	/**
	 * Hook for post processing.
	 *
	 * @param isCurrentRoot  true if this view is the current root view, 
	 *                       false otherwise
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
		//@@begin wdDoPostProcessing()
		//@@end
	}

	/**
	 * Hook called before navigation.
	 *
	 * @param isCurrentRoot  true if this view is the current root view, 
	 *                       false otherwise
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		//@@begin wdDoBeforeNavigation()
		//@@end
	}

	/**
	 * Empty framework hook for application state changes. Nothing is saved or restored here, so
	 * the tree exists only in the context built at init.
	 */
	public void wdDoApplicationStateChange(final IWDApplicationStateChangeInfo stateChangeInfo, final IWDApplicationStateChangeReturn stateChangeReturn) {
		//@@begin wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn)
		//@@end
	}

	/**
	 * Loads the children of a hierarchy row on demand.
	 *
	 * @param wdEvent
	 * @param iData  the row whose children are loaded
	 */
	public void onChildrenLoad(IWDCustomEvent wdEvent, IWDNodeElement iData) {
		//@@begin onChildrenLoad(ServerEvent)

		Calendar c = Calendar.getInstance();

		// Each element owns its own instance of the recursive HierData child node, chosen by that
		// element's index in its parent node. Rows appended here therefore become children of
		// iData. Nothing checks for existing children, so each call for the same row appends one
		// more child.
		IWDNode node = iData.node().getChildNode("HierData", iData.index());
		// The generic element API with string attribute names is used because HierData elements
		// are handled as plain IWDNodeElement. The names must match the context attributes
		// exactly, and the compiler cannot check them.
		IWDNodeElement el = node.createAndAddElement();
		el.setAttributeValue("Name", "Koehler");
		el.setAttributeValue("FirstName", "Hubert");
		// Only year, month and day are set, and months count from zero. Hour, minute, second and
		// millisecond keep the values from Calendar.getInstance(), so the stored Date carries that
		// time of day.
		c.set(1938, 7, 25);
		el.setAttributeValue("Salary", new BigDecimal(15643.0));
		el.setAttributeValue("Currency", "EUR");
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Residence", "Berlin");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("85.9"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		// The new row starts collapsed, as a non-leaf whose ChildrenLoaded is false. It is marked
		// as expandable and as still lacking children, just like the row that was expanded. This
		// relies on the new element's MetaData node already holding a current element.
		IWDNode metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.FALSE);

		// The parent's flag is read through its own MetaData child node at element 0. Setting
		// ChildrenLoaded to true records that its children are now present in the context.
		metaData = iData.node().getChildNode("MetaData", iData.index());
		metaData.getElementAt(0).setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		// The ALV is asked to rebuild its list from the context, which now holds the new child and
		// the changed flags.
		wdThis.wdGetALVInterface().refreshList();

		//@@end
	}

	//@@begin others

	private void setData() {
		// Builds the whole demo tree in one pass. Top-level rows are typed Data elements with
		// generated setters; deeper rows are untyped elements of their parent's HierData node.
		// root and el are reassigned for each new row, so each block works on the row created just
		// above it; el1 is used only for the third level.
		IPublicALVHierarchy.IDataElement root;
		IWDNode node;
		IWDNodeElement el, el1;

		IWDNode metaData;
		// One Calendar serves all birthdays. Each c.set overwrites year, month and day before a
		// Date is taken from it, and the other fields stay unchanged.
		Calendar c = Calendar.getInstance();

		// First of four top-level rows, added to the Data node of the context root.
		root = wdContext.createAndAddDataElement();

		root.setFirstName("Marc");
		root.setName("Homster");

		c.set(1956, 12, 11);
		root.setBirthday(new Date(c.getTimeInMillis()));
		root.setSalary(new BigDecimal("489.67"));
		root.setCurrency("EUR");
		root.setResidence("Den Haag");
		root.setGender("MALE");
		root.setMarried(true);
		root.setWeight(new BigDecimal("75.6"));
		root.setIcon("~sapicons/s_symmal.gif");

		// This root starts expanded with ChildrenLoaded true, so its three children are part of
		// the initial view without any load. currentMetaDataElement reaches the current element of
		// the root's MetaData child node through a typed accessor.
		root.currentMetaDataElement().setExpanded(true);
		root.currentMetaDataElement().setIsLeaf(false);
		root.currentMetaDataElement().setChildrenLoaded(true);

		// Fetching the HierData node again returns the node that belongs to the same root element.
		// Its three children are therefore added side by side under the first root.
		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("Name", "DeYork");
		el.setAttributeValue("FirstName", "Martha");
		c.set(1973, 5, 6);
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Salary", new BigDecimal("4766.8"));
		el.setAttributeValue("Currency", "EUR");
		el.setAttributeValue("Residence", "Brussels");
		el.setAttributeValue("Gender", "FEMALE");
		el.setAttributeValue("Married", Boolean.FALSE);
		el.setAttributeValue("Weight", new BigDecimal("57.8"));
		el.setAttributeValue("Icon", "~sapicons/s_symfem.gif");

		// This first child is a non-leaf with ChildrenLoaded false and no children yet. It is the
		// only row in the initial tree in that state, so it is where onChildrenLoad adds data.
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.FALSE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("FirstName", "Lester");
		el.setAttributeValue("Name", "Huygenes");
		c.set(1975, 2, 14);
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Salary", new BigDecimal("4010.29"));
		el.setAttributeValue("Currency", "EUR");
		el.setAttributeValue("Residence", "Brussels");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("82.3"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		// Leaf rows set IsLeaf and ChildrenLoaded both to true, marking them as having no children
		// and nothing left to load. Every remaining leaf below follows this pattern.
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("FirstName", "Marcel");
		el.setAttributeValue("Name", "Portier");
		c.set(1972, 2, 14);
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Salary", new BigDecimal("4321.01"));
		el.setAttributeValue("Currency", "EUR");
		el.setAttributeValue("Residence", "Paris");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("95.7"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		// Second top-level row: collapsed, but ChildrenLoaded is true because both of its children
		// are added right below.
		root = wdContext.nodeData().createAndAddDataElement();
		root.setFirstName("Nadine");
		root.setName("Marot");
		c.set(1964, 3, 20);
		root.setBirthday(new Date(c.getTimeInMillis()));
		root.setSalary(new BigDecimal("5341.53"));
		root.setCurrency("EUR");
		root.setResidence("Paris");
		root.setGender("FEMALE");
		root.setMarried(true);
		root.setWeight(new BigDecimal("64.7"));
		root.setIcon("~sapicons/s_symfem.gif");

		root.currentMetaDataElement().setExpanded(false);
		root.currentMetaDataElement().setIsLeaf(false);
		root.currentMetaDataElement().setChildrenLoaded(true);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("FirstName", "Claude");
		el.setAttributeValue("Name", "Guerenot");
		c.set(1973, 12, 7);
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Salary", new BigDecimal("15441.67"));
		el.setAttributeValue("Currency", "EUR");
		el.setAttributeValue("Residence", "Paris");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Married", Boolean.FALSE);
		el.setAttributeValue("Weight", new BigDecimal("84.4"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("FirstName", "Solange");
		el.setAttributeValue("Name", "Mercone");
		c.set(1973, 2, 20);
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Salary", new BigDecimal("1541.23"));
		el.setAttributeValue("Currency", "EUR");
		el.setAttributeValue("Residence", "Paris");
		el.setAttributeValue("Gender", "FEMALE");
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("61.3"));
		el.setAttributeValue("Icon", "~sapicons/s_symfem.gif");

		// This child is a non-leaf whose ChildrenLoaded is already true, because its two children
		// are created next. It gives the tree its third level.
		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		// Here the HierData node comes from el, not root, so the next two rows become
		// grandchildren of the second root.
		node = el.node().getChildNode("HierData", el.index());
		el1 = node.createAndAddElement();
		el1.setAttributeValue("FirstName", "Perry");
		el1.setAttributeValue("Name", "Momster");
		c.set(1978, 2, 14);
		el1.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el1.setAttributeValue("Salary", new BigDecimal("5609.80"));
		el1.setAttributeValue("Currency", "EUR");
		el1.setAttributeValue("Residence", "Den Haag");
		el1.setAttributeValue("Gender", "MALE");
		el1.setAttributeValue("Married", Boolean.FALSE);
		el1.setAttributeValue("Weight", new BigDecimal("80.8"));
		el1.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el1.node().getChildNode("MetaData", el1.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = el.node().getChildNode("HierData", el.index());
		el1 = node.createAndAddElement();
		el1.setAttributeValue("Name", "Momster");
		el1.setAttributeValue("FirstName", "Lisa");
		c.set(1949, 3, 29);
		el1.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el1.setAttributeValue("Salary", new BigDecimal("429.40"));
		el1.setAttributeValue("Currency", "USD");
		el1.setAttributeValue("Residence", "New York");
		el1.setAttributeValue("Gender", "FEMALE");
		el1.setAttributeValue("Married", Boolean.FALSE);
		el1.setAttributeValue("Weight", new BigDecimal("67.4"));
		el1.setAttributeValue("Icon", "~sapicons/s_symfem.gif");

		metaData = el1.node().getChildNode("MetaData", el1.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		// Third top-level row: collapsed, with ChildrenLoaded true and six leaf children added
		// below.
		root = wdContext.nodeData().createAndAddDataElement();
		root.setFirstName("Alf");
		root.setName("Tomster");
		c.set(1966, 7, 19);
		root.setBirthday(new Date(c.getTimeInMillis()));
		root.setSalary(new BigDecimal("10987.45"));
		root.setCurrency("USD");
		root.setResidence("San Francisco");
		root.setGender("MALE");
		root.setMarried(true);
		root.setWeight(new BigDecimal("87.2"));
		root.setIcon("~sapicons/s_symmal.gif");

		root.currentMetaDataElement().setExpanded(false);
		root.currentMetaDataElement().setIsLeaf(false);
		root.currentMetaDataElement().setChildrenLoaded(true);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("FirstName", "Pamela");
		el.setAttributeValue("Name", "Beroti");
		c.set(1916, 7, 19);
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Salary", new BigDecimal("955.67"));
		el.setAttributeValue("Currency", "USD");
		el.setAttributeValue("Residence", "San Francisco");
		el.setAttributeValue("Gender", "FEMALE");
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("65.3"));
		el.setAttributeValue("Icon", "~sapicons/s_symfem.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("FirstName", "Timothy");
		el.setAttributeValue("Name", "Clark");
		c.set(1954, 4, 26);
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Salary", new BigDecimal("3955.67"));
		el.setAttributeValue("Currency", "USD");
		el.setAttributeValue("Residence", "San Francisco");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Married", Boolean.FALSE);
		el.setAttributeValue("Weight", new BigDecimal("85.3"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("Name", "Beroti");
		el.setAttributeValue("FirstName", "Tomas");
		c.set(1950, 3, 31);
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Salary", new BigDecimal("5556.7"));
		el.setAttributeValue("Currency", "USD");
		el.setAttributeValue("Residence", "New York");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("74.6"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("FirstName", "Homer");
		el.setAttributeValue("Name", "Simpson");
		// The Calendar is set here, but its Date is only taken when Birthday is assigned a few
		// lines later. Since c is not changed in between, the result is the same as setting
		// Birthday first.
		c.set(1973, 5, 11);
		el.setAttributeValue("Salary", new BigDecimal("1257.8"));
		el.setAttributeValue("Currency", "USD");
		el.setAttributeValue("Residence", "San Francisco");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("78.6"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("FirstName", "Fred");
		el.setAttributeValue("Name", "Larrington");
		c.set(1970, 3, 12);
		el.setAttributeValue("Salary", new BigDecimal("11245.3"));
		el.setAttributeValue("Currency", "USD");
		el.setAttributeValue("Residence", "San Francisco");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("82.6"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("Name", "Mollins");
		el.setAttributeValue("FirstName", "Thekla");
		c.set(1982, 6, 21);
		el.setAttributeValue("Salary", new BigDecimal("6234.78"));
		el.setAttributeValue("Currency", "USD");
		el.setAttributeValue("Residence", "New York");
		el.setAttributeValue("Gender", "FEMALE");
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("73.9"));
		el.setAttributeValue("Icon", "~sapicons/s_symfem.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		// Fourth and last top-level row: collapsed, with six leaf children. setBirthday comes
		// after other setters but still reads the date just placed in c.
		root = wdContext.nodeData().createAndAddDataElement();
		root.setName("Smith");
		root.setFirstName("Sarah");
		c.set(1964, 5, 7);
		root.setSalary(new BigDecimal("1454.78"));
		root.setCurrency("USD");
		root.setResidence("New York");
		root.setGender("FEMALE");
		root.setBirthday(new Date(c.getTimeInMillis()));
		root.setMarried(false);
		root.setWeight(new BigDecimal("70.2"));
		root.setIcon("~sapicons/s_symfem.gif");

		root.currentMetaDataElement().setExpanded(false);
		root.currentMetaDataElement().setIsLeaf(false);
		root.currentMetaDataElement().setChildrenLoaded(true);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("Name", "Forester");
		el.setAttributeValue("FirstName", "Mike");
		c.set(1967, 8, 9);
		el.setAttributeValue("Salary", new BigDecimal("12456.56"));
		el.setAttributeValue("Currency", "USD");
		el.setAttributeValue("Residence", "New York");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("85.9"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("FirstName", "Li");
		el.setAttributeValue("Name", "Wong");
		c.set(1971, 6, 12);
		el.setAttributeValue("Salary", new BigDecimal("12678"));
		el.setAttributeValue("Currency", "JPY");
		el.setAttributeValue("Residence", "Tokio");
		el.setAttributeValue("Gender", "FEMALE");
		el.setAttributeValue("Married", Boolean.FALSE);
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Weight", new BigDecimal("66.4"));
		el.setAttributeValue("Icon", "~sapicons/s_symfem.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("Name", "Lang");
		el.setAttributeValue("FirstName", "Sin");
		c.set(1956, 4, 21);
		el.setAttributeValue("Salary", new BigDecimal("62347"));
		el.setAttributeValue("Currency", "JPY");
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Residence", "Tokio");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("78.6"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("Name", "Hong");
		el.setAttributeValue("FirstName", "Wu");
		c.set(1952, 6, 22);
		el.setAttributeValue("Salary", new BigDecimal("62544"));
		el.setAttributeValue("Currency", "JPY");
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Residence", "Tokio");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Married", Boolean.FALSE);
		el.setAttributeValue("Weight", new BigDecimal("75.3"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("Name", "Sing");
		el.setAttributeValue("FirstName", "Lan");
		c.set(1973, 8, 2);
		el.setAttributeValue("Salary", new BigDecimal("4563"));
		el.setAttributeValue("Currency", "JPY");
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Residence", "Tokio");
		el.setAttributeValue("Gender", "FEMALE");
		el.setAttributeValue("Married", Boolean.TRUE);
		el.setAttributeValue("Weight", new BigDecimal("57.3"));
		el.setAttributeValue("Icon", "~sapicons/s_symfem.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		node = root.node().getChildNode("HierData", root.index());
		el = node.createAndAddElement();
		el.setAttributeValue("Name", "Wang");
		el.setAttributeValue("FirstName", "Lu");
		c.set(1970, 18, 3);
		el.setAttributeValue("Salary", new BigDecimal("14563"));
		el.setAttributeValue("Currency", "JPY");
		el.setAttributeValue("Birthday", new Date(c.getTimeInMillis()));
		el.setAttributeValue("Residence", "Tokio");
		el.setAttributeValue("Gender", "MALE");
		el.setAttributeValue("Married", Boolean.FALSE);
		el.setAttributeValue("Weight", new BigDecimal("68.3"));
		el.setAttributeValue("Icon", "~sapicons/s_symmal.gif");

		metaData = el.node().getChildNode("MetaData", el.index());
		metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
		metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
		metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

		// Ten rows are visible at once. With only the first root expanded, the initial view has
		// four roots plus three children, seven rows in all, so it fits without scrolling.
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
		conf.getTable().setVisibleNoRows(10);

	}

	/**
	 * Defines the flat columns of the ALV table against attributes of the Data node info, then
	 * attaches fixed value lists to two attributes. No Name column is added here; setHierarchy
	 * supplies Name as the tree column.
	 */
	private void setColumns() {

		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
		IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();

		IAlvTable table = conf.getTable();
		// Switching read-only off lets the input-field columns below accept edits. The text-view
		// columns stay display-only because of their editor type.
		table.setReadonly(false);
		
		// Every column follows the same steps: add it with a cell-editor class, set the header
		// text, then cast the created editor to that class and bind it to the same-named
		// attribute. The cast holds only while the class passed to addColumn matches the cast
		// type.
		IAlvColumn column = table.addColumn("FirstName", IAlvTextView.class);
		IAlvColumnHeader columnHeader = column.getHeader();
		columnHeader.setText("FirstName");
		IAlvTextView textView = (IAlvTextView)column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("FirstName"));

		column = table.addColumn("Birthday", IAlvTextView.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Birthday");
		textView = (IAlvTextView)column.getColumnCellEditor();
		textView.bindText(dataNodeInfo.getAttribute("Birthday"));
		
		// Residence, Gender, Salary and Currency use input fields, so values typed into those
		// cells are written back to the bound attribute of the row.
		column = table.addColumn("Residence", IAlvInputField.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Residence");

		IAlvInputField input = (IAlvInputField)column.getColumnCellEditor();
		input.bindValue(dataNodeInfo.getAttribute("Residence"));

		column = table.addColumn("Gender", IAlvInputField.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Gender");
		input = (IAlvInputField)column.getColumnCellEditor();
		input.bindValue(dataNodeInfo.getAttribute("Gender"));

		column = table.addColumn("Salary", IAlvInputField.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Salary");
		input = (IAlvInputField)column.getColumnCellEditor();
		input.bindValue(dataNodeInfo.getAttribute("Salary"));

		column = table.addColumn("Currency", IAlvInputField.class);
		columnHeader = column.getHeader();
		columnHeader.setText("Currency");
		input = (IAlvInputField)column.getColumnCellEditor();
		input.bindValue(dataNodeInfo.getAttribute("Currency"));		

		// Value sets for the Residence and Currency attributes
		IWDNodeInfo nodeInfo = wdContext.nodeData().getNodeInfo();
		// The lists are put on the attribute's modifiable simple type in the node info. They
		// therefore apply to that attribute for every element of the node, not to a single row.
		// Keys equal display texts, so the stored value is the text the user sees.
		IWDAttributeInfo attr;
		ISimpleType myType;
		IModifiableSimpleValueSet values;
		try {

			// Residence and Currency sit in separate try blocks. A ContextException for one still
			// lets the other list be added; on failure that column just has no value list.
			attr = nodeInfo.getAttribute("Residence");
			myType = attr.getModifiableSimpleType();
			values = myType.getSVServices().getModifiableSimpleValueSet();

			// Every residence used by the rows in setData and onChildrenLoad appears among these
			// keys, so existing rows already hold valid list entries.
			values.put("New York", "New York");
			values.put("Brussels", "Brussels");
			values.put("San Francisco", "San Francisco");
			values.put("Den Haag", "Den Haag");
			values.put("Berlin", "Berlin");
			values.put("Tokio", "Tokio");
			values.put("Prague", "Prague");
			values.put("Rome", "Rome");
			values.put("Madrid", "Madrid");
			values.put("Paris", "Paris");
		} catch (ContextException ce) {
			// ignored
		}

		try {

			attr = nodeInfo.getAttribute("Currency");
			myType = attr.getModifiableSimpleType();
			values = myType.getSVServices().getModifiableSimpleValueSet();

			// These three keys cover every currency used by the rows in setData and
			// onChildrenLoad.
			values.put("USD", "USD");
			values.put("EUR", "EUR");
			values.put("JPY", "JPY");
		} catch (ContextException ce) {
			// ignored
		}
	}

	/**
	 * Switches the ALV's row arrangement to a hierarchy and binds the tree column to the context.
	 * Expansion, leaf and loaded state are then read per row from the MetaData element rather than
	 * kept only inside the ALV.
	 */
	private void setHierarchy() {
	
		// The node infos are looked up by name from the context root: Data, then its MetaData
		// child, then the three flag attributes that setData and onChildrenLoad write.
		IWDNodeInfo rootNodeInfo = wdContext.wdGetAPI().getRootNode().getNodeInfo();

		IWDNodeInfo dataNodeInfo = rootNodeInfo.getChild("Data");

		IWDNodeInfo metaDataNodeInfo = dataNodeInfo.getChild("MetaData");
		IWDAttributeInfo expandedAttr = metaDataNodeInfo.getAttribute("Expanded");
		IWDAttributeInfo isLeafAttr = metaDataNodeInfo.getAttribute("IsLeaf");
		IWDAttributeInfo childrenLoadedAttr =
		metaDataNodeInfo.getAttribute("ChildrenLoaded");
		
		IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
		// createRowArrangement returns a general arrangement object; casting it to IAlvHierarchy
		// matches the Hierarchy type requested here.
		IAlvHierarchy hierarchy = (IAlvHierarchy)conf.createRowArrangement(AlvRowArrangementType.Hierarchy);
		
		// Name becomes the tree column with a caption editor, which is why setColumns adds no
		// separate Name column.
		IAlvHierarchyColumn hierColumn = hierarchy.setHierarchyColumn(dataNodeInfo.getAttribute("Name"), IAlvCaption.class); 
		
		// These bindings map the tree state of each row onto its MetaData flags. Example: the
		// first child of the first root has IsLeaf false and ChildrenLoaded false, so it counts as
		// expandable with children still to be supplied. Each leaf has IsLeaf true and counts as
		// having none.
		hierColumn.bindExpanded(expandedAttr);
		hierColumn.bindChildrenLoaded(childrenLoadedAttr);
		hierColumn.bindIsLeaf(isLeafAttr);
		// The simple symbol design only changes how the expand and collapse symbols in the tree
		// column are drawn.
		hierColumn.setSymbolDesign(WDTableHierarchySymbolDesign.SIMPLE);
		
		// The editor created by setHierarchyColumn is a caption. That lets the tree cell show both
		// the row's Icon path as an image and its Name as text.
		IAlvCaption caption = (IAlvCaption)hierColumn.getColumnCellEditor();
		caption.bindImageSource(dataNodeInfo.getAttribute("Icon"));
		caption.bindText(dataNodeInfo.getAttribute("Name"));

	}

	//@@end
}
