package com.sap.ip.bi.util;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Static file helpers. A non-null result of canonicalizeFileName never contains a backslash,
 * because both separators come back as '/'.
 */
public class FileUtils 
{
   public static final String PARENT_DIRECTORY = "..";
   public static final String FILE_SEPARATOR_STRING = "/";
   public static final char FILE_SEPARATOR = '/';
   private static final char WINDOWS_FILE_SEPARATOR = '\\';

   private FileUtils()
   {
   }
   
   
   /**
    * Reads the entry names of a zipped file
    * 
    * @param fileName
    * @return the names of the entries of the zip file
    */
   public static List<String> readZipFile(String fileName) {
      // Entry names are collected in archive order. If the file is missing or unreadable, the
      // names gathered so far are returned, possibly none, and no exception reaches the caller.
      List<String> content = new ArrayList<String>();
      try {
         FileInputStream fis = new FileInputStream(fileName);
         ZipInputStream zis = new ZipInputStream(fis);

         ZipEntry ze;
         // getNextEntry returns null after the last entry, which ends the loop.
         while ((ze = zis.getNextEntry()) != null) {
            content.add(ze.getName());
            zis.closeEntry();
         }

         zis.close();
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }
      return content;
   }


   /**
    * Will try to resolve any "." and ".." in file names.<br>
    * <br>
    * This method is absolute safe. Will not throw any exceptions and will nevery modify the given fileName if any fault occurres. <br>
    * If fileName can not be resolved, the original will be returned.<br>
    * <br>
    * This method will use File.getCanonicalPath to resolve the fileName.
    * @param fileName the file name to be resolved.
    * @return will return the same filename as submitted, except that all relative paths in parth will be resolved, 
    * e.g. "C:/test/test2/../asdf.txt" will result in "C:/test/asdf.txt".
    */
   public static String canonicalizeFileName(String fileName)
   {
      if (fileName == null) {
         return fileName;
      }

      // A name without either separator has no directory part to resolve. It is returned untouched
      // and skips the slash trimming below.
      if ((fileName.indexOf(FILE_SEPARATOR) == -1) && (fileName.indexOf(WINDOWS_FILE_SEPARATOR) == -1)) {
         return fileName;
      }

      String path = null;
      // Canonicalization is tried only when ".." occurs somewhere in the name and the file exists.
      // Otherwise the name is kept as given, so a lone "." segment stays.
      if (fileName.indexOf(PARENT_DIRECTORY) == -1) {
         path = fileName;
      }
      else {
         File file = new File(fileName);

         if (file.exists()) {
            try {
               // getCanonicalPath also makes the path absolute, so a relative name containing ".."
               // comes back rooted.
               path = file.getCanonicalPath();
            }
            catch (IOException ioe) {
               path = fileName;
            }
         }
         else {
            path = fileName;
         }
      }

      // "C:\\b.txt" becomes "C:/b.txt" here, whether it was resolved or passed through.
      path = path.replace(WINDOWS_FILE_SEPARATOR, FILE_SEPARATOR);
      int length = path.length();

      // At most one trailing and one leading '/' are cut, so "/tmp/x/" becomes "tmp/x". "/" alone
      // ends up empty, and the second length check keeps charAt(0) off an empty string.
      if (length > 0) {
         if (path.charAt(length - 1) == FILE_SEPARATOR) {
            path = path.substring(0, length - 1);
            length--;
         }

         if ((length > 0) && (path.charAt(0) == FILE_SEPARATOR)) {
            path = path.substring(1);
         }
      }

      return path;
   }


   /**
    * Reads the content of a file and returns it.
    * As this method does nothing to the content,
    * the return value might depend on the encoding used for the file.
    * 
    * @param file the {@link File} from which to read.
    * @return the content of the file as bytes.
    * @throws IOException
    * @throws FileNotFoundException
    */
   public static byte[] readFile(File file) throws IOException
   {
      // The whole file is held in memory, and the bytes are returned exactly as stored, with no
      // charset decoding.
      byte[] content;

      FileInputStream fileInputStream = new FileInputStream(file);
      content = StreamUtils.readInputStream(fileInputStream);
      fileInputStream.close();

      return content;
   }


