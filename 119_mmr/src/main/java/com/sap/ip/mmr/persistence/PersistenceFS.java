/*
 * Stores the model instances of one workspace as files under the workspace's MMR directory, and
 * answers reads, inserts, deletes and searches against those files. Each unpartitioned instance
 * gets its own XMI file, association file and properties file, and optionally a translation file,
 * all named from its MOF id. Instances that the partition configuration assigns to a partition
 * live in shared partition files, which are held in memory until commit. The qualified-name, type
 * and search indexes are built lazily from the properties files and partitions, and are dropped on
 * rollback or external change so that the next access rebuilds them. Every write snapshots the
 * file first so a failed commit can restore it, and transactionBeforeCommit reports planned file
 * additions, changes and deletions to the workspace's resource change listener before anything is
 * written.
 */
package com.sap.ip.mmr.persistence;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.applications.IProgressMonitor;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IInstanceInfo;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.foundation.InstanceInfo;
import com.sap.ip.mmr.foundation.ListInstanceInfo;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.ObjectInputStreamWithClassLoader;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.fs.IRepositoryFS;
import com.sap.ip.mmr.fs.RepositoryFS;
import com.sap.ip.mmr.persistence.check.ModelVerifier;
import com.sap.ip.mmr.search.AttributesValues;
import com.sap.ip.mmr.search.IQueryFilter;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.ip.mmr.tools.UpdateWorkspaceContent;
import com.sap.tc.logging.Location;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmi.model.MofPackage;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.XmiWriter;

/**
 * Support for persistence of model data and associations of model data in a file system directory.
 */
public class PersistenceFS extends PersistenceDefault 
{
	/**
	 * Name of the subdirectory below the workspace path that holds every file this class reads,
	 * writes or deletes.
	 */
	public static final String DIR_MMR                                  = "MMR";

	/**
	 * Selectors passed to getPathRelative; each one picks the name suffix and extension of one
	 * kind of file belonging to a MOF id, e.g. PATH_P gives "<id>_P.properties" and PATH_T gives
	 * "<id>.xlf".
	 */
	protected static final int PATH_I                                   = 1;
	protected static final int PATH_A                                   = 2;
	protected static final int PATH_P                                   = 3;
	protected static final int PATH_M                                   = 4;
	protected static final int PATH_T                                   = 5;
	protected static final int PATH_M_XML                               = 6;

	/**
	 * Suffixes placed between the MOF id and the extension. getMofIdOfPath recovers the id by
	 * cutting at the last underscore, so file kinds that carry a suffix depend on its leading
	 * underscore.
	 */
	public static final String SUFFIX_INSTANCE                          = "_I";
	public static final String SUFFIX_ASSOCIATIONS                      = "_A";
	public static final String SUFFIX_PROPERTIES                        = "_P";
	public static final String SUFFIX_PARTITION                         = "_M";
	public static final String SUFFIX_PARTITION_FILE                    = ".mmrp";
	public static final String INDEX_PARTITIONS                         = "IndexPartitions.xml";


	/**
	 * Counter names passed, together with getComponentNameMeasurement, to
	 * connection.incrementCounter.
	 */
	protected static final String    PERF_COUNTER_SELECT_XMI             = "select instances, XMI";
	protected static final String    PERF_COUNTER_INSERT                 = "insert";
	protected static final String    PERF_COUNTER_DELETE                 = "delete";
	protected static final String    PERF_COUNTER_SELECT_ASSOC_XMI       = "select associations, XMI";
	protected static final String    PERF_COUNTER_INSERT_ASSOC           = "insert associations";

	protected Set paths                                                  = new TreeSet();
	/**
	 * The single workspace this persistence serves; a null path on it makes most file operations
	 * return early without touching disk.
	 */
	protected IWorkspace                workspace                        = null;
	private WorkspaceMetaInformation 	wsMetaInf   					 = null;

	static private final Location         location                       = Utilities.getUtilities().getLocation(PersistenceFS.class);
	/**
	 * Index from encoded qualified name to MOF id. Null means not yet built, in which case
	 * readQualifiedNames parses the workspace content.
	 */
	protected Properties                   qualifiedNames                  = null;
	/**
	 * Index from MOF id to encoded qualified type name, used by selectAllOfType, selectAllTypes
	 * and insertAssoc; null means not yet built.
	 */
	protected Properties                   typeInformations                = null;
	/**
	 * Search index over instance attribute values; getAttributesValues creates it lazily and
	 * setProperties and insert fill it.
	 */
	protected AttributesValues					attributesValues           = null;

	/**
	 * Reads and writes the language-dependent texts, both for single instances and for partitions.
	 */
	protected TranslationBridge				translationBridge			= null;
	/**
	 * Snapshots (FileContent) of every file touched in the current transaction, in the order they
	 * were taken. rollbackFile replays them and a successful commit discards them.
	 */
	protected List                         fileContentRollback             = new ArrayList();

	/**
	 * Loaded from PartitionConfiguration.xml in the constructor. Null means no instance is
	 * partitioned, which keeps every isPartitioned check false.
	 */
	protected PartitionConfiguration		partitionConfiguration		= null;
	/**
	 * Maps a partition MOF id to its IPartition; shared by reads, writes and commit. Partitions
	 * here carry unsaved changes until transactionCommit writes them.
	 */
	protected Map						 	partitions					= new ConcurrentHashMap();
	/**
	 * Set once loadAllPartitions has scanned the MMR directory; rollback, deleteAll and
	 * workspaceContentHasChanged clear it so the next lookup rescans.
	 */
	protected boolean						partitionsAreRead			= false;

	/**
	 * Constructs a new instance.
	 */
	public PersistenceFS(final IRepositoryServer repositoryServer, final IWorkspace ws) 
	{
		super(repositoryServer);
		this.workspace = ws;
		String method = "PersistenceFS(IRepositoryServer repositoryServer, Workspace ws)";
		location.entering(method);

		repositoryFS = RepositoryServer.getRepositoryFS();
		
		translationBridge = new TranslationBridge(); 
		
		// The deploy units available are reset to just this workspace's path and the used list is
		// emptied, so after construction only this workspace counts as a deploy unit.
		if( this.workspace != null )
		{
			this.workspace.getDeployUnitsAvailable().clear();
			if( ws.getPath() != null )
			{
				this.workspace.getDeployUnitsAvailable().add(ws.getPath());
			}
			this.workspace.getDeployUnitsUsed().clear();
			location.logT(300, method, "PersistenceFS created for workspace: " + this.workspace);
			if( this.workspace.getPath() != null )
			{
				// The partition configuration comes from <path>/MMR/PartitionConfiguration.xml.
				// When the file is missing or fails to decode, partitionConfiguration stays null
				// and every instance is stored as separate files.
				File f = new File( this.workspace.getPath() + '/' + DIR_MMR + '/' + "PartitionConfiguration.xml");
				if( f.exists() )
				{
					try
					{
						FileInputStream fis = new FileInputStream(f);
						partitionConfiguration = PartitionConfiguration.decodeXML(fis);
						fis.close();
					}
					catch(Exception t)
					{
						partitionConfiguration = null;
					}
				}
			}
		}

		location.exiting(method);
	}

	/**
	 * Returns a one-element list holding "*" rather than naming specific packages.
	 */
	public List getMofPackageNamesResponsible()
	{
		List list = new ArrayList();
		list.add("*");
		return list;
	}


	/**
	 * Starting a transaction only forgets the file snapshots of the previous one; partition
	 * contents and index caches carry over unchanged.
	 */
	public boolean transactionBegin(final IConnection connection) throws BaseException, BaseRuntimeException 
	{
		fileContentRollback.clear();
		return true;
	}

	/**
	 * Writes every partition whose changed flag is set, followed by its translation file, taking a
	 * snapshot of each file first. When any step reports failure, the remaining partitions are
	 * skipped and transactionRollback restores the snapshots and drops all caches; on success the
	 * snapshots are discarded. A read-only workspace writes nothing and still counts as success.
	 * When the connection offers a progress monitor, it runs from 0 to the number of loaded
	 * partitions.
	 */
	public boolean transactionCommit(final IConnection connection) throws BaseException, BaseRuntimeException 
	{
		boolean res = true;
		if( ! workspace.isReadOnly() )
		{
			IProgressMonitor pm = null;
			if( connection != null )
			{
				pm = connection.getConnectionSpec().getProgressMonitor();
				if( pm != null )
				{
					pm.setMinimum(0);
					pm.setMaximum(partitions.size());
					pm.setProgress(0);
					pm.setNote( MMRResourceAccessor.getInstance().getMessageText(connection, "3202"));
				}
			}
			int counter = 0;

			Iterator i = partitions.keySet().iterator();
			while( i.hasNext() && res )
			{
				String partitionMofId = (String) i.next();
				if( pm != null ) pm.setProgress( counter++ );
				IPartition partition = (IPartition) partitions.get(partitionMofId);
				if( partition.isChanged() )
				{
					String path = null;
					// The file name follows the partition's in-memory form: a PartitionXML goes to
					// "<partitionId>_M.xml" and any other partition to "<partitionId>_M.mmrp",
					// which are the two names readPartition looks for.
					if( partition instanceof PartitionXML )
					{
						path = getPath(partition.getMofIdPartition(), PATH_M_XML);
					}
					else
					{
						path = getPath(partition.getMofIdPartition(), PATH_M);
					}
					if( !storeFileForRollback( path) )
					{
						res = false;
						continue;
					}
					try
					{
						FileOutputStream faos = new FileOutputStream(path);
						partition.write( connection, faos);
						// Clearing the changed flag right after the write keeps a later commit in
						// the same session from writing this partition again.
						partition.setChanged(false);
					}
					catch( FileNotFoundException e )
					{
						throw new BaseRuntimeException( location, 
							MMRResourceAccessor.getInstance(), "2056", new Object[]{path} );
					}

					// write translations
					path = translationBridge.getFileName( workspace, partition.getMofIdPartition() + PersistenceFS.SUFFIX_PARTITION, null);
					if( !storeFileForRollback( path) )
					{
						res = false;
						continue;
					}
					
					// The translation result becomes the loop result, so a false here ends the
					// loop and triggers the rollback below.
					res = translationBridge.writePartition( connection, workspace, partition);						
				}
			}
		}
		if( !res )
		{
			transactionRollback(connection);
		}
		else
		{
			fileContentRollback.clear();
		}
		return res;
	}

	/**
	 * Restores or removes every snapshotted file, then discards the name and type indexes and the
	 * loaded partitions so the next access rebuilds them from disk; the search index in
	 * attributesValues is kept.
	 */
	public boolean transactionRollback(final IConnection connection) throws BaseException, BaseRuntimeException
	{
		rollbackFile();
		qualifiedNames = null;
		typeInformations = null; 
		partitions.clear();
		partitionsAreRead = false;
		return true;
	}

	/**
	 * Runs the superclass finalizer and then commits with a null connection, so no progress
	 * monitor is used and changed partitions are written without a connection.
	 */
	public void finalizer() throws BaseException, BaseRuntimeException
	{
		super.finalizer();
		transactionCommit( null);
	}

	/**
	 * Closes the connection, writes the partition files if there are changed partitions.
	 * @param conn the connection
	 */
	public void connectionClosed( final IConnection conn)  throws BaseException, BaseRuntimeException
	{
		super.connectionClosed(conn);
		// The superclass handles the close first; partitions still marked changed are then written
		// through transactionCommit, which rolls the files back if a write fails.
		transactionCommit(conn);
	}

	/**
	 * Removes only the first key found whose value equals mofId; e.g. with {"A"->"m1", "B"->"m1"}
	 * and mofId "m1", one of the two keys remains. The containsValue check returns early when no
	 * key maps to mofId.
	 */
	protected void cleanUpDublicateMofIds( final Properties qualifiedNames, final String mofId)
	{
		if (!qualifiedNames.containsValue(mofId)) return;

		Iterator it = qualifiedNames.keySet().iterator();
		while (it.hasNext())
		{
			String key = (String) it.next();
			String prop = qualifiedNames.getProperty(key);
			if (mofId.equals(prop)) 
			{
				qualifiedNames.remove(key);
				break; // done
			}
		}
	}

	/**
	 * Both overloads answer false whenever no partition configuration was loaded. getPartition and
	 * the partition branch of getPath use partitionConfiguration without a null check, so they are
	 * reached only after this returns true.
	 */
	public boolean isPartitioned( final RefBaseObject rbo)
	{
		boolean isPartitioned = false;
		if( partitionConfiguration != null )
		{
			isPartitioned = partitionConfiguration.isPartitioned(rbo);
		}
		return isPartitioned;
	}

