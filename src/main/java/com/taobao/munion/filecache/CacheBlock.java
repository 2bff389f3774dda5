package com.taobao.munion.filecache;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 缓存文件中分给一个条目的若干块（按文件偏移），条目内容依次写在这些块里；失效后不再可读。
 */
class CacheBlock {
	/** 写入缓存文件失败。 */
	static class BlockWriteException extends Exception {
		BlockWriteException(Throwable cause) {
			super(cause);
		}
	}

	private final int[] offsets;
	private final int blockSize;
	private final FileChannel channel;
	private int length;
	private boolean valid = true;

	CacheBlock(int[] offsets, int blockSize, FileChannel channel) {
		this.offsets = offsets;
		this.blockSize = blockSize;
		this.channel = channel;
	}

	int[] getOffsets() {
		return offsets;
	}

	int getBlockSize() {
		return blockSize;
	}

	FileChannel getChannel() {
		return channel;
	}

	int getCapacity() {
		return offsets.length * blockSize;
	}

	void invalidate() {
		valid = false;
	}

	boolean write(byte[] data) throws BlockWriteException {
		if (!valid || data.length > getCapacity()) {
			return false;
		}
		try {
			for (int i = 0, pos = 0; pos < data.length; i++, pos += blockSize) {
				ByteBuffer chunk = ByteBuffer.wrap(data, pos, Math.min(blockSize, data.length - pos));
				while (chunk.hasRemaining()) {
					channel.write(chunk, offsets[i] + (chunk.position() - pos));
				}
			}
		} catch (IOException e) {
			throw new BlockWriteException(e);
		}
		length = data.length;
		return true;
	}

	byte[] read() {
		if (!valid) {
			return null;
		}
		byte[] data = new byte[length];
		try {
			for (int i = 0, pos = 0; pos < length; i++, pos += blockSize) {
				ByteBuffer chunk = ByteBuffer.wrap(data, pos, Math.min(blockSize, length - pos));
				while (chunk.hasRemaining()) {
					if (channel.read(chunk, offsets[i] + (chunk.position() - pos)) < 0) {
						return null;
					}
				}
			}
		} catch (IOException e) {
			return null;
		}
		return data;
	}
}
