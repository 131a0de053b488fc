package com.sap.ip.me.services.os;

import com.sap.ip.me.api.ccms.Alert;
import com.sap.ip.me.api.ccms.AlertManager;
import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.util.Properties;
import java.util.Vector;

/**
 * The storage agent is responsible for reporting 
 * which and how much storage cards exist.
 * 
 * The {@link StorageAgent} implements the {@link Alert} interface.
 * It reports a yellow alert if the <b>MEMORY_ALERT_YELLOW</b> threshold is reached
 * (free memory less than the <b>MEMORY_ALERT_YELLOW</b> value).
 * It reports a red alert if the <b>MEMORY_CRITICAL</b> threshold is reached
 * (free memory less than the <b>MEMORY_CRITICAL</b> value).
 */
public class StorageAgent extends AbstractAgent implements Alert {
	// Alert values
	private static final int MEMORY_STATUS_ALERT_GREEN = 1;
	/**
	 * Severity grows with the value: green 1, yellow 2, red 3.
	 */
	private static final int MEMORY_STATUS_ALERT_YELLOW = 2;
	private static final int MEMORY_STATUS_ALERT_RED = 3;

	private static final String INDEX_SEPARATOR = "_";	//$NON-NLS-1$

	/**
	 * Must equal the number of consecutive slots toAgentPropertyValue fills for each card.
	 */
	private static final int NUM_OF_STORAGE_CARD_ATTRIBUTES = 3;
	
	// Names on the wire.	
	private static final String AGENT_STORAGE = "STORAGE";
   	private static final String ALERT_MEMORY_STATUS = "MEMORY_STATUS";
	private static final String MEMORY_CRITICAL = "MEMORY_CRITICAL";
    private static final String MEMORY_ALERT_YELLOW = "MEMORY_ALERT_YELLOW";
	public static final String TOTAL_DATA = "TOTAL_DATA";
	public static final String FREE_DATA = "FREE_DATA";
	public static final String TOTAL_SYSTEM_DATA = "TOTAL_SYSTEM_DATA";
	public static final String FREE_SYSTEM_DATA = "FREE_SYSTEM_DATA";
	public static final String STORAGE_CARD = "CARD";
	public static final String STORAGE_CARD_NAME = "NAME";
	public static final String STORAGE_CARD_TOTAL = "TOTAL";
	public static final String STORAGE_CARD_FREE = "FREE";
	
	/**
	 * This parameter defines if the storage agent will report its property values only when
	 * a low memory situation exist. Possible values are TRUE and FALSE. The default value is FALSE.
	 */
	public final static String AGENT_TRIGGER_ON_LOW_MEMORY = "AGENT_TRIGGER_ON_LOW_MEMORY";
    
	// Loads the native agent library.
	static {
		try {					
            // A load failure is only logged, so the class still loads. Native methods then throw
            // UnsatisfiedLinkError, which getPropertyValues and getFree catch.
            String agentDll = Configuration.getInstallationDirectory() + "/bin/" + System.mapLibraryName("agent"); //$NON-NLS-1$ //$NON-NLS-2$
			System.load(agentDll);					
		} catch (UnsatisfiedLinkError e) {
			// No native library found.
			errorNativeLibrary(StorageAgent.class);
		}
	}
	
	public StorageAgent() {
		// Each new instance hands itself to the AlertManager, so every construction adds one more
		// registration.
		AlertManager.getInstance().register(this);
	}
	
