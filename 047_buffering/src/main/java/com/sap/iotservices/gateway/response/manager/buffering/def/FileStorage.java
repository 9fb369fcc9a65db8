/*
 * Stores serialized responses on disk in a per-storage directory with one subdirectory per
 * priority, where each file holds a run of length-prefixed records. An in-memory map of
 * per-priority file queues, rebuilt from disk at construction, tracks files oldest first by their
 * millisecond-timestamp names. add splits a list of records into files capped near maxFileSize,
 * get reads whole files back and deletes them, and clean drops the oldest files. These methods
 * synchronize on the storage and then on the queue of the priority involved.
 */
package com.sap.iotservices.gateway.response.manager.buffering.def;

import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.response.manager.buffering.IResponseStorage;
import com.sap.iotservices.gateway.response.manager.impl.ResponseManager;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>{@link IResponseStorage} that keeps buffered items in files, one directory per priority.</p>
 */
public class FileStorage implements IResponseStorage {

	// ----------------------------------------------------------------------------
	// Attributes
	// ----------------------------------------------------------------------------
	private final static Logger LOGGER = LoggerFactory.getLogger(FileStorage.class);
	
	/**
	 * Maps each priority to its files in read order; get removes a priority's entry once its queue
	 * is empty, and isEmpty() looks only at whether any entry remains.
	 */
	private EnumMap<priorityCode, Queue<File>> fileMap = new EnumMap<priorityCode, Queue<File>>(priorityCode.class);
		
	private String path;
	private long maxBufferingSize;
	private int saturation;
	/**
	 * Size limit for each file: the configured dimension multiplied by 1024. It is set as a field
	 * initializer, before the constructor body runs.
	 */
	private int maxFileSize = 1024 * ResponseManager.getConfig().getGatewayBuffering().getMaxFileDimension();
	private String name;
	
	public FileStorage(String name) {
		this.saturation = ResponseManager.getConfig().getGatewayBuffering().getSaturation();
		this.maxBufferingSize = ResponseManager.getConfig().getGatewayBuffering().getMaxDisk();
		this.name = name;
		// Files are placed in the user directory under Buffering, then the storage name, then the
		// priority's string form.
		this.path = FilePathUtils.USER_DIR + File.separator + "Buffering" + File.separator + name + File.separator;
		initialize();
	}


	/**
	 * Picks up files left from earlier runs so that their data is read back after a restart;
	 * priorities without files get no map entry.
	 */
	private void initialize() {
		File[] files;
		for (priorityCode priority : priorityCode.values()) {
			files = getStoredFiles(priority);
			if (! Plat1CommonUtils.isNullOrEmpty(files)) {
				Queue<File> queue = fileMap.get(priority);
				if (queue == null) {
					queue = new LinkedBlockingQueue<File>();
					fileMap.put(priority, queue);
				}
				for (File file : files) {
					queue.add(file);
				}
			}
		}
	}

	private File[] getStoredFiles(priorityCode priority) {
		File[] files = null;
		String dirPath = path + priority;
		File dir = new File(FilePathUtils.sanitizePath(dirPath));
		if (dir.exists()) {
			files = dir.listFiles();
			if (files != null && files.length > 0) {
				LOGGER.info("Found " + files.length + " buffered files for priority " + priority);
				// Sorting by pathname keeps timestamp-named files oldest first, as long as the
				// names have the same length.
				Arrays.sort(files);
			}
		}
		return files;
	}

	@Override
	public synchronized boolean isEmpty() {				
		return fileMap.isEmpty();
	}
			
	
	@Override
	public synchronized boolean isEmpty(priorityCode priority) {
		// A priority with no entry counts as empty.
		if (fileMap.containsKey(priority)) {
			Queue<File> queue = fileMap.get(priority);
			return queue.isEmpty();
		}

		return true;
	}

	@Override
	public synchronized List<byte []> get(priorityCode priority, int chunks) {
		List<byte []> items = new ArrayList<byte[]>();	
		File file;		
		
		Queue<File> files = fileMap.get(priority);
		if (files == null) {
			return items;
		}

		synchronized (files) {
			for (int i = 0; i < chunks; i++) {
				file = files.poll();
				if (file == null) {
					break;
				}
				items.addAll(readBytes(file));
				if (file.delete()) {
					LOGGER.debug("File " + file.getAbsolutePath() + " was deleted");
				}
			}

			// Removing the emptied entry is what lets isEmpty() become true, which sends the
			// ReadThread back to waiting.
			if (files.isEmpty()) {
				fileMap.remove(priority);
				LOGGER.info("File storage for priority " + priority + " is now empty");
			}

			return items;
		}
	}
	
	@Override
	public void add(Map<priorityCode, List<byte []>> priorityMap) {
		// Priorities are written in priorityCode declaration order; priorities absent from the map
		// are skipped.
		for (priorityCode priority : priorityCode.values()) {
			if (priorityMap.containsKey(priority)) {
				add(priority, priorityMap.get(priority));
			}
		}
	}

