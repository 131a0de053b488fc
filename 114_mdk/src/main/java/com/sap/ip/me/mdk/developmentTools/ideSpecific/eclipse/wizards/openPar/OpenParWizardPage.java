/*
 * Builds and validates the single page of the .par import wizard. createControl lays out fields
 * for the archive path, the new project's name and its root folder, wires each field and a file
 * drop target to modifyText, and then runs modifyText once. modifyText re-checks all three values
 * on every edit and reports the first problem through setErrorMessage. This class overrides
 * setErrorMessage so that the page counts as complete exactly when no message is shown. The
 * setters store a suggested root folder and initial browse directory that only createControl
 * reads, while the getters return the live field values.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.openPar;

import com.sap.ip.me.mdk.developmentTools.general.gui.LabeledThingsGroup;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledBrowsableTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPImageDescriptors;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPPOEclipseStylePanel;
import com.sap.ip.me.mdk.developmentTools.general.wizards.openArchive.IOpenArchiveStringLiterals;
import com.sap.ip.me.mdk.developmentTools.general.wizards.openArchive.IOpenArchiveWizardPage;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.util.Files;
import com.sap.ip.me.mdk.util.eclipse.ProjectNameValidator;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Acts as its own ModifyListener, so a text change in any of the three fields ends up in
 * modifyText.
 */
public class OpenParWizardPage extends WizardPage implements IOpenArchiveStringLiterals, IOpenArchiveWizardPage, ModifyListener
{
  /**
   * Created in createControl and null until then, so the getters and modifyText need the control
   * built first.
   */
  LabeledBrowsableTextField parNameField;
  LabeledTextField projectNameField;
  LabeledBrowsableTextField rootFolderField;

  public OpenParWizardPage()
  {
    super("MI: Open a MI Archive", "MI: Open a MI Archive", SAPImageDescriptors.SAP_LOGO  );     
  }

  /**
   * @see IDialogPage#createControl(Composite)
   */
  public void createControl( Composite parent)
  {
     SAPPOEclipseStylePanel sappoEclipseStylePanel= new SAPPOEclipseStylePanel( parent, "", "");    
     Composite content = sappoEclipseStylePanel.getContentPane();
     
     setTitle( "MI: Open a MI Archive");
     setDescription( "A new project is created from an existing .par file.\n");    

     // One column, so each labeled field gets its own row.
     content.setLayout( new GridLayout( 1, true));
     
     // Par Archive selection
     parNameField= new LabeledBrowsableTextField( content, SWT.NULL, "&Archive file name:");
     parNameField.setToolTipText( "The absolute path of the archive file to open");
     parNameField.setFileSelectionMode( LabeledBrowsableTextField.FILES_ONLY);
     // Names and extensions are parallel arrays paired by index, so the second name goes with the
     // *.bak pattern.
     parNameField.setFilterNames( new String[] {"*.par - web archive", "*.par.bak - portal archive backup"});
     parNameField.setFilterExtensions( new String[] {"*.par", "*.bak"});
     
     // Null leaves the browse dialog at its default directory.
     if( openParFolder != null)
       parNameField.setInitalDirectory( openParFolder);
     
     // Any change to this text, including the one made by the drop handler below, triggers a
     // revalidation.
     parNameField.getTextField().addModifyListener( this);
     parNameField.setDialogFlags( SWT.OPEN);
     parNameField.getTextField().addKeyListener( new KeyAdapter()
         {
             public void keyPressed( KeyEvent e)
             {
                 // With Control held, V arrives as the control character 0x16; OR-ing with 0x60
                 // maps it to 0x76, which is 'v', and 'V' (0x56) maps the same way, so all three
                 // forms match, and no other modifier may be down because stateMask must equal
                 // CONTROL exactly.
                 if( e.stateMask == SWT.CONTROL && (char) (e.character | 0x60) == 'v')        // check for CTRL-V
                 {
                 }
             }
         });
 
     // Projectname
     projectNameField= new LabeledTextField( content, SWT.NULL, "Project &name:");
     projectNameField.setToolTipText( "the name of your new project");
     // Default name, selected by setVisible so that typing replaces it.
     projectNameField.setValue( "NewProject");
     projectNameField.getTextField().addModifyListener( this);
    
	 // Project root folder
     rootFolderField= new LabeledBrowsableTextField( content, SWT.NULL, "Project &root folder:");
     rootFolderField.setToolTipText( "the folder in which your project will reside");
     // Prefilled from setProjectRootRootFolder, which must run before createControl; the value is
     // checked like a typed one.
     rootFolderField.setValue( projectRootFolderName);
     rootFolderField.setFileSelectionMode( LabeledBrowsableTextField.DIRECTORIES_ONLY);
     rootFolderField.setDialogFlags( SWT.OPEN);
     rootFolderField.addModifyListener( this);

	 // Align the labels
     LabeledThingsGroup ltg= new LabeledThingsGroup();
     ltg.add( parNameField);
     ltg.add( projectNameField);
     ltg.add( rootFolderField);
     ltg.alignTextFields();
     
     // The target sits on the parent composite, so a file dropped anywhere on the page is accepted
     // as a default, copy or link drop.
     DropTarget dropTarget = new DropTarget( parent, DND.DROP_DEFAULT | DND.DROP_COPY | DND.DROP_LINK);
     dropTarget.setTransfer( new Transfer[] {FileTransfer.getInstance()});
     dropTarget.addDropListener( new DropTargetAdapter() 
     {
         public void drop(DropTargetEvent event) 
         {
             // FileTransfer delivers an array of paths and only the first is kept when several
             // files are dropped; setting the text fires modifyText, which checks it.
             String filename = ((String[]) event.data)[0];
             parNameField.getTextField().setText( filename);
         }
     });
     
     // The panel's outer container, not its content pane, becomes the page control.
     setControl( sappoEclipseStylePanel.getTopContainer());

     PlatformUI.getWorkbench().getHelpSystem().setHelp( getControl(), "com.sap.ip.me.mdk.developmentTools.help-openWar"); // TODO: open a Par archive Id !

     // Validates the initial values, so the page starts incomplete and, with an empty archive
     // field, shows the request for an archive.
     modifyText( null);
  }

