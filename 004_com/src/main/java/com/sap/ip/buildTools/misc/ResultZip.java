/*
 * Command-line packer: reads paths, one per line, from the file named by the first argument and
 * writes them to the zip named by the second. Regular files are copied in 1024-byte chunks;
 * directories become entries ending in "/". Any I/O failure prints a message and exits with status
 * -1.
 */
package com.sap.ip.buildTools.misc;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ResultZip {
    public static void main(String args[]) {
	String line = "";
	FileInputStream  fin;
	Vector files = new Vector();
	try{
	    // Open the file
	    int i =0;
	    fin = new FileInputStream (args[0]);
	    // Open the Datastream to Read
	    while(null != (line = new DataInputStream(fin).readLine())) {
		files.addElement (line);
		    }
	    // Pack the files
	    pack(files,args[1]);
	    // Close our input stream
	    fin.close();
	}
	// Catch any errors that might have occured
	catch (IOException e) {
	    System.err.println("Unable to read from file");
	    System.exit(-1);
	}
    }
  /**
   * Entries are written in list order.
   */
  static void pack(Vector filenames, String zipname) {
    byte[] buf = new byte[1024];
    try {
      // Create a ZipOutputStream
      ZipOutputStream zipout = new ZipOutputStream(
          new FileOutputStream(zipname));
      // Loop through the files
      for (int i=0; i<filenames.size(); i++) {
	String filename = filenames.get(i).toString();
	File file = new File(filename);
	if(file.isFile()){
	  System.out.println("filename is " + filename);
	  FileInputStream in = new FileInputStream(filename);
	  // The entry name is the path exactly as listed.
	  zipout.putNextEntry(new ZipEntry(filename));
	  int len;
	  while((len = in.read(buf)) >0){
	    zipout.write(buf, 0, len);
	  }
	  in.close();
	}
	else if(file.isDirectory()){
	  System.out.println("dirname is " + filename);
	  zipout.putNextEntry(new ZipEntry(filename + "/"));
	}
	zipout.closeEntry();
      }
      zipout.close();
    } 
   catch(Exception e) {
      System.err.println("Could not create Zip");
      e.printStackTrace();
      System.exit(-1);
    }
  }
}
