/*
 * Fixed set of three join-type constants (outer, inner, anti) for InfoSet joins, each carrying a
 * literal label. forName maps a label back to its shared constant, and readResolve uses it so
 * deserialized values become those same instances. equals compares by identity within this class,
 * by label for other InfoSetJoinType implementations, and by type name plus label for any other
 * RefEnum.
 */
package com.sap.ip.bi.relational;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class InfoSetJoinTypeEnum	implements InfoSetJoinType {

	static final long serialVersionUID = -339486343L;
	public static final String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetJoinType" };
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetJoinType";

	/**
	 * Outer join
	 */
	public static final InfoSetJoinTypeEnum OUTER = new InfoSetJoinTypeEnum("Outer");

	/**
	 * Inner join
	 */
	public static final InfoSetJoinTypeEnum INNER = new InfoSetJoinTypeEnum("Inner");

	/**
	 * Anti join
	 */
	public static final InfoSetJoinTypeEnum ANTI = new InfoSetJoinTypeEnum("Anti");

	private final String literalName;

	private InfoSetJoinTypeEnum(String literalName) {
		this.literalName = literalName;
	}

	public String toString() {
		return literalName;
	}

	/**
	 * Matching is exact and case-sensitive: a null value throws NullPointerException, and an
	 * unknown label such as "outer" throws IllegalArgumentException.
	 */
	public static InfoSetJoinType forName(String value) {
		if (value.equals(OUTER.literalName)) {
			return OUTER;
		}
		if (value.equals(INNER.literalName)) {
			return INNER;
		}
		if (value.equals(ANTI.literalName)) {
			return ANTI;
		}
		throw new IllegalArgumentException("This enumeration label is not defined: " + value);
	}

	private static final List typeName;
	static {
		ArrayList temp = new ArrayList();
		temp.add("bi");
		temp.add("relational");
		temp.add("InfoSetJoinType");
		typeName = new UnmodifiableList(temp);
	}

	public List refTypeName() {
		return typeName;
	}

	/**
	 * Hashes the label, which keeps hashing consistent with equals, since equals also treats a
	 * matching enum with the same label as equal.
	 */
	public int hashCode() {
		return this.literalName.hashCode();
	}

	public boolean equals(Object o) {
		if (o instanceof InfoSetJoinTypeEnum) {
			return o == this;
		}
		if (o instanceof InfoSetJoinType) {
			return o.toString().equals(literalName);
		}
		if (o instanceof RefEnum) {
			return ((RefEnum)o).refTypeName().equals(typeName) && o.toString().equals(literalName);
		}
		return false;
	}

	protected Object readResolve() throws ObjectStreamException {
		try {
			return forName(this.literalName);
		}
		catch (IllegalArgumentException iae) {
			// Rewrapped because readResolve may only throw ObjectStreamException; the original
			// exception is kept as the cause.
			InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
			ioe.initCause(iae);
			throw ioe;
		}
	}

}
