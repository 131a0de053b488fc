/*
 * A command-line tool that either reads model instances from an XMI file or queries instances
 * stored under the current directory, then prints each one. main turns the "-path", "-type" and
 * "-techname" arguments into a call to importXMI or read. Each of these opens its own connection,
 * registers the package factories, gets a collection of elements, hands it to processModelElements
 * and closes the connection at the end. The processing methods are protected so a subclass can
 * replace the printing. processModelElement lists every attribute and reference value, and
 * getValueString formats values, following collections recursively.
 */
package com.sap.ip.mmr.applications;

import com.sap.ip.bi.BiPackage;
import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.search.IQueryFilter;
import com.sap.ip.mmr.search.IQueryFilters;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.Reference;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * This is a sample implementation of an application left to import XMI data
 * into Repository component
 */
public class XMIExchangeBI
{
  
  public static void main(String[] args)
  {
    String path = null;
    String techname = null;
    String type = null;
    
    // Any argument at all lets the tool continue, but at least one "-path" or "-type"/"-techname"
    // argument is needed to pick a mode.
    if (args.length < 1)
    {
      writeUsage();
      return;
    }
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].charAt(0) != '-')
      {
        // parameter doesn't start with a - so isn't a parameter
        System.err
        .println("Parameter must start with a - sign: " + args[i]);
        System.err.println("");
        writeUsage();
        return;
      }
      String param = com.sap.ip.mmr.tools.XMIImport.getParameter(args[i]);
      String value = com.sap.ip.mmr.tools.XMIImport.getValue(args[i]);
      
      // Parameters with an unrecognised name are skipped; only an unparsable one shows the usage
      // text.
      if (param == null) {
        writeUsage();
        return;
      }
      else if (param.compareToIgnoreCase("path") == 0)
      {
        path = value;
      }
      else if (param.compareToIgnoreCase("techname") == 0)
      {
        techname = value;
      }
      else if (param.compareToIgnoreCase("type") == 0)
      {
        type = value;
      }
    }
    
    // IF a file path is given then import it
    if (path != null)
    {
      try
      {
        System.out.println("XMIExchangeBI - importing XMI file");
        
        // A path takes precedence: if one is given, any type and techname values are ignored.
        java.io.FileInputStream fis = new java.io.FileInputStream(path);
        
        XMIExchangeBI xmiExchangeBi = new XMIExchangeBI();
        
        xmiExchangeBi.importXMI(fis);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // ELSE read local model
    else
    {
      // With no path, type and techname may each still be null, and read then queries without that
      // restriction.
      System.out.println("XMIExchangeBI - using locally stored model");
      System.out.println("   type="+type);
      System.out.println("   techname="+techname);
      XMIExchangeBI xmiExchangeBi = new XMIExchangeBI();
      xmiExchangeBi.read(type,techname);
    }
    
  }
  
  public static void writeUsage()
  {
    System.err
    .println("Usage: XMIExchangeBI -path={absolute path to xmi file}");
    System.err
    .println("  or   XMIExchangeBI -type={type} -techname={technical name pattern}");
  }
  
  public void importXMI(java.io.InputStream inputStream)
  throws java.io.IOException, javax.jmi.xmi.MalformedXMIException
  {
    // A null stream returns quietly, without opening a connection.
    if (inputStream == null) return;
    IConnection cx = null;
    try
    {
      // Create connection.
      ConnectionSpec cxs = new ConnectionSpec();
      
      ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
      cx = cxf.getConnection(cxs);
      
      // Create CWM Package factory.
      new org.omg.cwm.PackageFactory(cx);
      // Both factories are built with the connection and then dropped; they must exist before the
      // BI package is selected and read below.
      new com.sap.ip.PackageFactory(cx);

      // Select BI meta model package instance.
      final RefPackage refPackageBI = (BiPackage) cx
      .selectRefPackage(BiPackage.QUALIFIED_NAME_MOF);
      
      // Read data model instances from XML stream.
      // notice refPackageBI is the package used to search for elements
      final java.util.Collection modelElements = cx.read(inputStream, null, refPackageBI);
      // Read failures are printed to stderr and never passed back to the caller, although the
      // method declares IO and XMI exceptions.
      System.out.println("   "+modelElements.size() + " model elements found.");
      this.processModelElements(cx,modelElements);
    }
    catch (Exception t)
    {
      t.printStackTrace(System.err);
      return;
    }
    finally 
    {
         // Runs after both success and failure, so the connection is released in every case.
         if (cx != null) cx.close();
    }
    
  }
  
  public void read(String type, String techname)
  {
    IConnection cx = null;
    try
    {
      // Create connection.
      ConnectionSpec cxs = new ConnectionSpec();
      
      // Redirect to local drive (not version child's)
      String path = "./";
      // The current directory serves as a workspace and is also used in searches, so the query
      // below finds locally stored instances.
      File dir = new File("./");
      if (dir.isDirectory()) {
        IWorkspace w = WorkspaceFactory.createWorkspaceDirectory("./", "./");
        cxs.getWorkspaces().add(w);
        cxs.getWorkspaceUsedInSearch().add(w);        
      }
      
      ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
      cx = cxf.getConnection(cxs);

      // Create CWM Package factory.
      new org.omg.cwm.PackageFactory(cx);
      new com.sap.ip.PackageFactory(cx);
      
      // search the given object, return as collection
      String[] qualifiedNameOfType = null;
      // A null type leaves the qualified name null, and that null is passed straight to query.
      if (type != null) {
        qualifiedNameOfType = Utilities.getUtilities().decodeMmrQualifiedName(type);
      }
      
      IQueryFilters qfs = null;
      if (techname != null) {
        qfs = cx.createQueryFilters();
        // Filters on the "techname" property using operator code 6 and the given pattern; without
        // techname, no filter set is passed.
        IQueryFilter qf = qfs.createQueryFilter("techname",6,techname);
        qfs.add(qf);  
      }
      // Both boolean options are passed as false; the result goes to the same processing path as
      // an XMI import.
      final java.util.Collection modelElements = cx.query(qualifiedNameOfType, qfs, false, false);
      System.out.println("   "+modelElements.size() + " model elements found.");
      this.processModelElements(cx,modelElements);
    }
    catch (Exception t)
    {
      t.printStackTrace(System.err);
      return;
    }
    finally 
    {
         if (cx != null) cx.close();
    }
    
  }
  
  /*==============================================================================
   PROCESSING SCENARIO (to override)
   ==============================================================================*/
  
  protected void processModelElements(IConnection cx, java.util.Collection modelElements) {

    // IF modelElements is not null THEN process them
    if ( modelElements != null && modelElements.size() > 0 ) {
      
      // iterate over collection of modelElements
      Iterator i = modelElements.iterator();
      while (i.hasNext() == true ) {
        
        Object o = i.next();
        // Elements that are not RefObject instances are skipped without notice.
        if (o instanceof RefObject) {  
          processModelElement(cx,(RefObject) o);
        }
        
      }
      
    }
    
    // that's it: no return value
  }


  protected void processModelElement(IConnection cx, RefObject refObject) {
    if ( cx == null || refObject == null ) return;
    
    // Needs the object to also be an IMMRInstance; any other RefObject raises a ClassCastException
    // here.
    IMMRInstance mmri = (IMMRInstance) refObject;
    System.out.println("");
    System.out.println(getValueString(mmri));
    // ITERATE over all attribute(s)
    MofClass metaObject = (MofClass) refObject.refMetaObject();
    // Walks every content element of the object's metaclass, so each attribute and reference is
    // printed once, tagged "A" or "R".
    List listMetamodelDetails = Utilities.getUtilities().getAllContent(metaObject);
    Iterator i = listMetamodelDetails.iterator();
    while (i.hasNext()) {
      ModelElement me = (ModelElement) i.next();
      
      if ( me instanceof Attribute) {
        
        // get the value
        Attribute a = (Attribute) me;
        Object value = null;
        try {
           value = refObject.refGetValue(a); 
        } catch (Exception e) {
          // A value that cannot be read is logged and printed as "null", and the loop goes on to
          // the next feature.
          e.printStackTrace(System.err);
        }
        System.out.println("   A " + a.getName() + " = " + getValueString(value));
        
      } else if ( me instanceof Reference) {
        
        // get the value
        Reference r = (Reference) me;
        Object value = null;
        try {
           value = refObject.refGetValue(r);
        } catch (Exception e) {
          e.printStackTrace(System.err);
        }
        System.out.println("   R " + r.getName() + " = " + getValueString(value));
        
      }
      
      
    }

  }
  
  
  
  protected Object getReference(IConnection cx, RefObject refObject, Reference r) {
    
    if (cx == null || refObject == null || r == null) return null;
    
    // get into association
    Object value = null;
    
    AssociationEnd associationEnd = r.getReferencedEnd();
    Association association = (Association) associationEnd.getContainer();
    // Defaults to true, so an association with no AssociationEnd in its contents is treated as if
    // the referenced end were first.
    boolean isFirstEnd = true;
    Iterator i = association.getContents().iterator();
    while (i.hasNext()) {
      ModelElement me = (ModelElement) i.next();
      if (me instanceof AssociationEnd) {
        // Only the first AssociationEnd found is compared; the loop stops after it.
        isFirstEnd = associationEnd.equals(me);
        break;
      }
    }
    
    // selecting value
    if (isFirstEnd == true) {
      
      // When the referenced end is the association's first end, the second end is queried for this
      // object; otherwise the first end is.
      value = cx.getRepository().getAssociationsContainer().querySecondEnd(association.refMofId(),refObject);
      
    } else {
      
      value = cx.getRepository().getAssociationsContainer().queryFirstEnd(association.refMofId(),refObject);
      
    }
    
    return value;
  }
  
  
  private String getValueString(Object value) {
    
    String s = null;
    
    if (value == null) {
      
      s = "null";
      
    } else if (value instanceof com.sap.ip.bi.core.Object) {
        
        // Checked before the plain IMMRInstance case, so BI objects show their own name; the
        // encoded qualified name is used only when that name is null.
        com.sap.ip.bi.core.Object biObject = (com.sap.ip.bi.core.Object) value;
        IMMRInstance mmriRef = (IMMRInstance) value;
        String name = biObject.getName();
        if ( name == null ) name = Utilities.getUtilities().encodeMmrQualifiedName(mmriRef.getMmrQualifiedName());
        s = Utilities.getUtilities().encodeMmrQualifiedName(mmriRef.get___QualifiedNameOfType()) + "::" + name;
        
    } else if (value instanceof IMMRInstance ) {
      
      IMMRInstance mmriRef = (IMMRInstance) value;
      s = Utilities.getUtilities().encodeMmrQualifiedName(mmriRef.get___QualifiedNameOfType()) + "::" + Utilities.getUtilities().encodeMmrQualifiedName(mmriRef.getMmrQualifiedName());
      
    } else if (value instanceof Collection) {
      
      Collection c = (Collection) value;
      // A collection of "x" and "y" gives " = [x, y]", and nested collections and instances are
      // formatted the same way.
      s = " = [";
      Iterator j = c.iterator();
      while (j.hasNext()) {
        Object o = j.next();
        s = s + getValueString(o);
        if (j.hasNext()) s = s + ", ";
      }
      s = s + "]";
      
    } else {
      
      // Any other value, such as a string or number, prints with its toString form.
      s = value.toString();
      
    }
    
    
    return s;
  }
  
  
}
