/*
 * Has the same callback shape as the plain customer exit, but the caller also passes the IContext
 * of the exit position.
 */
package com.ixnolor.meLib.customerExit;

import com.sap.ip.me.ui.microits.IContext;

/**
 * A customer exit of the LITS runtime: called at its exit position with
 * the context of that position and the input parameters; it may return an
 * object.
 */
public interface ILitsCustomerExit {

    public Object callExit(String exitPosition, IContext context, Object[] inputParams);
}
