package com.sap.ip.mmr.persistence;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.FileContent;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IInstanceInfo;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.foundation.InstanceInfo;
import com.sap.ip.mmr.foundation.ListInstanceInfo;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.search.AttributesValues;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.tc.logging.Location;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.jmi.model.ModelElement;
import javax.jmi.model.MofPackage;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * <p>
 * Provides the access to the file system.
 * </p>
 * <p>
 * Each workspace is stored in one directory. The directory has subdirectories named after the layer that the objects
 * belong to, "MMR_M1" and "MMR_M2".
 * </p>
 * <p>
 * Inside these subdirectories each instance is stored in one file. Each element of the qualified name of the type is
 * used to create a nested directory. The files inside this directory are named after the mofId of an instance plus a
 * suffix: <code>_I</code> for instances, <code>_A</code> for associations and <code>_D</code> for deleted instances.
 * The type information and the qualified names are kept in memory.
 * </p>
 */
public class PersistenceFS04 extends PersistenceDefault {

    public static final String XMI_JAR = "mmr_xmi.jar";

    /**
     * M1 layer
     */
    public static final int LAYER_1 = 1;
    /**
     * M2 layer
     */
    public static final int LAYER_2 = 2;

    /**
     * directory name of M3 elements (meta meta model elements), not used by this class
     */
    public static final String DIR_M3 = "MMR_M3";
    /**
     * directory name of M2 elements (meta model elements)
     */
    public static final String DIR_M2 = "MMR_M2";
    /**
     * directory name of M1 elements (information elements)
     */
    public static final String DIR_M1 = "MMR_M1";

    /**
     * These are used as pathType in getPath. Any other value resolves to the instance file.
     */
    protected static final int PATH_I = 1;
    protected static final int PATH_A = 2; // file of the associations
    protected static final int PATH_D = 3; // is created when an object gets deleted

    public static final String SUFFIX_INSTANCE = "_I";
    public static final String SUFFIX_ASSOCIATIONS = "_A"; // is presented in
                                                            // PATH_A
    public static final String SUFFIX_DELETED = "_D"; // is created when an object gets deleted

    public static final String INDEX_SEARCH = "IndexSearch.xml";
    public static final String INDEX_TYPE_INFORMATION = "IndexTypeInformation.properties";
    public static final String INDEX_QUALIFIED_NAMES = "IndexQualifiedName.properties";

    // this is the directory name where the hierarchical information is stored
    public static final String DIR_HIERARCHIES = "hierarchies";
    
    // performance counters
    private static final String PERF_COUNTER_M1_SELECT_XMI       = "M1 select instances, XMI";
    private static final String PERF_COUNTER_M1_INSERT = "M1 insert";
    private static final String PERF_COUNTER_M1_DELETE = "M1 delete";
    private static final String PERF_COUNTER_M1_SELECT_ASSOC_XMI = "M1 select associations, XMI";
    private static final String PERF_COUNTER_M1_INSERT_ASSOC      = "M1 insert associations";

    private static final String PERF_COUNTER_M2_SELECT_XMI        = "M2 select instances, XMI";
    private static final String PERF_COUNTER_M2_INSERT= "M2 insert";
    private static final String PERF_COUNTER_M2_DELETE = "M2 delete";
    private static final String PERF_COUNTER_M2_SELECT_ASSOC_XMI= "M2 select associations, XMI";
    private static final String PERF_COUNTER_M2_INSERT_ASSOC = "M2 insert, associations";

    
    protected Set filesDontUse;

    protected Set paths = new TreeSet();

    /**
     * hierarchical information of the M1 layer
     */
    protected Map hierarchiesM1 = new HashMap();

    /**
     * <i>typeInformationM1 maps a MofId to a qualified type information string.</i>
     * <code><i>&lt;MofID&gt;=&lt;qualified type information&gt;</i></code>, taken from the directory structure.
     */
    protected Properties typeInformationM1;
    /**
     * <i>typeInformationM2 maps a MofId to a qualified type information string.</i>
     * <code><i>&lt;MofID&gt;=&lt;qualified type information&gt;</i></code>, taken from the directory structure.
     */
    protected Properties typeInformationM2;
    /**
     * These flags keep the type scans to one run each. They are never reset.
     */
    private boolean collectTiM1Started = false;
    private boolean collectTiM2Started = false;

    /**
     * qualifiedNamesM2 maps a fully qualified name to the MofId of an M2 object
     */
    protected Properties qualifiedNamesM2;
    /**
     * qualifiedNamesM1 maps an encoded MMR qualified name (or the MofId if there is none) to the MofId of an M1 object
     */
    protected Properties qualifiedNamesM1;
    /**
     * These flags block re-entry and repeated scans in collectQualifiedNamesM1 and
     * collectQualifiedNamesM2. They are never reset.
     */
    private boolean collectM1Started = false;
    private boolean collectM2Started = false;

    /**
     * <p>set when the in-memory information was changed, e.g. by insert or delete
     * <br> reset on commit and rollback</p> 
     */
    protected boolean mustCommit = false;

    protected AttributesValues attributesValuesM1;
    protected AttributesValues attributesValuesM2;

    /**
     * the workspace served by this persistence
     */
    protected IWorkspace workspace;
    /**
     * Metadata for the Workspace i.e. Attributes and descriptions
     */
    private WorkspaceMetaInformation wsMetaInf;
    private static final Location location = Utilities.getUtilities().getLocation(PersistenceFS04.class);

    private TranslationBridge translationBridge;

    /**
     * @param repositoryServer
     * @param ws
     */
    public PersistenceFS04(IRepositoryServer repositoryServer, IWorkspace ws) {
        super(repositoryServer);

        workspace = ws;

        final String method = "PersistenceFS(IRepositoryServer repositoryServer, Workspace ws)";

        location.entering(method);
        
        // repositoryFS comes from the static repository server, so all file reads and writes go
        // through it.
        repositoryFS = RepositoryServer.getRepositoryFS();

        translationBridge = new TranslationBridge();
        
        typeInformationM1 = new Properties();

        typeInformationM2 = new Properties();
        qualifiedNamesM2 = new Properties();
        qualifiedNamesM1 = new Properties();

        filesDontUse = new HashSet();
        // Entries here are compared against mofIds extracted by findMofIdsRecursive.
        filesDontUse.add(INDEX_SEARCH);

        location.exiting(method);
    }

