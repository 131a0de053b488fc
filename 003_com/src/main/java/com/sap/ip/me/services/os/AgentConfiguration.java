package com.sap.ip.me.services.os;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * The configuration class for all {@link AbstractAgent}s. This enables
 * persistence of own properties and source code update identification.
 */
public class AgentConfiguration {

  /**
   * key: agent's name, value: agent's configuration object
   */
  private Hashtable configs = new Hashtable();

  /**
   * Set by every mutation and by storing an unknown agent's defaults. persistOnChange writes only
   * while it is set and clears it afterwards.
   */
  private boolean changed;

  /**
   * Null until read from the file or set. getVersionStamp replaces null with the base stamp.
   */
  private String versionStamp;

  protected AgentConfiguration() {
    super();
    this.init();
  }

  /**
   * A missing file is not an error, and a failed load is only logged, so construction never throws
   * and leaves the configuration empty or partly filled.
   */
  private void init() {
    try {
      final File configFile = agentsConfigFile();
      if (configFile.exists()) {
        this.loadAgentsConfigurationFromFile(configFile);
      }
    } catch (AgentException e) {
      Trace.getInstance("MI/Services/Os").logException(e);
    }
  }

  private void loadAgentsConfigurationFromFile(final File configFile) throws AgentException {
    Properties props = new Properties();
    try {
      props.load(new FileInputStream(configFile));
      Enumeration propsEnum = props.keys();
      // The version stamp key holds no '#', so the loop below skips it as an agent entry.
      versionStamp = (String) props.get(AgentConstant.CONFIG_VERSION_STAMP);
      while (propsEnum.hasMoreElements()) {
        final String entryKey = (String) propsEnum.nextElement();
        // entries are stored as "<agent name>#<parameter name>"
        int pos = entryKey.indexOf('#');
        // Keys without '#' are ignored. Only the first '#' splits, so "a#b#c" gives agent "a" and
        // parameter "b#c".
        if (pos > -1) {
          String agentName = entryKey.substring(0, pos);
          String agentParameterName = entryKey.substring(pos + 1, entryKey.length());
          // GET_PROPERTIES is kept as a Vector and every other parameter as a String. Readers and
          // the writer rely on this split.
          if (agentParameterName.equals(AgentConstant.GET_PROPERTIES)) {
            // setAgentParameter marks the configuration changed, so loading any entry makes the
            // next persistOnChange rewrite the file.
            this.setAgentParameter(agentName, agentParameterName, this._getParameters((String) props.get(entryKey)));
          } else {
            String agentParameterValue = (String) props.get(entryKey);
            this.setAgentParameter(agentName, agentParameterName, agentParameterValue);
          }
        }
      }
    } catch (FileNotFoundException e) {
      throw new AgentException("agent config file does not exist", e);
    } catch (IOException e) {
      throw new AgentException("error while accessing agents config file", e);
    }
  }

  /**
   * Splits on DELIMITER: "a;b;c" gives [a, b, c], "a;;b" gives [a, "", b], "a;b;" gives [a, b],
   * and "" gives an empty Vector.
   */
  private Vector _getParameters(final String aString) {
    Vector listOfGetParameters = new Vector();
    String postfix = aString;
    int index = postfix.indexOf(AgentConstant.DELIMITER);
    while (index >= 0) {
      listOfGetParameters.addElement(postfix.substring(0, index));
      postfix = postfix.substring(index + 1, postfix.length());
      index = postfix.indexOf(AgentConstant.DELIMITER);
    }
    if (postfix.length() > 0) {
      listOfGetParameters.addElement(postfix);
    }
    return listOfGetParameters;
  }

  private File agentsConfigFile() {
    // No separator is inserted, so the settings folder string has to end with one.
    return new File(new StringBuffer().append(Configuration.getSettingsFolder()).append("agents.properties").toString());
  }

  /**
   * Sets an agent parameter's value.
   * 
   * @param anAgentName
   *          The name of the agent to set the parameter for.
   * @param aPropertyName
   *          The parameter's name.
   * @param aPropertyValue
   *          The parameter's value to be set.
   */
  public void setAgentParameter(final String anAgentName, final String aPropertyName, final Object aPropertyValue) {
    // Marked changed even when the new value equals the old one.
    this.changed = true;
    Properties props = (Properties) this.configs.get(anAgentName);
    if (props == null) {
      props = new Properties();
      this.configs.put(anAgentName, props);
    }
    // Hashtable rejects null, so a null name or value throws NullPointerException.
    props.put(aPropertyName, aPropertyValue);
  }

