/*
 * Gives access to the wrapped repository manager object, which callers must cast.
 */
package com.sap.ip.bi.km.api.source;

public interface IBiKmRepositoryManager {

	Object getRealManager();
}
