/*
 * Sets up an ALV table in a Web Dynpro component controller and keeps its rows in the Data context
 * node. wdDoInit creates the ALV component through its usage, then setData fills the node with
 * sample rows and value sets, and setColumns defines the columns bound to the node's attributes.
 * setData and setColumns both read the ALV configuration through the usage's interface, so they
 * run only after the component exists. onRowCreate hands off to addRow, which appends an element
 * whose Name carries the running counter cnt and moves the lead selection to it. The Data node,
 * the ALV configuration and cnt are the state these methods share.
 */
package com.sap.bi.alv.examples.alvrowcreator;

import com.sap.bi.alv.examples.alvrowcreator.wdp.IPrivateALVRowCreator;
import com.sap.bi.alv.examples.alvrowcreator.wdp.IPublicALVRowCreator;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * This example demonstrates how to configure an ALV table to use
 * a special row creator.  A row creator is a special cell editor that
 * creates a new data row each time it is triggered.
 * The ALV component is created through the ALV component usage, and its
 * configuration is then used to set up the ALV table.
 */
public class ALVRowCreator implements Serializable {

    /**
     * Fixes the serialized form of this controller class, which also holds the non-transient cnt
     * counter.
     */
    private static final long serialVersionUID = -6359593705750102555L;
    private static final Location logger = Location.getLocation(ALVRowCreator.class);

    /**
     * Generated private controller interface. It supplies the context, the controller API, the ALV
     * component usage and the ALV interface used by setData and setColumns.
     */
    private final IPrivateALVRowCreator wdThis;
    private final IPublicALVRowCreator.IContextNode wdContext;
    private final IWDComponent wdControllerAPI;
    private final IWDComponent wdComponentAPI;

