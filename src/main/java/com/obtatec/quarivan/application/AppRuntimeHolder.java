package com.obtatec.quarivan.application;

final class AppRuntimeHolder {
    /**
     * Holder idiom: the JVM builds this once, on first access, under its class-initialization
     * lock.
     */
    static final AppDataHolder instance = new AppDataHolder();
    /** The same holder for the second runtime object, AppRuntime. */
    static final AppRuntime runtime = new AppRuntime();

    private AppRuntimeHolder() {}
}
