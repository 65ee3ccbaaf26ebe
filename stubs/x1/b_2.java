// Stand-in for kotlin's ResultKt, TuplesKt and CollectionsKt helpers under their merged minified name.
package x1;

import java.util.List;

public final class b_2 {
  private b_2() {}

  /** createFailure: the failure value a continuation is resumed with. */
  public static Object e(Throwable exception) {
    return kotlin.ResultKt.createFailure(exception);
  }

  /** lastIndex. */
  public static int f(List<?> list) {
    return kotlin.collections.CollectionsKt.getLastIndex(list);
  }

  /** listOf(element). */
  public static <T> List<T> g(T element) {
    return kotlin.collections.CollectionsKt.listOf(element);
  }

  /** to: a Pair. */
  public static <A, B> kotlin.Pair<A, B> h(A first, B second) {
    return kotlin.TuplesKt.to(first, second);
  }

  /** mutableListOf(element). */
  @SuppressWarnings("unchecked")
  public static <T> List<T> j(T element) {
    return kotlin.collections.CollectionsKt.mutableListOf((T[]) new Object[] {element});
  }

  /** throwOnFailure: rethrows when a continuation was resumed with a failure. */
  public static void m(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
  }
}
