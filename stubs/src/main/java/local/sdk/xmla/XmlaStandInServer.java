/*
 * Stand-in for an XML for Analysis server (a host that can't be had here), on 127.0.0.1 with the
 * JDK HTTP server; started with
 *   java -cp "target/classes:target/lib/*" local.sdk.xmla.XmlaStandInServer <cube file> <port>
 * it serves at http://127.0.0.1:<port>/xmla until the process ends. It serves one cube read from a
 * text file (lines CATALOG name, CUBE name, DIMENSION name members..., MEASURES names..., FACT
 * members... values...; other lines, e.g. # comments, are left out): Discover answers the schema rowsets
 * (DISCOVER_PROPERTIES, DBSCHEMA_CATALOGS, MDSCHEMA_CUBES/DIMENSIONS/HIERARCHIES/LEVELS/MEMBERS/
 * MEASURES/PROPERTIES) filtered by the restrictions, and Execute computes an MDDataSet for
 * "[WITH MEMBER [D].[name] AS 'Aggregate({tuples})' ...] SELECT set ON COLUMNS [, set ON ROWS] FROM [cube]
 * [WHERE (members...)]", where a set is {members...} (a member may be a range member : member of
 * one level), [Dimension].MEMBERS, [Dimension].[Level].MEMBERS, CROSSJOIN(set, set),
 * FILTER(set, member op number), ORDER(set, member or property of the current member, direction)
 * or TOPCOUNT/BOTTOMCOUNT(set, count, member);
 * a cell sums the facts of its members and the WHERE clause's (all members of a dimension not
 * named). Anything else is a SOAP fault. The ODBO provider stand-in (local.sdk.odbo) serves the
 * same cube.
 */
