package com.sap.ip.bi.olap;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Typesafe enumeration. The private constructor and readResolve keep one instance per label, and
 * equals relies on that.
 */
public final class CacheDelayKindEnum implements CacheDelayKind {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	static final long serialVersionUID = -1763621610;
	public static final String[] QUALIFIED_NAME_MOF = { "bi", "olap", "CacheDelayKind" };
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.CacheDelayKind";

	/**
	 * Its label is the only one forName and readResolve accept.
	 */
	public static final com.sap.ip.bi.olap.CacheDelayKindEnum UNDEFINED = new CacheDelayKindEnum("Undefined");

	/**
	 * Returned directly by refTypeName and compared in equals, so it is kept unmodifiable.
	 */
	private static final List typeName;

	static {
		ArrayList temp = new ArrayList();
		temp.add("bi");
		temp.add("olap");
		temp.add("CacheDelayKind");
		typeName = new UnmodifiableList(temp);
	}

	private final String literalName;

	private CacheDelayKindEnum(String label) {
		this.literalName = label;
	}

	/**
	 * @return the string representation of this objects value.
	 */
	public String toString() {
		return literalName;
	}

	/**
	 * Static factory which can be used to create any constant of this
	 * enumeration type.
	 * 
	 * @param constName
	 *            the string representation of the desired constant
	 * @return the constant as an instance of this class.
	 * @throws IllegalArgumentException
	 *             if a string without a corresponding constant is passed
	 */
	public static com.sap.ip.bi.olap.CacheDelayKind forName(String constName) {
		// A null constName throws NullPointerException, not IllegalArgumentException.
		if (constName.equals(UNDEFINED.literalName)) {
			return UNDEFINED;
		} else
			throw new IllegalArgumentException("This enumeration label is not defined: " + constName);
	}

	/**
	 * @see java.lang.Object.hashCode()
	 */
	public int hashCode() {
		return literalName.hashCode();

	}

	/**
	 * @see javax.jmi.reflect.RefEnum#refTypeName()
	 */
	public java.util.List refTypeName() {
		return typeName;
	}

	/**
	 * Equality of instances of this class is defined by identity. Within the
	 * JMI implementation only the static preallocated constants are used, so
	 * identity can safely be used for this test.
	 */
	public boolean equals(Object obj) {
		// Same class: identity is enough, since only the static constants exist.
		if (obj instanceof com.sap.ip.bi.olap.CacheDelayKindEnum) {
			return (obj == this);
		} else if (obj instanceof com.sap.ip.bi.olap.CacheDelayKind) {
			// Other implementations of CacheDelayKind match on the label alone.
			return obj.toString().equals(literalName);
		} else if (obj instanceof RefEnum) {
			// Any other RefEnum must also carry the same type name path, bi/olap/CacheDelayKind.
			return ((RefEnum) obj).refTypeName().equals(typeName) && obj.toString().equals(literalName);
		} else {
			return false;
		}
	}

	/**
	 * This method is used by the JVM at deserialization time. It assures the
	 * identity of deserialized objects with respect to {@code ==} in the local
	 * class loader.
	 */
	protected Object readResolve() throws ObjectStreamException {
		try {
			return forName(literalName);
		} catch (IllegalArgumentException iae) {
			// Turns an unknown serialized label into the exception type deserialization expects,
			// keeping the original as cause.
			InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
			ioe.initCause(iae);
			throw ioe;
		}
	}
}
