/*
 * Holds one properties record whose five parts (BWStatistics, Request, DBPerformance, Query,
 * DataLoad) it owns by composition in a repository. The parts are reached through typed getters
 * and setters and through refGetValue/refSetValue, which look up a feature name in a static
 * name-to-number map and switch on the number. Typed setters check single ownership, link the part
 * back to this instance and record the change. Copy, clone, delete, repository propagation and
 * transient clearing walk the same five fields in the same order. Every accessor first calls
 * assertConnectionOpen, so they all need an open repository connection.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.InfoProvPropBwstat;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
 * Gets state, repository and name bookkeeping from the generic RefObject superclass; ___copy tests
 * the source against the implemented olap interface of the same simple name.
 */
public class InfoProvProperties extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.olap.InfoProvProperties {
    
    
    
    
    /**
     * Fixed serialization id; changing it makes instances serialized under the old value
     * unreadable by this class.
     */
    static final long serialVersionUID = -1886338582;

    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////    
    
    public  InfoProvProperties()  {
        // Only the fixed type metadata is set here; no repository is handed to the superclass.
        ___init();    
    }
    
    // Initialization constructor
    public  InfoProvProperties( IRepository repository )  {
        // The repository is attached before ___init fills in the type metadata.
        super( repository );
        ___init();
   }


    ///////////////////////////////////////////////////////////////////////////
    // Attributes: primitive and reference types
    ///////////////////////////////////////////////////////////////////////////    
    
    
      protected  InfoProvPropBwstat __bwstatistics = null;
      
    
/**
 * Returns the stored part as is, possibly null; nothing is created lazily.
 */
public InfoProvPropBwstat getBwstatistics(){
    this.assertConnectionOpen("___createInstance(...)");
     return __bwstatistics;
}
public void setBwstatistics( InfoProvPropBwstat newValue){
    this.assertConnectionOpen("___createInstance(...)");
    // Important: ignore this service call if the instance is read only. 
    if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {return;}
        // The ownership check and the back-link run only when a repository is attached; without
        // one, any value is stored unchecked and unlinked.
        if (this.get___Repository()!=null) {
           if (newValue != null) {
           // A part may be set when it is unowned or already owned by this instance. If another
           // object owns it, CompositionViolationException is thrown before the field changes.
           // Example: a Bwstat whose immediate composite is a second InfoProvProperties makes this
           // call throw. A value that is not a javax.jmi RefObject fails the cast with
           // ClassCastException.
           if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() !=null && ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this ) {
              throw new javax.jmi.reflect.CompositionViolationException(newValue, null);
           }   
           // establish a bi-directional link 
           ((IMMRInstance) newValue).set___ImmediateComposite(this);
        }
        }  

       
      // The field is assigned only after the checks pass; a null value empties the part and still
      // marks the instance changed.
      __bwstatistics = newValue;
             
      // set state and mark dirty
      this.set___State(StateEnum.STATE_CHANGED);
      // The recorded name is the same key used by the feature map and get___AttributesValues, so
      // change tracking and reflective access name the attribute identically.
      this.add___AttributeNamesChanged("BWStatistics");
}
      
  
      protected  com.sap.ip.bi.olap.InfoProvPropRequest __request = null;
      
    
public com.sap.ip.bi.olap.InfoProvPropRequest getRequest(){
    this.assertConnectionOpen("___createInstance(...)");
     return __request;
}
/**
 * Same read-only skip, ownership check, back-link and change recording as setBwstatistics,
 * recorded under the name Request.
 */
public void setRequest( com.sap.ip.bi.olap.InfoProvPropRequest newValue){
    this.assertConnectionOpen("___createInstance(...)");
    // Important: ignore this service call if the instance is read only. 
    if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {return;}
        if (this.get___Repository()!=null) {
           if (newValue != null) {
           if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() !=null && ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this ) {
              throw new javax.jmi.reflect.CompositionViolationException(newValue, null);
           }   
           // establish a bi-directional link 
           ((IMMRInstance) newValue).set___ImmediateComposite(this);
        }
        }  

       
      __request = newValue;
             
      // set state and mark dirty
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("Request");
}
      
  
      protected  com.sap.ip.bi.olap.InfoProvPropDbperformance __dbperformance = null;
      
    
