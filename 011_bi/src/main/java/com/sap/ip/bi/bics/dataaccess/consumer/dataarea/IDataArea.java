package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;

/**
 * Represents an object in the backend system which acts as data container and
 * manages the changed-to-backend data (i.e. the delta) within a "work area".
 */
public interface IDataArea extends ISystemService {

	/**
	 * Binds the key "BICS_DATA_AREA" to this interface and its description types. Per the method
	 * contracts, check supportsCreationProperties before getCreationProperties. create() uses the
	 * name from getName plus any creation properties. Listeners added with
	 * registerDataChangedListener stay informed until they are passed to
	 * unregisterDataChangedListener, and restarts are reported per awareness object.
	 */
	public static ServiceType<IDataAreaServiceDescription, IDataArea> SERVICE_TYPE = 
		ServiceType.create(
			"BICS_DATA_AREA", 
			IDataArea.class, 
			IDataAreaServiceDescription.class, 
			DataAreaServiceDescription.class);


	/**
	 * @return <tt>true</tt> if the data area has creation properties
	 * (model/environment).
	 */
	public boolean supportsCreationProperties();
	
	/**
	 * Only meaningful if {@link #supportsCreationProperties()} is <tt>true</tt>.
	 * @return The creation properties of the data area.
	 */
	public IDataAreaProperties getCreationProperties();
	
	/**
	 * @return If the data area has creation properties which can be accessed using 
	 * {@link #getCreationProperties()}.
	 */
	public boolean hasCreationProperties();
	
	/**
	 * Tries to create a data area with the name as provided
	 * by {@link #getName()} using the creation properties provided
	 * by {@link #getCreationProperties()}, if any.
	 * @return <tt>true</tt> if successful.
	 */
	public boolean create();
	
	/**
	 * @return the name of the data area which works as an
	 * identifier as well.
	 */
	public String getName(); 
	
	/**
	 * @return <tt>true</tt> if data held by the data area has
	 * been modified and not been persisted yet.
	 */
	public boolean hasChangedData();
	
	/**
	 * Persists changed data held by the data area.
	 */
	public void saveData();
	
	/**
	 * Resets - meaning: removes - data from the data area rendering
	 * it empty.
	 */
	public void resetData();
	
	/**
	 * Forces the provider to discard all its potentially cached data
	 * and fetch it again from the backend.
	 */
	public void refreshData();

	/**
	 * Synchronizes the planning state of the data area.
	 */
    public void synchronizePlanningState();

	/**
	 * Called when a data area restart is required, i.e. query models
	 * are no longer up to date for the handed over data area awareness.
	 * @param awareness The affected implementing object.
	 */
	public void dataAreaAwarenessRestartNotification(IDataAreaAwareness awareness);
	
	/**
	 * Registers a data area awareness object that is informed
	 * when data changes.
	 * @param dataChangedListener the instance that wants to get informed 
	 * when new data was synchronized.
	 */
	public void registerDataChangedListener(IDataAreaAwareness dataChangedListener);

	/**
	 * Removes a previously registered receiver for new data.
	 * @param dataChangedListener the former listener.
	 */
	public void unregisterDataChangedListener(IDataAreaAwareness dataChangedListener);
}
