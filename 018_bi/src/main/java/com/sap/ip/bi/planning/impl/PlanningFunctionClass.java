/*
 * Acts as the factory and reflective proxy for PlanningFunction objects in a metadata repository.
 * Both create methods call ___checkSingleton, build a PlanningFunction bound to this proxy's
 * repository, register it through ___addToRepository and return it as the public interface type.
 * The generic ___createInstance entry point type-checks a 19-element argument list position by
 * position and then unpacks it into the full-argument factory. refSetValue and refGetValue look up
 * a feature name in a lazily built static map to get an integer ID, then switch on it to reach
 * three inherited metamodel attributes. Both constructors run ___init, so the metamodel
 * identifiers are set before any other call.
 */
package com.sap.ip.bi.planning.impl;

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
 * PlanningFunctionClass
 * Proxy class to get the extent of Class of type PlanningFunction
 */
public class PlanningFunctionClass
     extends RefClass
  implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.planning.PlanningFunctionClass
{

   /**
    * Keeps the serialized form identified across builds of this class; changing the value makes
    * earlier serialized streams fail to deserialize with InvalidClassException.
    */
   static final long serialVersionUID = 1595909123L; // SUID stands for "Serial UID"


    /**
     * Empty default constructor for Class PlanningFunctionClass
     */
    public PlanningFunctionClass()
    {
      super();
      // ___init runs after the superclass constructor, so the metamodel identifiers it assigns are
      // in place before the instance is used; every constructor must call it.
      ___init();
     }


    /**
     * Constructor for Class PlanningFunctionClass
     * inheriting from RefClass
     */
   public PlanningFunctionClass(IRepository repository)
   {
       // Objects created through this proxy are attached to the repository passed here, read back
       // through get___Repository.
       super(repository);
       ___init();
   }


   /**
     * External Constructor method 
     */
   public com.sap.ip.bi.planning.PlanningFunction createPlanningFunction()
   {
      // The connection check and ___checkSingleton run before construction, so a rejected call
      // builds and registers nothing.
      assertConnectionOpen("createPlanningFunction");
      ___checkSingleton();
      RefObject ro = new PlanningFunction(get___Repository());
      // Registration is what makes the new object part of the repository; without it the returned
      // object would be detached.
      ___addToRepository(ro);
      return (com.sap.ip.bi.planning.PlanningFunction) ro;
   }


