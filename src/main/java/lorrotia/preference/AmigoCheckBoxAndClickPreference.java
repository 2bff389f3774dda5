/*
 * Gives the checkbox preference two click targets, a clickable row region and the checkbox itself,
 * each wired to its own listener every time the row view is bound. toggle inverts the stored
 * checked state through setChecked.
 */
package lorrotia.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import lorrotia.widget.R;
import lorrotia.widget.ResourceHelper;

/**
 * A preference can use CheckBox,also could be clicked
 */
public class AmigoCheckBoxAndClickPreference extends AmigoCheckBoxPreference {
    /**
     * Set through setClickListener and null until then.
     */
    View.OnClickListener clickListener;
    private CheckBox checkBox;

    public AmigoCheckBoxAndClickPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // layout and widget layout resources
        setLayoutResource(R.layout.amigo_preference_checkbox_and_click);
        setWidgetLayoutResource(R.layout.amigo_preference_widget_checkbox);
    }

    public void setClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        // The region's id is looked up by name at bind time, so every bound layout must contain a
        // view with that id.
        View clickRel = view.findViewById(ResourceHelper.getId(getContext(), "amigo_check_click_pref"));
        clickRel.setOnClickListener(new CheckBoxClickListener(this));

        // The checkbox reference is refreshed on each bind, so it always points at the most
        // recently bound row.
        checkBox = (CheckBox) view.findViewById(android.R.id.checkbox);
        checkBox.setOnClickListener(new CheckClickListener(this));
    }

    protected void toggle() {
        if (isChecked()) {
            setChecked(false);
        } else {
            setChecked(true);
        }
    }
}
