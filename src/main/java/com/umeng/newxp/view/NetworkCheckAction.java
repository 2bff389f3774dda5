/*
 * Entrance action that shows a long toast when the network state can be read and no connection is
 * available. Otherwise it opens the wall for the host's config, and in both cases it then runs the
 * base task.
 */
package com.umeng.newxp.view;

import android.Manifest;
import android.widget.Toast;

import com.umeng.common.ufp.DeviceConfig;
import com.umeng.newxp.res.StringIds;
import com.umeng.newxp.view.handler.LandingHandler;

class NetworkCheckAction extends CloseCallbackTask {
    final PromoterView host;

    NetworkCheckAction(PromoterView host) {
        super(host);
        this.host = host;
    }

    @Override
    public void run() {
        // Without the ACCESS_NETWORK_STATE permission, connectivity is not checked and the wall
        // always opens.
        if (DeviceConfig.hasPermission(host.context, Manifest.permission.ACCESS_NETWORK_STATE)
                && !DeviceConfig.isNetworkAvailable(host.context)) {
            Toast.makeText(host.context,
                    host.context.getResources().getString(StringIds.networkUnavailable(host.context)),
                    Toast.LENGTH_LONG).show();
        } else {
            LandingHandler.showWall(host.context, host.config, null);
        }
        super.run();
    }
}