  /**
   * Sets an agent parameter's value.
   * 
   * @param anAgent
   *          The agent instance to set the parameter for.
   * @param aPropertyName
   *          The parameter's name.
   * @param aPropertyValue
   *          The parameter's value to be set.
   */
  public void setAgentParameter(AbstractAgent anAgent, final String aPropertyName, final String aPropertyValue) throws AgentException {
    setAgentParameter(anAgent.getName(), aPropertyName, aPropertyValue);
  }

  /**
   * Returns the value of an agent's parameter.
   * 
   * @param anAgent
   *          The {@link AbstractAgent} to grab the value from.
   * @param aPropertyName
   *          The agent's parameter's name.
   * 
   * @return The agent's parameter's value. May be null if the parameter doesn't exist or isn't set.
   */
  public String getAgentParameterValue(final AbstractAgent anAgent, final String aPropertyName) {
    // Properties.getProperty returns null for non-String values, so the GET_PROPERTIES Vector is
    // never returned here. The call may also store defaults and mark the configuration changed.
    return this.getAgentParameters(anAgent).getProperty(aPropertyName);
  }

  /**
   * Returns a boolean typed agent's parameter value.
   * 
   * @param anAgent
   *          The {@link AbstractAgent} to grab the value from.
   * @param aPropertyName
   *          The agent's parameter's name.
   * @param aDefaultValue
   *          The value which will be returned if no value can be found in the agent's parameter list
   * 
   * @return The agent's parameter's value. True if the parameter is set to <code>AgentConstant.ON</code>,
   *         false otherwise.
   */
  public boolean getAgentParameterValue(final AbstractAgent anAgent, final String aPropertyName, final boolean aDefaultValue) {
    final String valueAsString = this.getAgentParameterValue(anAgent, aPropertyName);
    if (null == valueAsString) {
      return aDefaultValue;
    }
    // Only "TRUE" in any letter case reads as true. Any other present value, such as "ON" or "1",
    // gives false and ignores the default.
    return AgentConstant.ON.equals(valueAsString.toUpperCase());
  }

  /**
   * Returns a String typed agent's parameter value.
   * 
   * @param anAgent The {@link AbstractAgent} to grab the value from.
   * @param aPropertyName The agent's parameter's name.
   * @param aDefaultValue The value which will be returned if no value can be found in the agent's parameter list
   * 
   * @return The agent's parameter's value, or the default value if it isn't set.
   */
  public String getAgentParameterValue(final AbstractAgent anAgent, final String aPropertyName, final String aDefaultValue) {
    final String result = this.getAgentParameterValue(anAgent, aPropertyName);
    if (null == result) {
      return aDefaultValue;
    }
    return result;
  }

  /**
   * Returns a long typed agent's parameter value.
   * 
   * @param anAgent The {@link AbstractAgent} to grab the value from.
   * @param aPropertyName The agent's parameter's name.
   * @param aDefaultValue The value which will be returned if no or an invalid value can be found in the agent's parameter list
   * 
   * @return The agent's parameter's value as long.
   */
  public long getAgentParameterValue(final AbstractAgent anAgent, final String aPropertyName, final long aDefaultValue) {
    long result = aDefaultValue;
    try {
      final String valueAsString = this.getAgentParameterValue(anAgent, aPropertyName);
      if (null != valueAsString) {
        // A value that is not a plain integer, such as "12.5" or "abc", falls back to the default.
        result = Long.parseLong(valueAsString);
      }
    } catch (NumberFormatException ex) {
      // invalid number in agents.properties; the default value is used
      Trace.getInstance("MI/Services/Os").logException(ex);
    }
    return result;
  }

  public Vector getAgentGetProperties(final AbstractAgent anAgent) {
    // Null when the agent's parameters hold no GET_PROPERTIES entry.
    return (Vector) this.getAgentParameters(anAgent).get(AgentConstant.GET_PROPERTIES);
  }

