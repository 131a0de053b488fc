/*
 * Ant task that rewrites every included file of its nested filesets in place, turning CR LF pairs
 * into LF. handle reads each file in seven-character chunks through transform, which shares one
 * State per file. That State lets a CR at the end of one chunk pair with an LF at the start of the
 * next; the collected chunks are then written back.
 */
package com.ixnolor.technology.buildTools.anttasks;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;

/*
 * <unixfile> replaces "\r\n" line ends with "\n" in the files of the filesets.
 */
public class UnixFile extends Task {

	protected Vector filesets = new Vector();

	public void addFileset(FileSet set) {
		filesets.addElement(set);
	}

	public void execute() throws BuildException {
		for (int i = 0; i < filesets.size(); i++) {
			FileSet fs = (FileSet) filesets.elementAt(i);
			DirectoryScanner ds = fs.getDirectoryScanner(project);
			File fromDir = fs.getDir(project);

			String[] srcFiles = ds.getIncludedFiles();
			for (int j = 0; j < srcFiles.length; j++) {
				File f = new File(fromDir, srcFiles[j]);
				handle(f);
			}
		}
	}

	private class State {
		boolean cr_pending;		// we read "\r" but have not seen NL yet 
	}

	private void handle(File f) {
		List data = new ArrayList();
		State state = new State();

		try {
			FileReader fr = new FileReader(f);
			// All output is held in memory before the file is deleted and rewritten. FileReader
			// and FileWriter use the platform default charset.
			char[] buf = new char[7];
			int n;
			while ((n=fr.read(buf, 0, buf.length)) > 0) {
				char[] b = transform(buf, n, state); 
				data.add(b); // collect output chunks
			}
			fr.close();

			f.delete();
			FileWriter fw = new FileWriter(f);
			for (Iterator i=data.iterator(); i.hasNext(); ) {
				buf = (char[]) i.next();
				fw.write(buf, 0, buf.length);
			}
			fw.close();

		} catch (Exception e) {
			throw new BuildException("cannot transform file " + f + ": " + e);
		}
	}

	private char[] transform(char[] buf, int l, State state) {
		final char cr = '\r';
		final char lf = '\n';
		// start marks a CR held back from the previous chunk; it is emitted at the front unless
		// this chunk begins with LF.
		boolean start = state.cr_pending;
		int j, k;

		// shift left and replace "\r\n" with EOL
		for (j=0, k=0; k < l; k++) {
			// On LF after CR, stepping j back overwrites the CR already copied, so a, CR, LF, b
			// becomes a, LF, b. If the CR came from the previous chunk (j is 0), clearing start
			// drops it instead.
			if (state.cr_pending && buf[k] == lf) {
				if (j > 0)
					j--;
				else
					start = false;
			}
			state.cr_pending = buf[k] == cr;
			buf[j++] = buf[k];
		}

		// a trailing "\r" is held back until the next chunk is seen
		if (state.cr_pending)
			j--;

		char b[];
		int i;
		// Example: chunk "a CR" yields "a" with the CR pending. A following chunk "LF b" then
		// yields "LF b", while a following "x" yields "CR x".
		if (start) {
			b = new char[1+j];
			b[0] = cr;
			i = 1;
		}
		else {
			b = new char[j];
			i = 0;
		}
		for (int n=0; n < j; n++)
			b[i++] = buf[n];
		return b;
	}

	/**
	 * Debug helper printing the pending flag and the first l character codes.
	 */
	void print(char[] buf, int l, State state) {
		System.out.print("line: " + state.cr_pending + ":");
		for (int i=0; i < l; i++)
			System.out.print(" " + (int) buf[i]);
		System.out.println();
	}
}
