/*
 * Base JMI reflective object for instances held in a repository. Each instance gets a generated
 * MOF id at construction, and equals, hashCode and compareTo all work from that id. The object
 * also holds a type qualified name that is resolved lazily to its meta object, a set of
 * bookkeeping strings, and transient links to its repository, package and composite that are
 * looked up again on demand. Both constructors run a bean introspection once per class, which
 * warns about properties that lack a getter or setter. refVerifyConstraints checks these links and
 * the meta object's multiplicities, can recurse into contents, and collects every problem into one
 * shared collection.
 */
package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.AssociationsContainer;
import com.sap.ip.mmr.foundation.IAssociationsContainer;
import com.sap.ip.mmr.foundation.JmiVerifyException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.Reference;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.VisibilityKindEnum;
import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Transient links (repository, package, composite, meta object, state) are not serialized, so
 * several getters lazily restore defaults after deserialization or after clearTransientAttributes.
 */
public class RefBaseObject implements javax.jmi.reflect.RefBaseObject, IMMRInstance, Serializable {
   
   static final long serialVersionUID = 6161782738026659993L;
   protected static final transient Location ___location = Utilities.getUtilities().getLocation(RefBaseObject.class);
   /**
    * Assigned once per construction and used as the identity for equals, hashCode, compareTo and
    * toString; setMmrId is the only way to change it.
    */
   protected String mmrId = Utilities.getUtilities().createMofId();
   /**
    * May stay null; getMmrQualifiedName then builds a two-part fallback from the
    * metamodel-specific name and the MOF id.
    */
   protected String[] mmrQualifiedName;
   protected String[] ___qualifiedNameOfType;
   /**
    * Cache filled by refMetaObject after the first resolution by type name, so later calls select
    * by id instead.
    */
   protected String ___mofIdMetaObject;
   protected transient RefPackage ___immediatePackage;
   /**
    * Kept in step with ___immediatePackage so the package can be looked up again after the
    * transient reference is lost.
    */
   protected String[] ___qualifiedNameImmediatePackage;
   protected transient RefFeatured ___immediateComposite;
   protected transient RefClass ___refClass = null;
   protected String ___createdAt;
   protected String ___createdBy;
   protected String ___lastChangedAt;
   protected String ___lastChangedBy;
   protected String ___release;
   protected int ___deprecated;
   protected String ___deployUnit = null;
   protected String ___workspaceName = null;
   /**
    * Maps a language code, taken from the connection locale, to description text; created lazily
    * by get___description.
    */
   protected transient HashMap ___description = null;
   /**
    * Names of attributes changed since the object entered the changed state; set___State clears it
    * whenever the resulting state is anything else.
    */
   protected transient Set ___attributeNamesChanged;
   protected transient StateEnum ___state = StateEnum.STATE_NEW;
   protected transient IRepository ___repository;
   protected transient RefObject ___metaObject;
   /**
    * Static and shared by every instance: holds the names of classes that have already been
    * introspected, so each class is checked once per JVM.
    */
   transient static Set ___IntrospectionDone = null;
   /**
    * Restored to the same default by get___GeneratorVersion when null after deserialization.
    */
   protected transient String ___generatorVersion = "2.4.0";

   /**
    * Lazily creates the shared set. The class name is added before the work is done, so if
    * introspection throws, the class is not retried by later instances.
    */
   protected synchronized void ___introspect() {
      if (___IntrospectionDone == null) {
         ___IntrospectionDone = new HashSet();
      }

      Class _class = this.getClass();
      if (!___IntrospectionDone.contains(_class.getName())) {
         ___IntrospectionDone.add(_class.getName());
         Set transientFields = new HashSet();
         // Subclasses extend this hook to exclude their own derived or runtime properties from the
         // missing getter or setter warnings.
         this.___getFieldsTransient(transientFields);

         try {
            BeanInfo info = Introspector.getBeanInfo(_class);
            PropertyDescriptor[] propertyDescriptors = info.getPropertyDescriptors();

            for(int i = 0; i < propertyDescriptors.length; ++i) {
               PropertyDescriptor pd = propertyDescriptors[i];
               // Introspector caches BeanInfo per class, so this flag stays on the shared
               // descriptor; java.beans encoders skip properties whose descriptor has transient
               // set to TRUE.
               if (transientFields.contains(pd.getName())) {
                  pd.setValue("transient", Boolean.TRUE);
               } else {
                  // Any other property must be a full read and write bean pair; a missing accessor
                  // is only logged as a warning and never rejected.
                  if (pd.getReadMethod() == null) {
                     Repository.getCategory().warningT(___location, "Bean read method is missing for class " + _class.getName() + ", property " + pd.getName(), new Object[]{_class});
                  }

                  if (pd.getWriteMethod() == null) {
                     Repository.getCategory().warningT(___location, "Bean write method is missing for class " + _class.getName() + ", property " + pd.getName(), new Object[]{_class});
                  }
               }
            }
         } catch (Exception e) {
            // Failures are logged and swallowed, so a constructor never fails because of
            // introspection.
            if (this.___repository != null) {
               this.___repository.writeThrowableToCategory("static", e);
            } else {
               Repository.writeThrowableToCategoryStatic("static", e);
            }
         }
      }

   }

