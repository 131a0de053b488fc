/*
 * Sets up an ALV table for tree display and fills the CatalogEntry context node with a small
 * three-level catalog of categories and articles. On init, configureALV sets the table options,
 * then creates fields from the CatalogEntry node and columns bound to them by attribute name;
 * createData then fills that node. createData calls createEntry for each row, and each category's
 * ChildEntries node receives the next level. createEntry derives Available, Leaf and Image from
 * the quantity and type it is given, so the view reads these attributes without further work.
 */
package com.sap.ip.bi.alv.testapps.hierarchy;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.testapps.hierarchy.wdp.IPrivateHierarchyTest;
import com.sap.ip.bi.alv.testapps.hierarchy.wdp.IPublicHierarchyTest;
import com.sap.ip.bi.alv.testapps.hierarchy.wdp.IPublicHierarchyTest.ICatalogEntryElement;
import com.sap.ip.bi.alv.testapps.hierarchy.wdp.IPublicHierarchyTest.ICatalogEntryNode;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.io.Serializable;

public class HierarchyTest implements Serializable
{
  private static final long serialVersionUID = 2254706235348243192L;
  private static final Location logger = Location.getLocation(HierarchyTest.class);
  /**
   * Writes a fixed id string at info level under the "ID.com.sap.tc.webdynpro" location once, when
   * the class is loaded.
   */
  static 
  {
    final String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }
  /**
   * All four are set once in the constructor from the generated helper; wdThis reaches the ALV
   * interface and wdContext reaches the CatalogEntry node.
   */
  private final IPrivateHierarchyTest wdThis; 
  private final IPublicHierarchyTest.IContextNode wdContext; 
  private final IWDComponent wdControllerAPI; 
  private final IWDComponent wdComponentAPI; 
  
    /**
     * Context attribute names of a catalog entry; the columns and the master column's tree
     * settings refer to fields by these strings.
     */
    private static final String ID = "ID";
    private static final String TITLE = "Title";
    private static final String DESCRIPTION = "Description";
    private static final String TYPE = "Type";
    private static final String IMAGE = "Image";
    private static final String AVAILABLE = "Available";
    private static final String QUANTITY = "Quantity";
    private static final String EXPANDED = "Expanded";
    private static final String LEAF = "Leaf";

    /**
     * Values stored in the Type attribute; createEntry treats only TYPE_CATEGORY as a folder, so
     * any other value becomes a leaf article.
     */
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_ARTICLE = 1;
     
  /**
   * Creates the controller for the given generated helper.
   */
  public HierarchyTest(IPrivateHierarchyTest wdThis)
  {
    this.wdThis=wdThis;
    this.wdContext=wdThis.wdGetContext();
    this.wdControllerAPI=wdThis.wdGetAPI();
    this.wdComponentAPI=wdThis.wdGetAPI().getComponent();
  }
 

  /**
   * Hook method called to initialize controller.
   */
  public void wdDoInit()
  {
      // The ALV settings, fields and columns are set up while the node is still empty, and the
      // rows are added afterwards.
      this.configureALV();
      createData();
  }

  /**
   * Hook method called to clean up controller.
   */
  public void wdDoExit()
  {
    // do nothing
  }

