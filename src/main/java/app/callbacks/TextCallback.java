/*
 * Four string callbacks carrying a code, a message, a file path and content.
 */
package app.callbacks;

public interface TextCallback {
    void onTextOne(String code);

    void onTextTwo(String message);

    void onTextThree(String filePath);

    void onTextFour(String content);
}
