/*
 * Finds the actual type argument at an index for declaredClass, given a Class or ParameterizedType
 * that extends or implements it. It first checks the direct interfaces, then walks up the
 * superclass chain. On the way back out, each level replaces a type variable with the argument
 * supplied at that level. A settable resolver can supply each generic superclass instead of plain
 * reflection.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public interface TypeResolver {

    Type resolveGenericSuperclass(Class<?> declaredClass);

    public class TypeHelper {

        /**
         * When set, every superclass step in findTypeArgument uses it; when null,
         * getGenericSuperclass is used.
         */
        public static TypeResolver resolver;

        public static Type resolveSuperclass(Class<?> declaredClass) {
            return resolver != null ? resolver.resolveGenericSuperclass(declaredClass)
                    : declaredClass.getGenericSuperclass();
        }

        public static Type findTypeArgument(Type genericType, Class<?> declaredClass, int index) {
            TypeVariable<?>[] tvs = null;
            Type[] baseTypes = null;
            Class<?> baseClass;
            // A ParameterizedType supplies actual arguments and the raw class's type variables for
            // substitution; a plain Class supplies neither. genericType must be one of these two,
            // or the cast throws.
            if (genericType instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) genericType;
                baseClass = (Class<?>) pt.getRawType();
                baseTypes = pt.getActualTypeArguments();
                tvs = baseClass.getTypeParameters();
            } else {
                baseClass = (Class<?>) genericType;
            }

            if (declaredClass == baseClass) {
                // Reaching declaredClass returns its argument at index, or Object when it was
                // given raw. For example, class A implements List<String> with (A.class,
                // List.class, 0) recurses into List<String> and returns String.
                return baseTypes != null ? baseTypes[index] : Object.class;
            }

            Type[] genericTypes = baseClass.getGenericInterfaces();
            if (genericTypes != null) {
                for (int i = 0; i < genericTypes.length; i++) {
                    Type interfaceGenericType = genericTypes[i];
                    if (interfaceGenericType instanceof ParameterizedType) {
                        ParameterizedType pt = (ParameterizedType) interfaceGenericType;
                        Class<?> iface = (Class<?>) pt.getRawType();
                        // Matches only when declaredClass is itself a parameterized direct
                        // interface of baseClass.
                        if (declaredClass.equals(iface)) {
                            Type typeArg = findTypeArgument(interfaceGenericType,
                                    declaredClass, index);
                            // The result may be a variable of baseClass, as T in class B<T>
                            // implements List<T>; it is replaced by B's actual argument when that
                            // is known.
                            return resolveTypeVariable(typeArg, tvs, baseTypes);
                        }
                    }
                }
            }

            Class<?> superCls = baseClass.getSuperclass();
            // Throws once the chain runs out of superclasses or the superclass is not a subtype of
            // declaredClass.
            if (superCls == null || !declaredClass.isAssignableFrom(superCls)) {
                throw new IllegalArgumentException(
                        "FindGenericType:" + genericType
                                + ", declaredClass: " + declaredClass
                                + ", index: " + index);
            }

            Type superGenericType = resolveSuperclass(baseClass);
            Type typeArg = findTypeArgument(superGenericType, declaredClass, index);
            return resolveTypeVariable(typeArg, tvs, baseTypes);
        }

        /**
         * Matches by variable name against the declaring class's parameters. With no actual
         * arguments or no match, the variable itself is returned. A generic array type whose
         * component is a plain Class becomes that array class, made from an empty instance; other
         * types pass through unchanged.
         */
        public static Type resolveTypeVariable(Type type, TypeVariable<?>[] tvs, Type[] baseTypes) {
            if (type instanceof TypeVariable) {
                TypeVariable<?> tv = (TypeVariable<?>) type;
                String name = tv.getName();
                if (baseTypes != null) {
                    for (int i = 0; i < tvs.length; i++) {
                        if (name.equals(tvs[i].getName())) {
                            return baseTypes[i];
                        }
                    }
                }
                return tv;
            }

            if (type instanceof GenericArrayType) {
                GenericArrayType gat = (GenericArrayType) type;
                Type componentType = gat.getGenericComponentType();
                if (componentType instanceof Class) {
                    return Array.newInstance((Class<?>) componentType, 0).getClass();
                }
            }
            return type;
        }
    }
}
