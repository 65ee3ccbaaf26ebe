package org.prirorel.app

/** How the table list is shown; [value] is the stored "TableViewMode" setting. */
enum class ViewMode(val value: Int) {
    GRID(0),
    LIST(1),
}

/** Card size of the grid; [size] is the stored "TableGridSize" setting. */
enum class GridSize(val size: Int) {
    SMALL(0),
    MEDIUM(1),
    LARGE(2),
}

/** Order of the table list; [order] is the stored "TableListSort" setting. */
enum class SortOrder(val order: Int) {
    A_Z(0),
    RECENT(1),
}
