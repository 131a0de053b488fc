package com.sap.ip.bi.bics.remote;

import com.sap.ip.bi.base.application.message.impl.MessageBase;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteBridges;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteRuntimeBridge;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteServerBridge;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteUmBridge;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteXlsBridge;
import com.sap.ip.bi.bics.remote.elements.ArrayToStringProvider;
import com.sap.ip.bi.bics.remote.elements.WsCharacteristicInput;
import com.sap.ip.bi.bics.remote.elements.WsData;
import com.sap.ip.bi.bics.remote.elements.WsDataRestriction;
import com.sap.ip.bi.bics.remote.elements.WsDesignTimeInfo;
import com.sap.ip.bi.bics.remote.elements.WsException;
import com.sap.ip.bi.bics.remote.elements.WsMemberContainer;
import com.sap.ip.bi.bics.remote.elements.WsResponse;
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
import com.sap.ip.bi.bics.remote.elements.variable.WsVariableInput;
import com.sap.ip.bi.bics.remote.impl.CharacteristicProcessor;
import com.sap.ip.bi.bics.remote.impl.FilterProcessor;
import com.sap.ip.bi.bics.remote.impl.ObjectServicesProcessor;
import com.sap.ip.bi.bics.remote.impl.PivotTablePreviewCreator;
import com.sap.ip.bi.bics.remote.impl.QvInfoProcessor;
import com.sap.ip.bi.bics.remote.impl.VariableProcessor;
import com.sap.ip.bi.bics.remote.impl.pivottable.Matrix4TableOutput;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.BicsRemoteBugException;
import com.sap.ip.bi.bics.remote.impl.rmi.BicsRemoteException;
import com.sap.ip.bi.bics.remote.impl.rmi.BicsRemoteNoBugException;
import com.sap.ip.bi.bics.remote.impl.rmi.ConnectionContextCache;
import com.sap.ip.bi.bics.remote.impl.rmi.SessionTimeOutException;
import com.sap.ip.bi.bics.remote.impl.rmi.ThreadCanceledException;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.ConnectionContextFactory;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.BicsRemoteErrorTicket;
import com.sap.ip.bi.bics.remote.trc.ITraceReplayProgress;
import com.sap.ip.bi.bics.remote.trc.MethodRecording;
import com.sap.ip.bi.bics.remote.trc.ReplayConnectionInfo;
import com.sap.ip.bi.bics.remote.version.BicsRemoteVersion;

import java.rmi.RemoteException;
import java.util.Locale;

import javax.naming.NamingException;

/**
 * Bics Remote implementation class. This class hides
 * all RMI relevant stuff from the actual implementation 
 */
public class BicsRemoteImpl implements IBicsRemote, ISessionBoundObject {
    
    /**
     * Passed to the factory for every new context; it is null unless setUserName was called first.
     */
    private String userName;
	/**
	 * When non-null, both context getters return this instance regardless of conInfo and the
	 * flags. Nothing in this class assigns it.
	 */
	protected IConnectionContext connectionContext = null;
    /**
     * null when created with the default constructor. It is handed to FilterProcessor in
     * getDataInternal.
     */
    private final ISessionAnchor m_sessionAnchor;
	
    /** default bridges: none are supported until others are set */
    private IBicsRemoteBridges bridges = new IBicsRemoteBridges() {
    	
    	/** 
    	 * does not support a runtime bridge
    	 */
        public boolean supportsRuntimeBridge() {
    		return false;
    	}
    	
    	/**
    	 * does not support a server bridge
    	 */
        public boolean supportsServerBridge() {
    		return false;
    	}
    	
    	/**
    	 * does not support a um bridge
    	 */
    	public boolean supportsUmBridge() {
    		return false;
    	}
    	
    	/**
         * does not support a xls bridge
         */
    	public boolean supportsXlsBridge() {
    		return false;
    	}
    	
    	// Each getter throws until real bridges are set, so callers must check the matching
    	// supports method first.
    	public IBicsRemoteRuntimeBridge getRuntimeBridge() {
            throw new UnsupportedOperationException("No bridges set.");
    	}
    	
    	public IBicsRemoteServerBridge getServerBridge() {
            throw new UnsupportedOperationException("No bridges set.");
    	}
    	
    	public IBicsRemoteUmBridge getUmBridge() {
            throw new UnsupportedOperationException("No bridges set.");
    	}
    	
    	public IBicsRemoteXlsBridge getXlsBridge() {
            throw new UnsupportedOperationException("No bridges set.");
    	}
    };
    
