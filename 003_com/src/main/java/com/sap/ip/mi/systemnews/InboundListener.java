/*
 * Handles inbound sync data for the method name SYSTEMNEWS. It parses the container's generic body
 * as XML through a ContentHandler, then passes the messages that handler collected to the shared
 * News instance.
 */
package com.sap.ip.mi.systemnews;

import com.sap.ip.me.api.services.systemnews.News;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.xmlParser.MIXMLParser;

import java.io.StringReader;

/**
 * This class is responsible for processing inbound system news
 * messages sent by the server.
 */
public class InboundListener implements InboundProcessor
{
	static final long serialVersionUID = 1;

	public String getMethodName()
	{
		return("SYSTEMNEWS");
	}

	public void process( InboundContainer inboundContainer )
	{
		String inbound = inboundContainer.getGenericBody();

		StringReader sr = new StringReader(inbound);
		MIXMLParser parser = new MIXMLParser();
		ContentHandler ch = new ContentHandler();
		parser.setContentHandler(ch);
		parser.parse(sr);

		// added becomes true only after a message passes the field check in endElement, so a body
		// whose messages were all discarded leaves News untouched.
		if (ch.added)
		{
			NewsImpl sni = (NewsImpl) News.getInstance();
			sni.addMessage( ch.messages, false );
		}
	}
}
