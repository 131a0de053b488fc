/*
 * Stand-in for the backend system of the mobile sync servlets (a host that can't be had here):
 * a JCO.Backend that logs users on against the users it is given and answers the function
 * modules of the sync servlets:
 *   WAF_MW_SYNC_FLOW          keeps the containers the device sent (tables INH/INB) and returns
 *                             the containers queued for the user (OUTBOUND_HEADERS/_CONTAINERS)
 *   WAF_MW_SYNC_ACKNOWLEDGE   removes the acknowledged containers (OUTBOUND_HEADERS-CONT_ID)
 *   SUSR_LOGIN_CHECK_RFC      checks user and password (ABAP exception WRONG_PASSWORD, ...)
 *   ME_USER_CHANGE_PASSWORD, ME_GET_CURRENT_USER_ID, MEMGMT_UTC_SERVER
 * Registered by -Djco.backend=local.mi.backend.SyncBackendSystem; then its data come from the
 * folder named by -Dmi.backend.dir: users.properties (user=password) and outbound/<USER>/*.txt,
 * one queued container a file, read in name order: lines FIELD=value set the header fields
 * (CONT_ID, OWNER, TYPE, METHOD, ...), lines +FIELDNAME=value add the body lines in order.
 */
package local.mi.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

public class SyncBackendSystem implements JCO.Backend {

    static final String[] HEADER_FIELDS = { "CONT_ID", "OWNER", "TYPE", "METHOD", "SENDDATE", "SENDTIME",
            "EXEC_DATE", "EXEC_TIME", "STATUS", "DEVICE_ID", "PARCONTID", "MSGINDEX", "MSGTYPE", "SERVER_ID",
            "BODY_TYPE", "BODY_LEN", "SUBCONT_ID", "SUBCONTMAX", "ITMLOW", "ITMHIGH" };
    static final String[] ITEM_FIELDS = { "CONT_ID", "SUBCONT_ID", "FIELDNAME", "LINENUMBER", "FIELDVALUE" };

    /** A container queued for a device: header fields and body lines (field name, value). */
    public static class Container {
        final Map header = new HashMap();
        final List items = new ArrayList();

        public Container(String contId, String type, String method) {
            header.put("CONT_ID", contId);
            header.put("TYPE", type);
            header.put("METHOD", method);
        }

        public Container set(String field, String value) {
            header.put(field.toUpperCase(Locale.ENGLISH), value);
            return this;
        }

        public Container addItem(String fieldName, String value) {
            items.add(new String[] { fieldName, value });
            return this;
        }

        public String getContId() {
            return (String) header.get("CONT_ID");
        }
    }

    private final Map users = new HashMap();
    private final Map queues = new HashMap();
    private final Map received = new HashMap();
    private final Map templates = new HashMap();

    public SyncBackendSystem() {
        templates();
        String dir = System.getProperty("mi.backend.dir");
        if (dir != null)
            load(new File(dir));
    }

    // ---- data ----

    public synchronized void addUser(String user, String password) {
        users.put(user.toUpperCase(Locale.ENGLISH), password);
    }

    public synchronized void queue(String user, Container container) {
        queue(user).add(container);
    }

    /** The containers still queued for the user (not acknowledged). */
    public synchronized List getQueued(String user) {
        return new ArrayList(queue(user));
    }

    /** Header and body strings (INH-H, INB-B) the user's device sent, in the order received. */
    public synchronized List getReceived(String user) {
        List l = (List) received.get(user.toUpperCase(Locale.ENGLISH));
        return l == null ? new ArrayList() : new ArrayList(l);
    }

    private List queue(String user) {
        String key = user.toUpperCase(Locale.ENGLISH);
        List q = (List) queues.get(key);
        if (q == null) {
            q = new ArrayList();
            queues.put(key, q);
        }
        return q;
    }

