package com.sap.ip.mi.systemnews;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.systemnews.Message;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

/** 
 * This class is the implementation of the Message abstract class
 *
 * @see Message
 *
 */
public class MessageImpl extends Message
{
	// the (server-side) ID of the message
	private int id = -1;

    // the human readable message body
    private String text;

	// the language the message has been written in
	private String language;

	// the Calendar object of the point in time the message expires
	private Calendar expiryDate;

	// name (user id) of the author
	private String author;

	// the Vector of user IDs (lower case) who have already read the message
	private Vector readby = new Vector();

    // if true, the flag "deleted" has been set for this message.
    // Can be used to manually remove a message before the expiry date,
	// the value is false by default.
	private boolean deleted;

	// if true, indicates that this message has just been received via MIXML
	private boolean justReceived;

	/**
     * Converts a string for display in HTML format. Long words will be split into several lines.
     *
     * @param longstring the string to convert
     * @return the formated string
     *
     * @see MessageImpl
	 */
	public static String convertStringForJSP(String longstring)
	{
		// 135 is the maximum width of a string displayed from JSPs
		return MessageImpl.splitWords(longstring, 135);
	}

	/**
	* Returns the ID of the message object
	*
	* @return the ID number
	**/
	public int getID()
	{
		// -1 means no ID was parsed; ContentHandler discards such messages.
		return id;
	}

	/**
	* Returns the author of the message object
	*
	* @return the author
	**/
	public String getAuthor()
	{
		return author;
	}

	/**
	* Checks whether this message object has already been read by the current user
	*
	* @return true if the message has not been read yet, false if it has.
	**/
	public boolean isNew()
	{
		// Entries are stored lower case by addReadby and compared here case-sensitively, so a
		// match needs the user name in lower case too.
		Enumeration iter = readby.elements();
		while (iter.hasMoreElements())
		{
			String s = (String) iter.nextElement();
			if (s.equals(NewsImpl.getUsername()))
			{
				return false;
			}
		}
		return true;
	}

	/**
	* Returns the message text of this message object
	*
	* @return the text
	**/
	public String getText()
	{
		// replace all special characters with their actual counterpart
		StringBuffer sb = new StringBuffer(text);
		// Order matters: '--amp;' is decoded after '--lt;' and '--gt;', so "--amp;lt;" becomes
		// "&lt;", not "<".
		sb = replace( sb, "--lt;", "<" );
		sb = replace( sb, "--gt;", ">" );
		sb = replace( sb, "--amp;", "&" );
		sb = replace( sb, "--quot;", "\"" );
		sb = replace( sb, "--squot;", "'" );
		sb = replace( sb, "--slash;", "/" );
		sb = replace( sb, "--par;", "\u00ef\u00bf\u00bd" );
		return sb.toString();
	}

	/**
	* Returns the language of this message object
	*
	* @return the language
	**/
	public String getLanguage()
	{
		return language;
	}

	/**
	* Returns the expiry date of this message object as String
	*
	* @return the date as String, formatted as medium date and short time of the default locale.
	**/
	public String getExpiryDateAsString()
	{
		return printCalendar( getExpiryDate() ).toString();
	}

	/**
	* Returns the expiry date of this message object as Calendar object
	*
	* @return the Calendar object
	**/
	public Calendar getExpiryDate()
	{
		// work with a clone (copy) since the original Calendar could
		// be modified otherwise ...
		if (expiryDate == null)
		{
			return null;
		}
		else
		{
			return (Calendar)expiryDate.clone();
		}
	}

	/**
	 * id, deleted and justReceived keep their defaults, so the clone has ID -1. language, text,
	 * expiryDate and author must be non-null here.
	 */
	public Object clone()
	{
		MessageImpl smi = new MessageImpl();
		smi.language = new String(language);
		smi.text = new String(text);
		smi.expiryDate  = (Calendar)expiryDate.clone();
		smi.readby = (Vector) readby.clone();
		smi.author = new String(author);
		return smi;
	}

	public String toString()
	{
		String out = new String();
		out += getID() + " ";
		// Messages for language "all" are printed without a language prefix.
		if (!language.equals("all"))
		{
			out += language + ": ";
		}
		out += "\"" + getText() + "\"" + " (Expiry: " + printCalendar(expiryDate) + ")";
		if (isNew())
		{
			out += " UNREAD";
		}
		return out;
	}