	/** 
	 * Retrieves an array of property-value pairs and returns
	 * this property-value array.
	 * 
	 * Reports an empty array if the <b>AGENT_TRIGGER_ON_LOW_MEMORY</b> is set, 
	 * and if there is no low memory situation.
	 * If the <b>AGENT_TRIGGER_ON_LOW_MEMORY</b> is not set, 
	 * an full property-value array is reported.
	 * @see AbstractAgent#getPropertyValues()             
	 */
	public AgentPropertyValue[] getPropertyValues() {
		try {
			AgentPropertyValue[] values = readPropertyValues(); 
			
			// Slot 1 is FREE_DATA, the free space of system storage plus all cards. It is parsed
			// before the trigger check, so it is read on every call.
			long freeMemory = Long.parseLong(values[1].getValue());
			
			// With the trigger off, the full array is returned whatever the free memory is.
			if (!reportOnLowMemory()) return values;
			
			// The larger threshold is used so a report starts once either alert level is crossed.
			// With the defaults 3000 and 2000 the threshold is 3000.
			long threshold = Math.max(getMemoryThresholdForYellowAlert(), getCriticalMemoryThreshold());	
			Trace.getInstance("MI/Services/Os").log(90, "Storage agent - Free memory: "+freeMemory+", memory threshold "+threshold); //$NON-NLS-1$ //$NON-NLS-2$
			
			// The comparison is strict, so free memory exactly at the threshold yields the empty
			// array.
			if (freeMemory < threshold) return values;
			return AgentPropertyValue.nullArray;		
		} catch (UnsatisfiedLinkError e) {
			// Only a missing native library is handled here. The caller then gets the empty array
			// rather than an error.
			Trace.getInstance("MI/Services/Os").log(90, "Storage agent: access to native library failed. Cannot determine storage."); //$NON-NLS-1$
			return AgentPropertyValue.nullArray;
		}
	}
	
    /**
     * @see com.sap.ip.me.services.os.AbstractAgent#getName()
     */
    public String getName() {
        return AGENT_STORAGE;
    }

    /**
     * Returns true if the device has at least one storage card
     * @return	true if at least one storage card exists
     */
    public native boolean deviceHasStorageCards();

	/**   
	 * Returns memory storage information for free memory storage
	 * of the system.
	 * @return	System memory storage information
	 */
	public native MemoryInfo getTotalMemoryInfo();
	
	/**
	 * Returns storage card information for each storage card
	 * in the system.
	 * @return	An array holding storage card information
	 * for each card in the system.
	 */
	public native StorageCardInfo[] getStorageCardInfo();
	
	/**
	 * @see com.sap.ip.me.services.os.AbstractAgent#doSetProperty(java.lang.String, java.lang.String)
	 */
	void doSetProperty(String property, String value) throws Throwable {
		try {
			if (property.equals(MEMORY_ALERT_YELLOW) || property.equals(MEMORY_CRITICAL)) {
				// This parse only validates the value. If it fails, the exception is logged below
				// and the stored parameter stays unchanged.
				Long.parseLong(value);	// make sure value is convertible to long			  
				getConfiguration().setAgentParameter(this, property, value);
			} else if (property.equals(AGENT_TRIGGER_ON_LOW_MEMORY)){
				// The value is upper-cased because reportOnLowMemory compares against "TRUE"
				// exactly, so "true" is accepted too. Property names not listed here are silently
				// ignored.
				getConfiguration().setAgentParameter(this, property, value.toUpperCase());
			}
		} catch (NumberFormatException e) {
			Trace.getInstance("MI/Services/Os").logException(e);
		}
	}

