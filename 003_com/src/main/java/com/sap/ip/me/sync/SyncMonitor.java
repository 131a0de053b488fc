package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * This class stores operational data from the synchronization process which are
 * needed for monitoring and statistical purposes.
 */
public class SyncMonitor {
	
	private final Trace trace = Trace.getInstance("MI/SyncMonitor");
	
	private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
	
	private final File dataFile;
	
	/**
	 * Integer.MIN_VALUE marks a value not yet recorded, in the long fields too; initializeData and
	 * cleanupPersistedData put it back.
	 */
	private long startSyncCycle = Integer.MIN_VALUE;

	private long finishedOutboundPreparation = Integer.MIN_VALUE;

	private long serverSendingTime = Integer.MIN_VALUE;

	private long startProcessing = Integer.MIN_VALUE;
	
	private int server2clientNetworkTime = Integer.MIN_VALUE;
	
	private int clientInboundProcessingTime = Integer.MIN_VALUE;
	
	private int lastSyncCycleTime = Integer.MIN_VALUE;
	
	private boolean newSync = false;
	
	private String syncCycleGUID = "";
	
	/** Whether data needs to be stored persistently; set once a sync cycle GUID has been received */
	private boolean storeData = false;
	
	{
		// The server timestamp is parsed in UTC with this same formatter, so its epoch millis can
		// be subtracted directly from System.currentTimeMillis().
		dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC")); // => timestamps are in UTC
		// The file name is appended to the settings folder string with no separator added.
		dataFile = new File(Configuration.getSettingsFolder() + "syncmon.dat");
		if (trace.isLogging(90)) {
			trace.log(90, "Sync monitor initialized; use {0} for persisting data", dataFile.getAbsolutePath());
		}
	}

	/**
	 * constructor SyncMonitor
	 */
	public SyncMonitor() {
		//empty
	}

	/* Methods called from SyncManager: */
	void startSync() {
		// Stays true until inbound processing starts; cleanupPersistedData clears it.
		newSync = true; 
		initializeData(); // => initialize all values with default values
		if (trace.isLogging(90)) {
			trace.log(90, "New synchronization process has been started");
		}
	}
	
	void startSyncCycle() {
		// Reset before loading, so a missing or unreadable file leaves every value at
		// Integer.MIN_VALUE and not at the previous cycle's values.
		initializeData();
		// Brings back the previous cycle's network, inbound and cycle times and GUID, so they can
		// be reported during this cycle.
		loadData();
		startSyncCycle = System.currentTimeMillis();
		// Nothing is persisted in this cycle until setSyncCycleGUID receives a non-empty GUID.
		storeData = false;
		if (trace.isLogging(90)) {
			trace.log(90, "Start sync cycle at {0} ({1})", dateFormatter.format(new Date(startSyncCycle)), String.valueOf(startSyncCycle));
		}
	}
	
	/** 
	 * Current timestamp is used and the processing time for the outbound
	 * processor is calculated based on that timestamp. 
	 */
	public void finishedOutboundPreparation() {
		finishedOutboundPreparation = System.currentTimeMillis();
		if (trace.isLogging(90)) {
			trace.log(90, "Finished outbound preparation at {0} ({1})", dateFormatter.format(new Date(finishedOutboundPreparation)), String.valueOf(finishedOutboundPreparation));
		}
	}
	
	public int getOutboundProcessingTime() {
		// Whole seconds, truncated: start 1,000,000 ms and finished 1,012,500 ms give 12.
		return (int)((finishedOutboundPreparation - startSyncCycle) / 1000L);
	}
	
	public String getOutboundPreparationFinishedUTC() {
		return dateFormatter.format(new Date(finishedOutboundPreparation));
	}
	
