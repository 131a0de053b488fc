/*
 * Holds a response body with its compressed flag and content length, and can watch the body for
 * stalled reads. The body is wrapped in a stream that counts the bytes consumed and records when
 * it is closed. getBody starts a low-priority thread that samples that count and closes the stream
 * once it has not moved for maxReadTime ms.
 */
package com.sap.ip.me.dsd;

import com.sap.ip.me.api.logging.Trace;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

class HttpResponse {
	private final ResponseBody body;
	private final boolean compressed;
	private final long maxReadTime;
	private long contentLength;

	private static final Trace TRACE = Trace.getInstance("MI/DSDSYNC");

	HttpResponse(InputStream body, boolean compressed, long contentLength,
			long maxReadTime) {
		this.body = new ResponseBody(body);
		this.compressed = compressed;
		this.contentLength = contentLength;
		this.maxReadTime = maxReadTime;
	}

	/**
	 * Each call with a positive maxReadTime starts a new checker thread, so calling it twice runs
	 * two checkers; with zero or less none runs.
	 */
	InputStream getBody() {
		if (maxReadTime > 0) {
			ReadTimeoutChecker readTimeOutChecker = new ReadTimeoutChecker(body, maxReadTime);
			Thread timeoutCheckerThread = new Thread(readTimeOutChecker);
			timeoutCheckerThread.setPriority(Thread.MIN_PRIORITY);// use min thread
			// priority
			// to ensure
			// checker WILL
			// run during
			// read is
			// blocking
			timeoutCheckerThread.start();
		}
		return body;
	}

	boolean isCompressed() {
		return compressed;
	}

	long getContentLength() {
		return contentLength;
	}

	/**
	 * This input stream is used to nearly provide exactly the same behavior as the make HTTP input stream.
	 */
	private static final class ResponseBody
		extends InputStream {
		private final InputStream body;
		private boolean closed = false;
		/**
		 * Bytes read or skipped so far; the timeout checker compares successive values to detect
		 * progress.
		 */
		private long readPos = 0;

		ResponseBody(InputStream body) {
			this.body = body;
		}

		boolean isClosed() {
			return closed;
		}

		long getReadPos() {
			return readPos;
		}

		public int available() throws IOException {
			return body.available();
		}

		/**
		 * Sets closed only after the wrapped stream closes, and the checker thread stops at its
		 * next wake-up once it sees it.
		 */
		public void close() throws IOException {
			body.close();
			closed = true;
		}

		public synchronized void mark(int readlimit) {
			body.mark(readlimit);
		}

		public boolean markSupported() {
			return body.markSupported();
		}

		public int read() throws IOException {
			readPos++;
			return body.read();
		}

		public int read(byte[] b, int off, int len) throws IOException {
			int readBytes = body.read(b, off, len);
			readPos += readBytes;
			return readBytes;
		}

		public int read(byte[] b) throws IOException {
			int readBytes = body.read(b);
			readPos += readBytes;
			return readBytes;
		}

		public synchronized void reset() throws IOException {
			body.reset();
		}

		public long skip(long n) throws IOException {
			long skippedBytes = body.skip(n);
			readPos += skippedBytes;
			return skippedBytes;

		}
	}

	/**
	 * Wakes every tenth of readTimeOut, e.g. every 12000 ms for 120000, and closes the body once
	 * the read position has stayed the same for more than readTimeOut ms since the last progress
	 * seen. It stops when the body is closed by anyone, when interrupted, or when its own close
	 * fails.
	 */
	private static final class ReadTimeoutChecker
		implements Runnable {

		private final ResponseBody body;
		private final long readTimeOut;
		private final long checkInterval;
		private long startTime;
		private long lastReadProgressTime;
		private long lastReadBytePos;

		ReadTimeoutChecker(ResponseBody body, long readTimeOut) {
			this.body = body;
			this.readTimeOut = readTimeOut;
			checkInterval = readTimeOut / 10;
		}

		public void run() {
			startTime = System.currentTimeMillis();
			lastReadBytePos = body.getReadPos();
			lastReadProgressTime = System.currentTimeMillis();
			while (!body.isClosed()) {
				try {
					Thread.sleep(checkInterval);
					if (body.isClosed()) {
						return;
					} else {
						long currentTime = System.currentTimeMillis();
						long currentBytePos = body.getReadPos();
						// Any change in position counts as progress and restarts the stall window.
						if (currentBytePos == lastReadBytePos) {
							if (currentTime > lastReadProgressTime + readTimeOut) {
								final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss:SS");
								TRACE.log(50, "Max read time of " + readTimeOut + " ms expired. "
										+ "HTTP response was received at " + formatter.format(new Date(startTime)) + ". Between "
										+ formatter.format(new Date(lastReadProgressTime)) + " and "
										+ formatter.format(new Date(currentTime)) + " client's read progress stopped at byte position "
										+ lastReadBytePos + ". Closing connnection manually. ");
								// After this close the loop condition is false, so the checker
								// ends.
								body.close();
							} else {
								continue;
							}
						} else {
							// read progress
							lastReadBytePos = currentBytePos;
							lastReadProgressTime = currentTime;
						}
					}
				} catch (InterruptedException e) {
					TRACE.logException(60,
									   "Error in read read timeout checker: Thread can not be interrupted. ",
									   e,
									   false);
					return;
				} catch (IOException e) {
					TRACE.logException(60,
							"Error in read read timeout checker: Can not close expired connection. ",
							e,
							false);
					return;
				}
			}
		}
	}
}
