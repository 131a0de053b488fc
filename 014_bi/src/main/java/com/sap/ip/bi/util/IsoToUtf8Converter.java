/*
 * Recursively walks a fixed folder tree and rewrites each .java file in place, decoding its bytes
 * as ISO-8859-1 and re-encoding them as UTF-8; main only prints any IOException.
 */
package com.sap.ip.bi.util;

import java.io.File;
import java.io.IOException;

public class IsoToUtf8Converter
  {

    public static void main(String[] args)
      {
        File file = new File("c:\\p4\\3202.bi09_dev\\bi09");
        try {
          readFolder(file);
        }
        catch (IOException e) {
          e.printStackTrace();
        }
      }

    private static void readFolder(File folder) throws IOException {
      File[] files = folder.listFiles();
      for(File current : files) {
        if(current.isDirectory())  {
          readFolder(current);
        }  else {
          if(current.getName().endsWith(".java")) {
            byte[] content = FileUtils.readFile(current);
            // ISO-8859-1 maps every byte to one char, so decoding never fails; bytes 0x80-0xFF
            // then become two UTF-8 bytes, e.g. 0xE9 becomes 0xC3 0xA9.
            String contentAsString = new String(content,"ISO-8859-1");
            byte[] utf8Content = contentAsString.getBytes("UTF-8");
            FileUtils.writeFile(current, utf8Content);
          }
         }
      }
    }
    
    
  }
