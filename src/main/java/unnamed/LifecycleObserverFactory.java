/*
 * Turns an arbitrary object into a RequestHandler observer. Objects that already implement
 * StatusListener or RequestHandler are wrapped or returned as they are. Any other class is
 * classified once as reflective (1) or generated-adapter (2), and the result is cached in
 * callbackCache. For type 2, resolveObserverType also stores the adapter constructors in
 * classToAdapters, which createObserver reads afterwards, so getObserverType must run before that
 * map is read. Classification recurses through the superclass and the interfaces that are
 * EventSource subtypes, and merges their adapter lists.
 */
package unnamed;

import androidx.lifecycle.CompositeGeneratedAdaptersObserver;
import androidx.lifecycle.FullLifecycleObserverAdapter;
import androidx.lifecycle.ReflectiveGenericLifecycleObserver;
import androidx.lifecycle.SingleGeneratedAdapterObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifecycleObserverFactory {

    /**
     * Class to observer type, 1 or 2. Filled lazily by getObserverType and never cleared.
     */
    public static Map<Class, Integer> callbackCache = new HashMap();
    /**
     * Adapter constructors per class. An entry exists for every class cached as type 2, because
     * resolveObserverType stores it before returning 2.
     */
    public static Map<Class, List<Constructor<? extends ResultCallback2>>> classToAdapters = new HashMap();

    public static RequestHandler createObserver(Object obj) {
        // An object implementing both interfaces gets one adapter that uses it in both roles. An
        // object implementing only StatusListener gets an adapter with a null RequestHandler.
        boolean isEventObserver = obj instanceof RequestHandler;
        boolean isFullObserver = obj instanceof StatusListener;
        if (isEventObserver && isFullObserver) {
            return new FullLifecycleObserverAdapter((StatusListener) obj, (RequestHandler) obj);
        }
        if (isFullObserver) {
            return new FullLifecycleObserverAdapter((StatusListener) obj, (RequestHandler) null);
        }
        if (isEventObserver) {
            return (RequestHandler) obj;
        }
        Class<?> cls = obj.getClass();
        if (getObserverType(cls) == 2) {
            // Non-null here because type 2 is only returned after classToAdapters.put for this
            // class.
            List list = classToAdapters.get(cls);
            if (list.size() == 1) {
                ResultCallback2 adapter = createGeneratedAdapter((Constructor) list.get(0), obj);
                return new SingleGeneratedAdapterObserver(adapter);
            }
            // Several constructors arise when adapters were merged from a superclass and
            // interfaces. Each constructor is invoked with the same observed object.
            ResultCallback2[] adapters = new ResultCallback2[list.size()];
            for (int i = 0; i < list.size(); i++) {
                adapters[i] = createGeneratedAdapter((Constructor) list.get(i), obj);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        return new ReflectiveGenericLifecycleObserver(obj);
    }

    // 1 表示使用反射回调，2 表示使用生成的适配器
    public static int getObserverType(Class<?> cls) {
        // Cache hit skips resolution. A miss resolves the type and stores it, so each class is
        // resolved at most once through this method.
        Integer num = callbackCache.get(cls);
        if (num != null) {
            return num.intValue();
        }
        int type = resolveObserverType(cls);
        callbackCache.put(cls, Integer.valueOf(type));
        return type;
    }

    /**
     * A null superclass, as for interfaces or Object, counts as no parent.
     */
    public static boolean isLifecycleParent(Class<?> cls) {
        return cls != null && EventSource.class.isAssignableFrom(cls);
    }

    public static int resolveObserverType(Class<?> cls) {
        // getCanonicalName is null for anonymous and local classes, which therefore always use
        // reflection.
        if (cls.getCanonicalName() == null) {
            return 1;
        }
        // A generated adapter on the class itself wins over any lifecycle methods and any parents.
        Constructor constructor = generatedConstructor(cls);
        if (constructor != null) {
            classToAdapters.put(cls, Collections.singletonList(constructor));
            return 2;
        } else if (ClassInfoCache.instance.hasLifecycleMethods(cls)) {
            return 1;
        } else {
            Class<?> superclass = cls.getSuperclass();
            ArrayList arrayList = null;
            // If any lifecycle parent resolves to reflection, the whole class falls back to
            // reflection (1). Otherwise it inherits a copy of that parent's adapter list.
            if (isLifecycleParent(superclass)) {
                if (getObserverType(superclass) == 1) {
                    return 1;
                }
                arrayList = new ArrayList(classToAdapters.get(superclass));
            }
            // Adapters from each lifecycle interface are appended after the superclass adapters.
            for (Class<?> intrface : cls.getInterfaces()) {
                if (isLifecycleParent(intrface)) {
                    if (getObserverType(intrface) == 1) {
                        return 1;
                    }
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.addAll(classToAdapters.get(intrface));
                }
            }
            // A null list means no lifecycle parent was found, so the class resolves to reflection
            // (1).
            if (arrayList != null) {
                classToAdapters.put(cls, arrayList);
                return 2;
            }
            return 1;
        }
    }

    /**
     * The three reflective failures are rethrown unchecked, wrapping the original exception.
     */
    public static ResultCallback2 createGeneratedAdapter(Constructor<? extends ResultCallback2> constructor, Object obj) {
        try {
            return constructor.newInstance(obj);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: for com.x.Outer.Inner, the package prefix "com.x." is stripped to give Outer.Inner.
     * This becomes com.x.Outer_Inner_LifecycleAdapter, whose constructor must take the observed
     * class as its only parameter.
     */
    public static Constructor<? extends ResultCallback2> generatedConstructor(Class<?> cls) {
        try {
            Package pkg = cls.getPackage();
            String canonicalName = cls.getCanonicalName();
            String name = pkg != null ? pkg.getName() : "";
            if (!name.isEmpty()) {
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            String adapterName = getAdapterName(canonicalName);
            if (!name.isEmpty()) {
                adapterName = name + "." + adapterName;
            }
            // A missing adapter class is normal and yields null. An adapter class without the
            // matching constructor fails hard through the NoSuchMethodException branch.
            Constructor declaredConstructor = Class.forName(adapterName).getDeclaredConstructor(new Class[]{cls});
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            return declaredConstructor;
        } catch (ClassNotFoundException unused) {
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Nesting dots become underscores: "A.B" gives "A_B_LifecycleAdapter".
     */
    public static String getAdapterName(String str) {
        return str.replace(".", "_") + "_LifecycleAdapter";
    }

}
