/*
 * Reads an SQL result set once into in-memory arrays, one per column, and then serves the values
 * through cursors that can move and be reset. initCache sorts the columns by label. Columns named
 * in characteristicNames become string member arrays. All other columns become data-cell arrays:
 * object arrays for date or char columns, double arrays otherwise. Most read, reset and jump
 * methods run initCache first when nothing is cached yet. The next*DataCellValue methods check the
 * row at the cursor against the requested member values before they read a cell.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.impl.DynamicDoubleArray;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.impl.DynamicObjectArray;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEStructureMember;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabGroupingSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Allows to cache SQL Results.
 */
public class CachedSQLResultSet implements IProviderCachedResultSet {

	/**
	 * Set only after initCache has read every row, so the lazy initCache calls in the other
	 * methods read the result set at most once after that.
	 */
	private boolean cached = false;

	private final IBAESqlResultSet baeSQLResultSet;

	private final List<String> characteristicNames;

	/**
	 * Maps each non-characteristic column label to its 1-based JDBC column index;
	 * getStructureMembers sorts by these indices.
	 */
	final Map<String, Integer> structureMembers;

	/**
	 * One array per structure member, holding one entry per result row; a null cell is stored as
	 * NaN, boxed in object arrays.
	 */
	private final Map<String, IDynamicArray> dataCellMap;

	/**
	 * One string array per characteristic column, holding its member value for each row that is
	 * not an overall-result row.
	 */
	private final Map<String, IDynamicObjectArray<String>> memberMap;

	/**
	 * Built on the first call to getStructureMembers and reused by later calls.
	 */
	private List<String> structureMemberList;

	/**
	 * May be null; when null, adjustValueType leaves value types unchanged.
	 */
	private final BAEQueryView queryView;

	/**
	 * Without a query view, date columns never change any structure member's value type.
	 */
	public CachedSQLResultSet(final IBAESqlResultSet baeSQLResultSet,
			final List<String> characteristicNames) {
		this.baeSQLResultSet = baeSQLResultSet;
		this.characteristicNames = characteristicNames;
		structureMembers = new HashMap<String, Integer>();
		dataCellMap = new HashMap<String, IDynamicArray>();
		memberMap = new HashMap<String, IDynamicObjectArray<String>>();
		this.queryView = null;
	}

	public CachedSQLResultSet(final IBAESqlResultSet baeSQLResultSet,
			final List<String> characteristicNames, BAEQueryView queryView) {
		this.queryView = queryView;
		this.baeSQLResultSet = baeSQLResultSet;
		this.characteristicNames = characteristicNames;
		structureMembers = new HashMap<String, Integer>();
		dataCellMap = new HashMap<String, IDynamicArray>();
		memberMap = new HashMap<String, IDynamicObjectArray<String>>();
	}

	public IBAESqlResultSet getBAESqlResultSet() {
		return baeSQLResultSet;
	}

