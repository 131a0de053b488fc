/*
 * Runs the persistence cases on the JDBC persistence by appending JDBC settings to the copied
 * home's config file before each client JVM starts. The first test reuses FilePersistenceTest's
 * main and run for "write" and "read" and also checks that the database file exists in the home.
 * This class's own main covers "blob", "decimal" and "integer". rows registers one class and a
 * factory that turns stored values into Row entities. run copies a fresh home, appends the
 * settings and starts this class's main, returning its RESULT line.
 */
package com.sap.ip.me.persist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PackageEntityFactory;
import com.sap.ip.me.api.persist.app.PackagePersistenceMaster;
import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.core.Transaction;
import com.sap.ip.me.api.persist.core.TransactionManager;
import com.sap.ip.me.api.persist.core.TransactionType;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.DescriptorRuntime;
import com.sap.ip.me.api.persist.query.QueryRuntime;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.FixedDecimal;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceManager;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The persistence run of FilePersistenceTest on the JDBC
 * persistence (MAXDB, its driver handing on to H2 in the home folder) gives the same results,
 * before and after a restart.
 */
class JdbcPersistenceTest
{
	@Test
	void storesQueriesAndKeepsEntitiesInTheDatabase(@TempDir Path home) throws Exception
	{
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		// The text starts with a newline, so the first setting begins on its own line even if the
		// file does not end in one.
		Files.writeString(home.resolve("settings/MobileEngine.config"), "\nMobileEngine.Persist.Implementation=MAXDB\n"
				+ "MobileEngine.Persist.Jdbc.Driver=com.sap.dbtech.jdbc.DriverSapDB\n"
				+ "MobileEngine.Persist.Jdbc.DbUrl=jdbc:sapdb://localhost/MOBILEENGINE\n"
				+ "MobileEngine.Persist.Jdbc.DbUser=MOBILEENGINE\n", StandardOpenOption.APPEND);
		// Same expected result as on the file database: k3 deleted, k4 filtered out, names
		// descending.
		assertEquals("RESULT k2:pear:9 k1:apple:3", FilePersistenceTest.run(home, "write"));
		// The write run must have created the database file in the home, which is also the
		// client's working directory.
		assertTrue(Files.exists(home.resolve("MOBILEENGINE.mv.db")));
		assertEquals("RESULT k2:pear:9 k1:apple:3", FilePersistenceTest.run(home, "read"));
	}

	/** An application entity with the values of its attributes under its key. */
	static class Row implements Entity
	{
		/**
		 * Returned by getClasstype, so one Row class serves every class type the cases register.
		 */
		final String type;
		final String key;
		/**
		 * Holds the attribute values in descriptor order without the key; the length sets how many
		 * positions are copied each way.
		 */
		final Object[] values;

		Row(String type, String key, Object[] values) { this.type = type; this.key = key; this.values = values; }
		public String getClasstype() { return type; }
		public String getEntityKey() { return key; }
		public void getInstance(PersistedObject po) { for (int i = 0; i < values.length; i++) po.setAttribute(i, values[i]); }
		/**
		 * Overwrites the existing array in place, so the Row must already have one slot per
		 * attribute.
		 */
		public void setInstance(PersistedObject po) { for (int i = 0; i < values.length; i++) values[i] = po.getAttribute(i); }
		public String toString()
		{
			StringBuffer sb = new StringBuffer(key);
			for (int i = 0; i < values.length; i++)
				sb.append(':').append(values[i] instanceof FixedDecimal ? ((FixedDecimal)values[i]).bigDecimalValue().toPlainString()
						: values[i] instanceof BigDecimal ? ((BigDecimal)values[i]).toPlainString() : values[i]);
			return sb.toString();
		}
	}

