/*
 * Holds one named set of RFID tags and converts it to and from XML. The Node constructor reads the
 * name attribute and builds a TagInfo from every element child of each tags element; save writes
 * the same layout back with the name escaped. Lookup and uniqueness checks compare tag IDs through
 * TagInfo.isSameTagId, while has and removeTag use object equality through Vector.
 */
package pios.emulator.rfid;

import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pios.emulator.api.IPData;

public class PRfidData extends IPData
{
	private static final String DATA = "data";
	private static final String NAME = "name";
	private static final String TAGS = "tags";

	/**
	 * Set by both constructors and never replaced, so it is never null in a constructed object.
	 */
	private Vector tagList = null;
 
	//---------------------------------------------------------
	public Vector getTags()
	//---------------------------------------------------------
	{
		// Vector.clone is a shallow copy: callers may add or remove entries freely, but the
		// TagInfo objects are shared.
		return (Vector)tagList.clone();
	}
	//---------------------------------------------------------
	public TagInfo getTagInfo(byte[] tagId)
	//---------------------------------------------------------
	{
		Enumeration tags = tagList.elements();
		while (tags.hasMoreElements())
		{
			TagInfo aTag = (TagInfo)tags.nextElement();
			if (aTag.isSameTagId(tagId))
			{
				// Returns the first match in list order; null when no tag has the ID.
				return aTag;
			}
		}
		
		return null;
	}

	//---------------------------------------------------------
	public void addTag(TagInfo info)
	//---------------------------------------------------------
	{
		tagList.add(info);
	}

	//---------------------------------------------------------
	public void removeTag(TagInfo info)
	//---------------------------------------------------------
	{
		// Removes only the first element equal to info and does nothing if it is absent.
		tagList.removeElement(info);
	}

	//---------------------------------------------------------
	public PRfidData(String name)
	//---------------------------------------------------------
	{
		super(name);
		tagList = new Vector();
	}

	/**
	 * Expects a "name" attribute on the node. Every child element of each <tags> element is handed
	 * to TagInfo.
	 */
	public PRfidData(Node dataNode)
        throws RfidPerfException
	{
		// A node without a name attribute gets null from getNamedItem and fails here with
		// NullPointerException.
		super(dataNode.getAttributes().getNamedItem(NAME).getNodeValue());

		NodeList	childList = dataNode.getChildNodes();

		tagList = new Vector();

		for (int i = 0; i < childList.getLength(); i++)
		{
            Node currNode = childList.item(i);
			// Children with any other name are skipped; several tags elements are all read, in
			// document order.
			if (currNode.getNodeName().equals(TAGS))
			{
				NodeList subNodes = currNode.getChildNodes();
				for (int j = 0; j < subNodes.getLength(); j++)
				{
					Node tagNode = subNodes.item(j);
					// Skips whitespace text and comments between the tag elements.
					if (tagNode.getNodeType() != Node.ELEMENT_NODE)
						continue;
					TagInfo aTag = new TagInfo(tagNode);
					addTag( aTag );
				}
			}
		}	
	}

	//---------------------------------------------------------
	public String save()
	//---------------------------------------------------------
	{
		StringBuffer buffer = new StringBuffer();
	
		// The name sits inside single quotes, so escapeAttr must turn an apostrophe into &apos; to
		// keep the attribute closed.
		buffer.append("<" + DATA + " " + NAME + "='" + escapeAttr(dataName) + "'" + ">");
		
		// Always true after construction, so even an empty list writes an empty tags element.
		if ( tagList != null)
		{
			buffer.append("<" + TAGS + ">");
			
			for ( int i = 0; i < tagList.size(); i++ )
			{
				TagInfo aTag = (TagInfo)tagList.elementAt( i );
					
				buffer.append( aTag.toXML() );
			}
			
			buffer.append("</" + TAGS + ">");
		}
		
		buffer.append("</" + DATA + ">");
		
		return buffer.toString();
	}	
	
	//---------------------------------------------------------
	static String escapeAttr(String s)
	//---------------------------------------------------------
	{
		// A null input comes back as null, which string concatenation in save writes as the text
		// null.
		if (s == null)
		{
			return s;
		}
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				// For example "A&B's" becomes "A&amp;B&apos;s".
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '\'': out.append("&apos;"); break;
				case '"': out.append("&quot;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	//---------------------------------------------------------
	public boolean isNewIdUnique(byte[] newID)
	//---------------------------------------------------------
	{
		Enumeration tags = tagList.elements();
		while (tags.hasMoreElements())
		{
			TagInfo info = (TagInfo)tags.nextElement();
			if (info.isSameTagId(newID))
			{
				return false;
			}
		}
		return true;
	}

	//---------------------------------------------------------
	public void keepUniqueInRange(TagInfo newTag)
	//---------------------------------------------------------
	{
		Enumeration tags = tagList.elements();
		while (tags.hasMoreElements())
		{
			TagInfo info = (TagInfo)tags.nextElement();
			// Reference comparison keeps newTag itself out, while every other tag in this set with
			// the same ID is marked out of range.
			if (info != newTag && info.isSameTagId(newTag.getTagID()))
			{
				info.setInRagne(false);
			}
		}
	}

	//---------------------------------------------------------
	public boolean has(TagInfo tag)
	//---------------------------------------------------------
	{
		return tagList.contains(tag);
	}
}
