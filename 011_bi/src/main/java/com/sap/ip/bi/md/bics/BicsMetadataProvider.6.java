package com.sap.ip.bi.md.bics;

import com.sap.ip.bi.md.base.BaseMetadataProvider;
import com.sap.ip.bi.md.base.GroupsMetadataProvider;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.metadata.impl.design.MdDesignParameterReference;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds the command metadata. Every item and parameter below is registered against the one static
 * instance, which is passed as the first argument of each addNewParameter, addNewItem and
 * addParameterReference call.
 */
public final class BicsMetadataProvider
  extends AbstractMetadataProvider
{    
  /**
   * Static fields initialize in source order, so this must stay above CUMULATION. If it moved
   * below, addNewParameter would receive a null instance.
   */
  private static final BicsMetadataProvider instance = new BicsMetadataProvider();
  
  /**
   * Stays null until createCommandReloadData assigns the item returned by addNewItem, so code
   * reading it before that call sees null.
   */
  public static IMdItem COMMAND_RELOAD_DATA;
  
  /**
   * A BOOL, ATOMIC parameter in the PGR_COMMAND group with F4 type NONE. It is the only parameter
   * declared in this class, and SET_LIST_CALCULATION references it. Its two text strings follow
   * the item pattern: "CUMULATIONc" and "CUMULATIONd".
   */
  public static final IMdParameter CUMULATION = addNewParameter(instance, 
                                                  "CUMULATION", "", "",
                                                  "CUMULATIONc", "CUMULATIONd", 
                                                  9000, true, GroupsMetadataProvider.PGR_COMMAND, 
                                                  MdParameterCategory.ATOMIC, "", 
                                                  MdParameterF4Type.NONE, MdParameterType.BOOL);
  
  /**
   * Registers every command item except RELOAD_DATA. Each block builds a fresh reference list,
   * turns it into an array and passes it to addNewItem with MdItemClass.CMD and 9000. The boolean
   * after 9000 is false for exactly the CGR_HIDDEN items. The method also nests
   * EXCEPTION_THRESHOLD under EXCEPTION_THRESHOLD_LIST, and every call repeats all of these
   * registrations.
   */
  private static void createItems()
  {
    // Each command block reassigns this variable to a new list. Reusing the old list without
    // clearing it would carry the previous command's references into the next array.
    Collection<IMdParameterReference> parameterReferences = new ArrayList<IMdParameterReference>();
    // Throughout this method the second flag is always true and the number always 9000. Only the
    // referenced parameter and the first flag vary between references.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false, true, 9000));
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, false,
                                                           true, 9000));

    // The two strings after the empty pair are the item name with "c" and "d" appended, e.g.
    // "BACK_TO_INITIAL_DP_STATE" gives "BACK_TO_INITIAL_DP_STATEc" and
    // "BACK_TO_INITIAL_DP_STATEd", so renaming an item means changing all three strings. The array
    // is presized to the list, two slots here, and keeps the add order.
    addNewItem(instance,
               "BACK_TO_INITIAL_DP_STATE", "", "", 
               "BACK_TO_INITIAL_DP_STATEc", "BACK_TO_INITIAL_DP_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // BACK_TO_PREVIOUS_DP_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();
    // Same two references with the same flags as BACK_TO_INITIAL_DP_STATE; only the name and its
    // derived strings differ.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false, true, 9000));
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, false,
                                                           true, 9000));

    addNewItem(instance,
               "BACK_TO_PREVIOUS_DP_STATE", "", "", 
               "BACK_TO_PREVIOUS_DP_STATEc", "BACK_TO_PREVIOUS_DP_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // ADD_SELECTION_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();
    // Unlike SET_SELECTION_STATE further down, the target list reference here has its first flag
    // false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTICS_SELECTIONS, false,
                                                           true, 9000));

    // The only item here passed empty strings instead of the "c"/"d" pair. Like every CGR_HIDDEN
    // item it is flagged false after 9000.
    addNewItem(instance,
               "ADD_SELECTION_STATE", "", "", 
               "", "", 9000, false, 
               GroupsMetadataProvider.CGR_HIDDEN, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // CLEAR_ALL_SELECTION_STATES
    parameterReferences = new ArrayList<IMdParameterReference>();
    // CLEAR_ALL_SELECTION_STATES, CLEAR_SELECTION_STATE and CLEAR_SELECTION_STATES all start with
    // the target list flagged true and share CGR_DP_SELECTION_STATE. They differ only in taking
    // nothing more, CHARACTERISTIC, or CHARACTERISTIC_LIST.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));

    addNewItem(instance,
               "CLEAR_ALL_SELECTION_STATES", "", "", 
               "CLEAR_ALL_SELECTION_STATESc", "CLEAR_ALL_SELECTION_STATESd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // CLEAR_SELECTION_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    // A single CHARACTERISTIC, where CLEAR_SELECTION_STATES below takes CHARACTERISTIC_LIST; both
    // are flagged false.
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, false,
                                                           true, 9000));

    addNewItem(instance,
               "CLEAR_SELECTION_STATE", "", "", 
               "CLEAR_SELECTION_STATEc", "CLEAR_SELECTION_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // CLEAR_SELECTION_STATES
    parameterReferences = new ArrayList<IMdParameterReference>();
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC_LIST, false,
                                                           true, 9000));

    addNewItem(instance,
               "CLEAR_SELECTION_STATES", "", "", 
               "CLEAR_SELECTION_STATESc", "CLEAR_SELECTION_STATESd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // DRILL_DOWN
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // DRILL_DOWN flags the target list, CHARACTERISTIC and AXIS true and only AXIS_POSITION false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(AXIS, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(AXIS_POSITION, false,
                                                           true, 9000)); 

    // DRILL_DOWN, EXCHANGE, REMOVE_DRILL_DOWN, SET_AXIS_HIERARCHY, SET_RESULT_ALIGNMENT and
    // SWAP_AXES make up the CGR_DP_AXIS group.
    addNewItem(instance,
               "DRILL_DOWN", "", "", 
               "DRILL_DOWNc", "DRILL_DOWNd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // EXCHANGE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    // EXCHANGE takes two separate parameters, FIRST_CHARACTERISTIC and SECOND_CHARACTERISTIC, both
    // flagged true, instead of CHARACTERISTIC.
    parameterReferences.add(new MdDesignParameterReference(FIRST_CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SECOND_CHARACTERISTIC, true,
                                                           true, 9000));

    addNewItem(instance,
               "EXCHANGE", "", "", 
               "EXCHANGEc", "EXCHANGEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    

    // CONTINUE_FILTER_EXECUTION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // Only the single TARGET_DATA_PROVIDER_REF, not the list form. The same holds for EXPORT_XML,
    // LOCK_DATA_CELL_VALUE, RESET_DATA_CELL_VALUE, RRI, SAVE_VIEW, SET_DATA_PROVIDER_PARAMETERS,
    // VALUES_CHECK and RELOAD_DATA.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false,
                                                           true, 9000));

    // Hidden and flagged false like ADD_SELECTION_STATE, but unlike it keeps the "c"/"d" strings.
    addNewItem(instance,
               "CONTINUE_FILTER_EXECUTION", "", "", 
               "CONTINUE_FILTER_EXECUTIONc", "CONTINUE_FILTER_EXECUTIONd", 9000, false, 
               GroupsMetadataProvider.CGR_HIDDEN, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // EXPORT_XML
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // EXPORT_XML flags all four of its references false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(NAVIGATIONAL_STATE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_SET, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(REDIRECT_URL, false,
                                                           true, 9000));

    addNewItem(instance,
               "EXPORT_XML", "", "", 
               "EXPORT_XMLc", "EXPORT_XMLd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // LOCK_DATA_CELL_VALUE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // LOCK_DATA_CELL_VALUE and RESET_DATA_CELL_VALUE both address a cell by DATA_ROW and
    // DATA_COLUMN. Here those two are flagged false, while RESET flags them true, and LOCK also
    // adds ACTIVE.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_ROW, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_COLUMN, false,
                                                           true, 9000));
    // ACTIVE, DESCRIPTION, TECH_NAME, OVERWRITE, INIT_PARAMETERS, SYSTEM and INDEX are taken from
    // BaseMetadataProvider; all other parameter names in this method are used unqualified.
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, true,
                                                           true, 9000));

    addNewItem(instance,
               "LOCK_DATA_CELL_VALUE", "", "", 
               "LOCK_DATA_CELL_VALUEc", "LOCK_DATA_CELL_VALUEd", 9000, false, 
               GroupsMetadataProvider.CGR_HIDDEN, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // REMOVE_DRILL_DOWN
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));

    addNewItem(instance,
               "REMOVE_DRILL_DOWN", "", "", 
               "REMOVE_DRILL_DOWNc", "REMOVE_DRILL_DOWNd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // RESET_DATA_CELL_VALUE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // RESET_DATA_CELL_VALUE flags all three references true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_ROW, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_COLUMN, true,
                                                           true, 9000));

    addNewItem(instance,
               "RESET_DATA_CELL_VALUE", "", "", 
               "RESET_DATA_CELL_VALUEc", "RESET_DATA_CELL_VALUEd", 9000, false, 
               GroupsMetadataProvider.CGR_HIDDEN, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // RRI
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // RRI flags the target and RRI_RECEIVER true, and the cell coordinates and CHARACTERISTIC
    // false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RRI_RECEIVER, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_ROW, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_COLUMN, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, false,
                                                           true, 9000));

    addNewItem(instance,
               "RRI", "", "", 
               "RRIc", "RRId", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SAVE_VIEW
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SAVE_VIEW flags every reference true and is the only item in CGR_DP_OPENSAVE.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.TECH_NAME, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.DESCRIPTION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.OVERWRITE, true,
                                                           true, 9000));
    // SAVE_VARIABLE_VALUES is unqualified, unlike the three BaseMetadataProvider parameters before
    // it.
    parameterReferences.add(new MdDesignParameterReference(SAVE_VARIABLE_VALUES, true,
                                                           true, 9000));

    addNewItem(instance,
               "SAVE_VIEW", "", "", 
               "SAVE_VIEWc", "SAVE_VIEWd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_OPENSAVE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_ATTRIBUTES
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SET_ATTRIBUTES and SET_PRESENTATION share CHARACTERISTIC, INFO_OBJECT_ATTRIBUTE and
    // PRESENTATION_AREA with the same flags and the same group. They end in ATTRIBUTE_LIST and
    // MEMBER_PRESENTATION_LIST, and SET_PRESENTATION also adds HIERARCHY_NODE_TYPE.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(INFO_OBJECT_ATTRIBUTE, false,
                                                           true, 9000));
    
    parameterReferences.add(new MdDesignParameterReference(PRESENTATION_AREA, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(ATTRIBUTE_LIST, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_ATTRIBUTES", "", "", 
               "SET_ATTRIBUTESc", "SET_ATTRIBUTESd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_CHARACTERISTIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_AXIS_HIERARCHY
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    // SET_AXIS_HIERARCHY is keyed by DRILL_AXIS, where SET_HIERARCHY uses CHARACTERISTIC plus
    // HIERARCHY_ID. Both flag ACTIVE and INITIAL_DRILL_LEVEL false, and only this one takes
    // DESCRIPTION.
    parameterReferences.add(new MdDesignParameterReference(DRILL_AXIS, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.DESCRIPTION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(INITIAL_DRILL_LEVEL, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_AXIS_HIERARCHY", "", "", 
               "SET_AXIS_HIERARCHYc", "SET_AXIS_HIERARCHYd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_CONDITION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SET_CONDITION follows SET_EXCEPTION's pattern: the object reference is false, while
    // DESCRIPTION and ACTIVE are true. The condition adds DRILL_CONTEXT (true) and
    // DATA_CELL_CONDITIONS (false).
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CONDITION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.DESCRIPTION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_CONTEXT, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_CELL_CONDITIONS, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_CONDITION", "", "", 
               "SET_CONDITIONc", "SET_CONDITIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_EXCEPTION_CONDITION, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_CONDITION_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SET_CONDITION_STATE and SET_EXCEPTION_STATE have the same shape: target list, the object
    // (CONDITION or EXCEPTION) and OBJECT_STATE, all flagged true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CONDITION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(OBJECT_STATE, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_CONDITION_STATE", "", "", 
               "SET_CONDITION_STATEc", "SET_CONDITION_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_EXCEPTION_CONDITION, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_CURRENCY_TRANSLATION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SET_CURRENCY_TRANSLATION flags every reference false, including the target list, which most
    // list-based commands flag true.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(TRANSLATION_MODE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(TARGET_CURRENCY, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(APPLY_DEFAULT_TRANSLATION, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_CURRENCY_TRANSLATION", "", "", 
               "SET_CURRENCY_TRANSLATIONc", "SET_CURRENCY_TRANSLATIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));  

    // SET_DATA_CELL_PROPERITES
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    // DATA_CELL is flagged true both here and in SET_LIST_CALCULATION. Every formatting reference
    // after it is false.
    parameterReferences.add(new MdDesignParameterReference(DATA_CELL, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DECIMAL_PLACES, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SCALING_FACTOR, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(EMPHASIZED, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_DATA_CELL_PROPERITES", "", "", 
               "SET_DATA_CELL_PROPERITESc", "SET_DATA_CELL_PROPERITESd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_DATACELL, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_DATA_ENTRY_MODE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    // SET_DATA_ENTRY_MODE is the only item in CGR_PLANNING.
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_DATA_ENTRY_MODE", "", "", 
               "SET_DATA_ENTRY_MODEc", "SET_DATA_ENTRY_MODEd", 9000, true, 
               GroupsMetadataProvider.CGR_PLANNING, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_DATA_PROVIDER_PARAMETERS
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true,
                                                           true, 9000));
    // Apart from the target, every reference of SET_DATA_PROVIDER_PARAMETERS is flagged false.
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.INIT_PARAMETERS, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_PROVIDER_TYPE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.SYSTEM, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CUSTOMER_EXIT_LIST, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_DATA_PROVIDER_PARAMETERS", "", "", 
               "SET_DATA_PROVIDER_PARAMETERSc", "SET_DATA_PROVIDER_PARAMETERSd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_LIST_CALCULATION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DATA_CELL, true,
                                                           true, 9000));
    // CUMULATION is the parameter declared at the top of this class; the other references here
    // come from outside it.
    parameterReferences.add(new MdDesignParameterReference(CUMULATION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DETAIL_CALCULATION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DETAIL_CALCULATION_DIRECTION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(APPLY_DETAIL_CALC_TO_RESULTS, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_CALCULATION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_CALC_BASED_CALC_VALUES, false,
                                                           true, 9000));

    // SET_LIST_CALCULATION has eight references, so its array has length 8. Only the target list
    // and DATA_CELL are flagged true.
    addNewItem(instance,
               "SET_LIST_CALCULATION", "", "", 
               "SET_LIST_CALCULATIONc", "SET_LIST_CALCULATIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_DATACELL, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));     
    
    // SET_NODE_ALIGNMENT
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    // RESULT_ALIGNMENT is paired with CHARACTERISTIC here and with DRILL_AXIS in
    // SET_RESULT_ALIGNMENT below.
    parameterReferences.add(new MdDesignParameterReference(RESULT_ALIGNMENT, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_NODE_ALIGNMENT", "", "", 
               "SET_NODE_ALIGNMENTc", "SET_NODE_ALIGNMENTd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_HIERARCHIES, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_PRESENTATION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(HIERARCHY_NODE_TYPE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(INFO_OBJECT_ATTRIBUTE, false,
                                                           true, 9000));
    
    parameterReferences.add(new MdDesignParameterReference(PRESENTATION_AREA, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(MEMBER_PRESENTATION_LIST, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_PRESENTATION", "", "", 
               "SET_PRESENTATIONc", "SET_PRESENTATIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_CHARACTERISTIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));

    // SET_RESULT_ALIGNMENT
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_AXIS, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_ALIGNMENT, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_RESULT_ALIGNMENT", "", "", 
               "SET_RESULT_ALIGNMENTc", "SET_RESULT_ALIGNMENTd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_RESULT_VISIBILITY
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RESULT_VISIBILITY, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_RESULT_VISIBILITY", "", "", 
               "SET_RESULT_VISIBILITYc", "SET_RESULT_VISIBILITYd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_CHARACTERISTIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_SELECTION_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SET_SELECTION_STATE and its BY_BINDING, BY_FILTER and SIMPLE variants all flag only the
    // target list true and share CGR_DP_SELECTION_STATE.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTICS_SELECTIONS, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SELECTION_VALIDATE_AUTOCORRECT, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SELECTION_STATE", "", "", 
               "SET_SELECTION_STATEc", "SET_SELECTION_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_SELECTION_STATE_BY_BINDING
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SELECTION_BINDINGS, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SELECTION_STATE_BY_BINDING", "", "", 
               "SET_SELECTION_STATE_BY_BINDINGc", "SET_SELECTION_STATE_BY_BINDINGd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_SELECTION_STATE_BY_FILTER
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SELECTOR_INITIAL_STATE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(VARIABLE_VARIANT, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(VARIABLE_VALUES, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(VARIABLE_SCREEN, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SELECTION_STATE_BY_FILTER", "", "", 
               "SET_SELECTION_STATE_BY_FILTERc", "SET_SELECTION_STATE_BY_FILTERd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_SELECTION_STATE_SIMPLE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    // CHARACTERISTIC is flagged false here, while most commands that take it flag it true.
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RANGE_SELECTION_SIGN, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(RANGE_SELECTION_OPERATOR, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SELECTION_STATE_SIMPLE", "", "", 
               "SET_SELECTION_STATE_SIMPLEc", "SET_SELECTION_STATE_SIMPLEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_SELECTION_STATE, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_SIGN_PRESENTATION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(SIGN_PRESENTATION, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SIGN_PRESENTATION", "", "", 
               "SET_SIGN_PRESENTATIONc", "SET_SIGN_PRESENTATIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SET_SORTING
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    // SET_SORTING flags all three references true.
    parameterReferences.add(new MdDesignParameterReference(SORTING_TYPE, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_SORTING", "", "", 
               "SET_SORTINGc", "SET_SORTINGd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_CHARACTERISTIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_ZERO_PRESENTATION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(ZERO_PRESENTATION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(ZERO_PRESENTATION_STRING, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_ZERO_PRESENTATION", "", "", 
               "SET_ZERO_PRESENTATIONc", "SET_ZERO_PRESENTATIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_BASIC, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 

    // SWAP_AXES
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SWAP_AXES takes nothing but the target list.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));

    addNewItem(instance,
               "SWAP_AXES", "", "", 
               "SWAP_AXESc", "SWAP_AXESd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_AXIS, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_DRILL_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SET_DRILL_STATE flags the target list, DRILL_AXIS, CHARACTERISTIC and INDEX true, and
    // DRILL_STATE and DRILL_LEVEL false.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_AXIS, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.INDEX, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_STATE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(DRILL_LEVEL, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_DRILL_STATE", "", "", 
               "SET_DRILL_STATEc", "SET_DRILL_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_HIERARCHIES, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_EXCEPTION
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // SET_EXCEPTION has eleven references, the most of any item here.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(EXCEPTION, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.DESCRIPTION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(EVALUATION_AFTER_CALCULATION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(EXCEPTION_THRESHOLD_LIST, true,
                                                           true, 9000));
    // CHARACTERISTIC_CONTEXT_LIST is flagged false while CHARACTERISTIC_CONTEXT_OPT after it is
    // true.
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC_CONTEXT_LIST, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC_CONTEXT_OPT, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(STRUCTURE_CONTEXT_LIST, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(AXIS_TO_APPLY_ALERT_LEVELS, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(APPLY_ALERT_LVL_TO_DATA_CELLS, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_EXCEPTION", "", "", 
               "SET_EXCEPTIONc", "SET_EXCEPTIONd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_EXCEPTION_CONDITION, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // SET_EXCEPTION_STATE
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(EXCEPTION, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(OBJECT_STATE, true,
                                                           true, 9000));

    addNewItem(instance,
               "SET_EXCEPTION_STATE", "", "", 
               "SET_EXCEPTION_STATEc", "SET_EXCEPTION_STATEd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_EXCEPTION_CONDITION, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));
    
    // Nests EXCEPTION_THRESHOLD under the EXCEPTION_THRESHOLD_LIST parameter that SET_EXCEPTION
    // references, scoped to this instance. It sits outside every item's reference list, so it runs
    // once per call of createItems.
    EXCEPTION_THRESHOLD_LIST.addParameterReference(instance, 
                                                   new MdDesignParameterReference(EXCEPTION_THRESHOLD, 
                                                                                  false, true, 9000));
    
    // SET_HIERARCHY
    parameterReferences = new ArrayList<IMdParameterReference>();    
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF_LIST, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(CHARACTERISTIC, true,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(BaseMetadataProvider.ACTIVE, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(HIERARCHY_ID, false,
                                                           true, 9000));
    parameterReferences.add(new MdDesignParameterReference(INITIAL_DRILL_LEVEL, false,
                                                           true, 9000));

    addNewItem(instance,
               "SET_HIERARCHY", "", "", 
               "SET_HIERARCHYc", "SET_HIERARCHYd", 9000, true, 
               GroupsMetadataProvider.CGR_DP_HIERARCHIES, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()])); 
    
    // VALUES_CHECK
    parameterReferences = new ArrayList<IMdParameterReference>();    
    // VALUES_CHECK flags its single target false and, like the other CGR_HIDDEN items, is flagged
    // false after 9000.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, false,
                                                           true, 9000));

    addNewItem(instance,
               "VALUES_CHECK", "", "", 
               "VALUES_CHECKc", "VALUES_CHECKd", 9000, false, 
               GroupsMetadataProvider.CGR_HIDDEN, MdItemClass.CMD,
               parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));  
  } 

  
  /**
   * Registers RELOAD_DATA on its own and keeps the returned item in COMMAND_RELOAD_DATA; no other
   * addNewItem result in this class is stored. A second call invokes addNewItem again and
   * overwrites the field.
   */
  private static void createCommandReloadData()
  {
    ArrayList<IMdParameterReference> parameterReferences = new ArrayList<IMdParameterReference>();
    // Here the single target is flagged true, unlike the false flag it carries in
    // BACK_TO_INITIAL_DP_STATE, CONTINUE_FILTER_EXECUTION and VALUES_CHECK.
    parameterReferences.add(new MdDesignParameterReference(TARGET_DATA_PROVIDER_REF, true, true, 9000));
   
    COMMAND_RELOAD_DATA = addNewItem(instance,
                                                                        "RELOAD_DATA", "", "", 
                                                                        "RELOAD_DATAc", "RELOAD_DATAd", 
                                                                        9000, true, 
                                                                        GroupsMetadataProvider.CGR_DP_BASIC, 
                                                                        MdItemClass.CMD,
                                                                        parameterReferences.toArray(new IMdParameterReference[parameterReferences.size()]));   		
  }
}
