// Stand-in for kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED under its minified name: the real marker.
package d6;

public final class a {
  public static final Object COROUTINE_SUSPENDED =
      kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

  private a() {}
}
