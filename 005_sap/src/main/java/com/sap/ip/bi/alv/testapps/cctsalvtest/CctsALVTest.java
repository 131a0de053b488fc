/*
 * Controls a Web Dynpro test application that shows CCTS container values in an ALV table.
 * wdDoInit does all the setup in order: it adds code lists to the value sets of sub-attributes of
 * CODE, AMOUNT, MEASURE and QUANTITY, appends 23 Data elements whose dates and times come from one
 * shared Calendar, sets the SelectionScreen flags and two further dropdown lists, and builds the
 * top-of-list and end-of-list form content. The event handlers check flags on the SelectionScreen
 * element to decide whether to announce an event. They and applFunction report results through the
 * confirmation window that functionButton opens. appendRows and the three refresh methods work
 * through the ALV interface reached via wdThis.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest;

import com.sap.dictionary.runtime.IScalarType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctAttachment;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctDate;
import com.sap.dictionary.runtime.container.CctDateTime;
import com.sap.dictionary.runtime.container.CctDescription;
import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.dictionary.runtime.container.CctGraphic;
import com.sap.dictionary.runtime.container.CctIdentifier;
import com.sap.dictionary.runtime.container.CctIndicator;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctName;
import com.sap.dictionary.runtime.container.CctNote;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.dictionary.runtime.container.CctText;
import com.sap.dictionary.runtime.container.CctTime;
import com.sap.dictionary.runtime.container.CctURI;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.dictionary.runtime.container.CctVideo;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.alvforms.ALVFormFlowLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormGridLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormLabel;
import com.sap.ip.bi.alv.common.alvforms.ALVFormText;
import com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPrivateCctsALVTest;
import com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTest;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowManager;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

/**
 * Contains all of the controller code, i.e. event handlers etc., necessary for 
 * the basic test application.  This test application demonstrates the use of the
 * ccts container classes.
 */
