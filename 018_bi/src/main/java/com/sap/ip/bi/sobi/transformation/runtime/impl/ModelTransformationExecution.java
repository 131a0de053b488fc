/*
 * Holds one model transformation execution as a repository object, with nine attribute values kept
 * in fields and eight associations kept as links in the repository's associations container. Every
 * typed getter and setter first asserts an open connection. Setters do nothing on a read-only
 * object; otherwise they mark the object changed and record which attribute changed. refGetValue
 * and refSetValue map a feature name to a numeric id through a lazily built static table and then
 * dispatch to those same accessors, and refDelete builds on them. The status expression is owned
 * as a composite part: it is linked back to this object when set, deep-copied by ___copy and
 * deleted along with the step executions by refDelete.
 */
package com.sap.ip.bi.sobi.transformation.runtime.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.CompositionViolationException;

import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Extends the repository's RefObject base and implements the execution interface of the same
 * simple name, which is why that interface is written with its full package; IMMRInstance declares
 * the bookkeeping calls (state, composite owner, copy, clone) that the methods below implement or
 * use.
 */
public class ModelTransformationExecution extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution {
   /**
    * Fixed serialization id; serialized instances stay readable by this class only while this
    * value is unchanged.
    */
   static final long serialVersionUID = -116529978L;

   /**
    * Creates an instance with no repository and runs only ___init, so the type metadata is set.
    * The association getters dereference get___Repository(), so a repository must be attached
    * first, for example through set___Repository.
    */
   public ModelTransformationExecution() {
      this.___init();
   }

   /**
    * Passes the repository to the base class before ___init, so the instance is bound to it from
    * the start.
    */
   public ModelTransformationExecution(IRepository repos) {
      super(repos);
      this.___init();
   }

   // name (begin) ------------------------------------------------------------

   protected String __name = null;

