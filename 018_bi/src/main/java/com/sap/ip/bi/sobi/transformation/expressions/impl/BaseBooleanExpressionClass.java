package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.sobi.transformation.expressions.BaseBooleanExpression;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.List;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * The class instances have the responsibility of creating the instances of the corresponding MOF class.
 */
public class BaseBooleanExpressionClass
  extends RefClass
  implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.BaseBooleanExpressionClass
{
   /**
                   * The default serial version UID.
                   */
          static final long serialVersionUID = -1403950903L;

  /**
   * Default constructor.
   */
  public BaseBooleanExpressionClass()
  {
    // Fills in the type metadata fields. Without it, the qualified name and MOF id stay unset.
    ___init();
  }
  
  /**
   * Constructor.
   */
  public BaseBooleanExpressionClass(final IRepository repository)
  {
    super(repository);
    ___init();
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
    // This class is abstract, and ___createInstance matches that by never building an object.
    return true;
  }  
 

  /**
   * The MOF class is abstract, so no instance is created.
   *
   * @param args The list of parameters of the constructor. 
   *
   * @return Always null.
   */
  protected RefObject ___createInstance(final List args)
  {
    // Returns null for every argument list, including null, and never checks the connection.
    return null;
  }


  /**
   * This method initialize some values if necessary.
   */
  private void ___init()
  {
    // These values identify this proxy's MOF type. ___mofIdMetaObject is the id used to find the
    // meta object.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String []{"Sobi", "Transformation", "Expressions", "BaseBooleanExpression" };
    ___mofIdMetaObject = "A089D972-AAB5-FEB1-22B6-5BCB4457";
    ___qualifiedNameImmediatePackage = new String []{"Sobi", "Transformation", "Expressions" };
  }
  
  public IMMRInstance ___clone()
  {
    // The copy is bound to the same repository, keeps the same MMR id, and then copies this
    // instance's state.
    final IMMRInstance mmri = new BaseBooleanExpressionClass(get___Repository());  
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  } 
  
  public boolean throwsConstraintViolations()
  {
    // refAddLink in the association classes reads this flag. When both ends return true, links
    // across outermost packages are rejected.
    return true;
  }     
  
  /**
   * Ignores its argument, so the id set in ___init stays fixed.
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
    // Lazily builds the static map once for all instances. Ids 0 to 2 must match the ___FeatureID
    // constants.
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
   * Sets value for a particular feature id.
   */
  public void refSetValue(String featureName, Object value)
  {
      assertConnectionOpen("refSetValue(...)");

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
              // The encoded string is decoded into a name array. refGetValue encodes it back.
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
   * Gets value for a particular feature id.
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
       // A closed connection still throws, even though no operation exists.
       this.assertConnectionOpen("refInvokeOperation(...)");
       return null;
    }

  public void ___copy(final IMMRInstance o)
  {
    // All state is copied by the superclass. This class adds no attributes.
    super.___copy(o);
    if (o instanceof BaseBooleanExpression) {
    }
  }
 
  public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name)
  {
    RefEnum re = null;
    return re;
  }
 
  public RefStruct refCreateStruct(java.lang.String structName,
  java.util.List params)
  throws TypeMismatchException 
  {
      RefStruct rs = null;
      return rs;
  }

  /**
   * Keeps at most the first two arguments and passes them on unchanged. A null list gives null.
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
    return list;
  }

  protected void ___getFieldsTransient(final java.util.Set transientFields)
  {
    super.___getFieldsTransient(transientFields);
    // The evaluate field is treated as transient, in addition to whatever fields the superclass
    // reports.
    transientFields.add("evaluate");
  }  

}
