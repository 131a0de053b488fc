/*
 * Declares a fixed catalogue of design parameters, each built once in a static field by
 * addNewParameter against one shared provider instance, and then links some of them into nested
 * structures. Class loading drives all of it: Java runs static initializers in textual order, so
 * the instance exists before any parameter is created, and every parameter exists before the
 * static block wires references between them. Callers reach the catalogue through the public
 * constants or through getMdInstance.
 */
package com.sap.ip.bi.md.base;

import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.metadata.impl.design.MdDesignParameterReference;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;

public final class BaseMetadataProvider extends AbstractMetadataProvider {

	/**
	 * Passed as the seventh argument of addNewParameter as the alternative to 1; every parameter
	 * below uses one of these two values, for example CHECKED uses this constant and TEXT uses 1.
	 */
	public static final int GLOBAL_DELIVERY_VERSION = 9000;

	/**
	 * Must stay declared above the parameter fields: static fields initialize in textual order, so
	 * moving it below them would pass null to every addNewParameter call.
	 */
	private static final BaseMetadataProvider instance = new BaseMetadataProvider();

	/**
	 * Returns the object that every addNewParameter call and reference link in this class was made
	 * against, not a new provider.
	 */
	@Override
	public AbstractMetadataProvider getMdInstance() {
		return instance;
	}

	/**
	 * Unlike every other parameter, this one passes empty strings in the fourth and fifth
	 * positions, where the rest pass their name with a c and a d suffix; for example, TEXT passes
	 * TEXTc and TEXTd.
	 */
	public static final IMdParameter CHECKED = 
			addNewParameter(instance, "CHECKED", "", "", "", "", GLOBAL_DELIVERY_VERSION, true,  GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL); //$NON-NLS-1$ //$NON-NLS-2$
	
	public static final IMdParameter TEXT = 
			addNewParameter(instance, "TEXT", "", "", "TEXTc", "TEXTd", 1, true, GroupsMetadataProvider.PGR_ITEM_APPEARANCE, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT); //$NON-NLS-1$
	
	public static final IMdParameter SELECTED = 
			addNewParameter(instance, "SELECTED", "", "", "SELECTEDc", "SELECTEDd", 1, true,  GroupsMetadataProvider.PGR_ITEM_APPEARANCE, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL );
	
	/**
	 * The eighth argument is false only for the four HIDDEN-typed parameters NONE, EMPTY, FULL and
	 * INIT_PARAMETERS; all others pass true.
	 */
	public static final IMdParameter NONE = 
			addNewParameter(instance, "NONE", "", "", "NONEc", "NONEd", GLOBAL_DELIVERY_VERSION, false, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);
	
	public static final IMdParameter ACTIVE = 
			addNewParameter(instance, "ACTIVE", "", "", "ACTIVEc", "ACTIVEd", GLOBAL_DELIVERY_VERSION, true,  GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);
	
	public static final IMdParameter DESCRIPTION = 
			addNewParameter(instance, "DESCRIPTION", "", "", "DESCRIPTIONc", "DESCRIPTIONd", GLOBAL_DELIVERY_VERSION, true,  GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);
	
	public static final IMdParameter DUEDATE = 
			addNewParameter(instance, "DUEDATE", "", "", "DUEDATEc", "DUEDATEd", GLOBAL_DELIVERY_VERSION, true, GroupsMetadataProvider.PGR_UNASSIGNED , MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.DATE);
	
	public static final IMdParameter EMPTY = 
			addNewParameter(instance, "EMPTY", "", "", "EMPTYc", "EMPTYd", GLOBAL_DELIVERY_VERSION, false, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);
	
	/**
	 * One of only three parameters with a non-empty string after the category: FULL passes FULL,
	 * OVERWRITE passes true and ENABLED passes X, while the rest pass an empty string.
	 */
	public static final IMdParameter FULL = 
			addNewParameter(instance, "FULL", "", "", "FULLc", "FULLd", GLOBAL_DELIVERY_VERSION, false, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "FULL", MdParameterF4Type.NONE, MdParameterType.HIDDEN);
	
	public static final IMdParameter INDEX = 
			addNewParameter(instance, "INDEX", "", "", "INDEXc", "INDEXd", GLOBAL_DELIVERY_VERSION, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.INTEGER);
	
	/**
	 * The only parameter in the INTERNAL_PARAMETER category; the other non-atomic ones are
	 * NAMED_PROPERTY as a COLLECTION and NAMED_PROPERTY_LIST as an UNORDERED_LIST.
	 */
	public static final IMdParameter INIT_PARAMETERS = 
			addNewParameter(instance, "INIT_PARAMETERS", "", "", "INIT_PARAMETERSc", "INIT_PARAMETERSd", GLOBAL_DELIVERY_VERSION, false, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR, MdParameterCategory.INTERNAL_PARAMETER, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);
	
	public static final IMdParameter NAME = 
			addNewParameter(instance, "NAME", "", "", "NAMEc", "NAMEd", 1, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);
	
