/*
 * Acts as the class proxy that creates InfoSetQuery objects in a repository and answers reflective
 * calls about the proxy itself. Both creators run a singleton check, build the object against
 * get___Repository() and register it through ___addToRepository before returning it.
 * ___createInstance checks a generic 19-element argument list position by position and then hands
 * off to the typed creator. refSetValue and refGetValue resolve a feature name through a static
 * name-to-id map, built on first use and shared by all proxies, to one of three proxy features.
 * correctConstructorArgs replaces nulls at the two boolean positions with false so that later
 * unboxing succeeds.
 */
package com.sap.ip.bi.relational.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class InfoSetQueryClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.relational.InfoSetQueryClass {

   static final long serialVersionUID = -366708380;

	/**
	 * Default constructor to add a class proxy to the class 'InfoSetQueryClass'.
	 */
	public InfoSetQueryClass()
	{
		super();
		// Both constructors run ___init after the superclass constructor, so every proxy carries
		// the same type name, package name and meta-object id.
		___init();
	}
	
	/**
	 * Constructor to add a class proxy to class 'InfoSetQueryClass' for the given repository.
	 */
	public InfoSetQueryClass(IRepository repository)
	{
		super(repository);
		___init();
	}
	
	/**
	 * This method creates an new instance of the type 'InfoSetQuery'.
	 * @return The created, not initialized instance.
	 */
	public com.sap.ip.bi.relational.InfoSetQuery createInfoSetQuery()
	{
      // The connection check comes first, then the singleton check, so a closed connection fails
      // before any object is built.
      assertConnectionOpen("createInfoSetQuery");
      ___checkSingleton();
      RefObject ro = new InfoSetQuery(get___Repository());
      // The object is registered in the repository before it is returned.
      ___addToRepository(ro);
      return (com.sap.ip.bi.relational.InfoSetQuery) ro;
	}

	/**
	 * This method creates an new instance of the type 'InfoSetQuery' initialized with the given values.
	 * @return The created instance.
	 */
    public com.sap.ip.bi.relational.InfoSetQuery createInfoSetQuery(  String textShort
            , String textLong
            , TlogoKind tlogo
            , String originalLanguage
            , boolean generated
            , String contentRelease
            , String contentTimeStamp
            , String componentBct
            , String lastChangeAt
            , ObjectStatusKind objectStatus
            , ObjectVersionKind objectVersion
            , String owner
            , String icon
            , String queryElementType
            , String techname
            , OriginKind origin
            , String name
            , VisibilityKind visibility
            , boolean isAbstract
            )
	{
       ___checkSingleton();
       // The arguments go to InfoSetQuery in the same order that ___createInstance reads and
       // correctConstructorArgs rewrites them, so all three must change together.
       RefObject ro = new InfoSetQuery(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
      ___addToRepository(ro);
      return (com.sap.ip.bi.relational.InfoSetQuery) ro;
	}
	
	/**
	 * Returns false, because the class 'InfoSetQueryClass' is not a singleton.
	 * @return False.
	 */
	protected boolean isSingleton()
	{
		return false;
	}
	
	/**
	 * Returns false, because the class 'InfoSetQueryClass' is not abstract.
	 * @return False.
	 */
	protected boolean isAbstract()
	{
		return false;
	}
	
	
	
	/**
	 * Allows to create an instance of the class 'InfoSetQuery' with all 19 constructor arguments.
	 * Allows to create an instance of the class 'InfoSetQuery' without any arguments.
	 * @return The created instance.
	 * @param args Null or empty, or the 19 constructor arguments in declaration order.
	 * @throws TypeMismatchException If the number or the types of the arguments do not match.
	 */
	protected RefObject ___createInstance(List args)
	{
	        assertConnectionOpen("___createInstance(...)");
	        ___checkSingleton();
	        // A null or empty list selects the uninitialized creator, e.g. an empty list returns
	        // createInfoSetQuery().
	        if ((args == null) || (args.size() < 1)) { return createInfoSetQuery(); }
	        // Any other size but exactly 19 is rejected, e.g. 18 or 20 elements throw a
	        // TypeMismatchException that carries no detail.
	        if ((args.size() > 0) && (args.size() != 19)) { throw new TypeMismatchException(null, null, null); }
	        Iterator iter = args.iterator();
	        Object arg = null;
			// This first pass only checks types, one step per position, and accepts null at every
			// position, so a bad element is reported before any value is used.
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof TlogoKind)) { throw new TypeMismatchException(TlogoKind.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof Boolean)) { throw new TypeMismatchException(Boolean.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof ObjectStatusKind)) { throw new TypeMismatchException(ObjectStatusKind.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof ObjectVersionKind)) { throw new TypeMismatchException(ObjectVersionKind.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof OriginKind)) { throw new TypeMismatchException(OriginKind.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof VisibilityKind)) { throw new TypeMismatchException(VisibilityKind.class, null, null); }
			arg = iter.next();
	        	if ((arg != null) && !(arg instanceof Boolean)) { throw new TypeMismatchException(Boolean.class, null, null); }
	        // The second pass restarts the iterator and casts, which cannot fail after the checks
	        // above. Positions 5 and 19 are unboxed, so they must hold non-null Booleans, which
	        // correctConstructorArgs supplies by turning null into false.
	        iter = args.iterator();
String textShort_ = (String) iter.next();
String textLong_ = (String) iter.next();
TlogoKind tlogo_ = (TlogoKind) iter.next();
String originalLanguage_ = (String) iter.next();
boolean generated_ = ((Boolean) iter.next()).booleanValue();
String contentRelease_ = (String) iter.next();
String contentTimeStamp_ = (String) iter.next();
String componentBct_ = (String) iter.next();
String lastChangeAt_ = (String) iter.next();
ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
String owner_ = (String) iter.next();
String icon_ = (String) iter.next();
String queryElementType_ = (String) iter.next();
String techname_ = (String) iter.next();
OriginKind origin_ = (OriginKind) iter.next();
String name_ = (String) iter.next();
VisibilityKind visibility_ = (VisibilityKind) iter.next();
boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
        	return createInfoSetQuery(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
		}

	/**
	 * Sets the metadata that identifies the created type: its qualified name, the package that
	 * directly contains it and the meta-object id that set___MofIdMetaObject keeps fixed.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi", "relational", "InfoSetQuery"};
		___mofIdMetaObject = "572B46424A91AB9C9DD9B61B6123569F";
        
		___qualifiedNameImmediatePackage = new String[]{"bi", "relational"};
	}
	
	/**
	 * The clone is a new proxy on the same repository. It takes this proxy's MMR id and then
	 * copies its state through ___copy.
	 */
	public IMMRInstance ___clone()
	{
		IMMRInstance mmri = new InfoSetQueryClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
    /**
     * Defines whether constraint violations have to be thrown for type 'InfoSetQueryClass'.
     * @return true, constraint violations have to be thrown.
     */
    public boolean throwsConstraintViolations()
    {
        // Returning true makes constraint violations on this proxy type be thrown.
        return true;
    }
	
	/**
	 * The argument is ignored, so the id set in ___init stays in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
		// do nothing, because metaobject is valid in this instance type
	}
	
	//********************************************************************
	//	RefObject Interface
	//********************************************************************
	
	private static transient Map ___mapFeatureId = null; 

    
    /**
     * These ids are both the map values and the switch cases in refSetValue and refGetValue, so
     * each must stay unique and match its map entry.
     */
    public final static int ___FeatureID____description = 0;
    public final static int ___FeatureID____qualifiedNameOfType = 1;
    public final static int ___FeatureID____deployUnit = 2;

	
	/**
	 * Builds the name-to-id map once and shares it across instances. Each id is its
	 * ___FeatureID constant, on which the switches in refSetValue and refGetValue select the
	 * feature.
	 */
	public void initFeatureConstants()
	{
		// The map is filled only while it is still null, so later calls reuse the existing
		// entries.
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	
	
	public void refSetValue(String featureName, Object value)
	{
        assertConnectionOpen("refSetValue(...)");
		// A null name is rejected before the map is built or read.
		if (featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		// A name not in the map gives a null id and ends in InvalidCallException, e.g. "___name"
		// is rejected here.
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId != null)
		{
			switch(featureId.intValue())	
            {
                // The value is cast to String, so a value of another type throws
                // ClassCastException.
                case ___FeatureID____description : set___Description((String) value); break;
                // The qualified name is kept as a String array but is exchanged as one encoded
                // string. It is decoded here and encoded again in refGetValue, so the two calls
                // round-trip.
                case ___FeatureID____qualifiedNameOfType : set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value)); break;
                case ___FeatureID____deployUnit : set___DeployUnit((String) value); break;
                default : throw new InvalidCallException(featureName, null, "refSetValue()");
            }
		}
		else throw new InvalidCallException(featureName, null, "refSetValue()");
	}
	
	public Object refGetValue(String featureName)
	{
        assertConnectionOpen("refGetValue(...)");
		if (featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Object oReturn = null;
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId != null)
		{
			switch(featureId.intValue())	
            {
                case ___FeatureID____description : oReturn = get___Description(); break;
                // Encodes the stored String array into the string form that refSetValue decodes.
                case ___FeatureID____qualifiedNameOfType : oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break;
                case ___FeatureID____deployUnit : oReturn = get___DeployUnit(); break;
                default : throw new InvalidCallException(featureName, null, "refSetValue()");
            }
		}
		else throw new InvalidCallException(featureName, null, "refGetValue()");
		// Only a name matched by one of the three cases reaches this line with a value.
		return oReturn;
	}
	
	/**
	 * No operations are defined, so any name returns null once the connection is open.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException
	{
        assertConnectionOpen("refInvokeOperation(...)");
		Object objReturn = null;
		// no operations defined
		return objReturn;
	}

    public void ___copy(IMMRInstance o)
    {
        // All copying is done by the superclass. Nothing specific to InfoSetQuery is copied.
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.relational.InfoSetQuery)
        {
        }
    }

    /** ********************************************************************
	 * Returns an Enum type (with null)
	 * ********************************************************************/
	public RefEnum refGetEnum(String enumName, String name)
	{
		// No enums are defined, so every lookup returns null.
		RefEnum re = null;
		
		return re;
	}
	
	/** ********************************************************************
	 * Returns an Struct type (with null)
	 * ********************************************************************/
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException
	{
		// No structs are defined, so every request returns null.
		RefStruct rs = null;
		
		return rs;
	}
    
    /**
     * Copies the list position by position and stops when the input runs out, so a shorter list
     * stays short and anything past position 19 is dropped. Null is kept at every position except
     * 5 and 19, which become false. For example, 19 elements with null at position 5 come back as
     * 19 elements with false there.
     */
    protected List correctConstructorArgs(List args)
    {
        // A null list passes through as null, which ___createInstance treats as a request for an
        // uninitialized object.
        if (args == null) return null;
        List list = new ArrayList();
        Iterator i = args.iterator();
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) 
			 {
				Object o = i.next();
				// Position 5 feeds the generated flag, which ___createInstance unboxes.
				if (o == null) list.add(new Boolean(false));
				else list.add(o);
			}          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) 
			 {
				// Position 17 feeds the name and passes through unchanged whether or not it is
				// null.
				Object o = i.next();
				if (o == null) list.add(null);
				else list.add(o);
			}          
          if (i.hasNext()) list.add(i.next());          
          if (i.hasNext()) 
			 {
				Object o = i.next();
				// Position 19 feeds the isAbstract flag, which ___createInstance also unboxes.
				if (o == null) list.add(new Boolean(false));
				else list.add(o);
			}          
		return list;
	}
}
