package geocode;

/** An error with the code, message and details that an error reply carries. */
public final class QueryException extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public QueryException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
