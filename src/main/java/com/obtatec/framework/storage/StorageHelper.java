package com.obtatec.framework.storage;

/* package */class StorageHelper {
}
