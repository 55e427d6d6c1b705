/*
 * Handler registered under the Integer key 1 that logs the user in on the message login and throws
 * on any other message.
 */
package ca.almetia.factorygen.test.message;

public class MessageHandler implements IHandler {
    private static final Integer REGISTRATION_KEY = new Integer(1);

    private static final Object[] REGISTRATION_KEY_ARRAY = { REGISTRATION_KEY };

    public Object[] getRegistrationKeys() {
        return REGISTRATION_KEY_ARRAY;
    }

    public void handleMessage( User user, Object message ) throws ClassCastException, IllegalArgumentException {
        // Calling equals on the literal sends a null message to the else branch, giving
        // IllegalArgumentException rather than NullPointerException.
        if( "login".equals(message) ) {
            user.setLoggedIn(true);
        } else {
            throw new IllegalArgumentException("Invalid message type.");
        }
    }
}
