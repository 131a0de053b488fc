/*
 * Tracks heap usage in static state and turns it into an alert level from 0 to 3 that decides
 * which numbered checkpoints may proceed. init parses the parameter strings and takes a first
 * sample. activeCheckRun samples Runtime memory at most once per timePointMinMiliSeconds, and
 * updateLongRunningStats folds each ratio into a sliding window and publishes minimum, maximum and
 * averaged percentages in lastCheckResult under MONITOR_LOCK. isActive combines the level from
 * getAlertLevel with the checkpoint bit masks, and the assure methods throw
 * NotEnoughMemoryException on a shortfall. Everything stays off until init receives a check mask
 * with a set bit.
 */
package com.sap.ip.bi.util.memory;

import com.sap.ip.bi.base.exception.NotEnoughMemoryException;
import com.sap.ip.bi.util.BiConsole;

import java.util.ArrayList;

/**
 * Helper class to check available memory. It will be able to check available java memory and will estimate if a 
 * dynamic memory allocation will possibly lead to an out of memory situation. 
 */
public class MemoryCheck implements IMemoryCheck
{
    private static final int DEF_RESERVED_MEMORY = 0;
    /**
     * Default thresholds of 101 percent. Used ratios are capped at 100, so with these values no
     * percentage reaches a threshold and the alert level stays 0.
     */
    private static final int DEF_ALERT_LEVELS[]  = {101, 101, 101};
    /**
     * Default maximum-minus-minimum spread per level. For ratios within 0 to 100 the spread is
     * never above 100, so at any nonzero level these defaults make the spread test in
     * assureCheckPoint throw.
     */
    private static final int DEF_MINIMUM_DELTA[]  = {100, 100, 100};
    
    /**
     * Master switch read by every isActive call. It starts true, so all checks return early until
     * init receives a check mask with a set bit; setOff sets it again.
     */
    public static boolean GLOBAL_OFF = true;

    /**
     * Guards lastCheckResult, lastStats, startTime and the ratio fields between sampling and
     * reading threads; init and setNodeId use the class lock instead.
     */
    private static Object MONITOR_LOCK = null;

    static { MONITOR_LOCK = new Object(); }

    // ------------------------------------------------------------------------

    private static final int MINIMUM_CHECK_TIME = 3000;
    private static final String STRING_COMA = ",";
    /**
     * First window index visited by the statistics loop, so index 0 (the oldest sample) is
     * skipped.
     */
    private static final int LAST_CHECK_RATIO = 1;
    
    // ------------------------------------------------------------------------
    
    private static int MAX_TRIES = 1;
    
    /**
     * Replaced as a whole by each recorded sample. After the six listed columns, indexes 6 to 11
     * hold minRatio, maxRatio, the averaged ratio, and the minimum, maximum and average of the
     * recent part of the window.
     */
    private static long[] lastCheckResult = new long[15]; // potentialMemory | ratio | freeMemory | totalMemory | maxMemory | usedMemory
    
    /**
     * Window size: the number of samples kept in lastStats before the oldest is dropped.
     */
    private static int timePointNumber = 20;
    /**
     * Last window index in which a sample matching the previous minimum or maximum may be dropped
     * when the window is full.
     */
    private static int timePointNumberPercent = timePointNumber / 2;
    /**
     * First window index counted as recent; with 20 points and 20 percent this is 20 - 4 = 16.
     */
    private static int timePointNumberLastPercent = timePointNumber - (timePointNumber / 5);
    /**
     * Selects which percentage drives the alert level: 0 the minimum, 1 the average, 2 the
     * maximum.
     */
    private static int timePointType = 1;
    /**
     * Minimum milliseconds between two recorded samples; calls arriving sooner leave
     * lastCheckResult unchanged.
     */
    private static int timePointMinMiliSeconds = 3 * 1000;
    /**
     * Percentage points by which the recent maximum must exceed the third alert level before it
     * replaces the average.
     */
    private static int timePointMaxLevel = 2;
    
    /**
     * Sliding window of sampled ratios, oldest first and newest last.
     */
    private static ArrayList<MemoryStats> lastStats = new ArrayList<MemoryStats>(timePointNumber);
       
    /**
     * Bit mask of checkpoints enforced at alert level 0; any set bit also clears GLOBAL_OFF in
     * init.
     */
    private static int checkActive = 0;
    /**
     * Bytes of headroom treated as unavailable when computing potential memory and the used ratio.
     */
    private static long reservedMemory = 0;
    private static int[] alertLevels = DEF_ALERT_LEVELS;
    private static int[] minimumDelta = DEF_MINIMUM_DELTA;
    /**
     * Bit masks of checkpoints active at alert levels 1, 2 and 3; at those levels checkActive no
     * longer decides.
     */
    private static int actionsLevel1 = 0;
    private static int actionsLevel2 = 0;
    private static int actionsLevel3 = 0;

    /**
     * Raw parameters as passed to init, kept only for printRunToString.
     */
    private static String o_nodeId = null;
    private static String o_checkActive = null;
    private static String o_timePoints = null;
    private static String o_minimumDelta = null;
    private static int    o_reservedMemoryMb;
    private static String o_alertLevels = null;
    private static String o_actionsLevel1 = null;
    private static String o_actionsLevel2 = null;
    private static String o_actionsLevel3 = null;

    private static long initTime = System.currentTimeMillis();
    /**
     * Time of the last recorded sample. It is set at class load, so the first sample is taken only
     * once timePointMinMiliSeconds have passed since then.
     */
    private static long startTime = System.currentTimeMillis();


    /**
     * Working values of updateLongRunningStats, rewritten on every recorded sample.
     */
    static int maxRatio = 0;
    static int minRatio = 0;
    static int medRatio = 0;
    
