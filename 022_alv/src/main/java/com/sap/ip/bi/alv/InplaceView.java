/*
 * Draws the ALV table inside a Web Dynpro view through an Excel-based renderer, and forwards the
 * view's user actions to an ALVViewEventing helper. On each view modification, wdDoModifyView
 * calls render through wdThis. render adjusts the display type, refreshes data through the ALV
 * controller, and keeps one renderer in mExcelRenderer, replacing it when the outplace setting no
 * longer matches its kind. wdDoInit must run before any function or save action, because those
 * handlers call the helper it creates. Close actions and controller exit close the renderer's
 * document, and the inplace toolbar is hidden whenever outplace mode is on.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.common.api.internal.IAlvRefreshApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.rendering.ALVExcelRenderer;
import com.sap.ip.bi.alv.rendering.ALVInplaceRenderer;
import com.sap.ip.bi.alv.rendering.ALVOutplaceRenderer;
import com.sap.ip.bi.alv.rendering.IAlvViewAccessor;
import com.sap.ip.bi.alv.rendering.impl.DefaultAlvViewAccessor;
import com.sap.ip.bi.alv.util.ALVViewEventing;
import com.sap.ip.bi.alv.wdp.IPrivateInplaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDIOSFactory;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDIOSSpreadsheet;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;

/**
 * This InplaceView view renders the ALV either inplace or outplace through an
 * Excel renderer and forwards ALV actions to the view eventing.
 */
public class InplaceView implements Serializable {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 8403085973243803950L;

    /**
     * Standard Logger.
     */
    private static final Location logger = Location.getLocation(ALV.class);

    /**
     * CVS-Version
     */
    static {
        final String id = "$Id$"; //$NON-NLS-1$
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
    }

    // Unique shortcuts to wired APIs:
    private final IPrivateInplaceView wdThis;
    private final IPrivateInplaceView.IContextNode wdContext;
    private final IWDViewController wdControllerAPI;
    private final IWDComponent wdComponentAPI;

