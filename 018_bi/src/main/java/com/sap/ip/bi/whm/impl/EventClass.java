/*
 * Acts as the class-level proxy for Event objects in a metadata repository. It creates Event
 * instances, either empty or from 19 typed attribute values, and registers each new one with the
 * repository. ___createInstance checks a generic argument list slot by slot against the
 * 19-argument createEvent and then delegates to it, while correctConstructorArgs copies such a
 * list and turns null boolean slots into false. Three class-level features are read and written by
 * name through a static name-to-id map that is filled on first reflective access.
 */
package com.sap.ip.bi.whm.impl;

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

/**
 * RefClass implementation of EventClass.
 */
public class EventClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.EventClass {

	
	/** serial version to support serialization */
	static final long serialVersionUID =  -1343245538L;

	
	/**
	 * Both constructors run ___init, so the type metadata is set before any creation or reflective
	 * call reads it.
	 */
	public EventClass() {
		super();
		___init();
	}

	public EventClass(IRepository repository) {
		super(repository);
		___init();
	}

	public com.sap.ip.bi.whm.Event createEvent() {
			
		// The open-connection check and the singleton check run before the Event is built, so a
		// failing check leaves nothing added to the repository.
		assertConnectionOpen("createEvent");

		___checkSingleton();

		// The new Event is bound to this class's repository and is registered by
		// ___addToRepository before being handed back.
		RefObject ro = (RefObject) new Event(get___Repository());
		___addToRepository(ro);

		return (com.sap.ip.bi.whm.Event) ro;
	
		
	}
	
	
	/**
	 * Parameters are passed to the Event constructor in exactly this order; ___createInstance and
	 * correctConstructorArgs rely on the same 19-slot order.
	 */
	public com.sap.ip.bi.whm.Event createEvent(
			java.lang.String textShort
			, java.lang.String textLong
			, com.sap.ip.bi.core.TlogoKind tlogo
			, java.lang.String originalLanguage
			, boolean generated
			, java.lang.String contentRelease
			, java.lang.String contentTimeStamp
			, java.lang.String componentBct
			, java.lang.String lastChangeAt
			, com.sap.ip.bi.core.ObjectStatusKind objectStatus
			, com.sap.ip.bi.core.ObjectVersionKind objectVersion
			, java.lang.String owner
			, java.lang.String icon
			, java.lang.String queryElementType
			, java.lang.String techname
			, com.sap.ip.bi.core.OriginKind origin
			, java.lang.String name
			, org.omg.cwm.objectmodel.core.VisibilityKind visibility
			, boolean isAbstract
			) {

		___checkSingleton();
		
		RefObject ro = (RefObject) new Event(get___Repository(),
				textShort 
				,textLong 
				,tlogo 
				,originalLanguage 
				,generated 
				,contentRelease 
				,contentTimeStamp 
				,componentBct 
				,lastChangeAt 
				,objectStatus 
				,objectVersion 
				,owner 
				,icon 
				,queryElementType 
				,techname 
				,origin 
				,name 
				,visibility 
				,isAbstract
				
				);
		
		___addToRepository(ro);

		return (com.sap.ip.bi.whm.Event) ro;
	}
	/*
	 * IMMRInstance implementation
	 */

	protected boolean isSingleton() {
			// Together with isAbstract below, reports that this class is neither singleton nor
			// abstract.
			return false;
	}
	

	protected boolean isAbstract() {
	
		return false;
	}
	
	
	
