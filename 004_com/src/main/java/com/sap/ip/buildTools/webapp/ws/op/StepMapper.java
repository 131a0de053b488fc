/*
 * Contract for mapping an object to a qualifier; Step implements it by delegating to its
 * operation.
 */
package com.sap.ip.buildTools.webapp.ws.op;

public interface StepMapper {
    public Operation.Qualifier mapToStepQualifier(Object o);
}
