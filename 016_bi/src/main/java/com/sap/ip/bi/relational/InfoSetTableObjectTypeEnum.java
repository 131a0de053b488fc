package com.sap.ip.bi.relational;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Closed set of eight field kinds. The private constructor keeps the constants below as the only
 * instances.
 */
public final class InfoSetTableObjectTypeEnum	implements InfoSetTableObjectType {

	static final long serialVersionUID = 1518566868L;
	public static final String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSetTableObjectType" };
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSetTableObjectType";

	/**
	 * Denotes that the field is the lower limit time interval field of the join
	 */
	public static final InfoSetTableObjectTypeEnum LOWER_LIMIT_TIME_INTERVAL = new InfoSetTableObjectTypeEnum("Lower limit time interval");

	/**
	 * Denotes that the field is the upper limit time interval field of the join
	 */
	public static final InfoSetTableObjectTypeEnum UPPER_LIMIT_TIME_INTERVAL = new InfoSetTableObjectTypeEnum("Upper limit time interval");

	/**
	 * Denotes that the field is Valid To field of the join
	 */
	public static final InfoSetTableObjectTypeEnum VALID_TO = new InfoSetTableObjectTypeEnum("Valid To");

	/**
	 * Denotes that the field is a technical field
	 */
	public static final InfoSetTableObjectTypeEnum TECHNICAL_FIELD = new InfoSetTableObjectTypeEnum("Technical Field");

	/**
	 * Denotes that the field is an info object field
	 */
	public static final InfoSetTableObjectTypeEnum INFO_OBJECT_FIELD = new InfoSetTableObjectTypeEnum("InfoObject Field");

	/**
	 * Denotes that the field is the upper limit key date field of the join
	 */
	public static final InfoSetTableObjectTypeEnum UPPER_LIMIT_KEY_DATE = new InfoSetTableObjectTypeEnum("Upper limit key date");

	/**
	 * Denotes that the field is the selection for time characteristic field of
	 *       the join
	 */
	public static final InfoSetTableObjectTypeEnum SELECTION_FOR_TIME_CHARACTERISTIC = new InfoSetTableObjectTypeEnum("Selection for TimeCharacteristic");

	/**
	 * Denotes that the field is Valid From field of the join
	 */
	public static final InfoSetTableObjectTypeEnum VALID_FROM = new InfoSetTableObjectTypeEnum("Valid From");

	/**
	 * Display label such as "Valid From", with spaces and mixed case. forName and readResolve
	 * match it exactly.
	 */
	private final String literalName;

	private InfoSetTableObjectTypeEnum(String literalName) {
		this.literalName = literalName;
	}

	public String toString() {
		return literalName;
	}

	/**
	 * Linear, case-sensitive search: "valid from" throws IllegalArgumentException, and null throws
	 * NullPointerException. A new constant needs its own branch here, or it can be neither parsed
	 * nor deserialized.
	 */
	public static InfoSetTableObjectType forName(String value) {
		if (value.equals(LOWER_LIMIT_TIME_INTERVAL.literalName)) {
			return LOWER_LIMIT_TIME_INTERVAL;
		}
		if (value.equals(UPPER_LIMIT_TIME_INTERVAL.literalName)) {
			return UPPER_LIMIT_TIME_INTERVAL;
		}
		if (value.equals(VALID_TO.literalName)) {
			return VALID_TO;
		}
		if (value.equals(TECHNICAL_FIELD.literalName)) {
			return TECHNICAL_FIELD;
		}
		if (value.equals(INFO_OBJECT_FIELD.literalName)) {
			return INFO_OBJECT_FIELD;
		}
		if (value.equals(UPPER_LIMIT_KEY_DATE.literalName)) {
			return UPPER_LIMIT_KEY_DATE;
		}
		if (value.equals(SELECTION_FOR_TIME_CHARACTERISTIC.literalName)) {
			return SELECTION_FOR_TIME_CHARACTERISTIC;
		}
		if (value.equals(VALID_FROM.literalName)) {
			return VALID_FROM;
		}
		throw new IllegalArgumentException("This enumeration label is not defined: " + value);
	}

	private static final List typeName;
	static {
		ArrayList temp = new ArrayList();
		temp.add("bi");
		temp.add("relational");
		temp.add("InfoSetTableObjectType");
		typeName = new UnmodifiableList(temp);
	}

	public List refTypeName() {
		return typeName;
	}

	/**
	 * Hashes the literal, the same value that equals compares.
	 */
	public int hashCode() {
		return this.literalName.hashCode();
	}

	/**
	 * Within this class identity decides. Another InfoSetTableObjectType matches by literal alone,
	 * while any other RefEnum must also have the bi, relational, InfoSetTableObjectType type name.
	 */
	public boolean equals(Object o) {
		if (o instanceof InfoSetTableObjectTypeEnum) {
			return o == this;
		}
		if (o instanceof InfoSetTableObjectType) {
			return o.toString().equals(literalName);
		}
		if (o instanceof RefEnum) {
			return ((RefEnum)o).refTypeName().equals(typeName) && o.toString().equals(literalName);
		}
		return false;
	}

	/**
	 * Maps a deserialized copy back to its shared constant. An unknown literal surfaces as
	 * InvalidObjectException, with the parse failure as its cause.
	 */
	protected Object readResolve() throws ObjectStreamException {
		try {
			return forName(this.literalName);
		}
		catch (IllegalArgumentException iae) {
			InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
			ioe.initCause(iae);
			throw ioe;
		}
	}

}