	/**
	 * Maps a generic argument list onto the two createEvent forms. A null or empty list gives an
	 * empty Event; a list of 18 or 20 elements throws TypeMismatchException; exactly 19 elements
	 * are type-checked and passed on.
	 */
	protected RefObject ___createInstance(List args) {

			
		assertConnectionOpen("___createInstance(...)");

			___checkSingleton();

			if (args == null || args.size() < 1)
				return createEvent();

			Iterator iter = null;
			Object arg = null;

			// Once the empty case has returned, this comes down to requiring exactly 19 elements.
			if (args.size() > 0 && args.size() != 19)
				throw new TypeMismatchException(null, null, null);

			// First pass only validates, so a wrongly typed slot throws before any cast or object
			// creation; null passes every check.
			iter = args.iterator();
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			if (arg != null	&& ! (arg instanceof TlogoKind))								
				   			throw new TypeMismatchException(TlogoKind.class ,null, null);
			  
			   
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			// The generated slot must hold a non-null Boolean, because its value is unboxed in the
			// second pass; correctConstructorArgs turns a null here into false.
			if (arg != null && !(arg instanceof Boolean))
			   			throw new TypeMismatchException(Boolean.class ,null, null);
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			if (arg != null	&& ! (arg instanceof ObjectStatusKind))								
				   			throw new TypeMismatchException(ObjectStatusKind.class ,null, null);
			  
			   
			arg = iter.next();

			if (arg != null	&& ! (arg instanceof ObjectVersionKind))								
				   			throw new TypeMismatchException(ObjectVersionKind.class ,null, null);
			  
			   
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			if (arg != null	&& ! (arg instanceof OriginKind))								
				   			throw new TypeMismatchException(OriginKind.class ,null, null);
			  
			   
			arg = iter.next();

			if (arg != null && !(arg instanceof String))
			   			throw new TypeMismatchException(String.class ,null, null);
			arg = iter.next();

			if (arg != null	&& ! (arg instanceof VisibilityKind))								
				   			throw new TypeMismatchException(VisibilityKind.class ,null, null);
			  
			   
			arg = iter.next();

			// The isAbstract slot is likewise unboxed below, so it also needs a non-null Boolean.
			if (arg != null && !(arg instanceof Boolean))
			   			throw new TypeMismatchException(Boolean.class ,null, null);
			
			// The second pass restarts the iterator and casts in the same order as the checks,
			// which must match the createEvent parameter list.
			iter = args.iterator();

			String textShort_ = (String)iter.next();

			String textLong_ = (String)iter.next();

			TlogoKind tlogo_ = (TlogoKind)iter.next();

			String originalLanguage_ = (String)iter.next();

			boolean generated_ = ((Boolean)iter.next()).booleanValue();

			String contentRelease_ = (String)iter.next();

			String contentTimeStamp_ = (String)iter.next();

			String componentBct_ = (String)iter.next();

			String lastChangeAt_ = (String)iter.next();

			ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();

			ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();

			String owner_ = (String)iter.next();

			String icon_ = (String)iter.next();

			String queryElementType_ = (String)iter.next();

			String techname_ = (String)iter.next();

			OriginKind origin_ = (OriginKind)iter.next();

			String name_ = (String)iter.next();

			VisibilityKind visibility_ = (VisibilityKind)iter.next();

			boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
			
						
				
				// Delegating to createEvent keeps the singleton check and repository registration
				// in one place.
				return createEvent(textShort_
						, textLong_
						, tlogo_
						, originalLanguage_
						, generated_
						, contentRelease_
						, contentTimeStamp_
						, componentBct_
						, lastChangeAt_
						, objectStatus_
						, objectVersion_
						, owner_
						, icon_
						, queryElementType_
						, techname_
						, origin_
						, name_
						, visibility_
						, isAbstract_
						);
	
	}
		
	/**
	 * Sets the metadata that identifies what this proxy creates: the instance type's qualified
	 * name is bi.whm.Event and its immediate package is bi.whm.
	 */
	private void ___init() {
		
		___generatorVersion = "2.4.0";

					
		___qualifiedNameOfType = new String[] { 		
		
			  "bi"
			, "whm"
			, "Event" 							
											  };

		___mofIdMetaObject = "FA44B57465263D4F488E6D44122D17C5";
	
		___qualifiedNameImmediatePackage =  new String[] { 
		 	   "bi"
			 , "whm"						  	   };
	}
	
	
	/**
	 * The clone is bound to the same repository and takes over this object's MMR id before copying
	 * its state, so both share one id.
	 */
	public IMMRInstance ___clone() {
		
			
		IMMRInstance mmri = new EventClass(get___Repository());
			mmri.setMmrId(getMmrId());
			  
			mmri.___copy(this);

			return mmri;
	}

  
	/**
	 * @return true
	 */
	public boolean throwsConstraintViolations() {
		// Reports true for constraint-violation throwing.
		return true;
	}
	  
  
	
	
	/**
	 * The argument is ignored; the meta object id keeps the value set in ___init.
	 */
	public void set___MofIdMetaObject(java.lang.String ___mofIdMetaObject){
		// we will not do anything with this object	
	}
	
	
	/**
	 * Shared by every instance and filled once by initFeatureConstants; it maps the feature names
	 * below to their switch ids.
	 */
	private static transient Map ___mapFeatureId = null;

	
		  		  
      /**
       * These ids are the switch labels in refSetValue and refGetValue and must match the entries
       * put into the map.
       */
      public static final int       ___FeatureID____description                              = 0;
        
      public static final int       ___FeatureID____qualifiedNameOfType                      = 1;
        
