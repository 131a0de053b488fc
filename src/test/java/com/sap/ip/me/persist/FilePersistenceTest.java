/*
 * Checks the persistence layer end to end by running this class's main in separate client JVMs on
 * a copied home folder. run starts a JVM with a home and a mode, sends its output to a file named
 * after the mode, and returns the first line that starts with RESULT; each test compares that line
 * with the expected text. main loads the home's configuration and then goes one of three ways: the
 * SPI case, the failed-change case, or the entity path with the ITEM descriptor, where only
 * "write" changes data before the query. Runs share state only through the home folder, so a
 * "read" run matching the "write" run shows the data survived a restart. The last test encodes
 * values with AttributeType directly, without a process.
 */
package com.sap.ip.me.persist;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.EntityFactory;
import com.sap.ip.me.api.persist.app.PackageEntityFactory;
import com.sap.ip.me.api.persist.app.PackagePersistenceMaster;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceContainer;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceManager;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.core.Transaction;
import com.sap.ip.me.api.persist.core.TransactionManager;
import com.sap.ip.me.api.persist.core.TransactionType;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.DescriptorRuntime;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.QueryRuntime;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceContainerFactory;
import com.sap.ip.me.spi.persist.IPersistenceManager;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The persistence API on the file database (MIDB). One run
 * creates the class descriptors, inserts three entities, updates one and deletes one, and
 * queries with a condition and a sort order; a second run (a new JVM on the same home) finds
 * the same data.
 */
class FilePersistenceTest
{
	/** An application entity: a name and a quantity under its key. */
	static class Item implements Entity
	{
		/**
		 * Not written by getInstance; the runtime gets it from getEntityKey.
		 */
		final String key;
		String name;
		Integer qty;

		/**
		 * The qty is an Integer, not an int, because setInstance casts the stored object back to
		 * Integer.
		 */
		Item(String key, String name, Integer qty) { this.key = key; this.name = name; this.qty = qty; }
		public String getClasstype() { return "ITEM"; }
		public String getEntityKey() { return key; }
		/**
		 * Positions 0 and 1 follow the order NAME, QTY in which main builds the ITEM class
		 * descriptor; swapping either side without the other mixes the values up.
		 */
		public void getInstance(PersistedObject po) { po.setAttribute(0, name); po.setAttribute(1, qty); }
		/**
		 * A stored value of another type fails here with a ClassCastException.
		 */
		public void setInstance(PersistedObject po) { name = (String)po.getAttribute(0); qty = (Integer)po.getAttribute(1); }
		/**
		 * Gives the "k2:pear:9" pieces that the expected RESULT lines are made of.
		 */
		public String toString() { return key + ":" + name + ":" + qty; }
	}

