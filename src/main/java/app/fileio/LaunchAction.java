/*
 * Holds a block and a state so that each call hands a new ContinuationBlock to v_2.q in the given
 * scope.
 */
package app.fileio;

import app.almerex.coroutines.ContinuationBlock;

import kotlinx.coroutines.CoroutineScope;
import x6.v_2;

import y0.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0<Object> {
  public final int kind;
  public final CoroutineScope scope;
  public final Function0<Object> block;
  public final y0_2 state;

  public LaunchAction(
      CoroutineScope coroutineScope, Function0<Object> block, y0_2 state, int i) {
    // kind only chooses a switch branch. Both branches do the same work, so any value gives the
    // same result.
    this.kind = i;
    this.scope = coroutineScope;
    this.block = block;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Both kinds launch the same block in the scope.
    switch (this.kind) {
      case 0:
        CoroutineScope coroutineScope = this.scope;
        // A new ContinuationBlock is built on every call, so no instance is shared between calls.
        ContinuationBlock continuationBlock = new ContinuationBlock(28, 0, this.block, this.state);
        v_2.q(coroutineScope, null, continuationBlock, 3);
        return Unit.INSTANCE;
      default:
        CoroutineScope coroutineScope2 = this.scope;
        ContinuationBlock continuationBlock2 = new ContinuationBlock(28, 0, this.block, this.state);
        v_2.q(coroutineScope2, null, continuationBlock2, 3);
        return Unit.INSTANCE;
    }
  }
}
