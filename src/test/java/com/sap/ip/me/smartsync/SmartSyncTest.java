/*
 * Drives SmartSync in client JVMs that share one home folder and pass state only through its
 * files. The "meta" run registers the server's conversation and loads META; the "data" run creates
 * an ORDER locally and writes its outbound delta; the "reply" run finds the written container,
 * builds a success reply to it and feeds that to the SmartSync inbound processor. The nested Rules
 * class runs a second group of cases against META_RULES; each of its tests first loads the meta
 * data and then runs one case. run and runRules start the JVMs and return the first RESULT line of
 * their output.
 */
package com.sap.ip.me.smartsync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.smartsync.GlobalResetProcessing;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.SmartSyncQueryFactory;
import com.sap.ip.me.api.smartsync.SmartSyncRuntime;
import com.sap.ip.me.api.smartsync.SyncBo;
import com.sap.ip.me.api.smartsync.SyncBoDataFacade;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoList;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.FrameworkInitializer;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SmartSync on the file database. A first run registers the
 * conversation the server assigns to the device (as the registry inbound processing does) and
 * loads the SyncBO meta data of an application. A second run (a new JVM on the same home) finds
 * the descriptor, creates a SyncBo locally and writes the outbound delta: the SyncBo goes from
 * LOCAL to IN_SYNC and an outbound container lies in the sync folder. A third run hands the
 * server's reply to that container (success for the sent request) to the SmartSync inbound
 * processor, as the sync manager does with a received container: the SyncBo becomes GLOBAL.
 */
class SmartSyncTest
{
	/**
	 * QTY is numeric with length 5, which is why the reply run reads back 5 as "00005".
	 */
	static final String META = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<MeRepApplication>\n"
			+ " <SyncBO id=\"ORDER\" version=\"1\" type=\"timedTwoWay\" allowCreate=\"true\" allowModify=\"true\" allowDelete=\"true\">\n"
			+ "  <TopStructure name=\"TOP\">\n"
			+ "   <Field name=\"SYNC_KEY\" type=\"N\" length=\"10\" isKey=\"true\"/>\n"
			+ "   <Field name=\"ORDERNO\" type=\"C\" length=\"10\" isIndex=\"true\"/>\n"
			+ "   <Field name=\"QTY\" type=\"N\" length=\"5\"/>\n"
			+ "  </TopStructure>\n"
			+ " </SyncBO>\n"
			+ "</MeRepApplication>\n";

