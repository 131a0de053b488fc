/*
 * Gives access to the wrapped resource context object, which callers must cast.
 */
package com.sap.ip.bi.km.api.source;

public interface IBiKmResourceContext {

	Object getRealContext();
}
