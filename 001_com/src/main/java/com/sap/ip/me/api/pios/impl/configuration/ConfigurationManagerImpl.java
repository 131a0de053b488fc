package com.sap.ip.me.api.pios.impl.configuration;

import com.sap.ip.me.api.pios.configuration.Configuration;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.configuration.ConfigurationManager;
import com.sap.ip.me.api.pios.impl.util.Arrays;
import com.sap.ip.me.api.pios.impl.util.ParamInfo;
import com.sap.ip.me.api.pios.impl.util.PropertyHelper;
import com.sap.ip.me.api.pios.impl.util.StringComparator;
import com.sap.ip.me.api.pios.impl.util.TraceHelper;

import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The interface implementation.
 */
public class ConfigurationManagerImpl extends ConfigurationManager
{
	// The properties file header.
	private static final String PIOS_HEADER = "PIOS Configurations";

	// Property parameter delimiter
	protected static final String PARAM_DELIMITER = ",";

	// The reserved property sign
	protected static final String RESERVED_CHAR = "_";

	// The separator between the parts of a property key
	protected static final String KEY_SEPARATOR = ".";

	// The Types properties key
	private static final String TYPES_KEY = "Types";

	// The parameters key
	private static final String PARAMS_KEY = "Parameters";

	// The configurations key
	private static final String CONFIGS_KEY = "Configs";

	// The type parameter value
	private static final String TYPE_KEY = RESERVED_CHAR + "Type";

	// Error messages
	private static final String ERR_CONF_NOT_EXIST = "Configuration does not exist.";
	private static final String ERR_CONF_ALREADY_EXIST = "Configuration already exist.";
	private static final String ERR_MD_CORRUPTED = "Corrupted meta data file.";
	private static final String ERR_RESERVED_NAME = "Configuration name cannot start with "
			+ RESERVED_CHAR;
	private static final String ERR_TYPE_DOES_NOT_EXIST = "The specified type does not exist.";
	private static final String ERR_PARAM_DOES_NOT_EXIST = "The specified parameter does not exist.";

	// The property file holding the metadata
	private Properties metaData;

	// The properties file holding the configurations
	private Properties config;

	// The name of the property file 
	private String configFile;