    protected class FilenameFilterXml implements FilenameFilter {
        public boolean accept(File dir, String name) {
            // This accepts any name that contains ".xml" after its first character, such as
            // "a.xml.bak". A name starting with ".xml" is rejected.
            if (name.indexOf(".xml") > 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * @see com.sap.ip.mmr.persistence.PersistenceDefault#getMofPackageNamesResponsible()
     */
    public List getMofPackageNamesResponsible() {
        List list = new LinkedList();
        // A new one-entry list holding "*" is returned on each call.
        list.add("*");
        return list;
    }

    /**
     * <p>handle the begin of a transaction, nothing to do here</p>
     */
    public boolean transactionBegin(IConnection connection) throws BaseException,
            BaseRuntimeException {
        return true;
    }

    /**
     * <p>handle a commit of a transaction: 
     * the qualified names and the type information are collected if a connection is given</p>
     */
    public boolean transactionCommit(IConnection connection) throws BaseException,
            BaseRuntimeException {
        // With a connection, the lazy collections run here. Because of their started flags, only
        // the first commit reads from disk.
        if (connection != null) {
            collectQualifiedNamesM1(connection);
            collectQualifiedNamesM2(connection);
            collectTypeInformationM1(connection);
            collectTypeInformationM2(connection);
        }
        if (mustCommit) {// there was something changed e.g. Insert, delete
            mustCommit = false;
        }
        return true;
    }
    /**
     * <p>handle a rollback of a transaction</p>
     */
    public boolean transactionRollback(IConnection connection) throws BaseException,
            BaseRuntimeException {
        // Only the flag is reset; files already written and the in-memory maps stay as they are.
        mustCommit = false;
        return true;
    }

    /**
     * finalizer, commits without a connection
     */
    public void finalizer() throws BaseException, BaseRuntimeException {
        super.finalizer();
        // Without a connection, commit only resets mustCommit.
        transactionCommit(null);
    }

    /**
     * <p>handle a closure of a connection</p>
     */
    public void connectionClosed(IConnection connection) throws BaseException,
            BaseRuntimeException {
        super.connectionClosed(connection);

        // The superclass handles the closure first; the commit afterwards still uses the same
        // connection.
        transactionCommit(connection);
    }

    /**
     * <p>write the M2 objects to files</p>
     * <p>send notifications to the resource changed listener of the 
     * workspace that will be changed </p>
     * <p>insert objects in main memory data base</p>
     */
    public Collection insertM2(IConnection connection, Collection modelElements)
            throws BaseException, BaseRuntimeException {
        Collection colFailed = null;
        if (modelElements != null && modelElements.size() > 0) {
            // The memory database is built from disk before anything is written. If it were built
            // after the writes, it would already contain the new elements when addInstances runs
            // below.
            getAttributesValuesM2(connection); // compute AttributeValues Map

            // send notification to resource change listener to announce changes
            if (workspace.getResourceChangeListener() != null) {
                IResourceChangeListener rb = workspace.getResourceChangeListener();
                // The capacity is only a size hint; each element ends up in exactly one of the two
                // lists.
                Collection cChange = new ArrayList(2 * modelElements.size());
                Collection cAdd = new ArrayList(2 * modelElements.size());
                Iterator iter = modelElements.iterator();
                while (iter.hasNext()) {
                    ModelElement me = (ModelElement) iter.next();
                    String path = getPath(typeInformationM2, workspace.getPath(), me
                            .refMofId(), PATH_I);
                    if (path == null) {
                        path = createFileName(workspace.getPath() + '/' + DIR_M2 + '/'
                                + getStorageDir(me), me.refMofId());
                    }
                    File f = new File(path);
                    if (f.exists()) {
                        cChange.add(path);
                    } else {
                        cAdd.add(path);
                    }
                }
                // The listener hears about all target paths before any file is written, so it is
                // told even about writes that fail later. Paths whose file exists count as
                // changed, the others as added.
                rb.toBeModified(null, cAdd, cChange);
            }

            // write Objects to file system
            Iterator iter = modelElements.iterator();
            while (iter.hasNext()) {
                Object o = iter.next();
                if (o instanceof ModelElement) {
                    ModelElement me = (ModelElement) o;
                    // A false result puts the element into the failure list, which is only created
                    // on the first failure. A null return means no failure.
                    if (!writeModelElement(connection, me)) {
                        if (colFailed == null) {
                            colFailed = new LinkedList();
                        }
                        colFailed.add(me);
                    } else {
                        mustCommit = true;
                        // count the "write" for performance measurement
                        connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_M2_INSERT);
                    }
                }
            }

            // update the memory db
            getAttributesValuesM2(connection).addInstances(modelElements);

        }
        return colFailed;
    }

    /**
     * <p>serialize a model element and write it to its file</p>
     * 
     * @param connection current connection
     * @param me the element to be serialized
     * @return true on success
     */
    public boolean writeModelElement(IConnection connection, ModelElement me) {
        return writeModelElement(connection, me, false);
    }

    /**
     * serializes the Object to a file and stores it in the related directories
     * 
     * <p> if <b>parameter</b> serializedOnly is <b>set</b> then neither the object is serialized
     *  nor a file is written<p>
     * 
     * @see PersistenceFS04#insertM2(IConnection, Collection)
     * @see PersistenceFS04#writeRefObject(IConnection, RefBaseObject, boolean)
     */
    public boolean writeModelElement(IConnection connection, ModelElement me,
            boolean serializedOnly) {
        final String method = "writeModelElement(IConnection connection, ModelElement me, boolean serializedOnly)";
   
        String nameStorageDir = workspace.getPath() + '/' + DIR_M2 + '/' + getStorageDir(me);

        File f = new File(workspace.getPath());
        // A workspace path that names a regular file is treated as success, and nothing is
        // written.
        if (f.exists() && !f.isDirectory()) {
            return true;
        }
        // For an existing but non-writable workspace directory, the error is logged and false is
        // returned. A missing workspace directory is created by createDirectory below.
        if (f.exists() && !f.canWrite()) {
            Repository.getCategory().errorT(location,method,MMRResourceAccessor.getInstance().getMessageText(connection, "2057"), new Object[] { f.getAbsolutePath() });
            return false;
        }

        repositoryFS.createDirectory(nameStorageDir);

        byte[] data = null;
        String path = null;
        boolean res = true;
        try {
            // The lazy fill from disk has to run before the put below. Once qualifiedNamesM2 holds
            // even one entry, the size check would suppress the full scan for good. Failures are
            // only logged, so the write still goes ahead.
            collectQualifiedNamesM2(connection);
        } catch (BaseRuntimeException e) {
            Repository.getCategory().errorT(location,
                            method, e.toString());
        } catch (BaseException e) {
            Repository.getCategory().errorT(location,
                    method,
                    e.toString());
        }

        // With serializedOnly set, neither the maps nor the file are touched. Only the directory
        // and the qualified name collection are set up, and true is returned.
        if (!serializedOnly) {
            // object is written in its standard format
            data = encodeObject(connection, me);

            path = createFileName(nameStorageDir, me.refMofId());

            // The storage dir with '/' turned into '.' is the same form that findMofIdsRecursive
            // derives from the path, so written and scanned entries match.
            String type = getStorageDir(me).replace('/', '.');
            typeInformationM2.put(me.refMofId(), type);
            

            // an older qualified name entry of the same mofId is removed
            String qn = Utilities.getUtilities().encodeQualifiedName(me.getQualifiedName());
            // A model element without a qualified name gets type information but no file. res then
            // stays true.
            if ((qn != null) && (qn.length() > 0)) {
                cleanUpDublicateMofIds(qualifiedNamesM2, me.refMofId());
                qualifiedNamesM2.put(qn, me.refMofId());

                // The write only starts after the name index has been updated, so the index
                // already names the element even if this write fails.
                res = repositoryFS.writeFileContent(new FileContent(path, new String(data)),
                        false);
            }
        }
        return res;
    }
    
    /**
     * Removes the first qualified name entry that maps to the given mofId.
     * 
     * @param qualifiedNamesM2
     * @param mofId
     */  
    private void cleanUpDublicateMofIds(Properties qualifiedNamesM2, String mofId) {
        // The containsValue check returns early without iterating when the mofId is not present.
        if (!qualifiedNamesM2.containsValue(mofId)) {
            return;
        }
        // Properties is a Hashtable whose key iterator fails fast. The entry is removed through
        // the map itself, so the break right after is what keeps the iterator from being advanced
        // again.
        Iterator it = qualifiedNamesM2.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            String prop = qualifiedNamesM2.getProperty(key);
            if (mofId.equals(prop)) {
                qualifiedNamesM2.remove(key);
                // Only the first key mapping to mofId is removed per call. If several stale names
                // point to the same mofId, the others remain.
                break;
            }
        }

    }
    /**
     * write an M1 object to a file 
     * <br>create the directory structure, store the type information and
     *   write the corresponding file</p>
     */
    public boolean writeRefObject(IConnection connection, RefBaseObject ro) {
        return writeRefObject(connection, ro, false);
    }
/**
 * serializes the Object to a file and stores it in the related directories
 * if parameter serializedOnly is set then neither the object is serialized
 * nor a file is written
 * 
 * @param connection
 * @param ro
 * @param serializedOnly
 * @return boolean true on success
 */
    public boolean writeRefObject(IConnection connection, RefBaseObject ro,
            boolean serializedOnly) {
        String method = "writeRefObject(IConnection connection, RefBaseObject ro, boolean serializedOnly)";
        String nameStorageDir = workspace.getPath() + '/' + DIR_M1 + '/' + getStorageDir(ro);

        File f = new File(workspace.getPath());
        // Same workspace checks as in writeModelElement: a workspace path that is a plain file
        // counts as success, and an unwritable directory fails.
        if (f.exists() && !f.isDirectory()) {
            return true;
        }
        if (f.exists() && !f.canWrite()) {
            Repository.getCategory().errorT(location, method, 
            		MMRResourceAccessor.getInstance().getMessageText(connection, "2057"), new Object[] { f.getAbsolutePath() });
            return false;
        }
        repositoryFS.createDirectory(nameStorageDir);
        byte[] data = null;
        String path = null;
        boolean res = true;
       
        try {
            // Collected before the put below for the same reason as in writeModelElement. A
            // non-empty qualifiedNamesM1 blocks the one-time disk scan.
            collectQualifiedNamesM1(connection);
        } catch (BaseRuntimeException e) {
            Repository.getCategory().errorT(location,
                            method, e.toString());
        } catch (BaseException e) {
            Repository.getCategory().errorT(location,
                    method,
                    e.toString());
        }
        
        if (!serializedOnly) {
            data = encodeObject(connection, ro);

            path = createFileName(nameStorageDir, ro.refMofId());
            f = new File(path);

            // A read-only existing file is left untouched. The type and name maps are then not
            // updated, and res stays true.
            if (!f.exists() || f.canWrite()) {
                // the file does not exist yet or may be overwritten
                String type = getStorageDir(ro).replace('/', '.');
                typeInformationM1.put(ro.refMofId(), type);

                // save additional qualified name, if no qualified name then
                // save mofid
                String key = Utilities.getUtilities().encodeMmrQualifiedName(
                        ((IMMRInstance) ro).getMmrQualifiedName());
                // Objects without an MMR qualified name are indexed under their mofId, so every
                // written M1 object has an entry. ro must implement IMMRInstance, otherwise the
                // cast throws ClassCastException.
                if (key == null) {
                    key = ro.refMofId();
                }
                qualifiedNamesM1.put(key, ro.refMofId());

                res = repositoryFS.writeFileContent(new FileContent(path,
                        new String(data)), false);
            }
        }
      
        
        path = createFileName(nameStorageDir, ro.refMofId());
        path = path.substring(0, path.indexOf(SUFFIX_INSTANCE));
        
        // The bridge is called in every case that gets past the workspace checks, even with
        // serializedOnly set or when the file was not overwritten.
        translationBridge.writeRefObject(connection, workspace, ro);
        return res;
    }

    /**
     * @param dir - directory
     * @param mofId - file name
     * @return path of the instance file
     */
    protected String createFileName(String dir, String mofId) {
        // Example: dir "/ws/MMR_M2/Model/Class" and mofId "abc" give
        // "/ws/MMR_M2/Model/Class/abc_I.xml". This is the same name that getPath builds with
        // PATH_I.
        return dir + '/' + mofId + SUFFIX_INSTANCE + ".xml";
    }

    /**
     * @param dir - directory
     * @param mofId - file name
     * @return path of the associations file
     */
    protected String createFileNameAssociations(String dir, String mofId) {
        // Same layout with "_A", so the file sits next to the instance file where getPath with
        // PATH_A finds it.
        return dir + '/' + mofId + SUFFIX_ASSOCIATIONS + ".xml";
    }

