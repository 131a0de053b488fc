package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.web.metadata.IMetadataF4;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataF4;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This class defines the shared parameters for the different elements.
 */
public class SharedMetadataParameter {

  /**
   * The option array reads constants of the nested value class, and that first access initializes
   * the class and fills its lookup map. The value classes use only Localization and never fields
   * of this class, so no initialization cycle arises. The default F4_STANDARD is one of the listed
   * options.
   */
  public static final IMetadataParameter ACTION_TYPE =
      MetadataParameterDefinition.createChoiceTechnicalName(
          "ACTION_TYPE",
          Localization._0327_ACTION_TYPE,
          Localization._0327_ACTION_TYPE,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          new IMetadataF4[] { ACTION_TYPE_Value.F4_STANDARD, ACTION_TYPE_Value.F4_DIALOG },
          ACTION_TYPE_Value.F4_STANDARD);

  public static final IMetadataParameter ACTION =
      MetadataParameterDefinition.createAtomic(
          "ACTION",
          Localization._0312_ACTION_CAP,
          Localization._0313_ACTION_DESC,
          MdParameterType.COMMAND,
          MdParameterF4Type.COMMAND,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          false);

  public static final IMetadataParameter ACTIVATION_ACTION =
      MetadataParameterDefinition.createAtomic(
          "ACTIVATION_ACTION",
          Localization._ACTIVATION_ACTION_CAP,
          Localization._ACTIVATION_ACTION_DESC,
          MdParameterType.COMMAND,
          MdParameterF4Type.COMMAND,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          false);

  public static final IMetadataParameter DEACTIVATION_ACTION =
      MetadataParameterDefinition.createAtomic(
          "DEACTIVATION_ACTION",
          Localization._DEACTIVATION_ACTION_CAP,
          Localization._DEACTIVATION_ACTION_DESC,
          MdParameterType.COMMAND,
          MdParameterF4Type.COMMAND,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          false);

  public static final IMetadataParameter HAS_BUTTON_ROW =
      MetadataParameterDefinition.createBoolean(
          "HAS_BUTTON_ROW",
          Localization._HAS_BUTTON_ROW_CAPTION,
          Localization._HAS_BUTTON_ROW_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
          true);

  /**
   * The default, F4_DISP_ONLY_TEXT, is the first of the three listed options.
   */
  public static final IMetadataParameter DISPLAY_STYLE =
      MetadataParameterDefinition.createChoiceTechnicalName(
          "DISPLAY_STYLE",
          Localization._DISPLAY_STYLE,
          Localization._DISPLAY_STYLE,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          new IMetadataF4[] { DISPLAY_STYLE_Value.F4_DISP_ONLY_TEXT,
              DISPLAY_STYLE_Value.F4_DISP_ONLY_ICONS,
              DISPLAY_STYLE_Value.F4_DISP_ICONS_AND_TEXT },
          DISPLAY_STYLE_Value.F4_DISP_ONLY_TEXT);

  public static final IMetadataParameter ICON =
      MetadataParameterDefinition.createImageURN(
          "ICON",
          Localization._ICON_CAP,
          Localization._ICON_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);

  public static final IMetadataParameter DISTRIBUTION_TYPE =
      MetadataParameterDefinition
          .createChoiceTechnicalName(
              "DISTRIBUTION_TYPE",
              Localization._DISTRIBUTION_TYPE,
              Localization._DISTRIBUTION_TYPE,
              SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
              new IMetadataF4[] { DISTRIBUTION_TYPE_Value.F4_MAIL,
                  DISTRIBUTION_TYPE_Value.F4_KM_EXPORT, DISTRIBUTION_TYPE_Value.F4_PRINT },
              DISTRIBUTION_TYPE_Value.F4_MAIL);

  public static final IMetadataParameter RESULTS_VISIBLE =
      MetadataParameterDefinition.createBoolean(
          "RESULTS_VISIBLE",
          Localization._0289_RESULTS_VISIBLE_CAP,
          Localization._0290_RESULTS_VISIBLE_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
          true);

  public static final IMetadataParameter TITLE =
      MetadataParameterDefinition.createText(
          "TITLE",
          Localization._0310_TITLE,
          Localization._0311_TITLE_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
          "");