public class CctsALVTest
  implements Serializable {
    
  /**
   * Version stamp that Java serialization checks when a serialized controller instance is read
   * back; changing it makes earlier serialized forms unreadable.
   */
  private static final long serialVersionUID = 5477805412500152370L;  
  
  /*
   * Controller fields ------------------------------------------------------------------------
   */
  private static final Location logger = 
    Location.getLocation(CctsALVTest.class);

  static {
    // The placeholder string is written once, when the class is loaded, as an info trace to the
    // location named on the next line, independent of any instance.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  /**
   * Generated controller interface; the context, the ALV interface, the window manager and the
   * component are all reached through it.
   */
  private final IPrivateCctsALVTest wdThis;
  /**
   * Root context node, cached once so the handlers reach the Data, SelectionScreen,
   * FunctionElements, ExternalDialog and ALVForm nodes without going through wdThis each time.
   */
  private final IPublicCctsALVTest.IContextNode wdContext;
  /**
   * wdControllerAPI holds the API object returned by wdGetAPI, and wdComponentAPI holds the
   * component obtained from that same object; both are declared as IWDComponent.
   */
  private final IWDComponent wdControllerAPI;
  private final IWDComponent wdComponentAPI;
  
  /**
   * Derives the context and both API references from wdThis, so wdThis must be non-null: its
   * methods are called at once.
   */
  public CctsALVTest(IPrivateCctsALVTest wdThis) {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
    
  /**
   * This method is called once when the component is initialized.  You can use this 
   * method to perform initialization. */
  public void wdDoInit(){
    
      
      // Codes with only their content set and the other five arguments null; the same instances
      // are passed to every row built below instead of creating new ones per row.
      CctCode eur = new CctCode("EUR", null, null, null, null, null);
      CctCode us = new CctCode("USD", null, null, null, null, null);
      CctCode jp = new CctCode("JPY", null, null, null, null, null);
      CctCode kg = new CctCode("kg", null, null, null, null, null);
      CctCode g = new CctCode("g", null, null, null, null, null);
      CctCode mg = new CctCode("mg", null, null, null, null, null);
      CctCode t = new CctCode("t", null, null, null, null, null);
      // cet is passed to every CctDateTime, and de is the second argument of every name,
      // description, text and note below.
      CctCode cet = new CctCode("CET", null, null, null, null, null);
      CctCode de = new CctCode("DE", null, null, null, null, null);
      
      
      // Fill the currency drop down box.
      try {
          // Adds three currency keys to the value set of the content sub-attribute of CODE; each
          // key is put once with an explicit English locale and once through the two-argument
          // overload.
          IWDAttributeInfo attrInfo = wdContext.nodeData().getNodeInfo().getAttribute("CODE");
          IScalarType modifiableCurrencyType = attrInfo.getModifiableScalarType("content");
          IModifiableSimpleValueSet modifiableCurrencyValueSet = modifiableCurrencyType.getSVServices().getModifiableSimpleValueSet();
          modifiableCurrencyValueSet.put("EUR", "European Euro", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("JPY", "Japanese Yen", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("USD", "US Dollar", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("EUR", "European Euro");
          modifiableCurrencyValueSet.put("JPY", "Japanese Yen");
          modifiableCurrencyValueSet.put("USD", "US Dollar");
      } catch (Exception ex) {
          // Any failure, such as a missing attribute, is only printed, and initialization goes on
          // with the next block, so one failing lookup does not stop the rows from being built.
          ex.printStackTrace();
      }

      try {
          // Same currency keys for the currencyCode.content path inside AMOUNT; its own try keeps
          // a failure here apart from the CODE list above. AMOUNT1 gets no such list in this
          // method.
          IWDAttributeInfo attrInfo = wdContext.nodeData().getNodeInfo().getAttribute("AMOUNT");
          IScalarType modifiableCurrencyType = attrInfo.getModifiableScalarType("currencyCode.content");
          IModifiableSimpleValueSet modifiableCurrencyValueSet = modifiableCurrencyType.getSVServices().getModifiableSimpleValueSet();
          modifiableCurrencyValueSet.put("EUR", "European Euro", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("JPY", "Japanese Yen", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("USD", "US Dollar", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("EUR", "European Euro");
          modifiableCurrencyValueSet.put("JPY", "Japanese Yen");
          modifiableCurrencyValueSet.put("USD", "US Dollar");
      } catch (Exception ex) {
          ex.printStackTrace();
      }

      try {
          // For MEASURE and QUANTITY the unitCode.content path is reached through
          // getModifiableSimpleType rather than getModifiableScalarType, and the keys are the unit
          // codes kg, g and t.
          IWDAttributeInfo attrInfo = wdContext.nodeData().getNodeInfo().getAttribute("MEASURE");
          ISimpleTypeModifiable modifiableCurrencyType = attrInfo.getModifiableSimpleType("unitCode.content");
          IModifiableSimpleValueSet modifiableCurrencyValueSet = modifiableCurrencyType.getSVServices().getModifiableSimpleValueSet();
          modifiableCurrencyValueSet.put("kg", "kilogram", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("g", "gram", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("t", "ton", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("kg", "kilogram");
          modifiableCurrencyValueSet.put("g", "gram");
          modifiableCurrencyValueSet.put("t", "ton");
      } catch (Exception ex) {
          ex.printStackTrace();
      }

      try {
          // QUANTITY gets the same three unit keys as MEASURE; the two lists are filled
          // separately, so adding a unit means editing both blocks.
          IWDAttributeInfo attrInfo = wdContext.nodeData().getNodeInfo().getAttribute("QUANTITY");
          ISimpleTypeModifiable modifiableCurrencyType = attrInfo.getModifiableSimpleType("unitCode.content");
          IModifiableSimpleValueSet modifiableCurrencyValueSet = modifiableCurrencyType.getSVServices().getModifiableSimpleValueSet();
          modifiableCurrencyValueSet.put("kg", "kilogram", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("g", "gram", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("t", "ton", Locale.ENGLISH);
          modifiableCurrencyValueSet.put("kg", "kilogram");
          modifiableCurrencyValueSet.put("g", "gram");
          modifiableCurrencyValueSet.put("t", "ton");
      } catch (Exception ex) {
          ex.printStackTrace();
      }

      
    // One Calendar, starting at the current date and time, is reused for every row; set(year,
    // month, day) replaces only the date fields, so hour, minute, second and millisecond carry
    // over from whatever the previous row left behind.
    Calendar c = Calendar.getInstance();
      
    // createAndAddDataElement appends a new element to the Data node; the element is then filled
    // attribute by attribute, with its metadata element set last.
    IPublicCctsALVTest.IDataElement el = wdContext.createAndAddDataElement();
    el.setNAME(new CctName("Marc", de));
      el.setDESCRIPTION(new CctDescription("Homster", de));
    // Calendar months are zero-based and lenient, so month 12 rolls into the next year: this date
    // becomes 11 January 1957, still with the current time of day attached.
    c.set(1956, 12, 11);
    // java.sql.Date is built from the full millisecond value, so DATE also carries the time of day
    // the Calendar holds at this moment.
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setTEXT(new CctText("Den Haag", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("489.67"), mg));
    el.setNOTE(new CctNote("Den Haag", de));
    el.setCODE(eur);
    el.setIDENTIFIER(new CctIdentifier("ID1", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("1.345")));
    el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("75.6"), mg));
    el.setRATIO(new CctRatio(new BigDecimal("1.345")));
    // Duration strings follow ISO 8601: P12Y12M2DT4H12M40S is 12 years, 12 months, 2 days, 4
    // hours, 12 minutes and 40 seconds, with the month count not folded into the years in the
    // text.
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("10.45")));
    el.setPERCENT(new CctPercent(new BigDecimal("12.3")));
    c.set(Calendar.SECOND, 17);
    c.set(Calendar.MINUTE, 34);
    // HOUR is the 12-hour field, so together with AM_PM set to PM the calendar reads 20:34:17 on
    // 11 January 1957 when the timestamp below is taken.
    c.set(Calendar.HOUR, 8);
    c.set(Calendar.AM_PM, Calendar.PM);
    // The timestamp combines the date set above with the time just set; the boolean third argument
    // is the same for every row.
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    // Month 1 is February, so TIME is taken from 1 February 1900 while keeping the 20:34:17 time
    // of day set just above.
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    // VIDEO and GRAPHIC are filled only in this first row, each with the same four raw bytes and
    // no further arguments.
    el.setVIDEO(new CctVideo(new byte[] { 0x00, 0x01, 0x02, 0x03 }, null, null, null, null, null));    
    el.setURI(new CctURI("URI1", null, null));
    el.setATTACHMENT(new CctAttachment("Attachment1", "ID1", "filename1"));
    el.setGRAPHIC(new CctGraphic(new byte[] { 0x00, 0x01, 0x02, 0x03 }, null, null, null, null, null));
      // A leading minus gives a negative duration, so -P2D is minus two days. The eight DURATION
      // attributes with a unit in their name are set only in the first eight rows.
      el.setDURATIONDAYS(new CctDuration("-P2D"));
      el.setDURATIONHOURS(new CctDuration("PT16H"));
      el.setDURATIONMINUTES(new CctDuration("PT30M"));
      el.setDURATIONHOURSMINUTESSECONDS(new CctDuration("PT16H30M10S"));
      el.setDURATIONHOURSMINUTES(new CctDuration("PT16H30M"));
      el.setDURATIONSECONDS(new CctDuration("PT10S"));
      el.setDURATIONMONTHS(new CctDuration("P3M"));
      el.setDURATIONYEARS(new CctDuration("P16Y"));
    // Each row ends by setting its metadata element; the rows vary readOnly, visibility and cell
    // design so that different combinations are present in the data.
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
   
    // el is reassigned, so every setter below writes to the new second element while the first
    // stays as filled.
    el = wdContext.createAndAddDataElement();
    el.setDESCRIPTION(new CctDescription("DeYork", de));  
    el.setNAME(new CctName("Martha", de));  
    // Month 5 is June, so this is 6 June 1973; the time of day is still 20:34:17 plus the starting
    // milliseconds from the first row, and that is what DATE receives.
    c.set(1973, 5, 6);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    // The first row sets neither AMOUNT nor AMOUNT1; from here on both are set, in this row with
    // the same value and currency.
    el.setAMOUNT(new CctAmount(new BigDecimal("4766.8"), eur));
    el.setAMOUNT1(new CctAmount(new BigDecimal("4766.8"), eur));
    el.setTEXT(new CctText("Brussels", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("4766.8"), g));
    el.setNOTE(new CctNote("Brussels", de));
    el.setCODE(eur);
    el.setIDENTIFIER(new CctIdentifier("ID1", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("5.675")));
    el.setRATIO(new CctRatio(new BigDecimal("5.675")));
    // P10Y9M2D has no T part, so it is 10 years, 9 months and 2 days with no time component.
    el.setDURATION(new CctDuration("P10Y9M2D"));
      el.setINDICATOR(new CctIndicator(false));    
    el.setMEASURE(new CctMeasure(new BigDecimal("57.8"), g));
    el.setNUMERIC(new CctNumeric(new BigDecimal("234.789")));
    el.setPERCENT(new CctPercent(new BigDecimal("87.323")));
    c.set(Calendar.SECOND, 23);
    c.set(Calendar.MINUTE, 57);
    // HOUR 1 with PM gives 13:57:23 on 6 June 1973 for DATETIME.
    c.set(Calendar.HOUR, 1);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.setURI(new CctURI("URI2", null, null));
    el.setATTACHMENT(new CctAttachment("Attachment2", "ID2", "filename2"));
    el.setDURATIONDAYS(new CctDuration("P2D"));
    el.setDURATIONHOURS(new CctDuration("PT16H"));
    // After T the letter M means minutes, so PT20M is twenty minutes, while P30M four lines down,
    // without a T, is thirty months.
    el.setDURATIONHOURSMINUTES(new CctDuration("PT20M"));
    el.setDURATIONHOURSMINUTESSECONDS(new CctDuration("PT2H50M7S"));
    el.setDURATIONMINUTES(new CctDuration("PT50M"));
    el.setDURATIONSECONDS(new CctDuration("PT10S"));
    el.setDURATIONMONTHS(new CctDuration("P30M"));
    el.setDURATIONYEARS(new CctDuration("P1Y"));
    // First row whose metadata is read-only.
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
    
    // From here on the rows are created through nodeData() instead of the wdContext shortcut used
    // for the first two.
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Lester", de));
      el.setDESCRIPTION(new CctDescription("Huygenes", de));  
    // Month 2 is March, so 14 March 1975, with the 13:57:23 time of day left from the previous
    // row.
    c.set(1975, 2, 14);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setAMOUNT(new CctAmount(new BigDecimal("4010.29"), eur));
    // AMOUNT and AMOUNT1 hold the same figure in different currencies here, EUR and USD.
    el.setAMOUNT1(new CctAmount(new BigDecimal("4010.29"), us));
    el.setTEXT(new CctText("Brussels", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("4010.29"), kg));
    el.setNOTE(new CctNote("Brussels", de));
    el.setCODE(eur);
    el.setIDENTIFIER(new CctIdentifier("ID2", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("10.366")));
    el.setRATIO(new CctRatio(new BigDecimal("10.366")));
      el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("82.3"), kg));
    // PT3H11M47S has only a time part: 3 hours, 11 minutes and 47 seconds.
    el.setDURATION(new CctDuration("PT3H11M47S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("1043.725")));
    el.setPERCENT(new CctPercent(new BigDecimal("1.345")));
    c.set(Calendar.SECOND, 11);
    c.set(Calendar.MINUTE, 5);
    // HOUR 11 with AM gives 11:05:11.
    c.set(Calendar.HOUR, 11);
    c.set(Calendar.AM_PM, Calendar.AM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    // URI and ATTACHMENT are set between the Calendar change and setTIME; they do not touch c, so
    // TIME still sees 1 February 1900.
    el.setURI(new CctURI("URI3", null, null));
    el.setATTACHMENT(new CctAttachment("Attachment3", "ID3", "filename3"));
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.setDURATIONDAYS(new CctDuration("P1D"));
    el.setDURATIONHOURS(new CctDuration("PT1H"));
    el.setDURATIONHOURSMINUTES(new CctDuration("PT16H10M"));
    el.setDURATIONHOURSMINUTESSECONDS(new CctDuration("PT6H33M18S"));
    el.setDURATIONSECONDS(new CctDuration("PT18S"));
    el.setDURATIONMONTHS(new CctDuration("P33M"));
    el.setDURATIONYEARS(new CctDuration("P2Y"));
    el.setDURATIONMINUTES(new CctDuration("PT33M"));
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      // GOODVALUE_DARK here, in contrast to BADVALUE_DARK on the two rows before.
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Marcel", de));
    el.setDESCRIPTION(new CctDescription("Portier", de));
    // 14 March 1972, with 11:05:11 carried over from the previous row.
    c.set(1972, 2, 14);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setAMOUNT(new CctAmount(new BigDecimal("4321.01"), eur));
    el.setAMOUNT1(new CctAmount(new BigDecimal("4321.01"), eur));
    el.setTEXT(new CctText("Paris", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("4321.01"), t));
    el.setNOTE(new CctNote("Paris", de));
    el.setCODE(eur);
    el.setIDENTIFIER(new CctIdentifier("ID3", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("83.7895")));
    el.setRATIO(new CctRatio(new BigDecimal("83.7895")));
      el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("95.7"), t));
      el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("3145.694")));
    // A plain integer string is also a valid BigDecimal, so this 10 percent has scale 0.
    el.setPERCENT(new CctPercent(new BigDecimal("10")));
    c.set(Calendar.SECOND, 3);
    c.set(Calendar.MINUTE, 10);
    // HOUR 0 with PM is the first hour after noon, so DATETIME reads 12:10:03, not midnight.
    c.set(Calendar.HOUR, 0);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setURI(new CctURI("URI4", null, null));
    el.setATTACHMENT(new CctAttachment("Attachment4", "ID4", "filename4"));
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.setDURATIONDAYS(new CctDuration("P3D"));
    el.setDURATIONHOURS(new CctDuration("PT10H"));
    el.setDURATIONHOURSMINUTES(new CctDuration("PT16H5M"));
    el.setDURATIONHOURSMINUTESSECONDS(new CctDuration("PT4H51M17S"));
    el.setDURATIONSECONDS(new CctDuration("PT17S"));
    el.setDURATIONMONTHS(new CctDuration("P51M"));
    // P100Y, one hundred years, is the largest DURATIONYEARS value in the data.
    el.setDURATIONYEARS(new CctDuration("P100Y"));
    el.setDURATIONMINUTES(new CctDuration("PT51M"));
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Nadine", de));
    el.setDESCRIPTION(new CctDescription("Marot", de));
    // Month 3 is April: 20 April 1964, with 12:10:03 left from the previous row.
    c.set(1964, 3, 20);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setAMOUNT(new CctAmount(new BigDecimal("5341.53"), eur));
    // AMOUNT1 in JPY uses the whole number 5341 while AMOUNT keeps 5341.53 in EUR.
    el.setAMOUNT1(new CctAmount(new BigDecimal("5341"), jp));
    el.setTEXT(new CctText("Paris", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("5341.53"), kg));
    el.setNOTE(new CctNote("Paris", de));
    el.setCODE(eur);
    el.setIDENTIFIER(new CctIdentifier("ID1", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("0.775")));
    el.setRATIO(new CctRatio(new BigDecimal("0.775")));
      el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("64.7"), kg));
    // P1M3DT3H is one month, three days and three hours.
    el.setDURATION(new CctDuration("P1M3DT3H"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("756.43212")));
    // 22.33333 has scale 5; across the data the percent values run from 0.0567 up to 200.
    el.setPERCENT(new CctPercent(new BigDecimal("22.33333")));
    c.set(Calendar.SECOND, 10);
    c.set(Calendar.MINUTE, 36);
    // HOUR 5 with PM gives 17:36:10.
    c.set(Calendar.HOUR, 5);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setURI(new CctURI("URI5", null, null));
    el.setATTACHMENT(new CctAttachment("Attachment5", "ID5", "filename5"));
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.setDURATIONDAYS(new CctDuration("P5D"));
    el.setDURATIONHOURS(new CctDuration("PT6H"));
    el.setDURATIONHOURSMINUTES(new CctDuration("PT6H44M"));
    el.setDURATIONHOURSMINUTESSECONDS(new CctDuration("PT6H44M19S"));
    el.setDURATIONSECONDS(new CctDuration("PT19S"));
    el.setDURATIONMONTHS(new CctDuration("P44M"));
    el.setDURATIONYEARS(new CctDuration("P2Y"));
    el.setDURATIONMINUTES(new CctDuration("PT44M"));
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Claude", de));
    el.setDESCRIPTION(new CctDescription("Guerenot", de));
    // Month 12 overflows again, so this is 7 January 1974, carrying 17:36:10.
    c.set(1973, 12, 7);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setAMOUNT(new CctAmount(new BigDecimal("15441.67"), eur));
    el.setAMOUNT1(new CctAmount(new BigDecimal("15441.67"), us));
    el.setTEXT(new CctText("Paris", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("15441.67"), g));
    el.setNOTE(new CctNote("Paris", de));
    el.setCODE(eur);
    el.setIDENTIFIER(new CctIdentifier("ID3", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("9.765")));
    el.setRATIO(new CctRatio(new BigDecimal("9.765")));
      el.setINDICATOR(new CctIndicator(false));    
    el.setMEASURE(new CctMeasure(new BigDecimal("84.4"), g));
    el.setDURATION(new CctDuration("P1Y"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("12765.34")));
    el.setPERCENT(new CctPercent(new BigDecimal("3.5")));
    c.set(Calendar.SECOND, 51);
    c.set(Calendar.MINUTE, 19);
    c.set(Calendar.HOUR, 6);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setURI(new CctURI("URI6", null, null));
    el.setATTACHMENT(new CctAttachment("Attachment6", "ID6", "filename6"));
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    // -P7D is a negative duration of seven days.
    el.setDURATIONDAYS(new CctDuration("-P7D"));
    el.setDURATIONHOURS(new CctDuration("PT5H"));
    el.setDURATIONHOURSMINUTES(new CctDuration("PT5H6M"));
    el.setDURATIONHOURSMINUTESSECONDS(new CctDuration("PT5H6M24S"));
    el.setDURATIONSECONDS(new CctDuration("PT24S"));
    el.setDURATIONMONTHS(new CctDuration("P6M"));
    el.setDURATIONYEARS(new CctDuration("P5Y"));
    el.setDURATIONMINUTES(new CctDuration("PT6M"));
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Solange", de));
    el.setDESCRIPTION(new CctDescription("Mercone", de));
    // 20 March 1973, with the previous row's 18:19:51 still in the time fields.
    c.set(1973, 2, 20);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setAMOUNT(new CctAmount(new BigDecimal("1541.23"), eur));
    el.setAMOUNT1(new CctAmount(new BigDecimal("1541.23"), eur));
    el.setTEXT(new CctText("Paris", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("1541.23"), mg));
    el.setNOTE(new CctNote("Paris", de));
    el.setCODE(eur);
    el.setIDENTIFIER(new CctIdentifier("ID4", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("6.453")));
    el.setRATIO(new CctRatio(new BigDecimal("6.453")));
      el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("61.3"), mg));
    el.setDURATION(new CctDuration("P2M"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("234.789")));
    el.setPERCENT(new CctPercent(new BigDecimal("17.5")));
    // Second is set to 0 explicitly so the previous row's 51 seconds do not carry into 07:24:00.
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MINUTE, 24);
    c.set(Calendar.HOUR, 7);
    c.set(Calendar.AM_PM, Calendar.AM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.setDURATIONDAYS(new CctDuration("P1D"));
    el.setDURATIONHOURS(new CctDuration("PT7H"));
    el.setDURATIONHOURSMINUTES(new CctDuration("PT7H43M"));
    el.setDURATIONHOURSMINUTESSECONDS(new CctDuration("PT7H43M20S"));
    el.setDURATIONSECONDS(new CctDuration("PT20S"));
    el.setDURATIONMONTHS(new CctDuration("P43M"));
    el.setDURATIONYEARS(new CctDuration("P17Y"));
    el.setDURATIONMINUTES(new CctDuration("PT43M"));
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Perry", de));
    el.setDESCRIPTION(new CctDescription("Momster", de));
    // 14 March 1978.
    c.set(1978, 2, 14);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setAMOUNT(new CctAmount(new BigDecimal("5609.80"), eur));
    el.setAMOUNT1(new CctAmount(new BigDecimal("5609.80"), us));
    el.setTEXT(new CctText("Den Haag", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("5609.80"), kg));
    el.setNOTE(new CctNote("Den Haag", de));
    el.setCODE(eur);
    el.setIDENTIFIER(new CctIdentifier("ID2", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("87.54")));
    el.setRATIO(new CctRatio(new BigDecimal("87.54")));
      el.setINDICATOR(new CctIndicator(false));    
    el.setMEASURE(new CctMeasure(new BigDecimal("80.8"), kg));
    el.setDURATION(new CctDuration("P2D"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("1.32")));
    el.setPERCENT(new CctPercent(new BigDecimal("99.9999")));
    c.set(Calendar.SECOND, 46);
    c.set(Calendar.MINUTE, 13);
    c.set(Calendar.HOUR, 11);
    // HOUR 11 with PM gives 23:13:46, the latest time of day among the rows.
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.setDURATIONDAYS(new CctDuration("P4D"));
    el.setDURATIONHOURS(new CctDuration("PT6H"));
    el.setDURATIONHOURSMINUTES(new CctDuration("PT6H32M"));
    el.setDURATIONHOURSMINUTESSECONDS(new CctDuration("PT6H32M19S"));
    el.setDURATIONSECONDS(new CctDuration("PT19S"));
    el.setDURATIONMONTHS(new CctDuration("P32M"));
    el.setDURATIONYEARS(new CctDuration("P4Y"));
    el.setDURATIONMINUTES(new CctDuration("PT32M"));
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);
    
    // This row and every later one leave the DURATION attributes with a unit in their name unset,
    // and none of them sets VIDEO, GRAPHIC, URI or ATTACHMENT.
    el = wdContext.nodeData().createAndAddDataElement();
    el.setDESCRIPTION(new CctDescription("Momster", de));
    el.setNAME(new CctName("Lisa", de));
    // Month 3 is April, so 29 April 1949.
    c.set(1949, 3, 29);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setAMOUNT(new CctAmount(new BigDecimal("429.40"), us));
    el.setAMOUNT1(new CctAmount(new BigDecimal("429.40"), us));
    el.setTEXT(new CctText("New York", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("429.40"), t));
    el.setNOTE(new CctNote("New York", de));
    el.setCODE(us);
    el.setIDENTIFIER(new CctIdentifier("ID1", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("756.56")));
    el.setRATIO(new CctRatio(new BigDecimal("756.56")));
      el.setINDICATOR(new CctIndicator(false));    
    el.setMEASURE(new CctMeasure(new BigDecimal("67.4"), t));
    el.setDURATION(new CctDuration("PT4H"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("17.32")));
    // Percentages above 100 are passed as ordinary BigDecimal values, here 123.567.
    el.setPERCENT(new CctPercent(new BigDecimal("123.567")));
    c.set(Calendar.SECOND, 10);
    c.set(Calendar.MINUTE, 15);
    c.set(Calendar.HOUR, 4);
    c.set(Calendar.AM_PM, Calendar.AM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
      el.currentMetaDataElement().setReadOnly(false);
      // Visibility NONE with STANDARD design; a hidden, editable combination.
      el.currentMetaDataElement().setVisible(WDVisibility.NONE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Alf", de));
    el.setDESCRIPTION(new CctDescription("Tomster", de));
    // Month 7 is August, so 19 August 1966.
    c.set(1966, 7, 19);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setAMOUNT(new CctAmount(new BigDecimal("10987.45"), us));
    el.setAMOUNT1(new CctAmount(new BigDecimal("10987.45"), eur));
    el.setTEXT(new CctText("San Francisco", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("10987.45"), kg));
    el.setNOTE(new CctNote("San Fransisco", de));
    el.setCODE(us);
    el.setIDENTIFIER(new CctIdentifier("ID1", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("30453.2")));
    el.setRATIO(new CctRatio(new BigDecimal("30453.2")));
      el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("87.2"), kg));
    el.setDURATION(new CctDuration("PT12M"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("76.34")));
    el.setPERCENT(new CctPercent(new BigDecimal("0.789")));
    c.set(Calendar.SECOND, 56);
    c.set(Calendar.MINUTE, 56);
    c.set(Calendar.HOUR, 11);
    c.set(Calendar.AM_PM, Calendar.AM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Pamela", de));
    el.setDESCRIPTION(new CctDescription("Beroti", de));
    // 19 August 1916, the earliest year among the rows.
    c.set(1916, 7, 19);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setAMOUNT(new CctAmount(new BigDecimal("955.67"), us));
    el.setAMOUNT1(new CctAmount(new BigDecimal("955.67"), eur));
    el.setTEXT(new CctText("San Francisco", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("955.67"), g));
    el.setNOTE(new CctNote("San Francisco", de));
    el.setCODE(us);
    el.setIDENTIFIER(new CctIdentifier("ID2", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("65478.65")));
    el.setRATIO(new CctRatio(new BigDecimal("65478.65")));
      el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("65.3"), g));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("34.563")));
    el.setPERCENT(new CctPercent(new BigDecimal("11.1")));
    c.set(Calendar.SECOND, 11);
    c.set(Calendar.MINUTE, 43);
    c.set(Calendar.HOUR, 3);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    // Read-only, hidden and NEGATIVE; the next row keeps this pattern and the one after swaps
    // NEGATIVE for POSITIVE.
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Timothy", de));
    el.setDESCRIPTION(new CctDescription("Clark", de));    
    // Month 4 is May, so 26 May 1954.
    c.set(1954, 4, 26);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));    
    el.setAMOUNT(new CctAmount(new BigDecimal("3955.67"), us));
    el.setAMOUNT1(new CctAmount(new BigDecimal("3955.67"), us));
    el.setTEXT(new CctText("San Francisco", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("3955.67"), t));
    el.setNOTE(new CctNote("San Francisco", de));
    el.setCODE(us);
    el.setIDENTIFIER(new CctIdentifier("ID3", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("9.43")));
    el.setRATIO(new CctRatio(new BigDecimal("9.43")));
      el.setINDICATOR(new CctIndicator(false));    
    el.setMEASURE(new CctMeasure(new BigDecimal("85.3"), t));
    el.setDURATION(new CctDuration("PT40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("87.43")));
    el.setPERCENT(new CctPercent(new BigDecimal("0.0567")));
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MINUTE, 20);
    c.set(Calendar.HOUR, 7);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setDESCRIPTION(new CctDescription("Beroti", de));
    el.setNAME(new CctName("Tomas", de));
    // Lenient rollover within a month: April has 30 days, so 31 April 1950 becomes 1 May 1950.
    c.set(1950, 3, 31);
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setAMOUNT(new CctAmount(new BigDecimal("5556.7"), us));
    el.setAMOUNT1(new CctAmount(new BigDecimal("5556.7"), us));
    el.setTEXT(new CctText("New York", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("5556.7"), g));
    el.setNOTE(new CctNote("New York", de));
    el.setCODE(us);
    el.setIDENTIFIER(new CctIdentifier("ID3", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("74598.23")));
    el.setRATIO(new CctRatio(new BigDecimal("74598.23")));
      el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("74.6"), g));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("98.45")));
    el.setPERCENT(new CctPercent(new BigDecimal("100")));
    c.set(Calendar.SECOND, 45);
    c.set(Calendar.MINUTE, 15);
    c.set(Calendar.HOUR, 9);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.POSITIVE);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Homer", de));
    el.setDESCRIPTION(new CctDescription("Simpson", de));
    // 11 June 1973; DATE is only set ten lines down, but nothing in between changes c, so it still
    // gets this date.
    c.set(1973, 5, 11);
    el.setAMOUNT(new CctAmount(new BigDecimal("1257.8"), us));
    el.setAMOUNT1(new CctAmount(new BigDecimal("1257.8"), eur));
    el.setTEXT(new CctText("San Francisco", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("1257.8"), t));
    el.setNOTE(new CctNote("San Francisco", de));
    el.setCODE(us);
    el.setIDENTIFIER(new CctIdentifier("ID4", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("865.43")));
    el.setRATIO(new CctRatio(new BigDecimal("865.43")));
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("78.6"), t));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("10356.29")));
    el.setPERCENT(new CctPercent(new BigDecimal("50")));
    c.set(Calendar.SECOND, 19);
    c.set(Calendar.MINUTE, 39);
    // HOUR 2 with PM gives 14:39:19.
    c.set(Calendar.HOUR, 2);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Fred", de));
    el.setDESCRIPTION(new CctDescription("Larrington", de));
    // 12 April 1970.
    c.set(1970, 3, 12);
    el.setAMOUNT(new CctAmount(new BigDecimal("11245.3"), us));
    el.setAMOUNT1(new CctAmount(new BigDecimal("11245.3"), us));
    el.setTEXT(new CctText("San Francisco", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("11245.3"), kg));
    el.setNOTE(new CctNote("San Francisco", de));
    el.setCODE(us);
    el.setIDENTIFIER(new CctIdentifier("ID2", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("56.3")));
    el.setRATIO(new CctRatio(new BigDecimal("56.3")));
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("82.6"), kg));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("98.453")));
    el.setPERCENT(new CctPercent(new BigDecimal("12.666")));
    c.set(Calendar.SECOND, 20);
    c.set(Calendar.MINUTE, 15);
    c.set(Calendar.HOUR, 7);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setDESCRIPTION(new CctDescription("Mollins", de));
    el.setNAME(new CctName("Thekla", de));
    // Month 6 is July, so 21 July 1982.
    c.set(1982, 6, 21);
    el.setAMOUNT(new CctAmount(new BigDecimal("6234.78"), us));
    // AMOUNT1 in JPY again gets a whole number, 6234, while AMOUNT holds 6234.78 in USD.
    el.setAMOUNT1(new CctAmount(new BigDecimal("6234"), jp));
    el.setTEXT(new CctText("New York", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("6234.78"), t));
    el.setNOTE(new CctNote("New York", de));
    el.setCODE(us);
    el.setIDENTIFIER(new CctIdentifier("ID1", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("132.56")));
    el.setRATIO(new CctRatio(new BigDecimal("132.56")));
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setINDICATOR(new CctIndicator(false));    
    el.setMEASURE(new CctMeasure(new BigDecimal("73.9"), t));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("12.643")));
    el.setPERCENT(new CctPercent(new BigDecimal("49.9999")));
    c.set(Calendar.SECOND, 22);
    c.set(Calendar.MINUTE, 13);
    c.set(Calendar.HOUR, 7);
    c.set(Calendar.AM_PM, Calendar.AM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setDESCRIPTION(new CctDescription("Smith", de));
    el.setNAME(new CctName("Sarah", de));
    // 7 June 1964.
    c.set(1964, 5, 7);
    el.setAMOUNT(new CctAmount(new BigDecimal("1454.78"), us));
    el.setAMOUNT1(new CctAmount(new BigDecimal("1454.78"), us));
    el.setTEXT(new CctText("New York", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("1454.78"), kg));
    el.setNOTE(new CctNote("New York", de));
    el.setCODE(us);
    el.setIDENTIFIER(new CctIdentifier("ID4", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("8.754")));
    el.setRATIO(new CctRatio(new BigDecimal("8.754")));
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setINDICATOR(new CctIndicator(false));    
    el.setMEASURE(new CctMeasure(new BigDecimal("70.2"), kg));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    // 0.065423 is the smallest NUMERIC value in the data.
    el.setNUMERIC(new CctNumeric(new BigDecimal("0.065423")));
    el.setPERCENT(new CctPercent(new BigDecimal("75.2")));
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MINUTE, 55);
    c.set(Calendar.HOUR, 8);
    c.set(Calendar.AM_PM, Calendar.AM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setDESCRIPTION(new CctDescription("Forester", de));
    el.setNAME(new CctName("Mike", de));
    // Month 8 is September, so 9 September 1967.
    c.set(1967, 8, 9);
    el.setAMOUNT(new CctAmount(new BigDecimal("12456.56"), us));
    el.setAMOUNT1(new CctAmount(new BigDecimal("12456.56"), eur));
    el.setTEXT(new CctText("New York", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("12456.56"), kg));
    el.setNOTE(new CctNote("New York", de));
    el.setCODE(us);
    el.setIDENTIFIER(new CctIdentifier("ID3", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("19.654")));
    el.setRATIO(new CctRatio(new BigDecimal("19.654")));
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("85.9"), kg));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("76.34")));
    el.setPERCENT(new CctPercent(new BigDecimal("200")));
    c.set(Calendar.SECOND, 41);
    c.set(Calendar.MINUTE, 12);
    c.set(Calendar.HOUR, 2);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME(new CctName("Li", de));
    el.setDESCRIPTION(new CctDescription("Wong", de));
    // 12 July 1971.
    c.set(1971, 6, 12);
    // From this row on AMOUNT is in JPY with whole-number values, while AMOUNT1 alternates between
    // EUR and USD.
    el.setAMOUNT(new CctAmount(new BigDecimal("12678"), jp));
    el.setAMOUNT1(new CctAmount(new BigDecimal("12678"), eur));
    el.setTEXT(new CctText("Tokio", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("12678"), kg));
    el.setNOTE(new CctNote("Tokio", de));
    el.setCODE(jp);
    el.setIDENTIFIER(new CctIdentifier("ID3", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("1.6756")));
    el.setRATIO(new CctRatio(new BigDecimal("1.6756")));
    el.setINDICATOR(new CctIndicator(false));   
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setMEASURE(new CctMeasure(new BigDecimal("66.4"), kg));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("77.32")));
    el.setPERCENT(new CctPercent(new BigDecimal("13.33")));
    c.set(Calendar.SECOND, 45);
    c.set(Calendar.MINUTE, 13);
    c.set(Calendar.HOUR, 2);
    c.set(Calendar.AM_PM, Calendar.AM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    // CRITICALVALUE_DARK appears only in this row.
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.CRITICALVALUE_DARK);    
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setDESCRIPTION(new CctDescription("Lang", de));
    el.setNAME(new CctName("Sin", de));
    // 21 May 1956; DATE is set right after the two amounts in this row.
    c.set(1956, 4, 21);
    el.setAMOUNT(new CctAmount(new BigDecimal("62347"), jp));
    el.setAMOUNT1(new CctAmount(new BigDecimal("62347"), us));
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setTEXT(new CctText("Tokio", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("62347"), kg));
    el.setNOTE(new CctNote("Tokio", de));
    el.setCODE(jp);
    el.setIDENTIFIER(new CctIdentifier("ID2", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("467.23")));
    el.setRATIO(new CctRatio(new BigDecimal("467.23")));
    el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("78.6"), kg));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("5632.34")));
    el.setPERCENT(new CctPercent(new BigDecimal("11.3")));
    c.set(Calendar.SECOND, 25);
    c.set(Calendar.MINUTE, 8);
    c.set(Calendar.HOUR, 7);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);    

    el = wdContext.nodeData().createAndAddDataElement();
    el.setDESCRIPTION(new CctDescription("Hong", de));
    el.setNAME(new CctName("Wu", de));
    // 22 July 1952.
    c.set(1952, 6, 22);
    el.setAMOUNT(new CctAmount(new BigDecimal("62544"), jp));
    el.setAMOUNT1(new CctAmount(new BigDecimal("62544"), eur));
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setQUANTITY(new CctQuantity(new BigDecimal("62544"), kg));
    el.setNOTE(new CctNote("Tokio", de));
    el.setTEXT(new CctText("Tokio", de));
    el.setCODE(jp);
    el.setIDENTIFIER(new CctIdentifier("ID1", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("125.87")));
    el.setRATIO(new CctRatio(new BigDecimal("125.87")));
    el.setINDICATOR(new CctIndicator(false));    
    el.setMEASURE(new CctMeasure(new BigDecimal("75.3"), kg));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("1245.799")));
    el.setPERCENT(new CctPercent(new BigDecimal("12.22")));
    c.set(Calendar.SECOND, 10);
    c.set(Calendar.MINUTE, 20);
    c.set(Calendar.HOUR, 3);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);    
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setDESCRIPTION(new CctDescription("Sing", de));
    el.setNAME(new CctName("Lan", de));
    // 2 September 1973.
    c.set(1973, 8, 2);
    el.setAMOUNT(new CctAmount(new BigDecimal("4563"), jp));
    el.setAMOUNT1(new CctAmount(new BigDecimal("4563"), eur));
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setTEXT(new CctText("Tokio", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("4563"), kg));
    el.setNOTE(new CctNote("Tokio", de));
    el.setCODE(jp);
    el.setIDENTIFIER(new CctIdentifier("ID1", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("56.75")));
    el.setRATIO(new CctRatio(new BigDecimal("56.75")));
    el.setINDICATOR(new CctIndicator(true));    
    el.setMEASURE(new CctMeasure(new BigDecimal("57.3"), kg));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("5264.8809")));
    el.setPERCENT(new CctPercent(new BigDecimal("15.55")));
    c.set(Calendar.SECOND, 53);
    c.set(Calendar.MINUTE, 22);
    c.set(Calendar.HOUR, 6);
    c.set(Calendar.AM_PM, Calendar.PM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);    
    
    
    el = wdContext.nodeData().createAndAddDataElement();
    el.setDESCRIPTION(new CctDescription("Wang", de));
    el.setNAME(new CctName("Lu", de));
    // Month 18 overflows by a year and a half into July of the next year, so this is 3 July 1971.
    // 03 is an octal literal, which is 3 either way.
    c.set(1970, 18, 03);
    el.setAMOUNT(new CctAmount(new BigDecimal("14563"), jp));
    el.setAMOUNT1(new CctAmount(new BigDecimal("14563"), us));
    el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
    el.setTEXT(new CctText("Tokio", de));
    el.setQUANTITY(new CctQuantity(new BigDecimal("14563"), kg));
    el.setNOTE(new CctNote("Tokio", de));
    el.setCODE(jp);
    el.setIDENTIFIER(new CctIdentifier("ID4", null, null, null, null, null));
    el.setVALUE(new CctValue(new BigDecimal("987.645")));
    el.setRATIO(new CctRatio(new BigDecimal("987.645")));
    el.setINDICATOR(new CctIndicator(false));    
    el.setMEASURE(new CctMeasure(new BigDecimal("68.3"), kg));
    el.setDURATION(new CctDuration("P12Y12M2DT4H12M40S"));
    el.setNUMERIC(new CctNumeric(new BigDecimal("12300")));
    el.setPERCENT(new CctPercent(new BigDecimal("122")));
    c.set(Calendar.SECOND, 24);
    c.set(Calendar.MINUTE, 6);
    c.set(Calendar.HOUR, 5);
    c.set(Calendar.AM_PM, Calendar.AM);
    el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
    c.set(1900, 1, 1);
    el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);    

    
    // Initialize the selection screen 
    wdThis.wdGetALVInterface().getALVSettings();
      
    // The settings below go to the SelectionScreen element itself; this readOnly affects it, not
    // any data row.
    wdContext.currentSelectionScreenElement().setReadOnly(true);
      
    wdContext.currentSelectionScreenElement().setAggregationAllowed(true);
    wdContext.currentSelectionScreenElement().setSubtotalsAllowed(true);
    wdContext.currentSelectionScreenElement().setColumnSelectionAllowed(true);
    wdContext.currentSelectionScreenElement().setGlobalSettingsAllowed(true);
    // In this group only popup dialog settings are switched off; aggregation, subtotals, column
    // selection, global settings and sorting are allowed.
    wdContext.currentSelectionScreenElement().setPopupDialogSettings(false);
    wdContext.currentSelectionScreenElement().setSortAllowed(true);

    // A non-fixed table layout with zero scrollable columns.
    wdContext.currentSelectionScreenElement().setFixedTableLayout(false);
    wdContext.currentSelectionScreenElement().setScrollableColCount(0);  
      wdContext.currentSelectionScreenElement().setDataCheck(0);  //0 = on check event, 1 = on cell event
      wdContext.currentSelectionScreenElement().setCellWiseReadonly(false);
      wdContext.currentSelectionScreenElement().setGroupingAllowed(true);
      // Original data starts hidden and the external dialog starts visible; DialogOpen and
      // CloseDialog later toggle the same ExternalDialog attribute.
      wdContext.currentSelectionScreenElement().setVisibleOriginalData(WDVisibility.NONE);
      wdContext.currentExternalDialogElement().setDialogVisible(WDVisibility.VISIBLE);

      wdContext.currentSelectionScreenElement().setEnabled(true);

      // CellDesign, CellWiseVisible and CellWiseReadonly all start false, while the metadata set
      // on each row above stays in the context as set.
      wdContext.currentSelectionScreenElement().setCellDesign(false);
      wdContext.currentSelectionScreenElement().setCellWiseVisible(false);   
      // MULTI allows several rows to be selected; FUNCBUTTON in applFunction still reads only the
      // current Data element.
      wdContext.currentSelectionScreenElement().setSelectionMode(WDTableSelectionMode.MULTI);
     
      // Graphics, export, in-place and grouping-table features start switched off, while plain
      // grouping above is on.
      wdContext.currentSelectionScreenElement().setGraphicsAllowed(false);
      wdContext.currentSelectionScreenElement().setExportAllowed(false);
      wdContext.currentSelectionScreenElement().setInplaceAllowed(false);
      wdContext.currentSelectionScreenElement().setGroupingTableAllowed(false);
    
      
    // The three locals declared below are reused by both value-set blocks that follow.
    IWDNodeInfo nodeInfo = 
        wdContext.nodeSelectionScreen().getNodeInfo();                 
    IWDAttributeInfo attr ;
    ISimpleType myType ;
    IModifiableSimpleValueSet values ;
    try {
      // The keys are Integer objects because dataCheck holds the int set above; if the lookup
      // throws ContextException it is swallowed and no entries are added.
      attr = nodeInfo.getAttribute("dataCheck");
      myType = attr.getModifiableSimpleType();
      values = myType.getSVServices().getModifiableSimpleValueSet(); 
     
      values.put(new Integer(1),"on Cell Event");
      values.put(new Integer(0),"on Check Event");
    } catch (ContextException ce) {
        // Nothing to do here    
    }   
   
      
     // nodeInfo is switched to the FunctionElements node before the DropDown attribute is looked
     // up.
     nodeInfo = wdContext.nodeFunctionElements().getNodeInfo();
     try {
       attr = nodeInfo.getAttribute("DropDown");
       myType = attr.getModifiableSimpleType();
       values = myType.getSVServices().getModifiableSimpleValueSet();
      
       // Key and display text are identical, so the value getDropDown returns in applFunction is
       // the same string the user saw.
       values.put("Drop down entry 0","Drop down entry 0");
       values.put("Drop down entry 1","Drop down entry 1");
       values.put("Drop down entry 2","Drop down entry 2");
     } catch (ContextException ce) {
       // nothing to do here
     }  

      // Create the ALV form element and bind it to the ALVForm node.
      IPublicCctsALVTest.IALVFormElement alvForm = 
            wdContext.nodeALVForm().createALVFormElement();
      // Binding makes alvForm the element of the ALVForm node; the two contents are then assigned
      // to it and filled through the local references.
      wdContext.nodeALVForm().bind(alvForm);
     
      // Two separate ALVFormContent objects, one for the area above the list and one for the area
      // below.
      ALVFormContent topContent = new ALVFormContent();
      ALVFormContent endContent = new ALVFormContent();
      alvForm.setTopOfList(topContent);
      alvForm.setEndOfList(endContent);
      
      // Fill in text for the top of list 
      ALVFormGridLayout topGridLayout = topContent.createGrid(2); 

      // The top grid receives a header, a plain text, a label joined to a text, and an action,
      // each in its own flow at the given grid position.
      ALVFormFlowLayout topFlowLayout0 = topGridLayout.createFlow(0, 0); 
      topFlowLayout0.createHeader("This is the top of list area"); 

      ALVFormFlowLayout topFlowLayout1 = topGridLayout.createFlow(1, 0); 
      topFlowLayout1.createText("Top of list"); 

      ALVFormFlowLayout topFlowLayout2 = topGridLayout.createFlow(1, 1); 
      ALVFormLabel topLabel = topFlowLayout2.createLabel("Label"); 
      ALVFormText topText2 = topFlowLayout2.createText("Text"); 
      // setLabelFor ties the label to the text created just before it, so the text has to exist
      // first.
      topLabel.setLabelFor(topText2); 

      ALVFormFlowLayout topFlowLayout3 = topGridLayout.createFlow(2, 1); 
      // The action only gets its caption here; no handler is attached to it in this code.
      topFlowLayout3.createAction("Action");
      
      // Fill in text for the end of list 
      ALVFormGridLayout endGridLayout = endContent.createGrid(2); 

      // The end-of-list grid mirrors the top one flow for flow, with only the header and text
      // strings changed.
      ALVFormFlowLayout endFlowLayout0 = endGridLayout.createFlow(0, 0); 
      endFlowLayout0.createHeader("This is the end of list area"); 

      ALVFormFlowLayout endFlowLayout1 = endGridLayout.createFlow(1, 0); 
      endFlowLayout1.createText("End of list"); 

      ALVFormFlowLayout endFlowLayout2 = endGridLayout.createFlow(1, 1); 
      ALVFormLabel endLabel = endFlowLayout2.createLabel("Label"); 
      ALVFormText endText2 = endFlowLayout2.createText("Text"); 
      endLabel.setLabelFor(endText2); 

      // Same position as the top-of-list action.
      ALVFormFlowLayout endFlowLayout3 = endGridLayout.createFlow(2, 1); 
      endFlowLayout3.createAction("Action"); 
  }

  /**
   * This method is called just before the current component is terminated. You can use this 
   * method to execute any necessary clean-up tasks.
   */  
  public void wdDoExit(){
    
  }

  /**
   * Post-processing hook of the component; does nothing here.
   * @param isCurrentRoot whether this component is the current root.
   */  
  public void wdDoPostProcessing(boolean isCurrentRoot){
    
  }
    
  /**
   * Hook called before navigation; does nothing here.
   * @param isCurrentRoot whether this component is the current root.
   */
  public void wdDoBeforeNavigation(boolean isCurrentRoot){
    
  }

  /**
   * Hook called on a change of the application state; does nothing here.
   * @param stateChangeInfo information about the state change.
   * @param stateChangeReturn the return object of the state change.
   */
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn){
  
  }

  /**
   * Delegates to refreshSoft on the ALV interface; the three refresh methods differ only in which
   * ALV refresh they call.
   */
  public void refreshData() {
    this.wdThis.wdGetALVInterface().refreshSoft();
  }
  /**
   * Delegates to refreshList, the same call appendRows makes after adding rows.
   */
  public void refreshList() {
    this.wdThis.wdGetALVInterface().refreshList();  
  }
  /**
   * Delegates to refreshFull on the ALV interface.
   */
  public void refreshFull() {
    this.wdThis.wdGetALVInterface().refreshFull();
  }
  
