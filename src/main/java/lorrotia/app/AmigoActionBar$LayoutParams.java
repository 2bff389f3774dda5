/*
 * Holds the margins and gravity for a view given to the action bar, and each constructor decides
 * where gravity comes from.
 */
package lorrotia.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AmigoActionBar$LayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * The attribute-set and ViewGroup.LayoutParams constructors leave this at 0.
         */
        public int gravity = 0;

        public AmigoActionBar$LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public AmigoActionBar$LayoutParams(int w, int h) {
            super(w, h);
            this.gravity = 8388627;
        }

        public AmigoActionBar$LayoutParams(int w, int h, int g) {
            super(w, h);
            this.gravity = g;
        }

        public AmigoActionBar$LayoutParams(int gravity) {
            // Here -2 and -1 are ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT, so the
            // width wraps its content and the height fills the parent.
            this(-2, -1, gravity);
        }

        public AmigoActionBar$LayoutParams(AmigoActionBar$LayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }

        public AmigoActionBar$LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
