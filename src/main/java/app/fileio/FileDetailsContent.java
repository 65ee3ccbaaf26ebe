/*
 * Builds a vertical layout for one file with three parts: a header, a list area given weight 1.0,
 * and a bottom row of buttons. The header holds two keyed blocks, one with the file and one with
 * the scope, loader and state. The column and the row are each opened with the same five setter
 * calls and closed by the two p(true) calls at the end. The open button appears only when the file
 * exists, and the action button only when showThumbnail is set. Each of these choices sits in its
 * own keyed group, so the branch taken can change between passes.
 */
package app.fileio;

import android.content.Context;

import app.callbacks.SwitchLambda;

import app.coroutines.ComposableBlock;

import app.ui.handlers.StateUpdater;

import app.ui.lambdas.ViewFactory;

import java.io.File;

import l2.z_2;

import m1.n_2;
import m1.q_2;

import t.k_2;

import t1.x_2;

import app.widgets.e0_2;
import app.widgets.f2_2;

import kotlinx.coroutines.CoroutineScope;

import y0.h1_2;
import y0.l_2;
import y0.p_2;
import y0.t0;
import y0.y0_2;

import kotlin.Unit;

import z.f1_2;
import z.g1_2;
import z.j1_2;
import z.r0_2;
import z.t1_2;
import z.v_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lays out a header from ComposableBlock and TopBarContent, a weighted view, and a row with an
 * open button and an optional action button.
 */
public final class FileDetailsContent implements Function2<Object, Object, Object> {
  public final File file;
  public final t0 listState;
  public final Function1<Object, Object> onOpen;
  public final y0_2 state;
  public final Context context;
  public final Function0<Object> loader;
  public final CoroutineScope scope;
  public final boolean showBorder;
  public final boolean showThumbnail;

