package com.sap.ip.me.api.smartsync;

/**
 * The SyncProcessingType describes the direction of SyncBodata.
 */

public class SyncProcessingType {
	private final int typeInt;
	private boolean isUploading; 
	private boolean isDownloading;
	
	/**
	 * The argument order is code, upload flag, download flag. For example, DOWNLOAD is (0, false,
	 * true) and LOCAL is (4, false, false).
	 */
	private SyncProcessingType(int nt, boolean isUploading, boolean isDownloading) {
		this.typeInt = nt;
		this.isDownloading = isDownloading;
		this.isUploading = isUploading;
	}
    
    /**
     * Inverse of toInt for codes 0 to 4. Any other code yields null.
     */
    public static SyncProcessingType forInt(int nt) {
		switch (nt) {
			case 0:
				return DOWNLOAD;
			case 1:
				return UPLOAD;
			case 2:
				return TWO_WAY;
			case 3:
				return TIMED_TWO_WAY;
			case 4:
				return LOCAL;
			default:
				return null;
		}
    }
    
    /**
     * Indicates whether the processing type is intended for uploading.
     * 
     * @return TRUE if the processing type is intended for uploading otherwise it returns FALSE.
     */
    public boolean isUploading() {
        return isUploading;
    }
    
    /**
     * Indicates whether the processing type is intended for downloading.
     * 
     * @return TRUE if the processing type is intended for downloading otherwise it returns FALSE.
     */
    public boolean isDownloading() {
        return isDownloading;
    }

	/**
	 * The SyncBo is only downloaded, not uploaded.
	 */

	public static SyncProcessingType DOWNLOAD = new SyncProcessingType(0, false, true);
	/**
	 * The SyncBo is only uploaded, not downloaded.
	 */

	public static SyncProcessingType UPLOAD = new SyncProcessingType(1, true, false);
	/**
	 * The SyncProcessingType is used in case that data must be replicated in both directions.
	 */

	public static SyncProcessingType TWO_WAY = new SyncProcessingType(2, true, true);
	/**
	 * TIMED is a special case of two way synchronization.
	 */

	public static SyncProcessingType TIMED_TWO_WAY = new SyncProcessingType(3, true, true);
	/**
	 * The SyncProcessingType is given to SyncBos that are flagged to be local information, which is neither
	 * uploaded nor downloaded.
	 */

	public static SyncProcessingType LOCAL = new SyncProcessingType(4, false, false);

	/**
	 * Exact, case-sensitive match against camel-case names such as "timedTwoWay". Unknown text
	 * yields null. equals is called on the argument, so it must not be null.
	 */
	public static SyncProcessingType forString(String string) {
		if(string.equals("download"))
			return DOWNLOAD;
		else if(string.equals("upload"))
			return UPLOAD;
		else if(string.equals("twoWay"))
			return TWO_WAY;
		else if(string.equals("timedTwoWay"))
			return TIMED_TWO_WAY;
		else if(string.equals("local"))
			return LOCAL;
		else return null;
	}
	
	/**
	 * Returns the code that forInt maps back to this same instance.
	 */
	public int toInt(){
		return this.typeInt;
	}
    
}
