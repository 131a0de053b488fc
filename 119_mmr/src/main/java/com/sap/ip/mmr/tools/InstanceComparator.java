/*
 * Compares repository instances loaded from two sources and returns one Result for each MOF id
 * found on either side. Each jar or directory path gets its own cached connection, whose directory
 * workspaces are replaced by a single workspace for that path. The public compare methods collect
 * instances into maps keyed by MOF id, and compareInstances pairs them by key. An id found on only
 * one side yields a Result with the other side null. An id found on both sides gets a Result that
 * compareInstance fills with differing attribute values and differing association links. The
 * connection cache and the value comparator are shared across calls on one comparator object.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.ComparatorInstances;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IPartition;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.PartitionXML;
import com.sap.ip.mmr.persistence.PartitionZIP;
import com.sap.ip.mmr.persistence.PersistenceJar;
import com.sap.ip.mmr.persistence.WorkspaceFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.jmi.model.Association;
import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.Reference;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/** 
 * 
 * Compares instances read through different connections of the repository
 * (e.g. instances read from different jars or directories).
 * 
 */
public class InstanceComparator implements IInstanceComparator {
    /**
     * Caches one connection per jar or directory path. Repeated compares of the same path reuse
     * the workspace that getConnection registered the first time instead of registering another.
     */
    private Map connections = new HashMap();
    /**
     * Shared value comparator. compareInstance treats any exception it throws as a difference and
     * ignores its return value.
     */
    private ComparatorInstances comparatorInstances = new ComparatorInstances();
    

    /**
     * Compares the instances stored under a path with the directory-workspace instances already
     * cached in connection2. Throws FileNotFoundException when the path does not exist, before any
     * connection is created.
     */
    public List compare(String jarOrDirectory, IConnection connection2) throws FileNotFoundException{
        File fDir = new File(jarOrDirectory);
        if (!fDir.exists()) throw new FileNotFoundException(jarOrDirectory);
        
        IConnection connection1 = getConnection(jarOrDirectory);
        
        //add extra workspaces
        Iterator i = connection2.getConnectionSpec().getWorkspaces().iterator();
        while (i.hasNext()) {
            IWorkspace w = (IWorkspace) i.next();
            if (w.getType().equals(IWorkspace.WORKSPACE_TYPE_CLASS_LOADER)
                    || w.getType().equals(IWorkspace.WORKSPACE_TYPE_JAR)) {
                connection1.getConnectionSpec().getWorkspaces().add(w);
            }
        }
        
        
        List results = new ArrayList(); //Result
        readInstances(results, connection1, connection2);
        return results;
    }
    
    /**
     * Side one is every object returned by an unfiltered query on connection1, keyed by refMofId.
     * Side two is taken from connection2's repository cache and keeps only instances whose
     * workspace name matches a directory workspace of connection2.
     */
    private void readInstances(List results, IConnection connection1, IConnection connection2) {
        Map instances1 = new HashMap(); //MMRd instance (RefObject)
        List list = connection1.query(null, null, false, false);
        Iterator i = list.iterator();
        while (i.hasNext()) {
            RefBaseObject rbo = (RefBaseObject) i.next();
            instances1.put(rbo.refMofId(), rbo);
        }
        
        
        Map instances2 = new HashMap(); //MMRd instance (RefObject)
        Set wsNames = new HashSet();
        Iterator workspaceIterator = connection2.getConnectionSpec().getWorkspaces().iterator();
        while (workspaceIterator.hasNext()) {
            IWorkspace w = (IWorkspace) workspaceIterator.next();
            if (w.getType().equals(IWorkspace.WORKSPACE_TYPE_DIRECTORY)) {
                wsNames.add(w.getName());
            }
        }
        
        //TODO attach each instance again to the JMI repository 
        // so that comparison can be done with objects attached to the JMI repository.
        //For now I take them out of the Cache instead of selecting them from the connection. 
        Iterator cacheIterator = ((Repository)connection2.getRepository()).getCache().values().iterator();
        while (cacheIterator.hasNext()) {
            IMMRInstance mmri = (IMMRInstance) cacheIterator.next();
            // Instances without a workspace name are skipped. Kept instances are keyed by
            // getMmrId, which must equal side one's refMofId keys for compareInstances to pair
            // them.
            if (mmri.get___WorkspaceName() != null 
                && wsNames.contains(mmri.get___WorkspaceName())) {
                instances2.put(mmri.getMmrId(), mmri);
            }
        }
        
        compareInstances(results, connection1, instances1, connection2, instances2);
    }

    
	/**
	 * Compares the instances held in one file inside each of two jars or directories. The
	 * filenames are entry names relative to those paths. Both paths are checked for existence
	 * before any connection is made.
	 */
	public List compare(String jarOrDirectory1, String filename1,
            String jarOrDirectory2, String filename2) throws FileNotFoundException{
	    File fDir = new File(jarOrDirectory1);
	    if (!fDir.exists()) throw new FileNotFoundException(jarOrDirectory1);
	    fDir = new File(jarOrDirectory2);
	    if (!fDir.exists()) throw new FileNotFoundException(jarOrDirectory2);
	    
	    
		List result = new ArrayList(); //Result
		
		IConnection connection1 = getConnection(jarOrDirectory1);
		IConnection connection2 =  getConnection(jarOrDirectory2);
		readInstances(result, connection1, jarOrDirectory1, filename1, connection2, jarOrDirectory2, filename2);
        return result;
	}
		

    
	private void readInstances(List results, IConnection connection1, String jarOrDirectory1, String filename1, IConnection connection2, String jarOrDirectory2, String filename2) {
		Map instances1 = readInstances(connection1, jarOrDirectory1, filename1);
		Map instances2 = readInstances(connection2, jarOrDirectory2, filename2);
		compareInstances(results, connection1, instances1, connection2, instances2);
	}


