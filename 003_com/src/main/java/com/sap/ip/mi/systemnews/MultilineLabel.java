package com.sap.ip.mi.systemnews;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

/**
* The MultilineLabel class generates and displays a multiline
* text label, using two given colours and a given width.
* The text is split into lines fitting into the allowed
* rectangle, word by word.
*/

class MultilineLabel extends Panel
{
	static final long serialVersionUID = 1;

	Vector labels = new Vector();
	int width, height;
	Color foreground, background;
	Font font;
	FontMetrics metrics;

	/**
	 * width is in pixels of Arial at text_size. The text is broken into lines here and only drawn
	 * in paint.
	 */
	public MultilineLabel( String text, int width, Color foreground, Color background, int text_size )
	{
		font = new Font( "Arial", Font.PLAIN, text_size );
		metrics = getFontMetrics( font );

		String blank = " ";
		Vector words = splitString(text);
		int blanklen = metrics.stringWidth( blank );
		int labellen = 0;

		// formats the text, according to the width
		StringBuffer labelstring = new StringBuffer();
		String remains = new String(); 
		Enumeration iter = words.elements();
		while (true)
		{
			String word;
			// The last piece of a split word is fed back as the next word, so it can share a line
			// with the words after it.
			if (remains.length() != 0 )
			{
				word = remains;
				remains = new String();
			}
			else if (iter.hasMoreElements())
			{
				word = (String) iter.nextElement();
			}
			else
			{
				break;
			}

			// fits or not fits into the current line ?
			int wordlen = metrics.stringWidth( word );
			// Room for a blank is required even on an empty line, so a word as wide as the line
			// takes the else branch and is placed there alone.
			if (labellen + wordlen + blanklen < width)
			{
				if (labelstring.length() != 0)
				{
					labelstring.append( blank );
					labellen += blanklen;
				}
				labelstring.append( word );
				labellen += wordlen;
			}
			else
			{
				// now we have a string fitting into the line. attach
				// it to the label vector. 
				String label = new String( labelstring.toString() );
				// An empty current line is not emitted, so a too-long first word causes no blank
				// line.
				if (label.length() != 0)
				{
					labels.addElement( label );
					labelstring = new StringBuffer();
					labellen = 0;
				}

				// this calls for a new line and a new text draw ..
				if (wordlen <= width)
				{
					// the actual word fits into a full line. Put it there.
					labelstring.append( word );
					labellen = wordlen;
				}
				else
				{
					// the actual word does not fit into a line, and therefore has
					// to be split character by character. Not necessarily
					// most nice visually, however simple and works well enough.
					Vector letters = splitWord( word, width );
					for (int i = 0; i < letters.size(); i++)
					{
						String newline = (String) letters.elementAt(i);
						if (i < letters.size()-1)
						{
							labels.addElement( newline );
						}
						else
						{
							// this is the last line. If it is short enough, it could be
							// combined with the future line.
							remains = newline;
						}
					}
				}
			}
		}

		String label = labelstring.toString();
		// The last line is always added, even if empty, so empty text still gives one line of
		// height.
		labels.addElement( label );
		setLayout(null);
		setBackground(background);

 		// precalculate some values about the rendering
 		int lineheight = metrics.getHeight();
 		this.width = width;
		// E.g. 3 lines at a 16-pixel line height give 48.
		height = labels.size()*lineheight;
		this.foreground = foreground;
		this.background = background;
	}

	public void paint(Graphics g)
	{
		// place the labels
 		int lineheight = metrics.getHeight();
 		// The first baseline is the ascent, so glyphs start at the top edge.
 		int currentheight = metrics.getAscent();
 		Enumeration disp = labels.elements();
		g.setFont(font);
		g.setColor(foreground);
		while (disp.hasMoreElements())
		{
			String l = (String) disp.nextElement();
			g.drawString( l, 0, currentheight );
			currentheight += lineheight;
		}
	}

	/**
	 * getWidth and getHeight return the computed values, which MessagePanel and MessageWindow use
	 * in setBounds.
	 */
	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	/**
	 * Each piece is at most width pixels, unless a single character is wider. An empty word yields
	 * one empty piece.
	 */
	Vector splitWord( String word, int width )
	{
		StringBuffer sb = new StringBuffer();
		Vector letters = new Vector();
		int lenline = 0;
		
		// build an arbitrary number of lines with the given length.
		for (int i = 0; i < word.length(); i++)
		{
			int lenletter = metrics.charWidth( word.charAt(i) );
			if (lenline + lenletter > width)
			{
				letters.addElement( sb.toString() );
				// start anew
				sb = new StringBuffer();
				lenline = 0;
			}
			sb.append( word.charAt(i) );
			lenline += lenletter;
		}
		letters.addElement( sb.toString() );
		return letters;
	}

	/**
	 * Consecutive or trailing blanks yield empty words.
	 */
	Vector splitString( String string )
	{
		String blank = " ";
		Vector words = new Vector();
		int pos = string.indexOf( blank, 0 );
		int last_pos = 0;
		while ( pos != -1 )
		{
			words.addElement( string.substring(last_pos, pos) );
			last_pos = pos + 1;
			pos = string.indexOf( blank, last_pos );
		}
		words.addElement( string.substring(last_pos) );
		return words;
	}
}
