/*
 * Declares a source of an integer level and a title text.
 */
package unnamed;

public interface LabelSource
{
    int getLevel();

    CharSequence getTitle();
}