    /**
     * here the instance and association files of the given elements are deleted
     * and a file marking the deletion is created
     * <br>inform ResourceChangeListener if there is some
     * </p> 
     */
    public Collection deleteM2(IConnection connection, Collection modelElements)
            throws BaseException, BaseRuntimeException {
        Collection colFailed = null;
        if (modelElements != null && modelElements.size() > 0) {
            String method = "deleteM2(IConnection connection,Collection modelElements)";
            if (collectTypeInformationM2(connection) == null) {
                return colFailed;
            }
            // copy list to operate on the objects that can be deleted
            // an object is not deleted if its mofId has no type information

            Collection objDel = new ArrayList(modelElements.size());
            // This works on a copy so that the caller's collection is not shortened by the
            // filtering.
            objDel.addAll(modelElements);
            Iterator iter = objDel.iterator();
            while (iter.hasNext()) {
                ModelElement me = (ModelElement) iter.next();
                // Only objects whose mofId has type information can be located on disk. The others
                // are dropped silently and are neither reported as failed nor passed to the
                // listener.
                if (!typeInformationM2.containsKey(me.refMofId())) {
                    iter.remove();
                }
            }
            // send notification to resource change listener to announce changes
            if (workspace.getResourceChangeListener() != null) {
                IResourceChangeListener rb = workspace.getResourceChangeListener();
                Collection cDel = new ArrayList(2 * objDel.size());
                Collection cAdd = new ArrayList(objDel.size());
                iter = objDel.iterator();
                while (iter.hasNext()) {
                    ModelElement me = (ModelElement) iter.next();
                    cDel.add(getPath(typeInformationM2, workspace.getPath(), me.refMofId(),
                            PATH_I));
                    cDel.add(getPath(typeInformationM2, workspace.getPath(), me.refMofId(),
                            PATH_A));
                    cAdd.add(getPath(typeInformationM2, workspace.getPath(), me.refMofId(),
                            PATH_D));
                }
                // Instance and association files are announced as deleted and the "_D" markers as
                // added, before any file is touched.
                rb.toBeModified(cDel, cAdd, null);
            }

            iter = objDel.iterator();
            String path = null;
            while (iter.hasNext()) {
                ModelElement me = (ModelElement) iter.next();
                // The counter and mustCommit are updated before any file operation, so they also
                // count deletes that fail.
                connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_M2_DELETE);
                mustCommit = true;
                // delete Instance file
                path = getPath(typeInformationM2, workspace.getPath(), me.refMofId(),
                        PATH_I);
                if (path != null) {
                    File f = new File(path);
                    if (f.exists()) {
                        if (!f.delete()) {
                            Repository.getCategory().errorT(location,
                                            method, MMRResourceAccessor.getInstance().getMessageText(connection,
                                                            "3000"),
                                            new Object[] { path });
                            if (colFailed == null) {
                                colFailed = new LinkedList();
                            }
                            // An element whose instance file and association file both fail to
                            // delete appears twice in colFailed.
                            colFailed.add(me);
                        }
                        path =  getPath(typeInformationM2, workspace.getPath(), me
                                        .refMofId(), PATH_D);
                                
                        // In M2 the deleted marker is created only when the instance file existed.
                        // It is created even if deleting that file failed.
                        if (path != null) {
                            File fdel = new File(path);
                            try {
                                fdel.createNewFile();
                            } catch (IOException e) {
                                Repository.getCategory().errorT(location,
                                                method, MMRResourceAccessor.getInstance()
                                                                .getMessageText(connection,
                                                                                "0003"),
                                                new Object[] { e.toString() });
                            }
                        }
                    }
                }

                // delete associations file
                path = getPath(typeInformationM2, workspace.getPath(), me.refMofId(),
                        PATH_A);
                if (path != null) {
                    File f = new File(path);
                    if (f.exists()) {
                        if (!f.delete()) {
                            Repository.getCategory().errorT(location,
                                            method,MMRResourceAccessor.getInstance().getMessageText(connection,
                                                            "3001"),
                                            new Object[] { path });
                            if (colFailed == null) {
                                colFailed = new LinkedList();
                            }
                            colFailed.add(me);
                        }
                    }
                }

            }
            // delete the main memory data base information
            getAttributesValuesM2(connection).deleteInstances(objDel);

        }
        return colFailed;
    }

    /**
     * read the instances from their files and decode them
     */
    public Collection selectM2(IConnection connection, Collection mofIdsOrModelElements,
            boolean forUpdate) throws BaseException, BaseRuntimeException {
        // The result is never null; it is empty when nothing was asked for or found.
        Collection colRead = new LinkedList();
        if (mofIdsOrModelElements != null && mofIdsOrModelElements.size() > 0) {
            if (collectTypeInformationM2(connection) == null) {
                return colRead;
            }
            collectQualifiedNamesM2(connection);

            Iterator iter = mofIdsOrModelElements.iterator();
            while (iter.hasNext()) {
                Object o = iter.next();
                // Null entries, and entries that are neither ModelElement nor String, are skipped
                // without notice. So are mofIds without type information.
                if (o != null) {
                    String mofId = null;
                    if (o instanceof ModelElement) {
                        mofId = ((ModelElement) o).refMofId();
                    } else if (o instanceof String) {
                        mofId = (String) o;
                    }
                    if (mofId != null) {
                        String path = getPath(typeInformationM2, workspace.getPath(),
                                mofId, PATH_I);
                        if (path != null) {
                            Collection col = readModelElement(connection, mofId, path);
                            if (col != null) {
                                colRead.addAll(col);
                                // count the "read" for performance measurement
                                connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_M2_SELECT_XMI);
                            }
                        }
                    }
                }
            }

            // set the states of objects
            IRepository repository = connection.getRepository();
            iter = colRead.iterator();
            while (iter.hasNext()) {
                IMMRInstance me = (IMMRInstance) iter.next();
                me.set___Repository(repository);
                // This overrides the unchanged state that readModelElement set, so a read-only
                // workspace always yields read-only objects.
                if (workspace.isReadOnly()) {
                    me.set___State(StateEnum.STATE_READ_ONLY);
                } else {
                    me.set___State(StateEnum.STATE_UNCHANGED);
                }
            }
        }
        return colRead;
    }

    /**
     * <p>resolve an M2 object by its qualified name; if it is not found, the name without
     * its first three elements is tried</p>
     * 
     * @return if name of <code>qualifiedName<code> does not exists, <code>null</code> is returned
     */
    public IMMRInstance resolveQualifiedNameM2(IConnection connection, String[] qualifiedName)
            throws BaseException, BaseRuntimeException {
        IMMRInstance me = null;
        collectQualifiedNamesM2(connection);

        String mofId = qualifiedNamesM2.getProperty(Utilities.getUtilities()
                .encodeMmrQualifiedName(qualifiedName));
        if (mofId == null) {
            // Fallback example: {"a","b","c","Model","Class"} is retried as {"Model","Class"}.
            // Names with three or fewer elements get no second lookup.
            int len = qualifiedName.length - 3;
            if (len > 0) {
                String[] qn = new String[len];
                for (int i = 0; i < len; i++) {
                    qn[i] = qualifiedName[i + 3];
                }
                mofId = qualifiedNamesM2.getProperty(Utilities.getUtilities()
                        .encodeMmrQualifiedName(qn));
            }
        }
        if (mofId != null) {
            List l = new LinkedList();
            l.add(mofId);
            // selectM2 gives the found object its repository and state. Only the first element
            // decoded from the file is returned.
            Collection c = selectM2(connection, l, false);
            if (c != null && c.size() > 0) {
                me = (IMMRInstance) c.iterator().next();
            }
        }
        return me;
    }

    /**
     * <p>select all instances of the given class in M2</p>
     */  
    public Collection selectM2AllOfClass(IConnection connection, List qualifiedName,
            boolean includeSubTypes) throws BaseException, BaseRuntimeException {
        // includeSubTypes is not evaluated
        List mofIds = selectM2AllOfClassMofIds(connection, qualifiedName);
        return selectM2(connection, mofIds, false);
    }

    /**
     * <p>collects the mofIds of the instance files found in the directory of the class</p>
     * @param connection
     * @param qualifiedName
     * @return List of MofIds
     * @throws BaseException
     * @throws BaseRuntimeException
     */
    protected List selectM2AllOfClassMofIds(IConnection connection, List qualifiedName)
            throws BaseException, BaseRuntimeException {
        LinkedList mofIds = new LinkedList();
        // file names have the form <mofId>_I.xml
        String path = workspace.getPath() + '/' + DIR_M2 + '/' + Utilities.getUtilities().encodeQualifiedName(qualifiedName).replace('.', '/');
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                // Only the class's own directory is listed, so instances of subtypes in nested
                // directories are not found. idx greater than 0 excludes an empty mofId.
                int idx = files[i].getName().indexOf(".xml");
                if (idx > 0) {
                    String mofId = files[i].getName().substring(0, idx);
                    idx = mofId.indexOf(SUFFIX_INSTANCE);
                    if (idx > 0) {
                        mofIds.add(mofId.substring(0, idx));
                    }
                }
            }
        }
        
        return mofIds;
    }

    /**
     * <p>select all packages of the model that have no container</p>
     */
    public Collection selectM2TopLevelPackages(IConnection connection)
            throws BaseException, BaseRuntimeException {
        // A null connection yields null, not an empty collection.
        if (connection == null) {
            return null;
        }
        List qn = new ArrayList(2);
        qn.add("Model");
        qn.add("Package");
        // Reads every instance stored in the "Model/Package" directory. Only those without a
        // container are kept, and each must be a MofPackage.
        Collection c = selectM2AllOfClass(connection, qn, false);
        Collection colFound = new ArrayList(c.size());
        Iterator i = c.iterator();
        while (i.hasNext()) {
            MofPackage mp = (MofPackage) i.next();
            if (mp.getContainer() == null) {
                colFound.add(mp);
            }
        }
        return colFound;
    }

    /**
     * <p>select all M2 objects that are stored in the given workspace</p>
     */
    public Collection selectM2All(IConnection connection) throws BaseException,
            BaseRuntimeException {
        return selectM2All(connection, 0);
    }

    /**
     * <p>@see selectM2All(IConnection connection)</p>
     * @param connection
     * @param timestampIdx - only directories modified after this time are taken
     * @return
     * @throws BaseException
     * @throws BaseRuntimeException
     */
    protected Collection selectM2All(IConnection connection, long timestampIdx)
            throws BaseException, BaseRuntimeException {
        // The scan list is copied into a fresh list, which is then passed to selectM2 as mofIds.
        LinkedList mofIds = new LinkedList();
        LinkedList list = new LinkedList();
        String path = workspace.getPath() + '/' + DIR_M2 + '/';
        // Besides collecting the mofIds, the scan also records their types in typeInformationM2.
        // timestampIdx 0 takes everything.
        findMofIdsRecursive(workspace, path, typeInformationM2, list, timestampIdx);

        Iterator i = list.iterator();
        while (i.hasNext()) {
            mofIds.add((String) i.next());
        }
        return selectM2(connection, mofIds, false);
    }

    /**
     * <p>get content of a file as a stream</p>
     * 
     * @return null if file does not exist
     */
    protected InputStream getFileContent(IConnection connection, String path) {
        File f = new File(path);
        if (!f.exists()) {
            return null;
        }
        return repositoryFS.readFileContentAsStream(path);
    }

    /**
     * <p>invoke the decodeObject and sets the MmrId of the element in the resulting collection<p>
     */
    protected Collection readModelElement(IConnection connection, String mofId,
            String path) {
        Collection col;
        InputStream is =  getFileContent(connection, path);
        col = decodeObject(connection, LAYER_2, is, Utilities.getUtilities()
                .decodeQualifiedName("Model"));
        if (col != null) {
            Iterator iter = col.iterator();
            while (iter.hasNext()) {
                IMMRInstance me = (IMMRInstance) iter.next();
                if (mofId != null) {
                    // Every object decoded from the file gets the mofId of the file as its MMR id.
                    me.setMmrId(mofId);
                }
                me.set___State(StateEnum.STATE_UNCHANGED);
            }
        }
        return col;
    }

    /**
     * <p>invoke the decodeObject and sets the MmrId of the element in the resulting collection</p>
     */
    protected Collection readRefObject(IConnection connection, String mofId, String path) {    
        Collection col = null;
        InputStream is = null;

        is = getFileContent(connection, path);

        // The mofId must have type information. selectM1 only calls this after getPath found a
        // type, which ensures that.
        String type = (String) typeInformationM1.get(mofId);

        List qn = Utilities.getUtilities().decodeQualifiedName(type);

        // The extent is the type's qualified name without its last element. A type decoding to
        // [Pkg, Sub, Class] is read into the RefPackage [Pkg, Sub].
        List qnExtent = qn.subList(0, qn.size() - 1);
        col = decodeObject(connection, LAYER_1, is, qnExtent);
        if (col != null) {
            Iterator iter = col.iterator();
            while (iter.hasNext()) {
                RefObject ro = (RefObject) iter.next();
                if (ro instanceof IMMRInstance) {
                    IMMRInstance mdro = (IMMRInstance) ro;
                    if (mofId != null) {
                        mdro.setMmrId(mofId);
                    }
                    mdro.set___Repository(connection.getRepository());
                    mdro.set___State(StateEnum.STATE_UNCHANGED);
                }
            }
        }
        return col;
    }

    /**
     * <p>write the associations of M2 objects to their association files</p>
     * <p>inform the resourceChangeListener of the workspace about the files that will be
     * added or changed</p>
     */
    public boolean insertM2Assoc(IConnection connection, Map assocsOfObject)
            throws BaseException, BaseRuntimeException {
        String method = "insertM2Assoc(IConnection connection, Map aoos)";
        if (assocsOfObject != null && assocsOfObject.size() > 0) {
            boolean flag = true;
            File f = new File(workspace.getPath());
            if (f.exists() && !f.isDirectory()) {
                return true;
            }

            // send notification to resource change listener to announce changes
            if (workspace.getResourceChangeListener() != null) {
                IResourceChangeListener rb = workspace.getResourceChangeListener();
                Collection cChange = new ArrayList(assocsOfObject.size());
                Collection cAdd = new ArrayList(assocsOfObject.size());
                Iterator iter = assocsOfObject.values().iterator();
                while (iter.hasNext()) {
                    IAssociationsOfObject aoo 
                    = (IAssociationsOfObject) iter.next();

                    Collection c = new LinkedList();
                    c.add(aoo.getMofId());
                    try {
                        // select the object the associations belong to
						c = repositoryServer.select(connection, c);
                    } catch (BaseRuntimeException e) {
                        Repository.getCategory().errorT(location,
                                        method, e.toString());
                    } catch (BaseException e) {
                        Repository.getCategory().errorT(location,
                                        method, e.toString());
                    }
                    // The owner object decides the type directory. The association file only lands
                    // next to the instance file if the owner can be selected.
                    if (c.size() >= 1) {
                        ModelElement me = (ModelElement) c.iterator().next();

                        String nameStorageDir = workspace.getPath() 
                        						+ '/' + DIR_M2 
                        						+ '/' + getStorageDir(me);
                        
                        String path = createFileNameAssociations(
                        					nameStorageDir, aoo.getMofId());
                        f = new File(path);
                        if (f.exists()) {
                            // changed content
                            cChange.add(path);
                        } else {
                            cAdd.add(path);
                        }
                    }
                }
                rb.toBeModified(null, cAdd, cChange);
            }

            // write data file of the objects to the file system if needed
            Iterator iter = assocsOfObject.values().iterator();
            while (iter.hasNext()) {
                IAssociationsOfObject aoo = (IAssociationsOfObject) iter.next();
                // Entries without a mofId are skipped in the write loop.
                if (aoo == null || aoo.getMofId() == null) {
                    continue;
                }
                Collection tobestored = new LinkedList();
                tobestored.add(aoo.getMofId());
                try {
					tobestored = repositoryServer.select(connection, tobestored);
                } catch (BaseRuntimeException e) {
                    Repository.getCategory().errorT(location,
                                        method, e.toString());
                } catch (BaseException e) {
                    Repository.getCategory().errorT(location,
                                    method, e.toString());
                }
                // if the owning object was found, write the associations to the file system
                if (tobestored.size() >= 1) { 
                    ModelElement me = (ModelElement) tobestored.iterator().next();
                    String nameStorageDir = workspace.getPath()+'/'+DIR_M2+'/'+getStorageDir(me);
                    String path = createFileNameAssociations(nameStorageDir,
                            aoo.getMofId());
                  
                    if (!repositoryFS.writeFileContent(new FileContent(path, aoo
                            .encodeAssocXML(connection)), false)) {
                        // A failed write only clears the flag; the remaining entries are still
                        // written.
                        flag = false;
                    }
                }
                connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_M2_INSERT_ASSOC);
            }
            return flag;
        }
        return true;
    }


