/*
 * Compares one query attribute with a parameter value and writes that comparison as SQL. The
 * constructor binds the parameter to the attribute and operator. extractMetadata registers the
 * parameter with the owning query, so parameter sets can supply its value. toSQL then takes the
 * value from the given set, or the parameter's default, and writes a clause whose form depends on
 * the operator.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.query.JQueryAttribute;
import com.sap.ip.me.api.persist.query.JQueryParameter;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.SQLException;

/**
 * Condition tied to a parameter.
 */
public class DBJQueryParameterConditionImpl extends DBJQueryConditionImpl {

	/** left side */
	private final DBJQueryAttributeImpl left;
	/** operator */
	private final RelationalOperatorType operator;
	/** right side */
	private final DBJQueryParameterImpl right;
	
	/** Creates conditoin object */
	DBJQueryParameterConditionImpl(
		JQueryAttribute left,
		RelationalOperatorType operator,
		JQueryParameter right) {
		this.left = (DBJQueryAttributeImpl) left;
		checkOperator(this.left, operator);
		this.right = (DBJQueryParameterImpl) right;
		this.operator = operator;

		// This check comes before adviseCondition, so a rejected condition leaves the parameter
		// unbound.
		if (this.left.getAggregator() != null) {
			throw new IllegalArgumentException(
				"Cannot place condition on aggregated attribute "
					+ this.left.getAttributeDescriptor());
		}

		// A parameter binds only once; reusing it with a different attribute or operator throws
		// IllegalArgumentException.
		this.right.adviseCondition(this.left.getAttributeDescriptor(), operator);
	}

	/**
	 * Set default value.
	 * @param value New parmeter value
	 * @throws IllegalArgumentException if the value does not fit the attribute
	 */
	public void setParameterDefaultValue(Object value)
		throws IllegalStateException {

		// The value is checked against the bound attribute; null throws NullPointerException.
		right.setDefaultValueImpl(value);
	}

	/**
	 * Returns the tag of the parameter of this condition.
	 * @return parameter tag
	 */
	public Object getParameterTag() throws IllegalStateException {
		return right.getTag();
	}

	/** Reads parameter from objects */
	void extractMetadata(DBJQueryImpl query) {
		query.appendParameter(right);
	}

	/** Prints condition to SQL */
	MeStringBuffer toSQL(
		MeStringBuffer buffer,
		DBJQueryParameterSetImpl params,
		DBTableMap tableMap)
		throws SQLException {
		// A null parameter set means the parameter's default value is used.
		Object value =
			(params == null)
				? right.getDefaultValue()
				: params.getParameter(right);

		if (operator == RelationalOperatorType.IN) {
			// An empty array matches no rows.
			if (value instanceof Object[] && ((Object[]) value).length == 0) {
				// "IN ()" is not valid SQL, so an always-false predicate is written instead.
				return buffer.append("1=0");
			}
			left.toSQL(buffer, tableMap, false).append(' ');

			if (value instanceof Object[]) {
				buffer.append("IN (");
				Object[] data = (Object[]) value;

				for (int i = 0; i < data.length; i++) {
					if (i > 0)
						buffer.append(',');
					right.toSQL(buffer, data[i]);
				}
				return buffer.append(')');
			} else {
				// A non-array value for IN becomes a plain equality.
				return right.toSQL(buffer.append("= "), value);
			}
		}
		else if (operator == RelationalOperatorType.CONTAINS) {
			left.toSQL(buffer, tableMap, false).append(' ');

			// The value is cast to String and wrapped in wildcards; for example 50% becomes LIKE
			// '%50\%%'ESCAPE'\'.
			return DBJQueryParameterImpl.appendEscaped(buffer.append("LIKE '%"), (String) value, LIKE_CHARS, '\\', false).append("%'ESCAPE'\\'");
		}
		else if (operator == RelationalOperatorType.STARTS_WITH) {
			left.toSQL(buffer, tableMap, false).append(' ');

			return DBJQueryParameterImpl.appendEscaped(buffer.append("LIKE '"), (String) value, LIKE_CHARS, '\\', false).append("%'ESCAPE'\\'");
		}
		else if (operator == RelationalOperatorType.LIKE) {
			left.toSQL(buffer, tableMap, false).append(' ');

			// Here '*' turns into '%' after the escape check, so a*b% becomes LIKE 'a%b\%'.
			return DBJQueryParameterImpl.appendEscaped(buffer.append("LIKE '"), (String) value, LIKE_CHARS, '\\', true).append("'ESCAPE'\\'");
		}
		else if (operator == RelationalOperatorType.LIKE_INSENSITIVE) {
			left.toSQL(buffer, tableMap, true).append("  LIKE ");
			// The attribute is written with the uppercase flag, and toSQLLike rejects a null
			// value.
			return right.toSQLLike(buffer, value, true, true);
		}
		else if (operator == RelationalOperatorType.SQL_LIKE) {
			left.toSQL(buffer, tableMap, false).append(' ');

			// Only the backslash is escaped, so the caller's % and _ act as SQL wildcards.
			return DBJQueryParameterImpl.appendEscaped(buffer.append("LIKE '"), (String) value, SQL_LIKE_CHARS, '\\', false).append("'ESCAPE'\\'");
		}
		else {
			left.toSQL(buffer, tableMap, false).append(' ');
			// Other operators write their own text as the SQL operator.
			return right.toSQL(
				buffer.append(operator.toString()).append(' '),
				value);
		}
	}

	/** Prints all things for condition concerning the oder of the query */
	boolean toSQLOrder(
		MeStringBuffer buffer,
		boolean hasOrder,
		DBTableMap tableMap) {
		return hasOrder;
	}

	private final char [] LIKE_CHARS = {'%', '?', '_', '\\'};
	private final char [] SQL_LIKE_CHARS = {'\\'};

	void ensureAllTablesCreated(DBTableMap map) {
		// The returned name is discarded; DBJQueryImpl calls this in SPI mode before writing the
		// FROM list.
		left.getTableName(map);
	}
}