	public boolean isPartitioned( final String type)
	{
		boolean isPartitioned = false;
		if( partitionConfiguration != null )
		{
			isPartitioned = partitionConfiguration.isPartitioned(type);
		}
		return isPartitioned;
	}

	/**
	 * Returns the partition the configuration assigns to rbo, reading it from disk on first use
	 * and caching it in partitions. readPartition always returns an object, so null comes back
	 * only when the configuration gives rbo no partition id.
	 */
	protected IPartition getPartition( final IConnection connection, final RefBaseObject rbo)
	{
		String partitionMofId = partitionConfiguration.getPartitionMofId(rbo);
		IPartition p = null;
		if( partitionMofId != null )
		{
			p = (IPartition) partitions.get( partitionMofId );
			if( p == null )
			{
				p = readPartition( connection, partitionMofId );
				partitions.put( partitionMofId, p );
			}
		}

		return p;
	}


	/**
	 * Writes the object into its partition.
	 * @param connection is the optional connection.
	 * @param rbo ist the ref base object to write.
	 * @param xmiWriterOptional is an optional xmi writer.
	 * @return returns false in case of an error, true otherwise.
	 */
	public boolean writeRefObjectInPartition( final IConnection connection, final RefBaseObject rbo,
		final javax.jmi.xmi.XmiWriter xmiWriterOptional)
	{
		String method = "writeRefObjectInPartition(IConnection connection,RefBaseObject rbo, javax.jmi.xmi.XmiWriter xmiWriterOptional)";
		boolean res = true;
		IPartition partition = getPartition(connection, rbo);
		if( partition == null )
		{
			Repository.getCategory().errorT( location, method, 
				MMRResourceAccessor.getInstance().getMessageText(connection, "2550"),
				new Object[]{ rbo });
			res = false;
		}
		else
		{
			// Only the in-memory partition changes here: the XMI bytes are stored with a null
			// serialized form, together with freshly built properties, and the partition file is
			// written later by transactionCommit.
			byte[] xml = encodeObject(connection, rbo, xmiWriterOptional);
			partition.setInstance( rbo.refMofId(), xml, null);
			partition.setProperties( rbo.refMofId(), createInstanceProperties(connection,rbo));
			// Translations are attached to the partition only when the instance actually has
			// language-dependent texts.
			if( translationBridge.hasTextsLanguageDependent( (IMMRInstance) rbo ) )
			{
				partition.setTextsTranslation( translationBridge.getMapByLanguage( (IMMRInstance) rbo, partition) );
			}
		}
		return res;
	}
	
	/**
	 * Writes the object to the physical MMR storage via its MOF id.
	 * @param connection is the optional connection.
	 * @param rbo ist the ref base object to write.
	 * @param xmiWriterOptional is an optional xmi writer.
	 * @return returns false in case of an error, true otherwise.
	 */
	public boolean writeRefObject( final IConnection connection, final RefBaseObject rbo,
		final javax.jmi.xmi.XmiWriter xmiWriterOptional)
	{
		String method = "writeRefObject(IConnection connection, RefBaseObject rbo, javax.jmi.xmi.XmiWriter xmiWriterOptional)";
		boolean res = true;
	
		// A workspace without a path, or one whose path names an existing regular file, has
		// nowhere to store data. The object is still reported as written, so insert does not count
		// it as failed.
		if (workspace.getPath() == null)
		{
			return true;
		}

		// check if workspace path is writeable 
		File f = new File(workspace.getPath());

		if (f.exists() && !f.isDirectory())
		{
			return true;
		}

		// An existing workspace directory that cannot be written is logged as an error and the
		// object is reported as failed.
		if (f.exists() && !f.canWrite())
		{
			Repository.getCategory().errorT( location, method,
					MMRResourceAccessor.getInstance().getMessageText(connection, "2057"),
					new Object[]{f.getAbsolutePath()});
			return false;
		}

		// The MMR subdirectory is created on the first write into a workspace that does not have
		// one yet.
		String nameStorageDir = workspace.getPath() + '/' + DIR_MMR;
		f = new File( nameStorageDir);
		if( ! f.exists() )
		{
			repositoryFS.createDirectory( nameStorageDir );
		}

		if( isPartitioned( rbo ) )
		{
			res = writeRefObjectInPartition(connection, rbo, xmiWriterOptional);
		}
		else
		{
			// write data
			String path = getPath(rbo.refMofId(), PersistenceFS.PATH_I);

			// For an unpartitioned instance the XMI goes to "<mofId>_I.xml" as a UTF-8 string, the
			// translations to "<mofId>.xlf", and the index data to "<mofId>_P.properties".
			byte[] data = encodeObject(connection, rbo, xmiWriterOptional);
			f = new File(path);
			if( (! f.exists()) || f.canWrite() )
			{
				if( f.exists() && (!f.canWrite()) ) 
				{
					return false;
				}
			}
			else
			{
				if( f.exists() && (!f.canWrite()) )
				{
					return false;
				}
			}

			String key = Utilities.getUtilities().encodeMmrQualifiedName(((IMMRInstance)rbo).getMmrQualifiedName());


			if (key == null)
			{
				key = rbo.refMofId();
			}

			// The old content is snapshotted before each write so a failed commit can put it back;
			// when no file existed, rollback deletes the newly written one.
			if( ! storeFileForRollback(path) )
			{
				return false;
			}
			res = repositoryFS.writeString(path, new String(data), "utf-8" );

			// remember the translation file for rollback
			path = getPath(rbo.refMofId(), PersistenceFS.PATH_T);
			// The translation file is snapshotted before translationBridge runs, whether or not
			// the bridge ends up writing one, so rollback can also remove a newly created
			// translation file.
			storeFileForRollback(path);

			// write translations if language dependent texts exist
			if( ! translationBridge.writeRefObject( connection, workspace, rbo ) )
			{
				return false;
			}
			
			// write properties
			path = getPath(rbo.refMofId(), PersistenceFS.PATH_P);
			// The properties file holds the qualified name, the type name and the search
			// attributes from createInstanceProperties; parseWorkspaceContentComplete reads these
			// files back to rebuild the indexes.
			f = new File(path);
			if( (! f.exists()) || f.canWrite() )
			{
				if( f.exists() && (!f.canWrite()) )
				{
					return false;
				}
			}
			else
			{
				if( f.exists() && (!f.canWrite()) )
				{
					return false;
				}
			}

			if( ! storeFileForRollback(path) )
			{
				return false;
			}
			repositoryFS.writePropertiesFile( path, "Properties instance with MOF ID " + rbo.refMofId(), 
				createInstanceProperties(connection,rbo));
		}

		return res;
	}
	
	
	/**
	 * Creates the properties for the instance.
	 * @param connection is the connection.
	 * @param rbo is the object.
	 * @return returns the properties.
	 */
	protected Properties createInstanceProperties( final IConnection connection, final RefBaseObject rbo)
	{
		// An instance whose encoded qualified name is null is indexed under its MOF id instead, so
		// the ___qualifiedName entry always has a value here.
		String method = "createInstanceProperties(IConnection connection,RefBaseObject rbo)";
		String qn = Utilities.getUtilities().encodeMmrQualifiedName(((IMMRInstance)rbo).getMmrQualifiedName());
		if( qn == null )
		{
			qn = rbo.refMofId();
		}
		String qnot = Utilities.getUtilities().encodeMmrQualifiedName(((IMMRInstance)rbo).get___QualifiedNameOfType());
		Properties p = new Properties();
		p.put( "___qualifiedName", qn );
		p.put( "___qualifiedNameOfType", qnot );

		// Search attributes are gathered only for RefObject instances. A failure while collecting
		// them is logged, and the two base entries are still returned.
		if( rbo instanceof RefObject )
		{
			try
			{
				Properties pSearch = getAttributesValues().getAttributesValues( (RefObject) rbo );
				if( pSearch != null && pSearch.size() > 0 )
				{
					p.putAll(pSearch);
				}
			}
			catch( Exception t )
			{
				connection.getRepository().writeThrowableToCategory(method, t);
			}
		}
		
		return p;
	}

	/**
	 * Select all MOF instances of type MofPackage, Model calculated as union of the result of method "selectAllOfType" for 
	 * the qualified name [Model,Package] and toplevel packages only.
	 * @param connection is the connection
	 * @return Collection of MofPackage
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public Collection selectTopLevelPackages( final IConnection connection) throws BaseException, BaseRuntimeException
	{
		// Without a connection there is nothing to query and null is returned.
		if( connection == null )
		{
			return null;
		}
		
		String[] qn = { "Model", "Package" };
		Collection c = selectAllOfType(connection, qn, false);

		// Returns null rather than an empty collection when no packages of that type exist; of the
		// packages found, only those with no container are kept.
		Collection colFound = null;
		if( c != null && c.size() > 0 )
		{
			colFound = new ArrayList(c.size());
			Iterator i = c.iterator();
			while( i.hasNext() )
			{
				MofPackage mp = (MofPackage) i.next();
				if( mp.getContainer() == null )
				{
					colFound.add(mp);
				}
			}
		}
		
		return colFound;
	}


	/**
	 * Returns the data of the file, if the number of bytes is greater than 10.
	 * @param path specifies the path of that file.
	 * @return returns the data.
	 */
	protected InputStream getFileContent( final String path)
	{
		InputStream is = null;
		File f = new File(path);
		// Files of ten bytes or less are treated as absent and yield null. This also covers the
		// empty files that transactionBeforeCommit creates for new resources, so reads fall
		// through to other sources.
		if( f.exists() && f.length() > 10 )
		{
			is = repositoryFS.readFileContentAsStream( path );
		}

		return is;
	}

	/**
	 * Returns the respective instance if available in that MMR storage. The method adds the attribute
	 * workspaceName. The method will read at first the instance from a partition, if available then.
	 * @param connection specifies the connection.
	 * @param mofId Specifies the MOF id of the instance to read.
	 * @param path specifies the full path of the MMRInstance.
	 * @return returns the collection of instances read.
	 */
	protected Collection readRefObject( final IConnection connection, final String mofId, final String path )
	{
		// The partition copy takes precedence; the per-instance file is read only when no
		// partition holds this MOF id.
		Collection col = readRefObjectInPartition( connection, mofId );
		if( col == null )
		{
			InputStream is = getFileContent( path );
			col = decodeObject( connection, is, null );
		}

		if( col != null )
		{
			Iterator iter = col.iterator();
			while( iter.hasNext() )
			{
				RefObject ro = (RefObject) iter.next();
				if( ro instanceof IMMRInstance )
				{
					// Each decoded instance is stamped with the repository, the UNCHANGED state,
					// this workspace's path as deploy unit and the workspace name. The MMR id is
					// set from mofId only when the instance has none yet.
					IMMRInstance mdro = (IMMRInstance) ro;
					if( mofId != null )
					{
						if( mdro.getMmrId() == null )
						{
							mdro.setMmrId(mofId);
						}
					}
					mdro.set___Repository(connection.getRepository());
					mdro.set___State(StateEnum.STATE_UNCHANGED);
					mdro.set___DeployUnit(workspace.getPath());
					mdro.set___WorkspaceName(workspace.getName());
				}
			}
		}

		return col;
	}

