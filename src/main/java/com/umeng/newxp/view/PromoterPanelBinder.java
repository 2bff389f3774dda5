/*
 * Fills a detail screen's four promoter slots once the promoter list has loaded, then reports the
 * promoters. Each of the first four gets a click listener on its icon, its title text and a
 * fading-in icon image, and the panel root becomes visible. A list shorter than four leaves the
 * panel untouched and sends no report.
 */
package com.umeng.newxp.view;

import com.umeng.newxp.controller.ListResultCallback;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.ExchangeUtils;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.res.AnimIds;
import com.umeng.newxp.res.ViewIds;

import java.util.List;

class PromoterPanelBinder implements ListResultCallback {
    final UMDetail detail;
    final View root;

    PromoterPanelBinder(UMDetail detail, View root) {
        this.detail = detail;
        this.root = root;
    }

    @Override
    public void onResult(int result, List ps) {
        // There are exactly four fixed slots. Example: six results fill slots 1 to 4, and the last
        // two are not bound.
        if (ps != null && ps.size() >= 4) {
            for (int i = 0; i < 4; i++) {
                final Promoter p = (Promoter) ps.get(i);

                ImageView ii = null;
                TextView tt = null;

                // Index i picks the matching icon and title IDs, so promoter 0 lands in slot 1 and
                // promoter 3 lands in slot 4.
                switch (i) {
                case 0:
                    ii = (ImageView) root.findViewById(ViewIds
                            .promoterIcon1(detail.context));
                    tt = (TextView) root.findViewById(ViewIds
                            .promoterTitle1(detail.context));
                    break;
                case 1:
                    ii = (ImageView) root.findViewById(ViewIds
                            .promoterIcon2(detail.context));
                    tt = (TextView) root.findViewById(ViewIds
                            .promoterTitle2(detail.context));
                    break;
                case 2:
                    ii = (ImageView) root.findViewById(ViewIds
                            .promoterIcon3(detail.context));
                    tt = (TextView) root.findViewById(ViewIds
                            .promoterTitle3(detail.context));
                    break;
                case 3:
                    ii = (ImageView) root.findViewById(ViewIds
                            .promoterIcon4(detail.context));
                    tt = (TextView) root.findViewById(ViewIds
                            .promoterTitle4(detail.context));
                    break;

                }
                // A slot with no icon view gets no click listener, and one with no title view
                // keeps its text.
                if (ii != null) {
                    ii.setOnClickListener(new PromoterViewClickListener(this, p));

                }
                if (tt != null) {
                    tt.setText(p.title);
                }
                Animation add;
                add = AnimationUtils.loadAnimation(detail.context,
                        AnimIds
                                .imageLoad(detail.context));
                ImageLoader.load(detail.context, ii, p.icon,
                        false, null, add, true);

                // Because this runs inside the loop, the root becomes visible once the first slot
                // is bound, and later iterations repeat the call.
                root.setVisibility(View.VISIBLE);
            }

            // The report carries every loaded promoter, not only the four bound ones, along with
            // the config's display type, app key, slot, sid and source.
            Report request = new ReportBuilder(
                    detail.context)
                    .setAction(0)
                    .setPage(0)
                    .setDisplayType(detail.config.displayType)
                    .setPromoters((Promoter[]) ps.toArray(new Promoter[ps.size()]))
                    .setAppkey(ExchangeUtils.getAppKey(detail.context, detail.config))
                    .setSlotId(detail.config.slotId)
                    .setSid(detail.config.getSessionId())
                    .setSource(detail.config.sourcePage + "/" + detail.config.sourceItem).build();

            // The report is sent with no response listener, so its outcome is not observed here.
            new ReportSender(detail.context).send(request, null);

        }

    }
}