public com.sap.ip.bi.olap.InfoProvPropDbperformance getDbperformance(){
    this.assertConnectionOpen("___createInstance(...)");
     return __dbperformance;
}
/**
 * Same rules as setBwstatistics, recorded under DBPerformance; note the name's capitalisation
 * differs from the field.
 */
public void setDbperformance( com.sap.ip.bi.olap.InfoProvPropDbperformance newValue){
    this.assertConnectionOpen("___createInstance(...)");
    // Important: ignore this service call if the instance is read only. 
    if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {return;}
        if (this.get___Repository()!=null) {
           if (newValue != null) {
           if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() !=null && ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this ) {
              throw new javax.jmi.reflect.CompositionViolationException(newValue, null);
           }   
           // establish a bi-directional link 
           ((IMMRInstance) newValue).set___ImmediateComposite(this);
        }
        }  

       
      __dbperformance = newValue;
             
      // set state and mark dirty
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("DBPerformance");
}
      
  
      protected  com.sap.ip.bi.olap.InfoProvPropQuery __query = null;
      
    
public com.sap.ip.bi.olap.InfoProvPropQuery getQuery(){
    this.assertConnectionOpen("___createInstance(...)");
     return __query;
}
/**
 * Same rules as setBwstatistics, recorded under Query.
 */
public void setQuery( com.sap.ip.bi.olap.InfoProvPropQuery newValue){
    this.assertConnectionOpen("___createInstance(...)");
    // Important: ignore this service call if the instance is read only. 
    if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {return;}
        if (this.get___Repository()!=null) {
           if (newValue != null) {
           if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() !=null && ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this ) {
              throw new javax.jmi.reflect.CompositionViolationException(newValue, null);
           }   
           // establish a bi-directional link 
           ((IMMRInstance) newValue).set___ImmediateComposite(this);
        }
        }  

       
      __query = newValue;
             
      // set state and mark dirty
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("Query");
}
      
  
      protected  com.sap.ip.bi.olap.InfoProvPropDataLoad __dataLoad = null;
      
    
public com.sap.ip.bi.olap.InfoProvPropDataLoad getDataLoad(){
    this.assertConnectionOpen("___createInstance(...)");
     return __dataLoad;
}
/**
 * Same rules as setBwstatistics, recorded under DataLoad.
 */
