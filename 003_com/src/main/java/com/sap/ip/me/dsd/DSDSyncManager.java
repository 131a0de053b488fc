/*
 * Gives callers one shared DSD sync manager without a compile-time link to its implementation:
 * getInstance loads the implementation class by name and calls its static no-argument getInstance
 * through reflection. The result is cached in the static instance field, so later calls return it
 * at once. The abstract methods are the operations that implementation supplies: preparing and
 * recovering outbound data, upload, download to an observer with progress, resets and the patch
 * check.
 */
package com.sap.ip.me.dsd;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;

import java.lang.reflect.Method;

/**
 * EXPERIMENTAL. The DSDSyncManager controls and coordinates the synchronization of a
 * device with SAP backend systems by means of the DSDSync protocol via a 
 * given synchronization engine.
 * 
 */
public abstract class DSDSyncManager {
	
    /**
     * Filled by the first successful getInstance; being protected, a subclass can also set it.
     */
    protected static DSDSyncManager instance = null;
	
   private static final String IMPL_CLASS_NAME="com.sap.ip.me.dsd.DSDSyncManagerImpl";
    
    private static final String IMPL_GET_INSTANCE_METHOD="getInstance";
    
    
    /**
     * Returns the DSDSyncManager instance.
     * @return Returns the singleton of type DSDSyncManager.
     */
    public static DSDSyncManager getInstance(){
        
        if(instance!=null)
            return instance;
        
        try{
           
            // Class.forName throws rather than returning null when the class is not found, so that
            // failure reaches the catch below.
            Class dsdSyncManagerImplClass=Class.forName(IMPL_CLASS_NAME);
            if(dsdSyncManagerImplClass==null)
                throw new IllegalStateException("Can not load class "+IMPL_CLASS_NAME);
            
            // A null parameter list selects the method with no parameters; if there is none,
            // NoSuchMethodException is thrown.
            Method dsdSyncManagerGetInstanceMethod=dsdSyncManagerImplClass.getDeclaredMethod(IMPL_GET_INSTANCE_METHOD,null);
            if(dsdSyncManagerGetInstanceMethod==null)
                throw new IllegalStateException("Class "+dsdSyncManagerImplClass.getName()+" has no method with name "+IMPL_GET_INSTANCE_METHOD);
            
            // A null target works because the method is static.
            Object dsdSyncManagerInstance=dsdSyncManagerGetInstanceMethod.invoke(null,null);
            if(dsdSyncManagerInstance==null)
                throw new IllegalStateException("Method "+IMPL_GET_INSTANCE_METHOD+" of class "+IMPL_CLASS_NAME+" returned null. ");
            if(! (dsdSyncManagerInstance instanceof DSDSyncManager) )
                throw new IllegalStateException("Method "+IMPL_GET_INSTANCE_METHOD+" of class "+IMPL_CLASS_NAME+" returned not in instance of dsdSyncManager. "+dsdSyncManagerInstance.getClass().getName());
            
            instance=(DSDSyncManager)dsdSyncManagerInstance;
            return instance;
        
        }catch(Exception e){
        	Trace.getInstance("MI/DSDSyncManger").logException(50, "Error while creating DSDSyncManger instance", e , true);
            // Every failure, including the checks above, is logged and rethrown as an unchecked
            // RuntimeException carrying only its message.
            throw new RuntimeException("Could not create dsdSyncManager intance: "+e.getMessage());
        }
    }
	
    public abstract void prepareOutboundData(final String queryId,final SyncBoDescriptor[] syncBoDescs);

    public abstract void recoverOutboundData(String queryId,SyncBoDescriptor[] syncBoDescs);
    
    public abstract DSDSyncStatus uploadData(String queryId,Progress progress);
    
    public abstract DSDSyncStatus downloadData(String queryId,String sapReleaseId,DSDDownloadObserver observer,Progress progress);
    
    public abstract void resetAllData() throws RuntimeException;

    public abstract String[] syncForPatches();
    
    /**
     * EXPERIMENTAL. Returns true, if a reset is required before calling the synchronize method.
     * @return true, if the reset method has to be called, false otherwise.
     */
    public abstract boolean isResetRequired();
    
    /**
     * EXPERIMENTAL. This method initiates the reset inside the smarSync engine but without deleting any persistent data.
     * You have to call this method only if the method {@link DSDSyncManager#isResetRequired()} returns true.
     */
    public abstract void doSoftReset();
}