	/** Registers the class and returns the transaction manager that stores its rows. */
	static TransactionManager rows(final ClassDescriptor cd) throws Exception
	{
		final String type = cd.getClasstype();
		// The key attribute's position inside the class, which the factory skips when it builds a
		// Row.
		final int keyPos = cd.getPosition(cd.getKeyAttributeDescriptor());
		// The master knows only this one class and returns cd whatever type is asked.
		final PackagePersistenceMaster master = new PackagePersistenceMaster() {
			public String[] getClasstypes() { return new String[] {type}; }
			public ClassDescriptor getClassDescriptor(String t) { return cd; }
		};
		PersistenceRuntime.getInstance().registerPersistenceMaster(master);
		TransactionManager tm = PersistenceRuntime.getInstance().getTransactionManager(VisibilityType.USER_SHARED);
		tm.registerEntityFactory(new PackageEntityFactory() {
			public Entity createEntity(String key, String t, Object[] values)
			{
				// the values without the key the runtime adds to the class
				Object[] own = new Object[values.length - 1];
				// Example: with keyPos 0 and values {key, 12, 0.00000001}, own becomes {12,
				// 0.00000001}. The length values.length - 1 assumes exactly one key entry.
				for (int i = 0, j = 0; i < values.length; i++) if (i != keyPos) own[j++] = values[i];
				return new Row(t, key, own);
			}
			public PackagePersistenceMaster getPersistenceMaster() { return master; }
		});
		// The caller inserts and queries Rows through this manager.
		return tm;
	}

	/** Runs in a client JVM on the JDBC persistence: args home and case; prints the case's result. */
	public static void main(String[] args) throws Exception
	{
		Configuration config = Configuration.getInstance();
		config.setTemporary("MobileEngine.InstallationPath", args[0]);
		config.loadConfiguration(args[0] + "/settings/MobileEngine.config");
		StringBuffer sb = new StringBuffer("RESULT");
		if ("blob".equals(args[1]))
		{
			// SPI: a binary value of more than one chunk (2,000,000 bytes) is replaced by a short one
			IDescriptorRuntime dr = IDescriptorRuntime.getInstance();
			IClassDescriptor doc = dr.createIClassDescriptor("DOC", new IAttributeDescriptor[] {
				dr.createIAttributeDescriptor("ID", AttributeType.STRING, 10), dr.createIAttributeDescriptor("DATA", AttributeType.BINARY, 1)}, 0);
			// The manager is named by the current shared conversation's id.
			String convId = ConversationIdHandler.getInstance().getCurrentConversationId(VisibilityType.USER_SHARED).getId();
			IPersistenceManager pm = IPersistenceRuntime.getInstance().getPersistenceManager(convId);
			pm.beginTransaction(true);
			IPersistenceContainer c = IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(doc, "d1");
			// 2,500,000 bytes, more than the 2,000,000-byte chunk, so the first insert stores the
			// value in several chunks.
			byte[] big = new byte[2500000];
			Arrays.fill(big, (byte)'x');
			// Index 1 is DATA; index 0 is the ID key.
			c.setAttribute(1, big);
			pm.insert(c);
			pm.commit();
			pm = IPersistenceRuntime.getInstance().getPersistenceManager(convId);
			pm.beginTransaction(true);
			c = pm.get(doc, "d1");
			c.setAttribute(1, "short".getBytes());
			// The update must replace the long value completely, so the read gives only "short"
			// and nothing left over from the earlier chunks.
			pm.update(c);
			pm.commit();
			pm = IPersistenceRuntime.getInstance().getPersistenceManager(convId);
			pm.beginTransaction(false);
			sb.append(' ').append(new String((byte[])pm.get(doc, "d1").getAttribute(1)));
			// The last transaction only reads, so it is rolled back.
			pm.rollback();
		}
		else if ("decimal".equals(args[1]))
		{
			// an amount of 35 digits without decimals (stored as text) and a rate with 8 decimals
			DescriptorRuntime dr = DescriptorRuntime.getInstance();
			// 35 digits with 0 decimals for the amount; the rate has 15 digits, 8 of them
			// decimals.
			AttributeDescriptor amount = dr.createAttributeDescriptor("AMOUNT", AttributeType.BIGDECIMAL, 1, 35, 0, false);
			AttributeDescriptor rate = dr.createAttributeDescriptor("RATE", AttributeType.DECIMAL, 1, 15, 8, false);
			TransactionManager tm = rows(dr.createClassDescriptor("PRICE", new AttributeDescriptor[] {amount, rate}));
			Transaction t = tm.begin(TransactionType.WRITE);
			tm.insert(new Row("PRICE", "a", new Object[] {new BigDecimal("100"), new BigDecimal("0")}), TreeOptionType.SKELETON);
			tm.insert(new Row("PRICE", "b", new Object[] {new BigDecimal("7"), new BigDecimal("0.5")}), TreeOptionType.SKELETON);
			tm.insert(new Row("PRICE", "c", new Object[] {new BigDecimal("12"), new BigDecimal("0.00000001")}), TreeOptionType.SKELETON);
			t.commit();
			QueryRuntime qr = QueryRuntime.getInstance();
			// Trace: amount > 9 keeps a (100) and c (12) and drops b (7). Ascending by value puts
			// c before a, even though the text "100" would sort before "12"; a's rate 0 reads back
			// as 0.00000000 at eight places.
			for (MeIterator it = tm.get(qr.createQuery("PRICE", qr.createCondition(amount, RelationalOperatorType.GREATER_THAN, new BigDecimal("9")),
					qr.createSortOrder(amount, true)), TreeOptionType.SKELETON); it.hasNext();)
				sb.append(' ').append(it.next());
		}
		else if ("integer".equals(args[1]))
		{
			// counts at both ends of the int range, queried by the smallest one
			DescriptorRuntime dr = DescriptorRuntime.getInstance();
			AttributeDescriptor count = dr.createAttributeDescriptor("COUNT", AttributeType.INTEGER, 1, 10);
			TransactionManager tm = rows(dr.createClassDescriptor("STOCK", new AttributeDescriptor[] {count}));
			Transaction t = tm.begin(TransactionType.WRITE);
			tm.insert(new Row("STOCK", "a", new Object[] {Integer.valueOf(Integer.MIN_VALUE)}), TreeOptionType.SKELETON);
			tm.insert(new Row("STOCK", "b", new Object[] {Integer.valueOf(Integer.MAX_VALUE)}), TreeOptionType.SKELETON);
			t.commit();
			QueryRuntime qr = QueryRuntime.getInstance();
			// Only a matches, so the smallest int must survive storing and comparing unchanged.
			for (MeIterator it = tm.get(qr.createQuery("STOCK", qr.createCondition(count, RelationalOperatorType.EQUALS, Integer.valueOf(Integer.MIN_VALUE))),
					TreeOptionType.SKELETON); it.hasNext();)
				sb.append(' ').append(it.next());
		}
		System.out.println(sb);
	}

