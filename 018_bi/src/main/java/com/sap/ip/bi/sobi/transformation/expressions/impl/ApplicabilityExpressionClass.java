package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * The class instances have the responsibility of creating the instances of the corresponding MOF class.
 */
public class ApplicabilityExpressionClass
  extends RefClass
  implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionClass
{
   /**
                   * The default serial version UID.
                   */
          static final long serialVersionUID = 1951578715L;

  /**
   * Default constructor.
   */
  public ApplicabilityExpressionClass()
  {
    // Fills in the type metadata fields. Without it, the qualified name and MOF id stay unset.
    ___init();
  }
  
  /**
   * Constructor.
   */
  public ApplicabilityExpressionClass(final IRepository repository)
  {
    super(repository);
    // ___init runs after the superclass has been bound to the repository. New instances are later
    // created in that same repository.
    ___init();
  }
  
  
  /**
   * Creates an instance of {@link com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression}.
   *
   * @return The return value is of type
   *         {@link com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression}.
   */
  public com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression createApplicabilityExpression()
  {
    // Fails on a closed connection before anything is built or registered.
    assertConnectionOpen("createApplicabilityExpression");
    ___checkSingleton();
    final RefObject ro = new ApplicabilityExpression(get___Repository());
    // Registers the new object in this class's repository. Without this, the object would exist
    // but would not be reachable through the repository.
    ___addToRepository(ro);
    return (com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression)ro;
  }
  
  /**
   * Creates an instance of {@link com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression}.
   * 
   * @param body The body of the boolean expression.
   * 
   * @param language The language in which the body of the boolean expression is written.
   * 
   * @param targetMetaType The meta type to which this expression is applicable.
   * 
   * @param sourceMetaType The source meta type to which this expression is applicable. 
   * 
   * @param changeRequestRelevant Whether the expression is relevant for change requests.
   * 
   * @return The return value is of type
   *         {@link com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression}.
   */
  public com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression createApplicabilityExpression(final String body, final String language, final List targetMetaType, final List sourceMetaType, final boolean changeRequestRelevant)
  {
    // Same steps as the no-argument factory: singleton check, construction in this repository,
    // registration. The five values go to the constructor unchanged.
    ___checkSingleton();
    final RefObject ro = new ApplicabilityExpression(get___Repository(), body, language, targetMetaType, sourceMetaType, changeRequestRelevant);
    ___addToRepository(ro);
    return (com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression)ro;
  }
  
  
  /**
   * The method determines whether the MOF class represented by the class instance is a Singleton or not.
   *
   * @return The return value is of type boolean.
   */
  protected boolean isSingleton()
  {
    return false;
  }  

  /**
   * The method determines whether the MOF class is an abstract MOF class or not. Instances can not
   * be created for abstract MOF classes.
   *
   * @return The return value is of type boolean.
   */
  protected boolean isAbstract()
  {
    return false;
  }  
 

  /**
   * Creates an instance of the MOF class that is represented by the class instance object.
   *
   * @param args The list of parameters of the constructor. 
   *
   * @return The return value is of type RefObject.
   */
  protected RefObject ___createInstance(final List args)
  {
    // A call with null or an empty list builds a bare expression. Exactly five arguments build a
    // fully initialised one. Any other count throws TypeMismatchException.
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    if (args == null || args.size() < 1)
    {
      return createApplicabilityExpression();
    }
    else if (args.size() <= 0 || args.size() == 5)
    {
      Iterator iter = args.iterator();
      Object arg = null;

      // The first pass only checks types, in constructor order: String, String, List, List,
      // Boolean. A null passes every check. The first mismatch throws before anything is created.
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
         throw new TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
         throw new TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof List))
      {
         throw new TypeMismatchException(List.class, null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof List))
      {
         throw new TypeMismatchException(List.class, null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
      {
         throw new TypeMismatchException(Boolean.class, null, null);
      }
      
      // A fresh iterator is needed because the checking pass has used up the first one.
      iter = args.iterator();
      
      final String body_ = (String)iter.next();
      final String language_ = (String)iter.next();
      final List targetMetaType_ = (List)iter.next();
      final List sourceMetaType_ = (List)iter.next();
      // The Boolean is unboxed into the primitive changeRequestRelevant parameter.
      final boolean changeRequestRelevant_ = (Boolean)iter.next();
      return createApplicabilityExpression(body_, language_, targetMetaType_, sourceMetaType_, changeRequestRelevant_);
    }
    else
    {
      throw new TypeMismatchException(null, null, null);
    }
         
  }


  /**
   * This method initialize some values if necessary.
   */
  private void ___init()
  {
    // These values identify this proxy's MOF type. ___mofIdMetaObject is the id other code uses to
    // find the meta object.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String []{"Sobi", "Transformation", "Expressions", "ApplicabilityExpression" };
    ___mofIdMetaObject = "06EFCF7F-D2C1-4BE5-209B-D857F14B";
    ___qualifiedNameImmediatePackage = new String []{"Sobi", "Transformation", "Expressions" };
  }
  
