package tablelist

/** The model of the table screens: the engine session of the table being played, if any. */
class GameModel {
    var engine: Any? = null
}
