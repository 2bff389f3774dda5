package com.obtatec.quarivan.launcher;

/**
 * INSTANCE is created on the first getInstance call; JVM class initialization makes that creation
 * thread-safe.
 */
class LauncherIconManagerHolder {
    static final LauncherIconManager INSTANCE = new LauncherIconManager();


    private LauncherIconManagerHolder() {

    }
}
