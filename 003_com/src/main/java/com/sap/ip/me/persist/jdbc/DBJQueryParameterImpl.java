package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.query.JQueryParameter;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.SQLException;

/**
 * Implementation of JQueryParameter instance.
 * @see JQueryParameter
 */
class DBJQueryParameterImpl implements JQueryParameter {
	
	/** default value */
	private Object defaultValue;
	/** unique identifier within query */
	private final Object tag;
	/** attribute that is compared to parameter (null if not condition) */
	private DBAttributeDescriptorImpl attr;
	/** operator used with parameter (null if not condition) */
	private RelationalOperatorType operator;

	/** Creates parameter object */
	DBJQueryParameterImpl(Object defaultValue, Object tag) {
		this.defaultValue = defaultValue;
		this.tag = tag;
	}
	
	public Object getTag() {
		return tag;
	}
	
	/** Tests the tag to be used with another tag */
	boolean hasTag(Object tag) {
		// Identity comparison, not equals.
		return (this.tag == tag);
	}

	/** sets defaultValue value */
	public void setDefaultValue(Object value) {
		setDefaultValueImpl(value);
	}

	void setDefaultValueImpl(Object value) {
		// An explicit default value may not be null. A null passed to the constructor is still
		// accepted by adviseCondition.
		checkValue(value, false);
		defaultValue = value;
	}

	/** Returns the default value */
	Object getDefaultValue() {
		return defaultValue;
	}

	/** Clients call this method to tell useage in condition */
	void adviseCondition(
		AttributeDescriptor attr,
		RelationalOperatorType operator) {
		// A parameter binds once. Advising again with the same attribute and operator (by
		// identity) does nothing.
		if (this.attr != null) {
			if (!(this.attr == attr && this.operator == operator)) {
				throw new IllegalArgumentException(
					"Parameter already bound to condition with attribute "
						+ this.attr
						+ " and operator "
						+ this.operator);
			}
			return;
		}
		
		this.attr = (DBAttributeDescriptorImpl) attr;
		this.operator = operator;
		// The constructor's default can only be type-checked now that an attribute is known; null
		// is allowed here.
		checkValue(defaultValue, true);
	}

	/** Checks if the value fits to the attribute set of the object */
	void checkValue(Object value, boolean allowNull) {
		if (value == null) {
			// check that null isn't allowed.
			if (!allowNull) {
				throw new NullPointerException(
					"Null values for parameters are not allowed.");
			}
			return;
		}

		// Before binding, any non-null value is accepted.
		if (attr==null) {
			return;
		}

		Class cls = value.getClass();
		// Arrays are allowed only for IN, and their component type is what gets checked. For
		// example, String[] is checked against a String attribute.
		if (cls.isArray()) {
			if (operator != RelationalOperatorType.IN) {
				throw new IllegalArgumentException(
					"Array assignment allowed only for operator IN");
			}
			cls = cls.getComponentType();
		}

		// Subclasses of the attribute's Java type are accepted.
		if (!attr.getType().javaType.isAssignableFrom(cls)) {
			throw new IllegalArgumentException(
				"Trying to compare wrong type to attribute " + attr);
		}
	}

	/** Prints this parameter when used in a comparaion */
	MeStringBuffer toSQL(MeStringBuffer buffer, Object value)
		throws SQLException {
		return attr.toSQLValue(buffer, value);
	}

	/** Prints this parameter when used in a LIKE comparaion */
	MeStringBuffer toSQLLike(
		MeStringBuffer buffer,
		Object value,
		boolean uppercase,
		boolean asterisk)
		throws SQLException {
		if (value == null) {
			throw new NullPointerException(
				"Cannot compare " + attr.getColumnName() + " with null value");
		}
		if (uppercase) {
			return attr.toSQLValueUpper(buffer, value);
		}
		else if (asterisk) {
			return attr.toSQLValueAsterisk(buffer, value);
		}
		else {
			return attr.toSQLValue(buffer, value);
		}
	}
	
	/** append characters to the buffer and escape characters */
	static MeStringBuffer appendEscaped(MeStringBuffer buffer, String value, char [] toEscape, char escape, boolean withReplace) {
		int len = value.length();
		for (int i=0; i<len; i++) {
			char c = value.charAt(i);
			// A character in toEscape is preceded by the escape character; for example, "50%"
			// becomes "50\%".
			for (int j=0; j<toEscape.length; j++) {
				if (c==toEscape[j]) {
					buffer.append(escape);
					break;
				}
			}
			// Replacement happens after the escape check, so '*' itself is never escaped and the
			// resulting '%' acts as a wildcard.
			if (c=='*' && withReplace) {
				c = '%'; // replace wildcard
			}
			// replace the single quote character with two
			if (c!='\'') {
				buffer.append(c);
			}
			else {
				buffer.append("''");
			}
		}
		return buffer;
	}
}
