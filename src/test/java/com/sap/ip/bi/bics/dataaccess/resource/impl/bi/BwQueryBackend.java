package com.sap.ip.bi.bics.dataaccess.resource.impl.bi;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;

/**
 * The query SALESQ of the test's backend system: the function modules the provider query view
 * (048_bi) calls, answered from the fact table of the test. The query has the characteristic
 * REGION (id 1, documents may be assigned to its members) in the rows, the key-figure structure (id 2000000908) with the member AMOUNT (id 10)
 * in the columns, and the formula variable VSCALE that AMOUNT is multiplied with.
 */
final class BwQueryBackend {

  /** The fact table: region, amount. */
  static final String[][] FACTS = { { "NORTH", "10" }, { "NORTH", "5" }, { "SOUTH", "7" }, { "WEST", "1" } };

  static final String[] REGIONS = { "NORTH", "SOUTH", "WEST" };

  static final String SELECTION_ROW = "SIGN,OPERATOR,LOW,HIGH,PRESENTATION,LOW_IS_EXIT_VARIABLE,HIGH_IS_EXIT_VARIABLE,"
      + "LOW_EXIT_SHIFT,HIGH_EXIT_SHIFT,HIERARCHY_NAME,HIERARCHY_VERSION,HIERARCHY_DUEDATE,ATTRIBUTE_NAME";

  static final String CHAR_SELECTION = "NAME,SELECTION[" + SELECTION_ROW + "]";

  static final String AXIS = "HIERARCHICAL,ZERO_SUPPRESSION,INITIAL_LOAD_LEVEL,RESULT_ALIGNMENT";

  static final String META_CHARACTERISTIC = "ID,NAME,TEXT,ALTERNATIVE_NAME,IS_STRUCTURE,HAS_COMPOUNDMENT,HAS_LONG_TEXT,"
      + "HAS_MEDIUM_TEXT,HAS_SHORT_TEXT,IS_DOCUMENT_RELEVANT,SUPPORTS_LOWERCASE_KEYS,BASE_CHARACTERISTIC,"
      + "DEFAULT_SELECTOR_PRSNT,INTTP,SUPPORTS_SELECTION,DEFAULT_MEMBER_ACCESS_MODE,GIS_ATTRIBUTE_NAME,GIS_TYPE,"
      + "CONTAINS_KEYFIGURES,SUPPORTS_AGGREGATION,USED_FOR_NAVIGATION,DEFAULT_RS_ACCESS_MODE,RS_ACCESS_MODES[MODE,TEXT],"
      + "ATTRIBUTES[ID,NAME,TEXT],STRUCTURE_MEMBERS[ID,PARENT_ID,NAME,TEXT,ALTERNATIVE_NAME,BASED_ON_NAME,BASED_ON_TEXT,BASED_ON_TLOGO]";

  static final String STATE_CHARACTERISTIC = "ID,ATTRIBUTES[ID],MEMBER_ACCESS_ATTRIBUTES[ID],MEMBER_ACCESS_MODE,MEMBER_ACCESS_PRESENTATION,"
      + "RESULT_SET_PRESENTATION,MEMBER_ACCESS_SORTING(TYPE,DIRECTION,ATTRIBUTE_ID,DATA_CELL_ID),RESULT_ACCESS_MODE,RESULT_VISIBILITY,"
      + "RESULT_SET_SORTING(TYPE,DIRECTION,ATTRIBUTE_ID,DATA_CELL_ID),RESULT_SET_ATTRIBUTES[ID]";

  static final String META_DATA_CELL = "ID,STRUCTURE_MEMBER_ID_1,STRUCTURE_MEMBER_ID_2,INPUT_ENABLED,AGGREGATION,DFLT_PREC,DFLT_SCALE,MWKZ";

  /** The value of the formula variable VSCALE (id 1) the amounts are multiplied with. */
  private static String scale;

  static final String VARIABLES = "E_T_META_VARIABLE[ID,NAME,TECHNICAL_NAME,TEXT,VARTYP,VPARSEL,INPUT_ENABLED,MANDATORY,"
      + "STATE_VARIABLE,SUPPORTS_VALUE_HELP,IS_PERSONALIZED] E_T_STATE_VARIABLE[ID,VALUE_NUMBER,VALUE_NAME]";

