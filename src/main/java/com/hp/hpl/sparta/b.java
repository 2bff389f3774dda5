/*
 * Characters arrive through f and he and numbers through gQ, all into one circular array; toString
 * replays the most recent entries oldest first. disable pauses recording until enable is called.
 */
package com.hp.hpl.sparta;

// Fixed-size ring buffer of recent characters; values from 0x10000 up record entity numbers.
class b {

    b(int size) {
        buq = 0;
        bur = 0;
        bus = true;
        bup = new int[size];
    }

    private void gR(int value) {
        if (bus) {
            bup[buq] = value;
            buq = (buq + 1) % bup.length;
            bur++;
        }
    }

    void disable() {
        bus = false;
    }

    void enable() {
        bus = true;
    }

    void f(char c) {
        gR(c);
    }

    void gQ(int code) {
        gR(0x10000 + code);
    }

    void he(String text) {
        char chars[] = text.toCharArray();
        char array[];
        int length = (array = chars).length;
        for (int i = 0; i < length; i++) {
            f(array[i]);
        }
    }

    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer((bup.length * 11) / 10);
        // Start at the oldest entry. With size 4 after writing abcdef, buq is 2 and bur is 6, so i
        // runs 0 to 3 over slots 2,3,0,1, giving cdef; after only ab, i starts at 2 and reads
        // slots 0 and 1.
        for (int i = bur >= bup.length ? 0 : bup.length - bur; i < bup.length; i++) {
            int value = bup[(buq + i) % bup.length];
            if (value < 0x10000) {
                stringbuffer.append((char) value);
            } else {
                stringbuffer.append(Integer.toString(value - 0x10000));
            }
        }
        return stringbuffer.toString();
    }

    private final int bup[];

    private int buq;

    private int bur;

    private boolean bus;
}
