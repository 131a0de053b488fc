/*
 * Builds a grid of check boxes from a flat Vector of capabilities and remembers each box by its
 * capability. The boxes start from the capabilities' state. What the user changes stays in the
 * boxes until updateCapability copies it back.
 */
package pios.emulator.ui;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import pios.emulator.DeviceCapability;

/**
 * A tab of a capability dialog: one check box per capability, a child indented under its parent.
 * The boxes show the capabilities' enabled state; updateCapability writes them back.
 */
public class CapabilityTreeTab extends JPanel
{
	private Vector capabilities;
	private Hashtable boxes = new Hashtable();

	public CapabilityTreeTab(Vector capabilities)
	{
		super(new BorderLayout());
		this.capabilities = capabilities;
		JPanel list = new JPanel(new GridBagLayout());
		int row = 0;
		// Rows follow the Vector order: top-level A with children B and C, then D, gives rows 0 A,
		// 1 B, 2 C, 3 D. Children are matched by identity of the parent object. A capability whose
		// parent has a parent of its own gets no box, so isChecked reports it unchecked and
		// updateCapability leaves it alone.
		for (int i=0; i<capabilities.size(); i++)
		{
			DeviceCapability cap = (DeviceCapability)capabilities.get(i);
			if (cap.getParent()!=null) continue;
			row = addBox(list, cap, row, 0);
			for (int j=0; j<capabilities.size(); j++)
			{
				DeviceCapability child = (DeviceCapability)capabilities.get(j);
				if (child.getParent()==cap) row = addBox(list, child, row, 20);
			}
		}
		// This empty filler takes all the spare height, keeping the boxes at the top.
		list.add(new JPanel(), new GBC(0, row, 1, 1, 100.0, 100.0, GBC.WEST, GBC.BOTH, 0, 0, 0, 0));
		add(new JScrollPane(list), BorderLayout.CENTER);
	}

	private int addBox(JPanel list, DeviceCapability cap, int row, int indent)
	{
		JCheckBox box = new JCheckBox(cap.getDisplayName(), cap.getEnabled());
		boxes.put(cap, box);
		list.add(box, new GBC(0, row, 1, 1, 100.0, 0.0, GBC.WEST, GBC.NONE, 0, 5+indent, 0, 5));
		return row+1;
	}

	public boolean isChecked(DeviceCapability cap)
	{
		JCheckBox box = (JCheckBox)boxes.get(cap);
		return box!=null && box.isSelected();
	}

	public void updateCapability()
	{
		for (int i=0; i<capabilities.size(); i++)
		{
			DeviceCapability cap = (DeviceCapability)capabilities.get(i);
			JCheckBox box = (JCheckBox)boxes.get(cap);
			if (box!=null) cap.setEnabled(box.isSelected());
		}
	}
}
