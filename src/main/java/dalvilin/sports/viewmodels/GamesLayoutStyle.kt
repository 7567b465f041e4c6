/*
 * Maps stored integer codes to the list or grid layout. fromValue checks every style in turn, so 2
 * gives GAMES_LAYOUT_GRID and 3 gives null.
 */
package dalvilin.sports.viewmodels

enum class GamesLayoutStyle(val value: Int) {
    GAMES_LAYOUT_LIST(1),GAMES_LAYOUT_GRID(2);
    companion object {
        fun fromValue(value: Int): GamesLayoutStyle? {
            for (style in values()) {
                if (style.value == value) {
                    return style
                }
            }
            return null
        }
    }
}
