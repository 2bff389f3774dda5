package com.umeng.socialize.bean;

/**
 * 一条评论。
 */
public class UMComment {
}
