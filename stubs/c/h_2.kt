// Stand-in for androidx.activity.compose's ManagedActivityResultLauncher under its minified name (TableListItem hands it on; no member is called).
package c

class h_2