/**
 * nothing to do here, the association files are deleted by deleteM2
 */
    public boolean deleteM2Assoc(IConnection connection, Collection mofIds)
            throws BaseException, BaseRuntimeException {
        return true;
    }

    /**
     * read the XML file with assocs and decode it into IAssociationsOfObject
     */
    public IAssociationsOfObject selectM2Assoc(IConnection connection, 
    		String associationId, String mofId)
            throws BaseException, BaseRuntimeException {
        IAssociationsOfObject aoo = null;
        if (collectTypeInformationM2(connection) == null) {
            return aoo;
        }
        String path = getPath(typeInformationM2, workspace.getPath(), mofId, PATH_A);
        if (path == null) {
            return aoo;
        }
        connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_M2_SELECT_ASSOC_XMI);
        // The whole "_A" file of the object is decoded. A missing file yields a null stream for
        // decodeAssocXML.
        aoo = AssociationsOfObject.decodeAssocXML(connection, getFileContent(
                connection, path));
        return aoo;
    }
/**
 * insert instances of the M1 level
 * resourceChangeListener is also informed
 */
    public Collection insertM1(IConnection connection, Collection objects)
            throws BaseException, BaseRuntimeException {
        Collection colFailed = null;
        if (objects != null && objects.size() > 0) {
            // Built before the writes for the same reason as in insertM2. A lazy build after
            // writing would read the new files and then receive them again from addInstances.
            getAttributesValuesM1(connection); // compute AttributeValues
            // memory data base map

            // send notification to resource change listener to announce changes
            if (workspace.getResourceChangeListener() != null) {
                IResourceChangeListener rb = workspace.getResourceChangeListener();
                Collection cChange = new ArrayList(2 * objects.size());
                Collection cAdd = new ArrayList(2 * objects.size());
                Iterator iter = objects.iterator();
                while (iter.hasNext()) {
                    RefObject ro = (RefObject) iter.next();
                    String path = getPath(typeInformationM1, workspace.getPath(), ro
                            .refMofId(), PATH_I);
                    if (path == null) {
                        path = createFileName(workspace.getPath() + '/' + DIR_M1 + '/'
                                + getStorageDir(ro), ro.refMofId());
                    }
                    File f = new File(path);
                    if (f.exists()) {
                        cChange.add(path);
                    } else {
                        cAdd.add(path);
                    }
                }
                // As in insertM2, the listener is told before writing, with existing paths as
                // changed and the others as added.
                rb.toBeModified(null, cAdd, cChange);
            }

            Iterator iter = objects.iterator();
            while (iter.hasNext()) {
                Object o = iter.next();
                if (o instanceof RefObject) {
                    RefObject ro = (RefObject) o;
                    // Non-RefObject entries are skipped without being reported as failed.
                    if (!writeRefObject(connection, ro)) {
                        if (colFailed == null) {
                            colFailed = new LinkedList();
                        }
                        colFailed.add(ro);
                    } else {
                        mustCommit = true;
                        // count the "write" for performance measurement
                        connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_M1_INSERT);
                    }

                }
            }
            // update the main memory map
            getAttributesValuesM1(connection).addInstances(objects);
        }
        return colFailed;
    }

    /**
     * <p>delete the files of the given objects, create a file with the suffix <code>_D</code>
     * for each of them and adjust the main memory data base</p>
     */
    public Collection deleteM1(IConnection connection, Collection objects)
            throws BaseException, BaseRuntimeException {
        Collection colFailed = null;
        if (objects != null && objects.size() > 0) {
            String method = "deleteM1(IConnection connection, Collection objects)";

            if (collectTypeInformationM1(connection) == null) {
                return colFailed;
            }
            // copy list to operate on the objects that can be deleted
            // an object is not deleted if its mofId has no type information
            Collection objDel = new ArrayList(objects.size());
            objDel.addAll(objects);

            Iterator iter = objDel.iterator();
            while (iter.hasNext()) {
                RefObject ro = (RefObject) iter.next();
                if (!typeInformationM1.containsKey(ro.refMofId())) {
                    iter.remove();
                }
            }

            // send notification to resource change listener to announce changes
            if (workspace.getResourceChangeListener() != null) {
                IResourceChangeListener rb = workspace.getResourceChangeListener();
                Collection cDel = new ArrayList(2 * objDel.size());
                Collection cAdd = new ArrayList(objDel.size());
                iter = objDel.iterator();
                while (iter.hasNext()) {
                    RefObject ro = (RefObject) iter.next();
                    cDel.add(getPath(typeInformationM1, workspace.getPath(), ro
                            .refMofId(), PATH_I));
                    cDel.add(getPath(typeInformationM1, workspace.getPath(), ro
                            .refMofId(), PATH_A));
                    cAdd.add(getPath(typeInformationM1, workspace.getPath(), ro
                            .refMofId(), PATH_D));
                }
                // Announced before deletion, even for files that may not exist.
                rb.toBeModified(cDel, cAdd, null);
            }

            iter = objDel.iterator();
            String path = null;
            while (iter.hasNext()) {
                RefObject ro = (RefObject) iter.next();
                connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_M1_DELETE);
                mustCommit = true;
                // delete file for serialized object
                path = getPath(typeInformationM1, workspace.getPath(), ro.refMofId(),
                        PATH_I);
                if (path != null) {
                    File f = new File(path);
                    if (f.exists()) {
                        if (!f.delete()) {
                            Repository.getCategory().errorT(location,
                                            method,MMRResourceAccessor.getInstance().getMessageText(connection,
                                                            "3002"),
                                            new Object[] { path });
                            if (colFailed == null) {
                                colFailed = new LinkedList();
                            }
                            colFailed.add(ro);
                        }
                    }
                }
                //create a new deleted File
                path = getPath(typeInformationM1, workspace.getPath(), ro.refMofId(),
                        PATH_D);
                // Unlike deleteM2, the "_D" marker is created whether or not an instance file
                // existed. createNewFile leaves an existing marker as it is.
                if (path != null) {
                    File fdel = new File(path);
                    try {
                        fdel.createNewFile();
                    } catch (IOException e) {
                        Repository.getCategory().errorT(location,
                                        method,MMRResourceAccessor.getInstance()
                                                        .getMessageText(connection,
                                                                        "0003"),
                                        new Object[] { e.toString() });
                    }

                }
                // delete file for association objects
                path = getPath(typeInformationM1, workspace.getPath(), ro.refMofId(),
                        PATH_A);
                if (path != null) {
                    File f = new File(path);
                    if (f.exists()) {
                        if (!f.delete()) {
                            Repository.getCategory().errorT(location,
                                    method,
                                    MMRResourceAccessor.getInstance().getMessageText(
                                            connection,
                                            "3003"),
                                    new Object[] { path });
                            if (colFailed == null) {
                                colFailed = new LinkedList();
                            }
                            colFailed.add(ro);
                        }
                    }
                }
            }
            // delete the main memory data base information
            getAttributesValuesM1(connection).deleteInstances(objDel);
        }
        return colFailed;
    }

    /**
     * <p>read in files and decode them with repository .read method</p>
     * select all M1 objects that have the given Mofids || RefObjects
     */
    public Collection selectM1(IConnection connection, Collection mofIdsOrObjects,
            boolean forUpdate) throws BaseException, BaseRuntimeException {
        Collection colRead = new LinkedList();
        if (mofIdsOrObjects != null && mofIdsOrObjects.size() > 0) {
            if (collectTypeInformationM1(connection) == null) {
                return colRead;
            }
            collectQualifiedNamesM1(connection);

            Iterator iter = mofIdsOrObjects.iterator();

            while (iter.hasNext()) {
                Object o = iter.next();
                if (o != null) {
                    String mofId = null;
                    // RefObjects and mofId strings may be mixed. Other entries, and mofIds unknown
                    // to M1, are skipped.
                    if (o instanceof RefObject) {
                        mofId = ((RefObject) o).refMofId();
                    } else if (o instanceof String) {
                        mofId = (String) o;
                    }
                    if (mofId != null) {
                        String path = getPath(typeInformationM1, workspace.getPath(),
                                mofId, PATH_I);
                        if (path != null) {
                            Collection col = readRefObject(connection, mofId, path);
                            if (col != null) {
                                colRead.addAll(col);
                                // count the "read" for performance measurement
                                connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_M1_SELECT_XMI);
                            }
                        }
                    }
                }
            }

            // set the states of objects
            IRepository repository = connection.getRepository();
            iter = colRead.iterator();
            while (iter.hasNext()) {
                IMMRInstance me = (IMMRInstance) iter.next();
                me.set___Repository(repository);
                // This overrides the state set in readRefObject according to the workspace's
                // read-only flag.
                if (workspace.isReadOnly()) {
                    me.set___State(StateEnum.STATE_READ_ONLY);
                } else {
                    me.set___State(StateEnum.STATE_UNCHANGED);
                }
            }
        }
        return colRead;
    }

    /**
     * <p>select the M1 objects of the class with the qualified name <code>qualifiedName</code></p>
     */ 
    public Collection selectM1AllOfClass(IConnection connection, List qualifiedName,
            boolean includeSubTypes) throws BaseException, BaseRuntimeException {
        // includeSubTypes is not evaluated
        List mofIds = selectM1AllOfClassMofIds(connection, qualifiedName);
        return selectM1(connection, mofIds, false);
    }

    /**
     * <p>see {@link #selectM2AllOfClassMofIds(IConnection, List)}, for the M1 level</p>
     */ 
    public List selectM1AllOfClassMofIds(IConnection connection, List qualifiedName)
            throws BaseException, BaseRuntimeException {
        LinkedList mofIds = new LinkedList();
        // file names have the form <mofId>_I.xml
        String path = workspace.getPath() + '/' + DIR_M1 + '/'
                + Utilities.getUtilities().encodeQualifiedName(qualifiedName).replace('.', '/');
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                // Same naming rule as for M2: "abc_I.xml" yields "abc", while "_A" and "_D" files
                // are skipped.
                int idx = files[i].getName().indexOf(".xml");
                if (idx > 0) {
                    String mofId = files[i].getName().substring(0, idx);
                    idx = mofId.indexOf(SUFFIX_INSTANCE);
                    if (idx > 0) {
                        mofIds.add(mofId.substring(0, idx));
                    }
                }
            }
        }
        return mofIds;
    }

    public IListInstanceInfo selectM1InstanceInfos(IConnection connection,
            List qualifiedName, String pattern, boolean includeSubTypes)
            throws BaseException, BaseRuntimeException {
        // pattern is not evaluated
        Collection col = selectM1AllOfClass(connection, qualifiedName, includeSubTypes);
        IListInstanceInfo lli = new ListInstanceInfo();
        if (col != null) {
            String type = Utilities.getUtilities().encodeQualifiedName(qualifiedName);
            Iterator i = col.iterator();
            while (i.hasNext()) {
                IMMRInstance mmri = (IMMRInstance) i.next();
                String lastChangedAt = "";
                lastChangedAt = mmri.get___LastChangedAt();
                IInstanceInfo ii = new InstanceInfo(mmri.getMmrId(), type, mmri
                        .getMmrQualifiedName(), null, lastChangedAt, mmri);
                lli.add(ii);
            }
        }
        return lli;
    }

    /**
     * <p>select all M1 objects that are stored in the given workspace</p>
     */
    public Collection selectM1All(IConnection connection) throws BaseException,
            BaseRuntimeException {
        return selectM1All(connection, 0);
    }

    /**
     * @see #selectM2All(IConnection, long)
     */
    protected Collection selectM1All(IConnection connection, long timestampIdx)
            throws BaseException, BaseRuntimeException {
        LinkedList mofIds = new LinkedList();
        LinkedList list = new LinkedList();
        String path = workspace.getPath() + '/' + DIR_M1 + '/';
        // The scan also records the types it finds in typeInformationM1, so reading everything
        // also fills the type cache.
        findMofIdsRecursive(workspace, path, typeInformationM1, list, timestampIdx);

        Iterator i = list.iterator();
        while (i.hasNext()) {
            mofIds.add((String) i.next());
        }

        return selectM1(connection, mofIds, false);
    }

    /**
     * write the associations of M1 objects to their association files
     * resourceChangeListener is also informed
     */
    public boolean insertM1Assoc(IConnection connection, Map assocsOfObject)
            throws BaseException, BaseRuntimeException {
        String method = "insertM1Assoc(IConnection connection, Map aoos)";
        if (assocsOfObject != null && assocsOfObject.size() > 0) {
            boolean flag = true;
            File f = new File(workspace.getPath());
            if (f.exists() && !f.isDirectory()) {
                return true;
            }

            // send notification to resource change listener to announce changes
            if (workspace.getResourceChangeListener() != null) {
                IResourceChangeListener rb = workspace.getResourceChangeListener();
                Collection cChange = new ArrayList(assocsOfObject.size());
                Collection cAdd = new ArrayList(assocsOfObject.size());
                Iterator iter = assocsOfObject.values().iterator();
                while (iter.hasNext()) {
                    IAssociationsOfObject aoo = (IAssociationsOfObject) iter.next();

                    Collection c = new LinkedList();
                    c.add(aoo.getMofId());
                    try {
                        c = repositoryServer.select(connection, c);
                    } catch (BaseRuntimeException e) {
                        Repository.getCategory().errorT(location,
                                method, e.toString());
                    } catch (BaseException e) {
                        Repository.getCategory().errorT(location,
                                method, e.toString());
                    }
                    if (c.size() >= 1) {
                        RefObject ro = (RefObject) c.iterator().next();

                        String nameStorageDir = workspace.getPath()+ '/' + DIR_M1 + '/'
                                + getStorageDir(ro);
                        String path = createFileNameAssociations(nameStorageDir, aoo
                                .getMofId());
                        f = new File(path);
                        if (f.exists()) {
                            // changed content
                            cChange.add(path);
                        } else {
                            cAdd.add(path);
                        }
                    }
                }
                rb.toBeModified(null, cAdd, cChange);
            }

            // write data file of the objects to the file system
            Iterator iter = assocsOfObject.values().iterator();
            while (iter.hasNext()) {
                IAssociationsOfObject aoo = (IAssociationsOfObject) iter.next();
                Collection c = new LinkedList();
                c.add(aoo.getMofId());
                try {
                    c = repositoryServer.select(connection, c);
                } catch (BaseRuntimeException e) {
                    Repository.getCategory().errorT(location,
                                    method,e.toString());
                } catch (BaseException e) {
                    Repository.getCategory().errorT(location,
                                    method, e.toString());
                }
                // Same rule as in insertM2Assoc: the owner's type directory decides where the
                // association file goes.
                if (c.size() >= 1) {
                    RefObject ro = (RefObject) c.iterator().next();

                    String nameStorageDir = workspace.getPath() + '/' + DIR_M1 + '/'
                            + getStorageDir(ro);
                    String path = createFileNameAssociations(nameStorageDir, aoo
                            .getMofId());
                   
                    if (!repositoryFS.writeFileContent(new FileContent(path, aoo
                            .encodeAssocXML(connection)), false)) {
                        flag = false;
                    }
                }
                connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_M1_INSERT_ASSOC);
            }
            return flag;
        }
        return true;
    }


    /**
     * nothing to do here, the association files are deleted by deleteM1
     */
    public boolean deleteM1Assoc(IConnection connection, Collection mofIds)
            throws BaseException, BaseRuntimeException {
        return true;
    }

    
    /**
     * read the XML file with assocs and decode it into IAssociationsOfObject
     */
    public IAssociationsOfObject selectM1Assoc(IConnection connection, 
    		String associationId, String mofId)
            throws BaseException, BaseRuntimeException {
        IAssociationsOfObject aoo = null;
        if (collectTypeInformationM1(connection) == null) {
            return aoo;
        }
        // The path resolves only for mofIds with M1 type information. Otherwise null is returned
        // before anything is counted.
        String path = getPath(typeInformationM1, workspace.getPath(), mofId, PATH_A);
        if (path == null) {
            return aoo;
        }
        connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_M1_SELECT_ASSOC_XMI);
        aoo 
        	= AssociationsOfObject.decodeAssocXML(connection, 
        			getFileContent(connection, path));
       return aoo;
    }

    public void deleteM2All(IConnection connection) throws BaseException,
            BaseRuntimeException {
        // Files are removed only when a connection and a workspace path are given. The in-memory
        // maps below are cleared in every case.
        if (connection != null && workspace.getPath() != null) {
            repositoryFS.deleteDirectoryContent(workspace.getPath() + '/' + DIR_M2, true);
        }
        if (attributesValuesM2 != null) {
            // The memory database is emptied, not discarded, so getAttributesValuesM2 does not
            // rebuild it.
            attributesValuesM2.clear();
        }
        // The collect flags stay set, so the emptied maps are not filled from disk again.
        typeInformationM2.clear();
        qualifiedNamesM2.clear();
    }

    
    public void deleteM1All(IConnection connection) throws BaseException,
            BaseRuntimeException {
        if (connection != null && workspace.getPath() != null) {
            repositoryFS.deleteDirectoryContent(workspace.getPath() + '/' + DIR_M1, true);
        }
        if (attributesValuesM1 != null) {
            attributesValuesM1.clear();
        }
        typeInformationM1.clear();
        qualifiedNamesM1.clear();

        // Only M1 deletion clears the hierarchy information.
        hierarchiesM1.clear();
    }
    /**
     * Serializes an object, but does <b>not</b> write it to a file
     * @param connection
     * @param o - the object
     * @return - serialized Object, null on an IO error
     */
    protected byte[] encodeObject(IConnection connection, Object o) {
        // This returns null on an IOException. The stream is in memory, so 1024 is only its
        // initial capacity.
        byte[] bytes = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
       
        List objects = new LinkedList();
        objects.add(o);
        try {
            // The element is wrapped in a one-entry list because the repository writer takes a
            // collection.
            connection.getRepository().write(baos, objects, "SAP_1.0");
            bytes = baos.toByteArray();
        } catch (IOException e) {
            bytes = null;
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                Repository.getCategory().errorT(location, e.toString());
            }
        }
        return bytes;
    }
    /**
     * Decodes the content of a file representing an object.
     * The objects are read into the RefPackage of the given extent:
     * <pre>
     * RefPackage rp 
     * = connection.getRepository().
     * 		selectRefPackage(Utilities.getUtilities().getArray(qualifiedNameExtent));
     * col = connection.getRepository().read(is, null, rp);
     * </pre>
     * 
     * @param connection
     * @param layer
     * @param is
     * @return the decoded objects, null if the stream is null or decoding fails
     */
    protected Collection decodeObject(IConnection connection, int layer, 
    		InputStream is, List qualifiedNameExtent) {
        String method = "decodeObject(IConnection connection, int layer, InputStream is, List qualifiedNameExtent)";
        Collection col = null;
        // Missing files reach this point as a null stream and come out as null, which callers
        // treat as "nothing read".
        if (is == null)
        {
            return col;
        }
        try {
        	RefPackage rp = connection.getRepository().selectRefPackage(
        			Utilities.getUtilities().getArray(qualifiedNameExtent));
            col = connection.getRepository().read(is, null, rp);
            is.close();
        } catch (Exception e) {
            Repository.getCategory().errorT(location,
                            method, MMRResourceAccessor.getInstance().getMessageText(connection,
                                            "0003"),
                            new Object[] { e.toString() });
            connection.getRepository().writeThrowableToCategory(method, e);
            return null;
        }
        return col;
    }

    /**
     * Return the name of directory 
     * 
     * @param me element of to be stored ModelElement type
     * @return the directory path derived from the qualified name of the meta object, "default" if there is none
     */
    protected String getStorageDir(ModelElement me) {
        // Elements whose meta object is missing or not a ModelElement are stored under "default".
        // An encoded meta name such as "Model.Class" becomes the directory "Model/Class".
        String name = "default";
        RefObject ro = me.refMetaObject();
        if (ro != null && ro instanceof ModelElement) {
            name = Utilities.getUtilities().encodeQualifiedName((
                    (ModelElement) ro).getQualifiedName()).replace('.', '/');
        }

        return name;
    }

  /**
  * @param ro the object to be stored
  * @return the directory path derived from the qualified name of the meta object, "default" if there is none
  */
    protected String getStorageDir(RefBaseObject ro) {
        // Same rule as the ModelElement overload. For arguments statically typed as ModelElement,
        // Java picks the other overload.
        String name = "default";
        RefObject rom = ro.refMetaObject();
        if (rom != null && rom instanceof ModelElement) {
            name = Utilities.getUtilities().encodeQualifiedName(
                    ((ModelElement) rom).getQualifiedName()).replace('.', '/');
        }
        return name;
    }

    /**
     * @param connection
     * @return typeInformationM2, filled once through
     * <code>findMofIdsRecursive(workspace,
     *           workspace.getPath() + '/' + DIR_M2, typeInformationM2, null, 0)</code>
     */
    protected Map collectTypeInformationM2(IConnection connection) {
        // The scan runs only while the map is empty and has never been started. After the first
        // call, the map changes only through writes, deletes of everything, or scans triggered
        // elsewhere. It is always the constructor-created field that is returned.
        if (typeInformationM2.size() <= 0 && !collectTiM2Started) {
            collectTiM2Started = true;
            findMofIdsRecursive(workspace, workspace.getPath() + '/' + DIR_M2,
                    typeInformationM2, null, 0);
        }
        return typeInformationM2;
    }

    /**
     * <p>@see collectTypeInformationM2(connection)</p>
     * @param connection
     * @return Map typeInformationM1
     */
    protected Map collectTypeInformationM1(IConnection connection) {
        // Same one-time lazy scan as for M2, over MMR_M1.
        if (typeInformationM1.size() <= 0 && !collectTiM1Started) {
            collectTiM1Started = true;
            findMofIdsRecursive(workspace, workspace.getPath() + '/' + DIR_M1,
                    typeInformationM1, null, 0);
        }
        return typeInformationM1;
    }

    