	/** 
	 * @see com.sap.ip.me.services.os.AbstractAgent#readPropertyValues()
	 */
	public AgentPropertyValue[] readPropertyValues() {	
		long totalAccumulated = 0; 
		long freeAccumulated = 0;
		
		MemoryInfo memoryInfo = getTotalMemoryInfo();
		// Slots 2 and 3 must be built from these system-only figures before the loop adds card
		// sizes to the same variables.
		totalAccumulated = memoryInfo.getTotalMemoryStorage();
		freeAccumulated = memoryInfo.getFreeMemoryStorage();
		
		StorageCardInfo[] storageCardInfo = getStorageCardInfo();
		// The layout is four fixed slots followed by three per card. With 2 cards the array has 4
		// + 2*3 = 10 entries, with cards at 4-6 and 7-9.
		AgentPropertyValue[] result = new AgentPropertyValue[4 + storageCardInfo.length * NUM_OF_STORAGE_CARD_ATTRIBUTES];
		result[2] = new AgentPropertyValue(TOTAL_SYSTEM_DATA, String.valueOf(totalAccumulated));
		result[3] = new AgentPropertyValue(FREE_SYSTEM_DATA, String.valueOf(freeAccumulated));
		int j = 4; // offset for card specific infos in result
		for (int i = 0; i < storageCardInfo.length; i++) {
			totalAccumulated += storageCardInfo[i].getTotalMemoryStorage();
			freeAccumulated += storageCardInfo[i].getFreeMemoryStorage();			
			toAgentPropertyValue(i, storageCardInfo[i], j, result);
			j += NUM_OF_STORAGE_CARD_ATTRIBUTES;
		}				
		// Slots 0 and 1 are filled last because they need the sums over system storage and every
		// card.
		result[0] = new AgentPropertyValue(TOTAL_DATA, String.valueOf(totalAccumulated));
		result[1] = new AgentPropertyValue(FREE_DATA, String.valueOf(freeAccumulated));
		return result;
	}
	
	private void toAgentPropertyValue(int cardIndex, StorageCardInfo storageCardInfo, int propertyIndex, AgentPropertyValue[] propertyValues) {
		// The name, total and free entries must stay in this order at propertyIndex, +1 and +2.
		propertyValues[propertyIndex] = new AgentPropertyValue(propertyName(cardIndex, STORAGE_CARD_NAME), storageCardInfo.getCardName());
		propertyValues[propertyIndex + 1] = new AgentPropertyValue(propertyName(cardIndex, STORAGE_CARD_TOTAL), String.valueOf(storageCardInfo.getTotalMemoryStorage()));
		propertyValues[propertyIndex + 2] = new AgentPropertyValue(propertyName(cardIndex, STORAGE_CARD_FREE), String.valueOf(storageCardInfo.getFreeMemoryStorage()));
	}

	private String propertyName(int cardIndex, String innerName) {
		// Card indexes are zero-based. Card 0's free entry becomes "CARD_0_FREE".
		return STORAGE_CARD + INDEX_SEPARATOR + cardIndex + INDEX_SEPARATOR + innerName;
	}

	/**
	 * @see com.sap.ip.me.api.ccms.Alert#compare(int)
	 */
	public void compare(int alertValue) {
	}

	/**
	 * Analyzes the free memory amount and returns
	 * a value indicating the state. It returns
	 * {@link #MEMORY_STATUS_ALERT_RED} if free memory is below the memory 
	 * critical threshold.
	 * If this threshold test is negative, it next checks the yellow threshold.
	 * It returns {@link #MEMORY_STATUS_ALERT_YELLOW}
	 * if the yellow threshold is exceeded and {@link #MEMORY_STATUS_ALERT_GREEN} otherwise.
	 * @return a value indicating the current memory state
	 * @see com.sap.ip.me.api.ccms.Alert#getAlertValue()
	 */
	public int getAlertValue() {
		// Red is checked first so a value below both thresholds reports red. Each getFree call
		// queries the native layer again, so the two checks may see different amounts.
		if (getFree() < getCriticalMemoryThreshold()) return MEMORY_STATUS_ALERT_RED;
		if (getFree() < getMemoryThresholdForYellowAlert()) return MEMORY_STATUS_ALERT_YELLOW;
		return MEMORY_STATUS_ALERT_GREEN;		
	}
	
	/**
	 * @see com.sap.ip.me.api.ccms.Alert#setAlertValue(int)
	 */
	public void setAlertValue(int alertValue) {}

	/**
	 * @see com.sap.ip.me.api.ccms.Alert#getAlertName()
	 */
	public String getAlertName() {
		return ALERT_MEMORY_STATUS;
	}

