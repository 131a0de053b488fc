package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescription;

/**
 * Variable processor service description.
 * 
 */
public class VariableProcessorServiceDescription extends VariableProcessorServiceDescriptionGeneric<IVariableProcessor> implements
        IVariableProcessorServiceDescription
{

}
