/*
 * Keeps the release history of BICS Remote as a fixed static array of entries, each pairing a
 * version number string with a free text of what changed. Entries can only be built inside this
 * class, because the constructor is private, so the array is the only source of instances. The
 * current version is not stored separately: getVersion reads it off the last array slot.
 * getHistory hands out the whole sequence, and the getters read the two fields of one entry.
 */
package com.sap.ip.bi.bics.remote.version;

/**
 * Object to hold a version number of BICS Remote
 */
public class BicsRemoteVersion {
	/**
	 * Entries are ordered oldest first, and position alone defines that order. The numbers are
	 * never parsed or compared as strings, so "BI09 1.10" correctly follows "BI09 1.9" even though
	 * a plain string sort would put it first. With the 60 entries from 1.0 to 1.59, HISTORY.length
	 * is 60 and getVersion returns HISTORY[59], "BI09 1.59". A new release must therefore be
	 * appended at the end. Inserting it elsewhere would make getVersion report the wrong entry.
	 */
	private static BicsRemoteVersion[] HISTORY = new BicsRemoteVersion[]{
           new BicsRemoteVersion("BI09 1.0","initial"),
           new BicsRemoteVersion("BI09 1.1","Fix mixed currency, uniform on rows and cols"),
           new BicsRemoteVersion("BI09 1.2","Add missing state variables synchronization\n"
        		                            +"WsMemberContainer for a variable does not contain the technical name\n"
        		                            +"Taking into account the resultSet states\n"
        		                            +"Catalog messages for resultSet states\n"
                                            +"DebugMessages now also contain an userName for filtering\n"
                                            +"PivotTable preview with attributes and different presentations"),
           new BicsRemoteVersion("BI09 1.3","Return axes in DesignTimeInfo\n"
        		                            +"Allow also empty axes for a complete move\n"
        		                            +"Add 'writeDebugInfo' JS to XcDashboardItem"),
           new BicsRemoteVersion("BI09 1.4","Improve error messages - provide error ticket"),
           new BicsRemoteVersion("BI09 1.5","Distinguish between bug errors and config errors\n"
        		                            +"add getStackTrace\n"
        		                            +"provide more clear possibilites for debug messages"),
           new BicsRemoteVersion("BI09 1.6","Move hasActiveHierarchy to WsFilterCapableObject\n"
        		                            +"Fix non-effective variable setting for characteristic member\n"
                                            +"Fix wrong ordering of presentations and compoundment"),
           new BicsRemoteVersion("BI09 1.7","Restructure the ConnectionContext - fix missing reset of filterstate\n"
        		                            +"Add userLogin to bicsremotedebug\n"
        		                            +"Restrict cached messages to 1000, cleanup ConnectionContexts in the cache\n"
                                            +"Adjust texts for output area in XC"),
           new BicsRemoteVersion("BI09 1.8","Fix Pivot Table preview and Pivot Table in resolving header cells\n"
                                            +"Provide only dummy members for non-structure characteristics in preview"),
           new BicsRemoteVersion("BI09 1.9","Always have uniform currency line\n"
       		                            	+"apply sample values for mandatory variables\n"
       		                            	+"XC dashboard improvements, add BICSWS_CONMODE\n"
       		                            	+"Allow to suppress exceptions\n"
                                            +"Catch illegal page bridging"),
           new BicsRemoteVersion("BI09 1.10","Synchronize query view access for Runtime\n"
                                            +"Fix missing headers in case of cols only"),
           new BicsRemoteVersion("BI09 1.11","Dedicated exception for missing query at runtime\n"
                                            +"Introduce error type to indicate query changed\n"
                                            +"Catch characteristic null when applying axis\n"
                                            +"Recognize that members of a QvNode may not have an specific attribute\n"),
           new BicsRemoteVersion("BI09 1.12","Restructure the Web Service to prevent deployment issues\n"
                                            +"Add _bics.remote.lib project\n"
                                            +"Fix reloading URL for XcDashboardItem\n"
                                            +"Specific error message for unauthorized users regarding execution of dashboards\n"),
           new BicsRemoteVersion("BI09 1.13","Specific exception for invalid variable sample values\n"
                                            +"Sort the debug messages\n"
                                            +"Add trace recording capability\n"
                                            +"corp design for bics remote debug\n"),
           new BicsRemoteVersion("BI09 1.14","Fix localization bug in BIBaseException and Authorization message in the XcDashboardItem\n"
                                            +"Further enhancements of bics remote debug\n"
                                            +"Fix synchronization in case of multiple query view connections\n"
                                            +"Fix JLin errors\n"
                                            +"Support xls input string\n"),
           new BicsRemoteVersion("BI09 1.15","Adjust to bics api - getInputStringForSelection()\n"
                                            +"Fix message when applying axes\n"),
           new BicsRemoteVersion("BI09 1.16","Fix number formatting for double variables\n"),
           new BicsRemoteVersion("BI09 1.17","Fix Jlins\n"),
           new BicsRemoteVersion("BI09 1.18","Little text changes\n"),
           new BicsRemoteVersion("BI09 1.19","Fix encoding bug - use UTF-8 instead of UTF-16\n"),
           new BicsRemoteVersion("BI09 1.20","Add xls date raw conversion for all selection capabilities (interval, range ..)\n"),
           new BicsRemoteVersion("BI09 1.21","Fix JNDI path for 720 Java engines\n"),
           new BicsRemoteVersion("BI09 1.22","Fix the text changes\n"),
           new BicsRemoteVersion("BI09 1.23","Fix falling through of ApplicationCreationException, Specific errorType for SessionTimeout.\n"),
           new BicsRemoteVersion("BI09 1.24","Fix UnsupportedOperationException in PivotTablePreviewCreator in case of getting text from constant\n"),
           new BicsRemoteVersion("BI09 1.25","Fix first getting of the ConnectionContextCache (720)\n"+
        		                          "Bring up a DummyContainer in case a characteristic is not a available for preview\n"
        		                         +"Make it possible to use queries from other systems with [system/queryname]\n"),
           new BicsRemoteVersion("BI09 1.26","Fix missing initial variable state storage\n"),
           new BicsRemoteVersion("BI09 1.27","Fix ClassCastException when retrieving object variable\nAdd dashboardname and server URL to ticket\n"),
           new BicsRemoteVersion("BI09 1.28","Fix wrong sychronization --> sync needs to happen on page basis\nProvide information about running and waiting data fetches\n"),
           new BicsRemoteVersion("BI09 1.29","Fix the JNDILocator to deal with the ReplicationFactory\nCatch query view instantiation runtime exception\n"),
           new BicsRemoteVersion("BI09 1.30","Fix Nullpointer in case a variable does not exist\nAdd SessionInvalidException and destroy Session when a bug ocurred\n"),
           new BicsRemoteVersion("BI09 1.31","Also print structure name in pivot table preview when there is only one characteristic on the rows or columns\nBetter error message when persistency service for another system can not be retrieved\n"),
           new BicsRemoteVersion("BI09 1.32","Better error message when characteristic can not be used for drilldown due to query definition change\nReplace / by \\ for defining a system alias due to namespace conflict\n"),
           new BicsRemoteVersion("BI09 1.33","Retrieve server url from ApplicationWebServiceContext\n"),
           new BicsRemoteVersion("BI09 1.34","Apply characteristics position on axes 1 based\n"),
           new BicsRemoteVersion("BI09 1.35","Fix synchronization issue, remove Semaphore use application as monitor lock\n"),
           new BicsRemoteVersion("BI09 1.36","Fix Runtime Exception 'Unable to resolve tuple index.'\n"),
           new BicsRemoteVersion("BI09 1.37","Fix Last Data Update field is null\n"),
           new BicsRemoteVersion("BI09 1.38","Security Fixes\n"),
           new BicsRemoteVersion("BI09 1.39","Fix NullPointer in QvInfoProcessor when date not set\nAdd moved out 'beginApplicationStep'\n"),
           new BicsRemoteVersion("BI09 1.40","Make Error Ticket Pkzip compliant\n"),
           new BicsRemoteVersion("BI09 1.41","Reduce XML size by introducing WsPtCellFull\n"),
           new BicsRemoteVersion("BI09 1.42","Rework BI Runtime Mode, allow parallel execution, introduce InterimVariableStore\n"),
           new BicsRemoteVersion("BI09 1.43","Fix JNDI Path for 730\n"),
           new BicsRemoteVersion("BI09 1.44","Fix missing Xnum - must not use baseValueException\n"),
           new BicsRemoteVersion("BI09 1.45","Fix system alias issue introduced by new parallel mode\n"),
           new BicsRemoteVersion("BI09 1.46","Wrong initial variable result in case of an empty integer or double variable\n"),
           new BicsRemoteVersion("BI09 1.47","Increase reduced members limit from 100 to 500\n"),
           new BicsRemoteVersion("BI09 1.48","Fix missing BI statistics - pass trace=x and profiling=x\noptimize VariableProcessor.hasInputVariables()\n"),
           new BicsRemoteVersion("BI09 1.49","Fix uninterpreted thousand separator of double variables\n"),
           new BicsRemoteVersion("BI09 1.50","Interpret RsAdmin Parameter ALLOW_INVALID_VARIABLE_VALUES\n"),
           new BicsRemoteVersion("BI09 1.51","Add caching of SWF, bexInitialValueMode on TLOGO for skipping variable screen\n"),
           new BicsRemoteVersion("BI09 1.52","Add parameter interpretation of WIDTH and FULL_WIDTH\nFix more than one ConnectionContextRt\nAdd import/export of traces to BicsRemoteDebug\n"),
           new BicsRemoteVersion("BI09 1.53","Added methods: getDataSources(..), getSystemLandscape(..), added WsConnectionInfoBase\nBetter debug message in case of filter or variable length=0\n"),
           new BicsRemoteVersion("BI09 1.54","Automatically add a trace in error ticket case\n,Separate global debug mode from tracing\nAccept page sizes that are smaller than the title area\nFix Nullpointer in WdpSelector 2nd destroy\n"),
           new BicsRemoteVersion("BI09 1.55","Improved error handling so that it complies with tighter security standards\n"),
           new BicsRemoteVersion("BI09 1.56","Fix for the computation of bounds is not correct for Dashboard\n"),
           new BicsRemoteVersion("BI09 1.57","Dashboard execution with its technical name in lower case supported\n,Fix session termination for XC dashboards\n"),
           new BicsRemoteVersion("BI09 1.58","Fix for the HTTP Session Timeout message not being specific \n"),
           new BicsRemoteVersion("BI09 1.59","Fix for Dashboard does not show any value if it contains only KFs \nFix for Error #2032 happening due to server node restart\n")
	
	};
	
