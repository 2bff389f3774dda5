/*
 * A ring buffer that keeps the last size chars or numbers written while enabled, and prints them
 * oldest first in toString.
 */
package com.hp.hpl.sparta;

class b_2 {

    //
    // Private instance methods
    //

    private void gr(int ch) {
	// Writes at bsz, wraps the index, and counts every write in bsA; writes are dropped while
	// disabled.
	if(bsB) {
	    bsy[bsz] = ch;
	    bsz = (bsz + 1) % bsy.length;
	    bsA++;
	}
    }

    //
    // Constructors
    //

    b_2(int size) {
	bsy = new int[size];
    }

    //
    // Instance methods
    //

    void disable() {
	bsB = false;
    }

    void e(char ch) {
	gr(ch);
    }

    void enable() {
	bsB = true;
    }

    void gq(int num) {
	// stored above the char range so toString prints it as a number
	gr(65536 + num);
    }

    void ht(String s) {
	char[] chars = s.toCharArray();
	for (char ch: chars) {
        e(ch);
    }
    }

    @Override
    public String toString() {
	StringBuffer out = new StringBuffer(bsy.length * 11 / 10);
	// Example: size 4 after 2 writes gives bsA 2 and bsz 2, so start is 2 and slots (2+2)%4=0 and
	// 1 are printed in write order. Once the buffer is full, start is 0 and printing begins at
	// bsz, the oldest slot.
	int start = ((bsA < bsy.length)? (bsy.length - bsA): 0);
	for(int i = start; i < bsy.length; i++) {
	    int index = (bsz + i) % bsy.length;
	    int ch = bsy[index];
	    if(ch < 65536) {
	        out.append((char)ch);
	    } else {
	        out.append(Integer.toString(ch - 65536));
	    }
	}
	return out.toString();
    }

    //
    // Instance variables
    //

    private final int[]   bsy;
    private int     bsz      = 0;
    private int     bsA     = 0;
    private boolean bsB   = true;

}
