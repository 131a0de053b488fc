/*
 * Drives a test screen for an ALV list component. On init it fills the Data context node with
 * sample person rows, and each row carries its own read-only, visibility and cell-design metadata.
 * It also presets the SelectionScreen options and several drop-down value sets, and builds the
 * top-of-list and end-of-list forms. Event handlers wired to the ALV and the toolbar read the
 * current context, and most report what happened through functionButton, which opens a one-button
 * confirmation window. Several handlers first check a matching SelectionScreen event flag, so the
 * user can switch on a notice for each event. appendRows and onDataCheck work on the same Data
 * node and then ask the ALV interface to redraw the list or to attach messages.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.dictionary.runtime.ISimpleType;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.alvforms.ALVFormFlowLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormGridLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormLabel;
import com.sap.ip.bi.alv.common.alvforms.ALVFormText;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IMessageCharHierALVTest;
import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateCharHierALVTest;
import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPublicCharHierALVTest;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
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

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Holds the handles that the constructor takes once from the framework's private interface, and
 * implements the handlers that interface forwards to. It is Serializable with a fixed
 * serialVersionUID, so any field added later must be serializable too.
 */
public class CharHierALVTest  implements java.io.Serializable  { 

  static {
    // Runs once when the class loads and writes the id string at info level to the named location.
    // Nothing else in the class reads it.
    final String id = "$Id$"; //$NON-NLS-1$
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
  }
  

  /**
   * Kept fixed so that serialized instances still match after compatible changes to the class.
   */
  private static final long serialVersionUID = 7834396202299465014L;

  private final static Location logger = 
                    Location.getLocation(CharHierALVTest.class);

