/*
 * Keeps BaseAppDelegate unchanged. RootApplication also checks for this type when deciding on
 * Frontia initialization.
 */
package com.obtatec.quarivan.application;

class OtherProcessAppDelegate extends BaseAppDelegate {
}
