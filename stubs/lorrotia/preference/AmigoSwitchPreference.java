/*
 * Stand-in for the Amigo UI library's AmigoSwitchPreference (the phone maker's library, served by
 * no registry): a two-state preference shown with a switch; it reads its summaryOn, summaryOff
 * and disableDependentsState android: attributes.
 */
package lorrotia.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.obtatec.quarivan.R;

public class AmigoSwitchPreference extends AmigoTwoStatePreference {

    public AmigoSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.amigo_preference_widget_switch);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                switch (attrs.getAttributeNameResource(i)) {
                    case android.R.attr.summaryOn:
                        setSummaryOn(PreferenceAttributes.getString(context, attrs, i));
                        break;
                    case android.R.attr.summaryOff:
                        setSummaryOff(PreferenceAttributes.getString(context, attrs, i));
                        break;
                    case android.R.attr.disableDependentsState:
                        setDisableDependentsState(attrs.getAttributeBooleanValue(i, false));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public AmigoSwitchPreference(Context context) {
        this(context, null);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        View switchView = view.findViewById(R.id.amigo_switchWidget);
        if (switchView instanceof Checkable) {
            ((Checkable) switchView).setChecked(checked);
            sendAccessibilityEvent(switchView);
        }
        syncSummaryView(view);
    }
}
