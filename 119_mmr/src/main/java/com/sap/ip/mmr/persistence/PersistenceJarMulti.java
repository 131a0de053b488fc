package com.sap.ip.mmr.persistence;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IPersistence;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.ClassLoaderMMR;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.foundation.ListInstanceInfo;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.naming.NamingException;

//-----------------------------------------------------------------------------

public class PersistenceJarMulti extends PersistenceDefault {

    private static final Location location = Utilities.getUtilities().getLocation(PersistenceJarMulti.class);

    //-----------------------------------------------------------------------------

    private List pcs = new ArrayList(); // of type IPersistence
    /**
     * Paths of jars that already have a persistence in pcs. It is checked before adding one, so
     * the same jar is not loaded twice.
     */
    protected Set classPaths = new HashSet(); // of type String

    //-----------------------------------------------------------------------------

    public PersistenceJarMulti(IRepositoryServer repositoryServer) {
        // Field initializers have run by the time the constructor body starts, so determinePaths
        // can fill pcs and classPaths.
        super(repositoryServer);
        final String method = "PersistenceJarMulti(IRepositoryServer repositoryServer)";
        location.entering(method);
        determinePaths();
        location.exiting(method);
    }

    //-----------------------------------------------------------------------------

    /*
     * Private methods
     */

    //-----------------------------------------------------------------------------

    private Iterator iteratorForConnection(IConnection con)
    {
        List list = new ArrayList(pcs.size());
        Iterator i = pcs.iterator();
        while (i.hasNext())
        {
            IPersistence pj = (IPersistence)i.next();
            boolean use = false;
            if (con == null)
            {
                use = true; // include all
            }
            else
            {
                if (pj.getWorkspacesAvailable(con) == null)
                {
                    use = true;
                }
                else {
                    // check if persistenceJar is part of connection
                    Iterator j = pj.getWorkspacesAvailable(con).iterator();
                    while (j.hasNext() && use == false)
                    {
                        IWorkspace w = (IWorkspace)j.next();
                        use = con.getConnectionSpec().getWorkspaces().contains(w);
                    }
                }
            }
            if (use) {
                list.add(pj);
            }
        }
        return list.iterator();
    }    

    //-----------------------------------------------------------------------------
    /** Jar files that contain MMR_M2 or MMR_M1 index information are handled
     *  by the PersistenceJar04. Jar files that contain the MMR resource
     *  are handled by the PersistenceJar. */
    private final void determinePaths() {
        // Jars that carry index files under MMR_M2 or MMR_M1 are claimed first by
        // PersistenceJar04. The jars found through the "MMR" resource then get a PersistenceJar
        // only if not already claimed, so a jar holding both kinds is read by PersistenceJar04
        // alone.
        final String[] names04 = new String[] {
                "MMR_M2/IndexTypeInformation.properties",
                "MMR_M1/IndexTypeInformation.properties"
        };
        final String[] names05 = new String[] {
                "MMR"
        };
        final String method = "determinePaths()";
        location.entering(method);
        
        // put all to load jars here into the list of paths
        Set done = new HashSet();
        
        ClassLoaderMMR cl = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(repositoryServer, null); 
        for (int i = 0; i < names04.length; i++) {
            try {
                Enumeration urls = cl.getResources(names04[i]);
                addPaths(classPaths, cl, urls); // use same set
            } catch (IOException e) {
                Repository.category.errorT(location, e.toString());
            }
        }
        Iterator iter = classPaths.iterator();
        while (iter.hasNext()) {
            String jarPath = (String) iter.next();
            // Records the jars claimed in this pass. The second pass adds to the same classPaths
            // set, so without this list it could not tell which jars already have a
            // PersistenceJar04.
            done.add(jarPath);
            PersistenceJar04 pj = new PersistenceJar04(repositoryServer, jarPath);
            pcs.add(pj);
        }

        for (int i = 0; i < names05.length; i++) {
            try {
                Enumeration urls = cl.getResources(names05[i]);    
                addPaths(classPaths, cl, urls); // use same set
            } catch (IOException e) {
                Repository.category.errorT(location, e.toString());
            }
        }
        iter = classPaths.iterator();
        while (iter.hasNext()) {
            String jarPath = (String) iter.next();
            if (done.contains(jarPath) == false) {
                PersistenceJar pj = new PersistenceJar(repositoryServer, jarPath);
                pcs.add(pj);
            }
        }
        //If no jar is used, try using the class path.
        if (pcs.size() < 1) {
            for (int i = 0; i < names05.length; i++) {
                List classLoaders = cl.getClassLoadersWithResource(names05[i]);
                iter = classLoaders.iterator();
                while (iter.hasNext()) {
                    IWorkspace w = WorkspaceFactory.createWorkspaceClassLoader(names05[i], (ClassLoader) iter.next());
                    PersistenceJarClassLoader pjcl = new PersistenceJarClassLoader(repositoryServer, w);
                    pcs.add(pjcl);
                }
            }
        }
        location.exiting(method);
    }

    
    //-----------------------------------------------------------------------------

