package com.sap.ip.me.api.services.systemnews;

/**
 * listener is being notified when system news messages are available
 *
 */
public interface NewsListener {
	
	/**
	 * notifies the listener that there are system news messages available
	 * 
	 * @param news system news data
	 * @return the result of the notification
	 */
	public boolean newMessages (News news);
	
	/**
	 * name of listener
	 * 
	 * @return name of listener
	 */
	public String name ();
	
}