	/** Runs in a client JVM: args home, "write" or "read"; prints the query result. */
	public static void main(String[] args) throws Exception
	{
		Configuration config = Configuration.getInstance();
		// The installation path is set to the home before the home's own config file is loaded
		// from it.
		config.setTemporary("MobileEngine.InstallationPath", args[0]);
		config.loadConfiguration(args[0] + "/settings/MobileEngine.config");
		// The SPI case builds its own descriptors, so it returns before any API descriptor or
		// master is created.
		if ("spi".equals(args[1]))
		{
			spi();
			return;
		}
		DescriptorRuntime dr = DescriptorRuntime.getInstance();
		AttributeDescriptor name = dr.createAttributeDescriptor("NAME", AttributeType.STRING, 1, 20, true);
		AttributeDescriptor qty = dr.createAttributeDescriptor("QTY", AttributeType.INTEGER, 1, 0, false);
		// Positions in this array are the attribute indexes that Item and the entity factory use.
		final ClassDescriptor item = dr.createClassDescriptor("ITEM", new AttributeDescriptor[] {name, qty});
		// Answers with the ITEM descriptor for whatever type is asked, since ITEM is its only
		// class type.
		final PackagePersistenceMaster master = new PackagePersistenceMaster() {
			public String[] getClasstypes() { return new String[] {"ITEM"}; }
			public ClassDescriptor getClassDescriptor(String type) { return item; }
		};
		// Registered before the failed case and before the transaction manager is fetched, so both
		// find the ITEM class.
		PersistenceRuntime.getInstance().registerPersistenceMaster(master);
		if ("failed".equals(args[1]))
		{
			failedChange(item);
			return;
		}
		TransactionManager tm = PersistenceRuntime.getInstance().getTransactionManager(VisibilityType.USER_SHARED);
		// Rebuilds an Item from values[0] (name) and values[1] (qty); in a "read" run this is how
		// stored rows turn back into the Items the query prints.
		tm.registerEntityFactory(new PackageEntityFactory() {
			public Entity createEntity(String key, String type, Object[] values) { return new Item(key, (String)values[0], (Integer)values[1]); }
			public PackagePersistenceMaster getPersistenceMaster() { return master; }
		});
		// A "read" run skips this block and goes straight to the query, so it sees only what an
		// earlier "write" run committed.
		if ("write".equals(args[1]))
		{
			Transaction t = tm.begin(TransactionType.WRITE);
			tm.insert(new Item("k1", "apple", 3), TreeOptionType.SKELETON);
			tm.insert(new Item("k2", "pear", 7), TreeOptionType.SKELETON);
			tm.insert(new Item("k3", "plum", 5), TreeOptionType.SKELETON);
			// k4 has quantity 0, so the later condition "qty > 1" leaves it out.
			tm.insert(new Item("k4", "fig", 0), TreeOptionType.SKELETON);
			t.commit();
			// A second transaction changes k2 from 7 to 9 and removes k3 after the first one has
			// committed.
			t = tm.begin(TransactionType.WRITE);
			tm.update(new Item("k2", "pear", 9), TreeOptionType.SKELETON);
			tm.delete(new Item("k3", "plum", 5), TreeOptionType.SKELETON);
			t.commit();
		}
		QueryRuntime qr = QueryRuntime.getInstance();
		// Trace: after the writes, k1 apple 3, k2 pear 9 and k4 fig 0 remain; "qty > 1" keeps k1
		// and k2, and the expected "k2:pear:9 k1:apple:3" shows that a false sort flag orders the
		// names descending.
		Query q = qr.createQuery("ITEM", qr.createCondition(qty, RelationalOperatorType.GREATER_THAN, Integer.valueOf(1)),
				qr.createSortOrder(name, false));
		StringBuffer sb = new StringBuffer("RESULT");
		for (MeIterator it = tm.get(q, TreeOptionType.SKELETON); it.hasNext();) sb.append(' ').append(it.next());
		// run looks only for the line starting with RESULT, so other output of the client JVM
		// doesn't matter.
		System.out.println(sb);
	}

	/** An entity of the persistence manager: just its persisted object. */
	static class Held implements PersistableEntity
	{
		final PersistenceContainer po;

		/**
		 * The container is told its entity right away, so the container and the entity refer to
		 * each other from construction on.
		 */
		Held(PersistenceContainer po) { this.po = po; po.setEntity(this); }
		public PersistenceContainer getPersistedObject() { return po; }
	}

