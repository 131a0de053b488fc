package com.sap.dictionary.runtime.mdi.examples;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Backend for the RFC connector stand-in that answers the dictionary function modules
 * DDIF_FIELDINFO_GET and DD_FIELDINFO_SET_GET from a small type description (one data element
 * or structure a line, see backend-types.txt).
 */
class MetadataBackend implements JCO.Backend {

	private final Map<String, String[]> objects = new HashMap<String, String[]>();

	MetadataBackend(InputStream description) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(description, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
			if (line.length() > 0 && !line.startsWith("#")) {
				String[] cols = line.split(";", -1);
				objects.put(cols[1], cols);
			}
	}

	private static JCO.MetaData dfies() {
		JCO.MetaData m = new JCO.MetaData("DFIES");
		for (String f : new String[] {"TABNAME", "FIELDNAME", "POSITION", "ROLLNAME", "DOMNAME", "DATATYPE", "LENG", "DECIMALS",
				"OUTPUTLEN", "LOWERCASE", "CONVEXIT", "FIELDTEXT", "REPTEXT", "SCRTEXT_S", "SCRTEXT_M", "SCRTEXT_L", "REFTABLE", "REFFIELD"})
			m.addInfo(f, JCO.TYPE_CHAR, 60);
		return m;
	}

	private static JCO.MetaData fixedValues() {
		JCO.MetaData m = new JCO.MetaData("DDFIXVALUE");
		m.addInfo("LOW", JCO.TYPE_CHAR, 10);
		m.addInfo("HIGH", JCO.TYPE_CHAR, 10);
		m.addInfo("DDTEXT", JCO.TYPE_CHAR, 60);
		return m;
	}

	private static JCO.MetaData x030l() {
		JCO.MetaData m = new JCO.MetaData("X030L");
		m.addInfo("TABNAME", JCO.TYPE_CHAR, 30);
		m.addInfo("TABTYPE", JCO.TYPE_CHAR, 1);
		m.addInfo("TABFORM", JCO.TYPE_CHAR, 1);
		return m;
	}

	public IFunctionTemplate getFunctionTemplate(String name) {
		JCO.MetaData imports = new JCO.MetaData("IMPORT");
		imports.addInfo("LANGU", JCO.TYPE_CHAR, 2);
		imports.addInfo("ALL_TYPES", JCO.TYPE_CHAR, 1);
		imports.addInfo("UCLEN", JCO.TYPE_CHAR, 2);
		if ("DDIF_FIELDINFO_GET".equals(name)) {
			imports.addInfo("TABNAME", JCO.TYPE_CHAR, 30);
			JCO.MetaData exports = new JCO.MetaData("EXPORT");
			exports.addInfo("X030L_WA", JCO.TYPE_STRUCTURE, 0, 0, x030l());
			exports.addInfo("DDOBJTYPE", JCO.TYPE_CHAR, 8);
			exports.addInfo("DFIES_WA", JCO.TYPE_STRUCTURE, 0, 0, dfies());
			JCO.MetaData tables = new JCO.MetaData("TABLES");
			tables.addInfo("DFIES_TAB", JCO.TYPE_TABLE, 0, 0, dfies());
			tables.addInfo("FIXED_VALUES", JCO.TYPE_TABLE, 0, 0, fixedValues());
			return new JCO.FunctionTemplate(name, imports, exports, null, tables, new String[] {"NOT_FOUND"});
		}
		if ("DD_FIELDINFO_SET_GET".equals(name)) {
			JCO.MetaData row = new JCO.MetaData("INFO");
			row.addInfo("NTABHD", JCO.TYPE_STRUCTURE, 0, 0, x030l());
			row.addInfo("DDOBJTYPE", JCO.TYPE_CHAR, 8);
			row.addInfo("DFIESHD", JCO.TYPE_STRUCTURE, 0, 0, dfies());
			row.addInfo("DFIES_TAB", JCO.TYPE_TABLE, 0, 0, dfies());
			row.addInfo("FIXED_VALUES", JCO.TYPE_TABLE, 0, 0, fixedValues());
			JCO.MetaData exports = new JCO.MetaData("EXPORT");
			exports.addInfo("INFOTAB", JCO.TYPE_TABLE, 0, 0, row);
			JCO.MetaData objinfo = new JCO.MetaData("OBJINFO");
			objinfo.addInfo("TABNAME", JCO.TYPE_CHAR, 30);
			JCO.MetaData tables = new JCO.MetaData("TABLES");
			tables.addInfo("OBJINFO", JCO.TYPE_TABLE, 0, 0, objinfo);
			return new JCO.FunctionTemplate(name, imports, exports, null, tables, null);
		}
		return null;
	}

	public void handleRequest(JCO.Client client, JCO.Function function) {
		if ("DDIF_FIELDINFO_GET".equals(function.getName())) {
			String name = function.getImportParameterList().getString("TABNAME");
			if (!objects.containsKey(name))
				throw new JCO.AbapException("NOT_FOUND", name + " not found");
			JCO.ParameterList out = function.getExportParameterList();
			JCO.ParameterList tables = function.getTableParameterList();
			describe(name, out.getStructure("X030L_WA"), out, out.getStructure("DFIES_WA"), tables.getTable("DFIES_TAB"),
					tables.getTable("FIXED_VALUES"));
		} else {
			JCO.Table names = function.getTableParameterList().getTable("OBJINFO");
			JCO.Table infotab = function.getExportParameterList().getTable("INFOTAB");
			for (int i = 0; i < names.getNumRows(); i++) {
				names.setRow(i);
				String name = names.getString("TABNAME");
				if (!objects.containsKey(name))
					continue;
				infotab.appendRow();
				describe(name, infotab.getStructure("NTABHD"), infotab, infotab.getStructure("DFIESHD"), infotab.getTable("DFIES_TAB"),
						infotab.getTable("FIXED_VALUES"));
			}
		}
	}

	private void describe(String name, JCO.Record header, JCO.Record kind, JCO.Record dfies, JCO.Table fields, JCO.Table fixed) {
		String[] o = objects.get(name);
		header.setValue(name, "TABNAME");
		kind.setValue(o[0], "DDOBJTYPE");
		if ("DTEL".equals(o[0])) {
			String[] names = {"ROLLNAME", "DATATYPE", "LENG", "DECIMALS", "DOMNAME", "FIELDTEXT", "SCRTEXT_S", "SCRTEXT_M", "SCRTEXT_L", "REPTEXT"};
			for (int i = 0; i < names.length; i++)
				dfies.setValue(o[i + 1], names[i]);
			dfies.setValue(o[3], "OUTPUTLEN");
			for (String value : o[11].split("\\|")) {
				if (value.isEmpty())
					continue;
				fixed.appendRow();
				fixed.setValue(value.substring(0, value.indexOf('=')), "LOW");
				fixed.setValue(value.substring(value.indexOf('=') + 1), "DDTEXT");
			}
		} else {
			dfies.setValue(o[2], "FIELDTEXT");
			String[] cols = o[3].split("\\|");
			for (int i = 0; i < cols.length; i++) {
				String[] f = cols[i].split(":", -1);
				fields.appendRow();
				fields.setValue(name, "TABNAME");
				fields.setValue(f[0], "FIELDNAME");
				fields.setValue(String.valueOf(i + 1), "POSITION");
				fields.setValue(f[1], "ROLLNAME");
				fields.setValue(f[2], "DATATYPE");
				fields.setValue(f[3], "LENG");
				fields.setValue(f[4], "DECIMALS");
			}
		}
	}
}
