/*
 * Stand-in for Baidu Frontia's FrontiaApplication (an SDK no registry serves): the base that sets
 * up Baidu's push and statistics services in a process. Here nothing is set up or sent.
 */
package com.baidu.frontia;

import android.app.Application;
import android.content.Context;

public class FrontiaApplication extends Application {

    public static void initFrontiaApplication(Context context) {
    }
}
