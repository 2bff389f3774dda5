/*
 * Overrides only the three-argument a, handing info, view and id unchanged to v.a.
 */
package android.support.v4.view.a;

import android.view.View;

class x extends l {
   @Override
   public void a(Object info, View view, int virtualDescendantId) {
      v.a(info, view, virtualDescendantId);
   }
}
