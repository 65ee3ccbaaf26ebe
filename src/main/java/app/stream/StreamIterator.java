package app.stream;

import androidx.lifecycle.p_2;

import m6.a;

import x4.e_2;

import java.util.Iterator;

// Every iterator operation is forwarded to the base class with its matching call marker.
public final class StreamIterator extends p_2 implements Iterator, a {
  public StreamIterator(e_2 handle) {
    super(handle);
  }

  @Override
  public final boolean hasNext() {
    // The base call returns an Object, so a null result would throw when it is unboxed to boolean
    // here.
    return (Boolean) a(IteratorCalls.hasNext);
  }

  @Override
  public final Object next() {
    return a(IteratorCalls.next);
  }

  @Override
  public final void remove() {
    a(IteratorCalls.remove);
  }
}
