/*
 * Dispatches HTTP-style requests to methods of the concrete subclass by URI path. The first invoke
 * scans the subclass's declared methods, keeps those that carry a non-empty Route2 path and return
 * an HttpResponse2, and stores them in methodMap; later calls reuse that map. invoke then parses
 * the request URI, looks up its path and calls the matching method reflectively, with the request
 * as the only argument.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpRouter {
    public volatile Map<String, Method> methodMap;

    /**
     * Runtime retention is required because checkInit reads the annotation through reflection.
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Route2 {
        String path() default "";
    }

    /**
     * Double-checked lazy init under a class-wide lock. The map is filled before it is assigned,
     * so other threads see it only when complete.
     */
    private void checkInit() {
        if (this.methodMap == null) {
            synchronized (HttpRouter.class) {
                Logger2.log("HttpServe", "checkInit");
                if (this.methodMap == null) {
                    Map<String, Method> map = new HashMap<>();
                    // Only methods declared by the runtime class itself are seen, so routes on an
                    // intermediate superclass are not registered.
                    Method[] methods = getClass().getDeclaredMethods();
                    if (methods == null) {
                        Logger2.log("HttpServe", "methods is null");
                    } else {
                        Logger2.log("HttpServe", "methods size = " + methods.length);
                    }
                    for (Method method : methods) {
                        if (method != null) {
                            Logger2.log("HttpServe", "method name is:" + method.getName());
                            Route2 router = method.getAnnotation(Route2.class);
                            Logger2.log("HttpServe", "method name is:" + method.getName() + " path is :" + router);
                            if (!(router == null || TextUtils.isEmpty(router.path()) || !HttpProtocol.HttpResponse2.class.isAssignableFrom(method.getReturnType()))) {
                                Logger2.log("HttpServe", "method name is:" + method.getName() + " path is :" + router.path());
                                // Two methods with the same path overwrite each other, and which
                                // one wins depends on the unspecified order of getDeclaredMethods.
                                map.put(router.path(), method);
                                // Makes private handlers callable through Method.invoke.
                                method.setAccessible(true);
                            }
                        }
                    }
                    this.methodMap = map;
                }
            }
        }
    }

    public HttpProtocol.HttpResponse2 invoke(HttpProtocol.HttpRequest2 request) {
        checkInit();
        Uri uri = Uri.parse(request.getUri());
        Logger2.log("HttpServe", "uri is:" + uri);
        if (uri == null) {
            return null;
        }
        // Only the path is matched and the query is ignored, so a request URI of /ping?x=1 looks
        // up /ping.
        Method method = this.methodMap.get(uri.getPath());
        Logger2.log("HttpServe", "method is:" + method);
        if (method != null) {
            try {
                // A handler whose parameters do not accept the single request argument throws
                // here; the exception is logged and the call returns null.
                return (HttpProtocol.HttpResponse2) method.invoke(this, request);
            } catch (Exception e) {
                Logger2.log("HttpServe", "exception is:" + e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }
}