protected void collectQualifiedNamesM2(IConnection connection) throws
            BaseException, BaseRuntimeException {
        // The started flag is set before scanning because selectM2All calls selectM2, and selectM2
        // calls this method again. While the map is still empty, that nested call sees the flag
        // and returns, which stops endless recursion.
        if (qualifiedNamesM2.size() <= 0 && !collectM2Started) {
            // Set before the scan and never reset, so the scan runs at most once per instance.
            // This holds even when it finds nothing, or when deleteM2All later empties the map.
            collectM2Started = true;
            // The nested collectQualifiedNamesM2 call inside selectM2 returns at once because the
            // flag is already set.
            Collection mes = selectM2All(connection, 0);
            Iterator iter = mes.iterator();
            while (iter.hasNext()) {
                ModelElement me = (ModelElement) iter.next();
                qualifiedNamesM2.put(Utilities.getUtilities().encodeQualifiedName(me
                        .getQualifiedName()), me.refMofId());
                mustCommit = true;
            }
        }
    }
    
    
protected void collectQualifiedNamesM1(IConnection connection) throws
            BaseException, BaseRuntimeException {
        // Same guard as the M2 variant: selectM1All reaches selectM1, which calls this method
        // again while qualifiedNamesM1 is still empty.
        if (qualifiedNamesM1.size() <= 0 && !collectM1Started) {
            // Set first so that the nested call from selectM1 returns at once. It is never reset,
            // so the disk scan happens once at most.
            collectM1Started = true;
            // The read goes through selectM1; the started flag keeps its nested call from scanning
            // again.
            Collection mes = selectM1All(connection, 0);
            Iterator iter = mes.iterator();
            while (iter.hasNext()) {
                IMMRInstance mmri = (IMMRInstance) iter.next();
                String qn = Utilities.getUtilities().encodeMmrQualifiedName(mmri
                        .getMmrQualifiedName());
                // Instances without an MMR qualified name are skipped here. writeRefObject instead
                // stores them under their mofId.
                if (qn != null) {
                    qualifiedNamesM1.put(qn, mmri.getMmrId());
                }
                mustCommit = true;
            }
        }
    }

    /**
    * collect all instance files (<code>&lt;mofId&gt;_I.xml</code>) in the given directory and its
    * subdirectories and store mofId and type in the map
    * 
    * @param workspace
    * @param dir - directory to search
    * @param map
    * @param list if not null, the found mofIds are added
    * @param timestampIdx
    */
    protected void findMofIdsRecursive(IWorkspace workspace, String dir,
            Map map, List list, long timestampIdx) {
        // The layer directory is chosen by identity of the passed map. Only typeInformationM1
        // selects MMR_M1; any other map, including a fresh copy, is searched as MMR_M2.
        String dirSearch = DIR_M2;
        if (map == typeInformationM1) {
            dirSearch = DIR_M1;
        }

        File f = new File(dir);
        if (f.exists() && f.isDirectory()) {
            File[] files = f.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    findMofIdsRecursive(workspace, files[i].getAbsolutePath(), 
                    		map, list, timestampIdx);
                } else {
                    // This compares against the last-modified time of the directory being listed,
                    // not of the file. All files in one directory are therefore taken or skipped
                    // together. With timestampIdx 0, every file of an existing directory
                    // qualifies.
                    if (timestampIdx < f.lastModified()) {
                        String name = files[i].getName();
                        // The name is cut at the last "_I", so "abc_I.xml" yields mofId "abc".
                        // Association and deleted-marker files end in "_A" or "_D" and are ignored
                        // unless their name also contains "_I".
                        int n = name.lastIndexOf(".xml");
                        if (n > 0) {
                            // instance files end with _I
                            n = name.lastIndexOf(SUFFIX_INSTANCE);
                            if (n > 0) {

                                // Backslashes are turned into '/' so that the indexOf on dirSearch
                                // and the '/'-to-'.' conversion below work the same for paths on
                                // every platform.
                                String path = files[i].getAbsolutePath().replace('\\',
                                                '/');
                                String mofId = name.substring(0, n);

                                if (path.indexOf(dirSearch) >= 0) {

                                    // Worked example: for "/ws/MMR_M1/Model/Class/abc_I.xml", idx1
                                    // points just past "MMR_M1/" and idx2 at the '/' before
                                    // "abc_I.xml". The type becomes "Model.Class" and the mofId
                                    // "abc".
                                    int idx1 = path.indexOf(dirSearch) + 
                                    			dirSearch.length() + 1;
                                    int idx2 = path.lastIndexOf(name) - 1;

                                    // A file lying directly in MMR_M1 or MMR_M2 gives idx1 greater
                                    // than idx2 and is skipped, so every recorded type has at
                                    // least one directory level. The filesDontUse entries are
                                    // compared against the extracted mofId.
                                    if (idx1 >= 0 && idx2 >= 0 && idx1 < idx2
                                            && !filesDontUse.contains(mofId)) {
                                        
                                        // the type is the directory path below dirSearch
                                        String type = path.substring(idx1, idx2)
                                                .replace('/', '.');
                                        // This is the same dotted form that the write methods
                                        // store (storage dir with '/' turned into '.'). Entries
                                        // from a scan and entries from a write are
                                        // interchangeable.
                                        map.put(mofId, type);
                                        mustCommit = true;
                                        
                                        
                                        if (list != null) {
                                            list.add(mofId);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    
    /**
     * @param map
     * @param workspacePath directory of the workspace
     * @param mofId 
     * @param pathType e.g. PATH_I, PATH_A or PATH_D
     * @return path of the xml file, null if the map is unknown or has no type for the mofId
     */
    protected String getPath(Map map, String workspacePath, String mofId, int pathType) {
        String dir = null;
        // The layer is decided by identity with the two fields. Passing any other Map, even one
        // with equal content, yields null.
        if (map == typeInformationM2) {
            dir = DIR_M2;
        } else if (map == typeInformationM1) {
            dir = DIR_M1;
        } else {
            return null;
        }
       
        String ti = (String) map.get(mofId);
        // No type information means no path at all. Callers treat null as "not stored in this
        // workspace".
        if (ti == null) {
            return null;
        }

        String suffix = null;
        String suffixType = ".xml";
            switch (pathType) {
            case PATH_I:
                suffix = SUFFIX_INSTANCE;
                break;
            case PATH_A:
                suffix = SUFFIX_ASSOCIATIONS;
                break;
            case PATH_D:
                suffix = SUFFIX_DELETED;
                break;
            // Any pathType other than the three constants resolves to the instance file.
            default:
                suffix = SUFFIX_INSTANCE;
            }

        String path = null;
        if (workspacePath != null) {
            path = workspacePath + '/';
        } else {
            path = "";
        }
        // Example: typeInformationM2 maps "abc" to "Model.Class", workspacePath is "/ws" and
        // pathType is PATH_A, giving "/ws/MMR_M2/Model/Class/abc_A.xml". A null workspacePath
        // gives the relative "MMR_M2/Model/Class/abc_A.xml".
        return path + dir + '/' + ti.replace('.', '/') + '/' + mofId +
                 suffix + suffixType;
    }
/**
* queries the M2 layer; without filters all instances or the instances of the given class are taken,
* with filters the main memory data base is queried
* @param connection
* @param qualifiedNameOfType 
* @param filters
* @param includeSubTypes
* @param onlyList
* @return List of results, instance infos if onlyList is set
*/
    public List queryM2(IConnection connection, List qualifiedNameOfType, IQueryFilters filters,
            boolean includeSubTypes, boolean onlyList) throws BaseException, BaseRuntimeException {

        List lr = null;
        // Without filters, the result holds model elements when no type is given, but mofId
        // strings when a type is given. With filters it holds whatever AttributesValues.query
        // returns. Callers that pass onlyList false must handle either kind.
        if (filters == null) {
            if (qualifiedNameOfType == null) {
                Collection c = selectM2All(connection);
                if (c != null) {
                    lr = new ArrayList();
                    lr.addAll(c);
                }
            } else {
                lr = selectM2AllOfClassMofIds(connection, qualifiedNameOfType);
            }
        } else {
            // The second call returns the cached instance built by the first, so the memory
            // database is not rebuilt.
            if (getAttributesValuesM2(connection) == null) {
                lr = null;
            } else {
                lr = getAttributesValuesM2(connection).query(Utilities.getUtilities().getArray(qualifiedNameOfType), 
                		filters);
            }
        }

        // selectM2 accepts both objects and mofId strings, so every branch can be turned into
        // instance infos. The list is cleared and refilled in place, so it has to be mutable.
        if ((lr != null) && onlyList) {
            Collection c = selectM2(connection, lr, false);
            lr.clear();
            Iterator i = c.iterator();
            while (i.hasNext()) {
                IMMRInstance mmri = (IMMRInstance) i.next();
                IInstanceInfo info = new InstanceInfo(
                        mmri.getMmrId(),
                        Utilities.getUtilities().encodeMmrQualifiedName(mmri.get___QualifiedNameOfType()),
                        mmri.getMmrQualifiedName(), 
                        mmri.get___Annotation(),
                        mmri.get___LastChangedAt(), 
                        mmri);
                lr.add(info);
            }
        }
        return lr;
    }

    public List queryM1(IConnection connection, List qualifiedNameOfType, IQueryFilters filters,
            boolean includeSubTypes, boolean onlyList) throws BaseException, BaseRuntimeException {

        List lr = null;
        // As in queryM2, the element kind of the result depends on which branch runs: objects,
        // mofIds or query results.
        if (filters == null) {
            if (qualifiedNameOfType == null) {
                Collection c = selectM1All(connection);
                if (c != null) {
                    lr = new ArrayList();
                    lr.addAll(c);
                }
            } else {
                lr = selectM1AllOfClassMofIds(connection, qualifiedNameOfType);
            }
        } else {
            if (getAttributesValuesM1(connection) == null) {
                lr = null;
            } else {
                lr = getAttributesValuesM1(connection).query(Utilities.getUtilities().getArray(qualifiedNameOfType), 
                		filters);
            }
        }

        // Same in-place conversion as in queryM2. This works for object lists and mofId lists
        // alike because selectM1 accepts both.
        if ((lr != null) && onlyList) {
            Collection c = selectM1(connection, lr, false);
            lr.clear();
            Iterator i = c.iterator();
            while (i.hasNext()) {
                IMMRInstance mmri = (IMMRInstance) i.next();
                IInstanceInfo info = new InstanceInfo(
                        mmri.getMmrId(),
                        Utilities.getUtilities().encodeMmrQualifiedName(mmri.get___QualifiedNameOfType()),
                        mmri.getMmrQualifiedName(), 
                        mmri.get___Annotation(),
                        mmri.get___LastChangedAt(), 
                        mmri);
                lr.add(info);
            }
        }
        return lr;
    }
    /**
     * creates the memory data base AttributesValues on first use and fills it via {@link #selectM1All}
     * @param connection
     * @return attributesValuesM1 created from the M1 level instances of the workspace
     * @throws BaseException
     * @throws BaseRuntimeException
     */
    protected AttributesValues getAttributesValuesM1(IConnection connection)
            throws BaseException, BaseRuntimeException {
        // Built once from a full scan of M1. Later changes reach it only through addInstances and
        // deleteInstances.
        if (attributesValuesM1 == null) {
            attributesValuesM1 = new AttributesValues();
            // collect workspace content to process attribute values map
            attributesValuesM1.addInstances(selectM1All(connection, 0));
        }
        return attributesValuesM1;
    }

    
    protected AttributesValues getAttributesValuesM2(IConnection connection)
            throws BaseException, BaseRuntimeException {
        if (attributesValuesM2 == null) {
            // Built once from a full M2 scan. insertM2 and deleteM2 keep it current afterwards.
            attributesValuesM2 = new AttributesValues();
            // collect workspace content to process attribute values map
            attributesValuesM2.addInstances(selectM2All(connection, 0));
        }
        return attributesValuesM2;
    }

    // name of a hierarchy file is a qualified name separated by '.'
    protected String getPathHierarchy(IConnection connection, int mofLayer, String name) {
        // Example: layer LAYER_1, workspace "/ws" and name "a.b.c" give
        // "/ws/MMR_M1/hierarchies/a.b.c.xml". The result is null when the directory cannot be
        // determined.
        String path = getPathHierarchyDirectory(connection, mofLayer);
        if (path != null) {
            path = path + '/' + name + ".xml";
        }
        return path;
    }

    // get path M1 or M2
    protected String getPathHierarchyDirectory(IConnection connection, int mofLayer) {
        String dir = null;
        switch (mofLayer) {
        case LAYER_1:
            dir = DIR_M1;
            break;
        case LAYER_2:
            dir = DIR_M2;
            break;
        default:
            dir = null;
        }
        if (dir != null) {
            File fDir = new File(workspace.getPath());
            // A workspace path that is a plain file yields null, as does a layer other than
            // LAYER_1 or LAYER_2.
            if (fDir.exists() && !fDir.isDirectory()) {
                return null;
            }
            String path = workspace.getPath()
                    + '/' 
                    + dir 
                    + '/' 
                    + DIR_HIERARCHIES;

            // Asking for the path creates the hierarchy directory as a side effect.
            repositoryFS.createDirectory(path);

            return path;
        }
        return null;
    }
    /**
     * Use only for M2-Level. 
     * @param connection
     * @param modelElement modelElement
     * @return Collection with the path name of the file representing the given 
     * ModelElement in the file system
     */
    public Collection resolveFilesM2(IConnection connection, ModelElement modelElement)
    		throws BaseException, BaseRuntimeException {
    	LinkedList l = new LinkedList();
        String nameStorageDir = workspace.getPath() + '/' 
        						+ DIR_M2 + '/' 
        						+ getStorageDir(modelElement);
        // The path is built from the meta object alone; the file need not exist. Only the instance
        // file is listed, not the association file.
        String path = createFileName(nameStorageDir, modelElement.refMofId());
        l.add(path);	
        return l;
    }
    
    /**
     * @param connection
     * @param rbo object of the M1 layer
     * @return Collection with the path name of the file representing the given 
     * object in the file system
     */
    public Collection resolveFilesM1(IConnection connection, RefObject rbo)
    		throws BaseException, BaseRuntimeException {
    	LinkedList l = new LinkedList();
        String nameStorageDir = workspace.getPath() + '/' 
        						+ DIR_M1 + '/' + getStorageDir(rbo);
        // As for M2, only the instance file path is returned, whether or not the file exists.
        String path = createFileName(nameStorageDir, rbo.refMofId());
        l.add(path);	
        return l;
    }

    /**
     * returns the properties, creating them if needed
     */
    public Properties getProperties() {
        if (properties == null) {
            properties = new Properties();
        }
        return properties;
    }

    /**
     * @param connection
     * @return the workspace in a List, empty if there is no M1 content
     */
    public List getWorkspacesAvailableM1(IConnection connection) {
    	collectTypeInformationM1(connection);
        // The lazy type scan runs first. An empty M1 layer yields an empty list instead of the
        // workspace.
        if (typeInformationM1.size() <= 0) {
            return new LinkedList();
        }
        return getWorkspacesAvailable(connection);
    }
    	 /**
         * @param connection
         * @return the workspace in a List, empty if there is no M2 content
         */
    public List getWorkspacesAvailableM2(IConnection connection) {
    	collectTypeInformationM2(connection);
        // The workspace is listed only when the M2 scan found at least one instance.
        if (typeInformationM2.size() <= 0) {
            return new LinkedList();
        }
        return getWorkspacesAvailable(connection);
    }

    /**
     * returns a list containing the workspace of this persistence
     */
    public List getWorkspacesAvailable(IConnection connection) {
        List l = new LinkedList();
        l.add(workspace);
        return l;
    }

    
    /**
     * does nothing
     * @param workspace
     * @param mofLayer
     * @return always true
     */
    public boolean deregisterWorkspace(IWorkspace workspace, int mofLayer) {
        return true;
    }

    public boolean registerWorkspace(IWorkspace workspace, int mofLayer) {
        return false;
    }

    /**
     * method returns wsMetaInf that contain<p>
     * <table border>
     * <tr>
     * <td>Attributes</td>
     * <td>Description</td>
     * </tr>
     * <tr>
     * <td>path</td>
     * <td>Filesystem path to directory containing MMR_M1 and MMR_M2 directories.</td>
     * </tr>
     * </table>
     * </p>
     */
    public Collection getWorkspaceAttributeDescriptions() {
        if (wsMetaInf == null) {
            // Built once and cached; every call returns a new list holding the same object.
            wsMetaInf = new WorkspaceMetaInformation(this.getClass().getName());
            wsMetaInf.setPrefix("");
            wsMetaInf.setDescription("Filesystem based persistence.");
            wsMetaInf.getAttributesAndDescriptions().put("path",
                    "Filesystem path to directory containing MMR_M1 and MMR_M2 directories.");
        }
        LinkedList l = new LinkedList();
        l.add(wsMetaInf);
        return l;
    }

/**
 * This component name String is needed to measure the performance of persistence layer 
 * by appending the workspace name 
 * @param w
 * @return built String representing information of the Measure
 */
    protected String getComponentNameMeasurement(IWorkspace w)
    {
    	// Example: workspace "ws1" yields "PersistenceFS::ws1", so counters are kept per
    	// workspace.
    	return "PersistenceFS::" + w.getName();
    }

    /**
     * @return a collection of M1 level classes which are represented as List of String objects
     * <br>one List for each stored instance
     */
    public Collection selectM1AllClasses(IConnection connection) throws BaseException, BaseRuntimeException {
    	Collection cClassQn = new LinkedList();
    	    	
    	collectTypeInformationM1(connection);
        // There is one entry per stored instance, so a class with several instances appears
        // several times. The order follows the Properties hash order.
        Iterator i = typeInformationM1.values().iterator();
        while(i.hasNext()){
        	String qn = (String)i.next();
        	cClassQn.add(Utilities.getUtilities().decodeQualifiedName(qn));
        }
       
        return cClassQn;
    }

    /**
     * @param path path of a file
     * @return the time when the file has been modified for the last time, 0 if it does not exist or is no file
     */
    public long getLastModified(String path) {
        long lchg = 0;
        File f = new File(path);
        // Directories and missing paths both yield 0.
        if (f.exists() && f.isFile()) {
            lchg = f.lastModified();
        }
        return lchg;
    }

    /**
     * <p>resolve an M1 object by its qualified name</p>
     * 
     * @see #resolveQualifiedNameM2 
     */
    public IMMRInstance resolveQualifiedNameM1(IConnection connection, String[] qualifiedName)
            throws BaseException, BaseRuntimeException {
        // Unlike the M2 variant, there is no fallback with a shortened name.
        IMMRInstance me = null;
        collectQualifiedNamesM1(connection);
        String mofId = qualifiedNamesM1.getProperty(Utilities.getUtilities().
        		encodeMmrQualifiedName(qualifiedName));
        if (mofId != null) {
            List l = new LinkedList();
            l.add(mofId);
            Collection c = selectM1(connection, l, false);
            if (c != null && c.size() > 0) {
                me = (IMMRInstance) c.iterator().next();
            }
        }
        return me;
    }

    public Collection insert(IConnection connection, Collection modelElements)
            throws BaseException, BaseRuntimeException {
        // Generic inserts always go to the M2 layer.
        return insertM2(connection, modelElements);
    }

    /**
     * updates the associations via UpgradeNW05Filesystem and stores them in the M2 layer
     * @param connection
     * @param assocsOfObject
     * @return see return of {@link #insertM2Assoc}
     * 
     * @throws BaseException
     * @throws BaseRuntimeException
     */
    public boolean insertAssoc(IConnection connection, Map assocsOfObject)
            throws BaseException, BaseRuntimeException {
        if (assocsOfObject != null) {
            Iterator iter = assocsOfObject.values().iterator();

            // Each association set is updated in place before it is written, so M2 association
            // files hold the updated form.
            while (iter.hasNext()) {
                IAssociationsOfObject aoo = (IAssociationsOfObject) iter.next();
                UpgradeNW05Filesystem.updateAssociations(connection.getRepository(), aoo);
            }
        }
        // A null map falls through to insertM2Assoc, which returns true for it.
        return insertM2Assoc(connection, assocsOfObject);

    }

    public List query(IConnection connection, String[] qualifiedNameOfType,
            IQueryFilters filters, boolean includeSubTypes, boolean onlyList)
            throws BaseException, BaseRuntimeException {
        // A non-empty search workspace list in the connection spec restricts the query. If this
        // workspace is not in it, null is returned rather than an empty list.
        if (connection.getConnectionSpec().getWorkspaceUsedInSearch().size() > 0) {
            if (!connection.getConnectionSpec().getWorkspaceUsedInSearch().contains(
                    workspace)) {
                return null;
            }
        }
        List qnl = Utilities.getUtilities().convertQualifiedName(qualifiedNameOfType);
        List l = queryM1(connection, qnl, filters, includeSubTypes, onlyList);
        // M2 is queried only when M1 returns null or nothing, so the result never mixes both
        // layers.
        if (l == null || l.size() == 0) {
            l = queryM2(connection, qnl, filters, includeSubTypes, onlyList);
        }
        return l;
    }

    public IMMRInstance resolveQualifiedName(IConnection connection, String[] qualifiedName)
            throws BaseException, BaseRuntimeException {
        // Generic resolution looks only at M2, including its shortened-name fallback.
        return resolveQualifiedNameM2(connection, qualifiedName);
    }

    public Collection select(IConnection connection, Collection mofIdsOrModelElements)
            throws BaseException, BaseRuntimeException {
        // M1 is tried first with the same collection. M2 is read only when no M1 object was found
        // for any entry.
        Collection c = selectM1(connection, mofIdsOrModelElements, false);
        if (c == null || c.size() == 0) {
            c = selectM2(connection, mofIdsOrModelElements, false);
        }
        return c;
    }

    public Collection selectAllOfType(IConnection connection, String[] qualifiedName,
            boolean includeSubTypes) throws BaseException, BaseRuntimeException {
        List qnl = Utilities.getUtilities().convertQualifiedName(qualifiedName);
        // only the M2 level is searched
        return selectM2AllOfClass(connection, qnl, includeSubTypes);
    }

    /**
     * select the associations from the M1 layer, or from the M2 layer if there are none,
     * and update them via UpgradeNW05Filesystem
     */
    public IAssociationsOfObject selectAssoc(IConnection connection,
            String associationId, String mofId) throws BaseException,
            BaseRuntimeException {

        // M1 associations take precedence. The M2 file is read only when M1 has none for this
        // mofId.
        IAssociationsOfObject aoo = selectM1Assoc(connection, associationId, mofId);
        if (aoo == null) {
            aoo = selectM2Assoc(connection, associationId, mofId);

            if (aoo != null) {
                UpgradeNW05Filesystem.updateAssociations(connection.getRepository(), aoo);
            }
        }
        if (aoo != null) {
            UpgradeNW05Filesystem.updateAssociations(connection.getRepository(), aoo);
        }
        return aoo;
    }

    public Collection selectTopLevelPackages(IConnection connection)
            throws BaseException, BaseRuntimeException {
        return selectM2TopLevelPackages(connection);
    }


}
