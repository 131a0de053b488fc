package com.sap.ip.mmr.bridge;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.IRepositoryConst;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.applications.ProgressMonitorHTML;
import com.sap.ip.mmr.applications.SynchronizeWorkspaces;
import com.sap.ip.mmr.foundation.IInstanceInfo;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.mmrreports.DataSelection;
import com.sap.ip.mmr.mmrreports.OutputFormatEnum;
import com.sap.ip.mmr.mmrreports.Report;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.persistence.WorkspaceMetaInformation;
import com.sap.ip.mmr.reports.IDocumentGenerator;
import com.sap.ip.mmr.reports.IReportGenerator;
import com.sap.ip.mmr.reports.docgen.GeneratorOpenDocument;
import com.sap.ip.mmr.reports.docgen.GeneratorWord2003XML;
import com.sap.ip.mmr.reports.tools.CreateReport;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.ip.mmr.tools.CheckConsistency;
import com.sap.tc.logging.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.jar.JarInputStream;

import javax.jmi.model.Attribute;
import javax.jmi.model.Feature;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.Namespace;
import javax.jmi.model.Reference;
import javax.jmi.model.TypedElement;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;

import org.omg.cwm.PackageFactory;

/**
 * Class that is used by the UI to generate the needed information. This class
 * is intended to be used by the Web Dynpro Foundation client application, but
 * can be used by any other UI as well.<br>
 * The class does not implement any interface, so that it is guaranteed, that
 * the returned list values can be declared e.g. as "List" instead of "Set". It
 * offers a connection-based functionality, i.e. the user of this class must
 * first open a connection to be used with the MMR (see "MmrBridge.openConnection()").
 * In addition it provides a set of useful static functions to be used with e.g.
 * Web Dynpro CE.
 */
public class MmrBridge {
    public static final String WORKSPACE_TYPE_DB     =  "WorkspaceTypeDB";
    public static final String WORKSPACE_TYPE_SYSTEM =   "WorkspaceTypeSystem";
    
    public static final String WORKSPACE_DEFAULT = "[default]";
    public static final String WORKSPACE_SYSTEM  = "[system]";
    
    public static final String PROPERTY_SYNC_WORKSPACE_SOURCE   = "SyncWorkspaceSource";
    public static final String PROPERTY_SYNC_WORKSPACE_TARGET   = "SyncWorkspaceTarget";
    public static final String PROPERTY_SYNC_MODE               = "SyncMode";
    public static final String PROPERTY_SYNC_PATTERN_TYPE       = "SyncPatternType";
    public static final String PROPERTY_SYNC_PATTERN_NAME       = "SyncPatternName";

    /**
     * Connection that is to be used by the class. Every class must have a
     * connection!
     */
    private IConnection cx = null;

    /**
     * Map of the types of workspaces supported.
     */
    private Map         workspaceTypes = null;

    /**
     * Locale used by the GUI this bridge is used for.
     */
    private Locale      locale;

    /**
     * Image producer: independent from the connection open at the moment.
     */
    private ImageProducer imageProducer;

    /**
     * Creates a bridge for the given locale.
     * 
     * @param locale
     *            Locale to be used by this bridge.
     */
    public MmrBridge(Locale locale) {
        this.locale = locale;
        this.imageProducer = new ImageProducer();
    }

    /**
     * Creates a workspace: The function adds the new workspace to the connection and to the server.
     * @param wsName - name of the workspace
     * @param wsDescription - workspace description
     * @param readOnly - has the workspace read only
     * @param p - workspace properties
     * @return - workspace was created and added successfully?
     */
    public boolean createWorkspace(String wsName, String wsDescription, boolean readOnly, Properties p) {
        boolean result = true;
        // With a null name or null properties nothing is created and true is still returned.
        if (wsName != null && p != null) {
            IWorkspace w = WorkspaceFactory.createWorkspaceDb(wsName);
            w.setDescription(wsDescription);
            w.setReadOnly(readOnly);
            
            // Whatever properties the new workspace already carries are replaced by exactly the
            // entries of p.
            w.getProperties().clear();
            w.getProperties().putAll(p);
            
            // now add this WS to the connection
            if (cx == null) {
                // The connection is opened on demand. openConnection reports its failures only
                // through the log.
                this.openConnection();
            }
            if (cx == null) {
                return false;
            }
            // The new workspace goes into both the connection spec and the available list before
            // server registration. If registration fails, it stays in both and false is returned.
            cx.getConnectionSpec().getWorkspaces().add(w);
            cx.getWorkspacesAvailable().add(w);
            try {
                result = this.registerWorkspace(w);
            }
            catch (Exception e) {
                result = false;
            }
        }
        return result;
    }
    
    /**
     * Registers a new workspace at the repository server.
     * @param w - workspace to be registered.
     * @return - successfully registered?
     * @throws Exception - if something went wrong. 
     */
    public boolean registerWorkspace(IWorkspace w) throws Exception {
        return RepositoryServer.getRepositoryServer().registerWorkspace(w);
    }    

    /**
     * Get all workspaces currently available at this instance and described 
     * at the listener.
     * Before calling this function, a connection must have been opened (see
     * "MmrBridge.openConnection()").
     * @return all workspaces (as a List)
     */
    public List getWorkspacesAvailable() {
        // The set removes duplicates by IWorkspace equality before sorting, and the sort needs the
        // workspaces to be mutually Comparable. Without a connection the list is empty.
        Set set = new HashSet();
        if (this.cx != null) {
            List l = this.cx.getWorkspacesAvailable();
            if (l != null) { 
                set.addAll(l); 
            }            
        }
        List list = new ArrayList();
        list.addAll(set);
        // Sorting requires the workspaces to be mutually Comparable.
        Collections.sort(list);
        return list;
    }

