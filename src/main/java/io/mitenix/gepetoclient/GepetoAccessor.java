/*
 * Sends text to a remote service over HTTP POST, either for translation into a language or as a
 * prompt, and returns the service's response as a string. Each call builds a fresh request from
 * the base URL and timeout, executes it and adapts the body to a String. An optional LRU cache,
 * set only at construction, returns earlier responses for repeated inputs without a network call.
 */
package io.mitenix.gepetoclient;

import io.mitenix.alexandria.exceptions.AlexandriaException;
import io.mitenix.alexandria.exceptions.InternalServerError;
import io.mitenix.alexandria.restaccessor.RequestBuilder;

import java.net.URL;

import static io.mitenix.alexandria.restaccessor.RequestBuilder.Method.POST;
import static io.mitenix.alexandria.restaccessor.adapters.ResponseAdapter.adapt;

public class GepetoAccessor {

    private final URL url;
    private final int timeoutMillis;
    /**
     * Null when caching is off; both post methods check this before each cache access, and
     * translation and prompt results share this one cache.
     */
    private final LRUCache cache;

    public GepetoAccessor(URL url) {
        // Defaults the timeout to 120000 ms, two minutes, with caching off.
        this(url, 120_000);
    }

    public GepetoAccessor(URL url, int timeoutMillis) {
        this(url, timeoutMillis, 0);
    }

    public GepetoAccessor(URL url, int timeoutMillis, int cacheSize) {
        this.url = url;
        this.timeoutMillis = timeoutMillis;
        // A size of zero or below leaves the cache null, so every call goes to the server.
        this.cache = cacheSize > 0 ? new LRUCache(cacheSize) : null;
    }

    public String postTranslation(String text, String languageCode) throws InternalServerError {
        if(cache != null) {
            // The key joins language code, separator and text, so the same text for "fr" and "de"
            // is cached separately; a null result counts as a miss.
            String response = this.cache.get(languageCode + "%%$$%%" + text);
            if(response != null) return response;
        }
        try {
            RequestBuilder.Request request = new RequestBuilder(url)
                    .timeOut(timeoutMillis)
                    .entityPart("text", text)
                    .headerParameter("languageCode", languageCode)
                    .build(POST, "/api/translations");
            final String response = adapt(request.execute().content(), String.class);
            // Only responses that were fetched and adapted without an exception get cached.
            if (cache != null) this.cache.put(languageCode + "%%$$%%" + text, response);
            return response;
        } catch (AlexandriaException e) {
            // Client failures are rethrown as InternalServerError, keeping only the message.
            throw new InternalServerError(e.message());
        }
    }

    public String postPrompts(String prompt) throws InternalServerError {
        try {
            if (cache != null){
                // Prompts use the raw prompt as key, with no language prefix.
                final String response = this.cache.get(prompt);
                if (response != null) return response;
            }
            RequestBuilder.Request request = new RequestBuilder(url)
                    .timeOut(timeoutMillis)
                    .entityPart("prompt", prompt)
                    .build(POST, "/api/prompts");
            final String response = adapt(request.execute().content(), String.class);
            if (cache != null) this.cache.put(prompt, response);
            return response;
        } catch (AlexandriaException e) {
            throw new InternalServerError(e.message());
        }
    }
}
