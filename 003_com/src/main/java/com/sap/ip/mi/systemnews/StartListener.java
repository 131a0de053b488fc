/*
 * Listens for logons and, for each user who logs on, takes the News singleton and calls create
 * with that user's unique name. This resets the messages and listeners and reloads the saved file;
 * the cast requires that the singleton is a NewsImpl.
 */
package com.sap.ip.mi.systemnews;

import com.sap.ip.me.api.services.systemnews.News;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.LogonListener;

class StartListener implements LogonListener {
  
  public void userLoggedOn(User user) {
    String name = user.getUniqueName();
    NewsImpl ni = (NewsImpl)News.getInstance();    
    ni.create(name);   
  }
  
}
