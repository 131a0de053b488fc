package com.ixnolor.technology.buildTools.anttasks;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Purpose:
 * Finalizing and finalized disposable objects first get a second
 * chance during one or two more garbage collects. That's why it
 * can happen that (temporary) files (for a <fixcrlf> are not
 * freed (files nor objects) at the moment they like to be used inside
 * a <zip>. In this case the last finalizers are not invoked
 * yet and the new file(s) are not detected by <zip> although they
 * are fully available.
 * This task runs the garbage collector and finalizers
 * 'count' times: GC, then finalizers and another GC.
 *
 */
public class GarbageCollect
	extends Task {

	private boolean finalize;
	private boolean gc;
	private int cnt;

	public GarbageCollect() {
		finalize = true;
		gc = true;
		// By default each task runs ten passes.
		cnt = 10;
	}

	public void setFinalize( boolean b ) {
		finalize = b;
	}
	public void setGC( boolean b ) {
		gc = b;
	}
	public void setCount( String c ) {
		// A non-numeric count throws NumberFormatException; zero or a negative count runs no pass.
		cnt = Integer.parseInt( c );
	}

	public void execute() throws BuildException {
		// With both switches off, nothing runs and nothing is printed.
		if ( gc || finalize ) {
			for ( int c = cnt; c > 0; c -- ) {
				System.out.println( "running "
					+ (finalize ? "finalizer" : "")
					+ ((gc && finalize) ? " and " : "")
					+ (gc ? "garbage collection" : "") );
				if ( gc )
					System.gc();
				if ( finalize ) {
					System.runFinalization();
					// A second collection in the same pass frees objects released by the
					// finalizers that just ran.
					if ( gc )
						System.gc();
				}
			}
		}
	}
}