   /**
    * Writes the given bytes to the file, creating missing parent folders first.
    * @param file
    * @param content
    * @throws IOException
    */
   public static void writeFile(File file, byte[] content) throws IOException
   {
      // Parent folders are created only when the target is new. An existing file is overwritten in
      // place.
      if (!file.exists()) {
         File parentDir = file.getParentFile();
         if (parentDir != null) {
            parentDir.mkdirs();
         }
      }
      
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      fileOutputStream.write(content);
      fileOutputStream.close();
   }


   /**
    * Reads a file which is expected to contain String representations of bytes. The bytes are then assumed to be encoded in the platforms default locale.
    * 
    * @param file the {@link File} from which to read. If the file does not exist, null will be returned; if the read fails, a RuntimeException is thrown.
    * @param bufferSize if bufferSize is less or equal to 0, the default buffer size will be used (see {@link BufferedInputStream} in {@link BufferedInputStream}.
    * @return a String with the content of the given file.
    */
   public static String readStringFromFile(File file, int bufferSize)
   {
      if (file.exists()) {
         // The array is sized from the file length at this moment, so the file must fit in an
         // int-sized array.
         byte[] buffer = new byte[(int)file.length()];
         BufferedInputStream bis = null;
         try {
            if (bufferSize > 0) {
               bis = new BufferedInputStream(new FileInputStream(file), bufferSize);
            }
            else {
               bis = new BufferedInputStream(new FileInputStream(file));
            }
            
            bis.read(buffer);

         }
         catch (IOException e) {
            // The IOException is wrapped unchecked so callers need no throws clause. The finally
            // block still closes the stream.
            throw new RuntimeException(e);
         }
         finally {
            if (bis != null) {
               try {
                  bis.close();
               }
               catch (IOException e) {
                  //nothing we can do...
               }
            }
         }
         
         // The bytes are decoded with the platform default charset, whereas writeStringToFile
         // writes UTF-8.
         return new String(buffer);
      }
      else {
         return null;
      }
   }


   /**
    * Will read the contents of the given InputStream from the current position until the end of the stream.
    * The stream will NOT be closed by this method.
    * 
    * @param stream the InputStream from which to read.
    * @param bufferSize the size of the buffer to use during the read process. Note that this will implicitly be also the size of the temporary memory consumed.
    * @return the remaining contents of the InputStream as a String.
    */
   public static String readStringFromStream(InputStream stream, int bufferSize)
   {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();

      // bufferSize must be at least 1. With an empty buffer, read returns 0 rather than -1 and the
      // loop would not end. A negative size throws NegativeArraySizeException.
      byte[] buf = new byte[bufferSize];
      int nRead;

      try {

         while ((nRead = stream.read(buf, 0, buf.length)) != -1) {
            bos.write(buf, 0, nRead);
         }
         bos.flush();
      }
      catch (IOException e) {
         throw new RuntimeException("Failed to read String from InputStream", e);
      }

      // The bytes are decoded with the platform default charset.
      return new String(bos.toByteArray());
   }


