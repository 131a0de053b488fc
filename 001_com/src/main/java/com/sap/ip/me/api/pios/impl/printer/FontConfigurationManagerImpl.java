package com.sap.ip.me.api.pios.impl.printer;

import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.impl.configuration.ConfigurationManagerImpl;
import com.sap.ip.me.api.pios.impl.util.ParamInfo;
import com.sap.ip.me.api.pios.impl.util.TraceHelper;

import java.util.StringTokenizer;

public class FontConfigurationManagerImpl extends ConfigurationManagerImpl {
	private static final String FONT_TYPE = "Font";
	private static final String ERR_INVALID_PARAMETER_VALUE = "Invalid parameter value";
	
		/**
		 * constructor
		 * @param metaDataFile file name containing the meta data model
		 * @param configFile file name of the config file
		 * @throws ConfigurationException
		 */
		public FontConfigurationManagerImpl(String metaDataFile, String configFile) throws ConfigurationException {
			super(metaDataFile, configFile);
			TraceHelper.logPath("FontConfigurationManagerImpl()");
			if(TraceHelper.isDebug()) {
				TraceHelper.logDebugMethodParams(new ParamInfo[] {new ParamInfo("metaDataFile", metaDataFile), new ParamInfo("configFile", configFile)});
			}
		}
		
		/**
		 * Sets a parameter value
		 * @param name
		 * @param feature 
		 * @param value comma separated list; each entry must be one of the possible values
		 * @throws ConfigurationException
		 */
		protected  void setParameterValue(String name, String feature, String value) throws ConfigurationException {
			TraceHelper.logPath("FontConfigurationManagerImpl.setParameterValue()");
			if(TraceHelper.isDebug()) {
				TraceHelper.logDebugMethodParams(new ParamInfo[] {new ParamInfo("name", name), 
									new ParamInfo("parameter", feature),
									new ParamInfo("value", value)});
			}
				
			String [] possibleValues = getPossibleValues(FONT_TYPE, feature);
			
			boolean isFound = false;
			// Tokens are not trimmed and empty ones are skipped. A null value fails here, before
			// any check.
			StringTokenizer st = new StringTokenizer(value, ",");
			// With no possible values for the feature, or with an empty value, the value is
			// accepted without a check.
			if (possibleValues.length > 0 && !value.equals("")) {
				while(st.hasMoreTokens()){				
					String token = st.nextToken();
					isFound = false;
		 			for(int i = 0; i < possibleValues.length; i++) {
		 				// Case is ignored and only the possible value is trimmed. With possible
		 				// values "a" and "b", "A,B" passes but "a, b" fails on " b".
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

			// isFound is only false here when the value has no tokens, such as "," or ",,". Such a
			// value is rejected.
			if(!isFound) {
				throw new ConfigurationException(ERR_INVALID_PARAMETER_VALUE);
		   }
		   // The value is stored as given, with its case and spacing.
		   super.setParameterValue(name, feature, value);
		}
		
		/**
		 * save the config file
		 * @throws ConfigurationException
		 */
		public void save() throws ConfigurationException {
			TraceHelper.logPath("FontConfigurationManagerImpl.save()");
			super.save();
		}
}
