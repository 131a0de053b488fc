package com.sap.ip.me.api.pios.impl.rfid;

import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.impl.configuration.ConfigurationManagerImpl;

import java.util.StringTokenizer;

/**
 * <p>The class <code>TagConfigurationManagerImpl</code> is an extension of the
 * <code>ConfigurationManagerImpl</code>.</p>
 * <p>It manages RFID tag configuration operations.</p>
 */
public class TagConfigurationManagerImpl extends ConfigurationManagerImpl {
	private static final String TAG_TYPE = "Tag";
	private static final String ERR_INVALID_PARAMETER_VALUE = "Invalid parameter value";

	/**
	 * constructor
	 * @param metaDataFile file name containing the meta data model
	 * @param configFile file name of the config file
	 * @throws ConfigurationException
	 */
	public TagConfigurationManagerImpl(String metaDataFile, String configFile) throws ConfigurationException {
		super(metaDataFile, configFile);
	}
	
	/**
	 * Sets a parameter value
	 * @param name
	 * @param feature 
	 * @param value comma separated list; each entry must be one of the possible values
	 * @throws ConfigurationException
	 */
	protected  void setParameterValue(String name, String feature, String value) throws ConfigurationException {
		String [] possibleValues = getPossibleValues(TAG_TYPE,feature);
		boolean isFound = false;
		// Tokens are not trimmed and empty ones are skipped. The value must not be null.
		StringTokenizer st = new StringTokenizer(value, ",");
		// With no possible values for the feature, or with an empty value, validation is skipped.
		if (possibleValues.length > 0 && !value.equals("")) {
			while(st.hasMoreTokens()){				
				String token = st.nextToken();
				isFound = false;
	 			for(int i = 0; i < possibleValues.length; i++) {
	 				// Case is ignored and only the possible value is trimmed, so "x, y" fails on "
	 				// y".
	 				if(possibleValues[i].trim().equalsIgnoreCase(token)) {
				 		isFound = true;
						break;
			 		}	
	 			}
	 			if (!isFound)
	 				throw new ConfigurationException(ERR_INVALID_PARAMETER_VALUE);
			}		
		}
		else
			isFound = true;

		// Catches a value made only of commas, such as ",", which yields no tokens.
		if(!isFound) {
			throw new ConfigurationException(ERR_INVALID_PARAMETER_VALUE);
	}
	   super.setParameterValue(name, feature, value);
	}
	
	/**
	 * save the config file
	 * @throws ConfigurationException
	 */
	public void save() throws ConfigurationException {
		super.save();
	}
}