  /**
   * @see WizardPage#setVisible(boolean)
   */
  public void setVisible(boolean visible)
  {
    super.setVisible(visible);

    // Runs both when the page is shown and when it is hidden.
    projectNameField.setFocus();
    projectNameField.selectAll();
  }
  
  /**
   * @see WizardPage#setErrorMessage(String)
   */
  public void setErrorMessage( String newMessage)
  {
    super.setErrorMessage( newMessage);
    // Ties completion to the message: null enables Finish and any text disables it, so
    // modifyText's exits decide both.
    setPageComplete( newMessage == null);
  }
    
  /**
   * Checks names against the plug-in's workspace and is built when the page object is constructed.
   */
  private ProjectNameValidator pnValid = new ProjectNameValidator( MIPlugin.getWorkspace() );
  private String projectRootFolderName;  // suggested values; not nec. valid !
  private String openParFolder;
  
  /**
   * Always true; the archive path is checked in modifyText.
   */
  public boolean checkParField()
  {
    return true;
  }
  
  public String getFilePath()
  {
    return parNameField.getValue();
  }
  
  public String getProjectRootFolderName()
  {
    return rootFolderField.getValue();
  }

  public String getProjectName()
  {
    return projectNameField.getValue();
  }
  
  /**
   * Only createControl reads this, so it has an effect only when set before the control is
   * created.
   */
  public void setOpenParFolder( String openParFolder)
  {
    this.openParFolder= openParFolder;
  }
  
  public void setProjectRootRootFolder( String projectRootRootFolder)
  {
    this.projectRootFolderName= projectRootRootFolder;
  }
  
  /**
   * The checks run in a fixed order, and the first failure sets its message and returns; getting
   * to the end clears the message and completes the page. The event is never read, which lets
   * createControl pass null.
   */
  public void modifyText(ModifyEvent e)
  {    
      String parName= parNameField.getValue();
      String projectName= projectNameField.getValue();
      String projectRootRootFolder= rootFolderField.getValue();

    // Par archive name checks
      if( parName == null || parName.trim().equals( ""))
	  {  
	    setErrorMessage( "Please specify the name of the archive you want to open");
	    return;
	  }

      // A path naming a directory fails just like a missing one.
      File f = new File( parName);
      if( !f.exists() || f.isDirectory())
      {
        setErrorMessage( "File does not exist!");
        return;
      }
      
    // ProjectName checks        
      if (!Files.isValidLocalFileName( projectName))
      {
    	setErrorMessage( projectName + " is not a valid file name");
		return;
      }

      if (!Files.isValidFileName( projectRootRootFolder))
      {
    	setErrorMessage( projectRootRootFolder + " is not a valid folder name");
		return;
      }

      // Example: root folder C:\work and name NewProject give C:\work\NewProject, and if anything
      // exists there the page stays incomplete.
      File file = new File( projectRootRootFolder, projectName);
      if (file.exists())
      {
    	setErrorMessage( "File/Folder "
							+ file.getAbsolutePath()
							+ " already exists.\nPlease choose a different location or project name.");
		return;
      }
      
      try
      {
        if ( projectName == null || projectName.trim().equals( ""))
        {
		  setErrorMessage( "Project name is missing.");
		  return;
    	}
      
        // A name that is free under the chosen root may still be used by a project already in the
        // workspace.
        if (pnValid.existsProjectNameInScope( projectName))
        {
		  setErrorMessage( "Project name " + projectName + " exists already in the workspace.");
		  return;
        }
      }
      catch (CoreException ex)
      {
        // A failed workspace lookup is only logged, and control falls through to clear the
        // message, so the page then counts as complete.
        JavaPlugin.log( ex);
      }
      
      
    setErrorMessage( null);
  }


}