    /**
     * Determines the paths of jar files from an enumeration of URLs.
     * @param set the set to add the new found paths to
     * @param enumeration can contain URLs as class paths or jar-names
     */
    protected void addPaths(Set set, ClassLoader cl, Enumeration enumeration) {

        final String method = "addPaths(Set set, Enumeration enumeration)";
        
        final String PREFIX_FILE = "file:";
        final String ECLIPSE_PATH = "/MMR";
        
        URL url_ = null;
        String url = null;
        while (enumeration.hasMoreElements())
        {
            url_ = (URL)enumeration.nextElement();
            // For a jar URL, getPath keeps the inner URL, e.g. "jar:file:/d:/x/a.jar!/MMR" gives
            // "file:/d:/x/a.jar!/MMR".
            url = url_.getPath();
            // A bare "/MMR" path holds no jar name and is skipped before any decoding.
            if (url.equals(ECLIPSE_PATH))
            {
                continue;
            }
            url = UtilitiesInternal.getUtilitiesInternal().urlDecode(url);
            url = url.replace('\\', '/');
            if (url != null) {
                int idx1 = 0;
                // Strips the leading "file:" and everything from '!' on. Example:
                // "file:/d:/x/a.jar!/MMR" becomes "/d:/x/a.jar".
                if (url.indexOf(PREFIX_FILE) == 0)
                {
                    idx1 = PREFIX_FILE.length();
                }
                int idx2 = url.indexOf('!');
                if (idx2 >= 0)
                {
                    url = url.substring(idx1, idx2);
                }
                else {
                    url = url.substring(idx1);
                }
                File f = new File(url);
                // workaround for local environments: retry without the leading character
                if (f.exists() == false)
                {
                    // The retry drops the first character, so "/d:/x/a.jar" becomes "d:/x/a.jar".
                    url = url.substring(1);
                }
                f = new File(url);
                if (f.exists() == true)
                {
                    // add only files
                    if (f.isFile())
                    {
                        set.add(f.getAbsolutePath());
                    }
                }
                else {
                    // Message 3008 is logged with the raw URL path, not the decoded one.
                    Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("3008"), new Object[] { url_.getPath() });
                }
            }
        }

    }

    
    //-----------------------------------------------------------------------------

    /**
     * Adds a class path that is used to read the internal repository.
     * Path must be a jar file name containing the MMR entry. The entire path name is required!
     * <B>Example</B>: d:/sds/classes/jar03
     * @param pathIn full path name of the jarfile
     */
    public void addClassPath(IConnection connection, String pathIn) {

        final String[] names = new String[] {
                "MMR"
        };
        final String method = "addClassPath(IConnection connection, String path)";

        // Backslashes are turned into slashes, and the absolute form is looked up as well, so
        // Windows paths match the entries in classPaths.
        String path = pathIn.replace('\\', '/');
        IWorkspace w = null;
        // A new path is accepted only if the file exists, opens as a jar (with verification) and
        // has an "MMR" entry. Each failure returns without a result, and only the I/O errors are
        // logged.
        if (classPaths.contains(path) == false && classPaths.contains(new File(path).getAbsolutePath()) == false)
        {
            // check structure of jar if new
            // MMR Directory must be available
            File f = new File(path);
            if (!f.exists()) {
                return;
            }
            
            JarFile jar = null;
            try {
                jar = new JarFile(f, true);
            } catch (IOException e) {
                Repository.getCategory().errorT(location, method, e.toString());
                return;
            }
            if (jar == null) {
                return;
            }

            boolean found = false;
            for (int i = 0; i < names.length && !found; ++i) {
                ZipEntry ze = jar.getEntry(names[i]); // should be directory MMR
                if (ze != null) {
                    found = true;
                }
            }
            // The jar is closed before PersistenceJar is built on the same path. A close failure
            // returns before the path is recorded.
            try {
                jar.close();
            } catch (IOException e) {
                Repository.getCategory().errorT(location, method, e.toString());
                return;
            }
            if (!found) return;

            classPaths.add(path);
            PersistenceJar pj = new PersistenceJar(repositoryServer, path);
            pcs.add(pj);            
            if (connection != null)
            {
                // Only workspaces of the persistence just built are added to the connection.
                connection.getConnectionSpec().getWorkspaces().addAll(pj.getWorkspacesAvailable(connection));
            }
        }
        else if (connection != null) {
            // now check if the paths are already included in the workspaces
            Iterator i = pcs.iterator();
            while (i.hasNext())
            {
                IPersistence pj = (IPersistence)i.next();
                List ws = pj.getWorkspacesAvailable(connection);
                if (ws == null) continue;
                Iterator j = ws.iterator();
                while (j.hasNext())
                {
                    w = (IWorkspace)j.next();
                    if (w.getPath() != null && (w.getPath().compareTo(path) == 0
                            || w.getPath().compareTo(new File(path).getAbsolutePath()) == 0))
                    {
                        connection.getConnectionSpec().getWorkspaces().add(w);
                    }
                }
            }
            
        }
    }
    //-----------------------------------------------------------------------------

    public void addClassPaths(IConnection connection, List paths) {

        // Each path is handled on its own. A rejected path does not stop the others, and nothing
        // reports which paths were taken.
        Iterator iter = paths.iterator();
        String path = null;
        while (iter.hasNext()) {
            path = (String)iter.next();
            addClassPath(connection, path);         
        }

    }

    //-----------------------------------------------------------------------------

    /**
     * Ends the use of the connection. Resources are set free, but
     * commit or rollback have to be called explicitly.
     */
    @Override
    public void connectionClosed(IConnection connection) throws BaseException, BaseRuntimeException{

        Iterator i = iteratorForConnection(connection); 
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            pfs.connectionClosed(connection);
        }

    }

    //-----------------------------------------------------------------------------

    /**
     * Tries to delete a collection of multiple object from persistence.
     * @param objects the objects to delete
     * @return all <code>IMMRInstance</code> that could not be deleted
     * or null if there are none
     */
    @Override
    public Collection delete(IConnection connection, Collection objects)
    throws com.sap.exception.BaseException, BaseRuntimeException {

        Collection colFailed = null;
        Collection c = null;
        // Every selected persistence gets the full collection. The failures are concatenated, so
        // an object that fails in two persistences appears twice.
        Iterator i = iteratorForConnection(connection); 
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            c = pfs.delete(connection, objects);
            if (c != null && c.size() > 0)
            {
                if (colFailed == null)
                {
                    colFailed = new ArrayList();
                }
                colFailed.addAll(c);
            }
        }

        return colFailed;

    }

    //-----------------------------------------------------------------------------

    /**
     * Deletes all objects from persistence.
     */
    @Override
    public void deleteAll(IConnection connection)
    throws BaseException, BaseRuntimeException {

        Iterator i = iteratorForConnection(connection); 
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            pfs.deleteAll(connection);
        }

    }

    //-----------------------------------------------------------------------------

    /**
     * Tries to delete a collection of association objects from persistence.
     * @param mofIds mof ids of the associations
     * @return <code>true</code> if all associations have been deleted, <code>false</code> if not all
     * associations have been deleted
     */
    @Override
    public boolean deleteAssoc(IConnection connection, Collection mofIds)
    throws BaseException, BaseRuntimeException {

        boolean res = true;
        Iterator i = iteratorForConnection(connection); 
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            // All persistences are called even after one returns false. The result is true only if
            // every one succeeded.
            if (pfs.deleteAssoc(connection, mofIds) == false)
            {
                res = false;
            }
        }

        return res;

    }

    //-----------------------------------------------------------------------------

    /**
     * Last call before program ends. Persistence is shut down.
     */
    @Override
    public void finalizer()
    throws BaseException, BaseRuntimeException {


        // Shuts down every persistence in pcs, with no connection filter.
        Iterator i = pcs.iterator();
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            pfs.finalizer();
        }

    }

    //-----------------------------------------------------------------------------

    /**
     * @return all workspaces currently available
     */
    @Override
    public Set getWorkspaces() {
        // Unlike most aggregates here, this returns an empty set rather than null when nothing is
        // found.
        Set set = new HashSet();
        Iterator iter = pcs.iterator();
        while (iter.hasNext()) {
            IPersistence p = (IPersistence)iter.next();
            Set s = p.getWorkspaces();
            if (s != null) {
                set.addAll(s);
            }
        }
        return set;

    }
    
    //-----------------------------------------------------------------------------

    @Override
    public List getWorkspacesAvailable(IConnection connection)
    {
        List list = null;
        List l = null;
        // Every persistence is asked, not only those reachable by the connection. The result is
        // null if none reports a workspace.
        Iterator i = iteratorForConnection(null);
        while (i.hasNext())
        {
            IPersistence p = (IPersistence)i.next();
            l = p.getWorkspacesAvailable(connection);
            if (l != null && l.size() > 0)
            {
                if (list == null)
                {
                    list = new ArrayList();
                }
                list.addAll(l);
            }
        }
        
        return list;
        
    }

    //-----------------------------------------------------------------------------

    /**
     * First  method after instantiation of the object.
     * Triggers access to the persistence layer. Resources are acquired.
     * @return <code>true</code> if initialize worked otherwise <code>false</code>
     */
    @Override
    public boolean initialize()
    throws com.sap.exception.BaseException, BaseRuntimeException, NamingException {

        boolean flag = true;
        // Keeps initializing the others after a failure. False means at least one persistence
        // failed.
        Iterator i = pcs.iterator();
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            if (pfs.initialize() == false)
            {
                flag = false;
            }
        }

        return flag;

    }

    //-----------------------------------------------------------------------------

    /**
     * Writes a collection of MMR object instances to the persistence. If there is only a few MMR object instances available (writable by the persistence layer), it is recommended
     * not to reduce the size of the collection. It is an information for the persistence layer that this list of instances must be written at once.
     * @param objects the objects to write
     * @return all <code>IMMRInstance</code> that could not be inserted
     * or null if there are none
     */
    @Override
    public Collection insert(IConnection connection, Collection objects)
    throws com.sap.exception.BaseException, BaseRuntimeException {

        Collection colFailed = null;
        Collection c = null;
        // Same rules as delete: every selected persistence receives all objects, and the failures
        // are concatenated, or null if there are none.
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            c = pfs.insert(connection, objects);
            if (c != null && c.size() > 0)
            {
                if (colFailed == null)
                {
                    colFailed = new ArrayList();
                }
                colFailed.addAll(c);
            }
        }
        
        return colFailed;

    }

    //-----------------------------------------------------------------------------

    /**
     * Tries to write a collection of association objects to the persistence.
     * @param aoos the associations to write
     * @return <code>true</code> if writing an association was successful for all assocations
     * or <code>false</code> if writing for at least one association failed
     */
    @Override
    public boolean insertAssoc(IConnection connection, Map aoos) 
    throws BaseException, BaseRuntimeException {

        boolean res = true;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            if (pfs.insertAssoc(connection, aoos) == false)
            {
                res = false;
            }
        }

        return res;

    }


    //-----------------------------------------------------------------------------

    /**
     * Finds all MOF ids that have a attribute which value corresponds to the
     * value as a query condition.
     * @param filters the conditions that must be met
     * @param includeSubTypes includes also subclasses. 
     * @param qualifiedNameOfType qualified name of the type
     * @return <code>List</code> MOF ID collection of all objects that meet the query condition
     * or <code>null</code> if none was found
     */
    @Override
    public List query(IConnection connection, String[] qualifiedNameOfType, IQueryFilters filters, boolean includeSubTypes, boolean onlyList)
    throws BaseException, BaseRuntimeException {

        List list = null;
        List l = null;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            l = null;
            // Any exception from one persistence counts as no result, so one faulty jar does not
            // hide the hits from the others.
            try {
                l = pfs.query(connection, qualifiedNameOfType, filters, includeSubTypes, onlyList);
            } catch (Exception e) {
                // tolerate problems
                l = null;
            }
            if (l != null && l.size() > 0)
            {
                if (list == null)
                {
                    list = new ArrayList();
                }
                list.addAll(l);
            }
        }
        return list;

    }

    //-----------------------------------------------------------------------------

    /**
     * Tries to resolve the qualified name of a type and retrieves the instance object of the MOF type.
     * @param qualifiedName qualified name of the MOF type
     * @return the instance of the type or <code>null</code> if it could not be found
     */
    @Override
    public IMMRInstance resolveQualifiedName(IConnection connection, String[] qualifiedName) 
    throws BaseException, BaseRuntimeException {
        
        IMMRInstance mmri = null;
        if (qualifiedName == null)
        {
            return mmri;
        }
        Iterator i = iteratorForConnection(connection);
        // The first non-null result wins. Later persistences are not asked, and base exceptions
        // count as not found.
        while (i.hasNext() && mmri == null)
        {
            IPersistence pfs = (IPersistence)i.next();
            try {
                mmri = pfs.resolveQualifiedName(connection, qualifiedName);
            } catch (BaseException e) {
                // don't rethrow tolerate that some jar has problems
                mmri = null;
            } catch (BaseRuntimeException e) {
                mmri = null;
            }
        }
        return mmri;

    }
    //-----------------------------------------------------------------------------

    /**
     * Reads a collection of MMR object instances from the persistence.
     * @param mofIdsOrObjects mof ids or the objects to read
     * @return  <B>null</B> if no instance is found, otherwise the <code>Collection</code> contains all <code>IMMRInstance</code> that could be found.
     */
    @Override
    public Collection select(IConnection connection, Collection mofIdsOrObjects)
    throws com.sap.exception.BaseException, BaseRuntimeException {

        // Found ids are removed after each persistence, so later ones are asked only for what is
        // still missing. The loop ends once all are found, so an object stored twice comes from
        // the first persistence.
        Set mofIds = UtilitiesInternal.getUtilitiesInternal().getMofIds(mofIdsOrObjects);
        Collection result = null;
        Collection c = null;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext() && mofIds.size() > 0)
        {
            IPersistence pfs = (IPersistence)i.next();
            c = pfs.select(connection, mofIds);
            if (c != null && c.size() > 0)
            {
                if (result == null)
                {
                    result = new ArrayList();
                }
                result.addAll(c);
                UtilitiesInternal.getUtilitiesInternal().removeMofIds(mofIds, c);
            }
        }

        return result;

    }
    //-----------------------------------------------------------------------------

    /**
     * Returns all MOF object instances of a MOF type. 
     * @param includeSubTypes includes also subclasses. 
     * @param qualifiedName qualified name of the type
     * @return a list of <code>IMMRInstance</code> in the internal repository
     */
    @Override
    public Collection selectAllOfType(IConnection connection, String[] qualifiedName, boolean includeSubTypes)
    throws BaseException, BaseRuntimeException {

        Collection col = null;
        Collection c = null;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            c = pfs.selectAllOfType(connection, qualifiedName, includeSubTypes);
            if (c != null && c.size() > 0)
            {
                if (col == null)
                {
                    col = new ArrayList();
                }
                col.addAll(c);
            }
        }
        return col;

    }
    
    @Override
    public IListInstanceInfo selectInstanceInfos(IConnection connection, String[] qualifiedName, String pattern, boolean includeSubTypes) throws BaseException, BaseRuntimeException
    {
        // Never null. An empty list means no persistence had matches.
        IListInstanceInfo col = new ListInstanceInfo();
        Collection c = null;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            c = pfs.selectInstanceInfos(connection, qualifiedName, pattern, includeSubTypes);
            if (c != null && c.size() > 0)
            {
                col.addAll(c);
            }
        }
        return col;

    }

    //-----------------------------------------------------------------------------

    public Collection selectAll(IConnection connection)
    throws BaseException, BaseRuntimeException {
        
        Collection col = null;
        Collection c = null;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();        
            c = null;
            // Only PersistenceJar and PersistenceJar04 contribute. PersistenceJar04 answers
            // through selectM2All, and other kinds such as PersistenceJarClassLoader add nothing.
            if (pfs instanceof PersistenceJar)
            {
                c = ((PersistenceJar)pfs).selectAll(connection);
            }
            else if (pfs instanceof PersistenceJar04)
            {
                c = ((PersistenceJar04)pfs).selectM2All(connection);
            }
            if (c != null && c.size() > 0)
            {
                if (col == null)
                {
                    col = new ArrayList();
                }
                col.addAll(c);
            }
        }
        return col;
    }

    //-----------------------------------------------------------------------------

    /**
     * Returns all <code>MMType</code>s. An <code>IConnection</code> is required
     * to ensure return of all types visible by the connection.
     * @param connection
     * @return a list of <code>IMMRInstance</code> in the internal repository
     */
    @Override
    public Collection selectAllTypes(IConnection connection)
    throws BaseException, BaseRuntimeException {

        Collection col = null;
        Collection c = null;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            c = pfs.selectAllTypes(connection);
            if (c != null && c.size() > 0)
            {
                if (col == null)
                {
                    col = new ArrayList();
                }
                col.addAll(c);
            }
        }
        return col;

    }

    //-----------------------------------------------------------------------------

    /*
     * @see com.sap.ip.mmr.IPersistence#selectAssoc(com.sap.ip.mmr.IConnection, java.lang.String, java.lang.String)
     */
    @Override
    public IAssociationsOfObject selectAssoc(IConnection connection, String associationId, String mofId)
    throws BaseException, BaseRuntimeException {

        IAssociationsOfObject aoo = null;
        IAssociationsOfObject a = null;
        Iterator i = iteratorForConnection(connection);
        // The first persistence returning a non-null result wins. Exceptions are not caught here
        // and end the search.
        while (i.hasNext() && aoo == null)
        {
            IPersistence pfs = (IPersistence)i.next();
            a = pfs.selectAssoc(connection, associationId, mofId);
            if (a != null)
            {
                aoo = a;
            }
        }
        
        return aoo;

    }

    //-----------------------------------------------------------------------------

    @Override
    public Collection selectTopLevelPackages(IConnection connection)
    throws BaseException, BaseRuntimeException {

        Collection col = null;
        Collection c = null;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            c = pfs.selectTopLevelPackages(connection);
            if (c != null && c.size() > 0)
            {
                if (col == null)
                {
                    col = new ArrayList();
                }
                col.addAll(c);
            }
        }
        return col;

    }

    //-----------------------------------------------------------------------------

    /*
     * Transaction related
     */
    
    //-----------------------------------------------------------------------------

    /**
     * Begins a transaction for the persistence framework.
     */
    @Override
    public boolean transactionBegin(IConnection connection)
    throws BaseException, BaseRuntimeException {

        boolean flag = true;
        // Begin, commit and rollback all call every selected persistence regardless of earlier
        // false results. A false result does not undo the work already done in the others.
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            if (pfs.transactionBegin(connection) == false)
            {
                flag = false;
            }
        }

        return flag;

    }

    //-----------------------------------------------------------------------------

    /**
     * Commits a transaction for the persistence framework.
     */
    @Override
    public boolean transactionCommit(IConnection connection)
    throws BaseException, BaseRuntimeException {

        boolean flag = true;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            if (pfs.transactionCommit(connection) == false)
            {
                flag = false;
            }
        }

        return flag;

    }

    //-----------------------------------------------------------------------------

    /**
     * Explicitly rolls back a transaction for the persistence framework.
     */
    @Override
    public boolean transactionRollback(IConnection connection)
    throws BaseException, BaseRuntimeException {

        boolean flag = true;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            if (pfs.transactionRollback(connection) == false)
            {
                flag = false;
            }
        }

        return flag;

    }

    //-----------------------------------------------------------------------------

    /**
     * Returns descriptions for attributes that can be used for workspaces.
     * @return <code>Collection</code> of <code>IAttributeDescription</code>
     * that describe the supported attributes for workspaces.
     */
    @Override
    public Collection getWorkspaceAttributeDescriptions() {
        // Collects from all persistences, with no connection filter. Returns an empty collection,
        // never null.
        Collection col = new ArrayList();
        Iterator i = pcs.iterator();
        IPersistence pc = null;
        Collection c = null;
        while (i.hasNext()) {
            pc = (IPersistence)i.next();
            c = pc.getWorkspaceAttributeDescriptions();
            if (c != null && c.size() > 0) {
                col.addAll(c);
            }
        }
        return col;
    }


    //-----------------------------------------------------------------------------

    /**
     * Checks the persistence of the repository.
     * @param connection
     * @return <code>Collection</code> of <code>IMMRInstance</code>s that could not be read
     */
    @Override
    public Collection checkPersistence(IConnection connection) {
        Collection col = null;
        // Checks every persistence, not only those of the connection. Null means nothing failed.
        Iterator i = pcs.iterator();
        IPersistence pc = null;
        Collection c = null;
        while (i.hasNext()) {
            pc = (IPersistence)i.next();
            c = pc.checkPersistence(connection);
            if (c != null && c.size() > 0) {
                if (col == null) {
                    col = new ArrayList();
                }   
                col.addAll(c);
            }
        }
        return col;
       
    }

    //-----------------------------------------------------------------------------

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.IPersistence#selectTexts(com.sap.ip.mmr.IConnection, java.lang.String, java.lang.String)
     */
    @Override
    public Map selectTexts(IConnection connection, String mofId, String language)
    throws BaseException, BaseRuntimeException {

        Map map = null;
        Map m = null;
        Iterator i = iteratorForConnection(connection);
        while (i.hasNext())
        {
            IPersistence pfs = (IPersistence)i.next();
            m = pfs.selectTexts(connection, mofId, language);
            if (m != null && m.size() > 0)
            {
                if (map == null)
                {
                    map = new HashMap();
                }
                // On a key returned by more than one persistence, the later persistence overwrites
                // the earlier one.
                map.putAll(m);
            }
        }
        return map;

    }

    
    //-----------------------------------------------------------------------------

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.IPersistence#registerWorkspace(IWorkspace)
     */
    @Override
    public boolean registerWorkspace(IWorkspace workspace) {
        boolean res = false;
        String path = workspace.getPath();
        // A class-loader workspace always gets a new persistence, even a duplicate one, yet res
        // stays false. Types other than class loader and jar also return false.
        if (workspace.getType().equals(IWorkspace.WORKSPACE_TYPE_CLASS_LOADER))
        {
            IPersistence p = new PersistenceJarClassLoader(repositoryServer, workspace);
            pcs.add(p);
        }
        else if (workspace.getType().equals(IWorkspace.WORKSPACE_TYPE_JAR)) 
        {
            if (path == null) return false;
            // A jar that is already known counts as registered, and no second persistence is
            // built.
            if (classPaths.contains(path))
            {
                res = true;
            }
            else 
            {
                File f = new File(path);
                if (f.exists() && f.isFile())
                {
                    // set read only
                    workspace.setReadOnly(true);
                    IPersistence pj = null;
                    // The kind is picked by the top-level MMR_M2 or MMR_M1 entries. A jar that
                    // cannot be opened is treated as a PersistenceJar.
                    if (isNW04Jar(f))
                    {
                        pj = new PersistenceJar04(repositoryServer, workspace.getPath());                
                    }
                    else
                    {
                        pj = new PersistenceJar(repositoryServer, workspace.getPath());    
                    }
                    pcs.add(pj);
                    classPaths.add(path);
                    res = true;
                }
                else {
                    res = false;
                }
            }
        }
        return res;
    }

    //-----------------------------------------------------------------------------
    
    private boolean isNW04Jar(File f)
    {
        boolean isJar04 = false;
        JarFile jar = null;
        try
        {
            jar = new JarFile(f, true);
            // Checks the entry names themselves, not the IndexTypeInformation.properties files
            // that determinePaths looks for.
            if (jar.getEntry("MMR_M2") != null || 
                jar.getEntry("MMR_M1") != null)
            {
                isJar04 = true;
            }
        }
        catch (IOException e)
        {
            // jar does not exist or contains errors
            isJar04 = false;
        }
        finally
        {
            if (jar != null)
            {
                try {
                    jar.close();
                } catch (IOException e) {
                    // closing failure does not change the result
                }
            }
        }
        return isJar04;
    }
    
    //-----------------------------------------------------------------------------

    @Override
    public void workspaceContentHasChanged(IConnection connection, IWorkspace workspace)
    {
        // Every persistence is told of the change, not only those holding the workspace.
        Iterator i = pcs.iterator();
        IPersistence pc = null;
        while (i.hasNext()) {
            pc = (IPersistence)i.next();
            pc.workspaceContentHasChanged(connection, workspace);
        }
    }
    
    //-----------------------------------------------------------------------------
    
}
