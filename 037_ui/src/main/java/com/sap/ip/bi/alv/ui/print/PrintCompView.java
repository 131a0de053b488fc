/*
 * Reacts to user actions in the print dialog by enabling or disabling dependent inputs. The
 * scaling action enables the repeat-header option that suits the chosen page layout, and each
 * header or footer dropdown action enables its free-text input only when _FREETEXT is selected.
 * The handlers read the PrintSettings element and write only PrintView flags; nothing is written
 * to the model here, which PrintComp.updateSettings does. wdDoModifyView sets each dropdown's
 * label-for reference to its matching input.
 */
package com.sap.ip.bi.alv.ui.print;

import com.sap.ip.bi.alv.common.model.ddic.ALVPrintField;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout;
import com.sap.ip.bi.alv.ui.print.wdp.IPrivatePrintCompView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public class PrintCompView implements java.io.Serializable
{

	
	private static final long serialVersionUID = 8862072663138778974L;

	static{
		String id = "$Id$";
		( Location.getLocation( "ID.com.sap.tc.webdynpro" ) ).infoT( id );
	}
  	/** logger */
  	private static final Location logger = 
		Location.getLocation( PrintComp.class );

	
	/**
	 * Generated private interface of this view, kept from construction.
	 */
	private final IPrivatePrintCompView 				wdThis; 
	/**
	 * View context; every handler reads the PrintSettings element and writes the PrintView element
	 * through it.
	 */
	private final IPrivatePrintCompView.IContextNode	wdContext;
	private final IWDViewController						wdControllerAPI;
	private final IWDComponent							wdComponentAPI;

						    
	public PrintCompView( IPrivatePrintCompView wdThis )
	{
		this.wdThis = wdThis;
		this.wdContext 	= wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
								  

	public void wdDoInit()
	{
		/*
		 * called by the Web Dynpro runtime environment
		 * when this view is instantiated
		 */ 
	}
	

	public void wdDoExit()
	{
		/*
		 * called by the Web Dynpro runtime environment
		 * at the end of the lifetime of the view
		 */
	}
	

	/**
	 * Runs on each rendering and uses its parameters, which shadow the fields of the same names.
	 * Each of the six ids must name a DropDownByKey in the view: a missing element fails on
	 * setLabelFor, and another element type fails on the cast.
	 */
	public void wdDoModifyView(
		IPrivatePrintCompView wdThis, 
		IPrivatePrintCompView.IContextNode wdContext,
		IWDView view, 
		boolean firstTime)
	{		

		IWDDropDownByKey dropDownKey = (IWDDropDownByKey)view.getElement( "dropDownHeaderLeft" );
		dropDownKey.setLabelFor( "inputHeaderLeft" );

		dropDownKey = (IWDDropDownByKey)view.getElement( "dropDownHeaderCenter" );
		dropDownKey.setLabelFor( "inputHeaderCenter" );
		
		dropDownKey = (IWDDropDownByKey)view.getElement( "dropDownHeaderRight" );
		dropDownKey.setLabelFor( "inputHeaderRight" );
		
		dropDownKey = (IWDDropDownByKey)view.getElement( "dropDownFooterLeft" );
		dropDownKey.setLabelFor( "inputFooterLeft" );
		
		dropDownKey = (IWDDropDownByKey)view.getElement( "dropDownFooterCenter" );
		dropDownKey.setLabelFor( "inputFooterCenter" );	
		
		dropDownKey = (IWDDropDownByKey)view.getElement( "dropDownFooterRight" );
		dropDownKey.setLabelFor( "inputFooterRight" );	

	}
		
	

	public final void wdOnContextMenu(
		IWDContextMenuManager contextMenuManager,
		IWDContextMenuEvent 	wdEvent )
	{ 
		/*
		* called at request time whenever a UI element with a context menu
		* is being rendered; nothing is customized here
		*/ 
	}					
	

	public void wdDoBeforeAction( IWDBeforeAction validation )
	{
		/*
		 * called by the Web Dynpro runtime environment before the
		 * relevant action of the current request is carried out
		 */
    }
	
	/**
	 * Same rule as PrintComp.getSettings: _FITHORIZONTAL enables only the fit-horizontal repeat
	 * option, _FITTOPAGE enables neither, and any other value enables only the poster option. Both
	 * flags are always written, so switching from poster to fit-to-page disables the poster option
	 * again.
	 */
	public void onActionScaling( IWDCustomEvent wdEvent ){
		
		ALVPrintPageLayout pageLayout = wdContext.currentPrintSettingsElement().getPageLayout( );
		
		boolean enabledFitH=false;
		boolean enabledPoster=false;
		if(pageLayout == ALVPrintPageLayout._FITHORIZONTAL) {
			enabledFitH=true;
		} else if (pageLayout == ALVPrintPageLayout._FITTOPAGE) {
			//nothing to be enabled (default)
		} else { // any other layout is treated as poster
			enabledPoster = true;
		}
		wdContext.currentPrintViewElement().setPageRepeatHeadersFitHEnabled( enabledFitH );
		wdContext.currentPrintViewElement().setPageRepeatHeadersPosterEnabled( enabledPoster );
	}
	
	/**
	 * Each header and footer handler follows one pattern: read its own field and enable the
	 * matching free-text input only for _FREETEXT, otherwise disable it. The input's text is left
	 * as it is and is blanked only when PrintComp.updateSettings saves.
	 */
	public void onActionHeaderLeft( IWDCustomEvent wdEvent ){
		
		ALVPrintField printField = wdContext.currentPrintSettingsElement().getHeaderLeft( );
		
		if(printField == ALVPrintField._FREETEXT) {
			wdContext.currentPrintViewElement().setHeaderLeftEnabled( true );
		} else {
			wdContext.currentPrintViewElement().setHeaderLeftEnabled( false );
		}
	}
	
	public void onActionHeaderCenter( IWDCustomEvent wdEvent ){
		
		ALVPrintField printField = wdContext.currentPrintSettingsElement().getHeaderCenter( );
		
		if(printField == ALVPrintField._FREETEXT) {
			wdContext.currentPrintViewElement().setHeaderCenterEnabled( true );
		} else {
			wdContext.currentPrintViewElement().setHeaderCenterEnabled( false );
		}
		
	}
	
	public void onActionHeaderRight( IWDCustomEvent wdEvent ){
		
    ALVPrintField printField = wdContext.currentPrintSettingsElement().getHeaderRight( );
    
    if(printField == ALVPrintField._FREETEXT) {
      wdContext.currentPrintViewElement().setHeaderRightEnabled( true );
    } else {
      wdContext.currentPrintViewElement().setHeaderRightEnabled( false );
    }
    
	}
	
	public void onActionFooterLeft( IWDCustomEvent wdEvent ){
		
		ALVPrintField printField = wdContext.currentPrintSettingsElement().getFooterLeft( );

		if(printField == ALVPrintField._FREETEXT) {
			wdContext.currentPrintViewElement().setFooterLeftEnabled( true );
		} else {
			wdContext.currentPrintViewElement().setFooterLeftEnabled( false );
		}

	}
  
  public void onActionMargin( IWDCustomEvent wdEvent ){
    
  }
	
	/**
	 * The footer handlers mirror the header ones and must match the enable rules
	 * PrintComp.getSettings applies when the dialog is filled.
	 */
	public void onActionFooterCenter( IWDCustomEvent wdEvent ) {
		
		ALVPrintField printField = wdContext.currentPrintSettingsElement().getFooterCenter( );

		if(printField == ALVPrintField._FREETEXT) {
			wdContext.currentPrintViewElement().setFooterCenterEnabled( true );
		} else {
			wdContext.currentPrintViewElement().setFooterCenterEnabled( false );
		}
	}
	
	/**
	 * Right footer: _FREETEXT enables its input, any other field, including null, disables it.
	 */
	public void onActionFooterRight( IWDCustomEvent wdEvent ) {
		
		ALVPrintField printField = wdContext.currentPrintSettingsElement().getFooterRight( );

		if(printField == ALVPrintField._FREETEXT) {
			wdContext.currentPrintViewElement().setFooterRightEnabled( true );
		} else {
			wdContext.currentPrintViewElement().setFooterRightEnabled( false );
		}
	}

}
