/*
 * Adapter that ALVOVSHelper puts around a caller's CMI-query OVS listener, so the caller works
 * with the node elements it supplied rather than the ALV's wrapper elements.
 */
package com.sap.ip.bi.alv.ovs;

import com.sap.ip.bi.alv.nodeelements.ALVDataNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSNotificationListener;

// Forwards to the wrapped listener, unwrapping ALV data elements to their original node element.
public class ALVOVSNotificationListener implements IWDOVSNotificationListener {
    private static final long serialVersionUID = -4043875056977284287L;

    /**
     * Every callback dereferences this listener, so constructing the adapter with null leads to a
     * NullPointerException on the first callback.
     */
    protected IWDOVSNotificationListener mListener = null;

    public ALVOVSNotificationListener(IWDOVSNotificationListener iListener) {
      mListener = iListener;
    }
    /**
     * Query values need no unwrapping and pass through unchanged.
     */
    public void onQuery(Object dataValue) {
      mListener.onQuery(dataValue);
    }

    public void applyResult(IWDNodeElement element, Object resultSet) {
      ALVDataNodeElement alvModel = null;
      // The choice depends on element.model(): if it is an ALVDataNodeElement, the listener gets
      // that element's getNodeElement(); otherwise it gets the element itself.
      if (element.model() instanceof ALVDataNodeElement){
        alvModel = (ALVDataNodeElement)element.model();
        mListener.applyResult(alvModel.getNodeElement(), resultSet);
      } else {
        mListener.applyResult(element, resultSet);
      }
    }
    
    public void applyInputValues(IWDNodeElement sourceNodeElement, Object queryInput) {
      ALVDataNodeElement alvModel = null;
      if (sourceNodeElement.model() instanceof ALVDataNodeElement){
        alvModel = (ALVDataNodeElement)sourceNodeElement.model();
        mListener.applyInputValues(alvModel.getNodeElement(), queryInput);
      } else {
        mListener.applyInputValues(sourceNodeElement, queryInput);
      }
    }
  }
