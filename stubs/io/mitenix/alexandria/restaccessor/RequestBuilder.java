// Stand-in for Alexandria's RequestBuilder, over the JDK's HttpURLConnection.
package io.mitenix.alexandria.restaccessor;

import io.mitenix.alexandria.exceptions.AlexandriaException;

import java.io.IOException;
import java.net.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class RequestBuilder {

    public enum Method { POST }

    public record Response(String content) {}

    public interface Request { Response execute() throws AlexandriaException; }

    private final URL url;
    private int timeOut;
    private final StringJoiner form = new StringJoiner("&");
    private final Map<String, String> headers = new HashMap<>();

    public RequestBuilder(URL url) { this.url = url; }

    public RequestBuilder timeOut(int millis) { timeOut = millis; return this; }

    public RequestBuilder entityPart(String name, String value) {
        form.add(name + "=" + URLEncoder.encode(value, UTF_8));
        return this;
    }

    public RequestBuilder headerParameter(String name, String value) { headers.put(name, value); return this; }

    public Request build(Method method, String path) {
        return () -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
                connection.setRequestMethod(method.name());
                connection.setConnectTimeout(timeOut);
                connection.setReadTimeout(timeOut);
                headers.forEach(connection::setRequestProperty);
                connection.setDoOutput(true);
                connection.getOutputStream().write(form.toString().getBytes(UTF_8));
                return new Response(new String(connection.getInputStream().readAllBytes(), UTF_8));
            } catch (IOException e) {
                throw new AlexandriaException(e.toString());
            }
        };
    }
}