    static int maxRatioLast = 0;
    static int minRatioLast = 0;
    static int medRatioLast = 0;
    static int ratio = 0;
    
    private static String serverNodeId = "UNKNOWN-NODE";

    /**
     * This function is called when memory checks handling is changed using Z RSWR parameters.
     * It receives the parameters as String and perform necessary conversions
     * 
     * @param nodeId
     * @param checkActive
     * @param timePoints
     * @param minimumDelta
     * @param reservedMemoryMb
     * @param alertLevels
     * @param actionsLevel1
     * @param actionsLevel2
     * @param actionsLevel3
     */
    public static void init(String nodeId, String checkActive, String timePoints, String minimumDelta, int reservedMemoryMb,
            String alertLevels, String actionsLevel1, String actionsLevel2, String actionsLevel3)
    {
        // Every parameter string is dereferenced without a null check, so all must be non-null.
        // The class lock held here is not MONITOR_LOCK, so sampling threads can run while
        // parameters change.
        synchronized (MemoryCheck.class) {
            
            //// ORIGINAL DEFINITION
            o_nodeId = nodeId;
            o_checkActive = checkActive;
            o_timePoints = timePoints;
            o_minimumDelta = minimumDelta;
            o_reservedMemoryMb = reservedMemoryMb;
            o_alertLevels = alertLevels;
            o_actionsLevel1 = actionsLevel1;
            o_actionsLevel2 = actionsLevel2;
            o_actionsLevel3 = actionsLevel3;

            
            serverNodeId = nodeId;
            

            
            // Bit string to mask: "10" gives 2, which enables checkpoint 2 and, being above zero,
            // clears GLOBAL_OFF.
            MemoryCheck.checkActive = convertBinary(checkActive); 
    
            if (MemoryCheck.checkActive > 0) {
                GLOBAL_OFF = false;
            } else {
                GLOBAL_OFF = true;
            }
   
            // Needs at least seven comma-separated fields, though only the first six are read:
            // count, first percent, recent percent, type, minimum milliseconds and maximum level.
            // Each field that fails to parse or lies out of range falls back to its own default.
            if (timePoints.contains(STRING_COMA) && (timePoints.split(STRING_COMA).length >= 7)) {
                String[] split = timePoints.split(STRING_COMA);
                try {
                    timePointNumber = Integer.parseInt(split[0]);    
                } catch (NumberFormatException nfe) {
                    timePointNumber = 20;
                }
                
                int timePointNumberFirstPercentDiv = 50;
                try {
                    timePointNumberFirstPercentDiv = Integer.parseInt(split[1]);    
                } catch (NumberFormatException nfe) {
                    timePointNumberFirstPercentDiv = 50;
                }
                if (timePointNumberFirstPercentDiv < 0 || timePointNumberFirstPercentDiv > 99) {
                    timePointNumberFirstPercentDiv = 50;
                }       
                
                
                // Example: 20 points with 50 percent gives (int)(20 * 0.5) = 10.
                timePointNumberPercent = (int) (timePointNumber * (timePointNumberFirstPercentDiv / 100.0) );

                int timePointNumberLastPercentDiv = 20;
                try {
                    timePointNumberLastPercentDiv = Integer.parseInt(split[2]);    
                } catch (NumberFormatException nfe) {
                    timePointNumberLastPercentDiv = 20;
                }
                if (timePointNumberLastPercentDiv < 0 || timePointNumberLastPercentDiv > 99) {
                    timePointNumberLastPercentDiv = 20;
                }                               
                timePointNumberLastPercent = timePointNumber - (int) (timePointNumber * (timePointNumberLastPercentDiv / 100.0) );
                // Reallocating discards all samples collected so far, so the statistics restart
                // from an empty window.
                lastStats = new ArrayList<MemoryStats>(timePointNumber);
                
                try {
                    timePointType = Integer.parseInt(split[3]); 
                    if (timePointType < 0 || timePointType > 2) {
                        timePointType = 1;
                    }
                    
                } catch (NumberFormatException nfe) {
                    timePointType = 1;
                }
                
                try {
                    timePointMinMiliSeconds = Integer.parseInt(split[4]); 
                    if (timePointMinMiliSeconds < 0) {
                        timePointMinMiliSeconds = 3 * 1000;
                    }
                    
                } catch (NumberFormatException nfe) {
                    timePointMinMiliSeconds = 3 * 1000;
                }                       
                
                try {
                    timePointMaxLevel = Integer.parseInt(split[5]); 
                    if (timePointMaxLevel < 0 || timePointMaxLevel > 100) {
                        timePointMaxLevel = 2;
                    }
                    
                } catch (NumberFormatException nfe) {
                    timePointMaxLevel = 2;
                }        
            }
            else {
                    // Without a usable list the defaults are 30 points, an early segment up to
                    // index 15 and recent samples from index 20; the existing window is kept.
                    timePointNumber = 30;
                    timePointNumberPercent = timePointNumber / 2;
                    timePointNumberLastPercent = timePointNumber - (timePointNumber / 3);
                    timePointType = 1;
                    timePointMinMiliSeconds = 3 * 1000;
                    timePointMaxLevel = 2;
            }
    

            // Exactly three fields are needed. A field that fails to parse becomes 0, and since
            // the spread is never below zero, that level then throws only when minimum and maximum
            // are equal.
            if (minimumDelta.contains(STRING_COMA) && (minimumDelta.split(STRING_COMA).length == 3)) {

                String[] split = minimumDelta.split(STRING_COMA);
                
                MemoryCheck.minimumDelta = new int[split.length];
                
                for (int i = 0; i < split.length; i++) {
                    
                    try {
                        MemoryCheck.minimumDelta[i] = Integer.valueOf(split[i]);    
                    } catch (Exception e) {
                        MemoryCheck.minimumDelta[i] = 0;
                    }
                }
            }
            else {
                MemoryCheck.minimumDelta = DEF_MINIMUM_DELTA;
            }
            

    
            if (reservedMemoryMb >= 0)
            {
                // Long arithmetic keeps large megabyte values from overflowing; 256 gives
                // 268435456 bytes.
                reservedMemory = reservedMemoryMb * 1024L * 1024L;
            }
            else
            {
                reservedMemory = 0;
            }
    
         
    
            // Thresholds must be three integers in non-decreasing order, such as "70,80,90".
            // "90,80,70" or a non-numeric field falls back to the 101 defaults, which leaves the
            // level at 0.
            if (alertLevels.contains(STRING_COMA) )
            {
            	String[] levelsS = alertLevels.split(STRING_COMA);
            	if (levelsS.length == 3)
            	{
            		MemoryCheck.alertLevels = new int[levelsS.length];
            		int i = 0;
            		try {
						for (i = 0; i < levelsS.length; i++)
						{
							MemoryCheck.alertLevels[i] = Integer
									.parseInt(levelsS[i]);
						}			
					} catch (Exception e) {
						MemoryCheck.alertLevels = DEF_ALERT_LEVELS;
					}
            		if (MemoryCheck.alertLevels[0] > MemoryCheck.alertLevels[1] || MemoryCheck.alertLevels[1] > MemoryCheck.alertLevels[2] ) {
            			MemoryCheck.alertLevels = DEF_ALERT_LEVELS;
            		}            		
            	}
            	else
            	{
            		MemoryCheck.alertLevels = DEF_ALERT_LEVELS;
            	}
            }
            else
            {
            	MemoryCheck.alertLevels = DEF_ALERT_LEVELS;
            }

            
            // Bit strings per level: "11" for level 2 lets checkpoints 1, 2 and 3 pass isActive at
            // that level.
            MemoryCheck.actionsLevel1 = convertBinary(actionsLevel1);
            MemoryCheck.actionsLevel2 = convertBinary(actionsLevel2);
            MemoryCheck.actionsLevel3 = convertBinary(actionsLevel3);
            
            // CREATE THE FIRST MEMORY CHECK RUN
            activeCheckRun();
        }
    }