	/**
	 * Inserts in the MMR storage the respective instances. Updates the qualified name and type informations of the MOF ids.
	 * @param connection is the connection.
	 * @param objects is the collection of MMR instances.
	 * @return returns the collection of objects that could not be inserted.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public Collection insert(final IConnection connection, final Collection objects)
		throws BaseException, BaseRuntimeException
	{
		if (objects != null && objects.size() > 0)
		{
			// Inserting into a read-only workspace returns null, which is the same result as full
			// success.
			if( this.workspace.isReadOnly() )
			{
				return null;
			}
			
			// All three indexes are loaded first because the loop below updates qualifiedNames and
			// typeInformations in place, and the search index is extended after the loop.
			readQualifiedNames( connection );
			readTypeInformations( connection );
			readSearch(connection);

			IProgressMonitor pm = null;
			if( connection != null )
			{
				pm = connection.getConnectionSpec().getProgressMonitor();
				if( pm != null )
				{
					pm.setMinimum(0);
					pm.setMaximum(objects.size());
					pm.setProgress(0);
					pm.setNote( MMRResourceAccessor.getInstance().getMessageText(connection, "3200"));
				}
			}
			// One XMI writer is shared by every object of this call instead of encodeObject
			// creating a new one per object.
			XmiWriter xmiWriter = new com.sap.ip.mmr.xmi20.XmiWriter(connection);
			
			int counter = 0;
			Collection colFailed = null;
			Iterator iter = objects.iterator();
			// The loop ends after the first failed write, so the returned collection holds at most
			// one object and the later objects are not attempted.
			while (iter.hasNext() && colFailed == null)
			{
				Object o = iter.next();
				if( pm != null ) pm.setProgress( counter++ );
				
				if (o instanceof RefObject)
				{
					RefObject ro = (RefObject) o;

					if (ro instanceof IMMRInstance)
					{
						IMMRInstance mmri = (IMMRInstance) ro;
						// Instances that are neither new nor changed are skipped without being
						// written; objects that are not IMMRInstance are skipped as well.
						if (!mmri.get___State().equals(StateEnum.STATE_NEW) 
							&& !mmri.get___State().equals(StateEnum.STATE_CHANGED))
							continue;

						// generate qualified names and type of qualified name properties
						String[] qualName = mmri.getMmrQualifiedName();
						if (qualName != null)
						{
							String qualNameStr = Utilities.getUtilities().encodeMmrQualifiedName(qualName);
							if (qualNameStr != null)
							{
								// The indexes are updated before the write, so a failed write
								// leaves them pointing at the instance until transactionRollback
								// discards them.
								this.qualifiedNames.put(qualNameStr, mmri.getMmrId() );
							}
						}

						String[] qualNameOfType = mmri.get___QualifiedNameOfType();
						if (qualNameOfType != null)
						{
							String qualNameOfTypeStr = Utilities.getUtilities().encodeMmrQualifiedName(qualNameOfType);
							this.typeInformations.put(mmri.getMmrId(), qualNameOfTypeStr );
						}

						// write data
						if (!writeRefObject( connection, ro, xmiWriter))
						{
							if (colFailed == null)
							{
								colFailed = new ArrayList();
							}
							colFailed.add(ro);
							continue;
						}

						connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_INSERT);
					}
				}
			}
			// Every object passed in is added to the search index, including skipped ones and the
			// one whose write failed.
			getAttributesValues().addInstances(objects);
			return colFailed;
		}
		return null;
	}

	/**
	 * Deletes from the MMR storage the respective instances. Updates the qualified name and type informations of the MOF ids.
	 * @param connection is the connection.
	 * @param objects is the collection of MMR instances.
	 * @return returns the collection of instances that could not be deleted.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public Collection delete(final IConnection connection, final Collection objects) 
		throws BaseException, BaseRuntimeException
	{
		if (objects != null && objects.size() > 0)
		{
			String method = "delete(IConnection connection, Collection objects)";
			readQualifiedNames( connection );
			readTypeInformations( connection );
			readSearch( connection );
			
			Collection colFailed = null;
			IProgressMonitor pm =null;
			
			if( connection != null )
			{
				pm = connection.getConnectionSpec().getProgressMonitor();
				if( pm != null )
				{
					pm.setMinimum(0);
					pm.setMaximum(objects.size());
					pm.setProgress(0);
					pm.setNote( MMRResourceAccessor.getInstance().getMessageText(connection, "3203"));
				}
			}
			int counter = 0;
			Iterator iter = objects.iterator();
			while (iter.hasNext() && colFailed == null)
			{
				RefObject ro = (RefObject) iter.next();
				if( pm != null ) pm.setProgress( counter++ );
				
				// The delete counter is incremented before any file is touched, so it also counts
				// deletions that later fail.
				connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_DELETE);

				// delete files
				IPartition partition = findPartition( connection, ro.refMofId() );
				// An instance held by a partition is removed only from the in-memory partition;
				// the partition file changes at the next commit.
				if( partition != null )
				{
					partition.deleteInstance(ro.refMofId());
				}
				else
				{
					// delete non partition files
					String path = getPath(ro.refMofId(), PersistenceFS.PATH_I);
					// Otherwise the instance, association, properties and translation files are
					// each snapshotted and deleted, and missing files are skipped. A snapshot
					// failure, or a failure to delete the instance file, returns at once. A
					// failure to delete one of the other three records the object, finishes this
					// object's index cleanup and then ends the loop.
					if (path != null)
					{
						File f = new File(path);
						if (f.exists())
						{
							if( ! storeFileForRollback(path) )
							{
				                if (colFailed == null)
				                {
				                    colFailed = new ArrayList();
				                }
				                colFailed.add(ro);
				                return colFailed;
							}
							if( ! f.delete() )
							{
								Repository.getCategory().errorT( location, method, 
										MMRResourceAccessor.getInstance().getMessageText(connection, "3002"),
										new Object[]{path});
				                if (colFailed == null)
				                {
				                    colFailed = new ArrayList();
				                }
				                colFailed.add(ro);
				                return colFailed;
							}
						}
					}

					path = getPath(ro.refMofId(), PersistenceFS.PATH_A);
					if (path != null)
					{
						File f = new File(path);
						if (f.exists())
						{
							if( ! storeFileForRollback(path) )
							{
				                if (colFailed == null)
				                {
				                    colFailed = new ArrayList();
				                }
				                colFailed.add(ro);
				                return colFailed;
							}
							if( ! f.delete() )
							{
								Repository.getCategory().errorT( location, method, 
									MMRResourceAccessor.getInstance().getMessageText(connection, "3003"), 
									new Object[]{path} );
								if (colFailed == null)
								{
									colFailed = new ArrayList();
								}
								colFailed.add(ro);
							}
						}
					}

					path = getPath(ro.refMofId(), PersistenceFS.PATH_P);
					if (path != null)
					{
						File f = new File(path);
						if (f.exists())
						{
							if( ! storeFileForRollback(path) )
							{
				                if (colFailed == null)
				                {
				                    colFailed = new ArrayList();
				                }
				                colFailed.add(ro);
				                return colFailed;
							}
							if( ! f.delete() )
							{
								Repository.getCategory().errorT( location, method, 
											MMRResourceAccessor.getInstance().getMessageText(connection, "3003"),
											new Object[]{path} );
								if (colFailed == null)
								{
									colFailed = new ArrayList();
								}
								colFailed.add(ro);
							}
						}
					}

					path = getPath(ro.refMofId(), PersistenceFS.PATH_T);
					if (path != null)
					{
						File f = new File(path);
						if (f.exists())
						{
							if( ! storeFileForRollback(path) )
							{
				                if (colFailed == null)
				                {
				                    colFailed = new ArrayList();
				                }
				                colFailed.add(ro);
				                return colFailed;
							}
							if( ! f.delete() )
							{
								Repository.getCategory().errorT( location, method, 
											MMRResourceAccessor.getInstance().getMessageText(connection, "3003"),
											new Object[]{path} );
								if (colFailed == null)
								{
									colFailed = new ArrayList();
								}
								colFailed.add(ro);
							}
						}
					}
				}

				// adjust type informations
				this.typeInformations.remove(ro.refMofId() );
				// Every qualified-name entry that maps to this MOF id is removed, not only the
				// first one as in cleanUpDublicateMofIds.
				Iterator iter1 = this.qualifiedNames.values().iterator();
				while (iter1.hasNext())
				{
					String mofId = (String) iter1.next();
					if (mofId.compareTo(ro.refMofId()) == 0)
					{
						iter1.remove();
					}
				}

				// adjust search values
				getAttributesValues().deleteInstance( ro );
			}
			return colFailed;
		}
		return null;
	}

	/**
	 * Selects all instances from the MMR storage via their MOF ids.
	 * @param connection is the connection.
	 * @param mofIds is the collection of MOF ids.
	 * @return returns the collection of MMR instances.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public Collection select(final IConnection connection, final Collection mofIds)
		throws BaseException, BaseRuntimeException
	{
		// Returns an empty list, never null, when mofIds is null or empty.
		Collection colRead = new ArrayList();

		if (mofIds != null && mofIds.size() > 0)
		{
			Iterator iter = mofIds.iterator();
			while (iter.hasNext())
			{
				String mofId = (String) iter.next();

				// The instance file path is computed even for partitioned instances; readRefObject
				// consults the partitions first and uses the path only as a fallback.
				String path = getPath(mofId, PersistenceFS.PATH_I);
				if (path != null)
				{
					Collection col = readRefObject(connection, mofId, path );
					if( col != null )
					{
						Iterator iter1 = col.iterator();
						while( iter1.hasNext() )
						{
							RefObject ro = (RefObject) iter1.next();
							if (ro != null && ro.refMofId()!=null )
							{
								// A file or partition entry can decode to several objects. Only
								// the one whose MOF id was requested is returned, and entries with
								// a null object or null MOF id are removed from the decoded
								// collection.
								if (ro.refMofId().equals(mofId))
								{
									colRead.add(ro);
									connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_SELECT_XMI);
								}
							} 
							else
							{
								iter1.remove();
							}
						}
					}
				}
			}

			// set attributes workspaceName
			IRepository repository = connection.getRepository();
			iter = colRead.iterator();
			while (iter.hasNext())
			{
				Object oo = iter.next();
				IMMRInstance o = (IMMRInstance) oo;
				o.set___Repository( repository );
				// The state set here overrides the UNCHANGED state set by readRefObject, marking
				// instances READ_ONLY when the workspace is read-only.
				if( this.workspace.isReadOnly() )
				{
					o.set___State(StateEnum.STATE_READ_ONLY);
				}
				else
				{
					o.set___State(StateEnum.STATE_UNCHANGED);
				}
				o.set___WorkspaceName(this.workspace.getName());
			}
			return colRead;
		}

		return colRead;
	}

	/**
	 * Selects all instances from the MMR storage for a specified qualified name type.
	 * @param connection is the connection.
	 * @param qualifiedName is the qualified type name.
	 * @param includeSubTypes is true if the query should include also the sub types, but it is ignored.
	 * @return returns the collection of MMR instances.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public Collection selectAllOfType( final IConnection connection, final String[] qualifiedName, final boolean includeSubTypes) 
		throws BaseException, BaseRuntimeException
	{
		// When the connection restricts the search to a set of workspaces that excludes this one,
		// null is returned instead of an empty collection. selectInstanceInfos, selectAll, query
		// and selectAllTypes apply the same rule.
		if( connection.getConnectionSpec().getWorkspaceUsedInSearch().size() > 0 )
		{
			if( ! connection.getConnectionSpec().getWorkspaceUsedInSearch().contains(this.workspace) )
			{
				return null;
			}
		}
		readTypeInformations( connection );
		
		Collection col = new ArrayList();
		
		String qn = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedName);
		
		Set mofIds = new HashSet();
		
		Iterator iter = this.typeInformations.keySet().iterator();
		while( iter.hasNext() )
		{
			String mofId = (String) iter.next();
			String type = (String) this.typeInformations.get(mofId);
			
			// Matching is exact on the encoded type name, so includeSubTypes has no effect; e.g.
			// with {"m1"->T, "m2"->S} and a query for T, only m1 is selected.
			if( qn.compareTo( type ) == 0 )
			{
				mofIds.add(mofId);
			}
		}
		
		if( mofIds.size() > 0 )
		{
			col = select( connection, mofIds );

			// check existence of instances
			iter = col.iterator();
			// Instances whose MMR id is not among the selected MOF ids are dropped from the
			// result.
			while( iter.hasNext() )
			{
				IMMRInstance mmri = (IMMRInstance) iter.next();
				if( ! mofIds.contains( mmri.getMmrId() ) )
				{
					iter.remove();
				}
			}
		}
		
		return col;
		
	}

	/**
	 * Returns the instance information list of a specified qualified name type.
	 * the name of composite instances will be ignored and the information is taken from the respective instance attributes of the
	 * MofPackage or MofClass.
	 * @param connection is the connection.
	 * @param qualifiedName is the qualified type name.
	 * @param pattern is the pattern for the instance name, is ignored, null otherwise.
	 * @param includeSubTypes is true if the query should include also the sub types, but it is ignored.
	 * @return returns the instance information list.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public IListInstanceInfo selectInstanceInfos( final IConnection connection, final String[] qualifiedName, 
		final String pattern, final boolean includeSubTypes)
		throws BaseException, BaseRuntimeException
	{
		if( connection.getConnectionSpec().getWorkspaceUsedInSearch().size() > 0 )
		{
			if( ! connection.getConnectionSpec().getWorkspaceUsedInSearch().contains(this.workspace) )
			{
				return null;
			}
		}

		// we select the instances as we do not have the annotations available
		Collection col = selectAllOfType(connection, qualifiedName, includeSubTypes);
		// Each info carries a null annotation and the encoded type name of the query rather than
		// that of the instance; pattern is not used.
		IListInstanceInfo lli = new ListInstanceInfo();
		if( col != null )
		{
			String type = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedName);
			Iterator i = col.iterator();
			while( i.hasNext() )
			{
				IMMRInstance mmri = (IMMRInstance) i.next();
				String lastChangedAt = "";
				lastChangedAt = mmri.get___LastChangedAt();
				IInstanceInfo ii = new InstanceInfo( mmri.getMmrId(), type, mmri.getMmrQualifiedName(), null, lastChangedAt, mmri );
				lli.add(ii);
			}
		}
		
		return lli;
	}

	/**
	 * Selects all instances from the MMR storage.
	 * @param connection is the connection.
	 * @return returns the collection of MMR instances.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public Collection selectAll( final IConnection connection)
		throws BaseException, BaseRuntimeException
	{
		if( connection.getConnectionSpec().getWorkspaceUsedInSearch().size() > 0 )
		{
			if( ! connection.getConnectionSpec().getWorkspaceUsedInSearch().contains(this.workspace) )
			{
				return null;
			}
		}

		if (workspace.getPath() == null)
		{
			return null;
		}

		// The MOF ids come from instance file names anywhere below the MMR directory and from
		// every loaded partition.
		String path = workspace.getPath() + '/' + DIR_MMR + '/';
		Set allMofIds = new HashSet();
		findMofIdsRecursive(connection, workspace, path, null, allMofIds);

		return select( connection, allMofIds );
	}

	/**
	 * Inserts in the MMR storage the respective associations. 
	 * @param connection is the connection.
	 * @param aoos is the map of association objects (key is the MOF id).
	 * @return returns true, if contents of all objects could be inserted.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public boolean insertAssoc(final IConnection connection, final Map aoos)
		throws BaseException, BaseRuntimeException
	{
		// Nothing to insert, a workspace without a path, or a read-only workspace all count as
		// success.
		if (aoos != null && aoos.size() > 0 && this.workspace.getPath() != null)
		{
			if( this.workspace.isReadOnly() )
			{
				return true;
			}

			readTypeInformations( connection );

			IProgressMonitor pm = null;
			if( connection != null )
			{
				pm = connection.getConnectionSpec().getProgressMonitor();
				if( pm != null )
				{
					pm.setMinimum(0);
					pm.setMaximum(aoos.size());
					pm.setProgress(0);
					pm.setNote( MMRResourceAccessor.getInstance().getMessageText(connection, "3201"));
				}
			}
			int counter = 0;
			boolean flag = true;

			Iterator iter = aoos.values().iterator();
			// The loop stops at the first failure and returns false. Associations already written
			// stay on disk until a rollback restores the snapshots.
			while (iter.hasNext() && flag )
			{
				IAssociationsOfObject aoo = (IAssociationsOfObject) iter.next();
				if( pm != null ) pm.setProgress( counter++ );

				// Associations in the READ_ONLY state are never written.
				if( StateEnum.STATE_READ_ONLY.equals( aoo.getState() ) )
				{
					continue;
				}

				// Associations of instances missing from the type index are skipped, because the
				// type decides between partition storage and file storage.
				if (!this.typeInformations.containsKey(aoo.getMofId()) )
				{
					continue;
				}

				String type = typeInformations.getProperty(aoo.getMofId());
				String xml = aoo.encodeAssocXML( connection );
				
				// A partitioned association is resolved through the repository to find its
				// partition, and is stored there as bytes in the platform default charset. Any
				// other association goes to "<mofId>_A.xml" in UTF-8 after a snapshot.
				if( isPartitioned( type ) )
				{
					RefBaseObject rbo = connection.getRepository().select(aoo.getMofId());		
					IPartition partition = getPartition( connection, rbo );
					if( partition == null )
					{
						flag = false;
						continue;
					}
					partition.setAssociation( aoo.getMofId(), xml.getBytes() );
				}
				else
				{
					String path = getPath(aoo.getMofId(), PersistenceFS.PATH_A);
					if( ! storeFileForRollback(path) )
					{
						flag = false;
						continue;
					}
					if (!repositoryFS.writeString(path, xml, "utf-8" ) )
					{
						flag = false;
					}
				}
				
			}

			return flag;
		}

		return true;
	}

	/**
	 * Deletes the respective associations.
	 * @param connection is the connection
	 * @param mofIds is a collection of MOF ids
	 * @return returns true, if all associations could be deleted.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public boolean deleteAssoc( final IConnection connection, final Collection mofIds) 
		throws BaseException, BaseRuntimeException
	{
		return true;
	}

	/**
	 * Selects the asociations via their MOF id.
	 * @param connection is the repository connection
	 * @param associationId is the association MOF id
	 * @param mofId is the MOF id of the MMR instance
	 * @return returns the association of object.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public IAssociationsOfObject selectAssoc( final IConnection connection, final String associationId, final String mofId) 
		throws BaseException, BaseRuntimeException
	{
		IAssociationsOfObject aoo = null;
		// A null path returns null without touching the counter. Otherwise the partitions are
		// consulted before the association file.
		String path = getPath(mofId, PersistenceFS.PATH_A);
		if (path == null)
		{
			return aoo;
		}

		connection.incrementCounter(getComponentNameMeasurement(workspace), PERF_COUNTER_SELECT_ASSOC_XMI);
		aoo = readAssociationInPartition(connection, mofId);

		if( aoo == null )
		{
			InputStream is = getFileContent(path);
			aoo = AssociationsOfObject.decodeAssocXML(connection, is);
		}

		if (aoo != null)
		{
			// The association is tagged with this workspace's name, and its state follows the
			// workspace: READ_ONLY when read-only, otherwise UNCHANGED.
			aoo.setWorkspaceName(this.workspace.getName());
			if( workspace.isReadOnly() )
			{
				aoo.setState(StateEnum.STATE_READ_ONLY);
			}
			else
			{
				aoo.setState(StateEnum.STATE_UNCHANGED);
			}
		}

		return aoo;
	}

	/**
	 * Deletes all data of the workspace.
	 * @param connection is the repository connection
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public void deleteAll( final IConnection connection)
		throws BaseException, BaseRuntimeException
	{
		String method = "deleteAll(IConnection connection)";

		if( this.workspace.isReadOnly() )
		{
			return;
		}

		if( this.workspace.getPath() != null )
		{
			// Only the top level of the MMR directory is scanned. Files ending in the instance,
			// association, properties, partition, translation or "_D.xml" forms are deleted, and
			// others such as PartitionConfiguration.xml stay.
			File dir = new File(this.workspace.getPath() + '/' + DIR_MMR);

			if (dir.isDirectory())
			{
				String suffixI = SUFFIX_INSTANCE + ".xml";
				String suffixA = SUFFIX_ASSOCIATIONS + ".xml";
				String suffixP = SUFFIX_PROPERTIES + ".properties";
				String suffixM = SUFFIX_PARTITION + SUFFIX_PARTITION_FILE;
				String suffixD = "_D.xml";
				String suffixT = ".xlf";
				File[] files = dir.listFiles();
				for (int i = 0; i < files.length; i++)
				{
					File file = files[i];
					boolean toBeDeleted = (file.getName().endsWith(suffixI)) || (file.getName().endsWith(suffixA))
						|| (file.getName().endsWith(suffixP)) || (file.getName().endsWith(suffixM))
						|| (file.getName().endsWith(suffixD)) || (file.getName().endsWith(suffixT))
						|| (file.getName().endsWith(SUFFIX_PARTITION + ".xml"));
					if (toBeDeleted) 
					{
						try 
						{
							file.delete();
						} 
						catch (Exception t) 
						{
							Repository.writeThrowableToCategoryStatic(method, t);
						}
					}
				}
			}
		}
		// The indexes are emptied rather than set to null, so readQualifiedNames and
		// readTypeInformations do not re-parse the workspace afterwards. Partitions are rescanned
		// because partitionsAreRead is reset, and the snapshots are dropped, so this deletion
		// cannot be rolled back.
		if( attributesValues != null )
		{
			attributesValues.clear();
		}
		if( this.typeInformations != null )
		{
			this.typeInformations.clear();
		}
		if( qualifiedNames != null )
		{
			qualifiedNames.clear();
		}
		partitions.clear();
		this.partitionsAreRead = false;
		fileContentRollback.clear();
	}


	/********************************************
	 *   XML data transformation methods       *
	 ********************************************/

