package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

/**
 * Capabilities regarding specialties of attributes {@link IProviderMetaObject}
 * 
 *  
 */
public class ProviderMdAttributeCapability extends CapabilityBase {

	public static final ProviderMdAttributeCapability SEGMENTS = new ProviderMdAttributeCapability("SEGMENTS");
	public static final ProviderMdAttributeCapability MULTI_VALUE = new ProviderMdAttributeCapability("MULTI_VALUE");

	// no initializer: the constants above fill the map while the class is initialized
	private static Map instances;

	/**
	 * Each constant registers itself by name, so a repeated name replaces the earlier entry.
	 */
	protected ProviderMdAttributeCapability(String constant) {
		super(constant);
		// The map is created by the first constant built, since the field has no initializer.
		if (instances == null) {
			instances = new TreeMap();
		}
		instances.put(constant, this);
	}

	public static ProviderMdAttributeCapability get(String constant) {
		// Returns null for an unknown name; the raw map needs this cast.
		return (ProviderMdAttributeCapability) instances.get(constant);
	}
}