	/** Runs in a client JVM: args home, "meta", "data" or "reply"; prints a RESULT line. */
	public static void main(String[] args) throws Exception
	{
		// Each run starts the framework on the given home with the communication server turned
		// off.
		FrameworkInitializer.main(new String[] {"-home:" + args[0], "-Runtime:jsp", "-MI.CommunicationServer.AlwaysOn:false"});
		SmartSyncAdapter adapter = (SmartSyncAdapter)Configuration.getInstance()
				.getSingletonInstanceForType("MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");
		ConversationIdHandler conversations = ConversationIdHandler.getInstance();
		// Only the first run adds the server conversation; later runs find it in the home, as
		// reply does with getConversationId.
		if ("meta".equals(args[1]))
		{
			// What the server's application assignment leaves on the device.
			conversations.addConversationId(new ConversationId("SERVERCONV0000000000000000000001",
					ApplicationManager.getInstance().getFrameworkMobileSolutionDescriptor(), UserManagerImpl.getSharedUser(), true));
		}
		String conversation = conversations.getCurrentConversationId(VisibilityType.SEPARATED).getId();
		String shared = conversations.getCurrentConversationId(VisibilityType.USER_SHARED).getId();
		// Switches the adapter to this device's separated and shared conversations before any meta
		// data or SyncBo is touched.
		adapter.changeContext(conversation, shared, true, false, false, true);
		if ("meta".equals(args[1]))
		{
			adapter.processMetaData(shared, new ByteArrayInputStream(META.getBytes(StandardCharsets.UTF_8)));
			System.out.println("RESULT meta loaded");
			// System.exit ends the client JVM even if non-daemon threads are still alive, so run's
			// wait does not run into its timeout.
			System.exit(0);
		}
		SmartSyncRuntime rt = SmartSyncRuntime.getInstance();
		if ("reply".equals(args[1]))
		{
			// The reply is processed before the SyncBo is read, so its status shows the effect of
			// the reply.
			String key = reply(args[0], conversations);
			SyncBoDescriptor order = rt.getSyncBoDescriptorFacade().getSyncBoDescriptor("ORDER");
			SyncBo bo = rt.getSyncBoDataFacade().getSyncBo(order, key);
			// Expected "GLOBAL 00005" after the success reply.
			System.out.println("RESULT " + bo.getStatus() + " " + bo.getTopRow().getFieldValue(order.getTopRowDescriptor().getFieldDescriptor("QTY")));
			System.exit(0);
		}
		SyncBoDescriptor order = rt.getSyncBoDescriptorFacade().getSyncBoDescriptor("ORDER");
		SyncBoDataFacade data = rt.getSyncBoDataFacade();
		// A new SyncBo is LOCAL, and inserting it leaves an outbound delta, so the first part of
		// the line reads "ORDER LOCAL true".
		SyncBo bo = data.createEmptySyncBo(order);
		Row top = bo.getTopRow();
		RowDescriptor topDesc = order.getTopRowDescriptor();
		top.setFieldValue(topDesc.getFieldDescriptor("ORDERNO"), "A-1");
		top.setFieldValue(topDesc.getFieldDescriptor("QTY"), new BigInteger("5"));
		data.insertSyncBo(bo);
		StringBuffer sb = new StringBuffer("RESULT");
		sb.append(' ').append(order.getSyncBoName()).append(' ').append(bo.getStatus()).append(' ').append(adapter.hasSyncBoOutDelta());
		// An empty array excludes no descriptor, so the ORDER delta is written to a container.
		rt.prepareSyncBoOutDeltaExcluding(new SyncBoDescriptor[0]);
		// Read again from the store to see the status set by preparing the delta: expected "A-1
		// IN_SYNC false".
		SyncBo stored = data.getSyncBo(order, bo.getSyncKey());
		sb.append(' ').append(stored.getTopRow().getFieldValue(topDesc.getFieldDescriptor("ORDERNO")))
				.append(' ').append(stored.getStatus()).append(' ').append(adapter.hasSyncBoOutDelta());
		System.out.println(sb);
		System.exit(0);
	}

	/** The server's reply to the outbound container: the order was taken as sent. */
	static String reply(String home, ConversationIdHandler conversations) throws Exception
	{
		String sent;
		// Takes the first file named i followed by digits and ".sync" anywhere under the sync
		// folder; get throws if none was written.
		try (Stream<Path> files = Files.walk(Paths.get(home, "sync")))
		{
			Path out = files.filter(p -> p.getFileName().toString().matches("i\\d+\\.sync")).findFirst().get();
			sent = new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
		}
		// Reluctant matching takes the first Message id and the first objectID after it, which
		// become the reply's requestID and objectID. The result of find is not checked; if nothing
		// matched, group throws IllegalStateException.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<Message id=\"([^\"]*)\".*?objectID=\"([^\"]*)\"").matcher(sent);
		m.find();
		String xml = "<Message requestID=\"" + m.group(1) + "\"><Delta objectType=\"ORDER\" objectID=\"" + m.group(2) + "\" action=\" \">"
				+ "<Status><Code>success</Code></Status></Delta></Message>";
		ConversationId server = conversations.getConversationId("SERVERCONV0000000000000000000001");
		// A random 32-character id without hyphens, addressed from the server conversation
		// registered by the meta run.
		com.sap.ip.me.sync.SyncHeader header = new com.sap.ip.me.sync.SyncHeader(java.util.UUID.randomUUID().toString().replace("-", ""), server,
				com.sap.ip.me.sync.SyncHeader.TYPE_INBOUND, "SMARTSYNC");
		header.setBodyType("XML");
		com.sap.ip.me.sync.in.SyncInboundContainer in = new com.sap.ip.me.sync.in.SyncInboundContainer(header);
		in.appendGenericBody(xml, 0);
		com.sap.ip.me.sync.InboundProcessorRegistryImpl.getInboundProcessorRegistryImplInstance().getInboundProcessor("SMARTSYNC").process(in);
		// The objectID is returned as the SyncBo key that main looks up.
		return m.group(2);
	}

