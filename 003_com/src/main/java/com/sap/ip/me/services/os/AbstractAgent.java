package com.sap.ip.me.services.os;

import com.sap.ip.me.api.logging.Trace;

import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

/**
 * Abstract predecessor to OsResource implementations.
 * <p>
 * Defines standard parameters for each Agent
 * and message history services.<p>
 * 
 */
abstract public class AbstractAgent implements Serializable {

  /**
   * Standard parameter names that every agent accepts. A new one must also be added to
   * isAgentParameter, or setProperty treats it as an agent value.
   */
  protected static final String AGENT_HISTORY                         = "AGENT_HISTORY";
  protected static final String AGENT_HISTORY_INTERVAL                = "AGENT_HISTORY_INTERVAL";
  protected static final String AGENT_MODE                            = "AGENT_MODE";
  protected static final String AGENT_TRIGGER_ON_SYNC_COUNT           = "AGENT_TRIGGER_ON_SYNC_COUNT";
  protected static final String AGENT_TRIGGER_ON_SYNC_INTERVAL        = "AGENT_TRIGGER_ON_SYNC_INTERVAL";
  protected static final String AGENT_TRIGGER_ON_SYNC_INTERVALTYPE    = "AGENT_TRIGGER_ON_SYNC_INTERVALTYPE";
  protected static final String AGENT_REPORT_ON_FIRST_CYCLE           = "AGENT_REPORT_ON_FIRST_CYCLE";
  protected static final String AGENT_REPORT_ON_SECOND_CYCLE          = "AGENT_REPORT_ON_SECOND_CYCLE";
  
  /**
   * Because the field is transient, it is null after deserialisation, not nullObject. getHistory
   * then sets it to nullObject unless updateHistory has run with history enabled.
   */
  private transient AgentHistory history = AgentHistory.nullObject;
  
  /**
   * This runs before the subclass constructor, so any override reached through updateHistory sees
   * subclass fields that are not yet set.
   */
  protected AbstractAgent() {
    updateHistory();
  }
  
  public static boolean isAgentParameter(String parameterName) {
    return 
      AGENT_HISTORY.equals(parameterName) ||
      AGENT_HISTORY_INTERVAL.equals(parameterName) ||
      AGENT_MODE.equals(parameterName) ||
      AGENT_TRIGGER_ON_SYNC_COUNT.equals(parameterName) ||
      AGENT_TRIGGER_ON_SYNC_INTERVAL.equals(parameterName) ||
      AGENT_TRIGGER_ON_SYNC_INTERVALTYPE.equals(parameterName) ||
      AGENT_REPORT_ON_FIRST_CYCLE.equals(parameterName) ||
      AGENT_REPORT_ON_SECOND_CYCLE.equals(parameterName);
  }

  protected AgentConfiguration getConfiguration() {
    return AgentManager.getConfiguration();
  }
  
  // the implementing agent classes must implement a way to read out all needed values
  public abstract String getName();
  public abstract AgentPropertyValue[] getPropertyValues();
  
  /**
   * Set an agent property to a specific value.
   * 
   * Properties can either be set for the following purposus:
   * 1. to store a new agent parameter
   * 2. to set the value of an OsResource agent, if it is active
   * 
   * @param propertyName
   * @param value
   * @throws AgentException
   */
  public void setProperty(String propertyName, String value) throws AgentException {
    // Agent parameters are stored whatever the mode. Other names reach doSetProperty only while
    // the agent is active and are dropped silently otherwise. Every failure, Errors included, is
    // wrapped in AgentException.
    try {
      if (isAgentParameter(propertyName)) {
        getConfiguration().setAgentParameter(this, propertyName, value);
      } else if (isActive()) { // discarding new value if agent is off
        doSetProperty(propertyName, value);
      }
    } catch (Throwable e) {
      throw new AgentException("Error while setting property " + propertyName + " in agent " + getName(), e);
    }
  }
  
  /**
   * This is package-private, so implementations must live in this package.
   */
  abstract void doSetProperty(String propertyName, String value) throws Throwable;

