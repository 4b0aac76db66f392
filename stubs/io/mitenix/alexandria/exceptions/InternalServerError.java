// Stand-in for Alexandria's InternalServerError.
package io.mitenix.alexandria.exceptions;

public class InternalServerError extends AlexandriaException {

    public InternalServerError(String message) { super(message); }
}
