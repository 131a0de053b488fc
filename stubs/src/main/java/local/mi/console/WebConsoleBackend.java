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
 *   MEREP_MPC_CREATE_IMAGE_DEVID  keeps an installation image of the installation toolkit
 *   MEREP_MPC_IMAGE_UPDATE_STATUS the image's new creation status (each one is kept)
 *   MEREP_MPC_IMAGE_INFO, MEREP_MPC_CREATED_IMAGES_INFO  one image (E_REINST_IMG), all images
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
    /** import parameters of MEREP_MPC_CREATE_IMAGE_DEVID and the image fields they fill */
    static final String[] CREATE_IMAGE = { "IMAGE_NAME", "IMAGE_TYPE", "USER_NAME", "MI_NAME", "MI_VERSION", "MW_NAME",
            "MW_VERSION", "TMP_DEVID", "LOGLEVEL", "REMOVEDB" };
    static final String[] IMAGE = { "IMAGE_NAME", "IMAGE_TYPE", "IMAGE_USER", "MI_NAME", "MI_VERSION", "MW_NAME",
            "MW_VERSION", "TMPDEVID", "LOGLEVEL", "REMOVEDB" };
    static final String[] CUST = { "CUST_INDEX", "CUST_ATTRIBUTE", "ATTRIBUTE_NAME", "ATTRIBUTE_VALUE" };

    private final Map users = new HashMap();
    private final Set administrators = new HashSet();
    /** NAME_VERSION -> descriptor properties, in name order */
    private final Map descriptors = new TreeMap();
    private final Map templates = new HashMap();
    /** image name -> image fields; image name -> its creation statuses in the order reported */
    private final Map images = new TreeMap();
    private final Map imageStatuses = new HashMap();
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

    /** The creation statuses reported for the image, in order. */
    public synchronized java.util.List getImageStatuses(String imageName) {
        java.util.List l = (java.util.List) imageStatuses.get(imageName);
        return l == null ? new java.util.ArrayList() : new java.util.ArrayList(l);
    }

    /** The fields of the image as the toolkit stored it; null if there is none. */
    public synchronized Properties getImage(String imageName) {
        return (Properties) images.get(imageName);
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
        JCO.MetaData image = line("E_REINST_IMG", IMAGE);
        JCO.MetaData reinst = new JCO.MetaData("EXPORTS");
        reinst.addInfo("E_REINST_IMG", JCO.TYPE_STRUCTURE, 0, 0, image);
        reinst.addInfo("E_RETURN_TAB", JCO.TYPE_CHAR, 0);
        template("MEREP_MPC_CREATE_IMAGE_DEVID", line("IMPORTS", CREATE_IMAGE), reinst, null, null);
        template("MEREP_MPC_IMAGE_INFO", line("IMPORTS", new String[] { "I_IMAGE_NAME" }), reinst, null, null);
        template("MEREP_MPC_IMAGE_UPDATE_STATUS", line("IMPORTS", new String[] { "I_IMAGE_NAME", "I_IMAGE_STATUS" }), null, null, null);
        JCO.MetaData all = new JCO.MetaData("MEREP_MPC_CREATED_IMAGES_INFO.TABLES");
        all.addInfo("E_INST_IMG_TAB", JCO.TYPE_TABLE, 0, 0, line("E_INST_IMG_TAB", new String[] { "IMAGE_NAME", "IMAGE_TYPE",
                "IMAGE_USER", "CREATE_USER", "CREATE_DAT", "CREATE_TIME", "TMPDEVID", "MI_NAME", "MI_VERSION", "MW_NAME", "MW_VERSION",
                "MI_NAMESPACE", "REMOVEDB", "LOGLEVEL" }));
        template("MEREP_MPC_CREATED_IMAGES_INFO", null, null, all, null);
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
        } else if (name.startsWith("MEREP_MPC_")) {
            images(user, name, function);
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
            java.util.List statuses = (java.util.List) imageStatuses.get(image);
            if (statuses == null)
                imageStatuses.put(image, statuses = new java.util.ArrayList());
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