	/**
	 * Assumes 5 units per character. With width 135, words of up to 27 characters stay whole and
	 * longer ones are cut into 26-character pieces, each followed by a blank. width must exceed 5,
	 * or cpos never advances.
	 */
	static String splitWords(String text, int width)
	{
		int char_width = 5;
		StringBuffer out = new StringBuffer();

		// a problem that comes here is how to find out whether a word fits into the given space.
		// the algorithm here assumes a fixed width per character and is not necessarily correct,
		// e.g. when the font is not fixed.

		String blank = " ";
		Vector words = new Vector();
		// Consecutive blanks yield empty words, and the join below restores them, so spacing is
		// preserved.
		int pos = text.indexOf( blank, 0 );
		int last_pos = 0;
		while ( pos != -1 )
		{
			words.addElement( text.substring(last_pos, pos) );
			last_pos = pos + 1;
			pos = text.indexOf( blank, last_pos );
		}
		words.addElement( text.substring(last_pos) );

		for (int i = 0; i < words.size(); i++)
		{
			String word = (String) words.elementAt(i);
			int word_width = char_width*word.length();
			if (word_width > width)
			{
				// this word alone is longer than a page width, split it into pieces
				double word_len = 0;
				int last_start = 0;
				int cpos = 0;
				while (cpos < word.length())
				{
					word_len += char_width;
					if (word_len >= width)
					{
						out.append( word.substring(last_start, cpos) + blank );
						word_len = 0;
						last_start = cpos;
					}
					else
					{
						cpos++;
					}
				}
				// at last, add the rest of the word
				out.append( word.substring(last_start, cpos) );
			}
			else
			{
				out.append( word );
			}
			if (i != words.size() - 1)
			{
				out.append( blank );
			}
		}
		return out.toString();
	}

	// set and get methods to be used inside the communication/sync layer
	boolean getJustReceived()
	{
		return justReceived;
	}

	void setJustReceived( boolean value )
	{
		justReceived = value;
	}

	boolean getDeleted()
	{
		return deleted;
	}

	void setDeleted( boolean deleted )
	{
		this.deleted = deleted;
	}

	void setID( String id )
	{
		try
		{
			this.id = Integer.parseInt(id);
		}
		catch (Exception e)
		{
			Trace.getInstance("MI/SystemNews").logException( 50, 
				"SystemNews: Error retrieving message ID", e, false );
			expiryDate = null;
		}
	}

	void setAuthor( String author )
	{
		this.author = author;
	}

	Vector getReadby()
	{
		return readby;
	}

	void addReadby( String user )
	{
		// IDs are kept lower case and without duplicates.
		user = user.toLowerCase();
		Enumeration iter = readby.elements();
		while (iter.hasMoreElements())
		{
			String s = (String) iter.nextElement();
			if (s.equalsIgnoreCase(user))
			{
				return;
			}
		}
		readby.addElement( user );
	}

	void setReadby( Vector users )
	{
		// The vector is stored as given, not copied.
		readby = users;
	}

	void setText( String text )
	{
		this.text = text;
	}

	/**
	 * Replaces every non-overlapping occurrence from left to right, e.g. "a--lt;b" becomes "a<b".
	 * If there is no occurrence, the same buffer is returned.
	 */
	StringBuffer replace( StringBuffer sb, String sub, String replace )
	{
		String asString = sb.toString();
		int pos = asString.indexOf( sub, 0 );
		if (pos == -1)
		{
			return sb;
		}

		StringBuffer new_sb = new StringBuffer();
		int last_pos = 0;
		while ( pos != -1 )
		{
			new_sb.append( asString.substring(last_pos, pos) + replace );
			last_pos = pos + sub.length();
			pos = asString.indexOf( sub, last_pos );
		}
		new_sb.append( asString.substring(last_pos) );
		return new_sb;
	}

	String getInternalText()
	{
		return text;
	}

	void setLanguage( String language )
	{
		this.language = language;
	}

	/**
	 * Medium date and short time in the default locale. c must not be null.
	 */
	StringBuffer printCalendar( Calendar c )
	{
		StringBuffer sb = new StringBuffer();
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		sb.append( df.format( c.getTime() ) );
		sb.append( ", " );
		df = DateFormat.getTimeInstance(DateFormat.SHORT);
		sb.append( df.format( c.getTime() ) );
		return sb;
	}

	/**
	 * Expiry is now plus the given minutes. A result ending on minute 29 or 59 is moved up one
	 * minute, e.g. 10:14 plus 45 gives 10:59, stored as 11:00. Seconds are kept.
	 */
	void setTimeToLive( String minutes )
	{
		try
		{
			int min = Integer.parseInt(minutes);
			GregorianCalendar c = new GregorianCalendar();
			c.add( Calendar.MINUTE, min );
			// Rounding to precisely 30/60/90 etc. Check is crappy but easy.
			// This whole calculation can be still be severely confused by server/client
			// synch errors.
			if ((c.get( Calendar.MINUTE ) == 59) || (c.get( Calendar.MINUTE ) == 29))
			{
				c.add( Calendar.MINUTE, 1 );
			}
			expiryDate = c;
		}
		catch (Exception e)
		{
			Trace.getInstance("MI/SystemNews").logException( 50, 
					"SystemNews: Error calculating expiry date", e, false );
			expiryDate = null;
		}
	}

	/**
	 * date is milliseconds since the epoch. Like setTimeToLive, this overwrites expiryDate, so
	 * whichever element comes later wins. An unparsable value leaves no expiry date, and
	 * ContentHandler then discards the message unless it is deleted.
	 */
	void setDate( String date )
	{
		try
		{
			long millis = Long.parseLong(date);
			GregorianCalendar c = new GregorianCalendar();
			Date newDate = new Date();
			newDate.setTime( millis );
			c.setTime( newDate );
			expiryDate = c;
		}
		catch (Exception e)
		{
			Trace.getInstance("MI/SystemNews").logException( 50, 
									"SystemNews: Error calculating expiry date", e, false );
			expiryDate = null;
		}
	}
}
