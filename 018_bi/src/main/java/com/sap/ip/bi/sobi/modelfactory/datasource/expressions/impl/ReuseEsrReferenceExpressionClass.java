/*
 * Acts as the class proxy that creates ReuseEsrReferenceExpression objects. Each create call asks
 * the repository for an instance by implementation class name and qualified type name, then
 * registers it with ___addToRepository. ___createInstance takes a generic argument list: a null or
 * empty list leads to the no-argument create, and exactly four arguments of types String, String,
 * TlogoKind and String, where any may be null, lead to the full create. Reflective access covers
 * only the inherited description, qualified type name and deploy unit.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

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

public class ReuseEsrReferenceExpressionClass
   extends RefClass
   implements Serializable, IMMRInstance, IRefClass,
    com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpressionClass {

   static final long serialVersionUID = -1531159131L;
   
   public ReuseEsrReferenceExpressionClass () {
      ___init();
   }

   public ReuseEsrReferenceExpressionClass (IRepository repository) {
      super(repository);
      ___init();
   }
   
   /**
    * Sends an empty argument list, so the repository builds an instance with unset attributes; the
    * result is registered and then cast to the interface type.
    */
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression createReuseEsrReferenceExpression(){
      assertConnectionOpen("createReuseEsrReferenceExpression");
      ___checkSingleton();
      String classname[] = {"Sobi","ModelFactory","DataSource","Expressions","ReuseEsrReferenceExpression"};
      List args = new ArrayList();
      RefObject ro = (RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpressionImpl", classname, args, false);
      ___addToRepository(ro);
       return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression) ro;
   }

   /**
    * Arguments must go in the order body, language, type, objectName, which matches the instance's
    * full constructor.
    */
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression createReuseEsrReferenceExpression(String  body,String  language,TlogoKind  type,String  objectName){
      ___checkSingleton();
      String classname[] = {"Sobi","ModelFactory","DataSource","Expressions","ReuseEsrReferenceExpression"};
      List args = new ArrayList();
      args.add(body);
      args.add(language);
      args.add(type);
      args.add(objectName);
      RefObject ro = (RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpressionImpl", classname, args, false);
      ___addToRepository(ro);
       return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression) ro;
   }

   protected boolean isSingleton(){
      return  false ;
   }

   protected boolean isAbstract(){
      return  false ;
   }

   /**
    * For example, ["b", "lang", kind, "name"] passes all four checks and reaches the full create;
    * a three-element list throws TypeMismatchException; a null or empty list creates an empty
    * instance.
    */
   protected RefObject ___createInstance(List args) {
      assertConnectionOpen("___createInstance(...)");
      ___checkSingleton();
   
      if ((args != null) && (args.size() >= 1)) {
         // Any count other than four is rejected before iterating, so the four next() calls below
         // cannot run past the end of the list.
         if ((args.size() > 0) && (args.size() != 4)) {
            throw new TypeMismatchException(null, null, null);
         }
         Iterator iter = args.iterator();
         Object arg = null;
         arg = iter.next();
         if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg = iter.next();
         if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
         }
         arg = iter.next();
         if (arg != null && !(arg instanceof TlogoKind)) {
            throw new TypeMismatchException(TlogoKind.class, null, null);
         }
         arg = iter.next();
         if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
         }
   
         // The list is walked a second time only after every element has passed its check, so
         // these casts cannot fail.
         iter = args.iterator();
      
         String  body_ = (String) iter.next();
         String  language_ = (String) iter.next();
         TlogoKind  type_ = (TlogoKind) iter.next();
         String  objectName_ = (String) iter.next();
      
         return  createReuseEsrReferenceExpression(body_,language_,type_,objectName_);
      } else {
         return createReuseEsrReferenceExpression();
      }
   }
   
   /**
    * Uses the same metadata as the instance class, so the proxy reports the instance type's
    * qualified name.
    */
   private void ___init() {
      ___generatorVersion="2.4.0";
      ___qualifiedNameOfType = new String[]{"Sobi","ModelFactory","DataSource","Expressions","ReuseEsrReferenceExpression"};
      ___mofIdMetaObject = "D7D104E6-2C90-4874-115C-D7CAADDD";
      ___qualifiedNameImmediatePackage = new String[]{"Sobi","ModelFactory","DataSource","Expressions"};
   }

   /**
    * The clone is placed in the same repository with the same MMR id before ___copy runs.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new ReuseEsrReferenceExpressionClass(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   public boolean throwsConstraintViolations() {
      return true;
   }

   public void set___MofIdMetaObject(String mofIdMetaObject) {
   }

   /**
    * Holds only the three inherited features, so names such as "body" fall through to
    * InvalidCallException.
    */
   private static transient Map ___mapFeatureId = null;
   public static final int ___FeatureID____description = 0;
   public static final int ___FeatureID____qualifiedNameOfType = 1;
   public static final int ___FeatureID____deployUnit = 2;
   public void initFeatureConstants() {
      if (___mapFeatureId == null) {
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }
   }

   public void refSetValue(String featureName, Object value) {
      assertConnectionOpen("refSetValue(...)");
      if (featureName == null)
         throw new InvalidNameException(featureName);
      initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
         throw new InvalidCallException(featureName, null, "refSetValue()");
      switch(featureId.intValue()) {
         case ___FeatureID____description:
         {
            set___Description((String)value);
            break;
         }
         case ___FeatureID____qualifiedNameOfType:
         {
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
            break;
         }
         case ___FeatureID____deployUnit:
         {
            set___DeployUnit( (String)value);
            break;
         }
         default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
      }
   }

   public Object refGetValue(String featureName) {
      assertConnectionOpen("refGetValue(...)");
      if (featureName == null)
         throw new InvalidNameException(featureName);
      initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
         throw new InvalidCallException(featureName, null, "refGetValue()");
      Object oReturn = null;
      switch(featureId.intValue()) {
         case ___FeatureID____description:
         {
            oReturn = get___Description();
            break;
         }
         case ___FeatureID____qualifiedNameOfType:
         {
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
         }
         case ___FeatureID____deployUnit:
         {
            oReturn =  get___DeployUnit();
            break;
         }
         default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
      }
      return oReturn;
   }

   /**
    * Returns null for any operation.
    */
   public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
      assertConnectionOpen("refInvokeOperation(...)");
      return null;
   }

   /**
    * Only superclass state is copied; the type test has an empty body.
    */
   public void ___copy(IMMRInstance o) {
      super.___copy(o);
      if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression) {

   }
   }

   /**
    * Returns null for any enum name, and refCreateStruct below does the same for any struct.
    */
   public RefEnum refGetEnum(String enumName, String name){
       RefEnum re=null;
      return re;
   }
  
  public RefStruct refCreateStruct(String structName, List params)
      throws TypeMismatchException {
       RefStruct rs=null;
      return rs;
   }

   /**
    * Copies at most the first four arguments, in order: a list of five is cut to four, a shorter
    * list is kept as it is, and null gives null.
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
     return list;
   }
}
