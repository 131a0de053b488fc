package com.sap.ip.bi.alv.techinfo.techinfo.supporter;

import com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp.IPrivateALVTechInfoSupporterView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRowHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.repository.IWDViewContainerInfo;

/**
 * View that holds one tab per used component, created on first render, and remembers the selected
 * tab in selectedTabIndex across renders.
 */
public class ALVTechInfoSupporterView implements java.io.Serializable
{
	private static final long serialVersionUID = -7387955214895210855L;
	private static final com.sap.tc.logging.Location logger =
		com.sap.tc.logging.Location.getLocation(ALVTechInfoSupporter.class);

	private final IPrivateALVTechInfoSupporterView wdThis;
	private final IPrivateALVTechInfoSupporterView.IContextNode wdContext;

	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	public ALVTechInfoSupporterView(IPrivateALVTechInfoSupporterView wdThis)
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Method called at init time of this controller.
	 */
	public void wdDoInit()
	{
	}

	/**
	 * Method called on termination of this controller.
	 */
	public void wdDoExit()
	{
	}

	/**
	 * Hook method for modifying the view.
	 * @param wdThis - access to controller's context, elements and methods as defined in this
	 *                 view's declaration, be aware that this parameter refers to
	 *                 the controller instance related to this view
	 * @param wdContext - direct typed access to this view's context
	 * @param view - provides access to the element of the current view
	 * @param firstTime - Is this the first call of this view after a new rendering?
	 */
	public void wdDoModifyView(final IPrivateALVTechInfoSupporterView wdThis,
		final IPrivateALVTechInfoSupporterView.IContextNode wdContext,
		final IWDView view, boolean firstTime)
	{
		// The tab strip is looked up by its id, so the view layout must contain an element named
		// NavigationTabStrip.
		final IWDTabStrip tabStrip = (IWDTabStrip)view.getElement("NavigationTabStrip");
		if (firstTime)
		{
			// Tabs are created only on the first render. The ids are one-based: element 0 gets
			// Tab_1. Elements without a view get no tab, so the numbering can have gaps.
			for (int i = 0; i < wdContext.nodeUsedComponents().size(); i++)
			{
				final IPrivateALVTechInfoSupporterView.IUsedComponentsElement usedComponentEle =
					(IPrivateALVTechInfoSupporterView.IUsedComponentsElement)wdContext.nodeUsedComponents().
					getElementAt(i);
				if (usedComponentEle.getViewContainerInfo().hasView())
				{
					createTab(view, usedComponentEle, i + 1);
				}
			}
		}

		// Runs on every render to rebind each tab's view container. setView selects each tab in
		// turn, so the final selection has to be set after this loop.
		for (int i = 0; i < wdContext.nodeUsedComponents().size(); i++)
		{
			final IPrivateALVTechInfoSupporterView.IUsedComponentsElement usedComponentEle =
				(IPrivateALVTechInfoSupporterView.IUsedComponentsElement)wdContext.nodeUsedComponents().
				getElementAt(i);
			setView(view, usedComponentEle, i + 1);
		}
		// Restores the user's tab, since the loop above leaves the last bound tab selected.
		tabStrip.setSelectedTab("Tab_" + selectedTabIndex);
		final IPrivateALVTechInfoSupporterView.IStatusElement statusEle =
		(IPrivateALVTechInfoSupporterView.IStatusElement)wdContext.nodeStatus().getCurrentElement();
		// The flag is cleared here, so a change in context info resets the selection to index 0
		// only once.
		if (statusEle.getContextInfoChanged())
		{
			statusEle.setContextInfoChanged(false);
			selectedTabIndex = 0;
			tabStrip.setSelectedTab("Tab_" + selectedTabIndex);
		}
	}

	/**
	 * Event handler that gets called when a context menu selection occurs on a UI Element the end-user triggered
	 * a context menu on. Add your control logic in here.
	 *
	 * @param contextMenuManager the IWDContextMenuManager instance that allows you to define menu items in order to build the context menu.
	 * @param event the IWDContextMenuEvent instance that gives you information about the UI Element context menu
	 *        has been triggered from.
	 */
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
	{
	}

	/**
	 * Hook method called by the framework before processing an event to perform some checks that have to be done before the event gets processed.
	 * Use this method to check, if this controller works in a correct state.
	 * @param validation - helper class for performing consistency checks
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
	}

	/**
	 * Event handler method for custom event 'onPlugViewIn'.
	 * @param wdEvent
	 */
	public void onPlugViewIn(IWDCustomEvent wdEvent)
	{
	}

