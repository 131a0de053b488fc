/*
 * Builds an ALV table of sample person rows and an ALV toolbar that changes how the selected rows
 * are displayed. On init the ALV component is created first, then setData fills the Data node and
 * each row's MetaData child. Next, setColumns adds five columns and binds some cell properties to
 * those MetaData attributes, and setToolbar adds four drop-downs bound to the FunctionsElements
 * node plus a Change button. When that button fires, onToolbarEvent calls change, which copies the
 * four drop-down values into the MetaData of every selected row. Through the column bindings these
 * MetaData values decide what the table shows, so the setup steps must run before any toolbar
 * event can do anything useful.
 */
package com.sap.bi.alv.examples.alvtoolbarext;

import com.sap.bi.alv.examples.alvtoolbarext.wdp.IPrivateALVToolbarExt;
import com.sap.bi.alv.examples.alvtoolbarext.wdp.IPublicALVToolbarExt;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbar;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarButton;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarDropDownByKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDMultiSelection;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

/**
 * ALV Toolbar Example
 * 
 * <p>This example demonstrates how to change values from cells while a button in the ALV Toolbar 
 *    is pressed. In this case the following values of the selected entries will be changed:
 *    <ul>
 *    	<li>the field visibility</li>
 *    	<li>the field read-only status</li>
 *    	<li>the cell design</li>
 *    	<li>the semantic color</li>
 *    </ul>
 *		
 * <p>In addition this example shows how to use <i>Drop Down</i> lists in the ALV toolbar
 *    to switch between the several field <i>Visibility</i>, <i>Read-Only</i>,
 *    <i>Cell Design</i> and <i>Semantic Color</i> settings.
 */
public class ALVToolbarExt implements Serializable {
    
    private static final long serialVersionUID = 2930413580083221780L;
    //@@begin variables
    //@@end

    private final IPrivateALVToolbarExt wdThis;
    /**
     * Root of this controller's context: its Data node holds the table rows with one MetaData
     * child element per row, and its FunctionsElements node's current element holds the values
     * picked in the toolbar drop-downs.
     */
    private final IPublicALVToolbarExt.IContextNode wdContext;
    /**
     * Controller API obtained from wdThis; calling getComponent() on it in the constructor
     * supplies wdComponentAPI.
     */
    private final IWDComponent wdControllerAPI;
    private final IWDComponent wdComponentAPI;

    static {
        // support for integration with central logging and tracing framework
        String sVersion = "$Id$";
        // Runs once when the class is loaded and writes the version string at info level to the
        // framework's shared logging location, which is separate from this class's own logger
        // field below.
        com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro")
                .infoT(sVersion);
    }

    private static final Location logger = Location
            .getLocation(ALVToolbarExt.class);

    /**
     * Caches the context and API handles from the generated private interface; the fields are
     * final, so these lookups happen once per controller instance and every later method reads the
     * same handles.
     */
    public ALVToolbarExt(IPrivateALVToolbarExt wdThis) {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = this.wdControllerAPI.getComponent();
        //@@begin init    
        //@@end
    }

    /**
     * Creates the ALV component from its component usage before the three setup steps, since each
     * of them reads the ALV configuration through wdGetALVInterface(); init runs once per
     * controller, so the rows, columns and toolbar items are added only once.
     */
    public void wdDoInit() {
        //@@begin wdDoInit()
        AlvCreator.create( wdThis.wdGetALVComponentUsage() );
        // setData runs first because it fills the Data node and the Residence and Gender value
        // sets that the columns bound in setColumns then display.
        setData();
        setColumns();
        // setToolbar runs last; besides adding the items it writes starting values into the
        // current FunctionsElements element, which change() later reads, so Change works even
        // before the user touches a drop-down.
        setToolbar();
        //@@end
    }

