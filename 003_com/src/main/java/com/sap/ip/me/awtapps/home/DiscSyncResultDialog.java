package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.sync.viafile.DiscSyncException;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.Vector;

/**
 * DiscSyncResultDialog displays the result information during a synchronization via Storage Media process.
 * 
 */
public class DiscSyncResultDialog extends AWTScrollDialog
{

		
  /**
   * The preferred width of the dialog on a desktop.
   */
  public static final int PREFERRED_WIDTH = 240;
  
  /**
   * The preferred height of the dialog on a desktop.
   */
  public static final int PREFERRED_HEIGHT = 280;
  

  /**
   * The default number of rows of the grid layout.
   */
  public static final int GRID_ROWS = 3;
  
  public static final int TEXT_AREA_ROWS = 8;
  public static final int TEXT_AREA_COLS = 28;
  
  /**
   * Column count of the target path text field.
   */
  public static final int portTextFieldLength = 17;
     
  //static text ids
  
  public static final String xfld_targetFiles = "xfld.discsync.target"; 
  public static final String xbut_browse = "xbut.discsync.browse";
  public static final String xbut_add = "xbut.discsync.add";
  public static final String xbut_clearList = "xbut.discsync.clearList"; 
  public static final String xbut_back = "xbut.discsync.back";
  public static final String xbut_next = "xbut.discsync.close";
  public static final String xfld_discsync_syncstate = "xfld.discsync.syncstate";
  public static final String xfld_discsync_SYNCSUCCESSFULL = "SYNCSUCCESSFULL";
  
  public static final String xfld_discsync_filestocopy = "xfld.discsync.filestocopy";
  
  public static final String xbut_discsync_copyfile = "xbut.discsync.copyfile";
  
  public static final String xmsg_JSP_SYNC_SUCCESS = "xmsg_JSP_SYNC_SUCCESS";
  public static final String xmsg_discsync_syncfailed = "xmsg.discsync.syncfailed";
  public static final String xmsg_discsync_cancelcopy = "xmsg.discsync.cancelcopy";
	
  private static About about = null;


  /** 
   * Control members
   */
  private Button cancel;
  private Button copy;

  
  private Panel northPanel;
  private Panel centerPanel;
  private Panel southPanel;

  
  private Label syncStatus;
  private Label syncStatusMsg;
  private Label targetFiles;
  
  private TextArea textArea;
  
  private TextField newSyncProcessField;
  
  private Button backButton;
  private Button nextButton;
  
  private Vector fileList = new Vector();
  
  Frame parent;
  
  DiscSyncProcess discSyncProcess;
  String[] downloadableFileList;
  /**
   * Index of the next file in downloadableFileList to copy. It runs from 0 up to the list length,
   * and equals the length once every file has been copied.
   */
  int indexOfCopiedFile = 0; 
	
  
  private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();
  
