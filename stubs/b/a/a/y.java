// Stand-in for the obfuscated expression library's parse exception b.a.a.y (not served by any
// registry): thrown when the text is no arithmetic expression.
package b.a.a;

public class y extends Exception {

    private static final long serialVersionUID = 1L;

    public y(String message, Throwable cause) {
        super(message, cause);
    }
}
