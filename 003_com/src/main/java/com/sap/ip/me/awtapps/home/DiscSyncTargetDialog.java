package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.sync.viafile.DiscSyncException;
import com.sap.ip.me.sync.viafile.MediaType;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * DiscSyncTargetDialog lets the user select the target media type and,
 * for user defined media, its size before the sync via file is started.
 * 
 */
public class DiscSyncTargetDialog extends AWTScrollDialog implements ItemListener
{

		
  /**
   * The preferred width of the dialog on a desktop.
   */
  public static final int PREFERRED_WIDTH = 240;
  
  /**
   * The preferred height of the dialog on a desktop.
   */
  public static final int PREFERRED_HEIGHT = 180;
  
  
  public static final int TEXT_AREA_ROWS = 7;
  public static final int TEXT_AREA_COLS = 28;
  
  /**
   * Column count of the media size text field.
   */
  public static final int portTextFieldLength = 17;
     
  //static text ids
  
  public static final String xbut_add = "xbut_add";
  
  public static final String xbut_clearList = "xbut_clearList"; 
  
  public static final String xbut_back = "xbut.discsync.back";
  
  public static final String xbut_JSP_SYNC = "xbut_JSP_SYNC";
  
  public static final String xtit_discsync_targetsize = "xtit.discsync.targetsize";

  public static final String xfld_discsync_media = "xfld.discsync.media";
  
  public static final String xfld_discsync_mediasize = "xfld.discsync.mediasize";
  
  
  
  /**
   * Return codes for sendReturnValuesStep2. This dialog sends only CANCEL, NEXT and BACK.
   */
  public static final int OK = 1;
  public static final int CANCEL = 2;
  public static final int NEXT = 3;
  public static final int BACK = 4;

  
  

  private static About about = null;


  /** 
   * Control members
   */
  private Button cancel;

  
  private Panel northPanel;
  private Panel centerPanel;
  private Panel southPanel;

  private TextField newSyncProcessField;
  
  private Button clearButton;
  
  private Button backButton;
  private Button syncButton;
  
  private Choice mediaChooser;
  
  private Choice unitChooser;
  
  /**
   * Same order as the items of mediaChooser, because both are filled in one loop. Selections are
   * matched back to a type by toString.
   */
  private MediaType[] mTypes;
  
  private Frame parent;
  
  private DiscSyncProcess discSyncProcess;
  
  private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();
  
