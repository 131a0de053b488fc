/*
 * Holds one query axis as a repository object: five plain attributes (id, label, description, the
 * empty-tuple flag and a result position) kept in fields, plus links to owning queries, axis
 * dimensions and a tuple set that are stored in the repository's associations container, not in
 * this object. Typed setters and the name-based refSetValue both write the fields and pass a
 * changed state through set___State, while refGetValue and toString read through the same name
 * dispatch. Identity is the MOF id alone, so equals and hashCode need it set first. Association,
 * package, class and meta-object lookups all go through the repository, which must be set before
 * they are called.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.AssociationsContainer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.m1layer.IMMRObject;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.m1layer.IRepositoryM1;
import com.sap.ip.mmr.m1layer.Verifyer;
import com.sap.ip.mmr.m2layer.IRepositoryM2;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.jmi.model.GeneralizableElement;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

public class IBIAxisImpl
        implements Serializable,
                IMMRObject,
                IBIAxis {
    static final long serialVersionUID = -1654246447L;
    /**
     * Built during static initialisation from the RefBaseObject class, which loadClass resolves
     * once and caches in refBaseObjectClass; a missing class therefore fails class loading with a
     * NoClassDefFoundError.
     */
    protected static final Location ___location = 
            Utilities.getUtilities().getLocation((IBIAxisImpl.refBaseObjectClass==null?(IBIAxisImpl.refBaseObjectClass = IBIAxisImpl.loadClass("javax.jmi.reflect.RefBaseObject")):IBIAxisImpl.refBaseObjectClass));
    protected String ___mofId;
    /**
     * Every instance starts as new; each setter then passes a changed state to set___State. Being
     * transient, this field and the other transient ones come back null after deserialisation,
     * because field initialisers do not run for a deserialised Serializable class.
     */
    protected transient StateEnum ___state = StateEnum.STATE_NEW;
    protected final String ___generatorVersion = "1.1.2";
    /**
     * Transient, so a deserialised axis has no repository until set___Repository is called, and
     * every association getter and reflective lookup needs it.
     */
    protected transient IRepository ___repository;
    protected transient RefObject ___metaObject;
    protected transient RefFeatured ___composite = null;
    protected transient IMMRObject ___instantiator;
    protected String ___createdAt;
    protected String ___createdBy;
    protected String ___lastChangedAt;
    protected String ___lastChangedBy;
    protected String ___release;
    protected int ___deprecated;
    protected String ___qualifiedName;
    protected String ___qualifiedNameImmediatePackage;
    /**
     * Cache for refImmediatePackage, filled lazily from ___qualifiedNameImmediatePackage.
     */
    protected transient RefPackage ___immediatePackage = null;
    private String __id;
    private String __label;
    private String __description;
    private boolean __supressingEmptyTuples = 
            false;
    private IBIResultPositionType __resultPosition;
    // cached class object used for the logging location
    static Class refBaseObjectClass;

   
    /**
     * Leaves the repository and the MOF id null; both must be supplied, for example through
     * ___copy or the setters, before equals, hashCode, the association getters or refDelete are
     * used.
     */
    public IBIAxisImpl() {
        super();
    }
    
    /**
     * A fresh MOF id is created here, so two axes built this way are never equal even if all their
     * attributes match.
     */
    public IBIAxisImpl(IRepository repository) {
        super();
        this.___repository = repository;
        this.___mofId = Utilities.getUtilities().createMofId();
    }
    
    public String getId() {
        return this.__id;
    }

    
    public void setId(
            String newValue) {
        this.__id = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }
    
    public String getLabel() {
        return this.__label;
    }

    
    public void setLabel(
            String newValue) {
        this.__label = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }
    
    public String getDescription() {
        return this.__description;
    }

    
    public void setDescription(
            String newValue) {
        this.__description = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }
    
    public boolean isSupressingEmptyTuples() {
        return this.__supressingEmptyTuples;
    }

    
    public void setSupressingEmptyTuples(
            boolean newValue) {
        this.__supressingEmptyTuples = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }
    
    public IBIResultPositionType getResultPosition() {
        return this.__resultPosition;
    }

    
    public void setResultPosition(
            IBIResultPositionType newValue) {
        this.__resultPosition = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }
    
    /**
     * 
     * @return IBIQuery
     */
    public IBIQuery getSlicerOwner() {
        // The query owning this axis as its slicer is found by looking this object up at the
        // second end of the slicer association; only the first match is used, and null is returned
        // when the list is null or empty.
        List list = ___repository.getAssociationsContainer().querySecondEnd("com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIQueryOwnsAxisSlicer", this);

        Object result = null;
        if ((list != null) && (list.size() > 0)) {
            result = list.iterator().next();
        }

        return (IBIQuery)(result);
    }

    /**
     * 
     * @return IBIQuery
     */
    public IBIQuery getAxisOwner() {
        // Same lookup as getSlicerOwner but through the association in which a query owns this
        // axis as a regular axis.
        List list = ___repository.getAssociationsContainer().querySecondEnd("com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIQueryOwnsAxisAxis", this);

        Object result = null;
        if ((list != null) && (list.size() > 0)) {
            result = list.iterator().next();
        }

        return (IBIQuery)(result);
    }

    /**
     * 
     * @return List
     */
    public List getAxisDimension() {
        // The list comes straight from the associations container and may be null when no links
        // exist.
        List list = ___repository.getAssociationsContainer().queryFirstEnd("com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAxisOwnsAxisDimension", this);

        return (list);
    }

    /**
     * 
     * @return IBITupleSet
     */
    public IBITupleSet getTupleSet() {
        // Only the first tuple set found at the first end of the association is returned, or null
        // if there is none.
        List list = ___repository.getAssociationsContainer().queryFirstEnd("com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAxisOwnsTupleSet", this);

        Object result = null;
        if ((list != null) && (list.size() > 0)) {
            result = list.iterator().next();
        }

        return (IBITupleSet)(result);
    }

    
    public void setTupleSet(
            IBITupleSet newValue) {
        // Adds a link in the repository instead of storing a field, so the change state is not
        // updated here.
        ___repository.getAssociationsContainer().refAddLink("com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIAxisOwnsTupleSet", this, newValue);
    }

	
	


    

    /**
     * Sets all five attributes directly and, unlike the setters, leaves the state new.
     */
    public IBIAxisImpl(
            IRepository repository,
            String id,
            String label,
            String description,
            boolean supressingEmptyTuples,
            IBIResultPositionType resultPosition) {
        super();
        this.___repository = repository;
        this.___mofId = Utilities.getUtilities().createMofId();
        this.__id = id;
        this.__label = label;
        this.__description = description;
        this.__supressingEmptyTuples = supressingEmptyTuples;
        this.__resultPosition = resultPosition;
    }
    
    public String toString() {
        // Each value is cut to 20 characters plus "..."; a 25-character label prints as its first
        // 20 characters followed by "...".
        int maxValueLen = 
               20;
        // Values come through refGetValue, so the flag prints as "true" or "false", and an unset
        // qualified name prints as "null". The text ends with a comma before the closing
        // parenthesis.
        String result = ___qualifiedName + "::" +  ___mofId + "(";
        Object value = refGetValue("id");
        String returnValue = value==null?null:value.toString();
        if(returnValue!=null && returnValue.length()>maxValueLen) returnValue = returnValue.substring(0,maxValueLen)+"...";
        result += "id='" + returnValue + "'";
        result += ',';
        value = refGetValue("label");
        returnValue = value==null?null:value.toString();
        if(returnValue!=null && returnValue.length()>maxValueLen) returnValue = returnValue.substring(0,maxValueLen)+"...";
        result += "label='" + returnValue + "'";
        result += ',';
        value = refGetValue("description");
        returnValue = value==null?null:value.toString();
        if(returnValue!=null && returnValue.length()>maxValueLen) returnValue = returnValue.substring(0,maxValueLen)+"...";
        result += "description='" + returnValue + "'";
        result += ',';
        value = refGetValue("supressingEmptyTuples");
        returnValue = value==null?null:value.toString();
        if(returnValue!=null && returnValue.length()>maxValueLen) returnValue = returnValue.substring(0,maxValueLen)+"...";
        result += "supressingEmptyTuples='" + returnValue + "'";
        result += ',';
        value = refGetValue("resultPosition");
        returnValue = value==null?null:value.toString();
        if(returnValue!=null && returnValue.length()>maxValueLen) returnValue = returnValue.substring(0,maxValueLen)+"...";
        result += "resultPosition='" + returnValue + "'";
        result += ',';
        result += ")";
        return result;
    }

    
    public RefObject refMetaObject() {
        // The repository must also implement IRepositoryM2; the meta object is looked up by the
        // axis's fully qualified model name.
        return ((IRepositoryM2)___repository).selectM2ByName("com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis",false);
    }
    
    public RefPackage refImmediatePackage() {
        // A cached package that is the M1 root is reported as null but stays in the cache; with no
        // cache, the package is resolved from the top-level M1 package by its qualified name
        // unless that name is null or the root, and the result is cached.
        if (this.___immediatePackage!=null) {
          if ("MOF_PACKAGE_M1_ROOT".equals(((IMMRObject)___immediatePackage).get___QualifiedName()))
            return null;
        } else if (this.___qualifiedNameImmediatePackage!=null && this.___qualifiedNameImmediatePackage.compareTo("MOF_PACKAGE_M1_ROOT")!=0)
            this.___immediatePackage = ((IRepositoryM1)___repository).getTopLevelPackageM1().refPackage(___qualifiedNameImmediatePackage);
        return this.___immediatePackage;
    }
      
    public RefPackage refOutermostPackage() {
        RefPackage rp = this.refImmediatePackage();
        if (rp==null)
          return (RefPackage)this;
        if ("MOF_PACKAGE_M1_ROOT".equals(((IMMRObject)rp).get___QualifiedName()))
          return (RefPackage)this;
        // Walks upward by asking the immediate package for its own outermost package, keeping the
        // immediate one when that returns null.
        if (rp!=null && !rp.equals(this)) {
            RefPackage outer = ((RefBaseObject)rp).refOutermostPackage();
            if (outer!=null)
                rp = outer;
        };
        return rp;
    }
    
    public String refMofId() {
        return this.___mofId;
    }
    
    public Collection refVerifyConstraints(boolean deepVerify) {
        Verifyer verifyer = Verifyer.createVerifyer();
        // A new verifier is created for each call; deepVerify is passed through unchanged.
        return verifyer.refVerifyConstraints(this,deepVerify);
    }
    
    public IRepository get___Repository() {
        return this.___repository;
    }
    
    public void set___Repository(
            IRepository repository) {
        this.___repository = repository;
    }
    
    public boolean equals(
            Object other) {
        // A String argument is treated as a MOF id, so an axis equals its own MOF id string; any
        // other type compares against null and gives false.
        String otherMofId = null;
        if (other instanceof RefBaseObject)
          otherMofId = ((RefBaseObject)other).refMofId();
        else if (other instanceof String)
           otherMofId = (String)other;
        return this.___mofId.equals(otherMofId);
    }
    
    public int hashCode() {
        // Consistent with equals because both depend only on the MOF id; a null id makes both
        // throw.
        return this.___mofId.hashCode();
    }
   
    public boolean is___Changed() {
        return this.___state==StateEnum.STATE_CHANGED;
    }
    
    public boolean is___New() {
        return this.___state==StateEnum.STATE_NEW;
    }
    
    public StateEnum get___State() {
        return this.___state;
    }
    
    public void set___State(
            StateEnum state) {
      // The stored state is whatever StateEnum.changeState derives from the current and the
      // requested state, not simply the requested one.
      this.___state = StateEnum.changeState(this.___state,state);
    }
    
    public String get___GeneratorVersion() {
        return this.___generatorVersion;
    }
    
    public void set___CreatedAt(
            String createdAt) {
        this.___createdAt = createdAt;
    }
    
    public String get___CreatedAt() {
        return this.___createdAt;
    }
    
    public void set___CreatedBy(
            String createdBy) {
        this.___createdBy = createdBy;
    }
    
    public String get___CreatedBy() {
        return this.___createdBy;
    }
    
    public void set___LastChangedAt(
            String lastChangedAt) {
        this.___lastChangedAt = lastChangedAt;
    }
    
    public String get___LastChangedAt() {
        return this.___lastChangedAt;
    }
    
    public void set___LastChangedBy(
            String lastChangedBy) {
        this.___lastChangedBy = lastChangedBy;
    }
    
    public String get___LastChangedBy() {
        return this.___lastChangedBy;
    }
    
    public void set___Release(
            String release) {
        this.___release = release;
    }
    
    public String get___Release() {
        return this.___release;
    }
    
    public void set___Deprecated(
            int deprecated) {
        this.___deprecated = deprecated;
    }
    
    public int get___Deprecated() {
        return this.___deprecated;
    }
    
    public void set___ImmediateComposite(RefFeatured feature) {
        this.___composite = feature;
    }
    
    public void ___copy(
            IMMRObject o) {
        // ---- set base stuff ----
        this. ___mofId = o.get___MofId();
        this.___repository = o.get___Repository();
        this.___qualifiedName = o.get___QualifiedName();
        this.___qualifiedNameImmediatePackage = o.get___QualifiedNameImmediatePackage();
        this.___immediatePackage = o.get___ImmediatePackage();
        this.___composite = null;
        this.___createdAt = o.get___CreatedAt();
        this.___createdBy = o.get___CreatedBy();
        this.___lastChangedAt = o.get___LastChangedAt();
        this.___lastChangedBy = o.get___LastChangedBy();
        this.___release = o.get___Release();
        this.___deprecated = o.get___Deprecated();
        // ---- set classifier stuff ----
        if (o instanceof IBIAxis) {
           this.__id = ((IBIAxis)o).getId();
           this.__label = ((IBIAxis)o).getLabel();
           this.__description = ((IBIAxis)o).getDescription();
           this.__supressingEmptyTuples = ((IBIAxis)o).isSupressingEmptyTuples();
           this.__resultPosition = ((IBIAxis)o).getResultPosition();
         }
    }

    /**
     * Returns the mofId.
     */
    public String get___MofId() {
        return this.___mofId;
    }

    /**
     * Sets the mof id.
     */
    public void set___MofId(
            String mofId) {
        this.___mofId = mofId;
    }
    
    /**
     * Returns the (MOF specific) qualified name.
     */
    public String get___QualifiedName() {
       return this.___qualifiedName;
    }
    
    public String get___QualifiedNameImmediatePackage() {
       return this.___qualifiedNameImmediatePackage;
    }
    
    /**
     * Returns the immediate package field as stored, without resolving it.
     */
    public RefPackage get___ImmediatePackage() {
        return this.___immediatePackage;
    }
    
    /**
     * Sets the qualified name.
     */
    public void set___QualifiedName(String qualifiedName) {
       this.___qualifiedName = qualifiedName;
        
    }
    
    public void set___QualifiedNameImmediatePackage(String qualifiedNameImmediatePackage) {
       this.___qualifiedNameImmediatePackage = qualifiedNameImmediatePackage;
        
    }
    
    public void set___ImmediatePackage(RefPackage immediatePackage) {
        // The M1 root package is stored as null so that later lookups treat it as no package.
        if (immediatePackage!=null && ((IMMRObject)immediatePackage).get___QualifiedName().equals("MOF_PACKAGE_M1_ROOT")) {
            this.___immediatePackage = null;
        } else  
            this.___immediatePackage = immediatePackage;
        
    }
    
    public List get___ListOfInstantiators() {
        List list = new ArrayList(1);
        // Walks the instantiator chain and inserts each parent at the front, so the outermost
        // instantiator comes first; for this created by A and A created by B the result is [B, A].
        // An object with no instantiator yields an empty list.
        for (IMMRObject parent=this.get___Instantiator(); parent!=null;parent=parent.get___Instantiator()) {
              if (list.size()==0) {
                  list.add(parent);
              } else {
                  list.add(0,parent);
              } 
        }
        return list;
    }
    
    /**
     * Returns the instantiator of this object.
     */
    public IMMRObject get___Instantiator() {
        return this.___instantiator;
    }    
    
    /**
     * Sets the instantiator of this object.
     */
    public void set___Instantiator(IMMRObject instantiator) {
        this.___instantiator = instantiator;
    }
    
    public boolean throwsConstraintViolations() {
        // Always false, so callers relying on this flag do not expect constraint violations to be
        // thrown from this object.
        return false;
    }
    
    public void refSetValue(
            RefObject feature,
            Object value) {
        // Null or non-ModelElement features are silently ignored instead of raising an exception.
        if (feature==null || !(feature instanceof javax.jmi.model.ModelElement))
          return;
        refSetValue(((javax.jmi.model.ModelElement)feature).getName(),value);
    }
    
    public void refSetValue(
            String featureName,
            Object value) {
        // Names are matched exactly; a null name throws InvalidNameException, and an unknown name,
        // including the read-only slicerOwner and axisOwner, throws InvalidCallException.
        if(featureName == null)
          throw new InvalidNameException(featureName);
        else if(featureName.compareTo("id")==0) {
            this.__id = (String)value;
            this.set___State(StateEnum.STATE_CHANGED);
        }
        else if(featureName.compareTo("label")==0) {
            this.__label = (String)value;
            this.set___State(StateEnum.STATE_CHANGED);
        }
        else if(featureName.compareTo("description")==0) {
            this.__description = (String)value;
            this.set___State(StateEnum.STATE_CHANGED);
        }
        else if(featureName.compareTo("supressingEmptyTuples")==0) {
            // The value must be a non-null Boolean; null or any other type fails on the cast or
            // unboxing.
            this.__supressingEmptyTuples = ((Boolean) value).booleanValue();
            this.set___State(StateEnum.STATE_CHANGED);
        }
        else if(featureName.compareTo("resultPosition")==0) {
            this.__resultPosition = (IBIResultPositionType)value;
            this.set___State(StateEnum.STATE_CHANGED);
        }
        else if(featureName.compareTo("axisDimension")==0) {
            // The value is cast to List and added as one element to whatever list getAxisDimension
            // returns; state is not changed.
            this.getAxisDimension().add((List)value);
        }
        else if(featureName.compareTo("tupleSet")==0) {
            // Goes through setTupleSet, so this adds a repository link and leaves the state
            // untouched.
            this.setTupleSet((IBITupleSet)value);
        }
        else
          throw new InvalidCallException(featureName,null,"refSetValue()");
    }
 
    public Object refGetValue(RefObject feature) {
        // Null or non-ModelElement features return null rather than throwing.
        if (feature instanceof javax.jmi.model.ModelElement)
          return refGetValue(((javax.jmi.model.ModelElement)feature).getName());
        return null;
    }
    
    public Object refGetValue(
            String featureName) {
        if(featureName == null)
          throw new InvalidNameException(featureName);
        else if(featureName.compareTo("id")==0) {
            return this.__id;
        }
        else if(featureName.compareTo("label")==0) {
            return this.__label;
        }
        else if(featureName.compareTo("description")==0) {
            return this.__description;
        }
        else if(featureName.compareTo("supressingEmptyTuples")==0) {
            // The primitive flag is boxed because the reflective interface returns objects.
            return new Boolean(this.__supressingEmptyTuples);
        }
        else if(featureName.compareTo("resultPosition")==0) {
            return this.__resultPosition;
        }
        else if(featureName.compareTo("slicerOwner")==0) {
            // Association names are answered by repository queries, so results reflect current
            // links rather than stored fields.
            return this.getSlicerOwner();
        }
        else if(featureName.compareTo("axisOwner")==0) {
            return this.getAxisOwner();
        }
        else if(featureName.compareTo("axisDimension")==0) {
            return this.getAxisDimension();
        }
        else if(featureName.compareTo("tupleSet")==0) {
            return this.getTupleSet();
        }
        else
          throw new InvalidCallException(featureName,null,"refGetValue");
    }
    
    public Object refInvokeOperation(RefObject requestedOperation, List args) throws RefException {
       // No operations exist for an axis; every request returns null.
       return null; 
    }
    
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
      return null;  
    }
    
    public boolean refIsInstanceOf(
            RefObject objType,
            boolean considerSubtypes) { 
        boolean flag = false;
        MofClass mc = (MofClass)objType;
        // First compares this object's stored qualified name with the encoded qualified name of
        // the requested type; objType must be a MofClass or the cast fails.
        flag = (this.___qualifiedName.compareTo(Utilities.getUtilities().encodeQualifiedName(((ModelElement)mc).getQualifiedName()))==0);
        if (!flag && considerSubtypes) {
            // With subtypes considered, each supertype of this axis's meta object is checked by
            // its plain qualified name until one matches.
            MofClass mo = (MofClass)this.refMetaObject();
            Iterator i = ((GeneralizableElement)mo).allSupertypes().iterator();
            while (i.hasNext() && !flag) {
                MofClass mcs = (MofClass)i.next();
                flag = flag = (((ModelElement)mc).getQualifiedName().equals(((ModelElement)mcs).getQualifiedName()));
            }                    
        } 
        return flag;
    }
    
    public RefClass refClass() {
        RefPackage p = this.refImmediatePackage();
        // The class name is the text after the last dot: "a.b.IBIAxis" gives "IBIAxis", and a name
        // without a dot is used whole. The immediate package must be resolvable, otherwise p is
        // null.
        int n = this.___qualifiedName.lastIndexOf('.');
        String name = this.___qualifiedName.substring(n+1);
        return (RefClass)p.refClass(name);
    }
    
    public RefFeatured refImmediateComposite() {
        return this.___composite;
    }
    
    public RefFeatured refOutermostComposite() {
         // The axis reports itself as its outermost composite, whatever its immediate composite
         // is.
         return this;   
    }
    
    public AssociationsContainer get___AssociationsContainer() {
        // Returns null; links for this object are reached through the repository's associations
        // container instead.
        return null;
    }
    
    public void refDelete() {
        this.___composite = null;
        List list = new LinkedList();
        Collection c = null;
        Iterator i = null;
        RefObject ro = null;
        // The list holds only this object, so the loop skips the recursive refDelete and just
        // removes every M1 link of this axis.
        list.add(this);    
        i = list.iterator();
        while (i.hasNext()) {
            ro = (RefObject)i.next();
            if (ro!=null) {
                if (! ((RefBaseObject)ro).equals(this))
                    ro.refDelete();
                ((IRepositoryM1)this.___repository).removeAllLinksM1(ro);
            }
        }
        // Removing the instance from its class comes after its links are gone; refClass needs the
        // qualified name and immediate package to be resolvable.
        RefClass rcl = this.refClass();
        ((IRefClass)rcl).deleteInstance(this);    
    }
    
    static Class loadClass(
            String className) {
        try {
          return Class.forName(className);
        } catch (ClassNotFoundException e) {
          // Converting the checked exception into an Error lets the static field initialiser call
          // this without a try block.
          throw new NoClassDefFoundError(e.getMessage());
        }    
    }


}
