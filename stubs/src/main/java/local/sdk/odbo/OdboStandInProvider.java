/*
 * Stand-in for the OLE DB for OLAP provider behind the native bridge "sapbiado" (a Windows
 * provider that can't be had here): the stand-in library (098_odbo/src/main/c/sapbiado.c, built
 * into target/native) hands each native method to the static method of the same name here, with
 * the object it was called on first; chosen with
 *   -Djava.library.path=target/native -Dsapbiado.provider=local.sdk.odbo.OdboStandInProvider
 *   -Dsapbiado.cube=<cube file>
 * It serves the cube of the file named by -Dsapbiado.cube (the XMLA stand-in server's cube file,
 * read when a connection opens, by local.sdk.xmla.XmlaStandInServer): the schema rowsets by their
 * OLE DB numbers and restriction order, and cell sets of the MDX that server understands; like
 * the native bridge, it fills the connector's objects' fields.
 */
package local.sdk.odbo;

import com.sap.ip.bi.sdk.dac.connector.odbo.impl.ADOCommon;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.ADOMDAxis;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.ADOMDCell;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.ADOMDCellSet;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.ADOMDMember;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.ADOMDPosition;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.Field;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.Fields;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.Recordset;
import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import local.sdk.xmla.XmlaStandInServer;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class OdboStandInProvider {

    /** The cube the provider serves, read from the file of -Dsapbiado.cube when a connection opens. */
    private static XmlaStandInServer cube;

    private static final Set open = Collections.newSetFromMap(new IdentityHashMap());
    private static final Map cellsets = Collections.synchronizedMap(new IdentityHashMap());
    private static final Map axes = Collections.synchronizedMap(new IdentityHashMap());
    private static final Map positions = Collections.synchronizedMap(new IdentityHashMap());

    /** Schema rowset numbers and their restriction columns, in OLE DB order. */
    private static final Map SCHEMAS = new HashMap();
    static {
        SCHEMAS.put(1, new Object[] {"DBSCHEMA_CATALOGS", new String[] {"CATALOG_NAME"}});
        SCHEMAS.put(32, new Object[] {"MDSCHEMA_CUBES", new String[] {"CATALOG_NAME", "SCHEMA_NAME", "CUBE_NAME"}});
        SCHEMAS.put(33, new Object[] {"MDSCHEMA_DIMENSIONS", new String[] {"CATALOG_NAME", "SCHEMA_NAME", "CUBE_NAME",
            "DIMENSION_NAME", "DIMENSION_UNIQUE_NAME"}});
        SCHEMAS.put(34, new Object[] {"MDSCHEMA_HIERARCHIES", new String[] {"CATALOG_NAME", "SCHEMA_NAME", "CUBE_NAME",
            "DIMENSION_UNIQUE_NAME", "HIERARCHY_NAME", "HIERARCHY_UNIQUE_NAME"}});
        SCHEMAS.put(35, new Object[] {"MDSCHEMA_LEVELS", new String[] {"CATALOG_NAME", "SCHEMA_NAME", "CUBE_NAME",
            "DIMENSION_UNIQUE_NAME", "HIERARCHY_UNIQUE_NAME", "LEVEL_NAME", "LEVEL_UNIQUE_NAME"}});
        SCHEMAS.put(36, new Object[] {"MDSCHEMA_MEASURES", new String[] {"CATALOG_NAME", "SCHEMA_NAME", "CUBE_NAME",
            "MEASURE_NAME", "MEASURE_UNIQUE_NAME"}});
        SCHEMAS.put(37, new Object[] {"MDSCHEMA_PROPERTIES", new String[] {"CATALOG_NAME", "SCHEMA_NAME", "CUBE_NAME",
            "DIMENSION_UNIQUE_NAME", "HIERARCHY_UNIQUE_NAME", "LEVEL_UNIQUE_NAME", "MEMBER_UNIQUE_NAME", "PROPERTY_TYPE",
            "PROPERTY_NAME"}});
        SCHEMAS.put(38, new Object[] {"MDSCHEMA_MEMBERS", new String[] {"CATALOG_NAME", "SCHEMA_NAME", "CUBE_NAME",
            "DIMENSION_UNIQUE_NAME", "HIERARCHY_UNIQUE_NAME", "LEVEL_UNIQUE_NAME", "LEVEL_NUMBER", "MEMBER_NAME",
            "MEMBER_UNIQUE_NAME", "MEMBER_CAPTION", "MEMBER_TYPE", "TREE_OP"}});
    }

    /** Rowset columns and their OLE DB types: d double, s short, i int, t date, else text. */
    private static final String[][] COLUMNS = {
        {"DIMENSION_CARDINALITY", "d"}, {"DIMENSION_ORDINAL", "d"}, {"HIERARCHY_CARDINALITY", "d"},
        {"LEVEL_CARDINALITY", "d"}, {"LEVEL_NUMBER", "d"}, {"DIMENSION_TYPE", "s"}, {"NUMERIC_SCALE", "s"},
        {"PROPERTY_TYPE", "s"}, {"DATA_TYPE", "i"}, {"LEVEL_TYPE", "i"}, {"MEASURE_AGGREGATOR", "i"},
        {"NUMERIC_PRECISION", "i"}, {"CHARACTER_MAXIMUM_LENGTH", "i"}, {"CHARACTER_OCTET_LENGTH", "i"},
        {"LAST_DATA_UPDATE", "t"}, {"LAST_SCHEMA_UPDATE", "t"}};

    private static String typeOf(String column) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i][0].equals(column))
                return COLUMNS[i][1];
        }
        return "";
    }

    // ---- connection ----

    public static boolean isAliveN(ADOCommon self) {
        return open.contains(self);
    }

    public static void openN(ADOCommon self, String conStr, String userID, String passWD, long option)
        throws BIResourceException {
        // The connection string, user, password and option are ignored here, and every open reads
        // the cube file again, so the new cube replaces the old one for all connections. A
        // provider opens the data source that the connection string names, under the logon it is
        // given.
        String file = System.getProperty("sapbiado.cube");
        try {
            cube = new XmlaStandInServer(new FileInputStream(String.valueOf(file)));
        } catch (Exception e) {
            // as the bridge reports a provider that can't open its data source
            throw new BIResourceException(Locale.getDefault(), "no cube file (system property sapbiado.cube): " + file, e);
        }
        open.add(self);
    }

    public static void openAsUserN(ADOCommon self, String conStr, String userID, String passWD, long option,
        String logonAsUserID, String logonAsUserDomain, String logonAsUserPassword) throws BIResourceException {
        openN(self, conStr, userID, passWD, option);
    }

    public static void closeN(ADOCommon self) {
        open.remove(self);
    }

    public static void openSchemaN(ADOCommon self, int schema, String[] restrictions, String schemaID, Recordset rs)
        throws Exception {
        Object[] rowset = (Object[]) SCHEMAS.get(schema);
        if (rowset == null)
            return;
        String[] names = (String[]) rowset[1];
        Map restriction = new LinkedHashMap();
        for (int i = 0; restrictions != null && i < restrictions.length && i < names.length; i++) {
            if (restrictions[i] != null)
                restriction.put(names[i], restrictions[i]);
        }
        Method append = Recordset.class.getDeclaredMethod("append", Fields.class);
        append.setAccessible(true);
        for (Iterator r = cube.discoverRows((String) rowset[0], restriction).iterator(); r.hasNext();) {
            Map row = new LinkedHashMap((Map) r.next());
            for (int i = 0; i < COLUMNS.length; i++) {
                if (!row.containsKey(COLUMNS[i][0]))
                    row.put(COLUMNS[i][0], null);
            }
            Fields fields = new Fields();
            for (Iterator c = row.entrySet().iterator(); c.hasNext();) {
                Map.Entry e = (Map.Entry) c.next();
                String name = (String) e.getKey();
                String value = (String) e.getValue();
                String type = typeOf(name);
                // The date columns (type t) always get a null date here, whatever the cube's row
                // holds, while LAST_SCHEMA_UPDATE and LAST_DATA_UPDATE are date columns that a
                // provider fills with times.
                if (type.equals("d"))
                    fields.append(name, value == null ? 0d : Double.parseDouble(value));
                else if (type.equals("s"))
                    fields.append(name, value == null ? (short) 0 : Short.parseShort(value));
                else if (type.equals("i"))
                    fields.append(name, value == null ? 0 : Integer.parseInt(value));
                else if (type.equals("t"))
                    fields.append(new Field(name, (Date) null));
                else
                    fields.append(name, value);
            }
            for (Iterator c = textColumns().iterator(); c.hasNext();) {
                String name = (String) c.next();
                if (fields.getItem(name) == null)
                    fields.append(name, (String) null);
            }
            append.invoke(rs, fields);
        }
    }

    /** The text columns the connector reads from the rowsets; a row lacking one has it empty. */
    private static List textColumns() {
        return Arrays.asList(new String[] {"ALL_MEMBER", "CATALOG_NAME", "CREATED_ON", "CUBE_GUID", "CUBE_NAME",
            "CUBE_TYPE", "DATA_UPDATED_BY", "DEFAULT_HIERARCHY", "DEFAULT_MEMBER", "DESCRIPTION", "DIMENSION_CAPTION",
            "DIMENSION_GUID", "DIMENSION_NAME", "DIMENSION_UNIQUE_NAME", "HIERARCHY_CAPTION", "HIERARCHY_GUID",
            "HIERARCHY_NAME", "HIERARCHY_UNIQUE_NAME", "LEVEL_CAPTION", "LEVEL_GUID", "LEVEL_NAME", "LEVEL_UNIQUE_NAME",
            "MEASURE_CAPTION", "MEASURE_GUID", "MEASURE_NAME", "MEASURE_UNIQUE_NAME", "MEASURE_UNITS",
            "MEMBER_UNIQUE_NAME", "PROPERTY_CAPTION", "PROPERTY_NAME", "SCHEMA_NAME", "SCHEMA_UPDATED_BY"});
    }

    // ---- cell sets ----

    public static int getCellsetN(ADOMDCellSet self, ADOCommon con, String activeConnection, String source)
        throws Exception {
        List result = cube.evaluate(source);
        cellsets.put(self, result);
        int total = 1;
        for (Iterator a = result.iterator(); a.hasNext();)
            total *= ((List) a.next()).size();
        set(self, "_axesCount", Long.valueOf(result.size()));
        set(self, "_totalCellNumber", Integer.valueOf(total));
        for (int i = 0; i < total; i++)
            self.addItem(new ADOMDCell(self, i));
        return 0;
    }

    public static void openN(ADOMDCellSet self, String activeConnection, String source) {
        cellsets.put(self, cube.evaluate(source));
    }

    public static void closeN(ADOMDCellSet self) {
        cellsets.remove(self);
    }

    public static String getAxisN(ADOMDAxis self, ADOMDCellSet cellset, long index) throws Exception {
        List tuples = (List) ((List) cellsets.get(cellset)).get((int) index);
        axes.put(self, tuples);
        set(self, "_positionCount", Long.valueOf(tuples.size()));
        set(self, "_dimensionCount", Integer.valueOf(tuples.isEmpty() ? 0 : ((List) tuples.get(0)).size()));
        return "Axis" + index;
    }

    public static String getFilterAxisN(ADOMDAxis self, ADOMDCellSet cellset) {
        // The filter axis is always empty here, even for a statement with a WHERE clause, while
        // the FilterAxis of an ADO MD cell set holds the members of the slicer.
        axes.put(self, new ArrayList());
        return "SlicerAxis";
    }

    public static long getPositionN(ADOMDPosition self, ADOMDAxis axis, long index) throws Exception {
        List tuple = (List) ((List) axes.get(axis)).get((int) index);
        positions.put(self, tuple);
        set(self, "_memberCount", Long.valueOf(tuple.size()));
        return index;
    }

    public static String getDimensionNameN(ADOMDPosition self, int nPos) {
        return "[" + ((XmlaStandInServer.Member) ((List) positions.get(self)).get(nPos)).dimension + "]";
    }

    public static String getPositionMemberN(ADOMDMember self, ADOMDPosition position, long index) throws Exception {
        XmlaStandInServer.Member m = (XmlaStandInServer.Member) ((List) positions.get(position)).get((int) index);
        set(self, "_uniqueName", m.uniqueName());
        set(self, "_caption", m.name == null ? "All" : m.name);
        set(self, "_levelName", m.levelUniqueName());
        set(self, "_levelDepth", Long.valueOf(m.levelNumber()));
        return m.uniqueName();
    }

    /** Cell ordinals run along the first axis fastest. */
    public static void getCellN(ADOMDCell self, ADOMDCellSet cellset, int position) throws Exception {
        List result = (List) cellsets.get(cellset);
        List coordinates = new ArrayList();
        int rest = position;
        for (Iterator a = result.iterator(); a.hasNext();) {
            List tuples = (List) a.next();
            coordinates.addAll((List) tuples.get(rest % tuples.size()));
            rest /= tuples.size();
        }
        Double value = cube.cell(coordinates);
        BIVariant variant = new BIVariant((String) null);
        String formatted = null;
        if (value != null) {
            set(variant, "value", value);
            set(variant, "type", Integer.valueOf(5));
            formatted = value.doubleValue() == Math.rint(value.doubleValue()) ? String.valueOf(value.longValue())
                : value.toString();
        }
        Method m = ADOMDCell.class.getDeclaredMethod("setADOMDCell", String.class, long.class, BIVariant.class, int.class);
        m.setAccessible(true);
        m.invoke(self, formatted, Long.valueOf(position), variant, Integer.valueOf(0));
    }

    public static void getCellPropertiesN(ADOMDCell self) {
    }

    private static void set(Object target, String name, Object value) throws Exception {
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