	/**
	 * Its members NAME and VALUE are attached in createParameterReferencesAndValues, not here,
	 * because VALUE is declared further down and would still be null at this point.
	 */
	public static final IMdParameter NAMED_PROPERTY =
			addNewParameter(instance, "NAMED_PROPERTY", "", "", "NAMED_PROPERTYc", "NAMED_PROPERTYd", 1, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.COLLECTION, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	
	/**
	 * Holds NAMED_PROPERTY entries, giving two levels of nesting: the list holds named properties,
	 * and each of those holds a NAME and a VALUE.
	 */
	public static final IMdParameter NAMED_PROPERTY_LIST =
			addNewParameter(instance, "NAMED_PROPERTY_LIST", "", "", "NAMED_PROPERTY_LISTc", "NAMED_PROPERTY_LISTd", 1, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.UNORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);
	
	public static final IMdParameter SYSTEM = 
			addNewParameter(instance, "SYSTEM", "", "", "SYSTEMc", "SYSTEMd", 1, true, GroupsMetadataProvider.PGR_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);
	
	/**
	 * The only parameter whose F4 type is OPEN_DIALOG; all others pass NONE.
	 */
	public static final IMdParameter TECH_NAME = 
			addNewParameter(instance, "TECH_NAME", "", "", "TECH_NAMEc", "TECH_NAMEd", GLOBAL_DELIVERY_VERSION, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "", MdParameterF4Type.OPEN_DIALOG, MdParameterType.TECHNICAL_NAME);
	
	public static final IMdParameter GENERIC_NAME = 
			addNewParameter(instance, "GENERIC_NAME", "", "", "GENERIC_NAMEc", "GENERIC_NAMEd", GLOBAL_DELIVERY_VERSION, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);
	
	public static final IMdParameter VALUE = 
			addNewParameter(instance, "VALUE", "", "", "VALUEc", "VALUEd", 1, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);
	
	public static final IMdParameter VERSION = 
			addNewParameter(instance, "VERSION", "", "", "VERSIONc", "VERSIONd", GLOBAL_DELIVERY_VERSION, true, GroupsMetadataProvider.PGR_UNASSIGNED, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_TEXT);
	
	public static final IMdParameter OVERWRITE = 
			addNewParameter(instance, "OVERWRITE", "", "", "OVERWRITEc", "OVERWRITEd", GLOBAL_DELIVERY_VERSION, true, GroupsMetadataProvider.PGR_COMMAND, MdParameterCategory.ATOMIC, "true", MdParameterF4Type.NONE, MdParameterType.BOOL);
	
	public static final IMdParameter CAPTION = 
			addNewParameter(instance, "CAPTION", "", "", "CAPTIONc", "CAPTIONd", 1, true, GroupsMetadataProvider.PGR_ITEM_APPEARANCE, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);
	
	public static final IMdParameter TOOLTIP =
			addNewParameter(instance, "TOOLTIP", "", "", "TOOLTIPc", "TOOLTIPd", 1, true, GroupsMetadataProvider.PGR_ITEM_APPEARANCE, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TEXT);
	
	public static final IMdParameter TOOLTIPS_VISIBLE =
			addNewParameter(instance, "TOOLTIPS_VISIBLE", "", "", "TOOLTIPS_VISIBLEc", "TOOLTIPS_VISIBLEd", GLOBAL_DELIVERY_VERSION, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);
	
	public static final IMdParameter ICON = 
			addNewParameter(instance, "ICON", "", "", "ICONc", "ICONd", GLOBAL_DELIVERY_VERSION, true, GroupsMetadataProvider.PGR_ITEM_APPEARANCE, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.URN);
	
	public static final IMdParameter ENABLED = 
			addNewParameter(instance, "ENABLED", "", "", "ENABLEDc", "ENABLEDd", 1, true, GroupsMetadataProvider.PGR_ITEM_APPEARANCE, MdParameterCategory.ATOMIC, "X", MdParameterF4Type.NONE, MdParameterType.BOOL);
	
	public static final IMdParameter CAPTION_VISIBLE = 
			addNewParameter(instance, "CAPTION_VISIBLE", "", "", "CAPTION_VISIBLEc", "CAPTION_VISIBLEd", GLOBAL_DELIVERY_VERSION, true, GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);
	
	public static final IMdParameter IMAGE = 
			addNewParameter(instance, "IMAGE", "", "", "IMAGEc", "IMAGEd", 1, true, GroupsMetadataProvider.PGR_ITEM_APPEARANCE, MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.URN);

	// Parameter references
	static {
		// Runs once, when the class is initialized, and only after every parameter field above has
		// been assigned, so none of the referenced constants is null.
		createParameterReferencesAndValues();
	}
	
	/**
	 * Each MdDesignParameterReference names a target parameter plus two flags and a number, passed
	 * as false, true and 1 for all three links here; the links are registered against instance,
	 * like the parameters themselves.
	 */
	private static void createParameterReferencesAndValues() {
		NAMED_PROPERTY.addParameterReference(instance, new MdDesignParameterReference(NAME, false, true, 1));
		NAMED_PROPERTY.addParameterReference(instance, new MdDesignParameterReference(VALUE, false, true, 1));

		// Links the list to NAMED_PROPERTY itself, not to NAME or VALUE directly; those two are
		// reached through NAMED_PROPERTY's own references.
		NAMED_PROPERTY_LIST.addParameterReference(instance, new MdDesignParameterReference(NAMED_PROPERTY, false, true, 1));
	}
	
	/**
	 * Releases nothing: the parameters stay in static fields for as long as the class is loaded.
	 */
	@Override
	public void destroy() {
	}

}
