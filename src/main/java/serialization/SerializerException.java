/*
 * Unchecked IllegalArgumentException subtype that carries only a message, for serializer failures.
 */
package serialization;

public class SerializerException extends IllegalArgumentException {
    public SerializerException(String message) {
        super(message);
    }
}
