/*
 * Stand-in for WeChat's image object (an SDK no registry serves).
 */
package com.tencent.mm.sdk.openapi;

public class WXImageObject {
    public String imagePath;

    public void setImagePath(String path) {
        imagePath = path;
    }
}
