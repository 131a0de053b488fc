/*
 * Contract for a relational source: it lists its fields, runs a query for the given group-by,
 * selection and result fields and returns a JDBC ResultSet, reports group-by support, and exposes
 * indexed variables through IVariables.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface IDataSource {

	interface IVariables {

		int variableCount();

		int variableGetType(int i);

		void variableSet(int i, Object value);

	}

	List<IField> getFields();

	ResultSet getResultSet(Collection<IField> groupByFields, List<IField> selections, List<IField> result, Map<IField, ArrayList> distinctValuesMap);

	boolean supportsGroupBy();

	String getDisplayName();
}
