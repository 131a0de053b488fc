/*
 * A path-based resource identifier; each path operation returns an IBiKmRID, so calls can be
 * chained.
 */
package com.sap.ip.bi.km.api.source;

public interface IBiKmRID
{
	IBiKmRID add(String path);

	IBiKmRID name();

	Object getRealRid();

	boolean isRoot();

	IBiKmRID parent();

	String getPath();

	IBiKmRID removeName();

	IBiKmRID removeTrailingSlash();

}