  /**
   * Constructs the target dialog. 
   * 
   * 
   * @param p_parent The parent frame.
   * @param name the name of the dialog displayed in title bar of desktops.
   * @param infMsg a message, currently this argument is ignored.
   * @param dsp the disc sync process this dialog belongs to.
   */
  public DiscSyncTargetDialog(Frame p_parent,String name,String infMsg,DiscSyncProcess dsp)
  {
    
      super(p_parent,name,true);
      
      parent = p_parent;
      
      discSyncProcess = dsp;
      
      containerPanel.setLayout(new BorderLayout());
                    
      northPanel = new Panel();

      northPanel.setLayout(new GridLayout(4,1));
        
      centerPanel = new Panel (new BorderLayout());
        
      southPanel = new Panel ();
                    
      // Add the panels to container panel
      containerPanel.add("North", northPanel);
      containerPanel.add("Center", centerPanel);
        
      //--------------------------------------------------------------------------------//
      // North part
      //--------------------------------------------------------------------------------//
      Label mediaLabel = new Label(resLang.getString(xfld_discsync_media),Label.LEFT);
           
      northPanel.add(mediaLabel);
             
      mediaChooser = new Choice ();
      
      mTypes = dsp.getDiscSyncController().getConfiguration().getMediaTypes();
            
      for(int i=0;i<mTypes.length;i++)
      {
      	mediaChooser.addItem(mTypes[i].toString());
      }
      
      northPanel.add (mediaChooser);
                       
      mediaChooser.addItemListener(this);
      
      Label sizeLabel = new Label(resLang.getString(xfld_discsync_mediasize),Label.LEFT);
           
      northPanel.add(sizeLabel);
      
	  Panel northInputPanel = new Panel (new BorderLayout());
	  
	  northPanel.add (northInputPanel);

	  newSyncProcessField  = new TextField(portTextFieldLength);
	  
	  northInputPanel.add ("Center", newSyncProcessField);
      
      // The size field and the unit chooser stay disabled until setControls selects a user-defined
      // type.
      newSyncProcessField.setEnabled(false);
      
      unitChooser = new Choice ();
      
      String[] units = dsp.getDiscSyncController().getConfiguration().getUnits();
            
      for(int i=0;i<units.length;i++)
      {
          unitChooser.addItem(units[i]);
      }
      
      northInputPanel.add ("East", unitChooser);
                       
      unitChooser.setEnabled(false);
      
      clearButton = new Button(resLang.getString(xbut_clearList));
      
      Panel flPanel = new Panel(new FlowLayout() );
      
      //--------------------------------------------------------------------------------//
      // Center part
      //--------------------------------------------------------------------------------//
      Panel centerCenterPanel = new Panel (); 
            
      centerCenterPanel.add(southPanel);
      
      centerPanel.add ("North",flPanel);
      
      centerPanel.add ("Center", centerCenterPanel);
      
      //--------------------------------------------------------------------------------//
      // South part
      //--------------------------------------------------------------------------------//
      cancel = new Button(getCancelButtonText());
      
      southPanel.add(cancel);
      
      backButton = new Button(resLang.getString(xbut_back));
            
      southPanel.add(backButton);
      
      syncButton = new Button(resLang.getString(xbut_JSP_SYNC));
      
      southPanel.add(syncButton);
          
      
      // The initial state comes from the configuration's current media type. If that is null, the
      // size controls stay disabled and the chooser keeps its first item.
      setControls(discSyncProcess.getDiscSyncController().getConfiguration().getCurrentMediaType());
            
  }
  
  /**
   * For a user-defined type, the entered size must be accepted before the sync starts. On
   * rejection the stored size is shown again and false is returned without syncing.
   */
  private boolean doSync()
  {
  	// control User Defined Media
  	
  	MediaType selectedMediaType = getSelectedMediaType();
  	if(selectedMediaType != null && selectedMediaType.isUserDefined())
  	{
  		String str = newSyncProcessField.getText();
  		
  		try{
  			discSyncProcess.getDiscSyncController().getConfiguration().
  				setCurrentMediaSize(newSyncProcessField.getText(),unitChooser.getSelectedIndex());
  		}catch (DiscSyncException discSyncExc) {
  			showMessage( discSyncExc.getLocalizedMessage() );
  			
  			if( discSyncProcess.getDiscSyncController().getConfiguration().
						getCurrentMediaType().isUserDefined() )  {
    			long size = discSyncProcess.getDiscSyncController().getConfiguration().getCurrentMediaType().getSize();
    			
   			newSyncProcessField.setText( Long.toString(size) );
    			// The restored number is shown with the first unit, the same pairing setControls
    			// uses.
    			unitChooser.select(0);
   	  	}  	  	
  	  	
  	  	return false;
	  	}      
  	}
  	
  	try{
  		
  		discSyncProcess.getDiscSyncController().callSync();
  		
  		return true;
  	}catch (DiscSyncException discSyncExc) {
      showMessage( discSyncExc.getLocalizedMessage() );
      return false;
    }
  }
     
