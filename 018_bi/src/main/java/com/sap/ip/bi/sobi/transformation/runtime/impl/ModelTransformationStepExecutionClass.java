/*
 * Provides the class proxy that creates ModelTransformationStepExecution objects in an MMR
 * repository and exposes its own reflective metadata. Each create method builds the instance with
 * this proxy's repository and registers it through ___addToRepository. ___createInstance is the
 * generic entry point: it type-checks a seven-entry argument list and forwards it to the typed
 * create method. refSetValue and refGetValue route a feature name through a lazily built static
 * map to one of three proxy-level attributes. ___init fixes the proxy's type metadata at
 * construction, and ___clone rebuilds a copy in the same repository.
 */
package com.sap.ip.bi.sobi.transformation.runtime.impl;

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

import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.VisibilityKind;

public class ModelTransformationStepExecutionClass
    extends RefClass
    implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecutionClass {

    static final long serialVersionUID = -1151728322L;

    /**
     * Fills the type metadata through ___init; no repository is handed to the superclass here.
     */
    public ModelTransformationStepExecutionClass() {
        
        ___init();
        
    }
         
    public ModelTransformationStepExecutionClass(IRepository repository) {
        super(repository);
        ___init();
    }


    /**
     * Checks the connection and the singleton rule before creating anything, then registers the
     * new object with the repository this proxy belongs to.
     */
    public com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution createModelTransformationStepExecution( ) {

        assertConnectionOpen("createModelTransformationStepExecution"); 

        ___checkSingleton();

        RefObject ro = new ModelTransformationStepExecution(get___Repository());      
        ___addToRepository(ro);

        return (com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) ro;

    }


    /**
     * Builds the object with all seven attribute values. inProgress is a primitive while
     * successful is a Boolean object, so only successful can be left null. This variant does not
     * call assertConnectionOpen itself; ___createInstance performs that check before it delegates
     * here.
     */
    public com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution createModelTransformationStepExecution( String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, String startDate, String endDate, boolean inProgress, Boolean successful, org.omg.cwm.objectmodel.core.Expression status) {

           ___checkSingleton();

           RefObject ro = new ModelTransformationStepExecution(get___Repository(), name, visibility, startDate, endDate, inProgress, successful, status);      
           ___addToRepository(ro);

           return (com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) ro;

       }


    protected boolean isSingleton(){return false;}
    
    protected boolean isAbstract(){return false;}   


    /**
     * Reflective creation: a null or empty list gives a default instance, and any size other than
     * seven raises TypeMismatchException. The seven entries must come in the order name,
     * visibility, startDate, endDate, inProgress, successful, status.
     */
    protected RefObject ___createInstance(List args) {

        assertConnectionOpen("___createInstance(...)"); 

           ___checkSingleton();


           if(args== null || args.size() < 1) {

              return createModelTransformationStepExecution( );   

           } else {

               if(args.size() > 0 && args.size() != 7) {



                   throw new TypeMismatchException(null, null, null);
               }

               Iterator iter = args.iterator(); 
               Object arg = null;


               // The first pass only validates types, so a wrong entry yields a
               // TypeMismatchException naming the expected class rather than a ClassCastException;
               // null passes every check.
               arg = iter.next();
               if(arg != null && !(arg instanceof String)) {

                  throw new TypeMismatchException(String.class, null, null);
               }

               arg = iter.next();
               if(arg != null && !(arg instanceof VisibilityKind)) {

                  throw new TypeMismatchException(VisibilityKind.class, null, null);
               }

               arg = iter.next();
               if(arg != null && !(arg instanceof String)) {

                  throw new TypeMismatchException(String.class, null, null);
               }

               arg = iter.next();
               if(arg != null && !(arg instanceof String)) {

                  throw new TypeMismatchException(String.class, null, null);
               }

               arg = iter.next();
               if(arg != null && !(arg instanceof Boolean)) {

                  throw new TypeMismatchException(Boolean.class, null, null);
               }

               arg = iter.next();
               if(arg != null && !(arg instanceof Boolean)) {

                  throw new TypeMismatchException(Boolean.class, null, null);
               }

               arg = iter.next();
               if(arg != null && !(arg instanceof Expression)) {

                  throw new TypeMismatchException(Expression.class, null, null);
               }

             // A fresh iterator re-reads the entries for the casts, which are now known to
             // succeed.
             iter = args.iterator();
             String name_ = (java.lang.String) (iter.next());
             VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) (iter.next());
             String startDate_ = (java.lang.String) (iter.next());
             String endDate_ = (java.lang.String) (iter.next());
             // Unboxed into the primitive parameter, so this entry needs a non-null Boolean;
             // correctConstructorArgs replaces a null fifth entry with false.
             boolean inProgress_ = ((Boolean)iter.next()).booleanValue();
             Boolean successful_ = (java.lang.Boolean) (iter.next());
             Expression status_ = (org.omg.cwm.objectmodel.core.Expression) (iter.next());
             return this.createModelTransformationStepExecution( name_, visibility_, startDate_, endDate_, inProgress_, successful_, status_); 
             } 


     }

    /**
     * Sets the metadata identifying the served type: its qualified name path, its immediate
     * package Sobi.Transformation.Runtime, and the meta object id.
     */
    private void ___init()
    {


           ___generatorVersion = "2.4.0";
           ___qualifiedNameOfType = new String[]{"Sobi","Transformation","Runtime","ModelTransformationStepExecution"};
           ___mofIdMetaObject = "9658817A-D4B9-43FA-3017-8300CDC0";

        ___qualifiedNameImmediatePackage = new String[]{"Sobi","Transformation","Runtime"};                        


    }


    /**
     * The copy shares this proxy's repository and MMR id, and ___copy then pulls the remaining
     * state from this.
     */
    public IMMRInstance ___clone() {

        IMMRInstance mmri = new ModelTransformationStepExecutionClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }


 /**
    * Returns true if this element constraint violations are thrown for a set function
    */
    public boolean throwsConstraintViolations() {return true;}
    


    /**
     * Ignores its argument, so the meta object id set by ___init is kept.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {}


    // Constants to describe attribtes for use within the refValue and refSetValue methods
    private static transient Map ___mapFeatureId = null;
    /**
     * Switch labels for the three features that the reflective get and set accept;
     * initFeatureConstants ties each feature name string to one of them.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;


    /**
     * Builds the static name-to-id map on the first call only. The map is shared by all instances,
     * and both refSetValue and refGetValue call this before their lookup.
     */
    public void initFeatureConstants() {
     if(___mapFeatureId == null) {
       ___mapFeatureId = new java.util.HashMap();

      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
     ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
     ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }

}

   /**
    * Sets one of the three proxy attributes by name. A null name gives InvalidNameException, and a
    * name missing from the map gives InvalidCallException. The value is cast to String, so a value
    * of another type fails with ClassCastException.
    */
   public void refSetValue(String featureName, Object value) {

        assertConnectionOpen("refSetValue(...)");

         // validate that the featureName argument was passed in
         if(featureName == null) {
            throw new InvalidNameException(featureName);
         }

         // initialize mapping between feature names and value constants
         initFeatureConstants();

         // get the value constant corresponding to featureName
         Integer featureId = (Integer) ___mapFeatureId.get(featureName);

         // unknown features are rejected
         if(featureId == null) {

            throw new InvalidCallException(featureName, null, "refSetValue()");

         }

         // perform the requested operation
         switch(featureId.intValue())  {

            case ___FeatureID____description: {

               set___Description((String) value);
               break;
            }
            case ___FeatureID____qualifiedNameOfType: {

               // The value arrives as one encoded string and is decoded into the stored
               // qualified-name path; refGetValue performs the reverse encoding.
               set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value)); 
               break;
            }
            case ___FeatureID____deployUnit: {

               set___DeployUnit((String) value); 
               break;
            }    
            default: {

               throw new InvalidCallException(featureName, null, "refSetValue()");
            }


         } // switch        

   } // refSetValue

 /**
  * Example: refGetValue("___deployUnit") looks up id 2 and returns get___DeployUnit(). A model
  * attribute name such as "startDate" is not in the map, so it is rejected with
  * InvalidCallException.
  */
 public Object refGetValue(String featureName) {

         assertConnectionOpen("refGetValue(...)");

         // validate that the name is not null
         if(featureName == null) {
            throw new InvalidNameException(featureName);
         }

         // initialize mapping between feature names and value constants
         initFeatureConstants();

         // get the value constant corresponding to featureName
         Integer featureId = (Integer) ___mapFeatureId.get(featureName);

         // unknown features are rejected
         if(featureId == null) {
               throw new InvalidCallException(featureName, null, "refGetValue()");
         }

         Object oReturn = null;

         // get the return value for the operation requested
         switch(featureId.intValue()) {

            case ___FeatureID____description: {

               oReturn = get___Description();
               break;
            }
            case ___FeatureID____qualifiedNameOfType: {

              oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
              break;
           }
           case ___FeatureID____deployUnit: {

              oReturn = get___DeployUnit();
              break;
           }
            default: {
               throw new InvalidCallException(featureName, null, "refSetValue()");
            }

         } // switch

         return oReturn;

   } // refGetValue()
   


