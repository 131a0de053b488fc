/*
 * Prefixes the normal select text with MDX, and uses the single source's text, stripped of
 * surrounding double quotes, as the FROM part.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlMdxSelectStatement;

public class SqlMdxSelectStatement extends SqlSelectStatement implements ISqlMdxSelectStatement
{
	/**
	 * @see SqlSelectStatement#generate()
	 */
	@Override
	public String generate()
	{
		return super.generate();
	}

	/**
	 * @see SqlSelectStatement#generate(boolean)
	 */
	@Override
	public String generate(boolean secure)
	{
		// check support level
		if (getSystemRevision() >= 60)
		{
			// From revision 60 onward, the caller's secure flag is passed on unchanged.
			return "MDX " + super.generate(secure);
		}
		else
		{
			// older revisions do not get the secure form
			return "MDX " + super.generate(false);
		}
	}

	@Override
	protected String createFromPart(boolean secure)
	{
		if (source == null)
		{
		}

		String part = source.generatePart();
		// Strips exactly one pair of enclosing double quotes, so a quoted CUBE becomes CUBE.
		if (part.startsWith("\"") && part.endsWith("\""))
		{
			part = part.substring(1, part.length() - 1);
		}

		return part;
	}
}
