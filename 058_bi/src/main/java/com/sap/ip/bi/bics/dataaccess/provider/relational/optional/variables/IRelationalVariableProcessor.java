/*
 * A system service that lists the relational variables and submits them, with the submit step
 * returning a boolean result.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables;

import com.sap.ip.bi.base.application.service.ISystemService;

import java.util.List;

/**
 * Interface for variable processing.
 */
public interface IRelationalVariableProcessor extends ISystemService {

  List<? extends IRelationalVariable> getVariables();

  boolean submitVariables();
}
