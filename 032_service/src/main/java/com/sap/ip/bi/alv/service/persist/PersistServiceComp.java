/*
 * Web Dynpro component controller that obtains the application-scoped Persist model in wdDoInit
 * and wraps it in an RFCPersist, to which its public methods forward. wdDoInit must run before any
 * of them, because pers is null until then. If the model can't be obtained, the NoBackend event is
 * fired, yet RFCPersist is still built with a null model. Failure handling follows RFCPersist,
 * except that delete also swallows any exception.
 */
package com.sap.ip.bi.alv.service.persist;

import com.sap.ip.bi.alv.common.model.ALVSettings;

import java.util.Collection;

/**
 * Component controller that delegates persistence to the RFC backend.
 * 
 */
public class PersistServiceComp implements java.io.Serializable {

    private static final long             serialVersionUID = 3870562679559089580L;

    // logger
    private static final com.sap.tc.logging.Location logger           = com.sap.tc.logging.Location.getLocation(PersistServiceComp.class);

    static {

        // Logs a fixed identifier string once, when the class is loaded.
        final String id =
            "$Id$";
        com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(
            id);

    }

    private final com.sap.ip.bi.alv.service.persist.wdp.IPrivatePersistServiceComp        wdThis;
    private final com.sap.ip.bi.alv.service.persist.wdp.IPublicPersistServiceComp.IContextNode        wdContext;
    private final com.sap.tc.webdynpro.progmodel.api.IWDComponent        wdControllerAPI;
    private final com.sap.tc.webdynpro.progmodel.api.IWDComponent        wdComponentAPI;
    private RFCPersist              pers;
    
    public PersistServiceComp(final com.sap.ip.bi.alv.service.persist.wdp.IPrivatePersistServiceComp controller) {

        this.wdThis = controller;
        this.wdContext = controller.wdGetContext();

        this.wdControllerAPI = controller.wdGetAPI();
        this.wdComponentAPI = controller.wdGetAPI().getComponent();

    }

    /**
     * Called after the controller is created.
     * 
     */
    public void wdDoInit() {
        com.sap.ip.bi.alv.service.persist.model.Persist model = null;
        try {
            model =
            (com.sap.ip.bi.alv.service.persist.model.Persist) com.sap.tc.webdynpro.progmodel.model.api.WDModelFactory
            .getModelInstance(com.sap.ip.bi.alv.service.persist.model.Persist.class,
            com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType.APPLICATION_SCOPE);
        }
        catch(Exception e) {
            wdThis.wdFireEventNoBackend();
        }
        // Runs even after a failed lookup, so pers then wraps a null model and its calls fail as
        // RFCPersist's constructor describes.
        pers = new RFCPersist(model);

    }

    /**
     * Called before the controller is deleted.
     * 
     */
    public void wdDoExit() {
    }

    /**
     * Post processing hook.
     * 
     */
    public void wdDoPostProcessing(boolean isCurrentRoot) {
    }

    /**
     * Called before navigation is processed.
     * 
     */
    public void wdDoBeforeNavigation(boolean isCurrentRoot) {
    }

    /**
     * Hook method called to give controller implementations a chance to change a requested application state or veto it.
     * 
     */
    public void wdDoApplicationStateChange(
        com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo,
        com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn) {
    }

     /**
      * Catches anything, including a NullPointerException when wdDoInit has not run.
      */
     public void delete(final String id) {
         try {
            pers.delete(id);   
         }
         catch(Exception e) {
            
         }
    }

    /**
     * Parameter order differs from RFCPersist.load; a backend failure reaches the caller as
     * RuntimeException.
     */
    public void load(final String id,final ALVSettings settings) {
        pers.load(settings, id);
    }
    /**
     * Returns the variant id reported by the backend, or null when saving failed.
     */
    public String save(final ALVSettings settings,final String id,final String text, final boolean isDefault, final String scope){
    	return pers.save(settings, id, text, isDefault, scope);
    }

    @SuppressWarnings("unchecked")
	public void initialize(final String scope, final String user, final String compUsage, final String childComp,
        final String parentComp) {
        // Throws RuntimeException on failure; on success RFCPersist keeps the handle that later
        // calls send.
        pers.initialize(scope, user, compUsage, childComp, parentComp);  
        
    }
    /**
     * Gives {id, description} pairs, or null on failure.
     */
    public Collection list(){
    	return pers.list();    	
    }
    /**
     * Returns the default variant name, or null when there is none or the call failed.
     */
    public String loadDefault(final ALVSettings settings){
    	return pers.loadDefault(settings);
    }
}
