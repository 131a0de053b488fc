package pios.emulator.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;

/**
 * This extended class of JDialog makes every component inside a dialog
 * capable of handling the key event of 'escape'. The dialog will be
 * shut down if the user press escape instead of ctrl+F4 or alt+F4 etc.
 */
public class EscapeDialog extends JDialog implements ContainerListener, KeyListener
{

    public EscapeDialog(Frame parentFrame, String title, boolean modal)
    {
	super(parentFrame, title, modal);
	// This covers the components that exist at construction time. Anything added later is picked
	// up by componentAdded.
	addKeyAndContainerListenerRecursively(this);
    }

    public EscapeDialog(JDialog parentDialog, String title, boolean modal)
    {
	super(parentDialog, title, modal);
	addKeyAndContainerListenerRecursively(this);
    }

    /**
     * Removing before adding keeps a component that is reached twice from holding two listeners.
     * Two listeners would run onEscape twice for one key press.
     */
    private void addKeyAndContainerListenerRecursively(Component c)
    {
	c.removeKeyListener(this);
	c.addKeyListener(this);
	if(c instanceof Container)
	{
	    Container container = (Container)c;
	    container.removeContainerListener(this);
	    container.addContainerListener(this);
	    Component children[] = container.getComponents();
	    for(int i = 0; i < children.length; i++)
		addKeyAndContainerListenerRecursively(children[i]);
	}
    }

    private void removeKeyAndContainerListenerRecursively(Component c)
    {
	c.removeKeyListener(this);
	if(c instanceof Container)
	{
	    Container container = (Container)c;
	    container.removeContainerListener(this);
	    Component children[] = container.getComponents();
	    for(int i = 0; i < children.length; i++)
		removeKeyAndContainerListenerRecursively(children[i]);
	}
    }

    /**
	* Override method for interface ContainerListener
	*/
    public void componentAdded(ContainerEvent e)
    {
	// New subtrees get the same escape handling as the rest of the dialog.
	addKeyAndContainerListenerRecursively(e.getChild());
    }

    /**
	* Override method for interface ContainerListener
	*/
    public void componentRemoved(ContainerEvent e)
    {
	// A detached component, and everything below it, no longer closes this dialog.
	removeKeyAndContainerListenerRecursively(e.getChild());
    }

    public void keyPressed(KeyEvent evt)
    {
    	if(evt.getKeyCode() == KeyEvent.VK_ESCAPE)
    	{
    	    onEscape();
    	    // The event is consumed so later handlers that honour isConsumed do not act on the
    	    // same escape.
    	    evt.consume();
    	}
    }
    public void keyReleased(KeyEvent evt) {}
    public void keyTyped(KeyEvent evt) {}

    /**
     * Subclasses override this to change what escape does. The default only hides the dialog; it
     * does not dispose it.
     */
    protected void onEscape()
    {
    	setVisible(false);
    }
}
