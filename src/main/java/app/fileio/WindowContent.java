/*
 * Sets up the hosting window and then shows FileDetailsContent inside one full-size node. It finds
 * the Window through the parent of the current View. It passes that window, together with the
 * dismissable flag, to a remembered b3_2 handler. It then builds a modifier from pageState, emits
 * the node and places r3_2 with the details content inside it.
 */
package app.fileio;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import g1.n_2;

import j2.r0_2;

import java.io.File;

import l2.z_2;

import m2.o0_2;

import m3.s_2;
import m3.u_2;

import app.widgets.b3_2;
import app.widgets.m0_2;
import app.widgets.r3_2;

import kotlinx.coroutines.CoroutineScope;

import y0.h1_2;
import y0.l_2;
import y0.n2;
import y0.p_2;
import y0.q_2;
import y0.t0;
import y0.y0_2;

import kotlin.Unit;

import z.c0_2;
import z.j1_2;
import z.o_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WindowContent implements Function2<Object, Object, Object> {
  public final boolean dismissable;
  public final n2 pageState;
  public final t0 listState;
  public final y0_2 viewModel;
  public final CoroutineScope scope;
  public final Function0<Object> onDismiss;
  public final File cacheDir;
  public final Context context;
  public final Function1<Object, Object> onSelect;
  public final boolean enabled;

  /**
   * The constructor's file is kept as cacheDir and handed to FileDetailsContent as the file to
   * show.
   */
  public WindowContent(
      boolean dismissable,
      n2 pageState,
      File file,
      CoroutineScope coroutineScope,
      Function0<Object> onDismiss,
      y0_2 viewModel,
      t0 listState,
      Function1<Object, Object> onSelect,
      boolean enabled,
      Context context) {
    this.dismissable = dismissable;
    this.pageState = pageState;
    this.cacheDir = file;
    this.scope = coroutineScope;
    this.onDismiss = onDismiss;
    this.viewModel = viewModel;
    this.listState = listState;
    this.onSelect = onSelect;
    this.enabled = enabled;
    this.context = context;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    p_2 composer = (p_2) obj;
    if (composer.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
      // The value read through o0_2.f is cast directly to View, so any other type there throws
      // ClassCastException.
      Object view = composer.j(o0_2.f);

      ViewParent parent = ((View) view).getParent();

      // The window is only available when the view is hosted by a window provider.
      u_2 windowProvider = parent instanceof u_2 ? (u_2) parent : null;
      // The provider is cast again to s_2 to read its l field. A null provider leaves window null,
      // and that null is still used as a key below.
      Window window = windowProvider != null ? ((s_2) windowProvider).l : null;

      Boolean dismissableKey = this.dismissable;

      // The b3_2 handler is rebuilt when the window or the dismissable flag changes, and both
      // values are also passed as keys to q_2.c.
      boolean changed = composer.h(window) | composer.g(this.dismissable);
      Object remembered = composer.L();
      if (changed || remembered == l_2.a) {
        remembered = new b3_2(window, this.dismissable);
        composer.h0(remembered);
      }
      q_2.c(dismissableKey, window, (Function1<Object, Object>) remembered, composer);

      c0_2 fillModifier = j1_2.c;

      n2 pageState = this.pageState;
      // m0_2 is rebuilt only when pageState differs from the stored one, and is then attached to
      // the fill modifier with z.b_2.k.
      boolean pageStateChanged = composer.f(pageState);

      Object remembered2 = composer.L();
      if (pageStateChanged || remembered2 == l_2.a) {
        remembered2 = new m0_2(pageState, 1);
        composer.h0(remembered2);
      }

      m1.q_2 modifier = z.b_2.k(fillModifier, (Function1<Object, Object>) remembered2);
      r0_2 policy = o_2.d(m1.c_2.d, false);

      // Node setup follows the same order as in FileDetailsContent: the key, then a0, then create
      // or k0, then the five setters.
      int hashCode = Long.hashCode(composer.T);

      h1_2 current = composer.l();
      m1.q_2 materialize = m1.a.c(modifier, composer);

      l2.g_2.a_2.getClass();
      z_2 nodeFactory = l2.f_2.b;

      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory);
      } else {
        composer.k0();
      }

      q_2.z(policy, l2.f_2.e, composer);
      q_2.z(current, l2.f_2.d, composer);
      q_2.q(composer, hashCode, l2.f_2.f);
      q_2.v(composer, l2.f_2.g);
      q_2.z(materialize, l2.f_2.c, composer);

      // FileDetailsContent gets this object's fields under other roles: onDismiss as its loader,
      // onSelect as its open callback, enabled as showThumbnail and dismissable as showBorder.
      r3_2.a(
          fillModifier,
          null,
          0L,
          0L,
          0.0F,
          0.0F,
          n_2.c(
              1523795657,
              new FileDetailsContent(
                  this.cacheDir,
                  this.scope,
                  this.onDismiss,
                  this.viewModel,
                  this.listState,
                  this.onSelect,
                  this.enabled,
                  this.context,
                  this.dismissable),
              composer),
          composer,
          12582918,
          126);

      // Closes the single node opened above.
      composer.p(true);
    } else {
      // Reached when O rejects the flags, so no window or layout work is done.
      composer.R();
    }

    return Unit.INSTANCE;
  }
}