  /**
     * External Constructor method 
     */
   public com.sap.ip.bi.planning.PlanningFunction createPlanningFunction(String  textShort, 
                                                                          String  textLong, 
                                                                          TlogoKind  tlogo, 
                                                                          String  originalLanguage, 
                                                                          boolean  generated, 
                                                                          String  contentRelease, 
                                                                          String  contentTimeStamp, 
                                                                          String  componentBct, 
                                                                          String  lastChangeAt, 
                                                                          ObjectStatusKind  objectStatus, 
                                                                          ObjectVersionKind  objectVersion, 
                                                                          String  owner, 
                                                                          String  icon, 
                                                                          String  queryElementType, 
                                                                          String  techname, 
                                                                          OriginKind  origin, 
                                                                          String  name, 
                                                                          VisibilityKind  visibility, 
                                                                          boolean  isAbstract)
   {
      // Unlike the no-argument overload, this one does not call assertConnectionOpen itself; when
      // reached from ___createInstance, that check has already run there.
      ___checkSingleton();
      RefObject ro = new PlanningFunction(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
      ___addToRepository(ro);
      return (com.sap.ip.bi.planning.PlanningFunction) ro;
   }


  /**
   * This method returns whether the class is a singleton
   * @return false
   */
  protected boolean isSingleton()
  {
     // A fixed answer for this proxy type; the create methods still call ___checkSingleton on
     // every call.
     return false;
   }


  /**
   * This method returns whether class is abstract
   */
   protected boolean isAbstract()
   {
      return false;
   }


   /**
     * External Constructor method 
     */
   protected RefObject ___createInstance(List args)
   {
      assertConnectionOpen("___createInstance(...)");
      ___checkSingleton();
      // A null or empty list selects the no-argument factory, so callers may create a blank
      // PlanningFunction without supplying any attributes.
      if (args==null || args.size()<1) 
      {
         return createPlanningFunction();
      }
      else
      {
         // Anything other than exactly 19 elements is rejected; for example, an 18-element list
         // throws TypeMismatchException with no expected type given.
         if(args.size() > 0 && args!= null && args.size() != 19)
         { 
            throw new TypeMismatchException(null, null, null);
         }
         Iterator iter = args.iterator();
         Object arg = null; 
         // This first pass only checks types and does not keep the values, and a null is accepted
         // at any position.
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof TlogoKind)))
         {
            throw new TypeMismatchException(TlogoKind.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         // Position 5 is the generated flag; correctConstructorArgs substitutes Boolean false for
         // a null here and at the last position.
         if(arg != null && (!(arg instanceof Boolean)))
         {
            throw new TypeMismatchException(Boolean.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof ObjectStatusKind)))
         {
            throw new TypeMismatchException(ObjectStatusKind.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof ObjectVersionKind)))
         {
            throw new TypeMismatchException(ObjectVersionKind.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof OriginKind)))
         {
            throw new TypeMismatchException(OriginKind.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof String)))
         {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg=iter.next();
         // Position 18 is visibility, the only enum-like position that correctConstructorArgs
         // passes through as null rather than defaulting.
         if(arg != null && (!(arg instanceof VisibilityKind)))
         {
            throw new TypeMismatchException(VisibilityKind.class, null, null);
         }
         arg=iter.next();
         if(arg != null && (!(arg instanceof Boolean)))
         {
            throw new TypeMismatchException(Boolean.class, null, null);
         }
         // A fresh iterator starts the second pass; the order of the locals must match both the
         // order of the checks above and the parameter order of createPlanningFunction.
         iter = args.iterator();
         String textShort_ = (String)iter.next();
         String textLong_ = (String)iter.next();
         TlogoKind tlogo_ = (TlogoKind)iter.next();
         String originalLanguage_ = (String)iter.next();
         // Unboxes the checked Boolean to the primitive the factory parameter requires.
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
         return createPlanningFunction(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);      
      }
   }


  /**
 	 * Initialize metamodel related variables.
	 */
   private void ___init()
   {
      // Sets inherited metamodel fields: the type path bi/planning/PlanningFunction, the enclosing
      // package path bi/planning, and the identifier of the metaobject this proxy represents.
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = 
         new String[] { "bi", "planning", "PlanningFunction" };
      ___mofIdMetaObject = "4586A22B-9C8E-4F61-181E-9DA7CABF";
      ___qualifiedNameImmediatePackage = new String[] { "bi", "planning" };
   }


   /**
    * Clones a PlanningFunctionClass
   */
   public IMMRInstance ___clone()
   {
      // The clone is a new proxy on the same repository that takes over this instance's MMR id and
      // then its slots through ___copy.
      IMMRInstance mmri = new PlanningFunctionClass(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }


   /**
    * Method which retains if transaction should fail if any
    * constraint violation is detected
    */

    public boolean throwsConstraintViolations()
    {
      return true;
   }   

   /**
    * The body is empty, so the metaobject id assigned in ___init cannot be changed through this
    * setter.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject)
   {
   }

   // this map stores Strings as keys and feature IDs as values (Integer)
   private static transient Map ___mapFeatureId = null;

   // feature IDs
   public static final int ___FeatureID____description = 0;
   /**
    * These values are the switch cases in refSetValue and refGetValue. Changing one also changes
    * the map and both switches.
    */
   public static final int ___FeatureID____qualifiedNameOfType = 1;
   /**
    * IDs 0 to 2 are unique and double as switch labels; a new feature needs a new ID, a map entry
    * in initFeatureConstants and a case in both switches.
    */
   public static final int ___FeatureID____deployUnit = 2;

   /**
   * Initialize mmr attribute feature IDs only once
   */
   public void initFeatureConstants()
   {
      // The map is static and is built on the first call only, then shared by every instance of
      // the class.
      if (___mapFeatureId == null)
      {
         ___mapFeatureId = new HashMap();
         // Keys keep the ___ prefix, so callers must pass names such as "___description";
         // "description" alone is not found.
         ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }
   }

   /**
    * Sets the specified mmr attribute to the value passed
    */
   public void refSetValue (String featureName, Object value)
   {
      assertConnectionOpen("refSetValue(...)");  
      // A null name is rejected before any map lookup is attempted.
      if (featureName == null)
      {
         throw new InvalidNameException(featureName);
      }
      initFeatureConstants();
      // An unknown name maps to null and throws InvalidCallException; it never reaches the switch.
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
      {
         throw new InvalidCallException(featureName, null, "refSetValue()");
      }      
      switch(featureId.intValue())
      {
         case ___FeatureID____description:
            // The value is cast to String, so a non-String value throws ClassCastException.
            set___Description((String)value);
            break;
         case ___FeatureID____qualifiedNameOfType:
            // The qualified name arrives as one encoded string and is decoded into the array form
            // the setter stores; refGetValue applies the matching encode step.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
            break;
         case ___FeatureID____deployUnit:
            set___DeployUnit((String)value);
            break;
         // While the map holds only the three IDs above, this branch is not reached from a map
         // lookup.
         default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
      } 
   }


   /**
    * Returns the specified mmr attribute
    */
   public Object refGetValue (String featureName)
   {
      assertConnectionOpen("refGetValue(...)");
      if (featureName == null)
      {
         throw new InvalidNameException(featureName);
      }      
      initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(featureName); 
      if (featureId == null) 
      {
         throw new InvalidCallException(featureName, null, "refGetValue()");
      }
      Object oReturn = null;
      switch (featureId.intValue())
      {
         case ___FeatureID____description:
            oReturn = get___Description();
            break;
         case ___FeatureID____qualifiedNameOfType:
            // The stored name array is encoded into a single string, the same form refSetValue
            // accepts for this feature.
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
         case ___FeatureID____deployUnit:
            oReturn = get___DeployUnit();
            break;
         default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
      }     
      return oReturn;
   }


   /**
    * Invoke a class operation on the instance.
    * @param requestedOperation Name of the operation.
    * @param params List of parameters.
    * @return always null, the class has no operations
    */
  public Object refInvokeOperation( String requestedOperation,
                                    List params )
                        throws RefException
   {
      assertConnectionOpen("refInvokeOperation(...)");
      Object returnValue = null;
      // No operations exist on this class, so every name and parameter list yields null.
      return returnValue;
   }



   /**
    * Shallow copy of the slots of an MMR instance
    * @param param MMRInstance to copy
    */
    @Override
    public void ___copy(IMMRInstance param)
   {
      // All slot copying is done by the superclass, and this class adds no slots of its own to
      // copy.
      super.___copy(param);
      if (param instanceof com.sap.ip.bi.planning.PlanningFunction)
      {
       }
   }

   public RefEnum refGetEnum(String enumName, String name)
   {
      // This class defines no enumerations, so every name pair yields null.
      RefEnum re = null;
      return re;
   }
   
   public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException
   {
      // This class defines no structures, so every request yields null whatever the parameters.
      RefStruct rs = null;
      return rs;
   }

    /**
    * correction of constructor args
    */
   protected List correctConstructorArgs(List args)
   {
      // Copies up to 19 arguments in order, defaulting a null at position 5 (generated) or
      // position 19 (isAbstract) to Boolean false, so ___createInstance can unbox them.
      if (args == null)
      {
         // A null list stays null, which ___createInstance treats as a request for the no-argument
         // factory.
         return null;
      }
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
      if (i.hasNext())
      {
         // Position 5, the generated flag; for example, [a, b, t, en, null, ...] becomes [a, b, t,
         // en, false, ...].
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
      if (i.hasNext())
      {
         // Position 17, the name; a null is kept as null, so this branch leaves the value
         // unchanged.
         Object o = i.next();
         if (o == null)
            list.add(null);
         else
            list.add(o);
      }
      if (i.hasNext())
         list.add(i.next());
      if (i.hasNext())
      {
         // Position 19, the isAbstract flag, defaults to false in the same way as position 5.
         Object o = i.next();
         if (o == null)
            list.add(new Boolean(false));
         else
            list.add(o);
      }
      // The result holds min(size, 19) elements; a 21-element input loses its last two, and a
      // shorter input stays short and is rejected later by the size check in ___createInstance.
      return list;
   }
}
