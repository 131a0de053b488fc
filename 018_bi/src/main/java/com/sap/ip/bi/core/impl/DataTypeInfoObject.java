/*
 * Models the link between an ElementaryDataType (first end) and an InfoObject (second end).
 * exists, add, remove and getDataType wrap the reflective link methods. Those methods type-check
 * each end, call setAssociationEnds and then delegate to the repository's associations container,
 * keyed by this association's meta-object id. initAssociation records the end multiplicities with
 * that container when a repository is present.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.bi.datatypes.ElementaryDataType;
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

public class DataTypeInfoObject extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.DataTypeInfoObject {

    public DataTypeInfoObject()  {
        super();
		initAssociation();
        // must be called!
        ___init();
    }

    public DataTypeInfoObject(IRepository repository)  {
        super(repository);
        // must be called!
        ___init();
		// Runs after ___init so that ___mofIdMetaObject is already set when the end information is
		// registered.
		initAssociation();
    }

    public boolean exists(ElementaryDataType DataType,  InfoObject InfoObject ) {
        return refLinkExists( DataType,  InfoObject );
    }
    
    public ElementaryDataType  getDataType(InfoObject InfoObject) {
        // The query key is the same id that ___init assigns to ___mofIdMetaObject. Only the first
        // match is returned, and null when the InfoObject has no data type.
        Collection col = get___AssociationsContainer().querySecondEnd( "B8817DBA-A564-44CC-1918-843D7D90", InfoObject );
        ElementaryDataType o = null;
        if (col != null && col.size() > 0) {
	        Iterator iter = col.iterator();
	        o = (ElementaryDataType) iter.next();
        }
        return o;
    }

    public boolean add(ElementaryDataType DataType,  InfoObject InfoObject ) {
        return refAddLink( DataType,  InfoObject );
    }

    public boolean remove(ElementaryDataType DataType,  InfoObject InfoObject ) {
        return refRemoveLink( DataType,  InfoObject );
    }


    /**
     * Sets the qualified type name, the containing package and the meta-object id used as the
     * container key.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String [] {"bi","core","DataTypeInfoObject"};
        ___mofIdMetaObject = "B8817DBA-A564-44CC-1918-843D7D90";

        ___qualifiedNameImmediatePackage = new String[] {"bi","core"};
    }

    /**
     * Builds a new association on the same repository, then copies the mmr id and state into it.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = (IMMRInstance) new DataTypeInfoObject(get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    
    /**
     * A value of true on both ends of a link across outermost packages makes refAddLink throw
     * ClosureViolationException.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Has an empty body, so the id from ___init stays fixed.
     */
    public void set___MofIdMetaObject(String  p) {
    }

    static final long serialVersionUID = 1011493585L;

    /**
     * Registers the first end as exactly one (1,1) and the second end as zero to unbounded (0,-1).
     * Without a repository it does nothing.
     */
    public void initAssociation() {

        if (get___Repository() != null) {
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(1,1,false,false),createMultiplicityType(0,-1,false,true), false, false);
        }
    }

    /**
     * queryObject must be an instance of one of the two end types, and queryEnd must equal one of
     * the ends set by setAssociationEnds. The query then runs by that end's name.
     */
    public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        setAssociationEnds();
        if (!(queryObject instanceof ElementaryDataType || queryObject instanceof InfoObject)) {
            throw new TypeMismatchException(ElementaryDataType.class, queryObject, ( ( queryObject.refMetaObject() ) ));
        }
        else {
            if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd)) {
                return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
            }
            else {
                throw new InvalidCallException(queryEnd, ( ( queryEnd.refMetaObject() ) ));
            }
        }
    }

    public java.util.List queryFirstEnd(RefObject queryObject) {
        if (!(queryObject instanceof ElementaryDataType)) {
            throw new TypeMismatchException(ElementaryDataType.class, queryObject, ( ( queryObject.refMetaObject() ) ));
        }
        else {
            setAssociationEnds();
            return get___AssociationsContainer().queryFirstEnd( get___MofIdMetaObject(), queryObject);
        }
    }

    public java.util.List querySecondEnd(RefObject queryObject) {
        if (!(queryObject instanceof InfoObject)) {
            throw new TypeMismatchException(ElementaryDataType.class, queryObject, ( ( queryObject.refMetaObject() ) ));
        }
        else {
            setAssociationEnds();
            return get___AssociationsContainer().querySecondEnd( get___MofIdMetaObject(), queryObject);
        }
    }

    /**
     * Null ends skip the type checks and are passed unchanged to the container.
     */
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)  {
        if (firstEnd != null && !(firstEnd instanceof ElementaryDataType)) {
            throw new TypeMismatchException(ElementaryDataType.class, firstEnd, ( ( firstEnd.refMetaObject() ) ));
        }
        if (secondEnd != null && !(secondEnd instanceof InfoObject)) {
            throw new TypeMismatchException(InfoObject.class, secondEnd, ( ( secondEnd.refMetaObject() ) ));
        }
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists( get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    /**
     * When the two ends' meta-objects come from different outermost packages, the link is allowed
     * only if both are IMMRInstance and at least one reports false from
     * throwsConstraintViolations. For example, two such instances that both report true are
     * rejected.
     */
    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof ElementaryDataType)) {
            throw new TypeMismatchException(ElementaryDataType.class, firstEnd, ( ( firstEnd.refMetaObject() ) ));
        } else if (secondEnd != null && !(secondEnd instanceof InfoObject)) {
            throw new TypeMismatchException(InfoObject.class, secondEnd, ( ( secondEnd.refMetaObject() ) ));
        } else if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()){
			if (! (( firstEnd instanceof IMMRInstance) && (secondEnd instanceof IMMRInstance) ) ) {
				throw new ClosureViolationException(firstEnd, secondEnd);
			} 
			else {
				if ( ((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations() ) {
					throw new ClosureViolationException(firstEnd, secondEnd);
				}
			}
		}

        setAssociationEnds();
        return get___AssociationsContainer().refAddLink( get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    /**
     * Unlike refAddLink, there is no package closure check; only the end types are verified.
     */
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof ElementaryDataType)) {
            throw new TypeMismatchException(ElementaryDataType.class, firstEnd, ( ( firstEnd.refMetaObject() ) ));
        } else if (secondEnd != null && !(secondEnd instanceof InfoObject)) {
            throw new TypeMismatchException(InfoObject.class, secondEnd, ( ( secondEnd.refMetaObject() ) ));
        } else {
            setAssociationEnds();
            return get___AssociationsContainer().refRemoveLink( get___MofIdMetaObject(), firstEnd, secondEnd);
        }
    }
}
