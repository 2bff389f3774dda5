/*
 * Entrance action for web landing. When the network state is readable and there is no connection,
 * it shows a long toast; otherwise it builds a URL from the host config and shows it in a
 * WapDialog, then runs the base task.
 */
package com.umeng.newxp.view;

import android.Manifest;
import android.widget.Toast;

import com.umeng.common.ufp.DeviceConfig;
import com.umeng.newxp.res.StringIds;
import com.umeng.newxp.view.common.WebPageDialog;

class WapDialogAction extends CloseCallbackTask {
    final PromoterView host;

    WapDialogAction(PromoterView host) {
        super(host);
        this.host = host;
    }

    @Override
    public void run() {
        // When ACCESS_NETWORK_STATE is not granted, the connectivity check is skipped and the
        // dialog always opens.
        if (DeviceConfig.hasPermission(host.context, Manifest.permission.ACCESS_NETWORK_STATE)
                && !DeviceConfig.isNetworkAvailable(host.context)) {
            Toast.makeText(host.context,
                    host.context.getResources().getString(StringIds.networkUnavailable(host.context)),
                    Toast.LENGTH_LONG).show();
        } else {
            String url = host.config.buildUrl(host.context);
            WebPageDialog wapDialog = new WebPageDialog(host.context, url, true);
            wapDialog.show();
        }
        super.run();
    }
}
