/*
 * Fills a block of twelve tiles with weather index values taken from a DailyForecast. After
 * inflation, onFinishInflate gathers the tiles into mIndexLayouts and loads the placeholder text
 * from R.string.message_unknow. setData then walks every Index in declaration order, and bindIndex
 * writes each index that has data into the next free tile counted by mCount, so tiles are packed
 * rather than tied to a fixed index. Leftover tiles are made invisible or gone so the last group
 * of three stays aligned, and the whole block is hidden when there is no forecast.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.info.BodyFeelInfo;
import com.quarivan.library.info.ColdInfo;
import com.quarivan.library.info.DressingInfo;
import com.quarivan.library.info.HumidityIndexInfo;
import com.quarivan.library.info.SportsInfo;
import com.quarivan.library.info.SunriseInfo;
import com.quarivan.library.info.TourIndexInfo;
import com.quarivan.library.info.UltravioletRayInfo;
import com.quarivan.library.info.UmbrellaInfo;
import com.quarivan.library.info.WashCarIndexInfo;
import com.quarivan.library.info.WindPowerIndexInfo;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.TimeDefinition;

import java.util.ArrayList;

public class WeatherIndexBlockView extends LinearLayout {

    private static final String TAG = "WeatherIndexBlockView";

    private LinearLayout mIndexLayout1;
    private LinearLayout mIndexLayout2;
    private LinearLayout mIndexLayout3;
    private LinearLayout mIndexLayout4;
    private LinearLayout mIndexLayout5;
    private LinearLayout mIndexLayout6;
    private LinearLayout mIndexLayout7;
    private LinearLayout mIndexLayout8;
    private LinearLayout mIndexLayout9;
    private LinearLayout mIndexLayout10;
    private LinearLayout mIndexLayout11;
    private LinearLayout mIndexLayout12;

    /**
     * Number of tiles filled so far in the current pass, which is also the position of the next
     * tile bindIndex writes to.
     */
    private int mCount = 0;
    /**
     * Tiles in fill order; that order follows the ids chosen in findIndexLayouts, not their
     * numeric suffixes.
     */
    private ArrayList mIndexLayouts = new ArrayList();
    private DailyForecast mWeatherData;
    /**
     * Placeholder text that is treated like an empty value; it is loaded in onFinishInflate, so
     * setData must not run before inflation finishes.
     */
    private String mEmptyText;

    /**
     * Set by setData together with the forecast.
     */
    String mCityName;
    int mDataType;

    /**
     * Declaration order sets both the fill order and the icon taken from mIconResIds, and each
     * ordinal is passed to IndexClickListener.
     */
    public enum Index {

        BODYFEEL,
        WINDPOWER,
        DRESSING,
        ULTRAVIOLETRAY,
        HUMIDITY,
        UMBRELLA,
        WASHCAR,
        TOUR,
        SUNRISE,
        COLD,
        SPORTS,
        ONLINE;

    }

    public WeatherIndexBlockView(Context context) {
        super(context);
    }

    public WeatherIndexBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherIndexBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs once per inflation; the order of the adds here is the order in which tiles are filled.
     */
    private void findIndexLayouts() {
        mIndexLayout1 = (LinearLayout) findViewById(R.id.index_layout1);
        mIndexLayout2 = (LinearLayout) findViewById(R.id.index_layout2);
        mIndexLayout3 = (LinearLayout) findViewById(R.id.index_layout5);
        mIndexLayout4 = (LinearLayout) findViewById(R.id.index_layout7);
        mIndexLayout5 = (LinearLayout) findViewById(R.id.index_layout8);
        mIndexLayout6 = (LinearLayout) findViewById(R.id.index_layout3);
        mIndexLayout7 = (LinearLayout) findViewById(R.id.index_layout10);
        mIndexLayout8 = (LinearLayout) findViewById(R.id.index_layout11);
        mIndexLayout9 = (LinearLayout) findViewById(R.id.index_layout12);
        mIndexLayout10 = (LinearLayout) findViewById(R.id.index_layout14);
        mIndexLayout11 = (LinearLayout) findViewById(R.id.index_layout15);
        mIndexLayout12 = (LinearLayout) findViewById(R.id.index_layout16);
        mIndexLayouts.add(mIndexLayout1);
        mIndexLayouts.add(mIndexLayout2);
        mIndexLayouts.add(mIndexLayout3);
        mIndexLayouts.add(mIndexLayout4);
        mIndexLayouts.add(mIndexLayout5);
        mIndexLayouts.add(mIndexLayout6);
        mIndexLayouts.add(mIndexLayout7);
        mIndexLayouts.add(mIndexLayout8);
        mIndexLayouts.add(mIndexLayout9);
        mIndexLayouts.add(mIndexLayout10);
        mIndexLayouts.add(mIndexLayout11);
        mIndexLayouts.add(mIndexLayout12);
    }

    /**
     * Must stay parallel to Index.values(): entry i is the icon for the i-th constant, so adding
     * an Index needs an icon here and a tile in findIndexLayouts.
     */
    private int[] mIconResIds = {R.drawable.bodyfeel_index_pic, R.drawable.windpower_index_pic,
            R.drawable.dressing_index_pic, R.drawable.ultravioletray_index_pic,
            R.drawable.humidity_index_pic, R.drawable.umbrella_index_pic,
            R.drawable.washcar_index_pic, R.drawable.tour_index_pic, R.drawable.sunrise_index_pic,
            R.drawable.cold_index_pic, R.drawable.sports_index_pic, R.drawable.online_index_pic};

    /**
     * Restarts the count on each call and binds every index, then hides the leftover tiles. The
     * first (12 - mCount) % 3 of them become INVISIBLE and keep their space, and the rest become
     * GONE. For example, with 7 tiles filled, 5 remain, so tiles 7 and 8 turn invisible and tiles
     * 9 to 11 gone.
     */
    private void updateIndexes() {
        if (mWeatherData != null) {
            setVisibility(View.VISIBLE);
            Index idx[] = Index.values();
            mCount = 0;
            for (int i = 0, size = idx.length; i < size; i++) {
                bindIndex(idx[i], mIconResIds[i]);
            }
            for (int i = mCount; i < idx.length; i++)
                if (i < mCount + (idx.length - mCount) % 3)
                    ((LinearLayout) mIndexLayouts.get(i)).setVisibility(View.INVISIBLE);
                else
                    ((LinearLayout) mIndexLayouts.get(i)).setVisibility(View.GONE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Returns early without using a tile when the info, or its type, is null, empty or the
     * placeholder text, so the same tile goes to the next index. Otherwise the tile at mCount is
     * shown and given a click listener carrying the ordinal. Its first child gets the icon if it
     * is an ImageView, its last child gets the text if it is a TextView, and mCount advances.
     */
    private void bindIndex(Index index, int iconResId) {
        String textResult ;
        LinearLayout indexLayout = (LinearLayout) mIndexLayouts.get(mCount);
        switch (index) {
        case BODYFEEL:
            BodyFeelInfo bodyFeelInfo = mWeatherData.getBodyFeelInfo();
            if (bodyFeelInfo == null || bodyFeelInfo.getType() == null || "".equals(bodyFeelInfo.getType()) || mEmptyText.equals(bodyFeelInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            textResult = bodyFeelInfo.getType();
            break;

        case WINDPOWER:
            WindPowerIndexInfo windPowerIndexInfo = mWeatherData.getWindPowerIndexInfo();
            if (windPowerIndexInfo == null || windPowerIndexInfo.getType() == null || "".equals(windPowerIndexInfo.getType()) || mEmptyText.equals(windPowerIndexInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            // Shows the type followed directly by the level text, with no separator.
            textResult = windPowerIndexInfo.getType() + windPowerIndexInfo.getLevelText();
            break;

        case ULTRAVIOLETRAY:
            UltravioletRayInfo ultravioletRayInfo = mWeatherData.getUltravioletRayInfo();
            if (ultravioletRayInfo == null || ultravioletRayInfo.getType() == null || "".equals(ultravioletRayInfo.getType()) || mEmptyText.equals(ultravioletRayInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            textResult = ultravioletRayInfo.getType();
            break;

        case HUMIDITY:
            HumidityIndexInfo humidityIndexInfo = mWeatherData.getHumidityIndexInfo();
            if (humidityIndexInfo == null || humidityIndexInfo.getType() == null || "".equals(humidityIndexInfo.getType()) || mEmptyText.equals(humidityIndexInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            // Appends a percent sign to the humidity type value.
            textResult = humidityIndexInfo.getType() + "%";
            break;

        case UMBRELLA:
            UmbrellaInfo umbrellaInfo = mWeatherData.getUmbrellaInfo();
            if (umbrellaInfo == null || umbrellaInfo.getType() == null || "".equals(umbrellaInfo.getType()) ||mEmptyText.equals(umbrellaInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            textResult = umbrellaInfo.getType();
            break;

        case DRESSING:
            DressingInfo dressingInfo = mWeatherData.getDressingInfo();
            if (dressingInfo == null || dressingInfo.getType() == null || "".equals(dressingInfo.getType()) || mEmptyText.equals(dressingInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            textResult = dressingInfo.getType();
            break;

        case WASHCAR:
            WashCarIndexInfo washCarIndexInfo = mWeatherData.getWashCarIndexInfo();
            if (washCarIndexInfo == null || washCarIndexInfo.getType() == null || "".equals(washCarIndexInfo.getType()) || mEmptyText.equals(washCarIndexInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            textResult = washCarIndexInfo.getType();
            break;

        case TOUR:
            TourIndexInfo tourIndexInfo = mWeatherData.getTourIndexInfo();
            if (tourIndexInfo == null || tourIndexInfo.getType() == null || "".equals(tourIndexInfo.getType()) || mEmptyText.equals(tourIndexInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            textResult = tourIndexInfo.getType();
            break;

        case SUNRISE:
            SunriseInfo sunriseInfo = mWeatherData.getSunriseInfo();
            if (sunriseInfo == null || sunriseInfo.getType() == null || "".equals(sunriseInfo.getType()) || mEmptyText.equals(sunriseInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            // Shows the sunrise time during the day and the sunset time otherwise, as decided by
            // TimeDefinition.
            if (TimeDefinition.getInstance().isDay()) {
                textResult = sunriseInfo.getSunrise();
            } else
                textResult = sunriseInfo.getSunset();
            break;

        case COLD:
            ColdInfo coldInfo = mWeatherData.getColdInfo();
            if (coldInfo == null || coldInfo.getType() == null || "".equals(coldInfo.getType()) || mEmptyText.equals(coldInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            textResult = coldInfo.getType();
            break;

        case SPORTS:
            SportsInfo sportsInfo = mWeatherData.getSportsInfo();
            if (sportsInfo == null || sportsInfo.getType() == null || "".equals(sportsInfo.getType()) || mEmptyText.equals(sportsInfo.getType()))
                return;
            indexLayout.setVisibility(View.VISIBLE);
            textResult = sportsInfo.getType();
            break;

        case ONLINE:
            // The soon-online tile is added only when it would land in the third slot of a group
            // of three; otherwise it takes no tile and the leftover tiles are hidden instead.
            if ((mCount % 3 == 2)) {
                indexLayout.setVisibility(View.VISIBLE);
                textResult = getResources().getString(R.string.soon_online);
            } else {
                textResult = null;
            }
            break;

        default:
            textResult = null;
            break;
        }

        if (textResult != null) {
            indexLayout.setOnClickListener(new IndexClickListener(this, index.ordinal()));
            int childCount = indexLayout.getChildCount();
            // A tile with no children still counts as filled.
            if (childCount > 0) {
                if (indexLayout.getChildAt(0) instanceof ImageView) {
                    ((ImageView) indexLayout.getChildAt(0)).setImageResource(iconResId);
                }
                if (indexLayout.getChildAt(childCount - 1) instanceof TextView) {
                    ((TextView) indexLayout.getChildAt(childCount - 1)).setText(textResult);
                }
            }
            mCount++;
        }
    }

    /**
     * Replaces the forecast and rebuilds all tiles at once; a null forecast hides the block.
     */
    public void setData(DailyForecast data, String cityName, int dataType) {
        mWeatherData = data;
        mCityName = cityName;
        mDataType = dataType;
        updateIndexes();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setLayerType(LAYER_TYPE_NONE, null);
        mEmptyText = getContext().getResources().getString(R.string.message_unknow);
        findIndexLayouts();
        // The block starts hidden, and only setData with a forecast makes it visible.
        setVisibility(View.GONE);
    }

}
