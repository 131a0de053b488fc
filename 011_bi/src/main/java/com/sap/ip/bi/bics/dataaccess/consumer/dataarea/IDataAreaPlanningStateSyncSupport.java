package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

/**
 * Defines the methods needed for a client to react on new data.
 */
public interface IDataAreaPlanningStateSyncSupport extends IDataAreaAwareness {

		
	/**
	* @return An ID which identifies the coupled local and remote objects.
	*/
	public String getUniqueID();
	
	/** 
	 * @return <tt>true</tt> if a planning synchronization is needed.
	 */
	public boolean isPlanningSyncNeeded();   
	
	/** 
	 * @return <tt>true</tt> if the object needs to be notified about planning synchronization.
	 */
	public boolean needsPlanningSyncNotification();
	
	/**
	 * Synchronizes the planning state to the backend state.
	 */
	public void syncStateForPlanning();
	
}
