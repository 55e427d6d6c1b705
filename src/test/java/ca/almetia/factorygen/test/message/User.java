package ca.almetia.factorygen.test.message;

/**
 * The user a handler acts on; logged out until a handler logs it in.
 */
public class User {
    private int id;
    private String name;
    private boolean loggedIn;

    public User( int id, String name ) {
        this.id = id;
        this.name = name;
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    public void setLoggedIn( boolean loggedIn ) {
        this.loggedIn = loggedIn;
    }
}
