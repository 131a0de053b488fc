/*
 * Confirmation page shown before the configuration run. Yes marks the ConfigDynPage instance as
 * confirmed and switches back to it, so its next isConfirmed check lets one run proceed. The texts
 * and the rerun target fill in the ConfirmDynPage dialog.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.torberel.htmlb.event.Event;

/**
 * Presents a confirmation dialog before running the BI configuration
 */
public class ConfigXConfirmDynPage extends ConfirmDynPage {

    @Override
    public void onYesButtonClicked(Event e) {
        ConfigDynPage dynPage = (ConfigDynPage) getDynPage("com.sap.ip.bi.supportdesk.ui.ConfigDynPage");
        dynPage.setConfirmed();
        setDynPage(dynPage);
    }

    @Override
    protected String getConfirmationText() {
        return "This step will configure your portal for BI. Attention: global portal settings are affected. Continue?";
    }

    @Override
    protected String getRerunDynPage() {
        return "com.sap.ip.bi.supportdesk.ui.ConfigDynPage";
    }

    @Override
    protected String getAbortedText() {
        return "Configuration aborted.";
    }

    @Override
    protected String getRerunText() {
        return "Run again.";
    }
}
