/*
 * Adapts a variable to a CMI model object, reading its name, text, input string, flags and type by
 * attribute name and letting callers change the input string. getAttributeValue and
 * setAttributeValue both reject unknown names with IllegalArgumentException, and getBicsVariable
 * returns the wrapped variable.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIVariable;
import com.sap.ip.bi.util.BooleanUtils;
import com.sap.tc.cmi.model.ICMIModel;

public class BicsCMIVariable extends BicsCMIBaseClass implements IBicsCMIVariable {

    private final IVariable bicsVariable;

    public BicsCMIVariable( ICMIModel model, IVariable bicsVariable ) {
        super(model, "Variable", bicsVariable);
        this.bicsVariable = bicsVariable;
    }
    
    public Object getAttributeValue( String name ) {
        if( "name".equals(name) ) {
            return bicsVariable.getTechnicalName();
        } else if( "text".equals(name) ) {
            return bicsVariable.getText();
        } else if( "displayString".equals(name) ) {
            return bicsVariable.getInputString();
        } else if( "inputString".equals(name) ) {
            return bicsVariable.getInputString();
        } else if( "isInputEnabled".equals(name) ) {
            return BooleanUtils.valueOf( bicsVariable.isInputEnabled() );
        } else if( "isMandatory".equals(name) ) {
            return BooleanUtils.valueOf( bicsVariable.isMandatory() );
        } else if( "type".equals(name) ) {
            return bicsVariable.getVariableType().getName();
        } else if( "valueType".equals(name) ) {
            return bicsVariable.getVariableType().getName();
        }
        throw new IllegalArgumentException();
    }

    public void setAttributeValue( String name, Object value ) {
        if( "inputString".equals(name) ) {
            // Writes are accepted only while the variable is input-enabled; otherwise they raise
            // IllegalArgumentException, like any other name.
            if( !bicsVariable.isInputEnabled() ) throw new IllegalArgumentException();
            // The value is cast to String, so a value of another type raises ClassCastException.
            bicsVariable.setInputString((String)value);
            return;
        }
        throw new IllegalArgumentException();
    }
 
    public IVariable getBicsVariable() {
        return bicsVariable;
    }
}