  public static final IMetadataParameter TRANSPARENT =
      MetadataParameterDefinition.createBoolean(
          "TRANSPARENT",
          Localization._TRANSPARENT,
          Localization._TRANSPARENT,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
          true);

  public static final IMetadataParameter INTERACTION_ALLOWED =
      MetadataParameterDefinition.createBoolean(
          "INTERACTION_ALLOWED",
          Localization._0272_INTERACTION_CAP,
          Localization._0273_INTERACTION_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          true);

  public static final IMetadataParameter ONLY_HIERARCHY_NAVIGATION =
      MetadataParameterDefinition.createBoolean(
          "ONLY_HIERARCHY_NAVIGATION",
          Localization._ONLY_HIERARCHY_CAP,
          Localization._ONLY_HIERARCHY_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          true);

  /**
   * Unlike the other choice parameters here, these option keys are lower case, e.g. "non-modal".
   * See WINDOW_MODE_Value.get.
   */
  public static final IMetadataParameter WINDOW_MODE =
      MetadataParameterDefinition.createChoiceTechnicalName("WINDOW_MODE", Localization._0322_WINDOW_MODE,
          Localization._0322_WINDOW_MODE, SharedMetadataParameterGroup.PGR_ITEM_DIALOGBINDING, new IMetadataF4[] {
              WINDOW_MODE_Value.F4_MODAL, WINDOW_MODE_Value.F4_NON_MODAL, WINDOW_MODE_Value.F4_INPLACE },
          WINDOW_MODE_Value.F4_MODAL);

  public static final IMetadataParameter TARGET_DIALOG_REF = MetadataParameterDefinition.createTechnicalName(
      "TARGET_DIALOG_REF",
      Localization._TARGET_DATA_CAP,
      Localization._TARGET_DATA_DESC,
      MdParameterF4Type.DATAPROVIDER_REFERENCE,
      SharedMetadataParameterGroup.PGR_COMMAND_TARGET);

  public static final IMetadataParameter TARGET_ITEM_REF =
      MetadataParameterDefinition.createTechnicalName("TARGET_ITEM_REF", Localization._0255_PGR_ITEM_ITEMBINDING,
          Localization._0255_PGR_ITEM_ITEMBINDING, MdParameterF4Type.ITEM_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_ITEMBINDING);

  /**
   * ITEM_REF and TARGET_ITEM_REF share captions, F4 type and group and differ only in their
   * technical name.
   */
  public static final IMetadataParameter ITEM_REF = 
      MetadataParameterDefinition.createTechnicalName("ITEM_REF",
          Localization._0255_PGR_ITEM_ITEMBINDING,
          Localization._0255_PGR_ITEM_ITEMBINDING,
          MdParameterF4Type.ITEM_REFERENCE, 
          SharedMetadataParameterGroup.PGR_ITEM_ITEMBINDING);

  public static final IMetadataParameter CHILD_ITEM_REF = MetadataParameterDefinition.createTechnicalName(
          "CHILD_ITEM_REF",
          Localization._CHILD_ITEM_REF_CAP,
          Localization._CHILD_ITEM_REF_DESC,
          MdParameterF4Type.ITEM_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_ITEMBINDING);

  public static final IMetadataParameter FIRST_CHILD_ITEM_REF = MetadataParameterDefinition.createTechnicalName(
          "FIRST_CHILD_ITEM_REF",
          Localization._0307_FIRST_CHILD_CAP, Localization._0307_FIRST_CHILD_CAP,
          MdParameterF4Type.ITEM_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_ITEMBINDING);

  public static final IMetadataParameter SECOND_CHILD_ITEM_REF = MetadataParameterDefinition.createTechnicalName(
          "SECOND_CHILD_ITEM_REF",
          Localization._0308_SECOND_CHILD_CAP, Localization._0308_SECOND_CHILD_CAP,
          MdParameterF4Type.ITEM_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_ITEMBINDING);


