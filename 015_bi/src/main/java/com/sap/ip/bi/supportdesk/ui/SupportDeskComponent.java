/*
 * Picks the page to display, creating each page class once by name and keeping the instance for
 * later requests. doOnNodeReady chooses the initial page from the "DynPage" profile property, and
 * only when no page is set yet. setDynPage switches pages afterwards, and getPage returns the
 * current one.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.torberel.htmlb.page.DynPage;
import com.torberel.portal.htmlb.page.PageProcessorComponent;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.pom.IEvent;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.util.HashMap;

public class SupportDeskComponent extends PageProcessorComponent
{
  private DynPage  currentDynPage;
  /**
   * Cache keyed by class name; instances live as long as this component, so page state persists
   * across requests.
   */
  private final HashMap <String, SupportDeskDynPage> dynPages = new HashMap <String, SupportDeskDynPage> ();

  protected void doOnNodeReady(IPortalComponentRequest portalComponentRequest, IEvent event) 
  {
    if( currentDynPage == null)
    {
        String dynPageClassName = portalComponentRequest.getComponentContext().getProfile().getProperty(  "DynPage" );
        currentDynPage = getDynPage(dynPageClassName);
    }
  }
  
  public DynPage getDynPage(String className)
  {
      SupportDeskDynPage dynPage = dynPages.get(className);        
      
      if (dynPage != null)
      {
        return dynPage;
      }

      try
      {
          // Page classes need a public no-argument constructor and must extend SupportDeskDynPage;
          // any failure, including a wrong type, is rethrown as PortalRuntimeException.
          Class dynPageClass = Class.forName(className);
          dynPage = (SupportDeskDynPage)dynPageClass.newInstance();
          dynPage.setPortalComponent(this);          
          dynPages.put(className, dynPage);

          return dynPage;
      }
      catch (Exception e)
      {
          throw new PortalRuntimeException("Error while creating class '"+className+"'",  e);
      }
  }  
  
  public void setDynPage(String className)
  {
	  currentDynPage = getDynPage(className);
  }
  
  
  public void setDynPage(DynPage dynPage)
  {
  	this.currentDynPage = dynPage;
  }

  public DynPage getPage()
  {
    return currentDynPage;
  } 
}
