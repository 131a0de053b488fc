/*
 * Draws a white panel with two stacked MultilineLabels: the action text in a tinted caption band,
 * and below it the application, version and description. It uses absolute bounds computed from the
 * label sizes and a 5-pixel offset. It reports its own width and height from those same sizes so a
 * container can place it.
 */
package com.sap.ip.me.awtapps.home;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

class DeploymentPanel extends Panel {
    static final long serialVersionUID = 1L;
    MultilineLabel action;
    MultilineLabel description;

    Color 	c_white    = Color.white;
    Color c_black    = Color.black;
    Color c_caption  = new Color(66,73,82);
    Color c_frame    = new Color(224,230,238);

    int offset = 5;

    public DeploymentPanel(String s_app, String s_action, String s_version, int text_column, int expiry_column, int text_size, String s_desc) {
		setBackground(c_white);

		action        = new MultilineLabel(s_action                                       , text_column, c_black  , c_frame, text_size);
	description   = new MultilineLabel(s_app + " " + s_version + " " + s_desc, text_column, c_caption, c_white, text_size);
	setLayout(null);

		// The action label sits at (10, 5). The description starts 15 pixels below the bottom of
		// the action label.
		action.setBounds(2*offset, offset,                       action.getWidth(),action.getHeight());
		description.setBounds(2*offset,action.getHeight()+3*offset,description.getWidth(),description.getHeight());

		add(action);
		add(description);
    }

    public int getHeight() {
		// The description ends at action + 15 + description, and 5 more pixels of margin are
		// added. For example, heights of 20 and 40 give 80.
		return action.getHeight()+description.getHeight()+4*offset;
    }

    public int getWidth() {
		return description.getWidth()+6*offset;
    }

    public void paint(Graphics g) {

		g.setColor(c_frame);
		// The caption band is 10 pixels taller than the action label. The outline below is drawn
		// in the same frame color.
		g.fillRect(0,0,getWidth(),action.getHeight()+2*offset);

        g.drawRect(0,0,getWidth()-1,getHeight()-1);

		g.setColor(c_white);
    }
}
