/*
 * Joins a service description typed to S with the processor description properties, adding no
 * methods of its own.
 */
package com.sap.ip.bi.base.application.variableprocessor;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;

public interface IVariableProcessorServiceDescriptionGeneric<S extends IService>
    extends IServiceDescription<S>, IVariableProcessorServiceDescriptionAbstract
{

}
