/*
 * Holds a login reply's message; with no setter, only reflective parsing fills it.
 */
package kannada.video.status.developerps.model;

public class LoginResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
