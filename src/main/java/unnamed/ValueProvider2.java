/*
 * Extends StateCallback with two Object-typed accessors, one for data and one for a result.
 */
package unnamed;

public interface ValueProvider2 extends StateCallback {

    Object getData();

    Object getResult();
}