    /**
     * This function converts a parameter string into a binary value.
     * It is used during ZRSWR handling. "01" will be converted in the binary value "1",
     * "11" will be converted in the binary value "3".
     * 
     * @param actionsLevel
     * @return binary representation of the string parameter
     */
    private static int convertBinary(String actionsLevel)
    {
        // Reads the string from its last character to its first, doubling the bit value at each
        // step. A '1' sets the bit, and any other character leaves it clear but still takes a
        // position, so "1x0" gives 4. An empty string gives 0.
        int position = 1;
        int actions = 0;
        for (int i = actionsLevel.length() - 1; i >= 0; i--)
        {
            char level = actionsLevel.charAt(i);
            boolean on = false;
            switch (level)
            {
            case '0':
                on = false;
                break;
            case '1':
                on = true;
                break;
            default:
                break;
            }
            if (on)
            {
                actions = (actions | position);
            }
            position = position * 2;
        }
        return actions;
    }
    
    /**
     * Checks if a memory checkpoint is active or not.
     * 
     * @param memoryCheckPoint
     * @return active status of the memory checkpoint
     */
    public static boolean isActive(int memoryCheckPoint)
    {
        
        if (GLOBAL_OFF) return false;
        
        if ( (checkActive & memoryCheckPoint) == memoryCheckPoint) {
        }
        
        // The checkpoint must have all its bits in the mask chosen by the level: checkActive at
        // level 0, otherwise that level's action mask. With checkActive "01" and actionsLevel2
        // "00", isActive(1) is true at level 0 but false at level 2, which also turns off the
        // availability checks below.
        int level = getAlertLevel();
        int actionsToApply = 0;
        switch (level)
        {
        case 1:
            actionsToApply = actionsLevel1;
            break;
        case 2:
            actionsToApply = actionsLevel2;
            break;
        case 3:
            actionsToApply = actionsLevel3;
            break;
        default:
            if ( (checkActive & memoryCheckPoint) == memoryCheckPoint) {
                return true;
            }
            return false;
        }
        if ( (actionsToApply & memoryCheckPoint) == memoryCheckPoint) {
            return true;
        }
        return false;
    }
    
    /**
     * Checks if there is enough memory available for the given minimummFreeMemory.
     * Triggers a check run if all conditions are met:
     * 1. There is a checkPoint for 1
     * 2. There is a check point for the current memory usage
     *  
     * @param minimumFreeMemoryInBytes
     * @param checkPoint
     */
    public static void checkAvailability(int minimumFreeMemoryInBytes, int checkPoint) {
        // Runs only while checkpoint 1 passes isActive. A shortfall is only printed, because the
        // exception flag is false.
        if (!isActive(1) ) {
            return; // MEMORY_CHECK_NOT_ACTIVATED
        }
        assureAvailabilityInternal(minimumFreeMemoryInBytes, false, 0, checkPoint);
    }
    
    /**
     * Checks if there is enough memory available for the given minimummFreeMemory.
     * Triggers a check run if all conditions are met:
     * 1. There is a checkPoint for 1
     * 2. There is a check point for the current memory usage
     *  
     * @param MB - Mb to be checked
     * @param checkPoint
     */
    public static void checkAvailabilityMb(int MB, int checkPoint) {
        if (!isActive(1) ) {
            return; // MEMORY_CHECK_NOT_ACTIVATED
        }
        // MB must stay below 2048 so the int byte count does not wrap.
        checkAvailability(MB * 1024 * 1024, checkPoint);
    }
    
