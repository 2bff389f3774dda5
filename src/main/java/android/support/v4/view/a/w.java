/*
 * Declares the operations on an info object that is always passed as a plain Object, so the
 * interface names no concrete class for it and each implementation decides what to cast it to. The
 * methods take three forms: getters that take only the info, setters that take the info plus a
 * value, Rect, CharSequence, View, or View with a virtual descendant id, and calls that return a
 * new Object from a View or from an existing info.
 */
package android.support.v4.view.a;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import java.util.List;

/**
 * Many methods share a letter and differ only in parameter types, so the overload is chosen by
 * argument types; for example, a(info, 3) and a(info, true) reach different methods.
 */
interface w {
   Object a();

   Object a(View view);

   Object a(View view, int virtualDescendantId);

   Object a(Object info);

   List a(Object info, String text);

   void a(Object info, int value);

   void a(Object info, Rect bounds);

   void a(Object info, View view);

   void a(Object info, View view, int virtualDescendantId);

   void a(Object info, CharSequence text);

   void a(Object info, boolean value);

   boolean a(Object info, int action, Bundle arguments);

   int b(Object info);

   Object b(Object info, int value);

   void b(Object info, Rect bounds);

   void b(Object info, View view);

   void b(Object info, View view, int virtualDescendantId);

   void b(Object info, CharSequence text);

   void b(Object info, boolean value);

   int c(Object info);

   void c(Object info, Rect bounds);

   void c(Object info, View view);

   void c(Object info, View view, int virtualDescendantId);

   void c(Object info, CharSequence text);

   void c(Object info, boolean value);

   boolean c(Object info, int value);

   CharSequence d(Object info);

   void d(Object info, int value);

   void d(Object info, Rect bounds);

   void d(Object info, CharSequence text);

   void d(Object info, boolean value);

   CharSequence e(Object info);

   Object e(Object info, int value);

   void e(Object info, boolean value);

   CharSequence f(Object info);

   Object f(Object info, int value);

   void f(Object info, boolean value);

   Object g(Object info);

   void g(Object info, boolean value);

   CharSequence h(Object info);

   void h(Object info, boolean value);

   int i(Object info);

   void i(Object info, boolean value);

   void j(Object info, boolean value);

   boolean j(Object info);

   void k(Object info, boolean value);

   boolean k(Object info);

   void l(Object info, boolean value);

   boolean l(Object info);

   boolean m(Object info);

   boolean n(Object info);

   boolean o(Object info);

   boolean p(Object info);

   boolean q(Object info);

   boolean r(Object info);

   boolean s(Object info);

   boolean t(Object info);

   boolean u(Object info);

   int v(Object info);

   void w(Object info);
}