/**
 * Eventhandler triggered as custom reaction to a user applied a menu function.
 * The menu ids refer to the menu definition.<BR>This can be used to change
 * event behaviour depending on user input.
 */
public void applFunction(IWDCustomEvent wdEvent, String functionId ) {
    // Each handler first checks its own flag on the SelectionScreen element; when it is set the
    // event is announced before the function id is handled, so one click can open two confirmation
    // windows.
    if(wdContext.currentSelectionScreenElement().getEventApplFunction()) {
        functionButton("Event fired: ApplFunction");
    }

    // functionId is compared case-sensitively, and a null id would throw NullPointerException
    // here; ids other than the five below do nothing further.
    if (functionId.equals("FUNCBUTTON")) {
        // Get the current selection from data
        String name = 
            wdContext.currentDataElement().getNAME() + " " + 
            wdContext.currentDataElement().getDESCRIPTION();
        // NAME and DESCRIPTION are Cct objects, so the text depends on their string conversion;
        // only the current Data element is used, however many rows are selected.
        String text = "Current selection is " + name; 
        functionButton(text);
    } else if (functionId.equals("AppRows")) {
      // Adds as many rows as the RowAppend field holds.
      appendRows();
    } else if (functionId.equals("FUNCINPUT")) {
      // Reads the Input field of the current FunctionElements element; a null value shows as the
      // word null through string concatenation.
      String name = this.wdContext.currentFunctionElementsElement().getInput();
      String text = "The text '" + name + "' was entered.";
      functionButton(text);
    } else if (functionId.equals("FUNCDD")) {
      // DropDown holds one of the three keys put into its value set in wdDoInit.
      String name = this.wdContext.currentFunctionElementsElement().getDropDown();
      String text = "The entry '"+name+"' was selected.";
      functionButton(text);
    } else if (functionId.equals("FUNCLINK")) {
      // A fixed message; nothing is read from the context for the toolbar link.
      String text = "The link on the toolbar was selected.";
      functionButton(text);
    }
}