    /**
     * Maps a file name to the instances it holds, keyed by MOF id. The part before the first
     * ".mmrp", or else before the first ".xml", is the stem. A stem ending in _I names one
     * instance, and a stem ending in _M names a partition file that is parsed. Null arguments,
     * other extensions or other suffixes give an empty map. Example: "abc_I.xml" gives stem
     * "abc_I" and selects MOF id "abc".
     */
    private Map readInstances(IConnection connection, String jarOrDirectory, String filename) {
        Map instances = new HashMap(); //MMRd instance (RefObject)

		if (jarOrDirectory == null
		|| filename == null)
		    return instances;
		
        int idx = filename.indexOf(".mmrp");
        if (idx < 0) {
            idx = filename.indexOf(".xml");
            if (idx < 0) 
                return instances;
        }
        
        String fn = filename.substring(0, idx);
        if (fn.endsWith("_I")) {
			// indexOf takes the first "_I", so a stem such as "x_Iy_I" gives "x". The _M branch
			// below instead cuts at the last "_M".
			idx = fn.indexOf("_I");
			String mofId = fn.substring(0, idx);
            // For a single instance the file is not read; the object is selected from the
            // repository by MOF id, and whatever select returns is stored.
            RefBaseObject rbo = connection.getRepository().select(mofId);
            instances.put (mofId, rbo);
        } else if (fn.endsWith("_M")) {

		    File file = new File(jarOrDirectory);
        	InputStream is = null;
			// Directories are read through the repository file system. Any other path is opened as
			// a jar, with the filename as the entry name.
			if (file.isDirectory()) {
			    is = RepositoryServer.getRepositoryFS().readFileContentAsStream(jarOrDirectory + '/' + filename);
			} else {
			    is = readJarContent(jarOrDirectory, filename);
			}
			
			IPartition p = null;
			// Only the final "_M" is stripped, e.g. "p_M.mmrp" gives partition MOF id "p".
			String mofId = fn.substring(0, fn.lastIndexOf("_M"));
			// The partition format follows the file ending. Names ending in ".xml" use the XML
			// reader, and all others use the ZIP reader.
			if (filename.endsWith(".xml")) {
                       p = new PartitionXML(mofId);
                   } else {
                       p = new PartitionZIP(mofId);
                   }
			
			//tobedone use PartitionFactory
			
            p.read(connection, is);
			// After the partition is read, its MOF ids are selected from the connection's
			// repository, and each object is keyed by its own refMofId.
			Collection rbos = connection.getRepository().select(p.getMofIds());
			Iterator i = rbos.iterator();
			while (i.hasNext()) {
			    RefBaseObject rbo = (RefBaseObject) i.next();
                     instances.put(rbo.refMofId(), rbo);
                 }
		}
		
        return instances;
    }

	
    /**
     * Read content of a JAR file.
     * @param pathJar path of the jar file
     * @param pathFile path of the file inside the jar
     * @return InputStream for the file in the jar.
     */
    protected InputStream readJarContent(String pathJar, String pathFile) {
        InputStream is = null;
        // Returns null when either path is null, when the jar cannot be opened, or when the entry
        // is missing.
        if (pathJar != null && pathFile != null) {
            JarFile jar = null;
            try {
                jar = new JarFile(pathJar);
                if (jar != null) {
                    ZipEntry ze = jar.getEntry(pathFile);
                    if (ze != null) {
                        is = jar.getInputStream(ze);
                    }
                    //note: jar can not be closed here!!
                }
            } catch (IOException e) {
                is = null;
            }
            if (is == null) {
                return null;
            } else {
                BufferedInputStream bis = new BufferedInputStream(is);
                // The wrapper receives the JarFile together with the buffered entry stream, so the
                // open jar stays tied to the stream that reads from it.
                return new PersistenceJar.InputStreamOfJar(bis, jar);
            }
        } else
            return is;
    }
    
    
    /**
     * Builds Results from two MOF-id maps, first removing metamodel elements from both. This
     * removal changes the caller's maps. A null map means that side is absent. Both null give a
     * single Result with both objects null. One null map gives a one-sided Result for each
     * instance of the other map.
     */
    public void compareInstances(List results, 
            IConnection connection1, Map instances1, 
            IConnection connection2, Map instances2) {
        //remove all instances for meta model type
        if (instances1 != null) {
	        Iterator i = instances1.values().iterator();
	        while (i.hasNext()) {
                Object o = i.next();
                // Removing through the values iterator deletes the whole entry from the map
                // without a ConcurrentModificationException.
                if (o instanceof ModelElement) {
                    i.remove();
                }
	        }
        }
        if (instances2 != null) {
	        Iterator i = instances2.values().iterator();
	        while (i.hasNext()) {
	            Object o = i.next();
	            if (o instanceof ModelElement) {
	                i.remove();
	            }
	        }
        }

        if (instances1 == null && instances2 == null) {
        	Result result = new Result();
        	result.connection1 = connection1;
        	result.connection2 = connection2;
        	result.refObject1 = null;
        	result.refObject2 = null;
        	results.add(result);
        } else if (instances1 != null && instances2 == null) {
        	Iterator i = instances1.values().iterator();
        	while (i.hasNext()) {
        		// Every value left after filtering must be a RefObject, or this cast throws
        		// ClassCastException.
        		RefObject ro1 = (RefObject) i.next();
        		Result result = new Result();
        		result.connection1 = connection1;
        		result.connection2 = connection2;
        		result.refObject1 = ro1;
        		result.refObject2 = null;
        		results.add(result);
        	}
        } else if (instances1 == null && instances2 != null) {
        	Iterator i = instances2.values().iterator();
        	while (i.hasNext()) {
        		RefObject ro2 = (RefObject) i.next();
        		Result result = new Result();
        		result.connection1 = connection1;
        		result.connection2 = connection2;
        		result.refObject1 = null;
        		result.refObject2 = ro2;
        		results.add(result);
        	}
        } else {
	        // The union of both key sets gives each MOF id present on either side exactly one
	        // Result, in HashSet order. Example: keys {a,b} and {b,c} give one-sided Results for a
	        // and c and a compared Result for b.
	        Set mofIds = new HashSet();
	        mofIds.addAll(instances1.keySet());
	        mofIds.addAll(instances2.keySet());
	
	        // compare
	        Iterator i = mofIds.iterator();
	        while (i.hasNext()) {
	            String mofId = (String) i.next();
	            RefObject ro1 = (RefObject) instances1.get(mofId);
	            RefObject ro2 = (RefObject) instances2.get(mofId);
	
	            //handle new/deleted instances
	            if (ro1 != null && ro2 == null) {
	                Result result = new Result();
	                result.connection1 = connection1;
	                result.connection2 = connection2;
	                result.refObject1 = ro1;
	                result.refObject2 = null;
	                results.add(result);
	            } else if (ro1 == null && ro2 != null) {
	                Result result = new Result();
	                result.connection1 = connection1;
	                result.connection2 = connection2;
	                result.refObject1 = null;
	                result.refObject2 = ro2;
	                results.add(result);
	            } else {
	                //compare
	                Result result = new Result();
	                result.connection1 = connection1;
	                result.connection2 = connection2;
	                result.refObject1 = ro1;
	                result.refObject2 = ro2;
	                results.add(result);
	                compareInstance(result, connection1, ro1, connection2, ro2);
	            }
	        }
        }
    }

        
    /**
	 * Records differing attribute values and references of two instances in the result.
	 */
	private void compareInstance(
	        Result result, 
	        IConnection connection1, RefObject ro1, 
	        IConnection connection2, RefObject ro2) {
		// Both objects can be null here when both maps hold a null value for the same MOF id. No
		// differences are then recorded.
		if (ro1 == null || ro2 == null)
		    return;
	    
		// Features come from ro1's metaclass only, so ro2 must support the same attributes and
		// references for refGetValue and the association lookups to succeed.
		MofClass mc = (MofClass) ro1.refMetaObject();
		List content = Utilities.getUtilities().getAllContent(mc);
		
		Iterator i = content.iterator();
		while (i.hasNext()) {
			ModelElement me = (ModelElement) i.next();
			if (me instanceof Attribute) {
				Attribute a = (Attribute) me;
				Object value1 = ro1.refGetValue(a);
				Object value2 = ro2.refGetValue(a);
				// Values count as equal unless compare throws.
				boolean valuesAreEqual = true;
				try {
	                comparatorInstances.compare(value1, value2, 0);
                } catch (Exception e) {
                    valuesAreEqual = false;
                }
                if (!valuesAreEqual) {
                    Result.AttributeValues av = new Result.AttributeValues();
                    av.attribute = a;
                    av.value1 = value1;
                    av.value2 = value2;
                    result.differenceAttributes.add(av);
                }
			} else if (me instanceof Reference) {
				Reference r = (Reference) me;
				// The association that owns the referenced end identifies the links to look up.
				// Each repository is asked for that association's links of its own object.
				Association a = (Association) r.getReferencedEnd().getContainer();
				Result.ReferenceValues rv = new Result.ReferenceValues();
				rv.reference = r;
                rv.iaa1 = connection1.getRepository().selectAssoc(a.refMofId(), ro1.refMofId());
                rv.iaa2 = connection2.getRepository().selectAssoc(a.refMofId(), ro2.refMofId());
				// Null-safe check: a difference is recorded when exactly one side is null or when
				// equals is false. Two nulls count as equal.
				if (rv.iaa1 == null ? rv.iaa2 != null : !rv.iaa1.equals(rv.iaa2)) {
					result.differenceReferences.add(rv);
				}
			}
		}
	}

