/*
 * Declares no members beyond IExternalVariableContainer; ExternalVariableContainer implements it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;

public interface IExternalVariableContainerInt extends IExternalVariableContainer {

}
