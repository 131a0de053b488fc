/*
 * Splits a project text after its first '.': "a.b.c" gives head "a." and body "b.c". Text without
 * a dot becomes the head with a null body, and toString joins the two parts back together.
 */
package com.sap.ip.buildTools.misc;

public class ProjectInfo
{
	String	head;
	String	body;

	public ProjectInfo (String head, String body)
	{
		this.head = head;
		this.body = body;
	}

	public ProjectInfo (String text)
	{
		int s = text.length(), i;
		for (i = 0; i < s; i++)
			if (text.charAt(i) == '.')
			{
				head = text.substring(0, i+1);
				body = text.substring (i+1);
				break;
			}
		if (head == null)
			head = text;
	}

	public String getHead () { return head; }
	public String getBody () { return body; }

	public String toString ()
	{
		return getBody() == null ? getHead() : getHead() + getBody();
	}
}
