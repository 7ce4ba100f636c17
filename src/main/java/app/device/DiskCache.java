/*
 * Keeps string values as files in one directory, named from the key's hash code, with caps on
 * total bytes and on file count. put replaces a key's file, then asks LimitedFileStore to make
 * room by deleting the entries with the oldest recorded time. get touches the file so it counts as
 * recently used, reads it, and drops it when its expiry header says it has run out. ExpiryUtil
 * reads an optional header in front of the value: a 13-digit millisecond timestamp, a '-', a
 * lifetime in seconds and a space. Instances are shared per directory and per process through the
 * static map.
 */
package app.device;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {
	
	/**
	 * All size and count accounting for this cache lives in this store.
	 */
	public LimitedFileStore store;
	
	/**
	 * Keys combine the absolute directory path with the process suffix, so each process opens its
	 * own instance for a directory.
	 */
	public static Map<String,DiskCache> instances = new HashMap<String,DiskCache>();
	
	public DiskCache(File cacheDir, long maxSize, int maxCount){
		// The directory is created before the store, whose background scan lists it; a directory
		// that cannot be made fails here.
		if(!cacheDir.exists() && !cacheDir.mkdirs()){
			throw new RuntimeException("can't make dirs in "+ cacheDir.getAbsolutePath());
		}
		store = new LimitedFileStore(cacheDir, maxSize, maxCount);
	}
	
	public static DiskCache open(File cacheDir){
		// Defaults to 50,000,000 bytes and, in effect, no limit on the count.
		return openWithLimits(cacheDir, 50 * 1000 * 1000, Integer.MAX_VALUE);
	}
	
	public boolean remove(String id){
		return LimitedFileStore.deleteEntry(store, id);
	}
	
	public static DiskCache openWithLimits(File cacheDir, long maxSize, int maxCount){
		// When an instance already exists, the limits passed in are ignored and the first caller's
		// limits stay.
		DiskCache cache = instances.get(cacheDir.getAbsoluteFile()+getProcessSuffix());
		if (cache == null) {
			cache = new DiskCache(cacheDir, maxSize, maxCount);
			instances.put(cacheDir.getAbsolutePath() + getProcessSuffix(), cache);
		}
		return cache;
	}
	
	public static String getProcessSuffix(){
		return "_"+ android.os.Process.myPid();
	}
	
	public void put(String id, String content){
		BufferedWriter writer = null;
		// Removing first drops the old file's size and count from the counters, so ensureCapacity
		// below counts the new file once.
		remove(id);
		File targetFile = LimitedFileStore.getFileForKey(store ,id);
		try {
			writer = new BufferedWriter(new FileWriter(targetFile) ,1024);
			writer.write(content);
		} catch (IOException e){
			e.printStackTrace();
		} finally {
			if (writer != null){
				try{
					writer.flush();
					writer.close();
				} catch (IOException e){
					e.printStackTrace();
				}
			}
			// The file is counted and stamped whenever it exists, even after a failed write, and
			// this is where older entries get evicted to make room.
			if (targetFile.exists()) LimitedFileStore.ensureCapacity(store, targetFile);
		}
	}
	
	public String get(String id){
		BufferedReader reader = null;
		char[] buffer = new char[1024];
		int count;
		String content = "";
		String result = null;
		
		// Touching stamps the file as just used, so reads keep an entry away from eviction.
		File f = LimitedFileStore.touchFile(store, id);
		if (f.exists()){
			try {
				reader = new BufferedReader(new FileReader(f));
				while ((count = reader.read(buffer)) != -1){
					content += new String(buffer, 0, count);
				}
				// Content without a valid header never expires and is returned whole.
				if (!ExpiryUtil.checkExpired(content)){
					result = ExpiryUtil.getValue(content);
				} else {
					try{
						reader.close();
					} catch (IOException e){
						e.printStackTrace();
					}
					// The reader is closed before the expired file is deleted; result stays null.
					remove(id);
				}
			} catch (IOException e){
				e.printStackTrace();
			} finally{
				if (reader != null){
					try{
						reader.close();
					} catch (IOException e){
						e.printStackTrace();
					}
				}
	
			}		
		}
		return result;
	}
	
	/**
	 * 文件存储
	 */
	public static class LimitedFileStore{
		
		public final long maxSize;
		public final int maxCount;
		/**
		 * Maps each tracked file to its last-use time in milliseconds, and the smallest value is
		 * the next eviction victim. Synchronized because the scan thread and callers write it
		 * concurrently.
		 */
		public final Map<File, Long> entryTimes = Collections.synchronizedMap(new HashMap<File, Long>());
		public final AtomicLong totalSize;
		public final AtomicInteger fileCount;
		public File directory;
		
		public LimitedFileStore(File directory ,long maxSize ,int maxCount){
			this.directory = directory;
			this.maxSize = maxSize;
			this.maxCount = maxCount;
			totalSize = new AtomicLong();
			fileCount = new AtomicInteger();
			// The scan runs on its own thread, so the counters can read low until it finishes.
			scanExistingFiles();
		}
		
	    public final boolean deleteKey(String id){
	        File f = getFileForKey(id);
	        long size = getFileSize(f);
	        // Counters change only for a tracked file, so deleting an unknown key leaves them
	        // alone; the result is File.delete's, false when no file was there.
	        if (entryTimes.remove(f) != null) {
	            totalSize.addAndGet(-size);
	            fileCount.addAndGet(-1);
	        }
	        return f.delete();
	    }
	    
	    public final void scanExistingFiles(){
	    	new Thread(new Runnable() {
				
				@Override
				public void run() {
			        int totalSize = 0, fileCount = 0;
			        File[] fs = directory.listFiles();
			        if (fs != null) {
			            for (File f : fs) {
			                // Files a put has already registered are skipped so they are not
			                // counted twice.
			                if (entryTimes.containsKey(f)) continue;
			                totalSize += getFileSize(f);
			                fileCount++;
			                entryTimes.put(f, f.lastModified());
			            }
			            // Totals are added once after the loop with addAndGet, so counts made by
			            // concurrent puts are kept.
			            getTotalSizeCounter(LimitedFileStore.this).addAndGet(totalSize);
			            getFileCountCounter(LimitedFileStore.this).addAndGet(fileCount);
			        }
				}
			}).start();
	    }
	    
	    public final void ensureCapacityFor(File f){
	    	
	    	// limit is the count after adding this file. With maxCount 3 and 3 files, limit 4
	    	// evicts one, the count drops to 2 and limit becomes 3, so the loop stops; the count
	    	// then goes back to 3.
	    	int limit = fileCount.get() + 1;
	        while (limit > maxCount) {
	            long removedSize = evictOldest();
	            totalSize.addAndGet(-removedSize);
	            limit = fileCount.addAndGet(-1) + 1;
	        }
	        fileCount.addAndGet(1);
	        
	        long fileSize = getFileSize(f);
	        long currentSize = totalSize.get();
	        // Evicts by age until the new file fits or nothing tracked is left; a file larger than
	        // maxSize empties the tracked entries and is still kept.
	        while (currentSize + fileSize > maxSize && !entryTimes.isEmpty()) {
	        	long removedSize = evictOldest();
	            currentSize = totalSize.addAndGet(-removedSize);
	        }
	        totalSize.addAndGet(fileSize);
	        
	        long now = System.currentTimeMillis();
	        f.setLastModified(now);
	        // Stamped last, so it becomes the newest entry and is evicted after every older one.
	        entryTimes.put(f,now);
	    }
	    
	    public final File touchFile(String id){
	    	File f = getFileForKey(id);
	        long now = System.currentTimeMillis();
	        f.setLastModified(now);
	        if (entryTimes.containsKey(f)) entryTimes.put(f, now);
	        return f;
	    }
	    
	    public final File getFileForKey(String id){
	    	// The file name is the decimal hash code, so keys with equal hash codes share one
	    	// file.
	    	return new File(directory, "" + id.hashCode());
	    }
	    
	    public final long getFileSize(File f){
	    	return f.length();
	    }
	    
	    public final long evictOldest(){
	        // With nothing tracked, 0 is returned and callers subtract nothing.
	        if (entryTimes.isEmpty())  return 0;
	        File oldest = null;
	        long oldestTime = 0L;
	        Set<Map.Entry<File, Long>> entries = entryTimes.entrySet();
	        // Iterating a view of a Collections.synchronizedMap needs a lock on the map itself.
	        synchronized (entryTimes) {
	            for (Map.Entry<File, Long> entry : entries) {
	                if (oldest == null) {
	                    oldest = entry.getKey();
	                    oldestTime = entry.getValue();
	                    continue;
	                }
	                Long t = entry.getValue();
	                if (t < oldestTime) {
	                    oldest = entry.getKey();
	                    oldestTime = t;
	                }
	            }
	        }
	        // The size is read before deleting, since a deleted file reports length 0; the caller,
	        // not this method, subtracts it from totalSize.
	        long fileSize = getFileSize(oldest);
	        oldest.delete();
	        entryTimes.remove(oldest);
	        return fileSize;
	    }
	    
	    public static boolean deleteEntry(LimitedFileStore c, String id){
	    	return c.deleteKey(id);
	    }
	    
	    public static File touchFile(LimitedFileStore c, String id){
	    	return c.touchFile(id);
	    }
	    
	    public static AtomicLong getTotalSizeCounter(LimitedFileStore c){
	    	return c.totalSize;
	    }
	    public static AtomicInteger getFileCountCounter(LimitedFileStore c){
	    	return c.fileCount;
	    }
	    
	    public static File getFileForKey(LimitedFileStore c, String id){
	    	return c.getFileForKey(id);
	    }
	    
	    public static long getFileSize(LimitedFileStore c, File f){
	    	return c.getFileSize(f);
	    }
	    
	    public static void ensureCapacity(LimitedFileStore c, File f) {
	    	c.ensureCapacityFor(f);
	    }
	    
	    public static Map getEntryTimes(LimitedFileStore c) {
	    	return c.entryTimes;
	    }
	}
	
	public static  class ExpiryUtil {
	 
	    public static boolean checkExpired(String value){
	        return ExpiryUtil.isExpired(value);
	    }
	  
	    /**
	     * 检查是否过期
	     */
	    public static boolean isExpired(byte[] bytes){
	        boolean expired = false;
	        String[] values = parseHeader(bytes);
	        if (values != null && values.length == 2){
	            String timeStamp = values[0];
	            // Leading zeros are stripped before the timestamp is parsed.
	            while (timeStamp.startsWith("0")){
	                timeStamp = timeStamp.substring(1);
	            }
	            long time = Long.valueOf(timeStamp);
	            long lifeSeconds = Long.valueOf(values[1]);
	            // Expired once now passes the stored time plus the lifetime, e.g. time
	            // 1000000000000 with lifetime 60 expires after 1000000060000.
	            expired = (System.currentTimeMillis() > (time + lifeSeconds * 1000));
	        }
	        return expired;
	    }
	 
	  
	    /**
	     * 检查是否过期
	     */
	    public static boolean isExpired(String value) {
	        return ExpiryUtil.isExpired(value.getBytes());
	    }
	  
	    public static String getValue(String value) {
	        return ExpiryUtil.stripHeader(value);
	    }
	  
	  
	    public static String stripHeader(String value) {
	        if (value != null && ExpiryUtil.isValidHeader(value.getBytes())) {
	            // Drops everything up to and including the first space, leaving the stored value.
	            value = value.substring(value.indexOf(' ') + 1);
	        }
	        return value;
	    }
	  
	    public static boolean isValidHeader(byte[] bytes){
	        // Requires '-' at index 13, right after 13 timestamp digits, and the first space after
	        // index 14 so the lifetime has at least one character; 15 bytes or fewer never
	        // qualify.
	        return (bytes != null && bytes.length > 15 && bytes[13] == '-' && ExpiryUtil.indexOfChar(bytes, ' ') > 14);
	    }
	  
	    /**
	     * 分解过期时间的前缀
	     */
	    public static String[] parseHeader(byte[] bytes){
	        if (ExpiryUtil.isValidHeader(bytes)) {
	            // Bytes 0 to 12 are the timestamp, and bytes from 14 up to the first space are the
	            // lifetime in seconds.
	            return new String[]{new String(ExpiryUtil.copyRange(bytes, 0, 13)),
	                    new String(ExpiryUtil.copyRange(bytes, 14, ExpiryUtil.indexOfChar(bytes, ' ')))};
	        }
	        return null;
	    }
	  
	    public static byte[] copyRange(byte[] original, int from, int to){
	        int newLength = to - from;
	        if (newLength < 0) {
	            throw new IllegalArgumentException(from + " > " + to);
	        }
	        byte[] copy = new byte[newLength];
	        // Copies no more than the source holds past from; any rest of the new array stays
	        // zero.
	        System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
	        return copy;
	    }
	  
	    public static int indexOfChar(byte[] bytes, char c){
	        // Compares each byte with the char, so only single-byte characters such as ' ' and '-'
	        // are found.
	        for(int i = 0; i < bytes.length; i ++){
	            if(bytes[i] == c){
	                return i;
	            }
	        }
	        return -1;
	    }
	}
	
}
