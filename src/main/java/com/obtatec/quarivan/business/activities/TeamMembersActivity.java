/*
 * Shows a grid of team member icons on the shared app background, with an add-member image button
 * below it. Each grid cell is backed by a one-entry map holding its icon.
 * TeamMembersItemClickListener handles grid clicks and TeamMembersAddClickListener handles the add
 * button. TeamMemberDetailActivity also reads the static arrays here for its page count and
 * titles.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.obvitec.weather.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.framework.graphics.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamMembersActivity extends ChineseEvnvironmentActivity {
    /**
     * Intent extra key read by TeamMemberDetailActivity.initPager; the value DETAIL_ID_NONE opens
     * the license page there instead of a member page.
     */
    public static final String EXTRA_DETAIL_ID = "detail_id";
    public static final int DETAIL_ID_NONE = -1;

    /**
     * Indexed by detail id. It must stay the same length as memberIcons, because the grid loop
     * reads memberIcons within this array's bounds.
     */
    static final int[] detailTitleIds = new int[] {
        R.array.zhengmin,
        R.array.lishuangjun,
        R.array.chennanguo,
        R.array.wuli,
        R.array.lishanshan,
        R.array.huangliufei,
    };

    /**
     * Its length also sets TeamMemberDetailActivity.pageCount.
     */
    static final int[] memberIcons = new int[] {
        R.drawable.team_1,
        R.drawable.team_2,
        R.drawable.team_3,
        R.drawable.team_4,
        R.drawable.team_5,
        R.drawable.team_6,
    };

    private LinearLayout rootLayout;
    private LinearLayout bannerLayout;
    private LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.team_member_activity_theme);
        setContentView(R.layout.team_member_page);
        final AmigoActionBar actionBar = getAmigoActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.team_members_label);
        rootLayout = (LinearLayout) findViewById(R.id.sub_root);
        rootLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());
        bannerLayout = (LinearLayout) findViewById(R.id.top_banner);
        bannerLayout.setBackgroundResource(R.drawable.top_banner);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        // Posted so that it runs after the content layout has been laid out.
        contentLayout.post(new TeamMembersRefreshRunnable(this));

         // Bind Grid View resources with elements.
        final GridView grid = (GridView) findViewById(R.id.team_member_grid);
        final ArrayList<HashMap<String, Integer>> gridData = new ArrayList<HashMap<String, Integer>>();
        // One grid entry per detail id, in array order, so a grid position equals the detail id at
        // the same index.
        for (int i = 0, length = detailTitleIds.length; i < length; ++i) {
            HashMap<String, Integer> item = new HashMap<String, Integer>();
            item.put("Icon", memberIcons[i]);
            gridData.add(item);
        }
        final SimpleAdapter adapter = new SimpleAdapter(this, gridData, R.layout.team_member_grid_item,
                new String[] {"Icon"}, new int[] {R.id.item_icon});
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new TeamMembersItemClickListener(this));

        final ImageView addMember=(ImageView)findViewById(R.id.add_team_member);
        final Drawable drawable = getResources().getDrawable(R.drawable.add_member);
        addMember.setBackgroundDrawable(BitmapUtils.createStateListDrawable(this, drawable));
        addMember.setOnClickListener(new TeamMembersAddClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Adds to the current margin each time it is called, with the status bar height included on
     * KitKat and later; the action bar height is zero before layout.
     */
    final void adjustTopMargin() {
        LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) contentLayout
                .getLayoutParams();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            viewParams.topMargin += getAmigoActionBar().getHeight();
            viewParams.topMargin += com.obtatec.quarivan.framework.utils.DisplayUtils.getStatusBarHeightPx();
        } else {
            viewParams.topMargin += getAmigoActionBar().getHeight();
        }
        contentLayout.setLayoutParams(viewParams);
    }
}
