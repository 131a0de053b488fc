package com.sap.ip.mmr.applications;

import com.sap.ip.mmr.ConnectionClosedException;
import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepositoryConst;
import com.sap.ip.mmr.LocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Association;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IInstanceInfo;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.foundation.InstanceInfo;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mmrreports.MmrreportsPackage;
import com.sap.ip.mmr.mmrreports.ProgressMonitor;
import com.sap.ip.mmr.mmrreports.ProgressMonitorClass;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.cwm.PackageFactory;

public class SynchronizeWorkspaces
{
	/*
	This class synchronizes workspaces:
		- instances of wsSource are copied to wsTarget
		  when they are missing in wsTarget or were changed later in wsSource
		- in MODE_COPY all instances are copied

	Associations of an instance are read separately via
	Repository.selectAssoc(...) and added to the target repository.
	Instances referenced by these associations that were not copied
	yet are copied in a second pass.
	*/


    // logging location
    static protected final Location location =
		Utilities.getUtilities().getLocation(SynchronizeWorkspaces.class);

	// what to synchronize
	private List wsSource = null;
	private List wsTarget = null;

	// connections to the source and the target workspaces
	private IConnection conSource = null;
	private IConnection conTarget = null;
	// connection used to store the progress of the task
	private IConnection conProgress = null;

	private IProgressMonitor progressMonitor = null;
	private ProgressMonitor pmMMR = null;

	// intermediate commits are done after this time in milliseconds
	private long timeToCommit = 1000 * 60;

	/**
	 * Constructor of class SynchronizeWorkspaces
	 * The commit interval can be updated via setTimeToCommit
	 */
	public SynchronizeWorkspaces(List wsSource, List wsTarget, IProgressMonitor progressMonitor)
	{
		// The workspace lists are stored as given, not copied, so later changes by the caller are
		// seen here.
		this.wsSource = wsSource;
		this.wsTarget = wsTarget;
		this.progressMonitor = progressMonitor;
	}

	/**
	 * synchronize data from wsSource to wsTarget
	 */
	public void synchronize(IRepositoryConst.SynchronizationMode mode, Thread thread, String patternType, String patternName)
	{
		String method = "synchronize(...)";

		initConnections(false);

		String pName = patternName;
		// A null or blank name pattern selects every name.
		if (pName == null || pName.trim().length() < 1)
		{
			pName = "*";
		}

		try
		{
			// synch instances
			synchronizeWorkspaces(mode, thread, patternType, pName);
		}
		catch (Exception e)
		{
			// Exceptions and Errors are logged to the target repository and not rethrown. The
			// finally block still closes all three connections after the return.
			conTarget.getRepository().writeThrowableToCategory(method, e);
			return; // finally
		}
		catch (Error e)
		{
			conTarget.getRepository().writeThrowableToCategory(method, e);
			return; // finally
		}
		finally
		{
			closeConnections();
		}
	}