/**
 * Handler for the "Ok" button of the confirmation window.
 */
public void dialogOk(IWDCustomEvent wdEvent ) {
// nothing to do here
}


/**
 * Eventhandler triggered as reaction to a click event to a button or link 
 * in one cell of the ALV.
 */
public void tableButtonClick(IWDCustomEvent wdEvent, Object iValue, 
                             IWDNodeElement iData, String iColumnName ) {
    // Announces the click when the EventClick flag is set, then looks at the column.
    if(wdContext.currentSelectionScreenElement().getEventClick()) {
        functionButton("Event fired: Click");
    }

    // Only the Button and LinkAction columns produce a message; clicks in other columns end after
    // the optional announcement. A null column name would throw NullPointerException.
    if (iColumnName.equals("Button")){
        // Attribute values are read as text from the clicked row element iData, not from the lead
        // selection.
        String name = iData.getAttributeAsText("FIRSTNAME") + 
           " " + iData.getAttributeAsText("NAME");
        String text = "The name is " + name; 
        functionButton(text);
    } else if (iColumnName.equals("LinkAction")) {
        // The TEXT attribute of the clicked row is appended to the message.
        String text = "Clicked on action link. The link is " + 
            iData.getAttributeAsText("TEXT");
        functionButton(text);
    }
}

