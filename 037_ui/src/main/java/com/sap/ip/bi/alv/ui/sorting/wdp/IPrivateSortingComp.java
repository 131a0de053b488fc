package com.sap.ip.bi.alv.ui.sorting.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Web Dynpro private interface for the component controller of a Web Dynpro component.
 */
public interface IPrivateSortingComp extends IPublicSortingComp {
    
    //@@begin public
    //$$begin public
    //$$end
    //@@end
    
   /**
    * Gets the public component controller of the window. 
    *
    * @return
    *          The public interface of the window controller of this component.
    */
    
    public IPublicSortingCompWindow wdGetSortingCompWindowController();
    
    /**
     * Creates an action for the given event handler.
     *
     * @param delegate
     *          Event handler that is called for the action event.
     * @param serviceMethodName
     *          Second argument of the action.
     * @return
     *          Created action.
     */
    public IWDAction wdCreateAction(WDActionEventHandler delegate, String serviceMethodName);

    /**
     * Creates a named action for the component.
     * 
     * @param delegate
     *          Event handler that is called for the action event.
     * @param serviceMethodName
     *          Second argument of the action.
     * @param actionName
     *          Name of the action to create.
     * @return
     *          Action with a given name.
     */
    public IWDAction wdCreateNamedAction(WDActionEventHandler delegate, String serviceMethodName, String actionName);

    /**
     * Member class for <code>wdCreateAction()</code> method.                          
     */
    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum{		
        
        /**
         * The constructor is private, so handler values can be created only inside
         * WDActionEventHandler. All three arguments go unchanged to GCIActionEventHandlerEnum.
         */
        private WDActionEventHandler(String name, boolean isValidating, Object[] parameterNames){
            super(name, isValidating, parameterNames );
        }
    
        /**
         * The value is fixed. Changing it makes previously serialized handler instances
         * incompatible when they are read back.
         */
        private static final long serialVersionUID = 3245368898559381684L;
    }
    
   
}