	/**
	 * Server timestamp is calculated based on the UTC time stamp 
	 * received from server ('yyyyMMddHHmmss') 
	 * @param timestamp Timestamp in format yyyyMMddHHmmss
	 */
	public void setServerSendingTime(String timestamp) {
		try {
			// The timestamp must match yyyyMMddHHmmss.
			serverSendingTime = dateFormatter.parse(timestamp).getTime();
			// Uses startProcessing, so startInboundProcessing must run first. Example: sent at
			// 10:00:00, inbound started at 10:00:07.400, giving 7 s.
			server2clientNetworkTime = (int) ((startProcessing - serverSendingTime) / 1000);
			if (trace.isLogging(90)) {
				trace.log(90, "Received server sending time: {0}; server to client network time was {1} s", timestamp, String.valueOf(server2clientNetworkTime));
			}
		} catch (ParseException e) {
			// On a parse failure both values fall back to the unset marker.
			serverSendingTime = Integer.MIN_VALUE;
			server2clientNetworkTime = Integer.MIN_VALUE;
			trace.logException(60, "Cannot parse server processing finished timestamp " + timestamp, e, true);
		}			
	}
	
	void startInboundProcessing() {
		// Must come before startProcessing is set, because the cleanup also resets
		// startProcessing. It drops the values loaded from the previous cycle but keeps the
		// outbound timestamps.
		cleanupPersistedData();
		startProcessing = System.currentTimeMillis();
		if (trace.isLogging(90)) {
			trace.log(90, "Start inbound processing at {0} ({1})", dateFormatter.format(new Date(startProcessing)), String.valueOf(startProcessing));
		}
	}
	
	void finishedSyncCycle() {
		long currentTime = System.currentTimeMillis();
		// Both durations are in truncated seconds.
		clientInboundProcessingTime = (int) ((currentTime - startProcessing) / 1000);
		lastSyncCycleTime = (int) ((currentTime - startSyncCycle) / 1000);
		if (trace.isLogging(90)) {
			trace.log(90, "Finished sync cycle at {0} ({1}); inbound processing time was {2} s; sync cycle time was {3} s", new Object[] {
				dateFormatter.format(new Date(startSyncCycle)), String.valueOf(startSyncCycle), String.valueOf(clientInboundProcessingTime), String.valueOf(lastSyncCycleTime)
			});
		}		
		// Writes only if a GUID arrived during this cycle.
		saveData();
	}

	public int getLastServerNetworkTime() {
		return server2clientNetworkTime;
	}	
	
	public int getLastClientInboundProcessingTime() {
		return clientInboundProcessingTime;
	}
	
	public int getLastSyncCycleTime() {
		return lastSyncCycleTime;
	}
	
	/**
	 * True from startSync or finishedSync until the next inbound processing starts.
	 */
	public boolean isFirstSyncCycle() {
		return newSync;
	}
	
	public String getSyncCycleGUID() {
		return syncCycleGUID;
	}
	
	/* Methods */
	/**
	 * Set boolean newSync to true: next processed bundle is first of synchronisation
	 */
	void finishedSync() {
		newSync = true;
	}

	/**
	 * Receive a new GUID used by the server gateway to correlate messages from
	 * the same sync cycle. Set guid to be stored persistently.
	 * @param newGUID GUID
	 */
	public void setSyncCycleGUID(String newGUID) {
		// Null is treated as empty. An empty GUID never enables storing, but it does not disable
		// storing set earlier either.
		if (newGUID == null) {
			newGUID = "";
		}
		syncCycleGUID = newGUID;
		/* only store data if GUID is available */
		if (newGUID.length() > 0) {
			storeData = true;
		}
		if (trace.isLogging(90)) {
			trace.log(90, "Received new sync guid: {0}", newGUID);
		}
		// Persists immediately, so the network time set just before is saved even if the cycle
		// never finishes. finishedSyncCycle later overwrites the file with the inbound and cycle
		// times.
		saveData();
	}
	
	/**
	 * initializeData by default (Integer.MIN_VALUE) information 
	 * 
	 */
	private void initializeData() {
		// Leaves newSync untouched, so startSync's flag survives the reset.
		startSyncCycle = Integer.MIN_VALUE;
		finishedOutboundPreparation = Integer.MIN_VALUE;
		serverSendingTime = Integer.MIN_VALUE;
		startProcessing = Integer.MIN_VALUE;
		server2clientNetworkTime = Integer.MIN_VALUE;
		clientInboundProcessingTime = Integer.MIN_VALUE;
		lastSyncCycleTime = Integer.MIN_VALUE;
		syncCycleGUID = "";
		storeData = false;
	}
	
