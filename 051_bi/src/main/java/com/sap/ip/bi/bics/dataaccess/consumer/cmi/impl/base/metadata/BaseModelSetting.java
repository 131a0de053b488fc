package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata;

import com.sap.tc.cmi.metadata.CMISetting;
import com.sap.tc.cmi.metadata.CMISettingDefinition;

/**
 * Implementation of the setting for a model.
 * 
 */
public class BaseModelSetting extends CMISetting {
	/**
	 * Creates a new ModelSetting object.
	 * 
	 * @param settingDef
	 *            the definition for this setting
	 * @param value
	 *            the value for this setting
	 */
	protected BaseModelSetting(CMISettingDefinition settingDef, String value) {
		// Adds no state of its own. The protected constructor limits creation to subclasses and
		// this package.
		super(settingDef, value);
	}

}
