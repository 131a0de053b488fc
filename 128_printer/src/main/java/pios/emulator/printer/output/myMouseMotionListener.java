package pios.emulator.printer.output;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;

import pios.emulator.printer.PointEx;
import pios.emulator.printer.Units;
import pios.emulator.printer.models.PreferenceModel;

//******************************************
/**
* Handle mouse motion inside the PrintCanvas
*/
final class myMouseMotionListener extends MouseMotionAdapter{
	/**
	 * The anchor, motion and distance values are shared with myMouseListener, and
	 * Integer.MIN_VALUE marks an unset point.
	 */
	JPanel panel;
	Point anchor;	// Location of the mouse in pixels when pressed
	Point motion;	// Location of the mouse in pixels since moved
	PointEx distance;
	
	
	//******************************************
	/**
	* Constructor
	* @param panel The panel that contains the canvas
	* @param anchor The location of the mouse when pressed
	* @param motion The location of the mouse since moved
	* @param distance The distance between anchor and motion
	*/
	myMouseMotionListener(JPanel panel, Point anchor, Point motion, PointEx distance)
	{
		this.panel = panel;
		this.anchor = anchor;
		this.motion = motion;
		this.distance = distance;
	}
	

	/** Handle mouse dragged
	* @param me The MouseEvent
	*/
	public void mouseDragged(MouseEvent me){
		super.mouseDragged(me);
		// Monitor left mouse button only
		if (me.getModifiers() != InputEvent.BUTTON1_MASK)
			return;
		// Only act if user has pressed the mouse button inside the PrintCanvas
		if (	(anchor.x > Integer.MIN_VALUE) && (anchor.y > Integer.MIN_VALUE) )
		{
			Graphics graphics = panel.getGraphics();
			graphics.setXORMode(Color.white);
			// If we have a previous motion value
			if (	(motion.x > Integer.MIN_VALUE) && (motion.y > Integer.MIN_VALUE) )
			{
				//erase the last line
				graphics.drawLine(anchor.x, anchor.y,
								motion.x, motion.y);
				// erase the last distance display
				Point displayLoc = PrintCanvas.getInstance().getDisplayLocation();
				graphics.drawString(distance.getDisplayString(), displayLoc.x, displayLoc.y);
			}

			// Get the current zoom factor
			double zoom = PreferenceModel.getInstance().getOutputZoom();

			// Store the current distance in points
			distance.setLocation(
				Units.pixelToPoint(me.getX() - anchor.x) / zoom, 
				Units.pixelToPoint(me.getY() - anchor.y) / zoom );

			// Save the current mouse position
			motion.x = me.getX();
			motion.y = me.getY();

			// draw the new line
			graphics.drawLine(anchor.x, anchor.y, motion.x, motion.y);
			// Draw the new distance display
			Point displayLoc = PrintCanvas.getInstance().getDisplayLocation();
			graphics.drawString(distance.getDisplayString(), displayLoc.x, displayLoc.y);
			// The Graphics comes from getGraphics and is released here.
			graphics.dispose();		
		}
	}
}
