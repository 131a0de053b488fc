package com.sap.ip.bi.alv.ui.sorting;

import com.sap.ip.bi.alv.ui.sorting.wdp.IPrivateSortingCompWindow;
import com.sap.ip.bi.alv.ui.sorting.wdp.IPublicSortingCompWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Web Dynpro controller class for a window.
 */
public class SortingCompWindow implements Serializable {

    /** SerialVersionUID. */
    private static final long serialVersionUID = 5197592244981433362L;

	/**
     * Revision id keyword.
     */
    private static final String REVISION = "$Id$"; //$NON-NLS-1$

    /**
     * Tracer.
     */
    private static final Location LOGGER = Location.getLocation(SortingComp.class);

    /**
     * Typed reference to the Web Dynpro component controller which has created this
     * Web Dynpro controller instance.
     */
    private final IPrivateSortingCompWindow wdThis;

    /**
     * Reference to the context object of this Web Dynpro controller (for internal use only).
     * Use typed accessor methods to access context elements.
     */
    private final IPublicSortingCompWindow.IContextNode wdContext;
    
    /**
     * Reference to the public Web Dynpro controller instance from the
     * public view of its API object.
     */
    private final IWDWindowController wdControllerAPI;
    
    /**
     * Reference to the api of the controlled component
     * Can be used to get an instance of a defined interface or the interface controller
     * (for own interface). 
     */
    private final IWDComponent wdComponentAPI;
    
    static {
        // Add REVISION tag to the Web Dynpro id trace
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(REVISION);
    }

    /**
     * Constructor of the window controller.
     *
     * @param publicSortingCompWindowIntf
     *         Typesafe interface for the window controller.
     *         Can be used to access functionality declared on the window.
     */
    public SortingCompWindow(final IPrivateSortingCompWindow publicSortingCompWindowIntf){
        // The four fields below are final, so each must be assigned exactly once in this
        // constructor.
        super();
        // This keeps the typed window interface that was passed in by the component.
        this.wdThis = publicSortingCompWindowIntf;
        // The field is typed with the public context node interface, although the value is fetched
        // through the private window interface.
        this.wdContext = publicSortingCompWindowIntf.wdGetContext();
        // wdGetAPI() is called again on the next statement, so the controller API and the
        // component both come from the same window controller.
        this.wdControllerAPI = publicSortingCompWindowIntf.wdGetAPI();
        
        // Get component API.
        this.wdComponentAPI = publicSortingCompWindowIntf.wdGetAPI().getComponent(); 
    }

    /**
     * Hook method called to initialize controller.
     */
    public void wdDoInit(){
        //@@begin wdDoInit()
        //$$begin wdDoInit()
        //$$end
        //@@end
    }

    /**
     * Hook method called to clean up controller.
     */
    public void wdDoExit(){
        //@@begin wdDoExit()
        //$$begin wdDoExit()
        //$$end
        //@@end
    }

    /**
     * Hook method invoked before view rendering.
     *
     * @param view
     *         The view that gets rendered next.
     * @param firstTime
     *         Defines whether a view is rendered for the first time.
     */
    public void wdDoModifyView(final IWDView view, final boolean firstTime){
        //@@begin wdDoModifyView()
		//$$begin wdDoModifyView()
		//$$end
        //@@end
    }

    /**
     * Hook method called immediately before default or custom action is fired. 
     */
    public void wdDoBeforeAction(final IWDBeforeAction wdValidation) {
        //@@begin wdDoBeforeAction()
        //$$begin wdDoBeforeAction()
        //$$end
        //@@end
    }

    /**
     * Handler for the default inbound plug of the window.
     *
     * @param wdEvent
     *         Instance of the IWDCustomEvent interface. Can be used to access all aspects of this event such as event parameters.  
     */
    public void onPlugDefault(final IWDCustomEvent wdEvent){
        //@@begin onPlugDefault()
        //$$begin onPlugDefault()
        //$$end
        //@@end
    }

}
