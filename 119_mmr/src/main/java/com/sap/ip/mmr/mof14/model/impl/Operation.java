/*
 * Models an operation: the query flag and the visibility are fields whose setters record changes,
 * while the exceptions it can raise are read from the can-raise association of the outermost
 * package. All three are readable and writable by feature name through the reflective methods.
 * Verification adds three checks to the inherited ones: the kinds of element allowed as content,
 * at most one return parameter, and visibility of each raised exception.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.model.DirectionKindEnum;
import javax.jmi.model.ScopeKind;
import javax.jmi.model.VisibilityKind;
import javax.jmi.model.VisibilityKindEnum;

public class Operation extends BehavioralFeature implements javax.jmi.model.Operation {

    static final long serialVersionUID = -3204929500317836893L;

    public static final String VISIBILITY = "visibility";
    public static final String ISQUERY = "isQuery";
    public static final String EXCEPTIONS = "exceptions";

    /**
     * Defaults for a new operation: not a query, public visibility.
     */
    protected boolean __isQuery = false;
	protected VisibilityKind __visibility = VisibilityKindEnum.PUBLIC_VIS;
	
    public Operation() {
        super();
    }
    public Operation(IRepository repository) {
        super(repository);
    }
    public Operation(IRepository repository,
                     String name) {
        super(repository,name);
    }
    public Operation(IRepository repository,
                     String name,                                               
                     String annotation,
                     ScopeKind scope,
                     VisibilityKind visibility,
                     boolean isQuery
                     ) {
        super(repository,name);
        
        this.setAnnotation(annotation);
        this.setScope(scope);
        this.setVisibility(visibility);
        this.setQuery(isQuery);
        
    }

    /**
     * Exceptions are transient here because they live in the can-raise association, not in this
     * object.
     */
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);

        transientFields.add(Operation.EXCEPTIONS);
    }  

	/**
	 * Copies visibility, scope and the query flag through their setters, so change tracking
	 * applies; raised exceptions are not copied here.
	 */
	public void ___copy(IMMRInstance modelElement) {
        super.___copy(modelElement);

        if (modelElement instanceof Operation) {
            Operation o = (Operation) modelElement;
            this.setVisibility(o.getVisibility());
            this.setScope(o.getScope());
            this.setQuery(o.isQuery());
        }
    }

	/**
	 * Builds a new instance in the same repository with the same id and copies this one's fields
	 * into it; the clone is not added to the repository by this method.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new Operation(this.get___Repository());
		mmri.setMmrId( this.refMofId());
		mmri.___copy(this);
		return mmri;
	}

	/** Getter for property "isQuery"
	 * 
	 * @return True, if the operation has been declared as queryable.
	 */
	public boolean isQuery() {
		return __isQuery;
	}


	/** Setter for property "isQuery"
	 * 
	 * @param newValue  New flag.
	 */
	public void setQuery(boolean newValue) {
		// Records a change only when the flag actually flips.
		if( __isQuery != newValue) {
			__isQuery = newValue;
			this.set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged(ISQUERY);
		}
	}

	/** Getter for MofExceptions that can be raised by this operation. 
	 * 
	 * @return A list of MofExceptions.
	 */
    public List getExceptions() {
    	return 	((javax.jmi.model.ModelPackage)refOutermostPackage()).getCanRaise().getExcept(this);
    }
	
    

	/** Getter for property "visibility"
	 * 
	 * @return Visibility of the operation.
	 */
	public VisibilityKind getVisibility() {
		return __visibility;
	}


	/** Setter for property "visibility"
	 * 
	 * @param newValue  New visibility.
	 */
	public void setVisibility(VisibilityKind newValue) {
		// A frozen operation ignores the call. Null counts as a value: null to null does nothing,
		// while a change to or from null marks the operation changed and records the visibility
		// attribute.
		if( this.isFrozen()) { return; }
		
        if( newValue == null && __visibility == null) { return; }

		if( newValue == null ||
			__visibility == null ||
			!__visibility.equals(newValue)) { 
		        __visibility = newValue;
		        this.set___State(StateEnum.STATE_CHANGED);
		        add___AttributeNamesChanged(Operation.VISIBILITY);
		}
	}
	/** Getter for property "visibility" as a string.
	 * 
	 * @return Visibility of the operation as a string.
	 */
	public String get__visibility() {
		return __visibility.toString();
	}

	/**
	 * Writes the field directly from the enum name, with no change tracking.
	 */
	public void set__visibility(String value) {
		__visibility = VisibilityKindEnum.forName(value);	
	}

	/**
	 * Visibility accepts a name string or a VisibilityKind. isQuery accepts a string parsed by
	 * Boolean.parseBoolean, so only "true" in any letter case gives true, or a Boolean; other
	 * types are ignored. For exceptions, each call adds one value to the association list.
	 */
	public void refSetValue(String featureName, Object value) {
		super.refSetValue(featureName, value);

		if( featureName.compareTo(VISIBILITY) == 0) {
			if( value instanceof String ) {
				this.setVisibility(VisibilityKindEnum.forName((String)value));
			}
			else {
				this.setVisibility((VisibilityKind)value);				
			}
		} 
		else if( featureName.compareTo(ISQUERY) == 0) {
			if( value instanceof String ) {
				this.setQuery(Boolean.parseBoolean((String)value));
			}
			else {
				if( value instanceof Boolean) {
					this.setQuery(((Boolean)value).booleanValue());
				}
			}
		} 
		else if( featureName.compareTo(EXCEPTIONS) == 0) {
			this.getExceptions().add(value);
		} 
	}
	
	/**
	 * Falls back to this class's own features only when the base class returned null; the query
	 * flag is returned boxed.
	 */
	public Object refGetValue(String featureName) {
		Object o = super.refGetValue(featureName);

		if( o == null) {
			if( featureName.compareTo(VISIBILITY) == 0) {
				o =  this.getVisibility();
			}
			else if( featureName.compareTo(ISQUERY) == 0) {
				o =  new Boolean(this.isQuery());
			}
			else if( featureName.compareTo(EXCEPTIONS) == 0) {
				o =  this.getExceptions();
			}
		}
		return o;
	}

	
	/**
	 * Each content element that is not a Parameter, Constraint or Tag adds its own MOF_CONSTR_28
	 * error.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection col = super.refVerifyConstraints( deepVerify);

		// Content of Operation is restricted to Parameter, Tag and Constraint		
		Iterator iter = this.getContents().iterator();
		while( iter.hasNext()) {
			javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement)iter.next();
			if( !(me instanceof javax.jmi.model.Parameter) &&
				!(me instanceof javax.jmi.model.Constraint) &&
				!(me instanceof javax.jmi.model.Tag)) {
					col = addException( col, new JmiVerifyException("MOF_CONSTR_28", new Object[] {this}));
			}
		}

		//
		// OCL-CONSTRAINT CheckParameterList
		//
		javax.jmi.model.Parameter pr = null;
		// pr only records that a return parameter has been seen; the second and each later one add
		// MOF_CONSTR_29, so three return parameters give two errors.
		iter = this.getContents().iterator();
		while( iter.hasNext()) {
			javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement)iter.next();
			if( me instanceof javax.jmi.model.Parameter) {
				javax.jmi.model.Parameter p = (javax.jmi.model.Parameter)me;
				if( p.getDirection().equals(DirectionKindEnum.RETURN_DIR)) {
					if( pr != null) {
						col = addException( col, new JmiVerifyException("MOF_CONSTR_29", new Object[] {this}));
					}
					pr = p;
				}
			}
		}

        //
        // OCL-CONSTRAINT CheckExceptionVisibility
        //
        iter = this.getExceptions().iterator();
        // One MOF_CONSTR_30 error for each raised exception that isVisible rejects.
        while( iter.hasNext()) {
            javax.jmi.model.MofException excp = (javax.jmi.model.MofException)iter.next();
            if( !this.isVisible(excp)) {
				col = addException( col, new JmiVerifyException("MOF_CONSTR_30", new Object[] {this}));
            }
        }

        return col;
	}
	
	/**
	 * Constant id of the meta object that describes operations.
	 */
	public String get___MofIdMetaObject() {
		return "267822E3-594F-0FDF-ABB0-5A25838B";
	}

}
