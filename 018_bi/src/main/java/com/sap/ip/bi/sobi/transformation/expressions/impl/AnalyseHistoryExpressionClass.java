package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.sobi.transformation.expressions.AnalyseHistoryExpression;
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

/**
 * Class proxy for AnalyseHistoryExpression. It is abstract, so it only describes the type and
 * never produces instances.
 */
public class AnalyseHistoryExpressionClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.AnalyseHistoryExpressionClass {

  /**
   *  Creates an empty <code>AnalyseHistoryExpressionClass</code>.
   **/
  static final long serialVersionUID = -1359483201;
  public AnalyseHistoryExpressionClass( ) {
    ___init();
  }
  /**
   * Constructs an <code>AnalyseHistoryExpressionClass</code> in the specified repository.
   **/
  public AnalyseHistoryExpressionClass(IRepository repository) {
    super(repository );
                  ___init();
  }
  /**
   * Returns true if this class is a singleton, otherwise false.
   **/
  protected boolean isSingleton()
  {
    return false;
  }
  /**
   * Returns false if instance of this class is possible, otherwise true.
   **/
  protected boolean isAbstract()
  {
    // Must agree with ___createInstance, which returns null for every argument list.
    return true;
  }
  /**
   * Returns null, since this class is abstract and creates no instances.
   **/ 
  protected RefObject ___createInstance(List args)
  {
  	return null;
  }
  /**
   * ___init: initializes the metamodel element.
   **/
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"Sobi","Transformation","Expressions","AnalyseHistoryExpression"};
    ___mofIdMetaObject = "DE3F3F99-16F2-46C6-0F4C-E2D594A5";
    ___qualifiedNameImmediatePackage = new String[]{"Sobi","Transformation","Expressions"};
  }
  /**
  * ___clone: clones the metamodel element.
  **/
  public IMMRInstance ___clone()
  {
    // The clone lives in the same repository and keeps the MMR id of this proxy. The attributes
    // are copied only after the id is set.
    IMMRInstance mmri = (IMMRInstance)new AnalyseHistoryExpressionClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  /**
   * Returns true if the constructor of an instance of this class throws exceptions when constraints are violated, otherwise false 
   **/
  public boolean throwsConstraintViolations()
  {
    return true;
  }
  /**
   * Sets the MetaObject MOFID for generated classes.
   **/
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }
  /**
   * Stores the integer values of the features of this class.
   **/
  private static transient Map ___mapFeatureId = null;
  /**
   * These numbers are the values put into ___mapFeatureId and the cases in refSetValue and
   * refGetValue, which name these constants, so changing one changes all three places.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
  /**
   * initFeatureConstants: initializes the attribute constants.
   **/ 
  public void initFeatureConstants() {
    // The map is static, so it is built once and shared by all instances of this class.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
    }
  }
  /**
   * refSetValue: sets the value of an attribute in this instance.
   **/  
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);
    initFeatureConstants();
    // A name missing from the map gives null here, which is turned into an InvalidCallException
    // instead of reaching the switch.
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName,null,"refSetValue()");
    switch(featureId.intValue()) {
      case ___FeatureID____description:
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives as one encoded string and is stored as a name array.
        // refGetValue encodes it back the same way.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String)value);
        break;        
      default:
        throw new InvalidCallException(featureName,null,"refSetValue()");
    }
  }
  /**
   * refGetValue: gets the value of an attribute from this instance.
   **/  
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName,null,"refGetValue()");
    Object oReturn = null;
    switch(featureId.intValue()) {
      case ___FeatureID____description:
          oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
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
  /**
   * refInvokeOperation: this class has no operations, so null is returned.
   **/     
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }
  /** 
   * ___copy: copies the attributes of another instance into this instance.
   **/  
  public void ___copy(IMMRInstance o)
  {
    super.___copy(o);
    // This type adds no attributes of its own, so the superclass copy is all that happens.
    if (o instanceof AnalyseHistoryExpression) {
 		}
  }
  /**
   * Returns null, since this class defines no enum types.
   */
  public RefEnum refGetEnum( String enumName, String name ) 
  {
    RefEnum re = null;
    return re;
    }
  /**
   * refCreateStruct: returns null, since this class defines no struct types.
   **/
 	public RefStruct refCreateStruct( String structName, List params ) throws TypeMismatchException 
 	{
 		RefStruct rs = null;
    return rs;
 	}
 	/**
 	 * Copies at most the first four constructor arguments into a new list.
 	 **/
 	protected List correctConstructorArgs(List args)
 	{
 		// Null input stays null rather than becoming an empty list.
 		if (args == null) {
 			return null;
 		}
 		List list = new ArrayList();
 		Iterator i = args.iterator();
 		Object arg;
 	
					
 		// Each block moves one argument if one is left. Six arguments give a list of the first
 		// four, two give a list of two, and none gives an empty list.
 		if (i.hasNext()) {
 		  arg = i.next();
 			list.add(arg);	
 		}
		
 					
 		if (i.hasNext()) {
 		  arg = i.next();
 		list.add(arg);	
 		}
		
 					
 		if (i.hasNext()) {
 		  arg = i.next();
 		list.add(arg);	
 		}
		
 					
 		if (i.hasNext()) {
 		  arg = i.next();
 			list.add(arg);	
 		}
		
 		return list;
 	}
	
}
