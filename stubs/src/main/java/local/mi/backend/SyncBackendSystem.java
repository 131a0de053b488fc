/*
 * Stand-in for the mobile middleware backend system (a host that can't be had here), the one
 * system that the sync servlets and the mobile web console both talk to: a JCO.Backend that logs
 * users on against the users it is given and answers the function modules of the sync servlets:
 *   WAF_MW_SYNC_FLOW          keeps the containers the device sent (tables INH/INB) and returns
 *                             the containers queued for the user (OUTBOUND_HEADERS/_CONTAINERS);
 *                             in a disc sync (DISCID) the user is the owner of the containers;
 *                             each container sent is answered by an acknowledge (type A, PARCONTID
 *                             its id), an acknowledge of the device (A) removes the queued
 *                             container it names and is answered by an acknowledge received (C)
 *   WAF_MW_SYNC_ACKNOWLEDGE   removes the acknowledged containers (OUTBOUND_HEADERS-CONT_ID)
 *   SUSR_LOGIN_CHECK_RFC      checks user and password (ABAP exception WRONG_PASSWORD, ...)
 *   ME_USER_CHANGE_PASSWORD, ME_GET_CURRENT_USER_ID, MEMGMT_UTC_SERVER
 * and of the web console's proxies and its installation toolkit:
 *   ME_JSP_SMOMO_CHECK_AUTHORITY  AUTHORIZED = X for the console's administrators
 *   ME_JSP_SMOMO_MSD_GETLIST      the mobile component descriptors (tables MSD_LIST, MSD_PROP with
 *                                 TYPE, RUNTIME, CLIENT.BUILDNUMBER, HOMEPAGE.INVISIBLE, MSD_TEXT,
 *                                 MSD_CUST), all or those of the NAME/VERSION rows given
 *   ME_JSP_SMOMO_MSD_UPDATE       creates or changes a descriptor (its attributes in SETUPFILES);
 *                                 ABAP exception PARAMETER_ERROR for a name that is not plain
 *   ME_JSP_SMOMO_MSD_DELETE       deletes a descriptor, ERROR_MESSAGES if there is none
 *   MEREP_MPC_CREATE_IMAGE_DEVID  keeps an installation image of the installation toolkit
 *   MEREP_MPC_IMAGE_UPDATE_STATUS the image's new creation status (each one is kept)
 *   MEREP_MPC_IMAGE_INFO, MEREP_MPC_CREATED_IMAGES_INFO  one image (E_REINST_IMG), all images
 *   WAF_DEVICECONFIG_GET          the assignments of application versions to devices and users
 *                                 (E_ASSIGN_OVERVIEW), those that match the DEPLID, USERNAME,
 *                                 APPLNAME, STATE and I_DEVICE_NAME given (* matches any text)
 *   WAF_DEVICECONFIG_UPD          adds (ADD) or deletes (DELETE) assignments; ERROR_MESSAGES for an
 *                                 unknown user or application version, or an assignment that is
 *                                 already there (add) or is not (delete)
 *   MI_READ_CLIENTPROFILE_BY_ID   the profile of the device DEVICEID (DEVICEPROFILE)
 *   ME_DISPLAY_CLIENTLOG          the devices' logs, newest first, at most I_COUNT lines in all
 *                                 (heads T_HEAD, lines T_ITEM)
 *   ME_JSP_SMOMO_F4               the values of the value help PURPOSE (RETURN_TAB) that match
 *                                 VALUE: APPLICATION the names and versions of the descriptors,
 *                                 USERNAME the users, DEPLID the devices
 *   ME_START_UPD_BY_ROLES_AS_JOB  starts the update of the assignments by the users' roles, the
 *                                 backend's own work: the start is recorded, nothing else done
 * Registered by -Djco.backend=local.mi.backend.SyncBackendSystem; then its data come from the
 * folder named by -Dmi.backend.dir: users.properties (user=password), administrators.txt (the
 * console's administrators, one user a line), outbound/<USER>/*.txt, one queued container a
 * file, read in name order: lines FIELD=value set the header fields (CONT_ID, OWNER, TYPE,
 * METHOD, ...), lines +FIELDNAME=value add the body lines in order; and
 * msd/<NAME>_<VERSION>.properties, one descriptor a file (the fields of MEMSD and TYPE, TEXT,
 * LANGUAGE; attribute lines CUST.<index>.<attribute>.<name>=value), written back when a
 * descriptor is created, changed or deleted; assignments.txt, one assignment a line, its fields
 * DEPLID, USERNAME, APPLNAME, VERSION, STATE, PROTECTED, CHANGEDAT, CHANGETIM separated by tabs,
 * written back when the console adds or deletes one; devices/<DEPLID>.properties, the profile of a
 * device (attribute=value; DEVICE_NAME is the device's name); clientlogs/<KEYMSG>.txt, one log a
 * file: lines FIELD=value set DEPLID, USERNAME, DATUM, ZEIT, COMPONENT, MSGTYPE, lines
 * +LINE=text add its lines; roleupdates.txt, a line for each update by role started: the user who
 * started it, date and time, separated by tabs.
 */
package local.mi.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

/**
 * Holds all its data in memory: the constructor registers the function templates once and, if
 * mi.backend.dir is set, load fills users, queues, descriptors, assignments, devices and logs from
 * that folder, and addUser and queue add to them from code. handleRequest, logon and the data
 * methods are synchronized on the backend, and handleRequest answers each function module by its
 * name. Only descriptors, assignments and role update starts are written back, so changed
 * passwords, acknowledged containers, received strings and images are gone when a new backend is
 * made, where a system keeps them.
 */
