/*
 * Empty package-private class with no members.
 */
package com.obtatec.framework.storage;

class StorageConstants {}
