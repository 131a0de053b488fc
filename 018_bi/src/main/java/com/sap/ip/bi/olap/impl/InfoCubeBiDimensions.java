package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.MultiDimensionalInfoProvider;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

//-------------------------------------------------------------------------
//+++  Class InfoCube_BI Dimensions
//-------------------------------------------------------------------------
public class InfoCubeBiDimensions
	extends RefAssociation
	implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.InfoCubeBiDimensions {
	
	//---------------------------------------------------------------------
	// Constants
	//---------------------------------------------------------------------
	
	static final long serialVersionUID = 5172535L;
	
	//---------------------------------------------------------------------
	// Constructors
	//---------------------------------------------------------------------
	/** 
	  * Constructs an InfoCubeBiDimensions-Object
	  */
	  public InfoCubeBiDimensions() {
		// This constructor calls initAssociation before ___init, the reverse of the repository
		// constructor.
		initAssociation();
		___init();
	}
	
	/** 
	  * Constructs an InfoCubeBiDimensions-Object
	  *
	  *@param repository A repository.
	  */
	public InfoCubeBiDimensions(IRepository repository) {
	
		// ___init runs first so ___mofIdMetaObject is set when initAssociation registers end info
		// under it.
		super(repository);
		___init();
		initAssociation();
	}

	//---------------------------------------------------------------------
	// Methods defined by the Jmi Association Interface
	//---------------------------------------------------------------------

	public boolean exists(
        com.sap.ip.bi.olap.Dimension BiDimension,
		MultiDimensionalInfoProvider InfoCube) {

		// Dimension is the first end and the provider the second, matching the type checks in
		// refLinkExists.
		return refLinkExists(BiDimension, InfoCube);
	}


	public Collection getBiDimension(MultiDimensionalInfoProvider InfoCube) {
						
    	// The literal equals ___mofIdMetaObject set in ___init. The result holds every dimension
    	// linked to the provider.
    	return get___AssociationsContainer().
					querySecondEnd("7FFB51E6F235089BD8734F8D2BC603AF", 
									InfoCube);

	}

	public MultiDimensionalInfoProvider getInfoCube(com.sap.ip.bi.olap.Dimension BiDimension) {

		// The query runs by the same id as getBiDimension, from the dimension side.
		Collection col = get___AssociationsContainer().
				queryFirstEnd("7FFB51E6F235089BD8734F8D2BC603AF", 
								BiDimension);
		MultiDimensionalInfoProvider o = null;
		// Returns null when no link exists. If several providers come back, only the iterator's
		// first is returned.
		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (MultiDimensionalInfoProvider)iter.next();    	     	
		}
		return o;
	}

	public boolean add(com.sap.ip.bi.olap.Dimension BiDimension,
                        MultiDimensionalInfoProvider InfoCube) {
					
		// Type and closure checks happen in refAddLink.
		return refAddLink(BiDimension, InfoCube);
	}
	
	public boolean remove(com.sap.ip.bi.olap.Dimension BiDimension,
                        MultiDimensionalInfoProvider InfoCube) {
					
		// Type checks happen in refRemoveLink.
		return refRemoveLink(BiDimension, InfoCube);
	}
	
	// ---------------------------------------------------------------------
	// Overwritten generic methods
	// ---------------------------------------------------------------------

  private void ___init() {
	
		___generatorVersion = "2.4.0";
		// Qualified name of the Association
		___qualifiedNameOfType = 
			new String[] { 
				"bi",
				"olap",
				"InfoCube_BI Dimensions"
			};

	// Unique meta model id of the Association
	  	___mofIdMetaObject = "7FFB51E6F235089BD8734F8D2BC603AF";
	// Package names of the Association
		___qualifiedNameImmediatePackage = 
			new String[] {
				"bi",
				"olap"
			};
  }

	//---------------------------------------------------------------------
	// Generic methods
	//---------------------------------------------------------------------
 
 	public IMMRInstance ___clone() {
 		IMMRInstance mmri =
			new InfoCubeBiDimensions(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String ___mofIdMetaObject) { //not allowed in Class
	}
    
    
 
	/**
	  * Initialisiert den AssociationContainer mit den Kardinalitäten für die Ends
	  */
	public void initAssociation() {
		
		// End multiplicities are registered only when a repository is attached. Without one, the
		// container is left untouched.
		if (get___Repository() != null) {
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
				createMultiplicityType(1, -1, false, true),
				createMultiplicityType(1, 1, false, false),
               	false,
               	true);
		}
	}
	
	/**
	* This query method is for retrieving the objects which are linked
	* to the given object through a specified association end.
	*
	* 
	* This method returns the other end of the specified association end, 
	* whose type is specified by the queryObject parameter.
	*
	* 
	* Note that this API makes no guarantee regarding the ordering of the 
	* returned collection.
	*
	*
	* @param queryEnd The association end for which to query.
	* This must be an association end defined in this association, and can be in
	* any relative order.
	*@param queryObject the object of which the association end is required.
	*@return The objects that are linked to specified object ...
	*@exception InvalidCallException if specified queryEnd is not an end
	*of this association.
	*@exception TypeMismatchException if the specified objects are not instances
	*of one of the end classes of the JMI Association.
	*/
	
	public Collection refQuery(RefObject queryEnd,
                            RefObject queryObject) {
        setAssociationEnds();
                            	
        // queryObject must be an instance of one of the two end types.
        if (!(queryObject instanceof com.sap.ip.bi.olap.Dimension)
			&& !(queryObject instanceof MultiDimensionalInfoProvider)) {
			
			throw new TypeMismatchException(com.sap.ip.bi.olap.Dimension.class, queryObject, queryObject.refMetaObject());
    	} 
		// queryEnd must equal one of the stored association ends; any other end is refused.
		if (!___aeFirst.equals(queryEnd)
			&& !___aeSecond.equals(queryEnd)) {
			
			throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		// The query delegates by the end's name.
		return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
	}


	public List queryFirstEnd(RefObject queryObject) {
	
		// Only a Dimension can be looked up from the first end.
		if (!(queryObject instanceof com.sap.ip.bi.olap.Dimension)) {
			throw new TypeMismatchException(com.sap.ip.bi.olap.Dimension.class, queryObject, queryObject.refMetaObject());
		}
	
		// setAssociationEnds runs before every container call in this class.
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
	}


	public List querySecondEnd(RefObject queryObject) {
		if (!(queryObject instanceof MultiDimensionalInfoProvider)) {
			throw new TypeMismatchException(MultiDimensionalInfoProvider.class, queryObject, queryObject.refMetaObject());
		}


		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
	}


	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
						
		//this method can be called with either or both parameters set to null.
        if (firstEnd != null 
        	&& !(firstEnd instanceof com.sap.ip.bi.olap.Dimension)) {
        	throw new TypeMismatchException(com.sap.ip.bi.olap.Dimension.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null 
        	&& !(secondEnd instanceof MultiDimensionalInfoProvider)) {
        	throw new TypeMismatchException(MultiDimensionalInfoProvider.class, secondEnd, secondEnd.refMetaObject());
        }
		
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	

	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {

        if (firstEnd != null 
        	&& !(firstEnd instanceof com.sap.ip.bi.olap.Dimension)) {
        	throw new TypeMismatchException(com.sap.ip.bi.olap.Dimension.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null 
        	&& !(secondEnd instanceof MultiDimensionalInfoProvider)) {
        	throw new TypeMismatchException(MultiDimensionalInfoProvider.class, secondEnd, secondEnd.refMetaObject());
        }
		
		// Ends from different outermost packages are linked only if both are IMMRInstance and at
		// least one returns false from throwsConstraintViolations.
		if (firstEnd.refMetaObject().refOutermostPackage()
			!= secondEnd.refMetaObject().refOutermostPackage()) {
			
			if (!(firstEnd instanceof IMMRInstance)
				|| !(secondEnd instanceof IMMRInstance)) {
				
				throw new ClosureViolationException(firstEnd, secondEnd);
			}
			else {
				// For example, two ends that both return true, as this class does, cause
				// ClosureViolationException.
				if (((IMMRInstance)firstEnd).throwsConstraintViolations()
					&& ((IMMRInstance)secondEnd).throwsConstraintViolations()) {
					
					throw new ClosureViolationException(firstEnd, secondEnd);
				}
			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	
	
	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
							
        // As in refLinkExists, a null end skips its type check.
        if (firstEnd != null 
        	&& !(firstEnd instanceof com.sap.ip.bi.olap.Dimension)) {
        	throw new TypeMismatchException(com.sap.ip.bi.olap.Dimension.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null 
        	&& !(secondEnd instanceof MultiDimensionalInfoProvider)) {
        	throw new TypeMismatchException(MultiDimensionalInfoProvider.class, secondEnd, secondEnd.refMetaObject());
        }
	
		setAssociationEnds();
			
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	
}
