package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.NamespaceKind;
import com.sap.ip.bi.core.NamespaceKindEnum;
import com.sap.ip.bi.core.NamespaceRoleKind;
import com.sap.ip.bi.core.NamespaceRoleKindEnum;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class ObjectNamespace
	  extends RefObject 
	  implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.core.ObjectNamespace 
	       
{

	
	static final long serialVersionUID = 79806652L;
	
	public
	ObjectNamespace()
	{
		___init();
	}
	public
	ObjectNamespace(IRepository r)
	{
		super(r);
		___init();
	}
	// attributes
	
	protected String __name = null;
	/**
	 * represents the attribute name
	 * @generated 
	 */
	public String getName()
	{				
	 assertConnectionOpen("___createInstance(...)");

		return __name;
	} 

	/**
	 * represents the attribute name
	 * @generated 
	 */
	public void setName(String newValue)
	{
	 assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
        
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");

	}
    
    protected String get___NameMetamodelSpecific()
    {
    	return __name;
    }
    
	protected VisibilityKind __visibility;
	/**
	 * represents the attribute visibility
	 * @generated 
	 */
	public VisibilityKind getVisibility()
	{				
	 assertConnectionOpen("___createInstance(...)");

		return __visibility;
	} 

	/**
	 * represents the attribute visibility
	 * @generated 
	 */
	public void setVisibility(VisibilityKind newValue)
	{
	 assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");

	}

	public String get__visibility()
	{
		if ( __visibility == null )
		  return null;	  
		return __visibility.toString();	  	  
	}

	public void set__visibility(String value)
	{
		__visibility = VisibilityKindEnum.forName(value);
	}
	
	protected NamespaceKind __type;
	/**
	 * represents the attribute type
	 * @generated 
	 */
	public NamespaceKind getType()
	{				
	 assertConnectionOpen("___createInstance(...)");

		return __type;
	} 

	/**
	 * represents the attribute type
	 * @generated 
	 */
	public void setType(NamespaceKind newValue)
	{
	 assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__type = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("type");

	}

	public String get__type()
	{
		if ( __type == null )
		  return null;	  
		return __type.toString();	  	  
	}

	public void set__type(String value)
	{
		__type = NamespaceKindEnum.forName(value);
	}
	
	protected NamespaceRoleKind __role;
	/**
	 * represents the attribute role
	 * @generated 
	 */
	public NamespaceRoleKind getRole()
	{				
	 assertConnectionOpen("___createInstance(...)");

		return __role;
	} 

	/**
	 * represents the attribute role
	 * @generated 
	 */
	public void setRole(NamespaceRoleKind newValue)
	{
	 assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__role = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("role");

	}

	public String get__role()
	{
		if ( __role == null )
		  return null;	  
		return __role.toString();	  	  
	}

	public void set__role(String value)
	{
		__role = NamespaceRoleKindEnum.forName(value);
	}
	
	protected boolean __active = false;
	/**
	 * represents the attribute active
	 * @generated 
	 */
	public boolean isActive()
	{				
	 assertConnectionOpen("___createInstance(...)");

		return __active;
	} 

	/**
	 * represents the attribute active
	 * @generated 
	 */
	public void setActive(boolean newValue)
	{
	 assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__active = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("active");

	}
	protected boolean __allowed = false;
	/**
	 * represents the attribute allowed
	 * @generated 
	 */
	public boolean isAllowed()
	{				
	 assertConnectionOpen("___createInstance(...)");

		return __allowed;
	} 

	/**
	 * represents the attribute allowed
	 * @generated 
	 */
	public void setAllowed(boolean newValue)
	{
	 assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__allowed = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("allowed");

	}
	protected boolean __editable = false;
	/**
	 * represents the attribute editable
	 * @generated 
	 */
	public boolean isEditable()
	{				
	 assertConnectionOpen("___createInstance(...)");

		return __editable;
	} 

