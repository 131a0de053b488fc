/*
 * Sets up a test table for an ALV component with five string columns and ten rows of sample data.
 * During init, each column is recorded in two places: as an element of the P13NColumn node,
 * carrying its id, visibility and personalizable flag, and as an attribute of the Data node. After
 * that, createWDALVColumnSet configures the ALV settings and builds fields from the Data node. It
 * also creates one column text per P13NColumn element and fills the rows. The order matters,
 * because the later steps read the nodes and attributes that the column step created.
 */
package com.sap.ip.bi.alv.test.p13ntest;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.PersonalizationMode;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.test.p13ntest.wdp.IPrivateP13NTest;
import com.sap.ip.bi.alv.test.p13ntest.wdp.IPublicP13NTest;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.List;

public class P13NTest implements Serializable
{
	private static final long serialVersionUID = -8906070923474180575L;

	private static final Location logger = Location.getLocation(P13NTest.class);

    /**
     * Runs once when the class loads and writes the "$Id$" string at info level to the named
     * location.
     */
    static
    {
        final String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(
            id);
    }

    // private fields
    private final IPrivateP13NTest      wdThis;            // own controller

    private final IPublicP13NTest.IContextNode wdContext;  // own context

    private final IWDComponent          wdControllerAPI;  // own controller

    private final IWDComponent          wdComponentAPI;   // component API

    /**
     * Column ids, each used both as a P13NColumn element id and as a Data attribute name. Index i
     * lines up with the two flag arrays below, so all three arrays must keep the same length.
     */
    private static final String[]       COLUMN_NAMES =
    { "A", "B", "C", "D", "E" };

    /**
     * Initial visibility per column. A false entry is later mapped to WDVisibility.NONE, so column
     * "E" starts hidden.
     */
    private static final boolean[]      COLUMN_VISIBILITIES =
    { true, true, true, true, false };

    /**
     * Personalizable flag per column, copied onto the ALV Column; "D" is the only column marked
     * false.
     */
    private static final boolean[]      COLUMN_PERSONALIZABLES =
    { true, true, true, false, true };

    /**
     * Constructor to store the generated controller and context
     * 
     * @param wdThis
     *            The generated interface of the controller implemented by this
     *            class
     */
    public P13NTest(final IPrivateP13NTest wdThis)
    {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI()
            .getComponent();

    }// end of constructor

