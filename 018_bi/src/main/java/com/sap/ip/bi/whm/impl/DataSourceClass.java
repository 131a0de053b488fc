/*
 * Acts as the factory proxy for DataSource metadata objects: each create path builds a DataSource
 * bound to this proxy's repository and registers it with ___addToRepository before returning it.
 * The untyped ___createInstance path checks a 27-element argument list type by type, then casts
 * the elements and passes them to the typed factory. correctConstructorArgs copies such a list and
 * puts false into null boolean positions. A static map, filled lazily by initFeatureConstants,
 * turns three reflective feature names into integer IDs that refSetValue and refGetValue switch
 * on. The no-argument factory, ___createInstance and the reflective accessors call
 * assertConnectionOpen before doing any work.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.whm.DataSourceType;
import com.sap.ip.bi.whm.DirectAccessType;
import com.sap.ip.bi.whm.ExtractionMethodType;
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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/** 
 * <p>Class proxy that creates instances of the metadata object DataSource.</p>
 */
public class DataSourceClass
    extends RefClass
                 implements Serializable, IMMRInstance, IRefClass,
                            com.sap.ip.bi.whm.DataSourceClass {

    /**
     * Fixed serialization version, so serialized proxies stay readable as long as the class shape
     * remains compatible.
     */
    static final long serialVersionUID = -842003469L;

    /**
     * Both constructors end in ___init, so every proxy carries the same type metadata whether or
     * not a repository is supplied.
     */
    public DataSourceClass() {
        ___init();
    }

    /**
     * The repository given here is the one every DataSource created by this proxy is bound to,
     * through get___Repository.
     */
    public DataSourceClass(final IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Builds a DataSource with no attribute values set. The connection check and ___checkSingleton
     * run before construction, so a closed connection or a singleton conflict throws before any
     * object exists or is added to the repository.
     */
    public com.sap.ip.bi.whm.DataSource createDataSource() {
        assertConnectionOpen("createDataSource");
        ___checkSingleton();
        // The instance is built against this proxy's repository and only becomes part of it
        // through the next call.
        RefObject ro = new DataSource(get___Repository());
        // Registration has to happen before returning, otherwise the caller would hold an object
        // the repository does not track.
        ___addToRepository(ro);
        return (com.sap.ip.bi.whm.DataSource) ro;
    }

    /**
     * Typed factory: the 27 parameters are passed to the DataSource constructor in the same order
     * they are declared here, which is also the order ___createInstance reads them from its list
     * and correctConstructorArgs walks them.
     */
    public com.sap.ip.bi.whm.DataSource createDataSource(
        String textShort,
        String textLong,
        TlogoKind tlogo,
        String originalLanguage,
        boolean generated,
        String contentRelease,
        String contentTimeStamp,
        String componentBct,
        String lastChangeAt,
        ObjectStatusKind objectStatus,
        ObjectVersionKind objectVersion,
        String owner,
        String icon,
        String queryElementType,
        String techname,
        OriginKind origin,
        String name,
        VisibilityKind visibility,
        boolean isAbstract,
        DataSourceType type,
        DirectAccessType directAccess,
        ExtractionMethodType extractionType,
        boolean reconciliation,
        boolean onlyCharacterFieldsInPsa,
        boolean stockUpdate,
        boolean dataLanguageDependent,
        boolean dataTimeDependent
    ) {
        // Checked before construction so a refused singleton creation leaves no partly built
        // DataSource behind.
        ___checkSingleton();
        RefObject ro = new DataSource(
                                 get___Repository(),
                                  textShort,
                                  textLong,
                                  tlogo,
                                  originalLanguage,
                                  generated,
                                  contentRelease,
                                  contentTimeStamp,
                                  componentBct,
                                  lastChangeAt,
                                  objectStatus,
                                  objectVersion,
                                  owner,
                                  icon,
                                  queryElementType,
                                  techname,
                                  origin,
                                  name,
                                  visibility,
                                  isAbstract,
                                  type,
                                  directAccess,
                                  extractionType,
                                  reconciliation,
                                  onlyCharacterFieldsInPsa,
                                  stockUpdate,
                                  dataLanguageDependent,
                                  dataTimeDependent
                            );
        // As in the no-argument factory, the new object is registered with the repository before
        // it is handed back.
        ___addToRepository(ro);
        return (com.sap.ip.bi.whm.DataSource) ro;
    }


    /**
     * Returning false lets this proxy create any number of DataSource instances.
     */
    protected boolean isSingleton() {return false; }

    /**
     * Returning false marks DataSource as a concrete type that this proxy may instantiate.
     */
    protected boolean isAbstract() {return false; }

    /**
     * Generic, list-based creation. A null or empty list yields an attribute-less DataSource
     * through createDataSource(); any other list must hold exactly 27 elements in the typed
     * factory's parameter order. Example: a list of 26 elements throws TypeMismatchException, and
     * a list of 27 with a Boolean in position 3 (where TlogoKind is expected) throws
     * TypeMismatchException with TlogoKind.class as the expected type.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        // An empty list is treated exactly like null, so callers may pass either to get a default
        // DataSource.
        if ((args == null) || (args.size() < 1)) {
            return createDataSource();
        } else {
            // The first clause is always true in this branch, so the check reduces to the size
            // being other than 27.
            if ((args.size() > 0) && (args.size() != 27 )) {
                throw new TypeMismatchException(null, null, null);
            }

            // First pass: every element is type-checked before any cast, so a wrong type surfaces
            // as TypeMismatchException naming the expected class rather than as a
            // ClassCastException halfway through the casts. A null element passes every check.
            Iterator iter = args.iterator();
            Object arg = null;            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof TlogoKind ))) {
                throw new TypeMismatchException(TlogoKind.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }

            // Position 5 (generated) must be a Boolean; it is unboxed into a primitive later.
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof Boolean ))) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof ObjectStatusKind ))) {
                throw new TypeMismatchException(ObjectStatusKind.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof ObjectVersionKind ))) {
                throw new TypeMismatchException(ObjectVersionKind.class, null, null);
            }            
            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }     
            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }     
                        
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }
            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof OriginKind ))) {
                throw new TypeMismatchException(OriginKind.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof String ))) {
                throw new TypeMismatchException(String.class, null, null);
            }

            arg = iter.next();
            if ((arg != null) && (!(arg instanceof VisibilityKind ))) {
                throw new TypeMismatchException(VisibilityKind.class, null, null);
            }
            
            // Position 19 (isAbstract) is the second Boolean; positions 23 to 27 below are the
            // remaining five.
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof Boolean ))) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }
            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof DataSourceType ))) {
                throw new TypeMismatchException(DataSourceType.class, null, null);
            }
            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof DirectAccessType ))) {
                throw new TypeMismatchException(DirectAccessType.class, null, null);
            }
            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof ExtractionMethodType ))) {
                throw new TypeMismatchException(ExtractionMethodType.class, null, null);
            }
            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof Boolean ))) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }  
            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof Boolean ))) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }            
            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof Boolean ))) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }            
            
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof Boolean ))) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }            
    
            arg = iter.next();
            if ((arg != null) && (!(arg instanceof Boolean ))) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }            
            
            // Second pass: a fresh iterator reads the same 27 elements again in the same order,
            // now cast to their checked types.
            iter = args.iterator();
            String textShort_ = (String)iter.next();
            String textLong_ = (String)iter.next();
            TlogoKind tlogo_ = (TlogoKind)iter.next();
            String originalLanguage_ = (String)iter.next();
            // Unboxing into a primitive boolean; correctConstructorArgs replaces null with false
            // at exactly the positions unboxed here and in the later boolean assignments.
            boolean generated_ = (Boolean)iter.next();
            String contentRelease_ = (String)iter.next();
            String contentTimeStamp_ = (String)iter.next();
            String componentBct_ = (String)iter.next();
            String lastChangeAt_ = (String)iter.next();
            ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
            ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();
            String owner_ = (String)iter.next();
            String icon_ = (String) iter.next();
            String queryElementType_ = (String) iter.next();
            String techname_ = (String) iter.next();
            OriginKind origin_ = (OriginKind) iter.next();
            String name_ = (String) iter.next();
            VisibilityKind visibility_ = (VisibilityKind) iter.next();
            boolean isAbstract_ = (Boolean) iter.next();
            DataSourceType type_ = (DataSourceType) iter.next();
            DirectAccessType directAccess_ = (DirectAccessType) iter.next();
            ExtractionMethodType extractionType_ = (ExtractionMethodType) iter.next();
            boolean reconciliation_ = (Boolean) iter.next();
            boolean onlyCharacterFieldsInPsa_ = (Boolean) iter.next();
            boolean stockUpdate_ = (Boolean) iter.next();
            boolean dataLanguageDependent_ = (Boolean) iter.next();
            boolean dataTimeDependent_ = (Boolean) iter.next();
            
            // Delegates to the typed factory, so the list path ends in the same singleton check,
            // construction and repository registration.
            return createDataSource(
                textShort_,
                textLong_,
                tlogo_,
                originalLanguage_,
                generated_,
                contentRelease_,
                contentTimeStamp_,
                componentBct_,
                lastChangeAt_,
                objectStatus_,
                objectVersion_,
                owner_,
                icon_,
                queryElementType_,
                techname_,
                origin_,
                name_,
                visibility_,
                isAbstract_,
                type_,
                directAccess_,
                extractionType_,
                reconciliation_,
                onlyCharacterFieldsInPsa_,
                stockUpdate_,
                dataLanguageDependent_,
                dataTimeDependent_                
                );
        }
    }


    /**
     * Sets the metadata describing the type this proxy creates: generator version, qualified type
     * name, meta-object identifier and enclosing package path.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        // Qualified names are kept as arrays of path segments; refGetValue and refSetValue convert
        // this one to and from a single string form.
        ___qualifiedNameOfType = new String[]{"bi", "whm", "DataSource"};
        ___mofIdMetaObject = "9199B2916E939A3CEE410E1A2529A19B";
        ___qualifiedNameImmediatePackage = new String[]{"bi","whm"};
    }

    /**
     * Creates a new proxy on the same repository, gives it this proxy's MMR id and then copies
     * state into it through ___copy.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new DataSourceClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Returning true reports that operations of this proxy may throw constraint-violation
     * exceptions.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Calls leave the identifier assigned in ___init unchanged.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }


        /**
         * Shared by all instances and built on first use by initFeatureConstants; it maps each
         * reflective feature name to one of the three IDs below.
         */
        private static transient Map ___mapFeatureId = null;

                /**
                 * These IDs are the case labels that refSetValue and refGetValue switch on; a new
                 * feature needs an ID here, an entry in the map and a case in both switches.
                 */
                public static final int ___FeatureID____description                           = 0;
                public static final int ___FeatureID____qualifiedNameOfType                   = 1;
                public static final int ___FeatureID____deployUnit                            = 2;


   /**
    * Fills the map only when it is still null, so repeated calls from refSetValue and refGetValue
    * leave the first map in place.
    */
   public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();

                    ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
                    ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
                    ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

        }
    }


    /**
     * Sets one of the three proxy-level features by name. A null name throws InvalidNameException;
     * a name missing from the map throws InvalidCallException. Each value is cast to String, so a
     * non-String value throws ClassCastException.
     */
    public void refSetValue(String featureName, Object value) {

        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        // Must run before the lookup, since the map is null until its first call.
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
            
        }
        switch (featureId.intValue()) {
            case ___FeatureID____description:
                set___Description((String)value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                // The incoming string is decoded into the segment array that
                // set___QualifiedNameOfType stores, the inverse of the encoding in refGetValue.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
            case ___FeatureID____deployUnit:
                    set___DeployUnit((String)value);
                    break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * Reads one of the three proxy-level features by name, with the same null-name and
     * unknown-name exceptions as refSetValue. The qualified type name is returned in encoded
     * string form, so refSetValue can take back what this method returns.
     */
    public Object refGetValue(String featureName) {

        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
            
        }
        Object oReturn = null;
        switch (featureId.intValue()) {
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Encodes the stored segment array, such as the three segments set in ___init,
                // into the single string used by the reflective interface.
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
    
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
        
        assertConnectionOpen("refInvokeOperation(...)");
        
        return null;
    }


       public void ___copy(IMMRInstance o) {
        // Copies the state handled by the base class from the source instance.
        super.___copy(o);
        if (o instanceof  com.sap.ip.bi.whm.DataSource) {
        }
    }

    public RefEnum refGetEnum( String enumName, String name) {
        RefEnum  re=null;

        return re;
    }

    public RefStruct refCreateStruct(String structName,List params) throws TypeMismatchException{
         RefStruct rs=null;

        return rs;
    }

  // Copies the constructor arguments, replacing null boolean arguments with false.
  protected List correctConstructorArgs(List args) {
        if (args == null) {
            return null;
        }
        
        
        List list = new ArrayList();
        Iterator i = args.iterator();
        if (i.hasNext()) {
            list.add(i.next());
        }
        
        if (i.hasNext()) {
            list.add(i.next());
        }
        
        if (i.hasNext()) {
            list.add(i.next());
        }
        
        if (i.hasNext()) {
            list.add(i.next());
        }
               
        // Position 5, generated: a null becomes false.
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
            list.add(i.next());
        }
        
        if (i.hasNext()) {
            list.add(i.next());
        }
        
        if (i.hasNext()) {
            list.add(i.next());
        }
        
        if (i.hasNext()) {
            list.add(i.next());
        }

        if (i.hasNext()) {
            list.add(i.next());
        }
        
        if (i.hasNext()) {
            list.add(i.next());
        }

        if (i.hasNext()) {
            list.add(i.next());
        }

        if (i.hasNext()) {
            list.add(i.next());
        }

        if (i.hasNext()) {
            list.add(i.next());
        }

        if (i.hasNext()) {
            list.add(i.next());
        }
        
        if (i.hasNext()) {
            list.add(i.next());
        }
        
        // Position 17, name: a null is kept as null, the same as a plain copy.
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
        
        // Position 19, isAbstract: a null becomes false.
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
            list.add(i.next());
        }
        
        if (i.hasNext()) {
            list.add(i.next());
        }
        
        if (i.hasNext()) {
            list.add(i.next());
        }
        
        // Positions 23 to 27 (reconciliation, onlyCharacterFieldsInPsa, stockUpdate,
        // dataLanguageDependent, dataTimeDependent) each turn null into false.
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

    /**
     * Adds field names to the caller's set after the base class has added its own, so the set ends
     * up holding both.
     */
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("sourceSystem");               

       // type, directAccess and extractionType are the same-named enum parameters of the typed
       // factory; they join sourceSystem in the set.
       transientFields.add("type");               
       transientFields.add("directAccess");              
       transientFields.add("extractionType");              
    }

}
