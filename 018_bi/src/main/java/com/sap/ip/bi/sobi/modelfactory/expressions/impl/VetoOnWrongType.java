/*
 * A repository-backed model element with two string attributes (body, language) and a list
 * attribute (type). It also has a single link to a model transformation task, which is kept in the
 * repository's associations container rather than in a field. The typed getters and setters first
 * check that the connection is open. The setters quietly do nothing when the object's state is
 * read-only; otherwise they store the value and mark the state changed. refGetValue and
 * refSetValue turn a feature name into an id through a lazily built static table and then reach
 * the same fields.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import com.sap.ip.mmr.IRepository;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.cwm.objectmodel.core.Namespace;

public class VetoOnWrongType
				extends com.sap.ip.mmr.mof14.generic.RefObject
				implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType
{



   /**
    * Starts out null after construction and is created by initAttribute_____type, so every path
    * that touches it calls that method first.
    */
   protected List __type;
    static final long serialVersionUID = -157181058;

    /**
     * Contructor
     */
    public VetoOnWrongType( )
	{
		super();
		___init();
	}  

    /**
     * Contructor
     */
    public VetoOnWrongType( IRepository repository )
	{
		super( repository );
		___init();
	}  




	protected String __body = null;

 	public String getBody()
 	{
 		assertConnectionOpen("___createInstance(...)");	
 		
	       	return __body;
	}

	public void setBody ( String newValue )
	{
 		assertConnectionOpen("___createInstance(...)");	
 		
		// In the read-only state the call returns without an error and records nothing, so the
		// caller cannot tell that the value was dropped.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		
		__body = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
		
		// Records the attribute name alongside the state change, so the base class knows which
		// attribute differs.
		add___AttributeNamesChanged("body");
	}
	

	
	
   /**
	 * To be used by derived classes
	 */
    protected String __language = null;
   
   	public String getLanguage()
 	{
 		assertConnectionOpen("___createInstance(...)");	
 		
 		
	       	return __language;
	}
	
	
 
	public void setLanguage( String newValue )
	{
		assertConnectionOpen("___createInstance(...)");	
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		
		__language = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
		
		add___AttributeNamesChanged("language");
	}
	
	
  
	public void initAttribute_____type()
	{
		if( __type==null )
		{

			    // Created only once; later calls keep the same list object, so lists already
			    // handed out by getType stay live.
			    __type = createAttributeMultipleValues( createMultiplicityType(0,-1,true,false), false, this );
		}
	}
	
 
	/**
	 * The list is initialised before the connection check, so even a failing call leaves __type
	 * non-null.
	 */
	public List getType()
 	{
 		initAttribute_____type();
		assertConnectionOpen("___createInstance(...)");	

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			// The read-only wrapper is built over the same list, so later changes to __type still
			// show through it.
			return new com.sap.ip.mmr.foundation.UnmodifiableList(__type);
		}
		else
		{
			// Hands out the live list, so changes the caller makes alter the attribute directly
			// without marking the state changed.
			return __type;
		}
	}
	
	

	public void setType( List newValue )
	{
		assertConnectionOpen("___createInstance(...)");	
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		
		initAttribute_____type();		
		
		// A null or empty argument leaves the contents as they are. For example, [a,b] with
		// setType([c]) becomes [c], but setType([]) keeps [a,b].
		if (newValue != null  &&  newValue.size() > 0) {
			__type.clear();
			__type.addAll(newValue);
		}
	}
	
	
	
	
		
  
    
    
      		
	public com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask
	getDependentTask()
	{
		assertConnectionOpen("getDependentTask");
		
		// repository
		com.sap.ip.mmr.IRepository repos = get___Repository();
		
		// read end at opposite end of the association
		List value = repos.getAssociationsContainer().querySecondEnd(
			"2EE9F7B0-A8BB-441C-33EF-E90762A2", (javax.jmi.reflect.RefObject) this
		);

        	Object o = null;
        	if (value != null && value.size() > 0)
        	{
            	o = value.iterator().next();
     		}
        
  		// Returns null when no link exists. If the first linked object is not a
  		// ModelTransformationTask, the cast throws ClassCastException.
  		return (com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask) o;


	}
	
	

	public void setDependentTask( com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask newValue )
	{
		assertConnectionOpen("setDependentTask");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		
		com.sap.ip.mmr.IRepository repos = get___Repository();

		// Puts newValue at the first end and this object at the second, the same arrangement that
		// getDependentTask queries. The object's state and changed-attribute names are not
		// touched.
		repos.getAssociationsContainer().refAddLink("2EE9F7B0-A8BB-441C-33EF-E90762A2",

		(javax.jmi.reflect.RefObject) newValue,

		(javax.jmi.reflect.RefObject) this);

	}
	
	
  

	public boolean evaluateVetoPolicy ( com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask modelTask, Namespace log )
	{
		assertConnectionOpen("evaluateVetoPolicy");

		// Returns false for any task and log once the connection is open.
		return false;

	}



    public VetoOnWrongType(com.sap.ip.mmr.IRepository repository,
	java.lang.String body, java.lang.String language, java.util.List type)
	{
		super(repository);
		___init();

		// The fields are assigned directly, so there is no read-only check, no state change and no
		// changed-attribute record.
		__body = body;
		__language = language;
		
		if (type != null)
		{
			// getType creates the list first; a null type leaves it empty.
			getType().addAll(type);
		}
		
		
	}


	/**
	 * Every constructor calls this; because set___MofIdMetaObject ignores its input, the
	 * metaobject id set here stays in place.
	 */
	private void ___init()
	{
		
		___generatorVersion = "2.4.0";

		___qualifiedNameOfType = new String[] {"Sobi","ModelFactory","Expressions","VetoOnWrongType"};

		___mofIdMetaObject = "5D7FD783-2774-47D5-176E-8AE27872";

		___qualifiedNameImmediatePackage = new String[] {"Sobi","ModelFactory","Expressions"};

	}

   	/**
   	 * Duplicates an existing MMR Model Instance
   	 */
   	public com.sap.ip.mmr.IMMRInstance ___clone()
   	{
		// The copy shares the repository and MMR id, and ___copy fills in its attributes. The task
		// link lives in the associations container and is not copied here.
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.sobi.modelfactory.expressions.impl.VetoOnWrongType (get___Repository());

		mmri.setMmrId(getMmrId());

		mmri.___copy(this);

		return mmri;
   	}



	/**
	 * Indicates if the class throws ConstraintViolations.
	 */
	public boolean throwsConstraintViolations()
	{
		return true;
	}


	/**
	 * Does nothing; the metatype mofid is fixed by ___init().
	 */
	public void set___MofIdMetaObject( String mofIdMetaObject )
	{
	}
	

	/**
	 * Shared by all instances and filled on first use. Ids 0 to 3 are this type's own features; 4
	 * to 6 are the common bookkeeping ones.
	 */
	private static transient Map ___mapFeatureId = null;


	public static final int ___FeatureID_body  =  0 ;

	public static final int ___FeatureID_language  =  1 ;

	public static final int ___FeatureID_type  =  2 ;

	public static final int ___FeatureID_dependentTask  =  3 ;


	public static final int ___FeatureID____description          = 4;
	public static final int ___FeatureID____qualifiedNameOfType  = 5;
	public static final int ___FeatureID____deployUnit            = 6;


	public void initFeatureConstants()
	{
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new HashMap();

			___mapFeatureId.put("body", new Integer(___FeatureID_body));

			___mapFeatureId.put("language", new Integer(___FeatureID_language));

			___mapFeatureId.put("type", new Integer(___FeatureID_type));

			___mapFeatureId.put("dependentTask", new Integer(___FeatureID_dependentTask));


			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}



	/**
    *  Set the value of the attribute/reference.
    *  Generic method for an attribute/reference to be set.
    *  @param featureName name of the attribute/reference
    *  @param value new value
    */
	public void refSetValue(java.lang.String featureName, java.lang.Object value)
	{
		assertConnectionOpen("refSetValue(...)");	

		if (featureName == null)
		{
			throw new javax.jmi.reflect.InvalidNameException( featureName );
		}

		initFeatureConstants();


		// A null name throws InvalidNameException above; an unknown name throws
		// InvalidCallException below.
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null)
		{
			throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()" );
		}



		switch(featureId.intValue())
		{
			case ___FeatureID_body : 
			{
				getBody();

				// Unlike setBody, this path has no read-only check and records no
				// changed-attribute name. A value that is not a String throws ClassCastException.
				__body= (String)(value);

				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				return;
			}

			case ___FeatureID_language : 
			{
				getLanguage();

				__language= (String)(value);

				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				return;
			}

			case ___FeatureID_type : 
			{
				// Ensures the list exists. In the read-only state its wrapper is ignored and
				// __type is still changed below.
				getType();

				// Values are appended, never replaced. For example, [a] with value [b,c] gives
				// [a,b,c], and a single object is added as one element.
				if (value instanceof Collection)
			        {
							__type.addAll((Collection)value);
			        }
			        else
			        {
							__type.add(value);
			        }

					set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
					return;
			}

			case ___FeatureID_dependentTask : 
			{
				// Goes through setDependentTask, so that method's read-only check applies.
				setDependentTask((com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask) value);
				return;
			}


			case ___FeatureID____description  :
			{
				set___Description( (String) value );
				return;
			}

			case ___FeatureID____qualifiedNameOfType  :
			{
				// The qualified name arrives as one encoded string and is split into its parts;
				// refGetValue encodes it again.
				set___QualifiedNameOfType( com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value) );
				return;
			}

			case ___FeatureID____deployUnit  :
			{
				set___DeployUnit( (String) value );
				return;
			}


		}

		// Reached only for an id that has no case; every id in the current table has one.
		throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()" );
	}



	/**
    *  Get the value of the attribute/reference.
    *  Generic method for an attribute/reference to be retrieved.
    *  @param featureName name of the attribute/reference
    */
	public java.lang.Object refGetValue(java.lang.String featureName)
	{
		assertConnectionOpen("refGetValue(...)");	

		if (featureName == null)
		{
			throw new javax.jmi.reflect.InvalidNameException( featureName );
		}

		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null)
		{
			throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refGetValue()" );
		}

		Object oReturn = null;

		switch(featureId.intValue())
		{
			case ___FeatureID_body : 
			{
				oReturn = getBody();
				break;
			}

			case ___FeatureID_language : 
			{
				oReturn = getLanguage();
				break;
			}

			case ___FeatureID_type : 
			{
				oReturn = getType();
				break;
			}

			case ___FeatureID_dependentTask : 
			{
				oReturn = getDependentTask();
				break;
			}


			case ___FeatureID____description  :
			{
				oReturn = get___Description();
				break;
			}

			case ___FeatureID____qualifiedNameOfType  :
			{
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
				break;
			}

			case ___FeatureID____deployUnit  :
			{
				oReturn = get___DeployUnit();
				break;
			}

			default :
			{
				throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()" );
			}
		}

		return oReturn;
	}



	/**
	 * Behavioral features are not supported; always returns null.
	 * @param requestedOperation System specific unique identifier of the operation to be invoked
	 * @param args   Request arguments (equivalent to CORBA NamedValue list)
    */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");	
		// No operation is dispatched; any name and arguments give null.
		return null;
	}


	
	public void ___copy(com.sap.ip.mmr.IMMRInstance o)
	{
		super.___copy(o);
		
		// A source of any other type gets only the base-class copy.
		if (o instanceof com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType)
		{

			__body = ((com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType)o).getBody();

			__language = ((com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType)o).getLanguage();

			initAttribute_____type();
			// Appends to whatever __type already holds. A fresh clone starts empty, so there the
			// result equals the source list.
			__type.addAll (((com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType)o).getType());

		}
	}
	
	
  /**
   * The repository's delete flag is set while the work runs and cleared at the end.
   */
  public void refDelete() 
  {
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning( true );

            List list = new java.util.ArrayList();
            Iterator i = null;
            javax.jmi.reflect.RefObject ro = null;

            // The list only ever holds this object, so the loop skips the recursive refDelete and
            // just removes this object's links, the task link included.
            list.add( this );

    	  i = list.iterator();
    	  while ( i.hasNext() )
    	  {
                  ro = (javax.jmi.reflect.RefObject) i.next();

                  if (ro == null)
                  {
                        continue;
                  }

                  if (!ro.equals( this ))
                  {
                        ro.refDelete();
                  }

                  get___Repository().removeAllLinks(ro);
    	  }

      	javax.jmi.reflect.RefClass rcl = refClass( );
      	((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance( this );

    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning( false );

  }

	
	
	
	
		/**
	 * @return java.util.Map 
	 */
	public Map get___AllTextsLanguageDependent()
	{
		Map map = new HashMap();

		// Only the descriptions are returned as language-dependent texts.
		map.put("___description", get___Descriptions());

		return map;
	}


	public void set___Repository(com.sap.ip.mmr.IRepository repository)
	{
		super.set___Repository (repository);

	}




	public void clearTransientAttributes()
	{
		super.clearTransientAttributes();

	}
	

	/**
	 * Map of attribute values
	 * @return Map
	 */
	public Map get___AttributesValues()
	{
		Map map = new HashMap();

		map.put("body", getBody());

		map.put("language", getLanguage());

		// In the read-only state this is the unmodifiable view rather than the live list.
		map.put("type", getType());


		return map;
	}



    	protected void ___getFieldsTransient(Set transientFields)
	{
		super.___getFieldsTransient(transientFields);
		
		// Lists names that the base class treats as transient; dependentTask is a link in the
		// associations container, not a field.
		transientFields.add ("evaluateVetoPolicy");
		transientFields.add ("dependentTask");
	}




}
