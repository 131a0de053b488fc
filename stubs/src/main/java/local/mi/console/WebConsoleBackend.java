/*
 * Stand-in for the backend system the mobile web console administers (a host that can't be
 * had here): a JCO.Backend that logs users on against the users it is given and answers the
 * function modules the console's proxies call:
 *   ME_JSP_SMOMO_CHECK_AUTHORITY  AUTHORIZED = X for the console's administrators
 *   ME_JSP_SMOMO_MSD_GETLIST      the mobile component descriptors (tables MSD_LIST, MSD_PROP,
 *                                 MSD_TEXT, MSD_CUST), all or those of the NAME/VERSION rows given
 *   ME_JSP_SMOMO_MSD_UPDATE       creates or changes a descriptor (its attributes in SETUPFILES);
 *                                 ABAP exception PARAMETER_ERROR for a name that is not plain
 *   ME_JSP_SMOMO_MSD_DELETE       deletes a descriptor, ERROR_MESSAGES if there is none
 * Registered by -Djco.backend=local.mi.console.WebConsoleBackend; its data are in the folder
 * named by -Dmi.console.dir: users.properties (user=password), administrators.txt (one user a
 * line) and msd/<NAME>_<VERSION>.properties, one descriptor a file (the fields of MEMSD and
 * TYPE, TEXT, LANGUAGE; attribute lines CUST.<index>.<attribute>.<name>=value), written back
 * when a descriptor is created, changed or deleted.
 */
package local.mi.console;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

public class WebConsoleBackend implements JCO.Backend {

    static final String[] MEMSD = { "NAMESPACE", "NAME", "VERSION", "CREATED_BY", "CREATE_DATE", "CREATE_TIME",
            "MODIFIED_BY", "MODIFY_DATE", "MODIFY_TIME" };
    static final String[] UPDATE = { "NAMESPACE", "NAME", "VERSION", "APPLTYPE", "RUNTIME", "CLIENT_BUILDNUMBER",
            "ROLEDEFAULT", "HOMEPAGE_VISIBLE", "TEXT" };
    static final String[] CUST = { "CUST_INDEX", "CUST_ATTRIBUTE", "ATTRIBUTE_NAME", "ATTRIBUTE_VALUE" };

    private final Map users = new HashMap();
    private final Set administrators = new HashSet();
    /** NAME_VERSION -> descriptor properties, in name order */
    private final Map descriptors = new TreeMap();
    private final Map templates = new HashMap();
    private File dir;

    public WebConsoleBackend() {
        templates();
        String d = System.getProperty("mi.console.dir");
        if (d != null)
            load(new File(d));
    }

    // ---- data ----

    public synchronized void addUser(String user, String password, boolean administrator) {
        users.put(user.toUpperCase(Locale.ENGLISH), password);
        if (administrator)
            administrators.add(user.toUpperCase(Locale.ENGLISH));
    }

    /** The descriptor of the application version; null if there is none. */
    public synchronized Properties getDescriptor(String name, String version) {
        return (Properties) descriptors.get(key(name, version));
    }

    private static String key(String name, String version) {
        return (name + "_" + version).toUpperCase(Locale.ENGLISH);
    }

    private void load(File folder) {
        dir = folder;
        try {
            Properties p = read(new File(folder, "users.properties"));
            for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
                String user = (String) e.nextElement();
                addUser(user, p.getProperty(user), false);
            }
            File admins = new File(folder, "administrators.txt");
            if (admins.isFile())
                for (String line : java.nio.file.Files.readAllLines(admins.toPath()))
                    if (line.trim().length() > 0)
                        administrators.add(line.trim().toUpperCase(Locale.ENGLISH));
            File[] files = new File(folder, "msd").listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                Properties msd = read(files[i]);
                descriptors.put(key(msd.getProperty("NAME"), msd.getProperty("VERSION")), msd);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Backend data in " + folder + " cannot be read: " + e, e);
        }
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

    // ---- function modules ----

