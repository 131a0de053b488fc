/*
 * Generates deployment descriptors for each directory that holds .par files. It walks the root
 * directory recursively and collects every path ending in ".par" into the shared static list. It
 * then maps each path to its parent directory and drains that map one directory group at a time.
 * For each group it writes META-INF/application.xml with a display name, and
 * META-INF/application-j2ee-engine.xml with one module per .par file, but only where the
 * descriptor is missing or carries the "auto generated" marker this class writes itself. All state
 * is static, so setRootDir must run before execute.
 */
package com.ixnolor.technology.buildTools.anttasks;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class ApplXmlTaskB extends Task {

  /**
   * Instance created by main so it can call the instance method execute; everything else in the
   * class works on static state.
   */
  private static ApplXmlTaskB     THIS              = null;
  /**
   * Placeholder text until setRootDir replaces it; if execute runs first, this literal text is
   * used as the path to scan.
   */
  private static String           iRootDirName      = "No RootDir defined!";
  static File                     iRootDir          = null;
  /**
   * Filled by scanDirForExt with full paths of the found files. It stays null when the root is not
   * a directory, and sortParFilePath turns null into an empty map.
   */
  static List                     iParFileList      = null;


  private static final String FILE_SEPARATOR_GENERIC       = File.separator;
  private static final String FILE_SEPARATOR_UNIX          = "/";
  private static final String FILE_SEPARATOR_DOS           = "\\";
  /**
   * Platform separator used both to build output paths and to split paths in
   * getFirstDottedSubDirName and getFileName, so incoming paths are normalized with
   * convertFileSeparator first.
   */
  private static final String FILE_SEPARATOR               = FILE_SEPARATOR_GENERIC;




//==============================================================================
// MAIN METHOD
//==============================================================================
    public static void main(String [] args)
    {
        THIS = new ApplXmlTaskB();


        // Exactly one argument, the root directory, is accepted; anything else prints the usage
        // and returns without scanning.
        if (args.length != 1) {
            printError("Usage: ApplXmlTaskB <RootDir>");
            printError("TASK ABORT.");
            return;
        }

        ApplXmlTaskB.setRootDir(args[0]);


        THIS.execute();

    } // end of main ()



    public void execute() throws BuildException {
        printInfo ("Execution of version:   $Id: //buildenv/BE.Japro/21_COR/src/_javaext/java/com/ixnolor/technology/buildTools/anttasks/ApplXmlTaskB.java#5 $");
        printInfo ("RootDir='" + iRootDirName + "'");        

        // The name is only logged here; each descriptor takes its name from the path of its own
        // .par file. Because those paths begin with the root path, a dotted segment in the root
        // gives every group this same name.
        String myProjectName = getProjectName(iRootDirName);
        if (myProjectName != null) {
           printInfo ("ProjectName: '" + myProjectName + "' will be used as DisplayName");
        }
        else {
           printError ("NO PROJECT NAME DETECTABLE!");
        }
        
        // The recursion joins each child name to the normalized root, so every collected path
        // starts with iRootDirName.
        scanDirForExt (iRootDirName, ".par");
        Map myParFileMap = sortParFilePath (iParFileList);        

        // Each pass removes at least the key picked by getOneKey, so the loop ends, and
        // getKeyListWithSameValues is never called on an empty map, where iterator().next() would
        // throw. Groups come in HashMap iteration order, not scan order.
        while (! myParFileMap.isEmpty()) {
           List myList = getKeyListWithSameValues (myParFileMap);
           generateXmlFilesFor (myList);
        }
        
        printInfo ("Done.");
    }
    
    /**
     * Uses the first path of the group for both the shared directory and the display name.
     * getFileDir keeps the trailing separator, so "META-INF" is appended directly:
     * "/r/my.app/x.par" gives "/r/my.app/META-INF" and the name "my.app". Each descriptor is
     * decided on its own, so a developer may supply one and let the other be generated. An empty
     * list writes nothing.
     */
    private static void generateXmlFilesFor(List aList) {
       if (aList.size() > 0) {
          String myFilePath = (String) aList.get(0);
          String myFileDir  = getFileDir(myFilePath);
          if (isFileGenerationNecessary (myFileDir+"META-INF"+FILE_SEPARATOR+"application.xml")) {
             writeApplXml(myFileDir+"META-INF", getProjectName(myFilePath));
          }
          else {
             printInfo ("Supplied by developer: " + myFileDir+"META-INF"+FILE_SEPARATOR+"application.xml");
          }

          if (isFileGenerationNecessary (myFileDir+"META-INF"+FILE_SEPARATOR+"application-j2ee-engine.xml")) {
             writeSapApplXml(myFileDir+"META-INF", getProjectName(myFilePath), aList );
          }
          else {
             printInfo ("Supplied by developer: " + myFileDir+"META-INF"+FILE_SEPARATOR+"application-j2ee-engine.xml");
          }
       }
    }

    /**
     * Maps each .par path to its directory so files sharing a directory can be grouped later; a
     * null list yields an empty map. Keys are distinct paths, so no file is lost.
     */
    private static Map sortParFilePath(List aFileList) {
       Map result = new HashMap();
       String myFilePath = null;
       String myFileDir  = null;

       if (aFileList != null) {
          for (Iterator it = aFileList.iterator(); it.hasNext();) {
             String nextFilePath = (String) it.next();
             result.put (nextFilePath, getFileDir(nextFilePath));
          }
       }
       return result;
    }
                                 

    /**
     * Takes an arbitrary key, collects every key whose directory equals that key's directory, and
     * removes each of them from aMap, shrinking the caller's map. Iterating over a copy lets
     * entries be removed from the original without a ConcurrentModificationException. The result
     * follows the copy's HashMap order, which later becomes the module order in the descriptor.
     */
    private static List   getKeyListWithSameValues(Map aMap) {
       List result = new LinkedList();
       Map  myMap2 = new HashMap(aMap);
       String myKey = getOneKey (aMap);
       String myVal = (String) aMap.get(myKey);

       for (Iterator it2 = myMap2.keySet().iterator(); it2.hasNext();) {
          String myKey2 = (String) it2.next();
          String myVal2 = (String) myMap2.get(myKey2);
          if (myVal.equals(myVal2)) {
             result.add (myKey2);
             aMap.remove (myKey2);
          }
       }       

       
       return result;
    }

    /**
     * Returns whichever key the key set yields first; the map must not be empty, or next() throws
     * NoSuchElementException.
     */
    private static String getOneKey(Map aMap) {
       String result = null;
       Set    myKeys = aMap.keySet();
       Iterator it = myKeys.iterator();
       result = (String) it.next();
       return result;
    }

    /**
     * True when the file is missing or was written by this class; a file without the marker is
     * left untouched.
     */
    private static boolean isFileGenerationNecessary(String aFilePath) {
        boolean result = false; 
        File    myFile = getFile(aFilePath);

        result = ! (myFile.exists()) || hasFileBeenGenerated (myFile);

        return result;
    }

    /**
     * The second and third lines are checked, and "auto generated" must appear after the first
     * character. A file with fewer than two lines, or one that cannot be read, counts as
     * developer-supplied.
     */
    private static boolean hasFileBeenGenerated(File myFile) {
        boolean result    = false;
        String  my1stLine = null;
        String  my2ndLine = null;
        String  my3rdLine = null;
        
        try {
             BufferedReader myReader = new BufferedReader(new FileReader(myFile));
             my1stLine = myReader.readLine();
             my2ndLine = myReader.readLine();
             my3rdLine = myReader.readLine();
             myReader.close();
        } 
        catch (FileNotFoundException e) {
            e.printStackTrace();
        } 
        catch (IOException e) {
            e.printStackTrace();
        }

        // Files written here carry the marker on their third line after "<!-- ", so indexOf is
        // positive and later runs overwrite them. A marker at the very start of a line gives 0 and
        // does not count.
        result = (my2ndLine != null && my2ndLine.indexOf("auto generated") > 0)
                 || (my3rdLine != null && my3rdLine.indexOf("auto generated") > 0);
        
        return result;
    }





    /**
     * Normalizes separators before storing, e.g. C:/work\app on Windows becomes C:\work\app; the
     * File built from the result is kept in iRootDir.
     */
    public static void setRootDir (String aRootDirName) {
        printInfo ("ori=" + aRootDirName);


        iRootDirName = convertFileSeparator (aRootDirName, FILE_SEPARATOR);

        printInfo ("use=" + iRootDirName);

        iRootDir   = new File (iRootDirName);
    } // end of setRootDir ()



    private static void writeLine(String aLine) {
        System.out.println(aLine);
    } // end of writeLine ()


    /**
     * Writes an application.xml holding only the display name. mkdir creates just the META-INF
     * level, because its parent is the .par directory, and its false result for an existing
     * directory is ignored. FileWriter replaces any earlier file. The marker from
     * getXmlVersionComment lands on the third line, where hasFileBeenGenerated looks for it. A
     * FileNotFoundException, for example when META-INF cannot be created, is only logged and the
     * run continues.
     */
    private static void writeApplXml (String aDirectory, String aDisplayName) {
        String     myNewFileDir     = aDirectory;
        String     myNewFilePath    = myNewFileDir + FILE_SEPARATOR + "application.xml";
        File       myNewDir         = new File (myNewFileDir);

        try {
            myNewDir.mkdir();
            PrintWriter result           = new PrintWriter( new BufferedWriter (new FileWriter(myNewFilePath) ));

            result.write ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
            result.write ("<!-- Generated on " + new Date().toString() + " -->\n");
            result.write (getXmlVersionComment());
            result.write ("<!-- RootDir is set to '" + aDirectory + "' -->\n");
            result.write ("<!DOCTYPE application PUBLIC '-//Sun Microsystems, Inc.//DTD J2EE Application 1.3//EN' 'http://java.sun.com/dtd/application_1_3.dtd'>\n");
            result.write ("  <application>\n");
            result.write ("    <display-name>"+aDisplayName+"</display-name>\n");
            result.write ("  </application>\n");
            result.close();
            printWarning ("Creating/Overwriting:  " + aDirectory + FILE_SEPARATOR + "application.xml with DisplayName='" + aDisplayName + "'");
        } 
        catch (FileNotFoundException e) {
            printWarning ("CAUGHT EXCEPTIOM: " + e.getMessage());
        } 
        catch (IOException e) {
            e.printStackTrace();
        }

        
    } // end of writeApplXml ()

    /**
     * Writes application-j2ee-engine.xml with one module per .par file in the group. The header
     * opens the root and modules-additional elements that the footer closes, so the three calls
     * must stay in this order. Directory creation and error handling work as in writeApplXml.
     */
    private static void writeSapApplXml (String aDirectory, String aDisplayName, List anArcFileList) {
        String     myNewFileDir     = aDirectory;
        String     myNewFilePath    = myNewFileDir + FILE_SEPARATOR + "application-j2ee-engine.xml";
        File       myNewDir         = new File (myNewFileDir);

        try {
            myNewDir.mkdir();
            PrintWriter result           = new PrintWriter( new BufferedWriter (new FileWriter(myNewFilePath) ));

            writeSapAllpXmlHeader(aDirectory, result);
            writeSapApplXmlModules(result, anArcFileList);
            writeSapApplXmlFooter(result);
            result.close();
            printWarning ("Creating/Overwriting:  " + aDirectory + FILE_SEPARATOR + "application-j2ee-engine.xml with "+anArcFileList.size()+" PAR-Module(s)");
        } 
        catch (FileNotFoundException e) {
            printWarning ("CAUGHT EXCEPTION: " + e.getMessage());
            e.printStackTrace();
        } 
        catch (IOException e) {
            e.printStackTrace();
        }

        
        
    } // end of writeSapApplXml ()
    

    /**
     * Emits modules in list order, which comes from getKeyListWithSameValues.
     */
    private static void writeSapApplXmlModules(PrintWriter aPW, List anArcFileList) {
        for (Iterator it = anArcFileList.iterator(); it.hasNext();) {
            String next = (String) it.next();
            writeSapModuleXml (aPW, next);
        }
    }

    private static void writeSapApplXmlFooter(PrintWriter result) {
        result.write ("   </modules-additional>\n");
        result.write ("</application-j2ee-engine>\n");
    }

    /**
     * The XML declaration, the date comment and the marker comment must remain the first three
     * lines, or hasFileBeenGenerated no longer finds the marker and later runs treat the file as
     * developer-supplied.
     */
    private static void writeSapAllpXmlHeader(String aDirectory, PrintWriter aPW) {
        aPW.write ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
        aPW.write ("<!-- Generated on " + new Date().toString() + " -->\n");
        aPW.write (getXmlVersionComment());
        aPW.write ("<!-- RootDir is set to '" + aDirectory + "' -->\n");
        aPW.write ("<application-j2ee-engine>\n");
        aPW.write ("   <modules-additional>\n");
    }

    private static String getXmlVersionComment() {
        return "<!-- auto generated by $Id: //buildenv/BE.Japro/21_COR/src/_javaext/java/com/ixnolor/technology/buildTools/anttasks/ApplXmlTaskB.java#5 $ during central build. -->\n";
        
    }

    /**
     * The full path goes into an XML comment for reference, while entry-name holds only the file
     * name, e.g. "x.par" for "/r/my.app/x.par".
     */
    private static void writeSapModuleXml(PrintWriter aPrintWriter, String aParFilePath ) {
        aPrintWriter.write ("      <module>\n");
        aPrintWriter.write ("         <!-- " + aParFilePath + " -->\n");
        aPrintWriter.write ("         <entry-name>" + getFileName(aParFilePath) + "</entry-name>\n");
        aPrintWriter.write ("         <container-type>PortalRuntimeContainer</container-type>\n");
        aPrintWriter.write ("      </module>\n");
    }


    private static boolean isDir(String aFilePath) {
        boolean result = false; 

        result =  getFile (aFilePath).isDirectory();

        return result;
    }


    private static File getFile(String aFilePath) {
        File result = null;

        result = new File (aFilePath);

        return result;
    }
    
    
    /**
     * Starts from a fresh list; recursiveListExtFiles fills and returns that same list.
     */
    private static List listExtFiles (String aFilePath, String anExt) {
        List result = new LinkedList();

        result = recursiveListExtFiles (aFilePath, anExt, result);

        return result;
    }


    private static String getProjectName (String aPath) {
        String result = getFirstDottedSubDirName (aPath);

        return result;
    }


    /**
     * Splits on both "/" and "\" and rejoins the pieces with aFileSeparator, so mixed input comes
     * out uniform. Empty pieces vanish, so repeated separators collapse and a trailing one is
     * dropped: "a//b/" becomes "a", separator, "b".
     */
    private static String convertFileSeparator (String aPath, String aFileSeparator) {
        String result = "";

        StringTokenizer myST_UNIX = new StringTokenizer (aPath, FILE_SEPARATOR_UNIX);
        StringTokenizer myST_DOS  = null;
        String         next_UNIX = null;
        String         next_DOS  = null;


        while (myST_UNIX.hasMoreElements()) {

            next_UNIX = myST_UNIX.nextToken();
            myST_DOS = new StringTokenizer (next_UNIX, FILE_SEPARATOR_DOS);

            while (myST_DOS.hasMoreElements()) {
                next_DOS = myST_DOS.nextToken();
                result += aFileSeparator + next_DOS;
            }

        }


        // Every token was prefixed with a separator, so the first one is dropped, unless aPath
        // itself starts with a separator. An input with no tokens, such as "", leaves result
        // empty, and substring(1) then throws StringIndexOutOfBoundsException.
        if (aPath.startsWith (FILE_SEPARATOR_UNIX) || aPath.startsWith (FILE_SEPARATOR_DOS)) {
            return result;
        }
        return result.substring(1);
    }




    /**
     * Returns the first path segment with a dot after its first character: "/r/my.app/x.par" gives
     * "my.app", while ".hidden" is skipped because its dot is at index 0. A token never contains
     * the separator, so the substring keeps the whole token. Null comes back when no segment
     * qualifies.
     */
    private static String getFirstDottedSubDirName(String aPath) {
        String result      = null;
        String next        = null;
        StringTokenizer myST = new StringTokenizer (aPath, FILE_SEPARATOR);

        while (myST.hasMoreElements()) {
            next = myST.nextToken();
            if (next.indexOf(".") > 0) {
                result= next.substring(next.lastIndexOf(FILE_SEPARATOR) +1);
                break;
            }
        }

        return result;
    }


    /**
     * A path naming an existing directory gives ""; otherwise the text after the last separator,
     * or the whole path when there is none.
     */
    private static String getFileName(String aFilePath) {
        String result = null;

        if (getFile(aFilePath).isDirectory()) {
            result = "";
        }
        else {
            result = aFilePath.substring(aFilePath.lastIndexOf(FILE_SEPARATOR)+1);
        }

        return result;
    }


    /**
     * For a file, cuts the path where its file name begins and keeps the trailing separator:
     * "/r/a/x.par" gives "/r/a/". A directory path is returned unchanged, without a trailing
     * separator.
     */
    private static String getFileDir(String aFilePath) {
        String result = null;

        if (getFile(aFilePath).isDirectory()) {
            result = aFilePath; 
        }
        else {
            result = aFilePath.substring (0, aFilePath.indexOf(getFileName(aFilePath)));
        }
        return result;
    }


    /**
     * iParFileList is replaced only when the root is a directory; otherwise it keeps its earlier
     * value.
     */
    private static void scanDirForExt (String aDir, String anExt) {
        if (isDir(aDir)) {
            iParFileList = listExtFiles (aDir, anExt);
        }
        else {
            printError ("RootDir: '" + aDir + "' NOT FOUND.");
        }
    }



    /**
     * Depth-first walk that adds each non-directory path ending in anExt to aList and returns that
     * same list. Child paths are built as parent, separator and name, so they keep the root's
     * form. The suffix test is case-sensitive, so "X.PAR" is not collected.
     */
    private static List recursiveListExtFiles (String aFilePath,
                                               String anExt,
                                               List   aList) {
        List result         = aList;

        String []   myChildren  = null;
        File        myFile      = null; 

        if (aFilePath == null || anExt == null) {
            printWarning ("FileName or Extension == null");
        }
        else if (aList == null) {
            printError ("ResultList == null");    
        }
        else {
            if (! isDir(aFilePath)) {
                if (aFilePath.endsWith(anExt)) {
                    result.add(aFilePath);
                    printInfo ("'" + anExt + "'-Path: " + aFilePath);
                }
            }
            else {
                myChildren = getFile (aFilePath).list();

                for (int i=0; i<myChildren.length; i++) {
                    myFile = new File(myChildren[i]);

                    recursiveListExtFiles(aFilePath +FILE_SEPARATOR +myFile.getName(),anExt, result);
                }
            }
        } // else


        return result;
    } // end of recursiveListExtFiles ()


    /**
     *   Outputs the given message.
     *
     *   @param aMessage The String holding the to be output message.
     */
    private static void printInfo (String aMessage) {
        System.out.println("INFO   :  [ ApplXml Task ] -> " + aMessage);
    } // end of printInfo ()

    /**
     *   Outputs the given message.
     *
     *   @param aMessage The String holding the to be output message.
     */
    private static void printWarning (String aMessage) {
        System.out.println("WARN   :  [ ApplXml Task ] -> " + aMessage);
    } // end of printWarning ()


    /**
     *   Outputs the given message.
     *
     *   @param aMessage The String holding the to be output message.
     */
    private static void printError (String aMessage) {
        // Errors go to standard error, while info and warnings go to standard output.
        System.err.println("ERROR  :  [ ApplXml Task ] -> " + aMessage);
    } // end of printError ()

}
