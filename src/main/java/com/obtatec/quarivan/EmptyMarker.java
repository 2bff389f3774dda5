package com.obtatec.quarivan;

/** 空壳标记. */
public final class EmptyMarker {
}
