// Stand-in for kotlin.NoWhenBranchMatchedException under its minified name.
package h5;

public class e_2 extends kotlin.NoWhenBranchMatchedException {
  public e_2() {
    super();
  }
}
