/*
 * Static helpers: newEmptyMap returns a fresh HashMap cast to the caller's expected type, and
 * resolveType delegates to TypeResolver.TypeHelper.findTypeArgument.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public abstract class TypeResolver2 {
    static {
        Map map = (Map) newEmptyMap();
        Map map1 = (Map) newEmptyMap();
        Map map2 = (Map) newEmptyMap();
        Map map3 = (Map) newEmptyMap();
        Map map4 = (Map) newEmptyMap();
        Map map5 = (Map) newEmptyMap();
    }

    public static <T> T newEmptyMap() {
        // The cast is unchecked, so a target type a HashMap cannot fill fails at the caller's
        // assignment.
        return (T) new HashMap<>();
    }

    public static Type resolveType(Type argsType, Class<?> interfaceClass, int argPosition) {
        return TypeResolver.TypeHelper.findTypeArgument(argsType, interfaceClass, argPosition);
    }
}