	/**
	 * The client's working directory is the home, and its output goes to mode.txt there.
	 */
	static String run(Path home, String mode) throws Exception
	{
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), SmartSyncTest.class.getName(), home.toString(), mode)
				.directory(home.toFile()).redirectErrorStream(true).redirectOutput(home.resolve(mode + ".txt").toFile()).start();
		p.waitFor(120, TimeUnit.SECONDS);
		return Files.readAllLines(home.resolve(mode + ".txt")).stream().filter(l -> l.startsWith("RESULT")).findFirst().orElse("");
	}

	@Test
	void loadsMetaDataSendsALocalSyncBoAndTakesTheServersReply(@TempDir Path home) throws Exception
	{
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		assertEquals("RESULT meta loaded", run(home, "meta"));
		assertEquals("RESULT ORDER LOCAL true A-1 IN_SYNC false", run(home, "data"));
		long containers;
		try (Stream<Path> files = Files.walk(home.resolve("sync")))
		{
			// Counts .sync files in any folder named out under sync.
			containers = files.filter(p -> p.toString().contains(File.separator + "out" + File.separator) && p.toString().endsWith(".sync")).count();
		}
		assertTrue(containers >= 1, "an outbound container was written");
		// Runs only after the data run has left the outbound container that reply answers.
		assertEquals("RESULT GLOBAL 00005", run(home, "reply"));
	}

	/**
	 * NOTE allows no modification, TASK allows all changes, and INFO is a download type without
	 * child rows; each case below uses the type whose rule it checks.
	 */
	static final String META_RULES = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<MeRepApplication>\n"
			+ " <SyncBO id=\"NOTE\" version=\"1\" type=\"timedTwoWay\" allowCreate=\"true\" allowModify=\"false\" allowDelete=\"true\">\n"
			+ "  <TopStructure name=\"TOP\">\n"
			+ "   <Field name=\"SYNC_KEY\" type=\"N\" length=\"10\" isKey=\"true\"/>\n"
			+ "   <Field name=\"TEXT\" type=\"C\" length=\"10\"/>\n"
			+ "   <ChildStructure name=\"ITEM\">\n"
			+ "    <Field name=\"SYNC_KEY\" type=\"N\" length=\"10\" isKey=\"true\"/>\n"
			+ "    <Field name=\"LINE\" type=\"C\" length=\"10\"/>\n"
			+ "   </ChildStructure>\n"
			+ "  </TopStructure>\n"
			+ " </SyncBO>\n"
			+ " <SyncBO id=\"TASK\" version=\"1\" type=\"timedTwoWay\" allowCreate=\"true\" allowModify=\"true\" allowDelete=\"true\">\n"
			+ "  <TopStructure name=\"TOP\">\n"
			+ "   <Field name=\"SYNC_KEY\" type=\"N\" length=\"10\" isKey=\"true\"/>\n"
			+ "   <Field name=\"TEXT\" type=\"C\" length=\"10\"/>\n"
			+ "   <ChildStructure name=\"ITEM\">\n"
			+ "    <Field name=\"SYNC_KEY\" type=\"N\" length=\"10\" isKey=\"true\"/>\n"
			+ "    <Field name=\"LINE\" type=\"C\" length=\"10\"/>\n"
			+ "   </ChildStructure>\n"
			+ "  </TopStructure>\n"
			+ " </SyncBO>\n"
			+ " <SyncBO id=\"INFO\" version=\"1\" type=\"download\" allowCreate=\"true\" allowModify=\"true\" allowDelete=\"true\">\n"
			+ "  <TopStructure name=\"TOP\">\n"
			+ "   <Field name=\"SYNC_KEY\" type=\"N\" length=\"10\" isKey=\"true\"/>\n"
			+ "   <Field name=\"TEXT\" type=\"C\" length=\"10\"/>\n"
			+ "  </TopStructure>\n"
			+ " </SyncBO>\n"
			+ "</MeRepApplication>\n";

	/** Client JVM for the cases below: args home and "meta", "rules", "reset", "replace" or "query"; prints a RESULT line. */
	static class Rules
	{
		public static void main(String[] args)
		{
			try
			{
				// Any failure, including an Error, is printed as a RESULT line, so the test's
				// assertion shows the exception rather than an empty string.
				body(args);
			}
			catch (Throwable e)
			{
				e.printStackTrace();
				System.out.println("RESULT " + e);
			}
			// Exits in every case, after the RESULT line has been printed.
			System.exit(0);
		}

		static void body(String[] args) throws Exception
		{
			FrameworkInitializer.main(new String[] {"-home:" + args[0], "-Runtime:jsp", "-MI.CommunicationServer.AlwaysOn:false"});
			SmartSyncAdapter adapter = (SmartSyncAdapter)Configuration.getInstance()
					.getSingletonInstanceForType("MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");
			ConversationIdHandler conversations = ConversationIdHandler.getInstance();
			if ("meta".equals(args[1]))
			{
				conversations.addConversationId(new ConversationId("SERVERCONV0000000000000000000001",
						ApplicationManager.getInstance().getFrameworkMobileSolutionDescriptor(), UserManagerImpl.getSharedUser(), true));
			}
			String conversation = conversations.getCurrentConversationId(VisibilityType.SEPARATED).getId();
			String shared = conversations.getCurrentConversationId(VisibilityType.USER_SHARED).getId();
			// The same startup as main, so these runs find the same conversations and meta data.
			adapter.changeContext(conversation, shared, true, false, false, true);
			if ("meta".equals(args[1]))
			{
				adapter.processMetaData(shared, new ByteArrayInputStream(META_RULES.getBytes(StandardCharsets.UTF_8)));
				System.out.println("RESULT meta loaded");
				return;
			}
			SmartSyncRuntime rt = SmartSyncRuntime.getInstance();
			SyncBoDataFacade data = rt.getSyncBoDataFacade();
			StringBuffer sb = new StringBuffer("RESULT");
			if ("rules".equals(args[1]))
			{
				// A SyncBo from the server, whose type allows no modification.
				SyncBoDescriptor note = rt.getSyncBoDescriptorFacade().getSyncBoDescriptor("NOTE");
				RowDescriptor item = note.getRowDescriptor("ITEM");
				// The server adds NOTE 11 with one ITEM child; the key is looked up below as "11",
				// without the leading zeros.
				inbound(conversations, "<Message><Delta objectType=\"NOTE\" objectID=\"0000000011\" action=\"a\"><F>first</F>"
						+ "<Delta objectType=\"ITEM\" objectID=\"0000000012\" action=\"a\"><F>line</F></Delta></Delta></Message>");
				SyncBo bo = data.getSyncBo(note, "11");
				Row added = bo.createEmptyRow(item);
				added.setFieldValue(item.getFieldDescriptor("LINE"), "new");
				// Expected "refused false": the child row is not added and no outbound delta
				// appears.
				sb.append(' ').append(refused(() -> bo.insertRow(added))).append(' ').append(adapter.hasSyncBoOutDelta());
				// A fresh copy from the store, so the delete attempt works on the stored state.
				SyncBo again = data.getSyncBo(note, "11");
				Row line = (Row)again.getRows(item).iterator().next();
				// Expected "refused SYNCED 1": the delete is refused too, the SyncBo stays synced
				// and keeps its one child row.
				sb.append(' ').append(refused(() -> again.deleteRow(line))).append(' ').append(again.getProcessingStatus())
						.append(' ').append(again.getRows(item).size());
			}
			else if ("reset".equals(args[1]))
			{
				SyncBoDescriptor note = rt.getSyncBoDescriptorFacade().getSyncBoDescriptor("NOTE");
				inbound(conversations, "<Message><Delta objectType=\"NOTE\" objectID=\"0000000031\" action=\"a\"><F>before</F></Delta></Message>");
				// Expected 1 after the first delta.
				sb.append(' ').append(data.getSyncBos(note).size());
				// The application asks for a reset; the next outbound processing sends it and puts the client in reset mode.
				rt.getSyncBoDeltaRequestFacade().setGlobalResetProcessing(GlobalResetProcessing.RESET);
				// Sends the outbound processing directly, as a sync would, with the runtime as the
				// event source.
				new com.sap.ip.me.smartsync.core.SyncAdapter().actionPerformed(new com.sap.ip.me.api.sync.SyncEvent(rt, 0));
				String failure = "none";
				try
				{
					inbound(conversations, "<Message><Delta objectType=\"NOTE\" objectID=\"0000000032\" action=\"a\"><F>during</F></Delta></Message>");
				}
				catch (RuntimeException e)
				{
					failure = String.valueOf(e.getMessage());
				}
				// Expected "none 1": the delta for 32 raises nothing and adds no SyncBo.
				sb.append(' ').append(failure).append(' ').append(data.getSyncBos(note).size());
			}
			else if ("replace".equals(args[1]))
			{
				// With an in-delta observer the inbound rows go through the container path.
				rt.getInboxNotifier().registerSyncBoInDeltaObserver(delta -> delta);
				SyncBoDescriptor task = rt.getSyncBoDescriptorFacade().getSyncBoDescriptor("TASK");
				RowDescriptor item = task.getRowDescriptor("ITEM");
				inbound(conversations, "<Message><Delta objectType=\"TASK\" objectID=\"0000000021\" action=\"a\"><F>first</F>"
						+ "<Delta objectType=\"ITEM\" objectID=\"0000000022\" action=\"a\"><F>line</F></Delta></Delta></Message>");
				SyncBo bo = data.getSyncBo(task, "21");
				Row top = bo.getTopRow();
				top.setFieldValue(task.getTopRowDescriptor().getFieldDescriptor("TEXT"), "changed");
				bo.modifyRow(top);
				// Sending the change puts the TASK IN_SYNC before the server's replace arrives.
				rt.prepareSyncBoOutDeltaExcluding(new SyncBoDescriptor[0]);
				// The server replaces the SyncBo while the client's change is on its way: the replace is ignored.
				inbound(conversations, "<Message><Delta objectType=\"TASK\" objectID=\"0000000021\" action=\"r\"><F>server</F></Delta></Message>");
				SyncBo stored = data.getSyncBo(task, "21");
				// Expected "IN_SYNC 1": the replace carried no child, yet the stored SyncBo keeps
				// its status and its child row.
				sb.append(' ').append(stored.getStatus()).append(' ').append(stored.getRows(item).size());
				// A download SyncBo changed on the client: the server's replace wins.
				SyncBoDescriptor info = rt.getSyncBoDescriptorFacade().getSyncBoDescriptor("INFO");
				inbound(conversations, "<Message><Delta objectType=\"INFO\" objectID=\"0000000023\" action=\"a\"><F>first</F></Delta></Message>");
				SyncBo other = data.getSyncBo(info, "23");
				Row otherTop = other.getTopRow();
				otherTop.setFieldValue(info.getTopRowDescriptor().getFieldDescriptor("TEXT"), "changed");
				other.modifyRow(otherTop);
				inbound(conversations, "<Message><Delta objectType=\"INFO\" objectID=\"0000000023\" action=\"r\"><F>server</F></Delta></Message>");
				// Expected SYNCED after the server's replace of the changed INFO.
				sb.append(' ').append(data.getSyncBo(info, "23").getProcessingStatus());
			}
			else if ("query".equals(args[1]))
			{
				// A list of two SyncBos narrowed by a query that matches one of them.
				SyncBoDescriptor info = rt.getSyncBoDescriptorFacade().getSyncBoDescriptor("INFO");
				inbound(conversations, "<Message><Delta objectType=\"INFO\" objectID=\"0000000041\" action=\"a\"><F>first</F></Delta></Message>");
				inbound(conversations, "<Message><Delta objectType=\"INFO\" objectID=\"0000000042\" action=\"a\"><F>second</F></Delta></Message>");
				SmartSyncQueryFactory queries = rt.getQueryFactory();
				// A null condition matches every INFO, so the list holds both SyncBos.
				SyncBoList all = data.getSyncBos(queries.createQuery(info, null));
				Query second = queries.createQuery(info, queries.createCondition(info.getTopRowDescriptor().getFieldDescriptor("TEXT"),
						RelationalOperatorType.EQUALS, "second"));
				// The method is looked up on the list's runtime class; setAccessible lets the call
				// go through even when that class is not public.
				java.lang.reflect.Method narrow = all.getClass().getMethod("getSyncBoList", Query.class);
				narrow.setAccessible(true);
				SyncBoList found = (SyncBoList)narrow.invoke(all, second);
				// Expected "2 1" followed by the one matching key, "0000000042" with its leading
				// zeros.
				sb.append(' ').append(all.size()).append(' ').append(found.size());
				for (com.sap.ip.me.api.services.MeIterator it = found.iterator(); it.hasNext();)
				{
					sb.append(' ').append(((SyncBo)it.next()).getSyncKey());
				}
			}
			System.out.println(sb);
		}

		interface Step
		{
			void run() throws Exception;
		}

		/**
		 * Maps ModificationNotAllowedException to "refused" and normal completion to "accepted";
		 * any other exception propagates to main's catch.
		 */
		static String refused(Step step) throws Exception
		{
			try
			{
				step.run();
				return "accepted";
			}
			catch (com.sap.ip.me.api.smartsync.ModificationNotAllowedException e)
			{
				return "refused";
			}
		}

		/** Hands a server message to the SmartSync inbound processor, as the sync manager does. */
		static void inbound(ConversationIdHandler conversations, String xml) throws Exception
		{
			// Needs the server conversation that the meta run stored in the home.
			ConversationId server = conversations.getConversationId("SERVERCONV0000000000000000000001");
			com.sap.ip.me.sync.SyncHeader header = new com.sap.ip.me.sync.SyncHeader(java.util.UUID.randomUUID().toString().replace("-", ""), server,
					com.sap.ip.me.sync.SyncHeader.TYPE_INBOUND, "SMARTSYNC");
			header.setBodyType("XML");
			com.sap.ip.me.sync.in.SyncInboundContainer in = new com.sap.ip.me.sync.in.SyncInboundContainer(header);
			// The whole message goes in as one generic body.
			in.appendGenericBody(xml, 0);
			com.sap.ip.me.sync.InboundProcessorRegistryImpl.getInboundProcessorRegistryImplInstance().getInboundProcessor("SMARTSYNC").process(in);
		}
	}

	/**
	 * Rules is a nested class, so getName gives its binary name with "$", which the java launcher
	 * accepts as the main class.
	 */
	static String runRules(Path home, String mode) throws Exception
	{
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), Rules.class.getName(), home.toString(), mode)
				.directory(home.toFile()).redirectErrorStream(true).redirectOutput(home.resolve(mode + ".txt").toFile()).start();
		p.waitFor(120, TimeUnit.SECONDS);
		return Files.readAllLines(home.resolve(mode + ".txt")).stream().filter(l -> l.startsWith("RESULT")).findFirst().orElse("");
	}

	@Test
	void aSyncBoThatMayNotBeModifiedRefusesNewAndDeletedChildRowsAndStaysSynced(@TempDir Path home) throws Exception
	{
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		assertEquals("RESULT meta loaded", runRules(home, "meta"));
		// Trace: refused insert, no out delta, refused delete, SYNCED, one child row.
		assertEquals("RESULT refused false refused SYNCED 1", runRules(home, "rules"));
	}

	@Test
	void inResetModeAServerDeltaIsDroppedWithoutFailing(@TempDir Path home) throws Exception
	{
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		assertEquals("RESULT meta loaded", runRules(home, "meta"));
		// One NOTE before the reset, no failure while in reset mode, still one NOTE after it.
		assertEquals("RESULT 1 none 1", runRules(home, "reset"));
	}

	@Test
	void aServerReplaceKeepsTheChildRowsWhileTheClientsChangeIsInSyncAndOtherwiseLeavesTheSyncBoSynced(@TempDir Path home) throws Exception
	{
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		assertEquals("RESULT meta loaded", runRules(home, "meta"));
		// The TASK keeps IN_SYNC and its child row; the INFO ends SYNCED.
		assertEquals("RESULT IN_SYNC 1 SYNCED", runRules(home, "replace"));
	}

	@Test
	void aSyncBoListNarrowedByAQueryKeepsTheSyncBosItHoldsThatMatch(@TempDir Path home) throws Exception
	{
		com.sap.ip.me.core.MobileClientStartStopTest.copyHome(home);
		assertEquals("RESULT meta loaded", runRules(home, "meta"));
		// Two INFOs in the list, one match, and its key.
		assertEquals("RESULT 2 1 0000000042", runRules(home, "query"));
	}
}
