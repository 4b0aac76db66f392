// Stand-in for Alexandria's AlexandriaException.
package io.mitenix.alexandria.exceptions;

public class AlexandriaException extends Exception {

    public AlexandriaException(String message) { super(message); }

    public String message() { return getMessage(); }
}
