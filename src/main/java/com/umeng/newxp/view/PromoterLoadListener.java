/*
 * Callback that fills four fixed promoter slots of a recommendation layout once promoters arrive,
 * then reports what was shown. For each of the first four promoters it finds that slot's icon and
 * title views, wires the icon to open the promoter, sets the title, loads the icon with an
 * animation and makes the layout visible. It then builds a report request from the whole list and
 * the detail screen's data service, and sends it with no callback.
 */
package com.umeng.newxp.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.CommonUtils;
import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.request.ParamsRequest;
import com.umeng.newxp.request.PromoterRequestBuilder;
import com.umeng.newxp.res.AnimIds;
import com.umeng.newxp.res.ViewIds;

import java.util.List;

class PromoterLoadListener implements ListResultCallback {
    final UMDetail detail;
    final View view;

    PromoterLoadListener(UMDetail activity, View layout) {
        detail = activity;
        view = layout;
    }

    @Override
    public void onResult(int resultCode, List promoters) {
        // With fewer than four results, the layout stays untouched and no report is sent. Results
        // past the fourth are not shown but still go into the report.
        if (promoters == null || promoters.size() < 4)
            return;


        for (int i = 0; i < 4; i++) {
            Promoter p = (Promoter) promoters.get(i);

            ImageView img = null;
            TextView title = null;

            // Index i selects the view ids of slot i+1.
            switch (i) {
                case 0:
                    img = (ImageView) view.findViewById(ViewIds.promoterIcon1(detail.context));
                    title = (TextView) view.findViewById(ViewIds.promoterTitle1(detail.context));
                    break;
                case 1:
                    img = (ImageView) view.findViewById(ViewIds.promoterIcon2(detail.context));
                    title = (TextView) view.findViewById(ViewIds.promoterTitle2(detail.context));
                    break;
                case 2:
                    img = (ImageView) view.findViewById(ViewIds.promoterIcon3(detail.context));
                    title = (TextView) view.findViewById(ViewIds.promoterTitle3(detail.context));
                    break;
                case 3:
                    img = (ImageView) view.findViewById(ViewIds.promoterIcon4(detail.context));
                    title = (TextView) view.findViewById(ViewIds.promoterTitle4(detail.context));
                    break;
            }

            if (img != null) {
                // Each icon gets its own listener bound to its own promoter.
                PromoterClickListener listener = new PromoterClickListener(PromoterLoadListener.this, p);

                img.setOnClickListener(listener);
            }

            if (title != null) {
                title.setText(p.title);
            }

            // The animation is loaded inside the loop, so each image gets its own instance.
            Animation anim = AnimationUtils.loadAnimation(detail.context, AnimIds.imageLoad(detail.context));
            ImageLoader.loadImage(detail.context, img, p.icon, false, null, anim, true);

            // Runs on every pass; setting visible again has no further effect.
            view.setVisibility(View.VISIBLE);

        }

        // Built after the loop, so the report is sent only once all four slots have been handled.
        ParamsRequest r = new PromoterRequestBuilder(detail.context)
                .setAction(0)
                .setEventType(0)
                .setLayoutType(detail.dataService.layoutType)
                .setPromoters((Promoter[]) promoters.toArray(new Promoter[promoters.size()]))
                .setSessionTag(CommonUtils.getSessionTag(detail.context, detail.dataService))
                .setSlotId(detail.dataService.slotId)
                .setKeywords(detail.dataService.getKeywords())
                .setMarks(detail.dataService.firstMark, detail.dataService.lastMark)
                .build();

        new ReportSender(detail.context).send(r, null);
    }

}
