/*
 * Defines a fixed set of named references to mapping files shared by dialogs, data providers and
 * items. Each reference is an instance of this class and can only be created here. Each one holds
 * one upper-cased key string, which callers read through getName or test against with equalsName.
 */
package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.util.StringUtils;

/**
 * references to mappingFiles which are used by all (or nearly all) items
 */
public class SharedMappingReferences {
	
	/**
	 * Upper-cased form of the constructor argument. It is set once, so each constant keeps one
	 * fixed key.
	 */
	private final String constant;
	
	// Dialog mapping references
	public static final SharedMappingReferences DLG_VARIANT_SAVE = new SharedMappingReferences("DLG_VARIANT_SAVE");
	public static final SharedMappingReferences DLG_VARIABLE = new SharedMappingReferences("DLG_VARIABLE");
	/**
	 * The key does not always match the field name: here the DLG_ prefix is dropped, so getName
	 * returns SELECT_NEW_DOC.
	 */
	public static final SharedMappingReferences DLG_SELECT_NEW_DOC = new SharedMappingReferences("SELECT_NEW_DOC");
	public static final SharedMappingReferences DLG_EXPORT = new SharedMappingReferences("DLG_EXPORT");
	public static final SharedMappingReferences DLG_PROPERTIES_PANE = new SharedMappingReferences("PROPERTIES_PANE");	
	/**
	 * The key is EXCEPTIONWIZARD, not DLG_EXCEPTIONS, so lookups must use the string rather than
	 * the field name. CONDITIONWIZARD below follows the same pattern.
	 */
	public static final SharedMappingReferences DLG_EXCEPTIONS = new SharedMappingReferences("EXCEPTIONWIZARD");	
	public static final SharedMappingReferences DLG_SUB_ELEMENTS = new SharedMappingReferences("SUB_ELEMENTS");	
	public static final SharedMappingReferences DLG_CONDITIONS = new SharedMappingReferences("CONDITIONWIZARD");	
	public static final SharedMappingReferences DLG_DOCUMENT_BROWSER = new SharedMappingReferences("DLG_DOC_BROWSER");
	public static final SharedMappingReferences DLG_NEW_DOCUMENT = new SharedMappingReferences("DLG_NEW_DOC");
	public static final SharedMappingReferences DLG_SELECTOR = new SharedMappingReferences("SELECTOR");
	public static final SharedMappingReferences DLG_SINGLE_VALUE_SELECTOR = new SharedMappingReferences("SINGLE_SELECTOR");
	public static final SharedMappingReferences DLG_CHART_CUSTOMIZING = new SharedMappingReferences("DLGCHARTCUSTOMIZING");
	public static final SharedMappingReferences DLG_STATE_SAVE = new SharedMappingReferences("SAVE");	
	public static final SharedMappingReferences DLG_STATE_LOAD = new SharedMappingReferences("LOAD");	

			
	
	/**
	 * Data provider keys put the kind at the end, as in QUERY_VIEW_DATA_PROVIDER.
	 */
	public static final SharedMappingReferences DATA_PROVIDER_QUERY_VIEW = new SharedMappingReferences("QUERY_VIEW_DATA_PROVIDER");
	public static final SharedMappingReferences DATA_PROVIDER_POOL_STATISTICS = new SharedMappingReferences("POOL_STATISTICS_DATA_PROVIDER");

	//item
	public static final SharedMappingReferences ITEM_PROPERTIES_PANE = new SharedMappingReferences("PROPERTIES_PANE_ITEM");
	public static final SharedMappingReferences ITEM_ANALYSIS = new SharedMappingReferences("ANALYSIS_ITEM");
	public static final SharedMappingReferences ITEM_CHART = new SharedMappingReferences("CHART_ITEM");
	public static final SharedMappingReferences ITEM_FILTER_PANE = new SharedMappingReferences("FILTER_PANE_ITEM");
	public static final SharedMappingReferences CONTAINER_LAYOUT_ITEM = new SharedMappingReferences("CONTAINER_LAYOUT_ITEM");
	public static final SharedMappingReferences GROUP_ITEM = new SharedMappingReferences("GROUP_ITEM");
	public static final SharedMappingReferences FANCY_GROUP_ITEM = new SharedMappingReferences("FANCY_GROUP_ITEM");
	public static final SharedMappingReferences TEMPLATE_PARAMETERS = new SharedMappingReferences("TEMPLATE_PARAMETERS");
	public static final SharedMappingReferences TEMPLATE_INCLUDE_ITEM = new SharedMappingReferences("TEMPLATE_INCLUDE_ITEM");	
	public static final SharedMappingReferences CONTEXT_MENU_ITEM = new SharedMappingReferences("CONTEXT_MENU_ITEM");
	public static final SharedMappingReferences MESSAGES_LIST_ITEM = new SharedMappingReferences("MESSAGES_LIST_ITEM");


	/**
	 * Private, so the constants above are the only instances. StringUtils upper-cases the
	 * argument, so "Save" would be stored as SAVE. Every argument here is already upper case, so
	 * each stored key equals its literal.
	 */
	private SharedMappingReferences(String name) {
		this.constant = StringUtils.toUpperCase(name);
	}
	
	/**
	 * Returns the stored key, not the Java field name.
	 */
	public String getName() {
		return this.constant; 
	}
	
	/**
	 * Case-sensitive comparison against the upper-cased key: "DLG_EXPORT" matches DLG_EXPORT but
	 * "dlg_export" does not. A null argument yields false rather than an exception.
	 */
	public boolean equalsName(String name) {
		return this.constant.equals(name);
	}

}