	/**
	 * represents the attribute editable
	 * @generated 
	 */
	public void setEditable(boolean newValue)
	{
	 assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__editable = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("editable");

	}
	// methods - references
	public java.util.Collection getClientDependency()
	{
		assertConnectionOpen("getClientDependency");
		List list =  get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
  	  	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		  return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else  	
		  return list;
	} 

	public java.util.Collection getConstraint()
	{
		assertConnectionOpen("getConstraint");
		List list =  get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
  	  	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		  return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else  	
		  return list;
	} 

	public java.util.Collection getImporter()
	{
		assertConnectionOpen("getImporter");
		List list =  get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
  	  	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		  return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else  	
		  return list;
	} 

	public org.omg.cwm.objectmodel.core.Namespace getNamespace()
	{
		assertConnectionOpen("getNamespace");
		List list =  get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        java.lang.Object elem = null;
  	  	if ( (list != null ) && ( list.size() > 0 ) )
		{
		  elem = list.iterator().next();  	  
		}
  	  	return (org.omg.cwm.objectmodel.core.Namespace)elem; 
	} 
	
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
	{
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		  get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
 	} 
	
	public java.util.Collection getOwnedElement()
	{
		assertConnectionOpen("getOwnedElement");
		List list =  get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
  	  	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		  return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else  	
		  return list;
	} 

	public com.sap.ip.bi.core.Application getApplication()
	{
		assertConnectionOpen("getApplication");
		List list =  get___Repository().getAssociationsContainer().querySecondEnd("28F00A4C-A196-4976-075F-A2A47DE3", this);
        java.lang.Object elem = null;
  	  	if ( (list != null ) && ( list.size() > 0 ) )
		{
		  elem = list.iterator().next();  	  
		}
  	  	return (com.sap.ip.bi.core.Application)elem; 
	} 
	
	public void setApplication(com.sap.ip.bi.core.Application newValue)
	{
		assertConnectionOpen("setApplication");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		  get___Repository().getAssociationsContainer().refAddLink("28F00A4C-A196-4976-075F-A2A47DE3", newValue, this);
 	} 
	
	public org.omg.cwm.objectmodel.core.Namespace getGenerationNamespace()
	{
		assertConnectionOpen("getGenerationNamespace");
		List list =  get___Repository().getAssociationsContainer().querySecondEnd("5F0E106C-BD78-49DC-346E-FF7371F0", this);
        java.lang.Object elem = null;
  	  	if ( (list != null ) && ( list.size() > 0 ) )
		{
		  elem = list.iterator().next();  	  
		}
  	  	return (org.omg.cwm.objectmodel.core.Namespace)elem; 
	} 
	
