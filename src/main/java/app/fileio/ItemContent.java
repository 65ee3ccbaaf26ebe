/*
 * Re-runs FileViews.item with the stored modifier, title, count, subtitle and item each time it is
 * called with a composer.
 */
package app.fileio;

import m1.q_2;

import haze.l_2;

import y0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemContent implements Function2<Object, Object, Object> {
  public final q_2 model;
  public final String title;
  public final int count;
  public final String subtitle;
  public final l_2 item;
  public final int changedFlags;

  public ItemContent(
      q_2 modifier,
      String title,
      int count,
      String subtitle,
      l_2 item,
      int changedFlags) {
    this.model = modifier;
    this.title = title;
    this.count = count;
    this.subtitle = subtitle;
    this.item = item;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    p_2 composer = (p_2) obj;
    ((Integer) obj2).intValue();

    // The incoming int is ignored. The stored flags are passed through y0.q_2.B with bit 1 set.
    FileViews.item(
        this.model,
        this.title,
        this.count,
        this.subtitle,
        this.item,
        composer,
        y0.q_2.B(this.changedFlags | 1));

    return Unit.INSTANCE;
  }
}
