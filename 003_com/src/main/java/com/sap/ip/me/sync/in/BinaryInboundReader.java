package com.sap.ip.me.sync.in;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.sync.BinaryReader;
import com.sap.ip.me.sync.SyncMonitor;
import com.sap.ip.me.sync.utils.HelperBinaryReadWrite;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reader implementation for a binary inbound file.
 * 
 */
public class BinaryInboundReader extends BinaryReader implements SyncInboundReader,
		PrologInformation {

	/** Sync counter in */
	private static long syncCountIn = 0;
	
	/** File containing the current inbound sync counter */
	private static File counterFile = null;

	/** prolog */
	private String prolog = null;

	/** status */
	private String status = null;

	/** execution time */
	private long executionTime = -1;

	/** headertype */
	private String headertype = null;

	/** flag pointing to more packages */
	private boolean morePackages = false;

	/** sync counter */
	private long syncCounter = -1;

	/** exceptioninfocode */
	private String exceptionInfoCode = null;
	
	/** flag pointing to old data */
	private boolean oldData = true;
	
	/**
	 * Creates a binary inbound reader.
	 * 
	 * @param in
	 *            Inbound stream.
	 * @param buffersize
	 *            Size of the read buffer.
	 * @throws Exception
	 *             thrown, if file couldn't be accessed.
	 */
	public BinaryInboundReader(InputStream in, int buffersize) throws Exception {
		super(in, buffersize);
		// Static, so the path is fixed by the first reader constructed and shared by every later
		// one.
		if(counterFile == null) {
			String folder = Configuration.getInstallationDirectory() + File.separator + "sync";
			counterFile = new File(folder, "synccount.in");
		}
		// Must precede readProlog, which compares the received counter with syncCountIn.
		readInboundCounterFromFile();
		readProlog();
	}

	public final String getExceptionInfoCode() {
		return exceptionInfoCode;
	}

	public final long getExecutionTime() {
		return executionTime;
	}

	public final String getHeadertype() {
		return headertype;
	}

	public final boolean isMorePackages() {
		return morePackages;
	}

	public final String getProlog() {
		return prolog;
	}

	public final String getStatus() {
		return status;
	}

	public final long getSyncCounter() {
		return syncCounter;
	}

	/**
	 * Reads the prolog from the input file.
	 * 
	 * @throws SyncException
	 *             thrown, if some error occurs with the mobileadapter or an IO
	 *             error occurs.
	 */
	private final void readProlog() throws SyncException {
		unconsumedContentlen = 0;
		try {
			// <sync_id>
			fillBuffer(6);
			for (int i = 0; i < HelperBinaryReadWrite.SYNC_ID.length; i++) {
				if (buffer[index] != HelperBinaryReadWrite.SYNC_ID[i]) {
					throw new SyncException("Format of the synchronization inbound file is not supported; Check sync gateway");
				}
				index++;
			}
			// <syncversion>: minimum supported version
			long version = this.getLong();
			// Streams older than version 251300 are rejected.
			if (version < 251300L) {
				throw new SyncException("Format of the synchronization inbound file is not supported; Check sync gateway");				
			}
			// start <prolog>
			short tag = this.getShort();
			// Tag 4095 carries an exception info code in place of a prolog; it always ends in a
			// SyncException.
			if (tag == 4095) {
				// exception info code
				short exceptioncode = this.getShort();
				// read detailed error message
				String detailedMessage = null;
				// The detailed message is optional; a failure to read it only shortens the log
				// entry.
				try {
					detailedMessage = this.getString();
				} catch (Exception ex) {
					detailedMessage = null;
				}
				if (detailedMessage == null || detailedMessage.length() == 0) {
					trace.log(50, "Received exception info code " + exceptioncode);
				} else {
					trace.log(50, "Received exception info code {0} and detailed message \"{1}\"", Short
							.toString(exceptioncode), detailedMessage);
				}
				throw new SyncException("EXCEPTION_INFO_CODE=" + exceptioncode);
			} else if (tag != 0) {
				throw new SyncException("Format of the synchronization inbound file is not supported; Check sync gateway");
			} else {
				// <systemId>
				this.prolog = this.getString();
			}

			// <status>
			this.status = String.valueOf(this.getChar());
			
			// <exectime>
			String lastToken = this.getString();
			// An empty execution time becomes -1, which makes the check below reject the package.
			if (lastToken == null || lastToken.length() == 0) {
				trace.log(60, "Execution time is not set; either old data received or processing wihtin middleware failed.");
				this.executionTime = -1;
			} else {
				try {					
					this.executionTime = Long.parseLong(lastToken);
				} catch (Exception ex) {
					trace.logException(60, "Cannot parse execution time: " + lastToken, ex, true);
					this.executionTime = -1;
				}
			}

			// Headertype is fixed
			this.headertype = "MEREPLICATION";

			// <morepackages>
			char c = this.getChar();
			// Only 'X' or 'x' means more packages follow.
			this.morePackages = 'X' == c || 'x' == c;
			
			// <syncCount>
			lastToken = this.getString();
			try {
				this.syncCounter = Long.parseLong(lastToken);
				// A valid counter is written to the counter file here, before the execution time
				// check below.
				oldData = !isSyncCountValid(syncCounter);
			} catch (Exception ex) {
				trace.logException(50, "Cannot parse sync counter: " + lastToken, ex, true);
				ex.printStackTrace(System.err);
				this.syncCounter = -1;
				throw new SyncException("Synchronization inbound file is corrupted");
			}
			
			if (oldData || this.executionTime < 0) {
				throw new SyncException("Received old data, ignored inbound data");
			}
			// finished reading <prolog>
		
			tag = this.getShort();
			// Tag 3855 ends the prolog. The next tag is read ahead into lastTag; end of file maps
			// to 1799.
			if (tag != 3855) {
				throw new SyncException("Format of the synchronization inbound file is not supported; Check sync gateway");
			} else {
				lastTag = tag;
				try {
					lastTag = this.getShort();
				} catch (EOFException eof) { // file contains just prolog and epilog
					lastTag = 1799;
				}
			}			
		} catch (Exception ex) {
			// print exception; no stracktrace when old data was received
			if (!(ex instanceof SyncException) || !((SyncException)ex).isOldDataReceived()) {
				trace.logException(60, "Exception while reading prolog from inbound stream", ex, true);
			}
			// try to finalize input stream, hopefully can be reused
			finalizeInputStream();
			if (ex instanceof SyncException) { // rethrow
				throw (SyncException) ex;
			} else {
				throw new SyncException("Synchronization inbound file is corrupted");
			}
			
		}
	}

	/**
	 * Checks if received sync counter is valid or not.
	 * 
	 * @param syncCounterToCompare
	 *            Received counter
	 * @return true, if counter is valid false otherwise
	 * @throws IOException
	 */
	private final boolean isSyncCountValid(final long syncCounterToCompare) throws IOException {
		boolean result = false;
		// check counter: valid counter is greater than the current inbound counter
		// also we have a special case and
		// handle a received initial sync counter of 0 if current sync coutner is > 0.
		if (syncCounterToCompare <= syncCountIn && (syncCounterToCompare != 0 || syncCountIn != 0) ) {
			if (syncCounterToCompare == 0 && syncCountIn > 0) {
				trace.log(60, "Received initial sync counter {0} although current sync counter was {1}",
						String.valueOf(syncCounterToCompare), String.valueOf(syncCountIn));
				// the server starts again at 0, so the stored counter starts again too
				syncCountIn = syncCounterToCompare;
				writeInboundCounterToFile();
				result = true;
			}
		} else {
			// The file is rewritten on every accepted advance, so the counter survives restarts.
			syncCountIn = syncCounterToCompare;
			writeInboundCounterToFile();
			result = true;
		}
		trace.log(80, "Received sync counter {0} is {1}valid", String.valueOf(syncCounterToCompare), result ? "" : "not ");
		return result;
	}

	/**
	 * Reads the current sync counter in from file.
	 * 
	 * @throws IOException
	 *             Error occurred.
	 */
	private final synchronized void readInboundCounterFromFile() throws IOException {
		DataInputStream in;
		// A missing file starts at -1, so the first counter received, even 0, is valid.
		if (!counterFile.exists()) {
			// first call, so file has to be created
			File parentDir = new File(counterFile.getParent());
			// make sure that "sync" folder exists
			parentDir.mkdirs();
			// init syncCount to "-1", so the first received counter is valid
			syncCountIn = -1;
			writeInboundCounterToFile();
			trace.log(60, "Created new sync counter file");
		} else {
			in = new DataInputStream(new FileInputStream(counterFile));
			// The file holds a single long in DataOutputStream format.
			syncCountIn = in.readLong();
			trace.log(80, "Read current inbound counter from file: " + syncCountIn);
			in.close();
		}
	}

	/**
	 * Writes the current sync counter in to file.
	 * 
	 * @throws IOException
	 *             Error occurred.
	 */
	private final synchronized void writeInboundCounterToFile() throws IOException {
		DataOutputStream out;
		out = new DataOutputStream(new FileOutputStream(counterFile));
		out.writeLong(syncCountIn);
		out.close();
	}

	/**
	 * Resets the current inbound counter to zero.
	 * 
	 * @throws IOException
	 *             Error occurred.
	 */
	public static final synchronized void resetInboundCounter() throws IOException {
		DataOutputStream out;
		syncCountIn = 0;
		out = new DataOutputStream(new FileOutputStream(counterFile));
		out.writeLong(syncCountIn);
		out.close();
	}
	
	/** 
	 * {@inheritDoc}
	 * 
	 * @throws SyncException if the sync monitor data cannot be read
	 */
	public final void readAndUpdateSyncMonitor(SyncMonitor monitor) throws SyncException {
		// only act on sync monitor data
		if (lastTag != 770) {
			// Sync monitor data is present only when the read-ahead tag is 770.
			return;
		}
		try {
			// read sync monitor data
			// <servertimestamp>
			String serverNetworkStart = this.getString();
			// <syncGuid>
			String newSyncGUID = this.getString();

			// Must come before setSyncCycleGUID, whose save then persists the network time just
			// computed.
			monitor.setServerSendingTime(serverNetworkStart);
			monitor.setSyncCycleGUID(newSyncGUID);

			// <syncmonitor Footer>
            short tag = this.getShort();
            // Tag 771 closes the monitor block. As after the prolog, the next tag is read ahead,
            // and end of file maps to 1799.
            if (tag != 771) {
            	throw new SyncException("Format of the synchronization inbound file is not supported; Check sync gateway");
            }
			
            lastTag = tag;
            try {
            	lastTag = this.getShort();
            } catch (EOFException eof) { // file contains just prolog and epilog and syncmonitor data
            	lastTag = 1799;
            }
		} catch (Exception ex) {
			// print exception; no stracktrace when old data was received
			if (!(ex instanceof SyncException) || !((SyncException)ex).isOldDataReceived()) {
				trace.logException(60, "Exception while reading prolog from inbound stream", ex, true);
			}
			// try to finalize input stream, hopefully can be reused
			finalizeInputStream();
			if (ex instanceof SyncException) { // rethrow
				throw (SyncException) ex;
			} else {
				throw new SyncException("Synchronization inbound file is corrupted");
			}
			
		}
	}

}
