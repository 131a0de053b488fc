/*
 * Adapts a variable processor to a CMI model object that reports processor state by attribute name
 * and offers two observable lists, Variables and InputVariables. Each list is created on first
 * request, registered for the processor's setup-change and submission events, and given this
 * object as both constructor arguments. This object in turn supplies the raw variable lists
 * through getRelatedObjects and wraps each variable through getCmiObject. Wrappers are cached per
 * variable, so repeated lookups of one variable return the same BicsCMIVariable.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIVariableProcessor;
import com.sap.ip.bi.util.BooleanUtils;
import com.sap.tc.cmi.model.ICMIModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BicsCMIVariableProcessor
    extends BicsCMIBaseClass
    implements IBicsCMIVariableProcessor,
                   IBicsCmiValueHelpProvider,
                   IBicsCmiObjectProvider {

    private final IVariableProcessor         bicsVariableProcessor;
    /**
     * Maps each variable to its wrapper for the lifetime of this processor; entries are never
     * removed, and both lists share them.
     */
    private final Map                        variablesMap = new HashMap();
    private BicsCMIObservableValueHelpList   variables;
    private BicsCMIObservableValueHelpList   inputVariables;

    public BicsCMIVariableProcessor( ICMIModel model, IVariableProcessor bicsVariableProcessor ) {
        super(model, "VariableProcessor", bicsVariableProcessor);
        this.bicsVariableProcessor = bicsVariableProcessor;
    }

    public Object getAttributeValue( String name ) {
        if( "name".equals(name) ) {
            return "VariableProcessor";
        } else if( "text".equals(name) ) {
            return "VariableProcessor";
        } else if( "hasChangedValues".equals(name) ) {
            return BooleanUtils.valueOf( bicsVariableProcessor.hasChangedValues() );
        } else if( "hasInputVariables".equals(name) ) {
            return BooleanUtils.valueOf( bicsVariableProcessor.hasInputVariables() );
        } else if( "isSubmitted".equals(name) ) {
            return BooleanUtils.valueOf( bicsVariableProcessor.isSubmitted() );
        } else if( "requiresInput".equals(name) ) {
            return BooleanUtils.valueOf( bicsVariableProcessor.checkValues(false) );
        }
    	throw new IllegalArgumentException();
    }

    public void setAttributeValue( String name, Object value ) {
        // No attribute of the processor is writable.
        throw new IllegalArgumentException();
    }
    
    public IVariableProcessor getBicsVariableProcessor() {
        return bicsVariableProcessor;
    }

    public Collection getRelatedModelObjects(String targetRoleName) {
        if( "Variables".equals(targetRoleName) ) {
           // Created and registered only once, so later calls return the same list and its
           // listeners are not added a second time.
           if( variables == null ) {
               variables = new BicsCMIObservableValueHelpList(this, "Variables", this );
               bicsVariableProcessor.registerEventListener(IVariableProcessor.VARIABLE_SETUP_CHANGE,variables);
               bicsVariableProcessor.registerEventListener(IVariableProcessor.VARIABLES_SUBMITTED,variables);
           }
           return variables;
        } else if( "InputVariables".equals(targetRoleName) ) {
            if( inputVariables == null ) {
                inputVariables = new BicsCMIObservableValueHelpList(this, "InputVariables", this );
                bicsVariableProcessor.registerEventListener(IVariableProcessor.VARIABLE_SETUP_CHANGE,inputVariables);
                bicsVariableProcessor.registerEventListener(IVariableProcessor.VARIABLES_SUBMITTED,inputVariables);
            }
            return inputVariables;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Returns the processor's current variable lists for the same two relation names that
     * getRelatedModelObjects accepts.
     */
    public List getRelatedObjects( String relationName ) {
        if( "Variables".equals(relationName) ) {
            return bicsVariableProcessor.getVariables();
        } else if( "InputVariables".equals(relationName) ) {
            return bicsVariableProcessor.getInputVariables();
        }
        throw new IllegalArgumentException();
    }

    public BicsCMIBaseClass getCmiObject( Object bicsObject ) {
        // Objects that are not variables are not wrapped and give null.
        if( bicsObject instanceof IVariable ) {
            BicsCMIVariable cmiVariable = (BicsCMIVariable)variablesMap.get(bicsObject);
            // The first lookup of a variable creates its wrapper with this object's model and
            // stores it for reuse.
            if( cmiVariable == null ) {
            	cmiVariable = new BicsCMIVariable(associatedModel(),(IVariable)bicsObject);
                variablesMap.put(bicsObject, cmiVariable);
            }
        	return cmiVariable;
        }
        return null;
    }
}