/**
 * Eventhandler launched after a standard function was executed.
 */
public void onAfterStdFunction(IWDCustomEvent wdEvent, String functionId ) {
    // Only announces the event; functionId is not examined.
    if(wdContext.currentSelectionScreenElement().getEventAfterStd()) {
        functionButton("Event fired: AfterStdFunction");
    }
}

/**
 * Eventhandler launched before a standard function is executed.
 */
public void onBeforeStdFunction(IWDCustomEvent wdEvent, String functionId ) {
    // Only announces the event before the standard function runs; functionId is not examined.
    if(wdContext.currentSelectionScreenElement().getEventBeforeStd()) {
        functionButton("Event fired: BeforeStdFunction");
    }
}

/**
 * Eventhandling on a selection of a single line in the list.<BR>
 */
public void onLeadSelection(IWDCustomEvent wdEvent) {
    // Announces the lead selection change when the EventLeadSelection flag is set; nothing else
    // happens.
    if(wdContext.currentSelectionScreenElement().getEventLeadSelection()) {
        functionButton("Event fired: LeadSelection");
    }
}

/**
 * Eventhandling on user input on the table.<BR>
 */
public void onDataCheck(IWDCustomEvent wdEvent) {
    // Announces the data check when the EventDataCheck flag is set; the entered data is not
    // inspected here.
    if(wdContext.currentSelectionScreenElement().getEventDataCheck()) {
        functionButton("Event fired: DataCheck");
    }
}