	/**
	 * Class constructor.
	 * <br>
	 * Performs various initialization routines:
	 * <ul>
	 * <li>Intializes the properties object (loads their data).</li>
	 * </ul>
	 * 
	 * @param metaDataFile The file with the metadata configuration.
	 * @param configFile the file with configuration data.
	 * 
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	public ConfigurationManagerImpl(String metaDataFile, String configFile) 
	throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("metaDataFile", metaDataFile),
                  new ParamInfo("configFile", configFile) });
          }
		// The file name is kept so that save writes back to the same file it was loaded from.
		this.configFile = configFile;
		// Load the metadata and the configuration data
		metaData = loadPropertyFile(metaDataFile);
		// Both files are loaded up front, so later calls work on the in-memory Properties only.
		config = loadPropertyFile(configFile);
	}

	/**
	 * Gets the properties object describing the application configuration.
	 * 
	 * @return The configuration data.
	 */
	protected Properties getConfig()
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.getConfig()");
		return config;
	}

	/**
	 * Saves the specified properties object in the given file.
	 * 
	 * @param prop The configuration properties.
	 * @param filename The file to save configuration data.
	 * 
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	private void savePropertyFile(Properties prop, String filename)
			throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.savePropertyFile()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("prop", prop),
                  new ParamInfo("filename", filename) });
          }
		PropertyHelper.savePropertyFile(prop, filename);
	}

	/**
	 * Gets the properties file header. 
	 * This method always returns "PIOS Configurations"
	 * 
	 * @return The properties file header.
	 */
	protected String getHeaderName()
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.getHeaderName()");
		return PIOS_HEADER;
	}

	/**
	 * Loads the given property file..
	 * 
	 * @param propName The property file name.
	 * @return The properties file.
	 * 
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	private Properties loadPropertyFile(String propName)
			throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.loadPropertyFile()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("propName", propName) });
          }
		return PropertyHelper.loadPropertyFile(propName);
	}

	/**
	 * Adds new configuration to the list onf supporte configurations.
	 * 
	 * @param name The name of the configuration.
	 * @param type The string type.
	 * 
	 * @return The new configuration.
	 * 
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected Configuration add(String name, String type)
			throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.add()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("name", name),
                  new ParamInfo("type", type) });
          }

		// Names starting with "_" are refused because that prefix marks reserved keys such as
		// "_Type".
		if (name.startsWith(RESERVED_CHAR))
		{
			throw new ConfigurationException(ERR_RESERVED_NAME);
		}

		if (config.containsKey(name))
		{
			throw new ConfigurationException(ERR_CONF_ALREADY_EXIST);
		}

		// The type is resolved before any put, so an unknown type throws while config is still
		// unchanged.
		String[] configParameters = getParameters(type);

		for (int i = 0; i < configParameters.length; i++)
		{
			// Every declared parameter starts as an empty string, so getParamaterValue returns ""
			// rather than null until a value is set.
			config.put(name + KEY_SEPARATOR + configParameters[i], "");
		}

		// The type goes under name + "._Type". getType reads it back, and delete needs it to find
		// the parameter keys.
		config.put(name + KEY_SEPARATOR + TYPE_KEY, type);

		// This marker key with an empty value is what containsKey in add and delete and the null
		// check in get test for existence.
		config.put(name, "");
		String value = config.getProperty(CONFIGS_KEY);
		// Assumes the Configs key is present in the file. A comma is added only when the list
		// already has entries: "" becomes "x", then "x,y".
		config.put(CONFIGS_KEY, value + (value.length() == 0 ? "" : PARAM_DELIMITER) + name);
		return new Configuration(name, type, this);
	}

	/**
	 * Lists the supported configuration types.
	 * 
	 * @return The list of available types.
	 * 
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected String[] getTypes() throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.getTypes()");
		// A metadata file without a Types entry is reported as corrupted.
		String value = (String) metaData.get(TYPES_KEY);

		if (value == null)
		{
			throw new ConfigurationException(ERR_MD_CORRUPTED);
		}

		return getTokens(value);
	}

	/**
	 * Lists the supported configurations.
	 * 
	 * @return The list of available configurations.
	 * 
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected String[] list() throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.list()");
		// A configuration file without a Configs entry is reported as corrupted. An empty entry
		// gives an empty array.
		String value = (String) config.get(CONFIGS_KEY);

		if (value == null)
		{
			throw new ConfigurationException(ERR_MD_CORRUPTED);
		}
		return getTokens(value);
	}

	/**
	 * Lists the supported configurations of a given type.
	 * 
	 * @param type The type of the configuration.
	 * @return The sorted list of available configurations of that type.
	 * 
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected String[] list(String type) throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.list()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("type", type) });
          }  
		Vector<String> tempresult = new Vector<String>();
		String[] configs = list();

		for (int i = 0; i < configs.length; i++)
		{
			// A configuration matches only when its stored "_Type" equals the requested type
			// exactly.
			if (getType(configs[i]).equals(type))
			{
				tempresult.addElement(configs[i]);
			}
		}

		// Convert the vector to array
		String[] result = new String[tempresult.size()];

		tempresult.copyInto(result);

		// The result is sorted, unlike list(), which keeps the stored order.
		Arrays.sort(result, new StringComparator());

		return result;
	}

	/**
	 * Gets the configuration's type.
	 * 
	 * @param name The name of the configuration. 
	 * @return The type of the configuration.
	 */
	private String getType(String name)
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.getType()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("name", name)});
          }
		return config.getProperty(name + KEY_SEPARATOR + TYPE_KEY);
	}
	
	/**
	 * Helper function to get the tockens of a parameter values
	 * 
     * @param  value String
     * @return String[]
     */	
	private String[] getTokens(String value)
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.getTokens()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("value", value)});
          }
		// StringTokenizer skips empty tokens. "" gives a zero-length array, and "a,,b" gives {"a",
		// "b"}.
		StringTokenizer st = new StringTokenizer(value, PARAM_DELIMITER);
		String[] params = new String[st.countTokens()];
		int count = 0;
		while (st.hasMoreTokens())
		{
			params[count++] = st.nextToken();
		}
		return params;
	}

	/**
	 * Removes a configuration from the list.
	 * 
	 * @param name The configuration name
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected void delete(String name) throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.delete()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("name", name)});
          }
		if (!config.containsKey(name))
		{
			throw new ConfigurationException(ERR_CONF_NOT_EXIST);
		}

		// Takes the name out of the comma-separated Configs list. The per-configuration keys are
		// removed after it.
		config.put(CONFIGS_KEY, removeConfigFromKey(config.getProperty(CONFIGS_KEY), name));
		config.remove(name);
		// getType must run here, before the "_Type" key is removed below. Otherwise the parameter
		// keys could not be found.
		String[] params = getParameters(getType(name));

		for (int i = 0; i < params.length; i++)
		{
			config.remove(name + KEY_SEPARATOR + params[i]);
		}

		config.remove(name + KEY_SEPARATOR + TYPE_KEY);
	}
	
	/**
	 * Helper function to remove a configuration name from the delimited list.
	 * 
	 */
	private String removeConfigFromKey(String value, String configName)
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.removeConfigFromKey()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("value", value),
                  new ParamInfo("name", configName)});
          }
		// The only configuration in the list
		if (value.equals(configName))
		{
			return "";
		}
		value.indexOf(configName);

		// The end case is checked before the start case. Example: "a,b" without "b" keeps length 3
		// - 1 - 1 = 1 characters, giving "a".
		if (value.endsWith(PARAM_DELIMITER + configName))
		{
			return value.substring(0, value.length() - configName.length() - 1);
		}
		else if (value.startsWith(configName + PARAM_DELIMITER))
		{
			// Example: "b,c" without "b" drops the first 2 characters, giving "c".
			return value.substring(configName.length() + 1);
		}
		else
		{
			int ind = value.indexOf(PARAM_DELIMITER + configName
					+ PARAM_DELIMITER);
			// Removes a name from the middle of the list, keeping one comma. Example: "a,b,c"
			// without "b": ind is 1, so "a," + "c" gives "a,c".
			return value.substring(0, ind + 1)
					+ value.substring(ind + configName.length() + 2);
		}
		
	}

	/**
	 * Gets a configuration object.
	 * 
	 * @param configName The name of the configuration.
	 * @param configType The type of the configuration.
	 * @return The configuration object.
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected Configuration get(String configName, String configType)
			throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.get()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("name", configName),
                  new ParamInfo("type", configType)});
          }  
		// Only existence is checked here; the type comes from the caller as given.
		if (config.getProperty(configName) == null)
		{
			throw new ConfigurationException(ERR_CONF_NOT_EXIST);
		}
		return new Configuration(configName, configType, this);
	}

	/**
	 * Gets the parameters for the given type.
	 * 
	 * @param type The configuration type.
	 * @return The supported parameters.
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected String[] getParameters(String type) throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.getParameters()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("type", type)});
          }
		// Parameters are looked up under "Parameters." + type. A type with no such entry is
		// reported as nonexistent.
		String value = (String) metaData.get(PARAMS_KEY + KEY_SEPARATOR
				+ type);

		if (value == null)
		{
			throw new ConfigurationException(ERR_TYPE_DOES_NOT_EXIST);
		}
		return getTokens(value);
	}

	/**
	 * Gets the possible parameter values.
	 * 
	 * @param type The type of the configuration.
	 * @param configParam The parameter to list the values for.
	 * @return The array of parameter values.
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected String[] getPossibleValues(String type, String configParam)
			throws ConfigurationException
	{
		// Throws NullPointerException for a null parameter before anything is traced or looked up.
		configParam.hashCode();

    	  TraceHelper.logPath("ConfigurationManagerImpl.getPossibleValues()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("type", type),
                  new ParamInfo("parameter", configParam)});
          }
		
		// Possible values live under "type.param", while the parameter list lives under
		// "Parameters.type".
		String value = (String) metaData.get(type + KEY_SEPARATOR
				+ configParam);
		String[] parameters = getParameters(type);

		for (int i = 0; i < parameters.length; i++)
		{
			if (parameters[i].equals(configParam))
			{
				if (value == null)
				{
					// A declared parameter with no listed values gives an empty array. An
					// undeclared parameter throws instead.
					return new String[] {};
				}
				else
				{
					return getTokens(value);
				}
			}
		}

		throw new ConfigurationException(ERR_PARAM_DOES_NOT_EXIST);
	}

	/**
	 * Sets the value of a given configuration property (parameter).
	 * 
	 * @param configName The configuration name.
	 * @param configParam The parameter to set the value for.
	 * @param value The value of the parameter.
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected void setParameterValue(String configName, String configParam,
			String value) throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.setParameterValue()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("name", configName),
                  new ParamInfo("parameter", configParam),
                  new ParamInfo("value", value)});
          }  

		// Throws NullPointerException for a null parameter before the configuration is touched.
		configParam.hashCode();

		String[] parameters = getParameters(getType(configName));

		for (int i = 0; i < parameters.length; i++)
		{
			if (parameters[i].equals(configParam))
			{
				// Only parameters declared for the configuration's type can be written, so no
				// stray keys are created. The change is in memory until save.
				config.put(configName + KEY_SEPARATOR + configParam, value);
				return;
			}
		}

		throw new ConfigurationException(ERR_PARAM_DOES_NOT_EXIST);
	}

	/**
	 * Saves the current configuration.
	 * 
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected void save() throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.save()");
		// Only the configuration data is written; the metadata is never saved.
		savePropertyFile(config, configFile);
	}

	/**
	 * Gets a parameter value.
	 * 
	 * @param configName The configuration name.
	 * @param configParam The parameter to get the value for.
	 * @return The parameter value.
	 * @throws ConfigurationException When there is a problem with the internals of the ConfigurationManager.
	 */
	protected String getParamaterValue(String configName, String configParam)
			throws ConfigurationException
	{
    	  TraceHelper.logPath("ConfigurationManagerImpl.getParameterValue()");
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                  new ParamInfo("name", configName),
                  new ParamInfo("parameter", configParam)});
          }
                  
		// Throws NullPointerException for a null parameter before any lookup.
		configParam.hashCode();
		
		String[] parameters = getParameters(getType(configName));

		for (int i = 0; i < parameters.length; i++)
		{
			if (parameters[i].equals(configParam))
			{
				// The value may be "" when the parameter was never set after add.
				return config.getProperty(configName + KEY_SEPARATOR
						+ configParam);
			}
		}

		throw new ConfigurationException(ERR_PARAM_DOES_NOT_EXIST);
	}
} // End class
