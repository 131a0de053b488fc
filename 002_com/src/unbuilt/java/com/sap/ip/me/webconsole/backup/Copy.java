/*
 * Copies a directory tree into a destination folder and builds timestamped backup paths under the
 * temp directory. execute first checks that the source is a directory and creates the destination.
 * getSourceFiles then walks the tree depth-first, mirroring each subfolder before descending into
 * it, and copies each file into the matching destination folder. A failed file copy is printed,
 * and the walk moves on to the next file.
 */
package com.sap.ip.me.webconsole.backup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Calendar;

public class Copy {
	
	private String destFolderBase="";
	private String pathSeparator="";
	public Copy() {
		File dir=new File("");
		pathSeparator= File.separator;
		
	}
	/**
	 * When the source is missing or is not a directory, nothing is copied and only a message is
	 * printed.
	 */
	public void execute(String sourceFolder,String destFolder) {
		
			if (checkFolders(sourceFolder,destFolder)) {
				destFolderBase=destFolder;
				File dir=new File(sourceFolder);
				pathSeparator= File.separator;
				getSourceFiles(dir,destFolder);
			}
			else
				System.out.println("Folder "+sourceFolder+" does not exist!");
	}
	
	
	private void getSourceFiles(File dir,String parentPath) {
				
		String[] files=dir.list();
		for (int i=0;i<files.length;i++){
			File f=new File(dir,files[i]);
			if (f.isDirectory()) {
				// The target folder is created before recursing, so copyFile has an existing
				// parent to write into.
				createDir(f,parentPath+pathSeparator+f.getName());
				getSourceFiles(f,parentPath+pathSeparator+f.getName());
			}
			else
				this.copyFile(f,parentPath);
		}
	}

	private void copyFile(File file, String parentPath) {
		System.out.println("copy:"+ file.getAbsolutePath());
		File newFile=new File(parentPath,file.getName());
		try {
			this.copy(file,newFile);
		} catch (IOException e) {
			System.err.println("Copy failed:"+ file.getAbsolutePath());
			System.err.println(e.getMessage());
		}
	}

	private void copy(File oldFile, File newFile) throws IOException {
		// Any existing target is deleted first, so the copy replaces it.
		if (newFile.exists())
			newFile.delete();
	
		FileInputStream fis     = null;
		FileOutputStream fos    = null;
		try {
			fis = new FileInputStream(oldFile);
			fos = new FileOutputStream(newFile);
			// read returns the number of bytes it filled, or -1 at end of file, so only that many
			// bytes are written each pass.
			byte[] buf = new byte[1024];
			
			int i = 0;
			while((i=fis.read(buf))!=-1) {
				fos.write(buf, 0, i);
			}
		} finally {
			// both streams are closed also when a read or write fails
			if (fis!=null)
				fis.close();
			if (fos!=null)
				fos.close();
		}
		
	}
	
	private void createDir(File dir, String destFolder) {
		File newFolder=new File(destFolder);
		if (!newFolder.exists()) {
			newFolder.mkdirs();
			System.out.println("Folder created:"+destFolder);
		}
		else
			System.out.println("Folder used:"+destFolder);
		
		
	}
	/**
	 * Returns false when the source is missing or is not a directory; mkdirs creates any missing
	 * parents of the destination, and its result is not checked.
	 */
	private boolean checkFolders(String source, String dest) {
		File sourceFolder=new File(source);
		if (sourceFolder.exists() && sourceFolder.isDirectory()) {
			File destFolder=new File(dest);
			if (!destFolder.exists()){
				destFolder.mkdirs();
			}
		}
		else
			return false;
		
		return true;
	}
	
	/**
	 * Builds <tmpdir>/WebConsole-Backups/<yyyy-MM-dd-HHmm>/pub without creating it.
	 */
	public String getBackupFolder() {
		
		Calendar myCal=Calendar.getInstance();
		NumberFormat nf= NumberFormat.getNumberInstance();
		// Grouping is off, so the year is not printed with a thousands separator.
		nf.setGroupingUsed(false);
		nf.setMinimumIntegerDigits(4);
		
		String year=nf.format(myCal.get(Calendar.YEAR));
		nf.setMinimumIntegerDigits(2);
		// Calendar.MONTH is zero-based, so index 2 is formatted as 03.
		String month=nf.format(1+myCal.get(Calendar.MONTH));
		String day=nf.format(myCal.get(Calendar.DAY_OF_MONTH));
		String hour=nf.format(myCal.get(Calendar.HOUR_OF_DAY));
		String minute=nf.format(myCal.get(Calendar.MINUTE));
		// Hour and minute are joined with no separator; hour 9 and minute 5 give 0905.
		String date=year+"-"+month+"-"+day+"-"+hour+minute;
		
		String backupDir=System.getProperty("java.io.tmpdir");
		
		if (backupDir!=null){
			if (backupDir.endsWith(pathSeparator))
				backupDir=backupDir+"WebConsole-Backups"+pathSeparator+date+pathSeparator+"pub";
			else
				backupDir=backupDir+pathSeparator+ "WebConsole-Backups"+pathSeparator+date+pathSeparator+"pub";
		}
		return backupDir;
	}
}