   /**
    * Writes the given String to the given file.
    * 
    * @param targetFile the file to write to. If the file does not exist, it will be created.
    * @param stringToWrite the string whose content will be written to the file.
    * @param bufferSize the size in bytes of the buffer to use during the write process. If the buffer size is not greater than 0, the default buffer size will be used.
    */
   public static void writeStringToFile(File targetFile, String stringToWrite, int bufferSize)
   {
      BufferedWriter writer = null;
      
      try {
         // Missing parent folders are created first. createNewFile leaves an existing file alone,
         // and the FileOutputStream below truncates it.
         File parentDir = targetFile.getParentFile();
         if (parentDir != null) {
            parentDir.mkdirs();
         }
         targetFile.createNewFile();
         
         // The encoding is UTF-8 whichever buffer size is chosen.
         if(bufferSize > 0) {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(targetFile),"UTF-8"), bufferSize);
         }
         else {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(targetFile),"UTF-8"));
         }
         writer.write(stringToWrite);
         writer.flush();
      }
      catch (IOException e) {
         throw new RuntimeException(e);
      }
      finally {
         if (writer != null) {
            try {
               // close also flushes. If the try block already threw, an exception from close
               // replaces the original one.
               writer.close();
            }
            catch (IOException e) {
               throw new RuntimeException(e);
            }
         }
      }
   }


   /**
    * Copies only when the modification times or lengths differ. Returns false on any failure, and
    * true both after a copy and when nothing needed copying.
    */
   public static boolean copyFileBin(File sourceFile, File targetFile)
   {
      boolean deltas = targetFile.lastModified() != sourceFile.lastModified();
      
      // Lengths are compared only when the times match.
      if (!deltas) {
         deltas = deltas || targetFile.length() != sourceFile.length();
      }
      
      if (deltas) {
         if (!targetFile.exists()) {
            File parentDir = targetFile.getParentFile();
            if (parentDir != null && !parentDir.isDirectory()) {
               if (!parentDir.mkdirs()) {
                  return false;
               }
            }
         }
         else {
            // An existing target is removed and then recreated below, so the append-mode stream
            // opened afterwards starts on an empty file.
            targetFile.delete();
         }
   
         try {
            targetFile.createNewFile();
         }
         catch (IOException e) {
            return false;
         }
   
         FileOutputStream fileO;
         try {
            fileO = new FileOutputStream(targetFile.getAbsolutePath(), true);
         }
         catch (FileNotFoundException e) {
            return false;
         }
         FileInputStream fileI;
         try {
            fileI = new FileInputStream(sourceFile);
         }
         catch (FileNotFoundException e) {
            return false;
         }
         try {
            byte[] buf = new byte[1024];
            int len;
            while ((len = fileI.read(buf)) > 0) {
               fileO.write(buf, 0, len);
            }
            fileI.close();
            fileO.flush();
            fileO.close();
         }
         catch (IOException e) {
            try {
               fileI.close();
            }
            catch (IOException e1) {
            }
            try {
               fileO.close();
            }
            catch (IOException e1) {
            }
            return false;
         }
         // Stamping the source's time means the next call sees equal times and, with equal
         // lengths, skips the copy.
         targetFile.setLastModified(sourceFile.lastModified());
      }
      return true;
   }


   /**
    * Deletes a file
    * 
    * @param iFilePath
    */
   public static void deleteFile(String iFilePath)
   {
      File f = new File(iFilePath);
      
      // Only a readable and writable regular file is deleted. Directories and missing paths are
      // ignored silently.
      if (f.exists() && f.canRead() && f.isFile() && f.canWrite()) {
         f.delete();
      }
   }


   public static void deleteFileTemp(String iFileName)
   {
      FileUtils.deleteFile(System.getProperty("java.io.tmpdir") + "\\bex\\" + iFileName);
   }


   public static void deleteFolderTemp(String iFileName)
   {
      FileUtils.deleteFolder(System.getProperty("java.io.tmpdir") + "\\bex\\" + iFileName);
   }


   public static void deleteFolder(String iFilePath)
   {
      File parent = new File(iFilePath);
      
      // Children are removed depth-first before the folder itself, since File.delete refuses a
      // non-empty directory.
      if (parent.exists() && parent.canRead() && parent.isDirectory()) {
         File[] children = parent.listFiles();
         
         for (File child : children) {
            if (child.exists() && child.canRead() && child.isDirectory()) {
               FileUtils.deleteFolder(child.getAbsolutePath());
            }
            else if (child.exists() && child.canRead() && child.isFile()) {
               FileUtils.deleteFile(child.getAbsolutePath());
            }
         }
         
         parent.delete();
      }
   }


   public static void moveFolder(File sourceLocation, File targetLocation) throws IOException
   {
      copyFolder(sourceLocation, targetLocation, "", true);
   }


   public static void copyFolder(File sourceLocation, File targetLocation) throws IOException
   {
      copyFolder(sourceLocation, targetLocation, "", false);
   }


   public static void copyFolder(File sourceLocation, File targetLocation, String fileExtension) throws IOException
   {
      copyFolder(sourceLocation, targetLocation, fileExtension, false);
   }


   /**
    * Recursively copies a file or a folder tree. A non-empty fileExtension limits which files are
    * copied, but folders are still created and walked. With delete set, each copied file is
    * removed, and each source folder is deleted after its children are done. The public callers
    * never combine a filter with delete.
    */
   private static void copyFolder(File sourceLocation, File targetLocation, String fileExtension, boolean delete) throws IOException
   {
      if (sourceLocation.isDirectory()) {
         if (!targetLocation.exists()) {
            targetLocation.mkdirs();
         }

         String[] children = sourceLocation.list();
         
         for (String element : children) {
            copyFolder(new File(sourceLocation, element), new File(targetLocation, element), fileExtension, delete);
         }
         
         if (delete) {
            // This runs after every child is copied, so the source tree goes only once its
            // contents are in place.
            FileUtils.deleteFolder(sourceLocation.getAbsolutePath());
         }
      }
      else {
         // The suffix is matched case-sensitively against the canonical path, so ".XML" does not
         // match ".xml", unlike the filename filter below.
         if (fileExtension.length() == 0 || sourceLocation.getCanonicalPath().endsWith(fileExtension)) {
            InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = new FileOutputStream(targetLocation);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
               out.write(buf, 0, len);
            }
            
            in.close();
            out.close();
            
            if (delete) {
               FileUtils.deleteFile(sourceLocation.getAbsolutePath());
            }
         }
      }
   }


   /**
    * Will load the properties from the given file as UTF-8 encoding.
    * @param fileName
    * @return the loaded properties, or null if they could not be read.
    */
   public static Properties loadProperties(String fileName)
   {
      // The file is read as UTF-8 through a Reader, so non-Latin-1 text needs no escapes. Any
      // IOException, a missing file included, yields null.
      Properties result = new Properties();
      
      try {
         Reader reader = new InputStreamReader(new FileInputStream(fileName), "UTF-8");
         result.load(reader);
         reader.close();
         return result;
      }
      catch (IOException e) {
         return null;
      }
   }
   
   /**
    * Will save the properties to the given file as UTF-8 encoding.
    * @param fileName
    * @param properties
    */
   public static void saveProperties(String fileName, Properties properties)
   {
      try {
          // The file is written as UTF-8 to match loadProperties. store still writes a date
          // comment line even though the comment is null.
          OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
          properties.store(writer, null);
          writer.close();
      }
      catch (IOException e) {
         throw new RuntimeException(e);
      }
   }
   
   /**
    * Creates a folder if it does not exist yet.<br>
    * Exceptions will be caught, e.g. if the folder
    * can not be created, no exception will be thrown.
    * 
    * @param iFolderName The name of the folder to be created.
    */
   public static void assureFolderCreated(String iFolderName){
      // Every exception is swallowed, so a failed mkdirs shows only by checking the folder
      // afterwards.
      try
      {
         File f = new File(iFolderName);
         if(!f.exists()){
            f.mkdirs();
         }
      }
      catch (Exception e)
      {
         //nothing to do
      }
   }

   public static FilenameFilter getFileNameFilter(String fileType){
      return new InternalFilenameFilter(fileType);
   }

   /**
    * Case-insensitive suffix match on the bare name. The name must be longer than the suffix: with
    * ".txt", the name "a.TXT" is accepted but ".txt" itself is rejected.
    */
   private static class InternalFilenameFilter implements FilenameFilter {
      private final String fileType;
      
      InternalFilenameFilter(String fileType){
         this.fileType = fileType;
      }

      public boolean accept(File dir, String name)
      {
         boolean isAccepted = false;
         if(name.length() > fileType.length()){
            int startIndex = name.length() - fileType.length(); 
            String suffix = name.substring(startIndex);
            isAccepted = fileType.equalsIgnoreCase(suffix);
         }
         return isAccepted;
      }
   }
}
