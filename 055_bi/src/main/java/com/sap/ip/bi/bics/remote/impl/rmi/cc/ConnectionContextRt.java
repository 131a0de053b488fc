/*
 * Connection context for a page served through the runtime bridge, which also splits the page's
 * other data providers into contexts of their own. The constructor registers with the bridge for
 * the page and user, and copies the server URL, dashboard name and application info from it. It
 * then hands itself to visitDataProviders, which drives process for the page's query views.
 * process captures a view's input-variable values and non-empty filter selections into interim
 * state stores. The view whose name matches this context's data provider keeps them here; every
 * other view gets a new ConnectionContextRtDecoupled that is cached and listens for page
 * destruction.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.cc;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteBridges;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteRuntimeBridge;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoRuntime;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.IConnectionContextCache;
import com.sap.ip.bi.bics.remote.impl.rmi.SessionTimeOutException;
import com.sap.ip.bi.bics.remote.interim.AbstractInterimStateStore;
import com.sap.ip.bi.bics.remote.interim.InterimFilterState;
import com.sap.ip.bi.bics.remote.interim.InterimFilterStateStore;
import com.sap.ip.bi.bics.remote.interim.InterimVariableState;
import com.sap.ip.bi.bics.remote.interim.InterimVariableStateStore;

import java.rmi.RemoteException;
import java.util.List;

import javax.naming.NamingException;

class ConnectionContextRt extends ConnectionContextRtDecoupled implements IBicsRemoteRuntimeBridge.DataProviderProcessor {
    /**
     * Taken from the bridges at construction; used to start bridging, register destruction
     * listeners and visit data providers.
     */
    private transient final IBicsRemoteRuntimeBridge runtimeBridge;
    /**
     * Processor of the latest view whose input variables were stored; a later view with the same
     * processor gets a reference instead of its own store.
     */
    private transient IVariableProcessor globalVariableProcessor = null;
    /**
     * Info naming the data provider, type and page whose context owns the store for
     * globalVariableProcessor; reference holders look this info up in the cache.
     */
    private transient WsConnectionInfoRuntime localInterimVariableStateStoreReference;
    /**
     * Scratch stores for the view currently in process. Both are reset to null at the start of
     * each call and stay null when there is nothing to capture.
     */
    private transient AbstractInterimStateStore localInterimVariableStateStore = null;
    private transient AbstractInterimStateStore localInterimFilterStateStore = null;
    /**
     * Input-variable flag of the current view. hasInputVariablesGlobal keeps the answer for
     * globalVariableProcessor, so a view sharing that processor reuses it instead of asking again.
     */
    private transient boolean hasInputVariables = false;
    private transient boolean hasInputVariablesGlobal = false;

    /**
     * Expects bridges that provide a runtime bridge; the factory checks this on a plain cache
     * miss.
     */
    ConnectionContextRt(IConnectionContextCache cache, WsConnectionInfoRuntime conInfo, String userName, boolean areSampleValuesAllowed, IBicsRemoteBridges bridges)
            throws RemoteException, ApplicationCreationException, NamingException {

        super(conInfo, userName, areSampleValuesAllowed);
        this.runtimeBridge = bridges.getRuntimeBridge();
        this.setBridges(bridges);

        // important so that writes to the cache work in this constructor.
        this.setConnectionContextCache(cache);

        // set up bridging
        IBicsRemoteRuntimeBridge.BridgingResult result = runtimeBridge.initBridging (conInfo.getPageId(), userName);
        // Bridging has to succeed before anything else. SESSION_TIMEOUT raises
        // SessionTimeOutException. USER_NOT_EQUAL raises ApplicationCreationException with the
        // illegal-bridging text and the user name. Any other result that is not OK becomes an
        // unchecked exception.
        if (IBicsRemoteRuntimeBridge.BridgingResult.SESSION_TIMEOUT == result) {
            throw new SessionTimeOutException(this);
        } else if (IBicsRemoteRuntimeBridge.BridgingResult.USER_NOT_EQUAL == result) {
            throw new ApplicationCreationException(this, Localization._ILLEGAL_BRIDGING, new String[]{userName}, false);
        } else if (IBicsRemoteRuntimeBridge.BridgingResult.OK != result) {
            // We should never get such an exception
            throw new RuntimeException("Unknown BridgingResult " + result);
        }

        // As a listener, this context removes itself from JNDI through the inherited pageDestroyed
        // once the bridge reports the page gone.
        this.runtimeBridge.addPageDestructionListener(this);
        // Both values are copied into each decoupled context and are added to error tickets.
        this.serverUrl = this.runtimeBridge.getServerUrl();
        this.dashboardName = runtimeBridge.getDashboardName();

        // This has to run before the visit, because process hands this applicationInfo to every
        // decoupled context.
        this.runtimeBridge.visitApplicationInfo(super.applicationInfo);

        try {
            // The visit may throw any Exception. The three checked types this constructor declares
            // are rethrown unchanged, and anything else is wrapped in a RuntimeException.
            this.runtimeBridge.visitDataProviders(this);
        } catch (Exception ex) {
            if (ex instanceof RemoteException) {
                throw (RemoteException) ex;
            } else if (ex instanceof NamingException) {
                throw (NamingException) ex;
            } else if (ex instanceof ApplicationCreationException) {
                throw (ApplicationCreationException) ex;
            } else {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Gives the int type code stored in InterimVariableState, with the trailing comments naming
     * the constant each code mirrors; any type not listed, null included, yields -1.
     */
    private int convertVariableType(VariableType vt) {
        if (Variable.Type.INFO_OBJECT_MEMBER == vt)
            return 3; // VariableType.INFO_OBJECT_MEMBER
        else if (VariableType.OBJECT == vt)
            return 4; // VariableType.OBJECT;
        else if (VariableType.DOUBLE == vt)
            return 1; // VariableType.DOUBLE;
        else if (VariableType.INTEGER == vt)
            return 0; // VariableType.INTEGER;
        else if (VariableType.TEXT == vt)
            return 2; // VariableType.TEXT;
        else
            return -1; //VariableType.UNDEFINED
    }

    /**
     * Always returns true. A view whose service description properties contain the key QUERY gets
     * provider type 0, and any other view gets 1.
     */
    public boolean process(IQueryView qv, String pageId) throws Exception {
        int dataProviderType;
        if (((IQvServiceDescription) qv.getServiceDescription()).getPropertiesExt().containsKey("QUERY"))
            dataProviderType = 0;          //ServiceType.QUERY_SERVICE
        else
            dataProviderType = 1;          //ServiceType.QUERYVIEW_SERVICE
        String queryName = qv.getName();
        // The flags and scratch stores start clean on each call, so stores built for the previous
        // view are not reused for this one.
        this.hasInputVariables = false;

        IVariableProcessor varProc = qv.getVariableProcessor();
        boolean isInterimVariableStateStoreReference = false;
        localInterimFilterStateStore = null;
        localInterimVariableStateStore = null;

        // Evaluiere globalVariableProcessor
        if (varProc != null) {
            // Example: views A and B share processor P, which has input variables. For A the
            // global is null, so P is asked, the answer is kept, and A builds the store and makes
            // P global. For B the processor equals the global, so the kept answer is used and B
            // gets only a reference. A view with another processor asks its own.
            if (this.globalVariableProcessor != null) {
                if (varProc != this.globalVariableProcessor) {
                    hasInputVariables = varProc.hasInputVariables();
                } else {
                    this.hasInputVariables = this.hasInputVariablesGlobal;
                }
            } else {
                this.hasInputVariables = this.hasInputVariablesGlobal = varProc.hasInputVariables();
            }
        }

        // A view with no input variables that is still in its initial state has nothing to
        // capture, so both stores stay null.
        if (hasInputVariables || !qv.isInitialState()) {
            if (hasInputVariables) {
                // Create VariableStateStore for input-variables
                if ((this.globalVariableProcessor != null) && (this.globalVariableProcessor == varProc)) {
                    isInterimVariableStateStoreReference = true;
                    this.getMessageProducer().writeDebugMessage(this, "Created a reference to an InterimVariableStateStore for page {0} and query {1}.", 
                            new Object[]{pageId, queryName});
                    this.getMessageProducer().writeDebugMessage(this, "InterimVariableStateStoreReference: {0}", 
                            new Object[] { this.localInterimVariableStateStoreReference });
                } else {
                    // This view becomes the owner: later views with the same processor point at
                    // this provider through the reference info built here.
                    this.globalVariableProcessor = varProc;
                    // make WsConnectinInfo for interimVariableStateStoreReference
                    WsConnectionInfoRuntime reference = new WsConnectionInfoRuntime();
                    reference.setDataProviderName(queryName);
                    reference.setDataProviderType(dataProviderType);
                    reference.setPageId(pageId);
                    this.localInterimVariableStateStoreReference = reference;

                    this.localInterimVariableStateStore = new InterimVariableStateStore();
                    List variables = varProc.getInputVariables();
                    // Double and integer variables store their value as text, or "" when
                    // null-valued; other types use their input string. Null or empty strings are
                    // skipped, so an integer variable holding 5 is stored as "5", while one
                    // without a value adds nothing.
                    for (int i = 0, size = variables.size(); i < size; ++i) {
                        IProcessorVariable procVar = (IProcessorVariable) variables.get(i);
                        IVariable var = procVar.getVariable();
                        String name = var.getTechnicalName();
                        String inputString;
                        if (var instanceof IDoubleVariable) {
                            if (!((IDoubleVariable) var).hasNullValue())
                                inputString = ((IDoubleVariable) var).getValue() + "";
                            else
                                inputString = "";
                        } else if (var instanceof IIntegerVariable) {
                            if (!((IIntegerVariable) var).hasNullValue())
                                inputString = ((IIntegerVariable) var).getValue() + "";
                            else
                                inputString = "";
                        } else {       
                            inputString = var.getInputString();
                        }
                        if ((inputString != null) && (!inputString.equals(""))) {
                            InterimVariableState interimVariableState = new InterimVariableState(name, inputString, convertVariableType(procVar.getVariableType()));
                            this.localInterimVariableStateStore.add(interimVariableState);
                        }
                    }
                    // setup runs once, after every variable has been added.
                    localInterimVariableStateStore.setup();
                    this.getMessageProducer().writeDebugMessage(this, "Created InterimVariableStateStore for page {0} and query {1}.", 
                            new Object[]{pageId, queryName});
                    this.getMessageProducer().writeDebugMessage(this, "InterimVariableStateStore: {0}", 
                            new Object[] { this.localInterimVariableStateStore });
                }
            }

            // Create FilterStore
            if (!qv.isInitialState()) {
                // Only characteristics whose selection state has an input string and at least one
                // component are stored. The store is created on the first such characteristic, so
                // it remains null when none qualifies.
                IUnmodifiableList selectableCharacteristics = qv
                        .getSelectableCharacteristics();
                for (int i = 0, size = selectableCharacteristics.size(); i < size; ++i) {
                    ICharacteristic characteristic = (ICharacteristic) selectableCharacteristics
                            .get(i);
                    IComponentList compList = characteristic.getSelectionState();
                    if ((compList != null)
                            && (compList.getInputString() != null)
                            && (compList.getComponents().size() != 0)) {
                        InterimFilterState interimFilterState = new InterimFilterState(
                                characteristic.getName(), compList.getInputString());

                        if (this.localInterimFilterStateStore == null) {
                            this.localInterimFilterStateStore = new InterimFilterStateStore();
                        }

                        this.localInterimFilterStateStore.add(interimFilterState);
                    }
                }
                // setup and logging happen only when at least one filter was added.
                if (this.localInterimFilterStateStore != null) {
                    localInterimFilterStateStore.setup();
                    this.getMessageProducer().writeDebugMessage(this, "Created InterimFilterStateStore for page {0} and query {1}.",
                            new Object[]{pageId, queryName});
                    this.getMessageProducer().writeDebugMessage(this, "InterimFilterStateStore: {0}", 
                            new Object[] { this.localInterimFilterStateStore} );
                }
            }
        }

        // The view named by this context's own info keeps its stores here. The reference is set
        // only when the view shares its processor with an earlier one.
        if (((WsConnectionInfoRuntime) this.conInfo).getDataProviderName().equals(queryName)) {
            // Its the connectionContext associated with the ConnectionInfo come from the server itself,
            // the bridge.

            this.interimVariableStateStore = this.localInterimVariableStateStore;
            this.interimFilterStateStore = this.localInterimFilterStateStore;
            if (isInterimVariableStateStoreReference)
                this.interimVariableStateStoreReference = this.localInterimVariableStateStoreReference;

        } else {
            // Its a connectionContext associated with a second and more connectionInfo's which come from a server runtime bridge.
            // It is also possible to be a connectionContext with a variable reference who needs a decent
            // VariableStateStore.
            WsConnectionInfoRuntime otherConInfo = new WsConnectionInfoRuntime();
            // The new info identifies this view on the same page and inherits error handling and
            // locale from this context's info.
            otherConInfo.setDataProviderName(queryName);
            otherConInfo.setDataProviderType(dataProviderType);
            otherConInfo.setPageId(pageId);
            otherConInfo.setErrorHandling(((WsConnectionInfoRuntime) this.conInfo).getErrorHandling());
            otherConInfo.setLocale( ((WsConnectionInfoRuntime) this.conInfo).getLocale() );

            // The decoupled context gets this view's stores and reference, plus the page-wide
            // dashboard name, server URL and application info.
            ConnectionContextRtDecoupled otherContext = new ConnectionContextRtDecoupled(
                    otherConInfo, this.userName, this.areSampleValuesAllowed);
            // pass InterimStateStores and applicationInfo    
            otherContext.interimVariableStateStore = this.localInterimVariableStateStore;
            otherContext.interimFilterStateStore = this.localInterimFilterStateStore;
            if (isInterimVariableStateStoreReference)
                otherContext.interimVariableStateStoreReference = this.localInterimVariableStateStoreReference;
            otherContext.dashboardName = this.dashboardName;
            otherContext.serverUrl = this.serverUrl;
            otherContext.applicationInfo = this.applicationInfo;

            // Uses the cache set in the constructor. The bridge listener removes the new context
            // along with the page. Putting it into the cache lets lookups by its info, including
            // reference lookups, find it.
            otherContext.setConnectionContextCache(this.getCache());
            this.runtimeBridge.addPageDestructionListener(otherContext);
            this.getCache().putConnectionContext(otherContext);
        }

        return true;

    }
}
