// Stand-in for Compose UI's LayoutDirection under its minified name.
package i3

enum class m_2 { Ltr, Rtl }
