/*
 * Reads whole files or streams into byte arrays. The path overload refuses empty paths and hands a
 * File to the File overload. That overload checks that the file is readable and small enough,
 * allocates an array of the exact file length and fills it in a loop. The stream overload copies
 * in chunks into an output buffer that grows, because the final size is unknown. Null input raises
 * IllegalArgumentException and read problems raise IOException.
 */
package com.sap.ip.bi.alv.common.io;

import com.sap.ip.bi.alv.common.text.StringUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides those common converting methods for 'InputStream' and/or 'File' 
 * which are not loaded with Java API to ALV. 
 *
 */
public class IOUtils {
  
  static final char  DEFAULT_FILE_PATH_SEPARATOR_CHAR  = '/';

  /**
   * Loads the passed file object to a byte array. This is usally the best way to
   * load a binary large object with a stream. But this method is not usable for
   * files with a size larger than 2GB. 
   * 
   * @param file a loadable file
   * @return the bytes (data content) of the file
   * @throws IllegalArgumentException if the loadable file is null.
   * @throws IOException if the file is not readable or could not be read completely
   */
  public static final byte[] toBytes(final File file)
      throws IOException {
    
    if (file != null) {
      if (file.canRead()) {
        InputStream in = new FileInputStream(file);
        long length = file.length();
        
        // Array indices are ints, so a length above Integer.MAX_VALUE cannot fit in one array and
        // is refused before anything is allocated.
        if (length > Integer.MAX_VALUE) {
          throw new IOException("File is too large (larger than 2GB): "
                  + file.getName());
        }  
        
        byte[] result = new byte[(int) length];
        
        int offset = 0;
        int bytesRead = 0;
        // A single read may return fewer bytes than asked for, so reading repeats at the advancing
        // offset until the array is full or read returns -1. For a 10000-byte file, reads of 8192
        // and then 1808 bytes end with offset 10000.
        while (offset < result.length &&
               ((bytesRead = in.read(result, offset, result.length - offset)) >= 0)) {
          offset += bytesRead;
        }
        
        // Hitting end of stream before the array is full means the file yielded fewer bytes than
        // its length promised.
        if (offset < result.length) {
          throw new IOException("File could not be read in completely: " 
                  + file.getName());
        }
        in.close();
        
        return result;
      } else {
        throw new IOException("File is not readable: " 
                + file.getName());
      }
    } else {   
      throw new IllegalArgumentException("File parameter may not be null");
    }
  }
  
  /**
   * Loads the given input stream to an array of bytes.
   * 
   * @param in an input stream, not <code>null</code>
   * @return a byte array with the contents of the input stream
   * @throws IOException if the stream could not be read properly
   */
  public static final byte[] toBytes(final InputStream in)
      throws IOException {
    
    if (in != null) {
      // Starts empty and grows with each chunk, so the stream length need not be known in advance.
      ByteArrayOutputStream out = new ByteArrayOutputStream(0);
      BufferedInputStream bufIn = new BufferedInputStream(in);
      
      byte[] buffer = new byte[3200];
      int bytesRead = 0;
      
      // Each read fills up to 3200 bytes. Only the first bytesRead bytes are copied, since the
      // rest of the buffer may still hold an earlier chunk.
      while ((bytesRead = bufIn.read(buffer)) != -1) {
        out.write(buffer, 0, bytesRead);    
      }
      
      // Closing the buffered wrapper also closes the caller's stream, so the caller cannot reuse
      // it afterwards.
      bufIn.close();
      
      byte[] return_data = out.toByteArray();
      
      return return_data;
    } else {
      throw new IllegalArgumentException("In parameter may not be null");
    }
  }
  
  /**
   * Loads a file and returns the byte representation.
   * 
   * @param filePath a loadable file
   * @return the bytes (data content) of the file
   * @throws IllegalArgumentException if the file path is <code>null</code>
   * or an empty string.
   * @throws IOException if the file is not readable or could not be read
   * completely
   */
  public static final byte[] toBytes(final String filePath)
      throws IOException {
    
    // A path that StringUtils.isEmpty reports as empty is refused before any File is built.
    if (StringUtils.isEmpty(filePath)) {
      throw new IllegalArgumentException("FilePath parameter may not be null");
    }
    
    return toBytes(new File(filePath));
  }
  
  private IOUtils() {
  }

}
