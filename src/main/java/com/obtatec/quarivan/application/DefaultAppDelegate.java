/*
 * Adds nothing; RootApplication checks for this type before Frontia set-up.
 */
package com.obtatec.quarivan.application;

class DefaultAppDelegate extends BaseAppDelegate {
    
}
