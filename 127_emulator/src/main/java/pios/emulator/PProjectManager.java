package pios.emulator;

import java.io.File;
import java.util.Enumeration;

import pios.emulator.api.IPPeripheral;

/**
 * Handles operations involving emulator project
 */
public class PProjectManager
{
	/*
	 * Operation variable area
	 */
	/** The currently active project */
	private PProject activeProject = null;

	/** a boolean indicating whether the active project has changed */
	private boolean projectChanged = false;

	/**
	 * Creates a new Project Manager instance
	 */
	public PProjectManager()
	{
	}

	/**
	 * @return the currently active project
	 */
	public PProject getActiveProject()
	{
		return activeProject;
	}
	
	/** 
	 * Opens the given project.
	 * 
	 * @param projectFile the project file to be opened.
	 */
	public void openProject(File projectFile) throws PEmulatorException
	{
		PEmulator.getLog().appendMessage("Loading project from file "+projectFile.getName()+"...");
		// If PProject throws, activeProject and projectChanged keep their previous values.
		activeProject = new PProject(projectFile);
		projectChanged = false;
		PEmulator.getMainFrame().loadProjectIntoTree(activeProject);
	}
	
	/** 
	 * Opens the last opened project
	 */
	public boolean openLastProject() throws PEmulatorException
	{
		PEmuProps props = PEmuProps.getInstance();
		String lastProjFilePath = props.getLastOpenProject();
		// Returns false when no project was recorded. An existing file returns true, and a missing
		// file throws.
		if ((lastProjFilePath==null)||(lastProjFilePath.equals(""))) return false;
		File lastProjFile = new File(lastProjFilePath);
		if (lastProjFile.exists())
		{
			openProject(lastProjFile);
		}
		else
		{
			throw new PEmulatorException("The last opened project: "+lastProjFilePath+" was not found.");
		}
		return true;
	}
	
	/**
	 * Refreshes the changed state of the project
	 */
	private void refreshChangeStatus()
	{
		// A trailing '*' in the frame title marks unsaved changes, e.g. "X" becomes "X*" and back.
		// An empty title is left alone.
		StringBuffer mainFrameTittle = new StringBuffer(PEmulator.getMainFrame().getTitle());
		int lastPos = mainFrameTittle.toString().length()-1;
		if (lastPos<0) return;
		if (projectChanged)
		{
			if (mainFrameTittle.toString().charAt(lastPos)!='*') 
			{
				mainFrameTittle.append("*");
				PEmulator.getMainFrame().setTitle(mainFrameTittle.toString());
			}
		}
		else
		{
			if (mainFrameTittle.toString().charAt(lastPos)=='*')
			{
				mainFrameTittle.deleteCharAt(lastPos);
				PEmulator.getMainFrame().setTitle(mainFrameTittle.toString());
			}
		}
	}

	/**
	 * Saves the currently open project.
	 */
	public void saveProject() throws PEmulatorException
	{
		activeProject.save();
		projectChanged = false;
		refreshChangeStatus();
	}
	
	/**
	 * Saves the currently open project in the given file.
	 */
	public void saveProject(File toFile) throws PEmulatorException
	{
		activeProject.save(toFile);
		// The title is reset first so the marker is reapplied to the new title.
		PEmulator.getMainFrame().resetTitle();
		PEmulator.getMainFrame().getProjectTree().updateUI();
		projectChanged = false;
		refreshChangeStatus();
	}
	
	/**
	 * Creates a new Project. The previous one is discarded.
	 */
	public void newProject()
	{
		Enumeration peripherals = PEmulator.getPeripherals();
		while (peripherals.hasMoreElements())
		{
			IPPeripheral periph = (IPPeripheral)peripherals.nextElement();
			// Each peripheral's active data is cleared before the project is replaced, so nothing
			// from the old project stays active.
			periph.getDataHandler().setActiveData(null);
		}
		activeProject = new PProject();
		PEmulator.getMainFrame().loadProjectIntoTree(activeProject);
		projectChanged = false;
		refreshChangeStatus();
	}
	
	/**
	 * Sets the flag indicating whether there are unsaved changes on the active project.
	 */
	public void setProjectUpdated()
	{
		projectChanged = true;
		refreshChangeStatus();
	}
	
	/**
	 * Returns a boolean indicating whether the project has unsaved changes.
	 */
	public boolean isProjectUpdated()
	{
		return projectChanged;
	}
}
