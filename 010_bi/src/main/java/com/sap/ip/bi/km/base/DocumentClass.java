/*
 * Fixed set of three document classes, each with an id, a name and a short backend code. The
 * constructor registers every instance by name, and getByName reads that map.
 * getByLogicalBackendClass instead maps one of the longer private backend strings onto an instance
 * and falls back to META.
 */
package com.sap.ip.bi.km.base;

import java.util.Map;
import java.util.TreeMap;

public class DocumentClass extends EnumerationWithName implements
		IEnumerationWithDescription {

	private static final long serialVersionUID = 8950231370613640367L;

	public static final int META_ID = 0;
	public static final int MASTER_ID = 1;
	public static final int MULTI_ID = 2;

	public static final DocumentClass META = new DocumentClass(META_ID,
			"MetaData", "META");

	public static final DocumentClass MASTER = new DocumentClass(MASTER_ID,
			"MasterData", "MAST");

	public static final DocumentClass MULTI = new DocumentClass(MULTI_ID,
			"InfoProviderData", "TRAN");

	private static final String BACKEND_LOGICAL_CLASS_META = "BW_LO_META";
	private static final String BACKEND_LOGICAL_CLASS_MASTER = "BW_LO_MAST";
	private static final String BACKEND_LOGICAL_CLASS_MULTI = "BW_LO_TRAN";

	public static final String NAMESPACE = "http://sap.com/ip/bi";

	// filled by the constructor, so it must not be re-initialized after the constants above
	private static Map<String, DocumentClass> instances;

	private final String backendDocumentClass;

	/**
	 * Creates the map on first use, because the constants above call this constructor during class
	 * initialization.
	 */
	private DocumentClass(int myId, String myName, String backendName) {
		super(myId, myName);

		backendDocumentClass = backendName;

		if (instances == null) {
			instances = new TreeMap<String, DocumentClass>();
		}

		instances.put(myName, this);
	}

	public String getBackendDocumentClass() {
		return backendDocumentClass;
	}

	/**
	 * The match is exact and case-sensitive, for example "MasterData" gives MASTER; any other name
	 * gives null.
	 */
	public static DocumentClass getByName(String name) {
		return instances.get(name);
	}

	/**
	 * Only the MULTI and MASTER strings are tested, so the META string and any unknown value both
	 * give META. A null argument throws NullPointerException at the first equals.
	 */
	public static DocumentClass getByLogicalBackendClass(
			String logicalBackendClass) {

		if (logicalBackendClass.equals(BACKEND_LOGICAL_CLASS_MULTI)) {
			return MULTI;
		}

		if (logicalBackendClass
				.equals(BACKEND_LOGICAL_CLASS_MASTER)) {
			return MASTER;
		}

		return META;

	}

}
