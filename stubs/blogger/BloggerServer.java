/* Stand-in for the Blogger API v3 server, which can't be had here (see README). */
package blogger;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class BloggerServer {
    public static HttpServer start(int port, String blogId, String key) throws IOException {
        String posts = new String(Files.readAllBytes(Paths.get("stubs/posts.json")), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/blogger/v3/blogs/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            int code = 200;
            // The Blogger API v3 posts list honours maxResults and pageToken. This stub ignores
            // every parameter except the key and sends all of stubs/posts.json at once.
            String body = "{\"kind\":\"blogger#postList\",\"items\":" + posts + "}";
            if (!exchange.getRequestURI().getPath().equals("/blogger/v3/blogs/" + blogId + "/posts")) {
                code = 404;
                body = "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}";
            } else if (query == null || !Arrays.asList(query.split("&")).contains("key=" + key)) {
                code = 400;
                body = "{\"error\":{\"code\":400,\"message\":\"API key not valid.\"}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], args[2]);
    }
}