   /**
    * Names are property names as Introspector derives them from accessors: for example
    * get___Repository gives "___Repository" and getClass gives "class". Overrides should call
    * super so these names stay excluded.
    */
   protected void ___getFieldsTransient(Set transientFields) {
      transientFields.add("___Location");
      transientFields.add("___ImmediatePackage");
      transientFields.add("___ImmediateComposite");
      transientFields.add("___RefClass");
      transientFields.add("___Description");
      transientFields.add("___Descriptions");
      transientFields.add("___AttributeNamesChanged");
      transientFields.add("___State");
      transientFields.add("___Repository");
      transientFields.add("___MetaObject");
      transientFields.add("___GeneratorVersion");
      transientFields.add("___Metadata");
      transientFields.add("___IntrospectionDone");
      transientFields.add("___AllTextsLanguageDependent");
      transientFields.add("___AttributesValues");
      transientFields.add("descriptionAllLanguages");
      transientFields.add("___AssociationsContainer");
      transientFields.add("class");
      transientFields.add("___New");
      transientFields.add("___Changed");
      transientFields.add("frozen");
      transientFields.add("___Annotation");
   }

   /**
    * Leaves the repository null, so assertConnectionOpen and the lazy repository lookups do
    * nothing until set___Repository is called.
    */
   public RefBaseObject() {
      this.___introspect();
   }

   /**
    * Produces the encoded type name, then "::", then the object's own qualified name. If that name
    * is null or empty, the raw MOF id is used instead.
    */
   public String toString() {
      String s = Utilities.getUtilities().encodeMmrQualifiedName(this.___qualifiedNameOfType) + "::";
      if (this.mmrQualifiedName != null && this.mmrQualifiedName.length > 0) {
         s = s + Utilities.getUtilities().encodeMmrQualifiedName(this.mmrQualifiedName);
      } else {
         s = s + this.mmrId;
      }

      return s;
   }

   /**
    * The repository is set before introspection so that introspection errors go to this
    * repository's log rather than the static one.
    */
   public RefBaseObject(IRepository repository) {
      this.set___Repository(repository);
      this.___introspect();
   }

   /**
    * Resolution order: the cached meta-object id first, then the type qualified name, whose result
    * id is cached. It returns null when neither is set or the name does not resolve.
    */
   public RefObject refMetaObject() {
      String method = "refMetaObject()";
      this.assertConnectionOpen("refMetaObject()");
      RefObject ro = null;
      if (this.get___MofIdMetaObject() != null) {
         ro = (RefObject)this.get___Repository().select(this.get___MofIdMetaObject());
      } else if (this.get___QualifiedNameOfType() != null) {
         ro = (RefObject)this.get___Repository().resolveQualifiedName(this.get___QualifiedNameOfType());
         if (ro != null) {
            this.set___MofIdMetaObject(ro.refMofId());
         }
      }

      return ro;
   }

   public RefPackage refImmediatePackage() {
      return this.get___ImmediatePackage();
   }

   /**
    * A package with no parent is its own outermost package. Otherwise the chain is followed
    * recursively, and the equals check stops the walk when a package names itself as parent. A
    * non-package without a package yields null.
    */
   public RefPackage refOutermostPackage() {
      RefPackage rp = this.refImmediatePackage();
      if (rp == null && this instanceof RefPackage) {
         return (RefPackage)this;
      } else {
         if (rp != null && !rp.equals(this)) {
            RefPackage rp_ = rp.refOutermostPackage();
            if (rp_ != null) {
               rp = rp_;
            }
         }

         return rp;
      }
   }

   public final String refMofId() {
      return this.mmrId;
   }