/**
 * Defines no operations: after the connection check it returns null for any operation name and
 * arguments.
 */
public Object refInvokeOperation(String requestedOperation, List args) throws RefException {

    assertConnectionOpen("refInvokeOperation(...)");


    return null;
}


    /**
     * Only the superclass copy runs; the type check adds nothing because this class proxy holds no
     * state of its own.
     */
    @Override
    public void ___copy(IMMRInstance other) {

        super.___copy(other);

        if(other instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) {}

    }


    /**
     * No enumerations or structures are defined for this type, so refGetEnum and refCreateStruct
     * both return null for any input.
     */
    public RefEnum refGetEnum( String enumName, String name ) {

        RefEnum re = null;
        return re;
    }


    public RefStruct refCreateStruct( String structName,  List params ) throws TypeMismatchException{

        RefStruct rs = null;
        return rs;
    }

    /**
     * Normalizes a constructor argument list of up to seven entries, keeping the order and each
     * entry as given. The one change is a null fifth (inProgress) entry, which becomes Boolean
     * false. Entries past the seventh are dropped, a shorter list stays shorter, and a null list
     * gives null. Example: [n, null, s, e, null, true, x] becomes [n, null, s, e, false, true, x].
     */
    protected List correctConstructorArgs(List args) {

        if(args == null) { return null; }

        List list = new ArrayList(); 
        Iterator i = args.iterator();

                    if(i.hasNext()) {

                list.add(i.next());
            }

                    if(i.hasNext()) {
                Object item = i.next();
                if(item == null) {
                    list.add(null);
                } else {
                    list.add(item);
                }
            }

                    if(i.hasNext()) {

                list.add(i.next());
            }

                    if(i.hasNext()) {
                Object item = i.next();
                if(item == null) {
                    list.add(null);
                } else {
                    list.add(item);
                }
            }

                    if(i.hasNext()) {
                Object item = i.next();
                if(item == null) {
                    // Fills the primitive inProgress slot so that the later unboxing finds a
                    // value.
                    list.add(new java.lang.Boolean(false));
                } else {
                    list.add(item);
                }
            }

                    if(i.hasNext()) {

                list.add(i.next());
            }

                    if(i.hasNext()) {

                list.add(i.next());
            }


        return list;
    }

}
