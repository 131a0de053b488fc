/*
 * Records RFID operations in a tree whose root holds history nodes plus one active buffer node
 * that receives new records. Each add method turns its arguments into string properties and calls
 * addRecord, which adds a record node with one "key:value" child per property and scrolls
 * StateView to it. reset either drops everything or renames the current buffer into a numbered
 * history node, and in both cases starts a fresh buffer. The static fields read RfidPerf's
 * resource bundle, so an RfidPerf must have been constructed before this class is initialized.
 */
package pios.emulator.rfid;

import java.util.Enumeration;
import java.util.Properties;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import pios.emulator.PeripheralHelpers;
import pios.emulator.rfid.panels.StateView;
import pios.emulator.ui.PResourceBundle;

/**
 * Tree model holding the history of the RFID operations, grouped into
 * an active buffer and earlier history nodes.
 */
public final class OperationHistoryModel extends DefaultTreeModel
{
	//-----------------------------------------------
	// Static Fields
	//-----------------------------------------------
	
	// Shared resource bundle
	private static PResourceBundle RB = RfidPerf.getResourceBundle();

	private static final String OPHISTORY = "OP History";
	private static final String HISTORY = RB.getString("STATE_VIEW_HISTORY");
	private static final String ACTIVEBUFFER = RB.getString("STATE_VIEW_ACTIVE_BUFFER");
	
	private static OperationHistoryModel instance;
	/**
	 * Root and active buffer are static, shared with the single instance that getInstance creates.
	 */
	private static DefaultMutableTreeNode top = new DefaultMutableTreeNode(OPHISTORY);
	private static DefaultMutableTreeNode activeBuffer = null;

	//---------------------------------------------------------
	private OperationHistoryModel()
	//---------------------------------------------------------
	{
		super(top);

		createActiveBuffer();
	}

	//---------------------------------------------------------
	private void createActiveBuffer()
	//---------------------------------------------------------
	{
		activeBuffer = new DefaultMutableTreeNode(ACTIVEBUFFER);
		// Appended last, so the newest buffer always sits after the history nodes.
		insertNodeInto(activeBuffer, top, top.getChildCount());
	}
	
	//---------------------------------------------------------
	public static OperationHistoryModel getInstance()
	//---------------------------------------------------------
	{
		if (null == instance)
		{
			instance = new OperationHistoryModel();
		}

		return instance;
	}

	//---------------------------------------------------------
	public void reset(boolean clearAll)
	//---------------------------------------------------------
	{
		if (clearAll)
		{
			top.removeAllChildren();
		}
		else
		{
			// Names the old buffer by the root's child count: with only the buffer under the root
			// it becomes HISTORY followed by 1, and the new buffer created next raises the count
			// to 2 for the following reset.
			activeBuffer.setUserObject(HISTORY + top.getChildCount());	
		}
		
		// Runs in both branches, so after any reset exactly one active buffer exists as the root's
		// last child.
		createActiveBuffer();
		nodeStructureChanged(top);
	}

	//---------------------------------------------------------
	public void addRecord(String recordName, Properties operation)
	//---------------------------------------------------------
	{
		DefaultMutableTreeNode recordNode = new DefaultMutableTreeNode();

		activeBuffer.getChildCount();
		recordNode.setUserObject(recordName);
		activeBuffer.add(recordNode);

		// Properties is a Hashtable, so the child nodes come out in hash order, not in the order
		// the entries were put.
		Enumeration keys = operation.keys();
		while (keys.hasMoreElements())
		{
			String key = (String)keys.nextElement();
			// Every add method below stores only String values, which this cast relies on.
			String value = (String)operation.get(key);
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(key + ":" + value);
			recordNode.add(node);
		}

		nodeStructureChanged(activeBuffer);
		
		final TreePath path = new TreePath( recordNode.getPath() );
		// Scrolls the view so the newest record is visible each time one is added.
		StateView.getInstance().scrollToShowHistoryRecord( path );
	}

	//---------------------------------------------------------
	public void addReadRecord(byte[] tagId, int wdIndex, int wdLength, String howMany)
	//---------------------------------------------------------
	{
		// Properties rejects null keys and values, so a null howMany string here or a null tagList
		// in addIdentifyRecord throws NullPointerException before any node is added.
		Properties entries = new Properties();
		entries.put("Tag Id", PeripheralHelpers.getByteHexString(tagId));
		entries.put("Start At", Integer.toString(wdIndex));
		entries.put("Length", Integer.toString(wdLength));
		entries.put("Result", howMany);

		addRecord("Read", entries);
	}

	//---------------------------------------------------------
	public void addWriteRecord(byte[] tagId, int wdIndex, byte[] tagData, String howMany)
	//---------------------------------------------------------
	{
		Properties entries = new Properties();
		entries.put("Tag Id", PeripheralHelpers.getByteHexString(tagId));
		entries.put("Start At", Integer.toString(wdIndex));
		// The written bytes are recorded as a hex string alongside the starting index.
		entries.put("New Value", PeripheralHelpers.getByteHexString(tagData));
		entries.put("Result", howMany);

		addRecord("Write", entries);
	}

	//---------------------------------------------------------
	public void addProgramTidRecord(byte[] tagId, int howMany)
	//---------------------------------------------------------
	{
		Properties entries = new Properties();
		entries.put("Tag Id", PeripheralHelpers.getByteHexString(tagId));
		entries.put("Done", Integer.toString(howMany));

		addRecord("ProgrammTagID", entries);
	}

	//---------------------------------------------------------
	public void addLockTidRecord(byte[] password, int howMany)
	//---------------------------------------------------------
	{
		Properties entries = new Properties();
		entries.put("Password", PeripheralHelpers.getByteHexString(password));
		entries.put("Done", Integer.toString(howMany));

		addRecord("LockTagID", entries);
	}

	//---------------------------------------------------------
	public void addResetTidRecord(byte[] tagId, byte[] password, String howMany)
	//---------------------------------------------------------
	{
		Properties entries = new Properties();
		entries.put("Tag Id", PeripheralHelpers.getByteHexString(tagId));
		entries.put("Password", PeripheralHelpers.getByteHexString(password));
		entries.put("Result", howMany);

		addRecord("ResetTagID", entries);
	}

	//---------------------------------------------------------
	public void addIdentifyRecord(String tagList, int howMany)
	//---------------------------------------------------------
	{
		Properties entries = new Properties();
		entries.put("Tag Type", tagList); 
		entries.put("Identified", Integer.toString(howMany));
		
		addRecord("Identify", entries);
	}
}
