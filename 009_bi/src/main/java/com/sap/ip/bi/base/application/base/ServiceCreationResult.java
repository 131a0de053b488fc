/*
 * Outcomes of creating a service, built as singleton constants. Each constant pairs a native
 * string with a text key from SharedText. The constructor registers every instance in a sorted map
 * that get and getAllConstants read.
 */
package com.sap.ip.bi.base.application.base;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

/**
 * Possible results of creating a service, each bound to a text in SharedText.
 *
 */
public final class ServiceCreationResult extends Constant {
	// -- Members -------------------------------------------------------------

	private static Map<String, ServiceCreationResult> instances;

	public static final ServiceCreationResult SUCCESSFUL = new ServiceCreationResult("SUCCESSFUL", SharedText._0221_OK);

	public static final ServiceCreationResult NOT_AVAILABLE = new ServiceCreationResult("NOT_AVAILABLE",
			SharedText._SERVICE_NOT_AVAILABLE);

	public static final ServiceCreationResult NO_APPLICABLE_IMPLEMENTATION = new ServiceCreationResult(
			"NO_APPLICABLE_IMPLEMENTATION", SharedText._NO_APPLICABLE_IMP);

	public static final ServiceCreationResult NO_AUTHORITY = new ServiceCreationResult("NO_AUTHORITY",
			SharedText._NO_AUTHORITY_FOR_SERVICE);

	public static final ServiceCreationResult EXCEPTION = new ServiceCreationResult("EXCEPTION",
			SharedText._EXCEPTION_DURING_CREATION);

	/**
	 * Registered under "PREPARATION" rather than its field name, and reuses the text of
	 * NO_APPLICABLE_IMPLEMENTATION; get("NO_APPLICABLE_PREPARATION") returns null.
	 */
	public static final ServiceCreationResult NO_APPLICABLE_PREPARATION = new ServiceCreationResult("PREPARATION",
			SharedText._NO_APPLICABLE_IMP);

	public static ServiceCreationResult get(String nativeValue){
		return instances.get(nativeValue);
	}

	public static ServiceCreationResult[] getAllConstants(){
		// Sorted by key, so EXCEPTION comes first, NOT_AVAILABLE sorts before NO_AUTHORITY, and
		// SUCCESSFUL comes last.
		return instances.values().toArray(new ServiceCreationResult[0]);
	}

	// -- Constructors --------------------------------------------------------

	ServiceCreationResult(String nativeValue, String text) {
		super(nativeValue, SharedText.class, text);
		// The map field has no initializer, so it is still null when SUCCESSFUL is built, and it
		// is created here exactly once.
		if (instances == null) {
			instances = new TreeMap<String, ServiceCreationResult>();
		}
		instances.put(nativeValue, this);
	}

}
