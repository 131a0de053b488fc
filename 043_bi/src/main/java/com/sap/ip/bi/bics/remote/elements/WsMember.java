/*
 * A label with a filter input string and a properties array. The constructors take the name and
 * label from one string, or from the first element of a properties array.
 */
package com.sap.ip.bi.bics.remote.elements;

public class WsMember extends WsLabel
{
	private String filterInputString;
	private String[] properties;
	
	public WsMember (final String name)
	{
		setName (name);
		setLabelText ( name );
		// A single name still gets a one-element properties array, so after this constructor
		// getProperties is not null.
		setProperties (new String[]{name});
	}

	public WsMember (final String[] properties)
	{
		// properties[0] becomes the name and the label, so a null or empty array throws here. The
		// array itself is stored, not copied.
		setName (properties[0]);
		setLabelText ( properties[0] );
		setProperties (properties);
	}

	public WsMember()
	{
		
	}
	

    public String getFilterInputString() {
        return filterInputString;
    }

    public void setFilterInputString(String filterInputString) {
        this.filterInputString = filterInputString;
    }

    public String[] getProperties ()
	{
		return properties;
	}
	public void setProperties (String[] properties)
	{
		this.properties = properties;
	}
			
	
	public String toString()
	{
		return  	"WsMember: " +
					super.toString() + ", " +
					"filterInputString=" + filterInputString + ", " +
					"properties[]=" + arrayToString (properties);
	}

}
