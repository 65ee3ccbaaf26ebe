// Stand-in for okhttp3.OkHttpClient under its minified name: a real client, exposing its settings as the fields d..C a builder copies.
package h7;

import java.util.List;

/**
 * Builds a real OkHttp client, from a default builder or from a u_2's settings, and copies each of
 * its settings into a public final field at construction.
 */
public class v_2 extends okhttp3.OkHttpClient {
  public final okhttp3.Dispatcher d;
  public final okhttp3.ConnectionPool e;
  public final List<okhttp3.Interceptor> f;
  public final List<okhttp3.Interceptor> g;
  public final okhttp3.EventListener.Factory h;
  public final boolean i;
  public final okhttp3.Authenticator j;
  public final boolean k;
  public final boolean l;
  public final okhttp3.CookieJar m;
  public final okhttp3.Cache n;
  public final okhttp3.Dns o;
  public final java.net.Proxy p;
  public final java.net.ProxySelector q;
  public final okhttp3.Authenticator r;
  public final javax.net.SocketFactory s;
  public final javax.net.ssl.SSLSocketFactory t;
  public final javax.net.ssl.X509TrustManager u;
  public final List<okhttp3.ConnectionSpec> v;
  public final List<okhttp3.Protocol> w_2;
  public final javax.net.ssl.HostnameVerifier x;
  public final okhttp3.CertificatePinner y;
  public final okhttp3.internal.tls.CertificateChainCleaner z;
  public final int A;
  public final int B;
  public final int C;

  public v_2() {
    this(new okhttp3.OkHttpClient.Builder());
  }

  /** A client built from the settings a u_2 builder holds. */
  public v_2(u_2 builder) {
    this(builder.build());
  }

  private v_2(okhttp3.OkHttpClient.Builder builder) {
    super(builder);
    d = dispatcher();
    e = connectionPool();
    f = interceptors();
    g = networkInterceptors();
    h = eventListenerFactory();
    i = retryOnConnectionFailure();
    j = authenticator();
    k = followRedirects();
    l = followSslRedirects();
    m = cookieJar();
    n = cache();
    o = dns();
    p = proxy();
    q = proxySelector();
    r = proxyAuthenticator();
    s = socketFactory();
    t = x509TrustManager() != null ? sslSocketFactory() : null;
    u = x509TrustManager();
    v = connectionSpecs();
    w_2 = protocols();
    x = hostnameVerifier();
    y = certificatePinner();
    z = certificateChainCleaner();
    A = callTimeoutMillis();
    B = connectTimeoutMillis();
    C = readTimeoutMillis();
  }
}
