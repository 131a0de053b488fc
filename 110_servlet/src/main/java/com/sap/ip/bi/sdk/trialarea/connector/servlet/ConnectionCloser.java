/*
 * Listens for HTTP session destruction and then calls JDBCModel.closeAllConnections; session
 * creation does nothing.
 */
package com.sap.ip.bi.sdk.trialarea.connector.servlet;

import com.sap.ip.bi.sdk.trialarea.connector.servlet.model.JDBCModel;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Class to listen for destruction of session, in order to close any open connections.
 * 
 */
public class ConnectionCloser implements HttpSessionListener 
{
	/**
	 * Does nothing when a session is created.
	 * 
	 * @param se HttpSessionEvent
	 */
	public void sessionCreated(HttpSessionEvent se)
	{
		// do nothing
	}
	
	/**
	 * Destroys remaining open connections when session is destroyed.
	 * 
	 * @param se HttpSessionEvent
	 */
	public void sessionDestroyed(HttpSessionEvent se) 
	{
		try 
		{
			// The call takes no argument, so nothing about the ending session is passed to it.
			JDBCModel.closeAllConnections();
		} 
		catch (Exception e) 
		{
			// Any failure while closing reaches the container as an unchecked exception with this
			// fixed message.
			throw new RuntimeException("Failed while closing connections!");
		}
	}
}
