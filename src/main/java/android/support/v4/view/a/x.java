/*
 * Hands info, view and id unchanged to z.a, which adds the view's virtual child to the info.
 */
package android.support.v4.view.a;

import android.view.View;

class x {
   public void a(Object info, View view, int virtualDescendantId) {
      z.a(info, view, virtualDescendantId);
   }
}
