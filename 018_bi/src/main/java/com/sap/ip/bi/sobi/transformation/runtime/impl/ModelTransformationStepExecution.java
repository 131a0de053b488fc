/*
 * Represents one run of a model transformation step as a repository object. Scalar attributes live
 * in fields: name, visibility, start and end date strings, an in-progress flag and an optional
 * success flag. A status expression is also held in a field and owned as a composite. Links to the
 * namespace, transformation step, activity execution, call action, client dependencies,
 * constraints and importers are not stored here; each call looks them up in the repository's
 * associations container by association id. The typed accessors and the reflective
 * refGetValue/refSetValue pair reach the same data, the reflective pair dispatching through a
 * lazily built map from feature name to feature id. refDelete uses these pieces to remove the
 * status expression, all links and this object together.
 */
package com.sap.ip.bi.sobi.transformation.runtime.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.CompositionViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * RefObject supplies the state, repository reference, changed-attribute list and connection checks
 * that every accessor below relies on.
 */
public class ModelTransformationStepExecution
   extends RefObject  implements Serializable,IMMRInstance,com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution

{
   /**
    * Fixed serial version id; changing it makes previously serialized instances fail the version
    * check on deserialization.
    */
   static final long serialVersionUID = -2118755238L;

   /**
    * Leaves the repository unset and only fills in the type metadata through ___init.
    */
   public ModelTransformationStepExecution() {
      ___init();
   }

	/**
	 * Binds to the repository before ___init runs, so the instance starts attached.
	 */
	public ModelTransformationStepExecution(IRepository vRepository) {
		super (vRepository);
		___init();
	}

   /**
    * Null until a setter, the full constructor, refSetValue or ___copy assigns it.
    */
   protected String __name = null;

   public String getName() {
		assertConnectionOpen("___createInstance(...)");

      return __name;
   }

   /**
    * While the object is read-only the call does nothing; otherwise it stores the value, marks the
    * object changed and records "name" as a changed attribute.
    */
   public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");


		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
       {
         __name = newValue;
         set___State(StateEnum.STATE_CHANGED);

         add___AttributeNamesChanged("name");
       }
   }

	/**
	 * Returns the raw name without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
      return __name;
   }

   protected VisibilityKind __visibility;

   public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");

      return __visibility;
   }

   public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");


		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
       {
         __visibility = newValue;
         set___State(StateEnum.STATE_CHANGED);

         add___AttributeNamesChanged("visibility");
       }
   }

   /**
    * String form of the visibility for the text-based accessors, null when none is set.
    */
   public String get__visibility()
   {
      if (__visibility == null)
         return null;

      return (__visibility).toString();
   }

   /**
    * Parses the string through VisibilityKindEnum.forName and assigns directly, without the
    * connection check, read-only test or change marking done by setVisibility.
    */
   public void set__visibility(String value)
   {
      __visibility = (VisibilityKind) VisibilityKindEnum.forName(value);
   }

   /**
    * Both dates are kept as plain strings; nothing here parses or compares them.
    */
   protected String __startDate = null;

   public String getStartDate() {
		assertConnectionOpen("___createInstance(...)");

      return __startDate;
   }

   public void setStartDate(String newValue) {
		assertConnectionOpen("___createInstance(...)");


		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
       {
         __startDate = newValue;
         set___State(StateEnum.STATE_CHANGED);

         add___AttributeNamesChanged("startDate");
       }
   }

   protected String __endDate = null;

   public String getEndDate() {
		assertConnectionOpen("___createInstance(...)");

      return __endDate;
   }

   public void setEndDate(String newValue) {
		assertConnectionOpen("___createInstance(...)");


		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
       {
         __endDate = newValue;
         set___State(StateEnum.STATE_CHANGED);

         add___AttributeNamesChanged("endDate");
       }
   }

   /**
    * Primitive, so it defaults to false and can never be null, unlike the success flag below.
    */
   protected boolean __inProgress = false;

   public boolean isInProgress() {
		assertConnectionOpen("___createInstance(...)");

      return __inProgress;
   }

   public void setInProgress(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");


		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
       {
         __inProgress = newValue;
         set___State(StateEnum.STATE_CHANGED);

         add___AttributeNamesChanged("inProgress");
       }
   }

   /**
    * Boxed Boolean, so it can stay null, its default, until a result is set.
    */
   protected Boolean __successful = null;

   public Boolean isSuccessful() {
		assertConnectionOpen("___createInstance(...)");

      return __successful;
   }

   public void setSuccessful(Boolean newValue) {
		assertConnectionOpen("___createInstance(...)");


		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
       {
         __successful = newValue;
         set___State(StateEnum.STATE_CHANGED);

         add___AttributeNamesChanged("successful");
       }
   }

   protected Expression __status = null;

   public Expression getStatus() {
		assertConnectionOpen("___createInstance(...)");

      return __status;
   }

   /**
    * Besides the usual read-only and change handling, this setter enforces single ownership of the
    * status expression.
    */
   public void setStatus(Expression newValue) {
		assertConnectionOpen("___createInstance(...)");


		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
       {
         // The ownership check and claim run only when this object has a repository and the value
         // is non-null. A fresh expression gets this object as its composite; one already owned by
         // another object throws before any field changes; re-setting this object's own expression
         // passes.
         if (get___Repository() != null && newValue != null)
         {
            // the status expression may only belong to one composite
            if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != null &&
                ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this)
               throw new CompositionViolationException(newValue, null);
            
          ((IMMRInstance) newValue).set___ImmediateComposite(this);
         }

         __status = newValue;
         set___State(StateEnum.STATE_CHANGED);

         add___AttributeNamesChanged("status");
       }
   }

   /**
    * Queries the associations container with this object on the first end; a read-only object gets
    * the result wrapped in an UnmodifiableList, otherwise the container's list is returned as is.
    */
   public java.util.Collection getClientDependency()
   {
      assertConnectionOpen("getClientDependency");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);

		return list;
   }

   public java.util.Collection getConstraint()
   {
      assertConnectionOpen("getConstraint");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);

		return list;
   }

   public java.util.Collection getImporter()
   {
      assertConnectionOpen("getImporter");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);

		return list;
   }

   /**
    * Single-valued end: the first element of the query result is returned, and null when the list
    * is null or empty; any further links are ignored.
    */
   public org.omg.cwm.objectmodel.core.Namespace getNamespace()
   {
      assertConnectionOpen("getNamespace");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object ref = null;
		if (list != null && list.size() > 0)
			ref = list.iterator().next();

		return (org.omg.cwm.objectmodel.core.Namespace) ref;
   }

   /**
    * Adds a link with this object on the first end, matching the first-end query in getNamespace;
    * it does not mark the object changed and does nothing while read-only.
    */
   public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
   {
      assertConnectionOpen("setNamespace");

		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
			get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
   }

   public org.omg.cwm.analysis.transformation.TransformationStep getTransformationStep()
   {
      assertConnectionOpen("getTransformationStep");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("7157EB83E824061844D7F3FEA5163197", this);
		Object ref = null;
		if (list != null && list.size() > 0)
			ref = list.iterator().next();

		return (org.omg.cwm.analysis.transformation.TransformationStep) ref;
   }

   public void setTransformationStep(org.omg.cwm.analysis.transformation.TransformationStep newValue)
   {
      assertConnectionOpen("setTransformationStep");

		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
			get___Repository().getAssociationsContainer().refAddLink("7157EB83E824061844D7F3FEA5163197", this, newValue);
   }

   /**
    * Here this object sits on the second end of the association, so the query uses querySecondEnd
    * and the setter below passes this object second.
    */
   public org.omg.cwm.management.warehouseoperation.ActivityExecution getActivityExecution()
   {
      assertConnectionOpen("getActivityExecution");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("00D32F04E2CCFCDF3DA0AD61CAB759B7", this);
		Object ref = null;
		if (list != null && list.size() > 0)
			ref = list.iterator().next();

		return (org.omg.cwm.management.warehouseoperation.ActivityExecution) ref;
   }

   /**
    * Argument order is the reverse of setNamespace: the new value goes on the first end and this
    * object on the second, which is the side getActivityExecution queries.
    */
   public void setActivityExecution(org.omg.cwm.management.warehouseoperation.ActivityExecution newValue)
   {
      assertConnectionOpen("setActivityExecution");

		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
			get___Repository().getAssociationsContainer().refAddLink("00D32F04E2CCFCDF3DA0AD61CAB759B7", newValue, this);
   }

   /**
    * Same second-end layout as the activity execution link; the setter must keep the value first
    * and this object second.
    */
   public org.omg.cwm.objectmodel.behavioral.CallAction getCallAction()
   {
      assertConnectionOpen("getCallAction");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0FC2597BE32935B766B295E82742E609", this);
		Object ref = null;
		if (list != null && list.size() > 0)
			ref = list.iterator().next();

		return (org.omg.cwm.objectmodel.behavioral.CallAction) ref;
   }

   public void setCallAction(org.omg.cwm.objectmodel.behavioral.CallAction newValue)
   {
      assertConnectionOpen("setCallAction");

		if (!(StateEnum.STATE_READ_ONLY.equals(get___State())))
			get___Repository().getAssociationsContainer().refAddLink("0FC2597BE32935B766B295E82742E609", newValue, this);
   }

   /**
    * Assigns every attribute directly, without connection checks, read-only tests or change
    * marking. Visibility and status become owned composites when they are repository instances,
    * but unlike setStatus no composition violation is checked.
    */
   public ModelTransformationStepExecution(
      IRepository vRepository,
      String name,
      VisibilityKind visibility,
      String startDate,
      String endDate,
      boolean inProgress,
      Boolean successful,
      Expression status)
   {
      super (vRepository);

      ___init();

      __name = name;

      __visibility = visibility;
      if (visibility instanceof IMMRInstance)
      {
         ((IMMRInstance)visibility).set___ImmediateComposite(this);
      }

      __startDate = startDate;

      __endDate = endDate;

      __inProgress = inProgress;

      __successful = successful;

      __status = status;
      if (status instanceof IMMRInstance)
      {
         ((IMMRInstance)status).set___ImmediateComposite(this);
      }

   }

	/**
	 * Records the type's qualified name as four segments, the metaobject id and the enclosing
	 * package path, which is the first three of those segments; each constructor calls it.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
	
		___qualifiedNameOfType = new String[4];
			___qualifiedNameOfType[0] = "Sobi";
			___qualifiedNameOfType[1] = "Transformation";
			___qualifiedNameOfType[2] = "Runtime";
			___qualifiedNameOfType[3] = "ModelTransformationStepExecution";
	
		___mofIdMetaObject = "9658817A-D4B9-43FA-3017-8300CDC0";

		___qualifiedNameImmediatePackage = new String[3];
			___qualifiedNameImmediatePackage[0] = "Sobi";
			___qualifiedNameImmediatePackage[1] = "Transformation";
			___qualifiedNameImmediatePackage[2] = "Runtime";
	}

	/**
	 * The clone lives in the same repository and takes the same mmr id, so both objects carry one
	 * repository identity; attribute values come over through ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new ModelTransformationStepExecution(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	/**
	 * Signals that constraint violations on this type are raised as exceptions.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}
	public void set___MofIdMetaObject(String str) {

	}
	
   /**
    * Static and shared by all instances; built once on the first reflective access and reused
    * afterwards.
    */
   private transient static Map ___mapFeatureId = null;

       /**
        * Ids 0 to 6 are attributes, 7 to 13 associations and 14 to 16 base metadata features; the
        * switch cases in refSetValue and refGetValue depend on these values matching the map
        * entries.
        */
       public static final int ___FeatureID_name = 0;
       public static final int ___FeatureID_visibility = 1;
       public static final int ___FeatureID_startDate = 2;
       public static final int ___FeatureID_endDate = 3;
       public static final int ___FeatureID_inProgress = 4;
       public static final int ___FeatureID_successful = 5;
       public static final int ___FeatureID_status = 6;
       public static final int ___FeatureID_clientDependency = 7;
       public static final int ___FeatureID_constraint = 8;
       public static final int ___FeatureID_importer = 9;
       public static final int ___FeatureID_namespace = 10;
       public static final int ___FeatureID_transformationStep = 11;
       public static final int ___FeatureID_activityExecution = 12;
       public static final int ___FeatureID_callAction = 13;

   public static final int ___FeatureID____description = 14;
   public static final int ___FeatureID____qualifiedNameOfType = 15;	public static final int ___FeatureID____deployUnit = 16;
    /**
     * Fills the map only when it is still null, registering all seventeen feature names against
     * the ids above.
     */
    public void initFeatureConstants()
     {
      if (___mapFeatureId == null)
      {
         ___mapFeatureId = new java.util.HashMap();

         ___mapFeatureId.put("name",new Integer(___FeatureID_name));
         ___mapFeatureId.put("visibility",new Integer(___FeatureID_visibility));
         ___mapFeatureId.put("startDate",new Integer(___FeatureID_startDate));
         ___mapFeatureId.put("endDate",new Integer(___FeatureID_endDate));
         ___mapFeatureId.put("inProgress",new Integer(___FeatureID_inProgress));
         ___mapFeatureId.put("successful",new Integer(___FeatureID_successful));
         ___mapFeatureId.put("status",new Integer(___FeatureID_status));
         ___mapFeatureId.put("clientDependency",new Integer(___FeatureID_clientDependency));
         ___mapFeatureId.put("constraint",new Integer(___FeatureID_constraint));
         ___mapFeatureId.put("importer",new Integer(___FeatureID_importer));
         ___mapFeatureId.put("namespace",new Integer(___FeatureID_namespace));
         ___mapFeatureId.put("transformationStep",new Integer(___FeatureID_transformationStep));
         ___mapFeatureId.put("activityExecution",new Integer(___FeatureID_activityExecution));
         ___mapFeatureId.put("callAction",new Integer(___FeatureID_callAction));

         ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));		}
   }

	/* (non-Javadoc)
	 * @see javax.jmi.reflect.RefObject#refSetValue(java.lang.String, java.lang.Object)
	 */
	public void refSetValue(String vFeatureName, Object vValue) 
	{
		// A null feature name throws InvalidNameException; a name missing from the map throws
		// InvalidCallException before any field is touched.
		assertConnectionOpen("refSetValue(...)");
		if (vFeatureName == null)
			throw new InvalidNameException(vFeatureName);

		initFeatureConstants();

		Integer nID = (Integer)___mapFeatureId.get(vFeatureName);

        if (nID == null)
           throw new InvalidCallException(vFeatureName, null, "refSetValue()");

		int nId = nID.intValue();

       switch (nId)
       {
          case ___FeatureID_name:
          		// The getter is called only for its connection check; its result is discarded
          		// before the field is overwritten.
          		getName();

              __name = (String) vValue;

             set___State(StateEnum.STATE_CHANGED);

            break;

          case ___FeatureID_visibility:
          		getVisibility();

              __visibility = (VisibilityKind) vValue;

             if (vValue instanceof IMMRInstance)
             {
                  ((IMMRInstance)vValue).set___ImmediateComposite(this);
             }

             set___State(StateEnum.STATE_CHANGED);

            break;

          case ___FeatureID_startDate:
          		getStartDate();

              __startDate = (String) vValue;

             set___State(StateEnum.STATE_CHANGED);

            break;

          case ___FeatureID_endDate:
          		getEndDate();

              __endDate = (String) vValue;

             set___State(StateEnum.STATE_CHANGED);

            break;

          // The value must be a Boolean; for example refSetValue("inProgress", Boolean.TRUE) maps
          // to id 4 and sets the flag to true, while a null value fails at booleanValue().
          case ___FeatureID_inProgress:
          		isInProgress();

              __inProgress = ((Boolean) vValue).booleanValue();

             set___State(StateEnum.STATE_CHANGED);

            break;

          case ___FeatureID_successful:
          		isSuccessful();

              __successful = (Boolean) vValue;

             set___State(StateEnum.STATE_CHANGED);

            break;

          case ___FeatureID_status:
          		getStatus();

              __status = (Expression) vValue;

             if (vValue instanceof IMMRInstance)
             {
                  ((IMMRInstance)vValue).set___ImmediateComposite(this);
             }

             set___State(StateEnum.STATE_CHANGED);

            break;

          case ___FeatureID_clientDependency:
          		// Collection features add the given elements to the current association list
          		// instead of replacing it.
          		getClientDependency().addAll((java.util.Collection) vValue);

            break;

          case ___FeatureID_constraint:
          		getConstraint().addAll((java.util.Collection) vValue);

            break;

          case ___FeatureID_importer:
          		getImporter().addAll((java.util.Collection) vValue);

            break;

          // Single-valued associations go through the typed setters, so they keep those setters'
          // read-only test and link argument order.
          case ___FeatureID_namespace:
          		setNamespace((org.omg.cwm.objectmodel.core.Namespace) vValue);
			      
            break;

          case ___FeatureID_transformationStep:
          		setTransformationStep((org.omg.cwm.analysis.transformation.TransformationStep) vValue);
			      
            break;

          case ___FeatureID_activityExecution:
          		setActivityExecution((org.omg.cwm.management.warehouseoperation.ActivityExecution) vValue);
			      
            break;

          case ___FeatureID_callAction:
          		setCallAction((org.omg.cwm.objectmodel.behavioral.CallAction) vValue);
			      
            break;

          case ___FeatureID____description:
          		set___Description((String) vValue);
			      
            break;

          case ___FeatureID____qualifiedNameOfType:
          		// The incoming value is an encoded qualified name string and is decoded into
          		// segments; refGetValue encodes it back, so the two calls round-trip.
          		set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)vValue));
			      
            break;

          case ___FeatureID____deployUnit:
          		set___DeployUnit((String) vValue);
			      
            break;

         default:
             throw new InvalidCallException(vFeatureName,null,"refSetValue()");
       }
	}

	/* (non-Javadoc)
	 * @see javax.jmi.reflect.RefObject#refGetValue(java.lang.String)
	 */
	public Object refGetValue(String vFeatureName) 
	{
		// Rejects null and unknown names in the same way as refSetValue, then reads through the
		// typed getters, so the connection check and read-only wrapping apply.
		assertConnectionOpen("refGetValue(...)");
		if (vFeatureName == null)
			throw new InvalidNameException(vFeatureName);

		initFeatureConstants();

		Integer nID = (Integer)___mapFeatureId.get(vFeatureName);

        if (nID == null)
           throw new InvalidCallException(vFeatureName, null, "refGetValue()");

		int nId = nID.intValue();

       Object oReturn = null;

       switch (nId)
       {
          case ___FeatureID_name: oReturn =  getName();
            break;
          case ___FeatureID_visibility: oReturn =  getVisibility();
            break;
          case ___FeatureID_startDate: oReturn =  getStartDate();
            break;
          case ___FeatureID_endDate: oReturn =  getEndDate();
            break;
          // The primitive flag is boxed so it can be returned as an Object.
          case ___FeatureID_inProgress: oReturn =  new Boolean(isInProgress());
            break;
          case ___FeatureID_successful: oReturn =  isSuccessful();
            break;
          case ___FeatureID_status: oReturn =  getStatus();
            break;
          case ___FeatureID_clientDependency: oReturn =  getClientDependency();
            break;
          case ___FeatureID_constraint: oReturn =  getConstraint();
            break;
          case ___FeatureID_importer: oReturn =  getImporter();
            break;
          case ___FeatureID_namespace: oReturn =  getNamespace();
            break;
          case ___FeatureID_transformationStep: oReturn =  getTransformationStep();
            break;
          case ___FeatureID_activityExecution: oReturn =  getActivityExecution();
            break;
          case ___FeatureID_callAction: oReturn =  getCallAction();
            break;
          case ___FeatureID____description:  oReturn =  get___Description();
            break;
          case ___FeatureID____qualifiedNameOfType:  oReturn =  Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
          case ___FeatureID____deployUnit:  oReturn =  get___DeployUnit();
            break;
         default:
             throw new InvalidCallException(vFeatureName,null,"refSetValue()");
       }

		return oReturn;
	}

	/* (non-Javadoc)
	 * @see javax.jmi.reflect.RefObject#refInvokeOperation(java.lang.String, java.util.List)
	 */
	public Object refInvokeOperation(String vOperationName, List vArgs) throws RefException 
	{
        // No operations are defined for this type, so after the connection check every operation
        // name yields null.
        assertConnectionOpen("refInvokeOperation(...)");
	    
	    Object oReturn = null;
	    
	    
		return oReturn;
	}
	
	/**
	 * Copies attributes from any implementation of the interface through its getters; visibility
	 * is taken by reference, while the status expression is handled separately.
	 */
	public void ___copy(IMMRInstance o) {

		super.___copy(o);

		if (o instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) {

         	__name = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) o).getName();

         	__visibility = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) o).getVisibility();

         	__startDate = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) o).getStartDate();

         	__endDate = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) o).getEndDate();

         	__inProgress = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) o).isInProgress();

         	__successful = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) o).isSuccessful();

			// Three cases: if the source has no status, this one is cleared; if this object has
			// none yet, the source's expression is cloned; if both have one, the existing
			// expression is updated in place and keeps its identity.
			Expression __status_ = ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) o).getStatus();
			if (__status_ == null)
				__status = null;
			else if (__status == null)
				__status =  (Expression) ((IMMRInstance) ((com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationStepExecution) o).getStatus()).___clone();
			else 
				((IMMRInstance)__status).___copy((IMMRInstance) __status_);
		} 
	}

	/* (non-Javadoc)
	 * @see javax.jmi.reflect.RefObject#refDelete()
	 */
	public void refDelete() {
		   ((Repository) get___Repository()).setRefDeleteRunning(true);
		   List list = new java.util.ArrayList();
		   Iterator i = null;
		   javax.jmi.reflect.RefObject ro = null;

		   // the composite status is deleted together with this object
		   ro = (javax.jmi.reflect.RefObject) refGetValue("status");
		   if (ro != null)
		   		list.add(ro);
		   refSetValue("status", null);

           // This object goes last into the list, so its links are removed after the owned status
           // has been deleted.
           list.add(this);


		   i = list.iterator();
		   while (i.hasNext()) {
		   		ro = (javax.jmi.reflect.RefObject) i.next();

				if (ro != null) {
					// This object is skipped for refDelete, since calling it again would re-enter
					// this method; its links are still removed below.
					if (!ro.equals(this))
					    ro.refDelete();
					get___Repository().removeAllLinks(ro);
				}
			}
			// After the links are gone, this object is removed from its class's instance set.
			RefClass rcl = refClass();
			((IRefClass)rcl).deleteInstance(this);
		   ((Repository) get___Repository()).setRefDeleteRunning(false);
	}
	
	/**
	 * Only the description is language dependent; its map holds every language variant returned by
	 * get___Descriptions.
	 */
	public Map get___AllTextsLanguageDependent() { 
		Map vMap = new java.util.HashMap ();
		vMap.put("___description", get___Descriptions()); 
		return vMap;
	}
	/**
	 * Owned visibility and status instances follow the owner into the new repository, so
	 * composites never point at a different repository than their owner.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);

			if (__visibility instanceof IMMRInstance)
				((IMMRInstance)__visibility).set___Repository(repository);
			if (__status instanceof IMMRInstance)
				((IMMRInstance)__status).set___Repository(repository);
	}

	/**
	 * Transient attributes are cleared on the owned visibility and status instances as well, in
	 * step with the owner.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		
			if (__visibility instanceof IMMRInstance)
				((IMMRInstance)__visibility).clearTransientAttributes();
			if (__status instanceof IMMRInstance)
				((IMMRInstance)__status).clearTransientAttributes();
	}

	/**
	 * Snapshot of the seven attribute values read through the getters, so the connection must be
	 * open; inProgress is boxed, and association links are not included.
	 */
	public Map get___AttributesValues() 
	{
		Map __mapAttributesValues = new HashMap();
			__mapAttributesValues.put("name",getName());
			__mapAttributesValues.put("visibility",getVisibility());
			__mapAttributesValues.put("startDate",getStartDate());
			__mapAttributesValues.put("endDate",getEndDate());
			__mapAttributesValues.put("inProgress",new Boolean(isInProgress()));
			__mapAttributesValues.put("successful",isSuccessful());
			__mapAttributesValues.put("status",getStatus());

		return __mapAttributesValues;
	}

	/**
	 * Adds visibility and all seven association features to the set collected by the base class;
	 * the association values are held in the associations container, not in fields of this object.
	 */
	protected void ___getFieldsTransient(Set transientFields)
	{
		super.___getFieldsTransient(transientFields);
		
			transientFields.add("visibility");
			transientFields.add("clientDependency");
			transientFields.add("constraint");
			transientFields.add("importer");
			transientFields.add("namespace");
			transientFields.add("transformationStep");
			transientFields.add("activityExecution");
			transientFields.add("callAction");

	}
}