    /**
     * Returns the cached connection for a path, or creates one from the factory. A new connection
     * loses its directory workspaces and gains a directory-or-jar workspace named by the path.
     * That workspace is registered with the repository server and added to both the workspace list
     * and the search list, so queries on the connection see only this path's directory content.
     */
    private IConnection getConnection(String jarOrDirectory) {
        IConnection con = (IConnection) connections.get(jarOrDirectory);
        if (con == null) {
        	
    	    con = ConnectionFactory.getConnectionFactory().getConnection();
    	    
            //remove possible WORKSPACE_TYPE_DIRECTORY workspaces
            Iterator i = con.getConnectionSpec().getWorkspaces().iterator();
            while (i.hasNext()) {
                IWorkspace w = (IWorkspace) i.next();
                if (w.getType().equals(IWorkspace.WORKSPACE_TYPE_DIRECTORY)) {
                    i.remove();
                }
            }
            
        	//add new one for instance comparison
			IWorkspace ws = WorkspaceFactory.createWorkspaceDirectoryOrJar(jarOrDirectory, jarOrDirectory);
			RepositoryServer.getRepositoryServer().registerWorkspace(ws);
			con.getConnectionSpec().getWorkspaces().add(ws);
			con.getConnectionSpec().getWorkspaceUsedInSearch().add(ws);
        	connections.put(jarOrDirectory, con);
        }
        return con;
    }


