/*
 * Agent that writes each property it receives as a default property into the MI configuration. It
 * reports no values of its own.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.conf.Configuration;

/**
 * This agent writes properties into the MI configuration.
 */
public class MIConfigAgent extends AbstractAgent {

	/**
	 * Support for serialization.
	 */
	static final long serialVersionUID = -8450375798452676547L;

	/**
	 * Name of the agent.
	 */
	private static final String agentName = "AGENT_MI_CONFIG";

	/**
	 * Returns a string representing the agent.
	 * 
	 * @return name of agent.
	 */
	public String getName() {
		return agentName;
	}

	/**
	 * Set a specific configuration property in the MI configuration file.
	 * 
	 * @param prop string key of a property.
	 * @param value string value of a property.
	 */
	void doSetProperty(String prop, String value) throws Throwable {
			// Writes into the shared Configuration instance. Any exception it raises reaches the
			// caller through the throws clause.
			Configuration.getInstance().setDefaultProperty(prop, value);
	}

	/**
	 * This agent provides no property values.
	 */
	public AgentPropertyValue[] getPropertyValues() {
	    // Returns the shared empty array instead of null, so callers can loop over the result
	    // without checking for null.
	    return AgentPropertyValue.nullArray;
	}
}
