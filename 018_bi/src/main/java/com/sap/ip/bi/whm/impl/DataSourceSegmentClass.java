/*
 * Acts as the class object for data source segments. It creates instances either with defaults or
 * from four values, and adds each new instance to the repository. ___createInstance is the
 * list-based entry point: it accepts an empty list or exactly four arguments of the expected
 * types, then hands off to the typed factory. Its own reflective features are only the
 * repository's description, qualified type name and deploy unit, looked up through a lazily built
 * shared map. correctConstructorArgs replaces null boolean arguments with false.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class DataSourceSegmentClass extends RefClass implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.DataSourceSegmentClass {

	/**
	* Serialization ID for this class.
	*/
	static final long serialVersionUID = -817590486L;
	/**
	* Creates an instance of the DataSourceSegment class with default values.
	* @return the created instance.
	*/
	public com.sap.ip.bi.whm.DataSourceSegment createDataSourceSegment() {
		// Runs the connection and singleton checks before building, then registers the new
		// instance through ___addToRepository.
		assertConnectionOpen("createDataSourceSegment");
		___checkSingleton();
		RefObject ro = new DataSourceSegment(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.DataSourceSegment) ro;
	}

	/**
	* Creates an instance of the DataSourceSegment class with specified name, visibility, isAbstract, primary.
	* @return the created instance.
	*/
	public com.sap.ip.bi.whm.DataSourceSegment createDataSourceSegment(
		java.lang.String /* java.lang.String */ name,
		org.omg.cwm.objectmodel.core.VisibilityKind /* org.omg.cwm.objectmodel.core.VisibilityKind */ visibility,
		boolean /* boolean */ isAbstract,
		boolean /* boolean */ primary
		) {
		// The values go straight into the instance constructor, so the new instance holds them
		// without being marked changed.
		___checkSingleton();
		RefObject ro = new DataSourceSegment(get___Repository(), name, visibility, isAbstract, primary);
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.DataSourceSegment) ro;
	}

	// whether the type is a singleton
	protected boolean isSingleton() {
		return false;
	}

	// whether the type is abstract
	protected boolean isAbstract() {
		return false;
	}

	/**
	* Creates an instance of the DataSourceSegment class, either with default values or
	* with name, visibility, isAbstract, primary taken from the argument list.
	* @return the created instance.
	*/
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list falls back to the default factory.
		if ((args == null) || (args.size() < 1)) {
			return createDataSourceSegment();
		} 
		// Any size other than four raises TypeMismatchException; a list of three values, for
		// example, is rejected.
		if ((args.size() > 0) && (args.size() != 4)) {
			throw new TypeMismatchException(null, null, null);
		}
		Iterator iter = args.iterator();
		Object arg = null;

		arg = iter.next();
		// A first pass checks each position: a String name, a VisibilityKind, then two Booleans. A
		// null passes the check.
		if ((arg != null) && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}

		arg = iter.next();
		if ((arg != null) && !(arg instanceof VisibilityKind)) {
			throw new TypeMismatchException(VisibilityKind.class, null, null);
		}

		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}

		arg = iter.next();
		if ((arg != null) && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		// A second pass restarts the iterator to pull out the checked values in the same order.
		iter = args.iterator();
		String name_ = (String) iter.next();
		VisibilityKind visibility_ = (VisibilityKind) iter.next();
		boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
		boolean primary_ = ((Boolean) iter.next()).booleanValue();
		return createDataSourceSegment(name_, visibility_, isAbstract_, primary_);
	}
	public DataSourceSegmentClass() {
		super();
		___init();
	}

	public DataSourceSegmentClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Matches DataSourceSegment.___init, so the class object and its instances report the same
	 * type name, package and meta-object id.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi", "whm", "DataSourceSegment"
			};
		___mofIdMetaObject = "39B02E83-E456-436C-00AB-FF875D16";
		___qualifiedNameImmediatePackage = new String[]{"bi", "whm"
			};
	}

	/**
	 * Creates a new class object in the same repository, then copies the id and the remaining
	 * state through ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new DataSourceSegmentClass(get___Repository());
		mmri.setMmrId(getMmrId());		
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * An empty override, so the meta-object id stays as ___init set it.
	 */
	public void set___MofIdMetaObject(String _mofIdMetaObject) {}

    /**
     * A static map, built once and shared by all class objects, that maps only the three
     * repository features.
     */
    private static transient Map ___mapFeatureId = null;
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;


/**
 * Maps each name to its id constant; for example, "___deployUnit" maps to 2, which the switches
 * below handle.
 */
public void initFeatureConstants() {

   if (___mapFeatureId == null)
   {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
   }

}


	/**
	 * Only the three repository features can be set. Any other name, including the
	 * DataSourceSegment attribute names, raises InvalidCallException.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants(); 
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
	
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	
		switch (featureId.intValue()) {
		
			case ___FeatureID____description: set___Description((String) value); break;
			case ___FeatureID____qualifiedNameOfType: set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName((String)value)); break;
			case ___FeatureID____deployUnit: set___DeployUnit((String)value); break;								
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Reads the same three features; the qualified type name comes back encoded into one string.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
	
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants(); 
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
	
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
	
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description: oReturn = get___Description(); break;
			case ___FeatureID____qualifiedNameOfType: oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break;
			case ___FeatureID____deployUnit: oReturn = get___DeployUnit(); break;								
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * No operations are defined, so this returns null after the connection check.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
		assertConnectionOpen("refInvokeOperation(...)");
		Object invokeReturn = null;
		return invokeReturn;
	}
	/**
	* Copies DataSourceSegment data from the specified instance.
	* @param o the instance to copy from.
	*/
	public void ___copy(IMMRInstance o) {
		// Adds nothing to the superclass copy.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.DataSourceSegment) {
		}
	}
	
	/**
	 * No enums or structs are resolved here, so both lookups return null.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	/**
	 * Rebuilds the list position by position. The name and visibility pass through, and a null in
	 * the third or fourth position becomes Boolean false. Positions beyond four are dropped, and a
	 * shorter list stays short. For example, ["S1", null, null, TRUE] becomes ["S1", null, false,
	 * TRUE]. A null list returns null.
	 */
	protected List correctConstructorArgs(List args) {
		if (args == null) {
			return null;
		}
		List list = new ArrayList();
		Iterator i = args.iterator();
    
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(null);
			}
			else {
				list.add(o);
			}
		}

		if (i.hasNext()) {
			list.add(i.next());
		}

		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			}
			else {
				list.add(o);
			}
		}

		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			}
			else {
				list.add(o);
			}
		}

		return list;
	}
	
		protected void ___getFieldsTransient(Set fields){
			// Besides the superclass set, only the persistantStagingArea link is marked transient.
			super.___getFieldsTransient(fields);
			fields.add("persistantStagingArea");
		}	
		    
}
