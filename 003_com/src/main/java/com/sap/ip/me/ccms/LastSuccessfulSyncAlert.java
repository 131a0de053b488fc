package com.sap.ip.me.ccms;

import com.sap.ip.me.api.ccms.Alert;
import com.sap.ip.me.api.services.MultiObjectFileStorage;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.sync.SyncEventRegistryImpl;

/**
 * Persists whether the last sync finished successfully and, on success, when it did. The alert
 * value is derived from that stored state on every call.
 */
public class LastSuccessfulSyncAlert implements SyncEventListener, Alert
{
	private static final String ATTRIBUTE_LAST_SUCCESSFUL_SYNC = "LastSuccessfulSync";
	boolean currentSyncSuccessful = false;
	private static final String KEY_VALUE = "0001";
	private static final String FAILURE_FLAG = "0002";
	private final static String LSSA_SYNC_FAILURE = "Failure";
	private final static String LSSA_SYNC_SUCCESS = "Success";

	private transient MultiObjectFileStorage aMultiObjectFileStorage = null;

    String alertName = ATTRIBUTE_LAST_SUCCESSFUL_SYNC;
	int alertValue = -1;

	/**
	 * Registers for sync events and opens the storage holding the
	 * status and time of the last successful sync.
	 */

	public LastSuccessfulSyncAlert()
	{
		//register to sync events
		((SyncEventRegistryImpl)SyncEventRegistry.getInstance()).addSyncEventListener(this,ConversationIdHandler.getSharedFrameworkConversationId(),false);

		// The stored data outlives this object; status and timestamp are kept under the keys
		// FAILURE_FLAG and KEY_VALUE.
		aMultiObjectFileStorage = MultiObjectFileStorage.createInstance(ATTRIBUTE_LAST_SUCCESSFUL_SYNC);

		this.setAlertValue(-1);
	}

	/**
	  * Not used by this alert.
	  */

    public void compare(int value)
    {

    }

    /**
     * Returns the name of this alert
     */

    public String getAlertName()
	{
        return alertName;
    }

    /**
     * Returns the minutes since the last successful sync if the last sync
     * failed, otherwise -1.
     */

    public int getAlertValue()
	{
			//read failure flag first
			String lastSyncStatus = (String)aMultiObjectFileStorage.read(FAILURE_FLAG, true);
			if (lastSyncStatus != null && lastSyncStatus.equals(LSSA_SYNC_FAILURE))
			{
				//read timestamp
				Long storedTimestamp = (Long)aMultiObjectFileStorage.read(KEY_VALUE, true);
				if (storedTimestamp == null)
					return -1;
				long lastSuccessfulSyncTimestamp = storedTimestamp.longValue();
				long currentTimestamp = System.currentTimeMillis();

				// Whole minutes since the last success, e.g. 150000 ms elapsed gives 2. Only a
				// persisted failure status with a stored success time yields a value; otherwise
				// -1 is returned, which the manager does not send.
				return (int)((currentTimestamp - lastSuccessfulSyncTimestamp) / 60000);
			}
			else
				return -1;
    }

    /**
     * Sets the name of the alert.
     * E.g. LastSyncToBackend
     */

    public void setAlertName(String alertName)
	{
		this.alertName = alertName;
    }

    /**
     * Sets the current value.
     */

    public void setAlertValue(int value)
	{
		this.alertValue = value;
    }

    /**
     * Tracks the result of the current sync and persists the status and,
     * on success, the current system time.
     *
     * @param syncEvent
     */

    public void actionPerformed(SyncEvent syncEvent)
	{
		// Type 0 resets the flag, type 2 marks the current sync as successful, and type 1 persists
		// the outcome. Other types change nothing.
		if (syncEvent.getType() == 0)
			currentSyncSuccessful = false;
		else if (syncEvent.getType() == 2)
			currentSyncSuccessful = true;
		else if (syncEvent.getType() == 1)
		{
			// The timestamp is updated only on success, so after a failure it still holds the time
			// of the last successful sync.
			if (currentSyncSuccessful)
			{
				//write success (in flag) AND current timestamp (value)
				aMultiObjectFileStorage.write(FAILURE_FLAG, LSSA_SYNC_SUCCESS);
				long dateLong = System.currentTimeMillis();
				aMultiObjectFileStorage.write(KEY_VALUE, new Long(dateLong));
			}
			else
			{
				//write SyncFailed
				aMultiObjectFileStorage.write(FAILURE_FLAG, LSSA_SYNC_FAILURE);
			}
		}
    }
}
