// Part of the web UI framework runtime stand-in: an action naming the event handler it triggers.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;

public class GCIAction implements IWDAction, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final Object handler;
    private String text;
    private boolean enabled = true;

    GCIAction(String name, Object handler, String text) {
        this.name = name;
        this.handler = handler;
        this.text = text;
    }

    public String getHandlerName() {
        return handler instanceof GCIActionEventHandlerEnum ? ((GCIActionEventHandlerEnum) handler).getName()
                : handler instanceof GCIEventHandlerId ? ((GCIEventHandlerId) handler).getName() : name;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String toString() {
        return "action " + name;
    }
}
