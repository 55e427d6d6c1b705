package ca.almetia.factorygen.test.message;

import ca.almetia.factorygen.IRegistrant;

/**
 * A registrant looked up by key that acts on a User.
 */
public interface IHandler extends IRegistrant {
    /**
     * Processes message for the given {@link User}.
     *
     * @param user the {@link User} to process the message for.
     * @param message the message to process.
     */
    void handleMessage( User user, Object message );
}
