/*
 * Constants shared across the document integration: mode IDs with matching names, resource paths
 * for pages, icons and scripts, resource type strings, a servlet URL prefix, property keys and
 * JavaScript function names.
 */
package com.sap.ip.bi.km.api.source;

/**
 * General constants of the KM document integration.
 *
 */
public class DiConstants 
{
	/**
	 * The mode IDs 0, 1 and 2 each pair with the string constant declared right after them: BOTH,
	 * AUTHOR and DATE.
	 */
	public static final int BOTH_ID = 0;
	public static final String BOTH = "BOTH";
	public static final int AUTHOR_ONLY_ID = 1;
	public static final String AUTHOR_ONLY = "AUTHOR";
	public static final int DATE_ONLY_ID = 2;
	public static final String DATE_ONLY = "DATE";
	public static final String BI_NAMESPACE = "http://sap.com/ip/bi";
	public static final String DOCUMENT_BROWSER = "0DOCUMENT_BROWSER";
	public static final String LINK_TARGET = "DOCUMENTDISPLAY";
	public static final String TARGET_NEW = "_blank";
	/**
	 * ERROR_URL, CHECKED_ICON and WAIT_URL are not final, so code can reassign them, and every
	 * later reader sees the new path.
	 */
	public static String	ERROR_URL = "web.ui.items.km/resources/error.html";
	public static String	CHECKED_ICON = "web.ui.items.km/resources/icons/icon_checked_black.gif";
	public static String  WAIT_URL	= "web.ui.items.km/resources/loading.html";
	public static final String JS_FUNCTIONS = "web.ui.items.km/resources/js/sapbi_document_item.js";
	public static final String JS_FUNCTIONS_COMP = "web.ui.items.km/resources/js/sapbi_document_item_comp.js";
	public static final String COMMENT_RESOURCE_TYPE = "http://sap.com/xmlns/cm/app/bi/document/comment";
	public static final	String DOCUMENT_RESOURCE_TYPE = "http://sap.com/xmlns/cm/app/bi/document";
	public static final	String RESOURCE_TYPE = "resourcetype";
	/**
	 * Ends with the Uri query parameter, so a value appended to it becomes that parameter's value.
	 */
	public static final	String BASE_URL = "/irj/servlet/prt/portal/prtroot/com.sap.km.cm.command?Uri=";

	/**
	 * A short prefix that stands for BI_NAMESPACE.
	 */
	public static final String BI_NAMESPACE_SHORT = "bi";
	public static final String BI_DEFAULT = "DEFAULT";
	public static final String BI_HIERARCHY = "HIERARCHY";
	public static final String BI_NODETYPE = "NODETYPE";
	public static final String BI_HIERVERSION = "HIERVERSION";
	public static final String BI_HIERDUEDATE = "HIERDUEDATE";


	/**
	 * JavaScript function that hides the KM close button.
	 */
	public static final String JSFUNCTION_HIDE_BUTTON = "sapbi_hideKMCloseButton"; 
	/** 
	 * JavaScript function that hides the KM close button in the document browser.
	 */
	public static final String JSFUNCTION_HIDE_BUTTON_DB = "sapbi_hideKMCloseButtonDB"; 

}
