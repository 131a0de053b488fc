package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.application.variables.samples.TextVariable;

/**
 * helper class for time variables - a text variable whose value must also parse as a time
 */
public class TimeVariable extends TextVariable {

	/**
	 * application to use for parsing user input
	 */
	final IApplicationBase application;

	/**
	 * 
	 * @param processor
	 *            processor
	 * @param variableType
	 *            variable type
	 * @param technicalName
	 *            technical name
	 * @param description
	 *            description
	 * @param mandatory
	 *            mandatory
	 * @param inputEnabled
	 *            inputEnabled
	 * @param maxLength
	 *            maxLength
	 * @param application
	 *            application to use for parsing user input
	 */
	public TimeVariable(final IVariableProcessor processor, final VariableType variableType, final String technicalName, final String description,
			final boolean mandatory, final boolean inputEnabled, final int maxLength, final IApplicationBase application) {
		// The message manager comes from application, so application must not be null.
		super(processor, variableType, technicalName, description, mandatory, inputEnabled, maxLength, application.getMessageManagerBase());
		this.application = application;
	}

	@Override
	public boolean checkValue(final boolean noMessages) {
		// The value must pass the text check and also parse as a GMT time. Parse errors are logged
		// only when noMessages is false.
		if (super.checkValue(noMessages)) {
			boolean isOk = ConversionUtility.getGmtTime(getValue(), application) != null;
			if (!isOk && !noMessages) {
				ConversionUtility.logParsingErrorMessage(getValue(), getTechnicalName(), application);
			}
			return isOk;
		} else {
			return false;
		}
	}
}
