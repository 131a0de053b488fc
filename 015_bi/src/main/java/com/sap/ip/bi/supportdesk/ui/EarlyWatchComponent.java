package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.earlywatch.EarlyWatch;
import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.torberel.portal.prt.component.AbstractPortalComponent;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.component.IPortalComponentResponse;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * Component that streams the EarlyWatch data as XML to the browser.
 */
public class EarlyWatchComponent extends AbstractPortalComponent
{
  static final String CONTENT_TYPE_TEXT_HTML 	= "text/html; charset=UTF-8";
  static final String CONTENT_TYPE_TEXT_XML 	= "text/xml; charset=UTF-8";

  /**
   * Writes the EarlyWatch settings as XML to the servlet response.
   *
   * @param componentRequest The object contains data related to the
   * request.
   * @param componentResponse The object represents the response to
   * client.
   */
  protected void doContent(IPortalComponentRequest componentRequest, IPortalComponentResponse componentResponse)
  {
	  // define primary content type for response
	  HttpServletResponse response = componentRequest.getServletResponse(true);
	  // Set before getWriter so that the writer uses the UTF-8 charset declared here.
	  response.setContentType(CONTENT_TYPE_TEXT_XML);

	  // headers to prevent browsers from caching any generated content
	  response.addIntHeader("Expires", 0);
	  response.addHeader("Pragma", "no-cache");
	  response.addHeader("Cache-Control", "no-cache");
	  
	  // print
	  try
	  {
		  // An IOException while getting the writer or writing is ignored, so the client may
		  // receive an empty or partial document.
		  PrintWriter o = response.getWriter();
		  EarlyWatch ew = new EarlyWatch();
		  ew.writeSettingsToPrintWriter(new J2eeProperties(componentRequest), o);
	  }
	  catch (IOException ioe)
	  {
		  // do nothing in case of exception
	  }
	  // Reached whether or not the write succeeded.
	  response.setStatus(HttpServletResponse.SC_OK);
    }
}