      public static final int       ___FeatureID____deployUnit                               = 2;
        
		
	public void initFeatureConstants() {

		// Later calls find the map filled and return at once.
		if (___mapFeatureId == null) {

			___mapFeatureId = new HashMap();

			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
			
		  		  						  		}
	}
	

	/**
	 * Sets one of the three class-level features by name. A null name throws InvalidNameException,
	 * and an unknown name throws InvalidCallException. Each value is cast to String.
	 */
	public void refSetValue(String featureName,Object value) {

		assertConnectionOpen("refSetValue(...)");
		

		if (featureName == null)
			throw new InvalidNameException(featureName);

		// Must run before the lookup, because the map stays null until first use.
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refSetValue()");

		
    switch(featureId.intValue())  {
		  
          case ___FeatureID____description:
			  set___Description((String)value);
          break;
        
          case ___FeatureID____qualifiedNameOfType:
			  // The qualified name arrives as one encoded string and is decoded to the array form;
			  // refGetValue performs the reverse encoding.
			  set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
          break;
        
          case ___FeatureID____deployUnit:
			  set___DeployUnit((String)value);
          break;
        
			
		  	  		
		  		  		  		  // Reached only if the map holds an id with no case here, since
		  		  		  		  // unknown names are already rejected above.
		  		  		  		  default:
		  			  	  					  throw new InvalidCallException(featureName,null,"refSetValue()");
	  				  }
		
	}
	

	/**
	 * Reads a feature by name with the same name checks as refSetValue.
	 */
	public Object refGetValue(String featureName) {
			
			
	
		assertConnectionOpen("refGetValue(...)");
		

		if (featureName == null)
			throw new InvalidNameException(featureName);

		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refGetValue()");

		Object oReturn = null;

    switch(featureId.intValue())  {
		  
          case ___FeatureID____description:
			  oReturn = get___Description();
			  break;
        
          case ___FeatureID____qualifiedNameOfType:
			  // Encodes the stored name array into the single string that refSetValue accepts.
			  oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			  break;
        
          case ___FeatureID____deployUnit:
			  oReturn = get___DeployUnit();
			  break;
        
			
		  	  		
		  		  		  		  default:
		  			  	  					  throw new InvalidCallException(featureName,null,"refSetValue()");
	  				  }

		return oReturn;
		
		
	}


	public Object refInvokeOperation(String requestedOperation,
		List args)
		throws RefException {


		// After the connection check, every operation name yields null, as no operations exist
		// here.
		assertConnectionOpen("refInvokeOperation(...)");
		

		Object oReturn = null;
	
  		    
		// we do not have any operation in this metaobject
		    
		return oReturn;
	
	}
		
	
	public void ___copy(IMMRInstance o) {

		// All copied state comes from the superclass, because this class adds no attributes of its
		// own.
		super.___copy(o);

		// no attributes to copy
						
		if (o instanceof com.sap.ip.bi.whm.Event) {
			
		}
		
	}



	/**
	 * Returns null for any enum name, as does refCreateStruct for any struct name.
	 */
	public RefEnum refGetEnum(String enumName, String name) {

		RefEnum re = null;

		return re;
	}

	public RefStruct refCreateStruct(String structName, List params)
			throws TypeMismatchException {
		
		RefStruct rs = null;


		return rs;
	}
	

	/**
	 * Copies the list in order, up to 19 elements; a shorter list gives a shorter copy and any
	 * elements past 19 are dropped. A null list returns null, which ___createInstance treats as
	 * the empty-Event case. Example: 19 values with null in slot 5 give a copy with Boolean false
	 * in slot 5, which then passes the Boolean check and unboxing.
	 */
	protected List correctConstructorArgs(List args) {
		
		if (args == null)
			return null;
		
		List list = new ArrayList();
		
		Iterator i = args.iterator();
		
				
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		// Slot 5 (generated): null becomes false.
		if (i.hasNext()) {
			
			Object o = i.next();
			
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
			
		}
			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		if (i.hasNext())
			list.add(i.next());

			
		// Slot 17 (name): null is kept as null, so both branches add the element unchanged.
		if (i.hasNext()) {
			
			Object o = i.next();
			
			if (o == null)
				list.add(null);
			else
				list.add(o);
			
		}
			
		if (i.hasNext())
			list.add(i.next());

			
		// Slot 19 (isAbstract): null becomes false, like slot 5.
		if (i.hasNext()) {
			
			Object o = i.next();
			
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
			
		}
			
		
		return list;
	}

}
