package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.Trace;

import java.lang.reflect.Method;

/**
 *This is the smartsync runtime class. This class grants access to the different Runtime facades e.g. the QueryFactory,
 *the SyncBoDataFacade.
 */
public abstract class SmartSyncRuntime {

    /**
     * Returns the SmartSync facade for accessing SyncBoDescriptors and descriptor based sub elements
     * @return The SmartSync facade for accessing SyncBoDescriptors and descriptor based sub elements
     */
    public abstract SyncBoDescriptorFacade getSyncBoDescriptorFacade();

    /**
     * Returns the SyncBo instantiation facade for a given VisibilityType. For more
     * insights into SyncBos and their VisibilityTypes please refer to the SyncBo documentation.
     * Specific SyncBoDataFacades are provided for each declared VisibilityType so that the requests
     * for the construction of SyncBo instances can be set to the correct VisibilityType.
     * @param visibilityType VisibilityType
     * @return that VisibilityType's SyncBoDataFacade
     */
    public abstract SyncBoDataFacade getSyncBoDataFacade(VisibilityType visibilityType);

    /**
     * Returns the default SyncBoDataFacade. The default SyncBoDataFacade is associated with the
     * DEFAULT VisibilityType.
     * @return the default SyncBoDataFacade
     */
    public abstract SyncBoDataFacade getSyncBoDataFacade();

    /**
     * Returns the SmartSyncQueryFactory
     * @return the SmartSyncQueryFactory
     */
    public abstract SmartSyncQueryFactory getQueryFactory();

    /**
     * Returns the SmartSync JQueryFactory for JQuery executions based on SyncBoDescriptors
     * @return the SmartSync JQueryFactory for JQuery executions based on SyncBoDescriptors
     */
    public abstract SmartSyncJQueryFactory getJQueryFactory();

    /**
     * Returns the InboxNotifier instance
     * @return the InboxNotifier instance
     */
    public abstract InboxNotifier getInboxNotifier();

    /**
     * Returns the SmartSync SyncBoOutDeltaNotifier for notifying about new items in the SyncBoOutDelta
     * @return the SmartSync SyncBoOutDeltaNotifier for notifying about new items in the SyncBoOutDelta
     */
    public abstract SyncBoOutDeltaNotifier getSyncBoOutDeltaNotifier();

    /**
     * Returns the facade to access the SyncBoDeltaRequests for the given VisibilityType.
     * @param visibilityType the VisibilityType of the requested facade
     * @return the SyncBoDeltaRequestFacade for the given VisibilityType
     */
    public abstract SyncBoDeltaRequestFacade getSyncBoDeltaRequestFacade(VisibilityType visibilityType);

    /**
     * @see #getSyncBoDeltaRequestFacade(VisibilityType)
     * @return the default SyncBoDeltaRequestFacade
     */
    public abstract SyncBoDeltaRequestFacade getSyncBoDeltaRequestFacade();

    /**
     * Returns the SyncBoOutDeltaFacade for the given VisibilityType.
     * @param visibilityType the VisibilityType of the requested facade
     * @return the SyncBoOutDeltaFacade for the given VisibilityType
     */
    public abstract SyncBoOutDeltaFacade getSyncBoOutDeltaFacade(VisibilityType visibilityType);

    /**
     * Returns the default SyncBoOutDeltaFacade.
     * @return the default SyncBoOutDeltaFacade
     */
    public abstract SyncBoOutDeltaFacade getSyncBoOutDeltaFacade();

    /**
     * Marks descriptors that shall not be packed to the upload OutDelta. Descriptors masked with this
     * method must implement the PersistentObject interface. Method calls are not cumulative. A new call deletes
     * old settings.
     *
     * @param noUpload list of descriptors that shall not be exported to the upload delta
     * @throws SmartSyncException thrown if a non PersistentObject SyncBoDescriptor is masked.
     */
    public abstract void prepareSyncBoOutDeltaExcluding( SyncBoDescriptor[] noUpload ) throws SmartSyncException;

    /**
     * Resolved by name at runtime, so this API class has no compile-time dependency on the
     * implementation. Renaming or moving the manager class only fails when getInstance is first
     * called.
     */
    private static final String SMART_SYNC_RUNTIME_MANAGER_CLASSNAME =
      "com.sap.ip.me.smartsync.core.SmartSyncRuntimeManager";

    /**
     * The singleton instance.
     */
    private static SmartSyncRuntime instance;

    /**
     * Returns the singleton instance of the SmartSyncRuntime, obtaining it through the
     * SmartSyncRuntimeManager via reflection on first use.
     *
     * @return The singleton instance.
     */
    public static final synchronized SmartSyncRuntime getInstance() {
        // The method is synchronized, so the check and the assignment below run under the class
        // lock. Once set, the instance is never cleared, and later calls skip the reflection
        // entirely.
        if (instance != null) {
            return instance;
        }

        // The manager class must declare a parameterless static getInstance and a parameterless
        // getSmartSyncRuntime itself. getDeclaredMethod does not find methods inherited from a
        // superclass.
        try {

            // get the class of the SmartSyncRuntimeManager
            Class smartsyncRuntimeManagerClass = Class.forName(SMART_SYNC_RUNTIME_MANAGER_CLASSNAME);

            // get the method to access the SmartSyncRuntime
            Method managerGetInstanceMethod = smartsyncRuntimeManagerClass.getDeclaredMethod("getInstance", null);
            
            // invoke the method
            Object managerInstance = managerGetInstanceMethod.invoke(null, null);

            // and finally get the smart sync runtime
            Method managerGetSmartSyncRuntimeMethod = smartsyncRuntimeManagerClass.getDeclaredMethod("getSmartSyncRuntime",
                                                                                          null);

            // invoke the method to obtain the instance.
            Object runtimeInstance = managerGetSmartSyncRuntimeMethod.invoke(managerInstance, null);
            
            // A null result is rejected rather than cached, so the next call tries the whole
            // lookup again.
            if (runtimeInstance == null) {
                String error = "Created instance is null";
                Trace.getInstance("MI/Smartsync").log(10, error);
                throw new RuntimeException(error);
            }
            
            // The type is checked before the cast so that a wrong implementation produces a
            // message naming its class instead of a ClassCastException.
            if (!(runtimeInstance instanceof SmartSyncRuntime)) {
                String error = new StringBuffer().append("Created instance of class ").
                  append(runtimeInstance.getClass().getName()).append(" not does not implement SmartSyncRuntime").
                  toString();
                Trace.getInstance("MI/Smartsync").log(10, error);
                throw new RuntimeException(error);
            }
            // Assigned only after both checks pass, so any failed attempt leaves instance null.
            instance = (SmartSyncRuntime) runtimeInstance;
        } catch (Exception e) {
            // Every failure ends up here, including the two RuntimeExceptions thrown above. It is
            // rethrown as a new RuntimeException that carries only the prefixed message of the
            // caught exception.
            throw new RuntimeException(new StringBuffer().append(
              "Could not create SmartSyncRuntime intance: ").append(e.getMessage()).toString());
        }
        return instance;
    }

}