	/** Inserts k5, fails to modify the missing k6, reads all and commits; prints whether k5 was stored. */
	static void failedChange(ClassDescriptor item) throws Exception
	{
		PersistenceManager pm = PersistenceRuntime.getInstance().getPersistenceManager(VisibilityType.USER_SHARED);
		pm.registerEntityFactory(new EntityFactory() {
			public PersistableEntity createEntity(PersistenceContainer pc) { return new Held(pc); }
		});
		// The cast to PersistedObject gives indexed setAttribute; the same object is cast back to
		// PersistenceContainer for Held.
		PersistedObject po = (PersistedObject)pm.getPersistedObjectFactory().createPersistedObject(item, "k5");
		po.setAttribute(0, "kiwi");
		po.setAttribute(1, Integer.valueOf(4));
		pm.insert(new Held((PersistenceContainer)po), TreeOptionType.SKELETON);
		StringBuffer sb = new StringBuffer("RESULT");
		try
		{
			// k6 was never inserted, so the test expects this modify to throw and add " modify
			// failed".
			pm.modify(new Held(pm.getPersistedObjectFactory().createPersistedObject(item, "k6")), TreeOptionType.SKELETON);
		}
		catch (PersistenceException e)
		{
			sb.append(" modify failed");
		}
		// The result is not used: the call only puts a read into the same transaction after the
		// failed change.
		pm.getAll(item);
		try
		{
			// Expected to throw, which adds ", commit refused"; after it, k5's insert from the
			// same transaction must not be stored.
			pm.commit();
		}
		catch (PersistenceException e)
		{
			sb.append(", commit refused");
		}
		// A fresh manager and a transaction opened with false check whether k5 reached the store.
		pm = PersistenceRuntime.getInstance().getPersistenceManager(VisibilityType.USER_SHARED);
		pm.beginTransaction(false);
		sb.append(", k5 ").append(pm.get(item, "k5") == null ? "not stored" : "stored");
		pm.commit();
		System.out.println(sb);
	}