  /**
   * Returns all parameter's values of a specific {@link AbstractAgent}.
   * 
   * @param anAbstractAgent
   *          the {@link AbstractAgent} to grab the parameters for.
   * 
   * @return the agent's parameter's as properties
   */
  public Properties getAgentParameters(final AbstractAgent anAbstractAgent) {
    // An unknown agent gets its default parameters stored, and the configuration is marked changed
    // so the next persist writes them out.
    Properties properties = (Properties) this.configs.get(anAbstractAgent.getName());
    if (properties == null) {
      properties = anAbstractAgent.getDefaultParameters();
      this.configs.put(anAbstractAgent.getName(), properties);
      this.changed = true;
    }
    return properties;
  }

  /**
   * Persist initial write or properties changes
   */
  protected void persistOnChange() throws AgentException {
    FileOutputStream output = null;
    PrintWriter printWriter = null;
    try {
      if (this.changed) {
        final File agentsConfigFile = agentsConfigFile();
        if (agentsConfigFile.exists()) {
          // The whole configuration is rewritten from memory, never merged with the old file.
          agentsConfigFile.delete();
        }
        output = new FileOutputStream(agentsConfigFile);
        printWriter = new PrintWriter(output);
        // The version stamp line comes first. getVersionStamp writes the base stamp if none was
        // loaded or set.
        printWriter.println(new StringBuffer().append(AgentConstant.CONFIG_VERSION_STAMP).append("=").append(this.getVersionStamp()).toString());
        Enumeration agentsEnum = this.configs.keys();
        while (agentsEnum.hasMoreElements()) {
          String agentName = (String) agentsEnum.nextElement();
          Properties agentProperties = (Properties) this.configs.get(agentName);
          Enumeration propsEnum = agentProperties.keys();
          while (propsEnum.hasMoreElements()) {
            String propName = (String) propsEnum.nextElement();
            String propValue;
            if (propName.equals(AgentConstant.GET_PROPERTIES)) {
              // Joined with DELIMITER, the inverse of _getParameters.
              propValue = this._getParametersToString((Vector) agentProperties.get(propName));
            } else {
              propValue = agentProperties.getProperty(propName);
            }
            // Lines are written without Properties escaping, so names and values must avoid
            // characters that Properties.load treats specially, such as backslashes and line
            // breaks.
            printWriter.println(new StringBuffer().append(agentName).append("#").append(propName).append("=").append(propValue).toString());
          }
        }
        if (printWriter.checkError()) {
          throw new IOException("error while writing agents config file");
        }
        // Cleared only when the file was written, so a failed write is tried again.
        this.changed = false;
      }
    } catch (IOException e) {
      throw new AgentException("could not persist agents configuration");
    } finally {
      try {
        if (printWriter != null) {
          printWriter.flush();
          printWriter.close();
        }
        if (output != null) {
          output.close();
        }
      } catch (IOException ioEx) {
        Trace.getInstance("MI/Services/Os").logException(ioEx);
      }
    }
  }

  /**
   * [a, b] gives "a;b" and an empty Vector gives "". An element holding ';' comes back as two
   * elements after reloading.
   */
  private String _getParametersToString(final Vector listOfGetParameters) {
    StringBuffer buffer = new StringBuffer();
    final int count = listOfGetParameters.size();
    for (int i = 0; i < count; i++) {
      buffer.append(listOfGetParameters.elementAt(i).toString());
      if (i < count - 1) {
        buffer.append(AgentConstant.DELIMITER);
      }
    }
    return buffer.toString();
  }

  /**
   * Getter for the version stamp. Falls back to the base version stamp if none is set.
   * 
   * @return the version stamp
   */
  public String getVersionStamp() {
    if (this.versionStamp == null) {
      this.versionStamp = AgentConstant.BASE_VERSION_STAMP;
    }
    return this.versionStamp;
  }

  protected void setVersionStamp(final String aVersionStampString) {
    this.versionStamp = aVersionStampString;
    // A new stamp alone is enough to trigger a rewrite.
    this.changed = true;
  }

  /**
   * Requires a GET_PROPERTIES Vector for the agent. The Vector is changed in place, bypassing
   * setAgentParameter, so the flag has to be set here.
   */
  public void addGetProperty(final AbstractAgent agent, final String propertyName) {
    Vector vector = this.getAgentGetProperties(agent);
    if (vector.contains(propertyName)) {
      return;
    }
    vector.addElement(propertyName);
    this.changed = true;
  }

}
