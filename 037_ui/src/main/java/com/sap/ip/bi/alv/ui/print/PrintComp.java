/*
 * Copies print settings between the ALVSettings model object and the PrintSettings context
 * element, and keeps the PrintView enable flags consistent with the chosen page layout and header
 * and footer fields. getSettings fills the context from the model and sets the print section's
 * visibility; updateSettings writes the context back into the model. apply and reset reach these
 * two methods through wdThis rather than calling them directly. A nested change validator reports
 * a change when its inherited flag is set or any listed PrintSettings attribute was edited on the
 * client, and its reset clears those client marks.
 */
package com.sap.ip.bi.alv.ui.print;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Print;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintField;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout;
import com.sap.ip.bi.alv.ui.print.wdp.IPrivatePrintComp;
import com.sap.ip.bi.alv.ui.print.wdp.IPublicPrintComp;
import com.sap.ip.bi.alv.ui.validation.ChangeValidation;
import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

public class PrintComp implements java.io.Serializable
{


  	private static final long serialVersionUID = 7113699347052043590L;

	static{
		// Writes the literal identifier string once, when the class is loaded, at info level to
		// the shared Web Dynpro location.
		String id = "$Id$";
		( Location.getLocation( "ID.com.sap.tc.webdynpro" ) ).infoT( id );        
	}

	/** logger */
  	private static final Location logger = 
		Location.getLocation( PrintComp.class );

