package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.web.metadata.IMetadataF4;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataF4;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the shared parameter definitions as static constants that nest into trees: ordered lists
 * hold one element type, collections group several child parameters, and choices pick one of
 * several with a default. Declaration order matters, because static fields are initialized top to
 * bottom and later definitions take earlier ones as children.
 */
public class SharedMetadataParameter {

  public static final IMetadataParameter TOOLTIP = MetadataParameterDefinition.createText(
      "TOOLTIP", Localization._TOOLTIP, Localization._TOOLTIP,
      SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

  public static final IMetadataParameter WIDTH = MetadataParameterDefinition.createInteger(
      "WIDTH", Localization._WIDTH_CAP, Localization._WIDTH_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, -1);

  public static final IMetadataParameter HEIGHT = MetadataParameterDefinition
      .createInteger("HEIGHT", Localization._HEIGHT_CAP, Localization._HEIGHT_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, -1);

  public static final IMetadataParameter CAPTION = MetadataParameterDefinition.createText(
      "CAPTION", Localization._0248_CAPTION, Localization._0248_CAPTION,
      SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

  public static final IMetadataParameter ICON = MetadataParameterDefinition.createImageURN(
      "ICON", Localization._ICON_CAP, Localization._ICON_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);

  public static final IMetadataParameter CHARACTERISTIC = MetadataParameterDefinition
      .createTechnicalTextMixedCase("CHARACTERISTIC", Localization._CHARACTERISTIC_CAP,
          Localization._CHARACTERISTIC_DESC, MdParameterF4Type.STANDARD,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * A class-qualified reference such as SharedMetadataParameter.MENU_CONTAINER_L2 compiles even
   * when the field is declared further down, where a simple name would be an illegal forward
   * reference. Java then reads the field's current value, which is null until that field's own
   * initializer has run. Every field named here has to be initialized before this line runs.
   */
  public static final MetadataParameterDefinition MENU_ELEMENT_FOLDER_L1 = MetadataParameterDefinition
      .createCollection("MENU_ELEMENT_FOLDER_L1", Localization._MENU_ELEMENT_FOLDER,
          Localization._MENU_ELEMENT_FOLDER,
          SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[] {
                  CAPTION, TOOLTIP, ICON, SharedMetadataParameter.MENU_HAS_SEPARATOR_ABOVE,
                  SharedMetadataParameter.MENU_CONTAINER_L2 });

  /**
   * Names MENU_ELEMENT_FOLDER_L1 by simple name, so it has to stay below that field. Each element
   * is either an action or a folder, and a folder is the default.
   */
  public static final MetadataParameterDefinition MENU_ELEMENT_L1 = MetadataParameterDefinition
      .createChoice("MENU_ELEMENT_L1", Localization._MENU_ELEMENT, Localization._MENU_ELEMENT,
          SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[] {
                  SharedMetadataParameter.MENU_ELEMENT_ACTION, MENU_ELEMENT_FOLDER_L1 },
          MENU_ELEMENT_FOLDER_L1);

  /**
   * Top of the menu tree: an ordered list of MENU_ELEMENT_L1 entries. A folder entry carries its
   * own caption, tooltip, icon and separator flag, plus a MENU_CONTAINER_L2 for the next level
   * down.
   */
  public static final MetadataParameterDefinition MENU_CONTAINER_L1 = MetadataParameterDefinition
      .createOrderedList("MENU_CONTAINER_L1", Localization._MENU_CONTAINER,
          Localization._MENU_CONTAINER, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
          MENU_ELEMENT_L1);

  public static final IMetadataParameter INITIAL_TAB = MetadataParameterDefinition.createInteger(
      "INITIAL_TAB", Localization._INITIAL_TAB_CAP, Localization._INITIAL_TAB_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 1);

  /**
   * One tab. CHILD_ITEM_REF holds the tab's content, and the two actions accompany activating and
   * deactivating it.
   */
  public static final IMetadataParameter TABPANEL = MetadataParameterDefinition.createCollection(
      "TABPANEL", Localization._TABPANEL_CAP, Localization._TABPANEL_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[] { CAPTION,
          ICON, SharedMetadataParameter.ACTIVATION_ACTION,
          SharedMetadataParameter.DEACTIVATION_ACTION, SharedMetadataParameter.CHILD_ITEM_REF });

  public static final IMetadataParameter TABPANEL_LIST = MetadataParameterDefinition
      .createOrderedList("TABPANEL_LIST", Localization._TABPANEL_LIST_CAP,
          Localization._TABPANEL_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
          TABPANEL);

  public static final class ALIGN_Value extends MetadataF4 {

    /**
     * Must stay above the F4 constants. Each constant's constructor registers itself in this map
     * during class initialization. A map declared after them would still be null at that point,
     * and the first constructor call would throw NullPointerException.
     */
    private static final Map s_collection = new HashMap();

    public final static ALIGN_Value F4_BEGIN = new ALIGN_Value("BEGIN", Localization._BEGIN,
        Localization._BEGIN);

    public final static ALIGN_Value F4_CENTER = new ALIGN_Value("CENTER", Localization._CENTER,
        Localization._CENTER);

    public final static ALIGN_Value F4_END = new ALIGN_Value("END", Localization._END,
        Localization._END);

    /**
     * Public, so any instance built later also becomes reachable through get(). A second instance
     * with an existing name replaces the first in the map. Names must be upper case, or get() will
     * never find them.
     */
    public ALIGN_Value(String theName, String theCaption, String theDescription) {
      super(theName, Localization.class, theCaption, theDescription);
      s_collection.put(theName, this);
    }

    public static final ALIGN_Value get(String theName) {
      // Upper-cases with Locale.ENGLISH so the result does not depend on the default locale; a
      // Turkish default, for example, maps "i" to a dotted capital. The lookup is case-insensitive
      // only because every registered name is upper case. An unknown name returns null, and a null
      // name throws NullPointerException. Calling this method initializes ALIGN_Value first, so
      // the constants are already registered.
      return (ALIGN_Value) s_collection.get(theName.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * VALIGN and HALIGN offer the same three ALIGN_Value constants and both default to BEGIN.
   */
  public static final IMetadataParameter VALIGN = MetadataParameterDefinition.createChoiceTechnicalName(
      "VALIGN", Localization._VALIGN, Localization._VALIGN,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataF4[] {
          ALIGN_Value.F4_BEGIN, ALIGN_Value.F4_CENTER, ALIGN_Value.F4_END }, ALIGN_Value.F4_BEGIN);

  public static final IMetadataParameter HALIGN = MetadataParameterDefinition.createChoiceTechnicalName(
      "HALIGN", Localization._HALIGN, Localization._HALIGN,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataF4[] {
          ALIGN_Value.F4_BEGIN, ALIGN_Value.F4_CENTER, ALIGN_Value.F4_END }, ALIGN_Value.F4_BEGIN);

  public static final IMetadataParameter ROWSPAN = MetadataParameterDefinition.createInteger(
      "ROWSPAN", Localization._ROWSPAN, Localization._ROWSPAN,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 1);

  public static final IMetadataParameter COLSPAN = MetadataParameterDefinition.createInteger(
      "COLSPAN", Localization._COLSPAN, Localization._COLSPAN,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 1);

  /**
   * One grid cell: a child item reference together with its size, row and column span, and
   * alignment.
   */
  public static final IMetadataParameter COLUMN = MetadataParameterDefinition.createCollection(
      "COLUMN", Localization._COLUMN, Localization._COLUMN,
      SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
      new IMetadataParameter[] { SharedMetadataParameter.CHILD_ITEM_REF, WIDTH, HEIGHT, ROWSPAN,
          COLSPAN, VALIGN, HALIGN });

  public static final IMetadataParameter ROW = MetadataParameterDefinition.createOrderedList("ROW",
      Localization._ROW, Localization._ROW, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
      COLUMN);

  /**
   * Grid layout tree: ROW_LIST holds ROWs, and each ROW is an ordered list of COLUMN cells.
   */
  public static final IMetadataParameter ROW_LIST = MetadataParameterDefinition.createOrderedList(
      "ROW_LIST", Localization._ROWLIST, Localization._ROWLIST,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, ROW);

  public static final class LAYOUT_TYPE_Value extends MetadataF4 {

    /**
     * Declared before the constants for the same reason as in ALIGN_Value: their constructors
     * write into this map while the class initializes.
     */
    private static final Map s_collection = new HashMap();

    public final static LAYOUT_TYPE_Value F4_GRID = new LAYOUT_TYPE_Value("GRID",
        Localization._LAYOUT_TYPE_GRID_CAP, Localization._LAYOUT_TYPE_GRID_DESC);

    public final static LAYOUT_TYPE_Value F4_ROW_CELLS_FLOATING = new LAYOUT_TYPE_Value(
        "ROW_CELLS_FLOATING", Localization._LAYOUT_TYPE_ROWFL_CAP,
        Localization._LAYOUT_TYPE_ROWFL_DESC);

    public final static LAYOUT_TYPE_Value F4_COL_CELLS_FLOATING = new LAYOUT_TYPE_Value(
        "COL_CELLS_FLOATING", Localization._LAYOUT_TYPE_COLFL_CAP,
        Localization._LAYOUT_TYPE_COLFL_DESC);

    public LAYOUT_TYPE_Value(String theName, String theCaption, String theDescription) {
      super(theName, Localization.class, theCaption, theDescription);
      s_collection.put(theName, this);
    }

    public static final LAYOUT_TYPE_Value get(String theName) {
      return (LAYOUT_TYPE_Value) s_collection.get(theName.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * Selects which tree holds the cells; GRID is the default.
   */
  public static final IMetadataParameter LAYOUT_TYPE = MetadataParameterDefinition.createChoiceTechnicalName(
      "LAYOUT_TYPE", Localization._LAYOUT_TYPE_CAP, Localization._LAYOUT_TYPE_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataF4[] {
          LAYOUT_TYPE_Value.F4_GRID, LAYOUT_TYPE_Value.F4_ROW_CELLS_FLOATING,
          LAYOUT_TYPE_Value.F4_COL_CELLS_FLOATING }, LAYOUT_TYPE_Value.F4_GRID);

  public static final IMetadataParameter FLOATING_CELL = MetadataParameterDefinition
      .createCollection("FLOATING_CELL", Localization._FLOATING_CELL_CAP,
          Localization._FLOATING_CELL_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
          new IMetadataParameter[] { SharedMetadataParameter.CHILD_ITEM_REF });

  public static final IMetadataParameter FLOATING_ROW = MetadataParameterDefinition
      .createOrderedList("FLOATING_ROW", Localization._ROW, Localization._ROW,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, FLOATING_CELL);

  /**
   * Floating layout tree. It has the same shape as ROW_LIST, but each cell carries only the child
   * item reference, with no size, span or alignment.
   */
  public static final IMetadataParameter FLOATING_ROW_LIST = MetadataParameterDefinition
      .createOrderedList("FLOATING_ROW_LIST", Localization._ROWLIST, Localization._ROWLIST,
          SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, FLOATING_ROW);

  public static final IMetadataParameter OBJECT_TYPE = MetadataParameterDefinition.createText(
      "OBJECT_TYPE", Localization._OBJECT_TYPE_CAP, Localization._OBJECT_TYPE_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  public static final IMetadataParameter OBJECT_NAME = MetadataParameterDefinition.createText(
      "OBJECT_NAME", Localization._OBJECT_NAME_CAP, Localization._OBJECT_NAME_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  public static final IMetadataParameter DOCUMENTS_META = MetadataParameterDefinition
      .createCollection("DOCUMENTS_META", Localization._DOC_META_CAP, Localization._DOC_META_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
              SharedMetadataParameter.OBJECT_TYPE, SharedMetadataParameter.OBJECT_NAME });

  public static final IMetadataParameter HIERARCHY = MetadataParameterDefinition.createText(
      "HIERARCHY", Localization._HIERARCHY_CAP, Localization._HIERARCHY_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  public static final IMetadataParameter MEMBER = MetadataParameterDefinition.createCollection(
      "MEMBER", Localization._MEMBER_CAP, Localization._MEMBER_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
          CHARACTERISTIC, HIERARCHY });

  public static final IMetadataParameter DOCUMENTS_MASTER = MetadataParameterDefinition
      .createOrderedList("DOCUMENTS_MASTER", Localization._DOC_MASTER_CAP,
          Localization._DOC_MASTER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, MEMBER);

  public static final IMetadataParameter RESULT_ROW = MetadataParameterDefinition.createInteger(
      "RESULT_ROW", Localization._ROW, Localization._ROW,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 1);

  public static final IMetadataParameter RESULT_COLUMN = MetadataParameterDefinition
      .createInteger("RESULT_COLUMN", Localization._COLUMN, Localization._COLUMN,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 1);

  public static final IMetadataParameter DOCUMENTS_MULTI = MetadataParameterDefinition
      .createCollection("DOCUMENTS_MULTI", Localization._DOC_MULTI_CAP,
          Localization._DOC_MULTI_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataParameter[] { SharedMetadataParameter.DATA_PROVIDER_REF, RESULT_ROW,
              RESULT_COLUMN });

  /**
   * Exactly one of three shapes, defaulting to DOCUMENTS_META: an object type and name; an ordered
   * list of characteristic and hierarchy members; or a data provider reference with a result row
   * and column.
   */
  public static final IMetadataParameter DOCUMENT_CLASS = MetadataParameterDefinition
      .createChoice("DOCUMENT_CLASS", Localization._DOCUMENT_CLASS_CAP,
          Localization._DOCUMENT_CLASS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataParameter[] { DOCUMENTS_META, DOCUMENTS_MASTER, DOCUMENTS_MULTI },
          DOCUMENTS_META);

  public static final IMetadataParameter TECH_NAME = MetadataParameterDefinition.createTechnicalName(
      "TECH_NAME", Localization._TECHNICAL_NAME, Localization._TECHNICAL_NAME,
      MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter DESCRIPTION = MetadataParameterDefinition.createText(
      "DESCRIPTION", Localization._DESCRIPTION, Localization._DESCRIPTION,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  public static final IMetadataParameter OVERWRITE = MetadataParameterDefinition.createBoolean(
      "OVERWRITE", Localization._OVERWRITE, Localization._OVERWRITE,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

  public static final IMetadataParameter INDEX = MetadataParameterDefinition.createInteger("INDEX",
      Localization._INDEX, Localization._INDEX, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      0);

  public static final class DRILL_STATE_Value extends MetadataF4 {

    /**
     * Declared before the constants, which register themselves here as they are constructed.
     */
    private static final Map s_collection = new HashMap();

    public final static DRILL_STATE_Value F4_COLLAPSED = new DRILL_STATE_Value("COLLAPSED",
        Localization._DRILLSTATE_COLLAPSED, Localization._DRILLSTATE_COLLAPSED);

    public final static DRILL_STATE_Value F4_EXPANDED = new DRILL_STATE_Value("EXPANDED",
        Localization._DRILLSTATE_EXPANDED, Localization._DRILLSTATE_EXPANDED);
    
    public final static DRILL_STATE_Value F4_TOGGLED = new DRILL_STATE_Value("TOGGLED",
        Localization._DRILL_STATE_TOGGLED, Localization._DRILL_STATE_TOGGLED);

    public final static DRILL_STATE_Value F4_DRILL_DOWN = new DRILL_STATE_Value("DRILL_DOWN",
        Localization._DRILLSTATE_DRILLDOWN, Localization._DRILLSTATE_DRILLDOWN);

    public DRILL_STATE_Value(String theName, String theCaption, String theDescription) {
      super(theName, Localization.class, theCaption, theDescription);
      s_collection.put(theName, this);
    }

    public static final DRILL_STATE_Value get(String theName) {
      return (DRILL_STATE_Value) s_collection.get(theName.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * The choices are offered in the order EXPANDED, COLLAPSED, DRILL_DOWN, not in declaration
   * order, and EXPANDED is the default. TOGGLED is still registered, so get("TOGGLED") finds it
   * even though this list does not offer it.
   */
  public static final IMetadataParameter DRILL_STATE = MetadataParameterDefinition
      .createChoiceTechnicalName("DRILL_STATE", Localization._DRILL_STATE, Localization._DRILL_STATE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] {
              DRILL_STATE_Value.F4_EXPANDED, DRILL_STATE_Value.F4_COLLAPSED,
              DRILL_STATE_Value.F4_DRILL_DOWN }, DRILL_STATE_Value.F4_EXPANDED);

  public static final IMetadataParameter DATA_ROW = MetadataParameterDefinition.createInteger(
      "DATA_ROW", Localization._DATAROW, Localization._DATAROW,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

  public static final IMetadataParameter DATA_COLUMN = MetadataParameterDefinition.createInteger(
      "DATA_COLUMN", Localization._DATACOLUMN, Localization._DATACOLUMN,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

  public static final class DIRECTION_Value extends MetadataF4 {

    /**
     * Declared before the constants, which register themselves here as they are constructed.
     */
    private static final Map s_collection = new HashMap();

    public final static DIRECTION_Value F4_ASCENDING = new DIRECTION_Value("ASCENDING",
        Localization._DIRECTIONASCENDING, Localization._DIRECTIONASCENDING);

    public final static DIRECTION_Value F4_DESCENDING = new DIRECTION_Value("DESCENDING",
        Localization._DIRECTIONDESCENDING, Localization._DIRECTIONDESCENDING);

    public DIRECTION_Value(String theName, String theCaption, String theDescription) {
      super(theName, Localization.class, theCaption, theDescription);
      s_collection.put(theName, this);
    }

    public static final DIRECTION_Value get(String theName) {
      return (DIRECTION_Value) s_collection.get(theName.toUpperCase(Locale.ENGLISH));
    }
  }

  public static final IMetadataParameter DIRECTION = MetadataParameterDefinition
      .createChoiceTechnicalName("DIRECTION", Localization._DIRECTION, Localization._DIRECTION,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] {
              DIRECTION_Value.F4_ASCENDING, DIRECTION_Value.F4_DESCENDING },
          DIRECTION_Value.F4_ASCENDING);

  public static final IMetadataParameter HIERARCHY_NAME = MetadataParameterDefinition
      .createTechnicalName("HIERARCHY_NAME", Localization._HIERARCHY_NAME,
          Localization._HIERARCHY_NAME, MdParameterF4Type.STANDARD,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter VERSION = MetadataParameterDefinition.createTechnicalName(
      "VERSION", Localization._VERSION, Localization._VERSION, MdParameterF4Type.NONE,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter DUEDATE = MetadataParameterDefinition.createDate(
      "DUEDATE", Localization._DUEDATE, Localization._DUEDATE,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Groups the hierarchy's technical name with its version and due date. Of these, only
   * HIERARCHY_NAME offers standard value help.
   */
  public static final IMetadataParameter HIERARCHY_ID = MetadataParameterDefinition
      .createCollection("HIERARCHY_ID", Localization._HIERARCHY_ID, Localization._HIERARCHY_ID,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
              HIERARCHY_NAME, VERSION, DUEDATE });

  public static final IMetadataParameter DRILL_LEVEL = MetadataParameterDefinition.createInteger(
      "DRILL_LEVEL", Localization._DRILL_LEVEL, Localization._DRILL_LEVEL,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 1);

  public static final IMetadataParameter ACTIVE = MetadataParameterDefinition.createBoolean(
      "ACTIVE", Localization._ACTIVE, Localization._ACTIVE,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

  public static final class AXIS_Value extends MetadataF4 {

    /**
     * Declared before the constants, which register themselves here as they are constructed.
     */
    private static final Map s_collection = new HashMap();

    public final static AXIS_Value F4_ROWS = new AXIS_Value("ROWS", Localization._AXIS_ROWS,
        Localization._AXIS_ROWS);

    public final static AXIS_Value F4_COLUMNS = new AXIS_Value("COLUMNS",
        Localization._AXIS_COLUMNS, Localization._AXIS_COLUMNS);

    public final static AXIS_Value F4_FREE = new AXIS_Value("FREE", Localization._AXIS_FREE,
        Localization._AXIS_FREE);

    public AXIS_Value(String theName, String theCaption, String theDescription) {
      super(theName, Localization.class, theCaption, theDescription);
      s_collection.put(theName, this);
    }

    public static final AXIS_Value get(String theName) {
      return (AXIS_Value) s_collection.get(theName.toUpperCase(Locale.ENGLISH));
    }
  }

}
