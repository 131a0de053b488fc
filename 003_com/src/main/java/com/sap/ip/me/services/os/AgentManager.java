/*
 * Keeps a single registry of device agents, built from a properties file that maps agent names to
 * class names, and connects that registry to synchronization. Building the singleton creates the
 * agents, starts history threads for agents with history enabled, and registers a sync event
 * listener and an inbound processor. On some sync events, report sends the history and current
 * values of each agent a filter accepts in an outbound AGENT_PARAMETERS container. Inbound
 * AGENT_PARAMETERS containers are split into SET and GET settings and applied to the named agents;
 * the results are then persisted and used to refresh the history threads. setProperty and process
 * share the exceptionOccured flag, which decides whether the received timestamp is stored.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.spi.sync.SyncManagerSPI;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Agent Manager implements actual agent collection by reading agent settings file.
 */
public class AgentManager {
	
	private static AgentManager instance = null;
	/**
	 * Shared with the static inner classes. The static block assigns it, and init replaces it with
	 * a new object.
	 */
	protected static AgentConfiguration agentConfiguration;

	static {		
		agentConfiguration = new AgentConfiguration();
	}
	
	protected static AgentConfiguration getConfiguration () {
		return agentConfiguration;
	}
  
	/** Creates new AgentManager */
	private AgentManager () {
		init();
	}
	private void init() {
		syncCount = new SyncCount (); 
    	// Created before the agents, because createAgent stores each history thread it starts in
    	// this table.
    	runningHistoryThreads = new Hashtable();
		// Replaces the configuration that the static block created.
		agentConfiguration = new AgentConfiguration();
		// Keys are agent names and values are fully qualified class names. If the file cannot be
		// read, the table is empty and no agents are created.
		Hashtable agentRegistryTmp = initializeAgentRegistry();
        String agentName = "";
        agentRegistry = new Hashtable(); 
		// Both callbacks later reach the manager through getInstance, so they act on this
		// singleton.
		SyncEventRegistry.getInstance().addSyncEventListener(new AgentSyncEventListener());
		InboundProcessorRegistry.getInstance().register(new AgentInboundProcessor());
        // If any class cannot be created, the loop ends and that name is logged. Agents built
        // before it stay registered, and the remaining entries are skipped.
        try {
            for (Enumeration agentNames = agentRegistryTmp.keys(); agentNames.hasMoreElements();) {
                agentName = (String) agentNames.nextElement();
                AbstractAgent agent = createAgent((String) agentRegistryTmp.get(agentName));
                agentRegistry.put(agentName, agent);
            }
        }
        catch (AgentException agentException) {
            AppLog.getInstance("MI/Services/Os").log(agentName + " is not a valid class name");
        }
		// activate second sync of shared users
		if (SyncManager.getInstance() instanceof SyncManagerSPI) {
			SyncManagerSPI sm = (SyncManagerSPI) SyncManager.getInstance();
			sm.setDoSecondSharedUserSync(true);
		}
	}
	
	public static AgentManager getInstance () {
		// The first call builds the manager and runs init; later calls return the same instance.
		if (instance == null) {
			instance = new AgentManager ();
		}
		return instance;
	}

    private Properties initializeAgentRegistry() {
        Properties props = new Properties();
        try {
            // Reads the settings folder path with ".agents" appended. Both failures are logged,
            // and whatever was loaded is returned, possibly nothing.
            props.load(new FileInputStream(AGENT_HOME));
        }
        catch (FileNotFoundException exception) {
            AppLog.getInstance("MI/Services/Os").logException(50, exception);//technical exception;
        }
        catch (IOException exception) {
            AppLog.getInstance("MI/Services/Os").logException(50, exception);//technical exception;
        }
        return props;
    }

    /**
     * retrieve an agent by name
     */
    public AbstractAgent getAgent(String agentName) {
        return (AbstractAgent) agentRegistry.get(agentName);
    }

	protected void updateHistorySettings() throws AgentException {
		// An agent with a running history thread has that thread updated. An agent with no thread
		// and history enabled updates its history and goes through createHistory, which still
		// starts no thread when the interval is -1 or below.
		for (Enumeration agents = getAllAgents(); agents.hasMoreElements();) {
			AbstractAgent agent = (AbstractAgent) agents.nextElement();
			HistoryThread history = (HistoryThread) runningHistoryThreads().get(agent);

			if (history != null) {
				history.update();
			}
			else {//create thread if agent has history interval > -1, if related thread exists nothing happens
				if(agent.isHistoryEnabled()==true){
					agent.updateHistory();
					createHistory(agent);
				}	
		}
	}
	}




