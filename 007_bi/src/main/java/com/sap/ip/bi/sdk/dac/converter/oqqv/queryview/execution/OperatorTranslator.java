/*
 * Maps provider-side constants (number and range operators, condition operators, sort directions,
 * visibility, alignment) onto the OLAP query enums through one fixed lookup table. Each Translate
 * overload passes its constant to get and casts the stored value to the type that group uses. A
 * constant with no entry throws BIRuntimeExceptionNotSupported instead of yielding null. Sort
 * directions map to SortingTypeAdapter instances rather than bare enums, so callers get a
 * direction and a hierarchy-breaking flag together.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.execution;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionNotSupported;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionTypeEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.jmi.reflect.RefEnum;

class OperatorTranslator {

	/**
	 * Pairs a sort direction with the flag telling whether the hierarchy is broken.
	 */
	static class SortingTypeAdapter {
		/**
		 * Null for HIERARCHY; the enum values for the other two constants.
		 */
		final IBISortDirectionType direction;
		/**
		 * False in all three constants defined below.
		 */
		final boolean isBreaking;

		SortingTypeAdapter(IBISortDirectionType direction, boolean isBreakingHierarchy) {
			this.direction = direction;
			this.isBreaking = isBreakingHierarchy;
		}
	}
	/**
	 * Shared instances; the table below stores these same objects for the sort directions.
	 */
	static final SortingTypeAdapter ASCENDING = new SortingTypeAdapter(IBISortDirectionTypeEnum.ASCENDING, false);
	static final SortingTypeAdapter DESCENDING = new SortingTypeAdapter(IBISortDirectionTypeEnum.DESCENDING, false);
	/**
	 * Carries no sort direction (null) and, unlike ASCENDING and DESCENDING, is not stored among
	 * the table's values.
	 */
	static final SortingTypeAdapter HIERARCHY = new SortingTypeAdapter(null, false);
	
	/**
	 * Keys are of several constant types in one map, so the value type is Object and each
	 * Translate overload casts it.
	 */
	private static final Map<Constant, Object> ENCODING_TABLE;
	static {
		// Filled once during class initialisation and then wrapped as unmodifiable, so the table
		// cannot change afterwards.
		Map<Constant, Object> tempMap = new HashMap<Constant, Object>();
		
		tempMap.put(NumberOperator.BETWEEN, IBIRelationalOperatorTypeEnum.BETWEEN);
		tempMap.put(NumberOperator.EQUAL, IBIRelationalOperatorTypeEnum.EQUAL);
		tempMap.put(NumberOperator.NOT_EQUAL, IBIRelationalOperatorTypeEnum.NOTEQUAL);
		tempMap.put(NumberOperator.BETWEEN, IBIRelationalOperatorTypeEnum.BETWEEN);
		tempMap.put(NumberOperator.GREATER_THAN, IBIRelationalOperatorTypeEnum.GREATERTHAN);
		tempMap.put(NumberOperator.GREATER_EQUAL, IBIRelationalOperatorTypeEnum.GREATERTHANEQUAL);
		tempMap.put(NumberOperator.LESS_THAN, IBIRelationalOperatorTypeEnum.LESSTHAN);
		tempMap.put(NumberOperator.LESS_EQUAL, IBIRelationalOperatorTypeEnum.LESSTHANEQUAL);

		// top+bottom n
		tempMap.put(Condition.ConditionOperator.TOP_COUNT, IBIRankTypeEnum.TOPCOUNT);
		tempMap.put(Condition.ConditionOperator.BOTTOM_COUNT, IBIRankTypeEnum.BOTTOMCOUNT);
		tempMap.put(Condition.ConditionOperator.TOP_SUM, IBIRankTypeEnum.TOPSUM);
		tempMap.put(Condition.ConditionOperator.BOTTOM_SUM, IBIRankTypeEnum.BOTTOMSUM);
		tempMap.put(Condition.ConditionOperator.TOP_PERCENTAGE, IBIRankTypeEnum.TOPPERCENT);
		tempMap.put(Condition.ConditionOperator.BOTTOM_PERCENTAGE, IBIRankTypeEnum.BOTTOMPERCENT);
		
		//string selection
		tempMap.put(Selection.RangeOperator.EQUAL, IBIRelationalOperatorTypeEnum.EQUAL);
		tempMap.put(Selection.RangeOperator.BETWEEN, IBIRelationalOperatorTypeEnum.BETWEEN);
		tempMap.put(Selection.RangeOperator.GREATER_THAN, IBIRelationalOperatorTypeEnum.GREATERTHAN);
		tempMap.put(Selection.RangeOperator.GREATER_EQUAL, IBIRelationalOperatorTypeEnum.GREATERTHANEQUAL);
		tempMap.put(Selection.RangeOperator.LESS_THAN, IBIRelationalOperatorTypeEnum.LESSTHAN);
		tempMap.put(Selection.RangeOperator.LESS_EQUAL, IBIRelationalOperatorTypeEnum.LESSTHANEQUAL);
		
		// sorting
		tempMap.put(Sorting.Direction.ASCENDING, ASCENDING);
		tempMap.put(Sorting.Direction.DESCENDING, DESCENDING);

		// visility
		tempMap.put(Visibility.VISIBLE, IBIResultSuppressionTypeEnum.OFF);
		tempMap.put(Visibility.HIDDEN, IBIResultSuppressionTypeEnum.ON);
		tempMap.put(Visibility.CONDITIONAL, IBIResultSuppressionTypeEnum.CONDITIONAL);

		// alignment
		tempMap.put(Alignment.TOP,IBIResultPositionTypeEnum.TOP);
		tempMap.put(Alignment.BOTTOM,IBIResultPositionTypeEnum.BOTTOM);

		// Wrapping hides the writable HashMap; later put calls on ENCODING_TABLE throw
		// UnsupportedOperationException.
		ENCODING_TABLE = Collections.unmodifiableMap(tempMap);
	}

	/**
	 * containsKey is checked first so a missing key throws instead of being returned as null.
	 */
	private static final Object get(Object key) {
		if (!ENCODING_TABLE.containsKey(key)) {
			throw new BIRuntimeExceptionNotSupported();
		}
		return ENCODING_TABLE.get(key);
	}

	/**
	 * Returns a RefEnum because the table holds IBIRelationalOperatorTypeEnum values for number
	 * operators.
	 */
	static final RefEnum Translate(NumberOperator operator) {
		return (RefEnum) get(operator);
	}

	static final IBIRelationalOperatorType Translate(Selection.RangeOperator operator) {
		return (IBIRelationalOperatorType) get(operator);
	}

	/**
	 * Yields the shared ASCENDING or DESCENDING adapter, so callers receive the same object on
	 * every call.
	 */
	static final SortingTypeAdapter Translate(Sorting.Direction operator) {
		return (SortingTypeAdapter) get(operator);
	}

	/**
	 * VISIBLE maps to suppression OFF, HIDDEN to ON and CONDITIONAL to CONDITIONAL.
	 */
	static final IBIResultSuppressionType Translate(Visibility operator) {
		return (IBIResultSuppressionType) get(operator);
	}

	static final IBIResultPositionType Translate(Alignment operator) {
		return (IBIResultPositionType) get(operator);
	}
}
