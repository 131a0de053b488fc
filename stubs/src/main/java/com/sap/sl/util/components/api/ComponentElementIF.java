/*
 * Stand-in for the software logistics' ComponentElementIF (com.sap.sl.util.components.api), read
 * by name: a deployed component with its version counter and deployment data.
 */
package com.sap.sl.util.components.api;

public interface ComponentElementIF {
	String getVendor();

	String getName();

	String getComponentType();

	String getSubsystem();

	/** The version counter, e.g. 7.3011.20120913143524.0000 (release, support package, patch, compile time). */
	String getCounter();

	String getApplyTime();

	String getSourceServer();

	String getChangeNumber();
}
