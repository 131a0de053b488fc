/*
 * Keeps the default tree cell look but gives any node holding a ScanInfo the failed image or the
 * scanned image, chosen by that scan's failed flag.
 */
package pios.emulator.scanner.panels;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import pios.emulator.PEmulator;
import pios.emulator.scanner.ScanInfo;

class ScanRenderer extends DefaultTreeCellRenderer {
	/**
	 * Loaded once and shared by all renderer instances.
	 */
	static ImageIcon scannedIcon = PEmulator.getImageIcon( "scanned.gif" );
	static ImageIcon failedIcon = PEmulator.getImageIcon( "failed.gif" );

	public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus ) {
		super.getTreeCellRendererComponent( tree, value, sel, expanded, leaf, row, hasFocus );
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;

		// Nodes with any other user object keep the icon chosen by the superclass call.
		if( ScanInfo.class.isInstance( node.getUserObject() ) ) {
			this.setIcon( this.isFailed(node) ? this.failedIcon : this.scannedIcon );
		}

		return this;
	}

	protected boolean isFailed( DefaultMutableTreeNode node ) {
		ScanInfo scanInfo = (ScanInfo)node.getUserObject();
		return scanInfo.isFailed();
	}
}