	private void createHistory (AbstractAgent anAgent) {
		// Both conditions must hold: history must be enabled and the interval must be 0 or more.
		// The thread is keyed by the agent object, so updateHistorySettings can find it later.
		if (anAgent.isHistoryEnabled() && anAgent.getHistoryInterval() > -1) {
			Trace.getInstance("MI/Services/Os").log(90, "History is enabled for agent " + anAgent.getName());
			HistoryThread historyThread = new HistoryThread(anAgent);
			runningHistoryThreads().put(anAgent, historyThread);
			historyThread.start();
		}
		else {
			Trace.getInstance("MI/Services/Os").log(90, "History disabled for agent " + anAgent.getName());
		}
	}

	public Enumeration getAllAgents() {
		return agentRegistry.elements();
	}


	private AbstractAgent createAgent(String agentName) throws AgentException {
		try {

			// The class needs a public no-argument constructor and must extend AbstractAgent. Any
			// failure, including a ClassCastException, is logged and rethrown as an
			// AgentException.
			AbstractAgent agent = (AbstractAgent) Class.forName(agentName).newInstance();
			createHistory(agent);
			return agent;

		}
		catch (Exception excep) {
			AppLog.getInstance("MI/API/Services").logException(50, excep);//technical exception
			throw new AgentException ("agent configuration is wrong", excep);
		}


	}

	protected void setProperty(AbstractAgent agent,String propertyName, String propertyValue ) {
		// Only names starting with SET. or GET. are used; all others are ignored. The
		// four-character prefix is removed, so SET.BATTERY_POWER_BATTERYTIME with value " 30 "
		// sets BATTERY_POWER_BATTERYTIME to "30".
		if (propertyName.startsWith("SET.")) {
			try {
				agent.setProperty (propertyName.substring(4), propertyValue.trim());
			} catch (AgentException e) {
				// Recording the failure stops process from storing the received version stamp.
				exceptionOccured = true;
				Trace.getInstance("MI/Services/Os").logException(
					50, 
					"set property " + propertyName.substring(4) 
					+ " in agent " + agent.getName()
					+ " failed. Agent configuration timestamp will not be updated.", 
					e,
					true);
			}
		}
		else if (propertyName.startsWith("GET.")) {
			// GET entries are only recorded in the shared configuration; they are not applied to
			// the agent.
			agentConfiguration.addGetProperty(agent,propertyName.substring(4));
		} 
	}

	protected void report (AgentFilter filter) {

		String deviceId = ConversationIdHandler.getDeviceId();
		String user = UserManagerImpl.getUserManagerImplInstance().getCurrentLogonUser().getUniqueID();
			
		try {
			
			// AgentInboundProcessor handles this same method name, AGENT_PARAMETERS.
			OutboundContainer cont = OutboundContainerFactory.getInstance().createOutboundContainer(
				VisibilityType.SEPARATED,"AGENT_PARAMETERS","R");
			
			// The header items come first: the stored version stamp, the device ID and the current
			// user's unique ID.
			cont.addItem ("TIMESTAMP", agentConfiguration.getVersionStamp());
			cont.addItem("DEVICEID",deviceId);
			cont.addItem("USER",user);

			for (Enumeration agents = agentRegistry.keys(); agents.hasMoreElements();) {
				String nextAgentName = (String) agents.nextElement();
				AbstractAgent nextAgent = (AbstractAgent) agentRegistry.get(nextAgentName);
				 
				// For each agent the filter accepts, history values are added first and then
				// current values read through a ScheduledAgent wrapper. Each item is named after
				// the agent, and its value has the form key;value;time;date. The history is then
				// cleared through the wrapper.
				if (filter.agentReports(nextAgent)) {
					AgentPropertyValue[] agentPropertyValues = nextAgent.getHistoryValues();
					for (int i = 0; i < agentPropertyValues.length; i++) {
					cont.addItem(nextAgent.getName(),agentPropertyValues[i].toString());
					}         
					nextAgent = new ScheduledAgent (nextAgent);
					agentPropertyValues = nextAgent.getPropertyValues();
					for (int i = 0; i < agentPropertyValues.length; i++) {
						cont.addItem(nextAgent.getName(),agentPropertyValues[i].toString());
					}         
					nextAgent.clearHistory();
				}
			}

			cont.close();
			
		} catch (SyncException s){
			AppLog.getInstance("MI/CCMS").logException(50, s);//technical exception
		} catch (NumberFormatException nFex) {
			AppLog.getInstance("MI/CCMS").logException(60, nFex);	
		} catch (Exception ex) {
			AppLog.getInstance("MI/CCMS").logException(50, ex, true);
		}
		try {
			agentConfiguration.persistOnChange();
		}
		catch (AgentException e) {
			Trace.getInstance("MI/Services/Os").logException(e);
		}
	}