    private void load(File dir) {
        try {
            Properties p = new Properties();
            File usersFile = new File(dir, "users.properties");
            if (usersFile.isFile()) {
                FileInputStream in = new FileInputStream(usersFile);
                p.load(in);
                in.close();
            }
            for (Iterator i = p.keySet().iterator(); i.hasNext();) {
                String user = (String) i.next();
                addUser(user, p.getProperty(user));
            }
            File[] userDirs = new File(dir, "outbound").listFiles();
            for (int u = 0; userDirs != null && u < userDirs.length; u++) {
                File[] files = userDirs[u].listFiles();
                if (files == null)
                    continue;
                Arrays.sort(files);
                for (int f = 0; f < files.length; f++)
                    queue(userDirs[u].getName(), readContainer(files[f]));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Backend data in " + dir + " cannot be read: " + e, e);
        }
    }

    private static Container readContainer(File file) throws Exception {
        Container c = new Container(null, null, null);
        BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        String line;
        while ((line = r.readLine()) != null) {
            int eq = line.indexOf('=');
            if (eq < 0)
                continue;
            if (line.startsWith("+"))
                c.addItem(line.substring(1, eq), line.substring(eq + 1));
            else
                c.set(line.substring(0, eq).trim(), line.substring(eq + 1));
        }
        r.close();
        return c;
    }

    // ---- function modules ----

    private void templates() {
        JCO.MetaData tables = new JCO.MetaData("WAF_MW_SYNC_FLOW.TABLES");
        tables.addInfo("INH", JCO.TYPE_TABLE, 0, 0, line("INH", new String[] { "H" }));
        tables.addInfo("INB", JCO.TYPE_TABLE, 0, 0, line("INB", new String[] { "B" }));
        tables.addInfo("OUTBOUND_HEADERS", JCO.TYPE_TABLE, 0, 0, line("OUTBOUND_HEADERS", HEADER_FIELDS));
        tables.addInfo("OUTBOUND_CONTAINERS", JCO.TYPE_TABLE, 0, 0, line("OUTBOUND_CONTAINERS", ITEM_FIELDS));
        String[] status = { "STATUS", "UZEIT", "MORE_PACKAGES_WAITING", "SYNCCOUNT" };
        template("WAF_MW_SYNC_FLOW", line("IMPORTS", new String[] { "SYNCUSER", "PACKET_SIZE", "SYNCCOUNT", "DISCID",
                "SUPPRESSDOWNLOAD", "ACKNOWLEDGE" }), line("EXPORTS", status), tables, null);
        JCO.MetaData ackTables = new JCO.MetaData("WAF_MW_SYNC_ACKNOWLEDGE.TABLES");
        ackTables.addInfo("OUTBOUND_HEADERS", JCO.TYPE_TABLE, 0, 0, line("OUTBOUND_HEADERS", HEADER_FIELDS));
        template("WAF_MW_SYNC_ACKNOWLEDGE", line("IMPORTS", new String[0]), line("EXPORTS", status), ackTables, null);
        template("SUSR_LOGIN_CHECK_RFC", line("IMPORTS", new String[] { "BNAME", "PASSWORD" }), null, null,
                new String[] { "WRONG_PASSWORD", "PASSWORD_EXPIRED", "USER_LOCKED", "USER_NOT_ACTIVE", "WAIT",
                        "NO_CHECK_FOR_THIS_USER", "INTERNAL_ERROR" });
        template("ME_USER_CHANGE_PASSWORD", line("IMPORTS", new String[] { "USERNAME", "PASSWORD", "NEW_PASSWORD" }),
                line("EXPORTS", new String[] { "SUCCESSFUL", "ERROR_MESSAGE" }), null, null);
        template("ME_GET_CURRENT_USER_ID", null, line("EXPORTS", new String[] { "USERNAME" }), null, null);
        template("MEMGMT_UTC_SERVER", null, line("EXPORTS", new String[] { "E_UTC_SERVER" }), null, null);
    }

    private static JCO.MetaData line(String name, String[] fields) {
        JCO.MetaData m = new JCO.MetaData(name);
        for (int i = 0; i < fields.length; i++)
            m.addInfo(fields[i], JCO.TYPE_STRING, 0);
        return m;
    }

    private void template(String name, JCO.MetaData imports, JCO.MetaData exports, JCO.MetaData tables, String[] exceptions) {
        templates.put(name, new JCO.FunctionTemplate(name, imports, exports, null, tables, exceptions));
    }

    public IFunctionTemplate getFunctionTemplate(String functionName) {
        return (IFunctionTemplate) templates.get(functionName);
    }

    /** The logon of a client: the user must be known and give its password. */
    public synchronized void logon(JCO.Client client) {
        Properties p = client.getProperties();
        String user = client.getUser();
        String password = p.getProperty("jco.client.passwd", p.getProperty("passwd"));
        Object known = user == null ? null : users.get(user.toUpperCase(Locale.ENGLISH));
        if (known == null || !known.equals(password))
            throw new JCO.Exception(JCO.Exception.JCO_ERROR_LOGON_FAILURE, "RFC_ERROR_LOGON_FAILURE", "Name or password is incorrect");
    }

    public synchronized void handleRequest(JCO.Client client, JCO.Function function) {
        String name = function.getName();
        JCO.ParameterList in = function.getImportParameterList();
        JCO.ParameterList out = function.getExportParameterList();
        JCO.ParameterList tables = function.getTableParameterList();
        String now = utc("HHmmss");
        if ("WAF_MW_SYNC_FLOW".equals(name)) {
            String user = in.getString("SYNCUSER");
            List got = (List) received.get(user.toUpperCase(Locale.ENGLISH));
            if (got == null)
                received.put(user.toUpperCase(Locale.ENGLISH), got = new ArrayList());
            collect(tables.getTable("INH"), "H", got);
            collect(tables.getTable("INB"), "B", got);
            List q = queue(user);
            int max = q.size();
            String packetSize = in.getString("PACKET_SIZE");
            if (packetSize.length() > 0 && Integer.parseInt(packetSize.trim()) > 0)
                max = Math.min(max, Integer.parseInt(packetSize.trim()));
            JCO.Table heads = tables.getTable("OUTBOUND_HEADERS");
            JCO.Table items = tables.getTable("OUTBOUND_CONTAINERS");
            for (int i = 0; i < max; i++)
                render((Container) q.get(i), heads, items);
            if (in.getString("ACKNOWLEDGE").trim().length() > 0)
                q.subList(0, max).clear();
            out.setValue("OK", "STATUS");
            out.setValue(now, "UZEIT");
            out.setValue(max < q.size() && in.getString("ACKNOWLEDGE").trim().length() == 0 ? "X" : "", "MORE_PACKAGES_WAITING");
            out.setValue(in.getString("SYNCCOUNT"), "SYNCCOUNT");
        } else if ("WAF_MW_SYNC_ACKNOWLEDGE".equals(name)) {
            JCO.Table acks = tables.getTable("OUTBOUND_HEADERS");
            List q = queue(client.getUser());
            for (int r = 0; r < acks.getNumRows(); r++) {
                acks.setRow(r);
                String contId = acks.getString("CONT_ID");
                for (Iterator i = q.iterator(); i.hasNext();)
                    if (contId.equals(((Container) i.next()).getContId()))
                        i.remove();
            }
            out.setValue("OK", "STATUS");
            out.setValue(now, "UZEIT");
            out.setValue("", "MORE_PACKAGES_WAITING");
        } else if ("SUSR_LOGIN_CHECK_RFC".equals(name)) {
            Object known = users.get(in.getString("BNAME").toUpperCase(Locale.ENGLISH));
            if (known == null)
                throw function.getException("NO_CHECK_FOR_THIS_USER");
            if (!known.equals(in.getString("PASSWORD")))
                throw function.getException("WRONG_PASSWORD");
        } else if ("ME_USER_CHANGE_PASSWORD".equals(name)) {
            String user = in.getString("USERNAME").toUpperCase(Locale.ENGLISH);
            if (users.containsKey(user) && users.get(user).equals(in.getString("PASSWORD"))) {
                users.put(user, in.getString("NEW_PASSWORD"));
                out.setValue("X", "SUCCESSFUL");
            } else {
                out.setValue("", "SUCCESSFUL");
                out.setValue("Name or password is incorrect", "ERROR_MESSAGE");
            }
        } else if ("ME_GET_CURRENT_USER_ID".equals(name)) {
            out.setValue(client.getUser(), "USERNAME");
        } else if ("MEMGMT_UTC_SERVER".equals(name)) {
            out.setValue(utc("yyyyMMddHHmmss"), "E_UTC_SERVER");
        }
    }

    private static void collect(JCO.Table table, String field, List into) {
        for (int r = 0; r < table.getNumRows(); r++) {
            table.setRow(r);
            into.add(table.getString(field));
        }
    }

    private static void render(Container c, JCO.Table heads, JCO.Table items) {
        heads.appendRow();
        for (int f = 0; f < HEADER_FIELDS.length; f++) {
            Object v = c.header.get(HEADER_FIELDS[f]);
            if (v != null)
                heads.setValue(v, HEADER_FIELDS[f]);
        }
        if (c.header.get("SENDDATE") == null)
            heads.setValue(utc("yyyyMMdd"), "SENDDATE");
        if (c.header.get("SENDTIME") == null)
            heads.setValue(utc("HHmmss"), "SENDTIME");
        for (int i = 0; i < c.items.size(); i++) {
            String[] item = (String[]) c.items.get(i);
            items.appendRow();
            items.setValue(c.getContId(), "CONT_ID");
            items.setValue(c.header.get("SUBCONT_ID") == null ? "" : c.header.get("SUBCONT_ID"), "SUBCONT_ID");
            items.setValue(item[0], "FIELDNAME");
            items.setValue(String.valueOf(i + 1), "LINENUMBER");
            items.setValue(item[1], "FIELDVALUE");
        }
    }

    private static String utc(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