    /**
     * Caches the controller's handles once. All four fields are final, so they point to the same
     * framework objects for the controller's whole life.
     */
    public ALVRowCreator(IPrivateALVRowCreator wdThis) {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**
     * The order matters: the ALV component is created first because setData and setColumns both
     * fetch its configuration. setData runs before setColumns, so the Gender value set already
     * exists when the drop-down column is bound to that attribute.
     */
    public void wdDoInit() {
        //@@begin wdDoInit()
        AlvCreator.create(wdThis.wdGetALVComponentUsage());
        setData();
        setColumns();
        //@@end
    }

    /**
     * Lifecycle hook with nothing to release. The rows live in the context node and the table
     * setup lives in the ALV configuration.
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

    public void wdDoApplicationStateChange(
        com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo,
        com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn) {
        //@@begin wdDoApplicationStateChange()
        //@@end
    }

    /**
     * Handler for the row-create event. Each call adds exactly one row through addRow; the
     * columnName argument does not affect which row is created.
     */
    public void onRowCreate(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,
                            java.lang.String columnName ) {
        //@@begin onRowCreate(ServerEvent)
        addRow();
        //@@end
    }

    //@@begin others
    private void setData() {
        // One Calendar is reused for every row. Each set call changes only year, month and day, so
        // every birthday keeps the time of day taken when getInstance ran.
        Calendar c = Calendar.getInstance();

        // createAndAddDataElement appends a new typed element to the Data node and returns it.
        // Every setter below fills one attribute of that row.
        IPublicALVRowCreator.IDataElement el = wdContext.createAndAddDataElement();
        el.setFirstName("Marc");
        el.setName("Homster");
        // Calendar months are zero-based. For example, c.set(1973, 5, 6) further down gives 6 June
        // 1973.
        c.set(1956, 12, 11);
        // The Date is built from the Calendar's current millis right away. Every later set call
        // changes the shared Calendar, so building the Date afterwards would give this row the
        // wrong birthday.
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        // The String constructor keeps the exact decimal and its scale: "489.67" becomes 489.67
        // with scale 2, and "5609.80" below keeps its trailing zero.
        el.setSalary(new BigDecimal("489.67"));
        el.setCurrency("EUR");
        el.setResidence("Den Haag");
        el.setGender("MALE");
        el.setMarried(true);
        el.setWeight(new BigDecimal("75.6"));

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
        el.setWeight(new BigDecimal("57.8"));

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
        el.setWeight(new BigDecimal("82.3"));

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
        el.setWeight(new BigDecimal("95.7"));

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
        el.setWeight(new BigDecimal("64.7"));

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
        el.setWeight(new BigDecimal("84.4"));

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
        el.setWeight(new BigDecimal("61.3"));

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
        el.setWeight(new BigDecimal("80.8"));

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
        el.setWeight(new BigDecimal("67.4"));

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
        el.setWeight(new BigDecimal("87.2"));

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
        el.setWeight(new BigDecimal("65.3"));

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
        el.setWeight(new BigDecimal("85.3"));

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
        el.setWeight(new BigDecimal("74.6"));

        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName("Homer");
        el.setName("Simpson");
        c.set(1973, 5, 11);
        // In this row the birthday is set after the other fields. That still works because c.set
        // has already run and nothing touches the Calendar before the Date is created.
        el.setSalary(new BigDecimal("1257.8"));
        el.setCurrency("USD");
        el.setResidence("San Francisco");
        el.setGender("MALE");
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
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
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setMarried(true);
        el.setWeight(new BigDecimal("82.6"));

        el = wdContext.nodeData().createAndAddDataElement();
        el.setName("Mollins");
        el.setFirstName("Thekla");
        c.set(1982, 6, 21);
        // The double constructor is exact here because 6234.0 can be represented exactly. The
        // value is 6234 with scale 0.
        el.setSalary(new BigDecimal(6234.0));
        el.setCurrency("USD");
        el.setResidence("New York");
        el.setGender("FEMALE");
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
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
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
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
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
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
        el.setBirthday(new java.sql.Date(c.getTimeInMillis()));
        el.setWeight(new BigDecimal("66.4"));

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
        el.setWeight(new BigDecimal("78.6"));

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
        el.setWeight(new BigDecimal("75.3"));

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
        el.setWeight(new BigDecimal("57.3"));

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
        el.setWeight(new BigDecimal("68.3"));

        // The node info holds the attribute metadata shared by every element of the Data node. The
        // value sets below are therefore attached to the attribute types, not to single rows.
        IWDNodeInfo nodeInfo = wdContext.nodeData().getNodeInfo();

        IModifiableSimpleValueSet values;
        com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo attr;
        com.sap.dictionary.runtime.ISimpleType myType;

        // Each attribute gets its own try block. A ContextException for one attribute skips only
        // that attribute's value set, and the next block still runs.
        try {
            attr = nodeInfo.getAttribute("Residence");
            // getModifiableSimpleType gives a type that belongs to this attribute and can be
            // changed. Its value set maps each allowed key to a display text.
            myType = attr.getModifiableSimpleType();
            values = myType.getSVServices().getModifiableSimpleValueSet();

            // Key and display text are the same string, so the stored value and what the user sees
            // match.
            values.put("New York", "New York");
            values.put("Brussels", "Brussels");
            values.put("San Fransisco", "San Fransisco");
            values.put("Den Haag", "Den Haag");
            values.put("Berlin", "Berlin");
            values.put("Tokio", "Tokio");
            values.put("Prague", "Prague");
            values.put("Rome", "Rome");
            values.put("Madrid", "Madrid");
            values.put("Paris", "Paris");
        } catch (ContextException ce) {
        }
        try {
            // Gender keys are "FEMALE" and "MALE", the same strings the sample rows store. The
            // Gender drop-down column added in setColumns is bound to this attribute.
            attr = nodeInfo.getAttribute("Gender");
            myType = attr.getModifiableSimpleType();
            values = myType.getSVServices().getModifiableSimpleValueSet();

            values.put("FEMALE", "FEMALE");
            values.put("MALE", "MALE");
        } catch (ContextException ce) {
        }
        try {
            // The three currency keys cover every currency code used by the sample rows above.
            attr = nodeInfo.getAttribute("Currency");
            myType = attr.getModifiableSimpleType();
            values = myType.getSVServices().getModifiableSimpleValueSet();

            values.put("USD", "USD");
            values.put("EUR", "EUR");
            values.put("JPY", "JPY");
        } catch (ContextException ce) {
        }
        // The configuration comes from the ALV interface, so this relies on AlvCreator.create
        // having run first in wdDoInit.
        IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
        IAlvTable table = conf.getTable();
        // Ten rows are shown at a time. With the 23 sample rows, the other 13 are reached by
        // moving through the table.
        table.setVisibleNoRows(10);
    }

    /**
     * Each column follows the same steps: add it with an editor class, set the header text, then
     * bind the editor to the Data attribute with the same name. Columns appear in the order they
     * are added. Married is filled in setData but gets no column here.
     */
    private void setColumns() {
        IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();

        // All bindings come from this Data node info, so every column reads the same rows that
        // setData and addRow create.
        IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();
        IAlvTable table = conf.getTable();
        IAlvColumn column;

        IAlvColumnHeader columnHeader;
        /*
         * Define the table columns.
         */
        column = table.addColumn("Name", IAlvInputField.class);
        // The header text is the column id itself.
        columnHeader = column.getHeader();
        columnHeader.setText("Name");
        // The cast holds because IAlvInputField.class was passed to addColumn as the editor type
        // for this column.
        IAlvInputField input = (IAlvInputField)column.getColumnCellEditor();
        // Binding the value links each cell to the Name attribute of its row's element, so edits
        // go back into the context node.
        input.bindValue(dataNodeInfo.getAttribute("Name"));

        column = table.addColumn("FirstName", IAlvInputField.class);
        columnHeader = column.getHeader();
        columnHeader.setText("FirstName");
        input = (IAlvInputField)column.getColumnCellEditor();
        input.bindValue(dataNodeInfo.getAttribute("FirstName"));

        column = table.addColumn("Birthday", IAlvInputField.class);
        columnHeader = column.getHeader();
        columnHeader.setText("Birthday");
        input = (IAlvInputField)column.getColumnCellEditor();
        input.bindValue(dataNodeInfo.getAttribute("Birthday"));

        column = table.addColumn("Residence", IAlvInputField.class);
        columnHeader = column.getHeader();
        columnHeader.setText("Residence");
        input = (IAlvInputField)column.getColumnCellEditor();
        input.bindValue(dataNodeInfo.getAttribute("Residence"));

        // Gender uses a drop-down by key rather than an input field. Its selected key is bound to
        // the Gender attribute, which setData has given the FEMALE and MALE value set.
        column = table.addColumn("Gender", IAlvDropDownByKey.class);
        columnHeader = column.getHeader();
        columnHeader.setText("Gender");
        // The cast to IAlvDropDownByKey matches the editor class passed to addColumn on the line
        // above.
        IAlvDropDownByKey dd = (IAlvDropDownByKey)column.getColumnCellEditor();
        dd.bindSelectedKey(dataNodeInfo.getAttribute("Gender"));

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

        column = table.addColumn("Weight", IAlvInputField.class);
        // The Weight column is set up and bound but hidden with WDVisibility.NONE. Its values stay
        // in the context and are simply not shown.
        column.setVisible(WDVisibility.NONE);
        columnHeader = column.getHeader();
        columnHeader.setText("Weight");
        input = (IAlvInputField)column.getColumnCellEditor();
        input.bindValue(dataNodeInfo.getAttribute("Weight"));


        // Turning off read-only makes the input fields editable. setRowCreatorEnabled then turns
        // on the row creator, whose trigger leads to onRowCreate.
        table.setReadonly(false);
        table.setRowCreatorEnabled(true);
    }

    /**
     * Counter used only to label added rows. It starts at 0 per controller instance, goes up by
     * one for each addRow call, and is independent of the node's size.
     */
    private int cnt = 0;

    //record id so we may check source changes
    static {
        // Runs once when the class is loaded and writes this id string at info level to a fixed
        // trace location.
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); 
    }
    
    /**
     * Appends one row and selects it. The first call labels the row "Row added 0" and the second
     * "Row added 1". Attributes other than Name keep their defaults.
     */
    private void addRow() {
        IWDNode dataNode = wdContext.nodeData();
        // The untyped createAndAddElement also appends at the end of the Data node. Because of
        // that, the new element's index is size() - 1 just afterwards.
        IWDNodeElement nodeEl = dataNode.createAndAddElement();
        // The attribute is set by its name string, so "Name" must match the Data attribute that
        // the Name column is bound to.
        nodeEl.setAttributeValue("Name", "Row added " + cnt);
        // The increment comes after the label is built, so the counter value shown is the one from
        // before this call.
        cnt++;
        // Moves the lead selection to the new row. With the 23 sample rows, the first added row
        // gets index 23.
        dataNode.setLeadSelection(dataNode.size() - 1);
    }
    //@@end
}
