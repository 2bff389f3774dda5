package com.quarivan.library.data;

/**
 * Mutable pair of a link and its backup link (the shopping url file's "u" and "mu"), with no
 * behaviour.
 */
class CityEntry {
    String url;
    String backupUrl;
}