	/**
	 * Returns true only if next() yielded at least one row; on an empty result the arrays stay
	 * empty but cached still becomes true.
	 */
	@Override
	public boolean initCache() {
		boolean dataAvailable = false;

		// Label-to-index map for the characteristic columns, used to look up the column type when
		// member values are read.
		final Map<String, Integer> characteristicColumns = new HashMap<String, Integer>();
		int colCount = baeSQLResultSet.getColumnCount();
		for (int i = 1; i <= colCount; i++) {
			String name = baeSQLResultSet.getColumnLabel(i);
			// A label not listed as a characteristic is a structure member; date and char columns
			// need object arrays because they hold Date or String values next to NaN markers.
			if (!characteristicNames.contains(name)) {
				structureMembers.put(name, i);
				if (baeSQLResultSet.isColumnDateBased(structureMembers
						.get(name))) {
					dataCellMap.put(name, new DynamicObjectArray<String>(name));
				} else if (baeSQLResultSet.isColumnCharBased(structureMembers
						.get(name))) {
					dataCellMap.put(name, new DynamicObjectArray<String>(name));
				} else {
					dataCellMap.put(name, new DynamicDoubleArray(name));
				}
			} else {
				memberMap.put(name, new DynamicObjectArray<String>(name));
				characteristicColumns.put(name, i);
			}
		}

		Set<String> structureMemberNames = structureMembers.keySet();
		// The suffix has nine characters; a DATE member value ending in it, such as "X 00:00:00",
		// is cut back to "X".
		final String zeroTime = " 00:00:00";
		final String pattern = ".*" + zeroTime; // NOSONAR
		// Each row adds exactly one entry to every data-cell array, so position n in any of them
		// refers to the same row.
		while (baeSQLResultSet.next()) {
			dataAvailable = true;
			for (String name : structureMemberNames) {
				Integer column = structureMembers.get(name);
				if (baeSQLResultSet.isColumnDateBased(column)) {
					Date date = baeSQLResultSet.getDate(column);
					// A null date and a null string are both stored as a boxed NaN, which
					// nextDoubleDataCellValue recognises and returns as NaN.
					if (baeSQLResultSet.wasNull() || date == null) {
						((IDynamicObjectArray) dataCellMap.get(name))
								.add(new Double(Double.NaN));
						continue;
					}
					// Runs for every non-null date cell, so the member's value type is checked
					// each time, not only on the first row.
					adjustValueType(name, column);
					long time = date.getTime();
					((IDynamicObjectArray) dataCellMap.get(name))
							.add(new Date(time));
				} else if (baeSQLResultSet.isColumnCharBased(column)) {
					String value = baeSQLResultSet.getString(column);
					if (baeSQLResultSet.wasNull()) {
						((IDynamicObjectArray) dataCellMap.get(name))
								.add(new Double(Double.NaN));
						continue;
					}
					((IDynamicObjectArray) dataCellMap.get(name)).add(value);
				} else {
					// wasNull must be checked after getDouble, because a SQL NULL reads as 0.0 and
					// would otherwise be cached as a real zero.
					double value = baeSQLResultSet.getDouble(column);
					if (baeSQLResultSet.wasNull()) {
						((IDynamicDoubleArray) dataCellMap.get(name))
								.add(Double.NaN);
						continue;
					}
					((IDynamicDoubleArray) dataCellMap.get(name)).add(value);
				}

			}
			// Members are not cached for overall result rows
			for (String name : characteristicNames) {
				// Because of this skip, member arrays get no entry for overall-result rows, while
				// data-cell arrays do.
				if (baeSQLResultSet.getResultSetFunction() == ICrosstabGroupingSet.GroupingSetFunction.OVERALL_RESULT) {
					continue;
				}

				String memberName;
				// JDBC type codes -2, -3 and -4 are BINARY, VARBINARY and LONGVARBINARY.
				int columnType = baeSQLResultSet.getColumnType(characteristicColumns.get(name));
				// binary column types are read as bytes
				if (columnType == java.sql.Types.BINARY || columnType == -2
						|| columnType == -3 || columnType == -4) {
					memberName = baeSQLResultSet.getStringFromBytes(name);
				} else {
					memberName = baeSQLResultSet.getString(name);
				}

				if (columnType == java.sql.Types.DATE && memberName != null) {

					if (memberName.matches(pattern)) {
						memberName = memberName.substring(0,
								memberName.length() - zeroTime.length());
					}
				}

				// A null member is stored as "#" unless the array's last cursor position plus one
				// equals the row count of the result set; in that case null itself is stored.
				if (memberName == null) {
					int rowsSize = baeSQLResultSet.getRowsCount();
					int lastcursorPos = memberMap.get(name)
							.getLastCursorPosition();
					boolean isLast = ((lastcursorPos + 1) == rowsSize);
					if (!isLast) {
						memberMap.get(name).add("#");
						continue;
					} // else last member is null
				}

				memberMap.get(name).add(memberName);
			}

		}

		cached = true;
		return dataAvailable;
	}

