/*
 * Holds the manifest section and attribute names used to describe a build component, together with
 * the type and subtype names of known components. addAttribute writes one name/value pair into an
 * Ant manifest section. Callers in this package extend the class to use the names unqualified.
 */
package com.sap.ip.buildTools.comp;

import org.apache.tools.ant.taskdefs.Manifest;
import org.apache.tools.ant.taskdefs.ManifestException;

public class ComponentConstants {

	public static final String SAPCOMP_DEPENDENCY_SEP = "-";

	// Manifest Sections and Attributes
	public static final String SAPCOMP = "sap-component";
	public static final String SAPCOMP_PROJECT = "project";
	public static final String SAPCOMP_VERSION = "version";
	public static final String SAPCOMP_SUBPROJECT = "subproject";
	/**
	 * The prefix of every dependency attribute, "dependency-". Numbered dependencies extend it
	 * with a number and another separator.
	 */
	public static final String SAPCOMP_DEPENDENCY = "dependency" + ComponentConstants.SAPCOMP_DEPENDENCY_SEP;
	/**
	 * The prefix length of 11, used to strip the prefix off an attribute name.
	 */
	public static final int SAPCOMP_DEPENDENCY_L = ComponentConstants.SAPCOMP_DEPENDENCY.length();
	public static final String SAPCOMP_NAME = "component";
	public static final String SAPCOMP_PROVIDER = "provider";
	public static final String SAPCOMP_TYPE = "type";
	public static final String SAPCOMP_SUBTYPE = "sub-type";
	public static final String SAPCOMP_FLAVORS = "flavors";
	public static final String SAPCOMP_EXPLICITAPIS = "explicitapis";
	public static final String SAPCOMP_INCLUDEDAPIS = "includedapis";
	public static final String SAPCOMP_APIFORWARDING = "apiforwarding";

	// provider
	public static final String PROVIDER = "sap.com".intern();

	// types and subtypes
	public static final String TYPE_SERVER_COMP = "ServerComponent".intern();

	/**
	 * "Library" also appears under the MMR and global types. Interning makes all three constants
	 * the same String instance.
	 */
	public static final String SUBTYPE_SERVER_LIBRARY = "Library".intern();
	public static final String SUBTYPE_SERVER_PRIM_LIBRARY = "PrimaryLibrary".intern();
	public static final String SUBTYPE_SERVER_PRIM_SERVICE = "PrimaryService".intern();
	public static final String SUBTYPE_SERVER_PRIM_INTERFACE = "PrimaryInterface".intern();
	public static final String SUBTYPE_SERVER_PRIM_SUFFIX = "Primary".intern();

	public static final String TYPE_ECLIPSE_COMP = "EclipseComponent".intern();
	public static final String SUBTYPE_ECLIPSE_PLUGIN = "Plugin".intern();
	public static final String SUBTYPE_ECLIPSE_FRAGMENT = "Fragment".intern();

	public static final String TYPE_MMR_COMP = "MetaModelRepository".intern();
	public static final String SUBTYPE_MMR_LIBRARY = "Library".intern();

	public static final String TYPE_GLOBAL_COMP = "GlobalComponent".intern();
	public static final String SUBTYPE_GLOBAL_GLOB_LIBRARY = "GlobalLibrary".intern();
	public static final String SUBTYPE_GLOBAL_PRIM_LIBRARY = "PrimaryLibrary".intern();
	public static final String SUBTYPE_GLOBAL_LIBRARY = "Library".intern();
            
	/**
	 * Each call creates a new Attribute object and hands it to the section.
	 */
	public static void addAttribute(Manifest.Section section, String key, String value) throws ManifestException {
		Manifest.Attribute a = new Manifest.Attribute();
		a.setName(key);
		a.setValue(value);
		section.addConfiguredAttribute(a);
	}
}