	/**
	 * @see com.sap.ip.me.api.ccms.Alert#setAlertName(java.lang.String)
	 */
	public void setAlertName(String alertName) {}
	
	/**
	 * Returns the critical threshold for reporting memory problems.
	 * @return	the settable memory critical threshold 
	 * @see #MEMORY_CRITICAL
	 */
	public long getCriticalMemoryThreshold() {	
		// The fallback "2000" must match the default set in getDefaultParameters.
		return Long.parseLong(getAgentProperty(MEMORY_CRITICAL, "2000")); //$NON-NLS-1$	
	}
	
	/**
	 * Returns the threshold for reporting memory problems.
	 * @return	the settable memory status threshold
	 * @see #MEMORY_ALERT_YELLOW
	 */
	private long getMemoryThresholdForYellowAlert() {
		// The fallback "3000" must match the default set in getDefaultParameters.
		return  Long.parseLong(getAgentProperty(MEMORY_ALERT_YELLOW, "3000")); //$NON-NLS-1$
	}
	
	/**
	 * Calls the native method that determines the available free storage memory.
	 * @return the free memory available on this system
	 */
	public long getFree() {
		try {
			long free = getTotalMemoryInfo().getFreeMemoryStorage();
			StorageCardInfo[] storageCardInfo = getStorageCardInfo();
			for (int i = 0; i < storageCardInfo.length; i++) {
				free += storageCardInfo[i].getFreeMemoryStorage();
			}
			return free;
		} catch (UnsatisfiedLinkError e) {
			errorNativeLibrary(this.getClass());	
			// This value is far above the default thresholds, so getAlertValue reports green when
			// the native library is missing.
			return 999999999;
		}	 
	}
	
		
	/**
	 * Retrieve all default get parameter names for this agent. This includes the list defined 
	 * by the superclass and additions specific to this agent.
 	 * 
	 * @return  the default get parameters for this agent 
	 * @see AbstractAgent#getDefaultGetParameters()   
	 */
	public Vector getDefaultGetParameters() {
		Vector parametersToReport = super.getDefaultGetParameters();		
		
		parametersToReport.addElement(TOTAL_DATA);
		parametersToReport.addElement(FREE_DATA);
		parametersToReport.addElement(TOTAL_SYSTEM_DATA);
		parametersToReport.addElement(FREE_SYSTEM_DATA);
		// "%1" stands in the position where propertyName puts the card index, giving one pattern
		// for each per-card attribute.
		parametersToReport.addElement(STORAGE_CARD + INDEX_SEPARATOR + "%1" + INDEX_SEPARATOR + STORAGE_CARD_NAME); //$NON-NLS-1$
		parametersToReport.addElement(STORAGE_CARD + INDEX_SEPARATOR + "%1" + INDEX_SEPARATOR + STORAGE_CARD_TOTAL); //$NON-NLS-1$
		parametersToReport.addElement(STORAGE_CARD + INDEX_SEPARATOR + "%1" + INDEX_SEPARATOR + STORAGE_CARD_FREE); //$NON-NLS-1$
		return parametersToReport;
	}
	
	private boolean reportOnLowMemory(){
		// Only the exact string "TRUE" enables the trigger. Any other stored value means false.
		return getAgentProperty(AGENT_TRIGGER_ON_LOW_MEMORY, "FALSE").equals("TRUE");
	}
	
	/**
	 * @see com.sap.ip.me.services.os.AbstractAgent#getDefaultParameters()
	 */
	public Properties getDefaultParameters() {
		Properties properties = super.getDefaultParameters();
		// These defaults mirror the fallbacks used by reportOnLowMemory and the two threshold
		// getters.
		properties.put(AGENT_TRIGGER_ON_LOW_MEMORY, "FALSE"); //$NON-NLS-1$
		properties.put(MEMORY_ALERT_YELLOW, "3000"); //$NON-NLS-1$
		properties.put(MEMORY_CRITICAL, "2000"); //$NON-NLS-1$
		return properties;
	}
}
