package com.sap.ip.bi.bics.remote.elements.variable;

/**
 * Variable input together with the content it is filled with.
 */
public class WsVariableFilled extends WsVariableInput {

    /**
     * Any WsVarContent subclass may be stored here; null until set.
     */
    private WsVarContent content;


    public WsVarContent getContent() {
        return this.content;
    }


    public void setContent(WsVarContent content) {
        this.content = content;
    }
    
    @Override
    public String toString() {
        // Content is printed first, then the inherited input description.
        return "WsVariableFilled: content="+content+"; "+super.toString();
    }

}
