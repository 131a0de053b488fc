package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;

/**
 * Minimum connection manager implementation that doesn't do pooling.
 * 
 * Use the registered EventListener to receive connection events.
 * Managed connections are destroyed when they are closed or
 * report an error.
 *
 */
public class BIConnectionManager implements ConnectionManager {

	/**
	 * Both logging handles are static and shared by every listener instance.
	 */
	private static final Category loggingCat =
		BILoggingSetup.CONNECTION.getCategory();

	private static final Location loggingLoc =
		Location.getLocation(BIConnectionManager.class.getName());
	
	/**
	 * This field is read only at allocation time, so a listener set later reaches connections
	 * allocated afterwards, never earlier ones.
	 */
	private ConnectionEventListener listener = null;

	/**
	 * Attach the registered listener (if not null) to the 
	 * newly created connection. Simply return the connection.
	 */
	public Object allocateConnection(ManagedConnectionFactory mcf, ConnectionRequestInfo cxRequestInfo)
		throws ResourceException
	{
		// No Subject is passed, and every call creates a fresh managed connection since nothing is
		// pooled.
		ManagedConnection mc = mcf.createManagedConnection(null, cxRequestInfo);
		// The internal listener is registered before the caller's. It destroys the managed
		// connection on close or error.
		mc.addConnectionEventListener(new EventListener());
		if(listener!=null) {
			mc.addConnectionEventListener(listener);
		}
		// Returns the application-level handle, not the ManagedConnection itself.
		return mc.getConnection(null, cxRequestInfo);
	}

	/**
	 * Register the listener to receive connection events.
	 * @param listener
	 */
	public void setEventListener(ConnectionEventListener listener) {
		this.listener = listener;
		
	}
	
	private static final class EventListener implements ConnectionEventListener {

		public void connectionClosed(ConnectionEvent event) {
			close(event);
		}

		public void connectionErrorOccurred(ConnectionEvent event)
		{
			close(event);
		}

		/**
		 * Transaction events are ignored; only close and error events lead to destroy().
		 */
		public void localTransactionStarted(ConnectionEvent event) {
			
		}

		public void localTransactionCommitted(ConnectionEvent event) {
		}

		public void localTransactionRolledback(ConnectionEvent event) {
		}
		
		/**
		 * Each connection gets its own listener instance, so this lock only serialises events for
		 * one connection.
		 */
		protected synchronized void close(ConnectionEvent event) {
			// Events whose source is not a ManagedConnection are ignored.
			if (event.getSource() instanceof ManagedConnection) {
				try {
					((ManagedConnection) event.getSource()).destroy();
				} catch (ResourceException re) {
					// logged only - can't do anything about it 
					// anyway
					loggingCat.logThrowableT(500, loggingLoc,
						"Error closing connection. Cant't do anything.", re);
				}
			}
		}
	}
    
}