    /**
     * Tests if a workspace belongs to the list of workspaces "available".
     * ATTENTION: This list does not  show all workspaces available,
     * since it only considers workspaces which are found as "alias" for 
     * workspaces in the listener. Furthermore, a workspace must also 
     * be defined in the current MMR instance.
     * @param name - name of the workspace. May be NULL, then false is returned.
     * @return has the workspace been found?
     */
    public boolean workspaceExists(String name) {
        boolean flag = false;
        if (name == null) {
            return flag;
        }
        List l = getWorkspacesAvailable();
        Iterator i = l.iterator();
        while (i.hasNext() && !flag) {
            IWorkspace w = (IWorkspace) i.next();
            // Names must match exactly, case included; the first hit ends the loop.
            if (name.compareTo(w.getName())== 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Get a list of all workspaces (both available and defined at the 
     * current MMR instance). The list is sorted.
     * Before calling this function, a connection must have been opened (see
     * "MmrBridge.openConnection()").
     * @return workspaces to be set.
     */
    public List getListWorkspaces() {
        List list = new ArrayList();
        
        if (this.cx != null) {
            // Union of the available workspaces and those set on the connection spec, with
            // duplicates removed. It is the same result getWorkspaces returns.
            Set set = new HashSet();
            List l = this.cx.getWorkspacesAvailable();
            if (l != null) { 
                set.addAll(l); 
            }
            Set s = this.cx.getConnectionSpec().getWorkspaces();
            if (s != null) { 
                set.addAll(s); 
            }
            list.addAll(set);
        }
        Collections.sort(list);
        return list;
    }


    /**
     * Opens a connection. A connection opened before is closed first.
     */
    public void openConnection() {
         String method = "openConnection()";
        
        // An earlier connection is closed first. If that close fails, the old reference is still
        // overwritten below.
        if (this.cx != null) {
            this.closeConnection();
        }
        ConnectionSpec cxs = new ConnectionSpec();
        cxs.setLocale(locale);
        try {
            this.cx = ConnectionFactory.getConnectionFactory().getConnection(cxs);
            if (this.cx != null) {
                // The class loader that loaded this class is added as an extra workspace of the
                // new connection, next to the workspaces the spec already holds.
                ClassLoader cl = MmrBridge.class.getClassLoader();
                IWorkspace ws = WorkspaceFactory.createWorkspaceClassLoader("bi~mmr~webapps",cl);
                cx.getConnectionSpec().getWorkspaces().add(ws);
                // The three package factories are created only for what their constructors do with
                // cx; the instances are not kept.
                new PackageFactory(cx);
                new com.sap.ip.PackageFactory(cx);
                new com.sap.ip.mmr.mmrreports.PackageFactory(cx);
            }
        }
        catch (Exception e) {
            // Failures are logged, not thrown. cx may then be null, or open but without the
            // class-loader workspace or some package factories.
            Repository.writeThrowableToCategoryStatic(method, e);
        }
    }


    /**
     * Get the internal connection belonging to this class.
     * @return connection (can be null).
     */
    public IConnection getConnection() {
        return this.cx;
    }

    /**
     * Closes the connection.
     */
    public void closeConnection() {
        String method = "closeConnection()";
        if (this.cx != null) {
            try {
                this.cx.close();
                // cx is cleared only after a successful close; if close throws, the bridge keeps
                // the old reference.
                this.cx = null;
            }
            catch (Exception e) {
                Repository.writeThrowableToCategoryStatic(method, e);

            }
        }
    }

    /**
     * Sets a workspace. In case no workspace is given (parameter NULL), all
     * workspaces available (listener and persistence) are added to the
     * workspaces of the connection. If a workspace is given, the connection is
     * limited to the workspace given.
     * 
     * @param workspaceName
     *            Name of the workspace. May be NULL. 
     */
    public void setWorkspace(String workspaceName) {
        String method = "setWorkspace(String workspaceName)";
        if (this.cx == null) {
            return;
        }
        ConnectionSpec cxs = this.cx.getConnectionSpec();
        // Null resets the connection to every workspace the server knows. If the server lookup
        // fails, the spec stays empty.
        if (workspaceName == null) {
            cxs.getWorkspaces().clear();
            try {
                cxs.getWorkspaces().addAll(RepositoryServer.getRepositoryServer().getWorkspacesAvailable(null));
            }
            catch (Exception e) {
                this.cx.getRepository().writeThrowableToCategory(method, e);
            }
            return;
        }
        // Backslashes become forward slashes on both sides before comparing, so "a\b" selects a
        // workspace named "a/b".
        String workspaceName_ = workspaceName.replace('\\','/');

        // The spec is cleared before the server is asked. With no match or a failed lookup, the
        // connection is left with no workspaces. Every matching workspace is added.
        cxs.getWorkspaces().clear();
        Iterator iter = null;
        try {
            iter = RepositoryServer.getRepositoryServer().getWorkspacesAvailable(null).iterator();
        }
        catch (Exception e) {
            this.cx.getRepository().writeThrowableToCategory(method, e);
        }
        while ((iter != null) && (iter.hasNext())) {
            IWorkspace w = (IWorkspace) iter.next();
            String name = w.getName().replace('\\','/');
            if (name.compareTo(workspaceName_) == 0) {
                cxs.getWorkspaces().add(w);
            }
        }
    }
    
    /**
     * Gets a sorted list of the workspaces available and currently set at the
     * connection.
     * @return workspaces set.
     */
    public List getWorkspaces() {
        List list = new ArrayList();
        if (this.cx != null) {
            Set set = new HashSet();
            List lA = this.cx.getWorkspacesAvailable();
            if (lA != null) { 
                set.addAll(lA); 
            }
            Set lS = this.cx.getConnectionSpec().getWorkspaces();
            if (lS != null) { 
                set.addAll(lS); 
            }
            list.addAll(set);
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Get the encoded qualified names of all namespaces directly contained in
     * the "Model" package.
     * @return sorted list of encoded qualified names (Strings).
     */
    public List getMetaMetamodelQns() {
        String method = "getMetaMetamodelQns()";
        Set set = new HashSet();
        
        // get the root package from the repository and collect its namespaces
        try {
            // Requires an open connection. The root package is looked up under the one-segment
            // name "Model", and only its direct Namespace contents are listed; the set removes
            // duplicate names.
            MofPackage pkgRoot = (MofPackage) this.cx.getRepository().resolveQualifiedName(new String[]{"Model"});
            List l = pkgRoot.getContents();
            Iterator i = l.iterator();
            while (i.hasNext()) {
                RefBaseObject rbo = (RefBaseObject)i.next();
                if (rbo instanceof Namespace) {
                    set.add(Utilities.getUtilities().encodeQualifiedName(((Namespace)rbo).getQualifiedName()));
                }
            }
        }
        catch (Exception e) {
            this.cx.getRepository().writeThrowableToCategory(method, e);
        }
        List list = new ArrayList();
        list.addAll(set);
        Collections.sort(list);
        return list;
    }

    /**
     * Get the names of all attributes of a class being identified by the
     * qualified name.
     * 
     * @param qualifiedName 
     *          Qualified name of the type in question. Hast to be encoded by
     *          using the MmrBridge instance. May be NULL. If this is the case,
     *          an empty list is returned.
     * @return sorted list of attribute names (Strings).
     */
    public List getModelAttributes(String qualifiedName) {
        String method = "getModelAttributes(String qualifiedName)";
        List list = new ArrayList();
        if (qualifiedName != null) {
            try {
                // The argument is decoded with decodeMmrQualifiedName, so it must be in the
                // encoded form this bridge hands out. A name that resolves to nothing gives an
                // empty list.
                ModelElement me = (ModelElement) this.cx.getRepository().resolveQualifiedName(Utilities.getUtilities().
                        decodeMmrQualifiedName(qualifiedName));
                if (me != null) {
                    Iterator i = Utilities.getUtilities().getAllContent(me).iterator();
                    while (i.hasNext()) {
                        RefBaseObject rbo = (RefBaseObject) i.next();
                        // Only Attribute elements are listed; References and other content are
                        // skipped. Names are not deduplicated.
                        if (rbo instanceof javax.jmi.model.Attribute) {
                            Attribute a = (Attribute) rbo;
                            list.add(a.getName());
                        }
                    }
                }
            }
            catch (Exception e) {
                this.cx.getRepository().writeThrowableToCategory(method, e);

            }
            Collections.sort(list);
        }
        return list;
    }


    /**
     * Get a set of snapshots of the current query result set.
     * 
     * @param workspace
     *          Name of a workspace (currently not used).
     * @param qualifiedName 
     *          Qualified name of the type in question. Must be
     *          encoded in MMR way (using MmrBridge), because of the
     *          connection to this bridge.
     * @param includeSubClass
     *          Should also sub entities of the types being
     *          given be considered?
     * @param qfs 
     *          Query filter containing the filter for the
     *          current query. May be NULL.
     * @return 
     *          Sorted snapshots of all entries (of the type ListEntryRefBaseObject).
     * @see ListEntryRefBaseObjectComparator for predefined sort modes
     */
    public List getSearchResult(String workspace, String qualifiedName, boolean includeSubClass, QueryFilters qfs) {
        String method = "getSearchResult(String workspace, String qualifiedName, boolean includeSubClass, QueryFilters qfs)";
        List list = new ArrayList();

        String[] qN = Utilities.getUtilities().decodeMmrQualifiedName(qualifiedName);

        try {
            // The last flag is false, so the result holds RefBaseObjects (see getInstances for the
            // other form). The third flag also takes subclasses into account.
            Collection col = this.cx.query(qN, qfs, includeSubClass, false);
            if (col != null) {
                Iterator iter = col.iterator();
                while (iter.hasNext()) {
                    RefBaseObject rbo = (RefBaseObject) iter.next();
                    ListEntryRefBaseObject leme = new ListEntryRefBaseObject(rbo);
                    list.add(leme);
                }
            }
        }
        catch (Exception e) {
            this.cx.getRepository().writeThrowableToCategory(method, e);
        }
        
        // Sort mode 5 is fixed here regardless of the caller. A failure above leaves a partial
        // list, which is still sorted.
        Collections.sort(list, new ListEntryRefBaseObjectComparator(5));
        return list;
    }


    /**
     * Get a list of instances of a type, which is currently selected. This type
     * is given via the qualified name and is usually derived from a type
     * selection list (see "getTypes(int)"). The qualified name of the type in
     * question must be given as parameter.
     * 
     * @param type
     *            Qualified name of the type in question. Must be encoded in MMR
     *            way, usually by using the MmrBridge instance. May be NULL. If
     *            this is the case, an empty list is returned.
     * @param sortMode 
     *          The sort mode. Should be one of the modes offered by the
     *          ListEntryRefBaseObjectComparator class (and its super classes).
     * @return list of snapshots of the current instances of this type (of the
     *         type ListEntryRefBaseObject).
     * @see ListEntryRefBaseObjectComparator for predefined sort modes
     */
    public List getInstances(String type, int sortMode) {
        String method = "getInstances(String type, int sortMode)";
        List list = new ArrayList();
        if (type == null) {
            return list;
        }
        String[] qnot = null;
        if (type != null) {
            qnot = Utilities.getUtilities().decodeMmrQualifiedName(type);
        }
        try {
            // query instance information (name, creator, MMR ID, qualified name)
            Collection c = this.cx.query(qnot, null, false, true);
            if (c != null) {
                Iterator iter = c.iterator();
                while (iter.hasNext()) {
                    IInstanceInfo ii = (IInstanceInfo)iter.next();
                    if (ii != null) {
                        ListEntryRefBaseObject lerbo = new ListEntryRefBaseObject(ii, getRepository());
                        list.add(lerbo);
                    }
                }
            }           
            // Sorting sits inside the try. After a failed query or a bad element, the list comes
            // back partly filled and unsorted. Null entries are skipped.
            Collections.sort(list, new ListEntryRefBaseObjectComparator(sortMode));
        }
        catch (Exception e) {
            this.cx.getRepository().writeThrowableToCategory(method, e);
        }
        return list;
    }


    /**
     * Get a set of types, which is currently available. The parameter sortMode
     * defines the sort mode, which is to be used.
     * @param sortMode 
     *          The sort mode. Should be one of the modes offered by the
     *          ListEntryRefBaseObjectComparator class (and its super classes).
     * @return 
     *          List of entries known (of the type ListEntryRefBaseObject).
     * @see ListEntryRefBaseObjectComparator for predefined sort modes
     */
    public List getTypes(int sortMode) {
        String method = "getTypes(String sortMode)";
        List list = new ArrayList();
        try {
            Collection c = this.cx.getRepository().selectAllTypes();
            if (c != null) {
                // The LinkedHashSet drops entries equal to one already added, as decided by
                // ListEntryRefBaseObject's equals and hashCode. Qualified names that no longer
                // resolve are skipped.
                Set set = new LinkedHashSet();
                Iterator iter = c.iterator();
                while (iter.hasNext()) {
                    String[] qn = (String[]) iter.next();
                    RefBaseObject rbo = (RefBaseObject) this.cx.resolveQualifiedName(qn);
                    if (rbo != null) {
                        ListEntryRefBaseObject leme = new ListEntryRefBaseObject(rbo);
                        set.add(leme);
                    }
                }
                list.addAll(set);
            }
            Collections.sort(list, new ListEntryRefBaseObjectComparator(sortMode));
        }
        catch (Exception e) {
            this.cx.getRepository().writeThrowableToCategory(method, e);
        }
        return list;
    }

    public RefBaseObject getInstance(String mofId) {
        // Requires an open connection; the lookup is by MOF ID through the repository.
        RefBaseObject ro = this.cx.getRepository().select(mofId);
        return ro;
    }

     /**
     * Resolves an instance based on a qualified name.
      * @param qualifiedName
      *         Qualifier being the absolute key of the instance (includes also the qualified name
      *         of its type).
     * @return instance as IMMRInstance.
     */
    public IMMRInstance resolveInstance(String[] qualifiedName) {
        IMMRInstance mmri = this.cx.getRepository().resolveQualifiedName(qualifiedName);
        return mmri;
    }

    /**
     * Gets the point in time when the instance was last time changed.
     * @param o Instance or type to be considered. 
     * @return last change of instance being encoded in encoded time format.
     */
    public String getLastChangedAt(Object o) {
        // Objects that are not MMR instances pass an empty string to the time formatter.
        String lstchgd = "";
        if (o instanceof IMMRInstance) {
            lstchgd = ((IMMRInstance)o).get___LastChangedAt();
        }                        
        return Utilities.getUtilities().getTimeFormated(lstchgd);
    }

    /**
     * Gets the user that changed the instance not longer ago than all others.
     * @param o Instance or type to be considered. 
     * @return last changer (empty String, if not known).
     */
    public String getLastChangedBy(Object o) {
        String lstchgd = null;
        if (o instanceof IMMRInstance) {
            lstchgd = ((IMMRInstance)o).get___LastChangedBy();
        }                        
        // A missing value is turned into "", so this method never returns null.
        if (lstchgd == null) {
            lstchgd = "";
        }
        return lstchgd;
    }

    /**
     * Gets the point in time when the instance was created.
     * @param o Instance or type to be considered. 
     * @return creation of instance being encoded in encoded time format.
     */
    public String getCreatedAt(Object o) {
        String crtat = "";
        if (o instanceof IMMRInstance) {
            crtat = ((IMMRInstance)o).get___CreatedAt();
        }                        
        return Utilities.getUtilities().getTimeFormated(crtat);
    }

    /**
     * Get the user that created the instance.
     * @param o Instance or type to be considered. 
     * @return creator (empty String, if not known).
     */
    public String getCreatedBy(Object o) {
        String crtby = null;
        if (o instanceof IMMRInstance) {
            crtby = ((IMMRInstance)o).get___CreatedBy();
        }                        
        if (crtby == null) {
            crtby = "";
        }
        return crtby;
    }

    /**
     * Get the release information belonging to an instance.
     * @param  o
     *         Instance to find the release information for.
     * @return
     *         Release information. May be empty String, if not defined (yet).
     */
    public String getRelease(Object o) {
        String release = null;
        if (o instanceof IMMRInstance) {
            release = ((IMMRInstance)o).get___Release();
        }
        if (release == null) {
            release = "";
        }
        return release;
    }

    /**
     * Get the generator version information belonging to an instance.
     * @param  o
     *         Instance to find the generator information for.
     * @return
     *         Generator version information. May be empty String, if not defined (yet).
     */
    public String getGeneratorVersion(Object o) {
        String release = null;
        if (o instanceof IMMRInstance) {
            release = ((IMMRInstance)o).get___GeneratorVersion();
        }
        if (release == null) {
            release = "";
        }
        return release;
    }
    

    
    /**
     * Get a set of snapshots of the current attribute values of an instance.
     * Every entry holds the attribute name and the attribute value.
     * 
     * @param ro 
     *          Instance that is to be considered. May be NULL.
     * @return 
     *          List of snapshots of the values for every attribute known (of the
     *          type NameValuePair).
     */
    public List getInstanceAttributes(RefObject ro) {
        List list = new ArrayList();
        if (ro == null) {
            return list;
        }
        RefObject mo = ro.refMetaObject();
        if ((mo != null) && (mo instanceof MofClass)) {
            Collection col = Utilities.getUtilities().getAllContent((MofClass) mo);
            if (col != null) {
                Iterator iter = col.iterator();
                while (iter.hasNext()) {
                    ModelElement me = (ModelElement) iter.next();
                    if (me instanceof javax.jmi.model.Attribute) {
                        Attribute a = (Attribute) me;
                        Object o = null;
                        try {
                            // A value that cannot be read is shown the same way as a null value.
                            o = ro.refGetValue(a.getName());
                        }
                        catch (Exception t) {
                            o = null;
                        }
                        // Null becomes "<null>" and a String is kept as is. A Collection yields
                        // one pair per RefBaseObject element, carrying its MOF ID; other elements
                        // are dropped, and an empty collection yields no pair. Anything else uses
                        // toString. Example: an attribute holding two objects gives two pairs with
                        // the same name.
                        if (o == null) {
                            String s = "<null>";
                            NameValuePair nvp = new NameValuePair(a.getName(), s);
                            list.add(nvp);
                        }
                        else 
                            if (o instanceof String) {
                                String s = (String) o;
                                NameValuePair nvp = new NameValuePair(a.getName(), s);
                                list.add(nvp);
                            }
                            else if (o instanceof Collection) {
                                Iterator i = ((Collection)o).iterator();
                                while (i.hasNext()) {
                                    Object o_ = i.next();
                                    if (o_ instanceof RefBaseObject) {
                                        NameValuePair nvp = new NameValuePair(a.getName(), ((RefBaseObject)o_).refMofId());
                                        list.add(nvp);
                                    }
                                } 
                            }
                            else {
                                String s = o.toString();
                                NameValuePair nvp = new NameValuePair(a.getName(), s);
                                list.add(nvp);
                            }
                    }
                }
            }
        }
        return list;
    }


    /**
     * Get a set of snapshots of the current reference values of an instance.
     * Every entry holds the reference name and the reference value.
     * REFERENCE VALUE is "MofId" or "&lt;null&gt;", depending on the
     * availability of a value.
     * 
     * @param ro 
     *          Instance that is to be considered. May be NULL.
     * @return 
     *          List of snapshots of the values (MOF IDs or &lt;null&gt;)
     */
    public List getInstanceReferences(RefObject ro) {
        String method = "getInstanceReferences(RefObject ro)";
        List list = new ArrayList();
        if (ro == null) {
            return list;
        }
        RefObject mo = ro.refMetaObject();
        if ((mo != null) && (mo instanceof MofClass)) {
            Collection col = Utilities.getUtilities().getAllContent((MofClass) mo);
            if (col != null) {
                Iterator iter = col.iterator();
                while (iter.hasNext()) {
                    ModelElement me = (ModelElement) iter.next();
                    if (me instanceof Reference) {
                        Reference r = (Reference) me;
                        Object o = null;
                        try {
                            o = ro.refGetValue(r.getName());
                        }
                        catch (Exception t) {
                            o = null;
                        }
                        if (o == null) {
                            String s = "<null>";
                            NameValuePair nvp = new NameValuePair(r.getName(), s);
                            list.add(nvp);
                        }
                        else 
                            if (o instanceof String) {
                                String s = (String) o;
                                NameValuePair nvp = new NameValuePair(r.getName(), s);
                                list.add(nvp);
                            }
                            else if (o instanceof RefBaseObject) {
                                String s = ((RefBaseObject)o).refMofId();
                                NameValuePair nvp = new NameValuePair(r.getName(), s);
                                list.add(nvp);
                            }
                            else if (o instanceof Collection) {
                                Iterator i = ((Collection)o).iterator();
                                while (i.hasNext()) {
                                    // A failure while fetching or reading one element is logged
                                    // and the loop goes on.
                                    try {
                                        Object o_ = i.next();
                                    
                                        if (o_ instanceof RefBaseObject) {
                                            NameValuePair nvp = new NameValuePair(r.getName(), ((RefBaseObject)o_).refMofId());
                                            list.add(nvp);
                                        }
                                    }
                                    catch (Exception t) {
                                        this.cx.getRepository().writeThrowableToCategory(method, t);                    
                                    }
                                }                                
                            }
                            else {
                                String s = o.toString();
                                NameValuePair nvp = new NameValuePair(r.getName(), s);
                                list.add(nvp);
                            }
                    }
                }
            }
        }
        return list;
    }


    /**
     * Get a list of all comparators known. Names and IDs are returned.
     * 
     * @return list of comparators with IDs and strings known.
     * @see    com.sap.ip.mmr.search.QueryFilter
     */
    public List getComparators() {
        List list = new ArrayList();
        
        // IDs are passed as decimal strings and listed in this fixed display order, not sorted by
        // ID.
        list.add(new NameValuePair(String.valueOf(0), QueryFilter.getComparatorAsString(0)));
        list.add(new NameValuePair(String.valueOf(2), QueryFilter.getComparatorAsString(2)));
        list.add(new NameValuePair(String.valueOf(4), QueryFilter.getComparatorAsString(4)));
        list.add(new NameValuePair(String.valueOf(5), QueryFilter.getComparatorAsString(5)));
        list.add(new NameValuePair(String.valueOf(3), QueryFilter.getComparatorAsString(3)));
        list.add(new NameValuePair(String.valueOf(1), QueryFilter.getComparatorAsString(1)));
        list.add(new NameValuePair(String.valueOf(6), QueryFilter.getComparatorAsString(6)));
        
        return list;
    }


    /**
     * Get the string representation of the MMR ID of an instance.
     * 
     * @param o
     *            the instance in question (may be any object; then an empty
     *            string is returned)
     * @return MMR ID of the instance in question
     */
    public String getMofId(Object o) {
        String mofId = "";
        // RefBaseObject is tested first, so an object that is both uses refMofId. Any other object
        // gives "".
        if (o instanceof RefBaseObject) {
            mofId = ((RefBaseObject)o).refMofId();
        }
        else if (o instanceof IMMRInstance) {
            mofId = ((IMMRInstance)o).getMmrId();
        }
        return mofId;
    }

    /**
     * Get the string representation of the qualified name of an instance.
     * 
     * @param o
     *            the instance in question (may be any object; then an empty
     *            string is returned)
     * @return string representation of the qualified name of the instance in question
     */
    public String getQualifiedName(Object o) {
        String qn = "";
        if (o instanceof IMMRInstance) {
            // Only IMMRInstance objects yield a qualified name; any other object gives "".
            qn = Utilities.getUtilities().encodeMmrQualifiedName(((IMMRInstance)o).getMmrQualifiedName());
        }
        return qn;
    }


    /**
     * Get the encoded qualified name of the type of the instance in question.
     * 
     * @param ro
     *            Instance in question.
     * @return encoded qualified name of the type of the instance in question
     * @see    com.sap.ip.mmr.foundation.Utilities
     */
    public String getType(IMMRInstance ro) {
        // A null instance yields the placeholder "[unknown]" rather than null.
        String type = "[unknown]";
        if (ro != null) {
            type = Utilities.getUtilities().encodeMmrQualifiedName(ro.get___QualifiedNameOfType());
        }
        return type;
    }

    /**
     * Get the encoded qualified name of the type of the model element in question.
     * @param  typedElement
     *         Model element in question.
     * @return encoded qualified name of the type in question.
     * @see    com.sap.ip.mmr.foundation.Utilities
     */
    public String getType(TypedElement typedElement) {
        String type = "[unknown]";

        if (typedElement != null) {
            type = Utilities.getUtilities().encodeQualifiedName(typedElement.getType().getQualifiedName());
        }
        return type;
    }

    
    /**
     * Get the content (as a list) of a namespace/package.
     * 
     * @param modelElement
     *            Namespace, which shall be filled with the contents.
     * @return List of elements belonging to the given namespace.
     */
    public List getContent(ModelElement modelElement) {
        List list = new ArrayList();
        if ((modelElement != null) && (modelElement instanceof Namespace)) {
            List l = ((Namespace)modelElement).getContents();
            if (l != null) {
                Iterator iter = l.iterator();
                while (iter.hasNext()) {
                    ModelElement me = (ModelElement) iter.next();
                    ListEntryRefBaseObject lerbo = new ListEntryRefBaseObject(me);
                    list.add(lerbo);
                }
            }
        }
        // Sort mode 4 is fixed. A null or non-Namespace element gives an empty list.
        Collections.sort(list, new ListEntryRefBaseObjectComparator(4));
        return list;
    }

 
    /**
     * Gets the needed information about the MMR DB.
     * 
     * @return - the information as formated String
     */
    public String getMMRDBInformation() {
        return getMMRDBInformation(null);
    }
    
    
    /**
     * Get DB information.
     * @param  mapParameters
     *         Map holding specific parameters (application dependent).
     * @return
     *         Information about MMR DB being offered.
     */
    public String getMMRDBInformation(Map mapParameters) {
        return RepositoryServer.getRepositoryServer().getMMRDBInformation(mapParameters);
    }

    /**
     * Get the state of the repository (Repository Server)
     * @return
     *         Information about MMR being offered (starting, running, ...)
     */    
    public String getMMRInformation() {
        return RepositoryServer.getRepositoryServer().getState();
    }
    
    /**
     * Checks/gets the MMR Consistency.
     * @return
     *      Consistency check result.
     */
    public String getMMRConsistency() {
        // The shared result object on RepositoryServer is reset first, so the returned text holds
        // only this run's findings.
        RepositoryServer.CheckPersistenceResult.reset();
        
        CheckConsistency cc = new CheckConsistency(null, RepositoryServer.CheckPersistenceResult);

        cc.check();            
        
        return RepositoryServer.CheckPersistenceResult.toString();
    }

    /**
     * Get a list of description for all types, i.e. simple information about workspace classes
     * being known.
     * @return
     *      List of WorkspaceMetaInformation entries.
     */    
    public List getWorkspaceAttributeDescriptions() {
        List list = new ArrayList();
        // Descriptions are fetched once per bridge and then cached, so later server changes are
        // not seen by this instance. For duplicate keys the first description wins.
        if (this.workspaceTypes == null) {
            this.workspaceTypes = new HashMap();
            Collection col = RepositoryServer.getRepositoryServer().getWorkspaceAttributeDescriptions();
            if (col != null) {
                Iterator i = col.iterator();
                while (i.hasNext()) {
                    WorkspaceMetaInformation wmi = (WorkspaceMetaInformation)i.next();
                    String key = wmi.getKey();
                    if (!this.workspaceTypes.containsKey(key)) {
                        this.workspaceTypes.put(key,wmi);
                    }
                }
            }
        }
        list.addAll(this.workspaceTypes.values());
        Collections.sort(list);
        return list;
    }
    
    /**
     * Gets a certain workspace type description. If type is not given,
     * the first entry is taken.
     * @param  workspaceType
     *         Type of the workspace. If that workspace type is not known,
     *         null is returned.
     * @return Workspace meta information to a certain workspace type.
     */
    public WorkspaceMetaInformation getWorkspaceAttributeDescription(String workspaceType) {
        WorkspaceMetaInformation wmi = null;

        List list = getWorkspaceAttributeDescriptions();

        // Without a type, the first entry of the sorted list is returned. Otherwise matching uses
        // getType, not the key the cache is built on, and an unknown type gives null.
        if (workspaceType == null) { 
            wmi = (WorkspaceMetaInformation)list.get(0);
        }
        else {
            Iterator i = list.iterator();
            while (i.hasNext() && (wmi == null)) {
                WorkspaceMetaInformation w = (WorkspaceMetaInformation)i.next();
                if (w.getType().compareTo(workspaceType)==0) {
                    wmi = w;
                }
            }
        }

        return wmi;
    }
    
    /**
     * Compares two objects with respect to EXTERNAL VALUE comparison. The values must be Strings,
     * then they are compared by means of String's comparison. If the values are not Strings or
     * are NULL, the result is FALSE.
     * @param o1 - Object 1 (value type must be a string).
     * @param o2 - Object 2 (value type must be a string).
     * @return - Are the objects equal (as defined above)?
     */
    public boolean equals(Object o1, Object o2) {
        // This is a two-argument overload, not an override of Object.equals, so it has no effect
        // on how bridges compare with each other or behave in collections. A null or non-String
        // argument gives false, even when both arguments are null.
        boolean res = false;
        
        if (o1!= null && o2!=null && o1 instanceof String && o2 instanceof String) {
            res = ((String)o1).compareTo((String)o2)==0;
        }
        
        return res;
    }
    
    /**
     * Finds a workspace being available. If the workspace is not found, 
     * the result is null.
     * @param name - name of the workspace to be found.
     * @return - workspace with that name (or null, if not found).
     */    
    public IWorkspace findWorkspace(String name) {
        IWorkspace workspace = null;
        // Searches the union from getWorkspaces in sorted order and returns the first exact name
        // match.
        Iterator i = getWorkspaces().iterator();
        while (i.hasNext() && workspace == null) {
            IWorkspace w = (IWorkspace)i.next();
            if (w.getName().compareTo(name) == 0) {
                workspace = w;
            }
        }
        return workspace;
    }
    
    /**
     * Synchronizes two workspaces, identified by their names.
     * @param workspaceSource - source of synchronization (afterwards, this workspace does NOT change) 
     * @param workspaceTarget - target of synchronization (only the entities that change between source and target are transferred from source to target)
     * @param mode - mode of synchronization
     * @param patternType - pattern for objects selected for the synchronization
     * @param patternName - pattern for objects selected for the synchronization
     */
    public void synchronizeWorkspace(IWorkspace workspaceSource, IWorkspace workspaceTarget, IRepositoryConst.SynchronizationMode mode, String patternType, String patternName) {
        // Only the names are used; both workspaces are looked up again among this connection's
        // workspaces.
        synchronizeWorkspace(workspaceSource.getName(), workspaceTarget.getName(), mode, patternType,  patternName);
    }

    
    /**
     * Synchronizes two workspaces. The workspaces must be known at the MMR, so
     * only names are needed.
     * @param workspaceSource - source of synchronization (afterwards, this workspace does NOT change) 
     * @param workspaceTarget - target of synchronization (only the entities that change between source and target are transferred from source to target)
     * @param mode - mode of synchronization
     * @param patternType - pattern for objects selected for the synchronization
     * @param patternName - pattern for objects selected for the synchronization
     */
    public void synchronizeWorkspace(String workspaceSource, String workspaceTarget, IRepositoryConst.SynchronizationMode mode, String patternType, String patternName) {
        IWorkspace wsS = findWorkspace(workspaceSource);
        IWorkspace wsT = findWorkspace(workspaceTarget);
        // If either name is not found, the call does nothing and reports nothing.
        if ((wsS != null) && (wsT != null)) {
            ProgressMonitorHTML progessMonitor = new ProgressMonitorHTML();
            List wsSs = new ArrayList();
            wsSs.add(wsS);
            List wsTs = new ArrayList();
            wsTs.add(wsT);
            // Source and target are each wrapped in a one-element list. Progress goes to an HTML
            // progress monitor that is not returned to the caller.
            SynchronizeWorkspaces sw = new SynchronizeWorkspaces(wsSs, wsTs, progessMonitor);
            
            sw.synchronize(mode, null,  patternType, patternName);
        }
    }
    

    /**
     * Get the URL to be used with the given query string and with the current host, port and protocol.
     *  
     * @param type - type of singleton instance to be used (may be NULL)
     * @param workspace - name of workspace to be used (may be NULL)
     * @param properties - properties to be added to the invocation (may be NULL)
     * @param urlInput - information about current key properties of URL which is used (must not be NULL)
     * @return URL to be used.
     */
    public String getUrlImage(String type, String workspace, Properties properties, URL urlInput) {
        String path = "/mmr/images";
        return getUrl(path, type, workspace, properties,urlInput);
    }

    
    /**
     * Get the URL to be used with the given query string and with the current host, port and protocol.
     *  
     * @param type - type of singleton instance to be used (may be NULL)
     * @param workspace - name of workspace to be used (may be NULL)
     * @param properties - properties to be added to the invocation (may be NULL)
     * @param urlInput - information about current key properties of URL which is used (must not be NULL)
     * @return URL to be used.
     */
    public String getUrlReport(String type, String workspace, Properties properties, URL urlInput) {
        String path = "/mmr/reports"; 
        return getUrl(path, type, workspace, properties,urlInput);
    }


    /**
     * Get the URL to be used with the given query string and with the current host, port and protocol.
     *  
     * @param pathInput - path of invocation.
     * @param type - type of singleton instance to be used (may be NULL)
     * @param workspaces - workspaces to be used with the task (may be NULL)
     * @param properties - properties to be added to the invocation (may be NULL)
     * @param urlInput - information about current key properties of URL which is used (must not be NULL)
     * @return URL to be used (or the error text, if the URL is malformed).
     */
    public String getUrl(String pathInput, String type, String workspaces, Properties properties, URL urlInput) {
        String path = pathInput;
        // A '?' is appended only if the path has none yet.
        if (path.indexOf('?') < 0) {
            path += '?';
        }
        Properties prop = new Properties();
        if (properties != null) {
            prop.putAll(properties);
        }
        // "type" and "ws" are put after the caller's properties and replace entries of the same
        // name. The caller's Properties object is only copied from, never written to.
        if (type != null) {
            prop.put("type",type);
        }
        
        if (workspaces != null){
            prop.put("ws",workspaces);        
        }
        URL url = null;
        try {
            boolean addAnd = false;
            // Properties is hash based, so the query parameters do not come out in the order they
            // were put in. Example: path "/mmr/images", type "T" and workspace "W" give
            // "/mmr/images?type=T&ws=W" or "/mmr/images?ws=W&type=T".
            Iterator iter = prop.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String)iter.next();
                String val = prop.getProperty(key);
                if (addAnd) {
                    path += "&";
                }
                else {
                    addAnd = true;
                }
                // Keys and values are URL-encoded one by one, so the '=' and '&' added here stay
                // as separators.
                path  += UtilitiesInternal.getUtilitiesInternal().urlEncode(key)+"=";
                path  += UtilitiesInternal.getUtilitiesInternal().urlEncode(val);
            }
            // Only protocol, host and port come from urlInput; its path and query are replaced by
            // the one built above. A port of -1 (no explicit port) makes the URL use the
            // protocol's default.
            url = new URL(urlInput.getProtocol(),urlInput.getHost(),urlInput.getPort(),path);
        } catch (MalformedURLException e) {
            // On a malformed URL the exception text is returned in place of a URL, so callers get
            // a String either way.
            return e.toString();
        } 
        return url.toExternalForm();
    }


    /**
     * Get a filter string to be used to extend the GUI. Currently, this string
     * only bypasses the string given as argument.
     * 
     * @param filter
     *            filter to be used
     * @return the filter to be used
     */
    public String getFilter(String filter) {
        return filter;
    }

    /**
     * Match a value against a pattern of elements. The pattern may contain the
     * "*" sign.
     * 
     * @param value -
     *            value to be matched. Value may be null, then nothing matches.
     * @param pattern -
     *            the pattern to be used. As a prerequisite, the pattern must
     *            not be null.
     * @return value matches or not?
     */
    public boolean matches(String value, String pattern) {
        return Utilities.getUtilities().containsPattern(value, pattern);
   }

    /**
     * Get the repository used by this bridge.
     * 
     * @see com.sap.ip.mmr.IRepository
     * @return repository used by this bridge (null, if no connection is open).
     */
    public IRepository getRepository() {
        IRepository r = null;
        if (this.cx != null) {
            r = this.cx.getRepository();
        }
        return r;
    }
    
    public String getLanguage() {
        if (this.cx == null) {
            // Without a connection the language defaults to "en". Otherwise it comes from the
            // connection spec's locale, which openConnection sets from the bridge's locale.
            return "en";
        }
        return this.cx.getConnectionSpec().getLocale().getLanguage();
        
    }
    
    
    /**
     * Computes whether a feature is derived or supplied by the context.
     * If its container is the type fed in, false is returned. Otherwise true.
     * @param mofClass Class the feature is considered for.
     * @param feature Feature to be checked (may be an arbitrary feature).
     * @return feature derived or not?
     */
    public boolean isDerived(MofClass mofClass, Feature feature) {
        boolean res = false;
        // Derived means declared in a namespace other than mofClass itself, such as a feature
        // inherited from a superclass. The check uses the container's equals.
        Namespace ns = feature.getContainer();
        res = !ns.equals(mofClass);
        return res;
    }

    public String getNameOfClassOfDefinition(Feature feature) {
        // Returns the encoded qualified name of the namespace that declares the feature.
        return Utilities.getUtilities().encodeQualifiedName(feature.getContainer().getQualifiedName());
    }
    
    public String deploy(byte[] bytes, String deployUnitName) {
        String logStr = "???";
        // A null archive or null unit name returns a message without running any task.
        if ((bytes == null) || (deployUnitName == null)) {
            logStr = "<p>No data to be deployed!</p>";
        }
        else {
            // collect the task's console log in memory
            ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
            // Autoflush is on so that everything the console log writes during the task reaches
            // the byte buffer before it is read below.
            PrintStream ps = new PrintStream(baos,true);
            Log log = com.sap.ip.mmr.foundation.Utilities.getUtilities().getConsoleLog(ps);
            // The severity is set on the log that writes into the buffer and decides which task
            // messages appear in the returned text.
            log.setEffectiveSeverity(400);
        
            String classNameOfTask = "com.sap.ip.mmr.db.tasks.TaskDeployToDB";
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            try {
                // The archive bytes are read as a JAR stream and handed to the deploy task under
                // "srcstream". The task runs on this bridge's connection, which must be open.
                JarInputStream jis = new JarInputStream(bais);
            
                HashMap p = new HashMap();
                p.put("srcstream",jis);
                p.put("taskClassName", classNameOfTask);
                p.put("deployUnitName", deployUnitName);
                this.cx.runTask(classNameOfTask, p);
            } catch (IOException e) {
                ps.println(e.toString());
            }
            String str = baos.toString();
            if (str != null) {
                // now replace "\n" and "\r" by "<br/>"
                StringBuffer b = new StringBuffer();
                // Each '\n' and each '\r' becomes its own break, so a CR LF line end doubles up:
                // "a\r\nb" turns into "a<br/><br/>b".
                for (int i=0;i<str.length();i++) {
                    if ((str.charAt(i) == '\n') || (str.charAt(i) == '\r') ) {
                        b.append("<br/>");
                    }
                    else {
                        b.append(str.charAt(i));
                    }
                }
                logStr = "<p>Log:<br/>"+b.toString()+"</p>";
            }
            else {
                logStr = "<p>No log string returned.</p>";
            }
        }
        return logStr;
    }
    
    public boolean workspaceDelete(IWorkspace workspace) {

        boolean flag = true;
        
        // The workspace leaves this connection's spec before the server deletes it. True is
        // returned in every case.
        this.cx.getConnectionSpec().getWorkspaces().remove(workspace);
        RepositoryServer.getRepositoryServer().deleteWorkspace(workspace);
        
        return flag;
    }
    
    public boolean workspaceDeleteContent(IWorkspace workspace) {
        String method = "workspaceDeleteContent(IWorkspace workspace)";
        boolean flag = true;

        try {
            ConnectionSpec cxsLocal = new ConnectionSpec();
            cxsLocal.setLocale(this.locale);
            IConnection cxLocal = ConnectionFactory.getConnectionFactory().getConnection(cxsLocal);
            cxLocal.getConnectionSpec().getWorkspaces().clear();
            // A separate connection is restricted to this one workspace, so deleteAll on it
            // removes only that workspace's content. The bridge's own connection keeps its
            // workspace list. deleteAll is reached through the concrete Repository class, hence
            // the cast.
            cxLocal.getConnectionSpec().getWorkspaces().add(workspace);
            
            ((Repository)cxLocal.getRepository()).deleteAll();
            
            cxLocal.close();        
        } catch (Exception e) {
            // Failures are logged through the bridge's own connection, so that connection must be
            // open even though the deletion runs on the temporary one.
            this.cx.getRepository().writeThrowableToCategory(method, e);
            flag=false;
        }
        return flag;

    }

    public String getWdIconName(ModelElement me) {
	    String name = null;

		if (me != null) {
		    // Model elements are looked up by encodeQualifiedName of their own name. MMR instances
		    // below use encodeMmrQualifiedName of their stored type name.
		    name = getWdIconName(this.cx.getRepository().getIconName(Utilities.getUtilities().encodeQualifiedName(me.getQualifiedName())));
        }
		return name;
    }
    
    public String getWdIconName(RefBaseObject rbo) {
        String name = null;
        
        if (rbo != null) {
            if (rbo instanceof IMMRInstance) {
                name = getWdIconName(this.cx.getRepository().getIconName(Utilities.getUtilities().encodeMmrQualifiedName(((IMMRInstance)rbo).get___QualifiedNameOfType())));
            }
            else {
                RefObject ro = null;
                ro = rbo.refMetaObject();
                // Objects whose meta object is not a MofClass get no icon name (null).
                if ((ro != null) && (ro instanceof MofClass)) {
                    String type = Utilities.getUtilities().encodeQualifiedName(((MofClass) ro).getQualifiedName());
                    name = getWdIconName(this.cx.getRepository().getIconName(type));
                }
            }
        }
        return name;
    }    
    
    public static String getWdIconName(String iconName) {
        if (iconName == null) {
            return null;
        }
        // Example: "folder.gif" becomes "~sapicons/folder.gif"; null passes through as null.
        return "~sapicons/"+iconName;
    } 

    /**
     * Creates a characterized image. From the characterization of the image,
     * various images may be displayed.
     * 
     * @param connection
     *            Connection to be used for the retrieval.
     * @param type
     *            Type to be used for the image.
     * @param name
     *            Name of the characterized image.
     * @param properties
     *            Additional properties. The property list may be NULL or
     *            (usually, empty). Properties depend on the concrete image.
     * 
     * @return Image being derived from the model entities coming from the
     *         repository.
     * @throws ResourceException
     *             Problems finding the image to be returned ...
     * @throws IOException
     *             Image cannot be created.
     */
    public ImageWeb createImage(IConnection connection, String type, String name, Properties properties)
            throws ResourceException, IOException {
        // The image producer is created once in the constructor and does not depend on the
        // bridge's connection; the connection passed in is used instead.
        return this.imageProducer.createImage(connection, type, name, properties);
    }

    /**
     * Creates and renders a characterized image.
     * @param connection Connection to be used for the retrieval.
     * @param type Image type to be used.
     * @param name Name of the characterized image.
     * @param properties Special properties to be used.
     * @return the rendered image.
     * @throws ResourceException
     * @throws IOException
     */
    public ImageWeb createAndRenderImage(IConnection connection, String type, String name, Properties properties) throws ResourceException, IOException {
        return this.imageProducer.createAndRenderImage(connection, type, name, properties);
    } 

    public String createReport(IConnection connection, String filterId, String urlImageServer, OutputStream os) {
        // Returns null when the filter cannot be read, before anything is written to os.
        DataSelection dataSelection = this.readDataSelection(connection, filterId);
        if (dataSelection== null) { 
            return null;
        }
        return this.createReport(connection, dataSelection, urlImageServer, os);
    }
      
    public String createReport(IConnection connection, DataSelection dataSelection, String urlImageServer, OutputStream os) {

        // The caller's DataSelection is changed in place. The image server URL set here and the
        // default format set below both persist after the call.
        if (urlImageServer != null) {
            dataSelection.setUrlImageServer(urlImageServer);
        }

        // 1- create report from data selection
        Object o = null;
        String generatorClassName = dataSelection.getGeneratorClassName();
        if (generatorClassName == null) {
            // assume our default
            generatorClassName = "com.sap.ip.mmr.reports.repgen.GeneratorMetamodels";
        }
        IReportGenerator reportGenerator = CreateReport.getReportGenerator(generatorClassName);
        // The report is built before the format is checked, so a format that neither document
        // generator handles still runs the full report and then yields null.
        Report report = reportGenerator.createReport(connection, dataSelection);

        // 2- create document for this report
        if (dataSelection.getFormat() == null) {
            // An unset format defaults to MSWORD, and this choice is stored back into
            // dataSelection.
            dataSelection.setFormat(OutputFormatEnum.MSWORD);
        }
        
        // choose the document generator for the requested format
        if (dataSelection.getFormat().equals(OutputFormatEnum.MSWORD)) {
            o = new GeneratorWord2003XML();
        } else
        if (dataSelection.getFormat().equals(OutputFormatEnum.OPEN_DOCUMENT)) {
            o = new GeneratorOpenDocument();
        }
        IDocumentGenerator documentGenerator = (IDocumentGenerator) o;
        if (documentGenerator != null) {
            documentGenerator.generateDocument(report, os);
            // Both document generators are reported with the same content type "text/xml".
            return "text/xml";
        }
        return null;
    }

    private DataSelection readDataSelection(IConnection cx, String filterId) {
        DataSelection dataSelection = null;
        if (cx == null) {
            return dataSelection;
        }
        // The filter is resolved through the connection passed in, which need not be this
        // bridge's. A name that resolves to nothing yields null.
        dataSelection = (DataSelection) cx.resolveQualifiedName(Utilities.getUtilities().decodeMmrQualifiedName(
                filterId));
        return dataSelection;
    }
 
}