	public SyncCount getSyncCount() {
		if (null == syncCount) {
			syncCount = new SyncCount();
		}
		return syncCount;
	}
    private transient Hashtable agentRegistry;
	private transient SyncCount syncCount;
    protected transient Hashtable runningHistoryThreads;
    /**
     * Set by setProperty when an agent rejects a value, and cleared at the start of each inbound
     * run.
     */
    protected transient boolean exceptionOccured = false;
	public AgentConfiguration getAgentConfiguration(){
		return agentConfiguration;
	}

	private final static String AGENT_HOME = Configuration.getSettingsFolder() + ".agents";

    private Hashtable runningHistoryThreads() {
        if (null == runningHistoryThreads) {
            runningHistoryThreads = new Hashtable();
        }
        return runningHistoryThreads;
    }

	static
	class  AgentSyncEventListener implements SyncEventListener {
		private static final long serialVersionUID = -1;

		/** @see SyncEventListener#actionPerformed(SyncEvent)
		 */
		public void actionPerformed(SyncEvent syncEvent) {
			
			AgentManager am = AgentManager.getInstance();
            // Event type 10 reports through FilterSecondCycle, type 2 counts a sync, and type 0
            // reports through FilterFirstCycle. Any other type does nothing.
            if (syncEvent.getType() == 10) {       	   	
            	am.report(new FilterSecondCycle());
            }
            else if (syncEvent.getType() == 2) {
                am.getSyncCount().increment();
			}
			else if (syncEvent.getType() == 0) {
				am.report(new FilterFirstCycle());
			}
		}
	}	
	
	static
	class AgentInboundProcessor implements InboundProcessor {
		private static final long serialVersionUID = -1;

		/**
		*
		* @see com.sap.ip.me.api.sync.InboundProcessor#process(InboundContainer)
		*/
		public void process(InboundContainer inboundContainer) {

			AgentManager am = AgentManager.getInstance();
			// Cleared first, so a failure from an earlier run cannot block this run's timestamp.
			am.exceptionOccured = false;
			Enumeration agentsEnum = am.getAllAgents();
			try {
				while (agentsEnum.hasMoreElements()) {	 
					AbstractAgent agent = (AbstractAgent)agentsEnum.nextElement();
					InboundContainerElement[] elements = inboundContainer.getElementsWithFieldName(agent.getName());
					for (int i = 0; i < elements.length; i++) {
						String fieldValue = elements[i].getFieldValue();
						// Each value is split at its first semicolon:
						// "SET.BATTERY_POWER_BATTERYTIME;30" gives the name
						// "SET.BATTERY_POWER_BATTERYTIME" and the value "30". A value with no
						// semicolon makes substring throw a StringIndexOutOfBoundsException, which
						// is not caught here.
						String propertyName = fieldValue.substring(0,fieldValue.indexOf(";"));
						String propertyValue = fieldValue.substring(fieldValue.indexOf(";")+1,fieldValue.length());
						am.setProperty(agent,propertyName,propertyValue);
					}
				}
				// The first TIMESTAMP element is stored only when every SET succeeded; after a
				// failure, the old stamp stays and is sent with the next report.
				if (!am.exceptionOccured ) {
					agentConfiguration.setVersionStamp(inboundContainer.getElementsWithFieldName("TIMESTAMP")[0].getFieldValue());
				}
				// Persisting and then refreshing the history threads makes the new settings take
				// effect, including histories that were just enabled.
				agentConfiguration.persistOnChange();
				am.updateHistorySettings();
			}
			catch (AgentException e) {
				Trace.getInstance("MI/Services/Os").logException(e);
			}
		}

		/**
		* Returns the method name handled by this processor
		*/
		public String getMethodName() {
			return "AGENT_PARAMETERS";
		}
	}

}