	/**
	 * Switches a string-typed structure member to a date value type matching
	 * the SQL type of its column.
	 */
	private void adjustValueType(String name, int column) {
		// The change happens only while the member's type is still STRING: a TIMESTAMP column
		// switches it to DATE_TIME, a DATE column to CALENDAR_DAY, and any other SQL type leaves
		// it as it is.
		int type = baeSQLResultSet.getColumnType(structureMembers.get(name));
		if (queryView != null) {
			BAEStructureMember member = (BAEStructureMember) queryView
					.getKeyFigureStructure().getMember(name);
			if (member != null) {
				ValueType valueType = member.getValueType();
				if (valueType == ValueType.STRING) {
					if (type == java.sql.Types.TIMESTAMP) {
						member.setValueType(ValueType.DATE_TIME);
					} else if (type == java.sql.Types.DATE) {
						member.setValueType(ValueType.CALENDAR_DAY);
					}
				}
			}
		}
	}

	/**
	 * Returns the next double value for a given structure member.
	 * 
	 * @param name
	 *            Name of structure member
	 * @return next keyfigure value
	 */
	@Override
	public double nextDoubleDataCellValue(final String name,
			final List<String[]> elements) {
		// When the row does not match, NaN is returned and the cursor stays where it was, so the
		// same row is checked again on the next call.
		boolean valueExist = prepareCursorPosition(name, elements);
		if (!valueExist) {
			return Double.NaN;
		}
		// For object arrays, a Date is returned as epoch milliseconds and a stored NaN marker as
		// NaN.
		if (dataCellMap.get(name) instanceof IDynamicObjectArray) {
			Object ob = ((IDynamicObjectArray) dataCellMap.get(name)).next();
			if (ob instanceof Date) {
				return ((Date) ob).getTime();
			} else if (ob.equals(Double.NaN)) {
				return Double.NaN;
			}
		}

		return ((IDynamicDoubleArray) dataCellMap.get(name)).next();
	}

	/**
	 * Returns the next object value for a given structure member.
	 * 
	 * @param keyfigureName
	 *            Name of structure member
	 * @return next keyfigure value
	 */
	@Override
	public Object nextObjectDataCellValue(final String keyfigureName,
			final List<String[]> elements) {
		// Returns a boxed NaN when the row does not match, so callers see a Double instead of a
		// cell value.
		boolean valueExist = prepareCursorPosition(keyfigureName, elements);
		if (!valueExist) {
			return Double.NaN;
		}
		return ((IDynamicObjectArray) dataCellMap.get(keyfigureName))
				.next();
	}

	/**
	 * Resets a specific cursor.
	 * 
	 * @param name
	 *            name of the structure member
	 */
	@Override
	public void resetDataCellCursor(final String name) {
		// A data-cell name that is unknown makes dataCellMap return null here.
		if (!cached) {
			initCache();
		}
		dataCellMap.get(name).resetCursor();
	}

	/**
	 * Resets all cached keyfigure values.
	 */
	@Override
	public void resetAllDataCellcursors() {
		if (!cached) {
			initCache();
		}
		Set<String> keySet = dataCellMap.keySet();
		for (String key : keySet) {
			dataCellMap.get(key).resetCursor();
		}

	}

	@Override
	public void resetAllMemberCursors() {
		if (!cached) {
			initCache();
		}

		Set<String> keySet = memberMap.keySet();

		for (String key : keySet) {
			memberMap.get(key).resetCursor();
		}

	}

	/**
	 * 
	 * Returns next member value for a given characteristic.
	 * 
	 * @param name
	 *            name of characteristic
	 * @return next member value
	 */
	@Override
	public String nextMemberValue(final String name) {
		// Each call advances this characteristic's cursor by one entry.
		if (!cached) {
			initCache();
		}
		return memberMap.get(name)
				.next();
	}

	/**
	 * Resets a specific member cursor.
	 * 
	 * @param name
	 */
	@Override
	public void resetMemberCursor(final String name) {
		if (!cached) {
			initCache();
		}
		memberMap.get(name).resetCursor();

	}

	@Override
	public List<String> getNonStructureCharacteristicNames() {
		return characteristicNames;
	}

