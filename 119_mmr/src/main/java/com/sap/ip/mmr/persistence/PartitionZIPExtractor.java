/*
 * Command-line tool that loads one partition file named by the first argument into a PartitionZIP
 * and writes it out again through writeZipSingleFiles to a sibling file. A console log is attached
 * to the repository category before reading, so messages raised during the read are printed.
 */
package com.sap.ip.mmr.persistence;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PartitionZIPExtractor {

	public static void main(String[] args) {
		if (args.length < 1) {
			System.err.print("Usage: PartitionZIPExtractor [partition file name]");
		} else {
			File file = new File(args[0]);
			if (!file.exists()) {
				System.err.print("Can't read partition " + file.getAbsolutePath());
			} else {
				Log log = Utilities.getUtilities().getConsoleLog();
				log.setEffectiveSeverity(400);

				Repository.getCategory().setEffectiveSeverity(400);
				Repository.getCategory().addLog(log);

				try {
					PartitionZIP pZIP = new PartitionZIP("mofId");
					FileInputStream fis = new FileInputStream(file);
					pZIP.read(null, fis);
					
					String path = file.getAbsolutePath();
					int idx = path.lastIndexOf('.');
					// Inserts "_ext" before the last dot, so /data/p.zip becomes /data/p_ext.zip
					// next to the input.
					String pathNew = path.substring(0, idx) + "_ext" + path.substring(idx);
					
					FileOutputStream fos = new FileOutputStream(pathNew);
					pZIP.writeZipSingleFiles(fos);
				} catch (Exception e) {
					e.printStackTrace(System.err);
				}
			}
		}
	}
}