   /**
    * Starts a fresh collection; the overload returns null rather than an empty collection when
    * nothing was found.
    */
   public Collection refVerifyConstraints(boolean deepVerify) {
      String method = "refVerifyConstraints(boolean deepVerify)";
      this.assertConnectionOpen("refVerifyConstraints(boolean deepVerify)");
      Collection exceptions = new ArrayList();
      return this.refVerifyConstraints(exceptions, deepVerify);
   }

   /**
    * Appends to the caller's collection, which deep verification shares across the whole object
    * tree so that every violation lands in one place.
    */
   public Collection refVerifyConstraints(Collection exceptions, boolean deepVerify) {
      if (this.get___Repository() == null) {
         JmiVerifyException jve = new JmiVerifyException("2602", new Object[]{"get___Repository()", this});
         exceptions.add(jve);
      }

      if (this.___qualifiedNameOfType == null) {
         JmiVerifyException jve = new JmiVerifyException("2602", new Object[]{"mmrQualifiedName", this});
         exceptions.add(jve);
      }

      if (this.get___ImmediatePackage() == null && this.___qualifiedNameOfType != null) {
         JmiVerifyException jve = new JmiVerifyException("2602", new Object[]{"___immediatePackage", this});
         exceptions.add(jve);
      }

      RefObject roMetaObject = this.refMetaObject();
      // A null meta object records this entry and also the type mismatch below, then returns
      // early, so attribute checks and deep verification are skipped.
      if (roMetaObject == null) {
         JmiVerifyException jve = new JmiVerifyException("2602", new Object[]{"refMetaObject()", this});
         exceptions.add(jve);
      }

      if (!(roMetaObject instanceof ModelElement)) {
         TypeMismatchException tme = new TypeMismatchException(ModelElement.class, this, null);
         exceptions.add(tme);
         return exceptions;
      }

      ModelElement metaObject = (ModelElement)roMetaObject;
      // For instances, only public instance-level features are checked.
      if (this instanceof RefObject) {
         RefObject ro = (RefObject)this;
         Iterator i = Utilities.getUtilities().getAllContent(metaObject).iterator();

         while(i.hasNext()) {
            Object o = i.next();
            if (o instanceof Attribute) {
               Attribute a = (Attribute)o;
               if (a.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS) && a.getScope().equals(ScopeKindEnum.INSTANCE_LEVEL)) {
                  // Only multiplicities of exactly [1,1] or with an upper bound above 1 are
                  // checked, so [0,1] is skipped. For example, [2,5] with 1 element gives
                  // Underflow and with 6 elements gives Overflow.
                  if (a.getMultiplicity().getLower() == 1 && a.getMultiplicity().getUpper() == 1) {
                     Object value = ro.refGetValue(a.getName());
                     if (value == null) {
                        ConstraintViolationException cve = new ConstraintViolationException(a, ro, "Underflow");
                        exceptions.add(cve);
                     }
                  } else if (a.getMultiplicity().getUpper() > 1) {
                     Collection c = (Collection)ro.refGetValue(a.getName());
                     if (c == null || c.size() < a.getMultiplicity().getLower()) {
                        ConstraintViolationException cve = new ConstraintViolationException(a, ro, "Underflow");
                        exceptions.add(cve);
                     } else if (c.size() > a.getMultiplicity().getUpper()) {
                        ConstraintViolationException cve = new ConstraintViolationException(a, ro, "Overflow");
                        exceptions.add(cve);
                     }
                  }
               }
            } else if (o instanceof Reference) {
               Reference r = (Reference)o;
               if (r.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS) && r.getScope().equals(ScopeKindEnum.INSTANCE_LEVEL)) {
                  if (r.getMultiplicity().getLower() == 1 && r.getMultiplicity().getUpper() == 1) {
                     Object value = null;

                     // A failing reference read is logged; value stays null, so the reference is
                     // then reported as Underflow.
                     try {
                        value = ro.refGetValue(r.getName());
                     } catch (InvalidCallException e) {
                        Repository.category.errorT(___location, e.toString());
                     }

                     if (value == null) {
                        ConstraintViolationException cve = new ConstraintViolationException(r, ro, "Underflow");
                        exceptions.add(cve);
                     }
                  } else if (r.getMultiplicity().getUpper() > 1) {
                     Collection c = (Collection)ro.refGetValue(r.getName());
                     if (c == null || c.size() < r.getMultiplicity().getLower()) {
                        ConstraintViolationException cve = new ConstraintViolationException(r, ro, "Underflow");
                        exceptions.add(cve);
                     } else if (c.size() > r.getMultiplicity().getUpper()) {
                        ConstraintViolationException cve = new ConstraintViolationException(r, ro, "Overflow");
                        exceptions.add(cve);
                     }
                  }
               }
            }
         }
      }

      // For class proxies, classifier-level features are checked, and the violations carry a null
      // object because the value belongs to the class itself.
      if (this instanceof RefClass) {
         RefClass rc = (RefClass)this;
         Iterator i = Utilities.getUtilities().getAllContent(metaObject).iterator();

         while(i.hasNext()) {
            Object o = i.next();
            if (o instanceof Attribute) {
               Attribute a = (Attribute)o;
               if (a.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS) && a.getScope().equals(ScopeKindEnum.CLASSIFIER_LEVEL)) {
                  if (a.getMultiplicity().getLower() == 1 && a.getMultiplicity().getUpper() == 1) {
                     Object value = rc.refGetValue(a.getName());
                     if (value == null) {
                        ConstraintViolationException cve = new ConstraintViolationException(a, null, "Underflow");
                        exceptions.add(cve);
                     }
                  } else if (a.getMultiplicity().getUpper() > 1) {
                     Collection c = (Collection)rc.refGetValue(a.getName());
                     if (c == null || c.size() < a.getMultiplicity().getLower()) {
                        ConstraintViolationException cve = new ConstraintViolationException(a, null, "Underflow");
                        exceptions.add(cve);
                     } else if (c.size() > a.getMultiplicity().getUpper()) {
                        ConstraintViolationException cve = new ConstraintViolationException(a, null, "Overflow");
                        exceptions.add(cve);
                     }
                  }
               }
            } else if (o instanceof Reference) {
               Reference r = (Reference)o;
               if (r.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS) && r.getScope().equals(ScopeKindEnum.CLASSIFIER_LEVEL)) {
                  if (r.getMultiplicity().getLower() == 1 && r.getMultiplicity().getUpper() == 1) {
                     Object value = rc.refGetValue(r.getName());
                     if (value == null) {
                        ConstraintViolationException cve = new ConstraintViolationException(r, null, "Underflow");
                        exceptions.add(cve);
                     }
                  } else if (r.getMultiplicity().getUpper() > 1) {
                     Collection c = (Collection)rc.refGetValue(r.getName());
                     if (c == null || c.size() < r.getMultiplicity().getLower()) {
                        ConstraintViolationException cve = new ConstraintViolationException(r, null, "Underflow");
                        exceptions.add(cve);
                     } else if (c.size() > r.getMultiplicity().getUpper()) {
                        ConstraintViolationException cve = new ConstraintViolationException(r, null, "Overflow");
                        exceptions.add(cve);
                     }
                  }
               }
            }
         }
      }

      // Deep verification descends one containment level per call, with each child recursing in
      // turn; the o != this test keeps an object from verifying itself again.
      if (deepVerify) {
         if (this instanceof RefPackage) {
            Collection c = new LinkedList();
            c.addAll(((RefPackage)this).refAllPackages());
            c.addAll(((RefPackage)this).refAllClasses());
            c.addAll(((RefPackage)this).refAllAssociations());
            Iterator i = c.iterator();

            while(i.hasNext()) {
               Object o = i.next();
               if (o != this && o instanceof RefBaseObject) {
                  ((RefBaseObject)o).refVerifyConstraints(exceptions, deepVerify);
               }
            }
         } else if (this instanceof RefClass) {
            Collection c = new LinkedList();
            c.addAll(((RefClass)this).refAllOfClass());
            Iterator i = c.iterator();

            while(i.hasNext()) {
               Object o = i.next();
               if (o != this && o instanceof RefBaseObject) {
                  ((RefBaseObject)o).refVerifyConstraints(exceptions, deepVerify);
               }
            }
         } else if (this instanceof RefAssociation) {
            Collection c = new LinkedList();
            c.addAll(((RefAssociation)this).refAllLinks());
            Iterator i = c.iterator();

            while(i.hasNext()) {
               Object o = i.next();
               if (o != this && o instanceof RefBaseObject) {
                  ((RefBaseObject)o).refVerifyConstraints(exceptions, deepVerify);
               }
            }
         }
      }

      // Null signals that nothing was found. Recursive calls ignore the return value and rely on
      // the shared collection.
      if (exceptions.size() <= 0) {
         return null;
      } else {
         return exceptions;
      }
   }

   public final IRepository get___Repository() {
      return this.___repository;
   }

   public void set___Repository(IRepository repository) {
      this.___repository = repository;
   }

   /**
    * Derived from the MOF id to stay consistent with equals. Because setMmrId changes the hash, an
    * instance's id must not change while it sits in a hash-based collection.
    */
   public final int hashCode() {
      return this.mmrId.hashCode();
   }

   /**
    * Equal when the other object's MOF id, a plain String, or a container entry's id matches this
    * id. Any other type falls back to identity comparison; a null on either side gives false.
    */
   public boolean equals(Object other) {
      boolean res = false;
      if (other != null && this.mmrId != null) {
         if (other instanceof javax.jmi.reflect.RefBaseObject) {
            res = this.mmrId.compareTo(((javax.jmi.reflect.RefBaseObject)other).refMofId()) == 0;
         } else if (other instanceof String) {
            res = this.mmrId.compareTo((String)other) == 0;
         } else if (other instanceof AssociationsContainer.MyRefObject) {
            AssociationsContainer.MyRefObject myRefObj = (AssociationsContainer.MyRefObject)other;
            res = this.mmrId.compareTo(myRefObj.getMofId()) == 0;
         } else {
            res = super.equals(other);
         }
      } else {
         res = false;
      }

      return res;
   }

   /**
    * Also resets the state to NEW, which stops get___Description from fetching texts from the
    * repository until the state changes again. The description map is cleared rather than dropped.
    */
   public void clearTransientAttributes() {
      this.___immediatePackage = null;
      this.___immediateComposite = null;
      this.___refClass = null;
      this.get___description().clear();
      this.___attributeNamesChanged = null;
      this.___state = StateEnum.STATE_NEW;
      this.___repository = null;
      this.___metaObject = null;
   }

   /**
    * Requires the repository to be the concrete Repository, since cloning is delegated to its
    * repository server.
    */
   public IMMRInstance ___clone() {
      String method = "___clone()";
      this.assertConnectionOpen("___clone()");
      IMMRInstance mmri = ((Repository)this.get___Repository()).getRepositoryServer().createClone(this.get___Repository(), this);
      return mmri;
   }

   /**
    * Copies metadata but never the MOF id, so the target keeps its own identity.
    * ___immediatePackage is not copied; only its qualified name is, and the package is resolved
    * lazily later.
    */
   public void ___copy(IMMRInstance o) {
      String method = "___copy(IMMRInstance o)";
      this.assertConnectionOpen("___copy(IMMRInstance o)");
      // A RefBaseObject source is read field by field; any other IMMRInstance is read through its
      // interface getters.
      if (o instanceof RefBaseObject) {
         RefBaseObject rbo = (RefBaseObject)o;
         this.set___Repository(rbo.get___Repository());
         // ModelElement sources keep the target's own qualified name.
         if (!(o instanceof ModelElement)) {
            this.mmrQualifiedName = rbo.mmrQualifiedName;
         }

         this.___mofIdMetaObject = rbo.get___MofIdMetaObject();
         this.___qualifiedNameOfType = rbo.___qualifiedNameOfType;
         this.___immediateComposite = rbo.___immediateComposite;
         this.___qualifiedNameImmediatePackage = rbo.___qualifiedNameImmediatePackage;
         this.___refClass = rbo.___refClass;
         this.___createdAt = rbo.___createdAt;
         this.___createdBy = rbo.___createdBy;
         this.___lastChangedAt = rbo.___lastChangedAt;
         this.___lastChangedBy = rbo.___lastChangedBy;
         this.___release = rbo.___release;
         this.___deprecated = rbo.___deprecated;
         this.___deployUnit = rbo.___deployUnit;
         this.___workspaceName = rbo.___workspaceName;
         Map tml = rbo.get___description();
         // Descriptions are copied entry by entry into the target's own map, so the two objects do
         // not share one map.
         if (tml != null) {
            this.get___description().clear();
            this.get___description().putAll(tml);
         }
      } else {
         this.set___Repository(o.get___Repository());
         if (!(o instanceof ModelElement)) {
            this.mmrQualifiedName = o.getMmrQualifiedName();
         }

         this.___mofIdMetaObject = o.get___MofIdMetaObject();
         this.___qualifiedNameOfType = o.get___QualifiedNameOfType();
         this.___immediateComposite = o.get___ImmediateComposite();
         this.___qualifiedNameImmediatePackage = o.get___QualifiedNameImmediatePackage();
         if (o instanceof RefObject) {
            this.___refClass = ((RefObject)o).refClass();
         }

         this.___createdAt = o.get___CreatedAt();
         this.___createdBy = o.get___CreatedBy();
         this.___lastChangedAt = o.get___LastChangedAt();
         this.___lastChangedBy = o.get___LastChangedBy();
         this.___release = o.get___Release();
         this.___deprecated = o.get___Deprecated();
         this.___deployUnit = o.get___DeployUnit();
         this.___workspaceName = o.get___WorkspaceName();
         Map tml = o.get___Descriptions();
         if (tml != null) {
            this.get___description().clear();
            this.get___description().putAll(tml);
         }
      }

   }

   /**
    * The three arrays are parallel and indexed by attribute position, so all must be at least as
    * long as atrNames. Nothing happens unless both objects are RefObject instances.
    */
   protected void ___copyUsingReflectiv(IMMRInstance oSource, String[] atrNames, Boolean[] isMultivalued, Boolean[] mustBeCloned) {
      String method = "___copyUsingReflectiv(...)";
      if (oSource instanceof RefObject && this instanceof RefObject) {
         RefObject roSource = (RefObject)oSource;
         RefObject roTarget = (RefObject)this;

         for(int i = 0; i < atrNames.length; ++i) {
            try {
               Object value;
               Object valuesSource;
               Object valuesTarget;
               Iterator j;
               // A single-valued attribute is read, optionally replaced by a clone, then set on
               // the target.
               if (Boolean.FALSE.equals(isMultivalued[i])) {
                  value = roSource.refGetValue(atrNames[i]);
                  if (mustBeCloned[i]) {
                     value = ((IMMRInstance)value).___clone();
                  }

                  roTarget.refSetValue(atrNames[i], value);
               } else {
                  valuesSource = roSource.refGetValue(atrNames[i]);
                  // A multi-valued attribute is appended to the target's existing collection and
                  // never replaces it. Nothing is copied if either side's value is not a
                  // collection.
                  if (valuesSource != null && valuesSource instanceof Collection) {
                     valuesTarget = roTarget.refGetValue(atrNames[i]);
                     if (valuesTarget != null && valuesTarget instanceof Collection) {
                        if (!mustBeCloned[i]) {
                           ((Collection)valuesTarget).addAll((Collection)valuesSource);
                        } else {
                           // The update clause runs after each body pass, so each element's fresh
                           // clone is added to the target.
                           for(j = ((Collection)valuesSource).iterator(); j.hasNext(); ((Collection)valuesTarget).add(value)) {
                              IMMRInstance mmri = (IMMRInstance)j.next();
                              value = mmri.___clone();
                           }
                        }
                     }
                  }
               }
            } catch (Exception e) {
               if (this.___repository != null) {
                  this.___repository.writeThrowableToCategory("___copyUsingReflectiv(...)", e);
               } else {
                  Repository.writeThrowableToCategoryStatic("___copyUsingReflectiv(...)", e);
               }
            }
         }
      }

   }

   public final String getMmrId() {
      return this.refMofId();
   }

   /**
    * Removes the cache entry stored under the old id before changing it, so the repository cache
    * holds no entry under a stale id.
    */
   public void setMmrId(String mofId) {
      if (this.mmrId != null && this.get___Repository() != null) {
         ((Repository)this.get___Repository()).removeFromCache(this.mmrId);
      }

      this.mmrId = mofId;
   }

   public String[] get___QualifiedNameOfType() {
      return this.___qualifiedNameOfType;
   }

   /**
    * Resolved on first use from the stored package qualified name; stays null while no repository
    * is set.
    */
   public RefPackage get___ImmediatePackage() {
      String method = "get___ImmediatePackage()";
      this.assertConnectionOpen("get___ImmediatePackage()");
      if (this.get___Repository() != null && this.___immediatePackage == null) {
         this.___immediatePackage = this.get___Repository().selectRefPackage(this.___qualifiedNameImmediatePackage);
      }

      return this.___immediatePackage;
   }

   /**
    * Setting null leaves the old package qualified name in place.
    */
   public void set___ImmediatePackage(RefPackage p) {
      this.___immediatePackage = p;
      if (this.___immediatePackage != null) {
         this.___qualifiedNameImmediatePackage = ((IMMRInstance)this.___immediatePackage).getMmrQualifiedName();
      }

   }

   public void set___RefClass(RefClass refClass) {
      this.___refClass = refClass;
   }

   public void set___QualifiedNameOfType(String[] qualifiedName) {
      this.___qualifiedNameOfType = qualifiedName;
   }

   /**
    * In this base class it always logs an error message and returns null.
    */
   public IAssociationsContainer get___AssociationsContainer() {
      String method = "get___AssociationsContainer()";
      this.assertConnectionOpen("get___AssociationsContainer()");
      Repository.getCategory().errorT(___location, "get___AssociationsContainer()", MMRResourceAccessor.getInstance().getMessageText(this.get___Repository().getConnection(), "0000"));
      return null;
   }

   public void set___CreatedAt(String createdAt) {
      this.___createdAt = createdAt;
   }

   public final String get___CreatedAt() {
      return this.___createdAt;
   }

   public void set___CreatedBy(String createdBy) {
      this.___createdBy = createdBy;
   }

   public final String get___CreatedBy() {
      return this.___createdBy;
   }

   public void set___LastChangedAt(String lastChangedAt) {
      this.___lastChangedAt = lastChangedAt;
   }

   public final String get___LastChangedAt() {
      return this.___lastChangedAt;
   }

   public void set___LastChangedBy(String lastChangedBy) {
      this.___lastChangedBy = lastChangedBy;
   }

   public final String get___LastChangedBy() {
      return this.___lastChangedBy;
   }

   /**
    * Null-safe change detection: null to "A" or "A" to null marks the object changed; "A" to "A",
    * or null to null, does nothing.
    */
   public void set___Release(String release) {
      if (release != null || this.___release != null) {
         if (release == null || this.___release == null || release.compareTo(this.___release) != 0) {
            this.set___State(StateEnum.STATE_CHANGED);
            this.___release = release;
         }
      }
   }

   public final String get___Release() {
      return this.___release;
   }

   /**
    * Like set___Release, only a real change of value marks the object changed.
    */
   public void set___Deprecated(int deprecated) {
      if (deprecated != this.___deprecated) {
         this.set___State(StateEnum.STATE_CHANGED);
         this.___deprecated = deprecated;
      }

   }

   public final int get___Deprecated() {
      return this.___deprecated;
   }

   public final String get___GeneratorVersion() {
      if (this.___generatorVersion == null) {
         this.___generatorVersion = "2.4.0";
      }

      return this.___generatorVersion;
   }

   /**
    * The new state comes from StateEnum.changeState applied to the current and requested states.
    * The changed-attribute list only has meaning in the changed state, so it is cleared whenever
    * the result is any other state.
    */
   public void set___State(StateEnum state) {
      this.___state = StateEnum.changeState(this.get___State(), state);
      if (!StateEnum.STATE_CHANGED.equals(this.get___State()) && this.___attributeNamesChanged != null) {
         this.___attributeNamesChanged.clear();
      }

   }

   public boolean throwsConstraintViolations() {
      return true;
   }

   public final String get___Annotation() {
      return this.toString();
   }

   public final boolean is___Changed() {
      return this.get___State() == StateEnum.STATE_CHANGED;
   }

   public final boolean is___New() {
      return this.get___State() == StateEnum.STATE_NEW;
   }

   /**
    * Restores NEW when the transient state was lost through deserialization.
    */
   public final StateEnum get___State() {
      if (this.___state == null) {
         this.___state = StateEnum.STATE_NEW;
      }

      return this.___state;
   }

   /**
    * The flag is ignored; this overload gives the same result as get___State().
    */
   public StateEnum get___State(boolean flag) {
      return this.get___State();
   }

   /**
    * The result is clamped to -1, 0 or 1. For example, an id "a" compared with "c" gives -2 and
    * returns -1. Any type other than String or IMMRInstance compares as 0.
    */
   public int compareTo(Object other) {
      int ret = 0;
      if (other instanceof String) {
         ret = this.getMmrId().compareTo((String)other);
      } else if (other instanceof IMMRInstance) {
         ret = this.getMmrId().compareTo(((IMMRInstance)other).getMmrId());
      }

      if (ret < -1) {
         ret = -1;
      } else if (ret > 1) {
         ret = 1;
      }

      return ret;
   }

   /**
    * The fallback is built on each call and not stored. In this base class its first element is
    * the empty metamodel name.
    */
   public String[] getMmrQualifiedName() {
      return this.mmrQualifiedName != null ? this.mmrQualifiedName : new String[]{this.get___NameMetamodelSpecific(), this.getMmrId()};
   }

   protected String get___NameMetamodelSpecific() {
      return "";
   }

   public void setMmrQualifiedName(String[] qualifiedName) {
      this.mmrQualifiedName = qualifiedName;
   }

   /**
    * The language comes from the connection locale. The cached map is checked first. On a miss,
    * objects that are not NEW load all texts for that language from the repository, but only the
    * "___description" entry is kept and cached. NEW objects never query the repository.
    */
   public String get___Description() {
      String method = "get___Description()";
      this.assertConnectionOpen("get___Description()");
      String desc = null;
      if (this.get___Repository() != null) {
         String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         desc = (String)this.get___description().get(langu);
         if (desc == null && !this.get___State().equals(StateEnum.STATE_NEW)) {
            Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
            Iterator iter = map.keySet().iterator();

            while(true) {
               while(iter.hasNext()) {
                  String atrName = (String)iter.next();
                  String txt = (String)map.get(atrName);
                  if (atrName.compareTo("___description") == 0) {
                     desc = txt;
                     this.get___description().put(langu, desc);
                  }
               }

               return desc;
            }
         } else {
            return desc;
         }
      } else {
         return desc;
      }
   }

   /**
    * The state becomes CHANGED even without a repository, but the text is only stored when a
    * repository supplies the language.
    */
   public void set___Description(String description) {
      this.set___State(StateEnum.STATE_CHANGED);
      if (this.get___Repository() != null) {
         this.get___description().put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), description);
      }

   }

   /**
    * Returns the live map, so callers' edits change this object's descriptions.
    */
   public Map get___Descriptions() {
      return this.get___description();
   }

   /**
    * Wraps the per-language descriptions under their attribute name, matching the key that
    * get___Description reads from the repository.
    */
   public Map get___AllTextsLanguageDependent() {
      Map map = new HashMap();
      map.put("___description", this.get___Descriptions());
      return map;
   }

   public final Set get___AttributeNamesChanged() {
      return this.___attributeNamesChanged;
   }

   /**
    * Creates the set lazily because the field is transient and starts out null.
    */
   protected void add___AttributeNamesChanged(String name) {
      if (this.___attributeNamesChanged == null) {
         this.___attributeNamesChanged = new HashSet();
      }

      this.___attributeNamesChanged.add(name);
   }

   public String get___MofIdMetaObject() {
      return this.___mofIdMetaObject;
   }

   public void set___MofIdMetaObject(String mofIdMetaObject) {
      this.___mofIdMetaObject = mofIdMetaObject;
   }

   public final String get___DeployUnit() {
      return this.___deployUnit;
   }

   public void set___DeployUnit(String deployUnit) {
      this.___deployUnit = deployUnit;
   }

   public final RefFeatured get___ImmediateComposite() {
      String method = "get___ImmediateComposite()";
      this.assertConnectionOpen("get___ImmediateComposite()");
      return this.___immediateComposite;
   }

   public void set___ImmediateComposite(RefFeatured ic) {
      this.___immediateComposite = ic;
   }

   public final String[] get___QualifiedNameImmediatePackage() {
      return this.___qualifiedNameImmediatePackage;
   }

   public void set___QualifiedNameImmediatePackage(String[] qnip) {
      this.___qualifiedNameImmediatePackage = qnip;
   }

   /**
    * Does nothing without a repository. Otherwise it fails when the connection is closed or this
    * instance has been deleted.
    */
   protected final void assertConnectionOpen(String method) {
      if (this.get___Repository() != null) {
         this.get___Repository().assertConnectionOpen(method);
         ((Repository)this.get___Repository()).assertInstanceNotDeleted(this);
      }

   }

   /**
    * Lazily creates the map, so callers never receive null.
    */
   public HashMap get___description() {
      if (this.___description == null) {
         this.___description = new HashMap();
      }

      return this.___description;
   }

   public void set___description(HashMap ___description) {
      this.get___description();
      this.___description = ___description;
   }

   /**
    * Factory so generated subclasses create multiplicities of the repository's own model
    * implementation.
    */
   public MultiplicityType createMultiplicityType(int lower, int upper, boolean ordered, boolean unique) {
      return new com.sap.ip.mmr.mof14.model.impl.MultiplicityType(lower, upper, ordered, unique);
   }

   public List createAttributeMultipleValues(MultiplicityType multiplicity, boolean readonly, RefFeatured composite) {
      return new AttributeMultipleValues(multiplicity, readonly, composite);
   }

   public String get___WorkspaceName() {
      return this.___workspaceName;
   }

   public void set___WorkspaceName(String name) {
      this.___workspaceName = name;
   }

   /**
    * This base class has no attribute values to expose and returns null.
    */
   public Map get___AttributesValues() {
      return null;
   }
}
