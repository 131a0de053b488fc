package com.sap.ip.mmr.persistence;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.LocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Association;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.fs.IRepositoryFS;
import com.sap.ip.mmr.search.IQueryFilter;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.ip.mmr.search.QueryFilters;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import javax.jmi.reflect.RefBaseObject;

/**
 * Upgrade metadata files of a DC from NW04 to NW05.
 */
public class UpgradeNW05Filesystem
{
  /**
   * Layer numbers passed to copyFiles; M2 is copied before M1 into the same folder.
   */
  private static final int LAYER_1 = 1;
  private static final int LAYER_2 = 2;

  /** MMR file system. */
  private IRepositoryFS    repFS   = RepositoryServer.getRepositoryFS();

  /** MMR connection. */
  private IConnection      cx;

  /** Local tx. */
  private LocalTransaction    localTransaction;

  /** NW04 workspace for the integration in the cx. */
  private IWorkspace       workspace04;

  /** NW05 workspace for the integration in the cx. */
  private IWorkspace       workspace05;

  /** Path to the DC. */
  private String           pathToDC;
  
  /** Path to the MMR project in the test package. */
  private String           pathToProject;

  /** Prefix old. */
  private String           prefixOld;

  /** Prefix new. */
  private String           prefixNew;

  public static void main(String[] args)
  {
    if (args.length < 2)
    {
      System.err.println("Usage: com.sap.ip.mmr.tools.UpgradeNW05Filesystem 'DC directory path' '710 path' ['package prefix old' 'package prefix new']");
    }
    else
    {
      // replace in path the windows dir separator with the linux separator
      String pathToDC = args[0].replace('\\', '/');
      
      // path to the MMR project of the test package
      String pathToProject = args[1].replace('\\', '/');

      // check, if a package prefix was specified as third argument        
      String prefixOld = null;
      // Arguments 3 and 4 are optional; prefixes are replaced only when both are present.
      if (args.length >= 3)
        prefixOld = args[2];
      String prefixNew = null;
      if (args.length >= 4)
        prefixNew = args[3];

      // upgrade NW04 -> NW05
      UpgradeNW05Filesystem u = new UpgradeNW05Filesystem(pathToDC, pathToProject, prefixOld, prefixNew);
      u.upgrade();
    }
  }

  public UpgradeNW05Filesystem(String pathToDC, String pathToProject, String prefixOld, String prefixNew)
  {
    this.pathToDC     = pathToDC;
    this.pathToProject = pathToProject;
    this.prefixOld    = prefixOld;
    this.prefixNew    = prefixNew;
    // cx is null when no connection could be established, and later steps then fail.
    this.cx           = connect(pathToDC);
  }
  
  private String getPathToDCSource() { return pathToDC + "/_comp/src"; }

  /**
   * Order matters: both layers must be in the project folder before association files are
   * rewritten, and those before instances are loaded from the NW05 workspace. finish() runs only
   * when every step returned true.
   */
  public boolean upgrade()
  {
    // MMR_M2: copy the files to the project
    if (!copyFiles( LAYER_2, getPathToDCSource() + '/' + "MMR_M2", pathToProject + '/' + "MMR"))
      return false;

    // MMR_M1: copy the files to the project
    if (!copyFiles( LAYER_1, getPathToDCSource() + '/' + "MMR_M1", pathToProject + '/' + "MMR"))
      return false;

    // remove root packages from associations,
    // update association ids
    if (!updateAssociations(pathToProject + '/' + "MMR"))
      return false;

    // convert instance data: field "__state", "__mofIdMetaObject"
    if (!updateInstances())
      return false;

    // finish connection
    finish();
    
    return true;
  }
  
  /**
   * Finish connection: commit the local transaction, close connection.
   */
  public void finish()
  {
    String method = "finish()";
    
    try
    {
      // If connect failed, localTransaction is null; the resulting exception is logged and the
      // connection is not closed.
      localTransaction.commit();
      
      cx.close();
    }
    catch (Exception e)
    {
      Repository.writeThrowableToCategoryStatic(method, e);
    }
  }

  /**
   * Get workspace 04 for the specified dir.
   * 
   * @param path not null
   */
  public static IWorkspace getWorkspace04(String path)
  {
    // workspace
    IWorkspace ws = WorkspaceFactory.createWorkspaceDirectoryOrJar(
        path, path);
    // Marks the workspace as NW04 data; getWorkspace05 sets no release, and updateInstances adds
    // "NW05" itself.
    ws.getProperties().put("MMR_RELEASE", "NW04");
    return ws;
  }
  