    /**
     * Empty hook: nothing is released when the controller exits.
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
            IWDApplicationStateChangeInfo stateChangeInfo,
            IWDApplicationStateChangeReturn stateChangeReturn) {
        //@@begin wdDoApplicationStateChange(IWDApplicationStateChangeInfo, IWDApplicationStateChangeReturn)
        //@@end
    }

    /**
     * Handler for ALV toolbar events, where functionId is the id an item was registered with in
     * setToolbar. Only "Change", the id of the button, leads to any work; every other id falls
     * through with no effect. functionId must not be null, because equals is called on it
     * directly.
     */
    public void onToolbarEvent(IWDCustomEvent wdEvent, String functionId) {
        //@@begin onToolbarEvent(ServerEvent)
        if ( functionId.equals( "Change" ) ) {
            change();
        }
        //@@end
    }

    /**
     * Appends 23 rows to the Data node, each with four MetaData settings, then gives Residence and
     * Gender fixed value sets and sets the table to ten visible rows with multi-selection. Rows
     * are appended, not replaced, so a second call would add the same 23 rows again. Only name,
     * first name, birthday, residence and gender get columns in setColumns; salary, currency,
     * married and weight stay in the context without a column here.
     */
    private void setData() {
        // One calendar serves every birthday. Each set(year, month, day) changes only those three
        // fields, so every Date keeps the hour, minute and second of the moment getInstance() was
        // called, and its millisecond value must be read before the next set overwrites the date.
        Calendar c = Calendar.getInstance();
        // The context root's createAndAddDataElement() adds to the same Data node as
        // nodeData().createAndAddDataElement() further down, so these first two rows sit at index
        // 0 and 1, ahead of the rest.
        IPublicALVToolbarExt.IDataElement el = wdContext.createAndAddDataElement();
        el.setFirstName( "Jan" );
        el.setName( "Veldhoven" );
        c.set( 1956, 12, 11 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "489.67" ) );
        el.setCurrency( "EUR" );
        el.setResidence( "Den Haag" );
        el.setGender( "MALE" );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "75.6" ) );
        // The four MetaData settings decide how this row is shown. setColumns binds ReadOnly and
        // Visible to the Residence input, CellDesign to the Birthday column and SemanticColor to
        // the FirstName text, so each row can look different from the next.
        el.currentMetaDataElement().setReadOnly( false );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.BADVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.STANDARD );
        el = wdContext.createAndAddDataElement();
        el.setName( "DeYork" );
        el.setFirstName( "Martha" );
        c.set( 1973, 5, 6 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "4766.8" ) );
        el.setCurrency( "EUR" );
        el.setResidence( "Brussels" );
        el.setGender( "FEMALE" );
        el.setMarried( false );
        el.setWeight( new BigDecimal( "57.8" ) );
        // This row starts read-only, so its Residence cell cannot be edited until Change writes
        // ReadOnly false for it while it is selected.
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.BADVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.CRITICAL );

        //From here on we add data with WD-Standard methods...
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Lester" );
        el.setName( "Huygenes" );
        c.set( 1975, 2, 14 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "4010.29" ) );
        el.setCurrency( "EUR" );
        el.setResidence( "Brussels" );
        el.setGender( "MALE" );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "82.3" ) );
        el.currentMetaDataElement().setReadOnly( false );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.GOODVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.DIMINISHED );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Marcel" );
        el.setName( "Portier" );
        c.set( 1972, 2, 14 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "4321.01" ) );
        el.setCurrency( "EUR" );
        el.setResidence( "Paris" );
        el.setGender( "MALE" );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "95.7" ) );
        el.currentMetaDataElement().setReadOnly( false );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.BADVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.MARKED1 );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Nadine" );
        el.setName( "Marot" );
        c.set( 1964, 3, 20 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "5341.53" ) );
        el.setCurrency( "EUR" );
        el.setResidence( "Paris" );
        el.setGender( "FEMALE" );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "64.7" ) );
        el.currentMetaDataElement().setReadOnly( false );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.BADVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.MARKED2 );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Claude" );
        el.setName( "Guerenot" );
        c.set( 1973, 12, 7 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "15441.67" ) );
        el.setCurrency( "EUR" );
        el.setResidence( "Paris" );
        el.setGender( "MALE" );
        el.setMarried( false );
        el.setWeight( new BigDecimal( "84.4" ) );
        el.currentMetaDataElement().setReadOnly( false );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.BADVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.NEGATIVE );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Solange-Julie" );
        el.setName( "Mercone" );
        c.set( 1973, 2, 20 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "1541.23" ) );
        el.setCurrency( "EUR" );
        el.setResidence( "Paris" );
        el.setGender( "FEMALE" );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "61.3" ) );
        el.currentMetaDataElement().setReadOnly( false );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.BADVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.POSITIVE );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Perry" );
        el.setName( "Momster" );
        c.set( 1978, 2, 14 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "5609.80" ) );
        el.setCurrency( "EUR" );
        el.setResidence( "Den Haag" );
        el.setGender( "MALE" );
        el.setMarried( false );
        el.setWeight( new BigDecimal( "80.8" ) );
        el.currentMetaDataElement().setReadOnly( false );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.GOODVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.STANDARD );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setName( "Momster-Tomster" );
        el.setFirstName( "Lisa" );
        c.set( 1979, 3, 29 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "429.40" ) );
        el.setCurrency( "USD" );
        el.setResidence( "New York" );
        el.setGender( "FEMALE" );
        el.setMarried( false );
        el.setWeight( new BigDecimal( "67.4" ) );
        el.currentMetaDataElement().setReadOnly( false );
        // Visibility NONE hides only this row's Residence input, since Visible is bound to that
        // one editor; the name, first name, birthday and gender cells of the row still show.
        el.currentMetaDataElement().setVisible( WDVisibility.NONE );
        el.currentMetaDataElement().setCellDesign( WDTableCellDesign.STANDARD );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.CRITICAL );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Alf" );
        el.setName( "Tomster-Momster" );
        c.set( 1966, 7, 19 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "10987.45" ) );
        el.setCurrency( "USD" );
        el.setResidence( "San Francisco" );
        el.setGender( "MALE" );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "87.2" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign( WDTableCellDesign.STANDARD );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.DIMINISHED );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Pamela" );
        el.setName( "Beroti" );
        c.set( 1966, 7, 19 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "955.67" ) );
        el.setCurrency( "USD" );
        el.setResidence( "San Francisco" );
        el.setGender( "FEMALE" );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "65.3" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.NONE );
        el.currentMetaDataElement()
                .setCellDesign( WDTableCellDesign.NEGATIVE );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.MARKED1 );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Timothy" );
        el.setName( "Clark" );
        c.set( 1954, 4, 26 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "3955.67" ) );
        el.setCurrency( "USD" );
        el.setResidence( "San Francisco" );
        el.setGender( "MALE" );
        el.setMarried( false );
        el.setWeight( new BigDecimal( "85.3" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.NONE );
        el.currentMetaDataElement()
                .setCellDesign( WDTableCellDesign.NEGATIVE );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.MARKED2 );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setName( "Beroti" );
        el.setFirstName( "Tomas" );
        c.set( 1950, 3, 31 );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setSalary( new BigDecimal( "5556.7" ) );
        el.setCurrency( "USD" );
        el.setResidence( "New York" );
        el.setGender( "MALE" );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "74.6" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.NONE );
        el.currentMetaDataElement()
                .setCellDesign( WDTableCellDesign.POSITIVE );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.NEGATIVE );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Homer" );
        el.setName( "Simpson" );
        c.set( 1973, 5, 11 );
        el.setSalary( new BigDecimal( "1257.8" ) );
        el.setCurrency( "USD" );
        el.setResidence( "San Francisco" );
        el.setGender( "MALE" );
        // The calendar date was set several lines earlier, but nothing in between touches c, so
        // the birthday still gets that date.
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "78.6" ) );
        el.currentMetaDataElement().setReadOnly( false );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign( WDTableCellDesign.STANDARD );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.POSITIVE );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Fred" );
        el.setName( "Larrington" );
        c.set( 1970, 3, 12 );
        el.setSalary( new BigDecimal( "11245.3" ) );
        el.setCurrency( "USD" );
        el.setResidence( "San Francisco" );
        el.setGender( "MALE" );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "82.6" ) );
        el.currentMetaDataElement().setReadOnly( false );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign( WDTableCellDesign.STANDARD );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.STANDARD );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setName( "Mollins" );
        el.setFirstName( "Thekla" );
        c.set( 1982, 6, 21 );
        // Built from a double rather than a string: 6234.0 is exact in binary, so the value is
        // 6234 with scale 0, while new BigDecimal("6234.0") would give scale 1.
        el.setSalary( new BigDecimal( 6234.0 ) );
        el.setCurrency( "USD" );
        el.setResidence( "New York" );
        el.setGender( "FEMALE" );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setMarried( false );
        el.setWeight( new BigDecimal( "73.9" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign( WDTableCellDesign.STANDARD );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.CRITICAL );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setName( "Smith" );
        el.setFirstName( "Sarah" );
        c.set( 1964, 5, 7 );
        el.setSalary( new BigDecimal( "1454.78" ) );
        el.setCurrency( "USD" );
        el.setResidence( "New York" );
        el.setGender( "FEMALE" );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setMarried( false );
        el.setWeight( new BigDecimal( "70.2" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign( WDTableCellDesign.STANDARD );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.DIMINISHED );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setName( "Forester" );
        el.setFirstName( "Mike" );
        c.set( 1967, 8, 9 );
        el.setSalary( new BigDecimal( "12456.56" ) );
        el.setCurrency( "USD" );
        el.setResidence( "New York" );
        el.setGender( "MALE" );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "85.9" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.VISIBLE );
        el.currentMetaDataElement().setCellDesign( WDTableCellDesign.STANDARD );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.MARKED1 );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setFirstName( "Li" );
        el.setName( "Wong" );
        c.set( 1971, 6, 12 );
        // JPY amounts are written without a fraction, so these salaries have scale 0, unlike the
        // two-decimal EUR and USD amounts above.
        el.setSalary( new BigDecimal( "12678" ) );
        el.setCurrency( "JPY" );
        el.setResidence( "Tokio" );
        el.setGender( "FEMALE" );
        el.setMarried( false );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setWeight( new BigDecimal( "66.4" ) );
        el.currentMetaDataElement().setReadOnly( false );
        el.currentMetaDataElement().setVisible( WDVisibility.NONE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.CRITICALVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.MARKED2 );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setName( "Lang" );
        el.setFirstName( "Sin" );
        c.set( 1956, 4, 21 );
        el.setSalary( new BigDecimal( "62347" ) );
        el.setCurrency( "JPY" );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setResidence( "Tokio" );
        el.setGender( "MALE" );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "78.6" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.NONE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.BADVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.NEGATIVE );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setName( "Hong" );
        el.setFirstName( "Wu" );
        c.set( 1952, 6, 22 );
        el.setSalary( new BigDecimal( "62544" ) );
        el.setCurrency( "JPY" );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setResidence( "Tokio" );
        el.setGender( "MALE" );
        el.setMarried( false );
        el.setWeight( new BigDecimal( "75.3" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.NONE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.BADVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.POSITIVE );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setName( "Sing" );
        el.setFirstName( "Lan" );
        c.set( 1973, 8, 2 );
        el.setSalary( new BigDecimal( "4563" ) );
        el.setCurrency( "JPY" );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setResidence( "Tokio" );
        el.setGender( "FEMALE" );
        el.setMarried( true );
        el.setWeight( new BigDecimal( "57.3" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.NONE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.BADVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.STANDARD );
        el = wdContext.nodeData().createAndAddDataElement();
        el.setName( "Wang" );
        el.setFirstName( "Lu" );
        c.set( 1970, 18, 3 );
        el.setSalary( new BigDecimal( "14563" ) );
        el.setCurrency( "JPY" );
        el.setBirthday( new Date( c.getTimeInMillis() ) );
        el.setResidence( "Tokio" );
        el.setGender( "MALE" );
        el.setMarried( false );
        el.setWeight( new BigDecimal( "68.3" ) );
        el.currentMetaDataElement().setReadOnly( true );
        el.currentMetaDataElement().setVisible( WDVisibility.NONE );
        el.currentMetaDataElement().setCellDesign(
                WDTableCellDesign.BADVALUE_DARK );
        el.currentMetaDataElement().setSemanticColor(
                WDTextViewSemanticColor.CRITICAL );
        //Set values depending on context-specifications
        //Residence
        IWDNodeInfo nodeInfo = wdContext.nodeData().getNodeInfo();
        IWDAttributeInfo attr;
        ISimpleType myType;
        try {
            // A ContextException from any call in this block skips the rest of it and leaves the
            // Residence value set as it was; the Gender block has its own try, so it still runs.
            attr = nodeInfo.getAttribute( "Residence" );
            myType = attr.getModifiableSimpleType();
            IModifiableSimpleValueSet values = myType.getSVServices()
                    .getModifiableSimpleValueSet();
            // Key and display text are the same string here, and the set also lists cities that no
            // row in this data uses.
            values.put( "New York", "New York" );
            values.put( "Brussels", "Brussels" );
            values.put( "San Francisco", "San Francisco" );
            values.put( "Den Haag", "Den Haag" );
            values.put( "Berlin", "Berlin" );
            values.put( "Tokio", "Tokio" );
            values.put( "Prague", "Prague" );
            values.put( "Rome", "Rome" );
            values.put( "Madrid", "Madrid" );
            values.put( "Paris", "Paris" );
        } catch ( ContextException ce ) {
            // value help stays unset if the attribute is not available
        }
        //Gender
        try {
            attr = nodeInfo.getAttribute( "Gender" );
            myType = attr.getModifiableSimpleType();
            IModifiableSimpleValueSet values = myType.getSVServices()
                    .getModifiableSimpleValueSet();
            // These keys match the strings stored with setGender for every row above; the Gender
            // drop-down bound in setColumns takes its keys from this set.
            values.put( "FEMALE", "FEMALE" );
            values.put( "MALE", "MALE" );
        } catch ( ContextException ce ) {
            // value help stays unset if the attribute is not available
        }

        //Configure Table Layout
        IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
        IAlvTable table = conf.getTable();
        table.setVisibleNoRows( 10 );
        table.setSelectionMode( WDTableSelectionMode.MULTI );
    }

    /**
     * Adds five columns in display order and binds each cell editor to a Data attribute. Three of
     * them also bind one cell property to the row's MetaData child, which is how the per-row
     * settings from setData and the later Change results appear in the table.
     */
    private void setColumns() {
        IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
        IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();
        //Table Settings
        IAlvTable table = conf.getTable();
        // The table as a whole is editable; per-row editability comes only from the ReadOnly
        // binding on the Residence input, so the Name input stays editable on every row.
        table.setReadonly( false );
        //First Column
        IAlvColumn column = table.addColumn( "Name", IAlvInputField.class );
        IAlvColumnHeader columnHeader = column.getHeader();
        columnHeader.setText( "Name" );
        IAlvInputField input = (IAlvInputField) column.getColumnCellEditor();
        input.bindValue( dataNodeInfo.getAttribute( "Name" ) );
        //Second Column
        column = table.addColumn( "FirstName", IAlvTextView.class );
        columnHeader = column.getHeader();
        columnHeader.setText( "FirstName" );
        IAlvTextView textView = (IAlvTextView) column.getColumnCellEditor();
        textView.bindText( dataNodeInfo.getAttribute( "FirstName" ) );
        //Binding the Semantic Color to the corresponding MetaData-Node
        textView.bindSemanticColor( dataNodeInfo.getChild( "MetaData" )
                .getAttribute( "SemanticColor" ) );
        //Third Column
        column = table.addColumn( "Birthday", IAlvTextView.class );
        columnHeader = column.getHeader();
        columnHeader.setText( "Birthday" );
        textView = (IAlvTextView) column.getColumnCellEditor();
        textView.bindText( dataNodeInfo.getAttribute( "Birthday" ) );
        //Binding the CellDesign to the corresponding MetaData-Node
        column.bindCellDesign( dataNodeInfo.getChild( "MetaData" ).getAttribute(
                "CellDesign" ) );
        //Fourth Column
        column = table.addColumn( "Residence", IAlvInputField.class );
        columnHeader = column.getHeader();
        columnHeader.setText( "Residence" );
        input = (IAlvInputField) column.getColumnCellEditor();
        input.bindValue( dataNodeInfo.getAttribute( "Residence" ) );
        //Binding the ReadOnly-Status to the corresponding MetaData-Node
        input.bindReadonly( dataNodeInfo.getChild( "MetaData" ).getAttribute(
                "ReadOnly" ) );
        //Fifth Column
        column = table.addColumn( "Gender", IAlvDropDownByKey.class );
        columnHeader = column.getHeader();
        columnHeader.setText( "Gender" );
        // The drop-down shows the keys of the Gender value set filled in setData and selects the
        // key stored in each row's Gender attribute.
        IAlvDropDownByKey dd = (IAlvDropDownByKey) column.getColumnCellEditor();
        dd.bindSelectedKey( dataNodeInfo.getAttribute( "Gender" ) );
        //Binding the Visibility-Status of the Residence input to the corresponding MetaData-Node
        input.bindVisible( dataNodeInfo.getChild( "MetaData" ).getAttribute(
                "Visible" ) );
    }

    /**
     * Adds four drop-downs and a button to the ALV toolbar. Each drop-down is bound to an
     * attribute of the FunctionsElements node, and the code writes a starting value into that
     * node's current element before binding, so every drop-down shows a selection from the start.
     */
    private void setToolbar() {
        IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
        //Get the AlvToolbar
        IAlvToolbar toolbar = conf.getToolbar();
        //Visibility
        IAlvToolbarDropDownByKey dd = (IAlvToolbarDropDownByKey) toolbar
                .addToolbarItem( "Visibility", IAlvToolbarDropDownByKey.class );
        // The Visibility value set is cleared and then refilled, so the drop-down offers exactly
        // these two keys no matter what the set held before.
        IWDAttributeInfo attr = wdContext.nodeFunctionsElements()
                .getNodeInfo().getAttribute( "Visibility" );
        IModifiableSimpleValueSet valueSet = attr.getModifiableSimpleType()
                .getSVServices().getModifiableSimpleValueSet();
        valueSet.clear();
        valueSet.put( WDVisibility.VISIBLE, "Visible" );
        valueSet.put( WDVisibility.NONE, "None" );
        IWDNodeElement nodeEl = wdContext
                .nodeFunctionsElements().getCurrentElement();
        // Starting value NONE: pressing Change without touching this drop-down hides the Residence
        // input of every selected row.
        nodeEl.setAttributeValue( "Visibility", WDVisibility.NONE );
        dd.setLabelText( "Visible" );
        dd.bindSelectedKey( attr );
        //Read Only-Status
        dd = (IAlvToolbarDropDownByKey) toolbar.addToolbarItem( "ReadOnly",
                IAlvToolbarDropDownByKey.class );
        attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute(
                "ReadOnly" );
        valueSet = attr.getModifiableSimpleType().getSVServices()
                .getModifiableSimpleValueSet();
        valueSet.clear();
        // The keys are Booleans: FALSE shows as Editable and TRUE as ReadOnly. With the starting
        // value FALSE, Change by default makes the Residence input of the selected rows editable.
        valueSet.put( Boolean.FALSE, "Editable" );
        valueSet.put( Boolean.TRUE, "ReadOnly" );
        nodeEl = wdContext.nodeFunctionsElements()
                .getCurrentElement();
        nodeEl.setAttributeValue( "ReadOnly", Boolean.FALSE );
        dd.setLabelText( "ReadOnly" );
        dd.bindSelectedKey( attr );
        //Cell Design
        dd = (IAlvToolbarDropDownByKey) toolbar.addToolbarItem( "CellDesign",
                IAlvToolbarDropDownByKey.class );
        // Unlike the two items above, no value set is cleared or filled for CellDesign or
        // SemanticColor, so their choices are whatever those attributes' value sets already hold.
        attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute(
                "CellDesign" );
        nodeEl = wdContext.nodeFunctionsElements()
                .getCurrentElement();
        // Starting value STANDARD, so Change applied with the default settings gives selected rows
        // the standard cell design on the Birthday column.
        nodeEl.setAttributeValue( "CellDesign", WDTableCellDesign.STANDARD );
        dd.setLabelText( "CellDesign" );
        dd.bindSelectedKey( attr );
        //Semantic Color
        dd = (IAlvToolbarDropDownByKey) toolbar.addToolbarItem( "SemanticColor",
                IAlvToolbarDropDownByKey.class );
        attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute(
                "SemanticColor" );
        nodeEl = wdContext.nodeFunctionsElements()
                .getCurrentElement();
        nodeEl.setAttributeValue( "SemanticColor",
                WDTextViewSemanticColor.STANDARD );
        dd.setLabelText( "SemanticColor" );
        dd.bindSelectedKey( attr );
        //Change Button
        IAlvToolbarButton button = (IAlvToolbarButton) toolbar.addToolbarItem(
                "Change", IAlvToolbarButton.class );
        // The item id "Change" is the functionId that onToolbarEvent compares against; renaming it
        // here requires the same change in that handler.
        button.setTooltip( "Change properties on all selected entries" );
    }

    // Applies the toolbar settings to the meta data of all selected entries
    private void change() {
        wdThis.wdGetALVInterface().getConfiguration();
        // The four values come from the current FunctionsElements element, where the bound
        // drop-downs store the user's choices. The casts match the key types used in setToolbar:
        // WDVisibility and Boolean from the filled value sets, and WDTableCellDesign and
        // WDTextViewSemanticColor from the starting values.
        WDVisibility visibility = (WDVisibility) wdContext
                .nodeFunctionsElements().currentFunctionsElementsElement()
                .getAttributeValue( "Visibility" );
        Boolean readonly = (Boolean) wdContext.nodeFunctionsElements()
                .currentFunctionsElementsElement().getAttributeValue(
                        "ReadOnly" );
        WDTableCellDesign cellDesign = (WDTableCellDesign) wdContext
                .nodeFunctionsElements().currentFunctionsElementsElement()
                .getAttributeValue( "CellDesign" );
        WDTextViewSemanticColor semanticColor = (WDTextViewSemanticColor) wdContext
                .nodeFunctionsElements().currentFunctionsElementsElement()
                .getAttributeValue( "SemanticColor" );
        // The multi-selection and the lead selection are fetched once before the loop, and then
        // every row of the Data node is visited by index.
        IWDMultiSelection multiSel = wdContext.nodeData().getMultiSelection();
        int leadSel = wdContext.nodeData().getLeadSelection();
        for ( int i = 0; i < wdContext.nodeData().size(); i++ ) {
            // A row counts as selected if it is in the multi-selection or is the lead row, so the
            // lead row is updated even when it is not in the multi-selection. Example: rows 2 and
            // 5 multi-selected with the lead on 7 updates rows 2, 5 and 7, and a row that is both
            // selected and lead is updated only once.
            if ( multiSel.contains( i ) || i == leadSel ) {
                IWDNodeElement el = wdContext.nodeData()
                        .getDataElementAt( i );
                // Passing the element's own index reaches the MetaData node that belongs to this
                // row, whose current element is the one setData configured through
                // currentMetaDataElement().
                IWDNode childNode = el.node().getChildNode( "MetaData",
                        el.index() );
                IWDNodeElement metaDataEl = childNode
                        .getCurrentElement();
                // The toolbar's Visibility value goes into the MetaData attribute named Visible.
                // Through the bindings in setColumns, these writes change the row's Residence
                // visibility and editability, Birthday cell design and FirstName color, while rows
                // that are not selected keep their previous MetaData.
                metaDataEl.setAttributeValue( "Visible", visibility );
                metaDataEl.setAttributeValue( "CellDesign", cellDesign );
                metaDataEl.setAttributeValue( "ReadOnly", readonly );
                metaDataEl.setAttributeValue( "SemanticColor", semanticColor );
            }
        }
    }
}
