/*
 * Type-safe enumeration of six fixed action labels, whose constants are its only instances.
 * forName finds a constant by its literal through a linear search of ACTIONS, and readResolve maps
 * deserialized objects back to those constants. Equality and hashing use only the label, so any
 * RemoteAction whose toString returns the same label compares equal.
 */
package com.sap.ip.mmr.bi.repository;

/**
 * The actions of the BI repository's remote service; the processors pass their labels as the name
 * of a call (IRemoteProcessor.call) and map them to the action codes of the service.
 */
public final class RemoteActionEnum implements RemoteAction {

	static final long serialVersionUID = 1L;

	public static final RemoteActionEnum CREATE = new RemoteActionEnum("create");
	public static final RemoteActionEnum QUERY = new RemoteActionEnum("query");
	public static final RemoteActionEnum GET_PROPERTIES = new RemoteActionEnum("getProperties");
	public static final RemoteActionEnum GET_ALL_TYPES = new RemoteActionEnum("getAllTypes");
	public static final RemoteActionEnum GET_ALL_OF_TYPE = new RemoteActionEnum("getAllOfType");
	public static final RemoteActionEnum GET_ALL_TEXTS = new RemoteActionEnum("getAllTexts");

	/**
	 * Holds every constant in declaration order; a new constant must also be added here, or
	 * forName and readResolve will not find it.
	 */
	private static final RemoteActionEnum[] ACTIONS = new RemoteActionEnum[] { CREATE, QUERY,
			GET_PROPERTIES, GET_ALL_TYPES, GET_ALL_OF_TYPE, GET_ALL_TEXTS };

	/**
	 * The enumeration's type name as a one-element list, shared by all constants and returned by
	 * refTypeName.
	 */
	private static final java.util.List typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(
			java.util.Arrays.asList(new String[] { "RemoteAction" }));

	private final String literalName;

	private RemoteActionEnum(String literalName) {
		this.literalName = literalName;
	}

	public String toString() {
		return literalName;
	}

	/**
	 * @throws IllegalArgumentException for a name that is no action
	 */
	public static RemoteAction forName(String value) {
		for (int i = 0; i < ACTIONS.length; i++) {
			if (ACTIONS[i].literalName.equals(value)) {
				return ACTIONS[i];
			}
		}
		// Matching is exact and case-sensitive. A null name also ends here, since equals(null) is
		// false for every label.
		throw new IllegalArgumentException("This enumeration label is not defined: " + value);
	}

	public java.util.List refTypeName() {
		return typeName;
	}

	public int hashCode() {
		return literalName.hashCode();
	}

	public boolean equals(Object o) {
		return (o instanceof RemoteAction) && o.toString().equals(literalName);
	}

	/**
	 * Replaces a deserialized object with the constant of the same label, so comparisons by
	 * identity with the constants still hold after serialization.
	 */
	protected Object readResolve() throws java.io.ObjectStreamException {
		return forName(literalName);
	}
}
