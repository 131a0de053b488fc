/*
 * Immutable value describing one backend customizing parameter: its name, an optional note number
 * and a description. Identity rests on the name alone, so sets and maps of parameters hold each
 * backend key once.
 */
package com.sap.ip.bi.base.rsadmin;

/**
 * Declares a customizing parameter of the backend system (RSADMIN table) that a bundle
 * reads. The name is the key in the backend table; two parameters with the same name are
 * equal, so a set of parameters holds each name once.
 */
public class RSAdminParameter {

	private final String name;
	private final int note;
	private final String description;

	public RSAdminParameter(String name, String description) {
		this(name, 0, description);
	}

	/**
	 * @param note number of the note that introduced the parameter, 0 if none
	 */
	public RSAdminParameter(String name, int note, String description) {
		this.name = name;
		this.note = note;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the name decides: ("X", 1, "a") equals ("X", "b") even though note and description
	 * differ, and two null names are equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RSAdminParameter)) {
			return false;
		}
		String otherName = ((RSAdminParameter) obj).name;
		return name == null ? otherName == null : name.equals(otherName);
	}

	/**
	 * Kept consistent with equals by hashing the name only, with 0 for a null name.
	 */
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	public String toString() {
		return name;
	}
}
