/*
 * Four authentication modes: token only, basic auth, all, and browser.
 */
package unnamed;

public enum AuthMode {
    TOKEN_ONLY,
    BASIC_AUTH,
    ALL,
    BROWSER
}