  /**
   * Get workspace 05 for the specified dir.
   * 
   * @param path not null
   */
  public static IWorkspace getWorkspace05(String path)
  {
    // workspace
    IWorkspace ws = WorkspaceFactory.createWorkspaceDirectoryOrJar(
        path, path);
    return ws;
  }

  /**
   * Connect to MMR.
   * 
   * @param path Path of the workspace to register.
   * @return <code>null</code> is returned, if the connection could not be established.
   */
  public IConnection connect(String path)
  {
    String method = "connect(String path)";
    
    IConnection      c = null;
    ConnectionFactory     cxf = ConnectionFactory.getConnectionFactory();
    ConnectionSpec   cxs = new ConnectionSpec();

    try
    {
      // connection
      c = cxf.getConnection(cxs);

      // workspace of the DC
      workspace04 = getWorkspace05( path);
      // The DC path serves as both workspace name and path.
      RepositoryServer.getRepositoryServer().registerWorkspace( workspace04);

      // set workspaces for the connection
      cxs.getWorkspaces().add(workspace04);

      // local transaction for the connection
      localTransaction = c.getLocalTransaction();
   }
    catch (Exception e)
    {
      Repository.writeThrowableToCategoryStatic(method, e);
    }

    return c;
  }

  /**
   * Updates the association files in the specified path.
   * @param path Directory of the association files.
   * @return <code>false</code> if an association could not be updated or written.
   */
  private boolean updateAssociations(String path)
  {
    String method = "updateAssociations(String path)";
    
    File dir = new File(path);
    if (dir.exists() && dir.isDirectory())
    {
      File[] files = dir.listFiles();
      for(int i =0; i < files.length; i++)
      {
        File file = files[i];
        // Matches "_A" anywhere in the name; this is case sensitive.
        if (file.getName().indexOf("_A") >= 0)
        {
          // read associations
          try
          {
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            // An exception for one file is logged and the loop goes on with the next file. Only a
            // failed conversion or write returns false.
            AssociationsOfObject aoo = AssociationsOfObject.decodeAssocXML(cx, bis);
            // rewrite associations
            if (!updateAssociations(cx.getRepository(), aoo))
              return false;
            if (!repFS.writeString(file.getAbsolutePath(), aoo.encodeAssocXML(cx), "utf-8"))
              return false;
          }
          catch (Exception e)
          {
            Repository.writeThrowableToCategoryStatic(method, e);
          }
        } // end if
      } // end for
    } // end if

    return true;
  }

  /**
   * Update associations: remove root package, update association id 
   * @param rep
   * @param aoo
   * @return <code>false</code> if an association could not be resolved.
   */
  public static boolean updateAssociations(IRepository rep, IAssociationsOfObject aoo)
  {
    // update forward associations
    Iterator iter = aoo.getMofIdsForward().iterator();
    while (iter.hasNext())
    {
      // The else binds only to the rename test below it. The updateAssociation call runs for every
      // association, including one just removed. A false result stops here and leaves the rest of
      // both sets unconverted.
      Association a = (Association)iter.next();
      // remove root package
      if (a.getMofId2().compareTo("MOF_PACKAGE_M2_ROOT") == 0 || a.getMofId2().compareTo("MOF_PACKAGE_M1_ROOT") == 0)
        iter.remove();
      else
      // map MMR_M2_CLASS_TEXTLANGU to MMR_CLASS_TEXTLANGU
      if (a.getMofId2().compareTo("MMR_M2_CLASS_TEXTLANGU") == 0)
        a.setMofId2("MMR_CLASS_TEXTLANGU");
      // udpate association
      if (!updateAssociation(rep, a))
        return false;
    }

    // update backward associations
    iter = aoo.getMofIdsBackward().iterator();
    while (iter.hasNext())
    {
      Association a = (Association)iter.next();
      // remove root package
      if (a.getMofId2().compareTo("MOF_PACKAGE_M2_ROOT") == 0 || a.getMofId2().compareTo("MOF_PACKAGE_M1_ROOT") == 0)
        iter.remove();
      else
      // map MMR_M2_CLASS_TEXTLANGU to MMR_CLASS_TEXTLANGU
      if (a.getMofId2().compareTo("MMR_M2_CLASS_TEXTLANGU") == 0)
        a.setMofId2("MMR_CLASS_TEXTLANGU");
      // udpate association
      if (!updateAssociation(rep, a))
        return false;
    }
    
    return true;
  }