	@Override
	public List<String> getStructureMembers() {
		// Sorting by column index gives column order; for example, labels at indices 5, 2 and 3
		// come back in the order 2, 3, 5.
		if (structureMemberList == null) {
			if (!cached) {
				initCache();
			}
			Set<String> memberKeySet = structureMembers.keySet();
			structureMemberList = new ArrayList<String>(memberKeySet);
			Collections.sort(structureMemberList, new Comparator<String>() {
				@Override
				public int compare(String key1, String key2) {
					return structureMembers.get(key1)
							- structureMembers.get(key2);
				}
			});
		}
		return structureMemberList;
	}

	@Override
	public boolean isChached() {
		return cached;
	}

	/**
	 * 
	 * Moves keyfigure cursor forward by defined delta.
	 * 
	 * @param keyfigure
	 * @param delta
	 */
	@Override
	public void jumpToDataCell(final String keyfigure, final int delta) {
		if (!cached) {
			initCache();
		}
		// Advances by calling next() delta times, so a delta of zero or less leaves the cursor
		// unchanged.
		for (int i = 0; i < delta; i++) {
			if (dataCellMap.get(keyfigure) instanceof IDynamicObjectArray) {
				((IDynamicObjectArray) dataCellMap.get(keyfigure)).next();
			} else {
				((IDynamicDoubleArray) dataCellMap.get(keyfigure)).next();
			}
		}
	}

	/**
	 * Moves keyfigure cursor to last entry.
	 * 
	 * @param keyfigure
	 */
	public void jumpToLastEntry(final String keyfigure) {
		if (!cached) {
			initCache();
		}

		// Also triggers initCache first, like the other cursor methods.
		dataCellMap.get(keyfigure).setCursorToLastPosition();
	}

	/**
	 * Returnes true if some result set is available
	 * 
	 * @return
	 */
	@Override
	public boolean hasResults() {
		// Only checks that the wrapper and the underlying result set exist; it does not check
		// whether any rows were read.
		return baeSQLResultSet != null
				&& baeSQLResultSet.getSQLResultSet() != null;
	}

	@Override
	public double getDoubleDataCellValue(final String keyfigureName,
			final int position) {
		// Reads by absolute position and does not call initCache, so the cache must already be
		// filled.
		return ((IDynamicDoubleArray) dataCellMap.get(keyfigureName))
				.get(position);
	}

	@Override
	public Date getDateDataCellValue(final String keyfigureName,
			final int position) {
		return ((IDynamicObjectArray<Date>) dataCellMap.get(keyfigureName))
				.get(position);
	}

	@Override
	public Date nextDateDataCellValue(final String keyfigureName,
			final List<String[]> elements) {
		// Returns null rather than NaN when the row at the cursor does not match.
		boolean valueExist = prepareCursorPosition(keyfigureName, elements);
		if (!valueExist) {
			return null;
		}
		return ((IDynamicObjectArray<Date>) dataCellMap.get(keyfigureName))
				.next();
	}

	private boolean prepareCursorPosition(final String name,
			final List<String[]> elements) {
		if (!cached) {
			initCache();
		}
		// An empty elements list always matches.
		boolean valueExist = true;

		// Position the next data cell read will use
		int cursor = dataCellMap.get(name).getCursorPosition() + 1;

		// Each element is a pair of characteristic name and expected member; for example,
		// ["C","A"] fails when C's member at the cursor is "B", and also when it is null.
		if (!elements.isEmpty()) {
			for (String[] couple : elements) {
				// Pairs whose characteristic has no member array are ignored and do not affect the
				// result.
				if (memberMap.get(couple[0]) != null) {
					final String str = memberMap.get(couple[0]).get(cursor);
					if (!couple[1].equals(str)) {
						valueExist = false;
						break;
					}

				}
			}
		}

		return valueExist;
	}

	@Override
	public boolean isColumnDateBased(String columnName) {
		// Translates the label to its column index first, so only structure-member labels can be
		// checked here.
		return baeSQLResultSet.isColumnDateBased(structureMembers
				.get(columnName));
	}

}
