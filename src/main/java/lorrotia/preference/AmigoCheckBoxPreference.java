/*
 * Configures a two-state preference shown with a checkbox. The constructors read the summary-on
 * text, the summary-off text and the disable-dependents flag, either by walking the raw attribute
 * set or from a styled attribute array. Binding copies the inherited checked flag onto the
 * checkbox widget and then passes the row to syncSummaryView. On the raw path the widget layout is
 * set explicitly; the styled path leaves it as set by the parent and the default style.
 */
package lorrotia.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import lorrotia.app.StyleableAttrs;
import lorrotia.widget.R;

/**
 * A two-state preference shown with a checkbox.
 */
public class AmigoCheckBoxPreference extends AmigoTwoStatePreference {

    public AmigoCheckBoxPreference(Context context) {
        this(context, null);
    }

    public AmigoCheckBoxPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkBoxPreferenceStyle);
    }

    public AmigoCheckBoxPreference(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);

        // Raw reading is used only when PreferenceAttributes allows it and attributes exist; each
        // attribute is matched by its framework resource id. Every other case takes the styled
        // path, including a null attribute set.
        if (PreferenceAttributes.shouldReadAttributeSet() && attrs != null) {
            // summary on
            // summary off
            // disabled dependency
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int attr = attrs.getAttributeNameResource(i);

                switch (attr) {
                    case android.R.attr.summaryOn:
                        setSummaryOn(PreferenceAttributes.getString(context,
                                attrs, i));
                        break;
                    case android.R.attr.summaryOff:
                        setSummaryOff(PreferenceAttributes.getString(context,
                                attrs, i));
                        break;
                    case android.R.attr.disableDependentsState:
                        // false is used when the attribute has no readable boolean value.
                        setDisableDependentsState(attrs.getAttributeBooleanValue(i, false));
                        break;
                    default:
                        break;
                }
            }

            // widget layout resource
            setWidgetLayoutResource(R.layout.amigo_preference_widget_checkbox);
        } else {
            // Indexes 0 to 2 must match the layout of StyleableAttrs.AmigoCheckBoxPreference. The
            // TypedArray is recycled once the three values are read.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    StyleableAttrs.AmigoCheckBoxPreference, defStyle, 0);

            setSummaryOn(a.getString(0));
            setSummaryOff(a.getString(1));
            setDisableDependentsState(a.getBoolean(2, false));
            a.recycle();
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        View checkboxView = view
                .findViewById(android.R.id.checkbox);

        // Only a Checkable view receives the state, and the accessibility event is sent only in
        // that case. The field checked comes from the parent class.
        if (checkboxView != null && checkboxView instanceof Checkable) {
            ((Checkable) checkboxView).setChecked(checked);
            sendAccessibilityEvent(checkboxView);
        }

        // Runs whether or not a checkbox was found, so the summary is refreshed on every bind.
        syncSummaryView(view);
    }
}
