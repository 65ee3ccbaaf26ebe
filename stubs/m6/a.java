// Stand-in for kotlin.jvm.internal.markers.KMappedMarker under its minified name.
package m6;

public interface a extends kotlin.jvm.internal.markers.KMappedMarker {
}
