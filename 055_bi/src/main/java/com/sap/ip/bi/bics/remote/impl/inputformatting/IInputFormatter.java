package com.sap.ip.bi.bics.remote.impl.inputformatting;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;

/**
 * This interface defines methods to transform a characteristic value into an input string for a client.
 * In addition it provides information if the input formatter supports a given characteristic.
 */
public interface IInputFormatter
	{
	/**
	 * Checks if a characteristic is supported by the input formatter
	 *
	 * @param characteristic instance of {@link com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic}
	 * @return true if characteristic is supported otherwise false
	 */
	public boolean supportsInputFormatting(ICharacteristic characteristic);
	
	/**
	 * Checks if a value type is supported by the input formatter
	 *
	 * @param valueType instance of {@link com.sap.ip.bi.base.application.base.ValueType}
	 * @return true if characteristic is supported otherwise false
	 */ 
	public boolean supportsInputFormatting(ValueType valueType);

	/**
	 * Converts the given string value into a client input string, i.e. the value for a dumb client.
	 * If the geometry is not supported by the input formatter the output is identical to the parameter internalInput.
	 *
	 * @param characteristic instance of {@link com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic}
	 * @param internalInput the characteristic value as a string
	 * @return the formatted characteristic as a formatted string
	 */
	public String getInputString(ICharacteristic characteristic, String internalInput);

	/**
	 * Converts the given string value into a client input string, i.e. the value for a dumb client.
	 * If the geometry is not supported by the input formatter the output is identical to the parameter internalInput.
	 *
	 * @param valueType instance of {@link com.sap.ip.bi.base.application.base.ValueType}
	 * @param internalInput the characteristic value as a string
	 * @return the formatted characteristic as a formatted string
	 */
	public String getInputString(ValueType valueType, String internalInput);
	}
