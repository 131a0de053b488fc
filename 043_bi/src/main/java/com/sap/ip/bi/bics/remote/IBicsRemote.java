package com.sap.ip.bi.bics.remote;

import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteBridges;
import com.sap.ip.bi.bics.remote.elements.WsData;
import com.sap.ip.bi.bics.remote.elements.WsDataRestriction;
import com.sap.ip.bi.bics.remote.elements.WsDesignTimeInfo;
import com.sap.ip.bi.bics.remote.elements.WsStatefulResponse;
import com.sap.ip.bi.bics.remote.elements.WsVoid;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfo;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoBase;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateful;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateless;
import com.sap.ip.bi.bics.remote.elements.os.WsDataSources;
import com.sap.ip.bi.bics.remote.elements.os.WsSystemLandscape;
import com.sap.ip.bi.bics.remote.elements.preview.WsPtPreviewFilter;
import com.sap.ip.bi.bics.remote.elements.resultset.WsAxis;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPivotTable;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtPageOperation;
import com.sap.ip.bi.bics.remote.trc.ITraceReplayProgress;
import com.sap.ip.bi.bics.remote.trc.MethodRecording;

import java.rmi.RemoteException;

/**
 * Remote BICS operations: stateful sessions, design time info, previews, data, paging and metadata.
 */
public interface IBicsRemote {
    
    /**
     * IBicsRemoteMethodNames holds this method's name as a plain string, so renaming any method
     * here means updating the matching constant there too.
     */
    WsStatefulResponse beginStateful(final WsConnectionInfoStateless wsConnectionInfoStateless) throws RemoteException;
    
    /**
     * Takes the stateful connection info, while beginStateful takes the stateless kind.
     */
    WsVoid  endStateful(final WsConnectionInfoStateful wsConnectionInfoStateful) throws RemoteException;

    WsDesignTimeInfo getDesignTimeInfo(final WsConnectionInfo wsConnectionInfo) throws RemoteException;
    
    /**
     * Unlike getFullPivotTablePreviewWithAxes, this is not documented as returning all pages.
     */
    WsPivotTable getPivotTablePreviewWithAxes(final WsConnectionInfo wsConnectionInfo, final WsPtPreviewFilter[] filters,final WsAxis xAxis, final WsAxis yAxis) throws RemoteException;
    
    /**
     * Evaluates the WsPtPreview object and creates WsPivotTable object containing all pages ( only
     * that is applicable to key figures in columns ) and with axis ( applicable to key figures
     * on rows or static PT ).
     * 
     * @param wsConnectionInfo {@link WsConnectionInfo} containing information required to validate the user.
     * @param filters which should be applied
     * @param xAxis axis object which is needed to create WsPivotTable object for the first page.
     * @param yAxis axis object which is needed to create WsPivotTable object for the first page.
     * @return sized and paged WsPivotTable object with axis containing all pages ( only 
     * that is applicable to key figures in columns ) for the given PT.
     * @throws RemoteException if the remote call fails
     */
    public WsPivotTable getFullPivotTablePreviewWithAxes(final WsConnectionInfo wsConnectionInfo, final WsPtPreviewFilter[] filters, final WsAxis xAxis, final WsAxis yAxis) throws RemoteException;

    /**
     * Takes filters but no axes, unlike the two preview calls above.
     */
    public WsPivotTable getPivotTablePreview(final WsConnectionInfo wsConnectionInfo, final WsPtPreviewFilter[] filters) throws RemoteException;
    
    WsData getData(final WsConnectionInfo wsConnectionInfo, final WsDataRestriction wsDataRestriction) throws RemoteException;
    
    /**
     * Has the same parameters as getData and a separate entry in IBicsRemoteMethodNames.
     */
    WsData getFullData(final WsConnectionInfo wsConnectionInfo, final WsDataRestriction wsDataRestriction) throws RemoteException;
    
    /**
     * The page operation says which page to move to; the result is again a WsPivotTable.
     */
    WsPivotTable doPivotTablePaging(final WsConnectionInfo wsConnectionInfo, final WsPtPageOperation wsPageOperation) throws RemoteException;

    /**
     * Sets the user name with which the server is to be accessed.
     * 
     * @param userName lets the server know which user is on the server
     */
    public void setUserName(String userName);
    
    /**
     * Injects the bridges to be used by the implementation.
     */
    public void setBridges(final IBicsRemoteBridges bridges);
    
    /**
     * Used for replaying recording.
     * 
     * @param recordings the recorded method calls to replay
     * @param progress receives the replay progress
     * @throws Exception if the replay fails
     */
    public void replay(final MethodRecording[] recordings, final ITraceReplayProgress progress) throws Exception;
        
    /**
     * Takes WsConnectionInfoBase, as getDataSources does, rather than the WsConnectionInfo used by
     * the data and preview calls.
     */
    WsSystemLandscape getSystemLandscape(WsConnectionInfoBase wsConnectionInfo) throws RemoteException;
    
    /**
     * Returns the data sources associated with the system identified by the connection info passed in.
     * Optionally a data source type or a specific data source can be passed in.
     * 
     * @param connectionInfo connection info identifying the system.
     * @param dataSourceType optional. Filters by data source type.
     * @param dataSource optional. Specific name of data source
     * @return all data sources if no parameter has been passed in, data sources of a specific type is type has been passed in, the data source itself if a name has been passed in
     * @throws RemoteException if there is an exception
     */
    WsDataSources getDataSources(final WsConnectionInfoBase connectionInfo, final String dataSourceType, final String dataSource) throws RemoteException;    
}
