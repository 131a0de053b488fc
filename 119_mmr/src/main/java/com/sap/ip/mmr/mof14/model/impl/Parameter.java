/*
 * Models an operation parameter: direction and multiplicity are fields with change-tracked
 * setters, readable and writable by feature name through the reflective methods, and verification
 * adds a multiplicity check to the inherited ones. A new parameter starts with direction IN_DIR
 * and a multiplicity built from 1, 1, false, false.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

import java.util.Collection;

import javax.jmi.model.DirectionKind;
import javax.jmi.model.DirectionKindEnum;

public class Parameter extends TypedElement implements javax.jmi.model.Parameter {

	static final long serialVersionUID = -8960258360175917790L;

	public static final String MULTIPLICITY = "multiplicity";
	public static final String DIRECTION = "direction";

	protected javax.jmi.model.MultiplicityType __multiplicity = new MultiplicityType( 1, 1, false, false);
	protected DirectionKind    __direction = DirectionKindEnum.IN_DIR;


	public Parameter() {
		super();
	}

	public Parameter(IRepository repository) {
		super(repository);
	}

	public Parameter(IRepository repository,
					 String name) {
		super(repository,name);
	}

	public Parameter(IRepository repository,
                         String name,                                               
                         String annotation,
                         DirectionKind direction,
                         javax.jmi.model.MultiplicityType multiplicity
                         ) {
		super(repository,name);
                
        this.setAnnotation(annotation);
        this.setDirection(direction);
        this.setMultiplicity(multiplicity);                
	}

	/**
	 * Copies multiplicity and direction through the setters; the multiplicity object is assigned,
	 * so the copy and the source refer to the same instance.
	 */
	public void ___copy(IMMRInstance modelElement) {
		super.___copy(modelElement);

		if (modelElement instanceof Parameter) {
			Parameter p = (Parameter) modelElement;
			this.setMultiplicity(p.getMultiplicity());
			this.setDirection(p.getDirection());
		}
	}

	/**
	 * Builds a new instance in the same repository with the same id and copies this one's fields
	 * into it; the clone is not added to the repository by this method.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new Parameter(this.get___Repository());
		mmri.setMmrId( this.refMofId());
		mmri.___copy(this);
		return mmri;
	}

	/** Getter for property "direction"
	 * 
	 * @return Direction to which this parameter is being used in the call.
	 */
	public DirectionKind getDirection() {
		return __direction;
	}

	/** Setter for property "direction"
	 * 
	 * @param newValue  New value for the Direction of this parameter.
	 */
	public void setDirection(DirectionKind newValue) {
		// A frozen parameter ignores the call. Null counts as a value: null to null does nothing,
		// while any change to or from null marks the parameter changed and records the direction
		// attribute.
		if( this.isFrozen()) { return; }
		
        if( newValue == null && __direction == null) { return; }
        
		if( newValue == null ||
			__direction == null ||
			!__direction.equals(newValue)) { 
		        __direction = newValue;
		        this.set___State(StateEnum.STATE_CHANGED);                    		                
		        add___AttributeNamesChanged(Parameter.DIRECTION);				
		}
	}

	/** Getter for property "direction" as a string.
	 * 
	 * @return Direction to which this parameter is being used in the call.
	 */
	public String get__direction() {
		return __direction.toString();
	}

	/**
	 * Writes the field directly from the enum name, with no change tracking.
	 */
	public void set__direction(String value) {
		__direction = DirectionKindEnum.forName(value);		
	}
	
	public javax.jmi.model.MultiplicityType getMultiplicity() {
		return __multiplicity;
	}

	/** Setter for property "multiplicity".
	 *	Sets the multiplicity which specifies the occurrence of this parameter of the operation.
	 * @param newValue  New multiplicity.
	 */
	public void setMultiplicity(javax.jmi.model.MultiplicityType newValue) {
		// Same frozen and null rules as setDirection; equality of two multiplicities is decided by
		// MultiplicityType.equals.
		if( this.isFrozen()) { return; }
		
        if( newValue == null && __multiplicity == null) { return; }
        
		if( newValue == null ||
			__multiplicity == null ||
			!__multiplicity.equals(newValue)) { 
                __multiplicity = newValue;
                this.set___State(StateEnum.STATE_CHANGED);                    		                
                add___AttributeNamesChanged(Parameter.MULTIPLICITY);		        
		}
	}

	/**
	 * Multiplicity is cast directly, so a value of another type throws ClassCastException.
	 * Direction accepts a name string or a DirectionKind.
	 */
	public void refSetValue(String featureName, Object value) {
		super.refSetValue(featureName, value);

		if( featureName.compareTo(MULTIPLICITY) == 0) {
				this.setMultiplicity((javax.jmi.model.MultiplicityType)value);
		} 
		else if( featureName.compareTo(DIRECTION) == 0) {
			if( value instanceof String ) {
				this.setDirection(DirectionKindEnum.forName((String)value));
			}
			else {
				this.setDirection((DirectionKind)value);								
			}
		} 
	}

	/**
	 * Falls back to this class's own features only when the base class returned null.
	 */
	public Object refGetValue(String featureName) {
		Object o = super.refGetValue(featureName);

		if( o == null) {
			if( featureName.compareTo(MULTIPLICITY) == 0) {
				o =  this.getMultiplicity();
			}
			else if( featureName.compareTo(DIRECTION) == 0) {
				o =  this.getDirection();
			}
		}
		return o;
	}

	/**
	 * Adds the inherited multiplicity check, applied to this parameter's current multiplicity, to
	 * the base results.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection col = super.refVerifyConstraints( deepVerify);

		col = checkMultipliticy(col, this.getMultiplicity());

		return col;
	}
}
