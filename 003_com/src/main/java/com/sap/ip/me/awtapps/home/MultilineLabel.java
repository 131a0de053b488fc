/*
 * Word-wraps a text into lines that fit a given pixel width and paints them from the top in one
 * font and colour. The constructor measures words with the font's metrics, builds the line list,
 * and records the width and the total height of all lines. paint then draws each stored line at
 * successive baselines. splitString and splitWord supply the pieces the wrapping loop consumes,
 * and both depend on metrics, which the constructor sets before any wrapping starts.
 */
package com.sap.ip.me.awtapps.home;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Multiline label widget
 */

class MultilineLabel extends Panel
{
	static final long serialVersionUID = 1;
	
    /**
     * Wrapped lines in display order; the constructor fills it once and paint reads it.
     */
    Vector     labels = new Vector();             
    /**
     * Holds the wrap width passed in, and height holds the height of all lines together; getWidth
     * and getHeight report these values rather than the laid-out size.
     */
    int            width;
    int            height;
    Color          foreground;
    Color          background;
    Font           font;
    FontMetrics    metrics;
    
    public MultilineLabel(String text, int width, Color foreground,
                                                  Color background, int text_size)
    {
        // Fonts
        this.font    = new Font("Arial", Font.PLAIN, text_size);
        this.metrics = getFontMetrics(font);

        String blank = " ";
        Vector words     = splitString(text);
        int blanklen = metrics.stringWidth(blank);
        int labellen = 0;
        StringBuffer labelstring = new StringBuffer();
        String remains = new String();

        // The loop ends only when no split remainder is pending and every word has been taken.
        for(Enumeration iter = words.elements(); ; ) {

            String word;

            // Check if we have a word left which was splitted after the last
            // loop
            if (remains.length() != 0) {
                word    = remains;
                remains = new String();
            } else {

                // No more words left?
                if (!iter.hasMoreElements())
                    break;
                word = (String)iter.nextElement();
            }

            // Does this word fit into the current line?
            int wordlen = metrics.stringWidth(word);
            // The blank width is counted even for a line's first word. With width 100, blank 5 and
            // 60 already used, a 40-wide word gives 105, which is not below 100, so the word moves
            // to a new line.
            if (labellen+wordlen+blanklen < width) {

                // Add blank
                if (labelstring.length() != 0) {
                    labelstring.append(blank);
                    labellen += blanklen;
                }
                // Add word
                labelstring.append(word);
                labellen += wordlen;
                continue;
            }

            // Create new line
            String label = new String(labelstring.toString());
            // Skipped when the current line is empty, so a long first word does not produce a
            // blank line.
            if (label.length() != 0) {
                labels.addElement(label);
                labelstring = new StringBuffer();
                labellen    = 0;
            }

            // We can hold short words
            if (wordlen <= width) {
                labelstring.append(word);
                labellen = wordlen;
                continue;
            }

            // A too large word must be splitted into one line pieces
            Vector letters = splitWord(word, width);
            for(int i=0; i<letters.size(); i++) {
                String newline = (String)letters.elementAt(i);
                if (i < letters.size()-1)
                    labels.addElement(newline);
                else
                    remains = newline;
            }
        }

        // Add (partially filled) last line
        String label = labelstring.toString();
        // Always added, so empty text still gives one empty line and a height of one line.
        labels.addElement(label);
        setLayout(null);
        setBackground(background);
        int lineheight = metrics.getHeight();
        this.width     = width;
        this.height    = labels.size()*lineheight;
        this.foreground= foreground;          
        this.background= background;          
    }

    /*
     * paint routine
     */         

    public void paint(Graphics g)
    {
        int lineheight     = metrics.getHeight();
        // Putting the first baseline at the ascent places the top of the first line at y 0.
        int currentheight  = metrics.getAscent();
        Enumeration disp   = labels.elements();

        g.setFont(font);
        g.setColor(foreground);
        while(disp.hasMoreElements()) {
            String l = (String)disp.nextElement();
            g.drawString(l, 0, currentheight);
            currentheight += lineheight;
        }
    }
    
    /*
     * Size routines
     */     

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    /*
     * Word-splitting for too long words
     */     

    Vector splitWord(String word, int width) {

        StringBuffer sb   = new StringBuffer();
        Vector       letters = new Vector();
        int          lenline = 0;

        // Separate string into pieces
        for(int i=0; i<word.length(); i++) {

            // Add new line
            int lenletter = metrics.charWidth(word.charAt(i));
            // A new piece starts when the next character would push the width past the limit.
            if (lenline+lenletter > width) {
                letters.addElement(sb.toString());
                sb      = new StringBuffer();
                lenline = 0;
            }

            // Add letter
            sb.append(word.charAt(i));
            lenline += lenletter;
        }

        // Add the last line
        letters.addElement(sb.toString());
        return letters;
    }

    Vector splitString(String string)
    {
        String blank    = " ";
        Vector words    = new Vector();
        // Splits on each single blank, so two adjacent blanks give an empty word and text with no
        // blanks gives one word. For "a  b" the words are "a", "" and "b".
        int pos         = string.indexOf(blank, 0);
        int last_pos    = 0;

        // Separate string into words
        while(pos != -1) {
            words.addElement(string.substring(last_pos,pos));
            last_pos = pos+1;
            pos = string.indexOf(blank, last_pos);
        }

        // Last one
        words.addElement(string.substring(last_pos));
        return words;
    }
}