  /**
   * Update association: replace the association name by the MMR id of its meta object 
   * @param rep
   * @param a
   * @return <code>false</code> if the meta object was not found.
   */
  public static boolean updateAssociation(IRepository rep, Association a)
  {
    // A name without a dot gets the "Model" package, e.g. "Owner" -> "Model.Owner". A name
    // starting with "com.sap.caf.metamodel" is moved under "metamodel700", e.g.
    // "com.sap.caf.metamodel.Entity.Attr" -> "metamodel700.Entity.Attr".
    boolean res = true;
    
    // get meta object of association
    String qn = a.getAssociationId();
    // if a qualified name is used, we have to set the package
    if (qn.indexOf('.') < 0)
      qn = "Model" + "." + qn;
    else
      if (qn.indexOf("com.sap.caf.metamodel") == 0)
        qn = "metamodel700." + qn.substring("com.sap.caf.metamodel".length() + 1);
    // get meta object & check
    IMMRInstance mmri = resolveQnWithoutPrefix(rep, Utilities.getUtilities().decodeMmrQualifiedName(qn));
    if (mmri != null)
    { 
      a.setAssociationId(mmri.getMmrId());
    }
    else
    {
      System.err.println("Metaobject of association not found, qualified name " + qn);
      res = false;
    }
    
    return res;
  }

  /**
   * Resolve the qualified name; if it is not found, retry with the leading
   * segments removed one by one.
   * @param qn
   * @return Resolved instance or <code>null</code>.
   */
  public static IMMRInstance resolveQnWithoutPrefix(IRepository rep, String[] qn)
  {
    // Leading segments are dropped one per call until one resolves. {"a","b","c"} tries a.b.c,
    // then b.c, then c. A single segment is never shortened, and recursion depth equals the array
    // length.
    IMMRInstance mmri = rep.resolveQualifiedName(qn);
    if (mmri == null && qn.length > 1)
    {
    // resolve qualified names without prefix
      int n = qn.length -1;
      String[] qn_ = new String[n];
      int j = 1;
      for (int i = 0; i < n; i++)
      {
        qn_[i] = qn[j++];
      }
      mmri = resolveQnWithoutPrefix(rep, qn_);

    }
    return mmri;
  }

  /**
   * Revert associations: replace association MOF ids by association names 
   * @param rep
   * @param aoo
   * @return <code>false</code> if an association could not be found.
   */
  public static boolean revertAssociations(IRepository rep, IAssociationsOfObject aoo)
  {
    // revert forward associations
    Iterator iter = aoo.getMofIdsForward().iterator();
    while (iter.hasNext())
    {
      Association a = (Association)iter.next();
      // revert association
      if (!revertAssociation(rep, a))
        return false;
    }

    // revert backward associations
    iter = aoo.getMofIdsBackward().iterator();
    while (iter.hasNext())
    {
      Association a = (Association)iter.next();
      // revert association
      if (!revertAssociation(rep, a))
        return false;
    }
    
    return true;
  }

  /**
   * Revert association: replace the association MOF id by the association name 
   * @param rep
   * @param a
   * @return <code>false</code> if the association was not found.
   */
  public static boolean revertAssociation(IRepository rep, Association a)
  {
    boolean res = true;
    
    // get meta object of association
    String mofIdAssoc = a.getAssociationId();

    // get meta object & check
    RefBaseObject rbo = rep.select(mofIdAssoc);
    // The selected object must be a JMI Association. Its simple name replaces the id, so the
    // package added by updateAssociation is not restored.
    if (rbo != null && (rbo instanceof javax.jmi.model.Association))
    {
      javax.jmi.model.Association jmia = (javax.jmi.model.Association)rbo;
      a.setAssociationId(jmia.getName());
    }
    else
    {
      System.err.println("Association not found, MOF ID " + mofIdAssoc);
      res = false;
    }
    
    return res;
  }

