/*
 * Swing button that keeps its own list of every listener added through addActionListener and can
 * copy its tooltip text, mnemonic, icon and enabled state onto one linked menu item, so that a
 * button and a menu entry can be kept alike.
 */
package pios.emulator.printer.setups;

import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;

public class ButtonEx extends JButton
{
    private static final ActionListener[] NULL_ACTION_LISTENER_ARRAY = new ActionListener[0] ;

    private Vector actionListeners = new Vector();
    private JMenuItem menuItem = null;

    public ButtonEx(String text, Icon icon) {super(text, icon);}
    public ButtonEx(String text) { super(text); }

    public void addActionListener(ActionListener l) {
	super.addActionListener(l);
	actionListeners.add(l);
    }

    /**
     * The array holds only listeners added through the override above, in the order they were
     * added.
     */
    public ActionListener[] getActionListeners () {
	return (ActionListener[]) actionListeners.toArray(NULL_ACTION_LISTENER_ARRAY);
    }

    public void linkMenuItem (JMenuItem menu) {
	menuItem = menu;
    }

    /**
     * linkMenuItem must have been called first, or menuItem is null and this throws a
     * NullPointerException; the menu text is taken from the tooltip, not from the button label.
     */
    public void refreshMenuItem () {
	menuItem.setText(this.getToolTipText()) ;
	menuItem.setMnemonic(this.getMnemonic()) ;
	menuItem.setIcon(this.getIcon()) ;
	menuItem.setEnabled(this.isEnabled()) ;
    }
}
