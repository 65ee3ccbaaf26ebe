/*
 * Returns the stored percent as a float fraction on each call; for example, 25 gives 0.25 and 150
 * gives 1.5, with no clamping.
 */
package app.fileio;

import kotlin.jvm.functions.Function0;

public final class PercentValue implements Function0<Object> {
  public final int percent;

  public PercentValue(int percent) {
    this.percent = percent;
  }

  @Override
  public final Object invoke() {
    return this.percent / 100.0F;
  }
}
