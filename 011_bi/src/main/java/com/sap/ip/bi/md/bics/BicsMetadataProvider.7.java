package com.sap.ip.bi.md.bics;

import com.sap.ip.bi.md.base.BaseMetadataProvider;
import com.sap.ip.bi.md.base.GroupsMetadataProvider;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.metadata.impl.design.MdDesignParameterReference;
import com.sap.ip.bi.metadata.impl.design.MdDesignParameterValue;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;

/**
 * Holds the BICS parameters declared below. In createParameterReferencesAndValues it links them,
 * and the parameters it inherits, through references and selectable values. Every registration
 * goes through the one shared instance.
 */
public final class BicsMetadataProvider extends AbstractMetadataProvider {
  /**
   * This must stay above the parameter constants. Static fields initialize in source order, so a
   * constant declared before this line would pass null as the provider to addNewParameter.
   */
  private static final BicsMetadataProvider instance = new BicsMetadataProvider();
  
  /**
   * Each constant is registered on the shared instance while the class loads. BETWEEN, LEVEL and
   * RANGE are COLLECTION parameters of type NONE, and createParameterReferencesAndValues gives
   * them child references. The ATOMIC ones get none there. The pair BETWEENc/BETWEENd is also the
   * pair used by the BETWEEN choice under DATA_CELL_CONDITION_OPERATION and COMPARISON_OPERATION.
   */
  public static final IMdParameter BETWEEN = addNewParameter(BicsMetadataProvider.instance, "BETWEEN", "", "", "BETWEENc", "BETWEENd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
  /**
   * EQUAL is the only constant in this class typed NUMBER. ANY, LITERAL and RESULT are TEXT.
   */
  public static final IMdParameter EQUAL = addNewParameter(BicsMetadataProvider.instance, "EQUAL", "", "", "EQUALc", "EQUALd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.NUMBER);
  public static final IMdParameter ANY = addNewParameter(BicsMetadataProvider.instance, "ANY", "", "", "ANYc", "ANYd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);
  public static final IMdParameter LEVEL = addNewParameter(BicsMetadataProvider.instance, "LEVEL", "", "", "LEVELc", "LEVELd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
  public static final IMdParameter LITERAL = addNewParameter(BicsMetadataProvider.instance, "LITERAL", "", "", "LITERALc", "LITERALd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);
  /**
   * RANGE is the only constant here put in PGR_UNASSIGNED; the others use PGR_ITEM_DATABINDING.
   */
  public static final IMdParameter RANGE = addNewParameter(BicsMetadataProvider.instance, "RANGE", "", "", "RANGEc", "RANGEd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
  public static final IMdParameter RESULT = addNewParameter(BicsMetadataProvider.instance, "RESULT", "", "", "RESULTc", "RESULTd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);
  
  /**
   * This class keeps no state of its own beyond its static constants, so there is nothing to
   * release here.
   */
  public void destroy() {
  }

  /**
   * Registers the parameter references and the selectable values that link the
   * BICS parameters to one another.
   */
  private static void createParameterReferencesAndValues() {
    
    // Every step only adds to parameters that must already exist. This has to run after the static
    // constants above are initialized; if it were called from a static initializer placed above
    // them, it would see null constants. List-style parameters such as this one get a single
    // reference to their element parameter.
    TARGET_DATA_PROVIDER_REF_LIST.addParameterReference(instance, new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false, true, 9000));
    // CHARACTERISTICS_SELECTIONS and CHARACTERISTIC_SELECTIONS are two distinct parameters. The
    // second gets its own references further down: a CHARACTERISTIC and a SELECTIONS list.
    CHARACTERISTICS_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC_SELECTIONS, false, true, 9000));
    ATTRIBUTE_LIST.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT_ATTRIBUTE, false, true, 9000));
    // LITERAL_MEMBER pairs a member presentation with the LITERAL text parameter declared in this
    // class. Several member and selection parameters below offer LITERAL_MEMBER as a choice, so
    // its references show up in all of them.
    LITERAL_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_PRESENTATION, false, true, 9000));
    LITERAL_MEMBER.addParameterReference(instance, new MdDesignParameterReference(LITERAL, false, true, 9000));
    // For choice parameters, each addParameterValue key names one of the parameters referenced
    // just before it. The value's text-key pair is often that name plus "c" and "d". When the same
    // choice appears under another parameter, reuse the pair already in use there.
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INFO_OBJECT_ATTRIBUTE_MEMBER, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INFO_OBJECT_ATTRIBUTE_MEMBER, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "LITERAL_MEMBERc", "LITERAL_MEMBERd"));
    INFO_OBJECT_ATTRIBUTE_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INFO_OBJECT_ATTRIBUTE_MEMBER, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    // ATTRIBUTE_MEMBER_SELECTION is a shared child of SINGLE_MEMBER_SELECTION, of both interval
    // ends and of the five comparison selections. A change to these two references reaches all of
    // them.
    ATTRIBUTE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT, false, true, 9000));
    ATTRIBUTE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT_ATTRIBUTE_MEMBER, false, true, 9000));
    // AXIS and DRILL_AXIS both offer ROWS and COLUMNS, but with different text-key pairs (vROWSc
    // versus DRILL_AXISvROWSc). Copy the exact pair rather than deriving it from the key. FREE is
    // offered only by AXIS.
    AXIS.addParameterValue(instance, new MdDesignParameterValue(AXIS, "ROWS", "Rows", "Rows", true, 9000, "vROWSc", "vROWSd"));
    AXIS.addParameterValue(instance, new MdDesignParameterValue(AXIS, "COLUMNS", "Columns", "Columns", true, 9000, "vCOLUMNSc", "vCOLUMNSd"));
    AXIS.addParameterValue(instance, new MdDesignParameterValue(AXIS, "FREE", "Free Characteristics", "Free Characteristics", true, 9000, "vFREEc", "vFREEd"));
    // A position is given either by a characteristic's technical name or by the INDEX parameter,
    // which is taken from BaseMetadataProvider by qualified name.
    AXIS_POSITION.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    AXIS_POSITION.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.INDEX, false, true, 9000));
    AXIS_POSITION.addParameterValue(instance, new MdDesignParameterValue(AXIS_POSITION, "CHARACTERISTIC", "Characteristic", "Reference to a Characteristic by Technical Name", true, 9000, "vCHARACTERISTICc", "vCHARACTERISTICd"));
    AXIS_POSITION.addParameterValue(instance, new MdDesignParameterValue(AXIS_POSITION, "INDEX", "Position Index of the Object", "Position Index of the Object", true, 9000, "vINDEXc", "vINDEXd"));
    // The keys are NONE, COLUMNS, ROWS and BOTH. BOTH covers the tuples of both axes at once and
    // is not a third axis.
    AXIS_TO_APPLY_ALERT_LEVELS.addParameterValue(instance, new MdDesignParameterValue(AXIS_TO_APPLY_ALERT_LEVELS, "NONE", "None", "Do not apply to any axis", true, 9000, "vNONEc", "vNONEd"));
    AXIS_TO_APPLY_ALERT_LEVELS.addParameterValue(instance, new MdDesignParameterValue(AXIS_TO_APPLY_ALERT_LEVELS, "COLUMNS", "Columns", "Apply to Axis Tuples of the Columns", true, 9000, "_6DA1793F30451FCE9E6CCAD27B2616c", "_6DA1793F30451FCE9E6CCAD27B2616d"));
    AXIS_TO_APPLY_ALERT_LEVELS.addParameterValue(instance, new MdDesignParameterValue(AXIS_TO_APPLY_ALERT_LEVELS, "ROWS", "Rows", "Apply to Axis Tuples of the Rows", true, 9000, "_6E26F55CC11A9F1360C5BBF55E0904c", "_6E26F55CC11A9F1360C5BBF55E0904d"));
    AXIS_TO_APPLY_ALERT_LEVELS.addParameterValue(instance, new MdDesignParameterValue(AXIS_TO_APPLY_ALERT_LEVELS, "BOTH", "Both", "Apply to Axis Tuples of Both Axes", true, 9000, "vBOTHc", "vBOTHd"));
    // The keys are the digit strings "1" to "9", not numbers. By their labels, 1–3 are good, 4–6
    // critical and 7–9 bad, and each band counts up from 1 to 3. Every key is a single digit, so
    // string order matches numeric order, for example "4" < "7".
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "1", "Good Value 1", "Good Value 1", true, 9000, "ALERT_LEVELv1c", "ALERT_LEVELv1d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "2", "Good Value 2", "Good Value 2", true, 9000, "ALERT_LEVELv2c", "ALERT_LEVELv2d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "3", "Good Value 3", "Good Value 3", true, 9000, "ALERT_LEVELv3c", "ALERT_LEVELv3d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "4", "Critical Value 1", "Critical Value 1", true, 9000, "ALERT_LEVELv4c", "ALERT_LEVELv4d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "5", "Critical Value 2", "Critical Value 2", true, 9000, "ALERT_LEVELv5c", "ALERT_LEVELv5d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "6", "Critical Value 3", "Critical Value 3", true, 9000, "ALERT_LEVELv6c", "ALERT_LEVELv6d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "7", "Bad Value 1", "Bad Value 1", true, 9000, "ALERT_LEVELv7c", "ALERT_LEVELv7d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "8", "Bad Value 2", "Bad Value 2", true, 9000, "ALERT_LEVELv8c", "ALERT_LEVELv8d"));
    ALERT_LEVEL.addParameterValue(instance, new MdDesignParameterValue(ALERT_LEVEL, "9", "Bad Value 3", "Bad Value 3", true, 9000, "ALERT_LEVELv9c", "ALERT_LEVELv9d"));
    // An aggregation level is the only reference given to changed-data settings in this method.
    CHANGED_DATA_SETTINGS.addParameterReference(instance, new MdDesignParameterReference(AGGREGATION_LEVEL, false, true, 9000));
    CHARACTERISTICS.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    // HIERARCHY_NODE and HIERARCHY_ID are the only places in this method where the first flag of
    // MdDesignParameterReference is true. Keep the flag as it is when editing these references.
    HIERARCHY_NODE.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT, true, true, 9000));
    HIERARCHY_NODE.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, true, true, 9000));
    // SINGLE_MEMBER_SELECTION offers five ways to name a member, each added both as a reference
    // and as a value with the same key. Its exit choice is MEMBERS_EXIT, while the comparison
    // selections further down use SINGLE_MEMBER_EXIT.
    SINGLE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    SINGLE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_NODE, false, true, 9000));
    SINGLE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    SINGLE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    SINGLE_MEMBER_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBERS_EXIT, false, true, 9000));
    SINGLE_MEMBER_SELECTION.addParameterValue(instance, new MdDesignParameterValue(SINGLE_MEMBER_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    SINGLE_MEMBER_SELECTION.addParameterValue(instance, new MdDesignParameterValue(SINGLE_MEMBER_SELECTION, "HIERARCHY_NODE", "Hierarchy Node", "Hierarchy Node Selection", true, 9000, "HIERARCHY_NODEc", "HIERARCHY_NODEd"));
    SINGLE_MEMBER_SELECTION.addParameterValue(instance, new MdDesignParameterValue(SINGLE_MEMBER_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    SINGLE_MEMBER_SELECTION.addParameterValue(instance, new MdDesignParameterValue(SINGLE_MEMBER_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "LITERAL_MEMBERc", "LITERAL_MEMBERd"));
    SINGLE_MEMBER_SELECTION.addParameterValue(instance, new MdDesignParameterValue(SINGLE_MEMBER_SELECTION, "MEMBERS_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member Selection", true, 9000, "_43CC787A816DE72DBE9DA97D0AB070c", "_43CC787A816DE72DBE9DA97D0AB070d"));
    // DATA_CELL_CONDITION_OPERATION repeats the eight comparisons of COMPARISON_OPERATION and adds
    // six top/bottom operations. The two lists are built separately, so editing one leaves the
    // other unchanged.
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(BETWEEN, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(NOT_BETWEEN, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(EQUAL, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(NOT_EQUAL, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(GREATER_THAN, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(GREATER_EQUAL, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(LESS_THAN, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(LESS_EQUAL, false, true, 9000));
    // TOP_COUNT through BOTTOM_PERCENTAGE are offered here and not under COMPARISON_OPERATION.
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(TOP_COUNT, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(BOTTOM_COUNT, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(TOP_SUM, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(BOTTOM_SUM, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(TOP_PERCENTAGE, false, true, 9000));
    DATA_CELL_CONDITION_OPERATION.addParameterReference(instance, new MdDesignParameterReference(BOTTOM_PERCENTAGE, false, true, 9000));
    // Where an operation parameter has its own text-key pair, the value reuses it, as
    // BETWEENc/BETWEENd does with the BETWEEN constant.
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "BETWEEN", "Between", "Between (in the Interval)", true, 9000, "BETWEENc", "BETWEENd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "NOT_BETWEEN", "Not Between", "Not Between (Not in the Interval)", true, 9000, "NOT_BETWEENc", "NOT_BETWEENd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "EQUAL", "Equal To", "Value Is Equal To", true, 9000, "EQUALc", "EQUALd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "NOT_EQUAL", "Not Equal To", "Value is Not equal To", true, 9000, "_0A972D650D40B1740B8BAAEA5B21F9c", "_0A972D650D40B1740B8BAAEA5B21F9d"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "GREATER_THAN", "Greater Than", "Value is Greater Than a Threshold", true, 9000, "GREATER_THANc", "GREATER_THANd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "GREATER_EQUAL", "Greater Than Or Equal To", "Value Is Greater or Equal to a Threshold", true, 9000, "GREATER_EQUALc", "GREATER_EQUALd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "LESS_THAN", "Less Than", "Value Is Less Than a Treshold", true, 9000, "LESS_THANc", "LESS_THANd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "LESS_EQUAL", "Less Than or Equal To", "Value Is Less or Equal to a Threshold", true, 9000, "LESS_EQUALc", "LESS_EQUALd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "TOP_COUNT", "Top N", "Top N", true, 9000, "TOP_COUNTc", "TOP_COUNTd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "BOTTOM_COUNT", "Bottom N", "Bottom N", true, 9000, "BOTTOM_COUNTc", "BOTTOM_COUNTd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "TOP_SUM", "Top Sum", "The Top Values Aggregate Up to the Specified Value", true, 9000, "TOP_SUMc", "TOP_SUMd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "BOTTOM_SUM", "Bottom Sum", "The Lowest Values Aggregate up to the Specified Value", true, 9000, "BOTTOM_SUMc", "BOTTOM_SUMd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "TOP_PERCENTAGE", "Top %", "Top Percent", true, 9000, "vTOP_PERCENTAGEc", "vTOP_PERCENTAGEd"));
    DATA_CELL_CONDITION_OPERATION.addParameterValue(instance, new MdDesignParameterValue(DATA_CELL_CONDITION_OPERATION, "BOTTOM_PERCENTAGE", "Bottom %", "Bottom Percent", true, 9000, "vBOTTOM_PERCENTAGEc", "vBOTTOM_PERCENTAGEd"));
    // The low and high interval ends get the same four references and value keys, but they are
    // built separately. A choice added to one end is not added to the other.
    INTERVAL_SELECTION_LOW_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBERS_EXIT, false, true, 9000));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_LOW_MEMBER, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_LOW_MEMBER, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_LOW_MEMBER, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "LITERAL_MEMBERc", "LITERAL_MEMBERd"));
    INTERVAL_SELECTION_LOW_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_LOW_MEMBER, "MEMBERS_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member Selection", true, 9000, "_CAFE7968AB8C7BCB502DA7A38705DBc", "_CAFE7968AB8C7BCB502DA7A38705DBd"));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBERS_EXIT, false, true, 9000));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_HIGH_MEMBER, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_HIGH_MEMBER, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_HIGH_MEMBER, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "LITERAL_MEMBERc", "LITERAL_MEMBERd"));
    INTERVAL_SELECTION_HIGH_MEMBER.addParameterValue(instance, new MdDesignParameterValue(INTERVAL_SELECTION_HIGH_MEMBER, "MEMBERS_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member Selection", true, 9000, "vMEMBERS_EXITc", "vMEMBERS_EXITd"));
    // An interval is one low end plus one high end. INTERVAL_SELECTION is reachable both from
    // RANGE_SELECTION_OPERATOR and directly from SELECTION.
    INTERVAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(INTERVAL_SELECTION_LOW_MEMBER, false, true, 9000));
    INTERVAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(INTERVAL_SELECTION_HIGH_MEMBER, false, true, 9000));
    RANGE_SELECTION_SIGN.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_SIGN, "INCLUDING", "Including", "Including", true, 9000, "vINCLUDINGc", "vINCLUDINGd"));
    RANGE_SELECTION_SIGN.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_SIGN, "EXCLUDING", "Excluding", "Excluding", true, 9000, "vEXCLUDINGc", "vEXCLUDINGd"));
    // The five comparison selections (equal, greater than, greater or equal, less than, less or
    // equal) share the same four references and value keys, including SINGLE_MEMBER_EXIT. Each is
    // written out in full, so a new choice has to be added to each of them separately.
    EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(EQUAL_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(EQUAL_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(EQUAL_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "vLITERAL_MEMBERc", "vLITERAL_MEMBERd"));
    EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(EQUAL_SELECTION, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    GREATER_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    GREATER_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    GREATER_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    GREATER_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    GREATER_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_THAN_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    GREATER_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_THAN_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    GREATER_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_THAN_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "_FB82F01D7841319CFED377AB693F29c", "_FB82F01D7841319CFED377AB693F29d"));
    GREATER_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_THAN_SELECTION, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    GREATER_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    GREATER_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    GREATER_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    GREATER_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    GREATER_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_EQUAL_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    GREATER_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_EQUAL_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    GREATER_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_EQUAL_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "_8FAD8D02BAA3FFD5292E2A5D7FF093c", "_8FAD8D02BAA3FFD5292E2A5D7FF093d"));
    GREATER_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(GREATER_EQUAL_SELECTION, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    LESS_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    LESS_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    LESS_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    LESS_THAN_SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    LESS_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_THAN_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    LESS_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_THAN_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    LESS_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_THAN_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "_BBACCA1D9E0FCD14340F90713ABAF2c", "_BBACCA1D9E0FCD14340F90713ABAF2d"));
    LESS_THAN_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_THAN_SELECTION, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    LESS_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    LESS_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(ATTRIBUTE_MEMBER_SELECTION, false, true, 9000));
    LESS_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(LITERAL_MEMBER, false, true, 9000));
    LESS_EQUAL_SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_EXIT, false, true, 9000));
    LESS_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_EQUAL_SELECTION, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    LESS_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_EQUAL_SELECTION, "ATTRIBUTE_MEMBER_SELECTION", "Attribute Member Selection", "Attribute Member Selection", true, 9000, "ATTRIBUTE_MEMBER_SELECTIONc", "ATTRIBUTE_MEMBER_SELECTIONd"));
    LESS_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_EQUAL_SELECTION, "LITERAL_MEMBER", "Literal as Member", "Usage of a Literal as a Kind of Member, e.g. for Interval Selections", true, 9000, "_F303F277B77060B99AC46AA2E63AA6c", "_F303F277B77060B99AC46AA2E63AA6d"));
    LESS_EQUAL_SELECTION.addParameterValue(instance, new MdDesignParameterValue(LESS_EQUAL_SELECTION, "SINGLE_MEMBER_EXIT", "Exit Variable", "Usage of an Exit Variable as Placeholder for a Member", true, 9000, "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd"));
    // Each RANGE_SELECTION_OPERATOR value key equals the name of the parameter referenced for it;
    // for example, "EQUAL_SELECTION" matches EQUAL_SELECTION. PATTERN_SELECTION is referenced here
    // but gets no references of its own in this method.
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(EQUAL_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(GREATER_THAN_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(GREATER_EQUAL_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(LESS_THAN_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(LESS_EQUAL_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(INTERVAL_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterReference(instance, new MdDesignParameterReference(PATTERN_SELECTION, false, true, 9000));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "EQUAL_SELECTION", "Equals", "Equals operator", true, 9000, "EQUAL_SELECTIONc", "EQUAL_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "GREATER_THAN_SELECTION", "Greater than", "Greater than", true, 9000, "GREATER_THAN_SELECTIONc", "GREATER_THAN_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "GREATER_EQUAL_SELECTION", "Greater equal", "Greater equal", true, 9000, "GREATER_EQUAL_SELECTIONc", "GREATER_EQUAL_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "LESS_THAN_SELECTION", "Less than", "Less than", true, 9000, "LESS_THAN_SELECTIONc", "LESS_THAN_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "LESS_EQUAL_SELECTION", "Less equal", "Less equal", true, 9000, "LESS_EQUAL_SELECTIONc", "LESS_EQUAL_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "INTERVAL_SELECTION", "Interval Selection", "Interval Selection", true, 9000, "INTERVAL_SELECTIONc", "INTERVAL_SELECTIONd"));
    RANGE_SELECTION_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(RANGE_SELECTION_OPERATOR, "PATTERN_SELECTION", "Pattern", "Pattern", true, 9000, "PATTERN_SELECTIONc", "PATTERN_SELECTIONd"));
    // A range selection is one sign plus one operator choice.
    RANGE_SELECTION.addParameterReference(instance, new MdDesignParameterReference(RANGE_SELECTION_SIGN, false, true, 9000));
    RANGE_SELECTION.addParameterReference(instance, new MdDesignParameterReference(RANGE_SELECTION_OPERATOR, false, true, 9000));
    // SELECTION is referenced from SELECTIONS and from INFO_OBJECT_MEMBER_VARIABLE, so its choices
    // apply both in selection lists and inside member variables.
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(SELECTION_INPUT_STRING, false, true, 9000));
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(SELECTION_VALIDATE_AUTOCORRECT, false, true, 9000));
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER_SELECTION, false, true, 9000));
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(INTERVAL_SELECTION, false, true, 9000));
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(RANGE_SELECTION, false, true, 9000));
    SELECTION.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_LEVEL_SELECTION, false, true, 9000));
    SELECTION.addParameterValue(instance, new MdDesignParameterValue(SELECTION, "SELECTION_INPUT_STRING", "Input String for Filter Value", "Input String for Filter Value", true, 9000, "SELECTION_INPUT_STRINGc", "SELECTION_INPUT_STRINGd"));
    SELECTION.addParameterValue(instance, new MdDesignParameterValue(SELECTION, "SINGLE_MEMBER_SELECTION", "Single Member", "Single Member Selection", true, 9000, "SINGLE_MEMBER_SELECTIONc", "SINGLE_MEMBER_SELECTIONd"));
    SELECTION.addParameterValue(instance, new MdDesignParameterValue(SELECTION, "INTERVAL_SELECTION", "Interval Selection", "Interval Selection", true, 9000, "INTERVAL_SELECTIONc", "INTERVAL_SELECTIONd"));
    SELECTION.addParameterValue(instance, new MdDesignParameterValue(SELECTION, "RANGE_SELECTION", "Range selection", "Range selection like greater than or excluding a member", true, 9000, "RANGE_SELECTIONc", "RANGE_SELECTIONd"));
    SELECTION.addParameterValue(instance, new MdDesignParameterValue(SELECTION, "HIERARCHY_LEVEL_SELECTION", "Hierarchy level", "Selection based on a hierarchy level", true, 9000, "HIERARCHY_LEVEL_SELECTIONc", "HIERARCHY_LEVEL_SELECTIONd"));
    // A generic text binding pairs a data provider with one of the GENERIC_TEXT_ELEMENT keys
    // listed further down.
    GENERIC_TEXT_BINDING.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    GENERIC_TEXT_BINDING.addParameterReference(instance, new MdDesignParameterReference(GENERIC_TEXT_ELEMENT, false, true, 9000));
    SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(SELECTION, false, true, 9000));
    // This ties one characteristic to a list of selections. SELECTION_BINDING_TYPE and
    // SINGLE_MEMBER also reference SELECTIONS, so the same list structure is used there.
    CHARACTERISTIC_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    CHARACTERISTIC_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(SELECTIONS, false, true, 9000));
    // An exception threshold is an alert level ("1" to "9") plus a comparison. Of the comparisons,
    // only BETWEEN and NOT_BETWEEN receive further references in this method: LOW_VALUE and
    // HIGH_VALUE.
    EXCEPTION_THRESHOLD.addParameterReference(instance, new MdDesignParameterReference(ALERT_LEVEL, false, true, 9000));
    EXCEPTION_THRESHOLD.addParameterReference(instance, new MdDesignParameterReference(COMPARISON_OPERATION, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(BETWEEN, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(NOT_BETWEEN, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(EQUAL, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(NOT_EQUAL, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(GREATER_THAN, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(GREATER_EQUAL, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(LESS_THAN, false, true, 9000));
    COMPARISON_OPERATION.addParameterReference(instance, new MdDesignParameterReference(LESS_EQUAL, false, true, 9000));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "BETWEEN", "Between", "Between (in the Interval)", true, 9000, "BETWEENc", "BETWEENd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "NOT_BETWEEN", "Not Between", "Not Between (Not in the Interval)", true, 9000, "NOT_BETWEENc", "NOT_BETWEENd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "EQUAL", "Equal To", "Value Is Equal To", true, 9000, "EQUALc", "EQUALd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "NOT_EQUAL", "Not Equal To", "Value is Not equal To", true, 9000, "vNOT_EQUALc", "vNOT_EQUALd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "GREATER_THAN", "Greater Than", "Value is Greater Than a Threshold", true, 9000, "GREATER_THANc", "GREATER_THANd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "GREATER_EQUAL", "Greater Than Or Equal To", "Value Is Greater or Equal to a Threshold", true, 9000, "GREATER_EQUALc", "GREATER_EQUALd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "LESS_THAN", "Less Than", "Value Is Less Than a Treshold", true, 9000, "LESS_THANc", "LESS_THANd"));
    COMPARISON_OPERATION.addParameterValue(instance, new MdDesignParameterValue(COMPARISON_OPERATION, "LESS_EQUAL", "Less Than or Equal To", "Value Is Less or Equal to a Threshold", true, 9000, "LESS_EQUALc", "LESS_EQUALd"));
    // LEVEL is the COLLECTION declared in this class, and its only child here is
    // HIERARCHY_LEVEL_SELECTION.
    LEVEL.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_LEVEL_SELECTION, false, true, 9000));
    SINGLE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(SELECTIONS, false, true, 9000));
    DIRECTION.addParameterValue(instance, new MdDesignParameterValue(DIRECTION, "ASCENDING", "Ascending", "Ascending", true, 9000, "vASCENDINGc", "vASCENDINGd"));
    DIRECTION.addParameterValue(instance, new MdDesignParameterValue(DIRECTION, "DESCENDING", "Descending", "Descending", true, 9000, "vDESCENDINGc", "vDESCENDINGd"));
    // RESULT, LEVEL and ANY are the constants declared in this class. Their values reuse the
    // text-key pairs from their declarations, for example RESULTc/RESULTd and ANYc/ANYd.
    CHARACTERISTIC_CONTEXT_TYPE.addParameterReference(instance, new MdDesignParameterReference(RESULT, false, true, 9000));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterReference(instance, new MdDesignParameterReference(LEVEL, false, true, 9000));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterReference(instance, new MdDesignParameterReference(SINGLE_MEMBER, false, true, 9000));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterReference(instance, new MdDesignParameterReference(ANY, false, true, 9000));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_TYPE, "RESULT", "Result", "Only Aggregated Values (No Selection State Restriction)", true, 9000, "RESULTc", "RESULTd"));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_TYPE, "LEVEL", "Level", "Hierarchy Level", true, 9000, "LEVELc", "LEVELd"));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_TYPE, "SINGLE_MEMBER", "Single Member", "Only Single Member of the Characteristic", true, 9000, "vSINGLE_MEMBERc", "vSINGLE_MEMBERd"));
    CHARACTERISTIC_CONTEXT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_TYPE, "ANY", "Any", "Any Kind of Member, No Restrictions", true, 9000, "ANYc", "ANYd"));
    CHARACTERISTIC_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    CHARACTERISTIC_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC_CONTEXT_TYPE, false, true, 9000));
    CHARACTERISTIC_CONTEXT_LIST.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC_CONTEXT, false, true, 9000));
    // CHARACTERISTIC_CONTEXT_OPT is a two-choice subset of CHARACTERISTIC_CONTEXT_TYPE with the
    // same keys and text keys. It is a separate parameter, so edits to one do not carry over to
    // the other.
    CHARACTERISTIC_CONTEXT_OPT.addParameterReference(instance, new MdDesignParameterReference(RESULT, false, true, 9000));
    CHARACTERISTIC_CONTEXT_OPT.addParameterReference(instance, new MdDesignParameterReference(ANY, false, true, 9000));
    CHARACTERISTIC_CONTEXT_OPT.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_OPT, "RESULT", "Result", "Only Aggregated Values (No Selection State Restriction)", true, 9000, "RESULTc", "RESULTd"));
    CHARACTERISTIC_CONTEXT_OPT.addParameterValue(instance, new MdDesignParameterValue(CHARACTERISTIC_CONTEXT_OPT, "ANY", "Any", "Any Kind of Member, No Restrictions", true, 9000, "ANYc", "ANYd"));
    CHARACTERISTIC_LIST.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    CHARACTERISTIC_MEMBER.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    CHARACTERISTIC_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    // Each axis (rows, columns, free) has its own include flag, referenced independently.
    AXES_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(INCLUDE_ROW_CHARS, false, true, 9000));
    AXES_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(INCLUDE_COLUMN_CHARS, false, true, 9000));
    AXES_SELECTIONS.addParameterReference(instance, new MdDesignParameterReference(INCLUDE_FREE_CHARS, false, true, 9000));
    AXIS_PROPERTIES.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    AXIS_PROPERTIES.addParameterReference(instance, new MdDesignParameterReference(AXIS, false, true, 9000));
    ALL_DATA_CELLS_PROPERTIES.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    // This is the element of BI_VERI_LIST, which references it next.
    BI_VERI_LIST_ENTRY.addParameterReference(instance, new MdDesignParameterReference(BI_VERI_DYNAMIC, false, true, 9000));
    BI_VERI_LIST_ENTRY.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    BI_VERI_LIST_ENTRY.addParameterReference(instance, new MdDesignParameterReference(BI_VERI_INTEGER, false, true, 9000));
    BI_VERI_LIST_ENTRY.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    BI_VERI_LIST.addParameterReference(instance, new MdDesignParameterReference(BI_VERI_LIST_ENTRY, false, true, 9000));
    MEMBER_ACCESS_PROPERTIES.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    MEMBER_ACCESS_PROPERTIES.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    MEMBER_PRESENTATION_LIST.addParameterReference(instance, new MdDesignParameterReference(MEMBER_PRESENTATION, false, true, 9000));
    // By the labels, TOP covers top or left and BOTTOM covers bottom or right; there are only two
    // keys for both orientations.
    RESULT_ALIGNMENT.addParameterValue(instance, new MdDesignParameterValue(RESULT_ALIGNMENT, "TOP", "Top / Left", "Top / Left", true, 9000, "RESULT_ALIGNMENTvTOPc", "RESULT_ALIGNMENTvTOPd"));
    RESULT_ALIGNMENT.addParameterValue(instance, new MdDesignParameterValue(RESULT_ALIGNMENT, "BOTTOM", "Bottom / Right", "Bottom / Right", true, 9000, "RESULT_ALIGNMENTvBOTTOMc", "RESULT_ALIGNMENTvBOTTOMd"));
    // RESULT_CALCULATION and DETAIL_CALCULATION share several keys (NONE, HIDE, SUM, SUM_ROUNDED,
    // MIN, MAX), but each keeps its own text keys. For example, RESULT_CALCULATIONvNONEc here is
    // paired with DETAIL_CALCULATIONvNONEc there.
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "NONE", "(Nothing Defined)", "(Nothing Defined)", true, 9000, "RESULT_CALCULATIONvNONEc", "RESULT_CALCULATIONvNONEd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "HIDE", "Hide", "Hide Result Row", true, 9000, "RESULT_CALCULATIONvHIDEc", "RESULT_CALCULATIONvHIDEd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "SUM", "Sum", "Sum", true, 9000, "RESULT_CALCULATIONvSUMc", "RESULT_CALCULATIONvSUMd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "MAX", "Maximum", "Maximum", true, 9000, "RESULT_CALCULATIONvMAXc", "RESULT_CALCULATIONvMAXd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "MIN", "Minimum", "Minimum", true, 9000, "RESULT_CALCULATIONvMINc", "RESULT_CALCULATIONvMINd"));
    // Each key ending in _ONLY_NORMAL is the variant of the key before it that leaves out zero,
    // null and error values, as the labels state.
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "FIRST", "First Value", "First Value", true, 9000, "vFIRSTc", "vFIRSTd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "FIRST_ONLY_NORMAL", "First Value That Is Not Zero, Null, or Error", "First Value That Is Not Zero, Null, or Error", true, 9000, "vFIRST_ONLY_NORMALc", "vFIRST_ONLY_NORMALd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "LAST", "Last Value", "Last Value", true, 9000, "vLASTc", "vLASTd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "LAST_ONLY_NORMAL", "Last Value That Is Not Zero, Null, or Error", "Last Value That Is Not Zero, Null, or Error", true, 9000, "vLAST_ONLY_NORMALc", "vLAST_ONLY_NORMALd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "COUNT", "Counter for All Detailed Values", "Counter for All Detailed Values", true, 9000, "vCOUNTc", "vCOUNTd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "COUNT_ONLY_NORMAL", "Counter for All Detailed Values That Are Not Zero, Null", "Counter for All Detailed Values That Are Not Zero, Null, or Error", true, 9000, "vCOUNT_ONLY_NORMALc", "vCOUNT_ONLY_NORMALd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "AVERAGE", "Average", "Average", true, 9000, "vAVERAGEc", "vAVERAGEd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "AVERAGE_ONLY_NORMAL", "Average of Detailed Values That Are Not Zero, Null, or Error", "Average of Detailed Values That Are Not Zero, Null, or Error", true, 9000, "vAVERAGE_ONLY_NORMALc", "vAVERAGE_ONLY_NORMALd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "MEDIAN", "Median", "Median", true, 9000, "vMEDIANc", "vMEDIANd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "MEDIAN_ONLY_NORMAL", "Median of Detailed Values That Are Not Zero, Null, or Error", "Median of Detailed Values That Are Not Zero, Null, or Error", true, 9000, "vMEDIAN_ONLY_NORMALc", "vMEDIAN_ONLY_NORMALd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "VARIANCE", "Variance", "Variance", true, 9000, "vVARIANCEc", "vVARIANCEd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "DEVIATION", "Standard Deviation", "Standard Deviation", true, 9000, "vDEVIATIONc", "vDEVIATIONd"));
    RESULT_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(RESULT_CALCULATION, "SUM_ROUNDED", "Summation of Rounded Values", "Summation of Rounded Values", true, 9000, "RESULT_CALCULATIONvSUM_ROUNDEDc", "RESULT_CALCULATIONvSUM_ROUNDEDd"));
    RESULT_VISIBILITY.addParameterValue(instance, new MdDesignParameterValue(RESULT_VISIBILITY, "VISIBLE", "Visible", "Visible", true, 9000, "vVISIBLEc", "vVISIBLEd"));
    RESULT_VISIBILITY.addParameterValue(instance, new MdDesignParameterValue(RESULT_VISIBILITY, "HIDDEN", "Hidden", "Hidden", true, 9000, "vHIDDENc", "vHIDDENd"));
    RESULT_VISIBILITY.addParameterValue(instance, new MdDesignParameterValue(RESULT_VISIBILITY, "CONDITIONAL", "Conditional", "Conditional", true, 9000, "vCONDITIONALc", "vCONDITIONALd"));
    // A generic property is a name and a value, both parameters from BaseMetadataProvider.
    // GENERIC_PROPERTY_LIST then holds these pairs.
    GENERIC_PROPERTY.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.GENERIC_NAME, false, true, 9000));
    GENERIC_PROPERTY.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.VALUE, false, true, 9000));
    GENERIC_PROPERTY_LIST.addParameterReference(instance, new MdDesignParameterReference(GENERIC_PROPERTY, false, true, 9000));
    // GENERIC_TEXT_ELEMENT gets values only. No reference is added for any of its keys, unlike the
    // choice parameters above.
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "QUERY", "Query Name", "Name of Query", true, 9000, "vQUERYc", "vQUERYd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "QUERY_DESCRIPTION", "Query Description", "Description of the Query", true, 9000, "vQUERY_DESCRIPTIONc", "vQUERY_DESCRIPTIONd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "INFOPROVIDER", "InfoProvider Name", "Name of InfoProvider", true, 9000, "_373DCD6F7BBFE1F36ADEE50074F26Ac", "_373DCD6F7BBFE1F36ADEE50074F26Ad"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "INFOPROVIDER_DESCRIPTION", "InfoProvider Description", "Description of InfoProvider", true, 9000, "vINFOPROVIDER_DESCRIPTIONc", "vINFOPROVIDER_DESCRIPTIONd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "QUERY_KEYDATE", "Key Date", "Key Date of Query", true, 9000, "vQUERY_KEYDATEc", "vQUERY_KEYDATEd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "ROLLUPTIME", "Last Data Update", "Last Data Update", true, 9000, "vROLLUPTIMEc", "vROLLUPTIMEd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "AUTHOR", "Author", "Author", true, 9000, "GENERIC_TEXT_ELEMENTvAUTHORc", "GENERIC_TEXT_ELEMENTvAUTHORd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "CHANGED_AT", "Changed At", "Changed At", true, 9000, "vCHANGED_ATc", "vCHANGED_ATd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "CHANGED_BY", "Changed By", "Last Changed By", true, 9000, "vCHANGED_BYc", "vCHANGED_BYd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "CURRENT_USER", "Current User", "Current User", true, 9000, "vCURRENT_USERc", "vCURRENT_USERd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "LAST_REFRESHED", "Last Refresh", "Last Refresh", true, 9000, "vLAST_REFRESHEDc", "vLAST_REFRESHEDd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "TEMPLATE", "Web Template", "Web Template Name", true, 9000, "GENERIC_TEXT_ELEMENTvTEMPLATEc", "GENERIC_TEXT_ELEMENTvTEMPLATEd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "SYSTEM", "System", "System Name", true, 9000, "vSYSTEMc", "vSYSTEMd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "ROLLUPTIME_MAX", "Latest Data Update", "Latest Data Update", true, 9000, "vROLLUPTIME_MAXc", "vROLLUPTIME_MAXd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "MAIN_OBJECT_NAME", "Main Object Name", "Main Object Name", true, 9000, "vMAIN_OBJECT_NAMEc", "vMAIN_OBJECT_NAMEd"));
    GENERIC_TEXT_ELEMENT.addParameterValue(instance, new MdDesignParameterValue(GENERIC_TEXT_ELEMENT, "MAIN_OBJECT_DESCRIPTION", "Main Object Description", "Main Object Description", true, 9000, "vMAIN_OBJECT_DESCRIPTIONc", "vMAIN_OBJECT_DESCRIPTIONd"));
    // A structure context is a characteristic plus a member choice and a target choice, and
    // STRUCTURE_CONTEXT_LIST holds these contexts.
    STRUCTURE_CONTEXT_LIST.addParameterReference(instance, new MdDesignParameterReference(STRUCTURE_CONTEXT, false, true, 9000));
    STRUCTURE_CONTEXT_MEMBER.addParameterReference(instance, new MdDesignParameterReference(ALL_MEMBERS, false, true, 9000));
    STRUCTURE_CONTEXT_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    STRUCTURE_CONTEXT_MEMBER.addParameterValue(instance, new MdDesignParameterValue(STRUCTURE_CONTEXT_MEMBER, "ALL_MEMBERS", "All Members", "All Members", true, 9000, "ALL_MEMBERSc", "ALL_MEMBERSd"));
    STRUCTURE_CONTEXT_MEMBER.addParameterValue(instance, new MdDesignParameterValue(STRUCTURE_CONTEXT_MEMBER, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    // Only the target offers NONE, which is the BaseMetadataProvider parameter referenced by
    // qualified name. The member choice has ALL_MEMBERS and MEMBER_NAME only.
    STRUCTURE_CONTEXT_TARGET.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.NONE, false, true, 9000));
    STRUCTURE_CONTEXT_TARGET.addParameterReference(instance, new MdDesignParameterReference(ALL_MEMBERS, false, true, 9000));
    STRUCTURE_CONTEXT_TARGET.addParameterReference(instance, new MdDesignParameterReference(MEMBER_NAME, false, true, 9000));
    STRUCTURE_CONTEXT_TARGET.addParameterValue(instance, new MdDesignParameterValue(STRUCTURE_CONTEXT_TARGET, "NONE", "None", "None", true, 9000, "NONEc", "NONEd"));
    STRUCTURE_CONTEXT_TARGET.addParameterValue(instance, new MdDesignParameterValue(STRUCTURE_CONTEXT_TARGET, "ALL_MEMBERS", "All Members", "All Members", true, 9000, "ALL_MEMBERSc", "ALL_MEMBERSd"));
    STRUCTURE_CONTEXT_TARGET.addParameterValue(instance, new MdDesignParameterValue(STRUCTURE_CONTEXT_TARGET, "MEMBER_NAME", "Member Name", "Technical Name of a Member", true, 9000, "MEMBER_NAMEc", "MEMBER_NAMEd"));
    STRUCTURE_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    STRUCTURE_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(STRUCTURE_CONTEXT_MEMBER, false, true, 9000));
    STRUCTURE_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(STRUCTURE_CONTEXT_TARGET, false, true, 9000));
    // HIERARCHY_NAME carries the set first flag. VERSION and DUEDATE, both from
    // BaseMetadataProvider, keep it false.
    HIERARCHY_ID.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_NAME, true, true, 9000));
    HIERARCHY_ID.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.VERSION, false, true, 9000));
    HIERARCHY_ID.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.DUEDATE, false, true, 9000));
    HIERARCHY_INFORMATION_LIST.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    SIGN_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(SIGN_PRESENTATION, "BEFORE_NUMBER", "Before the Number", "Before the Number: -123.45", true, 9000, "vBEFORE_NUMBERc", "vBEFORE_NUMBERd"));
    SIGN_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(SIGN_PRESENTATION, "AFTER_NUMBER", "After the Number", "After the Number: 123.45-", true, 9000, "vAFTER_NUMBERc", "vAFTER_NUMBERd"));
    SIGN_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(SIGN_PRESENTATION, "BRACKETS", "In Parentheses", "In Parentheses: (123.45)", true, 9000, "vBRACKETSc", "vBRACKETSd"));
    // Each sort variant referenced here gets its own references further down. Each value key
    // matches the name of a referenced parameter.
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_CHARACTERISTIC_MEMBER, false, true, 9000));
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_ATTRIBUTE_MEMBER, false, true, 9000));
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_VALUE, false, true, 9000));
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_SELECTION, false, true, 9000));
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_HIERARCHY, false, true, 9000));
    SORTING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SORT_BY_DEFAULT, false, true, 9000));
    SORTING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SORTING_TYPE, "SORT_BY_CHARACTERISTIC_MEMBER", "Sort By Characteristic Member", "Sort By Characteristic Member", true, 9000, "SORT_BY_CHARACTERISTIC_MEMBERc", "SORT_BY_CHARACTERISTIC_MEMBERd"));
    SORTING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SORTING_TYPE, "SORT_BY_ATTRIBUTE_MEMBER", "Sort By Attribute Member", "Sort By Attribute Member", true, 9000, "SORT_BY_ATTRIBUTE_MEMBERc", "SORT_BY_ATTRIBUTE_MEMBERd"));
    SORTING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SORTING_TYPE, "SORT_BY_VALUE", "Sort By Value", "Sort By Value", true, 9000, "SORT_BY_VALUEc", "SORT_BY_VALUEd"));
    SORTING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SORTING_TYPE, "SORT_BY_SELECTION", "Sort By Selection", "Sort By Selection", true, 9000, "SORT_BY_SELECTIONc", "SORT_BY_SELECTIONd"));
    SORTING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SORTING_TYPE, "SORT_BY_HIERARCHY", "Sort By Hierarchy", "Sort By Hierarchy", true, 9000, "SORT_BY_HIERARCHYc", "SORT_BY_HIERARCHYd"));
    OBJECT_STATE.addParameterValue(instance, new MdDesignParameterValue(OBJECT_STATE, "ACTIVE", "Active", "Active", true, 9000, "OBJECT_STATEvACTIVEc", "OBJECT_STATEvACTIVEd"));
    OBJECT_STATE.addParameterValue(instance, new MdDesignParameterValue(OBJECT_STATE, "INACTIVE", "Inactive", "Inactive", true, 9000, "OBJECT_STATEvINACTIVEc", "OBJECT_STATEvINACTIVEd"));
    OBJECT_STATE.addParameterValue(instance, new MdDesignParameterValue(OBJECT_STATE, "TOGGLE", "Toggle", "Toggle", true, 9000, "OBJECT_STATEvTOGGLEc", "OBJECT_STATEvTOGGLEd"));
    PRESENTATION_AREA.addParameterValue(instance, new MdDesignParameterValue(PRESENTATION_AREA, "SELECTION", "Selection", "Selection", true, 9000, "vSELECTIONc", "vSELECTIONd"));
    PRESENTATION_AREA.addParameterValue(instance, new MdDesignParameterValue(PRESENTATION_AREA, "MEMBER_ACCESS", "Member Access", "Member Access", true, 9000, "vMEMBER_ACCESSc", "vMEMBER_ACCESSd"));
    PRESENTATION_AREA.addParameterValue(instance, new MdDesignParameterValue(PRESENTATION_AREA, "RESULT_SET", "Result Set", "Result Set", true, 9000, "vRESULT_SETc", "vRESULT_SETd"));
    PRESENTATION_AREA.addParameterValue(instance, new MdDesignParameterValue(PRESENTATION_AREA, "ALL", "All Areas", "All Areas", true, 9000, "vALLc", "vALLd"));
    SELECTION_BINDINGS.addParameterReference(instance, new MdDesignParameterReference(SELECTION_BINDING, false, true, 9000));
    CHARACTERISTIC_TEXT_BINDING.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    CHARACTERISTIC_TEXT_BINDING.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    SELECTION_BINDING.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    SELECTION_BINDING.addParameterReference(instance, new MdDesignParameterReference(SELECTION_BINDING_TYPE, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(SELECTIONS, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_CHARACTERISTIC, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_RESULT_SET, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(VARIABLE, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(ITEM_CHARACTERISTIC, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterReference(instance, new MdDesignParameterReference(ITEM_INPUT, false, true, 9000));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "SELECTIONS", "Selections", "Selections", true, 9000, "SELECTIONSc", "SELECTIONSd"));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "DATA_PROVIDER_CHARACTERISTIC", "Data Provider Selection", "Data Provider Selection", true, 9000, "DATA_PROVIDER_CHARACTERISTICc", "DATA_PROVIDER_CHARACTERISTICd"));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "DATA_PROVIDER_RESULT_SET", "Characteristic Members of the Result Set", "Characteristic Members of the Result Set", true, 9000, "vDATA_PROVIDER_RESULT_SETc", "vDATA_PROVIDER_RESULT_SETd"));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "VARIABLE", "Variable", "Variable", true, 9000, "VARIABLEc", "VARIABLEd"));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "ITEM_CHARACTERISTIC", "Item Selection", "Item Selection", true, 9000, "vITEM_CHARACTERISTICc", "vITEM_CHARACTERISTICd"));
    SELECTION_BINDING_TYPE.addParameterValue(instance, new MdDesignParameterValue(SELECTION_BINDING_TYPE, "ITEM_INPUT", "Web Item With Manual Input", "Web Item With Manual Input", true, 9000, "vITEM_INPUTc", "vITEM_INPUTd"));
    ITEM_CHARACTERISTIC.addParameterReference(instance, new MdDesignParameterReference(ITEM_REF, false, true, 9000));
    ITEM_CHARACTERISTIC.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    DETAIL_CALCULATION_DIRECTION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION_DIRECTION, "DEFAULT", "Default", "Default", true, 9000, "_7B22EA4590252E03236786BAD9769Bc", "_7B22EA4590252E03236786BAD9769Bd"));
    DETAIL_CALCULATION_DIRECTION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION_DIRECTION, "COLUMNS_AXIS", "Calculate Along Columns", "Calculate Along Columns", true, 9000, "vCOLUMNS_AXISc", "vCOLUMNS_AXISd"));
    DETAIL_CALCULATION_DIRECTION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION_DIRECTION, "ROWS_AXIS", "Calculate Along Rows", "Calculate Along Rows", true, 9000, "vROWS_AXISc", "vROWS_AXISd"));
    // DIRECTION and PRESENTATION_AREA are shared by the sort variants. SORT_BY_VALUE takes a
    // DATA_CELL instead of an area, and SORT_BY_HIERARCHY takes an area but no direction.
    SORT_BY_CHARACTERISTIC_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_PRESENTATION, false, true, 9000));
    SORT_BY_CHARACTERISTIC_MEMBER.addParameterReference(instance, new MdDesignParameterReference(DIRECTION, false, true, 9000));
    SORT_BY_CHARACTERISTIC_MEMBER.addParameterReference(instance, new MdDesignParameterReference(PRESENTATION_AREA, false, true, 9000));
    SORT_BY_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT_ATTRIBUTE, false, true, 9000));
    SORT_BY_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(MEMBER_PRESENTATION, false, true, 9000));
    SORT_BY_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(DIRECTION, false, true, 9000));
    SORT_BY_ATTRIBUTE_MEMBER.addParameterReference(instance, new MdDesignParameterReference(PRESENTATION_AREA, false, true, 9000));
    SORT_BY_VALUE.addParameterReference(instance, new MdDesignParameterReference(DATA_CELL, false, true, 9000));
    SORT_BY_VALUE.addParameterReference(instance, new MdDesignParameterReference(DIRECTION, false, true, 9000));
    SORT_BY_SELECTION.addParameterReference(instance, new MdDesignParameterReference(DIRECTION, false, true, 9000));
    SORT_BY_SELECTION.addParameterReference(instance, new MdDesignParameterReference(PRESENTATION_AREA, false, true, 9000));
    SORT_BY_HIERARCHY.addParameterReference(instance, new MdDesignParameterReference(PRESENTATION_AREA, false, true, 9000));
    SORT_BY_DEFAULT.addParameterReference(instance, new MdDesignParameterReference(DIRECTION, false, true, 9000));
    SORT_BY_DEFAULT.addParameterReference(instance, new MdDesignParameterReference(PRESENTATION_AREA, false, true, 9000));
    SORT_TARGET.addParameterValue(instance, new MdDesignParameterValue(SORT_TARGET, "CHARACTERISTIC", "Dummy Value", "Dummy Value", true, 9000, "", ""));
    SORT_TARGET.addParameterValue(instance, new MdDesignParameterValue(SORT_TARGET, "ATTRIBUTE", "Dummy Value", "Dummy Value", true, 9000, "", ""));
    // VARIABLE_TYPE nests SELECTION_BINDING_TYPE, so every binding-type choice is also reachable
    // under a variable type. ITEM_INPUT is offered under both parameters with different text-key
    // pairs: vITEM_INPUTc under the binding type and VARIABLE_TYPEvITEM_INPUTc here.
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(VARIABLE_INPUT_STRING, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(INFO_OBJECT_MEMBER_VARIABLE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_VARIABLE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(VALUE_SET_VARIABLE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(TEXT_VARIABLE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(FORMULA_VARIABLE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(SELECTION_BINDING_TYPE, false, true, 9000));
    VARIABLE_TYPE.addParameterReference(instance, new MdDesignParameterReference(ITEM_INPUT, false, true, 9000));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "VARIABLE_INPUT_STRING", "Input String for Variable", "Input String for Variable", true, 9000, "VARIABLE_INPUT_STRINGc", "VARIABLE_INPUT_STRINGd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "INFO_OBJECT_MEMBER_VARIABLE", "Characteristic Member Variable", "Characteristic Member Variable", true, 9000, "INFO_OBJECT_MEMBER_VARIABLEc", "INFO_OBJECT_MEMBER_VARIABLEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "HIERARCHY_VARIABLE", "Hierarchy Variable", "Hierarchy Variable", true, 9000, "HIERARCHY_VARIABLEc", "HIERARCHY_VARIABLEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "VALUE_SET_VARIABLE", "Value Set Variable", "Value Set Variable", true, 9000, "VALUE_SET_VARIABLEc", "VALUE_SET_VARIABLEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "TEXT_VARIABLE", "Text Variable", "Text Variable", true, 9000, "TEXT_VARIABLEc", "TEXT_VARIABLEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "FORMULA_VARIABLE", "Formula Variable", "Formula Variable", true, 9000, "FORMULA_VARIABLEc", "FORMULA_VARIABLEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "SELECTION_BINDING_TYPE", "Binding Type", "Binding Type", true, 9000, "SELECTION_BINDING_TYPEc", "SELECTION_BINDING_TYPEd"));
    VARIABLE_TYPE.addParameterValue(instance, new MdDesignParameterValue(VARIABLE_TYPE, "ITEM_INPUT", "Web Item With Manual Input", "Web Item With Manual Input", true, 9000, "VARIABLE_TYPEvITEM_INPUTc", "VARIABLE_TYPEvITEM_INPUTd"));
    // A variable value is a variable plus its type, and VARIABLE_VALUES lists such values.
    VARIABLE_VALUE.addParameterReference(instance, new MdDesignParameterReference(VARIABLE, false, true, 9000));
    VARIABLE_VALUE.addParameterReference(instance, new MdDesignParameterReference(VARIABLE_TYPE, false, true, 9000));
    VARIABLE_VALUES.addParameterReference(instance, new MdDesignParameterReference(VARIABLE_VALUE, false, true, 9000));
    // VAR_TYPE adds its values in a different order from its references. For example,
    // SELECT_OPTION_LIST is the third value but the fifth reference. The value keys still match
    // the reference names one to one.
    VAR_TYPE.addParameterReference(instance, new MdDesignParameterReference(VAR_VALUE, false, true, 9000));
    VAR_TYPE.addParameterReference(instance, new MdDesignParameterReference(RANGE, false, true, 9000));
    VAR_TYPE.addParameterReference(instance, new MdDesignParameterReference(HIERARCHY_NODE, false, true, 9000));
    VAR_TYPE.addParameterReference(instance, new MdDesignParameterReference(PRECALCULATED_SET, false, true, 9000));
    VAR_TYPE.addParameterReference(instance, new MdDesignParameterReference(SELECT_OPTION_LIST, false, true, 9000));
    VAR_TYPE.addParameterValue(instance, new MdDesignParameterValue(VAR_TYPE, "VAR_VALUE", "Low Value", "Low Value", true, 9000, "vVAR_VALUEc", "vVAR_VALUEd"));
    VAR_TYPE.addParameterValue(instance, new MdDesignParameterValue(VAR_TYPE, "RANGE", "Simple Range", "Simple Range", true, 9000, "vRANGEc", "vRANGEd"));
    VAR_TYPE.addParameterValue(instance, new MdDesignParameterValue(VAR_TYPE, "SELECT_OPTION_LIST", "Select option list", "Select option list", true, 9000, "vSELECT_OPTION_LISTc", "vSELECT_OPTION_LISTd"));
    VAR_TYPE.addParameterValue(instance, new MdDesignParameterValue(VAR_TYPE, "PRECALCULATED_SET", "Precalculated Value Set", "Precalculated Value Set", true, 9000, "vPRECALCULATED_SETc", "vPRECALCULATED_SETd"));
    VAR_TYPE.addParameterValue(instance, new MdDesignParameterValue(VAR_TYPE, "HIERARCHY_NODE", "Hierarchy Node", "Hierarchy Node Selection", true, 9000, "vHIERARCHY_NODEc", "vHIERARCHY_NODEd"));
    DRILL_AXIS.addParameterValue(instance, new MdDesignParameterValue(DRILL_AXIS, "ROWS", "Rows", "Rows", true, 9000, "DRILL_AXISvROWSc", "DRILL_AXISvROWSd"));
    DRILL_AXIS.addParameterValue(instance, new MdDesignParameterValue(DRILL_AXIS, "COLUMNS", "Columns", "Columns", true, 9000, "DRILL_AXISvCOLUMNSc", "DRILL_AXISvCOLUMNSd"));
    // Each DRILL_CONTEXT value key matches one of the four references, in the same order.
    DRILL_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(INDEPENDENT, false, true, 9000));
    DRILL_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(DETAILS_ON_ROWS, false, true, 9000));
    DRILL_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(DETAILS_ON_COLUMNS, false, true, 9000));
    DRILL_CONTEXT.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTICS, false, true, 9000));
    DRILL_CONTEXT.addParameterValue(instance, new MdDesignParameterValue(DRILL_CONTEXT, "INDEPENDENT", "Independent", "Each Drill Characteristic Independent", true, 9000, "vINDEPENDENTc", "vINDEPENDENTd"));
    DRILL_CONTEXT.addParameterValue(instance, new MdDesignParameterValue(DRILL_CONTEXT, "DETAILS_ON_ROWS", "Details On Rows", "Most Detailed Data on the Rows Axis", true, 9000, "vDETAILS_ON_ROWSc", "vDETAILS_ON_ROWSd"));
    DRILL_CONTEXT.addParameterValue(instance, new MdDesignParameterValue(DRILL_CONTEXT, "DETAILS_ON_COLUMNS", "Details On Columns", "Most Detailed Data on the Columns Axis", true, 9000, "vDETAILS_ON_COLUMNSc", "vDETAILS_ON_COLUMNSd"));
    DRILL_CONTEXT.addParameterValue(instance, new MdDesignParameterValue(DRILL_CONTEXT, "CHARACTERISTICS", "Characteristics", "Special Characteristic or Characteristics Combination", true, 9000, "vCHARACTERISTICSc", "vCHARACTERISTICSd"));
    DRILL_STATE.addParameterValue(instance, new MdDesignParameterValue(DRILL_STATE, "EXPANDED", "Expanded", "Expanded", true, 9000, "vEXPANDEDc", "vEXPANDEDd"));
    DRILL_STATE.addParameterValue(instance, new MdDesignParameterValue(DRILL_STATE, "COLLAPSED", "Collapsed", "Hiearchy node collapsed", true, 9000, "vCOLLAPSEDc", "vCOLLAPSEDd"));
    DRILL_STATE.addParameterValue(instance, new MdDesignParameterValue(DRILL_STATE, "DRILL_DOWN", "Drilldown According to next Object on Axis", "Drilldown According to next Object on Axis", true, 9000, "vDRILL_DOWNc", "vDRILL_DOWNd"));
    DRILL_STATE.addParameterValue(instance, new MdDesignParameterValue(DRILL_STATE, "TOGGLED", "Toggle Drill State", "Toggle Drill State", true, 9000, "vTOGGLEDc", "vTOGGLEDd"));
    // A CUSTOMER_EXIT_LIST holds CUSTOMER_EXIT entries. Each entry is one exit type plus a named
    // property list from BaseMetadataProvider, and the type is given either as an alias or as a
    // class name.
    CUSTOMER_EXIT_LIST.addParameterReference(instance, new MdDesignParameterReference(CUSTOMER_EXIT, false, true, 9000));
    CUSTOMER_EXIT.addParameterReference(instance, new MdDesignParameterReference(CUSTOMER_EXIT_TYPE, false, true, 9000));
    CUSTOMER_EXIT.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.NAMED_PROPERTY_LIST, false, true, 9000));
    CUSTOMER_EXIT_TYPE.addParameterReference(instance, new MdDesignParameterReference(EXIT_ALIAS, false, true, 9000));
    CUSTOMER_EXIT_TYPE.addParameterReference(instance, new MdDesignParameterReference(ABAP_CLASS_NAME, false, true, 9000));
    CUSTOMER_EXIT_TYPE.addParameterReference(instance, new MdDesignParameterReference(JAVA_CLASS_NAME, false, true, 9000));
    CUSTOMER_EXIT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CUSTOMER_EXIT_TYPE, "EXIT_ALIAS", "Alias Of The Exit", "Alias Of The Exit", true, 9000, "EXIT_ALIASc", "EXIT_ALIASd"));
    CUSTOMER_EXIT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CUSTOMER_EXIT_TYPE, "ABAP_CLASS_NAME", "Abap Class Name", "Abap Class Name", true, 9000, "ABAP_CLASS_NAMEc", "ABAP_CLASS_NAMEd"));
    CUSTOMER_EXIT_TYPE.addParameterValue(instance, new MdDesignParameterValue(CUSTOMER_EXIT_TYPE, "JAVA_CLASS_NAME", "Java Class Name", "Do not use! Internal Usage Only!", true, 9000, "vJAVA_CLASS_NAMEc", "vJAVA_CLASS_NAMEd"));
    // A characteristic set is built from a single characteristic list.
    CHARACTERISTIC_SET.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC_LIST, false, true, 9000));
    // The keys are the single letters M, D and Q, and the descriptions are empty. Only the labels
    // tell the modes apart.
    DATA_READ_MODE.addParameterValue(instance, new MdDesignParameterValue(DATA_READ_MODE, "M", "Master Data Table", "", true, 9000, "DATA_READ_MODEvMc", "DATA_READ_MODEvMd"));
    DATA_READ_MODE.addParameterValue(instance, new MdDesignParameterValue(DATA_READ_MODE, "D", "Dimension Table", "", true, 9000, "DATA_READ_MODEvDc", "DATA_READ_MODEvDd"));
    DATA_READ_MODE.addParameterValue(instance, new MdDesignParameterValue(DATA_READ_MODE, "Q", "Posted Values", "", true, 9000, "DATA_READ_MODEvQc", "DATA_READ_MODEvQd"));
    LINKED_DATA_PROVIDER_REF_LIST.addParameterReference(instance, new MdDesignParameterReference(LINKED_DATA_PROVIDER_REF, false, true, 9000));
    // A data cell is addressed through a characteristic member, which is a characteristic plus a
    // member name.
    DATA_CELL.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC_MEMBER, false, true, 9000));
    ITEM_INPUT.addParameterReference(instance, new MdDesignParameterReference(ITEM_REF, false, true, 9000));
    // A data cell condition combines one DATA_CELL with one operation, and DATA_CELL_CONDITIONS
    // lists these conditions.
    DATA_CELL_CONDITION.addParameterReference(instance, new MdDesignParameterReference(DATA_CELL, false, true, 9000));
    DATA_CELL_CONDITION.addParameterReference(instance, new MdDesignParameterReference(DATA_CELL_CONDITION_OPERATION, false, true, 9000));
    DATA_CELL_CONDITIONS.addParameterReference(instance, new MdDesignParameterReference(DATA_CELL_CONDITION, false, true, 9000));
    // DATA_PROVIDER_CHARACTERISTIC and DATA_PROVIDER_RESULT_SET have identical references, a data
    // provider and a characteristic. They are told apart only by their SELECTION_BINDING_TYPE
    // keys.
    DATA_PROVIDER_CHARACTERISTIC.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    DATA_PROVIDER_CHARACTERISTIC.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    DATA_PROVIDER_RESULT_SET.addParameterReference(instance, new MdDesignParameterReference(DATA_PROVIDER_REF, false, true, 9000));
    DATA_PROVIDER_RESULT_SET.addParameterReference(instance, new MdDesignParameterReference(CHARACTERISTIC, false, true, 9000));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "NONE", "(Nothing Defined)", "(Nothing Defined)", true, 9000, "DETAIL_CALCULATIONvNONEc", "DETAIL_CALCULATIONvNONEd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "HIDE", "Hide", "Hide Detail Values", true, 9000, "vHIDEc", "vHIDEd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "NORMALIZE_OVERALL_RESULT", "Normalize According to Overall Result", "Normalize According to Overall Result", true, 9000, "vNORMALIZE_OVERALL_RESULTc", "vNORMALIZE_OVERALL_RESULTd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "NORMALIZE_GROUP_RESULT", "Normalize According to Next Group Level Result", "Normalize According to Next Group Level Result", true, 9000, "vNORMALIZE_GROUP_RESULTc", "vNORMALIZE_GROUP_RESULTd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "NORMALIZE_UNRESTRICTED_OVERALL_RESULT", "Normalize According to Unrestricted Overall Result", "Normalize According to Unrestricted Overall Result", true, 9000, "_F5B60F6B3D67D5B07DF346A9D4846Ac", "_F5B60F6B3D67D5B07DF346A9D4846Ad"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "RANK", "Rank Number", "Rank Number", true, 9000, "vRANKc", "vRANKd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "RANK_OLYMPIC", "Olympic Rank Number", "Olympic Rank Number", true, 9000, "vRANK_OLYMPICc", "vRANK_OLYMPICd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "SUM", "Sum", "Sum", true, 9000, "vSUMc", "vSUMd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "SUM_ROUNDED", "Summation of Rounded Values", "Summation of Rounded Values", true, 9000, "vSUM_ROUNDEDc", "vSUM_ROUNDEDd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MIN", "Minimum", "Minimum", true, 9000, "vMINc", "vMINd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MIN_ONLY_NORMAL", "Minimum of Values That Are Not Zero, Null, or Error", "Minimum of Values That Are Not Zero, Null, or Error", true, 9000, "vMIN_ONLY_NORMALc", "vMIN_ONLY_NORMALd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MAX", "Maximum", "Maximum", true, 9000, "vMAXc", "vMAXd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MAX_ONLY_NORMAL", "Maximum of Values That Are Not Zero, Null, or Error", "Maximum of Values That Are Not Zero, Null, or Error", true, 9000, "vMAX_ONLY_NORMALc", "vMAX_ONLY_NORMALd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MOVING_MIN", "Moving Minimum Value", "Moving Minimum Value", true, 9000, "vMOVING_MINc", "vMOVING_MINd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MOVING_MAX", "Moving Maximum Value", "Moving Maximum Value", true, 9000, "vMOVING_MAXc", "vMOVING_MAXd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "COUNTER", "Counter for All Values", "Counter for All Values", true, 9000, "vCOUNTERc", "vCOUNTERd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "COUNTER_ONLY_NORMAL", "Counter for All Values That Are Not Zero, Null, or Error", "Counter for All Values That Are Not Zero, Null, or Error", true, 9000, "vCOUNTER_ONLY_NORMALc", "vCOUNTER_ONLY_NORMALd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MOVING_AVERAGE", "Moving Average", "Moving Average", true, 9000, "vMOVING_AVERAGEc", "vMOVING_AVERAGEd"));
    DETAIL_CALCULATION.addParameterValue(instance, new MdDesignParameterValue(DETAIL_CALCULATION, "MOVING_AVERAGE_ONLY_NORMAL", "Moving Average That Is Not Zero, Null, or Error", "Moving Average That Is Not Zero, Null, or Error", true, 9000, "vMOVING_AVERAGE_ONLY_NORMALc", "vMOVING_AVERAGE_ONLY_NORMALd"));
    // RANGE, declared in this class, gets the extended low and high values. SELECT_OPTION uses the
    // same two parameters plus a sign and an operator.
    RANGE.addParameterReference(instance, new MdDesignParameterReference(VAR_VALUE_LOW_EXT, false, true, 9000));
    RANGE.addParameterReference(instance, new MdDesignParameterReference(VAR_VALUE_HIGH_EXT, false, true, 9000));
    INFO_OBJECT_MEMBER_VARIABLE.addParameterReference(instance, new MdDesignParameterReference(SELECTION, false, true, 9000));
    // BETWEEN and NOT_BETWEEN are the comparisons with two bounds, so both take LOW_VALUE and
    // HIGH_VALUE.
    BETWEEN.addParameterReference(instance, new MdDesignParameterReference(LOW_VALUE, false, true, 9000));
    BETWEEN.addParameterReference(instance, new MdDesignParameterReference(HIGH_VALUE, false, true, 9000));
    NOT_BETWEEN.addParameterReference(instance, new MdDesignParameterReference(LOW_VALUE, false, true, 9000));
    NOT_BETWEEN.addParameterReference(instance, new MdDesignParameterReference(HIGH_VALUE, false, true, 9000));
    SELECT_OPTION.addParameterReference(instance, new MdDesignParameterReference(VAR_SIGN, false, true, 9000));
    SELECT_OPTION.addParameterReference(instance, new MdDesignParameterReference(VAR_OPERATOR, false, true, 9000));
    SELECT_OPTION.addParameterReference(instance, new MdDesignParameterReference(VAR_VALUE_LOW_EXT, false, true, 9000));
    SELECT_OPTION.addParameterReference(instance, new MdDesignParameterReference(VAR_VALUE_HIGH_EXT, false, true, 9000));
    // These single-letter keys belong to VAR_SIGN only. RANGE_SELECTION_SIGN uses INCLUDING and
    // EXCLUDING for the same labels.
    VAR_SIGN.addParameterValue(instance, new MdDesignParameterValue(VAR_SIGN, "I", "Including", "Including", true, 9000, "VAR_SIGNvIc", "VAR_SIGNvId"));
    VAR_SIGN.addParameterValue(instance, new MdDesignParameterValue(VAR_SIGN, "E", "Excluding", "Excluding", true, 9000, "VAR_SIGNvEc", "VAR_SIGNvEd"));
    ZERO_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(ZERO_PRESENTATION, "NORMAL", "Zero with Currency/Unit", "Display Zero Values with Currency/Unit", true, 9000, "ZERO_PRESENTATIONvNORMALc", "ZERO_PRESENTATIONvNORMALd"));
    ZERO_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(ZERO_PRESENTATION, "NO_CURRENCIES_UNITS", "Zero without Currency/Unit", "Display Zero Values Without Currency/Unit", true, 9000, "vNO_CURRENCIES_UNITSc", "vNO_CURRENCIES_UNITSd"));
    ZERO_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(ZERO_PRESENTATION, "EMPTY_STRING", "Zero as Space", "Display Zero Values as Space", true, 9000, "vEMPTY_STRINGc", "vEMPTY_STRINGd"));
    ZERO_PRESENTATION.addParameterValue(instance, new MdDesignParameterValue(ZERO_PRESENTATION, "CUSTOM_STRING", "Custom Text", "Use Custom Text for Zero Value Display", true, 9000, "vCUSTOM_STRINGc", "vCUSTOM_STRINGd"));
    // The keys are SIMPLE plus two-letter operator codes. SELECT_OPTION references this parameter
    // as its operator.
    VAR_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(VAR_OPERATOR, "SIMPLE", "Equal", "Equal", true, 9000, "vSIMPLEc", "vSIMPLEd"));
    VAR_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(VAR_OPERATOR, "BT", "In Between", "In Between", true, 9000, "VAR_OPERATORvBTc", "VAR_OPERATORvBTd"));
    VAR_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(VAR_OPERATOR, "LE", "Less or Equal", "Less or Equal", true, 9000, "VAR_OPERATORvLEc", "VAR_OPERATORvLEd"));
    VAR_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(VAR_OPERATOR, "LT", "Greater Than", "Greater Than", true, 9000, "VAR_OPERATORvLTc", "VAR_OPERATORvLTd"));
    VAR_OPERATOR.addParameterValue(instance, new MdDesignParameterValue(VAR_OPERATOR, "GE", "Greater or Equal", "Greater or Equal", true, 9000, "VAR_OPERATORvGEc", "VAR_OPERATORvGEd"));
    // VAR_TYPE reaches this list under the key SELECT_OPTION_LIST.
    SELECT_OPTION_LIST.addParameterReference(instance, new MdDesignParameterReference(SELECT_OPTION, false, true, 9000));
    // Two of the initial-state choices, NAMED_PROPERTY_LIST and EMPTY, are BaseMetadataProvider
    // parameters. The rest are unqualified names, and each value key matches one of these
    // references.
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(QUERY, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(SELECTION_OBJECT, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(INFOPROVIDER, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(SELECTOR_VIEW, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.NAMED_PROPERTY_LIST, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterReference(instance, new MdDesignParameterReference(BaseMetadataProvider.EMPTY, false, true, 9000));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "QUERY", "Query", "Query", true, 9000, "QUERYc", "QUERYd"));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "SELECTION_OBJECT", "Filter", "Filter", true, 9000, "SELECTION_OBJECTc", "SELECTION_OBJECTd"));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "INFOPROVIDER", "Infoprovider", "Infoprovider", true, 9000, "_E7B1F03D19553BF9414097B7738907c", "_E7B1F03D19553BF9414097B7738907d"));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "SELECTOR_VIEW", "Selector view", "Selector view", true, 9000, "vSELECTOR_VIEWc", "vSELECTOR_VIEWd"));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "NAMED_PROPERTY_LIST", "Properties List", "Properties List", true, 9000, "_8DDC8FBB58F9EB106D7305E58D5CECc", "_8DDC8FBB58F9EB106D7305E58D5CECd"));
    SELECTOR_INITIAL_STATE.addParameterValue(instance, new MdDesignParameterValue(SELECTOR_INITIAL_STATE, "EMPTY", "Empty", "Not initialized dataprovider", true, 9000, "EMPTYc", "EMPTYd"));
  
  
  }
  
  
}
