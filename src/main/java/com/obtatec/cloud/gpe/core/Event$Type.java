/*
 * The set of event kinds; each Event carries exactly one of them.
 */
package com.obtatec.cloud.gpe.core;

/**
 * Event type
 */
public enum Event$Type {
    HEART_BEAT, RECORD_CHANGE, REGISTERATION, UNREGISTERATION, SET_TAGS,
    DEL_TAGS, CONNECTIVITY_CHANGE, CONNECT, GUI_CLICKED, DELAY_MESSAGE,
    DOWNLOAD_COMPLETE, DOWNLOAD_NOTIFICATION_CLICKED
}