  public static final IMetadataParameter SYSTEM =
      MetadataParameterDefinition.createTechnicalName("SYSTEM", Localization._0048_SYSTEM, Localization._0048_SYSTEM,
          MdParameterF4Type.SYSTEM_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Hidden parameter offered as the last option of both INITIAL_STATE and SELECTOR_INITIAL_STATE.
   */
  public static final IMetadataParameter EMPTY =
      MetadataParameterDefinition.createHidden(
          "EMPTY",
          Localization._EMPTY_CAP,
          Localization._EMPTY_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          "");

  public static final IMetadataParameter NAME =
      MetadataParameterDefinition.createTechnicalName("NAME", Localization._NAME, Localization._NAME,
          MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter VALUE =
      MetadataParameterDefinition.createAtomic("VALUE", Localization._VALUE, Localization._VALUE, MdParameterType.TEXT,
          MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

  /**
   * NAME and VALUE must be declared above this field. Static fields initialize in text order, so
   * the collection needs its members already built.
   */
  public static final IMetadataParameter NAMED_PROPERTY =
      MetadataParameterDefinition.createCollection("NAMED_PROPERTY", Localization._PROPERTY_CAP,
          Localization._PROPERTY_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
              NAME,
              VALUE });

  /**
   * An unordered list whose entries are NAMED_PROPERTY collections. STRUCTURE_MEMBER_LIST, by
   * contrast, is ordered.
   */
  public static final IMetadataParameter NAMED_PROPERTY_LIST =
      MetadataParameterDefinition.createUnorderedList("NAMED_PROPERTY_LIST", Localization._PROPERTIES_LIST_CAP,
          Localization._PROPERTIES_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, NAMED_PROPERTY);

  public static final IMetadataParameter INFOPROVIDER =
      MetadataParameterDefinition.createTechnicalName("INFOPROVIDER", Localization._0049_INFOPROVIDER,
          Localization._0049_INFOPROVIDER, MdParameterF4Type.INFOPROVIDER_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter QUERY =
      MetadataParameterDefinition.createTechnicalName("QUERY", Localization._0045_QUERY, Localization._0045_QUERY,
          MdParameterF4Type.QUERY_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * INFOPROVIDER and QUERY must be initialized above. This collection reuses the caption and
   * description of QUERY.
   */
  public static final IMetadataParameter QUERY_DATA_SOURCE =
      MetadataParameterDefinition.createCollection("QUERY_DATA_SOURCE", Localization._0045_QUERY, Localization._0045_QUERY,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
              INFOPROVIDER,
              QUERY });

  public static final IMetadataParameter QUERY_VIEW =
      MetadataParameterDefinition.createTechnicalName("QUERY_VIEW", Localization._0265_QUERYVIEW,
          Localization._0265_QUERYVIEW, MdParameterF4Type.QUERY_VIEW_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Same F4 type and labels as QUERY_VIEW but a separate technical name, so the two are distinct
   * parameters. VIEW is the option in INITIAL_STATE; QUERY_VIEW is the option in DATA_SOURCE.
   */
  public static final IMetadataParameter VIEW =
      MetadataParameterDefinition.createTechnicalName("VIEW", Localization._0265_QUERYVIEW, 
          Localization._0265_QUERYVIEW, MdParameterF4Type.QUERY_VIEW_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter SELECTOR_VIEW =
      MetadataParameterDefinition.createTechnicalName("SELECTOR_VIEW", Localization._0314_SELECTOR_VIEW,
          Localization._0314_SELECTOR_VIEW, MdParameterF4Type.SELECTOR_VIEW_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * The default QUERY_DATA_SOURCE is also one of the two choices. Both options must be initialized
   * above.
   */
  public static final IMetadataParameter DATA_SOURCE =
      MetadataParameterDefinition.createChoice("DATA_SOURCE", Localization._0264_DATASOURCE,
          Localization._0264_DATASOURCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
              QUERY_DATA_SOURCE,
              QUERY_VIEW },
          QUERY_DATA_SOURCE);

  public static final IMetadataParameter SELECTION_OBJECT =
      MetadataParameterDefinition.createText("SELECTION_OBJECT", Localization._0276_SELECTION_OBJECT,
          Localization._0276_SELECTION_OBJECT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  /**
   * QUERY, INFOPROVIDER, VIEW, NAMED_PROPERTY_LIST and EMPTY must all be declared above. The
   * default QUERY is the first option.
   */
  public static final IMetadataParameter INITIAL_STATE =
      MetadataParameterDefinition.createChoice("INITIAL_STATE", Localization._0277_INITIAL_STATE,
          Localization._0277_INITIAL_STATE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataParameter[] { QUERY, INFOPROVIDER, VIEW, NAMED_PROPERTY_LIST, EMPTY }, QUERY);

  /**
   * Offers the same options as INITIAL_STATE, plus SELECTION_OBJECT and with SELECTOR_VIEW in
   * place of VIEW. The default is SELECTION_OBJECT, which is not the first option.
   */
  public static final IMetadataParameter SELECTOR_INITIAL_STATE =
      MetadataParameterDefinition.createChoice("SELECTOR_INITIAL_STATE", Localization._0315_SELECTOR_INIT,
          Localization._0315_SELECTOR_INIT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataParameter[] { QUERY, SELECTION_OBJECT, INFOPROVIDER, SELECTOR_VIEW,
                  NAMED_PROPERTY_LIST, EMPTY }, SELECTION_OBJECT);

  public static final IMetadataParameter CHARACTERISTIC =
      MetadataParameterDefinition.createTechnicalTextMixedCase("CHARACTERISTIC", Localization._CHARACTERISTIC_CAP,
          Localization._CHARACTERISTIC_DESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter KEYFIGURE =
      MetadataParameterDefinition.createTechnicalTextMixedCase("KEYFIGURE", Localization._KEYFIGURE_PROPERTIES_CAP,
          Localization._KEYFIGURE_PROPERTIES_DESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter STRUCTURE =
      MetadataParameterDefinition.createTechnicalTextMixedCase("STRUCTURE", Localization._STRUCTURE,
          Localization._STRUCTURE, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter STRUCTURE_MEMBER =
      MetadataParameterDefinition.createTechnicalTextMixedCase("STRUCTURE_MEMBER", Localization._STRUCTURE_MEMBER_CAP,
          Localization._STRUCTURE_MEMBER_DESC, MdParameterF4Type.STANDARD,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Declared with the concrete type, so callers reach members of MetadataParameterDefinition
   * without a cast. STRUCTURE_MEMBER must be initialized above.
   */
  public static final MetadataParameterDefinition STRUCTURE_MEMBER_LIST =
      MetadataParameterDefinition.createOrderedList("STRUCTURE_MEMBER_LIST", Localization._STRUCTURE_MEMBER_LIST_CAP,
          Localization._STRUCTURE_MEMBER_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, STRUCTURE_MEMBER);

  public static final IMetadataParameter FIRST_STRUC_MEMBER =
      MetadataParameterDefinition.createTechnicalTextMixedCase("FIRST_STRUC_MEMBER", Localization._FIRST_STRUC_MEMBER_CAP,
          Localization._FIRST_STRUC_MEMBER_DESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter SECOND_STRUC_MEMBER =
      MetadataParameterDefinition.createTechnicalTextMixedCase("SECOND_STRUC_MEMBER", Localization._SECOND_STRUC_MEMBER_CAP,
          Localization._SECOND_STRUC_MEMBER_DESC, MdParameterF4Type.STANDARD,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * The technical name is "INFO_OBJECT_ATTRIBUTE", not the field name. Code that looks the
   * parameter up by name must use that string.
   */
  public static final IMetadataParameter ATTRIBUTE =
      MetadataParameterDefinition.createTechnicalName("INFO_OBJECT_ATTRIBUTE", Localization._ATTRIBUTE_CAPTION,
          Localization._ATTRIBUTE_DESC, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  public static final IMetadataParameter INFO_OBJECT =
      MetadataParameterDefinition.createTechnicalName("INFO_OBJECT", Localization._INFO_OBJECT_CAPTION,
          Localization._INFO_OBJECT_DESC, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /** 
   * Data container for the display_style-parameter
   */
  public static final class DISPLAY_STYLE_Value extends MetadataF4 {
    /**
     * Must stay declared above the constants below. They register themselves from the constructor
     * while the class initializes. A map field declared after them would still be null at that
     * point, and the first constant would throw NullPointerException.
     */
    private static final Map s_collection = new HashMap();

    public static final DISPLAY_STYLE_Value F4_DISP_ONLY_TEXT =
        new DISPLAY_STYLE_Value("ONLY_TEXT", Localization._ONLY_TEXT, Localization._ONLY_TEXT);

    public static final DISPLAY_STYLE_Value F4_DISP_ONLY_ICONS =
        new DISPLAY_STYLE_Value("ONLY_ICONS", Localization._ONLY_ICONS, Localization._ONLY_ICONS);

    public static final DISPLAY_STYLE_Value F4_DISP_ICONS_AND_TEXT =
        new DISPLAY_STYLE_Value("ICONS_AND_TEXT", Localization._ICONS_AND_TEXT, Localization._ICONS_AND_TEXT);

    public DISPLAY_STYLE_Value(String name, String caption, String description) {
      super(name, Localization.class, caption, description);
      // Every instance lands in the lookup map, including ones built through the public
      // constructor outside this class. HashMap.put replaces an earlier entry with the same name,
      // so with a duplicate name get returns the instance constructed last.
      s_collection.put(name, this);
    }

    public static final DISPLAY_STYLE_Value get(String name) {
      return (DISPLAY_STYLE_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * Data container for the distribution_type-parameter
   */
  public static final class DISTRIBUTION_TYPE_Value extends MetadataF4 {
    /**
     * Same ordering rule as the other value classes: this map must be initialized before the
     * constants that register into it.
     */
    private static final Map s_collection = new HashMap();

    public static final DISTRIBUTION_TYPE_Value F4_MAIL =
        new DISTRIBUTION_TYPE_Value("MAIL", Localization._DISTRIBUTION_TYPE_MAIL, Localization._DISTRIBUTION_TYPE_MAIL);

    public static final DISTRIBUTION_TYPE_Value F4_KM_EXPORT =
        new DISTRIBUTION_TYPE_Value("KM_EXPORT", Localization._DISTRIBUTION_TYPE_KMEX, Localization._DISTRIBUTION_TYPE_KMEX);

    public static final DISTRIBUTION_TYPE_Value F4_PRINT =
        new DISTRIBUTION_TYPE_Value("PRINT", Localization._DISTRIBUTION_TYPE_PRINT, Localization._DISTRIBUTION_TYPE_PRINT);

    public DISTRIBUTION_TYPE_Value(String name, String caption, String description) {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    public static final ACTION_TYPE_Value get(String name) {
      return (ACTION_TYPE_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
    }
  }

  /** 
   * Datacontainer for the action_type-parameter
   */
  public static final class ACTION_TYPE_Value extends MetadataF4 {
    /**
     * Declared before F4_STANDARD and F4_DIALOG so the constructor finds a map to register into.
     */
    private static final Map s_collection = new HashMap();

    public static final ACTION_TYPE_Value F4_STANDARD =
        new ACTION_TYPE_Value("STANDARD", Localization._0325_STANDARD, Localization._0325_STANDARD);

    public static final ACTION_TYPE_Value F4_DIALOG =
        new ACTION_TYPE_Value("DIALOG", Localization._0326_DIALOG, Localization._0326_DIALOG);

    public ACTION_TYPE_Value(String name, String caption, String description) {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    public static final ACTION_TYPE_Value get(String name) {
      // get("dialog") returns F4_DIALOG. A name that was never registered returns null.
      return (ACTION_TYPE_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * Data container for window_mode-parameter
   */
  public static final class WINDOW_MODE_Value extends MetadataF4 {

    /**
     * Declared ahead of the three modes for the same reason: their constructors write into it
     * during class initialization.
     */
    private static final Map s_collection = new HashMap();

    public static final WINDOW_MODE_Value F4_MODAL = new WINDOW_MODE_Value(
        "modal",
        Localization._0320_MODAL,
        Localization._0320_MODAL);

    /**
     * The hyphen is part of the key. get matches "NON-MODAL" or "Non-Modal" to this constant, but
     * not "non_modal" or "nonmodal".
     */
    public static final WINDOW_MODE_Value F4_NON_MODAL = new WINDOW_MODE_Value(
        "non-modal",
        Localization._0321_AMODAL,
        Localization._0321_AMODAL);

    public static final WINDOW_MODE_Value F4_INPLACE = new WINDOW_MODE_Value(
        "inplace",
        Localization._0324_INPLACE,
        Localization._0324_INPLACE);

    public WINDOW_MODE_Value(String name, String caption, String description) {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    /**
     * Locale.ENGLISH keeps "INPLACE" mapping to "inplace" regardless of the default locale.
     */
    public static final WINDOW_MODE_Value get(String name) {
      // the window mode keys are registered in lower case
      return (WINDOW_MODE_Value) s_collection.get(name.toLowerCase(Locale.ENGLISH));
    }
  }
}
