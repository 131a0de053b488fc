/*
 * Holds the attribute values of a model transformation task object and reads and writes its
 * relationships through the repository's associations container, keyed by fixed association ids.
 * Each of the six typed setters checks the connection, does nothing when the object state is
 * read-only, and otherwise stores the value, marks the state changed and records the attribute
 * name. Multi-valued association getters query one end of an association for this object and wrap
 * the result in UnmodifiableList when read-only. Reflective access by feature name maps names to
 * integer ids through a lazily built static map and dispatches to the typed accessors. refDelete
 * removes owned and feature elements, every collected link, and finally the instance itself.
 */
package com.sap.ip.bi.sobi.transformation.tasks.impl;

import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Extends RefObject, which supplies the state, connection check and repository access used
 * throughout, and implements IMMRInstance, whose clone, copy, repository and transient-field hooks
 * are overridden further down.
 */
public class ModelTransformationTask
	extends RefObject
	implements Serializable, IMMRInstance ,com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask
{

     static final long serialVersionUID = 326076183;

	/**
	 * Creates an instance without passing a repository; ___init fills only the type metadata, so
	 * every attribute keeps its field default of null or false.
	 */
	public ModelTransformationTask()
	{
		___init();
	}
	
	/**
	 * Passes the repository to the base class before ___init runs; the association accessors later
	 * reach the container through get___Repository().
	 */
	public ModelTransformationTask(IRepository pRepository)
	{
		 
		super(pRepository);
		 
		___init();
	}
	
    /**
     * Backing field for the name attribute; null until set, and also returned unchecked by
     * get___NameMetamodelSpecific.
     */
    protected String __name = null;
	/**
	 * The connection check runs before the locally held field is read, as in every attribute
	 * getter here.
	 */
	public String getName() 
	{
		assertConnectionOpen( "___createInstance(...)" ) ;
			
			return __name;

	}
	/**
	 * In read-only state the call returns silently, so the caller gets no sign that the value was
	 * ignored; otherwise the state becomes changed and "name" is added to the changed attribute
	 * names.
	 */
	public  void setName(String pnewValue)
	{
		assertConnectionOpen( "___createInstance(...)" ) ;
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__name = pnewValue;
		set___State( StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	
	/**
	 * Returns the raw name field without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific()
	{
		return __name;
	}
	
    /**
     * Holds an enumeration value; when that value is itself an IMMRInstance, the full constructor
     * and refSetValue make this object its immediate composite, and set___Repository and
     * clearTransientAttributes pass their calls on to it.
     */
    protected VisibilityKind __visibility ;
	public VisibilityKind getVisibility() 
	{
		assertConnectionOpen( "___createInstance(...)" ) ;
			
			return __visibility;

	}
	public  void setVisibility(VisibilityKind pnewValue)

	{
		assertConnectionOpen( "___createInstance(...)" ) ;
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__visibility = pnewValue;
		set___State( StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}
		
	/**
		get string representation of attribute 'visibility' from enumeration type
		@return String Enumeration represented as String
	*/
	public String get__visibility()
	{
		// Null stays null rather than becoming a string; otherwise the enum's toString form, which
		// set__visibility turns back through VisibilityKindEnum.forName.
		if (__visibility==null)
		return null;
		
		return __visibility.toString();
	}

	/**
		set string representation of attribute 'visibility' from enumeration type
		@param _visibility String Enumeration represented as String
	*/
	public void set__visibility(String _visibility)
	{
		// Unlike setVisibility, this writes the field directly: no connection check, no read-only
		// check, no state change and no changed-attribute entry.
		__visibility =  VisibilityKindEnum.forName(_visibility);
	}
    /**
     * Primitive flag, so it defaults to false and can never be null; refGetValue and
     * get___AttributesValues box it as Boolean.
     */
    protected boolean __isAbstract = false;
	public boolean isAbstract() 
	{
		assertConnectionOpen( "___createInstance(...)" ) ;
			
			return __isAbstract;

	}
	public  void setAbstract(boolean pnewValue)

	{
		assertConnectionOpen( "___createInstance(...)" ) ;
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__isAbstract = pnewValue;
		set___State( StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}
		
    /**
     * Handled like visibility: enum typed, with a string form through get__targetObjectType and
     * set__targetObjectType, and listed among the transient fields.
     */
    protected TlogoKind __targetObjectType ;
	public TlogoKind getTargetObjectType() 
	{
		assertConnectionOpen( "___createInstance(...)" ) ;
			
			return __targetObjectType;

	}
	public  void setTargetObjectType(TlogoKind pnewValue)

	{
		assertConnectionOpen( "___createInstance(...)" ) ;
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__targetObjectType = pnewValue;
		set___State( StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("targetObjectType");
	}
		
	/**
		get string representation of attribute 'targetObjectType' from enumeration type
		@return String Enumeration represented as String
	*/
	public String get__targetObjectType()
	{
		if (__targetObjectType==null)
		return null;
		
		return __targetObjectType.toString();
	}

	/**
		set string representation of attribute 'targetObjectType' from enumeration type
		@param _targetObjectType String Enumeration represented as String
	*/
	public void set__targetObjectType(String _targetObjectType)
	{
		// Same direct write as set__visibility, bypassing the read-only guard and the
		// changed-state bookkeeping.
		__targetObjectType =  TlogoKindEnum.forName(_targetObjectType);
	}
    /**
     * Defaults to false; unlike the two enum attributes it is not added to the transient field
     * set.
     */
    protected boolean __noReuseRequested = false;
	public boolean isNoReuseRequested() 
	{
		assertConnectionOpen( "___createInstance(...)" ) ;
			
			return __noReuseRequested;

	}
	public  void setNoReuseRequested(boolean pnewValue)

	{
		assertConnectionOpen( "___createInstance(...)" ) ;
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__noReuseRequested = pnewValue;
		set___State( StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("noReuseRequested");
	}
		
    /**
     * Defaults to false; copied by ___copy and reported by get___AttributesValues along with the
     * other five attributes.
     */
    protected boolean __targetObjectReused = false;
	public boolean isTargetObjectReused() 
	{
		assertConnectionOpen( "___createInstance(...)" ) ;
			
			return __targetObjectReused;

	}
	public  void setTargetObjectReused(boolean pnewValue)

	{
		assertConnectionOpen( "___createInstance(...)" ) ;
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__targetObjectReused = pnewValue;
		set___State( StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("targetObjectReused");
	}
		
	/**
	 * Multi-valued association getters share one pattern: the associations container is queried
	 * for this object at one end of a fixed association id, and the list is wrapped as
	 * UnmodifiableList only in read-only state. Otherwise the container's list is handed back as
	 * it is, and refSetValue adds elements to that list through addAll.
	 */
	public java.util.Collection getClientDependency()
	{
		assertConnectionOpen( "getClientDependency" ) ;
		
				// queryFirstEnd looks up partners where this object sits at the first end of the
				// link; getters using querySecondEnd look from the other side.
				java.util.List list =get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	public java.util.Collection  getConstraint()
	{
		assertConnectionOpen( "getConstraint" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	public java.util.Collection  getImporter()
	{
		assertConnectionOpen( "getImporter" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	/**
	 * Single-valued: the same first-end query as a collection, reduced to its first element, or
	 * null when the query returns null or an empty list; no read-only wrap applies to a single
	 * object.
	 */
	public org.omg.cwm.objectmodel.core.Namespace  getNamespace()
	{
		assertConnectionOpen( "getNamespace" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
				Object oReturn = null;
				// If more than one element is linked, any beyond the first are ignored.
				if (list != null && list.size() > 0)
				{
					oReturn = list.iterator().next();
				}
				return (org.omg.cwm.objectmodel.core.Namespace ) oReturn;
		
	}
	
	
	/**
	 * Read-only state makes this a silent no-op; otherwise a link is added with this object first
	 * and the namespace second, matching the queryFirstEnd in getNamespace. Nothing here removes
	 * an earlier namespace link first.
	 */
	public void setNamespace(Namespace pNewValue  )
	{
		assertConnectionOpen( "setNamespace" ) ;
		

				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return;
				get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this, pNewValue);
		
	}
			
	
	
	/**
	 * Uses the same association id as getNamespace but queries the second end, so it returns the
	 * elements whose namespace link points at this object.
	 */
	public java.util.Collection  getOwnedElement()
	{
		assertConnectionOpen( "getOwnedElement" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	public java.util.List  getFeature()
	{
		assertConnectionOpen( "getFeature" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	public java.util.Collection  getTransformation()
	{
		assertConnectionOpen( "getTransformation" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().queryFirstEnd("BFDBEEA5B82640785940284D6C9C0D4F",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	/**
	 * getInverseTask and getOriginalTask read one association from opposite ends: if task A lists
	 * task B as an inverse task, then B lists A as an original task.
	 */
	public java.util.Collection  getInverseTask()
	{
		assertConnectionOpen( "getInverseTask" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().queryFirstEnd("4920F3C3468F7AA19E8D522353711A83",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	public java.util.Collection  getOriginalTask()
	{
		assertConnectionOpen( "getOriginalTask" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().querySecondEnd("4920F3C3468F7AA19E8D522353711A83",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	/**
	 * Typed as java.util.List rather than Collection, so refSetValue casts the new value to List
	 * for this feature, as it does for feature, typeExpression and nameExpression.
	 */
	public java.util.List  getReuseExpression()
	{
		assertConnectionOpen( "getReuseExpression" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().querySecondEnd("BA6E8017-0583-48F1-0BBD-A333B45F",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	/**
	 * Looked up from the second end, so the source model is the first-end partner of a link whose
	 * second end is this task; returns the first match or null.
	 */
	public org.omg.cwm.objectmodel.core.ModelElement  getSourceModel()
	{
		assertConnectionOpen( "getSourceModel" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().querySecondEnd("7783373E-9F70-4D18-0EA9-D508B3C3",this);
				Object oReturn = null;
				if (list != null && list.size() > 0)
				{
					oReturn = list.iterator().next();
				}
				return (org.omg.cwm.objectmodel.core.ModelElement ) oReturn;
		
	}
	
	
	/**
	 * Adds the link with the model first and this task second, the mirror of setNamespace, so that
	 * getSourceModel's querySecondEnd finds it; a no-op in read-only state.
	 */
	public void setSourceModel(ModelElement pNewValue  )
	{
		assertConnectionOpen( "setSourceModel" ) ;
		

				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return;
				get___Repository().getAssociationsContainer().refAddLink("7783373E-9F70-4D18-0EA9-D508B3C3",pNewValue, this);
		
	}
			
	
	
	public java.util.List  getTypeExpression()
	{
		assertConnectionOpen( "getTypeExpression" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().querySecondEnd("3E555410-8E34-4F89-0C02-8AA4A983",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	public java.util.List  getNameExpression()
	{
		assertConnectionOpen( "getNameExpression" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().querySecondEnd("8BCC6713-F994-4CE5-2E98-A29492FA",this);
				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return new UnmodifiableList(list);
				return list;
		
	}
	
	
	/**
	 * Same single-valued pattern as getSourceModel, under its own association id.
	 */
	public org.omg.cwm.objectmodel.core.ModelElement  getTargetModel()
	{
		assertConnectionOpen( "getTargetModel" ) ;
		
				java.util.List list =get___Repository().getAssociationsContainer().querySecondEnd("0450C5CA-C432-4C12-15EC-E4F40B4F",this);
				Object oReturn = null;
				if (list != null && list.size() > 0)
				{
					oReturn = list.iterator().next();
				}
				return (org.omg.cwm.objectmodel.core.ModelElement ) oReturn;
		
	}
	
	
	/**
	 * The link order matches getTargetModel's second-end query; nothing here removes an earlier
	 * target model link.
	 */
	public void setTargetModel(ModelElement pNewValue  )
	{
		assertConnectionOpen( "setTargetModel" ) ;
		

				if (StateEnum.STATE_READ_ONLY.equals(get___State()))
					return;
				get___Repository().getAssociationsContainer().refAddLink("0450C5CA-C432-4C12-15EC-E4F40B4F",pNewValue, this);
		
	}
			
	


    /**
     * Stores all six attributes directly, without the connection check, read-only guard or
     * changed-state marking that the setters perform; ___init runs first so the type metadata is
     * set before any value.
     */
    public ModelTransformationTask( IRepository pRepository
                            ,String pName
                            ,VisibilityKind pVisibility
                            ,boolean pIsAbstract
                            ,TlogoKind pTargetObjectType
                            ,boolean pNoReuseRequested
                            ,boolean pTargetObjectReused){
      super(pRepository);
      ___init();
		__name= pName ;
					__visibility=pVisibility ;
		// When the enum value is also an IMMRInstance, this task becomes its immediate composite,
		// the same registration refSetValue performs.
		if (pVisibility instanceof IMMRInstance)
		{
			((IMMRInstance) pVisibility).set___ImmediateComposite(this);	
			 
		}
				__isAbstract=pIsAbstract;

					__targetObjectType=pTargetObjectType ;
		if (pTargetObjectType instanceof IMMRInstance)
		{
			((IMMRInstance) pTargetObjectType).set___ImmediateComposite(this);	
			 
		}
				__noReuseRequested=pNoReuseRequested;

					__targetObjectReused=pTargetObjectReused;

    }

	/**
	 * Called by every constructor, so the type metadata is present even on an instance built
	 * without a repository; no attribute field is touched here.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] 
										{"Sobi","Transformation","Tasks","ModelTransformationTask"};
		//set id of metaobject
		___mofIdMetaObject = "0BAF137A-7352-45A3-2771-FAF03417";
		//set qualified name of immediate package, i.e. first part of '___qualifiedNameOfType' but without the type name itself
		___qualifiedNameImmediatePackage = new String[] 
										{"Sobi","Transformation","Tasks"};
	
									}
	
	/**
	 * The clone gets the same repository and MMR id as this object, then ___copy brings over the
	 * base state and the six attributes; association links are not duplicated here.
	 */
	public IMMRInstance ___clone()
	{
		IMMRInstance clone = new ModelTransformationTask(get___Repository());
		
		clone.setMmrId(getMmrId());
		clone.___copy(this);
		return clone;
	}
	
	/**
	 * indicates whether this class throws constraint violations
	 *
	 */
	public boolean throwsConstraintViolations()
	{
		 return true;
	}
	
	

	public void set___MofIdMetaObject(String aMofIdMetaObject)
	{
		
	}

	
				/**
				 * Static, so one map is shared by all instances; it stays null until the first
				 * reflective call builds it in initFeatureConstants.
				 */
				private static transient Map ___mapFeatureId = null;
	
				
	/**
	 * Attribute ids run 0 to 5, association ids 6 to 19 and base-object ids 20 to 22; each must
	 * stay distinct, since they are the case labels of the switches in refSetValue and
	 * refGetValue.
	 */
	public static  final int ___FeatureID_name = 0;
	public static  final int ___FeatureID_visibility = 1;
	public static  final int ___FeatureID_isAbstract = 2;
	public static  final int ___FeatureID_targetObjectType = 3;
	public static  final int ___FeatureID_noReuseRequested = 4;
	public static  final int ___FeatureID_targetObjectReused = 5;


	public static  final int ___FeatureID_clientDependency = 6;
	public static  final int ___FeatureID_constraint = 7;
	public static  final int ___FeatureID_importer = 8;
	public static  final int ___FeatureID_namespace = 9;
	public static  final int ___FeatureID_ownedElement = 10;
	public static  final int ___FeatureID_feature = 11;
	public static  final int ___FeatureID_transformation = 12;
	public static  final int ___FeatureID_inverseTask = 13;
	public static  final int ___FeatureID_originalTask = 14;
	public static  final int ___FeatureID_reuseExpression = 15;
	public static  final int ___FeatureID_sourceModel = 16;
	public static  final int ___FeatureID_typeExpression = 17;
	public static  final int ___FeatureID_nameExpression = 18;
	public static  final int ___FeatureID_targetModel = 19;

	public static  final int ___FeatureID____description = 20;
	public static  final int ___FeatureID____qualifiedNameOfType = 21;
	public static  final int ___FeatureID____deployUnit = 22;


	/**
	 * Fills the name-to-id map only while it is still null; both reflective methods call this
	 * before their lookup. The keys are the exact strings those methods accept, e.g. "targetModel"
	 * maps to 19.
	 */
	public void initFeatureConstants()
	{
		
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new HashMap();
	   
	   ___mapFeatureId.put("name", new Integer(___FeatureID_name));
	   ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
	   ___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract));
	   ___mapFeatureId.put("targetObjectType", new Integer(___FeatureID_targetObjectType));
	   ___mapFeatureId.put("noReuseRequested", new Integer(___FeatureID_noReuseRequested));
	   ___mapFeatureId.put("targetObjectReused", new Integer(___FeatureID_targetObjectReused));
	   ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
	   ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
	   ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
	   ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
	   ___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
	   ___mapFeatureId.put("feature", new Integer(___FeatureID_feature));
	   ___mapFeatureId.put("transformation", new Integer(___FeatureID_transformation));
	   ___mapFeatureId.put("inverseTask", new Integer(___FeatureID_inverseTask));
	   ___mapFeatureId.put("originalTask", new Integer(___FeatureID_originalTask));
	   ___mapFeatureId.put("reuseExpression", new Integer(___FeatureID_reuseExpression));
	   ___mapFeatureId.put("sourceModel", new Integer(___FeatureID_sourceModel));
	   ___mapFeatureId.put("typeExpression", new Integer(___FeatureID_typeExpression));
	   ___mapFeatureId.put("nameExpression", new Integer(___FeatureID_nameExpression));
	   ___mapFeatureId.put("targetModel", new Integer(___FeatureID_targetModel));

	   ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
	   ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
	   ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

   		}
	}
	
	//SetAttributesValues
	 public void refSetValue(String value,Object newValue){
	 	
	 	
		// Sets a feature by name: attributes are assigned to their fields, multi-valued
		// associations get new elements through addAll on the getter's list, and single-valued
		// associations go through their setters.
		assertConnectionOpen( "refSetValue(...)" ) ;
		// A null name fails with InvalidNameException, while a name missing from the map fails
		// with InvalidCallException below.
		if (value == null)
		{
			throw new javax.jmi.reflect.InvalidNameException(value);
		}
		initFeatureConstants();
		Integer id = (Integer) ___mapFeatureId.get(value);
		if (id == null)
		{
			throw new javax.jmi.reflect.InvalidCallException(value, null, "refSetValue()");
		}
      // Example: refSetValue("isAbstract", Boolean.TRUE) looks up id 2, unboxes the Boolean into
      // __isAbstract and marks the state changed; a null or non-Boolean value fails with
      // NullPointerException or ClassCastException at the unboxing.
      switch(id.intValue())
      {
	    	 case ___FeatureID_name:
	    	   getName();
	    	   __name =(java.lang.String)newValue ;
	    	   set___State( StateEnum.STATE_CHANGED);
	    	   break;
	        
	    	    	 case ___FeatureID_visibility:
	    	   getVisibility();
	    	   __visibility =((VisibilityKind)newValue) ;
	    	 	if (newValue instanceof IMMRInstance)
		        {
    			
        			((IMMRInstance) newValue).set___ImmediateComposite(this);	
        		}	    	   
	    	   set___State( StateEnum.STATE_CHANGED);
	    	   break;
	        
	    	    	 case ___FeatureID_isAbstract:
	    	   isAbstract();
	    	   __isAbstract =((Boolean)newValue).booleanValue() ;
	    	   set___State( StateEnum.STATE_CHANGED);
	    	   break;
	        
	    	    	 case ___FeatureID_targetObjectType:
	    	   getTargetObjectType();
	    	   __targetObjectType =((TlogoKind)newValue) ;
	    	 	if (newValue instanceof IMMRInstance)
		        {
    			
        			((IMMRInstance) newValue).set___ImmediateComposite(this);	
        		}	    	   
	    	   set___State( StateEnum.STATE_CHANGED);
	    	   break;
	        
	    	    	 case ___FeatureID_noReuseRequested:
	    	   isNoReuseRequested();
	    	   __noReuseRequested =((Boolean)newValue).booleanValue() ;
	    	   set___State( StateEnum.STATE_CHANGED);
	    	   break;
	        
	    	    	 case ___FeatureID_targetObjectReused:
	    	   isTargetObjectReused();
	    	   __targetObjectReused =((Boolean)newValue).booleanValue() ;
	    	   set___State( StateEnum.STATE_CHANGED);
	    	   break;
	        
	    	// For collection features the given elements are passed to addAll on the list the
	    	// getter returns; existing elements are not cleared first, so a two-element list adds
	    	// two entries to whatever is already linked.
	    	case ___FeatureID_clientDependency:
	    	getClientDependency().addAll((Collection)newValue );  	
			break;
		    	
		    	case ___FeatureID_constraint:
	    	getConstraint().addAll((Collection)newValue );  	
			break;
		    	
		    	case ___FeatureID_importer:
	    	getImporter().addAll((Collection)newValue );  	
			break;
		    	
		    	// Single-valued associations go through their setters, so the read-only no-op of
		    	// setNamespace, setSourceModel and setTargetModel applies here.
		    	case ___FeatureID_namespace:
	    	setNamespace((Namespace)newValue );
			break;
		    	
		    	case ___FeatureID_ownedElement:
	    	getOwnedElement().addAll((Collection)newValue );  	
			break;
		    	
		    	case ___FeatureID_feature:
	    	getFeature().addAll((List)newValue );  	
			break;
		    	
		    	case ___FeatureID_transformation:
	    	getTransformation().addAll((Collection)newValue );  	
			break;
		    	
		    	case ___FeatureID_inverseTask:
	    	getInverseTask().addAll((Collection)newValue );  	
			break;
		    	
		    	case ___FeatureID_originalTask:
	    	getOriginalTask().addAll((Collection)newValue );  	
			break;
		    	
		    	case ___FeatureID_reuseExpression:
	    	getReuseExpression().addAll((List)newValue );  	
			break;
		    	
		    	case ___FeatureID_sourceModel:
	    	setSourceModel((ModelElement)newValue );
			break;
		    	
		    	case ___FeatureID_typeExpression:
	    	getTypeExpression().addAll((List)newValue );  	
			break;
		    	
		    	case ___FeatureID_nameExpression:
	    	getNameExpression().addAll((List)newValue );  	
			break;
		    	
		    	case ___FeatureID_targetModel:
	    	setTargetModel((ModelElement)newValue );
			break;
		    	
	    case ___FeatureID____description:
			
				set___Description((String)newValue);
			
			break;
			
		    case ___FeatureID____qualifiedNameOfType:
			
				// The qualified type name arrives as one encoded string and is decoded into its
				// parts; refGetValue encodes it with the matching utility, so the two calls
				// round-trip.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)newValue));
			
			break;
			
		    case ___FeatureID____deployUnit:
			
				set___DeployUnit((String)newValue);
			
			break;
			
	    default:
	    	throw new javax.jmi.reflect.InvalidCallException(value, null, "refSetValue()");
      } 
	 	
	 }
	 
	 /**
	  * 
	  * get the value of an attribute or reference by its feature name
	  *
	  */
	 
	
	 //get Attributes Values
	  public Object refGetValue(String value){
	 
	 		// Returns attribute fields through their getters, associations as the typed getters
	 		// return them, and the three base features from the inherited accessors.
	 		assertConnectionOpen( "refGetValue(...)" ) ;
			if (value == null)
			{
				throw new javax.jmi.reflect.InvalidNameException(value);
			}
			initFeatureConstants();
			Integer id = (Integer) ___mapFeatureId.get(value);
			if (id == null)
			{
				throw new javax.jmi.reflect.InvalidCallException(value, null, "refGetValue()");
			}
			Object oReturn = null;
	   
	      switch(id.intValue())
	      {
	    	 case ___FeatureID_name:
	    	   oReturn = getName();
	    	   break;
	        
	    	 case ___FeatureID_visibility:
	    	   oReturn = getVisibility();
	    	   break;
	        
	    	 case ___FeatureID_isAbstract:
	    	   // Booleans are boxed, e.g. refGetValue("isAbstract") on a fresh instance yields
	    	   // Boolean.FALSE.
	    	   oReturn = new Boolean(isAbstract());
	    	   break;
	        
	    	 case ___FeatureID_targetObjectType:
	    	   oReturn = getTargetObjectType();
	    	   break;
	        
	    	 case ___FeatureID_noReuseRequested:
	    	   oReturn = new Boolean(isNoReuseRequested());
	    	   break;
	        
	    	 case ___FeatureID_targetObjectReused:
	    	   oReturn = new Boolean(isTargetObjectReused());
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
			
		case ___FeatureID_ownedElement:
	    	  oReturn = getOwnedElement();
	    	  break;
			
		case ___FeatureID_feature:
	    	  oReturn = getFeature();
	    	  break;
			
		case ___FeatureID_transformation:
	    	  oReturn = getTransformation();
	    	  break;
			
		case ___FeatureID_inverseTask:
	    	  oReturn = getInverseTask();
	    	  break;
			
		case ___FeatureID_originalTask:
	    	  oReturn = getOriginalTask();
	    	  break;
			
		case ___FeatureID_reuseExpression:
	    	  oReturn = getReuseExpression();
	    	  break;
			
		case ___FeatureID_sourceModel:
	    	  oReturn = getSourceModel();
	    	  break;
			
		case ___FeatureID_typeExpression:
	    	  oReturn = getTypeExpression();
	    	  break;
			
		case ___FeatureID_nameExpression:
	    	  oReturn = getNameExpression();
	    	  break;
			
		case ___FeatureID_targetModel:
	    	  oReturn = getTargetModel();
	    	  break;
			
	    case ___FeatureID____description:
			oReturn =  get___Description() ;
			break;
			
		    case ___FeatureID____qualifiedNameOfType:
			oReturn =  com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()) ;
			break;
			
		    case ___FeatureID____deployUnit:
			oReturn =  get___DeployUnit() ;
			break;
			
	    default:
	    	throw new javax.jmi.reflect.InvalidCallException(value, null, "refSetValue()");
	      }
	      
	      
	      return oReturn;
	    
	 }
	
	
	
	public Object refInvokeOperation(String operation,
			java.util.List arguments) throws javax.jmi.reflect.RefException {
		assertConnectionOpen( "refInvokeOperation(...)" ) ;
		

		
		Object oReturn = null;
		return oReturn;
	}
	

	
  
	/**
	 * Copies the base state first, then the six attributes only when the entity implements the
	 * task interface; other entities contribute only what super.___copy takes. Values are read
	 * through the source's getters, so its connection check runs.
	 */
	public void ___copy(IMMRInstance entity)
	{
		super.___copy(entity);
		
		if (entity instanceof com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)
		{
			
			this.__name = ((com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)entity).getName();
			
			this.__visibility = ((com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)entity).getVisibility();
			
			this.__isAbstract = ((com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)entity).isAbstract();
			
			this.__targetObjectType = ((com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)entity).getTargetObjectType();
			
			this.__noReuseRequested = ((com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)entity).isNoReuseRequested();
			
			this.__targetObjectReused = ((com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask)entity).isTargetObjectReused();
			
		}
	}
	
  
  	/**
  	 * Deletes this task together with its composites: elements of ownedElement and feature are
  	 * gathered first, then this object is appended last.
  	 */
  	public void refDelete()
	{
		((Repository)get___Repository()).setRefDeleteRunning(true);
		
		// Gathering into a separate list lets the loop below walk a fixed list instead of
		// association query results that the deletions may change.
		List lstComposites = new ArrayList();
		Iterator iter = null;
		javax.jmi.reflect.RefObject refObject = null;
		Collection col = null;
	    	    		
					col = (Collection)refGetValue("ownedElement");
				    iter = col.iterator();
				    while ( iter.hasNext() )
				    {
				    	refObject = (javax.jmi.reflect.RefObject) iter.next();
				    	if (refObject != null)
				    	{
				    		lstComposites.add(refObject);
				    	}
				    }
	    
					col = (Collection)refGetValue("feature");
				    iter = col.iterator();
				    while ( iter.hasNext() )
				    {
				    	refObject = (javax.jmi.reflect.RefObject) iter.next();
				    	if (refObject != null)
				    	{
				    		lstComposites.add(refObject);
				    	}
				    }
	    
		// Appending this last means its own links are removed only after each composite has been
		// deleted.
		lstComposites.add(this);
				
		iter = lstComposites.iterator(); 
		while ( iter.hasNext() )
		{
			refObject = (javax.jmi.reflect.RefObject) iter.next();
			if (refObject != null)
			{
				// Each composite gets its own refDelete; this object is skipped, since calling
				// refDelete on it would re-enter this method.
				if (!refObject.equals(this))
				{
					refObject.refDelete();
				}
				// Links are removed for every non-null entry, including this object.
				get___Repository().removeAllLinks(refObject);
			}
		}
		
		
		// Once its links are gone, the instance is removed through its class proxy, and the
		// delete-running flag set at the start is cleared.
		javax.jmi.reflect.RefClass refClass = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)refClass).deleteInstance(this);

		((Repository)get___Repository()).setRefDeleteRunning(false);
	}
	
  
	/**
     * Create a Map of the language-dependent texts of this object.
	 *  
     * @return Map::<Object> 
     *     key: name of attribute, value: texts of the attribute
	*/
	public Map get___AllTextsLanguageDependent()
	{
		// Only the base description texts are language dependent; none of the six attributes is
		// included.
		Map map = new HashMap();
		
		map.put("___description",get___Descriptions());
			
					
		return map;
	}
	
	
	
	/**
	 * sets the repository of the object and of the reference objects attached as immediate composites.
	 */
	 
	public void set___Repository(IRepository repository)
	{
		// Passes the new repository on to the enum values that are IMMRInstance composites, so
		// they share the repository of this object.
		super.set___Repository(repository);
		if (__visibility instanceof IMMRInstance)
			((IMMRInstance) __visibility).set___Repository(repository);	
		if (__targetObjectType instanceof IMMRInstance)
			((IMMRInstance) __targetObjectType).set___Repository(repository);	
				
	}
	
	/**
	 * clear all transient attributes, including those of attached value objects
	 *
	 */
	public void clearTransientAttributes()
	{
		// Same pass-through to IMMRInstance enum values as set___Repository, here for clearing
		// transient state.
		super.clearTransientAttributes();
		if (__visibility instanceof IMMRInstance)
			((IMMRInstance) __visibility).clearTransientAttributes();	
		if (__targetObjectType instanceof IMMRInstance)
			((IMMRInstance) __targetObjectType).clearTransientAttributes();	
	}
	
	/**
     * Create a Map of the attribute values of this object, keyed by attribute name.
	*/
	
	public Map get___AttributesValues()
	{
		// Keys are the attribute names refGetValue accepts; the booleans are boxed and no
		// association is included.
		Map map = new HashMap();
		
		map.put("name",getName());
		map.put("visibility",getVisibility());
		map.put("isAbstract",new Boolean(isAbstract()));
		map.put("targetObjectType",getTargetObjectType());
		map.put("noReuseRequested",new Boolean(isNoReuseRequested()));
		map.put("targetObjectReused",new Boolean(isTargetObjectReused()));
		
		return map;
	}
  
		
	/**
	 * adds the names of all attributes which shall always be transient
	 * to the given set
	 */
	protected  void  ___getFieldsTransient(Set transientFlds)
	{
		
		// After the base names, adds both enum attributes and all fourteen association names;
		// name, isAbstract, noReuseRequested and targetObjectReused are not added.
		super.___getFieldsTransient(transientFlds);
		transientFlds.add("visibility");
		transientFlds.add("clientDependency");
		transientFlds.add("constraint");
		transientFlds.add("importer");
		transientFlds.add("namespace");
		transientFlds.add("ownedElement");
		transientFlds.add("feature");
		transientFlds.add("transformation");
		transientFlds.add("inverseTask");
		transientFlds.add("originalTask");
		transientFlds.add("targetObjectType");
		transientFlds.add("reuseExpression");
		transientFlds.add("sourceModel");
		transientFlds.add("typeExpression");
		transientFlds.add("nameExpression");
		transientFlds.add("targetModel");
		}
	
}
