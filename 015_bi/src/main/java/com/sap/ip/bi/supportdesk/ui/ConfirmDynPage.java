package com.sap.ip.bi.supportdesk.ui;

import com.torberel.htmlb.Button;
import com.torberel.htmlb.Component;
import com.torberel.htmlb.GridLayout;
import com.torberel.htmlb.TextView;
import com.torberel.htmlb.enums.ButtonDesign;
import com.torberel.htmlb.event.Event;
import com.torberel.portal.prt.component.IPortalComponentRequest;

/**
 *Abstract DynPage to confirm performing of a Step (e.g. Config Step1/Step2) 
 * 
 */
public abstract class ConfirmDynPage extends SupportDeskDynPage{

    /**
     * Chooses between the confirmation view and the declined view. Set by No, cleared by Rerun.
     */
    private boolean declined = false;
    
    /**
     * Main Method Renders the confirmationpage or declinedpage
     * according to users feedback
     * 
     * @param portalComponentRequest
     * @return Component
     */
    @Override
    public final Component getMainComponent(IPortalComponentRequest portalComponentRequest) {
        
        // The method is final so subclasses only supply texts, the rerun target and the Yes
        // handling.
        if (declined) {
            return createDeclinedPage();
        }
        return createConfirmPage();
    }
    
    /**
     * create the confirmationpage
     * 
     * @return Component confirmationpage
     */
    private Component createConfirmPage() {
        
        GridLayout gridLayout1 = new GridLayout(2,1);
        gridLayout1.setCellPadding(2);
        
        TextView textView = new TextView(getConfirmationText());
        gridLayout1.addComponent(1,1, textView);
        
        GridLayout gridLayout2 = new GridLayout(1,2);
        gridLayout2.setCellPadding(2);
        gridLayout1.addComponent(2,1, gridLayout2);
        
        Button yesButton = new Button("YesButton");
        yesButton.setText("Yes");
        yesButton.setDesignExt(ButtonDesign.STANDARD);
        // The click name "yesButtonClicked" goes to onYesButtonClicked; the No and Rerun buttons
        // follow the same pattern.
        yesButton.setOnClick("yesButtonClicked");
        gridLayout2.addComponent(1, 1, yesButton);
        
        Button noButton = new Button("NoButton");
        noButton.setText("No");
        noButton.setDesignExt(ButtonDesign.STANDARD);
        noButton.setOnClick("noButtonClicked");
        gridLayout2.addComponent(1, 2, noButton);
        
        return gridLayout1;
    }
    
    /**
     * create the page shown after declining
     * 
     * @return Component declinedpage
     */
    private Component createDeclinedPage() {
        GridLayout gridLayout = new GridLayout(2,1);
        gridLayout.setCellPadding(2);
        
        TextView textView = new TextView(getAbortedText());
        gridLayout.addComponent(1,1,textView);
        
        
        Button rerun = new Button("Rerun");
        rerun.setText(getRerunText());
        rerun.setDesignExt(ButtonDesign.STANDARD);
        // The rerun handler clears the declined flag before leaving, so a later visit shows the
        // question again.
        rerun.setOnClick("rerunButtonClicked");
        gridLayout.addComponent(2,1,rerun);
        
        return gridLayout;
    }
    /**
     * get text on Rerun button after decline
     * 
     * @return the Text that is show on the button
     */
    protected abstract String getRerunText();
    
    /**
     * get text shown after decline
     * 
     * @return Text that is shown on the page
     */
    protected abstract String getAbortedText();

    /**
     * get the text for the confirmation
     * 
     * @return text 
     */
    protected abstract String getConfirmationText();

    /**
     * get the dynpage to which RerunButton redirects
     * 
     * @return DynPage for Rerun
     */
    protected abstract String getRerunDynPage();
    
    /**
     *  onYesButtonClicked - needs to be adapted in concrete subclasses that redirect to the
     *  page that applies the changes e.g. Config Step one/two
     * 
     * @param e
     */
    public abstract void onYesButtonClicked(Event e);
    
    /**
     * onNoButtonClicked - no special handling, page should return to decline view
     * 
     * @param e
     */
    public void onNoButtonClicked(Event e) {
        // Only switches this page to the declined view. Nothing else is undone.
        declined = true;
    }
    
    /**
     * onRerunButtonClicked - for "Run again"/"Back" button 
     * 
     * @param e
     */
    public void onRerunButtonClicked(Event e) {
        // Must be cleared before switching, otherwise returning here would show the declined view
        // instead of the question.
        declined = false;
        setDynPage(getRerunDynPage());
    }
}