public class SyncBackendSystem implements JCO.Backend {

    static final String[] HEADER_FIELDS = { "CONT_ID", "OWNER", "TYPE", "METHOD", "SENDDATE", "SENDTIME",
            "EXEC_DATE", "EXEC_TIME", "STATUS", "DEVICE_ID", "PARCONTID", "MSGINDEX", "MSGTYPE", "SERVER_ID",
            "BODY_TYPE", "BODY_LEN", "SUBCONT_ID", "SUBCONTMAX", "ITMLOW", "ITMHIGH" };
    static final String[] ITEM_FIELDS = { "CONT_ID", "SUBCONT_ID", "FIELDNAME", "LINENUMBER", "FIELDVALUE" };
    static final String[] MEMSD = { "NAMESPACE", "NAME", "VERSION", "CREATED_BY", "CREATE_DATE", "CREATE_TIME",
            "MODIFIED_BY", "MODIFY_DATE", "MODIFY_TIME" };
    static final String[] UPDATE = { "NAMESPACE", "NAME", "VERSION", "APPLTYPE", "RUNTIME", "CLIENT_BUILDNUMBER",
            "ROLEDEFAULT", "HOMEPAGE_VISIBLE", "TEXT" };
    /** import parameters of MEREP_MPC_CREATE_IMAGE_DEVID and the image fields they fill */
    static final String[] CREATE_IMAGE = { "IMAGE_NAME", "IMAGE_TYPE", "USER_NAME", "MI_NAME", "MI_VERSION", "MW_NAME",
            "MW_VERSION", "TMP_DEVID", "LOGLEVEL", "REMOVEDB" };
    static final String[] IMAGE = { "IMAGE_NAME", "IMAGE_TYPE", "IMAGE_USER", "MI_NAME", "MI_VERSION", "MW_NAME",
            "MW_VERSION", "TMPDEVID", "LOGLEVEL", "REMOVEDB" };
    static final String[] CUST = { "CUST_INDEX", "CUST_ATTRIBUTE", "ATTRIBUTE_NAME", "ATTRIBUTE_VALUE" };
    static final String[] ASSIGNMENT = { "DEPLID", "USERNAME", "APPLNAME", "VERSION", "STATE", "PROTECTED", "CHANGEDAT",
            "CHANGETIM" };
    static final String[] LOG_HEAD = { "DEPLID", "USERNAME", "DATUM", "ZEIT", "COMPONENT", "KEYMSG", "MSGTYPE", "MSGCNT" };
    /** property types of MSD_PROP and the descriptor fields they give */
    static final String[][] PROPERTIES = { { "TYPE", "APPLTYPE" }, { "RUNTIME", "RUNTIME" },
            { "CLIENT.BUILDNUMBER", "CLIENT_BUILDNUMBER" } };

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
    private final Set administrators = new HashSet();
    /** NAME_VERSION -> descriptor properties, in name order */
    private final Map descriptors = new TreeMap();
    /** image name -> image fields; image name -> its creation statuses in the order reported */
    private final Map images = new TreeMap();
    private final Map imageStatuses = new HashMap();
    /** the assignments (fields of ASSIGNMENT) in order; DEPLID -> device profile; KEYMSG -> log, in name order */
    private final List assignments = new ArrayList();
    private final Map devices = new TreeMap();
    private final Map clientLogs = new TreeMap();
    private File dir;

    public SyncBackendSystem() {
        templates();
        String dir = System.getProperty("mi.backend.dir");
        if (dir != null)
            load(new File(dir));
    }

    // ---- data ----

    public synchronized void addUser(String user, String password) {
        addUser(user, password, false);
    }

