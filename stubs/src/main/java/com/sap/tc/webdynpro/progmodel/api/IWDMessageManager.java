// Stand-in for IWDMessageManager of the web UI framework runtime: reports messages and exceptions of a component.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDMessageManager {
    boolean contains(IWDMessage message);
    java.util.List getMessages();
    boolean hasExceptions();
    void removeMessage(IWDMessage message);
    void reportContextAttributeMessage(Object attributePointer, IWDMessage message, Object[] args);
    void reportException(Object exception);
    void reportMessage(IWDMessage message, Object[] args);
}
