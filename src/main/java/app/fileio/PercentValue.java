package app.fileio;

public final class PercentValue implements l6.a {
  public final int percent;

  public PercentValue(int percent) {
    this.percent = percent;
  }

  @Override
  public final Object invoke() {
    // Floating-point division with no clamping: 50 gives 0.5 and 150 gives 1.5.
    return this.percent / 100.0F;
  }
}