	/**
	 * cleanupPersistedData resets the persisted and inbound related data
	 * to default information (Integer.MIN_VALUE) when inbound processing starts
	 * 
	 */
	private void cleanupPersistedData() {
		// note: outbound data should not be deleted
		serverSendingTime = Integer.MIN_VALUE;
		startProcessing = Integer.MIN_VALUE;
		server2clientNetworkTime = Integer.MIN_VALUE;
		clientInboundProcessingTime = Integer.MIN_VALUE;
		lastSyncCycleTime = Integer.MIN_VALUE;
		syncCycleGUID = "";	
		newSync = false;
	}
	
	/**
	 * Load persisted sync monitor data. 
	 * These are: 
	 * <ul><li>server2clientNetworkTime</li>
	 * <li>clientInboundProcessingTime</li>
	 * <li>lastSyncCycleTime</li>
	 * <li>syncCycleGUID</li>
	 * </ul> 
	 */
	private void loadData() {
		if (dataFile.exists() && dataFile.canRead()) {
			if (trace.isLogging(90)) {
				trace.log(90, "Load persisted sync monitor data from file");
			}
			DataInputStream in = null;
			try {
				in = new DataInputStream(new FileInputStream(dataFile));
				/* reading data and writing back to *class* variables for robustness */
				int networkTimeValue = in.readInt();
				int inboundTimeValue = in.readInt();
				int cycleTimeValue = in.readInt();
				String guid = in.readUTF();
				in.close();
				server2clientNetworkTime = networkTimeValue;
				clientInboundProcessingTime = inboundTimeValue;
				lastSyncCycleTime = cycleTimeValue;
				syncCycleGUID = guid;
				trace.log(90, "Sucessfully read persisted sync monitor data (ct5={0}, ct6={1}, ct7={2}, sync guid={3})", new Object[] { String.valueOf(server2clientNetworkTime), String.valueOf(clientInboundProcessingTime), String.valueOf(lastSyncCycleTime),
						syncCycleGUID });
			} catch (Exception e) {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e1) {
						trace.logException(50, "Excpetion while closing file " + dataFile.getAbsolutePath(), e1, true);
					}
				}
				trace.logException(50, "Excpetion while reading file " + dataFile.getAbsolutePath() 
					+ "; use default sync monitor values", e, true);
			}
		} else {
			if (trace.isLogging(90)) {
				trace.log(90, "Sync monitor data file does not exist; use default values");
			}
		}
	}

	/**
	 * saveData persists the sync monitor data, but only if storing has been
	 * requested by receiving a sync cycle GUID
	 */
	private void saveData() {
		if (!storeData) {
			return;
		}
		// Deletion is best effort; FileOutputStream truncates an existing file in any case.
		if (dataFile.exists()) {
			boolean successfullyDeleted = dataFile.delete();
			if (trace.isLogging(90)) {
				if (successfullyDeleted) {
					trace.log(90, "Successfully deleted old sync monitor data file");
				} else {
					trace.log(90, "Cannot delet old sync monitor data file");
				}
			}
		}
		DataOutputStream out = null;
		if (trace.isLogging(90)) {
			trace.log(90, "Save sync monitor data in file");
		}
		try {
			out = new DataOutputStream(new FileOutputStream(dataFile));
			// The field order must match loadData: three ints, then the GUID as modified UTF-8.
			out.writeInt(server2clientNetworkTime);
			out.writeInt(clientInboundProcessingTime);
			out.writeInt(lastSyncCycleTime);
			out.writeUTF(syncCycleGUID);				
			out.flush();
			out.close();
		} catch (IOException e) {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e1) {
					trace.logException(50, "Excpetion while closing file " + dataFile.getAbsolutePath(), e1, true);
				}
			}
			trace.logException(50, "Excpetion while writing file " + dataFile.getAbsolutePath(), e, true);
		}
	}
	
}
