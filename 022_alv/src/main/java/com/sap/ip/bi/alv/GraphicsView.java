package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.common.GraphicsType;
import com.sap.ip.bi.alv.common.api.internal.IAlvRefreshApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.rendering.ALVGraphicsAnalyticsRenderer;
import com.sap.ip.bi.alv.rendering.ALVGraphicsRenderer;
import com.sap.ip.bi.alv.rendering.IALVGraphicsRenderer;
import com.sap.ip.bi.alv.rendering.IAlvViewAccessor;
import com.sap.ip.bi.alv.rendering.IImageProducer;
import com.sap.ip.bi.alv.rendering.impl.DefaultAlvViewAccessor;
import com.sap.ip.bi.alv.util.ALVViewEventing;
import com.sap.ip.bi.alv.wdp.IPrivateGraphicsView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;

/**
 * View controller for the graphics view.
   This view controls the rendering of the analytical graphics.
 *
 */
public class GraphicsView implements Serializable {
	private static final long serialVersionUID = 8557436241849107310L;

	
	private static final Location logger = Location.getLocation(ALV.class);



	static {
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}


	private final IPrivateGraphicsView wdThis;
	private final IPrivateGraphicsView.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	/**
	 * Constructor.
	 * @param wdThis
	 */
	public GraphicsView(IPrivateGraphicsView wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

		
	}
	/**
	 * Init the object
	 */
	public void wdDoInit() {
		// Everything set up here (eventing, renderer, image producer) is needed by render and by
		// the event handlers.
		IAlvApiInternal2 internalApi = this.wdThis.wdGetALVController().getController();

		internalApi.log(0, "GraphicsView.wdDoInit()", 3000);

		// The function handlers below delegate to this, so they fail if called before init.
		this.mEventing = new ALVViewEventing(this.wdThis);

		IAlvViewAccessor viewAccessor = new DefaultAlvViewAccessor(internalApi,
		                                                           this.wdControllerAPI,
		                                                           this.wdContext.getContext()
		                                                          );

		ALVSettings alvSettings = this.wdThis.wdGetALVController().getALVSettings();

		// Flex client or Flash graphics setting
		if (internalApi.isFlexClientActive()
		    || alvSettings.getGraphicsType().equals(GraphicsType.Flash)
		   ) {
			this.mRenderer = new ALVGraphicsAnalyticsRenderer(viewAccessor);
		} else {
			// Only this branch registers a print-version image producer. The cast requires
			// ALVGraphicsRenderer to implement IImageProducer.
			this.mRenderer = new ALVGraphicsRenderer(viewAccessor);

			// set the image producer
			this.wdThis.wdGetALVController().getController().setPrintVersionImageProducer((IImageProducer)this.mRenderer);
		}

	}

	/**
	 * Exit the object
	 */
	public void wdDoExit() {
	}

	/**
	 * modify view method, forward rendering function
	 */
	public void wdDoModifyView(IPrivateGraphicsView wdThis,
			IPrivateGraphicsView.IContextNode wdContext, IWDView view,
			boolean firstTime) {

		wdThis.render(view, firstTime);
	}

	/**
	 * wdOnContextMenu: context menu
	 */
	public final void wdOnContextMenu(
			IWDContextMenuManager contextMenuManager,
			IWDContextMenuEvent event) {
		return;
	}

	/**
	 * wdDoBeforeAction
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		return;
	}

	/**
	 * render method, control rendering of graphics view
	 */
	public void render(final IWDView iView, final boolean iFirstTime) {
		// adjust the display type if necessary
		this.wdThis.wdGetALVController().adjustDisplayType();

		// When graphics are hidden, nothing is reset, refreshed, rendered, validated or
		// invalidated. adjustDisplayType above still runs on every call.
		if (this.wdContext.currentContextElement().getGraphicsVisible() == WDVisibility.VISIBLE) {
			IAlvRefreshApiInternal refreshApi = this.wdThis.wdGetALVController().getController();

			// The renderer must be reset before refresh and render, so a full reset does not draw
			// stale state.
			if (refreshApi.getResetMode() == IALVConstants.REFRESH_FULL) {
				// Notify renderer of view data reset
				this.mRenderer.reset();
			}
			
			// Order matters: refresh, then render, then validate data, then invalidate
			// "GraphData".
			refreshApi.refresh();

			this.mRenderer.render(iView, iFirstTime);

			// validate WD Data
			refreshApi.validateData();
			
			// invalidate the "GraphData" node
			IWDNode graphNode = this.wdContext.getChildNode("GraphData", -1);
			graphNode.invalidate();

		}
	}

	/**
	 * return ToolBar visible state, visible in case only the graphics is visible
	 */
	public WDVisibility getToolbarVisible(IPrivateGraphicsView.IContextElement element) {
		// The toolbar appears only for graphics-only display. Once the table is visible as well,
		// it returns NONE.
		if ((this.wdContext.currentContextElement().getGraphicsVisible() == WDVisibility.VISIBLE)
		    && (this.wdContext.currentContextElement().getTableVisible() != WDVisibility.VISIBLE)
		   ) {
			return WDVisibility.VISIBLE;
		}

		return WDVisibility.NONE;
	}


	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////// EVENT HANDLER ///////////////////////////////
	/////////////////////////////////////////////////////////////////////////////

	/**
	 * On function click handler.
	 * @param wdEvent
	 * @param functionId
	 */
	public void onActionFunctionClick(IWDCustomEvent wdEvent, String functionId) {
		// The handlers only forward to mEventing, which is created in wdDoInit.
		this.mEventing.onActionFunctionClick(wdEvent, functionId);
	}

	/**
	 * On function enter handler.
	 * @param wdEvent
	 * @param functionId
	 */
	public void onActionFunctionEnter(IWDCustomEvent wdEvent, String functionId) {
		this.mEventing.onActionFunctionEnter(wdEvent, functionId);
	}

	/**
	 * On function selection handler.
	 * @param wdEvent
	 * @param functionId
	 */
	public void onActionFunctionSelect(IWDCustomEvent wdEvent, String functionId) {
		this.mEventing.onActionFunctionSelect(wdEvent, functionId);
	}


	/////////////////////////////////////////////////////////////////////////////
	////////////////////////////////// PRIVATE //////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////

	/**
	 * ALV Eventing instance to be used for eventing
	 */
	protected ALVViewEventing mEventing = null;

	/**
	 * Renderer instance to be used for rendering
	 */
	protected IALVGraphicsRenderer mRenderer = null;
}
