/*
 * Lets a component hand out its relational variable processor.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables;

/**
 * Interface for variable processing.
 */
public interface IVariableSupport {
  IRelationalVariableProcessor getVariableProcessorInternal();
}
