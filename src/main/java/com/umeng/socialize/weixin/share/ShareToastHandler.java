/*
 * Shows short toasts for messages posted by WeiXinShareController: what 1 says the image is over
 * 32KB and is being compressed, and what 2 says the title is over 512 bytes.
 */
package com.umeng.socialize.weixin.share;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShareToastHandler extends Handler {
    final WeiXinShareController parentController;

    ShareToastHandler(WeiXinShareController controller) {
        parentController = controller;
    }

    public void handleMessage(Message message) {
        // The compression toast appears only while the controller's showCompressToast flag is set,
        // and any other what value shows nothing.
        if ((message.what == 1) && (parentController.showCompressToast))
            Toast.makeText(parentController.mContext, "图片大小超过32KB，正在对图片进行压缩...", Toast.LENGTH_SHORT).show();

        if (message.what == 2)
            Toast.makeText(parentController.mContext, "标题长度超过512 Bytes...", Toast.LENGTH_SHORT).show();
    }
}
