/*
 * Stand-in for the Picks ad SDK's load callback (an SDK no registry serves).
 */
package com.picksinit;

import java.util.List;

public interface ICallBack {
    void onLoadSuccess(List results);

    void onLoadError(ErrorInfo errorInfo);

    void onPreExecute();
}