	/**
	 * creates the connections for reading and writing
	 */
	private void initConnections(boolean reInitialize)
	{
		String method = "initConnections()";

		ConnectionFactory cf = ConnectionFactory.getConnectionFactory();

		// get connection to target workspaces via the ConnectionFactory
		try
		{
			if ((conTarget != null) && (!conTarget.isClosed()))
			{
				// An open connection from an earlier call is closed before it is replaced, so
				// re-initialization does not leave the old one open.
				conTarget.close();
			}
			conTarget = cf.getConnection();
		}
		catch (Exception t)
		{
			if (progressMonitor != null)
			{
				progressMonitor.addThrowable(t);
			}
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		conTarget.getConnectionSpec().getWorkspaces().clear();
		conTarget.getConnectionSpec().getWorkspaces().addAll(wsTarget);
		//assuring that DEFAULT is included in connection
		Iterator iterTargetAvailable = conTarget.getWorkspacesAvailable().iterator();
		while (iterTargetAvailable.hasNext())
		{
			IWorkspace ws = (IWorkspace)iterTargetAvailable.next();
			if ("[default]".equals(ws.getName()))
			{
				conTarget.getConnectionSpec().getWorkspaces().add(ws);
			}
		}

		// all workspaces but the target workspaces are read-only
		// (= target workspaces are writable, all others not)
		Iterator iterTargetWs = conTarget.getConnectionSpec().getWorkspaces().iterator();
		while (iterTargetWs.hasNext())
		{
			IWorkspace ws = (IWorkspace)iterTargetWs.next();
			// Every workspace added besides the targets, such as "[default]", is read-only in the
			// target connection.
			if (!wsTarget.contains(ws))
			{
				ws.setReadOnly(true);
			}
		}

		// the source workspaces must not be part of the target connection
		Iterator iterTargetRemove = conTarget.getConnectionSpec().getWorkspaces().iterator();
		while (iterTargetRemove.hasNext())
		{
			IWorkspace ws = (IWorkspace)iterTargetRemove.next();
			// This removal runs last. A workspace listed as both source and target, or a
			// "[default]" that is also a source, is therefore dropped from the target connection
			// even though it was added above.
			if (wsSource.contains(ws))
			{
				iterTargetRemove.remove();
			}
		}

		if (conTarget != null)
		{
			// register the package factories
			new PackageFactory(conTarget);
			new com.sap.ip.PackageFactory(conTarget);
			new com.sap.ip.mmr.mmrreports.PackageFactory(conTarget);
		}

		// get a connection to the progress workspace via the ConnectionFactory
		// this is done only on the first initialization
		if (!reInitialize)
		{
			// The progress connection is opened only on the first call. This keeps the connection
			// that pmMMR was created on open for the whole run, while source and target are
			// recreated at every intermediate commit.
			try
			{
				if ((conProgress != null) && (!conProgress.isClosed()))
				{
					conProgress.close();
				}
				conProgress = cf.getConnection();
				conProgress.getConnectionSpec().getWorkspaces().clear();
				// Copied after the source workspaces were removed from the target spec. The
				// progress connection therefore sees the target-side workspaces but searches none
				// of them.
				conProgress.getConnectionSpec().getWorkspaces().addAll(conTarget.getConnectionSpec().getWorkspaces());
				conProgress.getConnectionSpec().getWorkspaceUsedInSearch().clear();
				new com.sap.ip.mmr.mmrreports.PackageFactory(conProgress);
			}
			catch (Exception t)
			{
				if (progressMonitor != null)
				{
					progressMonitor.addThrowable(t);
				}
				Repository.writeThrowableToCategoryStatic(method, t);
			}
		}

		// get connection to source workspaces via the ConnectionFactory
		try
		{
			if ((conSource != null) && (!conSource.isClosed()))
			{
				conSource.close();
			}
			conSource = cf.getConnection();
		}
		catch (Exception t)
		{
			if (progressMonitor != null)
			{
				progressMonitor.addThrowable(t);
			}
			Repository.writeThrowableToCategoryStatic(method, t);
		}
		conSource.getConnectionSpec().getWorkspaces().clear();
		conSource.getConnectionSpec().getWorkspaces().addAll(wsSource);
		//assuring that DEFAULT is included in connection
		Iterator iterSourceAvailable = conSource.getWorkspacesAvailable().iterator();
		while (iterSourceAvailable.hasNext())
		{
			IWorkspace ws = (IWorkspace)iterSourceAvailable.next();
			if ("[default]".equals(ws.getName()))
			{
				conSource.getConnectionSpec().getWorkspaces().add(ws);
			}
		}

		// search in the source workspaces
		conSource.getConnectionSpec().getWorkspaceUsedInSearch().addAll(wsSource);

		// all source workspaces are read-only
		Iterator iterSourceWs = conSource.getConnectionSpec().getWorkspaces().iterator();
		while (iterSourceWs.hasNext())
		{
			IWorkspace ws = (IWorkspace)iterSourceWs.next();
			// Every workspace of the source connection, "[default]" included, is read-only. This
			// connection only reads.
			ws.setReadOnly(true);
		}
		Iterator iterSourceSearch = conSource.getConnectionSpec().getWorkspaceUsedInSearch().iterator();
		while (iterSourceSearch.hasNext())
		{
			IWorkspace ws = (IWorkspace)iterSourceSearch.next();
			ws.setReadOnly(true);
		}

		if (conSource != null)
		{
			// register the package factories
			new PackageFactory(conSource);
			new com.sap.ip.PackageFactory(conSource);
			new com.sap.ip.mmr.mmrreports.PackageFactory(conSource);
		}

		// now let the conSource connection report the progress
		conSource.getConnectionSpec().setProgressMonitor(progressMonitor);

		// read without buffers
		conSource.getConnectionSpec().setBypassingBuffers(true);
	}

	/**
	 * closes the connections
	 */
	private void closeConnections()
	{
		String method = "closeConnections()";

		try
		{
			if ((conTarget != null) && (!conTarget.isClosed()))
			{
				conTarget.close();
			}
		}
		catch (Exception t)
		{
			if (progressMonitor != null)
			{
				progressMonitor.addThrowable(t);
			}
			Repository.writeThrowableToCategoryStatic(method, t);
		}

		try
		{
			if ((conSource != null) && (!conSource.isClosed()))
			{
				conSource.close();
			}
		}
		catch (Exception t)
		{
			if (progressMonitor != null)
			{
				progressMonitor.addThrowable(t);
			}
			Repository.writeThrowableToCategoryStatic(method, t);
		}

		try
		{
			if ((conProgress != null) && (!conProgress.isClosed()))
			{
				conProgress.close();
			}
		}
		catch (Exception t)
		{
			if (progressMonitor != null)
			{
				progressMonitor.addThrowable(t);
			}
			Repository.writeThrowableToCategoryStatic(method, t);
		}
	}

	/**
	 * a thread to do the synchronization
	 */
    public static final class SynchronizeWorkspacesThread extends Thread
    {
    	private SynchronizeWorkspaces sw = null;
    	private IRepositoryConst.SynchronizationMode mode = null;
    	private boolean isInterrupted = false;
    	private String patternType = null;
    	private String patternName = null;

    	public SynchronizeWorkspacesThread(
    		List wsSource,
    		List wsTarget,
			IProgressMonitor progressMonitor,
			IRepositoryConst.SynchronizationMode mode,
			String patternType,
			String patternName)
    	{
    		super();
    		this.sw = new SynchronizeWorkspaces(wsSource, wsTarget, progressMonitor);
    		this.mode = mode;
    		this.patternType = patternType;
    		this.patternName = patternName;
    		setPriority(Thread.MIN_PRIORITY);
    	}
    	public void interrupt()
    	{
    		// Sets the own flag as well as the thread's interrupt status. The flag is what
    		// synchronizeWorkspaces polls through isInterrupted().
    		isInterrupted = true;
    		super.interrupt();
    	}
    	public boolean isInterrupted()
    	{
    		// Returns only the own flag, which only run() and interrupt() change. It therefore
    		// stays set even if the thread's interrupt status is cleared.
    		return isInterrupted;
    	}
    	public void run()
    	{
    		// Clearing the flag here means an interrupt() issued before start() is forgotten. Only
    		// interrupts during run stop the work.
    		isInterrupted = false;
			sw.synchronize(mode, this, patternType, patternName);
    	}
    }

	/**
	 * copies the progress information to the instance of type com.sap.ip.mmr.mmrreports.ProgressMonitor
	 * and commits this instance via the progress connection.
	 */
	private void copyProgressMonitor()
	{
		String method = "copyProgressMonitor()";

		// Without a monitor, a persistent progress instance or the progress connection, nothing is
		// stored.
		if ((pmMMR == null) || (progressMonitor == null) || (conProgress == null))
		{
			return;
		}

		try
		{
		    // The progress instance is committed on its own connection, so each update is
		    // persisted separately from the pending target clones.
		    LocalTransaction ltProgress = conProgress.getLocalTransaction();
		    ltProgress.begin();

			pmMMR.setMinimum(progressMonitor.getMinimum());
			pmMMR.setMaximum(progressMonitor.getMaximum());
			pmMMR.setProgress(progressMonitor.getProgress());
			pmMMR.setProgressInformation(progressMonitor.getNote());
			pmMMR.setTimeInformation(progressMonitor.getTimeInformation());
			pmMMR.getMessages().clear();
			pmMMR.getMessages().addAll(progressMonitor.getMessages());

			// make pmMMR persistent
			List list = new ArrayList();
			list.add(pmMMR);
			ltProgress.commit(list);
		}
		catch (Exception t)
		{
			if (progressMonitor != null)
			{
				progressMonitor.addThrowable(t);
			}
			conTarget.getRepository().writeThrowableToCategory(method, t);
		}
	}

	/**
	 * this is the main method for synchronizing instances of source and target workspaces
	 */
	private void synchronizeWorkspaces(IRepositoryConst.SynchronizationMode mode, Thread thread, String patternType, String patternName) throws ConnectionClosedException
	{
		String method = "synchronizeWorkspaces(...)";

		if (thread != null && thread.isInterrupted())
		{
			return;
		}

		String message = null;

		// progressMonitor with connection = conProgress
    	if (progressMonitor != null)
    	{
			MmrreportsPackage mmrReportsPackage =
				(MmrreportsPackage)conProgress.selectRefPackage(MmrreportsPackage.QUALIFIED_NAME_MOF);

			//create one instance of ProgressMonitor
			ProgressMonitorClass pmc = mmrReportsPackage.getProgressMonitor();
			pmMMR = pmc.createProgressMonitor();
			// give the ProgressMonitor a qualified name
			((IMMRInstance)pmMMR).setMmrQualifiedName(new String[] { "com", "sap", "ip", "mmr", "applications", "SynchronizeWorkspaces", Utilities.getUtilities().getTimeSAPInternalFormat() });

			message = RepositoryServer.getMessageTextMMR("9057", new Object[] { wsSource.toString(), wsTarget.toString(), mode.getDescription() });
			((IMMRInstance)pmMMR).set___Description(message);
    	}

		// always synchronize all kind of hierarchy types
		String[] hTypes = { "IPRO", "IS", "RSDS", "DEST", "LSYS", "IOBJ" };

    	// synchronize hierarchies, when no object pattern is in use
    	if (patternName == null || patternName.length() <= 0 || patternName.compareTo("*") == 0)
    	{
    		// the active hierarchy instances are copied to the target workspace one by one
    		Collection instancesWrite = new ArrayList();

			// Hierarchies are copied only when the name pattern selects everything. Each active
			// hierarchy is inserted and committed on its own.
			LocalTransaction ltTarget = conTarget.getLocalTransaction();
			ltTarget.begin();

    		for (int i=0;i < hTypes.length;i++)
    		{
		    	if (progressMonitor != null)
		    	{
		    		progressMonitor.setNote(RepositoryServer.getMessageTextMMR("9058", new Object[] { hTypes[i] }));
					progressMonitor.setProgress(i);
					copyProgressMonitor();
		    	}

				// get the instance and write to target
				String qn[] = { "DWB Hierarchy", hTypes[i], "Active" };
				IMMRInstance mmri = null;
				try
				{
					mmri = conSource.resolveQualifiedName(qn);
				}
				catch (Exception e)
				{
					// A hierarchy type that cannot be resolved in the source is logged and
					// skipped.
					conTarget.getRepository().writeThrowableToCategory(method, e);
				}
				if (mmri != null)
				{
					// first create a new clone in conTarget
					IMMRInstance clone =
						RepositoryServer.getRepositoryServer().createClone(conTarget.getRepository(), mmri);
					clone.set___State(StateEnum.STATE_NEW);
					instancesWrite.clear();
					instancesWrite.add(clone);
					// second, insert the new clone into conTarget
					conTarget.getRepository().insert(clone);
					// third, commit as a collection
					ltTarget.commit(instancesWrite);
				}
    		}

			ltTarget = null;
    	}

		if (progressMonitor != null)
		{
			message = RepositoryServer.getMessageTextMMR(
				"9060",
				new Object[] { Utilities.getUtilities().getDateTimeFormated(conSource.getConnectionSpec().getLocale()) });
			progressMonitor.setNote(RepositoryServer.getMessageTextMMR("9059"));
			progressMonitor.setProgress(0);
			progressMonitor.setMinimum(0);
			progressMonitor.setMaximum(1);
			progressMonitor.getMessages().add(message);
			copyProgressMonitor();
		}

    	// get all types of the source repository
    	Collection types = null;
		try
		{
			types = conSource.getRepository().selectAllTypes();
		}
		catch (Exception t)
		{
			if (progressMonitor != null)
			{
				progressMonitor.addThrowable(t);
			}
			conSource.getRepository().writeThrowableToCategory(method, t);
		}
		// Without types nothing more is written. Hierarchies copied above stay committed.
		if (types == null)
		{
			return;
		}

		// apply pattern to types
		if (patternType != null && patternType.length() > 0)
		{
			Iterator iterTypes = types.iterator();
			while (iterTypes.hasNext())
			{
				String qntype[] = (String[])iterTypes.next();
				String qntypeString = Utilities.getUtilities().encodeMmrQualifiedName(qntype);
				// Types are matched on their encoded qualified name. Non-matching types are
				// removed in place, so the collection returned by selectAllTypes must be
				// modifiable.
				if (Utilities.getUtilities().containsPattern(qntypeString, patternType) == false)
				{
					iterTypes.remove();
				}
			}
		}

    	if (thread != null && thread.isInterrupted())
    	{
			return;
    	}

    	/*
		Collect instances to be done first in a List.
		In the second step the writing is done.
    	*/
		List instancesToBeDone = new ArrayList();

		if (progressMonitor != null)
		{
			progressMonitor.setMinimum(0);
			progressMonitor.setMaximum(types.size() + 1);
			progressMonitor.setProgress(0);
			copyProgressMonitor();
		}

		int nTypes = 0;
		Iterator iter = types.iterator();
		while (iter.hasNext())
		{
			String qntype[] = (String[])iter.next();

			if (thread != null && thread.isInterrupted())
			{
				return;
			}

			// In every mode except MODE_COPY, only instances missing in the target or changed
			// later in the source are queued.
			if (mode != IRepositoryConst.SynchronizationMode.MODE_COPY)
			{
				// iterate over the instances with qntype in both workspaces, that is a named search
				try
				{
					if (progressMonitor != null)
					{
						progressMonitor.setNote(RepositoryServer.getMessageTextMMR("9063", new Object[] { Utilities.getUtilities().encodeMmrQualifiedName(qntype) }));
						progressMonitor.setProgress(nTypes);
						copyProgressMonitor();
					}
					IListInstanceInfo liiTarget = conTarget.getRepository().selectInstanceInfos(qntype, patternName, false);
					if (progressMonitor != null)
					{
						progressMonitor.setNote(RepositoryServer.getMessageTextMMR("9062", new Object[] { Utilities.getUtilities().encodeMmrQualifiedName(qntype) }));
						progressMonitor.setProgress(nTypes);
						copyProgressMonitor();
					}
					IListInstanceInfo liiSource = conSource.getRepository().selectInstanceInfos(qntype, patternName, false);
					if (progressMonitor != null)
					{
						progressMonitor.setNote(RepositoryServer.getMessageTextMMR("9064", new Object[] { Utilities.getUtilities().encodeMmrQualifiedName(qntype) }));
						progressMonitor.setProgress(nTypes);
						copyProgressMonitor();
					}

					// compare the two workspaces iterating over all liiSource
					// both lists are sorted for the binary search
					Comparator comparator = InstanceInfo.getInstanceInfoComparator();
					Collections.sort(liiSource, comparator);
					Collections.sort(liiTarget, comparator);

					Iterator iterLiiSource = liiSource.iterator();
					while (iterLiiSource.hasNext())
					{
						IInstanceInfo iiSource = (IInstanceInfo)iterLiiSource.next();
						// binarySearch is valid only because both lists were sorted with this same
						// comparator just above. A negative index means the source instance is
						// missing in the target.
						int index = Collections.binarySearch(liiTarget, iiSource, comparator);
						if (index < 0)
						{
							instancesToBeDone.add(iiSource);
						}
						else
						{
							String tsSource = iiSource.getLastChangedAt();
							IInstanceInfo iiTarget = (IInstanceInfo)liiTarget.get(index);
							String tsTarget = iiTarget.getLastChangedAt();
							// A timestamp present on only one side counts as a change, and both
							// null counts as unchanged. The null tests come first, so compareTo is
							// never called with null. Timestamps are compared as strings, so
							// "newer" holds only when both use the same fixed-width format: "10"
							// sorts before "9", but "0010" sorts after "0009".
							if ((tsSource == null && tsTarget != null)
							|| (tsSource != null && tsTarget == null)
							|| (tsSource != null && tsSource.compareTo(tsTarget) > 0))
							{
								instancesToBeDone.add(iiSource);
							}
						}
					}
					if (thread != null && thread.isInterrupted())
					{
						return;
					}
				}
				catch (Exception t)
				{
					if (progressMonitor != null)
					{
						progressMonitor.addThrowable(t);
					}
					conSource.getRepository().writeThrowableToCategory(method, t);
				}
			}
			else
			{
				// SynchronizationMode mode = SynchronizationMode.MODE_COPY
				// just copy all instances and don't check for the newest one

				if (progressMonitor != null)
				{
					progressMonitor.setNote(RepositoryServer.getMessageTextMMR("9062", new Object[] { Utilities.getUtilities().encodeMmrQualifiedName(qntype) }));
					progressMonitor.setProgress(nTypes);
					copyProgressMonitor();
				}

				try
				{
					// MODE_COPY queues every matching source instance, whether or not the target
					// already has it.
					IListInstanceInfo liiSource = conSource.getRepository().selectInstanceInfos(qntype, patternName, false);
					if (liiSource != null)
					{
						Iterator iterLiiSource = liiSource.iterator();
						while (iterLiiSource.hasNext())
						{
							IInstanceInfo iiSource = (IInstanceInfo)iterLiiSource.next();
							instancesToBeDone.add(iiSource);
						}
					}
				}
				catch (Exception t)
				{
					if (progressMonitor != null)
					{
						progressMonitor.addThrowable(t);
					}
					conSource.getRepository().writeThrowableToCategory(method, t);
				}
			}
			if (thread != null && thread.isInterrupted())
			{
				return;
			}

			if (progressMonitor != null)
			{
				// move the messages of both connections to the progress monitor
				List messages = conSource.getMessages();
				if (messages != null && messages.size() > 0)
				{
					progressMonitor.getMessages().addAll(messages);
					// Cleared after copying so the next transfer does not add the same messages to
					// the monitor a second time.
					messages.clear();
				}
				messages = conTarget.getMessages();
				if (messages != null && messages.size() > 0)
				{
					progressMonitor.getMessages().addAll(messages);
					messages.clear();
				}
				copyProgressMonitor();
			}
			nTypes++;
		}
		if (thread != null && thread.isInterrupted())
		{
			return;
		}

		// now read instances, that were identified to be done,
		// and write them to the target workspace
		Collection instancesReferenced = readAndWrite(thread, instancesToBeDone);
		if (thread != null && thread.isInterrupted())
		{
			return;
		}

    	// remove everything from instancesReferenced, that is included in instancesToBeDone
    	Map map = new HashMap();
    	// set to map
		Iterator iterReferenced = instancesReferenced.iterator();
		while (iterReferenced.hasNext())
		{
			IInstanceInfo ii = (IInstanceInfo)iterReferenced.next();
			map.put(ii.getMofId(), ii);
		}
		// remove instances already written
		Iterator iterDone = instancesToBeDone.iterator();
		while (iterDone.hasNext())
		{
			IInstanceInfo ii = (IInstanceInfo)iterDone.next();
			map.remove(ii.getMofId());
		}
		// set back from map
		instancesReferenced.clear();
		instancesReferenced.addAll(map.values());

		// instancesReferenced now contains only references to not written instances
		readAndWrite(thread, instancesReferenced);

		if (progressMonitor != null)
		{
			message = RepositoryServer.getMessageTextMMR(
				"9061",
				new Object[] { Utilities.getUtilities().getDateTimeFormated(conSource.getConnectionSpec().getLocale()) });
			progressMonitor.setNote(message);
			progressMonitor.setMinimum(0);
			progressMonitor.setMaximum(1);
			progressMonitor.setProgress(1);
			progressMonitor.getMessages().add(message);
			copyProgressMonitor();
		}
	}

	/**
	 * reads the instances from the source workspace and writes them
	 * into the target workspace, committing after every timeToCommit milliseconds;
	 * returns the instances referenced by associations that were not part of the input
	 */
	private Collection readAndWrite(Thread thread, Collection instancesToBeDoneInput)
	{
		String method = "readAndWrite(...)";

		Collection instancesReferenced = new ArrayList();
		// Empty input returns an empty result without beginning a transaction.
		if (instancesToBeDoneInput.size() <= 0)
		{
			return instancesReferenced;
		}

		// remove duplicates
		Set set = new HashSet(instancesToBeDoneInput.size());
		set.addAll(instancesToBeDoneInput);
		List instancesToBeDone = new ArrayList(set.size());
		instancesToBeDone.addAll(set);
		set = null;
		// now sort the instances
		Comparator comparator = InstanceInfo.getInstanceInfoComparator();
		Collections.sort(instancesToBeDone, comparator);

		// ltTarget is renewed whenever conTarget is re-initialized
	    LocalTransaction ltTarget = conTarget.getLocalTransaction();
	    ltTarget.begin();

		List mofIds = new ArrayList();
		if (progressMonitor != null)
		{
			progressMonitor.setNote("");
			progressMonitor.setProgress(0);
			progressMonitor.setMinimum(0);
			progressMonitor.setMaximum(instancesToBeDone.size());
		}

		List instancesWrite = new ArrayList();
		// time of the last intermediate commit
		long timeLastCommit = 0;

		int nInstances = 0;
		Iterator iterToBeDone = instancesToBeDone.iterator();
		while (iterToBeDone.hasNext())
		{
			IInstanceInfo instanceToBeDone = (IInstanceInfo)iterToBeDone.next();
			if (thread != null && thread.isInterrupted())
			{
				// Returning here skips the final commit, so clones added to instancesWrite since
				// the last intermediate commit are not committed.
				return instancesReferenced;
			}

			String descriptionInstance = instanceToBeDone.getDescription();
			if (descriptionInstance == null)
			{
				// A missing description is shown as empty text instead of "null".
				descriptionInstance = "";
			}
			else if (descriptionInstance.length() > 80)
			{
				// Long descriptions are shortened for the progress note. A 100-character
				// description shows its first 80 characters followed by " ...".
				descriptionInstance = descriptionInstance.substring(0, 80) + " ...";
			}
	    	if (progressMonitor != null)
	    	{
				String note =
					RepositoryServer.getMessageTextMMR(
						"9065",
						new Object[]
						{
							Integer.valueOf(nInstances + 1),
							Integer.valueOf(instancesToBeDone.size()),
							Utilities.getUtilities().encodeMmrQualifiedName(instanceToBeDone.getQualifiedName()),
							descriptionInstance
						});
				progressMonitor.setNote(note);
				progressMonitor.setProgress(nInstances + 1);
	    	}

			mofIds.clear();
			mofIds.add(instanceToBeDone.getMofId());
			Collection instances = null;
			try
			{
				instances = ((Repository)conSource.getRepository()).selectAndReturnAll(mofIds);
			}
			catch (Exception t)
			{
				if (progressMonitor != null)
				{
					progressMonitor.addThrowable(t);
				}
				conSource.getRepository().writeThrowableToCategory(method, t);
			}
			// A MOF id that no longer resolves in the source is only reported, and the loop
			// continues with the next instance.
			if (instances == null || instances.size() <= 0)
			{
				// no exception, the missing instance is only reported
				if (progressMonitor != null)
		    	{
					String desc = " '" + instanceToBeDone.getDescription() + '\'';
					if (instanceToBeDone.getQualifiedName() != null)
					{
						desc = Utilities.getUtilities().encodeMmrQualifiedName(instanceToBeDone.getQualifiedName()) + desc;
					}
					String txt = MMRResourceAccessor.getInstance().getMessageText("5010", new Object[] { desc });
		    		progressMonitor.getMessages().add(txt);
		    	}
				Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(conSource, "5010"), new Object[] { instanceToBeDone.getDescription() });
			}
			else
			{
		    	if (progressMonitor != null)
		    	{
					String note =
						RepositoryServer.getMessageTextMMR(
							"9065",
							new Object[]
							{
								Integer.valueOf(nInstances + 1),
								Integer.valueOf(instancesToBeDone.size()),
								Utilities.getUtilities().encodeMmrQualifiedName(instanceToBeDone.getQualifiedName()),
								descriptionInstance
							});
					progressMonitor.setNote(note);
					progressMonitor.setProgress(nInstances + 1);
		    	}

				Iterator iteratorInstances = instances.iterator();
				while (iteratorInstances.hasNext())
				{
					// first read all relations of the instance
					IMMRInstance mmri = (IMMRInstance)iteratorInstances.next();
					IAssociationsOfObject aoo = null;
					try
					{
						aoo = conSource.getRepository().selectAssoc(null, mmri.getMmrId());
					}
					catch (Exception t)
					{
						if (progressMonitor != null)
						{
							progressMonitor.addThrowable(t);
						}
						conSource.getRepository().writeThrowableToCategory(method, t);
					}
					if (aoo == null)
					{
						// When the associations cannot be read, an empty set is used. The clone is
						// then still written, with no links, and no referenced instances are
						// queued.
						aoo = new AssociationsOfObject(mmri.getMmrId());
					}

					// important!: CLOBs must be set
					try
					{
						conSource.getRepository().setAllTexts(mmri);
					}
					catch (Exception t)
					{
						if (progressMonitor != null)
						{
							progressMonitor.addThrowable(t);
						}
						conSource.getRepository().writeThrowableToCategory(method, t);
					}

					// clone the instance into the target repository
					IMMRInstance clone =
						RepositoryServer.getRepositoryServer().createClone(conTarget.getRepository(), mmri);
					clone.set___State(StateEnum.STATE_NEW);

					try
					{
						instancesWrite.add(clone);
						// save the clone into the target workspace
						conTarget.getRepository().insert(clone);

						// mark the associations as new and add them to the target
						aoo.setState(StateEnum.STATE_NEW);
						conTarget.getRepository().getAssociationsContainer().addLinksFromDB(aoo);
					}
					catch (Exception t)
					{
						if (progressMonitor != null)
						{
							progressMonitor.addThrowable(t);
						}
						conTarget.getRepository().writeThrowableToCategory(method, t);
					}

					// remember the referenced instances that are not part of this selection
					List l = new ArrayList();
					l.addAll(aoo.getMofIdsForward());
					l.addAll(aoo.getMofIdsBackward());
					Iterator iterAssociations = l.iterator();
					while (iterAssociations.hasNext())
					{
						Association a = (Association)iterAssociations.next();
						boolean contains = false;
						Iterator iter = instances.iterator();
						// Only references to instances in this same selection are skipped. Every
						// other far end is queued, even one already in instancesToBeDone; the
						// caller filters those out.
						while (iter.hasNext() && contains == false)
						{
							IMMRInstance mmriTmp = (IMMRInstance)iter.next();
							contains = mmriTmp.getMmrId().equals(a.getMofId2());
						}
						if (contains == false)
						{
							// this can add duplicates to instancesReferenced
							// they are removed by the caller
							instancesReferenced.add(
								new InstanceInfo(a.getMofId2(), null, null, a.getMofId2Description(), null, null));
						}
					}
				}
			}

			// intermediate commit after timeToCommit milliseconds
			long time = System.currentTimeMillis();
			long diff = time - timeLastCommit;
			// The check runs once per instance, after it is written. With the default of 60000 ms,
			// a commit happens on the first instance finished more than a minute after the last
			// commit.
			if (diff > timeToCommit)
			{
				if (progressMonitor != null)
				{
					// move the messages of both connections to the progress monitor
					List messages = conSource.getMessages();
					if (messages != null && messages.size() > 0)
					{
						progressMonitor.getMessages().addAll(messages);
						// Cleared after copying so the next transfer does not add the same
						// messages to the monitor a second time.
						messages.clear();
					}
					messages = conTarget.getMessages();
					if (messages != null && messages.size() > 0)
					{
						progressMonitor.getMessages().addAll(messages);
						messages.clear();
					}
				}

				try 
				{
					copyProgressMonitor();

					if (instancesWrite.size() > 0)
					{
						// save the clones into the target workspace
						ltTarget.commit(instancesWrite);
						instancesWrite.clear();
					}
				}
				catch (Exception t)
				{
					if (progressMonitor != null)
					{
						progressMonitor.addThrowable(t);
					}
					conTarget.getRepository().writeThrowableToCategory(method, t);
				}

				// re-create the connections for reading and writing
				initConnections(true);

				// new transaction on the renewed target connection
			    ltTarget = conTarget.getLocalTransaction();
			    // The previous ltTarget belongs to the connection that initConnections just
			    // closed, so a new transaction is begun on the new conTarget before any further
			    // insert.
			    ltTarget.begin();
				// The clock restarts after the commit and the reconnect, so their own duration
				// does not count toward the next interval.
				timeLastCommit = System.currentTimeMillis();
			}
			nInstances++;
		}

		// final commit
		if (progressMonitor != null)
		{
			// move the messages of both connections to the progress monitor
			List messages = conSource.getMessages();
			if (messages != null && messages.size() > 0)
			{
				progressMonitor.getMessages().addAll(messages);
				messages.clear();
			}
			messages = conTarget.getMessages();
			if (messages != null && messages.size() > 0)
			{
				progressMonitor.getMessages().addAll(messages);
				messages.clear();
			}
		}

		try 
		{
			copyProgressMonitor();

			// The final commit happens only when clones are pending since the last intermediate
			// commit.
			if (instancesWrite.size() > 0)
			{
				// save the clones into the target workspace
				ltTarget.commit(instancesWrite);
				instancesWrite.clear();
			}
		}
		catch (Exception t)
		{
			if (progressMonitor != null)
			{
				progressMonitor.addThrowable(t);
			}
			conTarget.getRepository().writeThrowableToCategory(method, t);
		}

		return instancesReferenced;
	}

	/**
	 * returns the number of milliseconds after which an intermediate commit is done
	 */
    public long getTimeToCommit()
    {
        return timeToCommit;
    }
    /**
     * sets the number of milliseconds after which an intermediate commit is done
     * @param timeToCommit The interval to be set
     */
    public void setTimeToCommit(long timeToCommit)
    {
        this.timeToCommit = timeToCommit;
    }
}