    /**
     * Controller hook called on initialization; sets up the columns and the
     * ALV configuration.
     */
    public void wdDoInit()
    {
        // The loop bound comes from COLUMN_NAMES only, so a shorter flag array would throw
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < COLUMN_NAMES.length; i++)
        {
            addColumn(
                COLUMN_NAMES[i],
                COLUMN_VISIBILITIES[i],
                COLUMN_PERSONALIZABLES[i]);
        }
        // Must come after the loop, since it walks the P13NColumn elements and Data attributes
        // that addColumn created.
        createWDALVColumnSet();
    }

    /**
     * Cleanup of wDController
     */
    public void wdDoExit()
    {

    }

    /**
     * Hook called at the end of a request.
     * 
     * @param currentWindow
     *            whether this is the current root
     */
    public void wdDoPostProcessing(final boolean currentWindow)
    {

    }

    /**
     * Hook called before a navigation.
     * 
     * @param currentWindow
     *            whether this is the current root
     */
    public void wdDoBeforeNavigation(final boolean currentWindow)
    {

    }

    /**
     * Hook called on application state changes.
     * 
     * @param wdStateInf
     *            information about the state change
     * @param wdStateRV
     *            the state change return
     */
    public void wdDoApplicationStateChange(
        final IWDApplicationStateChangeInfo wdStateInf,
        final IWDApplicationStateChangeReturn wdStateRV)
    {

    }

    /**
     * Applies a fixed configuration: CCM personalization with settings popup and filtering on;
     * export, broadcasting, graphics and view list off; fixed layout with ten visible rows.
     */
    private static final void initializeWDALV(final ALVSettings alvSettings)
    {
        alvSettings.setPersonalizationMode(PersonalizationMode.CCM);
        alvSettings.setPersonalizationAllowed(true);
        alvSettings.setSettingsAllowed(true);
        alvSettings.setPopupDialogSettings(true);
        alvSettings.setFilterAllowed(true);
        alvSettings.setExportAllowed(false);
        alvSettings.setBroadcastingAllowed(false);
        alvSettings.setGraphicsAllowed(false);
        alvSettings.setViewListAllowed(false);
        alvSettings.setFixedTableLayout(true);
        alvSettings.setVisibleNoRows(10);
    }

    /**
     * Appends rows new elements and sets every attribute of the node to its own name plus the
     * 1-based row number. For example, with rows 10, attribute "B" gets "B1" through "B10". Zero
     * or negative rows adds nothing.
     */
    private static final void createData(
        final IPublicP13NTest.IDataNode dataNode, final int rows)
    {
        final IWDNodeInfo dataNodeInfo = dataNode.getNodeInfo();
        final List<? extends IWDAttributeInfo> attrInfos = dataNodeInfo
            .getAttributes();
        for (int i = 0; i < rows; i++)
        {
            final IPublicP13NTest.IDataElement dataElem = dataNode.createAndAddDataElement();
            final int n = attrInfos.size();
            for (int j = 0; j < n; j++)
            {
                dataElem.setAttributeValue(
                    attrInfos.get(j).getName(),
                    attrInfos.get(j).getName() + (i + 1));
            }
        }
    }

    /**
     * Adds one P13NColumn element for the column and declares a Data attribute of the same name
     * with the dictionary string type, keeping both sides matched by id.
     */
    private void addColumn(
        final String columnId,
        final boolean visible,
        final boolean personalizable)
    {
        final IPublicP13NTest.IP13NColumnNode p13nNode = wdContext
            .nodeP13NColumn();
        @SuppressWarnings("unused")
        final int n = p13nNode.size();
        final IPublicP13NTest.IP13NColumnElement p13nElem = p13nNode.createAndAddP13NColumnElement();
        p13nElem.setId(columnId);
        p13nElem.setVisible(visible);
        p13nElem.setPersonalizable(personalizable);
        final IPublicP13NTest.IDataNode dataNode = wdContext.nodeData();
        final IWDNodeInfo dataNodeInfo = dataNode.getNodeInfo();
        dataNodeInfo.addAttribute(
            columnId,
            "ddic:com.sap.dictionary.string");
    }

    /**
     * Order of steps: settings first, then fields built from the Data node, then one column text
     * per P13NColumn element, and only then the sample rows.
     */
    private void createWDALVColumnSet()
    {
        final ALVSettings alvSettings = wdThis.wdGetWDALVInterface()
            .getALVSettings();
        initializeWDALV(alvSettings);
        final IPublicP13NTest.IDataNode dataNode = wdContext.nodeData();
        // Relies on the attributes declared by addColumn, so it has to run after all columns are
        // added.
        FieldUtils.createFields(alvSettings, dataNode);
        final IPublicP13NTest.IP13NColumnNode p13nNode = wdContext
            .nodeP13NColumn();
        final int n = p13nNode.size();
        for (int i = 0; i < n; i++)
        {
            final IPublicP13NTest.IP13NColumnElement p13nElem = p13nNode.getP13NColumnElementAt(i);
            final String id = p13nElem.getId();
            // The id is passed for all three text arguments, so the column's texts are just its
            // id, such as "A".
            final ColumnText colEditor = ColumnUtils.createColumnText(
                alvSettings,
                id,
                id,
                id);
            final Column col = colEditor.getColumn();
            // Maps the element's boolean to the ALV visibility enum, using NONE rather than a
            // visible state for false.
            col.setVisible(p13nElem.getVisible() ? WDVisibility.VISIBLE
                : WDVisibility.NONE);
            col.setPersonalizable(p13nElem.getPersonalizable());
        }

        // Always ten rows, which matches setVisibleNoRows(10) in the settings.
        createData(dataNode, 10);
        dataNode.getNodeInfo()
            .addAttributesFromDataNode();
    }
} // end of class