   /**
    * Like every typed getter here, it first asserts that the connection is open and then returns
    * the stored field; it does no lookup.
    */
   public String getName() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__name;
   }

   /**
    * Setters share one pattern. After the connection check, a read-only object silently keeps its
    * value and no exception is raised. Otherwise the field is replaced, the object is marked
    * STATE_CHANGED and the attribute name is added to the changed-attribute list. Setting the same
    * value again still marks the object changed.
    */
   public void setName(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__name = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("name");
   }

   /**
    * Returns the name without the connection check that getName makes, so reading it has no
    * precondition.
    */
   protected String get___NameMetamodelSpecific() {
      return this.__name;
   }

   // name (end) --------------------------------------------------------------

   // visibility (begin) ------------------------------------------------------

   protected VisibilityKind __visibility;

   public VisibilityKind getVisibility() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__visibility;
   }

   /**
    * Stores the VisibilityKind as given and makes no composite link here, although the full
    * constructor and refSetValue do link it when it is an IMMRInstance.
    */
   public void setVisibility(VisibilityKind newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__visibility = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("visibility");
   }

   /**
    * String form of the visibility: null maps to null, otherwise the enum's toString result is
    * returned.
    */
   public String get__visibility() {
      return this.__visibility == null ? null : this.__visibility.toString();
   }

   /**
    * Parses the name through VisibilityKindEnum.forName. This writer skips the connection check,
    * the read-only test and change tracking, so the object's state is not touched.
    */
   public void set__visibility(String value) {
      this.__visibility = VisibilityKindEnum.forName(value);
   }

   // visibility (end) --------------------------------------------------------

   // startDate (begin) -------------------------------------------------------

   protected String __startDate = null;

   public String getStartDate() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__startDate;
   }

   /**
    * The date is stored as a plain String with no parsing or format check, so any text, including
    * null, is accepted.
    */
   public void setStartDate(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__startDate = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("startDate");
   }

   // startDate (end) ---------------------------------------------------------

   // endDate (begin) ---------------------------------------------------------

   protected String __endDate = null;

   public String getEndDate() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__endDate;
   }

   public void setEndDate(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__endDate = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("endDate");
   }

   // endDate (end) -----------------------------------------------------------

   // inProgress (begin) ------------------------------------------------------

   protected boolean __inProgress = false;

   public boolean isInProgress() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__inProgress;
   }

   /**
    * Primitive flag that defaults to false; through refSetValue it must arrive as a Boolean.
    */
   public void setInProgress(boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__inProgress = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("inProgress");
   }

   // inProgress (end) --------------------------------------------------------

   // successful (begin) ------------------------------------------------------

   protected Boolean __successful = null;

   /**
    * Returns a Boolean that stays null until set, so callers can tell an unset result from false;
    * unboxing it without a null test throws NullPointerException.
    */
   public Boolean isSuccessful() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__successful;
   }

   /**
    * Accepts null, which puts the result back to the unset state.
    */
   public void setSuccessful(Boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__successful = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("successful");
   }

   // successful (end) --------------------------------------------------------

   // status (begin) ----------------------------------------------------------

   protected Expression __status = null;

   public Expression getStatus() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__status;
   }

   /**
    * Besides the usual setter steps, treats the expression as a composite part of this object, so
    * it may have at most one owner.
    */
   public void setStatus(Expression newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      // The ownership check and back link apply only when this object has a repository and a
      // non-null value is given. Clearing with null, or setting before a repository is attached,
      // stores the value unchecked.
      if (this.get___Repository() != null && newValue != null) {
         // An expression already owned by this object passes and is linked again, and one with no
         // owner is adopted. One owned by another object raises CompositionViolationException;
         // because the throw comes before the assignment, the current status, the state and the
         // change list stay untouched.
         if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != null && ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this) {
            throw new CompositionViolationException(newValue, null);
         } else {
            ((IMMRInstance) newValue).set___ImmediateComposite(this);
         }
      }
      this.__status = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("status");
   }

   // status (end) ------------------------------------------------------------

   // withEsrReferences (begin) -----------------------------------------------

   protected boolean __withEsrReferences = false;

   public boolean isWithEsrReferences() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__withEsrReferences;
   }

   /**
    * Same pattern as setName for the second flag, which also defaults to false.
    */
   public void setWithEsrReferences(boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__withEsrReferences = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("withEsrReferences");
   }

   // withEsrReferences (end) -------------------------------------------------

   // transformationMode (begin) ----------------------------------------------

   protected com.sap.ip.bi.sobi.transformation.runtime.TransformationMode __transformationMode;

   public com.sap.ip.bi.sobi.transformation.runtime.TransformationMode getTransformationMode() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__transformationMode;
   }

   /**
    * Same pattern as setName; the mode object is stored as given, and no composite link is made
    * here.
    */
   public void setTransformationMode(com.sap.ip.bi.sobi.transformation.runtime.TransformationMode newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.__transformationMode = newValue;
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("transformationMode");
   }

   /**
    * Mirrors get__visibility: null stays null, otherwise the mode's toString result is returned.
    */
   public String get__transformationMode() {
      return this.__transformationMode == null ? null : this.__transformationMode.toString();
   }

   /**
    * Mirrors set__visibility by parsing through TransformationModeEnum.forName, with no connection
    * check or change tracking.
    */
   public void set__transformationMode(String value) {
      this.__transformationMode = com.sap.ip.bi.sobi.transformation.runtime.TransformationModeEnum.forName(value);
   }

   // transformationMode (end) ------------------------------------------------

   // assoc clientDependency (begin) ------------------------------------------

   public java.util.Collection getClientDependency() {
      this.assertConnectionOpen("getClientDependency");

      // Reads the links of this many-valued association from the repository's associations
      // container, matching this object on the first end. The id string selects the association
      // and must stay identical to the one used by any writer of these links.
      java.util.List container = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

      // For a read-only object the list is wrapped in UnmodifiableList; otherwise the container's
      // list is returned as it is, and refSetValue relies on this when it calls addAll on it.
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return new com.sap.ip.mmr.foundation.UnmodifiableList(container);
      } else {
         return container;
      }
   }

   // assoc clientDependency (end) --------------------------------------------

   // assoc constraint (begin) ------------------------------------------------

   public java.util.Collection getConstraint() {
      this.assertConnectionOpen("getConstraint");

      // Same lookup and read-only wrapping as getClientDependency, for the constraint association,
      // with this object on the first end.
      java.util.List container = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return new com.sap.ip.mmr.foundation.UnmodifiableList(container);
      } else {
         return container;
      }
   }

   // assoc constraint (end) --------------------------------------------------

   // assoc importer (begin) --------------------------------------------------

   public java.util.Collection getImporter() {
      this.assertConnectionOpen("getImporter");

      // Same lookup and read-only wrapping again, for the importer association, with this object
      // on the first end.
      java.util.List container = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return new com.sap.ip.mmr.foundation.UnmodifiableList(container);
      } else {
         return container;
      }
   }

   // assoc importer (end) ----------------------------------------------------

   // assoc namespace (begin) -------------------------------------------------

   public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
      this.assertConnectionOpen("getNamespace");

      // A single-valued association read through the many-valued query, with this object on the
      // first end and the namespace on the other.
      java.util.List container = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);

      java.lang.Object returnValue = null;
      // Takes the first link found. An empty or null result gives null, and any links beyond the
      // first are ignored.
      if (container != null && container.size() > 0) returnValue = container.iterator().next();

      return (org.omg.cwm.objectmodel.core.Namespace) returnValue;
   }

   public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
      this.assertConnectionOpen("setNamespace");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      // Adds a link with this object on the first end, matching the queryFirstEnd in getNamespace.
      // A read-only object is left unchanged without an exception, and no STATE_CHANGED mark or
      // changed attribute name is recorded here.
      this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
   }

   // assoc namespace (end) ---------------------------------------------------

   // assoc transformationActivity (begin) ------------------------------------

   public org.omg.cwm.analysis.transformation.TransformationActivity getTransformationActivity() {
      this.assertConnectionOpen("getTransformationActivity");

      // Here this object sits on the second end, so querySecondEnd is used; the first link's other
      // end is returned, or null when there is none.
      java.util.List container = this.get___Repository().getAssociationsContainer().querySecondEnd("432407EB1CC67BFE55CCC76307ECCDC2", this);

      java.lang.Object returnValue = null;
      if (container != null && container.size() > 0) returnValue = container.iterator().next();

      return (org.omg.cwm.analysis.transformation.TransformationActivity) returnValue;
   }

   public void setTransformationActivity(org.omg.cwm.analysis.transformation.TransformationActivity newValue) {
      this.assertConnectionOpen("setTransformationActivity");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      // Argument order is reversed compared with setNamespace, putting the activity first and this
      // object second, which is what getTransformationActivity queries.
      this.get___Repository().getAssociationsContainer().refAddLink("432407EB1CC67BFE55CCC76307ECCDC2", newValue, this);
   }

   // assoc transformationActivity (end) --------------------------------------

   // assoc stepExecution (begin) ---------------------------------------------

   public java.util.Collection getStepExecution() {
      this.assertConnectionOpen("getStepExecution");

      // Many-valued association with this object on the first end; refDelete reads it to delete
      // every step execution together with this object.
      java.util.List container = this.get___Repository().getAssociationsContainer().queryFirstEnd("00D32F04E2CCFCDF3DA0AD61CAB759B7", this);

      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return new com.sap.ip.mmr.foundation.UnmodifiableList(container);
      } else {
         return container;
      }
   }

   // assoc stepExecution (end) -----------------------------------------------

   // assoc log (begin) -------------------------------------------------------

   public com.sap.ip.bi.sobi.transformation.logging.Log getLog() {
      this.assertConnectionOpen("getLog");

      // The log is found with this object on the second end, and setLog writes the link in the
      // same order.
      java.util.List container = this.get___Repository().getAssociationsContainer().querySecondEnd("D2D3992D-F73A-4250-2922-86359F27", this);

      java.lang.Object returnValue = null;
      if (container != null && container.size() > 0) returnValue = container.iterator().next();

      return (com.sap.ip.bi.sobi.transformation.logging.Log) returnValue;
   }

   public void setLog(com.sap.ip.bi.sobi.transformation.logging.Log newValue) {
      this.assertConnectionOpen("setLog");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.get___Repository().getAssociationsContainer().refAddLink("D2D3992D-F73A-4250-2922-86359F27", newValue, this);
   }

   // assoc log (end) ---------------------------------------------------------

   // assoc sourceModel (begin) -----------------------------------------------

   public org.omg.cwm.objectmodel.core.ModelElement getSourceModel() {
      this.assertConnectionOpen("getSourceModel");

      // Source model lookup with this object on the second end, paired with the refAddLink(id,
      // newValue, this) call in setSourceModel.
      java.util.List container = this.get___Repository().getAssociationsContainer().querySecondEnd("60AE1883-B6D8-4E70-3979-ADF781D5", this);

      java.lang.Object returnValue = null;
      if (container != null && container.size() > 0) returnValue = container.iterator().next();

      return (org.omg.cwm.objectmodel.core.ModelElement) returnValue;
   }

   public void setSourceModel(org.omg.cwm.objectmodel.core.ModelElement newValue) {
      this.assertConnectionOpen("setSourceModel");
      if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         return;
      }
      this.get___Repository().getAssociationsContainer().refAddLink("60AE1883-B6D8-4E70-3979-ADF781D5", newValue, this);
   }

   // assoc sourceModel (end) -------------------------------------------------

   // constructor with all attributes (begin) ---------------------------------

   public ModelTransformationExecution(com.sap.ip.mmr.IRepository repos, String name, VisibilityKind visibility, String startDate, String endDate, boolean inProgress, Boolean successful, Expression status, boolean withEsrReferences, com.sap.ip.bi.sobi.transformation.runtime.TransformationMode transformationMode) {
      // Binds to the repository and runs ___init before assigning, so the type metadata is set
      // first. The fields are then assigned directly, with no connection check, read-only test or
      // change tracking.
      super(repos);
      this.___init();

      this.__name = name;
      this.__visibility = visibility;
      // Each of the three object-valued attributes that is an IMMRInstance becomes a composite
      // part of this object; unlike setStatus, nothing checks whether it already has another
      // owner.
      if (visibility instanceof IMMRInstance) ((IMMRInstance) visibility).set___ImmediateComposite(this);
      this.__startDate = startDate;
      this.__endDate = endDate;
      this.__inProgress = inProgress;
      this.__successful = successful;
      this.__status = status;
      if (status instanceof IMMRInstance) ((IMMRInstance) status).set___ImmediateComposite(this);
      this.__withEsrReferences = withEsrReferences;
      this.__transformationMode = transformationMode;
      if (transformationMode instanceof IMMRInstance) ((IMMRInstance) transformationMode).set___ImmediateComposite(this);
   }

   // constructor with all attributes (end) -----------------------------------

   private void ___init() {
      // Sets the type's identity: its qualified name, its package's qualified name and the meta
      // object id. Every constructor calls this, so ___clone's fresh instance gets the same
      // values.
      this.___generatorVersion = "2.4.0";
      // The type name has four segments ending in the class's simple name; refGetValue encodes
      // this array into one string for the ___qualifiedNameOfType feature.
      this.___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Runtime", "ModelTransformationExecution" };
      this.___mofIdMetaObject = "4A709CEF-E988-452C-257C-F4250FAD";
      this.___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Runtime" };
   }

   /**
    * Builds a new instance in the same repository, gives it this object's MMR id and then copies
    * values through ___copy. Since the fresh instance has no status yet, ___copy clones this
    * object's status instead of sharing it.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new ModelTransformationExecution(this.get___Repository());
      mmri.setMmrId(this.getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   /**
    * Reports true for every instance, whatever its state.
    */
   public boolean throwsConstraintViolations() {
      return true;
   }

   public void set___MofIdMetaObject(String mofIdMetaObject) {
      // the meta object id is fixed by ___init()
   }

   /**
    * Static, so every instance shares it and it is never serialized; initFeatureConstants fills it
    * on first use.
    */
   private static transient Map ___mapFeatureId = null;
   /**
    * Ids 0 to 8 are the nine attributes and 9 to 16 the eight associations. refSetValue and
    * refGetValue switch on them, so a new feature needs an id here, an entry in
    * initFeatureConstants and a case in both switches.
    */
   public static final int ___FeatureID_name = 0;
   public static final int ___FeatureID_visibility = 1;
   public static final int ___FeatureID_startDate = 2;
   public static final int ___FeatureID_endDate = 3;
   public static final int ___FeatureID_inProgress = 4;
   public static final int ___FeatureID_successful = 5;
   public static final int ___FeatureID_status = 6;
   public static final int ___FeatureID_withEsrReferences = 7;
   public static final int ___FeatureID_transformationMode = 8;
   public static final int ___FeatureID_clientDependency = 9;
   public static final int ___FeatureID_constraint = 10;
   public static final int ___FeatureID_importer = 11;
   public static final int ___FeatureID_namespace = 12;
   public static final int ___FeatureID_transformationActivity = 13;
   public static final int ___FeatureID_stepExecution = 14;
   public static final int ___FeatureID_log = 15;
   public static final int ___FeatureID_sourceModel = 16;
   /**
    * Ids 17 to 19 cover features whose names start with three underscores; their accessors are not
    * defined in this class.
    */
   public static final int ___FeatureID____description = 17;
   public static final int ___FeatureID____qualifiedNameOfType = 18;
   public static final int ___FeatureID____deployUnit = 19;

   /**
    * Fills the static name-to-id table on the first call only; later calls find it non-null and
    * return. Each entry boxes the matching id, for example "endDate" to 3.
    */
   public void initFeatureConstants() {
      if (ModelTransformationExecution.___mapFeatureId == null) {
         ModelTransformationExecution.___mapFeatureId = new HashMap();
         ModelTransformationExecution.___mapFeatureId.put("name", new Integer(ModelTransformationExecution.___FeatureID_name));
         ModelTransformationExecution.___mapFeatureId.put("visibility", new Integer(ModelTransformationExecution.___FeatureID_visibility));
         ModelTransformationExecution.___mapFeatureId.put("startDate", new Integer(ModelTransformationExecution.___FeatureID_startDate));
         ModelTransformationExecution.___mapFeatureId.put("endDate", new Integer(ModelTransformationExecution.___FeatureID_endDate));
         ModelTransformationExecution.___mapFeatureId.put("inProgress", new Integer(ModelTransformationExecution.___FeatureID_inProgress));
         ModelTransformationExecution.___mapFeatureId.put("successful", new Integer(ModelTransformationExecution.___FeatureID_successful));
         ModelTransformationExecution.___mapFeatureId.put("status", new Integer(ModelTransformationExecution.___FeatureID_status));
         ModelTransformationExecution.___mapFeatureId.put("withEsrReferences", new Integer(ModelTransformationExecution.___FeatureID_withEsrReferences));
         ModelTransformationExecution.___mapFeatureId.put("transformationMode", new Integer(ModelTransformationExecution.___FeatureID_transformationMode));
         ModelTransformationExecution.___mapFeatureId.put("clientDependency", new Integer(ModelTransformationExecution.___FeatureID_clientDependency));
         ModelTransformationExecution.___mapFeatureId.put("constraint", new Integer(ModelTransformationExecution.___FeatureID_constraint));
         ModelTransformationExecution.___mapFeatureId.put("importer", new Integer(ModelTransformationExecution.___FeatureID_importer));
         ModelTransformationExecution.___mapFeatureId.put("namespace", new Integer(ModelTransformationExecution.___FeatureID_namespace));
         ModelTransformationExecution.___mapFeatureId.put("transformationActivity", new Integer(ModelTransformationExecution.___FeatureID_transformationActivity));
         ModelTransformationExecution.___mapFeatureId.put("stepExecution", new Integer(ModelTransformationExecution.___FeatureID_stepExecution));
         ModelTransformationExecution.___mapFeatureId.put("log", new Integer(ModelTransformationExecution.___FeatureID_log));
         ModelTransformationExecution.___mapFeatureId.put("sourceModel", new Integer(ModelTransformationExecution.___FeatureID_sourceModel));
         ModelTransformationExecution.___mapFeatureId.put("___description", new Integer(ModelTransformationExecution.___FeatureID____description));
         ModelTransformationExecution.___mapFeatureId.put("___qualifiedNameOfType", new Integer(ModelTransformationExecution.___FeatureID____qualifiedNameOfType));
         ModelTransformationExecution.___mapFeatureId.put("___deployUnit", new Integer(ModelTransformationExecution.___FeatureID____deployUnit));
      }
   }

   /**
    * Generic writer. A null name raises InvalidNameException, a name missing from the table raises
    * InvalidCallException, and otherwise the id picks a branch. For example,
    * refSetValue("endDate", "x") looks up 3 and stores "x" in the end date field.
    */
   public void refSetValue(String featureName, Object newValue) {
      this.assertConnectionOpen("refSetValue(...)");
      if (null == featureName) throw new javax.jmi.reflect.InvalidNameException(featureName);
      this.initFeatureConstants();
      Integer featureID = (Integer) ModelTransformationExecution.___mapFeatureId.get(featureName);
      if (null == featureID) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      switch (featureID.intValue()) {
      case ___FeatureID_name: {
         // The getter's result is discarded; the call is made for its connection check before the
         // field is written.
         this.getName();
         this.__name = (String) newValue;
         // Unlike setName, this branch neither skips a read-only object nor records the attribute
         // name as changed; it only marks the object STATE_CHANGED. The other attribute branches
         // behave the same way.
         this.set___State(StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_visibility: {
         this.getVisibility();
         this.__visibility = (VisibilityKind) newValue;
         if (newValue instanceof IMMRInstance) {
            ((IMMRInstance) newValue).set___ImmediateComposite(this);
         }
         this.set___State(StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_startDate: {
         this.getStartDate();
         this.__startDate = (String) newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_endDate: {
         this.getEndDate();
         this.__endDate = (String) newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_inProgress: {
         this.isInProgress();
         // newValue must be a Boolean; null or any other type fails in the cast or unboxing with a
         // runtime exception before the field changes.
         this.__inProgress = ((Boolean) newValue).booleanValue();
         this.set___State(StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_successful: {
         this.isSuccessful();
         this.__successful = (Boolean) newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_status: {
         this.getStatus();
         // Links the expression to this object as owner without the CompositionViolationException
         // check that setStatus makes; refDelete relies on this branch accepting null to detach
         // the status.
         this.__status = (Expression) newValue;
         if (newValue instanceof IMMRInstance) {
            ((IMMRInstance) newValue).set___ImmediateComposite(this);
         }
         this.set___State(StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_withEsrReferences: {
         this.isWithEsrReferences();
         this.__withEsrReferences = ((Boolean) newValue).booleanValue();
         this.set___State(StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_transformationMode: {
         this.getTransformationMode();
         this.__transformationMode = (com.sap.ip.bi.sobi.transformation.runtime.TransformationMode) newValue;
         if (newValue instanceof IMMRInstance) {
            ((IMMRInstance) newValue).set___ImmediateComposite(this);
         }
         this.set___State(StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_clientDependency: {
         // Adds to the current links instead of replacing them, and the value must be a
         // Collection. On a read-only object the getter returns an UnmodifiableList.
         this.getClientDependency().addAll((java.util.Collection) newValue);
         break;
      }
      case ___FeatureID_constraint: {
         this.getConstraint().addAll((java.util.Collection) newValue);
         break;
      }
      case ___FeatureID_importer: {
         this.getImporter().addAll((java.util.Collection) newValue);
         break;
      }
      case ___FeatureID_namespace: {
         // Single-valued associations go through their typed setters, so the read-only test
         // applies here.
         this.setNamespace((org.omg.cwm.objectmodel.core.Namespace) newValue);
         break;
      }
      case ___FeatureID_transformationActivity: {
         this.setTransformationActivity((org.omg.cwm.analysis.transformation.TransformationActivity) newValue);
         break;
      }
      case ___FeatureID_stepExecution: {
         this.getStepExecution().addAll((java.util.Collection) newValue);
         break;
      }
      case ___FeatureID_log: {
         this.setLog((com.sap.ip.bi.sobi.transformation.logging.Log) newValue);
         break;
      }
      case ___FeatureID_sourceModel: {
         this.setSourceModel((org.omg.cwm.objectmodel.core.ModelElement) newValue);
         break;
      }
      case ___FeatureID____description: {
         this.set___Description((String) newValue);
         break;
      }
      case ___FeatureID____qualifiedNameOfType: {
         // The value arrives as one encoded string and is decoded into the name array; refGetValue
         // does the reverse encoding.
         this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) newValue));
         break;
      }
      case ___FeatureID____deployUnit: {
         this.set___DeployUnit((String) newValue);
         break;
      }
      default: {
         throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
      }
   }

   /**
    * Generic reader with the same name checks as refSetValue. Each branch delegates to the typed
    * getter, so connection checks and read-only wrapping of association lists still apply.
    */
   public Object refGetValue(String featureName) {

      this.assertConnectionOpen("refGetValue(...)");
      if (null == featureName) throw new javax.jmi.reflect.InvalidNameException(featureName);
      this.initFeatureConstants();
      Integer featureID = (Integer) ModelTransformationExecution.___mapFeatureId.get(featureName);
      if (null == featureID) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");

      Object oReturn = null;
      switch (featureID.intValue()) {
      case ___FeatureID_name: {
         oReturn = this.getName();
         break;
      }
      case ___FeatureID_visibility: {
         oReturn = this.getVisibility();
         break;
      }
      case ___FeatureID_startDate: {
         oReturn = this.getStartDate();
         break;
      }
      case ___FeatureID_endDate: {
         oReturn = this.getEndDate();
         break;
      }
      case ___FeatureID_inProgress: {
         // Primitive flags are boxed so they fit the Object result; refSetValue expects them back
         // as Boolean.
         oReturn = new Boolean(this.isInProgress());
         break;
      }
      case ___FeatureID_successful: {
         oReturn = this.isSuccessful();
         break;
      }
      case ___FeatureID_status: {
         oReturn = this.getStatus();
         break;
      }
      case ___FeatureID_withEsrReferences: {
         oReturn = new Boolean(this.isWithEsrReferences());
         break;
      }
      case ___FeatureID_transformationMode: {
         oReturn = this.getTransformationMode();
         break;
      }
      case ___FeatureID_clientDependency: {
         oReturn = this.getClientDependency();
         break;
      }
      case ___FeatureID_constraint: {
         oReturn = this.getConstraint();
         break;
      }
      case ___FeatureID_importer: {
         oReturn = this.getImporter();
         break;
      }
      case ___FeatureID_namespace: {
         oReturn = this.getNamespace();
         break;
      }
      case ___FeatureID_transformationActivity: {
         oReturn = this.getTransformationActivity();
         break;
      }
      case ___FeatureID_stepExecution: {
         oReturn = this.getStepExecution();
         break;
      }
      case ___FeatureID_log: {
         oReturn = this.getLog();
         break;
      }
      case ___FeatureID_sourceModel: {
         oReturn = this.getSourceModel();
         break;
      }
      case ___FeatureID____description: {
         oReturn = this.get___Description();
         break;
      }
      case ___FeatureID____qualifiedNameOfType: {
         // Encodes the qualified type name array into a single string, the form that refSetValue
         // decodes.
         oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
         break;
      }
      case ___FeatureID____deployUnit: {
         oReturn = this.get___DeployUnit();
         break;
      }
      default: {
         throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
      }

      return oReturn;
   }

   /**
    * No operations are handled: after the connection check, every request returns null whatever
    * its name or arguments.
    */
   public Object refInvokeOperation(String requestedOperation, java.util.List objParaArray) throws javax.jmi.reflect.RefException {
      this.assertConnectionOpen("refInvokeOperation(...)");

      return null;
   }

   /**
    * Copies attribute values from another instance after the base class copies its own state.
    * Values are read through the source's getters, so the source's connection must be open.
    */
   public void ___copy(IMMRInstance ro) {
      super.___copy(ro);
      // A source of any other type gets only the base-class copy, and this object's attribute
      // fields keep their values.
      if (ro instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) {
         this.__name = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro).getName();
         // Visibility and transformation mode are shared by reference, not cloned, and no
         // composite link is made for them here.
         this.__visibility = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro).getVisibility();
         this.__startDate = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro).getStartDate();
         this.__endDate = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro).getEndDate();
         this.__inProgress = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro).isInProgress();
         this.__successful = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro).isSuccessful();

         // The status expression is owned, so it is not shared. A null source status clears this
         // one; otherwise the source's expression is cloned when this object has none, or copied
         // into this object's existing expression in place.
         Expression __status_ = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro).getStatus();
         if (__status_ == null) {
            this.__status = null;
         } else {
            if (this.__status == null) {
               this.__status = (Expression) ((IMMRInstance) ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro).getStatus()).___clone();
            } else {
               ((IMMRInstance) this.__status).___copy((IMMRInstance) __status_);
            }
         }

         this.__withEsrReferences = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro).isWithEsrReferences();
         this.__transformationMode = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro).getTransformationMode();
      }
   }

   /**
    * Deletes this object together with its owned parts, the status expression and every step
    * execution. The repository's delete-running flag is raised for the whole operation and cleared
    * at the end.
    */
   public void refDelete() {
      ((Repository) this.get___Repository()).setRefDeleteRunning(true);

      java.util.List list = new java.util.ArrayList();
      java.util.Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;

      // Remembers the status expression before detaching it, because refSetValue("status", null)
      // drops the reference.
      ro = (javax.jmi.reflect.RefObject) this.refGetValue("status");
      if (ro != null) list.add(ro);

      this.refSetValue("status", null);

      java.util.Collection c = null;
      // Copies the step executions into a separate list first, so the deletions below, which
      // remove links, do not run while this association's own list is being iterated.
      c = (java.util.Collection) this.refGetValue("stepExecution");
      for (i = c.iterator(); i.hasNext();) {
         ro = (javax.jmi.reflect.RefObject) i.next();
         if (ro != null) {
            list.add(ro);
         }
      }

      // This object goes last, so its own links are removed only after every part has been
      // handled.
      list.add(this);

      for (i = list.iterator(); i.hasNext();) {
         ro = (javax.jmi.reflect.RefObject) i.next();
         if (ro != null) {
            // Parts are deleted through their own refDelete, which may cascade further; this
            // object is skipped because its own removal follows the loop. The links of every
            // entry, including this object, are then removed, and objects at the other end, such
            // as the namespace or log, are not deleted.
            if (!ro.equals(this)) {
               ro.refDelete();
            }
            this.get___Repository().removeAllLinks(ro);
         }
      }

      // The class proxy removes the instance itself, and then the delete-running flag is reset.
      javax.jmi.reflect.RefClass rcl = this.refClass();
      ((IRefClass) rcl).deleteInstance(this);
      ((Repository) this.get___Repository()).setRefDeleteRunning(false);
   }

   /**
    * Only the description is treated as language dependent; the map holds the result of
    * get___Descriptions under the feature name "___description".
    */
   public java.util.Map get___AllTextsLanguageDependent() {
      java.util.Map map = new HashMap();
      map.put("___description", this.get___Descriptions());
      return map;
   }

   /**
    * After the base class takes the repository, it is passed on to each object-valued attribute
    * that is itself an IMMRInstance, so owned parts such as the status expression use the same
    * repository as this object.
    */
   public void set___Repository(IRepository repos) {
      super.set___Repository(repos);
      if (this.__visibility instanceof IMMRInstance) ((IMMRInstance) this.__visibility).set___Repository(repos);
      if (this.__status instanceof IMMRInstance) ((IMMRInstance) this.__status).set___Repository(repos);
      if (this.__transformationMode instanceof IMMRInstance) ((IMMRInstance) this.__transformationMode).set___Repository(repos);
   }

   /**
    * Clears transient state here and in the same three object-valued attributes, in the same way
    * that set___Repository passes on the repository.
    */
   public void clearTransientAttributes() {
      super.clearTransientAttributes();
      if (this.__visibility instanceof IMMRInstance) ((IMMRInstance) this.__visibility).clearTransientAttributes();
      if (this.__status instanceof IMMRInstance) ((IMMRInstance) this.__status).clearTransientAttributes();
      if (this.__transformationMode instanceof IMMRInstance) ((IMMRInstance) this.__transformationMode).clearTransientAttributes();
   }

   /**
    * Returns a new map of the nine attribute values keyed by feature name, with flags boxed;
    * associations are not included. It reads through the getters, so the connection must be open.
    */
   public java.util.Map get___AttributesValues() {
      java.util.Map map = new HashMap();
      map.put("name", this.getName());
      map.put("visibility", this.getVisibility());
      map.put("startDate", this.getStartDate());
      map.put("endDate", this.getEndDate());
      map.put("inProgress", new Boolean(this.isInProgress()));
      map.put("successful", this.isSuccessful());
      map.put("status", this.getStatus());
      map.put("withEsrReferences", new Boolean(this.isWithEsrReferences()));
      map.put("transformationMode", this.getTransformationMode());
      return map;
   }

   /**
    * Adds to the given set the feature names treated as transient for this type: visibility,
    * transformationMode and all eight associations. The name, dates, flags, successful and status
    * are not added.
    */
   protected void ___getFieldsTransient(Set fields) {

      super.___getFieldsTransient(fields);
      fields.add("visibility");
      fields.add("clientDependency");

      fields.add("constraint");

      fields.add("importer");

      fields.add("namespace");

      fields.add("transformationActivity");

      fields.add("stepExecution");

      fields.add("log");

      fields.add("transformationMode");

      fields.add("sourceModel");

   }

}