	/** Runs a case of main in a client JVM on a new home with the JDBC persistence; returns its result line. */
	static String run(Path home, String mode) throws Exception
	{
		// Each call copies a fresh home, so the cases share no data.
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		Files.writeString(home.resolve("settings/MobileEngine.config"), "\nMobileEngine.Persist.Implementation=MAXDB\n"
				+ "MobileEngine.Persist.Jdbc.Driver=com.sap.dbtech.jdbc.DriverSapDB\n"
				+ "MobileEngine.Persist.Jdbc.DbUrl=jdbc:sapdb://localhost/MOBILEENGINE\n"
				+ "MobileEngine.Persist.Jdbc.DbUser=MOBILEENGINE\n", StandardOpenOption.APPEND);
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), JdbcPersistenceTest.class.getName(), home.toString(), mode)
				.directory(home.toFile()).redirectErrorStream(true).redirectOutput(home.resolve(mode + ".txt").toFile()).start();
		p.waitFor(120, TimeUnit.SECONDS);
		// The same capture as FilePersistenceTest.run: the first RESULT line, or the empty string
		// if the client printed none.
		return Files.readAllLines(home.resolve(mode + ".txt")).stream().filter(l -> l.startsWith("RESULT")).findFirst().orElse("");
	}

	@Test
	void replacesALargeBinaryValueByAShortOne(@TempDir Path home) throws Exception
	{
		assertEquals("RESULT short", run(home, "blob"));
	}

	@Test
	void storesAndSortsDecimalValues(@TempDir Path home) throws Exception
	{
		// b's amount 7 fails the condition, so only c and a appear.
		assertEquals("RESULT c:12:0.00000001 a:100:0.00000000", run(home, "decimal"));
	}

	@Test
	void storesAndFindsTheSmallestInteger(@TempDir Path home) throws Exception
	{
		assertEquals("RESULT a:-2147483648", run(home, "integer"));
	}
}
