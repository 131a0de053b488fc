/*
 * Turns interim variable states into filled variables whose content kind follows each state's type
 * code, and makes mixUp return a filled-variable array.
 */
package com.sap.ip.bi.bics.remote.interim;

import com.sap.ip.bi.bics.remote.elements.WsMember;
import com.sap.ip.bi.bics.remote.elements.WsTechnicalName;
import com.sap.ip.bi.bics.remote.elements.filter.WsFilter;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContent;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContentDouble;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContentFilter;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContentInteger;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContentMember;
import com.sap.ip.bi.bics.remote.elements.variable.WsVarContentText;
import com.sap.ip.bi.bics.remote.elements.variable.WsVariableFilled;

import java.util.ArrayList;
import java.util.List;

/**
 * Store interim variable states and mix up with initiate states
 */
public class InterimVariableStateStore extends AbstractInterimStateStore {

    /**
     * Builds one filled variable per added state, in insertion order; every added state must be an
     * InterimVariableState or the cast fails.
     */
    @Override
    protected List doSetup() {
        List filledVariables = new ArrayList();
        int size = interimStates.size();
        for (int i = 0; i < size; i++) {
            InterimVariableState interimVariableState = (InterimVariableState) interimStates.get(i);
            InterimVariable filledVar = new com.sap.ip.bi.bics.remote.interim.InterimVariable();
            filledVar.setName(interimVariableState.getName());

            WsVarContent content = null;

            // type: 0 integer, 1 double, 2 text, 3 filter, 4 member
            switch (interimVariableState.getType()) {
            // The input must parse as an int, otherwise a NumberFormatException ends the whole
            // setup; for example "42" becomes 42.
            case 0:
                content = new WsVarContentInteger();
                ((WsVarContentInteger) content).setNumber(Integer.parseInt(interimVariableState.getInputString()));
                break;
            // Parsed with Double.parseDouble, so "1.5" gives 1.5 and a non-numeric string throws.
            case 1:
                content = new WsVarContentDouble();
                ((WsVarContentDouble) content).setNumber(Double.parseDouble(interimVariableState.getInputString()));
                break;
            // Text content takes the input string unchanged.
            case 2:
                content = new WsVarContentText();
                ((WsVarContentText) content).setText(interimVariableState.getInputString());
                break;
            // The input becomes the filter's input string; the filter gets no name here.
            case 3:
                content = new WsVarContentFilter();
                WsFilter wsFilter = new WsFilter();
                wsFilter.setInputString(interimVariableState.getInputString());
                ((WsVarContentFilter) content).setFilter(wsFilter);
                break;
            // The input string is used as the member's name.
            case 4:
                content = new WsVarContentMember();
                WsMember wsMember = new WsMember();
                wsMember.setName(interimVariableState.getInputString());
                ((WsVarContentMember) content).setObjectMember(wsMember);
                break;
            // Any code outside 0 to 4 aborts setup, so no partial list is returned.
            default:
                throw new RuntimeException("Unknown VariableType " + interimVariableState.getType());
            }

            // Content is always non-null here because each case assigns it and the default throws.
            filledVar.setContent(content);
            filledVariables.add(filledVar);
        }
        return filledVariables;
    }

    @Override
    protected WsTechnicalName[] createResultArray(int size) {
        return new WsVariableFilled[size];
    }

}