  /**
   * Overrides event method.
   * @param evt the event
   * @param arg the event argument.
   */
  public boolean action(Event evt, Object arg)
  {
    // When a user hits a button on a dialog
    if (evt.target instanceof Button)
    {         
        // button pressed
        Button button = (Button) evt.target;
        String sButton = button.getLabel();

        // if user got button
        if (sButton.equals(resLang.getString(xbut_JSP_SYNC)))
        {
           // The dialog is hidden and NEXT is reported only when the sync call succeeded.
           // Otherwise it stays open so the input can be corrected.
           if(doSync() == true)
           {
           	 setVisible(false);      
      
      	   	discSyncProcess.sendReturnValuesStep2(NEXT);
           }
        
           return false;
        }
        
        // if user got button
        if (sButton.equals(resLang.getString(xbut_back)))
        {
           setVisible(false);
           discSyncProcess.sendReturnValuesStep2(BACK);
           return false;
        }
        
        
        // if the user pressed cancel
        if (sButton.equals(getCancelButtonText()))
        {
          exitDialogEscape();
          return false;
        }
        
        
     
        
    }

    // use default dialog action to handle the event
    return true;
    
  }
  
  /**
   * The user has aborted the dialog by hitting the ESC key or clicking the
   * Close control. Do not write back the data from the text fields.
   */
  protected void exitDialogEscape()
  {
    discSyncProcess.sendReturnValuesStep2(CANCEL);
    setVisible(false);
    
  }
  
  
  /**
   * Returns the last type whose toString equals the selected item. Returns null when nothing is
   * selected or no name matches.
   */
  private MediaType getSelectedMediaType()
  {
  	MediaType selectedMediaType = null;
  	
  	String mediaChooserName = mediaChooser.getSelectedItem();
  	
  	if( mediaChooserName != null )  {  	
  	  for(int i=0;i<mTypes.length;i++)
  	  {
  		String name = mTypes[i].toString();
  		
  	  	if(name != null && name.equals(mediaChooser.getSelectedItem()))
  	  	{
  	  		selectedMediaType = mTypes[i];
  	  	}
  	  }
    }
  	return selectedMediaType;
  }
  
  private void setMediaChooser( MediaType mediaType )  {
    // Choice.select does not fire an ItemEvent, so calling this from setControls does not re-enter
    // itemStateChanged.
    mediaChooser.select(mediaType.toString());
  }
  
  /**
   * Only selection changes in mediaChooser are handled. Events from other sources are ignored.
   */
  public void itemStateChanged(ItemEvent e)
  {
     Object source = e.getSource();
     
     if( !(source instanceof Choice ) )  {
     	return;
     }
     
     Choice choice = (Choice)source;
     
     // control only the mediaChooser event
     if( choice != mediaChooser )  {
     	return;
     }
     
     MediaType selectedMediaType = getSelectedMediaType();
   
     e.getSource().toString();
     
     // set the controls
     setControls(selectedMediaType);
     
  }
  
  /**
   * A null type leaves every control unchanged. A user-defined type enables editing and shows its
   * stored size with unit 0.
   */
  private void setControls( MediaType selectedMediaType )  {
    // set selction
    if( selectedMediaType != null )  {
  	  setMediaChooser( selectedMediaType );
  	                  
      //check if the selected MediaType is user defined and enable the corresponding fields
     
      if( selectedMediaType.isUserDefined() )  {
      	
        newSyncProcessField.setEnabled(true);
        unitChooser.setEnabled(true);
    	      	
    	// display the size of the selected media type
        long size = selectedMediaType.getSize();
        
      	newSyncProcessField.setText(Long.toString(size));
      	   
      	unitChooser.select(0);
              	
      }  else  {
           // For a predefined type, its fixed size is written into the configuration right away,
           // even if the dialog is later cancelled.
           newSyncProcessField.setEnabled(false);
           unitChooser.setEnabled(false);
   	          	   
   	   // set default values
   	   discSyncProcess.getDiscSyncController().getConfiguration().setCurrentMediaSize( selectedMediaType.getSize() );
   	   newSyncProcessField.setText("");
   	  	
      }
  	   
     
    }
  	
  }
    
  
  public int getPrefWidth()
  {
      return PREFERRED_WIDTH;
  }
  
  public int getPrefHeight()
  {
      return PREFERRED_HEIGHT;
  }
 }
