/*
 * One bit per cache block, most significant bit first in each byte; a set bit means used and a
 * clear bit means free, and FileCache flips bits as it allocates and releases blocks.
 */
package com.taobao.munion.filecache;

class BlockBitmap {
	private int size;
	private byte[] bits;
	final FileCache owner;

	protected BlockBitmap(FileCache owner, int size) {
		this.owner = owner;
		this.size = size;
		int len = size / Byte.SIZE;
		// Because size % 8 is 0..7, more is always 1..8, so a final byte is always added; size 10
		// gives len 2 and more 6.
		int more = Byte.SIZE - size % Byte.SIZE;
		if (more != 0) {
			len++;
		}
		bits = new byte[len];
		for (int i = 0; i < len; i++) {
			bits[i] = 0;
		}
		// mark the padding bits of the last byte as used
		if (more != 0) {
			// Builds 2^more - 1, which marks the low more bits (indexes at or past size) as used:
			// 0x3F for size 10, and 0xFF when more is 8 because the byte product wraps to 0.
			bits[len - 1] = 0x01;
			for (int i = 0; i < more; i++) {
				bits[len - 1] *= 2;
			}
			bits[len - 1] -= 1;
		}
	}

	public int getSize() {
		return size;
	}

	// bit == true frees the block, false marks it as used
	public void setBit(boolean bit, int index) {
		if (index > size || index < 0) {
			return;
		}
		int bindex = index / Byte.SIZE;
		index = index % Byte.SIZE;
		byte flag = 0x01;
		// Bit 0 of a byte maps to flag 0x80 and bit 7 to 0x01.
		for (int i = 0; i < Byte.SIZE - 1 - index; i++) {
			flag *= 2;
		}
		if (bit) {
			bits[bindex] = (byte) (bits[bindex] & (~flag));
		} else {
			bits[bindex] = (byte) (bits[bindex] | flag);
		}

	}

	public boolean isFree(int index) {
		if (index > size || index < 0) {
			return false;
		}
		int bindex = index / Byte.SIZE;
		index = index % Byte.SIZE;
		byte cell = bits[bindex];
		byte flag = 0x01;
		for (int i = 0; i < Byte.SIZE - 1 - index; i++) {
			flag *= 2;
		}
		if ((cell & flag) != 0) {
			return false;
		}
		return true;
	}

}
