/*
 * Seven task priority levels, declared from UI_TOP down to BG_LOW.
 */
package unnamed;

public enum TaskPriority {
    UI_TOP,
    UI_NORMAL,
    UI_LOW,
    DEFAULT,
    BG_TOP,
    BG_NORMAL,
    BG_LOW
}
