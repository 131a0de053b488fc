package com.sap.ip.mmr.db;

/**
 * The standard number range public constants for the MMR repository.
 */
public interface INumberRanges {

	/**
	 * The SID range for all repository workspace.
	 */
	public static final String WORKSPACE = "WORKSPACE";

	/**
	 * The SID range for all repository object types.
	 */
	public static final String OBJECT_TYPE = "OBJTYPE";

	/**
	 * The SID range for all java class names.
	 */
	public static final String JAVA_CLASS_NAME = "JAVACLNAME";

	/**
	 * The SID range for all deployment units.
	 */
	public static final String DEPLOY_UNIT = "DEPLOYUNIT";

	/**
	 * Some constants for SID handling. The value SID_UNDEFINED indicates, that
	 * an SID is not yet defined for an instance of this object.
	 */
	public static final int SID_UNDEFINED = -1;
}
