// Stand-in for kotlin's ResultKt helpers that Kotlin code can't call by name (createFailure, throwOnFailure) under their merged minified name.
package x1;

public final class b_2 {
  private b_2() {}

  /** createFailure: the failure value a continuation is resumed with. */
  public static Object e(Throwable exception) {
    return kotlin.ResultKt.createFailure(exception);
  }

  /** throwOnFailure: rethrows when a continuation was resumed with a failure. */
  public static void m(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
  }
}