    private void templates() {
        template("ME_JSP_SMOMO_CHECK_AUTHORITY", null, line("EXPORTS", new String[] { "AUTHORIZED" }), null, null);
        JCO.MetaData lists = new JCO.MetaData("ME_JSP_SMOMO_MSD_GETLIST.TABLES");
        lists.addInfo("MSD_LIST", JCO.TYPE_TABLE, 0, 0, line("MEMSD", MEMSD));
        lists.addInfo("MSD_PROP", JCO.TYPE_TABLE, 0, 0, line("MEMSD_PROP", new String[] { "NAMESPACE", "NAME", "VERSION", "PROPERTY_TYPE", "VALUE" }));
        lists.addInfo("MSD_TEXT", JCO.TYPE_TABLE, 0, 0, line("MEMSD_TEXT", new String[] { "NAMESPACE", "NAME", "VERSION", "LANGUAGE", "TEXT" }));
        lists.addInfo("MSD_CUST", JCO.TYPE_TABLE, 0, 0, line("MEMSD_CUST", new String[] { "NAMESPACE", "NAME", "VERSION", "CUST_INDEX",
                "CUST_ATTRIBUTE", "ATTRIBUTE_NAME", "ATTRIBUTE_VALUE" }));
        template("ME_JSP_SMOMO_MSD_GETLIST", null, null, lists, null);
        JCO.MetaData setup = new JCO.MetaData("ME_JSP_SMOMO_MSD_UPDATE.TABLES");
        setup.addInfo("SETUPFILES", JCO.TYPE_TABLE, 0, 0, line("MEMSD_CUST_INTERFACE", CUST));
        template("ME_JSP_SMOMO_MSD_UPDATE", line("IMPORTS", UPDATE), null, setup, new String[] { "PARAMETER_ERROR" });
        JCO.MetaData errors = new JCO.MetaData("ME_JSP_SMOMO_MSD_DELETE.TABLES");
        errors.addInfo("ERROR_MESSAGES", JCO.TYPE_TABLE, 0, 0, line("BAPIRET2", new String[] { "TYPE", "MESSAGE" }));
        template("ME_JSP_SMOMO_MSD_DELETE", line("IMPORTS", new String[] { "NAME", "VERSION" }), null, errors, null);
    }

    private static JCO.MetaData line(String name, String[] fields) {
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
        Object known = user == null ? null : users.get(user.toUpperCase(Locale.ENGLISH));
        if (known == null || !known.equals(password))
            throw new JCO.Exception(JCO.Exception.JCO_ERROR_LOGON_FAILURE, "RFC_ERROR_LOGON_FAILURE", "Name or password is incorrect");
    }

    public synchronized void handleRequest(JCO.Client client, JCO.Function function) {
        String name = function.getName();
        String user = client.getUser().toUpperCase(Locale.ENGLISH);
        if (name.equals("ME_JSP_SMOMO_CHECK_AUTHORITY")) {
            function.getExportParameterList().setValue(administrators.contains(user) ? "X" : " ", "AUTHORIZED");
        } else if (name.equals("ME_JSP_SMOMO_MSD_GETLIST")) {
            getList(function.getTableParameterList());
        } else if (name.equals("ME_JSP_SMOMO_MSD_UPDATE")) {
            update(user, function.getImportParameterList(), function.getTableParameterList().getTable("SETUPFILES"));
        } else if (name.equals("ME_JSP_SMOMO_MSD_DELETE")) {
            JCO.ParameterList in = function.getImportParameterList();
            String key = key(in.getString("NAME"), in.getString("VERSION"));
            if (descriptors.remove(key) == null) {
                JCO.Table errors = function.getTableParameterList().getTable("ERROR_MESSAGES");
                errors.appendRow();
                errors.setValue("E", "TYPE");
                errors.setValue("Application " + in.getString("NAME") + " " + in.getString("VERSION") + " does not exist", "MESSAGE");
            } else {
                store(key, null);
            }
        }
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
            prop.appendRow();
            key(prop, msd);
            prop.setValue("TYPE", "PROPERTY_TYPE");
            prop.setValue(msd.getProperty("APPLTYPE"), "VALUE");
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
}
