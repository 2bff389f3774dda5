/*
 * Keeps byte arrays under string keys in one file divided into fixed-size blocks: a map ties each
 * key to the CacheBlock holding its block offsets, and a BlockBitmap records which blocks are
 * taken. open must run first; until then put, get and remove return false or null, and clear does
 * nothing. Reads share the read lock, while put, remove and clear, which change the map and the
 * bitmap, take the write lock.
 */
package com.taobao.munion.filecache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FileCache {

	/**
	 * open uses these defaults when given 0: 10 MB for large caches, 5 MB otherwise, and 256-byte
	 * blocks.
	 */
	private static int LARGE_CAPACITY = 1024 * 1024 * 10;
	private static int SMALL_CAPACITY = 1024 * 1024 * 5;
	private static int BLOCK_SIZE = 256;

	private RandomAccessFile accessFile;
	private FileInputStream inputStream;
	private FileChannel channel;

	private String path;
	private BlockBitmap allocation;

	private int capacity;
	private int blockSize;

	private boolean large;
	private boolean opened = false;

	private ReentrantReadWriteLock lock;

	private HashMap entries;

	protected FileCache(String path, Boolean large) {
		this.path = path;
		this.large = large;
		this.lock = new ReentrantReadWriteLock();
	}

	protected void releaseBlock(CacheBlock block) {
		// Only blocks handed out with this cache's current channel and block size are freed;
		// offsets are byte positions, so dividing by blockSize gives the bitmap index.
		if (opened && block.getChannel() == channel && block.getBlockSize() == blockSize) {
			int[] blocks = block.getOffsets();
			for (int i = 0; i < blocks.length; i++) {
				allocation.setBit(true, blocks[i] / blockSize);
			}
			block.invalidate();
		}
	}

	public boolean isLarge() {
		return large;
	}

	@SuppressWarnings("unchecked")
	public synchronized boolean open(int capacity, int blockSize) {
		if (!opened) {
			File file = new File(this.path);
			file.getParentFile().mkdirs();
			entries = new HashMap();
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}

			try {
				this.accessFile = new RandomAccessFile(file.getAbsolutePath(),
						"rw");
				channel = this.accessFile.getChannel();
				// Any existing file content is discarded on open; an IOException here is printed,
				// but opening still proceeds.
				this.channel.truncate(0);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (capacity == 0) {
				if (this.large) {
					this.capacity = LARGE_CAPACITY;
				} else {
					this.capacity = SMALL_CAPACITY;
				}
			} else {
				this.capacity = capacity;
			}

			if (blockSize == 0) {
				this.blockSize = BLOCK_SIZE;
			} else {
				this.blockSize = blockSize;
			}

			// One bit per block: the default 5 MB with 256-byte blocks gives 20480 blocks.
			allocation = new BlockBitmap(this, this.capacity / this.blockSize);
			opened = true;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	public boolean put(String key, byte[] buf) {
		if (opened) {
			lock.writeLock().lock();
			try {

				if (entries.containsKey(key)) {
					CacheBlock block = (CacheBlock) entries.get(key);
					// Rewrites in place when the existing blocks fit; otherwise the old blocks are
					// released only after the new ones are written, so a failed write leaves the
					// old value mapped.
					if (block.getCapacity() >= buf.length) {
						return block.write(buf);
					} else {
						CacheBlock newBlock = allocate(buf.length);
						if (newBlock != null) {
							if (newBlock.write(buf)) {
								releaseBlock(block);
								entries.put(key, newBlock);
								return true;
							}
							releaseBlock(newBlock);
						}
						return false;
					}
				}

				CacheBlock block = allocate(buf.length);
				if (block == null) {
					return false;
				}

				if (block.write(buf)) {
					entries.put(key, block);
					return true;
				}

				releaseBlock(block);
			} catch (CacheBlock.BlockWriteException e) {
				e.printStackTrace();
			} finally {
				lock.writeLock().unlock();
			}
		}
		return false;
	}

	public byte[] get(String key) {
		if (opened) {
			lock.readLock().lock();
			try {
				if (entries.containsKey(key)) {
					CacheBlock block = (CacheBlock) entries.get(key);
					return block.read();
				}
			} finally {
				lock.readLock().unlock();
			}
		}
		return null;
	}

	public void clear() {
		if (opened) {
			lock.writeLock().lock();
			try {
				// Frees the bits of every mapped block before the map and the file are emptied, so
				// the bitmap ends fully free.
				Object[] blocks = entries.values().toArray();
				for (int i = 0; i < blocks.length; i++) {
					CacheBlock block = (CacheBlock) blocks[i];
					releaseBlock(block);
				}

				entries.clear();

				try {
					channel.truncate(0);
				} catch (IOException e) {
					e.printStackTrace();
				}

			} finally {
				lock.writeLock().unlock();
			}
		}
	}

	public boolean remove(String key) {
		if (opened) {
			lock.writeLock().lock();
			try {
				if (entries.containsKey(key)) {
					CacheBlock block = (CacheBlock) entries.get(key);
					entries.remove(key);
					releaseBlock(block);
					return true;
				}
			} finally {
				lock.writeLock().unlock();
			}
		}
		return false;
	}

	@Override
	protected void finalize() throws Throwable {
		if (this.accessFile != null) {
			try {
				this.accessFile.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (this.channel != null) {
			try {
				this.channel.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (this.inputStream != null) {
			try {
				this.inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.finalize();
	}

	protected CacheBlock allocate(final int size) {
		if (opened) {
			if (size > capacity) {
				return null;
			}
			int i, j;
			// Rounds up to whole blocks: 600 bytes with 256-byte blocks needs 2 + 1 = 3 blocks.
			int blocksize = size / blockSize;
			int moreSize = size % blockSize;
			int blocks[] = new int[(moreSize != 0) ? blocksize + 1 : blocksize];
			int filesize = allocation.getSize();

			// collect file offsets of the first free blocks
			for (i = 0, j = 0; i < filesize && j < blocks.length; i++) {
				if (allocation.isFree(i)) {
					blocks[j] = blockSize * i;
					j++;
					if (j == blocks.length) {
						break;
					}
				}
			}
			// Bits are marked used only when enough free blocks were found, so a failed search
			// leaves the bitmap unchanged and returns null; size 0 yields a block with no offsets.
			if (j == blocks.length) {
				for (i = 0; i < blocks.length; i++) {
					allocation.setBit(false, blocks[i] / blockSize);
				}
				return new CacheBlock(blocks, blockSize, channel);
			}
		}
		return null;
	}

}