    public InplaceView(IPrivateInplaceView pi_thisWDInstance) {
        // Store wired actual generated API instance.
        wdThis = pi_thisWDInstance;

        // Create shortcuts to wired actual APIs of current context.
        wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**
     * Hook method called to initialize controller.
     */
    public void wdDoInit() {
        // The action handlers below dereference mEventing without a check, so they rely on this
        // initialization having run first.
        mEventing = new ALVViewEventing(wdThis);
    }

    /**
     * Hook method called to clean up controller.
     */
    public void wdDoExit() {
        // The renderer exists only after a render with InplaceVisible set to VISIBLE, so it can
        // still be null here.
        if (mExcelRenderer != null)
            mExcelRenderer.closeDocument();
    }

    /**
     * Hook method called by custom wdModifyView-implementation for additional,
     * context-based activities, after the framework's own processModel is
     * already executed.
     */
    public void wdDoModifyView(IPrivateInplaceView wdThis,
            IPrivateInplaceView.IContextNode wdContext, IWDView view,
            boolean firstTime) {
        // firstTime is passed on unchanged so the renderer can tell the initial build of the view
        // from later updates.
        wdThis.render(view, firstTime);
    }

    public final void wdOnContextMenu(IWDContextMenuManager pi_cmm,
            IWDContextMenuEvent pi_cme) {
    }

    /**
     * Hook method called after(!) handling any incoming client-event, before
     * any corresponding action is invoked.
     */
    public void wdDoBeforeAction(IWDBeforeAction action) {
    }

    /**
     * Does nothing unless InplaceVisible is VISIBLE, so a hidden view keeps its current renderer
     * untouched.
     */
    public void render(final IWDView iView, final boolean iFirstTime) {
        // Runs on every call, before the visibility check, so it also runs while the view is
        // hidden.
        wdThis.wdGetALVController().adjustDisplayType();
        if (wdContext.currentContextElement().getInplaceVisible() == WDVisibility.VISIBLE) {
            ALVSettings alvSettings = wdThis.wdGetALVController()
                    .getALVSettings();
            boolean outplace = alvSettings.getOutplace();

            final IAlvRefreshApiInternal refreshApi = wdThis
                    .wdGetALVController().getController();

            // Reset comes before refresh so the existing renderer drops its old state before the
            // data is reloaded; on the first render no renderer exists and only the refresh runs.
            if (refreshApi.getResetMode() == IALVConstants.REFRESH_FULL && mExcelRenderer != null)
                mExcelRenderer.reset();
            refreshApi.refresh();
            if (outplace) {
                // A renderer is reused while its type matches the setting; after outplace changes
                // from false to true, the next render builds a new ALVOutplaceRenderer in place of
                // the inplace one.
                if (mExcelRenderer == null
                        || !(mExcelRenderer instanceof ALVOutplaceRenderer)) {
                    // The accessor gives the renderer the refresh controller, this view's
                    // controller API and the view context.
                    IAlvViewAccessor viewAccessor = new DefaultAlvViewAccessor(
                            wdThis.wdGetALVController().getController(),
                            wdControllerAPI, wdContext.getContext());
                    mExcelRenderer = new ALVOutplaceRenderer(viewAccessor);

                }
            } else {
                // Mirrors the outplace branch: a null renderer, or one of the outplace type, is
                // replaced by a new ALVInplaceRenderer.
                if (mExcelRenderer == null
                        || !(mExcelRenderer instanceof ALVInplaceRenderer)) {
                    IAlvViewAccessor viewAccessor = new DefaultAlvViewAccessor(
                            wdThis.wdGetALVController().getController(),
                            wdControllerAPI, wdContext.getContext());
                    mExcelRenderer = new ALVInplaceRenderer(viewAccessor);
                }
            }
            // Both branches above leave mExcelRenderer non-null, so this call cannot meet a null
            // renderer.
            mExcelRenderer.render(iView, iFirstTime);
        }
    }

    /**
     * Takes the InplaceVisible value from the parent element of the given sub-node element; in
     * outplace mode it returns NONE whatever that value is, otherwise the parent value unchanged,
     * so VISIBLE stays VISIBLE.
     */
    public WDVisibility getInplaceInplaceToolbarVisible(
            IPrivateInplaceView.IInplaceElement wdReadSubNodeIE) {
        WDVisibility visible = (WDVisibility) wdReadSubNodeIE.node()
                .getParentElement()
                .getAttributeValue("InplaceVisible");
        ALVSettings alvSettings = wdThis.wdGetALVController().getALVSettings();
        boolean outplace = alvSettings.getOutplace();
        if (outplace)
            return WDVisibility.NONE;
        return visible;
    }

    public void onActionFunctionSelect(IWDCustomEvent wdEvent,
            String textFromClient) {
        mEventing.onActionFunctionSelect(wdEvent, textFromClient);

    }

    public void onActionFunctionEnter(IWDCustomEvent wdEvent, String param) {
        mEventing.onActionFunctionEnter(wdEvent, param);

    }

    public void onActionFunctionClick(IWDCustomEvent wdEvent, String param) {
        mEventing.onActionFunctionClick(wdEvent, param);
    }

    public void onActionClose(IWDCustomEvent wdEvent) {
        // Expects render to have created a renderer before this action arrives.
        mExcelRenderer.closeDocument();
    }

    public void onActionSave(IWDCustomEvent wdEvent) {
        // Saving is handled entirely by the eventing helper.
        mEventing.onSave();
    }

    // MS Excel Object Interfaces:
    protected IWDIOSFactory mFactoryInstance = null;

    protected IWDIOSSpreadsheet mSpreadsheetInstance = null;

    protected boolean mDocumentIsOpen = false;

    protected ALVViewEventing mEventing = null;

    /**
     * The current inplace or outplace renderer, kept across renders and null until the first
     * visible render.
     */
    protected ALVExcelRenderer mExcelRenderer = null;

}