  /**
   * Generated private interface, used for the ALV interface, the window manager and the dialog
   * event handler constant.
   */
  private final IPrivateCharHierALVTest wdThis;
  /**
   * Root context node. Every handler reads and writes the Data, SelectionScreen, FunctionElements,
   * ExternalDialog and ALVForm nodes through it.
   */
  private final IPublicCharHierALVTest.IContextNode wdContext;
  private final IWDComponent wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * All handles come from the single wdThis argument, so the framework must pass a fully set-up
   * interface. Context and API are fetched here once and reused by every handler instead of being
   * looked up per call.
   */
  public CharHierALVTest(IPrivateCharHierALVTest wdThis) {
    this.wdThis = wdThis;
    this.wdContext = this.wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Called once when the controller starts. Everything it writes into the context is what the
   * first rendering shows, and appendRows later adds rows to the same Data node.
   */
  public void wdDoInit(){
      // One Calendar is reused for every birthday. set(year, month, day) changes only the date
      // fields, so each date keeps the current time of day. The month is zero-based, and the
      // calendar is lenient, so out-of-range values roll over.
      Calendar c = Calendar.getInstance();
      
      //fill the data node with example data
      IPublicCharHierALVTest.IDataElement el = this.wdContext.createAndAddDataElement();
      el.setFIRSTNAME("Marc");         //$NON-NLS-1$
      el.setNAME("Homster");           //$NON-NLS-1$
      // Month 12 lies past December (11), so the lenient calendar rolls over to January 11, 1957.
      c.set(1956, 12, 11);
      // java.sql.Date wraps the millisecond value, which still includes the time of day that
      // getInstance supplied.
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      // The double constructor keeps the exact binary value of the literal, so SALARY holds a long
      // decimal expansion close to 489.67. WEIGHT uses the String constructor and keeps exactly
      // one decimal, for example 75.6 with scale 1.
      el.setSALARY(new java.math.BigDecimal(489.67));
      el.setCURRENCY("EUR");           //$NON-NLS-1$
      el.setRESIDENCE("Den Haag");     //$NON-NLS-1$
      el.setSEX("MALE");               //$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("75.6")); //$NON-NLS-1$
      // Each row's MetaData child element holds that row's read-only flag, visibility and cell
      // design, independent of the other rows. The rows below vary these so that each value is
      // present in the data.
      el.currentMetaDataElement().setReadOnly(false);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
      el = this.wdContext.createAndAddDataElement();
      el.setNAME("DeYork");            //$NON-NLS-1$
      el.setFIRSTNAME("Martha");       //$NON-NLS-1$
      c.set(1973, 5, 6);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(4766.8));
      el.setCURRENCY("EUR");           //$NON-NLS-1$
      el.setRESIDENCE("Brussels");     //$NON-NLS-1$
      el.setSEX("FEMALE");             //$NON-NLS-1$
      el.setMARRIED(false);
      el.setWEIGHT(new BigDecimal("57.8"));  //$NON-NLS-1$
      // This row is read-only while the first is editable, so the sample rows differ in
      // editability.
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);

      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Lester");										//$NON-NLS-1$
      el.setNAME("Huygenes");												//$NON-NLS-1$
      c.set(1975, 2, 14);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(4010.29));
      el.setCURRENCY("EUR");												//$NON-NLS-1$
      el.setRESIDENCE("Brussels");										//$NON-NLS-1$
      el.setSEX("MALE");														//$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("82.3"));						//$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(false);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Marcel");                //$NON-NLS-1$
      el.setNAME("Portier");        //$NON-NLS-1$
      c.set(1972, 2, 14);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(4321.01));
      el.setCURRENCY("EUR");								    //$NON-NLS-1$
      el.setRESIDENCE("Paris");								//$NON-NLS-1$
      el.setSEX("MALE");                            //$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("95.7"));     //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(false);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Nadine");                //$NON-NLS-1$
      el.setNAME("Marot");        //$NON-NLS-1$
      c.set(1964, 3, 20);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(5341.53));
      el.setCURRENCY("EUR");                    //$NON-NLS-1$
      el.setRESIDENCE("Paris");                 //$NON-NLS-1$
      el.setSEX("FEMALE");                 //$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("64.7"));     //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(false);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Claude");                //$NON-NLS-1$
      el.setNAME("Guerenot");        //$NON-NLS-1$
      // As with the first row, month 12 rolls over, giving January 7, 1974.
      c.set(1973, 12, 7);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(15441.67));
      el.setCURRENCY("EUR");                    //$NON-NLS-1$
      el.setRESIDENCE("Paris");                 //$NON-NLS-1$
      el.setSEX("MALE");                        //$NON-NLS-1$
      el.setMARRIED(false);
      el.setWEIGHT(new BigDecimal("84.4"));     //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(false);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Solange");               //$NON-NLS-1$
      el.setNAME("Mercone");        //$NON-NLS-1$
      c.set(1973, 2, 20);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(1541.23));
      el.setCURRENCY("EUR");                    //$NON-NLS-1$
      el.setRESIDENCE("Paris");                 //$NON-NLS-1$
      el.setSEX("FEMALE");                      //$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("61.3"));     //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(false);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Perry");                //$NON-NLS-1$
      el.setNAME("Momster");        //$NON-NLS-1$
      c.set(1978, 2, 14);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(5609.80));
      el.setCURRENCY("EUR");                    //$NON-NLS-1$
      el.setRESIDENCE("Den Haag");                 //$NON-NLS-1$
      el.setSEX("MALE");                 //$NON-NLS-1$
      el.setMARRIED(false);
      el.setWEIGHT(new BigDecimal("80.8"));     //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(false);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setNAME("Momster");        //$NON-NLS-1$
      el.setFIRSTNAME("Lisa");                //$NON-NLS-1$
      c.set(1949, 3, 29);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(429.4));
      el.setCURRENCY("USD");                    //$NON-NLS-1$
      el.setRESIDENCE("New York");                 //$NON-NLS-1$
      el.setSEX("FEMALE");                 //$NON-NLS-1$
      el.setMARRIED(false);
      el.setWEIGHT(new BigDecimal("67.4"));     //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(false);
      // The first row with visibility NONE. From here on, rows mix NONE and VISIBLE with several
      // cell designs: STANDARD, NEGATIVE, POSITIVE and CRITICALVALUE_DARK.
      el.currentMetaDataElement().setVisible(WDVisibility.NONE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Alf");                //$NON-NLS-1$
      el.setNAME("Tomster");        //$NON-NLS-1$
      c.set(1966, 7, 19);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(10987.45));
      el.setCURRENCY("USD");                    //$NON-NLS-1$
      el.setRESIDENCE("San Francisco");                 //$NON-NLS-1$
      el.setSEX("MALE");                 //$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("87.2"));     //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Pamela");                //$NON-NLS-1$
      el.setNAME("Beroti");        //$NON-NLS-1$
      c.set(1916, 7, 19);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(955.67));
      el.setCURRENCY("USD");                    //$NON-NLS-1$
      el.setRESIDENCE("San Francisco");                 //$NON-NLS-1$
      el.setSEX("FEMALE");                 //$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("65.3"));     //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.NONE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Timothy");                //$NON-NLS-1$
      el.setNAME("Clark");        //$NON-NLS-1$
      c.set(1954, 4, 26);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(3955.67));
      el.setCURRENCY("USD");                    //$NON-NLS-1$
      el.setRESIDENCE("San Francisco");                 //$NON-NLS-1$
      el.setSEX("MALE");                 //$NON-NLS-1$
      el.setMARRIED(false);
      el.setWEIGHT(new BigDecimal("85.3"));     //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.NONE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setNAME("Beroti");        			//$NON-NLS-1$
      el.setFIRSTNAME("Tomas");                    //$NON-NLS-1$
      c.set(1950, 3, 31);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setSALARY(new java.math.BigDecimal(5556.7));
      el.setCURRENCY("USD");                    //$NON-NLS-1$
      el.setRESIDENCE("New York");                 //$NON-NLS-1$
      el.setSEX("MALE");                 //$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("74.6"));     //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.NONE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.POSITIVE);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Homer");           //$NON-NLS-1$
      el.setNAME("Simpson");        			//$NON-NLS-1$
      c.set(1973, 5, 11);
      // In these rows the salary is set before the birthday. The order of setters does not matter,
      // because c was already set on the line above.
      el.setSALARY(new java.math.BigDecimal(1257.8));
      el.setCURRENCY("USD");    //$NON-NLS-1$
      el.setRESIDENCE("San Francisco");	  //$NON-NLS-1$
      el.setSEX("MALE");                   //$NON-NLS-1$
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("78.6"));	  //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(false);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Fred");           //$NON-NLS-1$
      el.setNAME("Larrington");        			//$NON-NLS-1$
      c.set(1970, 3, 12);
      el.setSALARY(new java.math.BigDecimal(11245.3));
      el.setCURRENCY("USD");    //$NON-NLS-1$
      el.setRESIDENCE("San Francisco");	  //$NON-NLS-1$
      el.setSEX("MALE");                   //$NON-NLS-1$
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("82.6"));	  //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(false);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setNAME("Mollins");           //$NON-NLS-1$
      el.setFIRSTNAME("Thekla");        			//$NON-NLS-1$
      c.set(1982, 6, 21);
      el.setSALARY(new java.math.BigDecimal(6234.78));
      el.setCURRENCY("USD");    //$NON-NLS-1$
      el.setRESIDENCE("New York");	  //$NON-NLS-1$
      el.setSEX("FEMALE");                   //$NON-NLS-1$
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setMARRIED(false);
      el.setWEIGHT(new BigDecimal("73.9"));	  //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setNAME("Smith");           //$NON-NLS-1$
      el.setFIRSTNAME("Sarah");        			//$NON-NLS-1$
      c.set(1964, 5, 7);
      el.setSALARY(new java.math.BigDecimal(1454.78));
      el.setCURRENCY("USD");    //$NON-NLS-1$
      el.setRESIDENCE("New York");	  //$NON-NLS-1$
      el.setSEX("FEMALE");                   //$NON-NLS-1$
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setMARRIED(false);
      el.setWEIGHT(new BigDecimal("70.2"));	  //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setNAME("Forester");           //$NON-NLS-1$
      el.setFIRSTNAME("Mike");        			//$NON-NLS-1$
      c.set(1967, 8, 9);
      el.setSALARY(new java.math.BigDecimal(12456.56));
      el.setCURRENCY("USD");    //$NON-NLS-1$
      el.setRESIDENCE("New York");	  //$NON-NLS-1$
      el.setSEX("MALE");                   //$NON-NLS-1$
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("85.9"));	  //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);


      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setFIRSTNAME("Li");           //$NON-NLS-1$
      el.setNAME("Wong");        			//$NON-NLS-1$
      c.set(1971, 6, 12);
      // The JPY salaries are built from int values, so their BigDecimal has scale 0, unlike the
      // double-based EUR and USD amounts.
      el.setSALARY(new java.math.BigDecimal(12678));
      el.setCURRENCY("JPY");    //$NON-NLS-1$
      el.setRESIDENCE("Tokio");	  //$NON-NLS-1$
      el.setSEX("FEMALE");                   //$NON-NLS-1$
      el.setMARRIED(false);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setWEIGHT(new BigDecimal("66.4"));	  //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(false);
      el.currentMetaDataElement().setVisible(WDVisibility.NONE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.CRITICALVALUE_DARK);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setNAME("Lang");           //$NON-NLS-1$
      el.setFIRSTNAME("Sin");        			//$NON-NLS-1$
      c.set(1956, 4, 21);
      el.setSALARY(new java.math.BigDecimal(62347));
      el.setCURRENCY("JPY");    //$NON-NLS-1$
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setRESIDENCE("Tokio");	  //$NON-NLS-1$
      el.setSEX("MALE");                   //$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("78.6"));	  //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.NONE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setNAME("Hong");           //$NON-NLS-1$
      el.setFIRSTNAME("Wu");        			//$NON-NLS-1$
      c.set(1952, 6, 22);
      el.setSALARY(new java.math.BigDecimal(62544));
      el.setCURRENCY("JPY");    //$NON-NLS-1$
	  el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
		  el.setRESIDENCE("Tokio");	  //$NON-NLS-1$
      el.setSEX("MALE");                   //$NON-NLS-1$
      el.setMARRIED(false);
      el.setWEIGHT(new BigDecimal("75.3"));	  //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.NONE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setNAME("Sing");           //$NON-NLS-1$
      el.setFIRSTNAME("Lan");        			//$NON-NLS-1$
      c.set(1973, 8, 2);
      el.setSALARY(new java.math.BigDecimal(4563));
      el.setCURRENCY("JPY");    //$NON-NLS-1$
	  el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
	      el.setRESIDENCE("Tokio");	  //$NON-NLS-1$
      el.setSEX("FEMALE");                   //$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("57.3"));	  //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.NONE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
      el = this.wdContext.nodeData().createAndAddDataElement();
      el.setNAME("Wang");           //$NON-NLS-1$
      el.setFIRSTNAME("Lu");        			//$NON-NLS-1$
      // Month 18 is twelve past month 6, so the lenient calendar yields July 3, 1971.
      c.set(1970, 18, 3);
      el.setSALARY(new java.math.BigDecimal(14563));
      el.setCURRENCY("JPY");    //$NON-NLS-1$
	  el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
	      el.setRESIDENCE("Tokio");	  //$NON-NLS-1$
      el.setSEX("MALE");                   //$NON-NLS-1$
      el.setMARRIED(false);
      el.setWEIGHT(new BigDecimal("68.3"));	  //$NON-NLS-1$
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.NONE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);


      //default values of the selection screen settings
      ALVSettings alvSettings = wdThis.wdGetALVInterface().getALVSettings();
      
      // The SelectionScreen element starts read-only, with most features allowed, a scrollable
      // column count of 0 and MULTI selection. Later handlers read its event flags from this same
      // element.
      this.wdContext.currentSelectionScreenElement().setReadOnly(true);
      this.wdContext.currentSelectionScreenElement().setAggregationAllowed(true);
      this.wdContext.currentSelectionScreenElement().setSubtotalsAllowed(true);
      this.wdContext.currentSelectionScreenElement().setColumnSelectionAllowed(true);
      this.wdContext.currentSelectionScreenElement().setGlobalSettingsAllowed(true);
      this.wdContext.currentSelectionScreenElement().setPopupDialogSettings(false);
      this.wdContext.currentSelectionScreenElement().setSortAllowed(true);
      this.wdContext.currentSelectionScreenElement().setFixedTableLayout(false);
      this.wdContext.currentSelectionScreenElement().setScrollableColCount(0);
      // The value 0 matches the Integer key 0 that is added to the dataCheck value set below.
      this.wdContext.currentSelectionScreenElement().setDataCheck(0);
      this.wdContext.currentSelectionScreenElement().setCellWiseReadonly(false);
      this.wdContext.currentSelectionScreenElement().setGroupingAllowed(true);
      // The original-data view starts hidden.
      this.wdContext.currentSelectionScreenElement().setVisibleOriginalData(WDVisibility.NONE);
      // The external dialog starts visible. DialogOpen and CloseDialog later switch the same
      // attribute between VISIBLE and NONE.
      this.wdContext.currentExternalDialogElement().setDialogVisible(WDVisibility.VISIBLE);
      this.wdContext.currentSelectionScreenElement().setEnabled(true);
      this.wdContext.currentSelectionScreenElement().setCellDesign(false);
      this.wdContext.currentSelectionScreenElement().setCellWiseVisible(false);
      this.wdContext.currentSelectionScreenElement().setSelectionMode(WDTableSelectionMode.MULTI);
      this.wdContext.currentSelectionScreenElement().setNextPrevButtons(WDVisibility.NONE);
      this.wdContext.currentSelectionScreenElement().setSapicons(true);
      // These four flags are copied from the ALV component's current settings rather than
      // hard-coded, so the screen starts with the values the component reports.
      this.wdContext.currentSelectionScreenElement().setGraphicsAllowed(alvSettings.getGraphicsAllowed());
      this.wdContext.currentSelectionScreenElement().setInplaceAllowed(alvSettings.getInplaceAllowed());
      this.wdContext.currentSelectionScreenElement().setExportAllowed(alvSettings.getExportAllowed());
      this.wdContext.currentSelectionScreenElement().setPersonalizationAllowed(alvSettings.getPersonalizationAllowed());
      this.wdContext.currentSelectionScreenElement().setFilterAllowed(true);
      // "Table" is one of the keys added to the initialDisplayType value set below, so the initial
      // value has a matching text.
      this.wdContext.currentSelectionScreenElement().setInitialDisplayType("Table");

      // The value sets are changed on the node's metadata, not on an element. The keys and texts
      // added below are therefore what drop-downs bound to these attributes list.
      IWDNodeInfo nodeInfo = this.wdContext.nodeSelectionScreen().getNodeInfo();
      IWDAttributeInfo attr;
      // Each attribute has its own try block. If one attribute is not found, its ContextException
      // ends only that block, that value set stays unchanged, and init continues with the next
      // one.
      try{
         // dataCheck holds an integer, so its keys are Integer objects. Key 1 and key 0 each map
         // to a text naming the check mode.
         attr = nodeInfo.getAttribute("dataCheck");
         ISimpleType myType = attr.getModifiableSimpleType();
         IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
         Integer key1 = new Integer(1);
         Integer key2 = new Integer(0);
         values.put(key1, "on Cell Event");
         values.put(key2, "on Check Event");
      }catch(ContextException ce){}
      

      try{
         attr = nodeInfo.getAttribute("initialDisplayType");
         ISimpleType myType = attr.getModifiableSimpleType();
         IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
         // Keys are the stored values and the second argument is the text shown. For example,
         // choosing "Table and graphic" stores "TableGraphic".
         values.put("Table", "Table");
         values.put("TableGraphic", "Table and graphic");
         values.put("Graphic", "Graphic");
         values.put("Excel", "Excel inplace");
      }catch(ContextException ce){}
      
      try{
         attr = nodeInfo.getAttribute("firstScrollableCol");
         ISimpleType myType = attr.getModifiableSimpleType();
         IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
         // "Sales" and "SALES" are separate keys, because keys compare with equals, which is
         // case-sensitive.
         values.put("Sales", "Sales");
         values.put("SALES", "SALES");
         values.put("Age", "Age");
      }catch(ContextException ce){}
      
      
     //dropdown entries for function bar
     nodeInfo = this.wdContext.nodeFunctionElements().getNodeInfo();
     // Same value-set technique, this time on the function bar's DropDown attribute.
     try{
       attr = nodeInfo.getAttribute("DropDown");
       //get SimpleType
       ISimpleType myType = attr.getModifiableSimpleType();
       // use service interface to get ValueSet object
       IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
       // now add a (key/value) set to the valueset
       String key1 = "Drop down entry 0";
       // Keys equal the texts, so getDropDown in applFunction returns exactly the string the user
       // saw.
       String text1 = "Drop down entry 0";
       String key2 = "Drop down entry 1";
       String text2 = "Drop down entry 1";
       String key3 = "Drop down entry 2";
       String text3 = "Drop down entry 2";
       values.put(key1, text1);
       values.put(key2, text2);
       values.put(key3, text3);
     }catch(ContextException ce){}
     
     //top and end of list areas
     IPublicCharHierALVTest.IALVFormElement alvForm = wdContext.nodeALVForm().createALVFormElement();
     wdContext.nodeALVForm().bind(alvForm);
     
     // Two separate content objects, one for the area above the list and one below, each with its
     // own layout tree.
     ALVFormContent topContent = new ALVFormContent();
     ALVFormContent endContent = new ALVFormContent();
     alvForm.setTopOfList(topContent);
     alvForm.setEndOfList(endContent);
     
     // createGrid(2) builds the grid for the top area. Each flow is placed by two grid indices,
     // and icons, header, texts, a label and an action are then added to the flows.
     ALVFormGridLayout topGridLayout = topContent.createGrid(2);
     
     ALVFormFlowLayout topFlowLayout0 = topGridLayout.createFlow(0, 0);
     topFlowLayout0.createIcon("ico12_v_pag_last_page.gif");
     topFlowLayout0.createHeader("This is the top of list area");
     ALVFormFlowLayout topFlowLayout1 = topGridLayout.createFlow(1, 0);
     topFlowLayout1.createIcon("~sapicons/s_symfem.gif");
     topFlowLayout1.createText("Top of list");
     ALVFormFlowLayout topFlowLayout2 = topGridLayout.createFlow(1, 1);
     ALVFormLabel topLabel = topFlowLayout2.createLabel("Label");
     ALVFormText topText2 = topFlowLayout2.createText("Text");
     // Links the label to the text created just before it in the same flow.
     topLabel.setLabelFor(topText2);
     
     ALVFormFlowLayout topFlowLayout3 = topGridLayout.createFlow(2, 1);
     topFlowLayout3.createAction("Action");
     
     // The end-of-list area repeats the top area's structure, with the two icons swapped and its
     // own header and text.
     ALVFormGridLayout endGridLayout = endContent.createGrid(2);
     ALVFormFlowLayout endFlowLayout0 = endGridLayout.createFlow(0, 0);
     endFlowLayout0.createIcon("~sapicons/s_symfem.gif");
     endFlowLayout0.createHeader("This is the end of list area");
     ALVFormFlowLayout endFlowLayout1 = endGridLayout.createFlow(1, 0);
     endFlowLayout1.createIcon("ico12_v_pag_last_page.gif");
     endFlowLayout1.createText("End of list");
     ALVFormFlowLayout endFlowLayout2 = endGridLayout.createFlow(1, 1);
     ALVFormLabel endLabel = endFlowLayout2.createLabel("Label");
     ALVFormText endText2 = endFlowLayout2.createText("Text");
     endLabel.setLabelFor(endText2);
     
     ALVFormFlowLayout endFlowLayout3 = endGridLayout.createFlow(2, 1);
     endFlowLayout3.createAction("Action");
     
  }

  /**
   * Lifecycle hooks that do nothing here, so exit, post-processing, navigation and state change
   * leave the context as wdDoInit and the handlers left it.
   */
  public void wdDoExit(){
  }


  
  public void wdDoPostProcessing(boolean isCurrentRoot){
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot){
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn){
  }

  /**
   * Delegates to the ALV interface's soft refresh. refreshList and refreshFull below forward to
   * the other two refresh levels, and appendRows uses refreshList after adding rows.
   */
  public void refreshData() {
    wdThis.wdGetALVInterface().refreshSoft();
  }
  
  public void refreshList() {
    wdThis.wdGetALVInterface().refreshList();
  }
  
  public void refreshFull() {
    wdThis.wdGetALVInterface().refreshFull();
  }
  
  /**
   * Supplies values for the Calculated node's attributes. Each of these getters returns a fixed
   * value (0, 0.0 or null) without reading the element.
   */
  public int getCalculatedAge(IPublicCharHierALVTest.ICalculatedElement element) {
     return 0;
  }
  
  public String getCalculatedLinkURL(IPublicCharHierALVTest.ICalculatedElement element) {
     return null;
  }
  
  public String getCalculatedImage(IPublicCharHierALVTest.ICalculatedElement element) {
      return null;
  }

  public int getCalculatedPercentage(IPublicCharHierALVTest.ICalculatedElement element) {
      return 0;
  }

  public WDTriState getCalculatedTriState(IPublicCharHierALVTest.ICalculatedElement element) {
      return null;
  }

    public String getCalculatedWrapping(IPublicCharHierALVTest.ICalculatedElement element) {
      return null;
    }

    public double getCalculatedValueComparison(IPublicCharHierALVTest.ICalculatedElement element) {
      return 0.0d;
    }

  
  /**
   * Dispatches toolbar functions by their id string, after an optional event notice.
   */
  public void applFunction(IWDCustomEvent wdEvent,String functionId){

    // Runs before the dispatch. With the EventApplFunction flag on, the user therefore gets the
    // event notice and then any function-specific window.
    if (this.wdContext.currentSelectionScreenElement().getEventApplFunction()){
        functionButton("Event fired: ApplFunction");
    }

    // The id is matched exactly with equals on functionId. Ids not listed fall through with no
    // action beyond the optional notice.
    if(functionId.equals("FUNCBUTTON")) {
       // Reads the Data node's current, that is lead-selected, element, not the whole MULTI
       // selection, and joins first name and name with a space.
       String name = this.wdContext.currentDataElement().getFIRSTNAME()
          			     + " " + this.wdContext.currentDataElement().getNAME();
       String text = "Current selection is " + name;
       functionButton(text);
    }else if (functionId.equals("AppRows")) {
       // The number of added rows comes from the function bar's RowAppend value.
       appendRows();
    }else if (functionId.equals("FUNCINPUT")) {
       // Input and DropDown come from the function bar's current element. The drop-down value is
       // one of the three keys set in wdDoInit.
       String name = this.wdContext.currentFunctionElementsElement().getInput();
       String text = "The text '" + name + "' was entered.";
       functionButton(text);
    }else if (functionId.equals("FUNCDD")) {
       String name = this.wdContext.currentFunctionElementsElement().getDropDown();
       String text = "The entry '" + name + "' was selected.";
       functionButton(text);
    }else if (functionId.equals("FUNCLINK")) {
       String text = "The link on the toolbar was selected.";
       functionButton(text);
    }

  }

  /**
   * Handler bound to the Ok button of every window that functionButton opens. It has no body, so
   * pressing Ok changes nothing in the context.
   */
  public void dialogOk(IWDCustomEvent wdEvent) {
  }
  
  /**
   * Handles clicks on table cells. iData is the clicked row, not necessarily the lead selection,
   * so the text comes from that row. iValue is not read.
   */
  public void tableButtonClick(IWDCustomEvent wdEvent,Object iValue, IWDNodeElement iData, String iColumnName) {

    if (this.wdContext.currentSelectionScreenElement().getEventClick()){
        functionButton("Event fired: Click");
    }
    
    // Column names are matched exactly. Clicks in any other column produce only the optional event
    // notice.
    if (iColumnName.equals("Button")) {
       String name = iData.getAttributeAsText("FIRSTNAME")
                     + " " + iData.getAttributeAsText("NAME");
       String text = "The name is " + name;
       functionButton(text);
    }else if (iColumnName.equals("Action")) {
       // For the Action column, the message shows the row's RESIDENCE attribute as text.
       String text = "Clicked on action link. The link is " +
          				iData.getAttributeAsText("RESIDENCE");
       functionButton(text);
    }
           
  }

  
  /**
   * Only announces itself when its flag is on. functionId is not read, so the standard function
   * proceeds unchanged.
   */
  public void onAfterStdFunction(IWDCustomEvent wdEvent, String functionId){

    if (this.wdContext.currentSelectionScreenElement().getEventAfterStd()){
        functionButton("Event fired: AfterStdFunction");
    }

  }


  /**
   * Same pattern as the after-hook, checked against the EventBeforeStd flag.
   */
  public void onBeforeStdFunction(IWDCustomEvent wdEvent,String functionId){
    
    if (this.wdContext.currentSelectionScreenElement().getEventBeforeStd()){
        functionButton("Event fired: BeforeStdFunction");
    }
  }
  

  /**
   * Gives only the optional notice. The new lead selection itself is not read here.
   */
  public void onLeadSelection(IWDCustomEvent wdEvent){
    if (this.wdContext.currentSelectionScreenElement().getEventLeadSelection()){
        functionButton("Event fired: LeadSelection");
    }
  }
  
  
  /**
   * Checks client edits in the Data node and attaches messages. This follows the optional
   * DataCheck notice.
   */
  public void onDataCheck(IWDCustomEvent wdEvent){
  
  	if (this.wdContext.currentSelectionScreenElement().getEventDataCheck()){
        functionButton("Event fired: DataCheck");
    }
    
    //check data changed by the client and give messages
    int size = this.wdContext.nodeData().size();
    for (int i=0; i < size; i++) {
      IWDNodeElement elem = this.wdContext.nodeData().getElementAt(i);
      // isChangedByClient tells client edits apart from values set in code. The rows written by
      // wdDoInit or appendRows therefore do not trigger messages on their own.
      if (elem.isChangedByClient("SALARY")) {
        BigDecimal bd = (BigDecimal)elem.getAttributeValue("SALARY");
        // A null value and zero both pass; only signum -1 leads to a message. For example, a
        // client entry of -10 in row index 4 fires NEGATIVE_SALARY with the parameter "4".
        if (bd != null && bd.signum() < 0) {
          // Passing the element and the SALARY attribute info ties the message to that row and
          // column instead of the whole table.
          IWDAttributeInfo attr = this.wdContext.nodeData().getNodeInfo().getAttribute("SALARY");
          wdThis.wdGetALVInterface().fireMessage(elem, attr,
              IMessageCharHierALVTest.NEGATIVE_SALARY, new String[]{""+i});
        }
      }
      // Any client change to MARRIED gives a message, whatever the new value. The index parameter
      // is built the same way as for SALARY.
      if (elem.isChangedByClient("MARRIED")) {
          IWDAttributeInfo attr = this.wdContext.nodeData().getNodeInfo().getAttribute("MARRIED");
          wdThis.wdGetALVInterface().fireMessage(elem, attr,
              IMessageCharHierALVTest.MARRIED_CHANGED, new String[]{""+i});
      }
    }
  
  }

  /**
   * Shows the external dialog by setting its visibility attribute; CloseDialog sets it back to
   * NONE.
   */
  public void DialogOpen(IWDCustomEvent wdEvent){
    this.wdContext.currentExternalDialogElement().setDialogVisible(WDVisibility.VISIBLE);
  }

  public void CloseDialog(IWDCustomEvent wdEvent){
    this.wdContext.currentExternalDialogElement().setDialogVisible(WDVisibility.NONE);
  }
  
  /**
   * The notice shows the column name and the multiSelected flag. For example, a header click on
   * SALARY with multiSelected false gives "…column SALARY(false)".
   */
  public void onHeaderClick(IWDCustomEvent wdEvent, String columnName, boolean multiSelected){
    if (this.wdContext.currentSelectionScreenElement().getEventHeaderClick()){
        functionButton("Event fired: HeaderClick on column " + columnName + "(" + multiSelected + ")");
    }
  }

  /**
   * Every notice in this class goes through here, so each call opens its own confirmation window.
   * The window has one Ok button, wired to the dialogOk handler.
   */
  private void functionButton(String text){ 
    String okLabel = "Ok";
    IWDWindowManager wnd = wdThis.wdGetAPI().getWindowManager();
    IWDWindow dialog = wnd.createConfirmationWindow(text, IPrivateCharHierALVTest.WD_EVENTHANDLER_DIALOG_OK, okLabel);
    dialog.show();
  }
  
  private void appendRows(){
    // The row count comes from the function bar. A value of zero or less means the loop body never
    // runs, but refreshList still runs afterwards.
    int rows = this.wdContext.currentFunctionElementsElement().getRowAppend();
    Calendar c = Calendar.getInstance();

    for (int i=0; i < rows; i++){
       IPublicCharHierALVTest.IDataElement el = this.wdContext.createAndAddDataElement();
      // The index suffix keeps the first names of appended rows distinct from each other.
      el.setFIRSTNAME("Horst junior" + i);												  //$NON-NLS-1$
      el.setNAME("Koehler");														        //$NON-NLS-1$
      // Year, month and day all come from i through the lenient calendar. For example, i=0 gives
      // day 0 of January 1968, which rolls back to December 31, 1967, and i=2 gives March 2, 1970.
      c.set((1968+i), i, i);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setCURRENCY("EUR");															        //$NON-NLS-1$
      // Salary grows by 1123 per row, computed in int: i=0 gives 0 and i=3 gives 3369, each with
      // scale 0.
      el.setSALARY(new java.math.BigDecimal(1123*i));
      el.setRESIDENCE("Berlin");														    //$NON-NLS-1$
      el.setSEX("MALE");														            //$NON-NLS-1$
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("85.3"));										//$NON-NLS-1$
      // Appended rows are read-only and visible, with the NEGATIVE cell design. Unlike the sample
      // rows, they do not vary these settings.
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);
    }
    //render the table new
    wdThis.wdGetALVInterface().refreshList();
  }
}
