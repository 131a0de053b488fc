/*
 * Builds the web-service views of the query view held in the inherited qv field: the pending
 * application messages, general details such as the user, the InfoProvider, the query and date
 * values, the localized UI labels, and the row and column characteristics. Each public method
 * reads from qv and fills a fresh result object, so the methods can be called in any order.
 * getMessagesOccured also passes the returned messages back to the message manager as processed,
 * but it holds back public debug messages. Severity levels are turned into numeric codes by
 * convertSeverity.
 */
package com.sap.ip.bi.bics.remote.impl;

import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.MessageEnumeration;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.LocalizationService;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.elements.WsGeneralInfo;
import com.sap.ip.bi.bics.remote.elements.WsMessage;
import com.sap.ip.bi.bics.remote.elements.WsTexts;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.EmptyMandatoryVariableException;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.impl.rmi.SampleValuesException;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.DebugMessage;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.PublicDebugMessage;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.ResultSetStateMessage;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Extracts information about the QueryView
 *
 */
public class QvInfoProcessor extends AbstractQvProcessor {

  /**
   * @param cc the connection context
   */
  public QvInfoProcessor(IConnectionContext cc) throws ApplicationCreationException,
      RemoteException, MissingQueryException, SampleValuesException, QueryInstantiationException,
      EmptyMandatoryVariableException {
    // Holds no state of its own; every method works through the inherited qv, msgProducer and
    // userName fields.
    super(cc);
  }

  /**
   * Converts the pending non-debug messages of the application and marks them as processed.
   */
  public WsMessage[] getMessagesOccured() {
    // extract message manager and Locale from application
    Locale locale = qv.getApplication().getLocale();
    // The locale picks the language in which each message's short and long texts are rendered
    // below.
    IMessageManager messageManager = qv.getApplication().getMessageManager();
    // get Messages from Application
    MessageEnumeration me = messageManager.getMessages();
    // create list of desired Messages
    List processedMessages = new ArrayList();
    int i = 0;
    // process all messages
    while (me.hasMoreElements()) {
      IMessage message = me.nextElement();
      // filter Messages desired
      if (!(message instanceof DebugMessage)) {
        processedMessages.add(message);
      }
      i++;
    }
    // create array of all filtered messages
    WsMessage[] result = new WsMessage[processedMessages.size()];
    // list for messages that are not to be acknowledged
    List doubleProcessMessages = new ArrayList();
    // convert filtered messages to WsMessages
    int size = processedMessages.size();
    for (int j = 0; j < size; j++) {
      IMessage message = (IMessage) processedMessages.get(j);
      WsMessage wsMessage = new WsMessage();
      // The result keeps the enumeration order of the filtered messages, and the array holds
      // exactly one entry per filtered message.
      result[j] = wsMessage;
      // transfer messageData to WsMessage
      wsMessage.setSeverity(convertSeverity(message.getLevel()));
      wsMessage.setShortText(message.getShortText().getText(locale));
      wsMessage.setLongText(message.getLongText().getText(locale));
      // Only result-set state messages carry a catalog id, taken from their state name; for all
      // other messages it stays unset.
      if (message instanceof ResultSetStateMessage) {
        wsMessage.setCatalogId(((ResultSetStateMessage) message).getStateName());
      }
      // Public debug messages are still returned to the caller, but they are collected so that
      // they are left out of the acknowledgement below.
      if (message instanceof PublicDebugMessage) {
        doubleProcessMessages.add(message);
      }
    }
    // remove these messages from set of messages to acknowledge
    int doubleProcessSize = doubleProcessMessages.size();
    for (int k = 0; k < doubleProcessSize; k++) {
      // List.remove(Object) takes out the first equal element, one removal for each collected
      // entry.
      processedMessages.remove(doubleProcessMessages.get(k));
    }
    // Example: three non-debug messages, one of them a public debug message, give three returned
    // entries and two acknowledged ones.
    messageManager.processedMessages(processedMessages);
    // returnvalue
    return result;
  }

  /**
   * Each date is sent as its Date.toString() text, or as null when the source date is null.
   */
  public WsGeneralInfo getGeneralInfo() {
    WsGeneralInfo generalInfo = new WsGeneralInfo();

    generalInfo.setCurrentUser(qv.getApplication().getUser().getDisplayName());
    generalInfo.setInfoProviderDescription(qv.getInfoProvider().getText());
    generalInfo.setInfoProviderName(qv.getInfoProvider().getName());
    Date date = qv.getDueDate();
    generalInfo.setKeyDate(date == null ? null : date.toString());

    IResultSet resultSet = qv.getResultSet();
    date = resultSet.getDataUpToDateness();
    // The data up-to-dateness of the result set becomes the last data update, and its data access
    // date becomes the last refresh.
    generalInfo.setLastDataUpdate(date == null ? null : date.toString());
    date = resultSet.getDataAccessDate();
    generalInfo.setLastRefresh(date == null ? null : date.toString());
    generalInfo.setQueryDescription(qv.getText());
    generalInfo.setQueryName(qv.getName());

    return generalInfo;
  }