  public AgentPropertyValue[] readPropertyValues() {
    return getPropertyValues();
  }
  
  
  /**
   * Returns the assigned value of parameterName or null.
   */
  public String getAgentProperty(String parameterName) {
    return getConfiguration().getAgentParameterValue(this, parameterName);
  }
  
  
  /**
   * Returns the assigned value of parameterName or defaultValue.
   */
  public long getAgentProperty(String parameterName, long defaultValue) {
    return getConfiguration().getAgentParameterValue(this, parameterName, defaultValue);
  }
  
  
  /**
   * Returns the assigned value of parameterName or defaultValue.
   */
  public boolean getAgentProperty(String parameterName, boolean defaultValue) {
    return getConfiguration().getAgentParameterValue(this, parameterName, defaultValue);
  }
  
  
  /** 
   * Tries to get the parameterName from the config. If it is not set
   * it returns defaultValue.
   */
  public String getAgentProperty(String parameterName, String defaultValue) {
    return getConfiguration().getAgentParameterValue(this, parameterName, defaultValue);
  }
  
 
  /**
   * All defaults are strings except GET_PROPERTIES, which holds a Vector. Properties.getProperty
   * returns null for that key. The history interval is in minutes.
   */
  public Properties getDefaultParameters() {
    Properties properties = new Properties();
    properties.put("GET_PROPERTIES", getDefaultGetParameters());
    properties.put(AGENT_MODE, "ON");
    properties.put(AGENT_HISTORY, "FALSE");
    properties.put(AGENT_HISTORY_INTERVAL, "20");
    properties.put(AGENT_TRIGGER_ON_SYNC_COUNT, "0");
    properties.put(AGENT_REPORT_ON_FIRST_CYCLE, "FALSE");
    properties.put(AGENT_REPORT_ON_SECOND_CYCLE, "FALSE");
    properties.put(AGENT_TRIGGER_ON_SYNC_INTERVAL, "0");
    properties.put(AGENT_TRIGGER_ON_SYNC_INTERVALTYPE, "D");
    return properties;
  }
  
  public Vector getDefaultGetParameters() {
    return new Vector();
  }
  
  public Vector getGetParameters() {
    return getConfiguration().getAgentGetProperties(this);
  }
  
  public boolean isHistoryEnabled() {
    return getAgentProperty(AGENT_HISTORY, false);
  }

  
  /**
   * Returns the interval for AbstractAgent history snapshots in ms
   */
  public long getHistoryInterval() {
    // Returns -1 when history is disabled, unset or unparsable. For example, "20" gives 20 * 60 *
    // 1000 = 1,200,000 ms. Very large values are not checked for overflow.
    long result = -1;
    if (!isHistoryEnabled()) {
      return result;
    }
    String historyInterval = getAgentProperty(AGENT_HISTORY_INTERVAL);
    if (null == historyInterval) {
      return result;
    }
    try {
      result = Long.parseLong(historyInterval) * 60 * 1000;
    } catch (NumberFormatException ignore) {}
    return result;
  }
  

  /**
   * Adds a history value to the history for this agent.
   */
  public synchronized void createHistorySnapshot() throws AgentException {
    Trace.getInstance("MI/Services/Os").log(90,
        getName() + " creates snapshot for history.");
    // No snapshot is taken when an agent reports no values. The values are read twice, and the
    // stored snapshot is the second reading.
    AgentPropertyValue[] values = getPropertyValues();
    if (values.length > 0) {
      getHistory().addValue(getPropertyValues());
    }
  }
  
  
  public AgentPropertyValue[] getHistoryValues() throws AgentException {
    return getHistory().getValues();
  }
  
  /**
   * Reads AGENT_TRIGGER_ON_SYNC_COUNT and falls back to -1, although getDefaultParameters supplies
   * "0".
   */
  public long getSyncInterval() {
    return getAgentProperty(AGENT_TRIGGER_ON_SYNC_COUNT, -1);
  }
  
  public AgentHistory getHistory() {
    if (history == null) {
      history = AgentHistory.nullObject;
    }
    return history;
  }

  
  /**
   * Resets the history of this agent.
   */
  public void clearHistory() throws AgentException {
    getHistory().reset();
  }
    
 
  public boolean reportOnFirstCycle() {
    return getAgentProperty(AGENT_REPORT_ON_FIRST_CYCLE, false);
  }
  
  public boolean reportOnSecondCycle() {
    return getAgentProperty(AGENT_REPORT_ON_SECOND_CYCLE, false);
  }

  /**
   * Only the mode "OFF", in any case, disables the agent. A missing or other value counts as
   * active.
   */
  public boolean isActive() {
    String agentMode = getAgentProperty(AGENT_MODE);
    if (null != agentMode) {
      if ("OFF".equals(agentMode.toUpperCase())) {
        return false;
      }
    }
    return true;
  }
  
  public long getSyncTimeInterval(){
    return getAgentProperty(AGENT_TRIGGER_ON_SYNC_INTERVAL, 0);
  }
  
  public String getSyncTimeIntervalType(){
    return getAgentProperty(AGENT_TRIGGER_ON_SYNC_INTERVALTYPE, "D");
  }  
  
  /**
   * Logged at level 50, while log() uses 90.
   */
  protected static void errorNativeLibrary(Class aClass) {
    Trace.getInstance("MI/Services/Os").log(50,
      aClass + " agent is active but no native library " + 
      "available. Remove agent from ./settings/.agents" + 
      " or check for native library"
      );
  }
    
  public void log(String msg) {
    Trace.getInstance("MI/Services/Os").log(90, msg);
  }
  
  /**
   * When history is enabled, this replaces the history with a new AgentHistory and discards the
   * previous one. When disabled, the current history is left as it is.
   */
  public void updateHistory() {
    if (isHistoryEnabled()) {
      history = new AgentHistory(this);
    }
  }
}
