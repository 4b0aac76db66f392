/*
 * Runs GepetoAccessor against the local echo server, then stops the server, so cached calls still
 * answer and an evicted one throws InternalServerError.
 */
package io.mitenix.gepetoclient;

import io.mitenix.alexandria.exceptions.InternalServerError;
import io.mitenix.gepeto.GepetoServer;

public class GepetoAccessorTest {

    public void testTranslationPromptCacheAndFailure() throws Exception {
        var server = GepetoServer.start(0);
        var gepeto = new GepetoAccessor(new java.net.URL("http://localhost:" + server.getAddress().getPort()), 5_000, 2);
        gepeto.postPrompts("Hi");
        gepeto.postTranslation("Hello world", "fr");
        gepeto.postPrompts("Hi");
        gepeto.postTranslation("Hello world", "de");
        server.stop(0);
        // Cached; the least recently used, in French, was dropped.
        assert gepeto.postPrompts("Hi").equals("null prompt=Hi");
        // The echo writes the languageCode header first, so prompts, sent without it, give null;
        // the form encodes the space as a plus.
        assert gepeto.postTranslation("Hello world", "de").equals("de text=Hello+world");
        try {
            gepeto.postTranslation("Hello world", "fr");
            assert false;
        } catch (InternalServerError expected) {
        }
    }
}
