package pios.emulator.printer.output;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

import javax.swing.JPanel;

import pios.emulator.printer.PointEx;

//******************************************
/**
* Handle mouse press and release events inside the PrintCanvas
*/
final class myMouseListener extends MouseAdapter {
	/**
	 * The points hold Integer.MIN_VALUE in both coordinates when no point is set. The motion
	 * listener reads and writes the same fields.
	 */
	JPanel panel;
	Point anchor;	// Location of the mouse in pixels when pressed
	Point motion;	// Location of the mouse in pixels since moved
	PointEx distance;
	TextLayout maxDisplay = null;	// largest TextLayout in (ddd.d,ddd.d) format
	
	
	//******************************************
	/**
	* Constructor
	* @param panel The panel that contains the canvas
	* @param anchor The location of the mouse when pressed
	* @param motion The location of the mouse since moved
	* @param distance The distance between anchor and motion
	*/
	myMouseListener(JPanel panel, Point anchor, Point motion, PointEx distance)
	{
		this.panel = panel;
		this.anchor = anchor;
		this.motion = motion;
		this.distance = distance;
	}
	
	//******************************************
	/**
	* Handle mouse pressed
	*/
	public void mousePressed(MouseEvent me){
		// Only a plain left-button press with no modifier keys passes, because the whole modifier
		// mask must match exactly.
		if (me.getModifiers() != InputEvent.BUTTON1_MASK)
			return;
		super.mousePressed(me);
		// Occurs when user press a mouse key inside the PrintCanvas.
		// Mark the new location
		anchor.x = me.getX();
		anchor.y = me.getY();
		// Set the display location so it stay withing the bounds of the screen
		if (null == maxDisplay)
			// Save a textLayout of the largest string that will display 
			// location and create the first display location
			maxDisplay = 
				new TextLayout("(888.8,888.8)", //$NON-NLS-1$
					panel.getGraphics().getFont(), new FontRenderContext(null, false, false));
		// Get the visible area available for the canvas
		Rectangle rect = panel.getVisibleRect();
		// Create a suggested display topleft corner location
		Point displayLoc = new Point(anchor);
		// If the max text could not be displayed at the suggested location...
		if (!rect.contains(displayLoc.x, displayLoc.y - (int)Math.ceil(maxDisplay.getAscent())))
			// ...move it so display occures right below marker location
			displayLoc.y += maxDisplay.getAscent();
		if (!rect.contains(displayLoc.x, displayLoc.y + (int)Math.ceil(maxDisplay.getDescent())))
			// ...move it so display occures right above marker location
			displayLoc.y -= maxDisplay.getDescent();
		if (!rect.contains(displayLoc.x + (int)Math.ceil(maxDisplay.getAdvance()), displayLoc.y))
			// ...move it so display occures at the left of the marker location
			displayLoc.x -= maxDisplay.getAdvance();
		PrintCanvas.getInstance().setDisplayLocation(displayLoc);		
	}
	

	//******************************************
	/**
	* Handle mouse released
	*/
	public void mouseReleased(MouseEvent me){
		super.mouseReleased(me);
		// If the mouse was actually dragged on the current PrintCanvas...
		if (	(anchor.x > Integer.MIN_VALUE) && (anchor.y >= Integer.MIN_VALUE) &&
				(motion.x > Integer.MIN_VALUE) && (motion.y > Integer.MIN_VALUE) )
		{
			Graphics graphics = panel.getGraphics();
			// In XOR mode, drawing the same line and string a second time restores the pixels
			// underneath.
			graphics.setXORMode(Color.white);
			//erase the last line
			graphics.drawLine(anchor.x, anchor.y,
							motion.x, motion.y);
			// erase the last distance display
			Point displayLoc = PrintCanvas.getInstance().getDisplayLocation();
			graphics.drawString(distance.getDisplayString(), displayLoc.x, displayLoc.y);
			graphics.dispose();		
		}
		// Reset the location of the mouse so no more rubber band is drawn
		// until mouse is pressed again
		anchor.x = Integer.MIN_VALUE;
		anchor.y = Integer.MIN_VALUE;
		motion.x = Integer.MIN_VALUE;
		motion.y = Integer.MIN_VALUE;
	}
}
