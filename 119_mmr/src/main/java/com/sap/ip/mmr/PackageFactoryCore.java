package com.sap.ip.mmr;

import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;

import java.util.HashMap;
import java.util.Map;

import javax.jmi.model.MultiplicityType;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * PackageFactoryCore is the CORE of package factories for this MMR implementation.
 * It has some basic capabilities such as instantiating objects and resolving qualified names.
 */
public class PackageFactoryCore
{
    /**
     * Id of this factory implementation, the class name is used.
     */
    private String id;
    
    protected IConnection connection;

    /**
     * Maps each mofId to its position in getMofIds(). That position also selects the entry in
     * getAssociationData() and the instance built by createInstance, so these arrays must be
     * index-aligned. If a mofId appears twice, the later index wins.
     */
    private Map mofIdToIndex = new HashMap(); // String mofId -> int index

    /**
     * Keys are the qualified names exactly as getQualifiedNames() returns them. They must be in
     * the form produced by encodeMmrQualifiedName, or resolveQualifiedName never finds them.
     */
    private Map qualifiedNameToIndex = new HashMap(); // String qualifiedName -> int index
    
    public PackageFactoryCore(IConnection connection)
    {
        // Equality and hashing use only this id, so all instances of the same factory class
        // compare equal.
        id = this.getClass().getName();
        create(connection, true);
    }
    
    public PackageFactoryCore(IConnection connection, boolean register)
    {
        id = this.getClass().getName();
        create(connection, register);
    }

    /**
     * Common implementation for the constructors.
     * If requested, registers this factory and a class loader workspace named by the factory id.
     */
    private void create(IConnection connection, boolean register)
    {
        // Assigned first because registration below reaches the repository and the workspaces
        // through it.
        this.connection = connection;
        
        if (register)
        {
            ((Repository)connection.getRepository()).registerPackageFactory(this);
            // instantiate the model classes/format data through the PackageFactory's class loader
            IWorkspace w = WorkspaceFactory.createWorkspaceClassLoader(id, getClass().getClassLoader());
            // Adds a workspace named after the factory id, so this factory's class loader is used
            // to instantiate its model classes.
            connection.getConnectionSpec().getWorkspaces().add(w);
        }
        
        // Runs from the constructor, so subclass overrides of getMofIds and getQualifiedNames are
        // called before the subclass's own fields are initialized. They must not depend on those
        // fields.
        initialize();
    }
    
    /**
     * In this class it always returns null.
     */
    public RefPackage selectRefPackage(String [] name)
    {
        return null;
    }
    
    /**
     * A null package is ignored. Any other package must implement IMMRInstance. The type name
     * defaults to Model::Package, and the package gets a new mofId before it is inserted.
     */
    protected void initializePackage(RefPackage rp)
    {
        if (rp == null)
        {
            return;
        }
        IMMRInstance mmri  = (IMMRInstance)rp;
        if (mmri.get___QualifiedNameOfType() == null)
        {
            mmri.set___QualifiedNameOfType(new String[] {"Model", "Package"} );
        }
        mmri.set___Repository(connection.getRepository());
        mmri.setMmrId(Utilities.getUtilities().createMofId());
        connection.getRepository().insert(mmri);
    }
    
    protected RefPackage createPackage(String javaName)
    {
        RefPackage rp = null;
        try
        {
            // Loaded through this factory's class loader. A missing class, a failed instantiation
            // or a class that is not a RefPackage all end in null.
            Class c = getClass().getClassLoader().loadClass(javaName);
            rp = (RefPackage) c.newInstance();
        }
        catch (Exception e)
        {
            rp = null;
        }
        return rp;
    }
        
    /**
     * For correct work of a Set, we must provide hashCode and equals methods for the clients.
     */
    public boolean equals(Object o)
    {
        
        // A String equal to the id also counts as equal here.
        if (o instanceof PackageFactoryCore)
        {
            return id.equals(((PackageFactoryCore)o).id);
        }
        else if (o instanceof String)
        {
            return id.equals((String)o);
        }
        else
        {
            return super.equals(o);
        }
    }
    
    /**
     * For correct work of a Set, we must provide hashCode and equals methods for the clients.
     */
    public int hashCode()
    {
        // Hashes the same id that equals compares, so equal factories hash alike.
        return id.hashCode();
    }
    