    /**
     * Copies an instance into the connection's repository. The server creates the clone, which is
     * then bound to that repository and to the package with the same qualified type name there.
     * The source's association links, if any, are set to STATE_NEW and added to the target
     * repository's association container. Returns null when either argument is null.
     */
    public IMMRInstance createClone(IConnection connection, IMMRInstance instance) {
        if (connection == null || instance == null) return null;
        IMMRInstance clone = RepositoryServer
                .getRepositoryServer()
                .createClone(
                        connection.getRepository(), instance);
		clone.set___Repository(connection.getRepository());
        RefPackage rpInstance = instance.get___ImmediatePackage();
        // The source's immediate package must be an IMMRInstance for this cast. Looking it up by
        // qualified type name gives the clone the target connection's package, not the source one.
        RefPackage rpClone = connection.selectRefPackage(((IMMRInstance)rpInstance).get___QualifiedNameOfType());
        clone.set___ImmediatePackage(rpClone);
        
        //create instance of type Association
        IAssociationsOfObject aoo = instance.get___Repository().selectAssoc(null, instance.getMmrId());
        if (aoo != null) {
        	aoo.setState(StateEnum.STATE_NEW);
        	connection.getRepository().getAssociationsContainer().addLinksFromDB(aoo);
        }
        return clone;
	}
}
