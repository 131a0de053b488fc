package com.sap.ip.mi.systemnews;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.xmlParser.MIContentHandler;

import java.util.Vector;

/**
 * Collects messages from SystemNews XML; elements are told apart by the first character of their
 * name only.
 */
class ContentHandler implements MIContentHandler
{
	final char undefined = ' ';

    MessageImpl sm;
    char expected;
    boolean added = false;
	Vector messages = new Vector();
	StringBuffer text = new StringBuffer();

	public void startDocument()
	{
		sm = null;
		expected = undefined;
	}

	public void endDocument()
	{
		sm = null;
		expected = undefined;
	}

    public void characters( char[] ch, int start, int length )
    {
		// the content is collected for the last opened field element and assigned when it closes
		if (expected != undefined)
		{
			text.append(ch, start, length);
			return;
		}
		if (new String(ch, start, length).trim().length() > 0)
			logMalformedError();
    }

	private void assign( String element )
	{
		// expected is reset when a field element closes, so text outside a field element is not
		// assigned to any field.
		switch(expected)
		{
			case undefined:
				logMalformedError();
				break;
			case 'i':
				if (sm == null) 
				{
					logMalformedError();
					return;
				}
				sm.setID(element);
				break;
			case 'c':
				if (sm == null) 
				{
					logMalformedError();
					return;
				}
				sm.setText(element);
				break;
			case 't':
				if (sm == null) 
				{
					logMalformedError();
					return;
				}
				sm.setTimeToLive(element);
				break;
			case 'd':
				if (sm == null)
				{
					logMalformedError();
					return;
				}
				sm.setDate( element );
				break;
			case 'l':
				if (sm == null) 
				{
					logMalformedError();
					return;
				}
				sm.setLanguage(element);
				break;
			case 'a':
				if (sm == null) 
				{
					logMalformedError();
					return;
				}
				sm.setAuthor(element);
				break;
			case 'r':
				if (sm == null) 
				{
					logMalformedError();
					return;
				}
				sm.addReadby(element);
				break;
			// An 'e' element needs no open message; the server's error text is only logged.
			case 'e':
				Trace.getInstance("MI/SystemNews").logException( 50,
					"SystemNews: Error reported by server - " + element, null, false );
				break;
			default:
				logMalformedError();
				break;
		}
    }
 
    public void startElement( char[] localName, int start, int length )
    {
		// start of a new message: create the message object
		if (localName[start] == 'm')
		{
			// A new 'm' while a message is still open is rejected, so messages cannot nest.
			if (sm != null)
			{
				logMalformedError();
				return;
			}
			sm = new MessageImpl();
		}
		else if (localName[start] == 'x')
		{
			sm.setDeleted( true );
		}
		else
		{
			expected = localName[start];
			text.setLength(0);
		}
    }
    
    public void endElement( char[] localName, int start, int length )
    {
		// end of element == end of message -> process it
		if (localName[start] == 'm')
		{
			if (sm == null)
			{
				logMalformedError();
				return;
			}

			// verify that the predefined message fields are existing. If not,
			// do not add the message (but close off the object below obviously)
			if ((sm.getID() == -1) || 
				(!sm.getDeleted() && ((sm.getInternalText() == null) ||
									 (sm.getLanguage() == null) ||
									 (sm.getExpiryDate() == null) ||
									 (sm.getAuthor() == null))))
			{
				Trace.getInstance("MI/SystemNews").logException( 60,
					"SystemNews: Incomplete message received, discarding", null, false );
			}
			else
			{
				messages.addElement(sm);
				// added tells the caller whether messages holds at least one accepted message.
				added = true;
			}
			// Cleared in both branches, so the next 'm' can open a new message.
			sm = null;
		}
		else if (localName[start] == expected)
		{
			// an element without text leaves its field as it is
			if (text.length() > 0)
				assign(text.toString());
			text.setLength(0);
			expected = undefined;
		}
    }

    public void attribute( char[] qname, int offset, int lname, 
                 			 char[] value, int voffset, int lvalue )
    {
    }

	public void endAttributes()
	{
	}

	void logMalformedError()
	{
		Trace.getInstance("MI/SystemNews").logException( 60, "SystemNews: Inbound XML malformed", 
			null, false );
	}
}
