/*
 * Fills the context node Data with 23 sample player records and configures the ALV settings object
 * obtained from the ALV interface so that the records appear as a groupable table. wdDoInit runs
 * createData first and then configureALV. configureALV sets the table-wide flags, calls
 * createFields and then createColumns, and only then names Age as the grouping column with
 * ascending order. The attribute ID constants are the shared keys: the same string selects the
 * node attribute, the field and the column, and it names the grouping column.
 */
package com.sap.ip.bi.alv.testapps.alvgroupingtabletest;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp.IPrivateALVGroupingTableTest;
import com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp.IPublicALVGroupingTableTest;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;

import java.io.Serializable;

/**
 * Controller of the ALV grouping table test, which fills the data node
 * with sample players and configures the ALV.
 * 
 */
public class ALVGroupingTableTest implements Serializable {

  private static final long serialVersionUID = 8716773153881988894L;

  private static final Location logger = Location.getLocation(ALVGroupingTableTest.class);

  /**
   * Generated controller interface; it supplies the context, the controller API and the ALV
   * interface whose settings every configuration method reads.
   */
  private final IPrivateALVGroupingTableTest wdThis;

  private final IPublicALVGroupingTableTest.IContextNode wdContext;

  private final IWDComponent wdControllerAPI;

  /**
   * Component API, reached through the controller API; createFields uses it only to get the text
   * accessor passed to the rating categorizer.
   */
  private final IWDComponent wdComponentAPI;