public void setDataLoad( com.sap.ip.bi.olap.InfoProvPropDataLoad newValue){
    this.assertConnectionOpen("___createInstance(...)");
    // Important: ignore this service call if the instance is read only. 
    if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {return;}
        if (this.get___Repository()!=null) {
           if (newValue != null) {
           if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() !=null && ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this ) {
              throw new javax.jmi.reflect.CompositionViolationException(newValue, null);
           }   
           // establish a bi-directional link 
           ((IMMRInstance) newValue).set___ImmediateComposite(this);
        }
        }  

       
      __dataLoad = newValue;
             
      // set state and mark dirty
      this.set___State(StateEnum.STATE_CHANGED);
      this.add___AttributeNamesChanged("DataLoad");
}
      
  


    ///////////////////////////////////////////////////////////////////////////
    //  Constructor
    ///////////////////////////////////////////////////////////////////////////

    public  InfoProvProperties(  
      IRepository repository
     ,  InfoProvPropBwstat bwstatistics
    ,  com.sap.ip.bi.olap.InfoProvPropRequest request
    ,  com.sap.ip.bi.olap.InfoProvPropDbperformance dbperformance
    ,  com.sap.ip.bi.olap.InfoProvPropQuery query
    ,  com.sap.ip.bi.olap.InfoProvPropDataLoad dataLoad
    )  {
       // The parts are assigned directly, so there is no read-only or ownership check, the state
       // is not marked changed and no attribute names are recorded.
       super( repository);
       ___init();
       
       __bwstatistics = bwstatistics;
       // instanceof is false for null, so a null argument leaves that part empty with nothing to
       // link.
       if (bwstatistics instanceof IMMRInstance) {
          ((IMMRInstance) bwstatistics).set___ImmediateComposite(this);
       }
       
       __request = request;
       if (request instanceof IMMRInstance) {
          ((IMMRInstance) request).set___ImmediateComposite(this);
       }
       
       __dbperformance = dbperformance;
       if (dbperformance instanceof IMMRInstance) {
          ((IMMRInstance) dbperformance).set___ImmediateComposite(this);
       }
       
       __query = query;
       if (query instanceof IMMRInstance) {
          ((IMMRInstance) query).set___ImmediateComposite(this);
       }
       
       __dataLoad = dataLoad;
       if (dataLoad instanceof IMMRInstance) {
          ((IMMRInstance) dataLoad).set___ImmediateComposite(this);
       }
       
   
     
    }
   

    ///////////////////////////////////////////////////////////////////////////
    //  Private Helper methods
    ///////////////////////////////////////////////////////////////////////////
    
    private void ___init() {
        
        
         ___generatorVersion = "2.4.0"; 
         
  
      		 // The type's qualified name and meta-object id are fixed per class.
      		 // set___MofIdMetaObject ignores writes, so the id set here is kept.
      		 ___qualifiedNameOfType = new String[]{"bi", "olap", "InfoProvProperties"};
      		 ___mofIdMetaObject = "2C52DF829BE4D616A73F47D0D85AD642";
         
   		 
   		 	
   		 	___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
   		 	
   		    
  
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //  Clone
    ///////////////////////////////////////////////////////////////////////////
    
    public IMMRInstance ___clone() {
    	// The new instance starts with all five parts null, so the ___copy call gives it fresh
    	// clones of the source's non-null parts instead of sharing them.
    	IMMRInstance mmri = new com.sap.ip.bi.olap.impl.InfoProvProperties(get___Repository());
    	mmri.setMmrId(getMmrId()); // set same mmrId in clone in case the object is referenced by other objects
    	mmri.___copy(this);// copy "this" to "mmri"
    	return mmri;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //  Constraint Checking
    ///////////////////////////////////////////////////////////////////////////  
    
        
    public boolean throwsConstraintViolations() {
      return true;
    }
    
    
    /**
     * The argument is ignored, so the id assigned in ___init stays whatever is passed.
     */
    public void set___MofIdMetaObject(String mofId){
    	//no Op -- this attribute has getter only.    
    }
    
    
            
    
    
    
    //////////////////
    // GENERIC GETTER
    //////////////////
    private static transient Map ___mapFeatureId = null;
    /**
     * Numbers 0 to 4 stand for the five parts and 5 to 7 for the inherited bookkeeping attributes.
     * refSetValue and refGetValue use them as switch labels, so each must stay a distinct
     * compile-time constant.
     */
    public static final int ___FeatureID_bwstatistics = 0;    
	public static final int ___FeatureID_request = 1;    
	public static final int ___FeatureID_dbperformance = 2;    
	public static final int ___FeatureID_query = 3;    
	public static final int ___FeatureID_dataLoad = 4;    
	public static final int ___FeatureID____description = 5;    
	public static final int ___FeatureID____qualifiedNameOfType = 6;    
	public static final int ___FeatureID____deployUnit = 7;    
    
    
    
    /**
     * Feature names are case-sensitive keys, for example "DBPerformance" maps to 2. Each value
     * is the matching ___FeatureID constant, on which refGetValue and refSetValue dispatch
     * to the matching field.
     */
    public void initFeatureConstants(){
	    
	    // The map is static: it is filled on the first reflective access by any instance and
	    // shared by all instances after that.
	    if (___mapFeatureId == null) {
	    	___mapFeatureId = new HashMap();
	    	                           
				___mapFeatureId.put("BWStatistics", new Integer(___FeatureID_bwstatistics));
				
				___mapFeatureId.put("Request", new Integer(___FeatureID_request));
				
				___mapFeatureId.put("DBPerformance", new Integer(___FeatureID_dbperformance));
				
				___mapFeatureId.put("Query", new Integer(___FeatureID_query));
				
				___mapFeatureId.put("DataLoad", new Integer(___FeatureID_dataLoad));
				
    				___mapFeatureId.put("___description", new Integer(___FeatureID____description));	
    		
    				___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));	
    		
    				___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));	
	    	 
	   }
	   
    }

    /**
     * A null or unknown name throws before any field changes; a known name writes the matching
     * field directly.
     */
    public void refSetValue(String featureName, Object value) {
    	this.assertConnectionOpen("refSetValue(...)");
    	
        if (featureName == null) {
	       throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        this.initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
        {
          throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }

        switch( featureId.intValue()) {

					case ___FeatureID_bwstatistics :
					
					{
					
						
						// The getter's result is discarded; the call only repeats the connection
						// assertion. Unlike setBwstatistics, this path has no read-only or
						// ownership check and records no attribute name, but it still marks the
						// state changed.
						this.getBwstatistics();
					    // A value of the wrong type fails this cast with ClassCastException before
					    // anything is linked or marked.
					    __bwstatistics = (InfoProvPropBwstat) value;
											
						// establish bi-directional association link 
						if (value instanceof IMMRInstance) {                                                                                                              
							((IMMRInstance) value).set___ImmediateComposite(this);
						}
												
						
		         	 // set state and mark dirty
                 	 this.set___State(StateEnum.STATE_CHANGED);
                 	  break;
					}
               		
					case ___FeatureID_request :
					
					{
					
						
						this.getRequest();
					    __request = (com.sap.ip.bi.olap.InfoProvPropRequest) value;
											
						// establish bi-directional association link 
						if (value instanceof IMMRInstance) {                                                                                                              
							((IMMRInstance) value).set___ImmediateComposite(this);
						}
												
						
		         	 // set state and mark dirty
                 	 this.set___State(StateEnum.STATE_CHANGED);
                 	  break;
					}
               		
					case ___FeatureID_dbperformance :
					
					{
					
						
						this.getDbperformance();
					    __dbperformance = (com.sap.ip.bi.olap.InfoProvPropDbperformance) value;
											
						// establish bi-directional association link 
						if (value instanceof IMMRInstance) {                                                                                                              
							((IMMRInstance) value).set___ImmediateComposite(this);
						}
												
						
		         	 // set state and mark dirty
                 	 this.set___State(StateEnum.STATE_CHANGED);
                 	  break;
					}
               		
					case ___FeatureID_query :
					
					{
					
						
						this.getQuery();
					    __query = (com.sap.ip.bi.olap.InfoProvPropQuery) value;
											
						// establish bi-directional association link 
						if (value instanceof IMMRInstance) {                                                                                                              
							((IMMRInstance) value).set___ImmediateComposite(this);
						}
												
						
		         	 // set state and mark dirty
                 	 this.set___State(StateEnum.STATE_CHANGED);
                 	  break;
					}
               		
					case ___FeatureID_dataLoad :
					
					{
					
						
						this.getDataLoad();
					    __dataLoad = (com.sap.ip.bi.olap.InfoProvPropDataLoad) value;
											
						// establish bi-directional association link 
						if (value instanceof IMMRInstance) {                                                                                                              
							((IMMRInstance) value).set___ImmediateComposite(this);
						}
												
						
		         	 // set state and mark dirty
                 	 this.set___State(StateEnum.STATE_CHANGED);
                 	  break;
					}
               		
						
				// The bookkeeping attributes go straight to the superclass setters and do not mark
				// the state changed.
				case ___FeatureID____description :
			     set___Description((String)value);
			     break;
			
			 					
						
				case ___FeatureID____qualifiedNameOfType :
				// The string is decoded into name parts, the reverse of the encoding in
				// refGetValue, so a value read there can be written back as is.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
							
  				
						
               case ___FeatureID____deployUnit :
               set___DeployUnit((String)value);
               break;
                    
           
            
							      
			default: 
			   throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }       
    }
        
    
    /**
     * Uses the same lookup and the same exceptions for null and unknown names as refSetValue. The
     * five parts are read through their typed getters, so each read asserts the connection again.
     */
    public Object refGetValue(String featureName) {
    	
    	this.assertConnectionOpen("refGetValue(...)");
    	
        if (featureName == null) {
	       throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        this.initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
        {
          throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }

        // Every id in the map reaches a case, so null is returned only when the chosen getter
        // itself yields null.
        Object oReturn = null;

        switch( featureId.intValue()) {

					case ___FeatureID_bwstatistics :
					
					{
						
						oReturn = this.getBwstatistics();
	               		 break;
					}	
               		
					case ___FeatureID_request :
					
					{
						
						oReturn = this.getRequest();
	               		 break;
					}	
               		
					case ___FeatureID_dbperformance :
					
					{
						
						oReturn = this.getDbperformance();
	               		 break;
					}	
               		
					case ___FeatureID_query :
					
					{
						
						oReturn = this.getQuery();
	               		 break;
					}	
               		
					case ___FeatureID_dataLoad :
					
					{
						
						oReturn = this.getDataLoad();
	               		 break;
					}	
               		
						
				case ___FeatureID____description :
			     oReturn = get___Description();
			     break;
			
			 					
						
				case ___FeatureID____qualifiedNameOfType :
				// The name parts are joined into one string by the utilities encoder, which
				// refSetValue decodes on the way back in.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
							
  				
						
               case ___FeatureID____deployUnit :
               oReturn = get___DeployUnit();
               break;
                    
           
            
							        
			   default: 
			   throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }       

		return oReturn;
    }
    
    
    ///////////////////////
    // GENERIC INVOCATOR
    //////////////////////
    
    
    
    
    public Object refInvokeOperation(String requestedOperation, List args)
	throws RefException {
    
    	// This type defines no operations: after the connection assertion, every operation name
    	// and argument list yields null.
    	this.assertConnectionOpen("refInvokeOperation(...)");
    	
    	return null;
	}
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //  Copy
    ///////////////////////////////////////////////////////////////////////////

    public void ___copy(IMMRInstance o) {
      // 1. delegate to superclass
      super.___copy(o);
      
      // 2.. handle class-specific attributes 
      if(o instanceof com.sap.ip.bi.olap.InfoProvProperties) {
   
		 
		 
		 // Parts are copied only when the source implements the olap interface; any other source
		 // gets just the superclass copy. Each part has three cases. A null source part clears the
		 // local part. A null local part gets a new ___clone of the source part. Otherwise the
		 // source part is copied into the existing local object, which keeps its identity.
		 // Example: copying a source that has a Query into a target without one gives the target a
		 // new Query object, not the source's. Non-null parts must be IMMRInstance, or the casts
		 // throw.
		 InfoProvPropBwstat  __bwstatistics_ = ((com.sap.ip.bi.olap.InfoProvProperties)o).getBwstatistics();
		 if (__bwstatistics_ == null) {
		    __bwstatistics = null;
		 }
		 else {
		 
		 if (__bwstatistics == null) {
		 // attribute is null, so create clone
			__bwstatistics = (InfoProvPropBwstat) ((IMMRInstance) ((com.sap.ip.bi.olap.InfoProvProperties)o).getBwstatistics()).___clone();
		  }
		 else {
		  // attribute is not null, so copy
		  ((IMMRInstance) __bwstatistics).___copy( (IMMRInstance)__bwstatistics_);
		
		 }
		 }
	  
		 
		 
		 // Same three cases as BWStatistics, for Request.
		 com.sap.ip.bi.olap.InfoProvPropRequest  __request_ = ((com.sap.ip.bi.olap.InfoProvProperties)o).getRequest();
		 if (__request_ == null) {
		    __request = null;
		 }
		 else {
		 
		 if (__request == null) {
		 // attribute is null, so create clone
			__request = (com.sap.ip.bi.olap.InfoProvPropRequest) ((IMMRInstance) ((com.sap.ip.bi.olap.InfoProvProperties)o).getRequest()).___clone();
		  }
		 else {
		  // attribute is not null, so copy
		  ((IMMRInstance) __request).___copy( (IMMRInstance)__request_);
		
		 }
		 }
	  
		 
		 
		 // Same three cases as BWStatistics, for DBPerformance.
		 com.sap.ip.bi.olap.InfoProvPropDbperformance  __dbperformance_ = ((com.sap.ip.bi.olap.InfoProvProperties)o).getDbperformance();
		 if (__dbperformance_ == null) {
		    __dbperformance = null;
		 }
		 else {
		 
		 if (__dbperformance == null) {
		 // attribute is null, so create clone
			__dbperformance = (com.sap.ip.bi.olap.InfoProvPropDbperformance) ((IMMRInstance) ((com.sap.ip.bi.olap.InfoProvProperties)o).getDbperformance()).___clone();
		  }
		 else {
		  // attribute is not null, so copy
		  ((IMMRInstance) __dbperformance).___copy( (IMMRInstance)__dbperformance_);
		
		 }
		 }
	  
		 
		 
		 // Same three cases as BWStatistics, for Query.
		 com.sap.ip.bi.olap.InfoProvPropQuery  __query_ = ((com.sap.ip.bi.olap.InfoProvProperties)o).getQuery();
		 if (__query_ == null) {
		    __query = null;
		 }
		 else {
		 
		 if (__query == null) {
		 // attribute is null, so create clone
			__query = (com.sap.ip.bi.olap.InfoProvPropQuery) ((IMMRInstance) ((com.sap.ip.bi.olap.InfoProvProperties)o).getQuery()).___clone();
		  }
		 else {
		  // attribute is not null, so copy
		  ((IMMRInstance) __query).___copy( (IMMRInstance)__query_);
		
		 }
		 }
	  
		 
		 
		 // Same three cases as BWStatistics, for DataLoad.
		 com.sap.ip.bi.olap.InfoProvPropDataLoad  __dataLoad_ = ((com.sap.ip.bi.olap.InfoProvProperties)o).getDataLoad();
		 if (__dataLoad_ == null) {
		    __dataLoad = null;
		 }
		 else {
		 
		 if (__dataLoad == null) {
		 // attribute is null, so create clone
			__dataLoad = (com.sap.ip.bi.olap.InfoProvPropDataLoad) ((IMMRInstance) ((com.sap.ip.bi.olap.InfoProvProperties)o).getDataLoad()).___clone();
		  }
		 else {
		  // attribute is not null, so copy
		  ((IMMRInstance) __dataLoad).___copy( (IMMRInstance)__dataLoad_);
		
		 }
		 }
	  
		 
	  }
            
    }           
    
    
    //////////////////
    // REF DELETE
    //////////////////

   public void refDelete() {
   	   ((Repository)get___Repository()).setRefDeleteRunning(true);
       // The repository's delete-running flag is raised before any part is touched and lowered
       // only as the last step.
       List list = new ArrayList();
       Iterator i = null;
       javax.jmi.reflect.RefObject ro = null;
   		
    	

       // collect the composite parts and detach them
      
	     	  ro =  (javax.jmi.reflect.RefObject) refGetValue("BWStatistics");
		      // Each non-null part is remembered before it is detached, because once refSetValue
		      // stores null the field no longer reaches it.
		      if (ro!=null) {
		        list.add(ro);	
		       }	
		     // Detaching goes through refSetValue, so this instance is also marked changed.
		     refSetValue("BWStatistics",null);
		       
	     	  ro =  (javax.jmi.reflect.RefObject) refGetValue("Request");
		      if (ro!=null) {
		        list.add(ro);	
		       }	
		     refSetValue("Request",null);
		       
	     	  ro =  (javax.jmi.reflect.RefObject) refGetValue("DBPerformance");
		      if (ro!=null) {
		        list.add(ro);	
		       }	
		     refSetValue("DBPerformance",null);
		       
	     	  ro =  (javax.jmi.reflect.RefObject) refGetValue("Query");
		      if (ro!=null) {
		        list.add(ro);	
		       }	
		     refSetValue("Query",null);
		       
	     	  ro =  (javax.jmi.reflect.RefObject) refGetValue("DataLoad");
		      if (ro!=null) {
		        list.add(ro);	
		       }	
		     refSetValue("DataLoad",null);
		       
   		
   		// clean up info from this instance
   		list.add(this);
    	// This instance is added last, so every part is deleted and unlinked before this
    	// instance's own links are removed.
    	i=list.iterator();
    	while (i.hasNext()) {
    	  ro = (javax.jmi.reflect.RefObject) i.next();
    	  if (ro!=null) {
    	    // Parts are deleted through their own refDelete, which may cascade further down. This
    	    // instance is skipped, since calling its own refDelete again would recurse without
    	    // end.
    	    if (!ro.equals(this)) { 
    	      ro.refDelete();
    	    }
    	    // Links are removed for every collected object, this instance included.
    	    get___Repository().removeAllLinks(ro);
    	  }
    	}
    		
    	

			// Only after all links are gone is this instance passed to its class's deleteInstance.
			RefClass rcl = this.refClass();
	    	((IRefClass) rcl).deleteInstance(this);

		((Repository)get___Repository()).setRefDeleteRunning(false);

    	
    	
   }
    
    
    ///////////////////////////////////////////////////////////////////////////
    //  Generic Getter for all 'Immediate' Model Attributes that are 
    // multi language dependent (text or maptype or 
    // complex types that contain text)
    ///////////////////////////////////////////////////////////////////////////
    
    public Map get___AllTextsLanguageDependent(){
    // Only the description is language dependent for this type; the five parts add no entries
    // here.
    Map map = new HashMap();
       
      map.put("___description",get___Descriptions());
      	
    
    return map;     
    }
    
    
    /**
     * The superclass takes the repository first, then each non-null part gets it too, so the whole
     * composite tree refers to the same repository.
     */
    public void set___Repository(IRepository repository) {
        super.set___Repository(repository);
        
        
        if( __bwstatistics instanceof IMMRInstance) {
           ((IMMRInstance) __bwstatistics).set___Repository(repository);
        }
        
                 
        if( __request instanceof IMMRInstance) {
           ((IMMRInstance) __request).set___Repository(repository);
        }
        
                 
        if( __dbperformance instanceof IMMRInstance) {
           ((IMMRInstance) __dbperformance).set___Repository(repository);
        }
        
                 
        if( __query instanceof IMMRInstance) {
           ((IMMRInstance) __query).set___Repository(repository);
        }
        
                 
        if( __dataLoad instanceof IMMRInstance) {
           ((IMMRInstance) __dataLoad).set___Repository(repository);
        }
        
        
    }

    /**
     * Transient state is cleared on this instance first, then on each non-null part in the same
     * field order as the other cascades.
     */
    public void clearTransientAttributes(){
        super.clearTransientAttributes();
        if( __bwstatistics instanceof IMMRInstance) {
           ((IMMRInstance) __bwstatistics).clearTransientAttributes();

        }
        if( __request instanceof IMMRInstance) {
           ((IMMRInstance) __request).clearTransientAttributes();

        }
        if( __dbperformance instanceof IMMRInstance) {
           ((IMMRInstance) __dbperformance).clearTransientAttributes();

        }
        if( __query instanceof IMMRInstance) {
           ((IMMRInstance) __query).clearTransientAttributes();

        }
        if( __dataLoad instanceof IMMRInstance) {
           ((IMMRInstance) __dataLoad).clearTransientAttributes();

        }
        
    }
    	
    	
    /**
     * Maps each of the five feature names to its current part. Empty parts stay in the map as null
     * values, which HashMap allows. The bookkeeping attributes are left out.
     */
    public Map get___AttributesValues(){
       Map map = new HashMap();
       
	    	map.put("BWStatistics", getBwstatistics());
	
	    	map.put("Request", getRequest());
	
	    	map.put("DBPerformance", getDbperformance());
	
	    	map.put("Query", getQuery());
	
	    	map.put("DataLoad", getDataLoad());
	
    
    return map;
    }
    
}
