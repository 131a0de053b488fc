/*
 * Binds the generic service description to IVariableProcessor and adds no members of its own.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;

public class VariableProcessorServiceDescription
	extends
	  VariableProcessorServiceDescriptionGeneric<IVariableProcessor> {
}