  static {
    // Runs once, when the class is loaded, and writes the id string at info level to the named
    // location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  // implementation of constructor
  public ALVGroupingTableTest(IPrivateALVGroupingTableTest wdThis) {
    // All four references are taken from wdThis once, so wdThis must already provide its context
    // and API when the constructor runs.
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Data is added before the ALV is configured; configureALV reads only the node's attribute
   * metadata, not its elements.
   */
  public void wdDoInit() {
    createData();
    configureALV();
  }

  /**
   * The remaining framework hooks are intentionally empty: this controller neither cleans up on
   * exit nor reacts to navigation or application state changes.
   */
  public void wdDoExit() {
  }

  public void wdDoPostProcessing(boolean isCurrentApplication) {}

  public void wdDoBeforeNavigation(boolean isCurrentApplication) {}

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
  }

  // ====================================
  // PRIVATE FIELDS
  // ====================================

  private static final String FIRST_NAME_ID = "FirstName";

  /**
   * Each ID must match an attribute name of the Data node exactly, because createFields looks it
   * up with getAttribute and createColumns binds the column under the same ID.
   */
  private static final String LAST_NAME_ID = "LastName";

  private static final String AGE_ID = "Age";

  private static final String POSITION_ID = "Position";

  private static final String IMAGE_ID = "Image";

  private static final String RATING_ID = "Rating";

  // ====================================
  // POSITION CONSTANTS
  // ====================================
  private static final String GOALKEEPER = "Goalkeeper";

  /**
   * Values stored in the Position attribute; since the Position column allows grouping, these four
   * strings become the group labels when the table is grouped by position.
   */
  private static final String DEFENDER = "Defender";

  private static final String MIDFIELDER = "Midfielder";

  private static final String FORWARD = "Forward";

  /**
   * Fills the data node with sample players.
   */
  private void createData() {

    // ====================================
    // ADD DATA
    // ====================================            
    IPublicALVGroupingTableTest.IDataElement dataElem = wdContext.nodeData().createAndAddDataElement();
    // Each createAndAddDataElement call appends a new element to the Data node, and dataElem is
    // then reused for the next record. The records are ordered by position: 3 goalkeepers, 7
    // defenders, 7 midfielders and 6 forwards.
    dataElem.setFirstName("Jens");
    dataElem.setLastName("Lehmann");
    dataElem.setAge(36);
    dataElem.setPosition(GOALKEEPER);
    dataElem.setImage("lehmann.jpg");
    // Rating runs from 65 to 96 across the records; the rating field's categorizer and the
    // progress indicator column both display it.
    dataElem.setRating(95);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Oliver");
    dataElem.setLastName("Kahn");
    dataElem.setAge(37);
    dataElem.setPosition(GOALKEEPER);
    dataElem.setImage("kahn.jpg");
    dataElem.setRating(94);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Timo");
    dataElem.setLastName("Hildebrand");
    dataElem.setAge(23);
    dataElem.setPosition(GOALKEEPER);
    dataElem.setImage("hildebrand.jpg");
    dataElem.setRating(89);

    // Defender block; seven elements share the DEFENDER value, so this is the largest group
    // together with the midfielders.
    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Arne");
    dataElem.setLastName("Friedrich");
    dataElem.setAge(27);
    dataElem.setPosition(DEFENDER);
    dataElem.setImage("friedrich.jpg");
    dataElem.setRating(70);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Huth");
    dataElem.setLastName("Robert");
    dataElem.setAge(21);
    dataElem.setPosition(DEFENDER);
    dataElem.setImage("huth.jpg");
    dataElem.setRating(68);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Marcel");
    dataElem.setLastName("Jansen");
    dataElem.setAge(20);
    dataElem.setPosition(DEFENDER);
    dataElem.setImage("jansen.jpg");
    dataElem.setRating(77);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Philipp");
    dataElem.setLastName("Lahm");
    dataElem.setAge(22);
    dataElem.setPosition(DEFENDER);
    dataElem.setImage("lahm.jpg");
    dataElem.setRating(85);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Per");
    dataElem.setLastName("Mertesacker");
    dataElem.setAge(21);
    dataElem.setPosition(DEFENDER);
    dataElem.setImage("mertesacker.jpg");
    dataElem.setRating(83);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Christoph");
    dataElem.setLastName("Metzelder");
    dataElem.setAge(25);
    dataElem.setPosition(DEFENDER);
    dataElem.setImage("metzelder.jpg");
    dataElem.setRating(79);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Jens");
    dataElem.setLastName("Nowotny");
    dataElem.setAge(32);
    dataElem.setPosition(DEFENDER);
    dataElem.setImage("nowotny.jpg");
    dataElem.setRating(65);

    // Midfielder block, seven elements.
    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Michael");
    dataElem.setLastName("Ballack");
    dataElem.setAge(29);
    dataElem.setPosition(MIDFIELDER);
    dataElem.setImage("ballack.jpg");
    dataElem.setRating(95);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Tim");
    dataElem.setLastName("Borowski");
    dataElem.setAge(26);
    dataElem.setPosition(MIDFIELDER);
    dataElem.setImage("borowski.jpg");
    dataElem.setRating(80);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Torsten");
    dataElem.setLastName("Frings");
    dataElem.setAge(29);
    dataElem.setPosition(MIDFIELDER);
    dataElem.setImage("frings.jpg");
    dataElem.setRating(83);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Thomas");
    dataElem.setLastName("Hitzlsperger");
    dataElem.setAge(25);
    dataElem.setPosition(MIDFIELDER);
    dataElem.setImage("hitzlsperger.jpg");
    dataElem.setRating(71);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Sebastian");
    dataElem.setLastName("Kehl");
    dataElem.setAge(26);
    dataElem.setPosition(MIDFIELDER);
    dataElem.setImage("kehl.jpg");
    dataElem.setRating(73);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Bernd");
    dataElem.setLastName("Schneider");
    dataElem.setAge(32);
    dataElem.setPosition(MIDFIELDER);
    dataElem.setImage("schneider.jpg");
    dataElem.setRating(84);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Bastian");
    dataElem.setLastName("Schweinsteiger");
    dataElem.setAge(21);
    dataElem.setPosition(MIDFIELDER);
    dataElem.setImage("schweinsteiger.jpg");
    dataElem.setRating(83);

    // Forward block, six elements, closing the 23 records.
    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Gerald");
    dataElem.setLastName("Asamoah");
    dataElem.setAge(27);
    dataElem.setPosition(FORWARD);
    dataElem.setImage("asamoah.jpg");
    dataElem.setRating(79);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Mike");
    dataElem.setLastName("Hanke");
    dataElem.setAge(22);
    dataElem.setPosition(FORWARD);
    dataElem.setImage("hanke.jpg");
    dataElem.setRating(76);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Miroslav");
    dataElem.setLastName("Klose");
    dataElem.setAge(27);
    dataElem.setPosition(FORWARD);
    dataElem.setImage("klose.jpg");
    dataElem.setRating(96);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Oliver");
    dataElem.setLastName("Neuville");
    dataElem.setAge(33);
    dataElem.setPosition(FORWARD);
    dataElem.setImage("neuville.jpg");
    dataElem.setRating(80);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("David");
    dataElem.setLastName("Odonkor");
    dataElem.setAge(22);
    dataElem.setPosition(FORWARD);
    dataElem.setImage("odonkor.jpg");
    dataElem.setRating(75);

    dataElem = wdContext.nodeData().createAndAddDataElement();
    dataElem.setFirstName("Lukas");
    dataElem.setLastName("Podolski");
    dataElem.setAge(21);
    dataElem.setPosition(FORWARD);
    dataElem.setImage("podolski.jpg");
    dataElem.setRating(90);
  }

  /**
   * Create fields for the ALV.
   */
  private void createFields() {

    // ====================================
    // IMAGE
    // ====================================
    ALVSettings alv = wdThis.wdGetALVInterface().getALVSettings();
    // The attribute infos come from the node's metadata, so a field can be built for each
    // attribute before any element is read.
    IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();
    IWDAttributeInfo attrInfo = dataNodeInfo.getAttribute(IMAGE_ID);
    // Only the Field returned here is adjusted further; the variable is reused for every attribute
    // that follows.
    Field field = FieldUtils.createField(alv, attrInfo);

    // The image column holds file names, so sorting on it is switched off.
    field.setSortAllowed(false);

    // ====================================
    // FIRST NAME
    // ====================================
    attrInfo = dataNodeInfo.getAttribute(FIRST_NAME_ID);
    field = FieldUtils.createField(alv, attrInfo);

    // ====================================
    // LAST NAME
    // ====================================
    attrInfo = dataNodeInfo.getAttribute(LAST_NAME_ID);
    field = FieldUtils.createField(alv, attrInfo);

    // ====================================
    // AGE
    // ====================================
    attrInfo = dataNodeInfo.getAttribute(AGE_ID);
    field = FieldUtils.createField(alv, attrInfo);

    // Age and Position both default to ascending sort, matching the ascending sort order later set
    // for the grouping table.
    field.setPreferredSortOrder(ServiceUtils.SortAscending);

    // ====================================
    // POSITION
    // ====================================
    attrInfo = dataNodeInfo.getAttribute(POSITION_ID);
    field = FieldUtils.createField(alv, attrInfo);

    field.setPreferredSortOrder(ServiceUtils.SortAscending);

    // ====================================
    // RATING
    // ====================================
    attrInfo = dataNodeInfo.getAttribute(RATING_ID);
    field = FieldUtils.createField(alv, attrInfo);

    IWDTextAccessor textAccessor = wdComponentAPI.getTextAccessor();
    // The categorizer receives the component text accessor, so it can look up its category texts
    // in the component's resources.
    field.setCategorizer(new RatingCategorizer(textAccessor));

    // Descending, so the highest ratings (96, 95, 95) come first when sorted by this field.
    field.setPreferredSortOrder(ServiceUtils.SortDescending);

  }

  /**
   * Create columns for the ALV.
   */
  private void createColumns() {

    // Column widths add up to the full table: 7 + 20 + 20 + 10 + 20 + 23 = 100 percent. Changing
    // one width without adjusting another breaks that total.
    ALVSettings alv = wdThis.wdGetALVInterface().getALVSettings();

    // ====================================
    // IMAGE & NAME
    // ====================================
    ColumnImage colImg = ColumnUtils.createColumnImage(alv, IMAGE_ID, IMAGE_ID);

    colImg.getColumn().setWidth("7%");
    // The image and both name columns disallow grouping; only Age, Position and Rating can serve
    // as grouping columns.
    colImg.getColumn().setGroupingTableAllowed(false);

    // Arguments are the settings, the column ID, the bound attribute ID and the header text; the
    // image column above is created without a header text.
    ColumnInput colInput = ColumnUtils.createColumnInput(alv, FIRST_NAME_ID, FIRST_NAME_ID, "First name");

    colInput.getColumn().setWidth("20%");
    colInput.getColumn().setGroupingTableAllowed(false);

    colInput = ColumnUtils.createColumnInput(alv, LAST_NAME_ID, LAST_NAME_ID, "Last name");

    colInput.getColumn().setWidth("20%");
    colInput.getColumn().setGroupingTableAllowed(false);

    // ====================================
    // AGE
    // ====================================
    colInput = ColumnUtils.createColumnInput(alv, AGE_ID, AGE_ID, "Age");

    colInput.getColumn().setWidth("10%");
    colInput.getColumn().setGroupingTableAllowed(true);

    // ====================================
    // POSITION
    // ====================================
    colInput = ColumnUtils.createColumnInput(alv, POSITION_ID, POSITION_ID, "Position");

    colInput.getColumn().setWidth("20%");
    colInput.getColumn().setGroupingTableAllowed(true);    

    // ====================================
    // RATING
    // ====================================
    ColumnProgressIndicator colProgress = ColumnUtils.createColumnProgressIndicator(alv, RATING_ID, RATING_ID, "Rating");

    // Displays the numeric rating next to the bar instead of the bar alone.
    colProgress.setShowValue(true);
    colProgress.getColumn().setWidth("23%");
    colProgress.getColumn().setGroupingTableAllowed(true);
  }

  /**
   * Configures the ALV.
   */
  private void configureALV() {

    // The same settings instance is shared by createFields and createColumns, so all changes land
    // on one ALV configuration.
    ALVSettings alv = wdThis.wdGetALVInterface().getALVSettings();

    // ====================================
    // COLLECTION SETTINGS
    // ====================================
    alv.setVisibleNoRows(10);
    // Grouping is allowed here for the whole table and again per column in createColumns.
    alv.setGroupingTableAllowed(true);
    
    // ====================================
    // FUNCTIONALITY
    // ====================================
    alv.setGlobalSettingsAllowed(true);
    alv.setFilterAllowed(true);
    alv.setSettingsAllowed(true);
    // Multiple rows can be selected at the same time.
    alv.setSelectionMode(WDTableSelectionMode.MULTI);

    // ====================================
    // FIELDS & COLUMNS
    // ====================================
    createFields();
    createColumns(); 
    
    // Age is one of the columns created with grouping allowed; with ascending order the youngest
    // age group (20) comes first and the oldest (37) last.
    alv.setGroupingTableColumnName(AGE_ID);
    alv.setGroupingTableSortOrder(ServiceUtils.SortAscending);   
    
  }  
}
