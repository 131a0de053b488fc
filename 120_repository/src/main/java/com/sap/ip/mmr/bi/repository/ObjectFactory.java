package com.sap.ip.mmr.bi.repository;

import com.sap.ip.bi.core.TlogoObject;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Singleton that builds MMR objects through a connection's JMI package and class proxies, then
 * stamps them with name, tlogo, version, id and creation data.
 */
public final class ObjectFactory  
{
	private final Location location;
	private static ObjectFactory factory;
	private Utilities util = Utilities.getUtilities();

	// ---------------------------------------------------------------------------------
	/**
	 * override default constructor
	 */
	private ObjectFactory()
	{
		location = Location.getLocation(getClass());
	}

	// ---------------------------------------------------------------------------------
	/**
	 * Factory method to create object factory instance
	 * @return ObjectFactory - Object Factory instance
	 */
	public static ObjectFactory getInstance()
	{
		// The single instance is created on the first call and returned on every later call.
		if(factory == null)
		{
			factory = new ObjectFactory();
		}
		
		return factory;
	}

	// ---------------------------------------------------------------------------------
	/**
	 * Create MOF/MMR object
	 * 
	 * @param biQualName - BI Qualified Name
	 * @param conn - MMR connection
	 * @param mofId - MMR id to assign to the object, or null to derive it from the BI Qualified Name
	 * @param mofQualifiedName - encoded MOF/MMR Qualified Name for type
	 * 
	 * @return RefObject - AN MMR object
	 */
	public RefObject createObject(BiQualifiedName biQualName,IConnection conn,String mofId,String mofQualifiedName)
	{
		if(biQualName == null)
		{
			throw new NullPointerException("ObjectFactory: biQualName is null");
		}
		
		final String method = "createObject()";
		
		location.entering(method, biQualName.toArray());
		
		// The encoded type name is decoded into segments: the last one names the class proxy, the
		// ones before it the package.
		String[] qualNameOfType = util.decodeMmrQualifiedName(mofQualifiedName);

		//create MOF object
		RefObject obj = createObject(biQualName,conn,mofId,qualNameOfType);
		
		location.exiting(method, biQualName.getName());
		
		return obj;
	}

	// ---------------------------------------------------------------------------------
	/**
	 * Create MOF/MMR object
	 * 
	 * @param qualName   - name to use for object
	 * @param conn - MMR connection
	 * @param mofQualifiedName - MOF/MMR Qualified Name for type
	 * 
	 * @return RefObject - An mmr object
	 */
	public RefObject createObject(String[] qualName,IConnection conn,String[] mofQualifiedName)
	{
		return createObject(new BiQualifiedName(qualName),conn,null,mofQualifiedName);
	}

	// ---------------------------------------------------------------------------------
	/**
	 * Create MOF/MMR object using mmr connection
	 * 
	 * @param biQualName - BI Qualified Name
	 * @param conn - MMR connection
	 * @param mofId - MMR id to assign to the object, or null to derive it from the BI Qualified Name
	 * @param mofQualifiedName - MOF Qualified Name for object type
	 * @return RefObject - An mmr object
	 */
	public RefObject createObject(BiQualifiedName biQualName,IConnection conn,String mofId,String[] mofQualifiedName)
	{
		if(biQualName == null)
		{
			throw new NullPointerException("ObjectFactory: biQualName is null");
		}
		if(conn == null)
		{
			throw new NullPointerException("ObjectFactory: MMR Connection is null");
		}
		else if(conn.isClosed())
		{
			throw new IllegalArgumentException("ObjectFactory: MMR Connection is closed");
		}
		if(mofQualifiedName == null)
		{
			throw new NullPointerException("ObjectFactory: MOF Qualified Name of type is null");
		}
		else if(mofQualifiedName.length <=0 )
		{
			throw new IllegalArgumentException("ObjectFactory: MOF Qualified Name of type is empty");
		}
		
		final String method = "createObject()";
		
		location.entering(method, biQualName.toArray());
		
		ObjectType type = new ObjectType(biQualName,mofQualifiedName);
		
		if(type == null)
		{
			//TODO test if metamodel exists in MMR
			return null;
		}
		
		//Calculate Package Qualified Name
		final String[] pckQualName = type.getMofPackageQualifiedName();
		
		//get instance of package
		RefPackage pck = conn.selectRefPackage(pckQualName);
		
		// A missing package or class proxy returns null with no exiting trace, so callers must
		// handle null.
		if(pck == null)
		{
			//TODO test if metamodel exists in MMR
			return null;
		}
		
		//get instance of class
		RefClass cl = pck.refClass(type.getClassProxyName());
		
		if(cl == null)
		{
			//TODO test if metamodel exists in MMR
			return null;
		}
		
		//create object based on type
		RefObject obj = cl.refCreateInstance(null);

		// Each interface check below runs on its own, so an object implementing several of them
		// gets every matching setting.
		if( obj != null && obj instanceof ModelElement)
		{
			ModelElement me = (ModelElement) obj;
			
			me.setName(biQualName.getName());
			me.setVisibility(VisibilityKindEnum.VK_PUBLIC);
		}
		

		if( obj != null &&  obj instanceof TaggedValue )
		{
			TaggedValue me = (TaggedValue) obj;
			me.setTag(biQualName.getName());
		}
		
		if( obj != null && obj instanceof TlogoObject )
		{
			TlogoObject biObj = (TlogoObject) obj;
			
			biObj.setTlogo(biQualName.getExternalTlogo());
			biObj.setObjectVersion(biQualName.getVersion());
		}
		
		
		if( obj != null && obj instanceof IMMRInstance )
		{
			IMMRInstance inst = (IMMRInstance) obj;
			if(mofId != null)
			{
				// re-register the instance in the repository cache under the given id
				String oldId = inst.getMmrId();
				Repository rep = (Repository) conn.getRepository();
				// The old id must be read and removed from the cache before setMmrId overwrites
				// it, or the entry under the old id would stay behind.
				rep.removeFromCache(oldId);
				inst.setMmrId(mofId);
				rep.insert(inst);
			}
			else
			{
				// With no id given, the id comes from the BI qualified name, and the instance is
				// inserted without removing anything.
				String mofIdHash = biQualName.toMofId();
				inst.setMmrId(mofIdHash);
				Repository rep = (Repository) conn.getRepository();
				rep.insert(inst);
			}
			// These stamps are set for both id paths, after the instance is inserted.
			inst.setMmrQualifiedName(biQualName.toArray());
			inst.set___CreatedAt(util.getTimeSAPInternalFormat());
			// The creator is the user name of the connection spec.
			inst.set___CreatedBy(conn.getConnectionSpec().getUserName());
		}
		
		location.exiting(method,biQualName.getName());
	
		return obj;
	}	
}
