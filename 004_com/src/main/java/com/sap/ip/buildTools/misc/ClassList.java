/*
 * Lists the Java source and class files inside the zip archives named on the command line,
 * descends into archives nested in them, and prints each file as "archive: path".
 */
package com.sap.ip.buildTools.misc;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ClassList
{
	/**
	 * Holds one found file: its path inside the archive and the chain of archives it came from,
	 * such as "a.zip->lib/b.jar".
	 */
	static class Entry
	{
		String name;
		String archive;

		Entry (String name, String archive)
		{
			this.name = name;
			this.archive = archive;
		}

		public String toString()
		{
			return archive + ": " + name;
		}
	}

	/**
	 * Closes the file stream in finally even when reading fails; the archive is named by its
	 * absolute path.
	 */
	static void AddZip (List list, File zip) throws IOException
	{
		InputStream is = null;
		try
		{
			AddZip (list,  new BufferedInputStream (is = new FileInputStream (zip)),
							zip.getAbsolutePath(), "");
		}
		finally
		{
			if (is != null)
				is.close();
		}
	}

	/**
	 * The "unzipping" line is printed once, on the first entry, so a stream without entries prints
	 * nothing. Entries that are neither .java nor .class are read as nested archives from the same
	 * stream, indented two more spaces, and an IOException there skips only that entry.
	 */
	static void AddZip (List list, InputStream is, String name, String offset) throws IOException
	{
		boolean flag;
		ZipInputStream zis = new ZipInputStream (is);
		ZipEntry e;
		flag = true;
		while ((e = zis.getNextEntry()) != null)
		{
			if (flag)
			{
				System.out.println (offset + "unzipping " + name);
				flag =false;
			}
			String n = e.getName();
			if (!e.isDirectory())
			{
				if (n.endsWith (".java") || n.endsWith (".class"))
				{
					// Cuts the path before the first "/org/", otherwise "/com/", otherwise
					// "/java/", so "src/main/java/com/x/A.java" becomes "com/x/A.java". The
					// leading slash is required, so "org/x/A.class" stays whole.
					int ix = n.indexOf ("/org/");
					if (ix < 0)
						ix = n.indexOf ("/com/");
					if (ix < 0)
						ix = n.indexOf ("/java/");
					if (ix < 0)
						list.add (new Entry (n, name));
					else
						list.add (new Entry (n.substring (ix + 1), name));
				}
				else
				{
					// other entries are tried as nested archives
					try
					{
						AddZip (list, zis, name + "->" + n, offset + "  ");
					}
					catch (IOException io)
					{
					}
				}
			}
		}
	}

	public static void main (String[] args)
	{
		int c = 0;
		int argc = args.length;

		List list = new ArrayList();

		// Any unreadable file ends the run with status 1 before anything is listed.
		while (c < argc)
		{
			File f = new File (args[c++]);
			try
			{
				AddZip (list, f);
			}
			catch (IOException e)
			{
				System.err.println (f +": "+e);
				System.exit (1);
			}
		}

		System.out.println ("*** java and class files");
		for (Iterator i = list.iterator(); i.hasNext();)
		{
			System.out.println ("  "+i.next());
		}
	}
}
