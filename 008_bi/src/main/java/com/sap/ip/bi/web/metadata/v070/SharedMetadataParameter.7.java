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
 * Shared data-binding parameter definitions, all in group PGR_ITEM_DATABINDING. A composite
 * parameter names its children by simple name, so each child must be declared above the composite
 * that lists it, or the class does not compile.
 */
public class SharedMetadataParameter
{
  //----------------------------------------------------------------------------
  public static final IMetadataParameter CHARACTERISTIC = MetadataParameterDefinition
      .createTechnicalTextMixedCase("CHARACTERISTIC",
          Localization._CHARACTERISTIC_CAP, Localization._CHARACTERISTIC_DESC, MdParameterF4Type.STANDARD,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter ATTRIBUTE = MetadataParameterDefinition
      .createTechnicalName("INFO_OBJECT_ATTRIBUTE",
          Localization._ATTRIBUTE_CAPTION, Localization._ATTRIBUTE_DESC, MdParameterF4Type.NONE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter MEMBER_PRESENTATION = MetadataParameterDefinition.createText("MEMBER_PRESENTATION",
          Localization._MEMBER_PRESENTATION_CAPT, Localization._MEMBER_PRESENTATION_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "KEY");

  //----------------------------------------------------------------------------
  public static final IMetadataParameter MEMBER_NAME = MetadataParameterDefinition.createText("MEMBER_NAME",
          Localization._MEMBER_NAME_CAPTION, Localization._MEMBER_NAME_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  //----------------------------------------------------------------------------
  public static final class OBJECT_STATE_Value extends MetadataF4
  {
    /**
     * This map must stay declared above the F4_ constants. Static initializers run in textual
     * order, and each constant's constructor puts itself into this map, so a map declared below
     * them would still be null at that point and the first put would throw.
     */
    private static final Map s_collection = new HashMap();
    /**
     * Every instance registers itself under its technical name, including instances built outside
     * this class. A second instance with the same name replaces the first one for get lookups.
     */
    public OBJECT_STATE_Value(String name, String caption, String description)
    {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    public static final OBJECT_STATE_Value F4_TOGGLE =
      new OBJECT_STATE_Value("TOGGLE", Localization._TOGGLE_CAP, Localization._TOGGLE_DESC);

    public static final OBJECT_STATE_Value F4_ACTIVE =
      new OBJECT_STATE_Value("ACTIVE", Localization._ACTIVE_CAP, Localization._ACTIVE_DESC);

    public static final OBJECT_STATE_Value F4_INACTIVE =
      new OBJECT_STATE_Value("INACTIVE", Localization._INACTIVE_CAP, Localization._INACTIVE_DESC);

    /**
     * The argument is upper-cased with Locale.ENGLISH, so the result does not depend on the
     * default locale; under a Turkish default, "i" would otherwise become a dotted capital and
     * miss. The lookup ignores case only because every registered name is already upper case. An
     * unknown name returns null, and a null name throws NullPointerException.
     */
    public static final OBJECT_STATE_Value get(String name)
    {
      // The raw map returns Object. Class.cast passes null through unchanged, and it would throw
      // ClassCastException only for a value of another type, which the constructor never stores.
      return OBJECT_STATE_Value.class.cast(s_collection.get(name.toUpperCase(Locale.ENGLISH)));
    }
  }

  /**
   * Reading a constant of OBJECT_STATE_Value here initializes that class, so all three values are
   * registered before this array is built. The preselected value is ACTIVE.
   */
  public static final IMetadataParameter OBJECT_STATE = MetadataParameterDefinition
      .createChoiceTechnicalName("OBJECT_STATE",
          Localization._OBJSTATE_CAP, Localization._OBJSTATE_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataF4[] {
              OBJECT_STATE_Value.F4_ACTIVE,
              OBJECT_STATE_Value.F4_INACTIVE,
              OBJECT_STATE_Value.F4_TOGGLE }, OBJECT_STATE_Value.F4_ACTIVE);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter CHARACTERISTIC_MEMBER = MetadataParameterDefinition
      .createCollection(
          "CHARACTERISTIC_MEMBER",
          Localization._CHARACTERISTIC_MEMBER_CAP,
          Localization._CHARACTERISTIC_MEMBER_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataParameter[] {
              CHARACTERISTIC, MEMBER_NAME });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter DATA_CELL = MetadataParameterDefinition.createUnorderedList("DATA_CELL",
          Localization._DATA_CELL_CAP, Localization._DATA_CELL_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, CHARACTERISTIC_MEMBER);

  //----------------------------------------------------------------------------
  public static final class PRESENTATION_AREA_Value extends MetadataF4
  {
    /**
     * This map must be initialized before the constants below register into it, for the same
     * reason as in OBJECT_STATE_Value.
     */
    private static final Map s_collection = new HashMap();
    public PRESENTATION_AREA_Value(String name, String caption, String description)
    {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    /**
     * Constant names and technical names differ, and get expects the technical name. For example,
     * get("member_access") returns this constant, while get("F4_PA_CHARACTERISTIC") returns null.
     */
    public static final PRESENTATION_AREA_Value F4_PA_CHARACTERISTIC =
      new PRESENTATION_AREA_Value("MEMBER_ACCESS", Localization._DATA_AREA_CHARACT_CAP, Localization._DATA_AREA_CHARACT_DESC);

    public static final PRESENTATION_AREA_Value F4_PA_RESULT =
      new PRESENTATION_AREA_Value("RESULT_SET", Localization._DATA_AREA_RESULT_CAP, Localization._DATA_AREA_RESULT_DESC);

    public static final PRESENTATION_AREA_Value F4_PA_SELECTION =
      new PRESENTATION_AREA_Value("SELECTION", Localization._DATA_AREA_SELECTION_CAP, Localization._DATA_AREA_SELECTION_DESC);

    /**
     * The technical name "ALL" is the one PRESENTATION_AREA preselects, even though DEFAULT is
     * listed first there.
     */
    public static final PRESENTATION_AREA_Value F4_PA_CHARACTERISTIC_AND_RESULT =
      new PRESENTATION_AREA_Value("ALL", Localization._DATA_AREA_BOTH_CAP, Localization._DATA_AREA_BOTH_DESC);

    public static final PRESENTATION_AREA_Value F4_PA_DEFAULT =
      new PRESENTATION_AREA_Value("DEFAULT", Localization._DATA_AREA_DEFAULT_CAP, Localization._DATA_AREA_DEFAULT_DESC);

    public static final PRESENTATION_AREA_Value get(String name)
    {
      return PRESENTATION_AREA_Value.class.cast(s_collection.get(name.toUpperCase(Locale.ENGLISH)));
    }
  }

  /**
   * The offered list begins with F4_PA_DEFAULT, but the preselected value is
   * F4_PA_CHARACTERISTIC_AND_RESULT ("ALL").
   */
  public static final IMetadataParameter PRESENTATION_AREA = MetadataParameterDefinition
      .createChoiceTechnicalName("PRESENTATION_AREA",
          Localization._DATA_AREA_CAP, Localization._DATA_AREA_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataF4[]{
            PRESENTATION_AREA_Value.F4_PA_DEFAULT,
            PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC,
            PRESENTATION_AREA_Value.F4_PA_RESULT,
            PRESENTATION_AREA_Value.F4_PA_SELECTION,
            PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC_AND_RESULT
          },
          PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC_AND_RESULT);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_DEFAULT = MetadataParameterDefinition.createCollection(
      "SORT_BY_DEFAULT",
      Localization._SORT_BY_DEFAULT_CAP,
      Localization._SORT_BY_DEFAULT_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          SharedMetadataParameter.DIRECTION,
          PRESENTATION_AREA });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_CHARACTERISTIC_MEMBER = MetadataParameterDefinition.createCollection(
      "SORT_BY_CHARACTERISTIC_MEMBER",
      Localization._SORT_BY_CHAR_MEM_CAP,
      Localization._SORT_BY_CHAR_MEM_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          MEMBER_PRESENTATION,
          SharedMetadataParameter.DIRECTION,
          PRESENTATION_AREA });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_ATTRIBUTE_MEMBER = MetadataParameterDefinition.createCollection(
      "SORT_BY_ATTRIBUTE_MEMBER",
      Localization._SORT_BY_ATTR_MEM_CAP,
      Localization._SORT_BY_ATTR_MEM_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          ATTRIBUTE,
          MEMBER_PRESENTATION,
          SharedMetadataParameter.DIRECTION,
          PRESENTATION_AREA });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_VALUE = MetadataParameterDefinition.createCollection(
      "SORT_BY_VALUE",
      Localization._SORT_BY_VALUE_CAP,
      Localization._SORT_BY_VALUE_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          DATA_CELL,
          SharedMetadataParameter.DIRECTION });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_SELECTION = MetadataParameterDefinition.createCollection(
      "SORT_BY_SELECTION",
      Localization._SORT_BY_SELECTION_CAP,
      Localization._SORT_BY_SELECTION_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          SharedMetadataParameter.DIRECTION,
          PRESENTATION_AREA });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_HIERARCHY = MetadataParameterDefinition.createCollection(
      "SORT_BY_HIERARCHY",
      Localization._SORT_BY_HIERARCHY_CAP,
      Localization._SORT_BY_HIERARCHY_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          PRESENTATION_AREA });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORTING_TYPE = MetadataParameterDefinition.createChoice(
      "SORTING_TYPE",
      Localization._SORTING_TYPE_CAP, Localization._SORTING_TYPE_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          SORT_BY_CHARACTERISTIC_MEMBER,
          SORT_BY_ATTRIBUTE_MEMBER,
          SORT_BY_VALUE,
          SORT_BY_SELECTION,
          SORT_BY_HIERARCHY,
          SORT_BY_DEFAULT },
      SORT_BY_CHARACTERISTIC_MEMBER);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter DECIMAL_PLACES = MetadataParameterDefinition.createInteger(
      "DECIMAL_PLACES",
      Localization._DECIMAL_PLACES_CAP,
      Localization._DECIMAL_PLACES_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, -1);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SCALING_FACTOR = MetadataParameterDefinition.createInteger(
      "SCALING_FACTOR",
      Localization._SCALING_FACTOR_CAP,
      Localization._SCALING_FACTOR_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter EMPHASIZED = MetadataParameterDefinition.createBoolean("EMPHASIZED",
          Localization._EMPHASIZED_CAP, Localization._EMPHASIZED_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter CUMULATION = MetadataParameterDefinition.createBoolean("CUMULATION",
          Localization._CUMULATION_CAP, Localization._CUMULATION_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

  //----------------------------------------------------------------------------
  public static final class DETAIL_CALCULATION_Value extends MetadataF4
  {
    /**
     * This map must be declared before the DETAIL_CALCULATION_Value constants, because each one
     * registers into it during class initialization.
     */
    private static final Map s_collection = new HashMap();
    public DETAIL_CALCULATION_Value(String name, String caption, String description)
    {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    public static final DETAIL_CALCULATION_Value F4_NONE =
      new DETAIL_CALCULATION_Value("NONE", Localization._NO_LIST_CALCULATION_CAP, Localization._NO_LIST_CALCULATION_DESC);

    public static final DETAIL_CALCULATION_Value F4_HIDE =
      new DETAIL_CALCULATION_Value("HIDE", Localization._HIDE_THE_VALUE_CAP, Localization._HIDE_THE_VALUE_DESC);

    public static final DETAIL_CALCULATION_Value F4_NORMALIZE_OVERALL_RESULT =
      new DETAIL_CALCULATION_Value("NORMALIZE_OVERALL_RESULT", Localization._NORMALIZE_GRAND_RESULT_CAP, Localization._NORM_GRAND_RESULT_DESC);

    public static final DETAIL_CALCULATION_Value F4_NORMALIZE_GROUP_RESULT =
      new DETAIL_CALCULATION_Value("NORMALIZE_GROUP_RESULT", Localization._NORMALIZE_GROUP_RESULT_CAP, Localization._NORM_GROUP_RESULT_DESC);

    /**
     * This value is not in the DETAIL_CALCULATION choice list. It is still registered like the
     * others, so get("normalize_unrestricted_overall_result") returns it.
     */
    public static final DETAIL_CALCULATION_Value F4_NORMALIZE_UNRESTRICTED_OVERALL_RESULT =
      new DETAIL_CALCULATION_Value("NORMALIZE_UNRESTRICTED_OVERALL_RESULT", Localization._NORMALIZE_GROUP_RESULT_CAP, Localization._NORM_GRAND_RESULT_DESC);

    public static final DETAIL_CALCULATION_Value F4_RANK =
      new DETAIL_CALCULATION_Value("RANK", Localization._RANK_CAP, Localization._RANK_DESC);

    public static final DETAIL_CALCULATION_Value F4_RANK_OLYMPIC =
      new DETAIL_CALCULATION_Value("RANK_OLYMPIC", Localization._OLYMPIK_RANK_CAP, Localization._OLYMPIK_RANK_DESC);

    public static final DETAIL_CALCULATION_Value F4_SUM =
      new DETAIL_CALCULATION_Value("SUM", Localization._SUMMATION_CAP, Localization._SUMMATION_DESC);

    public static final DETAIL_CALCULATION_Value F4_MIN =
      new DETAIL_CALCULATION_Value("MIN", Localization._MINIMUM_CAP, Localization._MINIMUM_DESC);

    public static final DETAIL_CALCULATION_Value F4_MAX =
      new DETAIL_CALCULATION_Value("MAX", Localization._MAXIMUM_CAP, Localization._MAXIMUM_DESC);

    public static final DETAIL_CALCULATION_Value F4_COUNTER =
      new DETAIL_CALCULATION_Value("COUNTER", Localization._COUNTER_CAP, Localization._COUNTER_DESC);

    public static final DETAIL_CALCULATION_Value F4_COUNTER_ONLY_NORMAL =
      new DETAIL_CALCULATION_Value("COUNTER_ONLY_NORMAL", Localization._COUNT_ALL_NORM_DET_CAP, Localization._COUNT_NORM_DETAILED_DESC);

    public static final DETAIL_CALCULATION_Value F4_MOVING_AVERAGE =
      new DETAIL_CALCULATION_Value("MOVING_AVERAGE", Localization._MOVING_AVERAGE_CAP, Localization._MOVING_AVERAGE_DESC);

    public static final DETAIL_CALCULATION_Value F4_MOVING_AVERAGE_ONLY_NORMAL =
      new DETAIL_CALCULATION_Value("MOVING_AVERAGE_ONLY_NORMAL", Localization._NORMAL_MOVING_AVERAGE_CAP, Localization._NORMAL_MOVING_AVERAGE_DESC);

    public static final DETAIL_CALCULATION_Value get(String name)
    {
      return DETAIL_CALCULATION_Value.class.cast(s_collection.get(name.toUpperCase(Locale.ENGLISH)));
    }
  }

  /**
   * The choice list holds thirteen of the fourteen declared values, and NONE is preselected.
   */
  public static final IMetadataParameter DETAIL_CALCULATION = MetadataParameterDefinition
    .createChoiceTechnicalName(
      "DETAIL_CALCULATION",
      Localization._DETAIL_CALCULATION_CAP, Localization._DETAIL_CALCULATION_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataF4[] {
        DETAIL_CALCULATION_Value.F4_NONE,
        DETAIL_CALCULATION_Value.F4_HIDE,
        DETAIL_CALCULATION_Value.F4_NORMALIZE_OVERALL_RESULT,
        DETAIL_CALCULATION_Value.F4_NORMALIZE_GROUP_RESULT,
        DETAIL_CALCULATION_Value.F4_RANK,
        DETAIL_CALCULATION_Value.F4_RANK_OLYMPIC,
        DETAIL_CALCULATION_Value.F4_SUM,
        DETAIL_CALCULATION_Value.F4_MIN,
        DETAIL_CALCULATION_Value.F4_MAX,
        DETAIL_CALCULATION_Value.F4_COUNTER,
        DETAIL_CALCULATION_Value.F4_COUNTER_ONLY_NORMAL,
        DETAIL_CALCULATION_Value.F4_MOVING_AVERAGE,
        DETAIL_CALCULATION_Value.F4_MOVING_AVERAGE_ONLY_NORMAL
      }, DETAIL_CALCULATION_Value.F4_NONE);

  //-------------------------------------------------------------------------
  public static final class DETAIL_CALCULATION_DIRECTION_Value extends MetadataF4
  {
    /**
     * This map must be declared before the direction constants below, because each one registers
     * into it during class initialization.
     */
    private static final Map s_collection = new HashMap();
    public DETAIL_CALCULATION_DIRECTION_Value(String name, String caption, String description)
    {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    public static final DETAIL_CALCULATION_DIRECTION_Value F4_DEFAULT =
      new DETAIL_CALCULATION_DIRECTION_Value("DEFAULT", Localization._DETAIL_CALC_DIRECT_CAP, Localization._DETAIL_CALC_DIRECT_DESC);

    public static final DETAIL_CALCULATION_DIRECTION_Value F4_ROWS_AXIS =
      new DETAIL_CALCULATION_DIRECTION_Value("ROWS_AXIS", Localization._CALCULATION_ON_ROWS_CAP, Localization._CALCULATION_ON_ROWS_DESC);

    public static final DETAIL_CALCULATION_DIRECTION_Value F4_COLUMNS_AXIS =
      new DETAIL_CALCULATION_DIRECTION_Value("COLUMNS_AXIS", Localization._CALCULATION_ON_COLUMNS_CAP, Localization._CALC_ON_COLUMNS_DESC);

    public static final DETAIL_CALCULATION_DIRECTION_Value get(String name)
    {
      return DETAIL_CALCULATION_DIRECTION_Value.class.cast(s_collection.get(name.toUpperCase(Locale.ENGLISH)));
    }
  }

  /**
   * The choice list puts COLUMNS_AXIS before ROWS_AXIS, the reverse of their declaration order.
   * get is unaffected by either order, since the map is a HashMap keyed by name.
   */
  public static final IMetadataParameter DETAIL_CALCULATION_DIRECTION = MetadataParameterDefinition
      .createChoiceTechnicalName("DETAIL_CALCULATION_DIRECTION",
          Localization._DETAIL_CALC_DIRECT_CAP, Localization._DETAIL_CALC_DIRECT_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataF4[] {
              DETAIL_CALCULATION_DIRECTION_Value.F4_DEFAULT,
              DETAIL_CALCULATION_DIRECTION_Value.F4_COLUMNS_AXIS,
              DETAIL_CALCULATION_DIRECTION_Value.F4_ROWS_AXIS },
              DETAIL_CALCULATION_DIRECTION_Value.F4_DEFAULT);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter APPLY_DETAIL_CALC_TO_RESULTS = MetadataParameterDefinition
      .createBoolean("APPLY_DETAIL_CALC_TO_RESULTS",
          Localization._APPLY_DETAIL_TO_RESULT_CAP, Localization._APPLY_DET_TO_RESULT_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);


}