	@Override
	public synchronized void add(priorityCode priority, List<byte []> bytes) {		
		String dirPath = path + priority;
		File dir = new File(FilePathUtils.sanitizePath(dirPath));
		// The priority directory is created on demand. A failed mkdirs is only logged, and the
		// writes below then fail and hit the progress check.
		if (!dir.exists()) {
			boolean res = dir.mkdirs();
			if(!res) {
				LOGGER.error("Not able to create directory " + dir.getPath());
			}
		}
	
		// Copying into a queue lets writeBytes use up items across several files without changing
		// the caller's list.
		Queue<byte[]> bytesQueue = new LinkedBlockingQueue<byte []>(bytes);
		LOGGER.info("Writing " + bytesQueue.size() + " items of priority " + priority + " to file system");
		// A priority without an entry gets a new queue, which goes into the map only if at least
		// one file was written.
		Queue<File> files = fileMap.get(priority);
		if (files == null) {
			files = new LinkedBlockingQueue<File>();
		}
		
		synchronized (files) {
			while (!bytesQueue.isEmpty()) {
				// The file name is the current time in milliseconds, moved past any existing file so
				// that two files written in the same millisecond get different names.
				long stamp = new Date().getTime();
				File target = new File(FilePathUtils.sanitizePath(dirPath + File.separator + Long.toString(stamp)));
				while (target.exists()) {
					target = new File(FilePathUtils.sanitizePath(dirPath + File.separator + Long.toString(++stamp)));
				}
				LOGGER.debug("Writing to file " + target.getAbsolutePath());
				// If a pass writes no item, looping again would repeat forever, so the remaining
				// items are dropped with an error.
				int pending = bytesQueue.size();
				writeBytes(target, bytesQueue);
				// A file that exists is queued even if writing it stopped part way through.
				if (target.exists()) {
					files.add(target);
				}
				if (bytesQueue.size() == pending) {
					LOGGER.error("Not able to write " + pending + " items of priority " + priority + " to file system");
					break;
				}
			}
	
			if (!files.isEmpty()) {
				fileMap.put(priority, files);
			}
		}
	}

	@Override
	public synchronized int size() {
		// Counts files across all priorities, not records.
		int size = 0;
		for (priorityCode priority : priorityCode.values()) {
			Queue<File> files = fileMap.get(priority);
			if (files != null) {
				synchronized (files) {
					size += files.size();
				}
			}
		}
		return size;  
	}

	private void writeBytes(File target, Queue<byte[]> bytes) {
		try (FileOutputStream destination = new FileOutputStream(target)) {
			// The poll runs only after a write succeeds, so an item whose write throws stays at
			// the head of the queue and add sees that no progress was made.
			for (int size = 0; checkSize(size, bytes); bytes.poll()) {
				size += write(bytes.peek(), destination);
			}
		} catch (Exception e) {
			LOGGER.error("Exception while writing to file: " + e.getMessage(), e);
		}
	}

	/**
	 * Decides whether the next record still fits: with maxFileSize 1024 and 600 bytes already
	 * written, a 500-byte record goes to the next file, while a record larger than 1024 still goes
	 * alone into an empty file. size includes the length prefixes, but the check adds only the
	 * data length.
	 */
	private boolean checkSize(int size, Queue<byte[]> bytes) {
		byte[] arr = bytes.peek();
		if (arr == null) {
			return false;
		}
		// An empty file always takes at least one item
		return size == 0 || size + arr.length < maxFileSize;
	}

	private int write(byte[] bytes, FileOutputStream destination) throws IOException {
		// Each record is the converter's encoding of its length followed by the data; the returned
		// count includes both.
		byte[] size = ResponseManager.getByteConverter().longToByteArray(bytes.length);
		destination.write(size);
		destination.write(bytes);
		return size.length + bytes.length;
	}

	private List<byte[]> readBytes(File file) {

		int offset = 0;
		byte[] objectBytes;
		List<byte []> list = new ArrayList<byte[]>();
		// Records are read until the bytes consumed reach the file length, each record counting
		// its data plus an Integer.BYTES prefix.
		long size = file.length();

		try (FileInputStream source = new FileInputStream(file)) {
			while (offset < size) {
				objectBytes = readObject(source);
				list.add(objectBytes);
				offset += objectBytes.length + Integer.BYTES;
			}
			return list;
		} catch (Exception e) {
			LOGGER.error("Exception while reading from file: " + e.getMessage(), e);
		}
		// A read error keeps the items already read from the file.
		return list;
	}

	private byte[] readObject(FileInputStream source) throws IOException {
		// Reads an Integer.BYTES prefix, decodes it as the record length, then reads that many
		// data bytes.
		byte[] objectSizeBytes = new byte[Integer.BYTES];
		source.read(objectSizeBytes, 0, objectSizeBytes.length);
		int objectSize = (int) ResponseManager.getByteConverter().byteArrayToLong(objectSizeBytes, 0);
		byte[] objectBytes = new byte[objectSize];
		source.read(objectBytes, 0, objectSize);
		return objectBytes;
	}

	@Override
	public boolean sizeExceeded() {
		// Divides before multiplying: maxDisk 1,000,050 with saturation 90 gives 10,000 × 90 =
		// 900,000 bytes.
		long max = (maxBufferingSize/100)*saturation;
		// Adds up the lengths of the files inside each priority directory, two levels below the
		// storage directory; this method does not take the storage lock.
		File home = new File(path);
		long total = 0;
		if (home.listFiles() != null) {
			for (File child : home.listFiles()) {
				if (child.listFiles() != null) {
					for (File nephew : child.listFiles()) {
						total += nephew.length();
					}
				}
			}
		}
		
		return total > max;
	}

	@Override
	public synchronized void clean(int itemsToClean) {
		for (priorityCode priority : priorityCode.values()) {
			Queue<File> files = fileMap.get(priority);
			if (files != null) {
				LOGGER.info("Starting to delete " + itemsToClean + " files of priority " + priority);
				deleteFiles(priority, itemsToClean);
			}
		}
	}

	@Override
	public String getName() {
		return name;
	}
	
	private void deleteFiles(priorityCode priority, int numOfFiles) {
		Queue<File> files = fileMap.get(priority);
		if (files != null) {
			synchronized (files) {
				for (int i = 0; i < numOfFiles; i++) {   
					File file = files.poll();
					if (file != null) {
						boolean deleted = file.delete();
						if (!deleted) {
							LOGGER.warn("Could not delete file " + file);
						}

					}
				}
			}
		}
	}
}
