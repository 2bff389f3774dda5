/*
 * Static helpers that cast an untyped info argument to AccessibilityNodeInfo and call one platform
 * method on it; passing any other object throws ClassCastException. The methods that take a View
 * and an int address a virtual child of root by its virtualDescendantId rather than a real child
 * View.
 */
package android.support.v4.view.a;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

class z {
   /**
    * Returns a node for the virtual descendant of root with this id, taken from the platform's
    * obtain pool.
    */
   public static Object a(View root, int virtualDescendantId) {
      return AccessibilityNodeInfo.obtain(root, virtualDescendantId);
   }

   public static void a(Object info, int granularities) {
      ((AccessibilityNodeInfo)info).setMovementGranularities(granularities);
   }

   public static void a(Object info, View root, int virtualDescendantId) {
      ((AccessibilityNodeInfo)info).addChild(root, virtualDescendantId);
   }

   public static void a(Object info, boolean visibleToUser) {
      ((AccessibilityNodeInfo)info).setVisibleToUser(visibleToUser);
   }

   public static boolean a(Object info) {
      return ((AccessibilityNodeInfo)info).isVisibleToUser();
   }

   public static boolean a(Object info, int action, Bundle arguments) {
      return ((AccessibilityNodeInfo)info).performAction(action, arguments);
   }

   public static int b(Object info) {
      return ((AccessibilityNodeInfo)info).getMovementGranularities();
   }

   /**
    * Returns the node under info that holds the given focus type, or null when no node has that
    * focus.
    */
   public static Object b(Object info, int focus) {
      return ((AccessibilityNodeInfo)info).findFocus(focus);
   }

   public static void b(Object info, View root, int virtualDescendantId) {
      ((AccessibilityNodeInfo)info).setSource(root, virtualDescendantId);
   }

   public static void b(Object info, boolean focused) {
      ((AccessibilityNodeInfo)info).setAccessibilityFocused(focused);
   }

   /**
    * Same kind of result as b(Object, int), but found by searching in a direction; it is null when
    * nothing lies that way.
    */
   public static Object c(Object info, int direction) {
      return ((AccessibilityNodeInfo)info).focusSearch(direction);
   }

   public static void c(Object info, View root, int virtualDescendantId) {
      ((AccessibilityNodeInfo)info).setParent(root, virtualDescendantId);
   }

   public static boolean c(Object info) {
      return ((AccessibilityNodeInfo)info).isAccessibilityFocused();
   }
}
