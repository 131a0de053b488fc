/*
 * Confirmation page in front of the remote-debug connect. Yes calls connect on the
 * RemoteDebugDynPage instance before switching to it. Declining shows an abort text whose Back
 * button returns to that page through ConfirmDynPage.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.torberel.htmlb.event.Event;

/**
 * Presents a confirmation dialog before connecting for remote debugging
 */
public class ConnectConfirmDynPage extends ConfirmDynPage {

    @Override
    public void onYesButtonClicked(Event e) {
        RemoteDebugDynPage dynPage = (RemoteDebugDynPage) getDynPage("com.sap.ip.bi.supportdesk.ui.RemoteDebugDynPage");
        dynPage.connect();
        setDynPage(dynPage);
    }

    @Override
    protected String getRerunDynPage() {
        return "com.sap.ip.bi.supportdesk.ui.RemoteDebugDynPage";
    }

    @Override
    protected String getConfirmationText() {
        return "Attention: global portal settings are affected. Continue?";
    }

    @Override
    protected String getAbortedText() {
        return "Connect aborted.";
    }

    @Override
    protected String getRerunText() {
        return "Back";
    }

}
