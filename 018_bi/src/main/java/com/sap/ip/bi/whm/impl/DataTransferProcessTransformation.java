/*
 * Keeps links between a Transformation (first end) and a DataTransferProcess (second end) in the
 * repository's associations container, using this association's meta-object id as the key. The
 * typed methods exists, add and remove call refLinkExists, refAddLink and refRemoveLink. Those
 * methods check that each end has the right type and call setAssociationEnds before they reach the
 * container. initAssociation registers the multiplicity of both ends, but only when a repository
 * is present. getTransformation returns only the first Transformation it finds, while
 * getDataTransferProcess returns the whole collection.
 */
package com.sap.ip.bi.whm.impl;

/**
 * Association object linking transformations to data transfer processes.
 */
public class DataTransferProcessTransformation 
	extends com.sap.ip.mmr.mof14.generic.RefAssociation
	implements
		com.sap.ip.mmr.IMMRInstance, 
		com.sap.ip.mmr.mof14.generic.IMMRAssociation,
		com.sap.ip.bi.whm.DataTransferProcessTransformation
{
    //////////////////////////////////////////
    // Constants
    //////////////////////////////////////////
    static final long serialVersionUID = 893661315;


    //////////////////////////////////////////
    // Construction / Deconstruction
    //////////////////////////////////////////
    /**
     * Constructor for creating standalone class object.
     */
    public DataTransferProcessTransformation() {
		super();
		// With no repository, initAssociation has nothing to register against, so this call has no
		// effect here.
		initAssociation();
		___init();
    }
    
    /**
     * Constructor for creating class object for inclusion in repository.
     * @param aRepository The repository hosting this class object.
     */
    public DataTransferProcessTransformation(com.sap.ip.mmr.IRepository aRepository) {
		super(aRepository);
		// ___init runs first so that ___mofIdMetaObject is set before initAssociation registers
		// end information under it.
		___init();
		initAssociation();
    }
    
    //////////////////////////////////////////
    // Query and update methods
    //////////////////////////////////////////
    public boolean exists(
        com.sap.ip.bi.transformation.Transformation Transformation, 
        com.sap.ip.bi.whm.DataTransferProcess DataTransferProcess
    ) {
        // Delegates to refLinkExists, which allows null for either end.
        return refLinkExists(Transformation, DataTransferProcess);
    }

    public com.sap.ip.bi.transformation.Transformation getTransformation(
        com.sap.ip.bi.whm.DataTransferProcess DataTransferProcess
    ) {
        // The string literal here must stay equal to the id set in ___init, because the container
        // is keyed by that value.
        java.util.Collection col = get___AssociationsContainer().querySecondEnd(
			"FE3462D7-154D-CED9-7441-72F0E89F", 
			DataTransferProcess);
		com.sap.ip.bi.transformation.Transformation o = null;
		// Only the first element is kept; the result is null if the container returns null or an
		// empty collection.
		if (col != null && (col.size()) > 0) {
			for (java.util.Iterator iter = col.iterator(); iter.hasNext();) {
		    	o = (com.sap.ip.bi.transformation.Transformation) iter.next();
		    	break;
			}
		}
		return o;        
    }

   
    public java.util.Collection getDataTransferProcess(
        com.sap.ip.bi.transformation.Transformation Transformation
    ) {		
        // Returns the container's collection unchanged, with no type check on the argument.
        return get___AssociationsContainer().queryFirstEnd(
			"FE3462D7-154D-CED9-7441-72F0E89F", 
			Transformation);
    }

    /**
     * Links a transformation to a data transfer process.
     * @param Transformation Transformation to be added. Must not be null.
     * @param DataTransferProcess DataTransferProcess to add the transformation to. Must not be null.
     * @return the result of adding the link.
     */
    public boolean add(
        com.sap.ip.bi.transformation.Transformation Transformation, 
        com.sap.ip.bi.whm.DataTransferProcess DataTransferProcess
    ) {
        // Delegates to refAddLink, which applies the end-type and package checks.
        return refAddLink(Transformation, DataTransferProcess);
    }

    /**
     * Removes the link between a transformation and a data transfer process.
     * @param Transformation Transformation to be removed.
     * @param DataTransferProcess DataTransferProcess holding the transformation.
     * @return the result of removing the link.
     */
    public boolean remove(
        com.sap.ip.bi.transformation.Transformation Transformation, 
        com.sap.ip.bi.whm.DataTransferProcess DataTransferProcess
    ) {
        // Delegates to refRemoveLink, which checks the types of both ends.
        return refRemoveLink(Transformation, DataTransferProcess);
    }

    //////////////////////////////////////////
    // IMmrInstance methods
    //////////////////////////////////////////
    private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "whm", "DataTransferProcessTransformation"};
		// This association's id, used as the key for every container call in this class.
		___mofIdMetaObject = "FE3462D7-154D-CED9-7441-72F0E89F";
		___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};
    }
    
    public com.sap.ip.mmr.IMMRInstance ___clone() {
		// The copy is built in the same repository (so it registers its ends), then takes this
		// object's MMR id and state.
		com.sap.ip.mmr.IMMRInstance mmri = (com.sap.ip.mmr.IMMRInstance) new com.sap.ip.bi.whm.impl.DataTransferProcessTransformation(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
    }

    public boolean throwsConstraintViolations() {
    		// With a true result, refAddLink refuses links between packages involving objects of
    		// this kind.
    		return true;
    }

    public void set___MofIdMetaObject(java.lang.String mofId) { 	}


    //////////////////////////////////////////
    // IMMRAssociation methods
    //////////////////////////////////////////
    public void initAssociation() { 
		// In MOF, -1 as an upper bound means unbounded. The first end is exactly one, the second
		// end is zero or more, and the boolean flags are passed as they stand.
		if (get___Repository() != null) {
	    		get___AssociationsContainer().addAssociationEndInfo(
				___mofIdMetaObject,
				createMultiplicityType(1, 1, false, false),
				createMultiplicityType(0, -1, false, true),
				false,
				false);
		}
    }
 
    public java.util.Collection refQuery(
		javax.jmi.reflect.RefObject queryEnd, 
		javax.jmi.reflect.RefObject queryObject) {
		// Like every query and update here, this sets up the end fields before they are compared
		// or used.
		setAssociationEnds();
		// queryObject may be an instance of either end type; any other object is rejected.
		if(!(queryObject instanceof com.sap.ip.bi.transformation.Transformation) &&
			!(queryObject instanceof com.sap.ip.bi.whm.DataTransferProcess)) {
	    	throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.transformation.Transformation.class, queryObject, queryObject.refMetaObject());
		}		
		// queryEnd must be one of this association's two ends, and its name then chooses the side
		// that is queried.
		if(!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
	    		throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		return refQuery(((javax.jmi.model.AssociationEnd) queryEnd).getName(), queryObject);
    }
    
    public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
		// Only a Transformation can be queried from this side.
		if(!(queryObject instanceof com.sap.ip.bi.transformation.Transformation)) {
	    	throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.transformation.Transformation.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }

	public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
		// Only a DataTransferProcess can be queried from this side.
		if(!(queryObject instanceof com.sap.ip.bi.whm.DataTransferProcess)) {
	    	throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.transformation.Transformation.class, queryObject, queryObject.refMetaObject());
		}      
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }
    
    public boolean refLinkExists(
		javax.jmi.reflect.RefObject firstEnd, 
		javax.jmi.reflect.RefObject secondEnd) {
		// Either end may be null; only a non-null end of the wrong type is rejected.
		if(firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.transformation.Transformation)) {
		    throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.transformation.Transformation.class, firstEnd, firstEnd.refMetaObject());
		}		
		if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataTransferProcess)) {
		    throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataTransferProcess.class, secondEnd, secondEnd.refMetaObject());
		}		
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    public boolean refAddLink(
		javax.jmi.reflect.RefObject firstEnd, 
		javax.jmi.reflect.RefObject secondEnd
    ) {
		if(firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.transformation.Transformation)) {
		    throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.transformation.Transformation.class, firstEnd, firstEnd.refMetaObject());
		}		
		if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataTransferProcess)) {
		    throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataTransferProcess.class, secondEnd, secondEnd.refMetaObject());
		}		
		// A link between different outermost packages is refused if either end is not an
		// IMMRInstance, or if both ends report throwsConstraintViolations() as true. It is allowed
		// only when at least one end reports false.
		if (firstEnd.refMetaObject().refOutermostPackage() 
			!= secondEnd.refMetaObject().refOutermostPackage()) 
		{
			if (!(firstEnd instanceof com.sap.ip.mmr.IMMRInstance) 
				|| !(secondEnd instanceof com.sap.ip.mmr.IMMRInstance)) 				
			{
			    throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
			}
			if (
                            ((com.sap.ip.mmr.IMMRInstance) firstEnd).throwsConstraintViolations() &&
                            ((com.sap.ip.mmr.IMMRInstance) secondEnd).throwsConstraintViolations()
                        )
			{
			    throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);				
			}
		}

		setAssociationEnds();		

		// The container performs the add and its result goes back to the caller.
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
     
    public boolean refRemoveLink(
		javax.jmi.reflect.RefObject firstEnd, 
		javax.jmi.reflect.RefObject secondEnd
    ) {
		if(firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.transformation.Transformation)) {
		    throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.transformation.Transformation.class, firstEnd, firstEnd.refMetaObject());
		}		
		if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataTransferProcess)) {
		    throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataTransferProcess.class, secondEnd, secondEnd.refMetaObject());
		}		
		setAssociationEnds();
		// The container performs the removal, keyed by this association's id.
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);	    			
    }
}
