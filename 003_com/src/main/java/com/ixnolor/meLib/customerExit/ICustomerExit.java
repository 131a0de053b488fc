/*
 * Declares one callback that takes an exit position string and an argument array and returns any
 * object.
 */
package com.ixnolor.meLib.customerExit;

/**
 * A customer exit: called at its exit position with the input parameters;
 * it may return an object.
 */
public interface ICustomerExit {

    public Object callExit(String exitPosition, Object[] inputParams);
}