    /**
     * Assures there is enough minimum memory available. 
     * Will trigger an exception if minimum memory cannot be assured.
     * Triggers a check run if all conditions are met:
     * 1. There is a checkPoint for 1
     * 2. There is a check point for the current memory usage 
     * @param minimumFreeMemoryInBytes
     * @param checkPoint
     */
    public static void assureAvailability(int minimumFreeMemoryInBytes, int checkPoint)
    {
        // Same path as checkAvailability but with the exception flag set, so a shortfall throws
        // NotEnoughMemoryException.
        if (!isActive(1) ) {
            return; // MEMORY_CHECK_NOT_ACTIVATED
        }
        assureAvailabilityInternal(minimumFreeMemoryInBytes, true, 0, checkPoint);
    }
    
    /**
     * Megabyte form of assureAvailability; MB below 2048 keeps the int byte product positive.
     */
    public static void assureAvailabilityMb(int MB, int checkPoint)
    {
        if (!isActive(1) ) {
            return; // MEMORY_CHECK_NOT_ACTIVATED
        }
        assureAvailability(MB * 1024 * 1024, checkPoint);
    }
        
    /**
     * Runs a memory Check of a checkPoint
     * @param memoryCheckPoint
     */
    public static void assureCheckPoint(int memoryCheckPoint) {
        if (!isActive(memoryCheckPoint) ) {
            return; // MEMORY_CHECK_NOT_ACTIVATED
        }
        // Starts the try count at 0, which allows the private overload one retry after a
        // one-second wait.
        assureCheckPoint(memoryCheckPoint, 0);
    }
    