	public final static String RCSINFO = "$Change$";

	/**
	 * Holds the change description. It may span several lines joined by "\n", and some entries end
	 * with a trailing "\n" while others do not.
	 */
	private final String text;
	/**
	 * Holds the label of the entry, such as "BI09 1.12". It is kept as a string, so no numeric
	 * ordering or validation is applied.
	 */
	private final String number;
	
	/**
	 * The parameter order is number then text, which is the reverse of the field declaration
	 * order. Every entry in HISTORY passes the version label first and the description second.
	 */
	private BicsRemoteVersion(String number, String text){
		// Both fields are final and assigned only here, so an entry cannot change after the static
		// array is built.
		this.number = number;
		this.text = text;
	}
	
	/**
	 * @return the version number
	 */
	public String getNumber(){
		// Returns the label exactly as it was given in HISTORY, prefix included. For the latest
		// entry this is "BI09 1.59".
		return this.number;
	}
	
	/**
	 * @return a text of what changed from the previous version
	 */
	public String getText(){
		// Returns the description unmodified, with any embedded or trailing "\n" left in place.
		// Callers that display it need to handle the line breaks themselves.
		return this.text;
	}
	
	/**
	 * @return the latest Version
	 */
	public static BicsRemoteVersion getVersion(){
		//the last version in the history is the current one
		return HISTORY[HISTORY.length -1];
	}
	
	/**
	 * @return the change history of BicsRemote
	 */
	public static BicsRemoteVersion[] getHistory(){
		// Returns the static array itself rather than a copy, in the same oldest-first order that
		// getVersion relies on. The last element of the returned array is always the same object
		// that getVersion returns.
		return HISTORY;
	}
	

}
