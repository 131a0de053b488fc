package com.sap.ip.bi.md.bics;

import com.sap.ip.bi.md.base.GroupsMetadataProvider;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;

/**
 * Holds the parameter definitions as public static constants. Each one is created through
 * addNewParameter on the single shared instance, so that instance ends up carrying every parameter
 * declared here.
 */
public final class BicsMetadataProvider extends AbstractMetadataProvider {

  /**
   * This must stay the first static field. Java runs static initializers in text order, so any
   * parameter declared above this line would pass a null instance to addNewParameter.
   */
  private static final BicsMetadataProvider instance = new BicsMetadataProvider();

  /**
   * Every parameter follows one argument pattern. Its name string equals the field name, and the
   * next two strings are that name with a "c" and a "d" suffix. A new or renamed parameter should
   * keep these strings in step with the field name, because nothing ties them together except this
   * text.
   */
  public static final IMdParameter SELECTION_BINDING_TYPE = BicsMetadataProvider.addNewParameter(instance, "SELECTION_BINDING_TYPE", "", "",
      "SELECTION_BINDING_TYPEc", "SELECTION_BINDING_TYPEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
      MdParameterCategory.CHOICE, "DATA_PROVIDER_CHARACTERISTIC", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  public static final IMdParameter SELECTION_BINDINGS = BicsMetadataProvider.addNewParameter(instance, "SELECTION_BINDINGS", "", "",
      "SELECTION_BINDINGSc", "SELECTION_BINDINGSd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.UNORDERED_LIST, "",
      MdParameterF4Type.NONE, MdParameterType.NONE);

  public static final IMdParameter SELECTION_INPUT_STRING = BicsMetadataProvider.addNewParameter(instance, "SELECTION_INPUT_STRING", "", "",
      "SELECTION_INPUT_STRINGc", "SELECTION_INPUT_STRINGd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.TEXT);

  public static final IMdParameter SELECTIONS = BicsMetadataProvider.addNewParameter(instance, "SELECTIONS", "", "", "SELECTIONSc", "SELECTIONSd", 9000,
      true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

  public static final IMdParameter SELECTOR_INITIAL_STATE = BicsMetadataProvider.addNewParameter(instance, "SELECTOR_INITIAL_STATE", "", "",
      "SELECTOR_INITIAL_STATEc", "SELECTOR_INITIAL_STATEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.CHOICE,
      "SELECTION_OBJECT", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  public static final IMdParameter SIGN_PRESENTATION = BicsMetadataProvider.addNewParameter(instance, "SIGN_PRESENTATION", "", "",
      "SIGN_PRESENTATIONc", "SIGN_PRESENTATIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "BEFORE_NUMBER",
      MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

  public static final IMdParameter SINGLE_MEMBER = BicsMetadataProvider.addNewParameter(instance, "SINGLE_MEMBER", "", "", "SINGLE_MEMBERc",
      "SINGLE_MEMBERd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  public static final IMdParameter SINGLE_MEMBER_EXIT = BicsMetadataProvider.addNewParameter(instance, "SINGLE_MEMBER_EXIT", "", "",
      "SINGLE_MEMBER_EXITc", "SINGLE_MEMBER_EXITd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

  public static final IMdParameter SINGLE_MEMBER_SELECTION = BicsMetadataProvider.addNewParameter(instance, "SINGLE_MEMBER_SELECTION", "", "",
      "SINGLE_MEMBER_SELECTIONc", "SINGLE_MEMBER_SELECTIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.CHOICE,
      "MEMBER_NAME", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  public static final IMdParameter SORT_BY_ATTRIBUTE_MEMBER = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_ATTRIBUTE_MEMBER", "", "",
      "SORT_BY_ATTRIBUTE_MEMBERc", "SORT_BY_ATTRIBUTE_MEMBERd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION,
      "", MdParameterF4Type.NONE, MdParameterType.NONE);

  public static final IMdParameter SORT_BY_CHARACTERISTIC_MEMBER = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_CHARACTERISTIC_MEMBER", "",
      "", "SORT_BY_CHARACTERISTIC_MEMBERc", "SORT_BY_CHARACTERISTIC_MEMBERd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
      MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);

  public static final IMdParameter SORT_BY_DEFAULT = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_DEFAULT", "", "", "SORT_BY_DEFAULTc",
      "SORT_BY_DEFAULTd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  public static final IMdParameter SORT_BY_HIERARCHY = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_HIERARCHY", "", "", "SORT_BY_HIERARCHYc",
      "SORT_BY_HIERARCHYd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  public static final IMdParameter SORT_BY_SELECTION = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_SELECTION", "", "", "SORT_BY_SELECTIONc",
      "SORT_BY_SELECTIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  public static final IMdParameter SORT_BY_VALUE = BicsMetadataProvider.addNewParameter(instance, "SORT_BY_VALUE", "", "", "SORT_BY_VALUEc",
      "SORT_BY_VALUEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  /**
   * Unlike the parameters around it, this one passes empty strings where the others pass the "c"
   * and "d" suffixed names.
   */
  public static final IMdParameter SORT_TARGET = BicsMetadataProvider.addNewParameter(instance, "SORT_TARGET", "", "", "", "", 9000, true,
      GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR, MdParameterCategory.ATOMIC, "CHARACTERISTIC", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_NAME);

  public static final IMdParameter SORTED_ALPHABETICALLY = BicsMetadataProvider.addNewParameter(instance, "SORTED_ALPHABETICALLY", "", "",
      "SORTED_ALPHABETICALLYc", "SORTED_ALPHABETICALLYd", 9000, true, GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE, MdParameterCategory.ATOMIC, "X",
      MdParameterF4Type.NONE, MdParameterType.BOOL);

  /**
   * The string passed after the CHOICE category is the name of the SORT_BY_CHARACTERISTIC_MEMBER
   * parameter declared above. It is a plain string, so renaming that parameter does not update
   * this value.
   */
  public static final IMdParameter SORTING_TYPE = BicsMetadataProvider.addNewParameter(instance, "SORTING_TYPE", "", "", "SORTING_TYPEc",
      "SORTING_TYPEd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.CHOICE, "SORT_BY_CHARACTERISTIC_MEMBER", MdParameterF4Type.LIST,
      MdParameterType.TECHNICAL_TEXT);

  public static final IMdParameter STRUCTURE_CONTEXT_LIST = BicsMetadataProvider.addNewParameter(instance, "STRUCTURE_CONTEXT_LIST", "", "",
      "STRUCTURE_CONTEXT_LISTc", "STRUCTURE_CONTEXT_LISTd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.UNORDERED_LIST, "",
      MdParameterF4Type.NONE, MdParameterType.NONE);

  public static final IMdParameter TARGET_CURRENCY = BicsMetadataProvider.addNewParameter(instance, "TARGET_CURRENCY", "", "", "TARGET_CURRENCYc",
      "TARGET_CURRENCYd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.TECHNICAL_NAME);

  public static final IMdParameter TARGET_DATA_PROVIDER_REF = BicsMetadataProvider.addNewParameter(instance, "TARGET_DATA_PROVIDER_REF", "", "",
      "TARGET_DATA_PROVIDER_REFc", "TARGET_DATA_PROVIDER_REFd", 9000, true, GroupsMetadataProvider.PGR_COMMAND_TARGET, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.DATAPROVIDER_REFERENCE, MdParameterType.TECHMASK);

  public static final IMdParameter TARGET_DATA_PROVIDER_REF_LIST = BicsMetadataProvider.addNewParameter(instance, "TARGET_DATA_PROVIDER_REF_LIST", "",
      "", "TARGET_DATA_PROVIDER_REF_LISTc", "TARGET_DATA_PROVIDER_REF_LISTd", 9000, true, GroupsMetadataProvider.PGR_COMMAND_TARGET,
      MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

  public static final IMdParameter TEXT_VARIABLE = BicsMetadataProvider.addNewParameter(instance, "TEXT_VARIABLE", "", "", "TEXT_VARIABLEc",
      "TEXT_VARIABLEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.TEXT);

  public static final IMdParameter TRANSLATION_MODE = BicsMetadataProvider.addNewParameter(instance, "TRANSLATION_MODE", "", "", "TRANSLATION_MODEc",
      "TRANSLATION_MODEd", 9000, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.TECHNICAL_NAME);

  public static final IMdParameter VALUE_SET_VARIABLE = BicsMetadataProvider.addNewParameter(instance, "VALUE_SET_VARIABLE", "", "",
      "VALUE_SET_VARIABLEc", "VALUE_SET_VARIABLEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

  public static final IMdParameter VAR_OPERATOR = BicsMetadataProvider.addNewParameter(instance, "VAR_OPERATOR", "", "", "VAR_OPERATORc",
      "VAR_OPERATORd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "SIMPLE", MdParameterF4Type.LIST,
      MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

  public static final IMdParameter VAR_SIGN = BicsMetadataProvider.addNewParameter(instance, "VAR_SIGN", "", "", "VAR_SIGNc", "VAR_SIGNd", 9000, true,
      GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "I", MdParameterF4Type.LIST, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

  /**
   * The CHOICE string here is the name of the VAR_VALUE parameter. Like the other CHOICE entries,
   * it is copied as text rather than linked to that field.
   */
  public static final IMdParameter VAR_TYPE = BicsMetadataProvider.addNewParameter(instance, "VAR_TYPE", "", "", "VAR_TYPEc", "VAR_TYPEd", 9000, true,
      GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.CHOICE, "VAR_VALUE", MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  public static final IMdParameter VAR_VALUE = BicsMetadataProvider.addNewParameter(instance, "VAR_VALUE", "", "", "VAR_VALUEc", "VAR_VALUEd", 9000,
      true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

  public static final IMdParameter VAR_VALUE_HIGH_EXT = BicsMetadataProvider.addNewParameter(instance, "VAR_VALUE_HIGH_EXT", "", "",
      "VAR_VALUE_HIGH_EXTc", "VAR_VALUE_HIGH_EXTd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

  public static final IMdParameter VAR_VALUE_LOW_EXT = BicsMetadataProvider.addNewParameter(instance, "VAR_VALUE_LOW_EXT", "", "",
      "VAR_VALUE_LOW_EXTc", "VAR_VALUE_LOW_EXTd", 9000, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.MIXED_CASE_TECHNICAL_TEXT);

  public static final IMdParameter VARIABLE = BicsMetadataProvider.addNewParameter(instance, "VARIABLE", "", "", "VARIABLEc", "VARIABLEd", 9000, true,
      GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.TECHNICAL_NAME);

  public static final IMdParameter VARIABLE_INPUT_STRING = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_INPUT_STRING", "", "",
      "VARIABLE_INPUT_STRINGc", "VARIABLE_INPUT_STRINGd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.TEXT);

  public static final IMdParameter VARIABLE_SCREEN = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_SCREEN", "", "", "VARIABLE_SCREENc",
      "VARIABLE_SCREENd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.BOOL);

  /**
   * This is the only parameter that passes false for the boolean argument. It is also the only one
   * marked INTERNAL_PARAMETER and HIDDEN, and like SORT_TARGET it passes empty strings in place of
   * the "c" and "d" names.
   */
  public static final IMdParameter VARIABLE_SUBMIT_TARGET = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_SUBMIT_TARGET", "", "", "", "", 9000,
      false, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.INTERNAL_PARAMETER, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);

  /**
   * The CHOICE string matches the name of the VARIABLE_INPUT_STRING parameter. It stays a separate
   * literal, so both must be renamed together.
   */
  public static final IMdParameter VARIABLE_TYPE = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_TYPE", "", "", "VARIABLE_TYPEc",
      "VARIABLE_TYPEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.CHOICE, "VARIABLE_INPUT_STRING",
      MdParameterF4Type.LIST, MdParameterType.TECHNICAL_TEXT);

  public static final IMdParameter VARIABLE_VALUE = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_VALUE", "", "", "VARIABLE_VALUEc",
      "VARIABLE_VALUEd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  public static final IMdParameter VARIABLE_VALUES = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_VALUES", "", "", "VARIABLE_VALUESc",
      "VARIABLE_VALUESd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ORDERED_LIST, "", MdParameterF4Type.NONE,
      MdParameterType.NONE);

  public static final IMdParameter VARIABLE_VARIANT = BicsMetadataProvider.addNewParameter(instance, "VARIABLE_VARIANT", "", "", "VARIABLE_VARIANTc",
      "VARIABLE_VARIANTd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.TECHNICAL_NAME);

  public static final IMdParameter ZERO_PRESENTATION = BicsMetadataProvider.addNewParameter(instance, "ZERO_PRESENTATION", "", "", "ZERO_PRESENTATIONc",
      "ZERO_PRESENTATIONd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "NORMAL", MdParameterF4Type.LIST,
      MdParameterType.TECHNICAL_NAME);

  public static final IMdParameter ZERO_PRESENTATION_STRING = BicsMetadataProvider.addNewParameter(instance, "ZERO_PRESENTATION_STRING", "", "",
      "ZERO_PRESENTATION_STRINGc", "ZERO_PRESENTATION_STRINGd", 9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "",
      MdParameterF4Type.NONE, MdParameterType.TEXT);

  /**
   * This parameter sits after the alphabetical run that ends with ZERO_PRESENTATION_STRING.
   * Because static fields initialize in text order, its addNewParameter call is always the last
   * one before the static block.
   */
  public static final IMdParameter REDIRECT_URL = BicsMetadataProvider.addNewParameter(instance, "REDIRECT_URL", "", "", "REDIRECT_URLc",
      "REDIRECT_URLd", 9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE,
      MdParameterType.URN);

  // Runs once all parameters above exist, since the setup routines refer to them.
  static {
    // These calls run as part of class initialization. If one throws, the first access fails with
    // ExceptionInInitializerError, and every later access fails with NoClassDefFoundError. As a
    // result, no constant of this class becomes usable.
    BicsMetadataProvider.createParameterReferencesAndValues();
    BicsMetadataProvider.createItems();
    BicsMetadataProvider.createCommandReloadData();
  }

}