    /**
     * Runs a memory check of a checkPoint, retrying until MAX_TRIES is reached.
     */
    private static void assureCheckPoint(int memoryCheckPoint, int tryNumber) {
        // Recomputes activity and level itself, since this method is also entered recursively on
        // retry.
        boolean active = isActive(memoryCheckPoint);
        int level = getAlertLevel();
        if (!active){
            return;
        }
        
        int actionsToApply = 0;
        switch (level)
        {
        case 1:
            actionsToApply = actionsLevel1;
            break;
        case 2:
            actionsToApply = actionsLevel2;
            break;
        case 3:
            actionsToApply = actionsLevel3;
            break;
        default:
            break;
        }

        // Takes a fresh sample if timePointMinMiliSeconds have passed, so the level read below
        // reflects current usage.
        if (active) {
            // RUN A NEW ACTIVE CHECK
            activeCheckRun();
        }
        
        // Potential memory is free memory plus an extension clamped at 0, so it is never negative
        // and a request of 0 bytes does not throw here.
        assureAvailabilityInternal(0, true, 0, memoryCheckPoint);
        
        
        // Level 0 ends the check without error; levels 1 to 3 go on to the spread and action
        // tests.
        level = getAlertLevel();

        actionsToApply = 0;
        switch (level)
        {
        case 1:
            actionsToApply = actionsLevel1;
            break;
        case 2:
            actionsToApply = actionsLevel2;
            break;
        case 3:
            actionsToApply = actionsLevel3;
            break;
        default:
            return; // MEMORY_CHECK_NOT_ACTIVATED
        }

        //check here delta between max and min for this zone...
        if ( level > 0 ) {
            // Spread between the window's highest and lowest ratio; a flat window at a raised
            // level throws. With minimum deltas "5,5,5" at level 1, a minimum of 60 and maximum of
            // 75 give 15 and pass, while 72 and 75 give 3 and throw.
            long delta = (lastCheckResult[7] - lastCheckResult[6]);            
            switch (level) {
            case 1:
                if (delta <= minimumDelta[0]) {
                    activeCheckRun();
                    printMemory();
                    throw new NotEnoughMemoryException(memoryCheckPoint, level);
                }
                break;
                
            case 2:
                if (delta <= minimumDelta[1]) {
                    activeCheckRun();
                    printMemory();
                    throw new NotEnoughMemoryException(memoryCheckPoint, level);
                }
                break;                    
            case 3:
                if (delta <= minimumDelta[2]) {
                    activeCheckRun();
                    printMemory();
                    throw new NotEnoughMemoryException(memoryCheckPoint, level);
                }
                break;                    
            default:
                break;
            }
            
        }
        

        // When the level's action mask holds the checkpoint, the first pass throws if checkActive
        // also holds it and otherwise waits one second and retries. The retry (tryNumber 1) throws
        // if the rule still applies.
        if ( (actionsToApply & memoryCheckPoint) == memoryCheckPoint) {
            if (tryNumber >= MAX_TRIES) {
                activeCheckRun();
                printMemory();
                throw new NotEnoughMemoryException(memoryCheckPoint, level);
            }
        
            if ( (checkActive & memoryCheckPoint) == memoryCheckPoint) {
                activeCheckRun();
                printMemory();
                throw new NotEnoughMemoryException(memoryCheckPoint, level);                
            }

            
            // An interrupted wait throws at once instead of retrying.
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                activeCheckRun();
                printMemory();
                throw new NotEnoughMemoryException(memoryCheckPoint, level);
            }
            assureCheckPoint(memoryCheckPoint, tryNumber + 1);            
        }
    }    
    
    
    
    /**
     * This function returns the new capacity. If the capacity is higher than 
     * the old capacity, then the function will in any case check for the memory left. 
     *  
     * @param addLength
     * @param capacity
     * @param currentLength
     * @param extensionCalculation
     * @return
     */
    public static int assureMemory(int addLength, int capacity, int currentLength, int extensionCalculation, int checkPoint)
    {
        // Returns Integer.MAX_VALUE when inactive, the caller's extensionCalculation when growth
        // is needed, or else the unchanged capacity. Example: capacity 100, current 90 and add 20
        // give 110, so extensionCalculation + 100 bytes must be available.
        if (!isActive(1)) {
            return Integer.MAX_VALUE; // MEMORY_CHECK_NOT_ACTIVATED
        }
        
        int newLength = currentLength + addLength;
        if (capacity < newLength)
        {
            int newCapa = extensionCalculation;
            // A try number above MAX_TRIES forces a fresh sample and skips the wait, so a
            // shortfall goes straight to processResult and throws.
            assureAvailabilityInternal(newCapa + capacity, true, MAX_TRIES+1, checkPoint);
            return newCapa;
        }
        return capacity;
    }

    /**
     * 
     * @param newCapaInBytes
     * @param throwExceptionIfNotEnough
     * @param tryNumber
     * @param checkPoint
     */
    private static void assureAvailabilityInternal(int newCapaInBytes, boolean throwExceptionIfNotEnough, int tryNumber, int checkPoint)
    {
        // Compares the requested bytes with potential memory, which is free heap plus the room the
        // heap can still grow, less reserved memory.
        if (!isActive(1) ) {
            return; // MEMORY_CHECK_NOT_ACTIVATED
        }
        
        // Retries take a new sample first. It is recorded only if timePointMinMiliSeconds have
        // passed, so with the 3000 ms default a retry after the one-second wait can see the same
        // figures.
        if (tryNumber > 0) {
            activeCheckRun();
        }
        
        long[] result = getLastResult();
        if (result[0] < newCapaInBytes)
        {
            // With MAX_TRIES at 1, the first shortfall waits one second and retries once; the
            // second shortfall goes to processResult.
            if (tryNumber < MAX_TRIES)
            {
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    // On interruption with the exception flag set, processResult throws; without
                    // the flag the retry still follows.
                    processResult(newCapaInBytes, throwExceptionIfNotEnough, result[0], checkPoint);                    
                }
                assureAvailabilityInternal(newCapaInBytes, throwExceptionIfNotEnough, tryNumber + 1, checkPoint);
            }
            else
            {
                processResult(newCapaInBytes, throwExceptionIfNotEnough, result[0], checkPoint);
            }
        }
    }

    /**
     * 
     * @return a copy of the last check result
     */
    public static long[] getLastResult() {
        if (!isActive(1)) {
            return new long[15]; // MEMORY_CHECK_NOT_ACTIVATED
        }
        // Always returns a new 15-element array, all zeros when inactive. A recorded sample fills
        // only the first 12 entries, so the rest stay 0.
        long[] retAr = new long[15];
        synchronized (MONITOR_LOCK)
        {
            for (int i=0;i< lastCheckResult.length; i++) {
                retAr[i] = lastCheckResult[i];
            }
        }
        return retAr;
    }
    
    /**
     * Triggers a new memory check run.
     * It will check if minimum time has passed since last check
     */
    public static void activeCheck() {
        // Uses the plain checkActive test, so the current level's action masks play no part here.
        if (!isActive()) {
            return; // MEMORY_CHECK_NOT_ACTIVATED
        }
        activeCheckRun();
    }
        
    /**
     * Performs the active memory check.
     */
    private static void activeCheckRun()
    {
        long current = System.currentTimeMillis();
        synchronized (MONITOR_LOCK)
        {
            // Cheap throttle before querying Runtime; updateLongRunningStats repeats the test
            // under the lock.
            if ((current - startTime) < timePointMinMiliSeconds)
                return;
        }

        // POTENTIAL HEAP SIZE IS THE
        // EXTENSION MEMORY DUE TO JAVA HEAP AVAILABLE AND FREE HEAP
        long freeMemory = Runtime.getRuntime().freeMemory();
        long maxMemory = Runtime.getRuntime().maxMemory();
        long totalMemory = Runtime.getRuntime().totalMemory();
        long usedMemory = totalMemory - freeMemory;
        // Keeps the extension from going negative when the reported maximum is below the current
        // total.
        if (maxMemory < totalMemory) maxMemory = totalMemory;
        // Room the heap can still grow, less reserved bytes, clamped at 0. Example: max 1024 MB,
        // total 512 MB, free 112 MB and reserved 100 MB give an extension of 412 MB and a
        // potential of 524 MB.
        long extensionMemory = maxMemory - totalMemory - reservedMemory;
        if (extensionMemory < 0)
        {
            extensionMemory = 0;
        }
        long potentialMemory = freeMemory + extensionMemory;

        // Used share of the usable maximum; the example above gives 100 * 400 / 924 = 43.
        int usedRatio = (int) (100.0* ((double)usedMemory / (double)(maxMemory-reservedMemory)));
        
        // The cap keeps ratios at most 100, which is why the default 101 thresholds are never
        // reached.
        if (usedRatio > 100) usedRatio = 100;


        updateLongRunningStats(potentialMemory, usedRatio, freeMemory, totalMemory,
                maxMemory, usedMemory);
    }

    /**
     * Updates the main array with the memory check refult.
     * @param potentialMemory
     * @param usedRatio
     * @param freeMemory
     * @param totalMemory
     * @param maxMemory
     * @param usedMemory
     */
    private static void updateLongRunningStats(long potentialMemory, int usedRatio, long freeMemory,
            long totalMemory, long maxMemory, long usedMemory) {
        long current = System.currentTimeMillis();        
        synchronized (MONITOR_LOCK)
        {
            if ((current - startTime) < timePointMinMiliSeconds)
                return;
        }         
        
        
        int removeIndexMin = -1;
        int removeIndexMax = -1;
        
        int ratioCount = 1;
        int ratioLastCount = 1;    
        int adjustmentPoint = 0;
        synchronized (MONITOR_LOCK)
        {
            
            // Tested again in the same locked block that moves startTime, so of two threads that
            // passed the earlier tests, only the first records a sample.
            if ((current - startTime) < timePointMinMiliSeconds)
                return;
            
            // Seeds all statistics with the new ratio. The values stay at the current ratio when
            // the loop sees no other samples, and the average counts the new ratio once.
            ratio = usedRatio;
            maxRatio = ratio;
            minRatio = ratio;
            medRatio = ratio;
            
            maxRatioLast = ratio;
            minRatioLast = ratio;
            medRatioLast = ratio;
            
            startTime = current;
            
            MemoryStats memoryStats = null;
            
            // INTERMEDIATE PARAMETERS
            int size = lastStats.size();
            // A full window drops its oldest sample and reuses that object for the new ratio.
            boolean removedIfFull = (size >= timePointNumber);
            if (removedIfFull) {
                memoryStats = lastStats.remove(0);
            }
            
            if (memoryStats == null) {
                memoryStats = new MemoryStats(usedRatio);                
            } else {
                memoryStats.reset(usedRatio);
            }
            lastStats.add(memoryStats);
            size = lastStats.size();
            
            // Visits every sample except the oldest remaining one and the newest, which is already
            // in the seeds. The average takes only samples that are neither the running minimum
            // nor the running maximum when seen: seed 50 followed by 40, 60 and 45 gives min 40,
            // max 60 and average (50 + 45) / 2 = 47.
            for (int i = LAST_CHECK_RATIO; i < size - 1; i++) {
                  MemoryStats memoryStat = lastStats.get(i);
                  int ratioStat = memoryStat.getRatio();
                
                  maxRatio = Math.max(maxRatio, ratioStat);
                  minRatio = Math.min(minRatio, ratioStat);
                  if ( (ratioStat != minRatio) && (ratioStat != maxRatio) ) {
                      medRatio += ratioStat;
                      ratioCount++;
                  }
    
                  // In a full window, the first early sample equal to the previous maximum and the
                  // first equal to the previous minimum are marked for removal and left out of the
                  // recent statistics.
                  if (removedIfFull && i <= timePointNumberPercent) {
                      if ( (removeIndexMax == -1) && (ratioStat == lastCheckResult[7]) ) {
                          removeIndexMax = i;
                          continue;
                      }
                      if ( (removeIndexMin == -1) && (ratioStat == lastCheckResult[6]) ) {
                          removeIndexMin = i;
                          continue;
                      }
                  }
    
                  // Recent statistics cover only indexes from timePointNumberLastPercent up, and
                  // only when the window is full.
                  if (removedIfFull && i >= timePointNumberLastPercent) {
                      maxRatioLast = Math.max(maxRatioLast, ratioStat);
                      minRatioLast = Math.min(minRatioLast, ratioStat);
                      if ( (ratioStat != minRatioLast) && (ratioStat != maxRatioLast) ) {
                          medRatioLast += ratioStat;
                          ratioLastCount++;
                      }
                  }
            }
            
            // Up to two extra removals shrink the window below timePointNumber. Later samples are
            // then appended without dropping the oldest until the window fills again.
            if (removeIndexMax != -1) {
                lastStats.remove(removeIndexMax);
            }
            
            if(removeIndexMin != -1) {
                lastStats.remove(removeIndexMin);
            }
            
            if (ratioCount > 1) {
                medRatio = medRatio / ratioCount;    
            }
            
            // With recent samples averaged, the overall average becomes the mean of the two, so 47
            // and 71 give 59. Otherwise the recent values copy the overall ones.
            if (ratioLastCount > 1) {
                medRatioLast = medRatioLast / ratioLastCount;
                medRatio = (medRatio + (1 * medRatioLast)) / 2;
            } else {
                //set minRatioLast, maxRatioLast and medRatioLast from the overall values
                medRatioLast = medRatio;
                minRatioLast = minRatio;
                maxRatioLast = maxRatio;
                
            }
            
            
            // Stored before the checks below, because getAlertLevelForHeapPercentage reads the
            // levels from this array.
            lastCheckResult = new long[] { potentialMemory, usedRatio, freeMemory, totalMemory, maxMemory, usedMemory, minRatio, maxRatio, medRatio, minRatioLast, maxRatioLast, medRatioLast };
            
            // if the alert levels of the average and of the recent minimum differ by more than one
            // then uses the recent average
            int level = getAlertLevelForHeapPercentage(8);
            int levelMax = getAlertLevelForHeapPercentage(9);
            // Example with levels 70,80,90: an average of 65 (level 0) against a recent minimum of
            // 92 (level 3) differ by 3, so the recent average replaces the overall one.
            if (Math.abs(levelMax - level) > 1){
                medRatio = medRatioLast;
                lastCheckResult = new long[] { potentialMemory, usedRatio, freeMemory, totalMemory, maxMemory, usedMemory, minRatio, maxRatio, medRatio, minRatioLast, maxRatioLast, medRatioLast };
                adjustmentPoint = 1;
            }
            
            // if the current ratio is at least the recent average and the recent maximum exceeds
            // the highest alert level by more than timePointMaxLevel, then uses the recent maximum
            if ( (usedRatio >= medRatioLast) && (maxRatioLast > (alertLevels[2] + timePointMaxLevel))) {
                // Example: a third level of 90 with timePointMaxLevel 2 needs a recent maximum
                // above 92, such as 93, while the current ratio is at least the recent average.
                medRatio = maxRatioLast;
                medRatioLast = maxRatioLast;
                lastCheckResult = new long[] { potentialMemory, usedRatio, freeMemory, totalMemory, maxMemory, usedMemory, minRatio, maxRatio, medRatio, minRatioLast, maxRatioLast, medRatioLast };
                adjustmentPoint = 2;
            }
        }
        
        // Printed after the lock is released. adjustmentPoint shows which override, 1 or 2, fired
        // last, or 0 for none.
        printMemoryStats(lastCheckResult, adjustmentPoint);
        return;        
    }
    
    /**
     * This function prints the result of the last Check Run on BiConsole output
     */
    private static void printMemory() {
        if (!isActive(1) ) {
            return; // MEMORY_CHECK_NOT_ACTIVATED
        }

        printMemoryStats(getLastResult(), 0);
    }
    
    /**
     * 
     * @param potentialMemory
     * @param adjustmentPoint
     */
    private static void printMemoryStats(long[] potentialMemory, int adjustmentPoint) {
        // Receives the whole result array despite the parameter name. Bytes are cut to whole
        // megabytes, and used is total minus free in megabytes, so it can differ by one from the
        // recorded used bytes.
        int toMb = 1024 * 1024; 
        long freeMemory = potentialMemory[2] / toMb;
        long maxMemory = potentialMemory[4] / toMb;
        long totalMemory = potentialMemory[3] / toMb;
        long used = totalMemory - freeMemory;
        // Output appears only while BiConsole is on.
        if (BiConsole.isOn()){
            BiConsole.out.println("__MEMORY [MAX/TOTAL/FREE/POTENTIAL/USED/'RATIO/MIN/MAX/*MED/MIN/MAX/*MED/?ADJ] | "
                    + maxMemory + " | " + totalMemory + " | " + freeMemory + " | " + (potentialMemory[0] / toMb) + " | " + used + " | " + potentialMemory[1] + " % | "
                    + potentialMemory[6] + " % | " + potentialMemory[7] + " % | " + potentialMemory[8] + " % | "
                    + potentialMemory[9] + " % | " + potentialMemory[10] + " % | " + potentialMemory[11] + " % | "
                    + adjustmentPoint ); 
        }
    }
    
    /**
     * 
     * @param newCapa
     * @param throwExceptionIfNotEnough
     * @param potentialMemory
     * @param checkPoint
     * @return
     */
    private static long processResult(int newCapa, boolean throwExceptionIfNotEnough, long potentialMemory, int checkPoint)
    {
        // Negative when short: 50 MB of potential against 80 MB requested gives -30 MB.
        long missingMemory = potentialMemory - newCapa;
        // Printed without the BiConsole.isOn test that printMemoryStats applies.
        BiConsole.out.println("Estimation capacity required: " + newCapa / 1024 / 1024 + " MB, still free " + potentialMemory / 1024 / 1024 + " MB, left after " + ((potentialMemory - newCapa) / 1024 / 1024 )+ " MB" );
        // Takes a fresh sample first, so the exception carries the current alert level.
        if (throwExceptionIfNotEnough)
        {
            activeCheckRun();
            printMemory();
            throw new NotEnoughMemoryException(checkPoint, getAlertLevel());
        }
        return missingMemory;
    }

    
    /**
     * Compares the percentage chosen by timePointType against alertLevels; an unknown type keeps
     * index 8.
     */
    private static int getAlertLevel() {
        // DEFAULT ALERT LEVEL
        int index = 8;
        switch (timePointType) {
        case 0:
            // minRatio[6]
            index = 6;
            break;
        case 1:
            // medRatio[8]
            index = 8;
            break;
        case 2:
            // maxRatio[7]
            index = 7;    
            break;
        default:
        }
            
        return getAlertLevelForHeapPercentage(index);
    }
    
    /**
     * Returns the raw percentage behind the alert level, using the same index choice as
     * getAlertLevel.
     */
    public static int getMeasuredValue() {
        // DEFAULT ALERT LEVEL VALUE
        int index = getAlertLevelIndex();
        return getReportedPercentage(index);
    }
    
    
    private static int getAlertLevelIndex() {
        // DEFAULT ALERT LEVEL VALUE
        int index = 8;
        switch (timePointType) {
            case 0: {
                // minRatio[6]
                index = 6;
                break;
            }
            case 1: {
                // medRatio[8]
                index = 8;
                break;
            }
            case 2: {
                // maxRatio[7]
                index = 7;              
                break;
            }
            default: {
            }
        }
        return index;
    }
    
    /**
     * The highest threshold reached wins: with levels 70,80,90, a value of 85 gives 2, 90 gives 3
     * and 69 gives 0. Before the first sample all entries are 0, which gives level 0 for positive
     * thresholds.
     */
    private static int getAlertLevelForHeapPercentage(int index) {
        final int theLevel2 = alertLevels[2];
        final int theLevel1 = alertLevels[1];
        final int theLevel0 = alertLevels[0];
        // potentialMemory | ratio | freeMemory | totalMemory | maxMemory | usedMemory
        long theResultLevel = -1;
        synchronized (MONITOR_LOCK){
            theResultLevel = lastCheckResult[index];
        }
        if (theResultLevel >= theLevel2)
            return 3;
        if (theResultLevel >= theLevel1)
            return 2;
        if (theResultLevel >= theLevel0)
            return 1;
        return 0;
    }

    private static int getReportedPercentage(int index) {
        final int theLevel2 = alertLevels[2];
        final int theLevel1 = alertLevels[1];
        final int theLevel0 = alertLevels[0];
        // potentialMemory | ratio | freeMemory | totalMemory | maxMemory | usedMemory
        long theResultLevel = -1;
        synchronized ( MONITOR_LOCK ){
            theResultLevel = lastCheckResult[index];
        }
        return (int) theResultLevel;
    }

    /**
     * Returns if active or not based on the Parameter checkActive
     * @return
     */
    public static boolean isActive()
    {
        
        // Unlike isActive(int), this ignores the alert level and the action masks.
        if (GLOBAL_OFF) {
            return false;
        }
        
        return checkActive > 0;
    }
    
    /**
     * This function is used internally to stop from executing memory check
     */
    public static void setOff() {
        // Only sets the switch; a later init with a set check bit clears it again.
        GLOBAL_OFF = true;
    }

    /**
     * 
     * @return serverNodeId
     */
    public static String getNodeId() {
        return serverNodeId;
    }

    /**
     * 
     * @return a text report of the current state and the original definition
     */
    public static String printRunToString() {
        // Builds the report under MONITOR_LOCK, so the window and the results come from the same
        // state. The nested getAlertLevel and getLastResult calls re-enter the same lock.
        String out = "";
        
        synchronized (MONITOR_LOCK) {
            out = out + "\r\n";
            out = out + "\r\n";        
            out = out + " Active : ";
            out = out + isActive();
            out = out + "\r\n";

            if (isActive()) {
                out = out + "\r\n";
                out = out + "\r\n";
                out = out + " Actual Alert Level \r\n";
                out = out + getAlertLevel();
                out = out + "\r\n";
    
                out = out + "\r\n";
                out = out + "\r\n";
                out = out + " Memory Check Array \r\n";
                // Window ratios are listed oldest first.
                for (int i = 0; i < lastStats.size(); i++) {
                    MemoryStats stat = lastStats.get(i);
                    out = out + i;
                    out = out + " : ";
                    out = out + stat.getRatio();
                    out = out + "\r\n";
                }
    
                out = out + "\r\n";
                out = out + "\r\n";
                out = out + " Memory Statistics\r\n";
    
                int toMb = 1024 * 1024; 
                long[] potentialMemory = getLastResult();
                long freeMemory = potentialMemory[2] / toMb;
                long maxMemory = potentialMemory[4] / toMb;
                long totalMemory = potentialMemory[3] / toMb;
                long used = totalMemory - freeMemory;
                out = out + "[MAX/TOTAL/FREE/POTENTIAL/USED/'RATIO/MIN/MAX/*MED/MIN/MAX/*MED/?ADJ] | "
                        + maxMemory + " | " + totalMemory + " | " + freeMemory + " | " + (potentialMemory[0] / toMb) + " | " + used + " | " + potentialMemory[1] + " % | "
                        + potentialMemory[6] + " % | " + potentialMemory[7] + " % | " + potentialMemory[8] + " % | "
                        + potentialMemory[9] + " % | " + potentialMemory[10] + " % | " + potentialMemory[11] + " % | "; 
                out = out + "\r\n";
            
                out = out + "\r\n";
                out = out + "\r\n";
                out = out + " Alert Levels \r\n";            
                out = out + "3: " + alertLevels[2] + "\r\n";
                out = out + "2: " + alertLevels[1] + "\r\n";
                out = out + "1: " + alertLevels[0] + "\r\n";
                
                out = out + "\r\n";
                out = out + "\r\n";
                // Masks are printed as decimal numbers, so "11" appears as 3; the 0 row is
                // checkActive.
                out = out + " Actions Defined \r\n";     
                out = out + "3: " + actionsLevel3 + "\r\n";
                out = out + "2: " + actionsLevel2 + "\r\n";
                out = out + "1: " + actionsLevel1 + "\r\n";
                out = out + "0: " + checkActive + "\r\n";
            }
            
            out = out + "\r\n";
            out = out + "\r\n";
            // Raw parameter strings as last given to init. They print as null before init, and the
            // reserved memory prints as 0.
            out = out + " Original Definition \r\n";            
            out = out + "\r\nNode Id: " + o_nodeId;
            out = out + "\r\nChecks Active (RSWR_MEMORY_CHECK_ACTIVE): " + o_checkActive;
            out = out + "\r\nTime Points (RSWR_JAVA_MEMORY_CHECK_POINTS): " + o_timePoints;
            out = out + "\r\nMinimum Delta (RSWR_JAVA_MEMORY_MIN_DELTA): " + o_minimumDelta;
            out = out + "\r\nReserved Memory (RSWR_JAVA_MEMORY_RESERVED): " + o_reservedMemoryMb;
            out = out + "\r\nAlert Levels (RSWR_JAVA_MEMORY_ALERT_LEVELS): " + o_alertLevels;
            out = out + "\r\nLevel 1 Actions (RSWR_JAVA_MEMORY_ACTIONS_L1): " + o_actionsLevel1;
            out = out + "\r\nLevel 2 Actions (RSWR_JAVA_MEMORY_ACTIONS_L2): " + o_actionsLevel2;
            out = out + "\r\nLevel 3 Actions (RSWR_JAVA_MEMORY_ACTIONS_L3): " + o_actionsLevel3;
        }
        return out;
    }

    /**
     * Sets NodeID
     * @param nodeId
     */
    public static synchronized void setNodeId(String nodeId)
    {
        // The method is already synchronized on the class, so this block re-enters the same lock
        // that init holds.
        synchronized (MemoryCheck.class)
        {
            serverNodeId = nodeId;
        }
    }

}
