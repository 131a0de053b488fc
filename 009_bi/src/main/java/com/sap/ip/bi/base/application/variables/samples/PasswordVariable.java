/*
 * A text variable with the same value, length-cut and input rules, but registered under the
 * PASSWORD variable type. It uses the processor's message manager for its missing-value error.
 */
package com.sap.ip.bi.base.application.variables.samples;

import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.VariableType;

public class PasswordVariable extends TextVariable {
    public PasswordVariable(IVariableProcessor processor,
            String technicalName, String text, boolean mandatory, boolean inputEnabled, int maxLength) {
        super(processor, VariableType.PASSWORD, technicalName, text, mandatory, inputEnabled, maxLength, (IMessageManagerBase) processor.getMessageManager());
    }
}