	/**
	 * Uses the running JVM's java binary and classpath, works in the home folder and merges stderr
	 * into mode.txt. The wait is at most 120 seconds and its result is ignored. If no line starts
	 * with RESULT, the empty string comes back and the assertion shows the mismatch.
	 */
	static String run(Path home, String mode) throws Exception
	{
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), FilePersistenceTest.class.getName(), home.toString(), mode)
				.directory(home.toFile()).redirectErrorStream(true).redirectOutput(home.resolve(mode + ".txt").toFile()).start();
		p.waitFor(120, TimeUnit.SECONDS);
		return Files.readAllLines(home.resolve(mode + ".txt")).stream().filter(l -> l.startsWith("RESULT")).findFirst().orElse("");
	}

	/**
	 * The write run and the read run are separate processes on the same home, so the second equal
	 * result can only come from stored data.
	 */
	@Test
	void storesQueriesAndKeepsEntitiesOverARestart(@TempDir Path home) throws Exception
	{
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		assertEquals("RESULT k2:pear:9 k1:apple:3", run(home, "write"));
		assertEquals("RESULT k2:pear:9 k1:apple:3", run(home, "read"));
	}

	/**
	 * The persistence SPI on the file database: a byte 127 and a decimal with 12 places read back
	 * as stored; a rolled back "delete a, insert b" and a rolled back "read a, insert c, delete c"
	 * leave a as it was and no b.
	 */
	static void spi() throws Exception
	{
		IDescriptorRuntime dr = IDescriptorRuntime.getInstance();
		// The key attribute K is listed first in the class descriptor below; the entries are
		// created here and given their values through the containers.
		IAttributeDescriptor key = dr.createIAttributeDescriptor("K", AttributeType.STRING, 10);
		IAttributeDescriptor name = dr.createIAttributeDescriptor("NAME", AttributeType.STRING, 20);
		IAttributeDescriptor b = dr.createIAttributeDescriptor("B", AttributeType.BYTE, 0);
		IAttributeDescriptor price = dr.createIAttributeDescriptor("PRICE", AttributeType.BIGDECIMAL, 24, 12, false);
		IClassDescriptor cd = dr.createIClassDescriptor("SPIITEM", new IAttributeDescriptor[] {key, name, b, price}, 0);
		IPersistenceRuntime rt = IPersistenceRuntime.getInstance();
		IPersistenceContainerFactory f = rt.getPersistenceContainerFactory();
		IPersistenceManager pm = rt.getPersistenceManager("spitest");
		// In this method, true begins the transactions that change data and false the ones that
		// only read.
		pm.beginTransaction(true);
		IPersistenceContainer a = f.create(cd, "a");
		a.set(name, "apple");
		a.set(b, Byte.valueOf((byte)127));
		// Stored with the descriptor's 12 decimal places, 1.5 reads back as 1.500000000000.
		a.set(price, new BigDecimal("1.5"));
		pm.insert(a);
		pm.commit();
		StringBuffer sb = new StringBuffer("RESULT");
		// Each phase fetches its manager from the runtime again before beginning a new
		// transaction.
		pm = rt.getPersistenceManager("spitest");
		pm.beginTransaction(false);
		a = pm.get(cd, "a");
		// Appends "127 1.500000000000": the byte's maximum value and the price at its full scale.
		sb.append(' ').append(a.get(b)).append(' ').append(a.get(price));
		pm.commit();
		pm = rt.getPersistenceManager("spitest");
		pm.beginTransaction(true);
		pm.delete(cd, "a");
		IPersistenceContainer o = f.create(cd, "b");
		o.set(name, "pear");
		pm.insert(o);
		// Rolling back must undo both the delete of a and the insert of b.
		pm.rollback();
		pm = rt.getPersistenceManager("spitest");
		pm.beginTransaction(true);
		// Expected " null apple": b is absent and a still has its name. This transaction then goes
		// on to the c case.
		sb.append(' ').append(pm.get(cd, "b")).append(' ').append(pm.get(cd, "a").get(name));
		o = f.create(cd, "c");
		o.set(name, "cherry");
		pm.insert(o);
		pm.delete(cd, "c");
		// c is inserted and deleted inside one transaction, and the rollback must still leave a
		// untouched.
		pm.rollback();
		pm = rt.getPersistenceManager("spitest");
		pm.beginTransaction(false);
		a = pm.get(cd, "a");
		// Appends null instead of throwing if a were gone, so a lost row shows up in the assertion
		// text.
		sb.append(' ').append(a == null ? null : a.get(name));
		pm.commit();
		System.out.println(sb);
	}

	@Test
	void spiReadsBackWhatItStoredAndRollsBackDeletesAndInserts(@TempDir Path home) throws Exception
	{
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		// Trace: 127 and 1.500000000000 from the first read, null for b, then apple after each of
		// the two rollbacks.
		assertEquals("RESULT 127 1.500000000000 null apple apple", run(home, "spi"));
	}

	@Test
	void aCommitAfterAFailedChangeAndAReadRollsBackTheTransaction(@TempDir Path home) throws Exception
	{
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		assertEquals("RESULT modify failed, commit refused, k5 not stored", run(home, "failed"));
	}

	@Test
	void encodedNumbersCompareByValueAndDigitDatesKeepTheirMonth()
	{
		// Five bytes per buffer; both integers are encoded at offset 0.
		byte[] row = new byte[5];
		byte[] field = new byte[5];
		AttributeType.INTEGER.toByte(row, 0, Integer.valueOf(200), 0, 0);
		AttributeType.INTEGER.toByte(field, 0, Integer.valueOf(100), 0, 0);
		// Compares the encoded bytes of 200 and 100, so the encoding has to keep numeric order.
		assertEquals(true, AttributeType.INTEGER.greaterThan(row, 0, field));
		byte[] date = new byte[8];
		// The digit string 20240315 must keep its month 03 in the decoded date.
		AttributeType.SQLDATE.toByte("20240315".toCharArray(), 0, 8, date, 0, 8, 0);
		assertEquals("2024-03-15", AttributeType.SQLDATE.toValue(date, 0).toString());
		byte[] time = new byte[8];
		// Six digits 134501 decode to 13:45:01.
		AttributeType.SQLTIME.toByte("134501".toCharArray(), 0, 6, time, 0, 6, 0);
		assertEquals(java.sql.Time.valueOf("13:45:01"), AttributeType.SQLTIME.toValue(time, 0));
	}
}
