/*
 * Holds one model element with four plain attributes (name, visibility, isAbstract, textShort) and
 * reaches its links to other elements by querying the repository's associations container rather
 * than through fields. The typed getters and setters first check that the connection is open.
 * Unless the instance state is read-only, a setter then stores the value, marks the state changed
 * and records the attribute name. The reflective refGetValue and refSetValue turn a feature name
 * into a numeric ID through a shared map that is built lazily, then dispatch to the same accessors
 * or fields. refDelete removes owned elements and features before the instance itself, and the
 * remaining hooks copy, clone and report attribute values for the repository.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Combines the repository library's RefObject behaviour with the public ConversionExit interface
 * of the same simple name. Link-valued features are listed as transient in ___getFieldsTransient.
 */
public class ConversionExit extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.core.ConversionExit {

   static final long serialVersionUID = -12795020L;

   /**
    * Every constructor calls ___init so that the type name, meta-object ID and package path are
    * filled in before the object is used.
    */
   public ConversionExit() {
      super();
      ___init();
   }

   public ConversionExit(IRepository repository) {
      super(repository);
      ___init();
   }

   /**
    * Starts null and is also read directly by get___NameMetamodelSpecific.
    */
   protected java.lang.String __name = null;

   /**
    * Returns the raw field with no assertConnectionOpen check, unlike getName.
    */
   protected java.lang.String get___NameMetamodelSpecific() {
      return __name;
   }

   public java.lang.String getName() {
      assertConnectionOpen("___createInstance(...)");
      return __name;
   }