  public IMMRInstance ___clone()
  {
    // The copy is bound to the same repository and keeps the same MMR id. It then takes its state
    // from this instance.
    final IMMRInstance mmri = new ApplicabilityExpressionClass(get___Repository());  
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  } 
  
  public boolean throwsConstraintViolations()
  {
    // refAddLink in the association classes reads this flag. When both ends return true, a link
    // across different outermost packages is rejected.
    return true;
  }     
  
  /**
   * Ignores its argument, so the id set in ___init cannot be overwritten.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }
  

  // constants referencing features by their ids.
  /**
   * Map relating feature names to identifiers.
   */
  private static transient java.util.Map ___mapFeatureId = null;
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
  
  /**
   * Initializes map relating feature names to identifiers.
   */
  public void initFeatureConstants()
  {
    // Built lazily on first use. The ids 0, 1 and 2 must match the ___FeatureID constants used in
    // the switch statements.
    if (___mapFeatureId == null)
    {
      ___mapFeatureId = new java.util.HashMap();
      // general meta infos
      ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * Sets value for a particular featureId.
   */
  public void refSetValue(String featureName, Object value)
  {
      assertConnectionOpen("refSetValue(...)");

      // A null name throws InvalidNameException. A name missing from the map, or one with no case,
      // throws InvalidCallException.
      if(featureName == null)
          throw new javax.jmi.reflect.InvalidNameException((String)null);

      this.initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
          throw new javax.jmi.reflect.InvalidCallException(featureName ,null ,"refSetValue()");

      switch (featureId.intValue()) {
          // general meta infos
          case ___FeatureID____description:
              this.set___Description((String)value);
              break;
          case ___FeatureID____qualifiedNameOfType:
              // The value arrives as one encoded string and is stored as a name array. refGetValue
              // encodes it back, so a get followed by a set gives the same name.
              this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
              break;
          case ___FeatureID____deployUnit:
              this.set___DeployUnit((String)value);
              break;
          default:
              throw new javax.jmi.reflect.InvalidCallException(featureName ,null ,"refSetValue()");
      }
  }

  /**
   * Gets value for a particular featureId.
   */
  public Object refGetValue(String featureName)
  {
      assertConnectionOpen("refGetValue(...)");
      if(featureName == null)
          throw new javax.jmi.reflect.InvalidNameException((String)null);

      this.initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
           throw new javax.jmi.reflect.InvalidCallException(featureName ,null ,"refGetValue()");

      Object oReturn = null;
      switch (featureId.intValue()) {
          // general meta infos
          case ___FeatureID____description:
              oReturn = this.get___Description();
              break;
          case ___FeatureID____qualifiedNameOfType:
              oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
              break;
          case ___FeatureID____deployUnit:
              oReturn = this.get___DeployUnit();
              break;
          default:
              throw new javax.jmi.reflect.InvalidCallException(featureName ,null ,"refSetValue()");
      }
      return oReturn;
  }

  /**
   * No operations are defined, so this always returns null.
   */
   public Object refInvokeOperation(String requestedOperation, List args)
    throws RefException
   {
       // Even though nothing is invoked, a closed connection still throws here.
       this.assertConnectionOpen("refInvokeOperation(...)");
       return null;
    }

  public void ___copy(final IMMRInstance o)
  {
    // All state is copied by the superclass. This class declares no extra attributes.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression) {
    }
  }
 
  public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name)
  {
    // No enums are defined for this class, so every name returns null.
    RefEnum re = null;
    return re;
  }
 
  public RefStruct refCreateStruct(java.lang.String structName,
  java.util.List params)
  throws TypeMismatchException 
  {
      // No structs are defined for this class, so null is returned for any name.
      RefStruct rs = null;
      return rs;
  }

  /**
   * Keeps at most the first five arguments and drops any beyond that. A null fifth element becomes
   * Boolean false so it can be unboxed into the boolean parameter. Example: [b, l, t, s, null]
   * becomes [b, l, t, s, false]. A null list gives null, and shorter lists are copied as they are.
   */
  protected java.util.List correctConstructorArgs(java.util.List args)
  {
    if (args == null)
    {
      return null;
    }
    java.util.List list = new java.util.ArrayList();
    java.util.Iterator i = args.iterator();
    if (i.hasNext())
    {
      list.add(i.next());
    }
    if (i.hasNext())
    {
      list.add(i.next());
    }
    if (i.hasNext())
    {
      list.add(i.next());
    }
    if (i.hasNext())
    {
      list.add(i.next());
    }
    if (i.hasNext())
    {
      Object o = i.next();
      if (o == null)
      {
          o = (Object)new Boolean(false);
      }
      list.add(o);
    }
    return list;
  }

  protected void ___getFieldsTransient(final java.util.Set transientFields)
  {
    super.___getFieldsTransient(transientFields);
    // The sourceModelElement field is treated as transient, in addition to whatever fields the
    // superclass reports.
    transientFields.add("sourceModelElement");
  }  

}
