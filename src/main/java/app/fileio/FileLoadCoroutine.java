/*
 * Runs as a two-argument suspend block that starts a ReadFileTask for one file, context, flag and
 * state on the IO dispatcher. invoke makes a fresh copy through create, which stores the first
 * argument as the scope, and then runs invokeSuspend on that copy at once.
 */
package app.fileio;

import android.content.Context;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import x6.v_2;

import y0.t0;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FileLoadCoroutine extends e6.i implements Function2<Object, Object, Object> {
  public final File file;
  public final Context context;
  public final t0 state;
  public Object scope;
  public final boolean flag;

  public FileLoadCoroutine(
      File file, Context context, boolean flag, t0 state, kotlin.coroutines.Continuation continuation) {
    // The arity of 2 matches invoke, which takes the scope and the continuation.
    super(2, continuation);

    this.file = file;
    this.context = context;
    this.flag = flag;
    this.state = state;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    FileLoadCoroutine coroutine = new FileLoadCoroutine(
        this.file, this.context, this.flag, this.state, continuation);
    coroutine.scope = obj;
    return coroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((FileLoadCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;

    // Any failure passed in as the previous result is thrown before the task is built.
    ResultKt.throwOnFailure(obj);

    t0 state = this.state;

    ReadFileTask task = new ReadFileTask(
        this.file,
        this.context,
        this.flag,
        state);

    // The task goes to v_2.q with the scope captured by create and with Dispatchers.getIO(); this
    // method returns Unit right after that call.
    v_2.q(
        coroutineScope,
        Dispatchers.getIO(),
        task,
        2);

    return Unit.INSTANCE;
  }
}