/**
 * Makes the external dialog visible.
 */
public void DialogOpen(IWDCustomEvent wdEvent) {
    // The same attribute that wdDoInit sets to VISIBLE at start.
    wdContext.currentExternalDialogElement().setDialogVisible(WDVisibility.VISIBLE);
}

/**
 * Hides the external dialog.
 */
public void CloseDialog(IWDCustomEvent wdEvent) {
    // Setting NONE hides the dialog; DialogOpen reverses this.
    wdContext.currentExternalDialogElement().setDialogVisible(WDVisibility.NONE);
}

/**
 * Opens a new confirmation window with the text on every call; its Ok button triggers dialogOk,
 * which does nothing further.
 */
private void functionButton(String text){
    // Show the text in a confirmation window
    String okLabel = "Ok";
    IWDWindowManager windowManager = this.wdThis.wdGetAPI().getWindowManager();
    // WD_EVENTHANDLER_DIALOG_OK wires the button to dialogOk, and okLabel becomes its caption.
    IWDWindow dialog = windowManager.createConfirmationWindow(text,
                                                IPrivateCctsALVTest.WD_EVENTHANDLER_DIALOG_OK,
                                                okLabel);
    // The window is shown at once and no reference to it is kept.
    dialog.show();
}

/**
 * Appends RowAppend new Data elements with its own Calendar and code objects, then refreshes the
 * list once after the loop.
 */
