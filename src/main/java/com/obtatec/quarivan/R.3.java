package com.obtatec.quarivan;

public final class R {
}
