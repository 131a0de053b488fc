/*
 * Names of the remote operations, grouped by purpose; each string is spelled exactly like the
 * matching method of IBicsRemote, so renaming a method there breaks the match unless the constant
 * changes too.
 */
package com.sap.ip.bi.bics.remote;

/**
 * Generic names for different methods exposed by IBicsRemote.
 */
public interface IBicsRemoteMethodNames {
    /*Stateful Stateless*/
    String BEGIN_STATEFUL = "beginStateful";
    String END_STATEFUL = "endStateful";
    
    /*Design Time*/
    String GET_DESIGN_TIME_INFO = "getDesignTimeInfo";    

    /*Preview*/
    String GET_PIVOT_TABLE_PREVIEW_WITH_AXES = "getPivotTablePreviewWithAxes";
    String GET_FULL_PIVOT_TABLE_PREVIEW_WITH_AXES = "getFullPivotTablePreviewWithAxes";    
    String GET_PIVOT_TABLE_PREVIEW = "getPivotTablePreview";
    String GET_DATA = "getData";
    String GET_FULL_DATA = "getFullData";
     
    /*Paging*/
    String DO_PIVOT_TABLE_PAGING = "doPivotTablePaging";
    
    /*Metadata*/
    String GET_SYSTEM_LANDSCAPE = "getSystemLandscape";
    /**
     * Not every IBicsRemote method has a name here: setUserName, setBridges and replay are absent.
     */
    String GET_DATA_SOURCES = "getDataSources";

}