  public FileDetailsContent(
      File file,
      CoroutineScope coroutineScope,
      Function0<Object> loader,
      y0_2 state,
      t0 listState,
      Function1<Object, Object> onOpen,
      boolean showThumbnail,
      Context context,
      boolean showBorder) {
    this.file = file;
    this.scope = coroutineScope;
    this.loader = loader;
    this.state = state;
    this.listState = listState;
    this.onOpen = onOpen;
    this.showThumbnail = showThumbnail;
    this.context = context;
    this.showBorder = showBorder;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    p_2 composer = (p_2) obj;
    // Work is done only when O accepts the flags, which gets bit 1 and whether the low two bits
    // equal 2; otherwise R() is called at the end instead.
    if (composer.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {

      v_2 column = z.t_2.a(
          z.h_2.c, m1.c_2.o, composer, 0);
      // The key from composer.T is taken before the node is opened, and the q call below stores it
      // into that node.
      int hashCode = Long.hashCode(composer.T);
      h1_2 current = composer.l();
      n_2 emptyModifier = n_2.a;
      m1.q_2 materialize = m1.a.c(emptyModifier, composer);
      z_2 nodeFactory = l2.f_2.b;
      // When S is set the node is built from nodeFactory; otherwise k0 runs instead. The row below
      // repeats the same steps.
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory);
      } else {
        composer.k0();
      }
      // These five setter calls attach the column policy, the current h1_2 value, the key hash and
      // the materialized modifier; the row repeats them in the same order.
      y0.q_2.z(column, l2.f_2.e, composer);
      y0.q_2.z(current, l2.f_2.d, composer);
      y0.q_2.q(composer, Integer.valueOf(hashCode), l2.f_2.f);
      y0.q_2.v(composer, l2.f_2.g);
      y0.q_2.z(materialize, l2.f_2.c, composer);

      // This value is passed three times to each button's z.b_2.p modifier call.
      float f = 4;

      m1.q_2 defaultModifier = z.b_2.t(emptyModifier,
          new t1_2(1));
      // The header gets two keyed blocks: ComposableBlock with the file, and TopBarContent with
      // the scope, loader and state.
      v0.n_2.b(g1.n_2.c(
              -192982185,
              new ComposableBlock(16, this.file),
              composer),
          defaultModifier,
          null,
          g1.n_2.c(
              1055161346,
              new TopBarContent(this.scope, (kotlin.jvm.functions.Function0) this.loader, this.state),
              composer),
          0.0F,
          null,
          null,
          composer,
          3078,
          244);

      // The slot is read with L and filled with a new ViewFactory through h0 only while it holds
      // the l_2.a sentinel; there is no input check, so the first instance is kept on every later
      // pass.
      Object factory = composer.L();
      if (factory == l_2.a) {
        factory = new ViewFactory(14);
        composer.h0(factory);
      }
      q_2 fillModifier = j1_2.c;
      // Weight must be positive; a constant 1.0 always passes.
      double weight = 1.0F;
      if (!(weight > 0.0)) {
        a0.a.a("invalid weight; must be greater than zero");
      }
      q_2 weightedModifier = fillModifier.e(new r0_2(1.0F, true));
      // StateUpdater is stored the same way with no change check, so it keeps the listState it was
      // first built with.
      Object updater = composer.L();
      if (updater == l_2.a) {
        updater = new StateUpdater(this.listState, 14);
        composer.h0(updater);
      }
      // The list gets the factory, the weighted modifier and the updater.
      l3.i.a((Function1<Object, Object>) factory, weightedModifier, (Function1<Object, Object>) updater, composer, 390);

      m1.q_2 modifier = j1_2.b(emptyModifier, 1.0F);

      m1.q_2 defaultInfoModifier = z.b_2.t(k_2.e(modifier, e0_2.d(x0.h_2.a, composer), x_2.b),
          new t1_2(0));
      // The bottom row is opened inside the column and is closed before the column at the end.
      g1_2 row = f1_2.a(
          z.h_2.a, m1.c_2.m, composer, 0);
      int hashCode2 = Long.hashCode(composer.T);

      h1_2 current2 = composer.l();
      m1.q_2 materialize2 = m1.a.c(
          defaultInfoModifier, composer);
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory);
      } else {
        composer.k0();
      }

      y0.q_2.z(row, l2.f_2.e, composer);
      y0.q_2.z(current2, l2.f_2.d, composer);
      y0.q_2.q(composer, Integer.valueOf(hashCode2), l2.f_2.f);
      y0.q_2.v(composer, l2.f_2.g);
      y0.q_2.z(materialize2, l2.f_2.c, composer);

      File file = this.file;
      // This is checked on every pass. For a missing file there is no open button, and an empty
      // group with a different key keeps the groups matched on both paths.
      if (file.exists()) {
        composer.W(340060667);

        // The non-short-circuit | makes both comparisons run every time. The callback is rebuilt
        // when onOpen or file differs from the stored value, or when the slot is still empty.
        boolean changedCallback = composer.f(this.onOpen) | composer.h(file);
        Object rememberedCallback = composer.L();
        if (changedCallback ||
            rememberedCallback == l_2.a) {
          rememberedCallback = new SwitchLambda(
              this.onOpen, 22, file);
          composer.h0(rememberedCallback);
        }

        f2_2.e(
            (kotlin.jvm.functions.Function0) rememberedCallback,
            z.b_2.p(emptyModifier,
                f,
                f,
                0.0F,
                f,
                4),
            false,
            null,
            null,
            FileViews.openButtonContent,
            composer,
            1572912,
            60);

        // Closes the group opened by W before the button.
        composer.p(false);
      } else {
        composer.W(340637267);
        composer.p(false);
      }

      // Repeats the always-passing check for the same 1.0 weight used by the element below.
      if (!(weight > 0.0)) {
        a0.a.a("invalid weight; must be greater than zero");
      }
      // Places an element with the same weight 1.0 between the open button and the optional action
      // button.
      z.b_2.c(new r0_2(1.0F, true), composer);

      if (this.showThumbnail) {
        composer.W(340771931);
        Context context = this.context;
        // ResetFileState is rebuilt when file, context or showBorder changes. listState is passed
        // in but not compared, so a new listState alone does not rebuild it.
        boolean changed = composer.h(file) | composer.h(context);
        boolean showBorder = this.showBorder;

        boolean changedAny = changed | composer.g(showBorder);
        Object rememberedLambda = composer.L();
        if (changedAny || rememberedLambda == l_2.a) {
          rememberedLambda = new ResetFileState(
              file,
              context,
              showBorder,
              this.listState);
          composer.h0(rememberedLambda);
        }

        f2_2.h(
            (kotlin.jvm.functions.Function0) rememberedLambda,
            z.b_2.p(emptyModifier,
                0.0F,
                f,
                f,
                f,
                1),
            false,
            null,
            null,
            null,
            FileViews.actionButtonContent,
            composer,
            805306368,
            508);

        composer.p(false);
      } else {
        composer.W(341748307);
        composer.p(false);
      }

      // Closes the row and then the column, in the reverse of the order they were opened.
      composer.p(true);
      composer.p(true);
    } else {
      composer.R();
    }

    return Unit.INSTANCE;
  }
}