	public void setGenerationNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
	{
		assertConnectionOpen("setGenerationNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		  get___Repository().getAssociationsContainer().refAddLink("5F0E106C-BD78-49DC-346E-FF7371F0", newValue, this);
 	} 
	
	public
	ObjectNamespace( com.sap.ip.mmr.IRepository __repos, 	String __name, 
		VisibilityKind __visibility, 		NamespaceKind __type, 		NamespaceRoleKind __role, 		boolean __active, 		boolean __allowed, 		boolean __editable)
	{
		super(__repos );
		___init();
		/**
		 * represents the attribute name
		 */
		this.__name = __name;
		/**
		 * represents the attribute visibility
		 */
		this.__visibility = __visibility;
		if(__visibility instanceof com.sap.ip.mmr.IMMRInstance)
	    {
		 ((com.sap.ip.mmr.IMMRInstance)__visibility).set___ImmediateComposite(this);
		}
		/**
		 * represents the attribute type
		 */
		this.__type = __type;
		if(__type instanceof com.sap.ip.mmr.IMMRInstance)
	    {
		 ((com.sap.ip.mmr.IMMRInstance)__type).set___ImmediateComposite(this);
		}
		/**
		 * represents the attribute role
		 */
		this.__role = __role;
		if(__role instanceof com.sap.ip.mmr.IMMRInstance)
	    {
		 ((com.sap.ip.mmr.IMMRInstance)__role).set___ImmediateComposite(this);
		}
		/**
		 * represents the attribute active
		 */
		this.__active = __active;
		/**
		 * represents the attribute allowed
		 */
		this.__allowed = __allowed;
		/**
		 * represents the attribute editable
		 */
		this.__editable = __editable;
	 } 

	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "core", "ObjectNamespace"};
		___mofIdMetaObject = "175BFAEA-4090-2FA2-7AD1-EAFE39C8";
		___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
	}

	public com.sap.ip.mmr.IMMRInstance ___clone()
	{
		com.sap.ip.mmr.IMMRInstance mmri =  new ObjectNamespace(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
   		return mmri;
	 } 

	public boolean throwsConstraintViolations()
	{
		return true;
	} 

	public void set___MofIdMetaObject(java.lang.String s)
	{
	} 

	private static transient Map ___mapFeatureId = null;
	
	public static final int ___FeatureID_name = 0;
	public static final int ___FeatureID_visibility = 1;
	public static final int ___FeatureID_type = 2;
	public static final int ___FeatureID_role = 3;
	public static final int ___FeatureID_active = 4;
	public static final int ___FeatureID_allowed = 5;
	public static final int ___FeatureID_editable = 6;
	public static final int ___FeatureID_clientDependency = 7;
	public static final int ___FeatureID_constraint = 8;
	public static final int ___FeatureID_importer = 9;
	public static final int ___FeatureID_namespace = 10;
	public static final int ___FeatureID_ownedElement = 11;
	public static final int ___FeatureID_application = 12;
	public static final int ___FeatureID_generationNamespace = 13;
	
	public static final int ___FeatureID____description = 14;
	
	public static final int ___FeatureID____qualifiedNameOfType = 15;
	public static final int ___FeatureID____deployUnit = 16;
	
	public void initFeatureConstants()
	{
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new HashMap();

			___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
			___mapFeatureId.put("type", new java.lang.Integer(___FeatureID_type));
			___mapFeatureId.put("role", new java.lang.Integer(___FeatureID_role));
			___mapFeatureId.put("active", new java.lang.Integer(___FeatureID_active));
			___mapFeatureId.put("allowed", new java.lang.Integer(___FeatureID_allowed));
			___mapFeatureId.put("editable", new java.lang.Integer(___FeatureID_editable));
			___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement", new java.lang.Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("application", new java.lang.Integer(___FeatureID_application));
			___mapFeatureId.put("generationNamespace", new java.lang.Integer(___FeatureID_generationNamespace));
			
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
			
		}//end if
	}
	
	public void refSetValue(String featureName, java.lang.Object value)
	{

	 assertConnectionOpen("refSetValue(...)");
		if ( featureName == null )
		  throw new javax.jmi.reflect.InvalidNameException(featureName);
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if ( featureId == null )
		  throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");  
  		switch ( featureId.intValue() )
		{
			case ___FeatureID_name:
			{
				getName();
				__name = (java.lang.String)value; 		set___State(StateEnum.STATE_CHANGED);
 			break;
			}
			case ___FeatureID_visibility:
			{
				getVisibility();
				__visibility = (VisibilityKind)value; 		if(value instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
    	}
		set___State(StateEnum.STATE_CHANGED);
 			break;
			}
			case ___FeatureID_type:
			{
				getType();
				__type = (NamespaceKind)value; 		if(value instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
    	}
		set___State(StateEnum.STATE_CHANGED);
 			break;
			}
			case ___FeatureID_role:
			{
				getRole();
				__role = (NamespaceRoleKind)value; 		if(value instanceof com.sap.ip.mmr.IMMRInstance){
			((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
    	}
		set___State(StateEnum.STATE_CHANGED);
 			break;
			}
			case ___FeatureID_active:
			{
				isActive();
				__active = ((Boolean)value).booleanValue(); 		set___State(StateEnum.STATE_CHANGED);
 			break;
			}
			case ___FeatureID_allowed:
			{
				isAllowed();
				__allowed = ((Boolean)value).booleanValue(); 		set___State(StateEnum.STATE_CHANGED);
 			break;
			}
			case ___FeatureID_editable:
			{
				isEditable();
				__editable = ((Boolean)value).booleanValue(); 		set___State(StateEnum.STATE_CHANGED);
 			break;
			}
			case ___FeatureID_clientDependency:
			{
				getClientDependency().addAll((Collection)value);  			break;
			}
			case ___FeatureID_constraint:
			{
				getConstraint().addAll((Collection)value);  			break;
			}
			case ___FeatureID_importer:
			{
				getImporter().addAll((Collection)value);  			break;
			}
			case ___FeatureID_namespace:
			{
				setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
 			break;
			}
			case ___FeatureID_ownedElement:
			{
				getOwnedElement().addAll((Collection)value);  			break;
			}
			case ___FeatureID_application:
			{
				setApplication((com.sap.ip.bi.core.Application)value);
 			break;
			}
			case ___FeatureID_generationNamespace:
			{
				setGenerationNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
 			break;
			}
			
            case ___FeatureID____description:
            {
                set___Description((java.lang.String)value);  
            break;
            }
            
        	case ___FeatureID____qualifiedNameOfType:
        	{
        		String[] temp = com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName ((String)value);                
        		set___QualifiedNameOfType(temp);             
        		break;
        	}
           
	    	case ___FeatureID____deployUnit:
	    	{
	      		set___DeployUnit((String)value);
	      		break;
	    	}
            
			default:
			{
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    		}
		}
	}
 	

	public java.lang.Object refGetValue(String featureName)
	{
		assertConnectionOpen("refGetValue(...)");
		if ( featureName == null )
		{
		  throw new javax.jmi.reflect.InvalidNameException(featureName);		  
		}    
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if ( featureId == null )
		  throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");  
  		java.lang.Object oReturn = null;
  		switch ( featureId.intValue() )
		{
			case ___FeatureID_name:
			{
				oReturn = getName();
  			break;
			}
			case ___FeatureID_visibility:
			{
				oReturn = getVisibility();
  			break;
			}
			case ___FeatureID_type:
			{
				oReturn = getType();
  			break;
			}
			case ___FeatureID_role:
			{
				oReturn = getRole();
  			break;
			}
			case ___FeatureID_active:
			{
				oReturn = (new Boolean(isActive()));
  			break;
			}
			case ___FeatureID_allowed:
			{
				oReturn = (new Boolean(isAllowed()));
  			break;
			}
			case ___FeatureID_editable:
			{
				oReturn = (new Boolean(isEditable()));
  			break;
			}
			case ___FeatureID_clientDependency:
			{
				oReturn = getClientDependency();
  			break;
			}
			case ___FeatureID_constraint:
			{
				oReturn = getConstraint();
  			break;
			}
			case ___FeatureID_importer:
			{
				oReturn = getImporter();
  			break;
			}
			case ___FeatureID_namespace:
			{
				oReturn = getNamespace();
  			break;
			}
			case ___FeatureID_ownedElement:
			{
				oReturn = getOwnedElement();
  			break;
			}
			case ___FeatureID_application:
			{
				oReturn = getApplication();
  			break;
			}
			case ___FeatureID_generationNamespace:
			{
				oReturn = getGenerationNamespace();
  			break;
			}
			
            case ___FeatureID____description:
            {
                oReturn = get___Description();
            break;
            }
            
        	case ___FeatureID____qualifiedNameOfType:
            { 
                String [] s = get___QualifiedNameOfType();
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(s);
	            break;
        	}
            
			case ___FeatureID____deployUnit:
			{ 
				oReturn = get___DeployUnit();
				break;
			}
			
			default:
			{
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    		}
		}
		return oReturn;
	}

	 	

	public java.lang.Object refInvokeOperation(String requestedOperation, List args)
    	throws javax.jmi.reflect.RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/*******************************************************************
	 * Copies the contents of the other object to this object
	 *
	 *
	 * @param otherObject The object of which the contents are to be copied.
	 */
	public void ___copy( com.sap.ip.mmr.IMMRInstance otherObject)
	{
		super.___copy(otherObject );		
		if (otherObject instanceof com.sap.ip.bi.core.ObjectNamespace)
		{
			__name = ((com.sap.ip.bi.core.ObjectNamespace)otherObject).getName();
			__visibility = ((com.sap.ip.bi.core.ObjectNamespace)otherObject).getVisibility();
			__type = ((com.sap.ip.bi.core.ObjectNamespace)otherObject).getType();
			__role = ((com.sap.ip.bi.core.ObjectNamespace)otherObject).getRole();
			__active = ((com.sap.ip.bi.core.ObjectNamespace)otherObject).isActive();
			__allowed = ((com.sap.ip.bi.core.ObjectNamespace)otherObject).isAllowed();
			__editable = ((com.sap.ip.bi.core.ObjectNamespace)otherObject).isEditable();
			
			
		} 
	} 

	/*******************************************************************
	 * Delete object from MMR
	 * 		
	 */
	public void refDelete()
	{
		// containment references are deleted in the Java object hierarchy in addition to removing all links
		( (com.sap.ip.mmr.Repository)get___Repository() ).setRefDeleteRunning(true);
		
		List list = new ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
	    Collection c = null;
		
	    	
		//Delete all children (ownedElement)
		c = (Collection) refGetValue("ownedElement");
		for(i = c.iterator(); i.hasNext(); ) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if( ro != null) {
				list.add(ro);	
			}
		}		
		//Delete self
		list.add(this);
		
		for(i = list.iterator(); i.hasNext();)   
		  {
			ro = (javax.jmi.reflect.RefObject)i.next();
		    if(ro != null){
		    	// call refDelete on an element only if it is not the object itself
		    	if( !ro.equals(this) )
		    		ro.refDelete();
			    get___Repository().removeAllLinks(ro);
		    }
		  }
		
	    RefClass rcl = this.refClass();
	    
	    ((IRefClass) rcl).deleteInstance(this);
	    ( (com.sap.ip.mmr.Repository)get___Repository() ).setRefDeleteRunning(false);
	}

	/**
	 * Maps attribute names to their language dependent texts.
	 *
	 * @return map which maps names of the attributes to their language dependent contents
	 */
	public Map get___AllTextsLanguageDependent()
	{
		Map map = new HashMap();

		map.put("___description", get___Descriptions());
		return map;
	}


	/**
	 * Sets the repository on this object and on its contained attribute values.
	 */
	public void set___Repository(com.sap.ip.mmr.IRepository repository) {
		super.set___Repository(repository);
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __visibility).set___Repository(repository);
		}
		if (__type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __type).set___Repository(repository);
		}
		if (__role instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __role).set___Repository(repository);
		}
	}

	/**
	 * Clears all transient attributes recursively.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __visibility).clearTransientAttributes();
		}
		if (__type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __type).clearTransientAttributes();
		}
		if (__role instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __role).clearTransientAttributes();
		}
	}

	public Map get___AttributesValues()
	{
		Map map = new HashMap();

		map.put("name", getName());
		map.put("visibility", getVisibility());
		map.put("type", getType());
		map.put("role", getRole());
		map.put("active", new Boolean(isActive()));
		map.put("allowed", new Boolean(isAllowed()));
		map.put("editable", new Boolean(isEditable()));
		
		return map;
	}

    protected void ___getFieldsTransient(java.util.Set al){
    	
    	super.___getFieldsTransient(al);
    	
    	al.add("visibility");

    	al.add("clientDependency");

    	al.add("constraint");

    	al.add("importer");

    	al.add("namespace");

    	al.add("ownedElement");

    	al.add("type");

    	al.add("role");

    	al.add("application");

    	al.add("generationNamespace");
	    	
    }
}
