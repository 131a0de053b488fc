/*
 * Holds one accelerator object of a metadata repository: a name, a visibility and a scheduler it
 * owns as a component, plus client dependencies, constraints, importers and a namespace. Those
 * four features live as links in the repository's associations container, not in fields. Typed
 * setters check the connection, drop writes in the read-only state, then mark the object changed
 * and record the attribute name. The reflective refSetValue and refGetValue map a feature name to
 * an ID through a static map built on first use, then reach the same fields or accessors. Cloning,
 * copying, repository propagation and clearing of transient attributes all pass on to the
 * scheduler, and to visibility when it is a repository instance, so the owned component follows
 * its owner.
 */
package com.sap.ip.bi.bia.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;

import javax.jmi.reflect.CompositionViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class Accelerator extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.bia.Accelerator {
   /**
    * Fixed serialization ID, so serialized instances keep matching this class across rebuilds.
    */
   static final long serialVersionUID = -1665889717L;


   /**
    * No repository is passed to the superclass here; setScheduler skips its composition check
    * whenever get___Repository() returns null.
    */
   public Accelerator() {
      ___init();
   }


   public Accelerator(IRepository repository) {
      super(repository);
      ___init();
   }


   /**
    * Backing field for the name attribute; it starts null and is written by setName, refSetValue,
    * the convenience constructor and ___copy.
    */
   protected String __name = null;

   /**
     * Bezeichnet den Beschleuniger.
    */
   public String getName() {
      assertConnectionOpen("___createInstance(...)");
      return __name;
   }


   /**
    * Bezeichnet den Beschleuniger.
    */
   public void setName(String newValue) {
      assertConnectionOpen("___createInstance(...)");

      // In the read-only state the write is dropped without error, and state and changed-attribute
      // names stay untouched; setVisibility, setScheduler and setNamespace use the same guard.
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __name = newValue;
      // Setting the state and recording the attribute name together flag the write as a change;
      // refSetValue only does the first of the two.
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("name");
   }


   /**
    * Bezeichnet den Beschleuniger.
    */
   protected String get___NameMetamodelSpecific() {
      // Returns the raw field without the connection check that getName performs.
      return __name;
   }


   protected VisibilityKind __visibility;

   /**
     * Schraenkt ein, aus welchen Namespaces das Objekt genutzt werden darf.
    */
   public VisibilityKind getVisibility() {
      assertConnectionOpen("___createInstance(...)");
      return __visibility;
   }


   /**
    * Schraenkt ein, aus welchen Namespaces das Objekt genutzt werden darf.
    */
   public void setVisibility(VisibilityKind newValue) {
      assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __visibility = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("visibility");
   }


   /**
    * Visibility als String.
    */
   public String get__visibility() {
      // Null-safe string form: a null visibility gives null instead of failing on toString.
      if (__visibility == null) return null;
      return __visibility.toString();
   }


   /**
    * Setzt die Visibility aus ihrem String.
    */
   public void set__visibility(String value) {
      // Parses the string through VisibilityKindEnum.forName and writes the field directly, with
      // no connection check, read-only guard or change tracking.
      __visibility = VisibilityKindEnum.forName(value);
   }


   /**
    * Owned component: setScheduler, the convenience constructor and refSetValue each register this
    * accelerator as the scheduler's immediate composite.
    */
   protected com.sap.ip.bi.bia.Scheduler __scheduler;

   public com.sap.ip.bi.bia.Scheduler getScheduler() {
      assertConnectionOpen("___createInstance(...)");
      return __scheduler;
   }


   /**
    * Der Scheduler wird Komponente dieses Objekts.
    */
   public void setScheduler(com.sap.ip.bi.bia.Scheduler newValue) {
      assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      // The check runs only with a repository and a non-null value. A scheduler owned by another
      // composite is rejected; one owned by nobody or by this object is claimed. Example: giving
      // scheduler S, held by accelerator A, to accelerator B throws CompositionViolationException
      // before any field changes. The value must be a javax.jmi RefObject and an IMMRInstance, or
      // the casts fail.
      if (get___Repository() != null && newValue != null) {
if (((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != null && ((javax.jmi.reflect.RefObject)newValue).refImmediateComposite() != this)
   throw new CompositionViolationException(newValue, null);
((IMMRInstance)newValue).set___ImmediateComposite(this);
      }
      __scheduler = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("scheduler");
   }


   /**
    * @mof.constraint 0..*
    */
   public java.util.Collection getClientDependency() {
      assertConnectionOpen("getClientDependency");
      // Queried on each call from the associations container by association id, with this object
      // as the first end.
      java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

      // In the read-only state the list is wrapped in UnmodifiableList; otherwise the container's
      // list is returned unwrapped.
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }


   /**
    * @mof.constraint 0..*
    */
   public java.util.Collection getConstraint() {
      assertConnectionOpen("getConstraint");
      // Same query-and-wrap pattern as getClientDependency, with a different association id.
      java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }


   /**
    * @mof.constraint 0..*
    */
   public java.util.Collection getImporter() {
      assertConnectionOpen("getImporter");
      java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }


   /**
    * @mof.aggregate org.omg.cwm.objectmodel.core.Namespace
    * @mof.constraint 0..1
    */
   public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
      assertConnectionOpen("getNamespace");

      // Multiplicity 0..1: the first linked object is returned. Null is returned when the query
      // gives null or an empty list, and any further entries are ignored.
      java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
      Object o = null;
      if (list != null && list.size() > 0)
         o = list.iterator().next();
      return (org.omg.cwm.objectmodel.core.Namespace)o;
   }


   /**
    * @mof.aggregate org.omg.cwm.objectmodel.core.Namespace
    * @mof.constraint 0..1
    */
   public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
      assertConnectionOpen("setNamespace");

      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      // Adds a link under the same association id that getNamespace queries. Unlike the attribute
      // setters, this records no state change and no attribute name.
      this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
   }


   /**
    * Convenience constructor taking all attributes for initialization.
    */
   public Accelerator(IRepository repository, String name, VisibilityKind visibility, com.sap.ip.bi.bia.Scheduler scheduler) {
      super(repository);
      ___init();
      // Fields are assigned directly instead of through the setters, so the new object is not
      // marked changed and records no attribute names. The scheduler's current composite is not
      // checked; the scheduler is simply claimed as this object's component.
      __name = name;
      __visibility = visibility;
      // Visibility is claimed as a component too when it happens to be a repository instance.
      if (visibility instanceof IMMRInstance)
         ((IMMRInstance)visibility).set___ImmediateComposite(this);
      __scheduler = scheduler;
      if (scheduler instanceof IMMRInstance)
         ((IMMRInstance)scheduler).set___ImmediateComposite(this);
   }


   /**
    * Initialization.
    */
   private void ___init() {

      ___generatorVersion = "2.4.0";

      // Qualified type name as path segments, here bi, bia, Accelerator; the package path below is
      // the same without the last segment.
      ___qualifiedNameOfType = new String[] {"bi", "bia", "Accelerator"};

      ___mofIdMetaObject = "8ABA9818-356C-41DD-303E-C3FA58F6";

      ___qualifiedNameImmediatePackage = new String[] {"bi", "bia"};

   }


   /**
    * Creates a clone of this instance.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new Accelerator(this.get___Repository());

      // The clone shares the repository and MMR id with the original. Because the fresh object has
      // no scheduler yet, ___copy clones the source's scheduler instead of sharing it.
      mmri.setMmrId(this.getMmrId());
      mmri.___copy((IMMRInstance)this); // copy fields.
      return mmri;
   }


   /**
    * Returns true, that is, applicable multiplicity constraints are enforced.
    */
   public boolean throwsConstraintViolations() {
      // Checked by AcceleratorAnalyzer.refAddLink: when the two ends come from different outermost
      // packages and both return true, the link is refused with ClosureViolationException.
      return true;
   }


   /**
    * Set method for transient effective meta-object id (do nothing here).
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {
   }


   // Static fields for feature identifiers
   private static transient java.util.Map ___mapFeatureId = null; // (String -> Integer)

   /**
    * IDs 0 to 9 select the switch cases in refSetValue and refGetValue; each must match its entry
    * in ___mapFeatureId.
    */
   public static final int ___FeatureID_name = 0;
   public static final int ___FeatureID_visibility = 1;
   public static final int ___FeatureID_scheduler = 2;
   public static final int ___FeatureID_clientDependency = 3;
   public static final int ___FeatureID_constraint = 4;
   public static final int ___FeatureID_importer = 5;
   public static final int ___FeatureID_namespace = 6;
   public static final int ___FeatureID____description = 7;
   public static final int ___FeatureID____qualifiedNameOfType = 8;
   public static final int ___FeatureID____deployUnit = 9;

   /**
    * Initializes feature constants if required.
    */
   public void initFeatureConstants() {
      // Built once, on the first reflective access by any instance, and then shared through the
      // static field.
      if (___mapFeatureId == null) {
         ___mapFeatureId = new java.util.HashMap();
         ___mapFeatureId.put("name", new Integer(___FeatureID_name));
         ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
         ___mapFeatureId.put("scheduler", new Integer(___FeatureID_scheduler));
         ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
         ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
         ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
         ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
         ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }
   }


   /**
    * @see javax.jmi.reflect.RefObject#refSetValue
    */
   public void refSetValue(String featureName, Object value) {
      assertConnectionOpen("refSetValue(...)");

      // A null name fails here with InvalidNameException; an unknown name fails below with
      // InvalidCallException.
      if (featureName == null)
         throw new InvalidNameException(featureName);

      initFeatureConstants();
      // Example: refSetValue("scheduler", s) maps to ID 2, so s is cast to Scheduler, stored and
      // claimed as a component.
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null) {
         throw new InvalidCallException(featureName, null, "refSetValue()");
      } else {
         switch (featureId.intValue()) {
            case ___FeatureID_name:
               getName(); // check connection
               // Unlike setName, this path has no read-only guard and records no changed attribute
               // name; a value of the wrong type fails with ClassCastException.
               __name = (String)value;
               set___State(StateEnum.STATE_CHANGED);
               break;

            case ___FeatureID_visibility:
               getVisibility(); // check connection
               __visibility = (VisibilityKind)value;
               if (value instanceof IMMRInstance)
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               set___State(StateEnum.STATE_CHANGED);
               break;

            case ___FeatureID_scheduler:
               getScheduler(); // check connection
               __scheduler = (com.sap.ip.bi.bia.Scheduler)value;
               if (value instanceof IMMRInstance)
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               set___State(StateEnum.STATE_CHANGED);
               break;

            case ___FeatureID_clientDependency:
               // For multi-valued features, the given collection's elements are added to the
               // current links; existing links are kept, not replaced.
               getClientDependency().addAll((java.util.Collection)value);
               break;

            case ___FeatureID_constraint:
               getConstraint().addAll((java.util.Collection)value);
               break;

            case ___FeatureID_importer:
               getImporter().addAll((java.util.Collection)value);
               break;

            case ___FeatureID_namespace:
               setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
               break;

            case ___FeatureID____description:
               set___Description((String)value);
               break;

            case ___FeatureID____qualifiedNameOfType:
               // The qualified type name arrives as one string and is split with
               // decodeMmrQualifiedName before it is stored.
               set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
               break;

            case ___FeatureID____deployUnit:
               set___DeployUnit((String)value);
               break;

            default:
               throw new InvalidCallException(featureName, null, "refSetValue()");
         }
      }
   }


   /**
    * @see javax.jmi.reflect.RefObject#refGetValue
    */
   public Object refGetValue(String featureName) {
      assertConnectionOpen("refGetValue(...)");

      if (featureName == null)
         throw new InvalidNameException(featureName);

      initFeatureConstants();
      // Same lookup as refSetValue. Example: refGetValue("namespace") yields ID 6 and returns
      // getNamespace(), which may be null.
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null) {
         throw new InvalidCallException(featureName, null, "refGetValue()");
      } else {
         Object oReturn = null;
         switch (featureId.intValue()) {
            case ___FeatureID_name:
               oReturn = getName();
               break;

            case ___FeatureID_visibility:
               oReturn = getVisibility();
               break;

            case ___FeatureID_scheduler:
               oReturn = getScheduler();
               break;

            case ___FeatureID_clientDependency:
               oReturn = getClientDependency();
               break;

            case ___FeatureID_constraint:
               oReturn = getConstraint();
               break;

            case ___FeatureID_importer:
               oReturn = getImporter();
               break;

            case ___FeatureID_namespace:
               oReturn = getNamespace();
               break;

            case ___FeatureID____description:
               oReturn = get___Description();
               break;

            case ___FeatureID____qualifiedNameOfType:
               // The stored segment array is joined into one string with encodeMmrQualifiedName;
               // refSetValue takes this feature as a string as well and decodes it.
               oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
               break;

            case ___FeatureID____deployUnit:
               oReturn = get___DeployUnit();
               break;

            default:
               throw new InvalidCallException(featureName, null, "refSetValue()");
         }
         return oReturn;
      }
   }


   /**
    * Invokes an operation.
    * @see javax.jmi.reflect.RefObject#refInvokeOperation
    * @return null as no Java operation implemented.
    */
   public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
      assertConnectionOpen("refInvokeOperation(...)");

      // Any requested operation yields null once the connection check passes.
      return null;
   }


   /**
    * Copies the attributes and the scheduler component of another instance to
    * this one. NOT copied are associations.
    */
   public void ___copy(IMMRInstance o) {
      // The superclass copies its own state first; the attributes below are copied only when the
      // source is an Accelerator.
      super.___copy(o);
      if (o instanceof com.sap.ip.bi.bia.Accelerator) {
         // Source values are read through its getters; for this class each getter asserts an open
         // connection.
         this.__name = ((com.sap.ip.bi.bia.Accelerator)o).getName();
         this.__visibility = ((com.sap.ip.bi.bia.Accelerator)o).getVisibility();
         com.sap.ip.bi.bia.Scheduler __scheduler_ = ((com.sap.ip.bi.bia.Accelerator)o).getScheduler();
         // A source without a scheduler clears this one. If this object has none yet, the source's
         // scheduler is cloned, so the two do not share it. Otherwise the existing scheduler is
         // overwritten in place through ___copy.
         if (__scheduler_ == null)
            this.__scheduler = null;
         else if (__scheduler == null) {
            this.__scheduler = (com.sap.ip.bi.bia.Scheduler)((com.sap.ip.mmr.IMMRInstance)((com.sap.ip.bi.bia.Accelerator)o).getScheduler()).___clone();
         } else
            ((com.sap.ip.mmr.IMMRInstance)this.__scheduler).___copy((com.sap.ip.mmr.IMMRInstance)__scheduler_);
      }
   }


   /** @see javax.jmi.reflect.RefBaseObject#refDelete() */
   public void refDelete() {
      ((Repository)get___Repository()).setRefDeleteRunning(true);
      java.util.List list = new java.util.ArrayList();
      java.util.Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;

      // The list holds only this object, so the loop's refDelete branch is skipped; the only step
      // it performs is removing every link that has this object as an end.
      list.add(this);

      i = list.iterator();
      while (i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if (ro != null) {
            if (!ro.equals(this))
               ro.refDelete();
               // Remove all links, where one of the deleted objects is an end.
               get___Repository().removeAllLinks(ro);
         }
      }
      // Once the links are removed, the instance is deleted through its class proxy and the
      // delete-running flag set at the start is cleared.
      javax.jmi.reflect.RefClass rcl = refClass();
      ((IRefClass)rcl).deleteInstance(this);
      ((Repository)get___Repository()).setRefDeleteRunning(false);
   }


   /**
    * Get all texts that dependents on language
    * @see com.sap.ip.mmr.IMMRInstance#get___AllTextsLanguageDependent()
    */
   public java.util.Map get___AllTextsLanguageDependent() {
      // Only the description is language dependent; the name is a plain attribute and is left out.
      java.util.Map map = new java.util.HashMap();

      map.put("___description", get___Descriptions());
      return map;
   }


   /**
    * Also set the repository for components.
    * @see com.sap.ip.mmr.mof14.generic.RefObject#set___Repository
    */
   public void set___Repository(IRepository repository) {
      // The repository is handed down to the components, so owner and components use the same
      // repository.
      super.set___Repository(repository);
      if (__visibility instanceof IMMRInstance)
         ((IMMRInstance)__visibility).set___Repository(repository);

      if (__scheduler instanceof IMMRInstance)
         ((IMMRInstance)__scheduler).set___Repository(repository);

   }


   /**
    * Clear transient attributes.
    * @see com.sap.ip.mmr.IMMRInstance#clearTransientAttributes
    */
   public void clearTransientAttributes() {
      super.clearTransientAttributes();

      // Clearing passes on to the components after the superclass has cleared its own transient
      // attributes.
      if (__visibility instanceof IMMRInstance)
         ((IMMRInstance)__visibility).clearTransientAttributes();

      if (__scheduler instanceof IMMRInstance)
         ((IMMRInstance)__scheduler).clearTransientAttributes();

   }


   /**
    * Returns all attribute values as map values referenced by attribute name.
    * @return map name/value of all attributes
    * @see com.sap.ip.mmr.IMMRInstance#get___AttributesValues()
    */
   public java.util.Map get___AttributesValues() {
      // Only the three field-backed attributes appear; association features such as namespace are
      // left out. Values come through the getters, so the connection must be open.
      java.util.Map map = new java.util.HashMap();

      map.put("name", getName());
      map.put("visibility", getVisibility());
      map.put("scheduler", getScheduler());
      return map;
   }


   /**
    * Adds the name of all fields that shall not be stored persistently (transient fields) to the
    * passed set.
    */
   protected void ___getFieldsTransient(java.util.Set transientFields) {
      super.___getFieldsTransient(transientFields);
      // Visibility and the four association features are marked transient, while name and
      // scheduler are not added and stay persistent.
      transientFields.add("visibility");
      transientFields.add("clientDependency");
      transientFields.add("constraint");
      transientFields.add("importer");
      transientFields.add("namespace");
   }

}
