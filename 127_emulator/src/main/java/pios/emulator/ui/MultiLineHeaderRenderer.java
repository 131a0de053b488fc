/*
 * Renders a table header cell as a list with one centered row per line of the header text, using
 * the look and feel's header colors and border. A single instance can serve every header cell,
 * because each call replaces the font and rows and returns the same component.
 */
package pios.emulator.ui;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/*
 * 	Implementation of multiple lines heading table.
 */
public class MultiLineHeaderRenderer extends JList implements TableCellRenderer
{

    public MultiLineHeaderRenderer()
    {
    	super();
    	setOpaque(true);
    	setForeground(UIManager.getColor("TableHeader.foreground"));
    	setBackground(UIManager.getColor("TableHeader.background"));
    	setBorder(UIManager.getBorder("TableHeader.cellBorder"));

    	// The default list cell renderer is a JLabel subclass, so the cast lets each row be
    	// centered.
    	ListCellRenderer renderer = getCellRenderer();
    	((JLabel)renderer).setHorizontalAlignment(SwingConstants.CENTER);
    	setCellRenderer(renderer);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, 
    			boolean selected, boolean focused, int row, int column) 
    {
    	setFont(table.getFont());
    	String str = (value == null) ? "" : value.toString();
    	// readLine splits on "\n", "\r" or "\r\n". A null value becomes empty text and yields no
    	// rows. The catch is needed only because readLine declares IOException.
    	BufferedReader br = new BufferedReader(new StringReader(str));
    	String line;
    	Vector v = new Vector();
    	try 
    	{
    	    while ((line = br.readLine()) != null) 
    	    {
    	        v.addElement(line);
    	    }
    	} 
    	catch (IOException ex) 
    	{
    	    ex.printStackTrace();
    	}
    	setListData(v);
        return this;
    }
}
