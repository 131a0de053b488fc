/*
 * Draws one news message as a panel with a fixed layout. A shaded header row holds the author
 * label and the expiry caption, and below it the message text sits on the left and the expiry date
 * on the right, split by a vertical line. The constructor places four MultilineLabel children by
 * absolute bounds. getHeight and getWidth report the panel's size, which MessageWindow uses to
 * stack panels.
 */
package com.sap.ip.mi.systemnews;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * This class is an AWT Panel supporting message rendering.
 */

class MessagePanel extends Panel
{
	static final long serialVersionUID = 1;

	MultilineLabel text;
	MultilineLabel expiry;
	MultilineLabel author;
	MultilineLabel labelExpiry;
	Color c_white = Color.white;
	Color c_black = Color.black;
	Color c_caption = new Color( 66, 73, 82 );
	Color c_frame = new Color( 224, 230, 238 );
	int offset = 5;

	public MessagePanel( String s_author, String s_text,
						 String s_expiry, int text_column,
						 int expiry_column, int text_size,
						 String expiry_label)
	{
		setBackground( c_white );
		this.text = new MultilineLabel( s_text, text_column, c_black, c_white, text_size );
		this.expiry = new MultilineLabel( s_expiry, expiry_column, c_black, c_white, text_size );
		this.author = new MultilineLabel( s_author, text_column, c_caption, c_frame, text_size );
		this.labelExpiry = new MultilineLabel( expiry_label, expiry_column, c_caption, c_frame, text_size );

		// With no layout manager, these setBounds calls fix every label: the header row starts at
		// y=offset and the body row starts author height plus 3*offset down.
		setLayout(null);
		author.setBounds( 2*offset, offset, author.getWidth(), author.getHeight() );
		text.setBounds( 2*offset, author.getHeight()+3*offset, text.getWidth(), text.getHeight() );
		// The right column starts at author width plus 5*offset. Author and text both take
		// text_column as width, so the column begins just past the text.
		labelExpiry.setBounds( author.getWidth()+5*offset, offset, labelExpiry.getWidth(),
							   labelExpiry.getHeight() );
		expiry.setBounds( author.getWidth()+5*offset, author.getHeight()+3*offset,
						  expiry.getWidth(), expiry.getHeight() );
		add( text );
		add( expiry );
		add( author );
		add( labelExpiry );
	}

	/**
	 * Uses the taller body column plus the header and 4*offset: text 60, expiry 30, author 20 and
	 * offset 5 give 60+20+20=100.
	 */
	public int getHeight()
	{
		if (text.getHeight() > expiry.getHeight())
		{
			return text.getHeight()+author.getHeight()+4*offset;
		}
		else
		{
			return expiry.getHeight()+author.getHeight()+4*offset;
		}
	}

	public int getWidth()
	{
		// labelExpiry width is expiry_column, so the PC layout gives 300+140+30=470.
		return text.getWidth() + labelExpiry.getWidth() + 6*offset;
	}

	public void paint(Graphics g)
	{
		// header background and border around the message
		g.setColor( c_frame );
		g.fillRect( 0, 0, getWidth(), author.getHeight()+2*offset );
		g.drawRect( 0, 0, getWidth()-1, getHeight()-1 );
		// separator between author+text region and expiry date region
		g.drawLine( 3*offset+text.getWidth()+2, offset+author.getHeight(),
					3*offset+text.getWidth()+2, getHeight() );
		// shading of the upper border
		g.setColor( c_white );
		g.drawLine( 3*offset+text.getWidth()+2, 0, 3*offset+text.getWidth()+2,
					author.getHeight()+2*offset );
	}
}
