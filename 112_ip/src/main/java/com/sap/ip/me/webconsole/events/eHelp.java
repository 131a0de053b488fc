/*
 * Prepares the F4 help list. show records which form called it, flips a tree's expanded flag when
 * asked, stores an optional target index and loads the help entries into F4HELP. The entry count
 * is kept in a static field read through getListSize. MCEXPANDED and DTEXPANDED are the session
 * attribute names used for tree flags.
 */
package com.sap.ip.me.webconsole.events;

import com.sap.ip.me.webconsole.F4Help;

import java.util.ArrayList;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * eHelp. Event passing class for help
 */
public class eHelp {

  /** Session context name in/for application tree  */
  static public String MCEXPANDED = "MCEXPANDED";
  /** Session context name in/for data tree  */
  static public String DTEXPANDED = "DTEXPANDED";
  /** Toggle tree  */
  private static String TOGGLE_TREE ="toggleTree";
 /** Number of help entries   */
  private static int listSize = 0;  
  
  static public HttpServletRequest show(HttpServletRequest request) {
    // indicates from which form the request has come
    saveCallingFormInSession(request);
    // toggle tree
    toggleTree(request);    
    targetForRequest(request);
    
    F4Help f4Help = new F4Help();
    ArrayList helpList = f4Help.getEntries(request);
    request.getSession().setAttribute("F4HELP", helpList);
    // listSize is static and shared by all requests, holding the size of the most recently loaded
    // list.
    listSize = helpList.size();  
    return request;
  }
  
  static private void saveCallingFormInSession(HttpServletRequest request) {
    String form = ((ServletRequest)request).getParameter("CALLED_FLAG");
    // A missing CALLED_FLAG is stored as "OLD".
    if (null == form) {
      form = "OLD";
    }
    request.getSession().setAttribute("CALLED_FLAG", form);
  } 
  
  
  private static void targetForRequest(HttpServletRequest request) {
    String targetForRequest =  ((ServletRequest)request).getParameter("targetIndex");
    // A missing targetIndex stores null, which clears any index left from an earlier call.
    if (null == targetForRequest) {
      request.getSession().setAttribute("targetIndex", null);
    }
    else {
      _targetForRequest(request, targetForRequest);
    }
  }
  
  
  private static void _targetForRequest(HttpServletRequest request, String targetForRequest) {
    // A non-numeric targetIndex makes parseInt throw NumberFormatException, which ends show before
    // any entries are loaded.
    request.getSession().setAttribute("targetIndex", new Integer(Integer.parseInt(targetForRequest)));
  }
  
  
  static public int getListSize() {
    return listSize;
  }


  private static void toggleTree( HttpServletRequest request) {
    String treeToToggle = ((ServletRequest)request).getParameter( TOGGLE_TREE );
    // Without a toggleTree parameter, no tree flag changes.
    if ( null == treeToToggle ) return;
    _toggle(request, treeToToggle);
  } 
  
  private static void _toggle(HttpServletRequest request, String nameOfTree) {
    // The parameter value is used as the attribute name, e.g. toggleTree=MCEXPANDED. A first
    // toggle on an absent flag sets true, and later toggles flip it.
    Boolean treeIsExpanded = (Boolean) request.getSession().getAttribute( nameOfTree );
    if (null == treeIsExpanded) {
      request.getSession().setAttribute( nameOfTree, new Boolean( true ));
      return;
    }
    else {
      request.getSession().setAttribute(nameOfTree,  new Boolean( !treeIsExpanded.booleanValue() ));
      return;
    }
  }

}