    /**
     * Instantiate, select (unmarshall) instance by mofId.
     */
    public RefBaseObject select(String mofId)
    {
        IMMRInstance mmri = null;
        int index = findIndexByMofId(mofId);
        if (index >= 0)
        {
            mmri = createInstance(index);
            if (mmri != null)
            {
                // The new instance may carry a different id. Its cache entry and links are dropped
                // while it still has the old id; only then is the requested mofId set and
                // inserted.
                if (mofId.equals(mmri.getMmrId()) == false)
                {
                    Repository repository = (Repository)connection.getRepository(); // this is an MMR internal operation
                    repository.getCache().remove(mmri); // remove cached links that contain the old mofId
                    repository.getAssociationsContainer().removeAllLinks((RefObject)mmri); // remove linking data of the old mofId
                    mmri.setMmrId(mofId);
                    connection.getRepository().insert(mmri); // insert the new mofId
                }
                // Read-only state keeps the object out of the ChangedObjectsContainer.
                mmri.set___State(StateEnum.STATE_READ_ONLY); // this prevents caching the object in the ChangedObjectsContainer   
            }
        }
        // Null when the mofId is not indexed or createInstance returns null, as it always does in
        // this base class.
        return (RefBaseObject)mmri;
    }
    
    /**
     * Create instance by package factory's factory method, implement in derived class.
     */
    protected IMMRInstance createInstance(int index)
    {
        return null;
    }
    
    public IAssociationsOfObject selectAssoc(String associationId, String mofId)
    {
        IAssociationsOfObject aoo = null;
        int index = findIndexByMofId(mofId);
        if (index >= 0)
        {
            String [] data = getAssociationData();
            // Requires getAssociationData() to be non-null and aligned with getMofIds() at this
            // index.
            aoo = AssociationsOfObject.decodeAssocXML(connection, data[index]);
            if (aoo != null)
            {
                aoo.setState(StateEnum.STATE_READ_ONLY);
            }
        }
        return aoo;
    }
    
    /**
     * Find instance index by mofId.
     */
    protected int findIndexByMofId(String mofId)
    {
        int index = -1;
        // A mofId that is not indexed, including null, gives -1.
        Integer integer = (Integer)mofIdToIndex.get(mofId);
        if (integer != null)
        {
            index = integer.intValue();
        }
        return index;
    }
    
    /**
     * Find instance index by qualifiedName.
     */
    protected int findIndexByQualifiedName(String qualifiedName)
    {
        int index = -1;
        Integer integer = (Integer)qualifiedNameToIndex.get(qualifiedName);
        if (integer != null)
        {
            index = integer.intValue();
        }
        return index;
    }
    
    /**
     * Resolve instance by qualifiedName.
     */
    public IMMRInstance resolveQualifiedName(String [] qualifiedName)
    {
        IMMRInstance mmri = null;
        String qn = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedName);
        int index = findIndexByQualifiedName(qn);
        if (index >= 0)
        {
            // No null check here, unlike select: createInstance must return an instance for every
            // indexed position.
            mmri = createInstance(index);
            String mofId = getMofIds()[index];
            if (mofId.equals(mmri.getMmrId()) == false)
            {
                ((Repository)connection.getRepository()).removeFromCache(mmri.getMmrId());
                mmri.setMmrId(mofId);
                connection.getRepository().insert(mmri); // insert the mofId
            }
            mmri.set___State(StateEnum.STATE_READ_ONLY); // this prevents caching the object in the ChangedObjectsContainer   
        }
        return mmri;
    }

    protected void initialize()
    {
        // A null array leaves the corresponding map empty, so every lookup returns -1.
        String [] data = getMofIds();
        if (data != null)
        {
            for (int i=0; i<data.length; i++)
            {
                mofIdToIndex.put(data[i], new Integer(i));
            }
        }
        data = getQualifiedNames();
        if (data != null)
        {
            for (int i=0; i<data.length; i++)
            {
                qualifiedNameToIndex.put(data[i], new Integer(i));
            }
        }
    }
    
    /**
     * Returns null in the base class. Subclasses supply the mofIds; index i here, in
     * getQualifiedNames and in getAssociationData refer to the same instance.
     */
    protected String[] getMofIds()
    {
        return null;
    }
    
    protected String[] getQualifiedNames()
    {
        return null;
    }
    
    protected String[] getAssociationData()
    {
        return null;
    }

    protected MultiplicityType createMultiplicityType(int lower, int upper, boolean ordered, boolean unique)
    {
        return ((Repository)connection.getRepository()).createMultiplicityType(lower, upper, ordered, unique);
    }
}