  /**
   * Provides a message of the Localization class for the application's locale.
   * 
   * @param key key to be localized.
   * @return localized message for key.
   */
  private String getText(String key) {

    String value;
    // A localization service is fetched for the application locale on every call, so getTexts
    // makes one lookup per label.
    ILocalization localization = LocalizationService.getInstance(qv.getApplication().getLocale());
    // Keys are resolved with the Localization class as the owner of the text bundle.
    value = localization.getLocalizedString(Localization.class, key);

    return value;
  }

  /**
   * Reads no query data; it depends only on the application locale and fills every label with the
   * string for its matching Localization key.
   */
  public WsTexts getTexts() {

    WsTexts texts = new WsTexts();

    texts.setTxtCurrentUser(getText(Localization._TXT_CURRENTUSER));
    texts.setTxtData(getText(Localization._TXT_DATA));
    texts.setTxtDisplayString(getText(Localization._TXT_DISPLAYSTRING));
    texts.setTxtDynamicFilter(getText(Localization._TXT_DYNAMICFILTER));
    texts.setTxtFilters(getText(Localization._TXT_FILTERS));
    texts.setTxtGeneral(getText(Localization._TXT_GENERAL));
    texts.setTxtInfoProviderDescription(getText(Localization._TXT_INFOPROVIDERDESC));
    texts.setTxtInfoProviderName(getText(Localization._TXT_INFOPROVIDERNAME));
    texts.setTxtInformation(getText(Localization._TXT_INFORMATION));
    texts.setTxtInputString(getText(Localization._TXT_INPUTSTRING));
    texts.setTxtKeyDate(getText(Localization._TXT_KEYDATE));
    texts.setTxtLabelText(getText(Localization._TXT_LABELTEXT));
    texts.setTxtLastDataUpdate(getText(Localization._TXT_LASTDATAUPDATE));
    texts.setTxtLastRefresh(getText(Localization._TXT_LASTREFRESH));
    texts.setTxtLongText(getText(Localization._TXT_LONGTEXT));
    texts.setTxtMessages(getText(Localization._TXT_MESSAGES));
    texts.setTxtQueryDescription(getText(Localization._TXT_QUERYDESC));
    texts.setTxtQueryName(getText(Localization._TXT_QUERYNAME));
    texts.setTxtSeverity(getText(Localization._TXT_SEVERITY));
    texts.setTxtShortText(getText(Localization._TXT_SHORTTEXT));
    texts.setTxtStaticFilter(getText(Localization._TXT_STATICFILTER));
    texts.setTxtValueHelp(getText(Localization._TXT_VALUEHELP));
    texts.setTxtVariables(getText(Localization._TXT_VARIABLES));
    texts.setTxtVariablesValue(getText(Localization._TXT_VARIABLESVALUE));
    texts.setTxtFilterInputString(getText(Localization._TXT_FILTERINPUTSTRING));
    texts.setTxtNodeId(getText(Localization._TXT_NODEID));
    texts.setTxtParentNodeId(getText(Localization._TXT_PARENTNODEID));
    texts.setTxtDrillDisplayLevel(getText(Localization._TXT_DRILLDISPLAYLEVEL));
    texts.setTxtDrillState(getText(Localization._TXT_DRILLSTATE));
    texts.setTxtRows(getText(Localization._TXT_ROWS));
    texts.setTxtColumns(getText(Localization._TXT_COLUMNS));
    texts.setTxtFree(getText(Localization._TXT_FREE));
    texts.setTxtDrillLevel(getText(Localization._TXT_DRILLLEVEL));
    texts.setTxtMembersCount(getText(Localization._TXT_MEMBERSCOUNT));

    return texts;
  }

  /**
   * A new CharacteristicProcessor is built on each call, and only the rows and columns
   * characteristics, with their members, are filled in.
   */
  public InternalQueryView getQueryView() {
    CharacteristicProcessor characteristicProcessor =
        new CharacteristicProcessor(qv, msgProducer, userName);
    InternalQueryView iqv = new InternalQueryView();
    iqv.setCharacteristicsInRows(characteristicProcessor.getCharacteristicsWithMembers(Axis.ROWS));
    iqv
        .setCharacteristicsInColumns(characteristicProcessor
            .getCharacteristicsWithMembers(Axis.COLUMNS));
    return iqv;
  }

  /**
   * Convert SeverityCode to BICS representation.
   * 
   * @param level severity code from AWBI representation
   * @return severity code in BICS representation
   */
  public int convertSeverity(Level level) {
    // default is abend
    int severity = 0;
    // Each check compares identity against a Level constant; a level that matches none of them,
    // including null, keeps the default 0, the same code as ABEND.
    if (level == Level.ABEND) {
      severity = 0;
    }
    if (level == Level.ERROR) {
      severity = 1;
    }
    if (level == Level.WARNING) {
      severity = 2;
    }
    // Codes rise as severity falls: ABEND 0, ERROR 1, WARNING 2, INFO 3, SUCCESS 4.
    if (level == Level.INFO) {
      severity = 3;
    }
    if (level == Level.SUCCESS) {
      severity = 4;
    }
    return severity;
  }
}
