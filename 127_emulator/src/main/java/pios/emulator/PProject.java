/*
 * Links the project file to the peripherals' data sets. One constructor clears every data set; the
 * other parses the file and lets each data handler pick its data out of the DOM. save concatenates
 * each data set's XML text under one root element. projectFile stays null until the project has
 * been read from or written to a file, and isNew and toString go by that.
 */
package pios.emulator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import pios.emulator.api.IPDataSet;
import pios.emulator.api.IPPeripheral;

/**
 * An emulator project: an XML file holding, under its root element, one element per peripheral
 * with that peripheral's data (each data set writes its own element). Opening a project hands the
 * document to every peripheral's data handler; a new project empties their data sets.
 */
public class PProject
{
	private static final String ROOT = "Project";
	private File projectFile = null;

	/**
	 * Creates a new, not yet saved project.
	 */
	public PProject()
	{
		Enumeration peripherals = PEmulator.getPeripherals();
		while (peripherals.hasMoreElements())
		{
			IPDataSet dataSet = ((IPPeripheral)peripherals.nextElement()).getDataHandler().getDataSet();
			if (dataSet!=null) dataSet.clear();
		}
	}

	/**
	 * Opens the project saved in the given file.
	 */
	public PProject(File file) throws PEmulatorException
	{
		Document doc = null;
		try
		{
			// Any failure, I/O or parse, is wrapped here, before any peripheral has been touched.
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		}
		catch (Exception e)
		{
			throw new PEmulatorException("Unable to read the project "+file, e);
		}
		Enumeration peripherals = PEmulator.getPeripherals();
		while (peripherals.hasMoreElements())
		{
			IPPeripheral peripheral = (IPPeripheral)peripherals.nextElement();
			try
			{
				peripheral.getDataHandler().loadDataSet(doc);
			}
			catch (Exception e)
			{
				// Stops at the first failing peripheral; those before it have already loaded their
				// data, and projectFile is never set.
				throw new PEmulatorException("Unable to load the "+peripheral.getName()+" data of the project "+file, e);
			}
		}
		projectFile = file;
	}

	public boolean isNew()
	{
		return projectFile==null;
	}

	public String getProjectLocation()
	{
		return projectFile==null ? "" : projectFile.getAbsolutePath();
	}

	public void save() throws PEmulatorException
	{
		// Needs a project that is not new: with projectFile null there is no file to write.
		save(projectFile);
	}

	public void save(File file) throws PEmulatorException
	{
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?><"+ROOT+">");
		Enumeration peripherals = PEmulator.getPeripherals();
		while (peripherals.hasMoreElements())
		{
			IPDataSet dataSet = ((IPPeripheral)peripherals.nextElement()).getDataHandler().getDataSet();
			// Each data set's text is appended as is, so it must be a well-formed element with its
			// own escaping. Elements follow the enumeration order of the peripherals.
			if (dataSet!=null) xml.append(dataSet.save());
		}
		xml.append("</"+ROOT+">");
		try
		{
			// The writer's encoding matches the UTF-8 declared in the header.
			Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {out.write(xml.toString());} finally {out.close();}
		}
		catch (IOException e)
		{
			throw new PEmulatorException("Unable to save the project "+file, e);
		}
		// Updated only after a successful write, so a failed Save As keeps the old location.
		projectFile = file;
	}

	/**
	 * The project tree shows the project under its file name.
	 */
	public String toString()
	{
		return projectFile==null ? PEmulator.getResourceBundle().getString("PROJECT.NEW") : projectFile.getName();
	}
}
