// Stand-in for kotlin.jvm.functions.Function0 under its minified name.
package l6;

public interface a extends kotlin.jvm.functions.Function0<Object> {}