  /**
   * Hook method called to execute logic after the Process(...) methods of all
   * views have been called.
   * @param isCurrentRoot 
   *          indicates if current configuration's root component  
   */
  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    // do nothing
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
  }

  /**
   * Hook method called to execute logic when an application state change  is occured
   * @param stateChangeInfo - check API doc for more info
   * @param stateChangeReturn - check API doc for more info
   */
   public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
   {
    // do nothing
   }

    /**
     * The display options are set first, then fields, then columns, so each column is created
     * after the fields it names.
     */
    private void configureALV()
    {
      ALVSettings alvSettings = 
      this.wdThis.wdGetALVInterface().getALVSettings();

      // At most 15 rows are shown at once; the rest are reached by paging or scrolling in the
      // table.
      alvSettings.setVisibleNoRows(15);
      alvSettings.setGlobalSettingsAllowed(true);
      alvSettings.setFilterAllowed (true);
      alvSettings.setSettingsAllowed(true);

      createFields();
      createColumns();
    }

    private void createFields()
    {
      ALVSettings alvSettings = 
          this.wdThis.wdGetALVInterface().getALVSettings();

      // Fields are derived from the root CatalogEntry node, whose attributes include those that
      // the column constants name.
      IWDNode articleNode = this.wdContext.nodeCatalogEntry();
      FieldUtils.createFields(alvSettings, articleNode);
    }

    private void createColumns()
    {
      ALVSettings alvSettings = this.wdThis.wdGetALVInterface().getALVSettings();
          
      // Master column
      MasterColumn masterCol = ColumnUtils.createMasterColumnCaption(
          alvSettings, TITLE, TITLE);
      // The master column reads the tree state from these attributes; createEntry sets Leaf for
      // every row, while Expanded is never set in this class.
      masterCol.setExpandedFieldName(EXPANDED);
      masterCol.setIsLeafFieldName(LEAF);
      // The cast relies on the master column created above having a ColumnCaption as its cell
      // editor; any other editor type throws ClassCastException here.
      ColumnCaption caption = (ColumnCaption)masterCol.getColumnCellEditor();
      // Image holds the icon path set by createEntry, and the icon is drawn before the title text.
      caption.setImageSourceFieldName(IMAGE);
      caption.setImageFirst(true);
          
          
      // Other columns
      ColumnUtils.createColumnText(alvSettings, ID, ID, ID);
      ColumnUtils.createColumnText(alvSettings, QUANTITY, QUANTITY, QUANTITY);     
      // Available is a boolean derived from the quantity, so it is shown as a checkbox rather than
      // as text.
      ColumnUtils.createColumnCheckbox(
          alvSettings, AVAILABLE, AVAILABLE, AVAILABLE);
      ColumnUtils.createColumnText(alvSettings, DESCRIPTION, DESCRIPTION, DESCRIPTION);
        }

    /**
     * Categories get literal quantities that match their children's totals, for example Books 30 =
     * Education 15 + Fictional 15, and Education 15 = 6 + 9 + 0.
     */
    private void createData()
    {
      ICatalogEntryNode rootNode = this.wdContext.nodeCatalogEntry();

      ICatalogEntryElement bookElem = createEntry(rootNode, "1000", TYPE_CATEGORY, "Books", "Category books", 30);
      ICatalogEntryElement musicElem = createEntry(rootNode, "2000", TYPE_CATEGORY, "Music", "Category music", 20);
      ICatalogEntryElement moviesElem = createEntry(rootNode, "3000", TYPE_CATEGORY, "Movies", "Category movies", 10);

      // A child level is reached through the parent element's ChildEntries node, so each
      // subcategory is attached under its own category.
      ICatalogEntryNode bookNode = bookElem.nodeChildEntries();
      ICatalogEntryElement educationElem = createEntry(bookNode, "1100", TYPE_CATEGORY, "Education", "Category education books", 15);
      ICatalogEntryNode educationNode = educationElem.nodeChildEntries();
      ICatalogEntryElement fictionalElem = createEntry(bookNode, "1200", TYPE_CATEGORY, "Fictional", "Literature and fictional books", 15);
      ICatalogEntryNode fictionalNode = fictionalElem.nodeChildEntries();
      
      ICatalogEntryNode musicNode = musicElem.nodeChildEntries();
      ICatalogEntryElement cdsElem = createEntry(musicNode, "2100", TYPE_CATEGORY, "CDs", "Category CDs", 12);
      ICatalogEntryNode cdsNode = cdsElem.nodeChildEntries();
      ICatalogEntryElement playersElem = createEntry(musicNode, "2200", TYPE_CATEGORY, "MP3 players", "Category MP3 players", 8);
      ICatalogEntryNode playersNode = playersElem.nodeChildEntries();
      
      ICatalogEntryNode moviesNode = moviesElem.nodeChildEntries();
      ICatalogEntryElement dvdsElem = createEntry(moviesNode, "3100", TYPE_CATEGORY, "DVDs", "Category DVDs", 10);
      ICatalogEntryNode dvdsNode = dvdsElem.nodeChildEntries();

      // Articles
      createEntry(educationNode, "1101", TYPE_ARTICLE, "Thinking in Java", "Hardcover", 6);
      createEntry(educationNode, "1102", TYPE_ARTICLE, "Java in a nutshell", "Softcover", 9);
      // A quantity of 0 makes createEntry set Available to false, which gives an unchecked box in
      // that row.
      createEntry(educationNode, "1103", TYPE_ARTICLE, "ABAP OO", "Hardcover", 0);

      createEntry(fictionalNode, "1201", TYPE_ARTICLE, "Lord Of The Rings", "Hardcover, Trilogy", 8);
      createEntry(fictionalNode, "1202", TYPE_ARTICLE, "War and Peace", "Softcover", 7);

      createEntry(cdsNode, "2101", TYPE_ARTICLE, "Deep Purple - The Very Best Of Deeep Purple", "Album", 10);
      createEntry(cdsNode, "2102", TYPE_ARTICLE, "Red Hot Chili Peppers - Best Of", "Album", 2);

      createEntry(playersNode, "2201", TYPE_ARTICLE, "iPod Mini", "Apple iPod Mini MP3 player", 5);
      createEntry(playersNode, "2202", TYPE_ARTICLE, "iPod Nano", "Apple iPod Nano MP3 player", 3);
      createEntry(playersNode, "2203", TYPE_ARTICLE, "iPod Video", "Apple iPod Video/MP3 player", 0);

      createEntry(dvdsNode, "3101", TYPE_ARTICLE, "Pulp Fiction", "DVD, 153 min.", 3);
      createEntry(dvdsNode, "3102", TYPE_ARTICLE, "American Beauty", "DVD, 122 min.", 7);
      createEntry(dvdsNode, "3103", TYPE_ARTICLE, "The Fog", "DVD, 100 min.", 0);
    }

    /**
     * The element is returned so that callers can add children through its ChildEntries node.
     */
    private ICatalogEntryElement createEntry(ICatalogEntryNode parent,
        String id, int type, String title, String description, int quantity)
    {
      // The new element is appended to the parent node, so siblings keep the order of the
      // createEntry calls.
      ICatalogEntryElement element = parent.createAndAddCatalogEntryElement();

      element.setID(id);
      element.setType(type);
      element.setTitle(title);
      element.setDescription(description);
      element.setQuantity(quantity);
      // Available is true only for a positive quantity: 6 gives true, while 0 or any negative
      // number gives false.
      element.setAvailable(quantity > 0);

      // Categories are marked as non-leaf with a folder icon so the tree offers to expand them;
      // articles become leaves with a different icon.
      if (type == TYPE_CATEGORY)
      {
        element.setLeaf(false);
        element.setImage("~sapicons/s_folder.gif");
      }
      else
      {
        element.setLeaf(true);
        element.setImage("~sapicons/s_b_offe.gif");
      }

      return element;
    }
 
}
