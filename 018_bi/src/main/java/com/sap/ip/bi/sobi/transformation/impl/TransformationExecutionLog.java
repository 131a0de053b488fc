package com.sap.ip.bi.sobi.transformation.impl;

import com.sap.ip.bi.sobi.transformation.logging.Log;
import com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution;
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

public class TransformationExecutionLog extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.sobi.transformation.TransformationExecutionLog {

	static final long serialVersionUID = -821041451L;
	
	public TransformationExecutionLog() {
		super();
		initAssociation();
		___init();
	}
	
	public TransformationExecutionLog(IRepository repository) {
		super(repository);
		___init();
		initAssociation();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sobi.transformation.TransformationExecutionLog#exists(com.sap.ip.bi.sobi.transformation.logging.Log, com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution)
	 * 
	 *  @generated
	 */
	public boolean exists(Log log, ModelTransformationExecution transformationExecution) {
		return refLinkExists(log, transformationExecution);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sobi.transformation.TransformationExecutionLog#getLog(com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution)
	 * 
	 *  @generated
	 */
	public Log getLog(ModelTransformationExecution transformationExecution) {
	    Collection col = get___AssociationsContainer().querySecondEnd("D2D3992D-F73A-4250-2922-86359F27", transformationExecution);
        Log o = null;
        if (col != null && col.size() > 0){
          Iterator iter = col.iterator();
          o = (Log) iter.next(); 
        }
        return o;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sobi.transformation.TransformationExecutionLog#add(com.sap.ip.bi.sobi.transformation.logging.Log, com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution)
	 * 
	 *  @generated
	 */
	public boolean add(Log log, ModelTransformationExecution transformationExecution) {
		return refAddLink(log, transformationExecution);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.sobi.transformation.TransformationExecutionLog#remove(com.sap.ip.bi.sobi.transformation.logging.Log, com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution)
	 * 
	 *  @generated
	 */
	public boolean remove(Log log, ModelTransformationExecution transformationExecution) {	    
		return refRemoveLink(log, transformationExecution);
	}
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "TransformationExecutionLog" };
		___mofIdMetaObject = "D2D3992D-F73A-4250-2922-86359F27";
		___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation" };

	}
	
	public IMMRInstance ___clone(){
		IMMRInstance mmri = new TransformationExecutionLog(get___Repository());
		mmri.setMmrId(getMmrId());	
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations(){
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
		return;
	}

    /**
     * initialize AssociationContainer so we know the MultiplictiyTypes independent of the construction order
     */
    public void initAssociation() {
        if (get___Repository() != null) {
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
                    createMultiplicityType(1, 1, false, false), createMultiplicityType(0, -1, false, true),
                    false, false);
        }
    }	public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		setAssociationEnds();
		// check queryObject - any constraints?
		if (!(queryObject instanceof com.sap.ip.bi.sobi.transformation.logging.Log) && !(queryObject instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution)) {
			throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Log.class, queryObject, queryObject.refMetaObject());
		}
		if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
			throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
	}

	public List queryFirstEnd(RefObject queryObject) {
		// check queryObject - any constraints?
		if (!(queryObject instanceof com.sap.ip.bi.sobi.transformation.logging.Log) ) {
			throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Log.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
	}

	public List querySecondEnd(RefObject queryObject) {
		// check queryObject - any constraints?
		if (!(queryObject instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ) {
			throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Log.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
	}

	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
		// check both ends for type conformance
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Log) ) {
			throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Log.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ) {
			throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
		// check both ends for type conformance
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Log) ) {
			throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Log.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ) {
			throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution.class, secondEnd, secondEnd.refMetaObject());
		}
		// check if closure and mmr implement interface
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			if (!((firstEnd instanceof com.sap.ip.mmr.IMMRInstance) && (secondEnd instanceof com.sap.ip.mmr.IMMRInstance))) {
				throw new ClosureViolationException(firstEnd, secondEnd);
			}
	    	if (((com.sap.ip.mmr.IMMRInstance) firstEnd).throwsConstraintViolations() 
	    			&& ((com.sap.ip.mmr.IMMRInstance) secondEnd).throwsConstraintViolations()) {
	    		throw new ClosureViolationException(firstEnd, secondEnd);
	    	}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
		// check both ends for type conformance
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Log) ) {
			throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Log.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ) {
			throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

}