private void appendRows() {
    // Zero or a negative count skips the loop, but refreshList still runs.
    int rows = wdContext.currentFunctionElementsElement().getRowAppend();
    // A fresh Calendar at the current time, so the first appended row's DATE keeps the current
    // time of day and later rows keep 04:23:17 from the previous pass.
    Calendar c = Calendar.getInstance();
      
    CctCode eur = new CctCode("EUR", null, null, null, null, null);
    CctCode kg = new CctCode("kg", null, null, null, null, null);
    // Lower-case de here, whereas wdDoInit passes DE in the same argument position.
    CctCode de = new CctCode("de", null, null, null, null, null);
    CctCode cet = new CctCode("CET", null, null, null, null, null);

    for (int i = 0; i < rows; i++) {
      IPublicCctsALVTest.IDataElement el = wdContext.createAndAddDataElement();
      // The loop index is appended to NAME, so the new rows differ by a trailing 0, 1, 2 and so
      // on.
      el.setNAME(new CctName("Horst junior"+i, de));
        el.setDESCRIPTION(new CctDescription("Koehler", de));  
      // Year, month and day all grow with i and roll over leniently: i=0 asks for day 0 of January
      // 1968, which is 31 December 1967; i=1 gives 1 February 1969; i=2 gives 2 March 1970.
      c.set(1968+i, i, i);
      el.setDATE(new CctDate(new java.sql.Date(c.getTimeInMillis())));
      // The amount is 1123 times the index, built from its decimal string: i=0 gives 0 and i=2
      // gives 2246. The int product overflows once i reaches 1,912,274.
      el.setAMOUNT(new CctAmount(new BigDecimal("" + (1123 * i)), eur));
      el.setTEXT(new CctText("Berlin", de));
      el.setCODE(eur);
      el.setIDENTIFIER(new CctIdentifier("ID1", null, null, null, null, null));
      el.setVALUE(new CctValue(new BigDecimal("17865")));
      el.setINDICATOR(new CctIndicator(true));    
      el.setMEASURE(new CctMeasure(new BigDecimal("85.3"), kg));
      el.setNUMERIC(new CctNumeric(new BigDecimal("234.789")));
      el.setPERCENT(new CctPercent(new BigDecimal("12.3")));
      // Together with the next three lines this gives 04:23:17 for DATETIME on the date set above.
      c.set(Calendar.SECOND, 17);
      c.set(Calendar.MINUTE, 23);
      c.set(Calendar.HOUR, 4);
      c.set(Calendar.AM_PM, Calendar.AM);
      el.setDATETIME(new CctDateTime(new java.sql.Timestamp(c.getTimeInMillis()), cet, true));
      // TIME is again taken on 1 February 1900, keeping 04:23:17.
      c.set(1900, 1, 1);
      el.setTIME(new CctTime(new java.sql.Time(c.getTimeInMillis())));
      // Every appended row is read-only, visible and NEGATIVE.
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);
    }
    // refresh table
    this.wdThis.wdGetALVInterface().refreshList();    
  }
    
}
