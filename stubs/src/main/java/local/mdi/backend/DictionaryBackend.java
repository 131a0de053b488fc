/*
 * Stand-in for the dictionary of a backend system (a host that can't be had here), as the
 * metadata-import examples of 006_dictionary and 124_mdi read it over the RFC connector
 * stand-ins: a JCO.Backend (-Djco.backend=local.mdi.backend.DictionaryBackend, connector
 * version 2) that answers the dictionary function modules DDIF_FIELDINFO_GET and
 * DD_FIELDINFO_SET_GET from a type file, one data element or structure a line, named by
 * -Dmdi.backend.types=<file>:
 *   DTEL;name;built-in type;length;decimals;domain;description;short;medium;long label;heading;fixed values (value=text|...)
 *   TABL;name;description;fields (name:data element:built-in type:length:decimals|...)
 * Lines starting with # are comments. For the connector version 3 see DictionaryBackend3.
 */
package local.mdi.backend;

import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoTable;
import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the type file once, when the backend is made, and fills both function modules' results
 * from it through describe, with Record letting the same code write the records of either
 * connector version. The LANGU import is never read, so the texts come from the file whatever
 * language is asked, where a system's dictionary gives them in that language.
 */
public class DictionaryBackend implements JCO.Backend {

	/** Values of a record of either connector version. */
	interface Record {
		void set(String field, String value);

		Record structure(String field);

		Record table(String field);

		void appendRow();
	}

	static Record of(final JCO.Record r) {
		return new Record() {
			public void set(String field, String value) { r.setValue(value, field); }
			public Record structure(String field) { return of(r.getStructure(field)); }
			public Record table(String field) { return of(r.getTable(field)); }
			public void appendRow() { ((JCO.Table) r).appendRow(); }
		};
	}

	static Record of(final JCoRecord r) {
		return new Record() {
			public void set(String field, String value) { r.setValue(field, value); }
			public Record structure(String field) { return of(r.getStructure(field)); }
			public Record table(String field) { return of(r.getTable(field)); }
			public void appendRow() { ((JCoTable) r).appendRow(); }
		};
	}

	final Map<String, String[]> objects = new HashMap<String, String[]>();

	/** The backend of the type file -Dmdi.backend.types. */
	public DictionaryBackend() throws IOException {
		File types = new File(System.getProperty("mdi.backend.types", "types.txt"));
		for (String line : Files.readAllLines(types.toPath(), StandardCharsets.UTF_8))
			if (line.length() > 0 && !line.startsWith("#")) {
				String[] cols = line.split(";", -1);
				objects.put(cols[1], cols);
			}
	}

	private static JCO.MetaData dfies() {
		JCO.MetaData m = new JCO.MetaData("DFIES");
		// Every DFIES field is 60 characters here, where a system's DFIES gives each field its own
		// type and length.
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
			Record out = of(function.getExportParameterList());
			Record tables = of(function.getTableParameterList());
			describe(name, out.structure("X030L_WA"), out, out.structure("DFIES_WA"), tables.table("DFIES_TAB"), tables.table("FIXED_VALUES"));
		} else {
			JCO.Table names = function.getTableParameterList().getTable("OBJINFO");
			JCO.Table infotab = function.getExportParameterList().getTable("INFOTAB");
			Record row = of(infotab);
			for (int i = 0; i < names.getNumRows(); i++) {
				names.setRow(i);
				String name = names.getString("TABNAME");
				if (!objects.containsKey(name))
					continue;
				infotab.appendRow();
				describe(name, row.structure("NTABHD"), row, row.structure("DFIESHD"), row.table("DFIES_TAB"), row.table("FIXED_VALUES"));
			}
		}
	}

	void describe(String name, Record header, Record kind, Record dfies, Record fields, Record fixed) {
		String[] o = objects.get(name);
		header.set("TABNAME", name);
		kind.set("DDOBJTYPE", o[0]);
		if ("DTEL".equals(o[0])) {
			String[] names = {"ROLLNAME", "DATATYPE", "LENG", "DECIMALS", "DOMNAME", "FIELDTEXT", "SCRTEXT_S", "SCRTEXT_M", "SCRTEXT_L", "REPTEXT"};
			for (int i = 0; i < names.length; i++)
				dfies.set(names[i], o[i + 1]);
			dfies.set("OUTPUTLEN", o[3]);
			for (String value : o[11].split("\\|")) {
				if (value.isEmpty())
					continue;
				fixed.appendRow();
				fixed.set("LOW", value.substring(0, value.indexOf('=')));
				fixed.set("DDTEXT", value.substring(value.indexOf('=') + 1));
			}
		} else {
			// A structure's field rows get no texts here, where a system's dictionary fills each
			// field's texts from its data element.
			dfies.set("FIELDTEXT", o[2]);
			String[] cols = o[3].split("\\|");
			for (int i = 0; i < cols.length; i++) {
				String[] f = cols[i].split(":", -1);
				fields.appendRow();
				fields.set("TABNAME", name);
				fields.set("FIELDNAME", f[0]);
				fields.set("POSITION", String.valueOf(i + 1));
				fields.set("ROLLNAME", f[1]);
				fields.set("DATATYPE", f[2]);
				fields.set("LENG", f[3]);
				fields.set("DECIMALS", f[4]);
			}
		}
	}
}
