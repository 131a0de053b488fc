/*
 * A ContainerReader that can also answer isMorePackages.
 */
package com.sap.ip.me.sync.in;

import com.sap.ip.me.sync.ContainerReader;

public interface SyncInboundReader
	extends ContainerReader 
{
	public boolean isMorePackages();
}
