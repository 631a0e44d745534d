package unnamed;

import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The HTTP server that a linked phone talks to. A request goes to the router added under the first
 * segment of its path ("/autoservice/..." to the "autoservice" router); no router or no route
 * answers 404. Each connection carries one request.
 */
public class LinkHttpServer extends NanoHTTPD {
    public final Map<String, HttpRouter> handlers = new HashMap<>();

    public LinkHttpServer(int port) {
        super(port);
    }

    public void addHandler(String name, HttpRouter router) {
        handlers.put(name, router);
    }

    public boolean isRunning() {
        return isAlive();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String[] segments = session.getUri().split("/");
        HttpRouter router = segments.length > 1 ? handlers.get(segments[1]) : null;
        Response response = router == null ? null : router.invoke(new HttpProtocol.HttpRequest2(session));
        if (response == null) {
            response = newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no route " + session.getUri());
        }
        // A route may answer without reading the body, so the connection is not kept for a next
        // request that would start inside that body.
        response.closeConnection(true);
        return response;
    }
}
