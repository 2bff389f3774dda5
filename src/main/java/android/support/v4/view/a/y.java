/*
 * Static pass-throughs to AccessibilityManager that take listeners as a plain Object and cast
 * them, plus one factory that wraps a support-v4 callback in a platform listener.
 */
package android.support.v4.view.a;

import android.support.v4.view.accessibility.AccessibilityManagerCompat;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

class y {
   /**
    * Builds a new listener on every call, so each call returns a distinct object.
    */
   public static Object a(final AccessibilityManagerCompat.AccessibilityStateChangeListener callback) {
      return new AccessibilityManager.AccessibilityStateChangeListener() {
         public void onAccessibilityStateChanged(boolean enabled) {
            callback.onAccessibilityStateChanged(enabled);
         }
      };
   }

   public static List a(AccessibilityManager manager) {
      return manager.getInstalledAccessibilityServiceList();
   }

   public static List a(AccessibilityManager manager, int feedbackTypeFlags) {
      return manager.getEnabledAccessibilityServiceList(feedbackTypeFlags);
   }

   /**
    * A listener that is not an AccessibilityStateChangeListener throws ClassCastException here,
    * before the manager sees it.
    */
   public static boolean a(AccessibilityManager manager, Object listener) {
      return manager.addAccessibilityStateChangeListener((AccessibilityManager.AccessibilityStateChangeListener)listener);
   }

   public static boolean b(AccessibilityManager manager) {
      return manager.isTouchExplorationEnabled();
   }

   public static boolean b(AccessibilityManager manager, Object listener) {
      return manager.removeAccessibilityStateChangeListener((AccessibilityManager.AccessibilityStateChangeListener)listener);
   }
}
