// Stand-in for okhttp3.OkHttpClient.Builder under its minified name: the settings as fields a..z, handed on to the real builder by build().
package h7;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Collects client settings in public fields that build() copies onto a new OkHttp builder.
 */
public final class u_2 {
  public okhttp3.Dispatcher a;
  public okhttp3.ConnectionPool b;
  public final List<okhttp3.Interceptor> c = new ArrayList<>();
  public final List<okhttp3.Interceptor> d = new ArrayList<>();
  public okhttp3.EventListener.Factory e;
  public boolean f;
  public okhttp3.Authenticator g;
  public boolean h;
  public boolean i;
  public okhttp3.CookieJar j;
  public okhttp3.Cache k;
  public okhttp3.Dns l;
  public java.net.Proxy m;
  public java.net.ProxySelector n;
  public okhttp3.Authenticator o;
  public javax.net.SocketFactory p;
  public javax.net.ssl.SSLSocketFactory q;
  public javax.net.ssl.X509TrustManager r;
  public List<okhttp3.ConnectionSpec> s;
  public List<okhttp3.Protocol> t;
  public javax.net.ssl.HostnameVerifier u;
  public okhttp3.CertificatePinner v;
  public okhttp3.internal.tls.CertificateChainCleaner w;
  public int x;
  public int y;
  public int z;

  /** connectTimeout, in seconds. */
  public void a(long seconds) {
    y = (int) TimeUnit.SECONDS.toMillis(seconds);
  }

  /** readTimeout. */
  public void b(long timeout, TimeUnit unit) {
    z = (int) unit.toMillis(timeout);
  }

  okhttp3.OkHttpClient.Builder build() {
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    if (a != null) builder.dispatcher(a);
    if (b != null) builder.connectionPool(b);
    builder.interceptors().addAll(c);
    builder.networkInterceptors().addAll(d);
    if (e != null) builder.eventListenerFactory(e);
    // Left unset, f, h and i stay false and the timeouts stay 0 (none), unlike OkHttp's own
    // Builder, which enables retries and both kinds of redirect and uses ten-second connect and
    // read timeouts.
    builder.retryOnConnectionFailure(f);
    if (g != null) builder.authenticator(g);
    builder.followRedirects(h);
    builder.followSslRedirects(i);
    if (j != null) builder.cookieJar(j);
    builder.cache(k);
    if (l != null) builder.dns(l);
    builder.proxy(m);
    if (n != null) builder.proxySelector(n);
    if (o != null) builder.proxyAuthenticator(o);
    if (p != null) builder.socketFactory(p);
    if (q != null && r != null) builder.sslSocketFactory(q, r);
    if (s != null) builder.connectionSpecs(s);
    if (t != null) builder.protocols(t);
    if (u != null) builder.hostnameVerifier(u);
    if (v != null) builder.certificatePinner(v);
    builder.callTimeout(x, TimeUnit.MILLISECONDS);
    builder.connectTimeout(y, TimeUnit.MILLISECONDS);
    builder.readTimeout(z, TimeUnit.MILLISECONDS);
    return builder;
  }
}