	/**
	 * Event handler method for custom event 'onActionSelectionChanged'.
	 * Stores the index taken from the tab id and fires the outbound plug.
	 * @param wdEvent
	 */
	public void onActionSelectionChanged(IWDCustomEvent wdEvent,String tab)
	{
		// The index is the part after the last underscore: "Tab_3" gives 3. "Tab_" splits to
		// ["Tab"], fails to parse and falls back to 0.
		String[] splitedString = tab.split("_");
		try
		{
			selectedTabIndex = Integer.parseInt(splitedString[splitedString.length - 1]);
		}
		catch (NumberFormatException e)
		{
			selectedTabIndex = 0;
		}
		// The outbound plug is fired only after the index is stored, so the next render sees the
		// new selection.
		wdThis.wdFirePlugViewOut();
	}
	
	/**
	 * Fires the outbound plug without changing the selected index.
	 */
	public void onPlugChange(IWDCustomEvent wdEvent) {
		wdThis.wdFirePlugViewOut();
		
	}
	
	public void onActionGetTrace(IWDCustomEvent wdEvent) {
		// The trace download is handled by the component controller, not by this view.
		wdThis.wdGetALVTechInfoSupporterController().downloadTrace();
	}

	/**
	 * Builds Tab_<index> with a caption and a transparent container that holds one view container.
	 * Only spaces in the tab name become underscores: "Query Data" at index 2 gives
	 * Header_Query_Data_2.
	 */
	private static void createTab(final IWDView view,
		final IPrivateALVTechInfoSupporterView.IUsedComponentsElement usedCompEle, final int index)
	{
		final IWDTabStrip tabStrip = (IWDTabStrip)view.getElement("NavigationTabStrip");
		final String id = usedCompEle.getTabName().replace(' ', '_');
		final IWDTab tab = (IWDTab)view.createElement(IWDTab.class, "Tab_" + index);
		final IWDCaption header =
			(IWDCaption)view.createElement(IWDCaption.class, "Header_".concat(id).concat("_") + index);
		final IWDTransparentContainer container =
			(IWDTransparentContainer)view.createElement(IWDTransparentContainer.class, "TransparentContainer_".
			concat(id).concat("_") + index);
		final IWDViewContainerInfo viewContainerInfo = usedCompEle.getViewContainerInfo();
		final IWDViewContainerUIElement viewContainerUIElement =
			(IWDViewContainerUIElement)view.createElement(IWDViewContainerUIElement.class, "ViewContainer_"
			+ index);
		// Without container info the element is still added, but it stays unbound.
		if (viewContainerInfo != null)
		{
			viewContainerUIElement.setViewContainer(viewContainerInfo.getName());
		}
		viewContainerUIElement.createLayoutData(IWDRowHeadData.class);
		// The view container must be the container's first child, because setView reads
		// getChild(0).
		container.addChild(viewContainerUIElement);
		tab.setHeader(header);
		header.setText(usedCompEle.getTabName());
		tab.setContent(container);
		tabStrip.addTab(tab);
	}

	/**
	 * Does nothing when the element has no container info. Otherwise it also selects the tab as a
	 * side effect.
	 */
	private static void setView(final IWDView view,
		final IPrivateALVTechInfoSupporterView.IUsedComponentsElement element, final int index)
	{
		final IWDViewContainerInfo viewContainerInfo = element.getViewContainerInfo();
		if (viewContainerInfo != null)
		{
			final IWDTabStrip tabStrip = (IWDTabStrip)view.getElement("NavigationTabStrip");
			tabStrip.setSelectedTab("Tab_" + index);
			final IWDTransparentContainer container =
				(IWDTransparentContainer)((IWDTab)view.getElement("Tab_" + index)).getContent();
			final IWDViewContainerUIElement viewContainerUIElement =
				(IWDViewContainerUIElement)container.getChild(0);
			viewContainerUIElement.setViewContainer(viewContainerInfo.getName());
		}
	}

	/**
	 * Holds the last selected tab index. It starts at 0 and is set back to 0 when context info
	 * changes or when a tab id cannot be parsed.
	 */
	private int selectedTabIndex = 0;

	/**
	 * Logs the $Id$ keyword at info level once, when the class is loaded.
	 */
	static
	{
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
}
