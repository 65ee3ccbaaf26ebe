package app.fileio;

import android.content.Context;

import java.io.File;

import x6.c0_2;
import kotlinx.coroutines.CoroutineScope;
import x6.v_2;

import y0.t0;

import y5.d0_2;

public final class FileLoadCoroutine extends e6.i implements l6.e_2 {
  public final File file;
  public final Context context;
  public final t0 state;
  public Object scope;
  public final boolean flag;

  public FileLoadCoroutine(
      File file, Context context, boolean flag, t0 state, kotlin.coroutines.Continuation continuation) {
    // The 2 matches the two-argument invoke below, which takes the scope and the continuation.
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
    // invoke always goes through create, so invokeSuspend can read the scope from this field.
    coroutine.scope = obj;
    return coroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((FileLoadCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2))
        .invokeSuspend(d0_2.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;

    Object suspended = d6.a.COROUTINE_SUSPENDED;

    x1.b_2.m(obj);

    e7.e_2 dispatcher = c0_2.a;

    t0 state = this.state;

    ReadFileTask task = new ReadFileTask(
        this.file,
        this.context,
        this.flag,
        state);

    // The read is started as a separate task, and this method returns Unit without waiting for it
    // to finish.
    v_2.q(
        coroutineScope,
        e7.d_2.f,
        task,
        2);

    return d0_2.a;
  }
}