  /**
   * Update instances.
   */
  private boolean updateInstances()
  {
    String method = "updateInstances()";
    boolean res = true;
    try
    {
       // remove NW04 workspace from connection and from the repository
      cx.getConnectionSpec().getWorkspaces().remove(workspace04);
      RepositoryServer.getRepositoryServer().deregisterWorkspace(workspace04);
      
      // register NW05 workspace in the connection and in the repository
      
      // reset the workspaces of the connection to the available ones, without the NW04 workspace
      cx.getConnectionSpec().getWorkspaces().clear();
      cx.getConnectionSpec().getWorkspaces().addAll(cx.getWorkspacesAvailable());
      // Removing workspace04 again after addAll keeps it out even if it is listed among the
      // available workspaces. Removal matches by workspace name (see Workspace.equals).
      cx.getConnectionSpec().getWorkspaces().remove(workspace04);
      // set NW05 workspace
      workspace05 = getWorkspace05(pathToProject);
      workspace05.getProperties().put("MMR_RELEASE", "NW05");
      RepositoryServer.getRepositoryServer().registerWorkspace( workspace05);
      cx.getConnectionSpec().getWorkspaces().add(workspace05);

      // set used workspaces used in search
      cx.getConnectionSpec().getWorkspaceUsedInSearch().add(workspace05);

      // get all instances, which field __workspaceName contains NW05 workspace
      IQueryFilters qfs = new QueryFilters();
      IQueryFilter qf = new QueryFilter("[workspaceName]", 0, workspace05.getName());
      qfs.add(qf);
      // Each match is marked changed, so the commit below writes it back to the NW05 workspace.
      Collection col = cx.query( null, qfs, false, false);
      if (col != null)
      {
        Iterator iter = col.iterator();
        while (iter.hasNext())
        {
          IMMRInstance mmri = (IMMRInstance)iter.next();
          // set state to changed
          mmri.set___State(StateEnum.STATE_CHANGED);
          // update meta object of instance
          IMMRInstance i = cx.getRepository().resolveQualifiedName( mmri.get___QualifiedNameOfType());
          // An instance whose type name does not resolve keeps its old meta object id but is still
          // marked changed.
          if (i != null)
            mmri.set___MofIdMetaObject( i.getMmrId());
        }
      }

      // write methods, delete methods and transaction
      localTransaction.commit();
    }
    catch (Exception e)
    {
      // There is no rollback here; the state set before the exception stays on the instances.
      Repository.writeThrowableToCategoryStatic(method, e);
      res = false;
    }
    
    return res;
  }

  /**
   * Copy files and folders from the source folder to the destination folder.
   * 
   * @param mofLayer MOF layer of the files.
   * @param path Path to dir of source files.
   * @param pathDest Path to dir of destination.
   * @return <code>true</code> on success or <code>false</code> in case of a problem.
   */
  private boolean copyFiles(int mofLayer, String path, String pathDest)
  {
    return copyFilesRecursive( mofLayer, path, pathDest);
  }

  /**
   * Copy files and folders from the source folder to the destination folder.
   * 
   * @param path Path to dir of source files.
   * @param pathDest Path to dir of destination.
   * @param mofLayer MOF layer of the files.
   * @return <code>true</code> on success or <code>false</code> in case of a problem.
   */
  private boolean copyFilesRecursive(int mofLayer, String path, String pathDest)
  {
    File dir = new File(path);
    if (dir.exists() && dir.isDirectory())
    {
      File[] files = dir.listFiles();
      for(int i =0; i < files.length; i++)
      {
        File f = files[i];
        // folder -> recursion
        if (f.isDirectory())
        {
          // Subfolders are passed the same destination, so their files land flat in pathDest. A
          // name in two subfolders is written twice, and the last one written wins.
          if (!copyFilesRecursive( mofLayer, f.getAbsolutePath(), pathDest))
            return false;
        }
        // file -> copy to target
        else
        {
          // if update, the source path has to be different from the destination path
          if (path.compareTo(pathDest) != 0)
          {
            // Files are skipped only when the top-level source equals the destination. Inside
            // subfolders path is absolute, so the check compares that absolute path against
            // pathDest.
            byte[] bytes = repFS.readFileContent(f.getAbsolutePath());
            // convert the file name before ".xml" to upper case, except for index files
            String name  = f.getName();
            int idx = name.indexOf(".xml");
            // Only names with ".xml" after the first character are renamed, and names containing
            // "index" keep their case. Example: "order_a.xml" becomes "ORDER_A.xml", which the
            // "_A" match in updateAssociations relies on.
            if (idx > 0 && name.indexOf("index") < 0)
              name = name.substring(0, idx).toUpperCase(Locale.ENGLISH) + name.substring(idx); 
            // replace the package prefixOld by prefixNew in the file content
            String str = new String(bytes, StandardCharsets.UTF_8);
            // Replacement happens only when both prefixes are given, so three arguments copy
            // content unchanged. replaceAll reads prefixOld as a regular expression and prefixNew
            // as a replacement in which '$' and '\' are special.
            if (prefixOld != null && prefixNew != null)
              str = str.replaceAll(prefixOld, prefixNew);
            // write to new target
            if (!repFS.writeBinary(pathDest + '/' + name, str.getBytes(StandardCharsets.UTF_8)))
              return false;
          }
        } // end if
      } // end for 
    } // end if
    
    return true;
  }
}
