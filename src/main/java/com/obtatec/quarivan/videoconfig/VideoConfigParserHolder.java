/*
 * Keeps the single shared VideoConfigParser, created when this holder class is first initialized.
 */
package com.obtatec.quarivan.videoconfig;

class VideoConfigParserHolder {

    static VideoConfigParser instance = new VideoConfigParser();

    private VideoConfigParserHolder() {}
}