	/**
	 * Encodes the object or a collection of objects with names names and values as XML string.
	 * @param o is the object or the collection of objects to encode
	 * @return returns the byte array.
	 */
	protected byte[] encodeObject( final IConnection connection, final Object o, final javax.jmi.xmi.XmiWriter xmiWriterOptional)
	{
		String method = "encodeObject(IConnection connection, Object o, javax.jmi.xmi.XmiWriter xmiWriter)";
		byte[] bytes = null;

		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			javax.jmi.xmi.XmiWriter xmiWriter = xmiWriterOptional;
			if( xmiWriter == null )
			{
				xmiWriter = new com.sap.ip.mmr.xmi20.XmiWriter( connection );
			}
			ArrayList objects = new ArrayList();
			objects.add(o);
			// The object is wrapped in a one-element list and written with the "SAP_1.0" argument.
			// Any failure is logged and null is returned.
			xmiWriter.write( baos, objects, "SAP_1.0");
			baos.close();
			bytes = baos.toByteArray();
		}
		catch (Exception e)
		{
			connection.getRepository().writeThrowableToCategory(method, e);
			bytes = null;
		}

		return bytes;
	}
	
	/**
	 * Reads the data of an input stream.
	 * @param connection is the repository connection
	 * @param is is the input stream.
	 * @return returns the string of the data of the file.
	 */
	protected String readDataOfStream( final IConnection connection, final InputStream is)
	{
		// The collected bytes become a String in the platform default charset.
		return readStream( connection, is ).toString();
	}
	
	/**
	 * Reads the data of an input stream.
	 * @param connection is the repository connection
	 * @param is is the input stream.
	 * @return returns a byte array output stream.
	 */
	protected ByteArrayOutputStream readStream( final IConnection connection, final InputStream is)
	{
		String method = "readDataOfStream(IConnection connection, InputStream is)";
		byte[] bytes = new byte[1024];

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int len = 0;
		// Reads 1024-byte chunks and appends each one, until read returns 0 or -1.
		do
		{
			try
			{
				len = is.read(bytes);
				if (len > 0)
				{
					baos.write(bytes, 0, len);
				}
			}
			catch (IOException e)
			{
				connection.getRepository().writeThrowableToCategory(method, e);
			}
		} while (len > 0);

		return baos;
	}

	/**
	 * Decodes an data in XML string representation as object or a collection of objects.
	 * @param connection is the connection.
	 * @param is is the input stream.
	 * @param qualifiedNameExtent String array for accessing the RefPackage for a metamodel.
	 * @return returns the current object or collection of objects.
	 */
	protected Collection decodeObject( final IConnection connection, final InputStream is, final String[] qualifiedNameExtent)
	{

	   String method = "decodeObject(IConnection connection, byte[] data)";
	   Collection col = null;
	
	   // A null stream, e.g. from getFileContent for a missing or tiny file, yields null without
	   // touching the repository.
	   if( is == null )
	   {
	      return col;
	   }
	
	   try
	   {
		   // first, read the complete information into a string
		   String data = readDataOfStream(connection, is );
		   // The stream is read fully and closed before parsing. The bytes pass through a String
		   // in the platform default charset on their way to the repository reader.
		   is.close();
		   RefPackage rp = null;
		   if( qualifiedNameExtent != null )
		   {
			   // When an extent name is given, its RefPackage is selected and passed to the
			   // reader; otherwise the reader gets null.
			   rp = connection.getRepository().selectRefPackage( qualifiedNameExtent );
		   }
		   ByteArrayInputStream bais=new ByteArrayInputStream(data.getBytes());
		   col = connection.getRepository().read(bais, null, rp);
	   }
	   catch (Exception e)
	   {
		   // Unlike the other decoding helpers, this one logs failures and rethrows them as
		   // BaseRuntimeException, so an unreadable instance aborts the calling read.
		   connection.getRepository().writeThrowableToCategory(method, e);
		   Repository.getCategory().errorT( location, method, 
			   MMRResourceAccessor.getInstance().getMessageText(connection, "0003"), 
			   new Object[]{e.toString()} );
		   throw new BaseRuntimeException( location, 
			   MMRResourceAccessor.getInstance(), "0003", new Object[]{e.toString()} );
	   }
	   return col;
	}


	/**
	 * Encodes the object or root object with all their descendants into a byte array using serialization.
	 * @param connection is the connection.
	 * @param o the root object or root object itself.
	 * @return returns the serialized collection of descendants or object itself. 
	 */
	protected byte[] encodeObjectSer( final IConnection connection, final Object o)
	{
		String method = "encodeObjectSer(Object o)";

		byte[] res = null;
	
		// Objects that are not Serializable, and any failure that leaves res null, produce an
		// empty array rather than null.
		if( o instanceof Serializable )
		{
			Serializable oser = (Serializable) o;
	
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			BufferedOutputStream bos = new BufferedOutputStream(baos);
			ObjectOutputStream os = null;
			try
			{
				os = new ObjectOutputStream(bos);
				os.writeObject( oser );
			}
			catch (Exception t)
			{
	            connection.getRepository().writeThrowableToCategory(method, t);
			}
			finally
			{
	         	try
	         	{
	         		// The object stream is closed before toByteArray so that its buffered bytes
	         		// pass through the BufferedOutputStream into the byte array.
	         		os.close();
		            bos.close();
		            baos.close();
					res = baos.toByteArray();
	         	} 
	         	catch (Exception t)
	         	{
					Repository.writeThrowableToCategoryStatic(method, t);
	         	}
			}        
		}
		else
		{
			res = null;
		}
		if( res == null )
		{
			res = new byte[0];
		}
		
		return res;
	}

	/**
	 * Decodes the object with all their descendants from the data of a byte array using serialization.
	 * @param data is the serialized object with all descendants of the root object.
	 * @return returns the object read.
	 */
	protected Object decodeObjectSer( final byte[] data, final IConnection connection)
	{
		String method = "decodeObjectSer(IConnection connection, byte data[])";

		Object o = null;

		// Without data or a connection there is nothing to read and no class loader context, so
		// null is returned.
		if( data == null || connection == null )
		{
			return o;
		}
		
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		BufferedInputStream bis = new BufferedInputStream(bais);
		ObjectInputStream ois = null;
		try
		{
			// The stream resolves classes through the repository server and the connection. Any
			// failure while reading yields null rather than an exception.
			ois = new ObjectInputStreamWithClassLoader( bis, RepositoryServer.getRepositoryServer(), connection );
			if( ois != null )
			{
				o = ois.readObject();
			}
		}
		catch (Exception t)
		{
			o = null;
		}
		finally
		{
			try
			{
	           	if (ois != null)
	           	{
	           		ois.close();
	           	}
	            bis.close();
	            bais.close();
			} 
			catch (Exception t)
			{
				connection.getRepository().writeThrowableToCategory(method, t);
			}
		}
		
		// instances of older generator versions are not accepted
		if( o instanceof IMMRInstance )
		{
			// Instances that report a generator version below 2.3.0 are discarded, so
			// readRefObjectInPartition falls back to the XMI form of the instance.
			String version = ((IMMRInstance) o).get___GeneratorVersion();
			if( RepositoryServer.isVersionBelow( version, "2.3.0" ) )
			{
				o = null;
			}
		}
		return o;
	}


	/********************************************
	 *   Help methods                           *
	 ********************************************/

	/**
	 * Recursive method which finds all MMR instances (contained Packages, separate Packages) in a folder.
	 * @param connection is the connection.
	 * @param workspace is the workspace.
	 * @param dir is the directory to consider
	 * @param mofIds will be flled with the MOF ids of instances.
	 * @param allMofIds will be filled with all MOF ids.
	 */
	protected void findMofIdsRecursive( final IConnection connection, final IWorkspace workspace, 
		final String dir, final Set mofIds, final Set allMofIds)
	{

		// A missing directory contributes no file names, but the partition ids below are still
		// added.
		File f = new File(dir);

		// check if dir is a directory
		if (f.exists() && f.isDirectory())
		{
			// get absolute filenames
			File[] files = f.listFiles();

			for (int i = 0; i < files.length; i++)
			{
				if (files[i].isDirectory())
				{
					findMofIdsRecursive(connection, workspace, files[i].getAbsolutePath(), mofIds, allMofIds);
				} 
				else
				{
					String name = files[i].getName();

					// A file counts as an instance when ".xml" and "_I" both occur after position
					// 0. The MOF id is everything before the last "_I", e.g. "abc_I.xml" gives
					// "abc".
					int n = name.lastIndexOf(".xml");
					if (n > 0)
					{
						n = name.lastIndexOf(SUFFIX_INSTANCE);

						if (n > 0)
						{
							String mofId = name.substring(0, n);
							if( allMofIds != null )
							{
								allMofIds.add(mofId);
							}
							if( mofIds != null )
							{
								mofIds.add(mofId);
							}
						}
					}
				}
			}
		}

		// partitions
		loadAllPartitions(connection);
		// Partition MOF ids are added at every recursion level; loadAllPartitions reads the
		// directory only once, and the target sets ignore duplicates.
		Iterator i = this.partitions.values().iterator();
		while( i.hasNext() )
		{
			IPartition p = (IPartition) i.next();
			
			if( allMofIds != null )
			{
				allMofIds.addAll( p.getMofIds() );
			}
			if( mofIds != null )
			{
				mofIds.addAll( p.getMofIds() );
			}
		}
	}

	/**
	 * Returns the path relative to the MMR persistence directory 
	 * @param mofId is the MOF id of the instance
	 * @param pathType is the path type as defined by 'PATH_xyz'.
	 */
	protected static String getPathRelative( final String mofId, final int pathType)
	{

		// Unknown selectors fall back to the instance form. For example ("abc", PATH_P) gives
		// "abc_P.properties", ("abc", PATH_T) gives "abc.xlf" and ("p1", PATH_M) gives
		// "p1_M.mmrp".
		String suffix = null;
		String suffixType = ".xml";

		switch( pathType )
		{
			case( PATH_I ):
			{
				suffix = PersistenceFS.SUFFIX_INSTANCE; break;
			}
			case( PATH_A ):
			{
				suffix = PersistenceFS.SUFFIX_ASSOCIATIONS; break;
			}
			case( PATH_P ):
			{
				suffix = PersistenceFS.SUFFIX_PROPERTIES; suffixType = ".properties"; break;
			}
			case( PATH_M ):
			{
				suffix = PersistenceFS.SUFFIX_PARTITION; suffixType = PersistenceFS.SUFFIX_PARTITION_FILE; break;
			}
			case( PATH_T ):
			{
				suffix = ""; suffixType = ".xlf"; break;
			}
			case( PATH_M_XML ):
			{
				suffix = PersistenceFS.SUFFIX_PARTITION; suffixType = ".xml"; break;
			}
			default:
			{
				suffix = PersistenceFS.SUFFIX_INSTANCE;
			}
		}

		return mofId + suffix + suffixType;
	}

	/**
	 * Returns the absolute path name.
	 * @param mofId is the MOF id of the instance
	 * @param pathType is the path type as defined by 'PATH_xyz'.
	 */
	protected String getPath(final String mofId, final int pathType)
	{
		// Prefixes the workspace path and the MMR directory, e.g. workspace path "/ws" with
		// ("abc", PATH_I) gives "/ws/MMR/abc_I.xml".
		String dir = DIR_MMR;
		String pathRelative = PersistenceFS.getPathRelative( mofId, pathType );

		return workspace.getPath() + '/' + dir + '/' + pathRelative;
	}

	/**
	 * Resolves the file holding one aspect of refObject. For a partitioned object every selector
	 * except PATH_T maps to the partition file, and PATH_T maps to the partition's translation
	 * file, e.g. partition "p1" gives "p1_M.xlf". relativePath chooses a name relative to the MMR
	 * directory instead of an absolute path.
	 */
	protected String getPath( final IConnection connection, final RefObject refObject, final int pathType, final boolean relativePath)
	{
		String path = null;
		if( isPartitioned(refObject))
		{
			IPartition partition = findPartition(connection, refObject.refMofId());
			if( partition == null )
			{
				// When no loaded partition holds the object yet, the configured partition is taken
				// from the cache. If it is not cached either, a new PartitionZIP is created,
				// seeded with this object's XMI and serialized form, and registered in partitions,
				// so a path exists even for objects not yet written.
				String partitionMofId = partitionConfiguration.getPartitionMofId(refObject);
				partition = (IPartition) partitions.get(partitionMofId);
				if( partition == null )
				{
					partition = new PartitionZIP(partitionMofId);
					byte[] xml = encodeObject( connection, refObject, null );
					byte[] ser = encodeObjectSer( connection, refObject );
					partition.setInstance( refObject.refMofId(), xml, ser );
					partitions.put(partition.getMofIdPartition(), partition);
				}
			}
			// The partition's translation file name is built by treating "<partitionId>_M" as the
			// id, which gives "<partitionId>_M.xlf".
			if( pathType == PATH_T )
			{
				if( relativePath )
				{
					path = getPathRelative(partition.getMofIdPartition() + SUFFIX_PARTITION, pathType );
				}
				else
				{
					path = getPath(partition.getMofIdPartition() + SUFFIX_PARTITION, pathType );
				}
			}
			else
			{
				if( relativePath )
				{
					if( partition instanceof PartitionXML )
					{
						path = getPathRelative(partition.getMofIdPartition(), PATH_M_XML );
					}
					else
					{
						path = getPathRelative(partition.getMofIdPartition(), PATH_M );
					}
				}
				else
				{
					if( partition instanceof PartitionXML )
					{
						path = getPath(partition.getMofIdPartition(), PATH_M_XML );
					}
					else
					{
						path = getPath(partition.getMofIdPartition(), PATH_M );
					}
				}
			}
		}
		else
		{
			if( relativePath )
			{
				path = PersistenceFS.getPathRelative( refObject.refMofId(), pathType );
			}
			else
			{
				path = getPath( refObject.refMofId(), pathType );
			}
		}
		return path;
	}

	/******************************************************** 
	 * SEARCH									
	 ********************************************************/

	/**
	 * Query the workspace, using the list of MOF ids by using searching.
	 * @param connection is the connection.
	 * @param qualifiedNameOfType specifies the qualified name of the type.
	 * @param filtersInput is a collection of query filters.
	 * @param includeSubTypes is true if subtypes should be included, but is ignored.
	 * @param onlyList is true, if only a list of instance infos should be returned, false returns a list of MOF ids.
	 * @return returns the list or collection of IInstanceInfo.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public List query( final IConnection connection, final String[] qualifiedNameOfType, final IQueryFilters filtersInput, 
		final boolean includeSubTypes, final boolean onlyList)
		throws BaseException, BaseRuntimeException
	{
		if( connection.getConnectionSpec().getWorkspaceUsedInSearch().size() > 0 )
		{
			if( ! connection.getConnectionSpec().getWorkspaceUsedInSearch().contains(this.workspace) )
			{
				return null;
			}
		}
		
		// remove workspace name from filter list
		IQueryFilters filters = null;
		// With exactly one filter, a "[workspaceName]" filter is checked against this workspace
		// and removed. A different name returns null; a matching name leaves no filters, so the
		// unfiltered listing below runs. With two or more filters the list is passed through
		// unchanged.
		if( filtersInput != null && filtersInput.size() == 1 )
		{
			filters = new QueryFilters();
			Iterator i = filtersInput.iterator();
			while( i.hasNext() )
			{
				Object o = i.next();
				if( o instanceof IQueryFilter )
				{
					IQueryFilter filter = (IQueryFilter) o;
					if( filter.getAttribute().compareTo("[workspaceName]") == 0 )
					{
						if( filter.getValue().compareTo(this.workspace.getName()) != 0 )
						{
							return null;
						}
					}
					else
					{
						filters.add(filter);
					}
				}
			}
			if( filters.size() <= 0 )
			{
				filters = null;
			}
		}
		else
		{
			filters = filtersInput;
		}
		
		List result = new ArrayList();

		// Without filters, the instances are read in full: selectAll when no type is given,
		// otherwise exact-type selection. onlyList returns InstanceInfo objects carrying this
		// workspace's path as deploy unit; otherwise it returns the MOF ids.
		if( filters == null || filters.size() <= 0 )
		{
			Collection c = null;
			
			if( qualifiedNameOfType == null )
			{
				c = selectAll(connection);
			}
			else
			{
				c = selectAllOfType(connection, qualifiedNameOfType, false );
			}

			if( c != null )
			{
				if( onlyList )
				{
					Iterator i = c.iterator();
					while( i.hasNext() )
					{
						IMMRInstance mmri = (IMMRInstance) i.next();
						IInstanceInfo info = new InstanceInfo( mmri.getMmrId(), 
							Utilities.getUtilities().encodeMmrQualifiedName( mmri.get___QualifiedNameOfType() ),
							mmri.getMmrQualifiedName(), 
							mmri.get___Annotation(), 
							mmri.get___LastChangedAt(), 
							mmri );
						info.setDeployUnit( this.workspace.getPath() );
						result.add( info );
					}
				}
				else
				{
					Iterator i = c.iterator();
					while( i.hasNext() )
					{
						IMMRInstance mmri = (IMMRInstance) i.next();
						result.add( mmri.getMmrId() );
					}
				}
			}
		}
		else
		{
			// search
			readSearch(connection);
			// With filters, the search index supplies the matches and is loaded first. When
			// onlyList is set, the matches are passed to select as MOF ids and replaced by
			// InstanceInfo objects; otherwise the index result is returned as it is.
			List l = getAttributesValues().query( qualifiedNameOfType, filters);
			if( l != null )
				result.addAll(l);
			
			if( result.size() > 0 && onlyList )
			{
				Collection c = select(connection, result);
				result.clear();
				Iterator i = c.iterator();
				while( i.hasNext() )
				{
					IMMRInstance mmri = (IMMRInstance) i.next();
					IInstanceInfo info = new InstanceInfo( mmri.getMmrId(), 
						Utilities.getUtilities().encodeMmrQualifiedName( mmri.get___QualifiedNameOfType() ),
						mmri.getMmrQualifiedName(), 
						mmri.get___Annotation(), 
						mmri.get___LastChangedAt(), 
						mmri );
					info.setDeployUnit( this.workspace.getPath() );
					result.add( info );
				}
			}
		}
		
		return result;
	}


	/**************************************************
	 *  Section: Helper calsses / interfaces
	 **************************************************/
	/**
	 * Help class to filter MMR model file names.
	 */
	protected class FilenameFilterXml implements FilenameFilter
	{
		final static String SUFFIX = ".xml";

		/**
		 * Accepts any name ending in ".xml", whatever the directory.
		 */
		public boolean accept( final File dir, final String name )
		{
			if( name.endsWith(SUFFIX) )
			{
				return true;
			}
			
			return false;
		}

	}

	/**
	 * Returns properties for the persistence.
	 * @return returns the properties of the repository.
	 */
	public Properties getProperties()
	{
		// The properties object is created on first request and the same instance is returned
		// afterwards.
		if( this.properties == null )
		{
			properties = new Properties();
		}
		
		return properties;
	}

	/**
	 * Workspaces - only the own workspace.
	 * @param connection is the connection.
	 * @return returns a collection of workspaces of that persistence.
	 */
	public List getWorkspacesAvailable( final IConnection connection )
	{
		// Lists only the workspace this persistence was built for.
		List l = new ArrayList();
		l.add( workspace );
		return l;
	}

	/**
	 * Deregisters the workspace.
	 * @param workspace specifies the workspace.
	 * @return returns true, if deregistration is a success, false otherwise.
	 */
	public boolean deregisterWorkspace(final IWorkspace workspace)
	{
		return true;
	}

	/**
	 * Registers the workspace.
	 * @param workspace specifies the workspace.
	 * @return returns true, if registration is a success, false otherwise.
	 */
	public boolean registerWorkspace(final IWorkspace workspace)
	{
		return false;
	}

	/**
	 * Deletes all data of the workspace, if it is the workspace of this persistence.
	 * @param workspaceToBeDeleted specifies the workspace.
	 */
	public void deleteWorkspace(IWorkspace workspaceToBeDeleted)
	{
		String method = "deleteWorkspace(IWorkspace workspaceToBeDeleted)";

		// Workspaces are matched by name. The data is deleted only when this workspace is writable
		// and has a path, and deleteAll is called with a null connection, which it does not use.
		// Errors are logged rather than thrown.
		if (this.workspace != null && !this.workspace.isReadOnly() && this.workspace.getPath() != null && this.workspace.getName().equals(workspaceToBeDeleted.getName()))
		{
			try
			{
				deleteAll(null);
			} catch (Exception t)
			{
                Repository.writeThrowableToCategoryStatic(method, t);
			}
		}
	}


	/**
	 * @return returns the metainformations of the attributes which has to contain at least the path.
	 */
	public Collection getWorkspaceAttributeDescriptions()
	{
		// The meta information is built once and describes a single attribute, "path". Every call
		// returns a new list holding that same object.
		if( this.wsMetaInf == null )
		{
			this.wsMetaInf = new WorkspaceMetaInformation(this.getClass().getName());
			this.wsMetaInf.setPrefix("");
			this.wsMetaInf.setDescription("Filesystem based persistence.");
			this.wsMetaInf.getAttributesAndDescriptions().put( "path", "Filesystem path to directory containing MMR directories." );
		}
		ArrayList l = new ArrayList();
		l.add( wsMetaInf );
		
		return l;
	}
	
	public Collection checkPersistence( final IConnection connection )
	{
		// Verification is handed to ModelVerifier for this persistence's workspace.
		ModelVerifier verifier = new ModelVerifier( connection );
		return verifier.run( this.workspace );
	}

	protected String getComponentNameMeasurement( IWorkspace w )
	{
		// Counter component name, e.g. workspace "ws1" gives "PersistenceFS::ws1".
		return "PersistenceFS::" + w.getName();
	}

	/**
	 * Returns the qualified names of all types stored in the workspace.
	 */
	public Collection selectAllTypes( final IConnection connection) throws BaseException, BaseRuntimeException
	{
		if( connection.getConnectionSpec().getWorkspaceUsedInSearch().size() > 0 )
		{
			if( ! connection.getConnectionSpec().getWorkspaceUsedInSearch().contains(this.workspace) )
			{
				return null;
			}
		}
		// Collects the distinct type names from the type index, decoded back into qualified-name
		// form; a set collapses instances that share a type.
		readTypeInformations( connection );
		Set types = new HashSet();
		Iterator i = this.typeInformations.values().iterator();
		while( i.hasNext() )
		{
			String qn = (String) i.next();
			types.add( Utilities.getUtilities().decodeMmrQualifiedName(qn) );
		}
		return types;
	}
	
	
	public long getLastModified( final String path)
	{
		// Returns 0 for a missing path or a directory; otherwise returns the file's modification
		// time.
		long lchg = 0;
		File f = new File(path);
		if( f.exists() && f.isFile() )
		{
			lchg = f.lastModified();
		}
		
		return lchg;
	}


	/**
	 * Returns the instance with the specified qualified name.
	 */
	public IMMRInstance resolveQualifiedName( final IConnection connection, final String[] qualifiedName)
		throws BaseException, BaseRuntimeException
	{
		// The name is encoded and looked up in the qualified-name index. A name not indexed, or
		// one whose instance cannot be read, yields null.
		IMMRInstance me = null;
		if (qualifiedName == null)
		{
			return me;
		}
		this.readQualifiedNames( connection );
		
		String qn = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedName);
		
		String mofId = (String) qualifiedNames.get(qn);
		if (mofId != null)
		{
			List l = new ArrayList();
			l.add(mofId);
			Collection c = select(connection,l);
			if( c != null && c.size() > 0 )
			{
				Iterator iter = c.iterator();
				while (me == null && iter.hasNext())
				{
					IMMRInstance mmri = (IMMRInstance) iter.next();
					if (mmri.getMmrId().compareTo(mofId) == 0)
					{
						me = mmri;
					}
				}
			}
		}
		
		return me;
	}

	/**
	 * Rebuilds qualifiedNames, typeInformations and the search index from disk. It first reads
	 * every "_P.properties" file under the workspace path, then the properties of every instance
	 * in every partition. Only when both stages find nothing does it scan "_I.xml" files for
	 * quoted attribute values, which fills the two indexes but not the search index. Because
	 * setProperties creates whichever index is still null, a single parse triggered by any read
	 * method usually fills all three.
	 */
	private void parseWorkspaceContentComplete( final IConnection connection ) throws BaseException
	{
		if( this.workspace.getPath() == null )
		{
			return;
		}
		
		String method = "parseWorkspaceContentComplete(IConnection connection)";

		
		IProgressMonitor pm = null;
		if( connection != null )
		{
			pm = connection.getConnectionSpec().getProgressMonitor();
			if( pm != null )
			{
				pm.setMinimum(0);
				pm.setMaximum(1);
				pm.setProgress(0);
				pm.setNote( MMRResourceAccessor.getInstance().getMessageText(connection, "3203"));
			}
		}
		// instances
		int numOfFiles = 0;
		// The properties text is trimmed before loading, and a file that cannot be loaded is
		// logged and skipped while the scan goes on.
		String filenameFilter = SUFFIX_PROPERTIES + ".properties";
		Iterator iter = RepositoryServer.getRepositoryFS().getContentIterator( this.workspace.getPath(), filenameFilter );
		while( iter.hasNext() )
		{
			IRepositoryFS.PathAndContent pac = (IRepositoryFS.PathAndContent) iter.next();
			if( pac == null )
			{
				continue;
			}
			// The MOF id comes from the file name, e.g. ".../abc_P.properties" gives "abc".
			String mofId = getMofIdOfPath( pac.path );
			if( pac.content != null )
			{
				ByteArrayInputStream bais = new ByteArrayInputStream( pac.content.trim().getBytes() );
				Properties p = new Properties();
				try
				{
					p.load(bais);
					bais.close();
					setProperties( connection, mofId, p );
				}
				catch( Exception t)
				{
					connection.getRepository().writeThrowableToCategory(method, t);
				}
			}
			numOfFiles++;
		}

		// partitions
		loadAllPartitions(connection);
		iter = this.partitions.values().iterator();
		while( iter.hasNext() )
		{
			IPartition partition = (IPartition) iter.next();
			Iterator iterMofId = partition.getMofIds().iterator();
			while( iterMofId.hasNext() )
			{
				String mofId = (String) iterMofId.next();
				setProperties( connection, mofId, partition.getProperties( mofId ) );
				numOfFiles++;
			}
		}


		// The fallback counts files too, but its count is not checked afterwards.
		if( numOfFiles <= 0 )
		{
			if( pm != null )
			{
				pm.setMinimum(0);
				pm.setMaximum(1);
				pm.setProgress(0);
				pm.setNote( MMRResourceAccessor.getInstance().getMessageText(connection, "3203"));
			}
			filenameFilter = SUFFIX_INSTANCE + ".xml";
			iter = RepositoryServer.getRepositoryFS().getContentIterator( this.workspace.getPath(), filenameFilter );
			while( iter.hasNext() )
			{
				IRepositoryFS.PathAndContent pac = (IRepositoryFS.PathAndContent) iter.next();
				if( pac == null )
				{
					continue;
				}
				String mofId = getMofIdOfPath( pac.path );

				// The instance XMI is searched as plain text for "___qualifiedName = '...'" and
				// "___qualifiedNameOfType = '...'"; getAttributeValue explains the exact form
				// expected.
				String qnInContent = getAttributeValue( pac.content, "___qualifiedName" );
				if( mofId != null && qnInContent != null )
				{
					if( this.qualifiedNames == null )
					{
						this.qualifiedNames = new Properties();
					}
					this.qualifiedNames.put( qnInContent, mofId );
				}
				String qnTypeInContent = getAttributeValue( pac.content, "___qualifiedNameOfType" );
				if( mofId != null && qnTypeInContent != null )
				{
					if( this.typeInformations == null )
					{
						this.typeInformations = new Properties();
					}
					this.typeInformations.put( mofId, qnTypeInContent );
				}
				
				numOfFiles++;
			}
		}
		
	}

	/**
	 * Adds one instance to the indexes: qualified name to MOF id, MOF id to type, and all
	 * properties to the search index. A qualified name already present is reassigned to this MOF
	 * id. A null id or null properties are ignored, and failures are logged.
	 */
	protected void setProperties( final IConnection connection, final String mofId, final Properties p)
	{
		if( mofId == null || p == null )
		{
			return;
		}
		String method = "setDataOfProperties(IConnection connection, String mofId, String textOfProperties)";
		try
		{
			String qnInContent = p.getProperty( "___qualifiedName" );
			if( mofId != null && qnInContent != null )
			{
				if( this.qualifiedNames == null )
				{
					this.qualifiedNames = new Properties();
				}
				this.qualifiedNames.put( qnInContent, mofId );
			}
			String qnTypeInContent = p.getProperty( "___qualifiedNameOfType" );
			if( mofId != null && qnTypeInContent != null )
			{
				if( this.typeInformations == null )
				{
					this.typeInformations = new Properties();
				}
				this.typeInformations.put( mofId, qnTypeInContent );
			}
			
			getAttributesValues().addAttributesValues( mofId, qnTypeInContent, p );
		} 
		catch (Exception t)
		{
			connection.getRepository().writeThrowableToCategory(method, t);
		} 
	}
	

	/**
	 * Reads the qualified name informations and stores them in the hasmap.
	 */
	protected synchronized void readQualifiedNames( final IConnection connection ) throws BaseException
	{
		// The empty index is installed before parsing, so the parse fills it and a nested call
		// does not parse again. The method is synchronized with readTypeInformations and
		// readSearch, so concurrent first reads do not parse in parallel.
		if( this.qualifiedNames == null )
		{
			this.qualifiedNames = new Properties();
			parseWorkspaceContentComplete( connection );
		}
	}

	/**
	 * Reads the type informations and stores them int the hash map.
	 * @param connection specifies the connection.
	 */
	protected synchronized void readTypeInformations( final IConnection connection ) throws BaseException
	{
		// When an earlier parse found no instances, typeInformations is still null; this call then
		// installs an empty index and parses once more.
		if( this.typeInformations == null )
		{
			this.typeInformations = new Properties();
			parseWorkspaceContentComplete( connection );
		}
	}
	
	
	/**
	 * Helper method, which reads the search informations.
	 * @param connection is the connection.
	 */
	protected synchronized void readSearch(final IConnection connection) throws BaseException 
	{
		// getAttributesValues creates the index before parsing so that setProperties fills the
		// same object.
		if( this.attributesValues == null )
		{
			getAttributesValues();
			parseWorkspaceContentComplete(connection);
		}
	}


	public Map selectTexts( final IConnection connection, final String mofId, final String language ) 
			throws BaseException, BaseRuntimeException
	{
		// Texts come from the partition that holds mofId; when no partition holds it, they come
		// from the instance's own translation file.
		Map map = null;
		IPartition partition = findPartition(connection, mofId);
		if( partition != null )
		{
			map = translationBridge.readInPartition(connection, workspace, mofId, language, partition);
		}
		else
		{
			map = translationBridge.readRefObject( connection, workspace, mofId, language );
		}
		return map;
	}


	public Set getWorkspaces()
	{
		// The set holds only this persistence's own workspace.
		Set set = new HashSet();
		set.add( workspace );
		return set;
	}
	

	/**
	 * Prepares the transaction by informing the resource change listener responsible for the workspace.
	 * @param connection specifies the connection.
	 * @param instancesInsert specifies the model data to be inserted.
	 * @param instancesAssocInsert specifies the associtaions of objects which should be inserted.
	 * @param instancesDelete specifies the model data to be deleted.
	 * @return returns true, if preparation went fine, false otherwise.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	public boolean transactionBeforeCommit( final IConnection connection, 
		final Collection instancesInsert, final Map instancesAssocInsert, final Collection instancesDelete )
		throws BaseException, BaseRuntimeException
	{
		String method = "transactionBeforeCommit(...)";

		boolean res = true;
		
		// Without a workspace path or a resource change listener there is nothing to announce and
		// the transaction proceeds. Otherwise all three arguments must be non-null, because they
		// are iterated directly.
		if( this.workspace.getPath() == null )
		{
			return res;
		}

		IResourceChangeListener rcl = this.workspace.getResourceChangeListener();
		if( rcl == null )
		{
			return res;
		}
		
		// Each map goes from a MOF id (of an instance or a partition) to a Resource listing paths
		// relative to the MMR directory.
		Map resourceDelete = new HashMap();
		Map resourceAdd = new HashMap();
		Map resourceChange = new HashMap();
		
		// collect files to be deleted
		Iterator iter = instancesDelete.iterator();
		while( iter.hasNext() )
		{
			Object o = iter.next();
			if( o instanceof RefObject )
			{
				RefObject ro = (RefObject) o;
				
				// For a partitioned instance the whole partition file is reported, plus its
				// translation file when the partition has translations. addResourceWithCheck
				// leaves out any file that does not exist.
				if( isPartitioned( ro )	)
				{
					IPartition partition = getPartition(connection, ro); 
					String path = null;
					if( partition instanceof PartitionXML )
					{
						path = getPathRelative(partition.getMofIdPartition(), PersistenceFS.PATH_M_XML );
					}
					else
					{
						path = getPathRelative(partition.getMofIdPartition(), PersistenceFS.PATH_M );
					}
					addResourceWithCheck(resourceDelete, partition.getMofIdPartition(), path);
					if( partition.getTextsTranslation().size() > 0 )
					{
						path = getPathRelative(partition.getMofIdPartition() + SUFFIX_PARTITION, PersistenceFS.PATH_T );
						addResourceWithCheck(resourceDelete, partition.getMofIdPartition(), path);
					}
				}
				else 
				{
					addResourceWithCheck(resourceDelete, ro.refMofId(), getPath(connection, ro, PersistenceFS.PATH_I, true) );
					addResourceWithCheck(resourceDelete, ro.refMofId(), getPath(connection, ro, PersistenceFS.PATH_A, true) );
					addResourceWithCheck(resourceDelete, ro.refMofId(), getPath(connection, ro, PersistenceFS.PATH_P, true) );
					// also the translation has to be deleted if existent
					Iterator iterPath = translationBridge.getFileNames(null, ro.refMofId() ).iterator();
					// Translation file names come from the bridge and are added only when the file
					// exists.
					while( iterPath.hasNext() )
					{
						String path = (String) iterPath.next();
						addResourceWithCheck(resourceDelete, ro.refMofId(), path);
					}
				}
			}
		}
		
		// collect files to be added or changed
		iter = instancesInsert.iterator();
		while( iter.hasNext() )
		{
			Object o = iter.next();
			if( o instanceof RefObject )
			{
				RefObject ro = (RefObject) o;
				// The instance with this MOF id is left out of the announcement.
				if( ro.refMofId().compareTo( "MMR_CLASS_TEXTLANGU" ) == 0 )
				{
					continue;
				}
				if( this.isPartitioned( ro ) )
				{
					IPartition partition = getPartition(connection, ro); 
					String path = null;
					if( partition instanceof PartitionXML )
					{
						path = getPathRelative(partition.getMofIdPartition(), PersistenceFS.PATH_M_XML );
					}
					else
					{
						path = getPathRelative(partition.getMofIdPartition(), PersistenceFS.PATH_M );
					}
					// addResource decides between add and change from whether the file exists with
					// content, so a partition touched by several instances is listed once.
					addResource(resourceAdd, resourceChange, partition.getMofIdPartition(), path);
					if( partition.getTextsTranslation().size() > 0 ||
						translationBridge.hasTextsLanguageDependent((IMMRInstance)ro) )
					{
						path = getPathRelative(partition.getMofIdPartition() + SUFFIX_PARTITION, PersistenceFS.PATH_T );
						addResource(resourceAdd, resourceChange, partition.getMofIdPartition(), path);
					}
				}
				else
				{
					String path = getPath(connection, ro, PersistenceFS.PATH_I, true);
					addResource(resourceAdd, resourceChange, ro.refMofId(), path);
					path = getPath(connection, ro, PersistenceFS.PATH_P, true);
					addResource(resourceAdd, resourceChange, ro.refMofId(), path);
					if( translationBridge.hasTextsLanguageDependent((IMMRInstance)ro) )
					{
						path = getPath(connection, ro, PersistenceFS.PATH_T, true);
						addResource(resourceAdd, resourceChange, ro.refMofId(), path);
					}
				}
			}
		}

		// collect files to be added or changed from association of objects
		iter = instancesAssocInsert.values().iterator();
		while( iter.hasNext() )
		{
			IAssociationsOfObject aoo = (IAssociationsOfObject) iter.next();
			// The association's owner is fetched through the repository; owners the repository
			// does not return are left out.
			RefObject ro = (RefObject) connection.getRepository().select( aoo.getMofId() );
			if( ro != null )
			{
				if( isPartitioned( ro ) )
				{
					IPartition partition = getPartition( connection, ro ); 
					String path = null;
					if( partition instanceof PartitionXML )
					{
						path = getPathRelative(partition.getMofIdPartition(), PersistenceFS.PATH_M_XML );
					}
					else
					{
						path = getPathRelative(partition.getMofIdPartition(), PersistenceFS.PATH_M );
					}
					addResource(resourceAdd, resourceChange, partition.getMofIdPartition(), path);
				}
				else
				{
					String path = getPath(connection, ro, PersistenceFS.PATH_A, true);
					// check for non empty files
					addResource(resourceAdd, resourceChange, aoo.getMofId(), path);
				}
			}
		}

		// check in filesystem for existence
		List filesToDeleteUndo = new ArrayList();
		// Every file due to be added that does not exist yet is created empty, together with its
		// parent directories, so the listener sees real files. These new files are remembered and
		// deleted again if the transaction is refused; getFileContent treats such empty files as
		// absent.
		iter = resourceAdd.values().iterator();
		while (iter.hasNext())
		{
			IResourceChangeListener.Resource resource = (IResourceChangeListener.Resource) iter
					.next();
			Iterator iterRes = resource.pathsRelative.iterator();
			while (iterRes.hasNext())
			{
				String pathRel = (String) iterRes.next();
				String path = this.workspace.getPath() + '/' + DIR_MMR + '/' + pathRel;

				File f = new File(path);
				try
				{
					if (!f.exists())
					{
						RepositoryFS.createDirsOfPath(path);
						f.createNewFile();
						filesToDeleteUndo.add(path);
					}
				} catch (IOException e)
				{
					Repository.getCategory().errorT( location, method, 
						e.toString() + " path=" + f.getAbsolutePath());
				}
			}
		}
		
		// inform about modifications
		if( resourceDelete.values().size() > 0 || resourceAdd.values().size() > 0 || resourceChange.values().size() > 0 )
		{
			// The listener is asked only when something changes, and its answer decides whether
			// the transaction continues.
			res = rcl.toBeModified(resourceDelete.values(), resourceAdd.values(), resourceChange.values());
		}
		if( res )
		{
			// check now, whether all changed resources are writeable
			iter = resourceChange.values().iterator();
			// After approval, every changed file must be writable; the first one that is not is
			// logged and ends the check with false.
			while( iter.hasNext() && res )
			{
				IResourceChangeListener.Resource resource = (IResourceChangeListener.Resource) iter.next();
				Iterator iterP = resource.pathsRelative.iterator();
				while( iterP.hasNext() && res )
				{
					String path = this.workspace.getPath() + '/' + DIR_MMR + '/' + (String) iterP.next();
					File f = new File( path );
					if( ! f.canWrite() )
					{
						Repository.getCategory().errorT( location, method, 
							MMRResourceAccessor.getInstance().getMessageText(connection, "2057"),
							new Object[]{path} );
						res = false;
					}
				}
			}
		}
		if( !res )
		{
			// On refusal, only the empty files created above are removed; files that existed
			// before stay untouched.
			iter = filesToDeleteUndo.iterator();
			while( iter.hasNext() )
			{
				String path = (String) iter.next();

				File f = new File(path);
				if (f.exists())
				{
					f.delete();
				}
			}
		}
		
		return res;
	}

	
	private void addResourceWithCheck( final Map map, final String mofId, final String pathRelativeToWorkspace)
	{
		// Registers the path only when the file already exists below the MMR directory.
		addResource(map, mofId, pathRelativeToWorkspace, true);
	}

	/**
	 * Groups paths by MOF id, creating the Resource on first use, so one Resource lists every file
	 * of an instance or partition.
	 */
	private void addResource( final Map map, final String mofId, final String pathRelativeToWorkspace, final boolean checkExistence)
	{
		if( map == null )
		{
			return;
		}
		
		if( checkExistence )
		{
			File f = new File( this.workspace.getPath() + '/' + DIR_MMR + '/' + pathRelativeToWorkspace );
			if( ! f.exists() )
			{
				return;
			}
		}
		IResourceChangeListener.Resource resource = (IResourceChangeListener.Resource) map.get(mofId);
		if( resource == null )
		{
			resource = new IResourceChangeListener.Resource();
			resource.mofId = mofId;
			map.put( mofId, resource);
		}
		resource.pathsRelative.add(pathRelativeToWorkspace);
	}
	
	/**
	 * Adds a resource to one of the two maps.
	 * @param mInsert is the map of resources with empty content.
	 * @param mUpdate is the map of resources with content.
	 * @param mofId is the mofId of the respective resource.
	 * @param pathRelativeToWorkspace is the path relative to the MMR folder of the workspace.
	 */
	private void addResource( final Map mInsert, final Map mUpdate, final String mofId, final String pathRelativeToWorkspace)
	{
		if( mInsert == null || mUpdate == null )
		{
			return;
		}
		
		if( this.workspace.getPath() == null )
		{
			return;
		}
		
		IResourceChangeListener.Resource resource = null;
		// A path already listed for the MOF id in either map is ignored, so repeated calls for the
		// same file do not move it between maps.
		resource = (IResourceChangeListener.Resource) mUpdate.get(mofId);
		if( resource != null )
		{
			if( resource.pathsRelative.contains( pathRelativeToWorkspace ) )
			{
				return;
			}
		}
		resource = (IResourceChangeListener.Resource) mInsert.get(mofId);
		if( resource != null )
		{
			if( resource.pathsRelative.contains( pathRelativeToWorkspace ) )
			{
				return;
			}
		}
		
		// An existing non-empty file is a change and goes to mUpdate; anything else, including an
		// empty file, is an addition and goes to mInsert. For example, the first write of
		// "abc_I.xml" lands in mInsert while rewriting it lands in mUpdate.
		boolean update = false;
		File f = new File( this.workspace.getPath() + '/' + DIR_MMR + '/' + pathRelativeToWorkspace );
		if( f.exists() && f.length() > 0 )
		{
			update = true;
		}
		if( update )
		{
			resource = (IResourceChangeListener.Resource) mUpdate.get(mofId);
			if( resource == null )
			{
				resource = new IResourceChangeListener.Resource();
				resource.mofId = mofId;
				mUpdate.put( mofId, resource);
			}
		}
		else
		{
			resource = (IResourceChangeListener.Resource) mInsert.get(mofId);
			if( resource == null )
			{
				resource = new IResourceChangeListener.Resource();
				resource.mofId = mofId;
				mInsert.put( mofId, resource);
			}
		}
		resource.pathsRelative.add(pathRelativeToWorkspace);
	}
	
	/**
	 * Is called from outside, if another persistence has changed the data on the resource.
	 * @param connection is the connection.
	 * @param workspaceChanged is the workspace for which the data has changed.
	 */
	public void workspaceContentHasChanged( final IConnection connection, final IWorkspace workspaceChanged )
	{
		// Workspaces are compared by name. The caches are dropped so the next access re-reads
		// disk, which discards unsaved partition changes; the search index and the snapshots are
		// kept.
		if( workspaceChanged.getName().compareTo( this.workspace.getName() ) == 0 )
		{
			this.qualifiedNames = null;
			this.typeInformations = null; 
			this.partitions.clear();
			this.partitionsAreRead = false;
		}
	}

	/**
	 * Returns the MOF id of the file name.
	 * @param path is the absolute path to instance or translations or association of objects.
	 * @return returns the MOF id of the instance, translation or association because their names look similar.
	 */
	public static String getMofIdOfPath( final String path)
	{
		// Backslashes become slashes, then the id is taken from just after the last slash to just
		// before the last underscore. For example, "C:\ws\MMR\abc_I.xml" gives "abc" and
		// "a_b_P.properties" gives "a_b". A path with no underscore at all yields null.
		String mofId = null;
		
		String name = path.replace('\\', '/');
		
		int idx1 = name.lastIndexOf('/');
		if( idx1 < 0 )
		{
			idx1 = 0;
		}
		else
		{
			idx1++;
		}
		int idx2 = name.lastIndexOf('_');
		if( idx1 >= 0 && idx2 > 0 )
		{
			mofId = name.substring(idx1,idx2);
		}
		
		return mofId;
	}
	
	/**
	 * Returns the value of the attribute entry.
	 * @param content is the content of the properties file.
	 * @param attrName is the attribute name.
	 * @return returns the value of the attribute entry.
	 */
	protected String getAttributeValue( final String content, final String attrName)
	{
		// Finds the first occurrence of the attribute name followed by " = '" and returns the text
		// up to the next single quote, e.g. "___qualifiedName = 'X.Y'" gives "X.Y". The spacing
		// must match exactly, and an empty value or a missing closing quote gives null.
		String value = null;
		
		String searchString = attrName + " = '";
		int idx1 = content.indexOf( searchString );
		if( idx1 >= 0 )
		{
			idx1 = idx1 + searchString.length();
			int idx2 = content.indexOf( '\'', idx1 );
			if( idx2 > idx1 )
			{
				value = content.substring( idx1, idx2 );
			}
		}
		return value;
	}
	
	
	/**************************************************
	 *  Section TRANSACTION ROLLBACK
	 **************************************************/

	/**
	 * Helper class to store the old contents of files.
	 * The absolute path name of the file is explicitly stored, because then no further applicaiton logic is needed to 
	 * determine this name.  
	 */
	protected class FileContent
	{
		/**
		 * Absolute path of the snapshotted file and its former bytes; null bytes mean the file did
		 * not exist when the snapshot was taken.
		 */
		public String pathAbsolute;
		public byte[] content;
	}

	/**
	 * Stores the old content of the file of the specified path name. If there is no file, then the content will be set to null.
	 */
	private boolean storeFileForRollback( final String pathAbsolute)
	{
		// Appends a snapshot on every call, even for a path already recorded in this transaction,
		// and reads the whole file into memory.
		boolean res = true;
		
		FileContent fc = new FileContent();
		fc.pathAbsolute = pathAbsolute;
		File f = new File( fc.pathAbsolute );
		if( f.exists() )
		{
			fc.content = RepositoryServer.getRepositoryFS().readBinary(fc.pathAbsolute);
		}
		else
		{
			fc.content = null;
		}
		
		fileContentRollback.add(fc);
		
		return res;
	}
	
	/**
	 * Rollbacks the files in the file system.
	 */
	private void rollbackFile()
	{
		// Snapshots are replayed in the order they were taken. Stored bytes are written back, and
		// a null snapshot deletes the file because it did not exist before.
		Iterator iter = fileContentRollback.iterator();
		while( iter.hasNext() )
		{
			FileContent fc = (FileContent) iter.next();
			if( fc.content != null )
			{
				RepositoryServer.getRepositoryFS().writeBinary(fc.pathAbsolute, fc.content);
			}
			else
			{
				File f = new File( fc.pathAbsolute );
				if( f.exists() )
				{
					f.delete();
				}
			}
			iter.remove();
		}
		fileContentRollback.clear();
	}
	
	/**************************************************
	 *  Section: SEARCHING
	 **************************************************/
	
	/**
	 * Returns the attributes values for searching.
	 * @return returns the instance of that class.
	 * @throws BaseException
	 * @throws BaseRuntimeException
	 */
	protected AttributesValues getAttributesValues() throws BaseException, BaseRuntimeException
	{
		// Created on first use; readSearch relies on the field being null until then to decide
		// whether to parse the workspace.
		if( attributesValues == null )
		{
			this.attributesValues = new AttributesValues();
		}
		
		return attributesValues; 
	}
	
	public static class FilenameFilterPartition implements FilenameFilter
	{
		/**
		 * Matches the two partition file names that getPathRelative builds for PATH_M_XML and
		 * PATH_M.
		 */
		final static String SUFFIX_XML = "_M.xml";
		final static String SUFFIX_ZIP = "_M.mmrp";

		public boolean accept( final File dir, final String name )
		{
			if( name.endsWith(SUFFIX_XML) || name.endsWith(SUFFIX_ZIP) )
			{
				return true;
			}
			
			return false;
		}

	}

	
	/**
	 * Prefers "<id>_M.mmrp" and falls back to "<id>_M.xml". When neither is present, or both are
	 * ten bytes or smaller, it returns a new empty PartitionZIP, so the result is never null. Read
	 * errors are logged, and the partly read partition is still returned.
	 */
	protected IPartition readPartition( final IConnection connection, final String partitionMofId)
	{
		String method = "readPartition(IConnection connection, String partitionMofId)";
		String path = getPath( partitionMofId, PATH_M );
		IPartition partition = null;
		InputStream is = getFileContent( path );
		if( is != null )
		{
			partition = new PartitionZIP(partitionMofId);
		}
		else
		{
			path =  getPath( partitionMofId, PATH_M_XML );
			is = getFileContent( path );
			if( is != null )
			{
				partition = new PartitionXML(partitionMofId);
			}
			else
			{
				partition = new PartitionZIP(partitionMofId);
			}
		}
		try
		{
			if( is != null )
			{
				partition.read( connection, is );
				if( partition instanceof PartitionXML )
				{
					// When the connection properties contain the UpdateWorkspaceContent class name
					// as a key, an XML partition is converted to a PartitionZIP, so the next
					// commit writes it to the ".mmrp" file instead.
					if( connection.getConnectionSpec().getProperties().containsKey( UpdateWorkspaceContent.class.getName() ) )
					{
						partition = new PartitionZIP((PartitionXML) partition);
					}
				}
			}
		}
		catch( Exception t)
		{
			connection.getRepository().writeThrowableToCategory(method, t);
		}
		
		return partition;
	}
	
	/**
	 * Returns null when no partition holds mofId. Otherwise the serialized form is tried first,
	 * with a single object wrapped in a list and null entries removed; when that gives nothing,
	 * the XMI bytes are decoded instead.
	 */
	protected Collection readRefObjectInPartition( final IConnection connection, final String mofId ) 
	{
		Collection col = null;
		IPartition partition = findPartition( connection, mofId );
		if( partition != null )
		{
			byte[] ser = partition.getInstanceSer( mofId );
			if( ser != null )
			{
				Object o = decodeObjectSer( ser, connection );
				if( o != null && o instanceof Collection )
				{
					col = (Collection) o;
					Iterator i = col.iterator();
					while( i.hasNext() )
					{
						Object oInCol = i.next();
						if( oInCol == null )
						{
							i.remove();
						}
					}
				}
				else if( o != null )
				{
					col = new ArrayList();
					col.add(o);
				}
			}
			if( col == null || col.size() < 1 )
			{
				byte[] xml = partition.getInstanceXML( mofId );
				if( xml != null )
				{
					ByteArrayInputStream bais = new ByteArrayInputStream(xml);
					col = decodeObject( connection, bais, null );
					if( col != null )
					{
						Iterator i = col.iterator();
						while( i.hasNext() )
						{
							Object oInCol = i.next();
							if( oInCol == null )
							{
								i.remove();
							}
						}
					}
				}
			}
		}
		return col;
	}

	protected IAssociationsOfObject readAssociationInPartition( final IConnection connection, final String mofId )
	{
		// Returns null when no loaded partition holds mofId, which makes selectAssoc read the
		// association file instead.
		IAssociationsOfObject aoo = null;
		IPartition partition = findPartition( connection, mofId );
		if( partition != null )
		{
			aoo = partition.getAssociation( connection, mofId );
		}
		return aoo;
	}

	protected Properties readPropertiesInPartition( final IConnection connection, final String mofId )
	{
		// Returns null when no loaded partition holds mofId; otherwise returns that partition's
		// stored properties for the instance.
		Properties p = null;
		IPartition partition = findPartition( connection, mofId );
		if( partition != null )
		{
			p = partition.getProperties( mofId );
		}
		return p;
	}
	
	/**
	 * Find the partition.
	 * @param connection is the connectiopn.
	 * @param mofId is the MOF id of the instance.
	 * @return returns the partition or null if not found;
	 */
	protected IPartition findPartition(final IConnection connection, final String mofId )
	{
		// Loads every partition file once, then returns the first loaded partition that contains
		// mofId. If two partitions hold the same id, which one wins depends on map iteration
		// order.
		loadAllPartitions(connection);
		IPartition partition = findPartitionLoaded(connection, mofId);
		
		return partition;
	}
	
	protected IPartition findPartitionLoaded(final IConnection connection, final String mofId )
	{
		IPartition partition = null;
		Iterator i = this.partitions.values().iterator();
		while( i.hasNext() && partition == null )
		{
			IPartition p = (IPartition) i.next();
			if( p.containsInstance(mofId) )
			{
				partition = p;
			}
		}
		return partition;
	}

	/**
	 * Only partition files directly inside the MMR directory are read. Entries already cached, for
	 * example ones created by getPartition, are not replaced. Without a workspace path the flag
	 * stays false and every call checks again.
	 */
	protected void loadAllPartitions(final IConnection connection)
	{
		if( ! this.partitionsAreRead )
		{
			if (this.workspace.getPath() != null)
			{
				// Setting the flag before the loop means any call that reaches loadAllPartitions
				// while partitions are being read returns at once instead of starting a second
				// scan.
				this.partitionsAreRead = true; // DO NOT MOVE
				String nameStorageDir = this.workspace.getPath() + '/' + DIR_MMR;

				File dir = new File( nameStorageDir);
				if( dir.exists() && dir.isDirectory() )
				{
					File[] files = dir.listFiles( new FilenameFilterPartition() );
					
					IProgressMonitor pm =null;
					
					if( connection != null )
					{
					    pm = connection.getConnectionSpec().getProgressMonitor();
					    if( pm != null )
					    {
					        pm.setMinimum(0);
					        pm.setMaximum(files.length);
					        pm.setProgress(0);
					        pm.setNote( MMRResourceAccessor.getInstance().getMessageText(connection, "3204"));
					    }
					}
					for( int i = 0; i < files.length; i++ )
					{
					    if( pm != null ) pm.setProgress( i );
					    
						File file = files[i];
						String name = file.getName();
						// The partition id comes from the file name, e.g. "p1_M.mmrp" gives "p1".
						String mofId = getMofIdOfPath(name);
						if( ! this.partitions.containsKey(mofId) )
						{
						    IPartition p = readPartition( connection, mofId );
						    if( p != null )
						    {
						        this.partitions.put( mofId, p );
						    }
						}
					}
				}
			}
		}
	}

}
