package com.sap.ip.me.dsd;

import java.io.IOException;
import java.io.Reader;

/**
 * Reader that reports the percentage of characters read from the parent reader 
 */
class ProgressReader extends Reader {

	private final Progress progress;
	private final int size;
	private final Reader parent;
	private int readChars = 0;

	/**
	 * Creates a ProgressReader
	 * 
	 * @param parent
	 *            the reader to be read.
	 * @param progress
	 *            the progress to report to.
	 * @param size
	 *            the total number of characters expected.
	 */
	public ProgressReader(Reader parent, Progress progress, int size) {
		this.parent = parent;
		this.progress = progress;
		this.size = size;
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.Reader#read(char[], int, int)
	 */
	public int read(char[] cbuf, int off, int len) throws IOException {

		int result =  parent.read(cbuf, off, len);
		// End of stream returns -1, which must not lower the count.
		if (result > 0)
			readChars += result;
		updateProgress() ;
		
		return result;
	}

	/**
	 * 
	 * @see java.io.Reader#close()
	 */
	public void close() throws IOException {
		parent.close();
		// Forces completion on close, even if fewer than size characters were read.
		progress.setProgressValue(1.0d);
	}

	private final void updateProgress () {
		// For example, 250 of 1000 characters gives 0.25. With size 0 the quotient is NaN or
		// Infinity, which setProgressValue rejects, so the value does not change.
		double nextProgressValue = ((double) readChars / (double) size);
		progress.setProgressValue(nextProgressValue);
	}
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.Reader#mark(int)
	 */
	public void mark(int readAheadLimit) throws IOException {
		parent.mark(readAheadLimit) ;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.Reader#markSupported()
	 */
	public boolean markSupported() {
		return parent.markSupported() ;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.Reader#read()
	 */
	public int read() throws IOException {
	    
		int result = parent.read() ;
		if (result != -1)
			readChars++;
		
		updateProgress() ;
		
		return result ;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.Reader#read(char[])
	 */
	public int read(char[] cbuf) throws IOException {
	    
		int result = parent.read(cbuf);
		if (result > 0)
			readChars += result;
		
		updateProgress() ;
		
		return result ;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.Reader#ready()
	 */
	public boolean ready() throws IOException {
		return parent.ready();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.Reader#reset()
	 */
	public void reset() throws IOException {
		// readChars is not rewound, so characters read again after reset are counted again.
		parent.reset() ;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.Reader#skip(long)
	 */
	public long skip(long n) throws IOException {
	    
	    long result = parent.skip(n);
		// Skipped characters count as read, so skipping still advances progress.
		readChars += (int) result;
		
		updateProgress() ;
		return result;
	}

}
