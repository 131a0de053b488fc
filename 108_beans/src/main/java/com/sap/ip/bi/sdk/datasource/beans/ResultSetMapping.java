/*
 * Builds one mapping per Description, telling whether each field is read from a result set column
 * or filled with an initial value. buildMappingDescriptor walks the descriptions in order. For
 * fields read from the result set, it finds the column index by name through
 * calculateRSColumnIndex and reads that column's SQL type. The constructor combines that type with
 * the datatype letter to pick a date or time kind. Fields that use an initial value get index -1
 * and type 0.
 */
package com.sap.ip.bi.sdk.datasource.beans;

import com.sap.tc.logging.Location;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResultSetMapping {

    private final static Location udcLog = Location.getLocation(ResultSetMapping.class.getName());

    /**
     * Values for typeDateTime; a mapping whose datatype and column type match none of these holds
     * 0.
     */
    public static class TypeDateTime {
        public final static int SIMPLE_DATE    = 1;
        public final static int SIMPLE_TIME    = 2;
        public final static int TIMESTAMP_DATE = 3;
        public final static int TIMESTAMP_TIME = 4;
    }

    public final String infoObjectName;
    public final boolean isInResultSet;
    public final String initialValue;
    public final int rsIndex;
    public final int typeDateTime;

    ResultSetMapping(String infoObjectName, int rsIndex, boolean isInResultSet, String datatype, int columnType) {
        this.infoObjectName = infoObjectName;
        this.rsIndex = rsIndex;
        this.isInResultSet = isInResultSet;
        initialValue = getInitValue(datatype);
        // The letter comparison ignores case, so datatype "d" on a TIMESTAMP column gives
        // TIMESTAMP_DATE. A null datatype has already thrown NullPointerException in getInitValue
        // one line up.
        if (datatype.equalsIgnoreCase("D") && (columnType == java.sql.Types.DATE))
            typeDateTime = TypeDateTime.SIMPLE_DATE;
        else if (datatype.equalsIgnoreCase("T") && (columnType == java.sql.Types.TIME))
            typeDateTime = TypeDateTime.SIMPLE_TIME;
        else if (datatype.equalsIgnoreCase("D") && (columnType == java.sql.Types.TIMESTAMP))
            typeDateTime = TypeDateTime.TIMESTAMP_DATE;
        else if (datatype.equalsIgnoreCase("T") && (columnType == java.sql.Types.TIMESTAMP))
            typeDateTime = TypeDateTime.TIMESTAMP_TIME;
        else
            typeDateTime = 0;
    }

    /**
     * The returned list has the same size and order as descriptions. SQLException from
     * getColumnType propagates, and IllegalArgumentException comes from an unmatched column name.
     */
    public static List buildMappingDescriptor(ResultSetMetaData rsmd, List descriptions) throws SQLException {
        final String method = "buildMappingDescriptor";
        try {
            udcLog.entering(method);
            final ArrayList<ResultSetMapping> mappings = new ArrayList<ResultSetMapping>(descriptions.size());
            for (Iterator iter = descriptions.iterator(); iter.hasNext(); ) {
                final Description description = (Description) iter.next();
                String infoObjectName = description.getInfoObjName();
                String datatype = description.getDatatype();
                boolean isInResultSet = !description.isUseInitialValue();
                if (isInResultSet) {
                    int rsIndex = calculateRSColumnIndex(rsmd, description);
                    int columnType = rsmd.getColumnType(rsIndex);
                    mappings.add(new ResultSetMapping(infoObjectName, rsIndex, isInResultSet, datatype, columnType));
                } else {
                    // Column type 0 is java.sql.Types.NULL, so no date or time branch matches and
                    // typeDateTime becomes 0.
                    mappings.add(new ResultSetMapping(infoObjectName, -1, isInResultSet, datatype, 0));
                }
            }
            return mappings;
        } finally {
            udcLog.exiting(method);
        }
    }

    private static int calculateRSColumnIndex(ResultSetMetaData rsMetadata, Description description) {
        final String method = "calculateRSColumnName";
        try {
            udcLog.entering(method);
            String resultSetColumnName = null;

            // A column named after the description plus "_ZZZZZ" takes precedence over the plain
            // name when it exists.
            String mangledColumnName = description.getName() + "_ZZZZZ";
            try {
                for (int i = 1; i <= rsMetadata.getColumnCount(); ++i) {
                    String rsColumnName = rsMetadata.getColumnName(i);
                    if (rsColumnName.equalsIgnoreCase(mangledColumnName)) {
                        resultSetColumnName = mangledColumnName;
                        break;
                    }
                }
            } catch (SQLException e) {
                udcLog.catching(method, e);
            }

            if (resultSetColumnName == null) {
                resultSetColumnName = description.getName();
            }

            // A "_D*" or "_T*" suffix overrides both earlier choices: for example, "CALDAY_D*"
            // looks up column "CALDAY". indexOf cuts at the first occurrence of the suffix text.
            if (description.getName().endsWith("_D*")) {
                resultSetColumnName = description.getName().substring(0, description.getName().indexOf("_D*"));
            } else if (description.getName().endsWith("_T*")) {
                resultSetColumnName = description.getName().substring(0, description.getName().indexOf("_T*"));
            }

            try {
                // Returns the 1-based JDBC index of the first column whose name matches, ignoring
                // case.
                for (int i = 1; i <= rsMetadata.getColumnCount(); ++i) {
                    String rsColumnName = rsMetadata.getColumnName(i);
                    if (rsColumnName.equalsIgnoreCase(resultSetColumnName)) {
                        return i;
                    }
                }
            } catch (SQLException e) {
                // A metadata failure is only logged, so a failed scan ends in the
                // IllegalArgumentException below rather than an SQLException.
                udcLog.catching(method, e);
            }

            throw new IllegalArgumentException("Cannot find column " + description.getName() +
                                               " in the result set.");
        } finally {
            udcLog.exiting(method);
        }
    }

    /**
     * This is a substring test and is case-sensitive: "N" or "FI" yields "0", but "n" yields an
     * empty string.
     */
    private static String getInitValue(String type) {
        // Data types listed here start with "0"; all others with an empty string
        return "bFINPs".indexOf(type) != -1 ? "0" : "";
    }

}
