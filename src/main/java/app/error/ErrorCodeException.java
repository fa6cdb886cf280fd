/*
 * Unchecked exception that carries an integer error code alongside its message, readable through
 * getCode.
 */
package app.error;

public final class ErrorCodeException extends RuntimeException {
  private final int code;

  public ErrorCodeException(int code, String detailMessage) {
    super(detailMessage);
    this.code = code;
  }

  public final int getCode() {
    return code;
  }
}
