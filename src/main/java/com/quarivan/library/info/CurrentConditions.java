package com.quarivan.library.info;

/**
 * The live observation of the day ("sk"), as {@link com.quarivan.library.bean.LiveDataInfo} holds it.
 */
public class CurrentConditions extends com.quarivan.library.bean.LiveDataInfo {
}