  static final String VARIABLE_STATE = "E_TH_META_CHARACTERISTIC[ID] E_TH_STATE_CHARACTERISTIC[ID]"
      + " E_TSX_SELECTION[" + CHAR_SELECTION + "] E_INPUT_NECESSARY E_NO_AUTHORITY E_ABAP_VERSION";

  /** The variables of the container as the backend knows them. */
  private static void variables(JCoFunction f) {
    BackendStandIn.rows(f.getTableParameterList().getTable("E_T_META_VARIABLE"),
        "ID,NAME,TECHNICAL_NAME,TEXT,VARTYP,INPUT_ENABLED,MANDATORY", "1;VSCALE;VSCALE;Scale;4;X;X");
    BackendStandIn.rows(f.getTableParameterList().getTable("E_T_STATE_VARIABLE"), "ID,VALUE_NUMBER", "1;" + scale);
    f.getExportParameterList().setValue("E_ABAP_VERSION", "1100");
  }

  static final String AXIS_TUPLE = "ELEMENT_INDEX,MEMBER_TABLE_INDEX,LEVEL,DRILL_STATE";

  static final String DATA_CELL = "COLUMN,ROW,KID,VALUE,VALTYPE,NUM_PREC,MAX_PREC,DEFAULT_SCALE,CUDIM_ID,NOINPUT,VALEXCP,BLFV,LOCKED_VALUE";