   /**
    * A read-only instance ignores the call silently: there is no exception and no state change.
    * Otherwise the state becomes STATE_CHANGED and "name" is added to the changed attribute names.
    */
   public void setName(java.lang.String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      } else {
         __name = newValue;
         set___State(StateEnum.STATE_CHANGED);
         add___AttributeNamesChanged("name");
      }
   }
   protected VisibilityKind __visibility;

   public VisibilityKind getVisibility() {
      assertConnectionOpen("___createInstance(...)");
      return __visibility;
   }

   public void setVisibility(VisibilityKind newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      } else {
         __visibility = newValue;
         set___State(StateEnum.STATE_CHANGED);
         add___AttributeNamesChanged("visibility");
      }
   }

   /**
    * Gives visibility as text, mapping null to null and anything else to its toString. Neither
    * this method nor set__visibility checks the connection or touches the state.
    */
   public java.lang.String get__visibility() {
      if (__visibility == null) {
         return null;
      } else {
         return ((java.lang.Object) __visibility).toString();
      }
   }

   /**
    * Resolves the text back to an enum value through VisibilityKindEnum.forName and writes the
    * field directly, so no change is recorded.
    */
   public void set__visibility(java.lang.String value) {
      __visibility = VisibilityKindEnum.forName(value);
   }
   /**
    * Defaults to false, the same value ConversionExitClass.correctConstructorArgs puts in place of
    * a missing isAbstract argument.
    */
   protected boolean __isAbstract = false;

   public boolean isAbstract() {
      assertConnectionOpen("___createInstance(...)");
      return __isAbstract;
   }

   public void setAbstract(boolean newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      } else {
         __isAbstract = newValue;
         set___State(StateEnum.STATE_CHANGED);
         add___AttributeNamesChanged("isAbstract");
      }
   }
   protected java.lang.String __textShort = null;

   public java.lang.String getTextShort() {
      assertConnectionOpen("___createInstance(...)");
      return __textShort;
   }

   public void setTextShort(java.lang.String newValue) {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      } else {
         __textShort = newValue;
         set___State(StateEnum.STATE_CHANGED);
         add___AttributeNamesChanged("textShort");
      }
   }

   /**
    * Links are not stored on the instance: each call queries the associations container for the
    * entries at the first end for this object under a fixed association ID. A read-only instance
    * gets an UnmodifiableList wrapper, while any other instance gets the list unwrapped, and
    * refSetValue adds to it directly.
    */
   public Collection getClientDependency() {
      assertConnectionOpen("getClientDependency");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
   }

   public Collection getConstraint() {
      assertConnectionOpen("getConstraint");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
   }

   public Collection getImporter() {
      assertConnectionOpen("getImporter");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
   }

   /**
    * Uses the same association ID as getOwnedElement and setNamespace, queries the first end and
    * keeps only the first entry. A null or empty result gives null.
    */
   public Namespace getNamespace() {
      assertConnectionOpen("getNamespace");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
      java.lang.Object o = null;
      if (list != null && list.size() > 0) {
         o = list.iterator().next();
      }
      return (Namespace) o;
   }

   /**
    * Adds a link from this object to newValue under the namespace association, and a read-only
    * instance ignores the call. Unlike the attribute setters, it neither sets STATE_CHANGED nor
    * records an attribute name.
    */
   public void setNamespace(Namespace newValue) {
      assertConnectionOpen("setNamespace");
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return;
      } else {
         get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
      }
   }

   /**
    * Queries the second end of the namespace association, the opposite direction from
    * getNamespace.
    */
   public Collection getOwnedElement() {
      assertConnectionOpen("getOwnedElement");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
   }

   /**
    * Declared as List rather than Collection, and refSetValue casts the incoming value to List for
    * this feature.
    */
   public List getFeature() {
      assertConnectionOpen("getFeature");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
         return new UnmodifiableList(list);
      } else {
         return list;
      }
   }

   /**
    * Sets the fields directly, bypassing the setters, so no connection check runs and no state
    * change or changed attribute name is recorded. When the visibility value is itself a
    * repository instance, it is told that this object is its immediate composite.
    */
   public ConversionExit(IRepository repository, java.lang.String name, VisibilityKind visibility, boolean isAbstract, java.lang.String textShort) {
      super(repository);
      ___init();
      __name = name;
      __visibility = visibility;
      if (visibility instanceof IMMRInstance) {
         ((IMMRInstance) visibility).set___ImmediateComposite(this);
      }
      __isAbstract = isAbstract;
      __textShort = textShort;
   }

   /**
    * Sets the qualified type name bi.core.ConversionExit, the meta-object ID and the package path
    * bi.core. ConversionExitClass sets the same values.
    */
   private void ___init() {
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new java.lang.String[] {
         "bi",
         "core",
         "ConversionExit"
      };
      ___mofIdMetaObject = "D14A23FF-AADB-2297-12FE-89510917";
      ___qualifiedNameImmediatePackage = new java.lang.String[] {
         "bi",
         "core"
      };
   }

   /**
    * Creates a new instance in the same repository and gives it this object's MMR ID. ___copy then
    * brings over the superclass data and the four attributes.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new ConversionExit(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * Ignores its argument, so this setter cannot replace the meta-object ID set in ___init.
    */
   public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
      return;
   }
   /**
    * Shared by all instances and built on first use. Each value is the matching
    * ___FeatureID constant, which the switches also use.
    */
   private static transient Map ___mapFeatureId = null;
   /**
    * IDs 0-3 are the plain attributes and 4-9 the association-based features. IDs 10-12 are the
    * description, qualified type name and deploy unit, which are reached through the superclass
    * accessors.
    */
   public static final int ___FeatureID_name = 0;
   public static final int ___FeatureID_visibility = 1;
   public static final int ___FeatureID_isAbstract = 2;
   public static final int ___FeatureID_textShort = 3;
   public static final int ___FeatureID_clientDependency = 4;
   public static final int ___FeatureID_constraint = 5;
   public static final int ___FeatureID_importer = 6;
   public static final int ___FeatureID_namespace = 7;
   public static final int ___FeatureID_ownedElement = 8;
   public static final int ___FeatureID_feature = 9;
   public static final int ___FeatureID____description = 10;
   public static final int ___FeatureID____qualifiedNameOfType = 11;
   public static final int ___FeatureID____deployUnit = 12;

   /**
    * Builds the map only while it is still null. refGetValue and refSetValue call this before each
    * lookup, so the map exists by the time they read it.
    */
   public void initFeatureConstants() {
      if (___mapFeatureId == null) {
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
         ___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
         ___mapFeatureId.put("isAbstract", new java.lang.Integer(___FeatureID_isAbstract));
         ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
         ___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
         ___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
         ___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
         ___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
         ___mapFeatureId.put("ownedElement", new java.lang.Integer(___FeatureID_ownedElement));
         ___mapFeatureId.put("feature", new java.lang.Integer(___FeatureID_feature));
         ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
      }
   }

   /**
    * A null name raises InvalidNameException and an unknown name raises InvalidCallException. For
    * the four attributes, this path writes the field and sets STATE_CHANGED without the read-only
    * check the typed setters make, and it records no changed attribute name.
    */
   public void refSetValue(java.lang.String featureName, java.lang.Object value) {
      assertConnectionOpen("refSetValue(...)");
      if (featureName == null) {
         throw new InvalidNameException(featureName);
      } else {
         initFeatureConstants();
         java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
         if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
         } else {
            switch (featureId.intValue()) {
               case ___FeatureID_name :
                  // The getter's return value is discarded; only its connection check takes
                  // effect.
                  getName();
                  this.__name = (java.lang.String) value;
                  set___State(StateEnum.STATE_CHANGED);
                  break;
               case ___FeatureID_visibility :
                  getVisibility();
                  this.__visibility = (VisibilityKind) value;
                  // As in the full constructor, a visibility value that is a repository instance
                  // gets this object as its immediate composite.
                  if (value instanceof IMMRInstance) {
                     ((IMMRInstance) value).set___ImmediateComposite(this);
                  }
                  set___State(StateEnum.STATE_CHANGED);
                  break;
               case ___FeatureID_isAbstract :
                  isAbstract();
                  // A null value fails here on unboxing with NullPointerException, and a value
                  // that is not a Boolean fails the cast with ClassCastException.
                  this.__isAbstract = ((java.lang.Boolean) value).booleanValue();
                  set___State(StateEnum.STATE_CHANGED);
                  break;
               case ___FeatureID_textShort :
                  getTextShort();
                  this.__textShort = (java.lang.String) value;
                  set___State(StateEnum.STATE_CHANGED);
                  break;
               // Collection features are appended to, not replaced: the values are added to the
               // list the getter returns, which is an UnmodifiableList wrapper on a read-only
               // instance.
               case ___FeatureID_clientDependency :
                  getClientDependency().addAll((Collection) value);
                  break;
               case ___FeatureID_constraint :
                  getConstraint().addAll((Collection) value);
                  break;
               case ___FeatureID_importer :
                  getImporter().addAll((Collection) value);
                  break;
               // The single-valued namespace goes through setNamespace, which adds a link and
               // keeps its read-only check.
               case ___FeatureID_namespace :
                  setNamespace((Namespace) value);
                  break;
               case ___FeatureID_ownedElement :
                  getOwnedElement().addAll((Collection) value);
                  break;
               case ___FeatureID_feature :
                  getFeature().addAll((List) value);
                  break;
               case ___FeatureID____description :
                  set___Description((String) value);
                  break;
               // The value arrives as one encoded string, which Utilities decodes into name parts.
               // refGetValue uses the matching encode call.
               case ___FeatureID____qualifiedNameOfType :
                  set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                  break;
               case ___FeatureID____deployUnit :
                  set___DeployUnit((String) value);
                  break;
               default :
                  throw new InvalidCallException(featureName, null, "refSetValue()");
            }
         }
      }
   }

   /**
    * Uses the same name lookup and the same errors as refSetValue. isAbstract is boxed into a
    * Boolean, and the qualified type name is returned as one encoded string.
    */
   public java.lang.Object refGetValue(java.lang.String featureName) {
      assertConnectionOpen("refGetValue(...)");
      if (featureName == null) {
         throw new InvalidNameException(featureName);
      } else {
         initFeatureConstants();
         java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
         if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
         } else {
            java.lang.Object oReturn = null;
            switch (featureId.intValue()) {
               case ___FeatureID_name :
                  oReturn = getName();
                  break;
               case ___FeatureID_visibility :
                  oReturn = getVisibility();
                  break;
               case ___FeatureID_isAbstract :
                  oReturn = new java.lang.Boolean(isAbstract());
                  break;
               case ___FeatureID_textShort :
                  oReturn = getTextShort();
                  break;
               case ___FeatureID_clientDependency :
                  oReturn = getClientDependency();
                  break;
               case ___FeatureID_constraint :
                  oReturn = getConstraint();
                  break;
               case ___FeatureID_importer :
                  oReturn = getImporter();
                  break;
               case ___FeatureID_namespace :
                  oReturn = getNamespace();
                  break;
               case ___FeatureID_ownedElement :
                  oReturn = getOwnedElement();
                  break;
               case ___FeatureID_feature :
                  oReturn = getFeature();
                  break;
               case ___FeatureID____description :
                  oReturn = get___Description();
                  break;
               case ___FeatureID____qualifiedNameOfType :
                  oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                  break;
               case ___FeatureID____deployUnit :
                  oReturn = get___DeployUnit();
                  break;
               default :
                  throw new InvalidCallException(featureName, null, "refSetValue()");
            }
            return oReturn;
         }
      }
   }

   /**
    * This type defines no operations, so after the connection check every request returns null.
    */
   public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, List args) throws RefException {
      assertConnectionOpen("refInvokeOperation(...)");
      return null;
   }

   /**
    * Copies the four attributes through the source's public getters only when the source
    * implements the ConversionExit interface; for any other source, only the superclass part is
    * copied.
    */
   public void ___copy(IMMRInstance o) {
      super.___copy(o);
      if (o instanceof com.sap.ip.bi.core.ConversionExit) {
         __name = ((com.sap.ip.bi.core.ConversionExit) o).getName();
         __visibility = ((com.sap.ip.bi.core.ConversionExit) o).getVisibility();
         __isAbstract = ((com.sap.ip.bi.core.ConversionExit) o).isAbstract();
         __textShort = ((com.sap.ip.bi.core.ConversionExit) o).getTextShort();
      }
   }

   /**
    * Marks the repository as running a delete and clears that mark at the end. Owned elements and
    * then features are gathered into a list, skipping nulls, and this object is appended last.
    */
   public void refDelete() {
      ((Repository) this.get___Repository()).setRefDeleteRunning(true);
      java.util.List list = new java.util.ArrayList();
      java.util.Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;
      java.util.Collection c = null;
      // Everything is gathered before deleting, so the loop below does not walk the association
      // lists while nested deletes remove links from them.
      c = (Collection) refGetValue("ownedElement");
      for (i = c.iterator(); i.hasNext();) {
         ro = (javax.jmi.reflect.RefObject) i.next();
         if (ro != null)
            list.add(ro);
      }
      c = (Collection) refGetValue("feature");
      for (i = c.iterator(); i.hasNext();) {
         ro = (javax.jmi.reflect.RefObject) i.next();
         if (ro != null)
            list.add(ro);
      }
      list.add(this);
      for (i = list.iterator(); i.hasNext();) {
         ro = (javax.jmi.reflect.RefObject) i.next();
         if (ro != null) {
            // This object is skipped here because calling refDelete on it would recurse; only its
            // links are removed. Every other gathered object is deleted and then has its links
            // removed.
            if (!ro.equals(this))
               ro.refDelete();
            get___Repository().removeAllLinks(ro);
         }
      }
      // After all links are gone, the class proxy's deleteInstance removes this instance.
      RefClass rcl = refClass();
      ((IRefClass) rcl).deleteInstance(this);
      ((Repository) this.get___Repository()).setRefDeleteRunning(false);
   }

   /**
    * Only the description texts are language dependent, and they are returned under the key
    * "___description".
    */
   public java.util.Map get___AllTextsLanguageDependent() {
      java.util.Map map = new java.util.HashMap();
      map.put("___description", get___Descriptions());
      return map;
   }

   /**
    * Passes the new repository on to the visibility value when that value is a repository
    * instance, so the composite part follows its owner.
    */
   public void set___Repository(IRepository repository) {
      super.set___Repository(repository);
      if (__visibility instanceof IMMRInstance) {
         ((IMMRInstance) __visibility).set___Repository(repository);
      }
   }

   /**
    * Also clears the transient data of the visibility value when that value is a repository
    * instance.
    */
   public void clearTransientAttributes() {
      super.clearTransientAttributes();
      if (__visibility instanceof IMMRInstance) {
         ((IMMRInstance) __visibility).clearTransientAttributes();
      }
   }

   /**
    * Builds a snapshot of the four plain attributes keyed by feature name, with isAbstract boxed.
    * Link features are not included, and each getter asserts that the connection is open.
    */
   public java.util.Map get___AttributesValues() {
      java.util.Map map = new HashMap();
      map.put("name", getName());
      map.put("visibility", getVisibility());
      map.put("isAbstract", new Boolean(isAbstract()));
      map.put("textShort", getTextShort());
      return map;
   }

   /**
    * Adds visibility and all six association-based features to the transient names; name,
    * isAbstract and textShort are not added.
    */
   protected void ___getFieldsTransient(java.util.Set transientFields) {
      super.___getFieldsTransient(transientFields);
      transientFields.add("visibility");
      transientFields.add("clientDependency");
      transientFields.add("constraint");
      transientFields.add("importer");
      transientFields.add("namespace");
      transientFields.add("ownedElement");
      transientFields.add("feature");
   }
}
