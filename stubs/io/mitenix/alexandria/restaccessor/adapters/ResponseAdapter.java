// Stand-in for Alexandria's ResponseAdapter.
package io.mitenix.alexandria.restaccessor.adapters;

public class ResponseAdapter {

    public static <T> T adapt(String content, Class<T> type) { return type.cast(content); }
}
