/*
 * getValue always throws NullPointerException, because throwing a null reference does so.
 */
package unnamed;

public class ValueHolder
{
    public int getValue()
    {
        throw null;
    }
}