    /**
     * @param sessionAnchor session anchor to be set
     */
    public BicsRemoteImpl(ISessionAnchor sessionAnchor) {
         m_sessionAnchor = sessionAnchor;
    }

    /**
     * default constructor
     */
    public BicsRemoteImpl() {
        // Without an anchor, getSessionAnchor returns null, and FilterProcessor receives null.
        m_sessionAnchor = null;
    }

    public ISessionAnchor getSessionAnchor(){
        return m_sessionAnchor;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    /**
     * Call this method prior to a sequence of methods to avoid time consuming subsequent connect calls.
     */
    public WsStatefulResponse beginStateful(WsConnectionInfoStateless conInfo) throws RemoteException {
        // cc stays null if context creation throws, so the finally block skips cleanup. cause and
        // response are handed to cleanup so it can see how the call ended.
        IConnectionContext cc = null;
        Throwable cause = null;
        WsResponse response = null;
        try {
            // beginStateful does not allow sample values.
            cc = getStatefulConnectionContext(conInfo, false);
            cc.recordMethodInvocation("beginStateful", new Object[] {conInfo});
            cc.getMessageProducer().writeDebugMessage(this, "beginStateful\n{0}", conInfo);
            WsStatefulResponse stateful = new WsStatefulResponse();
            // The context's connection info must be a WsConnectionInfoStateful. A
            // ClassCastException here is turned into an error response by handleException.
            stateful.setConInfo((WsConnectionInfoStateful) cc.getConnectionInfo());
            response = stateful;
            return (WsStatefulResponse) response;
        }
        catch (VirtualMachineError vme) {
        	throw vme;
        }
        catch (ThreadDeath td) {
          throw td;
      }
        catch (Throwable ex) {
        	cause = ex;
            // handleException returns an instance of the requested class, or null if that instance
            // could not be created.
            return (WsStatefulResponse) handleException(ex, "beginStateful", new Object[] {conInfo}, cc, WsStatefulResponse.class);
        }
        finally{
            if(cc!=null){
                cc.cleanup(cause, response);
            }
        }
    }

    /**
     * Call this method finally to a sequence of methods to free 
     * all resources reserved for the stateful mode.
     */
    public WsVoid endStateful(WsConnectionInfoStateful conInfo) throws RemoteException {
        try {
            // No connection context exists here, so handleException answers a session timeout with
            // a WsVoid and raises most other failures as RemoteException.
            ConnectionContextCache.getInstance().cleanup(conInfo);
            return new WsVoid();
        }
        catch (VirtualMachineError vme) {
          throw vme;
        }
        catch (ThreadDeath td) {
          throw td;
      }
        catch (Throwable ex) {
            return (WsVoid) (Object) handleException(ex, "endStateful", new Object[] {conInfo}, null, WsVoid.class);
        }
    }

    /**
     * Returns the characteristics and variables of the data source
     * specified in <code>conInfo</code>.
     *
     * In the case of a BW data provider, all characteristics of the
     * query are returned even if they are restricted to a single value.
     */ 
    public WsDesignTimeInfo getDesignTimeInfo(WsConnectionInfo conInfo) throws RemoteException {
        IConnectionContext cc = null;
        Throwable cause = null;
        WsResponse response = null;
    	
        try {
            // Design-time info allows sample values.
            cc = getStatelessConnectionContext(conInfo, true);
            cc.recordMethodInvocation("getDesignTimeInfo", new Object[] {conInfo});
            cc.getMessageProducer().writeDebugMessage(this, "Begin getDesignTimeInfo\n{0}", conInfo);
            
            WsDesignTimeInfo designTimeInfo = new WsDesignTimeInfo();
            // fill design time data
            CharacteristicProcessor characteristicProcessor = new CharacteristicProcessor(cc);
            designTimeInfo.setSelectableCharacteristics(characteristicProcessor.getSelectableCharacteristics());
            designTimeInfo.setStaticCharacteristics(characteristicProcessor.getStaticCharacteristics());
            designTimeInfo.setRowsAxis(characteristicProcessor.getWsAxis(Axis.ROWS));
            designTimeInfo.setColumnsAxis(characteristicProcessor.getWsAxis(Axis.COLUMNS));
            designTimeInfo.setFreeAxis(characteristicProcessor.getWsAxis(Axis.FREE));
            
            VariableProcessor variableProcessor = new VariableProcessor(cc);
            designTimeInfo.setVariables(variableProcessor.getVariables());
            
            QvInfoProcessor infoProcessor = new QvInfoProcessor(cc);
            designTimeInfo.setTexts(infoProcessor.getTexts());
            
            cc.getMessageProducer().writeDebugMessage(this, "End getDesignTimeInfo\n{0}", designTimeInfo);
            response = designTimeInfo;
            return (WsDesignTimeInfo) response;
        }
        catch (VirtualMachineError vme) {
          throw vme;
        }
        catch (ThreadDeath td) {
          throw td;
        }
        catch (Throwable ex) {
        	// Failures here bypass handleException. No ticket is written, a session timeout is
        	// also reported as a runtime error, and the error comes back inside a WsDesignTimeInfo
        	// instead of being thrown.
        	cause = ex;
            response = new WsDesignTimeInfo();
            WsException wsEx = new WsException();
            wsEx.setText(ex.getLocalizedMessage());
            wsEx.setErrorType(Localization._RUNTIME_ERR);
            response.setException(wsEx);
            return (WsDesignTimeInfo) response;

        }
        finally{
            if(cc!=null){
                cc.cleanup(cause, response);
            }
        }
    }
    
    /**
     * Returns a pivot table preview based on the data source in <code>conInfo</code>
     * and the member selections of each characteristic defined as filter locations
     * in <code>previewFilters</code>.
     */
    public WsPivotTable getPivotTablePreviewWithAxes(WsConnectionInfo conInfo, WsPtPreviewFilter[] previewFilters, WsAxis rowsAxis, WsAxis columnsAxis) throws RemoteException {
        return getPivotTablePreviewWithAxesInternal("getPivotTablePreviewWithAxes", conInfo, previewFilters, rowsAxis, columnsAxis, false);
    }

    /**
     * Returns information about the systems found in the system landscape of the universe of <code>conInfo</code>.
     */
    public WsSystemLandscape getSystemLandscape(WsConnectionInfoBase conInfo) throws RemoteException {
        IConnectionContext cc = null;
        Throwable cause = null;
        WsResponse response = null;
        try {
            cc = getStatelessConnectionContext(conInfo, true);
            cc.recordMethodInvocation("getSystemLandscape", new Object[] {conInfo});
            cc.getMessageProducer().writeDebugMessage(this, "Begin getSystemLandscape\n");

            ObjectServicesProcessor op = new ObjectServicesProcessor(cc);
            WsSystemLandscape wsl = op.getLandscape();
            
            cc.getMessageProducer().writeDebugMessage(this, "End getSystemLandscape\n{0}", wsl);
            
            return wsl;
        }
        catch (Exception ex) {
            return (WsSystemLandscape) (Object) handleException(ex, "getSystemLandscape", null, cc, WsSystemLandscape.class);
        }
        finally{
            if(cc!=null){
                cc.cleanup(cause, response);
            }
        }
    }
    
    /**
     * Returns information about the data-sources found in the system of <code>conInfo</code>.
     */
    public WsDataSources getDataSources(WsConnectionInfoBase conInfo, String systemAlias, String pattern) throws RemoteException {
        IConnectionContext cc = null;
        Throwable cause = null;
        WsResponse response = null;

        try {
            cc = getStatelessConnectionContext(conInfo, true);
            cc.recordMethodInvocation("getDataSources", new Object[] {conInfo, systemAlias, pattern});
            cc.getMessageProducer().writeDebugMessage(this, "Begin getDataSources\n{0}", systemAlias);

            ObjectServicesProcessor op = new ObjectServicesProcessor(cc);
            WsDataSources dataSources = op.getDataSources(systemAlias, pattern);

            cc.getMessageProducer().writeDebugMessage(this, "End getDataSources\n{0}", dataSources);

            return dataSources;
        }
        catch (Exception ex) {
            // Only systemAlias goes into the ticket's request string.
            return (WsDataSources) (Object) handleException(ex, "getDataSources", new Object[] {systemAlias}, cc, WsDataSources.class);
        }
        finally{
            if(cc!=null){
                cc.cleanup(cause, response);
            }
        }
    }
    
    /**
     * Returns a pivot table preview based on the data source in <code>conInfo</code>
     * and the member selections of each characteristic defined as filter locations
     * in <code>previewFilters</code>. The content will be much bigger than <code>getPivotTablePreview</code>.
     *
     * This method is particular useful to create pbl files.
     * 
     */
    public WsPivotTable getFullPivotTablePreviewWithAxes(WsConnectionInfo conInfo, WsPtPreviewFilter[] previewFilters, WsAxis rowsAxis, WsAxis columnsAxis) throws RemoteException {
        return getPivotTablePreviewWithAxesInternal("getFullPivotTablePreviewWithAxes", conInfo, previewFilters, rowsAxis, columnsAxis, true);
    }
    
    
    private WsPivotTable getPivotTablePreviewWithAxesInternal(String methodName, WsConnectionInfo conInfo, WsPtPreviewFilter[] previewFilters, WsAxis rowsAxis, WsAxis columnsAxis, boolean isFull) throws RemoteException {
        IConnectionContext cc = null;
        Throwable cause = null;
        WsResponse response = null;
        try {
            // Previews allow sample values.
            cc = getStatelessConnectionContext(conInfo, true);
            cc.recordMethodInvocation(methodName, new Object[] {conInfo, previewFilters, rowsAxis, columnsAxis});
            if (isFull) cc.getMessageProducer().writeDebugMessage(this, "Begin getFullPivotTablePreviewWithAxes\n{0}\n{1}\nRows:{2}\nColumns:{3}", new Object[] {conInfo, new ArrayToStringProvider(previewFilters, "\n"), rowsAxis, columnsAxis});
            else cc.getMessageProducer().writeDebugMessage(this, "Begin getPivotTablePreviewWithAxes\n{0}\n{1}\nRows:{2}\nColumns:{3}", new Object[] {conInfo, new ArrayToStringProvider(previewFilters, "\n"), rowsAxis, columnsAxis});
            
            // -------- PreviewCreation --------
            PivotTablePreviewCreator previewCreator = new PivotTablePreviewCreator(cc, isFull);
            // rowsAxis and columnsAxis may be null, as getPivotTablePreview passes.
            WsPivotTable pivotTable = previewCreator.createPreview(previewFilters, rowsAxis, columnsAxis);
            
            cc.getMessageProducer().writeDebugMessage(this, "End getPivotTablePreviewWithAxes\n{0}", pivotTable);
            
            response = pivotTable;
            // The remote caller never receives null; an empty table is returned instead.
            if (response == null) response = new WsPivotTable();
            
            return (WsPivotTable) response;
        }
        catch (VirtualMachineError vme) {
            throw vme;
        }
        catch (ThreadDeath td) {
            throw td;
        }
        catch (Throwable ex) {
            cause = ex;
            // The ticket names "getPivotTablePreviewWithAxes" whichever of the three preview entry
            // points was called.
            return (WsPivotTable) handleException(ex, "getPivotTablePreviewWithAxes", new Object[] {conInfo, previewFilters}, cc, WsPivotTable.class);
        }
        finally{
            if(cc!=null){
                cc.cleanup(cause, response);
            }
            
        }
    }

    /**
     * Returns a pivot table preview based on the data source in <code>conInfo</code>
     * and the member selections of each characteristic defined as filter locations
     * in <code>previewFilters</code>.
     */
    public WsPivotTable getPivotTablePreview(WsConnectionInfo conInfo, WsPtPreviewFilter[] previewFilters) throws RemoteException {
    	/*
    	 * axis not yet implemented
    	 */
        return getPivotTablePreviewWithAxesInternal("getPivotTablePreview", conInfo, previewFilters, null, null, false);
    }
    
    /**
     * Returns data based on the data source and variables specified in <code>conInfo</code>
     * and the member selections specified in <code>dataRestriction</code>.
     *
     * The data source must either be a BW query or BW characteristic. Master data can only 
     * be fetched for a characteristic. Variables are only supported for BW queries and ignored 
     * for master data.
     *
     * The field WsPivotTablePageSize of <code>dataRestriction</code> can be set to specify
     * the size and the <code>getData</code> returns a paged pivot table that 
     * can then be browsed using the <code>doPivotTablePaging</code> method.
     * In this mode the table contains only the header information, see the <code>doPivotTablePaging</code>
     * method.
     */
    public WsData getData(WsConnectionInfo conInfo, WsDataRestriction dataRestriction) throws RemoteException {
        return getDataInternal("getData", conInfo, dataRestriction, false);
    }
    
    
    /**
     * Returns data based on the data source and variables specified in <code>conInfo</code>
     * and the member selections specified in <code>dataRestriction</code>.
     * 
     * The content of the resulting table will be much bigger than for
     * <code>getData</code>
     *
     * The data source must either be a BW query or BW characteristic. Master data can only 
     * be fetched for a characteristic. Variables are only supported for BW queries and ignored 
     * for master data.
     *
     * The field WsPivotTablePageSize of <code>dataRestriction</code> can be set to specify
     * the size and the <code>getData</code> returns a paged pivot table that 
     * can then be browsed using the <code>doPivotTablePaging</code> method.
     * In this mode the table contains only the header information, see the <code>doPivotTablePaging</code>
     * method.
     *
     * This method is particular useful to create pbl files.
     */
    public WsData getFullData(WsConnectionInfo conInfo, WsDataRestriction dataRestriction) throws RemoteException {
        return getDataInternal("getFullData", conInfo, dataRestriction, true);
    }
    
    
    private WsData getDataInternal(String methodName, WsConnectionInfo conInfo, WsDataRestriction dataRestriction, boolean isFull) throws RemoteException {
        IConnectionContext cc = null;
        Throwable cause = null;
        WsResponse response = null;
        
        try {
            // Real data requests do not allow sample values.
            cc = getStatelessConnectionContext(conInfo, false);
            cc.recordMethodInvocation(methodName, new Object[] {conInfo, dataRestriction});
            // set restriction (skip check and processing of variables if no value was entered) 
            cc.disableAutomaticVariableCheck();
            if (isFull) cc.getMessageProducer().writeDebugMessage(this, "Begin getFullData\n{0}\n{1}", new Object[] {conInfo, dataRestriction});
            else cc.getMessageProducer().writeDebugMessage(this, "Begin getData\n{0}\n{1}", new Object[] {conInfo, dataRestriction});
            //1. begin application operation
            cc.beginApplicationOperation();
            //2. fire data
            WsData data = new WsData();
            // A null restriction is treated as an empty one, so the getters below can be called
            // without null checks.
            if(dataRestriction == null){
                dataRestriction = new WsDataRestriction();
            }
            // fill restriction
            // variables
            VariableProcessor variableProcessor = new VariableProcessor(cc);
            // Variables are checked against the filter before they are set. checkVariables runs
            // once all variable values are in place and before any filter is applied.
            variableProcessor.checkVariablesForOverwriteByFilters(dataRestriction.getVariables(), dataRestriction.getFilter());
            variableProcessor.setVariables(dataRestriction.getVariables());
            cc.checkVariables();
            // filter
            FilterProcessor filterProcessor = new FilterProcessor(getSessionAnchor(), cc);
            filterProcessor.setFilters(dataRestriction.getFilter());
            // characteristics
            CharacteristicProcessor characteristicProcessor = new CharacteristicProcessor(cc);
            WsCharacteristicInput characteristics[]; 
            // static filter characteristics
            WsMemberContainer memberContainers[];
            characteristics = dataRestriction.getMembers4StaticFilter();
            // A null or empty list leaves the static filter value help unset on the response,
            // rather than set to an empty array.
            if(characteristics != null && characteristics.length > 0){
                memberContainers = new WsMemberContainer[characteristics.length];
                for(int i = 0; i < characteristics.length; i ++){
                    cc.getMessageProducer().writeDebugMessage(this, "Fetching members for static filter characteristic {0}", characteristics[i].getName());
                    // Containers keep the order of the requested characteristics.
                    memberContainers[i] = characteristicProcessor.getValueHelp(characteristics[i], 0); 
                }
                data.setStaticFilterValueHelp(memberContainers);
            }
            // dynamic filter characteristics
            characteristics = dataRestriction.getMembers4DynamicFilter();
            if(characteristics != null && characteristics.length > 0){
                memberContainers = new WsMemberContainer[characteristics.length];
                for(int i = 0; i < characteristics.length; i ++){
                	cc.getMessageProducer().writeDebugMessage(this, "Fetching members for dynamic filter characteristic " + characteristics[i].getName());
                    memberContainers[i] = characteristicProcessor.getValueHelp(characteristics[i], 1); 
                }
                data.setDynamicFilterValueHelp(memberContainers);
            }
            // variables 
            WsVariableInput heVariables[];
            heVariables = dataRestriction.getMembers4Variables();
            // A null or empty list leaves the variable value help unset.
            if(heVariables != null && heVariables.length > 0){
                memberContainers = new WsMemberContainer[heVariables.length];
                for(int i = 0; i < heVariables.length; i ++){
                	cc.getMessageProducer().writeDebugMessage(this, "Fetching members for variable " + heVariables[i].getName());
                    memberContainers[i] = variableProcessor.getValueHelp(heVariables[i]); 
                }
                data.setVariablesValueHelp(memberContainers);
            }
            // axes
            if(dataRestriction.getRowsAxis() != null || dataRestriction.getColumnsAxis() != null){
                cc.getMessageProducer().writeDebugMessage(this, "Applying axes for pivot table.");
                // Applied when at least one axis is given; the other may be null.
                characteristicProcessor.applyWsAxes(dataRestriction.getRowsAxis(), dataRestriction.getColumnsAxis());
            }
            // Only a page size of exactly 0:0 skips fetching the result set. For example, 0:5
            // still builds a page. General information is filled in either way.
            if(dataRestriction.getPivotTablePageSize() != null && dataRestriction.getPivotTablePageSize().getWidth() == 0 && dataRestriction.getPivotTablePageSize().getHeight() == 0){
                cc.getMessageProducer().writeDebugMessage(this, "No ResultSet retrieved and no PivotTable created since page size is 0:0.");
            }else{
                cc.getMessageProducer().writeDebugMessage(this, "Get the result set.");
                // Creating the matrix is what retrieves the result set.
                Matrix4TableOutput matrix = new Matrix4TableOutput(cc, isFull);
                cc.getMessageProducer().writeDebugMessage(this, "Result set retrieved.");
                // With a page size, a paged table is built; without one, the whole table is built.
                if(dataRestriction.getPivotTablePageSize() != null){
                    cc.getMessageProducer().writeDebugMessage(this, "Create PivotTablePage.");
                    data.setPivotTable(matrix.createPivotTablePage(dataRestriction.getPivotTablePageSize()));
                }else{
                    cc.getMessageProducer().writeDebugMessage(this, "Create PivotTable.");
                    data.setPivotTable(matrix.createPivotTable());
                }
                cc.getMessageProducer().writeDebugMessage(this, "Create PivotTable(Page) creation ended.");
            }
            //3. get general info
    		cc.getMessageProducer().writeDebugMessage(this, "Fetching general information.");
            // General information and messages are fetched on every successful path, including the
            // 0:0 case.
            QvInfoProcessor qvInfoProcessor = new QvInfoProcessor(cc);
            data.setGeneralInfo(qvInfoProcessor.getGeneralInfo());
            data.setMessages(qvInfoProcessor.getMessagesOccured());
            cc.getMessageProducer().writeDebugMessage(this, "End getData\n{0}", data);
            response = data;
            
            return (WsData) response;
        }
        catch (Exception ex) {
        	
            // Exceptions here skip handleException. The message is logged in English at ERROR
            // level, no ticket is written, and a WsData with a runtime error is returned. Errors
            // are not caught and propagate.
            ILocalizableText logMessage = LocalizationService.getInstance(Locale.ENGLISH).getLocalizableText(MessageBase.class, "EmptyMessage", new Object[]{"Exception caught" + ex.toString()});
            LoggingService.getInstance().getLocation(this.getClass()).log(Severity.ERROR, logMessage);

            response = new WsData();
            WsException wsEx = new WsException();
            wsEx.setText(ex.getLocalizedMessage());
            wsEx.setErrorType(Localization._RUNTIME_ERR);
            response.setException(wsEx);
            return (WsData) response;
        }
        finally{
            if(cc!=null){
                cc.cleanup(cause, response);
            }
            
        }
    }

    /**
     * areSampleValuesAllowed only takes effect when a new context is created. A preset
     * connectionContext is returned unchanged.
     */
    private IConnectionContext getStatelessConnectionContext(WsConnectionInfo conInfo, boolean areSampleValuesAllowed)
    throws RemoteException, NamingException, ApplicationCreationException, ThreadCanceledException {
        IConnectionContext cc;
        if (connectionContext == null ) {
            cc = ConnectionContextFactory.createConnectionContext(conInfo, userName, areSampleValuesAllowed, bridges);
        }else{
        	cc = connectionContext;
        }
        return cc;
    }

    /**
     * Same rule as the stateless getter, but uses the factory overload with the additional true
     * argument.
     */
    private IConnectionContext getStatefulConnectionContext(WsConnectionInfo conInfo,  boolean areSampleValuesAllowed) 
    throws RemoteException, NamingException, ApplicationCreationException, ThreadCanceledException {
        IConnectionContext cc;
        if (connectionContext == null ) {
            cc = ConnectionContextFactory.createConnectionContext(conInfo, userName, true, areSampleValuesAllowed, bridges);
        }else{
        	cc = connectionContext;
        }
        return cc;
    }

    
    /**
     * Performs a paging operation on the server. 
     * The header information is returned, but the content of the data cells is not provided.
     */
    public WsPivotTable doPivotTablePaging(WsConnectionInfo conInfo, WsPtPageOperation pageOperation) throws RemoteException {
        IConnectionContext cc = null;
        Throwable cause = null;
        WsResponse response = null;
        
        try {
            // Paging does not allow sample values.
            cc = getStatelessConnectionContext(conInfo, false);
            cc.recordMethodInvocation("doPivotTablePaging", new Object[] {conInfo, pageOperation});
            cc.getMessageProducer().writeDebugMessage(this, "Begin doPivotTablePaging\n{0}\n{1}", new Object[] {conInfo, pageOperation});
            // Paging always uses the non-full matrix.
            Matrix4TableOutput matrix = new Matrix4TableOutput(cc, false/* not full*/);
            WsPivotTable pivotTablePage = matrix.createPivotTablePage(pageOperation);
            cc.getMessageProducer().writeDebugMessage(this, "End doPivotTablePaging\n{0}", pivotTablePage);
            response = pivotTablePage;
            // The caller never receives null; an empty table is returned instead.
            if (response == null) response = new WsPivotTable();
            
            return (WsPivotTable)response;
        }
        catch (VirtualMachineError vme) {
          throw vme;
        }
        catch (ThreadDeath td) {
          throw td;
        }
        catch (Throwable ex) {
        	cause = ex;
            return (WsPivotTable) handleException(ex, "doPivotTablePaging", new Object[] {conInfo, pageOperation}, cc, WsPivotTable.class);
        }
        finally{
            if(cc!=null){
                cc.cleanup(cause, response);
            }

        }
        
    }
    
    /**
     * This method is called if an error occured and returns
     * a response of the given type carrying the exception.
     */
    private WsResponse handleException(Throwable cause, String method, Object[] params, IConnectionContext cc, Class returnType)
    throws RemoteException {
        
        // Causes that are not BIBaseRuntimeException are wrapped, so the bug exception below
        // always receives a BIBaseRuntimeException.
        BIBaseRuntimeException bibaseExc = null;
        if(!(cause instanceof BIBaseRuntimeException)) {
            bibaseExc = new BIBaseRuntimeException("Xcelsius Exception Handling", cause);
        }else {
            bibaseExc = (BIBaseRuntimeException)cause;
        }
        // A session timeout is handled before any bug ticket is made, and even when cc is null. It
        // yields a fresh instance of returnType carrying the timeout error. returnType must
        // therefore be instantiable through a public no-argument constructor; otherwise the caller
        // gets a RemoteException wrapping the original cause.
        if (cause instanceof SessionTimeOutException) {
            try {
                WsResponse response = (WsResponse) returnType.newInstance();
                WsException ex = new WsException();
                ex.setText(cause.getLocalizedMessage());
                ex.setErrorType(Localization._SESSION_TIMEOUT);
                response.setException(ex);
                return response;
            } catch (Exception e) {
                throw new RemoteException(cause.getLocalizedMessage(),cause);
            }
        }
        // create bug ticket if necessary
        if (!(cause instanceof BicsRemoteNoBugException)) {
            String requestString = method;
            requestString += "("+ArrayToStringProvider.arrayToString(params, "\n")+")";
            
            
            // For method "doPivotTablePaging" with params {conInfo, pageOperation}, the request
            // string is "doPivotTablePaging(" plus both values joined by "\n" plus ")".
            String[] args = new String[]{BicsRemoteVersion.getVersion().getNumber(),
                                         requestString, 
                                         cause.getClass().getName()+" - "+cause.getMessage()};
            
            cause = new BicsRemoteBugException(Localization._RUNTIME_ERR, args, bibaseExc);
        }
        // This check runs after the bug conversion, so a context is taken from the exception only
        // when the ApplicationCreationException itself survived that step.
        if (cause instanceof ApplicationCreationException) {
            cc = ((ApplicationCreationException)cause).getConnectionContext();
        }
        // There are three outcomes. During a replay, the full cause is rethrown inside a
        // RemoteException. With a live context, an error ticket is written. With no context, a
        // RemoteException wrapping the cause is thrown.
        if (cc != null) {
            if (cc.isReplay()) {
                // if we are in the case of a replay then throw out RemoteException with BicsRemoteException
                // as cause in order that the replay application can propagate the exception to the caller
                // without any loss of information
                throw new RemoteException(cause.getMessage(), cause);
            } else {
                // write Bug Ticket and reset cause            
                BicsRemoteErrorTicket ticket = (BicsRemoteErrorTicket) cc.writeException((BicsRemoteException) cause);
                // When the context is set to throw, the RemoteException carries only the ticket's
                // simple text, without the cause.
                if(cc.throwsException()) {
                    throw new RemoteException(ticket.getSimpleText());
                }
                try {
                    WsResponse response = (WsResponse) returnType.newInstance();
                    response.setException(ticket.createWsException());
                    return response;
                }
                catch (VirtualMachineError vme) {
                  throw vme;
                }
                catch (ThreadDeath td) {
                  throw td;
                }
                catch (Throwable err) {
                    // If the response cannot be instantiated, null is returned, and the public
                    // method's cast hands null to its caller.
                    return null;
                }
            }
        }else{
            throw new RemoteException(cause.getLocalizedMessage(), cause);
        }
    }

	/**
     * sets the given bridges
	 */
	public void setBridges(IBicsRemoteBridges bridges) {
		// null is ignored and the current bridges are kept. Until a non-null value is set, the
		// default bridges support nothing.
		if (bridges != null) {
			this.bridges = bridges;
		}
	}
    
    /**
     * @param methodRecordings recordings to replay
     * @param progressMonitor the progress monitor
     * @throws Exception if any exception occures during replay
     */
    public void replay(MethodRecording[] methodRecordings, ITraceReplayProgress progressMonitor) throws Exception {
    	
    	try {
            for (int i = 0; i < methodRecordings.length; i++) {
                // Each recording replays against this instance, so it uses this instance's bridges
                // and user name.
                WsResponse resp = (WsResponse) methodRecordings[i].replay(this);
                if (progressMonitor != null) {
                    // Progress is reported as i+1 of the total, for example 1 of 3 after the first
                    // recording.
                    progressMonitor.traceReplayed(i+1, methodRecordings.length, methodRecordings[i], resp);
                }
            }
    	} finally {
    	    // This runs even if a replay throws, and it covers every recording, including those
    	    // not yet replayed.
    	    for(MethodRecording methodRecording : methodRecordings) {
    	        ReplayConnectionInfo rci = methodRecording.getReplayConnectionInfo();
    	        if(rci != null) {
    	            // Only connection contexts that implement PageDestructionListener are
    	            // notified.
    	            if(rci.getConnectionContext() instanceof IBicsRemoteRuntimeBridge.PageDestructionListener)
    	                ((IBicsRemoteRuntimeBridge.PageDestructionListener)rci.getConnectionContext()).pageDestroyed();
    	        }
    	    }
    	}
    }

}
