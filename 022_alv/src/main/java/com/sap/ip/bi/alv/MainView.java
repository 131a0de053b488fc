/*
 * Controls the main ALV view: on each modification it applies the configured width to the root
 * container, and it computes the visibility of the top-of-list and end-of-list areas. Those areas
 * show only when the ALV settings mark them VISIBLE and the current ALVForm element holds content
 * for them. The view also opens modal popups for an analyzer, a logger and a personalization
 * inspector. Each popup window is created on its first opening, kept in a field and reused later.
 * The close handlers only hide these windows and assume the matching open action has already run.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.wdp.IPrivateMainView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.io.Serializable;

public class MainView implements Serializable {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 9019902025730929854L;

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

    private final IPrivateMainView wdThis;
    private final IPrivateMainView.IContextNode wdContext;
    private final IWDViewController wdControllerAPI;
    private final IWDComponent wdComponentAPI;

    public MainView(IPrivateMainView pi_thisWDInstance) {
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
    }

    /**
     * Hook method called to clean up controller.
     */
    public void wdDoExit() {
    }

    /**
     * Hook method called by custom wdModifyView-implementation for additional,
     * context-based activities, after the framework's own processModel is
     * already executed.
     */
    public void wdDoModifyView(IPrivateMainView wdThis,
            IPrivateMainView.IContextNode wdContext, IWDView view,
            boolean firstTime) {
        // Settings come from the ALV controller on every modification, so a changed width takes
        // effect on the next round trip.
        ALVSettings alvSettings = wdThis.wdGetALVController()
                .getALVSettings();
        String width = alvSettings.getWidth();

        IWDTransparentContainer viewEl = (IWDTransparentContainer) view
                .getElement("RootUIElementContainer");

        // Only a non-null, non-empty width such as "80%" is applied; otherwise the container keeps
        // its current width.
        if (width != null && !width.equals(""))
            viewEl.setWidth(width);

    }

    /**
     * Hook method called to populate current context element for upcoming
     * context menu event.
     */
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
     * Returns VISIBLE only when the settings say VISIBLE and the current ALVForm element has
     * end-of-list content; with no current element, null content or any other setting it returns
     * NONE.
     */
    public WDVisibility getEndOfListVisibility(IPrivateMainView.IContextElement wdReadSubNodeIE) {
        ALVSettings alvSettings = wdThis.wdGetALVController()
                .getALVSettings();
        WDVisibility visibleEndOfList = alvSettings.getEndOfListVisible();
        ALVFormContent content = null;
        // The current element can be null, so it is checked before its end-of-list content is
        // read.
        if (wdContext.nodeALVForm().currentALVFormElement() != null)
            content = wdContext.nodeALVForm().currentALVFormElement()
                    .getEndOfList();
        if ((content != null) && (visibleEndOfList == WDVisibility.VISIBLE))
            return WDVisibility.VISIBLE;
        else
            return WDVisibility.NONE;
    }

    /**
     * Same rule as the end-of-list case, applied to the top-of-list setting and content; the local
     * variable holds the top-of-list setting despite its name.
     */
    public WDVisibility getTopOfListVisibility(IPrivateMainView.IContextElement wdReadSubNodeIE) {
        ALVSettings alvSettings = wdThis.wdGetALVController()
                .getALVSettings();
        WDVisibility visibleEndOfList = alvSettings.getTopOfListVisible();
        ALVFormContent content = null;
        if (wdContext.nodeALVForm().currentALVFormElement() != null)
            content = wdContext.nodeALVForm().currentALVFormElement()
                    .getTopOfList();
        if ((content != null) && (visibleEndOfList == WDVisibility.VISIBLE))
            return WDVisibility.VISIBLE;
        else
            return WDVisibility.NONE;
    }

    /**
     * Cached popup windows, null until their open action first runs and reused afterwards.
     */
    private IWDWindow mAnalyzerWindow;

    private IWDWindow mLoggerWindow;

    private IWDWindow p13nInspectorWindow;

    public void onActionAnalyzer(IWDCustomEvent wdEvent) {
        IWDWindowInfo windowInfo = wdComponentAPI.getComponentInfo()
                .findInWindows("ALVAnalyzerPopup");
        // The window is created only once, so the window info looked up above matters only on the
        // first opening.
        if (mAnalyzerWindow == null)
            mAnalyzerWindow = wdComponentAPI.getWindowManager()
                    .createModalWindow(windowInfo);

        // The position and the localized title are set again on every opening, not only at
        // creation.
        mAnalyzerWindow.setWindowPosition(100, 100);
        IWDTextAccessor textAccessor = wdComponentAPI.getTextAccessor();
        String text = textAccessor.getText("Analyzer");
        mAnalyzerWindow.setTitle(text);
        mAnalyzerWindow.show();
    }

    public void onAnalyzerClose(IWDCustomEvent wdEvent) {
        // While the analyzer has its own inner popup open, the close request is ignored and the
        // window stays shown.
        if (!wdThis.wdGetALVAnalyzerInterface().hasInnerPopup())
            mAnalyzerWindow.hide();
    }

    public void onActionStartLogger(IWDCustomEvent wdEvent) {
        IWDWindowInfo windowInfo = wdComponentAPI.getComponentInfo()
                .findInWindows("ALVLoggerPopup");
        if (mLoggerWindow == null)
            mLoggerWindow = wdComponentAPI.getWindowManager()
                    .createModalWindow(windowInfo);

        mLoggerWindow.setWindowPosition(100, 100);
        IWDTextAccessor textAccessor = wdComponentAPI.getTextAccessor();
        String text = textAccessor.getText("Logger");
        mLoggerWindow.setTitle(text);
        mLoggerWindow.show();
    }

    public void onLoggerClose(IWDCustomEvent wdEvent) {
        // mLoggerWindow is set only by onActionStartLogger, so this handler depends on that action
        // having run.
        mLoggerWindow.hide();
    }

    public void onP13nInspectorClose(IWDCustomEvent wdEvent) {
        // p13nInspectorWindow is set only by onActionPersonalizationInspector, which must have run
        // first.
        p13nInspectorWindow.hide();
    }

    public void onActionPersonalizationInspector(IWDCustomEvent wdEvent) {
        IWDWindowInfo windowInfo = wdComponentAPI.getComponentInfo()
                .findInWindows("P13nInspectorWindow");
        if (p13nInspectorWindow == null)
            p13nInspectorWindow = wdComponentAPI.getWindowManager()
                    .createModalWindow(windowInfo);

        // Unlike the other two popups, this window gets no explicit position, only a title from
        // the text key P13nInspectorTitle.
        IWDTextAccessor textAccessor = wdComponentAPI.getTextAccessor();
        String text = textAccessor.getText("P13nInspectorTitle");
        p13nInspectorWindow.setTitle(text);
        p13nInspectorWindow.show();
    }

}
