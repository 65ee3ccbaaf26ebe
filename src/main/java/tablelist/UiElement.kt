package tablelist

/** An element of the table list: a table the engine can play. */
typealias UiElement = org.prirorel.app.Table