  /** An application on the backend, with the query SALESQ registered: the system BW, reached over RFC. */
  static IApplication application(BackendStandIn backend) {
    register(backend);
    JCo.setBackend(backend);
    ApplicationFactory.initializeDefaultLayers();
    StandaloneConnectorLandscape.init().setSystem("BW", BwBackendJobTest.jcoSystem());
    return (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
  }

  /** The query view of SALESQ on the system BW. */
  static IQueryView salesQuery(IApplication application) {
    IQvServiceDescription description = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    description.getPropertiesExt().put("QUERY", "SALESQ");
    IQueryView queryView = (IQueryView) application.createService(description, BwQueryBackend.class, false);
    assertNotNull(queryView);
    return queryView;
  }

  static void register(BackendStandIn backend) {
    scale = "1";
    backend.type("RSBOLAP_SO_S_CHAR_SELECTION", SELECTION_ROW).type("RSBOLAP_SO_T_CHAR_SELECTION", SELECTION_ROW)
        .type("RSBOLAP_SO_SX_CHAR_SELECTION", CHAR_SELECTION).type("RSBOLAP_SO_TSX_CART_PRODUCT", CHAR_SELECTION);
    backend.on("BICS_PROV_OPEN", "I_JAVA_VERSION I_DATA_PROVIDER_NAME I_DATA_PROVIDER_INFO_PROVIDER I_DATA_PROVIDER_TYPE"
        + " I_DATA_AREA I_STATE_VARIABLE_MODE I_VARIABLE_CONTAINER_HANDLE"
        + " | E_ABAP_VERSION E_DATA_PROVIDER_HANDLE E_UNIQUE_NAME E_DATA_PROVIDER_TEXT E_VARIABLE_CONTAINER_HANDLE"
        + " | I_T_VIEW_VARIABLE_VALUES[NAME,SIGN,OPT,LOW,HIGH] I_T_VIEW_SELECTION_STATE[NAME,SIGN,OPT,LOW,HIGH]"
        + " I_T_VIEW_CHARACTERISTIC_HRY[NAME] I_T_MD_CHARACTERISTICS[NAME]", (JCoFunction f) -> {
          f.getExportParameterList().setValue("E_ABAP_VERSION", "1100");
          // the backend knows the query SALESQ and the master data of its characteristics only
          if (f.getTableParameterList().getTable("I_T_MD_CHARACTERISTICS").getNumRows() > 0) {
            f.getExportParameterList().setValue("E_DATA_PROVIDER_HANDLE", "0003");
            return;
          }
          if (!f.getImportParameterList().getString("I_DATA_PROVIDER_NAME").equals("SALESQ")) {
            f.getExportParameterList().setValue("E_DATA_PROVIDER_HANDLE", "0000");
            return;
          }
          f.getExportParameterList().setValue("E_DATA_PROVIDER_HANDLE", "0001");
          f.getExportParameterList().setValue("E_UNIQUE_NAME", f.getImportParameterList().getString("I_DATA_PROVIDER_NAME"));
          f.getExportParameterList().setValue("E_DATA_PROVIDER_TEXT", "Sales query");
          f.getExportParameterList().setValue("E_VARIABLE_CONTAINER_HANDLE", "0002");
        });
    backend.on("BICS_PROV_VAR_GET_VARIABLES", "I_VARIABLE_CONTAINER_HANDLE I_MERGE_VARIABLES | " + VARIABLE_STATE
        + " | " + VARIABLES, BwQueryBackend::variables);
    backend.on("BICS_PROV_SUBMIT_VARIABLES", "I_VARIABLE_CONTAINER_HANDLE | " + VARIABLE_STATE + " | " + VARIABLES,
        BwQueryBackend::variables);
    backend.on("BICS_PROV_VAR_SET_VARIABLES", "I_VARIABLE_CONTAINER_HANDLE I_NO_MESSAGES I_TH_STATE_CHARACTERISTIC[ID]"
        + " I_TSX_SELECTION[" + CHAR_SELECTION + "] | E_SUBMIT_REQUIRED " + VARIABLE_STATE + " | I_T_STATE_VARIABLE[ID,VALUE_NUMBER,VALUE_NAME] "
        + VARIABLES, (JCoFunction f) -> {
          JCoTable values = f.getTableParameterList().getTable("I_T_STATE_VARIABLE");
          for (int i = 0; i < values.getNumRows(); i++) {
            values.setRow(i);
            scale = values.getString("VALUE_NUMBER");
          }
          variables(f);
          f.getExportParameterList().setValue("E_SUBMIT_REQUIRED", "X");
        });
    backend.on("BICS_PROV_GET_INITIAL_STATE", "I_DATA_PROVIDER_HANDLE I_RETRIEVE_SEL_SPACE_OPT"
        + " | E_S_META_QUERY_PROPERTIES(INPUT_MODE,INFOPROVIDER_NAME,INFOPROVIDER_TEXT,BASE_INFOPROVIDER_NAME,BASE_INFOPROVIDER_TEXT,"
        + "DUEDATE,QUERY_CHANGED_BY,QUERY_CHANGE_DATE,QUERY_CHANGE_TIME,QUERY_CREATED_BY,QUERY_CREATION_DATE,QUERY_CREATION_TIME,QUERY_NAME,QUERY_TEXT,CURKZ) E_DEFAULT_VIEW_DEFINITION"
        + " E_TH_META_CHARACTERISTICS[" + META_CHARACTERISTIC + "] E_TSX_SELECTION_SPACE[" + CHAR_SELECTION + "]"
        + " E_TSX_SELECTION_STATE[" + CHAR_SELECTION + "] E_TH_STATE_CHARACTERISTICS[" + STATE_CHARACTERISTIC + "]"
        + " E_S_STATE_FREE(" + AXIS + ") E_S_STATE_ROWS(" + AXIS + ") E_S_STATE_COLUMNS(" + AXIS + ")"
        + " E_TX_STATE_CONDITIONS[ID] E_S_STATE_QUERY_PROPERTIES(ID)"
        + " | E_T_META_DATA_CELLS[" + META_DATA_CELL + "] E_T_STATE_FREE_CHARS[ID] E_T_STATE_ROWS_CHARS[ID]"
        + " E_T_STATE_COLUMNS_CHARS[ID] E_T_RRI_RECEIVERS[ID] E_T_SUPPORTED_READ_MODES[READ_MODE,TEXT]"
        + " E_T_READ_MODE_INDEX_CATALOG[CHARACTERISTIC_ID,INDEX]", (JCoFunction f) -> {
          JCoParameterList exporting = f.getExportParameterList();
          JCoStructure query = exporting.getStructure("E_S_META_QUERY_PROPERTIES");
          query.setValue("INFOPROVIDER_NAME", "SALES");
          query.setValue("INFOPROVIDER_TEXT", "Sales cube");
          query.setValue("INPUT_MODE", "7");
          query.setValue("CURKZ", "N");
          JCoTable characteristics = exporting.getTable("E_TH_META_CHARACTERISTICS");
          BackendStandIn.rows(characteristics, "ID,NAME,TEXT,IS_STRUCTURE,SUPPORTS_SELECTION,USED_FOR_NAVIGATION,HAS_SHORT_TEXT,IS_DOCUMENT_RELEVANT",
              "1;REGION;Region;;X;X;X;X", "2000000908;KEYFIGURES;Key figures;X;X;X;;");
          characteristics.setRow(0);
          characteristics.setValue("DEFAULT_MEMBER_ACCESS_MODE", "Q");
          characteristics.setRow(1);
          characteristics.setValue("CONTAINS_KEYFIGURES", "X");
          BackendStandIn.rows(characteristics.getTable("STRUCTURE_MEMBERS"), "ID,PARENT_ID,NAME,TEXT", "10;0;AMOUNT;Amount");
          BackendStandIn.rows(exporting.getTable("E_TH_STATE_CHARACTERISTICS"), "ID", "1", "2000000908");
          BackendStandIn.rows(f.getTableParameterList().getTable("E_T_META_DATA_CELLS"), "ID,STRUCTURE_MEMBER_ID_1,STRUCTURE_MEMBER_ID_2,DFLT_PREC,DFLT_SCALE",
              "100;10;0;0;0");
          BackendStandIn.rows(f.getTableParameterList().getTable("E_T_STATE_ROWS_CHARS"), "ID", "1");
          BackendStandIn.rows(f.getTableParameterList().getTable("E_T_SUPPORTED_READ_MODES"), "READ_MODE,TEXT", "Q;Posted values");
          BackendStandIn.rows(f.getTableParameterList().getTable("E_T_READ_MODE_INDEX_CATALOG"), "CHARACTERISTIC_ID,INDEX", "1;1");
          BackendStandIn.rows(f.getTableParameterList().getTable("E_T_STATE_COLUMNS_CHARS"), "ID", "2000000908");
        });
  
    backend.on("BICS_PROV_SET_STATE", "I_DATA_PROVIDER_HANDLE I_VALIDATE I_RETURN_EFFECTIVE_SELECTION I_FORCE_CHANGE_STATE"
        + " I_S_ROWS(" + AXIS + ") I_S_COLUMNS(" + AXIS + ") I_S_FREE(" + AXIS + ") I_TX_CONDITIONS[ID]"
        + " I_TH_CHARACTERISTICS[" + STATE_CHARACTERISTIC + "] I_S_QUERY_PROPERTIES(ID) I_TSX_SELECTION_STATE[" + CHAR_SELECTION + "]"
        + " | E_JAVA_STATE_CHANGE_NECESSARY E_CHANGED_STATE E_TSX_EFFECTIVE_SELECTION[" + CHAR_SELECTION + "]"
        + " | I_T_ROWS_CHARACTERISTICS[ID] I_T_COLUMNS_CHARACTERISTICS[ID] I_T_FREE_CHARACTERISTICS[ID]", (JCoFunction f) -> {
          f.getExportParameterList().setValue("E_CHANGED_STATE", "X");
        });
    // the members of REGION by key, with their key and text
    backend.on("BICS_PROV_GET_MEMBERS", "I_DATA_PROVIDER_HANDLE I_CHARACTERISTIC_NAME I_MAX_ROWS:INT"
        + " | E_T_MEMBER_PRESENTATION[ATTRIBUTE_ID,PRESENTATION,VALUE,CONTINUE] | I_T_SELECTION[SIGN,OPERATOR,LOW,HIGH,PRESENTATION]"
        + " E_T_MEMBERS[MEMBER_ID,LEVEL,NODE_PARENT_ID,NODE_TYPE_ID,PRESENTATION_INDEX_FROM,PRESENTATION_INDEX_TO]", (JCoFunction f) -> {
          JCoTable selection = f.getTableParameterList().getTable("I_T_SELECTION");
          JCoTable presentations = f.getExportParameterList().getTable("E_T_MEMBER_PRESENTATION");
          for (int i = 0; i < selection.getNumRows(); i++) {
            selection.setRow(i);
            String region = selection.getString("LOW");
            int sid = java.util.Arrays.asList(REGIONS).indexOf(region) + 1;
            if (sid > 0) {
              BackendStandIn.rows(presentations, "PRESENTATION,VALUE", "0;" + region, "5;" + region.charAt(0) + region.substring(1).toLowerCase());
              BackendStandIn.rows(f.getTableParameterList().getTable("E_T_MEMBERS"), "MEMBER_ID,PRESENTATION_INDEX_FROM,PRESENTATION_INDEX_TO",
                  sid + ";" + (presentations.getNumRows() - 1) + ";" + presentations.getNumRows());
            }
          }
        });
    // the details of the data cell: its key figure AMOUNT, no selection of its own
    backend.on("BICS_PROV_GET_DATACELL_DETAILS", "I_DATA_PROVIDER_HANDLE | E_THX_DETAILS[ID:INT,KEYFIGURE_TLOGO,KEYFIGURE_NAME,"
        + "KEYFIGURE_TEXT,SAME_SELECTION_AS:INT,SELECTION[" + CHAR_SELECTION + "]]", (JCoFunction f) -> BackendStandIn.rows(
            f.getExportParameterList().getTable("E_THX_DETAILS"), "ID,KEYFIGURE_TLOGO,KEYFIGURE_NAME,KEYFIGURE_TEXT", "100;IOBJ;AMOUNT;Amount"));
    backend.on("BICS_PROV_GET_RESULT_SET", "I_DATA_PROVIDER_HANDLE"
        + " | E_STATE E_N_COLUMNS E_N_ROWS E_TH_CURRENCY_UNIT[ID] E_T_MEMBER_PRESENTATION[ATTRIBUTE_ID,PRESENTATION,VALUE,CONTINUE]"
        + " | E_T_CUDIM_INFO[SID] E_T_MEMBER[MEMBER_ID,LEVEL,NODE_PARENT_ID,NODE_TYPE_ID,PRESENTATION_INDEX_FROM,PRESENTATION_INDEX_TO]"
        + " E_T_ROWS[" + AXIS_TUPLE + "] E_T_COLUMNS[" + AXIS_TUPLE + "] E_T_DATA_CELLS[" + DATA_CELL + "] E_T_ACTIVE_CONDITIONS[ID]",
        (JCoFunction f) -> {
          JCoTable members = f.getTableParameterList().getTable("E_T_MEMBER");
          JCoTable presentations = f.getExportParameterList().getTable("E_T_MEMBER_PRESENTATION");
          String member = "MEMBER_ID,PRESENTATION_INDEX_FROM,PRESENTATION_INDEX_TO";
          // the columns: the key figure AMOUNT
          BackendStandIn.rows(members, member, "10;0;0");
          BackendStandIn.rows(f.getTableParameterList().getTable("E_T_COLUMNS"), AXIS_TUPLE, "1;1;0;");
          // the rows: the regions with data, and the overall result
          java.util.Map<String, Integer> sums = new java.util.TreeMap<String, Integer>();
          int total = 0;
          for (String[] fact : FACTS) {
            sums.merge(fact[0], Integer.valueOf(fact[1]), Integer::sum);
            total += Integer.parseInt(fact[1]);
          }
          JCoTable rowTuples = f.getTableParameterList().getTable("E_T_ROWS");
          JCoTable cells = f.getTableParameterList().getTable("E_T_DATA_CELLS");
          int row = 0;
          for (java.util.Map.Entry<String, Integer> sum : sums.entrySet()) {
            int sid = java.util.Arrays.asList(REGIONS).indexOf(sum.getKey()) + 1;
            BackendStandIn.rows(presentations, "PRESENTATION,VALUE", "0;" + sum.getKey(), "5;" + sum.getKey().charAt(0) + sum.getKey().substring(1).toLowerCase());
            BackendStandIn.rows(members, member, sid + ";" + (presentations.getNumRows() - 1) + ";" + presentations.getNumRows());
            BackendStandIn.rows(rowTuples, AXIS_TUPLE, "1;" + members.getNumRows() + ";0;");
            BackendStandIn.rows(cells, "COLUMN,ROW,KID,VALUE,NUM_PREC,MAX_PREC,DEFAULT_SCALE", "1;" + ++row + ";100;" + sum.getValue() * Double.parseDouble(scale) + ";0;0;0");
          }
          BackendStandIn.rows(presentations, "PRESENTATION,VALUE", "0;RESULT");
          BackendStandIn.rows(members, member, "2000000599;" + presentations.getNumRows() + ";" + presentations.getNumRows());
          BackendStandIn.rows(rowTuples, AXIS_TUPLE, "1;" + members.getNumRows() + ";0;");
          BackendStandIn.rows(cells, "COLUMN,ROW,KID,VALUE,NUM_PREC,MAX_PREC,DEFAULT_SCALE", "1;" + ++row + ";100;" + total * Double.parseDouble(scale) + ";0;0;0");
          f.getExportParameterList().setValue("E_STATE", "1");
          f.getExportParameterList().setValue("E_N_COLUMNS", "1");
          f.getExportParameterList().setValue("E_N_ROWS", String.valueOf(row));
        });
  }
}
