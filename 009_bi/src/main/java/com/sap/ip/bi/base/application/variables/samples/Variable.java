/*
 * Abstract base for variables that keeps fixed metadata set once in the constructor and answers
 * most queries with defaults. Event listener registration, raising and teardown all go through one
 * event source helper, which is bound to the application's session anchor. Optional features such
 * as string input, personalization and sample values are off or throw
 * UnsupportedOperationException unless a subclass overrides them. Subclasses must supply
 * writeStateIntoDomContent, which writeStateIntoDom wraps in a VARIABLE node.
 * processSetValueCommand turns a parameter list into a setInputString call, but only when
 * supportsStringInput returns true.
 */
package com.sap.ip.bi.base.application.variables.samples;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.MergeState;
import com.sap.ip.bi.base.application.variables.IVariableBase;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomWriter;

import java.util.Collections;
import java.util.List;

/** 
 *  Provides basic functionality for variable implemntation
 * 
 * */
abstract public class Variable implements IVariableBase {

	private final boolean mandatory;

	private final boolean supportsValueHelp;

	private final boolean inputEnabled;

	private final String technicalName;

	private final String description;

	private final VariableType variableType;

	/**
	 * Created once per instance and never replaced, so every listener registered here stays
	 * attached until destroy is called.
	 */
	private final IEventSourceHelper eventSourceHelper;

	
	// constructor
	public Variable(IApplication application, VariableType variableType, String technicalName, String text, boolean mandatory, boolean supportsValueHelp, boolean inputEnabled )
	{
		this.variableType = variableType;
		this.technicalName = technicalName;
		this.description = text;
		this.mandatory = mandatory;
		this.supportsValueHelp = supportsValueHelp;
		this.inputEnabled = inputEnabled;
		// The application must not be null here; the helper receives this object before any
		// subclass constructor body has run.
		this.eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper( application.getSessionAnchor(), this );		
	}
	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#isMandatory()
	 */
	public final boolean isMandatory()
	{
		return mandatory;
	}

	public final boolean supportsValueHelp()
	{
		return supportsValueHelp;
	}
	
	/**
	 * Delegates to the one-argument checkValue overload with true.
	 */
	public final boolean checkValue()
	{
		return checkValue(true);
	}

	public final boolean isInputEnabled()
	{
		return inputEnabled;
	}

	public final String getTechnicalName()
	{
		return technicalName;
	}

	/**
	 * Defaults to the technical name but, unlike the final getTechnicalName, may be overridden.
	 */
	public String getName()
	{
		return technicalName;
	}

	public boolean hasAlternativeName()
	{
		return false;
	}

	public String getAlternativeName()
	{
		return null;
	}

	public final String getText()
	{
		return description;
	}

	public final VariableType getVariableType()
	{
		return variableType;
	}

	public boolean hasVariableSubType()
	{
		return false;
	}