  /**
   * Constructs the result dialog. 
   * 
   * 
   * @param p_parent The parent frame.
   * @param name the name of the dialog displayed in title bar of desktops.
   * @param infMsg a message, currently this argument is ignored.
   * @param dsp the disc sync process this dialog belongs to.
   */
  public DiscSyncResultDialog(Frame p_parent,String name,String infMsg,DiscSyncProcess dsp)
  {
    
  	  super(p_parent,name,true);
    
  	  parent = p_parent;
  	  
  	  discSyncProcess = dsp;
  	  // The file list is read once, when the dialog is built. indexOfCopiedFile indexes into this
  	  // array, so later configuration changes do not show here.
  	  downloadableFileList = discSyncProcess.getDiscSyncController().getConfiguration().getDownloadableFiles();
    
      containerPanel.setLayout(new BorderLayout());
                    
      northPanel = new Panel();

      northPanel.setLayout (new GridLayout(GRID_ROWS,1));
        
      centerPanel = new Panel (new BorderLayout());
        
      southPanel = new Panel ();
                    
      // Add the panels to container panel
      containerPanel.add("North", northPanel);
      containerPanel.add("Center", centerPanel);
        
      Font standardFont = getFont();
      
      Font labelFont = new Font(standardFont.getName(),Font.BOLD,12);
        
      Label targetLabel = new Label(resLang.getString(xfld_targetFiles),Label.LEFT);
      
      northPanel.add(targetLabel);
             
      Panel northInputPanel = new Panel (new BorderLayout());
      
      northPanel.add (northInputPanel);
	
      newSyncProcessField  = new TextField(portTextFieldLength);
    
      northInputPanel.add ("Center", newSyncProcessField);
      
      Panel copyPanel = new Panel (new BorderLayout());
      
      Label filesToCopyLabel = new Label(resLang.getString(xfld_discsync_filestocopy),Label.LEFT);
      
      filesToCopyLabel.setFont(labelFont);
      
      copyPanel.add("West",filesToCopyLabel);
      
      copy = new Button(resLang.getString(xbut_discsync_copyfile));
      
      Label empty = new Label("L2",Label.LEFT);
      
      copyPanel.add("East",copy);
      
      northPanel.add(copyPanel);
      
      Panel centerCenterPanel = new Panel (); 
      
      textArea = new TextArea(TEXT_AREA_ROWS,TEXT_AREA_COLS); 
      
      textArea.setEditable(false);
      
      centerCenterPanel.add(textArea);
      
      centerCenterPanel.add(southPanel);
      
      centerPanel.add ("Center", centerCenterPanel);
      
      cancel = new Button(getCancelButtonText());
      
      southPanel.add(cancel);
      
      backButton = new Button(resLang.getString(xbut_back));
      // Back starts disabled, so its branch in action only runs once something enables the button.
      backButton.setEnabled(false);
      
      southPanel.add(backButton);
      
      nextButton = new Button(resLang.getString(xbut_next));
      
      southPanel.add(nextButton);
      
      // load the controls
      fillControls();
      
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
        // Buttons are told apart by their localized label. Two buttons with the same text would
        // both take the first matching branch below.
        String sButton = button.getLabel();

        // if user got button
        if (sButton.equals(resLang.getString(xbut_next)))
        {
           exitDialogOk();
           return false;
        }
        
        // if user got button
        if (sButton.equals(resLang.getString(xbut_back)))
        {
           setVisible(false);
           // Return code 4 is sent together with the current file list.
           discSyncProcess.sendReturnValuesStep3(4,fileList);
           return false;
        }
        
        // if the user pressed cancel
        if (sButton.equals(getCancelButtonText()))
        {
          exitDialogEscape();
          return false;
        }
        
        if (sButton.equals(resLang.getString(xbut_discsync_copyfile)))
        {
          copyFile();
          return false;
        }
        
        if (sButton.equals(resLang.getString(xbut_browse)))
        {
          FileDialog fd = new FileDialog(parent,"FileDialog");
          
          fd.setVisible(true); 
          
          String fileName = fd.getFile();
          String dir = fd.getDirectory();
          
          String pathAndName = dir.concat(fileName); 
          
          newSyncProcessField.setText(pathAndName);
                    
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
    
    // While files are still pending, the user must confirm leaving. Declining keeps the dialog
    // open and sends nothing.
    if(isCopyProcessCompleted() == false) 
    {
    	if(showQMessage(resLang.getString(xmsg_discsync_cancelcopy)) == true)
    	{
	    	// Return code 2 is sent whether the copy was finished or the user confirmed the abort.
	    	discSyncProcess.sendReturnValuesStep3(2,this.fileList);
	    	setVisible(false);
    	}
    }else
    {
    	discSyncProcess.sendReturnValuesStep3(2,this.fileList);
      setVisible(false);
    }
    
    
  }
  
  


  /**
   * The user has hit the OK control. Write back the data from the text fields.
   */
  protected void exitDialogOk()
  {
	  // The source location is written back only when every file has been copied. A confirmed
	  // early exit returns code 5 without saving it.
	  if(isCopyProcessCompleted() == true)
	  {
      discSyncProcess.getDiscSyncController().getConfiguration().setSourceLocation(newSyncProcessField.getText());
	  
      setVisible(false);
      
      discSyncProcess.sendReturnValuesStep3(5,this.fileList);
      
	  }else
	  {
		  if(showQMessage(resLang.getString(xmsg_discsync_cancelcopy)) == true )
		  {    	  
		  	  setVisible(false);
		  	  discSyncProcess.sendReturnValuesStep3(5,this.fileList);
		  }		 
	  }    
  } 
  
  private void copyFile()
  {  
	// Once all files are copied this is a no-op, which keeps indexOfCopiedFile from reading past
	// the end of the array.
	if(isCopyProcessCompleted() == true)
	{
		return;
	}
	
	// copy file and switch index to next file
	String downloadableFile = downloadableFileList[indexOfCopiedFile];
		  
	// The index advances only if the copy did not throw. After a DiscSyncException the same file
	// is tried again on the next click.
	try {
		discSyncProcess.getDiscSyncController().copyFileToMedia( downloadableFile );
		indexOfCopiedFile++;
		fillTargetFileListControl();
		// check is copy process is completed
        if (isCopyProcessCompleted() == true)
        {
          copy.setEnabled(false);
        }
	}
	catch (DiscSyncException discSyncExc) {
		 showMessage( discSyncExc.getLocalizedMessage() );
	}
  }

  /**
   * Returns false only while files remain. With 3 files, index 2 gives false and index 3 gives
   * true. An empty list counts as completed, so copyFile does nothing.
   */
  private boolean isCopyProcessCompleted()
  {
	  int listLength = downloadableFileList.length;
	  
	  if(listLength > 0 && listLength != indexOfCopiedFile)
	  {
		  if(indexOfCopiedFile == listLength)
		  {
			  return true;
		  }else
		  {
			  return false;
		  }
  		  
	  }
	  return true;
  }
  
  /**
   * Rebuilds the whole list. The arrow marks the next file to copy: with 3 files and index 1 it is
   * on the second line. Once all files are copied no line has an arrow.
   */
  private void fillTargetFileListControl()
  {
	  textArea.setText("");
	  for(int i=0;i<downloadableFileList.length;i++)
	  {
		  	if(i == indexOfCopiedFile)
		  	{
		  		textArea.append("  ->\t");
		  	}else
		  	{
		  		textArea.append("\t");		  		
		  	}
		  textArea.append(downloadableFileList[i]);
		  textArea.append("\n");
	  }
  }
  
  /**
   * Fills in the controls from the configuration.
   */
  private void fillControls()
  {
	  
      newSyncProcessField.setText(discSyncProcess.getDiscSyncController().getConfiguration().getSourceLocation());
      
      fillTargetFileListControl();
      
      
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