    public synchronized void addUser(String user, String password, boolean administrator) {
        users.put(user.toUpperCase(Locale.ENGLISH), password);
        if (administrator)
            administrators.add(user.toUpperCase(Locale.ENGLISH));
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

    /** The descriptor of the application version; null if there is none. */
    public synchronized Properties getDescriptor(String name, String version) {
        return (Properties) descriptors.get(key(name, version));
    }

    /** The creation statuses reported for the image, in order. */
    public synchronized List getImageStatuses(String imageName) {
        List l = (List) imageStatuses.get(imageName);
        return l == null ? new ArrayList() : new ArrayList(l);
    }

    /** The fields of the image as the toolkit stored it; null if there is none. */
    public synchronized Properties getImage(String imageName) {
        return (Properties) images.get(imageName);
    }

    private static String key(String name, String version) {
        return (name + "_" + version).toUpperCase(Locale.ENGLISH);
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

    private void load(File folder) {
        dir = folder;
        try {
            Properties p = read(new File(folder, "users.properties"));
            for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
                String user = (String) e.nextElement();
                addUser(user, p.getProperty(user));
            }
            File admins = new File(folder, "administrators.txt");
            if (admins.isFile())
                for (String line : java.nio.file.Files.readAllLines(admins.toPath()))
                    if (line.trim().length() > 0)
                        administrators.add(line.trim().toUpperCase(Locale.ENGLISH));
            File[] userDirs = new File(folder, "outbound").listFiles();
            for (int u = 0; userDirs != null && u < userDirs.length; u++) {
                File[] files = userDirs[u].listFiles();
                if (files == null)
                    continue;
                Arrays.sort(files);
                for (int f = 0; f < files.length; f++)
                    queue(userDirs[u].getName(), readContainer(files[f]));
            }
            File[] files = new File(folder, "msd").listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                Properties msd = read(files[i]);
                descriptors.put(key(msd.getProperty("NAME"), msd.getProperty("VERSION")), msd);
            }
            File list = new File(folder, "assignments.txt");
            if (list.isFile())
                for (String line : java.nio.file.Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
                    if (line.trim().length() == 0)
                        continue;
                    String[] values = line.split("\t", -1);
                    Properties assignment = new Properties();
                    for (int f = 0; f < ASSIGNMENT.length; f++)
                        assignment.setProperty(ASSIGNMENT[f], f < values.length ? values[f] : "");
                    assignments.add(assignment);
                }
            files = new File(folder, "devices").listFiles();
            for (int i = 0; files != null && i < files.length; i++)
                devices.put(files[i].getName().replaceFirst("\\.properties$", ""), read(files[i]));
            files = new File(folder, "clientlogs").listFiles();
            for (int i = 0; files != null && i < files.length; i++)
                clientLogs.put(files[i].getName().replaceFirst("\\.txt$", ""), readContainer(files[i]));
        } catch (Exception e) {
            throw new IllegalStateException("Backend data in " + folder + " cannot be read: " + e, e);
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

    private static Properties read(File file) throws IOException {
        Properties p = new Properties();
        if (file.isFile()) {
            FileInputStream in = new FileInputStream(file);
            p.load(in);
            in.close();
        }
        return p;
    }

    private void store(String key, Properties msd) {
        if (dir == null)
            return;
        File file = new File(new File(dir, "msd"), key + ".properties");
        try {
            if (msd == null) {
                file.delete();
                return;
            }
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            msd.store(out, "mobile component descriptor");
            out.close();
        } catch (IOException e) {
            throw new JCO.Exception(JCO.Exception.JCO_ERROR_COMMUNICATION, "STORE", "Descriptor " + key + " cannot be stored: " + e);
        }
    }

    private void storeAssignments() {
        if (dir == null)
            return;
        StringBuffer text = new StringBuffer();
        for (Iterator i = assignments.iterator(); i.hasNext();) {
            Properties assignment = (Properties) i.next();
            for (int f = 0; f < ASSIGNMENT.length; f++)
                text.append(f == 0 ? "" : "\t").append(assignment.getProperty(ASSIGNMENT[f], ""));
            text.append('\n');
        }
        try {
            java.nio.file.Files.write(new File(dir, "assignments.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new JCO.Exception(JCO.Exception.JCO_ERROR_COMMUNICATION, "STORE", "Assignments cannot be stored: " + e);
        }
    }

    /** Records the start of an update by role in roleupdates.txt of the folder. */
    private void storeRoleUpdate(String user) {
        if (dir == null)
            return;
        Date now = new Date();
        String line = user + "\t" + new SimpleDateFormat("yyyy-MM-dd").format(now) + "\t" + new SimpleDateFormat("HH:mm:ss").format(now) + "\n";
        try {
            java.nio.file.Files.write(new File(dir, "roleupdates.txt").toPath(), line.getBytes(StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new JCO.Exception(JCO.Exception.JCO_ERROR_COMMUNICATION, "STORE", "Update by role cannot be recorded: " + e);
        }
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
        template("ME_JSP_SMOMO_CHECK_AUTHORITY", null, dated("EXPORTS", new String[] { "AUTHORIZED" }), null, null);
        JCO.MetaData lists = new JCO.MetaData("ME_JSP_SMOMO_MSD_GETLIST.TABLES");
        lists.addInfo("MSD_LIST", JCO.TYPE_TABLE, 0, 0, dated("MEMSD", MEMSD));
        lists.addInfo("MSD_PROP", JCO.TYPE_TABLE, 0, 0, dated("MEMSD_PROP", new String[] { "NAMESPACE", "NAME", "VERSION", "PROPERTY_TYPE", "VALUE" }));
        lists.addInfo("MSD_TEXT", JCO.TYPE_TABLE, 0, 0, dated("MEMSD_TEXT", new String[] { "NAMESPACE", "NAME", "VERSION", "LANGUAGE", "TEXT" }));
        lists.addInfo("MSD_CUST", JCO.TYPE_TABLE, 0, 0, dated("MEMSD_CUST", new String[] { "NAMESPACE", "NAME", "VERSION", "CUST_INDEX",
                "CUST_ATTRIBUTE", "ATTRIBUTE_NAME", "ATTRIBUTE_VALUE" }));
        template("ME_JSP_SMOMO_MSD_GETLIST", null, null, lists, null);
        JCO.MetaData setup = new JCO.MetaData("ME_JSP_SMOMO_MSD_UPDATE.TABLES");
        setup.addInfo("SETUPFILES", JCO.TYPE_TABLE, 0, 0, dated("MEMSD_CUST_INTERFACE", CUST));
        template("ME_JSP_SMOMO_MSD_UPDATE", dated("IMPORTS", UPDATE), null, setup, new String[] { "PARAMETER_ERROR" });
        JCO.MetaData errors = new JCO.MetaData("ME_JSP_SMOMO_MSD_DELETE.TABLES");
        errors.addInfo("ERROR_MESSAGES", JCO.TYPE_TABLE, 0, 0, dated("BAPIRET2", new String[] { "MESSAGE" }));
        template("ME_JSP_SMOMO_MSD_DELETE", dated("IMPORTS", new String[] { "NAME", "VERSION" }), null, errors, null);
        JCO.MetaData image = dated("E_REINST_IMG", IMAGE);
        JCO.MetaData reinst = new JCO.MetaData("EXPORTS");
        reinst.addInfo("E_REINST_IMG", JCO.TYPE_STRUCTURE, 0, 0, image);
        reinst.addInfo("E_RETURN_TAB", JCO.TYPE_CHAR, 0);
        template("MEREP_MPC_CREATE_IMAGE_DEVID", dated("IMPORTS", CREATE_IMAGE), reinst, null, null);
        template("MEREP_MPC_IMAGE_INFO", dated("IMPORTS", new String[] { "I_IMAGE_NAME" }), reinst, null, null);
        template("MEREP_MPC_IMAGE_UPDATE_STATUS", dated("IMPORTS", new String[] { "I_IMAGE_NAME", "I_IMAGE_STATUS" }), null, null, null);
        JCO.MetaData all = new JCO.MetaData("MEREP_MPC_CREATED_IMAGES_INFO.TABLES");
        all.addInfo("E_INST_IMG_TAB", JCO.TYPE_TABLE, 0, 0, dated("E_INST_IMG_TAB", new String[] { "IMAGE_NAME", "IMAGE_TYPE",
                "IMAGE_USER", "CREATE_USER", "CREATE_DAT", "CREATE_TIME", "TMPDEVID", "MI_NAME", "MI_VERSION", "MW_NAME", "MW_VERSION",
                "MI_NAMESPACE", "REMOVEDB", "LOGLEVEL" }));
        template("MEREP_MPC_CREATED_IMAGES_INFO", null, null, all, null);
        String[] overview = { "DEPLID", "DEVICE_NAME", "USERNAME", "APPLNAME", "VERSION", "STATE", "PROTECTED", "MAP_TYPE_ID",
                "MAP_VALUE", "CHANGEDAT", "CHANGETIM" };
        JCO.MetaData assigned = new JCO.MetaData("WAF_DEVICECONFIG_GET.TABLES");
        assigned.addInfo("E_ASSIGN_OVERVIEW", JCO.TYPE_TABLE, 0, 0, line("MEMGMT_ASSIGNMENT_OVERVIEW", overview));
        template("WAF_DEVICECONFIG_GET", line("IMPORTS", new String[] { "DEPLID", "USERNAME", "APPLNAME", "STATE", "I_DEVICE_NAME",
                "I_DEVICE_TEMPLATE_NAME", "I_ROLE" }), null, assigned, null);
        JCO.MetaData changes = new JCO.MetaData("WAF_DEVICECONFIG_UPD.TABLES");
        changes.addInfo("ADD", JCO.TYPE_TABLE, 0, 0, line("BWAFDEPL", ASSIGNMENT));
        changes.addInfo("DELETE", JCO.TYPE_TABLE, 0, 0, line("BWAFDEPL", ASSIGNMENT));
        changes.addInfo("ERROR_MESSAGES", JCO.TYPE_TABLE, 0, 0, line("BAPIRET2", new String[] { "MESSAGE" }));
        template("WAF_DEVICECONFIG_UPD", null, null, changes, null);
        JCO.MetaData profile = new JCO.MetaData("MI_READ_CLIENTPROFILE_BY_ID.TABLES");
        profile.addInfo("DEVICEPROFILE", JCO.TYPE_TABLE, 0, 0, line("MIDEVICEPROFILE", new String[] { "DEPLID", "ATTRIBUTE_NAME",
                "ATTRIBUTE_VALUE" }));
        template("MI_READ_CLIENTPROFILE_BY_ID", line("IMPORTS", new String[] { "DEVICEID" }), null, profile, null);
        JCO.MetaData logs = new JCO.MetaData("ME_DISPLAY_CLIENTLOG.TABLES");
        logs.addInfo("T_HEAD", JCO.TYPE_TABLE, 0, 0, line("MECLLOGHEAD", LOG_HEAD));
        logs.addInfo("T_ITEM", JCO.TYPE_TABLE, 0, 0, line("MECLLOGPOS", new String[] { "KEYMSG", "LINE", "TEXT" }));
        template("ME_DISPLAY_CLIENTLOG", line("IMPORTS", new String[] { "I_COUNT" }), null, logs, null);
        JCO.MetaData values = new JCO.MetaData("ME_JSP_SMOMO_F4.TABLES");
        values.addInfo("RETURN_TAB", JCO.TYPE_TABLE, 0, 0, line("DDSHRETVAL", new String[] { "FIELDNAME", "FIELDVAL" }));
        template("ME_JSP_SMOMO_F4", line("IMPORTS", new String[] { "PURPOSE", "VALUE" }), null, values, null);
        template("ME_START_UPD_BY_ROLES_AS_JOB", null, null, null, null);
    }

    /**
     * Every field made here is a string of any length, where a system's structures such as
     * BAPIRET2 give each field a fixed length, so values too long for a system are passed whole.
     */
    private static JCO.MetaData line(String name, String[] fields) {
        JCO.MetaData m = new JCO.MetaData(name);
        for (int i = 0; i < fields.length; i++)
            m.addInfo(fields[i], JCO.TYPE_STRING, 0);
        return m;
    }

    /** A line of the console's tables: fields *_DATE and *_TIME are dates and times, the others text. */
    private static JCO.MetaData dated(String name, String[] fields) {
        JCO.MetaData m = new JCO.MetaData(name);
        for (int i = 0; i < fields.length; i++)
            m.addInfo(fields[i], fields[i].endsWith("_DATE") ? JCO.TYPE_DATE : fields[i].endsWith("_TIME") ? JCO.TYPE_TIME : JCO.TYPE_CHAR, 0);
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
        // The user is looked up without regard to case and the password compared exactly; a known
        // user with the right password always logs on, where a system also refuses locked users
        // and expired passwords.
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
            JCO.Table inh = tables.getTable("INH");
            // a disc sync (DISCID) that the web console sends as its own user: the device user's, the owner of its
            // containers (none for a package of no user's)
            if (in.getString("DISCID").trim().length() > 0) {
                user = "";
                if (inh.getNumRows() > 0) {
                    inh.setRow(0);
                    String[] head = inh.getString("H").split(";", -1);
                    if (head.length > 1)
                        user = head[1];
                }
            }
            List got = (List) received.get(user.toUpperCase(Locale.ENGLISH));
            if (got == null)
                received.put(user.toUpperCase(Locale.ENGLISH), got = new ArrayList());
            collect(tables.getTable("INH"), "H", got);
            collect(tables.getTable("INB"), "B", got);
            List q = queue(user);
            List answers = new ArrayList();
            for (int r = 0; r < inh.getNumRows(); r++) {
                inh.setRow(r);
                // CONT_ID;OWNER;TYPE;METHOD;conversation;PARCONTID;MSGINDEX;MSGTYPE;SERVER_ID;BODY_TYPE;BODY_LEN;SUBCONT_ID;SUBCONTMAX;ITMLOW;ITMHIGH
                String[] head = inh.getString("H").split(";", -1);
                if (head.length < 15 || "N".equals(head[2]) || "C".equals(head[2]))
                    continue;
                for (Iterator i = q.iterator(); "A".equals(head[2]) && i.hasNext();) {
                    Container c = (Container) i.next();
                    if (head[5].equals(c.getContId()) && subContId(head[11]) == subContId(c.header.get("SUBCONT_ID")))
                        i.remove();
                }
                answers.add(new Container(UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase(Locale.ENGLISH),
                        "A".equals(head[2]) ? "C" : "A", head[3]).set("OWNER", head[1]).set("DEVICE_ID", head[4]).set("PARCONTID", head[0])
                        .set("SUBCONT_ID", head[11]).set("SUBCONTMAX", head[12]).set("ITMLOW", head[13]).set("ITMHIGH", head[14]));
            }
            int max = q.size();
            String packetSize = in.getString("PACKET_SIZE");
            if (packetSize.length() > 0 && Integer.parseInt(packetSize.trim()) > 0)
                max = Math.min(max, Integer.parseInt(packetSize.trim()));
            JCO.Table heads = tables.getTable("OUTBOUND_HEADERS");
            JCO.Table items = tables.getTable("OUTBOUND_CONTAINERS");
            for (int i = 0; i < answers.size(); i++)
                render((Container) answers.get(i), heads, items);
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
            // Only NO_CHECK_FOR_THIS_USER and WRONG_PASSWORD are ever raised here; the template's
            // other exceptions, which a system raises for expired passwords or locked and inactive
            // users, never come.
            Object known = users.get(in.getString("BNAME").toUpperCase(Locale.ENGLISH));
            if (known == null)
                throw function.getException("NO_CHECK_FOR_THIS_USER");
            if (!known.equals(in.getString("PASSWORD")))
                throw function.getException("WRONG_PASSWORD");
        } else if ("ME_USER_CHANGE_PASSWORD".equals(name)) {
            String user = in.getString("USERNAME").toUpperCase(Locale.ENGLISH);
            // Any new password is taken, even an empty one or the old one, where a system applies
            // its password rules and refuses such a change.
            if (users.containsKey(user) && users.get(user).equals(in.getString("PASSWORD"))) {
                users.put(user, in.getString("NEW_PASSWORD"));
                out.setValue("X", "SUCCESSFUL");
            } else {
                out.setValue("", "SUCCESSFUL");
                out.setValue("Name or password is incorrect", "ERROR_MESSAGE");
            }
        } else if ("ME_GET_CURRENT_USER_ID".equals(name)) {
            // The user is given as the client logged on, in any case, where a system gives its
            // user names in capitals.
            out.setValue(client.getUser(), "USERNAME");
        } else if ("MEMGMT_UTC_SERVER".equals(name)) {
            out.setValue(utc("yyyyMMddHHmmss"), "E_UTC_SERVER");
        } else if ("ME_JSP_SMOMO_CHECK_AUTHORITY".equals(name)) {
            out.setValue(administrators.contains(client.getUser().toUpperCase(Locale.ENGLISH)) ? "X" : " ", "AUTHORIZED");
        } else if ("ME_JSP_SMOMO_MSD_GETLIST".equals(name)) {
            getList(tables);
        } else if ("ME_JSP_SMOMO_MSD_UPDATE".equals(name)) {
            update(client.getUser().toUpperCase(Locale.ENGLISH), in, tables.getTable("SETUPFILES"));
        } else if ("ME_JSP_SMOMO_MSD_DELETE".equals(name)) {
            String key = key(in.getString("NAME"), in.getString("VERSION"));
            if (descriptors.remove(key) == null) {
                error(tables.getTable("ERROR_MESSAGES"), "Application " + in.getString("NAME") + " " + in.getString("VERSION") + " does not exist");
            } else {
                store(key, null);
            }
        } else if (name.startsWith("MEREP_MPC_")) {
            images(client.getUser().toUpperCase(Locale.ENGLISH), name, function);
        } else if ("WAF_DEVICECONFIG_GET".equals(name)) {
            JCO.Table overview = tables.getTable("E_ASSIGN_OVERVIEW");
            for (Iterator i = assignments.iterator(); i.hasNext();) {
                Properties assignment = (Properties) i.next();
                Properties device = (Properties) devices.get(assignment.getProperty("DEPLID"));
                String deviceName = device == null ? "" : device.getProperty("DEVICE_NAME", "");
                if (!matches(in.getString("DEPLID"), assignment.getProperty("DEPLID")) || !matches(in.getString("USERNAME"), assignment.getProperty("USERNAME"))
                        || !matches(in.getString("APPLNAME"), assignment.getProperty("APPLNAME")) || !matches(in.getString("STATE"), assignment.getProperty("STATE"))
                        || !matches(in.getString("I_DEVICE_NAME"), deviceName))
                    continue;
                overview.appendRow();
                for (int f = 0; f < ASSIGNMENT.length; f++)
                    overview.setValue(assignment.getProperty(ASSIGNMENT[f]), ASSIGNMENT[f]);
                overview.setValue(deviceName, "DEVICE_NAME");
            }
        } else if ("WAF_DEVICECONFIG_UPD".equals(name)) {
            JCO.Table errors = tables.getTable("ERROR_MESSAGES");
            JCO.Table add = tables.getTable("ADD");
            for (int r = 0; r < add.getNumRows(); r++) {
                add.setRow(r);
                String error = !users.containsKey(add.getString("USERNAME").toUpperCase(Locale.ENGLISH)) ? "User " + add.getString("USERNAME") + " does not exist"
                        : descriptors.get(key(add.getString("APPLNAME"), add.getString("VERSION"))) == null ? "Application " + add.getString("APPLNAME") + " " + add.getString("VERSION") + " does not exist"
                        : add.getString("DEPLID").length() == 0 ? "No device given"
                        : assignment(add) != null ? "Application " + add.getString("APPLNAME") + " " + add.getString("VERSION") + " is already assigned to device " + add.getString("DEPLID") : null;
                if (error != null) {
                    error(errors, error);
                    continue;
                }
                Properties assignment = new Properties();
                for (int f = 0; f < ASSIGNMENT.length; f++)
                    assignment.setProperty(ASSIGNMENT[f], add.getString(ASSIGNMENT[f]));
                assignment.setProperty("CHANGEDAT", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                assignment.setProperty("CHANGETIM", new SimpleDateFormat("HH:mm:ss").format(new Date()));
                assignments.add(assignment);
            }
            JCO.Table delete = tables.getTable("DELETE");
            for (int r = 0; r < delete.getNumRows(); r++) {
                delete.setRow(r);
                if (!assignments.remove(assignment(delete)))
                    error(errors, "Application " + delete.getString("APPLNAME") + " " + delete.getString("VERSION") + " is not assigned to device " + delete.getString("DEPLID"));
            }
            storeAssignments();
        } else if ("MI_READ_CLIENTPROFILE_BY_ID".equals(name)) {
            Properties device = (Properties) devices.get(in.getString("DEVICEID"));
            JCO.Table profile = tables.getTable("DEVICEPROFILE");
            for (Iterator i = device == null ? null : new TreeMap(device).entrySet().iterator(); i != null && i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                profile.appendRow();
                profile.setValue(in.getString("DEVICEID"), "DEPLID");
                profile.setValue(e.getKey(), "ATTRIBUTE_NAME");
                profile.setValue(e.getValue(), "ATTRIBUTE_VALUE");
            }
        } else if ("ME_DISPLAY_CLIENTLOG".equals(name)) {
            clientLogs(in.getString("I_COUNT"), tables.getTable("T_HEAD"), tables.getTable("T_ITEM"));
        } else if ("ME_JSP_SMOMO_F4".equals(name)) {
            valueHelp(in.getString("PURPOSE"), in.getString("VALUE"), tables.getTable("RETURN_TAB"));
        } else if ("ME_START_UPD_BY_ROLES_AS_JOB".equals(name)) {
            storeRoleUpdate(client.getUser().toUpperCase(Locale.ENGLISH));
        }
    }

    /** Whether the value matches the selection: an empty one matches all, * any text, case ignored. */
    private static boolean matches(String selection, String value) {
        if (selection == null || selection.trim().length() == 0)
            return true;
        String[] parts = selection.trim().toUpperCase(Locale.ENGLISH).split("\\*", -1);
        StringBuffer pattern = new StringBuffer();
        for (int i = 0; i < parts.length; i++)
            pattern.append(i == 0 ? "" : ".*").append(java.util.regex.Pattern.quote(parts[i]));
        return value != null && value.toUpperCase(Locale.ENGLISH).matches(pattern.toString());
    }

    /** The kept assignment of the row's device, user and application version; null if there is none. */
    private Properties assignment(JCO.Table row) {
        for (Iterator i = assignments.iterator(); i.hasNext();) {
            Properties assignment = (Properties) i.next();
            if (assignment.getProperty("DEPLID").equals(row.getString("DEPLID")) && assignment.getProperty("USERNAME").equalsIgnoreCase(row.getString("USERNAME"))
                    && key(assignment.getProperty("APPLNAME"), assignment.getProperty("VERSION")).equals(key(row.getString("APPLNAME"), row.getString("VERSION"))))
                return assignment;
        }
        return null;
    }

    /**
     * The rows carry only MESSAGE; a system's BAPIRET2 rows also give TYPE, ID and NUMBER, which
     * are not in these rows.
     */
    private static void error(JCO.Table errors, String message) {
        errors.appendRow();
        errors.setValue(message, "MESSAGE");
    }

    /** The logs, newest first, while their lines fit into the count given. */
    private void clientLogs(String count, JCO.Table heads, JCO.Table items) {
        int left = count.trim().length() == 0 ? Integer.MAX_VALUE : Integer.parseInt(count.trim());
        List logs = new ArrayList(clientLogs.entrySet());
        java.util.Collections.sort(logs, new java.util.Comparator() {
            public int compare(Object a, Object b) {
                return when((Map.Entry) b).compareTo(when((Map.Entry) a));
            }

            private String when(Map.Entry log) {
                Container c = (Container) log.getValue();
                return c.header.get("DATUM") + " " + c.header.get("ZEIT");
            }
        });
        for (Iterator i = logs.iterator(); i.hasNext() && left > 0;) {
            Map.Entry log = (Map.Entry) i.next();
            Container c = (Container) log.getValue();
            heads.appendRow();
            for (int f = 0; f < LOG_HEAD.length; f++)
                heads.setValue(c.header.get(LOG_HEAD[f]), LOG_HEAD[f]);
            heads.setValue(log.getKey(), "KEYMSG");
            heads.setValue(String.valueOf(c.items.size()), "MSGCNT");
            for (int l = 0; l < c.items.size() && left > 0; l++, left--) {
                String[] item = (String[]) c.items.get(l);
                items.appendRow();
                items.setValue(log.getKey(), "KEYMSG");
                items.setValue(item[0], "LINE");
                items.setValue(item[1], "TEXT");
            }
        }
    }

    /** The values of the value help that match the value given. */
    private void valueHelp(String purpose, String value, JCO.Table values) {
        if ("APPLICATION".equals(purpose)) {
            for (Iterator i = descriptors.values().iterator(); i.hasNext();) {
                Properties msd = (Properties) i.next();
                if (!matches(value, msd.getProperty("NAME")))
                    continue;
                values.appendRow();
                values.setValue("NAME", "FIELDNAME");
                values.setValue(msd.getProperty("NAME"), "FIELDVAL");
                values.appendRow();
                values.setValue("VERSION", "FIELDNAME");
                values.setValue(msd.getProperty("VERSION"), "FIELDVAL");
            }
            return;
        }
        Set found = new java.util.TreeSet();
        if ("USERNAME".equals(purpose))
            found.addAll(users.keySet());
        if ("DEPLID".equals(purpose)) {
            found.addAll(devices.keySet());
            for (Iterator i = assignments.iterator(); i.hasNext();)
                found.add(((Properties) i.next()).getProperty("DEPLID"));
        }
        for (Iterator i = found.iterator(); i.hasNext();) {
            String v = (String) i.next();
            if (!matches(value, v))
                continue;
            values.appendRow();
            values.setValue(purpose, "FIELDNAME");
            values.setValue(v, "FIELDVAL");
        }
    }

    /** The installation images of the toolkit: stored, their statuses kept, given back. */
    private void images(String user, String name, JCO.Function function) {
        JCO.ParameterList in = function.getImportParameterList();
        if (name.equals("MEREP_MPC_CREATE_IMAGE_DEVID")) {
            Properties image = new Properties();
            for (int f = 0; f < CREATE_IMAGE.length; f++)
                image.setProperty(IMAGE[f], in.getString(CREATE_IMAGE[f]));
            image.setProperty("CREATE_USER", user);
            image.setProperty("CREATE_DAT", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            image.setProperty("CREATE_TIME", new SimpleDateFormat("HH:mm:ss").format(new Date()));
            Properties old = (Properties) images.get(image.getProperty("IMAGE_NAME"));
            if (old != null && old.getProperty("MI_NAMESPACE") != null)
                image.setProperty("MI_NAMESPACE", old.getProperty("MI_NAMESPACE"));
            images.put(image.getProperty("IMAGE_NAME"), image);
            reinst(function, image);
        } else if (name.equals("MEREP_MPC_IMAGE_INFO")) {
            reinst(function, (Properties) images.get(in.getString("I_IMAGE_NAME")));
        } else if (name.equals("MEREP_MPC_IMAGE_UPDATE_STATUS")) {
            String image = in.getString("I_IMAGE_NAME");
            List statuses = (List) imageStatuses.get(image);
            if (statuses == null)
                imageStatuses.put(image, statuses = new ArrayList());
            statuses.add(in.getString("I_IMAGE_STATUS"));
            // the status is kept in the image's column MI_NAMESPACE, where the toolkit reads it
            if (images.get(image) != null)
                ((Properties) images.get(image)).setProperty("MI_NAMESPACE", in.getString("I_IMAGE_STATUS"));
        } else if (name.equals("MEREP_MPC_CREATED_IMAGES_INFO")) {
            JCO.Table all = function.getTableParameterList().getTable("E_INST_IMG_TAB");
            for (Iterator i = images.values().iterator(); i.hasNext();) {
                Properties image = (Properties) i.next();
                all.appendRow();
                for (Enumeration n = image.propertyNames(); n.hasMoreElements();) {
                    String field = (String) n.nextElement();
                    if (all.hasField(field))
                        all.setValue(image.getProperty(field), field);
                }
            }
        }
    }

    private static void reinst(JCO.Function function, Properties image) {
        if (image == null)
            throw new JCO.AbapException("IMAGE_NOT_FOUND", "No such installation image");
        JCO.Structure out = function.getExportParameterList().getStructure("E_REINST_IMG");
        for (int f = 0; f < IMAGE.length; f++)
            out.setValue(image.getProperty(IMAGE[f]), IMAGE[f]);
    }

    /** Fills the four lists with the descriptors of the rows of MSD_LIST (all if it names none). */
    private void getList(JCO.ParameterList tables) {
        JCO.Table list = tables.getTable("MSD_LIST");
        Set wanted = new HashSet();
        for (int i = 0; i < list.getNumRows(); i++) {
            list.setRow(i);
            if (list.getString("NAME").trim().length() > 0)
                wanted.add(key(list.getString("NAME"), list.getString("VERSION")));
        }
        list.deleteAllRows();
        JCO.Table prop = tables.getTable("MSD_PROP");
        JCO.Table text = tables.getTable("MSD_TEXT");
        JCO.Table cust = tables.getTable("MSD_CUST");
        prop.deleteAllRows();
        text.deleteAllRows();
        cust.deleteAllRows();
        for (Iterator i = descriptors.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            if (!wanted.isEmpty() && !wanted.contains(e.getKey()))
                continue;
            Properties msd = (Properties) e.getValue();
            list.appendRow();
            for (int f = 0; f < MEMSD.length; f++)
                list.setValue(msd.getProperty(MEMSD[f]), MEMSD[f]);
            for (int p = 0; p < PROPERTIES.length; p++) {
                prop.appendRow();
                key(prop, msd);
                prop.setValue(PROPERTIES[p][0], "PROPERTY_TYPE");
                prop.setValue(msd.getProperty(PROPERTIES[p][1], ""), "VALUE");
            }
            // the console stores a blank HOMEPAGE_VISIBLE for a component that the home page does not show
            prop.appendRow();
            key(prop, msd);
            prop.setValue("HOMEPAGE.INVISIBLE", "PROPERTY_TYPE");
            prop.setValue(msd.getProperty("HOMEPAGE_VISIBLE", "X").trim().length() == 0 ? "X" : "", "VALUE");
            text.appendRow();
            key(text, msd);
            text.setValue(msd.getProperty("LANGUAGE", "E"), "LANGUAGE");
            text.setValue(msd.getProperty("TEXT"), "TEXT");
            for (Enumeration n = msd.propertyNames(); n.hasMoreElements();) {
                String p = (String) n.nextElement();
                if (!p.startsWith("CUST."))
                    continue;
                String[] parts = p.split("\\.", 4);
                cust.appendRow();
                key(cust, msd);
                cust.setValue(parts[1], "CUST_INDEX");
                cust.setValue(parts[2], "CUST_ATTRIBUTE");
                cust.setValue(parts[3], "ATTRIBUTE_NAME");
                cust.setValue(msd.getProperty(p), "ATTRIBUTE_VALUE");
            }
        }
    }

    private static void key(JCO.Table row, Properties msd) {
        row.setValue(msd.getProperty("NAMESPACE"), "NAMESPACE");
        row.setValue(msd.getProperty("NAME"), "NAME");
        row.setValue(msd.getProperty("VERSION"), "VERSION");
    }

    private void update(String user, JCO.ParameterList in, JCO.Table setupFiles) {
        String name = in.getString("NAME").trim();
        String version = in.getString("VERSION").trim();
        if (!name.matches("[A-Za-z0-9_/\\-]+") || !version.matches("[A-Za-z0-9_.\\-]*"))
            throw new JCO.AbapException("PARAMETER_ERROR", "Invalid application name or version " + name + " " + version);
        String key = key(name, version);
        Properties old = (Properties) descriptors.get(key);
        Properties msd = new Properties();
        for (int f = 0; f < UPDATE.length; f++)
            msd.setProperty(UPDATE[f], in.getString(UPDATE[f]));
        msd.setProperty("NAME", name);
        msd.setProperty("VERSION", version);
        Date now = new Date();
        String date = new SimpleDateFormat("yyyy-MM-dd").format(now);
        String time = new SimpleDateFormat("HH:mm:ss").format(now);
        if (old == null) {
            msd.setProperty("CREATED_BY", user);
            msd.setProperty("CREATE_DATE", date);
            msd.setProperty("CREATE_TIME", time);
            msd.setProperty("MODIFIED_BY", "");
        } else {
            msd.setProperty("CREATED_BY", old.getProperty("CREATED_BY"));
            msd.setProperty("CREATE_DATE", old.getProperty("CREATE_DATE"));
            msd.setProperty("CREATE_TIME", old.getProperty("CREATE_TIME"));
            msd.setProperty("MODIFIED_BY", user);
            msd.setProperty("MODIFY_DATE", date);
            msd.setProperty("MODIFY_TIME", time);
        }
        for (int i = 0; i < setupFiles.getNumRows(); i++) {
            setupFiles.setRow(i);
            msd.setProperty("CUST." + setupFiles.getString("CUST_INDEX") + "." + setupFiles.getString("CUST_ATTRIBUTE") + "."
                    + setupFiles.getString("ATTRIBUTE_NAME"), setupFiles.getString("ATTRIBUTE_VALUE"));
        }
        descriptors.put(key, msd);
        store(key, msd);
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

    /** The number of a sub container, 0 for a whole container. */
    private static int subContId(Object value) {
        return value == null || value.toString().trim().length() == 0 ? 0 : Integer.parseInt(value.toString().trim());
    }

    private static String utc(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