	public VariableSubType getVariableSubType()
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#getEventRegistrations()
	 */
	public final EventRegistrationEnumeration getEventRegistrations()
	{
		return eventSourceHelper.getEventRegistrations();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#registerEventListener(com.sap.ip.bi.base.event.EventType, com.sap.ip.bi.base.event.IEventListener)
	 */
	public final void registerEventListener( EventType eventType, IEventListener eventListener )
	{
		eventSourceHelper.registerEventListener( eventType, eventListener );
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#unregisterEventListener(com.sap.ip.bi.base.event.EventType, com.sap.ip.bi.base.event.IEventListener)
	 */
	public final void unregisterEventListener( EventType eventType, IEventListener eventListener )
	{
		eventSourceHelper.unregisterEventListener( eventType, eventListener );
	}

	public final void raiseEvent( EventType eventType, Object eventData )
	{
		eventSourceHelper.raiseEvent( eventType, eventData );
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#raiseEvent(com.sap.ip.bi.base.event.EventType)
	 */
	public void raiseEvent( EventType eventType )
	{
		eventSourceHelper.raiseEvent( eventType );
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#raiseEvent(com.sap.ip.bi.base.event.IEvent)
	 */
	public void raiseEvent( IEvent event )
	{
		eventSourceHelper.raiseEvent( event );
	}

	/**
	 * Final, so a subclass cannot add its own teardown here; only the event helper is destroyed.
	 */
	public final void destroy()
	{
		eventSourceHelper.destroy();
	}

	/**
	 * Raise a event notifying listeners that this variable changed.
	 */
	protected void raiseChanged()
	{
		// Raised without event data; listeners registered for VARIABLE_VALUE_CHANGE are notified
		// through the helper.
		raiseEvent( IVariableProcessor.VARIABLE_VALUE_CHANGE );
	}


	/////////////////////////////////////////////////////////////////////////////////////
    //
    // Support String-Input
    //
    ////
	
	
	public boolean supportsStringInput()
	{
		// While this stays false, processSetValueCommand always returns false, and the
		// setInputString overloads would throw if called directly.
		return false;
	}
	
	public boolean setInputString(String singleInputString)
	{
		throw new UnsupportedOperationException();
	}
	
	public boolean setInputString(String singleInputString, boolean disambiguate)
	{
		throw new UnsupportedOperationException();
	}

	public boolean validateInputString(String inputString)
	{
		throw new UnsupportedOperationException();
	}

	public String getInputString()
	{
		throw new UnsupportedOperationException();
	}

    /////////////////////////////////////////////////////////////////////////////////////
    //
    // Needed for the direct Filter Modification
    //
    ////
	
	
	public void writeStateIntoDom(IDomWriter domWriter, long referenceState)
	{
		domWriter.addNode( "VARIABLE", getTechnicalName() );
		domWriter.addNodeAttribute( "type", getVariableType().getName() );   
		// Bit value 4 of referenceState controls the text attribute: for 5 (binary 101), 5 & 4 =
		// 4, so the text is written; for 3, 3 & 4 = 0, so it is omitted.
		if( ( referenceState & 4L ) > 0 )
			domWriter.addNodeAttribute( "text", getText() ); 
		// Subclass content is written after the attributes and before nodeCompleted, so it nests
		// inside this VARIABLE node.
		writeStateIntoDomContent(domWriter, referenceState);
		domWriter.nodeCompleted();
	}
	
    /**
     * Let the variable process the value related information in
     * the given parameter list.
     * In oder to be able to process such a parameter list a variable
     * must support string input.
     * @param parameterList The parameter list containing the new value.
     * @return True if the given parameter list could successfully processed.
     */	
	public boolean processSetValueCommand(IParameterList parameterList)
	{
		// Both checks are required: without string input support, or without a VARIABLE_TYPE key,
		// the list is not handled.
		if(supportsStringInput() && parameterList.exists( "VARIABLE_TYPE" ))
		{
			// The match is case-insensitive. A value equal to VARIABLE_INPUT_STRING means the
			// input sits in a child list; any other value means it is carried in the parameter's
			// processing context.
			if ("VARIABLE_INPUT_STRING".equalsIgnoreCase(parameterList.getValue( "VARIABLE_TYPE" )))
			{
				IParameter variableTypeParameter = parameterList.getParameter( "VARIABLE_TYPE" );
				if (variableTypeParameter.hasChildren())
				{
					IParameterList variableTypeChild = variableTypeParameter.getChildList();
					if (variableTypeChild.exists("VARIABLE_INPUT_STRING"))
					{
						// If it has a child with key "VARIABLE_INPUT_STRING"
						setInputString(variableTypeChild.getValue( "VARIABLE_INPUT_STRING"));
						// Reports the command as handled; the boolean returned by setInputString
						// is not passed on.
						return true;
					}
				}
			}
			else
			{
				IParameter variableTypeParameter = parameterList.getParameter( "VARIABLE_TYPE" );
				// The processing context is used only when it is a String; any other object falls
				// through to return false.
				if( variableTypeParameter.getProcessingContext() != null &&
					variableTypeParameter.getProcessingContext() instanceof String )
				{
					setInputString( (String) variableTypeParameter.getProcessingContext());
					return true;
				}
			}
		}
		// Reached when string input is unsupported, the key is absent, the child list has no
		// input, or the context is not a String.
		return false;
	}
	
	/**
	 * Called between the node's attributes and its completion; the implementation receives the
	 * same referenceState mask.
	 */
	abstract protected void writeStateIntoDomContent(IDomWriter domWriter, long referenceState);
	
    /////////////////////////////////////////////////////////////////////////////////////
    //
    // Default implementation for personalization methods.
    //
    ////
	
    public boolean supportsPersonalization()
    {   
    	// The other personalization methods throw, so callers should check this first.
    	return false;
    }
    
    public boolean hasPersonalization()
    {
        throw new UnsupportedOperationException();
    }
    
    public void savePersonalization()
    {
        throw new UnsupportedOperationException();
    }
    
    public void applyPersonalization()
    {
        throw new UnsupportedOperationException();
    }
    public void removePersonalization()
    {
        throw new UnsupportedOperationException();
    }

    /////////////////////////////////////////////////////////////////////////////////////
    //
    // Default implementation for sample value related methods.
    //
    ////
    
    public boolean applySampleValue(boolean isDirty)
    {   
        // isDirty is not used. With the default applySampleValueInternal this throws, so true is
        // returned only when a subclass overrides it.
        applySampleValueInternal();
        return true;
    }  

    /**
     * Sets the sample value. Throws by default; subclasses that use sample values must
     * override this or applySampleValue.
     */
    protected void applySampleValueInternal()
    {
        throw new UnsupportedOperationException();
    }
    
    public int getProcessingPriority()
    {	
        // Zero is the default priority for every variable that does not override this.
        return 0;
    }
	

	
	public MergeState isMerged() {
		
		// By default the merge state is reported as unknown rather than merged or not merged.
		return MergeState.UNKNOWN;
	}





	public List<IVariableRequestor> getBaseRequestors() {
		
		// This is the shared immutable empty list from Collections, so callers must not add to it.
		return Collections.EMPTY_LIST;
	}
}
