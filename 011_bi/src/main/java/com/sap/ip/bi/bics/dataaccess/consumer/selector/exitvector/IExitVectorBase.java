/*
 * Gives a created vector its manager, including the selector view, through setup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector;

/**
 * Internal view of an exit vector: the manager that creates it hands itself in.
 */
public interface IExitVectorBase extends IExitVector {

	public void setup(IExitVectorManagerBase exitVectorManager);
}