	/**
	 * Generated private interface; apply and reset call back through it.
	 */
	private final IPrivatePrintComp 				wdThis; 
	/**
	 * Root context node; every method reads the ALVSettings, Vis, PrintSettings and PrintView
	 * elements from it.
	 */
	private final IPublicPrintComp.IContextNode		wdContext;
	private final IWDComponent						wdControllerAPI;
	private final IWDComponent						wdComponentAPI;

										    
	public PrintComp( IPrivatePrintComp wdThis )
	{
		this.wdThis = wdThis;
		this.wdContext 	= wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
								  

	public void wdDoInit()
	{
		
		
	}
	

	public void wdDoExit()
	{
		
	}
	

	public void wdDoPostProcessing(boolean isCurrentRoot)
	{
		
	}
	
	

	public void wdDoBeforeNavigation(boolean isCurrentRoot)
	{
		
	}
	
	

	public void wdDoApplicationStateChange( IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn ) 
	{
		
	}

	
	/**
	 * Model to context: hides the print section, returns early if there is no current settings
	 * element, otherwise copies every print value and derives the PrintView enable flags.
	 */
	public void getSettings() {

		ALVSettings alvSettings				 	= null;
		
		// Validates the ALVSettings node before its current element is read, so the element
		// reflects the node's latest state.
		wdContext.nodeALVSettings().validate();
		// Hiding first means the section stays hidden whenever the early return below is taken.
		wdContext.currentVisElement().setPrintVis(false); //first hide the section and decide after retrieving the data
		if( wdContext.nodeALVSettings().currentALVSettingsElement() == null ) {
			return;
		}
		alvSettings = wdContext.nodeALVSettings().currentALVSettingsElement().modelObject();

		Print printSettings = alvSettings.getPrint();

		// Visibility follows the model's print permission once a settings element exists.
		wdContext.currentVisElement().setPrintVis( alvSettings.getPrintAllowed() );
		
		wdContext.currentPrintSettingsElement().setPageLayout										(printSettings.getPageLayout());
		wdContext.currentPrintSettingsElement().setPageRepeatHeadersFitH		(printSettings.getRepeatHeadersFitHorizontal());
		wdContext.currentPrintSettingsElement().setPageRepeatHeadersPoster (	printSettings.getRepeatHeadersPoster());
		
		ALVPrintPageLayout pageLayout = wdContext.currentPrintSettingsElement().getPageLayout( );
		
		// Example: _FITHORIZONTAL enables only the fit-horizontal repeat option, _FITTOPAGE
		// enables neither, and any other layout, including null, enables only the poster option.
		// PrintCompView.onActionScaling applies the same rule on user changes, so the two must
		// stay in step.
		boolean enabledFitH=false;
		boolean enabledPoster=false;
		if(pageLayout == ALVPrintPageLayout._FITHORIZONTAL) {
			enabledFitH=true;
		} else if (pageLayout == ALVPrintPageLayout._FITTOPAGE) {
			//nothing to be enabled (default)
		} else { // any other layout is treated as poster
			enabledPoster = true;
		}
		wdContext.currentPrintViewElement().setPageRepeatHeadersFitHEnabled(enabledFitH);
		wdContext.currentPrintViewElement().setPageRepeatHeadersPosterEnabled(enabledPoster);
		
		wdContext.currentPrintSettingsElement().setMarginsUnit										(printSettings.getMarginsUnit());
		wdContext.currentPrintSettingsElement().setMarginTop											(printSettings.getMarginTop());
		wdContext.currentPrintSettingsElement().setMarginBottom									(printSettings.getMarginBottom());
		wdContext.currentPrintSettingsElement().setMarginLeft											(printSettings.getMarginLeft());
		wdContext.currentPrintSettingsElement().setMarginRight										(printSettings.getMarginRight());
    wdContext.currentPrintSettingsElement().setPageSize			                      (printSettings.getPageSize());
    wdContext.currentPrintSettingsElement().setOrientation			                  (printSettings.getOrientation());
		
		wdContext.currentPrintSettingsElement().setHeaderLeft											(printSettings.getHeaderLeft());
		wdContext.currentPrintSettingsElement().setHeaderCenter		                (printSettings.getHeaderCenter());
		wdContext.currentPrintSettingsElement().setHeaderRight		                (printSettings.getHeaderRight());
		wdContext.currentPrintSettingsElement().setHeaderLeftFreetext							(printSettings.getHeaderLeftFreeText());
		wdContext.currentPrintSettingsElement().setHeaderCenterFreetext						(printSettings.getHeaderCenterFreeText());
		wdContext.currentPrintSettingsElement().setHeaderRightFreetext						(printSettings.getHeaderRightFreeText());
		
		// Each free-text input is enabled only when its field is _FREETEXT; for example, a left
		// header of _FREETEXT enables headerLeft while the others stay disabled. The fields are
		// read again through alvSettings.getPrint().
		boolean enabled;
    // Enabling or disabling of Freetext of header
    if (alvSettings.getPrint().getHeaderLeft() == ALVPrintField._FREETEXT ) { 
        enabled = true; 
    } else { 
        enabled = false; 
    }
    this.wdContext.currentPrintViewElement().setHeaderLeftEnabled(enabled);

    if (alvSettings.getPrint().getHeaderCenter() == ALVPrintField._FREETEXT ) { 
        enabled = true; 
    } else { 
        enabled = false; 
    }
    this.wdContext.currentPrintViewElement().setHeaderCenterEnabled(enabled);
    
    if (alvSettings.getPrint().getHeaderRight() == ALVPrintField._FREETEXT ) { 
        enabled = true; 
    } else { 
        enabled = false; 
    }
    this.wdContext.currentPrintViewElement().setHeaderRightEnabled(enabled);

    
		wdContext.currentPrintSettingsElement().setFooterLeft							(printSettings.getFooterLeft());
		wdContext.currentPrintSettingsElement().setFooterCenter    			  (printSettings.getFooterCenter());
		wdContext.currentPrintSettingsElement().setFooterRight      	 		(printSettings.getFooterRight());
		wdContext.currentPrintSettingsElement().setFooterLeftFreetext     (printSettings.getFooterLeftFreeText());
		wdContext.currentPrintSettingsElement().setFooterCenterFreetext   (printSettings.getFooterCenterFreeText());
		wdContext.currentPrintSettingsElement().setFooterRightFreetext    (printSettings.getFooterRightFreeText());
		
    // Enabling or disabling of Freetext of footer
    if (alvSettings.getPrint().getFooterLeft() == ALVPrintField._FREETEXT ) { 
        enabled = true; 
    } else { 
        enabled = false; 
    }
    this.wdContext.currentPrintViewElement().setFooterLeftEnabled(enabled);

    if (alvSettings.getPrint().getFooterCenter() == ALVPrintField._FREETEXT ) { 
        enabled = true; 
    } else { 
        enabled = false; 
    }
    this.wdContext.currentPrintViewElement().setFooterCenterEnabled(enabled);

    if (alvSettings.getPrint().getFooterRight() == ALVPrintField._FREETEXT ) { 
        enabled = true; 
    } else { 
        enabled = false; 
    }
    this.wdContext.currentPrintViewElement().setFooterRightEnabled(enabled);
		
	}
	

	/**
	 * Context to model: does nothing when no settings element is current; unlike getSettings it
	 * does not validate the node first.
	 */
	public void updateSettings() {


		if( wdContext.nodeALVSettings().currentALVSettingsElement() == null ) {
			return;
		}
		
		ALVSettings alvSettings = wdContext.nodeALVSettings().currentALVSettingsElement().modelObject();
		Print printSettings = alvSettings.getPrint();
		
		
		printSettings.setPageLayout(wdContext.currentPrintSettingsElement().getPageLayout());
		printSettings.setRepeatHeadersFitHorizontal (wdContext.currentPrintSettingsElement().getPageRepeatHeadersFitH());
		printSettings.setRepeatHeadersPoster (wdContext.currentPrintSettingsElement().getPageRepeatHeadersPoster());
		printSettings.setMarginsUnit				(wdContext.currentPrintSettingsElement().getMarginsUnit());
		printSettings.setMarginTop					(wdContext.currentPrintSettingsElement().getMarginTop());
		printSettings.setMarginBottom				(wdContext.currentPrintSettingsElement().getMarginBottom());
		printSettings.setMarginLeft					(wdContext.currentPrintSettingsElement().getMarginLeft());
		printSettings.setMarginRight				(wdContext.currentPrintSettingsElement().getMarginRight());
		printSettings.setPageSize						(wdContext.currentPrintSettingsElement().getPageSize());
		printSettings.setOrientation			    (wdContext.currentPrintSettingsElement().getOrientation());

		// Free text is kept only for _FREETEXT; for any other field the model gets "", so text
		// typed earlier is dropped. Example: headerLeft set to another field with "abc" still in
		// the input stores "" as the left header text.
		ALVPrintField printField = wdContext.currentPrintSettingsElement().getHeaderLeft();
		String text = (printField!=ALVPrintField._FREETEXT ? "" : wdContext.currentPrintSettingsElement().getHeaderLeftFreetext());
		printSettings.setHeaderLeft(printField);
		printSettings.setHeaderLeftFreeText(text);
		
		printField = wdContext.currentPrintSettingsElement().getHeaderCenter();
		text = (printField!=ALVPrintField._FREETEXT ? "" : wdContext.currentPrintSettingsElement().getHeaderCenterFreetext());
		printSettings.setHeaderCenter(printField);
		printSettings.setHeaderCenterFreeText(text);
		
		printField = wdContext.currentPrintSettingsElement().getHeaderRight();
		text = (printField!=ALVPrintField._FREETEXT ? "" : wdContext.currentPrintSettingsElement().getHeaderRightFreetext());
		printSettings.setHeaderRight(printField);
		printSettings.setHeaderRightFreeText(text);

		printField = wdContext.currentPrintSettingsElement().getFooterLeft();
		text = (printField!=ALVPrintField._FREETEXT ? "" : wdContext.currentPrintSettingsElement().getFooterLeftFreetext());
		printSettings.setFooterLeft(printField);
		printSettings.setFooterLeftFreeText(text);

    printField = wdContext.currentPrintSettingsElement().getFooterCenter();
    text = (printField!=ALVPrintField._FREETEXT ? "" : wdContext.currentPrintSettingsElement().getFooterCenterFreetext());
    printSettings.setFooterCenter(printField);
    printSettings.setFooterCenterFreeText(text);

    printField = wdContext.currentPrintSettingsElement().getFooterRight();
    text = (printField!=ALVPrintField._FREETEXT ? "" : wdContext.currentPrintSettingsElement().getFooterRightFreetext());
    printSettings.setFooterRight(printField);
    printSettings.setFooterRightFreeText(text);

	}


	/**
	 * Goes through wdThis, so the call takes the controller interface's path rather than a direct
	 * method call.
	 */
	public void apply()
	{
		wdThis.updateSettings();
	}
	

	public void reset()
	{
		wdThis.getSettings();
	}

	/**
	 * Returns the single validator created with this component; callers share its state.
	 */
	public IChangeValidation getChangeValidation()
	{
		return changeValidation;
	}
	
	private PrintChangeValidation changeValidation = new PrintChangeValidation();

	private class PrintChangeValidation extends ChangeValidation {

		/**
		 * One name for each of the 22 PrintSettings attributes that getSettings and updateSettings
		 * copy; the names must match the context attribute names, or they are neither checked nor
		 * reset.
		 */
		private final String[] printSettingsAttributes	= 
			{"footerCenter", 
			"footerCenterFreetext", 
			"footerLeft", 
			"footerLeftFreetext", 
			"footerRight", 
			"footerRightFreetext", 
			"headerCenter", 
			"headerCenterFreetext", 
			"headerLeft", 
			"headerLeftFreetext", 
			"headerRight", 
			"headerRightFreetext", 
			"marginBottom", 
			"marginLeft", 
			"marginRight", 
			"marginsUnit", 
			"marginTop", 
			"orientation", 
			"pageLayout", 
			"pageRepeatHeadersFitH", 
			"pageRepeatHeadersPoster", 
			"pageSize"};

		/**
		 * The inherited flag short-circuits; otherwise the loop stops at the first attribute
		 * marked as changed by the client, and returns false only if none is.
		 */
		public boolean hasChanged() {
			
			if (changed) {
				return changed;
			}
			for (String attr : printSettingsAttributes) {
				if (wdContext.currentPrintSettingsElement().isChangedByClient(attr)) {
					return true;
				}
			}

			return false;
		}
		
		/**
		 * After the inherited reset, clears the client-change mark of every listed attribute, so
		 * the scan in hasChanged finds none until the user edits again.
		 */
		public void reset() {
			
			super.reset();
			
			for (String attr : printSettingsAttributes) {
				wdContext.currentPrintSettingsElement().resetChangedByClient(attr);
			}
			
		}

	}
}
