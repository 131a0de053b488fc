package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.application.variables.samples.TextVariable;

/**
 * DateVariable extends TextVariable and checks that the value
 * can be interpreted as a date.
 */
public class DateVariable extends TextVariable
{
	final IApplicationBase application;

    /**
     * Basic constructor.
     * 
     * @param processor a reference to the variable processor
     * @param variableType the variable type
     * @param technicalName the variable technical name 
     * @param description the variable description
     * @param mandatory true if mandatory variable
     * @param inputEnabled true if can be changed
     * @param maxLength the max length of the variable value
     * @param application application context
     */
	public DateVariable(IVariableProcessor processor, 
										   VariableType variableType,
										   String technicalName, 
										   String description, 
										   boolean mandatory, 
										   boolean inputEnabled, 
										   int maxLength, 
										   IApplicationBase application)
	{
		// The base class receives the application's message manager, while the application itself
		// is kept for parsing and logging.
		super(processor, 
			  variableType, 
			  technicalName, 
			  description, 
			  mandatory, 
			  inputEnabled, 
			  maxLength,
			  application.getMessageManagerBase());
		
		this.application = application;
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkValue(boolean noMessages)
	{
		// The date check runs only after the base TextVariable check passes. A base failure
		// returns false without this class logging a date message.
		if (super.checkValue(noMessages))
        {
            // The parsed date is discarded; only whether it parses matters.
            boolean isOk = ConversionUtility.getGmtDate(getValue(), application) != null;
            
            if (!isOk && !noMessages)
            {
            	// No message is logged when noMessages is true, but the result is still false.
            	ConversionUtility.logParsingErrorMessage(getValue(), getTechnicalName(), application);
            }

            return isOk;
        }

        return false;
	}
}
