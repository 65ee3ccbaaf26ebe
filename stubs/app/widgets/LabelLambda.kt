// Headless stand-in for Material Text's restart lambda: the headless composer reruns whole bodies, so it keeps its arguments only.
package app.widgets

class LabelLambda(
    @JvmField val text: String,
    @JvmField val modifier: Any?,
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: Any?,
    @JvmField val letterSpacing: Long,
    @JvmField val textAlign: Any?,
    @JvmField val lineHeight: Long,
    @JvmField val overflow: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val minLines: Int,
    @JvmField val style: Any?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? = Unit
}
