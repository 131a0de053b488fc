/*
 * Keeps the logged-on user's system news messages, saves them as a small XML file under the
 * installation directory, and tells listeners or opens a window when new ones arrive. The
 * constructor registers a logon listener, and each logon calls create, which resets the message
 * and listener lists, registers the inbound and sync listeners once, and reloads the file through
 * addMessage(Vector, true). Received messages come in through addMessage(Vector, false). changed
 * then drops expired entries, rewrites the file and calls the listeners. getIterator and
 * messagesAvailable drop expired messages first and only match messages whose language is "all" or
 * the configured sync language.
 */
package com.sap.ip.mi.systemnews;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.services.systemnews.Message;
import com.sap.ip.me.api.services.systemnews.News;
import com.sap.ip.me.api.services.systemnews.NewsIterator;
import com.sap.ip.me.api.services.systemnews.NewsListener;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.xmlParser.MIXMLParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class NewsImpl extends News {
  
  // The processortype.
  static final String ProcessorName    = "SYSTEMNEWS";
  
  // All tags for parsing/building the XML data-file.
  static final char   XML_NEWS         = 'n';
  static final char   XML_MESSAGE      = 'm';
  static final char   XML_ERROR        = 'e';
  static final char   XML_ID           = 'i';
  static final char   XML_TEXT         = 'c';
  static final char   XML_LANGUAGE     = 'l';
  static final char   XML_TIMETOLIVE   = 't';
  static final char   XML_DATE         = 'd';
  static final char   XML_AUTHOR       = 'a';
  static final char   XML_READBY       = 'r';
  static final char   XML_DELETED      = 'x';
  static final String XML_ALL_LANGUAGES = "all";
  
  /**
   * Lower-cased name of the current user, set by create on each logon; it is written as a reader
   * of messages and static, so every NewsImpl shares it.
   */
  private static String username;
  
  /**
   * Registered with the user manager in the constructor so that each logon calls create.
   */
  private StartListener startlistener = new StartListener();
  /**
   * MessageImpl objects in the order they were added; null until the first create.
   */
  private Vector messages;
  private SyncListener sync;
  private InboundListener inbound;
  
  /**
   * NewsListener objects; null until create runs, and emptied on every logon, so listeners must be
   * added after logon.
   */
  private Vector listener;
  
  public NewsImpl() {
    
    UserManagerImpl umi = (UserManagerImpl)UserManager.getInstance();
    umi.addLogonListener(startlistener);
  }
  
  // Create start tag
  
  final char[] tag(char tag) { 
    // For example, tag('n') gives "<n>"; ctag gives the matching "</n>".
    char chars[] = new char[3];
    chars[0] = '<';
    chars[1] = tag;
    chars[2] = '>';
    return chars;
    
  }
  
  // Create stop tag
  
  final char[] ctag(char tag) {
    
    char chars[] = new char[4];
    chars[0] = '<';
    chars[1] = '/';
    chars[2] = tag;
    chars[3] = '>';
    return chars;    
  }
  
  public void addListener(NewsListener nl) {
    listener.addElement(nl);
  }
  
  public boolean isRegistered(NewsListener snl) {
    return listener.contains(snl);
  }
  
  public boolean removeListener(NewsListener snl) {
    return listener.removeElement(snl);
  }
  
  public NewsIterator getIterator() {
    // By default all messages are returned, not only unread ones, and expired messages are removed
    // first.
    return getIterator(false, true);
  }
  
  public NewsIterator getIterator(boolean unreadOnly, boolean checkDates) {
    Vector OutList = new Vector();
    boolean store = false;
    
    if (checkDates)
      store = checkExpiryDates();
    
    // Walks from the end, so the iterator yields the most recently added message first.
    int i = messages.size() - 1;
    for (; i >= 0 ; i--) {
      MessageImpl sn = (MessageImpl)messages.elementAt(i);
      if (!unreadOnly || sn.isNew()) {
        String lang = sn.getLanguage().toLowerCase();
        // With the property unset, client_lang is empty, so only messages marked "all" pass.
        String client_lang = Configuration.getInstance().getProperty("MobileEngine.Sync.Language", "").toLowerCase();
        if (lang.equals(XML_ALL_LANGUAGES) || lang.equals(client_lang)) {
          // The caller gets a clone, while the reader name below is added to the stored message.
          MessageImpl snc = (MessageImpl)sn.clone();
          OutList.addElement(snc);
          if (sn.isNew()) {
            sn.addReadby(NewsImpl.getUsername());
            // A just-received message is already written with the current user as reader by
            // getMessagesAsXML, so only older messages force a rewrite.
            if (!sn.getJustReceived())
              store = true;
          }
        }
      }
    }
    
    // Writes once after the loop when expired messages were dropped or older messages gained a
    // reader.
    if (store)
      storeMessages();
    
    // Iterates over the snapshot list, so later changes to messages don't affect it.
    return new NewsIteratorImpl(OutList);
  }
  
  public boolean messagesAvailable(boolean newMessagesOnly) {
    if (checkExpiryDates())
      storeMessages();
    
    Enumeration iter = messages.elements();
    while (iter.hasMoreElements()) {
      MessageImpl sn = (MessageImpl)iter.nextElement();
      String lang = sn.getLanguage().toLowerCase();
      String client_lang = Configuration.getInstance().getProperty("MobileEngine.Sync.Language", "").toLowerCase();
      if (lang.equals(XML_ALL_LANGUAGES) || lang.equals(client_lang)) {
        // Returns on the first match; with newMessagesOnly false, any message in a matching
        // language counts.
        if (!newMessagesOnly || sn.isNew())
          return true;
      }
    }
    
    return false;
  }
  
  public void showWindowInAWTEnvironment() {
    // Unlike the automatic showWindow path, this passes true to MessageWindow.
    new MessageWindow(true);   
  }
  
  
  // Getter and Setter for the username.
  
  static String getUsername() {
    return username;
  }
  
  static void setUsername(String name) {
    // For example, "Alice" is stored as "alice".
    username =name.toLowerCase();
  }
  
  // Remove all current messages and listeners, set the username and load all messages.
  
  void create(String username) {
    
    // Each logon drops the previous user's messages and all registered listeners before reloading
    // from the file.
    messages = null;
    listener = null;
    setUsername(username);
    messages = new Vector();
    listener = new Vector();
    
    // The inbound and sync listeners are created and registered only on the first logon and then
    // kept for later logons.
    if (inbound == null) {
      inbound = new InboundListener();

      InboundProcessorRegistry ipr = InboundProcessorRegistry.getInstance();
      ipr.register(inbound);
    }
    
    if (sync == null) {
      sync = new SyncListener();

      SyncEventRegistry ser = SyncEventRegistry.getInstance();
      ser.addSyncEventListener(sync);
    }
    
    loadMessages();    
  }
  
  
  // Add a MessageImpl. First try to look if we have already a message with the same message-id.
  // If yes, check if the internal texts are equal. If they are equal, get the "read-by"-users.
  // Add the new message.
  
  void addMessage(MessageImpl m) {
    Enumeration iter = messages.elements();
    while (iter.hasMoreElements()) {
      MessageImpl inlist = (MessageImpl)iter.nextElement();
      // A message with an id already in the list replaces the old one; its readers are kept only
      // if the text is unchanged, so an edited message counts as unread again.
      if (inlist.getID() == m.getID()) {
        if (inlist.getInternalText().equals(m.getInternalText())) {
          Vector readby = inlist.getReadby();
          m.setReadby(readby);
        }
        messages.removeElement(inlist);
      }
    }
    // The new or replacing message always goes to the end of the list.
    messages.addElement(m);
  }
  
  
  // Add MessageImpls. If we are loading the "cached" messages (fromFile = true) then don't set the "just received" flag.
  // Deleted messages remove the first message with the same id.
  
  void addMessage(Vector v, boolean fromFile) {
    Enumeration iter = v.elements();
    boolean messageAdded = false;
    while (iter.hasMoreElements()) {
      MessageImpl smi = (MessageImpl)iter.nextElement();
      if (!smi.getDeleted()) {
        // Messages loaded from the file are not flagged as just received; only messages received
        // now are.
        if (!fromFile)
          smi.setJustReceived(true);
        addMessage(smi);
        messageAdded = true;
      }
      else {
        // A deleted entry removes only the first stored message with its id and does not count as
        // an added message.
        Enumeration iter_delete = messages.elements();
        while (iter_delete.hasMoreElements()) {
          Message inlist = (Message)iter_delete.nextElement();
          if (inlist.getID() == smi.getID()) {
            messages.removeElement(inlist);
            break;
          }
        }
      }
    }

    // Runs once for the whole batch, even when it added nothing.
    changed(fromFile, messageAdded);

  }
    
  void changed(boolean fromFile, boolean messageAdded) {
    boolean removed = checkExpiryDates();
    
    // After receipt the file is always rewritten; after a load it is rewritten only when expired
    // messages were removed.
    if (!fromFile || (fromFile && removed))
      storeMessages();
    
    if (messageAdded) {
      boolean handlerFound = callListener();
      // The window opens only when no listener returned true and at least one unread message
      // matches the client language.
      if (!handlerFound && messagesAvailable(true))
        showWindow();
      
    }
    
  }
  
  // Check all messages and remove messages, which are older than Now.
  
  boolean checkExpiryDates() {
    boolean change = false;
    
    long NowMillis = new Date().getTime();
    
    // Check all messages
    
    for (int i = messages.size() - 1; i >= 0; i--) {
      // Walks backwards so removeElementAt doesn't shift messages that have not been checked yet.
      Message message = (Message)messages.elementAt(i);
      
      Calendar ExpiryDate =  message.getExpiryDate();
      long ExpiryDateMillis = ExpiryDate.getTime().getTime();
      
      // For example, an expiry of 1000 ms and a current time of 1001 ms removes the message; equal
      // times keep it.
      if (NowMillis > ExpiryDateMillis) {
        messages.removeElementAt(i);
        change = true;
      }      
    }
    
    return change;
  }
  
  
  // Save all messages as XML-file.
  
  void storeMessages() {
    String xml = getMessagesAsXML();
    
    try { 
      
      String inst_dir = Configuration.getInstallationDirectory();
      File dir = new File( inst_dir, "news" );
      
      if (!dir.exists())
        dir.mkdirs();
      
      File file = new File(dir, "messages.xml");
      
      // The old file is deleted and then written again in full from the current list.
      if (file.exists())
        file.delete();
      
      FileWriter writer = new FileWriter(file);
      
      writer.write(xml);
      writer.close();
    }
    catch (IOException e) {
      // Write errors are only logged, so the in-memory list and the file can differ afterwards.
      AppLog.getInstance("MI/SystemNews").logException(50, "SystemNews: Error writing message file", e , true);
    }
    
  }
  
  
  // Load all messages from the XML-file.
  
  void loadMessages() {
    String xml = new String();
    
    try { 
      String inst_dir = Configuration.getInstallationDirectory();      
      File dir = new File( inst_dir, "news" );
            
      if (!dir.exists()) {
        dir.mkdirs();
      }
            
      File file = new File(dir, "messages.xml");
            
      // With no file the list stays empty and no listeners are called.
      if (!file.exists())
        return;
      FileReader reader = new FileReader(file);
      BufferedReader breader = new BufferedReader(reader);
      
      String s;
      // Lines are joined with no separator, so line breaks inside the file are lost.
      while((s = breader.readLine()) != null) {
        xml += s;
      }
      
      breader.close();
      reader.close();
    }
    catch (IOException e) {
      AppLog.getInstance("MI/SystemNews").logException(50, "SystemNews: Error writing message file", e , true);
      return;
    }    
    
    StringReader sr = new StringReader(xml);
    
    MIXMLParser parser = new MIXMLParser();
    ContentHandler ch = new ContentHandler();
    parser.setContentHandler(ch);
    parser.parse(sr);
    
    // Loaded messages go through addMessage with fromFile true, so they are merged by id and only
    // pruned and saved if expired.
    if (ch.added)
      addMessage(ch.messages,true);   
    
  }
  
  
  // Create the XML-string from all messages.
  
  String getMessagesAsXML() {
    StringBuffer xml = new StringBuffer();
    
    // For example, a message with id 7 starts as "<n><m><i>7</i><c>" followed by its text.
    xml.append(tag(XML_NEWS));
    
    Enumeration iter = messages.elements();
    
    while (iter.hasMoreElements()) {
      MessageImpl sm = (MessageImpl)iter.nextElement();
      xml.append(tag(XML_MESSAGE));
      
      xml.append(tag(XML_ID));
      xml.append(sm.getID());
      xml.append(ctag(XML_ID));
      
      xml.append(tag(XML_TEXT));
      xml.append(sm.getInternalText());
      xml.append(ctag(XML_TEXT));
      
      xml.append(tag(XML_LANGUAGE));
      xml.append(sm.getLanguage());
      xml.append(ctag(XML_LANGUAGE));
      
      xml.append(tag(XML_DATE));
      // The expiry date is written as milliseconds since the epoch.
      xml.append(sm.getExpiryDate().getTime().getTime());
      xml.append(ctag(XML_DATE));
      
      xml.append(tag(XML_AUTHOR));
      xml.append(sm.getAuthor());
      xml.append(ctag(XML_AUTHOR));
      
      Enumeration enum_readby = sm.getReadby().elements();
      while (enum_readby.hasMoreElements()) {
        xml.append(tag(XML_READBY));
        xml.append(enum_readby.nextElement());
        xml.append(ctag(XML_READBY));
      }
      
      // A just-received message is saved with the current user as reader, even if the user was
      // already among its readers.
      if (sm.getJustReceived()) {
        xml.append(tag(XML_READBY));
        xml.append(NewsImpl.getUsername());
        xml.append(ctag(XML_READBY));
      }
      
      xml.append(ctag(XML_MESSAGE));
    }
    
    xml.append(ctag(XML_NEWS));
    
    String xmlString = xml.toString();
    
    return xmlString;
    
  }
  
  // Call the listeners.
  
  boolean callListener() {
    boolean handler_found = false;
    Enumeration iter = listener.elements();
    
    while (iter.hasMoreElements()) {
      NewsListener snl = (NewsListener)iter.nextElement();
      try {
        // Every listener is called even after one returns true; the result is true if any of them
        // returned true.
        if (snl.newMessages(this))
          handler_found = true;
      }
      catch(Exception e) {
        AppLog.getInstance("MI/SystemNews").logException(50, "SystemNews: Error occured in SystemNews listener \""+snl.name()+"\"", e , true);
      }
    }    
    
    return handler_found;
  }
  
  void showWindow() {
    boolean showWindow = false;
    boolean showAllMessages = false;
    
    String runtime = Configuration.getMERuntime();
    // Under tomcat the window opens only when the running application is not the framework itself
    // and MobileEngine.SystemNews.ShowAWT is true; when the framework is running, nothing opens.
    if (runtime.equalsIgnoreCase("tomcat")) {
      ApplicationManager am = ApplicationManager.getInstance();
      MobileSolutionDescriptor app = am.getCurrentlyRunningMSD();
      String desc = app.getName();
      String fw = am.getFrameworkName();
      
      if (!desc.equals(fw)) {
        if (!Configuration.getInstance().getBoolean("MobileEngine.SystemNews.ShowAWT", false))
          return;
        showWindow = true;
      }
    }
    else {
      // Any other runtime always opens the window.
      showWindow = true;
      showAllMessages = false;
    }
    
    if (showWindow) {
      Runnable runnable = new StartWindow(showAllMessages);
      // The window is created on its own thread so that the caller does not wait for it.
      Thread t = new Thread(runnable);
      t.start();
    }
  }
  
  class StartWindow implements Runnable {
    /**
     * Passed unchanged to MessageWindow when the thread runs.
     */
    boolean showAllWindows;;
    
    public StartWindow(boolean showAllMessages) {
      showAllWindows = showAllMessages;
    }
    
    
    public void run() {
      new MessageWindow(showAllWindows);
    }
  }
  
}
