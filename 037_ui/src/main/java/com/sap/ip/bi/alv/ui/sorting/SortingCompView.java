package com.sap.ip.bi.alv.ui.sorting;

import com.sap.ip.bi.alv.ui.sorting.wdp.IPrivateSortingCompView;
import com.sap.ip.bi.alv.ui.sorting.wdp.IPublicSortingComp;
import com.sap.ip.bi.alv.ui.util.BrowseCollectUtils;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Web Dynpro controller class for a view.
 */
public class SortingCompView implements Serializable {

    /** SerialVersionUID. */
    private static final long serialVersionUID = -4620803099987411971L;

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
    private final IPrivateSortingCompView wdThis;

    /**
     * Reference to the context object of this Web Dynpro controller (for internal use only).
     * Use typed accessor methods to access context elements.
     */
    private final IPrivateSortingCompView.IContextNode wdContext;
    
    /**
     * Reference to the public Web Dynpro controller instance from the
     * public view of its API object.
     */
    private final IWDViewController wdControllerAPI;
    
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
     * Constructor of the view controller.
     *
     * @param publicSortingCompViewIntf
     *         Typesafe interface for the view controller.
     *         Can be used to access functionality declared on the view.
     */
    public SortingCompView(final IPrivateSortingCompView publicSortingCompViewIntf){
        // The four fields below are final, so each must be assigned exactly once here; adding a
        // field means assigning it in this constructor too.
        super();
        // The action handlers reach the component controller only through this reference, via
        // wdGetSortingCompController().
        this.wdThis = publicSortingCompViewIntf;
        // The context is taken once and kept. The selection handlers read it through this field.
        // wdDoModifyView instead gets its own wdContext parameter, which hides this field inside
        // that method.
        this.wdContext = publicSortingCompViewIntf.wdGetContext();
        // wdGetAPI() is called again below to reach the component, so both fields come from the
        // same controller API.
        this.wdControllerAPI = publicSortingCompViewIntf.wdGetAPI();
        
        // Get component API.
        this.wdComponentAPI = publicSortingCompViewIntf.wdGetAPI().getComponent(); 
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
     * @param wdThis
     *         The controller of the current Web Dynpro component.
     * @param wdContext
     *         The context of the current Web Dynpro component.
     * @param view
     *         The view that gets rendered next.
     * @param firstTime
     *         Defines whether a view is rendered for the first time.
     */
    public void wdDoModifyView(final IPrivateSortingCompView wdThis, 
                               final IPrivateSortingCompView.IContextNode wdContext, 
                               final IWDView view, 
                               final boolean firstTime){
        //@@begin wdDoModifyView()
		//$$begin wdDoModifyView()
        if (firstTime) {
            // This block runs only on the first render, so the label link and the drag-and-drop
            // setup happen once per view. "DropDownGroupBy" must name a drop-down-by-key element
            // in the view layout. Otherwise the cast or the next call fails and the view cannot
            // render.
            IWDDropDownByKey dropDownKey = (IWDDropDownByKey) view.getElement("DropDownGroupBy");
            // The id is passed as it stands and must match an element id in the layout. Renaming
            // either element in the layout means changing these strings as well.
            dropDownKey.setLabelFor("DropDownGroupByDirection");
            // The four ids are passed in a fixed order: browse table, "Remove", collect table,
            // "Drop". "Remove" and "Drop" are the names of the actions handled by onActionRemove
            // and onActionDrop below. The table ids must match the layout, so a rename on either
            // side has to be made in both places.
            BrowseCollectUtils.prepareDnD(view, 
                                          "BrowseTable", //$NON-NLS-1$
                                          "Remove", //$NON-NLS-1$
                                          "CollectTable", //$NON-NLS-1$
                                          "Drop"); //$NON-NLS-1$
        }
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
     * Web Dynpro event handler method for the contextMenu event on this controller's root UI element.
     * This event handler method provides the information allowing to configure a context menu manager instance dynamically (such as adding and removing menu items). 	
	 *
     * @param wdContextMenu
     *         Instance of the IWDContextMenuManager interface. Can be used to access the context menu object and to dynamically add and remove menu items.  
	 *
     * @param wdContextMenuEvent
     *         Instance of the IWDContextMenuEvent interface. Provides information about the user, allows registering and deregistering menu items.   
     */
    public final void wdOnContextMenu(final IWDContextMenuManager wdContextMenu, final IWDContextMenuEvent wdContextMenuEvent ){
        //@@begin wdOnContextMenu()
        //$$begin wdOnContextMenu()
        //$$end
        //@@end
    }

    /**
     * Custom action which sorts the source list.
     * Event occurs when the user presses the corresponding icon. 
     *
     * @param wdEvent
     *         Instance of the IWDCustomEvent interface. Can be used to get control information from within this event.  
     */
    public void onActionSortList(final IWDCustomEvent wdEvent){
        //@@begin onActionSortList()
        //$$begin onActionSortList()
        wdThis.wdGetSortingCompController().sortList();
        //$$end
        //@@end
    }

    /**
     * Custom action which sorts the grouping from ascending to descending and vice versa.
     * Event occurs when the user changes the corresponding dropdown. 
     *
     * @param wdEvent Instance of the IWDCustomEvent interface. Can be used to get control information.  
     */
    public void onActionSortGrouping(final IWDCustomEvent wdEvent){
        //@@begin onActionSortGrouping()
        //$$begin onActionSortGrouping()
        wdThis.wdGetSortingCompController().groupingSortDirection();
        //$$end
        //@@end
    }

    /**
     * Custom action which sorts the labels of the collect area from ascending to descending and vice versa.
     * Event occurs when the user changes the corresponding table column. 
     *
     * @param wdEvent
     *         Instance of the IWDCustomEvent interface. Can be used to get control information.
     */
    public void onActionSortColumn(final IWDCustomEvent wdEvent){
        //@@begin onActionSortColumn()
        //$$begin onActionSortColumn()
        wdThis.wdGetSortingCompController().columnSortDirection();
        //$$end
        //@@end
    }

    /**
     * Custom action which removes all entries or selected entries from the collect table to the browse table.
     * Event occurs when the user presses the corresponding icon. 
     *
     * @param wdEvent
     *         Instance of the IWDCustomEvent interface. Can be used to get control information.
     * @param removeAll
     *         Defines whether all entries are to be removed or only selected entries.
     */
    public void onActionRemove(final IWDCustomEvent wdEvent, final boolean removeAll){
        //@@begin onActionRemove()
        //$$begin onActionRemove()
        wdThis.wdGetSortingCompController().remove(removeAll);
        //$$end
        //@@end
    }

    /**
     * Custom action which allows drag and drop events on the collect table.
     * Event occurs when the user drops an entry on the collect table. 
     *
     * @param wdEvent
     *         Instance of the IWDCustomEvent interface. Can be used to get control information.
     * @param data
     *         Dragged data.
     * @param offset
     *         Drop offset.
     * @param tags
     *         Drag tags.
     * @param nodeElement
     *         Node element at the drop location.     
     */
    public void onActionDrop(final IWDCustomEvent wdEvent, final String data, final int offset, final String tags, final IWDNodeElement nodeElement){
        //@@begin onActionDrop()
        //$$begin onActionDrop()
        wdThis.wdGetSortingCompController().drop(data, offset, tags, nodeElement);
        //$$end
        //@@end
    }

    /**
     * Custom action that adds all entries or selected entries of the browse table to the collect table.
     * Event occurs when the user presses the corresponding icon. 
     *
     * @param wdEvent
     *         Instance of the IWDCustomEvent interface. Can be used to get control information.
     * @param addAll
     *         Defines whether all entries are to be added or only selected entries.
     * @param beforeIndex
     *         The position of the entry in the collect table.
     */
    public void onActionAdd(final IWDCustomEvent wdEvent, final boolean addAll, final int beforeIndex){
        //@@begin onActionAdd()
        //$$begin onActionAdd()
        wdThis.wdGetSortingCompController().add(addAll, beforeIndex);
        //$$end
        //@@end
    }

    /**
     * Custom action for moving entries by one level in either direction or to the top or bottom level.
     * Event occurs when the user presses the corresponding icon. 
     *
     * @param wdEvent
     *         Instance of the IWDCustomEvent interface. Can be used to get control information.
     * @param moveDown
     *         Defines whether the selected entries should be moved upwards or downwards.
     * @param moveAll
     *         Defines whether the selected entries should be moved to the top or bottom level or only by one level.
     */
    public void onActionMove(final IWDCustomEvent wdEvent, final boolean moveDown, final boolean moveAll){
        //@@begin onActionMove()
        //$$begin onActionMove()
        wdThis.wdGetSortingCompController().move(moveDown, moveAll);
        //$$end
        //@@end
    }

    /**
     * Custom event which is sent if the selection in the browse table has changed.
     *
     * @param wdEvent
     *         Instance of the IWDCustomEvent interface. Can be used to get control information.
     */
    public void onActionBrowseTableSelect(final IWDCustomEvent wdEvent){
        //@@begin onActionBrowseTableSelect()
        //$$begin onActionBrowseTableSelect()
        IPrivateSortingCompView.IContextElement contexElem = this.wdContext.currentContextElement();
        // The view does not compute button state itself. Both flags are taken from the component
        // controller on every selection change, so they always reflect the controller's current
        // answer.
        IPublicSortingComp compController = wdThis.wdGetSortingCompController();
        // Both the add and the remove flag are refreshed, not just the one for this table. Their
        // state is decided by the component controller and not by which table fired the event.
        contexElem.setAddButtonEnabled(compController.isAddButtonEnabled());
        // This must stay in step with onActionCollectTableSelect, which sets the same two flags in
        // the same way.
        contexElem.setRemoveButtonEnabled(compController.isRemoveButtonEnabled());
        //$$end
        //@@end
    }

    /**
     * Custom event which is sent if the selection in the collect table has changed.
     *
     * @param wdEvent
     *         Instance of the IWDCustomEvent interface. Can be used to get control information.
     */
    public void onActionCollectTableSelect(final IWDCustomEvent wdEvent){
        //@@begin onActionCollectTableSelect()
        //$$begin onActionCollectTableSelect()
        IPrivateSortingCompView.IContextElement contexElem = this.wdContext.currentContextElement();
        // Same refresh as onActionBrowseTableSelect. A selection change in the collect table also
        // updates the add button, so both handlers must change together.
        IPublicSortingComp compController = wdThis.wdGetSortingCompController();
        // The value comes from the component controller, as in the browse-table handler.
        contexElem.setAddButtonEnabled(compController.isAddButtonEnabled());
        // The remove flag is refreshed here as well, so both buttons stay consistent after either
        // table changes.
        contexElem.setRemoveButtonEnabled(compController.isRemoveButtonEnabled());
        //$$end
        //@@end
    }

}
