package com.sap.ip.me.services.os;

import com.sap.ip.me.api.services.DateFormatter;

import java.io.Serializable;

/**
 * class providing a key-value pair. It is used to store
 * a property and the actual value. It is used by
 * the agent implementations and the AgentManager.
 */
public class AgentPropertyValue implements Serializable
{
	/**
	 * Shared empty result for agents that have no values to report.
	 */
	public static final AgentPropertyValue nullArray[] = {};

	/**
	 * Method for creating an instance of an AgentPropertyValue
	 * from a String.
	 *
	 * @param aString from which the new instance is created
	 * @return AgentPropertyValue
	 */
	public final static AgentPropertyValue fromString(String aString)
	{
		// Parses the "key;value;time;date" form written by toString. Key, value and time must not
		// contain ';', while the date takes the rest. With fewer than three ';' the substring
		// calls throw.
		String postfix= aString;
	
		// get the key
		int i= postfix.indexOf(";");
		String sKey= postfix.substring(0, i);
		postfix= postfix.substring(i + 1, postfix.length());

		// get the value
		i= postfix.indexOf(";");
		String sValue= postfix.substring(0, i);
		postfix= postfix.substring(i + 1, postfix.length());

		// get the ABAP time
		i= postfix.indexOf(";");
		String sTime= postfix.substring(0, i);
		postfix= postfix.substring(i + 1, postfix.length());

		String sDate= postfix;

		return new AgentPropertyValue(sKey, sValue, sTime, sDate);
	}

	String abapTime = null;
	String abapDate = null;
	String key = null;
	String value = null;

	public String getAbapDate() {
		return abapDate;
	}

	public String getAbapTime() {
		return abapTime;
	}

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Constructor creating a new AgentPropertValue instance.
     *
     * @param aKey propery key
     * @param aValue property value
     */
    public AgentPropertyValue(String aKey, String aValue) {
		// Stamps the pair with the current ABAP time and date.
		this (aKey, aValue, DateFormatter.getCurrentTimeABAP(), DateFormatter.getCurrentDateABAP());
    }

    private AgentPropertyValue(String aKey, String aValue, String anAbapTime, String anAbapDate) {
        key = aKey;
        value = aValue;
        abapTime = anAbapTime;
        abapDate = anAbapDate;
    }

    /**
     * The field order must match what fromString expects, e.g. "K;V;T;D". Fields that are null are
     * written as "null".
     */
    public String toString() {

        StringBuffer buffer= new StringBuffer();

		buffer.append(key);
		buffer.append(";");
		buffer.append(value);
		buffer.append(";");
		buffer.append(abapTime);
		buffer.append(";");
		buffer.append(abapDate);
		return buffer.toString();
    }
}
