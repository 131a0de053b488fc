package com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities;

/**
 * Helps storing the file content in memory
 */
public class FileProviderRow
{

	/**
	 * The next row
	 */
	private FileProviderRow next = null;

	/**
	 * The content of this row
	 */
	private final String[] content;

	/**
	 * Constructor
	 * @param content
	 * 		The content as String array
	 */
	public FileProviderRow(final String[] content)
	{
		// The array is kept as passed in, so changes by the caller show through.
		this.content = content;

	}

	/**
	 * Set the next Value
	 * @param next
	 * 		the next row
	 */
	public void setNext(final FileProviderRow next)
	{
		this.next = next;
	}

	/**
	 * Check whether the row has a following row or not
	 * @return
	 * 		True if the row has a following row, false if not
	 */
	public boolean hasNext()
	{
		// The last row of the chain has a null next.
		return next != null;
	}

	/**
	 * Get the following row
	 * @return
	 * 		The following row
	 */
	public FileProviderRow next()
	{
		return next;
	}

	/**
	 * Get the content of the row
	 * @return
	 * 		The content of the row
	 */
	public String[] getContent()
	{
		return content;
	}

}