package local.sdk.xmla;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlaStandInServer {

    static final String XMLA = "urn:schemas-microsoft-com:xml-analysis";

    /** A member of the cube: its dimension ([Measures] for a measure) and name; null name: All. */
    public static class Member {
        public final String dimension;
        public final String name;
        /** A calculated member's tuples (Aggregate of the WITH clause), else null. */
        List aggregate;

        Member(String dimension, String name) {
            this.dimension = dimension;
            this.name = name;
        }

        public boolean isMeasure() {
            return dimension.equals("Measures");
        }

        public String uniqueName() {
            return "[" + dimension + "].[" + (name == null ? "All" : name) + "]";
        }

        public String levelUniqueName() {
            if (isMeasure())
                return "[Measures].[MeasuresLevel]";
            return name == null ? "[" + dimension + "].[(All)]" : "[" + dimension + "].[" + dimension + "]";
        }

        public int levelNumber() {
            return name == null || isMeasure() ? 0 : 1;
        }
    }

    private final String catalog;
    private final String cube;
    private final Map dimensions = new LinkedHashMap();
    private final List measures = new ArrayList();
    private final List facts = new ArrayList();
    private HttpServer server;

    public XmlaStandInServer(InputStream cubeFile) throws Exception {
        String catalogName = null;
        String cubeName = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(cubeFile, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("CATALOG"))
                catalogName = w[1];
            else if (w[0].equals("CUBE"))
                cubeName = w[1];
            else if (w[0].equals("DIMENSION")) {
                List members = new ArrayList();
                for (int i = 2; i < w.length; i++)
                    members.add(w[i]);
                dimensions.put(w[1], members);
            } else if (w[0].equals("MEASURES")) {
                for (int i = 1; i < w.length; i++)
                    measures.add(w[i]);
            } else if (w[0].equals("FACT"))
                facts.add(w);
        }
        in.close();
        catalog = catalogName;
        cube = cubeName;
    }

    /** Starts serving on the port of 127.0.0.1 (0: a free one); gives the service URL. */
    public String start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/xmla", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/xmla";
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves the cube file (first argument) on the port (second argument) until the process ends. */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: XmlaStandInServer <cube file> <port>");
            System.exit(2);
        }
        XmlaStandInServer server = new XmlaStandInServer(new FileInputStream(args[0]));
        System.out.println("XMLA stand-in server for cube " + server.cube + " of " + server.catalog + " at "
            + server.start(Integer.parseInt(args[1])));
    }

    private void handle(HttpExchange exchange) {
        try {
            String response;
            int status = 200;
            try {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setNamespaceAware(true);
                Document request = f.newDocumentBuilder().parse(exchange.getRequestBody());
                Element body = child(request.getDocumentElement(), "Body");
                Element call = body == null ? null : child(body, null);
                if (call != null && call.getLocalName().equals("Discover"))
                    response = discover(text(child(call, "RequestType")), restrictions(call));
                else if (call != null && call.getLocalName().equals("Execute"))
                    response = execute(text(child(child(call, "Command"), "Statement")));
                else
                    throw new IllegalArgumentException("no Discover or Execute request");
            } catch (Exception e) {
                status = 500;
                response = fault(e.getMessage());
            }
            byte[] bytes = envelope(response).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception e) {
            exchange.close();
        }
    }

    private static Element child(Element parent, String localName) {
        if (parent == null)
            return null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
                return (Element) n;
        }
        return null;
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent().trim();
    }

    private static Map restrictions(Element discover) {
        Map result = new LinkedHashMap();
        Element list = child(child(discover, "Restrictions"), "RestrictionList");
        if (list != null) {
            for (Node n = list.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element)
                    result.put(n.getLocalName(), n.getTextContent().trim());
            }
        }
        return result;
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
            + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private static String fault(String message) {
        String m = escape(String.valueOf(message));
        return "<soap:Fault><faultcode>XMLAnalysisError.0xc10a0001</faultcode><faultstring>" + m + "</faultstring>"
            + "<detail><Error ErrorCode=\"3238658049\" Description=\"" + m + "\"/></detail></soap:Fault>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- Discover ----

    private String discover(String requestType, Map restrictions) {
        // The rows are sent with no inline xsd:schema describing their columns, while an XMLA
        // rowset's root holds such a schema ahead of its rows.
        StringBuffer xml = new StringBuffer("<DiscoverResponse xmlns=\"" + XMLA + "\"><return><root xmlns=\"" + XMLA + ":rowset\">");
        for (Iterator i = discoverRows(requestType, restrictions).iterator(); i.hasNext();) {
            Map row = (Map) i.next();
            xml.append("<row>");
            for (Iterator c = row.entrySet().iterator(); c.hasNext();) {
                Map.Entry e = (Map.Entry) c.next();
                xml.append('<').append(e.getKey()).append('>').append(escape((String) e.getValue()))
                    .append("</").append(e.getKey()).append('>');
            }
            xml.append("</row>");
        }
        return xml.append("</root></return></DiscoverResponse>").toString();
    }

    /** The rows of a schema rowset (column name to text) that the restrictions select. */
    public List discoverRows(String requestType, Map restrictions) {
        List rows = new ArrayList();
        // DISCOVER_PROPERTIES gives one row here, with only PropertyName and Value, while an XMLA
        // server lists each of its properties with further columns such as PropertyDescription,
        // PropertyType, PropertyAccessType and IsRequired.
        if ("DISCOVER_PROPERTIES".equals(requestType)) {
            rows.add(row(new String[] {"PropertyName", "ProviderName", "Value", "XMLA stand-in server"}));
        } else if ("DBSCHEMA_CATALOGS".equals(requestType)) {
            rows.add(row(new String[] {"CATALOG_NAME", catalog, "DESCRIPTION", catalog}));
        } else if ("MDSCHEMA_CUBES".equals(requestType)) {
            rows.add(row(new String[] {"CATALOG_NAME", catalog, "CUBE_NAME", cube, "CUBE_TYPE", "CUBE"}));
        } else if ("MDSCHEMA_DIMENSIONS".equals(requestType) || "MDSCHEMA_HIERARCHIES".equals(requestType)) {
            boolean hierarchies = requestType.equals("MDSCHEMA_HIERARCHIES");
            int ordinal = 0;
            for (Iterator i = dimensionNames().iterator(); i.hasNext(); ordinal++) {
                String d = (String) i.next();
                String u = "[" + d + "]";
                String type = d.equals("Measures") ? "2" : "3";
                Map row = row(new String[] {"CATALOG_NAME", catalog, "CUBE_NAME", cube, "DIMENSION_NAME", d,
                    "DIMENSION_UNIQUE_NAME", u, "DIMENSION_CAPTION", d, "DIMENSION_ORDINAL", String.valueOf(ordinal),
                    "DIMENSION_TYPE", type});
                if (hierarchies) {
                    row.putAll(row(new String[] {"HIERARCHY_NAME", d, "HIERARCHY_UNIQUE_NAME", u, "HIERARCHY_CAPTION", d,
                        "DEFAULT_MEMBER", d.equals("Measures") ? "[Measures].[" + measures.get(0) + "]" : u + ".[All]"}));
                    if (!d.equals("Measures"))
                        row.put("ALL_MEMBER", u + ".[All]");
                } else {
                    row.put("DEFAULT_HIERARCHY", u);
                }
                rows.add(row);
            }
        } else if ("MDSCHEMA_LEVELS".equals(requestType)) {
            for (Iterator i = dimensionNames().iterator(); i.hasNext();) {
                String d = (String) i.next();
                List levels = new ArrayList();
                if (d.equals("Measures"))
                    levels.add(new Member(d, (String) measures.get(0)));
                else {
                    levels.add(new Member(d, null));
                    levels.add(new Member(d, (String) ((List) dimensions.get(d)).get(0)));
                }
                for (Iterator l = levels.iterator(); l.hasNext();) {
                    Member m = (Member) l.next();
                    String lu = m.levelUniqueName();
                    rows.add(row(new String[] {"CATALOG_NAME", catalog, "CUBE_NAME", cube, "DIMENSION_UNIQUE_NAME", "[" + d + "]",
                        "HIERARCHY_UNIQUE_NAME", "[" + d + "]", "LEVEL_NAME", lu.substring(lu.lastIndexOf('[') + 1, lu.length() - 1),
                        "LEVEL_UNIQUE_NAME", lu, "LEVEL_CAPTION", lu, "LEVEL_NUMBER", String.valueOf(m.levelNumber()),
                        "LEVEL_TYPE", m.name == null ? "1" : "0",
                        "LEVEL_CARDINALITY", String.valueOf(m.name == null ? 1 : levelMembers(d).size())}));
                }
            }
        } else if ("MDSCHEMA_MEMBERS".equals(requestType)) {
            for (Iterator i = dimensionNames().iterator(); i.hasNext();) {
                String d = (String) i.next();
                List members = new ArrayList();
                if (!d.equals("Measures"))
                    members.add(new Member(d, null));
                members.addAll(levelMembers(d));
                for (Iterator l = members.iterator(); l.hasNext();) {
                    Member m = (Member) l.next();
                    rows.add(row(new String[] {"CATALOG_NAME", catalog, "CUBE_NAME", cube, "DIMENSION_UNIQUE_NAME", "[" + d + "]",
                        "HIERARCHY_UNIQUE_NAME", "[" + d + "]", "LEVEL_UNIQUE_NAME", m.levelUniqueName(),
                        "LEVEL_NUMBER", String.valueOf(m.levelNumber()), "MEMBER_NAME", m.name == null ? "All" : m.name,
                        "MEMBER_UNIQUE_NAME", m.uniqueName(), "MEMBER_CAPTION", m.name == null ? "All" : m.name,
                        "MEMBER_TYPE", m.isMeasure() ? "3" : m.name == null ? "2" : "1"}));
                }
            }
        } else if ("MDSCHEMA_MEASURES".equals(requestType)) {
            for (Iterator i = measures.iterator(); i.hasNext();) {
                String m = (String) i.next();
                rows.add(row(new String[] {"CATALOG_NAME", catalog, "CUBE_NAME", cube, "MEASURE_NAME", m,
                    "MEASURE_UNIQUE_NAME", "[Measures].[" + m + "]", "MEASURE_CAPTION", m, "MEASURE_AGGREGATOR", "1",
                    "DATA_TYPE", "5"}));
            }
        } else if (!"MDSCHEMA_PROPERTIES".equals(requestType)) {
            throw new IllegalArgumentException("unknown request type " + requestType);
        }
        List selected = new ArrayList();
        for (Iterator i = rows.iterator(); i.hasNext();) {
            Map row = (Map) i.next();
            if (matches(row, restrictions))
                selected.add(row);
        }
        return selected;
    }

    private static Map row(String[] columns) {
        Map row = new LinkedHashMap();
        for (int i = 0; i < columns.length; i += 2)
            row.put(columns[i], columns[i + 1]);
        return row;
    }

    /** A row matches where each restriction on one of its columns has the column's value. */
    private static boolean matches(Map row, Map restrictions) {
        for (Iterator i = restrictions.entrySet().iterator(); i.hasNext();) {
            Map.Entry r = (Map.Entry) i.next();
            Object value = row.get(r.getKey());
            if (value != null && !value.equals(r.getValue()))
                return false;
        }
        return true;
    }

    private List dimensionNames() {
        List names = new ArrayList();
        names.add("Measures");
        names.addAll(dimensions.keySet());
        return names;
    }

    private List levelMembers(String dimension) {
        List members = new ArrayList();
        List names = dimension.equals("Measures") ? measures : (List) dimensions.get(dimension);
        if (names == null)
            throw new IllegalArgumentException("unknown dimension [" + dimension + "]");
        for (Iterator i = names.iterator(); i.hasNext();)
            members.add(new Member(dimension, (String) i.next()));
        return members;
    }

    // ---- Execute ----

    private static final Pattern SELECT = Pattern.compile(
        "\\s*(?:WITH\\s+(.+?)\\s+)?SELECT\\s+(.+?)\\s+ON\\s+COLUMNS\\s*(?:,\\s*(.+?)\\s+ON\\s+ROWS\\s*)?FROM\\s+\\[([^\\]]+)\\](?:\\s+WHERE\\s+(.+?))?\\s*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** The members of the WHERE clause of the statement being run. */
    private List slicer = new ArrayList();

    /** The calculated members of the WITH clause of the statement being run, by unique name. */
    private Map calculated = new LinkedHashMap();

    private static final Pattern CALCULATED = Pattern.compile(
        "\\s*MEMBER\\s+\\[([^\\]]+)\\]\\.\\[([^\\]]+)\\]\\s+AS\\s+'Aggregate\\((.*?)\\)'", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** The axes of the MDX statement (columns, then rows), each a list of tuples of members. */
    public synchronized List evaluate(String mdx) {
        Matcher m = SELECT.matcher(mdx == null ? "" : mdx);
        if (!m.matches())
            throw new IllegalArgumentException("MDX not understood: " + mdx);
        if (!m.group(4).equals(cube))
            throw new IllegalArgumentException("unknown cube [" + m.group(4) + "]");
        calculated = new LinkedHashMap();
        if (m.group(1) != null) {
            // WITH MEMBER [D].[name] AS 'Aggregate({tuples})' ...: a member summing the cells of its tuples
            Matcher c = CALCULATED.matcher(m.group(1));
            while (c.find()) {
                Member member = new Member(c.group(1), c.group(2));
                member.aggregate = new SetParser(c.group(3)).parseAll();
                calculated.put(member.uniqueName(), member);
            }
        }
        slicer = new ArrayList();
        // Only the first tuple of the WHERE set is kept as the slicer here, while MDX slices a
        // WHERE set of several tuples by their aggregate.
        if (m.group(5) != null)
            slicer = (List) new SetParser(m.group(5)).parseAll().get(0);
        List axes = new ArrayList();
        axes.add(new SetParser(m.group(2)).parseAll());
        if (m.group(3) != null)
            axes.add(new SetParser(m.group(3)).parseAll());
        return axes;
    }

    private synchronized String execute(String mdx) {
        List axes = evaluate(mdx);
        StringBuffer xml = new StringBuffer("<ExecuteResponse xmlns=\"" + XMLA + "\"><return><root xmlns=\"" + XMLA
            + ":mddataset\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
        xml.append("<xsd:schema><xsd:complexType name=\"MemberType\"><xsd:sequence>"
            + "<xsd:element name=\"UName\" type=\"xsd:string\"/><xsd:element name=\"Caption\" type=\"xsd:string\"/>"
            + "<xsd:element name=\"LName\" type=\"xsd:string\"/><xsd:element name=\"LNum\" type=\"xsd:int\"/>"
            + "</xsd:sequence></xsd:complexType><xsd:complexType name=\"CellData\"><xsd:sequence>"
            + "<xsd:element name=\"Value\"/><xsd:element name=\"FmtValue\" type=\"xsd:string\"/>"
            + "</xsd:sequence></xsd:complexType></xsd:schema>");
        xml.append("<OlapInfo><CubeInfo><Cube><CubeName>").append(cube).append("</CubeName></Cube></CubeInfo><AxesInfo>");
        for (int a = 0; a < axes.size(); a++) {
            xml.append("<AxisInfo name=\"Axis").append(a).append("\">");
            List tuples = (List) axes.get(a);
            if (!tuples.isEmpty()) {
                for (Iterator i = ((List) tuples.get(0)).iterator(); i.hasNext();) {
                    String h = "[" + ((Member) i.next()).dimension + "]";
                    xml.append("<HierarchyInfo name=\"").append(h).append("\"><UName name=\"").append(h)
                        .append(".[MEMBER_UNIQUE_NAME]\"/><Caption name=\"").append(h).append(".[MEMBER_CAPTION]\"/><LName name=\"")
                        .append(h).append(".[LEVEL_UNIQUE_NAME]\"/><LNum name=\"").append(h).append(".[LEVEL_NUMBER]\"/></HierarchyInfo>");
                }
            }
            xml.append("</AxisInfo>");
        }
        xml.append("</AxesInfo><CellInfo><Value name=\"VALUE\"/><FmtValue name=\"FORMATTED_VALUE\"/></CellInfo></OlapInfo><Axes>");
        for (int a = 0; a < axes.size(); a++) {
            xml.append("<Axis name=\"Axis").append(a).append("\"><Tuples>");
            for (Iterator t = ((List) axes.get(a)).iterator(); t.hasNext();) {
                xml.append("<Tuple>");
                for (Iterator i = ((List) t.next()).iterator(); i.hasNext();) {
                    Member mb = (Member) i.next();
                    xml.append("<Member Hierarchy=\"[").append(mb.dimension).append("]\"><UName>").append(mb.uniqueName())
                        .append("</UName><Caption>").append(mb.name == null ? "All" : mb.name).append("</Caption><LName>")
                        .append(mb.levelUniqueName()).append("</LName><LNum>").append(mb.levelNumber()).append("</LNum></Member>");
                }
                xml.append("</Tuple>");
            }
            xml.append("</Tuples></Axis>");
        }
        xml.append("</Axes><CellData>");
        List columns = (List) axes.get(0);
        List rows = axes.size() > 1 ? (List) axes.get(1) : null;
        int rowCount = rows == null ? 1 : rows.size();
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columns.size(); c++) {
                List coordinates = new ArrayList((List) columns.get(c));
                if (rows != null)
                    coordinates.addAll((List) rows.get(r));
                Double value = cell(coordinates);
                if (value != null) {
                    String v = value.doubleValue() == Math.rint(value.doubleValue()) ? String.valueOf(value.longValue()) : value.toString();
                    xml.append("<Cell CellOrdinal=\"").append(r * columns.size() + c).append("\"><Value xsi:type=\"xsd:double\">")
                        .append(v).append("</Value><FmtValue>").append(v).append("</FmtValue></Cell>");
                }
            }
        }
        return xml.append("</CellData></root></return></ExecuteResponse>").toString();
    }

    /** The sum of the facts of the members (the first measure where none is given); null: no fact. */
    public Double cell(List coordinates) {
        for (int i = 0; i < coordinates.size(); i++) {
            Member c = (Member) coordinates.get(i);
            if (c.aggregate != null) {
                // a calculated member: the sum of the cells of its tuples with the other coordinates
                double sum = 0;
                boolean found = false;
                for (Iterator t = c.aggregate.iterator(); t.hasNext();) {
                    List others = new ArrayList(coordinates);
                    others.remove(i);
                    others.addAll((List) t.next());
                    Double v = cell(others);
                    if (v != null) {
                        sum += v.doubleValue();
                        found = true;
                    }
                }
                return found ? Double.valueOf(sum) : null;
            }
        }
        int measure = 0;
        Map selected = new LinkedHashMap();
        List all = new ArrayList(slicer);
        all.addAll(coordinates);
        for (Iterator i = all.iterator(); i.hasNext();) {
            Member m = (Member) i.next();
            if (m.isMeasure())
                measure = measures.indexOf(m.name);
            else if (m.name != null)
                selected.put(m.dimension, m.name);
        }
        double sum = 0;
        boolean found = false;
        List dimensionList = new ArrayList(dimensions.keySet());
        for (Iterator f = facts.iterator(); f.hasNext();) {
            String[] fact = (String[]) f.next();
            boolean match = true;
            for (int d = 0; d < dimensionList.size(); d++) {
                String member = (String) selected.get(dimensionList.get(d));
                if (member != null && !member.equals(fact[1 + d]))
                    match = false;
            }
            if (match) {
                sum += Double.parseDouble(fact[1 + dimensionList.size() + measure]);
                found = true;
            }
        }
        return found ? Double.valueOf(sum) : null;
    }

    /** Reads a set expression into its tuples (each a list of members). */
    private class SetParser {
        private final String s;
        private int pos = 0;

        SetParser(String s) {
            this.s = s;
        }

        List parseAll() {
            List tuples = parseSet();
            skip();
            if (pos != s.length())
                throw error();
            return tuples;
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("MDX set not understood at " + pos + ": " + s);
        }

        private void skip() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos)))
                pos++;
        }

        private boolean take(String token) {
            skip();
            if (s.regionMatches(true, pos, token, 0, token.length())) {
                pos += token.length();
                return true;
            }
            return false;
        }

        /** The cell of the tuple at the member (an empty cell counts 0). */
        private double valueAt(List tuple, List measure) {
            List coordinates = new ArrayList(tuple);
            coordinates.addAll(measure);
            Double v = cell(coordinates);
            return v == null ? 0 : v.doubleValue();
        }

        /** The members of one level from the range's first to its last member, in the level's order. */
        private List range(List first, List last) {
            if (first.size() != 1 || last.size() != 1 || ((List) first.get(0)).size() != 1 || ((List) last.get(0)).size() != 1)
                throw error();
            Member from = (Member) ((List) first.get(0)).get(0);
            Member to = (Member) ((List) last.get(0)).get(0);
            if (!from.dimension.equals(to.dimension) || from.name == null || to.name == null || from.aggregate != null
                || to.aggregate != null)
                throw error();
            List members = levelMembers(from.dimension);
            int a = -1;
            int b = -1;
            for (int i = 0; i < members.size(); i++) {
                String name = ((Member) members.get(i)).name;
                if (name.equals(from.name))
                    a = i;
                if (name.equals(to.name))
                    b = i;
            }
            List tuples = new ArrayList();
            for (int i = Math.min(a, b); i <= Math.max(a, b); i++) {
                List tuple = new ArrayList();
                tuple.add(members.get(i));
                tuples.add(tuple);
            }
            return tuples;
        }

        private List parseSet() {
            List tuples = new ArrayList();
            if (take("{")) {
                if (take("}"))
                    return tuples;
                do {
                    List element = parseSet();
                    if (take(":"))
                        element = range(element, parseSet());
                    tuples.addAll(element);
                } while (take(","));
                if (!take("}"))
                    throw error();
                return tuples;
            }
            if (take("(")) {
                List tuple = new ArrayList();
                do {
                    tuple.addAll((List) parseSet().get(0));
                } while (take(","));
                if (!take(")"))
                    throw error();
                tuples.add(tuple);
                return tuples;
            }
            if (take("FILTER")) {
                // FILTER(set, member op number): the tuples whose cell at the member compares so with the number
                if (!take("("))
                    throw error();
                List set = parseSet();
                if (!take(","))
                    throw error();
                List measure = (List) parseSet().get(0);
                skip();
                String op = s.startsWith(">=", pos) || s.startsWith("<=", pos) || s.startsWith("<>", pos) ? s.substring(pos, pos + 2) : s.substring(pos, pos + 1);
                pos += op.length();
                skip();
                int end = s.indexOf(')', pos);
                double limit = Double.parseDouble(s.substring(pos, end).trim());
                pos = end + 1;
                for (Iterator i = set.iterator(); i.hasNext();) {
                    List tuple = (List) i.next();
                    int c = Double.compare(valueAt(tuple, measure), limit);
                    if (op.equals(">") ? c > 0 : op.equals("<") ? c < 0 : op.equals(">=") ? c >= 0 : op.equals("<=") ? c <= 0 : op.equals("=") ? c == 0 : c != 0)
                        tuples.add(tuple);
                }
                return tuples;
            }
            if (take("ORDER")) {
                // ORDER(set, member or [D].CurrentMember.Properties("..."), ASC|DESC|BASC|BDESC): by the
                // cells at the member, or by the names of the tuples' members
                if (!take("("))
                    throw error();
                List set = parseSet();
                if (!take(","))
                    throw error();
                skip();
                // The property expression is only matched and skipped, not evaluated, so the
                // tuples sort by the name of their first member (an All member compares as the
                // text null). MDX sorts by the value of the named property instead.
                Matcher property = Pattern.compile("\\[[^\\]]+\\]\\.CurrentMember\\.Properties\\(\"[^\"]*\"\\)").matcher(s).region(pos, s.length());
                final List measure;
                if (property.lookingAt()) {
                    pos = property.end();
                    measure = null;
                } else {
                    measure = (List) parseSet().get(0);
                }
                if (!take(","))
                    throw error();
                // ASC and BASC sort alike here, and so do DESC and BDESC, with no regard to the
                // hierarchy. In MDX, ASC and DESC keep each member after its parent, which changes
                // the order once an All member shares a set with its dimension's members.
                final boolean descending = take("DESC") || take("BDESC");
                if (!descending && !take("ASC") && !take("BASC"))
                    throw error();
                if (!take(")"))
                    throw error();
                tuples.addAll(set);
                Collections.sort(tuples, new Comparator() {
                    public int compare(Object a, Object b) {
                        int c;
                        if (measure == null) {
                            c = String.valueOf(((Member) ((List) a).get(0)).name).compareTo(String.valueOf(((Member) ((List) b).get(0)).name));
                        } else {
                            c = Double.compare(valueAt((List) a, measure), valueAt((List) b, measure));
                        }
                        return descending ? -c : c;
                    }
                });
                return tuples;
            }
            boolean top = take("TOPCOUNT");
            if (top || take("BOTTOMCOUNT")) {
                // TOPCOUNT/BOTTOMCOUNT(set, count, member): the count tuples of the highest (lowest)
                // cells at the member, highest (lowest) first
                if (!take("("))
                    throw error();
                List set = parseSet();
                if (!take(","))
                    throw error();
                int end = s.indexOf(',', pos);
                if (end < 0)
                    throw error();
                int count = Integer.parseInt(s.substring(pos, end).trim());
                pos = end + 1;
                final List measure = (List) parseSet().get(0);
                if (!take(")"))
                    throw error();
                final int sign = top ? -1 : 1;
                List sorted = new ArrayList(set);
                Collections.sort(sorted, new Comparator() {
                    public int compare(Object a, Object b) {
                        return sign * Double.compare(valueAt((List) a, measure), valueAt((List) b, measure));
                    }
                });
                tuples.addAll(sorted.subList(0, Math.min(count, sorted.size())));
                return tuples;
            }
            if (take("CROSSJOIN")) {
                if (!take("("))
                    throw error();
                List left = parseSet();
                if (!take(","))
                    throw error();
                List right = parseSet();
                if (!take(")"))
                    throw error();
                for (Iterator l = left.iterator(); l.hasNext();) {
                    List lt = (List) l.next();
                    for (Iterator r = right.iterator(); r.hasNext();) {
                        List tuple = new ArrayList(lt);
                        tuple.addAll((List) r.next());
                        tuples.add(tuple);
                    }
                }
                return tuples;
            }
            List names = new ArrayList();
            skip();
            while (true) {
                if (pos >= s.length() || s.charAt(pos) != '[')
                    throw error();
                int end = s.indexOf(']', pos);
                if (end < 0)
                    throw error();
                names.add(s.substring(pos + 1, end));
                pos = end + 1;
                if (!s.startsWith(".[", pos))
                    break;
                pos++;
            }
            boolean all = take(".MEMBERS");
            String dimension = (String) names.get(0);
            List members;
            // For a dimension other than Measures, [Dimension].MEMBERS gives only the leaf members
            // here, without the All member, while in MDX a hierarchy's MEMBERS holds the members
            // of every level, All included.
            if (all && names.size() == 1) {
                members = levelMembers(dimension);
            } else if (all && names.size() == 2 && ((String) names.get(1)).equals("(All)")) {
                members = new ArrayList();
                members.add(new Member(dimension, null));
            } else if (all && names.size() == 2 && (names.get(1).equals(dimension) || names.get(1).equals("MeasuresLevel"))) {
                members = levelMembers(dimension);
            } else if (!all && names.size() == 2 && calculated.containsKey("[" + dimension + "].[" + names.get(1) + "]")) {
                members = new ArrayList();
                members.add(calculated.get("[" + dimension + "].[" + names.get(1) + "]"));
            } else if (!all && names.size() == 2) {
                String name = (String) names.get(1);
                members = new ArrayList();
                if (name.equals("All") && !dimension.equals("Measures"))
                    members.add(new Member(dimension, null));
                else {
                    for (Iterator i = levelMembers(dimension).iterator(); i.hasNext();) {
                        Member m = (Member) i.next();
                        if (m.name.equals(name))
                            members.add(m);
                    }
                }
                if (members.isEmpty())
                    throw new IllegalArgumentException("unknown member [" + dimension + "].[" + name + "]");
            } else {
                throw error();
            }
            for (Iterator i = members.iterator(); i.hasNext();) {
                List tuple = new ArrayList();
                tuple.add(i.next());
                tuples.add(tuple);
            }
            return tuples;
        }
    }
}
