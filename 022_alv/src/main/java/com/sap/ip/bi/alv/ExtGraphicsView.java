/*
 * Passes the rendering of analytical graphics to a renderer chosen once in wdDoInit: the analytics
 * renderer when the Flex client is active, the standard graphics renderer otherwise. Both get a
 * view accessor built from the ALV controller, this view's controller API and its context. On each
 * view modification, the ALV controller is refreshed first, then render passes the view and the
 * first-time flag to that renderer. mRenderer starts out null, so render relies on wdDoInit having
 * run.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.rendering.ALVGraphicsAnalyticsRenderer;
import com.sap.ip.bi.alv.rendering.ALVGraphicsRenderer;
import com.sap.ip.bi.alv.rendering.IALVGraphicsRenderer;
import com.sap.ip.bi.alv.rendering.IAlvViewAccessor;
import com.sap.ip.bi.alv.rendering.impl.DefaultAlvViewAccessor;
import com.sap.ip.bi.alv.wdp.IPrivateExtGraphicsView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View controller for the external graphics view. 	
    This view controls the rendering of the analytical graphics.
 *
 */
public class ExtGraphicsView implements Serializable {
	private static final long serialVersionUID = 4237790448038835036L;

	
	/**
	 * Logs under the location of the ALV class rather than this class.
	 */
	private static final Location logger = Location.getLocation(ALV.class);

	static {
		final String id = "$Id$";
		// Runs once when the class loads and writes the identifier at info level to the Web Dynpro
		// ID location.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

/**
 * Constructor.
 */
    public ExtGraphicsView(IPrivateExtGraphicsView wdThis)
    {
        // The handles are kept in final fields declared at the end of the class; wdDoInit and
        // render use them later.
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

/**
 * Initializes the renderer.
 */
	public void wdDoInit() {
		IAlvApiInternal2 internaApi = this.wdThis.wdGetALVController().getController();

		// The accessor is created once and shared by whichever renderer is chosen below; both
		// receive false as their second argument.
		IAlvViewAccessor viewAccessor = new DefaultAlvViewAccessor(this.wdThis.wdGetALVController().getController(),
		                                                           this.wdControllerAPI,
		                                                           this.wdContext.getContext()
		                                                          );

		// Analytics renderer for the Flex client
		if (internaApi.isFlexClientActive()) {
			this.mRenderer = new ALVGraphicsAnalyticsRenderer(viewAccessor, false);
		} else {
			this.mRenderer = new ALVGraphicsRenderer(viewAccessor, false);
		}
	}

/**
 * wdDoExit
 */
	public void wdDoExit() {
	}

/**
 * wdDoModifyView
 */
	public void wdDoModifyView(IPrivateExtGraphicsView wdThis,
			IPrivateExtGraphicsView.IContextNode wdContext, IWDView view,
			boolean firstTime) {
		// The refresh comes before rendering, so the renderer works on data the ALV controller has
		// just refreshed.
		wdThis.wdGetALVController().refresh();

		wdThis.render(view, firstTime);
	}

/**
 * wdOnContextMenu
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
 * render function.
 * @param iView view object
 * @param iFirstTime first time flag              
 */
	public void render(final IWDView iView, final boolean iFirstTime) {
		this.mRenderer.render(iView, iFirstTime);
	}


	/////////////////////////////////////////////////////////////////////////////
	////////////////////////////////// PRIVATE //////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////

	/**
	 * Renderer instance to be used for rendering
	 */
	protected IALVGraphicsRenderer mRenderer = null;

    private final IPrivateExtGraphicsView wdThis;
    private final IPrivateExtGraphicsView.IContextNode wdContext;
    private final IWDViewController wdControllerAPI;
    private final IWDComponent wdComponentAPI;
}
